package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoreNodeMsg;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The node sent a message of a type that its kind of node does not send.
 */
class XTmNodeMsgTypeMismatch extends XBelvidor
{
	XTmNodeMsgTypeMismatch (Node node, TranmgrMsg msg)
	{
		super (new TranmgrIgnoreNodeMsg 
			(
				new AContext[] {node.getAsContext (), new MessageContext (msg.getMsgType ())},
				new Object[] {"The message type does not match the node type"}
			));
	}
}
