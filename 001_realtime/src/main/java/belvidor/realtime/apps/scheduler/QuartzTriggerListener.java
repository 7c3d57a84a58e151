package belvidor.realtime.apps.scheduler;

import org.quartz.JobExecutionContext;
import org.quartz.Trigger;
import org.quartz.Trigger.CompletedExecutionInstruction;
import org.quartz.TriggerListener;

/**
 * Updates a job's next run date in the job monitor after each firing or misfire of one of its
 * triggers.
 */
public class QuartzTriggerListener implements TriggerListener {

	public String getName() {
		return "SchedulerTriggerListener";
	}

	public void triggerFired(Trigger trigger, JobExecutionContext context) {
	}

	public boolean vetoJobExecution(Trigger trigger, JobExecutionContext context) {
		// Never vetoes, so every firing runs its job.
		return false;
	}

	public void triggerMisfired(Trigger trigger) {
		// A misfire still moves the trigger on, so the shown next run date is refreshed.
		ScheduledJobMonitor.getInstance().updateNextRunDate(trigger.getJobKey().getName());
	}

	public void triggerComplete(Trigger trigger, JobExecutionContext context, CompletedExecutionInstruction instruction) {
		// Refreshed after every completed firing, successful or not.
		ScheduledJobMonitor.getInstance().updateNextRunDate(trigger.getJobKey().getName());
	}
}
