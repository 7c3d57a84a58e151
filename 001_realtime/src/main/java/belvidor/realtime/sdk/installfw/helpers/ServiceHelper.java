package belvidor.realtime.sdk.installfw.helpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.win32.Win32ServiceNotFound;

/**
 * Looks up Windows services through the system's sc.exe. Where there is no Windows, there are no
 * services to find.
 */
public class ServiceHelper
{
	private static final ServiceHelper instance = new ServiceHelper();

	protected ServiceHelper()
	{
	}

	public static ServiceHelper getInstance()
	{
		return instance;
	}

	/**
	 * @param service_name the (key) name of the service
	 * @return the service's description as <tt>sc query</tt> gives it (type, state ...)
	 * @throws Win32ServiceNotFound if no service of that name is installed
	 * @throws IOException if sc.exe cannot be run
	 * @throws InterruptedException if the wait for sc.exe is interrupted
	 */
	public String getService(String service_name) throws Win32ServiceNotFound, IOException, InterruptedException
	{
		// There are no services without Windows, so this reports the service as not found rather
		// than failing.
		if (!Shell.isWindows())
		{
			throw new Win32ServiceNotFound(service_name);
		}
		// The error output is merged into the standard output, so a single stream has to be
		// drained.
		Process process = new ProcessBuilder("sc", "query", service_name).redirectErrorStream(true).start();
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try (InputStream in = process.getInputStream())
		{
			// The output is read to its end before waitFor. This keeps sc from blocking on a full
			// pipe.
			in.transferTo(output);
		}
		// sc exits with 1060 (ERROR_SERVICE_DOES_NOT_EXIST) for an unknown service
		if (process.waitFor() != 0)
		{
			throw new Win32ServiceNotFound(service_name);
		}
		// The text is decoded with the platform's default charset.
		return output.toString();
	}
}
