/*
 * Provides a static front over the crypto configuration. A static initializer builds a
 * ConfigManager, takes a CryptoCfgManager and a CryptoProfileMatchingManager from it, syncs a
 * first config set, and marks the CryptoCfg in that set as statically initialized. Nearly every
 * public method then passes its arguments unchanged to the shared CryptoCfgManager, so key
 * creation, key lookup, HSM connection details, timeouts and crypto factories all come from that
 * one object. The class also handles a text TRACE command by switching the manager's Trace and
 * replying over an IEndpoint. Because all state is static and set while the class loads, the first
 * call to any static method here runs the initializer first.
 */
package belvidor.realtime.sdk.crypto;

import iaik.x509.X509Certificate;

import belvidor.realtime.sdk.crypto.matcher.CryptoProfileMatchingManager;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.Trace;

/**
 * Manager class for cryptographic operations
 */
public class CryptoManager {
    /**
     * Category label strings published as constants; no method in this class reads them, and being
     * compile-time constants, reading them does not trigger the static initializer.
     */
    public static final String CUSTOM_HSM_FACTORY_CLASS_CATEGORY = "HSM FACTORY";
    public static final String CUSTOM_PIN_SCHEME_CLASS_CATEGORY = "IBM PIN SCHEME";
    public static final String CUSTOM_DES_KEY_CLASS_CATEGORY = "CUSTOM DES KEY";
    public static final String CUSTOM_PKI_KEY_CLASS_CATEGORY = "CUSTOM PKI KEY";

    /**
     * Created once in the static initializer and used afterwards only by resync to build
     * replacement config sets.
     */
    private static ConfigManager config_mgr = null;
    /**
     * Starts null; each call to resync swaps in a new set, so it stays null until the first resync
     * succeeds.
     */
    private static ConfigManager.ConfigSet current_config = null;
    /**
     * The manager that nearly every method forwards to; it stays null if the ConfigManager
     * constructor or its getConfig call throws during static initialization, and forwarding calls
     * would then throw NullPointerException.
     */
    private static CryptoCfgManager crypto_cfg_mgr = null;
    /**
     * Obtained the same way as crypto_cfg_mgr and handed out only through the package-private
     * getProfileMatcher.
     */
    private static CryptoProfileMatchingManager profile_matcher = null;

    static {
        // The whole setup sits in one try, so a failure at any step leaves the later fields unset.
        // The failure is recorded and printed, and class loading still completes instead of ending
        // in an ExceptionInInitializerError.
        try {
            // Make sure the config manager gets initialized
            config_mgr = new ConfigManager();
            // getConfig receives a fresh instance, and the field keeps the cast return value, not
            // that argument.
            crypto_cfg_mgr = (CryptoCfgManager) config_mgr.getConfig(new CryptoCfgManager());
            profile_matcher = (CryptoProfileMatchingManager) config_mgr.getConfig(new CryptoProfileMatchingManager());
            // Must run before the CryptoCfg lookup below, because current_config is still null
            // here and this first call is what fills it, passing null as the previous set.
            resync();

            // Set the global static initialization flag
            CryptoCfg crypto_cfg = (CryptoCfg) current_config.getConfig(CryptoCfg.class);
            // Set last, only once both managers and the first config set exist; if any earlier
            // step throws, this initializer never sets the flag.
            crypto_cfg.setStaticallyInitialized(true);
        } catch (Exception e) {
            // Records the failure with the event recorder, prints a heading to standard output and
            // the stack trace to standard error, then swallows it.
            EventRecorder.recordEvent(e);
            System.out.println("Error initializing Crypto:");
            e.printStackTrace();
        }
    }

    /**
     * Get the static configuration
     */
    public static CryptoCfgManager getStaticConfiguration() {
        // Returns the same object the forwarding methods use; it is null only if static
        // initialization failed before the field was assigned.
        return (crypto_cfg_mgr);
    }

    /**
     * 
     * Resynchronize the configuration with the backend
     * 
     * @throws Exception if the config could not be sync'd
     */
    public static void resync() throws Exception {
        // Builds the next set from the current one; on the first call, made from the static
        // initializer, current_config is null.
        ConfigManager.ConfigSet new_config = config_mgr.getNewConfigSet(current_config);
        // The outgoing set is passed to replace before the field is reassigned, so replace still
        // sees the previous set, which is null on the first call.
        new_config.replace(current_config);
        // The field changes only after both steps above succeed; if either throws, the previous
        // set stays current and the exception reaches the caller.
        current_config = new_config;
    }

    /**
     * Utility method to process the TRACE command used to switch on and
     * off tracing
     * 
     * @param param the TRACE command parameter - either 
     * ON/OFF/CLEAR/NEW/?
     * 
     * @param ep the endpoint to send a reply to
     */
    public static final void processTraceCommand(String param, IEndpoint ep) {
        // Fetched once for the ON, OFF, CLEAR and query branches. param must be non-null, since it
        // is the receiver of every equalsIgnoreCase call.
        Trace hsm_trace = getStaticConfiguration().getTrace();
        // Matching ignores case, so on, On and ON all start tracing; each recognised action sends
        // OK only after its trace call returns, while the query replies ON or OFF instead.
        if (param.equalsIgnoreCase("ON")) {
            // On
            hsm_trace.start();
            ep.send("OK");
        } else if (param.equalsIgnoreCase("OFF")) {
            // Off
            hsm_trace.stop();
            ep.send("OK");
        } else if (param.equalsIgnoreCase("CLEAR")) {
            // Clear
            hsm_trace.clear();
            ep.send("OK");
        } else if (param.equalsIgnoreCase("NEW")) {
            // New log
            getStaticConfiguration().getTrace().startNew();
            ep.send("OK");
        } else if (param.equalsIgnoreCase("?")) {
            // Query
            ep.send(hsm_trace.isTracing() ? "ON" : "OFF");
        } else {
            // Unknown parameter
            ep.send("UNKNOWN PARAMETER");
        }
    }

    /**
     * Reads the trace through the same manager call that processTraceCommand uses.
     */
    public static Trace getTrace() {
        return (crypto_cfg_mgr.getTrace());
    }

    /**
     * Passes every argument unchanged to the manager's matching newKek. This overload has no
     * hsm_type, so the manager's overload without it decides the HSM. The deprecated new and get
     * methods below follow the same one-line forwarding pattern.
     */
    @Deprecated
    public static DesKek newKek(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKek(name, parent_name, length, parity, domain, is_volatile, variant_type));
    }

    /**
     * Same as the overload above, but passes an explicit hsm_type through.
     */
    @Deprecated
    public static DesKek newKek(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKek(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type));
    }

    /**
     * Also takes storage_scheme, an int forwarded as is with no range check here.
     */
    @Deprecated
    public static DesKek newKek(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type,
            int storage_scheme)
            throws XCrypto {
        return (crypto_cfg_mgr.newKek(
                name,
                parent_name,
                length,
                parity,
                domain,
                is_volatile,
                hsm_type,
                variant_type,
                storage_scheme));
    }

    /**
     * Unlike newKek, this family also takes a pin_block_format, forwarded between domain and
     * is_volatile.
     */
    @Deprecated
    public static DesKwp newKwp(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            PinBlockFormat pin_block_format,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, variant_type));
    }

    @Deprecated
    public static DesKwp newKwp(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            PinBlockFormat pin_block_format,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKwp(name, parent_name, length, parity, domain, pin_block_format, is_volatile, hsm_type, variant_type));
    }

    /**
     * This family takes no domain argument, unlike newKek and newKwp; the overload with hsm_type
     * follows.
     */
    @Deprecated
    public static DesKvpIbm newKvpIbm(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKvpIbm(name, parent_name, length, parity, is_volatile, variant_type));
    }

    @Deprecated
    public static DesKvpIbm newKvpIbm(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKvpIbm(name, parent_name, length, parity, is_volatile, hsm_type, variant_type));
    }

    /**
     * Declared to return the general DesKey type, not a dedicated subtype, so callers receive
     * whatever DesKey the manager's newKvpVisa returns.
     */
    @Deprecated
    public static DesKey newKvpVisa(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKvpVisa(name, parent_name, length, parity, is_volatile, variant_type));
    }

    @Deprecated
    public static DesKey newKvpVisa(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKvpVisa(name, parent_name, length, parity, is_volatile, hsm_type, variant_type));
    }

    /**
     * Same shape as the family above: no domain, with or without hsm_type.
     */
    @Deprecated
    public static DesKvc newKvc(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKvc(name, parent_name, length, parity, is_volatile, variant_type));
    }

    @Deprecated
    public static DesKvc newKvc(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKvc(name, parent_name, length, parity, is_volatile, hsm_type, variant_type));
    }

    /**
     * The newKwa overloads mirror newKek: domain is required, and hsm_type and
     * key_type_specific_info are optional additions.
     */
    @Deprecated
    public static DesKwa newKwa(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKwa(name, parent_name, length, parity, domain, is_volatile, variant_type));
    }

    @Deprecated
    public static DesKwa newKwa(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newKwa(name, parent_name, length, parity, domain, is_volatile, hsm_type, variant_type));
    }

    /**
     * key_type_specific_info is an int with no check here; apart from it, the arguments match the
     * eight-argument overload.
     */
    @Deprecated
    public static DesKwa newKwa(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            DesKeyDomain domain,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type,
            int key_type_specific_info)
            throws XCrypto {
        // Delegates to the nine-argument newKwa of the manager, key_type_specific_info included.
        return (crypto_cfg_mgr.newKwa(
                name,
                parent_name,
                length,
                parity,
                domain,
                is_volatile,
                hsm_type,
                variant_type,
                key_type_specific_info));
    }

    /**
     * An IPEK's parent can be given by BDK name here or by a DesBdk object in the next overload;
     * iksn is a String in both.
     */
    @Deprecated
    public static DesIpek newIpek(String name, String bdk_name, String iksn) throws XCrypto {
        return (crypto_cfg_mgr.newIpek(name, bdk_name, iksn));
    }

    @Deprecated
    public static DesIpek newIpek(String name, DesBdk bdk, String iksn) throws XCrypto {
        return (crypto_cfg_mgr.newIpek(name, bdk, iksn));
    }

    /**
     * This overload takes a general parent name with explicit length, parity, HSM type, variant,
     * storage scheme and extended data, and has no is_volatile flag.
     */
    @Deprecated
    public static DesIpek newIpek(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            HsmType hsm_type,
            DesKeyVariant variant_type,
            int storage_scheme,
            DesKeyExtendedData extended_data)
            throws XCrypto {
        return (crypto_cfg_mgr.newIpek(
                name,
                parent_name,
                length,
                parity,
                hsm_type,
                variant_type,
                storage_scheme,
                extended_data));
    }

    /**
     * The newBdk overloads cover four combinations: with or without hsm_type, and with or without
     * ipek_length.
     */
    @Deprecated
    public static DesBdk newBdk(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newBdk(name, parent_name, length, parity, is_volatile, variant_type));
    }

    @Deprecated
    public static DesBdk newBdk(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newBdk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type));
    }

    /**
     * ipek_length is a second DesKeyLength, separate from length, and is forwarded last.
     */
    @Deprecated
    public static DesBdk newBdk(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            DesKeyVariant variant_type,
            DesKeyLength ipek_length)
            throws XCrypto {
        return (crypto_cfg_mgr.newBdk(name, parent_name, length, parity, is_volatile, variant_type, ipek_length));
    }

    @Deprecated
    public static DesBdk newBdk(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type,
            DesKeyLength ipek_length)
            throws XCrypto {
        return (crypto_cfg_mgr.newBdk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type, ipek_length));
    }

    /**
     * Same pattern as the other families without a domain: one overload without hsm_type, one with
     * it.
     */
    @Deprecated
    public static DesCak newCak(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newCak(name, parent_name, length, parity, is_volatile, variant_type));
    }

    @Deprecated
    public static DesCak newCak(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newCak(name, parent_name, length, parity, is_volatile, hsm_type, variant_type));
    }

    /**
     * The only newEmk overload, so an explicit hsm_type is always required.
     */
    @Deprecated
    public static DesEmk newEmk(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newEmk(name, parent_name, length, parity, is_volatile, hsm_type, variant_type));
    }

    @Deprecated
    public static DesEck newEck(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newEck(name, parent_name, length, parity, is_volatile, variant_type));
    }

    @Deprecated
    public static DesEck newEck(
            String name,
            String parent_name,
            DesKeyLength length,
            Parity parity,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type)
            throws XCrypto {
        return (crypto_cfg_mgr.newEck(name, parent_name, length, parity, is_volatile, hsm_type, variant_type));
    }

    /**
     * Supplies null for additional_data and calls the eleven-argument overload. Overload
     * resolution picks the one without hsm_type, because a DesKeyVariant sits where the other
     * eleven-argument overload expects HsmType.
     */
    @Deprecated
    public static DesKey newCustomDesKey(
            String name,
            String parent_name,
            DesKeyLength length,
            DesKeyType type,
            Parity parity,
            DesKeyDomain domain,
            PinBlockFormat pin_block_format,
            boolean is_volatile,
            DesKeyVariant variant_type,
            String unique_name)
            throws XCrypto {
        return (newCustomDesKey(
                name,
                parent_name,
                length,
                type,
                parity,
                domain,
                pin_block_format,
                is_volatile,
                variant_type,
                unique_name,
                null));
    }

    /**
     * Supplies null for additional_data and calls the twelve-argument overload, the only one that
     * takes both hsm_type and additional_data.
     */
    @Deprecated
    public static DesKey newCustomDesKey(
            String name,
            String parent_name,
            DesKeyLength length,
            DesKeyType type,
            Parity parity,
            DesKeyDomain domain,
            PinBlockFormat pin_block_format,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type,
            String unique_name)
            throws XCrypto {
        return (newCustomDesKey(
                name,
                parent_name,
                length,
                type,
                parity,
                domain,
                pin_block_format,
                is_volatile,
                hsm_type,
                variant_type,
                unique_name,
                null));
    }

    /**
     * Of the four newCustomDesKey overloads, only this one and the twelve-argument one call the
     * manager; the other two end here after filling in null.
     */
    @Deprecated
    public static DesKey newCustomDesKey(
            String name,
            String parent_name,
            DesKeyLength length,
            DesKeyType type,
            Parity parity,
            DesKeyDomain domain,
            PinBlockFormat pin_block_format,
            boolean is_volatile,
            DesKeyVariant variant_type,
            String unique_name,
            String additional_data)
            throws XCrypto {
        return (crypto_cfg_mgr.newCustomDesKey(
                name,
                parent_name,
                length,
                type,
                parity,
                domain,
                pin_block_format,
                is_volatile,
                variant_type,
                unique_name,
                additional_data));
    }

    /**
     * Target of the hsm_type overload above; every argument reaches the manager unchanged.
     */
    @Deprecated
    public static DesKey newCustomDesKey(
            String name,
            String parent_name,
            DesKeyLength length,
            DesKeyType type,
            Parity parity,
            DesKeyDomain domain,
            PinBlockFormat pin_block_format,
            boolean is_volatile,
            HsmType hsm_type,
            DesKeyVariant variant_type,
            String unique_name,
            String additional_data)
            throws XCrypto {
        return (crypto_cfg_mgr.newCustomDesKey(
                name,
                parent_name,
                length,
                type,
                parity,
                domain,
                pin_block_format,
                is_volatile,
                hsm_type,
                variant_type,
                unique_name,
                additional_data));
    }
 
    /**
     * Not deprecated, unlike the key methods around it; the alias and certificate chain go to the
     * manager unchanged.
     */
    public static PkiPublicKey newPublicKey(String certificate_alias, X509Certificate[] certificate_chain)
            throws XCrypto {
        return (crypto_cfg_mgr.newPublicKey(certificate_alias, certificate_chain));
    }

    /**
     * custom_algorithm_name and extended_data are forwarded with the alias and chain; nothing is
     * checked here.
     */
    @Deprecated
    public static PkiPublicKey newCustomPublicKey(
            String certificate_alias,
            String custom_algorithm_name,
            PkiHardwareKeyPairExtendedData extended_data,
            X509Certificate[] certificate_chain)
            throws XCrypto {
        return (crypto_cfg_mgr.newCustomPublicKey(certificate_alias, custom_algorithm_name, extended_data, certificate_chain));
    }

    /**
     * Most named lookups come in pairs, a plain getter and a getVolatile getter, and each is a
     * direct forward that can throw XCrypto.
     */
    @Deprecated
    public static DesKek getKek(String name) throws XCrypto {
        return (crypto_cfg_mgr.getKek(name));
    }

    @Deprecated
    public static DesKek getVolatileKek(String name) throws XCrypto {
        return (crypto_cfg_mgr.getVolatileKek(name));
    }

    @Deprecated
    public static DesKwp getKwp(String name) throws XCrypto {
        return (crypto_cfg_mgr.getKwp(name));
    }

    @Deprecated
    public static DesKwp getVolatileKwp(String name) throws XCrypto {
        return (crypto_cfg_mgr.getVolatileKwp(name));
    }

    @Deprecated
    public static DesKvpIbm getKvpIbm(String name) throws XCrypto {
        return (crypto_cfg_mgr.getKvpIbm(name));
    }

    @Deprecated
    public static DesKvpIbm getVolatileKvpIbm(String name) throws XCrypto {
        return (crypto_cfg_mgr.getVolatileKvpIbm(name));
    }

    @Deprecated
    public static DesKvc getKvc(String name) throws XCrypto {
        return (crypto_cfg_mgr.getKvc(name));
    }

    @Deprecated
    public static DesKvc getVolatileKvc(String name) throws XCrypto {
        return (crypto_cfg_mgr.getVolatileKvc(name));
    }

    @Deprecated
    public static DesKwa getKwa(String name) throws XCrypto {
        return (crypto_cfg_mgr.getKwa(name));
    }

    @Deprecated
    public static DesKwa getVolatileKwa(String name) throws XCrypto {
        return (crypto_cfg_mgr.getVolatileKwa(name));
    }

    @Deprecated
    public static DesBdk getBdk(String name) throws XCrypto {
        return (crypto_cfg_mgr.getBdk(name));
    }

    @Deprecated
    public static DesBdk getVolatileBdk(String name) throws XCrypto {
        return (crypto_cfg_mgr.getVolatileBdk(name));
    }

    /**
     * The group getters, like getEmk and getEck, have no volatile counterpart in this class.
     */
    @Deprecated
    public static DesCakGroup getCakGroup(String name) throws XCrypto {
        return (crypto_cfg_mgr.getCakGroup(name));
    }

    @Deprecated
    public static DesEmk getEmk(String name) throws XCrypto {
        return (crypto_cfg_mgr.getEmk(name));
    }

    @Deprecated
    public static DesEmkGroup getEmkGroup(String name) throws XCrypto {
        return (crypto_cfg_mgr.getEmkGroup(name));
    }

    @Deprecated
    public static DesEck getEck(String name) throws XCrypto {
        return (crypto_cfg_mgr.getEck(name));
    }

    @Deprecated
    public static DesEckGroup getEckGroup(String name) throws XCrypto {
        return (crypto_cfg_mgr.getEckGroup(name));
    }

    @Deprecated
    public static DesKvpVisaGroup getKvpVisaGroup(String name) throws XCrypto {
        return (crypto_cfg_mgr.getKvpVisaGroup(name));
    }

    /**
     * Custom keys are looked up by key name plus the unique name of the custom key class.
     */
    @Deprecated
    public static DesKey getCustomDesKey(String name, String custom_class_unique_name) throws XCrypto {
        return (crypto_cfg_mgr.getCustomDesKey(name, custom_class_unique_name));
    }

    @Deprecated
    public static DesKey getVolatileCustomDesKey(String name, String class_name) throws XCrypto {
        return (crypto_cfg_mgr.getVolatileCustomDesKey(name, class_name));
    }

    @Deprecated
    public static String[] getSupportedCustomKeyNames() {
        return (crypto_cfg_mgr.getSupportedCustomKeyNames());
    }

    @Deprecated
    public static PkiPublicKey getPublicKey(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {
        return (crypto_cfg_mgr.getPublicKey(certificate_alias, retrieve_cert_chain));
    }

    @Deprecated
    public static PkiPublicKey getPublicKeyIfExists(String certificate_alias, boolean retrieve_cert_chain)
            throws XCrypto {
        return (crypto_cfg_mgr.getPublicKeyIfExists(certificate_alias, retrieve_cert_chain));
    }

    /**
     * Calls the three-argument overload with validate_cert_chain set to false.
     */
    @Deprecated
    public static PkiPrivateKey getPrivateKey(String certificate_alias, boolean retrieve_cert_chain) throws XCrypto {
        return (getPrivateKey(certificate_alias, retrieve_cert_chain, false));
    }

    @Deprecated
    public static PkiPrivateKey getPrivateKey(
            String certificate_alias,
            boolean retrieve_cert_chain,
            boolean validate_cert_chain)
            throws XCrypto {
        return (crypto_cfg_mgr.getPrivateKey(certificate_alias, retrieve_cert_chain, validate_cert_chain));
    }

    @Deprecated
    public static PkiPublicKey getCustomPublicKey(String certificate_alias, boolean retrieve_cert_chain)
            throws XCrypto {
        return (crypto_cfg_mgr.getCustomPublicKey(certificate_alias, retrieve_cert_chain));
    }

    @Deprecated
    public static PkiPrivateKey getCustomPrivateKey(String certificate_alias, boolean retrieve_cert_chain)
            throws XCrypto {
        return (crypto_cfg_mgr.getCustomPrivateKey(certificate_alias, retrieve_cert_chain));
    }

    /**
     * The HSM service connection, address and port all come straight from the manager; the
     * connection getter declares only XCryptoCommsFailure.
     */
    @Deprecated
    static public ICryptoConnection getConnectionToHsmService() throws XCryptoCommsFailure {
        return (crypto_cfg_mgr.getConnectionToHsmService());
    }

    @Deprecated
    static public String getHsmServiceAddress() throws XCrypto {
        return (crypto_cfg_mgr.getHsmServiceAddress());
    }

    @Deprecated
    static public int getHsmServicePort() throws XCrypto {
        return (crypto_cfg_mgr.getHsmServicePort());
    }

    /**
     * The four private timeout getters serve only the one-argument getHsmCommandTimeoutValue,
     * which takes no HSM type.
     */
    private static int getHsmShortTimeoutValue() throws XCrypto {
        return (crypto_cfg_mgr.getHsmShortTimeoutValue());
    }

    private static int getHsmLongTimeoutValue() throws XCrypto {
        return (crypto_cfg_mgr.getHsmLongTimeoutValue());
    }

    private static int getHsmManualTimeoutValue() throws XCrypto {
        return (crypto_cfg_mgr.getHsmManualTimeoutValue());
    }

    private static int getHsmDefaultTimeoutValue() throws XCrypto {
        return (crypto_cfg_mgr.getHsmDefaultTimeoutValue());
    }

    /**
     * Maps the category to one of four manager timeouts: 0 short, 1 long, 2 manual, and any other
     * value the default. For example, category 3 or -1 both return getHsmDefaultTimeoutValue().
     */
    public static int getHsmCommandTimeoutValue(int command_category) throws XCrypto {
        switch (command_category) {
            case 0: // short
                return (getHsmShortTimeoutValue());

            case 1: // long
                return (getHsmLongTimeoutValue());

            case 2: // manual
                return (getHsmManualTimeoutValue());

            default:
                return (getHsmDefaultTimeoutValue());
        }
    }

    /**
     * Same category mapping as above, but each case calls the manager overload that takes
     * hsm_type.
     */
    public static int getHsmCommandTimeoutValue(int command_category, HsmType hsm_type) throws XCrypto {
        switch (command_category) {
            case 0: // short
                return (crypto_cfg_mgr.getHsmShortTimeoutValue(hsm_type));

            case 1: // long
                return (crypto_cfg_mgr.getHsmLongTimeoutValue(hsm_type));

            case 2: // manual
                return (crypto_cfg_mgr.getHsmManualTimeoutValue(hsm_type));

            default:
                return (crypto_cfg_mgr.getHsmDefaultTimeoutValue(hsm_type));
        }
    }

    @Deprecated
    public static HsmType getDefaultHsmType() throws XCrypto {
        return (crypto_cfg_mgr.getDefaultHsmType());
    }

    /**
     * Get the HSM context 
     */
    public static AContext getHsmContext() {
        return (crypto_cfg_mgr.getHsmContext());
    }

    /**
     * Get a security manager instance
     */
    public static belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager() throws XCryptoCmsCommsFailure {
        return (crypto_cfg_mgr.getSecurityManager());
    }
    
    /**
     * Resolves the default HSM type and hands it to the typed overload; a null default throws
     * XCryptoConfigError with the message "No default HSM defined" instead of passing null on.
     */
    @Deprecated
    static public ACryptoFactory getCryptoFactory() throws XCrypto {
        if (getDefaultHsmType() == null) {
            throw (new XCryptoConfigError("No default HSM defined"));
        }

        return (getCryptoFactory(getDefaultHsmType()));
    }

    @Deprecated
    static public ACryptoFactory getCryptoFactory(HsmType hsm_type) throws XCrypto {
        return (crypto_cfg_mgr.getCryptoFactory(hsm_type));
    }

    /**
     * These class getters return a raw Class, found by name for DES keys, or by HSM type and
     * algorithm name for public and private keys.
     */
    @Deprecated
    public static Class getCustomDesKeyClass(String name) throws XCrypto {
        return (crypto_cfg_mgr.getCustomDesKeyClass(name));
    }

    @Deprecated
    public static Class getCustomPublicKeyClass(HsmType hsm_type, String custom_algorithm_name) {
        return (crypto_cfg_mgr.getCustomPublicKeyClass(hsm_type, custom_algorithm_name));
    }

    @Deprecated
    public static Class getCustomPrivateKeyClass(HsmType hsm_type, String custom_algorithm_name) {
        return (crypto_cfg_mgr.getCustomPrivateKeyClass(hsm_type, custom_algorithm_name));
    }

    /**
     * Maps a keyspace name to its id through the manager; it declares no checked exception.
     */
    @Deprecated
    public static String getKeySpaceId(String keyspace_name) {
        return (crypto_cfg_mgr.getKeySpaceId(keyspace_name));
    }

    /**
     * Does not go through crypto_cfg_mgr; it builds a DesKeyContents from the name and deletes
     * through it.
     */
    @Deprecated
    public static void deleteKey(String name) throws XCrypto {
        DesKeyContents contents = new DesKeyContents(name);
        contents.delete();
    }

    /**
     * Package-private lookups, reachable only from this package; neither has a volatile or public
     * form in this class.
     */
    static DesKvpVisa getKvpVisa(String name) throws XCrypto {
        return (crypto_cfg_mgr.getKvpVisa(name));
    }

    static DesCak getCak(String name) throws XCrypto {
        return (crypto_cfg_mgr.getCak(name));
    }
    
    /**
     * The only accessor for profile_matcher; it returns null if static initialization failed
     * before the field was set.
     */
    static CryptoProfileMatchingManager getProfileMatcher() {
        return (profile_matcher);
    }
}
