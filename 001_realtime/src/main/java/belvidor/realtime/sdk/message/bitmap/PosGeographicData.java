/*
 * Keeps the 17-character field as a string whose byte form ValidatorPosGeographicData accepts, and
 * reads subfields by fixed offsets: state 0-2, county 2-5, postal code 5-14 and country code
 * 14-17, each trimmed of its padding.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The POS geographic data (private field 13, 17 characters): state (2), county (3), postal code
 * (9) and country code (3), space padded.
 */
public class PosGeographicData
{
	static final int LENGTH = 17;
	private final String data;

	public PosGeographicData(String data) throws XFieldUnableToConstruct
	{
		if (data == null || !ValidatorPosGeographicData.isValid(Transform.getData(data)))
		{
			throw new XFieldUnableToConstruct("PosGeographicData(String)", data);
		}
		this.data = data;
	}

	public PosGeographicData(byte[] data) throws XFieldUnableToConstruct
	{
		// A null array reaches the string constructor as null and is rejected there.
		this((data == null) ? null : Transform.getString(data));
	}

	public PosGeographicData(String state, String county, String postal_code, String country_code) throws XFieldUnableToConstruct
	{
		this(pad(state, 2) + pad(county, 3) + pad(postal_code, 9) + pad(country_code, 3));
	}

	private static String pad(String value, int length)
	{
		// Null becomes empty, so a missing part turns into all spaces; for example, state "CA" and
		// a null county give "CA" followed by three spaces.
		return Pack.resize((value == null) ? "" : value, length, ' ', true);
	}

	public String getState()
	{
		return data.substring(0, 2).trim();
	}

	public String getCounty()
	{
		return data.substring(2, 5).trim();
	}

	public String getPostalCode()
	{
		return data.substring(5, 14).trim();
	}

	public String getCountryCode()
	{
		return data.substring(14, 17).trim();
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
