package belvidor.realtime.sdk.util.perfmon;

import java.io.FileWriter;
import java.io.IOException;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;

/**
 * Trace of what the publishers publish: written to log/perfmon_debug.log under the Belvidor directory
 * when belvidor.perfmon.debug_level is above 0, else dropped.
 */
class PerfMonDebugFile
{
    private static PerfMonDebugFile instance;

    private String file_name;

    private PerfMonDebugFile(String file_name)
    {
        this.file_name = file_name;
    }

    static synchronized PerfMonDebugFile getInstance()
    {
        if (instance == null)
        {
            String file_name = null;
            // The level is read once, on first use, so later changes to the property have no
            // effect.
            if (SystemProperties.getPerfmonDebugLevel() > 0)
            {
                file_name = Shell.joinPaths(Shell.getBelvidorDirectory(), "log", "perfmon_debug.log");
            }
            instance = new PerfMonDebugFile(file_name);
        }
        return instance;
    }

    /**
     * Synchronized so lines written from several threads never interleave.
     */
    synchronized void writeLine(String line)
    {
        if (file_name == null)
        {
            return;
        }
        // Opened in append mode for each line, so the file is closed between writes and earlier
        // traces are kept.
        try (FileWriter writer = new FileWriter(file_name, true))
        {
            writer.write(line + System.lineSeparator());
        }
        catch (IOException e)
        {
            // the trace is only a help; a failed write does not stop publishing
        }
    }
}
