/*
 * Exception recording a failure to unpack a message header as an UnableToUnpackMessageHeader
 * event. It is built from a description, a description plus the message bytes, or caller-given
 * contexts, details and message. The first two rely on setEventRecord to fill in the stored
 * interchange context if the event has none.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToUnpackMessageHeader;

public class XUnableToUnpackMessageHeader extends XVisabase12
{
	XUnableToUnpackMessageHeader (InterchangeContext interchange_context, String description)
	{
		super (interchange_context); 
		AEventRecord event_record = new UnableToUnpackMessageHeader (new String [] { description });
		super.setEventRecord (event_record);	
	}
	
	XUnableToUnpackMessageHeader (InterchangeContext interchange_context, String description, byte [] message)
	{
		super (interchange_context);
		AEventRecord event_record = new UnableToUnpackMessageHeader (new String [] { description }, message);
		super.setEventRecord (event_record);		
	}
	
	XUnableToUnpackMessageHeader (AContext  [] contexts, String [] detail_strings, byte [] message)
	{
		// No interchange context is stored, so it must come with the supplied contexts.
		super ((InterchangeContext)null);
		AEventRecord event_record = new UnableToUnpackMessageHeader (contexts, detail_strings, message);
		super.setEventRecord (event_record);		
	}    
}
