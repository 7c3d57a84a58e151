/*
 * DES key type that hands encryption and decryption to an RG7000DesZek implementation, passing the
 * key itself and the connection from getConnection. The no-argument constructor uses one static
 * RG7000DesZekImpl that all such instances share. The other constructors pass the given
 * implementation to DesKey as well as keeping it here. Before each operation an empty key is
 * reloaded once, and XKeyEmpty is thrown if it is still empty.
 */
package com.allelia.belvidor.realtime.model;

import com.allelia.belvidor.realtime.util.hsm.RG7000DesZek;
import com.allelia.belvidor.realtime.util.hsm.RG7000DesZekImpl;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XKeyEmpty;

public class DesZek extends DesKey {
    public static final String UNIQUE_NAME = "CUSTOM DES KEY:RG7000ZEK";
    private RG7000DesZek impl;
    /**
     * Created once when the class loads and shared by every instance built with the no-argument
     * constructor.
     */
    private static RG7000DesZekImpl static_impl = new RG7000DesZekImpl();

    /**
     * Calls init with the shared implementation instead of a DesKey constructor that takes it, and
     * unlike the other constructors it declares no XCrypto.
     */
    public DesZek() {
        init(static_impl);
        this.impl = static_impl;
    }

    public DesZek(RG7000DesZek impl) throws XCrypto{
        super(impl);
        this.impl = impl;
    }
    
    public DesZek(RG7000DesZek impl, DesKeyContents key_contents) throws XCrypto{
        super(impl, key_contents);
        this.impl = impl;
    }

    public byte[] encrypt(byte[] data, EEncryptionMode encrypt_mode, byte[] init_vector) throws XCrypto {
        // Only one reload is tried, so the second check below means the key contents could not be
        // loaded.
        if (isEmpty()) {
            reload();

            if (isEmpty()) {
                throw new XKeyEmpty(getContents().getName());
            }
        }

        byte[] encrypted_message = null;
        try {
            encrypted_message = impl.encryptData(data, this, encrypt_mode, init_vector, getConnection());
        }
        catch (Exception e) { 
            // Any exception from the implementation is passed to handleException, and if that
            // returns without throwing, this method returns null.
            handleException(e, "encrypt data block with derived key (Visa DUKPT)");
        }

        return encrypted_message;
    }
    
    public byte[] decrypt(byte[] data, EEncryptionMode encrypt_mode, byte[] init_vector) throws XCrypto {
        if (isEmpty()) {
            reload();

            if (isEmpty()) {
                throw new XKeyEmpty(getContents().getName());
            }
        }

        byte[] message = null;
        try {
        	// Same delegation as encrypt, with the same key, mode, IV and connection order.
        	message = impl.decryptData(data, this, encrypt_mode, init_vector, getConnection());
        }
        catch (Exception e) { 
            handleException(e, "decrypt data block with derived key (Visa DUKPT)");
        }

        return message;
    }
}
