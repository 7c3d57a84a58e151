/*
 * Private half of a PKI key pair: it checks its arguments, then hands signing and decryption to a
 * private-key implementation object, passing itself as the last argument. The implementation is
 * narrowed to IPkiPrivateKeyImpl once, in init, and kept in a field that getKeyImpl returns, so
 * the operations call private-key methods without casting. Exceptions from the implementation are
 * rethrown through preProcessException with a short operation label.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XInvalidInput;

public class PkiPrivateKey extends PkiKey {
	public static final String KEY_TYPE_DESC = "PKI private key";
	
	
	private IPkiPrivateKeyImpl key_impl;
	

	
	
	/*
	 * Constructors
	 */

	
	protected PkiPrivateKey() {
		super();
	}
	
	/**
	 * Constructor.
	 */
	protected PkiPrivateKey(APkiKeyPairContents key_pair_contents) {
		super(key_pair_contents);
	}
	
	/**
	 * Constructor.
	 */
	protected PkiPrivateKey(IPkiPrivateKeyImpl key_impl) {
		super(key_impl);
	}
	
	/**
	 * Constructor.
	 */
	protected PkiPrivateKey(APkiKeyPairContents key_pair_contents, IPkiPrivateKeyImpl key_impl) {
		super(key_pair_contents, key_impl);
	}
	
	
	/*
	 * Attribute mutators
	 */


	protected void init(APkiKeyPairContents key_pair_contents, IPkiKeyImpl key_impl) {
		// Rejects an implementation that cannot do private-key work before the superclass stores
		// it, so the cast below cannot fail.
		if (!(key_impl instanceof IPkiPrivateKeyImpl))
			throw new XInvalidInput("Paramter 'key_impl' must be an instance of IPkiPrivateKeyImpl.");
		
		super.init(key_pair_contents, key_impl);
		
		// Reads the implementation back from the superclass after it is stored; getKeyImpl below
		// returns this narrower type.
		this.key_impl = (IPkiPrivateKeyImpl) super.getKeyImpl();
	}
	
	
	/*
	 * Public methods
	 */

	
	public byte[] generateSignature(byte[] data, EPkiSignatureAlgo signature_algorithm, EPkiSignatureHashAlgo hash_algorithm) throws XCrypto {
		// The key is checked before any argument, so an unusable key with null data fails on the
		// key first.
		checkKey(this, true);		
		checkParamNotNull(data, "data");
		checkParamNotNull(signature_algorithm, "signature_algorithm");
		checkParamNotNull(hash_algorithm, "hash_algorithm");
		
		try {
			return getKeyImpl().generateSignature(data, signature_algorithm, hash_algorithm, this);
		}
		catch (Exception e) {
			// Any exception from the implementation, checked or not, is converted by
			// preProcessException and rethrown with the operation's label.
			throw preProcessException(e, "generate signature");
		}
	}
	
	public byte[] decryptData(byte[] data, EPkiPublicKeyAlgo public_key_algorithm, EPkiPaddingMode padding_mode, OAEPaddingConfig oaep_config) throws XCrypto {
		checkKey(this, true);		
		checkParamNotNull(data, "data");
		checkParamNotNull(public_key_algorithm, "public_key_algorithm");
		checkParamNotNull(padding_mode, "padding_mode");
		
		// oaep_config is required only for OAEP; with any other padding mode it may be null and is
		// passed on as is.
		if (padding_mode == EPkiPaddingMode.OAEP) {
			verifyParameterNotNull("decryptData", "oaep_config", oaep_config);
		}
		
		try {
			return getKeyImpl().decryptData(data, public_key_algorithm, padding_mode, oaep_config, this);
		}
		catch (Exception e) {
			throw preProcessException(e, "decrypt data");
		}
	}


	
	
	/*
	 * Overrides
	 */
	
	/**
	 * Return the pki key type description.
	 * 
	 * @return The pki key type description.
	 */
	public String getKeyTypeDescription() {
		return KEY_TYPE_DESC;
	}
	
	
	/*
	* Accessors
	*/
	
	protected IPkiPrivateKeyImpl getKeyImpl() {
		return key_impl;
	}


	/*
	 * Private methods
	 */
	
	private static void checkParamNotNull(Object param, String param_name) {
		// For example, a null data argument gives the message "Parameter 'data' may not be null."
		if (param == null)
			throw new XInvalidInput("Parameter '" + param_name + "' may not be null.");
	}
	
}
