/*
 * Exception recording a failed extraction of a data presentation TLV field, with its raw data.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToExtractDataPresentationFieldTlvField;

public class XUnableToExtractDataPresentationTlv extends XVisabase12
{
	XUnableToExtractDataPresentationTlv (InterchangeContext interchange_context, byte [] data, String description)
	{
		super (interchange_context);
		// The description is passed twice, as the event's first argument and as its only detail
		// string; the second argument is null.
		AEventRecord event_record = new UnableToExtractDataPresentationFieldTlvField (description, null, new String [] { description }, data);
		super.setEventRecord (event_record);		
	}    
}
