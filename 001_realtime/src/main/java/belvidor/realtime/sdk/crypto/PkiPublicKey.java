package belvidor.realtime.sdk.crypto;

/**
 * The public key of a PKI key pair.
 */
public class PkiPublicKey extends PkiKey {
	public static final String KEY_TYPE_DESC = "PKI public key";

	private IPkiPublicKeyImpl key_impl;

	protected PkiPublicKey(APkiKeyPairContents key_pair_contents, IPkiPublicKeyImpl key_impl) {
		super(key_pair_contents, key_impl);
	}

	protected void init(APkiKeyPairContents key_pair_contents, IPkiKeyImpl key_impl) {
		if (!(key_impl instanceof IPkiPublicKeyImpl))
			throw new belvidor.realtime.sdk.util.XInvalidInput("Paramter 'key_impl' must be an instance of IPkiPublicKeyImpl.");

		super.init(key_pair_contents, key_impl);

		// getKeyImpl is overridden below and would return the not yet assigned field, so the
		// superclass version is read instead.
		this.key_impl = (IPkiPublicKeyImpl) super.getKeyImpl();
	}

	/** The public key in clear, DER encoded (SubjectPublicKeyInfo). */
	public byte[] getValueInClear() throws XCrypto {
		checkKey(this, true);
		try {
			return getKeyImpl().getValueInClear(this);
		}
		catch (Exception e) {
			// Any exception, XCrypto included, goes through preProcessException together with the
			// operation name.
			throw preProcessException(e, "get public key in clear");
		}
	}

	/** True if the HSM trusts the key. */
	public boolean isTrustedByHsm() throws XCrypto {
		checkKey(this, true);
		try {
			return getKeyImpl().isTrustedByHsm(this);
		}
		catch (Exception e) {
			throw preProcessException(e, "check whether the HSM trusts the public key");
		}
	}

	/** Loads the key from the first certificate of its certificate chain. */
	public void loadFromCert() throws XCrypto {
		// Uses the two separate checks rather than checkKey(this, true) as the getters do.
		checkKeyPairContents(this);
		checkKeyImpl(this);
		try {
			getKeyImpl().loadFromCert(this);
		}
		catch (Exception e) {
			throw preProcessException(e, "load public key from certificate");
		}
	}

	public String getKeyTypeDescription() {
		return KEY_TYPE_DESC;
	}

	protected IPkiPublicKeyImpl getKeyImpl() {
		return key_impl;
	}
}
