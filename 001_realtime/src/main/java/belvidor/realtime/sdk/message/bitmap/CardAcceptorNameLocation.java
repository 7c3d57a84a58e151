/*
 * Holds a fixed 40-character value cut by position into four parts of 23, 13, 2 and 2 characters.
 * The four-part constructor sizes each part with Pack.resize before the single length check.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.convert.Pack;

/**
 * The card acceptor name and location (field 43, 40 characters): name and location (23), city
 * (13), state (2) and country (2).
 */
public class CardAcceptorNameLocation
{
	private final String data;

	public CardAcceptorNameLocation(String value) throws XFieldUnableToConstruct
	{
		if (value == null || value.length() != 40)
		{
			throw new XFieldUnableToConstruct("CardAcceptorNameLocation(String)", value);
		}
		data = value;
	}

	public CardAcceptorNameLocation(String location_info, String city, String state, String country) throws XFieldUnableToConstruct
	{
		// The getters' offsets rely on 23+13+2+2 = 40, so the city starts at 23 and the state at
		// 36; a null part is sized from an empty string.
		this(pad(location_info, 23) + pad(city, 13) + pad(state, 2) + pad(country, 2));
	}

	private static String pad(String value, int length)
	{
		return Pack.resize((value == null) ? "" : value, length, ' ', true);
	}

	public String getLocationInfo()
	{
		return data.substring(0, 23);
	}

	public String getCity()
	{
		return data.substring(23, 36);
	}

	public String getState()
	{
		return data.substring(36, 38);
	}

	public String getCountry()
	{
		return data.substring(38, 40);
	}

	public String toString()
	{
		return data;
	}
}
