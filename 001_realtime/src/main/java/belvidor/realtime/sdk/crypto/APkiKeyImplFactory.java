package belvidor.realtime.sdk.crypto;

/**
 * Makes the implementations of the PKI keys of an HSM type, and the keys of the custom algorithms
 * configured for it.
 */
public abstract class APkiKeyImplFactory {

	public abstract IPkiPrivateKeyImpl getIPkiPrivateKeyImpl() throws XCrypto;

	public abstract IPkiPublicKeyImpl getIPkiPublicKeyImpl() throws XCrypto;

	/** The public key of the custom algorithm configured under the name for the HSM type of the contents. */
	public PkiPublicKey getCustomPublicKey(APkiKeyPairContents contents, String custom_algorithm_name) throws XCrypto {
		// The contents must be PkiHardwareKeyPairContents, or the cast throws ClassCastException.
		return (PkiPublicKey) newCustomKey(contents,
				CryptoManager.getCustomPublicKeyClass(((PkiHardwareKeyPairContents) contents).getHsmType(), custom_algorithm_name),
				custom_algorithm_name, "public");
	}

	/** The private key of the custom algorithm configured under the name for the HSM type of the contents. */
	public PkiPrivateKey getCustomPrivateKey(APkiKeyPairContents contents, String custom_algorithm_name) throws XCrypto {
		return (PkiPrivateKey) newCustomKey(contents,
				CryptoManager.getCustomPrivateKeyClass(((PkiHardwareKeyPairContents) contents).getHsmType(), custom_algorithm_name),
				custom_algorithm_name, "private");
	}

	/** Makes the custom key and gives it the contents, as custom DES keys are made. */
	private static PkiKey newCustomKey(APkiKeyPairContents contents, Class custom_class, String name, String kind) throws XCrypto {
		if (custom_class == null) {
			throw new XCryptoConfigError("The class that implements the custom " + kind + " key is not configured under " + name + ".");
		}
		try {
			// getDeclaredConstructor finds the no-argument constructor at any access level; if
			// newInstance cannot call it, that failure is wrapped below.
			PkiKey key = (PkiKey) custom_class.getDeclaredConstructor().newInstance();
			key.init(contents);
			return key;
		} catch (Exception e) {
			XCryptoConfigError x = new XCryptoConfigError("The class " + custom_class.getName() + " that implements the custom "
					+ kind + " key could not be made from the key pair contents.");
			// The catch covers both construction and key.init, and the cause keeps the underlying
			// failure.
			x.initCause(e);
			throw x;
		}
	}
}
