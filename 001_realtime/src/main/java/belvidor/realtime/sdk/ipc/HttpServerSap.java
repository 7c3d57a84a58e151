package belvidor.realtime.sdk.ipc;

import io.undertow.Undertow;
import io.undertow.UndertowOptions;
import io.undertow.server.HttpHandler;
import io.undertow.server.HttpServerExchange;
import io.undertow.server.ServerConnection;

import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.stream.Collectors;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilder;
import org.apache.logging.log4j.core.config.builder.api.ConfigurationBuilderFactory;
import org.apache.logging.log4j.core.config.builder.impl.BuiltConfiguration;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.xnio.Sequence;
import org.xnio.SslClientAuthMode;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.SslHandshakeTerminated;
import belvidor.realtime.sdk.util.Queue;

/**
 * A server Sap TCP, HTTP on which HTTP endpoints can be accepted. 
 */
public class HttpServerSap extends ServerSap {

	/* Global logger appender */
	private static IpcLog4jAppender appender = null;
	private static FileAppender fileAppender = null;
	
	/* Undertow Sap */
	private Undertow server;
	private boolean threadRunning;
	private String hostname;
	private int port;
	private int numberOfIOThreads;
	private int noRequestTimeout;
	private boolean keepAlive;
	private long exchangeTimeout;
	private boolean enableHttp2;
	
	/* The filter classes */
	private Class[] filterClasses = null;

	/* Container to hold the JSSE context until SSLContext can be utilised, for new requests */
	private JsseSslContextContainer container;

	/* Scheduled executor owned by this Sap */
	private ScheduledThreadPoolExecutor executor;
	
	/* Endpoint related data */
	private Map<ServerConnection, HttpServerEndpoint> serverConnectionsToEndpointsMap = new HashMap<ServerConnection, HttpServerEndpoint>();
	
	/**
	 * Used to create a "server" Sap.
	 *
	 * @param description
	 *            Description of Sap. Used in any exception messages.
	 * @param eventQ
	 *            Where to post events.
	 * @param userRef
	 *            User data/reference - e.g. to identify this in a call-back or
	 *            when notifying exception event.
	 * @param ssl
	 *            True if SSL is to be used for encryption.
	 * @param maxNrEndpoints
	 *            Maximum number of endpoints allowed.
	 * @param host
	 *            The hostname or IP address of the server.
	 * @param port
	 *            The port to bind to.
	 */
	public HttpServerSap(String description, Queue eventQ, Object userRef, boolean ssl, int maxNrEndpoints, String host, int port, int numberOfIOThreads, int noRequestTimeout, boolean keepAlive, long exchangeTimeout, boolean enableHttp2)
	{
		// The thread is marked daemon so that a running Sap never keeps the JVM alive once all
		// non-daemon threads have finished.
		super(description, eventQ, userRef, ssl, maxNrEndpoints);
		
		setDaemon(true);
		this.hostname = host;
		this.port = port;
		this.numberOfIOThreads = numberOfIOThreads;
		this.noRequestTimeout = noRequestTimeout;
		this.keepAlive = keepAlive;
		this.exchangeTimeout = exchangeTimeout;
		this.enableHttp2 = enableHttp2;
		
		// The scheduler size comes from a system property, defaulting to 4 core threads when it is
		// unset.
		int corePoolSize =  SystemProperties.getAsInt("belvidor.ipc.http.scheduler_pool_size", 4);
		
		executor = new ScheduledThreadPoolExecutor(corePoolSize);
		
		ThreadFactory ioProcessorThreadFactory = new BasicThreadFactory.Builder()
                      .namingPattern(description + "-pool-thread-%d")
                      .daemon(true)
                      .build();
		
		/* Rename the executor thread group */
		executor.setThreadFactory(ioProcessorThreadFactory);
		
		// Cancelled scheduled tasks are removed from the queue at once, so per-exchange timeouts
		// that get cancelled do not pile up in the executor.
		executor.setRemoveOnCancelPolicy(true);
				
		/* Init the logs */
		initlogs();
	}

	
	/**
	 * Insert the supplied application level filter into the chain of filters.
	 *
	 * @param filter The filter to be added into the chain of filters.
	 * @return true if filter was successfully added to end of filter chain;
	 * false otherwise.
	 */
	@Override
	public boolean insertApplicationLevelFilter(Class filter)
	{

		/* Create the array if needed */
		if (filterClasses == null) {
			// The first filter creates a one-element array; later filters are appended in call
			// order, and that order is the chain order passed to every new endpoint.
			filterClasses = new Class[] { filter }; 
			return true;
		}
		
		/* Copy the current array */
		Class temp[] = new Class[filterClasses.length + 1];
		// The array is replaced with a longer copy rather than modified in place, so endpoints
		// already built with the old array keep the chain they were given.
		System.arraycopy(filterClasses, 0, temp, 0, filterClasses.length);
		
		/* Append the new filter and update*/
		temp[filterClasses.length] = filter;
		filterClasses = temp;

		/* All done */
		return true;
	}

	@Override
	public void run()
	{
		
		Undertow.Builder builder = null;

		// The builder is configured only here, on the Sap thread, so the listener is bound when
		// start() runs the thread and not when the object is constructed.
		builder = Undertow.builder()
				.setIoThreads(numberOfIOThreads)
				.setServerOption(org.xnio.Options.KEEP_ALIVE, keepAlive)
				.setServerOption(UndertowOptions.NO_REQUEST_TIMEOUT, noRequestTimeout)
				.setServerOption(UndertowOptions.ENABLE_HTTP2, enableHttp2)
				.setHandler(new PostHttpHandler());

		/* We do no require SSL for this listener */
		if (!SSLManager.doesNodeSapRequireSSL(this)) {				
			// With no SSL requirement a plain HTTP listener is added; the container stays null,
			// which makes client certificate validation pass.
			builder.addHttpListener(port, hostname);

		/* We require SSL */
		} else {

			// If the SSL setup fails, the Sap is closed, the error recorded, and no server is
			// built or started.
			try {
				
				/* Obtain the JSSE container */
				container = SSLManager.getJsseContainer(this);
				
				/* SSL config is wrong*/
				if (container == null) {
					throw new XSSLNotSupported(getDescription());
				}

				builder.addHttpsListener(port, hostname, container.getSSLContext())
					.setServerOption(org.xnio.Options.SSL_ENABLED_CIPHER_SUITES, Sequence.of(container.getEnabledCiphersSuites()));
				
				/* If we are requesting client authentication */
				if (container.isRequestClientCert()) {
					// Client certificates are made mandatory at the socket level; the peer's leaf
					// certificate is also checked against the Sap's trusted set for each new
					// endpoint.
					builder.setSocketOption(org.xnio.Options.SSL_CLIENT_AUTH_MODE, SslClientAuthMode.REQUIRED);
				}
				
				/* Filter for allowed versions */
				List<String> enabledProtocols = ASslConfigurationContextContainer.ETlsProtocol.stream()
						.filter(protocol -> { 
							// Only protocol versions between the configured minimum and maximum,
							// inclusive at both ends, are enabled. The bounds are re-read for
							// every protocol in the stream.
							return  ((protocol.greaterOrEqual(ASslConfigurationContextContainer.ETlsProtocol.ofVersionString(SystemProperties.getMinimumAllowedSSLProtocolVersion()))) &&
							(protocol.lessOrEqual(ASslConfigurationContextContainer.ETlsProtocol.ofVersionString(SystemProperties.getMaximumAllowedSSLProtocolVersion()))));
						})
						.map(protocol ->
						{
							return protocol.value(); 
						})
						.collect(Collectors.toList());
				
				/* Set the protocols */
				builder.setSocketOption(org.xnio.Options.SSL_ENABLED_PROTOCOLS, Sequence.of(enabledProtocols));

			} catch (Exception e) {

				/* Close this object */
				close();

				/* Notify the error */
				EventRecorder.recordEvent(e);

				/* Do not start a server without a valid SSL configuration */
				return;
			}
		}

		/* Create the server instance */
		server = builder.build();

		/* start the server */
		server.start();
	}
	
	@Override
	public synchronized void start()
	{
		// This guard stops a second start() from throwing IllegalThreadStateException; the method
		// is synchronized so two callers cannot both pass it.
		if (!threadRunning) {
			if (getDescription() != null) {
				setName(getDescription());
			}
			super.start();
			threadRunning = true;
		}
	}

	/**
	 * The core logic of the Sap. new HTTP connections are accepted and their on close listeners are registered 
	 * so we can terminate their associated endpoints if they become disconnected
	 * The handler is also responsible for detecting consecutive requests on the same connection and handling them
	 * accordingly by closing the old endpoint and opening a new one.
	 */
	private class PostHttpHandler implements HttpHandler {

		@Override
		public void handleRequest(HttpServerExchange exchange) throws Exception {
			
			/* Final endpoint to use */
			HttpServerEndpoint endpoint = null;
			
			/* Sentinel that indicates if an endpoint needs to be created */
			boolean createNewEndpoint = false;
			
			/* Capture the connection */
			ServerConnection connection = exchange.getConnection();
			
			/* Sentinel */
			boolean endpointAdded = false;
			
			/* Get the current endpoint */
			synchronized (HttpServerSap.this) {
				
				// The map holds three states for a connection: no key (never seen or already
				// closed), a null value (endpoint closed, but the close listener is still
				// registered), or a live endpoint.
				createNewEndpoint = (serverConnectionsToEndpointsMap.get(exchange.getConnection()) == null) ? true : false;
				
				/* Check if this connection still has an active endpoint */
				if (!createNewEndpoint) {
					
					/* Get the current endpoint */
					endpoint = serverConnectionsToEndpointsMap.get(connection);
					
					/* Get the old exchange */
					HttpServerExchange oldExchange = endpoint.getExchange();
					
					/* If the exchange is not complete */
					synchronized (oldExchange) {
						// A new request on a connection whose previous exchange has not finished
						// ends that exchange with 408, unless its response has already started,
						// and then replaces the endpoint.
						if (!oldExchange.isComplete()) {
							
							/* undispatch first */
							oldExchange.unDispatch();
							
							/* If the response has started it will end with the connection */
							if (oldExchange.isResponseStarted()) {
								
								/* Leave the status code of a started response untouched */
								
							} else {
								oldExchange.setStatusCode(408);	
							}
							
							/* Copy the req headers */
							HttpServerEndpoint.copyRequestHeaders(oldExchange);
							
							/* End the old exchange */
							oldExchange.endExchange();
							
							/* End the current one with close notification */
							closeEndpointFromExchange(oldExchange, "Endpoint disconnected due to new request being received while previous request had not been completed or timed-out.");
							
							/* Remember to open a new one */
							createNewEndpoint = true;
						}
					}
				}

				/* If we must create a new one */
				if (createNewEndpoint) {
					
					/* Create the new endpoint */
					endpoint = new HttpServerEndpoint(HttpServerSap.this, filterClasses, exchange, keepAlive, exchangeTimeout);

					/* Make sure we have a close listener */
					if (!serverConnectionsToEndpointsMap.containsKey(connection)) {
						
						/* Register a listener */
						exchange.getConnection().addCloseListener(new PostHttpCloseListener());
					}
					
					/* We will be using a new endpoint so we can allow it */
					endpointAdded = addEndpoint(endpoint) && validateClientCertificate(exchange, endpoint);
					
					/* Remove from the list */
					serverConnectionsToEndpointsMap.remove(connection);
					
					/* Guard against this */
					if (endpointAdded) {
						
						/* Update the list */
						serverConnectionsToEndpointsMap.put(connection, endpoint);
					}
					
				} else {

					/* Get the current endpoint */
					endpoint = serverConnectionsToEndpointsMap.get(connection);
					
					/* Set the exchange */
					endpoint.setExchange(exchange);
				}
			}

			/* If we created a new endpoint */
			if (createNewEndpoint) {

				/* Did we add it? */
				if (!endpointAdded) {
					
					/* End the exchange */
					exchange.endExchange();
					
					/* Close it so filters can be notified */
					endpoint.close();
					
					/* Give up */
					return;
				}
				
				/* Start it */
				endpoint.sendConnectEvent();
			}
			
			/* Dispatch it */
			exchange.dispatch(endpoint, new PostTimeoutHandler(HttpServerSap.this));
		}
		
		/**
		 * Validate client certificate
		 * 
		 * @param exchange
		 * @param endpoint
		 * @return
		 * 		true if client certificates are not requested or the client certificate is trusted by the SAP
		 * 		false otherwise
		 */
		private boolean validateClientCertificate(HttpServerExchange exchange, HttpServerEndpoint endpoint)
		{
			// Validation runs only when the SSL container asked for client certificates; otherwise
			// every endpoint is accepted.
			if (container != null && container.isRequestClientCert()) {
				
				SSLManager.Session sslManagerSslSession = new SSLManager.Session(exchange.getConnection().getSslSession());
				X509Certificate[] peerCertChain = sslManagerSslSession.getPeerCertificateChain();
				
				if (peerCertChain != null) {
				
					/* Find the leaf (i.e. non-CA) certificate */
					int leafCertIndex = -1;
					// The leaf is the first certificate whose getBasicConstraints() returns -1,
					// meaning it is not a CA. For a chain of [CA, leaf], index 1 is chosen and
					// reported as "Element 2".
					int certBa = Integer.MIN_VALUE;
					for (int i = 0; i < peerCertChain.length; i++) {
						certBa = peerCertChain[i].getBasicConstraints();

						if  (certBa == -1) { // i.e. it is non-CA and thus it is the leaf (i.e. non-CA) certificate
							leafCertIndex = i;
							break;
						}
					}

					/* Check for errors */
					String errMsg = 
							(leafCertIndex < 0) ? 
									"Unable to determine remote peer's certificate. No leaf (i.e. non-CA) certificate was provided." : 
										(!SSLManager.doesSapTrustCertificate(HttpServerSap.this, peerCertChain[leafCertIndex])) ?
												"The remote entity did not provide a trusted certificate. Element " + (leafCertIndex + 1) + " was determined to be the leaf certificate but it did not match the serial number and signature of any of the trusted external certificates configured for the SAP." :
													null; /* A null value indicates that no errors occured*/
	
					/* Were there errors? */
					if (errMsg != null) {
	
						/* Populate the error message with the certificates received */
						StringBuffer sb = new StringBuffer(errMsg);
						// The error text lists every certificate in the chain, numbered from 1,
						// with the basic-constraints path length shown for CA certificates.
						sb.append("\r\n\r\n");
						sb.append("The certificate chain provided in the handshake consisted of the following certificates:\r\n");
	
						/* Loop through the certificates */
						for (int i = 0; i < peerCertChain.length; i++) {
	
							/* Get the basic constraints */
							int certBc = peerCertChain[i].getBasicConstraints();
	
							sb.append("====[ Element " + (i + 1) + " ]=================================\r\n");
							sb.append(peerCertChain[i]);
	
							if  (certBc != -1) {
								// i.e. it is a CA certificate
	
								sb.append("Certificate Basic Constraints: " + certBc);
							}
	
							sb.append("\r\n");
						}
	
						errMsg = sb.toString();
	
						/* Create a new SSL handshake terminated */
						AEventRecord event = new SslHandshakeTerminated(new AContext[] { new SapContext(HttpServerSap.this), new EndpointContext(endpoint) }, new String[] { errMsg });
						
						/* Add this to the event recorder */
						EventRecorder.recordEvent(event);
						
						/* Nothing more to do */
						return false;
					}
				} else {
					// When no chain was presented, the trust check is made with null, so the
					// SSLManager decides whether a missing certificate is allowed.
					if (!SSLManager.doesSapTrustCertificate(HttpServerSap.this, null)) {
						
						/* Create a new SSL handshake terminated */
						AEventRecord event = new SslHandshakeTerminated(new AContext[] { new SapContext(HttpServerSap.this), new EndpointContext(endpoint) }, new String[] { "The remote entity did not provide a certificate." });
						
						/* Add this to the event recorder */
						EventRecorder.recordEvent(event);
						
						/* Nothing more to do */
						return false;
					}
				}
			}
			
			return true;
		}
	}
	
	/**
	 * Close the endpoint associated with the connection of the supplied exchange.
	 * @param exchange
	 * @param reason
	 */
	public void closeEndpointFromExchange(HttpServerExchange exchange, String reason)
	{
		// The put stores null instead of removing the entry; removing it would make the close
		// listener be registered a second time for the same connection.
		synchronized (this) {
			
			/* Update the entry for the connection to null. This is required to detect requests on the connection but with different endpoint */
			HttpServerEndpoint endpoint = serverConnectionsToEndpointsMap.put(exchange.getConnection(), null);
			
			/* Is there an endpoint? */
			if (endpoint != null) {
				// The endpoint is closed while the Sap lock is held, so no other request on this
				// connection can see a half-closed endpoint.
				endpoint.closeInitiatedByEndpoint(new Exception(reason));
			}
		}
	}
	
	@Override
	public void close()
	{
		Undertow serverToStop;
		synchronized (this) {
			serverToStop = server;
		}

		/* Is there a server to close? */
		if (serverToStop != null) {
			// Stopping the server closes the connections, which fires the close listeners. Those
			// listeners need the Sap lock, so it is not held while the server stops.
			serverToStop.stop();
		}
		
		synchronized (this) {
			/* Is there an executor? */
			if (executor != null) {
				// shutdown() lets tasks that are already scheduled run, but accepts no new ones.
				executor.shutdown();
			}

			/* Close the Sap */
			super.close();
		}
	}

	/**
	 * Get the executor running inside this Sap
	 * @return 
	 * The executor
	 */
	public ScheduledThreadPoolExecutor getExecutor()
	{
		return executor;
	}

	/**
	 * Initialize the Log4j appenders for the Undertow logger.
	 */
	private void initlogs()
	{
		// This property must be set before Undertow's logging initializes, so that its messages go
		// through Log4j.
		System.setProperty("org.jboss.logging.provider", "log4j");
		
		String debugStream = System.getProperty("belvidor.ipc.http.debug_file", null);
		
		// The appenders are static and shared by all Saps; the class lock makes sure only the
		// first Sap configures Log4j and attaches them.
		synchronized (HttpServerSap.class) {
			
			/* Initialize the appender only once */
			if (appender == null) {

				/* Obtain a builder */
				ConfigurationBuilder<BuiltConfiguration> builder = ConfigurationBuilderFactory.newConfigurationBuilder();

				/* Initialize it */
				builder.add(builder.newRootLogger(Level.ALL));
				// This replaces the Log4j configuration with a root logger at Level.ALL, and only
				// the first Sap in the process does it.
				Configurator.initialize(builder.build());

				/* obtain an instance of the logger */
				Logger logger = (Logger) LogManager.getLogger("io.undertow");

				/* Create the appender */
				appender = new IpcLog4jAppender("Undertow HTTP Server Sap");

				/* Start it */
				appender.start();

				/* Attach it */
				logger.addAppender(appender);

				/* Was debug so requested? */
				if (debugStream != null) {

					/* Build the appender */
					fileAppender = FileAppender.newBuilder()
							.withFileName(debugStream)
							.withAppend(true)
							.setLayout(PatternLayout
									.newBuilder()
									.withPattern("%d [%t] %p %c - %m%n")
									.build())
							.setName("Undertow").build();
							
					/* Start it */
					fileAppender.start();
					
					/* Add to the logger */
					logger.addAppender(fileAppender);
				}
			}
		}
	}
	
	/**
	 * Close listener to be notified when a connection has been lost
	 */
	private class PostHttpCloseListener implements ServerConnection.CloseListener {

		@Override
		public void closed(ServerConnection connection) {

			/* Find the endpoint for this connection */
			HttpServerEndpoint endpoint = null;
			
			// Removing the entry ends tracking of the connection; the disconnect event is sent
			// outside the lock.
			synchronized (HttpServerSap.this) {
				
				/* Get the endpoint for this close listener */
				endpoint = serverConnectionsToEndpointsMap.remove(connection);
			}
			
			/* Is there an endpoint? */
			if (endpoint != null) {

				/* Notify the endpoint of the disconnection */
				endpoint.sendDisconnectEvent();
			}
		}
	}

}
