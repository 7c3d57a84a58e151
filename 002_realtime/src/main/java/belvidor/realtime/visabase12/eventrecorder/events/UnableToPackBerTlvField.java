/*
 * Defines the UnableToPackBerTlvField event record, which carries the Error and OperationalIssue
 * categories under the interface name "visabase12". Each of its seven convenience constructors
 * passes null for the arguments it leaves out and defers to the three-argument constructor. That
 * constructor supplies the static event id, support id, parameter source list and null closing
 * arrays to AEventRecord.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToPackBerTlvField extends AEventRecord {
	/**
	 * Three sources: the InterchangeContext class, the ExceptionContext class and an Integer of
	 * value 0, created explicitly with new Integer rather than by autoboxing. The array is static
	 * and shared.
	 */
	private static final Object[] PARAM_SOURCES = {InterchangeContext.class, ExceptionContext.class, new Integer(0)};
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;
	private static final String SUPPORT_INTERFACE = "visabase12";
	/**
	 * This is one above UnableToExtractBerTlvField's -1073731769. SUPPORT_ID is derived from it by
	 * AEventRecord.getLowWord, so the two change together.
	 */
	public static final int EVENT_ID = -1073731768;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);

	public UnableToPackBerTlvField() {
		this((AContext[])null, (Object[])null, (byte[])null);
	}
	
	public UnableToPackBerTlvField(AContext[] theContexts, Object[] theParameters, byte[] theData) {
		// The Error category is fully qualified so that the name does not resolve to
		// java.lang.Error. The category array is rebuilt for each record.
		super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public UnableToPackBerTlvField(AContext[] theContexts, Object[] theParameters) {
		this(theContexts, theParameters, (byte[])null);
	}
	
	public UnableToPackBerTlvField(Object[] theParameters) {
		this((AContext[])null, theParameters, (byte[])null);
	}

	public UnableToPackBerTlvField(Object[] theParameters, byte[] theData) {
		this((AContext[])null, theParameters, theData);
	}

	public UnableToPackBerTlvField(AContext[] theContexts) {
		this(theContexts, (Object[])null, (byte[])null);
	}
	
	public UnableToPackBerTlvField(AContext[] theContexts, byte[] theData) {
		this(theContexts, (Object[])null, theData);
	}

	public UnableToPackBerTlvField(byte[] theData) {
		this((AContext[])null, (Object[])null, theData);
	}

}
