package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * A class representing the events that are produced by ActiveLink connections.
 */
public class ActiveLinkEvent
{
	ActiveLinkEvent(String owner)
	{
		// Every event must have an owner; a null owner is rejected at construction.
		if (owner == null)
			throw new XInvalidInput("Method parameter 'owner' may not be null.");

		this.owner = owner;
	}

	public String getOwner()
	{
		return owner;
	}

	private String owner;

	//-----------------------------------------------------------------------------
	// Implementation event
	//-----------------------------------------------------------------------------
	//
	/**
	 * An event representing the fact that some implementation level event occurred.
	 * This event should be ignored by the application.
	 */
	public static final ActiveLinkEvent IMPLEMENTATION_EVENT = new ActiveLinkEvent("<implemetation_event_owner>")
	{
		public String toString()
		{
			return "Implementation Internal Event";
		}
	};

	//-----------------------------------------------------------------------------
	// Connection events
	//-----------------------------------------------------------------------------
	//
	/**
	 * Abstract class used as superclass for connection events.
	 */
	public abstract static class AConnectionEvent extends ActiveLinkEvent
	{
		/** Construct new instance. */
		public AConnectionEvent(Object event, String owner)
		{
			// Events built this way count as client-link events.
			this(event, false, owner);
		}

		/** Construct new instance. */
		public AConnectionEvent(Object event, boolean is_server, String owner)
		{
			super(owner);
			this.event = event;
			this.is_server = is_server;
		}

		public Object getEvent()
		{
			return event;
		}

		public boolean isClientLink()
		{
			return !is_server;
		}

		public boolean isServerLink()
		{
			return is_server;
		}

		public int getPriority()
		{
			return priority;
		}

		private Object event;
		private boolean is_server;
		/**
		 * Defaults to 1 unless set by a connected or disconnected event.
		 */
		private int priority = 1;
	}

	/**
	 * An ActiveLink connection has been established.
	 */
	public static class ActiveLinkConnected extends AConnectionEvent
	{
		/** Construct new instance. */
		public ActiveLinkConnected(Object event, boolean is_server, String owner, int priority)
		{
			super(event, is_server, owner);
			// Priority is set after the superclass constructor, overriding the default of 1.
			super.priority = priority;
		}
	}

	/**
	 * An ActiveLink connection has been lost.
	 */
	public static class ActiveLinkDisconnected extends AConnectionEvent
	{
		/** Construct new instance. */
		public ActiveLinkDisconnected(Object event, boolean is_server, String owner, int priority)
		{
			super(event, is_server, owner);
			super.priority = priority;
		}
	}

	//-----------------------------------------------------------------------------
	// A user event
	//-----------------------------------------------------------------------------
	//
	/**
	 * Base class for user-defined ActiveLink events.
	 */
	public static class AActiveLinkUserEvent extends ActiveLinkEvent
	{
		/** Construct new instance. */
		protected AActiveLinkUserEvent(String owner)
		{
			super(owner);
		}
	}

	//-----------------------------------------------------------------------------
	// A message event
	//-----------------------------------------------------------------------------
	//
	/**
	 * Abstract class used as superclass for all message events.
	 */
	public abstract static class AMessageEvent extends ActiveLinkEvent
	{
		/** Construct new instance. */
		AMessageEvent(ActiveActiveMessage message, byte[] msg_data, String owner)
		{
			super(owner);
			this.message  = message;
			this.msg_data = msg_data;
		}

		/**
		 * Get the Active Active message that was received from a
		 * remote ActiveLink entity.
		 * @return the belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage object that
		 *         was received.
		 */
		public ActiveActiveMessage getLinkMessage()
		{
			return message;
		}

		/**
		 * Get the raw message data for the Active Active Message that was
		 * received from a remote ActiveLink entity.
		 *
		 * The caller should make no changes to the returned array (ie. treat it as
		 * a read-only array).
		 *
		 * @return the raw message data that was received.
		 */
		public byte[] getLinkMessageData()
		{
			return msg_data;
		}

		public String toString()
		{
			return "ActiveLink Message";
		}

		private final ActiveActiveMessage message;
		private final byte[]		      msg_data;
	}

	// ----------------------------------------------------------------
	// OnlineRequestMessage
	// ----------------------------------------------------------------

	/**
	 * An ActiveLink online request message event.
	 *
	 * This event encapsulates a message that was received from a remote
	 * ActiveLink entity.
	 */
	public static class OnlineRequestMessage extends AMessageEvent
	{
		/** Construct new instance. */
		OnlineRequestMessage(ActiveActiveMessage message, byte[] msg_data, AServerConnection.AResponseDeliverer rsp_deliverer, String owner)
		{
			super(message, msg_data, owner);
			this.rsp_deliverer = rsp_deliverer;
		}

		/**
		 * Get an action that will deliver the given response message to the
		 * originator of the request message.
		 * @param response A response message.
		 * @return an action that will send the response to the request originator.
		 */
		public AActiveLinkAction getReplyAction(final ActiveActiveMessage response)
		{
			// The action is deferred, so the reply goes out and is timed only when performAction
			// runs.
			return new AActiveLinkAction()
				   {
				public AEventRecord performAction() throws Exception
				{
					return rsp_deliverer.reply(response);
				}
			};
		}

		private final AServerConnection.AResponseDeliverer rsp_deliverer;
	}

	/**
	 * Timeout occurred while waiting for a response message.
	 */
	public static class OnlineRequestTimeout extends ActiveLinkEvent
	{
		/** Construct new instance. */
		OnlineRequestTimeout(ActiveActiveMessage original_message, byte[] original_msg_data, Object timeout_data, String owner)
		{
			super(owner);
			this.original_message = original_message;
			this.original_msg_data = original_msg_data;
			this.timeout_data = timeout_data;
		}

		/**
		 * Get the timeout data for this timeout event.
		 * @return the timeout data.
		 */
		public Object getTimeoutData()
		{
			return timeout_data;
		}

		/**
		 * Get the original message whose delivery has timed out.
		 * @return the original message.
		 */
		public ActiveActiveMessage getOriginalMessage()
		{
			return original_message;
		}

		/**
		 * Get the original message data whose delivery has timed out.
		 *
		 * The caller should make no changes to the returned array (ie. treat it as
		 * a read-only array).
		 *
		 * @return the original message data.
		 */
		public byte[] getOriginalMessageData()
		{
			return original_msg_data;
		}

		public String toString()
		{
			String ret = "ActiveLink Message Delivery Timeout";
			try
			{
				// If getMessageNr throws, the number is left out and the plain description is
				// returned.
				ret += " (" + original_message.getMessageNr() + ")";
			}
			catch (Exception e)
			{
			}
			return ret;
		}

		private final Object			   timeout_data;
		private final ActiveActiveMessage original_message;
		private final byte[] 			   original_msg_data;
	}

	// ----------------------------------------------------------------
	// OnlineResponseMessage
	// ----------------------------------------------------------------

	/**
	 * An ActiveLink online response message event.
	 *
	 * This event encapsulates a message that was received from a remote
	 * ActiveLink entity.
	 */
	public static class OnlineResponseMessage extends AMessageEvent
	{
		/** Construct new instance. */
		OnlineResponseMessage(ActiveActiveMessage message, byte[] msg_data, Object echo_data, String owner)
		{
			// Without this flag a response counts as coming from a client connection.
			this(message, msg_data, echo_data, /*is_from_server_connection*/false, owner);
		}

		/** Construct new instance. */
		OnlineResponseMessage(ActiveActiveMessage message, byte[] msg_data, Object echo_data, ActiveActiveMessage original_msg, String owner)
		{
			this(message, msg_data, echo_data, original_msg, /*is_from_server_connection*/false, owner);
		}

		/** Construct new instance. */
		OnlineResponseMessage(ActiveActiveMessage message, byte[] msg_data, Object echo_data, boolean is_from_server_connection, String owner)
		{
			// Leaves the original message null; it can be set later through setOriginalMessage.
			this(message, msg_data, echo_data, null, is_from_server_connection, owner);
		}

		/** Construct new instance. */
		OnlineResponseMessage(ActiveActiveMessage message, byte[] msg_data, Object echo_data, ActiveActiveMessage original_msg, boolean is_from_server_connection, String owner)
		{
			super(message, msg_data, owner);
			this.echo_data = echo_data;
			this.original_message = original_msg;
			this.is_from_server_connection = is_from_server_connection;
		}

		/**
		 * Get the echo data for this message.
		 * @return the echo data.
		 */
		public Object getEchoData()
		{
			return echo_data;
		}

		public boolean isFromServerConnection()
		{
			return is_from_server_connection;
		}

		public ActiveActiveMessage getOriginalMessage()
		{
			return original_message;
		}

		/**
		 * Original message stays mutable so it can be attached after construction.
		 */
		public void setOriginalMessage(ActiveActiveMessage original_msg)
		{
			this.original_message = original_msg;
		}

		private final Object echo_data;
		private boolean is_from_server_connection = false;
		private ActiveActiveMessage original_message = null;
	}

	// ----------------------------------------------------------------
	// StoreAndForwardMessageLocalRedirect
	// ----------------------------------------------------------------

	/**
	 * A store-and-forward message that has been redirected locally.
	 */
	public static class StoreAndForwardMessageLocalRedirect extends AMessageEvent
	{
		/** Construct new instance. */
		StoreAndForwardMessageLocalRedirect(ActiveActiveMessage message, byte[] msg_data, String owner)
		{
			super(message, msg_data, owner);
		}
	}

	// ----------------------------------------------------------------
	// StoreAndForwardMessage
	// ----------------------------------------------------------------

	/**
	 * An incoming ActiveLink acknowledgable message event.
	 *
	 * This event encapsulates an incoming request message that was received from a
	 * remote ActiveLink entity. The recipient of this message will be able
	 * to acknowledge the receipt of this message to the originator of this message.
	 */
	public static class StoreAndForwardMessage extends AMessageEvent
	{
		/** Construct new instance. */
		StoreAndForwardMessage(ActiveActiveMessage message, byte[] msg_data, AServerConnection.AAckProcessor ack_processor, String owner)
		{
			super(message, msg_data, owner);

			this.ack_processor = ack_processor;
		}

		/**
		 * Get an action that will deliver the given acknowledgment message to the
		 * originator of the request message.
		 * @return an action that will send the acknowledgment to the request originator.
		 */
		public AActiveLinkAction getAcknowledgeAction()
		{
			// Acknowledgement is deferred to performAction, which also records the acknowledgement
			// timing.
			return new AActiveLinkAction()
				   {
				public AEventRecord performAction() throws Exception
				{
					return ack_processor.acknowledge();
				}
			};
		}

		private AServerConnection.AAckProcessor ack_processor;
	}
	/**
	 * A response has no acknowledgement processor, so its action does nothing and returns null
	 * instead of using the null processor.
	 */
	public static class StoreAndForwardResponse extends StoreAndForwardMessage
	{
		StoreAndForwardResponse(ActiveActiveMessage message, byte[] msg_data, String owner)
		{
			super(message, msg_data, null, owner);
		}

		public AActiveLinkAction getAcknowledgeAction()
		{
			return new AActiveLinkAction()
				   {
				public AEventRecord performAction() throws Exception
				{
					return null;
				}
			};
		}
	}

	// ----------------------------------------------------------------
	// StoreAndForwardMessageAborted
	// ----------------------------------------------------------------

	/**
	 * Delivery of a store-and-forward message has been aborted.
	 */
	public static class StoreAndForwardMessageAborted extends ActiveLinkEvent
	{
		/** Construct new instance. */
		StoreAndForwardMessageAborted(ActiveActiveMessage original_message, byte[] original_msg_data, String owner)
		{
			super(owner);
			this.original_message = original_message;
			this.original_msg_data = original_msg_data;
		}

		/**
		 * Get the original message whose delivery has been aborted.
		 * @return the original message.
		 */
		public ActiveActiveMessage getOriginalMessage()
		{
			return original_message;
		}

		/**
		 * Get the original message data whose delivery has been aborted.
		 *
		 * The caller should make no changes to the returned array (ie. treat it as
		 * a read-only array).
		 *
		 * @return the original message data.
		 */
		public byte[] getOriginalMessageData()
		{
			return original_msg_data;
		}

		public String toString()
		{
			// Uses the same text as the timeout event, so the description alone does not tell an
			// aborted message from a timed-out one.
			String ret = "ActiveLink Message Delivery Timeout";
			try
			{
				ret += " (" + original_message.getMessageNr() + ")";
			}
			catch (Exception e)
			{
			}
			return ret;
		}

		private final ActiveActiveMessage original_message;
		private final byte[] 			   original_msg_data;
	}

	//#############################################################################################

	static class AStoreAndForwardEvent extends ActiveLinkEvent
	{
		/**
		 * Carries the persistent queue that the event acts on.
		 */
		AStoreAndForwardEvent(String owner, PersistentQueue safq)
		{
			super(owner);
			this.safq = safq;
		}

		public PersistentQueue getSafq()
		{
			return this.safq;
		}

		private PersistentQueue safq = null;
	}

	//---------------------------------------------------------------------------------------------

	static class StoreAndForwardStart extends AStoreAndForwardEvent
	{
		StoreAndForwardStart(String owner, PersistentQueue safq)
		{
			super(owner, safq);
		}
		public void start() throws Exception
		{
			// Starts the persistent queue when the event is handled.
			getSafq().start();
		}
	}
}
