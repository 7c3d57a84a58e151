package belvidor.realtime.apps.systeminfo.reportgeneration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListIterator;

import belvidor.realtime.apps.systeminfo.ASystemInfoExecutionPhase;
import belvidor.realtime.apps.systeminfo.SystemInfo;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.XPlugInInit;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItemIterator;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.reportgeneration.generators.AReportGenerator;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.ReportGenerationFailed;
import belvidor.realtime.sdk.eventrecorder.events.ReportGenerationPluginNotFound;
import belvidor.realtime.sdk.eventrecorder.events.UnknownInformationItem;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * <p> This class is responsible for generating the SystemInfo report. It
 * does this by using the custom class source factory to create instances of
 * the report generator plug-ins which are configured in the <b>SYSINFO REPORT
 * GENERATORS</b> custom class category, and invoking their
 * writeInfoItem() and infoItemCompleted() methods. </p>
 * 
 */
public class ReportGenerator extends ASystemInfoExecutionPhase
{
    /** The name of the custom class category for report generators. */
    public static final String REPORT_GENERATORS_CLASS_CATEGORY =
          "SYSINFO REPORT GENERATORS";
          
    /**
     * The path of the directory in which the report is generated.
     */
    private static String report_directory_path = Shell.joinPaths(
          SystemInfo.getSystemInfoDirectoryPath(), "report");
          
    /** The SystemInfo configuration. */
    private SystemInfoConfig config = null;
          
    /** Array of system information writers. */
    private ReportGeneratorDetails[] report_generators = null;
    
    // public methods --------------------------------------------------------

    /**
     * Constructs and sets up a new report generator.
     * 
     * @param config The SystemInfo configuration.
     * @throws XPlugInInit
     *          If the report generator custom classes are unavailable.
     */
    public ReportGenerator(SystemInfoConfig config) throws XPlugInInit
    {
        // Store the config before initReportGenerators(), which passes it to each plug-in's
        // init().
        this.config = config;
        
        // make sure the report directory exists
        new File(getReportDirectoryPath()).mkdirs();
        
        // set up report generators
        initReportGenerators();
    }

    /**
     * Returns the SystemInfo configuration.
     * 
     * @return The SystemInfo configuration.
     */
    public SystemInfoConfig getConfig()
    {
        return config;
    }
    
    /**
     * Generates the SystemInfo report from the specified system information
     * page.
     * 
     * @param system_info The SystemInfo information page.
     * @throws XReportGeneration
     *          If a call to a report generator's writeInfoItem() or
     *          infoItemCompleted() throws an exception.
     */
    public void generate(InfoPage system_info) throws XReportGeneration
    {
        // Walks the whole item tree once, depth first. Every enabled generator gets each item's
        // write call before its children and its completed call after them.
        writeInfoItem(system_info);
    }

    // private methods -------------------------------------------------------

    /**
     * Initializes the report generators for this {@link ReportGenerator}.
     * 
     * @throws XPlugInInit
     *          If the report generator custom classes are not configured,
     *          cannot be loaded, or cannot be instantiated, or no enabled
     *          report generators are found.
     */
    private void initReportGenerators() throws XPlugInInit
    {
        // get all report generator custom classes
        ACustomClassSource generators_class_source = null;
        // Hashtable enumeration order is unspecified, so the order in which generators are called
        // for each item is unspecified too.
        Hashtable generator_custom_classes = null;
        try
        {
            // Loads every custom class in the category. A failure here is fatal for the whole
            // phase, unlike a single class that fails to load further down.
            generators_class_source = CustomClassSourceFactory
                  .getCustomClassSource(REPORT_GENERATORS_CLASS_CATEGORY);
            generator_custom_classes = generators_class_source
                  .getAllCustomClassesByUniqueName();
        }
        catch(XBelvidor e)
        {
            throw new XPlugInInit("Error occurred while loading report "
                  + "generator custom classes.", e);
        }

        // unique names of the report generator custom classes
        Enumeration unique_names_enum = generator_custom_classes.keys();
        
        // iterate over custom classes and instantiate report generators
        ArrayList report_generators_list = new ArrayList();
        String unique_name = null;
        CustomClass custom_class = null;
        Class generator_class_defn = null;
        AReportGenerator report_generator = null;
        CustomClassParameters parameters = null;
        String enabled_str = null;
        boolean enabled = false;
        while(unique_names_enum.hasMoreElements())
        {
            // iterate to next available report generator custom class
            unique_name = (String)unique_names_enum.nextElement();
            // Entries come straight from the table's own keys, so the lookup is taken to find a
            // value.
            custom_class = (CustomClass)
                  generator_custom_classes.get(unique_name);
                  
            // skip disabled report generators
            if(isPlugInDisabled(custom_class.getUniqueName()))
            {
                continue;
            }
                  
            // get report generator custom class definition
            generator_class_defn = null;
            try
            {
                // A class that cannot be loaded is only recorded as an event, and the remaining
                // generators still get their chance.
                generator_class_defn = custom_class.getClassDefinition();
            }
            catch(Exception e)
            {
                // report generator could not be loaded - raise event and 
                // continue trying the others
                EventRecorder.recordEvent(new ReportGenerationPluginNotFound(
                      new AContext[] { 
                          new ExceptionContext(e) }, 
                      new String[] { "Report generator custom class '"
                            + unique_name + "'" }));
                continue;
            }
            
            // create instance of report generator
            report_generator = null;
            try
            {
                // Unlike a load failure, an instantiation failure aborts setup of all generators.
                // The class needs an accessible no-argument constructor and must extend
                // AReportGenerator, or the cast throws ClassCastException.
                report_generator = 
                      (AReportGenerator)generator_class_defn.newInstance();
            }
            catch(InstantiationException e)
            {
                throw new XPlugInInit("Could not instantiate report "
                      + "generator custom class '" + unique_name + "'.", e);
            }
            catch(IllegalAccessException e)
            {
                throw new XPlugInInit("Could not instantiate report "
                      + "generator custom class '" + unique_name + "'.", e);
            }
            
            // parse parameters and check whether it is enabled
            parameters = null;
            try
            {
                // The instance is created before its parameters are read, so a bad parameter
                // string still aborts setup even when the generator would have been disabled.
                parameters = new CustomClassParameters(
                      custom_class.getParameters());
            }
            catch(XBelvidor e)
            {
                throw new XPlugInInit("Error occurred while loading "
                      + "parameters for report generator custom class '"
                      + unique_name + "'.", e);
            }
            enabled = false;
            // The 'enabled' parameter is mandatory. If it is missing, or is anything other than a
            // valid boolean option, setup of all generators stops.
            enabled_str = parameters.getParameterValue("enabled");
            if(enabled_str == null)
            {
                throw new XPlugInInit("The 'enabled' parameter of report "
                      + "generator custom class '" + unique_name + "' "
                      + "is not configured.");
            }
            if(SystemInfoConfig.isValidBooleanOption(enabled_str) == false)
            {
                throw new XPlugInInit("The 'enabled' parameter of report "
                      + "generator custom class '" + unique_name + "' must "
                      + "be set to 'True' or 'False' (case insensitive).");
            }
            // The value has passed isValidBooleanOption, so this yields true only for "true" in
            // any letter case and false for everything else.
            enabled = new Boolean(enabled_str).booleanValue();
            
            // initialize and add active report generators to report generator
            // list
            if(enabled)
            {
                // init (may throw XPlugInInit)
                report_generator.init(config, getReportDirectoryPath());
                
                // add to list
                report_generators_list.add(new ReportGeneratorDetails(
                      custom_class.getAssociatedName(), report_generator));
            }
        }
        
        // check that there is at least one active report generator
        if(report_generators_list.size() == 0)
        {
            // At least one enabled generator is required. This also covers an empty category and
            // the case where every class was skipped or failed to load.
            throw new XPlugInInit("No registered report generators found "
                  + "that are enabled.");
        }
        
        // copy report generators list to report generators array
        report_generators = (ReportGeneratorDetails[])report_generators_list
              .toArray(new ReportGeneratorDetails[
              report_generators_list.size()]);
    }
    
    /**
     * Notifies the report generators of the specified system information item.
     * This method will be called recursively for each <tt>AInfoItem</tt> added
     * to the specified <tt>AInfoItem</tt>, if any.
     * 
     * @param info_item The system information item.
     * @throws XReportGeneration
     *          If a call to a report generator's writeInfoItem() or
     *          infoItemCompleted() throws an exception.
     */
    private void writeInfoItem(AInfoItem info_item) 
          throws XReportGeneration
    {
        // check if it is an iterator - if it is, iterate over the
        // iterated results instead of the iterator itself
        if(info_item instanceof AInfoItemIterator)
        {
            // An iterator item is never passed to the generators itself, only the items it yields.
            // Each yielded item gets its write and completed calls back to back, and its child
            // items are not walked.
            AInfoItemIterator info_item_iter = (AInfoItemIterator)info_item;
            while(info_item_iter.hasNext())
            {
                AInfoItem next_iter_item = info_item_iter.next();
                // The iterator is consumed as it is walked, so the same iterator item cannot be
                // reported twice.
                reportGeneratorsWriteInfoItem(next_iter_item);
                reportGeneratorsInfoItemCompleted(next_iter_item);
            }
            return;
        }
        
        // standard item
        reportGeneratorsWriteInfoItem(info_item);
        
        // iterate over any added info items (and nested sub-items)
        if(info_item.numberOfChildItems() > 0)
        {
            // Children are visited in list order, each one recursively, so grandchildren are
            // finished before the next sibling starts.
            ListIterator child_items = info_item.childItemIterator();
            AInfoItem child_item = null;
            while(child_items.hasNext())
            {
                // iterate to next child item
                child_item = (AInfoItem)child_items.next();
                
                // handle recursively
                writeInfoItem(child_item);
            }
        }
        
        // Completion comes last, after all descendants, so a generator can close whatever it
        // opened in write.
        reportGeneratorsInfoItemCompleted(info_item);
    }
    
    /**
     * Calls the writeInfoItem() method of all registered report generator
     * plug-ins, and logs an event for any item which a report generator does
     * not know (indicated by its returning value of false).
     * 
     * @param info_item The system information item.
     * @throws XReportGeneration
     *          If a call to a report generator's writeInfoItem() throws an
     *          exception.
     */
    private void reportGeneratorsWriteInfoItem(AInfoItem info_item)
          throws XReportGeneration
    {
        // All generators see an item before the next item starts. An exception from one generator
        // stops the rest for that item and ends the whole report.
        for(int i = 0; i < report_generators.length; i++)
        {
            // A false return means the generator did not recognise the item type. This is recorded
            // as an event, not an error, and the walk carries on.
            if(report_generators[i].getReportGeneratorInstance()
                  .writeInfoItem(info_item) == false)
            {
                EventRecorder.recordEvent(new UnknownInformationItem(
                      new String[] { 
                          report_generators[i].getDisplayName(),
                          info_item.getInfoItemPath() }));
            }
        }
    }
    
    /**
     * Calls the infoItemCompleted() method of all registered report generator
     * plug-ins, and logs an event for any item which a report generator does
     * not know (indicated by its returning value of false).
     * 
     * @param info_item The system information item.
     * @throws XReportGeneration
     *          If a call to a report generator's infoItemCompleted() throws an
     *          exception.
     */
    private void reportGeneratorsInfoItemCompleted(AInfoItem info_item)
          throws XReportGeneration
    {
        // This uses the same rules as the write loop: one event per generator that does not
        // recognise the item, and an exception ends the report.
        for(int i = 0; i < report_generators.length; i++)
        {
            if(report_generators[i].getReportGeneratorInstance()
                  .infoItemCompleted(info_item) == false)
            {
                EventRecorder.recordEvent(new UnknownInformationItem(
                      new String[] { 
                          report_generators[i].getDisplayName(),
                          info_item.getInfoItemPath() }));
            }
        }
    }
    
    // report directory methods ----------------------------------------------

    /**
     * Sets the path of the directory in which the SystemInfo report should be
     * generated.
     * 
     * @param path The path of the directory in which the SystemInfo report
     * should be generated.
     */
    public static void setReportDirectoryPath(String path)
    {
        // Null is ignored, so the path always keeps a usable value. The change is static and
        // affects every ReportGenerator created afterwards.
        if(path != null)
        {
            report_directory_path = path;
        }
    }

    /**
     * Returns the path of the directory in which the SystemInfo report is
     * generated.
     * 
     * @return The path of the directory in which the SystemInfo report is
     * generated.
     */
    public static String getReportDirectoryPath()
    {
        return report_directory_path;
    }
    
    /**
     * Removes all files and sub-directories from the report directory and
     * then writes an "empty" SystemInfo.html report file into it.
     * 
     * @throws XReportGeneration If the report directory could not be emptied
     * successfully. If the specified report directory does not exist, nothing
     * happens.
     */
    public static void clearReportDirectory() throws XReportGeneration
    {
        // check if the report directory already exists
        File report_directory = new File(getReportDirectoryPath());
        // A missing directory is not an error. No placeholder file is written in that case.
        if(report_directory.exists() == false)
        {
            return;
        }
        
        // make sure it is a directory
        if(report_directory.isDirectory() == false)
        {
            // Refuses to clear when the path names a plain file.
            throw new XReportGeneration("The report directory path '"
                  + report_directory + "' does not point to a directory.");
        }
        
        // remove all files
        if(clearDirectory(report_directory) == false)
        {
            throw new XReportGeneration("The report directory '"
                  + report_directory + "' could not be cleared successfully.");
        }
        
        // create an "empty" SystemInfo.html file
        String empty_file_path = Shell.joinPaths(getReportDirectoryPath(), 
              "SystemInfo.html");
        PrintWriter empty_file_writer = null;
        try
        {
            // Failing to create the placeholder is logged and swallowed. The caller still sees the
            // clear as successful.
            empty_file_writer = new PrintWriter(empty_file_path);
        }
        catch(FileNotFoundException e)
        {
            EventRecorder.recordEvent(new XReportGeneration("Error creating "
                  + "\"empty\" report file '" + empty_file_path + "'  "
                  + "SystemInfo continued processing.", e));
            return;
        }
        
        // format header data
        InfoCollectionHelper info_collect_helper = 
            InfoCollectionHelper.getInstance();
        // The header shows the host name and date, separated by " - ".
        String host_date_str = info_collect_helper.getHostName() + " - " 
            + info_collect_helper.getDateString();
        
        // write "empty" report file
        empty_file_writer.println(
            "<html>");
        empty_file_writer.println(
            "<head>");
        // Declares ISO-8859-1, while PrintWriter(String) writes using the platform default
        // charset.
        empty_file_writer.println(
            "<meta http-equiv=\"content-type\" content=\"text/html; "
            + "charset=ISO-8859-1\">");    
        empty_file_writer.println(
            "<style type=\"text/css\">");
        empty_file_writer.println(
            "P {font-family:\"Tahoma\";font-size:8.0pt;}");
        empty_file_writer.println(
            "UL {font-family:\"Tahoma\";font-size:8.0pt;}");
        empty_file_writer.println(
            "</style>");
        empty_file_writer.println(
            "<title> Belvidor SystemInfo Report </title>");
        empty_file_writer.println(
            "</head>");
        empty_file_writer.println(
            "<body>");
        empty_file_writer.println(
            " <hr>");
        empty_file_writer.println(
            " <p align=\"center\"><font size=\"5\" color=\"#000080\">"
            + "<b>Belvidor SystemInfo Report</b></font></p>");
        empty_file_writer.println(
            " <p align=\"center\"><font size=\"3\" color=\"#000080\">"
            + "<b>" + host_date_str + "</b></font></p>");
        empty_file_writer.println(
            " <hr>");
        empty_file_writer.println(
            " <p><font size=\"2\"><b>This report file is empty for one of "
            + "the following reasons:</b></font></p>");
        empty_file_writer.println(
            " <ul>");
        empty_file_writer.println(
            "  <li><font size=\"2\"><b>A SystemInfo run has been initiated "
            + "and is still in progress or has terminated with an error.  "
            + "Please check the Realtime Monitor and application event log to "
            + "see when the run completes or whether any errors have "
            + "occurred.</b></font></li>");
        empty_file_writer.println(
            "  <li><font size=\"2\"><b>The default HTML report generator has "
            + "been disabled, and there is no other report generator "
            + "configured to generate the HTML SystemInfo report.</b>"
            + "</font></li>");
        empty_file_writer.println(
            " </ul>");
        empty_file_writer.println(
            "</body>");
        empty_file_writer.println(
            "</html>");
        // PrintWriter does not throw on write errors. checkError() after close() is the only way
        // to detect a failed write or flush, and that failure is only logged.
        empty_file_writer.close();
        if(empty_file_writer.checkError())
        {
            EventRecorder.recordEvent(new ReportGenerationFailed(new String[] {
                  "Error writing \"empty\" report file '" + empty_file_path 
                  + "'  SystemInfo continued processing." }));
        }
    }
    
    // inner classes ---------------------------------------------------------
    
    /**
     * Private class used for storing a report generator instance and its
     * display name from the custom class.
     */
    private static class ReportGeneratorDetails
    {
        /**
         * Pairs a generator instance with the name used in events about it.
         */
        private String display_name;
        private AReportGenerator report_generator_instance;
        
        public ReportGeneratorDetails(String display_name,
              AReportGenerator report_generator_instance)
        {
            this.display_name = display_name;
            this.report_generator_instance = report_generator_instance;
        }
        
        public String getDisplayName()
        {
            return display_name;
        }
        
        public AReportGenerator getReportGeneratorInstance()
        {
            return report_generator_instance;
        }
    }
    
}
