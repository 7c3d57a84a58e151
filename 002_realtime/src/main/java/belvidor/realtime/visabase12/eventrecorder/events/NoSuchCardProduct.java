/*
 * Defines a recordable event for the visabase12binloader interface, tagged Error and
 * OperationalIssue, with one Integer parameter source. Each convenience constructor passes null
 * for omitted inputs to the three-argument constructor. That constructor alone calls AEventRecord
 * with the fixed metadata and the caller's data.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 *
 * NoSuchCardProduct.java - Event definition
 *
 */
public class NoSuchCardProduct extends AEventRecord
{
	/**
	 * A single Integer 0 entry, given to the superclass as this event's only parameter source.
	 */
	private final static Object [] PARAM_SOURCES = 
		{ 
		new Integer(0)		// Card Product Code
		};
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12binloader";
	public final static int EVENT_ID = 0xc000272d; 
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public NoSuchCardProduct ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * Builds a fresh ACategory array for each instance. CLOSES and CLOSES_SUPPORT_IDS are null.
	 */
	public NoSuchCardProduct (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	public NoSuchCardProduct (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public NoSuchCardProduct (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public NoSuchCardProduct (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public NoSuchCardProduct (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public NoSuchCardProduct (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	/**
	 * Takes raw bytes only; contexts and parameters are null. A caller passing a literal null must
	 * cast it to byte[], because otherwise the one-argument overloads clash.
	 */
	public NoSuchCardProduct (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* NoSuchCardProduct.java */
