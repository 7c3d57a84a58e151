package belvidor.realtime.sdk.node;

import java.util.Vector;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * What a node driver wants done after it processed an event: messages to send to the
 * transaction manager, to the remote entity and to the active-active partner, a connection
 * action and timers to start or stop.
 */
public class Action
{
	/**
	 * Connection actions.
	 */
	public static class Comms
	{
		/**
		 * These are the values for connection_action; null means the connection is left as it is.
		 */
		public static final Integer CONNECT = Integer.valueOf(1);
		public static final Integer DISCONNECT = Integer.valueOf(2);
	}

	/**
	 * A timer to start (the action is its period in milliseconds) or to stop.
	 */
	public static class Timer
	{
		/**
		 * An action of -1 stops the named timer. Any other value is read as the period in
		 * milliseconds.
		 */
		public static final Long STOP = Long.valueOf(-1);

		private final String name;
		private final Long action;
		private final Object echo_data;

		public Timer(String name, Long action, Object echo_data)
		{
			this.name = name;
			this.action = action;
			this.echo_data = echo_data;
		}

		public String getName()
		{
			return this.name;
		}

		public Long getAction()
		{
			return this.action;
		}

		public Object getEchoData()
		{
			return this.echo_data;
		}
	}

	private Vector msgs_to_tranmgr;
	private Vector msgs_to_remote;
	private Vector msgs_to_aa_partner;
	private Integer connection_action;
	private Vector timer_actions;
	private Object cause;

	public Action()
	{
	}

	/**
	 * This is the same as the full constructor with no message for the active/active partner.
	 */
	public Action(Iso8583Post msg_to_tranmgr, IMessage msg_to_remote, Integer connection_action, Action.Timer timer_action)
	{
		this(msg_to_tranmgr, msg_to_remote, null, connection_action, timer_action);
	}

	public Action(Iso8583Post msg_to_tranmgr, IMessage msg_to_remote, ActiveActiveMessage msg_to_aa_partner,
			Integer connection_action, Action.Timer timer_action)
	{
		// A null argument leaves its list unset, so new Action(null, null, null, null) carries
		// nothing.
		putMsgToTranmgr(msg_to_tranmgr);
		putMsgToRemote(msg_to_remote);
		putMsgToActiveActivePartner(msg_to_aa_partner);
		putConnectionAction(connection_action);
		putTimerAction(timer_action);
	}

	/**
	 * A null element is ignored, and the list is only created on the first add. Getters therefore
	 * return null rather than an empty Vector, and callers must check for null.
	 */
	private static Vector add(Vector list, Object element)
	{
		if (element == null)
			return list;
		if (list == null)
			list = new Vector();
		list.addElement(element);
		return list;
	}

	public void putMsgToTranmgr(Iso8583Post msg)
	{
		this.msgs_to_tranmgr = add(this.msgs_to_tranmgr, msg);
	}

	public void putMsgToRemote(IMessage msg)
	{
		this.msgs_to_remote = add(this.msgs_to_remote, msg);
	}

	public void putMsgToActiveActivePartner(ActiveActiveMessage msg)
	{
		this.msgs_to_aa_partner = add(this.msgs_to_aa_partner, msg);
	}

	/**
	 * Only one connection action is held, so a later call replaces an earlier one. Messages and
	 * timers, by contrast, accumulate.
	 */
	public void putConnectionAction(Integer connection_action)
	{
		this.connection_action = connection_action;
	}

	public void putTimerAction(Action.Timer timer_action)
	{
		this.timer_actions = add(this.timer_actions, timer_action);
	}

	/** @return the messages for the transaction manager, or null if there are none. */
	public Vector getMsgToTranmgr()
	{
		return this.msgs_to_tranmgr;
	}

	public Vector getMsgToRemote()
	{
		return this.msgs_to_remote;
	}

	public Vector getMsgToActiveActivePartner()
	{
		return this.msgs_to_aa_partner;
	}

	public Integer getConnectionAction()
	{
		return this.connection_action;
	}

	public Vector getTimerAction()
	{
		return this.timer_actions;
	}

	/**
	 * Clearing sets the list to null, which is the same state as never having added anything.
	 */
	public void clearMsgToTranmgr()
	{
		this.msgs_to_tranmgr = null;
	}

	public void clearMsgToRemote()
	{
		this.msgs_to_remote = null;
	}

	public void clearTimerAction()
	{
		this.timer_actions = null;
	}

	public Object getCause()
	{
		return this.cause;
	}

	public void setCause(Object cause)
	{
		this.cause = cause;
	}
}
