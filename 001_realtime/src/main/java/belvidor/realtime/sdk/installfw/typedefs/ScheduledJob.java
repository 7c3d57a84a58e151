package belvidor.realtime.sdk.installfw.typedefs;

import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.apps.scheduler.JobStepDefn;
import belvidor.realtime.apps.scheduler.ScheduledJobDefn;

/**
 * A scheduled job of the Realtime scheduler, as an installer declares it: a name, a display name
 * and its steps (each a named command line).
 */
public class ScheduledJob extends ADataType
{
	private String name = null;
	private String display_name = null;
	/**
	 * Kept in the order added; the job definition lists the steps in that order.
	 */
	private List<Step> steps = new ArrayList<Step>();

	/**
	 * A step of the job.
	 */
	public static class Step extends ADataType
	{
		private String name = null;
		private String command = null;

		public String getName()
		{
			return replaceProperties(name);
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public void setCommand(String command)
		{
			this.command = command;
		}

		/**
		 * @return the scheduler's definition of the step
		 */
		public JobStepDefn getStepDefn()
		{
			JobStepDefn step_defn = new JobStepDefn();
			step_defn.setName(getName());
			// The command is property-replaced only when the definition is built.
			step_defn.setCommand(replaceProperties(command));
			return step_defn;
		}
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDisplayName(String display_name)
	{
		this.display_name = display_name;
	}

	public void addStep(Step step)
	{
		steps.add(step);
	}

	/**
	 * @return the scheduler's definition of the job, with its steps in the order they were added
	 */
	public ScheduledJobDefn getScheduledJobDefn()
	{
		// A new definition on each call, built from the property values at that time.
		ScheduledJobDefn job_defn = new ScheduledJobDefn();
		job_defn.setName(replaceProperties(name));
		job_defn.setDisplayName(replaceProperties(display_name));
		for (Step step : steps)
		{
			job_defn.addJobStep(step.getStepDefn());
		}
		return job_defn;
	}
}
