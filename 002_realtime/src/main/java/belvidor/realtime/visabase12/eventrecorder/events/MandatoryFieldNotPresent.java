/*
 * Defines a recordable event for the visabase12 interface, tagged Error and OperationalIssue,
 * whose parameter sources combine two context classes with an Integer entry. Every shorter
 * constructor substitutes null for the pieces it lacks and delegates to the three-argument
 * constructor. That constructor forwards the fixed metadata and the caller's data to AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 *
 * MandatoryFieldNotPresent.java - Event definition
 *
 */
public class MandatoryFieldNotPresent extends AEventRecord
{
	/**
	 * Three entries in a fixed order: the InterchangeContext class, the ExceptionContext class,
	 * then Integer 0. Reordering them changes what the superclass receives at each position.
	 */
	private final static Object [] PARAM_SOURCES = 
		{ 
		InterchangeContext.class,			// Interchange
		ExceptionContext.class,				// Exception that was thrown
		new Integer(0)						// Field missing
		};
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0xc000274d; 
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public MandatoryFieldNotPresent ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * Uses Error rather than Warning as the first category. CLOSES and CLOSES_SUPPORT_IDS are
	 * passed as null.
	 */
	public MandatoryFieldNotPresent (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	public MandatoryFieldNotPresent (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public MandatoryFieldNotPresent (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public MandatoryFieldNotPresent (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	/**
	 * Takes parameters only, leaving contexts and rawData null. A literal null argument needs a
	 * cast to Object[] to pick this overload.
	 */
	public MandatoryFieldNotPresent (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	public MandatoryFieldNotPresent (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public MandatoryFieldNotPresent (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* MandatoryFieldNotPresent.java */
