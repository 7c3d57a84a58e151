package belvidor.realtime.apps.scheduler;

import java.util.Iterator;

import org.quartz.InterruptableJob;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.UnableToInterruptJobException;

/**
 * The Quartz job of every scheduled job: it looks the job up by name and runs its steps in
 * order, each as a command line; a step that fails (non-zero exit code) ends the run.
 */
public class QuartzJobRunner implements InterruptableJob {

	private volatile Process current_step;
	private volatile boolean interrupted = false;

	public void execute(JobExecutionContext context) throws JobExecutionException {
		String job_name = context.getJobDetail().getKey().getName();
		try {
			ScheduledJobDefn job = SchedulerManager.getInstance().getScheduledJobDefn(job_name);
			if (job == null) {
				throw new XSchedulerException("No scheduled job named '" + job_name + "'.");
			}
			// interrupted is checked before each step, so an interrupt stops the run between
			// steps.
			for (Iterator<JobStepDefn> steps = job.getJobSteps().iterator(); steps.hasNext() && !interrupted; ) {
				JobStepDefn step = steps.next();
				// trim() keeps a leading space from producing an empty first argument; arguments
				// are split on whitespace, e.g. "run  a b" gives ["run", "a", "b"].
				current_step = new ProcessBuilder(step.getCommand().trim().split("\\s+")).inheritIO().start();
				int exit_code = current_step.waitFor();
				// After an interrupt the non-zero exit comes from destroy(), so the run ends
				// without a failure.
				if (exit_code != 0 && !interrupted) {
					throw new XSchedulerException("Step '" + step.getName() + "' of job '" + job_name + "' ended with exit code " + exit_code + ".");
				}
			}
		} catch (Exception e) {
			// Every failure, including an unknown job name, reaches Quartz and the job listener as
			// a JobExecutionException.
			throw new JobExecutionException(e);
		} finally {
			current_step = null;
		}
	}

	public void interrupt() throws UnableToInterruptJobException {
		interrupted = true;
		// Read once into a local because execute() may clear the field at the same time.
		Process step = current_step;
		if (step != null) {
			step.destroy();
		}
	}
}
