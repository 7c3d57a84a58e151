/*
 * Keeps the field as one string: a ZIP code padded to nine characters, then the address. The
 * two-string constructor builds those bytes and passes them to the byte constructor, which only
 * checks for null and at most 29 bytes, not the content. Getters split at nine and trim. For
 * example, "12345" and "Elm Road 4" are stored as "12345    Elm Road 4", 19 characters.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The address verification data (private field 15, ans..29): the ZIP code (nine characters,
 * space padded) then the address (up to 20).
 */
public class AddressVerificationData
{
	private static final int ZIP_LEN = 9;
	private static final int MAX_LEN = 29;
	private final String data;

	public AddressVerificationData(String zip_code, String address) throws XFieldUnableToConstruct
	{
		this(Transform.getData(Pack.resize((zip_code == null) ? "" : zip_code, ZIP_LEN, ' ', true)
			+ ((address == null) ? "" : address)));
	}

	public AddressVerificationData(byte[] data) throws XFieldUnableToConstruct
	{
		if (data == null || data.length > MAX_LEN)
		{
			throw new XFieldUnableToConstruct("AddressVerificationData(byte[])", data);
		}
		this.data = Transform.getString(data);
	}

	public String getZIPCode()
	{
		return data.substring(0, Math.min(ZIP_LEN, data.length())).trim();
	}

	public String getAddress()
	{
		return (data.length() > ZIP_LEN) ? data.substring(ZIP_LEN).trim() : "";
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
