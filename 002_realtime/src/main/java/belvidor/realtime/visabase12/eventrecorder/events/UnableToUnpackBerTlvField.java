/*
 * Defines an event record with every identifying value fixed: the "visabase12" support interface,
 * the Error and OperationalIssue categories and a three-entry parameter source list. Callers
 * choose any mix of contexts, detail values and raw data. Every other constructor delegates to the
 * three-argument one, substituting null for each omitted argument. The no-argument form therefore
 * records the event with no context, detail or data at all.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToUnpackBerTlvField extends AEventRecord
{
	
	/**
	 * Handed as-is to the base class beside the caller's arrays. Besides the two context classes,
	 * it holds one boxed integer, 0.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														InterchangeContext.class,  	// This is the base interface caused the problem 
														ExceptionContext.class,
														new Integer(0)
													};

	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	
	private static final String SUPPORT_INTERFACE	= "visabase12";
	
	public static final int EVENT_ID 		= 0xc0002746;
	/**
	 * Derived from EVENT_ID by AEventRecord.getLowWord when the class loads.
	 */
	public static final int SUPPORT_ID		= AEventRecord.getLowWord(EVENT_ID);


	public UnableToUnpackBerTlvField() 
	{
		this (null, null, null);
	}

	
	public UnableToUnpackBerTlvField(AContext[] context, Object[] detail, byte[] data) 
	{
		// The interface name comes from the constant, not from the caller. Error is fully
		// qualified because, without an import, the simple name would mean java.lang.Error.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnableToUnpackBerTlvField(AContext[] context, Object[] detail) 
	{
		this (context, detail, null);
	}
	
	
	public UnableToUnpackBerTlvField(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnableToUnpackBerTlvField(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	public UnableToUnpackBerTlvField(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnableToUnpackBerTlvField(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	public UnableToUnpackBerTlvField(byte[] data)
	{
		this (null, null, data);
	}
}
