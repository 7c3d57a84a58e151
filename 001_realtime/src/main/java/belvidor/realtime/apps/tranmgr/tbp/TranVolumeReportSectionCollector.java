/*
 * Builds the Transaction Based Pricing volume report for one month. initReportPeriod turns the
 * configured month into a yyyyMMdd range. collect then loads participants, exception categories,
 * daily transaction counts, audit trail change counts and the contents of the pricing tables over
 * the default JDBC connection. Each count row goes to its participant's counter (or the
 * non-participant counter) and to the global counter, which sort it into total, billable,
 * exception and grouping tallies and flag rows whose stored secure value no longer matches a
 * recomputed hash. generateReport then writes and hashes a raw CSV per counter, builds a linked
 * page of count, validation and configuration sections, and adds a summary per counter to the main
 * page. All state lives in instance fields, so every loading step must finish before any page is
 * built.
 */
package belvidor.realtime.apps.tranmgr.tbp;

import au.com.bytecode.opencsv.CSVWriter;

import java.io.FileWriter;
import java.security.Key;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.XIllegalMethodParameter;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.ASectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.MetadataProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.SectionPageLink;
import belvidor.realtime.apps.systeminfo.infocollection.items.Table;
import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.apps.systeminfo.reportgeneration.generators.HtmlReportGenerator;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.rules.Profile;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This collector generates the section for the transaction volume report.
 * 
 */
public class TranVolumeReportSectionCollector extends ASectionCollector
{
    /**
     * Report month option, read as a string with the default "Current". initReportPeriod accepts
     * "Current" or "Previous" in any case, or an explicit yyyyMM value; a missing value also means
     * the current month.
     */
    public static final ASystemInfoPlugIn.ConfigOption CFG_TRAN_VOLUME_REPORT_MONTH = new ASystemInfoPlugIn.ConfigOption(ConfigOptions.TRANSACTION_VOLUME_REPORT_MONTH,
            ASystemInfoPlugIn.EOptionValueType.STRING, "Current");
    /**
     * Headings for the tampered-counts table. Their order must match the row array built in
     * collectTamperedTranCounts: date, message type, transaction type, exception category,
     * sub-category name and sub-category value.
     */
    private static final String[] tamperedColumnNames = { "Date", "Message Type", "Transaction Type", "Category", "Sub-Category Name", "Sub-Category Value" };
    /**
     * Single heading for the table of days without any count row, whose rows come from
     * populateMissingDates.
     */
    private static final String[] datesColumnNames = { "Date" };

    // Set to false when the report month lies in the future
    boolean shouldPopulateTables = true;
    // reporting period parameters

    private Calendar reportCalendar = null;

    /**
     * Report month as yyyyMM. It is also the password for the key in hashRowCounts, so every
     * security value depends on the month. initReportPeriod can move it back one month when the
     * report runs on the first day of the current month.
     */
    private String monthOfReport = null;

    /**
     * Day count of the report month, used as the upper bound of the day loop in
     * populateMissingDates.
     */
    private int daysInMonth = 0;

    /**
     * First day of the report month as yyyyMMdd, passed to both count procedures and to
     * loadAuditTrailEntries.
     */
    private String fromDate = null;

    /**
     * Last reported day as yyyyMMdd: the day before today for the current month, otherwise the
     * last day of the month. It stays null for a future month, and in that case no loading is
     * done.
     */
    private String toDate = null;
    // TBP table names for collected information

    private static final String[] tbpTables = { "tbp_exception_categories", "tbp_group_categories", "tm_tran_profiles", "tm_tran_profile_filters",
            "tm_tran_prfl_filter_rules" };

    // HashMap to store the TBP tables and the number of changes that occured in the tables for the period being reported on.
    private HashMap<String, Integer> tableChanges = new HashMap<>();

    // Store the TBP table column names
    private HashMap<String, String[]> tbpTablesWithColoumnNames = new HashMap<String, String[]>();

    // Store contents of TBP tables
    private HashMap<String, ArrayList<String[]>> tbpTablesWithData = new HashMap<String, ArrayList<String[]>>();

    /**
     * Counters per participant, keyed by the participant ID as a string, so iteration is in text
     * order and "10" comes before "9". Filled from tbp_participants_get and extended with
     * "Unknown" counters for IDs that appear only in the count rows.
     */
    private TreeMap<String, ParticipantTotalCounter> participantCounters = new TreeMap<>();

    /**
     * Receives every count row whatever its participant. Its null ID and the name "Global" make
     * isGlobalParticipantCounter true, so its CSV asks for all counts. It stays null when the
     * report month lies in the future.
     */
    private ParticipantTotalCounter globalCounter = null;

    /**
     * Counter for count rows with a null participant ID. It is created on the first such row with
     * a copy of the global exception categories, and stays null when there are no such rows.
     */
    private ParticipantTotalCounter nullParticipantCounter = null;

    /**
     * Shared by loadExceptionCategories and getTbpTableContents to recompute category status
     * hashes. It is created and disposed in collect, so those loaders can only run inside that try
     * block.
     */
    private belvidor.realtime.sdk.ipc.SecurityManager securityManager;

    /**
     * Collects the transaction volume data for the report period and builds the report pages.
     * 
     * @return A section linking to the transaction volume report page
     * @throws XInfoCollection
     */
    @Override
    public Section collect() throws XInfoCollection
    {
        // Must come first: it sets monthOfReport, fromDate, toDate, daysInMonth, reportCalendar
        // and shouldPopulateTables, and every later step reads them.
        initReportPeriod(); // initializes all reporting period variables

        // monthOfReport is yyyyMM, so the first four characters are the year and the remaining two
        // are the month; both appear in page titles and CSV names.
        String year = monthOfReport.substring(0, 4);
        String month = monthOfReport.substring(4);
        // Month name in the default locale, taken from reportCalendar, which already reflects any
        // roll-back to the previous month.
        String displayMonth = reportCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

        // A future report month skips all loading. globalCounter then stays null and the page gets
        // only its heading.
        if (shouldPopulateTables)
        {
            try
            {
                // Created before any loader because loadExceptionCategories and
                // getTbpTableContents hash through this field.
                securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
                // The global counter must exist before loadExceptionCategories stores global
                // categories in it and before loadTransactionCounts adds each row to it.
                globalCounter = new ParticipantTotalCounter(null, "Global");

                // Order matters. Participants must be loaded before exception categories, which
                // look up counters by participant ID. Categories must be loaded before counts, so
                // that counters created for unknown participants can copy the global categories.
                loadParticipants();
                loadExceptionCategories();
                // Fills the participant, non-participant and global counters from the daily count
                // rows between fromDate and toDate.
                loadTransactionCounts(fromDate, toDate);
                // Counts audit trail changes per pricing table over the whole calendar month that
                // starts at fromDate.
                loadAuditTrailEntries(fromDate);
                // Reads the full contents of each pricing table for the configuration section that
                // every page shows.
                loadTbpTableData();
            }
            catch (Exception e)
            {
                // Any loader failure, including SQL errors, aborts the whole section with the
                // cause attached.
                throw new XInfoCollection("The TranVolumeReportSectionCollector could not be initiated.", e);
            }
            finally
            {
                securityManager.dispose();
            }
        }

        // When shouldPopulateTables is false, globalCounter stays null and the page holds only
        // the heading.
        InfoPage tbpReportPage = new InfoPage("Transaction Based Pricing Volume Report - " + year + month);

        // Obtain helper for getting predefined information.
        InfoCollectionHelper infoCollectHelper = InfoCollectionHelper.getInstance();

        // The heading carries the month name and year plus the host name and collection date
        // string from the helper.
        Heading heading = new Heading("Transaction Based Pricing (TBP) Volume Report - " + displayMonth + " " + year, infoCollectHelper.getHostName(),
                infoCollectHelper.getDateString());
        tbpReportPage.addHeading(heading);

        // Adds CSV metadata to the main page only when the global counter already holds a file
        // name. That name is set by loadAndWriteRawCountsAsCsv, which runs inside generateReport
        // further down.
        if (globalCounter != null && globalCounter.csvFilename != null)
        {
            addCsvMetadata(tbpReportPage, globalCounter.csvFilename, globalCounter.csvCalculatedHash);
        }

        // Any participant counter, whether loaded or created for an unknown ID, leads to one
        // linked page per counter: global first, then participants in key order, then the
        // non-participant counts.
        if (!participantCounters.isEmpty())
        {
            generateReport(globalCounter, infoCollectHelper, year, month, displayMonth, tbpReportPage);

            // Create reports for specific participants
            for (String participantKey : participantCounters.keySet())
            {
                ParticipantTotalCounter participantCounter = participantCounters.get(participantKey);

                generateReport(participantCounter, infoCollectHelper, year, month, displayMonth, tbpReportPage);
            }

            // The non-participant page appears only when some count row had a null participant ID.
            if (nullParticipantCounter != null)
            {
                generateReport(nullParticipantCounter, infoCollectHelper, year, month, displayMonth, tbpReportPage);
            }
        }
        else if (globalCounter != null)
        {
            // With counts loaded but no participant counters, the count sections go straight onto
            // the main page and no CSV is written on this path.
            addReportCountSections(tbpReportPage, globalCounter);
        }

        SectionPageLink sectionTbpReportLink = new SectionPageLink("Transaction Based Pricing (TBP) Volume Report", tbpReportPage);

        return sectionTbpReportLink;
    }

    /**
     * Builds one counter's report page and adds its summary section to the main page. The steps
     * keep a fixed order. The CSV is written first because collectTotalTranCounts reads the
     * counter's csvFilename and csvCalculatedHash. The count sections come before the summary
     * because collectExceptionTranCounts stores the exception total that addSummaryOfTotals shows.
     */
    private void generateReport(ParticipantTotalCounter participantCounter, InfoCollectionHelper infoCollectHelper, String year, String month, String displayMonth,
            InfoPage tbpReportPage) throws XInfoCollection
    {
        String participantName = participantCounter.getParticipantName();
        // The name is made valid as a file name once and reused in the page name and the CSV name;
        // the heading keeps the raw name.
        String validParticipantFileName = Shell.ensureValidFilename(participantCounter.getParticipantName());
        Integer participantId = participantCounter.getParticipantId();
        // Counters without an ID, the global and non-participant ones, get an empty string, so
        // their titles carry no "(ID n)" part; ID 5 gives "(ID 5) ".
        String participantIdStr = (participantCounter.getParticipantId() == null) ? "" : "(ID " + participantId + ") ";

        // Create the info page for the participant
        InfoPage tbpParticipantReportPage = new InfoPage(validParticipantFileName + "'s " + participantIdStr
                + "Transaction Based Pricing Volume Report - " + year + month);

        Heading participantHeading = new Heading(participantName + "'s " + participantIdStr + "Transaction Based Pricing (TBP) Volume Report - " + displayMonth + " "
                + year, infoCollectHelper.getHostName(), infoCollectHelper.getDateString());
        tbpParticipantReportPage.addHeading(participantHeading);

        // With no ID the name reads as the adjusted name, "'s Transaction Based Pricing Raw Data
        // Volume Report - ", yyyyMM and ".csv". A participant with ID 5 gets "(ID 5) " right after
        // the "'s ".
        String csvFileName = validParticipantFileName + "'s " + participantIdStr + "Transaction Based Pricing Raw Data Volume Report - " + year + month + ".csv";

        // Also sets csvFilename and csvCalculatedHash on the counter, which the count sections
        // below read.
        writeCsvRawDataAndMetadata(tbpParticipantReportPage, participantCounter, csvFileName);

        // Fills the participant page and sets the counter's exception total as a side effect.
        addReportCountSections(tbpParticipantReportPage, participantCounter);

        // The summary goes to the main page, not the participant page, and links back to the page
        // built here.
        tbpReportPage.addSection(addSummaryOfTotals(participantCounter, tbpParticipantReportPage));
    }

    /**
     * Adds the seven count and configuration sections in a fixed order. collectExceptionTranCounts
     * must run before addSummaryOfTotals reads the exception total. The configuration section does
     * not depend on the counter, so every page repeats the same configuration data.
     */
    private void addReportCountSections(InfoPage reportPage, ParticipantTotalCounter participantCounter) throws XInfoCollection
    {
        // total tran counts: generate total transaction counts table
        reportPage.addSection(collectTotalTranCounts(participantCounter));

        // exception tran counts: generate exception transaction totals
        reportPage.addSection(collectExceptionTranCounts(participantCounter));

        // billable tran counts: generate billable tran count totals
        reportPage.addSection(collectBillableTranCounts(participantCounter));

        // exception categories: generate exception category configuration
        reportPage.addSection(collectExceptionCategories(participantCounter));

        // Grouping category totals, with billable and overall counts per group.
        reportPage.addSection(collectGroupingCategoryCounts(participantCounter));

        // tampered tran counts: generate transactions with invalid security values table
        reportPage.addSection(collectTamperedTranCounts(participantCounter));

        // TBP Configuration: generate table for any changes to TBP configuration
        reportPage.addSection(collectTbpConfigurationAndAlteredTbpTables());
    }

    /**
     * Lists each grouping category with its billable and total counts. Both maps are filled by
     * addGroupingCount. The total map has an entry for every category seen, while the billable map
     * only has categories with billable rows.
     */
    private Section collectGroupingCategoryCounts(ParticipantTotalCounter participantCounter) throws XInfoCollection
    {
        // Create the section containing a table for the grouping transaction counts.
        Section groupingCountsSection = new Section("Grouping Category Transaction Totals");

        // A counter with no count rows has an empty map, so a zero property takes the place of the
        // table.
        if (participantCounter.groupingTotalCategoryCounts.isEmpty())
        {
            Property noData = new Property("Total Grouping Transaction Count", "0");

            groupingCountsSection.addChildItem(noData);

            return groupingCountsSection;
        }

        // If there are grouping counts to report, create a table with the results

        String[] columnNames =
        { "Group", "Billable", "Total" };

        List<String[]> records = new ArrayList<>();

        // Rows follow the TreeMap key order of the grouping category names.
        for (String categoryName : participantCounter.groupingTotalCategoryCounts.keySet())
        {
            int index = 0;
            Integer totalCount = participantCounter.groupingTotalCategoryCounts.get(categoryName);
            Integer billableCount = participantCounter.groupingBillableCategoryCounts.get(categoryName);

            // A group without billable rows has no entry in the billable map and shows 0.
            if (billableCount == null)
            {
                billableCount = 0;
            }

            String[] newRow = new String[columnNames.length];

            newRow[index++] = categoryName;
            newRow[index++] = String.valueOf(billableCount);
            newRow[index++] = String.valueOf(totalCount);

            records.add(newRow);
        }

        Table table = new Table("Grouping Category Totals", columnNames, records);

        groupingCountsSection.addChildItem(table);

        return groupingCountsSection;
    }

    /**
     * Writes the counter's raw CSV and then records its file name and hash as page metadata. The
     * metadata step reads the fields that loadAndWriteRawCountsAsCsv sets, so it must come after
     * it.
     */
    private void writeCsvRawDataAndMetadata(InfoPage reportPage, ParticipantTotalCounter participantCounter, String csvFilename) throws XInfoCollection
    {
        try
        {
            // Load the raw transaction volume counts and write these to the
            // csv file specified for the participant.
            loadAndWriteRawCountsAsCsv(fromDate, toDate, participantCounter, csvFilename, isGlobalParticipantCounter(participantCounter));
        }
        catch (Exception e)
        {
            throw new XInfoCollection("An error occurred while retrieving and writing raw transaction counts to the CSV file " + csvFilename, e.getCause());
        }

        // Add the metadata property for the raw transaction volume data

        addCsvMetadata(reportPage, participantCounter.csvFilename, participantCounter.csvCalculatedHash);
    }

    /**
     * A participant counter is considered to be 'global' if it has no participant ID and is named 'Global'.
     */
    private boolean isGlobalParticipantCounter(ParticipantTotalCounter participantCounter)
    {
        if (participantCounter != null)
        {
            // The non-participant counter also has a null ID but a different name. It is therefore
            // not global and its CSV gets only its own rows.
            if ((participantCounter.getParticipantId() == null) && ("Global".equals(participantCounter.getParticipantName())))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds two metadata entries to the page, csv_hash and then csv_filename, taking the values as
     * given.
     */
    private void addCsvMetadata(InfoPage reportPage, String filename, String calculatedHash) throws XInfoCollection
    {
        // Add the MetadataProperty
        MetadataProperty rawTransactionVolumeDataSecurityValueMetadataProperty = new MetadataProperty("csv_hash", calculatedHash);
        reportPage.addMetadataProperty(rawTransactionVolumeDataSecurityValueMetadataProperty);

        // Add the MetadataProperty for the raw transaction volume data filename
        MetadataProperty csvFileName = new MetadataProperty("csv_filename", filename);
        reportPage.addMetadataProperty(csvFileName);
    }

    /**
     * Builds the main-page summary for one counter: a link to its page plus total, exception and
     * billable counts. The exception count comes from the counter field that
     * collectExceptionTranCounts sets, so this must run after addReportCountSections for the same
     * counter.
     */
    private Section addSummaryOfTotals(ParticipantTotalCounter participantCounter, InfoPage reportPage) throws XInfoCollection
    {
        // loadTransactionCounts names counters "Unknown" for IDs missing from the participant
        // list. Any counter whose name equals "Unknown", ignoring case, gets the note with its ID
        // in the title.
        String description = (participantCounter.getParticipantName().equalsIgnoreCase("Unknown")) ? " : The details of the participant with ID "
                + participantCounter.getParticipantId() + " are unknown as the participant no longer exists. (Data may be inaccurate)" : "";

        Section summaryOfParticipantTotals = new Section(participantCounter.getParticipantName() + description);

        SectionPageLink participantSectionTbpReportLink = new SectionPageLink(Shell.ensureValidFilename(participantCounter.getParticipantName())
                + " Transaction Based Pricing (TBP) Volume Report", reportPage);

        summaryOfParticipantTotals.addChildItem(participantSectionTbpReportLink);

        // Sums every cell of the totals map, which equals the sum of the totals row in the page's
        // count table.
        long totalCount = calculateTranCountTotals(participantCounter.getTotals());
        Property totalTranCountProp = new Property("Total Transaction Count", String.valueOf(totalCount));
        summaryOfParticipantTotals.addProperty(totalTranCountProp);

        long exceptionCount = participantCounter.getParticipantTotalExceptionCount();
        Property totalExceptionCountProp = new Property("Total Exception Transaction Count", String.valueOf(exceptionCount));
        summaryOfParticipantTotals.addProperty(totalExceptionCountProp);

        // Billable total, summed the same way from the billable map.
        long totalBillableCount = calculateTranCountTotals(participantCounter.getBillables());
        Property totalBillableTranCountProp = new Property("Total Billable Transaction Count", String.valueOf(totalBillableCount));
        summaryOfParticipantTotals.addProperty(totalBillableTranCountProp);

        return summaryOfParticipantTotals;
    }

    /**
     * Exposes the single report month option to the plug-in configuration.
     */
    @Override
    protected ArrayList<ASystemInfoPlugIn.ConfigOption> getConfigOptions()
    {
        ArrayList<ASystemInfoPlugIn.ConfigOption> configOptions = new ArrayList<ASystemInfoPlugIn.ConfigOption>();
        configOptions.add(CFG_TRAN_VOLUME_REPORT_MONTH);

        return configOptions;
    }

    /**
     * All totals, irrespective of billable status.
     */
    private Section collectTotalTranCounts(ParticipantTotalCounter participantCounter) throws XInfoCollection
    {
        // Transaction type to message type to count, holding every row of the counter whatever its
        // category.
        TreeMap<String, TreeMap<String, Integer>> totalCounts = participantCounter.getTotals();

        Section totalTransactionCount = new Section("Transaction Count Totals");
        // Returns null when the counter has no rows, and the section then holds only properties.
        Table table = populateCountsTable("Transaction Count Totals", totalCounts);

        if (table != null)
        {
            totalTransactionCount.addChildItem(table);
        }

        long totalCount = calculateTranCountTotals(totalCounts);
        Property totalTranCountProp = new Property("Total Transaction Count", String.valueOf(totalCount));
        totalTransactionCount.addProperty(totalTranCountProp);

        // Add a security value over the totals row
        if (table != null)
        {
            // The index size - 1 picks the last record, which populateCountsTable always makes the
            // totals row. Starting at column 1 leaves out the "Totals" label, so only the count
            // cells feed the hash.
            String hashValue = hashRowCounts(table, (table.getRecords().size() - 1), 1); // do not hash tran types
            Property securityValueProp = new Property("Security Value", hashValue);
            totalTransactionCount.addProperty(securityValueProp);
        }

        // csvFilename was set by loadAndWriteRawCountsAsCsv, which generateReport runs before this
        // section.
        String csvFilelocationInfo = "The file '" + participantCounter.csvFilename
                + "' contains raw Transaction Volume data for the period and is located in the system info report folder.";
        Property rawData = new Property("Raw Transaction Volume Data", csvFilelocationInfo);
        totalTransactionCount.addProperty(rawData);

        // The same hash that addCsvMetadata stores as csv_hash, shown here as a readable property.
        Property rawTransactionVolumeDataSecurityValueProperty = new Property("Raw Transaction Volume Data Security Value", participantCounter.csvCalculatedHash);

        totalTransactionCount.addProperty(rawTransactionVolumeDataSecurityValueProperty);

        return totalTransactionCount;
    }

    /**
     * Wraps the category table in a section. An empty category map yields a section without a
     * table, and any failure building the table is wrapped in XInfoCollection.
     */
    private Section collectExceptionCategories(ParticipantTotalCounter participantCounter) throws XInfoCollection
    {
        // For participant counters this is the merged map from loadExceptionCategories, with the
        // participant's own categories over the global ones.
        TreeMap<String, Category> exceptionCategories = participantCounter.getExceptionCategories();
        Section exceptionCatergoryConfig = new Section("Exception Category Configuration");
        Table table = null;

        try
        {
            table = populateExceptionCategoryTable("Exception Categories", exceptionCategories);
        }
        catch (Exception e)
        {
            throw new XInfoCollection(
                    "A table containing the Transaction Volume Reporting exception category configuration could not be created. Please see the causal exception for more information.",
                    e);
        }

        if (table != null)
        {
            exceptionCatergoryConfig.addChildItem(table);
        }

        return exceptionCatergoryConfig;
    }

    /**
     * All exception transactions.
     */
    private Section collectExceptionTranCounts(ParticipantTotalCounter participantCounter) throws XInfoCollection
    {
        // Category name to transaction type to message type to count. Only rows whose category is
        // not "Billable" land here.
        TreeMap<String, TreeMap<String, TreeMap<String, Integer>>> exceptions = participantCounter.getExceptions();
        TreeMap<String, Category> exceptionCategories = participantCounter.getExceptionCategories();

        Section exceptionCounts = new Section("Exception Transaction Totals");
        String category = null;
        Section exceptionSection = null;
        TreeMap<String, TreeMap<String, Integer>> currentCountTable = null;
        long grandTotalExceptionCount = 0;

        // Each category becomes a sub-section, in the key order of the exceptions map.
        for (Iterator<String> i = exceptions.keySet().iterator(); i.hasNext();)
        {
            category = i.next();

            exceptionSection = new Section(category);
            currentCountTable = exceptions.get(category);
            // Get description from exception category to be used as table name in report

            Category exceptionCategory = exceptionCategories.get(category);
            // A category in the counts that is not configured for the participant or globally
            // uses its category name as the description.
            String description = (exceptionCategory == null) ? category : exceptionCategory.getDescription();

            // The table takes the category description as its name, while the sub-section keeps
            // the category name as its title.
            Table table = populateCountsTable(description, currentCountTable);

            if (table != null)
            {
                exceptionSection.addChildItem(table);
            }

            // Each category total is added to the grand total, which is 0 when the counter has no
            // exception rows.
            long currentExceptionTotal = calculateTranCountTotals(currentCountTable);
            grandTotalExceptionCount += currentExceptionTotal;

            Property totalTranCountProp = new Property("Total " + category + " Transaction Count", String.valueOf(currentExceptionTotal));
            exceptionSection.addProperty(totalTranCountProp);

            // Add a security value over the totals row
            if (table != null)
            {
                // Hashes the totals row of this category's table, leaving out the label column.
                String hashValue = hashRowCounts(table, (table.getRecords().size() - 1), 1); // do not hash tran types
                Property securityValueProp = new Property("Security Value", hashValue);
                exceptionSection.addProperty(securityValueProp);
            }

            exceptionCounts.addSection(exceptionSection);
        }

        // Sum over all exception categories of this counter, shown at the end of the exceptions
        // section.
        Property totalNrExceptionsProp = new Property("Total Exception Transaction Count", String.valueOf(grandTotalExceptionCount));
        exceptionCounts.addProperty(totalNrExceptionsProp);

        // Set the total exception count for the participant (or global count) so that it may be displayed in the summary area (not the exception section).
        participantCounter.setParticipantTotalExceptionCount(grandTotalExceptionCount);

        return exceptionCounts;
    }

    /**
     * Transactions in the 'Billable' category.
     */
    private Section collectBillableTranCounts(ParticipantTotalCounter participantCounter) throws XInfoCollection
    {
        // Only rows whose category is exactly "Billable" reach this map.
        TreeMap<String, TreeMap<String, Integer>> billables = participantCounter.getBillables();

        Section billableTransactionCount = new Section("Billable Transaction Count Totals");
        // Null when the counter had no billable rows, and the section then holds only the zero
        // total.
        Table table = populateCountsTable("Billable Transaction Totals", billables);

        if (table != null)
        {
            billableTransactionCount.addChildItem(table);
        }

        // Same summing rule as the other totals: every cell of the map, as a long.
        long totalCount = calculateTranCountTotals(billables);
        Property totalTranCountProp = new Property("Total Billable Transaction Count", String.valueOf(totalCount));
        billableTransactionCount.addProperty(totalTranCountProp);

        // Add a security value over the totals row
        if (table != null)
        {
            // Hashes the billable totals row from column 1 on, keyed by the report month.
            String hashValue = hashRowCounts(table, (table.getRecords().size() - 1), 1); // do not hash tran types
            Property securityValueProp = new Property("Security Value", hashValue);
            billableTransactionCount.addProperty(securityValueProp);
        }

        return billableTransactionCount;
    }

    /**
     * All tran counts whose security value does not match the hash of the count, and the dates of the month without counts.
     */
    private Section collectTamperedTranCounts(ParticipantTotalCounter participantCounter) throws XInfoCollection
    {
        // Rows for which isTampered found a recomputed hash different from the stored secure
        // value. The set is a TreeSet, so ordering and duplicate handling follow
        // TransactionCount's comparison.
        TreeSet<TransactionCount> tampered = participantCounter.getTampered();
        // Distinct dates of this counter's rows, compared with each day of the month by
        // populateMissingDates.
        TreeSet<String> dates = participantCounter.getDates();

        Section tamperedTranCategories = new Section("Transaction Volume Validation");

        ArrayList<String[]> tamperedList = new ArrayList<>();

        String[] category = null;

        // A global row that fails the check was also checked for its own counter, so it appears on
        // both pages.
        for (TransactionCount tamperedCount : tampered)
        {
            // If the sub category values and names are null, create a string to represent null values in the table.
            String subCategoryName = (tamperedCount.getSubCategoryName() == null) ? "<NULL>" : tamperedCount.getSubCategoryName();
            String subCategoryValue = (tamperedCount.getSubCategoryValue() == null) ? "<NULL>" : tamperedCount.getSubCategoryValue();

            // The message type int is shown in its Iso8583Post string form, the same form used as
            // column keys in the count tables.
            category = new String[] { tamperedCount.getDate(), Iso8583Post.MsgType.toString(tamperedCount.getMessageType()), tamperedCount.getTranType(),
                    tamperedCount.getExceptionCategory(), subCategoryName, subCategoryValue };

            tamperedList.add(category);
        }

        // If the tamperedList is not empty, create a table listing the tampered counts
        if (tamperedList.size() != 0)
        {
            // Only added when at least one row failed the check, so a clean month shows no
            // tampered table.
            Table table = new Table("Tampered Transaction Totals", tamperedColumnNames, tamperedList);

            tamperedTranCategories.addChildItem(table);
        }

        // This lists every day of the report month up to toDate that has no count row.
        ArrayList<String[]> missingDates = populateMissingDates(dates);

        // An empty list means every day up to toDate had at least one row, and no table is added.
        if (missingDates.size() != 0)
        {
            Table missingDatesTable = new Table("Dates with no counts available", datesColumnNames, missingDates);
            tamperedTranCategories.addChildItem(missingDatesTable);
        }

        return tamperedTranCategories;
    }

    /**
     * Builds the configuration section from data loaded once in collect. It does not depend on any
     * counter, so every report page gets the same content.
     */
    private Section collectTbpConfigurationAndAlteredTbpTables() throws XInfoCollection
    {
        Section tbpConfiguration = new Section("Configuration And Configuration Changes During The Month");

        // Add the audit trail changes table for the TBP tables.

        tbpConfiguration.addChildItem(populateConfigurationChanges("Audit trail changes"));

        // Create tables for the tbp configuration tables and add these as children of tbpConfiguration

        for (String tableName : tbpTables)
        {
            // One table per pricing table, in tbpTables order, built from the rows read by
            // getTbpTableContents.
            tbpConfiguration.addChildItem(creatTbpTable(tableName));
        }

        return tbpConfiguration;
    }

    /**
     * Builds one row per table, in tbpTables order, with the change count from
     * loadAuditTrailEntries; -1 means the audit procedure returned no row.
     */
    private Table populateConfigurationChanges(String name)
    {
        String[] columnNames =
        { "Table Name", "Number Of Changes" };

        ArrayList<String[]> records = new ArrayList<String[]>();

        for (int i = 0; i < tbpTables.length; i++)
        {
            String[] row = new String[columnNames.length];

            row[0] = tbpTables[i];
            // toString on the Integer needs an entry for each table name in tableChanges, which
            // loadAuditTrailEntries writes for every one.
            row[1] = tableChanges.get(tbpTables[i]).toString();

            records.add(row);
        }

        Table table = new Table(name, columnNames, records);

        return table;
    }

    /**
     * Builds a table from the column names and rows that getTbpTableContents stored under this
     * table name.
     */
    private Table creatTbpTable(String tableName)
    {
        ArrayList<String[]> allRows = tbpTablesWithData.get(tableName);
        Table table = new Table(tableName, tbpTablesWithColoumnNames.get(tableName), allRows);

        return table;
    }

    /**
     * Routes one count row into a counter. Every row goes to the total grouping and total count
     * maps. A row whose category is exactly "Billable", case-sensitive, also goes to the billable
     * maps; any other category goes to the exception map under that category. The row joins the
     * tampered set when its hash check fails, and its date is recorded for the missing-dates
     * check. The securityManager argument is the caller's, not the field.
     */
    public void addTranCount(ParticipantTotalCounter participantCounter, TransactionCount tranCount, belvidor.realtime.sdk.ipc.SecurityManager securityManager,
            String secureValue) throws Exception
    {
        String reportDate = tranCount.getDate();

        // Grouping totals count every row, billable or not.
        participantCounter.addGroupingCount(EParticipantCounterType.TOTAL, tranCount);

        // add all counts to total
        participantCounter.addCount(EParticipantCounterType.TOTAL, tranCount);

        // check billable
        if ("Billable".equals(tranCount.getExceptionCategory()))
        {
            // add to billable
            participantCounter.addCount(EParticipantCounterType.BILLABLE, tranCount);

            // The billable grouping map only ever gets billable rows, which is why
            // collectGroupingCategoryCounts treats a missing entry as 0.
            participantCounter.addGroupingCount(EParticipantCounterType.BILLABLE, tranCount);
        }
        else
        {
            // add to exceptions
            participantCounter.addCount(EParticipantCounterType.EXCEPTION, tranCount);
        }

        // add tampered counts
        if (isTampered(securityManager, tranCount, secureValue))
        {
            // The check runs once for each counter the row reaches, with the manager the caller
            // passes.
            participantCounter.getTampered().add(tranCount);
        }

        // add the date to the counter dates if it has not been added.
        if (!participantCounter.getDates().contains(reportDate))
        {
            // Dates form a TreeSet, so a date already present is not added twice.
            participantCounter.getDates().add(reportDate);
        }
    }

    /**
     * Reads every count row for the period from tbp_get_tran_counts_for_period and passes it to
     * addTranCount twice. The first call is for its participant counter, or the non-participant
     * counter when the ID is null; the second is for the global counter. globalCounter, the
     * participant counters and the global categories must all exist before this runs.
     */
    private void loadTransactionCounts(String fromDate, String toDate) throws XIllegalMethodParameter, SQLException, Exception
    {
        // Ensure the fromDate and toDate are not null
        if (fromDate == null)
        {
            // Both bounds go straight to the procedure, so a null is rejected before any
            // connection is opened.
            throw new XIllegalMethodParameter("fromDate", "May not be null.");
        }

        if (toDate == null)
        {
            throw new XIllegalMethodParameter("toDate", "May not be null.");
        }

        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        String reportDate = null;
        belvidor.realtime.sdk.ipc.SecurityManager securityManager = null;

        try
        {
            // A local SecurityManager shadows the field, and the finally block disposes of it even
            // when the query fails.
            securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tbp_get_tran_counts_for_period(?,?)}");
            stmt.setString(1, fromDate);
            stmt.setString(2, toDate);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                reportDate = rs.getString("category_date");
                int msgType = rs.getInt("message_type");
                String tranType = rs.getString("tran_type");
                String exceptionCategory = rs.getString("category");
                String groupingCategory = rs.getString("grouping_category");
                String subCategoryName = rs.getString("sub_category_name");
                String subCategoryValue = rs.getString("sub_category_value");
                // getInt returns 0 for SQL NULL, so wasNull is checked to keep a null ID apart
                // from participant 0.
                Integer participantId = rs.getInt("participant_id");
                if (rs.wasNull())
                {
                    participantId = null;
                }
                int count = rs.getInt("tran_count");
                String secureValue = rs.getString("secure_value");

                TransactionCount tranCount = new TransactionCount(reportDate, participantId, exceptionCategory, groupingCategory, msgType, tranType,
                        subCategoryName, subCategoryValue, count);

                // TransactionCount for a specific participant
                if (participantId != null)
                {
                    String participantIdStr = participantId.toString();

                    // An ID missing from the participant list gets a counter named "Unknown",
                    // which addSummaryOfTotals flags. It starts with a copy of the global
                    // categories only.
                    if (!participantCounters.containsKey(participantIdStr))
                    {
                        participantCounters.put(participantIdStr, new ParticipantTotalCounter(participantId, "Unknown"));

                        // Add a new counter for the participant
                        ParticipantTotalCounter participantCounter = participantCounters.get(participantIdStr);

                        // Add the global exceptions to the participant specific collection of exceptions
                        TreeMap<String, Category> exceptionCategories = participantCounter.getExceptionCategories();
                        exceptionCategories.putAll(globalCounter.getExceptionCategories());
                    }

                    ParticipantTotalCounter participantCounter = participantCounters.get(participantIdStr);

                    addTranCount(participantCounter, tranCount, securityManager, secureValue);
                }
                else
                // TransactionCount for a non-participant
                {
                    // Created on the first row with no participant and then reused for later ones.
                    if (nullParticipantCounter == null)
                    {
                        nullParticipantCounter = new ParticipantTotalCounter(null, "Non-Participant Count");

                        TreeMap<String, Category> globalExceptionCategories = globalCounter.getExceptionCategories();
                        TreeMap<String, Category> exceptionCategories = nullParticipantCounter.getExceptionCategories();
                        exceptionCategories.putAll(globalExceptionCategories);
                    }

                    addTranCount(nullParticipantCounter, tranCount, securityManager, secureValue);
                }

                // Every row also reaches the global counter, so global totals equal the sum over
                // the participant and non-participant counters.
                addTranCount(globalCounter, tranCount, securityManager, secureValue);
            }

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            if (securityManager != null)
            {
                securityManager.dispose();
            }

            // Releases the connection, statement and result set on both success and failure.
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     * Writes one counter's raw count rows to a CSV in the report directory and stores the file's
     * name and hash on the counter. The procedure gets the counter's ID or SQL NULL, plus a flag
     * that is 1 for the global counter and 0 otherwise. Only the global counter asks for all
     * counts; the non-participant counter sends NULL with flag 0.
     */
    private void loadAndWriteRawCountsAsCsv(String fromDate, String toDate, ParticipantTotalCounter participantCounter, String filename, boolean retrieveAllCounts)
            throws XIllegalMethodParameter, SQLException, Exception
    {
        // Ensure the fromDate and toDate are not null
        if (fromDate == null)
        {
            throw new XIllegalMethodParameter("fromDate", "May not be null.");
        }

        if (toDate == null)
        {
            throw new XIllegalMethodParameter("toDate", "May not be null.");
        }

        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        // The file is written under the system info report directory, next to the generated
        // report.
        String path = ReportGenerator.getReportDirectoryPath();
        path = Shell.joinPaths(path, filename);

        // The try-with-resources closes the writer before the finally block runs, so the file is
        // complete when calculateCsvHash reads it below.
        try (CSVWriter writer = new CSVWriter(new FileWriter(path)))
        {
            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareCall("{call tbp_get_csv_counts_for_period(?,?,?,?)}");
            stmt.setString(1, fromDate);
            stmt.setString(2, toDate);

            // participantId is null for both the global and the non-participant counters.
            if (participantCounter.participantId == null)
            {
                stmt.setNull(3, Types.INTEGER);
            }
            else
            {
                stmt.setInt(3, participantCounter.participantId);
            }

            if (retrieveAllCounts)
            {
                stmt.setInt(4, 1);
            }
            else
            {
                stmt.setInt(4, 0);
            }

            rs = stmt.executeQuery();

            // If the result set does not have any data, then the CSV file containing the raw Transaction Volume Data must still contain the headers

            writer.writeAll(rs, true);

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // Hashing after the writer is closed covers the whole file, so any later change to the
        // file no longer matches csv_hash.
        String calculatedHash = calculateCsvHash(filename);

        // These fields are set only after a successful write and hash, so on failure they stay
        // null.
        participantCounter.csvFilename = filename;
        participantCounter.csvCalculatedHash = calculatedHash;
    }

    /**
     * Calculate the hash for the file with the given filename in the report directory. If the hash cannot be computed, an XInfoCollection is thrown.
     */
    private String calculateCsvHash(String filename) throws XInfoCollection
    {
        // Builds the same path that loadAndWriteRawCountsAsCsv wrote to, from the report directory
        // and the file name.
        String path = ReportGenerator.getReportDirectoryPath();
        path = Shell.joinPaths(path, filename);

        String hash = null;

        try
        {
            hash = HtmlReportGenerator.computeHash(path);
        }
        catch (Exception e)
        {
            throw new XInfoCollection("An error occurred whilst calculating the secure value for the file '" + filename + "'", e.getCause());
        }

        return hash;
    }

    /**
     * Asks tm_get_audited_table_changes for the change count of one table between start and end.
     * It returns -1 when the procedure returns no row; with several rows, the first column of the
     * last row wins.
     */
    private int getAuditEntriesForTableDuringPeriod(String tbpTableName, Timestamp start, Timestamp end) throws SQLException
    {
        int numChangesOnTable = -1;
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tm_get_audited_table_changes (?,?,?)}");
            stmt.setString(1, tbpTableName);
            stmt.setTimestamp(2, start);
            stmt.setTimestamp(3, end);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                numChangesOnTable = rs.getInt(1);
            }

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return numChangesOnTable;
    }

    /**
     * Reads all rows of one pricing table and stores its column names and rows in the two maps
     * that creatTbpTable reads. For the two category tables it appends a "status" column derived
     * from each row's secure_value. That uses the shared securityManager field, so this must run
     * while collect still holds the manager.
     */
    private void getTbpTableContents(String tbpTableName) throws Exception
    {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // Only these two tables are read for the category, profile, secure_value and
        // participant_id columns below.
        boolean add_enabled_disabled_column = ("tbp_group_categories".equals(tbpTableName) || "tbp_exception_categories".equals(tbpTableName));

        try
        {
            cn = JdbcManager.getDefaultConnection();
            // The name goes straight into the statement text, so it must be a real table name;
            // only entries of tbpTables are passed in.
            stmt = cn.prepareCall("SELECT * FROM " + tbpTableName);
            rs = stmt.executeQuery();

            ResultSetMetaData rsmd = rs.getMetaData();

            // Set up the col names for the categories tables for tbp_group_categories and tbp_exception_categories
            int num_columns = rsmd.getColumnCount();
            // Keeps the real column count for reading, since num_columns may grow by one for the
            // status column, which has no result-set column behind it. Example: 6 result columns
            // give arrays of 7, with status at index 6.
            int iterating_column_length = num_columns;

            if (add_enabled_disabled_column)
            {
                num_columns += 1;
            }

            String[] columnNames = new String[num_columns];
            for (int i = 0; i < iterating_column_length; i++)
            {
                columnNames[i] = rsmd.getColumnName(i + 1);
            }

            if (add_enabled_disabled_column)
            {
                // The extra heading sits in the last slot, matching where each row stores its
                // status.
                columnNames[num_columns - 1] = "status";
            }

            // Add these column names to the mapping
            tbpTablesWithColoumnNames.put(tbpTableName, columnNames);

            // Store all row data in a collection so that this can be passed directly to the table
            // and the values may be returned in HTML table.

            ArrayList<String[]> allRows = new ArrayList<String[]>();

            while (rs.next())
            {
                String[] row = new String[num_columns];
                // For each column we must replace nulls.
                for (int i = 0; i < iterating_column_length; i++)
                {
                    String item = null;
                    item = rs.getString(i + 1);

                    if (item != null)
                    {
                        row[i] = item;
                    }
                    else
                    {
                        // Database nulls show as "<NULL>", the same marker the tampered table
                        // uses.
                        row[i] = "<NULL>";
                    }
                }
                // The State of the category must be indicated in the row

                if (add_enabled_disabled_column)
                {
                    String category = rs.getString("category");
                    String profile = rs.getString("profile");
                    String secureValue = rs.getString("secure_value");
                    // wasNull separates a global row, with a null ID, from participant 0.
                    Integer participantId = rs.getInt("participant_id");
                    if (rs.wasNull())
                    {
                        participantId = null;
                    }
                    String prefix = "";
                    if ("tbp_group_categories".equals(tbpTableName))
                    {
                        prefix = "tbp_group";
                    }

                    // The key password joins the prefix, the participant ID (empty for global
                    // rows), the category and the profile. A global row of tbp_group_categories
                    // gives "tbp_group" followed by category and profile. Exception category rows
                    // use no prefix, matching loadExceptionCategories.
                    String password = prefix + ((participantId == null) ? "" : participantId.toString()) + category + profile;

                    Key key = belvidor.realtime.sdk.ipc.SecurityManager.generatePBEKey(password);
                    String enabledHash = Base64.byteArrayToBase64(securityManager.hash(key, Category.Status.ENABLED, belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.HMAC_SHA256));

                    String disabledHash = Base64.byteArrayToBase64(
                            securityManager.hash(key, Category.Status.DISABLED, belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.HMAC_SHA256));

                    // The stored value is compared with the HMAC of both statuses. A row that
                    // matches neither, including one with a null secure_value, is reported as
                    // "unknown".
                    if (enabledHash.equals(secureValue))
                    {
                        row[num_columns - 1] = "enabled";
                    }
                    else if (disabledHash.equals(secureValue))
                    {
                        row[num_columns - 1] = "disabled";
                    }
                    else
                    {
                        row[num_columns - 1] = "unknown";
                    }
                }

                // Every row is kept, whatever its status.
                allRows.add(row);
            }

            // Add the values in the table
            tbpTablesWithData.put(tbpTableName, allRows);

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    // Used to load participant details from the DB on initialization, so that the names may be used in reports
    private void loadParticipants() throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tbp_participants_get()}");
            rs = stmt.executeQuery();

            while (rs.next())
            {
                // wasNull after getInt separates SQL NULL from ID 0.
                Integer participantId = rs.getInt(1);
                if (rs.wasNull())
                {
                    participantId = null;
                }

                String participantName = rs.getString(2);

                // Keys are the ID as a string, and a later row with the same ID replaces the
                // earlier counter.
                participantCounters.put(participantId.toString(), new ParticipantTotalCounter(participantId, participantName));
            }

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     * Loads exception categories. Rows with a participant ID go to that participant's counter and
     * rows with a null ID go to the global counter; the global set is then merged under each
     * participant's own. A category is enabled only when its secure value equals the HMAC of the
     * ENABLED status, under a key derived from participant ID, category and profile name.
     */
    private void loadExceptionCategories() throws Exception
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tbp_get_exception_categories()}");
            rs = stmt.executeQuery();

            while (rs.next())
            {
                int priority = rs.getInt(1);

                Integer participantId = rs.getInt(2);
                if (rs.wasNull())
                {
                    participantId = null;
                }

                String category = rs.getString(3);
                Profile tranProfile = new Profile(rs.getString(4));
                String description = rs.getString(5);
                String secureValue = rs.getString(6);

                // Example: participant 7 with category C and profile P gives the password "7"
                // followed by C and P; a global row leaves out the ID part.
                String password = ((participantId == null) ? "" : participantId.toString()) + category + tranProfile.getProfileName();

                Key key = belvidor.realtime.sdk.ipc.SecurityManager.generatePBEKey(password);

                String enabledHash = Base64.byteArrayToBase64(securityManager.hash(key, Category.Status.ENABLED, belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.HMAC_SHA256));
                boolean state = false;

                // Disabled and unrecognized values both leave the state false; only an exact match
                // of the ENABLED hash sets it.
                if (secureValue.equals(enabledHash))
                {
                    state = true;
                }

                // Populate the participant specific exception categories

                if (participantId != null)
                {
                    // The participant must already be loaded by loadParticipants, since its
                    // counter is looked up by the ID string.
                    ParticipantTotalCounter participantCounter = participantCounters.get(participantId.toString());

                    TreeMap<String, Category> exceptionCategory = participantCounter.getExceptionCategories();

                    exceptionCategory.put(category, new Category(priority, participantId, category, tranProfile, description, secureValue, state));
                }
                else
                // The global exception categories are stored in the global counter
                {
                    // Global categories go straight into the global counter's map field, keyed by
                    // category name.
                    globalCounter.exceptionCategories.put(category, new Category(priority, participantId, category, tranProfile, description, secureValue, state));
                }
            }

            JdbcManager.commit(cn, stmt, rs);

            // Runs after all rows are read, so global categories that come after a participant's
            // rows still reach that participant.
            for (String participantId : participantCounters.keySet())
            {
                ParticipantTotalCounter participantCounter = participantCounters.get(participantId);

                TreeMap<String, Category> participantExceptionCategories = participantCounter.getExceptionCategories();
                // Example: global categories Billable and X with a participant category X leave
                // Billable from the global set and the participant's own X.
                TreeMap<String, Category> tempExceptionCategories = new TreeMap<>();

                // Add the global exceptions
                tempExceptionCategories.putAll(globalCounter.getExceptionCategories());

                // Now add the participant specific exceptions so that they ** OVERRIDE ** the global ones if they have the same key (category).
                tempExceptionCategories.putAll(participantExceptionCategories);

                // Replace the original map with the modified map
                participantExceptionCategories.clear();
                // The map object itself is kept and refilled, so any reference to it already
                // handed out sees the merged content.
                participantExceptionCategories.putAll(tempExceptionCategories);
            }
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     * Stores a change count per pricing table for the window from midnight of fromDate, in the
     * system time zone, to the same instant one month later. The window covers the full calendar
     * month even when toDate ends earlier in the current month.
     */
    private void loadAuditTrailEntries(String fromDate) throws ParseException, SQLException
    {
        DateTime startReportDate = new DateTime("yyyyMMdd", fromDate);

        LocalDateTime startDate = startReportDate.toDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
        // fromDate is always the first of the month, so the end is midnight on the first day of
        // the next month.
        LocalDateTime endDate = startDate.plusMonths(1);

        for (String tableName : tbpTables)
        {
            // Each table gets its own procedure call, and -1 is stored when no row comes back.
            tableChanges.put(tableName, getAuditEntriesForTableDuringPeriod(tableName, Timestamp.valueOf(startDate), Timestamp.valueOf(endDate)));
        }
    }

    private void loadTbpTableData() throws Exception
    {
        for (String tableName : tbpTables)
        {
            // Fills tbpTablesWithColoumnNames and tbpTablesWithData for every table in tbpTables
            // order.
            getTbpTableContents(tableName);
        }
    }

    /**
     * Recomputes the count's hash through TransactionCount.getHashedCount with the given manager
     * and returns true when it differs from the stored secure value.
     */
    private boolean isTampered(belvidor.realtime.sdk.ipc.SecurityManager securityManager, TransactionCount tranCount, String secureValue) throws Exception
    {
        int tranCountSample = tranCount.getCount();

        String newValue = tranCount.getHashedCount(securityManager, tranCountSample);

        return !newValue.equals(secureValue);
    }

    /**
     * Turns a transaction type to message type to count map into a table. There is one row per
     * transaction type, one column per message type seen anywhere, and a final "Totals" row; an
     * empty map gives null. Example: {t1: {m1: 3}, t2: {m1: 2, m2: 1}} gives columns Transaction
     * Type, m1 and m2, rows t1 3 0 and t2 2 1, and Totals 5 1.
     */
    private Table populateCountsTable(String name, TreeMap<String, TreeMap<String, Integer>> transactionCounts)
    {
        String tranType = null;
        String msgType = null;
        int count = 0;
        Integer tranCount = null;
        String[] row = null;
        TreeMap<String, Integer> map = null;
        ArrayList<String[]> records = new ArrayList<>();

        if (transactionCounts.keySet().size() == 0)
        {
            return null;
        }

        // Populate the column names
        String[] columnNames = populateColumnNames(transactionCounts);

        // populate the rows

        int[] totals = new int[columnNames.length];
        // Index 0 of totals stays unused because column 0 holds the transaction type label.
        for (int i = 0; i < totals.length; i++)
        {
            totals[i] = 0;
        }

        for (Iterator<String> iterat = transactionCounts.keySet().iterator(); iterat.hasNext();)
        {
            tranType = iterat.next();
            map = transactionCounts.get(tranType);

            row = new String[columnNames.length];

            row[0] = tranType;

            for (int i = 1; i < columnNames.length; i++)
            {
                msgType = columnNames[i];

                tranCount = map.get(msgType);
                // A message type this transaction type never had shows 0 and adds nothing to the
                // column total.
                if (tranCount == null)
                {
                    count = 0;
                }
                else
                {
                    count = tranCount;
                }

                row[i] = String.valueOf(count);
                totals[i] += count;
            }

            records.add(row);
        }

        // add totals row
        String[] totalsRow = new String[columnNames.length];

        totalsRow[0] = "Totals";

        for (int i = 1; i < columnNames.length; i++)
        {
            totalsRow[i] = String.valueOf(totals[i]);
        }

        // The totals row is always last, and the security value callers rely on this when they
        // hash the record at size - 1.
        records.add(totalsRow);

        Table table = new Table(name, columnNames, records);

        return table;
    }

    /**
     * Lists categories in Category's natural ordering through a TreeSet, so categories that
     * compare equal collapse to one row. The Priority column is the 1-based position in that
     * order, not the stored priority. An empty map gives null.
     */
    private Table populateExceptionCategoryTable(String name, TreeMap<String, Category> exceptionCategories) throws Exception
    {
        if (exceptionCategories.keySet().size() == 0)
        {
            return null;
        }

        String[] columnNames =
        { "Priority", "Category", "State" };

        String[] row = null;
        ArrayList<String[]> records = new ArrayList<>();

        belvidor.realtime.sdk.ipc.SecurityManager securityManager = null;

        try
        {
            securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
            TreeSet<Category> exceptionCatSet = new TreeSet<>(exceptionCategories.values());

            int priorityCount = 0;

            for (Iterator<Category> iter = exceptionCatSet.iterator(); iter.hasNext();)
            {
                Category exceptionCategory = iter.next();

                String category = exceptionCategory.getCategory();
                // The flag was set in loadExceptionCategories from the ENABLED hash check, so
                // "Disabled" also covers values that matched neither status.
                boolean enabled = exceptionCategory.isEnabled();
                // Replace boolean state flag with a String value. Easier to deal with for end-user
                String state = enabled ? "Enabled" : "Disabled";

                // Define row
                row = new String[columnNames.length];
                priorityCount++;
                row[0] = Integer.toString(priorityCount);
                row[1] = category;
                row[2] = state;
                // Add the row
                records.add(row);
            }
        }
        finally
        {
            if (securityManager != null)
            {
                securityManager.dispose();
                securityManager = null;
            }
        }

        Table table = new Table(name, columnNames, records);

        return table;
    }

    /**
     * Sums every count of a two-level map into a long; a null or empty map gives 0.
     */
    private long calculateTranCountTotals(TreeMap<String, TreeMap<String, Integer>> transactionCounts)
    {
        if (transactionCounts == null || transactionCounts.size() == 0)
        {
            return 0;
        }

        long total = 0;

        Iterator<TreeMap<String, Integer>> tranCountsIterator = transactionCounts.values().iterator();
        while (tranCountsIterator.hasNext())
        {
            TreeMap<String, Integer> tranCounts = tranCountsIterator.next();
            for (Integer count : tranCounts.values())
            {
                total += count;
            }
        }

        return total;
    }

    /**
     * Collects the union of message type keys across all transaction types, sorted as strings by
     * the TreeSet, and puts "Transaction Type" first. Example: {t1: {m2}, t2: {m1, m2}} gives
     * Transaction Type, m1, m2.
     */
    private String[] populateColumnNames(TreeMap<String, TreeMap<String, Integer>> transactionCounts)
    {
        String tranType = null;
        String msgType = null;
        TreeMap<String, Integer> map = null;
        TreeSet<String> messageTypes = new TreeSet<>();

        Iterator<String> tranTypes = transactionCounts.keySet().iterator();
        while (tranTypes.hasNext())
        {
            tranType = tranTypes.next();
            map = transactionCounts.get(tranType);

            Iterator<String> msgTypeIterator = map.keySet().iterator();
            while (msgTypeIterator.hasNext())
            {
                msgType = msgTypeIterator.next();
                if (!messageTypes.contains(msgType))
                {
                    messageTypes.add(msgType);
                }
            }
        }

        String[] msgTypes = messageTypes.toArray(new String[messageTypes.size()]);

        String[] columnNames = new String[msgTypes.length + 1];

        columnNames[0] = "Transaction Type";

        System.arraycopy(msgTypes, 0, columnNames, 1, msgTypes.length);

        return columnNames;
    }

    /**
     * Returns a Base64 HMAC-SHA256 of one table row's cells from starting_column on, joined with
     * no separator and keyed by a password-based key from monthOfReport. Example: a totals row
     * Totals, 12, 3 with starting column 1 hashes the string "123". Any failure, such as a bad row
     * index, becomes an XInfoCollection naming the table.
     */
    private String hashRowCounts(Table table, int rowIndex, int starting_column) throws XInfoCollection
    {
        belvidor.realtime.sdk.ipc.SecurityManager securityManager = null;
        try
        {
            List<String[]> records = table.getRecords();
            String[] counts = records.get(rowIndex);

            StringBuffer sb = new StringBuffer();
            String concatenatedCounts = null;

            for (int i = starting_column; i < counts.length; i++)
            {
                sb.append(counts[i]);
            }

            concatenatedCounts = sb.toString();
            securityManager = new belvidor.realtime.sdk.ipc.SecurityManager();
            // With the report month as password, the same counts in another month give a different
            // security value.
            String password = monthOfReport;
            Key key = belvidor.realtime.sdk.ipc.SecurityManager.generatePBEKey(password);

            // Encode the hash as a Base64 String
            return Base64.byteArrayToBase64(
                    (securityManager.hash(key, Transform.getData(concatenatedCounts), belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.HMAC_SHA256)));
        }
        catch (Exception e)
        {
            throw new XInfoCollection("The report table " + table.getName() + " could not be validated.");
        }
        finally
        {
            if (securityManager != null)
            {
                securityManager.dispose();
            }
        }
    }

    /**
     * Lists each day of the report month, from day 1 up to toDate, that has no entry in dates.
     * Example: with toDate on day 14 and rows for days 1 to 14 except day 5, only day 5 is listed;
     * days after toDate are never checked.
     */
    private ArrayList<String[]> populateMissingDates(TreeSet<String> dates)
    {
        ArrayList<String[]> missingDates = new ArrayList<String[]>();
        String date = null;

        for (int i = 1; i <= daysInMonth; i++)
        {
            // The day number is resized to two characters with '0' so the value has the same
            // yyyyMMdd form as fromDate and toDate.
            date = monthOfReport + Pack.resize(String.valueOf(i), 2, '0', false);
            // Plain string comparison works because both values share the fixed yyyyMMdd form.
            if (date.compareTo(toDate) > 0)
            {
                break;
            }
            if (!dates.contains(date))
            {
                missingDates.add(new String[]
                { date });
            }
        }

        return missingDates;
    }

    /**
     * Initializes the reporting period from the configured report month.
     * 
     * @throws XInfoCollection
     */
    private void initReportPeriod() throws XInfoCollection
    {

        // now is read once and used for every comparison with the current month below.
        DateTime now = new DateTime();
        // The calendar starts at the current moment, and the branches below move it to the report
        // month.
        reportCalendar = Calendar.getInstance();
        // set the calendar to the report month depending on the config option value
        monthOfReport = getConfig().getOption(CFG_TRAN_VOLUME_REPORT_MONTH.getName());

        // A null value, "Current" in any case, or the current yyyyMM all select the current month.
        if ((monthOfReport == null) || (ConfigOptionValues.CURRENT.equalsIgnoreCase(monthOfReport)) || (monthOfReport.equals(now.get("yyyyMM"))))
        {
            monthOfReport = new DateTime(reportCalendar.getTime()).get("yyyyMM"); // set reporting month

        }
        else if (ConfigOptionValues.PREVIOUS.equalsIgnoreCase(monthOfReport))
        {
            // Moving the calendar back one month also handles January by changing the year.
            reportCalendar.add(Calendar.MONTH, -1);
            monthOfReport = new DateTime(reportCalendar.getTime()).get("yyyyMM"); // set reporting month
        }
        else
        {
            // is month value set in config correct

            // Subtract 1 because calendar months start at 0. i.e. January is 0
            int month = Integer.parseInt(monthOfReport.substring(4)); // month is other than current or previous

            // For the Gregorian calendar, months run 0 to 11, so a configured month outside 01 to
            // 12 fails here. A non-numeric month part throws NumberFormatException from parseInt
            // before this check.
            if (month - 1 < reportCalendar.getActualMinimum(Calendar.MONTH) || month - 1 > reportCalendar.getActualMaximum(Calendar.MONTH))
            {
                throw new XInfoCollection("The configured report month (" + monthOfReport + ") does not contain a valid month value.");
            }

            try
            {
                // A value that passes the range check but is still not a valid yyyyMM fails in the
                // parser and is reported with that cause.
                Date reportDate = new DateTime("yyyyMM", monthOfReport).toDate();
                reportCalendar.setTime(reportDate);
            }
            catch (ParseException e)
            {
                throw new XInfoCollection("The configured report month (" + monthOfReport + ") is not a valid YYYYMM value.", e);
            }

        }

        // set fromDate to the start of the report month
        fromDate = monthOfReport + Pack.resize(String.valueOf(reportCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)), 2, '0', false);

        // Determine the end of the reporting period.
        if (monthOfReport.equals(now.get("yyyyMM"))) // current month's report
        {
            // For the current month reportCalendar still holds now, so this is today's day of the
            // month.
            int today = reportCalendar.get(Calendar.DAY_OF_MONTH);

            // Example: a run on day 15 gives toDate on day 14. On day 1 there are no complete days
            // yet, so the whole previous month is reported instead.
            if (today > 1)
            {
                // set toDate to the day before today
                toDate = monthOfReport + Pack.resize(String.valueOf(today - 1), 2, '0', false);
            }
            else
            {
                // move to the previous month
                reportCalendar.add(Calendar.MONTH, -1);
                // monthOfReport changes here, and collect reads the rolled-back year and month
                // afterwards.
                monthOfReport = new DateTime(reportCalendar.getTime()).get("yyyyMM"); // set reporting month

                fromDate = monthOfReport + Pack.resize(String.valueOf(reportCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)), 2, '0', false);

                // set toDate to be the last day of the previous month
                toDate = monthOfReport + Pack.resize(String.valueOf(reportCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)), 2, '0', false);
            }
        }
        else // Any other calendar month's report where the calendar date does not equal the actual date
        {
            // yyyyMM strings compare in date order, so a greater value is a future month. toDate
            // then stays null and no loading happens.
            if (monthOfReport.compareTo(now.get("yyyyMM")) > 0)
            {
                shouldPopulateTables = false;
            }
            else
            {
                // set toDate to the last day of the report month
                toDate = monthOfReport + Pack.resize(String.valueOf(reportCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)), 2, '0', false);
            }
        }

        // Taken after any roll-back, so it matches the month actually reported.
        daysInMonth = reportCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    // CONFIG OPTIONS

    public static class ConfigOptions
    {
        /**
         * Configuration key under which the report month option is stored.
         */
        public static final String TRANSACTION_VOLUME_REPORT_MONTH = "VolumeBasedPricingReportMonth";
    }

    public static class ConfigOptionValues
    {
        /**
         * Matched ignoring case; it is also the default value of the option.
         */
        public static final String CURRENT = "Current";
        /**
         * Matched ignoring case, and reports the full month before the current one.
         */
        public static final String PREVIOUS = "Previous";
    }

    // PARTICIPANT COUNTER HELPER CLASS
    // Helper class to separate dynamic participant details from other collector information.
    static class ParticipantTotalCounter
    {
        /**
         * Null for the global and non-participant counters.
         */
        private Integer participantId;
        private String participantName;
        /**
         * Set by collectExceptionTranCounts and read by addSummaryOfTotals; it is 0 until the
         * exception section has been built.
         */
        private long totalExceptionCount;
        /**
         * Set by loadAndWriteRawCountsAsCsv and null until the counter's CSV has been written.
         */
        private String csvFilename;
        /**
         * Hash of the written CSV, set together with csvFilename.
         */
        private String csvCalculatedHash;

        // mappings

        // private TreeMap<tranType, TreeMap<messageType, count>>
        private TreeMap<String, TreeMap<String, Integer>> totals;

        // private TreeMap<tranType, TreeMap<messageType, count>>
        private TreeMap<String, TreeMap<String, Integer>> billables;

        // private TreeMap<exception, TreeMap<tranType, TreeMap<messageType, count>>>
        private TreeMap<String, TreeMap<String, TreeMap<String, Integer>>> exceptions;

        // private TreeMap<exception, Category>
        private TreeMap<String, Category> exceptionCategories;

        /**
         * Count per grouping category over billable rows only.
         */
        private TreeMap<String, Integer> groupingBillableCategoryCounts;

        /**
         * Count per grouping category over all rows added to this counter.
         */
        private TreeMap<String, Integer> groupingTotalCategoryCounts;

        // private TreeSet<TransactionCount>
        private TreeSet<TransactionCount> tampered;

        /**
         * Distinct category_date values of the rows added; populateMissingDates looks up yyyyMMdd
         * strings in it.
         */
        private TreeSet<String> dates = new TreeSet<String>();

        // CONSTRUCTORS

        ParticipantTotalCounter(Integer participantId)
        {
            // Participant's counts and exceptions will change over the month, this object needs to store the intermediate results.

            this.participantId = participantId;

            // All maps and sets start empty, and this constructor leaves participantName null.
            totals = new TreeMap<String, TreeMap<String, Integer>>();

            billables = new TreeMap<String, TreeMap<String, Integer>>();

            exceptionCategories = new TreeMap<>();

            exceptions = new TreeMap<String, TreeMap<String, TreeMap<String, Integer>>>();

            tampered = new TreeSet<>();

            dates = new TreeSet<>();

            groupingBillableCategoryCounts = new TreeMap<>();

            groupingTotalCategoryCounts = new TreeMap<>();
        }

        ParticipantTotalCounter(Integer participantId, String participantCountName)
        {
            // Delegates so every map is created before the name is set.
            this(participantId);

            participantName = participantCountName;
        }

        // METHODS

        private void setParticipantTotalExceptionCount(long totalExceptionCount)
        {
            this.totalExceptionCount = totalExceptionCount;
        }

        private TreeMap<String, TreeMap<String, Integer>> getBillables()
        {
            return billables;
        }

        /**
         * Returns the billable map for a transaction type, creating and storing an empty one on
         * first use so callers can add to it directly.
         */
        private TreeMap<String, Integer> getBillablesPerTranType(String tranType)
        {
            if ((billables.get(tranType)) == null)
            {
                TreeMap<String, Integer> billablesPerTranType = new TreeMap<String, Integer>();
                billables.put(tranType, billablesPerTranType);
            }

            return billables.get(tranType);
        }

        private TreeMap<String, TreeMap<String, TreeMap<String, Integer>>> getExceptions()
        {
            return exceptions;
        }

        private TreeMap<String, Category> getExceptionCategories()
        {
            return exceptionCategories;
        }

        /**
         * Returns the transaction type map for an exception category, creating and storing an
         * empty one on first use.
         */
        private TreeMap<String, TreeMap<String, Integer>> getExceptionsPerCategory(String category)
        {
            if ((exceptions.get(category)) == null)
            {
                TreeMap<String, TreeMap<String, Integer>> exceptionsPerCategory = new TreeMap<String, TreeMap<String, Integer>>();
                exceptions.put(category, exceptionsPerCategory);
            }

            return exceptions.get(category);
        }

        /**
         * Same lazy creation as the other getters, one level down inside a category's map.
         */
        private TreeMap<String, Integer> getExceptionsPerTranType(String tranType, TreeMap<String, TreeMap<String, Integer>> categoryExceptions)
        {
            if ((categoryExceptions.get(tranType)) == null)
            {
                TreeMap<String, Integer> exceptionsPerCategory = new TreeMap<String, Integer>();
                categoryExceptions.put(tranType, exceptionsPerCategory);
            }

            return categoryExceptions.get(tranType);
        }

        private Integer getParticipantId()
        {
            return participantId;
        }

        private String getParticipantName()
        {
            return participantName;
        }

        private TreeMap<String, TreeMap<String, Integer>> getTotals()
        {
            return totals;
        }

        /**
         * Returns the totals map for a transaction type, creating and storing an empty one on
         * first use.
         */
        private TreeMap<String, Integer> getTotalsPerTranType(String tranType)
        {
            if ((totals.get(tranType)) == null)
            {
                TreeMap<String, Integer> totalsPerTranType = new TreeMap<String, Integer>();
                totals.put(tranType, totalsPerTranType);
            }

            return totals.get(tranType);
        }

        private TreeSet<TransactionCount> getTampered()
        {
            return tampered;
        }

        private TreeSet<String> getDates()
        {
            return dates;
        }

        private long getParticipantTotalExceptionCount()
        {
            return totalExceptionCount;
        }

        private void putBillableTranTypeCount(String tranType, TreeMap<String, Integer> billablesPerTranType)
        {
            billables.put(tranType, billablesPerTranType);
        }

        private void putTotalTranTypeCount(String tranType, TreeMap<String, Integer> totalsPerTranType)
        {
            totals.put(tranType, totalsPerTranType);
        }

        private void addExceptionCategory(String category, TreeMap<String, TreeMap<String, Integer>> exceptionCount)
        {
            exceptions.put(category, exceptionCount);
        }

        private void putExceptionTranTypeCount(String category, TreeMap<String, TreeMap<String, Integer>> exceptionCount)
        {
            exceptions.put(category, exceptionCount);
        }

        /**
         * Adds a row's count to the cell for its transaction type and message type in the chosen
         * map; for EXCEPTION the cell sits under the row's exception category first. Counts
         * accumulate: two rows with transaction type t, message type m and counts 4 and 6 leave 10
         * in that cell.
         */
        private void addCount(EParticipantCounterType totalCounterType, TransactionCount tranCount)
        {
            int newCount = tranCount.getCount();

            String tranType = tranCount.getTranType();

            TreeMap<String, Integer> countsPerTranType = null;

            // Add the count to the appropriate level
            if (EParticipantCounterType.BILLABLE == totalCounterType)
            {
                countsPerTranType = getBillablesPerTranType(tranType);
                putBillableTranTypeCount(tranType, countsPerTranType);
            }
            else if (EParticipantCounterType.TOTAL == totalCounterType)
            {
                countsPerTranType = getTotalsPerTranType(tranType);
                putTotalTranTypeCount(tranType, countsPerTranType);
            }
            else if (EParticipantCounterType.EXCEPTION == totalCounterType)
            {
                String tranCountCategory = tranCount.getExceptionCategory();
                TreeMap<String, TreeMap<String, Integer>> participantExceptionTranCounts = getExceptionsPerCategory(tranCountCategory);

                countsPerTranType = getExceptionsPerTranType(tranType, participantExceptionTranCounts);
                putExceptionTranTypeCount(tranCountCategory, participantExceptionTranCounts);
            }

            // This string becomes the column key that populateColumnNames collects.
            String msgTypeHex = Iso8583Post.MsgType.toString(tranCount.getMessageType());

            Integer currentCount = countsPerTranType.get(msgTypeHex);

            if (currentCount != null)
            {
                // A cell already present is added to; otherwise the row's count starts the cell.
                newCount += currentCount;
            }

            countsPerTranType.put(msgTypeHex, newCount);
        }

        /**
         * Adds the row's count to its grouping category: the all-rows map for TOTAL and the
         * billable map for BILLABLE. EXCEPTION changes nothing, so grouping counts only have these
         * two levels.
         */
        private void addGroupingCount(EParticipantCounterType type, TransactionCount tranCount)
        {
            String groupingCategory = tranCount.getGroupingCategory();

            // Totals
            if (EParticipantCounterType.TOTAL.equals(type))
            {
                Integer count = groupingTotalCategoryCounts.get(groupingCategory);

                if (count == null)
                {
                    count = 0;
                }

                count += tranCount.getCount();

                groupingTotalCategoryCounts.put(groupingCategory, count);
            }
            else if (EParticipantCounterType.BILLABLE.equals(type)) // Billables only
            {
                Integer count = groupingBillableCategoryCounts.get(groupingCategory);

                if (count == null)
                {
                    count = 0;
                }

                count += tranCount.getCount();

                groupingBillableCategoryCounts.put(groupingCategory, count);
            }

        }
    }

    /**
     * Selects which tally addCount and addGroupingCount update.
     */
    enum EParticipantCounterType
    {
        BILLABLE, TOTAL, EXCEPTION;
    }
}
