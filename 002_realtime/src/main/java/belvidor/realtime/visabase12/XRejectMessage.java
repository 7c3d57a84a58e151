/*
 * Exception that records a rejected message as a RejectMessage event, with the reject data group
 * as its detail string and optionally the raw message bytes. The constructors differ in where the
 * interchange context comes from: a given context, or none stored, which leaves the event's own
 * contexts to supply it.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.RejectMessage;

public class XRejectMessage extends XVisabase12
{
	XRejectMessage (InterchangeContext interchange_context, String reject_data_group)
	{ 
		super (interchange_context);
		AEventRecord event_record = new RejectMessage (new String[] { reject_data_group });
		super.setEventRecord (event_record);
	}
	
	XRejectMessage (InterchangeContext interchange_context, String reject_data_group, byte [] msg)
	{ 
		super (interchange_context);
		AEventRecord event_record = new RejectMessage (new String[] { reject_data_group }, msg);
		super.setEventRecord (event_record);
	}
	
	XRejectMessage (AContext  [] contexts, String [] detail_strings, byte [] message)
	{
		// No context is stored here, so any interchange context has to be among the given
		// contexts; setEventRecord only adds the stored one when the event lacks one.
		super ((InterchangeContext)null);
		AEventRecord event_record = new RejectMessage (contexts, detail_strings, message);
		super.setEventRecord (event_record);		
	}    
	
	XRejectMessage (String reject_data_group)
	{ 
		super ((InterchangeContext)null);
		AEventRecord event_record = new RejectMessage (new String[] { reject_data_group });
		super.setEventRecord (event_record);
	}
	
	XRejectMessage (String reject_data_group, byte [] msg)
	{ 
		super ((InterchangeContext)null);
		AEventRecord event_record = new RejectMessage (new String[] { reject_data_group }, msg);
		super.setEventRecord (event_record);
	}
}
