package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.nid.apmnid.ExceptionMessages;
import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMDecryptionException;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayEncryptedMessage;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayVersion;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * The steps shared by the Google Pay protocol versions: structure checks, signature validation,
 * decryption and the expiry check of the decrypted message. The versions map the request and
 * response legs themselves.
 */
public abstract class AEncryptedGoogleStrategy extends APaymentBrandStrategy {

	private final GooglePayPaymentToken rawToken;

	/**
	 * Filled by decryptEncryptedPayload.
	 */
	private GooglePayEncryptedMessage paymentData = null;

	protected AEncryptedGoogleStrategy(GooglePayPaymentToken rawToken) {
		this.rawToken = rawToken;
	}

	public GooglePayPaymentToken getRawToken() {
		return rawToken;
	}

	public GooglePayEncryptedMessage getPaymentData() {
		return paymentData;
	}

	@Override
	public void prevalidateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {
		// Only the presence of fields is checked here; their content is left to
		// validateGoogleToken. The intermediate signing key is required for ECv2 only.
		if (rawToken.getSignature() == null
				|| rawToken.getSignedMessage() == null
				|| rawToken.getSignedMessage().getEncryptedMessage() == null
				|| rawToken.getSignedMessage().getEphemeralPublicKey() == null
				|| rawToken.getSignedMessage().getTag() == null
				|| GooglePayVersion.ECv2.equals(rawToken.getProtocolVersion()) && rawToken.getIntermediateSigningKey() == null) {
			throw context.getEventLogger().getValidationException(ExceptionMessages.Google.PREVALIDATION_EXCEPTION, null);
		}
	}

	@Override
	public void validateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {
		context.getCryptoOperations().validateGoogleToken(rawToken);
	}

	@Override
	public void decryptEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMDecryptionException {
		// paymentData stays null until this runs, so validateDecryptedPayload must come after it.
		paymentData = context.getCryptoOperations().decryptGoogleToken(rawToken, req);
	}

	/**
	 * The decrypted message must not have expired, unless the message integrity checks are
	 * switched off.
	 */
	@Override
	public void validateDecryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {
		// When the integrity checks are off, paymentData is not read at all. Otherwise the
		// expiration is compared against the current epoch milliseconds.
		if (!context.getDriverConfig().isGoogleIgnoreMessageIntegrityChecks()
				&& paymentData.getMessageExpiration() < System.currentTimeMillis()) {
			throw context.getEventLogger().getValidationException(ExceptionMessages.Google.POST_DECRYPTION_VALIDATION_EXCEPTION, null);
		}
	}

	/**
	 * Every Google Pay request is cached, so its response leg can be mapped.
	 */
	@Override
	public boolean isShouldCacheForResponseLegMapping(Iso8583Post req, RequestContext context) throws Exception {
		return true;
	}
}
