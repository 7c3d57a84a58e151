package belvidor.realtime.apps.scheduler;

/**
 * Base of the scheduler requests: each names the job it concerns and is
 * carried out against the scheduler manager.
 */
public abstract class ASchedulerCommandRequest extends ASchedulerCommand {

	/**
	 * @return The name of the job the request concerns.
	 */
	public abstract String getJobName();

	/**
	 * Carries out the request.
	 * 
	 * @return The result of the request.
	 * @throws XSchedulerException If the request is invalid.
	 */
	public abstract ASchedulerCommandResponse execute() throws XSchedulerException;
}
