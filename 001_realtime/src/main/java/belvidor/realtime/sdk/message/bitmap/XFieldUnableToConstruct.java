package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Thrown when a field object cannot be built from the data given.
 */
public class XFieldUnableToConstruct extends XBitmapBase
{
	public XFieldUnableToConstruct(String constructor, String data)
	{
		super("Unable to construct " + constructor + " from [" + data + "]");
	}

	public XFieldUnableToConstruct(String constructor, byte[] data)
	{
		this(constructor, (data == null) ? null : Transform.getString(data));
	}

	public XFieldUnableToConstruct(String constructor, byte[] data, int offset, int length)
	{
		this(constructor, (data == null) ? null : Transform.getString(data), offset, length);
	}

	public XFieldUnableToConstruct(String constructor, String data, int offset, int length)
	{
		this(constructor, (data == null) ? null : data.substring(Math.min(offset, data.length()), Math.min(offset + length, data.length())));
	}
}
