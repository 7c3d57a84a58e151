/*
 * Decodes the tag field at a given offset of BER-TLV style EMV data and maps tag values to a
 * format code and a readable name. getTagFromData uses singleByte and lastByte to find where the
 * tag ends, then returns those bytes as a string through the SDK Pack and Transform helpers. The
 * public constants hold whatever Transform.fromHexToBin returns for each tag's hex text. They are
 * the keys of two private Hashtables, which static blocks fill once during class initialization.
 * getFormat and getTagDescription only read those tables, so every constant must be declared
 * before the static blocks that put it.
 */
package belvidor.realtime.irp.emv;

import java.util.Hashtable;

import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * General helper class for the EMV iRP.
 */
public class TagICC {
	/**
	 * Protected rather than private, so subclasses and classes in this package can still extend or
	 * create the class, even though every member shown is static and needs no instance.
	 */
	protected TagICC() {

	}

	/**
	 * Get the tag found at the given position of the data.
	 * @param tagged_data the data that the tag belongs to
	 * @param pos the position of the tag within the data
	 * @return the tag as a string if the tagged data was valid, otherwise null is returned
	 */
	public static String getTagFromData (byte[] tagged_data, int pos) {
		// Rejects a null array and any pos at or past the last index. An empty array always
		// returns null here, because pos > -1 holds for every pos of zero or more.
		if (tagged_data == null || pos > tagged_data.length - 1) {
			return null;
		}
		else {
			// length counts tag bytes starting at pos. A single-byte tag such as 0x4F skips the
			// branch below and keeps length 1, and the range check after it always passes because
			// pos is already known to be in range.
			int length = 1;
			// A first byte whose low five bits are all set means the tag continues into the next
			// bytes. For example, 0x9F & 0x1F = 0x1F, so 9F02 enters this branch, while 0x82 &
			// 0x1F = 0x02 does not.
			if (!singleByte(tagged_data[pos])) { //not a 1st byte single byte tag
				// Steps over each following byte whose top bit is set and stops at the first byte
				// with bit 8 clear, or at the end of the array. For 9F 02 06 at pos 0, the loop
				// tests 0x02, finds bit 8 clear and exits with length still 1. For DF 81 01, it
				// steps over 0x81 to length 2 and stops at 0x01.
				while (tagged_data.length > pos + length // more than one byte tag and
						&& !lastByte(tagged_data[pos + length])) { // [A]for each 2nd+ byte, keep moving the length by 1
					length++;
				}
				// go to the next entry ([B]length)
				length++;
			}
			// The increment after the loop counts the closing byte, so 9F 02 ends with length 2
			// and DF 81 01 with length 3. If the array ran out first, that same increment puts pos
			// + length one past the end. A lone 9F at pos 0 gives length 2 against an array of
			// length 1, and this check returns null instead of reading beyond the data.
			if (tagged_data.length < pos + length /* out of range */ ) {
				// A truncated multi-byte tag yields null, the same result as a null array, so
				// callers can't tell the two cases apart. Any null result must be checked before
				// it is passed to getFormat or getTagDescription.
				return null;
			}
			else {
				//[B] length is 1st byte of the length portion in the TLV
				return Transform.getString(Pack.getData(tagged_data, pos, length));
			}
		}
	}
	
	/**
	 * Used to get the format of a tag.
	 * @param tag the tag to get the format of
	 * @return [emv.TagICC.Format.NUMERIC] if numeric. [emv.TagICC.Format.BINARY] if binary
	 * <br> [emv.TagICC.Format.ALPHA] if alpha-only. [emv.TagICC.Format.ALPHANUMERIC] if alpha-numeric 
	 * <br>[emv.TagICC.Format.ALPHANUMERIC_SPACE] if alpha-numeric-space allowed
	 * <br> [emv.TagICC.Format.COMPRESSED_NUMERIC] if compressed into numeric format
	 */
	public static String getFormat (String tag) {
		// Plain Hashtable lookup with no default. A tag that has no entry gives null here, unlike
		// getTagDescription. A null tag throws NullPointerException, because Hashtable rejects
		// null keys. The argument finds an entry only when it equals the string
		// Transform.fromHexToBin built for a constant. For example, the constant for 9F02 maps to
		// Format.NUMERIC.
		return format_ht.get(tag);
	}

	/**
	 * Get the description of a tag.
	 * @param tag the tag to get the description of
	 * @return the description of the tag, and if the tag was not valid, return 'N/A'
	 */
	public static String getTagDescription (String tag) {
		// Uses the same key rules as getFormat. A null tag throws NullPointerException inside
		// Hashtable.get, before the null check below can run.
		String descr = tag_names.get(tag);
		// A null here means the tag was never put into tag_names. The fixed text below is returned
		// instead, so a non-null tag never produces a null description.
		if (descr != null) {
			return descr;
		}
		else {
			return "N/A";
		}
	}

	/**
	 * True when the first tag byte stands alone, that is, when its low five bits are not all ones.
	 * 0x57 & 0x1F = 0x17 gives true, while 0x5F & 0x1F = 0x1F gives false, so 5F20 is read as two
	 * bytes. The byte widens to int with sign extension, which leaves the low five bits unchanged,
	 * so negative bytes such as 0x9F test correctly.
	 */
	protected static boolean singleByte (byte tag_1st_byte) {
		return (tag_1st_byte & 0x1f) != 0x1f;
	}

	/**
	 * True when a byte after the first has bit 8 clear, which marks it as the tag's final byte.
	 * Sign extension does not disturb the mask: 0x81 widens to 0xFFFFFF81, and & 0x80 still gives
	 * 0x80, so the method returns false and the tag goes on. 0x02 gives 0 and returns true.
	 * getTagFromData only calls it on second and later bytes.
	 */
	protected static boolean lastByte (byte tag_byte) {
		return (tag_byte & 0x80) != 0x80;
	}

	/**
	 * Each constant holds the result of Transform.fromHexToBin for the hex text in its name, and
	 * these strings are the keys of format_ht and tag_names. Static fields initialize in textual
	 * order, so all of these run before the static blocks further down that read them. 42 is a
	 * one-byte tag, since 0x42 & 0x1F = 0x02.
	 */
	public final static String _42_ISSUER_IDENTIFICATION_NUMBER = Transform.fromHexToBin("42");
	
	/**
	 * One-byte tags from 4F through 9D: in each first byte the low five bits are not all set, so
	 * getTagFromData returns them with length 1. For example, 0x9D & 0x1F = 0x1D.
	 */
	public final static String _4F_APPLICATION_IDENTIFIER = Transform.fromHexToBin("4F");
	public final static String _50_APPLICATION_LABEL = Transform.fromHexToBin("50");
	public final static String _57_TRACK2_EQUIVALENT_DATA = Transform.fromHexToBin("57");
	public final static String _5A_APPLICATION_PAN = Transform.fromHexToBin("5A");
	/**
	 * Two-byte tags beginning with 5F. 0x5F & 0x1F = 0x1F marks a continuation, and every second
	 * byte listed, from 0x20 to 0x57, has bit 8 clear, so each is read as exactly two bytes.
	 */
	public final static String _5F20_CARDHOLDER_NAME = Transform.fromHexToBin("5F20");
	public final static String _5F24_APPLICATION_EXPIRY_DATE = Transform.fromHexToBin("5F24");
	public final static String _5F25_APPLICATION_EFFECTIVE_DATE = Transform.fromHexToBin("5F25");
	public final static String _5F28_ISSUER_COUNTRY_CODE = Transform.fromHexToBin("5F28");
	public final static String _5F2A_TRANSACTION_CURRENCY_CODE = Transform.fromHexToBin("5F2A");
	public final static String _5F2D_LANGUAGE_PREFERENCE = Transform.fromHexToBin("5F2D");
	public final static String _5F30_SERVICE_CODE = Transform.fromHexToBin("5F30");
	public final static String _5F34_APPLICATION_PAN_SEQ_NR = Transform.fromHexToBin("5F34");
	public final static String _5F36_TRANS_CURRENCY_EXPONENT = Transform.fromHexToBin("5F36");
	public final static String _5F37_ACCOUNT_TYPE = Transform.fromHexToBin("5F37");
	public final static String _5F50_ISSUER_URL = Transform.fromHexToBin("5F50");
	public final static String _5F53_INT_BANK_ACC_NUMBER = Transform.fromHexToBin("5F53");
	public final static String _5F54_BANK_ID_CODE = Transform.fromHexToBin("5F54");
	public final static String _5F55_ISSUER_COUNTRY_CODE_A2 = Transform.fromHexToBin("5F55");
	public final static String _5F56_ISSUER_COUNTRY_CODE_A3 = Transform.fromHexToBin("5F56");
	public final static String _5F57_ACCOUNT_TYPE = Transform.fromHexToBin("5F57");
	public final static String _61_APPLICATION_TEMPLATE = Transform.fromHexToBin("61");
	public final static String _6F_FCI_TEMPLATE = Transform.fromHexToBin("6F");
	/**
	 * Built from the same hex text "70" as the next constant. The tables below put only
	 * _70_READ_RECORD_RSP_MSG_TEMPLATE, so this alias reaches those entries only through string
	 * equality with that key.
	 */
	@Deprecated
    public final static String _70_AEF_DATA_TEMPLATE = Transform.fromHexToBin("70");
	public final static String _70_READ_RECORD_RSP_MSG_TEMPLATE = Transform.fromHexToBin("70");
	public final static String _71_ISSUER_SCRIPT_TEMPLATE_1 = Transform.fromHexToBin("71");
	public final static String _72_ISSUER_SCRIPT_TEMPLATE_2 = Transform.fromHexToBin("72");
	public final static String _73_DIR_DISCRETIONARY_TEMPLATE = Transform.fromHexToBin("73");
	public final static String _77_RSP_MSG_TEMPLATE_FORMAT_2 = Transform.fromHexToBin("77");
	public final static String _80_RSP_MSG_TEMPLATE_FORMAT_1 = Transform.fromHexToBin("80");
	public final static String _81_AMOUNT_AUTHORISED_BINARY = Transform.fromHexToBin("81");
	public final static String _82_APPLICATION_INTERCHANGE_PROFILE = Transform.fromHexToBin("82");
	public final static String _83_COMMAND_TEMPLATE = Transform.fromHexToBin("83");
	public final static String _84_DF_NAME = Transform.fromHexToBin("84");
	/**
	 * Shares the hex text "84" with _84_DF_NAME, which is the only 84 constant put into the
	 * tables. Lookups through this alias therefore return the format and description stored for
	 * the DF name.
	 */
	@Deprecated
	public final static String _84_APPLICATION_IDENTIFIER = Transform.fromHexToBin("84");
	public final static String _86_ISSUER_SCRIPT_COMMAND = Transform.fromHexToBin("86");
	public final static String _87_APPLICATION_PRIORITY_INDICATOR = Transform.fromHexToBin("87");
	public final static String _88_SHORT_FILE_IDENTIFIER = Transform.fromHexToBin("88");
	public final static String _89_AUTHORISATION_CODE = Transform.fromHexToBin("89");
	public final static String _8A_AUTHORIZATION_RESPONSE_CODE = Transform.fromHexToBin("8A");
	public final static String _8C_CDOL1 = Transform.fromHexToBin("8C");
	public final static String _8D_CDOL2 = Transform.fromHexToBin("8D");
	public final static String _8E_CVM_LIST = Transform.fromHexToBin("8E");
	public final static String _8F_CA_PUBLIC_KEY_INDEX = Transform.fromHexToBin("8F");
	public final static String _90_ISSUER_PUBLIC_KEY_CERTIFICATE = Transform.fromHexToBin("90");
	public final static String _91_ISSUER_AUTHENTICATION_DATA = Transform.fromHexToBin("91");
	public final static String _92_ISSUER_PUBLIC_KEY_REMAINDER = Transform.fromHexToBin("92");
	public final static String _93_SIGNED_STATIC_APPLICATION_DATA = Transform.fromHexToBin("93");
	public final static String _94_APPLICATION_FILE_LOCATOR = Transform.fromHexToBin("94");
	public final static String _95_TERMINAL_VERIFICATION_RESULTS = Transform.fromHexToBin("95");
	public final static String _97_TRANS_CERT_DATA_OBJECT_LIST = Transform.fromHexToBin("97");
	public final static String _98_TRANS_CERT_HASH_VALUE = Transform.fromHexToBin("98");
	public final static String _99_PIN_DATA = Transform.fromHexToBin("99");
	public final static String _9A_TRANSACTION_DATE = Transform.fromHexToBin("9A");
	public final static String _9B_TRANSACTION_STATUS_INFORMATION = Transform.fromHexToBin("9B");
	public final static String _9C_TRANSACTION_TYPE = Transform.fromHexToBin("9C");
	public final static String _9D_DIR_DEF_FILE_NAME = Transform.fromHexToBin("9D");
	/**
	 * Two-byte tags beginning with 9F. Every second byte listed, from 0x01 up to 0x7C, has bit 8
	 * clear, so getTagFromData reads each one as exactly two bytes.
	 */
	public final static String _9F01_ACQUIRER_IDENTIFIER = Transform.fromHexToBin("9F01");
	public final static String _9F02_AMOUNT_AUTHORIZED_NUMERIC = Transform.fromHexToBin("9F02");
	public final static String _9F03_AMOUNT_OTHER_NUMERIC = Transform.fromHexToBin("9F03");
	public final static String _9F04_AMOUNT_OTHER_BINARY = Transform.fromHexToBin("9F04");
	public final static String _9F05_APPLICATION_DISCRETIONARY_DATA = Transform.fromHexToBin("9F05");
	public final static String _9F06_APPLICATION_IDENTIFIER = Transform.fromHexToBin("9F06");
	public final static String _9F07_APPLICATION_USAGE_CONTROL = Transform.fromHexToBin("9F07");
	public final static String _9F08_APPLICATION_VERSION_NR_ICC = Transform.fromHexToBin("9F08");
	public final static String _9F09_TERM_APPLICATION_VERSION_NR = Transform.fromHexToBin("9F09");
	public final static String _9F0B_CARDHOLDER_NAME_EXTENDED = Transform.fromHexToBin("9F0B");
	public final static String _9F0D_ISSUER_ACTION_CODE_DEFAULT = Transform.fromHexToBin("9F0D");
	public final static String _9F0E_ISSUER_ACTION_CODE_DENIAL = Transform.fromHexToBin("9F0E");
	public final static String _9F0F_ISSUER_ACTION_CODE_ONLINE = Transform.fromHexToBin("9F0F");
	/**
	 * 9F66, 9F69 and 9F6C are declared out of hex order. Position among the constants does not
	 * affect lookups, as long as the declaration stays ahead of the static blocks.
	 */
	public final static String _9F66_TERMINAL_TRANSACTION_QUALIFIERS = Transform.fromHexToBin("9F66");
	public final static String _9F69_CARD_AUTH_RELATED_DATA = Transform.fromHexToBin("9F69");
	public final static String _9F6C_CARD_TRANSACTION_QUALIFIERS = Transform.fromHexToBin("9F6C");
	public final static String _9F10_ISSUER_APPLICATION_DATA = Transform.fromHexToBin("9F10");
	public final static String _9F11_ISSUER_CODE_TABLE_INDEX = Transform.fromHexToBin("9F11");
	public final static String _9F12_APPLICATION_PREFERRED_NAME = Transform.fromHexToBin("9F12");
	public final static String _9F13_LAST_ONLINE_ATC_REGISTER = Transform.fromHexToBin("9F13");
	public final static String _9F14_LOWER_CONSEC_OFFLINE_LIMIT = Transform.fromHexToBin("9F14");
	public final static String _9F15_MERCHANT_CATEGORY_CODE = Transform.fromHexToBin("9F15");
	public final static String _9F16_MERCHANT_IDENTIFIER = Transform.fromHexToBin("9F16");
	public final static String _9F17_PIN_TRY_COUNTER = Transform.fromHexToBin("9F17");
	public final static String _9F18_ISSUER_SCRIPT_IDENTIFIER = Transform.fromHexToBin("9F18");
	public final static String _9F1A_TERMINAL_COUNTRY_CODE = Transform.fromHexToBin("9F1A");
	public final static String _9F1B_TERMINAL_FLOOR_LIMIT = Transform.fromHexToBin("9F1B");
	public final static String _9F1C_TERMINAL_IDENTIFICATION = Transform.fromHexToBin("9F1C");
	public final static String _9F1D_TERMINAL_RISK_MGMT_DATA = Transform.fromHexToBin("9F1D");
	public final static String _9F1E_IFD_SERIAL_NUMBER = Transform.fromHexToBin("9F1E");
	public final static String _9F1F_TRACK_1_DISCRETIONARY_DATA = Transform.fromHexToBin("9F1F");
	public final static String _9F20_TRACK_2_DISCRETIONARY_DATA = Transform.fromHexToBin("9F20");
	public final static String _9F21_TRANSACTION_TIME = Transform.fromHexToBin("9F21");
	public final static String _9F22_CERT_AUTHORITY_PUBLIC_KEY_INDEX = Transform.fromHexToBin("9F22");
	public final static String _9F23_UPPER_CONSEC_OFFLINE_LIMIT = Transform.fromHexToBin("9F23");
	public final static String _9F26_APPLICATION_CRYPTOGRAM = Transform.fromHexToBin("9F26");
	public final static String _9F27_CRYPTOGRAM_INFORMATION_DATA = Transform.fromHexToBin("9F27");
	public final static String _9F2D_ICC_PIN_ENCR_PUB_KEY_CERTIFICATE = Transform.fromHexToBin("9F2D");
	public final static String _9F2E_ICC_PIN_ENCR_PUB_KEY_EXPONENT = Transform.fromHexToBin("9F2E");
	public final static String _9F2F_ICC_PIN_ENCR_PUB_KEY_REMAINDER = Transform.fromHexToBin("9F2F");
	public final static String _9F32_ISSUER_PUBLIC_KEY_EXPONENT = Transform.fromHexToBin("9F32");
	public final static String _9F33_TERMINAL_CAPABILITIES = Transform.fromHexToBin("9F33");
	public final static String _9F34_CVM_RESULTS = Transform.fromHexToBin("9F34");
	public final static String _9F35_TERMINAL_TYPE = Transform.fromHexToBin("9F35");
	public final static String _9F36_APPLICATION_TRANSACTION_COUNTER = Transform.fromHexToBin("9F36");
	public final static String _9F37_UNPREDICTABLE_NUMBER = Transform.fromHexToBin("9F37");
	public final static String _9F38_PDOL = Transform.fromHexToBin("9F38");
	public final static String _9F39_POS_ENTRY_MODE = Transform.fromHexToBin("9F39");
	/**
	 * The 9F3A to 9F3D constants are put into neither table below. getFormat therefore returns
	 * null for them, and getTagDescription returns "N/A".
	 */
	public final static String _9F3A_AMOUNT_REF_CURRENCY = Transform.fromHexToBin("9F3A");
	public final static String _9F3B_APPLICATION_REF_CURRENCY = Transform.fromHexToBin("9F3B");
	public final static String _9F3C_TRANSACTION_REF_CURRENCY = Transform.fromHexToBin("9F3C");
	public final static String _9F3D_TRANSACTION_REF_CURRENCY_EXPONENT = Transform.fromHexToBin("9F3D"); 
	public final static String _9F40_ADD_TERMINAL_CAPABILITIES = Transform.fromHexToBin("9F40");
	public final static String _9F41_TRANSACTION_SEQUENCE_COUNTER = Transform.fromHexToBin("9F41");
	public final static String _9F42_APPLICATION_CURRENCY_CODE = Transform.fromHexToBin("9F42");
	public final static String _9F43_APPLICATION_REF_CURRENCY_EXPONENT = Transform.fromHexToBin("9F43"); 
	public final static String _9F44_APPLICATION_CURRENCY_EXPONENT = Transform.fromHexToBin("9F44");
	public final static String _9F45_DATA_AUTHENTICATION_CODE = Transform.fromHexToBin("9F45");
	public final static String _9F46_ICC_PUBLIC_KEY_CERTIFICATE = Transform.fromHexToBin("9F46");
	public final static String _9F47_ICC_PUBLIC_KEY_EXPONENT = Transform.fromHexToBin("9F47");
	public final static String _9F48_ICC_PUBLIC_KEY_REMAINDER = Transform.fromHexToBin("9F48");
	public final static String _9F49_DDOL = Transform.fromHexToBin("9F49");
	public final static String _9F4A_STATIC_DATA_AUTH_TAG_LIST = Transform.fromHexToBin("9F4A");
	public final static String _9F4B_SIGNED_DYNAMIC_APP_DATA = Transform.fromHexToBin("9F4B");
	public final static String _9F4C_ICC_DYNAMIC_NUMBER = Transform.fromHexToBin("9F4C");
	public final static String _9F4D_LOG_ENTRY = Transform.fromHexToBin("9F4D");
	public final static String _9F4E_MERCHANT_NAME_LOCATION = Transform.fromHexToBin("9F4E");
	public final static String _9F4F_LOG_FORMAT = Transform.fromHexToBin("9F4F");
	public final static String _9F53_TRANSACTION_CATEGORY_CODE = Transform.fromHexToBin("9F53");
	public final static String _9F5A_APPLICATION_PROGRAM_ID = Transform.fromHexToBin("9F5A");
	public final static String _9F5B_ISSUER_SCRIPT_RESULTS = Transform.fromHexToBin("9F5B");
	/**
	 * Declared after the 9F5B group, but still above both static blocks. That placement is what
	 * keeps it non-null when format_ht and tag_names are filled.
	 */
	public final static String _9F7C_CUSTOMER_EXCLUSIVE_DATA = Transform.fromHexToBin("9F7C");
	
	/**
	 * Also declared out of hex order, and also ahead of the static blocks that read it.
	 */
	public final static String _9F6E_FORM_FACTOR_INDICATOR = Transform.fromHexToBin("9F6E");
	/**
	 * A one-byte tag, since 0xA5 & 0x1F = 0x05, even though it is listed after the two-byte 9F
	 * tags.
	 */
	public final static String _A5_FCI_PROPRIETARY_TEMPLATE = Transform.fromHexToBin("A5");

	/**
	 * Class of common formatting options.
	 */
	public static class Format {
		/**
		 * These are the short codes that getFormat returns. They are compile-time constant
		 * strings, so they are available to TagICC's static blocks without depending on this
		 * nested class being initialized first.
		 */
		public final static String NUMERIC = "n";
		public final static String BINARY = "b";
		public final static String ALPHA = "a";
		public final static String ALPHANUMERIC = "an";
		public final static String ALPHANUMERIC_SPACE = "ans";
		/**
		 * Assigned to template tags such as 6F, 70, 77 and A5, and to some others such as 80, 89,
		 * 94, 5F53 and 5F54. It is a real stored value, distinct from the null that getFormat
		 * returns for a tag with no entry.
		 */
		public final static String NONE = "var";
		/**
		 * Compressed numeric (in tuples or F's)
		 */
		public final static String COMPRESSED_NUMERIC = "cn";
	}

	/**
	 * Maps each tag string to a Format code. It is written only by the static block that follows,
	 * during class initialization, and read only through getFormat. Hashtable rejects null keys
	 * and values, so a constant that was still null at put time would make class initialization
	 * fail with a NullPointerException.
	 */
	static private Hashtable<String, String> format_ht = new Hashtable<String, String>();
	static {
		//data formats
		//////////////////////////////////////////////////////////
		format_ht.put(_42_ISSUER_IDENTIFICATION_NUMBER, Format.NUMERIC);
		
		format_ht.put(_4F_APPLICATION_IDENTIFIER, Format.BINARY);
		format_ht.put(_50_APPLICATION_LABEL, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_57_TRACK2_EQUIVALENT_DATA, Format.BINARY);
		// The PAN is stored as COMPRESSED_NUMERIC. The only other entry with this code is 9F20,
		// further down.
		format_ht.put(_5A_APPLICATION_PAN, Format.COMPRESSED_NUMERIC);
		format_ht.put(_5F20_CARDHOLDER_NAME, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_5F24_APPLICATION_EXPIRY_DATE, Format.NUMERIC);
		format_ht.put(_5F25_APPLICATION_EFFECTIVE_DATE, Format.NUMERIC);
		format_ht.put(_5F28_ISSUER_COUNTRY_CODE, Format.NUMERIC);
		format_ht.put(_5F2A_TRANSACTION_CURRENCY_CODE, Format.NUMERIC);
		format_ht.put(_5F2D_LANGUAGE_PREFERENCE, Format.ALPHANUMERIC);
		format_ht.put(_5F30_SERVICE_CODE, Format.NUMERIC);
		format_ht.put(_5F34_APPLICATION_PAN_SEQ_NR, Format.NUMERIC);
		format_ht.put(_5F36_TRANS_CURRENCY_EXPONENT, Format.NUMERIC);
		format_ht.put(_5F37_ACCOUNT_TYPE, Format.NUMERIC);
		format_ht.put(_5F50_ISSUER_URL, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_5F53_INT_BANK_ACC_NUMBER, Format.NONE);
		format_ht.put(_5F54_BANK_ID_CODE, Format.NONE);
		format_ht.put(_5F55_ISSUER_COUNTRY_CODE_A2, Format.ALPHA);
		format_ht.put(_5F56_ISSUER_COUNTRY_CODE_A3, Format.ALPHA);
		format_ht.put(_5F57_ACCOUNT_TYPE, Format.NUMERIC);
		format_ht.put(_61_APPLICATION_TEMPLATE, Format.BINARY);
		format_ht.put(_6F_FCI_TEMPLATE, Format.NONE);
		// Hashtable.put with an equal key replaces the earlier value, so only one of the two 70
		// aliases is put. The same holds for the two 84 aliases at the DF name entry.
		format_ht.put(_70_READ_RECORD_RSP_MSG_TEMPLATE, Format.NONE);
		format_ht.put(_71_ISSUER_SCRIPT_TEMPLATE_1, Format.BINARY);
		format_ht.put(_72_ISSUER_SCRIPT_TEMPLATE_2, Format.BINARY);
		format_ht.put(_73_DIR_DISCRETIONARY_TEMPLATE, Format.NONE);
		format_ht.put(_77_RSP_MSG_TEMPLATE_FORMAT_2, Format.NONE);
		format_ht.put(_80_RSP_MSG_TEMPLATE_FORMAT_1, Format.NONE);
		// Amount tags use two encodings. 81 and 9F04 are BINARY, while 9F02 and 9F03 are NUMERIC,
		// so code that formats by getFormat handles the same kind of amount differently depending
		// on the tag.
		format_ht.put(_81_AMOUNT_AUTHORISED_BINARY, Format.BINARY);
		format_ht.put(_82_APPLICATION_INTERCHANGE_PROFILE, Format.BINARY);
		format_ht.put(_83_COMMAND_TEMPLATE, Format.BINARY);
		format_ht.put(_84_DF_NAME, Format.BINARY);
		format_ht.put(_86_ISSUER_SCRIPT_COMMAND, Format.BINARY);
		format_ht.put(_87_APPLICATION_PRIORITY_INDICATOR, Format.BINARY);
		format_ht.put(_88_SHORT_FILE_IDENTIFIER, Format.BINARY);
		format_ht.put(_89_AUTHORISATION_CODE, Format.NONE);
		format_ht.put(_8A_AUTHORIZATION_RESPONSE_CODE, Format.ALPHANUMERIC);
		format_ht.put(_8C_CDOL1, Format.BINARY);
		format_ht.put(_8D_CDOL2, Format.BINARY);
		format_ht.put(_8E_CVM_LIST, Format.BINARY);
		format_ht.put(_8F_CA_PUBLIC_KEY_INDEX, Format.BINARY);
		format_ht.put(_90_ISSUER_PUBLIC_KEY_CERTIFICATE, Format.BINARY);
		format_ht.put(_91_ISSUER_AUTHENTICATION_DATA, Format.BINARY);
		format_ht.put(_92_ISSUER_PUBLIC_KEY_REMAINDER, Format.BINARY);
		format_ht.put(_93_SIGNED_STATIC_APPLICATION_DATA, Format.BINARY);
		format_ht.put(_94_APPLICATION_FILE_LOCATOR, Format.NONE);
		format_ht.put(_95_TERMINAL_VERIFICATION_RESULTS, Format.BINARY);
		format_ht.put(_97_TRANS_CERT_DATA_OBJECT_LIST, Format.BINARY);
		format_ht.put(_98_TRANS_CERT_HASH_VALUE, Format.BINARY);
		format_ht.put(_99_PIN_DATA, Format.BINARY);
		// Date and time tags (9A here, plus 5F24, 5F25 and 9F21) are all NUMERIC, so they are
		// formatted the same way as codes and counts such as 9C and 9F41.
		format_ht.put(_9A_TRANSACTION_DATE, Format.NUMERIC);
		format_ht.put(_9B_TRANSACTION_STATUS_INFORMATION, Format.BINARY);
		format_ht.put(_9C_TRANSACTION_TYPE, Format.NUMERIC);
		format_ht.put(_9D_DIR_DEF_FILE_NAME, Format.BINARY);
		format_ht.put(_9F01_ACQUIRER_IDENTIFIER, Format.NUMERIC);
		format_ht.put(_9F02_AMOUNT_AUTHORIZED_NUMERIC, Format.NUMERIC);
		format_ht.put(_9F03_AMOUNT_OTHER_NUMERIC, Format.NUMERIC);
		format_ht.put(_9F04_AMOUNT_OTHER_BINARY, Format.BINARY);
		format_ht.put(_9F05_APPLICATION_DISCRETIONARY_DATA, Format.BINARY);
		format_ht.put(_9F06_APPLICATION_IDENTIFIER, Format.BINARY);
		format_ht.put(_9F07_APPLICATION_USAGE_CONTROL, Format.BINARY);
		format_ht.put(_9F08_APPLICATION_VERSION_NR_ICC, Format.BINARY);
		format_ht.put(_9F09_TERM_APPLICATION_VERSION_NR, Format.BINARY);
		format_ht.put(_9F0B_CARDHOLDER_NAME_EXTENDED, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_9F0D_ISSUER_ACTION_CODE_DEFAULT, Format.BINARY);
		format_ht.put(_9F0E_ISSUER_ACTION_CODE_DENIAL, Format.BINARY);
		format_ht.put(_9F0F_ISSUER_ACTION_CODE_ONLINE, Format.BINARY);
		format_ht.put(_9F10_ISSUER_APPLICATION_DATA, Format.BINARY);
		format_ht.put(_9F11_ISSUER_CODE_TABLE_INDEX, Format.NUMERIC);
		format_ht.put(_9F12_APPLICATION_PREFERRED_NAME, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_9F13_LAST_ONLINE_ATC_REGISTER, Format.BINARY);
		format_ht.put(_9F14_LOWER_CONSEC_OFFLINE_LIMIT, Format.BINARY);
		format_ht.put(_9F15_MERCHANT_CATEGORY_CODE, Format.NUMERIC);
		format_ht.put(_9F16_MERCHANT_IDENTIFIER, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_9F17_PIN_TRY_COUNTER, Format.BINARY);
		format_ht.put(_9F18_ISSUER_SCRIPT_IDENTIFIER, Format.BINARY);
		format_ht.put(_9F1A_TERMINAL_COUNTRY_CODE, Format.NUMERIC);
		format_ht.put(_9F1B_TERMINAL_FLOOR_LIMIT, Format.BINARY);
		format_ht.put(_9F1C_TERMINAL_IDENTIFICATION, Format.ALPHANUMERIC);
		format_ht.put(_9F1D_TERMINAL_RISK_MGMT_DATA, Format.BINARY);
		format_ht.put(_9F1E_IFD_SERIAL_NUMBER, Format.ALPHANUMERIC);
		format_ht.put(_9F1F_TRACK_1_DISCRETIONARY_DATA, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_9F20_TRACK_2_DISCRETIONARY_DATA, Format.COMPRESSED_NUMERIC);
		format_ht.put(_9F21_TRANSACTION_TIME, Format.NUMERIC);
		format_ht.put(_9F22_CERT_AUTHORITY_PUBLIC_KEY_INDEX, Format.BINARY);
		format_ht.put(_9F23_UPPER_CONSEC_OFFLINE_LIMIT, Format.BINARY);
		format_ht.put(_9F26_APPLICATION_CRYPTOGRAM, Format.BINARY);
		format_ht.put(_9F27_CRYPTOGRAM_INFORMATION_DATA, Format.BINARY);
		format_ht.put(_9F2D_ICC_PIN_ENCR_PUB_KEY_CERTIFICATE, Format.BINARY);
		format_ht.put(_9F2E_ICC_PIN_ENCR_PUB_KEY_EXPONENT, Format.BINARY);
		format_ht.put(_9F2F_ICC_PIN_ENCR_PUB_KEY_REMAINDER, Format.BINARY);
		format_ht.put(_9F32_ISSUER_PUBLIC_KEY_EXPONENT, Format.BINARY);
		format_ht.put(_9F33_TERMINAL_CAPABILITIES, Format.BINARY);
		format_ht.put(_9F34_CVM_RESULTS, Format.BINARY);
		format_ht.put(_9F35_TERMINAL_TYPE, Format.NUMERIC);
		format_ht.put(_9F36_APPLICATION_TRANSACTION_COUNTER, Format.BINARY);
		format_ht.put(_9F37_UNPREDICTABLE_NUMBER, Format.BINARY);
		format_ht.put(_9F38_PDOL, Format.BINARY);
		format_ht.put(_9F39_POS_ENTRY_MODE, Format.NUMERIC);
		format_ht.put(_9F40_ADD_TERMINAL_CAPABILITIES, Format.BINARY);
		format_ht.put(_9F41_TRANSACTION_SEQUENCE_COUNTER, Format.NUMERIC);
		format_ht.put(_9F42_APPLICATION_CURRENCY_CODE, Format.NUMERIC);
		format_ht.put(_9F43_APPLICATION_REF_CURRENCY_EXPONENT, Format.NUMERIC);
		format_ht.put(_9F44_APPLICATION_CURRENCY_EXPONENT, Format.NUMERIC);
		format_ht.put(_9F45_DATA_AUTHENTICATION_CODE, Format.BINARY);
		format_ht.put(_9F46_ICC_PUBLIC_KEY_CERTIFICATE, Format.BINARY);
		format_ht.put(_9F47_ICC_PUBLIC_KEY_EXPONENT, Format.BINARY);
		format_ht.put(_9F48_ICC_PUBLIC_KEY_REMAINDER, Format.BINARY);
		format_ht.put(_9F49_DDOL, Format.BINARY);
		// This tag list is stored as NONE, while the object lists 8C, 8D, 97, 9F38 and 9F49 are
		// stored as BINARY.
		format_ht.put(_9F4A_STATIC_DATA_AUTH_TAG_LIST, Format.NONE);
		format_ht.put(_9F4B_SIGNED_DYNAMIC_APP_DATA, Format.BINARY);
		format_ht.put(_9F4C_ICC_DYNAMIC_NUMBER, Format.BINARY);
		format_ht.put(_9F4D_LOG_ENTRY, Format.BINARY);
		format_ht.put(_9F4E_MERCHANT_NAME_LOCATION, Format.ALPHANUMERIC_SPACE);
		format_ht.put(_9F4F_LOG_FORMAT, Format.BINARY);
		format_ht.put(_9F53_TRANSACTION_CATEGORY_CODE, Format.ALPHANUMERIC);
		format_ht.put(_9F5A_APPLICATION_PROGRAM_ID, Format.BINARY);
		format_ht.put(_9F5B_ISSUER_SCRIPT_RESULTS, Format.BINARY);
		format_ht.put(_9F66_TERMINAL_TRANSACTION_QUALIFIERS, Format.BINARY);
		format_ht.put(_9F69_CARD_AUTH_RELATED_DATA, Format.BINARY);
		format_ht.put(_9F6C_CARD_TRANSACTION_QUALIFIERS, Format.BINARY);
		format_ht.put(_9F6E_FORM_FACTOR_INDICATOR, Format.BINARY);
		format_ht.put(_9F7C_CUSTOMER_EXCLUSIVE_DATA, Format.BINARY);
		
		// A5 is put last, apart from the other one-byte tags. The order of puts has no effect,
		// because every key in this block is distinct.
		format_ht.put(_A5_FCI_PROPRIETARY_TEMPLATE, Format.NONE);
	}

	//names
	/////////////////////////////////////////////////////////////////
	static private Hashtable<String, String> tag_names = new Hashtable<String, String>();
	
	static {
		// The descriptions are display text only. Some are shared by two tags, such as "Account
		// Type" for 5F37 and 5F57, and the PKI text for 8F and 9F22, so a description can't always
		// be mapped back to a single tag.
		tag_names.put(_42_ISSUER_IDENTIFICATION_NUMBER, "Issuer Identification Number (IIN)");
		
		tag_names.put(_4F_APPLICATION_IDENTIFIER, "Application Identifier (ADF Name)");
		tag_names.put(_50_APPLICATION_LABEL, "Application Label");
		tag_names.put(_57_TRACK2_EQUIVALENT_DATA, "Track 2 Equivalent Data");
		tag_names.put(_5A_APPLICATION_PAN, "Application Primary Account Number (PAN)");
		tag_names.put(_5F20_CARDHOLDER_NAME, "Cardholder Name");
		tag_names.put(_5F24_APPLICATION_EXPIRY_DATE, "Application Expiration Date");
		tag_names.put(_5F25_APPLICATION_EFFECTIVE_DATE, "Application Effective Date");
		tag_names.put(_5F28_ISSUER_COUNTRY_CODE, "Issuer Country Code");
		tag_names.put(_5F2A_TRANSACTION_CURRENCY_CODE, "Transaction Currency Code");
		tag_names.put(_5F2D_LANGUAGE_PREFERENCE, "Language Preference");
		tag_names.put(_5F30_SERVICE_CODE, "Service Code");
		tag_names.put(_5F34_APPLICATION_PAN_SEQ_NR, "PAN Sequence Number (PSN)");
		tag_names.put(_5F36_TRANS_CURRENCY_EXPONENT, "Transaction Currency Exponent");
		tag_names.put(_5F37_ACCOUNT_TYPE, "Account Type");
		tag_names.put(_5F50_ISSUER_URL, "Issuer Uniform resource locator (URL)");
		tag_names.put(_5F53_INT_BANK_ACC_NUMBER, "International Bank Account Number (IBAN)");
		tag_names.put(_5F54_BANK_ID_CODE, "Bank Identifier Code (BIC)");
		tag_names.put(_5F55_ISSUER_COUNTRY_CODE_A2, "Issuer Country Code (alpha2 format)");
		tag_names.put(_5F56_ISSUER_COUNTRY_CODE_A3, "Issuer Country Code (alpha3 format)");
		// This is the same text as 5F37 above. The two keys are different tags, so both entries
		// stay in the table.
		tag_names.put(_5F57_ACCOUNT_TYPE, "Account Type");
		tag_names.put(_61_APPLICATION_TEMPLATE, "Application Template");
		tag_names.put(_6F_FCI_TEMPLATE, "File Control Information (FCI) Template");
		// Only the READ RECORD constant for 70 is put, so a lookup through the deprecated AEF
		// alias returns this same text when the two strings are equal.
		tag_names.put(_70_READ_RECORD_RSP_MSG_TEMPLATE, "READ RECORD Response Message Template");
		tag_names.put(_71_ISSUER_SCRIPT_TEMPLATE_1, "Issuer Script Template 1");
		tag_names.put(_72_ISSUER_SCRIPT_TEMPLATE_2, "Issuer Script Template 2");
		tag_names.put(_73_DIR_DISCRETIONARY_TEMPLATE, "Directory Discretionary Template");
		tag_names.put(_77_RSP_MSG_TEMPLATE_FORMAT_2, "Response Message Template Format 2");
		tag_names.put(_80_RSP_MSG_TEMPLATE_FORMAT_1, "Response Message Template Format 1");
		tag_names.put(_81_AMOUNT_AUTHORISED_BINARY, "Amount, Authorised (Binary)");
		tag_names.put(_82_APPLICATION_INTERCHANGE_PROFILE, "Application Interchange Profile");
		tag_names.put(_83_COMMAND_TEMPLATE, "Command Template");
		// The deprecated _84_APPLICATION_IDENTIFIER alias shares this key, so a lookup through it
		// also returns "Dedicated File Name".
		tag_names.put(_84_DF_NAME, "Dedicated File Name");
		tag_names.put(_86_ISSUER_SCRIPT_COMMAND, "Issuer Script Command");
		tag_names.put(_87_APPLICATION_PRIORITY_INDICATOR, "Application Priority Indicator");
		tag_names.put(_88_SHORT_FILE_IDENTIFIER, "Short File Identifier (SFI)");
		tag_names.put(_89_AUTHORISATION_CODE, "Authorisation Code");
		tag_names.put(_8A_AUTHORIZATION_RESPONSE_CODE, "Authorisation Response Code (ARC)");
		tag_names.put(_8C_CDOL1, "Card Risk Management Data Object List 1 (CDOL1)");
		tag_names.put(_8D_CDOL2, "Card Risk Management Data Object List 2 (CDOL2)");
		tag_names.put(_8E_CVM_LIST, "Cardholder Verification Method (CVM) List");
		tag_names.put(_8F_CA_PUBLIC_KEY_INDEX, "Certification Authority Public Key Index (PKI)");
		tag_names.put(_90_ISSUER_PUBLIC_KEY_CERTIFICATE, "Issuer Public Key Certificate");
		tag_names.put(_91_ISSUER_AUTHENTICATION_DATA, "Issuer Authentication Data");
		tag_names.put(_92_ISSUER_PUBLIC_KEY_REMAINDER, "Issuer Public Key Remainder");
		tag_names.put(_93_SIGNED_STATIC_APPLICATION_DATA, "Signed Static Application Data (SAD)");
		tag_names.put(_94_APPLICATION_FILE_LOCATOR, "Application File Locator (AFL)");
		tag_names.put(_95_TERMINAL_VERIFICATION_RESULTS, "Terminal Verification Results");
		tag_names.put(_97_TRANS_CERT_DATA_OBJECT_LIST, "Transaction Certificate Data Object List (TDOL)");
		tag_names.put(_98_TRANS_CERT_HASH_VALUE, "Transaction Certificate (TC)");
		tag_names.put(_99_PIN_DATA, "Transaction Personal Identification Number (PIN) Data");
		tag_names.put(_9A_TRANSACTION_DATE, "Transaction Date");
		tag_names.put(_9B_TRANSACTION_STATUS_INFORMATION, "Transaction Status Information (TSI)");
		tag_names.put(_9C_TRANSACTION_TYPE, "Transaction Type");
		tag_names.put(_9D_DIR_DEF_FILE_NAME, "Directory Definition File (DDF)");
		tag_names.put(_9F01_ACQUIRER_IDENTIFIER, "Acquirer Identifier");
		// The text for 9F02 is "Transaction Amount", while 81 and 9F04 say "(Binary)" in theirs.
		// These strings are display labels and do not follow the constant names.
		tag_names.put(_9F02_AMOUNT_AUTHORIZED_NUMERIC, "Transaction Amount");
		tag_names.put(_9F03_AMOUNT_OTHER_NUMERIC, "Amount Other");
		tag_names.put(_9F04_AMOUNT_OTHER_BINARY, "Amount, Other (Binary)");
		tag_names.put(_9F05_APPLICATION_DISCRETIONARY_DATA, "Application Discretionary Data");
		tag_names.put(_9F06_APPLICATION_IDENTIFIER, "Application Identifier (AID), Terminal");
		tag_names.put(_9F07_APPLICATION_USAGE_CONTROL, "Application Usage Control (AUC)");
		tag_names.put(_9F08_APPLICATION_VERSION_NR_ICC, "Application Version Number");
		tag_names.put(_9F09_TERM_APPLICATION_VERSION_NR, "Terminal Application Vers No");
		tag_names.put(_9F0B_CARDHOLDER_NAME_EXTENDED, "Cardholder Name - Extended");
		tag_names.put(_9F0D_ISSUER_ACTION_CODE_DEFAULT, "Issuer Action Code - Default");
		tag_names.put(_9F0E_ISSUER_ACTION_CODE_DENIAL, "Issuer Action Code - Denial");
		tag_names.put(_9F0F_ISSUER_ACTION_CODE_ONLINE, "Issuer Action Code - Online");
		tag_names.put(_9F10_ISSUER_APPLICATION_DATA, "Issuer Application Data");
		tag_names.put(_9F11_ISSUER_CODE_TABLE_INDEX, "Issuer Code Table Index");
		tag_names.put(_9F12_APPLICATION_PREFERRED_NAME, "Application Preferred Name");
		tag_names.put(_9F13_LAST_ONLINE_ATC_REGISTER, "Last Online Application Transaction Counter (ATC)");
		tag_names.put(_9F14_LOWER_CONSEC_OFFLINE_LIMIT, "Lower Consecutive Offline Limit (LCOL)");
		tag_names.put(_9F15_MERCHANT_CATEGORY_CODE, "Merchant Category Code (MCC)");
		tag_names.put(_9F16_MERCHANT_IDENTIFIER, "Merchant Identifier");
		tag_names.put(_9F17_PIN_TRY_COUNTER, "Personal Identification Number (PIN) Try Counter");
		tag_names.put(_9F18_ISSUER_SCRIPT_IDENTIFIER, "Issuer Script Identifier");
		tag_names.put(_9F1A_TERMINAL_COUNTRY_CODE, "Terminal Country Code");
		tag_names.put(_9F1B_TERMINAL_FLOOR_LIMIT, "Terminal Floor Limit");
		tag_names.put(_9F1C_TERMINAL_IDENTIFICATION, "Terminal Identification");
		tag_names.put(_9F1D_TERMINAL_RISK_MGMT_DATA, "Terminal Risk Management Data");
		tag_names.put(_9F1E_IFD_SERIAL_NUMBER, "IFD Serial Number");
		tag_names.put(_9F1F_TRACK_1_DISCRETIONARY_DATA, "Track 1 Discretionary Data");
		tag_names.put(_9F20_TRACK_2_DISCRETIONARY_DATA, "Track 2 Discretionary Data");
		tag_names.put(_9F21_TRANSACTION_TIME, "Transaction Time");
		// This is the same text as 8F. Display code that shows only descriptions can't tell these
		// two tags apart.
		tag_names.put(_9F22_CERT_AUTHORITY_PUBLIC_KEY_INDEX, "Certification Authority Public Key Index (PKI)");
		tag_names.put(_9F23_UPPER_CONSEC_OFFLINE_LIMIT, "Upper Consecutive Offline Limit (UCOL)");
		tag_names.put(_9F26_APPLICATION_CRYPTOGRAM, "Application Cryptogram");
		tag_names.put(_9F27_CRYPTOGRAM_INFORMATION_DATA, "Cryptogram Info Data");
		tag_names.put(_9F2D_ICC_PIN_ENCR_PUB_KEY_CERTIFICATE, "Integrated Circuit Card (ICC) PIN Encipherment Public Key Certificate");
		tag_names.put(_9F2E_ICC_PIN_ENCR_PUB_KEY_EXPONENT, "Integrated Circuit Card (ICC) PIN Encipherment Public Key Exponent");
		tag_names.put(_9F2F_ICC_PIN_ENCR_PUB_KEY_REMAINDER, "Integrated Circuit Card (ICC) PIN Encipherment Public Key Remainder");
		tag_names.put(_9F32_ISSUER_PUBLIC_KEY_EXPONENT, "Issuer Public Key Exponent");
		tag_names.put(_9F33_TERMINAL_CAPABILITIES, "Terminal Capabilities");
		tag_names.put(_9F34_CVM_RESULTS, "Cardholder Verification Method (CVM)");
		tag_names.put(_9F35_TERMINAL_TYPE, "Terminal Type");
		tag_names.put(_9F36_APPLICATION_TRANSACTION_COUNTER, "Application Transaction Count");
		tag_names.put(_9F37_UNPREDICTABLE_NUMBER, "Unpredictable Number");
		tag_names.put(_9F38_PDOL, "Processing Options Data Object List (PDOL)");
		tag_names.put(_9F39_POS_ENTRY_MODE, "Point-of-Service (POS) Entry Mode");
		// The abbreviation at the end matches the one in the 9F13 text, so the short form alone
		// does not identify a single tag.
		tag_names.put(_9F40_ADD_TERMINAL_CAPABILITIES, "Additional Terminal Capabilities (ATC)");
		tag_names.put(_9F41_TRANSACTION_SEQUENCE_COUNTER, "Transaction Sequence Counter");
		tag_names.put(_9F42_APPLICATION_CURRENCY_CODE, "Currency Code, Application");
		tag_names.put(_9F43_APPLICATION_REF_CURRENCY_EXPONENT, "Currency Exponent, Application Reference");
		tag_names.put(_9F44_APPLICATION_CURRENCY_EXPONENT, "Currency Exponent, Application");
		tag_names.put(_9F45_DATA_AUTHENTICATION_CODE, "Data Authentication Code");
		tag_names.put(_9F46_ICC_PUBLIC_KEY_CERTIFICATE, "Integrated Circuit Card (ICC) Public Key Certificate");
		tag_names.put(_9F47_ICC_PUBLIC_KEY_EXPONENT, "Integrated Circuit Card (ICC) Public Key Exponent");
		tag_names.put(_9F48_ICC_PUBLIC_KEY_REMAINDER, "Integrated Circuit Card (ICC) Public Key Remainder");
		tag_names.put(_9F49_DDOL, "Dynamic Data Authentication Data Object List (DDOL)");
		tag_names.put(_9F4A_STATIC_DATA_AUTH_TAG_LIST, "Static Data Authentication Tag List (SDA)");
		tag_names.put(_9F4B_SIGNED_DYNAMIC_APP_DATA, "Signed Dynamic Application Data (SDAD)");
		tag_names.put(_9F4C_ICC_DYNAMIC_NUMBER, "ICC Dynamic Number");
		tag_names.put(_9F4D_LOG_ENTRY, "Log Entry");
		tag_names.put(_9F4E_MERCHANT_NAME_LOCATION, "Merchant Name and Location");
		tag_names.put(_9F4F_LOG_FORMAT, "Log Format");
		tag_names.put(_9F53_TRANSACTION_CATEGORY_CODE, "Transaction Category Code");
		tag_names.put(_9F5A_APPLICATION_PROGRAM_ID, "Application Program Identifier (Program ID)");
		tag_names.put(_9F5B_ISSUER_SCRIPT_RESULTS, "Issuer Script Results");
		tag_names.put(_9F66_TERMINAL_TRANSACTION_QUALIFIERS, "Terminal Transaction Qualifiers (TTQ)");
		tag_names.put(_9F69_CARD_AUTH_RELATED_DATA, "Card Authentication Related Data");
		tag_names.put(_9F6C_CARD_TRANSACTION_QUALIFIERS, "Card Transaction Qualifiers (CTQ)");
		tag_names.put(_9F6E_FORM_FACTOR_INDICATOR, "Form Factor Indicator (FFI)");
		// 9F7C is put in hex order here, although its constant is declared before 9F6E. Only its
		// declaration position relative to this block matters.
		tag_names.put(_9F7C_CUSTOMER_EXCLUSIVE_DATA, "Customer Exclusive Data (CED)");
			
		// Like its format entry, A5 is added last. It follows the same key rules as every other
		// put, so its constant must stay declared above this block.
		tag_names.put(_A5_FCI_PROPRIETARY_TEMPLATE, "File Control Information (FCI) Proprietary Template");
	}
}
