/*
 * Exception recording a failure to unpack a BER-TLV field as an UnableToUnpackBerTlvField event. A
 * description alone, or with the message bytes, relies on setEventRecord to add the stored
 * interchange context when absent. The remaining constructor takes every part of the event from
 * the caller.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToUnpackBerTlvField;

public class XUnableToUnpackBerTlvField extends XVisabase12
{
	XUnableToUnpackBerTlvField (InterchangeContext interchange_context, String description)
	{
		super (interchange_context); 
		AEventRecord event_record = new UnableToUnpackBerTlvField (new String [] { description });
		super.setEventRecord (event_record);	
	}
	
	XUnableToUnpackBerTlvField (InterchangeContext interchange_context, String description, byte [] msg)
	{
		super (interchange_context);
		AEventRecord event_record = new UnableToUnpackBerTlvField (new String [] { description }, msg);
		super.setEventRecord (event_record);		
	}
	
	XUnableToUnpackBerTlvField (AContext  [] contexts, String [] detail_strings, byte [] message)
	{
		// The stored context stays null; the interchange has to arrive in the contexts array.
		super ((InterchangeContext)null);
		AEventRecord event_record = new UnableToUnpackBerTlvField (contexts, detail_strings, message);
		super.setEventRecord (event_record);		
	}    
}
