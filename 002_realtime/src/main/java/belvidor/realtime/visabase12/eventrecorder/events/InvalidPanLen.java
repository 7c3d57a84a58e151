/*
 * Defines one recordable event type as an AEventRecord subclass. Every constructor ends in the
 * three-argument one, which hands the superclass the fixed event id, the visabase12binloader
 * interface name, the support id, the Warning and OperationalIssue categories and this class's
 * parameter sources, together with whatever contexts, parameters and raw bytes the caller
 * supplied.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 *
 * InvalidPanLen.java - Event definition
 *
 */
public class InvalidPanLen extends AEventRecord
{
	/**
	 * Two Integer entries, 0 and 1, handed to the superclass alongside the caller's parameters
	 * array.
	 */
	private final static Object [] PARAM_SOURCES = 
		{ 
		new Integer(0),
		new Integer(1)
		};
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12binloader";
	public final static int EVENT_ID = 0x8000275a; 
	/**
	 * Derived from EVENT_ID through AEventRecord.getLowWord, so editing EVENT_ID also changes this
	 * value.
	 */
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public InvalidPanLen ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * Any piece the caller omitted arrives here as null. A fresh category array is built on each
	 * construction.
	 */
	public InvalidPanLen (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	public InvalidPanLen (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public InvalidPanLen (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public InvalidPanLen (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public InvalidPanLen (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public InvalidPanLen (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public InvalidPanLen (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* InvalidPanLen.java */
