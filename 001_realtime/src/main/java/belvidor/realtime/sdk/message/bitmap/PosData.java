/*
 * Keeps the field's raw bytes unparsed; construction rejects null, and both the constructor and
 * getData clone the array so callers share nothing.
 */
package belvidor.realtime.sdk.message.bitmap;

/**
 * The POS data (private field 4), carried as is.
 */
public class PosData
{
	private final byte[] data;

	public PosData(byte[] data) throws XFieldUnableToConstruct
	{
		if (data == null)
		{
			throw new XFieldUnableToConstruct("PosData(byte[])", data);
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
