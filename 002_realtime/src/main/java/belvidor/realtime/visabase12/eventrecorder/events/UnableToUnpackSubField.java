/*
 * Defines an event record with fixed id, "visabase12" support interface and Error plus
 * OperationalIssue categories. Its parameter source list is the longest of these records: two
 * context classes and three integers. All constructors route through the three-argument one, which
 * hands the caller's contexts, detail and data, or null where an overload omits them, to
 * AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToUnpackSubField extends AEventRecord
{
	
	/**
	 * Passed to the base class as given. After the two context classes come boxed integers 0, 1
	 * and 2, so detail-related entries run to three here.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														InterchangeContext.class,  	// This is the base interface caused the problem 
														ExceptionContext.class,
														new Integer(0),
														new Integer(1),
														new Integer(2)
													};

	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	
	private static final String SUPPORT_INTERFACE	= "visabase12";
	
	public static final int EVENT_ID 		= 0xc000274f;
	/**
	 * Computed from EVENT_ID via AEventRecord.getLowWord during class initialization.
	 */
	public static final int SUPPORT_ID		= AEventRecord.getLowWord(EVENT_ID);


	public UnableToUnpackSubField() 
	{
		this (null, null, null);
	}

	
	public UnableToUnpackSubField(AContext[] context, Object[] detail, byte[] data) 
	{
		// Builds a new category array each time. Error needs its package prefix, as the bare name
		// would resolve to java.lang.Error.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnableToUnpackSubField(AContext[] context, Object[] detail) 
	{
		this (context, detail, null);
	}
	
	
	public UnableToUnpackSubField(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnableToUnpackSubField(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	public UnableToUnpackSubField(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnableToUnpackSubField(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	public UnableToUnpackSubField(byte[] data)
	{
		this (null, null, data);
	}
}
