/*
 * Holds a Google Pay intermediate signing key: the signed key is kept as its JSON text, next to
 * the signatures over it. getSignedKeyAsObject parses that text into SignedKey on demand.
 */
package belvidor.realtime.irp.nid.apmnid.crypto.model;

import com.google.gson.Gson;

/**
 * 
 * The intermediate signing key of a Google Pay payment token.
 * 
 */
public class GooglePayIntermediateSigningKey {

	/**
	 * JSON text of the signed key
	 */
	private String signedKey;
	/**
	 * Base64-Encoded ASN.1 DER-Encoded Signature
	 */
	private String[] signatures;

	public String getSignedKey() {
		return signedKey;
	}
	
	/**
	 * Parses the text again on every call and returns a new object. A null signedKey gives null,
	 * because Gson returns null for null input.
	 */
	public SignedKey getSignedKeyAsObject() {
		return new Gson().fromJson(signedKey, SignedKey.class);
	}

	public void setSignedKey(String signedKey) {
		this.signedKey = signedKey;
	}

	public String[] getSignatures() {
		return signatures;
	}

	public void setSignatures(String[] signatures) {
		this.signatures = signatures;
	}

	public class SignedKey {
		/**
		 * The expiration is kept as text, so callers must convert it before comparing it with a
		 * time.
		 */
		private String keyExpiration;
		private String keyValue;

		public String getKeyExpiration() {
			return keyExpiration;
		}

		public void setKeyExpiration(String keyExpiration) {
			this.keyExpiration = keyExpiration;
		}

		public String getKeyValue() {
			return keyValue;
		}

		public void setKeyValue(String keyValue) {
			this.keyValue = keyValue;
		}
	}
}
