/*
 * Defines an event record in the Warning and OperationalIssue categories, with fixed id and
 * "visabase12" support interface. Its parameter sources begin with MessageContext ahead of
 * InterchangeContext. Each overload forwards to the three-argument constructor, which passes the
 * caller's contexts, detail and data, or null for those omitted, to AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;

public class UnsupportedNmi extends AEventRecord
{
	
	/**
	 * Order here is MessageContext, then InterchangeContext, then boxed 0, and it is passed as-is
	 * to the base class.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														MessageContext.class,  		
														InterchangeContext.class,  		
														new Integer(0)	
													};

	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;

	private static final String SUPPORT_INTERFACE 	= "visabase12";
	public static final int EVENT_ID      			= 0x80002716;
	/**
	 * Follows from EVENT_ID through AEventRecord.getLowWord at class initialization.
	 */
	public static final int SUPPORT_ID				= AEventRecord.getLowWord(EVENT_ID);	
	
	public UnsupportedNmi() 
	{
		this (null, null, null);
	}

	
	public UnsupportedNmi(AContext[] context, Object[] detail, byte[] data) 
	{
		// A new category array is built for every record.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {Warning.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnsupportedNmi(AContext[] context, Object[] detail)
	{
		this (context, detail, null);
	}
	
	
	public UnsupportedNmi(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnsupportedNmi(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	public UnsupportedNmi(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnsupportedNmi(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	public UnsupportedNmi(byte[] data)
	{
		this (null, null, data);
	}
}
