/*
 * Exception recording a failure to extract a BER-TLV field as an UnableToExtractBerTlvField event.
 * The event can carry a description, the raw data alone, a description plus message bytes, or
 * caller-supplied contexts and details. In the first three cases setEventRecord adds the stored
 * interchange context if the event lacks one.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToExtractBerTlvField;

public class XUnableToExtractBerTlvField extends XVisabase12
{
	XUnableToExtractBerTlvField (InterchangeContext interchange_context, String description)
	{ 
		super (interchange_context);
		AEventRecord event_record = new UnableToExtractBerTlvField (new String[] { description });
		super.setEventRecord (event_record);
	}
	
	XUnableToExtractBerTlvField (InterchangeContext interchange_context, byte [] data)
	{      
		super (interchange_context);  
		AEventRecord event_record = new UnableToExtractBerTlvField (data);  
		super.setEventRecord (event_record);
	}
	
	XUnableToExtractBerTlvField (InterchangeContext interchange_context, String description, byte [] msg)
	{ 
		super (interchange_context);
		AEventRecord event_record = new UnableToExtractBerTlvField (new String[] { description }, msg);
		super.setEventRecord (event_record);
	}
	
	
	XUnableToExtractBerTlvField (AContext  [] contexts, String [] detail_strings, byte [] message)
	{
		// No stored context; any interchange context comes from the contexts array.
		super ((InterchangeContext)null);
		AEventRecord event_record = new UnableToExtractBerTlvField (contexts, detail_strings, message);
		super.setEventRecord (event_record);		
	}
}
