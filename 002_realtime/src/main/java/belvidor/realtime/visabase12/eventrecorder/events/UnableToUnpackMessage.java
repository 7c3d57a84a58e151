/*
 * Defines an event record with fixed id, "visabase12" support interface and Error plus
 * OperationalIssue categories. Its parameter sources name only two context classes and no
 * integers. All seven overloads end in the three-argument constructor, each filling the arguments
 * it lacks with null before AEventRecord receives them.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToUnpackMessage extends AEventRecord
{
	
	/**
	 * Unlike records with numeric entries, this list holds only the InterchangeContext and
	 * ExceptionContext classes.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														InterchangeContext.class,  	// This is the base interface caused the problem 
														ExceptionContext.class
													};

	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	
	private static final String SUPPORT_INTERFACE	= "visabase12";
	
	public static final int EVENT_ID 		= 0xc000274e;
	/**
	 * Follows EVENT_ID through AEventRecord.getLowWord, so only EVENT_ID needs editing to renumber
	 * the event.
	 */
	public static final int SUPPORT_ID		= AEventRecord.getLowWord(EVENT_ID);


	public UnableToUnpackMessage() 
	{
		this (null, null, null);
	}

	
	public UnableToUnpackMessage(AContext[] context, Object[] detail, byte[] data) 
	{
		// A new category array is created per record. The full package on Error keeps it from
		// resolving to java.lang.Error.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, 
				new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnableToUnpackMessage(AContext[] context, Object[] detail) 
	{
		this (context, detail, null);
	}
	
	
	public UnableToUnpackMessage(Object[] detail) 
	{
		this (null, detail, null);
	}

	
	public UnableToUnpackMessage(Object[] detail, byte[] data) 
	{
		this (null, detail, data);
	}
	

	public UnableToUnpackMessage(AContext[] context) 
	{
		this (context, null, null);
	}

	
	public UnableToUnpackMessage(AContext[] context, byte[] data)
	{
		this (context, null, data);
	}
	
    
	/**
	 * Raw bytes only; context and detail both reach the base class as null.
	 */
	public UnableToUnpackMessage(byte[] data)
	{
		this (null, null, data);
	}
}
