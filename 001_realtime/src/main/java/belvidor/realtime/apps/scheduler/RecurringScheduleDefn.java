package belvidor.realtime.apps.scheduler;

import java.util.Calendar;

import belvidor.realtime.apps.scheduler.xml.ScheduledJob;

/**
 * A schedule that fires repeatedly between its start date and its (optional) end date, on the
 * days of its date frequency and at the times of its time frequency.
 */
public class RecurringScheduleDefn extends AScheduleDefn {

	private Calendar start_date;
	private Calendar end_date;
	private AFrequencyDateDefn date_frequency;
	private FrequencyTimeDefn time_frequency;

	public RecurringScheduleDefn(ScheduledJob.Schedule xml) throws XSchedulerException {
		super(xml);
		// The start date is required; the end date may be null.
		if (xml.getStartDate() == null) {
			throw new XSchedulerException("Recurring schedule '" + getName() + "' has no start date.");
		}
		start_date = xml.getStartDate();
		end_date = xml.getEndDate();
		date_frequency = AFrequencyDateDefn.create(xml.getDateFrequency());
		time_frequency = new FrequencyTimeDefn(xml.getTimeFrequency());
	}

	public int getType() {
		// Type code 1 is recurring; RunOnceScheduleDefn returns 0.
		return 1;
	}

	public Calendar getStartDate() {
		return start_date;
	}

	public Calendar getEndDate() {
		return end_date;
	}

	public AFrequencyDateDefn getDateFrequency() {
		return date_frequency;
	}

	public FrequencyTimeDefn getTimeFrequency() {
		return time_frequency;
	}

	/**
	 * The cron expression fires at the finest step of the time frequency (daily at the start
	 * time, or every hour, minute or second); the calendars built from the date and time
	 * frequencies leave out the firings that fall off the intervals or outside the time window.
	 */
	public String getCronExpression() {
		Calendar start = time_frequency.getStartTime();
		// Fields default to the start time, so a daily schedule fires exactly at that time of day.
		String second = "" + start.get(Calendar.SECOND);
		String minute = "" + start.get(Calendar.MINUTE);
		String hour = "" + start.get(Calendar.HOUR_OF_DAY);
		switch (time_frequency.getType()) {
			// Fall-through: SECONDS wildcards second, minute and hour; MINUTES wildcards minute
			// and hour; HOURS wildcards only hour. For example, start 08:30:15 with MINUTES gives
			// "15 * * * * ?".
			case FrequencyTimeDefn.SECONDS:
				second = "*";
				// fall through
			case FrequencyTimeDefn.MINUTES:
				minute = "*";
				// fall through
			case FrequencyTimeDefn.HOURS:
				hour = "*";
				break;
			default:
				break;
		}
		// Quartz fields are second, minute, hour, day of month, month and day of week. Day of week
		// is "?" because day of month is "*".
		return second + " " + minute + " " + hour + " * * ?";
	}

	public ScheduledJob.Schedule toXmlContainer() {
		ScheduledJob.Schedule xml = super.toXmlContainer();
		xml.setStartDate(start_date);
		xml.setEndDate(end_date);
		xml.setDateFrequency(date_frequency.toXmlContainer());
		xml.setTimeFrequency(time_frequency.toXmlContainer());
		return xml;
	}
}
