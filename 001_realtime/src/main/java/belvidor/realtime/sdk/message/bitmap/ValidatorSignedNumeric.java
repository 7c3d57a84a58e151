package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;

/**
 * Validates a signed amount: a sign (C or D) followed by digits.
 */
final class ValidatorSignedNumeric
{
	public static final boolean isValid(byte[] data, int offset, int length)
	{
		// At least two bytes are needed: the sign and one digit.
		return length > 1 && ValidatorSign.isValid(data, offset) && Validator.isValidN(data, offset + 1, length - 1);
	}
}
