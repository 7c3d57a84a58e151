/*
 * Rejects a token that has no matching handler. Every pipeline step throws an exception of the
 * kind that step declares, all with the same message, so processing stops at whichever step a
 * caller runs first. Only the caching query returns normally, and it returns false.
 */
package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMDecryptionException;
import belvidor.realtime.irp.nid.apmnid.XAPMMappingException;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Default class for indicating that a message contains an unsupported token brand.
 *
 */
public class UnsupportedPaymentBrandStrategy extends APaymentBrandStrategy {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void prevalidateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {
		// Every step throws, not only the first, so the token is rejected whichever step a caller
		// starts with.
		throw context.getEventLogger().getValidationException(
				"Unsupported token encountered, check the APM token payload", null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void decryptEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMDecryptionException {
		// Each override throws the exception type named in its own throws clause: a decryption
		// exception here, and validation or mapping exceptions in the others.
		throw context.getEventLogger().getDecryptionException(
				"Unsupported token encountered, check the APM token payload", null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validateEncryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {
		throw context.getEventLogger().getValidationException(
				"Unsupported token encountered, check the APM token payload", null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mapRequestLeg(Iso8583Post req, RequestContext context) throws XAPMMappingException {
		throw context.getEventLogger().getMappingException("Unsupported token encountered, check the APM token payload",
				null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mapRequestLegOperation(Iso8583Post req, RequestContext context) throws XAPMMappingException {
		// The operation mapping hooks are overridden too, so none of the inherited base class
		// behaviour can run for this token.
		throw context.getEventLogger().getMappingException("Unsupported token encountered, check the APM token payload",
				null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mapResponseLeg(Iso8583Post rsp, RequestContext context) throws XAPMMappingException {
		throw context.getEventLogger().getMappingException("Unsupported token encountered, check the APM token payload",
				null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void mapResponseLegOperation(Iso8583Post rsp, Iso8583Post cachedReq, RequestContext context)
			throws XAPMMappingException {
		throw context.getEventLogger().getMappingException("Unsupported token encountered, check the APM token payload",
				null);
	}

	@Override
	public boolean isShouldCacheForResponseLegMapping(Iso8583Post req, RequestContext context) throws Exception {
		// Returns false because no request leg is ever mapped, so a response leg would have
		// nothing cached to use.
		return false;
	}

	@Override
	public void validateDecryptedPayload(Iso8583Post req, RequestContext context) throws XAPMValidationException {
		throw context.getEventLogger().getValidationException(
				"Unsupported token encountered, check the APM token payload", null);
	}
}
