/*
 * Accepts a field only when its data is exactly 73 bytes and passes Validator.isValidAns; a null
 * field or null data gives false instead of throwing.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.Validator;

/**
 * Validates service station data: 73 characters of text.
 */
public final class ValidatorServiceStationData implements IValidator
{
	public String describe()
	{
		return "ans*";
	}

	public boolean isValid(Field field)
	{
		return field != null && field.data != null && field.data.length == 73 && Validator.isValidAns(field.data);
	}
}
