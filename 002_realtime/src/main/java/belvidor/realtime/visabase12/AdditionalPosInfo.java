package belvidor.realtime.visabase12;

import java.util.Hashtable;

/**
 * DE60 additional POS information: up to 12 digits made of positional sub-fields. The field
 * may end after any sub-field, so only the sub-fields present in the data are set.
 */
public class AdditionalPosInfo
{
	/**
	 * Sub-field names in wire order and their lengths in digits (1+1+1+1+2+1+1+2+1+1 = 12).
	 */
	private static final String[] NAMES =
	{
		Field.TERMINAL_TYPE,
		Field.TERMINAL_ENTRY_CAP,
		Field.CHIP_CONDITION_CODE,
		Field.SPECIAL_CONDITION_IND,
		Field.MERCHANT_GROUP_IND,
		Field.CCPS_TRANSACTION_IND,
		Field.CARD_AUTH_REL_IND,
		Field.MOTO_ECOMMERCE_IND,
		Field.CARDHOLDER_ID_METHOD_IND,
		Field.ADDITIONAL_AUTH_IND
	};
	/**
	 * Paired with NAMES by index; both must keep the same length and order.
	 */
	private static final int[] LENGTHS = { 1, 1, 1, 1, 2, 1, 1, 2, 1, 1 };

	private Hashtable fields = new Hashtable();

	/**
	 * Splits the DE60 digits into sub-fields; a sub-field cut short by the end of the data keeps
	 * the digits that are there.
	 */
	public void fromMsg(String data)
	{
		// Cleared first so that sub-fields of an earlier, longer value do not survive.
		fields.clear();
		int offset = 0;
		// Stops at the end of the data. Empty data sets nothing, digits past the twelfth are
		// ignored, and null data throws NullPointerException.
		for (int i = 0; i < NAMES.length && offset < data.length(); i++)
		{
			// For "12345", the first four sub-fields get one digit each and Merchant Group
			// Indicator gets just "5".
			int end = Math.min(offset + LENGTHS[i], data.length());
			fields.put(NAMES[i], data.substring(offset, end));
			offset = end;
		}
	}

	/**
	 * Joins the sub-fields in wire order.
	 */
	public String toMsg()
	{
		StringBuffer msg = new StringBuffer();
		// Stops at the first absent sub-field. A short last sub-field is written as it was read,
		// so toMsg gives back what fromMsg was given, up to 12 digits.
		for (int i = 0; i < NAMES.length && fields.get(NAMES[i]) != null; i++)
		{
			msg.append((String)fields.get(NAMES[i]));
		}
		return msg.toString();
	}

	public String getField(String name)
	{
		return (String)fields.get(name);
	}

	public static class Field
	{
		public static final String TERMINAL_TYPE = "Terminal Type";
		public static final String TERMINAL_ENTRY_CAP = "Terminal Entry Capability";
		public static final String CHIP_CONDITION_CODE = "Chip Condition Code";
		public static final String SPECIAL_CONDITION_IND = "Special Condition Indicator";
		public static final String MERCHANT_GROUP_IND = "Merchant Group Indicator";
		public static final String CCPS_TRANSACTION_IND = "CCPS Transaction Indicator";
		public static final String CARD_AUTH_REL_IND = "Card Authentication Reliability Indicator";
		public static final String MOTO_ECOMMERCE_IND = "Mail/Phone/Electronic Commerce Indicator";
		public static final String CARDHOLDER_ID_METHOD_IND = "Cardholder ID Method Indicator";
		public static final String ADDITIONAL_AUTH_IND = "Additional Authorization Indicators";
	}
}
