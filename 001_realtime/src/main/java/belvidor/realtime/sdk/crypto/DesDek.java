/*
 * Encrypts and decrypts data with a DES key by forwarding each call to the IDesDekImpl given at
 * construction, together with this key and its connection.
 */
package belvidor.realtime.sdk.crypto;

/**
 * @brief DES key used to encrypt and decrypt data.
 */
public class DesDek extends DesKey implements IDek {
    /**
     * Stored here as well as in the superclass so that calls reach the DEK-specific interface. The
     * no-argument constructor leaves it null.
     */
    protected IDesDekImpl impl;

    protected DesDek() { }

    protected DesDek(IDesDekImpl impl) throws XCrypto { 
        super(impl); this.impl = impl; 
    }

    protected DesDek(IDesDekImpl impl, DesKeyContents keyContents) throws XCrypto { 
        super(impl, keyContents); this.impl = impl; 
    }

    /**
     * @section DESCRIPTION
     * See IDek
     */
    public byte[] encrypt(byte[] data, EEncryptionMode mode, byte[] initVector) throws XCrypto {
        return impl.encrypt(data, this, mode, initVector, getConnection());
    }

    /**
     * @section DESCRIPTION
     * See IDek
     */
    public byte[] decrypt(byte[] data, EEncryptionMode mode, byte[] initVector) throws XCrypto {
        return impl.decrypt(data, this, mode, initVector, getConnection());
    }

    public int getBlockSize() {
        // 8 bytes, the DES block length.
        return 8;
    }    
}
