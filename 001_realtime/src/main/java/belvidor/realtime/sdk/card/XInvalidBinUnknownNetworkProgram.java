package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A BIN refers to a network program that is not configured.
 */
public class XInvalidBinUnknownNetworkProgram extends XBelvidor
{
	private String message;

	public XInvalidBinUnknownNetworkProgram(String bin, String network_program_id)
	{
		// The message is built once, when the exception is made, and getMessage returns it
		// unchanged.
		this.message = "The BIN '" + bin + "' refers to the unknown network program '" + network_program_id + "'.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
