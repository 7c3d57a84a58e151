/*
 * Prints the framework version, build tools, licence details and patch validation results, or
 * instead prints a checksum over the installed applications. The static block registers patches
 * when the class loads, so registration runs before main and before any patch lookup or
 * validation. For the checksum, each registry application gets its highest NexoReleaseVersion tag
 * value, taken from the application's own metadata and from all of its patches. Applications with
 * no such tag are skipped. The rest are keyed by name in a TreeMap, joined in name order, hashed
 * with SHA-256 and Base64-encoded.
 */
package belvidor.realtime;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.SDKVersion;
import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.env.LicenseInspector;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.util.convert.Base64;

/**
 * This is the Realtime Application entry point.
 */
public class Version
{
    /**
     * Shown twice in the display: once through SDKVersion's display string and once as it stands,
     * in brackets.
     */
    public static String version       = "v5.6.00.822367";
    public static String jdk_version   = "java";
    public static String jdk_details[] = {"Java(TM) SE Runtime Environment (build 1.8.0_192-b12)",
        "Java HotSpot(TM) Client VM (build 25.192-b12, mixed mode)"};

    /**
     * Any Throwable from patch registration is discarded, so loading the class, and therefore
     * main, still goes ahead.
     */
    static
    {
        try
        {
            APatch.registerPatches();
        }
        catch (Throwable ex)
        {
        }
    }

    /**
     * Main method
     * 
     * @param args
     * @throws NoSuchAlgorithmException
     */
    public static void main(String args[]) throws NoSuchAlgorithmException
    {
        boolean verbose = false;
        boolean generate_checksum = false;
        // Only the first argument is examined and the rest are ignored; an unrecognised first
        // argument falls through to the normal version display.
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
                System.out.println(" -generate_checksum: generates a system checksum");
                // Help ends the process with status 1, so neither the checksum nor the version
                // display runs.
                System.exit(1);
            }
            else if (args[0].equalsIgnoreCase("-generate_checksum"))
            {
                generate_checksum = true;
            }
        }
        if (generate_checksum)
        {
            String checksum = new Version().generateChecksum();
            System.out.println("ISO 20022 Switch Checksum:");
            System.out.println(checksum);
        }
        else
        {
            displayApplicationVersioning(verbose);
        }
    }

    /**
     * Generates a checksum over the installed applications that carry a Nexo release version, built from a string
     * sorted by application name.
     * 
     * @return the checksum of these applications
     * @throws NoSuchAlgorithmException
     */
    public String generateChecksum() throws NoSuchAlgorithmException
    {
        // Keying by application name makes iteration, and so the hashed string, follow ascending
        // name order whatever order the registry returns; an application with a repeated name
        // replaces the earlier entry.
        TreeMap<String, String> ordered_tree = new TreeMap<String, String>();
        ApplicationRegistry app_reg = getApplicationRegistry();
        for (ApplicationRegistry.ApplicationDefn application : app_reg.getApplications().values())
        {
            // -1 marks that no release tag has been seen yet; a tag value that is not an integer
            // makes Integer.parseInt throw NumberFormatException, which ends checksum generation.
            int latest_nexo_release = -1;
            ApplicationRegistry.MetadataTagDefn nexo_release_metadata = application.getMetadataTag("NexoReleaseVersion");
            if (nexo_release_metadata != null)
            {
                latest_nexo_release = Integer.parseInt(nexo_release_metadata.getValue());
            }
            // Patch tags can only raise the level, so the highest value wins; for example an
            // application tag of 3 and patch tags of 2 and 5 give 5.
            for (ApplicationRegistry.PatchDefn patch_defn : application.getPatches().values())
            {
                nexo_release_metadata = patch_defn.getPatchMetadataTags().get("NexoReleaseVersion");
                if (nexo_release_metadata != null)
                {
                    int patch_nexo_release = Integer.parseInt(nexo_release_metadata.getValue());
                    if (patch_nexo_release > latest_nexo_release)
                    {
                        latest_nexo_release = patch_nexo_release;
                    }
                }
            }
            if (latest_nexo_release != -1)
            {
                // Cuts the build number off at the third dot; for example "1.2.03.4567" has dots
                // at 1, 3 and 6, giving "1.2.03". With fewer than three dots the whole version is
                // kept.
                int start_index_of_build_nr = getIndexOfChar(application.getVersion(), ".", 3);
                String version_without_build_nr = application.getVersion().substring(0, start_index_of_build_nr);
                // For example an application "Alpha" at "1.2.03.4567" with release 5 gives
                // "Alpha.1.2.03.nexo_release_version:5".
                String app_version_str = String.format("%s.%s.nexo_release_version:%s", application.getName(), version_without_build_nr, latest_nexo_release);
                ordered_tree.put(application.getName(), app_version_str);
            }
        }
        // Entries are joined with no separator, so the digest depends only on the sorted
        // concatenation.
        StringBuilder result = new StringBuilder();
        for (String app_str : ordered_tree.values())
        {
            result.append(app_str);
        }
        // Every Java platform is required to support SHA-256, so in practice the declared
        // NoSuchAlgorithmException does not occur here.
        MessageDigest message_digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = message_digest.digest(result.toString().getBytes(StandardCharsets.UTF_8));
        String hashed_str = Base64.byteArrayToBase64(hash);
        return hashed_str;
    }

    /**
     * Returns a reference to the ApplicationRegistry
     * 
     * @return ApplicationRegistry
     */
    public ApplicationRegistry getApplicationRegistry()
    {
        return (Shell.getApplicationRegistry());
    }

    /**
     * Prints version information to the console. Prints out patch information if available
     * 
     * @param verbose
     */
    static public void displayApplicationVersioning(boolean verbose)
    {
        System.out.println("Realtime Framework " + new SDKVersion(version).getDisplayString());
        System.out.println("(" + version + ")");
        System.out.println("");
        System.out.println("   Tools used to build this version of Realtime:");
        System.out.println("");
        System.out.println("     Java JDK Version " + jdk_version);
        for (int i = 0; i < jdk_details.length; i++)
        {
            System.out.println("     " + jdk_details[i]);
        }
        // Licence details are printed only when licence checking is enabled and details are
        // available.
        if (LicenseInspector.isLicenseCheckingEnabled())
        {
            String license_details = AVersion.getLicenseDetails();
            if (license_details != null)
            {
                System.out.println();
                System.out.println("   License Details:\n");
                System.out.println(license_details);
            }
        }
        // Validation failures are reported on the console rather than thrown, so the version
        // display still finishes.
        try
        {
            APatch.validatePackagePatches(verbose);
        }
        catch (Throwable e)
        {
            System.out.println("Unable to validate installed patches (" + e + ")");
            System.out.println("Please ensure that the maintenance directory exists.");
        }
    }

    /**
     * Return an array of the registered APatch objects for this version.
     *
     * @return the array of the registered APatch objects for this version.
     */
    public static APatch[] getPatches()
    {
        return APatch.getPatches();
    }

    /**
     * Get the index of the given number-th occurrence of a character
     * 
     * @param string
     * @param character
     * @param count
     * @return the index of the desired occurrence, or the length of the string if it is missing or is the last character
     */
    private int getIndexOfChar(String string, String character, int count)
    {
        // Starting at -1 makes the first search begin at index 0; each later search starts just
        // after the previous hit.
        int index = -1;
        for (int k = 1; k <= count; k++)
        {
            index = string.indexOf(character, index + 1);
            // If an occurrence is missing, or is the final character, the string length is
            // returned, so substring(0, result) keeps the whole string; for example "a.b" with
            // count 3 finds the dot at 1, then no further dot, and returns 3.
            if (index == -1 || index + 1 >= string.length())
            {
                return string.length();
            }
        }
        return index;
    }
}
