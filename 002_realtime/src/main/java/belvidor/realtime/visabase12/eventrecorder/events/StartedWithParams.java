/*
 * Defines an event record classed as Informational, Initialization and SystemicAlert, whose
 * parameter sources pair InterchangeContext with Integer 0. Every overload passes nulls for what
 * the caller leaves out and reaches the three-argument constructor. That constructor forwards the
 * static identifiers, a new category array, PARAM_SOURCES and the caller's contexts, detail data
 * and map data to AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.Informational;
import belvidor.realtime.sdk.eventrecorder.categories.Initialization;
import belvidor.realtime.sdk.eventrecorder.categories.SystemicAlert;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class StartedWithParams extends AEventRecord {
	public StartedWithParams () {
		this ((AContext [] ) null, (Object [] ) null, (byte [] ) null);
	}
	
	public StartedWithParams (byte [] map_data) {
		this ((AContext [] ) null, (Object [] ) null, map_data);
	}
	
	public StartedWithParams (AContext [] contexts) {
		this (contexts, (Object [] ) null, (byte [] ) null);
	}
	
	public StartedWithParams (AContext [] contexts, byte [] map_data) {
		this (contexts, (Object [] ) null, map_data);
	}
	
	public StartedWithParams (Object [] detail_data) {
		this ((AContext [] ) null, detail_data, (byte [] ) null);
	}
	
	public StartedWithParams (Object [] detail_data, byte [] map_data) {
		this ((AContext [] ) null, detail_data, map_data);
	}
	
	public StartedWithParams (AContext [] contexts, Object [] detail_data) {
		this (contexts, detail_data, (byte [] ) null);
	}
	
	/**
	 * All shorter constructors end here, so adding a category or changing an argument only needs
	 * this one call edited.
	 */
	public StartedWithParams (AContext [] contexts, Object [] detail_data, byte [] map_data) {
		super (EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID,
             new ACategory [] {
           		Informational.getInstance(),
           		Initialization.getInstance(),
           		SystemicAlert.getInstance()
             }, contexts, detail_data, 
             PARAM_SOURCES, 
             CLOSES, CLOSES_SUPPORT_IDS, map_data);
	}		
	
	/**
	 * Positive as an int since its top bit is clear; SUPPORT_ID below depends on it.
	 */
	public static final int EVENT_ID = 0x40002718;
	public static final int SUPPORT_ID = AEventRecord.getLowWord (EVENT_ID);
	
	private static final String SUPPORT_INTERFACE = "visabase12";
	
	private static final Object [] PARAM_SOURCES = new Object [] {
		InterchangeContext.class,
		new Integer (0)
	};
	/**
	 * No closing ids: both close arrays are null.
	 */
	private static final int [] CLOSES = null;
	private static final int [] CLOSES_SUPPORT_IDS = null;
}
