/*
 * Carries the field's bytes unparsed; it refuses null and clones the array both when storing it
 * and when getData hands it out.
 */
package belvidor.realtime.sdk.message.bitmap;

/**
 * The service station data (private field 5), carried as is.
 */
public class ServiceStationData
{
	private final byte[] data;

	public ServiceStationData(byte[] data) throws XFieldUnableToConstruct
	{
		if (data == null)
		{
			throw new XFieldUnableToConstruct("ServiceStationData(byte[])", data);
		}
		this.data = data.clone();
	}

	public byte[] getData()
	{
		return data.clone();
	}

	public String toString()
	{
		// Decoding as ISO-8859-1 turns each byte into exactly one character.
		return new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
	}
}
