package belvidor.realtime.sdk.eventrecorder;

/**
 * The binary data of an event (a packed message, with its sensitive fields as the message chose
 * to give them), and whether such data is to be kept from the logs.
 */
public class BinaryEventData
{
	private static final String CLEAR_EVENT_IDS_PROPERTY = "belvidor.eventrecorder.clear_binary_event_data_evt_ids";

	private final byte[] data;

	public BinaryEventData(byte[] data)
	{
		this.data = data;
	}

	public byte[] getData()
	{
		return data;
	}

	/**
	 * @return False when the event id (full or its low word) is in the list of events whose binary
	 *         data may be shown in the clear (the comma separated system property that
	 *         SystemProperties.getClearBinaryEventDataEventIds reads); true otherwise.
	 */
	public static boolean shouldDesensitizeBinaryEventData(int event_id)
	{
		String ids = System.getProperty(CLEAR_EVENT_IDS_PROPERTY, "");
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
				// Integer.decode takes decimal, 0x or # hex, and a leading 0 as octal. An entry
				// matches by the full id or by its low word.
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
		// No list, an empty list or no matching entry means the data is desensitized.
		return true;
	}
}
