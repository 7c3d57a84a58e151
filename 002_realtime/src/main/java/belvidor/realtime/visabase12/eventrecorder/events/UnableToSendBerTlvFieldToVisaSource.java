/*
 * Defines the UnableToSendBerTlvFieldToVisaSource event record, with the Error and
 * OperationalIssue categories and the interface name fixed to "visabase12". Every constructor ends
 * in the three-argument form, the only one that invokes AEventRecord. That form passes the event
 * id, support id, the one-entry parameter source list and null closing arrays, together with the
 * caller's contexts, parameters and data, each of which may be null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToSendBerTlvFieldToVisaSource extends AEventRecord {
	/**
	 * Contains only the InterchangeContext class. The array is shared by all instances and handed
	 * to the superclass by reference.
	 */
	private static final Object[] PARAM_SOURCES = {InterchangeContext.class};
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;
	private static final String SUPPORT_INTERFACE = "visabase12";
	/**
	 * This is one above UnableToPackBerTlvField's -1073731768. SUPPORT_ID is derived from it by
	 * AEventRecord.getLowWord during class initialization.
	 */
	public static final int EVENT_ID = -1073731767;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	public UnableToSendBerTlvFieldToVisaSource() {
		this((AContext[])null, (Object[])null, (byte[])null);
	}
	
	public UnableToSendBerTlvFieldToVisaSource(AContext[] theContexts, Object[] theParameters, byte[] theData) {
		// Builds a new Error and OperationalIssue array for each call. Error is fully qualified
		// because the simple name would mean java.lang.Error.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public UnableToSendBerTlvFieldToVisaSource(AContext[] theContexts, Object[] theParameters) {
		this(theContexts, theParameters, (byte[])null);
	}
	
	public UnableToSendBerTlvFieldToVisaSource(Object[] theParameters) {
		this((AContext[])null, theParameters, (byte[])null);
	}

	public UnableToSendBerTlvFieldToVisaSource(Object[] theParameters, byte[] theData) {
		this((AContext[])null, theParameters, theData);
	}

	public UnableToSendBerTlvFieldToVisaSource(AContext[] theContexts) {
		this(theContexts, (Object[])null, (byte[])null);
	}
	
	/**
	 * Contexts and raw data are given; the parameters become null.
	 */
	public UnableToSendBerTlvFieldToVisaSource(AContext[] theContexts, byte[] theData) {
		this(theContexts, (Object[])null, theData);
	}

	public UnableToSendBerTlvFieldToVisaSource(byte[] theData) {
		this((AContext[])null, (Object[])null, theData);
	}

}
