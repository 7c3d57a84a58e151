/*
 * Produces an informational, operational-issue event record with InterchangeContext as its single
 * parameter source. Each overload fills omitted contexts, detail data and map data with null and
 * chains to the full constructor. That constructor is the only call into AEventRecord and passes a
 * new two-category array per instance.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class SignedOn extends AEventRecord {
	public SignedOn () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public SignedOn (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	/**
	 * Given an AContext[] alone, Java picks this overload over the Object[] one because AContext[]
	 * is the more specific type.
	 */
	public SignedOn (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public SignedOn (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public SignedOn (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public SignedOn (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public SignedOn (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public SignedOn (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Informational.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * SUPPORT_ID is computed from it when the class initialises.
	 */
	public static final int EVENT_ID = 0x40002710;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	/**
	 * Same interface string as most sibling records here; ParamAfterSExpected uses a different
	 * one.
	 */
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	private static final Object [] PARAM_SOURCES = new Object [] {
		InterchangeContext.class
	};
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
