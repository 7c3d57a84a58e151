/*
 * Generates and verifies VISA CVVs on the RG7000 HSM. Both operations build one request shape
 * through newCvvRequest, which differs only in the command code and whether a CVV is supplied.
 * Each request is sent with the CVK and its response passed through processResponseAndErrorCode
 * before the result is read. The CSC methods answer with an operation-not-supported failure and
 * never reach the HSM.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.CscAlgorithm;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKvcImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;

/**
 * The RG7000 implementation of a card verification key (CVK pair): generates and verifies VISA
 * CVVs with the CW and CY commands.
 */
public class RG7000DesKvcImpl extends RG7000DesKeyImpl implements IDesKvcImpl
{
	public String generateCvv(String pan, String expiry_date, ServiceRestrictionCode service_code, DesKey kvc,
			ICryptoConnection crypto_connection) throws XCrypto
	{
		// A null CVV makes newCvvRequest leave the CVV field out, as the generate command takes
		// none.
		RG7000Request req = newCvvRequest(CommandCode.CW_GENERATE_VISA_CVV, kvc, null, pan, expiry_date, service_code);
		RG7000Response rsp = sendAndReceive(kvc, req, crypto_connection);
		processResponseAndErrorCode(req, rsp, kvc.getContents());
		return rsp.getField(FieldName.CVV);
	}

	public boolean verifyCvv(String pan, String expiry_date, ServiceRestrictionCode service_code, String cvv, DesKey kvc,
			ICryptoConnection crypto_connection) throws XCrypto
	{
		RG7000Request req = newCvvRequest(CommandCode.CY_VERIFY_VISA_CVV, kvc, cvv, pan, expiry_date, service_code);
		RG7000Response rsp = sendAndReceive(kvc, req, crypto_connection);
		processResponseAndErrorCode(req, rsp, kvc.getContents());
		// True only when the response carries the "00" element; any other code that
		// processResponseAndErrorCode lets through gives false.
		return rsp.getErrorCode() == ErrorCode._00_NO_ERRORS;
	}

	/** CVK, [CVV], PAN, ';', expiry date (YYMM), service code. */
	private RG7000Request newCvvRequest(CommandCode command, DesKey kvc, String cvv, String pan, String expiry_date,
			ServiceRestrictionCode service_code) throws XCrypto
	{
		// The three inputs are checked before the request is built, so a missing one is reported
		// before anything goes to the HSM.
		verifyParameterNotNull("CVV", "pan", pan);
		verifyParameterNotNull("CVV", "expiry_date", expiry_date);
		verifyParameterNotNull("CVV", "service_code", service_code);
		RG7000Request req = new RG7000Request(command);
		req.putField(FieldName.KEY, getKeyUnderLmk(kvc));
		// Only the verify command carries the CVV; it sits between the key and the PAN, in the
		// order the method comment gives.
		if (cvv != null)
		{
			req.putField(FieldName.CVV, cvv);
		}
		req.putField(FieldName.ACCOUNT_NUMBER, pan);
		// The delimiter ends the PAN, which has no fixed length, so the expiry date and service
		// code that follow can be found.
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.EXPIRATION_DATE, expiry_date);
		req.putField(FieldName.SERVICE_CODE, service_code.toString());
		return req;
	}

	public String[] generateCsc(CscAlgorithm algorithm, String pan, String expiry_date, ServiceRestrictionCode service_code,
			DesKey kvc, ICryptoConnection crypto_connection) throws XCrypto
	{
		// Card security codes have no RG7000 command here, so generation fails with an exception.
		throw XCryptoHsmFailure.getOperationNotSupported("generating a card security code (CSC)");
	}

	public boolean[] verifyCsc(CscAlgorithm algorithm, String pan, String expiry_date, ServiceRestrictionCode service_code,
			String csc_5, String csc_4, String csc_3, DesKey kvc, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported("verifying a card security code (CSC)");
	}
}
