/*
 * Creates an informational event record that names InterchangeContext as its parameter source. The
 * shorter constructors only supply nulls and forward. The three-argument constructor is the single
 * point where the event id, support id, interface name, categories and caller data reach
 * AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class SignedOff extends AEventRecord {
	public SignedOff () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public SignedOff (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public SignedOff (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public SignedOff (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	/**
	 * A detail_data array alone lands here, and contexts and map data stay null; an AContext[]
	 * would instead pick the more specific contexts overload.
	 */
	public SignedOff (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public SignedOff (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public SignedOff (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public SignedOff (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Informational.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * One above SignedOn's id; SUPPORT_ID comes from it through AEventRecord.getLowWord.
	 */
	public static final int EVENT_ID = 0x40002711;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	private static final Object [] PARAM_SOURCES = new Object [] {
		InterchangeContext.class
	};
	/**
	 * Both close lists are null, so this record passes no closed event or support ids to
	 * AEventRecord.
	 */
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
