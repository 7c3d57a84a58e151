/*
 * Declares one factory step per payment brand: from the ISO 8583 request and its context, return a
 * strategy or throw a validation exception.
 */
package belvidor.realtime.irp.nid.apmnid.process;

import belvidor.realtime.irp.nid.apmnid.RequestContext;
import belvidor.realtime.irp.nid.apmnid.XAPMValidationException;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * Picks the strategy for a request's token.
 */
public abstract class APaymentBrandStrategyCreator {

	public abstract APaymentBrandStrategy getStrategy(Iso8583Post req, RequestContext context) throws XAPMValidationException;
}
