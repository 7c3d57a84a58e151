package belvidor.realtime.sdk.crypto;

/**
 * The parameters of OAEP padding (RSA decryption): the hash and mask generation function hash and
 * the encoding parameters (label).
 */
public class OAEPaddingConfig {

	private final EPkiSignatureHashAlgo hash_algorithm;
	private final EPkiSignatureHashAlgo mgf_hash_algorithm;
	private final byte[] encoding_parameters;

	/**
	 * The two hashes may differ, and none of the arguments is checked for null.
	 */
	public OAEPaddingConfig(EPkiSignatureHashAlgo hash_algorithm, EPkiSignatureHashAlgo mgf_hash_algorithm, byte[] encoding_parameters) {
		this.hash_algorithm = hash_algorithm;
		this.mgf_hash_algorithm = mgf_hash_algorithm;
		// The array is stored and returned without copying, so later changes by the caller show up
		// in this config.
		this.encoding_parameters = encoding_parameters;
	}

	public EPkiSignatureHashAlgo getHashAlgorithm() {
		return hash_algorithm;
	}

	public EPkiSignatureHashAlgo getMgfHashAlgorithm() {
		return mgf_hash_algorithm;
	}

	public byte[] getEncodingParameters() {
		return encoding_parameters;
	}
}
