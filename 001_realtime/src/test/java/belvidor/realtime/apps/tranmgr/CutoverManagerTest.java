package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * A business calendar's next business date skips the days the calendar marks as no business days
 * (the date a partner's consolidated cutover settles the new batch on).
 */
class CutoverManagerTest
{
	@Test
	void theNextBusinessDateSkipsTheCalendarsHolidays() throws Exception
	{
		Timestamp friday = Timestamp.valueOf("2026-12-11 00:00:00");
		TestDatabase.start((sql, params) -> {
			if (sql.contains("FROM tm_business_calendars"))
				return Collections.singletonList(new Object[] { "CAL", friday });
			if (sql.contains("FROM tm_business_calendar_holidays"))
				return Arrays.asList(new Object[] { "CAL", Timestamp.valueOf("2026-12-12 00:00:00") },
					new Object[] { "CAL", Timestamp.valueOf("2026-12-13 00:00:00") });
			return Collections.emptyList();
		});
		CutoverManager cutover_manager = new CutoverManager();
		CutoverManager.ConfigData config_data = (CutoverManager.ConfigData) cutover_manager.createNewConfigData();
		config_data.loadConfiguration(null, null);
		cutover_manager.activate(config_data);

		CutoverManager.BusinessCalendar calendar = cutover_manager.getBusinessCalendar("CAL");
		assertEquals(Timestamp.valueOf("2026-12-14 00:00:00").getTime(), calendar.getNextBusinessDate().getTime());
		assertEquals(friday.getTime(), calendar.calculateNextBusinessDate(friday, true).getTime());
	}
}
