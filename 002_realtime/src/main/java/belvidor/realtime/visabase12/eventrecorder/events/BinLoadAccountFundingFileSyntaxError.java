/*
 * Builds an account-funding-file syntax-error event record for the visabase12binloader support
 * interface, in the Error and OperationalIssue categories. Each shorter constructor passes null
 * for missing arguments and forwards to the three-argument constructor, which supplies
 * AEventRecord with the fixed identifiers and tables.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class BinLoadAccountFundingFileSyntaxError 
extends belvidor.realtime.sdk.eventrecorder.AEventRecord 
{
	// Event ID's and support IDs
	public static final int EVENT_ID = 0xC0002767;
	/**
	 * Derived from EVENT_ID through the superclass helper, so it follows EVENT_ID.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Null here, so no detail indices or context classes are named as parameter sources for this
	 * event.
	 */
	private static final Object[] PARAM_SOURCES = null;

	/**
	 * Both close lists are null, so no other event IDs are given to close.
	 */
	private static final int[] CLOSES               = null;
	private static final int[] CLOSES_SUPPORT_IDS   = null;
	private static final String  SUPPORT_INTERFACE  = "visabase12binloader";

	public BinLoadAccountFundingFileSyntaxError()
	{
		this((AContext[]) null, (Object[]) null, (byte[]) null);
	}

	public BinLoadAccountFundingFileSyntaxError(AContext[] context)
	{
		this(context, (Object[]) null, (byte[]) null);
	}

	public BinLoadAccountFundingFileSyntaxError(AContext[] context, byte[] data)
	{
		this(context, (Object[]) null, data);
	}

	public BinLoadAccountFundingFileSyntaxError(Object[] detail)
	{
		this((AContext[]) null, detail, (byte[]) null);
	}

	public BinLoadAccountFundingFileSyntaxError(Object[] detail, byte[] data)
	{
		this((AContext[]) null, detail, data);
	}

	public BinLoadAccountFundingFileSyntaxError(AContext[] context, 
			Object[] detail)
	{
		this(context, detail, (byte[]) null);
	}

	public BinLoadAccountFundingFileSyntaxError(AContext[] context, 
			Object[] detail, byte[] data)
	{
		// Error is fully qualified because the bare name would mean java.lang.Error, which is not
		// the imported category.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[]
				                {
						belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
						OperationalIssue.getInstance()
				                }, 
				                context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);

	}
}
