/*
 * Defines the UnableToExtractSupportingInformationField event record, with the same shape as the
 * data presentation field record except for its event id. The interface name comes from the caller
 * as the first argument of every constructor rather than from a constant, and it reaches
 * AEventRecord through the four-argument constructor. The other constructors supply null for
 * omitted contexts, parameters or data. The categories are Error and OperationalIssue.
 */
package belvidor.realtime.visabase12.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

public class UnableToExtractSupportingInformationField extends AEventRecord {
	/**
	 * Three entries: the InterchangeContext class, the ExceptionContext class and an autoboxed
	 * Integer 0. They are shared by all instances.
	 */
	private static final Object[] PARAM_SOURCES = {InterchangeContext.class, ExceptionContext.class, 0};
	/**
	 * This is three above the data presentation field record's id of -1073731744. SUPPORT_ID
	 * follows from it through AEventRecord.getLowWord.
	 */
	public static final int EVENT_ID = -1073731741;
	public static final int SUPPORT_ID = AEventRecord.getLowWord(EVENT_ID);
	private static final int[] CLOSES = null;
	private static final int[] CLOSES_SUPPORT_IDS = null;

	/**
	 * Passes the caller's interface name in place of a fixed constant, and builds a new Error and
	 * OperationalIssue array on each call.
	 */
	public UnableToExtractSupportingInformationField(String theInterface, AContext[] theContexts, Object[] theParameters, byte[] theData) {
		super(EVENT_ID, theInterface, SUPPORT_ID, new ACategory[] {belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()}, theContexts, theParameters, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, theData);
	}
	
	public UnableToExtractSupportingInformationField(String theInterface, AContext[] theContexts, Object[] theParameters) {
		this(theInterface, theContexts, theParameters, (byte[])null);
	}
	
	public UnableToExtractSupportingInformationField(String theInterface, Object[] theParameters) {
		this(theInterface, (AContext[])null, theParameters, (byte[])null);
	}

	public UnableToExtractSupportingInformationField(String theInterface, Object[] theParameters, byte[] theData) {
		this(theInterface, (AContext[])null, theParameters, theData);
	}

	public UnableToExtractSupportingInformationField(String theInterface, AContext[] theContexts) {
		this(theInterface, theContexts, (Object[])null, (byte[])null);
	}
	
	public UnableToExtractSupportingInformationField(String theInterface, AContext[] theContexts, byte[] theData) {
		this(theInterface, theContexts, (Object[])null, theData);
	}

	/**
	 * Only the interface name and raw data are given; contexts and parameters are null.
	 */
	public UnableToExtractSupportingInformationField(String theInterface, byte[] theData) {
		this(theInterface, (AContext[])null, (Object[])null, theData);
	}

}
