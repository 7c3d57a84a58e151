/*
 * Declares a warning-level event record tied to Track1Context. The constructor overloads cover
 * every combination of contexts, detail data and map data, each filling the gaps with null and
 * delegating to the full constructor. Only that constructor calls AEventRecord, passing the static
 * identifiers, a new Warning and OperationalIssue category array, and PARAM_SOURCES.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.Track1Context;

public class RejectTrack1 extends AEventRecord {
	public RejectTrack1 () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public RejectTrack1 (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public RejectTrack1 (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public RejectTrack1 (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public RejectTrack1 (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public RejectTrack1 (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	/**
	 * With both contexts and detail data given, map data is null; the full constructor is the only
	 * way to pass all three.
	 */
	public RejectTrack1 (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public RejectTrack1 (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Warning.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * The set top bit makes this int negative; SUPPORT_ID is computed from it when the class
	 * initialises.
	 */
	public static final int EVENT_ID = 0x80002719;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	private static final Object [] PARAM_SOURCES = new Object [] {
		Track1Context.class
	};
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
