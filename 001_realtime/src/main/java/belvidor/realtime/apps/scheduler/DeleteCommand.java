/*
 * Holds the job definition to delete and, when executed, passes it to the shared SchedulerManager,
 * returning the manager's result as the response.
 */
package belvidor.realtime.apps.scheduler;

/**
 * The request to delete a scheduled job.
 */
public class DeleteCommand extends ASchedulerCommandRequest {

	private ScheduledJobDefn scheduled_job;

	public String getName() {
		return "Delete";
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
		return SchedulerManager.getInstance().deleteScheduledJob(scheduled_job);
	}
}
