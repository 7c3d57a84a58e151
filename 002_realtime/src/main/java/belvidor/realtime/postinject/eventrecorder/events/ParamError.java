/*
 * Describes the event recorded when a message injector's parameters cannot be used. Each
 * constructor passes the event ID, support interface and support ID, the Error and
 * ConfigurationError categories, and the detail data on to AEventRecord. The shorter constructors
 * fill in null contexts or null map data. The reason is read from detail item 0, and the event
 * declares no events it closes.
 */
package belvidor.realtime.postinject.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;

/**
 * Configuration error of a message injector: its parameters could not be used.
 */
public class ParamError extends AEventRecord {
	public ParamError (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}

	public ParamError (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}

	public ParamError (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
           		ConfigurationError.getInstance()
             }, contexts, detail_data,
             PARAM_SOURCES,
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}

	public static final int EVENT_ID = 0xC0000001;
	/**
	 * The support ID is the low word of EVENT_ID as AEventRecord.getLowWord derives it.
	 */
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);

	private static final String SUPPORT_INTERFACE = "postinject";

	/** The reason, detail_data item 0. */
	private static final Object [] PARAM_SOURCES = new Object [] {
		Integer.valueOf (0)
	};
	/**
	 * Null here and below: this event closes no earlier events.
	 */
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
