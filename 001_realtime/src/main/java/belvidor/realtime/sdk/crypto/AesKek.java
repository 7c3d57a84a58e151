package belvidor.realtime.sdk.crypto;

/**
 * AES Key Encryption Key.
 */
public class AesKek extends AesKey
                    implements IKek
{
    private IAesKekImpl impl;

    /**
     * Default constructor.
     */
    protected AesKek()
    {
    }

    /**
     * Class constructor. Creates a new instance using the specified implementation. 
     */
	protected AesKek( IAesKekImpl impl ) throws XCrypto
	{
        super( impl );
        this.impl = impl;
    }
    
    /**
     * Constructor that sets the contents.
     */
	protected AesKek( IAesKekImpl impl, AesKeyContents key_contents ) throws XCrypto
	{
        super( impl, key_contents );
        this.impl = impl;
    }

	protected void init( AesKeyContents key_contents ) throws XCrypto
	{
		super.init( key_contents );
		// The contents are set before the check, so a failing key still keeps the new contents.
		verifyIsTerminalOrZoneKey();
	}
}
