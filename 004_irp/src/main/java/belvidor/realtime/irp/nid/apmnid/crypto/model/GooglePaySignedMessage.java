package belvidor.realtime.irp.nid.apmnid.crypto.model;

import java.util.Base64;

/**
 * The signed message of a Google Pay payment token, parsed from its JSON text.
 */
public class GooglePaySignedMessage {

	/**
	 * Base64 AES encrypted message.
	 */
	private String encryptedMessage;
	/**
	 * Base64 uncompressed EC point of the sender's ephemeral public key.
	 */
	private String ephemeralPublicKey;
	/**
	 * Base64 HMAC of the encrypted message.
	 */
	private String tag;

	public String getEncryptedMessage() {
		return encryptedMessage;
	}

	public String getEphemeralPublicKey() {
		return ephemeralPublicKey;
	}

	/**
	 * Decoded afresh on every call. Invalid Base64 throws IllegalArgumentException, and an absent
	 * field throws NullPointerException.
	 */
	public byte[] getEphemeralPublicKeyBytes() {
		return Base64.getDecoder().decode(ephemeralPublicKey);
	}

	public String getTag() {
		return tag;
	}
}
