/*
 * Builds an error-level event record: each overload fills absent arguments with null and delegates
 * to the full constructor. That constructor hands AEventRecord the id constants, the interface
 * name, three categories, the caller's contexts, detail data and map data, and a static
 * parameter-source list.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError;
import belvidor.realtime.sdk.eventrecorder.categories.SystemicAlert;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class ParamError extends AEventRecord {
	public ParamError () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public ParamError (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public ParamError (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public ParamError (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	/**
	 * Because AContext[] is also an Object[], a contexts array passed alone still selects the more
	 * specific AContext[] constructor, so it is never taken as detail data here.
	 */
	public ParamError (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public ParamError (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public ParamError (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	public ParamError (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		// Error is written with its package because the simple name would otherwise resolve to
		// java.lang.Error, which is imported implicitly.
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
           		ConfigurationError.getInstance(),
           		SystemicAlert.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	public static final int EVENT_ID = 0xC0002714;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	/**
	 * One array shared by every construction, pairing the InterchangeContext class with Integer 0.
	 */
	private static final Object [] PARAM_SOURCES = new Object [] {
		InterchangeContext.class,
		new Integer (0)
	};
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
