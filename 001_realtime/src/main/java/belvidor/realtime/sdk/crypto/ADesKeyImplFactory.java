package belvidor.realtime.sdk.crypto;

/**
 * DES Key Implementation Factory
 */
public abstract class ADesKeyImplFactory
{
    
    /** 
     * Returns an instance of the IDesKekImpl implementation class.
     */
    public abstract IDesKekImpl getIDesKekImpl() throws XCrypto;

    /** 
     * Returns an instance of the IDesKwpImpl implementation class.
     */
    public abstract IDesKwpImpl getIDesKwpImpl() throws XCrypto;

    /** 
     * Returns an instance of the IDesKvpIbmImpl implementation class.
     */
    public abstract IDesKvpIbmImpl getIDesKvpIbmImpl() throws XCrypto;

    /** 
     * Returns an instance of the IDesKvpVisaImpl implementation class.
     */
    public abstract IDesKvpVisaImpl getIDesKvpVisaImpl() throws XCrypto;    

    /** 
     * Returns an instance of the IDesKvcImpl implementation class.
     */
    public abstract IDesKvcImpl getIDesKvcImpl() throws XCrypto;

    /** 
     * Returns an instance of the IDesKwaImpl implementation class.
     */
    public abstract IDesKwaImpl getIDesKwaImpl() throws XCrypto;

    /** 
     * Returns an instance of the IDesBdkImpl implementation class.
     */
    public abstract IDesBdkImpl getIDesBdkImpl() throws XCrypto;

    /** 
     * Returns an instance of the IDesCakImpl implementation class.
     */
    public abstract IDesCakImpl getIDesCakImpl() throws XCrypto;
    
    /**
     * Returns an instance of the IDesEmkImpl implementation class.
     */
    public IDesEmkImpl getIDesEmkImpl() throws XCrypto
    {
        // Optional key type: the default reports an unsupported operation as an XCrypto, unlike
        // the abstract producers above that every factory must implement.
        throw XCryptoHsmFailure.getOperationNotSupported( "instantiating EMV MAC Key" );
    }

    /**
     * Returns an instance of the IDesEckImpl implementation class.
     */
    public IDesEckImpl getIDesEckImpl() throws XCrypto
    {
        throw XCryptoHsmFailure.getOperationNotSupported( "instantiating EMV Confidentiality Key" );
    }

    /**
     * Returns an instance of the IDesDekImpl implementation class.
     */
    public IDesDekImpl getIDesDekImpl() throws XCrypto
    {
        throw XCryptoHsmFailure.getOperationNotSupported( "instantiating Data Encytpion Key" );
    }

    /**
     * Returns an instance of the IDesIpekImpl implementation class.
     */
    public IDesIpekImpl getIDesIpekImpl() throws XCrypto
    {
        throw XCryptoHsmFailure.getOperationNotSupported( "instantiating IPEK Key" );
    }

    /**
     * Returns an instance of the 3DES version of the IDesBdkImpl implementation class.
     */
    public IDesBdkImpl getIDesBdkImplFor3Des() throws XCrypto
    {
        throw XCryptoHsmFailure.getOperationNotSupported( "instantiating BDK for use with 3DES DUKPT" );
    }

    /** 
     * Returns an instance of a DES custom key object (ie. an object that extends the 
     * DesKey class) identified by the specified unique name. The <code>key_contents</code> object
     * will be passed to the custom class's <code>setContents</code> method.
     * @param key_contents The <code>DesKeyContents</code> object to set on the new key.
     * @param unique_name The unique name under which the implementation class of the custom key
     * is configured.
     * @throws XCryptoConfigError Thrown when no class is configured under the name, or the configured
     * class cannot be instantiated as a <code>DesKey</code>.
     */
    public DesKey getCustomKey( DesKeyContents key_contents, String unique_name ) throws XCrypto
    {
        // DES custom keys are looked up with getCustomDesKeyClass, which is a separate lookup from
        // the one the AES factory uses.
        Class custom_key_class = CryptoManager.getStaticConfiguration().getCustomDesKeyClass( unique_name );
        if( custom_key_class == null )
        {
            String msg = "The class that implements the custom DES key is not configured under " + unique_name + ".";
            throw new XCryptoConfigError( msg );
        }            
        // Instantiation, cast and setContents failures are all wrapped as one configuration error,
        // with the cause kept.
        try
        {
            // Requires a public no-argument constructor and a subclass of DesKey; otherwise the
            // cast throws and is caught below.
            DesKey ret_val = (DesKey)custom_key_class.newInstance();
            ret_val.setContents( key_contents );
            return ret_val;
        }
        catch( Exception e )
        {
            String msg = "The class " + custom_key_class.getName() + " that implements the custom DES key does not extend DesKey."; 
            XCryptoConfigError config_error = new XCryptoConfigError( msg ); 
            config_error.initCause( e );
            throw config_error;
        }
    }
    
}
