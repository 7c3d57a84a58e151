/*
 * Run-once schedule that takes its start time from the XML schedule, rejects a schedule without
 * one, and writes the time back on top of what the base class serializes.
 */
package belvidor.realtime.apps.scheduler;

import java.util.Calendar;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * A schedule that fires once, at its start time.
 */
public class RunOnceScheduleDefn extends AScheduleDefn {

	private Calendar start_time;

	public RunOnceScheduleDefn(ScheduledJob.Schedule xml) throws XSchedulerException {
		super(xml);
		if (xml.getStartTime() == null) {
			throw new XSchedulerException("Run-once schedule '" + getName() + "' has no start time.");
		}
		start_time = xml.getStartTime();
	}

	public int getType() {
		// Type code 0; RecurringScheduleDefn uses 1.
		return 0;
	}

	public Calendar getStartTime() {
		return start_time;
	}

	public ScheduledJob.Schedule toXmlContainer() {
		ScheduledJob.Schedule xml = super.toXmlContainer();
		xml.setStartTime(start_time);
		return xml;
	}
}
