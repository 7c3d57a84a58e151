/*
 * Checks that the SSL contexts built by a server and a client SSLContextContainer complete a TLS
 * handshake on loopback, using a self-signed RSA certificate made for each test. SocketTransport
 * adapts a plain socket to the IAIK transport, and echo runs the server side on another thread
 * while the test thread drives the client. The tests cover a successful exchange pinned to one
 * cipher suite, a client that refuses an untrusted server, and a container whose key alias is
 * registered but never filled. That last container fails at once when the waiting thread is
 * already interrupted.
 */
package belvidor.realtime.sdk.ipc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;
import iaik.security.ssl.CipherSuite;
import iaik.security.ssl.SSLContext;
import iaik.security.ssl.SSLServerContext;
import iaik.security.ssl.SSLTransport;
import iaik.security.ssl.SSLTransportSpi;
import iaik.x509.X509Certificate;

/**
 * The client and server SSL contexts that the SAPs get from their context containers shake hands
 * on loopback, with a certificate made here.
 */
class SSLContextContainerHandshakeTest {

	/**
	 * This name feeds both containers' suite lists and the client's suite argument, and it is
	 * later compared with the negotiated session's suite, so the handshake must settle on exactly
	 * this suite.
	 */
	private static final String SUITE = "TLS_RSA_WITH_AES_128_GCM_SHA256";

	/** One side of the connection: the streams of a socket, as the SSL filter gives its byte streams. */
	private static class SocketTransport extends SSLTransportSpi {
		/**
		 * The transport owns this socket: engineClose closes it, so closing the SSLTransport also
		 * ends the connection.
		 */
		private final Socket socket;

		SocketTransport(Socket socket, SSLContext context) {
			// Passes true for any context that is not an SSLServerContext, so the flag follows the
			// side the context was made for.
			super(context, !(context instanceof SSLServerContext));
			this.socket = socket;
		}

		protected InputStream engineGetInputStream() throws IOException {
			return socket.getInputStream();
		}

		protected OutputStream engineGetOutputStream() throws IOException {
			return socket.getOutputStream();
		}

		protected void engineClose() throws IOException {
			socket.close();
		}

		/**
		 * Returns the numeric address rather than a host name, which on loopback avoids any name
		 * lookup.
		 */
		protected String engineGetRemotePeerName() {
			return socket.getInetAddress().getHostAddress();
		}
	}

	/**
	 * Each call makes a fresh 2048-bit RSA pair, so two calls give unrelated keys; the
	 * untrusted-server test relies on this.
	 */
	private static KeyPair keys() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		return kpg.generateKeyPair();
	}

	/**
	 * Subject and issuer are one name and the certificate is signed with its own private key, so a
	 * client can trust it only by holding this exact certificate. Validity starts a minute back,
	 * so small clock skew cannot make it not yet valid, and it lasts an hour.
	 */
	private static X509Certificate selfSigned(KeyPair keys) throws Exception {
		Name subject = new Name();
		subject.addRDN(ObjectID.commonName, "realtime test server");
		X509Certificate cert = new X509Certificate();
		cert.setSerialNumber(BigInteger.ONE);
		cert.setSubjectDN(subject);
		cert.setIssuerDN(subject);
		cert.setPublicKey(keys.getPublic());
		cert.setValidNotBefore(new Date(System.currentTimeMillis() - 60_000));
		cert.setValidNotAfter(new Date(System.currentTimeMillis() + 3_600_000));
		cert.sign(AlgorithmID.sha256WithRSAEncryption, keys.getPrivate());
		return cert;
	}

	private static SSLContextContainer server(KeyPair keys, X509Certificate cert) throws Exception {
		// The enabled suites come from the single SUITE name only.
		LinkedHashMap<String, CipherSuite> suites = SSLManager.generateEnabledCipherSuiteList(new HashSet<>(List.of(SUITE)));
		// Unlike the client, the server container gets no suite named on its own (null).
		SSLContextContainer server = new SSLContextContainer("test server", false, false, false, null, suites);
		// The alias is registered before its key is added. The last test shows that a registered
		// alias with no key leaves getSSLContext waiting.
		server.registerRequest("server key");
		server.addKeyAndCert("server key", keys.getPrivate(), new X509Certificate[] { cert });
		return server;
	}

	private static SSLContextContainer client(X509Certificate trusted) throws Exception {
		LinkedHashMap<String, CipherSuite> suites = SSLManager.generateEnabledCipherSuiteList(new HashSet<>(List.of(SUITE)));
		SSLContextContainer client = new SSLContextContainer("test client", true, false, false, SUITE, suites);
		// The client registers the alias root and fills it with the one certificate it will accept
		// from a server.
		client.registerRequest("root");
		client.addTrustedCert("root", trusted);
		return client;
	}

	/** Accepts one connection with the server context and echoes 4 bytes. */
	private static CompletableFuture<Void> echo(ServerSocket server, SSLContext context) {
		// The server side runs on the common pool so the test thread can drive the client side of
		// the blocking handshake at the same time.
		return CompletableFuture.runAsync(() -> {
			try (Socket s = server.accept()) {
				SSLTransport transport = new SSLTransport(new SocketTransport(s, context));
				// The handshake happens on first use of the streams, and reading exactly 4 bytes
				// matches the 4-byte ping the client sends.
				transport.getOutputStream().write(transport.getInputStream().readNBytes(4));
				transport.close();
			} catch (IOException e) {
				// the client aborted the handshake
			}
		});
	}

	@Test
	void clientAndServerContextsHandshakeAndExchangeData() throws Exception {
		KeyPair keys = keys();
		X509Certificate cert = selfSigned(keys);
		// Each container's registered alias is already filled, so getSSLContext has everything it
		// waits for.
		SSLContext server_context = server(keys, cert).getSSLContext();
		SSLContext client_context = client(cert).getSSLContext();

		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<Void> done = echo(server, server_context);
			SSLTransport client = new SSLTransport(
					new SocketTransport(new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort()), client_context));
			client.getOutputStream().write("ping".getBytes());
			// Getting the echoed bytes back shows the handshake finished and data crossed in both
			// directions.
			assertArrayEquals("ping".getBytes(), client.getInputStream().readNBytes(4));

			assertEquals(SUITE, client.getSession().getCipherSuite());
			// The first entry of the peer chain is the server's self-signed certificate, with the
			// common name set in selfSigned.
			assertEquals("CN=realtime test server", client.getSession().getPeerCertificateChain()[0].getSubjectDN().getName());
			client.close();
			// get rethrows any non-IO failure from the server thread and gives up after 10
			// seconds, so a hang fails the test instead of blocking it.
			done.get(10, TimeUnit.SECONDS);
		}
	}

	@Test
	void clientRefusesAServerItDoesNotTrust() throws Exception {
		KeyPair keys = keys();
		SSLContext server_context = server(keys, selfSigned(keys)).getSSLContext();
		// The client trusts a certificate from a second, unrelated key pair, so the server's
		// certificate is not one the client holds.
		SSLContext client_context = client(selfSigned(keys())).getSSLContext();

		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<Void> done = echo(server, server_context);
			Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			SSLTransport client = new SSLTransport(new SocketTransport(socket, client_context));
			// Asking for a stream starts the handshake, which fails there with an IOException.
			assertThrows(IOException.class, client::getInputStream);
			// Closing the raw socket ends the connection for the server thread; echo swallows the
			// resulting IOException, so done completes.
			socket.close();
			done.get(10, TimeUnit.SECONDS);
		}
	}

	@Test
	void interruptedWaitForAContextWithoutItsKeyFails() throws Exception {
		LinkedHashMap<String, CipherSuite> suites = SSLManager.generateEnabledCipherSuiteList(new HashSet<>(List.of(SUITE)));
		SSLContextContainer server = new SSLContextContainer("test server", false, false, false, null, suites);
		server.registerRequest("server key");

		// The interrupt flag is set before the call, so the wait for the missing key is cut short
		// at once and surfaces as XSSLContextRetrievalTimeout instead of blocking.
		Thread.currentThread().interrupt();
		assertThrows(XSSLContextRetrievalTimeout.class, server::getSSLContext);
		// Thread.interrupted both reports and clears the flag. This proves getSSLContext restored
		// the interrupt status, and clearing it keeps the flag from leaking into later tests on
		// this thread.
		assertTrue(Thread.interrupted());
	}
}
