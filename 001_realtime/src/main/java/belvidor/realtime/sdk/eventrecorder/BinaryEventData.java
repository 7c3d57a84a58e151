package belvidor.realtime.sdk.eventrecorder;

import belvidor.realtime.sdk.env.SystemProperties;

/**
 * Whether the binary data of events is to be kept from the logs.
 */
public class BinaryEventData
{
	private BinaryEventData() {}

	/**
	 * @return False when the event id (full or its low word) is in the list of events whose binary
	 *         data may be shown in the clear (a comma separated system property); true otherwise.
	 */
	public static boolean shouldDesensitizeBinaryEventData(int event_id)
	{
		String ids = SystemProperties.getClearBinaryEventDataEventIds();
		if (ids == null)
		{
			return true;
		}
		for (String id : ids.split(","))
		{
			id = id.trim();
			if (id.isEmpty())
			{
				continue;
			}
			try
			{
				int value = Integer.decode(id);
				if (value == event_id || value == AEventRecord.getLowWord(event_id))
				{
					return false;
				}
			}
			catch (NumberFormatException e)
			{
				// an entry that is no number matches no event
			}
		}
		return true;
	}
}
