package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * No node is configured under the name asked for.
 */
class XNodeNotFound extends XBelvidor
{
	/**
	 * No description is kept, so the caller's context must tell which name was missing.
	 */
	XNodeNotFound ()
	{
		super ();
	}
}
