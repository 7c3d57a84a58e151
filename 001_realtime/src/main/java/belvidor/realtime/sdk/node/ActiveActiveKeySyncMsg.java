package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;

/**
 * The store-and-forward message (message type 32) with which a node hands the new contents of a
 * DES key to its active/active partner (see ActiveActiveKeySyncMsgHandler); field 7 holds the
 * entity the key belongs to.
 */
public class ActiveActiveKeySyncMsg extends ActiveActiveMessage
{
	/** Custom {@link ActiveActiveMessage} bits. */
	public static class Bit extends ActiveActiveMessage.Bit
	{
		/**
		 * Bits 50 to 56 are this message's own; each one is given a formatter below.
		 */
		public static final int _050_KEY_NAME                 = 50;
		public static final int _051_KEY_TYPE                 = 51;
		public static final int _052_VALUE_UNDER_KSK          = 52;
		public static final int _053_VALUE_UNDER_PARENT       = 53;
		public static final int _054_CHECK_VALUE              = 54;
		public static final int _055_CHECK_DIGITS             = 55;
		/** The time of the key's last update, UTC, as yyyyMMddHHmmssSSS. */
		public static final int _056_LAST_UPDATED             = 56;

		/**
		 * This sizes the formatter array. A new bit above 56 needs this raised, or the static
		 * initialiser fails with ArrayIndexOutOfBoundsException.
		 */
		private static final int LAST_RESERVED_BIT            = 56;
	}

	/**
	 * Only bits 50 to 56 are filled in here; all other entries stay null.
	 */
	protected static final Formatter[] formatters = new Formatter[Bit.LAST_RESERVED_BIT + 1];

	static
	{
		// A 3-digit length prefix, so the name is 0 to 999 characters of ans.
		formatters[Bit._050_KEY_NAME] = new Formatter(LengthFormatter.getVar(3, 999), FieldFormatter.getNone(), Validator.getAns());
		formatters[Bit._051_KEY_TYPE] = new Formatter(LengthFormatter.getVar(3, 999), FieldFormatter.getNone(), Validator.getAns());
		// Both key values use a 4-digit length prefix, allowing up to 9999 characters.
		formatters[Bit._052_VALUE_UNDER_KSK] = new Formatter(LengthFormatter.getVar(4, 9999), FieldFormatter.getNone(), Validator.getAns());
		formatters[Bit._053_VALUE_UNDER_PARENT] = new Formatter(LengthFormatter.getVar(4, 9999), FieldFormatter.getNone(), Validator.getAns());
		formatters[Bit._054_CHECK_VALUE] = new Formatter(LengthFormatter.getVar(3, 999), FieldFormatter.getNone(), Validator.getAns());
		formatters[Bit._055_CHECK_DIGITS] = new Formatter(LengthFormatter.getVar(3, 999), FieldFormatter.getNone(), Validator.getAns());
		// The fixed length is 17 digits: yyyy (4) + MM, dd, HH, mm, ss (2 each, 10) + SSS (3).
		formatters[Bit._056_LAST_UPDATED] = new Formatter(LengthFormatter.getFixed(17), FieldFormatter.getNone(), Validator.getN());
	}

	public ActiveActiveKeySyncMsg()
	{
		super(formatters, true);
	}
}
