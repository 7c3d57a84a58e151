/*
 * Defines an event record that, unlike most here, takes its support interface name from the caller
 * instead of a constant. The event id, Error and OperationalIssue categories and parameter sources
 * are fixed. Every overload passes the interface name through and then forwards to the
 * four-argument constructor, with null for any missing contexts, detail or data.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToUnpackTLVData extends AEventRecord
{
	
	/**
	 * Two context classes followed by 0 and 1, which autoboxing turns into Integer objects. The
	 * list is given to the base class unchanged.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
														  InterchangeContext.class,  		
														  ExceptionContext.class,  		
														  0,
														  1
														};
	
	public static final int EVENT_ID      			= 0xc0002765;
	/**
	 * Tied to EVENT_ID through AEventRecord.getLowWord, so renumbering EVENT_ID updates this too.
	 */
	public static final int SUPPORT_ID				= AEventRecord.getLowWord(EVENT_ID);
	
	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;
	

	/**
	 * The interface name goes to the base class exactly as passed.
	 */
	public UnableToUnpackTLVData(String support_interface, AContext[] context, Object[] detail, byte[] data) 
	{
		// A fresh category array per record. Error is qualified so it does not resolve to
		// java.lang.Error.
		super (EVENT_ID, support_interface, SUPPORT_ID, 
				new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnableToUnpackTLVData(String support_interface, AContext[] context, Object[] detail) 
	{
		this (support_interface, context, detail, null);
	}
	
	
	public UnableToUnpackTLVData(String support_interface, Object[] detail) 
	{
		this (support_interface, null, detail, null);
	}

	
	public UnableToUnpackTLVData(String support_interface, Object[] detail, byte[] data) 
	{
		this (support_interface, null, detail, data);
	}
	

	public UnableToUnpackTLVData(String support_interface, AContext[] context) 
	{
		this (support_interface, context, null, null);
	}

	
	public UnableToUnpackTLVData(String support_interface, AContext[] context, byte[] data)
	{
		this (support_interface, context, null, data);
	}
	
    
	public UnableToUnpackTLVData(String support_interface, byte[] data)
	{
		this (support_interface, null, null, data);
	}
}
