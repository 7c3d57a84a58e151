package belvidor.realtime.sdk.node.example;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.APosEntity;
import belvidor.realtime.sdk.node.APosEntityEnvironment;
import belvidor.realtime.sdk.node.Action;

/**
 * A terminal that speaks the transaction manager's message format, identified by field 41.
 * <p>
 * An example of a POS entity driver (the terminals' side of a POS entity processor node):
 * <tt>App &lt;app&gt; &lt;n&gt; belvidor.realtime.sdk.node.PosEntityProcessor belvidor.realtime.sdk.node.example.Terminal</tt>.
 */
public class Terminal extends APosEntity
{
	@Override
	public IMessage newMsg(APosEntityEnvironment env, byte[] data) throws Exception
	{
		// Every terminal message is parsed as Iso8583Post, which lets the other methods cast
		// without checking.
		Iso8583Post msg = new Iso8583Post();
		msg.fromMsg(data);
		return msg;
	}

	@Override
	public String determineId(APosEntityEnvironment env, IMessage msg) throws Exception
	{
		return ((Iso8583Post)msg).getField(41);
	}

	@Override
	public Action processMsg(APosEntityEnvironment env, IMessage msg) throws Exception
	{
		// The terminal already speaks the transaction manager's format, so its message is passed
		// on unchanged. Only its position in Action differs from the reverse direction.
		return new Action((Iso8583Post)msg, null, null, null);
	}

	@Override
	public Action processMsgFromTransactionManager(APosEntityEnvironment env, Iso8583Post msg) throws Exception
	{
		return new Action(null, msg, null, null);
	}
}
