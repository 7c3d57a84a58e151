/*
 * Wraps the additional POS data code as text, accepting it only if it is non-null, at most 99
 * characters and all letters and digits. The byte constructor converts with Transform and applies
 * the same checks. An empty value passes, since an empty range is valid an.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The additional POS data code (private field 38, an..99).
 */
public class AdditionalPosDataCode
{
	private final String data;

	public AdditionalPosDataCode(String data) throws XFieldUnableToConstruct
	{
		if (data == null || data.length() > 99 || !Validator.isValidAn(data))
		{
			throw new XFieldUnableToConstruct("AdditionalPosDataCode(String)", data);
		}
		this.data = data;
	}

	public AdditionalPosDataCode(byte[] data) throws XFieldUnableToConstruct
	{
		this((data == null) ? null : Transform.getString(data));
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
