/*
 * Defines a recordable event type whose constructors all reduce to the three-argument form. That
 * constructor passes the fixed id, the visabase12binloader interface name, the derived support id
 * and the Error and OperationalIssue categories to AEventRecord, along with the caller's contexts,
 * parameters and raw bytes.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 *
 * InvalidPanLength.java - Event definition
 *
 */
public class InvalidPanLength extends AEventRecord
{
	/**
	 * No parameter sources are declared here, so null reaches the superclass whatever parameters
	 * the caller passes.
	 */
	private final static Object [] PARAM_SOURCES = null;
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12binloader";
	public final static int EVENT_ID = 0xc0002738; 
	/**
	 * Computed from EVENT_ID by AEventRecord.getLowWord rather than written out, which keeps the
	 * two in step.
	 */
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public InvalidPanLength ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	public InvalidPanLength (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	public InvalidPanLength (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public InvalidPanLength (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public InvalidPanLength (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	/**
	 * An Object[] argument selects this overload. An AContext[] argument picks the contexts
	 * overload instead, because AContext[] is the more specific type.
	 */
	public InvalidPanLength (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public InvalidPanLength (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public InvalidPanLength (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* InvalidPanLength.java */
