package belvidor.realtime.apps.scheduler;

/**
 * The request to list a scheduled job by name, or all of them ("*").
 */
public class ListCommand extends ASchedulerCommandRequest {

	private String job_name;

	public String getName() {
		return "List";
	}

	public void setJobName(String job_name) {
		this.job_name = job_name;
	}

	public String getJobName() {
		return job_name;
	}

	public ASchedulerCommandResponse execute() {
		// The job name is passed on unchecked, including when it is null.
		return SchedulerManager.getInstance().getScheduledJob(job_name);
	}
}
