/*
 * Defines a recordable event under the visabase12 interface, tagged Warning and OperationalIssue.
 * Its eight constructors differ only in which of contexts, parameters and raw bytes they accept.
 * Seven of them fill the rest with null and delegate to the three-argument constructor, the only
 * one that calls AEventRecord's constructor.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;

/**
 *
 * InvalidPinMsgFromTransactionManager.java - Event definition
 *
 */
public class InvalidPinMsgFromTransactionManager extends AEventRecord
{
	/**
	 * The parameter sources here are the MessageContext and InterchangeContext classes, in that
	 * order, rather than Integer entries. The superclass receives the array in this order.
	 */
	private final static Object [] PARAM_SOURCES = 
		{ 
		MessageContext.class,		// Message where problem occurred
		InterchangeContext.class	// Interchange containing message where problem occurred
		};
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0x8000271b; 
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public InvalidPinMsgFromTransactionManager ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * A new ACategory array is built for each instance from the Warning and OperationalIssue
	 * singletons. CLOSES and CLOSES_SUPPORT_IDS stay null.
	 */
	public InvalidPinMsgFromTransactionManager (AContext [] contexts, Object [] parameters, byte [] rawData)
	{
		super (	
			EVENT_ID, 
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory [] 
				{ 
				belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(),
				belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()
				},
			contexts,					
			parameters, 
			PARAM_SOURCES, 
			CLOSES,
			CLOSES_SUPPORT_IDS,
			rawData);		
	}

	public InvalidPinMsgFromTransactionManager (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public InvalidPinMsgFromTransactionManager (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public InvalidPinMsgFromTransactionManager (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public InvalidPinMsgFromTransactionManager (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public InvalidPinMsgFromTransactionManager (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	/**
	 * A literal null argument is ambiguous among the one-argument overloads, because byte[] is
	 * unrelated to AContext[] and Object[]. Callers must cast it, as the delegating calls here do.
	 */
	public InvalidPinMsgFromTransactionManager (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* InvalidPinMsgFromTransactionManager.java */
