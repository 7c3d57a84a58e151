/*
 * Defines a recordable event for the visabase12 interface, tagged Informational and
 * OperationalIssue, whose parameter sources mix the InterchangeContext class with two Integer
 * entries. The shorter constructors pass null for any missing argument into the three-argument
 * constructor. That constructor hands the fixed id, interface, support id, categories and sources,
 * plus the caller's data, to AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 *
 * NetworkManagementRspIndicatesUnsuccessful.java - Event definition
 *
 */
public class NetworkManagementRspIndicatesUnsuccessful extends AEventRecord
{
	/**
	 * Three entries, passed in this order: the InterchangeContext class, then Integer 0 and
	 * Integer 1.
	 */
	private final static Object [] PARAM_SOURCES = 
		{ 
		InterchangeContext.class,			// Interchange
		new Integer(0),
		new Integer(1)
		};
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0x40002757; 
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public NetworkManagementRspIndicatesUnsuccessful ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * Informational comes first among the categories here, instead of Warning or Error.
	 */
	public NetworkManagementRspIndicatesUnsuccessful (AContext [] contexts, Object [] parameters, byte [] rawData)
	{
		super (	
			EVENT_ID, 
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory [] 
				{ 
				belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(),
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
	 * Takes both contexts and parameters, with rawData left null.
	 */
	public NetworkManagementRspIndicatesUnsuccessful (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public NetworkManagementRspIndicatesUnsuccessful (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public NetworkManagementRspIndicatesUnsuccessful (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public NetworkManagementRspIndicatesUnsuccessful (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public NetworkManagementRspIndicatesUnsuccessful (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	/**
	 * Takes raw bytes only. Contexts and parameters reach the superclass as null.
	 */
	public NetworkManagementRspIndicatesUnsuccessful (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* NetworkManagementRspIndicatesUnsuccessful.java */
