package belvidor.realtime.irp;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.ApplicationVersion;
import belvidor.realtime.sdk.env.LicenseInspector;
import belvidor.realtime.sdk.maintenance.APatch;

/**
 * Provides details of the various version numbers that reflect the
 * version status of the application and the build tools used to build it. 
 */
public class Version extends ApplicationVersion
{
	public static String application_name				= "IRP";
	public static String version						= "v5.0.00.768678-r5.2";
	public static String jdk_version					= "1.5.0_22";
	public static String[] jdk_details	={ "Java(TM) 2 Runtime Environment, Standard Edition (build 1.5.0_22-b03)",
																				"Java HotSpot(TM) Client VM (build 1.5.0_22-b03, mixed mode)" };
	public static String package_name						= "belvidor.realtime.irp";

	/**
	 * Any Throwable from patch registration is swallowed, so loading this class never fails
	 * because of it.
	 */
	static
	{
		// make sure that any installed patches are registered and hooked
		try
		{
			APatch.registerPatches(package_name);
		}
		catch (Throwable t) { ; }
	}


	/**
	 * Creates the version details of this component.
	 */
	public Version()								{ super(version); }

	/**
	 * Returns the name of the application.
	 * @return the name of this application
	 */
	public String getApplicationName()				{ return application_name; }


	/**
	 * Returns the long version name of this component. For example, "1.1A.040507" instead of "1.1".
	 * @return the version name of this component
	 */
	public String getVersion()						{ return version; }


	/**
	 * Returns the version of the JDK used to build this release.
	 * @return the version of the JDK used to build this release
	 */
	public String getJdkVersion()					{ return jdk_version; }

	/**
	 * Returns details of the JDK / JRE used to build this release
	 * @return details of the JDK / JRE used to build this release.
	 */
	public String[] getJdkDetails()					{ return jdk_details; }

	/**
	 * Gets the name of the package that the version and patch relates to
	 *
	 * @return the package name
	 */
	public String getPackageName()					{ return package_name; }

	/**
	 * allows version details'to be displayed from the command line
	 * @param args
	 */
	public static void main(String[] args) 
	{
		// Only the first argument is read. "-help" prints usage and then still prints the full
		// version output.
		boolean verbose = false;
		
		if (args.length > 0)
		{
			if (args[0].equalsIgnoreCase("-verbose"))
			{
				verbose = true;
			}
			else if (args[0].equalsIgnoreCase("-help"))
			{
				System.out.println("Optional Parameters:");
				System.out.println(" -verbose: prints out verbose patch validation results");
			}
		}
		System.out.println(application_name + " " + new Version().getDisplayString());
		System.out.println("(" + version + ")"); 
		System.out.println("");
		System.out.println("   Tools used to build this version of Belvidor:");
		System.out.println("");
		System.out.println("     Java JDK Version " + jdk_version);
		for (int i=0; i<jdk_details.length; i++)
		{
			System.out.println("     " + jdk_details[i]);
		}

		// License details are printed only when license checking is enabled and details are
		// available.
		if (LicenseInspector.isLicenseCheckingEnabled())
		{
			String license_details = AVersion.getLicenseDetails();
			if (license_details != null)
			{
				System.out.println();
				System.out.println("   Belvidor License Details:\n");
				System.out.println(license_details);
			}
		}

		//show installed patch details
		try
		{
			// Patch validation failures are reported on stdout instead of being thrown.
			APatch.validatePackagePatches(package_name,verbose);
		}
		catch (Throwable e)
		{
			System.out.println("Unable to validate installed patches (" + e +")");
			System.out.println("Please ensure that the maintenance directory exists.");
		}
	}

	public static APatch[] getPatches()
	{ 
		return APatch.getPatches(package_name); 
	}
}
