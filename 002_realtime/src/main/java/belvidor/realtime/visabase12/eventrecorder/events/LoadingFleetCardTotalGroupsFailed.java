/*
 * Defines a recordable event for the visabase12 interface, tagged Warning and OperationalIssue,
 * whose only declared parameter source is the ExceptionContext class. The eight constructors cover
 * each mix of contexts, parameters and raw bytes. Those taking fewer than three arguments pass
 * null for the rest to the three-argument constructor, which alone calls the AEventRecord
 * constructor.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

/**
 *
 * LoadingFleetCardTotalGroupsFailed.java - Event definition
 *
 */
public class LoadingFleetCardTotalGroupsFailed extends AEventRecord
{
	/**
	 * Holds one entry only, the ExceptionContext class, unlike the Integer entries that some other
	 * event classes in this package use.
	 */
	private final static Object [] PARAM_SOURCES = { ExceptionContext.class };
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0x80002762; 
	/**
	 * Follows EVENT_ID through AEventRecord.getLowWord, so the two cannot drift apart.
	 */
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public LoadingFleetCardTotalGroupsFailed ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	public LoadingFleetCardTotalGroupsFailed (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	public LoadingFleetCardTotalGroupsFailed (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	/**
	 * Takes contexts only. Both parameters and rawData reach the superclass as null.
	 */
	public LoadingFleetCardTotalGroupsFailed (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public LoadingFleetCardTotalGroupsFailed (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public LoadingFleetCardTotalGroupsFailed (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public LoadingFleetCardTotalGroupsFailed (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public LoadingFleetCardTotalGroupsFailed (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* LoadingFleetCardTotalGroupsFailed.java */
