package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.message.bitmap.Track2;

/**
 * The type of the RTKS (terminal key scheme) key: a custom DES key, configured under
 * "CUSTOM DES KEY:RTKS", whose class the installation supplies. The scheme MACs each message with
 * the terminal's key and chains the messages of a transaction through their MAC residues.
 */
public abstract class DesRtks extends DesKey
{
	/** Validates the MAC (the last 8 characters) of a request without PIN; gives its MAC residue. */
	public abstract boolean validateTransactionRequest(String pan, byte[] msg, StringBuffer out_mac_residue)
		throws XCrypto;

	/** Validates a request with PIN at the acquirer; the PIN block at the pointer is translated to the TPK given. */
	public abstract boolean validateTransactionRequestAq(Track2 track2, int pin_block_pointer, DesRtks tpk, byte[] msg,
		StringBuffer out_mac_residue) throws XCrypto;

	/** Validates a request with PIN at the card issuer; gives its MAC residue. */
	public abstract boolean validateTransactionRequestCi(String pan, byte[] msg, StringBuffer out_mac_residue)
		throws XCrypto;

	/** Validates the MAC of an administration request of the merchant; gives its MAC residue. */
	public abstract boolean validateAdministrationRequest(String merch_nr, byte[] msg, StringBuffer out_mac_residue)
		throws XCrypto;

	/** Translates a response from the card issuer (with its PIN key, if a PIN is present); gives its MAC and MAC residue. */
	public abstract void translateTransactionResponseFromCi(String pan, String auth_parameter, boolean is_pin_present,
		DesKwp zpk, String req_mac_residue, byte[] msg, DesRtks rtks_prev, StringBuffer out_mac_residue,
		StringBuffer out_mac) throws XCrypto;

	/** Generates the MAC and MAC residue of a response to a request of the given MAC residue. */
	public abstract void generateTransactionResponse(String pan, String auth_parameter, String req_mac_residue,
		byte[] msg, DesRtks rtks_prev, StringBuffer out_mac_residue, StringBuffer out_mac, boolean update_key)
		throws XCrypto;

	/** Validates the confirmation that follows a response of the given MAC residue. */
	public abstract boolean validateConfirmation(String pan, String prev_mac_residue, byte[] msg) throws XCrypto;
}
