package belvidor.realtime.sdk.crypto;

/**
 * The contents of a key pair kept in software (in a key store), which are not stored in the
 * crypto tables.
 */
public class PkiSoftwareKeyPairContents extends APkiKeyPairContents {

	private final APkiKeyPairConfig config;
	private Object crypto_values;

	public PkiSoftwareKeyPairContents(APkiKeyPairConfig config, Object crypto_values) {
		// Software pairs are always local and have no certificate chain.
		super(true, null);
		this.config = config;
		this.crypto_values = crypto_values;
	}

	public APkiKeyPairConfig getConfig() {
		return config;
	}

	public Object getCryptoValues() {
		return crypto_values;
	}

	public void setCryptoValues(String crypto_values, int key_length) {
		this.crypto_values = crypto_values;
	}

	protected void insert() throws XCrypto {
		// Software pairs are never stored, so every insert fails with the alias.
		throw new XSoftwareBasedKeyPairsUnsupported(getCertificateAlias());
	}
}
