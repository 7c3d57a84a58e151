/*
 * Describes a warning-level event record whose only parameter source is Integer 0, with no context
 * class listed. As in its siblings, every constructor ends in the three-argument one. That
 * constructor gives AEventRecord the event and support ids, the interface name, a fresh Warning
 * and OperationalIssue array, the caller's arguments and the static PARAM_SOURCES, CLOSES and
 * CLOSES_SUPPORT_IDS.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class ReturnedMessage extends AEventRecord {
	public ReturnedMessage () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public ReturnedMessage (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public ReturnedMessage (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public ReturnedMessage (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public ReturnedMessage (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public ReturnedMessage (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public ReturnedMessage (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	/**
	 * Builds a new category array on each call, while every other argument to super is either the
	 * caller's or a static field set when the class loaded.
	 */
	public ReturnedMessage (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Warning.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * Negative as an int because its top bit is set.
	 */
	public static final int EVENT_ID = 0x80002723;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	private static final Object [] PARAM_SOURCES = new Object [] {
		new Integer (0)
	};
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
