/*
 * Builds the Google Pay strategy for a request by parsing the APMToken structured data entry as
 * JSON and choosing the EC v1 or EC v2 strategy from its protocol version.
 */
package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.GooglePayVersion;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Factory for Google Pay brand strategy objects.
 *
 */
public class GooglePaymentBrandStrategyCreator extends APaymentBrandStrategyCreator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public APaymentBrandStrategy getStrategy(Iso8583Post req, RequestContext context) throws XAPMValidationException {

		try {
			GooglePayPaymentToken rawToken = GooglePayPaymentToken.fromJson(req.getStructuredData().get("APMToken"));

			GooglePayVersion protocol = rawToken.getProtocolVersion();

			switch (protocol) {
			case ECv1:
				return new EncryptedGoogleEcv1Strategy(rawToken);

			case ECv2:
				return new EncryptedGoogleEcv2Strategy(rawToken);

			default:
				// Any other version gets the unsupported strategy, which fails at whichever step
				// runs first.
				return new UnsupportedPaymentBrandStrategy();
			}
		} catch (Exception e) {
			// Parse failures, and a null protocol version (switching on null throws), surface as
			// one validation exception with the cause attached.
			throw context.getEventLogger().getValidationException("Could not unpack Google Pay payload", e);
		}
	}
}
