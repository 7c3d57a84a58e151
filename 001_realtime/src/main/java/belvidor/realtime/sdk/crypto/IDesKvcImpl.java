/*
 * Declares the HSM operations on a card verification key: generating and verifying a CVV from PAN,
 * expiry date and service code, and generating and verifying CSC values under a chosen CSC
 * algorithm.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;

/**
 * The HSM implementation of a DES card verification key (CVV, CSC).
 */
public interface IDesKvcImpl extends IDesKeyImpl {
	public String generateCvv(String pan, String expiry_date, ServiceRestrictionCode service_code, DesKey kvc,
			ICryptoConnection crypto_connection) throws XCrypto;

	public boolean verifyCvv(String pan, String expiry_date, ServiceRestrictionCode service_code, String cvv, DesKey kvc,
			ICryptoConnection crypto_connection) throws XCrypto;

	/**
	 * generateCsc answers with an array of strings, while verifyCsc takes three separate values
	 * (csc_5, csc_4, csc_3) and answers with an array of booleans.
	 */
	public String[] generateCsc(CscAlgorithm algorithm, String pan, String expiry_date, ServiceRestrictionCode service_code,
			DesKey kvc, ICryptoConnection crypto_connection) throws XCrypto;

	public boolean[] verifyCsc(CscAlgorithm algorithm, String pan, String expiry_date, ServiceRestrictionCode service_code,
			String csc_5, String csc_4, String csc_3, DesKey kvc, ICryptoConnection crypto_connection) throws XCrypto;
}
