package belvidor.realtime.irp;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.ApplicationVersion;
import belvidor.realtime.sdk.env.LicenseInspector;
import belvidor.realtime.sdk.maintenance.APatch;

/**
 * Supplies the name, version string, build JDK details and package name that the SDK uses to
 * report this application and find its patches.
 */
public class Version extends ApplicationVersion
{    
    // Application name
    public static String application_name = "IRP";
    
    // Application version
    //
    // Valid forms:
    //
    // Form 1 (application patches):     vM.mm.RR.BBBBBB-rX.Y
    // Form 2 (plugin patches):          vM.mm.RR.BBBBBB-patch(x.y.z)
    //
    // Where:
    //
    //  M.mm.RR       represents the product release
    //  BBBBBB        product build number
    //  X.Y           represents an application patch (or IFL) (e.g. r1.0 : IFL#1)
    //  x.y.z         represents a plugin patch (e.g. patch(1.0.0))
    //
    // Examples:
    //
    // v1.4.0.111686-r1.0 (release 1.4.0, build 111686, Application Patch/IFL# 1)
    // v1.4.0.111686-patch(1.0.0) (release 1.4.0, build 111686, Plugin Patch 1.0.0)
    public static String version = "v5.0.00.843235-r5.2";       

    // The version of the JDK that the product was 'built' with
    public static String jdk_version = "java";
    
    // Details of the JDK that the product was 'built' with
    public static String[] jdk_details =
    {
        "Java(TM) SE Runtime Environment (build 1.8.0_162-b12)",
        "Java HotSpot(TM) Client VM (build 25.162-b12, mixed mode)"
    };
    
    /**
     * Patch registration, validation and lookup below all use this package name, so they stay tied
     * to this package.
     */
    public static String package_name = "belvidor.realtime.irp";
   
    /**
     * Runs once, when the class is first loaded, before any constructor or main. Any Throwable
     * from registration is caught, so a failure here never stops the class from loading.
     */
    static
    {
        // 
        //  Register the IRP patches
        // 
        try
        {
            APatch.registerPatches(package_name);
        }
        catch (Throwable t)
        {
            //TODO: Need to log to admin console
        }
    }
    
    public Version()
    {
        // The base class receives the version string in the Form 1 or Form 2 layout described
        // above.
        super(Version.version);
    }

    public String getApplicationName()
    {
        return application_name;
    }

    public String getVersion()
    {
        return version;
    }
    
    public String getJdkVersion()
    {
        return jdk_version;
    }
    
    public String[] getJdkDetails()
    {
        return jdk_details;
    }     

    public String getPackageName()
    {
        return package_name;
    }

    public static void main( String[] args )
    {
        // Only the first argument is read. Any other value, or none, gives non-verbose output.
        boolean verbose_output = false;
        
        if (args.length > 0)
        {
            if (args[0].equalsIgnoreCase("-verbose"))
            {
                verbose_output = true;
            }
            else if (args[0].equalsIgnoreCase("-help"))
            {
                // -help prints this usage text and then carries on with the full report; it does
                // not exit early.
                System.out.println("Optional Parameters:");
                System.out.println(" -verbose: prints out verbose patch validation results");
            }
        }
        
        // getDisplayString comes from the base class and is built from the version passed to the
        // constructor.
        System.out.println(application_name + " " + (new Version()).getDisplayString());
        System.out.println("(" + version + ")");
        System.out.println("");
        System.out.println("   Tools used to build this version of " + application_name + ": ");
        System.out.println("");
        System.out.println("     Java JDK Version " + jdk_version);
        for (int i = 0; i < jdk_details.length; i++)
        {
            System.out.println("     " + jdk_details[i]);
        }
            
        // Add license details if applicable
        
        if (LicenseInspector.isLicenseCheckingEnabled())
        {
            // This is reached only when license checking is enabled. A null result prints no
            // license section at all.
            String product_details = AVersion.getLicenseDetails();            
            if (product_details != null)
            {
                System.out.println();
                System.out.println("   License Details:\n");
                System.out.println(product_details);
            }
        }
        
        try
        {
            // Validation failures of any kind are caught. The report above has already been
            // printed, so a missing maintenance directory only adds the message below.
            APatch.validatePackagePatches(package_name, verbose_output);
        }
        catch (Throwable t)
        {
            System.out.println("Unable to validate installed patches (" + t + ")");
            System.out.println("Please ensure that the maintenance directory exists.");
        }
    }

    public static APatch[] getPatches()
    {
        // Reads patches for the same package name that the static block registered.
        return (APatch.getPatches(package_name));
    }
}
