/*
 * Holds a two-character value whose first character is the type and second the reason. It is
 * checked once on construction, so the getters can split it by position without further checks.
 * The byte and two-part constructors both pass into the string one.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The authorization profile (private field 6, an2): the profile type and the reason, one character each.
 */
public class AuthProfile
{
	private final String data;

	public AuthProfile(String data) throws XFieldUnableToConstruct
	{
		// Null, any length but 2, or data failing Validator.isValidAn is rejected; a null byte
		// array arrives here as null.
		if (data == null || data.length() != 2 || !Validator.isValidAn(data))
		{
			throw new XFieldUnableToConstruct("AuthProfile(String)", data);
		}
		this.data = data;
	}

	public AuthProfile(String type, String reason) throws XFieldUnableToConstruct
	{
		// Only the joined length is checked, e.g. type "AB" with reason "" is kept as type "A",
		// reason "B".
		this(type + reason);
	}

	public AuthProfile(byte[] data) throws XFieldUnableToConstruct
	{
		this((data == null) ? null : Transform.getString(data));
	}

	public String getType()
	{
		return data.substring(0, 1);
	}

	public String getReason()
	{
		return data.substring(1, 2);
	}

	public byte[] getData()
	{
		return Transform.getData(data);
	}

	public String toString()
	{
		return data;
	}
}
