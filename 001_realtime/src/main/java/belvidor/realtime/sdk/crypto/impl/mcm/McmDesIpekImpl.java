/*
 * Translates a DUKPT-encrypted PIN block from a single-length IPEK to a PIN key (KWP) on the MCM
 * HSM. translateDukptPin validates both keys, the KSN, the PIN block and the PAN, then fills an
 * McmRequest and sends it with the IPEK through sendAndReceive, inherited from McmDesKeyImpl. A
 * single-length KWP uses command 049, and any other accepted length uses 121 with extra fields.
 * Result codes 004 and 003 become XPossibleKeySyncError; other HSM failures are rethrown with the
 * operation name set.
 */
package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;

public class McmDesIpekImpl extends McmDesKeyImpl {
  /**
   * Returns the reply's PIN block, re-encrypted under the KWP. The IPEK must be single length, and
   * the KSN and PIN block must be exactly 16 characters. A null KSN or PIN block raises
   * NullPointerException at its length check.
   */
  public String translateDukptPin(String key_serial_nr, String enc_pin_block, DesKey kwp, String pan, DesKey ipek, ICryptoConnection crypto_connection) 
      throws XCrypto, XPossibleKeySyncError
  {
    DesKeyContents kwp_contents = kwp.getContents();
    DesKeyContents ipek_contents = ipek.getContents();
    String operation = "PIN Translation";
    verifyDesKeyContents(ipek_contents, operation, "IPEK");
    verifyDesKeyContents(kwp_contents, operation, "KWP");

    // check the IPEK
    String ipek_under_ksk = ipek_contents.getValueUnderKsk();
    if (ipek_under_ksk == null) {
      throw new XKeyEmpty(ipek_contents.getName());
    }
    DesKeyLength ipek_length = ipek_contents.getLength();
    if (ipek_length != DesKeyLength.SINGLE) {
      throw new XKeyLengthError(ipek_contents.getName(), ipek_length, DesKeyLengthSet.ONLY_SINGLE, operation);
    }
    // Rejects a cryptogram whose own length differs from the IPEK's recorded length.
    if (DesKeyLength.getFromCryptogram(ipek_under_ksk) != ipek_length) {
      throw new XInvalidData(ipek_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
    }
    
    // check key serial number
    if (key_serial_nr.length() != 16) {
      throw new XInvalidData(ipek_contents.getName(), "key serial number (KSN)", "it is not 16 digits", operation);
    }
    
    // check PIN block
    if (enc_pin_block.length() != 16) {
      throw new XInvalidPinBlock(ipek_contents.getName(), "PIN block is not 16 digits", operation);
    }
    
    // check the PAN
    if (pan == null) {
      throw new XInvalidData(ipek_contents.getName(), "PAN", "PAN is empty", operation);
    }
    
    // check the KWP
    String kwp_under_ksk = kwp_contents.getValueUnderKsk();
    if (kwp_under_ksk == null) {
      throw new XKeyEmpty(kwp_contents.getName());
    }
    DesKeyLength kwp_length = kwp_contents.getLength();
    // Single and double KWPs pass; only triple is refused, and no allowed length set is given.
    if (kwp_length == DesKeyLength.TRIPLE) {
      throw new XKeyLengthError(kwp_contents.getName(), kwp_length, null, operation);
    }
    if (DesKeyLength.getFromCryptogram(kwp_under_ksk) != kwp_length) {
      throw new XInvalidData(kwp_contents.getName(), "key under storage key", "invalid cryptogram length", operation);
    }

    McmRequest req = McmMsgFactory.newRequest(kwp.getContents().getHsmType());

    String msg_code;
    // The IPEK is already fixed to single, so only the KWP decides the command. Example: a single
    // KWP gives 049, and a double KWP gives 121.
    if (kwp_length == DesKeyLength.SINGLE) {
      msg_code = "049";
    }
    else {
      msg_code = "121";   // Host Command Translate PIN
    }
    req.putField("Message Code", msg_code);
    req.putField("Src key space", getMcmKeySpaceId(ipek_contents.getVariantType()));
    req.putField("Dst key space", getMcmKeySpaceId(kwp_contents.getVariantType()));
    req.putField("Key serial nr", key_serial_nr);
    req.putField("IPEK", ipek_under_ksk);
    req.putField("IPEK parity", getMcmKeyParity(ipek_contents.getParity()));
    req.putField("IPEK check value", ipek_contents.getCheckValue());
    // The KWP cryptogram is sent unpadded on both paths, because a single-length KWP never reaches
    // 121 here.
    req.putField("Dst key", kwp_under_ksk);
    req.putField("Dst key parity", getMcmKeyParity(kwp_contents.getParity()));
    req.putField("Dst check value", kwp_contents.getCheckValue());
    // Both PIN block formats come from the keys' contents, and each side's additional data is
    // built from the PAN for its own format.
    PinBlockFormat src_pin_format = ipek_contents.getPinBlockFormat();
    PinBlockFormat dst_pin_format = kwp_contents.getPinBlockFormat();
    req.putField("Src PIN block format", getMcmPinBlockFormat(src_pin_format));
    req.putField("Dst PIN block format", getMcmPinBlockFormat(dst_pin_format));
    req.putField("Src additional data", McmDesKwpImpl.buildPinBlockAdditionalData(pan, src_pin_format));
    req.putField("Dst additional data", McmDesKwpImpl.buildPinBlockAdditionalData(pan, dst_pin_format));
    req.putField("Pin block", enc_pin_block);

    // On 121 the source encryption method is 2, and the source key and BDK fields are sent
    // zero-filled. The destination key size reports the KWP length, which is never single on this
    // path.
    if (msg_code == "121") {
      req.putField("Src encryption", "2");
      req.putField("Src key", "00000000000000000000000000000000");
      req.putField("Src key parity", "0");
      req.putField("Src check value", "00000000");
      req.putField("BDK", "00000000000000000000000000000000");
      req.putField("BDK parity", "0");
      req.putField("BDK check value", "00000000");
      req.putField("Dst key size", getMcmKeyLength(kwp_length));
    }

    try {
      McmResponse rsp = sendAndReceive(ipek, req, crypto_connection);
      return rsp.getField("Pin block");
    }
    catch (XMcmCommandFailure x) {
      x.setOperation(operation);
      String result_code = x.getFailureCode();
      // The mapped exception carries the command code, 049 or 121, together with the HSM result
      // code.
      if ("004".equals(result_code) 
        // Double Length Source Group Key required
        || "003".equals(result_code) 
        // System Invalid KSN or Transaction Number
      ) {
        throw new XPossibleKeySyncError(msg_code, result_code, x);
      }
      else {
        throw x;
      }        
    }
  }
}
