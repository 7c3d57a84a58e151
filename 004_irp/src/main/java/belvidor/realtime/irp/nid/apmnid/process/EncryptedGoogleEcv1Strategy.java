package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMMappingException;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentMethod;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;

/**
 * Strategy for processing Google Pay EC v1.
 *
 */
public class EncryptedGoogleEcv1Strategy extends AEncryptedGoogleStrategy {

	/**
	 * Auth method value that selects three-D Secure mapping for tokenized cards in this version.
	 */
	private static final String _3DS = "3DS";

	/**
	 * Constructor.
	 *
	 * @param rawToken Google Pay encrypted payment token extracted from the incoming message.
	 */
	public EncryptedGoogleEcv1Strategy(GooglePayPaymentToken rawToken) {
		super(rawToken);
	}

	/**
	 * Request leg mapping.
	 */
	@Override
	public void mapRequestLeg(Iso8583Post req, RequestContext context) throws XAPMMappingException {

		try {
			// Map expiry date

			String yy = String.valueOf(getPaymentData().getPaymentMethodDetails().getExpirationYear()).substring(2);
			// The month is passed to getISOExpiryMonth, so single-digit months such as 7 are
			// formatted there, not here.
			String mm = String.valueOf(getPaymentData().getPaymentMethodDetails().getExpirationMonth());
			// Field 14 is YYMM: for year 2027 and month 7 the substring gives "27", so the result
			// is "27" followed by the formatted month.
			req.putField(14, yy + getISOExpiryMonth(mm));

			GooglePayPaymentMethod method = getPaymentData().getPaymentMethod();

			// Only TOKENIZED_CARD and CARD are mapped; any other method fails the whole request
			// leg.
			switch (method) {
			case TOKENIZED_CARD:
				mapTokenizedCardFields(req, context);
				break;

			case CARD:
				mapCardFields(req);
				break;

			default:
				throw context.getEventLogger().getValidationException(
						"Unsupported Google Pay payment method specified: " + method, null);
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

			// The number type follows the payment method: TOKENIZED_CARD carries a DPAN, anything
			// else a PAN.
			if (getPaymentData().getPaymentMethod().equals(GooglePayPaymentMethod.TOKENIZED_CARD)) {
				data.put("APMToken.cardNumberType", "DPAN");
			}
			else {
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
	 * Applies the field mappings for a TOKENIZED_CARD payment method type.
	 *
	 * @param req The ISO 8583 request message.
	 * @param context The request context.
	 * @throws Exception Couldn't execute the mapping (something is null and shouldn't be).
	 */
	private void mapTokenizedCardFields(Iso8583Post req, RequestContext context) throws Exception {
		req.putField(2, getPaymentData().getPaymentMethodDetails().getDpan());

		// Cryptogram and ECI are mapped only when the auth method is exactly "3DS"; other values
		// leave those fields untouched.
		if (_3DS.equals(getPaymentData().getPaymentMethodDetails().getAuthMethod())) {
			APaymentBrandStrategy.mapRequestLegThreeDSecureElements(req, context,
					getPaymentData().getPaymentMethodDetails().getThreedsCryptogram(),
					getPaymentData().getPaymentMethodDetails().getThreedsEciIndicator());
		}
	}

	/**
	 * Applies the field mappings for a CARD payment method type.
	 *
	 * @param req The ISO 8583 request message.
	 * @throws Exception Couldn't execute the mapping (something is null and shouldn't be).
	 */
	private void mapCardFields(Iso8583Post req) throws Exception {
		req.putField(2, getPaymentData().getPaymentMethodDetails().getPan());
	}
}
