/*
 * Describes one scheduled job for JAXB field binding, as used by the Add and Update commands and
 * by List results. Name and flags are attributes, while the repeated JobStep and Schedule children
 * are kept in lazily created lists. A Schedule's Type decides which of its date fields apply; a
 * recurring one combines a DateFrequency (which days) with a TimeFrequency (which times on those
 * days).
 */
package belvidor.realtime.apps.scheduler.xml;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB model of a scheduled job: its settings, its steps and its schedules.
 */
@XmlRootElement(name = "ScheduledJob")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduledJob {

	/**
	 * required = true marks the attribute as mandatory in the XML schema sense; the field itself
	 * is a plain String and stays null until set or read from a document.
	 */
	@XmlAttribute(name = "Name", required = true)
	protected String name;
	@XmlAttribute(name = "DisplayName")
	protected String displayName;
	/**
	 * Boxed Boolean, so an absent attribute reads as null rather than false; callers must handle
	 * null before unboxing the value from isEnabled() or isMonitored().
	 */
	@XmlAttribute(name = "Enabled")
	protected Boolean enabled;
	@XmlAttribute(name = "Monitored")
	protected Boolean monitored;
	@XmlAttribute(name = "CustomJobRunner")
	protected String customJobRunner;
	@XmlAttribute(name = "UiPlugin")
	protected String uiPlugin;
	/**
	 * Each JobStep child element becomes one entry, kept in document order, so the steps keep the
	 * order in which they were written.
	 */
	@XmlElement(name = "JobStep")
	protected List<JobStep> jobStep;
	@XmlElement(name = "Schedule")
	protected List<Schedule> schedule;

	public String getName() { return name; }
	public void setName(String value) { name = value; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String value) { displayName = value; }
	public Boolean isEnabled() { return enabled; }
	public void setEnabled(Boolean value) { enabled = value; }
	public Boolean isMonitored() { return monitored; }
	public void setMonitored(Boolean value) { monitored = value; }
	public String getCustomJobRunner() { return customJobRunner; }
	public void setCustomJobRunner(String value) { customJobRunner = value; }
	public String getUiPlugin() { return uiPlugin; }
	public void setUiPlugin(String value) { uiPlugin = value; }

	/**
	 * Returns the live list, not a copy, creating it empty on first call; steps are added through
	 * it since there is no setter, and a job without steps yields an empty list, never null.
	 */
	public List<JobStep> getJobStep() {
		if (jobStep == null) {
			jobStep = new ArrayList<JobStep>();
		}
		return jobStep;
	}

	/**
	 * Same lazy pattern as getJobStep(): a job with no Schedule elements gives an empty list that
	 * callers add to directly.
	 */
	public List<Schedule> getSchedule() {
		if (schedule == null) {
			schedule = new ArrayList<Schedule>();
		}
		return schedule;
	}

	/**
	 * A step's Name is an attribute and its Command is the element text, so a command can hold
	 * characters an attribute could not show unescaped.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class JobStep {
		@XmlAttribute(name = "Name", required = true)
		protected String name;
		@XmlElement(name = "Command", required = true)
		protected String command;

		public String getName() { return name; }
		public void setName(String value) { name = value; }
		public String getCommand() { return command; }
		public void setCommand(String value) { command = value; }
	}

	/**
	 * A schedule: RunOnce (StartTime) or Recurring (StartDate, EndDate, DateFrequency,
	 * TimeFrequency).
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Schedule {
		@XmlAttribute(name = "Name", required = true)
		protected String name;
		@XmlAttribute(name = "Enabled")
		protected Boolean enabled;
		@XmlAttribute(name = "Type", required = true)
		protected String type;
		/**
		 * Only filled for a RunOnce schedule; the Recurring fields below stay null in that case,
		 * and this one stays null for a Recurring schedule.
		 */
		@XmlElement(name = "StartTime")
		protected Calendar startTime;
		@XmlElement(name = "StartDate")
		protected Calendar startDate;
		/**
		 * Optional; a Recurring schedule without EndDate has no end set here.
		 */
		@XmlElement(name = "EndDate")
		protected Calendar endDate;
		@XmlElement(name = "DateFrequency")
		protected DateFrequency dateFrequency;
		@XmlElement(name = "TimeFrequency")
		protected TimeFrequency timeFrequency;

		public String getName() { return name; }
		public void setName(String value) { name = value; }
		public Boolean isEnabled() { return enabled; }
		public void setEnabled(Boolean value) { enabled = value; }
		public String getType() { return type; }
		public void setType(String value) { type = value; }
		public Calendar getStartTime() { return startTime; }
		public void setStartTime(Calendar value) { startTime = value; }
		public Calendar getStartDate() { return startDate; }
		public void setStartDate(Calendar value) { startDate = value; }
		public Calendar getEndDate() { return endDate; }
		public void setEndDate(Calendar value) { endDate = value; }
		public DateFrequency getDateFrequency() { return dateFrequency; }
		public void setDateFrequency(DateFrequency value) { dateFrequency = value; }
		public TimeFrequency getTimeFrequency() { return timeFrequency; }
		public void setTimeFrequency(TimeFrequency value) { timeFrequency = value; }
	}

	/**
	 * Which days a recurring schedule runs: Type Daily, Weekly (Days: the days of the week,
	 * 1 = Sunday to 7 = Saturday) or Monthly (Day, and RelativeInterval for a relative day).
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class DateFrequency {
		@XmlAttribute(name = "Type", required = true)
		protected String type;
		/**
		 * Integer rather than int, so a missing Interval attribute stays null and can be told
		 * apart from an explicit value.
		 */
		@XmlAttribute(name = "Interval")
		protected Integer interval;
		/**
		 * Day is a repeated element while Type, Interval and RelativeInterval are attributes; a
		 * Weekly frequency listing Day 2 and Day 4 unmarshals to the list [2, 4].
		 */
		@XmlElement(name = "Day")
		protected List<Integer> day;
		@XmlAttribute(name = "RelativeInterval")
		protected Integer relativeInterval;

		public String getType() { return type; }
		public void setType(String value) { type = value; }
		public Integer getInterval() { return interval; }
		public void setInterval(Integer value) { interval = value; }
		public Integer getRelativeInterval() { return relativeInterval; }
		public void setRelativeInterval(Integer value) { relativeInterval = value; }

		/**
		 * Returns the live list, created empty on first call; a Daily frequency normally leaves it
		 * empty.
		 */
		public List<Integer> getDay() {
			if (day == null) {
				day = new ArrayList<Integer>();
			}
			return day;
		}
	}

	/**
	 * When in a day a recurring schedule runs: Type Once (at StartTime) or every Interval
	 * Hours, Minutes or Seconds between StartTime and EndTime.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class TimeFrequency {
		@XmlAttribute(name = "Type", required = true)
		protected String type;
		@XmlAttribute(name = "Interval")
		protected Integer interval;
		/**
		 * Required, since even a Once time frequency needs the time at which it runs.
		 */
		@XmlElement(name = "StartTime", required = true)
		protected Calendar startTime;
		/**
		 * Only meaningful for the interval types; a Once time frequency leaves it null.
		 */
		@XmlElement(name = "EndTime")
		protected Calendar endTime;

		public String getType() { return type; }
		public void setType(String value) { type = value; }
		public Integer getInterval() { return interval; }
		public void setInterval(Integer value) { interval = value; }
		public Calendar getStartTime() { return startTime; }
		public void setStartTime(Calendar value) { startTime = value; }
		public Calendar getEndTime() { return endTime; }
		public void setEndTime(Calendar value) { endTime = value; }
	}
}
