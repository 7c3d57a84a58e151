package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.env.QueueRegulator;
import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Regulates the Transaction Manager's queue for the messages of source nodes: while the queue is
 * overloaded, new requests and advices are not queued (the source node declines the requests);
 * responses are always queued, they finish transactions already in flight.
 */
class TranMgrQueueRegulator extends QueueRegulator
{
	@Override
	protected boolean isDiscardable(Object event)
	{
		if (!(event instanceof TranmgrMsg))
		{
			return false;
		}
		// Only requests may be discarded. All other events, including ones that are not
		// TranmgrMsg, are always kept.
		return Iso8583.MsgType.isRequest(((TranmgrMsg)event).getMsgType());
	}
}
