/*
 * Checks that CollectionManager keeps its named collections across a restart. A restart is
 * simulated by clearing the private static instance field, so the next getInstance builds a new
 * manager from the saved file. One test saves two maps, removes one, reloads and expects only the
 * kept map back. The other overwrites the saved file with text that is no saved map and expects
 * the reloaded manager to start empty. After each test, clearState resets the shared singleton so
 * tests do not see each other's collections.
 */
package com.allelia.belvidor.realtime.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CollectionManagerTest {

	@AfterEach
	void clear() throws Exception {
		CollectionManager.getInstance().clearState();
	}

	/** Drops the singleton, as a restart would, so the next getInstance reads the saved file. */
	private static CollectionManager reload() throws Exception {
		Field instance = CollectionManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Setting a static field takes a null target.
		instance.set(null, null);
		return CollectionManager.getInstance();
	}

	@Test
	void collectionsSurviveASaveAndReload() throws Exception {
		Map<String, String> limits = new HashMap<>();
		limits.put("978", "000000050000");
		CollectionManager.getInstance().putCollectionMap("limits", limits);
		Map<String, String> bins = new HashMap<>();
		bins.put("411111", "VISA");
		CollectionManager.getInstance().putCollectionMap("bins", bins);
		// The removal must reach the saved file too, which the null read after the reload checks.
		CollectionManager.getInstance().removeCollection("bins");

		CollectionManager reloaded = reload();

		assertEquals(limits, reloaded.getCollection("limits"));
		assertNull(reloaded.getCollection("bins"));
	}

	@Test
	void anUnreadableFileStartsAnEmptyMap() throws Exception {
		Field path = CollectionManager.class.getDeclaredField("PATH");
		path.setAccessible(true);
		// The file at the private PATH constant is the one getInstance reads after the reload.
		Files.write(Paths.get((String) path.get(null)), "not a saved map".getBytes());

		CollectionManager reloaded = reload();

		assertNull(reloaded.getCollection("limits"));
		// A manager started from the unreadable file must still accept a new collection without
		// throwing.
		reloaded.putCollectionMap("limits", new HashMap<>());
	}
}
