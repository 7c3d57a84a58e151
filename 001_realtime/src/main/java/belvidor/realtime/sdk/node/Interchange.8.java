package belvidor.realtime.sdk.node;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageToRemote;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationActivated;
import belvidor.realtime.sdk.eventrecorder.events.NodeQueueRegulationDeactivated;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.IAdvancedTraceableMessage;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.ICollection;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class Interchange extends AInterchange
{

	/**
	 * This interchange's name.
	 */
	private String name = null;

	protected AInterchangeDriver driver = null;

	/**
	 * the <code>TcpServerSapNode</code> object for the source node sap
	 */
	private TcpServerSapNode source_node_sap = null;

	/**
	 * The end point of the source node connection.
	 */
	private IEndpoint source_node_endpoint = null;

	/**
	 * the {@link TcpServerSapNode} object for the sink node sap
	 */
	private TcpServerSapNode sink_node_sap = null;

	/**
	 * The end point of the sink node connection.
	 */
	private IEndpoint sink_node_endpoint = null;

	private InterchangeProxy interchange_proxy = new InterchangeProxy();

	private IKwp source_node_kwp = null;

	private IKwp sink_node_kwp = null;

	private ConnectionMap dict_conn = new ConnectionMap();

	/**
	 * Map and List of {@link RemoteConnection}s, two data-structures for our
	 * convenience, indexed by destination id.
	 */
	private RemoteConnectionMap remote_conns = null;

	private Queue q = null;
	
	private Object queue_regulation_mutex = new Object();
	private boolean queue_regulation_active = false;
	/**
	 * The default of 250 applies when the property is absent; negative values are clamped to 0,
	 * and 0 turns queue regulation off entirely.
	 */
	private static final int NODE_QUEUE_HIGH_THRESHOLD = Math.max(0, SystemProperties.getAsInt("belvidor.node.queue.threshold", 250));
	/**
	 * Defaults to 90% of the high threshold, rounded (250 gives 225), so regulation has a
	 * hysteresis band: it switches on above 250 and off again only at 225 or below.
	 */
	private static final int NODE_QUEUE_LOW_THRESHOLD = Math.max(0, SystemProperties.getAsInt("belvidor.node.queue.low_threshold", Math.round((float)NODE_QUEUE_HIGH_THRESHOLD * 0.9f)));

	protected AInterchangeDriverEnvironment getInterchangeProxy()
	{
		return interchange_proxy;
	}

	protected AInterchange.InterchangeConfiguration getInterchangeConfig()
	{
		return interchange_config;
	}

	protected RemoteConnection getRemoteConnection(IEndpoint ep)
	{
		RemoteConnection conn = dict_conn.get(ep);

		return conn;
	}

	/**
	 * This compares SAP identity, not equality, so only the exact sink SAP object matches.
	 */
	protected boolean isSinkNodeDataEvent(Sap.DataEvent event)
	{
		return event.sap == sink_node_sap;
	}

	protected boolean isSourceNodeDataEvent(Sap.DataEvent event)
	{
		return event.sap == source_node_sap;
	}

	protected AContext getAsContext()
	{
		return interchange_context;
	}

	/**
	 * Regulation is checked before the driver is asked, so the driver only decides about
	 * discarding while the queue is over its limits.
	 */
	protected boolean shouldDiscardMsgFromRemote(IMessage msg)
	{
		if (isQueueRegulationActive())
		{
			return driver.shouldDiscardMsgFromInterchange(interchange_proxy, msg);
		}
		else
		{
			return false;
		}
	}

	protected boolean shouldDiscardMsgFromTranMgr(Iso8583Post msg)
	{
		if (isQueueRegulationActive())
		{
			return driver.shouldDiscardMsgFromTranMgr(interchange_proxy, msg);
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Evaluating regulation also updates its state and records an event on each on/off transition.
	 * With a high threshold of 0 the flag is never set, so this always returns false.
	 */
	private boolean isQueueRegulationActive()
	{
		if (NODE_QUEUE_HIGH_THRESHOLD > 0)
		{
			// The size is read before taking the mutex. The state flip inside is still atomic, but
			// it may act on a size that has changed since.
			int q_size = q.size();
			
			synchronized (queue_regulation_mutex)
			{
				if (queue_regulation_active)
				{
					// Deactivation waits until the queue falls to the low threshold, not just
					// below the high one, so the state does not flap around a single value.
					if (q_size <= NODE_QUEUE_LOW_THRESHOLD)
					{
						EventRecorder.recordEvent(new NodeQueueRegulationDeactivated(new AContext[] { app_context }, new String[] { String.valueOf(NODE_QUEUE_LOW_THRESHOLD) }));
						queue_regulation_active = false;
					}
				}
				else
				{
					if (q_size > NODE_QUEUE_HIGH_THRESHOLD)
					{
						EventRecorder.recordEvent(new NodeQueueRegulationActivated(new AContext[] { app_context }, new String[] { String.valueOf(q_size), String.valueOf(NODE_QUEUE_HIGH_THRESHOLD), String.valueOf(NODE_QUEUE_LOW_THRESHOLD) }));
						queue_regulation_active = true;
					}
				}
			}
		}
		
		return queue_regulation_active;
	}

	private class InterchangeProxy extends AInterchangeDriverEnvironment
	{
		public synchronized void generateSinkNodeKwp() throws Exception
		{
			if (interchange_config.getSinkKwpName() == null)
			{
				return;
			}

			sink_node_kwp = createSinkNodeKwp();
			sink_node_kwp.generate();
		}

		public synchronized void generateSourceNodeKwp() throws Exception
		{
			if (interchange_config.getSourceKwpName() == null)
			{
				return;
			}

			source_node_kwp = createSourceNodeKwp();
			source_node_kwp.generate();
		}

		public synchronized String getName()
		{
			return Interchange.this.getName();
		}

		public synchronized Queue getQueue()
		{
			return Interchange.this.q;
		}

		/**
		 * Returns true only when the loaded key's check digits match the supplied ones. Checked
		 * exceptions are recorded and reported as false, while runtime exceptions, including a
		 * null check_digits, propagate.
		 */
		public synchronized boolean loadSinkNodeKwp(String key_under_parent, String check_digits) throws Exception
		{
			IKwp local_sink_kwp = sink_node_kwp;
			try
			{
				if (interchange_config.getSinkKwpName() == null)
				{
					return false;
				}

				if (local_sink_kwp == null)
				{
					// If no key is cached yet, createSinkNodeKwp also stores the new key in
					// sink_node_kwp, so the key loaded below becomes the shared one.
					local_sink_kwp = createSinkNodeKwp();
				}

				local_sink_kwp.loadEncrypted(key_under_parent);
				
				String new_check_digits = local_sink_kwp.getCheckDigits();

				// At most the first 4 characters of each side are compared, case-insensitively,
				// and the shorter must be a prefix of the longer. For example, "ab12ff" against
				// "AB12" compares "AB12" with "AB12" and returns true.
				if (check_digits.length() > 4)
				{
					check_digits = check_digits.substring(0, 4);
				}

				if (new_check_digits.length() > 4)
				{
					new_check_digits = new_check_digits.substring(0, 4);
				}

				if (new_check_digits.length() <= check_digits.length())
				{
					return check_digits.toUpperCase().startsWith(new_check_digits.toUpperCase());
				}
				else
				{
					return new_check_digits.toUpperCase().startsWith(check_digits.toUpperCase());
				}
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
	
				return false;
			}
		}

		/**
		 * This follows the same rules as loadSinkNodeKwp, for the source-side key.
		 */
		public synchronized boolean loadSourceNodeKwp(String key_under_parent, String check_digits) throws Exception
		{
			String new_check_digits = null;
			IKwp local_source_kwp = source_node_kwp;
			try
			{
				if (interchange_config.getSourceKwpName() == null)
				{
					return false;
				}

				if (local_source_kwp == null)
				{
					local_source_kwp = createSourceNodeKwp();
				}

				local_source_kwp.loadEncrypted(key_under_parent);
				
				new_check_digits = local_source_kwp.getCheckDigits();

				if (check_digits.length() > 4)
				{
					check_digits = check_digits.substring(0, 4);
				}
				
				if (new_check_digits.length() > 4)
				{
					new_check_digits = new_check_digits.substring(0, 4);
				}
				
				if (new_check_digits.length() <= check_digits.length())
				{
					return check_digits.toUpperCase().startsWith(new_check_digits.toUpperCase());
				}
				else
				{
					return new_check_digits.toUpperCase().startsWith(check_digits.toUpperCase());
				}
			}
			catch (RuntimeException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				EventRecorder.recordEvent(e);
	
				return false;
			}
		}

		/**
		 * @return null if no KWP defined under KWP-NAME.
		 */
		public synchronized DesKwp getSinkNodeKwp() throws Exception
		{
			IKwp kwp = getSinkNodeIKwp();
			if (kwp != null && kwp.isAesKey())
			{
				throw new XSoftwareFailure("Cannot load AES KWP. Use getSinkNodeIKwp instead");
			}
			return (DesKwp) kwp;
		}

		/**
		 * This is not synchronized at the proxy level, but createSinkNodeKwp is, and it returns
		 * the cached key after the first lookup.
		 */
		public IKwp getSinkNodeIKwp() throws Exception
		{
			return createSinkNodeKwp();
		}

		/**
		 * @return null if no KWP defined under KWP-NAME.
		 */
		public synchronized DesKwp getSourceNodeKwp() throws Exception
		{
			IKwp kwp = getSourceNodeIKwp();
			if (kwp != null && kwp.isAesKey())
			{
				throw new XSoftwareFailure("Cannot load AES KWP. Use getSourceNodeIKwp instead");
			}
			return (DesKwp) kwp;
		}

		public IKwp getSourceNodeIKwp() throws Exception
		{
			return createSourceNodeKwp();
		}
		
		public synchronized String getUserParameter()
		{
			return interchange_config.getUserParameters();
		}
		
		public Integer getParticipantId()
		{
			return interchange_config.getParticipantId();
		}

		public synchronized Set<String> getDestinationIds()
		{
			return remote_conns.getDestinationIds();
		}
		
		/**
		 * A side that has no SAP configured counts as connected, so a source-only node needs only
		 * its source endpoint.
		 */
		public synchronized boolean isConnectedToTranmgr()
		{
			boolean source_ok = source_node_sap == null || source_node_endpoint != null;
			boolean sink_ok = sink_node_sap == null || sink_node_endpoint != null;
			
			return source_ok && sink_ok;
		}
		
		public synchronized boolean isConnectedToRemoteNode(String destination_id)
		{
			return Interchange.this.isConnectedToRemoteNode(destination_id);
		}
		
		public synchronized boolean isActiveActive()
		{
			return Interchange.this.getActiveLinks() != null;
		}
		
		public synchronized boolean isConnectedToActiveActivePartner()
		{
			if(isActiveActive()) 
				return Interchange.this.getActiveLink().isConnected();
			
			return false;
		}
		
		public synchronized boolean isSinkNode()
		{
			return sink_node_sap != null;
		}
		
		public synchronized boolean isSourceNode()
		{
			return source_node_sap != null;
		}
		
		/**
		 * If the property is absent or the node is not active-active, this is false. Any value
		 * other than "0" enables relaying.
		 */
		public boolean relaySignOnToActiveActivePartner()
		{
			if(isActiveActive()) 
			{ 
				String property_value = Interchange.this.getActiveLink().getActiveActiveProperty("RELAY_SIGNON");
				
				if(property_value != null)
					return !property_value.equals("0");
			}
			
			return false;
		}
		
		/**
		 * This uses the same rule as relaySignOnToActiveActivePartner, with the RELAY_KEYSYNC
		 * property.
		 */
		public boolean relayKeySyncToActiveActivePartner()
		{
			if(isActiveActive()) 
			{ 
				String property_value = Interchange.this.getActiveLink().getActiveActiveProperty("RELAY_KEYSYNC");
				
				if(property_value != null)
					return !property_value.equals("0");
			}
			
			return false;
		}

		/**
		 * Writes this interchange's status through the node_update_status procedure. The
		 * connection and statement are released in finally, even when the update or commit throws.
		 */
		public void updateStatus(int status_condition, String status) throws Exception
		{
			final String query = "{call node_update_status (?, ?, ?)}";
			Connection cn = null;
			CallableStatement stmt = null;
			
			try
			{			
				cn = JdbcManager.getDefaultConnection();
				
				stmt = cn.prepareCall(query);
				stmt.setString(1, Interchange.this.name);
				stmt.setInt(2, status_condition);
				stmt.setString(3, status);
				
				stmt.executeUpdate();
	
				JdbcManager.commit(cn, stmt);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt);
			}
		}

		public String getSinkNodeName()
		{
			if (!isSinkNode())
			{
				return null;
			}

			return interchange_config.getTranMgrSinkNodeName();
		}	 

		public String getSourceNodeName()
		{
			if (!isSourceNode())
			{
				return null;
			}

			return interchange_config.getTranMgrSourceNodeName();
		}
		
		/**
		 * The key is looked up once and then cached. A key type error disables the sink KWP in the
		 * configuration, so this returns null now and on later calls.
		 */
		private synchronized IKwp createSinkNodeKwp() throws XCrypto
		{
			if (sink_node_kwp == null && interchange_config.getSinkKwpName() != null)
			{
				try
				{
					sink_node_kwp = CryptoManager.getStaticConfiguration().getIKwp(interchange_config.getSinkKwpName());
				}
				catch (XKeyTypeError e)
				{
					interchange_config.disableSinkNodeKwp();
				}
			}
			return sink_node_kwp;
		}
		
		/**
		 * This caches and disables the same way as createSinkNodeKwp, for the source key.
		 */
		private synchronized IKwp createSourceNodeKwp() throws XCrypto
		{
			if (source_node_kwp == null && interchange_config.getSourceKwpName() != null)
			{
				try
				{
					source_node_kwp = CryptoManager.getStaticConfiguration().getIKwp(interchange_config.getSourceKwpName());
				}
				catch (XKeyTypeError e)
				{
					interchange_config.disableSourceNodeKwp();
				}
			}
			return source_node_kwp;
		}

		public void registerElectionContext(String election_context)
		{
			if (isActiveActive())
			{
				Interchange.this.getActiveLink().registerElectionContext(election_context);
			}
		}

		public boolean isElectedLeader(String election_context) throws XLeadershipElectionPending
		{
			if (isActiveActive())
			{
				return Interchange.this.getActiveLink().isElectedLeader(election_context);
			}
			else
			{
				// If not active-active, we always hold / win the elections.
				return true;
			}
		}

		public void relinquishLeadership(String election_context)
		{
			if (isActiveActive())
			{
				Interchange.this.getActiveLink().relinquishLeadership(election_context);
			}
		}

		public void recordEvent(Throwable e)
		{
			Interchange.this.recordEvent(e);
		}

		public void recordEvent(AEventRecord event)
		{
			Interchange.this.recordEvent(event);
		}
	}

	/**
	 * Messages waiting to be sent to a remote connection; they are replayed
	 * by {@link #sendAllTo(RemoteConnection)}.
	 */
	private class SendQueue
	{
		private Vector<PendingMessageToRemote> sq = new Vector<PendingMessageToRemote>(20);

		String destination_id = null;

		public String getDestinationId()
		{
			return destination_id;
		}

		public void setDestinationId(String destination_id)
		{
			this.destination_id = destination_id;
		}

		public synchronized boolean isEmpty()
		{
			return sq.isEmpty();
		}

		public synchronized int size()
		{
			return sq.size();
		}

		public synchronized void clear()
		{
			sq.removeAllElements();
		}

		public synchronized void append(PendingMessageToRemote msg)
		{
			sq.addElement(msg);
		}

		/**
		 * Sends the queued messages in order and stops at the first failed send. The failed
		 * message and everything after it stay queued for the next call.
		 */
		public synchronized void sendAllTo(RemoteConnection conn) throws XBelvidor
		{
			boolean send_ok = true;
			int num_sent = 0;

			Enumeration<PendingMessageToRemote> msg_enum = sq.elements();
			while (msg_enum.hasMoreElements() && send_ok)
			{
				PendingMessageToRemote msg_container = msg_enum.nextElement();

				IMessage msg_object = msg_container.getMessageToRemote();

				String destination_selection = msg_container.getDestinationSelection();

				// The trace id is restored per message, so the event and the send carry the trace
				// id of the original request, not the caller's.
				DistributedTraceContextManager.setTraceId(msg_container.getTraceId());

				byte[] msg_bytes = msg_object.toMsg();

				String msg_type = driver.getMsgType(msg_object);

				NodeMessageToRemote event_record = new NodeMessageToRemote(
						new AContext[] { new MessageContext(msg_type), new EndpointContext(conn.endpoint), new SapContext(conn.sap_name), new ParticipantIdContext(interchange_proxy.getParticipantId()), DistributedTraceContextManager.getTraceIdContext() },
						new Object[] { msg_object, constructDeliveryInfo(destination_selection, "Delivery: On demand send queue") }
				);

				appendMsgBinaryDataToEvent(event_record, msg_object, msg_bytes);

				// The event is recorded before sending, so a message whose send fails is still
				// logged as sent to the remote.
				recordEvent(event_record);

				send_ok = conn.send(msg_bytes);

				if (send_ok)
				{
					num_sent++;
				}
			}

			// if some of the messages were not sent then only the sent ones,
			// which are at the front of the queue, are removed
			if (num_sent < sq.size())
			{
				for (int i = 0; i < num_sent; i++)
				{
					sq.removeElementAt(0);
				}
			}
			// if all messages were sent then the whole queue is cleared
			else
			{
				sq.removeAllElements();
			}
		}

		/**
		 * This returns a new list that holds only messages from the transaction manager that did
		 * not originate at the source node. Queued messages without a transaction manager
		 * container are skipped.
		 */
		public synchronized List<Iso8583Post> getAllPendingSinkTransSnapshot()
		{
			List<Iso8583Post> sq_snapshot = new ArrayList<>();

			for (Enumeration<PendingMessageToRemote> msg_enum = sq.elements(); msg_enum.hasMoreElements();)
			{
				PendingMessageToRemote msg_container = msg_enum.nextElement();
				MessageFromTransactionManager msg_from_tranmgr_container = msg_container.getMessageFromTranmgr();

				if (msg_from_tranmgr_container != null && !msg_from_tranmgr_container.isSourceNodeOrigin())
				{
					Iso8583Post msg_from_tranmgr = msg_from_tranmgr_container.getMessageFromTranmgr();

					sq_snapshot.add(msg_from_tranmgr);
				}
			}

			return sq_snapshot;
		}
	}

	private class MessageFromTransactionManager
	{
		private boolean is_source_node_origin = false;

		private Iso8583Post msg_from_tranmgr = null;

		MessageFromTransactionManager(Iso8583Post msg_from_tranmgr, boolean is_source_node_origin)
		{
			this.msg_from_tranmgr = msg_from_tranmgr;
			this.is_source_node_origin = is_source_node_origin;
		}

		Iso8583Post getMessageFromTranmgr()
		{
			return msg_from_tranmgr;
		}

		boolean isSourceNodeOrigin()
		{
			return is_source_node_origin;
		}
	}

	private class PendingMessageToRemote
	{
		private IMessage msg_to_remote = null;

		private MessageFromTransactionManager msg_from_tranmgr = null;

		private String destination_selection = null;

		private String trace_id;

		PendingMessageToRemote(IMessage msg_to_remote, MessageFromTransactionManager msg_from_tranmgr,
				String destination_selection, String trace_id)
		{
			this.msg_to_remote = msg_to_remote;

			this.msg_from_tranmgr = msg_from_tranmgr;

			this.destination_selection = destination_selection;

			this.trace_id = trace_id;
		}

		IMessage getMessageToRemote()
		{
			return msg_to_remote;
		}

		MessageFromTransactionManager getMessageFromTranmgr()
		{
			return msg_from_tranmgr;
		}

		String getDestinationSelection()
		{
			return destination_selection;
		}

		String getTraceId()
		{
			return trace_id;
		}
	}

	/**
	 * Map and List of {@link RemoteConnection}s, two data-structures for our
	 * convenience, indexed by destination id.
	 */
	private class RemoteConnectionMap implements ICollection
	{
		/**
		 * Map of remote connection lists, indexed by destination id.
		 */
		private HashMap<String, ArrayList<RemoteConnection>> destination_map = null;

		/**
		 * A List of remote connection for our convenience, e.g. a quick list of
		 * all connections irrespective of destination id.
		 */
		private ArrayList<RemoteConnection> global_list = null;

		public RemoteConnectionMap()
		{
			destination_map = new HashMap<String, ArrayList<RemoteConnection>>();
			global_list = new ArrayList<RemoteConnection>();
		}

		/**
		 * Duplicates are not checked, so adding the same connection twice lists it twice in both
		 * structures.
		 */
		public synchronized void add(RemoteConnection conn)
		{
			addToGlobalList(conn);
			addToDestinationMap(conn);
		}

		public synchronized void addAll(List<RemoteConnection> conns)
		{
			for (RemoteConnection conn : conns)
			{
				add(conn);
			}
		}

		private void addToGlobalList(RemoteConnection conn)
		{
			global_list.add(conn);
		}

		private void addToDestinationMap(RemoteConnection conn)
		{
			ArrayList<RemoteConnection> destination_conns = destination_map.get(conn.getDestinationId());
			if (destination_conns == null)
			{
				destination_conns = new ArrayList<RemoteConnection>();
				destination_map.put(conn.getDestinationId(), destination_conns);
			}
			destination_conns.add(conn);
		}

		public synchronized void remove(RemoteConnection conn)
		{
			removeFromGlobalList(conn);
			removeFromDestinationMap(conn);
		}

		private boolean removeFromGlobalList(RemoteConnection conn)
		{
			return global_list.remove(conn);
		}

		private boolean removeFromDestinationMap(RemoteConnection conn)
		{
			String destination_id = conn.getDestinationId();
			ArrayList<RemoteConnection> destination_conns = destination_map.get(destination_id);
			if (destination_conns != null)
			{
				boolean removed = destination_conns.remove(conn);
				// Empty lists are dropped, so getDestinationIds only reports destinations that
				// still have at least one connection.
				if (destination_conns.isEmpty())
				{
					destination_map.remove(destination_id);
				}
				return removed;
			}
			return false;
		}

		public synchronized void clear()
		{
			global_list.clear();
			destination_map.clear();
		}

		/**
		 * "<ANY>" returns the live global list rather than a copy. An unknown destination returns
		 * null, not an empty list.
		 */
		public synchronized List<RemoteConnection> getRemoteConnsForDestination(String destination_id)
		{
			if ("<ANY>".equals(destination_id))
			{
				return global_list;
			}
			else
			{
				return destination_map.get(destination_id);
			}
		}

		/**
		 * Returns the internal list itself; callers iterating it are outside this object's lock.
		 */
		public synchronized List<RemoteConnection> getAll()
		{
			return global_list;
		}

		/**
		 * The ids are copied, so callers can iterate the set without holding this map's lock.
		 */
		public synchronized Set<String> getDestinationIds()
		{
			HashSet<String> destination_ids = new HashSet<>(destination_map.keySet());
			return destination_ids;
		}

		public synchronized boolean contains(RemoteConnection conn)
		{
			return global_list.contains(conn);
		}

		public synchronized int size()
		{
			return global_list.size();
		}
	}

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
	 * Uses the message's own trace data when it provides some, and otherwise the raw wire bytes.
	 */
	protected void appendMsgBinaryDataToEvent(AEventRecord event, IMessage msg_obj, byte[] msg)
	{
		if (msg_obj instanceof IAdvancedTraceableMessage)
		{
			IAdvancedTraceableMessage traceable_msg = (IAdvancedTraceableMessage) msg_obj;

			event.setData(traceable_msg.getBinaryEventData());
		}
		else if (msg_obj instanceof ITraceableMessage)
		{
			event.setData(((ITraceableMessage) msg_obj).getBinaryData());
		}
		else
		{
			event.setData(msg); // use the raw message bytes as they are
		}
	}

	/**
	 * Joins the non-null parts. For example, "dest A" and "Delivery: On demand send queue" give
	 * "dest A, Delivery: On demand send queue", and two nulls give null.
	 */
	protected String constructDeliveryInfo(String destination_selection, String delivery_mode)
	{
		if (destination_selection == null)
		{
			return delivery_mode;
		}
		else if (delivery_mode == null)
		{
			return destination_selection;
		}
		else
		{
			return destination_selection + ", " + delivery_mode;
		}
	}
}
