package belvidor.realtime.sdk.ipc;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A TLS server Sap takes its MINA filter from the container once the key and certificate are in.
 */
class SSLFilterContainerTest {

	@Test
	void interruptedWaitForAFilterWithoutItsKeyFails() throws Exception {
		SSLFilterContainer container = new SSLFilterContainer("test server", false, false, false, null,
				List.of("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"));
		container.registerRequest("server key");

		// The interrupt set beforehand ends the wait for the never-added key at once, and the flag
		// is then checked and cleared.
		Thread.currentThread().interrupt();
		assertThrows(XSSLContextRetrievalTimeout.class, container::getSslFilter);
		assertTrue(Thread.interrupted());
	}
}
