package belvidor.realtime.sdk.ipc;

import iaik.security.ssl.CipherSuite;
import iaik.security.ssl.SSLContext;
import iaik.security.ssl.TLS13CipherSuite;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.apache.mina.filter.ssl.SslFilter;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.util.convert.Compare;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * In order for an endpoint to be a member of a secure session the sap to which it attaches must be
 * configured for this.
 */
public class SSLManager {
    public static class SessionType {
        /**
         * Anonymous SSL session type. This means that the sessions established by a SAP will not be
         * subjected to X.509 certificate based peer authentication.
         */
        public static final int ANONYMOUS = 0;

        /**
         * PKI SSL session type. This means that the sessions established by a SAP are subjected to
         * X.509 certificate based peer authentication. The information required to authenticate the
         * peer is supplied using the Belvidor PKI system.
         */
        public static final int BELVIDOR_SAP = 1;
    }

    /**
     * TLS Implementation Provider
     */
    public static class TlsImplementationProvider {
        public static final String IAIK = "IAIK";
        public static final String MINA = "MINA";
    }

    // sap classification
    private static class SapType {
        /**
         * Column values in pki_ssl_saps_get are read with 0 as client, which matches CLIENT.
         */
        public static final int CLIENT = 0;
        public static final int SERVER = 1;
    }

    // serial numbers are compared modulo this value
    private static final BigInteger SERIAL_NUMBER_MODULUS =
            new BigInteger(Pack.resize("1", 21, '0', true));

    /**
     * Containers for generic saps, keyed by sap description.
     */
    private static Hashtable<String, ASslConfigurationContextContainer> generic_ssl_context_containers =
            new Hashtable<String, ASslConfigurationContextContainer>();

    // SAPs configured to accept anonymous sessions 
    private static Hashtable<String, ASslConfigurationContextContainer> anon_ssl_context_containers =
            new Hashtable<String, ASslConfigurationContextContainer>();

    // the connection/thread (or endpoint) specific sessions
    private static Hashtable ssl_sessions = new Hashtable();

    // the SAP specific sessions
    private static Hashtable ssl_sap_sessions = new Hashtable();

    // SAPs configured programmatically (for configuring generic SSL sessions)
    private static Hashtable<String, Config> generic_ssl_saps = new Hashtable<String, Config>();

    // SAPs configured from Belvidor database
    private static Hashtable<String, Config> post_ssl_saps = new Hashtable<String, Config>();

    // SAPs configured to accept anonymous sessions
    private static Hashtable<String, Config> anon_ssl_saps = new Hashtable<String, Config>();

    // SAPs configured programmatically with an explicit Config
    private static Hashtable<String, Config> ext_ssl_saps = new Hashtable<String, Config>();

    // external certificates by name
    private static Hashtable<String, ExternalCertificate> external_certs =
            new Hashtable<String, ExternalCertificate>();

    // Certificate Authority certificates
    private static Vector<String> ca_certs = new Vector<String>();

    // the SSLContext processor thread
    private static SSLPKIProcessor negotiator = null;

    /**
     * Starts empty. Its cipher list is loaded from the database the first time any registration
     * needs it.
     */
    private static SSLConfig ssl_config = new SSLConfig();

    /**
     * When the provider failed to load, every register method throws XFailedToRegisterSap carrying
     * provider_error.
     */
    private static boolean provider_loaded = false;
    private static String provider_error;

    // dictionary of available cipher suites
    static private LinkedHashMap<String, CipherSuite> cipher_suites =
            new LinkedHashMap<String, CipherSuite>();

    // the set of Anonymous cipher suites
    static private HashSet<String> anon_ciphers = new HashSet<String>();

    /**
     * Loads the IAIK JCE provider.
     */
    static {
        Class provider_class = null;
        try {
            // This runs once at class load. Any failure is recorded rather than thrown, so the
            // class still loads.
            KeyStoreManager.initialiseDefaultProvider();
            provider_loaded = true;
        } catch (java.lang.ClassNotFoundException e) {
            provider_error = "Provider class " + "iaik.security.provider.IAIK not found.";
            provider_loaded = false;
        } catch (Exception e) {
            provider_error =
                    "Failed to add provider " + provider_class + ": " + e.toString();
            provider_loaded = false;
        }

        // initialise MINA TLS debug logging when MINA is the TLS implementation provider
        if (SystemProperties.getAsyncServerTLSImplementationProvider().equalsIgnoreCase(TlsImplementationProvider.MINA)) {
            // The provider property is read once at class load. Changing it later does not start
            // or stop this logging.
            MinaTlsDebugLogging.initMinaTlsDebugLogger();
        }

        // TLS 1.3 cipher suites are listed first so that they are preferred to legacy cipher suites
        cipher_suites.put("TLS_AES_256_GCM_SHA384", TLS13CipherSuite.TLS_AES_256_GCM_SHA384);
        cipher_suites.put("TLS_CHACHA20_POLY1305_SHA256", TLS13CipherSuite.TLS_CHACHA20_POLY1305_SHA256);
        cipher_suites.put("TLS_AES_128_GCM_SHA256", TLS13CipherSuite.TLS_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_AES_128_CCM_SHA256", TLS13CipherSuite.TLS_AES_128_CCM_SHA256);
        cipher_suites.put("TLS_AES_128_CCM_8_SHA256", TLS13CipherSuite.TLS_AES_128_CCM_8_SHA256);
        cipher_suites.put("SSL_RSA_WITH_3DES_EDE_CBC_SHA", CipherSuite.SSL_RSA_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("SSL_RSA_WITH_DES_CBC_SHA", CipherSuite.SSL_RSA_WITH_DES_CBC_SHA);
        cipher_suites.put("SSL_RSA_WITH_RC4_128_MD5", CipherSuite.SSL_RSA_WITH_RC4_128_MD5);
        cipher_suites.put("SSL_RSA_WITH_RC4_128_SHA", CipherSuite.SSL_RSA_WITH_RC4_128_SHA);
        cipher_suites.put("TLS_RSA_WITH_AES_128_CBC_SHA", CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA);
        cipher_suites.put("TLS_RSA_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA256);
        cipher_suites.put("TLS_RSA_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_RSA_WITH_AES_256_CBC_SHA", CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA);
        cipher_suites.put("TLS_RSA_WITH_AES_256_CBC_SHA256", CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA256);
        cipher_suites.put("TLS_RSA_WITH_AES_256_GCM_SHA384", CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384);
        cipher_suites.put("TLS_RSA_WITH_CAMELLIA_128_CBC_SHA", CipherSuite.TLS_RSA_WITH_CAMELLIA_128_CBC_SHA);
        cipher_suites.put("TLS_RSA_WITH_CAMELLIA_128_CBC_SHA256", CipherSuite.TLS_RSA_WITH_CAMELLIA_128_CBC_SHA256);
        cipher_suites.put("TLS_RSA_WITH_CAMELLIA_128_GCM_SHA256", CipherSuite.TLS_RSA_WITH_CAMELLIA_128_GCM_SHA256);
        cipher_suites.put("TLS_RSA_WITH_CAMELLIA_256_CBC_SHA", CipherSuite.TLS_RSA_WITH_CAMELLIA_256_CBC_SHA);
        cipher_suites.put("TLS_RSA_WITH_CAMELLIA_256_CBC_SHA256", CipherSuite.TLS_RSA_WITH_CAMELLIA_256_CBC_SHA256);
        cipher_suites.put("TLS_RSA_WITH_CAMELLIA_256_GCM_SHA384", CipherSuite.TLS_RSA_WITH_CAMELLIA_256_GCM_SHA384);
        cipher_suites.put("SSL_RSA_EXPORT1024_WITH_DES_CBC_SHA", CipherSuite.SSL_RSA_EXPORT1024_WITH_DES_CBC_SHA);
        cipher_suites.put("SSL_RSA_EXPORT1024_WITH_RC4_56_SHA", CipherSuite.SSL_RSA_EXPORT1024_WITH_RC4_56_SHA);
        cipher_suites.put("SSL_RSA_EXPORT_WITH_DES40_CBC_SHA", CipherSuite.SSL_RSA_EXPORT_WITH_DES40_CBC_SHA);
        cipher_suites.put("SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5", CipherSuite.SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5);
        cipher_suites.put("SSL_RSA_EXPORT_WITH_RC4_40_MD5", CipherSuite.SSL_RSA_EXPORT_WITH_RC4_40_MD5);
        cipher_suites.put("SSL_RSA_WITH_NULL_MD5", CipherSuite.SSL_RSA_WITH_NULL_MD5);
        cipher_suites.put("SSL_RSA_WITH_NULL_SHA", CipherSuite.SSL_RSA_WITH_NULL_SHA);
        cipher_suites.put("SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA", CipherSuite.SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("SSL_DHE_RSA_WITH_DES_CBC_SHA", CipherSuite.SSL_DHE_RSA_WITH_DES_CBC_SHA);
        cipher_suites.put("TLS_DHE_RSA_WITH_AES_128_CBC_SHA", CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA);
        cipher_suites.put("TLS_DHE_RSA_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA256);
        cipher_suites.put("TLS_DHE_RSA_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_DHE_RSA_WITH_AES_256_CBC_SHA", CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA);
        cipher_suites.put("TLS_DHE_RSA_WITH_AES_256_CBC_SHA256", CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256);
        cipher_suites.put("TLS_DHE_RSA_WITH_AES_256_GCM_SHA384", CipherSuite.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384);
        cipher_suites.put("TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA", CipherSuite.TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA);
        cipher_suites.put("TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA256", CipherSuite.TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA256);
        cipher_suites.put("TLS_DHE_RSA_WITH_CAMELLIA_128_GCM_SHA256", CipherSuite.TLS_DHE_RSA_WITH_CAMELLIA_128_GCM_SHA256);
        cipher_suites.put("TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA", CipherSuite.TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA);
        cipher_suites.put("TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA256", CipherSuite.TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA256);
        cipher_suites.put("TLS_DHE_RSA_WITH_CAMELLIA_256_GCM_SHA384", CipherSuite.TLS_DHE_RSA_WITH_CAMELLIA_256_GCM_SHA384);
        cipher_suites.put("SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA", CipherSuite.SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA);
        cipher_suites.put("SSL_DH_RSA_WITH_3DES_EDE_CBC_SHA", CipherSuite.SSL_DH_RSA_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("SSL_DH_RSA_WITH_DES_CBC_SHA", CipherSuite.SSL_DH_RSA_WITH_DES_CBC_SHA);
        cipher_suites.put("TLS_DH_RSA_WITH_AES_128_CBC_SHA", CipherSuite.TLS_DH_RSA_WITH_AES_128_CBC_SHA);
        cipher_suites.put("TLS_DH_RSA_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_DH_RSA_WITH_AES_128_CBC_SHA256);
        cipher_suites.put("TLS_DH_RSA_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_DH_RSA_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_DH_RSA_WITH_AES_256_CBC_SHA", CipherSuite.TLS_DH_RSA_WITH_AES_256_CBC_SHA);
        cipher_suites.put("TLS_DH_RSA_WITH_AES_256_CBC_SHA256", CipherSuite.TLS_DH_RSA_WITH_AES_256_CBC_SHA256);
        cipher_suites.put("TLS_DH_RSA_WITH_AES_256_GCM_SHA384", CipherSuite.TLS_DH_RSA_WITH_AES_256_GCM_SHA384);
        cipher_suites.put("TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA", CipherSuite.TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA);
        cipher_suites.put("TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA256", CipherSuite.TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA256);
        cipher_suites.put("TLS_DH_RSA_WITH_CAMELLIA_128_GCM_SHA256", CipherSuite.TLS_DH_RSA_WITH_CAMELLIA_128_GCM_SHA256);
        cipher_suites.put("TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA", CipherSuite.TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA);
        cipher_suites.put("TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA256", CipherSuite.TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA256);
        cipher_suites.put("TLS_DH_RSA_WITH_CAMELLIA_256_GCM_SHA384", CipherSuite.TLS_DH_RSA_WITH_CAMELLIA_256_GCM_SHA384);
        cipher_suites.put("SSL_DH_RSA_EXPORT_WITH_DES40_CBC_SHA", CipherSuite.SSL_DH_RSA_EXPORT_WITH_DES40_CBC_SHA);
        cipher_suites.put("SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA", CipherSuite.SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("SSL_DHE_DSS_WITH_DES_CBC_SHA", CipherSuite.SSL_DHE_DSS_WITH_DES_CBC_SHA);
        cipher_suites.put("SSL_DHE_DSS_WITH_RC4_128_SHA", CipherSuite.SSL_DHE_DSS_WITH_RC4_128_SHA);
        cipher_suites.put("TLS_DHE_DSS_WITH_AES_128_CBC_SHA", CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA);
        cipher_suites.put("TLS_DHE_DSS_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA256);
        cipher_suites.put("TLS_DHE_DSS_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_DHE_DSS_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_DHE_DSS_WITH_AES_256_CBC_SHA", CipherSuite.TLS_DHE_DSS_WITH_AES_256_CBC_SHA);
        cipher_suites.put("TLS_DHE_DSS_WITH_AES_256_CBC_SHA256", CipherSuite.TLS_DHE_DSS_WITH_AES_256_CBC_SHA256);
        cipher_suites.put("TLS_DHE_DSS_WITH_AES_256_GCM_SHA384", CipherSuite.TLS_DHE_DSS_WITH_AES_256_GCM_SHA384);
        cipher_suites.put("TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA", CipherSuite.TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA);
        cipher_suites.put("TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA256", CipherSuite.TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA256);
        cipher_suites.put("TLS_DHE_DSS_WITH_CAMELLIA_128_GCM_SHA256", CipherSuite.TLS_DHE_DSS_WITH_CAMELLIA_128_GCM_SHA256);
        cipher_suites.put("TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA", CipherSuite.TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA);
        cipher_suites.put("TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA256", CipherSuite.TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA256);
        cipher_suites.put("TLS_DHE_DSS_WITH_CAMELLIA_256_GCM_SHA384", CipherSuite.TLS_DHE_DSS_WITH_CAMELLIA_256_GCM_SHA384);
        cipher_suites.put("SSL_DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA", CipherSuite.SSL_DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA);
        cipher_suites.put("SSL_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA", CipherSuite.SSL_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA);
        cipher_suites.put("SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA", CipherSuite.SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA);
        cipher_suites.put("SSL_DH_DSS_WITH_3DES_EDE_CBC_SHA", CipherSuite.SSL_DH_DSS_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("SSL_DH_DSS_WITH_DES_CBC_SHA", CipherSuite.SSL_DH_DSS_WITH_DES_CBC_SHA);
        cipher_suites.put("TLS_DH_DSS_WITH_AES_128_CBC_SHA", CipherSuite.TLS_DH_DSS_WITH_AES_128_CBC_SHA);
        cipher_suites.put("TLS_DH_DSS_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_DH_DSS_WITH_AES_128_CBC_SHA256);

        cipher_suites.put("TLS_DH_DSS_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_DH_DSS_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_DH_DSS_WITH_AES_256_CBC_SHA", CipherSuite.TLS_DH_DSS_WITH_AES_256_CBC_SHA);
        cipher_suites.put("TLS_DH_DSS_WITH_AES_256_CBC_SHA256", CipherSuite.TLS_DH_DSS_WITH_AES_256_CBC_SHA256);
        cipher_suites.put("TLS_DH_DSS_WITH_AES_256_GCM_SHA384", CipherSuite.TLS_DH_DSS_WITH_AES_256_GCM_SHA384);
        cipher_suites.put("TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA", CipherSuite.TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA);
        cipher_suites.put("TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA256", CipherSuite.TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA256);
        cipher_suites.put("TLS_DH_DSS_WITH_CAMELLIA_128_GCM_SHA256", CipherSuite.TLS_DH_DSS_WITH_CAMELLIA_128_GCM_SHA256);
        cipher_suites.put("TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA", CipherSuite.TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA);
        cipher_suites.put("TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA256", CipherSuite.TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA256);
        cipher_suites.put("TLS_DH_DSS_WITH_CAMELLIA_256_GCM_SHA384", CipherSuite.TLS_DH_DSS_WITH_CAMELLIA_256_GCM_SHA384);
        cipher_suites.put("SSL_DH_DSS_EXPORT_WITH_DES40_CBC_SHA", CipherSuite.SSL_DH_DSS_EXPORT_WITH_DES40_CBC_SHA);
        cipher_suites.put("TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA", CipherSuite.TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA", CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA);
        cipher_suites.put("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256);
        cipher_suites.put("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA", CipherSuite.TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA", CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA);
        cipher_suites.put("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256);
        cipher_suites.put("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384", CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384);
        cipher_suites.put("SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA", CipherSuite.SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA);
        cipher_suites.put("SSL_DH_anon_EXPORT_WITH_RC4_40_MD5", CipherSuite.SSL_DH_anon_EXPORT_WITH_RC4_40_MD5);
        cipher_suites.put("SSL_DH_anon_WITH_3DES_EDE_CBC_SHA", CipherSuite.SSL_DH_anon_WITH_3DES_EDE_CBC_SHA);
        cipher_suites.put("SSL_DH_anon_WITH_AES_128_CBC_SHA", CipherSuite.SSL_DH_anon_WITH_AES_128_CBC_SHA);
        cipher_suites.put("SSL_DH_anon_WITH_AES_256_CBC_SHA", CipherSuite.SSL_DH_anon_WITH_AES_256_CBC_SHA);
        cipher_suites.put("SSL_DH_anon_WITH_DES_CBC_SHA", CipherSuite.SSL_DH_anon_WITH_DES_CBC_SHA);
        cipher_suites.put("SSL_DH_anon_WITH_RC4_128_MD5", CipherSuite.SSL_DH_anon_WITH_RC4_128_MD5);
        cipher_suites.put("TLS_DH_anon_WITH_AES_128_CBC_SHA256", CipherSuite.TLS_DH_anon_WITH_AES_128_CBC_SHA256);
        cipher_suites.put("TLS_DH_anon_WITH_AES_128_GCM_SHA256", CipherSuite.TLS_DH_anon_WITH_AES_128_GCM_SHA256);
        cipher_suites.put("TLS_DH_anon_WITH_AES_256_CBC_SHA256", CipherSuite.TLS_DH_anon_WITH_AES_256_CBC_SHA256);
        cipher_suites.put("TLS_DH_anon_WITH_AES_256_GCM_SHA384", CipherSuite.TLS_DH_anon_WITH_AES_256_GCM_SHA384);
        cipher_suites.put("TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA", CipherSuite.TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA);
        cipher_suites.put("TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA256", CipherSuite.TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA256);
        cipher_suites.put("TLS_DH_anon_WITH_CAMELLIA_128_GCM_SHA256", CipherSuite.TLS_DH_anon_WITH_CAMELLIA_128_GCM_SHA256);
        cipher_suites.put("TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA", CipherSuite.TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA);
        cipher_suites.put("TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA256", CipherSuite.TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA256);
        cipher_suites.put("TLS_DH_anon_WITH_CAMELLIA_256_GCM_SHA384", CipherSuite.TLS_DH_anon_WITH_CAMELLIA_256_GCM_SHA384);

        // add to the set of anonymous cipher suites
        anon_ciphers.add("SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA");
        // These names must be spelled exactly as the cipher_suites keys, because membership is
        // checked by string equality.
        anon_ciphers.add("SSL_DH_anon_EXPORT_WITH_RC4_40_MD5");
        anon_ciphers.add("SSL_DH_anon_WITH_3DES_EDE_CBC_SHA");
        anon_ciphers.add("SSL_DH_anon_WITH_AES_128_CBC_SHA");
        anon_ciphers.add("SSL_DH_anon_WITH_AES_256_CBC_SHA");
        anon_ciphers.add("SSL_DH_anon_WITH_DES_CBC_SHA");
        anon_ciphers.add("SSL_DH_anon_WITH_RC4_128_MD5");
        anon_ciphers.add("TLS_DH_anon_WITH_AES_128_CBC_SHA256");
        anon_ciphers.add("TLS_DH_anon_WITH_AES_128_GCM_SHA256");
        anon_ciphers.add("TLS_DH_anon_WITH_AES_256_CBC_SHA256");
        anon_ciphers.add("TLS_DH_anon_WITH_AES_256_GCM_SHA384");
        anon_ciphers.add("TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA");
        anon_ciphers.add("TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA256");
        anon_ciphers.add("TLS_DH_anon_WITH_CAMELLIA_128_GCM_SHA256");
        anon_ciphers.add("TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA");
        anon_ciphers.add("TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA256");
        anon_ciphers.add("TLS_DH_anon_WITH_CAMELLIA_256_GCM_SHA384");
    }

    protected static void configureGeneric(Sap sap, PrivateKey private_key,
                                           X509Certificate[] cert_chain, Vector<X509Certificate> root_certs,
                                           Vector<X509Certificate> extern_certs) throws XSSLNotSupported, XFailedToRegisterSap {
        Config config = new Config();
        config.sap_name = sap.getDescription();
        // Generic configurations built here are always client contexts, whatever kind of sap is
        // passed.
        config.is_client = true;
        config.request_client_cert = false;
        config.allow_null_cert = false;
        config.trust_all_certs = false;

        // check whether or not a cipher suite list exists
        if (ssl_config.getEnabledCiphers() == null) {
            try {
                loadEnabledCipherSuites(ssl_config);
            } catch (SQLException e) {
                throw new XFailedToRegisterSap(config.sap_name,
                        "Realtime was unable to retrieve the list of configured " +
                                "enabled cipher suites from the database.", e.getCause());
            }
        }

        // create the context container
        ASslConfigurationContextContainer context_container;

        // The key, chain and root certificates are all required before the local identity is used.
        // If any of them is null, the context is built without a key, though root certificates are
        // still added below.
        if (private_key != null && cert_chain != null && root_certs != null) {
            context_container = new SSLContextContainer(config.sap_name, config.is_client,
                    config.request_client_cert, config.allow_null_cert, null, ssl_config.getEnabledCiphers());
            context_container.addKeyAndCert(sap.getDescription(), private_key, cert_chain);
        } else {
            context_container = new SSLContextContainer(config.sap_name, config.is_client, null,
                    ssl_config.getEnabledCiphers());
        }

        // make sure we can trust at least one certificate
        if (root_certs != null) {

            Enumeration<X509Certificate> enum_certs = root_certs.elements();
            while (enum_certs.hasMoreElements())
                context_container.addTrustedCert(
                        sap.getDescription(), enum_certs.nextElement());
        }

        if (extern_certs != null) {

            // Each external certificate is reduced to subject name, serial number and signature,
            // which is all ExternalCertificate.isEquivalentTo compares.
            Enumeration<X509Certificate> enum_certs = extern_certs.elements();
            while (enum_certs.hasMoreElements()) {
                X509Certificate cert = enum_certs.nextElement();
                ExternalCertificate ext_cert = new ExternalCertificate(
                        cert.getSubjectDN().getName(),
                        cert.getSerialNumber(),
                        cert.getSignature());

                config.addTrustedExternalCertificate(ext_cert);
            }

            // A non-null extern_certs vector, even an empty one, switches trust to "listed
            // certificates only". An empty vector therefore trusts no peer certificate at all.
            config.trust_all_certs = false;

        } else // accept all, we don't have enough info to validate
            config.trust_all_certs = true;

        // Both tables are keyed by the sap description. Registering again, or registering another
        // sap with the same description, replaces the earlier entry.
        generic_ssl_context_containers.put(sap.getDescription(), context_container);
        generic_ssl_saps.put(sap.getDescription(), config);
    }

    /**
     * Configures a generic SSL sessions server side. This means that the sessions established by
     * this SAP will be X.509 certificate based authenticated and encrypted.
     * <p>
     *
     * @param sap              the sap whose security session is to be configured
     * @param private_key: the private key that must be used to identify the local peer to connecting
     *                         remote peers. This private key's certificate should be among the specified
     *                         root_certs so that you can authenticate connecting remote peers.
     * @param cert_chain       the certificate chain of the X509 certificate matching the private key.
     */

    private static void configureGenericServer(Sap sap, PrivateKey private_key,
                                               X509Certificate[] cert_chain) throws XSSLNotSupported,
            XFailedToRegisterSap {
        Config config = new Config();
        config.sap_name = sap.getDescription();
        config.is_client = false;

        // check whether or not a cipher suite list exists
        if (ssl_config.getEnabledCiphers() == null) {
            try {
                loadEnabledCipherSuites(ssl_config);
            } catch (SQLException e) {
                throw new XFailedToRegisterSap(config.sap_name,
                        "Realtime was unable to retrieve the list of " +
                                "configured enabled cipher suites from the database.",
                        e);
            }
        }

        // create the context container
        ASslConfigurationContextContainer context_container;

        // The key is used only when both the key and its chain are given. Otherwise the server
        // offers an anonymous context.
        if (private_key != null && cert_chain != null) {
            SslContextContainerFactory factory = new SslContextContainerFactory();
            context_container = factory.createAuthenticatedContainer(
                    sap,
                    false,
                    false,
                    false,
                    null,
                    ssl_config.getEnabledCiphers());
            context_container.addKeyAndCert(sap.getDescription(), private_key, cert_chain);
        } else {
            SslContextContainerFactory factory = new SslContextContainerFactory();
            context_container = factory.createAnonymousContainer(sap, false,
                    null,
                    ssl_config.getEnabledCiphers());
        }

        // we will have to trust all certificates
        config.trust_all_certs = true;

        // add the ssl context container and configuration to their respective hashes
        generic_ssl_context_containers.put(sap.getDescription(), context_container);
        generic_ssl_saps.put(sap.getDescription(), config);
    }

    /**
     * Configures a Belvidor SSL session for the specified sap.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap the sap whose security session is to be configured
     */
    public static void register(Sap sap) throws XFailedToRegisterSap, XSSLNotSupported {
        if (!provider_loaded)
            throw new XFailedToRegisterSap(sap.getDescription(), provider_error);

        //  check compatibility
        if (!(
                sap instanceof TcpRawServerSap ||
                        sap instanceof TcpNioRawServerSap ||
                        sap instanceof TcpRawClientSap ||
                        sap instanceof TcpNioRawClientSap ||
                        sap instanceof HttpServerSap))

            throw new XSSLNotSupported(sap.getDescription());

        // The sap must already be present in post_ssl_saps, which is filled only by
        // activateSSLConfiguration. Otherwise this throws, and no filter is inserted.
        constructSSLContextFromDB(sap);

        // MINA saps negotiate through their SslFilter and HTTP server saps through a JSSE
        // SSLContext; all other saps need the IAIK based EndpointFilterSSL
        if (shouldUseMinaTlsForSap(sap)) {
            // negotiation is handled by the MINA SslFilter
        } else if (shouldUseJsseSslContextForSap(sap)) {
            // negotiation is handled by the JSSE SSLContext
        } else {
            // The filter is inserted only after the context was built without an exception, so a
            // failed registration leaves the sap's filter chain unchanged.
            sap.insertProtocolLevelFilter(EndpointFilterSSL.class);
        }
    }

    public static void register(Sap sap, Config config) throws XFailedToRegisterSap, XSSLNotSupported {
        // A null sap or config is ignored silently rather than raising a registration failure.
        if (sap == null || config == null)
            return;

        if (!provider_loaded)
            throw new XFailedToRegisterSap(sap.getDescription(), provider_error);

        if (!(sap instanceof TcpRawServerSap ||
                sap instanceof TcpNioRawServerSap ||
                sap instanceof TcpRawClientSap ||
                sap instanceof TcpNioRawClientSap ||
                sap instanceof HttpServerSap))
            throw new XSSLNotSupported(sap.getDescription());

        // The explicit Config is stored before the context is built. doesSapTrustCertificate gives
        // this table precedence over the database configuration.
        ext_ssl_saps.put(sap.getDescription(), config);

        constructSSLContext(sap, config);

        // MINA saps negotiate through their SslFilter and HTTP server saps through a JSSE
        // SSLContext; all other saps need the IAIK based EndpointFilterSSL
        if (shouldUseMinaTlsForSap(sap)) {
            // negotiation is handled by the MINA SslFilter
        } else if (shouldUseJsseSslContextForSap(sap)) {
            // negotiation is handled by the JSSE SSLContext
        } else {
            sap.insertProtocolLevelFilter(EndpointFilterSSL.class);
        }
    }

    static public boolean shouldUseMinaTlsForSap(Sap sap) {

        // a sap uses MINA for TLS only when it runs the MINA sap strategy and
        // MINA is the configured TLS implementation provider

        if (sap instanceof TcpRawServerSap) {

            TcpRawServerSap server_sap = (TcpRawServerSap) sap;

            // MINA is used only by TcpRawServerSap with the MINA strategy. NIO saps and client
            // saps always take the EndpointFilterSSL path.
            if ((server_sap.getSapStrategy() instanceof TcpRawServerSap.MinaSapStrategy) &&
                    SystemProperties.getAsyncServerTLSImplementationProvider()
                            .equalsIgnoreCase(TlsImplementationProvider.MINA)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true if the sap negotiates TLS through a JSSE SSLContext, which is the case for
     * HTTP server saps.
     */

    static public boolean shouldUseJsseSslContextForSap(Sap sap) {
        if (sap instanceof HttpServerSap)
            return true;
        return false;
    }

    /**
     * Configures a Generic SSL session for the specified sap.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap: the sap whose security session is to be configured
     * @param private_key: the private key that must be used to identify the local peer to connecting
     *                         remote peers. This private key's certificate should be among the specified
     *                         root_certs so that you can authenticate connecting remote peers. This
     *                         private key is optional, but if no private key is specified a value of
     *                         null must be passed for the other parameters.
     * @param cert_chain       the certificate chain of the X509 certificate matching the private key.
     * @param root_certs       the CA root certificates that you want to trust.
     * @param extern_certs     must contain the external certificates of all connecting peers.
     */
    public static void register(Sap sap, PrivateKey private_key, X509Certificate[] cert_chain,
                                Vector<X509Certificate> root_certs, Vector<X509Certificate> extern_certs)
            throws XFailedToRegisterSap, XSSLNotSupported {
        registerAsClientContext(sap, private_key, cert_chain, root_certs, extern_certs);
    }

    /**
     * Configures Generic SSL sessions for the specified sap.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap: the sap whose security session is to be configured
     * @param private_key: the private key that must be used to identify the local client sap to
     *                         connecting remote peers. This private key's certificate should be among the
     *                         specified root_certs so that you can authenticate connecting remote peers.
     *                         This private key is optional, but if no private key is specified a value of
     *                         <code>null</code> must be passed for the other parameters.
     * @param cert_chain       the certificate chain of the X509 certificate matching the private key.
     *                         This determines the certificate sent to the server on connection.
     * @param root_certs       the CA root certificates that you want to trust. This Vector will be used
     *                         to trust and verify the server.
     * @param extern_certs     This must contain the external certificates of all connecting peers. This
     *                         Vector will be used to trust and verify the client.
     * @throws XSSLNotSupported:      if an attempt is made to configure a security session on a
     *                                   non-supported sap type - only TCP SAPs are currently supported
     * @throws XFailedToRegisterSap:: Thrown if there is some sort of registration issue.
     */
    static void registerAsClientContext(Sap sap,
                                        PrivateKey private_key,
                                        X509Certificate[] cert_chain,
                                        Vector<X509Certificate> root_certs,
                                        Vector<X509Certificate> extern_certs) throws XSSLNotSupported, XFailedToRegisterSap {
        // Unlike register(Sap), HttpServerSap is not accepted for generic registration.
        if (!provider_loaded)
            throw new XFailedToRegisterSap(sap.getDescription(), provider_error);

        // check compatibility
        if (!(sap instanceof TcpRawServerSap ||
                sap instanceof TcpNioRawServerSap ||
                sap instanceof TcpRawClientSap ||
                sap instanceof TcpNioRawClientSap))
            throw new XSSLNotSupported(sap.getDescription());

        configureGeneric(sap, private_key, cert_chain, root_certs, extern_certs);

        // configureGeneric always stores the config unless it throws, so this check holds after a
        // normal return.
        if (!generic_ssl_saps.containsKey(sap.getDescription()))
            throw new XFailedToRegisterSap(sap.getDescription(),
                    "Generic SSL sap has not " + "been configured before registering.");

        // MINA saps negotiate through their SslFilter; all other saps need EndpointFilterSSL
        if (!shouldUseMinaTlsForSap(sap)) {
            sap.insertProtocolLevelFilter(EndpointFilterSSL.class);
        }
    }

    /**
     * Configures a Generic SSL session as a Server.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap          the sap whose security session is to be configured
     * @param private_key: the private key that must be used to identify the local peer to connecting
     *                     remote peers. This private key's certificate should be among the specified
     *                     root_certs so that you can authenticate connecting remote peers. This private
     *                     key is optional, but if no private key is specified a value of null must be
     *                     passed for the other parameters.
     * @param cert_chain   the certificate chain of the X509 certificate matching the private key.
     */
    public static void registerAsServerContext(
            Sap sap,
            PrivateKey private_key,
            X509Certificate[] cert_chain
    ) throws XSSLNotSupported, XFailedToRegisterSap {
        if (!provider_loaded)
            throw new XFailedToRegisterSap(sap.getDescription(), provider_error);

        // check compatibility
        if (!(sap instanceof TcpRawServerSap ||
                sap instanceof TcpNioRawServerSap ||
                sap instanceof TcpRawClientSap ||
                sap instanceof TcpNioRawClientSap))
            throw new XSSLNotSupported(sap.getDescription());

        configureGenericServer(sap, private_key, cert_chain);

        if (!generic_ssl_saps.containsKey(sap.getDescription()))
            throw new XFailedToRegisterSap(sap.getDescription(),
                    "Generic SSL sap has not been configured before registering.");

        // MINA saps negotiate through their SslFilter; all other saps need EndpointFilterSSL
        if (!shouldUseMinaTlsForSap(sap)) {
            sap.insertProtocolLevelFilter(EndpointFilterSSL.class);
        }
    }

    /**
     * Configures an SSL security session of the specified type for the specified sap. This must
     * be done before a sap can securely intercept/initiate connections.
     *
     * @param sap          the sap whose security session is to be configured
     * @param session_type SessionType.ANONYMOUS or SessionType.BELVIDOR_SAP; any other value
     *                     makes the registration fail
     * @deprecated use registerAnonymous(sap) or register(sap) instead.
     */
    @Deprecated
    public static void register(Sap sap, int session_type) throws XFailedToRegisterSap, XSSLNotSupported {
        // Any value other than the two SessionType constants fails registration.
        switch (session_type) {
            case SessionType.ANONYMOUS:
                registerAnonymous(sap);
                break;

            case SessionType.BELVIDOR_SAP:
                register(sap);
                break;

            default:
                throw new XFailedToRegisterSap(sap.getDescription(),
                        "Invalid SSL session type specified: " + session_type);
        }
    }

    /**
     * Configures the specific sap for anonymous sessions. This means that the sessions established
     * by this sap will be encrypted, but not authenticated. The default cipher suite(s) will be
     * used. A null value is treated the same.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap the sap whose security session is to be configured
     */
    public static void registerAnonymous(Sap sap) throws XFailedToRegisterSap, XSSLNotSupported {
        registerAnonymous(sap, null);
    }

    /**
     * Configures the specific sap for anonymous sessions. This means that the sessions established
     * by this sap will be encrypted, but not authenticated.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap          the sap whose security session is to be configured
     * @param cipher_suite the cipher suite to be used when establishing sessions
     */
    public static void registerAnonymous(Sap sap, String cipher_suite)
            throws XFailedToRegisterSap, XSSLNotSupported {
        // Only ServerSap instances get a server context. Every other sap is configured as a
        // client.
        if (sap instanceof ServerSap)
            registerAnonymousServerContext(sap, cipher_suite);
        else
            registerAnonymousClientContext(sap, cipher_suite);
    }

    /**
     * Configures the specific sap for anonymous client sessions. This means that the sessions
     * established by this sap will be encrypted, but not authenticated.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap          the sap whose security session is to be configured
     * @param cipher_suite the cipher suite to be used when establishing sessions
     * @throws XSSLNotSupported:      if an attempt is made to configure a security session on a
     *                                   non-supported sap type (only TCP SAPs are currently supported)
     * @throws XFailedToRegisterSap:: Thrown if there is some sort of registration issue.
     */
    public static void registerAnonymousClientContext(Sap sap, String cipher_suite)
            throws XFailedToRegisterSap, XSSLNotSupported {
        if (!provider_loaded)
            throw new XFailedToRegisterSap(sap.getDescription(), provider_error);

        // check compatibility
        if (!(sap instanceof TcpRawServerSap ||
                sap instanceof TcpNioRawServerSap ||
                sap instanceof TcpRawClientSap ||
                sap instanceof TcpNioRawClientSap))
            throw new XSSLNotSupported(sap.getDescription());

        // construct and process the configuration
        Config config = new Config();
        config.sap_name = sap.getDescription();
        config.is_client = true;
        // The argument always replaces the system-property default in Config, so a null
        // cipher_suite means no enforced suite, not the property value.
        config.cipher_suite = cipher_suite;

        constructAnonSSLContext(sap, config);

        // MINA saps negotiate through their SslFilter; all other saps need EndpointFilterSSL
        if (!shouldUseMinaTlsForSap(sap)) {
            sap.insertProtocolLevelFilter(EndpointFilterSSL.class);
        }
    }

    /**
     * Configures the specific sap for anonymous server sessions. This means that the sessions
     * established by this sap will be encrypted, but not authenticated.
     * <p>
     * This step must be done before a sap can securely intercept/initiate connections.
     *
     * @param sap          the sap whose security session is to be configured
     * @param cipher_suite the cipher suite to be used when establishing sessions
     * @throws XSSLNotSupported:      if an attempt is made to configure a security session on a
     *                                   non-supported sap type (only TCP SAPs are currently supported)
     * @throws XFailedToRegisterSap:: Thrown if there is some sort of registration issue.
     */
    static void registerAnonymousServerContext(Sap sap, String cipher_suite)
            throws XFailedToRegisterSap, XSSLNotSupported {
        if (!provider_loaded)
            throw new XFailedToRegisterSap(sap.getDescription(), provider_error);

        // check compatibility
        if (!(sap instanceof TcpRawServerSap ||
                sap instanceof TcpNioRawServerSap ||
                sap instanceof TcpRawClientSap ||
                sap instanceof TcpNioRawClientSap))
            throw new XSSLNotSupported(sap.getDescription());

        // construct and process the configuration
        Config config = new Config();
        config.sap_name = sap.getDescription();
        config.is_client = false;
        config.cipher_suite = cipher_suite;

        constructAnonSSLContext(sap, config);

        // MINA saps negotiate through their SslFilter; all other saps need EndpointFilterSSL
        if (!shouldUseMinaTlsForSap(sap)) {
            sap.insertProtocolLevelFilter(EndpointFilterSSL.class);
        }
    }

    /**
     * Releases the SSL context held by the negotiator for the specified sap.
     *
     * @hide
     */
    public static void releaseThreads(Sap sap) {
        // Before any PKI registration, the negotiator does not exist and there is nothing to
        // release.
        if (negotiator != null)
            negotiator.ungetSSLContext(sap);
    }

    /**
     * Returns true if the sap has been configured using the Belvidor Private Key Infrastructure.
     */
    public static boolean doesNodeSapRequireSSL(Sap sap) {
        // Only saps from the database configuration count. Generic, anonymous and explicit-Config
        // saps return false.
        return post_ssl_saps.containsKey(sap.getDescription());
    }

    public static SSLConfig loadSSLConfiguration() throws SQLException {
        // The results are collected in local tables, so the active static tables stay unchanged
        // until activateSSLConfiguration is called. A failing query leaves the previous
        // configuration in place.
        Hashtable post_ssl_saps = new Hashtable();
        Hashtable external_certs = new Hashtable();
        Vector ca_certs = new Vector();

        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // This reloads the cipher list into the currently active configuration straight away,
        // while the rest of the data read below takes effect only on activation.
        loadEnabledCipherSuites(ssl_config);

        try {
            // configure sap sessions
            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareCall("{call pki_ssl_saps_get}");

            rs = stmt.executeQuery();

            Config config;
            while (rs.next()) {
                config = new Config();
                config.sap_name = rs.getString(1);
                config.entity_alias = rs.getString(2);
                // JDBC getInt returns 0 for SQL NULL, so a null flag column reads as false.
                config.request_client_cert = ((rs.getInt(3) != 0));
                config.allow_null_cert = ((rs.getInt(4) != 0));
                // A value of 0 means client, matching SapType.CLIENT. Column 6 is only consulted
                // when column 7 is null.
                config.trust_all_certs = ((rs.getInt(5) != 0));

                // the sap type is taken from column 7, or from column 6 when column 7 is null
                if (rs.getString(7) == null)
                    config.is_client = ((rs.getInt(6) == 0));
                else
                    config.is_client = ((rs.getInt(7) == 0));

                // A later row with the same sap name replaces an earlier one.
                post_ssl_saps.put(config.sap_name, config);
            }

            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        try {
            // configure external certs
            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareStatement(ExternalCertificate.createSQLQuery());

            rs = stmt.executeQuery();

            ExternalCertificate cert;
            while (rs.next()) {
                cert = new ExternalCertificate(rs);

                external_certs.put(cert.getName(), cert);
            }

            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        try {
            // allocate external certs to sap sessions
            String sap_name = null;
            String cert_name = null;

            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareStatement("select sap,external_certificate" +
                    " from pki_sap_external_certs");

            rs = stmt.executeQuery();

            Config config;
            ExternalCertificate cert;
            while (rs.next()) {
                sap_name = rs.getString(1);
                cert_name = rs.getString(2);

                config = (Config) post_ssl_saps.get(sap_name);
                cert = (ExternalCertificate) external_certs.get(cert_name);

                // Rows naming an unknown sap or an unknown certificate are skipped without an
                // error.
                if (config != null && cert != null)
                    config.addTrustedExternalCertificate(cert);
            }

            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        try {
            // configure ca certs
            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareStatement("select ca_certificate from pki_ca_root_certs");

            rs = stmt.executeQuery();

            String cert_name;
            while (rs.next()) {
                cert_name = rs.getString(1);
                // Only certificate names are kept here. The certificates themselves are fetched
                // later by the negotiator.
                ca_certs.addElement(cert_name);
            }

            ca_certs.trimToSize();

            JdbcManager.commit(cn, stmt, rs);

            SSLConfig config_to_return = new SSLConfig(post_ssl_saps, external_certs, ca_certs,
                    ssl_config.getEnabledCiphers());
            // The anonymous flag is taken from the active configuration that
            // loadEnabledCipherSuites updated above.
            config_to_return.setContainsAnonCiphers(ssl_config.contains_anon_ciphers);
            return config_to_return;

        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /** Load cipher suites */
    public static void loadEnabledCipherSuites(SSLConfig config) throws SQLException {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        HashSet<String> enabled_cipher_suite_names = new HashSet<String>();

        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call pki_ssl_ciphers_get_enabled}");
            rs = stmt.executeQuery();
            String cipher_suite_name = null;
            boolean contains_anon_ciphers = false;
            while (rs.next()) {

                // Names not present in cipher_suites are dropped silently, so a typo in the
                // database just disables that suite. The order of rows returned does not matter.
                cipher_suite_name = rs.getString(1);

                // only known cipher suites are enabled; "anon" cipher suites are skipped
                // when the minimum allowed protocol version is TLSv1.3
                if (cipher_suites.containsKey(cipher_suite_name) &&
                        !(supportsAnonymousCipherSuites() && cipher_suite_name.contains("anon"))) {
                    enabled_cipher_suite_names.add(cipher_suite_name);

                    // The anonymous flag is decided by exact membership in anon_ciphers, while the
                    // filter above uses a substring match on "anon". Both must cover the same
                    // names, or the flag and the list will disagree.
                    if (!contains_anon_ciphers && anon_ciphers.contains(cipher_suite_name))
                        contains_anon_ciphers = true;
                }
            }

            JdbcManager.commit(cn, stmt, rs);

            // The list is set only after a successful commit, so a failing query leaves config
            // untouched. An empty result gives an empty map, not null, so the lazy
            // "getEnabledCiphers() == null" checks elsewhere will not run again.
            config.setEnabledCipherSuites(generateEnabledCipherSuiteList(enabled_cipher_suite_names));

            config.setContainsAnonCiphers(contains_anon_ciphers);
        } catch (SQLException e) {
            enabled_cipher_suite_names = null;
            throw e;
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     * Returns true if the minimum allowed SSL protocol version is TLSv1.3.
     *
     * @return true if anonymous cipher suites are to be supported, else false.
     */
    public static boolean supportsAnonymousCipherSuites() {
        // Only the exact, case-sensitive string "TLSv1.3" gives true. loadEnabledCipherSuites
        // drops every name containing "anon" when this returns true.
        return SystemProperties.getMinimumAllowedSSLProtocolVersion()
                .equals("TLSv1.3");
    }

    /** Reconfigure the SSL configuration from the database. */
    @Deprecated
    public static void retrieveSSLConfiguration() throws java.sql.SQLException {
        // ssl_config is replaced only if loading succeeded. If loading throws, the old
        // configuration stays active.
        ssl_config = loadSSLConfiguration();
        activateSSLConfiguration();
    }

    public static void activateSSLConfiguration(SSLConfig new_ssl_config) {
        ssl_config = new_ssl_config;
        activateSSLConfiguration();
    }

    private static void activateSSLConfiguration() {
        // This empties the table currently held in post_ssl_saps before switching to the new
        // configuration's table.
        post_ssl_saps.clear();
        // After activation, the static tables are the configuration's own objects, so later putSap
        // and removeSap calls and direct changes to post_ssl_saps affect the same table.
        post_ssl_saps = ssl_config.getPostSSLSaps();
        external_certs = ssl_config.external_certs;
        ca_certs = ssl_config.ca_certs;
    }

    public static void activateSSLConfiguration(String sap_name, Config new_ssl_config) {

        // Both cases with a null new config return before the put below, which Hashtable would
        // reject with a null value.
        Config config_old = post_ssl_saps.get(sap_name);

        // remove state i.e (SAP) unconfigured
        if (new_ssl_config == null && config_old != null) {
            post_ssl_saps.remove(sap_name);
            ssl_config.removeSap(sap_name);

            return;
        }

        // no change from previous state
        if (config_old == null && new_ssl_config == null)
            return;

        // update existing sap
        post_ssl_saps.put(sap_name, new_ssl_config);
        ssl_config.putSap(sap_name, new_ssl_config);
    }

    /** Reactivates the SSL certificates of the current configuration */
    public static void activateSSLCertificates() {
        // Only the certificate tables are re-read. The sap configurations stay as last activated.
        external_certs = SSLManager.ssl_config.external_certs;
        ca_certs = SSLManager.ssl_config.ca_certs;
    }

    /** Get a certificate based on the name */
    public static ExternalCertificate getExternalCertificate(String name) {
        // Hashtable rejects a null key, so a null name returns null instead of throwing.
        if (name == null)
            return null;

        return external_certs.get(name);
    }

    /** Returns the current SSL configuration for this node */
    public static SSLConfig getCurrentSSLConfig() {
        return ssl_config;
    }

    /**
     * Returns the IAIK session last set for the specified sap.
     *
     * @hide
     * @deprecated iterate over the sap's endpoints and call getSSLSession(IEndpoint) on each
     * of them instead.
     */
    @Deprecated
    public static iaik.security.ssl.Session getSSLSession(Sap sap) {
        // This holds the session most recently set for any endpoint of the sap, not necessarily
        // one that is still open.
        return ((Session) ssl_sap_sessions.get(sap.getDescription())).getSession();
    }

    /** @hide */
    @Deprecated
    public static Session getSapSSLSession(Sap sap) {
        return (Session) ssl_sap_sessions.get(sap.getDescription());
    }

    public static Session getSSLSession(IEndpoint endpoint) {
        return (Session) ssl_sessions.get(endpoint);
    }

    static SSLContext getSSLContext(Sap sap) throws XSSLContextRetrievalTimeout {
        // Lookup precedence is generic, then anonymous, then the negotiator. A sap in the generic
        // or anonymous tables never reaches the negotiator, even when its container is of the
        // other kind and null is returned.
        if (generic_ssl_saps.containsKey(sap.getDescription())) {
            ASslConfigurationContextContainer context_container =
                    generic_ssl_context_containers.get(sap.getDescription());

            if (context_container != null && context_container instanceof SSLContextContainer) {
                return ((SSLContextContainer) context_container).getSSLContext();
            }

            return null;
        } else if (anon_ssl_context_containers.containsKey(sap.getDescription())) {
            ASslConfigurationContextContainer context_container =
                    anon_ssl_context_containers.get(sap.getDescription());

            if (context_container != null && context_container instanceof SSLContextContainer) {
                return ((SSLContextContainer) context_container).getSSLContext();
            }

            return null;
        }

        // Only saps registered through the PKI or explicit-Config paths reach this line. It
        // requires that constructSSLContext has already created the negotiator.
        return negotiator.getSSLContext(sap);
    }

    static SslFilter getSSLFilter(Sap sap) throws XSSLContextRetrievalTimeout {

        if (generic_ssl_saps.containsKey(sap.getDescription())) {

            ASslConfigurationContextContainer context_container =
                    generic_ssl_context_containers.get(sap.getDescription());

            // A generic or anonymous container built for the IAIK path is not an
            // SSLFilterContainer, so for such saps null is returned.
            if (context_container != null && context_container instanceof SSLFilterContainer) {
                return ((SSLFilterContainer) context_container).getSslFilter();
            }

            return null;
        }

        if (anon_ssl_context_containers.containsKey(sap.getDescription())) {

            ASslConfigurationContextContainer context_container =
                    anon_ssl_context_containers.get(sap.getDescription());

            if (context_container != null && context_container instanceof SSLFilterContainer) {
                return ((SSLFilterContainer) context_container).getSslFilter();
            }

            return null;
        }

        // Unlike getSSLContext, this tolerates the negotiator not having been started yet.
        if (negotiator != null)
            return negotiator.getSslFilter(sap);

        return null;
    }

    /**
     * Used to get the JsseSslContextContainer held by the negotiator for the sap.
     *
     * @param sap
     * @return the negotiator's context container for the sap as a JsseSslContextContainer
     */
    static JsseSslContextContainer getJsseContainer(Sap sap) throws XSSLContextRetrievalTimeout {
        // The cast assumes the negotiator holds a JSSE container for this sap, which is the HTTP
        // server case of register.
        return (JsseSslContextContainer) negotiator.getSslContextContainer(sap);
    }

    /** Construct an SSL context from the saps configured in the Belvidor Realtime database. */
    static void constructSSLContextFromDB(Sap sap) throws XFailedToRegisterSap {
        if (post_ssl_saps.containsKey(sap.getDescription())) {
            constructSSLContext(sap, post_ssl_saps.get(sap.getDescription()));
        } else // registering invalid sap
            throw new XFailedToRegisterSap(sap.getDescription(),
                    "The specified Sap is not configured in the Belvidor database.");
    }

    /**
     * Construct an Anonymous SSL context
     *
     * @param config Anonymous SAPs do not need the alias nor need to set the "request_client_cert",
     *               otherwise they are configured just like authenticated Generic SAPs.
     */
    static void constructAnonSSLContext(Sap sap, Config config) throws XFailedToRegisterSap {
        // check whether or not a cipher suite list exists
        if (ssl_config.getEnabledCiphers() == null) {
            try {
                loadEnabledCipherSuites(ssl_config);
            } catch (SQLException e) {
                throw new XFailedToRegisterSap(config.sap_name,
                        "Realtime was unable to retrieve the list of configured " +
                                "enabled cipher suites from the database.", e.getCause());
            }
        }

        // Anonymous saps never use a key alias and always trust every certificate, whatever the
        // caller put in config.
        config.entity_alias = null;
        config.trust_all_certs = true;

        boolean experimental = false;

        SslContextContainerFactory factory = new SslContextContainerFactory();
        ASslConfigurationContextContainer container =
                factory.createAnonymousContainer(
                        sap,
                        config.is_client,
                        config.cipher_suite,
                        ssl_config.getEnabledCiphers());

        // Anonymous containers are kept here rather than in the negotiator. getSSLContext and
        // getSSLFilter look in this table before asking the negotiator.
        anon_ssl_saps.put(config.sap_name, config);
        anon_ssl_context_containers.put(config.sap_name, container);
    }

    /** Construct an SSL context from the specified information. */
    static void constructSSLContext(Sap sap, Config config) throws XFailedToRegisterSap {
        // The negotiator thread is started on first use and never stopped here. Later calls reuse
        // it.
        if (negotiator == null) {
            // start the SSL PKI context processor
            negotiator = new SSLPKIProcessor();

            negotiator.start();
        }

        String sap_desc = sap.getDescription();

        // check whether or not a cipher suite list exists
        if (ssl_config.getEnabledCiphers() == null) {
            try {
                loadEnabledCipherSuites(ssl_config);
            } catch (SQLException e) {
                throw new XFailedToRegisterSap(sap_desc,
                        "Realtime was unable to retrieve the list of " +
                                "configured enabled cipher suites from the database.",
                        e.getCause());
            }
        }

        // create the context container
        ASslConfigurationContextContainer container = null;

        // A non-null entity_alias selects the PKI key-store path. Without one, only an anonymous
        // container is added and nothing is fetched.
        if (config.entity_alias != null) { // use pki key stores
            // A container is created only once per sap. Registering again with a changed Config
            // keeps the old client-cert and cipher settings, but the CA certificates and the
            // entity key below are fetched again on every call.
            if (!negotiator.doesContextContainerExist(sap)) {
                SslContextContainerFactory factory = new SslContextContainerFactory();
                container =
                        factory.createAuthenticatedContainer(
                                sap,
                                config.is_client,
                                config.request_client_cert,
                                config.allow_null_cert,
                                config.cipher_suite,
                                ssl_config.getEnabledCiphers());
                negotiator.addSSLContextContainer(sap, container);
            }

            // fetch associated ca certs
            int num_ca_certs = ca_certs.size();
            // The ca_certs entries are names loaded from pki_ca_root_certs, and the negotiator
            // resolves them. The vector read here is the one installed by the last activation.
            for (int i = 0; i < num_ca_certs; i++)
                negotiator.fetchCert(sap, ca_certs.elementAt(i));

            // fetch the key and certificate of the entity
            negotiator.fetchKeyAndCert(sap, config.entity_alias);
        } else
        // anonymous (non-authenticated) context type
        if (!negotiator.doesContextContainerExist(sap)) {
            SslContextContainerFactory factory = new SslContextContainerFactory();
            container =
                    factory.createAnonymousContainer(
                            sap,
                            config.is_client,
                            config.cipher_suite,
                            ssl_config.getEnabledCiphers());
            negotiator.addSSLContextContainer(sap, container);
        }
    }

    /**
     * Removes the SSL configuration of the sap from the hash tables.
     */
    public static void removeSSLConfig(Sap sap) {
        // Only this class's tables are cleared. The negotiator's container is removed separately
        // by removeSSLContextContainer.
        if (sap == null)
            return;

        // remove the sap from every group
        ext_ssl_saps.remove(sap.getDescription());
        generic_ssl_saps.remove(sap.getDescription());
        anon_ssl_saps.remove(sap.getDescription());
        post_ssl_saps.remove(sap.getDescription());
        generic_ssl_context_containers.remove(sap.getDescription());
        anon_ssl_context_containers.remove(sap.getDescription());
    }

    /**
     * Removes the SSL context container of the sap from the negotiator.
     */
    public static void removeSSLContextContainer(Sap sap) {
        // Before any PKI registration, the negotiator does not exist and there is nothing to
        // remove.
        if (negotiator != null)
            negotiator.removeSSLContextContainer(sap);
    }

    /**
     * Adds an SSL session to the list of active sessions.
     *
     * @param endpoint the endpoint of the session that must be added.
     * @hide
     */
    static void setSSLSession(Sap sap, IEndpoint endpoint, Session ssl_session) {
        // Hashtable rejects null keys and values, so both the endpoint and the session must be
        // non-null. The sap entry is overwritten by each new session.
        ssl_sessions.put(endpoint, ssl_session);
        ssl_sap_sessions.put(sap.getDescription(), ssl_session);
    }

    /**
     * Removes an SSL session from the list of active sessions.
     *
     * @param endpoint the endpoint of the session that must be removed.
     * @hide
     */
    static void removeSSLSession(Sap sap, IEndpoint endpoint) {
        ssl_sessions.remove(endpoint);

        // The sap-level entry is kept while any endpoint remains, so it may still refer to the
        // session of the endpoint just removed.
        if (sap.nrEndpoints() == 0) {
            ssl_sap_sessions.remove(sap.getDescription());
        }
    }

    /**
     * Checks if the specified external certificate is trusted by the specifed sap.
     *
     * @param sap  the sap whose trusted (external) certificates must be used.
     * @param cert the certificate to be checked.
     * @hide
     */
    static boolean doesSapTrustCertificate(Sap sap, X509Certificate cert) {
        // the groups are searched in fixed precedence
        Config config = null;

        // A sap present in several groups is judged only by the first group found, in this order.
        if (ext_ssl_saps.containsKey(sap.getDescription())) // explicit Config
            config = ext_ssl_saps.get(sap.getDescription());

        else if (post_ssl_saps.containsKey(sap.getDescription())) // Belvidor-PKI
            config = post_ssl_saps.get(sap.getDescription());

        else if (anon_ssl_saps.containsKey(sap.getDescription())) // Anonymous
            config = anon_ssl_saps.get(sap.getDescription());

        else if (generic_ssl_saps.containsKey(sap.getDescription())) // Generic
            config = generic_ssl_saps.get(sap.getDescription());

        if (config == null)
            return false;

        return config.isCertificateTrusted(cert);
    }

    /**
     * The SSL configuration of a single sap.
     */
    public static class Config {
        // alias of key associated with the sap
        public String entity_alias = null;

        // whether or not client certificate must be requested
        public boolean request_client_cert = false;

        // are null certificates allowed
        public boolean allow_null_cert = false;

        /**
         * <li>defines whether this sap must trust all certificates on connection setups, or only trust the specified certificates.
         * <li>if set to false, then attached endpoints cannot connect to the sap if the endpoint's certificate is not trusted
         */
        public boolean trust_all_certs = false;

        // the name of the sap
        String sap_name = null;

        // whether this sap is a client context
        boolean is_client = false;

        // list of external certificates the sap will trust
        Vector<ExternalCertificate> trusted_certs = null;

        // the enforced cipher suite on initiating connections for this sap only
        String cipher_suite = System.getProperty("belvidor.ipc.ssl.cipher_suite", null);

        /** Constructs a new, empty, config object. */
        Config() {
        }

        public Config(Sap sap) {
            sap_name = sap.getDescription();
            // Any sap that is not a ServerSap is treated as a client.
            is_client = sap instanceof ServerSap ? false : true;
        }

        public void addTrustedExternalCertificate(ExternalCertificate cert) {
            // The list is created on first use. A Config with no trusted certificates keeps a null
            // list, which isCertificateTrusted treats as empty.
            if (trusted_certs == null)
                trusted_certs = new Vector<ExternalCertificate>();

            trusted_certs.addElement(cert);
        }

        boolean isCertificateTrusted(X509Certificate cert) {
            // The order of checks matters. trust_all_certs wins over everything, a null
            // certificate passes only when allow_null_cert is set, and otherwise only listed
            // certificates pass.
            if (trust_all_certs)
                return true;

            // if null certificate is allowed, and the specified certificate is null
            if (allow_null_cert && cert == null)
                return true;

            // An empty or missing trusted list rejects every non-null certificate unless
            // trust_all_certs is set.
            if (trusted_certs == null || cert == null)
                return false;

            ExternalCertificate ext_cert;
            for (int i = 0, size = trusted_certs.size(); i < size; i++) {
                ext_cert = trusted_certs.elementAt(i);

                if (ext_cert.isEquivalentTo(cert))
                    return true;
            }

            return false;
        }

        /**
         * Check if this config is equivalent to the specified config object.
         *
         * @return true if equivalent, false if not.
         */
        public boolean equivalentTo(Config config) {
            if (config == null) return false;

            // Entity aliases are compared with Compare.areEqualObjects, so two null aliases count
            // as equal.
            if (!Compare.areEqualObjects(entity_alias, config.entity_alias)) return false;

            if (request_client_cert != config.request_client_cert ||
                    allow_null_cert != config.allow_null_cert ||
                    trust_all_certs != config.trust_all_certs ||
                    is_client != config.is_client)
                return false;

            // if it is a generic cert and we are trusting all then dont compare the trusted_certs
            if ((entity_alias == null && trust_all_certs) || (trusted_certs == null)) return true;

            // they contain some certificates to trust so compare them...
            if (config.trusted_certs == null || trusted_certs.size() != config.trusted_certs.size()) // size not equivalent
                return false;

            // Matching uses ExternalCertificate.equals, which compares name, exact serial number
            // and signature, not the modulo match used when checking peers.
            for (Enumeration<ExternalCertificate> e = trusted_certs.elements(); e.hasMoreElements(); ) {
                ExternalCertificate cert = e.nextElement();
                Enumeration<ExternalCertificate> e2 = config.trusted_certs.elements();
                boolean found = false;

                while (e2.hasMoreElements())
                    if (e2.nextElement().equals(cert)) found = true;

                if (!found) return false;
            }

            return true;
        }
    }

    /**
     * An encapsulation of an external certificate.
     * <p>
     * Serial numbers are compared modulo SERIAL_NUMBER_MODULUS.
     */
    public static class ExternalCertificate {
        String certificate;

        BigInteger serial_number;

        String signature;

        public ExternalCertificate(String certificate, BigInteger serial_number, byte[] sig_bytes) {
            this.certificate = certificate;
            this.serial_number = serial_number;
            this.signature = bytesToString(sig_bytes);
        }

        public ExternalCertificate(String certificate, BigInteger serial_number, String signature) {
            this.certificate = certificate;
            this.serial_number = serial_number;
            this.signature = signature;
        }

        /**
         * Columns are read in the order given by createSQLQuery: name, serial number, signature. A
         * serial number that is not a decimal integer is reported as an SQLException.
         */
        ExternalCertificate(ResultSet rs) throws java.sql.SQLException {
            certificate = rs.getString(1);

            String sn_str = rs.getString(2);
            signature = rs.getString(3);

            try {
                serial_number = new BigInteger(sn_str);
            } catch (NumberFormatException e) {
                throw new java.sql.SQLException("'" + sn_str + "' is an invalid serial number");
            }
        }

        String getName() {
            return certificate;
        }

        /**
         * The caller must pass a non-null certificate. isCertificateTrusted returns before
         * reaching this call when cert is null.
         */
        boolean isEquivalentTo(X509Certificate cert) {
            BigInteger serial_number = cert.getSerialNumber();
            byte[] sig_bytes = cert.getSignature();
            String signature = bytesToString(sig_bytes);

            // Two certificates match when their serial numbers leave the same remainder modulo
            // SERIAL_NUMBER_MODULUS and their hex signatures are equal ignoring case. Subject
            // names play no part in the match. Signatures read from the database may be lower-case
            // hex, while bytesToString always produces upper-case.
            if (this.serial_number.mod(SERIAL_NUMBER_MODULUS).equals(serial_number.mod(SERIAL_NUMBER_MODULUS)) &&
                    this.signature.equalsIgnoreCase(signature)) {
                return true;
            }

            return false;
        }

        /**
         * Equality is exact on all three fields, and hashCode combines the same three, so equal
         * objects hash alike.
         */
        public boolean equals(Object other) {
            if (!(other instanceof ExternalCertificate)) return false;

            ExternalCertificate ec = (ExternalCertificate) other;

            if (ec == null) return false;

            if (!certificate.equals(ec.certificate)) return false;

            if (!serial_number.equals(ec.serial_number)) return false;

            if (!signature.equals(ec.signature)) return false;

            return true;
        }

        public int hashCode() {
            return certificate.hashCode() ^ serial_number.hashCode() ^ signature.hashCode();
        }

        /**
         * The column order must match what ExternalCertificate(ResultSet) reads.
         */
        static String createSQLQuery() {
            return "select external_certificate,serial_number,signature" +
                    " from pki_external_certs";
        }

        /**
         * A null or empty signature becomes "". The output is always twice the input length, in
         * upper-case hex.
         */
        private static String bytesToString(byte[] bytes) {
            if (bytes == null || bytes.length == 0)
                return "";

            int length = bytes.length;

            StringBuffer hex_str = new StringBuffer(2 * length);
            int hi, lo;

            for (int cur_byte = 0; cur_byte < length; cur_byte++) {
                // Masking with 0xf0 before the shift strips the sign extension of a negative byte.
                // For example, byte -1 (0xFF) gives hi 15 and lo 15, so it becomes "FF", not a
                // negative index.
                hi = (bytes[cur_byte] & 0xf0) >> 4;
                lo = bytes[cur_byte] & 0x0f;

                // Nibbles 0 to 9 map to ASCII '0' to '9' and nibbles 10 to 15 map to 'A' to 'F'.
                // For example, byte 0x3C becomes "3C", and two bytes always give four characters.
                hex_str.append(new Character((char) (hi <= 0x09
                        ? 0x30 + hi : 0x41 + (hi - 0x0a))));
                hex_str.append(new Character((char) (lo <= 0x09
                        ? 0x30 + lo : 0x41 + (lo - 0x0a))));
            }

            return hex_str.toString();
        }
    }

    /**
     * Wraps either an IAIK session or a JSSE SSLSession, with the other left null. Methods fall
     * back to -1, null or false when neither is set.
     */
    public static class Session {
        iaik.security.ssl.Session session;
        SSLSession sslSession;

        Session(iaik.security.ssl.Session session) {
            this.session = session;
        }

        Session(SSLSession sslSession) {
            this.sslSession = sslSession;
        }

        /** Returns the identifier(id) for this session. */
        public Object getID() {
            if (session != null) {
                return session.getID();
            } else if (sslSession != null) {
                return sslSession.getId();
            }

            return null;
        }

        /** Returns the time when this session has been created, in milliseconds. */
        public long getCreationTime() {
            if (session != null) {
                return session.getCreationTime();
            } else if (sslSession != null) {
                return sslSession.getCreationTime();
            }

            return -1;
        }

        /** Returns the peers certificate chain. */
        public X509Certificate[] getPeerCertificateChain() {
            if (session != null) {
                return session.getPeerCertificateChain();
            } else if (sslSession != null) {
                try {
                    // Each peer certificate is copied into a new X509Certificate array. A peer
                    // that has not been verified is recorded as an event, and null is returned.
                    if (sslSession.getPeerCertificates() != null &&
                            sslSession.getPeerCertificates() instanceof X509Certificate[]) {
                        List<X509Certificate> certChain = new ArrayList<X509Certificate>();

                        for (Certificate certificate : sslSession.getPeerCertificates()) {
                            certChain.add((X509Certificate) certificate);
                        }

                        return certChain.toArray(new X509Certificate[0]);
                    }

                    return null;
                } catch (SSLPeerUnverifiedException sslpue) {
                    EventRecorder.constructEventRecord(sslpue);
                }
            }

            return null;
        }

        /** Returns the master secret or null if the underlying session is not an iaik.security.ssl.Session */
        public byte[] getMasterSecret() {
            // The master secret and version are available only from IAIK sessions. A JSSE-backed
            // Session returns null or -1.
            if (session == null) return null;

            return session.getMasterSecret();
        }

        /** Returns the SSL protocol version (-1 if undefined). */
        public int getVersion() {
            if (session == null) return -1;

            return session.getVersion();
        }

        /**
         * Checks the validity of this session.
         *
         * @return true if the current session is valid, otherwise false.
         */
        public boolean isValid() {
            if (session != null) {
                return session.isValid();
            } else if (sslSession != null) {
                return sslSession.isValid();
            }

            return false;
        }

        /** Invalidates this session. After this call,isValid() will returns always false. */
        public void invalidate() {
            // Both underlying sessions are invalidated if present, unlike the getters, which read
            // only one.
            if (session != null) {
                session.invalidate();
            }

            if (sslSession != null) {
                sslSession.invalidate();
            }
        }

        /** Returns a string containing the specific session data. */
        public String toString() {
            if (session != null) {
                return session.toString();
            } else if (sslSession != null) {
                return sslSession.toString();
            }

            return "(null)";
        }

        private iaik.security.ssl.Session getSession() {
            return session;
        }
    }

    public static class SSLConfig {
        private Hashtable post_ssl_saps = null;
        private Hashtable external_certs = null;
        private Vector ca_certs = null;
        private LinkedHashMap<String, CipherSuite> enabled_ciphers = null;
        private boolean contains_anon_ciphers = false;

        /**
         * Every field is left null, so the first registration triggers a lazy load of the cipher
         * list. removeSap and putSap need a config built with a sap table.
         */
        SSLConfig() {
        }

        SSLConfig(Hashtable post_ssl_saps, Hashtable external_certs, Vector ca_certs, LinkedHashMap<String, CipherSuite> enabled_ciphers) {
            this.post_ssl_saps = post_ssl_saps;
            this.external_certs = external_certs;
            this.ca_certs = ca_certs;
            this.enabled_ciphers = enabled_ciphers;
        }

        /**
         * Returns null rather than throwing when no sap table has been loaded.
         */
        public Config getSapSSLConfig(String sap_name) {
            if (post_ssl_saps == null)
                return null;
            return (Config) post_ssl_saps.get(sap_name);
        }

        public Hashtable getPostSSLSaps() {
            return post_ssl_saps;
        }

        public void removeSap(String sap_name) {
            post_ssl_saps.remove(sap_name);
        }

        public void putSap(String sap_name, Config config) {
            post_ssl_saps.put(sap_name, config);
        }

        public void setEnabledCipherSuites(LinkedHashMap<String, CipherSuite> enabled_ciphers) {
            this.enabled_ciphers = enabled_ciphers;
        }

        /** Sets to true if the list contains anonymous ciphers. */
        public void setContainsAnonCiphers(boolean contains_anon_ciphers) {
            this.contains_anon_ciphers = contains_anon_ciphers;
        }

        /** Returns true if the list contains anonymous ciphers. */
        public boolean containsAnonCiphers() {
            return contains_anon_ciphers;
        }

        public LinkedHashMap<String, CipherSuite> getEnabledCiphers() {
            return enabled_ciphers;
        }
    }

    /**
     * Returns the enabled cipher suites in the order in which they appear in cipher_suites.
     */
    static LinkedHashMap<String, CipherSuite> generateEnabledCipherSuiteList(HashSet<String> enabled_cipher_suite_names) {
        // Order comes from cipher_suites, not from the set. For example,
        // {"TLS_RSA_WITH_AES_128_CBC_SHA", "TLS_AES_256_GCM_SHA384"} yields TLS_AES_256_GCM_SHA384
        // first. Names missing from cipher_suites are ignored.
        LinkedHashMap<String, CipherSuite> enabled_ciphers = new LinkedHashMap<String, CipherSuite>();

        Set<Map.Entry<String, CipherSuite>> entrySet = cipher_suites.entrySet();

        Iterator iterator = entrySet.iterator();

        Map.Entry<String, CipherSuite> current_entry = null;

        // Walks the master table so that the insertion order in the static initializer becomes the
        // preference order of the result.
        while (iterator.hasNext()) {
            current_entry = (Map.Entry<String, CipherSuite>) iterator.next();

            if (enabled_cipher_suite_names.contains(current_entry.getKey())) {
                enabled_ciphers.put(current_entry.getKey(), current_entry.getValue());
            }
        }

        return enabled_ciphers;
    }
}
