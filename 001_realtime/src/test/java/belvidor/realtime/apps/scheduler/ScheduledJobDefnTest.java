/*
 * Checks job definitions that a SchedulerCommand XML produces, and the calendars that recurring
 * schedules use. parse validates the command against the bootstrap schema and wraps the Add
 * element's job. The first test writes that job to XML and reads it into a fresh definition, so
 * its asserts cover only what the stored form keeps. The last two tests build a recurring-time
 * calendar and a weekly calendar directly and query their next included time.
 */
package belvidor.realtime.apps.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import belvidor.realtime.apps.scheduler.xml.SchedulerCommand;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

class ScheduledJobDefnTest {

	/**
	 * Recurring weekly schedule with one Day value and a 15-minute interval in a window from 08:00
	 * to 09:00 UTC; the schema test reuses it and swaps only the Weekly text.
	 */
	private static final String ADD = "<SchedulerCommand Version=\"v5.0.00\" Id=\"7\"><Add><ScheduledJob Name=\"purge\">"
		+ "<JobStep Name=\"s1\"><Command>echo hi</Command></JobStep>"
		+ "<Schedule Name=\"day\" Type=\"Recurring\"><StartDate>2026-01-01T00:00:00Z</StartDate>"
		+ "<DateFrequency Type=\"Weekly\"><Day>2</Day></DateFrequency>"
		+ "<TimeFrequency Type=\"Minutes\" Interval=\"15\"><StartTime>2026-01-01T08:00:00Z</StartTime>"
		+ "<EndTime>2026-01-01T09:00:00Z</EndTime></TimeFrequency></Schedule>"
		+ "</ScheduledJob></Add></SchedulerCommand>";

	private static ScheduledJobDefn parse(String xml) throws Exception {
		// The cast assumes the root element is SchedulerCommand, and the job is taken from its Add
		// element.
		SchedulerCommand cmd = (SchedulerCommand)XmlObjectFactory.fromXml(SchedulerCommand.class, xml, BootstrapResource.getXSDSchemaURL());
		return new ScheduledJobDefn(cmd.getAdd().getScheduledJob());
	}

	@Test
	void addCommandBecomesJobThatSurvivesItsStoredXml() throws Exception {
		ScheduledJobDefn job = parse(ADD);
		ScheduledJobDefn stored = new ScheduledJobDefn();
		// A fresh definition is filled from the first one's XML, as a stored definition is
		// reloaded, so the asserts below see only what survives toXml and fromXml.
		stored.fromXml(job.toXml());

		assertEquals("purge", stored.getName());
		assertEquals("echo hi", stored.getJobSteps().get(0).getCommand());
		RecurringScheduleDefn schedule = (RecurringScheduleDefn)stored.getSchedules().get(0);
		// After the round trip the Weekly frequency must come back as type 1.
		assertEquals(1, schedule.getDateFrequency().getType());
		assertEquals("0 * * * * ?", schedule.getCronExpression());
	}

	@Test
	void commandBreakingTheSchemaIsRejected() {
		// Only the Type attribute differs from the valid command, so the rejection comes from
		// Yearly not being an accepted frequency type.
		assertThrows(XXmlValidationFailed.class, () -> parse(ADD.replace("Type=\"Weekly\"", "Type=\"Yearly\"")));
	}

	@Test
	void timeCalendarKeepsIntervalAndWindow() {
		TimeZone zone = TimeZone.getDefault();
		// GregorianCalendar builds its times in the default zone, so forcing UTC lines the
		// 08:00–09:00 window up with the expected millisecond values on any machine; the finally
		// block restores the zone for later tests.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		try {
			Calendar start = new GregorianCalendar(2026, 0, 1, 8, 0, 0);
			Calendar end = new GregorianCalendar(2026, 0, 1, 9, 0, 0);
			// The calendar is built with start 08:00, a 15-minute interval and a window from 08:00
			// to 09:00, so asking from 08:00 gives 08:15.
			RecurringTimeCalendar calendar = new RecurringTimeCalendar(start.getTime(), FrequencyTimeDefn.MINUTES, 15, start, end);

			assertEquals(new GregorianCalendar(2026, 0, 1, 8, 15, 0).getTimeInMillis(), calendar.getNextIncludedTime(start.getTimeInMillis()));
			// after the window closes the next run is the start of the next day's window
			assertEquals(new GregorianCalendar(2026, 0, 2, 8, 0, 0).getTimeInMillis(), calendar.getNextIncludedTime(end.getTimeInMillis()));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	void weeklyCalendarWithNoDaySetIncludesNoTime() {
		// No day is added to this weekly calendar before it is queried.
		NWeeklyCalendar calendar = new NWeeklyCalendar(new GregorianCalendar(2026, 0, 1, 8, 0, 0).getTime(), false, 1);

		// no day included yet: no next time, instead of a day-by-day search that never ends
		assertEquals(0L, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> calendar.getNextIncludedTime(System.currentTimeMillis())));
	}
}
