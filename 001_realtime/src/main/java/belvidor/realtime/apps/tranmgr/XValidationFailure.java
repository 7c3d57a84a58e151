package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A message from a node could not be read; the original exception tells why.
 */
class XValidationFailure extends XBelvidor
{
	private final Exception original_exception;

	XValidationFailure (Exception original_exception)
	{
		this.original_exception = original_exception;
		// Also chained as the cause so stack traces show it; initCause may be called only once.
		initCause (original_exception);
	}

	Exception getOriginalException ()
	{
		return original_exception;
	}
}
