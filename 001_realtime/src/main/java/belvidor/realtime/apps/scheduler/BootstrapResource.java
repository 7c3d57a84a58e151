package belvidor.realtime.apps.scheduler;

import java.net.URL;

/**
 * Locates the resources the scheduler ships with its classes.
 */
public class BootstrapResource {

	/**
	 * @return The XML schema of scheduler commands.
	 */
	public static URL getXSDSchemaURL() {
		// Resolved relative to this class's package; null when the resource is absent.
		return BootstrapResource.class.getResource("SchedulerCommand.xsd");
	}
}
