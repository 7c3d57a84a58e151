package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A BIN has more than one program of the same network.
 */
public class XInvalidBinMultipleProgramsPerNetwork extends XBelvidor
{
	private String message;

	public XInvalidBinMultipleProgramsPerNetwork(String bin, String network_id)
	{
		// Thrown when a second program of a network is added to a BIN. The first program stays
		// attached.
		this.message = "The BIN '" + bin + "' has more than one program of the network '" + network_id + "'.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
