package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.StructuredData;

/**
 * Keeps the issuer file updates (0x322, 0x323 advices, e.g. hotcards) of both active/active
 * Transaction Managers the same: an update received from a sink node is also stored and
 * forwarded to the partner, which processes it as if its own sink node had sent it (marked as an
 * active/active message, so that it is not forwarded again).
 */
class ActiveActiveIssuerFileUpdateAdviceHandler extends AActiveActiveMsgHandler
{
	public static final int MSG_TYPE_0023_ISSUER_FILE_UPDATE_ADV = 0x0023;

	@Override
	public int getHandledMsgType()
	{
		return MSG_TYPE_0023_ISSUER_FILE_UPDATE_ADV;
	}

	/** @return false: the update is processed locally as well */
	@Override
	public boolean processIncomingSinkNodeMsg(SinkNode sink_node, TranmgrMsg msg) throws Exception
	{
		int msg_type = msg.getMsgType();
		// Only 0x0322 and 0x0323 advices are forwarded; other messages pass through untouched.
		if (msg_type != 0x0322 && msg_type != 0x0323)
		{
			return false;
		}
		StructuredData structured_data = msg.getStructuredData();
		// Forwarding a message back to the partner it came from would return it endlessly.
		if (structured_data != null && structured_data.isActiveActiveMessage())
		{
			return false; // came from the partner
		}
		// Without a primary active link, the update is only processed locally.
		ActiveLink tranmgr_active_link = TransactionManager.getPrimaryActiveLink();
		if (tranmgr_active_link == null)
		{
			return false;
		}

		// The message is cloned, so the active/active mark does not reach the message processed
		// locally.
		TranmgrMsg msg_to_partner = (TranmgrMsg)msg.clone();
		setTranmgrMsgActiveActiveStatus(msg_to_partner, true);
		ActiveActiveMessage aa_msg = new ActiveActiveMessage();
		aa_msg.putMsgType(MSG_TYPE_0023_ISSUER_FILE_UPDATE_ADV);
		aa_msg.putTranmgrMessage(msg_to_partner);
		// Field 7 carries the sink node name. The partner uses it to pick its own sink node of
		// that name.
		aa_msg.putField(7, sink_node.getNodeName());
		aa_msg.setStoreAndForwardStatus(true);
		sendStoreAndForwardRequest(aa_msg, tranmgr_active_link);
		// The forwarded message is recorded with the link's sequence number.
		recordTranmgrMsgSafToActiveActivePartner(sink_node, null, msg_to_partner, tranmgr_active_link.getActiveLinkSeqNr());
		// The return is always false, so the update is processed locally whether or not it was
		// forwarded.
		return false;
	}

	@Override
	public void processActiveActiveSafMsgFromPartner(ActiveActiveMessage aa_msg) throws Exception
	{
		processUpdateFromPartner(aa_msg);
	}

	@Override
	public void processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage aa_msg) throws Exception
	{
		processUpdateFromPartner(aa_msg);
	}

	/** The partner's update is processed as coming from the local sink node of the same name. */
	private void processUpdateFromPartner(ActiveActiveMessage aa_msg) throws Exception
	{
		SinkNode sink_node = getSinkNodeFromActiveActiveMsg(aa_msg);
		TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(aa_msg, sink_node, true);
		recordTranmgrMsgFromActiveActivePartner(sink_node, tranmgr_msg, getLinkSeqNrDesc(aa_msg));
		// The update is queued as an event, the same way a message from the local sink node is
		// handled.
		App.getQueue().append(new ActiveActiveMsgEvent(sink_node, tranmgr_msg, tranmgr_msg.toMsg()));
	}
}
