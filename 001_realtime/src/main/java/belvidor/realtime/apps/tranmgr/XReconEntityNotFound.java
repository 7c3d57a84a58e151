package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The reconciliation entity that was asked for has no row in the database.
 */
class XReconEntityNotFound extends XBelvidor
{
	XReconEntityNotFound ()
	{
		super ();
	}

	@Override
	public String getMessage ()
	{
		// The text is fixed and never names the entity that was asked for.
		return "Reconciliation entity not found";
	}
}
