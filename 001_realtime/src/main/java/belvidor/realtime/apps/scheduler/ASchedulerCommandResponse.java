package belvidor.realtime.apps.scheduler;

/**
 * Base of the commands that answer a scheduler request.
 */
public abstract class ASchedulerCommandResponse extends ASchedulerCommand {
}
