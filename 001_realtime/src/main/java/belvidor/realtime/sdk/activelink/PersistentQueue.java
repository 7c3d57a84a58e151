package belvidor.realtime.sdk.activelink;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageToActiveActivePartner;
import belvidor.realtime.sdk.extract.ActiveActiveMessageData;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.ICollection;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * PersistentQueue handles messages that must be queued until they have been
 * acknowledged from the peer.
 */
class PersistentQueue
{
	public PersistentQueue(AClientConnection owner, ActiveLinkConfigManager.QueueConfiguration configuration)
	{
		this(owner, configuration, AClientConnection.EQueueTypes.SAF_QUEUE);
	}
	
	public PersistentQueue(AClientConnection owner, ActiveLinkConfigManager.QueueConfiguration configuration, AClientConnection.EQueueTypes queueType)
	{
		queue_id = configuration.getQueueId();
		max_in_flight = configuration.getMaxInFlight();
		in_memory_queue_size = SystemProperties.getActiveLinkInMemoryQueueSize();
		queue_refresh_size = SystemProperties.getActiveLinkQueueRefreshSize();
		timeout_period = configuration.getTimeoutPeriod();
		transmission_limit = configuration.getTransmissionLimit();
		this.owner = owner;
		message_encryptor = configuration.getMessageEncryptor();
		database = newDatabase();
		this.queue_type = queueType;
		priority = configuration.getPriority();
	}
	
	/*
	 * Picks up the new message encryptor and restarts the queue if it was running.
	 */
	public synchronized void resync(ActiveLinkConfigManager.QueueConfiguration new_config)
	throws Exception
	{
		message_encryptor = new_config.getMessageEncryptor();
		database.resync();
		// Stopping and then queuing a StoreAndForwardStart event makes the running queue restart
		// with the new encryptor; a stopped queue stays stopped.
		if (queue_container != null)
		{
			stop();
			owner.getQueue().append(new ActiveLinkEvent.StoreAndForwardStart(owner.getOwner(), this));
		}
	}
	
	public synchronized int inFlight()
	throws Exception
	{
		return (queue_container != null
				? 
			    queue_container.inFlight()
			        :
			    0);
	}

	public synchronized int inMemory()
	throws Exception
	{
		return (queue_container != null
				?
			    queue_container.size()
        			:
			    0);
	}

	public int size()
	throws Exception
	{
		return database.getQueueSize();
	}
	
	public synchronized boolean isStopped()
	{
		if (queue_container == null)
			return true;
		return false;
	}
	
	public synchronized String getStatus()
	throws Exception
	{
		try
		{
			String rsp;
			rsp = "size = " + size() +
							" (in-memory = " + inMemory() + 
							"), stopped = " + isStopped() + 
							", " + inFlight() + " messages in flight";
			if (queue_container != null)
			{
				int count = 0;
				for (Enumeration e = queue_container.in_flight.elements(); e.hasMoreElements(); /**/)
				{
					count++;
					MessageData message_data = (MessageData)e.nextElement();
					rsp += ", " + count + ". [msg_nr=" + message_data.message_nr + " entity_id=" + message_data.entity_id + "]";
				}
			}
			return rsp;
		}
		catch (Throwable e)
		{
			// Any failure, including in size() on the database, is recorded and reported as
			// "error" instead of thrown.
			EventRecorder.recordEvent(e);
			// no exception wil be thrown by this method
			return "error";
		}
	}
	
	public void start()
	throws Exception
	{
		synchronized (this)
		{
			// Starting an already running queue does nothing. The database retrieval state is
			// reset so the new container is filled from the start of the pending messages.
			if (queue_container != null)
				return;
			queue_container = newQueueContainer();
			database.reset();
		}
		// Registration happens outside the lock, after the container exists. stop() removes both
		// registry entries even when the queue was already stopped.
		CollectionRegistry.getInstance().registerCollection("PersistentQueue." + owner.getOwner() + "." + queue_type.getName() + ".queue_container", queue_container);
		sendMessages(true);
	}
	
	public synchronized void stop()
	{
		CollectionRegistry.getInstance().remove("PersistentQueue." + owner.getOwner() + "." + queue_type.getName() + ".queue_container");
		CollectionRegistry.getInstance().remove("PersistentQueue.QueueContainer" + owner.getOwner() + "." + queue_type.getName() + ".entity_queues");
		if (queue_container == null)
			return;
		queue_container.stopTimers();
		queue_container = null;
		// Resetting the retrieval state makes a later start() reload every pending message,
		// including the ones that were in memory or in flight.
		database.reset();
	}
	
	public synchronized void close()
	{
		try
		{
			stop();
		}
		finally
		{
			if (message_encryptor != null)
				message_encryptor.close();
		}
	}
	
	public void storeAndForward(ActiveActiveMessage msg)
	throws Exception
	{
		
		byte[] storage_msg = msg.toStorageMsg(true);
		byte[] data =  message_encryptor.encrypt(storage_msg);
		String entity_id = owner.getParser().determineEntityId(msg);
		synchronized (this)
		{
			if (queue_container != null && queue_container.size() < in_memory_queue_size)
			{
				// The message is kept in memory only when the database held nothing older that was
				// not yet loaded; otherwise it stays in the database and getMoreMessages picks it
				// up later in message number order, so the in-memory queue never jumps ahead of
				// older stored messages.
				long message_nr = database.storeMsg(entity_id, msg.getMsgType(), msg.getExtMsgType(), data, true);
				if (!database.hasUnretrievedMessages())
					queue_container.append(new MessageData(message_nr, entity_id, msg));
			}
			else
			{
				database.storeMsg(entity_id, msg.getMsgType(), msg.getExtMsgType(), data, false);
			}
			sendMessages(false);
		}
	}

	/*
	 * Completes an in-flight message upon receiving a peer response.
	 */
	void completeSafMessage(ActiveActiveMessage response)
	throws Exception
	{
		MessageData orig_msg;
		synchronized (this)
		{
			// A response can arrive after stop(). With no container there is no in-flight message
			// to complete.
			if (queue_container == null) // async arrival of response on stopped queue
				return;
			String entity_id = owner.getParser().determineEntityId(response);
			orig_msg = queue_container.done(entity_id, response.getMessageNr(), true);
			owner.updateSAFQueueInflight(queue_container.inFlight(), queue_type);
			if (orig_msg == null) // could be a duplicate or a response that arrives too late
				return;
		}
		// Even a late abort request must not mark a delivered message as aborted in the database;
		// an aborted message is not acknowledged.
		if(!orig_msg.hasBeenAborted())
			database.messageDelivered(response.getMessageNr());
		// Completing a message frees a send slot and may drop the in-memory count to the refresh
		// size, so more messages are loaded and sent.
		sendMessages(true);
	}
	
	/**
	 * Called from the constructor.
	 */
	Database newDatabase()
	{
		return new Database();
	}
	
	/**
	 * Called from start().
	 */
	QueueContainer newQueueContainer()
	{
		return new QueueContainer();
	}

	/**
	 * Resends a message from this persistent queue using a new message number. The message
	 * will not be resent if it is not currently in the 'transmitted' state (100); the original
	 * message is then moved to state 104.
	 * 
	 * @param msg_nr the SAF message number of the message to be resent
	 * 
	 * @return  true if successfully resent; false if not resent
	 * 
	 * @throws Exception when an error occurs while processing the request
	 */
	protected boolean resubmitMessage(long msg_nr)
	throws Exception
	{
		MessageData msg_data = database.getMessageData(msg_nr);
		// Only a message in state 100 is resent. It is queued again under a new message number,
		// and the old row is moved to state 104 without lowering the queue size.
		if (msg_data != null && msg_data.state == 100)
		{
			storeAndForward(msg_data.getMessage());
			database.updateState(msg_data.message_nr, 104, false);
			return true;
		}
		return false;
	}
	
	/*
	 * Aborts a message from this persistent queue.
	 * 
	 * @param msg_nr the message number
	 * 
	 * @returns the event for the aborted message
	 */
	protected ActiveLinkEvent abortMessage(long msg_nr)
	throws Exception
	{
		MessageData msg_data = database.getMessageData(msg_nr);
		if (msg_data == null)
			return ActiveLinkEvent.IMPLEMENTATION_EVENT;
		return abortMessage(msg_data.entity_id, msg_nr);
	}
	
	/*
	 * Sets the message to a new state.
	 * 
	 * @param msg_nr the message number
	 * @param entity_id the entity ID the message belongs to
	 * @param new_state the new state for the message
	 */
	protected void moveToNewState(long msg_nr, String entity_id, int new_state)
	throws Exception
	{
		// State 51 finishes the in-flight message only when local redirect is on. Otherwise it is
		// treated like any other intermediate state.
		boolean was_not_processed_locally = new_state == 51;
		if (ActiveActiveMessageData.State.isFinalState(new_state) || (was_not_processed_locally && shouldLocalRedirect()))
		{
			synchronized (this)
			{
				if (queue_container == null) // async arrival of response on stopped queue
					return;
				MessageData orig_msg = queue_container.done(entity_id, msg_nr, false);
				owner.updateSAFQueueInflight(queue_container.inFlight(), queue_type);
				if (orig_msg == null) // duplicate response
					return;
			}
			database.updateState(msg_nr, new_state, true);
		}
		else
		{
			synchronized(this)
			{
				if (queue_container == null) // async arrival of response on stopped queue
					return;
				MessageData msg = queue_container.in_flight.get(entity_id);
				if (msg != null && msg.message_nr == msg_nr)
				{
					// An older state that arrives out of order is ignored, so the in-memory state
					// never moves backwards.
					if (new_state < msg.state)
						return;
					msg.state = new_state;
					// Any intermediate state stops the retransmit timer. The message stays in
					// flight until a final state or a response completes it.
					msg.stopTimer();
				}
			}
			database.updateState(msg_nr, new_state, false);
		}
		sendMessages(true);
	}
	
	private ActiveLinkEvent abortMessage(String entity_id, long message_nr)
	throws Exception
	{
		MessageData orig_msg;
		synchronized (this)
		{
			if (queue_container == null) // async arrival of response on stopped queue
				return ActiveLinkEvent.IMPLEMENTATION_EVENT;
			orig_msg = queue_container.done(entity_id, message_nr, false);
			owner.updateSAFQueueInflight(queue_container.inFlight(), queue_type);
			if (orig_msg == null) // duplicate message
				return ActiveLinkEvent.IMPLEMENTATION_EVENT;
		}
		ActiveActiveMessage aborted_msg = null;
		// A message already marked aborted has no row to abort again, so no event is returned for
		// it.
		if (!orig_msg.hasBeenAborted())
		{
			database.messageAborted(message_nr);
			aborted_msg = orig_msg.getMessage();
			if(owner.getPerfInstance() != null)
				owner.getPerfInstance().updateOutgoingSafQueueSize(size());
		}
		sendMessages(true);

		// return an event record if we aborted the message
		if (aborted_msg != null)
		{
			return new ActiveLinkEvent.StoreAndForwardMessageAborted(aborted_msg, aborted_msg.toMsg(), owner.getOwner());
		}
		else
			return ActiveLinkEvent.IMPLEMENTATION_EVENT;
	}
	
	/**
	 * Loads more messages from the database into the in-memory queue once it has
	 * dropped to the refresh size. Only one thread refreshes at a time, and the
	 * existence of the queue container is checked under lock before appending.
	 */
	private void getMoreMessages()
	throws Exception
	{
		int in_memory = 0;
		synchronized (this)
		{
			if (queue_container == null) // stopped the queue
				return;
			if (queue_container.size() > queue_refresh_size) // nothing to refresh
				return;
			// The flag is tested and set under lock, but the database read runs outside the lock,
			// so storeAndForward and responses are not blocked while it runs.
			if (getting_more_messages)	// another thread is busy refreshing,
				return;					// so let it get on with it
			getting_more_messages = true;
			in_memory = queue_container.size();
		}
		try
		{
			Enumeration<MessageData> en = database.getMoreMessages(in_memory);
			synchronized (this)
			{
				// The queue may have been stopped while the database read ran. In that case the
				// fetched rows are thrown away, and the reset done by stop() makes the next start
				// read them again.
				if (queue_container == null) // stopped the queue
					return;
				for (; en.hasMoreElements(); /**/)
					queue_container.append(en.nextElement());
			}			
		}
		finally
		{
			synchronized (this)
			{
				// The flag is cleared in finally, so a failed database read does not stop all
				// later refreshes.
				getting_more_messages = false;
			}
		}
	}

	/*
	 * Sends as many queued messages as there are free send slots.
	 */
	private void sendMessages(boolean get_more_messages)
	throws Exception
	{
		if (get_more_messages)
			getMoreMessages();
		synchronized (this)
		{
			if (queue_container == null) // async arrival of response on stopped queue
				return;
			
			MessageData msg = null;
			// Sends until no slot is free or no entity is eligible. The in-flight count is
			// reported before each send.
			while ((msg = queue_container.next()) != null)
			{
				owner.updateSAFQueueInflight(queue_container.inFlight(), queue_type);
				msg.send();
			}
		}
	}
	
	public void setLocalRedirect(boolean local_redirect)
	throws Exception
	{
		boolean changed = false;
		synchronized (local_redirect_mutex)
		{
			if (this.local_redirect != local_redirect)
			{
				this.local_redirect = local_redirect;
				changed = true;
			}
		}
		// Changing the redirect mode stops the queue, because messages already loaded were
		// chosen for the old mode (aa_get_pending is given the mode).
		if (changed)
			stop();
	}
	
	boolean shouldLocalRedirect()
	throws XBelvidor
	{
		boolean local_redirect;
		synchronized (local_redirect_mutex)
		{
			local_redirect = this.local_redirect;
		}
		return local_redirect;
	}
	
	class QueueContainer implements ICollection
	{
		/**
		 * Maps entity ID onto MessageData objects. This map contains references to
		 * messages currently being transmitted only.
		 */
		private Hashtable<String,MessageData> in_flight = new Hashtable<String, PersistentQueue.MessageData>(max_in_flight * 2);

		/**
		 * Maps entity ID onto EntityQueue objects.
		 */
		private Hashtable<String,EntityQueue> entity_queues = new Hashtable<String,EntityQueue>();
		
		protected int size;
		
		public QueueContainer()
		{
			CollectionRegistry.getInstance().registerDictionary("PersistentQueue.QueueContainer" + owner.getOwner() + "." + queue_type.getName() + ".entity_queues", entity_queues);
		}
		
		/**
		 * Adds a message to the queue.
		 */
		public synchronized void append(MessageData message)
		{
			appendImpl(message);
		}
		
		/**
		 * Returns the next message to be send, or null if no message is to be
		 * send. The message is put in the list of messages-in-flight. 
		 */
		public synchronized MessageData next()
		throws Exception
		{
			// At most max_in_flight messages are outstanding, and at most one per entity, because
			// in_flight is keyed by entity ID.
			if (size == 0 || in_flight.size() >= max_in_flight)
				return null;
			
			MessageData msg = null;
			// Only the head of each entity queue is a candidate. Among entities with nothing in
			// flight, the lowest message number wins, which keeps the order per entity and roughly
			// global order across entities.
			for (Enumeration<EntityQueue> en = entity_queues.elements(); en.hasMoreElements(); /**/)
			{
				MessageData candidate_msg = en.nextElement().nextMessage();
				if (!in_flight.containsKey(candidate_msg.entity_id))
					if (msg == null || msg.message_nr > candidate_msg.message_nr)
						msg = candidate_msg;
			}
			if (msg != null)
				in_flight.put(msg.entity_id, msg);
			return msg;
		}
		
		/**
		 * Marks a message to have been successfully delivered or aborted, and
		 * removes it from the queue.
		 * 
		 * @param was_delivered true if the message was delivered, false if it was aborted
		 * 
		 * @return the original MessageData object if the message was in-flight, or null
		 * 		if it was not 
		 */
		public synchronized MessageData done(String entity_id, long message_nr, boolean was_delivered)
		throws Exception
		{
			MessageData msg = in_flight.get(entity_id);
			// A response whose message number does not match the one in flight for its entity is
			// ignored, so duplicates and late responses cannot complete a newer message.
			if (msg == null || msg.message_nr != message_nr)
				return null;
			
			msg.stopTimer();
			in_flight.remove(entity_id);
			
			// The entity queue is dropped once it is empty, so next() never sees an entity with a
			// null head.
			EntityQueue queue = entity_queues.get(entity_id);
			queue.messageSent();
			if (!queue.hasMore())
				entity_queues.remove(entity_id);
			
			size--;
			if (was_delivered)
			{
				if (msg.time_sent != null)
				{
					owner.getPerfmonInstance().updateSafResponseReceived(Timing.timeMillis() - (msg.time_sent));
				}
			}
			return msg;
		}
		
		/**
		 * Stops all transmission timers.
		 */
		public synchronized void stopTimers()
		{
			for (Enumeration<MessageData> en = in_flight.elements(); en.hasMoreElements(); /**/)
			{
				MessageData msg = en.nextElement();
				msg.stopTimer();
			}
		}
		
		public synchronized int size()
		{
			return size;
		}
		
		public synchronized int inFlight()
		{
			return in_flight.size();
		}
		
		public synchronized boolean hasSendSlot()
		{
			return in_flight.size() < max_in_flight;
		}
		
		protected synchronized EntityQueue appendImpl(MessageData message)
		{
			EntityQueue queue = entity_queues.get(message.entity_id);
			if (queue == null)
			{
				queue = new EntityQueue(message);
				entity_queues.put(message.entity_id, queue);
			}
			else
				queue.append(message);
			size++;
			return queue;
		}

		protected synchronized boolean inFlight(MessageData msg)
		{
			MessageData inflight_msg = in_flight.get(msg.entity_id);
			if (inflight_msg != null && inflight_msg.message_nr == msg.message_nr)
				return true;
			return false;
		}
	}
	
	class EntityQueue
	{
		private MessageData head;
		private MessageData tail;
		
		public EntityQueue(MessageData first_message)
		{
			// The next link is cleared so a reused MessageData cannot drag a stale chain into this
			// queue.
			first_message.next = null;
			head = first_message;
			tail = first_message;
		}
		
		public void append(MessageData message)
		{
			tail.next = message;
			tail = message;
		}
		
		public MessageData nextMessage()
		{
			return head;
		}
		
		public void messageSent()
		{
			head = head.next;
		}
		
		public boolean hasMore()
		{
			return head != null;
		}
		
		protected Iteration getIteration()
		{
			return new Iteration();
		}
		
		protected class Iteration
		{
			private MessageData current = null;
			private MessageData previous = null;
			
			private Iteration()
			{
			}
			
			public MessageData next()
			{
				if (current == null)
					current = head;
				else
				{
					previous = current;
					current = current.next;
				}
				return current;
			}
			
			public boolean hasNext()
			{
				// Before the first next() this reports true even if the queue is empty. next()
				// then returns a null head.
				return current == null || current.next != null;
			}
			
			public void delete()
			{
				// delete() uses the position of the last next(). The tail pointer is not adjusted
				// when the tail is deleted.
				if (current == head)
					head = head.next;
				else
					previous.next = current.next;
			}
		}
	}
	
	
	/**
	 * Represents a single message.
	 */
	class MessageData
	{
		private final long message_nr;
		private final String entity_id;
		private final int msg_type;
		private final int ext_msg_type;
		private int state;
		private ActiveActiveMessage msg = null;
		private byte[] msg_data = null;
		private ATimerEventHandler timer_handler = null;
		private Long time_sent = null;
	    boolean has_been_aborted = false;
	
		/**
		 * The next pointer is used to order the messages within an entity
		 * queue. This is null if this is the last message in the queue.
		 */
		private MessageData next = null;

		public MessageData(ResultSet rs)
		throws Exception
		{
			int i = 1;
			message_nr = rs.getLong(i++);
			state = rs.getInt(i++);
			entity_id = rs.getString(i++);
			msg_type = rs.getInt(i++);
			ext_msg_type = rs.getInt(i++);
			
			msg_data = rs.getBytes(i++);
			// The state is taken from the state column of the row. The long data column is read
			// only when the short one is NULL.
			if (rs.wasNull())
				msg_data = rs.getBytes(i++);
		}
		
		public MessageData
		(
			long message_nr, 
			int state, 
			String entity_id, 
			int msg_type, 
			int ext_msg_type, 
			byte[] msg_data
		)
		throws Exception
		{
			this.message_nr = message_nr;
			this.state = state;
			this.entity_id = entity_id;
			this.msg_type = msg_type;
			this.ext_msg_type = ext_msg_type;
			this.msg_data = msg_data;
		}

		public MessageData(long message_nr, String entity_id, ActiveActiveMessage msg)
		throws Exception
		{
			this.message_nr = message_nr;
			this.entity_id = entity_id;
			this.msg = msg;
			msg_type = msg.getMsgType();
			ext_msg_type = msg.getExtMsgType();
			state = 1;
			msg.putMessageNr(message_nr);
			// Field 2 is set to "1" both here and whenever a stored message is rebuilt.
			msg.putField(2, "1");
		}
		
		public void send()
		throws Exception
		{
			timer_handler = new MessageSendTimeout();
			if (msg == null)
			{
				if (msg_data == null)
					throw new SQLException("Illegal database state: aa_msg_q.short_data and aa_msg_q.long_data are both NULL");
				// Decryption is delayed until the first send. msg_data is then released so only
				// one copy stays in memory.
				msg = owner.getParser().newMsg(message_encryptor.decrypt(msg_data));
				msg.putMessageNr(message_nr);
				msg.putField(2, "1");
				// fields 17 and 19 are cleared when running as TM with a single Active Link
				if(isTMWithSingleActiveLink())
				{
					msg.clearField(17);
					msg.clearField(19);
				}
				msg_data = null;
			}
			
			// When redirected locally the message is passed to the owner's queue and not sent to
			// the peer, so time_sent stays null and no response time is recorded.
			if (shouldLocalRedirect() || ActiveActiveMessageData.State.processLocally(state)) 
			{
				owner.getQueue().append(new ActiveLinkEvent.StoreAndForwardMessageLocalRedirect(msg, msg_data, owner.getOwner()));
			}
			else
			{
				owner.send(msg);
				if (owner.shouldTraceMessage(msg))
				{
					ActiveLinkMessageToActiveActivePartner event_record = new ActiveLinkMessageToActiveActivePartner(new AContext[]
					    {
							new ActiveLinkContext(owner.getOwner()),
							new ApplicationContext(App.getName()),
							new MessageContext(msg.getMsgType())
					    }, new Object[]
					    {
							msg,
							msg.getMessageDesc(),
							owner.getActiveLinkConnSeqNr()
					    });
					event_record.setData(msg.getBinaryEventData());
					EventRecorder.recordEvent(event_record);
				}
				time_sent = Timing.timeMillis();
				owner.getPerfmonInstance().updateSafMessageSent();
			}
		}
		
		public void stopTimer()
		{
			// This assumes send() has already run. timer_handler is null before the first send.
			Timer timer = timer_handler.getTimer();
			if (timer != null)
				timer.stop();
		}
		
		public ActiveActiveMessage getMessage()
		throws Exception
		{
			if (msg != null)
				return msg;

			if (msg_data == null)
				throw new SQLException("Illegal database state: aa_msg_q.short_data and aa_msg_q.long_data are both NULL");
			
			msg = owner.getParser().newMsg(message_encryptor.decrypt(msg_data));
			msg.putMessageNr(message_nr);
			msg.putField(2, "1");
			msg_data = null;
			return msg;
		}
		
		protected int getMessageType()
		{
			return msg_type;
		}
		
		protected int getExtendedMessageType()
		{
			return ext_msg_type;
		}
		
		protected void setHasBeenAborted(boolean has_been_aborted)
		{
			this.has_been_aborted = has_been_aborted;
		}
		
		protected boolean hasBeenAborted()
		{
			return has_been_aborted;
		}
		
		// true if this instance is running as TM and is configured with only one Active Link
		private boolean isTMWithSingleActiveLink()
		{
			String tm_app_name = "Transaction Manager";
			
			if (!tm_app_name.equals(	// is not running in TM mode
				App.getName()))
			{
				return false;
			}
			
			// else is running in TM mode
			// so check the configuration for number of ActiveLinks
			
			return (	// true if TM has only one Active Link
				ActiveLinkManager.getStaticConfiguration().getConfigs(tm_app_name).size()
				==
				1
			);
		}

		private class MessageSendTimeout extends ATimerEventHandler
		{
			public MessageSendTimeout()
			{
				super(owner.getQueue(), timeout_period);
			}

			public AConnection getOwner()
			{
				return owner;
			}
			
			public ActiveLinkEvent onTimeout(Timer.Event event)
			throws Exception
			{
				synchronized (PersistentQueue.this)
				{
					if (queue_container == null || !queue_container.inFlight(MessageData.this))
						return ActiveLinkEvent.IMPLEMENTATION_EVENT;
				}
				if (hasBeenAborted())
					return abortMessage(entity_id, message_nr);
				
				// Each timeout counts as a failed send in the database. A transmission_limit of 0
				// means the message is retried forever. Example: with limit 3, the third timeout
				// aborts the message.
				int retry_count = database.messageSendFailed(message_nr);
				if (transmission_limit != 0 && retry_count >= transmission_limit)
					return abortMessage(entity_id, message_nr);
				
				synchronized (PersistentQueue.this)
				{
					if (queue_container == null || !queue_container.inFlight(MessageData.this))
						return ActiveLinkEvent.IMPLEMENTATION_EVENT;
					send();
				}
				return ActiveLinkEvent.IMPLEMENTATION_EVENT;
			}
		}
	}
	
	class Database
	{
		private boolean db_has_unretrieved_msgs = true;
		private long last_message_retrieved = -1;
		private int queue_size = -1;
		
		public Database()
		{
		}
		
		/**
		 * Resets the retrieval state. This is called when the queue is started or stopped.
		 */
		public synchronized void reset()
		{
			db_has_unretrieved_msgs = true;
			last_message_retrieved = -1;
		}
		
		/**
		 * Resets the retrieval state and forces the queue size to be read
		 * from the database again.
		 */
		public synchronized void resync()
		{
			reset();
			queue_size = -1;
		}
		
		/**
		 * Returns whether the database may hold messages that have not yet been
		 * loaded into the in-memory queue.
		 */
		public synchronized boolean hasUnretrievedMessages()
		{
			return db_has_unretrieved_msgs;
		}
		
		public synchronized long storeMsg(String entity_id, int msg_type, int ext_msg_type, byte[] data, boolean space_in_memory)
		throws Exception
		{
			return storeMsgImpl(entity_id, msg_type, ext_msg_type, data, space_in_memory, false);
		}
		
		/*
		 * Stores a message in the database.
		 */
		protected synchronized long storeMsgImpl(
				String entity_id, 
				int msg_type, 
				int ext_msg_type, 
				byte[] data, 
				boolean space_in_memory, 
				boolean abort_older_messages)
		throws Exception
		{
	        Connection cn = null;
	        CallableStatement stmt = null;
	        ResultSet rs = null;
	        long message_nr;
	        int aborted_messages;
	        
	        try
	        {
        		cn = JdbcManager.getDefaultConnection();
    	        stmt = cn.prepareCall("{call aa_q_msg(?,?,?,?,?,?,?,?)}");
    	        stmt.setInt(1, queue_id);
    	        stmt.setString(2, entity_id);
    	        stmt.setInt(3, msg_type);
    	        stmt.setInt(4, ext_msg_type);
    	        // Data of at most 4096 bytes goes to the short column (5) and longer data to the
    	        // long column (6). Exactly one of the two is non-null.
    	        if (data.length <= SHORT_DATA_BLOCK_SIZE)
    	        {
    	        	stmt.setBytes(5, data);
    	        	stmt.setNull(6, java.sql.Types.BLOB);
    	        }
    	        else
    	        {
    	        	stmt.setNull(5, java.sql.Types.VARBINARY);
    	        	stmt.setBytes(6, data);
    	        }
    	        if (abort_older_messages)
    	        	stmt.setInt(7, 1);
    	        else
    	        	stmt.setInt(7, 0);
    	        stmt.setInt(8, priority);
    	        rs = stmt.executeQuery();
    	        if (!rs.next())
    	        	throw new SQLException("Illegal database state: stored procedure aa_q_msg should return one row");
    	        message_nr = rs.getLong(1);
    	        aborted_messages = rs.getInt(2);
    	        rs.close(); rs = null;
    	        stmt.close(); stmt = null;
    			JdbcManager.commit(cn);
	        }
	        finally
	        {
	        	if (rs != null)
	        		rs.close();
	        	if (stmt != null)
	        		stmt.close();
	        	JdbcManager.cleanup(cn);
	        }
	        
	        // keep virtual size of the container up to date.
	        // final queue size: current queue size + 1 - older messages that were aborted (will be 0 if none aborted)
	        if (queue_size < 0)
	        	initQueueSize();
	        else
	        	queue_size = queue_size + 1 - aborted_messages; // increment queue size - add 1 (new message) minus aborted older messages
	        
			// When the message went straight into memory and nothing is pending in the database,
			// last_message_retrieved advances so aa_get_pending will not return it a second time.
			// In every other case the flag is set so the next refresh reads from the database.
			if (space_in_memory && !db_has_unretrieved_msgs)
				last_message_retrieved = message_nr;
			else
				db_has_unretrieved_msgs = true;
			
	        return message_nr;
		}
		
		public MessageData getMessageData(long message_nr)
		throws Exception
		{
	        Connection cn = null;
	        CallableStatement stmt = null;
	        ResultSet rs = null;
			MessageData message_data = null;
			
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareCall("{call aa_get_msg (?,?)}");
				stmt.setLong(1, message_nr);
				stmt.setInt(2, queue_id);
				rs = null;
				if (stmt.execute())
					rs = stmt.getResultSet();
				if (rs != null && rs.next())
				{
					int i = 1;
					message_nr = rs.getLong(i++);
					int queue_id = rs.getInt(i++);
					int state = rs.getInt(i++);
					String entity_id = rs.getString(i++);
					int msg_type = rs.getInt(i++);
					int ext_msg_type = rs.getInt(i++);
					DateTime dt = new DateTime(rs.getTimestamp(i++));
					int retry_count = rs.getInt(i++);
		        	byte[] msg_data = rs.getBytes(i++);
					// Reads the long column only when the short column was NULL, matching how
					// storeMsgImpl splits the data.
					if (rs.wasNull())
						msg_data = rs.getBytes(i++);
					message_data = new MessageData(message_nr, state, entity_id, msg_type, ext_msg_type, msg_data);
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
			return message_data;
		}
		
		public synchronized Enumeration<MessageData> getMoreMessages(int in_memory)
		throws Exception
		{
			// Fetches only enough rows to fill the in-memory queue up to in_memory_queue_size.
			// Nothing is fetched when the queue is already full.
			int fetch_size = in_memory_queue_size - in_memory;
			if (!db_has_unretrieved_msgs || fetch_size <= 0)
				return new Vector<MessageData>().elements();

	        Connection cn = null;
	        CallableStatement stmt = null;
	        ResultSet rs = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
		        stmt = cn.prepareCall("{call aa_get_pending(?,?,?,?)}");
		        stmt.setInt(1, queue_id);
		        stmt.setLong(2, last_message_retrieved);
		        stmt.setInt(3, (shouldLocalRedirect() ? 1 : 0));
		        stmt.setInt(4, fetch_size);
		        rs = stmt.executeQuery();
		        
		        Vector<MessageData> messages = new Vector<MessageData>();
		        while (rs.next())
		        {
		        	MessageData msg = new MessageData(rs);
					messages.addElement(msg);
					if (msg.message_nr > last_message_retrieved)
						last_message_retrieved = msg.message_nr;
		        }
		        // A full batch means more rows may remain in the database. A short batch means
		        // everything has been loaded until storeMsgImpl sets the flag again. Example:
		        // fetch_size 50 with 50 rows returned leaves the flag true.
		        db_has_unretrieved_msgs = (messages.size() == fetch_size);
				JdbcManager.commit(cn, stmt, rs);
				return messages.elements();
			}
			finally
			{
	        	JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		
		public synchronized void messageDelivered(long message_nr)
		throws Exception
		{
			messageDeliveredImpl(message_nr, true);
		}
		
		/*
		 * Acknowledges a delivered message in the database.
		 */
		protected void messageDeliveredImpl(long message_nr, boolean delete_completed_messages)
		throws SQLException
		{
	        Connection cn = null;
	        CallableStatement stmt= null;
			
			try
			{
				cn = JdbcManager.getDefaultConnection();
		        stmt = cn.prepareCall("{call aa_ack_msg(?,?,?)}");
		        stmt.setLong(1, message_nr);
		        stmt.setInt(2, delete_completed_messages ? 1 : 0);
		        stmt.setInt(3, queue_id);
		        stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			}
			finally
			{
	        	JdbcManager.cleanup(cn, stmt);
			}

			// Only the cached count changes. Callers must have removed the message from the queue.
			queue_size--;
		}
		
		public synchronized int messageSendFailed(long message_nr)
		throws SQLException
		{
	        Connection cn = null;
	        CallableStatement stmt = null;
	        ResultSet rs = null;
			
			try
			{
				cn = JdbcManager.getDefaultConnection();
		        stmt = cn.prepareCall("{call aa_msg_sendfail(?)}");
		        stmt.setLong(1, message_nr);
		        rs = stmt.executeQuery();
		        if (!rs.next())
		        	throw new SQLException("Illegal database state: stored procedure aa_msg_sendfail should return one row");
		        int retry_count = rs.getInt(1);
				JdbcManager.commit(cn, stmt, rs);
				return retry_count;
			}
			finally
			{
	        	JdbcManager.cleanup(cn, stmt, rs);
			}
		}
		
		public synchronized void messageAborted(long message_nr)
		throws Exception
		{
			messageAbortedImpl(message_nr, false);
		}
		
		/**
		 * Marks a message as aborted in the database.
		 */
		protected void messageAbortedImpl(long message_nr, boolean delete_completed_messages)
		throws SQLException
		{
	        Connection cn = null;
	        CallableStatement stmt= null;
			
			try
			{
				cn = JdbcManager.getDefaultConnection();
		        stmt = cn.prepareCall("{call aa_abort_msg(?,?,?)}");
		        stmt.setLong(1, message_nr);
		        stmt.setInt(2, delete_completed_messages ? 1 : 0);
		        stmt.setInt(3, queue_id);
		        stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			}
			finally
			{
	        	JdbcManager.cleanup(cn, stmt);
			}

			queue_size--;
		}
		
        public synchronized void updateState(long message_nr, int new_state, boolean remove_from_queue)
        throws Exception
        {
        	updateStateImpl(message_nr, new_state, remove_from_queue, false);
        }
        
        protected void updateStateImpl(long message_nr, int new_state, boolean remove_from_queue, boolean delete_completed_messages)
		throws SQLException
        {
	        Connection cn = null;
	        CallableStatement stmt = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
		        stmt = cn.prepareCall("{call aa_update_msg(?,?,?,?)}");
		        stmt.setLong(1, message_nr);
		        stmt.setInt(2, new_state);
		        stmt.setInt(3, delete_completed_messages ? 1 : 0);
		        stmt.setInt(4, queue_id);
		        stmt.executeUpdate();
				JdbcManager.commit(cn, stmt);
			}
			finally
			{
	        	JdbcManager.cleanup(cn, stmt);
			}
			// The cached size drops only for states that take the message out of the queue.
			// Intermediate states leave it unchanged.
			if (remove_from_queue)
				queue_size--;
        }
		
		public synchronized int getQueueSize()
		throws SQLException
		{
			// init queue size if not yet initialized
			if (queue_size < 0)
				initQueueSize();
			
			return queue_size;
		}
		
		private synchronized void initQueueSize()
		throws SQLException
		{
	        Connection cn = null;
	        CallableStatement stmt = null;
	        ResultSet rs = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
		        stmt = cn.prepareCall("{call aa_get_q_len(?)}");
		        stmt.setInt(1, queue_id);
		        rs = stmt.executeQuery();
		        if (!rs.next())
		        	throw new SQLException("Illegal database state: stored procedure aa_get_q_len should return one row");
		        queue_size = rs.getInt(1);
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
	        	JdbcManager.cleanup(cn, stmt, rs);
			}
		}
	}

	protected AClientConnection.EQueueTypes queue_type; //this type decides which queue this instance of the persistent queue is used for
	private static final int SHORT_DATA_BLOCK_SIZE = 4096;
	private static final String Q_CONTAINER_INST = ".queue_container";
	private static final String NUM_ENTITIES_INST = ".entity_queues";
	private final int queue_id;
	private final int in_memory_queue_size;
	private final int queue_refresh_size;
	private final int max_in_flight;
	private final int timeout_period;
	private final int transmission_limit;
	private final AClientConnection owner;
	private final Database database;
	
	private AMessageEncryptor message_encryptor;
	
	private QueueContainer queue_container = null;
	private boolean getting_more_messages = false;
	private boolean local_redirect = false;
	private Object local_redirect_mutex = new Object();
	private int priority;
}
