package belvidor.realtime.sdk.env;

import java.util.HashMap;
import java.util.Map;

/**
 * The system properties of earlier versions that are still read but have been replaced, each
 * with the property that replaces it. An application reports those that are set.
 */
class LegacyProperties
{
	/**
	 * Filled once in the static initialiser and only read afterwards, so lookups from several
	 * threads need no lock.
	 */
	private static final Map<String, String> alternatives = new HashMap<String, String>();

	static
	{
		alternatives.put("belvidor.tranmgr.queue.low_threshold", "belvidor.app.queue.low_threshold");
		alternatives.put("belvidor.tranmgr.queue.high_threshold", "belvidor.app.queue.high_threshold");
		alternatives.put("belvidor.tranmgr.background_processing_throttle", "belvidor.app.background_processing_throttle");
	}

	private LegacyProperties()
	{
	}

	/**
	 * @return true if the property is a legacy one.
	 */
	static boolean isRegistered(String property)
	{
		return alternatives.containsKey(property);
	}

	/**
	 * @return The property that replaces the legacy one, null if there is none.
	 */
	static String getAlternative(String property)
	{
		return alternatives.get(property);
	}
}
