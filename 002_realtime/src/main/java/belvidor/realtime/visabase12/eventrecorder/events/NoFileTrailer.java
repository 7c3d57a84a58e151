/*
 * Defines a recordable event for the visabase12 interface, tagged Error and OperationalIssue, with
 * no parameter sources and no close lists. Its constructors differ only in which inputs they
 * accept. Each fills the gaps with null and routes through the three-argument constructor to
 * AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 *
 * NoFileTrailer.java - Event definition
 *
 */
public class NoFileTrailer extends AEventRecord
{
	private final static Object [] PARAM_SOURCES = null;
	private final static int [] CLOSES = null;
	private final static int [] CLOSES_SUPPORT_IDS = null;
	private final static String SUPPORT_INTERFACE = "visabase12";
	public final static int EVENT_ID = 0xc0002720; 
	/**
	 * Derived from EVENT_ID by AEventRecord.getLowWord instead of being hard-coded.
	 */
	public final static int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	public NoFileTrailer ()
	{
		this ((AContext [])null, (Object [])null, (byte [])null);
	}

	/**
	 * Only contexts, parameters and rawData come from the caller. Every other argument is fixed
	 * for the class.
	 */
	public NoFileTrailer (AContext [] contexts, Object [] parameters, byte [] rawData)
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

	public NoFileTrailer (AContext [] contexts, Object [] parameters)
	{
		this (contexts, parameters, (byte [])null);
	}

	public NoFileTrailer (AContext [] contexts)
	{
		this (contexts, (Object [])null, (byte [])null);
	}

	public NoFileTrailer (AContext [] contexts, byte [] rawData)
	{
		this (contexts, (Object [])null, rawData);
	}

	public NoFileTrailer (Object [] parameters)
	{
		this ((AContext [])null, parameters, (byte [])null);
	}

	/**
	 * Takes parameters plus raw bytes, with contexts null. A null first argument would bind to the
	 * more specific (AContext[], byte[]) overload instead, unless it is cast to Object[].
	 */
	public NoFileTrailer (Object [] parameters, byte [] rawData)
	{
		this ((AContext [])null, parameters, rawData);
	}

	public NoFileTrailer (byte [] rawData)
	{
		this ((AContext [])null, (Object [])null, rawData);
	}


}

/* NoFileTrailer.java */
