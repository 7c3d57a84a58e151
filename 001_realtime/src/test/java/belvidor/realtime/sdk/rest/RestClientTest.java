/*
 * Starts two local HTTP servers that answer every request with 201 and a small JSON body. It
 * points a RestClient at both, in the order added, and checks that the 201 from the first ends the
 * request, so the second is never called. The servers count their hits in AtomicIntegers, which
 * both the handler threads and the test thread touch.
 */
package belvidor.realtime.sdk.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * A request is sent to the hosts in priority order until one of them answers it.
 */
class RestClientTest
{
	@Test
	void createdAnswerIsNotResentToTheNextHost() throws Exception
	{
		AtomicInteger first_hits = new AtomicInteger();
		AtomicInteger second_hits = new AtomicInteger();
		HttpServer first = server(first_hits);
		HttpServer second = server(second_hits);
		// Hosts are tried in the order they are added, so first gets the request.
		RestClient client = RestClient.newInstance(RestClientConfig.newConfig("rest-test")
			.addHost(host(first)).addHost(host(second)));
		try
		{
			RestResponse response = client.send("/payments", new RestRequest().addBodyField("amount", "100"));
			assertEquals(201, response.getStatus());
			// One hit on the first and none on the second: a 201 counts as an answer and is not
			// resent.
			assertEquals(1, first_hits.get());
			assertEquals(0, second_hits.get());
		}
		finally
		{
			// The client and both servers are closed even when an assertion fails.
			client.close();
			first.stop(0);
			second.stop(0);
		}
	}

	private static HttpServer server(AtomicInteger hits) throws Exception
	{
		// Port 0 lets the system pick a free port, which is read back later through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			byte[] body = "{\"id\":\"1\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			// The content length is given up front, so the body written must be exactly these
			// bytes.
			exchange.sendResponseHeaders(201, body.length);
			exchange.getResponseBody().write(body);
			// Closing the exchange ends the response.
			exchange.close();
		});
		server.start();
		return server;
	}

	private static RestClientConfig.HostConfig host(HttpServer server)
	{
		return RestClientConfig.HostConfig.newHost().withHostAddress("127.0.0.1").withHostPort(server.getAddress().getPort());
	}
}
