package belvidor.realtime.sdk.node.perfmon;

import belvidor.realtime.sdk.util.perfmon.IPerfMapMetaData;
import belvidor.realtime.sdk.util.perfmon.PerfMapManager;
import belvidor.realtime.sdk.util.perfmon.RegistryManager;

/**
 * Installs and uninstalls the performance counters of a node component.
 */
public class Installer
{
	private static final String TASK_TYPE_INTERCHANGE = "Interchange";

	/**
	 * Registers and publishes the counters of the component. The definitions are those of the class
	 * perf_defns (which has a static register()) when given, else those of the task type.
	 */
	public static void install(String component_name, String task_type, String perf_defns)
	{
		try
		{
			// Set before the definitions register, so the component name is in place while they
			// do.
			Component.setName(component_name);
			// perf_defns takes precedence over task_type. task_type matches Interchange ignoring
			// case; any other value, null included, gets the POS entity processor definitions.
			if (perf_defns != null)
			{
				// The named class needs a public static no-argument register(); invoke(null) fails
				// for an instance method.
				Class.forName(perf_defns).getMethod("register").invoke(null);
			}
			else if (TASK_TYPE_INTERCHANGE.equalsIgnoreCase(task_type))
			{
				InterchangePerfDefns.register();
			}
			else
			{
				PosEntityProcessorPerfDefns.register();
			}
			PerfMapManager.initialize();

			System.out.println("Installation completed without errors");

			// The lookup may find nothing; in that case the counts are not printed.
			IPerfMapMetaData meta_data = PerfMapManager.getMapMetaData(component_name);
			if (meta_data != null)
			{
				int objects = meta_data.getPerformanceObjectsCount();
				int counters = meta_data.getPerformanceCountersCount();
				System.out.println("Installed " + (objects + counters) + " performance item(s) (" + objects + " object(s), " + counters + " counter(s))");
				System.out.println("Counters are indexed from " + meta_data.getBaseIndex());
			}
		}
		catch (Throwable t)
		{
			// Failures of every kind end here: printed, never rethrown.
			t.printStackTrace();
		}
	}

	/**
	 * Removes the counters registered under the component name.
	 */
	public static void uninstall(String component_name)
	{
		try
		{
			System.out.println("Uninstalling counters for '" + component_name + "'...");
			RegistryManager.uninstall(component_name);
			System.out.println("Uninstallation completed without errors");
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}
}
