package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Abstract factory that produces the HSM message factory and the key implementation
 * factories used by the cryptographic key objects.
 * <p>
 * The optional producers throw an <code>XSoftwareFailure</code> unless overridden.
 */
public abstract class ACryptoFactory
{

    /**
     * Returns an instance of the factory that creates the hsm key message objects.
     *
     * @return an instance of the factory that creates the hsm key message objects.
     */
    public abstract AHsmMsgFactory getHsmMsgFactory();

    /**
     * Returns an instance of the HsmFunctionsImpl class.
     * <p>
     * @throws XSoftwareFailure Thrown if not implemented by the factory.
     * @return HsmFunctionsImpl Returns a Hsm Functions instance.
     */
    public AHsmFunctionsImpl getHsmFunctionsImpl()
    {
        // Optional producer: factories that do not support HSM functions leave this default, so
        // callers get an unchecked failure rather than null.
        throw new XSoftwareFailure( "Method not implemented" );
    }

    /** 
     * Returns an instance of the factory that creates the DES key objects.
     */
    public abstract ADesKeyImplFactory getDesKeyImplFactory();

    /** 
     * Returns an instance of the factory that creates the Generic key objects.
     * 
     * @throws XSoftwareFailure Thrown if not implemented by the factory.
     */
    public AGenericKeyImplFactory getGenericKeyImplFactory()
    {
        // Unchecked failure by default, so only factories that override this can supply generic
        // keys.
        throw new XSoftwareFailure( "Method not implemented" );
    }

    /** 
     * Returns an instance of the factory that creates PKI key objects.
     * 
     * @throws XSoftwareFailure Thrown if not implemented by the factory.
     */
    public APkiKeyImplFactory getPkiKeyImplFactory()
    {
        throw new XSoftwareFailure( "Method not implemented" );
    }

    /** 
     * Returns an instance of the factory that creates AES key objects.
     * 
     * @throws XSoftwareFailure Thrown if not implemented by the factory.
     */
    public AAesKeyImplFactory getAesKeyImplFactory()
    {
        throw new XSoftwareFailure( "Method not implemented" );
    }
}
