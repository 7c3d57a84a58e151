/*
 * Supplies another informational event record, built the same way as its siblings. Each
 * constructor except the last forwards to the full one with nulls in place of missing contexts,
 * detail data or map data. The full one passes AEventRecord a fresh two-element category array
 * plus the static identifiers and parameter sources, with CLOSES and CLOSES_SUPPORT_IDS both null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class RecoveryOn extends AEventRecord {
	public RecoveryOn () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public RecoveryOn (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	/**
	 * Passing null alone won't compile without a cast, since null fits the byte[] and AContext[]
	 * overloads and neither is more specific.
	 */
	public RecoveryOn (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public RecoveryOn (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public RecoveryOn (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public RecoveryOn (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public RecoveryOn (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public RecoveryOn (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Informational.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * Positive as an int, since the top bit is clear; SUPPORT_ID is derived from it.
	 */
	public static final int EVENT_ID = 0x40002712;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	private static final Object [] PARAM_SOURCES = new Object [] {
		InterchangeContext.class
	};
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
