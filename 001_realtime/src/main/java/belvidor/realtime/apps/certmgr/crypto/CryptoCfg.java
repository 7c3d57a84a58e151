package belvidor.realtime.apps.certmgr.crypto;

import iaik.x509.X509Certificate;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import belvidor.realtime.sdk.crypto.APkiKeyImplFactory;
import belvidor.realtime.sdk.crypto.APkiKeyPairContents;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IPkiPrivateKeyImpl;
import belvidor.realtime.sdk.crypto.IPkiPublicKeyImpl;
import belvidor.realtime.sdk.crypto.PkiHardwareKeyPairContents;
import belvidor.realtime.sdk.crypto.PkiHardwareKeyPairExtendedData;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.ipc.CertificateContainer;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
  * Each instance of this class reflects a complete and consistent (single)
  * Crypto manager-specific configuration. This class is used by {@link
  * CryptoCfgManager} to configure the Crypto manager module.
  */

public class CryptoCfg extends ConfigManager.AConfigData 
{
  // Public ---------------------------------------------------------------------------------------------------------------------

  public static final String CMS_HSM_FACTORY_CLASS_CATEGORY = "CMS HSM FACTORY";
  
  // Public : Secondary -------------------------------------------------------------------------------------------------------

  /**
    * Loads the configuration by retrieving the cryptographic factories.
    * Any exception thrown during this method call must be caught and new and 
    * thrown as an <code>Exception</code>. It is also recommended that when 
    * throwing an exception, it should be thrown with an initial cause so that
    * no precursor exception information is lost.
    *
    * @param current_config The current config record pulled from the database.
    * @param new_config     A <code>ConfigSet</code> record from AMS which
    *    must be loaded.
    * 
    * @throws Exception if any error occurs in loading the configuration.
    */
  
  public void loadConfiguration(
    ConfigManager.ConfigSet current_config,
    ConfigManager.ConfigSet new_config) throws Exception
  {
    // The factory table is rebuilt from the custom class source on every load and neither
    // configuration set is read. A failure here propagates out of the load, so this instance never
    // gets a table and is not activated.
    crypto_factories = retrieveCryptoFactories();
  }

  // ---------------------------------------------------------------------------

  /**
    * This method does nothing. No activation of the configuration is necessary.
    *
    * @param previous_config This is the current config used by the Database 
    *    Manager prior to the activation of this new configuration.
    * @param new_config      A <code>ConfigSet</code> which
    *    must be activated.
    * 
    * @return Always <code>null</code>.
    */
  
  public EventRecordBag activateConfiguration(
    ConfigManager.ConfigSet previous_config,
    ConfigManager.ConfigSet new_config)
  {
    // Nothing is activated here. The manager switches to this instance in
    // CryptoCfgManager.activate, after loading has built the factory table.
    return null;
  }

  // Public : Secondary : PKI keys --------------------------------------------------------------------------------------------
  
  /**
    * Creates and returns a {@link PkiPublicKey} object containing the public 
    * key contained in the specified certificate in the key store. "Real-time
    * framework-specific" information may be added to the certificate and always
    * must if it should be retrievable by an instance of the {@link
    * PkiRtfPublicKeyWrapper} class.<P>
    *
    * @param certificate_alias Non-<code>null</code>.
    * @param certificate A certificate containing the public key that is to be
    *   represented by the <code>PkiPublicKey</code> object. May not be
    *   <code>null</code>. The certificate may not be cloned and changes made
    *   to the respective certificate objects to the certificates returned by
    *   subsequent calls to the {@link XCryptoManager#getCertificate()} method
    *   will be reflected in subsequent calls to the {@link
    *   PkiPublicKey#getCertificate()} method.
    * @param is_hardward_based Indicates whether the key shall be a hardware- or
    *   software-based key. <code>true</code> indicates a hardware-based key
    *   and the RACAL HSM type is used.
    * 
    * @return A non-<code>null</code> <code>PkiPublicKey</code> object.
    * 
    * @exception XInvalidInput If the specified <code>certificate</code>
    *   parameter does not contain a public key.
    * @exception XCrypto If a cryptographic error occurs.
    */
  
  public PkiPublicKey newPublicKey(
    String certificate_alias, 
    X509Certificate certificate,
    boolean is_hardward_based) throws XCrypto
  {
    // Both arguments are checked before any key material is built, so a null fails with
    // XInvalidInput instead of a NullPointerException further down.
    checkParamNotNull(certificate_alias, "certificate_alias");
    checkParamNotNull(certificate,       "certificate");
    
    // A certificate without a public key would produce a public key object with nothing to wrap,
    // so it is rejected before any contents are created.
    if (certificate.getPublicKey() == null)
    {
      throw new XInvalidInput("The 'certificate' parameter must contain a public key.");
    }
    
    APkiKeyPairContents contents = null;
        
    // Create the key and return it.
    
    if (is_hardward_based)
    {
      // The key length is -1 because the key comes from an existing certificate rather than being
      // generated. There is no extended data, and the certificate itself is carried in a
      // one-element container array under the same alias.
      contents = new PkiHardwareKeyPairContents(
        certificate_alias, 
        false, 
        -1, 
        HsmType.RACAL, 
        null, 
        null, 
        new CertificateContainer [] { new CertificateContainer(certificate, certificate_alias) }, 
        false);
    
      // The implementation factory is chosen by the HSM type in the contents, which is always
      // RACAL here. If no factory is configured for RACAL, this throws XCryptoConfigError.
      IPkiPublicKeyImpl impl = getKeyImplFactory(contents).getIPkiPublicKeyImpl();
            
      // The contents and the implementation must agree on hardware versus software. A mismatch
      // means the configured factory returned the wrong kind of implementation, and pairing them
      // would give an inconsistent key.
      if (contents.isHardwareBased() != impl.isHardwareBased())
      {
        throw new XSoftwareFailure(
          "The key implementation class ("
          + impl.getClass().getName()
          + ") and key pair contents class ("
          + contents.getClass().getName()
          + ") are not both either hardware-based or software-based.");
      }
      
      return new PkiPublicKey(contents, impl);       
    }
    else
    {
      // Only hardware-based public keys can be created. A false flag always fails here.
      throw new XSoftwareFailure("Creating a new software-based public key is not supported yet.");
    }
  }
    
  // ---------------------------------------------------------------------------
    
  /**
    * Creates and returns a new key pair.<P>
    * This is the same as calling {@link newKeyPair(String, int, boolean, Map)
    * newKeyPair(certificate_alias, key_length, is_hardware_based, null)}.
    * <P>
    * 
    * @param certificate_alias Non-<code>null</code>.
    * @param key_length The key length in bits.
    * @param is_hardward_based Indicates whether the key pair shall be hardware-
    *   or software-based.
    * 
    * @return A non-<code>null</code> <code>PkiKeyPair</code> object.
    * 
    * @exception XCrypto If a cryptographic error occurs.
    */
    
  public PkiKeyPair newKeyPair(
    String certificate_alias,
    int    key_length,
    boolean is_hardward_based)
    throws XCrypto
  {
    return newKeyPair(certificate_alias, key_length, is_hardward_based, null);
  }

  // ---------------------------------------------------------------------------

  /**
    * Creates and returns a new key pair.
    * <P>
    * 
    * @param certificate_alias Non-<code>null</code>.
    * @param key_length The key length in bits.
    * @param is_hardward_based Indicates whether the key pair shall be hardware-
    *   or software-based.
    * @param hsm_specific_config Specific parameters for parameterising the HSM
    *   when the key pair is created or <code>null</code> for default parameters.
    *   These parameters will be incorporated in <code>is_hardware_based</code>
    *   <code>PkiKeyPair</code> objects returned by subsequent calls to the
    *   {@link XCryptoManager#getKeyPair(String) getKeyPair(certificate_alias_id)}  
    *   method.
    * 
    * @return A non-<code>null</code> <code>PkiKeyPair</code> object.
    * 
    * @exception XCrypto If a cryptographic error occurs.
    */
    
  public PkiKeyPair newKeyPair(
    String certificate_alias,
    int    key_length,
    boolean is_hardward_based,
    Map<String,String> hsm_specific_config)
    throws XCrypto
  {
    // Only the alias is checked. Key length and the HSM map are passed through as given, and a
    // null map means default HSM parameters.
    checkParamNotNull(certificate_alias, "certificate_alias");

    APkiKeyPairContents contents = null;
    
    // Create the key pair and return it.
    
    if (is_hardward_based)
    {
      // The last argument is true here, while the public-key path above passes false. An empty or
      // null map becomes null extended data, so no HSM-specific parameters are stored.
      contents = new PkiHardwareKeyPairContents( 
        certificate_alias, 
        false, 
        key_length, 
        HsmType.RACAL, 
        copyHsmSpecificConfigMapToExtData(hsm_specific_config), 
        null, 
        null, 
        true);
        
      // Key pairs use the key pair implementation factory, not the key implementation factory used
      // for single keys. Both are looked up through the same crypto factory for the HSM type.
      IPkiKeyPairImpl impl = getKeyPairImplFactory(contents).getIPkiKeyPairImpl();
      
      if (contents.isHardwareBased() != impl.isHardwareBased())
      {
        throw new XSoftwareFailure(
          "The key pair implementation class ("
          + impl.getClass().getName()
          + ") and the key pair contents class ("
          + contents.getClass().getName()
          + ") are not both either hardware-based or software-based.");
      }
      
      return new PkiKeyPair(contents, impl);       
    }
    else
    {
      // Software-based key pairs are not supported. A false flag always fails here, whatever the
      // other arguments are.
      throw new XSoftwareFailure("Creating a new software-based key pair is not supported yet.");
    }
  }

  // ---------------------------------------------------------------------------
    
  /**
    * Retrieves an instance of <code>PkiPublicKey</code> from the key store and 
    * returns it.
    * 
    * @param certificate_alias Non-<code>null</code>.
    * 
    * @return A non-<code>null</code> <code>PkiPublicKey</code> object.
    * 
    * @exception XCrypto If a cryptographic error occurs.
    */
    
  public PkiPublicKey getPublicKey(
    String certificate_alias)
    throws XCrypto
  {
    checkParamNotNull(certificate_alias, "certificate_alias");
    
    // The contents are always hardware-based at this point, because getPkiKeyPairContents rejects
    // anything else. That guarantees the cast in getKeyImplFactory succeeds.
    APkiKeyPairContents contents = getPkiKeyPairContents(certificate_alias);
    
    IPkiPublicKeyImpl impl = getKeyImplFactory(contents).getIPkiPublicKeyImpl();
    
    if (contents.isHardwareBased() != impl.isHardwareBased())
    {
      throw new XSoftwareFailure(
        "The key pair contents class ("
        + contents.getClass().getName()
        + ") and key implementation class ("
        + impl.getClass().getName()
        + ") are not both either hardware-based or software-based.");
    }
    
    return new PkiPublicKey(contents, impl);
  }

  // ---------------------------------------------------------------------------

  /**
    * Retrieves an instance of <code>PkiPrivateKey</code> from the key store and
    * returns it.
    * 
    * @param certificate_alias Non-<code>null</code>.
    * 
    * @return A non-<code>null</code> <code>PkiPrivateKey</code> object.
    * 
    * @exception XCrypto If a cryptographic error occurs.
    */
    
  public PkiPrivateKey getPrivateKey(String certificate_alias)
    throws XCrypto
  {
    checkParamNotNull(certificate_alias, "certificate_alias");
    
    APkiKeyPairContents contents = getPkiKeyPairContents(certificate_alias);
    
    IPkiPrivateKeyImpl impl = getKeyImplFactory(contents).getIPkiPrivateKeyImpl();
    
    if (contents.isHardwareBased() != impl.isHardwareBased())
    {
      throw new XSoftwareFailure(
        "The key pair contents class ("
        + contents.getClass().getName()
        + ") and key implementation class ("
        + impl.getClass().getName()
        + ") are not both either hardware-based or software-based.");
    }
    
    return new PkiPrivateKey(contents, impl);
  }

  // ---------------------------------------------------------------------------

  /**
    * Retrieves an instance of <code>PkiKeyPair</code> from the key store and
    * returns it.
    * 
    * @param certificate_alias Non-<code>null</code>.
    * 
    * @return A non-<code>null</code> <code>PkiKeyPair</code> object.
    * 
    * @exception XCrypto If a cryptographic error occurs.
    */
    
  public PkiKeyPair getKeyPair(String certificate_alias) throws XCrypto
  {
    checkParamNotNull(certificate_alias, "certificate_alias");
    
    APkiKeyPairContents contents = getPkiKeyPairContents(certificate_alias);
    
    IPkiKeyPairImpl impl = getKeyPairImplFactory(contents).getIPkiKeyPairImpl();
    
    if (contents.isHardwareBased() != impl.isHardwareBased())
    {
      throw new XSoftwareFailure(
        "The key pair contents class ("
        + contents.getClass().getName()
        + ") and key pair implementation class ("
        + impl.getClass().getName()
        + ") are not both either hardware-based or software-based.");
    }
    
    return new PkiKeyPair(contents, impl);
  }

  // Public : Secondary : cryptographic factories -----------------------------------------------------------------------------
  
  /**
    * Returns the default {@link ACryptoFactory} object.
    * 
    * @return A non-<code>null</code> <code>ACryptoFactory</code> object.
    */

  public ACryptoFactory getCryptoFactory() throws XCrypto
  {
    // The default HSM type is read twice, so the null check guards only the first read. A missing
    // default is reported as a configuration error rather than passed on as a null parameter.
    if (CryptoManager.getDefaultHsmType() == null)
    {
      throw new XCryptoConfigError("No default HSM configured.");
    }
    
    return getCryptoFactory(CryptoManager.getDefaultHsmType());
  }
  
  // ---------------------------------------------------------------------------
  
  /**
    * Returns the {@link ACryptoFactory} object to use for the specified HSM 
    * type.
    * 
    * @param hsm_type The HSM type for which to obtain a crypto factory for. 
    *   May not be <code>null</code>.
    * 
    * @return A non-<code>null</code> <code>ACryptoFactory</code> object.
    * 
    * @exception XCrypto If the specified <code>hsm_type</code> is unknown.
    */

  public ACryptoFactory getCryptoFactory(HsmType hsm_type) throws XCrypto 
  {
    checkParamNotNull(hsm_type, "hsm_type");
    
    // The lookup uses the table built by the last load. If this is called before loadConfiguration
    // has run, crypto_factories is still null.
    ACryptoFactory factory = crypto_factories.get(hsm_type);
    
    if (factory == null)
    {
      throw new XCryptoConfigError("No cryptographic factory configured for HSM type '" + hsm_type + "'.");
    }
    
    return factory;
  }

  // Package Level --------------------------------------------------------------------------------------------------------------
      
  /**
    * Creates and returns a new <code>PkiPrivateKey</code> object. The 
    * implementation part of the key will be created using the appropriate  
    * implementation factories as determined from the <code>contents</code>
    * parameter.
    * 
    * @param contents A non-<code>null</code> <code>APkiKeyPairContents</code> 
    *   object containing the information (key length, in the case of a software-
    *   key, for example) according to which to create the key. The object will
    *   be cloned.
    * 
    * @return A non-<code>null</code> <code>PkiPrivateKey</code> object.
    * 
    * @exception XCrypto If an error occurs.
    */
  
  PkiPrivateKey newPrivateKey(APkiKeyPairContents contents) throws XCrypto
  {
    checkParamNotNull(contents, "contents");
    
    // The contents are cloned so that the caller's object is never shared with the returned key.
    // Later changes by the caller therefore do not affect the key.
    APkiKeyPairContents cloned_contents = (APkiKeyPairContents) contents.clone();
    
    IPkiPrivateKeyImpl impl = getKeyImplFactory(cloned_contents).getIPkiPrivateKeyImpl();
    
    if (cloned_contents.isHardwareBased() != impl.isHardwareBased())
    {
      throw new XSoftwareFailure(
        "The key implementation class ("
        + impl.getClass().getName()
        + ") and the key pair contents class ("
        + cloned_contents.getClass().getName()
        + ") are not both either hardware-based or software-based.");
    }
    
    return new PkiPrivateKey(cloned_contents, impl);
  }

  // ---------------------------------------------------------------------------
      
  /**
    * Creates and returns a new <code>PkiPublicKey</code> object. The 
    * implementation part of the key will be created using the appropriate  
    * implementation factories as determined from the <code>contents</code>
    * parameter.
    * 
    * @param contents A non-<code>null</code> <code>APkiKeyPairContents</code> 
    *   object containing the information (key length, in the case of a software-
    *   key, for example) according to which to create the key. The object will
    *   be cloned.
    * 
    * @return A non-<code>null</code> <code>PkiPublicKey</code> object.
    * 
    * @exception XCrypto If an error occurs.
    */
  
  PkiPublicKey newPublicKey(APkiKeyPairContents contents) throws XCrypto
  {
    checkParamNotNull(contents, "contents");
    
    // This clones the contents for the same reason as newPrivateKey: the caller's contents object
    // is never shared with the returned key.
    APkiKeyPairContents cloned_contents = (APkiKeyPairContents) contents.clone();
    
    IPkiPublicKeyImpl impl = getKeyImplFactory(cloned_contents).getIPkiPublicKeyImpl();
    
    if (cloned_contents.isHardwareBased() != impl.isHardwareBased())
    {
      throw new XSoftwareFailure(
        "The key implementation class ("
        + impl.getClass().getName()
        + ") and the key pair contents class ("
        + cloned_contents.getClass().getName()
        + ") are not both either hardware-based or software-based.");
    }
    
    return new PkiPublicKey(cloned_contents, impl);
  }

  // Private --------------------------------------------------------------------------------------------------------------------

  private Hashtable<HsmType, ACryptoFactory> crypto_factories;

  // Private : constructor ----------------------------------------------------------------------------------------------------

  /**
    * Subclass instances may only be instantiated by the <code>ConfigManager
    * </code> class.
    */
  
  CryptoCfg()
  {
  }
   
  // Private : primary --------------------------------------------------------------------------------------------------------
  
  /**
    * Retrieves all defined {@link ACryptoFactory} objects and stores them in a
    * hashtable with the type of HSM being the key.
    */
      
  private Hashtable<HsmType, ACryptoFactory> retrieveCryptoFactories() throws Exception
  {
    try
    {
      // Retrieve (themselves instances of CustomClass-s) and store them in custom_classes.
      
      ACustomClassSource cust_class_src = CustomClassSourceFactory.getCustomClassSource(CMS_HSM_FACTORY_CLASS_CATEGORY);
  
      // The factories are keyed by each custom class's associated name, converted to an HsmType.
      // If two classes map to the same HSM type, the later one overwrites the earlier, and the
      // iteration order of a Hashtable is not defined.
      Hashtable custom_classes = cust_class_src.getAllCustomClassesByUniqueName();
  
      Iterator cust_class_iter = custom_classes.values().iterator();
      
      Hashtable<HsmType, ACryptoFactory> crypto_factories = new Hashtable<>();
      
      while (cust_class_iter.hasNext())
      { 
        CustomClass custom_class = (CustomClass) cust_class_iter.next();
           
        // Hashtable rejects null keys and values. If getFromValue returns null for an unrecognised
        // name, the put throws and the whole load fails through the catch below.
        crypto_factories.put(
          HsmType.getFromValue(custom_class.getAssociatedName()), 
          (ACryptoFactory) custom_class.getClassDefinition().newInstance());
      }
      
      return crypto_factories;
    }
    catch (Exception e)
    {
      // Every failure is wrapped as a configuration error, with the original exception kept as its
      // cause so no detail is lost.
      XCryptoConfigError xe = new XCryptoConfigError(
        "The custom classes that implement the Certificate Manager-specific cryptographic factories could not be retrieved.");
      
      xe.initCause(e);

      throw xe;
    }
  }

  /**
    * Returns the appropriate {@link APkiKeyImplFactory} implementation 
    * according to the given <code>contents</code> parameter.
    * 
    * @param contents The key contents according to whose type the factory 
    *   implementation will be determined.
    */
  
  private APkiKeyImplFactory getKeyImplFactory(APkiKeyPairContents contents) 
    throws XCrypto
  {
    // Only hardware-based contents are accepted. The cast below relies on hardware-based contents
    // always being PkiHardwareKeyPairContents.
    if (contents.isHardwareBased())
    {
      PkiHardwareKeyPairContents hw_contents = (PkiHardwareKeyPairContents) contents;
      APkiKeyImplFactory factory = getCryptoFactory(hw_contents.getHsmType()).getPkiKeyImplFactory();
      
      // A crypto factory may exist for the HSM type but still provide no key implementation
      // factory. That case gets its own error naming the HSM type.
      if (factory == null)
      {
        throw new XCryptoImplError(
          "No PKI key implementation factory is configured for the HSM type: " 
          + hw_contents.getHsmType().toString() + ".", hw_contents.getHsmType());
      }
            
      return factory;
    }
    else
    {
      throw new XSoftwareFailure("Software-based PKI key implementation factories not supported yet.");
    }
  }
  
  // ---------------------------------------------------------------------------
  
  /**
    * Returns the appropriate {@link APkiKeyPairImplFactory} implementation 
    * according to the given <code>contents</code> parameter.
    * 
    * @param contents The key pair contents according to whose type the factory 
    *   implementation will be determined.
    */
  
  private APkiKeyPairImplFactory getKeyPairImplFactory(APkiKeyPairContents contents) 
    throws XCrypto 
  {
    if (contents.isHardwareBased())
    {
      PkiHardwareKeyPairContents hw_contents = (PkiHardwareKeyPairContents) contents;
      APkiKeyPairImplFactory factory = getCryptoFactory(hw_contents.getHsmType()).getPkiKeyPairImplFactory();
      
      // The crypto factory may provide no key pair implementation factory for this HSM type. That
      // case fails with an error naming the type.
      if (factory == null)
      {
        throw new XCryptoImplError(
          "No PKI key pair implementation factory is configured for the HSM type: " 
          + hw_contents.getHsmType().toString() + ".", hw_contents.getHsmType());
      }
      
      return factory;
    }
    else
    {
      throw new XSoftwareFailure("Software-based PKI key pair implementation factories not supported yet.");
    }
  }
  
  // ---------------------------------------------------------------------------
  
  /**
    * Retrieves the key pair contents for the given certificate alias. Only
    * hardware-based contents are supported.
    * 
    * @param certificate_alias The alias of the certificate whose key pair
    *   contents are to be retrieved.
    */
  
  private APkiKeyPairContents getPkiKeyPairContents(String certificate_alias) 
    throws XCrypto 
  {
    // Contents are looked up in the key store by alias, and software-based contents are rejected
    // below. Every retrieval path therefore continues with hardware contents only.
    APkiKeyPairContents contents = CmsPkiKeyPairContents.retrieve(certificate_alias);
    
    if (contents.isHardwareBased())
    {
      return contents;
    }
    else
    {
      throw new XSoftwareFailure("Retrieving software-based PKI key pair contents not supported yet.");
    }
  }

  // Private : secondary ------------------------------------------------------------------------------------------------------

  /**
    * Copies a {@link java.util.Map} object of <code>String</code> to
    * <code>String</code> such as the <code>hsm_specific_config</code> parameter
    * of the {@link #newKeyPair(String, int, boolean, Map)} method to a {@link
    * PkiHardwareKeyPairExtendedData} object..
    */
  
  private PkiHardwareKeyPairExtendedData copyHsmSpecificConfigMapToExtData(
    Map<String,String> hsm_specific_config)
  {
    // Both null and an empty map mean default HSM parameters, and both give null extended data.
    if (hsm_specific_config == null || hsm_specific_config.size() == 0)
    {
      return null;
    }
    else
    {
      PkiHardwareKeyPairExtendedData ext_data = new PkiHardwareKeyPairExtendedData();
      
      for (Map.Entry<String,String> config_entry : hsm_specific_config.entrySet())
      {
        // Every entry is copied one by one into a new object, so later changes to the caller's map
        // do not reach the key pair contents.
        ext_data.put(config_entry.getKey(), config_entry.getValue());
      }

      return ext_data;
    }
  }
        
  // ---------------------------------------------------------------------------

  /**
    * Basic parameter validation
    */
  
  private static void checkParamNotNull(Object param, String param_name)
  {
    if (param == null)
    {
      throw new belvidor.realtime.sdk.util.XInvalidInput(
        "Paramater '"
        + param_name
        + "' may not be null.");
    }      
  }

}
