package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.XInvalidData;

/**
 * The check digits (key check value) of a key as hex digits. The HSM may return them in another
 * length than the stored ones (6 or 16 digits), so two check digits are equivalent when the
 * shorter is the start of the longer, case aside. A double length key made of two single length
 * halves has the check digits of both halves, separated by a space.
 */
class CheckDigits
{
	private final String value;

	/** @throws XInvalidData if the check digits are not 4 to 16 hex digits, or two such groups separated by a space */
	CheckDigits(String value) throws XInvalidData
	{
		// Trimmed and upper-cased first, so " abc123 " equals "ABC123"; null becomes "" and fails
		// the check.
		this.value = value == null ? "" : value.trim().toUpperCase();
		if (!this.value.matches("[0-9A-F]{4,16}( [0-9A-F]{4,16})?"))
		{
			throw new XInvalidData(null, "check digits", "'" + value + "' is not 4 to 16 hex digits", null);
		}
	}

	boolean isEquivalentTo(CheckDigits other)
	{
		// Either value may be the shorter: "ABC123" matches "ABC1230000000000". A single group
		// compares with the start of the first of two groups.
		return value.length() <= other.value.length() ? other.value.startsWith(value) : value.startsWith(other.value);
	}

	boolean isEquivalentTo(String other) throws XInvalidData
	{
		return isEquivalentTo(new CheckDigits(other));
	}

	public String toString()
	{
		return value;
	}
}
