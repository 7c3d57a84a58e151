package belvidor.realtime.apps.tranmgr.card;

import belvidor.realtime.sdk.card.ABinCandidate;
import belvidor.realtime.sdk.card.XBinIncorrectlyFormatted;

/**
 * A BIN of a DCC BIN list (procedure tm_dcc_bins_get): the BIN, the PAN length it applies to (0 for any
 * length), the currency of the cards and the BIN list it belongs to.
 */
public class DCCBin extends ABinCandidate {

	private String currency_code;
	private String bin_list_name;

	/**
	 * A pan_length of 0 means the BIN applies to PANs of any length.
	 */
	public DCCBin (String bin, int pan_length, String currency_code, String bin_list_name) throws XBinIncorrectlyFormatted {
		super (bin, pan_length);
		this.currency_code = currency_code;
		this.bin_list_name = bin_list_name;
	}

	public String getCurrencyCode () {
		return currency_code;
	}

	public String getBinListName () {
		return bin_list_name;
	}

	@Override
	public String keyFields (boolean abbrev) {
		// Only the BIN list name tells candidates apart; the abbreviated form drops the label.
		return (abbrev ? "" : "BIN list: ") + bin_list_name;
	}
}
