/*
 * Runs an Apple Pay EC v1 token through the brand strategy steps: a structural check of the raw
 * token, token validation that returns a certificate chain, decryption with that chain, checks of
 * the decrypted amount and currency against the request, then rewriting of the request and
 * response messages. The steps share state through the instance fields, so they must run in that
 * order on one instance. Decryption reads the chain stored by validation, and the later steps read
 * the decrypted token. Request mapping replaces the PAN, amount, currency, expiry and 3-D Secure
 * data with token values, and the response is marked as carrying a DPAN.
 */
package belvidor.realtime.irp.nid.apmnid.process;

import java.security.cert.X509Certificate;
import java.util.List;

import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMDecryptionException;
import belvidor.realtime.irp.nid.apmnid.XAPMMappingException;
import belvidor.realtime.irp.nid.apmnid.XAPMProcessingException;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentData;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentToken;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;

/**
 * Strategy for processing Apple Pay EC v1.
 *
 */
public class EncryptedAppleEcv1Strategy extends APaymentBrandStrategy {

	/**
	 * Set by decryptEncryptedPayload and read by validateDecryptedPayload and mapRequestLeg; it
	 * stays null until decryption has run.
	 */
	private ApplePayPaymentData decryptedPaymentToken = null;
	private ApplePayPaymentToken rawPaymentToken = null;
	/**
	 * Chain returned by validateEncryptedPayload and handed unchanged to decryption, so validation
	 * must run first or decryption receives null.
	 */
	private List<X509Certificate> certificateChain = null;

	/**
	 * Constructor.
	 *
	 * @param rawPaymentToken Payment token extracted from the incoming message.
	 */
	public EncryptedAppleEcv1Strategy(ApplePayPaymentToken rawPaymentToken) {
		this.rawPaymentToken = rawPaymentToken;
	}

	/**
	 * Ensures that the encrypted payload meets the requirements to throw to the
	 * validator and crypto functions.
	 */
	@Override
	public void prevalidateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {

		// If any one of these six token parts is null, the token is rejected before any crypto
		// call is made.
		if (rawPaymentToken.getData() == null 
				|| rawPaymentToken.getHeader().getEphemeralPublicKey() == null
				|| rawPaymentToken.getVersion() == null
				|| rawPaymentToken.getHeader().getPublicKeyHash() == null
				|| rawPaymentToken.getHeader().getTransactionId() == null
				|| rawPaymentToken.getSignature() == null) {

			throw context.getEventLogger().getValidationException(
					"Could not prevalidate the Apple Pay token structure. One or more required fields are missing", null);
		}
	}

	/**
	 * Validates the Apple Pay payload to ensure it meets business rules.
	 */
	@Override
	public void validateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {
		
		// Token age is checked against the configured maximum delta, and the returned chain is
		// kept for the decryption step.
		certificateChain = context.getCryptoOperations().validateAppleToken(rawPaymentToken,
				context.getDriverConfig().getAppleMaxTranAgeDelta());
	}

	/**
	 * Attempts to decrypt the Apple Pay encrypted token.
	 */
	@Override
	public void decryptEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMDecryptionException {

		// The result replaces any earlier decrypted token and becomes the source for every later
		// check and mapping.
		decryptedPaymentToken = context.getCryptoOperations().decryptAppleToken(rawPaymentToken, certificateChain);
	}

	/**
	 * Processes the decrypted payload object, ensuring that it is usable.
	 * @throws XAPMProcessingException 
	 */
	@Override
	public void validateDecryptedPayload(Iso8583Post req, RequestContext context) throws XAPMProcessingException {

		// Exceptions of the declared type pass through the first catch unchanged. Anything else,
		// such as a NullPointerException when decryption has not run, is wrapped in an amount
		// mapping exception with the cause attached.
		try {
			String tokenAmount = String.valueOf(decryptedPaymentToken.getAmount());

			if (tokenAmount == null) {
				throw context.getEventLogger().getAmountMappingException(
						"There was no amount present in the decrypted Apple Pay token", null);
			}

			String tokenCurrency = decryptedPaymentToken.getCurrencyCode();

			if (tokenCurrency == null) {
				throw context.getEventLogger().getAmountMappingException(
						"There was no currency present in the decrypted Apple Pay token", null);
			}

			// When payload override is allowed, no comparison is made, and mapRequestLeg later
			// overwrites the request amount and currency with the token values anyway.
			if (!context.getDriverConfig().isAppleAllowPayloadOverride()) {
				String isoAmount = req.getField(4);
				String tokenIsoAmount = getISOAmount(tokenAmount, context);

				// A request without field 4 skips the comparison and later receives the token
				// amount; only a present value that differs fails. Currency follows the same rule
				// below.
				if (isoAmount != null && !tokenIsoAmount.equals(isoAmount)) {
					throw context.getEventLogger().getAmountMappingException(
							"The Amount present in the request message does not match the Amount decypted from the Apple Pay token",
							null);
				}

				String isoCurrency = req.getField(49);
				String tokenIsoCurrency = getISOCurrency(tokenCurrency, context);
				if (isoCurrency != null && !tokenIsoCurrency.equals(isoCurrency)) {
					throw context.getEventLogger().getAmountMappingException(
							"The Currency present in the request message does not match the Currency decypted from the Apple Pay token",
							null);
				}
			}
		} catch (XAPMProcessingException e) {
			throw e;
		} catch (Exception e) {
			throw context.getEventLogger().getAmountMappingException(
					"Could not validate the decrypted Apple Pay token fields", e);
		}
	}

	/**
	 * Request leg mapping.
	 */
	@Override
	public void mapRequestLeg(Iso8583Post req, RequestContext context) throws XAPMMappingException {

		try {

			String isoAmount = req.getField(4);
			String isoCurrency = req.getField(49);

			// Amount and currency must arrive together or not at all. Field 4 present with field
			// 49 missing, or the reverse, fails here. If both are missing the request is accepted,
			// and both fields are then filled from the token.
			if ((isoAmount != null && isoCurrency == null) || (isoCurrency != null && isoAmount == null)) {
				throw context.getEventLogger().getAmountMappingException(
						"Amount and/or Currency not present in request", null);
			}

			// Map amount
			String tokenAmount = String.valueOf(decryptedPaymentToken.getAmount());
			String tokenIsoAmount = getISOAmount(tokenAmount, context);
			// The request amount is overwritten even when present, so with override enabled the
			// token value wins over a differing request value.
			req.putField(4, tokenIsoAmount);

			// Map currency
			String tokenCurrency = decryptedPaymentToken.getCurrencyCode();
			String tokenIsoCurrency = getISOCurrency(tokenCurrency, context);
			req.putField(49, tokenIsoCurrency);

			// Map PAN
			req.putField(2, decryptedPaymentToken.getApplicationPrimaryAccountNumber());

			// Map expiry date

			req.putField(14, decryptedPaymentToken.getApplicationExpirationDate().substring(0, 4));

			// 3-D Secure fields come from the token's online payment cryptogram and ECI indicator
			// through the base class helper.
			mapRequestLegThreeDSecureElements(req, context,
					decryptedPaymentToken.getOnlinePaymentCryptogram(), decryptedPaymentToken.getEciIndicator());

			StructuredData reqStructData = req.getStructuredData();
			// The token entry is removed and the structured data written back, so the mapped
			// request no longer carries the raw token.
			reqStructData.remove("APMToken");

			req.putStructuredData(reqStructData);
		} catch (XAPMMappingException e) {
			throw e;
		} catch (Exception e) {
			throw context.getEventLogger().getMappingException("Could not map Apple Pay request leg", e);
		}
	}

	/**
	 * Response leg mapping.
	 */
	@Override
	public void mapResponseLeg(Iso8583Post rsp, RequestContext context) throws XAPMMappingException {

		try {
			StructuredData data = rsp.getStructuredData();

			// A response without structured data gets a new container so that the card number type
			// can still be added.
			if (data == null) {
				data = new StructuredData();
			}

			data.put("APMToken.cardNumberType", "DPAN");

			rsp.putStructuredData(data);
		} catch (XAPMMappingException e) {
			throw e;
		} catch (Exception e) {
			throw context.getEventLogger().getMappingException("Could not map Apple Pay response leg", e);
		}
	}

	@Override
	public boolean isShouldCacheForResponseLegMapping(Iso8583Post req, RequestContext context) throws Exception {
		// Always asks for the request to be cached for response mapping, unlike the unsupported
		// strategy, which returns false.
		return true;
	}
}
