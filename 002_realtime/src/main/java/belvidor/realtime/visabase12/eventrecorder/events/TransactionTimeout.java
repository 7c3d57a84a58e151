/*
 * Defines the TransactionTimeout event record, tagged with the Error, OperationalIssue and
 * SystemicAlert categories, with a fixed event id, support id and interface name "visabase12". The
 * full three-argument constructor passes these values, with the caller's contexts, parameters and
 * optional raw data, to AEventRecord. The other six constructors differ only in which of the three
 * arguments they let the caller omit, supplying null for each missing one.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.SystemicAlert;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class TransactionTimeout extends AEventRecord {
	/**
	 * Two entries: the InterchangeContext class, then 0. The 0 is autoboxed to an Integer of the
	 * same value that other classes in this package create with new Integer(0).
	 */
	private static final Object[] PARAM_SOURCES = {InterchangeContext.class, 0};
	/**
	 * Declared before the null arrays, unlike its siblings. This is harmless because EVENT_ID is a
	 * compile-time constant, and SUPPORT_ID follows it textually, so it sees the value during
	 * initialization.
	 */
	public static final int EVENT_ID = -1073731735;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;
	private static final String SUPPORT_INTERFACE = "visabase12";

	public TransactionTimeout()  {
		this((AContext[])null, (Object[])null, (byte[])null);
	}
	
	public TransactionTimeout(AContext[] theContexts, Object[] theParameters, byte[] theData)  {
		// Error is written fully qualified because, without an import, the simple name Error would
		// resolve to java.lang.Error. The three categories are passed in a new array in this order
		// on each call.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance(), SystemicAlert.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public TransactionTimeout(AContext[] theContexts, Object[] theParameters) {
		this(theContexts, theParameters, (byte[])null);
	}
	
	public TransactionTimeout(Object[] theParameters) {
		this((AContext[])null, theParameters, (byte[])null);
	}

	public TransactionTimeout(Object[] theParameters, byte[] theData) {
		this((AContext[])null, theParameters, theData);
	}

	public TransactionTimeout(AContext[] theContexts) {
		this(theContexts, (Object[])null, (byte[])null);
	}
	
	public TransactionTimeout(AContext[] theContexts, byte[] theData) {
		this(theContexts, (Object[])null, theData);
	}

	public TransactionTimeout(byte[] theData) {
		this((AContext[])null, (Object[])null, theData);
	}

}
