/*
 * Every event of the link thread comes off one private queue. Election timer expiries are handled
 * first. Any other event is offered to the server connection, then to the client connection, and
 * whatever is not consumed goes to the application queue unless it is a leadership election
 * message. Elections are kept one per context string in a table guarded by election_mutex, which
 * both the link thread and application threads calling the public election methods take. A vote
 * granted by the partner makes this node leader, a refusal makes it follower, and votes left
 * unanswered up to the repeat limit make it leader, with ties going to the lower server number. No
 * election runs until startLeadershipElections has been called and its startup delay has passed.
 */
package belvidor.realtime.sdk.activelink;

import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.node.XLeadershipElectionPending;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;

/**
 * The active/active link of an entity (an interchange, the Transaction Manager ...) to its partner
 * node: a server connection that takes the partner's messages, a client connection that sends
 * online messages and works off the store-and-forward and state queues towards the partner, and
 * the leadership elections between the two nodes.
 * <p>
 * The link runs as a thread that takes the events of both connections off its own queue, and
 * hands the ActiveLinkEvents meant for the application to the application's queue.
 */
public class ActiveLink extends Thread
{
	/**
	 * Told the outcome of every leadership election of the link.
	 */
	public static abstract class ALeadershipElectionListener
	{
		/**
		 * Called from become only when an election changes to leader, never for a repeated leader
		 * state, and while election_mutex is held.
		 */
		public abstract void notifyElectedLeader(String election_context);

		/**
		 * Called only when an election changes to follower; a follower that is told again that it
		 * follows is not notified twice.
		 */
		public abstract void notifyElectedFollower(String election_context);
	}

	//=============================================================================================

	private static final int STATE_PENDING = 0;
	private static final int STATE_LEADER = 1;
	private static final int STATE_FOLLOWER = 2;

	/**
	 * Both connections, every election timer and the startup delay post their events here; a null
	 * taken off it ends run.
	 */
	private final Queue queue = new Queue();
	private final String entity_name;
	/**
	 * Shared by both connections, which report their in-flight counts and queue sizes into it.
	 */
	private final IActiveLinkPerfMonInstance perfmon_instance = new PerfCounts();
	/**
	 * Replaced by processResync, so the election settings are read from it afresh at each use
	 * rather than cached.
	 */
	private ActiveLinkConfigManager.ActiveLinkConfig config;
	private TcpClientConnection client_connection;
	private TcpServerConnection server_connection;

	/**
	 * Guards the elections table, elections_started, startup_delay_timer and every Election's
	 * state and timer.
	 */
	private final Object election_mutex = new Object();
	/**
	 * become notifies from a snapshot array, so a listener added during a notification does not
	 * disturb the loop.
	 */
	private final Vector<ALeadershipElectionListener> leadership_listeners = new Vector<ALeadershipElectionListener>();
	/**
	 * Keyed by election context, with the null context stored under the empty string.
	 */
	private final Hashtable<String, Election> elections = new Hashtable<String, Election>();
	/**
	 * Set once by beginElections; until then vote requests are granted without changing any
	 * election's state.
	 */
	private boolean elections_started = false;
	/**
	 * Non-null only while the startup delay is running.
	 */
	private Timer startup_delay_timer = null;

	/**
	 * Written by close on another thread and read by run, the timeouts and voteTimedOut.
	 */
	private volatile boolean closed = false;

	//=============================================================================================

	/**
	 * Builds the connections of the link; they are opened when the thread starts.
	 */
	public ActiveLink(ActiveLinkConfigManager.ActiveLinkConfig config) throws Exception
	{
		super("ActiveLink - " + config.getApplication() + " (priority " + config.getPriority() + ")");
		// A daemon thread, so a running link does not keep the JVM alive.
		setDaemon(true);
		this.config = config;
		this.entity_name = config.getApplication();
		ALinkMessageParser parser = new LinkMessageParser(config.getActiveActiveHandlers());
		server_connection = new TcpServerConnection(entity_name, queue, parser, perfmon_instance, config.getServerConnectionConfig());
		try
		{
			client_connection = new TcpClientConnection(entity_name, queue, parser, perfmon_instance, config.getClientConnectionConfig());
		}
		catch (Exception e)
		{
			// The server connection already exists when the client connection fails, so it is
			// closed before the exception is passed on.
			server_connection.close();
			throw e;
		}
	}

	//=============================================================================================

	@Override
	public void run()
	{
		// The connections are only built by the constructor; they open here, on the link thread,
		// once start has been called.
		server_connection.open();
		client_connection.open();

		while (!closed)
		{
			Object event = queue.next();
			if (event == null)
				break;
			try
			{
				processEvent(event);
			}
			catch (Exception e)
			{
				// A failure in one event is recorded and the loop goes on with the next event.
				EventRecorder.recordEvent(e);
			}
		}
	}

	/**
	 * Closes both connections and the queues; the thread ends.
	 */
	public void close()
	{
		// Set first so that timer events already on the queue and late vote timeouts are ignored.
		closed = true;
		synchronized (election_mutex)
		{
			if (startup_delay_timer != null)
				startup_delay_timer.stop();
			for (Election election : elections.values())
				election.stopTimer();
		}
		// The nested finally blocks close the server connection and the queue even if closing the
		// client connection throws.
		try
		{
			client_connection.close();
		}
		finally
		{
			try
			{
				server_connection.close();
			}
			finally
			{
				queue.close();
			}
		}
	}

	/**
	 * Takes over a changed configuration of the same link (same entity and priority).
	 */
	public void processResync(ActiveLinkConfigManager.ActiveLinkConfig new_config) throws Exception
	{
		server_connection.resync(new_config.getServerConnectionConfig());
		client_connection.resync(new_config.getClientConnectionConfig());
		// The new config is taken only after both connections have accepted theirs; if the client
		// resync throws, the old config stays.
		this.config = new_config;
	}

	//=============================================================================================

	public String getEntityName()
	{
		return entity_name;
	}

	public int getActiveLinkPriority()
	{
		return config.getPriority();
	}

	/**
	 * @return The description of the link's sequence number (its priority) for events.
	 */
	public String getActiveLinkSeqNr()
	{
		return client_connection.getActiveLinkConnSeqNr();
	}

	/**
	 * @return The value of an active/active property of the link, null if not set.
	 */
	public String getActiveActiveProperty(String name)
	{
		Hashtable<String, String> properties = config.getProperties();
		return (properties == null || name == null) ? null : properties.get(name);
	}

	/**
	 * @return Whether messages can be sent to the partner now.
	 */
	public boolean isConnected()
	{
		// Only the client connection counts here, since all messages to the partner go out through
		// it.
		return client_connection.isConnected();
	}

	public boolean isClientConnected()
	{
		return client_connection.isConnected();
	}

	public boolean isServerConnected()
	{
		return server_connection.isConnected();
	}

	//=============================================================================================

	/**
	 * Sends an online message to the partner; its response or timeout arrives as an event on the
	 * application's queue. Nothing is sent while the partner is not connected.
	 */
	public void sendOnlineRequest(ActiveActiveMessage msg) throws Exception
	{
		// No timeout data is passed, so a timeout of this request goes to the application and is
		// never taken for a vote timeout.
		client_connection.sendOnline(msg, null, null, SystemProperties.getActiveLinkOnlineMessageTimeout() * 1000L);
	}

	/**
	 * Puts a message on the store-and-forward queue (the state queue for state updates) towards the
	 * partner.
	 */
	public void sendStoreAndForwardRequest(ActiveActiveMessage msg) throws Exception
	{
		if (msg.isResponseMessage())
			throw new XInvalidStoreAndForwardRequest("A response message cannot be stored and forwarded.", msg);
		client_connection.storeAndForward(msg);
	}

	public void moveToNewState(long msg_nr, String entity_id, int new_state) throws Exception
	{
		client_connection.moveToNewState(msg_nr, entity_id, new_state);
	}

	/**
	 * @return Whether the message was found on the link's store-and-forward queue and resubmitted.
	 */
	public boolean resubmitMessage(long msg_nr) throws Exception
	{
		return client_connection.resubmitMessage(msg_nr);
	}

	/**
	 * Aborts a message of the store-and-forward queue; the application is told through a
	 * StoreAndForwardMessageAborted event.
	 *
	 * @return Whether the message was found and aborted.
	 */
	public boolean abortMessage(long msg_nr) throws Exception
	{
		ActiveLinkEvent event = client_connection.abortMessage(msg_nr);
		// A null or internal event from the connection counts as not found.
		if (event == null || event == ActiveLinkEvent.IMPLEMENTATION_EVENT)
			return false;
		// Delivered on the caller's thread, straight to the application queue.
		deliver(event);
		return true;
	}

	public void startQueues() throws Exception
	{
		client_connection.startQueues();
	}

	public void stopQueues()
	{
		client_connection.stopQueues();
	}

	public String getQueuesStatus() throws Exception
	{
		return client_connection.getQueuesStatus();
	}

	public String isQueuesStopped()
	{
		return client_connection.isQueuesStopped();
	}

	public boolean getLocalRedirect()
	{
		return client_connection.shouldLocalRedirect();
	}

	public void setLocalRedirect(boolean local_redirect) throws Exception
	{
		client_connection.setLocalRedirect(local_redirect);
	}

	//=============================================================================================
	// Leadership elections
	//=============================================================================================

	public void registerLeadershipListener(ALeadershipElectionListener listener)
	{
		if (!leadership_listeners.contains(listener))
			leadership_listeners.add(listener);
	}

	/**
	 * Starts the elections of every registered context, after the configured startup delay.
	 */
	public void startLeadershipElections()
	{
		synchronized (election_mutex)
		{
			// A second call, or a call made during the startup delay, does nothing.
			if (elections_started || startup_delay_timer != null)
				return;
			// The delay is configured in seconds; when it is positive the StartupDelay fires on
			// the link thread, otherwise elections begin at once on the caller's thread.
			long delay = config.getLeadershipElectionConfig().getLeadershipStartupDelay() * 1000L;
			if (delay > 0)
			{
				startup_delay_timer = new Timer(queue, delay, new StartupDelay());
				return;
			}
			beginElections();
		}
	}

	/**
	 * Adds an election context; its election starts at once if the elections have started.
	 */
	public void registerElectionContext(String election_context)
	{
		synchronized (election_mutex)
		{
			// Before the elections start, the context only waits as pending; beginElections starts
			// it later.
			getElection(election_context, true);
		}
	}

	/**
	 * @throws XLeadershipElectionPending While the election of the context is not decided.
	 */
	public boolean isElectedLeader(String election_context) throws XLeadershipElectionPending
	{
		synchronized (election_mutex)
		{
			// Asking about an unknown context creates it, and once elections have started it
			// starts that context's election. With participation on, the first call therefore
			// throws pending, while with participation off it returns false.
			Election election = getElection(election_context, true);
			if (election.state == STATE_PENDING)
				throw new XLeadershipElectionPending(election_context);
			return election.state == STATE_LEADER;
		}
	}

	/**
	 * Gives up the leadership of the context; the partner is told so that it can take it over.
	 */
	public void relinquishLeadership(String election_context)
	{
		synchronized (election_mutex)
		{
			Election election = getElection(election_context, true);
			// Only a leader can relinquish; become(FOLLOWER) also starts the lost-leadership timer
			// when participating.
			if (election.state != STATE_LEADER)
				return;
			become(election, STATE_FOLLOWER);
			sendElectionMsg(ActiveActiveLeadershipElectionMsg.MSG_TYPE_RELINQUISH, election, 0L);
		}
	}

	//=============================================================================================

	private void processEvent(Object event) throws Exception
	{
		// Election timers carry their AElectionTimeout as user_ref and are handled before any
		// connection sees the event.
		if (event instanceof Timer.Event && ((Timer.Event) event).user_ref instanceof AElectionTimeout)
		{
			((AElectionTimeout) ((Timer.Event) event).user_ref).expired();
			return;
		}

		// The server connection is asked first, then the client connection; an ActiveLinkEvent
		// posted directly to the queue is taken as it is.
		ActiveLinkEvent link_event = server_connection.processEvent(event);
		if (link_event == null)
			link_event = client_connection.processEvent(event);
		if (link_event == null && event instanceof ActiveLinkEvent)
			link_event = (ActiveLinkEvent) event;
		// IMPLEMENTATION_EVENT marks an event a connection consumed internally.
		if (link_event == null || link_event == ActiveLinkEvent.IMPLEMENTATION_EVENT)
			return;

		if (link_event instanceof ActiveLinkEvent.OnlineRequestMessage)
		{
			ActiveLinkEvent.OnlineRequestMessage request = (ActiveLinkEvent.OnlineRequestMessage) link_event;
			if (ActiveActiveLeadershipElectionMsg.isLeadershipElectionMsg(request.getLinkMessage().getMsgType()))
			{
				processElectionRequest(request);
				return;
			}
		}
		else if (link_event instanceof ActiveLinkEvent.OnlineResponseMessage)
		{
			ActiveLinkEvent.OnlineResponseMessage response = (ActiveLinkEvent.OnlineResponseMessage) link_event;
			if (response.isFromServerConnection())
				client_connection.processResponseFromServerConnection(response);
			if (ActiveActiveLeadershipElectionMsg.isLeadershipElectionMsg(response.getLinkMessage().getMsgType()))
			{
				// Election responses are consumed here and never reach the application.
				processElectionResponse(response);
				return;
			}
		}
		else if (link_event instanceof ActiveLinkEvent.OnlineRequestTimeout)
		{
			ActiveLinkEvent.OnlineRequestTimeout timeout = (ActiveLinkEvent.OnlineRequestTimeout) link_event;
			// Only vote requests carry their Election as timeout data, so this is the partner
			// failing to answer a vote.
			if (timeout.getTimeoutData() instanceof Election)
			{
				synchronized (election_mutex)
				{
					voteTimedOut((Election) timeout.getTimeoutData());
				}
				return;
			}
			// Timeouts of leader notifications and relinquish messages are dropped.
			if (ActiveActiveLeadershipElectionMsg.isLeadershipElectionMsg(timeout.getOriginalMessage().getMsgType()))
				return;
		}
		else if (link_event instanceof ActiveLinkEvent.StoreAndForwardResponse)
		{
			// The store-and-forward response is shown to the client connection and then still
			// delivered to the application.
			client_connection.processStoreAndForwardResponseFromServerConnection((ActiveLinkEvent.StoreAndForwardResponse) link_event);
		}

		deliver(link_event);
	}

	private void deliver(ActiveLinkEvent event)
	{
		Queue app_queue = App.getQueue();
		// With no application queue the event is dropped.
		if (app_queue != null)
			app_queue.append(event);
	}

	//---------------------------------------------------------------------------------------------

	private boolean isParticipating()
	{
		// When participation is off, every election becomes follower at once and every vote
		// request from the partner is granted.
		return config.getLeadershipElectionConfig().isLeadershipElectionEnabled();
	}

	private Election getElection(String election_context, boolean start_if_new)
	{
		String context = (election_context == null) ? "" : election_context;
		Election election = elections.get(context);
		if (election == null)
		{
			election = new Election(context);
			elections.put(context, election);
			// beginElections passes false because it starts all pending elections itself right
			// after.
			if (start_if_new && elections_started)
				startElection(election);
		}
		return election;
	}

	private void beginElections()
	{
		// Clearing the timer makes a late StartupDelay expiry do nothing.
		startup_delay_timer = null;
		elections_started = true;
		// The default (empty) context always has an election.
		getElection(null, false);
		for (Election election : elections.values())
		{
			if (election.state == STATE_PENDING)
				startElection(election);
		}
	}

	private void startElection(Election election)
	{
		// A node that does not participate never votes and follows without a lost-leadership
		// timer.
		if (!isParticipating())
		{
			become(election, STATE_FOLLOWER);
			return;
		}
		election.stopTimer();
		// The state becomes pending directly, so a leader or follower re-elected here notifies no
		// listener until it is decided again.
		election.state = STATE_PENDING;
		election.votes_sent = 0;
		sendVote(election);
	}

	private void sendVote(Election election)
	{
		// The vote timeout is configured in seconds, with at least one second: a setting of 0
		// gives 1000 ms and a setting of 5 gives 5000 ms.
		long vote_timeout = Math.max(1, config.getLeadershipElectionConfig().getLeadershipVoteTimeout()) * 1000L;
		// Every attempt is counted, sent or not, so the repeat limit also runs out while the
		// partner is disconnected.
		election.votes_sent++;
		// A vote that could not be sent gets a local timer in place of the connection's request
		// timeout, and both lead to voteTimedOut.
		if (!client_connection.isConnected() || !sendElectionMsg(ActiveActiveLeadershipElectionMsg.MSG_TYPE_VOTE_REQUEST, election, vote_timeout))
			election.startTimer(vote_timeout, new VoteTimeout(election));
	}

	/**
	 * @return Whether the message went out.
	 */
	private boolean sendElectionMsg(int msg_type, Election election, long timeout)
	{
		// Returns false when the partner is not connected or the send throws, the exception being
		// recorded.
		if (!client_connection.isConnected())
			return false;
		try
		{
			ActiveActiveMessage msg = new ActiveActiveLeadershipElectionMsg(msg_type, election.context, config.getServerNr());
			// The Election goes as timeout data only for vote requests; a timeout of 0 falls back
			// to the online message timeout.
			client_connection.sendOnline(msg, election, (msg_type == ActiveActiveLeadershipElectionMsg.MSG_TYPE_VOTE_REQUEST) ? election : null,
					(timeout > 0) ? timeout : SystemProperties.getActiveLinkOnlineMessageTimeout() * 1000L);
			return true;
		}
		catch (Exception e)
		{
			EventRecorder.recordEvent(e);
			return false;
		}
	}

	/**
	 * Each unanswered vote sends another one until the limit, which is at least 1, is reached.
	 * With a limit of 3, timeouts after votes 1 and 2 send votes 2 and 3, and the timeout after
	 * vote 3 makes this node leader.
	 */
	private void voteTimedOut(Election election)
	{
		// Late timeouts of an election that was decided or restarted meanwhile, or that arrive
		// after close, are ignored.
		if (election.state != STATE_PENDING || closed)
			return;
		// A partner that does not answer the votes leaves the leadership to this node.
		if (election.votes_sent >= Math.max(1, config.getLeadershipElectionConfig().getLeadershipVoteRepeatLimit()))
			become(election, STATE_LEADER);
		else
			sendVote(election);
	}

	/**
	 * The timer is always restarted, even when the state does not change, so a follower that is
	 * told again restarts its lost-leadership timer.
	 */
	private void become(Election election, int new_state)
	{
		int old_state = election.state;
		election.state = new_state;
		election.stopTimer();
		if (new_state == STATE_LEADER)
		{
			// With a frequency of 0 the leader sends no notifications.
			long freq = config.getLeadershipElectionConfig().getLeadershipNotificationFreq() * 1000L;
			if (freq > 0)
				election.startTimer(freq, new NotificationDue(election));
		}
		else if (new_state == STATE_FOLLOWER && isParticipating())
		{
			// With a lost timeout of 0 a follower never holds a new election on its own.
			long lost_timeout = config.getLeadershipElectionConfig().getLostLeadershipTimeout() * 1000L;
			if (lost_timeout > 0)
				election.startTimer(lost_timeout, new LeadershipLost(election));
		}
		// Listeners hear only of changes, and a change to pending notifies no one.
		if (old_state == new_state)
			return;
		for (ALeadershipElectionListener listener : leadership_listeners.toArray(new ALeadershipElectionListener[0]))
		{
			if (new_state == STATE_LEADER)
				listener.notifyElectedLeader(election.context);
			else if (new_state == STATE_FOLLOWER)
				listener.notifyElectedFollower(election.context);
		}
	}

	private void processElectionRequest(ActiveLinkEvent.OnlineRequestMessage request) throws Exception
	{
		ActiveActiveMessage msg = request.getLinkMessage();
		int partner_nr = ActiveActiveLeadershipElectionMsg.getServerNr(msg);
		int own_nr = config.getServerNr();
		// Stays true when participation is off, so such a node grants every vote.
		boolean granted = true;
		synchronized (election_mutex)
		{
			Election election = getElection(ActiveActiveLeadershipElectionMsg.getElectionContext(msg), true);
			switch (msg.getMsgType())
			{
				case ActiveActiveLeadershipElectionMsg.MSG_TYPE_VOTE_REQUEST:
					if (isParticipating())
					{
						// A follower grants the vote and a leader refuses it. While both nodes are
						// pending the lower server number wins: with own number 2 and partner 1
						// the vote is granted and this node follows, while the partner, with own 1
						// and partner 2, refuses.
						granted = election.state == STATE_FOLLOWER
								|| (election.state == STATE_PENDING && (!elections_started || partner_nr < own_nr));
						// Before the elections start the vote is granted but the state stays
						// pending.
						if (granted && elections_started)
							become(election, STATE_FOLLOWER);
					}
					break;

				case ActiveActiveLeadershipElectionMsg.MSG_TYPE_LEADER_NOTIFICATION:
					// Two leaders: the one with the lower server number keeps the leadership.
					if (election.state != STATE_LEADER || partner_nr < own_nr)
					{
						// Once started, a follower that is notified again goes through become,
						// which restarts its lost-leadership timer.
						if (elections_started)
							become(election, STATE_FOLLOWER);
					}
					break;

				case ActiveActiveLeadershipElectionMsg.MSG_TYPE_RELINQUISH:
					// The partner gave up leadership, so this node holds the election again unless
					// it already leads.
					if (elections_started && election.state != STATE_LEADER)
						startElection(election);
					break;
			}
		}
		// A reply is always sent, echoing the message type and context, with this node's server
		// number and the vote flag; it goes out after election_mutex is released.
		ActiveActiveMessage response = new ActiveActiveLeadershipElectionMsg(msg.getMsgType(), ActiveActiveLeadershipElectionMsg.getElectionContext(msg), own_nr);
		response.setResponseStatus(true);
		response.putField(ActiveActiveLeadershipElectionMsg.BIT_VOTE, granted ? "1" : "0");
		request.getReplyAction(response).performAction();
	}

	private void processElectionResponse(ActiveLinkEvent.OnlineResponseMessage response) throws Exception
	{
		ActiveActiveMessage msg = response.getLinkMessage();
		// Only vote responses decide an election; responses to notifications and relinquish
		// messages are ignored.
		if (msg.getMsgType() != ActiveActiveLeadershipElectionMsg.MSG_TYPE_VOTE_REQUEST)
			return;
		synchronized (election_mutex)
		{
			// get rather than getElection, so a response never creates a context.
			Election election = elections.get(ActiveActiveLeadershipElectionMsg.getElectionContext(msg));
			// A response that arrives after the election was decided, for example by a vote
			// timeout, is ignored.
			if (election == null || election.state != STATE_PENDING)
				return;
			become(election, ActiveActiveLeadershipElectionMsg.isVoteGranted(msg) ? STATE_LEADER : STATE_FOLLOWER);
		}
	}

	//---------------------------------------------------------------------------------------------

	private class Election
	{
		private final String context;
		private int state = STATE_PENDING;
		private int votes_sent = 0;
		private Timer timer = null;
		/**
		 * Marks the current timer; expired compares against it so that an event of a stopped timer
		 * already on the queue does nothing.
		 */
		private AElectionTimeout timeout = null;

		Election(String context)
		{
			this.context = context;
		}

		void startTimer(long period, AElectionTimeout timeout)
		{
			// At most one timer per election runs; a new one replaces the old.
			stopTimer();
			this.timeout = timeout;
			this.timer = new Timer(queue, period, timeout);
		}

		void stopTimer()
		{
			if (timer != null)
				timer.stop();
			timer = null;
			timeout = null;
		}
	}

	/**
	 * Expiry of a timer of the elections; only the current timer of an election counts.
	 */
	private abstract class AElectionTimeout
	{
		protected final Election election;

		AElectionTimeout(Election election)
		{
			this.election = election;
		}

		void expired()
		{
			synchronized (election_mutex)
			{
				// A StartupDelay has no election, so only closed is checked for it.
				if (closed || (election != null && election.timeout != this))
					return;
				if (election != null)
				{
					// The fields are cleared before onExpiry so that onExpiry can start the next
					// timer.
					election.timer = null;
					election.timeout = null;
				}
				onExpiry();
			}
		}

		abstract void onExpiry();
	}

	private class StartupDelay extends AElectionTimeout
	{
		StartupDelay()
		{
			super(null);
		}

		@Override
		void onExpiry()
		{
			// Guards against beginning the elections twice.
			if (startup_delay_timer != null)
				beginElections();
		}
	}

	private class VoteTimeout extends AElectionTimeout
	{
		VoteTimeout(Election election)
		{
			super(election);
		}

		@Override
		void onExpiry()
		{
			voteTimedOut(election);
		}
	}

	private class NotificationDue extends AElectionTimeout
	{
		NotificationDue(Election election)
		{
			super(election);
		}

		@Override
		void onExpiry()
		{
			if (election.state != STATE_LEADER)
				return;
			// A timeout of 0 uses the online message timeout, and a timeout of a notification is
			// dropped by processEvent.
			sendElectionMsg(ActiveActiveLeadershipElectionMsg.MSG_TYPE_LEADER_NOTIFICATION, election, 0L);
			// The frequency is read again from the current config for each new period.
			election.startTimer(config.getLeadershipElectionConfig().getLeadershipNotificationFreq() * 1000L, new NotificationDue(election));
		}
	}

	private class LeadershipLost extends AElectionTimeout
	{
		LeadershipLost(Election election)
		{
			super(election);
		}

		@Override
		void onExpiry()
		{
			// No notification of the leader came in time: the election is held again.
			if (election.state == STATE_FOLLOWER)
				startElection(election);
		}
	}

	//---------------------------------------------------------------------------------------------

	/**
	 * The figures of the link the connections report; the queue sizes go out in the link status
	 * updates to the partner.
	 */
	private static class PerfCounts implements IActiveLinkPerfMonInstance
	{
		/**
		 * Only the in-flight counts and the queue sizes are kept; the per-message updates below
		 * record nothing.
		 */
		private int online_in_flight;
		private int saf_in_flight;
		private int outgoing_saf_queue_size;
		private int outgoing_state_queue_size;
		private int incoming_saf_queue_size;
		private int incoming_state_queue_size;

		public synchronized void updateOnlineMessagesInFlight(int num_in_flight) { online_in_flight = num_in_flight; }
		public synchronized void incrementOnlineMessagesInFlight() { online_in_flight++; }
		public synchronized void decrementOnlineMessagesInFlight() { online_in_flight--; }
		public synchronized void updateSafMessagesInFlight(int num_in_flight) { saf_in_flight = num_in_flight; }
		public synchronized void incrementSafMessagesInFlight() { saf_in_flight++; }
		public synchronized void decrementSafMessagesInFlight() { saf_in_flight--; }
		public void updateOnlineMessageReceived() {}
		public void updateOnlineMessageSent() {}
		public void updateSafMessageReceived() {}
		public void updateSafMessageSent() {}
		public void updateOnlineResponseReceived(long response_time) {}
		public void updateOnlineResponseSent(long response_time) {}
		public void updateSafResponseReceived(long response_time) {}
		public void updateSafResponseSent(long response_time) {}
		/**
		 * The queue sizes are stored so that their getters can read them back.
		 */
		public synchronized void updateOutgoingSafQueueSize(int saf_queue_size) { outgoing_saf_queue_size = saf_queue_size; }
		public synchronized int getOutgoingSafQueueSize() { return outgoing_saf_queue_size; }
		public synchronized void updateOutgoingStateQueueSize(int state_queue_size) { outgoing_state_queue_size = state_queue_size; }
		public synchronized int getOutgoingStateQueueSize() { return outgoing_state_queue_size; }
		public synchronized void updateIncomingSafQueueSize(int saf_queue_size) { incoming_saf_queue_size = saf_queue_size; }
		public synchronized int getIncomingSafQueueSize() { return incoming_saf_queue_size; }
		public synchronized void updateIncomingStateQueueSize(int state_queue_size) { incoming_state_queue_size = state_queue_size; }
		public synchronized int getIncomingStateQueueSize() { return incoming_state_queue_size; }
	}
}
