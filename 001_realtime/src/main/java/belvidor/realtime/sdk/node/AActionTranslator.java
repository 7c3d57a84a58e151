package belvidor.realtime.sdk.node;

import java.util.Vector;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Joins the actions of a node driver and of the node's integration driver pipeline. A message
 * the driver sends towards the transaction manager still has to pass the pipeline, and a message
 * the pipeline sends towards the remote end still has to pass the driver: translateAction hands
 * such messages on and gathers what comes back into one action.
 */
abstract class AActionTranslator
{
	/**
	 * @return What the driver makes of a message of the pipeline for the remote end.
	 */
	protected abstract Action translateMsgToRemote(Iso8583Post msg) throws Exception;

	/**
	 * @param cause The cause of the action the message came in.
	 */
	protected Action translateMsgToRemote(Iso8583Post msg, Object cause) throws Exception
	{
		// The default ignores the cause. Override this form where the driver needs it.
		return translateMsgToRemote(msg);
	}

	/**
	 * @return What the pipeline makes of a message of the driver for the transaction manager; by
	 *         default the message goes to the transaction manager unchanged.
	 */
	protected Action translateMsgToTranmgr(Iso8583Post msg) throws Exception
	{
		return new Action(msg, null, null, null);
	}

	protected Action translateMsgToTranmgr(Iso8583Post msg, IMessage orig_msg) throws Exception
	{
		// orig_msg is dropped by default.
		return translateMsgToTranmgr(msg);
	}

	/**
	 * @param action The action to translate, null for none.
	 * @param from_pipeline true for an action of the pipeline (its messages for the remote end go
	 *        through the driver), false for an action of the driver (its messages for the
	 *        transaction manager go through the pipeline).
	 * @return The translated action, null for none.
	 */
	public Action translateAction(Action action, boolean from_pipeline) throws Exception
	{
		return translateAction(action, null, from_pipeline);
	}

	/**
	 * @param orig_msg The message from the remote end the driver's action answers, handed to the
	 *        pipeline with each message for the transaction manager; null for none.
	 */
	public Action translateAction(Action action, IMessage orig_msg, boolean from_pipeline) throws Exception
	{
		// A null action stays null, so callers can pass an absent result straight through.
		if (action == null)
			return null;

		// The translation is built up in a fresh action rather than by editing the one given.
		Action result = new Action();
		Vector to_tranmgr = action.getMsgToTranmgr();
		Vector to_remote = action.getMsgToRemote();

		if (to_tranmgr != null)
		{
			for (int i = 0; i < to_tranmgr.size(); i++)
			{
				Iso8583Post msg = (Iso8583Post)to_tranmgr.elementAt(i);
				// Messages from the pipeline have already passed it and go on as they are. Each
				// message from the driver goes through the pipeline, and the results are merged in
				// one at a time, in order.
				if (from_pipeline)
					result.putMsgToTranmgr(msg);
				else
					result = IntegrationDriverManager.mergeActions(result, translateMsgToTranmgr(msg, orig_msg));
			}
		}
		if (to_remote != null)
		{
			for (int i = 0; i < to_remote.size(); i++)
			{
				IMessage msg = (IMessage)to_remote.elementAt(i);
				// Only pipeline messages that are Iso8583Post go through the driver. Other types,
				// and everything from the driver, go to the remote end unchanged.
				if (from_pipeline && msg instanceof Iso8583Post)
					result = IntegrationDriverManager.mergeActions(result, translateMsgToRemote((Iso8583Post)msg, action.getCause()));
				else
					result.putMsgToRemote(msg);
			}
		}

		// the rest of the action is kept as it is
		Action rest = new Action();
		// Timers are copied as they are, never translated.
		Vector timers = action.getTimerAction();
		if (timers != null)
		{
			for (int i = 0; i < timers.size(); i++)
				rest.putTimerAction((Action.Timer)timers.elementAt(i));
		}
		// Timers and the input's active/active messages are merged last, after all translated
		// messages.
		result = IntegrationDriverManager.mergeActions(result, IntegrationDriverManager.addActiveActiveMsgs(rest, action));
		// The input's connection action is put on the result after all merges.
		if (action.getConnectionAction() != null)
			result.putConnectionAction(action.getConnectionAction());
		// A cause set by a translation wins. The input's cause fills in only when none was set.
		if (result.getCause() == null)
			result.setCause(action.getCause());
		return result;
	}
}
