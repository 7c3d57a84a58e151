/*
 * Exception recording a failure to unpack TLV data for a given field.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.UnableToUnpackTLVData;

public class XUnableToUnpackTLVdata extends XVisabase12
{
	XUnableToUnpackTLVdata (InterchangeContext interchange_context, byte [] data, String description, String field_number)
	{
		super (interchange_context);
		// Both leading event arguments are null; the detail strings are the description then the
		// field number, followed by the raw data.
		AEventRecord event_record = new UnableToUnpackTLVData (null, null, new String [] { description, field_number }, data);
		super.setEventRecord (event_record);		
	}
}
