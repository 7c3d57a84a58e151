/*
 * MAC authentication failure that passes cause, key and operation straight to
 * XCryptoOperationFailure, with one overload for DES keys and one for any AKey.
 */
package belvidor.realtime.sdk.crypto;

/**
 * A MAC authentication failed.
 */
public class XCryptoMacAuthenticationFailed extends XCryptoOperationFailure {


    /**
	 * Constructor.
	 */
    public XCryptoMacAuthenticationFailed(Exception cause, DesKey key, String operation) {
        // Overload resolution is static, so an argument typed as DesKey takes this path and
        // reaches the superclass's DesKey constructor.
        super(cause, key, operation);
    }
    
    /**
	 * Constructor.
	 */
    public XCryptoMacAuthenticationFailed(Exception cause, AKey key, String operation) {
        super(cause, key, operation);
    }
}
