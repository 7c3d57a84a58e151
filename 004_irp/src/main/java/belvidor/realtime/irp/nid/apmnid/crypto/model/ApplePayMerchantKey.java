/*
 * Pairs an Apple Pay merchant private key, held as text, with its merchant certificate.
 * getMerchantIdentifier reads the raw bytes of the certificate extension under the fixed OID, and
 * it reads them again on every call.
 */
package belvidor.realtime.irp.nid.apmnid.crypto.model;

import java.security.cert.X509Certificate;

import belvidor.realtime.irp.nid.apmnid.crypto.util.CryptoUtils;

public class ApplePayMerchantKey {
	private static final String MERCHANT_IDENTIFIER_OID = "1.2.840.113635.100.6.32";

	private final String privateKey;
	private final X509Certificate certificate;

	public ApplePayMerchantKey(String privateKey, X509Certificate certificate) {
		this.privateKey = privateKey;
		this.certificate = certificate;
	}

	public String getPrivateKey() {
		return privateKey;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

	public byte[] getMerchantIdentifier() {
		return CryptoUtils.getCertificateExtensionValueBytes(getCertificate(), MERCHANT_IDENTIFIER_OID);
	}

}
