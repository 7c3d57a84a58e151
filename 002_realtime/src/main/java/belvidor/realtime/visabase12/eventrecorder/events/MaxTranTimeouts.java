/*
 * Defines a recordable event for the visabase12 interface with the Error and OperationalIssue
 * categories and no declared parameter sources. Each convenience constructor fills omitted
 * arguments with null and ends in the three-argument constructor, the sole caller of the
 * AEventRecord constructor.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 *
 * MaxTranTimeouts.java - Event definition
 *
 */
public class MaxTranTimeouts extends AEventRecord
{
	/**
	 * Set to null, so no parameter sources are declared even when a caller supplies a parameters
	 * array.
	 */
	private final static Object [] PARAM_SOURCES = null;
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0xc000271c; 
	/**
	 * Obtained from EVENT_ID via AEventRecord.getLowWord, so changing EVENT_ID changes this too.
	 */
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	/**
	 * Creates the event with no contexts, parameters or raw data. All three reach the superclass
	 * as null.
	 */
	public MaxTranTimeouts ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	public MaxTranTimeouts (AContext [] contexts, Object [] parameters, byte [] rawData)
	{
		super (	
			EVENT_ID, 
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory [] 
				{ 
				belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
				belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()
				},
			contexts,					
			parameters, 
			PARAM_SOURCES, 
			CLOSES,
			CLOSES_SUPPORT_IDS,
			rawData);		
	}

	public MaxTranTimeouts (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public MaxTranTimeouts (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public MaxTranTimeouts (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public MaxTranTimeouts (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public MaxTranTimeouts (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public MaxTranTimeouts (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* MaxTranTimeouts.java */
