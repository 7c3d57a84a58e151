package belvidor.realtime.sdk.message.bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.ILengthFormatter;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * An ISO 8583 (1987) message: a message type, up to three bitmaps and fields 2 - 192, laid out by
 * a {@link Template}. Message types are held as the int whose hex digits are the four digits of
 * the type, e.g. 0x0200 for "0200".
 */
public class Iso8583 extends BitmapMessage
{
	private final Template template;
	/**
	 * No type until one is set or parsed.
	 */
	private int msg_type = MsgType._0000_NONE;

	public Iso8583(Template template)
	{
		// The template's table is shared, not copied, so a later putFieldFormatter on the template
		// shows in this message.
		super(template.formatters);
		this.template = template;
	}

	public Template getTemplate()
	{
		return template;
	}

	// ---------------------------------------------------------------------------------------------
	// message type
	// ---------------------------------------------------------------------------------------------

	public void putMsgType(int msg_type)
	{
		this.msg_type = msg_type;
	}

	public int getMsgType()
	{
		return msg_type;
	}

	public void setMessageType(String msg_type) throws XBelvidor
	{
		try
		{
			// Read as hex so "0200" gives 0x200, the form of the MsgType constants.
			putMsgType(Integer.parseInt(msg_type, 16));
		}
		catch (RuntimeException e)
		{
			throw new XFormatFailure("Invalid message type '" + msg_type + "'");
		}
	}

	public String getMessageType()
	{
		return MsgType.toString(msg_type);
	}

	/** The message class, the second digit of the message type (e.g. 4 for reversals). */
	public int getMsgClass()
	{
		// E.g. 0x0420 gives 4.
		return MsgClass.get(getMsgType());
	}

	/**
	 * Sets field <code>field_nr</code> to its value in <code>msg</code> (clears it if not set there).
	 */
	public void copyFieldFrom(int field_nr, Iso8583 msg) throws XBelvidor
	{
		Field field = new Field();
		// An unset field gives null data, which clears the field here; a set one is checked
		// against this message's formatter.
		msg.getField(field_nr, field);
		putField(field_nr, field.data);
	}

	/** The additional amounts (field 54), or null. */
	public AdditionalAmounts getAdditionalAmounts() throws XBelvidor
	{
		String data = getField(54);
		return (data == null) ? null : new AdditionalAmounts(data);
	}

	// ---------------------------------------------------------------------------------------------
	// packing
	// ---------------------------------------------------------------------------------------------

	public byte[] toMsg() throws XBelvidor
	{
		// 8 more bytes for the message type.
		int size = getPackedLengthEstimate() + 8;
		byte[] out = new byte[size];
		Field type = new Field(MsgType.toString(msg_type));
		// The message type comes before the bitmap.
		int offset = template.msg_type_formatter.toMsg(type, out, 0);
		offset = toMsg(out, offset);
		byte[] msg = new byte[offset];
		System.arraycopy(out, 0, msg, 0, offset);
		binary_data = msg;
		return msg;
	}

	public int fromMsg(byte[] msg, int offset) throws XBelvidor
	{
		if (msg == null)
		{
			throw new XFormatFailure("No data to parse");
		}
		// start stays at the message type, so field offsets and binary_data count the type's bytes
		// too.
		int start = offset;
		Field type = new Field();
		offset = template.msg_type_formatter.fromMsg(msg, offset, type);
		try
		{
			// A type that is not hex digits becomes XFormatFailure.
			msg_type = MsgType.toInt(type.data);
		}
		catch (RuntimeException e)
		{
			throw new XFormatFailure("Invalid message type");
		}
		offset = super.fromMsg(msg, offset, start);
		binary_data = new byte[offset - start];
		System.arraycopy(msg, start, binary_data, 0, offset - start);
		return offset;
	}

	public String toString()
	{
		return "   [Msg Type] " + MsgType.toString(msg_type) + "\n" + super.toString();
	}

	// =============================================================================================
	// Template
	// =============================================================================================

	/**
	 * The layout of an ISO 8583 message: the message type formatter and one formatter per field.
	 * <p>
	 * Built from the ISO 8583 (1987) field types and a data format for each type of data. The
	 * format codes are {@link #FORMAT_NONE} (as is: ASCII text, ASCII decimal length indicators),
	 * {@link #FORMAT_BINARY} (binary bitmap, one-byte binary length indicators, data as is),
	 * {@link #FORMAT_EBCDIC} and {@link #FORMAT_BCD}.
	 */
	public static class Template
	{
		public static final int FORMAT_NONE = 0;
		public static final int FORMAT_BINARY = 1;
		public static final int FORMAT_EBCDIC = 4;
		public static final int FORMAT_BCD = 5;

		/** Last field of a message with two bitmaps. */
		public static final int LAST_FIELD_2_BITMAPS = 128;
		/** Last field of a message with three bitmaps. */
		public static final int LAST_FIELD_3_BITMAPS = 192;

		Formatter[] formatters;
		Formatter msg_type_formatter;

		/**
		 * Builds the ISO 8583 (1987) layout.
		 *
		 * @param n_format       numeric data (n, z, the message type, the digits of x+n)
		 * @param bitmap_format  the bitmaps (FORMAT_BINARY or FORMAT_NONE: binary bytes)
		 * @param x_format       the sign (C or D) of x+n amounts
		 * @param b_format       binary data (b)
		 * @param length_format  the length indicators of variable fields
		 * @param a_format       alphabetic data (a)
		 * @param an_format      alphanumeric data (an)
		 * @param ans_format     alphanumeric and special data (ans, ns, anp)
		 * @param ext_format     data of fields 129 - 192 (variable, at most 255)
		 * @param third_bitmap   true for up to three bitmaps: bit 65 then tells that the third
		 *                       bitmap (fields 129 - 192) follows; false for two bitmaps
		 *                       (fields 2 - 128)
		 */
		public Template(int n_format, int bitmap_format, int x_format, int b_format, int length_format, int a_format,
			int an_format, int ans_format, int ext_format, boolean third_bitmap) throws XInputParameterError
		{
			// Both accepted codes give the same as-is bitmap formatter in slot 0.
			if (bitmap_format != FORMAT_BINARY && bitmap_format != FORMAT_NONE)
			{
				throw new XInputParameterError("Iso8583.Template", "bitmap_format", Integer.toString(bitmap_format));
			}
			IFieldFormatter n = dataFormatter("n_format", n_format);
			IFieldFormatter x = dataFormatter("x_format", x_format);
			IFieldFormatter b = dataFormatter("b_format", b_format);
			IFieldFormatter a = dataFormatter("a_format", a_format);
			IFieldFormatter an = dataFormatter("an_format", an_format);
			IFieldFormatter ans = dataFormatter("ans_format", ans_format);
			IFieldFormatter ext = dataFormatter("ext_format", ext_format);
			// Called only to reject a bad length_format before any table is built.
			lengthFormatter(length_format, 2, 99);

			// 193 slots with three bitmaps, 129 with two.
			int last = third_bitmap ? LAST_FIELD_3_BITMAPS : LAST_FIELD_2_BITMAPS;
			formatters = new Formatter[last + 1];
			formatters[0] = new Formatter(LengthFormatter.getNone(), FieldFormatter.getBitmap(FieldFormatter.getNone(), 8, true),
				Validator.getNone());
			msg_type_formatter = new Formatter(LengthFormatter.getFixed(4), n, Validator.getN());

			// Starts at 2: field 1 has no formatter, as its bit marks the second bitmap.
			for (int i = 2; i <= LAST_FIELD_2_BITMAPS; i++)
			{
				String def = FIELDS_1987[i];
				// With three bitmaps field 65 gets no formatter, since bit 65 marks the third
				// bitmap.
				if (def == null || (third_bitmap && i == 65)) continue;
				formatters[i] = fieldFormatter(def, n, x, b, a, an, ans, length_format);
			}
			if (third_bitmap)
			{
				// Starts at 130, so field 129 has no formatter.
				for (int i = 130; i <= LAST_FIELD_3_BITMAPS; i++)
				{
					// Variable, three-digit length indicator, at most 255.
					formatters[i] = new Formatter(lengthFormatter(length_format, 3, 255), ext, Validator.getNone());
				}
			}
		}

		/**
		 * A template of the given formatters (index = field number, 0 = bitmap) and message type formatter.
		 */
		public Template(Formatter[] formatters, Formatter msg_type_formatter)
		{
			this.formatters = formatters;
			this.msg_type_formatter = msg_type_formatter;
		}

		public void putFieldFormatter(int field_nr, Formatter formatter)
		{
			// The table is shared with every message built from this template, so the change shows
			// in all of them.
			formatters[field_nr] = formatter;
		}

		public Formatter getFieldFormatter(int field_nr)
		{
			return (field_nr < 0 || field_nr >= formatters.length) ? null : formatters[field_nr];
		}

		public Formatter getMsgTypeFormatter()
		{
			return msg_type_formatter;
		}

		/**
		 * A copy of the formatter table.
		 */
		public Formatter[] getFormatters()
		{
			return formatters.clone();
		}

		private static IFieldFormatter dataFormatter(String name, int format) throws XInputParameterError
		{
			switch (format)
			{
				// FORMAT_NONE and FORMAT_BINARY both give the as-is formatter.
				case FORMAT_NONE:
				case FORMAT_BINARY:
					return FieldFormatter.getNone();
				case FORMAT_EBCDIC:
					return FieldFormatter.getEbcdic();
				case FORMAT_BCD:
					return FieldFormatter.getBcd();
				default:
					throw new XInputParameterError("Iso8583.Template", name, Integer.toString(format));
			}
		}

		private static ILengthFormatter lengthFormatter(int format, int digits, int max) throws XInputParameterError
		{
			// FORMAT_BCD is not accepted for length indicators.
			switch (format)
			{
				case FORMAT_NONE:
					return LengthFormatter.getVar(digits, max);
				case FORMAT_BINARY:
					return LengthFormatter.getVarBinary(max);
				case FORMAT_EBCDIC:
					return LengthFormatter.getVarEbcdic(digits, max);
				default:
					throw new XInputParameterError("Iso8583.Template", "length_format", Integer.toString(format));
			}
		}

		private static Formatter fieldFormatter(String def, IFieldFormatter n, IFieldFormatter x, IFieldFormatter b,
			IFieldFormatter a, IFieldFormatter an, IFieldFormatter ans, int length_format) throws XInputParameterError
		{
			// def: type, then the length, "..N" for LLVAR and "...N" for LLLVAR
			int dots = def.indexOf('.');
			// E.g. "n..19" gives "n", and "x+n8" gives "x+n" once the trailing digits are removed.
			String type = (dots < 0) ? def.replaceAll("[0-9]+$", "") : def.substring(0, dots);
			// E.g. "n..19" leaves "..19", which gives 19.
			int len = Integer.parseInt(def.substring(type.length()).replace(".", ""));
			// "..." gives a three-digit length, "..", two.
			int digits = def.contains("...") ? 3 : 2;
			// A definition without dots is fixed length, so it gets no variable length formatter.
			ILengthFormatter lf = (dots < 0) ? null : lengthFormatter(length_format, digits, len);
			switch (type)
			{
				case "n":
				case "z":
					return new Formatter(lf == null ? LengthFormatter.getFixed(len) : lf, n,
						type.equals("n") ? Validator.getN() : Validator.getNone());
				case "x+n":
					// One more than the definition for the sign, e.g. x+n8 is 9 characters.
					return new Formatter(LengthFormatter.getFixed(len + 1), new SignedAmountFormatter(x, n), new SignedAmountValidator());
				case "b":
					// The length is given in bits, e.g. b64 is 8 bytes.
					return new Formatter(LengthFormatter.getFixed(len / 8), b, BINARY);
				case "a":
					return new Formatter(lf == null ? LengthFormatter.getFixed(len) : lf, a, Validator.getA());
				case "an":
					return new Formatter(lf == null ? LengthFormatter.getFixed(len) : lf, an, Validator.getAn());
				case "ns":
					return new Formatter(lf == null ? LengthFormatter.getFixed(len) : lf, ans, Validator.getNs());
				default:
					// Every other code, here ans.
					return new Formatter(lf == null ? LengthFormatter.getFixed(len) : lf, ans, Validator.getAns());
			}
		}

		/** Binary data: anything goes, shown as hex. */
		private static final IValidator BINARY = new IValidator()
		{
			public String describe()
			{
				return "b   ";
			}

			public boolean isValid(Field field)
			{
				return field != null && field.data != null;
			}
		};

		/** The ISO 8583 (1987) data element definitions, index = field number. */
		private static final String[] FIELDS_1987 = new String[129];

		static
		{
			String defs = "2 n..19,3 n6,4 n12,5 n12,6 n12,7 n10,8 n8,9 n8,10 n8,11 n6,12 n6,13 n4,14 n4,15 n4,16 n4,17 n4,"
				+ "18 n4,19 n3,20 n3,21 n3,22 n3,23 n3,24 n3,25 n2,26 n2,27 n1,28 x+n8,29 x+n8,30 x+n8,31 x+n8,32 n..11,"
				+ "33 n..11,34 ns..28,35 z..37,36 n...104,37 an12,38 an6,39 an2,40 an3,41 ans8,42 ans15,43 ans40,"
				+ "44 an..25,45 ans..76,46 an...999,47 an...999,48 ans...999,49 n3,50 n3,51 n3,52 b64,53 n16,"
				+ "54 an...120,55 ans...999,56 ans...999,57 ans...999,58 ans...999,59 ans...999,60 ans...999,"
				+ "61 ans...999,62 ans...999,63 ans...999,64 b64,65 b8,66 n1,67 n2,68 n3,69 n3,70 n3,71 n4,72 n4,"
				+ "73 n6,74 n10,75 n10,76 n10,77 n10,78 n10,79 n10,80 n10,81 n10,82 n12,83 n12,84 n12,85 n12,"
				+ "86 n16,87 n16,88 n16,89 n16,90 n42,91 an1,92 an2,93 an5,94 an7,95 an42,96 b64,97 x+n16,98 ans25,"
				+ "99 n..11,100 n..11,101 ans..17,102 ans..28,103 ans..28,104 ans...100";
			for (String def : defs.split(","))
			{
				String[] parts = def.split(" ");
				FIELDS_1987[Integer.parseInt(parts[0])] = parts[1];
			}
			// Fields 105 - 127 all take the same definition, ans...999.
			for (int i = 105; i <= 127; i++)
			{
				FIELDS_1987[i] = "ans...999";
			}
			FIELDS_1987[128] = "b64";
		}
	}

	/**
	 * Packs an x+n amount ("C" or "D" then the digits): the sign with one formatter, the digits with another.
	 */
	static final class SignedAmountFormatter implements IFieldFormatter
	{
		private final IFieldFormatter sign;
		private final IFieldFormatter digits;

		SignedAmountFormatter(IFieldFormatter sign, IFieldFormatter digits)
		{
			this.sign = sign;
			this.digits = digits;
		}

		public String describePacking()
		{
			return sign.describePacking() + "+" + digits.describePacking();
		}

		public int toMsg(Field field, byte[] msg, int offset) throws XFormatFailure
		{
			// E.g. "C00001000" is packed as "C" then "00001000".
			offset = sign.toMsg(new Field(Arrays.copyOfRange(field.data, 0, 1)), msg, offset);
			return digits.toMsg(new Field(Arrays.copyOfRange(field.data, 1, field.data.length)), msg, offset);
		}

		public int getFieldLength(int field_data_len)
		{
			// The sign packs as one character, and the digits get the rest, e.g. 9 gives 1 + 8.
			return sign.getFieldLength(1) + digits.getFieldLength(field_data_len - 1);
		}

		public int fromMsg(byte[] msg, int offset, int field_data_len, Field field) throws XFormatFailure
		{
			Field s = new Field();
			Field d = new Field();
			// field_data_len counts the sign, so the digits get one less.
			offset = sign.fromMsg(msg, offset, 1, s);
			offset = digits.fromMsg(msg, offset, field_data_len - 1, d);
			field.data = new byte[field_data_len];
			field.data[0] = s.data[0];
			System.arraycopy(d.data, 0, field.data, 1, d.data.length);
			return offset;
		}
	}

	/** x+n: "C" or "D" followed by digits. */
	static final class SignedAmountValidator implements IValidator
	{
		public String describe()
		{
			return "x+n ";
		}

		public boolean isValid(Field field)
		{
			// At least two bytes: the sign and one or more digits.
			return field != null && field.data != null && field.data.length > 1
				&& (field.data[0] == 'C' || field.data[0] == 'D') && Validator.isValidN(field.data, 1, field.data.length - 1);
		}
	}

	// =============================================================================================
	// Constants and helpers
	// =============================================================================================

	/**
	 * Field numbers.
	 */
	public static class Bit
	{
		public static final int _002_PAN = 2;
		public static final int _003_PROCESSING_CODE = 3;
		public static final int _004_AMOUNT_TRANSACTION = 4;
		public static final int _014_DATE_EXPIRATION = 14;
		public static final int _035_TRACK_2_DATA = 35;
		public static final int _039_RSP_CODE = 39;
		public static final int _127_BELVIDOR_RETRIEVAL_REF_NR = 127;
	}

	/**
	 * Message types, as the int whose hex digits are the type's digits: version, class, function
	 * (0 request, 1 request response, 2 advice, 3 advice response, 4 notification, 5 its
	 * response) and origin (0/1 acquirer, 2/3 issuer, 1 and 3 being repeats).
	 */
	public static class MsgType
	{
		public static final int _0000_NONE = 0x0000;
		public static final int _0100_AUTH_REQ = 0x0100;
		public static final int _0110_AUTH_REQ_RSP = 0x0110;
		public static final int _0120_AUTH_ADV = 0x0120;
		public static final int _0130_AUTH_ADV_RSP = 0x0130;
		public static final int _0200_TRAN_REQ = 0x0200;
		public static final int _0210_TRAN_REQ_RSP = 0x0210;
		public static final int _0220_TRAN_ADV = 0x0220;
		public static final int _0230_TRAN_ADV_RSP = 0x0230;
		public static final int _0400_ACQUIRER_REV_REQ = 0x0400;
		public static final int _0410_ACQUIRER_REV_REQ_RSP = 0x0410;
		public static final int _0420_ACQUIRER_REV_ADV = 0x0420;
		public static final int _0430_ACQUIRER_REV_ADV_RSP = 0x0430;
		public static final int _0800_NWRK_MNG_REQ = 0x0800;
		public static final int _0810_NWRK_MNG_REQ_RSP = 0x0810;

		private static int function(int msg_type)
		{
			// The third digit, e.g. 0x0210 gives 1.
			return (msg_type >> 4) & 0xF;
		}

		/** A request or advice (not a response). */
		public static boolean isRequest(int msg_type)
		{
			// Even functions (0, 2, 4) are requests, advices and notifications; odd ones are their
			// responses.
			return (function(msg_type) % 2) == 0;
		}

		/** A response. */
		public static boolean isResponse(int msg_type)
		{
			return (function(msg_type) % 2) == 1;
		}

		/** A request (function 0), e.g. 0100, 0200, 0400. */
		public static boolean isRequestRequest(int msg_type)
		{
			return function(msg_type) == 0;
		}

		/** A response to a request (function 1). */
		public static boolean isRequestResponse(int msg_type)
		{
			return function(msg_type) == 1;
		}

		/** An advice (function 2), e.g. 0120, 0220, 0420. */
		public static boolean isRequestAdvice(int msg_type)
		{
			return function(msg_type) == 2;
		}

		/** A response to an advice (function 3). */
		public static boolean isAdviceResponse(int msg_type)
		{
			return function(msg_type) == 3;
		}

		/** A notification (function 4). */
		public static boolean isNotificationAdviceRequest(int msg_type)
		{
			return function(msg_type) == 4;
		}

		/** A response to a notification (function 5). */
		public static boolean isNotificationAdviceResponse(int msg_type)
		{
			return function(msg_type) == 5;
		}

		/**
		 * Travels from the source node's side toward the sink node's: a request or advice (a
		 * response travels back, to the side its request came from).
		 */
		public static boolean isSourceNodeMsgType(int msg_type)
		{
			return isRequest(msg_type);
		}

		/** Originated by the issuer (sink node) side: origin 2 or 3. */
		public static boolean isSinkNodeMsgType(int msg_type)
		{
			// The last digit, e.g. 0x0422 is from the issuer side.
			return (msg_type & 0xF) == 2 || (msg_type & 0xF) == 3;
		}

		/** The response type of a request or advice type (unchanged for a response). */
		public static int getResponse(int msg_type)
		{
			// E.g. 0x0200 gives 0x0210, and 0x0421 gives 0x0430: the repeat bit 0x1 is dropped,
			// 0x2 is kept.
			return isRequest(msg_type) ? (msg_type & 0xFF00) + ((function(msg_type) + 1) << 4) + (msg_type & 0xE) : msg_type;
		}

		/** The type of the original request or advice: response turned to request, repeat to first. */
		public static int getOriginalMsgType(int msg_type)
		{
			// E.g. 0x0430 gives 0x0420, and 0x0221 gives 0x0220.
			int original = isResponse(msg_type) ? msg_type - 0x10 : msg_type;
			return original & ~0x1;
		}

		/** The four hex digits of the type, e.g. "0200". */
		public static String toString(int msg_type)
		{
			return Pack.resize(Integer.toHexString(msg_type), 4, '0', false);
		}

		/** The type whose (hex) digits are given, e.g. "0200" gives 0x200. */
		public static int toInt(byte[] msg_type)
		{
			// Surrounding spaces are accepted; anything not hex throws NumberFormatException.
			return Integer.parseInt(Transform.getString(msg_type).trim(), 16);
		}

		public static int toInt(String msg_type)
		{
			return Integer.parseInt(msg_type.trim(), 16);
		}
	}

	/**
	 * Message class, the second digit of the message type.
	 */
	public static class MsgClass
	{
		public static final int _1_AUTHORIZATION = 0x1;
		public static final int _2_FINANCIAL = 0x2;
		public static final int _3_FILE_UPDATE = 0x3;
		public static final int _4_REVERSAL = 0x4;
		public static final int _5_RECONCILIATION = 0x5;
		public static final int _6_ADMINISTRATIVE = 0x6;
		public static final int _8_NETWORK_MANAGEMENT = 0x8;

		public static int get(int msg_type)
		{
			// E.g. 0x0420 gives 4.
			return (msg_type >> 8) & 0xF;
		}
	}

	/**
	 * Response codes (field 39).
	 */
	public static class RspCode
	{
		public static final String _00_SUCCESSFUL = "00";
		public static final String _08_HONOR_WITH_ID = "08";
		public static final String _10_APPROVED_PARTIAL = "10";
		public static final String _11_APPROVED_VIP = "11";
		public static final String _16_APPROVED_UPDATE_TRACK_3 = "16";
		public static final String _91_ISSUER_OR_SWITCH_INOPERATIVE = "91";

		private static final List<String> APPROVAL_CODES = java.util.Collections.unmodifiableList(Arrays.asList(
			_00_SUCCESSFUL, _08_HONOR_WITH_ID, _10_APPROVED_PARTIAL, _11_APPROVED_VIP, _16_APPROVED_UPDATE_TRACK_3));

		public static boolean isApprove(String rsp_code)
		{
			// An exact match, so " 00" or "0" is not an approval.
			return rsp_code != null && APPROVAL_CODES.contains(rsp_code);
		}

		public static boolean isDecline(String rsp_code)
		{
			// null is neither an approval nor a decline.
			return rsp_code != null && !isApprove(rsp_code);
		}

		public static boolean isSwitchInoperative(String rsp_code)
		{
			return _91_ISSUER_OR_SWITCH_INOPERATIVE.equals(rsp_code);
		}

		public static List<String> getApprovalCodes()
		{
			// A new list, which the caller may change without touching the approval codes.
			return new ArrayList<String>(APPROVAL_CODES);
		}
	}

	/**
	 * Transaction types, the first two digits of the processing code (field 3).
	 */
	public static class TranType
	{
		public static final String _00_GOODS_AND_SERVICES = "00";
		public static final String _01_CASH = "01";
		public static final String _20_REFUND = "20";
		public static final String _21_DEPOSIT = "21";
		public static final String _30_BALANCE_INQUIRY = "30";
		public static final String _40_CARDHOLDER_ACCOUNTS_TRANSFER = "40";
		public static final String _50_PAYMENT = "50";
		public static final String _91_MESSAGE_TO_BANK = "91";

		private static boolean startsWith(String tran_type, char c)
		{
			// Only the first character counts: "1X" is a debit, and null or "" matches nothing.
			return tran_type != null && tran_type.length() > 0 && tran_type.charAt(0) == c;
		}

		/** 00 - 19. */
		public static boolean isDebit(String tran_type)
		{
			return startsWith(tran_type, '0') || startsWith(tran_type, '1');
		}

		/** 20 - 29. */
		public static boolean isCredit(String tran_type)
		{
			return startsWith(tran_type, '2');
		}

		/** 30 - 39. */
		public static boolean isInquiry(String tran_type)
		{
			return startsWith(tran_type, '3');
		}

		/** 40 - 49. */
		public static boolean isTransfer(String tran_type)
		{
			return startsWith(tran_type, '4');
		}

		/** 50 - 59. */
		public static boolean isPayment(String tran_type)
		{
			return startsWith(tran_type, '5');
		}

		/** 90 - 99. */
		public static boolean isAdministration(String tran_type)
		{
			return startsWith(tran_type, '9');
		}

		/**
		 * Whether an account-based transaction (identified by its accounts, without card) can be of
		 * the type: the debit, credit, inquiry, transfer and payment types name the accounts they
		 * move; other types only with an extended transaction type that says what they do.
		 */
		public static boolean isValidForAccountBasedTran(String tran_type, String extended_tran_type)
		{
			if (isDebit(tran_type) || isCredit(tran_type) || isInquiry(tran_type) || isTransfer(tran_type) || isPayment(tran_type))
			{
				return true;
			}
			// A blank extended type counts as none.
			return extended_tran_type != null && extended_tran_type.trim().length() > 0;
		}
	}

	/**
	 * File update codes (field 91).
	 */
	public static class FileUpdateCode
	{
		public static final String _1_ADD = "1";
		public static final String _2_UPDATE = "2";
		public static final String _3_DELETE = "3";
		public static final String _5_INQUIRY = "5";
	}

	/**
	 * The sign of x+n amounts.
	 */
	public static class Sign
	{
		public static final String CREDIT = "C";
		public static final String DEBIT = "D";

		/** "C" for zero or more, "D" for less than zero. */
		public static String get(double amount)
		{
			// Zero is a credit.
			return (amount < 0) ? DEBIT : CREDIT;
		}

		public static String get(long amount)
		{
			return (amount < 0) ? DEBIT : CREDIT;
		}
	}
}
