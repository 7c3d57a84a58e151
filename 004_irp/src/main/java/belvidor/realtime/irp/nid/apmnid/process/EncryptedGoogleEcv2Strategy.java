/*
 * Handles Google Pay EC v2 tokens on top of the shared Google strategy base, which supplies the
 * raw token, the decrypted payment data and the common checks. Prevalidation and decrypted-payload
 * validation first run the base versions. They then add the signed intermediate key check and,
 * unless configuration turns it off, the gateway merchant id check. Request mapping accepts only
 * the CARD payment method and fills the PAN, the YYMM expiry and, for CRYPTOGRAM_3DS
 * authentication, the 3-D Secure elements. The same authentication test decides whether the
 * response reports a DPAN or a PAN.
 */
package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.eventrecorder.events.APMIntegrationDriverParameterWarning;
import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMMappingException;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentData;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentMethod;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;

/**
 * Strategy for processing Google Pay EC v2.
 *
 */
public class EncryptedGoogleEcv2Strategy extends AEncryptedGoogleStrategy {

	/**
	 * Authentication method value that turns on 3-D Secure mapping in the request and DPAN
	 * reporting in the response.
	 */
	public static final String CRYPTOGRAM_3DS = "CRYPTOGRAM_3DS";

	/**
	 * Constructor.
	 *
	 * @param rawToken Google Pay encrypted payment token extracted from the incoming message.
	 */
	public EncryptedGoogleEcv2Strategy(GooglePayPaymentToken rawToken) {
		super(rawToken);

	}

	@Override
	public void prevalidateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {

		// The base checks run first, so this method only adds the EC v2 requirement of a signed
		// intermediate key.
		super.prevalidateEncryptedPayload(req, context);

		if (getRawToken().getIntermediateSigningKey().getSignedKey() == null) {
			throw context.getEventLogger().getValidationException(
					"Could not prevalidate the Google Pay token structure. One or more required fields are missing",
					null);
		}
	}

	/**
	 * Ensures that the post-decryption business rules are met.
	 *
	 * @param req The ISO 8583 request message.
	 * @param context The request context.
	 * @throws XAPMValidationException Thrown if any of the business rules are not met.
	 */

	@Override
	public void validateDecryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {

		super.validateDecryptedPayload(req, context);

		if (!context.getDriverConfig().isGoogleIgnoreMessageIntegrityChecks()) {
			String gatewayMerchantId = context.getDriverConfig().getGoogleGatewayMerchantId();

			// A null configured id disables the check; otherwise the token's id must match
			// exactly. For example, configured "m1" with token "m2" is rejected.
			if (gatewayMerchantId != null && !gatewayMerchantId.equals(getPaymentData().getGatewayMerchantId())) {
				throw context.getEventLogger().getValidationException(
						"The GoogleGatewayMerchantId parameter was not valid for the token: expected \""
								+ gatewayMerchantId + "\" but got \"" + getPaymentData().getGatewayMerchantId() + "\"",
						null);
			}
		} else {

			// With integrity checks off, the merchant id is not compared but is written to a
			// warning event, so the unchecked value can still be traced.
			String description = "The following values from the encrypted payload will not be validated nor verified:"
					+ "  \"paymentData.gatewayMerchantId:%s\"";

			context.getEventLogger().recordEvent(
					new APMIntegrationDriverParameterWarning(new String[] { String.format(description,
							getPaymentData().getGatewayMerchantId()) }));
		}
	}

	/**
	 * Request leg mapping.
	 */
	@Override
	public void mapRequestLeg(Iso8583Post req, RequestContext context) throws XAPMMappingException {

		try {
			// Set payment method specific data tag fields

			GooglePayPaymentMethod paymentMethod = getPaymentData().getPaymentMethod();

			// EC v2 is mapped only for CARD; any other method, including TOKENIZED_CARD, is
			// rejected here.
			if (!GooglePayPaymentMethod.CARD.equals(paymentMethod)) {
				throw context.getEventLogger().getValidationException(
						"Unsupported Google Pay payment method specified: " + paymentMethod, null);
			}

			GooglePayPaymentData paymentdata = getPaymentData().getPaymentMethodDetails();

			req.putField(2, paymentdata.getPan());

			// Map expiry date

			String yy = String.valueOf(paymentdata.getExpirationYear());
			String mm = String.valueOf(paymentdata.getExpirationMonth());
			// Expiry is YYMM, built by dropping the first two characters of the year, so 2027
			// gives "27" followed by the month from getISOExpiryMonth. A year shorter than three
			// characters throws and ends in the generic mapping exception.
			req.putField(14, yy.substring(2) + getISOExpiryMonth(mm));

			// Determine authentication method and set fields accordingly

			if (isAuthMethodCryptogram3DS()) {
				mapRequestLegThreeDSecureElements(req, context, paymentdata.getCryptogram(),
						paymentdata.getEciIndicator());
			}
		} catch (XAPMMappingException e) {
			throw e;
		} catch (Exception e) {
			throw context.getEventLogger().getMappingException("Could not map Google Pay request leg", e);
		}
	}

	/**
	 * Response leg mapping.
	 */
	@Override
	public void mapResponseLeg(Iso8583Post rsp, RequestContext context) throws XAPMMappingException {

		try {
			StructuredData data = rsp.getStructuredData();

			if (data == null) {
				data = new StructuredData();
			}

			// Card number type follows the authentication method rather than the payment method,
			// matching the 3-D Secure decision in mapRequestLeg.
			if (isAuthMethodCryptogram3DS()) {
				data.put("APMToken.cardNumberType", "DPAN");
			} else {
				data.put("APMToken.cardNumberType", "PAN");
			}
			rsp.putStructuredData(data);
		} catch (XAPMMappingException e) {
			throw e;
		} catch (Exception e) {
			throw context.getEventLogger().getMappingException("Could not map Google Pay response leg", e);
		}
	}

	/**
	 * Both legs use this test, so the request's 3-D Secure mapping and the response's DPAN flag
	 * agree for a given token.
	 */
	private boolean isAuthMethodCryptogram3DS() {
		return CRYPTOGRAM_3DS.equals(getPaymentData().getPaymentMethodDetails().getAuthMethod());
	}
}
