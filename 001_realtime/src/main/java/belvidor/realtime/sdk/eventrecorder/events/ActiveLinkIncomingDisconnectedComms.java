/*
 * Defines the event recorded when an incoming active link is disconnected through communications,
 * tagged as Error, OperationalIssue and Disconnected. Creating it also closes the
 * startup-disconnect event, and ActiveLinkIncomingConnected lists this event's ID among the ones
 * it closes. Every constructor forwards to the three-argument one, filling any omitted context,
 * detail or data with null.
 */
package belvidor.realtime.sdk.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Disconnected;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;

public class ActiveLinkIncomingDisconnectedComms extends AEventRecord 
{
	private static final Object[] PARAM_SOURCES = 
	{
		ActiveLinkContext.class,
		ApplicationContext.class,
		ExceptionContext.class,
		0
	};
	/**
	 * ActiveLinkIncomingConnected repeats this value in its CLOSES array, so the two must change
	 * together.
	 */
	public static final int EVENT_ID = (int)0xc00001cc;
	/**
	 * Computed from EVENT_ID at class initialization and read by other event classes, such as
	 * ActiveLinkIncomingConnected, when they pair closed IDs.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);


	// -----------------
	// REFERENCED TYPES
	// -----------------

	// all event IDs that this class will close when it is created
	private static final int[] CLOSES = 
	{
		0xc00001cd
	};

	// all event support IDs which map to events that this class will close 1 : 1 with
	// the CLOSES array, whenever this exception is created
	private static final int[] CLOSES_SUPPORT_IDS = 
	{
	    ActiveLinkIncomingDisconnectedStartup.SUPPORT_ID
	};

	private static final String SUPPORT_INTERFACE = "RealtimeSDK";

	// this is just a convenience constructor that covers the possibility of nothing new
	public ActiveLinkIncomingDisconnectedComms()
	{
		this((AContext [])null, (Object [])null,(byte [])null);
	}

	public ActiveLinkIncomingDisconnectedComms(AContext [] context, Object [] detail, byte [] data)
	{
		// Error is written fully qualified because the bare name would mean java.lang.Error;
		// CLOSES and CLOSES_SUPPORT_IDS are paired by index, so they must keep the same length and
		// order.
		super(
			EVENT_ID,
			SUPPORT_INTERFACE,
			SUPPORT_ID,
			new ACategory []{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),OperationalIssue.getInstance(),Disconnected.getInstance()},
			context, 
			detail,
			PARAM_SOURCES,
			CLOSES,
            CLOSES_SUPPORT_IDS,
			data
		);
	}


	public ActiveLinkIncomingDisconnectedComms(AContext[] context, Object[] detail)
	{
		this(context, detail, (byte[])null);
	}

	public ActiveLinkIncomingDisconnectedComms(Object [] detail)
	{
		this((AContext [])null, detail,(byte[])null);
	}

	/**
	 * The typed null casts pick among overloads with the same number of arguments, e.g. this one
	 * and the (AContext[], byte[]) form.
	 */
	public ActiveLinkIncomingDisconnectedComms(Object [] detail, byte [] data)
	{
		this((AContext [])null, detail, data);
	}

	public ActiveLinkIncomingDisconnectedComms(AContext[] context)
	{
		this(context, (Object [])null,(byte[])null);
	}

	public ActiveLinkIncomingDisconnectedComms(AContext[] context, byte [] data)
	{
		this(context, (Object [])null, data);
	}

	public ActiveLinkIncomingDisconnectedComms(byte [] data)
	{
		this((AContext [])null, (Object [])null,data);
	}
}
