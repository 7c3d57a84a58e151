/*
 * Reads the APM token JSON from the request's structured data, parses it as an Apple Pay token and
 * picks a strategy by its version. EC_v1 gets the encrypted EC_v1 strategy, which is handed the
 * parsed token; any other version gets the unsupported strategy.
 */
package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.nid.apmnid.ExceptionMessages;
import belvidor.realtime.irp.nid.apmnid.Iso8583Constants;
import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayPaymentToken;
import belvidor.realtime.irp.nid.apmnid.crypto.model.ApplePayVersion;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Factory for Apple Pay brand strategy objects.
 *
 */
public class ApplePaymentBrandStrategyCreator extends APaymentBrandStrategyCreator {

	@Override
	public APaymentBrandStrategy getStrategy(Iso8583Post req, RequestContext context) throws XAPMValidationException {

		try {
			ApplePayPaymentToken rawToken = ApplePayPaymentToken.fromJson(req.getStructuredData().get(Iso8583Constants.StructuredData.APMToken));

			// A version this driver does not know gets the unsupported strategy.
			if (ApplePayVersion.EC_v1.equals(rawToken.getVersion())) {
				return new EncryptedAppleEcv1Strategy(rawToken);
			}
			return new UnsupportedPaymentBrandStrategy();
		} catch (Exception e) {
			// Any exception thrown in the try, by parsing or by a strategy constructor, becomes
			// one validation exception with the Apple unpack message and the cause attached.
			throw context.getEventLogger().getValidationException(ExceptionMessages.Apple.UNPACK_EXCEPTION, e);
		}
	}
}
