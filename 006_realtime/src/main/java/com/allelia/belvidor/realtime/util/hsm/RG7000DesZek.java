package com.allelia.belvidor.realtime.util.hsm;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKeyImpl;
import belvidor.realtime.sdk.crypto.XCrypto;

/**
 * Key implementation that encrypts and decrypts data blocks with a ZEK on an RG7000 HSM.
 */
public interface RG7000DesZek extends IDesKeyImpl {

    /**
     * Encrypts data with the given key through the supplied connection; mode selects the block
     * cipher mode and iv applies to chained modes.
     */
    public byte[] encryptData(byte[] data, DesKey key, EEncryptionMode mode, byte[] iv, ICryptoConnection cryptoConnection)
            throws XCrypto;

    /**
     * Reverses encryptData for the same key, mode and iv.
     */
    public byte[] decryptData(byte[] encryptedData, DesKey key, EEncryptionMode mode, byte[] iv, ICryptoConnection cryptoConnection)
            throws XCrypto;
}
