/*
 * Holds the name and command of one job step, built either empty and filled through the setters or
 * from XML, and copies both values back into a new XML container.
 */
package belvidor.realtime.apps.scheduler;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * One step of a scheduled job: a named command line that the job runner executes.
 */
public class JobStepDefn {

	private String name;
	private String command;

	public JobStepDefn() {
	}

	public JobStepDefn(ScheduledJob.JobStep xml) throws XSchedulerException {
		// The XML constructor rejects a missing name or command. The no-arg constructor and the
		// setters do not check, so toXmlContainer may write null values.
		if (xml.getName() == null || xml.getCommand() == null) {
			throw new XSchedulerException("A job step needs a name and a command.");
		}
		name = xml.getName();
		command = xml.getCommand();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public ScheduledJob.JobStep toXmlContainer() {
		ScheduledJob.JobStep xml = new ScheduledJob.JobStep();
		xml.setName(name);
		xml.setCommand(command);
		return xml;
	}
}
