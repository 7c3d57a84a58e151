/*
 * Data encryption key (DEK) operations on the MCM HSM fail at once: encrypt and decrypt both throw
 * the MCM operation-not-supported failure. No request is built and no argument is read, so a
 * caller asking this HSM type to encrypt or decrypt data gets an XCrypto exception.
 */
package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesDekImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;

public class McmDesDekImpl extends McmDesKeyImpl 
                          implements IDesDekImpl {

  @Override
  public byte[] encrypt(byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection endpoint) 
      throws XCrypto
  {
    // not supported on MCM
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "encrypt");
  }

  @Override
  public byte[] decrypt(byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection endpoint) 
      throws XCrypto
  {
    // not supported on MCM
    throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "decrypt");
  }

}
