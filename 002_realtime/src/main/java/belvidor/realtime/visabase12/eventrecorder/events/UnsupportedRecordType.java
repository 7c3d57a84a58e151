/*
 * Defines an event record in the Informational and OperationalIssue categories, with fixed id,
 * "visabase12" support interface and a two-integer parameter source list. Callers provide any
 * combination of contexts, detail and data. Every constructor apart from the three-argument one
 * forwards to it, passing null for each missing argument.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;

public class UnsupportedRecordType extends AEventRecord
{
	
	/**
	 * Boxed integers 0 and 1, with no context classes, handed unchanged to the base class.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														new Integer(0),
														new Integer(1)
													};
	
	public static final int EVENT_ID      			= 0x40002745;
	/**
	 * Derived from EVENT_ID via AEventRecord.getLowWord when the class loads.
	 */
	public static final int SUPPORT_ID				= AEventRecord.getLowWord(EVENT_ID);
	
	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	
	private static final String SUPPORT_INTERFACE 	= "visabase12";

	
	public UnsupportedRecordType() 
	{
		this (null, null, null);
	}

	
	public UnsupportedRecordType(AContext[] context, Object[] detail, byte[] data) 
	{
		// Informational replaces Error or Warning here, and a fresh category array is made per
		// instance.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {Informational.getInstance(), OperationalIssue.getInstance()},
				context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnsupportedRecordType(AContext[] context, Object[] detail) 
	{
		this (context, detail, null);
	}
	
	
	public UnsupportedRecordType(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnsupportedRecordType(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	public UnsupportedRecordType(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnsupportedRecordType(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	public UnsupportedRecordType(byte[] data)
	{
		this (null, null, data);
	}
}
