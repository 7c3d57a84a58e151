package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Thrown when a field object cannot be built from the data given.
 */
public class XFieldUnableToConstruct extends XBelvidor
{
	private String description;

	/**
	 * @param data the data (a String or a byte[]), or null
	 */
	public XFieldUnableToConstruct(String constructor, Object data)
	{
		this.description = "Unable to construct " + constructor + " from [" + toString(data) + "]";
	}

	/**
	 * @param data the data (a String or a byte[]) of which <code>length</code> characters from
	 *             <code>offset</code> are shown
	 */
	public XFieldUnableToConstruct(String constructor, Object data, int offset, int length)
	{
		this(constructor, section(toString(data), offset, length));
	}

	private static String toString(Object data)
	{
		// A byte[] goes through Transform.getString, so its text appears instead of the array's
		// identity.
		return (data instanceof byte[]) ? Transform.getString((byte[]) data) : (data == null) ? null : data.toString();
	}

	private static String section(String data, int offset, int length)
	{
		// End points are clamped to the data length, so a section past the end shows as empty. For
		// example, offset 5 and length 10 on 8 characters gives characters 5 to 7.
		return (data == null) ? null : data.substring(Math.min(offset, data.length()), Math.min(offset + length, data.length()));
	}

	public String getMessage()
	{
		return description;
	}
}
