/*
 * Wraps an opaque byte value that must not be null, copied on the way in and out; toString maps
 * each byte to one char by ISO-8859-1.
 */
package belvidor.realtime.sdk.message.bitmap;

/**
 * The check data (private field 7), carried as is.
 */
public class CheckData
{
	private final byte[] data;

	public CheckData(byte[] data) throws XFieldUnableToConstruct
	{
		if (data == null)
		{
			throw new XFieldUnableToConstruct("CheckData(byte[])", data);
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
