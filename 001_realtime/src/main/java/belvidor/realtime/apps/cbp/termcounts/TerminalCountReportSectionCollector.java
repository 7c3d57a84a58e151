/*
 * Builds a monthly terminal count report page for the system info plug-in. It first resolves the
 * report month from configuration, then fills shared fields from the database: participant
 * counters, terminal type names, stored per-type counts and P2PE type records. Each record goes
 * into its participant's counter and also into one aggregate counter. collect runs this as a fixed
 * sequence (initReportPeriod, then the loaders, then generateReport for the aggregate and for each
 * participant), and each call adds a sub-page and a summary section to the top page. Stored counts
 * are checked against recomputed hashes, and any mismatches are listed as tampered. Ids that are
 * not in the participant list get counters named "Unknown".
 */
package belvidor.realtime.apps.cbp.termcounts;

import java.security.Key;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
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
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.SectionPageLink;
import belvidor.realtime.apps.systeminfo.infocollection.items.Table;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Collector whose state lives in instance fields that collect fills before it renders anything, so
 * the loaders and report builders depend on the order in which collect calls them.
 */
public class TerminalCountReportSectionCollector extends ASectionCollector
{
   /**
    * Read by initReportPeriod. It accepts "Current" (the default), "Previous" or an explicit
    * yyyyMM value.
    */
   public static final ASystemInfoPlugIn.ConfigOption CFG_TERM_COUNT_REPORT_MONTH = new ASystemInfoPlugIn.ConfigOption("TerminalCountReportMonth", ASystemInfoPlugIn.EOptionValueType.STRING, ConfigOptionValues.CURRENT);
   /**
    * Header for the tampered-counts table; collectTamperedTerminalCounts fills each row with date,
    * mapped terminal type name and count, in that order.
    */
   private static final String[]    tamperedColumnNames         = { "Date", "Terminal Type", "Count"};

   /**
    * collect runs the four loaders only while this is true.
    */
   private boolean                                             shouldPopulateTables = true;
   /**
    * Set by initReportPeriod to now, one month back, or the parsed configured month; collect reads
    * the month display name from it.
    */
   private Calendar                                            reportCalendar       = null;
   /**
    * Set by initReportPeriod to the yyyyMM text of the report month. It is passed to the database
    * procedures, compared with formatted timestamps and used as key material in hashRowCounts.
    */
   private String                                              monthOfReport        = null;
   /**
    * One pattern shared by DateTime and SimpleDateFormat, so the config value, procedure
    * parameters and timestamp comparison all use the same six-digit year-month text.
    */
   private final String                                        dateFormat           = "yyyyMM";
   /**
    * Terminal type id to display name, filled by loadTerminalTypes and read through
    * getMappedTerminalName.
    */
   private LinkedHashMap<Integer, String> terminalTypeMap               = new LinkedHashMap<Integer, String>();
   /**
    * Keyed by participant id. Insertion order (loadParticipants order first, then unknown ids as
    * the loaders meet them) is the order in which participant pages are generated.
    */
   private LinkedHashMap<Integer, ParticipantTerminalCounter>  participantCounters  = new LinkedHashMap<Integer, ParticipantTerminalCounter>();
   /**
    * Aggregate counter with a null id and the name "Total". Every count, tampered row and P2PE
    * record is added here as well as to its participant's counter, and the null id makes the
    * participant filters accept every entry.
    */
   private ParticipantTerminalCounter                          totalCounter         = null;

   @Override
   public Section collect() throws XInfoCollection
   {
      // Must run first, because everything below reads monthOfReport and reportCalendar.
      initReportPeriod();

      // monthOfReport is six-digit yyyyMM text here, so the first four characters are the year and
      // the rest the two-digit month.
      String year = monthOfReport.substring(0, 4);
      String month = monthOfReport.substring(4);
      // Month name in the default locale, taken from reportCalendar, which initReportPeriod moved
      // into the report month.
      String displayMonth = reportCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

      if (shouldPopulateTables)
      {
         try
         {
            // Created before the loaders because loadTerminalCounts and loadP2peTypes add to it
            // directly.
            totalCounter = new ParticipantTerminalCounter(null, "Total");
            // Participants load first so that later loaders attach rows to named counters instead
            // of creating "Unknown" ones.
            loadParticipants();
            loadTerminalTypes();
            loadTerminalCounts(monthOfReport);
            loadP2peTypes();
         }
         catch (Exception e)
         {
            // Any loader failure, including SQL errors, aborts the whole collection instead of
            // rendering a page from partly loaded data.
            throw new XInfoCollection("The TerminalVolumeReportSectionCollector could not be initiated.", e);
         }
      }

      InfoPage termCountReportPage = new InfoPage("Terminal Count Report - " + year + month);
      InfoCollectionHelper infoCollectHelper = InfoCollectionHelper.getInstance();
      Heading heading = new Heading("Terminal Count Report - " + displayMonth + " " + year, infoCollectHelper.getHostName(), infoCollectHelper.getDateString());
      termCountReportPage.addHeading(heading);

      // The aggregate page is generated first, then one page per counter in map order. This
      // includes counters that the loaders created for unknown ids.
      if (!participantCounters.isEmpty())
      {
         ParticipantTerminalCounter participantCounter;
         generateReport(totalCounter, infoCollectHelper, year, month, displayMonth, termCountReportPage);
         for (Integer participantKey : participantCounters.keySet())
         {
            participantCounter = participantCounters.get(participantKey);
            generateReport(participantCounter, infoCollectHelper, year, month, displayMonth, termCountReportPage);
         }
      }
      else
         termCountReportPage.addProperty(new Property("No terminals have been configured", null));

      return new SectionPageLink("Terminal Count Report", termCountReportPage);

   }

   /**
    * Reads P2PE type records for the report month. Each row names a terminal, its participant, its
    * terminal type and one P2PE type, and rows that share a terminal key accumulate their types on
    * one TerminalP2peCount.
    */
   private void loadP2peTypes() throws Exception
   {
      String year = monthOfReport.substring(0, 4);
      String month = monthOfReport.substring(4);
      Connection cn = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
         cn = JdbcManager.getRealtimeConnection();
         stmt = cn.prepareStatement("{call cbp_get_term_info(?, ?)}");
         // The procedure takes the month first and the year second, as separate strings.
         stmt.setString(1, month);
         stmt.setString(2, year);
         rs = stmt.executeQuery();

         while (rs.next())
         {
            String terminalId = rs.getString(1);
            int participantId = rs.getInt(2);
            int termType = rs.getInt(3);
            String p2peType = rs.getString(4);
            // Ids absent from loadParticipants get an "Unknown" counter; the put below registers a
            // new counter and re-stores an existing one unchanged.
            ParticipantTerminalCounter participantCounter = participantCounters.get(participantId);
            if (participantCounter == null)
               participantCounter = new ParticipantTerminalCounter(participantId, "Unknown");

            participantCounters.put(participantId, participantCounter);
            addP2peTypeCountToParticipantCounter(participantCounter, terminalId, participantId, termType, p2peType);
            // The same row is recorded again under the aggregate, so the total page sees every
            // participant's terminals.
            addP2peTypeCountToParticipantCounter(totalCounter, terminalId, participantId, termType, p2peType);
         }

      }
      finally
      {
         // Cleanup runs on failure too; the exception still reaches collect, which wraps it.
         JdbcManager.cleanup(cn, stmt, rs);
      }
   }

   /**
    * Builds a throwaway TerminalP2peCount only to learn the key it computes for this terminal,
    * participant and type. A first sighting stores that object itself; later sightings add the
    * type to the stored one. For example, two rows for one terminal with types x and y leave a
    * single entry that lists both.
    */
   private void addP2peTypeCountToParticipantCounter(ParticipantTerminalCounter participantCount, String terminalId, int participantId, int termType, String newP2peType)
   {
      // Create a new P2peCount so we can get the proper key
      TerminalP2peCount tempP2peCount = new TerminalP2peCount(terminalId, participantId, termType);
      TreeMap<String, TerminalP2peCount> currentP2peCounts = participantCount.getP2peCounts();
      TerminalP2peCount terminalP2peCounts = currentP2peCounts.get(tempP2peCount.getKey());
      if (terminalP2peCounts == null)
         terminalP2peCounts = tempP2peCount;

      terminalP2peCounts.addP2peType(newP2peType);
      // Needed for a new entry; for an existing one it re-stores the same object.
      currentP2peCounts.put(terminalP2peCounts.getKey(), terminalP2peCounts);
   }

   /**
    * Builds one sub-page per counter with its sections in a fixed order, then adds the counter's
    * summary section, which links to that sub-page, to the top page.
    */
   private void generateReport(ParticipantTerminalCounter participantCounter, InfoCollectionHelper infoCollectHelper, String year, String month, String displayMonth, InfoPage tbpReportPage) throws XInfoCollection
   {
      String participantName = participantCounter.getParticipantName();
      // The filename-safe form of the name is used in the page title, while the heading keeps the
      // raw name.
      String validParticipantFileName = Shell.ensureValidFilename(participantCounter.getParticipantName());
      Integer participantId = participantCounter.getParticipantId();
      // The aggregate counter has a null id, so its titles omit the id part; participant 7 gets
      // "(ID 7) ".
      String participantIdStr = participantCounter.getParticipantId() == null ? "" : "(ID " + participantId + ") ";
      InfoPage termCountParticipantReportPage = new InfoPage(validParticipantFileName + "'s " + participantIdStr + "Terminal Count Report - " + year + month);

      Heading participantHeading = new Heading(participantName + "'s " + participantIdStr + "Terminal Count Report - " + displayMonth + " " + year, infoCollectHelper.getHostName(), infoCollectHelper.getDateString());
      termCountParticipantReportPage.addHeading(participantHeading);

      addReportCountSections(termCountParticipantReportPage, participantCounter);
      addP2peTypeTotals(termCountParticipantReportPage, participantCounter);
      addP2peTypeTotalsPerTerminalType(termCountParticipantReportPage, participantCounter);
      addActiveTerminalsNoP2peType(termCountParticipantReportPage, participantCounter);
      addTerminalsWithMultipleP2peTypes(termCountParticipantReportPage, participantCounter);

      tbpReportPage.addSection(addSummaryOfTotals(participantCounter, termCountParticipantReportPage));
   }

   /**
    * Lists only terminal entries that carry two or more P2PE types; if none qualify, the section
    * is left out.
    */
   private void addTerminalsWithMultipleP2peTypes(InfoPage reportPage, ParticipantTerminalCounter participantCounter) throws XInfoCollection
   {
      TreeMap<String, TerminalP2peCount> p2peTypesPerKey = participantCounter.getP2peCounts();
      if (p2peTypesPerKey.isEmpty())
         return;

      String[] columnNames =
      {"Terminal ID", "Participant ID", "P2PE Types (comma separated)"};
      String[] row = null;
      boolean shouldAdd;
      ArrayList<String[]> records = new ArrayList<String[]>();
      for (TerminalP2peCount termP2peTypesCount : p2peTypesPerKey.values())
      {
         if (termP2peTypesCount.getP2peTypes().size() <= 1)
            continue;

         // A null counter id (the aggregate) accepts every entry; otherwise only entries whose
         // participant id equals the counter's are listed.
         shouldAdd = participantCounter.getParticipantId() == null || termP2peTypesCount.getParticipantId() == participantCounter.getParticipantId().intValue();
         if (!shouldAdd)
            continue;

         row = new String[columnNames.length];
         row[0] = termP2peTypesCount.getTerminalId();
         row[1] = String.valueOf(termP2peTypesCount.getParticipantId());
         // Types appear in the order the entry's list holds them, joined with a comma and a space.
         row[2] = String.join(", ", termP2peTypesCount.getP2peTypes());
         records.add(row);
      }
      if (records.size() > 0)
      {
         Section totalSection = new Section("Terminals With Multiple P2PE Types");
         Table table = new Table("Terminal P2PE Type Totals", columnNames, records);
         totalSection.addChildItem(table);
         reportPage.addSection(totalSection);
      }
   }

   /**
    * Counts terminals returned by the procedure whose most recent update is missing or falls in a
    * different month from the report month, and adds a section only if at least one is found.
    */
   private void addActiveTerminalsNoP2peType(InfoPage reportPage, ParticipantTerminalCounter participantCounter) throws XInfoCollection
   {
      Connection cn = null;
      PreparedStatement stmt = null;
      ResultSet rs = null;
      DateFormat dateFormatter = new SimpleDateFormat(dateFormat);
      Section section = new Section("Total Active Terminals Not Having Transacted With P2PE");
      boolean addSection = false;
      int count = 0;
      try
      {
         cn = JdbcManager.getRealtimeConnection();
         stmt = cn.prepareStatement("{call cbp_most_recent_term_info_update(?)}");
         // The aggregate has no id, so SQL NULL is passed for it.
         if (participantCounter.getParticipantId() == null)
            stmt.setNull(1, java.sql.Types.INTEGER);
         else
            stmt.setInt(1, participantCounter.getParticipantId());
         rs = stmt.executeQuery();

         while (rs.next())
         {
            String terminalId = rs.getString(1);

            int participantId = rs.getInt(2);

            Timestamp lastUpdated = rs.getTimestamp(3);

            boolean terminalTransactedWithoutP2pe = false;

            // No update recorded for the terminal.
            if (lastUpdated == null)
               terminalTransactedWithoutP2pe = true;

            // Most recent update falls outside the report month.
            else
            {
               // Formatting with the yyyyMM pattern makes the comparison cover year and month
               // only: an update on the last day of the month before the report month formats to
               // that month's text and is counted.
               String formattedDate = dateFormatter.format(lastUpdated);
               if (!monthOfReport.equals(formattedDate))
                  terminalTransactedWithoutP2pe = true;
            }

            if (terminalTransactedWithoutP2pe)
            {
               count++;
               addSection = true;
            }

         }

      }
      catch (Exception e)
      {
         throw new XInfoCollection("Error retrieving active terminals with no p2pe type", e);
      }
      finally
      {
         try
         {
            // A cleanup failure is wrapped as well, so callers only ever see XInfoCollection from
            // this method.
            JdbcManager.cleanup(cn, stmt, rs);
         }
         catch (SQLException e)
         {
            throw new XInfoCollection("Error cleaning up resources", e);
         }
      }
      if (addSection)
      {
         section.addProperty(new Property("Total Active Terminals With No P2PE", String.valueOf(count)));
         reportPage.addSection(section);
      }
   }

   private void addP2peTypeTotals(InfoPage reportPage, ParticipantTerminalCounter participantCounter) throws XInfoCollection
   {
      // If there are no P2PE entries, the section is still added, holding a placeholder property.
      Section totalSection = new Section("Terminal P2PE Type Totals");
      TreeMap<String, TerminalP2peCount> p2peTypesPerKey = participantCounter.getP2peCounts();
      if (p2peTypesPerKey.isEmpty())
      {
         totalSection.addProperty(new Property("No p2pe type counts recorded", ""));
         reportPage.addSection(totalSection);
         return;
      }

      // TreeMap keeps the rows in alphabetical order of P2PE type.
      TreeMap<String, Integer> p2peTypeToCountMap = new TreeMap<String, Integer>();
      boolean shouldAdd;
      for (TerminalP2peCount terminalP2peCont : p2peTypesPerKey.values())
      {
         // Same participant filter as in addTerminalsWithMultipleP2peTypes.
         shouldAdd = participantCounter.getParticipantId() == null || terminalP2peCont.getParticipantId() == participantCounter.getParticipantId().intValue();
         if (!shouldAdd)
            continue;

         // Each entry adds one for every type it lists. Entries [x, y] and [x] give x = 2 and y =
         // 1.
         for (String p2peType : terminalP2peCont.getP2peTypes())
         {
            Integer countForP2peType = p2peTypeToCountMap.get(p2peType);
            if (countForP2peType == null)
               countForP2peType = new Integer(1);
            else
               countForP2peType = new Integer(countForP2peType + 1);
            p2peTypeToCountMap.put(p2peType, countForP2peType);
         }
      }
      String[] columnNames =
      {"P2PE Type", "Count"};
      String[] row = null;
      ArrayList<String[]> records = new ArrayList<String[]>();
      for (String p2peType : p2peTypeToCountMap.keySet())
      {
         Integer count = p2peTypeToCountMap.get(p2peType);

         row = new String[columnNames.length];
         row[0] = p2peType;
         row[1] = String.valueOf(count);
         records.add(row);
      }

      Table table = new Table("Terminal P2PE Type Totals", columnNames, records);
      totalSection.addChildItem(table);
      reportPage.addSection(totalSection);

   }

   /**
    * Same counting as addP2peTypeTotals, but grouped by terminal type id first.
    */
   private void addP2peTypeTotalsPerTerminalType(InfoPage reportPage, ParticipantTerminalCounter participantCounter) throws XInfoCollection
   {
      Section totalSection = new Section("Terminal P2PE Type Totals Per Terminal Type");
      TreeMap<String, TerminalP2peCount> p2peTypesPerKey = participantCounter.getP2peCounts();

      if (p2peTypesPerKey.isEmpty())
      {
         totalSection.addProperty(new Property("No p2pe type counts recorded", ""));
         reportPage.addSection(totalSection);
         return;
      }

      // Outer key is the numeric terminal type id and inner key the P2PE type, so rows come out
      // ordered by type id and then by P2PE name. Type 1 with entries [x] and [x, y] plus type 2
      // with [x] gives rows (1, x, 2), (1, y, 1), (2, x, 1).
      TreeMap<Integer, TreeMap<String, Integer>> termTypeToMap = new TreeMap<Integer, TreeMap<String, Integer>>();
      TreeMap<String, Integer> p2peTypeToCount;
      boolean shouldAdd;

      for (TerminalP2peCount p2peCount : p2peTypesPerKey.values())
      {
         shouldAdd = participantCounter.getParticipantId() == null || p2peCount.getParticipantId() == participantCounter.getParticipantId().intValue();
         if (!shouldAdd)
            continue;
         int termType = p2peCount.getTerminalType();
         p2peTypeToCount = termTypeToMap.get(termType);
         if (p2peTypeToCount == null)
         {
            p2peTypeToCount = new TreeMap<String, Integer>();
            termTypeToMap.put(termType, p2peTypeToCount);
         }

         List<String> p2peTypes = p2peCount.getP2peTypes();

         for (String p2peType : p2peTypes)
         {
            Integer count = p2peTypeToCount.get(p2peType);
            if (count == null)
               count = new Integer(1);
            else
               count = new Integer(count + 1);

            p2peTypeToCount.put(p2peType, count);
         }
      }

      String[] row = null;
      ArrayList<String[]> records = new ArrayList<String[]>();
      String[] columnNames =
      {"Terminal Type", "P2PE Type", "Count"};
      for (Integer termType : termTypeToMap.keySet())
      {
         TreeMap<String, Integer> p2peTypeToCountMap = termTypeToMap.get(termType);
         for (String p2peType : p2peTypeToCountMap.keySet())
         {
            Integer count = p2peTypeToCountMap.get(p2peType);

            row = new String[columnNames.length];
            // The numeric id is shown through the loaded type names; ids absent from term_type
            // show as "Unknown terminal".
            String friendlyTermType = getMappedTerminalName(termType);
            row[0] = friendlyTermType;
            row[1] = p2peType;
            row[2] = String.valueOf(count);
            records.add(row);
         }

      }

      Table table = new Table("Terminal P2PE Type Totals", columnNames, records);
      totalSection.addChildItem(table);
      reportPage.addSection(totalSection);

   }

   /**
    * The totals section is always added. The validation section is added only when it holds the
    * tampered table, which happens only when the counter has tampered rows.
    */
   private void addReportCountSections(InfoPage reportPage, ParticipantTerminalCounter participantCounter) throws XInfoCollection
   {
      reportPage.addSection(collectTotalTerminalCounts(participantCounter));
      Section validationSection = collectTamperedTerminalCounts(participantCounter);

      if (validationSection.numberOfChildItems() > 0)
         reportPage.addSection(validationSection);
   }

   private Section collectTotalTerminalCounts(ParticipantTerminalCounter participantCounter) throws XInfoCollection
   {
      TreeSet<TerminalCount> terminalCounts = participantCounter.getTerminalCounts();

      Section totalTerminalCount = new Section("Terminal Count Totals");

      // Null when the counter has no counts, in which case the table and the security value are
      // both left out.
      Table table = populateCountsTable("Terminal Count Totals", terminalCounts);

      if (table != null)
         totalTerminalCount.addChildItem(table);

      // Sums are kept as long, so adding many int counts cannot wrap.
      long totalCount = 0;
      for (TerminalCount terminalCount : participantCounter.getTerminalCounts())
         totalCount += terminalCount.getCount();

      Property totalTermCountProp = new Property("Total Terminal Count", String.valueOf(totalCount));
      totalTerminalCount.addProperty(totalTermCountProp);

      long totalActiveCount = 0;
      for (TerminalCount terminalCount : participantCounter.getTerminalCounts())
         totalActiveCount += terminalCount.getActiveCount();

      Property totalActiveTermCountProp = new Property("Total Active Terminal Count", String.valueOf(totalActiveCount));
      totalTerminalCount.addProperty(totalActiveTermCountProp);

      if (!participantCounter.getTampered().isEmpty())
      {
         Property tamperedTermCountProp = new Property("Tampered Terminal Results", String.valueOf(participantCounter.getTampered().size()));
         totalTerminalCount.addProperty(tamperedTermCountProp);
      }

      if (table != null)
      {
         // Hashes the last table row from column 1 onward, which is the Total Count text followed
         // by the Active Count text. That row belongs to the last TerminalCount in the set's
         // ordering. A row with counts "12" and "7" is hashed as "127".
         String hashValue = hashRowCounts(table, table.getRecords().size() - 1, 1);
         Property securityValueProp = new Property("Security Value", hashValue);
         totalTerminalCount.addProperty(securityValueProp);
      }

      return totalTerminalCount;
   }

   /**
    * Computes a Base64 HMAC-SHA256 over the values of one table row, starting at the
    * given column, keyed by the report month.
    */
   private String hashRowCounts(Table table, int rowIndex, int starting_column) throws XInfoCollection
   {
      SecurityManager securityManager = null;
      try
      {
         List<String[]> records = table.getRecords();
         String[] counts = records.get(rowIndex);
         StringBuffer sb = new StringBuffer();
         String concatenatedCounts = null;
         // Values are appended with no separator, starting at starting_column.
         for (int i = starting_column; i < counts.length; i++)
         {
            sb.append(counts[i]);
         }
         concatenatedCounts = sb.toString();

         securityManager = new SecurityManager();
         // The key comes from the report month, so identical counts give a different value in
         // another month.
         Key key = SecurityManager.generatePBEKey(monthOfReport);
         return Base64.byteArrayToBase64(securityManager.hash(key, Transform.getData(concatenatedCounts), SecurityManager.DigestAlgorithm.HMAC_SHA256));
      }
      catch (Exception e)
      {
         // Any failure in lookup, key generation or hashing is reported under the table's name,
         // without the original cause.
         throw new XInfoCollection("The report table " + table.getName() + " could not be validated.");
      }
      finally
      {
         // Disposed whether hashing succeeded or not.
         if (securityManager != null)
            securityManager.dispose();
      }
   }

   /**
    * Returns null for an empty set so callers can skip the table. Otherwise it builds one row per
    * set element, in the set's order, with type name, total and active count.
    */
   private Table populateCountsTable(String name, TreeSet<TerminalCount> terminalCounts)
   {

      String[] row = null;
      ArrayList<String[]> records = new ArrayList<String[]>();
      if (terminalCounts.size() == 0)
         return null;

      String[] columnNames =
      {"Terminal Type", "Total Count", "Active Count"};
      String termTypeStr;
      for (TerminalCount termCount : terminalCounts)
      {
         termTypeStr = getMappedTerminalName(termCount.getTerminalType());

         row = new String[columnNames.length];
         row[0] = termTypeStr;
         row[1] = String.valueOf(termCount.getCount());
         row[2] = String.valueOf(termCount.getActiveCount());
         records.add(row);
      }

      return new Table(name, columnNames, records);
   }

   /**
    * Falls back to "Unknown terminal" for type ids that loadTerminalTypes did not load.
    */
   private String getMappedTerminalName(int termType)
   {
      String termTypeStr = terminalTypeMap.get(termType);
      if (termTypeStr == null)
         termTypeStr = "Unknown terminal";

      return termTypeStr;
   }

   /**
    * Always returns the section, which is empty when nothing is tampered; addReportCountSections
    * decides whether to show it by counting its child items.
    */
   private Section collectTamperedTerminalCounts(ParticipantTerminalCounter participantCounter) throws XInfoCollection
   {
      ArrayList<TerminalCount> tampered = participantCounter.getTampered();

      Section tamperedTerminalCountRecords = new Section("Terminal Counts Validation");
      ArrayList<String[]> tamperedList = new ArrayList<String[]>();
      for (TerminalCount tamperedCount : tampered)
      {
         String termTypeStr = getMappedTerminalName(tamperedCount.getTerminalType());
         String[] category =
         {tamperedCount.getDate(), termTypeStr, String.valueOf(tamperedCount.getCount())};
         tamperedList.add(category);
      }

      if (tamperedList.size() != 0)
      {
         // Tampered rows keep the order in which loadTerminalCounts found them.
         Table table = new Table("Tampered Terminal Counts", tamperedColumnNames, tamperedList);
         tamperedTerminalCountRecords.addChildItem(table);
      }
      return tamperedTerminalCountRecords;
   }



   /**
    * Builds the counter's entry on the top page: a title, a link to its sub-page, its two totals
    * and a tampered flag.
    */
   private Section addSummaryOfTotals(ParticipantTerminalCounter participantCounter, InfoPage reportPage) throws XInfoCollection
   {
      // Counters created for ids missing from loadParticipants carry the name "Unknown", and any
      // name equal to it ignoring case gets this explanatory suffix.
      String description = participantCounter.getParticipantName().equalsIgnoreCase("Unknown") ? " : The details of the participant with ID " + participantCounter.getParticipantId() + " are unknown as the participant no longer exists. (Data may be inaccurate)" : "";
      Section summaryOfParticipantTotals = new Section(participantCounter.getParticipantName() + description);
      SectionPageLink participantSectionTermCountReportLink = new SectionPageLink(Shell.ensureValidFilename(participantCounter.getParticipantName()) + " Terminal Count Report", reportPage);
      summaryOfParticipantTotals.addChildItem(participantSectionTermCountReportLink);

      long totalCount = 0;
      // Same sums as collectTotalTerminalCounts, repeated so the top page shows them without
      // opening the sub-page.
      for (TerminalCount termCount : participantCounter.getTerminalCounts())
      {
         totalCount += (long)termCount.getCount();
      }
      Property totalTerminalCountProp = new Property("Total Terminal Count", String.valueOf(totalCount));
      summaryOfParticipantTotals.addProperty(totalTerminalCountProp);

      long totalActiveCount = 0;
      for (TerminalCount termCount : participantCounter.getTerminalCounts())
      {
         totalActiveCount += (long)termCount.getActiveCount();
      }
      Property totalActiveTerminalCountProp = new Property("Total Active Terminal Count", String.valueOf(totalActiveCount));
      summaryOfParticipantTotals.addProperty(totalActiveTerminalCountProp);

      if (!participantCounter.getTampered().isEmpty())
      {

         // Only a marker with an empty value; the number of tampered rows appears on the sub-page.
         Property tamperedResultsFound = new Property("Tampered results found", "");
         summaryOfParticipantTotals.addProperty(tamperedResultsFound);
      }
      return summaryOfParticipantTotals;
   }

   /**
    * Fills terminalTypeMap from term_type. A repeated id overwrites the earlier name, and
    * SQLException propagates to collect.
    */
   private void loadTerminalTypes() throws SQLException
   {
      Connection cn = null;
      CallableStatement stmt = null;
      ResultSet rs = null;

      try
      {
         cn = JdbcManager.getDefaultConnection();

         stmt = cn.prepareCall("SELECT id, name FROM term_type");
         rs = stmt.executeQuery();
         while (rs.next())
         {
            // Holds the terminal type id, which becomes the map key.
            Integer terminalId = rs.getInt(1);
            String terminalName = rs.getString(2);
            terminalTypeMap.put(terminalId, terminalName);
         }

         // Commits before the cleanup in finally releases the resources.
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }
   }

   /**
    * Creates one named counter per participant returned by the procedure. It must run before
    * loadTerminalCounts and loadP2peTypes, which create "Unknown" counters for any id not already
    * present.
    */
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
            Integer participantId = rs.getInt(1);
            String participantName = rs.getString(2);
            // A repeated id replaces the counter but keeps its first position, because
            // LinkedHashMap insertion order ignores re-insertion.
            participantCounters.put(participantId, new ParticipantTerminalCounter(participantId, participantName));
         }

         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         JdbcManager.cleanup(cn, stmt, rs);
      }
   }

   /**
    * Initialize the period.
    * 
    * @throws XInfoCollection
    */
   private void initReportPeriod() throws XInfoCollection
   {
      // reportCalendar starts at the current time in every branch, and each branch then adjusts it
      // or monthOfReport.
      DateTime now = new DateTime();
      reportCalendar = Calendar.getInstance();

      monthOfReport = getConfig().getOption(CFG_TERM_COUNT_REPORT_MONTH.getName());

      // An unset value, "Current" in any case, or the current month's own yyyyMM text all resolve
      // to the current month.
      if (this.monthOfReport == null || ConfigOptionValues.CURRENT.equalsIgnoreCase(this.monthOfReport) || monthOfReport.equals(now.get(this.dateFormat)))
            monthOfReport = new DateTime(reportCalendar.getTime()).get(this.dateFormat);
      else
      {
         if (ConfigOptionValues.PREVIOUS.equalsIgnoreCase(monthOfReport))
         {
            // Calendar.add rolls the year, so a January run reports December of the previous year.
            reportCalendar.add(Calendar.MONTH, -1);
            monthOfReport = new DateTime(reportCalendar.getTime()).get(this.dateFormat);
         }
         else
         // YYYYMM
         {
            // For an explicit value, the characters after the fourth are parsed as the month
            // number. A non-numeric suffix makes parseInt throw NumberFormatException, which is
            // not caught here or by the try block in collect.
            int month = Integer.parseInt(monthOfReport.substring(4));
            // Calendar months are zero-based, so month - 1 must lie within the calendar's month
            // range; for the default Gregorian calendar that accepts 1 to 12. A suffix of 13 gives
            // 12, which is above the maximum of 11, and is rejected.
            if (month - 1 >= reportCalendar.getActualMinimum(Calendar.MONTH) && month - 1 <= reportCalendar.getActualMaximum(Calendar.MONTH))
            {
               try
               {
                  Date reportDate = new DateTime(this.dateFormat, monthOfReport).toDate();
                  // Moves the calendar into the configured month so that collect's display name
                  // matches it.
                  reportCalendar.setTime(reportDate);
               }
               catch (ParseException e)
               {
                  throw new XInfoCollection("The configured report month (" + monthOfReport + ") is not a valid YYYYMM value.", e);
               }
            }
            else
            {
               throw new XInfoCollection("The configured report month (" + monthOfReport + ") does not contain a valid month value.");
            }

         }

      }
   }

   /**
    * Loads the stored terminal counts for the given report month and flags the rows
    * whose secure values do not match.
    */
   private void loadTerminalCounts(String date) throws XIllegalMethodParameter, SQLException, Exception
   {
      // The yyyyMM text is required because it is the procedure's only parameter.
      if (date == null)
         throw new XIllegalMethodParameter("date", "May not be null.");

      Connection cn = null;
      CallableStatement stmt = null;
      ResultSet rs = null;
      String countDate = null;
      SecurityManager securityManager = null;

      try
      {
         securityManager = new SecurityManager();
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call cbp_get_term_counts_for_date(?)}");
         stmt.setString(1, date);
         rs = stmt.executeQuery();

         while (rs.next())
         {
            // Columns are date, participant id, count, terminal type, count hash, active count and
            // active count hash, in that order.
            countDate = rs.getString(1);
            Integer participantId = rs.getInt(2);
            int termCount = rs.getInt(3);
            int terminalType = rs.getInt(4);
            String secureValue = rs.getString(5);
            int activeTermCount = rs.getInt(6);
            // wasNull must come straight after getInt(6), since it reports on the last column
            // read; it separates a SQL NULL active count from a real zero.
            boolean activeTermCountPresent = !rs.wasNull();
            String secureActiveValue = rs.getString(7);
            TerminalCount termCountInstance = new TerminalCount(participantId, terminalType, termCount, activeTermCount, countDate, activeTermCountPresent);

            // Ids not loaded by loadParticipants get a new "Unknown" counter so their counts still
            // appear in the report.
            if (participantCounters.containsKey(participantId))
            {

               participantCounters.get(participantId).addCount(termCountInstance);

            }
            else
            {
               ParticipantTerminalCounter partcipantCounter = new ParticipantTerminalCounter(participantId, "Unknown");
               partcipantCounter.addCount(termCountInstance);
               participantCounters.put(participantId, partcipantCounter);

            }

            // Every count is added to the aggregate as well, whatever its participant.
            totalCounter.addCount(termCountInstance);

            if (isTampered(termCountInstance, secureValue, secureActiveValue))
            {
               // The get cannot return null here, because the branch above just ensured the id has
               // a counter.
               participantCounters.get(participantId).getTampered().add(termCountInstance);

               // A tampered row is listed under both its participant and the aggregate.
               totalCounter.getTampered().add(termCountInstance);
            }

         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally
      {
         if (securityManager != null)
            securityManager.dispose();

         JdbcManager.cleanup(cn, stmt, rs);
      }
   }

   /**
    * Compares the recomputed hashes of a count against the stored secure values.
    *
    * @return true if the stored values do not match
    * @throws Exception
    */
   private boolean isTampered(TerminalCount termCount, String secureValue, String activeSecureValue) throws Exception
   {
      String newValue = termCount.getHashedCount();
      String newActiveValue = termCount.getHashedActiveCount();

      // A null stored hash never equals the recomputed one, so a row with no stored value counts
      // as tampered.
      boolean isValidHash = newValue.equals(secureValue);

      // The active hash is checked only when the active count column was non-null. A row with a
      // null active count and a matching count hash is not tampered, whatever column 7 holds.
      if (termCount.isActiveCountPresent())
         isValidHash &= newActiveValue.equals(activeSecureValue);

      // If there is a mismatch then we have a suspect row
      if (!isValidHash)
         return true;
      else
         return false;
   }


   /**
    * Accumulates one participant's counts, tampered rows and P2PE entries; a null id marks the
    * aggregate. The getters return the live collections, and the outer class adds to tampered and
    * p2peCounts through them. The TreeSet orders counts by TerminalCount's comparison and stores
    * elements that compare equal only once.
    */
   static class ParticipantTerminalCounter
   {
      private Integer                    participantId;
      private String                     participantName;
      private TreeSet<TerminalCount>     terminalCounts;
      private TreeMap<String, TerminalP2peCount> p2peCounts;
      private ArrayList<TerminalCount>   tampered;

      /**
       * Leaves participantName null; generateReport and addSummaryOfTotals read the name, so
       * counters built for reports come from the two-argument constructor.
       */
      ParticipantTerminalCounter(Integer participantId)
      {
         this.participantId = participantId;
         terminalCounts = new TreeSet<TerminalCount>();
         tampered = new ArrayList<TerminalCount>();
         p2peCounts = new TreeMap<String, TerminalP2peCount>();
      }

      ParticipantTerminalCounter(Integer participantId, String participantCountName)
      {
         this(participantId);
         this.participantName = participantCountName;
      }

      private Integer getParticipantId()
      {
         return participantId;
      }

      /**
       * @return the participantName
       */
      private String getParticipantName()
      {
         return participantName;
      }

      /**
       * @return the terminalCounts
       */
      private TreeSet<TerminalCount> getTerminalCounts()
      {
         return terminalCounts;
      }

      /**
       * @return the tampered
       */
      private ArrayList<TerminalCount> getTampered()
      {
         return tampered;
      }

      private void addCount(TerminalCount termCount)
      {
         terminalCounts.add(termCount);
      }

      private TreeMap<String, TerminalP2peCount> getP2peCounts()
      {
         return p2peCounts;
      }
   }

   /**
    * Holds the same option name text as CFG_TERM_COUNT_REPORT_MONTH.
    */
   public static class ConfigOptions
   {
      public static final String TERMINAL_COUNT_REPORT_MONTH = "TerminalCountReportMonth";
   }

   /**
    * Keywords that initReportPeriod compares case-insensitively; CURRENT is also the option's
    * default.
    */
   public static class ConfigOptionValues
   {
      public static final String CURRENT = "Current";
      public static final String PREVIOUS = "Previous";
   }



}
