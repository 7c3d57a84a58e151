package belvidor.realtime.sdk.message.stream;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Base of the exceptions raised while packing or parsing stream messages. Each carries an event
 * record whose detail 0 names the message class (set by the message that catches it, "<unknown>"
 * until then) and detail 1 describes the failure.
 */
public abstract class XStreamBase extends XBelvidor
{
	public XStreamBase()
	{
		this("Stream message failure");
	}

	protected XStreamBase(String description)
	{
		// The array keeps two slots in this order: the event text puts the message class at {0}
		// and the description at {1}. Slot 0 stays empty here for the catching message to fill.
		super(new StreamEvent(new Object[] { null, description }));
	}

	/**
	 * The event of a stream message failure: "Stream message {0}: {1}".
	 */
	static final class StreamEvent extends AEventRecord
	{
		static final int EVENT_ID = 0x80000601;

		StreamEvent(Object[] detail)
		{
			// The event number is the low word of EVENT_ID, so the two cannot drift apart.
			super(EVENT_ID, "RealtimeSDK", AEventRecord.getLowWord(EVENT_ID),
				new ACategory[] { Warning.getInstance(), OperationalIssue.getInstance() }, (AContext[]) null, detail, null, null,
				null, null);
		}
	}
}
