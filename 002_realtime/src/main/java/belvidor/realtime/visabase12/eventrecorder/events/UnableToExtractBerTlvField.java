/*
 * Defines the UnableToExtractBerTlvField event record, which carries the Error and
 * OperationalIssue categories under the interface name "visabase12". Every public constructor
 * forwards to the three-argument one, replacing omitted contexts, parameters or data with null.
 * That constructor alone calls AEventRecord, together with the static event id, support id,
 * parameter source list and closing arrays.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToExtractBerTlvField extends AEventRecord {
	/**
	 * Two class-typed sources, InterchangeContext then ExceptionContext, and no Integer entry. The
	 * array object is shared across all instances.
	 */
	private static final Object[] PARAM_SOURCES = {InterchangeContext.class, ExceptionContext.class};
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;
	private static final String SUPPORT_INTERFACE = "visabase12";
	/**
	 * This value is one below the id of UnableToPackBerTlvField, -1073731768. SUPPORT_ID is
	 * derived from it through AEventRecord.getLowWord.
	 */
	public static final int EVENT_ID = -1073731769;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	public UnableToExtractBerTlvField() {
		this((AContext[])null, (Object[])null, (byte[])null);
	}
	
	public UnableToExtractBerTlvField(AContext[] theContexts, Object[] theParameters, byte[] theData) {
		// The fully qualified Error keeps the name from resolving to java.lang.Error. A fresh
		// two-category array is created for every record.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public UnableToExtractBerTlvField(AContext[] theContexts, Object[] theParameters) {
		this(theContexts, theParameters, (byte[])null);
	}
	
	public UnableToExtractBerTlvField(Object[] theParameters) {
		this((AContext[])null, theParameters, (byte[])null);
	}

	public UnableToExtractBerTlvField(Object[] theParameters, byte[] theData) {
		this((AContext[])null, theParameters, theData);
	}

	public UnableToExtractBerTlvField(AContext[] theContexts) {
		this(theContexts, (Object[])null, (byte[])null);
	}
	
	public UnableToExtractBerTlvField(AContext[] theContexts, byte[] theData) {
		this(theContexts, (Object[])null, theData);
	}

	/**
	 * Raw data only; contexts and parameters are null.
	 */
	public UnableToExtractBerTlvField(byte[] theData) {
		this((AContext[])null, (Object[])null, theData);
	}

}
