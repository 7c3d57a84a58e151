package belvidor.realtime.irp.emv;

import belvidor.realtime.irp.eventrecorder.events.ErrorExtractingTlvField;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
* Thrown when extracting EMV data from an Iso Message has failed.
*/
public class XEmvUnableToExtract extends XBelvidor
{
	// ................................................................. Constructors

	/**
	* Construct a exception.
	* @param data byte[] - data containing the iso.
	*/
	public XEmvUnableToExtract(byte[] data)
	{
	}
	
	/**
	* Construct a exception.
	*/
	public XEmvUnableToExtract()
	{
	}

	/**
	* Construct a exception with an event record.
	* @param interchange_context InterchangeContext - context that raised this exception.
	* @param params String[] - parameters to correctly construct event record of this exception.
	*/
	public XEmvUnableToExtract(InterchangeContext interchange_context, String params[])
	{
		// Wrapping the single context in an array is what the event record constructor requires.
		// The params go through unchanged, so their count and order must match what
		// ErrorExtractingTlvField expects.
		AEventRecord event_record = new ErrorExtractingTlvField(new AContext[]{interchange_context}, params);
		super.setEventRecord(event_record);
	}
	
	/**
	* Construct a exception with an event record.
	* @param interchange_context InterchangeContext - context that raised this exception.
	* @param failure_reason String - reason extracting tlv failed.
	* @param field_nr String - field number.
	* @param tag String - tag with the erroneous data.
	*/
	XEmvUnableToExtract(InterchangeContext interchange_context, String failure_reason, String field_nr, String tag)
	{
		// Fixes the parameter order as failure reason, field number, then tag. Callers of this
		// package-private constructor rely on that order.
		AEventRecord event_record = new ErrorExtractingTlvField(new AContext[]{interchange_context}, new String[]{failure_reason, field_nr, tag});
		super.setEventRecord(event_record);
	}
}
