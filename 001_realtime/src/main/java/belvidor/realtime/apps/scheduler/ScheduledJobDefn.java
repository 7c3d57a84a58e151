/*
 * Holds one scheduled job: its names and flags, its steps and its schedules, converted to and from
 * the ScheduledJob XML container. fromXmlContainer builds a JobStepDefn for each step and an
 * AScheduleDefn for each schedule; toXmlContainer goes the other way. toXml and fromXml wrap both
 * with XmlObjectFactory.
 */
package belvidor.realtime.apps.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

/**
 * A scheduled job: a named list of steps that run, in order, whenever one of its schedules
 * fires.
 */
public class ScheduledJobDefn {

	private String name;
	private String display_name;
	/**
	 * Defaults for a job built with the no-argument constructor; fromXmlContainer applies the same
	 * defaults when the XML leaves the flags out.
	 */
	private boolean enabled = true;
	private boolean monitored = false;
	private String custom_job_runner;
	private String ui_plugin;
	private List<JobStepDefn> job_steps = new ArrayList<JobStepDefn>();
	private List<AScheduleDefn> schedules = new ArrayList<AScheduleDefn>();

	public ScheduledJobDefn() {
	}

	public ScheduledJobDefn(ScheduledJob xml) throws XSchedulerException {
		fromXmlContainer(xml);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return display_name;
	}

	public void setDisplayName(String display_name) {
		this.display_name = display_name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * monitored, custom_job_runner and ui_plugin have no setters here, so only fromXmlContainer
	 * changes them.
	 */
	public boolean isMonitored() {
		return monitored;
	}

	public String getCustomJobRunner() {
		return custom_job_runner;
	}

	public String getUiPlugin() {
		return ui_plugin;
	}

	/**
	 * Returns the live list, not a copy, so callers that add or remove steps change the job
	 * itself.
	 */
	public List<JobStepDefn> getJobSteps() {
		return job_steps;
	}

	public void addJobStep(JobStepDefn step) {
		job_steps.add(step);
	}

	/**
	 * ArrayList.add throws IndexOutOfBoundsException unless 0 <= index <= size.
	 */
	public void addJobStep(int index, JobStepDefn step) {
		job_steps.add(index, step);
	}

	public List<AScheduleDefn> getSchedules() {
		return schedules;
	}

	/**
	 * @return The job as an XML document (the form kept in the database).
	 */
	public String toXml() throws XXmlValidationFailed {
		return XmlObjectFactory.toXmlString(toXmlContainer());
	}

	/**
	 * Loads the job from an XML document made by toXml.
	 */
	public void fromXml(String xml) throws XXmlValidationFailed, XSchedulerException {
		fromXmlContainer((ScheduledJob)XmlObjectFactory.fromXml(ScheduledJob.class, xml));
	}

	public ScheduledJob toXmlContainer() {
		ScheduledJob xml = new ScheduledJob();
		xml.setName(name);
		xml.setDisplayName(display_name);
		// Both flags are always written, so a job loaded without them gains explicit values once
		// it is saved again.
		xml.setEnabled(Boolean.valueOf(enabled));
		xml.setMonitored(Boolean.valueOf(monitored));
		xml.setCustomJobRunner(custom_job_runner);
		xml.setUiPlugin(ui_plugin);
		for (Iterator<JobStepDefn> i = job_steps.iterator(); i.hasNext(); ) {
			xml.getJobStep().add(i.next().toXmlContainer());
		}
		for (Iterator<AScheduleDefn> i = schedules.iterator(); i.hasNext(); ) {
			xml.getSchedule().add(i.next().toXmlContainer());
		}
		return xml;
	}

	public void fromXmlContainer(ScheduledJob xml) throws XSchedulerException {
		if (xml == null || xml.getName() == null || xml.getName().length() == 0) {
			throw new XSchedulerException("A scheduled job must have a name.");
		}
		name = xml.getName();
		display_name = xml.getDisplayName();
		// Absent flags count as enabled true and monitored false; for example, XML with neither
		// flag gives an enabled, unmonitored job.
		enabled = (xml.isEnabled() == null) || xml.isEnabled().booleanValue();
		monitored = (xml.isMonitored() != null) && xml.isMonitored().booleanValue();
		custom_job_runner = xml.getCustomJobRunner();
		ui_plugin = xml.getUiPlugin();
		// New lists replace the old ones, so lists returned earlier by getJobSteps or getSchedules
		// keep the previous contents. An exception from a step or schedule leaves the fields above
		// already replaced.
		job_steps = new ArrayList<JobStepDefn>();
		for (Iterator<ScheduledJob.JobStep> i = xml.getJobStep().iterator(); i.hasNext(); ) {
			job_steps.add(new JobStepDefn(i.next()));
		}
		schedules = new ArrayList<AScheduleDefn>();
		for (Iterator<ScheduledJob.Schedule> i = xml.getSchedule().iterator(); i.hasNext(); ) {
			schedules.add(AScheduleDefn.create(i.next()));
		}
	}
}
