/*
 * Defines an event record with fixed id, "visabase12" support interface and Error plus
 * OperationalIssue categories. Its parameter source list has no context class, only the integer 0.
 * The overloads let callers give any mix of contexts, detail and data. Each one forwards to the
 * three-argument constructor with null in the gaps.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class UnexpectedFileTermination extends AEventRecord
{
	
	/**
	 * The single boxed 0 is the only parameter source.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														new Integer(0)
													};

	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	
	private static final String SUPPORT_INTERFACE	= "visabase12";
	
	public static final int EVENT_ID 		= 0xc0002722;
	/**
	 * Derived from EVENT_ID by AEventRecord.getLowWord at class load.
	 */
	public static final int SUPPORT_ID		= AEventRecord.getLowWord(EVENT_ID);


	public UnexpectedFileTermination() 
	{
		this (null, null, null);
	}

	
	public UnexpectedFileTermination(AContext[] context, Object[] detail, byte[] data) 
	{
		// Error is written with its package because the bare name would mean java.lang.Error. A
		// new category array is built per instance.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnexpectedFileTermination(AContext[] context, Object[] detail) 
	{
		this (context, detail, null);
	}
	
	
	public UnexpectedFileTermination(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnexpectedFileTermination(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	public UnexpectedFileTermination(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnexpectedFileTermination(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	public UnexpectedFileTermination(byte[] data)
	{
		this (null, null, data);
	}
}
