package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A BIN is not formatted correctly: it must consist of decimal digits only.
 */
public class XBinIncorrectlyFormatted extends XBelvidor
{
	private String bin;

	/**
	 * @param bin the BIN
	 */
	public XBinIncorrectlyFormatted(String bin)
	{
		// BinCandidate also throws this for an extension other than E0 or E1. The BIN quoted then
		// includes that extension.
		this.bin = bin;
	}

	@Override
	public String getMessage()
	{
		return "The BIN '" + bin + "' is incorrectly formatted: a BIN consists of decimal digits only.";
	}

	private static final long serialVersionUID = 1L;
}
