/*
 * Holds one Serializable object in encrypted form under a secret key generated for each wrapper
 * instance. The constructor prepares the default security provider, generates the key and
 * initialises paired encrypt and decrypt ciphers. encrypt stores a SealedObject, and decrypt
 * recovers it with the same key. Because the key lives only in the instance, a value sealed by one
 * wrapper can be read back only through that wrapper.
 */
package belvidor.realtime.irp.util;

import java.io.Serializable;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Generic Encryption Wrapper for any Serializable Object. Uses JCE to encrypt 
 * the Object using AES256 (default Cipher)
 */
public class SealedObjectWrapper<T extends Serializable> {

    private Cipher encryptCipher;
    private Cipher decryptCipher;
    private String algorithm = "AES256";
    private String transformation = "AES256/ECB/PKCS5Padding";
    private SealedObject sealedObject;

    public SealedObjectWrapper() {
        try {
            Class KeyStoreManager = Class.forName("belvidor.realtime.sdk.security.KeyStoreManager");
            Method initialiseDefaultProvider = KeyStoreManager.getDeclaredMethod("initialiseDefaultProvider");
            // The provider setup is looked up and invoked by name as a static method. A missing
            // class or method is wrapped in XSoftwareFailure like any other constructor error.
            initialiseDefaultProvider.invoke(null); 
            
            // generate a random key for this instance
            SecretKey sk = KeyGenerator.getInstance(algorithm, "IAIK").generateKey();
            
            // Initialize Cipher
            encryptCipher = Cipher.getInstance(transformation);
            encryptCipher.init(Cipher.ENCRYPT_MODE, sk);
    
            decryptCipher = Cipher.getInstance(transformation);
            decryptCipher.init(Cipher.DECRYPT_MODE, sk);
            
        }
        catch (Exception e) {
            throw new XSoftwareFailure("Unable to intialize ciphers", e);
        }
    }
    
    public void encrypt(T object){
        try {
            // Each call replaces the previously sealed object, so only the latest one can be
            // decrypted.
            sealedObject = new SealedObject(object, encryptCipher);
        }
        catch (Exception e) {
            throw new XSoftwareFailure("Unable to encrypt Object", e);
        }
    }

    public T decrypt () {
        try {
            if (sealedObject == null){
                // Calling decrypt before any encrypt returns null instead of failing.
                return null;
            }
            Object obj = sealedObject.getObject(decryptCipher);
            return ((T) obj);
        }
        catch (Exception e) {
            throw new XSoftwareFailure("Unable to decrypt Object", e);
        }
    }
}
