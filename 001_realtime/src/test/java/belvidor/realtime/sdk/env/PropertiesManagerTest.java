package belvidor.realtime.sdk.env;

import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * Dynamic properties set for a while go back to what they were when their time ends.
 */
class PropertiesManagerTest
{
	@Test
	void anUnsetPropertySetTwiceForAWhileIsClearedWhenItsTimeEnds() throws Exception
	{
		String property = "belvidor.test.timed_twice";
		PropertiesManager manager = PropertiesManager.getInstance();
		manager.registerDynamicProperty(property, null, null, null);
		// The second timed set falls within the first's 60 s. When its 200 ms ends, the property
		// must go back to unset, not to "first".
		manager.setProperty(property, "first", 60000);
		manager.setProperty(property, "second", 200);

		// Polls for up to 10 s while "second" is still set.
		long deadline = System.currentTimeMillis() + 10000;
		while ("second".equals(System.getProperty(property)) && System.currentTimeMillis() < deadline)
			Thread.sleep(50);
		assertNull(System.getProperty(property));
	}
}
