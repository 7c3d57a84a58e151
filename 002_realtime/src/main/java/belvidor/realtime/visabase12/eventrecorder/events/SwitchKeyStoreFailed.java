/*
 * Defines the SwitchKeyStoreFailed event record as a thin AEventRecord subclass carrying the
 * Warning and OperationalIssue categories and a fixed event id and interface name. Every
 * constructor funnels into the three-argument form, which hands the fixed values and the caller's
 * contexts, parameters and data to the superclass. Omitted arguments become null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;

public class SwitchKeyStoreFailed extends AEventRecord {
	/**
	 * The only source is an Integer of value 0; no context class is listed, unlike the lookup
	 * variant. It is static, so all instances share this one array.
	 */
	private static final Object[] PARAM_SOURCES = {new Integer(0)}; 
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;
	private static final String SUPPORT_INTERFACE = "visabase12";
	/**
	 * SUPPORT_ID on the next line is computed from this constant by AEventRecord.getLowWord, so
	 * the two must be edited together.
	 */
	public static final int EVENT_ID = -2147473604;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Passes null for contexts, parameters and data alike.
	 */
	public SwitchKeyStoreFailed() {
		this((AContext[])null, (Object[])null, (byte[])null);
	}
	
	/**
	 * All other constructors end here. The category array is rebuilt for each record.
	 */
	public SwitchKeyStoreFailed(AContext[] theContexts, Object[] theParameters, byte[] theData) {
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {Warning.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public SwitchKeyStoreFailed(AContext[] theContexts, Object[] theParameters) {
		this(theContexts, theParameters, (byte[])null);
	}
	
	public SwitchKeyStoreFailed(Object[] theParameters) {
		this((AContext[])null, theParameters, (byte[])null);
	}

	public SwitchKeyStoreFailed(Object[] theParameters, byte[] theData) {
		this((AContext[])null, theParameters, theData);
	}

	public SwitchKeyStoreFailed(AContext[] theContexts) {
		this(theContexts, (Object[])null, (byte[])null);
	}
	
	public SwitchKeyStoreFailed(AContext[] theContexts, byte[] theData) {
		this(theContexts, (Object[])null, theData);
	}

	public SwitchKeyStoreFailed(byte[] theData) {
		this((AContext[])null, (Object[])null, theData);
	}

}
