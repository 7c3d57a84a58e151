package belvidor.realtime.irp.nid.apmnid.crypto.model;

import com.google.gson.Gson;

/**
 * An encrypted Apple Pay payment token as carried in the APMToken structured data entry.
 */
public class ApplePayPaymentToken {

	/**
	 * Gson leaves the version null when the token names a version this driver does not know.
	 */
	private ApplePayVersion version;
	/**
	 * Base64 encrypted payment data.
	 */
	private String data;
	/**
	 * Base64 detached PKCS#7 signature.
	 */
	private String signature;
	private ApplePayHeader header;

	/**
	 * Malformed JSON throws Gson's JsonSyntaxException. A null or empty string returns null rather
	 * than a token, so callers must handle a null result.
	 */
	public static ApplePayPaymentToken fromJson(String json) {
		return new Gson().fromJson(json, ApplePayPaymentToken.class);
	}

	public ApplePayVersion getVersion() {
		return version;
	}

	public String getData() {
		return data;
	}

	public String getSignature() {
		return signature;
	}

	public ApplePayHeader getHeader() {
		return header;
	}
}
