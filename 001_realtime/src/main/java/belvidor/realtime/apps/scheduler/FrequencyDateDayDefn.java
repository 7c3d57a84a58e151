package belvidor.realtime.apps.scheduler;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * Runs a recurring schedule every interval days.
 */
public class FrequencyDateDayDefn extends AFrequencyDateDefn {

	public FrequencyDateDayDefn(ScheduledJob.DateFrequency xml) throws XSchedulerException {
		super(xml);
	}

	public int getType() {
		// Must be 0 to match "Daily" in AFrequencyDateDefn.TYPES.
		return 0;
	}
}
