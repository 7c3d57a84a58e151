package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.NotificationTran;

/**
 * Handles the responses of control nodes to notifications (0x9130, 0x9230, 0x9330, 0x9430,
 * 0x9630): the node's notification is complete, and the transaction too once every control node
 * has answered.
 */
class EventHandlerNotifyRsp extends EventHandlerResponseMessage
{
	@Override
	protected void process(Node node, TranmgrMsg msg, Tran[] tran_pointer) throws Exception
	{
		Tran tran = initTran(node, msg);
		// A response matching no transaction is dropped.
		if (tran == null)
		{
			return;
		}
		tran_pointer[0] = tran;
		// The node's timer is stopped here, since the override below does nothing.
		node.notifyResponseReceived(tran);
		initTraceFlags(msg, tran);

		tran.getNotificationTran(node.getNodeName()).setState(Tran.State._099_END);
		// Only the last outstanding control node ends a transaction waiting for notifications;
		// other states are left as they are.
		if (tran.db.state == Tran.State._097_WF_NOTIFICATION_RSP && !tran.hasIncompleteControlNodeNotifications())
		{
			tran.db.state = (tran.db.draft_capture == 2) ? Tran.State._098_WF_UPLOAD : Tran.State._099_END;
		}
		// Stored even when only this node's notification changed.
		Config.tran_cache.update(tran);

		StoreAndForwardQueue sfwd_queue = tran.getControlNodeStoreAndForwardQueue(node.getNodeName());
		// Tells the node's store-and-forward queue, when it has one, that its response was
		// processed.
		if (sfwd_queue != null)
		{
			sfwd_queue.responseProcessed(tran);
		}
	}

	@Override
	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception
	{
		// processed in process(), which knows the control node that answered
	}

	/** The control node's notification waits for its response. */
	@Override
	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	{
		NotificationTran notification = tran.getNotificationTran(node.getNodeName());
		return notification != null && notification.getState() == Tran.State._097_WF_NOTIFICATION_RSP;
	}

	/** The control node's timer is stopped in process(). */
	@Override
	protected void notifyResponseReceived(Tran tran) throws Exception
	{
	}

	@Override
	protected void handleSinkNodeUnavailableMsg(TranmgrMsg msg, Tran tran) throws Exception
	{
	}
}
