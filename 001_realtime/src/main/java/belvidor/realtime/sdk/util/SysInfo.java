package belvidor.realtime.sdk.util;

/**
 * Facts about the machine the application runs on.
 */
public class SysInfo
{
	private SysInfo() {}

	/**
	 * @return The number of processors available to the Java VM.
	 */
	public static int getNumberOfProcessors()
	{
		// The number may change while the VM runs, so read it again when it matters.
		return Runtime.getRuntime().availableProcessors();
	}
}
