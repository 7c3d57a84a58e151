package belvidor.realtime.apps.hsm;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.crypto.ACryptoFactory;
import belvidor.realtime.sdk.crypto.AHsmMsgFactory;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.BinaryEventData;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.HsmContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.HsmInitializationFailure;
import belvidor.realtime.sdk.eventrecorder.events.HsmServerSapConfigError;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbCapacityError;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbLateResponse;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbNodeConnected;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbNodeDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbPollCmdFailure;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbSetupCmdFailure;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbTraceLogEvent;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbTraceLogEventWithException;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbUnknownHsmConnected;
import belvidor.realtime.sdk.eventrecorder.events.HsmlbUnknownHsmDisconnected;
import belvidor.realtime.sdk.eventrecorder.events.NodeErrorCreatingSap;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor;
import belvidor.realtime.sdk.ipc.ICallbackTimerUser;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSap;
import belvidor.realtime.sdk.ipc.UdpServerSap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.node.ASapFactory;
import belvidor.realtime.sdk.node.NodeSapConfiguration;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Trace;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

class LoadManager	implements ICallbackTimerUser {

	private static final String SECURE_SAP_PREFIX = "_HSM_LB_";
	private static final String SECURE_HSM_LB_CLIENT_PREFIX = "_HSM_LB_CLIENT_";
	
	/**
	 * Trace level bit flags.
	 */
	static final class TraceLevel {
		static final int NONE = 0;
		static final int CLIENT_SIDE = 1;
		static final int HSM_SIDE = 2;
		static final int DETAILED_MSG = 4;
		static final int RAW_ONLY = 8;
		static final int MAXIMUM = 0x10;
		static final int STDOUT = 0x20;
		static final int ANY = CLIENT_SIDE + HSM_SIDE + DETAILED_MSG + RAW_ONLY + MAXIMUM + STDOUT;
	}
	
	private final String CUSTOM_CLASS_CATEGORY = "HSM FACTORY";

	private final int EXPECTED_NR_HSMS = 5;
	private final int EXPECTED_NR_CONNECTIONS = 20;

	/**
	 * TimedHashtable Queue prefix to identify suspended requests.
	 */
	private final String LBQ_prefix = "LBQ";
	private final String POLL_TIMER = "PollTimer";
	/**
	 * timer period used in scanning for idle HSMs (milliseconds)
	 */
	private final int POLL_SCAN_INTERVAL = 1000;

	/**
	 * a default empty HSM configuration
	 */
	private final HsmConfiguration[] NO_HSMS = new HsmConfiguration[0];

	public static final boolean do_print = false;

	public static final boolean debug = false;
	public static final boolean debug2 = false;

	/**
	 * specific name assigned to this server.
	 */
	private String app_name;
	private Queue app_queue;

	private String crypto_factory_identifier;

	/**
	 * the HSM binary type, RG7000, Atalla, etc.
	 */
	private String hsm_type;
	/**
	 * the HSM binary group to which this server is linked
	 */
	private String hsm_group;

	/**
	 * true if this load manager should be used by default
	 */
	private boolean is_default;

	/**
	 * true if the service is enabled
	 */
	private boolean is_active;

	private boolean is_open;

	private String local_ip;
	private int local_port;
	
	private Integer local_secure_port;

	private int long_timeout_period;
	private int manual_timeout_period;

	private int max_suspend_queue_size;

	/**
	 * the interval at which idle HSMs are polled (milliseconds)
	 */
	private int poll_period;
	private Timer poll_timer = null;

	private int service_timeout_period;

	private int short_timeout_period;

	/**
	 * time (in milliseconds) when last capacity error was generated
	 */
	private long time_of_last_capacity_error = 0;

	private int trace_level = TraceLevel.NONE;

	/**
	 * number of consecutive request timeouts after which a connection is dropped
	 */
	private int max_req_timeouts_per_connection = 0;

	/**
	 * support inter-thread messaging. HSM state changes originate from multiple threads: 1. AppManager - when creating SAPs and
	 * starting processing (OPEN event), 2. Application imp - when receiving connection callbacks (OPEN, CLOSE, CONNECT,
	 * DISCONNECT) [Multiple Load Manager threads will respond to these events.] 3. Application imp - when receiving an incoming
	 * response message- OPEN, CONNECTED, DATA at which point it it updates a connected HSM state to idle 4. Application imp -
	 * when an outgoing message times out - OPEN, CONNECTED, TIMEOUT Some of these events should cause the entire hsms[] array to
	 * be quiesced to ensure that no new connection is initiated or message sent, but many of them can be allowed to proceed
	 * simultaneously. In addition, some of these messages should be responded to only if they go together with a removal from the
	 * outstanding list.
	 * 
	 * hsms_mutex.getExclusiveLock() must be performed before operating on the HSM objects specifying when the service is stopped,
	 * when a new HSM is to be intialized or when a send must be performed. hsms_mutex.getSharedLock() must be performed before
	 * performing an operation in the context of a particular HSM (a send is not considered one of these) because a different
	 * thread may already have transitioned the HSM to an exclusive lock state by doing a getExclusiveLock().
	 */
	private NestedMutex hsms_mutex = new NestedMutex();

	private ACryptoFactory crypto_factory;

	/**
	 * the message factory used for packing/unpacking and recognizing messages (HSM-specific)
	 */
	private AHsmMsgFactory msg_factory;

	/**
	 * tcp_server_sap accepting from clients
	 */
	private TcpServerSap tcp_server_sap = null;
	
	/**
	 * tcp_server_sap accepting clients secure connections
	 */
	private TcpServerSap tcp_secure_server_sap = null;
	
	/**
	 * udp_server_sap accepting from clients too
	 */
	private UdpServerSap udp_server_sap = null;
	/**
	 * all the possible HSMs that could be used to load balance amongst
	 */
	private HsmConfiguration the_hsms[] = NO_HSMS;

	/**
	 * a lookup of Endpoints by IEndpoint, onto their HSM connection information
	 */
	private Hashtable dict_hsm_conns = new Hashtable(EXPECTED_NR_CONNECTIONS);

	/**
	 * a lookup of Endpoints by IEndpoint, onto their application connection information
	 */
	private Hashtable dict_client_conns = new Hashtable(EXPECTED_NR_CONNECTIONS);

	/**
	 * a list of all the HSM SAPs, keyed by SAP name
	 */
	private Hashtable dict_saps = new Hashtable(EXPECTED_NR_HSMS);

	/**
	 * all the suspended requests
	 */
	private TimedHashtable suspend_queue = null;

	/**
	 * all the requests sent to an HSM waiting for a response
	 */
	private TimedHashtable outstanding_req = null;

	private Trace trace;

	/**
	 * local class used for the correct sequencing of client requests to HSMs.
	 */
	Sequencer sequencer;

	/**
	 * key of the message currently being processed on this thread
	 */
	protected ThreadLocal<String> current_msg_seq_nr = new ThreadLocal<>();

	protected LoadManager(String app_name, Queue q, Trace trace) {

		this.app_name = app_name;
		this.app_queue = q;
		this.trace = trace;
		this.is_open = false;

		CollectionRegistry.getInstance().registerDictionary("LoadManager.dict_hsm_conns", dict_hsm_conns);
		CollectionRegistry.getInstance().registerDictionary("LoadManager.dict_client_conns", dict_client_conns);
		CollectionRegistry.getInstance().registerDictionary("LoadManager.dict_saps", dict_saps);
	}

	protected void startProcessing() throws Exception {

		SSLManager.SSLConfig ssl_config;

		retrieveAppConfiguration();

		if (trace_level != TraceLevel.NONE)
			trace.start();

		crypto_factory = getNewCryptoFactory(crypto_factory_identifier);
		msg_factory = crypto_factory.getHsmMsgFactory();

		sequencer = new Sequencer();

		/*
		 * ssl_config must be loaded before retrieving the HSM configurations the first time, so all HSM 'clients' are configured
		 * properly for SSL
		 */
		ssl_config = SSLManager.loadSSLConfiguration();
		SSLManager.activateSSLConfiguration(ssl_config);

		the_hsms = retrieveHsmConfigurations(ssl_config);

		// is_open is set before connections start, because connect callbacks arriving earlier are
		// ignored by processEndpointConnected.
		is_open = true;
		initHsmConnections();

		startPollTimer();


		/*
		 * START UDP SERVER SAP.
		 */
		udp_server_sap = new UdpServerSap("UDP Sap", app_queue, null, /* no app stream parser needed */
		false /* do_broadcast */,
		Integer.MAX_VALUE /* received buffer size */,
		local_ip, local_port);
		udp_server_sap.start();

		/*
		 * START TCP SERVER SAP.
		 */
		tcp_server_sap = new TcpServerSap("TCP Sap", app_queue, null, /* no app stream parser needed */
		false /* DO_SSL */,
		Integer.MAX_VALUE /* received buffer size */,
		local_ip, local_port);
		tcp_server_sap.start();
	
		/*
		 * START SECURE TCP SERVER SAP.
		 */
		if (local_secure_port != null) {
			
			tcp_secure_server_sap = new TcpServerSap("Secure TCP Sap", 										// SAP name
													 app_queue, 											// event queue
													 null, 													// stream parser factory
													 false, 												// do SSL
													 Integer.MAX_VALUE, 									// endpoint received buffer size
													 local_ip, 												// local IP address
													 local_secure_port.intValue());							// local port
			
			ssl_config = SSLManager.getCurrentSSLConfig();
			SSLManager.Config sap_config = null;
			
			if (ssl_config != null) {
				sap_config = ssl_config.getSapSSLConfig(getSecureSapName());
			}

			if (sap_config != null) {
				/*
				 * Register this SAP for SSL. This call tells IPC that when we open this SAP, we want it to
				 * open an SSL enabled SAP instead.
				 */
				SSLManager.register(tcp_secure_server_sap, sap_config);
				tcp_secure_server_sap.start();
				
			} else {
				AEventRecord event = new HsmServerSapConfigError(new AContext[] {
					new SapContext("Secure TCP Sap"), 
					new ExceptionContext(new XCryptoConfigError("An HSM Load Balancer secure port has been configured for '" + app_name + "', but no corresponding SSL Configuration has been set."))}, 
					new String[]{app_name});
				
				EventRecorder.recordEvent(event);
			}
		}
	}

	private String getSecureSapName() {

		return SECURE_SAP_PREFIX + app_name + ":" + hsm_type;
	}
	
	private String getSecureHsmLoadbalancerClientSapName(String hsm_name) {
		
		return SECURE_HSM_LB_CLIENT_PREFIX + hsm_name + ":" + hsm_type;
	}

	/**
	 * Returns 2 when no HSM connection exists, 3 when every HSM is at 100% utilization or more,
	 * otherwise 4. An empty HSM list gives 2.
	 */
	protected int getAppState() {

		int nr_connections_to_remote = 0;
		boolean fully_utilized = true;

		for (int i = 0; i < the_hsms.length; i++) {
			HsmConfiguration hsm = the_hsms[i];

			nr_connections_to_remote += hsm.getNrConnections();
			fully_utilized &= (hsm.getUtilization() >= 100);
		}

		// no connection to any HSM
		if (nr_connections_to_remote == 0) {
			return 2;
		}

		// every HSM is fully utilized
		if (fully_utilized) {
			return 3;
		}

		return 4;
	}

	protected void processEndpointConnected(Sap.ConnectEvent event) throws Exception {

		if (!is_open)
			return;

		// Events from the three server SAPs come from clients; any other SAP belongs to an HSM
		// connection.
		if (event.sap == udp_server_sap || event.sap == tcp_server_sap || event.sap == tcp_secure_server_sap) {
			/// -- A CLIENT HAS CONNECTED
			dict_client_conns.put(event.endpoint, new ClientConnection(event.endpoint));
			if (trace.isTracing()) {
				traceIf(TraceLevel.CLIENT_SIDE, "Connected to: " + event.endpoint.getRemoteAddress());
			}
		} else {
			HsmConnection hsm_conn = (HsmConnection) dict_hsm_conns.get(event.endpoint);

			if (hsm_conn == null) {
				String[] params = {
					app_name
				};

				AEventRecord event_record;
				event_record = new HsmlbUnknownHsmConnected(params);
				event_record.addContext(new EndpointContext(event.endpoint));
				EventRecorder.recordEvent(event_record);

				// Connections not registered in dict_hsm_conns are closed so that an unknown HSM
				// never carries traffic.
				event.endpoint.close();
				return;
			}

			sequencer.hsmConnected(hsm_conn, event.endpoint);
		}
	}

	protected void processEndpointDisconnected(Sap.DisconnectEvent event) throws Exception {

		if (!is_open)
			return;

		if (event.sap == udp_server_sap || event.sap == tcp_server_sap || event.sap == tcp_secure_server_sap) {
			/// -- A CLIENT HAS DISCONNECTED
			ClientConnection cl_conn = (ClientConnection) dict_client_conns.remove(event.endpoint);
			if (cl_conn != null) {
				cl_conn.disconnect();
			}
			if (trace.isTracing()) {
				traceIf(TraceLevel.CLIENT_SIDE, "Disconnected from: " + event.endpoint.getRemoteAddress());
			}
		} else {
			/// -- An HSM has disconnected
			/// -- START A RECONNECTION PROCESS
			event.endpoint.close();

			// The connection is removed from the lookup before reconnection, so a later event on
			// the old endpoint is treated as unknown.
			sequencer.hsmDisconnected((HsmConnection) dict_hsm_conns.remove(event.endpoint), event.exception);
		}
	}

	protected void processEndpointData(Sap.DataEvent event) throws Exception {

		if (!is_open)
			return;

		if (event.sap == udp_server_sap || event.sap == tcp_server_sap || event.sap == tcp_secure_server_sap) {
			/// -- CLIENT PROCESSING
			processRequestFromClient(event);
		} else {
			/// -- HSM PROCESSING
			processReplyFromHsm(event);
		}
	}

	private void processRequestFromClient(Sap.DataEvent event) throws Exception {

		IHsmMessage req = msg_factory.newRequest(event.data, HsmType.getFromValue(getHsmType()));

		/// -- TRACE ON...
		if (trace.isTracing()) {
			String origin = event.sap == udp_server_sap ? "UDP" : "TCP";

			if ((trace_level & TraceLevel.MAXIMUM) != 0) {
				traceLog(Thread.currentThread().getName() + " -->|\t" + hsmSummary());
			}

			/// -- unpack the message a second time for tracing
			Object obj_to_trace = null;
			byte[] binary_data = null;
			byte[] bin_data_to_trace = null;
			String cmd = "??";
			Throwable exception = null;

			try {
				IHsmMessage trace_msg = determineReqStyle(req, TraceLevel.CLIENT_SIDE);
				obj_to_trace = trace_msg;
				binary_data = event.data;
				if (trace_msg instanceof StreamMessage) {
					binary_data = ((StreamMessage) trace_msg).getBinaryData();
				}
				cmd = trace_msg.getCommand();
			} catch (XBelvidor x) {
				if (obj_to_trace == null) {
					String newline = System.getProperty("line.separator");
					obj_to_trace = "The message could not be unpacked for tracing purposes but will be" + newline +
							"forwarded to the HSM. Please check subsequent trace file entries to" + newline +
							"ascertain whether the message was successfully forwarded to the" + newline +
							"HSM. Information about the cause of the failure is contained in" + newline +
							"the exception stack trace below. The most common cause of this" + newline +
							"failure is when the length of the ZMK (KEK) in the current" + newline +
							"cryptographic operation does not correspond to the value of the" + newline +
							"\"zmk_length\" HSM property in the Hardware Security Module console.";
				}
				exception = x;
			}
			
			bin_data_to_trace = binary_data;
			// Raw client bytes are traced when a trace message yields no binary data, unless
			// desensitizing of event data applies to both binary event types checked here.
			if (binary_data == null) {
				if (!SystemProperties.shouldDesensitizeEventData() || 
					(!BinaryEventData.shouldDesensitizeBinaryEventData(1073743336) || 
					!BinaryEventData.shouldDesensitizeBinaryEventData(-1073740311))) {
					
					bin_data_to_trace = event.data;
				}
			}

			traceIf(TraceLevel.CLIENT_SIDE, "[" + cmd + "] Rx Request via " + origin + " from: "
					+ event.endpoint.getRemoteAddress(), obj_to_trace, bin_data_to_trace, exception);
		}

		ClientConnection client_conn = (ClientConnection) dict_client_conns.get(event.endpoint);
		// UDP clients send no connect event, so they are registered on their first request.
		if (client_conn == null) {
			/// -- register a client without a prior connect event (e.g. UDP)
			client_conn = new ClientConnection(event.endpoint);
			dict_client_conns.put(event.endpoint, client_conn);
		}
		
		/// -- ROUTE
		sequencer.routeRequest(req, client_conn);
	}

	private IHsmMessage determineReqStyle(IHsmMessage req, int side) throws XBelvidor {
		
		IHsmMessage trace_msg = req;
		int DETAILED = TraceLevel.DETAILED_MSG | side;

		// Detailed form is used only when both DETAILED_MSG and the given side bit are set in the
		// trace level.
		if ((trace_level & DETAILED) == DETAILED) {
			byte[] req_data = msg_factory.getRequestTraceData(req);
			trace_msg = msg_factory.newDetailedRequest(req_data, HsmType.getFromValue(getHsmType()));
		}
		return trace_msg;
	}

	private IHsmMessage determineRspStyle(IHsmMessage orig_req, IHsmMessage rsp, int side) throws XBelvidor {
		
		IHsmMessage trace_msg = rsp;
		int DETAILED = TraceLevel.DETAILED_MSG | side;

		if ((trace_level & DETAILED) == DETAILED) {

			byte[] rsp_data = null;
			// Without the original request the response cannot be rebuilt, so its own message
			// bytes are traced instead.
			if (orig_req == null) {
				/* if orig_req is null, we should use the response as we cannot generate the response data without orig_req */
				rsp_data = rsp.toMsg();

			} else {
				/* if orig_req is not null, we should use it to generate the response message data */
				rsp_data = msg_factory.getResponseData(rsp, orig_req);
			}

			trace_msg = msg_factory.newDetailedResponse(rsp_data, HsmType.getFromValue(getHsmType()));
		}
		return trace_msg;
	}

	private void processReplyFromHsm(Sap.DataEvent event) throws Exception {

		boolean is_unique_context_token_present = true;
		SentRequest sent_req = null;
		IHsmMessage rsp = msg_factory.newResponse(event.data, HsmType.getFromValue(getHsmType()));

		/*
		 * Try to get the context token, if it can be found, uniquely identifying the message. If it cannot be found, use the endpoint
		 * id.
		 */
		String msg_id = msg_factory.getKey(rsp);
		if (msg_id == null) {
			is_unique_context_token_present = false;
			// Without a context token the key falls back to the endpoint id, which matches the
			// connection id sendToHsm uses when setKey returns null, so only one request per
			// connection can be paired this way.
			msg_id = Integer.toString(event.endpoint.getId());
		}
		/*
		 * Remember the key of the message being processed on this thread, so that trace entries can include it. It can be reset
		 * using the clearCurrentMsgSeqNr() method.
		 */
		current_msg_seq_nr.set(msg_id);

		// A multi-part response is removed and reinserted with the long timeout so the request
		// stays outstanding for the remaining parts; other responses simply remove it.
		if (msg_factory.isMultiPartResponse(rsp)) {
			sent_req = (SentRequest) outstanding_req.remove(msg_id);
			outstanding_req.put(msg_id, sent_req, long_timeout_period);

		} else {
			sent_req = (SentRequest) outstanding_req.remove(msg_id);
		}

		if (trace.isTracing()) {
			if ((trace_level & TraceLevel.MAXIMUM) != 0) {
				traceLog(Thread.currentThread().getName() + " \t|<--" + hsmSummary() + " (key=" + msg_id + ")");
			}

			/// -- unpack the message just to get a cmd
			Object obj_to_trace = null;
			byte[] binary_data = null;
			String cmd = "??";
			Throwable exception = null;

			try {
				IHsmMessage orig_req = null;
				if (sent_req != null) {
					orig_req = sent_req.request;
				}

				IHsmMessage trace_msg = determineRspStyle(orig_req, rsp, TraceLevel.HSM_SIDE);
				obj_to_trace = trace_msg;
				binary_data = event.data;
				if (trace_msg instanceof StreamMessage) {
					binary_data = ((StreamMessage) trace_msg).getBinaryData();
				}
				cmd = trace_msg.getCommand();
			} catch (Throwable x) {
				if (obj_to_trace == null) {
					obj_to_trace = "<Could not unpack message>";
				}
				exception = x;
			}

			traceIf(TraceLevel.HSM_SIDE, "[" + cmd + "] Rx Response from: " + event.sap.getDescription() + " at "
					+ event.endpoint.getRemoteAddress(), obj_to_trace, binary_data, exception);

			/*
			 * If no token uniquely identifying the response could be found in the message, trace that the endpoint id is used
			 * instead.
			 */
			if (!is_unique_context_token_present) {
				traceIf(TraceLevel.CLIENT_SIDE, "A token uniquely identifying the response from "
						+ event.sap.getDescription() + " at " + event.endpoint.getRemoteAddress()
						+ " can not be found. As a result, the endpoint id will be used. ");
			}
		}

		sequencer.routeResponse(rsp, sent_req);
	}

	private void logInitializationFailure(HsmConfiguration hsm_config, boolean initialization_succeeded, IHsmMessage rsp) {

		// status 1: the HSM is being initialized
		if (hsm_config != null && hsm_config.getStatus() == 1) {
			if (!initialization_succeeded) {
				String setup_cmd = new String(hsm_config.getSetupCmd());
				HsmInitializationFailure failure = new HsmInitializationFailure();

				failure.setDetail(0, hsm_config.getSapName());
				failure.setDetail(1, Convert.fromBinToHex(setup_cmd));
				failure.setDetail(2, setup_cmd);
				failure.setDetail(3, Convert.fromBinToHex(rsp.toString()));
				failure.setDetail(4, rsp.toString());
				failure.setDetail(5, hsm_type);

				EventRecorder.recordEvent(failure);
			}
		}
	}

	@Override
	public void processTimeout(Object user_ref) {

		if (!is_open)
			return;

		// A String reference is the poll timer, which is restarted after each scan; an
		// HsmConnection reference is a reconnect timer firing for that connection.
		if (user_ref instanceof String) {
			String timer_name;

			timer_name = (String) user_ref;
			if (POLL_TIMER.equals(timer_name)) {
				sequencer.pollIdleHsms();
				startPollTimer();
			}
		} else if (user_ref instanceof HsmConnection) {
			HsmConnection hsm_conn = (HsmConnection) user_ref;
			
			hsm_conn.activateConnection(dict_saps, dict_hsm_conns);
		}
	}

	protected void processExpiredRequest(TimedHashtable.Element element) throws XBelvidor {

		if (!is_open)
			return;
		sequencer.processExpiredRequest(element);
	}

	protected String getHsmType() {

		return hsm_type;
	}

	protected String resync() {
		return "OK";
	}

	/**
	 * The client listeners are closed first so no new requests arrive while the HSM SAPs and
	 * tables are torn down; tcp_server_sap and udp_server_sap must have been created, so this is
	 * only valid after startProcessing.
	 */
	protected synchronized void close() {

		tcp_server_sap.close();
		udp_server_sap.close();
		if (null != tcp_secure_server_sap) {
			tcp_secure_server_sap.close();
		}
		stopPollTimer();

		Enumeration e = dict_saps.elements();

		while (e.hasMoreElements()) {
			SapAndFactoryPair pair = (SapAndFactoryPair) (e.nextElement());

			if (pair != null) {
				if (pair.sap != null) {
					pair.sap.close();
				}
			}
		}

		dict_saps.clear();
		dict_hsm_conns.clear();
		dict_client_conns.clear();

		if (suspend_queue != null) {
			suspend_queue.clear();
		}
		if (outstanding_req != null) {
			outstanding_req.clear();
		}

		is_open = false;
		the_hsms = NO_HSMS;
	}

	private void retrieveAppConfiguration() throws SQLException, XBelvidor {

		Connection conn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		try {
			conn = JdbcManager.getDefaultConnection();

			stmt = conn.prepareCall("{call crypto_services_get (?)}");
			stmt.setString(1, app_name);

			rs = stmt.executeQuery();

			if (!rs.next()) {
				/*-- NO RECORDS */
				throw new XCryptoConfigError("'" + app_name + "' is not configured as an HSM Load Balancer.");
			}

			String ip_port;
			String params;

			hsm_type = rs.getString(1);
			local_ip = rs.getString(2);
			ip_port = rs.getString(3);
			params = rs.getString(4);
			hsm_group = rs.getString(5);
			service_timeout_period = rs.getInt(6);
			max_suspend_queue_size = rs.getInt(7);
			short_timeout_period = rs.getInt(8);
			long_timeout_period = rs.getInt(9);
			manual_timeout_period = rs.getInt(10);

			// The poll period is stored in seconds and converted to ms; 30 becomes 30000.
			poll_period = rs.getInt(11) * 1000;
			crypto_factory_identifier = rs.getString(12);
			is_default = rs.getInt(13) != 0;
			
			// A null secure port leaves local_secure_port null, which disables the secure
			// listener.
			if (rs.getString(14) != null) {
				local_secure_port = rs.getInt(14);
			}

			is_active = rs.getInt(15) != 0;

			if (!is_active) {
				throw new XCryptoConfigError("The HSM Load Balancer '" + app_name + "' cannot be started as it is not enabled.");
			}

			// Zero values fall back to defaults: service 2000 ms, suspend queue 1000 entries,
			// short 2000 ms, long 5000 ms, manual 120000 ms, and 3 consecutive timeouts.
			if (service_timeout_period == 0)
				service_timeout_period = 2000;

			if (max_suspend_queue_size == 0)
				max_suspend_queue_size = 1000;

			if (short_timeout_period == 0)
				short_timeout_period = 2000;

			if (long_timeout_period == 0)
				long_timeout_period = 5000;

			if (manual_timeout_period == 0)
				manual_timeout_period = 120000;

			if (max_req_timeouts_per_connection == 0)
				max_req_timeouts_per_connection = 3;

			local_port = Integer.parseInt(ip_port);

			int level = TraceLevel.NONE;
			if (params != null) {
				String[] param = Convert.splitParams(params);

				// The first parameter is decoded as a number (decimal, 0x hex or leading-0 octal)
				// and masked to the known trace bits; for example "0x23" gives CLIENT_SIDE,
				// HSM_SIDE and STDOUT.
				level = Integer.decode(param[0]).intValue() & TraceLevel.ANY;
			}

			setTraceLevel(level);

			// More than one row for the name is rejected as a non-unique load balancer.
			if (rs.next()) {
				/// -- NON UNIQUE
				throw new XCryptoConfigError("'" + app_name + "' is not a unique HSM Load Balancer.");
			}

			JdbcManager.commit(conn, stmt, rs);
		} finally {
			JdbcManager.cleanup(conn, stmt, rs);
		}
	}

	protected int traceLevel() {

		return trace_level;
	}

	protected void setTraceLevel(int level) {
		// RAW_ONLY turns off DETAILED_MSG, since detailed unpacking would only be traced as an
		// object that raw-only mode discards.
		if ((level & TraceLevel.RAW_ONLY) == TraceLevel.RAW_ONLY) {
			level &= (~TraceLevel.DETAILED_MSG);
		}

		trace_level = level;
	}

	private void initHsmConnections() {

		// SAPs are created only once; later calls reuse the existing ones and only start missing
		// connections.
		if (dict_saps.isEmpty()) {
			createSapsForHsms(the_hsms);
		}

		createHsmConnections(the_hsms);
	}

	private HsmConfiguration[] retrieveHsmConfigurations(SSLManager.SSLConfig ssl_config) throws Exception {
		
		Vector configs = new Vector();
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		// Greater than zero, not zero or above, so the Atalla name must not start the identifier.
		boolean this_is_an_atalla = (crypto_factory_identifier.indexOf(HsmType.ATALLA.toString()) > 0);

		try {
			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareCall("{call crypto_services_hsms_get (?, ?)}");
			stmt.setString(1, hsm_type);
			stmt.setString(2, hsm_group);

			int p;
			String hsm_name;
			int priority;
			int protocol;
			String local_address;
			String local_setup_data;
			String remote_address;
			String remote_setup_data;
			int max_nr_conn;
			int max_in_flight;
			String setup_cmd;

			rs = stmt.executeQuery();

			while (rs.next()) {
				p = 1;
				hsm_name = rs.getString(p++);
				priority = rs.getInt(p++);
				protocol = rs.getInt(p++);
				local_address = rs.getString(p++);
				local_setup_data = rs.getString(p++);
				remote_address = rs.getString(p++);
				remote_setup_data = rs.getString(p++);
				max_nr_conn = rs.getInt(p++);
				max_in_flight = rs.getInt(p++);
				setup_cmd = rs.getString(p++);

				/// -- An Atalla HSM on protocol 0 is connected through the Atalla SAP factory
				if (this_is_an_atalla && protocol == 0) {
					protocol = 100;
					local_setup_data = "belvidor.realtime.apps.hsm.AtallaSapFactory,";
				}

				HsmConfiguration hsm_config = new HsmConfiguration(	hsm_name, 
																	priority, 
																	protocol, 
																	local_address,
																	local_setup_data, 
																	remote_address, 
																	remote_setup_data, 
																	max_nr_conn,
																	max_in_flight, 
																	setup_cmd);
				
				/*
				 * Only if connecting over binary protocol 0, then we have to look for an SSL configuration.
				 */
				if (0 == protocol) {
					
					SSLManager.Config hsm_ssl_config = ssl_config.getSapSSLConfig(getSecureHsmLoadbalancerClientSapName(hsm_name));
				
					if (hsm_ssl_config != null) {
						hsm_config.setSslConfig(hsm_ssl_config);
					}
				}

				configs.addElement(hsm_config);
			}

			// An empty HSM list aborts startup.
			if (configs.size() == 0) {
				/// -- NO CONFIGURED HSMS
				throw new XNoHsmConfigured(app_name, hsm_type, hsm_group);
			}

			JdbcManager.commit(cn, stmt, rs);
		} finally {
			JdbcManager.cleanup(cn, stmt, rs);
		}

		HsmConfiguration[] hsms = new HsmConfiguration[configs.size()];
		for (int i = 0; i < hsms.length; i++) {
			hsms[i] = (HsmConfiguration) configs.elementAt(i);
		}

		return hsms;
	}

	private ACryptoFactory getNewCryptoFactory(String name) throws XBelvidor, SQLException {

		if (name == null) {
			throw new XInputParameterError("getNewCryptoFactory", "name", name);
		}

		/*
		 * configure factory
		 */
		ACustomClassSource class_source = CustomClassSourceFactory.getCustomClassSource(CUSTOM_CLASS_CATEGORY);
		CustomClass cc = class_source.getCustomClassByUniqueName(name);

		Class factory_class = cc.getClassDefinition();
		new CustomClassParameters(cc.getParameters());
		cc.getAssociatedName();

		ACryptoFactory factory = null;
		try {
			factory = (ACryptoFactory) factory_class.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			throw new XSoftwareFailure(e);
		}

		return factory;
	}

	private synchronized void createSapsForHsms(HsmConfiguration[] new_hsms_config) {

		for (int i = 0; i < new_hsms_config.length; i++) {
			HsmConfiguration hsm_config = new_hsms_config[i];

			try {
				SapAndFactoryPair pair = 
					createNewSapInstance(new_hsms_config[i]);

				dict_saps.put(hsm_config.getSapName(), pair);
			} catch (Throwable e) {
				AEventRecord event = new NodeErrorCreatingSap();
				event.addContext(new SapContext(hsm_config.getSapName()));
				event.addContext(new ExceptionContext(e));
				EventRecorder.recordEvent(event);
			}
		}

		/// -- START SAPS SEPARATELY
		
		for (int i = 0; i < new_hsms_config.length; i++) {
			SapAndFactoryPair pair = (SapAndFactoryPair) dict_saps.get(new_hsms_config[i].getSapName());

			if (pair != null) {
				pair.sap.start();
			}
		}
	}

	private SapAndFactoryPair createNewSapInstance(NodeSapConfiguration sap_config) throws Exception {

		ASapFactory factory = ASapFactory.getNodeSapFactory(sap_config);
		Sap sap = factory.createClientSap(sap_config, app_queue, this); // binds sap to event handler

		if (sap == null) {
			throw new XSapNotConfigured(sap_config.getSapName());
		}

		// Protocol 25 gets the RG7000 async filter; protocol 6 with a Racal HSM gets the Belvidor
		// header filter.
		if (sap_config.getProtocol() == 25) {
			sap.insertProtocolLevelFilter(EndpointFilterRG7000Async.class);

		}

		if (sap_config.getProtocol() == 6 
				&& HsmType.RACAL.equals(HsmType.getFromValue(hsm_type))) {
			sap.insertProtocolLevelFilter(EndpointFilterHeaderStreamBelvidor.class);
		}
		
		/*
		 * Only SAPs using binary protocol 0 are SSL-enabled.
		 */
		if (0 == sap_config.getProtocol()) {

			SSLManager.Config ssl_config = sap_config.getSSLConfig();

			if (ssl_config != null) {
				/*
				 * Register this SAP for SSL. This call tells IPC that when we open this SAP, we want it
				 * to open an SSL enabled SAP instead, and configures the SAP to use the SSL configuration
				 * specified.
				 */
				SSLManager.register(sap, ssl_config);
			}
		}

		return new SapAndFactoryPair(sap, factory);
	}

	private synchronized void createHsmConnections(HsmConfiguration[] hsm_config) {

		for (int i = 0; i < hsm_config.length; i++) {
			// Only the first connection of each HSM is activated at startup.
			HsmConnection hsm_conn = hsm_config[i].connections[0];
			if (!hsm_conn.isConnectedOrBusyConnecting()) {
				hsm_conn.activateConnection(dict_saps, dict_hsm_conns);
			}
		}
	}

	private void startPollTimer() {

		stopPollTimer();

		// A poll period of zero or less disables polling. The timer fires every POLL_SCAN_INTERVAL
		// (1000 ms), while poll_period decides which HSMs are idle.
		if (poll_period > 0) {
			poll_timer = new Timer(app_queue, POLL_SCAN_INTERVAL, new TimerRef(this, POLL_TIMER, "PollTimer"));
		}
	}

	private void stopPollTimer() {

		if (poll_timer != null) {
			poll_timer.stop();
			poll_timer = null;
		}
	}

	private void sendToClient(IEndpoint ep, IHsmMessage reply, IHsmMessage orig_req) throws XBelvidor {

		if (ep == null)
			return;

		byte[] data = msg_factory.getResponseData(reply, orig_req);

		/// -- TRACE ON...
		if (trace.isTracing()) {
			if ((trace_level & TraceLevel.MAXIMUM) != 0) {
				traceLog(Thread.currentThread().getName() + " <--|  " + hsmSummary());
			}

			/// -- unpack the message just to get a cmd
			Object obj_to_trace = null;
			byte[] binary_data = null;
			String cmd = "??";
			Throwable exception = null;

			try {
				IHsmMessage trace_msg = determineRspStyle(orig_req, reply, TraceLevel.CLIENT_SIDE);
				obj_to_trace = trace_msg;
				binary_data = data;
				if (trace_msg instanceof StreamMessage) {
					binary_data = ((StreamMessage) trace_msg).getBinaryData();
				}
				cmd = trace_msg.getCommand();
			} catch (Throwable x) {
				if (obj_to_trace == null) {
					obj_to_trace = "<Could not unpack message>";
				}
				exception = x;
			}

			traceIf(TraceLevel.CLIENT_SIDE, "[" + cmd + "] Tx Response to: " + ep.getRemoteAddress(),
					obj_to_trace, binary_data, exception);
		}

		ep.send(data);
	}

	@Override
	public String toString() {
		StringBuffer val = new StringBuffer("LoadBalancer for " + hsm_type + ", " + hsm_group + "\n");

		val.append("Suspended msgs = " + suspend_queue.size() + " of " + max_suspend_queue_size + "\n");
		val.append("Awaiting response = " + outstanding_req.size() + "\n");

		val.append("HSMs: " + the_hsms.length);
		HsmConfiguration[] hsms = the_hsms;
		for (int i = 0; i < hsms.length; i++) {
			val.append("\n");
			val.append(hsms[i].toString());
		}

		return val.toString();
	}

	private String hsmSummary() {
		StringBuffer summary = new StringBuffer();

		HsmConfiguration[] hsms = the_hsms;
		for (int i = 0; i < hsms.length; i++) {
			summary.append(" ").append(hsms[i].getSapName()).append(":").append(hsms[i].getNrMessagesInFlight());
		}

		return summary.toString();
	}

	public void traceIf(int mask, String str, Object obj, byte[] raw, Throwable x) {

		if ((trace_level & mask) != 0) {
			traceLog(str, obj, raw, x);
		}
	}

	public void traceIf(int mask, String str, Object obj, byte[] raw) {

		if ((trace_level & mask) != 0) {
			traceLog(str, obj, raw);
		}
	}

	public void traceIf(int mask, String str, byte[] raw) {

		if ((trace_level & mask) != 0) {
			traceLog(str, null, raw);
		}
	}

	public void traceIf(int mask, String str) {

		if ((trace_level & mask) != 0) {
			traceLog(str);
		}
	}

	public void traceLog(String str, Object obj, byte[] raw, Throwable x) {
		/*
		 * Trace raw messages only? If so, don't trace obj as it may contain sensitive information (e.g. PIN block, PVV, etc.) that is
		 * not present in the raw message.
		 */
		if ((trace_level & TraceLevel.RAW_ONLY) != 0) {
			obj = null;
		}

		if ((trace_level & TraceLevel.STDOUT) != 0) {
			System.out.println(new DateTime().get("mm:ss.SSS") + " " + str);
			if (raw != null) {
				System.out.println(Convert.fromDataToStringHexDump(raw, ""));
			}
		}

		try {
			if (trace != null) {
				AEventRecord event;
				String additional_info; 

				if (x == null) {
				
					additional_info = "";
					String seq_nr = current_msg_seq_nr.get();
				
					if (seq_nr != null) {
						additional_info = "Load Balancer message key: '" + seq_nr + "'" + System.lineSeparator();
					}

					event = new HsmlbTraceLogEvent(new Object[] { str, obj, additional_info }, raw);
				} else {
					event = new HsmlbTraceLogEventWithException(new Object[] { str, obj }, raw);
					event.addContext(new ExceptionContext(x));
				}
				
				trace.traceEvent(event);
			}

		} catch (Throwable e) {
			EventRecorder.recordEvent(e);
		}
	}

	public void traceLog(String str, Object obj, byte[] raw) {

		traceLog(str, obj, raw, null);
	}

	public void traceLog(String str) {

		if ((trace_level & TraceLevel.STDOUT) != 0) {
			System.out.println(new DateTime().get("mm:ss.SSS") + " " + str);
		}

		try {
			if (trace != null) {
				trace.log(str);
			}

		} catch (Throwable e) {
			EventRecorder.recordEvent(e);
		}
	}

	/**
	 * Clears the current message sequence number of this thread.
	 */
	public void clearCurrentMsgSeqNr() {
		// The key is held per thread, so it must be cleared when a thread moves on or later traces
		// will show a stale key.
		current_msg_seq_nr.set(null);
	}
	
	class Sequencer {

		private long last_enqueued_id;

		Sequencer() {

			// Constructing the Sequencer creates both timed tables, so it must follow
			// retrieveAppConfiguration, whose timeouts these tables use as defaults.
			outstanding_req = new TimedHashtable(app_queue, short_timeout_period);
			suspend_queue = new TimedHashtable(app_queue, service_timeout_period);
			last_enqueued_id = 0;
		}

		void hsmConnected(HsmConnection hsm_conn, IEndpoint ep) throws XBelvidor {

			/// -- CAN HAVE CONCURRENT CALLS, COORDINATE WITH ROUTERESPONSE
			try {
				// Shared lock: connection callbacks for different HSMs may run together, while
				// routing, which takes the exclusive lock, is kept out.
				hsms_mutex.getSharedLock();

				if (hsm_conn.setConnected(ep)) {

					AEventRecord event = new HsmlbNodeConnected();
					event.addContext(new EndpointContext(ep));
					event.addContext(new SapContext(hsm_conn.getSapName()));
					EventRecorder.recordEvent(event);
					String hsm_name = hsm_conn.getSapName() + " at " + ep.getRemoteAddress();

					traceIf(TraceLevel.ANY, "Connected to " + hsm_name);

					/// -- SEND THE SET-UP COMMAND WHILE THE HSM IS BEING INITIALIZED (status 1)
					if (hsm_conn.owner.getStatus() == 1) {
						byte[] setup_cmd = hsm_conn.owner.getSetupCmd();
						try {
							IHsmMessage setup_msg = msg_factory.newRequest(setup_cmd, HsmType.getFromValue(getHsmType()));
							sequencer.sendToHsm(hsm_conn, setup_msg, null);
							traceIf(TraceLevel.ANY, hsm_name + " has been initialized.");
						} catch (XBelvidor x) {
							traceIf(TraceLevel.ANY, hsm_name + " has failed the initialization.");
							HsmlbSetupCmdFailure failed = new HsmlbSetupCmdFailure();
							String message = "The set-up command for " + hsm_conn.getSapName() + " is 0x"
									+ Convert.toStringHex(setup_cmd) + ".";
							failed.setData(message.getBytes());
							failed.addContext(new ExceptionContext(x));
							EventRecorder.recordEvent(failed);
							throw new XSetupCommandFailure(x, setup_cmd);
						}
					}
				}

				// A new connection adds capacity, so one waiting request is moved from the suspend
				// queue.
				serviceSuspendQueue();
			} finally {
				hsms_mutex.releaseSharedLock();
			}
		}

		void hsmDisconnected(HsmConnection hsm_conn, Throwable exception) {
			boolean recorded_event = false;

			// An endpoint that is not in dict_hsm_conns (already removed or never known) only
			// produces an event; no reconnection is attempted.
			if (hsm_conn == null) {
				AEventRecord event = new HsmlbUnknownHsmDisconnected();
				if (exception != null) {
					event.addContext(new ExceptionContext(exception));
				}
				EventRecorder.recordEvent(event);
				recorded_event = true;

				return;
			}

			/// -- CAN BE CALLED CONCURRENTLY
			String hsm_name = hsm_conn.getSapName() + " at " + hsm_conn.getRemoteAddress();

			try {
				hsms_mutex.getSharedLock();

				boolean was_connected = hsm_conn.isConnected();

				// Only the call that actually changes the state acts, so concurrent disconnect
				// reports for one connection trigger a single reconnect. A connection that was up
				// reconnects at once; one that never connected waits on the reconnect timer to
				// avoid a tight retry loop.
				if (hsm_conn.setDisconnected(hsm_name, exception)) {

					if (was_connected) {
						AEventRecord event = new HsmlbNodeDisconnected();
						event.addContext(new HsmContext(hsm_name));
						if (exception != null) {
							event.addContext(new ExceptionContext(exception));
						}
						EventRecorder.recordEvent(event);
						recorded_event = true;

						traceIf(TraceLevel.ANY, "Disconnected from " + hsm_name);

						/// -- AUTOMATICALLY RECONNECT
						hsm_conn.activateConnection(dict_saps, dict_hsm_conns);
					} else {
						/// -- START RECONNECT TIMER
						hsm_conn.startReconnectTimer(app_queue, LoadManager.this);
					}
				}
			} finally {
				hsms_mutex.releaseSharedLock();
			}

			// Failures not already reported by the disconnect event are wrapped as comms failures
			// so they are logged with the HSM name.
			if (!recorded_event && exception != null) {
				// Only record an event if an exception has been passed in, 
				// and if the event has not been recorded upstream.
				Throwable exception_to_be_logged = exception;
				if (!(exception instanceof XCryptoCommsFailure)) {
					String prefix = hsm_name
							+ " experienced the following error:\n";
					
					exception_to_be_logged = new XCryptoCommsFailure(prefix + Convert.toStackBackTrace(exception));
				}
				EventRecorder.recordEvent(exception_to_be_logged);
			}
		}

		/*
		 * Assign a sequential id to each enqueued request
		 */
		synchronized String newEnqueueId() {
			// The counter is incremented under the Sequencer's monitor so concurrent suspensions
			// never share a key; keys look like LBQ1, LBQ2, and so on.
			return LBQ_prefix + ++last_enqueued_id;
		}

		/**
		 * Poll the idle HSMs to see whether they are still alive.
		 */
		void pollIdleHsms() {

			HsmConfiguration[] hsms = the_hsms;

			for (int i = 0; i < hsms.length; i++) {
				ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_TYPE, getHsmType());
				HsmConfiguration hsm = hsms[i];
				// An HSM is polled only when it is running (status 0) and has not been used for at
				// least poll_period ms; with a 30 s poll period, one last used 31 s ago is polled.
				final long cutoff_time = System.currentTimeMillis() - poll_period;
				// status 0: the HSM is running
				if (hsm.getStatus() == 0 && hsm.getLastUsed() < cutoff_time) {
					HsmConnection hsm_conn = null;
					try {
						// The connection slot is reserved under the exclusive lock, but the poll
						// is sent after the lock is released, as with client requests.
						hsms_mutex.getExclusiveLock();
						hsm_conn = hsm.reserveConnectionSlot(dict_saps, dict_hsm_conns);
					} finally {
						hsms_mutex.releaseExclusiveLock();
					}

					if (hsm_conn != null) {
						try {
							IHsmMessage poll_msg = msg_factory.newPollRequest(HsmType.getFromValue(getHsmType()));
							sequencer.sendToHsm(hsm_conn, poll_msg, null);

						} catch (XBelvidor x) {
							AEventRecord event = new HsmlbPollCmdFailure();
							event.addContext(new ExceptionContext(x));
							EventRecorder.recordEvent(event);
						}
					}
				}
			}
		}

		void processExpiredRequest(TimedHashtable.Element element) throws XBelvidor {
			String key = (String) element.key;

			/// -- IS IT A SUSPENDED REQUEST ??
			if (key.startsWith(LBQ_prefix)) {
				SuspendedRequest susp_req = (SuspendedRequest) element.value;

				if (trace.isTracing()) {
					if ((trace_level & TraceLevel.MAXIMUM) != 0) {
						traceLog(Thread.currentThread().getName() + "\t @#\t" + hsmSummary());
					}
					traceIf(TraceLevel.CLIENT_SIDE, "Suspended request " + key + " timed out.");
				}

				sendToClient(	susp_req.received_from.getEndpoint(),
								msg_factory.newCapacityErrorResponse(susp_req.request, HsmType.getFromValue(getHsmType())),
								susp_req.request);
			} else {
				/*
				 * REQUEST TIMEOUT
				 */
				SentRequest sent_req = (SentRequest) element.value;

				if (trace.isTracing()) {
					if ((trace_level & TraceLevel.MAXIMUM) != 0) {
						traceLog(Thread.currentThread().getName() + " \t|@  " + hsmSummary() + " " + element.key);
					}
					traceIf(TraceLevel.HSM_SIDE, "Request to " + sent_req.sent_to.getRemoteAddress() + " timed out.");
				}

				try {
					hsms_mutex.getSharedLock();

					// The slot is ticked off as failed before deciding whether to disconnect, so
					// the in-flight count drops even when the connection is then dropped.
					sent_req.sent_to.tickOffResponse(false);
				} finally {
					hsms_mutex.releaseSharedLock();
				}

				// A sent request with no client came from a poll or set-up command; no reply is
				// owed to anyone, and a missing answer is taken as the HSM being down.
				if (sent_req.received_from == null) {
					/*
					 * poll timeout
					 * 
					 * Got no response to a poll from the HSM when the circuit was idle. Might mean that the HSM has gone down,
					 * therefore we disconnect it.
					 */
					hsmDisconnected(sent_req.sent_to,
							new XCryptoCommsFailure("Poll request sent to " + sent_req.sent_to.getRemoteAddress() + " timed out"));

				} else {
					if (sent_req.received_from.isConnected()) {
						sendToClient(	sent_req.received_from.getEndpoint(),
										msg_factory.newTimeoutResponse(sent_req.request, HsmType.getFromValue(getHsmType())),
										sent_req.request);
					}
					sent_req.sent_to.processRequestTimeout();

					/*
					 * Drop the connection after too many consecutive request timeouts
					 */
					if (sent_req.sent_to.getConsecutiveRequestTimeouts() >= max_req_timeouts_per_connection) {
						String detail = sent_req.sent_to.getConsecutiveRequestTimeouts()
								+ " consecutive request timeouts on connection ";
						if (sent_req.sent_to.endpoint != null) {
							detail += sent_req.sent_to.endpoint.getRemoteAddress();
						} else {
							detail += "[unknown]";
						}
						detail += ".  Connection will be dropped.";

						hsmDisconnected(sent_req.sent_to, new XCryptoCommsFailure(detail));
					}

					serviceSuspendQueue();
				}
			}
		}

		private HsmConnection reserveMsgSlot() {
			HsmConfiguration selected_hsm = null;

			HsmConfiguration[] hsms = the_hsms;

			selected_hsm = getBestHSMCandidate(hsms);
			if (selected_hsm == null) {
				return null;
			}

			return selected_hsm.reserveConnectionSlot(dict_saps, dict_hsm_conns);
		}

		HsmConfiguration getBestHSMCandidate(HsmConfiguration[] hsms) {

			int min_utilization = 100;
			int highest_priority = -1;
			Long last_used = null;
			HsmConfiguration selected_hsm = null;

			for (int i = 0; i < hsms.length; i++) {
				HsmConfiguration hsm = hsms[i];

				// status 0: the HSM is running
				if (hsm.getStatus() == 0) {
					// PRIORITISED HSM LOAD BALANCING
					int hsm_utilization = hsm.getUtilization();
					int hsm_priority = hsm.getPriority();

					// A higher-priority HSM wins only if it is below 100% utilization; among
					// equal priorities the lowest utilization wins, then the least recently used.
					// For example priorities 2 (80%) and 2 (40%) beside 1 (0%) select the 40% one.
					if (hsm_priority > highest_priority) {
						if (hsm_utilization < 100) {

							highest_priority = hsm_priority;

							last_used = hsm.getLastUsed();
							selected_hsm = hsm;
							min_utilization = hsm_utilization;
						}
					} else if (hsm_priority == highest_priority) {

						// last_used is non-null here because highest_priority starts at -1, so an
						// equal-priority match can only follow a selection; an HSM with priority
						// -1 or lower is never selected.
						if (hsm_utilization < min_utilization || (hsm_utilization == min_utilization &&
									hsm.getLastUsed() < last_used)) {

							last_used = hsm.getLastUsed();
							selected_hsm = hsm;
							min_utilization = hsm_utilization;
						}
					}
				}
			}
			// Null when every HSM is not running (status other than 0) or every highest-priority
			// candidate is fully utilized; callers then suspend or reject the request.
			return selected_hsm;
		}

		void routeRequest(IHsmMessage req, ClientConnection client_conn) throws XBelvidor {

			/// -- MUST LOCK HSMS ARRAY WHILE SEARCHING

			boolean release_lock = false;

			try {
				hsms_mutex.getExclusiveLock();

				release_lock = true;

				/// -- ASSIGN TO AN HSM ONLY WHEN SUSPEND QUEUE IS EMPTY
				HsmConnection hsm_conn = null;
				// Requests go straight to an HSM only when nothing is suspended, so a new request
				// never overtakes older queued ones; otherwise it joins the back of the suspend
				// queue.
				if (suspend_queue.isEmpty()) {
					hsm_conn = reserveMsgSlot();
				}

				// Each branch releases the exclusive lock itself and clears release_lock first, so
				// the finally block releases only when an exception escaped before that point and
				// never releases twice.
				if (hsm_conn != null) {
					release_lock = false;
					hsms_mutex.releaseExclusiveLock();

					sendToHsm(hsm_conn, req, client_conn);

				} else if (suspend_queue.size() < max_suspend_queue_size) {
					String key = newEnqueueId();

					SuspendedRequest susp_req = new SuspendedRequest(req, client_conn);
					suspend_queue.put(key, susp_req);

					if (trace.isTracing() && (trace_level & TraceLevel.MAXIMUM) != 0) {
						traceLog(Thread.currentThread().getName() + "   >#   " + key + hsmSummary());
					}

					release_lock = false;
					hsms_mutex.releaseExclusiveLock();

					traceIf(TraceLevel.CLIENT_SIDE, "Request suspended (key = " + key + ")");
				} else {
					release_lock = false;
					hsms_mutex.releaseExclusiveLock();

					sendToClient(	client_conn.getEndpoint(),
									msg_factory.newCapacityErrorResponse(req, HsmType.getFromValue(getHsmType())),
									req);
					long now = System.currentTimeMillis();
					// The capacity event is recorded at most once per 180000 ms (3 minutes) of
					// continuous overload, but the timestamp is refreshed on every rejection, so a
					// steady stream of rejections suppresses further events until a quiet gap of 3
					// minutes has passed.
					if (time_of_last_capacity_error < now - 180000) {
						AEventRecord event = new HsmlbCapacityError(new String[]{app_name });
						EventRecorder.recordEvent(event);
					}
					time_of_last_capacity_error = System.currentTimeMillis();
				}

			} finally {
				if (release_lock) {
					hsms_mutex.releaseExclusiveLock();
				}
			}

		}

		void routeResponse(IHsmMessage rsp, SentRequest sent_req) throws XBelvidor {
			XBelvidor send_to_client_exception = null;

			try {
				if (sent_req != null) {
					if (sent_req.received_from != null) {
						if (sent_req.received_from.isConnected()) {
							sendToClient(sent_req.received_from.getEndpoint(), rsp, sent_req.request);
						}
					}
				}
			} catch (XBelvidor e) {
				send_to_client_exception = e;
			}

			/*
			 * A multi-part response keeps its request outstanding, so the connection is only updated once the request is no longer
			 * outstanding.
			 */
			boolean is_multipart_rsp = (sent_req != null) && outstanding_req.contains(sent_req);

			if (!is_multipart_rsp) {
				try {
					hsms_mutex.getSharedLock();

					if (sent_req != null) {
						if (sent_req.received_from != null) {
							/* REGULAR COMPLETION */
							sent_req.sent_to.tickOffResponse(true /* status */);
						} else {
							/* SET-UP OR POLL RESPONSE */
							if (sent_req.sent_to.owner.getStatus() == 1) {
								boolean is_setup_successful;
								is_setup_successful = msg_factory.isSuccessfulSetupResponse(rsp);

								sent_req.sent_to.tickOffResponse(is_setup_successful);

								logInitializationFailure(sent_req.sent_to.getOwner(), is_setup_successful, rsp);
							} else {
								/*
								 * Normal poll response
								 */
								boolean is_poll_successful;

								is_poll_successful = msg_factory.isSuccessfulPollResponse(rsp);

								sent_req.sent_to.tickOffResponse(is_poll_successful);
							}
						}

						serviceSuspendQueue();
					} else {
						/*
						 * Late response: the request is no longer outstanding.
						 */
						if (trace.isTracing()) {
							String additional_info = "";
							String seq_nr = current_msg_seq_nr.get();
							if (seq_nr != null) {
								additional_info = " (sequence number " + seq_nr + ") ";
							}
							traceIf(TraceLevel.CLIENT_SIDE, "Can not route response "
									+ additional_info
									+ " since the details are no longer in the timed hashtable. If this is a poll response, it will have no impact on client processing but may indicate a problem with the message received from the HSM.");	
						}

						AEventRecord event = new HsmlbLateResponse(new String[]{app_name }, rsp.toMsg());
						EventRecorder.recordEvent(event);
					}
				} finally {
					hsms_mutex.releaseSharedLock();
				}
			}

			if (send_to_client_exception != null) {
				throw send_to_client_exception;
			}

		}

		private void sendToHsm(HsmConnection hsm_conn, IHsmMessage request, ClientConnection reply_on) throws XBelvidor {
			String msg_id = msg_factory.setKey(request);
			byte[] data = request.toMsg();

			/*
			 * If the message format has no key pairing up request and response, the id of the HSM connection is used instead.
			 */
			if (msg_id == null) {
				// Keyed by connection id, a second request on the same connection would overwrite
				// the first entry in outstanding_req.
				msg_id = Integer.toString(hsm_conn.getId());
			}

			current_msg_seq_nr.set(msg_id);

			/// -- TRACE ON...
			if (trace.isTracing()) {
				if ((trace_level & TraceLevel.MAXIMUM) != 0) {
					traceLog(Thread.currentThread().getName() + "    |-->" + hsmSummary() + " (key=" + msg_id + ")");
				}

				/// -- unpack the message just to get a cmd
				Object obj_to_trace = null;
				byte[] binary_data = null;
				String cmd = "??";
				Throwable exception = null;

				try {
					IHsmMessage trace_msg = determineReqStyle(request, TraceLevel.HSM_SIDE);
					obj_to_trace = trace_msg;
					binary_data = data;

					if (trace_msg instanceof StreamMessage) {
						binary_data = ((StreamMessage) trace_msg).getBinaryData();
					}
					cmd = request.getCommand();
				} catch (XBelvidor x) {
					if (obj_to_trace == null) {
						String newline = System.getProperty("line.separator");
						obj_to_trace = "The message could not be unpacked for tracing purposes but is being" + newline +
								"forwarded to the HSM. Please check subsequent trace file entries to" + newline +
								"ascertain whether the message was successfully processed by the" + newline +
								"HSM. Information about the cause of the failure is contained in" + newline +
								"the exception stack trace below. The most common cause of this" + newline +
								"failure is when the length of the ZMK (KEK) in the current" + newline +
								"cryptographic operation does not correspond to the value of the" + newline +
								"\"zmk_length\" HSM property in the Hardware Security Module console.";
					}
					exception = x;
				}

				traceIf(TraceLevel.HSM_SIDE,
						"[" + cmd + "] Tx Request to: " + hsm_conn.getSapName() + " at " + hsm_conn.getRemoteAddress(),
						obj_to_trace, binary_data, exception);
			}

			SentRequest sent_req = new SentRequest(msg_id, request, reply_on, hsm_conn);

			long timout_value;
			// Category 1 uses the long timeout, 2 the manual timeout and any other value the short
			// timeout; with defaults these are 5000, 120000 and 2000 ms.
			switch (msg_factory.getCommandTimeCategory(request)) {
				case 1:
					timout_value = long_timeout_period;
					break;
				case 2:
					timout_value = manual_timeout_period;
					break;
				default:
					timout_value = short_timeout_period;
			}
			// The request is registered as outstanding before it is sent so that a fast reply on
			// another thread always finds it.
			outstanding_req.put(msg_id, sent_req, timout_value);
			hsm_conn.send(data);
		}

		private void serviceSuspendQueue() throws XBelvidor {
			SuspendedRequest susp_req = null;
			String key = null;
			HsmConnection hsm_conn = null;
			boolean release_lock = false;

			try {
				hsms_mutex.getExclusiveLock();
				release_lock = true;

				// Holding suspend_queue's monitor keeps the peek at the oldest entry and its
				// removal atomic against other threads draining the queue; the HSM lock is
				// released inside it so sending happens without either lock.
				synchronized (suspend_queue) {

					if (suspend_queue.isEmpty()) {
						hsms_mutex.releaseExclusiveLock();
						release_lock = false;
						return;
					}

					TimedHashtable.Element elmnt = suspend_queue.getOldest();
					if (elmnt != null && elmnt.value != null) {
						susp_req = (SuspendedRequest) elmnt.value;
						key = (String) elmnt.key;

						hsm_conn = reserveMsgSlot();
					}

					hsms_mutex.releaseExclusiveLock();
					release_lock = false;

					// When no slot is free the oldest request stays queued and susp_req is
					// cleared, so nothing further is done; it is removed only once a connection
					// slot has been reserved for it.
					if (hsm_conn == null) {
						susp_req = null;
					} else {
						suspend_queue.removeOldest();
					}
				}
			} finally {
				if (release_lock) {
					hsms_mutex.releaseExclusiveLock();
				}
			}

			// Move the external actions outside previous block.
			if (susp_req != null) {
				if (trace.isTracing()) {
					if ((trace_level & TraceLevel.MAXIMUM) != 0) {
						traceLog(Thread.currentThread().getName() + "    #>  " + key + hsmSummary());
					}

					traceIf(TraceLevel.HSM_SIDE, "Request " + key + " retrieved from suspend queue");
				}

				if (hsm_conn == null) {
					sendToClient(	susp_req.received_from.getEndpoint(),
									msg_factory.newCapacityErrorResponse(susp_req.request, HsmType.getFromValue(getHsmType())),
									susp_req.request);
				}

				// Sending happens outside both locks so a blocking send does not stall other
				// threads routing requests or responses.
				sendToHsm(hsm_conn, susp_req.request, susp_req.received_from);
			}
		}
	}

	class SentRequest {
		public String key = null;
		public IHsmMessage request = null;
		public ClientConnection received_from = null;
		public HsmConnection sent_to = null;
		public long sent_time = -1;

		public SentRequest(String key, IHsmMessage req, ClientConnection from, HsmConnection to) {
			this.key = key;
			this.request = req;
			this.received_from = from;
			this.sent_to = to;
			this.sent_time = System.currentTimeMillis();
		}
	}

	class SuspendedRequest {
		public IHsmMessage request = null;
		public ClientConnection received_from = null;

		public SuspendedRequest(IHsmMessage req, ClientConnection from) {
			this.request = req;
			this.received_from = from;
		}
	}
}
