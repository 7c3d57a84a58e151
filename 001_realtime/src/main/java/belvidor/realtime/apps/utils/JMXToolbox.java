package belvidor.realtime.apps.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.win32.RegistryException;
import belvidor.realtime.sdk.util.win32.RegistryKey;

/**
 * Every member is static and the path fields are computed once, when the class loads, from Shell,
 * so the base directory must be resolvable before any action can run.
 */
public class JMXToolbox
{
    /**
     * Client keystore; it holds the client key pair and, after configureJmx, the imported server
     * certificate, and configureJmx names it as javax.net.ssl.keyStore in jmx.properties.
     */
    private static String clientKeystore = Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime", "jmx", "certs", "jmxclientkeystore.jks");
    /**
     * PEM export of the client certificate; configureJmx writes it and then imports it into the
     * server keystore.
     */
    private static String clientCertificateFileName = Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime", "jmx", "certs", "BelvidorJMXClient.cer");
    /**
     * Server certificate that configureJmx exports and imports into the client keystore; the
     * -export action writes its own copy to a path the user chooses.
     */
    private static String serverCertificateFileName = Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime", "jmx", "certs", "BelvidorJMXServer.cer");

    /**
     * Server keystore; it holds the server key pair plus each trusted client certificate, and
     * jmx.properties names it as the trust store.
     */
    private static String serverKeystore = Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime", "jmx", "certs", "jmxserverkeystore.jks");
    /**
     * SSL settings file. configureJmx writes it, enableSecureJMX points ssl.config.file at it, and
     * validateJMXConnectivity reads the store passwords from it.
     */
    private static String jmxPropertiesFileName = Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime","properties", "jmx.properties");

    /**
     * Registry path prefix; the Windows agent methods append the application name and \Parameters
     * and edit the CommandLine value under that key.
     */
    final static String registrySubkeyPrefix = "SYSTEM\\CurrentControlSet\\Services\\";
    final static String registryArgValueWindows = "CommandLine";
    /**
     * Prefix of the line in a Unix service script that carries the bracketed, comma-separated
     * launch arguments.
     */
    final static String serviceArgsLinux = "SERVICE_ARGS";
    /**
     * Agent switch for the exporter jar; the inserted launch argument is this text followed by
     * =port:config path.
     */
    final static String prometheuesAgentPath = "-javaagent:" + Shell.joinPaths(Shell.getBelvidorDirectory(), "realtime", "java", "lib", "jmx_prometheus_javaagent.jar");

    /**
     * Directory for the exporter rule file; createConfigLocation creates it before the file is
     * written.
     */
    final static String jmxDirectory = Shell.joinPaths(Shell.getBelvidorDirectory(), "realtime", "jmx");
    final static String prometheusAgentConfigPath = Shell.joinPaths(jmxDirectory, "prometheus_agent_config.yaml");
    /**
     * Regex that finds the quoted agent argument in a Windows registry value. Backslashes in both
     * paths are doubled so they match literally, and (.+) spans whatever lies between the jar path
     * and the config path, for example =9100: when the agent was added with port 9100.
     */
    final static String prometheusServiceArgPatternWindows = "\"" + prometheuesAgentPath.replace("\\", "\\\\") + "(.+)" + prometheusAgentConfigPath.replace("\\", "\\\\") + "\"";
    /**
     * Unix form of the same pattern for one service-script argument: single quotes around it and
     * each slash escaped. The insert method searches each argument with it, while the remove
     * method requires a whole trimmed argument to match.
     */
    final static String prometheusServiceArgPatternUnix = "'" + prometheuesAgentPath.replace("/", "\\/") + "(.+)" + prometheusAgentConfigPath.replace("/", "\\/") + "'";

    /**
     * Usage texts. Each process method prints its own text when the arguments fail its checks, and
     * printUsage prints all of them separated by OR.
     */
    static String configureJmxUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-configureJmx "+
                    "-storePass:<storePass> "+
                    "-validityPeriod:<validityPeriod>"  +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "storePass - is the storePass for the JMX key and trust stores." + "\n" +
                    "\t" + "validityPeriod - is the number of days for which the client and server SSL certificate will be valid." + "\n";


    static String configureJmxPrometheusUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-configurePrometheusJmx\n";


    static String enableJmxUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-enableJmx "+
                    "-application:<application> "+
                    "-jmxPort:<jmxPort> "+
                    "-rmiPort:<rmiPort>"  +
                    "\n\n" +
                    "where"  + "\n" +
                    "\t" + "application - is the Belvidor application." + "\n" +
                    "\t" + "jmxPort - is the port on which a JMX remote console will establish a connection." + "\n" +
                    "\t" + "rmiPort - is the port on which a JMX remote console will connect to retrieve the JRMP port." + "\n";

    static String disableJmxUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-disableJmx "+
                    "-application:<application>"+
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "application - is the Belvidor application." + "\n";

    static String importUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-import " +
                    "-trustedClientCertificate:<trustedClientCertificate> " +
                    "-storePass:<storePass>" +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "trustedClientCertificate - is the SSL certificate that must be imported into the JMX trust store." + "\n" +
                    "\t" + "storePass - is the storePass for the JMX key and trust stores." + "\n";


    static String exportUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-export " +
                    "-trustedServerCertificate:<trustedServerCertificate> " +
                    "-storePass:<storePass>"+ "\n" +
                    "\n" +
                    "where" + "\n" +
                    "\t" + "trustedServerCertificate - is the SSL certificate filename." + "\n" +
                    "\t" + "storePass - is the storePass for the JMX key and trust stores." + "\n";


    static String validateJMXConnectivityUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-validateJmx "+
                    "-application:<application>" +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "application - is the Belvidor application." + "\n";

    static String displayJmxUrlUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-displayJmxUrl "+
                    "-application:<application>" +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "application - is the Belvidor application." + "\n";

    static String listJMXPortsUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-listJmxPorts "+
                    "-application:<application> "+
                    "-applicationDisplayName:<applicationDisplayName>"  +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "application - is the Belvidor application." + "\n" +
                    "\t" + "applicationDisplayName - is the Belvidor application name to display." + "\n";

    static String listPrometheusAgentPortsUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-listPrometheusAgentPorts "+
                    "-application:<application> " +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "application - is the Belvidor application." + "\n";

    static String enablePrometheusUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-enablePrometheusAgent"+
                    "-application:<application> " +
                    "-jmxPort:<jmxPort>" +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "application - is the application name for example \"Transaction Manager\"." + "\n" +
                    "\t" + "jmxPort - is the port on which the Prometheus agent will export the jmx counters." + "\n" +
                    "OR\n" +
                    "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-enablePrometheusAgent "+
                    "-enableAll "+
                    "-jmxPortSeed:<jmxPortSeed>" +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "jmxPortSeed - is the seed number from which ports will be enabled for all applications." + "\n";

    static String disablePrometheusUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-disablePrometheusAgent "+
                    "-application:<application>" +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "application - is the application name for example \"Transaction Manager\"." + "\n" +
                    "OR\n" +
                    "\tpostjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-disablePrometheusAgent "+
                    "-disableAll" + "\n";


    static String generateConfigUsage =
            "postjava belvidor.realtime.apps.utils.JMXUtils " +
                    "-generateConfigOutput "+
                    "-outputFormat:<outputFormat> "+
                    "-site:<application> "+
                    "-prefix:<prefix> "+
                    "-outputDir:<output directory>" +
                    "-ipAddr:<IP Address>" +
                    "(required only for Prometheus format config)" +
                    "\n\n" +
                    "where" + "\n" +
                    "\t" + "outputFormat - is the file format to generate, " +
                    "options are <prometheus> for prometheus config format or " +
                    "<yaml> for generic yaml dictionary format." + "\n" +
                    "\t" + "site - is the active/active site of this system, " +
                    "this is used to differentiate metrics between partners on a system." + "\n" +
                    "\t" + "prefix - is the prefix to add to the job names for this system, this " +
                    "is used to differentiate between different" +
                    "organizations and tenants using the same Prometheus instance config. " +
                    "e.g <organization>-<product>." + "\n" +
                    "\t" + "outputDir - is the directory in which to place the file generated " +
                    "by this command" + "\n"+
                    "\t" + "ipAddr - This must be an IP address on which the Prometheus instance will be able " +
                    "to connect to this" +
                    "host in order to scrape metrics, only required for Prometheus config format" +
                    "\n";


    /**
     * Checks the flags in a fixed order and runs only the first action it finds, so a command
     * carrying two action flags runs the one listed earlier here; help is checked before every
     * action. With no known flag, the full usage is printed. Any exception ends the run with its
     * message printed, and that includes a JMXUtilException wrapping a deeper failure.
     */
    public static void main( String[] args )
    {
        try
        {
            CommandLineArgs commandLineArgs = new CommandLineArgs( args );

            if (commandLineArgs.containsNamedArg( Parameter.HELP ) )
            {
                printUsage();
                return;
            }
            //process the prometheus processes
            if ( commandLineArgs.containsNamedArg( Parameter.ENABLE_PROMETHEUS_AGENT ) )
            {
                processEnablePrometheus( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.DISABLE_PROMETHEUS_AGENT ) )
            {
                processDisablePrometheus( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.LIST_JMX_PORTS ) )
            {
                processListJmxPorts( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.LIST_PROMETHEUS_AGENT_PORTS ) )
            {
                processListPrometheusAgentPorts( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.GENERATE_CONFIG_OUTPUT ) )
            {
                processGenerateConfigOutput( commandLineArgs );
                return;
            }


            if ( commandLineArgs.containsNamedArg( Parameter.DISPLAY_JMX_URL ) )
            {
                processDisplayJmxUrl( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.VALIDATE_JMX ) )
            {
                processValidateJmx( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.CONFIGURE_JMX ) )
            {
                processConfigureJmx( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.CONFIGURE_PROMETHEUS_JMX ) )
            {
                processConfigurePrometheusJmx( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.ENABLE_JMX ) )
            {
                processEnableJmx( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.DISABLE_JMX ) )
            {
                processDisableJmx( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.IMPORT  ) )
            {
                processImport( commandLineArgs );
                return;
            }

            if ( commandLineArgs.containsNamedArg( Parameter.EXPORT  ) )
            {
                processExport( commandLineArgs );
                return;
            }

            printUsage();
        }
        catch(Exception e)
        {
            // Only the top-level message is printed; the cause that JMXUtilException wraps is not
            // shown.
            System.out.println( e.getMessage() );
        }
    }

    /**
     * Needs the exporter rule file from -configurePrometheusJmx first. After that, -application
     * with -jmxPort enables one application on that port, and -enableAll with -jmxPortSeed enables
     * every discovered application on ports counted up from the seed. The single form is tested
     * first, so it wins when both sets of flags are present. Unlike most actions here, the
     * argument count is not checked.
     */
    private static void processEnablePrometheus( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( !isPrometheusJMXConfigured())
        {
            System.out.println("Unable to enable Prometheus agent, Prometheus has not been configured");
            System.out.println("Please first run: " +configureJmxPrometheusUsage);
        }
        else if ( commandLineArgs.containsNamedArg( Parameter.APPLICATION ) &&
                commandLineArgs.containsNamedArg( Parameter.JMX_PORT ))
        {
            enableSinglePrometheusAgent(
                    commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, "APPLICATION"),
                    commandLineArgs.getNamedArgAsInt(Parameter.JMX_PORT, "Jmx Port must be an integer") );
        }
        else if(commandLineArgs.containsNamedArg( Parameter.ENABLE_ALL ) &&
                commandLineArgs.containsNamedArg( Parameter.JMX_PORT_SEED) )
        {
            enableAllPrometheusAgent(
                    commandLineArgs.getNamedArgAsInt(Parameter.JMX_PORT_SEED, "Jmx Port seed must be an integer" ));
        }
        else
        {
            System.out.println(enablePrometheusUsage);
        }
    }

    /**
     * -application is tested before -disableAll, so a command with both disables only the named
     * application.
     */
    private static void processDisablePrometheus( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( commandLineArgs.containsNamedArg( Parameter.APPLICATION ) )
        {
            disableSinglePrometheusAgent( commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, "APPLICATION"));
        }
        else if(commandLineArgs.containsNamedArg( Parameter.DISABLE_ALL ))
        {
            disableAllPrometheusAgent();
        }
        else
        {
            System.out.println(disablePrometheusUsage);
        }
    }

    /**
     * Needs exactly three arguments: the action flag plus -application and
     * -applicationDisplayName. The application value is used directly as the properties file stem,
     * with no lookup in the application registry, and the display name is only printed.
     */
    private static void processListJmxPorts( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 3 &&
                commandLineArgs.containsNamedArg( Parameter.APPLICATION ) &&
                commandLineArgs.containsNamedArg( Parameter.APPLICATION_DISPLAY_NAME ) )
        {
            listJmxPorts(
                    commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, "APPLICATION"),
                    commandLineArgs.getNamedArgAsString( Parameter.APPLICATION_DISPLAY_NAME, "APPLICATION" ));
        }
        else
        {
            System.out.println(listJMXPortsUsage);
        }
    }

    /**
     * The application value may be a display name or a service name; listPrometheusAgentPort
     * resolves it against the discovered applications.
     */
    private static void processListPrometheusAgentPorts( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( commandLineArgs.containsNamedArg( Parameter.APPLICATION ) )
        {
            listPrometheusAgentPort(
                    commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, "APPLICATION"));
        }
        else
        {
            System.out.println(listPrometheusAgentPortsUsage);
        }
    }

    /**
     * The output format is compared case-insensitively. The prometheus format also needs -ipAddr
     * for the scrape targets, while yaml needs only -outputDir, -prefix and -site. Any other
     * format, or a missing name, prints the usage.
     */
    private static void processGenerateConfigOutput( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( commandLineArgs.getNamedArgAsString(
                Parameter.CONFIG_OUTPUT_FORMAT,"NONE").equalsIgnoreCase("prometheus") &&
                commandLineArgs.containsNamedArg( Parameter.OUTPUT_DIRECTORY ) &&
                commandLineArgs.containsNamedArg( Parameter.PREFIX ) &&
                commandLineArgs.containsNamedArg( Parameter.SITE ) &&
                commandLineArgs.containsNamedArg( Parameter.IP_ADDRESS)
        )
        {
            createPrometheusConfigOutput(
                    commandLineArgs.getNamedArgAsString(Parameter.OUTPUT_DIRECTORY, ""),
                    commandLineArgs.getNamedArgAsString(Parameter.SITE, "0"),
                    commandLineArgs.getNamedArgAsString(Parameter.PREFIX, ""),
                    commandLineArgs.getNamedArgAsString(Parameter.IP_ADDRESS, ""));

        }
        else if (commandLineArgs.getNamedArgAsString(
                Parameter.CONFIG_OUTPUT_FORMAT,"NONE").equalsIgnoreCase("yaml") &&
                commandLineArgs.containsNamedArg( Parameter.OUTPUT_DIRECTORY ) &&
                commandLineArgs.containsNamedArg( Parameter.PREFIX ) &&
                commandLineArgs.containsNamedArg( Parameter.SITE )
        )
        {
            createYamlConfigOutput(
                    commandLineArgs.getNamedArgAsString(Parameter.OUTPUT_DIRECTORY, ""),
                    commandLineArgs.getNamedArgAsString(Parameter.SITE, "0"),
                    commandLineArgs.getNamedArgAsString(Parameter.PREFIX, ""));

        }
        else
        {
            System.out.println(generateConfigUsage);
        }

    }

    /**
     * Exactly two arguments: the flag and -application, whose value is the properties file stem
     * that holds the JMX ports.
     */
    private static void processDisplayJmxUrl( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 2 &&
                commandLineArgs.containsNamedArg( Parameter.APPLICATION ) )
        {
            displayJmxURL(commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, "APPLICATION"));
        }
        else
        {
            System.out.println(displayJmxUrlUsage);
        }
    }

    /**
     * Same argument shape as -displayJmxUrl; a connection is tried on every URL that displayJmxURL
     * would print.
     */
    private static void processValidateJmx( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 2 &&
                commandLineArgs.containsNamedArg( Parameter.APPLICATION ) )
        {
            validateJMXConnectivity(commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, "APPLICATION"));
        }
        else
        {
            System.out.println( validateJMXConnectivityUsage );
        }
    }

    /**
     * Exactly three arguments: the flag, -storePass and -validityPeriod. The validity period must
     * parse as an integer number of days before any file is touched.
     */
    private static void processConfigureJmx( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 3 &&
                commandLineArgs.containsNamedArg( Parameter.STORE_PASS ) &&
                commandLineArgs.containsNamedArg( Parameter.VALIDITY_PERIOD ))
        {
            configureJmx(
                    commandLineArgs.getNamedArgAsString(Parameter.STORE_PASS, "STORE_PASS_PLACEHOLDER"),
                    commandLineArgs.getNamedArgAsInt(Parameter.VALIDITY_PERIOD, "The validityPeriod is not specified as number of days"));
        }
        else
        {
            System.out.println( configureJmxUsage );
        }
    }

    /**
     * Takes no values; any argument besides the flag itself prints the usage instead.
     */
    private static void processConfigurePrometheusJmx( CommandLineArgs commandLineArgs ) throws JMXUtilException
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 1)
        {
            configurePrometheusJMXExporter();
        }
        else
        {
            System.out.println( configureJmxPrometheusUsage );
        }

    }
    /**
     * Exactly four arguments: the flag, -application, -jmxPort and -rmiPort. The ports are read as
     * integers and turned back into strings, so a non-numeric port fails before the properties
     * file is read or written.
     */
    private static void processEnableJmx( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 4 &&
                commandLineArgs.containsNamedArg( Parameter.APPLICATION ) &&
                commandLineArgs.containsNamedArg( Parameter.JMX_PORT ) &&
                commandLineArgs.containsNamedArg( Parameter.RMI_PORT ))
        {
            enableSecureJMX(
                    commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, null),
                    String.valueOf( commandLineArgs.getNamedArgAsInt( Parameter.JMX_PORT,"jmxPort") ),
                    String.valueOf( commandLineArgs.getNamedArgAsInt( Parameter.RMI_PORT,"rmiPort") ) );
        }
        else
        {
            System.out.println( enableJmxUsage );
        }
    }

    /**
     * Exactly two arguments; removes the settings that enableSecureJMX added for that application.
     */
    private static void processDisableJmx( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 2 &&
                commandLineArgs.containsNamedArg( Parameter.APPLICATION ) )
        {
            disableSecureJMX( commandLineArgs.getNamedArgAsString(Parameter.APPLICATION, null) );
        }
        else
        {
            System.out.println( disableJmxUsage );
        }
    }

    /**
     * Exactly three arguments; importClientKeyIntoServerKeyStore checks that the certificate file
     * exists.
     */
    private static void processImport( CommandLineArgs commandLineArgs ) throws JMXUtilException, XInvalidCommandlineArg
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 3 &&
                commandLineArgs.containsNamedArg( Parameter.TRUSTED_CLIENT_CERTIFICATE ) &&
                commandLineArgs.containsNamedArg( Parameter.STORE_PASS ) )
        {
            importClientKeyIntoServerKeyStore(
                    commandLineArgs.getNamedArgAsString(Parameter.STORE_PASS,null),
                    commandLineArgs.getNamedArgAsString(Parameter.TRUSTED_CLIENT_CERTIFICATE,null));
        }
        else
        {
            System.out.println( importUsage );
        }
    }

    /**
     * Exactly three arguments; exportServerKey creates the target file's parent directories before
     * exporting.
     */
    private static void processExport( CommandLineArgs commandLineArgs ) throws XInvalidCommandlineArg, Exception
    {
        String[] args = commandLineArgs.getOriginalArgs();

        if ( args.length == 3 &&
                commandLineArgs.containsNamedArg( Parameter.TRUSTED_SERVER_CERTIFICATE ) &&
                commandLineArgs.containsNamedArg( Parameter.STORE_PASS ) )
        {
            exportServerKey(
                    commandLineArgs.getNamedArgAsString(Parameter.STORE_PASS,null),
                    commandLineArgs.getNamedArgAsString(Parameter.TRUSTED_SERVER_CERTIFICATE,null));
        }
        else
        {
            System.out.println( exportUsage );
        }
    }

    /**
     * Builds the whole two-way certificate setup from scratch. The certs directory is deleted and
     * recreated first, so running this again replaces both key pairs and drops any client
     * certificates imported earlier with -import. Both keys must exist before the cross export and
     * import, because each import reads a .cer file written by the other store's export. Any
     * failure, including a failing permission command, is rethrown as one JMXUtilException, and
     * steps already done are not undone.
     */
    private static void configureJmx(String storePass, int validityPeriod) throws JMXUtilException
    {

        try
        {
            createKeystoreLocation();

            createServerKey(storePass, validityPeriod);

            createClientKey(storePass, validityPeriod);

            exportClientKeyAndImportIntoServerKeyStore(storePass);

            exportServerKeyAndImportIntoClientKeyStore(storePass);

            // On a fresh install the properties directory may not exist yet, and jmx.properties is
            // written there next.
            String propertiesFolderName = Shell.joinPaths( Shell.getBelvidorDirectory(), "realtime", "properties" );

            if ( !new File(propertiesFolderName).exists() )
            {
                new File(propertiesFolderName).mkdirs();
            }

            Properties sslProperties = new Properties();
            // Backslashes are escaped by writePropertiesToFile because the file is written with a
            // plain "key=value" writer, not Properties.store, and a single backslash would be read
            // back as an escape when loading.
            sslProperties.put( "javax.net.ssl.keyStore", clientKeystore );
            sslProperties.put( "javax.net.ssl.keyStorePassword", storePass );

            // The trust store named here is the server keystore, which holds the imported client
            // certificate; the key store is the client keystore, which holds the client key and
            // the server certificate.
            sslProperties.put( "javax.net.ssl.trustStore", serverKeystore );
            sslProperties.put( "javax.net.ssl.trustStorePassword", storePass );

            writeSSLProperties(sslProperties);

            // The file is handed to the account running this tool.
            String belvidorUser = System.getProperty("user.name");

            // On Windows the three icacls calls set the owner, strip inherited entries and grant
            // that user read and write only. Elsewhere, chown plus chmod 600 leaves read and write
            // for the owner alone.
            if (Shell.isWindows())
            {
                executeCommand( "icacls \"" + jmxPropertiesFileName + "\" /setowner " + belvidorUser );
                executeCommand( "icacls \"" + jmxPropertiesFileName + "\" /inheritance:r" );
                executeCommand( "icacls \"" + jmxPropertiesFileName + "\" /grant:r " + belvidorUser + ":(r,w)" );
            }
            else
            {
                executeCommand( "chown " + belvidorUser + " \"" + jmxPropertiesFileName +"\"" );
                executeCommand( "chmod 600 \"" + jmxPropertiesFileName + "\"" );
            }
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("configuring secure JMX failed", e);
            throw utilException;
        }
    }

    /**
     * Writes the rule file that the exporter agent loads through the config path in its launch
     * argument; isPrometheusJMXConfigured tests whether this file exists. An existing file is
     * overwritten. The single rule matches the perfmon MBeans in the exporter's
     * domain<properties><key>attribute: value form, where $1 is the subtype, $2 the name, $3 the
     * attribute and $4 the value. For subtype=Queue, name=Depth and attribute In, the metric name
     * is the fixed prefix followed by Queue:Depth, and the metric carries the label instance="In".
     */
    private static void configurePrometheusJMXExporter() throws JMXUtilException
    {
        createConfigLocation();

        File config_file;

        config_file  = new File(prometheusAgentConfigPath);

        BufferedWriter writer = null;
        try
        {
            StringBuilder contents = new StringBuilder();

            //agent rules mapping the Belvidor perfmon MBeans to metric names
            contents.append("startDelaySeconds: 0");
            contents.append("\n");
            contents.append("rules:");
            contents.append("\n");
            contents.append(
                    "  - pattern: " +
                     "'Belvidor.Perfmon<subtype=(.*), name=(.*), type=BelvidorPerf><>(.*): (.*)'");
            contents.append("\n");
            contents.append("    name: Belvidor:$1:$2");
            contents.append("\n");
            contents.append("    labels:");
            contents.append("\n");
            contents.append("        \"instance\" : \"$3\"");

            // FileWriter truncates any previous file, and the buffered text reaches disk only when
            // the writer is closed in the finally block.
            writer = new BufferedWriter(new FileWriter(config_file));
            writer.append(contents);

            System.out.println("Saving config output at: " + jmxDirectory+"...");
        }
        catch(Exception e)
        {
            throw new JMXUtilException("unable to write config output file ", e);
        }
        finally
        {
            // A close failure is thrown from finally, so it replaces any exception that was
            // already on its way out of the try block.
            if(writer != null)
            {
                try
                {
                    writer.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the Writer", ioe);
                }
            }
        }
    }

    /**
     * Existence of the rule file is the only test; its content is not checked.
     */
    static boolean isPrometheusJMXConfigured() throws JMXUtilException
    {
        File config_file;

        config_file  = new File(prometheusAgentConfigPath);

        if (config_file.exists())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Derives the keystore alias from the certificate file name by dropping the directory and the
     * last extension. For example, certs/ops.client.cer gives ops.client, and a name with no dot
     * is used as it is.
     */
    private static String createAlias(String clientCertificateFilename) throws JMXUtilException
    {
        String alias;

        try
        {
            alias = new File(clientCertificateFilename).getName();

            if( !alias.contains(".") )
            {
                return alias;
            }
            else
            {
                return alias.substring(0, alias.lastIndexOf("."));
            }
        }
        catch ( Exception e )
        {
            JMXUtilException utilException = new JMXUtilException("key alias creation failed", e);
            throw utilException;
        }
    }

    /**
     * The client key's subject is the fixed cn=clientuser; its validity and passwords match those
     * of the server key.
     */
    private static void createClientKey(String storePass, int validityPeriod) throws JMXUtilException
    {
        try
        {
            createKey( storePass, validityPeriod, "BelvidorJMXClientKey", clientKeystore, "clientuser" );
        }
        catch( Exception e )
        {
            JMXUtilException utilException = new JMXUtilException("client key creation failed", e);
            throw utilException;
        }
    }

    /**
     * mkdirs creates any missing parents and does nothing when the directory already exists.
     */
    private static void createConfigLocation()
    {
        new File(jmxDirectory).mkdirs();
    }

    /**
     * Deletes the whole certs directory, including old keystores and exported .cer files, then
     * recreates it empty, so -genkey starts fresh keystores instead of adding to old ones.
     */
    private static void createKeystoreLocation()
    {
        deleteFile( new File( Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime", "jmx", "certs" ) ) );
        new File(Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime", "jmx", "certs")).mkdirs();
    }

    /**
     * The server certificate's CN is this host's name from InetAddress.getLocalHost. If that name
     * cannot be resolved, the UnknownHostException is wrapped here.
     */
    private static void createServerKey(String storePass, int validityPeriod) throws JMXUtilException
    {
        try
        {
            createKey( storePass, validityPeriod, "BelvidorJMXServerKey", serverKeystore, InetAddress.getLocalHost().getHostName() );
        }
        catch( Exception e )
        {
            JMXUtilException utilException = new JMXUtilException("server key creation failed", e);
            throw utilException;
        }
    }

    /**
     * Generates an RSA key pair under the alias, creating the keystore if it is absent. The key
     * password is set equal to the store password, so the single password in jmx.properties opens
     * both.
     */
    private static void createKey( String storePass, int validityPeriod, String alias, String keystore, String cn) throws JMXUtilException
    {
        KeyTool.main(new String[] {"-genkey","-validity",String.valueOf(validityPeriod),
                "-alias", alias, "-keyalg", "RSA", "-keypass", storePass, "-storepass", storePass, "-keystore", keystore,
                "-dname", "cn="+cn});
    }

    /**
     * Works depth first: children are deleted before their directory, because File.delete removes
     * only empty directories. The result of delete is not checked, so failures pass silently, and
     * a missing path does nothing.
     */
    private static void deleteFile( File file )
    {
        if( file.isDirectory() )
        {
            File[] fileList = file.listFiles();
            for( File fileFromList : fileList )
            {
                deleteFile( fileFromList );
            }
        }

        file.delete();
    }

    /**
     * Adds the JDK's remote-JMX agent settings to the application's properties file and keeps any
     * other keys already there. The connector uses SSL and requires client certificates, taking
     * its stores and passwords from jmx.properties. The RMI registry stays without SSL and
     * password authentication is off. Running it again with other ports overwrites the old values.
     */
    private static void enableSecureJMX(String applicationName, String jmxPort, String rmiPort) throws JMXUtilException
    {
        try
        {
            Properties properties = readApplicationProperties( applicationName );

            properties.put( "com.sun.management.jmxremote.port", jmxPort );
            properties.put( "com.sun.management.jmxremote.rmi.port", rmiPort );
            properties.put( "com.sun.management.jmxremote.local.only", "false" );
            properties.put( "com.sun.management.jmxremote.authenticate", "false" );
            properties.put( "com.sun.management.jmxremote.ssl", "true" );
            properties.put( "com.sun.management.jmxremote.registry.ssl", "false" );
            properties.put( "com.sun.management.jmxremote.ssl.need.client.auth", "true" );
            // Backslashes are escaped when written, for the same reason as in the SSL properties
            // written by configureJmx.
            properties.put( "com.sun.management.jmxremote.ssl.config.file", jmxPropertiesFileName );

            System.out.println("Saving " + applicationName + ".properties file...");

            // The file is rewritten from the Properties object, so any comments and line order in
            // the original file are lost.
            writePropertiesToFile(properties, getApplicationPropertiesFileName( applicationName ));
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("enabling secure JMX for " + applicationName +" failed", e);
            throw utilException;
        }
    }

    /**
     * Removes exactly the eight keys that enableSecureJMX sets and rewrites the file; remove
     * ignores a key that is absent, so running it twice does no harm.
     */
    private static void disableSecureJMX(String applicationName) throws JMXUtilException
    {
        try
        {
            Properties properties = readApplicationProperties( applicationName );

            properties.remove( "com.sun.management.jmxremote.port" );
            properties.remove( "com.sun.management.jmxremote.rmi.port" );
            properties.remove( "com.sun.management.jmxremote.local.only" );
            properties.remove( "com.sun.management.jmxremote.authenticate" );
            properties.remove( "com.sun.management.jmxremote.ssl" );
            properties.remove( "com.sun.management.jmxremote.registry.ssl" );
            properties.remove( "com.sun.management.jmxremote.ssl.need.client.auth" );
            properties.remove( "com.sun.management.jmxremote.ssl.config.file" );

            System.out.println("Saving " + applicationName + ".properties file...");

            writePropertiesToFile(properties, getApplicationPropertiesFileName( applicationName ));
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("disabling secure JMX for " + applicationName +" failed", e);
            throw utilException;
        }
    }

    /**
     * Echoes the command, runs it through ExecuteCommandLine and prints whatever that returns; any
     * exception becomes a JMXUtilException that names the command.
     */
    private static void executeCommand(String command) throws JMXUtilException
    {
        try
        {
            System.out.println(command);
            System.out.println();
            String outcome = ExecuteCommandLine.executeCommand(command);
            System.out.println(outcome);
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("The command " + command + " failed to complete", e);
            throw utilException;
        }
    }

    /**
     * Exports the client certificate in PEM form, then imports it into the server keystore under
     * the same alias. -noprompt skips keytool's confirmation so no console input is needed. The
     * import cannot run before the export has written the .cer file.
     */
    private static void exportClientKeyAndImportIntoServerKeyStore(String storePass) throws JMXUtilException
    {
        try
        {
            KeyTool.main(new String[] {"-export", "-rfc", "-keystore", clientKeystore, "-storepass", storePass, "-alias",
                    "BelvidorJMXClientKey", "-file", clientCertificateFileName});
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("client key export failed", e);
            throw utilException;
        }

        try
        {
            KeyTool.main(new String[] {"-import", "-trustcacerts", "-keystore", serverKeystore, "-storepass", storePass,
                    "-alias","BelvidorJMXClientKey","-file",clientCertificateFileName, "-noprompt"});
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("client key import failed", e);
            throw utilException;
        }
    }

    /**
     * Writes the server certificate to a file the caller chooses, so a remote console can trust
     * it. It reads the existing server keystore, so configureJmx must already have run with the
     * same store password.
     */
    private static void exportServerKey(String storePass, String serverCertificateFilename) throws Exception
    {
        File serverCertificateFilenameLocation = new File( serverCertificateFilename ).getParentFile();

        // Creates the target directory; a bare file name with no parent has no directory to
        // create.
        if ( serverCertificateFilenameLocation != null ) serverCertificateFilenameLocation.mkdirs();

        try
        {
            KeyTool.main(new String[] {"-export", "-rfc", "-keystore", serverKeystore, "-storepass", storePass, "-alias",
                    "BelvidorJMXServerKey", "-file", serverCertificateFilename});
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("server key export failed", e);
            throw utilException;
        }
    }

    /**
     * Mirror of the client step: the server certificate is exported and then imported into the
     * client keystore, so that store holds both the client key and the server's certificate.
     */
    private static void exportServerKeyAndImportIntoClientKeyStore(String storePass) throws JMXUtilException
    {
        try
        {
            KeyTool.main(new String[] {"-export", "-rfc", "-keystore", serverKeystore, "-storepass", storePass, "-alias",
                    "BelvidorJMXServerKey", "-file", serverCertificateFileName});
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("server key export failed", e);
            throw utilException;
        }

        try
        {
            KeyTool.main(new String[] {"-import", "-trustcacerts", "-keystore", clientKeystore, "-storepass", storePass,
                    "-alias", "BelvidorJMXServerKey", "-file", serverCertificateFileName, "-noprompt"});
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("server key import failed", e);
            throw utilException;
        }
    }

    /**
     * Adds a remote console's certificate to the server keystore and replaces any entry under the
     * same alias. A missing file only prints a message and returns. The keystore is listed first
     * with its output captured, and the alias comes from the file name through createAlias. When
     * the listing contains that alias, the old entry is deleted first, because keytool refuses to
     * import under an alias that already exists.
     */
    private static void importClientKeyIntoServerKeyStore(String storePass, String clientCertificateFilename) throws JMXUtilException
    {
        if ( !new File(clientCertificateFilename).exists() )
        {
            System.out.println("The specified trusted client certificate " + clientCertificateFilename + " does not exist.");
            return;
        }

        // Starts the capture that getConsoleOutput reads below, so it must come before the -list
        // call.
        CaptureConsoleOutput.capture();
        try
        {
            KeyTool.main( new String[] {"-list", "-keystore", serverKeystore, "-storepass", storePass, "-noprompt", "-debug"});
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("Unable to listkeys from server keystore", e);
            throw utilException;
        }

        String output = CaptureConsoleOutput.getConsoleOutput();

        String alias = createAlias(clientCertificateFilename);

        // A plain substring test on the whole captured listing text.
        if( output.contains(alias) )
        {
            try
            {
                KeyTool.main(new String[] {"-delete", "-keystore", serverKeystore, "-storepass", storePass, "-alias", alias, "-noprompt", "-debug"});
            }
            catch(Exception e)
            {
                JMXUtilException utilException = new JMXUtilException("Unable to delete client key with same alias from server keystore", e);
                throw utilException;
            }
        }

        try
        {
            KeyTool.main(new String[] {"-import", "-trustcacerts", "-keystore", serverKeystore, "-storepass", storePass, "-alias", alias, "-file", clientCertificateFilename, "-noprompt"});
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("Unable to import client key into server keystore", e);
            throw utilException;
        }
    }

    /**
     * Tries an SSL JMX connection to the application on every URL that getAllJMXURLs builds and
     * reports each result. A failure prints hints naming the two ports and the loop moves on to
     * the next URL. The ports printed in those hints come from the same properties file the URLs
     * were built from.
     */
    private static void validateJMXConnectivity(String applicationName) throws JMXUtilException
    {
        Properties properties = readApplicationProperties( applicationName );
        String jmxPort =  properties.getProperty( "com.sun.management.jmxremote.port" );
        String rmiPort =  properties.getProperty( "com.sun.management.jmxremote.rmi.port" );

        Properties jmxProperties = readJmxProperties();

        // This process presents the server keystore and trusts the client keystore, which is the
        // reverse of the pairing written to jmx.properties; both passwords come from that file.
        System.setProperty( "javax.net.ssl.keyStore", Shell.joinPaths(Shell.getBelvidorDirectory(), "realtime", "jmx", "certs", "jmxserverkeystore.jks") );
        System.setProperty( "javax.net.ssl.keyStorePassword", jmxProperties.getProperty( "javax.net.ssl.keyStorePassword" ) );
        System.setProperty( "javax.net.ssl.trustStore", Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime","jmx","certs","jmxclientkeystore.jks") );
        System.setProperty( "javax.net.ssl.trustStorePassword", jmxProperties.getProperty( "javax.net.ssl.trustStorePassword" ) );

        // try to connect on each JMX URL of this host
        for (String jmxURL : getAllJMXURLs(applicationName))
        {
            try
            {
                System.out.println();
                System.out.println("Connecting to "+  applicationName + " using " + jmxURL);

                JMXConnector jmxConnector = JMXConnectorFactory.connect( new JMXServiceURL( jmxURL ));
                jmxConnector.connect();
                // Fetching the MBean server connection confirms that the session works before it
                // is closed.
                jmxConnector.getMBeanServerConnection();

                System.out.println( "JMX connection established to " + applicationName );
                jmxConnector.close();
                System.out.println();
            }
            catch(Exception e)
            {
                System.out.println();
                System.out.println( "JMX connection could not be established to " + applicationName + " because " + e.getMessage() );
                System.out.println();
                System.out.println( "Ensure the service is started" );
                System.out.println();
                System.out.println( "Ensure the firewall allows connections to the ports " + rmiPort + " and " + jmxPort + ".");
                System.out.println();
            }
        }
    }

    /**
     * Prints one URL per line: first the host-name form, then one for each IPv4 address of the
     * host.
     */
    private static void displayJmxURL(String applicationName) throws JMXUtilException
    {
        for (String jmxUrl: getAllJMXURLs(applicationName))
        {
            System.out.println(jmxUrl);
        }
    }

    private static List<String> getAllJMXURLs(String applicationName) throws JMXUtilException
    {
        Properties properties = readApplicationProperties( applicationName );

        String jmxPort =  properties.getProperty( "com.sun.management.jmxremote.port" );
        String rmiPort =  properties.getProperty( "com.sun.management.jmxremote.rmi.port" );

        ArrayList<String> jmxURLs = new ArrayList<>();

        try
        {
            // Every address the local host name resolves to; the host name itself is looked up
            // again below for the first URL.
            InetAddress[] possibleIPs = InetAddress.getAllByName(InetAddress.getLocalHost().getHostName());

            String jmxURL = "service:jmx:rmi://__HOSTNAME__:" + rmiPort + "/jndi/rmi://__HOSTNAME__:" + jmxPort + "/jmxrmi";
            // replaceAll swaps both occurrences of the placeholder, so the RMI server and the
            // registry share one host in each URL.
            jmxURLs.add(jmxURL.replaceAll( "__HOSTNAME__", InetAddress.getLocalHost().getHostName() ));

            for(InetAddress inetAddress : possibleIPs)
            {
                // Only IPv4 addresses are added; an IPv6 literal would need brackets in this URL
                // form.
                if( inetAddress instanceof Inet4Address )
                {
                    jmxURLs.add(jmxURL.replaceAll( "__HOSTNAME__", inetAddress.getHostAddress() ));
                }
            }

        }
        catch(Exception e)
        {
            System.out.println("JMXToolBox unable to retrieve the list of  JMX URLs for " + applicationName +
                    "because " + e.getMessage());
        }
        return jmxURLs;
    }

    /**
     * Gives each discovered application its own port, counted up from the seed, and skips every
     * port already recorded in any application's properties; ports are handed out in list order.
     * With seed 9100, port 9101 already taken and three applications, the ports are 9100, 9102 and
     * 9103. An application that enablePrometheusAgent declines still uses up its port, so later
     * applications are not shifted down.
     */
    private static void enableAllPrometheusAgent(int jmxPortSeed) throws JMXUtilException
    {
        List<ApplicationName> appNames = getAllApplicationServiceNames();

        Iterator<ApplicationName> appNameIterator = appNames.iterator();

        //create a list of valid non overlapping application ports
        Collection<Integer> portsUsed = collectPrometheusApplicationPorts().values();

        // The stream is infinite, but limit stops it after one port per application, so validPorts
        // has exactly appNames.size() entries.
        List<Integer> validPorts = Stream.iterate(jmxPortSeed, n -> n + 1)
                .filter(element -> !portsUsed.contains(element))
                .limit(appNames.size())
                .collect(Collectors.toList());

        int i = 0;
        while (appNameIterator.hasNext())
        {
            ApplicationName app = appNameIterator.next();
            // The port at index i belongs to the i-th application, and because the sizes match,
            // get(i) stays in range.
            enablePrometheusAgent(app.getDisplayName(),app.getServiceName(), validPorts.get(i));
            i++;
        }
    }

    /**
     * Resolves a display or service name first. Any false result from enablePrometheusAgent leads
     * to the already-enabled message, whatever caused it.
     */
    private static void enableSinglePrometheusAgent(String applicationName, int jmxPort) throws JMXUtilException
    {
        ApplicationName appToEnable = getFullApplicationName(applicationName);

        if(appToEnable != null)
        {
            boolean enabled = enablePrometheusAgent(appToEnable.getDisplayName(),appToEnable.getServiceName(), jmxPort);
            if(!enabled)
            {
                System.out.println(
                        "Prometheus Agent not enabled for: " +
                                applicationName +" the agent has already been enabled for this app..."
                );
            }
        }
        else
        {
            System.out.println(
                    "Error. Application: " +
                            applicationName +" not found on this system please enter a different application"
            );
        }
    }

    /**
     * Returns true only when the launch argument was inserted and the properties were saved; an
     * application that already has both marker properties is left alone. The launch argument is
     * changed first and the properties only after that succeeds, so the markers are never written
     * for an application whose launch arguments were not changed. On Windows the registry path is
     * built from the display name, while on Unix the script path is built from the service name.
     */
    private static boolean enablePrometheusAgent(String applicationName, String serviceName, int jmxPort) throws JMXUtilException
    {
        try
        {
            Properties properties = readApplicationProperties( serviceName );

            // agent already enabled for this application
            if (properties.get(JMXProperty.JMX_ENABLE) != null &&
                    properties.get(JMXProperty.PROMETHEUS_PORT) != null)
            {
                return false;
            }

            boolean updated = insertPrometheusJavaAgentArg(applicationName, serviceName, jmxPort);

            if( !updated )
            {
                return false;
            }

            properties.put( JMXProperty.JMX_ENABLE, "true" );
            properties.put( JMXProperty.PROMETHEUS_PORT, Integer.toString(jmxPort) );

            String backupdirectory = Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime","properties","backup");
            // The backup is taken before the rewrite so the previous content survives; a missing
            // properties file is skipped by backupFile.
            backupFile( new File ( getApplicationPropertiesFileName( serviceName ) ), backupdirectory );

            writePropertiesToFile(properties, getApplicationPropertiesFileName( serviceName ));

            System.out.println("Saving " + serviceName + ".properties file...");
            return true;
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("enabling prometheus agent for " + applicationName +" failed", e);
            throw utilException;
        }
    }

    /**
     * Walks every discovered application; disablePrometheusAgent skips any that lack both marker
     * properties.
     */
    private static void disableAllPrometheusAgent() throws JMXUtilException
    {
        List<ApplicationName> appnames = getAllApplicationServiceNames();

        for(ApplicationName app : appnames){
            disablePrometheusAgent(app.getDisplayName(), app.getServiceName());
        }
    }

    /**
     * An unknown name prints an error instead of throwing.
     */
    private static void disableSinglePrometheusAgent(String applicationName) throws JMXUtilException
    {
        ApplicationName nameToDisable = getFullApplicationName(applicationName);

        if(nameToDisable != null)
        {
            disablePrometheusAgent(nameToDisable.getDisplayName(), nameToDisable.getServiceName());
        }
        else
        {
            System.out.println(
                    "Error. Application: " +
                            applicationName +" not found on this system please enter a different application"
            );
        }
    }

    /**
     * Acts only when both marker properties are present. The launch argument is stripped first,
     * then the markers are removed and the file is rewritten. Unlike the enable path, this path
     * takes no backup.
     */
    private static void disablePrometheusAgent(String applicationName, String serviceName) throws JMXUtilException
    {
        try
        {
            Properties properties = readApplicationProperties( serviceName );

            if (properties.get(JMXProperty.JMX_ENABLE) != null &&
                    properties.get(JMXProperty.PROMETHEUS_PORT) != null)
            {
                removePrometheusJavaAgentArg(applicationName, serviceName);

                properties.remove( JMXProperty.JMX_ENABLE );
                properties.remove( JMXProperty.PROMETHEUS_PORT );

                System.out.println("Saving updated " + serviceName + ".properties file...");
                writePropertiesToFile(properties, getApplicationPropertiesFileName( serviceName ));
            }
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("disabling secure JMX for " + applicationName +" failed", e);
            throw utilException;
        }
    }

    /**
     * Maps each discovered service name to the agent port in its properties, leaving out
     * applications without a non-blank port. The value goes through Integer.parseInt unguarded, so
     * a non-numeric port surfaces as a NumberFormatException, not a JMXUtilException. A service
     * name that appears twice keeps the last port read.
     */
    private static Map<String,Integer> collectPrometheusApplicationPorts() throws JMXUtilException
    {
        Map<String, Integer> appPorts = new HashMap<>();
        for (ApplicationName appName : getAllApplicationServiceNames())
        {
            Properties properties = readApplicationProperties(appName.serviceName);
            String jmxPort =  properties.getProperty( JMXProperty.PROMETHEUS_PORT );
            if (jmxPort != null && jmxPort.trim().length() > 0)
            {
                // The service name is the key, which is what the config outputs turn into job
                // names.
                appPorts.put(appName.serviceName,  Integer.parseInt(jmxPort));
            }
        }
        return appPorts;
    }

    /**
     * Writes application_ports.yaml in outputDir with one key: port line per enabled application.
     * The key joins the optional prefix, the service name with dots turned into underscores, and
     * the site. For prefix org-prod, service tran.mgr, site 1 and port 9100, the line is
     * org-prod-tran_mgr-1: 9100; with an empty prefix it is tran_mgr-1: 9100. HashMap order
     * decides line order, and FileWriter fails if the output directory does not exist.
     */
    private static void createYamlConfigOutput(String outputDir,
                                               String site,
                                               String prefix) throws JMXUtilException
    {
        File file;

        BufferedWriter writer = null;

        try
        {
            Map<String, Integer> appPorts = collectPrometheusApplicationPorts();
            file  = new File(Shell.joinPaths(outputDir, "application_ports.yaml"));

            StringBuilder contents = new StringBuilder();

            //create single yaml dictionary of job names and ports taken from appPorts
            Iterator appit = appPorts.entrySet().iterator();
            while (appit.hasNext()) {
                Map.Entry appPort= (Map.Entry) appit.next();
                String line = "";
                // An empty prefix adds nothing, so the line does not start with a dash.
                if (! prefix.equals("")){
                    line = prefix + "-";
                }
                line = line + ((String)appPort.getKey()).replaceAll("\\.","_") + "-"
                        + site + ": " + appPort.getValue();
                contents.append(line);
                contents.append("\n");
            }

            writer = new BufferedWriter(new FileWriter(file));
            writer.append(contents);

            System.out.println("Saving config output at: "+file.getPath());
        }
        catch(Exception e)
        {
            throw new JMXUtilException("unable to write config output file ", e);
        }
        finally
        {
            if(writer != null)
            {
                try
                {
                    writer.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the Writer", ioe);
                }
            }
        }
    }

    /**
     * Writes prometheus_stub.yaml: one scrape job per enabled application, indented as items of a
     * list that has no enclosing key. Each job has a single static target made from ipAddr and the
     * agent port. Prefix org-prod, service tranmgr, site 1, ipAddr H and port 9100 give job_name
     * "org-prod-tranmgr-1" with target "H:9100". Job names follow the same rule as
     * createYamlConfigOutput, so both outputs name an application the same way.
     */
    private static void createPrometheusConfigOutput(String outputDir,
                                                     String site,
                                                     String prefix,
                                                     String ipAddr) throws JMXUtilException
    {
        BufferedWriter writer = null;
        try
        {
            Map<String, Integer> appPorts = collectPrometheusApplicationPorts();
            File file  = new File(Shell.joinPaths(outputDir, "prometheus_stub.yaml"));
            StringBuilder contents = new StringBuilder();

            Iterator appit = appPorts.entrySet().iterator();
            while (appit.hasNext()) {
                // The prefix part is rebuilt for each entry; with an empty prefix the job name
                // starts at the service name.
                String line = "";
                if (! prefix.equals("")){
                    line = prefix + "-";
                }
                Map.Entry appPort= (Map.Entry) appit.next();
                contents.append("  - job_name: \"" + line + ((String)appPort.getKey()).replaceAll("\\.","_")
                        + "-" + site +"\"\n");
                contents.append("    static_configs:\n");
                // Every target uses the one ipAddr given, so all jobs scrape the same host on
                // different ports.
                contents.append("      - targets: [\"" + ipAddr + ":" + appPort.getValue() + "\"]");
                contents.append("\n");
            }

            writer = new BufferedWriter(new FileWriter(file));
            writer.append(contents);

            System.out.println("Saving config output at: "+file.getPath());
        }
        catch(Exception e)
        {
            throw new JMXUtilException("unable to write config output file ", e);
        }
        finally
        {
            if(writer != null)
            {
                try
                {
                    writer.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the Writer", ioe);
                }
            }
        }
    }

    /**
     * Prints one padded row of display name, RMI port and JMX port. It prints nothing when either
     * port is missing or blank, so applications without JMX produce no output. Pack.resize sets
     * the widths: 30 for the name and 5 for each port.
     */
    private static void listJmxPorts(String applicationName, String applicationDisplayName) throws JMXUtilException
    {
        Properties properties = readApplicationProperties(applicationName);
        String jmxPort =  properties.getProperty("com.sun.management.jmxremote.port");
        String rmiPort =  properties.getProperty("com.sun.management.jmxremote.rmi.port");

        if (jmxPort != null && jmxPort.trim().length() > 0 && rmiPort != null && rmiPort.trim().length() > 0)
        {
            System.out.println(Pack.resize(applicationDisplayName, 30, ' ', true) + " " +
                    Pack.resize(rmiPort, 5, ' ', false) + " " + Pack.resize(jmxPort, 5, ' ', false));
        }
    }

    /**
     * Looks up the application by display or service name and prints its display name and agent
     * port at fixed widths. An application with no agent port prints nothing.
     */
    private static void listPrometheusAgentPort(String applicationName) throws JMXUtilException
    {
        ApplicationName appName = getFullApplicationName(applicationName);
        if(appName != null)
        {
            Properties properties = readApplicationProperties(appName.getServiceName());
            String jmxPort = properties.getProperty(JMXProperty.PROMETHEUS_PORT);

            if (jmxPort != null && jmxPort.trim().length() > 0)
            {
                System.out.println(Pack.resize(appName.getDisplayName(),
                        30, ' ', true) + " " + Pack.resize(jmxPort, 5, ' ', false));
            }
        }
        else
        {
            System.out.println(
                    "Error. Application: " +
                            applicationName +" not found on this system please enter a different application"
            );
        }
    }

    /**
     * Compiles the pattern again on every call; callers use find, so the agent argument can sit
     * anywhere in the registry value.
     */
    static Matcher getPrometheusPatternMatcherWindows(String match_string)
    {
        return Pattern.compile(prometheusServiceArgPatternWindows).matcher(match_string);
    }

    /**
     * Loads the file <base>/realtime/properties/<name>.properties. A missing file yields an empty
     * Properties, so the enable paths can create the file from nothing.
     */
    static Properties readApplicationProperties( String applicationName ) throws JMXUtilException
    {
        FileInputStream fis = null;
        try
        {
            File fileLocation = new File(Shell.joinPaths(Shell.getBelvidorDirectory(), "realtime", "properties")) ;

            // The properties directory is created even on a read, so a later write to the same
            // path does not fail for a missing directory.
            fileLocation.mkdirs();
            File file = new File( getApplicationPropertiesFileName( applicationName ) );
            Properties properties = new Properties();
            if( file.exists() )
            {
                fis = new FileInputStream(file);
                properties.load(fis);
            }

            return properties;
        }
        catch(Exception e)
        {
            throw new JMXUtilException("unable to read application properties for "+applicationName, e);
        }
        finally
        {
            if(fis != null)
            {
                try
                {
                    fis.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the FileInputStream", ioe);
                }
            }
        }
    }

    /**
     * A missing jmx.properties gives an empty set, and getProperty then returns null for the store
     * passwords.
     */
    static Properties readJmxProperties() throws JMXUtilException
    {
        FileInputStream fis = null;
        try
        {
            File file = new File( jmxPropertiesFileName );
            Properties properties = new Properties();
            if( file.exists() )
            {
                fis = new FileInputStream(file);
                properties.load(fis);
            }

            return properties;
        }
        catch(Exception e)
        {
            throw new JMXUtilException("unable to read jmx.properties", e);
        }
        finally
        {
            if(fis != null)
            {
                try
                {
                    fis.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the FileInputStream", ioe);
                }
            }
        }
    }

    /**
     * Prints every action's usage text in a fixed order.
     */
    private static void printUsage()
    {
        System.out.println();
        System.out.println( configureJmxUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println();
        System.out.println( enableJmxUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println();
        System.out.println( disableJmxUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println();
        System.out.println( importUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println();
        System.out.println( exportUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println();
        System.out.println( validateJMXConnectivityUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println();
        System.out.println( displayJmxUrlUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println();
        System.out.println( listJMXPortsUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println( configureJmxPrometheusUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println( enablePrometheusUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println( disablePrometheusUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println( listPrometheusAgentPortsUsage );
        System.out.println();
        System.out.println( "OR" );
        System.out.println( generateConfigUsage);
        System.out.println();
    }

    /**
     * The name is used exactly as given, so a display name containing spaces gives a file name
     * with spaces.
     */
    private static String getApplicationPropertiesFileName( String applicationName )
    {
        return Shell.joinPaths(Shell.getBelvidorDirectory(),"realtime","properties",applicationName+".properties");
    }

    /**
     * Writes each property as a plain key=value line with backslashes doubled, because
     * Properties.load treats a backslash as an escape. A value C:\app\certs is written as
     * C:\\app\\certs and loads back as C:\app\certs. The file is truncated and rewritten in full,
     * and the key order follows the set from stringPropertyNames, which has no fixed order.
     */
    private static void writePropertiesToFile( Properties properties, String fileName) throws JMXUtilException
    {
        BufferedWriter bufferedWriter = null;

        try
        {
            bufferedWriter = new BufferedWriter(new FileWriter( fileName ));
            // stringPropertyNames returns only entries whose key and value are both Strings, so no
            // other entry is written.
            Set<String> keys = properties.stringPropertyNames();

            for ( String key : keys )
            {
                bufferedWriter.write( key + "=" + properties.getProperty( key ).replace( "\\", "\\\\" ));
                bufferedWriter.newLine();
            }

            bufferedWriter.flush();
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("Unable to access: " + fileName + " properties file", e);
            throw utilException;
        }
        finally
        {
            try
            {
                if( bufferedWriter != null )
                {
                    bufferedWriter.close();
                }
            }
            catch(IOException ioe)
            {
                JMXUtilException utilException = new JMXUtilException("error occurred while attempting to close the BufferedWriter for: " + fileName, ioe);
                throw utilException;
            }
        }
    }

    /**
     * Adds only a more specific error message around writePropertiesToFile.
     */
    private static void writeSSLProperties(Properties properties) throws JMXUtilException
    {
        try
        {
            writePropertiesToFile( properties, jmxPropertiesFileName );
        }
        catch(Exception e)
        {
            JMXUtilException utilException = new JMXUtilException("Unable to write SSL properties", e);
            throw utilException;
        }
    }

    /**
     * Chooses the registry or the service script by platform; both return false when the agent
     * argument is already present or nothing was changed.
     */
    private static boolean insertPrometheusJavaAgentArg(String applicationName, String serviceName, int jmxPort) throws RegistryException, JMXUtilException
    {
        if(Shell.isWindows())
        {
            return insertPrometheusJavaAgentArgWindows(applicationName, serviceName, jmxPort);
        }
        else
        {
            return insertPrometheusJavaAgentArgUnix(applicationName,serviceName,jmxPort);
        }
    }

    /**
     * Opens the application's Parameters key and puts the quoted agent argument in front of its
     * CommandLine value, unless the pattern already finds one; in that case it returns false and
     * leaves the value untouched. With port 9100, the new value starts with the quoted
     * -javaagent:<jar>=9100:<config> text, followed by a space and the old value. The key is
     * closed in finally whether or not the update ran.
     */
    private static boolean insertPrometheusJavaAgentArgWindows(String applicationName, String serviceName, int jmxPort) throws JMXUtilException
    {
        RegistryKey regKey = null;
        try
        {
            // The key path uses the applicationName passed in, which enablePrometheusAgent
            // supplies as the display name.
            regKey = new RegistryKey(2, registrySubkeyPrefix + applicationName + "\\Parameters", 2);

            String currentValue = regKey.getStringValue(registryArgValueWindows);
            Matcher m = getPrometheusPatternMatcherWindows(currentValue);

            if (m.find())
            {
                return false;
            }

            // Set the prometheus config path in the options
            regKey.setValue(registryArgValueWindows,
                    "\"" + prometheuesAgentPath
                            + "=" + jmxPort
                            + ":" + prometheusAgentConfigPath
                            + "\" " + currentValue);
            return true;
        }
        catch (RegistryException e)
        {
            throw new JMXUtilException("Registry Exception occurred while attempting to update " + applicationName +" arguments", e);
        }
        finally
        {
            if (regKey != null) regKey.close();
        }
    }

    /**
     * Rewrites the service script under <base>/services and adds the agent argument at the front
     * of the SERVICE_ARGS list. The list text after the first = has every bracket stripped and is
     * split on commas; the new entry goes in at index 0, and the list is joined again inside "= ["
     * and "]". For port 9100, SERVICE_ARGS=['-Xmx1g'] becomes SERVICE_ARGS=
     * ['-javaagent:<jar>=9100:<config>','-Xmx1g']. If any argument already contains the agent
     * text, the method returns false and the file stays as it was.
     */
    private static boolean insertPrometheusJavaAgentArgUnix(String applicationName, String serviceName, int jmxPort) throws JMXUtilException
    {
        BufferedReader reader = null;
        BufferedWriter writer = null;

        Pattern compiledUnixPattern = Pattern.compile(prometheusServiceArgPatternUnix);

        try
        {
            String directory = Shell.joinPaths(Shell.getBelvidorDirectory(),"services");
            File file = new File(Shell.joinPaths(directory, serviceName));

            if(file.exists())
            {
                reader = new BufferedReader(new FileReader( file ));
                StringBuilder contents = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null)
                {
                    if (line.startsWith(serviceArgsLinux))
                    {
                        // The split limit of 2 keeps any = inside the arguments, such as one in a
                        // -D option, in the second part.
                        String[] serviceArgs = line.split("=", 2);
                        ArrayList<String> args = new ArrayList<>(Arrays.asList(
                                serviceArgs[1].replaceAll("\\[|]","").split(",")));


                        // asPredicate uses find, so an argument that merely contains the agent
                        // text counts as present.
                        if (args.stream().anyMatch(compiledUnixPattern.asPredicate()))
                        {
                            return false;
                        }

                        //add the prometheus options to the beginning of the args list
                        args.add(0,
                                "'" + prometheuesAgentPath +
                                        "=" + jmxPort +
                                        ":" + prometheusAgentConfigPath + "'"
                        );
                        line = String.join(",", args);
                        line = serviceArgs[0]+"= [" + line + "]";
                    }
                    // Each line is written back with a \n ending, whatever ending it had before.
                    contents.append(line + "\n");
                }
                // The reader is closed before the same file is reopened for writing; the finally
                // block closes it again, which BufferedReader allows.
                reader.close();
                //if we have gotten this far we can backup the file
                backupFile(file,directory);
                //overwrite the files with the new content
                writer = new BufferedWriter(new FileWriter(file));
                writer.append(contents);
            }
            else
            {
                // A missing script is not an error: the caller gets false and leaves the
                // properties untouched.
                System.out.println("Service script for: " + serviceName + " Not found no arguments were updated..");
                return false;
            }

            return true;
        }
        catch(Exception e)
        {
            throw new JMXUtilException("unable to read application properties for "+applicationName, e);
        }
        finally
        {
            if(reader != null)
            {
                try
                {
                    reader.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the BufferedReader", ioe);
                }
            }
            if(writer != null)
            {
                try
                {
                    writer.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the BufferedWriter", ioe);
                }
            }
        }
    }

    /**
     * Platform switch that mirrors insertPrometheusJavaAgentArg.
     */
    private static void removePrometheusJavaAgentArg(String applicationName, String serviceName) throws RegistryException,JMXUtilException
    {
        if(Shell.isWindows())
        {
            removePrometheusJavaAgentArgWindows(applicationName, serviceName);
        }
        else
        {
            removePrometheusJavaAgentArgUnix(applicationName, serviceName);
        }
    }

    /**
     * Strips the agent argument by cutting the CommandLine value at the end of the pattern match
     * and trimming the rest, so any text before the match is dropped too. If the value is the
     * quoted agent text followed by " -Xmx1g", the result is -Xmx1g. With no match, the value is
     * left untouched.
     */
    private static void removePrometheusJavaAgentArgWindows(String applicationName, String serviceName) throws JMXUtilException
    {
        RegistryKey regKey = null;
        try
        {
            regKey = new RegistryKey(2, registrySubkeyPrefix + applicationName + "\\Parameters", 2);

            String currentValue = regKey.getStringValue(registryArgValueWindows);
            Matcher m = getPrometheusPatternMatcherWindows(currentValue);

            if (!m.find())
            {
                // regex not found
                // don't attempt to remove arguments
                return;
            }

            // remove the prometheus agent path from the options
            String originalValue = currentValue.substring(m.end());
            // Trimming removes the space that the insert step placed between the agent argument
            // and the old value.
            originalValue = originalValue.trim();

            regKey.setValue(registryArgValueWindows, originalValue);
        }
        catch (RegistryException e)
        {
            throw new JMXUtilException("Registry exception while restoring: " + applicationName + " arguments", e);
        }
        finally
        {
            if (regKey != null) regKey.close();
        }
    }

    /**
     * Finds the first argument whose trimmed text fully matches the Unix pattern and rewrites the
     * SERVICE_ARGS line without it, joined the same way the insert step joins it. A missing script
     * does nothing.
     */
    private static void removePrometheusJavaAgentArgUnix(String applicationName, String serviceName) throws JMXUtilException
    {
        BufferedReader reader = null;
        BufferedWriter writer = null;

        Pattern compiledUnixPattern = Pattern.compile(prometheusServiceArgPatternUnix);

        try
        {
            File file = new File( Shell.joinPaths(Shell.getBelvidorDirectory(),"services", serviceName));

            if(file.exists())
            {
                reader = new BufferedReader(new FileReader( file ));
                StringBuilder contents = new StringBuilder();

                String line;
                while((line = reader.readLine()) != null)
                {
                    if (line.startsWith(serviceArgsLinux))
                    {
                        String[] serviceArgs = line.split("=", 2);
                        ArrayList<String> args = new ArrayList<>(
                                Arrays.asList(serviceArgs[1].replaceAll("\\[|]","").split(",")));

                        // String.matches needs the whole trimmed argument to match the pattern, so
                        // any extra text around the quoted agent argument means it is not found.
                        int index = IntStream.range(0, args.size()).filter(
                                i -> args.get(i).trim().matches(compiledUnixPattern.pattern())
                        ).findFirst().orElse(-1);

                        // Returning here skips the rewrite, so a script without the agent argument
                        // stays untouched on disk.
                        if (index == -1) return;
                        //remove prometheusAgent args from service args
                        args.remove(index);

                        line = String.join(",", args);
                        line = serviceArgs[0] + "= [" + line + "]";
                    }
                    contents.append(line + "\n");
                }

                // The file is reopened for writing only after the whole script has been read into
                // contents.
                writer = new BufferedWriter(new FileWriter(file));
                writer.append(contents);
            }
        }
        catch(Exception e)
        {
            throw new JMXUtilException("unable to read application properties for "+applicationName, e);
        }
        finally
        {
            if(reader != null)
            {
                try
                {
                    reader.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the BufferedReader for: " + serviceName +" file", ioe);
                }
            }
            if(writer != null)
            {
                try
                {
                    writer.close();
                }
                catch(IOException ioe)
                {
                    throw new JMXUtilException("error occurred while closing the BufferedWriter: " + serviceName + " file", ioe);
                }
            }
        }
    }

    /**
     * Builds the list of applications that the Prometheus actions can act on: every registry
     * definition whose launcher is found on disk, plus fixed entries. The install type is taken
     * from the framework definition, and when it is the principal-server type, four manager
     * services are added. More fixed entries come from definitions keyed with HsmLoadBalancer and
     * from two named definitions when they are present. The fixed service names are capitalized on
     * Windows and lower-case elsewhere.
     */
    protected static List<ApplicationName> getAllApplicationServiceNames() throws JMXUtilException
    {
        ApplicationRegistry applicationRegistry = Shell.getApplicationRegistry();

        ArrayList<ApplicationName> applicationNames = new ArrayList<>();

        String realtimeInstallType = "";

        for(ApplicationRegistry.ApplicationDefn applicationDefn : applicationRegistry.getApplications().values())
        {
            if(applicationDefn.getName().equalsIgnoreCase("Realtime Framework"))
            {
                realtimeInstallType = applicationDefn.getInstallType();
            }

            ApplicationName applicationName = getApplicationServiceName(applicationDefn);
            if(applicationName != null)
            {
                // One display name is swapped for a fixed label before the entry is stored.
                if(applicationName.getDisplayName().equalsIgnoreCase("OfficeFramework"))
                {
                    applicationName.setDisplayName("Office Sentinel");
                }
                applicationNames.add(applicationName);
            }
        }

        // The install type holds the framework's value only if the loop above saw that definition;
        // otherwise it stays empty and no manager entries are added.
        if(realtimeInstallType.equalsIgnoreCase("Principal Server"))
        {
            applicationNames.add(new ApplicationName("Certificate Manager", Shell.isWindows() ? "CertMgr" : "certmgr"));
            applicationNames.add(new ApplicationName("Transaction Manager", Shell.isWindows() ? "TranMgr" : "tranmgr"));
            applicationNames.add(new ApplicationName("Service Manager", Shell.isWindows() ? "ServiceMgr" : "servicemgr"));
            applicationNames.add(new ApplicationName("Scheduler", Shell.isWindows() ? "Scheduler" : "scheduler"));
        }

        // Check for HsmLoadBalancers and add them to the list
        for(String applicationKey : applicationRegistry.getApplications().keySet())
        {
            if(applicationKey.startsWith("HsmLoadBalancer"))
            {
                // The registry key itself serves as the display name, and off Windows it is
                // lower-cased for the service name.
                applicationNames.add(new ApplicationName(applicationKey, Shell.isWindows() ? applicationKey : applicationKey.toLowerCase()));
            }
        }

        if(applicationRegistry.getApplicationDefn("Remote Monitor") != null)
        {
            applicationNames.add(new ApplicationName("Remote Monitor", Shell.isWindows() ? "RemoteMonitor" : "remotemonitor"));
        }

        if( applicationRegistry.getApplicationDefn("Nanoteq MCM Server") != null)
        {
            applicationNames.add(new ApplicationName("Nanoteq MCM Server", Shell.isWindows() ? "NanoteqMcmServer" : "nanoteqmcmserver"));
        }


        return applicationNames;
    }

    /**
     * Takes the last segment of the application's location path as the candidate service name and
     * confirms it on disk. On Windows it looks for <candidate>.exe in the location's bin folder,
     * ignoring case, and returns the file name as found without its extension. Elsewhere it looks
     * for a script of the same name in <base>/services and returns the candidate as spelled in the
     * location. A missing folder makes list return null, which counts as not found, and the caller
     * drops a definition that gets null.
     */
    private static ApplicationName getApplicationServiceName(ApplicationRegistry.ApplicationDefn applicationDefn)
    {
        String[] locationSubStrings = Pack.split(applicationDefn.getLocation(), File.separatorChar);

        String candidateApplicationServiceName = locationSubStrings[locationSubStrings.length - 1];
        if(Shell.isWindows())
        {
            File binFolder = new File(Shell.joinPaths(applicationDefn.getLocation(), "bin"));

            String[] files = binFolder.list(new FilenameFilter()
            {
                @Override
                public boolean accept(File dir, String name)
                {
                    if((candidateApplicationServiceName+".exe").equalsIgnoreCase(name))
                    {
                        return true;
                    }
                    return false;
                }
            });

            // found candidate
            if(files != null && files.length > 0)
            {
                return new ApplicationName(applicationDefn.getName(), files[0].replaceAll(".exe", "").replaceAll(".EXE", ""));
            }
            else
            {
                return null;
            }
        }
        else
        {
            File servicesFolder = new File(Shell.joinPaths(Shell.getBelvidorDirectory(), "services"));

            String[] files = servicesFolder.list(new FilenameFilter()
            {
                @Override
                public boolean accept(File dir, String name)
                {
                    if(candidateApplicationServiceName.equalsIgnoreCase(name))
                    {
                        return true;
                    }
                    return false;
                }
            });
            return files != null && files.length > 0 ? new ApplicationName(applicationDefn.getName(), candidateApplicationServiceName) : null;
        }
    }

    /**
     * The first match wins, comparing the argument case-insensitively with both the display name
     * and the service name; null when nothing matches.
     */
    private static ApplicationName getFullApplicationName(String applicationName) throws JMXUtilException
    {
        List<ApplicationName> appnames = getAllApplicationServiceNames();

        for(ApplicationName app : appnames){
            if(
                    app.getDisplayName().equalsIgnoreCase(applicationName) ||
                            app.getServiceName().equalsIgnoreCase(applicationName)
            )
            {
                return app;
            }
        }
        // if not found
        return null;
    }

    /**
     * Copies the file into backup_dir under its own name plus .backup. and a yyyyMMdd.HHmmss
     * timestamp, creating the directory if needed. A missing file is skipped quietly, and an
     * IOException during the copy only prints a warning, so the update that follows still runs.
     */
    private static void backupFile(File file_to_backup, String backup_dir) throws IOException
    {
        try
        {
            if (file_to_backup.exists())
            {
                String file_name = file_to_backup.getName();

                new File(backup_dir).mkdirs();
                File backup_file_name = new File(Shell.joinPaths(backup_dir, file_name + ".backup." + new DateTime().get("yyyyMMdd.HHmmss")));

                Shell.copyFile(file_to_backup, backup_file_name, null);

                System.out.println("Saving backup: " + backup_file_name.getName() + " in: " + backup_dir);
            }
        }
        catch(IOException ioe)
        {
            // not stopping processing because of this,
            // only logging a warning
            System.out.println("WARNING: " + file_to_backup + " file has not been backed up. " + ioe.getMessage());
        }
    }

    /**
     * Pairs the label shown to users, used in messages and the Windows registry path, with the
     * service name that selects the properties file and the service script. The display name can
     * change after construction; the service name cannot.
     */
    public static class ApplicationName
    {
        private String displayName = null;
        private String serviceName = null;

        public ApplicationName(String displayName, String serviceName)
        {
            this.displayName = displayName;
            this.serviceName = serviceName;
        }

        public String getDisplayName()
        {
            return displayName;
        }

        public void setDisplayName(String displayName)
        {
            this.displayName = displayName;
        }

        public String getServiceName()
        {
            return serviceName;
        }
    }

    /**
     * Names of the command-line flags and values that CommandLineArgs looks up. Changing one
     * changes what users must type, and the usage texts above spell the same names out separately.
     */
    public static class Parameter
    {
        public static final String PREFIX = "prefix";
        public static final String SITE = "site";
        public static final String CONFIGURE_JMX = "configureJmx";
        public static final String LIST_JMX_PORTS = "listJmxPorts";
        public static final String VALIDITY_PERIOD = "validityPeriod";
        public static final String STORE_PASS = "storePass";
        public static final String ENABLE_JMX = "enableJmx";
        public static final String APPLICATION = "application";
        public static final String APPLICATION_DISPLAY_NAME = "applicationDisplayName";
        public static final String JMX_PORT = "jmxPort";
        public static final String RMI_PORT = "rmiPort";
        public static final String IMPORT = "import";
        public static final String TRUSTED_CLIENT_CERTIFICATE = "trustedClientCertificate";
        public static final String EXPORT = "export";
        public static final String TRUSTED_SERVER_CERTIFICATE = "trustedServerCertificate";
        public static final String DISABLE_JMX = "disableJmx";
        public static final String VALIDATE_JMX = "validateJmx";
        public static final String DISPLAY_JMX_URL = "displayJmxUrl";
        public static final String CONFIGURE_PROMETHEUS_JMX="configurePrometheusJmx";
        public static final String ENABLE_PROMETHEUS_AGENT="enablePrometheusAgent";
        public static final String DISABLE_PROMETHEUS_AGENT ="disablePrometheusAgent";
        public static final String ENABLE_ALL="enableAll";
        public static final String DISABLE_ALL="disableAll";
        public static final String JMX_PORT_SEED = "jmxPortSeed";
        public static final String OUTPUT_DIRECTORY = "outputDir";
        public static final String LIST_PROMETHEUS_AGENT_PORTS = "listPrometheusAgentPorts";
        public static final String GENERATE_CONFIG_OUTPUT = "generateConfigOutput";
        public static final String CONFIG_OUTPUT_FORMAT = "outputFormat";
        public static final String IP_ADDRESS = "ipAddr";
        public static final String HELP = "help";
    }

    /**
     * Keys written into an application's properties file when the agent is enabled. The code
     * treats the agent as on when both are present, and the listing, port collection and config
     * outputs read PROMETHEUS_PORT.
     */
    public static class JMXProperty
    {
        public static final String JMX_ENABLE = "belvidor.perfmon.jmx.enable";
        public static final String PROMETHEUS_PORT = "belvidor.env.prometheus.agent_port";
    }
}
