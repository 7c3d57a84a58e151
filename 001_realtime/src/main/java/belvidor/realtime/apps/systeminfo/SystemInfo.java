package belvidor.realtime.apps.systeminfo;

import java.sql.SQLException;

import belvidor.realtime.apps.systeminfo.infocollection.SystemInfoCollector;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.reportdistribution.ReportDistributor;
import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.MediatingClassLoader;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.ApplicationSupportStrategy;
import belvidor.realtime.sdk.eventrecorder.ApplicationTraceStrategy;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.Completed;
import belvidor.realtime.sdk.eventrecorder.events.StartedWithParams;
import belvidor.realtime.sdk.eventrecorder.scribes.DebugScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.EventLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.SupportFrameworkScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.TraceScribe;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * SystemInfo - System Information collection tool.
 *
 * "SystemInfo" obtains detailed information about the operating environment
 * of the machine on which it is running.  It prepares a report of this
 * information which can be viewed by Realtime personnel.  It is used to assist
 * with installation and support of Realtime applications.  It is particularly
 * useful when reporting a problem with an application.  SystemInfo gathers
 * detailed information about a Realtime installation, allowing Realtime
 * Development or Support to easily identify the root cause of the problem
 * without having to perform a manual assessment of the problem server.
 *
 */
public class SystemInfo
{
    // constants
    //==========

    /**
     * The name of the SystemInfo application
     */
    private final static String APP_NAME = "SystemInfo";


    // instance variables
    //===================

    /**
     * System info configuration.
     * This is the system info configuration loaded from the system info
     * configuration file.  Several components of the system info application
     * refer to this class for configuration options.
     */
    private SystemInfoConfig config = null;

    /**
     * System info collector.
     * This object is used to collect system information.  The system
     * information is saved in a data structure.
     */
    private SystemInfoCollector system_info_collector = null;

    /**
     * Report generator.
     * This object is used to generate the report from the system info data
     * structure.
     */
    private ReportGenerator report_generator = null;

    /**
     * Report distributor.
     * Takes care of distributing the system info report after it has been
     * generated.
     */
    private ReportDistributor report_distributor = null;

    /**
     * Wraps the thread's existing context loader and this class's own loader. It is installed as
     * the thread context class loader in setContextClassLoader.
     */
    private MediatingClassLoader mediating_classloader = null;


    // constructors
    //=============

    public SystemInfo() throws XBelvidor
    {
        // Passing null for all three paths means the default config file and the default report
        // and distribution directories are used.
        this(null, null, null);  // call the other constructor
    }

    public SystemInfo(String config_file_path,
                      String report_directory_path,
                      String report_distrib_dir_path) throws XBelvidor
    {
        // This must run before any collector, generator or distributor is created, so that any
        // class they load through the context loader is resolved by the mediating loader.
        setContextClassLoader();
        // The report directory and distribution directory are static settings. They apply to every
        // instance, not just this one, and a null value is passed straight through.
        ReportGenerator.setReportDirectoryPath(report_directory_path);
        ReportDistributor.setReportDistribDirPath(report_distrib_dir_path);
        // A null path selects the default config file under the systeminfo directory. A non-null
        // path is loaded directly, and if it is missing, XSystemInfoConfigNotFound is thrown.
        if (config_file_path == null)
        {
            config = new SystemInfoConfig();
        }
        else
        {
            config = new SystemInfoConfig(config_file_path);
        }
        // All three components share the same config object. Overrides applied to it later are
        // therefore seen by each of them.
        system_info_collector = new SystemInfoCollector(config);
        report_generator = new ReportGenerator(config);
        report_distributor = new ReportDistributor(config);
    }

    /**
     * Loads the override file into the already-populated options. Keys in the file replace
     * existing values, and other keys are kept.
     */
    private void applyConfigOverrides(String config_override_file_path)
                                      throws XSystemInfoConfigNotFound,
                                             XSystemInfoConfigInit
    {
        config.loadConfig(config_override_file_path);
    }


    // properties
    //===========

    private void setContextClassLoader()
    {
        // The parent loader is the current thread's context loader, and this class's loader is the
        // second argument.
        mediating_classloader = new MediatingClassLoader(Thread.currentThread().getContextClassLoader(), getClass().getClassLoader());
        
        try
        {
            // If the mediator cannot be created, the failure is only recorded. The thread keeps
            // its original context loader and construction carries on.
            mediating_classloader.setClassMediator(MediatingClassLoader.createDefaultRealtimeMediator());
        }
        catch (SQLException e)
        {
            EventRecorder.recordEvent(e);
            return;
        }

        Thread.currentThread().setContextClassLoader(mediating_classloader);
    }

    public SystemInfoConfig getConfig()
    {
        return config;
    }


    // public methods
    //===============

    /**
     * Execute SystemInfo.
     *
     */
    public void execute() throws XBelvidor
    {
        // clear the system info report directory
        ReportGenerator.clearReportDirectory();

        // collect
        InfoPage system_info = system_info_collector.collect();

        // generate report
        report_generator.generate(system_info);

        // distribute report
        report_distributor.distribute();
    }


    // static public methods
    //======================

    /**
     * Gets the full path of the system info folder under the
     * <POSTILIONDIR>\realtime directory.
     * e.g. "C:\Postilion\realtime\systeminfo".
     */
    public static String getSystemInfoDirectoryPath()
    {
        // This is the root for the default config file path, via
        // SystemInfoConfig.getDefaultConfigFilePath.
        return Shell.joinPaths(Shell.getBelvidorDirectory(),
                               "realtime",
                               "systeminfo");
    }

    /**
     * Execute SystemInfo.
     *
     * This method does everything required to execute SystemInfo, including:
     *   - Application initialization.
     *   - Loading configuration from the database.
     *   - Event recorder set-up.
     *   - Executing SystemInfo collection/distribution.
     *
     * @param   config_file_path    Full path of the system info configuration
     *                              file to use.
     */
    public static void execute(String config_file_path) throws Throwable
    {
        // This overload uses no override file, the default report directory and the default
        // distribution directory.
        execute(config_file_path, null, null, null);
    }

    /**
     * Execute SystemInfo.
     *
     * This method does everything required to execute SystemInfo, including:
     *   - Application initialization.
     *   - Loading configuration from the database.
     *   - Event recorder set-up.
     *   - Executing SystemInfo collection/distribution.
     *
     * @param   config_file_path    Full path of the system info configuration
     *                              file to use.
     * @param   config_override_file_path Full path of the system info
     *                              configuration override file to use.  Only
     *                              required if specific config options from
     *                              the override file are to be applied.
     * @param   report_directory_path Full path of the directory in which to
     *                              generate the report.  If not specified the
     *                              default report directory is used.
     * @param   report_distrib_dir_path Full path of the directory in which to
     *                              distribute the report. If not specified the
     *                              default report directory is used.
     */
    public static void execute(String config_file_path,
                               String config_override_file_path,
                               String report_directory_path,
                               String report_distrib_dir_path) throws Throwable
    {
        // SystemInfo initialization
        initApp();

        // create SystemInfo
        SystemInfo system_info = new SystemInfo(config_file_path, report_directory_path, report_distrib_dir_path);

        // apply config overrides
        if (config_override_file_path != null)
        {
            // Overrides are applied after construction, so the components already hold this
            // config. The started event below logs the merged options.
            system_info.applyConfigOverrides(config_override_file_path);
        }

        // record SystemInfo started
        EventRecorder.recordEvent(new StartedWithParams(new String[] { system_info.getConfig().toString() }));

        // run it
        system_info.execute();

        // record SystemInfo completed
        EventRecorder.recordEvent(new Completed());
    }


    // main
    //=====

    /**
     * Initializes SystemInfo.
     * This includes:
     *   - Loading config.
     *   - Initializing event recorder.
     */
    private static void initApp() throws SQLException
    {
        // set application name
        App.setName(APP_NAME);

        // load configuration from the 'apps' table
        SystemProperties.loadFromDatabase(APP_NAME, true);

        // initialize event recorder
        EventRecorder.register(new EventLogScribe(APP_NAME));
        // Scribes are registered after the properties are loaded from the database. Any events
        // recorded before this point only reach scribes registered earlier, such as the
        // DebugScribe added in main.
        EventRecorder.register(new SupportFrameworkScribe(new ApplicationSupportStrategy()));
        // The TraceScribe is registered with an application trace strategy named "Application".
        EventRecorder.register(new TraceScribe(new ApplicationTraceStrategy("Application")));
    }

    private static void printUsage()
    {
        // Usage text only. The help check in main accepts both "-help" and "help".
        System.out.println("Usage: belvidor.realtime.apps.systeminfo.SystemInfo [-help | -cfg:<config_file>]\n\n where:\n  -cfg:<config_file>          is the path to a SystemInfo configuration file\n  -cfgoverride:<config_file>  is the path to a SystemInfo configuration override file\n  -report:<report_dir>        is the path to a directory in which to generate the report\n  -distrib:<distrib_dir>      is the path to a directory in which to distribute the report\n  -verbose:<true/false>       is a true/false value indicating whether to produce verbose output\n  -help                       displays this message\n\nNote: If no configuration file is specified, the default one is used.");
    }

    /**
     * Main method for SystemInfo.
     */
    public static void main(String[] args)
    {
        try
        {
            String config_file_path = null;
            String config_override_file_path = null;
            String report_path = null;
            String report_distrib_dir_path = null;

            CommandLineArgs cmdline_args = new CommandLineArgs(args);
            if (cmdline_args.containsNamedArg("-help") ||
                cmdline_args.containsNamedArg("help"))
            {
                printUsage();
                // Exits before the application is initialised or anything is collected.
                System.exit(0);
            }
            
            try
            {
                // A positional first argument is taken as the config path. When there is none, the
                // exception is swallowed and the path stays null.
                config_file_path = cmdline_args.getUnnamedArgAsString(0);
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                // ok
            }

            // An explicit -cfg value takes precedence over the positional path. The positional
            // path is only the default.
            config_file_path = cmdline_args.getNamedArgAsString("cfg", config_file_path);
            config_override_file_path = cmdline_args.getNamedArgAsString("cfgoverride", null);
            report_path = cmdline_args.getNamedArgAsString("report", null);
            report_distrib_dir_path = cmdline_args.getNamedArgAsString("distrib", null);

            if (cmdline_args.getNamedArgAsBoolean("verbose", false))
            {
                // The DebugScribe is registered before initApp, so verbose output also covers
                // startup events.
                EventRecorder.register(new DebugScribe());
            }

            // Any Throwable from here on is recorded and printed, and the process exits with
            // status 1.
            execute(config_file_path, config_override_file_path, report_path, report_distrib_dir_path);
        }
        catch (Throwable t)
        {
            // record event
            EventRecorder.recordEvent(t);

            // print it
            t.printStackTrace();

            // exit with error
            System.exit(1);
        }
    }

}
