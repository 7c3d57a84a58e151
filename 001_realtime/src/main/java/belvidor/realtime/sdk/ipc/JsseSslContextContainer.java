package belvidor.realtime.sdk.ipc;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Container to hold the contents of an SSLContext. 
 */
class JsseSslContextContainer extends AJsseBasedContainer
{

	/**
	 * Create a new JsseSslContextContainer 
	 * 
	 * @param sapDescription 
	 * 			Used in error reporting.
	 * @param isClientContext 
	 * 			Flag indicating whether container is used for client context or server-socket context.
	 * @param requestClientCert 
	 * 			Flag indicating whether client certs should be requested and - if provided -must be validated. 
	 * @param allowNullCert 
	 * 			Not used by this container.
	 * @param cipherSuite 
	 * 			Ciphers suite to use.
	 * @throws XFailedToRegisterSap 
	 * 			if cipherSuite is invalid, unknown or unsupported
	 */
	JsseSslContextContainer(String sapDescription, boolean isClientContext, boolean requestClientCert, boolean allowNullCert, String cipherSuite, List<String> enabledCipherSuites) throws XFailedToRegisterSap
	{
		// This constructor skips completeSSLContextInit(), so the context becomes usable only
		// after every registered request has been completed through addKeyAndCert or
		// addTrustedCert.
		this.sapDescription = sapDescription;
		this.isClientContext = isClientContext;
		this.requestClientCert = requestClientCert;
		this.enabledCipherSuites = enabledCipherSuites;

		if (cipherSuite != null) {
			// A null cipherSuite leaves cipher selection to the container's defaults; a non-null
			// one that is invalid throws XFailedToRegisterSap.
			determineCipherSuiteForSSLContext(cipherSuite);
		}
	}


	/**
	 * Create a new JsseSslContextContainer 
	 * 
	 * @param sapDescription 
	 * 			Used in error reporting.
	 * @param isClientContext 
	 * 			Flag indicating whether container is used for client context or server-socket context.
	 * @param cipherSuite 
	 * 			Ciphers suite to use.
	 * @throws XFailedToRegisterSap 
	 * 			if cipherSuite is invalid, unknown or unsupported
	 */
	JsseSslContextContainer(String sapDescription, boolean isClientContext, String cipherSuite, List<String> enabledCipherSuites) throws XFailedToRegisterSap
	{
		this.sapDescription = sapDescription;
		this.isClientContext = isClientContext;
		this.enabledCipherSuites = enabledCipherSuites;

		if (cipherSuite != null) {
			determineCipherSuiteForSSLContext(cipherSuite);
		}
		
		/* Complete the initialization */
		completeSSLContextInit();
	}


	/**
	 * Determine if the container has timed out.
	 * 
	 * @return 
	 * 			true if the container has timed out.
	 */
	@Override
	public boolean isTimedOut()
	{
		return isTimedOut;
	}


	/**
	 * Register a pending request identified by the supplied alias.
	 * 
	 * @param alias 
	 * 			A unique identifier for the request
	 */
	@Override
	void registerRequest(String alias)
	{
		// Each alias is recorded as pending until completeRequest(alias) marks it satisfied.
		// Registering the same alias twice leaves a single pending entry.
		messages.put(alias, alias);
	}

	/**
	 * Add the supplied certificate chain entry to the Key-store and
	 * notify that that the requirement is satisfied. 
	 * 
	 * After all the requirements have been added the container
	 * will permit creation of the SSL context to  accept new connections.
	 * 
	 * @param alias 
	 * 			A unique identifier for the request and which will be stated in
	 * 			any subsequent error messages associated with the request
	 * @param kr 
	 * 			The entity's private key
	 * @param chain 
	 * 			An ordered array of certificates, with the entity's own certificate first and 
	 * 			the CA's certificate last 
	 */
	@Override
	synchronized void addKeyAndCert(String alias, PrivateKey kr, X509Certificate[] chain) throws XFailedToRegisterSap
	{

		/* Is there a keyStore */
		if (keyStore == null) {

			/* Create the key store */
			try {
				// The key store is created lazily on the first entry and loaded empty, protected
				// by the same password used for its keys.
				keyStore = KeyStore.getInstance("JKS");
				keyStore.load(null, retrieveKeyStoreAndKeyPwd());
			} catch (Exception e) {
				throw new XFailedToRegisterSap(sapDescription, "Failed to create keyStore that provides keys and certificates used during TLS negotiation", e);
			}
		}

		/* Place the entry in the key store */
		try {
			// Adding an alias that already exists overwrites the earlier entry.
			keyStore.setKeyEntry(alias, kr, retrieveKeyStoreAndKeyPwd(), chain);
		} catch (KeyStoreException kse) {
			throw new XFailedToRegisterSap(sapDescription, "Error processing key and certificate for alias " + alias, kse);
		}

		/* Notify that a request has been completed */
		completeRequest(alias);
	}

	/**
	 * Add the supplied certificate to the (Trusted) Key-store and
	 * notify that that the requirement is satisfied. 
	 * 
	 * After all the requirements have been added the container 
	 * will permit creation of the SSL context to  accept new connections.
	 * 
	 * @param alias 
	 * 			A unique identifier for the request and which will be stated in
	 * 			any subsequent error messages associated with the request
	 * @param cert 
	 * 			The certificate to be trusted
	 */
	@Override
	synchronized void addTrustedCert(String alias, X509Certificate cert) throws XFailedToRegisterSap
	{
		/* Is there a trusted certificate store? */
		if (trustedCertificateStore == null) {

			try {
				// The trusted store is created lazily and is kept separate from the key store
				// holding this party's own keys.
				trustedCertificateStore = KeyStore.getInstance("JKS");
				trustedCertificateStore.load(null, retrieveKeyStoreAndKeyPwd());
			} catch (Exception e) {
				throw new XFailedToRegisterSap(
						sapDescription,
						"Failed to create trustedCertificateStore that provides trusted certificates used during TLS negotiation",
						e);
			}
		}

		/* Place the entry in the trusted store */
		try {
			trustedCertificateStore.setCertificateEntry(alias, cert);
		} catch (KeyStoreException kse) {
			throw new XFailedToRegisterSap(sapDescription, "Error processing trusted certificate for alias " + alias, kse);
		}

		/* Notify that a request has been completed */
		completeRequest(alias);
	}
}
