package belvidor.realtime.sdk.ipc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.util.Queue;

/**
 * An APACS30 terminal talks to the server endpoint on loopback: a request frame in, the response
 * frame out.
 */
class Apacs30ServerEndpointTest {

	private static final byte STX = 2;
	private static final byte ETX = 3;
	private static final byte ACK = 6;

	/**
	 * STX, data, ETX, then a check byte that XORs the data and ETX: 'A' ^ 3 = 0x41 ^ 0x03 = 0x42.
	 */
	private static final byte[] REQUEST = { STX, 'A', ETX, (byte) ('A' ^ ETX) };

	@Test
	void responseIsSentAgainWhenTheTerminalNeverAcknowledgesIt() throws Exception {
		// The connect completes into the backlog of 1, so accept() returns it on the same thread.
		try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket terminal = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
				Socket accepted = listener.accept()) {
			Apacs30ServerEndpoint endpoint = new Apacs30ServerEndpoint(newSap(), accepted);
			endpoint.start();
			// A missing resend fails the read after 10 s instead of hanging the test.
			terminal.setSoTimeout(10000);
			InputStream in = terminal.getInputStream();

			terminal.getOutputStream().write(REQUEST);
			// A well-formed request is answered with ACK.
			assertEquals(ACK, in.read());

			// Sent without a check byte. The endpoint appends it: 'B' ^ 3 = 0x42 ^ 0x03 = 0x41.
			endpoint.send(new byte[] { STX, 'B', ETX });
			byte[] response = { STX, 'B', ETX, (byte) ('B' ^ ETX) };
			assertArrayEquals(response, in.readNBytes(4));
			// The terminal sends neither ACK nor NAK, so the response is sent again.
			assertArrayEquals(response, in.readNBytes(4));
			endpoint.close();
		}
	}

	@Test
	void failedAckWriteOnTheReaderThreadEndsTheReader() throws Exception {
		try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket terminal = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
				Socket accepted = listener.accept()) {
			Apacs30ServerEndpoint endpoint = new Apacs30ServerEndpoint(newSap(), accepted);
			endpoint.start();
			// The ACK for the request fails to be written on the reader thread, which then closes.
			accepted.shutdownOutput();
			terminal.getOutputStream().write(REQUEST);

			// Read by its private name; renaming the field breaks this test.
			java.lang.reflect.Field field = Apacs30ServerEndpoint.class.getDeclaredField("dummy_thread");
			field.setAccessible(true);
			Thread reader = (Thread) field.get(endpoint);
			// The reader must end within 5 s.
			reader.join(5000);
			assertFalse(reader.isAlive());
		}
	}

	private static Apacs30ServerSap newSap() {
		return new Apacs30ServerSap("apacs30-test", new Queue(), null, false, 1, 0);
	}
}
