/*
 * Looks up the named job in the shared SchedulerManager, then starts or stops it according to
 * property, compared with START and STOP ignoring case.
 */
package belvidor.realtime.apps.scheduler;

/**
 * The request to start (run now) or stop a scheduled job.
 */
public class ControlCommand extends ASchedulerCommandRequest {

	public static final String START = "START";
	public static final String STOP = "STOP";

	private String job_name;
	private String property;

	public String getName() {
		return "Control";
	}

	public void setJobName(String job_name) {
		this.job_name = job_name;
	}

	public String getJobName() {
		return job_name;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getProperty() {
		return property;
	}

	public ASchedulerCommandResponse execute() throws XSchedulerException {
		SchedulerManager manager = SchedulerManager.getInstance();
		ScheduledJobDefn scheduled_job = manager.getScheduledJobDefn(job_name);
		// An unknown job name throws before property is examined, so a bad name is reported even
		// when the property is also bad.
		if (scheduled_job == null) {
			throw new XSchedulerException("No scheduled job named '" + job_name + "'.");
		}
		if (START.equalsIgnoreCase(property)) {
			return manager.startScheduledJob(scheduled_job);
		} else if (STOP.equalsIgnoreCase(property)) {
			return manager.stopScheduledJob(scheduled_job);
		}
		// A null property, or a value such as "Pause", ends up here.
		throw new XSchedulerException("Unknown control command '" + property + "'; expected START or STOP.");
	}
}
