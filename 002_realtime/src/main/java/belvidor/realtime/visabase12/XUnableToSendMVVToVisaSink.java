/*
 * Exception for a failure to send the MVV to the Visa sink. It records an
 * UnableToSendBerTlvFieldToVisaSink event with the description as its detail, and setEventRecord
 * adds the stored interchange context if it is missing.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToSendBerTlvFieldToVisaSink;

public class XUnableToSendMVVToVisaSink extends XVisabase12
{
	XUnableToSendMVVToVisaSink (InterchangeContext interchange_context, String description)
	{ 
		super (interchange_context);
		AEventRecord event_record = new UnableToSendBerTlvFieldToVisaSink (new String[] { description });
		super.setEventRecord (event_record);
	}	
}
