package belvidor.realtime.sdk.ipc;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.stream.Stream;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.SslInvalidMaximumAllowedProtocol;
import belvidor.realtime.sdk.eventrecorder.events.SslInvalidMinimumAllowedProtocol;

public abstract class ASslConfigurationContextContainer {

	/**
	 * Notifies the {@link ASslConfigurationContextContainer} that a new request
	 * has been created that will result in the setting up of the SSL context.
	 * 
	 * @param alias request alias
	 */
	abstract void registerRequest(String alias);

	abstract void addKeyAndCert(String identifier, PrivateKey theKey, X509Certificate[] theChain) throws XFailedToRegisterSap;

	abstract void addTrustedCert(String identifier, X509Certificate theCert) throws XFailedToRegisterSap;

	/**
	 * Indicates whether the request has timed out.
	 * 
	 * @return true if the request has timed out, else false.
	 */
	public abstract boolean isTimedOut();

	synchronized void releaseThreads() {
		notifyAll();
	}

	protected String getAlternativeCipherSuiteName(String cipherSuite) {
		// Replaces the first three characters with "TLS", so the name must be at least three
		// characters long.
		return "TLS" + cipherSuite.substring(3);
	}

	// Utility Method(s)
	/**
	 * Gets the minimum SSL protocol, as configured in the system properties, and
	 * ensures that the protocol is valid (i.e. SSLv3, TLSv1, TLSv1.1, TLSv1.2,
	 * TLSv1.3). If the current value is not valid, the protocol is set to the
	 * default.
	 * 
	 * @return the minimum {@link ETlsProtocol} instance.
	 */
	protected static ETlsProtocol getMinimumAllowedSSLProtocol() {
		String minimum_enabled_ssl_protocol_str = SystemProperties.getMinimumAllowedSSLProtocolVersion();
		ETlsProtocol minimum_enabled_ssl_protocol = ETlsProtocol.getFromCode(minimum_enabled_ssl_protocol_str);
		// The protocol is returned from the switch, so this value is never read.
		int minimum_protocol_version = -1;
		// Protocols outside the switch, in practice UNKNOWN from an unrecognised or null code, are
		// recorded as an event and replaced by the default of TLSv1.1.
		switch (minimum_enabled_ssl_protocol) {
		case SSLv3:
		case TLSv1:
		case TLSv1_1:
		case TLSv1_2:
		case TLSv1_3:
			return minimum_enabled_ssl_protocol;
		default:
			EventRecorder
					.recordEvent(new SslInvalidMinimumAllowedProtocol(new String[] { minimum_enabled_ssl_protocol_str, ETlsProtocol.DEFAULT_MINIMUM_ALLOWED_VERSION.value() }));
			return ETlsProtocol.DEFAULT_MINIMUM_ALLOWED_VERSION;
		}
	}

	/**
	 * Gets the maximum SSL protocol, as configured in the system properties, and
	 * ensures that the protocol is valid (i.e. TLSv1.2, TLSv1.3). If the current
	 * value is not valid, the protocol is set to the default.
	 * 
	 * @return the maximum {@link ETlsProtocol} instance.
	 */
	protected static ETlsProtocol getMaximumAllowedSSLProtocol() {
		String maximum_enabled_ssl_protocol_str = SystemProperties.getMaximumAllowedSSLProtocolVersion();
		ETlsProtocol maximum_enabled_ssl_protocol = ETlsProtocol.getFromCode(maximum_enabled_ssl_protocol_str);
		// Only TLSv1.2 and TLSv1.3 are accepted as the maximum; anything else is recorded as an
		// event and replaced by the default of TLSv1.2.
		switch (maximum_enabled_ssl_protocol) {
		case TLSv1_2:
		case TLSv1_3:
			return maximum_enabled_ssl_protocol;
		default:
			EventRecorder.recordEvent(new SslInvalidMaximumAllowedProtocol(
					new String[] { maximum_enabled_ssl_protocol_str, ETlsProtocol.DEFAULT_MAXIMUM_ALLOWED_VERSION.value() }));
			return ETlsProtocol.DEFAULT_MAXIMUM_ALLOWED_VERSION;
		}
	}

	// Internal typedef(s)
	/** TLS Protocol */
	public enum ETlsProtocol {
		/**
		 * Declaration order is the version order used by lessOrEqual and greaterOrEqual, so new
		 * protocols must be inserted in ascending order and before UNKNOWN.
		 */
		SSLv3("SSLv3"), TLSv1("TLSv1"), TLSv1_1("TLSv1.1"), TLSv1_2("TLSv1.2"), TLSv1_3("TLSv1.3"), UNKNOWN("UNKNOWN");

		protected static final ETlsProtocol DEFAULT_MINIMUM_ALLOWED_VERSION = getFromCode("TLSv1.1");
		protected static final ETlsProtocol DEFAULT_MAXIMUM_ALLOWED_VERSION = getFromCode("TLSv1.2");

		public String versionString;

		ETlsProtocol(String version) {
			this.versionString = version;
		}

		public String value() {
			return versionString;
		}

		/**
		 * Exact, case-sensitive match on the version string, unlike getFromCode.
		 */
		public static ETlsProtocol ofVersionString(String versionString) {
			for (ETlsProtocol protocol : ETlsProtocol.values()) {
				if (protocol.value().equals(versionString)) {
					return protocol;
				}
			}
			return UNKNOWN;
		}

		public static Stream<ETlsProtocol> stream() {
			return Stream.of(ETlsProtocol.values());
		}

		/**
		 * Protocol less than or equal to another protocol
		 * 
		 * @param other the protocol to compare to
		 * @return true if this protocol is less than or equal to the other
		 */
		public boolean lessOrEqual(ETlsProtocol other) {
			return this.ordinal() <= other.ordinal();
		}

		/**
		 * Protocol greater than or equal to another protocol
		 * 
		 * @param other the protocol to compare to
		 * @return true if this protocol is greater than or equal to the other
		 */
		public boolean greaterOrEqual(ETlsProtocol other) {
			return this.ordinal() >= other.ordinal();
		}

		public static ETlsProtocol getFromCode(String code) {
			for (ETlsProtocol protocol : ETlsProtocol.values()) {
				// Case-insensitive match on the version string, so "tlsv1.2" gives TLSv1_2; null
				// or unrecognised codes give UNKNOWN.
				if (protocol.versionString.equalsIgnoreCase(code)) {
					return protocol;
				}
			}
			return UNKNOWN;
		}
	}
}
