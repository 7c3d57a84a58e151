/*
 * Starts a JDK HTTP server on a free local port, points an HTTP client endpoint at its path and
 * checks that a posted message arrives with a Host header naming the server's address and port.
 * The handler passes the header to the test thread through a one-slot queue.
 */
package belvidor.realtime.irp.ipc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import belvidor.realtime.sdk.node.NodeConnectionConfiguration;
import belvidor.realtime.sdk.util.Queue;

/**
 * An HTTP SAP endpoint posting a message to an authorizer on this machine.
 */
class HTTPClientEndpointTest {

	@Test
	void postCarriesHostAndPortAsHostHeader() throws Exception {
		BlockingQueue<String> hosts = new ArrayBlockingQueue<>(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/IPPayments/inter/CardAuthorization.do", exchange -> {
			// String.valueOf turns a missing header into the text null, which the queue accepts
			// and the assertion then reports.
			hosts.add(String.valueOf(exchange.getRequestHeaders().getFirst("Host")));
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			String host = "127.0.0.1:" + server.getAddress().getPort();
			HTTPClientEndpoint endpoint = new HTTPClientEndpoint(new HTTPClientSap("HTTP", new Queue(), null),
					new NodeConnectionConfiguration("http://" + host, "O,ZA,R,M,123,1"));

			endpoint.send(new byte[] { 0x02, 0x00 });

			// poll waits up to ten seconds and returns null if no request reached the handler.
			assertEquals(host, hosts.poll(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}
}
