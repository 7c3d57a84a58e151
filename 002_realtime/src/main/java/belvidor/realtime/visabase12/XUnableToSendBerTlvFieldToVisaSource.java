/*
 * Exception recording a failure to send a BER-TLV field to the Visa source. Given a description,
 * optionally with message bytes, the event gets the stored interchange context from setEventRecord
 * if it has none. The third constructor takes contexts, details and message bytes as supplied.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToSendBerTlvFieldToVisaSource;

public class XUnableToSendBerTlvFieldToVisaSource extends XVisabase12
{
	XUnableToSendBerTlvFieldToVisaSource (InterchangeContext interchange_context, String description)
	{ 
		super (interchange_context);
		AEventRecord event_record = new UnableToSendBerTlvFieldToVisaSource (new String[] { description });
		super.setEventRecord (event_record);
	}
	
	XUnableToSendBerTlvFieldToVisaSource (InterchangeContext interchange_context, String description, byte [] msg)
	{ 
		super (interchange_context);
		AEventRecord event_record = new UnableToSendBerTlvFieldToVisaSource (new String[] { description }, msg);
		super.setEventRecord (event_record);
	}
	
	
	XUnableToSendBerTlvFieldToVisaSource (AContext  [] contexts, String [] detail_strings, byte [] message)
	{
		// Nothing is stored for the interchange, so the caller's contexts array has to provide it.
		super ((InterchangeContext)null);
		AEventRecord event_record = new UnableToSendBerTlvFieldToVisaSource (contexts, detail_strings, message);
		super.setEventRecord (event_record);		
	}
}
