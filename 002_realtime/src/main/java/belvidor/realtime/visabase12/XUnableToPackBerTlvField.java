/*
 * Exception recording a failure to pack a BER-TLV field as an UnableToPackBerTlvField event. It is
 * built from a description, a description plus message bytes, or caller-supplied contexts, details
 * and message. The first two rely on setEventRecord to add the stored interchange context if the
 * event has none.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToPackBerTlvField;

public class XUnableToPackBerTlvField extends XVisabase12
{
	XUnableToPackBerTlvField (InterchangeContext interchange_context, String description)
	{ 
		super (interchange_context);
		AEventRecord event_record = new UnableToPackBerTlvField (new String[] { description });
		super.setEventRecord (event_record);
	}
	
	XUnableToPackBerTlvField (InterchangeContext interchange_context, String description, byte [] msg)
	{ 
		super (interchange_context);
		AEventRecord event_record = new UnableToPackBerTlvField (new String[] { description }, msg);
		super.setEventRecord (event_record);
	}
	
	
	XUnableToPackBerTlvField (AContext  [] contexts, String [] detail_strings, byte [] message)
	{
		// The stored context is null, so any interchange context has to come from the contexts
		// array.
		super ((InterchangeContext)null);
		AEventRecord event_record = new UnableToPackBerTlvField (contexts, detail_strings, message);
		super.setEventRecord (event_record);		
	}
}
