package belvidor.realtime.sdk.crypto;

/**
 * Block cipher modes of the data encryption keys.
 */
public enum EEncryptionMode {
	/**
	 * CFB8 and CFB64 are cipher feedback with 8-bit and 64-bit segments.
	 */
	ECB,
	CBC,
	CFB8,
	CFB64
}
