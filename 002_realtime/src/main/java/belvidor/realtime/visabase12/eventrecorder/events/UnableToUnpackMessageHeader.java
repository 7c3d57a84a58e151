/*
 * Defines an event record whose id, "visabase12" support interface, Error and OperationalIssue
 * categories and two-class parameter source list are fixed. The record's content is left to the
 * caller's optional contexts, detail values and raw data. Each constructor besides the
 * three-argument one forwards to it, passing null for any argument the overload does not take.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToUnpackMessageHeader extends AEventRecord
{
	
	/**
	 * Holds just two context classes and no numeric entries, and goes to the base class unchanged.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														InterchangeContext.class,  	// This is the base interface caused the problem 
														ExceptionContext.class
													};

	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	
	private static final String SUPPORT_INTERFACE	= "visabase12";
	
	public static final int EVENT_ID 		= 0xc000274c;
	/**
	 * Taken from EVENT_ID with AEventRecord.getLowWord at class load, so the two cannot drift
	 * apart.
	 */
	public static final int SUPPORT_ID		= AEventRecord.getLowWord(EVENT_ID);


	public UnableToUnpackMessageHeader() 
	{
		this (null, null, null);
	}

	
	public UnableToUnpackMessageHeader(AContext[] context, Object[] detail, byte[] data) 
	{
		// Error is written out in full because a bare Error would name java.lang.Error. The
		// category array is rebuilt on every construction.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnableToUnpackMessageHeader(AContext[] context, Object[] detail) 
	{
		this (context, detail, null);
	}
	
	
	public UnableToUnpackMessageHeader(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnableToUnpackMessageHeader(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	/**
	 * Context only: detail and data both pass as null.
	 */
	public UnableToUnpackMessageHeader(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnableToUnpackMessageHeader(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	public UnableToUnpackMessageHeader(byte[] data)
	{
		this (null, null, data);
	}
}
