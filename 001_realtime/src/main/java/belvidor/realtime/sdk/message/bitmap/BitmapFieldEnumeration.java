package belvidor.realtime.sdk.message.bitmap;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import belvidor.realtime.sdk.message.Field;

/**
 * Enumerates the names (prefix + field number, e.g. "127.22") of the set fields of a bitmap
 * message, the bitmap itself (field 0) left out.
 */
public class BitmapFieldEnumeration implements Enumeration
{
	private final Field[] fields;
	private final String prefix;
	private int next = 0;

	public BitmapFieldEnumeration(Field[] fields, String prefix)
	{
		this.fields = fields;
		this.prefix = (prefix == null) ? "" : prefix;
		// Moves to the first set field, so hasMoreElements is right before any nextElement call.
		advance();
	}

	private void advance()
	{
		do
		{
			// Increments before testing, so slot 0, the bitmap, is never returned and the current
			// slot is always left.
			next++;
		}
		while (next < fields.length && (fields[next] == null || fields[next].data == null));
	}

	public boolean hasMoreElements()
	{
		return next < fields.length;
	}

	public Object nextElement()
	{
		if (!hasMoreElements())
		{
			throw new NoSuchElementException();
		}
		// The name is built before advance moves next past this field.
		String name = prefix + next;
		advance();
		return name;
	}
}
