/*
 * Command-line tool that installs or uninstalls this component's performance-monitor registration
 * by passing the fixed component name (and, on install, the task type and definitions) to the SDK
 * installer.
 */
package belvidor.realtime.visabase12.perfmon;

public class Installer
{
	private static final String COMPONENT_NAME = "VisaBase12";
	private static final String TASK_TYPE      = "Interchange";
	private static final String PERF_DEFNS     = null;

	private static void showUsage(String aErr) {
		System.out.println(aErr);
		System.out.println();
		System.out.println("Usage: Installer <-install|-uninstall>");
	}

	public static void main(String[] aArgs)
	{
		if (aArgs == null || aArgs.length < 1) {
			showUsage("Insufficient arguments");
			// Exits before aArgs[0] is read, so an empty argument list never reaches the indexing
			// below.
			System.exit(-1);
		}

		String sw = aArgs[0];

		// Only the first argument is read and it is matched case-insensitively; any further
		// arguments are ignored.
		if (sw.equalsIgnoreCase("-install")) {
			belvidor.realtime.sdk.node.perfmon.Installer.install(COMPONENT_NAME, TASK_TYPE, PERF_DEFNS);
		}
		else if (sw.equalsIgnoreCase("-uninstall")) {
			belvidor.realtime.sdk.node.perfmon.Installer.uninstall(COMPONENT_NAME);
		}
		else {
			// An unrecognised switch prints usage but, unlike a missing argument, does not call
			// System.exit.
			showUsage("Unknown switch '"+sw+"'");
		}
	}
}
