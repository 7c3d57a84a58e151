package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The exclusive lock on the transaction could not be had in time.
 */
class XTmTranExclusiveLockTimeout extends XBelvidor
{
	private final String description;

	XTmTranExclusiveLockTimeout (long tran_nr, long timeout)
	{
		this.description = "Timed out after " + timeout + " ms waiting for the exclusive lock on transaction " + tran_nr;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
