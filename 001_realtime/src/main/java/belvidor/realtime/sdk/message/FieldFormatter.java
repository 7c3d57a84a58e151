package belvidor.realtime.sdk.message;

import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Factories for the common field data formats: as is, BCD, EBCDIC and bitmaps.
 */
public class FieldFormatter
{
	/**
	 * Shared instances; None and Ebcdic hold no state and Bcd's fields are final, so one instance
	 * serves all callers.
	 */
	private static final IFieldFormatter NONE = new None();
	/**
	 * Right justified with a 0 pad nibble, as getBcd() documents.
	 */
	private static final IFieldFormatter BCD = new Bcd(true, 0);
	private static final IFieldFormatter EBCDIC = new Ebcdic();

	/**
	 * The data is carried as is, one byte per character.
	 */
	public static IFieldFormatter getNone()
	{
		return NONE;
	}

	/**
	 * Two digits per byte, right justified: an odd number of digits gets a leading zero nibble.
	 */
	public static IFieldFormatter getBcd()
	{
		return BCD;
	}

	/**
	 * Two digits per byte.
	 *
	 * @param right_justify true to put the pad nibble of an odd number of digits first, false to put it last
	 * @param pad_nibble    the value of the pad nibble (0 - 15)
	 */
	public static IFieldFormatter getBcd(boolean right_justify, int pad_nibble)
	{
		return new Bcd(right_justify, pad_nibble);
	}

	/**
	 * One EBCDIC byte per character.
	 */
	public static IFieldFormatter getEbcdic()
	{
		return EBCDIC;
	}

	/**
	 * A binary bitmap of <code>bytes</code> bytes. With <code>extendable</code> the first bit of
	 * each bitmap tells that another bitmap of the same size follows; otherwise bit 1 is a field.
	 *
	 * @param data_formatter packs each bitmap's bytes
	 */
	public static Bitmap getBitmap(IFieldFormatter data_formatter, int bytes, boolean extendable)
	{
		return new Bitmap(data_formatter, bytes, extendable);
	}

	static void checkAvailable(byte[] in_msg, int offset, int length) throws XFormatFailure
	{
		// Negative offsets or lengths fail too. For example, 4 bytes at offset 8 of a 10-byte
		// message fail.
		if (length < 0 || offset < 0 || offset + length > in_msg.length)
		{
			throw new XFormatFailure("Field of " + length + " bytes at offset " + offset + " runs past the end of the "
				+ in_msg.length + " byte message");
		}
	}

	private static final class None implements IFieldFormatter
	{
		public String describePacking()
		{
			return "None";
		}

		public int toMsg(Field field, byte[] msg, int offset)
		{
			// msg needs room for data.length bytes past offset; otherwise arraycopy throws
			// IndexOutOfBoundsException, not XFormatFailure.
			System.arraycopy(field.data, 0, msg, offset, field.data.length);
			return offset + field.data.length;
		}

		public int getFieldLength(int field_data_len)
		{
			return field_data_len;
		}

		public int fromMsg(byte[] msg, int offset, int field_data_len, Field field) throws XFormatFailure
		{
			checkAvailable(msg, offset, field_data_len);
			// A fresh array, so the field never shares the message buffer.
			field.data = new byte[field_data_len];
			System.arraycopy(msg, offset, field.data, 0, field_data_len);
			return offset + field_data_len;
		}
	}

	private static final class Ebcdic implements IFieldFormatter
	{
		public String describePacking()
		{
			return "Ebcdic";
		}

		public int toMsg(Field field, byte[] msg, int offset)
		{
			// The offset advances by the converted length, while getFieldLength returns the data
			// length unchanged.
			byte[] ebcdic = Transform.getData(Transform.fromAsciiToEbcdic(Transform.getString(field.data)));
			System.arraycopy(ebcdic, 0, msg, offset, ebcdic.length);
			return offset + ebcdic.length;
		}

		public int getFieldLength(int field_data_len)
		{
			return field_data_len;
		}

		public int fromMsg(byte[] msg, int offset, int field_data_len, Field field) throws XFormatFailure
		{
			checkAvailable(msg, offset, field_data_len);
			byte[] ebcdic = new byte[field_data_len];
			System.arraycopy(msg, offset, ebcdic, 0, field_data_len);
			field.data = Transform.getData(Transform.fromEbcdicToAscii(Transform.getString(ebcdic)));
			return offset + field_data_len;
		}
	}

	private static final class Bcd implements IFieldFormatter
	{
		private final boolean right_justify;
		private final int pad_nibble;

		Bcd(boolean right_justify, int pad_nibble)
		{
			this.right_justify = right_justify;
			// Masked to 4 bits, so a pad of 0x1F becomes 0xF.
			this.pad_nibble = pad_nibble & 0x0F;
		}

		public String describePacking()
		{
			return "Bcd";
		}

		private static int toNibble(byte c) throws XFormatFailure
		{
			if (c >= '0' && c <= '9') return c - '0';
			if (c >= 'A' && c <= 'F') return c - 'A' + 10;
			if (c >= 'a' && c <= 'f') return c - 'a' + 10;
			// '=' packs as 0xD. fromMsg reads 10-15 back as 'A'-'F', so '=' returns as 'D' and 'a'
			// as 'A'.
			if (c == '=') return 0x0D;
			throw new XFormatFailure("Character '" + (char) c + "' cannot be packed as BCD");
		}

		public int toMsg(Field field, byte[] msg, int offset) throws XFormatFailure
		{
			int len = field.data.length;
			// Rounds up: 5 digits take 3 bytes.
			int bytes = (len + 1) / 2;
			// the position of the first digit among the nibbles
			int nibble = ((len % 2) == 1 && right_justify) ? 1 : 0;
			for (int i = 0; i < bytes; i++)
			{
				// Zeroed first because putNibble keeps the other half of each byte.
				msg[offset + i] = 0;
			}
			// "123" right justified with pad 0 packs as 0x01 0x23; left justified with pad F it
			// packs as 0x12 0x3F.
			if ((len % 2) == 1)
			{
				int pad_pos = right_justify ? 0 : len;
				putNibble(msg, offset, pad_pos, pad_nibble);
			}
			for (int i = 0; i < len; i++)
			{
				putNibble(msg, offset, nibble + i, toNibble(field.data[i]));
			}
			return offset + bytes;
		}

		private static void putNibble(byte[] msg, int offset, int pos, int value)
		{
			// Even positions take the high nibble. The value is always 0-15, from toNibble or the
			// masked pad.
			int idx = offset + pos / 2;
			if ((pos % 2) == 0)
				msg[idx] = (byte) ((msg[idx] & 0x0F) | (value << 4));
			else
				msg[idx] = (byte) ((msg[idx] & 0xF0) | value);
		}

		public int getFieldLength(int field_data_len)
		{
			return (field_data_len + 1) / 2;
		}

		public int fromMsg(byte[] msg, int offset, int field_data_len, Field field) throws XFormatFailure
		{
			int bytes = (field_data_len + 1) / 2;
			checkAvailable(msg, offset, bytes);
			// Skips the leading pad nibble, which is never returned in the data.
			int first = ((field_data_len % 2) == 1 && right_justify) ? 1 : 0;
			field.data = new byte[field_data_len];
			for (int i = 0; i < field_data_len; i++)
			{
				int pos = first + i;
				int b = msg[offset + pos / 2] & 0xFF;
				int value = ((pos % 2) == 0) ? (b >> 4) : (b & 0x0F);
				field.data[i] = (byte) (value < 10 ? '0' + value : 'A' + value - 10);
			}
			return offset + bytes;
		}
	}

	/**
	 * A chain of binary bitmaps. Its field data is the bytes of all the bitmaps present.
	 */
	public static final class Bitmap implements IFieldFormatter
	{
		private final IFieldFormatter data_formatter;
		private final int bytes;
		private final boolean extendable;

		Bitmap(IFieldFormatter data_formatter, int bytes, boolean extendable)
		{
			this.data_formatter = data_formatter;
			// bytes must be above 0, since build and getFieldLength divide by it.
			this.bytes = bytes;
			this.extendable = extendable;
		}

		public String describePacking()
		{
			return "Bitmap";
		}

		/**
		 * Number of bits (fields) one bitmap holds.
		 */
		public int getBitsPerBitmap()
		{
			return bytes * 8;
		}

		public boolean isExtendable()
		{
			return extendable;
		}

		/**
		 * Builds the bitmap bytes for the fields whose entries in <code>set</code> are true
		 * (index = field number), with the extension bits where a later bitmap is needed.
		 */
		public byte[] build(boolean[] set) throws XFormatFailure
		{
			int bits = getBitsPerBitmap();
			int last = 0;
			// Index 0 is ignored because field numbers are 1-based.
			for (int i = 1; i < set.length; i++)
			{
				if (set[i]) last = i;
			}
			// With 8-byte bitmaps (64 bits), last field 64 needs 1 bitmap and 65 needs 2. No
			// fields set still gives one empty bitmap.
			int count = (last == 0) ? 1 : (last - 1) / bits + 1;
			if (!extendable && count > 1)
			{
				throw new XFormatFailure("Field " + last + " does not fit a bitmap of " + bits + " bits");
			}
			byte[] bitmap = new byte[count * bytes];
			for (int i = 1; i <= last; i++)
			{
				if (set[i]) setBit(bitmap, i);
			}
			if (extendable)
			{
				// Sets the first bit of every bitmap but the last; with 64 bits these are bits 1,
				// 65 and so on.
				for (int k = 0; k < count - 1; k++)
				{
					setBit(bitmap, k * bits + 1);
				}
			}
			return bitmap;
		}

		/**
		 * True if the bit of field <code>field_nr</code> (1-based) is set in <code>bitmap</code>.
		 */
		public static boolean isBitSet(byte[] bitmap, int field_nr)
		{
			int idx = (field_nr - 1) / 8;
			// A field number outside the bitmap reads as unset instead of throwing.
			if (field_nr < 1 || idx >= bitmap.length) return false;
			// Field 1 is the top bit (0x80) of byte 0.
			return (bitmap[idx] & (0x80 >> ((field_nr - 1) % 8))) != 0;
		}

		/**
		 * True if <code>field_nr</code> is an extension bit of this bitmap chain.
		 */
		public boolean isExtensionBit(int field_nr)
		{
			return extendable && ((field_nr - 1) % getBitsPerBitmap()) == 0;
		}

		private static void setBit(byte[] bitmap, int field_nr)
		{
			bitmap[(field_nr - 1) / 8] |= (byte) (0x80 >> ((field_nr - 1) % 8));
		}

		public int toMsg(Field field, byte[] msg, int offset) throws XFormatFailure
		{
			// field.data must be a whole number of bitmaps, or the last arraycopy throws.
			for (int k = 0; k < field.data.length; k += bytes)
			{
				byte[] chunk = new byte[bytes];
				System.arraycopy(field.data, k, chunk, 0, bytes);
				offset = data_formatter.toMsg(new Field(chunk), msg, offset);
			}
			return offset;
		}

		public int getFieldLength(int field_data_len)
		{
			// Only whole bitmaps count. For example, 16 data bytes in 8-byte bitmaps packed as is
			// give 16.
			return (field_data_len / bytes) * data_formatter.getFieldLength(bytes);
		}

		/**
		 * field_data_len is not used; the extension bits in the message decide how many bitmaps
		 * are read.
		 */
		public int fromMsg(byte[] msg, int offset, int field_data_len, Field field) throws XFormatFailure
		{
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			boolean more = true;
			while (more)
			{
				Field chunk = new Field();
				offset = data_formatter.fromMsg(msg, offset, bytes, chunk);
				// Each chunk must be exactly bytes long, since the extension bit is read from its
				// first byte.
				if (chunk.data == null || chunk.data.length != bytes)
				{
					throw new XFormatFailure("Bitmap of " + bytes + " bytes could not be read");
				}
				out.write(chunk.data, 0, bytes);
				// A non-extendable bitmap always reads exactly one chunk.
				more = extendable && (chunk.data[0] & 0x80) != 0;
			}
			field.data = out.toByteArray();
			return offset;
		}
	}
}
