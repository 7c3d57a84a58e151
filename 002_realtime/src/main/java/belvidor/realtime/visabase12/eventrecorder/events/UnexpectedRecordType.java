/*
 * Defines an event record filed under the Warning and OperationalIssue categories rather than
 * Error. Its id, "visabase12" support interface and one-entry parameter source list are fixed. All
 * constructors chain to the three-argument one, replacing each argument the caller leaves out with
 * null before the base constructor runs.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class UnexpectedRecordType extends AEventRecord
{
	
	/**
	 * Only the boxed integer 0 is listed, with no context classes.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														new Integer(0)
													};
	
	public static final int EVENT_ID      			= 0x80002721;
	/**
	 * Computed from EVENT_ID by AEventRecord.getLowWord, keeping both identifiers consistent.
	 */
	public static final int SUPPORT_ID				= AEventRecord.getLowWord(EVENT_ID);
	
	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	
	private static final String SUPPORT_INTERFACE 	= "visabase12";

	
	public UnexpectedRecordType() 
	{
		this (null, null, null);
	}

	
	public UnexpectedRecordType(AContext[] context, Object[] detail, byte[] data) 
	{
		// Warning is imported directly, so unlike the Error-based records it needs no package
		// prefix.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {Warning.getInstance(), OperationalIssue.getInstance()},
				context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnexpectedRecordType(AContext[] context, Object[] detail) 
	{
		this (context, detail, null);
	}
	
	
	public UnexpectedRecordType(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnexpectedRecordType(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	public UnexpectedRecordType(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnexpectedRecordType(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	public UnexpectedRecordType(byte[] data)
	{
		this (null, null, data);
	}
}
