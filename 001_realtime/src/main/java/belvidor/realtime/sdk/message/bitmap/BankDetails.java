/*
 * Wraps an opaque byte value, copied on the way in and out so the held array stays private;
 * toString maps each byte to one char by ISO-8859-1.
 */
package belvidor.realtime.sdk.message.bitmap;

/**
 * The bank details (private field 19), carried as is.
 */
public class BankDetails
{
	private final byte[] data;

	public BankDetails(byte[] data) throws XFieldUnableToConstruct
	{
		if (data == null)
		{
			throw new XFieldUnableToConstruct("BankDetails(byte[])", data);
		}
		this.data = data.clone();
	}

	public byte[] getData()
	{
		return data.clone();
	}

	public String toString()
	{
		return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
	}
}
