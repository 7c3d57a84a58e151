/*
 * Accepts a field only when its data is non-null, exactly PosGeographicData.LENGTH bytes long and
 * passes Validator.isValidAns; a null field or null data gives false rather than an exception.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.Validator;

/**
 * Validates POS geographic data: 17 characters of text.
 */
public final class ValidatorPosGeographicData implements IValidator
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
		return data != null && data.length == PosGeographicData.LENGTH && Validator.isValidAns(data);
	}
}
