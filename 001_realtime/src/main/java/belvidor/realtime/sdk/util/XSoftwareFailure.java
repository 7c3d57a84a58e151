package belvidor.realtime.sdk.util;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * Root of the unchecked exceptions of the SDK: a failure of the software itself rather than of
 * its input or environment. A subclass may attach an event record that describes the failure.
 */
public class XSoftwareFailure extends RuntimeException
{
	/**
	 * Unlike in XBelvidor, the record does not replace the message; getMessage() returns the text
	 * given to the constructor.
	 */
	private AEventRecord event_record = null;

	public XSoftwareFailure()
	{
		super();
	}

	public XSoftwareFailure(String message)
	{
		super(message);
	}

	public XSoftwareFailure(String message, Throwable cause)
	{
		super(message, cause);
	}

	public XSoftwareFailure(Throwable cause)
	{
		super(cause);
	}

	/**
	 * @return The event record describing this failure, null when none was set.
	 */
	public AEventRecord getEventRecord()
	{
		return event_record;
	}

	protected void setEventRecord(AEventRecord event_record)
	{
		this.event_record = event_record;
	}
}
