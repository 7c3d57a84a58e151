/*
 * Defines the SwitchKeyLookupFailed event record, which adds no fields or methods of its own and
 * only binds fixed identity values to AEventRecord. Those values are a shared event id, the
 * interface name "visabase12", the Warning and OperationalIssue categories and a parameter source
 * list. Each convenience constructor forwards to the three-argument constructor and fills every
 * omitted argument with a typed null. The three-argument constructor is the only one that calls
 * the superclass.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;

public class SwitchKeyLookupFailed extends AEventRecord {
	/**
	 * Three sources in this order: the MessageContext class, the InterchangeContext class and an
	 * Integer of value 0. The array is static, so it is shared by every instance, and its
	 * reference goes to the superclass unchanged, so writing into it would affect all records.
	 */
	private static final Object[] PARAM_SOURCES = {MessageContext.class, InterchangeContext.class, new Integer(0)};
	/**
	 * Null here and passed straight to the superclass, like CLOSES_SUPPORT_IDS below.
	 */
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;
	private static final String SUPPORT_INTERFACE = "visabase12";
	/**
	 * A compile-time constant. SUPPORT_ID is derived from it through AEventRecord.getLowWord
	 * during class initialization, so changing this value also changes SUPPORT_ID.
	 */
	public static final int EVENT_ID = -2147473641;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	public SwitchKeyLookupFailed() {
		this((AContext[])null, (Object[])null, (byte[])null);
	}
	
	/**
	 * Builds a new category array, Warning then OperationalIssue, on each call, and passes the
	 * caller's contexts, parameters and data as given.
	 */
	public SwitchKeyLookupFailed(AContext[] theContexts, Object[] theParameters, byte[] theData) {
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {Warning.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public SwitchKeyLookupFailed(AContext[] theContexts, Object[] theParameters) {
		this(theContexts, theParameters, (byte[])null);
	}
	
	public SwitchKeyLookupFailed(Object[] theParameters) {
		this((AContext[])null, theParameters, (byte[])null);
	}

	public SwitchKeyLookupFailed(Object[] theParameters, byte[] theData) {
		this((AContext[])null, theParameters, theData);
	}

	public SwitchKeyLookupFailed(AContext[] theContexts) {
		this(theContexts, (Object[])null, (byte[])null);
	}
	
	public SwitchKeyLookupFailed(AContext[] theContexts, byte[] theData) {
		this(theContexts, (Object[])null, theData);
	}

	public SwitchKeyLookupFailed(byte[] theData) {
		this((AContext[])null, (Object[])null, theData);
	}

}
