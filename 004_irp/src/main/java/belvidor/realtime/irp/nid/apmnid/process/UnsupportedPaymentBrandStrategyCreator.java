/*
 * Always returns a new unsupported strategy, whatever the request holds, so any token routed here
 * is rejected at its first processing step.
 */
package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Default implementation for the factory.
 *
 */
public class UnsupportedPaymentBrandStrategyCreator extends APaymentBrandStrategyCreator {

	@Override
	public APaymentBrandStrategy getStrategy(Iso8583Post req, RequestContext context) {
		return new UnsupportedPaymentBrandStrategy();
	}
}
