/*
 * Stand-in for iaik.security.ssl.TLS13CipherSuite of the IAIK-iSaSiLk library (not served by any
 * registry): the TLS 1.3 cipher suites by their standard names.
 */
package iaik.security.ssl;

public class TLS13CipherSuite extends CipherSuite {

	public static final TLS13CipherSuite TLS_AES_128_GCM_SHA256 = new TLS13CipherSuite("TLS_AES_128_GCM_SHA256");
	public static final TLS13CipherSuite TLS_AES_256_GCM_SHA384 = new TLS13CipherSuite("TLS_AES_256_GCM_SHA384");
	public static final TLS13CipherSuite TLS_CHACHA20_POLY1305_SHA256 = new TLS13CipherSuite("TLS_CHACHA20_POLY1305_SHA256");
	public static final TLS13CipherSuite TLS_AES_128_CCM_SHA256 = new TLS13CipherSuite("TLS_AES_128_CCM_SHA256");
	public static final TLS13CipherSuite TLS_AES_128_CCM_8_SHA256 = new TLS13CipherSuite("TLS_AES_128_CCM_8_SHA256");

	protected TLS13CipherSuite(String name) {
		super(name);
	}
}
