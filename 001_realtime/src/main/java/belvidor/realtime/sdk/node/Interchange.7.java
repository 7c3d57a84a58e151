package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeConnectionPropertyInvalid;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Compare;

public class Interchange extends AInterchange
{
	//////////////////////////////////////////////////////////////////////////
	//	Instance variables.
	//////////////////////////////////////////////////////////////////////////
    
    /** The interchange driver implementation. */
    protected AInterchangeDriver driver = null;
		
	/** The name of this interchange configuration. */
	private String name = null;
	
    /** The most recent time the database connection status was updated. */
    private long last_updated = 0;
    
    /** The interchange driver environment delegate. */
    private InterchangeProxy interchange_proxy = new InterchangeProxy();
    
	/**
	 * String name -> NodeSapConfiguration sap_config, holding all currently 
	 * configured Node SAPs. */
    private Map<String, NodeSapConfiguration> saps_config = null;
    
	/** 
     * String sap_name -> SapAndFactoryPair pair, holding all currently active 
     * Node SAPs. */
	private Map<String, SapAndFactoryPair> dict_saps = 
        Collections.synchronizedMap(new HashMap<String, SapAndFactoryPair>(20));

	/** Whether this interchange is allowed to process events. */
	private boolean can_process_events = false;
	
	/** For protecting access to the can_process_events member. */
	private final Object can_process_events_mutex = new Object();

	/** Whether responses are sent on the remote connection that the request
	 * arrived on. */
	private boolean should_respond_on_request_remote_conn = false;
	
	/** Whether to record support events when a remote connects/disconnects. */
	private boolean should_log_support_events_on_remote_connect_or_disconnect = 
        false;
	
	/** The remote connection map for this interchange. */
	private RemoteConnectionMap remote_conns = null;	
	
	/** The queue on which this interchange's timer events are delivered. */
	private Queue q = null;
	
	/** The initial default send queue will be used for on demand 
	 * remote connections when they have just been opened. */
	private final SendQueue INITIAL_DEFAULT_SEND_QUEUE = new SendQueue();
	
	/** The default on-demand send queue. When no on-demand connections are
	 * active, events will be put in this queue. Only when a new on-demand
	 * connection is set up, will this queue start using the currently active
	 * on-demand connection's own send queue again. */
	private SendQueue default_send_queue = INITIAL_DEFAULT_SEND_QUEUE;
	
	/** The interchange connection status. */
	private ConnectionStatus db_connection_status = new ConnectionStatus();

    /** The performance monitoring instance. */
	private PerfMonInterchangeInstance perf_instance;
	
	

	//////////////////////////////////////////////////////////////////////////
	//	Inner classes.
	//////////////////////////////////////////////////////////////////////////
	
	private class SapAndFactoryPair
	{
		public Sap sap;
		public ASapFactory factory;
		public SapAndFactoryPair(Sap sap, ASapFactory factory)
		{
			this.sap = sap;
			this.factory = factory;
		}
	}

	/**
	 * Interchange-specific subclass of interchange TimerUser. Needed 
	 * to record the source remote address for routing request messages
	 * back to the source remote address.
	 */
	public class TimerUser extends AInterchange.TimerUser
	{
		protected String originating_remote_address = null;
		
		public TimerUser(AInterchange interchange, String timer_name, Object echo_data, String originating_remote_address)
		{
			super(interchange, timer_name, echo_data);
			this.originating_remote_address = originating_remote_address;
		}
		
		public String getOriginatingRemoteAddress()
		{
			return originating_remote_address;
		}

		public void putOriginatingRemoteAddress(String originating_remote_address)
		{
			this.originating_remote_address = originating_remote_address; 
		}
	}

	
	//////////////////////////////////////////////////////////////////////////
	//	Private methods.
	//////////////////////////////////////////////////////////////////////////

	private boolean shouldRespondOnSameRemoteConnectionAsRequest()
	{
		return should_respond_on_request_remote_conn;
	}

	private boolean shouldLogSupportEventsOnRemoteConnectOrDisconnect()
	{
		return should_log_support_events_on_remote_connect_or_disconnect;
	}

	private void validateActiveActiveMsg(ActiveActiveMessage msg)
	{
		// Field 1 must be set before the message is given to the driver; if it is missing, the
		// call fails with XSoftwareFailure.
		if (!msg.isFieldSet(1))
			throw new XSoftwareFailure(
				"The message type (field 1) is not set in the following " +
				"active/active message.  It must always be set:\n" + 
				msg.toString()
			);
	}

	private ActiveActiveMessage newActiveActiveMsgFromPartner(byte[] msg_data,
		ActiveActiveMessage msg) throws Exception
	{
		validateActiveActiveMsg(msg);
		ActiveActiveMessage aa_msg =
			driver.newActiveActiveMsgFromPartner(msg_data, msg);
		// A null from the driver is turned into a failure here, so callers never receive null.
		if (aa_msg == null)
			throw new XSoftwareFailure(
				"The newActiveActiveMsgFromPartner method of the interchange " +
				"driver associated with interchange '" + name + "' returned a null " +
				"active/active message." 
			);
		return aa_msg;
	}

	protected boolean canInterchangeProcessEvents()
	{
		boolean can_process_events;
		// The flag is read under the mutex so that a change made on another thread is seen.
		synchronized(can_process_events_mutex)
		{
			can_process_events = this.can_process_events;
		}
		return can_process_events;
	}

	
	
	//////////////////////////////////////////////////////////////////////////
	// Interchange connection status updates to the database.
	//////////////////////////////////////////////////////////////////////////
	
	protected final synchronized void updateConnectionStatus()
	{
		long current_time = Timing.timeMillis();
		boolean force_update = false;
		// At most once a minute every status is written to the database even if unchanged, so the
		// stored status is refreshed periodically. Between forced writes, only changes are
		// written. For example, with last_updated at 0 and the time at 60001, all three status
		// kinds and the state are rewritten.
		if (current_time - last_updated > 60000)
		{
			force_update = true;
			last_updated = current_time;
		}
		// The signed-on, SAP and remote connection statuses are each written before the overall
		// state. Each sub-update records its own SQLException and does not stop the others.
		updateSignedOnStatus(force_update);
		updateSapConnectionStatus(force_update);
		updateRemoteConnectionStatus(force_update);
		int current_state = getState();
		// The cached state is updated before the database call, so a failed write is not retried
		// until the state changes again or the next forced minute.
		if (force_update || current_state != db_connection_status.getState()) 
		{
			db_connection_status.setState(current_state);
			try
			{
				interchange_proxy.updateStatus(current_state, "");
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
			}
		}
	}

	private final synchronized void updateSignedOnStatus(boolean force_update)
	{
		try
		{
			// Both the transaction manager source and sink nodes get the same signed-on flag; a
			// null node name is skipped.
			boolean signed_on = driver.isSignedOn(interchange_proxy);
			if (force_update || signed_on != db_connection_status.isSignedOn()) 
			{
				db_connection_status.setSignedOn(signed_on);
				updateSignedOnStatusForNode(
					interchange_config.getTranMgrSourceNodeName());
				updateSignedOnStatusForNode(
					interchange_config.getTranMgrSinkNodeName());
			}
		}
		catch (SQLException e)
		{
			EventRecorder.recordEvent(e);
		}
	}

	private final synchronized void updateSignedOnStatusForNode(String node_name)
    throws SQLException
	{
		if (node_name == null) return;
		String query = "{call node_update_signed_on_status(?,?)}";
        Connection cn = null;
		CallableStatement stmt = null;
		try 
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setString(1, node_name);
			stmt.setInt(2, db_connection_status.isSignedOn() ? 1 : 0);
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
	
	private synchronized void updateSapConnectionStatus(boolean force_update)
	{
		try
		{
			// A configured SAP with no active entry in dict_saps is reported as having zero
			// connections. An SQLException for one SAP ends the loop, and the remaining SAPs wait
			// for a later update.
			for(NodeSapConfiguration node_sap_config : saps_config.values()) 
			{
                SapAndFactoryPair sap_fact_pair = 
                    dict_saps.get(node_sap_config.getSapName());
                int current_nr_conns;
                // A missing active SAP counts as zero connections rather than being skipped.
                if (sap_fact_pair == null)
                    current_nr_conns = 0;
                else
                    current_nr_conns = sap_fact_pair.sap.nrEndpoints();
				int previous_nr_conns = 
                    db_connection_status.getSapConnectionStatus(
                        node_sap_config.getSapName());
				// Nothing is written when the connection count is unchanged, unless a forced
				// update is due.
				if (current_nr_conns == previous_nr_conns && !force_update)
                    continue;
                db_connection_status.setSapConnectionStatus(
                    node_sap_config.getSapName(), current_nr_conns);
				updateSapConnectionStatusForSap(node_sap_config.getSapName());
			}
		}
		catch (SQLException e)
		{
			EventRecorder.recordEvent(e);
		}
	}

	private final synchronized void updateSapConnectionStatusForSap(String sap_name) 
        throws SQLException
	{
		if (sap_name == null) return;

		String query = "{call node_update_sap_conn_status(?,?,?)}";
        Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setString(1, name);
			stmt.setString(2, sap_name);
			stmt.setInt(3, db_connection_status.getSapConnectionStatus(sap_name));
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}
	
	private synchronized void updateRemoteConnectionStatus(boolean force_update)
	{
		try
		{
			for (RemoteConnection remote_connection : remote_conns.getAll()) 
			{
				// Only client connections are reported; server connections are never written to
				// the database.
				if (!remote_connection.isClientConnection())
					continue; //do not show server connections
				// 1 = connected, 2 = on demand, 3 = suspect, 0 = reconnecting
				int current_conn_state = -1;
				// Connected takes precedence over on-demand, and on-demand over suspect. An
				// on-demand connection that is not connected is therefore reported as 2 even if it
				// is suspect.
				if (remote_connection.isConnected())
					current_conn_state = 1;
				else if (remote_connection.isConnectOnDemand())
					current_conn_state = 2;
				else if (remote_connection.isSuspect())
					current_conn_state = 3;
				else
					current_conn_state = 0;
				int previous_conn_state = 
					db_connection_status.getRemoteConnectionStatus(
						remote_connection.getSapName(), remote_connection.address);
				// Nothing is written when the connection state is unchanged, unless a forced
				// update is due.
				if (current_conn_state == previous_conn_state && !force_update)
					continue;
				db_connection_status.setRemoteConnectionStatus(
					remote_connection.getSapName(), 
					remote_connection.address,
					current_conn_state);
				// As with SAPs, an SQLException aborts the remaining connections for this update
				// pass.
				updateRemoteConnectionStatusForConn(
					remote_connection.getSapName(), remote_connection.address);
			}
		}
		catch (SQLException e)
		{
			EventRecorder.recordEvent(e);
		}
	}

	private final synchronized void updateRemoteConnectionStatusForConn(
		String sap_name, String remote_address) throws SQLException
	{
		if (sap_name == null || remote_address == null) return;
		String query = "{call node_update_remote_conn_status(?,?,?)}";
        Connection cn = null;
		CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setString(1, sap_name);
			stmt.setString(2, remote_address);
			stmt.setInt(3, 
				db_connection_status.getRemoteConnectionStatus(sap_name, remote_address));
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	private void setRemoteConnectionAddressOnThread(String remote_connection_address)
	{
		Thread thread = Thread.currentThread();
		// Only InterchangeProcessor threads carry the remote address; on any other thread this
		// call does nothing.
		if (thread instanceof InterchangeProcessor)
		{
			InterchangeProcessor ip = (InterchangeProcessor)thread;
			ip.setRemoteConnectionAddress(remote_connection_address);
		}
	}
	
	
	
	//////////////////////////////////////////////////////////////////////////
	//	Static data members.
	//////////////////////////////////////////////////////////////////////////
	
	private static final int FIRST_RECONNECT_DELAY = SystemProperties.getAsInt(
		"belvidor.node.comms.first_disconnect_retry_delay", 5000);
	/**
	 * Negative configured thresholds are raised to zero. By default the low threshold is 90% of
	 * the high one, rounded: 250 gives 225.
	 */
	private static final int NODE_QUEUE_HIGH_THRESHOLD = Math.max(
		0, SystemProperties.getAsInt("belvidor.node.queue.threshold", 250));
	/**
	 * The low threshold is also clamped to zero or more, but it is not forced below the high
	 * threshold.
	 */
	private static final int NODE_QUEUE_LOW_THRESHOLD = Math.max(0, 
		SystemProperties.getAsInt("belvidor.node.queue.low_threshold", 
		Math.round(NODE_QUEUE_HIGH_THRESHOLD * 0.9f)));
	protected static final int RECONNECT_TIMEOUT = SystemProperties.getAsInt(
		"belvidor.node.comms.reconnect_retry_delay", 30000);
	private static final boolean DISCARD_MSGS_IF_REMOTE_UNAVAILABLE = 
        SystemProperties.getAsBoolean(
        "belvidor.node.comms.discard_msg_if_remote_unavailable", true);

	
	
	//////////////////////////////////////////////////////////////////////////
	//	Static inner classes.
	//////////////////////////////////////////////////////////////////////////

	/**
	 * A static class containing string constants that identify the message
	 * destination selection strategies. They will be used in the audit trail to
	 * indicate which strategy was used when selecting a message destination.
	 */
	protected static class DestinationSelection
	{
		public static final String ROUND_ROBIN = 
            "Destination selection: Round-robin";
		public static final String ROUND_ROBIN_FALLBACK = 
            "Destination selection: Round-robin (fallback)";
		public static final String ORIGINATING_REMOTE_CONNECTION = 
            "Destination selection: Originating remote connection";
		public static final String DEFAULT_ON_DEMAND_SEND_QUEUE = 
            "Destination selection: Default on demand send queue";
		public static final String MSG_DESTINATION_ID_ROUND_ROBIN = 
            "Destination selection: Destination specified - "
                + "Round-robin for destination: %s";
		public static final String MSG_DESTINATION_ID_ROUND_ROBIN_FALLBACK = 
            "Destination selection: Destination specified - "
                + "Round-robin (fallback) for destination: %s";
		
		public static final String NOT_CONNECTED = 
            "not connected";
		public static final String SUSPECT_CONNECTION = 
            "the connection is suspect";
		public static final String NOT_OUTGOING_CONNECTION = 
            "not configured as an outgoing or dual connection";
		
		public static final String UNKNOWN_DESTINATION = 
            "Unknown message destination '%s'.";
		public static final String NO_SAPS_FOR_EMPTY_DEST = 
            "No Node SAPs configured for messages without a specified destination.";
	}

	/**
	 * A static class containing string constants that identify
	 * the different delivery mechanisms used to deliver a message.
	 * They will be used in the audit trail to indicate 
	 * which message delivery mechanism was used. 
	 */
	private static class DeliveryMode
	{
		public static final String ONLINE = "Delivery: Online";
		public static final String ON_DEMAND_SEND_QUEUE = "Delivery: On demand send queue";
	}
	
	/**
	 * A class encapsulating a remote address and its details for a
	 * particular interchange.
	 * Subclasses AInterchange.ASuspectStateEntity so remote connections can
	 * become suspect.
	 */
	protected class RemoteConnection extends AInterchange.ASuspectStateEntity 
	{
		private long CONNECT_TIMEOUT_DEFAULT = 5000;
		private long INACTIVITY_TIMEOUT_DEFAULT = 30000;

		/** Name of the SAP this connection was configured for. */
		protected String sap_name = null;

		/** The address differentiator for this connection. */
		protected String address = null;

		/** An external-driver-specific string of parameters used during connect
		 * for connection setup of either a client or server connection.
		 * This value remains constant after initial configuration and thus 
		 * includes connect time parameters. */
		protected String setup_data = null;

		/** The connection's direction: 0 for incoming, 1 for outgoing or
		 * 2 for incoming and outgoing. */
		protected int direction = 0;
		
		/** The connection's priority. */
		protected int priority = 0;
		
		/** The destination identifier of the remote address. */
		protected String destination_id = null;
		
		/** Whether this remote connection is to be used on-demand or
		 * permanently (for online logging of messages). */
		protected boolean demand = false;
		
		/** The number of milliseconds to wait before assuming that a connection
		 * attempt has failed.  For on-demand connections, 0 or less will cause
		 * the default time-out of five seconds to be used. */
		protected long connect_timeout = CONNECT_TIMEOUT_DEFAULT; 
		
		/** The number of milliseconds to wait before disconnecting for OnDemand
		 * logging.  For on-demand connections, 0 or less will cause a default
		 * time-out of 30 seconds to be used.
		 */
		protected long inactivity_timeout = INACTIVITY_TIMEOUT_DEFAULT; 
		
		/** The associated endpoint instance.  This may be null.
		 *  It can be non-null but not connected if a connection
		 * attempt is currently busy. */
		protected IEndpoint endpoint = null;
		
		/** Whether this remote connection is currently connected. */
		protected boolean connected = false;

		/** The currently running timer for auto-disconnect of non-active 
		 * on-demand connections, or null if no timer running. */
		protected Timer inactivity_timer = null; 

		/** The currently running timer for auto-reconnecting
		 * connections, or null if no timer running. */
		protected Timer reconnect_timer = null; 

		/** Whether this remote connection is a client connection.
		 * Note that this will *not* indicate that the associated endpoint
		 * instance is a client socket, because a secure server
		 * (TLS) requires an endpoint instance that wraps a server socket. */
		protected boolean is_client = false;
		
		/** Whether this remote connection is a secure server connection. */
		protected boolean is_secure = false;

		/**
		 * The on-demand send queue associated with this remote connection.
		 * A SendQueue is created for each on-demand remote connection; it is
		 * null for other connections.
		 */
		protected SendQueue send_queue = null;

		/** The remote address (IP address) of the last endpoint that this
		 * remote connection was connected to, or null if there was none.
		 */
		protected String last_remote_address = null;
	
		
		
		//////////////////////////////////////////////////////////////////////////
		//	RemoteConnection constructors.
		//////////////////////////////////////////////////////////////////////////

		RemoteConnection(String sap_name, 
			String address, 
			String setup_data, 
			int direction, 
			int priority, 
			boolean demand, 
			long connect_timeout, 
			long inactivity_timeout)
		{
			this.sap_name = sap_name;
			this.setup_data = setup_data;
			this.address = address;
			this.direction = direction;
			this.priority = priority;
			this.demand = demand;
			// Only on-demand connections get their own send queue; for all other connections it
			// stays null.
			if (this.demand)
			{
				send_queue = new SendQueue();
			}
			// A connect timeout of zero or less is only replaced for on-demand connections.
			// Permanent connections keep whatever value was passed in.
			if (this.demand && connect_timeout <= 0)
			{
				Interchange.this.recordEvent(new NodeConnectionPropertyInvalid(
					new AContext[] {
						new SapContext(this.sap_name)
						},
					new String[] {
						"Connect Timeout",
						String.valueOf(connect_timeout),
						"the connect timeout cannot be less "
							+ "than or equal to zero",
						String.valueOf(CONNECT_TIMEOUT_DEFAULT)
					}));
				connect_timeout = CONNECT_TIMEOUT_DEFAULT;
			}
			this.connect_timeout = connect_timeout;
			// As with the connect timeout, an inactivity timeout of zero or less is only corrected
			// for on-demand connections. The invalid value is recorded as an event and the
			// 30-second default is used.
			if (this.demand && inactivity_timeout <= 0)
			{
				Interchange.this.recordEvent(new NodeConnectionPropertyInvalid(
					new AContext[] {
						new SapContext(this.sap_name)
						},
					new String[] {
						"Inactivity Timeout",
						String.valueOf(inactivity_timeout),
						"the inactivity timeout cannot "
							+ "be less than or equal to zero",
						String.valueOf(INACTIVITY_TIMEOUT_DEFAULT)
					}));
				inactivity_timeout = INACTIVITY_TIMEOUT_DEFAULT;
			}
			this.inactivity_timeout = inactivity_timeout;

			is_client = true;
		}

		RemoteConnection(String sap_name, 
			String address, 
			String setup_data, 
			int direction, 
			int priority, 
			boolean demand, 
			long connect_timeout, 
			long inactivity_timeout,
			String destination_id)
		{
			this(sap_name, 
				address,
				setup_data, 
				direction, 
				priority, 
				demand, 
				connect_timeout, 
				inactivity_timeout);
				
			this.destination_id = destination_id;
			// send_queue exists only when demand is true, so it is only tagged with the
			// destination in that case.
			if (this.demand)
			{
				send_queue.setDestinationId(destination_id);
			}
		}

		/**
		 * This constructor creates a secure server connection; it has no setup data, timeouts or
		 * send queue.
		 */
		RemoteConnection(
			String sap_name, 
			String address, 
			int direction, 
			int priority)
		{
			this.sap_name = sap_name;
			this.address = address;
			this.direction = direction;
			this.priority = priority;

			is_client = false;
			is_secure = true;
		}

		RemoteConnection(String sap_name, 
			String address, 
			int direction, 
			int priority,
			String destination_id)
		{
			this(sap_name, address, direction, priority);
			this.destination_id = destination_id;
		}
		
		/**
		 * This constructor creates a plain, non-secure server connection with priority 0 and no
		 * address.
		 */
		RemoteConnection(String sap_name, int direction)
		{
			this.sap_name = sap_name;
			this.direction = direction;
			this.priority = 0;

			is_client = false;
			is_secure = false;
		}

		RemoteConnection(String sap_name, int direction, String destination_id)
		{
			this(sap_name, direction);
			this.destination_id = destination_id;
		}
		
		
		
		//////////////////////////////////////////////////////////////////////////
		//	RemoteConnection methods.
		//////////////////////////////////////////////////////////////////////////

		public final void setConnected(IEndpoint endpoint)
		{
			// A new endpoint cancels any pending reconnect. Passing null marks the connection as
			// disconnected, and in that case last_remote_address keeps its earlier value.
			stopReconnectTimer();
			connected = endpoint != null;
			this.endpoint = endpoint;
			if(endpoint != null) {
				last_remote_address = endpoint.getRemoteAddress();
			}
		}

		public final void setDisconnected(Throwable disconnect_reason) 
		{
			// The reconnect timer and the send queue are left as they are; only the close method
			// stops timers and clears the queue.
			connected = false;
			endpoint = null;
		}

		public final void setDestinationId(String destination_id)
		{
			this.destination_id = destination_id;
		}
		
		/**
		 * Return the name of the SAP that this connection was configured for.
		 * 
		 * returns The name of the SAP.
		 */
		public final String getSapName()
		{
			return sap_name;
		}
		
		public final void setEndpoint(IEndpoint endpoint)
		{
			this.endpoint = endpoint;
		}
		
		public final IEndpoint getEndpoint()
		{
			return endpoint;
		}
		
		/** Return the destination identifier of the remote address.
		 * 
		 * returns The destination identifier of the remote address.
		 */
		public final String getDestinationId()
		{
			return destination_id;
		}
		
		/** Returns the remote address (IP address) of this remote connection's 
		 * endpoint, or "unknown address" if there is no current endpoint.
		 */
		public final String getRemoteAddress()
		{
			// The "unknown address" text is also what getIdentifier returns when there is no
			// endpoint.
			if (endpoint == null)
				return "unknown address";
			return endpoint.getRemoteAddress();
		}

		/**
		 * Get the last remote address value that this connection used.
		 * This remains the same after an association with a particular
		 * end-point ends.
		 */
		public final String getLastRemoteAddress()
		{
			return last_remote_address;
		}
		
		/**
		 * Get the send queue for this remote connection.
		 * 
		 * returns The send queue for this remote connection, or null if this
		 * is not an on-demand connection.
		 */
		public final SendQueue getSendQueue()
		{
			return send_queue;
		}
		
		/**
		 * Sends the given array of bytes to this remote connection's endpoint (if
		 * it is connected).
		 * 
		 * param msg The message as array of bytes to send.
		 * returns    true if connected and successfully sent, otherwise false.
		 */
		public final boolean send(byte[] msg)
		{
			// If no connected endpoint or the endpoint has been closed, return false.
			if (endpoint == null || !connected) return false;
			
			// The dispatch rate is counted before sending, so the count includes a send that then
			// throws.
			perf_instance.updateRemoteDispatchRate(destination_id);
			endpoint.send(msg);
			
			// Successfully sent to endpoint (note: this doesn't mean that it now
			// shows up on the wire - that can only be guaranteed the remote process
            // shows receipt of the message).
			return true;
		}

		/**Check if this remote connection is currently connected.
		 * 
		 * returns true if currently connected, otherwise false.
		 */
		public final boolean isConnected()
		{
			return connected;
		}
		
		/**Check if this remote connection is either currently connected
		 * or currently connecting.
		 * 
		 * returns true if currently connected or connecting, otherwise false.
		 */
		public final boolean isConnectedOrBusyConnecting()
		{
			// A non-null endpoint that is not yet marked connected means a connection attempt is
			// in progress.
			return endpoint != null;
		}
		
		/**Check if this remote connection is busy connecting (not
		 * yet connected).
		 * 
		 * returns true if currently connecting, otherwise false.
		 */
		public final boolean isBusyConnecting()
		{
			return endpoint != null && !connected;
		}
				
		/**Check if this remote connection is a connect on demand connection.
		 * 
		 * returns  true if connect on demand, otherwise false.
		 */
		public final boolean isConnectOnDemand()
		{
			// The demand flag only takes effect for client connections.
			return is_client && demand;
		}

		/**
		 * Get the remote connection's configured inactivity timeout in 
		 * milliseconds.  This is the number of milliseconds of
		 * inactivity for future auto-close of this connection.
		 * 
		 * returns The timeout in milliseconds.
		 */
		public final long getInactivityTimeout()
		{
			return inactivity_timeout;
		}

		/**
		 * Get the remote connection's connect timeout in milliseconds.
		 * 
		 * returns The timeout in milliseconds.
		 */
		public final long getConnectTimeout()
		{
			return connect_timeout;
		}
		
		/**
		 * Return whether the connection is classified as outgoing, that is its
		 * direction is outgoing (1) or incoming and outgoing (2).
		 * 
		 * returns 	true if the connection is to be used for outgoing messages,
		 * 			otherwise false.
		 */
		public final boolean isOutgoing()
		{
			return direction == 1 || 
				   direction == 2;
		}

		/**
		 * Return whether the connection is classified as incoming, that is its
		 * direction is incoming (0) or incoming and outgoing (2).
		 * 
		 * returns 	true if the connection is set up to accept incoming calls.
		 */
		public final boolean isIncoming()
		{
			return direction == 0 || 
				   direction == 2;
		}
		
		/**
		 * Return whether this connection is a client connection.
		 * Note that this will not determine whether an associated 
		 * endpoint instance is a client endpoint, because a secure
		 * server (TLS) requires an endpoint instance that wraps a server socket.
		 * 
		 * returns true if this connection was created as a client connection,
		 * otherwise false.
		 */
		public final boolean isClientConnection()
		{
			return is_client;
		}

		/**
		 * Return whether this connection is a secure server connection.
		 * 
		 * returns true if this connection is not a client connection and
		 * was created as a secure server connection, otherwise false.
		 */
		public final boolean isSecureServer()
		{
			return !is_client && is_secure;
		}

		/**
		 * Close this connection.  Stops the reconnect timer, and for an
		 * on-demand connection also stops the inactivity timer and clears
		 * the send queue.  If there is an associated endpoint, that endpoint
		 * is closed.
		 */
		public final void close()
		{
			// The send queue lock is taken before the default_send_queue lock; any other path that
			// holds both must take them in the same order, or the two can deadlock.
			stopReconnectTimer();
			// For a non-on-demand connection, send_queue may be null; this guard keeps the
			// synchronized block from being reached in that case.
			if (isConnectOnDemand())
			{
				stopInactivityTimer();
				// Clear the send queue whether there's an endpoint or not.
				synchronized (send_queue)
				{
					send_queue.clear();
					// Make sure that the default send queue is only changed
					// during close if this remote connection is still the one
					// assigned to it.
					synchronized (default_send_queue)
					{
						// Only the connection whose queue is currently the default may reset it.
						// Another on-demand connection may have become the default since, and its
						// queue must not be swapped out by this close.
						if (send_queue == default_send_queue)
						{
							// Reset the default send queue to the initial
							// INITIAL_DEFAULT_SEND_QUEUE instance.
							default_send_queue = INITIAL_DEFAULT_SEND_QUEUE;
						}
					}
				}
			}
			connected = false;
			if (endpoint != null)
			{
				endpoint.close();
				endpoint = null;
			}
		}
		
		/**
		 * @return Whether this remote connection is a configured connection,
		 * that is a client connection or a secure server connection.
		 */
		public final boolean isConfigured()
		{
			return 
				is_client || 
				isSecureServer();
		}
		
		/**
		 * @param other_conn The RemoteConnection instance to compare with this instance.
		 * @return true if the current instance is considered equivalent to other_conn,
		 * false otherwise.
		 */
		public final boolean equivalentTo(RemoteConnection other_conn)
		{
			// Runtime state such as connected, endpoint, send queue and failure counts is left out
			// of the comparison. Destination id and is_secure are not compared either.
			if(other_conn == null) return false;
			
			//Note that connected state is not included because it's runtime generated state data.
			if (Compare.areEqualObjects(address, other_conn.address) && 
				Compare.areEqualObjects(setup_data, other_conn.setup_data) &&
				Compare.areEqualObjects(sap_name, other_conn.sap_name) &&
				connect_timeout == other_conn.connect_timeout &&
				demand == other_conn.demand &&
				direction == other_conn.direction &&
				inactivity_timeout == other_conn.inactivity_timeout &&
				is_client == other_conn.is_client &&
				priority == other_conn.priority)
			{
				return true;
			}
			return false;
		}
		
		/**
		 * Used to copy the state of another RemoteConnection instance into the current instance 
		 * when the two connections have been determined to be equivalent using the equivalentTo method.
		 * @param other_conn The RemoteConnection whose state is copied.
		 */
		public final void copyState(RemoteConnection other_conn) 
		{
			// The endpoint and send queue are shared with other_conn rather than duplicated, so
			// both instances then refer to the same objects.
			connected = other_conn.connected;
			endpoint = other_conn.endpoint;
			send_queue = other_conn.send_queue;
			last_remote_address = other_conn.last_remote_address;
			nr_of_successive_failures = other_conn.nr_of_successive_failures;
			overlooked_count = other_conn.overlooked_count;
		}

		/**
		 * Start the inactivity timer to monitor this on-demand remote connection's activity.
		 * @throws XSoftwareFailure if this is not an on-demand connection 
		 * (isConnectOnDemand() returns false)
		 */
		public void startInactivityTimer()
		{
			// If not an on-demand connection, abort.
			if (!isConnectOnDemand())
			{
				throw new XSoftwareFailure("Cannot start inactivity timer "
					+ "for permanent connection");
			}
			
			// (Re)Start the inactivity timer.  First stop currently running 
			// inactivity timer if there is one.
			stopInactivityTimer();
			// Start the inactivity timer.
			inactivity_timer =
				new Timer(
					q,
					inactivity_timeout,
					new AInterchange.TimerUser(
						Interchange.this,
						null,
						this));
		}
		
		/**
		 * Stop the currently running inactivity timer, if any.
		 * @throws XSoftwareFailure if this is not an on-demand connection 
		 * (isConnectOnDemand() returns false)
		 */
		public void stopInactivityTimer()
		{
			// If not an on-demand connection, abort.
			if (!isConnectOnDemand())
			{
				throw new XSoftwareFailure("Cannot stop inactivity timer "
					+ "for permanent connection");
			}
			
			// If a timer is currently running, stop & discard it.
			if (inactivity_timer != null)
			{
				inactivity_timer.stop();
				inactivity_timer = null;
			}
		}

		/**
		 * Start a reconnect timer for this remote connection, after the
		 * specified delay in milliseconds.
		 */
		public void startReconnectTimer(int delay)
		{
			// Stop the inactivity timer for on-demand connections.
			if (isConnectOnDemand())
				stopInactivityTimer();
			
			// (Re)Start the reconnect timer.  First stop currently running 
			// reconnect timer if there is one.
			stopReconnectTimer();
			
			// Start the reconnect timer.
			reconnect_timer =
				new Timer(
					q,
					delay,
					new AInterchange.TimerUser(
						Interchange.this,
						null,
						this));
		}
		
		/**
		 * Stop the currently running reconnect timer, if any.
		 */
		public void stopReconnectTimer()
		{
			// If a timer is currently running, stop & discard it.
			if (reconnect_timer != null)
			{
				reconnect_timer.stop();
				reconnect_timer = null;
			}
		}
		
		@Override
		public String getIdentifier()
		{
			return getRemoteAddress();
		}
	}
}
