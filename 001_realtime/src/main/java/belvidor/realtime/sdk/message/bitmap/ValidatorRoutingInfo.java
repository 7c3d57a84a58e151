/*
 * Accepts a field only when its data is exactly RoutingInfo.LENGTH bytes and splits into three
 * checked slices: bytes 0 to 23 as ans, 24 to 35 as digits only, 36 to 47 as ans.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.Validator;

/**
 * Validates routing information: 48 characters, the trace numbers at 24 - 35 numeric.
 */
public final class ValidatorRoutingInfo implements IValidator
{
	public String describe()
	{
		return "ans*";
	}

	public boolean isValid(Field field)
	{
		return field != null && isValid(field.data);
	}

	static boolean isValid(byte[] data)
	{
		// The null and length tests run first, so the slice checks only ever see an array of the
		// expected length.
		return data != null && data.length == RoutingInfo.LENGTH && Validator.isValidAns(data, 0, 24)
			&& Validator.isValidN(data, 24, 12) && Validator.isValidAns(data, 36, 12);
	}
}
