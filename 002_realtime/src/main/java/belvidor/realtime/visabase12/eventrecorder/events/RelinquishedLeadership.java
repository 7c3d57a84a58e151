/*
 * Records an informational, operational-issue event and passes its fixed description up to
 * AEventRecord. Seven convenience constructors substitute null for missing contexts, detail data
 * or map data and chain to the last constructor, so only that one needs editing to change what
 * reaches the superclass. PARAM_SOURCES names InterchangeContext, and no closing event ids are
 * given.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class RelinquishedLeadership extends AEventRecord {
	public RelinquishedLeadership () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	/**
	 * A map_data array alone selects this overload; it leaves contexts and detail data null.
	 */
	public RelinquishedLeadership (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public RelinquishedLeadership (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public RelinquishedLeadership (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public RelinquishedLeadership (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public RelinquishedLeadership (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public RelinquishedLeadership (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public RelinquishedLeadership (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Informational.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * SUPPORT_ID below is obtained from this constant by AEventRecord.getLowWord, so the two stay
	 * in step.
	 */
	public static final int EVENT_ID = 0x4000275D;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	/**
	 * A single shared array, created once at class initialisation.
	 */
	private static final Object [] PARAM_SOURCES = new Object [] {
		InterchangeContext.class
	};
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
