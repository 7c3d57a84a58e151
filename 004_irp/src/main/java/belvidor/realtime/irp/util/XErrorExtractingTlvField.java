/*
 * Exception for TLV data that cannot be unpacked; each constructor wraps the interchange context
 * in a one-element context array, builds an ErrorExtractingTlvFieldFromTM event record from it and
 * attaches that record to the exception.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.irp.eventrecorder.events.ErrorExtractingTlvFieldFromTM;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the value of a field could not be extracted from a TLV data structure.
 *
 */
public class XErrorExtractingTlvField extends XBelvidor
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Takes event parameters already assembled by the caller, passed through unchanged.
	 */
	public XErrorExtractingTlvField(InterchangeContext interchange_context, String params[])
	{
		AEventRecord event_record = new ErrorExtractingTlvFieldFromTM(new AContext[]{interchange_context}, params);
		
		super.setEventRecord( event_record );
	}
	
	
	/**
	 * Package-private form used by Tlv.fromMsg; parameters are ordered reason, field number, tag.
	 */
	XErrorExtractingTlvField(	InterchangeContext 	interchange_context,
								String     	 		failure_reason,
								String				field_nr,
								String				tag)
	{
		AEventRecord event_record = new ErrorExtractingTlvFieldFromTM(
				new AContext[]{interchange_context},
				new String[]{failure_reason, field_nr, tag} );
		
		super.setEventRecord( event_record );
	}
}
