package belvidor.realtime.sdk.ipc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Data that reaches an echo filter is told apart from echo messages before it is passed on.
 */
class EndpointFilterEchoTest {

	@Test
	void dataShorterThanAnEchoMessageIsNormalData() {
		EndpointFilterEchoServer filter = new EndpointFilterEchoServer();
		// Two bytes are too few to hold an echo message, so the filter reports them as normal
		// data.
		assertEquals(EndpointFilterEcho.MessageType.NORMAL, filter.getMessageType(new byte[] { 0x30, 0x30 }));
	}
}
