package iaik.security.ssl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;
import iaik.x509.X509Certificate;

/**
 * A TLS handshake on loopback between a client and a server context set up the way the SSL
 * container of the project sets them up, over a transport of plain socket streams.
 */
class TlsHandshakeTest {

	/** The transport of one side: the streams of a socket. */
	private static class SocketTransport extends SSLTransportSpi {
		private final Socket socket;

		SocketTransport(Socket socket, SSLContext context) {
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

		protected String engineGetRemotePeerName() {
			return socket.getInetAddress().getHostAddress();
		}
	}

	private static X509Certificate selfSigned(KeyPair keys) throws Exception {
		Name subject = new Name();
		subject.addRDN(ObjectID.commonName, "tls test server");
		X509Certificate cert = new X509Certificate();
		cert.setSerialNumber(BigInteger.valueOf(42));
		cert.setSubjectDN(subject);
		cert.setIssuerDN(subject);
		cert.setPublicKey(keys.getPublic());
		cert.setValidNotBefore(new Date(System.currentTimeMillis() - 60_000));
		cert.setValidNotAfter(new Date(System.currentTimeMillis() + 3_600_000));
		cert.sign(AlgorithmID.sha256WithRSAEncryption, keys.getPrivate());
		return cert;
	}

	@Test
	void clientAndServerContextsHandshakeAndExchangeData() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		KeyPair keys = kpg.generateKeyPair();
		X509Certificate cert = selfSigned(keys);

		SSLServerContext server_context = new SSLServerContext(new SecureRandom());
		server_context.setAllowedProtocolVersions(SSLContext.VERSION_TLS12, SSLContext.VERSION_TLS13);
		server_context.addServerCredentials(new X509Certificate[] { cert }, keys.getPrivate());

		SSLClientContext client_context = new SSLClientContext(new SecureRandom());
		client_context.setAllowedProtocolVersions(SSLContext.VERSION_TLS12, SSLContext.VERSION_TLS12);
		client_context.setEnabledCipherSuites(new CipherSuite[] { CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 });
		client_context.updateCipherSuites();
		client_context.addTrustedCertificate(cert);

		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<Void> echo = CompletableFuture.runAsync(() -> {
				try (Socket s = server.accept()) {
					SSLTransport transport = new SSLTransport(new SocketTransport(s, server_context));
					InputStream in = transport.getInputStream();
					byte[] data = in.readNBytes(4);
					transport.getOutputStream().write(data);
					transport.close();
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			});

			Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			SSLTransport client = new SSLTransport(new SocketTransport(socket, client_context));
			client.getOutputStream().write("ping".getBytes());
			assertArrayEquals("ping".getBytes(), client.getInputStream().readNBytes(4));

			Session session = client.getSession();
			assertEquals(SSLContext.VERSION_TLS12, session.getVersion());
			assertEquals("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", session.getCipherSuite());
			assertEquals("CN=tls test server", session.getPeerCertificateChain()[0].getSubjectDN().getName());
			client.close();
			echo.get(10, TimeUnit.SECONDS);
		}
	}

	@Test
	void clientWithoutTrustedCertificateRefusesTheServer() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		KeyPair keys = kpg.generateKeyPair();
		SSLServerContext server_context = new SSLServerContext(new SecureRandom());
		server_context.addServerCredentials(new X509Certificate[] { selfSigned(keys) }, keys.getPrivate());
		SSLClientContext client_context = new SSLClientContext(new SecureRandom());

		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<Void> accept = CompletableFuture.runAsync(() -> {
				try (Socket s = server.accept()) {
					new SSLTransport(new SocketTransport(s, server_context)).getInputStream();
				} catch (IOException expected) {
					// the client aborts the handshake
				}
			});
			Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			SSLTransport client = new SSLTransport(new SocketTransport(socket, client_context));
			assertThrows(IOException.class, client::getInputStream);
			socket.close();
			accept.get(10, TimeUnit.SECONDS);
		}
	}
}
