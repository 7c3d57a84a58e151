/*
 * Builds an exception carrying a field-not-present event for a transaction manager message. The
 * event's contexts are the message type and the node, and its parameters are the missing field
 * number and a switch key.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrFieldNotPresent;
import belvidor.realtime.sdk.util.XBelvidor;

class XTmFieldNotPresent extends XBelvidor
{
	public XTmFieldNotPresent (Node node, TranmgrMsg msg, String field_nr)
	{
		// The switch key is private field 2 of the message and is recorded as the event's second
		// parameter.
		String switch_key = msg.getPrivField (2);
		AEventRecord event_record = new TranmgrFieldNotPresent 
			(
				new AContext[] 
					{ 
						new MessageContext (msg.getMsgType ()), 
						node.getAsContext () 
					}, 
				new String[]  
					{
						field_nr, 
						switch_key 
					}
			);
		// Attaches the message's binary event data so the record keeps the raw message alongside
		// the two parameters.
		event_record.setData (msg.getBinaryEventData ());
		super.setEventRecord (event_record);
	}
}
