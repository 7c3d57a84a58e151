/*
 * Exception recording a failure to unpack a subfield as an UnableToUnpackSubField event. The
 * description forms, with or without message bytes, get the stored interchange context through
 * setEventRecord when the event lacks one. The third form takes contexts, details and message
 * directly.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToUnpackSubField;

public class XUnableToUnpackSubField extends XVisabase12
{
	XUnableToUnpackSubField (InterchangeContext interchange_context, String description)
	{
		super (interchange_context); 
		AEventRecord event_record = new UnableToUnpackSubField (new String [] { description });
		super.setEventRecord (event_record);	
	}
	
	XUnableToUnpackSubField (InterchangeContext interchange_context, String description, byte [] message)
	{
		super (interchange_context);
		AEventRecord event_record = new UnableToUnpackSubField (new String [] { description }, message);
		super.setEventRecord (event_record);		
	}
	
	XUnableToUnpackSubField (AContext  [] contexts, String [] detail_strings, byte [] message)
	{
		// The stored context is null; any interchange context must be in the contexts array.
		super ((InterchangeContext)null);
		AEventRecord event_record = new UnableToUnpackSubField (contexts, detail_strings, message);
		super.setEventRecord (event_record);		
	}    
}
