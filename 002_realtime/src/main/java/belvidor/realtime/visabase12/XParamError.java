/*
 * Exception that records a parameter error for an interchange: each constructor wraps the error
 * text in a ParamError event carrying the interchange context and passes it to
 * XVisabase12.setEventRecord.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.ParamError;

public class XParamError extends XVisabase12
{
	XParamError (InterchangeContext interchange_context, String error)
	{ 
		super (interchange_context); 
		AEventRecord event_record = new ParamError (new AContext [] { interchange_context }, new String[] { error});
		super.setEventRecord (event_record);	
	}
	
	XParamError (String interchange_name, String error)
	{
		super (new InterchangeContext (interchange_name));
		// Reads the inherited field, which the super call has just set from the newly built
		// context.
		AEventRecord event_record = new ParamError (new AContext [] { interchange_context }, new String[] { error});
		super.setEventRecord (event_record);		
	}
}
