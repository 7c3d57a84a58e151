/*
 * Defines an Error and OperationalIssue event record whose parameter sources name MessageContext
 * and two integers. Every overload reduces to the three-argument constructor. That constructor
 * hands AEventRecord the id constants, the interface string, a new category array per instance,
 * the caller's contexts, detail data and map data, and the shared PARAM_SOURCES array.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;

public class RejectMessage extends AEventRecord {
	public RejectMessage () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public RejectMessage (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public RejectMessage (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public RejectMessage (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public RejectMessage (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public RejectMessage (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public RejectMessage (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public RejectMessage (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		// Error is given with its package because the simple name would otherwise resolve to
		// java.lang.Error.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
           		OperationalIssue.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	public static final int EVENT_ID = 0xC0002715;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	/**
	 * Three entries, the MessageContext class then Integer 0 and Integer 1, built once when the
	 * class loads.
	 */
	private static final Object [] PARAM_SOURCES = new Object [] {
		MessageContext.class,
		new Integer (0),
		new Integer (1)
	};
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
