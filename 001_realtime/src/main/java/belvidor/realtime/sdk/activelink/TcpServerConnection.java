/*
 * Accepts one inbound ActiveLink peer on a TCP server socket and turns the socket events it takes
 * from the shared queue into ActiveLink events. init reads the address, port and priority from the
 * configuration and builds the server sap, open starts it, and processEvent handles data, connect,
 * disconnect and error events coming from the current sap. The endpoint field, guarded by
 * synchronized(this), holds the one connected peer, and both reply helpers send through it only
 * while it is set. After an error the sap is closed and set to null, and the ErrorRetry timer
 * rebuilds and reopens it on timeout.
 */
package belvidor.realtime.sdk.activelink;

import java.net.InetSocketAddress;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkIncomingConnected;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkIncomingDisconnectedComms;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkIncomingDisconnectedCommsWrongEndpoint;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkIncomingDisconnectedStartup;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkIncomingTooManyEndpointsConnected;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageFromActiveActivePartner;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageToActiveActivePartner;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpRawServerSap;
import belvidor.realtime.sdk.ipc.XFailedToRegisterSap;
import belvidor.realtime.sdk.ipc.XSSLNotSupported;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;

public class TcpServerConnection extends AServerConnection {


	/**
	 * Null between an error event and the retry timeout, and while resync rebuilds it;
	 * processEvent compares each event's source with this field, so events from a closed sap no
	 * longer match.
	 */
	private TcpRawServerSap sap;
	/**
	 * Comms parameter 0, which may be null and is passed to the sap as it is.
	 */
	private String ip_address;
	/**
	 * Comms parameter 1; init rejects zero or negative values, including the -1 default used when
	 * the parameter is missing.
	 */
	private int port;
	/**
	 * The system property multiplied by 1000, e.g. 5 becomes 5000, used as the ErrorRetry timer
	 * interval.
	 */
	private int error_retry_interval;
	/**
	 * The application name given to the constructor, used in the sap's name.
	 */
	private String owner;

	/**
	 * The current endpoint.
	 */
	private IEndpoint endpoint = null;

	/**
	 * Error retry timer.
	 */
	private ErrorRetry error_retry;

	/**
	 * Construct a {@link TcpServerConnection}.
	 * 
	 * @param app_name
	 * @param queue
	 * @param parser
	 * @param perfmon
	 * @param configuration
	 * @throws XActiveLinkTcpServerPortNrRequired
	 * @throws XSSLNotSupported
	 */
	public TcpServerConnection(String app_name, Queue queue, ALinkMessageParser parser, IActiveLinkPerfMonInstance perfmon, ActiveLinkConfigManager.ServerConnectionConfiguration configuration)
			throws Exception {
		super(app_name, queue, parser, perfmon, configuration);
		owner = app_name;
		// init casts the configuration to the TCP server type, so any other configuration type
		// fails here with ClassCastException, and init throws XActiveLinkTcpServerPortNrRequired
		// when the port is missing.
		init((ActiveLinkConfigManager.TcpServerConnectionConfiguration) configuration);
	}

	/**
	 * @see belvidor.realtime.sdk.activelink.AServerConnection#close()
	 */
	@Override
	public void close() {
		// The finally block tears down the sap even if the base close throws.
		try {
			super.close();
		} finally {
			if (sap != null) {
				SSLManager.removeSSLContextContainer(sap);
				SSLManager.removeSSLConfig(sap);
				sap.close();
				try {
					// Blocks until the sap has finished; an interrupt is recorded and close still
					// returns normally.
					sap.join();
				} catch (InterruptedException e) {
					EventRecorder.recordEvent(e);
				}
			}
		}
	}

	/**
	 * @see belvidor.realtime.sdk.activelink.AServerConnection#isConnected()
	 */
	public boolean isConnected() {
		// True from a connect event until a matching disconnect or an error clears the endpoint.
		return endpoint != null;
	}

	/**
	 * @see belvidor.realtime.sdk.activelink.AServerConnection#processEvent(Object)
	 */
	public ActiveLinkEvent processEvent(Object event) throws Exception {
		// Each sap branch acts only on events from the current sap; events from another sap fall
		// through to return null, and non-sap events go to the base class.
		if (event instanceof Sap.DataEvent) {
			Sap.DataEvent sap_event = (Sap.DataEvent) event;
			if (sap_event.sap == sap) {
				ActiveActiveMessage message = super.getParser().newMsg(sap_event.data);
				// A message with field 2 set takes the store-and-forward path, where
				// isResponseMessage separates acks from requests; otherwise it is an online
				// request answered through ResponseDeliverer.
				if (message.isFieldSet(2)) {
					if (shouldTraceMessage(message)) {
						ActiveLinkMessageFromActiveActivePartner event_record = new ActiveLinkMessageFromActiveActivePartner(new AContext[] {new ActiveLinkContext(getOwner()),
								new ApplicationContext(App.getName()), new MessageContext(message.getMsgType())}, new Object[] {message, message.getMessageDesc(), getActiveLinkConnSeqNr()});
						event_record.setData(message.getBinaryEventData());
						EventRecorder.recordEvent(event_record);
					}
					if (message.isResponseMessage()) {
						// An incoming ack is passed up as an event and is not itself acknowledged.
						return new ActiveLinkEvent.StoreAndForwardResponse(message, sap_event.data, this.getOwner());
					} else {
						return processStoreAndForwardRequest(message, sap_event.data, new AckProcessor(message));
					}
				} else {
					return processOnlineRequest(message, sap_event.data, new ResponseDeliverer(message));
				}
			}
		} else if (event instanceof Sap.ConnectEvent) {
			Sap.ConnectEvent sap_event = (Sap.ConnectEvent) event;
			if (sap_event.sap == sap) {
				// The inherited warning flag is reset on each new connection.
				logged_priority_warning = false;
				ActiveLinkEvent active_link_connected_event = ActiveLinkEvent.IMPLEMENTATION_EVENT;

				synchronized (this) {
					// If a peer is already connected, the old endpoint is closed and replaced; in
					// that case no ActiveLinkConnected event is raised and IMPLEMENTATION_EVENT is
					// returned.
					if (endpoint == null) {
						String addr = getHostAndPort(sap.getSocketAddress());
						addr += " with endpoint address " + sap_event.endpoint.getRemoteAddress();
						
						String sr_details=String.format("%s %s for address %s", "priority",priority,addr);
						EventRecorder.recordEvent(new ActiveLinkIncomingConnected(new AContext[] {
								new ActiveLinkContext(getConfiguration()
										.getApplicationName()), new ApplicationContext(App.getName())},
								new Object[] { sr_details }));
						
						active_link_connected_event = new ActiveLinkEvent.ActiveLinkConnected(event, true, this.getOwner(), priority);
					} else {
						endpoint.close();
						endpoint = null;
						EventRecorder.recordEvent(new ActiveLinkIncomingTooManyEndpointsConnected(new AContext[] {
								new ActiveLinkContext(getConfiguration().getApplicationName()),
								new ApplicationContext(App.getName())}, new Object[] {getActiveLinkConnSeqNr()}));
					}
					// Runs in both branches, so the newest connection always becomes the current
					// endpoint.
					endpoint = sap_event.endpoint;
				}

				return active_link_connected_event;
			}
		} else if (event instanceof Sap.DisconnectEvent) {
			Sap.DisconnectEvent sap_event = (Sap.DisconnectEvent) event;
			if (sap_event.sap == sap) {
				ActiveLinkEvent active_link_disconnected_event = ActiveLinkEvent.IMPLEMENTATION_EVENT;

				synchronized (this) {
					if (endpoint != null) {
						// A disconnect from an endpoint other than the current one, such as one
						// already replaced, is recorded but leaves the current endpoint alone;
						// with no endpoint at all nothing happens.
						if (sap_event.endpoint == endpoint) {
							// A disconnect without an exception is not recorded but still clears
							// the endpoint.
							if (sap_event.exception != null) {
								String addr = getHostAndPort(sap.getSocketAddress());
								addr += " with endpoint address " + sap_event.endpoint.getRemoteAddress();
								String sr_details=String.format("%s %s for address %s", "priority",priority,addr);
								EventRecorder.recordEvent(new ActiveLinkIncomingDisconnectedComms(new AContext[] {
										new ActiveLinkContext(getConfiguration().getApplicationName()),
										new ApplicationContext(App.getName()), new ExceptionContext(sap_event.exception)},
										new Object[] {sr_details }));
							}

							endpoint = null;
							active_link_disconnected_event = new ActiveLinkEvent.ActiveLinkDisconnected(event, true, this.getOwner(), priority);
						} else {
							EventRecorder.recordEvent(new ActiveLinkIncomingDisconnectedCommsWrongEndpoint(new AContext[] {
									new ActiveLinkContext(getConfiguration().getApplicationName()),
									new ApplicationContext(App.getName())}, new Object[] {getActiveLinkConnSeqNr()}));
						}
					}
				}

				return active_link_disconnected_event;
			}
		} else if (event instanceof Sap.ErrorEvent) {
			Sap.ErrorEvent sap_event = (Sap.ErrorEvent) event;
			if (sap_event.sap == sap) {
				if (sap_event.exception != null) {
					EventRecorder.recordEvent(sap_event.exception);
				}

				synchronized (this) {
					// Any earlier retry timer is stopped before a new ErrorRetry, built with
					// error_retry_interval, takes its place.
					if (error_retry != null) {
						error_retry.stopTimer();
					}
					error_retry = new ErrorRetry();

					// The disconnect is recorded only if a peer was connected.
					if (endpoint != null) {
						AEventRecord event_record = new ActiveLinkIncomingDisconnectedComms(new AContext[] {
								new ActiveLinkContext(getConfiguration().getApplicationName()),
								new ApplicationContext(App.getName())});
						if (sap_event.exception != null) {
							event_record.addContext(new ExceptionContext(sap_event.exception));
						}
						EventRecorder.recordEvent(event_record);
					}
					endpoint = null;
				}

				// Done outside the lock; nulling sap lets the retry timeout know it must rebuild,
				// and later events from the old sap no longer match.
				sap.close();
				sap = null;

				return ActiveLinkEvent.IMPLEMENTATION_EVENT;
			}
		} else {
			return super.processEvent(event);
		}
		return null;
	}

	/**
	 * @see belvidor.realtime.sdk.activelink.AConnection#resync(ActiveLinkConfigManager.ServerConnectionConfiguration)
	 */
	public void resync(ActiveLinkConfigManager.ServerConnectionConfiguration new_config) throws Exception {
		super.resync(new_config);

		// Only a configuration that differs from the current one rebuilds the sap: connected peers
		// are dropped, the old sap is closed, and init then open start a fresh listener.
		if (!getConfiguration().equals(new_config)) {
			if (sap != null) {
				SSLManager.removeSSLContextContainer(sap);
				SSLManager.removeSSLConfig(sap);
				sap.disconnectAll();
				sap.close();
			}
			// Cleared before init, so if init throws no closed sap is left in place.
			sap = null;
			init((ActiveLinkConfigManager.TcpServerConnectionConfiguration) new_config);
			open();
		}
	}

	/**
	 * @see belvidor.realtime.sdk.activelink.AConnection#open()
	 */
	public void open() {
		super.open();
		// This startup record is written on every open, including a reopen after an error retry,
		// before the sap starts listening.
		EventRecorder.recordEvent(new ActiveLinkIncomingDisconnectedStartup(new AContext[] {
				new ActiveLinkContext(getConfiguration().getApplicationName()), new ApplicationContext(App.getName())},
				new Object[] {getActiveLinkConnSeqNr()}));
		// Needs sap to have been set by init or createSap first.
		sap.start();
	}

	
	/**
	 * @see belvidor.realtime.sdk.activelink.AConnection#toString()
	 */
	public String toString() {
		// Gives host:port, e.g. null:7000 when no address is configured.
		return ip_address + ":" + port;
	}

	private String getHostAndPort(InetSocketAddress ise) {
		// Joins host and port with a comma, e.g. host,7000; getHostString does not do a reverse
		// lookup.
		return ise.getHostString() + "," + ise.getPort();
	}

	/**
	 * @param configuration
	 * @throws XActiveLinkTcpServerPortNrRequired
	 * @throws XSSLNotSupported
	 * @throws XFailedToRegisterSap
	 */
	private void init(ActiveLinkConfigManager.TcpServerConnectionConfiguration configuration) throws XActiveLinkTcpServerPortNrRequired, XSSLNotSupported,
			XFailedToRegisterSap {
		// ip_address is null when not configured
		ip_address = configuration.getCommsParameterAsString(0, null);

		// The -1 default makes a missing port fail the check below.
		port = configuration.getCommsParameterAsInt(1, -1);
		if (port <= 0) {
			throw new XActiveLinkTcpServerPortNrRequired(new ActiveLinkContext(getConfiguration().getApplicationName()),
					new ApplicationContext(App.getName()), getActiveLinkConnSeqNr());
		}

		error_retry_interval = SystemProperties.getActiveLinkServerSapConnectRetryInterval() * 1000;
		priority = configuration.getPriority();

		// The sap has to exist before SSL registration, which is given the sap instance.
		createSap();
		if (configuration.getSapSSLConfig() != null) {
			SSLManager.register(sap, configuration.getSapSSLConfig());
		}

		// The configuration is stored only after the port check, sap creation and SSL registration
		// have all succeeded.
		setConfiguration(configuration);
	}

	private void createSap() {
		// Reads owner, priority, ip_address and port as they are now, so init and the retry
		// timeout must set them first.
		sap = new TcpRawServerSap("ActiveLink Server Sap - " + owner + " (priority " + priority + ")", getQueue(), null,
				false, 100, new Class[] { EndpointFilterHeaderStreamBelvidor.class, ActiveLinkEndpointFilterEchoClient.class }, ip_address, port);
	}

	/**
	 * Sends a store-and-forward ack.
	 */
	private class AckProcessor extends AAckProcessor {

		private final ActiveActiveMessage request;

		public AckProcessor(ActiveActiveMessage request) {
			this.request = request;
		}

		/**
		 * Builds the ack from the request with the same message number and type, field 2 set to 1
		 * and fields 6, 7, 15, 16 and 20 copied; it is recorded before sending and is not sent if
		 * no peer is connected at that moment.
		 */
		protected AEventRecord acknowledgeImpl() throws Exception {
			ActiveActiveMessage response = TcpServerConnection.this.getParser().newMsg();
			response.putMessageNr(request.getMessageNr());
			response.putMsgType(request.getMsgType());
			response.copyFieldFrom(7, request);
			response.putField(2, "1"); // This is response msg.
			response.setStateUpdateStatus(request.isStateUpdateMessage());

			response.copyFieldFrom(6, request);
			response.copyFieldFrom(15, request);
			response.copyFieldFrom(16, request);
			response.copyFieldFrom(20, request);

			ActiveLinkMessageToActiveActivePartner event_record = new ActiveLinkMessageToActiveActivePartner(new AContext[] {new ActiveLinkContext(TcpServerConnection.this.getOwner()),
					new ApplicationContext(App.getName()), new MessageContext(response.getMsgType())}, new Object[] {response, "Store-and-forward acknowledgment",
					getActiveLinkConnSeqNr()});
			event_record.setData(response.getBinaryEventData());
			EventRecorder.recordEvent(event_record);
			// Locking the outer instance stops processEvent from replacing or clearing the
			// endpoint during the send.
			synchronized (TcpServerConnection.this) {
				if (endpoint != null) {
					endpoint.send(response.toMsg());
				}
			}
			return null;
		}
	}

	/**
	 * Sends an online response.
	 */
	private class ResponseDeliverer extends AResponseDeliverer {

		private final ActiveActiveMessage request;

		public ResponseDeliverer(ActiveActiveMessage request) {
			this.request = request;
		}

		protected AEventRecord replyImpl(ActiveActiveMessage response) throws Exception {
			// The request's message type is used only when the response has field 1 unset.
			if (!response.isFieldSet(1)) {
				response.putMsgType(request.getMsgType());
			}

			response.putMessageNr(request.getMessageNr());
			// The link sequence number carries this connection's priority.
			response.putLinkSequenceNumber(priority);

			response.copyFieldFrom(7, request);
			response.copyFieldFrom(16, request);
			response.copyFieldFrom(17, request);
			response.copyFieldFrom(18, request);

			synchronized (TcpServerConnection.this) {
				if (endpoint != null) {
					endpoint.send(response.toMsg());
				}
			}
			// Unlike the ack, the trace is written after sending and only when shouldTraceMessage
			// allows it.
			if (shouldTraceMessage(response)) {
				ActiveLinkMessageToActiveActivePartner event_record = new ActiveLinkMessageToActiveActivePartner(new AContext[] {new ActiveLinkContext(TcpServerConnection.this.getOwner()),
						new ApplicationContext(App.getName()), new MessageContext(response.getMsgType())}, new Object[] {response, response.getMessageDesc(),
						getActiveLinkConnSeqNr()});
				event_record.setData(response.getBinaryEventData());
				EventRecorder.recordEvent(event_record);
			}
			return null;
		}
	}

	/**
	 * Retry timer event handler
	 */
	private class ErrorRetry extends ATimerEventHandler {

		public ErrorRetry() {
			// The interval is read when the timer is built, so a resync that changes it affects
			// only timers created afterwards.
			super(TcpServerConnection.this.getQueue(), TcpServerConnection.this.error_retry_interval);
		}

		@Override
		public AConnection getOwner() {
			return TcpServerConnection.this;
		}

		@Override
		public ActiveLinkEvent onTimeout(Timer.Event event) throws Exception {
			// Rebuilds only while the sap is still null, so a timeout after resync has already
			// opened a new sap does nothing.
			if (sap == null) {
				createSap();
				ActiveLinkConfigManager.TcpServerConnectionConfiguration config = (ActiveLinkConfigManager.TcpServerConnectionConfiguration) getConfiguration();
				if (config.getSapSSLConfig() != null) {
					SSLManager.register(sap, config.getSapSSLConfig());
				}
				// open records the startup event and starts the rebuilt sap.
				open();
			}

			return ActiveLinkEvent.IMPLEMENTATION_EVENT;
		}
	}
}
