/*
 * Sends DUKPT operations for a base derivation key (BDK) to an MCM HSM by filling McmRequest
 * fields and reading the reply through sendAndReceive, inherited from McmDesKeyImpl. PIN
 * translation checks the BDK, KSN, PIN block, PAN and PIN key (KWP) in a fixed order. It then
 * picks command 075 or 121 from the KWP length and the BDK's key type specific info, and returns
 * the re-encrypted PIN block. Authenticate-and-decrypt cross-checks the ciphertext and IV it is
 * given against the MAC input, sends command 193 and returns the unwrapped bytes. Every other
 * interface operation throws the MCM operation-not-supported failure.
 */
package belvidor.realtime.sdk.crypto.impl.mcm;

import java.util.Arrays;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesBdkImpl;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoInvalidEncryptedDataBlock;
import belvidor.realtime.sdk.crypto.XCryptoMacAuthenticationFailed;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class McmDesBdkImpl extends McmDesKeyImpl implements IDesBdkImpl {
  /**
   * Values for the "Derivation mode" field of command 193; authenticateAndDecrypt sends the 201
   * value.
   */
  static class DerivationMode {
    /** <p>	UKPT Encryption and UKPT MAC.</p> */
    public static final String _73_DUKPT_ENCR_AND_DUKPT_MAC = "73";

    /** <p>	UKPT Encryption and UKPT MAC. For the interpretation, use UKPT Ver. 1,2,3 (x9.24).</p> */
    public static final String _201_DUKPT_ENCR_AND_DUKPT_MAC_V1_V2_V3 = "201";
  }

  /**
   * Returns the reply's PIN block, re-encrypted under the KWP. All validation runs before a
   * request is built, so a rejected input never reaches the HSM. A null KSN or PIN block raises
   * NullPointerException at its length check instead of an XCrypto exception.
   */
  @Override
  public String translateDukptPinWithDerivedIpek(String key_serial_nr, String enc_pin_block, DesKey kwp, String pan,
      DesKey bdk, ICryptoConnection crypto_connection) 
        throws XCrypto, XPossibleKeySyncError
  {
    DesKeyContents kwp_contents = kwp.getContents();
    DesKeyContents bdk_contents = bdk.getContents();
    String operation = "Translate Dukpt Pin With Derived Ipek";
    verifyDesKeyContents(bdk_contents, operation, "BDK");
    verifyDesKeyContents(kwp_contents, operation, "KWP");

    // check the BDK
    String bdk_under_ksk = bdk_contents.getValueUnderKsk();
    if (bdk_under_ksk == null) {
      throw new XKeyEmpty(bdk_contents.getName());
    }
    DesKeyLength bdk_length = bdk_contents.getLength();
    if (bdk_length != DesKeyLength.DOUBLE) {
      throw new XKeyLengthError(bdk_contents.getName(), bdk_length, DesKeyLengthSet.ONLY_DOUBLE, operation);
    }
    // The cryptogram held under the KSK must itself match the key's recorded length, so a double
    // BDK stored with a single-length cryptogram is rejected.
    if (DesKeyLength.getFromCryptogram(bdk_under_ksk) != bdk_length) {
      throw new XInvalidData(bdk_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
    }

    // check key serial number
    if (key_serial_nr.length() != 16) {
      throw new XInvalidData(bdk_contents.getName(), "key serial number (KSN)", "it is not 16 digits", operation);
    }

    // check PIN block
    if (enc_pin_block.length() != 16) {
      throw new XInvalidPinBlock(bdk_contents.getName(), "PIN block is not 16 digits", operation);
    }

    // check the PAN
    if (pan == null) {
      throw new XInvalidData(bdk_contents.getName(), "PAN", "PAN is empty", operation);
    }

    // check the KWP
    String kwp_under_ksk = kwp_contents.getValueUnderKsk();
    if (kwp_under_ksk == null) {
      throw new XKeyEmpty(kwp_contents.getName());
    }
    DesKeyLength kwp_length = kwp_contents.getLength();
    // Single and double KWPs pass; only triple is refused, and no allowed length set is passed.
    if (kwp_length == DesKeyLength.TRIPLE) {
      throw new XKeyLengthError(kwp_contents.getName(), kwp_length, null, operation);
    }
    if (DesKeyLength.getFromCryptogram(kwp_under_ksk) != kwp_length) {
      throw new XInvalidData(kwp_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
    }

    // The request layout follows the KWP's HSM type, while sendAndReceive below is handed the BDK.
    McmRequest req = McmMsgFactory.newRequest(kwp.getContents().getHsmType());

    String msg_code;
    // A single-length KWP uses 075 unless the BDK's key type specific info is 2; a double KWP
    // always uses 121. Example: a single KWP with info 0 gives 075, and a single KWP with info 2
    // gives 121.
    if (kwp_length == DesKeyLength.SINGLE && bdk_contents.getKeyTypeSpecificInfo() != 2) {
      msg_code = "075";
    }
    else {
      msg_code = "121"; // Host Command Translate PIN
    }
    req.putField("Message Code", msg_code);
    req.putField("Src key space", getMcmKeySpaceId(bdk_contents.getVariantType()));
    req.putField("Dst key space", getMcmKeySpaceId(kwp_contents.getVariantType()));
    req.putField("Key serial nr", key_serial_nr);
    req.putField("BDK", bdk_under_ksk);
    req.putField("BDK parity", getMcmKeyParity(bdk_contents.getParity()));
    req.putField("BDK check value", bdk_contents.getCheckValue());
    // The source format is fixed at ANSI X9.8, while the destination format comes from the KWP.
    // Each side gets additional data built from the PAN for its own format.
    PinBlockFormat src_pin_format = PinBlockFormat.ANSI_X98;
    PinBlockFormat dst_pin_format = kwp_contents.getPinBlockFormat();
    req.putField("Src PIN block format", getMcmPinBlockFormat(src_pin_format));
    req.putField("Dst PIN block format", getMcmPinBlockFormat(dst_pin_format));
    req.putField("Src additional data", McmDesKwpImpl.buildPinBlockAdditionalData(pan, src_pin_format));
    req.putField("Dst additional data", McmDesKwpImpl.buildPinBlockAdditionalData(pan, dst_pin_format));
    req.putField("Pin block", enc_pin_block);

    if (msg_code == "121") {
      // Example: info 0 or 1 gives method 3, and info 2 gives method 4.
      String src_enc_method;
      // source encryption method depends on the BDK's key type specific info
      if (bdk_contents.getKeyTypeSpecificInfo() != 1 && bdk_contents.getKeyTypeSpecificInfo() != 0) {
        src_enc_method = "4";
      }
      else {
        src_enc_method = "3";
      }
      req.putField("Src encryption", src_enc_method);
      req.putField("Src key", "00000000000000000000000000000000");
      req.putField("Src key parity", "0");
      req.putField("Src check value", "00000000");

      req.putField("IPEK", "0000000000000000");
      req.putField("IPEK parity", "0");
      req.putField("IPEK check value", "00000000");

      // The size is recorded before any padding, so Dst key size still reports single while Dst
      // key carries the 32-character value.
      req.putField("Dst key size", getMcmKeyLength(kwp_length));
      if (kwp_length == DesKeyLength.SINGLE) {
        // pad the single-length cryptogram to 32 characters
        kwp_under_ksk = Pack.resize(kwp_under_ksk, 32, '0', true);
      }
    }

    // On the 075 path the KWP cryptogram is sent unpadded.
    req.putField("Dst key", kwp_under_ksk);
    req.putField("Dst key parity", getMcmKeyParity(kwp_contents.getParity()));
    req.putField("Dst check value", kwp_contents.getCheckValue());

    try {
      McmResponse rsp = sendAndReceive(bdk, req, crypto_connection);
      return rsp.getField("Pin block");
    }
    catch (XMcmCommandFailure x) {
      x.setOperation(operation);
      String result_code = x.getFailureCode();
      // Codes 004 and 003 become XPossibleKeySyncError, which carries the command code and result
      // code and can be caught apart from other HSM failures. Any other code is rethrown with only
      // the operation name added.
      if ("004".equals(result_code) // Double Length Source Group Key required
        || "003".equals(result_code) // System Invalid KSN or Transaction Number
      ) {
        throw new XPossibleKeySyncError(msg_code, result_code, x);
      }
      else {
        throw x;
      }        
    }
  }

  /**
   * Throws the MCM operation-not-supported failure without reading its arguments; maxDataSize,
   * encrypt, decrypt, verifyMac and translateBDKtoBDK below behave the same way.
   */
  @Override
  public String authenticate(String key_serial_nr, byte[] msg, DesKey bdk, ICryptoConnection crypto_connection) 
        throws XCrypto
  {
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Authenticate MAC with derived key (VISA DUKPT)");
  }

  /**
   * Returns the plaintext that the HSM unwraps after checking the MAC with DUKPT-derived keys. It
   * accepts only a double-length BDK and CBC mode, a KSN of at most 20 characters and a non-null
   * expected MAC. Unlike translation, there are no PAN or PIN checks and the KSN need not be
   * exactly 16 characters.
   */
  @Override
  public byte[] authenticateAndDecrypt(String key_serial_nr, byte[] encrypted_data, byte[] init_vector, 
        byte[] expected_mac, byte[ ] data_for_mac_calculation, 
        EEncryptionMode encrypt_mode, DesKey bdk, ICryptoConnection crypto_connection) 
      throws XCrypto
  {
    String operation = "Authenticate and decrypt";
    
    DesKeyContents bdk_contents = bdk.getContents();
    verifyDesKeyContents(bdk_contents, operation, "BDK");

    // check the BDK
    String bdk_under_ksk = bdk_contents.getValueUnderKsk();
    if (bdk_under_ksk == null) {
      throw new XKeyEmpty(bdk_contents.getName());
    }
    DesKeyLength bdk_length = bdk_contents.getLength();
    if (bdk_length != DesKeyLength.DOUBLE) {
      throw new XKeyLengthError(bdk_contents.getName(), bdk_length, DesKeyLengthSet.ONLY_DOUBLE, operation);
    }
    if (DesKeyLength.getFromCryptogram(bdk_under_ksk) != bdk_length) {
      throw new XInvalidData(bdk_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
    }
    
    if (!EEncryptionMode.CBC.equals(encrypt_mode)) {
      throw new XInvalidData(bdk_contents.getName(), "encryption mode", "invalid encryption mode", operation);
    }
    
    // The limit counts characters: 20 hex digits make 10 bytes. A null KSN raises
    // NullPointerException here.
    if (key_serial_nr.length() > 20) {
      throw new XInvalidData(bdk_contents.getName(), "key serial number (KSN)", "the KSN is longer than 10 bytes", operation);
    }
    
    if (expected_mac == null) {
      throw new XInvalidData(bdk_contents.getName(), "expected MAC", "the expected MAC is null", operation);
    }
    
    // The MAC input is parsed so that its Encrypted Sensitive Data and Initialization Vector
    // fields can be compared byte for byte with the encrypted_data and init_vector arguments.
    VolatileEncryptedSensitiveDataBlock encrypted_data_block_stream_message = new VolatileEncryptedSensitiveDataBlock();
    try {
      encrypted_data_block_stream_message.fromMsg(data_for_mac_calculation);
      byte[ ] data_block_encrypted_data = Transform.getData(encrypted_data_block_stream_message.
          getField("Encrypted Sensitive Data"));
      byte[ ] data_block_init_vector = Transform.getData(encrypted_data_block_stream_message.
          getField("Initialization Vector"));

      if (!Arrays.equals(data_block_encrypted_data, encrypted_data)) {
        throw new XCryptoInvalidEncryptedDataBlock(
            null, 
            bdk.getName(), 
            "Encrypted data", 
            "Encrypted sensitive data does not correspond with the data provided for MAC calculation", 
            operation);
      }

      if (!Arrays.equals(data_block_init_vector, init_vector)) {
        throw new XCryptoInvalidEncryptedDataBlock(
            null, 
            bdk.getName(), 
            "Initialization vector", 
            "Initialization vector does not correspond with the data provided for MAC calculation", 
            operation);
      }
    }
    catch (XStreamBase e) {
      // A parse failure is wrapped with the stream exception as its cause, so all three input
      // problems surface as XCryptoInvalidEncryptedDataBlock.
      throw new XCryptoInvalidEncryptedDataBlock(
          e, 
          bdk.getName(), 
          "Data for MAC calculation", 
          "Could not unpack data for MAC calculation", 
          operation);
    }      
    
    McmRequest req = McmMsgFactory.newRequest(bdk.getContents().getHsmType());
    req.putField("Message Code", "193");
    String key_type = getMcmKeyType(bdk.getContents());
    req.putField("Key type", key_type);
    req.putField("Key under KSK", bdk_under_ksk);
    req.putField("Key parity", getMcmKeyParity(bdk_contents.getParity()));
    req.putField("Check value", bdk_contents.getCheckValue());
    req.putField("Derivation mode", DerivationMode._201_DUKPT_ENCR_AND_DUKPT_MAC_V1_V2_V3);
    // The KSN is brought to 20 characters with F, then to 48 with 0. Example: a 16-character KSN
    // gains four F characters, then 28 zeros.
    String padded_ksn = Pack.resize(key_serial_nr, 20, 'F', false);
    String derivation_data = Pack.resize(padded_ksn, 48, '0', true);
    req.putField("Derivation data", derivation_data);
    byte[] encrypted_sensitive_data_block = createEncryptedSensitiveDataBlock(data_for_mac_calculation, expected_mac);
    // Msg length is the byte count of the built block, including the two indicator bytes when they
    // are present.
    req.putField("Msg length", Integer.toString(encrypted_sensitive_data_block.length));
    req.putField("Message", Transform.getString(encrypted_sensitive_data_block));
    
    try {
      McmResponse rsp = sendAndReceive(bdk, req, crypto_connection);
      String decrypted_data = rsp.getField("Unwrapped message");
      byte[] decrypted_bytes = Transform.getData(decrypted_data);
      return decrypted_bytes;
    }
    catch (XMcmCommandFailure x) {
      x.setOperation(operation);
      String result_code = x.getFailureCode();
      // Codes 045 and 046 are compared case-insensitively and become
      // XCryptoMacAuthenticationFailed; anything else is rethrown with the operation set.
      if ("045".equalsIgnoreCase(result_code)
        // MAC Validation Error
        || "046".equalsIgnoreCase(result_code) 
        // MAC Validation Error - Padding Error 
      ) {
        throw new XCryptoMacAuthenticationFailed(x, bdk, operation);
      }
      else {
        throw x;
      }
    }
  }
  
  /**
   * Appends the expected MAC to the MAC input. If the input starts with the character '3', a '0'
   * and a length indicator go between the data and the MAC; otherwise the two are simply joined.
   * Example: 24 bytes starting with '3' plus a 4-byte MAC give 30 bytes, with '0' at index 24, '4'
   * at index 25 and the MAC at indexes 26 to 29. An empty input throws
   * ArrayIndexOutOfBoundsException at the first-byte check.
   */
  private byte[] createEncryptedSensitiveDataBlock(
      byte[] data_for_mac_calculation,
      byte[] expected_mac)
  {
    if (data_for_mac_calculation[0] == '3') {
      // Sensitive data encoding.
      byte[] encrypted_sensitive_data_block = new byte[data_for_mac_calculation.length + 2 + expected_mac.length];
      System.arraycopy(data_for_mac_calculation, 0, encrypted_sensitive_data_block, 0, data_for_mac_calculation.length);
      // The data is followed by '0' and a MAC length indicator, then the MAC itself.
      encrypted_sensitive_data_block[data_for_mac_calculation.length] = '0';
      if (expected_mac.length == 0) {
        // no MAC
        encrypted_sensitive_data_block[data_for_mac_calculation.length + 1] = '0';
      }
      else if (expected_mac.length == 4) {
        // half a block (4 bytes)
        encrypted_sensitive_data_block[data_for_mac_calculation.length + 1] = '4';
      }
      else {
        // assume one block (8 bytes)
        encrypted_sensitive_data_block[data_for_mac_calculation.length + 1] = '8';
      }
      // Any MAC length other than 0 or 4 gets indicator '8', yet the whole MAC is still copied
      // whatever its length.
      System.arraycopy(expected_mac, 0, encrypted_sensitive_data_block, data_for_mac_calculation.length + 2, expected_mac.length);
      return encrypted_sensitive_data_block;
    }
    else {
      // Unformatted data.
      byte[] encrypted_sensitive_data_block = new byte[data_for_mac_calculation.length + expected_mac.length];
      System.arraycopy(data_for_mac_calculation, 0, encrypted_sensitive_data_block, 0, data_for_mac_calculation.length);
      System.arraycopy(expected_mac, 0, encrypted_sensitive_data_block, data_for_mac_calculation.length, expected_mac.length);
      return encrypted_sensitive_data_block;
    }
  }

  @Override
  public int maxDataSize(DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto {
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Get max data size for authenticating MAC with derived key (VISA DUKPT)");
  }

  @Override
  public byte[] encrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection crypto_connection) throws XCrypto {
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Encrypt data block with derived key (VISA DUKPT)");
  }

  @Override
  public byte[] decrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection crypto_connection) throws XCrypto {
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Decrypt data block with derived key (VISA DUKPT)");
  }

  @Override
  public boolean verifyMac(String key_serial_nr, byte[] msg, String expected_mac, DesKey bdk, ICryptoConnection endpoint) throws XCrypto {
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Authenticate MAC with single-length derived key (VISA DUKPT)");
  }

  @Override
  public String translateBDKtoBDK(DesKey source_bdk, String source_key_serial_nr, DesKey destination_bdk,
      String destination_key_serial_nr, String encrypted_pin_block, String pan, ICryptoConnection crypto_connection)
      throws XCrypto, XPossibleKeySyncError
  {
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
  }
}
