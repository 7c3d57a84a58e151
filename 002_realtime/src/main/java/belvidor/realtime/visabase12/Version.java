/*
 * Supplies the name, version string, build JDK details and package name that identify this
 * application, and ties them to the patch registry for its package. A static block registers the
 * package's patches once, when the class loads. The getters return the same static values that
 * main prints. main writes a version report, adds licence details when licence checking is on, and
 * then validates the installed patches for the package.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.ApplicationVersion;
import belvidor.realtime.sdk.env.LicenseInspector;
import belvidor.realtime.sdk.maintenance.APatch;

/**
 * Version and patch information for this application.
*/
public class Version extends ApplicationVersion
{
	// ----------------------------------------------------------------------------	
	public static String	application_name	= "VisaBase12";     // e.g. Belvidor Realtime
	public static String	version 			= "v5.3.00.296896-r5.2";	// e.g. v5.3.0.4	
	public static String	jdk_version 		= "1.5.0_09";       // e.g. 1.5.0 
	public static String[] jdk_details = 
	{		
		"Java(TM) 2 Runtime Environment, Standard Edition (build 1.5.0_09-b03)",
		"Java HotSpot(TM) Client VM (build 1.5.0_09-b03, mixed mode, sharing)"
	};
	
	// ----------------------------------------------------------------------------
	public static String	package_name		= "belvidor.realtime.visabase12"; 

	// ----------------------------------------------------------------------------
	static
	{
		// Any Throwable from registering patches is caught and ignored, so loading this class
		// still succeeds if registration fails.
		try
		{
			APatch.registerPatches(package_name);
		}
		catch (Throwable t)
		{
		}
	}
	// ----------------------------------------------------------------------------
	public Version()
	{
		// The superclass receives the same static version string that getVersion returns.
		super(version);
	}
	// ----------------------------------------------------------------------------
	public String getApplicationName()
	{
		return application_name;
	}
	// ----------------------------------------------------------------------------
	public String getVersion()
	{
		return version;
	}
	// ----------------------------------------------------------------------------
	public String getJdkVersion()
	{
		return jdk_version;
	}
	// ----------------------------------------------------------------------------
	public String[] getJdkDetails()
	{
		return jdk_details;
	}
	// ----------------------------------------------------------------------------
	public String getPackageName()
	{
		return package_name;
	}
   // ----------------------------------------------------------------------------
	public static void main(String args[])
	{
      // Patch validation runs in quiet mode unless the first argument is "-verbose".
      boolean verbose = false;
      
      // Only args[0] is examined and compared without regard to case; any further arguments are
      // ignored.
      if ( args.length > 0 )
      {
         if ( args[0].equalsIgnoreCase("-verbose") )
         {
            verbose = true;
         }
         else if ( args[0].equalsIgnoreCase("-help") )
         {
            // "-help" only adds these usage lines; it does not return, so the full report and
            // patch validation still follow.
            System.out.println("Optional Parameters:");
            System.out.println(" -verbose: prints out verbose patch validation results");
      
         }
      }
      // getDisplayString comes from the superclass, so its format is set there; the raw version
      // string is printed next in brackets.
      System.out.println(application_name + " " + new Version().getDisplayString());
      System.out.println("(" + version + ")");
      System.out.println("");         
      System.out.println("   Tools used to build this version of Belvidor:");      
      System.out.println("");   
      System.out.println("     Java JDK Version " + jdk_version);
      
      for ( int i = 0 ; i < jdk_details.length ; i++ )
      {
         System.out.println("     " + jdk_details[i]);
      }   
      
      // Licence details are printed only when checking is enabled and getLicenseDetails returns a
      // non-null value; otherwise this section is skipped.
      if ( LicenseInspector.isLicenseCheckingEnabled() )
      {
         String license_details = AVersion.getLicenseDetails();
      
         if ( license_details != null )
         {
            System.out.println();
            System.out.println("   Belvidor License Details:\n");
            System.out.println(license_details);
         }
      }
      
      try
      {
         // Failures here are caught as Throwable and reported as a message, so main still ends
         // normally.
         APatch.validatePackagePatches(package_name, verbose);
      }   
      catch ( Throwable e )
      {
         System.out.println("Unable to validate installed patches (" + e + ")");
         System.out.println("Please ensure that the maintenance directory exists.");
      }
   }
   // ----------------------------------------------------------------------------
	/**
	* @return an array of all patches for this application.
	*/   
   public static APatch[] getPatches()
   {
      // Looks up patches by this class's package name, the same key that the static block
      // registers under.
      return APatch.getPatches(package_name);
   }   
}
