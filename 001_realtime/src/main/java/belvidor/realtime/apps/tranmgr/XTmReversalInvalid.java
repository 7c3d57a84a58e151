/*
 * Declines a reversal and records why, through three constructors. The full form initialises the
 * decline with a response code and an extended code. It then records the original message type,
 * both codes and the reason against the transaction context. The reason-only form delegates with
 * response code "96" and a null extended code.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclineInvalidReversal;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclineInvalidReversalState;
import belvidor.realtime.sdk.util.Convert;

class XTmReversalInvalid extends XTmDeclineTran
{
	XTmReversalInvalid (Tran tran, int original_message_type, 
		String rsp_code, String ext_rsp_code, String reason)
	{
		super.init (tran, rsp_code, ext_rsp_code);

		AEventRecord event_record = new TranmgrDeclineInvalidReversal 
			(
				new AContext[] 
					{ 
						new TransactionContext (tran.db)
					},
				new String[] 
				{
					Convert.fromIntToMsgType (original_message_type),
					rsp_code,
					ext_rsp_code,
					reason
				}
			);
		super.setEventRecord (event_record);
	}

	XTmReversalInvalid (Tran tran, int original_message_type, String reason)
	{
		this (tran, original_message_type, "96", null, reason);
	}

	XTmReversalInvalid (Tran tran)
	{
		// Records both final amounts, the original transaction number and the original's response
		// code, all taken from the original transaction in memory.
		Tran original_tran = tran.mem.getOriginalTran ();
		String rsp_code = original_tran.db.rsp_code_req_rsp;
		// No extended code is passed here, and the event has no reason parameter.
		super.init (tran, "96");

		AEventRecord event_record = new TranmgrDeclineInvalidReversalState 
			(
				new AContext[] 
					{ 
						new TransactionContext (tran.db)
					},
				new String[] 
				{
					Convert.fromDoubleToUnsignedLongString (tran.db.amount_tran_final, 0),
					String.valueOf (original_tran.db.tran_nr),
					Convert.fromDoubleToUnsignedLongString (original_tran.db.amount_tran_final, 0), 
					rsp_code
				}
			);
		super.setEventRecord (event_record);
	}
}
