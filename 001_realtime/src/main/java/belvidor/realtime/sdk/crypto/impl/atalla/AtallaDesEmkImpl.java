/*
 * Builds Atalla command 352 requests that compute an EMV script integrity value, a MAC over
 * message data, with a key the HSM derives from an issuer master key. There are two variants: one
 * is chosen by EMV scheme ID and the other by master key derivation method. Each variant checks
 * its arguments locally, checks the key contents, and requires a double or triple length key. It
 * then fills the request fields, bit-pads the message, sends through the inherited sendAndReceive
 * and turns the hex MAC reply into bytes. UnionPay integrity values are rejected as not supported.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesEmkImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Key checks, padding and the HSM exchange all come from AtallaDesKeyImpl; this class declares no
 * fields of its own.
 */
public class AtallaDesEmkImpl extends AtallaDesKeyImpl implements IDesEmkImpl {

  public AtallaDesEmkImpl() {
  }

  @Override
  public byte[] calculateIntegrityValue(
      String emv_scheme_id,
      String pan,
      String seq_num,
      byte[] atc_or_random8bytes,
      byte[] plaintext_message_data,
      DesKey key,
      ICryptoConnection connection)
      throws XCrypto {

    // Only scheme IDs "0" and "1" get past this point, and the checks below pair "0" with a 2-byte
    // ATC and "1" with 8 bytes of diversification data.
    if (!emv_scheme_id.equals("0") && !emv_scheme_id.equals("1")) {
      throw new XCryptoImplError(
          String.format(
              "Atalla supports the VISA EMV scheme ID ('%s') and the MasterCard/Europay EMV scheme ID ('%s') for EMV 3.",
              "0", "1"),
          HsmType.ATALLA);
    }
    if (pan.length() < 1) {
      throw new XCryptoImplError("The application PAN needs to be at least 1 digit long.", HsmType.ATALLA);
    }
    // A missing sequence number defaults to "00", while a one-character value such as "1" is
    // rejected rather than padded.
    if (seq_num == null) {
      seq_num = "00";
    }
    if (seq_num.length() < 2) {
      throw new XCryptoImplError("The application PAN sequence number must be 2 digits long.", HsmType.ATALLA);
    }
    if (emv_scheme_id.equals("0") && atc_or_random8bytes.length != 2) {
      throw new XCryptoImplError("The Application Transaction Counter value needs to be 2 bytes long.", HsmType.ATALLA);
    }
    if (emv_scheme_id.equals("1") && atc_or_random8bytes.length != 8) {
      throw new XCryptoImplError("The diversification data needs to be 8 bytes long.", HsmType.ATALLA);
    }
    // The 512-byte limit is checked on the data as passed in, before padding, and exactly 512
    // bytes is accepted.
    if (plaintext_message_data.length > 512) {
      throw new XCryptoImplError(
          "The plaintext message data " + "needs to be specified and it needs to be 512 bytes or less.", HsmType.ATALLA);
    }

    DesKeyContents keyContents = key.getContents();
    String operation = "Calculate Integrity Value";
    verifyDesKeyContents(keyContents, "calculateIntegrityValue", "EMK", operation);

    // This runs after verifyDesKeyContents has accepted the key, so a single-length key fails here
    // with XInvalidConfigData naming the key and the allowed lengths.
    if ((keyContents.getLength() != DesKeyLength.DOUBLE) && (keyContents.getLength() != DesKeyLength.TRIPLE)) {
      throw new XInvalidConfigData(
          keyContents.getName(), "Key Length", keyContents.getLength().getValue(), DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
    }

    AtallaRequest req = new AtallaRequest();
    req.putField("Command", "352");
    // AtallaMsg maps the scheme ID to the HSM derivation type, whereas the other overload always
    // sends "0".
    req.putField( "Derivation type", AtallaMsg.DerivationTypeEmvScripting.fromBelvidorEmvScheme(emv_scheme_id));
    req.putField( "Issuer master key", key.getValueUnderKsk());
    req.putField( "Application PAN", pan);
    // The value is sized to the two characters the field holds, so a two-digit input like "01" is
    // sent as "01".
    String hsm_seq_num = Pack.resize(seq_num, 2, '0', false);
    req.putField("Application PAN sequence number", hsm_seq_num);
    // The raw bytes go out as hex text, so a 2-byte ATC becomes four hex characters.
    req.putField("Diversification data", Transform.getString(Transform.fromBinDataToHexData(atc_or_random8bytes)));
    req.putField("MAC length", "3");
    // Padding happens on the bytes before the hex conversion, so the HSM receives the padded block
    // in hex.
    byte[] padded_message_data = applyBitPadding(plaintext_message_data);
    String padded_hex_string = Transform.getString(Transform.fromBinDataToHexData(padded_message_data));
    req.putField("Padded data block", padded_hex_string);

    AtallaResponse rsp = sendAndReceive(key, req, connection, "Calculate Integrity Value");

    String mac = rsp.getField("MAC");

    // The HSM may return the MAC with embedded spaces
    mac = mac.replaceAll(" ", "");

    // The cleaned hex MAC text becomes raw bytes, so for example eight hex characters give 4
    // bytes.
    return Transform.getData(Transform.fromHexToBin(mac));
  }

  @Override
  public byte[] calculateIntegrityValue(
      String master_key_derivation_method,
      String session_key_derivation_method,
      String pan,
      String seq_num,
      byte[] diversification_data,
      byte[] plaintext_message_data,
      DesKey key,
      ICryptoConnection connection)
      throws XCrypto {

    // "A" and "B" are the only accepted methods; "B" changes only the PAN field below.
    if (!master_key_derivation_method.equals("A") && !master_key_derivation_method.equals("B")) {
      throw new XCryptoImplError("The Master Key derivation method " + "needs to have a value of either 'A' or 'B'.", HsmType.ATALLA);
    }
    // Any session key method other than the exact string "COMMON" is rejected.
    if (!session_key_derivation_method.equals("COMMON")) {
      throw new XCryptoImplError("Only Common Session " + "Standard Derivation is supported.", HsmType.ATALLA);
    }
    if (pan.length() < 1) {
      throw new XCryptoImplError("The application PAN needs to be at least 1 digit long.", HsmType.ATALLA);
    }
    if (seq_num == null) {
      seq_num = "00";
    }
    if (seq_num.length() < 2) {
      throw new XCryptoImplError("The application PAN sequence number " + "must be 2 digits long.", HsmType.ATALLA);
    }
    // Unlike the scheme-ID overload, this one always requires 8 bytes of diversification data.
    if (diversification_data.length != 8) {
      throw new XCryptoImplError("The diversification data needs to be 8 bytes long.", HsmType.ATALLA);
    }
    if (plaintext_message_data.length > 512) {
      throw new XCryptoImplError(
          "The plaintext message data "+ "needs to be specified and it needs to be less than 512 bytes long.",
          HsmType.ATALLA);
    }

    DesKeyContents keyContents = key.getContents();
    String operation = "Calculate Integrity Value";
    verifyDesKeyContents(keyContents, "calculateIntegrityValue", "EMK", operation);

    if ((keyContents.getLength() != DesKeyLength.DOUBLE) && (keyContents.getLength() != DesKeyLength.TRIPLE)) {
      throw new XInvalidConfigData(
          keyContents.getName(),
          "Key Length",
          keyContents.getLength().getValue(),
          DesKeyLengthSet.DOUBLE_OR_TRIPLE.toString());
    }

    AtallaRequest req = new AtallaRequest();
    req.putField("Command", "352");
    // The derivation type is fixed at "0" whatever the method, because the method travels in the
    // PAN field instead.
    req.putField("Derivation type", "0");
    req.putField("Issuer master key", key.getValueUnderKsk());
    // Derivation method B is signalled by prefixing the PAN with 'B'
    if (master_key_derivation_method.equals("B")) {
      // For example, PAN "4111" with method B is sent as "B4111".
      String pan_b = "B" + pan;
      req.putField("Application PAN", pan_b);
    } else {
      req.putField("Application PAN", pan);
    }

    String hsm_seq_num = Pack.resize(seq_num, 2, '0', false);
    req.putField("Application PAN sequence number", hsm_seq_num);
    req.putField("Diversification data", Transform.getString(Transform.fromBinDataToHexData(diversification_data)));
    req.putField("MAC length", "3");
    byte[] padded_message_data = applyBitPadding(plaintext_message_data);
    String padded_hex_string = Transform.getString(Transform.fromBinDataToHexData(padded_message_data));
    req.putField("Padded data block", padded_hex_string);

    AtallaResponse rsp = sendAndReceive(key, req, connection, "Calculate Integrity Value");

    String mac = rsp.getField("MAC");

    // The HSM may return the MAC with embedded spaces
    mac = mac.replaceAll(" ", "");

    return Transform.getData(Transform.fromHexToBin(mac));
  }

  @Override
  public byte[] calculateUnionPayIntegrityValue(
      String pan, String seq_num, byte[] atc,
      byte[] plaintext_message_data, DesKey key, ICryptoConnection connection)
      throws XCrypto {
    // This method always throws, so callers get an operation-not-supported failure for Atalla
    // instead of a value.
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.ATALLA, "Calculate UnionPay integrity value");
  }
}
