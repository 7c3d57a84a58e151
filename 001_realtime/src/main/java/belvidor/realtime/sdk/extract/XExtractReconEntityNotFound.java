/*
 * Exception with a fixed message, thrown by ReconEntityProxyImpl when no entity id matches or the
 * entity row is missing.
 */
package belvidor.realtime.sdk.extract;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The reconciliation entity was not found.
 */
public class XExtractReconEntityNotFound extends XBelvidor
{
	@Override
	public String getMessage()
	{
		return "The reconciliation entity was not found.";
	}

	private static final long serialVersionUID = 1L;
}
