/*
 * Starts a Command listener on a free local port and sends one length-prefixed command over TCP.
 * It checks that the command arrives on the application queue, split into command word and
 * parameters, then answers through the event's endpoint and reads back the length-prefixed reply.
 * The listener is closed in finally.
 */
package belvidor.realtime.sdk.env;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.Queue;

class CommandTest
{
	@Test
	void aCommandSentOverTcpReachesTheQueueAndIsAnswered() throws Exception
	{
		int port;
		// Binding port 0 lets the system pick a free port; the probe is closed at once so that
		// Command can bind the same port.
		try (ServerSocket probe = new ServerSocket(0))
		{
			port = probe.getLocalPort();
		}
		Queue app_queue = new Queue();
		Command command = new Command("127.0.0.1", port, app_queue, 3, true, false);
		command.start();
		try (Socket socket = connect(port))
		{
			byte[] data = "SET TRACE ON".getBytes(StandardCharsets.ISO_8859_1);
			OutputStream out = socket.getOutputStream();
			// Two-byte big-endian length prefix: high byte 0, and low byte 12 for the 12 bytes of
			// "SET TRACE ON".
			out.write(new byte[] { 0, (byte)data.length });
			out.write(data);

			// Blocks until the listener has queued the event, with "SET TRACE ON" split at its
			// spaces.
			Command.Event event = (Command.Event)app_queue.next();
			assertEquals("SET", event.getCommand());
			assertArrayEquals(new String[] { "TRACE", "ON" }, event.getParameters());

			event.getEndpoint().send("OK");
			DataInputStream in = new DataInputStream(socket.getInputStream());
			// The reply uses the same framing: readUnsignedShort reads the two-byte length, here 2
			// for OK.
			byte[] reply = new byte[in.readUnsignedShort()];
			in.readFully(reply);
			assertEquals("OK", new String(reply, StandardCharsets.ISO_8859_1));
		}
		finally
		{
			command.close();
		}
	}

	private static Socket connect(int port) throws Exception
	{
		// The listener may not be accepting yet when start returns, so a refusal is retried.
		// Attempts run from 0 to 50, which is 51 tries 100 ms apart, about five seconds, before
		// the last ConnectException is rethrown.
		for (int attempt = 0; ; attempt++)
		{
			try
			{
				return new Socket("127.0.0.1", port);
			}
			catch (java.net.ConnectException e)
			{
				if (attempt == 50)
					throw e;
				Thread.sleep(100);
			}
		}
	}
}
