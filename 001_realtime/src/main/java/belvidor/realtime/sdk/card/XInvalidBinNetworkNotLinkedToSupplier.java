package belvidor.realtime.sdk.card;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A BIN has a program of a network that its BIN list supplier is not linked to.
 */
public class XInvalidBinNetworkNotLinkedToSupplier extends XBelvidor
{
	private String message;

	public XInvalidBinNetworkNotLinkedToSupplier(String bin, String network_id, String bin_list_supplier)
	{
		// For a BIN without a supplier, the supplier named is "<UNKNOWN>", because BinCandidate
		// substitutes the default supplier.
		this.message = "The BIN '" + bin + "' has a program of the network '" + network_id + "', which its BIN list supplier '" + bin_list_supplier + "' is not linked to.";
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	private static final long serialVersionUID = 1L;
}
