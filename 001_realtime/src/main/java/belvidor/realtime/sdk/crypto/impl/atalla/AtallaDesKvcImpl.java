/*
 * Drives Atalla commands for card verification values under a KVC key. Command 5D generates a Visa
 * CVV and 5E verifies one, while 35B generates CSC values and 35A verifies them. Each method
 * checks the key through the inherited verifyDesKeyContents, builds validation data from PAN,
 * expiry date and service code, and sends through sendAndReceive. Keys stored in the AKB storage
 * scheme are sent whole in one field. For other keys, the cryptogram length must first match the
 * declared key length, and the cryptogram is then split or cut to fit fixed key fields. Verify
 * replies come back as "Y" flags that are turned into booleans.
 */
package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.CscAlgorithm;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKvcImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * All HSM exchange and key content checks are inherited from AtallaDesKeyImpl, and the class
 * declares no fields.
 */
public class AtallaDesKvcImpl extends AtallaDesKeyImpl implements IDesKvcImpl {

  public AtallaDesKvcImpl() {
  }

  @Override
  public String generateCvv(
      String pan,
      String expiry_date,
      ServiceRestrictionCode service_code,
      DesKey kvc,
      ICryptoConnection crypto_connection)
      throws XCrypto {

    DesKeyContents kvc_contents = kvc.getContents();
    String operation = "Generate CVV(Visa)";
    verifyDesKeyContents(kvc_contents, "generateCvv", "kvc", operation);

    DesKeyLength kvc_length = kvc_contents.getLength();
    // CVV work needs a double or triple length key, and a single-length key raises XKeyLengthError
    // naming the operation.
    if ((kvc_length != DesKeyLength.DOUBLE) && (kvc_length != DesKeyLength.TRIPLE)) {
      throw new XKeyLengthError(kvc_contents.getName(), kvc_length, DesKeyLengthSet.DOUBLE_OR_TRIPLE, operation);
    }

    // Storage scheme 1 holds the key as an Atalla key block, which has no fixed cryptogram length
    String kvc_under_ksk = kvc_contents.getValueUnderKsk();
    // For non-AKB keys, this length check runs before the substring calls below split the
    // cryptogram.
    if ((kvc_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT)
        && (DesKeyLength.getFromCryptogram(kvc_under_ksk) != kvc_length)) {
      throw new XInvalidData(kvc_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
    }

    AtallaRequest req = new AtallaRequest();
    if (kvc_contents.getStorageScheme() == StorageScheme._1_USE_AKB_FORMAT) {
      req.putField("Command", "5D");
      req.putField("KVC AKB", kvc_under_ksk);
      // In the AKB layout the Reserved field is cleared instead of being given a value.
      req.clearField("Reserved");
      // Validation data is PAN, expiry date and the service code's text joined with no separators.
      req.putField("Validation data", pan + expiry_date + service_code.toString());
    } else {
      req.putField("Command", "5D");
      // The first 16 characters form the left key part, and everything after them goes to "KVC
      // right", so that field's length follows the key length.
      req.putField("KVC left", kvc_under_ksk.substring(0, 16));
      req.putField("KVC right", kvc_under_ksk.substring(16));
      req.putField("Validation data", pan + expiry_date + service_code.toString());
    }

    AtallaResponse rsp = sendAndReceive(kvc, req, crypto_connection, operation);

    // The CVV field text is returned exactly as the HSM reply holds it, without further checks.
    return rsp.getField("CVV");
  }

  @Override
  public boolean verifyCvv(
      String pan,
      String expiry_date,
      ServiceRestrictionCode service_code,
      String cvv,
      DesKey kvc,
      ICryptoConnection crypto_connection)
      throws XCrypto {

    DesKeyContents kvc_contents = kvc.getContents();
    String operation = "Verify CVV(Visa)";
    verifyDesKeyContents(kvc_contents, "verifyCvv", "kvc", operation);

    DesKeyLength kvc_length = kvc_contents.getLength();
    if ((kvc_length != DesKeyLength.DOUBLE) && (kvc_length != DesKeyLength.TRIPLE)) {
      throw new XKeyLengthError(kvc_contents.getName(), kvc_length, DesKeyLengthSet.DOUBLE_OR_TRIPLE, operation);
    }

    String kvc_under_ksk = kvc_contents.getValueUnderKsk();
    if ((kvc_contents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT)
        && (DesKeyLength.getFromCryptogram(kvc_under_ksk) != kvc_length)) {
      throw new XInvalidData(kvc_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
    }

    AtallaRequest req = new AtallaRequest();
    if (kvc_contents.getStorageScheme() == StorageScheme._1_USE_AKB_FORMAT) {
      req.putField("Command", "5E");
      req.putField("KVC AKB", kvc_under_ksk);
      // In the AKB layout the Reserved field is filled with an empty string.
      req.putField("Reserved", "");
      req.putField("Validation data", pan + expiry_date + service_code.toString());
      req.putField("CVV", cvv);
    } else {
      req.putField("Command", "5E");
      req.putField("KVC left", kvc_under_ksk.substring(0, 16));
      req.putField("KVC right", kvc_under_ksk.substring(16));
      req.putField("Validation data", pan + expiry_date + service_code.toString());
      req.putField("CVV", cvv);
    }

    AtallaResponse rsp = sendAndReceive(kvc, req, crypto_connection, operation);

    // Only an exact "Y" gives true, and the constant-first equals also returns false, without an
    // exception, when the field is null.
    if ("Y".equals(rsp.getField("Verified?"))) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public String[] generateCsc(
      CscAlgorithm algorithm,
      String pan,
      String expiryDate,
      ServiceRestrictionCode serviceCode,
      DesKey kvc,
      ICryptoConnection cryptoConnection)
      throws XCrypto {

    // Classic CSC accepts only PANs starting with 34 or 37, and this is checked before the key is
    // examined.
    if (CscAlgorithm.CLASSIC_CSC.equals(algorithm)) {
      if (!(pan.startsWith("34") || pan.startsWith("37"))) {
        throw new XInvalidData(kvc.getName(), "PAN", "PAN must start with 34 or 37", "Generate CSC");
      }
    }

    DesKeyContents kvcContents = kvc.getContents();
    String operation = "Generate CSC";
    verifyDesKeyContents(kvcContents, "Generate CSC", "kvc", operation);

    DesKeyLength kvcLength = kvcContents.getLength();

    String kvcUnderKsk = kvcContents.getValueUnderKsk();
    if (kvcContents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT) {
      // A mismatch throws; otherwise the cryptogram is cut to at most 32 characters, so a longer
      // triple-length cryptogram loses its tail.
      if (DesKeyLength.getFromCryptogram(kvcUnderKsk) != kvcLength) {
        throw new XInvalidData(kvcContents.getName(), "key under storage key", "invalid cryptogram length", operation);
      } else {
        // At most the first two key parts are sent to the HSM
        kvcUnderKsk = kvcUnderKsk.substring(0, Math.min(32, kvcUnderKsk.length()));
      }
    }

    // This stays null for an algorithm that is none of enhanced, AEVV or classic, and it is then
    // placed in the request as is.
    String data = null;
    if (CscAlgorithm.ENHANCED_CSC.equals(algorithm) || CscAlgorithm.AEVV.equals(algorithm)) {
      // Enhanced and AEVV data is expiry date, then the PAN from formatPan with the flag false,
      // then the service code, then 13 "0" characters made by resizing "0" to length 13.
      data =
          expiryDate
              + formatPan(pan, '0', false)
              + serviceCode.toString()
              + Pack.resize(String.valueOf('0'), 13, '0', false);
    } else if (CscAlgorithm.CLASSIC_CSC.equals(algorithm)) {
      // Classic data is only the PAN from formatPan with the flag true, and the expiry date goes
      // in its own field below.
      data = formatPan(pan, '0', true);
    }

    AtallaRequest req = new AtallaRequest();

    req.putField("Command", "35B");
    req.putField("Validation data", data);

    if (CscAlgorithm.CLASSIC_CSC.equals(algorithm)) {
      req.putField("Expiry Date", expiryDate);
    }

    // This is either the whole AKB value or the non-AKB cryptogram cut to at most 32 characters.
    req.putField("Card Security Code Key", kvcUnderKsk);

    AtallaResponse rsp = sendAndReceive(kvc, req, cryptoConnection, operation);

    // Values are placed as CSC-5, CSC-4 and CSC-3 at indexes 0, 1 and 2, the same order verifyCsc
    // uses for its arguments and results.
    String[] csc_values = new String[3];
    csc_values[0] = rsp.getField("CSC-5");
    csc_values[1] = rsp.getField("CSC-4");
    csc_values[2] = rsp.getField("CSC-3");
    return csc_values;
  }

  @Override
  public boolean[] verifyCsc(
      CscAlgorithm algorithm,
      String pan,
      String expiryDate,
      ServiceRestrictionCode serviceCode,
      String csc5,
      String csc4,
      String csc3,
      DesKey kvc,
      ICryptoConnection connection)
      throws XCrypto {

    if (CscAlgorithm.CLASSIC_CSC.equals(algorithm)) {
      if (!(pan.startsWith("34") || pan.startsWith("37"))) {
        throw new XInvalidData(kvc.getName(), "PAN", "PAN must start with 34 or 37", "Verify CSC");
      }
    }

    DesKeyContents kvcContents = kvc.getContents();
    String operation = "Verify CSC";
    verifyDesKeyContents(kvcContents, "Verify CSC", "kvc", operation);

    DesKeyLength kvcLength = kvcContents.getLength();

    String kvcUnderKsk = kvcContents.getValueUnderKsk();
    if (kvcContents.getStorageScheme() != StorageScheme._1_USE_AKB_FORMAT) {
      if (DesKeyLength.getFromCryptogram(kvcUnderKsk) != kvcLength) {
        throw new XInvalidData(kvcContents.getName(), "key under storage key", "invalid cryptogram length", operation);
      } else {
        // At most the first two key parts are sent to the HSM
        kvcUnderKsk = kvcUnderKsk.substring(0, Math.min(32, kvcUnderKsk.length()));
      }
    }

    String data = null;
    if (CscAlgorithm.ENHANCED_CSC.equals(algorithm) || CscAlgorithm.AEVV.equals(algorithm)) {
      data =
          expiryDate
              + formatPan(pan, '0', false)
              + serviceCode.toString()
              + Pack.resize(String.valueOf('0'), 13, '0', false);
    } else if (CscAlgorithm.CLASSIC_CSC.equals(algorithm)) {
      data = formatPan(pan, '0', true);
    }

    // A null or blank CSC is sent as an empty string, and other values are trimmed, so " 1234 "
    // goes out as "1234".
    String msgCsc5 = "";
    String msgCsc4 = "";
    String msgCsc3 = "";
    if ((csc5 != null) && (csc5.trim().length() > 0)) {
      msgCsc5 = csc5.trim();
    }

    if ((csc4 != null) && (csc4.trim().length() > 0)) {
      msgCsc4 = csc4.trim();
    }

    if ((csc3 != null) && (csc3.trim().length() > 0)) {
      msgCsc3 = csc3.trim();
    }

    // At least one of the three CSC values must remain non-empty after trimming.
    if (msgCsc5.equals("") && msgCsc4.equals("") && msgCsc3.equals("")) {
      throw new XInvalidData(
          kvc.getName(),
          "CSC-5\\CSC-4\\CSC-3",
          "at least one value of CSC must be set to non null and non empty",
          operation);
    }

    AtallaRequest req = new AtallaRequest();
    req.putField("Command", "35A");
    req.putField("Validation data", data);

    if (CscAlgorithm.CLASSIC_CSC.equals(algorithm)) {
      req.putField("Expiry Date", expiryDate);
    }

    req.putField("Card Security Code Key", kvcUnderKsk);

    // All three CSC fields are always sent, including empty ones.
    req.putField("CSC-5", msgCsc5);
    req.putField("CSC-4", msgCsc4);
    req.putField("CSC-3", msgCsc3);

    AtallaResponse rsp = sendAndReceive(kvc, req, connection, operation);

    // Index 0 is CSC-5, 1 is CSC-4 and 2 is CSC-3, and each flag is true only when its field is
    // exactly "Y".
    boolean[] cscValid = new boolean[3];
    cscValid[0] = "Y".equals(rsp.getField("VF5"));
    cscValid[1] = "Y".equals(rsp.getField("VF4"));
    cscValid[2] = "Y".equals(rsp.getField("VF3"));

    return cscValid;
  }
}
