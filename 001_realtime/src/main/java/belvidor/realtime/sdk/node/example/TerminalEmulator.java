package belvidor.realtime.sdk.node.example;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.APosEntityEmulator;
import belvidor.realtime.sdk.node.APosEntityEmulatorEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Terminals, identified by field 41, played towards a remote host that speaks the transaction
 * manager's message format: each terminal connects to the host on the node's client connection and
 * sends it the requests of the transaction manager; the host's messages go back to the transaction
 * manager.
 * <p>
 * An example of a POS entity emulator driver (the remote side of a PosEntityEmulatorInterchange):
 * <tt>App &lt;app&gt; &lt;n&gt; belvidor.realtime.sdk.node.InterchangeProcessor belvidor.realtime.sdk.node.PosEntityEmulatorInterchange belvidor.realtime.sdk.node.example.TerminalEmulator</tt>.
 */
public class TerminalEmulator extends APosEntityEmulator
{
	@Override
	public IMessage newMsg(byte[] data) throws Exception
	{
		// Host messages are parsed as Iso8583Post, so the casts below hold for every message this
		// driver creates.
		Iso8583Post msg = new Iso8583Post();
		msg.fromMsg(data);
		return msg;
	}

	@Override
	public String getMsgType(IMessage msg) throws XBelvidor
	{
		// The type is reported as the string Iso8583Post.MsgType gives for it.
		return Iso8583Post.MsgType.toString(((Iso8583Post)msg).getMsgType());
	}

	@Override
	public String getId(Iso8583Post msg) throws Exception
	{
		// Field 41 picks the terminal that a message belongs to.
		return msg.getField(41);
	}

	@Override
	public Action processMsg(APosEntityEmulatorEnvironment env, IMessage msg) throws Exception
	{
		return new Action((Iso8583Post)msg, null, null, null);
	}

	@Override
	public Action processMsgFromTranmgr(APosEntityEmulatorEnvironment env, Iso8583Post msg) throws Exception
	{
		// The transaction manager's request goes out unchanged, with CONNECT, because each
		// terminal connects to the host on its own to send it.
		return new Action(null, msg, Action.Comms.CONNECT, null);
	}
}
