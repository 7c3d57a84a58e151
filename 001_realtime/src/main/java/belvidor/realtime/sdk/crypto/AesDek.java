package belvidor.realtime.sdk.crypto;

/**
 * AES Data Encryption Key.
 */
public class AesDek extends AesKey
                    implements IDek
{
    /**
     * The implementation that an objects of this class will delegate to.
     */
    protected IAesDekImpl impl;

    /**
     * Default constructor.
     */
    protected AesDek()
    {
    }

    /**
     * Class constructor. Creates a new instance using the specified implementation. 
     */
    protected AesDek( IAesDekImpl impl ) throws XCrypto
    {
        super( impl );
        this.impl = impl;
    }

    /**
     * Constructor that sets the contents.
     */
    protected AesDek( IAesDekImpl impl, AesKeyContents key_contents ) throws XCrypto
    {
        super( impl, key_contents );
        this.impl = impl;
    }

    public byte[] encrypt( byte[] data, EEncryptionMode algorithm, byte[] IV ) throws XCrypto
    {
        // Unlike the BDK operations, there is no empty-key check or exception translation here.
        return impl.encrypt( data, this, algorithm, IV, getConnection() );
    }
    

    public byte[] decrypt( byte[] data, EEncryptionMode algorithm, byte[] IV ) throws XCrypto
    {
        return impl.decrypt( data, this, algorithm, IV, getConnection() );
    }
    
	public int getBlockSize() {
		// The AES block size is 16 bytes regardless of key length.
		return 16;
	}
}
