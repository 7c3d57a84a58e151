/*
 * Lazily created singleton. QuartzJobListener updates it with each job's run status, and
 * QuartzTriggerListener with the next run date, which is asked of SchedulerManager each time. Both
 * tables are keyed by job name; a job never seen has a null status and no next run date.
 */
package belvidor.realtime.apps.scheduler;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Tracks the run status (IDLE, RUNNING, SUCCEEDED, FAILED) and the next run date of each
 * scheduled job.
 */
public class ScheduledJobMonitor {

	public static final String IDLE = "IDLE";
	public static final String RUNNING = "RUNNING";
	public static final String SUCCEEDED = "SUCCEEDED";
	public static final String FAILED = "FAILED";

	private static ScheduledJobMonitor instance;

	private Hashtable<String, String> job_status = new Hashtable<String, String>();
	private Hashtable<String, Timestamp> next_run_date = new Hashtable<String, Timestamp>();

	public static synchronized ScheduledJobMonitor getInstance() {
		if (instance == null) {
			instance = new ScheduledJobMonitor();
		}
		return instance;
	}

	/**
	 * Sets IDLE only for the jobs SchedulerManager currently lists; entries under other names stay
	 * as they were.
	 */
	public void resetStatusForAllJobs() {
		for (Iterator<ScheduledJobDefn> jobs = SchedulerManager.getInstance().getScheduledJobs().getResults().iterator(); jobs.hasNext(); ) {
			job_status.put(jobs.next().getName(), IDLE);
		}
	}

	public void updateNextRunDateForAllJobs() {
		for (Iterator<ScheduledJobDefn> jobs = SchedulerManager.getInstance().getScheduledJobs().getResults().iterator(); jobs.hasNext(); ) {
			updateNextRunDate(jobs.next());
		}
	}

	public void updateNextRunDate(String job_name) {
		try {
			ScheduledJobDefn job = SchedulerManager.getInstance().getScheduledJobDefn(job_name);
			// An unknown job name leaves its entry untouched, while a lookup failure removes it.
			if (job != null) {
				updateNextRunDate(job);
			}
		} catch (XSchedulerException e) {
			next_run_date.remove(job_name);
		}
	}

	private void updateNextRunDate(ScheduledJobDefn job) {
		Timestamp next = SchedulerManager.getInstance().getNextRunDate(job);
		// A null next run date removes the entry instead of storing null, which Hashtable rejects.
		if (next == null) {
			next_run_date.remove(job.getName());
		} else {
			next_run_date.put(job.getName(), next);
		}
	}

	public void jobStarted(String job_name) {
		job_status.put(job_name, RUNNING);
	}

	public void jobEnded(String job_name, boolean success) {
		job_status.put(job_name, success ? SUCCEEDED : FAILED);
	}

	public String getStatus(String job_name) {
		return job_status.get(job_name);
	}

	public Timestamp getNextRunDate(String job_name) {
		return next_run_date.get(job_name);
	}
}
