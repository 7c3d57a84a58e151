package belvidor.realtime.sdk.eventrecorder.scribes;

import java.io.PrintStream;
import java.util.Date;
import java.util.Locale;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.util.DateTime;

/**
 * Writes every event (all categories) to a print stream, standard output unless given: the time,
 * the support interface and id, and the event's message with sensitive data masked.
 */
public class DebugScribe extends AScribe
{
	/**
	 * By the class comment, ACategory alone covers every event, so this scribe gets all categories
	 * unless configured otherwise.
	 */
	private static final Class[] DEFAULT_CATEGORIES = { ACategory.class };

	private final PrintStream out;

	public DebugScribe()
	{
		this(System.out);
	}

	public DebugScribe(PrintStream out)
	{
		this.out = out;
	}

	@Override
	public void recordEvent(AEventRecord event)
	{
		// Locking the stream keeps the lines of events recorded at the same time whole, and the
		// flush inside the lock shows each line at once.
		synchronized (out)
		{
			// Only the low word of the event id is printed.
			out.println(new DateTime(new Date(event.getTimeStamp())).get("yyyy-MM-dd HH:mm:ss.SSS") + " "
				+ event.getSupportInterface() + " " + AEventRecord.getLowWord(event.getEventId()) + ": "
				+ event.getFormattedMessage(Locale.getDefault(), true));
			out.flush();
		}
	}

	@Override
	public String getType()
	{
		return "debug";
	}

	@Override
	protected Class[] getDefaultCategories()
	{
		return DEFAULT_CATEGORIES;
	}
}
