/*
 * Base of job schedules. create chooses the run-once or recurring subclass by comparing the XML
 * type, ignoring case, with RUN_ONCE and RECURRING. The base constructor requires a name and reads
 * the enabled flag. toXmlContainer maps getType 0 to RUN_ONCE and any other value to RECURRING.
 */
package belvidor.realtime.apps.scheduler;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * A schedule of a job: type 0 runs once (RunOnceScheduleDefn), type 1 recurs
 * (RecurringScheduleDefn).
 */
public abstract class AScheduleDefn {

	public static final String RUN_ONCE = "RunOnce";
	public static final String RECURRING = "Recurring";

	private String name;
	private boolean enabled = true;

	protected AScheduleDefn(ScheduledJob.Schedule xml) throws XSchedulerException {
		if (xml.getName() == null) {
			throw new XSchedulerException("A schedule must have a name.");
		}
		name = xml.getName();
		// A missing enabled value counts as enabled; only an explicit false disables the schedule.
		enabled = (xml.isEnabled() == null) || xml.isEnabled().booleanValue();
	}

	/**
	 * @return 0 for a run-once schedule, 1 for a recurring one.
	 */
	public abstract int getType();

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public ScheduledJob.Schedule toXmlContainer() {
		ScheduledJob.Schedule xml = new ScheduledJob.Schedule();
		xml.setName(name);
		xml.setEnabled(Boolean.valueOf(enabled));
		xml.setType(getType() == 0 ? RUN_ONCE : RECURRING);
		return xml;
	}

	public static AScheduleDefn create(ScheduledJob.Schedule xml) throws XSchedulerException {
		if (RUN_ONCE.equalsIgnoreCase(xml.getType())) {
			return new RunOnceScheduleDefn(xml);
		} else if (RECURRING.equalsIgnoreCase(xml.getType())) {
			return new RecurringScheduleDefn(xml);
		}
		// A null type matches neither name and ends up here.
		throw new XSchedulerException("Unknown schedule type '" + xml.getType() + "'.");
	}
}
