/*
 * Runs the report distribution phase of system information. At construction it loads every custom
 * class in the report distributor category, instantiates each one, checks its 'enabled' parameter
 * and initialises the enabled ones with the report and distribution directory paths. distribute()
 * later makes sure the distribution directory exists and calls each kept distributor in turn. The
 * distribution directory path is a static field shared by all instances, and the static setter can
 * replace it.
 */
package belvidor.realtime.apps.systeminfo.reportdistribution;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.apps.systeminfo.ASystemInfoExecutionPhase;
import belvidor.realtime.apps.systeminfo.SystemInfo;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.XPlugInInit;
import belvidor.realtime.apps.systeminfo.reportdistribution.distributors.AReportDistributor;
import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.ReportDistributionPluginNotFound;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * System information execution phase that distributes the generated reports
 * to the destinations configured as report distributor custom classes.
 */
public class ReportDistributor extends ASystemInfoExecutionPhase
{
    /** Custom class category of the report distributors. **/
    public static final String REPORT_DISTRIBUTORS_CLASS_CATEGORY = "SYSINFO REPORT DISTRIBUTORS";

    /** 
     * Path of the System Information report distribution directory.
     */
    private static String report_distrib_path = Shell.joinPaths(SystemInfo.getSystemInfoDirectoryPath(), "distribution");
        
    /**
     * Configuration of this report distribution phase
     */
    private SystemInfoConfig config = null;
    
    /**
     * The report distributors invoked by this system information report distribution phase
     */
    private AReportDistributor[] report_distributors = null;
    
    /**
     * Constructor
     * 
     * @param config SystemInfoConfig object containing SystemInfo configuration.
     * @exception XPlugInInit if the report distributors cannot be initialised.
     */
    public ReportDistributor(SystemInfoConfig config) throws XPlugInInit
    {
        // The distributors are built during construction, so a misconfigured plug-in makes the
        // constructor fail rather than the later distribute call.
        this.config = config;
        initReportDistributors();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SystemInfoConfig getConfig()
    {
        return config;
    }
    
    /**
     * Distributes the reports.
     *
     * @throws XReportDistribution if an error occurs.
     */
    public void distribute() throws XReportDistribution
    {
        // File.mkdir creates only the last path component, so the parent directory must already
        // exist or the call fails with the exception below.
        String distrib_path = getReportDistribDirPath();
        File distrib_dir = new File(distrib_path);
        if (!distrib_dir.exists() && !distrib_dir.mkdir())
        {
            throw new XReportDistribution("Report distribution could not be performed because the " +
                    "distribution directory \"" + distrib_path + "\" could not be created.");
        }

        // This check also catches a path that already existed as a plain file, since exists()
        // alone does not tell a file from a directory.
        if (!distrib_dir.isDirectory())
        {
            throw new XReportDistribution("Report distribution could not be performed because the " +
                    "distribution path \"" + distrib_path + "\" is not a directory.");
        }

        // Call the method to perform distribution for each of the distributors. Note if an error occurs
        // distribution does not continue any further.
        for (int i=0; i < report_distributors.length; i++)
        {
            // Distributors run in array order, which follows the Hashtable key enumeration and so
            // has no defined order. The first exception propagates and skips the rest. With no
            // enabled distributors, only the directory checks take place.
            report_distributors[i].distribute();
        }
    }

    //////////////////////////////////////////////
    // Private methods for initialising the distributors.
    //////////////////////////////////////////////

    /**
     * Initialises the report distributors.
     */
    private void initReportDistributors() throws XPlugInInit
    {
        ACustomClassSource distributors_class_source = null;
        Hashtable distributor_custom_classes = null;
        
        try
        {
            distributors_class_source = CustomClassSourceFactory.getCustomClassSource(REPORT_DISTRIBUTORS_CLASS_CATEGORY);
            // The classes are keyed by unique name, and the loop below reads each one back by that
            // key.
            distributor_custom_classes = distributors_class_source.getAllCustomClassesByUniqueName();
        }
        catch (XBelvidor e)
        {
            throw new XPlugInInit("Error occurred while loading report distributor custom classes.", e);
        }
        
        
        // ***************************************************************************
        // Loop over all report distributor custom classes by unique name
        // ***************************************************************************
        Enumeration unique_names_enum = distributor_custom_classes.keys();
        ArrayList<AReportDistributor> report_distributors_list = new ArrayList<AReportDistributor>();
              
        while (unique_names_enum.hasMoreElements())
        {   
            String unique_name = (String) unique_names_enum.nextElement();
            CustomClass custom_class = (CustomClass) distributor_custom_classes.get(unique_name);
                 
            // *************************************************************************
            // Check if plug-in is disabled - if so, then don't invoke.
            // *************************************************************************
            if (isPlugInDisabled(custom_class.getUniqueName()))
            {
                // A disabled plug-in is skipped before its class is even loaded.
                continue;
            }
            
            // Instantiate the report distributor.
            Class distributor_class_defn; 
            AReportDistributor report_distributor = null;
            
            try
            {
                distributor_class_defn = custom_class.getClassDefinition();
            }
            catch (Exception e)
            {            
                // A class definition that cannot be loaded only records an event and skips this
                // distributor, whereas the failures further on abort the whole initialisation.
                EventRecorder.recordEvent(
                                          new ReportDistributionPluginNotFound(
                                                                               new AContext[] { new ExceptionContext(e) },
                                                                               new String[] { "Report distributor custom class '" + unique_name + "'" }));
                continue;
            }
            
            try
            {
                // Class.newInstance needs an accessible no-argument constructor; without one it
                // raises the InstantiationException or IllegalAccessException handled below.
                report_distributor = (AReportDistributor) distributor_class_defn.newInstance();
            }
            catch (InstantiationException e)
            {
                throw new XPlugInInit("Could not instantiate report distributor custom class '" + unique_name + "'.", e);
            }
            catch (IllegalAccessException e)
            {
                throw new XPlugInInit("Could not instantiate report distributor custom class '" + unique_name + "'.", e);
            }
            
            // Get all the parameters
            CustomClassParameters parameters = null;
            
            try
            {
                parameters = new CustomClassParameters(custom_class.getParameters());
            }
            catch (XBelvidor e)
            {
                throw new XPlugInInit("Error occurred while loading parameters for report distributor custom class '" + 
                                      unique_name + "'.", e);
            }
            
            // **********************************************************************************
            // Check if the 'enabled' custom class parameter is correctly specified.
            // **********************************************************************************
            boolean enabled = false;
            String enabled_str = parameters.getParameterValue("enabled");

            if (enabled_str == null)
            {
                throw new XPlugInInit("The 'enabled' parameter of report distributor custom class '" + unique_name + 
                                      "' is not configured.");
            }     
                
            if (!SystemInfoConfig.isValidBooleanOption(enabled_str))
            {    
                throw new XPlugInInit("The 'enabled' parameter of report distributor custom class '" + unique_name + 
                                      "' must be set to 'True' or 'False' (case insensitive).");
            }
                
            // Boolean's string constructor yields true only for "true" in any letter case, so
            // "TRUE" enables the distributor and "False" disables it.
            enabled = new Boolean(enabled_str);
            // A disabled distributor has already been instantiated but is neither initialised nor
            // kept. The distribution path passed to init is the one current at construction; a
            // later setReportDistribDirPath changes where distribute creates the directory, but
            // not the path this distributor was given.
            if (enabled)
            {
                // *********************************************************************************
                // Initialise the report distributor.
                // ********************************************************************************
                report_distributor.init(config, ReportGenerator.getReportDirectoryPath(), getReportDistribDirPath());
                report_distributors_list.add(report_distributor);                
            }
        }
        
        // The array holds exactly the enabled distributors and may be empty, in which case
        // distribute performs only the directory checks.
        report_distributors = report_distributors_list.toArray(new AReportDistributor[report_distributors_list.size()]);
    }
    
    /**
     * @param path Path of report distribution directory.
     */
    public static void setReportDistribDirPath(String path)
    {
        // A null path is ignored, leaving the current path unchanged.
        if (path != null)
        {
            report_distrib_path = path;
        }
    }

    /**
     * @return Path of report distribution directory.
     */
    public static String getReportDistribDirPath()
    {
        return report_distrib_path;
    }

}
