/*
 * Builds a bin-load-completed event record for the visabase12binloader support interface, in the
 * Informational and OperationalIssue categories. Each shorter constructor fills omitted arguments
 * with null and forwards to the three-argument constructor, which passes the fixed identifiers,
 * categories and tables to AEventRecord with the caller's context, detail and data.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class BinLoadCompleted extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
	// Event ID's and support IDs
	public static final int EVENT_ID = 0x40002733;
	/**
	 * Obtained from EVENT_ID through the superclass helper, so both change together.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Five parameter sources, detail indices 0 through 4, so callers supply five detail values in
	 * that order.
	 */
	private static final Object[] PARAM_SOURCES = new Object[]
	                                                         {
		new Integer(0),
		new Integer(1),
		new Integer(2),
		new Integer(3),
		new Integer(4)
	                                                         };

	/**
	 * Null close lists mean this event names no other events to close.
	 */
	private static final int[] CLOSES               = null;
	private static final int[] CLOSES_SUPPORT_IDS   = null;
	private static final String  SUPPORT_INTERFACE  = "visabase12binloader";

	public BinLoadCompleted()
	{
		this((AContext[]) null, (Object[]) null, (byte[]) null);
	}

	public BinLoadCompleted(AContext[] context)
	{
		this(context, (Object[]) null, (byte[]) null);
	}

	public BinLoadCompleted(AContext[] context, byte[] data)
	{
		this(context, (Object[]) null, data);
	}

	public BinLoadCompleted(Object[] detail)
	{
		this((AContext[]) null, detail, (byte[]) null);
	}

	public BinLoadCompleted(Object[] detail, byte[] data)
	{
		this((AContext[]) null, detail, data);
	}

	public BinLoadCompleted(AContext[] context, Object[] detail)
	{
		this(context, detail, (byte[]) null);
	}

	public BinLoadCompleted(AContext[] context, Object[] detail, byte[] data)
	{
		// Informational, then OperationalIssue, in a new array built for each record.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[]
				                {
						Informational.getInstance(),
						OperationalIssue.getInstance()
				                }, 
				                context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

	}

}
