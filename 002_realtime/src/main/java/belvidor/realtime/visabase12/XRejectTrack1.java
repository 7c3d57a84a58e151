/*
 * Exception recording a rejected track 1 value as a RejectTrack1 event.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.Track1Context;
import belvidor.realtime.visabase12.eventrecorder.events.RejectTrack1;

public class XRejectTrack1 extends XVisabase12
{
	public XRejectTrack1 (InterchangeContext interchange_context, String track1)
	{
		super (interchange_context);
		// Passes the interchange context explicitly, alongside a Track1Context built from the raw
		// track string.
		AEventRecord event_record = new RejectTrack1 (new AContext [] { interchange_context, new Track1Context (track1) });
		super.setEventRecord (event_record);		
	
	}
}
