package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * A business calendar's next business date skips the days the calendar marks as no business days
 * (the date a partner's consolidated cutover settles the new batch on). The calendar is a row of the
 * stand-in database's tm_business_calendars, its holidays rows of tm_business_calendar_holidays.
 */
class CutoverManagerTest
{
	@AfterEach
	void removeTheCalendar() throws Exception
	{
		// Holidays go before the calendar they belong to. This runs after every test, so a failed
		// run leaves no CAL rows.
		sql("DELETE FROM tm_business_calendar_holidays WHERE name = 'CAL'");
		sql("DELETE FROM tm_business_calendars WHERE name = 'CAL'");
	}

	@Test
	void theNextBusinessDateSkipsTheCalendarsHolidays() throws Exception
	{
		Timestamp friday = Timestamp.valueOf("2026-12-11 00:00:00");
		sql("INSERT INTO tm_business_calendars (name, current_business_date) VALUES ('CAL', ?)", friday);
		// The weekend counts as no business days only because its two days are entered here as
		// holidays.
		sql("INSERT INTO tm_business_calendar_holidays (name, holiday) VALUES ('CAL', ?)", Timestamp.valueOf("2026-12-12 00:00:00"));
		sql("INSERT INTO tm_business_calendar_holidays (name, holiday) VALUES ('CAL', ?)", Timestamp.valueOf("2026-12-13 00:00:00"));
		CutoverManager cutover_manager = new CutoverManager();
		CutoverManager.ConfigData config_data = (CutoverManager.ConfigData) cutover_manager.createNewConfigData();
		// Reads the calendars from the tables, so the rows must already be in.
		config_data.loadConfiguration(null, null);
		cutover_manager.activate(config_data);

		CutoverManager.BusinessCalendar calendar = cutover_manager.getBusinessCalendar("CAL");
		// From the Friday, the next business date skips both holidays and lands on the Monday.
		assertEquals(Timestamp.valueOf("2026-12-14 00:00:00").getTime(), calendar.getNextBusinessDate().getTime());
		// With true, the Friday, which is no holiday, comes back unchanged.
		assertEquals(friday.getTime(), calendar.calculateNextBusinessDate(friday, true).getTime());
	}

	private static void sql(String statement, Object... values) throws Exception
	{
		try (Connection cn = JdbcManager.getDefaultConnection(); PreparedStatement stmt = cn.prepareStatement(statement))
		{
			for (int i = 0; i < values.length; i++)
			{
				stmt.setObject(i + 1, values[i]);
			}
			stmt.execute();
			cn.commit();
		}
	}
}
