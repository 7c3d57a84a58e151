/*
 * An AES base derivation key whose DUKPT operations (MAC checks, encryption, decryption, PIN and
 * BDK translation) are each handed to an IAesBdkImpl, together with this key and the HSM
 * connection from getConnection. Most operations first make sure the key has a value, reloading it
 * from storage once if it is empty. Failures are passed to handleException, which rethrows XCrypto
 * errors unchanged and wraps any other exception. PIN translation with a derived IPEK also retries
 * once after refreshing both keys when a possible key sync error is reported.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * AES Base Derivation Key.
 */
public class AesBdk extends AesKey
                    implements IBdk
{
    /** The implementation that an objects of this class will delegate to. */
    protected IAesBdkImpl impl;

    /**
     * Default constructor.
     */
    protected AesBdk()
    {
    }

    /**
     * Class constructor. Creates a new instance using the specified implementation. 
     */
    protected AesBdk( IAesBdkImpl impl ) throws XCrypto
    {
        super( impl );
        // Kept under its own IAesBdkImpl type so the DUKPT calls below can reach that
        // implementation's methods.
        this.impl = impl;
    }
    
    /**
     * Constructor that sets the contents.
     */
    protected AesBdk( IAesBdkImpl impl, AesKeyContents contents ) throws XCrypto
    {
        super( impl, contents );
        // Set after the superclass constructor returns, so impl is still null during that
        // constructor.
        this.impl = impl;
    }

    public String authenticate( String keySerNo, byte[] data ) throws XCrypto
    {
        // An empty key is reloaded by name once; XKeyEmpty is thrown only if it is still empty
        // after the reload.
        assertKeyNotEmpty();
        try
        {
	        return impl.authenticate( keySerNo, data, this, getConnection() );
        }
        catch( Exception e )
        {
            // handleException throws in every branch, so the next throw is never reached; it only
            // gives the compiler a statement that ends the method without a return.
            handleException( e, "authenticate MAC with derived key (DUKPT)" );
            throw new XSoftwareFailure( "Unreachable code" );
        }
    }
    
    public byte[] authenticateAndDecrypt( String keySerNo, byte[] slot, 
			byte[] iv, byte[] inValueMac, byte[] mac, 
			EEncryptionMode mode ) throws XCrypto
    {
        assertKeyNotEmpty();
        try
        {
	        return impl.authenticateAndDecrypt( keySerNo, slot, iv, inValueMac, mac, mode, this, getConnection() );
        }
        catch( Exception e )
        {
            handleException( e, "Authenticate and decrypt" );
            throw new XSoftwareFailure( "Unreachable code" );
        }
    	
    }


    public byte[] encrypt( String name_of_kek, byte[] data, EEncryptionMode algorithm, byte[] iv ) throws XCrypto
    {
        assertKeyNotEmpty();
        try
        {
            return impl.encrypt( name_of_kek, data, this, algorithm, iv, getConnection() );
        }
        catch( Exception e )
        {
            handleException( e, "encrypt data block with derived key (DUKPT)" );
            throw new XSoftwareFailure( "Unreachable code" );
        }
    }
    
    public byte[] decrypt( String inKeySerNo, byte[] slot, EEncryptionMode mode, byte[] iv ) throws XCrypto
    {
    	assertKeyNotEmpty();
    	try
    	{
    		return impl.decrypt( inKeySerNo, slot, this, mode, iv, getConnection() );
    	}
        catch( Exception e )
        {
            handleException( e, "decrypt data block with derived key (DUKPT)" );
            throw new XSoftwareFailure( "Unreachable code" );
        }
    }
    
    public int maxDataSize() throws XCrypto
    {
        // Unlike the other operations, this makes no empty-key check, and its exceptions are not
        // passed through handleException.
        return impl.maxDataSize( this, getConnection() );        
    }


    public boolean verifyMac( String name_of_kek, byte[] data, String mac ) throws XCrypto
    {
        assertKeyNotEmpty();
        try
        {
            return impl.verifyMac( name_of_kek, data, mac, this, getConnection() );
        }
        catch( Exception e )
        {
            handleException( e, "encrypt data block with derived key (DUKPT)" );
            throw new XSoftwareFailure( "Unreachable code" );
        }
    }

    public String translateDukptPinWithDerivedIpek(String in_key_serial_number, 
            String encrypted_pin, IKwp dst_pin_encryption_key, String pan) throws XCrypto {
        
        // Same reload-once rule as assertKeyNotEmpty, written inline and also applied to the
        // destination PIN key below.
        if ( this.isEmpty()) {
            this.reload();
            if( this.isEmpty() ) {
                throw new XKeyEmpty( getContents().getName() );
            }
        }
        
        if ( dst_pin_encryption_key.isEmpty() ) {
            dst_pin_encryption_key.reload();
            if( dst_pin_encryption_key.isEmpty() ) {
                throw new XKeyEmpty( dst_pin_encryption_key.getContents().getName() );
            }
        }

        String pin = null;
        try {
            try {
                // First attempt. An XPossibleKeySyncError here means the stored key values may
                // have changed, so both keys are refreshed from storage before the single retry.
                pin = impl.translateDukptPinWithDerivedIpek(in_key_serial_number, 
                        encrypted_pin, 
                        dst_pin_encryption_key, 
                        pan, 
                        this,
                        getConnection());
            } catch ( XPossibleKeySyncError e1 ) {
                
                // reload dst_pin_encryption_key
                dst_pin_encryption_key.getContents().retrieve(dst_pin_encryption_key.getName());
                
                // reload this key
                this.getContents().retrieve(this.getName());
                
                // retry operation
                try {
                    // Retry after the refresh. If it signals a sync error again, the operation
                    // gives up instead of retrying further.
                    pin = impl.translateDukptPinWithDerivedIpek(in_key_serial_number, 
                            encrypted_pin, 
                            dst_pin_encryption_key, 
                            pan, 
                            this,
                            getConnection());
                } catch ( XPossibleKeySyncError e2 ) {
                    
                    // throw the underlying exception if there is one, otherwise an invalid PIN block
                    XCrypto real_exception = e2.getException();
                    if (real_exception == null ) {
                        // With no underlying cause in the second sync error, the failure is
                        // reported as an invalid PIN block using this key's name and PIN block
                        // format.
                        real_exception = new XInvalidPinBlock(getName(), getContents().getPinBlockFormat(),
                                                "translate DUKPT PIN with derived IPEK");
                    }
                    throw real_exception;
                }
            }

        } catch( Exception e ) {
            // Also catches the exception thrown from the retry branch, so that error goes through
            // handleException too.
            handleException( e, "translate DUKPT PIN with derived IPEK" );
        }
        // Reached only when one of the two attempts succeeded, because handleException always
        // throws.
        return pin;
    }
    
    public String translateBDKtoBDK( String source_key_serial_number, 
                                            IBdk destination_imported_key, 
                                            String destination_key_serial_number, 
                                            String encrypted_pinblock, 
                                            String account_number ) throws XCrypto, XPossibleKeySyncError
    {
        assertKeyNotEmpty();
        try
        {
            // Argument order differs from the other calls: this key comes first and the HSM
            // connection last.
            return impl.translateBDKtoBDK( this, 
                                           source_key_serial_number, 
                                           destination_imported_key, 
                                           destination_key_serial_number, 
                                           encrypted_pinblock, 
                                           account_number, 
                                           getConnection() );
        }
        catch( Exception e )
        {
            handleException( e, "encrypt data block under another bdk" );
            throw new XSoftwareFailure( "Unreachable code" );
        }
    }

    // Assert that the key is not empty, reloading it once if it is
    protected void assertKeyNotEmpty() throws XCrypto
    {
        if ( this.isEmpty() )
        {
           // reload calls retrieve with the key's name and throws XKeyUnknown if the name is null.
           this.reload();
           if( this.isEmpty() )
               throw new XKeyEmpty( getContents().getName() );        
        }
    }

}
