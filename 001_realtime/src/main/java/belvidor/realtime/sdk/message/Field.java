/*
 * Holds a message field's raw bytes with caller-set start and end offsets, a sensitivity flag and
 * an optional storage sensitizer. The String constructor and toString convert through Transform,
 * and each passes null through as null.
 */
package belvidor.realtime.sdk.message;

import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The data of one message field, with the offsets it took in the last packed or parsed buffer.
 */
public class Field
{
	/**
	 * Public because formatters such as FieldFormatter's fromMsg replace it directly; it stays
	 * null until something assigns it.
	 */
	public byte[] data = null;
	/**
	 * Both offsets stay 0 until set; nothing here checks that start is at most end.
	 */
	private int start_offset = 0;
	private int end_offset = 0;
	private boolean sensitive = false;
	private AFieldStorageSensitizer field_storage_sensitizer = null;

	public Field()
	{
	}

	public Field(byte[] data)
	{
		this.data = data;
	}

	public Field(String data)
	{
		this.data = (data == null) ? null : Transform.getData(data);
	}

	public Field(int length)
	{
		// Zero-filled; a negative length throws NegativeArraySizeException.
		this.data = new byte[length];
	}

	public int getStartOffset()
	{
		return start_offset;
	}

	public void setStartOffset(int start_offset)
	{
		this.start_offset = start_offset;
	}

	public int getEndOffset()
	{
		return end_offset;
	}

	public void setEndOffset(int end_offset)
	{
		this.end_offset = end_offset;
	}

	public boolean isSensitive()
	{
		return sensitive;
	}

	public void setSensitive(boolean sensitive)
	{
		this.sensitive = sensitive;
	}

	public AFieldStorageSensitizer getFieldStorageSensitizer()
	{
		return field_storage_sensitizer;
	}

	public void setFieldStorageSensitizer(AFieldStorageSensitizer field_storage_sensitizer)
	{
		this.field_storage_sensitizer = field_storage_sensitizer;
	}

	public String toString()
	{
		return (data == null) ? null : Transform.getString(data);
	}
}
