/*
 * Holds the job definition to add and, when executed, passes it to the shared SchedulerManager,
 * returning the manager's result as the response.
 */
package belvidor.realtime.apps.scheduler;

/**
 * The request to add a scheduled job.
 */
public class AddCommand extends ASchedulerCommandRequest {

	private ScheduledJobDefn scheduled_job;

	public String getName() {
		return "Add";
	}

	public void setScheduledJob(ScheduledJobDefn scheduled_job) {
		this.scheduled_job = scheduled_job;
	}

	public ScheduledJobDefn getScheduledJob() {
		return scheduled_job;
	}

	public String getJobName() {
		// Returns null while no job is set, so callers must allow a null job name.
		return (scheduled_job == null) ? null : scheduled_job.getName();
	}

	public ASchedulerCommandResponse execute() {
		return SchedulerManager.getInstance().addScheduledJob(scheduled_job);
	}
}
