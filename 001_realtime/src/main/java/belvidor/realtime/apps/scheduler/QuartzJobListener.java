/*
 * Quartz job listener. When a run starts, it raises the PerfMon active job count and marks the job
 * RUNNING in ScheduledJobMonitor. When the run ends, it lowers the count and records SUCCEEDED or
 * FAILED, depending on whether Quartz passed an exception. A failed run's exception is also handed
 * to EventRecorder, and a vetoed run changes nothing.
 */
package belvidor.realtime.apps.scheduler;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobListener;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;

/**
 * Keeps the job monitor and the PerfMon active job count up to date as jobs run.
 */
public class QuartzJobListener implements JobListener {

	public String getName() {
		return "SchedulerJobListener";
	}

	public void jobToBeExecuted(JobExecutionContext context) {
		PerfMonManager.updateJobRunStarted();
		ScheduledJobMonitor.getInstance().jobStarted(context.getJobDetail().getKey().getName());
	}

	public void jobExecutionVetoed(JobExecutionContext context) {
	}

	public void jobWasExecuted(JobExecutionContext context, JobExecutionException job_exception) {
		PerfMonManager.updateJobRunEnded();
		ScheduledJobMonitor.getInstance().jobEnded(context.getJobDetail().getKey().getName(), job_exception == null);
		if (job_exception != null) {
			EventRecorder.recordEvent(job_exception);
		}
	}
}
