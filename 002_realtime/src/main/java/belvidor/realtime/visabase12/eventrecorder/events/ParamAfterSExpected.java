/*
 * Defines one event record type whose fixed identity and classification go to AEventRecord. Every
 * constructor funnels into the three-argument one, which passes the event id, the interface
 * string, a support id derived from that id, a fresh Warning and OperationalIssue category array,
 * and the caller's contexts, detail data and map data. No parameter sources or closed events are
 * given.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class ParamAfterSExpected extends AEventRecord {
	public ParamAfterSExpected () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	/**
	 * A bare null argument would be ambiguous between the byte[] and AContext[] overloads, so
	 * callers passing null need a cast.
	 */
	public ParamAfterSExpected (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public ParamAfterSExpected (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public ParamAfterSExpected (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public ParamAfterSExpected (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public ParamAfterSExpected (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public ParamAfterSExpected (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public ParamAfterSExpected (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Warning.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * As an int this hex literal is negative, since its top bit is set; SUPPORT_ID below is
	 * computed from it at class initialisation.
	 */
	public static final int EVENT_ID = 0x80002739;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12binloader";
	
	private static final Object [] PARAM_SOURCES = null;
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
