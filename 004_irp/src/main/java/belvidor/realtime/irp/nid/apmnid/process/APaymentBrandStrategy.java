package belvidor.realtime.irp.nid.apmnid.process;

import java.math.BigDecimal;
import java.util.Currency;

import belvidor.realtime.irp.nid.apmnid.ExceptionMessages;
import belvidor.realtime.irp.nid.apmnid.Iso8583Constants;
import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMDecryptionException;
import belvidor.realtime.irp.nid.apmnid.XAPMMappingException;
import belvidor.realtime.irp.nid.apmnid.XAPMProcessingException;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;

/**
 * The steps the APM driver runs for one payment brand and token version, in the order
 * prevalidate, validate, decrypt, validate decrypted, map request leg, map request leg operation;
 * on the way back map response leg and map response leg operation.
 */
public abstract class APaymentBrandStrategy {

	public abstract void prevalidateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException;

	public abstract void validateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException;

	public abstract void decryptEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMDecryptionException;

	public abstract void validateDecryptedPayload(Iso8583Post req, RequestContext context) throws XAPMProcessingException;

	public abstract void mapRequestLeg(Iso8583Post req, RequestContext context) throws XAPMMappingException;

	public abstract void mapResponseLeg(Iso8583Post rsp, RequestContext context) throws XAPMMappingException;

	public abstract boolean isShouldCacheForResponseLegMapping(Iso8583Post req, RequestContext context) throws Exception;

	/**
	 * The operation named in the APMToken.operation structured data entry needs nothing more on the
	 * request leg: a decrypt-only request goes on with its decrypted card data like any other.
	 */
	public void mapRequestLegOperation(Iso8583Post req, RequestContext context) throws XAPMMappingException {
	}

	/**
	 * For a decrypt-only request the response carries the decrypted card number (field 2), expiry
	 * date (field 14) and 3-D Secure elements of the cached request back to the remote side.
	 */
	public void mapResponseLegOperation(Iso8583Post rsp, Iso8583Post cachedReq, RequestContext context) throws XAPMMappingException {
		try {
			// Any request that is not decrypt-only leaves the response untouched, including one
			// without structured data.
			if (!Iso8583Constants.DECRYPT_ONLY.equals(getOperation(cachedReq))) {
				return;
			}
			for (int field : new int[] { 2, 14 }) {
				// A field absent from the cached request keeps whatever value the response already
				// has.
				if (cachedReq.getField(field) != null) {
					rsp.putField(field, cachedReq.getField(field));
				}
			}
			// Cannot be null here, because the decrypt-only operation was just read from it.
			StructuredData req_data = cachedReq.getStructuredData();
			StructuredData rsp_data = rsp.getStructuredData();
			// A response without structured data gets a fresh one, so the 3-D Secure values can
			// still be added.
			if (rsp_data == null) {
				rsp_data = new StructuredData();
			}
			for (String key : new String[] { Iso8583Constants.StructuredData.ECI, Iso8583Constants.StructuredData.TAVV }) {
				if (req_data.get(key) != null) {
					rsp_data.put(key, req_data.get(key));
				}
			}
			// Put back even when unchanged, because a freshly created StructuredData is not
			// attached to the message until this call.
			rsp.putStructuredData(rsp_data);
		} catch (Exception e) {
			// Every failure, including a cached field that cannot be read, becomes one mapping
			// exception carrying its cause.
			throw context.getEventLogger().getMappingException(ExceptionMessages.DECRYPT_ONLY_RSP_MAPPING_EXCEPTION, e);
		}
	}

	/**
	 * Puts the cryptogram (TAVV) and ECI of the decrypted token into the request's structured data;
	 * a value the token does not carry is left out.
	 */
	public static void mapRequestLegThreeDSecureElements(Iso8583Post req, RequestContext context, String cryptogram, String eci) throws XAPMMappingException {
		try {
			StructuredData data = req.getStructuredData();
			if (data == null) {
				data = new StructuredData();
			}
			if (cryptogram != null) {
				data.put(Iso8583Constants.StructuredData.TAVV, cryptogram);
			}
			if (eci != null) {
				data.put(Iso8583Constants.StructuredData.ECI, eci);
			}
			req.putStructuredData(data);
		} catch (Exception e) {
			throw context.getEventLogger().getMappingException(ExceptionMessages.BAD_3DS_ELEMENTS, e);
		}
	}

	/**
	 * A token amount in minor units (such as 1000 or 1000.0) as the 12-digit field 4 value.
	 */
	protected String getISOAmount(String tokenAmount, RequestContext context) throws XAPMMappingException {
		try {
			// longValueExact accepts only a zero fraction: "1000.0" gives 1000, but "1000.5"
			// throws. A null amount throws too, and the catch wraps it.
			long amount = new BigDecimal(tokenAmount).longValueExact();
			if (amount < 0 || amount > 999999999999L) {
				throw new IllegalArgumentException("Amount out of range: " + tokenAmount);
			}
			// Zero-padded to 12 digits: 1000 becomes 000000001000.
			return String.format("%012d", amount);
		} catch (Exception e) {
			throw context.getEventLogger().getAmountMappingException("Could not map the token amount " + tokenAmount, e);
		}
	}

	/**
	 * A token currency, numeric (840) or alphabetic (USD), as the 3-digit numeric field 49 value.
	 */
	protected String getISOCurrency(String tokenCurrency, RequestContext context) throws XAPMMappingException {
		try {
			// One to three digits are taken as a numeric code and padded: "36" gives "036".
			if (tokenCurrency.matches("[0-9]{1,3}")) {
				return String.format("%03d", Integer.parseInt(tokenCurrency));
			}
			// An unknown alphabetic code makes Currency.getInstance throw, and this is reported as
			// an amount mapping exception.
			return String.format("%03d", Currency.getInstance(tokenCurrency.toUpperCase()).getNumericCode());
		} catch (Exception e) {
			throw context.getEventLogger().getAmountMappingException("Could not map the token currency " + tokenCurrency, e);
		}
	}

	/**
	 * A month of 1 to 12 as two digits.
	 */
	protected String getISOExpiryMonth(String month) {
		// Only a single digit is padded, so "7" gives "07". Any longer text is returned as is,
		// unchecked.
		return month.length() == 1 ? "0" + month : month;
	}

	private static String getOperation(Iso8583Post msg) throws Exception {
		StructuredData data = msg.getStructuredData();
		// With no structured data there is no operation, so such a request is never treated as
		// decrypt-only.
		return data == null ? null : data.get(Iso8583Constants.StructuredData.APMOperation);
	}
}
