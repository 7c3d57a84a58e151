package belvidor.realtime.sdk.env;

import java.net.InetAddress;
import java.util.StringTokenizer;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSap;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;

/**
 * The command port of an application: a TCP server (Belvidor simple TCP protocol) on which a
 * command arrives as one message of text, "COMMAND [PARAMETER ...]". Each command is put on the
 * application's queue as a {@link Command.Event}; the processor that takes it answers on the
 * event's endpoint and closes it.
 * <p>
 * A secure command port takes commands only from this host; an insecure one from anywhere.
 */
public class Command
{
	/**
	 * A command received on the command port.
	 */
	public static class Event
	{
		private final String app_name;
		private final IEndpoint endpoint;
		private final String command_data;
		private final String command;
		private final String[] parameters;

		public Event(String app_name, IEndpoint endpoint, String command_data)
		{
			this.app_name = app_name;
			this.endpoint = endpoint;
			this.command_data = command_data;

			// Words are split at whitespace. E.g. "STOP now" gives command STOP and one parameter;
			// empty data gives the empty command and no parameters.
			StringTokenizer st = new StringTokenizer(command_data);
			this.command = st.hasMoreTokens() ? st.nextToken() : "";
			// countTokens counts only the words left after the command.
			this.parameters = new String[st.countTokens()];
			for (int i = 0; i < parameters.length; i++)
			{
				parameters[i] = st.nextToken();
			}
		}

		/**
		 * @return The name of the application the command was sent to.
		 */
		public String getAppName()
		{
			return app_name;
		}

		/**
		 * @return The endpoint to answer on.
		 */
		public IEndpoint getEndpoint()
		{
			return endpoint;
		}

		/**
		 * @return The command as received.
		 */
		public String getCommandData()
		{
			return command_data;
		}

		/**
		 * @return The first word of the command.
		 */
		public String getCommand()
		{
			return command;
		}

		/**
		 * @return The words after the first, none if there are none.
		 */
		public String[] getParameters()
		{
			return parameters;
		}

		@Override
		public String toString()
		{
			return "Command.Event [" + command_data + "] for " + app_name;
		}
	}

	/** The most command connections open at once. */
	private static final int MAX_CONNECTIONS = 50;

	private final Queue app_queue;
	private final boolean secure;
	private final TcpServerSap sap;
	private final Processor processor;

	/**
	 * @param command_host The local address to listen on, null or empty for every address.
	 * @param port The command port.
	 * @param queue The application's queue, to which the commands go.
	 * @param protocol The protocol of the command port; the Belvidor simple TCP protocol is the
	 *   one served.
	 * @param secure true if commands are taken only from this host.
	 * @param audit true if the audit trail monitors commands; the command events the application
	 *   records are its audit.
	 */
	public Command(String command_host, int port, Queue queue, int protocol, boolean secure, boolean audit)
	{
		this.app_queue = queue;
		this.secure = secure;
		this.processor = new CommandPortProcessor();
		// A blank host, like null, means listening on every address.
		String host = (command_host == null || command_host.trim().length() == 0) ? null : command_host.trim();
		this.sap = new TcpServerSap("Command port " + port, processor.getQueue(), null, false, MAX_CONNECTIONS, host, port);
	}

	/**
	 * Starts listening for commands.
	 */
	public void start()
	{
		// The processor starts before the Sap, so the queue the Sap fills is already being served.
		processor.start();
		sap.start();
	}

	/**
	 * Stops listening and closes the open command connections.
	 */
	public void close()
	{
		sap.close();
		processor.getQueue().close();
	}

	private boolean isLocal(IEndpoint endpoint)
	{
		String address = endpoint.getRemoteAddress();
		if (address == null)
			return false;
		// Only the part before a comma is looked up as the address.
		int comma = address.indexOf(',');
		try
		{
			InetAddress remote = InetAddress.getByName(comma < 0 ? address : address.substring(0, comma));
			// An address counts as local if it is a loopback address or belongs to one of this
			// host's interfaces. Any failure in the lookup counts as remote.
			return remote.isLoopbackAddress() || java.net.NetworkInterface.getByInetAddress(remote) != null;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Takes the events of the command port's Sap and puts each command on the application's
	 * queue.
	 */
	private class CommandPortProcessor extends Processor
	{
		CommandPortProcessor()
		{
			super(new Queue());
			setName("Command port processor");
			// Daemon, so this thread alone does not keep the JVM running.
			setDaemon(true);
		}

		@Override
		protected boolean processEvent(Object event)
		{
			if (event instanceof Sap.ConnectEvent)
			{
				IEndpoint endpoint = ((Sap.ConnectEvent)event).endpoint;
				if (secure && !isLocal(endpoint))
				{
					// A remote peer on a secure port is told why and disconnected as soon as it
					// connects.
					endpoint.send("COMMAND REFUSED: COMMANDS ARE ONLY ACCEPTED FROM THIS HOST");
					endpoint.close();
				}
			}
			else if (event instanceof Sap.DataEvent)
			{
				Sap.DataEvent data_event = (Sap.DataEvent)event;
				// Data from a remote peer is dropped without an answer.
				if (secure && !isLocal(data_event.endpoint))
					return true;
				// ISO-8859-1 maps each byte to one character, so any bytes decode without error.
				String command_data = new String(data_event.data, java.nio.charset.StandardCharsets.ISO_8859_1).trim();
				app_queue.append(new Event(App.getName(), data_event.endpoint, command_data));
			}
			else if (event instanceof Sap.ErrorEvent)
			{
				Throwable e = ((Sap.ErrorEvent)event).exception;
				// An error event without an exception is recorded through a Throwable that carries
				// the event's text.
				EventRecorder.recordEvent(e == null ? new Throwable(event.toString()) : e);
			}
			return true;
		}
	}
}
