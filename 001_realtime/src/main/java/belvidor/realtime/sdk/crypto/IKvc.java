package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;

/**
 * Operational API shared by all KVCs.
 */
public interface IKvc extends IKey {

	/**
	 * Generates a Card Security Code for the specified data and this KVC.
	 *
	 * @param algorithm CSC algorithm.
	 * @param pan Card PAN -- used as one of the security data elements.
	 * @param expiry_date Card expiry date (YYMM) -- used as one of the security data elements.
	 * @param service_code Card service code -- used as one of the security data elements.
	 */
	String[] generateCsc(CscAlgorithm algorithm, String pan, String expiry_date, ServiceRestrictionCode service_code) throws XCrypto;

	/**
	 * Generates a Card Verification Value for the specified data and this KVC.
	 *
	 * @param pan Card PAN -- used as one of the security data elements.
	 * @param expiry_date Card expiry date (YYMM) -- used as one of the security data elements.
	 * @param service_code Card service code -- used as one of the security data elements.
	 */
	String generateCvv(String pan, String expiry_date, ServiceRestrictionCode service_code) throws XCrypto;

	/**
	 * Verifies one or more of the CSC values.
	 *
	 * @param algorithm CSC algorithm.
	 * @param pan Card PAN -- used as one of the security data elements.
	 * @param expiry_date Card expiry date (YYMM) -- used as one of the security data elements.
	 * @param service_code Card service code -- used as one of the security data elements.
	 * @param csc_to_verify_a First CSC to verify.
	 * @param csc_to_verify_b Second CSC to verify.
	 * @param csc_to_verify_c Third CSC to verify.
	 *
	 * @return An array with the results of the verification for the CSCs passed in
	 * (true indicates success).
	 */
	boolean[] verifyCsc(CscAlgorithm algorithm, String pan, String expiry_date,
						  ServiceRestrictionCode service_code, String csc_to_verify_a, String csc_to_verify_b,
						  String csc_to_verify_c) throws XCrypto;

	/**
	 * Verifies a CVV.
	 *
	 * @param pan Card PAN -- used as one of the security data elements.
	 * @param expiry_date Card expiry date (YYMM) -- used as one of the security data elements.
	 * @param service_code Card service code -- used as one of the security data elements.
	 * @param cvv The CVV to verify.
	 */
	boolean verifyCvv(String pan, String expiry_date, ServiceRestrictionCode service_code, String cvv) throws XCrypto;
}
