/*
 * Exception for a failed switch-key store; both constructors record a SwitchKeyLookupFailed event
 * with the interchange context and the switch key as its single detail string.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.visabase12.eventrecorder.events.SwitchKeyLookupFailed;

public class XSwitchKeyStoreFailed extends XVisabase12
{
	XSwitchKeyStoreFailed (InterchangeContext interchange_context, String switch_key)
	{
		super (interchange_context);
		AEventRecord event_record = new SwitchKeyLookupFailed (new AContext [] { interchange_context }, new String [] { switch_key } );
		super.setEventRecord (event_record);		
	}
	
	XSwitchKeyStoreFailed (String interchange_name, String switch_key)
	{
		super (new InterchangeContext (interchange_name));
		// Builds its own InterchangeContext from the name instead of reading the field that super
		// has just set.
		AEventRecord event_record = new SwitchKeyLookupFailed (new AContext [] { new InterchangeContext (interchange_name) }, new String [] { switch_key } );
		super.setEventRecord (event_record);		
	}	
}
