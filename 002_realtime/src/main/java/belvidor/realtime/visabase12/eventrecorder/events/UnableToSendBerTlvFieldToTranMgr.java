/*
 * Defines the UnableToSendBerTlvFieldToTranMgr event record, with the Error and OperationalIssue
 * categories, the fixed interface name "visabase12" and a single parameter source. All
 * constructors reach AEventRecord through the three-argument one; contexts, parameters or data
 * that are not supplied are passed as null.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToSendBerTlvFieldToTranMgr extends AEventRecord {
	/**
	 * A single source, the InterchangeContext class, with no ExceptionContext or Integer entry.
	 * The array is shared by all instances.
	 */
	private static final Object[] PARAM_SOURCES = {InterchangeContext.class};
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;
	private static final String SUPPORT_INTERFACE = "visabase12";
	/**
	 * This value sits next to the ids of the two VisaSink and VisaSource send records, -1073731766
	 * and -1073731767. SUPPORT_ID is computed from it through AEventRecord.getLowWord.
	 */
	public static final int EVENT_ID = -1073731765;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	/**
	 * Constructs a record with contexts, parameters and data all null.
	 */
	public UnableToSendBerTlvFieldToTranMgr() {
		this((AContext[])null, (Object[])null, (byte[])null);
	}
	
	public UnableToSendBerTlvFieldToTranMgr(AContext[] theContexts, Object[] theParameters, byte[] theData) {
		// Creates a new two-category array for each instance. Error is fully qualified to avoid
		// java.lang.Error.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public UnableToSendBerTlvFieldToTranMgr(AContext[] theContexts, Object[] theParameters) {
		this(theContexts, theParameters, (byte[])null);
	}
	
	public UnableToSendBerTlvFieldToTranMgr(Object[] theParameters) {
		this((AContext[])null, theParameters, (byte[])null);
	}

	public UnableToSendBerTlvFieldToTranMgr(Object[] theParameters, byte[] theData) {
		this((AContext[])null, theParameters, theData);
	}

	public UnableToSendBerTlvFieldToTranMgr(AContext[] theContexts) {
		this(theContexts, (Object[])null, (byte[])null);
	}
	
	public UnableToSendBerTlvFieldToTranMgr(AContext[] theContexts, byte[] theData) {
		this(theContexts, (Object[])null, theData);
	}

	public UnableToSendBerTlvFieldToTranMgr(byte[] theData) {
		this((AContext[])null, (Object[])null, theData);
	}

}
