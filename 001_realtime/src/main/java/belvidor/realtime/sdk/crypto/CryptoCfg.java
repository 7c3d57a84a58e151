package belvidor.realtime.sdk.crypto;

import iaik.pkcs.PKCS7CertList;
import iaik.pkcs.PKCSException;
import iaik.x509.X509Certificate;

import java.security.cert.CertificateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesBdkImpl;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesKeyImpl;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.MediatingClassLoader;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.HsmContext;
import belvidor.realtime.sdk.ipc.CertificateContainer;
import belvidor.realtime.sdk.ipc.XCannotConnectToCMS;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.JdbcQueryRetryManager;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Trace;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Format;

public class CryptoCfg extends ConfigManager.AConfigData {

    private boolean is_statically_initialized = false;

    private static boolean ignore_custom_class_load_failures = false;

    public static final String CUSTOM_HSM_FACTORY_CLASS_CATEGORY = "HSM FACTORY";

    public static final String CUSTOM_PIN_SCHEME_CLASS_CATEGORY = "IBM PIN SCHEME";

    public static final String CUSTOM_DES_KEY_CLASS_CATEGORY = "CUSTOM DES KEY";

    public static final String CUSTOM_AES_KEY_CLASS_CATEGORY = "CUSTOM AES KEY";

    public static final String CUSTOM_PKI_KEY_CLASS_CATEGORY = "CUSTOM PKI KEY";

    private Hashtable crypto_factories;

    private HsmServiceConfig default_hsm_service_config;
    
    private Map<HsmType, HsmServiceConfig> default_hsm_service_configs;
    
    private Map<String, HsmServiceConfig> active_hsm_configs;

    private HsmContext hsm_context;

    private RoutingHsmConnectionPool routing_pool;

    private Hashtable pin_scheme_classes;

    private Hashtable custom_key_classes;
    
    private Hashtable<String, Class> custom_pki_key_classes;

    private Hashtable key_space_ids;
    
    private Hashtable<CustomPkiAlgorithmId, PkiAlgorithmClasses> custom_pki_algorithms;

    private belvidor.realtime.sdk.ipc.SecurityManager security_mgr;

    private static Trace trace;
    
    static {
        // All instances share one trace file, in the trace directory under the application name.
        String trace_name = Shell.joinPaths(SystemProperties.getTraceFileDirectory(), App.getName(), "Hardware Security Module");

        trace = new Trace(trace_name, ! SystemProperties.shouldEnableRemoteTracing());
        
        // Indicate that the static initialization of CryptoCfg is in the
        // process of executing. This is so other statically initialized Properties
        // classes do not use CryptoCfg to initialize themselves - instead
        // they should use SystemProperties.
        System.setProperty("belvidor.crypto.crypto_config_initialized", "true");
    }

    CryptoCfg() {
    }

    /**
     * <p>Indicates whether the application should raise errors when loading custom
     * cryptographic classes.</p>
     * 
     * <p>Typically, if a custom class fails to load from the custom class source,
     * it is classified as a startup error.</p>
     * 
     * <p>Setting ignore to <code>true</code> means that any errors for custom DES, AES and
     * PKI key classes are logged to the event recorder, and the application is allowed to
     * continue to run as usual. Custom cryptographic classes that fail to load will not be
     * available for the application to use.</p>
     */
    public static void setIgnoreCustomClassLoadFailures(boolean ignore) {
        // Static, so it affects every later configuration load in the process. It must be set
        // before loadConfiguration to have any effect.
        ignore_custom_class_load_failures = ignore;
    }
    
    @Override
    public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception {

        // When the configuration was set up statically, both load and activate do nothing, so
        // static state is never replaced by a reload.
        if (is_statically_initialized) {
            return;
        }
        
        default_hsm_service_config = HsmServiceConfig.getDefaultHsmConfig();       
        default_hsm_service_configs = HsmServiceConfig.getDefaultHsmConfigs();
                     
        // The default HSM is added to the per-type map so lookups by its own type find the same
        // config.
        if (default_hsm_service_config != null) {
            // add the configuration (there is an HSM) to the list of hsm
            // service configs
            default_hsm_service_configs.put(default_hsm_service_config.getType(), default_hsm_service_config);
        }
        // Must run after the defaults are read, because it returns early without a default and
        // uses the per-type default to choose each type's pool.
        retrieveRoutingHsmPool();
        // The mediating class loader must be in place before any custom classes are loaded below,
        // since they resolve through the thread's context loader.
        loadMediatingClassLoader();
        crypto_factories = retrieveCryptoFactories();
        pin_scheme_classes = retrieveIbmPinConfigClasses();
        custom_key_classes = retrieveCustomKeyClasses();
        custom_pki_key_classes = retrieveCustomPkiKeyClasses();
        key_space_ids = retrieveKeySpaceIds();
        custom_pki_algorithms = retrieveCustomPkiAlgorithms();

        Class cl = CryptoManager.class;
    }

    private void retrieveRoutingHsmPool() throws Exception {
        Map<String, ConnectionPool> name_to_conn_pool = new HashMap<String, ConnectionPool>();
        Map<String, ConnectionPool> profile_to_conn_pool = new HashMap<String, ConnectionPool>();
        Map<HsmType, ConnectionPool> hsm_type_to_conn_pool = new Hashtable<HsmType, ConnectionPool>();
        
        // With no default HSM, both routing_pool and active_hsm_configs stay null.
        // getConnectionToHsmService then throws, and getHsmType fails on the null map.
        if (default_hsm_service_config == null) {
            return;
        }
        
        active_hsm_configs = new Hashtable<String, HsmServiceConfig>();
        
        Set<HsmType> hsm_types_to_load = default_hsm_service_configs.keySet();
            
        for (HsmType hsm_type : hsm_types_to_load) {
            HsmServiceConfig config_for_type_default = default_hsm_service_configs.get(hsm_type);
            List<HsmServiceConfig> active_hsms = HsmServiceConfig.getActiveHsmConfig(hsm_type); 
            
            for (HsmServiceConfig config : active_hsms) {
                
                // Active HSMs are keyed by description. A repeated description replaces the
                // earlier config and pool in the name maps.
                active_hsm_configs.put(config.getDescription(), config);
                ConnectionPool pool = new ConnectionPool(config.getAddress(), config.getPort(), config.getSecurePort(), config
                        .getType());
                // Daemon pools do not keep the JVM alive on shutdown.
                pool.setDaemon(true);
                
                name_to_conn_pool.put(config.getDescription(), pool);
                // A pool is reachable by profile only when its config names one. A shared profile
                // keeps the last pool seen.
                if (config.getHsmProfile() != null) {
                    profile_to_conn_pool.put(config.getHsmProfile(), pool);
                }
                
                // The type-level route goes to the active HSM whose description equals that type's
                // default. If none matches, the type has no default pool.
                if (config.getDescription().equals(config_for_type_default.getDescription())) {
                    hsm_type_to_conn_pool.put(hsm_type, pool);
                }
            }
        }
        routing_pool = new RoutingHsmConnectionPool(hsm_type_to_conn_pool, name_to_conn_pool, profile_to_conn_pool);
    }
    
    private void loadMediatingClassLoader() throws SQLException {

        // Check whether the current class loader is of type MediatingClassLoader.
        // If not, create a new MediatingClassLoader which will act as the
        // context class loader for the current thread.
        
        Thread currentThread = Thread.currentThread();
        ClassLoader loader = currentThread.getContextClassLoader();
        
        MediatingClassLoader mediatingClassLoader;
        
        // An existing mediating loader is reused, so repeated loads do not stack loaders.
        // Otherwise the current context loader and this class's loader are combined into a new
        // one.
        if (loader instanceof MediatingClassLoader) {
            mediatingClassLoader = (MediatingClassLoader) loader;
        } else {
            mediatingClassLoader = new MediatingClassLoader(loader, this.getClass().getClassLoader());
            currentThread.setContextClassLoader(mediatingClassLoader);
        }

        // If the MediatingClassLoader does not have an associated class mediator, 
        // load the real-time default mediator and bind it to the
        // MediatingClassLoader.
        
        if (mediatingClassLoader.getMediator() == null) {
            mediatingClassLoader.setClassMediator(MediatingClassLoader.createDefaultRealtimeMediator());
        }
    }

    /**
     * Activate the configuration.
     */
    @Override
    public EventRecordBag activateConfiguration(ConfigManager.ConfigSet old_config, ConfigManager.ConfigSet new_config) {

        EventRecordBag er_bag = new EventRecordBag();

        if (is_statically_initialized) {
            return er_bag;
        }

        // Cleared only when both the start and the close succeed. Any other outcome closes the new
        // pool in finally.
        boolean exception_thrown = true;

        try {
            // New pools are started before the old configuration's pools are closed, so there is
            // always a pool available during the switch.
            if (routing_pool != null) {
                routing_pool.startAll();
            }

            // The old config's pools are closed only after the new ones start. On failure, the new
            // pool is closed and the old one stays open.
            if (old_config != null) {
                CryptoCfg old_crypto_cfg = (CryptoCfg) old_config.getConfig(CryptoCfg.class);
    
                // close down the connection pool on the old configuration
                if (old_crypto_cfg.routing_pool != null) {
                    old_crypto_cfg.routing_pool.closeAll();
                }
            }
            exception_thrown = false;
        } catch (Exception e) {
            // Errors are returned in the bag instead of thrown, so the config manager decides how
            // to report them.
            er_bag.addEventRecord(EventRecorder.constructEventRecord(e));
            return er_bag;
        } finally {
            if (exception_thrown) {
                routing_pool.closeAll();
            }
        }

        return er_bag;
    }

    /**
     * Get the trace for crypto.
     */
    public Trace getTrace() {
        return trace;
    }
    
    /**
     * Construct a new {@link HmacKey} with the specified parent key. 
     * 
     * @param is_volatile indicates whether the processing details of this HMAC key
     *        must not be persisted to the database.
     */
    public HmacKey newHmacKey(String name, String parent_name, boolean is_volatile) throws XCrypto {
        
        return newHmacKey(name, parent_name, is_volatile, getDefaultHsmType(parent_name), null); 
    }

    /**
     * Construct a new {@link HmacKey} with the specified parent key and HSM type. 
     * 
     * @param is_volatile indicates whether the processing details of this HMAC key
     *        must not be persisted to the database.
     */
    public HmacKey newHmacKey(String name, String parent_name, boolean is_volatile, HsmType hsm_type) throws XCrypto {
 
        if (hsm_type == null) {
           hsm_type = getDefaultHsmType(parent_name);
        }
        return newHmacKey(name, parent_name, is_volatile, hsm_type, null);
    }
    
    public HmacKey newHmacKey(String name, String parent_name, boolean is_volatile, HsmType hsm_type, HashtableMessage config_extended_data)
            throws XCrypto {

        verifyParameterNotNull("newHmack", "name", name);

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }        
        GenericKeyContents contents = new GenericKeyContents(name, parent_name, GenericKeyType.HMACK, null, null, hsm_type, is_volatile, config_extended_data);
        
        // A volatile HMAC key is never inserted into the database. Only the in-memory contents
        // back it.
        if (!is_volatile) {
            contents.insert();
        }
        
        AGenericKeyImplFactory impl_factory = getGenericKeyImplFactory(contents);
                
        return new HmacKey(impl_factory.getIHmackImpl(), contents);
    }

    
    /**
     * Construct a new {@link DesKek}.
     * 
     * @param is_volatile indicates whether the processing details of this KEK
     *        must not be cached.
     */
    public DesKek newKek(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {

        return newKek(name, parent_name, length, parity, domain, is_volatile, getDefaultHsmType(parent_name), variant_type);
    }
    
    /**
     * Construct a new {@link DesKek}.
     * 
     * @param is_volatile indicates whether the processing details of this KEK
     *        must not be cached.
     */
    public DesKek newKek(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type) throws XCrypto {
        
        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * @param is_volatile indicates whether the processing details of this KEK
     *        must not be cached.
     */
    public DesKek newKek(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme) throws XCrypto {

        return newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    public DesKek newKek(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {

        return newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }
    
    public DesKek newKek(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
                
        // Contents are built and inserted after the implementation is fetched, so a missing
        // factory fails before any database row is written.
        DesKeyContents kek_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.KEK, parity, domain, null, is_volatile, hsm_type,
                variant_type, storage_scheme, null, null, 0, extended_data, transport_format);
       
        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();
        
        IDesKekImpl kek_impl = key_factory.getIDesKekImpl();
        
        DesKek kek = new DesKek(kek_impl, kek_contents);
       
        // Inserted even when is_volatile is true. Whether the row is skipped is left to the
        // contents object.
        kek_contents.insert();
        
        return kek;
    }
    
    public IKek newIKek(String name, String parent_name, KeyLength length, Parity parity, KeyDomain domain, boolean is_volatile, HsmType hsm_type,
            KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data, KeyTransportFormat transport_format) throws XCrypto {
        
        validateHsmType(hsm_type);

        // AES lengths take the AES path and never reach the DES overloads. Every other length must
        // pass the DES type checks before the casts below.
        if (isAesKeyLength(length)) {
            
            validateAesKeyTypes(parent_name, length, domain, variant_type, extended_data, transport_format);
            
            AesKeyContents kek_contents = new AesKeyContents(name, parent_name, null, null, null, null, length, AesKeyType.KEK, parity, domain, null, is_volatile, 
                    hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);
        
            AAesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getAesKeyImplFactory();
            
            IAesKekImpl kek_impl = key_factory.getIAesKekImpl();
            
            AesKek kek = new AesKek(kek_impl, kek_contents);
           
            kek_contents.insert();
            
            return kek;
            
        } 

        // Validation runs before the casts, so a wrong subtype is reported as a configuration
        // error rather than a ClassCastException.
        validateDesKeyTypes(name, length, domain, variant_type, extended_data, transport_format);

        return newKek(name, parent_name, (DesKeyLength)length, parity, (DesKeyDomain)domain, is_volatile,
                hsm_type, (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);          
    }
    
    /**
     * Construct a new {@link DesKwp}.
     * 
     * @param is_volatile indicates whether the processing details of this KWP
     *        must not be sent or received to or from the database.
     */
    public DesKwp newKwp(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
            boolean is_volatile, DesKeyVariant variant_type) throws XCrypto {

        return newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, getDefaultHsmType(parent_name), variant_type);
    }
    
    /**
     * Construct a new {@link DesKwp}.
     * 
     * @param is_volatile indicates whether the processing details of this KWP
     *        must not be sent or received to or from the database.
     */
    public DesKwp newKwp(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
            boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * Construct a new {@link DesKwp}.
     * 
     * @param is_volatile indicates whether the processing details of this KWP
     *        must not be sent or received to or from the database.
     */
    public DesKwp newKwp(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
            boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme) throws XCrypto {
        return newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesKwp}.
     * 
     * @param is_volatile indicates whether the processing details of this KWP
     *        must not be sent or received to or from the database.
     */
    public DesKwp newKwp(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
            boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {
        return newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesKwp}.
     * 
     * @param is_volatile indicates whether the processing details of this KWP
     *        must not be sent or received to or from the database.
     */
    public DesKwp newKwp(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, PinBlockFormat pin_block_format,
            boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data,
            DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        DesKeyContents kwp_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.KWP, parity, domain, pin_block_format,
                is_volatile, hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();
    
        IDesKwpImpl kwp_impl = key_factory.getIDesKwpImpl();

        DesKwp kwp = new DesKwp(kwp_impl, kwp_contents);
      
        kwp_contents.insert();
      
        return kwp;
    }
    
    public IKwp newIKwp(String name, String parent_name, KeyLength length, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
            boolean is_volatile, HsmType hsm_type, KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data, KeyTransportFormat transport_format)
        throws XCrypto
    {
        validateHsmType(hsm_type);

        if (isAesKeyLength(length)) {
            validateAesKeyTypes(parent_name, length, domain, variant_type, extended_data, transport_format);
            
            AesKeyContents kwp_contents = new AesKeyContents(name, parent_name, null, null, null, null, length, AesKeyType.KWP, parity, domain, pin_block_format,
                    is_volatile, hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);
            
            AAesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getAesKeyImplFactory();
            
            IAesKwpImpl kwp_impl = key_factory.getIAesKwpImpl();
            
            AesKwp kwp = new AesKwp(kwp_impl, kwp_contents);
            
            kwp_contents.insert();
            
            return kwp;
            
        }  
        validateDesKeyTypes(parent_name, (DesKeyLength)length, (DesKeyDomain)domain, (DesKeyVariant)variant_type,
                (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);
        
        return newKwp(name, parent_name, (DesKeyLength)length, parity, (DesKeyDomain)domain, pin_block_format,
                is_volatile, hsm_type, (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data,
                (DesKeyTransportFormat)transport_format);
    }

    /**
     * Construct a new {@link DesKvpIbm}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {

        return newKvpIbm(name, parent_name, length, parity, is_volatile, getDefaultHsmType(parent_name), variant_type);
    }

    /**
     * Construct a new {@link DesKvpIbm}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type)
            throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * Construct a new {@link DesKvpIbm}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme) throws XCrypto {
        return newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesKvpIbm}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {
        return newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesKvpIbm}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKvpIbm newKvpIbm(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        // Type-specific info 1 marks an IBM KVP. The retrieval code dispatches on this value, so
        // it must stay distinct from Visa's 2.
        DesKeyContents kvp_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.KVP, parity, null, null, is_volatile, hsm_type,
                variant_type, storage_scheme, null, null, 1, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();
    
        IDesKvpIbmImpl kvp_impl = key_factory.getIDesKvpIbmImpl();

        DesKvpIbm kvp = new DesKvpIbm(kvp_impl, kvp_contents, this);
        
        kvp_contents.insert();
      
        return kvp;
    }
    
    public IKvpIbm newIKvpIbm(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data,
            KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            // IBM KVPs exist only as DES keys, so AES lengths are rejected before any contents are
            // built.
            throw new XSoftwareFailure("IBM KVP may not be an AES key"); //TODO localize
        } 
        
        validateDesKeyTypes(parent_name, length, DesKeyDomain.NONE, variant_type, extended_data, transport_format);

        return newKvpIbm(name, parent_name, (DesKeyLength)length, parity, is_volatile, hsm_type, (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data,
                (DesKeyTransportFormat)transport_format);
    }

    /**
     * Construct a new {@link DesKvpVisa}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {

        return newKvpVisa(name, parent_name, length, parity, is_volatile, getDefaultHsmType(parent_name), variant_type);
    }

    /**
     * Construct a new {@link DesKvpVisa}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type, 
            DesKeyVariant variant_type) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * Construct a new {@link DesKvpVisa}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme) throws XCrypto {
        return newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesKvpVisa}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {
        return newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }

    /**
     * Construct a new {@link DesKvpVisa}.
     * 
     * @param is_volatile indicates whether the processing details of this KVP
     *        must not be sent or received to or from the database.
     */
    public DesKey newKvpVisa(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {
        
        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        // Type-specific info 2 marks a Visa KVP, distinguishing it from IBM (1) in the shared KVP
        // type.
        DesKeyContents kvp_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.KVP, parity, null, null, is_volatile, hsm_type,
                variant_type, storage_scheme, null, null, 2, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();
    
        IDesKvpVisaImpl kvp_impl = key_factory.getIDesKvpVisaImpl();

        DesKvpVisa kvp = new DesKvpVisa(kvp_impl, kvp_contents);
      
        kvp_contents.insert();
      
        return kvp;
    }
    
    public IKvpVisa newIKvpVisa(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data,
            KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            throw new XSoftwareFailure("Visa KVP may not be an AES key"); //TODO localize
        } 
        
        validateDesKeyTypes(parent_name, length, DesKeyDomain.NONE, variant_type, extended_data, transport_format);

        return (IKvpVisa)newKvpVisa(name, parent_name, (DesKeyLength)length, parity, is_volatile, hsm_type,
                (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);
    }
    
    /**
     * Construct a new {@link DesKvc}.
     * 
     * @param is_volatile indicates whether the processing details of this KVC
     *        must not be sent or received to or from the database.
     */
    public DesKvc newKvc(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {

        return newKvc(name, parent_name, length, parity, is_volatile, getDefaultHsmType(parent_name), variant_type);
    }
    
    /**
     * Construct a new {@link DesKvc}.
     * 
     * @param is_volatile indicates whether the processing details of this KVC
     *        must not be sent or received to or from the database.
     */
    public DesKvc newKvc(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newKvc(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * Construct a new {@link DesKvc}.
     * 
     * @param is_volatile indicates whether the processing details of this KVC
     *        must not be sent or received to or from the database.
     */
    public DesKvc newKvc(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme) throws XCrypto {
        return newKvc(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesKvc}.
     * 
     * @param is_volatile indicates whether the processing details of this KVC
     *        must not be sent or received to or from the database.
     */
    public DesKvc newKvc(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {
        return newKvc(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesKvc}.
     * 
     * @param is_volatile indicates whether the processing details of this KVC
     *        must not be sent or received to or from the database.
     */
    public DesKvc newKvc(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        
        DesKeyContents kvc_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.KVC, parity, null, null, is_volatile, hsm_type,
                variant_type, storage_scheme, null, null, 0, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();
    
        IDesKvcImpl kvc_impl = key_factory.getIDesKvcImpl();

        DesKvc kvc = new DesKvc(kvc_impl, kvc_contents);
      
        kvc_contents.insert();
      
        return kvc;
    }
 
    public IKvc newIKvc(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data,
            KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            throw new XSoftwareFailure("KVC may not be an AES key"); //TODO localize
        } 
        
        validateDesKeyTypes(parent_name, length, DesKeyDomain.NONE, variant_type, extended_data, transport_format);

        return newKvc(name, parent_name, (DesKeyLength)length, parity, is_volatile, hsm_type, (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data,
                (DesKeyTransportFormat)transport_format);
    }
    
    /**
     * Construct a new {@link DesKwa}.
     * 
     * @param is_volatile indicates whether the processing details of this KWA
     *        must not be sent or received to or from the database.
     */
    public DesKwa newKwa(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {
        return newKwa(name, parent_name, length, parity, domain, is_volatile, getDefaultHsmType(parent_name), variant_type, 0);
    }
    
    /**
     * Construct a new {@link DesKwa}.
     * 
     * @param is_volatile indicates whether the processing details of this KWA
     *        must not be sent or received to or from the database.
     */
    public DesKwa newKwa(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, 
            HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto {
        return newKwa(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, 0);
    }
    
    /**
     * Construct a new {@link DesKwa}.
     * 
     * @param is_volatile indicates whether the processing details of this KWA
     *        must not be sent or received to or from the database.
     */
    public DesKwa newKwa(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, DesKeyVariant variant_type,
            int key_type_specific_info) throws XCrypto {

        return newKwa(name, parent_name, length, parity, domain, is_volatile, getDefaultHsmType(parent_name), variant_type, key_type_specific_info);
    }

    /**
     * Construct a new {@link DesKwa}.
     * 
     * @param is_volatile indicates whether the processing details of this KWA
     *        must not be sent or received to or from the database.
     */
    public DesKwa newKwa(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int key_type_specific_info) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newKwa(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type), key_type_specific_info);
    }

    /**
     * Construct a new {@link DesKwa}.
     * 
     * @param is_volatile indicates whether the processing details of this KWA
     *        must not be sent or received to or from the database.
     */
    public DesKwa newKwa(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, int key_type_specific_info) throws XCrypto {
        return newKwa(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, storage_scheme, key_type_specific_info, null);
    }
    
    /**
     * Construct a new {@link DesKwa}.
     * 
     * @param is_volatile indicates whether the processing details of this KWA
     *        must not be sent or received to or from the database.
     */
    public DesKwa newKwa(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, int key_type_specific_info, DesKeyExtendedData extended_data) throws XCrypto {
        return newKwa(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type, storage_scheme, key_type_specific_info, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesKwa}.
     * 
     * @param is_volatile indicates whether the processing details of this KWA
     *        must not be sent or received to or from the database.
     */
    public DesKwa newKwa(String name, String parent_name, DesKeyLength length, Parity parity, DesKeyDomain domain, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, int key_type_specific_info, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format)
            throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        
        DesKeyContents kwa_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.KWA, parity, domain, null, is_volatile, hsm_type,
                variant_type, storage_scheme, null, null, key_type_specific_info, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        IDesKwaImpl kwa_impl = key_factory.getIDesKwaImpl();

        DesKwa kwa = new DesKwa(kwa_impl, kwa_contents);

        kwa_contents.insert();

        return kwa;
    }
    
    public IKwa newIKwa(String name, String parent_name, KeyLength length, Parity parity, KeyDomain domain,
            boolean is_volatile, HsmType hsm_type, KeyVariant variant_type, int storage_scheme,
            int key_type_specific_info, KeyExtendedData extended_data, KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            throw new XSoftwareFailure("KWA may not be an AES key"); //TODO localize
        } 
        
        validateDesKeyTypes(parent_name, length, domain, variant_type, extended_data, transport_format);
        
        return newKwa(name, parent_name, (DesKeyLength)length, parity, (DesKeyDomain)domain, is_volatile,
                hsm_type, (DesKeyVariant)variant_type, storage_scheme, key_type_specific_info,
                (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);
    }

    /**
     * Construct a new {@link DesIpek}.
     * 
     * @param bdk_name the name of the BDK associated with the IKSN.
     * 
     * @param name the name to use after internal processing.
     * 
     * @param iksn the initial KSN.
     */
    public DesIpek newIpek(String name, String bdk_name, String iksn) throws XCrypto {
        return newIpek(name, getBdk(bdk_name), iksn);
    }

    /**
     * Construct a new {@link DesIpek}.
     * 
     * @param bdk the BDK associated with the IKSN.
     * 
     * @param name the name to use after internal processing.
     * 
     * @param iksn the initial KSN.
     */    
    public DesIpek newIpek(String name, DesBdk bdk, String iksn) throws XCrypto {
        verifyParameterNotNull("newIpek", "bdk", bdk);
        verifyParameterNotNull("newIpek", "iksn", iksn);

        DesKeyExtendedData extended_data = new DesKeyExtendedData();
        
        extended_data.putBdkName(bdk.getName());
        extended_data.putIKSN(iksn);
        
        // The IPEK inherits length, parity, HSM type, variant and storage scheme from its BDK, and
        // has no parent key.
        return newIpek(name, null, bdk.getIpekLength(), bdk.getParity(), bdk.getContents().getHsmType(), bdk.getVariantType(), bdk.getContents().getStorageScheme(), extended_data);
    } 
    
    public DesIpek newIpek(String name, String parent_name, DesKeyLength length, Parity parity, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        
        // IPEKs are always created as volatile whatever the caller wants. The BDK name and initial
        // KSN travel in the extended data.
        DesKeyContents ipek_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.IPEK, parity, null, null, true, hsm_type,
                variant_type, storage_scheme, null, null, 0, extended_data);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        IDesIpekImpl ipek_impl = key_factory.getIDesIpekImpl();

        DesIpek ipek = new DesIpek(ipek_impl, ipek_contents);

        ipek_contents.insert();

        return ipek;
    }
    
    /**
     * Construct a new {@link DesBdk}.
     * 
     * @param is_volatile indicates whether the processing details of this BDK
     *        must not be persisted to the database (useful when decrypting an encryption key).
     */
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {

        return newBdk(name, parent_name, length, parity, is_volatile, getDefaultHsmType(parent_name), variant_type);
    } 
    
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type) throws XCrypto {
        
        return newBdk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, DesKeyLength.SINGLE);
    }
    
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile,
            DesKeyVariant variant_type, DesKeyLength ipek_length) throws XCrypto {

        return newBdk(name, parent_name, length, parity, is_volatile, getDefaultHsmType(parent_name), variant_type, ipek_length);
    }
    
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity,
            boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, DesKeyLength ipek_length) throws XCrypto {
        
        int key_type_specific_info;
        
        // Only single and double IPEK lengths are allowed. Single maps to info 1, double to info
        // 2, and the retrieval path uses that value to pick the implementation.
        if (ipek_length != DesKeyLength.SINGLE && ipek_length != DesKeyLength.DOUBLE) {
            throw new XKeyLengthError(name, ipek_length, DesKeyLengthSet.SINGLE_OR_DOUBLE, "newBdk");
        }
        if (ipek_length == DesKeyLength.SINGLE) {
            key_type_specific_info = 1; // BDK 1
        } else {
            key_type_specific_info = 2; // BDK 2
        }
        return newBdk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, key_type_specific_info);
    }

    /**
     * Construct a new {@link DesBdk}.
     * 
     * @param is_volatile indicates whether the processing details of this BDK
     *        must not be persisted to the database (useful when decrypting an encryption key).
     */
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int key_type_specific_info) throws XCrypto {
 
        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newBdk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type), key_type_specific_info);
    }
    
    /**
     * Construct a new {@link DesBdk}.
     * 
     * @param is_volatile indicates whether the processing details of this BDK
     *        must not be persisted to the database (useful when decrypting an encryption key).
     */
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, int key_type_specific_info) throws XCrypto {
        return newBdk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, key_type_specific_info, null);
    }
    
    /**
     * Construct a new {@link DesBdk}.
     * 
     * @param is_volatile indicates whether the processing details of this BDK
     *        must not be persisted to the database (useful when decrypting an encryption key).
     */
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, int key_type_specific_info, DesKeyExtendedData extended_data) throws XCrypto {
        return newBdk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, key_type_specific_info, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesBdk}.
     * 
     * @param is_volatile indicates whether the processing details of this BDK
     *        must not be persisted to the database (useful when decrypting an encryption key).
     */
    public DesBdk newBdk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, 
            HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, int key_type_specific_info, DesKeyExtendedData extended_data,
            DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        
        DesKeyType type = DesKeyType.BDK;
        DesKeyContents bdk_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, type, parity, null, null, is_volatile, hsm_type,
                variant_type, storage_scheme, null, null, key_type_specific_info, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        IDesBdkImpl bdk_impl;
        
        // Info 1 means a single-length IPEK, which cannot be combined with BDK types 2 or 4. Every
        // other value gets the triple-DES implementation.
        if (bdk_contents.getKeyTypeSpecificInfo() == 1) {
            if (extended_data != null
                    && (RG7000DesBdkImpl.BdkType.BDK_4.toString().equals(extended_data.getBdkType()) 
                            || RG7000DesBdkImpl.BdkType.BDK_2.toString().equals(extended_data.getBdkType()))) {
                throw new XCryptoConfigError(name + " with SINGLE length IPEK cannot be configured with BDK types 2/4");
            }
            bdk_impl = key_factory.getIDesBdkImpl();
        } else { // assume ipek_length == DOUBLE
            bdk_impl = key_factory.getIDesBdkImplFor3Des();
        }

        DesBdk bdk = new DesBdk(bdk_impl, bdk_contents);

        bdk_contents.insert();

        return bdk;
    }
    
    public IBdk newIBdk(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, KeyVariant variant_type, int storage_scheme, int key_type_specific_info,
            KeyExtendedData extended_data, KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            
            validateAesKeyTypes(parent_name, length, KeyDomain.NONE, variant_type, extended_data, transport_format);
            
            AesKeyContents bdk_contents = new AesKeyContents(name, parent_name, null, null, null, null, length, AesKeyType.BDK, parity, null, null, is_volatile, hsm_type,
                    variant_type, storage_scheme, null, null, key_type_specific_info, extended_data, transport_format);

            AAesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getAesKeyImplFactory();

            //TODO: Need to check this ?? its taken from the DES (above) ??
            if (bdk_contents.getKeyTypeSpecificInfo() == 1) {
                throw new XCryptoConfigError(name + " with SINGLE length IPEK cannot be configured as an AES-BDK");
            }
            
            IAesBdkImpl bdk_impl = key_factory.getIAesBdkImpl();

            AesBdk bdk = new AesBdk(bdk_impl, bdk_contents);

            bdk_contents.insert();

            return bdk;
        }
        validateDesKeyTypes(parent_name, length, DesKeyDomain.NONE, variant_type, extended_data, transport_format);
        
        return newBdk(name, parent_name, (DesKeyLength)length, parity, is_volatile,
                hsm_type, (DesKeyVariant)variant_type, storage_scheme, key_type_specific_info,
                (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);        
        
    }


    /**
     * Construct a new {@link DesCak}.
     * 
     * @param is_volatile indicates whether the processing details of this CAK
     *        must not be sent or received to or from the database.
     */
    public DesCak newCak(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {

        return newCak(name, parent_name, length, parity, is_volatile, getDefaultHsmType(parent_name), variant_type);
    }

    /**
     * Construct a new {@link DesCak}.
     * 
     * @param is_volatile indicates whether the processing details of this CAK
     *        must not be sent or received to or from the database.
     */
    public DesCak newCak(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newCak(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * Construct a new {@link DesCak}.
     * 
     * @param is_volatile indicates whether the processing details of this CAK
     *        must not be sent or received to or from the database.
     */
    public DesCak newCak(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme) throws XCrypto {

        return newCak(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesCak}.
     * 
     * @param is_volatile indicates whether the processing details of this CAK
     *        must not be sent or received to or from the database.
     */
    public DesCak newCak(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {
        return newCak(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesCak}.
     * 
     * @param is_volatile indicates whether the processing details of this CAK
     *        must not be sent or received to or from the database.
     */
    public DesCak newCak(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        DesKeyContents contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.CAK, 
                parity, null, null, is_volatile, hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        IDesCakImpl impl = key_factory.getIDesCakImpl();

        DesCak cak = new DesCak(impl, contents);

        contents.insert();

        return cak;
    }
    
    public ICak newICak(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data,
            KeyTransportFormat transport_format) throws XCrypto
    {

        validateHsmType(hsm_type);

        if (isAesKeyLength(length)) {
            
            validateAesKeyTypes(parent_name, length, KeyDomain.NONE, variant_type, extended_data, transport_format);
            
            //TODO: validate that we can have an Aes cak
            throw new XSoftwareFailure("CAK may not be an AES key"); //TODO localize
        }
        
        validateDesKeyTypes(parent_name, length, DesKeyDomain.NONE, variant_type, extended_data, transport_format);

        return newCak(name, parent_name, (DesKeyLength)length, parity, is_volatile,
                hsm_type, (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data,
                (DesKeyTransportFormat)transport_format);
    }

    /**
     * Construct a new {@link DesEmk}.
     * 
     * @param is_volatile indicates whether the processing details of this EMK
     *        must not be sent or received to or from the database.
     */
    public DesEmk newEmk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newEmk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * Construct a new {@link DesEmk}.
     * 
     * @param is_volatile indicates whether the processing details of this EMK
     *        must not be sent or received to or from the database.
     */
    public DesEmk newEmk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme) throws XCrypto {

        return newEmk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesEmk}.
     * 
     * @param is_volatile indicates whether the processing details of this EMK
     *        must not be sent or received to or from the database.
     */
    public DesEmk newEmk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {
        return newEmk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesEmk}.
     * 
     * @param is_volatile indicates whether the processing details of this EMK
     *        must not be sent or received to or from the database.
     */
    public DesEmk newEmk(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        DesKeyContents contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.EMK, 
                parity, null, null, is_volatile, hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        IDesEmkImpl impl = key_factory.getIDesEmkImpl();

        DesEmk emk = new DesEmk(impl, contents);

        contents.insert();

        return emk;
    }
    
    public IEmk newIEmk(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data,
            KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            throw new XSoftwareFailure("EMK may not be an AES key"); //TODO localize
        } 
        
        validateDesKeyTypes(parent_name, length, DesKeyDomain.NONE, variant_type, extended_data, transport_format);

        return newEmk(name, parent_name, (DesKeyLength)length, parity, is_volatile, hsm_type,
                (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);
    }

    /**
     * Construct a new {@link DesEck}.
     * 
     * @param is_volatile indicates whether the processing details of this ECK
     *        must not be sent or received to or from the database.
     */
    public DesEck newEck(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyVariant variant_type)
            throws XCrypto {

        return newEck(name, parent_name, length, parity, is_volatile, getDefaultHsmType(parent_name), variant_type);
    }

    /**
     * Construct a new {@link DesEck}.
     * 
     * @param is_volatile indicates whether the processing details of this ECK
     *        must not be sent or received to or from the database.
     */
    public DesEck newEck(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newEck(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }

    /**
     * Construct a new {@link DesEck}.
     * 
     * @param is_volatile indicates whether the processing details of this ECK
     *        must not be sent or received to or from the database.
     */
    public DesEck newEck(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme) throws XCrypto {

        return newEck(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesEck}.
     * 
     * @param is_volatile indicates whether the processing details of this ECK
     *        must not be sent or received to or from the database.
     */
    public DesEck newEck(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto {
        return newEck(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, storage_scheme, extended_data, null);
    }
    
    /**
     * Construct a new {@link DesEck}.
     * 
     * @param is_volatile indicates whether the processing details of this ECK
     *        must not be sent or received to or from the database.
     */
    public DesEck newEck(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, HsmType hsm_type,
            DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        DesKeyContents contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.ECK, 
                parity, null, null, is_volatile, hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        IDesEckImpl impl = key_factory.getIDesEckImpl();

        DesEck eck = new DesEck(impl, contents);

        contents.insert();

        return eck;
    }
    
    public IEck newIEck(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, KeyVariant variant_type, int storage_scheme, KeyExtendedData extended_data,
            KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            throw new XSoftwareFailure("ECK may not be an AES key"); //TODO localize
        } 
        
        validateDesKeyTypes(parent_name, length, DesKeyDomain.NONE, variant_type, extended_data, transport_format);

        return newEck(name, parent_name, (DesKeyLength)length, parity, is_volatile, hsm_type,
                (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);
    }
    
    /**
     * Construct a new {@link DesDek}.
     * 
     * @param is_volatile indicates whether the processing details of this DEK must not be sent or received to or from the database.
     */
    public DesDek newDek(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
            DesKeyVariant variant_type) throws XCrypto {

        return newDek(name, parent_name, length, parity, is_volatile, domain, getDefaultHsmType(parent_name), variant_type, getDefaultStorageScheme(length, null));
    }
    
    /**
     * Construct a new {@link DesDek}.
     * 
     * @param is_volatile indicates whether the processing details of this DEK must not be sent or received to or from the database.
     */
    public DesDek newDek(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
            HsmType hsm_type, DesKeyVariant variant_type) throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newDek(name, parent_name, length, parity, is_volatile, domain, hsm_type, variant_type, getDefaultStorageScheme(length, null, hsm_type));
    }
    
    /**
     * Construct a new {@link DesDek}.
     * 
     * @param is_volatile indicates whether the processing details of this DEK must not be sent or received to or from the database.
     */
    public DesDek newDek(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
            HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme) throws XCrypto {

        return newDek(name, parent_name, length, parity, is_volatile, domain, hsm_type, variant_type, storage_scheme, null);
    }
    
    /**
     * Construct a new {@link DesDek}.
     * 
     * @param is_volatile indicates whether the processing details of this DEK must not be sent or received to or from the database.
     */
    public DesDek newDek(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
            HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data) throws XCrypto{
        return newDek(name, parent_name, length, parity, is_volatile, domain, hsm_type, variant_type, storage_scheme, extended_data, null);
    }

    /**
     * Construct a new DEK in the terminal domain.
     * 
     * @param is_volatile indicates whether the processing details of this TEK must not be sent or received to or from the database.
     */
    public DesDek newTek(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data,
            DesKeyTransportFormat transport_format) throws XCrypto
    {    
        // TEK and ZEK are DEKs fixed to the terminal or zone domain.
        return  newDek(name, parent_name, length, parity, is_volatile, DesKeyDomain.TERMINAL,
                hsm_type, variant_type, storage_scheme, extended_data, transport_format);
    }
    
    /**
     * Construct a new DEK in the zone domain.
     * 
     * @param is_volatile indicates whether the processing details of this ZEK must not be sent or received to or from the database.
     */
    public DesDek newZek(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile,
            HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data,
            DesKeyTransportFormat transport_format) throws XCrypto
    {
        return newDek(name, parent_name, length, parity, is_volatile, DesKeyDomain.ZONE, hsm_type, variant_type, storage_scheme, extended_data, transport_format);
    }
    
    public IDek newIDek(String name, String parent_name, KeyLength length, Parity parity, boolean is_volatile,
            KeyDomain domain, HsmType hsm_type, KeyVariant variant_type, int storage_scheme,
            KeyExtendedData extended_data, KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
       
        if (isAesKeyLength(length)) {
           
            validateAesKeyTypes(parent_name, length, domain, variant_type, extended_data, transport_format);
                              
            AesKeyContents contents = new AesKeyContents(name, parent_name, null, null, null, null, length, AesKeyType.DEK, 
                    parity, domain, null, is_volatile, hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);

            AAesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getAesKeyImplFactory();
            
            IAesDekImpl dek_impl = key_factory.getIAesDekImpl();
           
            AesDek dek = new AesDek(dek_impl, contents);
           
            contents.insert();
           
            return dek;
           
        } 

        validateDesKeyTypes(name, length, domain, variant_type, extended_data, transport_format);

        return newDek(name, parent_name, (DesKeyLength)length, parity, is_volatile, (DesKeyDomain)domain,
                hsm_type, (DesKeyVariant)variant_type, storage_scheme, (DesKeyExtendedData)extended_data, (DesKeyTransportFormat)transport_format);
    }
    
    public DesDek newDek(String name, String parent_name, DesKeyLength length, Parity parity, boolean is_volatile, DesKeyDomain domain,
            HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {
        // DEKs must be at least double length and must carry a domain; both rules are checked
        // before the HSM type is resolved.
        if (DesKeyLength.SINGLE == length) {
            throw new XCryptoConfigError(name + " with SINGLE length cannot be configured for DEK key types.");
        }
        if (DesKeyDomain.NONE == domain) {
            throw new XCryptoConfigError(name + " with NONE domain cannot be configured for DEK key types.");
        }
        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        
        DesKeyContents contents = new DesKeyContents(name, parent_name, null, null, null, null, length, DesKeyType.DEK, 
                parity, domain, null, is_volatile, hsm_type, variant_type, storage_scheme, null, null, 0, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        IDesDekImpl impl = key_factory.getIDesDekImpl();

        DesDek dek = new DesDek(impl, contents);

        contents.insert();

        return dek;
    }
    
    /**
     * Construct a new custom {@link DesKey}.
     * 
     * @param is_volatile indicates whether the processing details of this custom
     *        key must not be persisted to the database.
     */
    public DesKey newCustomDesKey(String name, String parent_name, DesKeyLength length, DesKeyType type, Parity parity, DesKeyDomain domain,
            PinBlockFormat pin_block_format, boolean is_volatile, DesKeyVariant variant_type, String unique_name) throws XCrypto {
        
        return newCustomDesKey(name, parent_name, length, type, parity, domain, pin_block_format, is_volatile, getDefaultHsmType(parent_name), variant_type, unique_name, null);
    }

    /**
     * Construct a new custom {@link DesKey}.
     * 
     * @param is_volatile indicates whether the processing details of this custom
     *        key must not be persisted to the database.
     */
    public DesKey newCustomDesKey(String name, String parent_name, DesKeyLength length, DesKeyType type, Parity parity, DesKeyDomain domain,
            PinBlockFormat pin_block_format, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, String unique_name) throws XCrypto {
        
        return newCustomDesKey(name, parent_name, length, type, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type, unique_name, null);
    }
    
    /**
     * Construct a new custom {@link DesKey}.
     * 
     * @param is_volatile indicates whether the processing details of this custom
     *        key must not be persisted to the database.
     */
    public DesKey newCustomDesKey(String name, String parent_name, DesKeyLength length, DesKeyType type, Parity parity, DesKeyDomain domain,
            PinBlockFormat pin_block_format, boolean is_volatile, DesKeyVariant variant_type, String unique_name, String additional_data) throws XCrypto {
        
        return newCustomDesKey(name, parent_name, length, type, parity, domain, pin_block_format, is_volatile, getDefaultHsmType(parent_name), variant_type, unique_name,
                additional_data);
    }
    
    /**
     * Construct a new custom {@link DesKey}.
     * 
     * @param is_volatile indicates whether the processing details of this custom
     *        key must not be persisted to the database.
     */
    public DesKey newCustomDesKey(String name, String parent_name, DesKeyLength length, DesKeyType type, Parity parity, DesKeyDomain domain,
            PinBlockFormat pin_block_format, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, String unique_name, String additional_data)
            throws XCrypto {

        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }
        return newCustomDesKey(name, parent_name, length, type, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type,
                getDefaultStorageScheme(length, unique_name, hsm_type), unique_name, additional_data, null);
    }

    /**
     * Construct a new custom {@link DesKey}.
     * 
     * @param is_volatile indicates whether the processing details of this custom
     *        key must not be persisted to the database.
     */
    public DesKey newCustomDesKey(String name, String parent_name, DesKeyLength length, DesKeyType type, Parity parity, DesKeyDomain domain,
            PinBlockFormat pin_block_format, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, String unique_name,
            String additional_data, DesKeyExtendedData extended_data) throws XCrypto {
        return newCustomDesKey(name, parent_name, length, type, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type, storage_scheme, unique_name,
                additional_data, extended_data, null);
    }
    
    /**
     * Construct a new custom {@link DesKey}.
     * 
     * @param is_volatile indicates whether the processing details of this custom
     *        key must not be persisted to the database.
     */
    public DesKey newCustomDesKey(String name, String parent_name, DesKeyLength length, DesKeyType type, Parity parity, DesKeyDomain domain,
            PinBlockFormat pin_block_format, boolean is_volatile, HsmType hsm_type, DesKeyVariant variant_type, int storage_scheme, String unique_name,
            String additional_data, DesKeyExtendedData extended_data, DesKeyTransportFormat transport_format) throws XCrypto {
       
        if (hsm_type == null) {
            hsm_type = getDefaultHsmType(parent_name);
        }

        DesKeyContents key_contents = new DesKeyContents(name, parent_name, null, null, null, null, length, type, parity, domain, pin_block_format, is_volatile, hsm_type,
                variant_type, storage_scheme, unique_name, additional_data, 0, extended_data, transport_format);

        ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();

        // The concrete key class comes from the factory by unique name. Contents are inserted only
        // after that lookup succeeds.
        DesKey key = key_factory.getCustomKey(key_contents, unique_name);

        key_contents.insert();

        return key;
    }
    
    public IKey newCustomIKey(String name, String parent_name, KeyLength length, Parity parity, KeyDomain domain,
            PinBlockFormat pin_block_format, boolean is_volatile, HsmType hsm_type, KeyVariant variant_type,
            int storage_scheme, String unique_name, String additional_data, KeyExtendedData extended_data,
            KeyTransportFormat transport_format) throws XCrypto
    {
        validateHsmType(hsm_type);
        
        if (isAesKeyLength(length)) {
            
            validateAesKeyTypes(parent_name, length, domain, variant_type, extended_data, transport_format);
            
            AesKeyContents key_contents = new AesKeyContents(name, parent_name, null, null, null, null, length, AesKeyType.CUSTOM, parity, domain, pin_block_format,
                    is_volatile, hsm_type, variant_type, storage_scheme, unique_name, additional_data, 0, extended_data, transport_format);
            
            AAesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getAesKeyImplFactory();
            
            AesKey key = key_factory.getCustomKey(key_contents, unique_name);
            
            key_contents.insert();
            
            return key;
        } 

        validateDesKeyTypes(name, length, domain, variant_type, extended_data, transport_format);
        
        return newCustomDesKey(name, parent_name, (DesKeyLength)length, DesKeyType.CUSTOM, parity,
                (DesKeyDomain)domain, pin_block_format, is_volatile, hsm_type, (DesKeyVariant)variant_type,
                storage_scheme, unique_name, additional_data, (DesKeyExtendedData)extended_data,
                (DesKeyTransportFormat)transport_format);
    }

    /**
     * This is equivalent to {@link #newPublicKey(String, X509Certificate[], HsmType)} with <code>getHsmTypeFromMDCOrDefault()</code> as
     * the HsmType.
     * 
     * @deprecated Use {@link #newPublicKey(String, X509Certificate[], HsmType)}.
     */
    @Deprecated
    public PkiPublicKey newPublicKey(String certificate_alias, X509Certificate[] certificate_chain) throws XCrypto {
        return newPublicKey(certificate_alias, certificate_chain, getHsmTypeFromMDCOrDefault());
    }

    /**
     * Construct a new {@link PkiPublicKey}. The newly created key must contain the full certificate chain including the key's
     * certificate.
     */
    public PkiPublicKey newPublicKey(String certificate_alias, X509Certificate[] certificate_chain, HsmType hsm_type) throws XCrypto {
        
        APkiKeyPairContents contents = constructNewPublicKeyContents(certificate_alias, 0, null, null, certificate_chain, hsm_type);
        
        IPkiPublicKeyImpl impl = getImplFactory(contents).getIPkiPublicKeyImpl();
        
        // The contents and the implementation must agree on hardware versus software backing, or
        // the key is rejected before it is constructed.
        if (contents.isHardwareBased() != impl.isHardwareBased()) {
            throw new XSoftwareFailure("The key implementation class (" + impl.getClass().getName() + ") and "
                    + "key pair contents class (" + contents.getClass().getName() + ") "
                    + "must both either be hardware-based or software-based.");
        }

        return new PkiPublicKey(contents, impl);
    }

    /**
     * Retrieve a HMAC key.
     *
     * @return the HMAC key.
     *
     * @param name the HMAC key's logical name.
     */
    public HmacKey getHmacKey(String name) throws XCrypto {

        verifyParameterNotNull("getHmack", "name", name);

        GenericKeyContents contents = getGenericKeyContents(name, GenericKeyType.HMACK);

        AGenericKeyImplFactory key_factory = getGenericKeyImplFactory(contents);

        return new HmacKey(key_factory.getIHmackImpl(), contents);
    }

    /**
     * Retrieve a KEK.
     *
     * @return the KEK.
     *
     * @param name the KEK's logical name.
     */
    public DesKek getKek(String name) throws XCrypto {

        verifyParameterNotNull("getKek", "name", name);

        DesKeyContents contents = getDesKeyContents(name, DesKeyType.KEK);
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);

        return new DesKek(key_factory.getIDesKekImpl(), contents);
    }

    /**
     * Retrieve a volatile KEK. This is equivalent to {@link #getKek(String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesKek}.
     */
    public DesKek getVolatileKek(String name) throws XCrypto {
        DesKek kek = getKek(name);
        // The key is read normally first; only the in-memory contents are then marked volatile.
        kek.getContents().setVolatile();
        return kek;
    }

    /**
     * Retrieve a KWP.
     *
     * @return the KWP.
     *
     * @param name the KWP's logical name.
     */
    public DesKwp getKwp(String name) throws XCrypto {

        verifyParameterNotNull("getKwp", "name", name);

        DesKeyContents contents = getDesKeyContents(name, DesKeyType.KWP);
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);

        return new DesKwp(key_factory.getIDesKwpImpl(), contents);
    }

    /**
     * Retrieve a volatile KWP. This is equivalent to {@link #getKwp(String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesKwp}.
     */
    public DesKwp getVolatileKwp(String name) throws XCrypto {
        DesKwp kwp = getKwp(name);
        kwp.getContents().setVolatile();
        return kwp;
    }

    /**
     * Retrieve an IBM KVP.
     *
     * @return the IBM KVP.
     *
     * @param name the IBM KVP's logical name.
     */
    public DesKvpIbm getKvpIbm(String name) throws XCrypto {

        verifyParameterNotNull("getKvpIbm", "name", name); 

        DesKeyContents contents = getDesKeyContents(name, DesKeyType.KVP);
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);

        return new DesKvpIbm(key_factory.getIDesKvpIbmImpl(), contents, this);
    }

    /**
     * Retrieve a volatile IBM KVP. This is equivalent to {@link #getKvpIbm(String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesKvpIbm}.
     */
    public DesKvpIbm getVolatileKvpIbm(String name) throws XCrypto {
        DesKvpIbm kvp = getKvpIbm(name);
        kvp.getContents().setVolatile();
        return kvp;
    }

    /**
     * Retrieve a KVC.
     *
     * @return the KVC.
     *
     * @param name the KVC's logical name.
     */
    public DesKvc getKvc(String name) throws XCrypto {

        verifyParameterNotNull("getKvc", "name", name);

        DesKeyContents contents = getDesKeyContents(name, DesKeyType.KVC);
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);

        return new DesKvc(key_factory.getIDesKvcImpl(), contents);
    }

    /**
     * Retrieve a volatile KVC. This is equivalent to {@link #getKvc(String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesKvc}.
     */
    public DesKvc getVolatileKvc(String name) throws XCrypto {
        DesKvc kvc = getKvc(name);
        kvc.getContents().setVolatile();
        return kvc;
    }

    /**
     * Retrieve a KWA.
     *
     * @return the KWA.
     *
     * @param name the KWA's logical name.
     */
    public DesKwa getKwa(String name) throws XCrypto {

        verifyParameterNotNull("getKwa", "name", name);

        DesKeyContents contents = getDesKeyContents(name, DesKeyType.KWA);
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);

        return new DesKwa(key_factory.getIDesKwaImpl(), contents);
    }

    /**
     * Retrieve a volatile KWA. This is equivalent to {@link #getKwa(String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesKwa}.
     */
    public DesKwa getVolatileKwa(String name) throws XCrypto {
        DesKwa kwa = getKwa(name);
        kwa.getContents().setVolatile();
        return kwa;
    }

    //prevent developers from finding BdkAes's to use.
    //Just use the lookup table to point to the correct BdkAes/Des 
    
    public IBdk getIBdk(String name) throws XCrypto {
        // Each named lookup queries the database for the key's length code first to choose between
        // AES and DES. An unknown name throws before any contents are read.
        if (isAesKey(name)) {
           return getAesBdk(name); 
        } else {
            return getBdk(name);
        }
    }

    public IKvpVisa getIKvpVisa(String name) throws XCrypto {
        return getKvpVisa(name);
    }

    public IKvpIbm getIKvpIbm(String name) throws XCrypto {
        return getKvpIbm(name);
    }

    public IEck getIEck(String name) throws XCrypto {
        return getEck(name);
    }

    public IEmk getIEmk(String name) throws XCrypto {
        return getEmk(name);
    }

    public IKvc getIKvc(String name) throws XCrypto {
        return getKvc(name);
    }

    public IKwa getIKwa(String name) throws XCrypto {
        return getKwa(name);
    }

    public IKwp getIKwp(String name) throws XCrypto {
        if (isAesKey(name)) {
            return getAesKwp(name);
        } else {
            return getKwp(name);
        }
    }

    public ICak getICak(String name) throws XCrypto {
        return getCak(name);
    }

    public IKey getCustomIKey(String name) throws XCrypto {
        
        if (isAesKey(name)) {
            return getCustomAesKey(name);
        }
        
        verifyParameterNotNull("getCustomIKey", "name", name);
        
        DesKeyContents contents = new DesKeyContents(name);
                        
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);
        
        String custom_class_unique_name = contents.getCustomClassUniqueName();
        return key_factory.getCustomKey(contents, custom_class_unique_name);
    }

    public IKek getIKek(String name) throws XCrypto {
        
        if (isAesKey(name)) {
            return getAesKek(name);
        } else {
            return getKek(name);
        }
    }

    public IDek getIDek(String name) throws XCrypto {
        if (isAesKey(name)) {
            return getAesDek(name);
        } else {
            return getDek(name);
        }
    }

    public IKey getIKey(String name) throws XCrypto {
        
        verifyParameterNotNull("getIKey", "name", name);
        
        // Dispatch follows the stored type flags in order. A type matching no branch ends in a
        // type error.
        KeyType type = getKeyType(name);
        
        if (type.isBdk()) {
           return getIBdk(name);
        } else if (type.isKek()) {
           return getIKek(name);
        } else if (type.isDek()) {
           return getIDek(name);
        } else if (type == DesKeyType.KVP) {
            
            // KVP type-specific info picks the variant: 1 is IBM, 2 is Visa. Any other value is a
            // type error.
            DesKeyContents contents = new DesKeyContents(name);
            switch(contents.getKeyTypeSpecificInfo()) {
                
            case 1: return getIKvpIbm(name);
                
            case 2: return getIKvpVisa(name);
        
            default: //we should never get here
              throw new XKeyTypeError(name, type, contents.getType());
            }
        } else if (type.isEck()) {
            return getIEck(name);
        } else if (type.isEmk()) {
            return getIEmk(name);
        } else if (type.isKvc()) {
            return getIKvc(name);
        } else if (type.isKwa()) {
            return getIKwa(name);
        } else if (type.isKwp()) {
           return getIKwp(name);
        } else if (type.isCak()) {
           return getICak(name);
        } else if (type.isCustom()) {
           return getCustomIKey(name);
        }
        
        //We should never get here ..
        throw new XKeyTypeError(name, type, type);
    }
    
    /**
     * Retrieve a BDK.
     *
     * @return the BDK.
     *
     * @param name the BDK's logical name.
     */
    public DesBdk getBdk(String name) throws XCrypto {

        verifyParameterNotNull("getBdk", "name", name);

        DesKeyContents contents = getDesKeyContents(name);

        // Unlike the typed readers, this reads the contents first and then compares the type
        // itself, so it can also route on the type-specific info.
        if (contents.getType() != DesKeyType.BDK) {
            throw new XKeyTypeError(name, DesKeyType.BDK, contents.getType());
        }
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);
        // Info 1 selects the single-DES implementation; every other value is treated as
        // double-length IPEK.
        if (contents.getKeyTypeSpecificInfo() == 1) {
            return new DesBdk(key_factory.getIDesBdkImpl(), contents);
        } else { // assume ipek_length == DOUBLE
            return new DesBdk(key_factory.getIDesBdkImplFor3Des(), contents);
        }
    }

    /**
     * Retrieve an AES BDK.
     *
     * @return the AES BDK.
     *
     * @param name the AES BDK's logical name.
     */
    private AesBdk getAesBdk(String name) throws XCrypto {

        verifyParameterNotNull("getAesBdk", "name", name);

        AesKeyContents contents = getAesKeyContents(name);

        if (contents.getType() != AesKeyType.BDK) {
            throw new XKeyTypeError(name, AesKeyType.BDK, contents.getType());
        }
        AAesKeyImplFactory key_factory = getAesImplFactory(contents);

        return new AesBdk(key_factory.getIAesBdkImpl(), contents);
    }

    /**
     * Retrieve an AES KWP.
     *
     * @return the AES KWP.
     *
     * @param name the AES KWP's logical name.
     */
    private AesKwp getAesKwp(String name) throws XCrypto {

        verifyParameterNotNull("getAesKwp", "name", name);

        AesKeyContents contents = getAesKeyContents(name);

        if (contents.getType() != AesKeyType.KWP) {
            throw new XKeyTypeError(name, AesKeyType.KWP, contents.getType());
        }
        AAesKeyImplFactory key_factory = getAesImplFactory(contents);

        return new AesKwp(key_factory.getIAesKwpImpl(), contents);
    }

    /**
     * Retrieve an AES KEK.
     *
     * @return the AES KEK.
     *
     * @param name the AES KEK's logical name.
     */
    private AesKek getAesKek(String name) throws XCrypto {

        verifyParameterNotNull("getAesKek", "name", name);

        AesKeyContents contents = getAesKeyContents(name);
        
        if (contents.getType() != AesKeyType.KEK) {
            throw new XKeyTypeError(name, AesKeyType.KEK, contents.getType());
        }
        AAesKeyImplFactory key_factory = getAesImplFactory(contents);

        return new AesKek(key_factory.getIAesKekImpl(), contents);
    }

    /**
     * Retrieve an AES DEK.
     *
     * @return the AES DEK.
     *
     * @param name the AES DEK's logical name.
     */
    private AesDek getAesDek(String name) throws XCrypto {

        verifyParameterNotNull("getAesKek", "name", name);

        AesKeyContents contents = getAesKeyContents(name);
        
        if (contents.getType() != AesKeyType.DEK) {
            throw new XKeyTypeError(name, AesKeyType.DEK, contents.getType());
        }
        AAesKeyImplFactory key_factory = getAesImplFactory(contents);

        return new AesDek(key_factory.getIAesDekImpl(), contents);
    }

    /**
     * Retrieve a custom (specialized) AES key.
     *
     * @return the custom AES key.
     *
     * @param name the Custom AES key's logical name.
     */
    private AesKey getCustomAesKey(String name) throws XCrypto {

        verifyParameterNotNull("getCustomAesKey", "name", name);
        
        AesKeyContents contents = new AesKeyContents(name);
        
        AAesKeyImplFactory key_factory = getAesImplFactory(contents);

        return key_factory.getCustomKey(contents, contents.getCustomClassUniqueName()); 
    }

    /**
     * Retrieve a volatile BDK. This is equivalent to {@link #getBdk(String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesBdk}.
     */
    public DesBdk getVolatileBdk(String name) throws XCrypto {
        DesBdk bdk = getBdk(name);
        bdk.getContents().setVolatile();
        return bdk;
    }

    /**
     * Retrieve a CAK group.
     *
     * @param name the CAK's group name.
     *
     * @return the CAK group.
     */
    public DesCakGroup getCakGroup(String name) throws XCrypto {
        verifyParameterNotNull("getCakGroup", "name", name);

        return new DesCakGroup(name, this);
    }
    
    public ICakGroup getICakGroup(String name) throws XCrypto {
        return getCakGroup(name);
    }

    /**
     * Retrieve a KvpVisa group.
     *
     * @param name the KVP's group name.
     *
     * @return the KVP group.
     */
    public DesKvpVisaGroup getKvpVisaGroup(String name) throws XCrypto {
        verifyParameterNotNull("getKvpVisaGroup", "name", name);

        return new DesKvpVisaGroup(name, this);
    }
    
    public IKvpVisaGroup getIKvpVisaGroup(String name) throws XCrypto {
        return getKvpVisaGroup(name);
    }

    /**
     * Retrieve a custom (specialized) key.
     *
     * @param name the key's logical name
     * @param custom_class_unique_name the unique name of the custom class associated with this key
     *
     * @return the customized key
     */
    public DesKey getCustomDesKey(String name, String custom_class_unique_name) throws XCrypto {

        verifyParameterNotNull("getCustomKey", "name", name);

        DesKeyContents contents = new DesKeyContents(name);
        ADesKeyImplFactory key_factory = getDesImplFactory(contents);

        return key_factory.getCustomKey(contents, custom_class_unique_name);
    }
    
    /**
     * Retrieve a PkiPublicKey with the specified logical name.
     * 
     * @param certificate_alias the certificate alias of the key to retrieve
     * @param retrieve_cert_chain indicate whether the retrieved key should
     *        contain the full certificate chain or not
     */
    public PkiPublicKey getCustomPublicKey(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {

        verifyParameterNotNull("getPublickey", "certificate_alias", certificate_alias);

        APkiKeyPairContents contents = getPkiKeyPairContents(certificate_alias, retrieve_cert_chain);
        if (contents == null) {
            throw new XKeyPairUnknown(certificate_alias);
        }

        APkiKeyImplFactory key_factory = getImplFactory(contents);
        
        // retrieve the custom algorithm from the key pair contents
        String custom_algorithm_name = null;
        // Algorithm code 100 marks a custom algorithm. Any other code leaves the name null and
        // causes a configuration error.
        if (contents.getConfig().getAlgorithm() == 100) {
            custom_algorithm_name = contents.getConfig().getCustomAlgorithmName();
        }
        
        // throw an exception if there is no custom algorithm name
        if (custom_algorithm_name == null) {
            throw new XCryptoConfigError("No custom algorithm configured for the public key associated with certificate alias '" + certificate_alias + "'.");
        }
        
        return key_factory.getCustomPublicKey(contents, custom_algorithm_name);
    }
    
    /**
     * Retrieve a PkiPrivateKey with the specified logical name.
     * 
     * @param certificate_alias the certificate alias of the key to retrieve
     * @param retrieve_cert_chain indicate whether the retrieved key should
     *        contain the full certificate chain or not
     */
    public PkiPrivateKey getCustomPrivateKey(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {

        verifyParameterNotNull("getPublickey", "certificate_alias", certificate_alias);

        APkiKeyPairContents contents = getPkiKeyPairContents(certificate_alias, retrieve_cert_chain);
        if (contents == null) {
            throw new XKeyPairUnknown(certificate_alias);
        }

        APkiKeyImplFactory key_factory = getImplFactory(contents);
        
        // retrieve the custom algorithm from the key pair contents
        String custom_algorithm_name = null;
        if (contents.getConfig().getAlgorithm() == 100) {
            custom_algorithm_name = contents.getConfig().getCustomAlgorithmName();
        }
        
        // throw an exception if there is no custom algorithm name
        if (custom_algorithm_name == null) {
            throw new XCryptoConfigError("No custom algorithm configured for the private key associated with certificate alias '" + certificate_alias + "'.");
        }
        
        return key_factory.getCustomPrivateKey(contents, custom_algorithm_name);
    }
    
    /**
     * Construct a new {@link PkiPublicKey} with a custom algorithm. This is equivalent to {@link #newCustomPublicKey(String, String, PkiHardwareKeyPairExtendedData, X509Certificate[], HsmType)} 
     * with <code>getHsmTypeFromMDCOrDefault()</code> as the HsmType.
     *  
     * @deprecated Use {@link #newCustomPublicKey(String, String, PkiHardwareKeyPairExtendedData, X509Certificate[], HsmType)}
     */
    @Deprecated
    public PkiPublicKey newCustomPublicKey(String certificate_alias, String custom_algorithm_name, PkiHardwareKeyPairExtendedData extended_data,
            X509Certificate[] certificate_chain) throws XCrypto {
        return newCustomPublicKey(certificate_alias, custom_algorithm_name, extended_data, certificate_chain, getHsmTypeFromMDCOrDefault());
    }
    
    /**
     * Construct a new {@link PkiPublicKey} with a custom algorithm.
     */
    public PkiPublicKey newCustomPublicKey(String certificate_alias, String custom_algorithm_name, PkiHardwareKeyPairExtendedData extended_data,
            X509Certificate[] certificate_chain, HsmType hsm_type) throws XCrypto {

        APkiKeyPairContents contents = constructNewPublicKeyContents(certificate_alias, 
                                                                     100,
                                                                     custom_algorithm_name, 
                                                                     extended_data, 
                                                                     certificate_chain,
                                                                     hsm_type);
        
        APkiKeyImplFactory key_factory = getImplFactory(contents);
        
        return key_factory.getCustomPublicKey(contents, custom_algorithm_name);
    }
    
    /**
     * Retrieve a DES key with the specified name.
     *
     * @return method may return a superclass <code>DesKey</code>
     */
    public DesKey getDesKey(String name) throws XCrypto {

        verifyParameterNotNull("getDesKey", "name", name);

        DesKeyContents contents = new DesKeyContents(name);

        DesKeyType type = contents.getType();

        if (type == DesKeyType.KEK) {
            return getKek(name);
        }
        if (type == DesKeyType.KWP) {
            return getKwp(name);
        }
        if (type == DesKeyType.KWA) {
            return getKwa(name);
        }
        if (type == DesKeyType.KVP) {
            
            switch(contents.getKeyTypeSpecificInfo()) {
                
            case 1: return  getKvpIbm(name);
                
            case 2: return  getKvpVisa(name);
        
            default: //we should never get here
              throw new XKeyTypeError(name, type, contents.getType());
            }
        }

        if (type == DesKeyType.KVC) {
            return getKvc(name);
        }
        if (type == DesKeyType.BDK) {
            return getBdk(name);
        }
        if (type == DesKeyType.CAK) {
            return getCak(name);
        }
        if (type == DesKeyType.CUSTOM) {
            String custom_class_unique_name = contents.getCustomClassUniqueName();
            return getCustomDesKey(name, custom_class_unique_name);
        }
        if (type == DesKeyType.EMK) {
            return getEmk(name);
        }
        if (type == DesKeyType.ECK) {
            return getEck(name);
        }
        if (type == DesKeyType.DEK) {
            return getDek(name);
        }

        throw new XKeyTypeError(name, type, contents.getType());
    }

    /**
     * Retrieve a volatile custom DES key. This is equivalent to {@link #getCustomDesKey(String, String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesKey}.
     */
    public DesKey getVolatileCustomDesKey(String name, String class_name) throws XCrypto {
        DesKey key = getCustomDesKey(name, class_name);
        key.getContents().setVolatile();
        return key;
    }

    /**
     * Retrieve the names of the supported custom DES keys.  Returns null
     * if the specific implementation of {@link CryptoManager} does not
     * support custom DES keys.
     * 
     * @return the list of custom class names
     */
    public String[] getSupportedCustomKeyNames() {

        // Always null; callers must handle the null case.
        return null; // do not support custom DES keys (even though we have a generic implementation)
    }
    
    /**
     * Retrieve a PkiPublicKey object with the specified logical name.
     * 
     * @param certificate_alias the certificate_alias of the key to retrieve
     * @param retrieve_cert_chain indicate whether the retrieved key should
     *        contain the full certificate chain or not
     */
    public PkiPublicKey getPublicKey(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {
        
        PkiPublicKey public_key = getPublicKeyIfExists(certificate_alias, retrieve_cert_chain);
        
        if(public_key == null) {
            throw new XKeyPairUnknown(certificate_alias);
        }
        
        return public_key;
    }
    
    /**
     * Retrieve a PkiPublicKey with the specified logical name, if it exists
     *
     * @param certificate_alias the certificate alias of the key to retrieve
     * @param retrieve_cert_chain indicate whether the retrieved key should
     *        contain the full certificate chain or not
     * @return the public key or null if it doesn't exist
     */
    public PkiPublicKey getPublicKeyIfExists(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {

        verifyParameterNotNull("getPublickey", "certificate_alias", certificate_alias);

        APkiKeyPairContents contents = getPkiKeyPairContents(certificate_alias, retrieve_cert_chain);
        if (contents == null) {
            return null;
        }
        
        IPkiPublicKeyImpl impl = getImplFactory(contents).getIPkiPublicKeyImpl();
        
        if (contents.isHardwareBased() != impl.isHardwareBased()) {
            throw new XSoftwareFailure("The key pair contents class (" + contents.getClass().getName() + ") and "
                    + "key implementation class (" + impl.getClass().getName() + ") "
                    + "are not both either be hardware-based or software-based.");
        }

        return new PkiPublicKey(contents, impl);
    }
    
    /**
     * Retrieve a PkiPrivateKey with the specified logical name.
     * 
     * @param certificate_alias the certificate alias of the key to retrieve
     * @param retrieve_cert_chain indicate whether the retrieved key should
     *        contain the full certificate chain or not
     */
    public PkiPrivateKey getPrivateKey(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {
        return getPrivateKey(certificate_alias, retrieve_cert_chain, false);
    }
    
    /**
     * Retrieve a PkiPrivateKey with the specified logical name.
     * 
     * @param certificate_alias the certificate alias of the key to retrieve
     * @param retrieve_cert_chain indicate whether the retrieved key should
     *        contain the full certificate chain or not
     * @param validate_cert_chain indicate whether a missing certificate chain
     *        must be reported as invalid when the chain is retrieved.
     */
    public PkiPrivateKey getPrivateKey(String certificate_alias, boolean retrieve_cert_chain, boolean validate_cert_chain) throws XCrypto {
        verifyParameterNotNull("getPrivateKey", "certificate_alias", certificate_alias);

        APkiKeyPairContents contents = getPkiKeyPairContents(certificate_alias, retrieve_cert_chain);
        if (contents == null) {
            throw new XKeyPairUnknown(certificate_alias);
        }

        IPkiPrivateKeyImpl impl = getImplFactory(contents).getIPkiPrivateKeyImpl();
        
        if (contents.isHardwareBased() != impl.isHardwareBased()) {
            throw new XSoftwareFailure("The key pair contents class (" + contents.getClass().getName() + ") and "
                    + "key implementation class (" + impl.getClass().getName() + ") "
                    + "are not both either be hardware-based or software-based.");
        }
        
        // A missing chain fails only when the caller both requested and asked to validate it.
        if (retrieve_cert_chain && validate_cert_chain && contents.getCertificateChain() == null) {
            throw new XCryptoCertificateChainInvalid("Invalid certificate chain retrieved from Certificate Manager Service.");
        }
        
        return new PkiPrivateKey(contents, impl);
    }

    /**
     * Get a connection to the HSM Service. The returned
     * connection will be from a connection pool. 
     *
     * WARNING: See {@link belvidor.realtime.sdk.crypto.ICryptoConnection} for more
     * details.
     * 
     * @throws XCryptoCommsFailure
     */
    public ICryptoConnection getConnectionToHsmService() throws XCryptoCommsFailure {

        // A null pool means no default HSM was configured at load time. A closed pool means a
        // newer configuration replaced this one.
        if (routing_pool == null) {
            throw new XCryptoCommsFailure("The connection pool has not been initialized.");
        }

        if (routing_pool.isClosed()) {
            throw new XCryptoCommsFailure("The connection pool is closed.");
        }

        // The routing pool itself serves as the connection and routes requests by HSM type, name
        // or profile.
        return routing_pool;
    }

    /**
     * Get the scheme that must be used when storing keys into the database.
     */
    int getDefaultStorageScheme() throws XCrypto {
        return getDefaultStorageScheme(null, null);
    }

    /**
     * Get the scheme that must be used when storing keys into the database, given its length and the name of its custom class.
     * 
     * @param key_length used to select the key scheme for double and triple length keys.
     * @param custom_class_unique_name the unique name of a {@link CustomClass} associated with a key, used to check
     *   whether the custom key supports Thales key blocks.
     */
    int getDefaultStorageScheme(DesKeyLength key_length, String custom_class_unique_name) throws XCrypto {
        return getDefaultStorageScheme(key_length, custom_class_unique_name, getHsmTypeFromMDCOrDefault());
    }

    /**
     * Get the scheme that must be used when storing keys into the database, given its length, the name of its custom class
     * and the HSM type.
     * 
     * @param key_length used to select the key scheme for double and triple length keys.
     * @param custom_class_unique_name the unique name of a {@link CustomClass} associated with a key, used to check
     *   whether the custom key supports Thales key blocks.
     */
    int getDefaultStorageScheme(DesKeyLength key_length, String custom_class_unique_name, HsmType hsm_type) throws XCrypto {
        // With no default HSM configured at all, every key uses storage scheme 0 and the HSM type
        // is not checked.
        if(default_hsm_service_config == null) {
            return 0;
        }
        
        if(!default_hsm_service_configs.containsKey(hsm_type)) {
            throw new XCryptoConfigError(String.format("No configuration for the HsmType '%s' is available.", hsm_type.toString()));
        }
        
        Map<String, String> hsm_properties = default_hsm_service_configs.get(hsm_type).getHsmProperties();
        
        // ATALLA uses scheme 1 only when its supports_akb property is "true" (case-insensitive).
        // Otherwise it falls through to 0.
        if (hsm_type.equals(HsmType.ATALLA)) {
            if ("true".equalsIgnoreCase(hsm_properties.get("supports_akb"))) {
                return 1;
            }
        } else if (hsm_type.equals(HsmType.RACAL)) {
            // For RACAL, a valid non-negative Thales key block LMK id takes priority over the
            // key-length rule. For example, thales_keyblock_lmk_id "0" selects key block format,
            // while "-2", "abc" or an absent value does not.
            String lmk_id_str = hsm_properties.get("thales_keyblock_lmk_id");
            if (getThalesKeyBlockLmkId(lmk_id_str) != -1) {
                if (custom_class_unique_name == null) {
                    return RG7000DesKeyImpl.USE_TKB_FORMAT;
                }
                // if its a custom DES key then instantiate an instance of it and call the supportsThalesKeyBlocks getter function
                ADesKeyImplFactory key_factory = getCryptoFactory(hsm_type).getDesKeyImplFactory();
                // The custom key is built with null contents only to ask whether the class
                // supports key blocks. Its getter must not depend on contents.
                DesKey key = key_factory.getCustomKey(null, custom_class_unique_name);
                if (key.supportsThalesKeyBlocks()) {
                    return RG7000DesKeyImpl.USE_TKB_FORMAT;
                }
            }
            // Reached when key blocks are off or the custom key does not support them. Double and
            // triple length use the key scheme format; single length and null fall to 0.
            if (key_length == DesKeyLength.DOUBLE || key_length == DesKeyLength.TRIPLE) {
                return RG7000DesKeyImpl.USE_KEY_SCHEME;
            }
        }
        return 0;
    }

    /**
     * Get the amount of time to wait (timeout) on a short transaction.
     */
    int getHsmShortTimeoutValue() throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        return default_hsm_service_config.getShortTimeout();
    }
    
    /**
     * Get the amount of time to wait (timeout) on a short transaction for the specified HsmType.
     */
    int getHsmShortTimeoutValue(HsmType hsm_type) throws XCrypto {
        if(!default_hsm_service_configs.containsKey(hsm_type)) {
            throw new XCryptoConfigError(String.format("No configuration for the HsmType '%s' is available.", hsm_type.toString()));
        }
        return default_hsm_service_configs.get(hsm_type).getShortTimeout();
    }

    /**
     * Get the amount of time to wait (timeout) on a long transaction.
     */
    int getHsmLongTimeoutValue() throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        return default_hsm_service_config.getLongTimeout();
    }
    
    /**
     * Get the amount of time to wait (timeout) on a long transaction for the specified HsmType.
     */
    int getHsmLongTimeoutValue(HsmType hsm_type) throws XCrypto {
        if(!default_hsm_service_configs.containsKey(hsm_type)) {
            throw new XCryptoConfigError(String.format("No configuration for the HsmType '%s' is available.", hsm_type.toString()));
        }
        return default_hsm_service_configs.get(hsm_type).getLongTimeout();
    }
    
    /**
     * Get the amount of time to wait (timeout) on a manual transaction.
     */
    int getHsmManualTimeoutValue() throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        return default_hsm_service_config.getManualTimeout();
    }
    
    
    /**
     * Get the amount of time to wait (timeout) on a manual transaction for the specified HsmType.
     */
    int getHsmManualTimeoutValue(HsmType hsm_type) throws XCrypto {
        if(!default_hsm_service_configs.containsKey(hsm_type)) {
            throw new XCryptoConfigError(String.format("No configuration for the HsmType '%s' is available.", hsm_type.toString()));
        }
        return default_hsm_service_configs.get(hsm_type).getManualTimeout();
    }
    
    // Get the default amount of time to wait (timeout) on a transaction.
    int getHsmDefaultTimeoutValue() throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        return default_hsm_service_config.getDefaultTimeout();
    }
    
    int getHsmDefaultTimeoutValue(HsmType hsm_type) throws XCrypto {
        if(!default_hsm_service_configs.containsKey(hsm_type)) {
            throw new XCryptoConfigError(String.format("No configuration for the HsmType '%s' is available.", hsm_type.toString()));
        }
        return default_hsm_service_configs.get(hsm_type).getDefaultTimeout();
    }

    /**
     * Get the address where the HSM Service is located.
     */
    @Deprecated
    public String getHsmServiceAddress() throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        return default_hsm_service_config.getAddress();
    }

    /**
     * Get the port on which the HSM Service expects to receive connections.
     */
    @Deprecated
    public int getHsmServicePort() throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        return default_hsm_service_config.getPort();
    }

    /**
     * Get the HsmType from the MDC, or the type of the default HSM.
     * 
     * @deprecated Use {@link #getHsmType(String)} or {@link #getCryptoFactory(HsmType)} with an explicit HsmType.
     */
    @Deprecated
    public HsmType getDefaultHsmType() throws XCrypto {
        return getHsmTypeFromMDCOrDefault();
    }

    /**
     * Gets the HsmType for the specified HSM description.
     * 
     * @param hsm_description the description of an active HSM.
     */
    public HsmType getHsmType(String hsm_description) throws XCrypto {
        
        // Only active HSM configs are searched, by exact description.
        HsmServiceConfig config = active_hsm_configs.get(hsm_description);
        
        if (config != null) {
            return config.getType();
        } else {
            throw new XCryptoConfigError(String.format("No active HSM with the name '%s' exists'.", hsm_description));
        }
    }
    
    /**
     * Decides which HSM Type an operation should use based on parent_name and MDC
     */
    private HsmType getDefaultHsmType(String parent_name) throws XCrypto {  
        
        // With no parent, the HSM type comes from the thread's match data or the default HSM. With
        // a parent, the child inherits the parent's HSM type.
        if (parent_name == null) {
            return getHsmTypeFromMDCOrDefault();
        } else {
            try {
                // The parent is looked up as a DES key only. An unknown parent name falls back to
                // the thread or default type, while any other lookup error propagates.
                DesKey parent = getDesKey(parent_name);
                return parent.getContents().getHsmType();
            } catch (XKeyUnknown e) {
                return getHsmTypeFromMDCOrDefault();
            }
        }
    }


    /**
     * Gets the description of the default HSM.
     * 
     * @return description of the default HSM.
     */
    @Deprecated
    public String getDefaultHsmDescription() throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        return default_hsm_service_config.getDescription();
    }
    

    /**
     * Gets the description of a HSM type.
     * 
     * @param hsm_type HSM type of the description
     * @return description of the HSM type.
     */
    public String getDefaultHsmDescription(HsmType hsm_type) throws XCrypto {
        if (default_hsm_service_config == null) {
            throw new XCryptoConfigError("No default HSM service is configured.");
        }
        
        if (default_hsm_service_config.getType().equals(hsm_type)) {
            return default_hsm_service_config.getDescription();
        } else {
            HsmServiceConfig hsm_config = default_hsm_service_configs.get(hsm_type);
            if (hsm_config == null) {
                throw new XCryptoConfigError(String.format("No configuration for the HsmType '%s' is available.", hsm_type.toString()));
            }
            return hsm_config.getDescription();
        }
        
    }
    
    /**
     * Get an {@link AContext} that is associated with an HsmContext that can be used to record crypto related events.
     * @deprecated Use a context like {@link belvidor.realtime.sdk.eventrecorder.contexts.StandardContext} instead.
     */
    @Deprecated
    public AContext getHsmContext() {
        if (default_hsm_service_config == null) {
            return null;
        }
        
        try {
                HsmType type = getHsmTypeFromMDCOrDefault();
                // The context is created once with the HSM type of the first caller's thread and
                // then reused for every thread.
                if(hsm_context == null) {
                    hsm_context = new HsmContext(type.toString());
                }
                return hsm_context;
            
        } catch (XCrypto e) {
            // we shouldn't end up here since we already know the config database exists
            return null;
        }
    }

    /**
     * Get the security manager object
     */
    public synchronized belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager() throws XCryptoCmsCommsFailure {
        // Synchronized so that concurrent first calls create a single security manager. Creation
        // failures are reported as communications failures with the service.
        if (security_mgr == null) {
            try {
                security_mgr = new belvidor.realtime.sdk.ipc.SecurityManager();
            } catch (Exception e) {
                throw new XCryptoCmsCommsFailure(e);
            }
        }
        return security_mgr;
    }

    /**
     * Get an {@link ACryptoFactory} for the default HSM and its associated parameters.
     * 
     * @deprecated use {@link #getCryptoFactory(HsmType)} instead.
     *
     */
    @Deprecated
    public ACryptoFactory getCryptoFactory() throws XCrypto {
        if(getDefaultHsmType() == null) {
            throw new XCryptoConfigError("No default HSM defined");
        }
        return getCryptoFactory(getDefaultHsmType());
    }
    
    /**
     * Get an {@link ACryptoFactory} for a specific HSM type and its associated parameters.
     */
    public ACryptoFactory getCryptoFactory(HsmType hsm_type) throws XCrypto {
        verifyParameterNotNull("getCryptoFactory", "hsm_type", hsm_type);
        // An HSM type with no loaded factory is a configuration error, not a null return.
        ACryptoFactory factory = (ACryptoFactory)crypto_factories.get(hsm_type);//TODO: Why are we using a Hashtable
        if(factory == null) {
            throw new XCryptoConfigError("No cryptographic factory configured for HSM type " + hsm_type.toString());
        }
        return factory;
    }

    /**
     * Get the custom class associated with the specified custom class unique name. This method is required to obtain access
     * to the static fields in the custom DES key implementation class. Returns null if the class could not be found.
     *
     * This method should be used in association with {@link DesKeyContents#getCustomClassUniqueName()}.
     * Equivalent to {@link CryptoCfg#getCustomKeyClass(String)}.
     *
     * @param name the unique name of the custom class.
     * @return the {@link java.lang.Class} for the specified custom class unique name.
     */
    public Class getCustomDesKeyClass(String name) throws XCrypto {
        return getCustomKeyClass(name);
    }
    
    /**
     * Get the custom class associated with the specified custom class unique name. This method is required to obtain access
     * to the static fields in the custom key implementation class. Returns null if the class could not be found.
     *
     * This method should be used in association with {@link DesKeyContents#getCustomClassUniqueName()}.
     *
     * @param name the unique name of the custom class.
     * @return the {@link java.lang.Class} for the specified custom class unique name.
     */
    public Class getCustomKeyClass(String name) throws XCrypto {
        verifyParameterNotNull("getCustomKeyClass", "name", name);
        // Returns null for an unknown name. The table holds both DES and AES custom classes.
        return (Class)custom_key_classes.get(name);
    }
    
    /**
     * Retrieve a custom PublicKey class
     * 
     * @param hsm_type the HSM type of the custom algorithm
     * @param custom_algorithm_name the name of the custom algorithm
     * @return the class, or null if none is configured
     */
    public Class getCustomPublicKeyClass(HsmType hsm_type, String custom_algorithm_name) {
        // Two lookups are needed: the algorithm id gives a class unique name, and that name gives
        // the loaded class. Either step can yield null.
        CustomPkiAlgorithmId key = new CustomPkiAlgorithmId(hsm_type, custom_algorithm_name);
        PkiAlgorithmClasses custom_classes = custom_pki_algorithms.get(key);
        
        if(custom_classes == null || custom_classes.getPublicKeyCustomClassName() == null) {
            return null;
        }
        return custom_pki_key_classes.get(custom_classes.getPublicKeyCustomClassName());
    }

    /**
     * Retrieve a custom PrivateKey class
     * 
     * @param hsm_type the HSM type of the custom algorithm
     * @param custom_algorithm_name the name of the custom algorithm
     * @return the class, or null if none is configured
     */
    public Class getCustomPrivateKeyClass(HsmType hsm_type, String custom_algorithm_name) {
        CustomPkiAlgorithmId key = new CustomPkiAlgorithmId(hsm_type, custom_algorithm_name);
        PkiAlgorithmClasses custom_classes = custom_pki_algorithms.get(key);
        
        if(custom_classes == null || custom_classes.getPrivateKeyCustomClassName() == null) {
            return null;
        }
        return custom_pki_key_classes.get(custom_classes.getPrivateKeyCustomClassName());
    }

    /**
     * Silently handle invalid LMK string: -1 is returned if LMK is invalid or is not present
     *
     * @param lmk_id_str
     * @return lmk id extracted from the specified string. -1 if the string is null or can't be parsed 
     */
    private int getThalesKeyBlockLmkId(String lmk_id_str) {
        // Any null, non-numeric or negative id maps to -1, so callers test a single sentinel
        // value.
        if (lmk_id_str == null) {
            return -1;
        }
        
        try {
            int lmk_id = Integer.parseInt(lmk_id_str);
            if (lmk_id < 0) {
                return -1;
            }
            return lmk_id;
        } catch (NumberFormatException e) {
            // drop invalid LMK ids
            return -1; 
        }
    }
    
    /**
     * Get the keyspace ID for the specified keyspace name.
     *
     * @param keyspace_name the keyspace name for which the ID is sought.
     * @return the numeric keyspace ID (as {@code String}) or {@code null} if no keyspace
     *         has been defined with the given name. 
     */
    public String getKeySpaceId(String keyspace_name) {
        return (String) key_space_ids.get(keyspace_name);
    }
    
    /** 
     * Delete the key with the specified name.
     * 
     * @param name the name of the key to delete.
     */
    public void deleteKey(String name) throws XCrypto {
        
        KeyContents contents;
        
        // The AES or DES contents class is chosen from the stored length code, so an unknown name
        // fails in isAesKey before any delete.
        if (isAesKey(name)) {
            contents = new AesKeyContents(name);
        } else {
            contents = new DesKeyContents(name);
        }
        contents.delete();
    }

    void closeConnectionPool() {
        if (routing_pool != null) {
            routing_pool.closeAll();
        }
    }

    synchronized void disposeSecurityManager() {
        if (security_mgr != null) {
            security_mgr.dispose();
        }
    }

    DesKvpVisa getKvpVisa(String name) throws XCrypto {

        DesKeyContents kvp_contents = new DesKeyContents(name);

        if (kvp_contents.getType() != DesKeyType.KVP) {
            throw new XKeyTypeError(name, DesKeyType.KVP, kvp_contents.getType());
        }

        ADesKeyImplFactory key_factory = getCryptoFactory(kvp_contents.getHsmType()).getDesKeyImplFactory();

        IDesKvpVisaImpl kvp_impl = key_factory.getIDesKvpVisaImpl();

        DesKvpVisa kvp = new DesKvpVisa(kvp_impl, kvp_contents);

        return kvp;
    }

    /**
     * Retrieve an EMK.
     *
     * @return the EMK.
     *
     * @param name the EMK's logical name.
     */
    public DesEmk getEmk(String name) throws XCrypto {
        
        DesKeyContents contents = new DesKeyContents(name);
        if (contents.getType() != DesKeyType.EMK) {
            throw new XKeyTypeError(name, DesKeyType.EMK, contents.getType());
        }
        
        ADesKeyImplFactory impl_factory = getCryptoFactory(contents.getHsmType()).getDesKeyImplFactory();
        IDesEmkImpl impl = impl_factory.getIDesEmkImpl();
        
        return new DesEmk(impl, contents);
    }

    /**
     * Retrieve an EMK group.
     *
     * @param name the EMK's group name.
     *
     * @return the EMK group.
     */
    public DesEmkGroup getEmkGroup(String name) throws XCrypto {

        verifyParameterNotNull("getEmkGroup", "name", name);

        return new DesEmkGroup(name, this);
    }
    
    public IEmkGroup getIEmkGroup(String name) throws XCrypto {
        return getEmkGroup(name);
    }

    /**
     * Retrieve an ECK.
     *
     * @return the ECK.
     *
     * @param name the ECK's logical name.
     */
    public DesEck getEck(String name) throws XCrypto {
        
        DesKeyContents contents = new DesKeyContents(name);
        if (contents.getType() != DesKeyType.ECK) {
            throw new XKeyTypeError(name, DesKeyType.ECK, contents.getType());
        }
        
        ADesKeyImplFactory impl_factory = getCryptoFactory(contents.getHsmType()).getDesKeyImplFactory();
        IDesEckImpl impl = impl_factory.getIDesEckImpl();
        
        return new DesEck(impl, contents);
    }
    
    /**
     * Retrieve a DEK.
     *
     * @return the DEK.
     *
     * @param name the DEK's logical name.
     */
    public DesDek getDek(String name) throws XCrypto {

        verifyParameterNotNull("getDek", "name", name);
        
        DesKeyContents contents = new DesKeyContents(name);
        if (contents.getType() != DesKeyType.DEK) {
            throw new XKeyTypeError(name, DesKeyType.DEK, contents.getType());
        }
        
        ADesKeyImplFactory impl_factory = getCryptoFactory(contents.getHsmType()).getDesKeyImplFactory();

        IDesDekImpl impl = impl_factory.getIDesDekImpl();

        return new DesDek(impl, contents);
    }
    
    /**
     * Retrieve a volatile DEK. This is equivalent to {@link #getDek(String)} except that this method sets the
     * {@link DesKeyContents#isVolatile()} property of the retrieved {@link DesDek}.
     */
    public DesDek getVolatileDek(String name) throws XCrypto {
        DesDek dek = getDek(name);
        dek.getContents().setVolatile();
        return dek;
    }

    /**
     * Retrieve an ECK group.
     *
     * @param name the ECK's group name.
     *
     * @return the ECK group.
     */
    public DesEckGroup getEckGroup(String name) throws XCrypto {

        verifyParameterNotNull("getEckGroup", "name", name);

        return new DesEckGroup(name, this);
    }
    
    public IEckGroup getIEckGroup(String name) throws XCrypto {
        return getEckGroup(name);
    }

    /**
     * Retrieve a CAK.
     *
     * @return the CAK.
     *
     * @param name the CAK's logical name.
     */
    DesCak getCak(String name) throws XCrypto {
        
        DesKeyContents contents = new DesKeyContents(name);
        if (contents.getType() != DesKeyType.CAK) {
            throw new XKeyTypeError(name, DesKeyType.CAK, contents.getType());
        }
        
        ADesKeyImplFactory impl_factory = getCryptoFactory(contents.getHsmType()).getDesKeyImplFactory();
        IDesCakImpl impl = impl_factory.getIDesCakImpl();
        
        return new DesCak(impl, contents);
    }

    /**
     * Instantiate the custom IBM PIN scheme registered under the specified unique name.
     */
    IbmPinScheme getCustomIbmPinScheme(String name) throws XCryptoConfigError {
        
        try {
            // An unknown name gives a null CustomClass. The resulting exception, like a failed
            // cast or instantiation, is reported as a configuration error with the cause attached.
            CustomClass cc = (CustomClass)pin_scheme_classes.get(name);
            Class c = cc.getClassDefinition();
            // Each call creates a new scheme instance, so no state is shared between callers.
            return (IbmPinScheme)c.newInstance();
        } catch (Exception e) {
            XCryptoConfigError x = new XCryptoConfigError("Could not retrieve custom IBM PIN scheme: " + name);
            x.initCause(e);
            throw x;
        }
    }

    /**
     * Get an {@link HsmFunctions}.
     * 
     * @deprecated use {@link #getHsmFunctions(HsmType)} instead.
     */
    @Deprecated
    public HsmFunctions getHsmFunctions() throws XCrypto {
        return getHsmFunctions(null);
    }

    /**
     * Get an {@link HsmFunctions}.
     */
    public HsmFunctions getHsmFunctions(HsmType hsm_type) throws XCrypto {
        // Null falls back to the thread or default HSM type.
        if(hsm_type == null) {
            hsm_type = getDefaultHsmType();
        }
        AHsmFunctionsImpl impl = getCryptoFactory(hsm_type).getHsmFunctionsImpl();
        return new HsmFunctions(impl);
    }

    boolean isStaticallyInitialized() {
        return is_statically_initialized;
    }
    
    void setStaticallyInitialized(boolean is_statically_initialized) {
        this.is_statically_initialized = is_statically_initialized;
    }    

    /**
     * Internal use only. Returns true if key is of type AES
     */
    private boolean isAesKey(String name) throws XCrypto {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean result = false;
        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareStatement("{call crypto_get_key_type(?)}");
            stmt.setString(1, name);
            rs = stmt.executeQuery();
            // No row means the name is unknown. The commit runs before the throw so the
            // transaction is closed; the finally block then releases the connection.
            if (!rs.next()) {
                JdbcManager.commit(cn, stmt, rs);
                throw new XKeyUnknown(name, "DES/AES");
            }
            // The first result column is the key length code. Codes 3, 4 and 5 are treated as AES;
            // any other code, including 0, is treated as DES.
            int type = rs.getInt(1);
            // key lengths 3, 4 and 5 are the AES key lengths
            switch (type) {
                case 3: 
                case 4: 
                case 5:
                    result = true;
                    break;
    
                default: 
                    result = false;
                    break;
            }
            JdbcManager.commit(cn, stmt, rs);
        } catch (SQLException e) {
            throw new XCryptoDatabaseFailure(e, "Retrieve key type " + name);
        } finally {
            // Ensure that the cursor and connection is released back
            // to the pool immediately.
            try {
                // Cleanup runs on every path. Its own SQL errors are only recorded, so they never
                // hide the original exception.
                JdbcManager.cleanup(cn, stmt, rs);
            } catch (SQLException e) {
                EventRecorder.recordEvent(e);
            }
        }
        
        return result;
    }
   
    private boolean isAesKeyLength(KeyLength length) {
        return (length == KeyLength.AES_128 || length == KeyLength.AES_192 || length == KeyLength.AES_256);
    }

    /**
     * Internal use only. Retrieve the KeyType for the named key
     */
    private KeyType getKeyType(String name) throws XCrypto {

        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        KeyType key_type = null;
        
        try {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareStatement("{call crypto_get_key_type(?)}");
            stmt.setString(1, name);
            rs = stmt.executeQuery();
            if (!rs.next()) {
                JdbcManager.commit(cn, stmt, rs);
                throw new XKeyUnknown(name, "DES/AES");
            }
            // The first column is the length code, which picks the AES or DES type enumeration.
            // The second column is the numeric type, converted to a string for getFromValue. For
            // example, length 4 with type 2 is looked up through AesKeyType.getFromValue("2").
            int length = rs.getInt(1);
            int key_type_int = rs.getInt(2);
            
            // key lengths 3, 4 and 5 are the AES key lengths
            switch (length) {
                case 3: 
                case 4: 
                case 5:
                    key_type = AesKeyType.getFromValue(String.valueOf(key_type_int));
                    break;
    
                default:
                    key_type = DesKeyType.getFromValue(String.valueOf(key_type_int));
                    break;
            }
            JdbcManager.commit(cn, stmt, rs);
        } catch (SQLException e) {
            throw new XCryptoDatabaseFailure(e, "Retrieve key type " + name);
        } finally {
            // Ensure that the cursor and connection is released back
            // to the pool immediately.
            try {
                JdbcManager.cleanup(cn, stmt, rs);
            } catch (SQLException e) {
                EventRecorder.recordEvent(e);
            }
        }
       
        return key_type;   
    }

    /**
     * Retrieve the implementation factories for the various crypto HSMs.
     *
     * @return an associative array.
     *
     * @throws XCryptoConfigError       if the various crypto factories could not
     *                                  be retrieved from the custom class mechanism.
     */
    private Hashtable retrieveCryptoFactories() throws Exception {
        try {
            ACustomClassSource src = CustomClassSourceFactory.getCustomClassSource(CUSTOM_HSM_FACTORY_CLASS_CATEGORY);
            Hashtable custom_classes = src.getAllCustomClassesByUniqueName();
            Enumeration names = custom_classes.keys();
            Hashtable cf = new Hashtable();
    
            while (names.hasMoreElements()) {
                Object name = names.nextElement();
                CustomClass custom_class = (CustomClass)custom_classes.get(name);
                // Each custom factory class is keyed by the HsmType named in its associated name.
                // Two classes for the same type leave only the last one enumerated. Any single
                // failure aborts the whole load; the ignore flag does not apply here.
                cf.put(HsmType.getFromValue(custom_class.getAssociatedName()), custom_class.getClassDefinition().newInstance());
            }
            return cf;
        } catch (Exception e) {
            XCryptoConfigError x = new XCryptoConfigError("The custom classes that implement cryptographic factories could not be retrieved.");
            throw (XCryptoConfigError)x.initCause(e);
        }
    }

    /**
     * Retrieve custom key classes.
     *
     * @return an associative array.
     *
     * @throws XCryptoConfigError       if the custom keys classes could
     *                                  not be retrieved from the custom class mechanism.
     */
    private Hashtable retrieveCustomKeyClasses() throws Exception {
        try {
            ACustomClassSource src = CustomClassSourceFactory.getCustomClassSource(CUSTOM_DES_KEY_CLASS_CATEGORY);
            Hashtable custom_classes = src.getAllCustomClassesByUniqueName();
            Enumeration names = custom_classes.keys();
            Hashtable cdkc = new Hashtable();
        
            while (names.hasMoreElements()) {
                // Each class loads in its own try block so that, when failures are ignored, one
                // bad class is logged and skipped while the rest still load.
                try {
                    Object name = names.nextElement();
                    CustomClass custom_class = (CustomClass)custom_classes.get(name);
                    cdkc.put(name, custom_class.getClassDefinition());
                } catch (Exception e) {
                    // Only this flag decides whether a single class failure is logged and skipped
                    // or rethrown. A rethrown failure is wrapped by the outer catch as a
                    // configuration error.
                    if (ignore_custom_class_load_failures) {
                        XCryptoConfigError x = new XCryptoConfigError("The custom classes that implement custom DES keys could not be retrieved. " +
                        		"The application has been configured to ignore this error.");
                        EventRecorder.recordEvent((XCryptoConfigError)x.initCause(e));
                    } else {
                        throw e;
                    }
                }
            }
            
            // AES custom classes share the same table as DES ones, keyed by unique name. An AES
            // class with the same unique name as a DES class replaces it.
            src = CustomClassSourceFactory.getCustomClassSource(CUSTOM_AES_KEY_CLASS_CATEGORY);
            custom_classes = src.getAllCustomClassesByUniqueName();
            names = custom_classes.keys();
        
            while (names.hasMoreElements()) {
                try {
                    Object name = names.nextElement();
                    CustomClass custom_class = (CustomClass)custom_classes.get(name);
                    cdkc.put(name, custom_class.getClassDefinition());
                } catch (Exception e) {
                    if (ignore_custom_class_load_failures) {
                        XCryptoConfigError x = new XCryptoConfigError("The custom classes that implement custom AES keys could not be retrieved. " +
                                "The application has been configured to ignore this error.");
                        EventRecorder.recordEvent((XCryptoConfigError)x.initCause(e));
                    } else {
                        throw e;
                    }
                }
            }
            
            
            return cdkc;
        } catch (Exception e) {
            XCryptoConfigError x = new XCryptoConfigError("The custom classes that implement custom DES keys could not be retrieved.");
            throw (XCryptoConfigError)x.initCause(e);
        }
    }
    
    /**
     * Retrieve custom PKI key classes.
     *
     * @return a hashtable.
     *
     * @throws XCryptoConfigError       if the custom keys classes could
     *                                  not be retrieved from the custom class mechanism.
     */
    private Hashtable<String, Class> retrieveCustomPkiKeyClasses() throws Exception {
        try {
            ACustomClassSource src = CustomClassSourceFactory.getCustomClassSource(CUSTOM_PKI_KEY_CLASS_CATEGORY);
            Hashtable custom_classes = src.getAllCustomClassesByUniqueName();
            Enumeration names = custom_classes.keys();
            Hashtable<String, Class> cpkc = new Hashtable<String, Class>();
        
            while (names.hasMoreElements()) {
                try {
                    String name = (String) names.nextElement();
                    CustomClass custom_class = (CustomClass)custom_classes.get(name);
                    cpkc.put(name, custom_class.getClassDefinition());
                } catch (Exception e) {
                    if (ignore_custom_class_load_failures) {
                        XCryptoConfigError x = new XCryptoConfigError("The custom classes that implement custom PKI keys could not be retrieved. " +
                                "The application has been configured to ignore this error.");
                        EventRecorder.recordEvent((XCryptoConfigError)x.initCause(e));
                    } else {
                        throw e;
                    }
                }
            }
            
            return cpkc;
        } catch (Exception e) {
            XCryptoConfigError x = new XCryptoConfigError("The custom classes that implement custom PKI keys could not be retrieved.");
            throw (XCryptoConfigError)x.initCause(e);
        }
    }

    /**
     * Retrieve IBM configuration classes.
     *
     * @return an associative array.
     *
     * @throws XCryptoConfigError       if the IBM PIN scheme classes could
     *                                  not be retrieved from the IBM configuration class mechanism.
     */
    private Hashtable retrieveIbmPinConfigClasses() throws Exception {
        try {
            ACustomClassSource src = CustomClassSourceFactory.getCustomClassSource(CUSTOM_PIN_SCHEME_CLASS_CATEGORY);
            
            // Values are CustomClass entries, not classes. getCustomIbmPinScheme resolves and
            // instantiates them on each call.
            return src.getAllCustomClassesByUniqueName();
            
        } catch (Exception e) {
            XCryptoConfigError x = new XCryptoConfigError("The custom classes that implement the IBM PIN schemes could not be retrieved.");
            throw (XCryptoConfigError)x.initCause(e);
        }
    }

    /**
     * Retrieve keyspace IDs.
     *
     * @return associative array of MCM keyspace names and their associated IDs.
     * 
     * @throws    XCryptoDatabaseFailure    if a database error occurs when trying to locate the keyspace definition.
     */
    private Hashtable retrieveKeySpaceIds() throws XCrypto {

        JdbcQueryRetryManager r_mgr = new JdbcQueryRetryManager(SystemProperties.getOLTPQueryRetryCount());

        Hashtable key_space_ids = new Hashtable();

        try {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            // Each attempt rebuilds the connection. Rows from a failed attempt stay in
            // key_space_ids, and a later successful pass overwrites them by name. handleException
            // decides whether another attempt is made or the SQLException propagates to the outer
            // catch.
            while (r_mgr.shouldAttemptProcessing()) {
                try {

                    cn = JdbcManager.getDefaultConnection();
                    stmt = cn.prepareCall("{call crypto_keyspace_scan}");
                    // execute() returns false when the first result is an update count rather than
                    // a result set. That is treated as a configuration failure instead of reading
                    // an empty set.
                    if (!stmt.execute()) {
                        throw new XCryptoConfigError("Keyspace retrieval through stored proc crypto_keyspace_scan failed");
                    }

                    rs = stmt.getResultSet();
                    while (rs.next()) {
                        String keyspace_name = rs.getString(1);
                        int keyspace_id = rs.getInt(2);

                        // IDs are stored as strings because getKeySpaceId returns them cast to
                        // String.
                        key_space_ids.put(keyspace_name, String.valueOf(keyspace_id));
                    }

                    JdbcManager.commit(cn, stmt, rs);
                } catch (SQLException sql) {
                    r_mgr.handleException(sql);
                } finally {
                    JdbcManager.cleanup(cn, stmt, rs);
                }
            }

            return key_space_ids;
        } catch (SQLException e) {
            throw new XCryptoDatabaseFailure(e, "Retrieving MCM key space definitions");
        }
    }

    private Hashtable<CustomPkiAlgorithmId, PkiAlgorithmClasses> retrieveCustomPkiAlgorithms() throws XCrypto {

        Hashtable<CustomPkiAlgorithmId, PkiAlgorithmClasses> custom_pki_algos = new Hashtable<CustomPkiAlgorithmId, PkiAlgorithmClasses>(); 

        try {
            Connection cn = null;
            CallableStatement stmt = null;
            ResultSet rs = null;
            try {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall("{call crypto_pki_cust_algos_get_all}");
                // There is no retry loop here, unlike the keyspace scan. A single SQLException is
                // wrapped as a database failure and aborts loadConfiguration.
                if (!stmt.execute()) {
                    throw new XCryptoConfigError("Custom class retrieval for custom PKI algorithms through stored procedure crypto_pki_custom_algos_get_all failed."); //TODO: localise
                }

                rs = stmt.getResultSet();
                while (rs.next()) {
                    String hsm_type = rs.getString(1);
                    String custom_algo_name = rs.getString(2);
                    String custom_public_key_class = rs.getString(3);
                    String custom_private_key_class = rs.getString(4);
                    
                    // The row's HSM type string must be a value HsmType.getFromValue accepts. A
                    // duplicate (type, name) pair replaces the earlier row's classes.
                    CustomPkiAlgorithmId custom_pki_algo_id = new CustomPkiAlgorithmId(HsmType.getFromValue(hsm_type), custom_algo_name);
                    // Constructor argument order is private first, public second, which is the
                    // reverse of the column order read above.
                    PkiAlgorithmClasses pki_algo_classes = new PkiAlgorithmClasses(custom_private_key_class, custom_public_key_class);
                    
                    custom_pki_algos.put(custom_pki_algo_id, pki_algo_classes);
                }

                JdbcManager.commit(cn, stmt, rs);
            } finally {
                JdbcManager.cleanup(cn, stmt, rs);
            }

            return custom_pki_algos;
        } catch (SQLException e) {
            throw new XCryptoDatabaseFailure(e, "Retrieving custom classes for custom PKI algorithms");
        }
    }

    private ADesKeyImplFactory getDesImplFactory(DesKeyContents contents) throws XCrypto {
        ADesKeyImplFactory factory = getCryptoFactory(contents.getHsmType()).getDesKeyImplFactory();
        if (factory == null) {
            String msg = "No DES key implementation factory is configured for the HSM type: " + contents.getHsmType().toString();
            throw new XCryptoImplError(msg, contents.getHsmType());
        }
        return factory;
    }
    
   private AAesKeyImplFactory getAesImplFactory(AesKeyContents contents) throws XCrypto {
       AAesKeyImplFactory factory = getCryptoFactory(contents.getHsmType()).getAesKeyImplFactory();
       if (factory == null) {
           String msg = "No AES key implementation factory is configured for the HSM type: " + contents.getHsmType().toString();
           throw new XCryptoImplError(msg, contents.getHsmType());
       }
       return factory;
   }

    private DesKeyContents getDesKeyContents(String name, DesKeyType type) throws XCrypto {
        
        DesKeyContents contents = getDesKeyContents(name);
        if (contents.getType() != type) {
            throw new XKeyTypeError(name, type, contents.getType());
        }
        return contents;
    }
    
    private DesKeyContents getDesKeyContents(String name) throws XCrypto {
        if (name == null) {
            throw new XInvalidParameter("getDesKeyContents", "name", "null");
        }

        DesKeyContents contents = new DesKeyContents(name);
        
        // A stored key whose HSM type has no loaded default configuration cannot be used, even if
        // a factory exists for that type.
        if (!default_hsm_service_configs.containsKey(contents.getHsmType())) {
            throw new XCryptoConfigError(String.format("Unable to retrieve key '%s' as no valid configuration was found for the HSM type '%s'", name, contents.getHsmType()));
        }
                
        // Keys that have a parent must share its HSM type. A cross-HSM pair is rejected when it is
        // read, not only when it is created.
        if (contents.getParentName() != null) {
            
            DesKeyContents parent_contents = contents.getParentKeyContents();
    
            //make sure we don't attempt to create parent/child relationship where parent and child do not belong to same hsm.
            if (contents.getHsmType() != parent_contents.getHsmType()) {
                throw new XKeyHsmTypeError(contents.getName(), contents.getHsmType(), parent_contents.getHsmType());                
            }
        }
            
        return contents;
    }
    
    private AesKeyContents getAesKeyContents(String name) throws XCrypto {
        
        if (name == null) {
            throw new XInvalidParameter("getAesKeyContents", "name", "null");
        }

        AesKeyContents contents = new AesKeyContents(name);

        if (!default_hsm_service_configs.containsKey(contents.getHsmType())) {
            throw new XCryptoConfigError(String.format("Unable to retrieve key '%s' as no valid configuration was found for the HSM type '%s'", name, contents.getHsmType()));
        }

        if (contents.getParentName() != null) {
            
            AesKeyContents parent_contents = contents.getParentKeyContents();
    
            //make sure we don't attempt to create parent/child relationship where parent and child do not belong to same hsm.
            if (contents.getHsmType() != parent_contents.getHsmType()) {
                throw new XKeyHsmTypeError(contents.getName(), contents.getHsmType(), parent_contents.getHsmType());                
            }
        }

        return contents;
    }

    private AGenericKeyImplFactory getGenericKeyImplFactory(AKeyContents contents) throws XCrypto {
        AGenericKeyImplFactory factory = getCryptoFactory(contents.getHsmType()).getGenericKeyImplFactory();
        if (factory == null) {
            String msg = "No Generic key implementation factory is configured for the HSM type: " + contents.getHsmType().toString();
            throw new XCryptoImplError(msg, contents.getHsmType());
        }
        return factory;
    }

    private GenericKeyContents getGenericKeyContents(String name, GenericKeyType type) throws XCrypto {
        GenericKeyContents contents = getGenericKeyContents(name);
        if (contents.getType() != type) {
            throw new XKeyTypeError(name, type, contents.getType());
        }
        return contents;
    }
    
    /**
     * Generic keys skip the check that their HSM type is configured, unlike the DES and AES
     * readers. Only the parent's HSM type is compared.
     */
    private GenericKeyContents getGenericKeyContents(String name) throws XCrypto {
        if (name == null) {
            throw new XInvalidParameter("getGenericKeyContents", "name", "null");
        }

        GenericKeyContents contents = new GenericKeyContents(name);
        if (contents.getParentName() != null) {
            
            AKeyContents parent_contents = contents.getParentKeyContents();
    
            //make sure we don't attempt to create parent/child relationship where parent and child do not belong to same hsm.
            if (contents.getHsmType() != parent_contents.getHsmType()) {
                throw new XKeyHsmTypeError(contents.getName(), contents.getHsmType(), parent_contents.getHsmType());                
            }
        }

        return contents;
    }

    private APkiKeyImplFactory getImplFactory(APkiKeyPairContents contents) throws XCrypto {
        
        // Only hardware-based contents have an HSM type to route on. Software-based key pairs are
        // always rejected here.
        if (contents.isHardwareBased()) {
            
            PkiHardwareKeyPairContents hw_contents = (PkiHardwareKeyPairContents)contents;
            APkiKeyImplFactory factory = getCryptoFactory(hw_contents.getHsmType()).getPkiKeyImplFactory();
            
            if (factory == null) {
                throw new XCryptoImplError("No PKI key implementation factory is configured for the HSM type: "
                        + hw_contents.getHsmType().toString() + ".", hw_contents.getHsmType());
            }
            
            return factory;
            
        } else {
            // we don't support retrieving software-based public keys from the database yet.
            throw new XSoftwareFailure("Software-based PKI key implementation factories not supported yet.");
        }
    }

    private APkiKeyPairContents getPkiKeyPairContents(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {
        
        APkiKeyPairContents contents = APkiKeyPairContents.retrieve(certificate_alias, retrieve_cert_chain);
        
        // A null result, meaning an unknown alias, is passed through so callers can choose between
        // returning null and throwing.
        if (contents != null && !contents.isHardwareBased()) {
            // we don't support retrieving software-based public keys from the database yet.
            throw new XSoftwareFailure("Retrieving software-based PKI key pair contents not supported yet.");
        }
        
        return contents;
    }

    private APkiKeyPairContents constructNewPublicKeyContents(String certificate_alias, int algorithm, String custom_algorithm_name,
            PkiHardwareKeyPairExtendedData extended_data, X509Certificate[] certificate_chain, HsmType hsm_type) throws XCrypto {

        verifyParameterNotNull("newPublicKey", "certificate_alias", certificate_alias);
        verifyParameterNotNull("newPublicKey", "certificate_chain", certificate_chain);

        // Every element is checked before the length test, so a null element is reported even in a
        // one-certificate chain.
        for (X509Certificate cert : certificate_chain) {
            if (cert == null) {
                throw new XInvalidInput("Parameter 'certificate_chain' may not contain any null elements.");
            }
            if (cert.getPublicKey() == null) {
                throw new XInvalidInput("All the certificates in parameter 'certificate_chain' must contain a public key.");
            }
        }
        
        // At least two certificates are needed because the search below starts at index 1. Index 0
        // is the new key's own certificate and never counts as an issuer.
        if (certificate_chain.length < 2) {
            throw new XInvalidInput("Parameter 'certificate_chain' must contain at least two certificates.");
        }

        String pkcs7_cert_chain = null;
        
        try {
            pkcs7_cert_chain = constructPKCS7ChainRepresentation(certificate_chain);
        } catch (PKCSException e) {
            throw new XInvalidInput("Parameter 'certificate_chain' could not be converted to a PKCS#7 certificate chain string:"
                    + System.getProperty("line.separator") + Format.toStackBackTrace(e));
        }
        
        // Uses the security manager of the static configuration, not this instance's lazily
        // created one.
        belvidor.realtime.sdk.ipc.SecurityManager security_mgr = CryptoManager.getStaticConfiguration().getSecurityManager();
        
        belvidor.realtime.sdk.ipc.SecurityManager.CertChainValidationResult validation_result = null;
        
        try {
            // validate the certificate chain, and get back the completed chain
            // (by rebuilding it from certificates in the database).
            validation_result = security_mgr.validateCertificate(pkcs7_cert_chain);
            
        } catch (XCannotConnectToCMS e) {
            throw new XCryptoCmsCommsFailure(e);
        }
        
        // A failed validation is raised as a communications failure wrapping a
        // CertificateException, so callers see the same exception type as for an unreachable
        // certificate service.
        if (!validation_result.isSuccessful()) {
            throw new XCryptoCmsCommsFailure(new CertificateException("Invalid certificate chain: "
                    + pkcs7_cert_chain + ".  Please see event log for more details."));
        }
        
        CertificateContainer[] validated_chain = validation_result.getCertificateChain();
        
        // work out which of the certs in the chain could be associated with a key
        // stored in the HSM.

        int trusted_hw_parent_cert_index = -1;
        String trusted_hw_parent_cert_crypto_values = null;
        
        // Walks up the validated chain from the first issuer and stops at the first certificate
        // whose stored public key is hardware-based and trusted by the HSM. For example, in the
        // chain [leaf, intermediate, root], a trusted intermediate gives index 1 and the root is
        // not examined.
        for (int i = 1; i < validated_chain.length; i++) {
            CertificateContainer container = validated_chain[i];
            
            // Certificates without an alias have no stored key pair to look up and are skipped.
            if (container.getAlias() != null) {
                
                PkiPublicKey public_key;
                try {
                    public_key = getPublicKeyIfExists(container.getAlias(), false);
                    
                } catch (APkiKeyPairContents.XSoftwareBasedKeyPairsUnsupported e) {
                    // most likely, an attempt was made to fetch a public key from
                    // the database for a software-based crypto system.
                    // For now, such keys are not supported.
                    
                    continue;
                }
                
                // the key contained within this certificate could have been
                // used as a certificate issuer for the new key.
                
                if (public_key != null && public_key.isHardwareBased() && public_key.isTrustedByHsm()) {
                    // this certificate's key could have been used to 
                    // issue the new certificate.
                    // Get the crypto_values field associated with the public key
                    // within this certificate.
                    
                    trusted_hw_parent_cert_crypto_values = public_key.getHardwareKeyPairContents().getCryptoValues();
                    trusted_hw_parent_cert_index = i;
                    
                    break;
                }
            }
        }

        // A trusted hardware issuer is the only route to creating contents. Without one, the new
        // public key is rejected as software-based.
        boolean hardware_based = (trusted_hw_parent_cert_crypto_values != null);
        APkiKeyPairContents contents = null;
        
        if (hardware_based) {
            
            // The new contents keep the whole validated chain plus the issuer's crypto values and
            // position, so the HSM can verify the new key against that issuer.
            PkiHardwareKeyPairContents hw_contents = new PkiHardwareKeyPairContents(certificate_alias, true, algorithm, -1,
                    custom_algorithm_name, hsm_type, extended_data, null, validated_chain, false);
            
            hw_contents.setTrustedParentCertCryptoValues(trusted_hw_parent_cert_crypto_values);
            hw_contents.setTrustedParentCertIndex(trusted_hw_parent_cert_index);
            
            contents = hw_contents;
            
        } else {
            throw new XSoftwareFailure("Software-based public keys are not supported yet.");
        }
        
        return contents;
    }

    /**
     * Wraps the chain as Base64 PKCS #7 between BEGIN and END marker lines. This is the form
     * validateCertificate accepts.
     */
    private String constructPKCS7ChainRepresentation(java.security.cert.X509Certificate[] x509_cert_chain) throws PKCSException {
        PKCS7CertList pkcs7cl = new PKCS7CertList();
        // The cast requires the array to actually hold IAIK certificates at runtime; a plain
        // platform certificate array fails with ClassCastException.
        pkcs7cl.setCertificateList((X509Certificate[])x509_cert_chain);
        
        String pkcs7_cert_chain = "-----BEGIN PKCS #7 SIGNED DATA-----\n" 
            + Base64.byteArrayToBase64(pkcs7cl.toByteArray(), true)
            + "-----END PKCS #7 SIGNED DATA-----\n";
        
        return pkcs7_cert_chain;
    }

    /**
     * Verify that the specified parameter is not null.
     *
     * @param method_name the method_name within which the parameter
     *                    is checked.
     * @param parameter_name the name of the parameter.
     * @param parameter the parameter's value.
     */
    private void verifyParameterNotNull(String method_name, String parameter_name, Object parameter) {
        if (parameter == null) {
            // The reported method name is fully qualified with this class's name so the error
            // shows where the check failed.
            String class_name = CryptoCfg.class.getName();
            method_name = class_name + "." + method_name ;
            throw new XInvalidParameter(method_name, parameter_name, "null");
        }
    }
    
    /**
     * Gets the hsm type from the mdc field {@link SupportedMatchingFields#HSM_TYPE} or the default hsm type if it is not set
     */
    private HsmType getHsmTypeFromMDCOrDefault() throws XCrypto {
        // A per-thread HSM_TYPE match field overrides the configured default. The default is
        // needed only when that field is absent.
        String hsm_type_string = ThreadContextMatchData.getInstance().getFieldValue(SupportedMatchingFields.HSM_TYPE);
        if(hsm_type_string != null) {
            return HsmType.getFromValue(hsm_type_string);
        } else {
            if (default_hsm_service_config == null) {
                throw new XCryptoConfigError("No default HSM service is configured.");
            }
            return default_hsm_service_config.getType();
        }
    }
    
    private void validateDesKeyTypes(String name, KeyLength length, KeyDomain domain, KeyVariant variant_type,
            KeyExtendedData extended_data, KeyTransportFormat transport_format) throws XCrypto {
        
        // Length, domain and extended data must be the DES subtypes, and a null length, domain or
        // extended data also fails. Variant and transport format may be null.
        if (!(length instanceof DesKeyLength)) {
            throw new XCryptoConfigError(name + " has an invalid length type."); //TODO localization
        }
        if (!(domain instanceof DesKeyDomain)) {
            throw new XCryptoConfigError(name + " has an invalid domain type."); //TODO localization
        }
        if (variant_type != null && !(variant_type instanceof DesKeyVariant)) {
            throw new XCryptoConfigError(name + " has an invalid variant type."); //TODO localization
        }
        if (!(extended_data instanceof DesKeyExtendedData)) {
            throw new XCryptoConfigError(name + " has an invalid extended data type."); //TODO localization
        }
        if (transport_format != null && !(transport_format instanceof DesKeyTransportFormat)) {
            throw new XCryptoConfigError(name + " has an invalid transport format type."); //TODO localization
        }
    }

    private void validateAesKeyTypes(String name, KeyLength length, KeyDomain domain, KeyVariant variant_type,
            KeyExtendedData extended_data, KeyTransportFormat transport_format) throws XCrypto {
        
        // Rejects only DES subtypes, so null values pass. This is the mirror image of
        // validateDesKeyTypes.
        if (length instanceof DesKeyLength) {
            throw new XCryptoConfigError(name + " has an invalid length type."); //TODO localization
        }
        if (domain instanceof DesKeyDomain) {
            throw new XCryptoConfigError(name + " has an invalid domain type."); //TODO localization
        }
        if (variant_type instanceof DesKeyVariant) {
            throw new XCryptoConfigError(name + " has an invalid variant type."); //TODO localization
        }
        if (extended_data instanceof DesKeyExtendedData) {
            throw new XCryptoConfigError(name + " has an invalid extended data type."); //TODO localization
        }
        if (transport_format instanceof DesKeyTransportFormat) {
            throw new XCryptoConfigError(name + " has an invalid transport format type."); //TODO localization
        }
    }

    /**
     *  Validate hsm_type parameter. If hsm_type is null the HsmType configured in the mdc, or otherwise the default, is checked.
     */
    private void validateHsmType(HsmType hsm_type) throws XCrypto {
        // A null type is replaced by the thread or default HSM type only to prove one exists. The
        // resolved value is local, so callers still pass the original null on and resolve the type
        // again later.
        if (hsm_type == null) {
            hsm_type = getHsmTypeFromMDCOrDefault();
            if (hsm_type == null) {
                throw new XSoftwareFailure("The 'hsm_type' cannot be NULL when creating a new key"); //TODO localization
            }
        }
    }

    /**
     * POJO to help construct PKI algorithm custom classes
     */
    private static class PkiAlgorithmClasses {

        private String private_key_custom_class;

        private String public_key_custom_class;

        public PkiAlgorithmClasses(String private_key_custom_class, String public_key_custom_class) {
            this.private_key_custom_class = private_key_custom_class;
            this.public_key_custom_class = public_key_custom_class;
        }

        public String getPrivateKeyCustomClassName() {
            return private_key_custom_class;
        }

        public String getPublicKeyCustomClassName() {
            return public_key_custom_class;
        }
    }
    
    /**
     * key for custom PKI algorithm hashtable
     */
    private static class CustomPkiAlgorithmId {

        private HsmType hsm_type;
        
        private String custom_algorithm_name;

        public CustomPkiAlgorithmId(HsmType hsm_type, String custom_algorithm_name) {
            this.hsm_type = hsm_type;
            this.custom_algorithm_name = custom_algorithm_name;
        }

        @Override
        public int hashCode() {
            // Mixes the algorithm name's hash with the HSM type's ordinal, so the same name under
            // two HSM types usually lands in different buckets. It stays consistent with equals,
            // which compares both fields.
            return 31 * custom_algorithm_name.hashCode() + hsm_type.ordinal;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof CustomPkiAlgorithmId) {
                CustomPkiAlgorithmId other = (CustomPkiAlgorithmId)obj;
                return hsm_type.equals(other.hsm_type) && custom_algorithm_name.equals(other.custom_algorithm_name);
            }
            return false;
        }
    }
}
