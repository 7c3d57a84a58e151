package belvidor.realtime.apps.utils;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.OsPipe;

/**
 * This is just a simple wrapper of {@link belvidor.realtime.sdk.util.OsPipe}
 */
public class ExecuteCommandLine
{
	/**
	 * Returns trimmed stdout and stderr joined by one space, so an empty result is a single space.
	 */
	public static String executeCommand(String command) throws Exception
	{
		OsPipe osPipe = null;
		try
		{
			// Start the command through the platform shell
			if (Shell.isWindows())
			    osPipe = new OsPipe("cmd.exe", "/C", "\"" + command + "\"");
			else
                osPipe = new OsPipe("bash", "-c", command);

			// Get IO streams
			OsPipe.StreamGobbler stdoutStreamGobbler = new OsPipe.StreamGobbler(osPipe.getInputStream());
			// Both streams are drained in parallel so a child that fills one pipe cannot block
			// while the other is read.
			OsPipe.StreamGobbler stderrStreamGobbler = new OsPipe.StreamGobbler(osPipe.getErrorStream());
			
			// call StreamGobblers asynchronously
			stdoutStreamGobbler.start();
			stderrStreamGobbler.start();
			
			// no input
			osPipe.getOutputStream().close();
			
			// Wait for script execution to complete
			osPipe.close();
			
			// Get results
			String stdOut = stdoutStreamGobbler.getBuffer().trim();
			String stdErr = stderrStreamGobbler.getBuffer().trim();
            return stdOut + " " + stdErr;
		}
		finally
		{
			// The finally block closes the pipe again after the normal close in the try, and also
			// covers the case where starting the gobblers throws.
			if (osPipe != null)
			    osPipe.close();
		}		
	}
}
