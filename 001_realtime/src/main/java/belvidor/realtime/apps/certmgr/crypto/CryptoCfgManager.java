package belvidor.realtime.apps.certmgr.crypto;

import iaik.x509.X509Certificate;

import java.util.Map;

import belvidor.realtime.sdk.crypto.APkiKeyPairContents;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
  * This manager is responsible for managing all Crypto manager-related 
  * configuration data and the creation of Crypto manager-related cryptographic 
  * objects. The primary function is to provide methods for creating new 
  * cryptographic objects, such as <code>PkiPrivateKey</code> objects and 
  * methods for retrieving the Crypto manager-specific configuration data (an instance
  * of <code>CryptoCfg</code>) and methods for configuring the Crypto 
  * manager.<P>
  * 
  * Each instance of this class reflects a complete and consistent (single)
  * {@link CryptoCfg} object.<P>  
  * 
  * This class is a singleton and must be instantiated through the {@link #getInstance()}
  * method. 
  */
 
public class CryptoCfgManager extends ConfigManager.AConfig 
{
  // Public ---------------------------------------------------------------------------------------------------------------------

  // Public : Tertiary --------------------------------------------------------------------------------------------------------

  /**
    * Creates and returns a {@link PkiPublicKey} object containing the public 
    * key contained in the specified certificate. "Real-time framework-specific" 
    * information may be added to the certificate and always must if it should be 
    * retrievable by an instance of the {@link PkiRtfPublicKeyWrapper} class.<P>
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
    * @return A non-<code>null</code> PKI public key object.
    * 
    * @exception XInvalidInput If the specified <code>certificate</code>
    *   parameter does not contain a public key.
    * @exception XCrypto If a cryptographic error occurs.
    *
    * @see #newKeyPair(String, int, boolean)
    * @see #getPublicKey(String)
    * @see #getPrivateKey(String)
    * @see #getKeyPair(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newKeyPair(String, int, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newPublicKey(String, X509Certificate, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPrivateKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPublicKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getKeyPair(String)
    */

  public PkiPublicKey newPublicKey(
    String certificate_alias,
    X509Certificate certificate,
    boolean is_hardward_based)
    throws XCrypto
  {
    // Every public operation goes through the currently active configuration. Until a
    // configuration has been activated, getCryptoCfg throws XSoftwareFailure.
    return getCryptoCfg().newPublicKey(certificate_alias, certificate, is_hardward_based);
  }

  // ---------------------------------------------------------------------------

  /**
    * Creates and returns a new key pair.
    *
    * @param certificate_alias A non-<code>null</code> string value uniquely 
    *   identifying the certificate in the key store.
    * @param key_length The key length in bits.
    * @param is_hardware_based Indicates that a hardware-based key shall be 
    *   created if <code>true</code> else a software-based key is to be created.
    *   <code>true</code> is currently the only supported value.
    * 
    * @return A non-<code>null</code> <code>PkiKeyPair</code> object.
    * 
    * @exception XCrypto If an error occurs.
    * 
    * @see #newPublicKey(String, X509Certificate, boolean)
    * @see #getPublicKey(String)
    * @see #getPrivateKey(String)
    * @see #getKeyPair(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newKeyPair(String, int, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newPublicKey(String, X509Certificate, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPrivateKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPublicKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getKeyPair(String)
    */

  public PkiKeyPair newKeyPair(
    String certificate_alias,
    int    key_length,
    boolean is_hardware_based)
    throws XCrypto
  {
    // This delegates to the three-argument overload in CryptoCfg, which passes a null map, so the
    // HSM uses its default parameters.
    return getCryptoCfg().newKeyPair(certificate_alias, key_length, is_hardware_based);
  }

  /**
    * Creates and returns a new key pair.
    *
    * @param certificate_alias A non-<code>null</code> string value uniquely 
    *   identifying the key pair in the key store.
    * @param key_length The key length in bits.
    * @param is_hardware_based Indicates that a hardware-based key shall be 
    *   created if <code>true</code> else a software-based key is to be created.
    *   <code>false</code> is currently not supported.
    * @param hsm_specific_config Specific parameters for parameterising the HSM
    *   when the key pair is created or <code>null</code> for default parameters.
    *   These parameters will be incorporated in <code>is_hardware_based</code>
    *   <code>PkiKeyPair</code> objects returned by subsequent calls to the
    *   {@link XCryptoManager#getKeyPair(String) getKeyPair(certificate_alias_id)}  
    *   method.
    * 
    * @return A non-<code>null</code> <code>PkiKeyPair</code> object.
    * 
    * @exception XCrypto If an error occurs.
    * 
    * @see #newPublicKey(String, X509Certificate, boolean)
    * @see #newKeyPair(String, int, boolean)
    * @see #getPublicKey(String)
    * @see #getPrivateKey(String)
    * @see #getKeyPair(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newKeyPair(String, int, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newPublicKey(String, X509Certificate, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPrivateKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPublicKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getKeyPair(String)
    */

  public PkiKeyPair newKeyPair(
    String certificate_alias,
    int    key_length,
    boolean is_hardware_based,
    Map<String,String> hsm_specific_config)
    throws XCrypto
  {
    // A null or empty map means default HSM parameters. Any other value is copied into the key
    // pair's extended data.
    return getCryptoCfg().newKeyPair(certificate_alias, key_length, is_hardware_based, hsm_specific_config);
  }

  /**
    * Retrieves an instance of <code>PkiPublicKey</code> from the key store and 
    * returns it.
    *
    * @param certificate_alias A non-<code>null</code> string value uniquely 
    *   identifying the certificate (containing the public key) in the key store.
    * @return A non-<code>null</code> <code>PkiPublicKey</code> object.
    * 
    * @exception XCrypto If an error occurs.
    *
    * @see #newPublicKey(String, X509Certificate, boolean)
    * @see #newKeyPair(String, int, boolean)
    * @see #getPrivateKey(String)
    * @see #getKeyPair(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newKeyPair(String, int, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newPublicKey(String, X509Certificate, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPrivateKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPublicKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getKeyPair(String)
    */

  public PkiPublicKey getPublicKey(String certificate_alias) throws XCrypto
  {
    // A key is fetched from the configuration that is active at the time of the call. A later
    // activation does not change keys that have already been returned.
    return getCryptoCfg().getPublicKey(certificate_alias);
  }

  // ---------------------------------------------------------------------------

  /**
    * Retrieves an instance of <code>PkiPrivateKey</code> from the key store and
    * returns it.
    * 
    * @param certificate_alias A non-<code>null</code> string value uniquely 
    *   identifying the key pair in the key store.
    * @return A non-<code>null</code> <code>PkiPrivateKey</code> object.
    * 
    * @exception XCrypto If an error occurs.
    *
    * @see #newPublicKey(String, X509Certificate, boolean)
    * @see #newKeyPair(String, int, boolean)
    * @see #getPublicKey(String)
    * @see #getKeyPair(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newKeyPair(String, int, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newPublicKey(String, X509Certificate, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPrivateKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPublicKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getKeyPair(String)
    */
    
  public PkiPrivateKey getPrivateKey(String certificate_alias)
    throws XCrypto
  {
    return getCryptoCfg().getPrivateKey(certificate_alias);
  }

  // ---------------------------------------------------------------------------

  /**
    * Retrieves an instance of <code>PkiKeyPair</code> from the key store and
    * returns it.
    * 
    * @param certificate_alias A non-<code>null</code> string value uniquely 
    *   identifying the key pair in the key store.
    * @return A non-<code>null</code> <code>PkiKeyPair</code> object.
    * 
    * @exception XCrypto If an error occurs.
    *
    * @see #newPublicKey(String, X509Certificate, boolean)
    * @see #newKeyPair(String, int, boolean)
    * @see #getPublicKey(String)
    * @see #getPrivateKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newKeyPair(String, int, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#newPublicKey(String, X509Certificate, boolean)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPrivateKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getPublicKey(String)
    * @see belvidor.realtime.sdk.crypto.XCryptoManager#getKeyPair(String)
    */
    
  public PkiKeyPair getKeyPair(String certificate_alias) throws XCrypto
  {
    return getCryptoCfg().getKeyPair(certificate_alias);
  }

  // Protected : overrides ----------------------------------------------------------------------------------------------------

  /**
    * Used by the <code>ConfigManager</code> to activate the configuration 
    * represented by an instance of <code>CryptoCfg</code>.
    * 
    * @param new_config_data A reference to the most recently loaded 
    *   configuration data that has been made active. An instance of <code>
    *   CryptoCfg</code>.
    */
  
  protected void activate(ConfigManager.AConfigData new_config_data)
  {
    // The cast assumes the ConfigManager only passes objects made by createNewConfigData, which
    // are always CryptoCfg. Once this reference is replaced, later calls use the new factories.
    crypto_cfg = (CryptoCfg) new_config_data;
  }

  // ---------------------------------------------------------------------------
  
  /**
    * Initialises a new copy of <code>CryptoCfg</code> to default values.
    * 
    * @return An empty instance of <code>CryptoCfg</code>.
    */

  protected ConfigManager.AConfigData createNewConfigData() throws Exception
  {
    // The new instance has no factory table until the ConfigManager calls loadConfiguration on it.
    return new CryptoCfg();
  }

  // Protected ------------------------------------------------------------------------------------------------------------------

  /**
    * Returns the currently active {@link CryptoCfg} object that contains the 
    * configuration data that drives this module.
    * 
    * @return <code>CryptoCfg</code>.
    */

  protected CryptoCfg getCryptoCfg()
  {
    // A null value means no configuration has been activated yet. Failing here gives a clear
    // message instead of a NullPointerException inside the crypto code.
    if (crypto_cfg == null)
    {
      throw new XSoftwareFailure(
        "The CryptoCfgManager" 
        + " instance may not be used before the initial configuration set has not " 
        + "been made active via a call to method activate(AConfigData).");
    }
    
    return crypto_cfg;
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
    // The contents are cloned by CryptoCfg, so the caller keeps ownership of the object it passes
    // in.
    return getCryptoCfg().newPrivateKey(contents);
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
    return getCryptoCfg().newPublicKey(contents);
  }

  // Private --------------------------------------------------------------------------------------------------------------------

  private static CryptoCfgManager instance ;
  /**
   * This is null until the first activation. It is read without synchronisation, while activate
   * replaces it whenever the ConfigManager activates a new set.
   */
  private CryptoCfg crypto_cfg;

  // Private : constructors ---------------------------------------------------------------------------------------------------

  /**
    * This method is declared private to ensure that only this class can call
    * its ancestor's constructor. 
    */
  
  private CryptoCfgManager()
  {
    // Passing the config data class lets the ConfigManager base class know which type of
    // configuration this manager works with.
    super(CryptoCfg.class);
  }

  // Public : Static ------------------------------------------------------------------------------------------------------------

  /**
    * Retrieves and returns a reference to the single instance of the <code>
    * CryptoCfgManager</code> class.
    * 
    * @return The single instance of the <code>CryptoCfgManager</code> class.
    */
  
  public synchronized static CryptoCfgManager getInstance()
  {
    // The method is synchronized so that concurrent first calls create only one instance. The
    // instance is never reset once created.
    if (instance == null)
    {
      instance = new CryptoCfgManager();
    }
    
    return instance;
  }

}
