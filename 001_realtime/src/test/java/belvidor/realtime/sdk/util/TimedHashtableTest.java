/*
 * Checks that TimedHashtable appends each element to its Queue when the element's own timeout runs
 * out, in expiry order rather than insertion order. Expired elements are expected to leave the
 * table, while an element with a long timeout stays in it.
 */
package belvidor.realtime.sdk.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class TimedHashtableTest
{
	@Test
	void expiredElementsReachTheQueueInExpiryOrder() throws Exception
	{
		Queue queue = new Queue();
		TimedHashtable<String, String> table = new TimedHashtable<String, String>(queue, 60000);
		// Inserted out of order (400, 100, 250 ms), so the expected order early, middle, late can
		// come only from the timeouts.
		table.put("late", "3", 400);
		table.put("early", "1", 100);
		table.put("middle", "2", 250);
		table.put("kept", "4", 60000);
		assertNull(table.remove("missing"));

		String[] order = new String[3];
		for (int i = 0; i < 3; i++)
		{
			Object event = pollFor(queue, 3000);
			order[i] = (String)((TimedHashtable.Element)event).key;
			// Ends this thread's hold on the element just taken before the next one is polled.
			queue.releaseDQBarrier();
		}
		assertEquals("early,middle,late", String.join(",", order));
		assertEquals(1, table.size());
		assertEquals("kept", table.removeOldest().key);
	}

	/**
	 * Sleeps in 20 ms steps until the queue has an event or the time runs out, then asserts that
	 * one arrived and takes it.
	 */
	private static Object pollFor(Queue queue, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (queue.isEmpty() && System.currentTimeMillis() < end)
		{
			TimeUnit.MILLISECONDS.sleep(20);
		}
		assertTrue(!queue.isEmpty(), "an element expired in time");
		return queue.next();
	}
}
