package belvidor.realtime.apps.systeminfo;

import java.io.File;

/**
 * Base of the phases of a SystemInfo run (information collection, report generation and
 * report distribution), each of which runs the plug-ins of its custom class category.
 */
public abstract class ASystemInfoExecutionPhase
{
    /**
     * Prefix of the configuration options that disable a plug-in: the option
     * "DisablePlugIn.&lt;unique name&gt;=True" disables the plug-in of that unique name.
     */
    public static final String DISABLE_PLUGIN_OPTION_PREFIX = "DisablePlugIn.";

    /**
     * @return The SystemInfo configuration of the phase.
     */
    public abstract SystemInfoConfig getConfig();

    /**
     * @param unique_name  The unique name of the plug-in's custom class.
     * @return True if the configuration disables the plug-in.
     */
    protected boolean isPlugInDisabled(String unique_name)
    {
        // For unique name X, the option read is "DisablePlugIn.X".
        return getConfig().getBooleanOption(DISABLE_PLUGIN_OPTION_PREFIX + unique_name);
    }

    /**
     * Deletes everything inside a directory (files and sub-directories); the
     * directory itself stays.
     *
     * @param directory  The directory to clear.
     * @return True if everything in it was deleted.
     */
    protected static boolean clearDirectory(File directory)
    {
        // listFiles returns null when the path is not a directory or cannot be read; then nothing
        // is deleted and false is returned.
        File[] entries = directory.listFiles();
        if (entries == null)
        {
            return false;
        }
        boolean cleared = true;
        for (File entry : entries)
        {
            if (entry.isDirectory())
            {
                // Contents go first because File.delete fails on a directory that is not empty.
                cleared &= clearDirectory(entry);
            }
            // &= rather than && keeps deleting the remaining entries after a failure, while the
            // result still reports it.
            cleared &= entry.delete();
        }
        return cleared;
    }
}
