/*
 * Defines a recordable event for the visabase12 interface, tagged Error and OperationalIssue, with
 * no parameter sources. Each constructor other than the three-argument one supplies null for what
 * it omits and delegates there, so the superclass is called from exactly one place.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 *
 * NoFileHeader.java - Event definition
 *
 */
public class NoFileHeader extends AEventRecord
{
	/**
	 * Set to null because this event declares no parameter sources.
	 */
	private final static Object [] PARAM_SOURCES = null;
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0xc000271d; 
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public NoFileHeader ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * The category array is rebuilt on every construction from the Error and OperationalIssue
	 * singletons. Both CLOSES arrays are null.
	 */
	public NoFileHeader (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	public NoFileHeader (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public NoFileHeader (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public NoFileHeader (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	/**
	 * Only an argument typed Object[] reaches this overload. An AContext[] argument binds to the
	 * more specific AContext[] overload instead.
	 */
	public NoFileHeader (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public NoFileHeader (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public NoFileHeader (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* NoFileHeader.java */
