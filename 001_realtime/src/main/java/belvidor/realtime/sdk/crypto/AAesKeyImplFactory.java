package belvidor.realtime.sdk.crypto;

/**
 * AES Key Implementation Factory
 */
public abstract class AAesKeyImplFactory
{
    
    /** 
     * Returns an instance of the IAesDekImpl implementation class.
     */
    public abstract IAesDekImpl getIAesDekImpl() throws XCrypto;

    /** 
     * Returns an instance of the IAesKwpImpl implementation class.
     */
    public abstract IAesKwpImpl getIAesKwpImpl() throws XCrypto;

    /** 
     * Returns an instance of the IAesKekImpl implementation class.
     */
    public abstract IAesKekImpl getIAesKekImpl() throws XCrypto;

    /** 
     * Returns an instance of the IAesBdkImpl implementation class.
     */
    public abstract IAesBdkImpl getIAesBdkImpl() throws XCrypto;

    /** 
     * Returns an instance of an AES custom key object (ie. an object that extends the 
     * AesKey class) identified by the specified unique name. The <code>key_contents</code> object
     * will be passed to the custom class's <code>setContents</code> method.
     * @param key_contents The <code>AesKeyContents</code> object to set on the new key.
     * @param unique_name The unique name under which the implementation class of the custom key
     * is configured.
     * @throws XCryptoConfigError Thrown when no class is configured under the name, or the configured
     * class cannot be instantiated as an <code>AesKey</code>.
     */
    public AesKey getCustomKey( AesKeyContents key_contents, String unique_name ) throws XCrypto
    {
        // The lookup goes through the static crypto configuration, so a name that is not
        // configured there yields null rather than an exception.
        Class custom_key_class = CryptoManager.getStaticConfiguration().getCustomKeyClass( unique_name );
        if( custom_key_class == null )
        {
            String msg = "The class that implements the custom AES key is not configured under " + unique_name + ".";
            throw new XCryptoConfigError( msg );
        }            
        // Any failure from instantiation, the cast or setContents is reported as a configuration
        // error with the original exception kept as its cause.
        try
        {
            // newInstance needs a no-argument constructor; a class that does not extend AesKey
            // fails here with a ClassCastException.
            AesKey ret_val = (AesKey)custom_key_class.newInstance();
            // The contents are set only after construction, so the custom class's constructor
            // never sees them.
            ret_val.setContents( key_contents );
            return ret_val;
        }
        catch( Exception e )
        {
            // The same message is used for every failure in the try block, including one thrown by
            // setContents.
            String msg = "The class " + custom_key_class.getName() + " that implements the custom AES key does not extend AesKey."; 
            XCryptoConfigError config_error = new XCryptoConfigError( msg ); 
            config_error.initCause( e );
            throw config_error;
        }
    }
}
