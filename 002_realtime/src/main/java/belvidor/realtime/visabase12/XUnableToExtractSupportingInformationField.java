/*
 * Exception recording a failed extraction of a supporting information field, together with the raw
 * data.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToExtractSupportingInformationField;

public class XUnableToExtractSupportingInformationField extends XVisabase12
{
	XUnableToExtractSupportingInformationField (InterchangeContext interchange_context, byte [] data, String description)
	{
		super (interchange_context);
		// Same argument layout as the data presentation variant: description, null, the
		// description as detail string, then the data bytes.
		AEventRecord event_record = new UnableToExtractSupportingInformationField (description, null, new String [] { description },	data);
		super.setEventRecord (event_record);		
	}    
}
