/*
 * Holds the field's raw bytes unparsed; null is rejected, and the array is copied both when stored
 * and when returned.
 */
package belvidor.realtime.sdk.message.bitmap;

/**
 * The payee name and address (private field 23), carried as is.
 */
public class PayeeNameAndAddress
{
	private final byte[] data;

	public PayeeNameAndAddress(byte[] data) throws XFieldUnableToConstruct
	{
		if (data == null)
		{
			throw new XFieldUnableToConstruct("PayeeNameAndAddress(byte[])", data);
		}
		this.data = data.clone();
	}

	public byte[] getData()
	{
		return data.clone();
	}

	public String toString()
	{
		// ISO-8859-1 gives exactly one character per byte.
		return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
	}
}
