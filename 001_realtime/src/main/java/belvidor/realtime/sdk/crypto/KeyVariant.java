package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Represents the variant applied to a key when it was embedded in the 
 * LMK.
 */
public class KeyVariant extends EnumType
{
	/** Invalid */
	public static final KeyVariant INVALID = new KeyVariant("INVALID");

	/** No variant applied. */
	public static final KeyVariant NONE = new KeyVariant("NONE");

	// Method of an Enum class.
	protected KeyVariant(String value)
	{
		super(
				value);
	}

	// Method of an Enum class.
	public static KeyVariant getFromValue(
			String value)
	{
		// An unknown value maps to INVALID here, so callers never receive null from this method.
		KeyVariant element =
				(KeyVariant)getFromValue(
						KeyVariant.class,
						value);
		if (element == null)
		{
			return INVALID;
		}
		return element;
	}
}
