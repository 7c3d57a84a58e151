/*
 * Runs a server process that hands out keys, certificates and certificate chains, and performs
 * encrypt, decrypt and hash operations for other processes. initialize and startup read a host and
 * two ports from the database, open a service listener and a command listener, and set up the
 * crypto state once through initializeCryptoLibraries. A peer on the service port first sends its
 * address and is closed; if it is trusted, one of two TLS client saps connects back to it after a
 * delay, and its requests on that link are answered with Java-serialized Vectors. A peer whose
 * status reaches phase 7 instead sends an insecure command, which is checked against a request row
 * stored in the database. Each peer's progress is an SSLExchangeStatus kept in exchange_entities
 * under its endpoint and moved along by numbered phases, while app_state keeps the lowest state
 * reported since the last startup or resync.
 */
package belvidor.realtime.apps.certmgr;

import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Name;
import iaik.security.ssl.KeyAndCert;
import iaik.x509.X509Certificate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import belvidor.realtime.apps.certmgr.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.LongPropertyValidator;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CertificateChainContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.CertificateValidationError;
import belvidor.realtime.sdk.eventrecorder.events.CmsAttemptSecureConnectionToClient;
import belvidor.realtime.sdk.eventrecorder.events.CmsCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.CmsCouldNotReinitialize;
import belvidor.realtime.sdk.eventrecorder.events.CmsCouldNotResolveHost;
import belvidor.realtime.sdk.eventrecorder.events.CmsCouldNotStart;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToRespond;
import belvidor.realtime.sdk.eventrecorder.events.CmsFailedToRetrieveKey;
import belvidor.realtime.sdk.eventrecorder.events.CmsGeneratingSelfSignedCertForTLS;
import belvidor.realtime.sdk.eventrecorder.events.CmsHandshakeAborted;
import belvidor.realtime.sdk.eventrecorder.events.CmsInitialClientConnection;
import belvidor.realtime.sdk.eventrecorder.events.CmsInitializedCryptoLibs;
import belvidor.realtime.sdk.eventrecorder.events.CmsInitializingCryptoLibs;
import belvidor.realtime.sdk.eventrecorder.events.CmsInternalError;
import belvidor.realtime.sdk.eventrecorder.events.CmsProtocolInsecureRequestNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.CmsProtocolInsecureRequestReceived;
import belvidor.realtime.sdk.eventrecorder.events.CmsProtocolInsecureResponseSent;
import belvidor.realtime.sdk.eventrecorder.events.CmsProtocolRequestReceived;
import belvidor.realtime.sdk.eventrecorder.events.CmsProtocolResponseSent;
import belvidor.realtime.sdk.eventrecorder.events.CmsReceivedRemoteAddrMessage;
import belvidor.realtime.sdk.eventrecorder.events.CmsReinitialized;
import belvidor.realtime.sdk.eventrecorder.events.CmsRemoteInitiatedDisconnect;
import belvidor.realtime.sdk.eventrecorder.events.CmsSecureClientConnection;
import belvidor.realtime.sdk.eventrecorder.events.CmsSecureConnectionToClientAttemptFailed;
import belvidor.realtime.sdk.eventrecorder.events.CmsStarted;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.ExchangeLog;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Inet;
import belvidor.realtime.sdk.ipc.SSLCfgManager;
import belvidor.realtime.sdk.ipc.SSLExchangeStatus;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpClientSap;
import belvidor.realtime.sdk.ipc.TcpServerSap;
import belvidor.realtime.sdk.ipc.XFailedToRegisterSap;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

//-----------------------------------------------------------------------------
public class CertificateManager extends AppProcessor
{
    /**
     * Passed as the connection limit to both TcpServerSap constructors, and used as the initial
     * capacity of exchange_entities.
     */
    private static final int    MAX_CONNECTIONS = 100;                  // maximum incoming connections allowed on this Manager
    /**
     * Used as the Timer delay both for the first back connection after a trusted first contact and
     * for each retry after a failed attempt.
     */
    private static final int    BACK_CONN_DELAY = 1000;                 // delay in milliseconds between back connection attempts
    /**
     * processTimerEvent counts one attempt per timer firing, and processDisconnected schedules
     * another only while the count is below this value, so a peer gets at most 10 back connection
     * attempts.
     */
    private static final int    MAX_BACK_CONN_ATTEMPTS = 10;            // maximum number of back connection attempts possible
    /**
     * Set as the default JDBC data source name only when the shell is not Windows; on Windows
     * JdbcManager keeps its own default.
     */
    private static final String DEFAULT_DATASOURCE_AIX = "realtime_security";
    /**
     * Separates the ranges in a pki_trusted_addresses.port_range value, as in "100-200;300".
     */
    private static final char   PORT_RANGE_DELIMITER = ';';             //character that delimites port ranges
    /**
     * Separates the start and the end of one range; a part without it names a single port.
     */
    private static final char   START_PORT_END_PORT_DELIMITER = '-';    //character that delimites start and end port 

    /**
     * Static so the private recordEvent overload can attach it to any event that has no
     * ApplicationContext yet; it must be set in initialize before the first event is recorded.
     */
    private static ApplicationContext app_context = null;
    /**
     * Keystore argument read from App.getArg(2) on every startup and resync, and handed to
     * CertificateTools.init during crypto setup.
     */
    private String keystore = null;
    private String service_host = null;             // this is the address of the network interface to listen on
    private int service_port = -1;                  // this is the port to listen on for incoming connections on service_host address
    private int command_port = -1;                  // this is the port to listen on for incoming command on service_host address
    /**
     * Created only when SSLManager reports no anonymous cipher support; otherwise it stays null,
     * and back connections to peers without server-auth TLS go through a null sap.
     */
    private TcpClientSap tcp_client_sap_anon_tls = null;
    /**
     * Outbound sap registered with a server TLS context built from cms_kac, used to connect back
     * to peers that support server-auth TLS.
     */
    private TcpClientSap tcp_client_sap_cert_tls = null;
    private TcpServerSap tcp_server_sap = null;
    private TcpServerSap tcp_command_sap = null;
    /**
     * Entries are added when a peer connects to the service sap or a back connection endpoint is
     * created, and are removed by logExchange, by a premature disconnect, by a phase 7 request, or
     * when a trusted peer is handed to the back connection timer. It is a synchronized Hashtable
     * and is also registered with CollectionRegistry.
     */
    private Hashtable<IEndpoint, SSLExchangeStatus> exchange_entities   = new Hashtable<IEndpoint, SSLExchangeStatus>(MAX_CONNECTIONS);       // maps the endpoint of each remote entity to its handshake status
    /**
     * Keyed by the resolved IP string, so two configured names that resolve to the same IP leave
     * only the last row read; a null port range set means every port is accepted.
     */
    private Hashtable<String,TrustedAddress> trusted_addresses = new Hashtable<String,TrustedAddress>();                // set of trusted addresses (and possibly ports). Ensures only authorized addresses are allowed to connect.
    /**
     * Set only as the last step of initializeCryptoLibraries, so a failed initialization leaves it
     * false and the next connection or command tries again.
     */
    private boolean crypto_libs_initialized = false; // true if the crypto libraries have been initialized, otherwise false.
    /**
     * Static and shared by all instances; reported by "TRACE ?" and switched by TRACE ON and OFF,
     * and seeded from the startup system property.
     */
    private static boolean tracing_on = false;  // true if tracing is enabled, otherwise false
    /**
     * Holds one of 1 to 4; startup and resync reset it to 4, and setAppState afterwards only
     * lowers it.
     */
    private int app_state = 4;
    /**
     * Static key pair and self-signed chain used for the TLS context of tcp_client_sap_cert_tls;
     * set by initKeyAndCertForCMSConn, either freshly generated or loaded from the keystore.
     */
    private static KeyAndCert cms_kac; 
    /**
     * Keystore alias under which the self-signed key and certificate are looked up and stored.
     */
    private static String CMS_CERT_NAME = "CMSCert";
    /**
     * Set in registerConfigurations from the ConfigManager and used for every key lookup and every
     * insecure encrypt, decrypt and hash command.
     */
    private EncryptionManager encryption_manager;
    

    //---------------  Intialize
    @Override
    protected void initialize() 
    {
        // Required to log any event
        app_context = new ApplicationContext(App.getName());

        // Read the tracing config.
        tracing_on = SystemProperties.shouldEnableTracingAtStartup();

        // Make sure ProcessName param supplied.
        if (App.getArgCount() < 2)
        {
            // Fewer than two arguments ends the process with exit code 1 before any configuration,
            // listener or crypto state is set up.
            recordEvent(new CmsCouldNotStart(new String[] {"Insufficient arguments provided."}));

            // Shutdown
            System.out.println("Insufficient arguments, exiting.");
            System.exit(1);
        }
        else
        {
            // On non-Windows systems the named data source is made the default before the first
            // getDefaultConnection call in retrieveConfiguration.
            if (!Shell.isWindows())
            {
                JdbcManager.setDefaultDataSourceName(DEFAULT_DATASOURCE_AIX);
            }
        }

        // Performance monitoring is set up before startup opens the listeners, because
        // processEvent reports each event's processing time to it.
        PerfMonManager.initialize();
        PerfMonManager.setProcessorThreadCount(getThreadCount());
        // Makes the live exchange map visible under this name through the shared
        // CollectionRegistry.
        CollectionRegistry.getInstance().registerMap("CertificateManager.exchange_entities", exchange_entities);

        // startup ends the process itself on failure, so initialize returns only once listeners
        // and crypto state are in place.
        startup();
    }

    //-------------- initKeyAndCertForCMSConn()
    //-------------------------------------
    private void initKeyAndCertForCMSConn()
    {
        try
        {
            // Reuses an existing private key entry under CMS_CERT_NAME, so the key pair is
            // generated only on the first run against a given keystore.
            if(!CertificateTools.isPrivateKeyEntry(CMS_CERT_NAME))
            {
                EventRecorder.recordEvent(new CmsGeneratingSelfSignedCertForTLS());

                // Generate the key
                int num_bits = 2048;
                // A 2048-bit RSA key pair from the IAIK provider; if that provider is missing,
                // getInstance throws and the catch below turns it into an XSoftwareFailure.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "IAIK");
                generator.initialize(num_bits);
                KeyPair keypair = generator.generateKeyPair();
                PrivateKey issuer_key = keypair.getPrivate();

                // Generate the distinguished name
                Name subject = new Name();
                // The common name is the local host name, so a host without a resolvable name
                // fails here and no certificate is made.
                subject.addRDN(ObjectID.commonName, InetAddress.getLocalHost().getHostName());

                X509Certificate cert = new X509Certificate();
                // new BigInteger(20, Random) gives a uniformly chosen serial between 0 and 1048575
                // (2^20 - 1).
                cert.setSerialNumber(new BigInteger(20, new Random()));
                cert.setSubjectDN(subject);
                cert.setPublicKey(keypair.getPublic());
                // Issuer and subject are the same name and the certificate is signed below with
                // its own private key, which makes it self-signed.
                cert.setIssuerDN(subject);
                // Set Expiration - valid from now until 5 years after the current date
                GregorianCalendar date = new GregorianCalendar();
                // The validity starts at the current time and the same calendar is then moved
                // forward by five years for the end of validity.
                cert.setValidNotBefore(date.getTime());
                date.add(Calendar.YEAR, 5);
                cert.setValidNotAfter(date.getTime());
                // Sign and store key
                AlgorithmID algorithm = AlgorithmID.sha256WithRSAEncryption;
                // Signing must follow all the setters, because the signature covers the subject,
                // issuer, key, serial and validity set above.
                cert.sign(algorithm, issuer_key);

                // The chain holds only this one certificate, which is what registerAsServerContext
                // later presents.
                cms_kac = new KeyAndCert(new X509Certificate[] { cert }, issuer_key);
                // Store the new private key and self signed certificate
                CertificateTools.storeSelfSignedKeyAndCert(CMS_CERT_NAME, cms_kac);
            }
            else { //Get stored key and certificate chain
                // Loads the stored key and chain instead of generating new ones, so restarts keep
                // the same certificate.
                cms_kac = CertificateTools.getKeyAndCert(CMS_CERT_NAME);
            }
        }
        catch (Exception e)
        {
            // Any failure, generating or loading, surfaces as an XSoftwareFailure;
            // initializeCryptoLibraries does not catch it, so crypto_libs_initialized stays false.
            throw new XSoftwareFailure("Unable to generate certificate for communication with Certificate Manager", e);
        }
    }

    // Start up
    // --------------------------
    private void startup()
    {
        // Resets the state to its highest value so setAppState can lower it again from this run
        // on.
        app_state = 4;
        try
        {
            // Configuration must be loaded before crypto setup, and both before the started event,
            // because CmsStarted reports service_host and both ports read by
            // retrieveConfiguration.
            keystore = App.getArg(2);
            loadBasicConfiguration();
            initializeCryptoLibraries();
        }
        catch(Throwable e)
        {
            // Any Throwable from configuration, listener or crypto setup is recorded and then ends
            // the process with exit code 1.
            recordEvent(
                    new CmsCouldNotStart
                    (
                        new AContext[] {new ExceptionContext(e)}, 
                        new String[] {"The Application could not be initialized"}
                    )
            );

            // Shutdown
            System.out.println("The Application could not be initialized, exiting.");
            System.exit(1);
        }

        // Recorded only after a successful start, with the listening host, service port and
        // command port.
        recordEvent(new CmsStarted(new String[] {this.service_host, String.valueOf(this.service_port), String.valueOf(this.command_port)}));
    }

    //-------------- resync
    private boolean resync (){
        // Like startup, but a failure does not end the process: it lowers app_state to 2 and
        // returns false so the RESYNC command can answer "ERROR".
        app_state = 4;
        try
        {
            keystore = App.getArg(2);
            loadBasicConfiguration();
            // Once crypto state exists, a resync only syncs the database with the keystore and
            // clears the CertificateTools caches; the CMS key, the TLS saps and the server context
            // are kept.
            if(crypto_libs_initialized){ //If crypto libs were already initialized then just sync keystore/database
                CertificateTools.syncDatabaseAndKeyStore();
                CertificateTools.clearCaches();
            }
            else //Initialize everything - generate key for connection etc
                initializeCryptoLibraries();
        }
        catch(Throwable e)
        {
            recordEvent(
                    new CmsCouldNotReinitialize
                    (
                        new AContext[] {new ExceptionContext(e)}, 
                        new String[] {"The Application could not be initialized"}
                    )
            );
            // State 2 reported on failure is kept until the next startup or resync, since
            // setAppState only lowers it.
            setAppState(2);
            return false;
        }

        // Recorded with the values reloaded by loadBasicConfiguration, so it shows any new host or
        // ports.
        recordEvent(new CmsReinitialized(new String[] {this.service_host, String.valueOf(this.service_port), String.valueOf(this.command_port)}));
        return true;
    }       
    
    // Basic initialization (not related to crypto libraries)
    // --------------------------
    private void loadBasicConfiguration() throws SQLException   
    {
        // Grab it all...
        retrieveConfiguration();

        // Now ready to accept incoming connections but before we do we need to initialize the crypto libraries,
        // so just record that we received a connection and initialize those libraries upon receiving the first connection request...
        if(tcp_server_sap != null)
            tcp_server_sap.close();

        // Any existing service sap is closed first so a resync can rebind to a changed host or
        // port; the same host is used for both listeners.
        tcp_server_sap = new TcpServerSap("CertMgr ServiceSap", App.getQueue(), null, false, MAX_CONNECTIONS, this.service_host, this.service_port);
        tcp_server_sap.start();

        // Command Sap
        if(tcp_command_sap != null)
            tcp_command_sap.close();

        // The command sap listens on command_port of the same host; its data events are passed on
        // to CertificateTools.processCommand.
        tcp_command_sap = new TcpServerSap("CertMgr CommandSap", App.getQueue(), null, false, MAX_CONNECTIONS, this.service_host, this.command_port);
        tcp_command_sap.start();
    }

    // Initialize crypto libraries 
    // --------------------------
    private synchronized void initializeCryptoLibraries() throws XFailedToRegisterSap
    {
        // synchronized together with this guard makes repeated calls from connections and commands
        // do the setup only once.
        if(crypto_libs_initialized)
            return;

        recordEvent(new CmsInitializingCryptoLibs());

        // The keystore must be initialized first, because initKeyAndCertForCMSConn looks up and
        // stores the CMS key through CertificateTools.
        CertificateTools.init(keystore);
        initKeyAndCertForCMSConn();

        // SSL / TLS Client Connections
        if (!SSLManager.supportsAnonymousCipherSuites())
        {
            // The anonymous TLS client sap exists only under this condition, and processTimerEvent
            // uses it for peers that do not support server-auth TLS.
            tcp_client_sap_anon_tls = new TcpClientSap("CertMgr Anonymous TLS ClientSap", App.getQueue(), null);
            tcp_client_sap_anon_tls.start();
            SSLManager.registerAnonymousClientContext(tcp_client_sap_anon_tls, null);
        }

        // This outbound sap gets a server TLS context from the CMS key and chain, so the back
        // connection presents the self-signed certificate made or loaded above.
        tcp_client_sap_cert_tls = new TcpClientSap("CertMgr Server Auth TLS ClientSap", App.getQueue(), null);
        tcp_client_sap_cert_tls.start();
        SSLManager.registerAsServerContext(tcp_client_sap_cert_tls, cms_kac.getPrivateKey(), cms_kac.getCertificateChain());

        // Make sure database and keystore are in sync
        CertificateTools.syncDatabaseAndKeyStore();

        // The event is recorded before the flag is set; a failure in the database sync above
        // leaves the flag false so the whole setup runs again next time.
        recordEvent(new CmsInitializedCryptoLibs());

        crypto_libs_initialized = true;
    }

    // ---------------  getAppState
    @Override
    protected int getAppState() { return app_state; }

    // ---------------  setAppState
    private void setAppState(int app_state) 
    {
        // Once a state has been set it can only be replaced by a lower state value.

        switch (this.app_state)
        {
            // The state can only move down: from 4 it may go to 3, 2 or 1, from 3 to 2 or 1, from
            // 2 to 1, and at 1 it stays. For example, at 3 a request for 4 is ignored while a
            // request for 2 is taken.
            case 2:
                if(app_state == 1)
                    this.app_state = app_state;
                break;
            case 3:
                if(app_state == 2 || app_state == 1)
                    this.app_state = app_state; 
                break;
            case 4:
                if(app_state == 3 || app_state == 2 || app_state == 1)
                    this.app_state = app_state;
                break;
        }
    }

    //-------------- processCommand(...)
    //-------------------------------------
    @Override
    protected void processCommand(String cmd, String[] parm, IEndpoint ep)
    {
        try
        {
            // Crypto setup is done before any command so TRACE, VERSION and RESYNC act on a ready
            // process; the endpoint is told to wait first, since setup may generate a key pair.
            synchronized (this)
            {
                if(!crypto_libs_initialized)
                {
                    ep.send("INITIALIZING - PLEASE WAIT");
                    initializeCryptoLibraries();
                }
            }

            // TRACE is matched before CmsCommandReceived is recorded, so trace commands are logged
            // only by their own trace events.
            if (cmd.toUpperCase().equals("TRACE"))
            {
                if ((parm != null) &&
                    (parm.length > 0) &&
                    (parm[0] != null)
                   )
                {
                    // The parameter is compared case-insensitively; "on", "On" and "ON" all switch
                    // tracing on.
                    if (parm[0].equalsIgnoreCase("ON"))
                    {
                        //Because we do not have full control of SSLManager to send data on ep
                        //we use CollatedEndpoint to collate all the data received and then send it through ep
                        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);
                        TraceOnCommandReceived trace_on_event = new TraceOnCommandReceived( new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_ON"} );
                        recordEvent(trace_on_event);
                        // Each line returned by the event recorder is sent to the collating
                        // endpoint with a trailing ";" so it can be split apart by the receiver of
                        // the single reply.
                        trace_on_event.getReturnedScribeData().forEach(s -> collated_ep.send(s + ";"));
                        // CryptoManager also writes to the collating endpoint, so its output joins
                        // the recorder's lines in one send on ep.
                        CryptoManager.processTraceCommand (parm[0], collated_ep);
                        tracing_on = true;
                        ep.send(collated_ep.getCollatedData());
                    }
                    else if (parm[0].equalsIgnoreCase("OFF"))
                    {
                        recordEvent(new TraceOffCommandReceived( new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_OFF"} ));
                        // For OFF, CLEAR and NEW, CryptoManager writes directly to ep; only ON and
                        // "?" collate their output first.
                        CryptoManager.processTraceCommand (parm[0], ep);
                        tracing_on = false;
                    }
                    else if (parm[0].equalsIgnoreCase("CLEAR"))
                    {
                        recordEvent(new TraceClearCommandReceived( new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_CLEAR"} ));
                        CryptoManager.processTraceCommand (parm[0], ep);
                    }
                    else if (parm[0].equalsIgnoreCase("NEW"))
                    {
                        recordEvent(new TraceNewCommandReceived( new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_NEW"} ));
                        CryptoManager.processTraceCommand (parm[0], ep);
                    }
                    else if (parm[0].equalsIgnoreCase("?"))
                    {
                        //Because we do not have full control of SSLManager to send data on ep
                        //we use CollatedEndpoint to collate all the data received and then send it through ep
                        CollatedEndpoint collated_ep = new CollatedEndpoint(ep);
                        TraceStatusCommandReceived trace_status_command = new TraceStatusCommandReceived (new AContext[]{new EndpointContext(ep)});
                        recordEvent(trace_status_command);
                        trace_status_command.getReturnedScribeData().forEach(s -> collated_ep.send(s + ";"));
                        // The status reply ends with "ON" or "OFF" from the static flag, after any
                        // recorder lines each ending in ";".
                        collated_ep.send(tracing_on ? "ON" : "OFF");
                        ep.send(collated_ep.getCollatedData());
                    }
                    else
                    {
                        ep.send("UNKNOWN PARAMETER");
                    }
                }
                else
                {
                    ep.send("NOT ENOUGH PARAMETERS");
                }
            }
            else
            {
                // Every non-TRACE command, known or not, is recorded with its name and endpoint
                // before it is dispatched.
                recordEvent(new CmsCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{cmd}));

                if (cmd.toUpperCase().equals("VERSION"))
                {
                    if ((parm != null) &&
                        (parm.length > 0) &&
                        (parm[0] != null)
                       )
                    {
                        if (parm[0].equalsIgnoreCase("?"))
                        {
                            // VERSION needs the single parameter "?"; no parameter gives "NOT
                            // ENOUGH PARAMETERS" and anything else "UNKNOWN PARAMETER".
                            ep.send(AVersion.getGlobalVersionString(true));
                        }
                        else
                        {
                            ep.send("UNKNOWN PARAMETER");
                        }
                    }
                    else
                    {
                        ep.send("NOT ENOUGH PARAMETERS");
                    }
                }
                else if (cmd.equalsIgnoreCase("RESYNC"))
                {
                    // resync reports its own failure through its return value and an event, so
                    // this branch answers "OK" or "ERROR" rather than reaching the catch below.
                    if(resync())
                        ep.send("OK");
                    else ep.send("ERROR");
                }
                else
                {
                    ep.send("UNKNOWN COMMAND");
                }
            }
        }
        catch (Throwable e)
        {
            // Any Throwable, including one from the crypto setup at the top, is recorded and
            // answered with "COULD NOT PROCESS COMMAND", so the command loop keeps running.
            recordEvent(e);

            ep.send("COULD NOT PROCESS COMMAND");
        }
    }

    //-------------- processEvent(...)
    //-------------------------------------
    @Override
    protected boolean processEvent(Object event)
    {
        // The start time is taken before dispatch so the finally block measures every event,
        // including ones handled by the base class.
        long this_thread_enter = Timing.timeMillis();

        try 
        {
            // The base class gets the first chance at each event; only events it leaves are routed
            // by type here, and unknown types return false.
            if (super.processEvent(event)) return true;
            if (event instanceof Sap.ConnectEvent)          return processConnected ((Sap.ConnectEvent) event);     // some sap connected
            if (event instanceof Sap.DataEvent)             return processDataFromRemote ((Sap.DataEvent) event);   // received data from remote
            if (event instanceof Sap.DisconnectEvent)       return processDisconnected ((Sap.DisconnectEvent) event);   // remote entity disconnected
            if (event instanceof Timer.Event)               return processTimerEvent ((Timer.Event) event);         // timer event
            return false;
        }
        finally
        {
            long processing_time = (Timing.timeMillis() - this_thread_enter);

            // The elapsed milliseconds are narrowed to int before being passed on; this is reached
            // on every return and on exceptions too.
            PerfMonManager.updateAverageEventProcessingTime((int) processing_time);
        }
    }

    //--------------- finalize()
    @Override
    protected final void finalize() throws java.lang.Throwable
    {
        // Closes performance monitoring when the processor object is finalized.
        PerfMonManager.close();
    }

    //--------------- retrieveConfiguration()
    //--------------------------------------------------
    private void retrieveConfiguration() throws SQLException
    {
        Connection cn = null;
        PreparedStatement stmt = null;
        StringBuffer unresolved_hosts = new StringBuffer();

        try
        {
            // Opens the default connection, whose data source may have been set in initialize for
            // non-Windows systems.
            cn = JdbcManager.getDefaultConnection();;

            // Only the first row of pki_certmgr_config is used; any other rows are ignored.
            stmt = cn.prepareStatement("select host,service_port,command_port from pki_certmgr_config");
            ResultSet rs = stmt.executeQuery();

            if (rs.next())
            {
                service_host = rs.getString(1);
                service_port = rs.getInt(2);
                command_port = rs.getInt(3);
            }
            else
            {
                // With no configuration row the process records the failure and exits with code 1,
                // even when called from a resync.
                recordEvent(new CmsCouldNotStart(new String[] { "No configuration information could be found in the database." }));

                // Shutdown
                System.exit(1);
            }
            // The first statement and result set are closed here so the same variables can be
            // reused for the trusted address query.
            stmt.close();
            stmt = null;
            rs.close();
            rs = null;

            // Read and store host addresses that are trusted (they are allowed to connect to us)
            stmt = cn.prepareStatement("select address, port_range from pki_trusted_addresses");
            rs = stmt.executeQuery();
            // Each row adds or replaces one trusted address; a row whose host cannot be resolved
            // is collected in unresolved_hosts and the loop goes on.
            while (rs.next())
            {
                String orig = rs.getString(1);
                String port_range_str = rs.getString(2);

                try
                {
                    // Entries are keyed by the resolved IP, the same form isTrustedAddress looks
                    // up, so a name and its IP match the same entry.
                    String addr = Inet.getIp(orig);
                    // A malformed port number throws NumberFormatException, which is not caught
                    // here and so fails the whole configuration load, ending startup or failing
                    // the resync.
                    Set<PortRange> port_ranges = parsePortRangeString(port_range_str);
                    // Resolved names are stored under their IP, so a later row resolving to the
                    // same IP replaces the earlier one with its port ranges.
                    trusted_addresses.put(addr,new TrustedAddress(addr,port_ranges));
                }
                catch (UnknownHostException e)  
                { 
                    // ignore but keep track of all those addresses that could not be resolved
                    unresolved_hosts.append("\t");
                    unresolved_hosts.append(orig);
                    unresolved_hosts.append("\r\n");
                }
            }

            // Store an entry for the local machine to ensure these messages are always processed
            try
            {
                // Loopback is always added with a null port set, so connections from this machine
                // are trusted on any port whatever the table holds.
                String addr = Inet.getIp("127.0.0.1");
                trusted_addresses.put(addr,new TrustedAddress(addr,null));
            }
            catch (UnknownHostException e)  
            { 
                unresolved_hosts.append("\t(local machine name)\r\n");
            }

            // Log a warning if some of the addresses configured in pki_trusted_addresses could not be resolved.
            if (unresolved_hosts.length() > 0)
            {
                // All unresolved names go into one event, each on its own tab-indented line.
                recordEvent(new CmsCouldNotResolveHost(new String[] { "\r\n" + unresolved_hosts.toString() }));

                // Unresolved hosts do not stop the load but lower the state to 3.
                setAppState(3);
            }
            // Commits with the last statement and result set; the finally block still cleans up
            // the connection and statement if anything before this throws.
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            try
            {
                // A cleanup failure is only recorded, so it cannot hide an exception already
                // thrown from the try block.
                JdbcManager.cleanup(cn, stmt);
            }
            catch (SQLException e)
            {
                recordEvent(e);
            }
        }
    }

// --------------- parsePortRangeString(...)
// ------------------------------------------
    private Set<PortRange> parsePortRangeString(String port_range_str) //parses string of the format <start-port>-<end-port>;<start-port>-<end-port> ... 
    {
        // A null column means no port limit; TrustedAddress treats a null set as trusting every
        // port.
        if(port_range_str == null) //no port ranges defined
            return null;

        Set<PortRange> port_ranges = null;
        String cur_port_range = null;

        // For example "100-200;300" splits into "100-200" and "300".
        String[] port_ranges_arr = Pack.split(port_range_str,PORT_RANGE_DELIMITER); //separated at ';'
        for(int i=0;i<port_ranges_arr.length; i++)
        {
            int start_port = -1;
            int end_port = -1;

            cur_port_range = port_ranges_arr[i];

            // "100-200" gives start 100 and end 200; any parts after the second are ignored.
            String[] port_pair = Pack.split(cur_port_range,START_PORT_END_PORT_DELIMITER); //separated at '-'
            // A single port keeps end_port at -1, which PortRange.includesPort reads as "exactly
            // start_port", so "300" matches only port 300.
            if(port_pair.length == 1) //only one port in the range
            {
                start_port = Integer.parseInt(port_pair[0]);
            }
            else
            {
                start_port = Integer.parseInt(port_pair[0]);
                end_port = Integer.parseInt(port_pair[1]);
            }

            // The set is created lazily, so it is built on the first range parsed.
            if(port_ranges == null)
                port_ranges = new HashSet<PortRange>();

            // Duplicate ranges collapse in the HashSet because PortRange defines equals and
            // hashCode on its start and end ports.
            port_ranges.add(new PortRange(start_port,end_port));
        }

        return port_ranges;
    }

    //--------------- processConnected(...)
    //--------------------------------------------------
    private boolean processConnected (Sap.ConnectEvent event)
    {
        // A plain first contact on the service port: crypto setup happens here at the latest,
        // since a trusted peer will need the TLS client saps.
        if (event.sap == tcp_server_sap)
        {
            // Remote entity connected to
            recordEvent
            (
                new CmsInitialClientConnection
                (
                    new AContext[] 
                    {
                        new EndpointContext(event.endpoint), 
                        new SapContext(event.sap)
                    }
                )
            );

            // Initialize libraries if necessary...
            try
            {
                // If setup fails the peer's endpoint is closed and no status is stored for it.
                initializeCryptoLibraries();
            }
            catch (Throwable e)
            {
                recordEvent(e);
                // Closing here ends the attempt; true is still returned because the event has been
                // handled.
                event.endpoint.close();
                return true; // break...
            }

            // A fresh status begins in phase SapType.CLIENT (0) and is kept until the first data
            // message arrives from this endpoint.
            SSLExchangeStatus status = new SSLExchangeStatus();
            status.setPhase(SapType.CLIENT);
            status.setEndpoint(event.endpoint);

            // Remember this remote party
            exchange_entities.put(event.endpoint, status);
        }
        else if (event.sap == tcp_client_sap_anon_tls || event.sap == tcp_client_sap_cert_tls)
        {
            // We are connected via SSL...
            SSLExchangeStatus status = exchange_entities.get(event.endpoint);
            // The status was stored under this endpoint by processTimerEvent before it connected;
            // it moves through phase 2 to 3, ready for requests over TLS.
            status.setPhase(2);
            status.setSecureClientConnected(true);

            recordEvent
            (
                new CmsSecureClientConnection
                (
                    new AContext[] 
                    {
                        new EndpointContext(event.endpoint), 
                        new SapContext(event.sap)
                    }
                )
            );

            // Marking the connection secure first lets processDisconnected tell a finished
            // exchange from a failed connect attempt.
            status.setPhase(3);
        }
        return true;
    }

    //--------------- processDataFromRemote(...)
    //--------------------------------------------------
    private boolean processDataFromRemote (Sap.DataEvent event)
    {
        if (event.sap == tcp_server_sap)
        {
            // The peer's status came from processConnected; setData is what moves it to phase 1
            // (an address offer) or phase 7 (an insecure command).
            SSLExchangeStatus status = exchange_entities.get(event.endpoint);
            status.setData(event.data);

            // Phase 1: the peer has offered an address to connect back to. The first connection is
            // closed, then the peer is refused if it only supports anonymous TLS while no
            // anonymous ciphers are configured, or if the back connect address and port are not
            // trusted. A trusted peer is dropped from the map and passed as user_ref to a Timer,
            // so processTimerEvent makes the back connection after BACK_CONN_DELAY milliseconds.
            if (status.getPhase() == 1)
            {
                recordEvent
                (
                    new CmsReceivedRemoteAddrMessage
                    (
                        new AContext[] 
                        {
                            new EndpointContext(event.endpoint), 
                            new SapContext(event.sap)
                        },
                        new String[] {status.getOfferedAddress()}
                    )
                );

                // Shutdown first connection
                event.endpoint.close();

                // See if the connection request has been made from an address we trust, checking both IP addresses involved...
                if ((!status.doesSupportServerAuthTLS()) && (!SSLManager.getCurrentSSLConfig().containsAnonCiphers()))
                {
                    // logExchange reads the status before removing the entry, so it must run
                    // before anything else removes this endpoint.
                    logExchange(event.endpoint, false);
                    recordEvent(
                            new CmsHandshakeAborted(
                                                        new AContext[] 
                                                        {
                                                            new SapContext(event.sap), 
                                                            new EndpointContext(event.endpoint)
                                                        }, 
                                                        new String[] {String.format("Remote entity (%s) only supports anonymous TLS, however Certificate Manager does not have any configured anonymous cipher suites", status.getOfferedAddress())}
                                                    )
                              );
                    // Each refused handshake lowers the state to 3 while the process keeps serving
                    // other peers.
                    setAppState(3);
                }
                else if (isTrustedAddress(status))
                {
                    // We trust the remote address - connect back (disconnect and reverse roles) and start asking for keys
                    exchange_entities.remove(event.endpoint);

                    // We will perform a 'back connect' after a slight delay
                    // Note:
                    //      When a connection is closed, the associated TCP port becomes TIME_WAIT for a period
                    //      before it can be re-used. The delay here is to try to ensure that a new random port is assigned for the 
                    //      outbound 'back connection' so that the connection can be established even though the
                    //      port assigned for the closed connection is still in TIME_WAIT.
                    new Timer(this.getQueue(), BACK_CONN_DELAY, status);
                }
                else
                {
                    // The untrusted address check in isTrustedAddress resolves names, so a host
                    // that cannot be resolved is also refused here.
                    logExchange(event.endpoint, false);
                    recordEvent(
                            new CmsHandshakeAborted(
                                                        new AContext[] 
                                                        {
                                                            new SapContext(event.sap), 
                                                            new EndpointContext(event.endpoint)
                                                        }, 
                                                        new String[] {"Connection request from untrusted address: " + status.getOfferedAddress()}
                                                    )
                              );

                    setAppState(3);
                }
            }
            else if (status.getPhase() == 7)
            {
                // Phase 7: the insecure command parts come from the status, which setData filled
                // from this message; the command is handled on this plain connection, which is
                // then closed and forgotten.
                String cmd = status.getInsecureCmd();
                int id = status.getInsecureId();
                String random = status.getInsecureRandom();
                String data = status.getInsecureData();
                preProcessInsecureCommand(cmd, id, random, data, event.endpoint, event.sap);
                event.endpoint.close();
                exchange_entities.remove(event.endpoint);
            }
            else
            {
                // Any other phase on the plain connection means the first message was not a valid
                // address offer or insecure command.
                logExchange(event.endpoint, false);
                recordEvent(
                        new CmsHandshakeAborted(
                                                    new AContext[] 
                                                    {
                                                        new SapContext(event.sap), 
                                                        new EndpointContext(event.endpoint)
                                                    }, 
                                                    new String[] {"Connection request with invalid remote address."}
                                                )
                          );

                setAppState(3);
            }
        }
        else if (event.sap == tcp_client_sap_anon_tls || event.sap == tcp_client_sap_cert_tls)
        {
            // We have established a secure connection and can start to ask for certificates/private keys to be sent across
            // secure connection until the client closes the connection...

            SSLExchangeStatus status = exchange_entities.get(event.endpoint);
            // Each data message on a TLS back connection puts the status in phase 4 before handing
            // it the data.
            status.setPhase(4);

            if (status.getPhase() == 4)
            {
                status.setData(event.data);

                // Only a status that reached phase 5 after taking the data has a complete request;
                // anything else aborts the exchange below.
                if (status.getPhase() == 5)
                {

                    // The request types are: 1 key and chain, 2 certificate, 3 key by number, 4
                    // key by alias, 5 chain validation, 6 chain construction, 100 exit; each
                    // served request ends in phase 6.
                    switch (status.getRequestType())
                    {
                        case 1: // key and certificate chain
                            processKeyAndCertRequest(event,status);
                            break;

                        case 2: // certificate
                            recordEvent(
                                new CmsProtocolRequestReceived(
                                                                new AContext[] 
                                                                {
                                                                    new EndpointContext(event.endpoint), 
                                                                    new SapContext(event.sap)
                                                                }, 
                                                                new String[] {"alias '" + status.getAlias() + "'","certificate"}));

                            // A missing alias is answered only when the request asked for a
                            // response; otherwise nothing is sent.
                            java.security.cert.X509Certificate cert = CertificateTools.getCertificate(status.getAlias());

                            if (cert != null)
                            {
                                sendCert(status.getMessageId(), event.endpoint, cert);
                            }
                            else if (status.isResponseRequired())
                            {
                                sendUnknownAlias(status.getMessageId(), event.endpoint);
                            }
                            status.setPhase(6);
                            break;

                        case 3: // key by number
                            recordEvent(
                                new CmsProtocolRequestReceived(
                                                                new AContext[] 
                                                                {
                                                                    new EndpointContext(event.endpoint), 
                                                                    new SapContext(event.sap)
                                                                }, 
                                                                new String[] {"alias '" + status.getKeyNr() + "'","key"}));

                            try
                            {
                                // Key numbers come from the encryption manager; -1 is the one
                                // value asking for whatever key is current.
                                int key_nr = status.getKeyNr();

                                if (key_nr == -1) // -1 indicates that the current key number is requested...
                                {
                                    key_nr = encryption_manager.getCurrentKeyNumber();
                                }

                                // A null key is treated like an unknown alias, answered only when
                                // the request asked for a response.
                                Key key = encryption_manager.getKey(key_nr);
                                if (key == null)
                                {
                                    if (status.isResponseRequired())
                                    {
                                        sendUnknownAlias(status.getMessageId(), event.endpoint);
                                    }
                                }
                                else
                                {
                                    sendKey(status.getMessageId(), event.endpoint, key);
                                }
                            }
                            catch (Exception e)
                            {
                                // The cause's message is preferred because wrapped exceptions
                                // usually carry the detail there; the connection stays open and no
                                // reply is sent.
                                String details = (e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
                                recordEvent
                                (
                                    new CmsFailedToRetrieveKey
                                    (
                                        new AContext[] 
                                        {
                                            new SapContext(event.sap), 
                                            new EndpointContext(event.endpoint)
                                        }, 
                                        new String[] {"Unexpected exception retrieving key " + status.getKeyNr(), event.endpoint.getRemoteAddress(), details}
                                    )
                                );
                            }

                            // Phase 6 is set even when the lookup failed, so the next request on
                            // this link starts from a completed one.
                            status.setPhase(6);
                            break;

                        case 4: // key by alias
                            recordEvent(
                                new CmsProtocolRequestReceived(
                                                                new AContext[] 
                                                                {
                                                                    new EndpointContext(event.endpoint), 
                                                                    new SapContext(event.sap)
                                                                }, 
                                                                new String[] {"alias '" + status.getKeyAlias() + "'","key"}));

                              try 
                              {
                                  String key_alias = status.getKeyAlias();

                                  // Same handling as a key by number, but looked up by alias, with
                                  // no current-key shortcut.
                                  Key key = encryption_manager.getKey(key_alias);
                                  if (key == null) {
                                      if(status.isResponseRequired())
                                          sendUnknownAlias(status.getMessageId(), event.endpoint);
                                  }
                                  else {
                                      sendKey(status.getMessageId(), event.endpoint,key);
                                  }
                              } 
                              catch (Exception e)
                              {
                                  String details = (e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
                                  recordEvent
                                  (
                                      new CmsFailedToRetrieveKey
                                      (
                                          new AContext[] 
                                          {
                                              new SapContext(event.sap), 
                                              new EndpointContext(event.endpoint)
                                          }, 
                                          new String[] {"Unexpected exception retrieving key " 
                                              + "\"" + status.getKeyAlias() + "\"", 
                                              event.endpoint.getRemoteAddress(), 
                                              details
                                          }
                                      )
                                  );
                              }
                              status.setPhase(6);
                              break;
                              
                        case 5: // validate certificate chain
                            processValidateCertificateChainReq(event, status);
                            break;
                            
                        case 6: // construct certificate chain
                            processBuildCertificateChainReq(event, status);
                            break;
                            
                        // Exit request: the connection is closed and logged as a completed
                        // exchange, which also drops the status from the map.
                        case 100: // exit
                            recordEvent
                            (
                                new CmsRemoteInitiatedDisconnect
                                (
                                    new AContext[] 
                                    {
                                        new EndpointContext(event.endpoint), 
                                        new SapContext(event.sap)
                                    }
                                )
                            );
                            event.endpoint.close();
                            logExchange(event.endpoint, true);
                            break;

                        // An unknown request type closes the connection, logs the exchange as
                        // incomplete and lowers the state to 3.
                        default:
                            event.endpoint.close();
                            logExchange(event.endpoint, false);
                            recordEvent(
                                    new CmsHandshakeAborted(
                                                                new AContext[] 
                                                                {
                                                                    new SapContext(event.sap), 
                                                                    new EndpointContext(event.endpoint)
                                                                }, 
                                                                new String[] {"Unrecognized request (" + status.getRequestType() + ")"}
                                                            )
                                      );

                            setAppState(3);
                            break;
                    }
                }
                else
                {
                    // The data did not form a complete request, so the back connection is closed
                    // and logged as incomplete.
                    event.endpoint.close();
                    logExchange(event.endpoint, false);
                    recordEvent(
                            new CmsHandshakeAborted(
                                                        new AContext[] 
                                                        {
                                                            new SapContext(event.sap), 
                                                            new EndpointContext(event.endpoint)
                                                        }, 
                                                        new String[] {"Invalid request from untrusted address: " + status.getOfferedAddress()}
                                                        )
                              );

                    setAppState(3);
                }
            }
            else
            {
                // Reached when the phase read back differs from the 4 just set; treated as an
                // internal error and the state is lowered to 2.
                event.endpoint.close();
                logExchange(event.endpoint, false);
                recordEvent(
                        new CmsInternalError(
                                                new AContext[] 
                                                {
                                                    new SapContext(event.sap), 
                                                    new EndpointContext(event.endpoint)
                                                }, 
                                                new String[] {"Invalid Phase during handshake", event.endpoint.getRemoteAddress()}
                                                    )
                              );

                setAppState(2);
            }
        }
        else if (event.sap == tcp_command_sap)
        {
            try
            {
                // Command connections also trigger crypto setup, with an "INF"-prefixed note sent
                // first since setup may take time.
                synchronized (this)
                {
                    if (!crypto_libs_initialized)
                    {
                        event.endpoint.send("INFInitializing Cryptographic Libraries");
                        initializeCryptoLibraries();
                    }
                }
            }
            catch (Throwable e)
            {
                recordEvent(e);
                // On failure the reply is "ERR"-prefixed and the command is not passed on to
                // CertificateTools.
                event.endpoint.send("ERRCould not process command. Please see the event log for details.".getBytes());
                return true;
            }

            // Along with the received byte array, also pass with, the endpoint on which
            // the data was received. This must be done because collated endpoint data that is
            // from the processDataFromRemote method must be sent through this endpoint. 
            // e.g. as is in the case of trace ON followed by trace status. 
            CertificateTools.processCommand (event.data, event.endpoint);
        }
        return true;
    }

    /**
     * @param event data event containing the chain construction request
     * @param status status of exchange with remote entity
     */
    private void processBuildCertificateChainReq (Sap.DataEvent event, SSLExchangeStatus status)
    {
        java.security.cert.X509Certificate[] ordered_chain = null;
        java.security.cert.X509Certificate cert = null;
        
        //attempt to Get the cert
        cert = CertificateTools.getCertificate(status.getAlias());
        
        // An unknown alias is answered with a negative chain reply carrying no chain and no
        // aliases, and the exchange moves to phase 6.
        if(cert==null)
        {
            recordEvent(new CertificateValidationError(new AContext[]{},
                                  new String[] { "The alias could not be found in the stored local/external certificates and no chain could be constructed." }));
            sendConstructedCertificateChain(status.getMessageId(), event.endpoint,false,null,null); //falsely constructed chain
            status.setPhase(6);
            return;
        } else 
        {
            String certificate_chain_description = "[unknown]";
            // Describes the single leaf certificate by its distinguished names for the request
            // event.
            certificate_chain_description = new CertificateChainContext(new java.security.cert.X509Certificate[] {cert}).getDistinguishedNames();
            
            recordEvent (new CmsProtocolRequestReceived(new AContext[]{new EndpointContext(event.endpoint), new SapContext(event.sap)},
                    new String[]{certificate_chain_description, "building of a certificate chain"}));
        }
        //Try and construct chain
        try{
            // buildCertChain may throw CertificateException, which is recorded and answered with a
            // negative reply in the catch below.
            ordered_chain = (java.security.cert.X509Certificate[]) CertificateTools.buildCertChain(cert);
            boolean contains_trusted_cert = false;
            // Passing null as the leaf alias means only certificates held in the CA or external
            // stores get an alias; the rest stay null.
            String[] mapped_aliases = mapCertsToAliases(ordered_chain, null);
            
            //Check chain for a valid root or external (trusted) certificate
            for(String alias : mapped_aliases) {
                // One certificate with an alias is enough; for example, a chain whose root is a
                // stored CA certificate counts as trusted even when its leaf has no alias.
                if(alias != null) { contains_trusted_cert = true; }
            }
            if(contains_trusted_cert)
                sendConstructedCertificateChain(status.getMessageId(), event.endpoint, true, ordered_chain, mapped_aliases);
            else {
                recordEvent (new CertificateValidationError (new AContext[]{new CertificateChainContext(ordered_chain)},
                                 new String[]{"Chain could not be validated as it did not "
                                 + "contain any trusted root or external certificates"}));

                // A chain with no stored certificate is reported as a validation error and
                // answered negatively, without the chain.
                sendConstructedCertificateChain(status.getMessageId(), event.endpoint, false, null, null);
            }
        } catch (CertificateException x)
        {
            // The event carries just the leaf, because ordered_chain may not have been built when
            // the exception was thrown.
            recordEvent (new CertificateValidationError(new AContext[]{new CertificateChainContext(new java.security.cert.X509Certificate[] {cert})}, 
                                       new Object[]{"Certificate validation failed due to: " + x.getMessage()}));
            sendConstructedCertificateChain(status.getMessageId(), event.endpoint, false, null, null);
        }
        status.setPhase(6);
    }
    
    /**
     * @param event data event containing the key and certificate chain request
     * @param status status of exchange with remote entity
     */
    //--------------- processKeyAndCertRequest(...)
    //--------------------------------------------------
    private void processKeyAndCertRequest (Sap.DataEvent event, SSLExchangeStatus status)
    {
        recordEvent
        (
            new CmsProtocolRequestReceived
            (
                new AContext[] 
                {
                    new EndpointContext(event.endpoint), 
                    new SapContext(event.sap)
                }, 
                new String[] {"alias '" + status.getAlias() + "'","key and certificate chain"}
            )
        );

        KeyAndCert kac = CertificateTools.getKeyAndCert(status.getAlias());

        if (kac != null)
        {
            String[] mapped_aliases = mapCertsToAliases(kac.getCertificateChain(), status.getAlias());
            sendKeyAndCert(status.getMessageId(), event.endpoint, kac, mapped_aliases);
        }
        else if (status.isResponseRequired())
        {
            sendUnknownAlias(status.getMessageId(), event.endpoint);
        }

        status.setPhase(6);
    }
    
    /**
     * @param chain certificate chain to be mapped
     * @param leaf_alias Alias for leaf alias, if known
     * @return String array of aliases in same order as certificate chain
     */
    private String[] mapCertsToAliases(java.security.cert.X509Certificate[] chain, String leaf_alias)
    {
        // An empty or null chain gives an empty array, which callers treat as holding no trusted
        // certificate.
        if(chain == null || chain.length == 0)
            return new String[]{};
        
        String[] mapped_aliases = new String[chain.length];
        // Reverse lookup from certificate to alias; Hashtable uses the certificates' equals and
        // hashCode, which for java.security.cert.Certificate compare the encoded form.
        Hashtable<java.security.cert.X509Certificate, String> cert_alias_map = new Hashtable<java.security.cert.X509Certificate, String>();
        AuditedCache<java.security.cert.X509Certificate> ca_certs = CertificateTools.getCACertificates();
        AuditedCache<java.security.cert.X509Certificate> external_certs = CertificateTools.getExternalCertificates();
        
        // CA aliases are entered first, so when the same certificate is also an external one, the
        // external alias written next replaces it.
        for(String alias : ca_certs.keySet()) {cert_alias_map.put(ca_certs.get(alias), alias);}
        for(String alias : external_certs.keySet()) {cert_alias_map.put(external_certs.get(alias), alias);}
        
        if(chain.length > 0)
        {
            for(int i = 0; i<chain.length; i++)
            {
                mapped_aliases[i] = cert_alias_map.get(chain[i]);
            }
            // A known leaf alias overrides whatever was found for position 0, because the leaf may
            // be stored outside both caches.
            if(leaf_alias != null)
                mapped_aliases[0] = leaf_alias;
        }
        return mapped_aliases;
    }
    
    //--------------- processValidateCertificateChainReq(...)
    //--------------------------------------------------
    private void processValidateCertificateChainReq (Sap.DataEvent event, SSLExchangeStatus status)
    {
        // The chain arrives as bytes in the request and is turned into a string before
        // CertificateTools parses it.
        byte[] chain = status.getCertificateChain();
        java.security.cert.X509Certificate[] ordered_chain = null;

        //Validate chain
        Certificate[] certs = CertificateTools.loadCertificateChain(Transform.getString(chain));
        String certificate_chain_description = "[unknown]";
        // The request event names the chain by its distinguished names, or "[unknown]" when
        // nothing could be loaded.
        if(certs!=null)
            certificate_chain_description = new CertificateChainContext((java.security.cert.X509Certificate[])certs).getDistinguishedNames();
        recordEvent (new CmsProtocolRequestReceived(new AContext[]{new EndpointContext(event.endpoint), 
                    new SapContext(event.sap)}, 
                    new String[]{certificate_chain_description, "certificate chain validation"} ));
        //validate chain
        try 
        {
            // A request that fails CertificateTools' checks gets a negative reply and the method
            // returns here without the phase change at the end.
            if (!CertificateTools.checkValidationRequest(certs))
            {
                sendConstructedCertificateChain(status.getMessageId(), event.endpoint, false, null, null); //falsely validated chain
                return;
            }
            
            //Construct chain
            ordered_chain = (java.security.cert.X509Certificate[]) CertificateTools.constructOrderedCertificateChain(certs);
            boolean contains_trusted_cert = false;
            // As in chain building, the chain counts as trusted only when at least one member has
            // an alias in the CA or external stores.
            String[] mapped_aliases = mapCertsToAliases(ordered_chain, null);
            
            //Check for a valid root or external (trusted) certificate
            for(String alias : mapped_aliases) {
                if(alias != null) { contains_trusted_cert = true; }
            }
            if(contains_trusted_cert)
                sendConstructedCertificateChain(status.getMessageId(), event.endpoint, true, ordered_chain, mapped_aliases);
            else {
                recordEvent (new CertificateValidationError (new AContext[]{new CertificateChainContext((java.security.cert.X509Certificate[]) certs)},
                                 new String[]{"Chain could not be validated as it did not "
                                 + "contain any trusted root or external certificates"}));

                sendConstructedCertificateChain(status.getMessageId(), event.endpoint, false, null, null);
            }
        }
        catch (CertificateValidationException cvx)
        {
            // CertificateValidationException is caught before CertificateException, so an
            // incomplete chain gets its own event text.
            recordEvent (new CertificateValidationError (new AContext[]{new CertificateChainContext((java.security.cert.X509Certificate[])certs)},
                                 new Object[]{"Certificate chain incomplete"}));
            sendConstructedCertificateChain(status.getMessageId(), event.endpoint, false, null, null);
        }
        catch (CertificateException x)
        {
            // Any other certificate failure is recorded with the received chain and answered
            // negatively.
            recordEvent (new CertificateValidationError (new AContext[]{new CertificateChainContext((java.security.cert.X509Certificate[])certs)}, 
                                       new Object[]{"Certificate validation failed"}));
            sendConstructedCertificateChain(status.getMessageId(), event.endpoint, false, null, null);
        }
        // Every path past the first check ends here, leaving the status ready for the next
        // request.
        status.setPhase(6);
        return;
    }
    //--------------- preProcessInsecureCommand(cmd, id, random, endpoint, sap)
    private void preProcessInsecureCommand(String cmd, int id, String random, String data, IEndpoint endpoint, Sap sap)
    {
        Request req = null;
        // The logged request has the command, id and random string, followed by the data when
        // present, for all events of this request.
        String request_to_log = (cmd + " " + id + " " + random);

        if (data != null)
        {
            String cmd_data = data;

            // With desensitizing on, the data is masked in the log while the real data is still
            // used to process the command.
            if (SystemProperties.shouldDesensitizeEventData())
            {
                cmd_data = desensitizeString(cmd_data);
            }
            request_to_log += (" " + cmd_data);
        }
        // Starts as the logged request so the audit trail has a value even when the command is not
        // processed.
        String audit_request = request_to_log;

        try
        {
            String rsp = null;

            // Only PROCESS is accepted: it names a request id stored in the database, which must
            // exist and match this peer's address and random string before anything runs.
            if (cmd.equalsIgnoreCase("PROCESS"))
            {
                // Verify that the request id exists...
                req = getRequest(id);
                if (req == null)
                {
                    // The exception lands in the catch below, which records it and answers "UNABLE
                    // TO PROCESS COMMAND".
                    throw new XSoftwareFailure("Request [" + id + "] could not be found.");
                }

                // Verify that the random string matches the one in the database...
                validateRequest(req, endpoint, random);

                // Handle the insecure command
                audit_request = handleInsecureCommand(req.request, data, endpoint, sap);
            }
            else
            {
                // An unrecognized command is answered and recorded, but nothing is audited or
                // deleted because req stays null.
                rsp = "UNABLE TO PROCESS COMMAND";

                recordEvent
                (
                    new CmsProtocolInsecureRequestNotProcessed
                    (
                         new AContext[] 
                         {
                             new EndpointContext(endpoint), 
                             new SapContext(sap)
                         }, 
                         new String[] 
                         {
                             request_to_log, "Unrecognized command [" + cmd + "]."
                         }
                    )
                );

                sendResponse(rsp, endpoint, true);
            }
        }
        catch (Exception x)
        {
            // Failures from lookup, validation or handling are answered with a generic reply; the
            // reason is only in the recorded event.
            recordEvent
            (
                new CmsProtocolInsecureRequestNotProcessed
                (
                     new AContext[] 
                     {
                         new EndpointContext(endpoint), 
                         new SapContext(sap), 
                         new ExceptionContext(x)
                     }, 
                     new String[] 
                     {
                         request_to_log, "Unexpected Exception."
                     }
                )
            );

            // This overload logs the response as not sensitive, so the fixed reply is logged
            // unmasked.
            sendResponse("UNABLE TO PROCESS COMMAND", endpoint);
        }

        // Any request that was found is audited if enabled and then deleted, whether or not
        // validation and handling succeeded, so a stored request is not left for reuse.
        if (req != null)
        {
            try
            {
                // The audit entry holds the value returned by handleInsecureCommand, which is
                // masked when desensitizing is on.
                if (isAuditTrailEnabled())
                {
                    // The request worked, so log it...
                    updateAuditTrail(req, audit_request);
                }
                // A database failure while auditing or deleting becomes an XSoftwareFailure thrown
                // out of event processing.
                deleteRequest(id);
            }
            catch (SQLException e)
            {
                // Not much we can do...
                throw new XSoftwareFailure("Unable to remove command '" + audit_request + "' from database");
            }
        }
    }

    //--------------- handleInsecureCommand(data, endpoint, sap)
    private String handleInsecureCommand(String request, String data, IEndpoint endpoint, Sap sap)
    {
        String request_to_log = request;
        String data_to_log = "";
        String insecure_command = "";

        try
        {
            // Check that we have the right no of arguments
            String[] cmd_string = Pack.splitParams(request);

            // The stored request must split into two or three parts: command and random string,
            // plus an optional argument.
            if (cmd_string.length < 2 || cmd_string.length > 3)
            {
                throw new XSoftwareFailure("Invalid request [" + request + "]");
            }

            // With two parts the argument comes from the insecure data: for example "ENCRYPT r1"
            // with data "1A" runs "ENCRYPT 1A". DECRYPT commands are refused in this form.
            if (cmd_string.length == 2)
            {
                // The DECRYPT commands must carry their argument in the request itself,
                // so they cannot take it from the insecure data.
                if(cmd_string[0].equalsIgnoreCase("DECRYPT") || cmd_string[0].equalsIgnoreCase("DECRYPT_DATA"))
                {
                    throw new XSoftwareFailure("Insufficient arguments for a " + 
                                                "DECRYPT or DECRYPT_DATA insecure command");
                }
                // The insecure data is joined after a space and split again below, so data
                // containing spaces becomes extra parameters of which only the first is used.
                insecure_command = cmd_string[0] + " " + data;
                data_to_log = data;
            }
            else if (cmd_string.length == 3) 
            {
                // The ENCRYPT and HASH commands take their argument from the insecure data only,
                // so they cannot carry an argument in the request itself.
                if(cmd_string[0].equalsIgnoreCase("ENCRYPT") || cmd_string[0].equalsIgnoreCase("ENCRYPT_DATA") || 
                    cmd_string[0].equalsIgnoreCase("HASH_PAN") || cmd_string[0].equalsIgnoreCase("HASH_HMAC_SHA1") || 
                    cmd_string[0].equalsIgnoreCase("HASH_HMAC_SHA256"))
                {
                    throw new XSoftwareFailure("Insufficient arguments for an insecure command " +
                                                "that is either one of the " + 
                                                "ENCRYPT commands or HASH commands.");
                }
 
                // Omit the second argument (the random string).
                insecure_command = cmd_string[0] + " " + cmd_string[2];
                // With three parts the argument is in the stored request and the random string is
                // dropped: for example "DECRYPT r1 XYZ" runs "DECRYPT XYZ". ENCRYPT and HASH
                // commands are refused in this form.
                data_to_log = cmd_string[2];
            }

            // Tell someone what we received. 
            // Sensitive data is desensitized if the desensitize flag is enabled.
            if (SystemProperties.shouldDesensitizeEventData())
            {
                data_to_log = desensitizeString(data_to_log);
            }

            // The logged form is the command plus the (possibly masked) argument, without the
            // random string.
            request_to_log = cmd_string[0] + " " + data_to_log;

            recordEvent(
                    new CmsProtocolInsecureRequestReceived(
                                                            new AContext[] 
                                                            {
                                                                new EndpointContext(endpoint), 
                                                                new SapContext(sap)
                                                            }, 
                                                            new String[] {request_to_log})
                      );

            // Process the request 
            String rsp = processInsecureCommand(Pack.splitParams(insecure_command));

            // A null from processInsecureCommand means the command name matched none of the known
            // commands.
            if (rsp == null)
            {
                throw new XSoftwareFailure("Unrecognized request [" + request + "]");
            }
            // The result is sent as sensitive, so it is masked in the log when desensitizing is
            // on.
            sendResponse(rsp, endpoint, true);
        }
        catch (Exception x)
        {
            recordEvent
            (
                new CmsProtocolInsecureRequestNotProcessed
                (
                     new AContext[] 
                     {
                         new EndpointContext(endpoint), 
                         new SapContext(sap), 
                         new ExceptionContext(x)
                     }, 
                     new String[] 
                     {
                         request_to_log, "Unexpected Exception."
                     }
                )
            );

            sendResponse("UNABLE TO PROCESS COMMAND", endpoint);
        }

        // Returned for the audit trail; if an error came before it was rebuilt, this is the raw
        // stored request.
        return request_to_log;
    }

    //--------------- processInsecureCommand(cmd) 
    private String processInsecureCommand(String[] cmd) throws Exception
    {
        String rsp = null;

        if (cmd[0].equalsIgnoreCase("ENCRYPT"))
        {
            // The argument is read as hexadecimal and encrypted as its decimal form: "1A" becomes
            // "26" before encryption. Leading zeros do not survive, so "001A" also becomes "26".
            BigInteger pan_bigint = new BigInteger(cmd[1], 16); //Get PAN BigInteger value from hex string
            rsp = pan_bigint.toString(); //Convert PAN BigInteger to String
            rsp = encryption_manager.encryptPan(rsp); //Encrypt PAN String
        }
        else if (cmd[0].equalsIgnoreCase("DECRYPT"))
        {
            // The decrypted decimal string is turned back into upper-case hexadecimal: "26"
            // becomes "1A", the inverse of ENCRYPT for values without leading zeros.
            rsp = encryption_manager.decryptPan(cmd[1]); //Get PAN String from decrypted value
            BigInteger bi = new BigInteger(rsp); //Construct BigInteger from PAN String
            rsp = bi.toString(16).toUpperCase(); //Generate hex value from PAN BigInteger as String
        }
        else if (cmd[0].equalsIgnoreCase("ENCRYPT_DATA"))
        {
            // ENCRYPT_DATA encrypts the bytes given by the hex argument, unlike ENCRYPT which
            // encrypts a decimal string.
            rsp = encryption_manager.encrypt(Convert.fromHexStringToHexData(cmd[1]));
        }
        else if (cmd[0].equalsIgnoreCase("DECRYPT_DATA"))
        {
            // DECRYPT_DATA returns the decrypted bytes as a hex string.
            byte[] rsp_bytes = encryption_manager.decrypt(cmd[1]);
            rsp = Convert.toStringHex(rsp_bytes);
        }
        else if (cmd[0].equalsIgnoreCase("HASH_HMAC_SHA1"))
        {
            rsp = encryption_manager.hashHMacSHA1(cmd[1]);
        }
        else if (cmd[0].equalsIgnoreCase("HASH_HMAC_SHA256"))
        {
            rsp = encryption_manager.hashHMacSHA256(cmd[1]);
        }
        else if (cmd[0].equalsIgnoreCase("HASH_PAN"))
        {
            rsp = encryption_manager.hashPan(cmd[1]);
        }

        // Stays null for any other command name, which the caller treats as unrecognized.
        return rsp;
    }

    //--------------- validateRequest(req, ep)
    private void validateRequest(Request req, IEndpoint ep, String random_str)
    {
        // First compare IP addresses...
        String address = req.address;
        // Both addresses are cut at their first comma before comparing, so "a,b" and "a,c" match
        // on "a".
        int i = address.indexOf(',');

        if (i >= 0)
        {
            address = address.substring(0, i);
        }
        String remote = ep.getRemoteAddress();
        i = remote.indexOf(',');

        if (i >= 0)
        {
            remote = remote.substring(0, i);
        }
        // The comparison ignores case, unlike the random string check below.
        if (!address.equalsIgnoreCase(remote))
        {
            throw new XSoftwareFailure("Request " + req.id + " address [" + address + "] does not match the endpoint remote address [" + remote + "]");
        }

        // Now compare the random string...
        String[] request_params = Pack.splitParams(req.request);
        // The random string is the second parameter of the stored request, the same one
        // handleInsecureCommand drops.
        String random = request_params[1];

        // The random string is compared exactly, with case.
        if (!random.equals(random_str))
        {
            throw new XSoftwareFailure("Request " + req.id + " random string [" + random + "] from the database does not match the random string [" + random_str + "] sent over TCP from remote address [" + remote + "].");
        }
    }

    //--------------- getRequest(id)
    private Request getRequest(int id) throws SQLException
    {
        Connection cn = null;
        ResultSet rs = null;
        CallableStatement stmt = null;
        Request request = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();;

            // The stored procedure returns one row for the id; columns 2 to 5 hold address, user
            // name, date and request text.
            stmt = cn.prepareCall("{call pki_requests_get(?)}");
            stmt.setInt(1, id);
            rs = stmt.executeQuery();

            // No row leaves request null, which the caller turns into a "could not be found"
            // failure.
            if (rs.next())
            {
                request = new Request();
                request.id = id;
                request.address = rs.getString(2);
                request.user_name = rs.getString(3);
                request.date = rs.getTimestamp(4);
                request.request = rs.getString(5);
            }
            // Commits and then cleanup in finally releases the connection, statement and result
            // set on every path.
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return request;
    }

    //--------------- deleteRequest()
    private void deleteRequest(int id) throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();;
            // Deletes the stored request so its id cannot be processed again.
            stmt = cn.prepareCall("{call pki_requests_delete(?)}");
            stmt.setInt(1, id);
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    // --------------- updateAuditTrail(req, data_to_log)
    // ---------------------------------------------------------
    private void updateAuditTrail(Request req, String data_to_log) throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            // Records the request id, the address and user name from the stored request, and the
            // logged request text.
            stmt = cn.prepareCall("{call pki_update_audit_trail(?,?,?,?)}");
            stmt.setInt(1, req.id);
            stmt.setString(2, req.address);
            stmt.setString(3, req.user_name);
            stmt.setString(4, data_to_log);
            stmt.execute();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    //--------------- processTimerEvent(...)   - back connect to remote entity that originally made a request
    //-------------------------------------
    protected boolean processTimerEvent (Timer.Event event)
    {
        // The status was attached as user_ref when the Timer was created after a trusted first
        // contact or a failed attempt.
        SSLExchangeStatus status = (SSLExchangeStatus) event.user_ref;
        IClientEndpoint ep = null;
        String remoteAddress = getBackConnectAddress(status);
        // Peers that support server-auth TLS are reached through the certificate sap; all others
        // through the anonymous sap.
        if (status.doesSupportServerAuthTLS())
        {
            ep = tcp_client_sap_cert_tls.getEndpoint(remoteAddress, status.getPort());
        }
        else
        {
            ep = tcp_client_sap_anon_tls.getEndpoint(remoteAddress, status.getPort());
        }
        // The new endpoint is mapped before connecting, so its connect, data and disconnect events
        // find this status.
        exchange_entities.put(ep, status);

        // Counted before connecting, so the first attempt is number 1 in the event and the retry
        // check.
        status.incBackConnectAttempts();

        // We want to attempt a back connection
        recordEvent
        (
            new CmsAttemptSecureConnectionToClient
            (
                new AContext[] 
                {
                    new EndpointContext(ep)
                }, 
                new String[] {Integer.toString(status.getBackConnectAttempts()), Integer.toString(MAX_BACK_CONN_ATTEMPTS)}
            )
        );

        // The outcome arrives later as a ConnectEvent or a DisconnectEvent on the same sap.
        ep.connect();

        return true;
    }

    //--------------- processDisconnected  - a remote entity or a back connection disconnected
    //-------------------------------------
    protected boolean processDisconnected (Sap.DisconnectEvent event)
    {
        // A plain first contact closing before the handshake ended is counted as an aborted
        // handshake and lowers the state to 3.
        if (event.sap == tcp_server_sap)
        {
            // A remote entity disconnected before we have completed the handshake and determined they are trustworthy

            // No longer need to keep track of this entity...
            exchange_entities.remove(event.endpoint);

            recordEvent
            (
                new CmsHandshakeAborted
                (
                    new AContext[] 
                    {
                        new SapContext(event.sap), 
                        new EndpointContext(event.endpoint)
                    }, 
                    new String[] {"Remote entity disconnected prematurely"}
                )
            );
            setAppState(3);
        }
        else if (event.sap == tcp_client_sap_anon_tls || event.sap == tcp_client_sap_cert_tls)
        {
            // No status means the endpoint is no longer mapped, for example after logExchange
            // already removed it, so nothing more is done.
            SSLExchangeStatus status = exchange_entities.get(event.endpoint);
            if (status == null)
            {
                // A back connection has not been established yet
                return true;
            }
            // Not yet marked secure means the connection never completed; with attempt N below 10
            // a new timer retries, so attempts 1 to 10 are made and the failure after attempt 10
            // aborts.
            if (!status.isSecureClientConnected())
            {
                // A back connection attempt has failed...

                if (status.getBackConnectAttempts() < MAX_BACK_CONN_ATTEMPTS)
                {
                    // Lets try again...
                    AEventRecord event_record =
                        new CmsSecureConnectionToClientAttemptFailed
                        (
                            new AContext[] 
                            {
                                new EndpointContext(event.endpoint)
                            }, 
                            new String[] {Integer.toString(status.getBackConnectAttempts()), Integer.toString(MAX_BACK_CONN_ATTEMPTS),event.exception!=null?event.exception.getMessage():"Unknown"}
                        );
                    // there was an exception and we can add the exception context
                    if(event.exception!=null)
                        event_record.addContext(new ExceptionContext(event.exception));
                    recordEvent(event_record);
                    // The same status is passed on, so its attempt count keeps rising across
                    // retries.
                    new Timer(this.getQueue(), BACK_CONN_DELAY, status);

                }
                else
                {
                    // We have run out of time to establish a back connect, so abort this whole handshake...
                    AEventRecord event_record = new CmsHandshakeAborted
                                                                        (
                                                                            new AContext[] 
                                                                            {
                                                                                new SapContext(event.sap), 
                                                                                new EndpointContext(event.endpoint)
                                                                            }, 
                                                                            new String[] {"Could not establish a secure connection to remote entity"}
                                                                        );

                    if(event.exception!=null)
                        event_record.addContext(new ExceptionContext(event.exception));
                    
                    // The exception, when present, is attached to the abort event, and the state
                    // is lowered to 3.
                    recordEvent(event_record);
                    setAppState(3);
                }
            }
            else
            {
                // A secure link that closes is logged as a completed exchange, which also removes
                // the status from the map.
                status.setSecureClientConnected(false);
                recordEvent
                (
                    new CmsRemoteInitiatedDisconnect
                    (
                        new AContext[] 
                        {
                            new EndpointContext(event.endpoint), 
                            new SapContext(event.sap)
                        }
                    )
                );
                logExchange(event.endpoint, true);
            }
        }
        return true;
    }

    //--------------- isTrustedAddress(address,port)
    //-------------------------------------------------
    protected boolean isTrustedAddress(String address, int port)
    {
        // Names are resolved before the lookup, matching how trusted_addresses stores its keys; an
        // unresolvable name is not trusted.
        try
        {
            String resolved_address = Inet.getIp(address);
            TrustedAddress trusted_address = trusted_addresses.get(resolved_address);
            if(trusted_address == null)
                return false;
            // A known address still needs its port inside one of its ranges, unless it has no
            // ranges at all.
            return trusted_address.isTrustedPort(port);
        }
        catch (UnknownHostException e){ return false; }
    }

    //--------------- isTrustedAddress(SSLExchangeStatus status)
    //-------------------------------------------------
    protected boolean isTrustedAddress(SSLExchangeStatus status)
    {
        // The address that is checked is the one the back connection will be made to.
        return isTrustedAddress(getBackConnectAddress(status), status.getPort());
    }

    //--------------- getBackConnectAddress(SSLExchangeStatus status)
    //-------------------------------------------------
    private String getBackConnectAddress(SSLExchangeStatus status)
    {
        // A system property picks which of the two addresses held in the status is used, both for
        // the trust check and for the back connection itself.
        return SystemProperties.shouldCmsConnectToOriginatingEndpoint() ? status.getRemoteAddress() : status.getAddress();
    }
    


    //------------ sendResponse()
    //------------------------------------------------------------
    private void sendResponse(String rsp, IEndpoint endpoint)
    {
        // Sends the response as not sensitive, so it is logged as is.
        sendResponse(rsp, endpoint, false);
    }

    //------------ sendResponse()
    //------------------------------------------------------------
    private void sendResponse(String rsp, IEndpoint endpoint, boolean is_sensitive)
    {
        endpoint.send(rsp);

        String rsp_to_be_logged = rsp;
        // Masking applies only when both the caller marks the response sensitive and the
        // desensitize property is on; the peer still gets the real response.
        if (is_sensitive && SystemProperties.shouldDesensitizeEventData())
        {
            rsp_to_be_logged = desensitizeString(rsp);
        }

        recordEvent
        (
            new CmsProtocolInsecureResponseSent
            (
                new AContext[] 
                {
                    new EndpointContext(endpoint)
                }, 
                new String[] {rsp_to_be_logged}
            )
        );
    }

    //------------ desensitizeString ()
    //------------------------------------------------------------
    private String desensitizeString (String rsp)
    {
        // Builds the masked text from the length of rsp and the '*' fill character, so only the
        // length of the sensitive text reaches the log.
        return Pack.resize("", rsp.length(), '*', false);
    }

    //------------ sendKey ()
    //------------------------------------------------------------
    private void sendKey(int message_id, IEndpoint endpoint, Key key)
    {
        try
        {
            // The key response is a serialized Vector of the message id and the key's encoded
            // bytes.
            byte[] msg_bytes = vectorToBytes(constructKeyRspMsg(message_id, key));
            endpoint.send(msg_bytes);

            recordEvent
            (
                new CmsProtocolResponseSent
                (
                    new AContext[] 
                    {
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"key"}
                )
            );
        }
        catch (Exception e)
        {
            recordEvent
            (
                new CmsFailedToRespond
                (
                    new AContext[] 
                    {
                        new ExceptionContext(e), 
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"Failed to send key"}
                )
            );
            setAppState(3);
        }
    }

    //------------ constructKeyRspMsg()
    //------------------------------------------------------------
    protected Vector constructKeyRspMsg(int message_id, Key key)
    {
        // Two elements: the message id as an Integer, then key.getEncoded().
        Vector data = new Vector(2);
        data.addElement(new Integer(message_id));
        data.addElement(key.getEncoded());
        return data;
    }

    //------------ sendConstructedCertificateChain ()
    //------------------------------------------------------------
    private void sendConstructedCertificateChain(int message_id, IEndpoint endpoint, boolean validated_status, java.security.cert.X509Certificate[] chain, String[] aliases)
    {
        try
        {
            // The receiver gets the message id, the validation flag, then the chain and aliases,
            // which are null in a negative reply.
            byte[] msg_bytes = vectorToBytes(constructCertificateChainRspMsg(message_id, validated_status, chain, aliases));
            endpoint.send(msg_bytes);
            if (chain != null)
                recordEvent
                (
                    new CmsProtocolResponseSent
                    (
                        new AContext[] 
                        {
                            new EndpointContext(endpoint)
                        }, 
                        new String[] {"validated certificate chain response"}
                    )
                );
            if (chain == null)
                recordEvent
                (
                    new CmsProtocolResponseSent
                    (
                        new AContext[] 
                        {
                            new EndpointContext(endpoint)
                        }, 
                        new String[] {"invalid certificate chain response"}
                    )
                );
        }
        catch (Exception e)
        {
            recordEvent
            (
                new CmsFailedToRespond
                (
                    new AContext[] 
                    {
                        new ExceptionContext(e), 
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"Failed to send chain validation result"}
                )
            );
            setAppState(3);
        }
    }

    //------------ constructCertificateChainRspMsg ()
    //------------------------------------------------------------
    protected Vector constructCertificateChainRspMsg(int message_id, boolean validated_status, java.security.cert.X509Certificate[] chain, String[] aliases)
    {
        // Four elements, in order: message id, validated flag, chain array and alias array in
        // chain order.
        Vector data = new Vector(4);
        data.addElement(new Integer(message_id));
        data.addElement(new Boolean(validated_status));
        data.addElement(chain);
        data.addElement(aliases);
        return data;
    }

    //------------ sendKeyAndCert ()
    //------------------------------------------------------------
    private void sendKeyAndCert(int message_id, IEndpoint endpoint, KeyAndCert kac, String[] aliases)
    {
        try
        {
            // A failure while building the keystore or serializing is recorded, lowers the state
            // to 3 and sends nothing.
            byte[] msg_bytes = vectorToBytes(constructKeyAndCertificateRspMsg(message_id,kac,aliases));
            endpoint.send(msg_bytes);
            recordEvent
            (
                new CmsProtocolResponseSent
                (
                    new AContext[] 
                    {
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"private key and certificate chain"}
                )
            );
        }
        catch (Exception e)
        {
            recordEvent
            (
                new CmsFailedToRespond
                (
                    new AContext[] 
                    {
                        new ExceptionContext(e), 
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"Failed to send private key"}
                )
            );
            setAppState(3);
        }
    }

    //------------ constructKeyAndCertificateRspMsg()
    //------------------------------------------------------------
    protected Vector constructKeyAndCertificateRspMsg(int message_id, KeyAndCert kac, String[] aliases) throws KeyStoreException, NoSuchProviderException, IOException, NoSuchAlgorithmException, CertificateException
    {
        // The key and its chain are packed into a new, empty in-memory IAIK keystore rather than
        // sent as separate objects.
        java.security.cert.X509Certificate[] chain = kac.getCertificateChain();

        PrivateKey kr = kac.getPrivateKey();

        // Both the keystore type and the provider are IAIK; if either is missing the exception
        // goes to sendKeyAndCert's catch.
        KeyStore ks = KeyStore.getInstance("IAIKKeyStore","IAIK");
        ks.load(null,null);
        // The entry name and password are fixed literals, so the receiver must use the same ones
        // to read the key back.
        ks.setKeyEntry("PRIVATE_KEY",kr,"PASSWORD".toCharArray(),chain);

        ByteArrayOutputStream ksos = new ByteArrayOutputStream();
        // The keystore is written out with the same fixed password and sent as a byte array.
        ks.store(ksos,"PASSWORD".toCharArray());

        Vector data = new Vector(3);
        data.addElement(new Integer(message_id));
        // Elements are the message id, the keystore bytes and the aliases, with the leaf alias
        // first.
        data.addElement(ksos.toByteArray());
        data.addElement(aliases);
        return data;
    }

    //------------ sendCert()
    //------------------------------------------------------------
    protected void sendCert(int message_id, IEndpoint endpoint, java.security.cert.X509Certificate cert)
    {
        try
        {
            byte[] msg_bytes = vectorToBytes(constructCertificateRspMsg(message_id, cert));
            endpoint.send(msg_bytes);

            recordEvent
            (
                new CmsProtocolResponseSent
                (
                    new AContext[] 
                    {
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"certificate"}
                )
            );
        }
        catch (Exception e)
        {
            recordEvent
            (
                new CmsFailedToRespond
                (
                    new AContext[] 
                    {
                        new ExceptionContext(e), 
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"Failed to send certificate"}
                )
            );

            setAppState(3);
        }
    }

    //------------ constructCertificateRspMsg()
    //------------------------------------------------------------
    protected Vector constructCertificateRspMsg(int message_id, java.security.cert.X509Certificate cert) throws KeyStoreException, NoSuchProviderException, IOException, NoSuchAlgorithmException, CertificateException
    {
        // A single trusted certificate entry is packed into an in-memory IAIK keystore the same
        // way as for key and chain replies.
        KeyStore ks = KeyStore.getInstance("IAIKKeyStore","IAIK");
        ks.load(null,null);
        // The entry name is fixed, so the receiver reads the certificate back under that name.
        ks.setCertificateEntry("TRUSTED_CERTIFICATE",cert);

        ByteArrayOutputStream ksos = new ByteArrayOutputStream();
        ks.store(ksos,"PASSWORD".toCharArray());

        Vector data = new Vector(2);
        data.addElement(new Integer(message_id));
        data.addElement(ksos.toByteArray());
        return data;
    }

    //------------ sendUnknownAlias()
    //------------------------------------------------------------
    protected void sendUnknownAlias(int message_id, IEndpoint endpoint)
    {
        try
        {

            // An unknown alias reply uses the same two-element shape as a key reply, with the text
            // bytes in place of the key.
            byte[] msg_bytes = vectorToBytes(constructUnknowAliasRspMsg(message_id));
            endpoint.send(msg_bytes);

            recordEvent
            (
                new CmsProtocolResponseSent
                (
                    new AContext[] 
                    {
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"unknown alias response"}
                )
            );

        }
        catch (Exception e)
        {
            recordEvent
            (
                new CmsFailedToRespond
                (
                    new AContext[] 
                    {
                        new ExceptionContext(e), 
                        new EndpointContext(endpoint)
                    }, 
                    new String[] {"Failed to send 'unknown alias' response"}
                )
            );
            setAppState(3);
        }
    }

    //------------ constructUnknowAliasRspMsg()
    //------------------------------------------------------------
    protected Vector<Object> constructUnknowAliasRspMsg(int message_id)
    {
        Vector<Object> data = new Vector<Object>(2);
        data.addElement(new Integer(message_id));
        // The marker is sent as the platform-default encoding of this text, in the slot that
        // otherwise holds key or keystore bytes.
        String string_object = "UNKNOWN_ALIAS";
        byte[] byte_object = string_object.getBytes();
        data.addElement(byte_object);
        return data;
    }

    //--------------- logExchange(ep, exchange_complete)
    //-------------------------------------------------
    protected void logExchange(IEndpoint ep, boolean exchange_complete)
    {
        // Read before the entry is removed at the end of this method, so the exchange is reported
        // with this peer's details.
        SSLExchangeStatus status = exchange_entities.get(ep);

        byte[] master_secret = null;
        // When no SSL session is found for the endpoint, null is reported as the master secret.
        SSLManager.Session session = SSLManager.getSSLSession(ep);
        if (session != null)
        {
            master_secret = session.getMasterSecret();
        }

        try
        {
            // The end time is set only for completed exchanges; incomplete ones report null.
            ExchangeLog.reportExchange(App.getName(), master_secret, status.getOfferedAddress(), status.getEndpointAddress(), status.getFirstContact(), status.getStartExchange(), (exchange_complete ? new DateTime() : null));
        }
        catch (SQLException e)
        {
            recordEvent
            (
                new CmsInternalError
                (
                    new AContext[] 
                    {
                        new ExceptionContext(e), 
                        new EndpointContext(ep)
                    }, 
                    new String[] {"Failed to update Exchange Log", ep.getRemoteAddress()}
                )
            );
            // A failed exchange log write lowers the state to 3; the entry is still removed below.
            setAppState(3);
        }

        // No longer need to be remembered
        exchange_entities.remove(ep);
    }

    //------------------------------------------
    @Override
    protected void registerConfigurations(ConfigManager cm) throws Exception
    {
        // The encryption manager must be registered before any key request or insecure command,
        // because those paths use it directly.
        encryption_manager = (EncryptionManager)cm.getConfig(new EncryptionManager());
        cm.getConfig(CryptoManager.getStaticConfiguration());
        cm.getConfig(CryptoCfgManager.getInstance());
        cm.getConfig(new SSLCfgManager());
    }

    @Override
    protected void registerAppSystemProperties()
    {
        super.registerAppSystemProperties();

        // Dynamic property accepting values 0 to 3, with 1 as both the default and the validator
        // fallback, and no change listener.
        PropertiesManager.getInstance().registerDynamicProperty
        (
            "belvidor.certmgr.signature_hash_algorithm",
            "1", // default
            new LongPropertyValidator(0, 3, "1"), // validator
            null // listener
        );
    }

    // ----------------- recordEvent
    private void recordEvent(Throwable e)
    {
        // Turns any Throwable into an event record so it also receives the application context
        // below.
        recordEvent(EventRecorder.constructEventRecord(e));
    }

    // Adds the application context if the event does not have one yet
    private void recordEvent(AEventRecord event)
    {
        // An event that already has an application context keeps it; all others get the one set in
        // initialize.
        if (event.getContext(ApplicationContext.class) == null)
        {
            event.addContext(app_context);
        }
        EventRecorder.recordEvent(event);
    }

    // ------------- vectorToBytes

    private byte[] vectorToBytes(Vector<?> v) throws IOException
    {
        // The Vector is written with Java object serialization, so the receiver must read it with
        // ObjectInputStream and have every element class available.
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream())
        {
            try (ObjectOutputStream oos = new ObjectOutputStream(bos))
            {
                // The byte array is taken inside the inner block, before the ObjectOutputStream is
                // closed.
                oos.writeObject(v);
                return bos.toByteArray();
            }
        }
    }


    //------------------------------------------
    //private class
    private class TrustedAddress
    {
        /**
         * One trusted host from pki_trusted_addresses or loopback, keyed in trusted_addresses by
         * the same resolved IP it stores here.
         */
        private String address   = null;
        private Set<PortRange> port_ranges  = null;

        public TrustedAddress(String address, Set<PortRange> port_ranges)
        {
            this.address   = address;
            this.port_ranges  = port_ranges;
        }

        public String getAddress(){ return address;}

        public boolean isTrustedPort(int port)
        {
            // Null ranges come from a null port_range column or from the loopback entry, and
            // accept any port.
            if(port_ranges == null) //all ports are trusted in this case
                return true;

            for(PortRange port_range : port_ranges)
            {
                if(port_range.includesPort(port))
                    return true;
            }
            return false;
        }
    }

    //------------------------------------------
    //private class
    private class PortRange
    {
        /**
         * An end of -1 marks a single-port range.
         */
        private int start_port = -1;
        private int end_port = -1;

        public PortRange(int start_port, int end_port)
        {
            this.start_port = start_port;
            this.end_port = end_port;
            
        }

        public int getStartPort(){return start_port;}
        public int getEndPort(){return end_port;}

        public boolean includesPort(int port)
        {
            // A single-port range matches only its start: the range "300" matches 300 and nothing
            // else.
            if(getEndPort() == -1) //only one port
                return port == getStartPort();

            // Both ends are inclusive: the range 100-200 matches 100 and 200.
            return (port >= getStartPort() && port <= getEndPort());
        }

        @Override
        public boolean equals(Object other)
        {
            // Two ranges are equal only when both start and end match, so "100-200" and "100-300"
            // stay distinct.
            if(!(other instanceof PortRange))
                return false;

            PortRange other_pr = (PortRange) other;
            if(getStartPort() == other_pr.getStartPort() && getEndPort() == other_pr.getEndPort())
                return true;

            return false; 
        }

        /**
         * Equal ranges always share a start port, so hashing on it alone stays consistent with
         * equals; ranges with the same start differ only by equals within a bucket.
         */
        @Override
        public int hashCode(){return start_port;} //required for Set comparisons
    }

    //------------------------------------------
    //class SapType
    private static class SapType
    {
        /**
         * Only CLIENT is used here, as the phase value given to a new status in processConnected.
         */
        public static final int CLIENT  = 0; // this sap is the client for the incoming ssl connection from the remote entity
        public static final int SERVER  = 1; // this sap is the server for the incoming ssl connection from the remote entity
    }

    //------------------------------------------
    private static class Request
    {
        /**
         * Filled from one pki_requests_get row by getRequest; date is read but not used by the
         * code shown here.
         */
        int id;
        Timestamp date;
        String address;
        String user_name;
        String request;
    }
}
