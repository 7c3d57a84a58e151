package belvidor.realtime.visabase12;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class models and controls VISA file record fields.
 * 
 */
public class FileRecords implements IMessage
{
	/**
	 * Two spaces right justified.
	 */
	public static final String TWO_SPACES_RIGHT_JUSTIFY = Pack.resize("", 2, ' ', true);

	/**
	 * Nine spaces right justified.
	 */
	public static final String NINE_SPACES_RIGHT_JUSTIFY = Pack.resize("", 9, ' ', true);

	/**
	 * File records hashtable.
	 */
	private Hashtable file_records_ht;

	/**
	 * Construct file records model.
	 */
	public FileRecords()
	{
		file_records_ht = new Hashtable();
	}

	/**
	 * belvidor.realtime.sdk.message.IMessage interface method.
	 */
	public int fromMsg(byte[] msg) throws XBelvidor
	{
		// Only an 11-byte message is parsed, and it is treated as an E2 record. Any other length
		// returns 0 and sets no field.
		int msg_length = msg.length;
		switch (msg_length)
		{
		case 11:
			return fromMsg("E2", msg);
		default:
			return 0;
		}
	}

	/**
	 * belvidor.realtime.sdk.message.IMessage interface method.
	 */
	public byte[] toMsg() throws XBelvidor
	{
		// Returns null only when neither E1 nor E2 has been set. If just one is set, toMsg(String)
		// pads the other with spaces.
		if (!isFieldSet("E1") && !isFieldSet("E2")) return null;
		return toMsg("E2");
	}

	/**
	 * Parse a file record message for the specified file name.
	 * 
	 * @param file_name the file name
	 * @param msg the msg to parse
	 * @return 0
	 * @exception XBelvidor on error
	 */
	public int fromMsg(String file_name, byte[] msg) throws XBelvidor
	{
		int msg_length = msg.length;
		// The bytes are read with the platform charset and no EBCDIC conversion, unlike
		// toMsg(String), which converts its output to EBCDIC.
		String msg_str = new String(msg);

		// E2 and E9 share one layout: E1 is 2 characters and E2 is 9 characters. Any other file
		// name sets nothing and still returns 0.
		if (file_name.equals("E2") || file_name.equals("E9"))
		{
			// The substrings below depend on exactly 11 bytes. For example, "01C1X128   " gives E1
			// "01" and E2 "C1X128   ".
			if (msg_length != 11) throw new XFormatFailure();

			// Get the E1 Field
			putField("E1", msg_str.substring(0, 2));

			// Get the E2 Field
			putField("E2", msg_str.substring(2, 11));
		}

		return 0;
	}

	/**
	 * Build a file record message in EBCDIC for the specified file name.
	 * 
	 * @param file_name the file name
	 * @return the message, or null if the file name is not supported.
	 * @exception XBelvidor on error
	 */
	public byte[] toMsg(String file_name) throws XBelvidor
	{
		// Only E2 and E9 can be built. Every other file name returns null.
		if (!file_name.equals("E2") && !file_name.equals("E9")) return null;

		String e1 = getField("E1");
		String e2 = getField("E2");

		// Missing values are replaced with blanks of the exact field width, so the record is
		// always 2 + 9 = 11 characters.
		if (e1 == null) e1 = TWO_SPACES_RIGHT_JUSTIFY;
		if (e2 == null) e2 = NINE_SPACES_RIGHT_JUSTIFY;

		// Values are concatenated as stored, so an E1 or E2 of the wrong length changes the record
		// length.
		String e = e1 + e2;
		return Transform.fromAsciiDataToEbcdicData(e.getBytes());
	}

	/**
	 * Put a Field into the file records Hashtable.
	 * 
	 * @param field the Field.
	 * @param field_val the Field value.
	 */
	public void putField(String field, String field_val)
	{
		// A later put for the same name replaces the earlier value.
		file_records_ht.put(field, field_val);
	}

	/**
	 * Get the value of a Field.
	 * 
	 * @param field the Field.
	 * @return the Field value.
	 */
	public String getField(String field)
	{
		return (String) file_records_ht.get(field);
	}

	/**
	 * Returns true if the specified file record has been set; otherwise; false.
	 * 
	 * @param field the file record in question
	 * @return true if the specified file record has been set; otherwise; false.
	 */
	public boolean isFieldSet(String field)
	{
		return file_records_ht.containsKey(field);
	}

	/**
	 * File record field names.
	 */
	public static class Bit
	{
		/**
		 * Bit E1, the action code.
		 */
		public static final String _E1_ACTION_CODE = "E1";

		/**
		 * Bit E2, the region coding.
		 */
		public static final String _E2_REGION_CODING = "E2";

		/**
		 * Bit A1.
		 */
		public static final String _A1_ADDRESS_VER_POSTAL_CODE = "A1";

		/**
		 * Bit A2.
		 */
		public static final String _A2_ADDRESS_VER_VALUE = "A2";

		/**
		 * Bit C1.
		 */
		public static final String _C1_PIN_VERIFICATION_DATA = "C1";

		/**
		 * Bit C2.
		 */
		public static final String _C2_ADDRESS_VER_POSTAL_CODE = "C2";

		/**
		 * Bit C3.
		 */
		public static final String _C3_ADDRESS_VER_VALUE = "C3";

		/**
		 * Bit F1.
		 */
		public static final String _F1_REFRESH_DAY = "F1";

		/**
		 * Bit F2.
		 */
		public static final String _F2_MONTHLY_OPEN_NONCASH = "F2";

		/**
		 * Bit F3.
		 */
		public static final String _F3_MONTHLY_OPEN_CASH = "F3";

		/**
		 * Bit F4.
		 */
		public static final String _F4_VER_PREV_NONCASH_OPEN = "F4";

		/**
		 * Bit F5.
		 */
		public static final String _F5_VER_PREV_CASH_OPEN = "F5";

		/**
		 * Bit I1.
		 */
		public static final String _I1_ADJ_AMOUNT_NONCASH = "I1";

		/**
		 * Bit I2.
		 */
		public static final String _I2_ADJ_AMOUNT_CASH = "I2";

		/**
		 * Bit I3.
		 */
		public static final String _I3_VER_PREV_NONCASH_OPEN = "I3";

		/**
		 * Bit I4.
		 */
		public static final String _I4_VER_PREV_CASH_OPEN = "I4";

		/**
		 * Bit M1.
		 */
		public static final String _M1_MERCHANT_RECORD_TYPE = "M1";

		/**
		 * Bit M2.
		 */
		public static final String _M2_MERCHANT_DATA_1 = "M2";

		/**
		 * Bit M3.
		 */
		public static final String _M3_MERCHANT_DATA_2 = "M3";

		/**
		 * Bit P1.
		 */
		public static final String _P1_PIN_VER_DATA = "P1";

		/**
		 * Bit R1.
		 */
		public static final String _R1_RISK_LEVEL = "R1";

		/**
		 * Bit R2.
		 */
		public static final String _R2_DAILY_LIMIT_NONCASH_AVAIL = "R2";

		/**
		 * Bit R3.
		 */
		public static final String _R3_DAILY_LIMIT_NONCASH_UNAVAIL = "R3";

		/**
		 * Bit R4.
		 */
		public static final String _R4_DAILY_LIMIT_CASH_AVAIL = "R4";

		/**
		 * Bit R5.
		 */
		public static final String _R5_DAILY_LIMIT_CASH_UNAVAIL = "R5";

		/**
		 * Bit S1.
		 */
		public static final String _S1_TELECODE = "S1";
	}

	/**
	 * File names.
	 */
	public static class FileName
	{
		/**
		 * Exception file name.
		 */
		public static final String _E2_EXCEPTION = "E2";

		/**
		 * Exception file name.
		 */
		public static final String _E9_EXCEPTION = "E9";

		/**
		 * Address verification file name.
		 */
		public static final String _A2_ADDRESS_VERIFICATION = "A2";

		/**
		 * CardholderID file name.
		 */
		public static final String _C2_CARDHOLDER_ID = "C2";

		/**
		 * Full authorization file name.
		 */
		public static final String _F2_FULL_AUTHORIZATION = "F2";

		/**
		 * Full authorization (adjustments) file name.
		 */
		public static final String _I2_FULL_AUTHORIZATION_ADJ = "I2";

		/**
		 * Merchant central file name.
		 */
		public static final String _M9_MERCHANT_CENTRAL = "M9";

		/**
		 * PIN verification file name.
		 */
		public static final String _P2_PIN_VERIFICATION = "P2";

		/**
		 * Risk level file name.
		 */
		public static final String _R2_RISK_LEVEL = "R2";

		/**
		 * Telecode verification file name.
		 */
		public static final String _S2_TELECODE_VERIFICATION = "S2";
	}

	/**
	 * Test method for 'belvidor.realtime.visabase12.FileRecords'.
	 */
	public static void main(String[] args)
	{
		try
		{
			FileRecords file_records;
			byte msg[];

			// to msg E2
			file_records = new FileRecords();
			System.out.println("putfield(E1,04)");
			file_records.putField("E1", "04");
			System.out.println("putfield(E2,C1X128   )");
			file_records.putField("E2", "C1X128   ");
			msg = file_records.toMsg();
			System.out.println("  msg is '" + new String(msg) + "'");

			// to msg E2
			file_records = new FileRecords();
			System.out.println("putfield(E1,04)");
			file_records.putField("E1", "04");
			msg = file_records.toMsg();
			System.out.println("  msg is '" + new String(msg) + "'");

			// from msg E2
			file_records = new FileRecords();
			System.out.println("msg '01C1X128   '");
			file_records.fromMsg("E2", Transform.getData("01C1X128   "));
			System.out.println("  get E1: '" + file_records.getField("E1") + "'");
			System.out.println("  get E2: '" + file_records.getField("E2") + "'");

			// from msg E2
			file_records = new FileRecords();
			System.out.println("msg '01         '");
			// This exercises the length-dispatching fromMsg, which routes the 11-byte input to the
			// E2 layout.
			file_records.fromMsg(Transform.getData("01         "));
			System.out.println("  get E1: '" + file_records.getField("E1") + "'");
			System.out.println("  get E2: '" + file_records.getField("E2") + "'");

		} catch (Exception e)
		{
			System.out.println(e);
		}
	}
}
