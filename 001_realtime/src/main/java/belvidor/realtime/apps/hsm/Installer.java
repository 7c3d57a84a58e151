/*
 * A command-line tool that installs or removes the performance-counter registrations for one HSM
 * load balancer instance. main picks the action from the first argument, case-insensitively.
 * Install sets the application name, registers the counter definitions, initialises
 * PerfMapManager, then reports counts read from the map metadata named "HsmLoadBalancer <name>".
 * Uninstall removes the registry entry with that same name, or the fixed deprecated name "HSM LB".
 * Errors are printed rather than rethrown.
 */
package belvidor.realtime.apps.hsm;

import belvidor.realtime.apps.hsm.perfmon.PerfDefns;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.util.convert.Format;
import belvidor.realtime.sdk.util.perfmon.IPerfMapMetaData;
import belvidor.realtime.sdk.util.perfmon.PerfMapManager;
import belvidor.realtime.sdk.util.perfmon.RegistryManager;

/**
*  Application performance registry install program
**/
public class Installer
{
    /**
    * Shows the program's usage
    *
    * @param   err     The error message (if available)
    */
    private static void showUsage (String err)
    {
        System.out.println (err);
        System.out.println ();
        System.out.println ("Usage: Installer <switch> [...]");
        System.out.println ();
        System.out.println ("Switches...");
        System.out.println ("  -install <hsm_name>\t\t\t\t      (re)install performance counters for a particular instance");
        System.out.println ("  -uninstall <hsm_name>               uninstall performance counters for a particular instance");
        System.out.println ("  -uninstall_deprecated                uninstall performance counters for the deprecated 'HSM LB' instance");
        System.out.println ();
        System.out.println ("<hsm_name>     The Belvidor task name for the HSM instance");
    }


    public static void uninstall (String hsm_instance, boolean is_main)
    {
        try
        {
            // For example, instance "HSM1" gives "HsmLoadBalancer HSM1"; when is_main is true the
            // fixed deprecated name replaces it, so hsm_instance may be null.
            String             name = "HsmLoadBalancer " + hsm_instance;

            if (is_main)
                name = "HSM LB";

            System.out.println("Uninstalling counters for '"+name+"'...");

            RegistryManager.uninstall (name);
            System.out.println("Uninstallation completed without errors");
        }
        catch (RegistryManager.RegistryError e)
        {
            System.err.println ("A registry access error occurred:");
            System.err.println ();
            System.err.println (Format.toStackBackTrace(e));
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }


    public static void install (String hsm_instance)
    {
        try
        {
            // The application name is set before registration; the metadata lookup below uses the
            // same instance name inside "HsmLoadBalancer <name>".
            App.setName (hsm_instance);
            PerfDefns.register();
            PerfMapManager.initialize ();

            // This success line is printed before the metadata lookup, so a failure in that lookup
            // is reported after it.
            System.out.println("Installation completed without errors");

            IPerfMapMetaData meta_data = PerfMapManager.getMapMetaData("HsmLoadBalancer " + hsm_instance);
            int objects = meta_data.getPerformanceObjectsCount();
            int counters = meta_data.getPerformanceCountersCount();
            // For example, 2 objects and 10 counters print "Installed 12 performance item(s) (2
            // object(s), 10 counter(s))".
            int items = objects + counters;
            System.out.println("Installed " + items + " performance item(s) (" + objects + " object(s), " + counters + " counter(s))");
            System.out.println("Counters are indexed from " + meta_data.getBaseIndex());
        }
        catch (RegistryManager.RegistryError e)
        {
            System.err.println ("A registry access error occurred:");
            System.err.println ();
            System.err.println (Format.toStackBackTrace(e));
        }
        catch (Throwable t)
        {
            t.printStackTrace();
        }
    }


    private static void uninstall (String[] args)
    {
        // sanity check: we need at least one parameter that represents an HSM instance
        if (args.length < 2)
        {
            // args[0] holds the switch, so the instance name is args[1]; any further arguments are
            // ignored.
            showUsage ("Insufficient arguments: expected <name>");
            System.exit (-1);
        }

        uninstall (args[1], false);
    }


    private static void install (String[] args)
    {
        // sanity check: we need at least one parameter that represents an HSM instance
        if (args.length < 2)
        {
            showUsage ("Insufficient arguments: expected <hsm_name>");
            System.exit (-1);
        }

        install (args[1]);
    }

    /**
    * Program starts here...
    */
    public static void main(String args[])
    {
        try
        {
            if (args == null || args.length < 1)
            {
                // With no arguments the tool exits with status -1 after showing usage.
                showUsage ("Insufficient arguments");
                System.exit (-1);
            }

            // determine switch
            String sw = args[0];

            if (sw.equalsIgnoreCase("-install"))
            {
                install (args);
            }
            else if (sw.equalsIgnoreCase("-uninstall"))
            {
                uninstall (args);
            }
            else if (sw.equalsIgnoreCase("-uninstall_deprecated"))
            {
                // The cast selects the (String, boolean) overload; with is_main true the instance
                // name is unused, so null is passed.
                uninstall ((String)null, true);
            }
            else
            {
                // An unknown switch shows usage but does not exit with an error status.
                showUsage ("Unknown switch '"+sw+"'");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
