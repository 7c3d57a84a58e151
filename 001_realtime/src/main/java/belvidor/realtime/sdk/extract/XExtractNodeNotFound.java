package belvidor.realtime.sdk.extract;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The node was not found in the configuration, or it has no reconciliation granularity.
 */
public class XExtractNodeNotFound extends XBelvidor
{
	@Override
	public String getMessage()
	{
		// One message covers both causes, so they cannot be told apart from it.
		return "The node was not found in the configuration, or it has no reconciliation granularity.";
	}

	private static final long serialVersionUID = 1L;
}
