package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * The exclusive lock on the transaction could not be had in time (unchecked: any access to a
 * transaction, such as the lookup of its original, may run into it).
 */
class XTmTranExclusiveLockTimeout extends XSoftwareFailure
{
	private final Tran tran;
	private final String description;

	XTmTranExclusiveLockTimeout (Tran tran, long timeout)
	{
		this.tran = tran;
		// The caller gives the timeout in milliseconds, as the text says; 5000 reads "Timed out
		// after 5000 ms".
		this.description = "Timed out after " + timeout + " ms waiting for the exclusive lock on transaction " + tran.db.tran_nr;
	}

	/** The transaction whose lock could not be had. */
	Tran getTran ()
	{
		return tran;
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
