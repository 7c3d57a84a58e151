/*
 * Exception with a fixed message and no batch identifiers, thrown when a batch lookup finds no
 * row.
 */
package belvidor.realtime.sdk.extract;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The batch was not found.
 */
public class XExtractBatchNotFound extends XBelvidor
{
	@Override
	public String getMessage()
	{
		return "The batch was not found.";
	}

	private static final long serialVersionUID = 1L;
}
