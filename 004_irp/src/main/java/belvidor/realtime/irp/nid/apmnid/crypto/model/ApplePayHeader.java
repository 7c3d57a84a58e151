package belvidor.realtime.irp.nid.apmnid.crypto.model;

/**
 * The header of an Apple Pay payment token, filled by Gson from the token JSON.
 */
public class ApplePayHeader {

	/**
	 * Base64 X.509 encoded ephemeral EC public key of the sender.
	 */
	private String ephemeralPublicKey;
	/**
	 * Base64 SHA-256 hash of the merchant certificate's public key.
	 */
	private String publicKeyHash;
	/**
	 * Hex transaction identifier.
	 */
	private String transactionId;
	/**
	 * Optional hex application data.
	 */
	private String applicationData;

	/**
	 * Gson fills these fields by reflection, so there are no setters. A field the JSON leaves out
	 * stays null.
	 */
	public String getEphemeralPublicKey() {
		return ephemeralPublicKey;
	}

	public String getPublicKeyHash() {
		return publicKeyHash;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getApplicationData() {
		return applicationData;
	}
}
