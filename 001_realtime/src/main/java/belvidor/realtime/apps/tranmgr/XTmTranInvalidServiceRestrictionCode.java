/*
 * Declines a transaction with response code "30" for its service restriction code. It records an
 * event with the message type as context and the code's string form as parameter, and attaches the
 * message's binary data.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclineTranInvalidServiceRestrictionCode;

class XTmTranInvalidServiceRestrictionCode extends XTmDeclineTran
{
	XTmTranInvalidServiceRestrictionCode (Tran tran)
	{
		super.init (tran, "30");

		AEventRecord event_record = new TranmgrDeclineTranInvalidServiceRestrictionCode
			(
				new AContext[] { new MessageContext (tran.msg.getMsgType ())},
				new String[] {tran.mem.service_restriction_code.toString ()}
			);
		event_record.setData (tran.msg.getBinaryEventData ());
		super.setEventRecord (event_record);
	}
}
