package belvidor.realtime.sdk.eventrecorder.scribes;

import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.IParameterFormatter;
import belvidor.realtime.sdk.eventrecorder.categories.Activity;
import belvidor.realtime.sdk.eventrecorder.categories.Declined;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyEventLog;
import belvidor.realtime.sdk.eventrecorder.categories.LegacyTrace;
import belvidor.realtime.sdk.eventrecorder.categories.Operational;
import belvidor.realtime.sdk.eventrecorder.categories.Systemic;
import belvidor.realtime.sdk.eventrecorder.categories.Warning;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.ipc.Endpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.ServerSap;
import belvidor.realtime.sdk.ipc.TcpRawServerSap;
import belvidor.realtime.sdk.util.ATrace;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The HttpTracer sends trace entries to the clients connected to a server listening on the given port and interface
 * ({@code ...scribes.CustomScribe.params.host} and {@code ...scribes.CustomScribe.params.port}).
 */
public class HttpTracer extends AScribe
{
	/** Scribe param for the string IP or host on which the trace will be listening. */
	private static final String HOST_NAME_PARAM = "host";
	/**
	 * Scribe param for the port number on which the trace will be listening. This number must be between 1025 and
	 * 65000.
	 */
	private static final String PORT_NUM_PARAM = "port";
	/** @see #getDefaultCategories. */
	private static final Class[] DEFAULT_CATEGORIES =
	{ Systemic.class, Operational.class, Activity.class, Declined.class, Warning.class,
			belvidor.realtime.sdk.eventrecorder.categories.Error.class,
			LegacyTrace.class, LegacyEventLog.class };
	/**
	 * Holds -1 until initApplication has parsed a valid port; describe shows that value before
	 * then.
	 */
	private int online_trace_port = -1;
	private String host = null;
	private TraceEntryGenerator tracer;
	private Server server;
	private IParameterFormatter formatter = new PreTagFormatter();

	/**
	 * Creates a HttpTracer instance and starts its trace entry generator.
	 */
	public HttpTracer()
	{
		// The generator is started in the constructor, before initApplication has created the
		// server.
		this.tracer = new TraceEntryGenerator();
		this.tracer.start();
	}

	// ---------------------------------------------------------------------------
	// The following functions override the functions in AScribe.
	// ---------------------------------------------------------------------------

	/**
	 * Sends the given {@code event} to all connected clients. Does nothing if no client is connected.
	 * 
	 * @param event
	 *            the event being recorded
	 */
	@Override
	public void recordEvent(AEventRecord event)
	{
		// This relies on initApplication having created the server; an event recorded before then
		// fails here.
		if (this.server.endpoints.size() == 0)
			return;
		DateTime date_time = new DateTime(new Date(event.getTimeStamp()));
		byte[] data = event.getData();
		int id = event.getEventId();
		Throwable exception = null;
		ExceptionContext context = (ExceptionContext) event.getContext(ExceptionContext.class);
		exception = context == null ? null : context.getException();
		String prepend;
		String event_intro;
		String event_detail;
		// trace message events carry the prepend, intro and detail as their parameters
		if (id == 1073741848)
		{
			// These events must carry at least three parameters, in the order prepend, intro,
			// detail; fewer raise an index error.
			String msgs[] = event.getParameters(formatter, shouldDesensitizeEvents());
			prepend = msgs[0];
			event_intro = msgs[1];
			event_detail = msgs[2];
		}
		else
		{
			prepend = null;
			event_intro = event.getFormattedTitle(Locale.getDefault(), shouldDesensitizeEvents());
			event_detail = event.getFormattedMessage(Locale.getDefault(), formatter, shouldDesensitizeEvents());
		}
		this.tracer.log(date_time, event_intro, event_detail, data, prepend, exception);
	}

	/**
	 * Initialization of the scribe from ({@code ..scribes.CustomScribe.params.host} and {@code ..scribes.CustomScribe.params.port})
	 * 
	 * @param app_name
	 *            the application name
	 * @param ccp
	 *            the itemized parameter list for this scribe; HOST_NAME_PARAM is the host or IP on which the trace
	 *            will be listening (localhost if not given); PORT_NUM_PARAM is the port number in the range 1025 to
	 *            65000 on which the trace will be listening
	 */
	@Override
	public void initApplication(String app_name, CustomClassParameters ccp) throws Exception
	{
		// Unlike the other scribes, ccp must not be null here, and 'port' is required with no
		// default.
		host = ccp.getParameterValue(HOST_NAME_PARAM);
		if (host == null)
			host = "localhost";
		String port = ccp.getParameterValue(PORT_NUM_PARAM);
		if (port == null)
			throw new XSoftwareFailure("No 'port' parameter specified.");
		// A non-numeric port throws NumberFormatException out of initialisation.
		online_trace_port = Integer.parseInt(port);
		if (online_trace_port < 1025 || online_trace_port > 65000)
			throw new XSoftwareFailure("HttpTrace port must be in the range 1025..65000."
					+ "  " + online_trace_port + " is not a valid port number.");
		server = new Server(new Queue(), host, online_trace_port);
		server.start();
	}

	/**
	 * Gets the default categories of events recorded by this scribe.
	 * 
	 * @return the array of default categories
	 */
	@Override
	protected Class[] getDefaultCategories()
	{
		return DEFAULT_CATEGORIES;
	}

	/**
	 * @deprecated replaced by {@linkplain #shouldDesensitizeEvents}
	 */
	@Deprecated
	protected boolean shouldSanitizeEvents()
	{
		return shouldDesensitizeEvents();
	}

	/**
	 * Whether sensitive data is hidden from the output. By default this is controlled by a system property, but it
	 * may be overridden.
	 */
	protected boolean shouldDesensitizeEvents()
	{
		return SystemProperties.shouldDesensitizeEventData();
	}

	/**
	 * Takes over the server and trace entry generator of the given old tracer, closing this tracer's own server.
	 * 
	 * @param old_scribe
	 *            the scribe from which to copy state information
	 */
	@Override
	public void copyStateInformationFrom(AScribe old_scribe)
	{
		if (!(old_scribe instanceof HttpTracer))
			return; // can't copy, so don't bother stopping it
		HttpTracer old_http_tracer = (HttpTracer) old_scribe;
		// This tracer's freshly started server is closed so the old server's port and connected
		// clients carry over; this tracer's own generator is simply replaced.
		this.server.close();
		this.server = old_http_tracer.server;
		this.tracer = old_http_tracer.tracer;
	}

	/**
	 * Gets the scribe's one-liner identification or addressing information.
	 * 
	 * @return the scribe's one-liner identification
	 */
	@Override
	public String describe()
	{
		return "HttpTracer [port=" + online_trace_port + "] [host=" + this.host + "]";
	}

	/** Formats trace entries and sends them to the connected clients. */
	private class TraceEntryGenerator extends ATrace
	{
		TraceEntryGenerator()
		{
			super("HttpTracer for: " + App.getName(), App.getName());
		}

		/**
		 * Sends the page header and a connection notice to a newly connected endpoint.
		 * 
		 * @param ep
		 *            the connected endpoint
		 */
		synchronized void startPage(IEndpoint ep) throws Exception
		{
			// Ending the header table before the first entry lets the entries that follow be
			// appended to the page as the client receives them.
			ep.send(getHeader());
			ep.send(getBelvidorDetails());
			ep.send("</td></tr></table>");
			ep.send(getTraceString(new DateTime(), "Connection to HttpTracer from "
					+ ep.getRemoteAddress(), null, null, null, null));
		}

		/**
		 * Not needed for this implementation.
		 * 
		 * @param instance_name the application's instance name
		 */
		@Override
		protected void init(String instance_name)
		{ /* not implemented */
		}

		/**
		 * Formats the given trace entry and sends it to all connected endpoints.
		 */
		@Override
		public synchronized void log(DateTime date_time, String desc, Object obj, byte[] raw_dump, String message_type,
				Throwable e)
		{
			try
			{
				String entry = getTraceString(date_time, desc, obj, raw_dump, message_type, e);
				// The server is looked up on the outer tracer at each call, so after
				// copyStateInformationFrom the shared generator writes to whichever server that
				// tracer holds.
				HttpTracer.this.server.send(entry);
			}
			catch (Exception x)
			{
				x.printStackTrace();
			}
		}
	}

	/**
	 * Listens on the host and port number, keeps track of the connected clients and sends trace entries to them.
	 * Clients are disconnected after a timeout.
	 */
	private class Server extends Processor implements TimedHashtable.IUser
	{
		/**
		 * Five minutes, i.e. 300000 ms; a client connected that long is sent a notice and
		 * disconnected by processElementTimeout.
		 */
		final int CONNECTION_TIMEOUT = 1000 * 60 * 5;
		final int MAX_ENDPOINTS = 50;
		final Class[] FILTERS = null;

		/**
		 * Endpoints serve as both key and value; the table calls this server back when an entry
		 * expires.
		 */
		TimedHashtable endpoints = new TimedHashtable<>(this,
				this.CONNECTION_TIMEOUT);
		ServerSap sap;

		Server(Queue queue, String host, int port)
		{
			super(queue);
			setDaemon(true);
			setName("HttpTracer Processor");
			this.sap = new TcpRawServerSap("HttpTracer Server", queue, null, false /*
																					 * do_endpoints_autoenqueue_data
																					 */,
					this.MAX_ENDPOINTS, this.FILTERS, host, port);
			this.sap.start();
		}

		/**
		 * Calls the process method matching the kind of the given event. Any failure is printed and not rethrown.
		 * 
		 * @param event
		 *            the object, which can be data event, connect event, and a disconnect event
		 * @return true if the event was processed successfully, else false
		 */
		@Override
		protected boolean processEvent(Object event)
		{
			try
			{
				if (event instanceof Sap.DataEvent)
				{ // happens if a connected client sends input
					processEndpointData((Sap.DataEvent) event);
					return true;
				}
				else if (event instanceof Sap.ConnectEvent)
				{
					processEndpointConnected((Sap.ConnectEvent) event);
					return true;
				}
				else if (event instanceof Sap.DisconnectEvent)
				{
					processEndpointDisconnected((Sap.DisconnectEvent) event);
					return true;
				}
				else
					return false;
			}
			catch (Throwable x)
			{
				x.printStackTrace();
				return false;
			}
		}

		/**
		 * Sends the start of the page to the newly connected endpoint and adds it to the endpoint table.
		 * 
		 * @param event
		 *            the connect event
		 */
		private void processEndpointConnected(Sap.ConnectEvent event) throws Exception
		{
			// The page header is sent before the endpoint joins the table, so it never receives
			// trace entries ahead of the header.
			TraceEntryGenerator generator = HttpTracer.this.tracer;
			synchronized (generator)
			{
				generator.startPage(event.endpoint);
				synchronized (this)
				{
					this.endpoints.put(event.endpoint, event.endpoint);
				}
			}
		}

		/**
		 * Removes the disconnected endpoint from the endpoint table.
		 * 
		 * @param event
		 *            the disconnect event
		 */
		private synchronized void processEndpointDisconnected(Sap.DisconnectEvent event) throws Exception
		{
			this.endpoints.remove(event.endpoint);
		}

		/**
		 * Input from the connected clients is ignored.
		 * 
		 * @param event
		 *            the data event
		 */
		private synchronized void processEndpointData(Sap.DataEvent event) throws Exception
		{
			// no-op
		}

		/**
		 * Sends the given string to all connected endpoints.
		 * 
		 * @param s
		 *            the string to send; nothing is sent if it is null
		 */
		private synchronized void send(String s)
		{
			for (Enumeration enumeration = this.endpoints.elements(); enumeration.hasMoreElements();)
			{
				Endpoint ep = (Endpoint) enumeration.nextElement();
				// A null string is skipped for each endpoint rather than sent; no endpoint
				// receives anything for it.
				if (s != null)
					ep.send(s);
			}
		}

		/**
		 * Notifies the timed out endpoint that it is being disconnected and closes it.
		 * 
		 * @param element
		 *            the timed out element, keyed by the endpoint
		 */
		@Override
		public synchronized void processElementTimeout(TimedHashtable.Element element)
		{
			Endpoint ep = (Endpoint) element.key;
			ep.send(new Date(System.currentTimeMillis()) + ": "
					+ "You have been automatically disconnected from the HttpTracer after a " +
					"configured delay of "
					+ this.CONNECTION_TIMEOUT + " milliseconds.");
			ep.close();
		}

		/**
		 * Closes the server sap and the queue, removes all endpoints and deregisters from the endpoint table.
		 */
		@Override
		public void close()
		{
			// The listening sap and the queue are closed first so that no new connect events add
			// endpoints while the table is being cleared.
			this.sap.close();
			getQueue().close();
			this.endpoints.clear();
			this.endpoints.deregister(this);
			super.close();
		}
	}

	private class PreTagFormatter implements IParameterFormatter
	{
		/**
		 * Formats the given {@code param} for the trace output.
		 * 
		 * @param param
		 *            the parameter object being formatted
		 * @param source
		 *            the parameter source
		 * @return the formatted parameter
		 */
		@Override
		public String format(Object param, Object source)
		{
			// exception contexts and objects other than strings and numbers are wrapped in the formatter tag
			boolean preformatted = false;
			// When the source is a Class, only ExceptionContext sources are wrapped and anything
			// else passes through as plain text; otherwise only strings and numbers pass through
			// unwrapped.
			if (source instanceof Class)
			{
				if (source != null && ExceptionContext.class.isAssignableFrom((Class) source))
				{
					preformatted = true;
				}
			}
			else if (param instanceof String || param instanceof Number)
			{
				preformatted = false;
			}
			else
				preformatted = true;
			if (preformatted)
				return "<" + HttpTracer.FORMATTER_TAG + ">" + param.toString() + "</" + HttpTracer.FORMATTER_TAG + ">";
			else
				return param.toString();
		}
	}

	/**
	 * Tag with which the formatter wraps preformatted object parameters.
	 */
	private static final String FORMATTER_TAG = "PRE format=object";
}
