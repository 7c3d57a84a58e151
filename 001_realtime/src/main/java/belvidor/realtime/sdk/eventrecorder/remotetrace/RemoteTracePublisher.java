package belvidor.realtime.sdk.eventrecorder.remotetrace;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * Sends trace entries to the remote trace application, at the host and port the system properties
 * belvidor.env.remote_tracing.host and .port name (read at each configuration load). Each entry is
 * one line over a TCP connection: the trace name, a tab, and the entry with its line breaks
 * written as "\n". A failed connection is dropped and made anew for the next entry.
 */
public class RemoteTracePublisher
{
	private static final int CONNECT_TIMEOUT = 5000;
	private static final RemoteTracePublisher instance = new RemoteTracePublisher();

	private final Config config = new Config();
	private String host = null;
	private int port = -1;
	private Socket socket = null;
	private Writer out = null;

	private RemoteTracePublisher() {}

	public static RemoteTracePublisher getInstance()
	{
		return instance;
	}

	/**
	 * @return The configuration through which the publisher takes up the remote trace settings.
	 */
	public ConfigManager.AConfig getConfigManager()
	{
		return config;
	}

	/**
	 * Sets where the entries go; the current connection, if any, is closed.
	 */
	public synchronized void setTarget(String host, int port)
	{
		// Done first so a connection to the old target is never reused for the new one.
		disconnect();
		this.host = host;
		this.port = port;
	}

	/**
	 * @return Whether the entry was sent.
	 */
	public synchronized boolean publish(String trace_name, String entry)
	{
		// Until a configuration load supplies a host and a positive port, entries are dropped and
		// false is returned.
		if (host == null || port <= 0)
		{
			return false;
		}
		try
		{
			if (socket == null)
			{
				socket = new Socket();
				// Waits up to 5000 ms while holding the lock, so other publish and setTarget
				// callers wait too.
				socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
				out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
			}
			// CR is dropped and LF becomes a backslash and an n, so each entry stays on one line:
			// "a", CR, LF, "b" is sent as a\nb.
			out.write(trace_name + "\t" + entry.replace("\r", "").replace("\n", "\\n") + "\n");
			out.flush();
			return true;
		}
		catch (IOException e)
		{
			// Clearing the socket makes the next publish connect anew instead of writing to a
			// broken stream.
			disconnect();
			return false;
		}
	}

	private void disconnect()
	{
		if (socket != null)
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				// the connection is given up either way
			}
		}
		socket = null;
		out = null;
	}

	private class Config extends ConfigManager.AConfig
	{
		Config()
		{
			super(RemoteTracePublisher.class.getName());
		}

		@Override
		protected void activate(ConfigManager.AConfigData config_data)
		{
			// The cast relies on config_data coming from createNewConfigData, which returns a
			// Data.
			Data data = (Data)config_data;
			setTarget(data.host, data.port);
		}

		@Override
		protected ConfigManager.AConfigData createNewConfigData()
		{
			return new Data();
		}
	}

	private static class Data extends ConfigManager.AConfigData
	{
		String host = null;
		int port = -1;

		@Override
		public void loadConfiguration(ConfigManager.ConfigSet current_config_set, ConfigManager.ConfigSet new_config_set)
		{
			host = SystemProperties.getRemoteTraceAppHostAddr();
			String port_text = SystemProperties.getRemoteTraceAppPort();
			try
			{
				// Surrounding blanks are trimmed, so " 9000 " gives 9000; a missing or non-numeric
				// port becomes -1, which publish treats as no target.
				port = port_text == null ? -1 : Integer.parseInt(port_text.trim());
			}
			catch (NumberFormatException e)
			{
				port = -1;
			}
		}
	}
}
