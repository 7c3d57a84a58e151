package belvidor.realtime.sdk.card;

/**
 * A BIN inserted into a {@link ABinTree}: the leading digits of the PANs it stands for, and the length of those PANs
 * (0 for any length).
 */
public abstract class ABinCandidate
{
	private String bin;
	private char[] bin_as_char_array;
	private int pan_length;

	/**
	 * @param bin the BIN, decimal digits only
	 * @param pan_length the length of the PANs the BIN stands for, or 0 for any length
	 * @throws XBinIncorrectlyFormatted if the BIN is empty or holds a character other than a decimal digit
	 */
	protected ABinCandidate(String bin, int pan_length) throws XBinIncorrectlyFormatted
	{
		// A null or empty BIN is refused, as it could match every PAN.
		if (bin == null || bin.length() == 0)
		{
			throw new XBinIncorrectlyFormatted(bin);
		}
		for (int i = 0; i < bin.length(); i++)
		{
			// Only the ASCII digits '0' to '9' pass, so each digit can index one of the ten child
			// slots of a node.
			if (bin.charAt(i) < '0' || bin.charAt(i) > '9')
			{
				throw new XBinIncorrectlyFormatted(bin);
			}
		}
		this.bin = bin;
		// The digits are kept as an array for the per-digit walk down the tree.
		this.bin_as_char_array = bin.toCharArray();
		this.pan_length = pan_length;
	}

	public String getBin()
	{
		return bin;
	}

	public int getBinLength()
	{
		return bin_as_char_array.length;
	}

	/**
	 * @param position a position in the BIN
	 * @return the digit at the position
	 */
	public char getCharAt(int position)
	{
		// There is no range check; a position at or past the BIN length throws
		// ArrayIndexOutOfBoundsException.
		return bin_as_char_array[position];
	}

	public int getPanLength()
	{
		return pan_length;
	}

	/**
	 * @param abbrev whether to abbreviate
	 * @return the fields that tell candidates of the same BIN apart, for display, or null if there are none
	 */
	public abstract String keyFields(boolean abbrev);

	@Override
	public String toString()
	{
		String key_fields = keyFields(true);
		// For example, BIN 4000 with PAN length 16 shows as "[4000/16 ...]", and with length 0 as
		// "[4000 ...]".
		return "[" + bin + (pan_length == 0 ? "" : "/" + pan_length) + (key_fields == null ? "" : " " + key_fields) + "]";
	}
}
