/*
 * Defines an event record whose event id, support id, Error and OperationalIssue categories and
 * parameter sources are fixed, while the caller names the support interface. Optional contexts,
 * detail values and raw data can also be given. Each of the seven constructors funnels into the
 * four-argument one. That constructor hands everything to the AEventRecord constructor, with null
 * in place of whatever the chosen overload leaves out.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToSendTransactionSpecificDataTlvFieldToTranMgr extends AEventRecord
{
	
	/**
	 * Passed unchanged to the base class: two context classes followed by 0 and 1, which
	 * autoboxing turns into Integer objects like the explicit new Integer entries used by sibling
	 * records.
	 */
	private static final Object[] PARAM_SOURCES 	= new Object[] {
													  InterchangeContext.class,  		
													  ExceptionContext.class,  		
													  0,
													  1
													};
	
	public static final int EVENT_ID      			= 0xc0002761;
	/**
	 * Computed from EVENT_ID through AEventRecord.getLowWord at class initialization, so editing
	 * EVENT_ID keeps the two in step.
	 */
	public static final int SUPPORT_ID				= AEventRecord.getLowWord(EVENT_ID);
	
	/**
	 * Both close lists stay null and reach the base constructor as null.
	 */
	private static final int[] CLOSES				= null;
	private static final int[] CLOSES_SUPPORT_IDS	= null;

    public UnableToSendTransactionSpecificDataTlvFieldToTranMgr(String support_interface, AContext[] context, Object[] detail, byte[] data) 
	{
		// Builds a fresh category array for each instance. Error carries its full package name
		// because a bare Error here would resolve to java.lang.Error.
		super (EVENT_ID, support_interface, SUPPORT_ID, 
				new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
	}

	
	public UnableToSendTransactionSpecificDataTlvFieldToTranMgr(String support_interface, AContext[] context, Object[] detail) 
	{
		this (support_interface, context, detail, null);
	}
	
	
	/**
	 * Supplies null for both context and data, so only the interface name and detail reach the
	 * base class.
	 */
	public UnableToSendTransactionSpecificDataTlvFieldToTranMgr(String support_interface, Object[] detail) 
	{
		this (support_interface, null, detail, null);
	}

	
	public UnableToSendTransactionSpecificDataTlvFieldToTranMgr(String support_interface, Object[] detail, byte[] data) 
	{
		this (support_interface, null, detail, data);
	}
	

	public UnableToSendTransactionSpecificDataTlvFieldToTranMgr(String support_interface, AContext[] context) 
	{
		this (support_interface, context, null, null);
	}

	
	public UnableToSendTransactionSpecificDataTlvFieldToTranMgr(String support_interface, AContext[] context, byte[] data)
	{
		this (support_interface, context, null, data);
	}
	
    
	public UnableToSendTransactionSpecificDataTlvFieldToTranMgr(String support_interface, byte[] data)
	{
		this (support_interface, null, null, data);
	}
}
