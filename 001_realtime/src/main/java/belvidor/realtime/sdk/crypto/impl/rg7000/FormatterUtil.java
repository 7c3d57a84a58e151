package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Formats the "PAN / PAN sequence number" input of the EMV commands of the RG7000.
 */
class FormatterUtil
{
	/** The PAN followed by the PAN sequence number ("00" when there is none). */
	private static String panAndSequenceNumber(String pan, String pan_seq_num)
	{
		String seq = pan_seq_num == null || pan_seq_num.length() == 0 ? "00" : pan_seq_num;
		// A one-digit number gets a leading zero ("1" becomes "01"). Longer numbers are kept as
		// they are.
		if (seq.length() < 2)
		{
			seq = "0" + seq;
		}
		return pan + seq;
	}

	/**
	 * EMV option A: the rightmost 16 digits of PAN + PAN sequence number (left padded with zeros
	 * when shorter), packed as 8 bytes of BCD.
	 */
	static byte[] formatPanPanSeqNum(String pan, String pan_seq_num)
	{
		String digits = panAndSequenceNumber(pan, pan_seq_num);
		if (digits.length() > 16)
		{
			// For example, a 17-digit PAN plus "01" is 19 digits, and only the last 16 are kept.
			digits = digits.substring(digits.length() - 16);
		}
		while (digits.length() < 16)
		{
			digits = "0" + digits;
		}
		return Transform.getData(Transform.fromHexToBin(digits));
	}

	/**
	 * EMV option B (PANs longer than 16 digits): all the digits of PAN + PAN sequence number,
	 * left padded with a zero to an even number of digits.
	 */
	static byte[] formatPanPanSeqNumOptionB(String pan, String pan_seq_num)
	{
		String digits = panAndSequenceNumber(pan, pan_seq_num);
		if (digits.length() % 2 != 0)
		{
			// For example, 19 digits become 20 and are packed as 10 bytes.
			digits = "0" + digits;
		}
		return Transform.getData(Transform.fromHexToBin(digits));
	}
}
