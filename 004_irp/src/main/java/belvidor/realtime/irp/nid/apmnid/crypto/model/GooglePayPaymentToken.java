/*
 * Maps a Google Pay payment token from JSON in two stages. The top-level parse stores
 * "signedMessage", a string that itself holds JSON, as signedMessageJson. fromJson then parses
 * that string into the transient signedMessage object. Tokens built with the setters must keep the
 * two fields consistent themselves.
 */
package belvidor.realtime.irp.nid.apmnid.crypto.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class GooglePayPaymentToken {

	private GooglePayVersion protocolVersion;
	private String signature;
	private GooglePayIntermediateSigningKey intermediateSigningKey;
	/**
	 * In the token the signed message is a JSON string, not an object, so it maps to a String
	 * field under this name.
	 */
	@SerializedName("signedMessage")
	private String signedMessageJson;
	/**
	 * Transient, so Gson neither reads nor writes it; it is set only by fromJson or
	 * setSignedMessage.
	 */
	private transient GooglePaySignedMessage signedMessage;

	public static GooglePayPaymentToken fromJson(String json) {
		Gson gson = new Gson();
		GooglePayPaymentToken token = gson.fromJson(json, GooglePayPaymentToken.class);
		// Without a "signedMessage" member, getSignedMessage returns null.
		if (token.signedMessageJson != null) {
			token.setSignedMessage(gson.fromJson(token.signedMessageJson,
					GooglePaySignedMessage.class));
		}
		return token;
	}

	/**
	 * @return the protocolVersion, or UNKNOWN when none is set
	 */
	public GooglePayVersion getProtocolVersion() {
		// Gson leaves an unmatched enum name null. For example, "ECv3" yields null here and is
		// reported as UNKNOWN, while "ECv2" maps to ECv2.
		if(protocolVersion == null) {
			return GooglePayVersion.UNKNOWN;
		}
		return protocolVersion;
	}

	/**
	 * Set protocol version
	 */
	public void setProtocolVersion(GooglePayVersion protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	/**
	 * @return the signature
	 */
	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public GooglePayIntermediateSigningKey getIntermediateSigningKey() {
		return intermediateSigningKey;
	}

	public void setIntermediateSigningKey(GooglePayIntermediateSigningKey intermediateSigningKey) {
		this.intermediateSigningKey = intermediateSigningKey;
	}

	/**
	 * @return the signed message as JSON text
	 */
	public String getSignedMessageJson() {
		return signedMessageJson;
	}

	public void setSignedMessageJson(String signedMessageJson) {
		// This does not update signedMessage; only fromJson parses the text into it.
		this.signedMessageJson = signedMessageJson;
	}
	public GooglePaySignedMessage getSignedMessage()
	{
		return signedMessage;
	}
	public void setSignedMessage(GooglePaySignedMessage signedMessage)
	{
		this.signedMessage = signedMessage;
	}
}
