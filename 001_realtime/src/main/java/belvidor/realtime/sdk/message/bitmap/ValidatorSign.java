package belvidor.realtime.sdk.message.bitmap;

/**
 * Validates the sign of an amount: C (credit) or D (debit).
 */
final class ValidatorSign
{
	public static final boolean isValid(byte[] data, int offset)
	{
		// The bounds are checked, so an offset past the end returns false.
		return data != null && offset >= 0 && offset < data.length && (data[offset] == 'C' || data[offset] == 'D');
	}
}
