/*
 * Defines a recordable event under the visabase12 interface with the Warning and OperationalIssue
 * categories. Each convenience constructor supplies null for whatever it omits and forwards to the
 * three-argument constructor, which passes everything on to AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 *
 * InvalidStructuredData.java - Event definition
 *
 */
public class InvalidStructuredData extends AEventRecord
{
	/**
	 * Two Integer entries, 0 and 1, given to the superclass as the parameter sources.
	 */
	private final static Object [] PARAM_SOURCES = 
		{ 
		new Integer(0),
		new Integer(1)
		};
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0x80002740; 
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public InvalidStructuredData ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * Every instance gets the same event id, interface string and support id. Only contexts,
	 * parameters and rawData vary between records.
	 */
	public InvalidStructuredData (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	/**
	 * Leaves rawData null. The (AContext[], byte[]) overload below is the one to use for raw bytes
	 * without parameters.
	 */
	public InvalidStructuredData (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public InvalidStructuredData (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public InvalidStructuredData (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public InvalidStructuredData (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public InvalidStructuredData (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public InvalidStructuredData (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* InvalidStructuredData.java */
