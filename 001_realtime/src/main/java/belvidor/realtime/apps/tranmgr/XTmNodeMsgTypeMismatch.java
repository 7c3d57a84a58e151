package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoreNodeMsg;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The node sent a message of a type that its kind of node does not send (unchecked: the event
 * handlers' validateNode throws it undeclared).
 */
class XTmNodeMsgTypeMismatch extends XSoftwareFailure
{
	XTmNodeMsgTypeMismatch (Node node, TranmgrMsg msg)
	{
		// The node and the message type go in as contexts, so the event shows both.
		setEventRecord (new TranmgrIgnoreNodeMsg 
			(
				new AContext[] {node.getAsContext (), new MessageContext (msg.getMsgType ())},
				new Object[] {"The message type does not match the node type"}
			));
	}

	@Override
	public String getMessage ()
	{
		// Formatted in the default locale, so the text follows the server's locale.
		return getEventRecord ().getFormattedMessage (java.util.Locale.getDefault ());
	}
}
