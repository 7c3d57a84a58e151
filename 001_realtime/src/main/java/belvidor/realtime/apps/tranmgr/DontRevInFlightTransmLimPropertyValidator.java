package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.env.LongPropertyValidator;
import belvidor.realtime.sdk.env.SystemProperties;

/**
 * Accepts the transmission limit of the reversal advices of a node that does not reverse in-flight
 * transactions and has no limit of its own: a positive number; any other value is logged and
 * replaced by the default (10).
 */
class DontRevInFlightTransmLimPropertyValidator extends LongPropertyValidator
{
	DontRevInFlightTransmLimPropertyValidator()
	{
		// Zero and negative values fail the check and fall back to the default. The default is
		// handed over as its decimal text.
		super(LongPropertyValidator.Flags._1_ALLOW_POSITIVE,
			Integer.toString(SystemProperties.DEFAULT_DONT_REV_IN_FLIGHT_TRANSMISSION_LIMIT));
	}
}
