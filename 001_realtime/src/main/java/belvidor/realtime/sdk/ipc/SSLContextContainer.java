/*
 * Builds one IAIK SSL client or server context for a SAP and blocks getSSLContext callers until
 * that context is fully configured. The four-argument anonymous constructor finishes setup at
 * once. With the six-argument constructor, callers first registerRequest each expected alias; each
 * addKeyAndCert or addTrustedCert then removes its alias. When none remain, completeContextInit
 * sets client-certificate options and cipher suites, marks the context ready and wakes waiting
 * threads, which otherwise give up after 30 seconds. All instances share one SHA1Random, seeded
 * once in the static block.
 */
package belvidor.realtime.sdk.ipc;

import iaik.security.random.SHA1Random;
import iaik.security.random.SeedGenerator;
import iaik.security.ssl.CipherSuite;
import iaik.security.ssl.CipherSuiteList;
import iaik.security.ssl.SSLClientContext;
import iaik.security.ssl.SSLContext;
import iaik.security.ssl.SSLServerContext;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcFailedToRegisterSap;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Context for an SSL exchange
 */
@SuppressWarnings("all")
class SSLContextContainer extends ASslConfigurationContextContainer {

    /**
     * 30 000 ms is both the length of each wait in getSSLContext and the elapsed time after which
     * a caller is declared timed out.
     */
    private static final int SSL_CONTEXT_TIMEOUT = 30 * 1000;

	private String sap_desc = null;
    private boolean is_client_context = false; 
    private boolean request_client_cert = false;
    private boolean allow_null_cert = false;
    private boolean is_context_ready = false;
    private SSLContext ssl_context = null;
    /**
     * Aliases still awaiting credentials, each stored as its own key and value. Registering the
     * same alias twice counts once, so a single completion clears it.
     */
    private Hashtable messages = new Hashtable();
    /**
     * Set only by the anonymous constructor; it stops completeContextInit from asking clients for
     * certificates.
     */
    private boolean is_anon_session = false;
    /**
     * Set by getSSLContext when it gives up; nothing here clears it again.
     */
    private boolean is_timed_out = false;
    private static SecureRandom prng = null;
    private static boolean iaik_initialized = false;
    /**
     * Null means every enabled suite is offered. When set by checkEnabledCiphers, only this one
     * suite is enabled.
     */
    private CipherSuite cipher_suite;
	/**
	 * A LinkedHashMap keeps insertion order, and completeContextInit passes the suites to the
	 * context in that order.
	 */
	private LinkedHashMap<String, CipherSuite> enabled_cipher_suites = null;

    static {
        prng = SHA1Random.getDefault();
        prng.setSeed(SeedGenerator.getDefault().getSeed());
    }

    //-------------------------------------------------------------------------

    SSLContextContainer(String sap_desc, boolean is_client_context, boolean request_client_cert,
                        boolean allow_null_cert, String cipher_suite, LinkedHashMap<String, CipherSuite> enabled_cipher_suites)
        throws XFailedToRegisterSap {

        this.sap_desc = sap_desc;
        this.is_client_context = is_client_context;
        this.request_client_cert = request_client_cert;
        this.allow_null_cert = allow_null_cert;
        this.enabled_cipher_suites = enabled_cipher_suites;

        // With no requested suite the check is skipped, so cipher_suite stays null and all enabled
        // suites are used.
        if (cipher_suite != null) {
            checkEnabledCiphers(cipher_suite);
        }

        // This constructor does not call completeContextInit, so the context stays unready until
        // every registered alias has been completed.
        createNewContext();
    }

    //-------------------------------------------------------------------------
    /**
     * This constructor expects that the key and certificate will not be set.
     */
    SSLContextContainer(String sap_desc, boolean is_client_context, String cipher_suite,
                        LinkedHashMap<String, CipherSuite> enabled_cipher_suites)
        throws XFailedToRegisterSap {

        this.sap_desc = sap_desc;
        this.is_client_context = is_client_context;
        is_anon_session = true;

        this.enabled_cipher_suites = enabled_cipher_suites;

        if (cipher_suite != null) {
            checkEnabledCiphers(cipher_suite);
        }

        createNewContext();

        // Server contexts cap the maximum at 771 (TLS 1.2), overriding the maximum set in
        // createNewContext. Client contexts keep the configured range.
        if (!is_client_context) {
            // 771 is the TLS 1.2 protocol version
            ssl_context.setAllowedProtocolVersions(getMinimumAllowedSSLProtocolVersion(),
                                                   771);
        }

        // No key or certificate is expected here, so setup finishes right away.
        completeContextInit();
    }

    //-------------------------------------------------------------------------
    void checkEnabledCiphers(String cipher_suite) throws XFailedToRegisterSap {

        // An empty map is rejected before the requested name is looked up, because nothing could
        // ever match.
        if (enabled_cipher_suites.isEmpty()) {

            throw new XFailedToRegisterSap(sap_desc,
                                           "The list of enabled cipher suites does not contain any cipher suites. "
                                           + "Please ensure that the cipher suites are configured correctly "
                                           + "and are supported."
                                           );
        }

        if (!enabled_cipher_suites.containsKey(cipher_suite)) {

            // When the name is missing, the name from getAlternativeCipherSuiteName is tried. If
            // that is a key, its CipherSuite is stored; otherwise registration fails.
            String alternative_cipher_suite = getAlternativeCipherSuiteName(cipher_suite);

            if (enabled_cipher_suites.containsKey(alternative_cipher_suite)) {
                cipher_suite = alternative_cipher_suite;
            } else {

                throw new XFailedToRegisterSap(sap_desc,
                                               "Realtime was unable to load the specified cipher suite " + cipher_suite + ". "
                                               + "Please ensure that the cipher suite is enabled and is supported."
                                               );
            }
        }

        this.cipher_suite = enabled_cipher_suites.get(cipher_suite);

    }

    //-------------------------------------------------------------------------
    void createNewContext() {
        // The IAIK provider must be initialised before a client or server context is built.
        ensureIAIKInitialized();
        if (is_client_context) {
            ssl_context = new SSLClientContext(prng);
        } else {
            ssl_context = new SSLServerContext(prng);
        }

        // Legacy renegotiation is enabled only when SystemProperties allows it; otherwise the
        // context default stays.
        if (SystemProperties.shouldAllowSSLLegacyRenegotiation()) {
            ssl_context.setAllowLegacyRenegotiation(true);
        }

        int minimum_protocol_version = getMinimumAllowedSSLProtocolVersion();
        int maximum_protocol_version = getMaximumAllowedSSLProtocolVersion();

        ssl_context.setAllowedProtocolVersions(minimum_protocol_version,
                                               maximum_protocol_version);

    }

    //-------------------------------------------------------------------------
    synchronized SSLContext getSSLContext() throws XSSLContextRetrievalTimeout {

        // Returns at once when the context is ready, without waiting.
        if (!is_context_ready) {
            try {
                while (!is_context_ready) {
                    long now = System.currentTimeMillis();

                    // wait releases this monitor, which lets the synchronized block in
                    // completeContextInit set the flag and notify.
                    wait(SSL_CONTEXT_TIMEOUT);

                    // The elapsed-time check tells a real timeout from an early wakeup. Woken
                    // after 5 s with the context not ready, the loop waits another full 30 s.
                    // Woken after 30 s still not ready, the call times out.
                    if (!is_context_ready && (System.currentTimeMillis() - now) >= SSL_CONTEXT_TIMEOUT) {
                        is_timed_out = true;
                        throw new XSSLContextRetrievalTimeout();
                    }
                }
            } catch (InterruptedException e) {
                // On interrupt the interrupt status is kept and the call fails unless the context
                // is ready.
                EventRecorder.recordEvent(e);
                // Restores the interrupt flag for the caller. The context is still returned if it
                // became ready.
                Thread.currentThread().interrupt();
                if (!is_context_ready) {
                    throw new XSSLContextRetrievalTimeout();
                }
            }
        }
        return ssl_context;
    }

    //-------------------------------------------------------------------------
    public boolean isTimedOut() {
        return is_timed_out;
    }

    //-------------------------------------------------------------------------
    /**
     * Register a request in the buffer (it will be removed when the callback
     * function has set the requested information. When all requests have been
     * completed, we can allow the requesting thread to continue.
     */
    void registerRequest(String alias) {
        // Every alias must be registered before any of them completes. Otherwise the set can empty
        // early and setup runs with credentials still missing.
        messages.put(alias, alias);
    }

    //-------------------------------------------------------------------------
    synchronized void addKeyAndCert(String alias, PrivateKey kr, X509Certificate[] chain)
        throws XFailedToRegisterSap {

        // The cast relies on createNewContext having built the subclass that matches
        // is_client_context.
        if (is_client_context) {
            ((SSLClientContext) ssl_context).addClientCredentials(chain, kr);
        } else {
            ((SSLServerContext) ssl_context).addServerCredentials(chain, kr);
        }

        completeRequest(alias);
    }

    //-------------------------------------------------------------------------
    synchronized void addTrustedCert(String alias, X509Certificate cert) throws XFailedToRegisterSap {
        ssl_context.addTrustedCertificate(cert);

        completeRequest(alias);
    }

    //-------------------------------------------------------------------------
    static int getMinimumAllowedSSLProtocolVersion() {
        // Converts the configured protocol enum to IAIK's numeric version through ESSLProtocol.
        return ESSLProtocol.toSSLContextProtocol(getMinimumAllowedSSLProtocol());
    }

    //-------------------------------------------------------------------------
    static int getMaximumAllowedSSLProtocolVersion() {
        return ESSLProtocol.toSSLContextProtocol(getMaximumAllowedSSLProtocol());
    }

    //-------------------------------------------------------------------------
    private void completeRequest(String alias) throws XFailedToRegisterSap {

        // Removing an unknown alias does nothing. With "a" and "b" registered, completing "a"
        // leaves size 1; completing "b" leaves size 0 and triggers completeContextInit.
        messages.remove(alias);

        if (messages.size() == 0) {
            completeContextInit();
        }
    }

    //-------------------------------------------------------------------------
    private void completeContextInit() throws XFailedToRegisterSap {
        // Client certificates are requested only by non-anonymous server contexts that were asked
        // to request them.
        if (!is_client_context && !is_anon_session && request_client_cert) {
            ((SSLServerContext) ssl_context).setRequestClientCertificate(true);

            if (allow_null_cert) {
                ssl_context.addTrustedCertificate(null);
            }
        }

        // With no single suite chosen, every map value is copied in insertion order; three enabled
        // suites give a three-element array.
        if (cipher_suite == null) {
            CipherSuite[] enabled_cipher_suite_array = new CipherSuite[enabled_cipher_suites.size()];
            Map.Entry<String, CipherSuite> current_entry;
            int entry_position = 0;

            Set<Map.Entry<String, CipherSuite>> entrySet = enabled_cipher_suites.entrySet();
            Iterator iterator = entrySet.iterator();

            current_entry = null;

            while (iterator.hasNext()) {
                current_entry = (Map.Entry) iterator.next();
                enabled_cipher_suite_array[entry_position] = current_entry.getValue();
                entry_position++;
            }

            ssl_context.setEnabledCipherSuites(enabled_cipher_suite_array);
        } else {
            ssl_context.setEnabledCipherSuiteList(new CipherSuiteList(cipher_suite));
        }

        try {
            // If this fails, the error text lists the provider's enabled suites and the Belvidor
            // names, is recorded as IpcFailedToRegisterSap and is thrown. The ready flag is never
            // set, so waiting getSSLContext calls end in a timeout.
            ssl_context.updateCipherSuites();
        } catch (Exception e) {
            String error = "The system was unable to use any available cipher suites. Please ensure that the required cipher suites are enabled and any applicable certificates are configured.%n%n";

            error += "The security provider enabled cipher suites were as follows: ";

            CipherSuite[] suites = ssl_context.getEnabledCipherSuiteList().toArray();

            // Joins names with commas and a closing period: suites A and B give "A, B.", and none
            // gives "(none).".
            if (suites.length > 0) {
                error += suites[0];

                for (int i = 1; i < suites.length; ++i) {
                    error += ", " + suites[i].toString();
                }

                error += ".";
            } else {
                error += "(none).";
            }

            error += "%n%n";

            error += "The Belvidor enabled cipher suites were as follows: ";

            Iterator<String> i = enabled_cipher_suites.keySet().iterator();

            if (i.hasNext()) {
                error += i.next();

                while (i.hasNext()) {
                    error += ", " + i.next();
                }

                error += ".";
            } else {
                error += "(none).";
            }

            EventRecorder.recordEvent(
                new IpcFailedToRegisterSap(
                    new AContext[] { new SapContext(sap_desc),
                                     new ExceptionContext(e) },
                    new String[] { error }));

            throw new XFailedToRegisterSap(sap_desc, error, e);
        }

        // notifyAll needs this monitor. The lock is taken here because this method can also run
        // from the unsynchronized constructor.
        synchronized (this) {

            is_context_ready = true;
            notifyAll();
        }
    }

    private void ensureIAIKInitialized() {
        // Fast path once initialised; the class-level lock below lets only the first caller do the
        // work.
        if (iaik_initialized) { return; }

        synchronized (SSLContextContainer.class) {
            if (!iaik_initialized) {
                // Creating a cipher suite list initialises the IAIK provider
                new CipherSuiteList(3);
                iaik_initialized = true;
            }
        }
    }

    private static class ESSLProtocol {

        /**
         * Maps each protocol to IAIK's numeric version, for example TLSv1_2 to 771. An unmapped
         * value throws XSoftwareFailure.
         */
        static int toSSLContextProtocol(ETlsProtocol protocol) {
            switch (protocol) {
                case SSLv3:
                    return 768;
                case TLSv1:
                    return 769;
                case TLSv1_1:
                    return 770;
                case TLSv1_2:
                    return 771;
                case TLSv1_3:
                    return 772;

                default:
                    /* should not happen */
                    throw new XSoftwareFailure(protocol + " is not a valid SSL protocol.");
            }
        }
    }

}
