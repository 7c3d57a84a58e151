/*
 * Defines the UnableToExtractDataPresentationFieldTlvField event record, whose interface name is
 * not fixed: each constructor takes it as its first argument and passes it to AEventRecord. There
 * is therefore no no-argument constructor and no SUPPORT_INTERFACE constant. The six shorter
 * constructors forward to the four-argument one with null for whatever they omit. The categories
 * are Error and OperationalIssue, and the parameter sources are InterchangeContext,
 * ExceptionContext and 0.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToExtractDataPresentationFieldTlvField extends AEventRecord {
	/**
	 * Three entries in order: the InterchangeContext class, the ExceptionContext class, and 0
	 * autoboxed to an Integer. The array is static and shared.
	 */
	private static final Object[] PARAM_SOURCES = {InterchangeContext.class, ExceptionContext.class, 0};
	/**
	 * SUPPORT_ID is computed from this constant by AEventRecord.getLowWord when the class
	 * initializes.
	 */
	public static final int EVENT_ID = -1073731744;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * theInterface goes into the superclass slot that other classes in this package fill with the
	 * constant "visabase12". Whatever the caller passes here, including null, is forwarded as is.
	 */
	public UnableToExtractDataPresentationFieldTlvField(String theInterface, AContext[] theContexts, Object[] theParameters, byte[] theData) {
		super(EVENT_ID, theInterface, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	/**
	 * Every shorter constructor keeps theInterface first and forwards it unchanged.
	 */
	public UnableToExtractDataPresentationFieldTlvField(String theInterface, AContext[] theContexts, Object[] theParameters) {
		this(theInterface, theContexts, theParameters, (byte[])null);
	}
	
	public UnableToExtractDataPresentationFieldTlvField(String theInterface, Object[] theParameters) {
		this(theInterface, (AContext[])null, theParameters, (byte[])null);
	}

	public UnableToExtractDataPresentationFieldTlvField(String theInterface, Object[] theParameters, byte[] theData) {
		this(theInterface, (AContext[])null, theParameters, theData);
	}

	public UnableToExtractDataPresentationFieldTlvField(String theInterface, AContext[] theContexts) {
		this(theInterface, theContexts, (Object[])null, (byte[])null);
	}
	
	public UnableToExtractDataPresentationFieldTlvField(String theInterface, AContext[] theContexts, byte[] theData) {
		this(theInterface, theContexts, (Object[])null, theData);
	}

	public UnableToExtractDataPresentationFieldTlvField(String theInterface, byte[] theData) {
		this(theInterface, (AContext[])null, (Object[])null, theData);
	}

}
