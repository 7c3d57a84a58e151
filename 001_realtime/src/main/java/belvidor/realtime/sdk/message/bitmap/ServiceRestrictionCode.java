package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;

/**
 * The service restriction code of a card: three digits (interchange, authorization processing,
 * allowed services and PIN requirements).
 */
public class ServiceRestrictionCode
{
	private final String data;

	public ServiceRestrictionCode(String data) throws XFieldUnableToConstruct
	{
		// The code must be exactly three digits. Each getter returns one of them.
		if (data == null || data.length() != 3 || !Validator.isValidN(data))
		{
			throw new XFieldUnableToConstruct("ServiceRestrictionCode(String)", data);
		}
		this.data = data;
	}

	public String getInterchange()
	{
		return data.substring(0, 1);
	}

	public String getAuthorizationProcessing()
	{
		return data.substring(1, 2);
	}

	public String getServices()
	{
		// This is the third digit.
		return data.substring(2, 3);
	}

	public String toString()
	{
		return data;
	}
}
