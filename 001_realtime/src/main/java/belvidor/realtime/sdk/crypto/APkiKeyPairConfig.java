package belvidor.realtime.sdk.crypto;

/**
 * The configuration of a PKI key pair: the alias of its certificate, where the pair is kept
 * (HSM or software), the algorithm and key length.
 */
public abstract class APkiKeyPairConfig implements Cloneable {

	private final String certificate_alias;
	private final boolean is_hardware_based;
	private boolean is_volatile;
	private final int algorithm;
	private final int key_length;
	private final String custom_algorithm_name;

	protected APkiKeyPairConfig(String certificate_alias, boolean is_hardware_based, boolean is_volatile, int algorithm,
			int key_length, String custom_algorithm_name) {
		this.certificate_alias = certificate_alias;
		this.is_hardware_based = is_hardware_based;
		this.is_volatile = is_volatile;
		this.algorithm = algorithm;
		this.key_length = key_length;
		this.custom_algorithm_name = custom_algorithm_name;
	}

	public String getCertificateAlias() {
		return certificate_alias;
	}

	public boolean isHardwareBased() {
		return is_hardware_based;
	}

	public boolean isVolatile() {
		return is_volatile;
	}

	public void setVolatile() {
		// Volatility can be turned on but never off.
		is_volatile = true;
	}

	/** The public key algorithm (see EPkiPublicKeyAlgo). */
	public int getAlgorithm() {
		return algorithm;
	}

	/** The length of the key in bits, or -1 when not known. */
	public int getKeyLength() {
		return key_length;
	}

	/** The name of the custom algorithm (custom key classes), or null. */
	public String getCustomAlgorithmName() {
		return custom_algorithm_name;
	}

	@Override
	public Object clone() {
		try {
			// A shallow copy is enough: the other fields are final Strings and primitives, and
			// is_volatile is copied by value.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
