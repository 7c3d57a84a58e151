/*
 * Exception recording a failed switch-key lookup as a SwitchKeyLookupFailed event whose contexts
 * are the message type and the interchange, with the hashtable name as its detail string. Two
 * constructors take an existing interchange context and two build one from an interchange name.
 * Each pair has a variant that also attaches the raw message bytes.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.visabase12.eventrecorder.events.SwitchKeyLookupFailed;

public class XSwitchKeyLookupFailed extends XVisabase12
{
	XSwitchKeyLookupFailed (InterchangeContext interchange_context, int msg_type, String hashtable_name)
	{ 
		super (interchange_context);
		AEventRecord event_record = new SwitchKeyLookupFailed (new AContext[] { new MessageContext (msg_type), interchange_context }, new String[] { hashtable_name });
		super.setEventRecord (event_record);
	}
	
	XSwitchKeyLookupFailed (InterchangeContext interchange_context, int msg_type, String hashtable_name, byte [] msg)
	{ 
		super (interchange_context);
		AEventRecord event_record = new SwitchKeyLookupFailed (new AContext[] { new MessageContext (msg_type), interchange_context }, new String[] { hashtable_name }, msg);
		super.setEventRecord (event_record);
	}
	
	XSwitchKeyLookupFailed (int msg_type, String interchange_name, String hashtable_name)
	{
		super (new InterchangeContext (interchange_name));
		// A second InterchangeContext is built from the same name for the event, separate from the
		// one stored by super.
		AEventRecord event_record = new SwitchKeyLookupFailed (new AContext[] { new MessageContext (msg_type), new InterchangeContext (interchange_name) }, new String[] { hashtable_name });
		super.setEventRecord (event_record);	
	}
	
	XSwitchKeyLookupFailed (int msg_type, String interchange_name, String hashtable_name, byte [] msg)
	{
		super (new InterchangeContext (interchange_name));
		// Same as the constructor above, but the raw message bytes are also attached to the event.
		AEventRecord event_record = new SwitchKeyLookupFailed (new AContext[] { new MessageContext (msg_type), new InterchangeContext (interchange_name) }, new String[] { hashtable_name }, msg);
		super.setEventRecord (event_record);	
	}   
}
