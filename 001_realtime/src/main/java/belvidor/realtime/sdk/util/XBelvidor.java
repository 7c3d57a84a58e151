package belvidor.realtime.sdk.util;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * Root of the checked exceptions of the SDK. Each one carries the event record that describes it;
 * the record's formatted message is the exception's message.
 */
public class XBelvidor extends Exception
{
	private AEventRecord event_record = null;

	public XBelvidor()
	{
		super();
	}

	public XBelvidor(AEventRecord event_record)
	{
		super();
		setEventRecord(event_record);
	}

	/**
	 * @return The event record describing this exception, null when none was set.
	 */
	public AEventRecord getEventRecord()
	{
		return event_record;
	}

	protected void setEventRecord(AEventRecord event_record)
	{
		this.event_record = event_record;
	}

	@Override
	public String getMessage()
	{
		if (event_record == null)
		{
			return super.getMessage();
		}
		// A set record replaces any message, so a subclass keeps its own text only while no record
		// is set.
		return event_record.getFormattedMessage(java.util.Locale.getDefault());
	}
}
