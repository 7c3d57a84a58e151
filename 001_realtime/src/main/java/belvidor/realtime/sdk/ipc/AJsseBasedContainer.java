package belvidor.realtime.sdk.ipc;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.security.SealedObjectWrapper;
import belvidor.realtime.sdk.util.Timing;

public class AJsseBasedContainer extends ASslConfigurationContextContainer {

	/**
	 * How long to wait for the {@link SSLContext} to become ready before
	 * aborting
	 */
	protected static final int SSL_CONTEXT_TIMEOUT = 30 * 1000;

	/**
	 * The Sap's description used for displaying nicer messages
	 */
	protected String sapDescription = null;

	protected boolean isClientContext = false;

	protected boolean requestClientCert = false;

	protected List<String> enabledCipherSuites = null;

	/** Set to <code>true</code> when the context is timed out */
	protected boolean isTimedOut = false;

	/** <code>true</code> when the context has been setup */
	protected boolean isContextReady = false;

	/** Stores the aliases of the pending requests */
	protected Map<String, String> messages = new HashMap<>();

	/** private key and associated certificate chain to be used */
	protected KeyStore keyStore;;

	/** trusted certificates to be used during certificate verification */
	protected KeyStore trustedCertificateStore;

	protected Exception exceptionDuringInit;

	/** the SSL context handed out once it is ready */
	protected SSLContext ssLContext;

	/** Used for generating the key store password and initialising the SSL context */
	protected static SecureRandom prng = null;

	/**
	 * the randomly generated key store and key password, sealed
	 */
	protected SealedObjectWrapper<char[]> sealedKeyStoreAndKeyPwd = null;

	static {
		// Initialize PRNG
		prng = new SecureRandom();
	}

	/**
	 * A null cipher suite means no specific suite was requested, so nothing is checked. Otherwise
	 * the suite must be enabled under its own name or under its alternative "TLS" prefixed name,
	 * for example "SSL_RSA_WITH_AES" also matches "TLS_RSA_WITH_AES".
	 */
	protected void determineCipherSuiteForSSLContext(String cipherSuite) throws XFailedToRegisterSap {
		if (cipherSuite == null) {
			return;
		}
		if (enabledCipherSuites.isEmpty()) {
			throw new XFailedToRegisterSap(sapDescription,
					"The list of enabled cipher suites does not contain any cipher suites. Please ensure that the cipher suites are configured correctly and are supported.");
		}
		if (!enabledCipherSuites.contains(cipherSuite)) {
			String alternativeCipherSuite = getAlternativeCipherSuiteName(cipherSuite);
			if (!enabledCipherSuites.contains(alternativeCipherSuite)) {
				throw new XFailedToRegisterSap(sapDescription, "Realtime was unable to load the specified cipher suite " + cipherSuite
						+ ". Please ensure that the cipher suite is enabled and is supported.");
			}
		}
	}

	/**
	 * @return the key store and key password string
	 */
	protected char[] retrieveKeyStoreAndKeyPwd() {
		// The password is generated once per container and kept sealed, so every later call
		// returns the same ten characters used to initialise the key manager.
		if (sealedKeyStoreAndKeyPwd == null) {
			sealedKeyStoreAndKeyPwd = new SealedObjectWrapper<>();
			sealedKeyStoreAndKeyPwd.encrypt(randomCharArray(10));
		}
		return sealedKeyStoreAndKeyPwd.decrypt();
	}

	/**
	 * generates a Key store/key pwd for the key store.
	 * 
	 * @param length the length to generate
	 * @return the key store/key pwd
	 */
	protected static char[] randomCharArray(int length) {
		// Each character is drawn from these 62 letters and digits using the shared SecureRandom.
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < length; i++) {
			int randIdx = prng.nextInt(alphabet.length());
			char randChar = alphabet.charAt(randIdx);
			b.append(randChar);
		}
		return b.toString().toCharArray();
	}

	/**
	 * Removes a request from the list of pending requests.
	 * <P>
	 * If the list is empty, the setup of the {@link SSLContext} is completed.
	 * 
	 * @param alias request alias
	 */
	protected void completeRequest(String alias) {
		// Setup of the SSL context only starts when the last pending alias is removed; removing an
		// alias that is not pending still triggers completion if the map is empty.
		messages.remove(alias);
		if (messages.size() == 0) {
			try {
				// we have the information we need for now
				// so complete the configuration...
				completeSSLContextInit();
			} catch (XFailedToRegisterSap xftrs) {
				// A failure is stored and waiting threads are woken, so getSSLContext stops
				// waiting and reports the cause instead of running into the timeout.
				synchronized (this) {
					exceptionDuringInit = xftrs;
					notifyAll();
				}
			}
		}
	}

	/**
	 * Finally completes the setup of an {@link SSLContext}
	 * <P>
	 * Initializes the {@link SSLContext} with key managers and trust managers
	 * built from the configured key store and trusted certificate store
	 * 
	 * @throws XFailedToRegisterSap
	 */
	protected void completeSSLContextInit() throws XFailedToRegisterSap {
		SSLContext sslContext = null;
		try {
			sslContext = SSLContext.getInstance(SystemProperties.getMaximumAllowedSSLProtocolVersion());

			KeyManager[] keyManagers = null;
			// Without a key store no key managers are passed, and without a trusted certificate
			// store no trust managers are passed; SSLContext.init then uses its default behaviour
			// for the null array.
			if (keyStore != null) {
				KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				keyManagerFactory.init(keyStore, retrieveKeyStoreAndKeyPwd());
				keyManagers = keyManagerFactory.getKeyManagers();
			}

			TrustManager[] trustManagers = null;
			if (trustedCertificateStore != null) {
				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				trustManagerFactory.init(trustedCertificateStore);
				trustManagers = trustManagerFactory.getTrustManagers();
			}

			// initialise the SSL context...
			sslContext.init(keyManagers, trustManagers, prng);
		} catch (Exception e) {
			throw new XFailedToRegisterSap(sapDescription, "Failed to create JSSE SSL filter used during TLS negotiation", e);
		}
		// The context is stored before the ready flag is set inside the monitor, so a thread woken
		// by notifyAll always sees the initialised context.
		setSSLContext(sslContext);
		synchronized (this) {
			isContextReady = true;
			notifyAll();
		}
	}

	/**
	 * Waits until the {@link SSLContext} is ready and returns it.
	 * 
	 * @return the context
	 * @throws XSSLContextRetrievalTimeout if the initialisation of the context
	 *         failed, or if the {@link AJsseBasedContainer#SSL_CONTEXT_TIMEOUT}
	 *         period has passed before the context could be retrieved.
	 */
	protected synchronized SSLContext getSSLContext() throws XSSLContextRetrievalTimeout {
		// The loop tolerates early wakeups: the timeout is raised only when a full
		// SSL_CONTEXT_TIMEOUT has passed within a single wait without the context becoming ready.
		if (!isContextReady) { // has not been setup yet
			try {
				while (!isContextReady) { // keep waiting until event is set...
					long waitStart = Timing.timeMillis();
					// Each wakeup restarts the 30 second window, so the total wait can exceed the
					// timeout when notifications arrive without the context being ready.
					wait(SSL_CONTEXT_TIMEOUT);
					if (exceptionDuringInit != null) {
						XSSLContextRetrievalTimeout e = new XSSLContextRetrievalTimeout();
						e.initCause(exceptionDuringInit);
						throw e;
					}
					if (!isContextReady) { // context is really not ready
						// the required time to wait has elapsed so handle timeout
						if ((Timing.timeMillis() - waitStart) >= SSL_CONTEXT_TIMEOUT) {
							isTimedOut = true;
							throw new XSSLContextRetrievalTimeout();
						}
					}
				}
			} catch (InterruptedException e) {
				// The interrupt status is kept and the call fails unless the context is ready.
				Thread.currentThread().interrupt();
				if (!isContextReady) {
					throw new XSSLContextRetrievalTimeout();
				}
			}
		}
		return ssLContext;
	}

	protected void setSSLContext(SSLContext sslContext) {
		this.ssLContext = sslContext;
	}

	protected List<String> getEnabledCiphersSuites() {
		return enabledCipherSuites;
	}

	protected boolean isRequestClientCert() {
		return requestClientCert;
	}

	@Override
	void addKeyAndCert(String alias, PrivateKey kr, X509Certificate[] chain) throws XFailedToRegisterSap {
	}

	@Override
	void addTrustedCert(String identifier, X509Certificate theCert) throws XFailedToRegisterSap {
	}

	@Override
	public boolean isTimedOut() {
		return false;
	}

	@Override
	void registerRequest(String alias) {
	}

}
