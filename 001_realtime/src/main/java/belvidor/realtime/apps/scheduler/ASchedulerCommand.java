package belvidor.realtime.apps.scheduler;

/**
 * Base of the commands carried by a scheduler XML command: the requests
 * (add, update, delete, list, control) and their result.
 */
public abstract class ASchedulerCommand {

	/**
	 * @return The name of the command, as reported in the command events.
	 */
	public abstract String getName();
}
