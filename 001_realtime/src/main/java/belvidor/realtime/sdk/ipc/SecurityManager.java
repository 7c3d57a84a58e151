package belvidor.realtime.sdk.ipc;

import iaik.x509.X509Certificate;

import java.math.BigInteger;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.function.Supplier;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.security.ADigestProvider;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.security.XDigestAlgorithmNotSupported;
import belvidor.realtime.sdk.security.XDigestException;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
*   SecurityManager must provide the means by which to encrypt and decrypt sensitive data.
*   An instance of the SecurityManager retrieves encryption key/s and certificate/s
*   from CMS and thereafter caches them for fast access.
*/
public class SecurityManager
{
  // Returns keys and certificates
  private SSLPKIProcessor negotiator = null;        // used to interface with PKI TLS service

  // Timeout while waiting for a response during a CMS call
  private static long TIMEOUT = SystemProperties.getCMSNegotiatorTimeout();

  // Format indicators of the encrypted data header.
  private static final char _G_3DES_BASE32_WITH_LENGTH_INDICATOR = 'G';
  private static final char _H_3DES_BASE16_WITH_LENGTH_OF_LENGTH_INDICATOR = 'H';
  private static final char _I_AES_BASE16_WITH_LENGTH_OF_LENGTH_INDICATOR = 'I';

  //  Certificates and keys are cached once retrieved.
  private Hashtable<String, Key> keys = new Hashtable<String, Key>();
  private Hashtable<String, X509Certificate> certificates =
                                                 new Hashtable<String, X509Certificate>();

  private Hashtable<String, KeyAndCert> key_and_certificates =
                                                 new Hashtable<String, KeyAndCert>();
  private Hashtable check_digits = new Hashtable();

  private CryptoAlgorithm crypto_algorithm = null;
  private int current_key_nr;
  private ConnectionManager conn_mgr;

  private Codec codec = new Codec();

  private SecurityManagerRetryConfig retry_config = new SecurityManagerRetryConfig();

  public SecurityManager() throws Exception
  {
    this(new DefaultConnectionManager());
  }

  public SecurityManager(ConnectionManager conn_mgr) throws Exception
  {
    this(conn_mgr, -1);
  }

  public SecurityManager(ConnectionManager conn_mgr, long connection_done_delay) throws Exception
  {
    // A null manager falls back to the default JdbcManager connections.
    if (conn_mgr == null)
    {
      conn_mgr = new DefaultConnectionManager();
    }
    try
    {
      this.conn_mgr = conn_mgr;
      startProcessor(connection_done_delay);
      initSecurityProvider();
      initKeyNr();
      crypto_algorithm = CryptoAlgorithm.getInstance();
    }
    catch(Exception e)
    {
      try
      {
        dispose();
      }
      catch(Exception e2)
      {
        EventRecorder.recordEvent(e);
      }
      throw e;
    }
  }

  protected void startProcessor() throws Exception
  {
    startProcessor(-1);
  }

  protected void startProcessor(long connection_done_delay) throws Exception
  {
    Connection cn = null;
    Statement stmt = null;
    ResultSet rs = null;
    String cms_host = null;
    int cms_port = -1;
    try
    {
      cn = conn_mgr.getConnection();
      stmt = cn.createStatement();
      rs = stmt.executeQuery("select host,service_port from pki_certmgr_config");
      if (rs.next())
      {
        cms_host = rs.getString(1);
        cms_port = rs.getInt(2);
      }
      conn_mgr.commit(cn, stmt, rs);
    }
    finally
    {
      conn_mgr.cleanup(cn, stmt, rs);
    }

    // This fails when pki_certmgr_config has no row or a NULL host. Only the first row is used.
    if (cms_host == null || cms_port == -1)
    {
      throw new XEncryptionKeyError("Unable to retrieve the CMS host and port from pki_certmgr_config");
    }

    // The class-wide lock only guards creating this instance's negotiator. The field is per
    // instance, so each SecurityManager starts its own processor.
    synchronized(SecurityManager.class)
    {
      if (negotiator == null)
      {
        negotiator = new SSLPKIProcessor(cms_host, cms_port, conn_mgr, true, connection_done_delay);
        negotiator.start();
      }
    }
  }

  protected void initSecurityProvider() throws Exception
  {
      KeyStoreManager.initialiseDefaultProvider();
  }

  /**
  *  Retrieves the current key number from the database.
  */
  protected void initKeyNr() throws Exception
  {
    Connection cn = null;
    CallableStatement stmt = null;
    ResultSet rs = null;
    try
    {
      cn = conn_mgr.getConnection();
      stmt = cn.prepareCall("{call pki_keys_get(?)}");
      // A NULL parameter asks the procedure for the active key. Its first row gives the current
      // key number, and no rows is a hard error.
      stmt.setNull(1, Types.INTEGER);
      stmt.execute();
      rs = stmt.getResultSet();
      if (!rs.next())
      {
        throw new XEncryptionKeyError("No keys are active in pki_keys.");
      }
      current_key_nr = rs.getInt(1);
      conn_mgr.commit(cn, stmt, rs);
    }
    finally
    {
      conn_mgr.cleanup(cn, stmt, rs);
    }
  }

  /**
  *   Retrieves a certificate from the cache, or if necessary from CMS
  *   @param alias The alias name associated with the cert in PKI Service.
  *   @throws XCannotConnectToCMS Unable to connect to Certificate Manager Service
  *                               and establish a trusted connection.
  */
  public X509Certificate getCertificate(final String alias, final boolean response_required) throws XCannotConnectToCMS
  {
    try
    {
      // Checked failures are wrapped so the retry decorator can see them. The catch below unwraps
      // XCannotConnectToCMS so callers keep the declared exception type.
      Supplier<X509Certificate> supplier = () -> {
        try
        {
          return getCertificateForRetry(alias, response_required);
        }
        catch(Throwable e)
        {
          throw new XKeyOrCertRequestFailed(e, alias);
        }};

      Supplier<X509Certificate> decorated_supplier = retry_config.decorateSupplier(supplier);
      return decorated_supplier.get();
    }
    catch(Exception e)
    {
      if (e.getCause() instanceof XCannotConnectToCMS)
      {
        throw (XCannotConnectToCMS)e.getCause();
      }
      throw e;
    }
  }

  /**
  *   Retrieves a certificate from the cache, or if necessary from CMS
  *   @param alias The alias name associated with the cert in PKI Service.
  *   @throws XCannotConnectToCMS Unable to connect to Certificate Manager Service
  *                               and establish a trusted connection.
  */
  public X509Certificate getCertificate(String alias) throws XCannotConnectToCMS
  {
    return getCertificate(alias, false);
  }

  /**
  *   Retrieves a key and certificate from the cache, or if necessary from CMS
  *   @param alias The alias name associated with the cert in PKI Service.
  *   @throws XCannotConnectToCMS Unable to connect to Certificate Manager Service
  *                               and establish a trusted connection.
  */
  public KeyAndCert getCertificateAndKey(final String alias, final boolean response_required) throws XCannotConnectToCMS
  {
    try
    {
      Supplier<KeyAndCert> supplier = () -> {
        try
        {
          return getCertificateAndKeyForRetry(alias, response_required);
        }
        catch(Throwable e)
        {
          throw new XKeyOrCertRequestFailed(e, alias);
        }};

      Supplier<KeyAndCert> decorated_supplier = retry_config.decorateSupplier(supplier);
      return decorated_supplier.get();
    }
    catch(Exception e)
    {
      if (e.getCause() instanceof XCannotConnectToCMS)
      {
        throw (XCannotConnectToCMS)e.getCause();
      }
      throw e;
    }
  }

  /**
  *   Retrieves a key and certificate from the cache, or if necessary from CMS
  *   @param alias The alias name associated with the cert in PKI Service.
  *   @throws XCannotConnectToCMS Unable to connect to Certificate Manager Service
  *                               and establish a trusted connection.
  */
  public KeyAndCert getCertificateAndKey(String alias) throws XCannotConnectToCMS
  {
    return getCertificateAndKey(alias, false);
  }

  /**
  *  Retrieves a key from the cache, or if necessary from CMS
  *  @param key_nr The key number to retrieve.
  *  @throws XEncryptionKeyError The key is not available in CMS
  *  @throws XCheckDigitValidationFailed The key was retrieved from CMS, but the check
  *                                      digits do not match the check digits retrieved from DB.
  */
  public Key getKey(int key_nr, boolean response_required) throws XEncryptionKeyError
  {
    // Numbered keys live in CMS under "BelvidorKey" plus the decimal number. Each fetch is
    // checked against the check value stored in pki_keys, and any unexpected error becomes
    // XCheckDigitValidationFailed.
    String key_alias = "BelvidorKey"+key_nr;
    Key key = getKey(key_alias, response_required);
    if (key != null)
    {
      try
      {
        validateCheckDigits(key_nr, key);
      }
      catch(XCheckDigitValidationFailed e)
      {
        throw e;
      }
      catch(Exception e)
      {
        throw new XCheckDigitValidationFailed("Unexpected exception calculating check digits for key "+key_nr, e);
      }
    }

    return key;
  }

  /**
  *  Retrieves a key from the cache, or if necessary from CMS
  *  @param key_nr The key number to retrieve.
  *  @throws XEncryptionKeyError The key is not available in CMS
  *  @throws XCheckDigitValidationFailed The key was retrieved from CMS, but the check
  *                                      digits do not match the check digits retrieved from DB.
  */
  public Key getKey(int key_nr) throws XEncryptionKeyError
  {
    return getKey(key_nr, false);
  }

  /**
  *  Retrieves a key from the cache, or if necessary from CMS
  *  @param key_alias The alias name of the key in PKI Service.
  *  @throws XCannotConnectToCMS Unable to connect to Certificate Manager Service
  *                              and establish a trusted connection.
  */
  public Key getKey(final String key_alias, final boolean response_required) throws XCannotConnectToCMS
  {
    try
    {
      Supplier<Key> supplier = () -> {
        try
        {
          return getKeyForRetry(key_alias, response_required);
        }
        catch(Throwable e)
        {
          throw new XKeyOrCertRequestFailed(e, key_alias);
        }};

      Supplier<Key> decorated_supplier = retry_config.decorateSupplier(supplier);
      return decorated_supplier.get();
    }
    catch(Exception e)
    {
      if (e.getCause() instanceof XCannotConnectToCMS)
      {
        throw (XCannotConnectToCMS)e.getCause();
      }
      throw e;
    }
  }

  /**
   * The cache is read without a lock first, then again under the lock, so that only one thread
   * asks CMS for a missing alias. Only successful results are cached, so timeouts and unknown
   * aliases are asked again next time.
   */
  private Key getKeyForRetry(String key_alias, boolean response_required) throws XCannotConnectToCMS
  {
    // check if we have key in cache
    if (keys.containsKey(key_alias))
    {
      return keys.get(key_alias);
    }

    synchronized(this)
    {
      // check if we have key in cache
      if (keys.containsKey(key_alias))
      {
        return keys.get(key_alias);
      }

      // do request
      KeyContainer key_container = null;
      try
      {
        key_container = sendAndReceiveKeyRequest(key_alias, response_required);
      }
      catch(InterruptedException e)
      {
        throw new XCannotConnectToCMS("Unexpected exception communicating with CMS", e);
      }

      if (key_container.key == null)
      {
        //Return unknown alias...
        if (response_required && !key_container.is_timed_out)
        {
          return null;
        }

        throw new XCannotConnectToCMS("Could not retrieve key \""+key_alias+"\" from the Certificate Manager Service.", key_container);
      }

      keys.put(key_alias, key_container.key);
      return key_container.key;
    }
  }

  private KeyAndCert getCertificateAndKeyForRetry(String alias, boolean response_required) throws XCannotConnectToCMS
  {
    // check if we have key and certificate in cache
    if (key_and_certificates.containsKey(alias))
    {
      return key_and_certificates.get(alias);
    }

    synchronized(this)
    {
      // check if we have key and certificate in cache
      if (key_and_certificates.containsKey(alias))
      {
        return key_and_certificates.get(alias);
      }

      CertificateContainer cert_container = null;
      try
      {
        cert_container = sendAndReceiveKeyAndCertificate(alias, response_required);
      }
      catch(InterruptedException e)
      {
        throw new XCannotConnectToCMS("Unexpected exception communicating with CMS", e);
      }

      if (cert_container.key_and_cert == null)
      {
        //Return unknown alias...
        if (response_required && !cert_container.is_timed_out)
        {
          return null;
        }

        throw new XCannotConnectToCMS("Could not retrieve the Key and Certificate: \""+alias+"\" from the Certificate Manager Service.", cert_container);
      }

      key_and_certificates.put(alias, cert_container.key_and_cert);
      return cert_container.key_and_cert;
    }
  }

  private X509Certificate getCertificateForRetry(String alias, boolean response_required) throws XCannotConnectToCMS
  {
    // check if we have certificate in cache
    if (certificates.containsKey(alias))
    {
      return certificates.get(alias);
    }

    synchronized(this)
    {
      // check if we have certificate in cache
      if (certificates.containsKey(alias))
      {
        return certificates.get(alias);
      }

      CertificateContainer cert_container = null;
      try
      {
        cert_container = sendAndReceiveCertificate(alias, response_required);
      }
      catch(InterruptedException e)
      {
        throw new XCannotConnectToCMS("Unexpected exception communicating with CMS", e);
      }

      if (cert_container.certificate == null)
      {
        //Return unknown alias...
        if (response_required && !cert_container.is_timed_out)
        {
          return null;
        }

        throw new XCannotConnectToCMS("Could not retrieve cert \""+alias+"\" from the Certificate Manager Service.", cert_container);
      }

      certificates.put(alias, cert_container.certificate);
      return cert_container.certificate;
    }
  }

  private CertChainValidationResult validateCertificateForRetry(String chain_string) throws XCannotConnectToCMS
  {
    synchronized(this)
    {
      CertChainValidationResult validation_result = null;
      try
      {
        validation_result = sendAndReceiveValidatedCertificateChain(chain_string);
      }
      catch(InterruptedException e)
      {
        throw new XCannotConnectToCMS("Unexpected exception communicating with CMS", e);
      }

      if (validation_result.timeout_occurred)
      {
        throw new XCannotConnectToCMS("Could not validate certificate chain via the Certificate Manager Service.", validation_result);
      }
      return validation_result;
    }
  }

  private CertChainValidationResult buildCertificateChainForRetry(String alias) throws XCannotConnectToCMS
  {
    synchronized(this)
    {
      CertChainValidationResult validation_result = null;
      try
      {
        validation_result = sendAndReceiveBuiltCertificateChain(alias);
      }
      catch(InterruptedException e)
      {
        throw new XCannotConnectToCMS("Unexpected exception communicating with CMS", e);
      }

      if (validation_result.timeout_occurred)
      {
        throw new XCannotConnectToCMS("Could not construct a certificate chain via the Certificate Manager Service.", validation_result);
      }
      return validation_result;
    }
  }

  /**
  *  Retrieves a key from the cache, or if necessary from CMS
  *  @param key_alias The alias name of the key in PKI Service.
  *  @throws XCannotConnectToCMS Unable to connect to Certificate Manager Service
  *                              and establish a trusted connection.
  */
  public Key getKey(String key_alias) throws XCannotConnectToCMS
  {
    return getKey(key_alias, false);
  }

  /**
  *   Perform a validation of the certificate chain represented
  *   by the provided chain string.
  *   @param chain_string A comma delimited sequence of certificate aliases
  *                       that is to be validated by CMS.
  */
  public CertChainValidationResult validateCertificate(final String chain_string) throws XCannotConnectToCMS
  {
    try
    {
      Supplier<CertChainValidationResult> supplier = () -> {
        try
        {
          return validateCertificateForRetry(chain_string);
        }
        catch(Exception e)
        {
          throw new XSoftwareFailure(e);
        }};

      Supplier<CertChainValidationResult> decorated_supplier = retry_config.decorateSupplier(supplier);
      return decorated_supplier.get();
    }
    catch(Exception e)
    {
      if (e.getCause() instanceof XCannotConnectToCMS)
      {
        throw (XCannotConnectToCMS)e.getCause();
      }
      throw e;
    }
  }

  /**
  *   Perform a construction of the certificate chain, inferred from the
  *   specified certificate alias.
  *   @param alias The certificate alias.
  */
  public CertChainValidationResult buildCertificateChain(final String alias) throws XCannotConnectToCMS
  {
    try
    {
      Supplier<CertChainValidationResult> supplier = () -> {
        try
        {
          return buildCertificateChainForRetry(alias);
        }
        catch(Exception e)
        {
          throw new XSoftwareFailure(e);
        }};

      Supplier<CertChainValidationResult> decorated_supplier = retry_config.decorateSupplier(supplier);
      return decorated_supplier.get();
    }
    catch(Exception e)
    {
      if (e.getCause() instanceof XCannotConnectToCMS)
      {
        throw (XCannotConnectToCMS)e.getCause();
      }
      throw e;
    }
  }

  /**
  * Retrieves all the Root CA certificates stored in pki_ca_root_certs.
  *
  * @return the Root CA certificates, one entry per stored certificate.
  */
  public String[] getCARootCerts() throws SQLException
  {
    Connection cn = null;
    Statement stmt = null;
    ResultSet rs = null;

    ArrayList<String> list = new ArrayList<String>();
    String[] result;

    try
    {
      cn = conn_mgr.getConnection();
      stmt = cn.createStatement();
      rs = stmt.executeQuery("select ca_certificate from pki_ca_root_certs");

      while(rs.next())
      {
        list.add( rs.getString(1));
      }

      result = new String[list.size()];
      list.toArray(result);

      conn_mgr.commit(cn, stmt, rs);
    }
    finally
    {
      conn_mgr.cleanup(cn, stmt, rs);
    }

    return result;
  }

  /**
   * The stored and calculated check values are compared without regard to case.
   */
  private void validateCheckDigits(int key_nr, Key key) throws Exception
  {
    String key_check_value = getCheckValue(key_nr);
    String calc_check_value = crypto_algorithm.generateCheckValue(key);
    if (!key_check_value.equalsIgnoreCase(calc_check_value))
    {
      throw new XCheckDigitValidationFailed("Calculated check digits for key "+key_nr+" ("+calc_check_value+") do not match database check digits ("+key_check_value+")");
    }
  }

  /**
  *   Retrieves the check digits associated with a key
  *   from the cache, or from the database if it's not in the cache.
  *   @param key_nr Key number
  */
  public String getCheckValue(int key_nr) throws Exception
  {
    Integer ref = new Integer(key_nr);
    String key_check_value = (String)check_digits.get(ref);
    if (key_check_value == null)
    {
      synchronized(this)
      {
        key_check_value = (String)check_digits.get(ref);
        if (key_check_value == null)
        {
          key_check_value = getCheckValueFromDb(key_nr);
          check_digits.put(ref, key_check_value);
        }
      }
    }
    return key_check_value;
  }

  private String toStringHex(byte[] encrypted)
  {
    return Transform.represent(Transform.getString(encrypted, Transform.Encoding.ASCII_8_BIT),
                               Transform.Representation.BINARY,
                               Transform.Representation.HEX);
  }

  private static X509Certificate[] toIaikX509CertArray(java.security.cert.X509Certificate[] cert_chain)
                                                         throws CertificateEncodingException
                                                               ,CertificateException
  {
    if (cert_chain == null)
    {
      return null;
    }
    X509Certificate[] output = new X509Certificate[cert_chain.length];
    for(int i=0; i<cert_chain.length; i++)
    {
      output[i] = new X509Certificate(cert_chain[i].getEncoded());
    }
    return output;
  }

  private String getCheckValueFromDb(int key_nr) throws Exception
  {
    Connection cn = null;
    CallableStatement stmt = null;
    ResultSet rs = null;
    String result = null;
    try
    {
      cn = conn_mgr.getConnection();
      stmt = cn.prepareCall("{call pki_keys_get(?)}");
      stmt.setInt(1, key_nr);
      stmt.execute();
      rs = stmt.getResultSet();
      if (!rs.next())
      {
        throw new XEncryptionKeyError("Could not retrieve check value for key "+key_nr);
      }
      // The check value is the 4th column of pki_keys_get. initKeyNr reads the key number from
      // column 1.
      result = rs.getString(4);
      conn_mgr.commit(cn, stmt, rs);
    }
    finally
    {
      conn_mgr.cleanup(cn, stmt, rs);
    }
    return result;
  }

  /**
  *  Retrieves the key currently used to encrypt data such as the Primary
  *  Account Number (PAN).
  *  @throws XEncryptionKeyError The key is not available in CMS
  */
  public Key getCurrentKey() throws XEncryptionKeyError
  {
    return getKey(getCurrentKeyNumber());
  }

  /**
   * Retrieves the number of the key currently used to encrypt data such as
   * the Primary Account Number (PAN).
   * 
   * @return the current key number as read from PKI_KEYS
   */
  public int getCurrentKeyNumber()
  {
    return current_key_nr;
  }
  
  /**
  *  Identifies the key number required to decrypt the data provided
  */
  public int getKeyNumber(String encrypted_data) throws XEncryptionKeyError
  {
    ParsedHeader parsed_header = ParsedHeader.parseHeader(encrypted_data, false);
    return parsed_header.key_number.intValue();
  }

  /**
  *  Takes a string that consists of encrypted data that needs to be decoded.
  *  @param encrypted_data The encrypted data string. Format should follow
  *         the scheme as defined by convention.
  *  @throws XCryptoOperationFailed The key needed to decrypt the message is not
  *          available in CMS, or encrypted_data is invalid.
  */
  public byte[] decrypt(String encrypted_data) throws XEncryptionKeyError
  {
    // When a length is known, the plaintext is right-aligned in the padded block, so the last len
    // bytes are kept. Example: 16 decrypted bytes with length 10 keep bytes 6 to 15.
    DecryptionResult decryption_result = codec.decrypt(encrypted_data);
    if (decryption_result.original_length != null)
    {
      int len = decryption_result.original_length.intValue();
      byte[] result = new byte[len];
      int offset = decryption_result.decrypted_data.length - len;
      System.arraycopy(decryption_result.decrypted_data, offset, result, 0, len);
      return result;
    }
    else // No original length has been specified, so we just return all the decrypted data
    {
      return decryption_result.decrypted_data;
    }
  }

  /*
  * convenience function
  */
  public String decryptToString(String encrypted_data) throws XEncryptionKeyError
  {
    DecryptionResult decryption_result = codec.decrypt(encrypted_data);
    byte[] decrypted_data = decryption_result.decrypted_data;
    // This trims to the same last characters as decrypt(). It assumes one character per byte from
    // Transform.getString.
    String untrimmed_string = Transform.getString(decrypted_data);
    if (decryption_result.original_length != null)
    {
      int len = decryption_result.original_length.intValue();
      int offset = decryption_result.decrypted_data.length - len;
      return untrimmed_string.substring(offset);
    }
    else // No original length has been specified, so we just return all the decrypted data
    {
      return untrimmed_string;
    }
  }

  /**
  *  Decrypts an encrypted Primary Account Number.
  *  @throws XCryptoOperationFailed The key needed to decrypt the message is not
  *          available in CMS, or encrypted_pan is invalid.
  */
  public String decryptPan(String encrypted_pan) throws XEncryptionKeyError
  {
    return decryptNumeric(encrypted_pan);
  }

  /**
  *  Decrypts an encrypted Numeric Field.
  *  Usually done via decryption of a Primary Account Number (PAN) or
  *  Clear Track Data.
  *  @throws XCryptoOperationFailed The key needed to decrypt the message is not
  *          available in CMS, or encrypted_numeric is invalid.
  */
  public String decryptNumeric(String encrypted_numeric) throws XEncryptionKeyError
  {
  	// Numeric values are stored as the big-endian bytes of the decimal number. Only formats 1, 2
  	// and 4 are accepted here.
  	byte[] clear_data = codec.decrypt(encrypted_numeric).decrypted_data;
    ParsedHeader parsed_header = ParsedHeader.parseHeader(encrypted_numeric, false);

    if (!ParsedHeader.FORMAT_1.equals(parsed_header.format) &&
        !ParsedHeader.FORMAT_2.equals(parsed_header.format) &&
        !ParsedHeader.FORMAT_4.equals(parsed_header.format))
    {
      throw new XCryptoOperationFailed("A PAN is in an unexpected format ");
    }

    String bare_value = convertToDecimalString(clear_data);

    if (ParsedHeader.FORMAT_1.equals(parsed_header.format))
    {
      return bare_value;                    	
    }

    // Leading zeros are lost when the number goes through BigInteger. Formats 2 and 4 restore them
    // from the stored length. Example: "0012" is stored as 0x0C with length 4 and comes back as
    // "0012".
    if (parsed_header.data_length.intValue() > bare_value.length())
    {
      return Pack.resize(bare_value, parsed_header.data_length.intValue(), '0', false);
    }

    return bare_value;
  }

  Integer getOriginalLength(String encrypted_string) throws XCryptoOperationFailed
  {
    return ParsedHeader.parseHeader(encrypted_string, false).data_length;
  }

  /**
   * A zero byte is placed in front so that BigInteger treats the bytes as a positive number, even
   * when the top bit is set.
   */
  private String convertToDecimalString(byte[] clear_data)
  {
    byte[] result = new byte[clear_data.length+1];
    System.arraycopy(clear_data, 0, result, 1, clear_data.length);
    return new BigInteger(result).toString(10);
  }
  /**
  *  Disposes the Security Manager and all internal resources.
  **/
  public synchronized void dispose()
  {
    if (negotiator != null)
    {
      negotiator.dispose();
      negotiator = null;
    }
    retry_config.dispose();
  }

  /**
  *  Encrypt clear data with the current key.
  *
  *  @returns Encrypted data in hexadecimal representation, without hexadecimal prefix.
  */
  private String encrypt(byte[] data, int original_length) throws XEncryptionKeyError
  {
    if (isCurrentKeyAes())
    {
      return codec.encrypt_format4(data, original_length);
    }
    return codec.encrypt_format3(data, original_length, getCurrentKeyNumber());
  }

  String encrypt_format1(byte[] data) throws XEncryptionKeyError
  {
    if (data == null || data.length == 0)
    {
      return "";
    }
    return codec.encrypt_format1(data, getCurrentKeyNumber());
  }

  /**
  *  Encrypt clear data with the current key.
  *
  *  @returns Encrypted data in hexadecimal representation, without hexadecimal prefix.
  */
  public String encrypt(byte[] data) throws XEncryptionKeyError
  {
    return encrypt(data, data.length);
  }

  /**
  *  Encrypt clear data with the current key.
  *
  *  @returns Encrypted data in hexadecimal representation, without hexadecimal prefix.
  */
  public String encrypt(String data) throws XEncryptionKeyError
  {
    return encrypt(Transform.getData(data), data.length());
  }

  /**
  *  Returns the size of the encrypted data for Format 3 given
  *  the size of the data to be encrypted.
  *
  *  @returns Encrypted data size for Format 3, in Bytes.
  */
  public int getFormat3EncryptedDataSize(int original_size)
  {
    return codec.getFormat3EncryptedDataSize(original_size);
  }

  /**
  *  Returns the size of the encrypted data for Format 4 given
  *  the size of the data to be encrypted.
  *
  *  @returns Encrypted data size for Format 4, in Bytes.
  */
  protected int getFormat4EncryptedDataSize(int original_size)
  {
    return codec.getFormat4EncryptedDataSize(original_size);
  }

  /**
  *  Returns the size of the encrypted data for storage.
  *
  *  @returns Encrypted data size, in Bytes.
  */
  public int getEncryptedDataSizeForStorage(int original_size)
  {
    return getFormat4EncryptedDataSize(original_size);
  }

  /**
  *  Encrypts a numeric value (i.e. PAN, Track 2 etc. ), returning
  *  the encrypted value.
  *
  */
  public String encryptPan(String clear_pan) throws XEncryptionKeyError
  {
    return encryptNumeric(clear_pan);
  }

  /**
  *  Encrypt a numeric value (i.e. PAN or Track 2) with the current key,
  *  returning the encrypted value.
  *
  *  @returns Encrypted data in hexadecimal representation, without hexadecimal prefix.
  */

  public String encryptNumeric(String clear_numeric) throws XEncryptionKeyError
  {
    byte[] numeric_data;
    try
    {
      // Conversion errors are rewrapped so callers see XEncryptionKeyError instead of
      // NumberFormatException.
      numeric_data = toHex(clear_numeric, false);
    }
    catch (Exception e)
    {
      throw new XEncryptionKeyError("Cannot encrypt the current numeric data due to a numerical conversion error.", e);
    }
    if (isCurrentKeyAes())
    {
      return codec.encrypt_format4(numeric_data, clear_numeric.length());
    }
    return codec.encrypt_format2(numeric_data,  clear_numeric.length(), getCurrentKeyNumber());
  }

  /**
   * Key numbers above 255 cannot fit the 2-digit header and are treated as AES keys, which use
   * format 4 with a 4-digit key field.
   */
  private boolean isCurrentKeyAes()
  {
    int current_key_nr = getCurrentKeyNumber();
    return (current_key_nr > 255);
  }

  /**
   * Converts a decimal string to the big-endian bytes of its value. zero_pad widens the hex to at
   * least 16 digits, which is 8 bytes, so short values hash the same way across hosts. Input that
   * is not a number throws NumberFormatException.
   */
  byte[] toHex(String decimal, boolean zero_pad)
  {
    BigInteger bi = new BigInteger(decimal);
    String hex = bi.toString(16);
    if (zero_pad)
    {
      hex = Pack.resize(hex, 16, '0', false);
    }
    if (hex.length() % 2 != 0)
    {
      // whole bytes: an odd number of hex digits gets a leading 0
      hex = "0" + hex;
    }
    return Transform.fromHexStringToHexData(hex);
  }

  public String getPanReference(String pan) throws Exception
  {
    return getPanReference(pan, DigestAlgorithm.HMAC_SHA256, true);
  }

  public String getPanReference(String pan, boolean zero_pad) throws Exception
  {
    return getPanReference(pan, DigestAlgorithm.HMAC_SHA256, zero_pad);
  }

  public String getPanReference(String pan, DigestAlgorithm algorithm) throws Exception
  {
    return getPanReference(pan, algorithm, true);
  }

  /**
  *  Generates consistent non-reversible references of PANs across hosts.
  *  For the HMAC algorithms the generated value is salted.
  */
  public String getPanReference(String pan, DigestAlgorithm algorithm, boolean zero_pad) throws Exception
  {
    // A null PAN gives a fixed run of zeros instead of a digest. The length is 42 for the SHA-1
    // family and 63 for the SHA-256 family.
    if (pan == null)
    {
      if (algorithm == DigestAlgorithm.SHA_1 || algorithm == DigestAlgorithm.HMAC_SHA1)
      {
        return "000000000000000000000000000000000000000000";
      }
      else if (algorithm == DigestAlgorithm.SHA_256 || algorithm == DigestAlgorithm.HMAC_SHA256)
      {
        return "000000000000000000000000000000000000000000000000000000000000000";
      }
      else
      {
        throw new XDigestAlgorithmNotSupported(algorithm.toString());
      }
    }

    // The 2-character prefix records the algorithm, so references made with different algorithms
    // never match. hashToString uses the same codes.
    String algorithm_indicator = null;
    if (algorithm == DigestAlgorithm.SHA_1)
    {
      algorithm_indicator = "00";
    }
    else if (algorithm == DigestAlgorithm.SHA_256)
    {
      algorithm_indicator = "01";
    }
    else if (algorithm == DigestAlgorithm.HMAC_SHA1)
    {
      algorithm_indicator = "02";
    }
    else if (algorithm == DigestAlgorithm.HMAC_SHA256)
    {
      algorithm_indicator = "03";
    }
    else
    {
      throw new XDigestAlgorithmNotSupported(algorithm.toString());
    }

    byte[] bytes = toHex(pan, zero_pad);
    byte[] value = hash(bytes, algorithm);
    return algorithm_indicator + Transform.represent(Transform.getString(value, Transform.Encoding.ASCII_8_BIT),
                                                     Transform.Representation.BINARY,
                                                     Transform.Representation.HEX);
  }

  /**
  *  Generates consistent non-reversible references of data across hosts.
  */
  @Deprecated
  public byte[] hash(byte[] bytes) throws Exception
  {
    return hash(bytes, DigestAlgorithm.SHA_1);
  }

  /**
  *  Generates consistent non-reversible references of data across hosts.
  */
  public byte[] hash(byte[] bytes, DigestAlgorithm algorithm) throws Exception
  {
    if (algorithm == DigestAlgorithm.SHA_1 ||
        algorithm == DigestAlgorithm.SHA_256)
    {
      return hashPlain(bytes, algorithm);
    }
    else if (algorithm == DigestAlgorithm.HMAC_SHA1 ||
             algorithm == DigestAlgorithm.HMAC_SHA256)
    {
      return hashHmac(bytes, algorithm);
    }
    else
    {
      throw new XDigestAlgorithmNotSupported(algorithm.toString());
    }
  }

  /**
  *  Generates consistent non-reversible references of data across hosts.
  *  This will generate an HMAC reference with the supplied key, given that
  *  the HMAC_SHA1 or HMAC_SHA256 algorithm is specified.
  */
  public byte[] hash(Key key, byte[] bytes, DigestAlgorithm algorithm) throws Exception
  {
    if (algorithm == DigestAlgorithm.HMAC_SHA1 ||
        algorithm == DigestAlgorithm.HMAC_SHA256)
    {
      return hashHmac(key, bytes, algorithm);
    }
    else
    {
      throw new XDigestAlgorithmNotSupported(algorithm.toString());
    }
  }

  /**
   * Only SHA_1 and SHA_256 reach here, because hash() filters the others. Any other value would
   * leave message_digest null.
   */
  private byte[] hashPlain(byte[] bytes, DigestAlgorithm algorithm) throws Exception
  {
    MessageDigest message_digest = null;

    // Obtain an instance of the message digest from IAIK
    if (algorithm == DigestAlgorithm.SHA_1)
    {
      message_digest = MessageDigest.getInstance("SHA-1", "IAIK");
    }
    else if (algorithm == DigestAlgorithm.SHA_256)
    {
      message_digest = MessageDigest.getInstance("SHA-256", "IAIK");
    }
    return message_digest.digest(bytes);
  }


  /**
   * The HMAC key is the CMS key under alias "BelvidorHashSalt". A null key here can only come
   * from getKey without response_required, which is treated as a failure.
   */
  private byte[] hashHmac(byte[] bytes, DigestAlgorithm algorithm) throws Exception
  {
    //  Retrieve salt used in conjunction with hashing.
    Key salt = getKey("BelvidorHashSalt");
    if (salt == null)
    {
      throw new XSoftwareFailure("Could not retrieve the salt for an HMAC hashing operation");
    }

    return hashHmac(salt, bytes, algorithm);
  }

  private byte[] hashHmac(Key key, byte[] bytes, DigestAlgorithm algorithm) throws Exception
  {
    Mac hmac = null;
    if (algorithm == DigestAlgorithm.HMAC_SHA1)
    {
      // Any algorithm other than HMAC_SHA1 falls through to HMAC-SHA256. Callers filter the
      // algorithm first.
      hmac = Mac.getInstance("HMAC/SHA", "IAIK");
    }
    else
    {
      hmac = Mac.getInstance("HMAC/SHA256", "IAIK");
    }

    //  Initialize with salt as part of the Key object.
    hmac.init(key);
    return hmac.doFinal(bytes);
  }

  /**
  *  Generates consistent non-reversible references of data across hosts,
  *  and return it as an encoded string.
  */
  @Deprecated
  public String hashToString(String value) throws Exception
  {
    if (value == null)
    {
      return null;
    }
    return Transform.fromBinToHex(Transform.getString(hash(value.getBytes(), DigestAlgorithm.SHA_1), Transform.Encoding.ASCII_8_BIT));
  }

  /**
  *  Generates consistent non-reversible references of data across hosts,
  *  and return it as an encoded string.
  *  This uses SHA1, SHA256, HMACSHA1 or HMACSHA256 digest.
  */
  public String hashToString(String value, DigestAlgorithm algorithm) throws Exception
  {
    return hashToString(value, algorithm, false);
  }

  /**
  *  Generates consistent non-reversible references of data across hosts,
  *  and return it as an encoded string.
  *  This uses SHA1, SHA256, HMACSHA1 or HMACSHA256 digest.
  *  If prepend_algorithm_indicator is true, this will pre-fix algorithm
  *  indicator into the value.
  */
  public String hashToString(String value, DigestAlgorithm algorithm, boolean prepend_algorithm_indicator) throws Exception
  {
    if (value == null)
    {
      return null;
    }

    if (!prepend_algorithm_indicator)
    {
      return Transform.fromBinToHex(Transform.getString(hash(Transform.getData(value), algorithm)));
    }

    String algorithm_indicator;
    if (algorithm == DigestAlgorithm.SHA_1)
    {
      algorithm_indicator = "00";
    }
    else if (algorithm == DigestAlgorithm.SHA_256)
    {
      algorithm_indicator = "01";
    }
    else if (algorithm == DigestAlgorithm.HMAC_SHA1)
    {
      algorithm_indicator = "02";
    }
    else if (algorithm == DigestAlgorithm.HMAC_SHA256)
    {
      algorithm_indicator = "03";
    }
    else
    {
      throw new XDigestAlgorithmNotSupported(algorithm.toString());
    }

   return algorithm_indicator + Transform.fromBinToHex(Transform.getString(hash(Transform.getData(value), algorithm)));
  }

  /**
  *
  *  This method is made available for compatibility with other components. It must
  *  not be used for encryption or decryption within the context of this component
  *  or any other instance of the Belvidor Realtime Framework.
  *
  *  Uses the supplied key as a 3DES key to decrypt the supplied data.
  */
  @Deprecated
  byte[] decryptWith3DES(byte[] encrypted_data, Key key) throws XEncryptionKeyError
  {
    try
    {
      // The raw bytes of any supplied key are reused as a DESede key.
      Key key_3des = new SecretKeySpec(key.getEncoded(), "DESede");
      return crypto_algorithm.decrypt(encrypted_data, key_3des);
    }
    catch (Exception e)
    {
      throw new XCryptoOperationFailed("Unexpected exception decrypting data", e);
    }
  }

  /**
  *
  *  This method is made available for compatibility with other components. It must
  *  not be used for encryption or decryption within the context of this component
  *  or any other instance of the Belvidor Realtime Framework.
  *
  *  Uses the supplied key as a 3DES key to encrypt the supplied data.
  */
  @Deprecated
  byte[] encryptWith3DES(byte[] clear_data, Key key) throws XEncryptionKeyError
  {
    try
    {
      Key key_3des = new SecretKeySpec(key.getEncoded(), "DESede");
      return crypto_algorithm.encrypt(clear_data, key_3des);
    }
    catch(Exception e)
    {
      throw new XCryptoOperationFailed("Unexpected exception encrypting data", e);
    }
  }

  // =========================
  // SSL Negotiation Functions
  // =========================

  private CertificateContainer sendAndReceiveCertificate(String alias, boolean response_required) throws InterruptedException
  {
    CertificateContainer container = new CertificateContainer();
    // The request is sent while holding the container's monitor, so the negotiator's reply cannot
    // notify before this thread waits. If there is no result and no unknown-alias flag after
    // TIMEOUT, it counts as timed out.
    synchronized(container)
    {
      negotiator.fetchCert(alias, container, response_required);
      container.wait(TIMEOUT);
      if (container.certificate == null && !container.unknown_alias)
      {
        container.is_timed_out = true;
      }
    }
    return container;
  }

  private CertificateContainer sendAndReceiveKeyAndCertificate(String alias, boolean response_required) throws InterruptedException
  {
    CertificateContainer container = new CertificateContainer();
    synchronized(container)
    {
      negotiator.fetchKeyAndCert(alias, container, response_required);
      container.wait(TIMEOUT);
      if (container.key_and_cert == null && !container.unknown_alias)
      {
        container.is_timed_out = true;
      }
    }
    return container;
  }

  private CertChainValidationResult sendAndReceiveValidatedCertificateChain(String chain_string) throws InterruptedException
  {
    CertificateContainer container = new CertificateContainer();
    synchronized(container)
    {
      negotiator.fetchCertValidationResult(chain_string, container);
      container.wait(TIMEOUT);
      // A chain result that is still UNKNOWN after the wait is reported as a timeout. The caller
      // then throws and the retry wrapper may try again.
      if (container.chain_validity == CertificateContainer.ChainValidity.UNKNOWN)
      {
        container.is_timed_out = true;
      }
    }
    CertChainValidationResult return_container =
                                  new CertChainValidationResult(container.chain_validity == CertificateContainer.ChainValidity.VALID,
                                                                container.certificate_chain,
                                                                container.is_timed_out);
    return_container.attempted_request = container.attempted_request;

    return return_container;
  }

  private CertChainValidationResult sendAndReceiveBuiltCertificateChain(String alias) throws InterruptedException
  {
    CertificateContainer container = new CertificateContainer();
    synchronized(container)
    {
      negotiator.fetchCertChain(alias, container);
      container.wait(TIMEOUT);
      if (container.chain_validity == CertificateContainer.ChainValidity.UNKNOWN)
      {
        container.is_timed_out = true;
      }
    }
    CertChainValidationResult return_container =
                                  new CertChainValidationResult(container.chain_validity == CertificateContainer.ChainValidity.VALID,
                                                                container.certificate_chain,
                                                                container.is_timed_out);
    return_container.attempted_request = container.attempted_request;

    return return_container;
  }

  private KeyContainer sendAndReceiveKeyRequest(String key_alias, boolean response_required) throws InterruptedException
  {
    KeyContainer container = new KeyContainer();
    synchronized(container)
    {
      negotiator.fetchKey(key_alias, container, response_required);
      container.wait(TIMEOUT);
      if (container.key == null && !container.unknown_alias)
      {
        container.is_timed_out = true;
      }
    }
    return container;
  }

  // ===============
  // Inner Classes
  // ===============
  public enum DigestAlgorithm
  {
    SHA_1,
    SHA_256,
    HMAC_SHA1,
    HMAC_SHA256
  };

  static class TrackingContainer
  {
    public boolean attempted_request = false;

    public void setRequestAttempted()
    {
      attempted_request = true;
    }
  }

  static class KeyContainer extends TrackingContainer
  {
    Key key;
    private boolean is_timed_out = false;
    private boolean unknown_alias = false;

    public void setKey(Key key)
    {
      this.key = key;
    }

    public void setUnknownAlias(boolean unknown_alias)
    {
      this.unknown_alias = unknown_alias;
    }

    public boolean isTimedOut()
    {
      return is_timed_out;
    }
  }

  static class CertificateContainer extends TrackingContainer
  {
    X509Certificate certificate;
    KeyAndCert key_and_cert;
    /**
     * This holds the chain as ipc CertificateContainer objects, one per alias. That is a different
     * class from this inner one.
     */
    belvidor.realtime.sdk.ipc.CertificateContainer[] certificate_chain;
    public static enum ChainValidity { UNKNOWN, INVALID, VALID };
    ChainValidity chain_validity = ChainValidity.UNKNOWN;
    private boolean is_timed_out = false;
    private boolean unknown_alias = false;

    public boolean isTimedOut()
    {
      return is_timed_out;
    }

    public void setCertificateValidStatus(boolean valid)
    {
      if (valid)
      {
        chain_validity = ChainValidity.VALID;
      }
      else
      {
        chain_validity = ChainValidity.INVALID;
      }
    }

    public void setCertificate(X509Certificate certificate)
    {
      this.certificate = certificate;
    }

    public void setKeyAndCert(KeyAndCert key_and_cert)
    {
      this.key_and_cert = key_and_cert;
    }

    /**
     * The aliases array must be at least as long as the chain. Each entry is paired by index.
     */
    public void setCertificateChain(java.security.cert.X509Certificate[] chain, String[] certificate_aliases)
                                          throws CertificateEncodingException
                                                ,CertificateException
    {
      if (chain != null)
      {
        X509Certificate[] input_chain = SecurityManager.toIaikX509CertArray(chain);
        certificate_chain = new belvidor.realtime.sdk.ipc.CertificateContainer[chain.length];
        for (int i=0; i<chain.length; i++)
        {
          certificate_chain[i] = new belvidor.realtime.sdk.ipc.CertificateContainer(input_chain[i], certificate_aliases[i]);
        }
      }
      else
      {
        certificate_chain = null;
      }
    }

    public void setUnknownAlias(boolean unknown_alias)
    {
      this.unknown_alias = unknown_alias;
    }
  }

  public static class CertChainValidationResult extends TrackingContainer
  {
    private boolean result = false;
    belvidor.realtime.sdk.ipc.CertificateContainer[] certificate_chain;
    private boolean timeout_occurred = false;

    public CertChainValidationResult(boolean result, belvidor.realtime.sdk.ipc.CertificateContainer[] certificate_chain, boolean timeout_occurred)
    {
      this.result = result;
      this.certificate_chain = certificate_chain;
      this.timeout_occurred = timeout_occurred;
    }

    public boolean isSuccessful()
    {
      return result;
    }

    public belvidor.realtime.sdk.ipc.CertificateContainer[] getCertificateChain()
    {
      return certificate_chain;
    }
  }

  /**
  *   Implementing classes should overwrite with the appropriate connection fetching methods.
  *
  *    public abstract Connection getConnection() throws SQLException;
  *
  *    public abstract void commit(final Connection conn, final Statement stmt, final ResultSet rs) throws SQLException;
  *
  *    public abstract void cleanup(final Connection conn, final Statement stmt, final ResultSet rs) throws SQLException;
  */
  public static abstract class ConnectionManager
  {
     // Implementing classes may overwrite the fetching of a connection.
     public abstract Connection getConnection() throws SQLException;

     public abstract void commit (final Connection conn, final Statement stmt, final ResultSet rs) throws SQLException;

     public abstract void cleanup(final Connection conn, final Statement stmt, final ResultSet rs) throws SQLException;
   }

  private static class DefaultConnectionManager extends ConnectionManager
  {
    public Connection getConnection() throws SQLException
    {
      return JdbcManager.getDefaultConnection();
    }

    public void commit(Connection cn, Statement stmt, ResultSet rs) throws SQLException
    {
      JdbcManager.commit(cn, stmt, rs);
    }

    public void cleanup(Connection cn, Statement stmt, ResultSet rs) throws SQLException
    {
      JdbcManager.cleanup(cn, stmt, rs);
    }
  }

  private class Codec
  {
    public Codec()
    {
    }

    /**
     * Format 1 is the 2-digit key number followed by the hex ciphertext, with no length field. On
     * decrypt the full padded plaintext is returned.
     */
    public String encrypt_format1(byte[] data, int key_number) throws XEncryptionKeyError
    {
      Key key = getKey(key_number);
      byte[] encrypted_data = crypto_algorithm.encrypt(data, key);
      String encrypted_str = toStringHex(encrypted_data);
      String pre = Integer.toHexString(key_number).toUpperCase();
      pre = Pack.resize(pre, 2, '0', false);
      return pre+encrypted_str;
    }

    /**
     * Builds a format 2 value: 2 hex digits of key number, then 'G', then 2 hex digits of original
     * length, then the ciphertext in Base32. It rejects an original length over 255 because the
     * length field holds only 2 hex digits.
     */
    public String encrypt_format2(byte[] data, int original_length, int key_number)  throws XEncryptionKeyError
    {
      StringBuffer result = new StringBuffer();
      Key key = getKey(key_number);
      byte[] encrypted_data = crypto_algorithm.encrypt(data, key);
      String encrypted_str = Transform.fromHexDataToBase32String(encrypted_data);
      String pre = Integer.toHexString(key_number).toUpperCase();
      pre = Pack.resize(pre, 2, '0', false);
      if (original_length <= 255)
      {
        String length = Integer.toHexString(original_length).toUpperCase();
        length = Pack.resize(length, 2, '0', false);
        result.append(pre);
        result.append(_G_3DES_BASE32_WITH_LENGTH_INDICATOR);
        result.append(length);
        result.append(encrypted_str);
        return result.toString();
      }

      throw new XCryptoOperationFailed("The length of encrypted data cannot be longer than 255 bytes");
    }

    /**
     * Builds a format 3 value: 2 hex digits of key number, then 'H', then 1 hex digit giving the
     * length of the length, then the length in hex, then the ciphertext in hex. Example: 26 bytes
     * with key 5 gives "05H11A" followed by the hex ciphertext.
     */
    public String encrypt_format3(byte[] data, int original_length, int key_number)  throws XEncryptionKeyError
    {
      String original_length_str = Integer.toHexString(original_length);
      String length_of_original_length_str = Integer.toHexString(original_length_str.length());
      // The length-of-length must fit in one hex digit, so the length can take at most 15 hex
      // digits. An int never needs more than 8, so this check only guards the header shape.
      if (length_of_original_length_str.length() > 1)
      {
        throw new XCryptoOperationFailed("The length of encrypted data cannot be longer than 15 TB.");
      }
      String encrypted_str = encryptToHexString(data, key_number);
      // The key number is padded to 2 hex digits. A key above 0xFF would widen the field and be
      // misread by parseHeader.
      String key_number_str = Pack.resize(Integer.toHexString(key_number).toUpperCase(), 2, '0', false);
      StringBuffer result = new StringBuffer();
      result.append(key_number_str);
      result.append(_H_3DES_BASE16_WITH_LENGTH_OF_LENGTH_INDICATOR);
      result.append(length_of_original_length_str);
      result.append(original_length_str);
      result.append(encrypted_str);
      return result.toString();
    }

    /**
     * Builds a format 4 value. It matches format 3 except that the key number is padded to 4 hex
     * digits and the indicator is 'I'. It always uses the current key, not a key passed in.
     */
    public String encrypt_format4(byte[] data, int original_length)  throws XEncryptionKeyError
    {
      String original_length_str = Integer.toHexString(original_length);
      String length_of_original_length_str = Integer.toHexString(original_length_str.length());
      int key_nr = getCurrentKeyNumber();
      String encrypted_str = encryptToHexString(data, key_nr);
      String key_number_str = Pack.resize(Integer.toHexString(key_nr).toUpperCase(), 4, '0', false);
      StringBuffer result = new StringBuffer();
      result.append(key_number_str);
      result.append(_I_AES_BASE16_WITH_LENGTH_OF_LENGTH_INDICATOR);
      result.append(length_of_original_length_str);
      result.append(original_length_str);
      result.append(encrypted_str);
      return result.toString();
    }

    private String encryptToHexString(byte[] data, int key_number) throws XEncryptionKeyError
    {
      Key key = getKey(key_number);
      // The key is fetched before the empty check, so an empty input still fails when the key
      // cannot be obtained. An empty input gives an empty ciphertext part.
      if (data == null || data.length == 0)
      {
        return "";
      }

      return new String(Transform.fromBinDataToHexData(crypto_algorithm.encrypt(data, key)));
    }

    /**
     * Predicts the length of a format 3 string. The ciphertext is rounded up to the 8-byte 3DES
     * block and doubled for hex. The header is 2 key digits, 'H', 1 length-of-length digit, plus
     * the length digits. Example: 10 bytes gives 16*2 + 4 + 1 = 37.
     */
    public int getFormat3EncryptedDataSize(int original_size)
    {
      int hex_str_length = Integer.toHexString(original_size).length();
      int size = 0;
  
      if ((original_size % 8) != 0)
      {
        size = ((original_size + 8 - original_size % 8) * 2) +      // Encrypted data part
                           (4 + hex_str_length);
      }
      else
      {
        size = (original_size * 2) +     // Encrypted data part
           (4 + hex_str_length);
      }
  
      return size;
    }

    /**
     * Predicts the length of a format 4 string using the 16-byte AES block and a 6-character
     * header plus the length digits. Example: 20 bytes gives 32*2 + 6 + 2 = 72. A multiple of 16
     * is not padded further.
     */
    public int getFormat4EncryptedDataSize(int original_size)
    {
      int hex_str_length = Integer.toHexString(original_size).length();
      int size = 0;

      int key_indicator_length = 4; 
      int format_indicator_length = 1;
      int length_of_length_indicator_length = 1;
      int header_size = key_indicator_length +
                        format_indicator_length +
                        length_of_length_indicator_length;

      if ((original_size % 16) != 0)
      {
        size = ((original_size + 16 - original_size % 16) * 2) +      // Encrypted data part
                 (header_size + hex_str_length);
      }
      else
      {
        size = (original_size * 2) +     // Encrypted data part
               (header_size + hex_str_length);
      }

      return size;
    }

    /**
     * Surrounding whitespace is trimmed before parsing. A missing key number or key is an error.
     * An empty encrypted part gives an empty result with a length of 0.
     */
    public DecryptionResult decrypt(String encrypted_data) throws XEncryptionKeyError
    {
      encrypted_data = encrypted_data.trim();

      ParsedHeader parsed_header = ParsedHeader.parseHeader(encrypted_data, true);

      // check if we have a key number of not
      Integer key_number = parsed_header.key_number;
      if (key_number == null)
      {
        throw new XCryptoOperationFailed("No key number in the encrypted data.");
      }
      // check if we have a key of not
      Key key = getKey(key_number.intValue());
      if (key == null)
      {
        throw new XCryptoOperationFailed("Key "+key_number+" cannot be found.");
      }

      //  Return early if no data.
      if (parsed_header.encrypted_part == null || parsed_header.encrypted_part.length == 0)
      {
        return new DecryptionResult(new byte[0], new Integer(0));
      }

      byte[] bytes = crypto_algorithm.decrypt(parsed_header.encrypted_part, key);
      return new DecryptionResult(bytes, parsed_header.data_length);
    }
  }

  static class ParsedHeader
  {
    public static final Integer FORMAT_1 = new Integer(1);
    public static final Integer FORMAT_2 = new Integer(2);
    public static final Integer FORMAT_3 = new Integer(3);
    public static final Integer FORMAT_4 = new Integer(4);

    public Integer key_number;
    public Integer data_length;
    public Integer format;
    public byte[] encrypted_part;

    private static Integer parseHexString(String hex_string)
    {
      return Integer.valueOf(hex_string, 16);
    }

    /**
     * Parses the text header of an encrypted value. The first 2 hex characters hold the key
     * number. Index 2 may hold 'G' (format 2) or 'H' (format 3). Index 4 may hold 'I' (format 4),
     * and that overrides the key number with 4 hex characters. Any other shape is format 1. Bad
     * hex or a short string becomes XCryptoOperationFailed.
     */
    public static ParsedHeader parseHeader(String encrypted_data, boolean do_data_conversion)
                                                         throws XCryptoOperationFailed
    {
      ParsedHeader result = new ParsedHeader();
      int full_length = encrypted_data.length();
      if (full_length < 2)
      {
        throw new XCryptoOperationFailed("Incorrect header.");
      }

      //  The first 2 hex characters are the key number.
      result.key_number = parseHexString(encrypted_data.substring(0,2));

      //  Format 1
      result.format = FORMAT_1;
      // Exactly 2 characters is a format 1 value with a key number and no encrypted part.
      // Codec.decrypt then returns an empty result.
      if (full_length == 2)
      {
        return result;
      }

      //  The following character (at index 2) defines the 3DES format.
      Integer format = FORMAT_1;

      if (full_length >= 3)
      {
        char format_indicator = encrypted_data.charAt(2);
        if (format_indicator == _G_3DES_BASE32_WITH_LENGTH_INDICATOR)
        {
          format = FORMAT_2;
        }
        else if (format_indicator == _H_3DES_BASE16_WITH_LENGTH_OF_LENGTH_INDICATOR)
        {
          format = FORMAT_3;
        }
      }

      // An 'I' at index 4 wins over a 'G' or 'H' at index 2. A 4-digit key such as "0101I..." can
      // carry any hex digit at index 2, so the format 4 check must come last.
      if (full_length >= 5)
      {
        char format_indicator = encrypted_data.charAt(4);
        if (format_indicator == _I_AES_BASE16_WITH_LENGTH_OF_LENGTH_INDICATOR)
        {
          //  Format 4 uses the first 4 hex characters as the key number.
          result.key_number = parseHexString(encrypted_data.substring(0,4));
          format = FORMAT_4;
        }
      }
      result.format = format;

      try
      {
        if (format.equals(FORMAT_1))
        {
          parseFormat1(encrypted_data, do_data_conversion, result);
        }
        else if (format.equals(FORMAT_2))
        {
          parseFormat2(encrypted_data, do_data_conversion, result);
        }
        else if (format.equals(FORMAT_3))
        {
          parseFormat3(encrypted_data, do_data_conversion, result);
        }
        else if (format.equals(FORMAT_4))
        {
          parseFormat4(encrypted_data, do_data_conversion, result);
        }
      }
      catch(NumberFormatException e)
      {
        throw new XCryptoOperationFailed("Incorrect header.", e);
      }
      catch(StringIndexOutOfBoundsException e)
      {
        throw new XCryptoOperationFailed("Incorrect header.", e);
      }
      return result;
    }

    private static void parseFormat1(String encrypted_data, boolean do_data_conversion,
                                     ParsedHeader header)
    {
      // Callers that only need the key number or the format pass false, and the payload is never
      // decoded.
      if (!do_data_conversion)
      {
        return;
      }

     header.encrypted_part = Transform.fromHexStringToHexData(encrypted_data.substring(2));
    }

    private static void parseFormat2(String encrypted_data, boolean do_data_conversion,
                                     ParsedHeader header)
    {
      //  We are in format 2 if the character at position 2 is a G
      //
      //  The next 2 characters denote the original data length (in hex).
      //  Everything beyond that is base32, and so we convert to Hex.

      header.data_length = parseHexString(encrypted_data.substring(3,5));

      if (!do_data_conversion)
      {
        return;
      }

      String encrypted_part = encrypted_data.substring(5);
      if (encrypted_part.length() == 0)
      {
        header.encrypted_part = new byte[0];
      }
      else
      {
        header.encrypted_part = Transform.fromBase32StringToHexData(encrypted_part);
      }
    }

    private static void parseFormat3(String encrypted_data, boolean do_data_conversion,
                                     ParsedHeader header) throws XCryptoOperationFailed
    {
      int full_length = encrypted_data.length();
      // A single hex digit gives how many hex digits the original length takes. Example:
      // "05H21A..." means 1 digit of length, value 0x1A = 26, and the data starts at index 5.
      int length_of_original_length = parseHexString(encrypted_data.substring(3,4));
      int data_start_index = 4 + length_of_original_length;
      // This catches a length-of-length that runs past the end of the string before substring can
      // throw.
      if (data_start_index > full_length)
      {
        throw new XCryptoOperationFailed("The length field is missing from the header.");
      }

      String original_length_str = encrypted_data.substring(4, data_start_index);
      Integer original_length = parseHexString(original_length_str);
      header.data_length = original_length;

      if (!do_data_conversion)
      {
        return;
      }

      String encrypted_part = encrypted_data.substring(data_start_index);
      header.encrypted_part = Transform.fromHexStringToHexData(encrypted_part);
    }

    private static void parseFormat4(String encrypted_data, boolean do_data_conversion,
                                     ParsedHeader header) throws XCryptoOperationFailed
    {
      int full_length = encrypted_data.length();
      // This is the same scheme as format 3, shifted by 2 for the 4-digit key number. Example:
      // "0101I210..." means a length of 0x10 = 16, and the data starts at index 7.
      int length_of_original_length = parseHexString(encrypted_data.substring(5,6));
      int data_start_index = 6 + length_of_original_length;
      if (data_start_index > full_length)
      {
        throw new XCryptoOperationFailed("The length field is missing from the header.");
      }

      String original_length_str = encrypted_data.substring(6, data_start_index);
      Integer original_length = parseHexString(original_length_str);
      header.data_length = original_length;

      if (!do_data_conversion)
      {
        return;
      }

      String encrypted_part = encrypted_data.substring(data_start_index);
      header.encrypted_part = Transform.fromHexStringToHexData(encrypted_part);
    }
  }

  private static class DecryptionResult
  {
    Integer original_length;
    byte[] decrypted_data;

    public DecryptionResult(byte[] decrypted_data, Integer original_length)
    {
      this.decrypted_data = decrypted_data;
      this.original_length = original_length;
    }
  }

  private class DigestProviderSHA256 extends ADigestProvider
  {
    public byte[] getDigest(byte[] data) throws XDigestException
    {
      try
      {
        return hashPlain(data, DigestAlgorithm.SHA_256);
      }
      catch(Exception e)
      {
        throw new XDigestException(e);
      }
    }
  }

  private class DigestProviderHMACSHA1 extends ADigestProvider
  {
    public byte[] getDigest(byte[] data) throws XDigestException
    {
      try
      {
        return hashHmac(data, DigestAlgorithm.HMAC_SHA1);
      }
      catch(Exception e)
      {
        throw new XDigestException(e);
      }
    }
  }

  private class DigestProviderHMACSHA256 extends ADigestProvider
  {
    public byte[] getDigest(byte[] data) throws XDigestException
    {
      try
      {
        return hashHmac(data, DigestAlgorithm.HMAC_SHA256);
      }
      catch(Exception e)
      {
        throw new XDigestException(e);
      }
    }
  }

  /**
   * Plain SHA-1 has no provider here and gives XDigestException.
   */
  public ADigestProvider getDigestProvider(DigestAlgorithm algorithm) throws XDigestException
  {
    switch(algorithm)
    {
      case SHA_256:
        return new DigestProviderSHA256();
      case HMAC_SHA1:
        return new DigestProviderHMACSHA1();
      case HMAC_SHA256:
        return new DigestProviderHMACSHA256();
      default:
        throw new XDigestException("Unsupported algorithm.");
    }
  }

  /**
  *  Obtains HMAC-SHA-256 digest provider.
  */
  public ADigestProvider getDigestProvider()
  {
    return new DigestProviderHMACSHA256();
  }

  /**
  *  Overrides the current key number.
  */
  void setCurrentKeyNumber(int key_nr)
  {
    current_key_nr = key_nr;
  }

  /**
  *  This generates a key based on the supplied password.
  *  @param password The password used to generate the key
  *
  *  @throws NoSuchAlgorithmException
  *  @throws InvalidKeySpecException
  *
  *  EXAMPLE:
  *  <code>
  *    Key key = SecurityManager.generatePBEKey("123456");
  *  </code>
  */
  public static Key generatePBEKey(String password) throws NoSuchAlgorithmException
                                                          ,InvalidKeySpecException
  {
    // The password is used as a PBE key spec with no salt or iteration count.
    SecretKeyFactory secret_key_factory = SecretKeyFactory.getInstance("PBE");
    KeySpec key_specification = new PBEKeySpec(password.toCharArray());
    SecretKey secret_key = secret_key_factory.generateSecret(key_specification);
    return secret_key;
  }
}
