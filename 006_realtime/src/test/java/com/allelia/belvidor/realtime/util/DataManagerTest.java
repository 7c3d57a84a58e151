package com.allelia.belvidor.realtime.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/**
 * DataManager saves a value through sp_sdk_np_add_data and reads it back through sp_sdk_np_get_data (stand-in
 * database); a saved value is replaced by a later save; a key never saved gives null; a save or a read that fails is
 * reported.
 */
class DataManagerTest {

	@Test
	void savedValueIsReadBackAndReplacedAndAMissingKeyGivesNull() throws Exception {
		DataManager data = new DataManager();
		data.saveData("T0001:last_stan", "000123");
		assertEquals("000123", data.getData("T0001:last_stan"));

		data.saveData("T0001:last_stan", "000124");
		assertEquals("000124", new DataManager().getData("T0001:last_stan"));

		assertNull(data.getData("T0002:last_stan"));
	}

	@Test
	void aSaveThatTheDatabaseRefusesIsReported() {
		// sdk_np_data.data holds at most 4000 characters: sp_sdk_np_add_data fails on a longer value.
		assertThrows(SQLException.class, () -> new DataManager().saveData("T0003:batch", "0".repeat(4001)));
	}

	@Test
	void aReadThatTheDatabaseRefusesIsReported() {
		// PostgreSQL text holds no NUL character: sp_sdk_np_get_data fails on such a key.
		assertThrows(SQLException.class, () -> new DataManager().getData("T0004\0:last_stan"));
	}
}
