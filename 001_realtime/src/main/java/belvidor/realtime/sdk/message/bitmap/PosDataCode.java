/*
 * Holds the 15-character POS data code as a char array that is checked once at construction and
 * then read, or partly rewritten, by fixed position. Getters slice the array through get. Only the
 * cardholder present subfield and the terminal type can be changed, through put, which checks the
 * new value before copying it in place. The array therefore keeps its length of 15 and passes
 * Validator.isValidAn after every change.
 */
package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.message.Validator;

/**
 * The POS data code (field 123, 15 characters): card data input capability, cardholder
 * authentication capability, card capture capability, operating environment, cardholder present,
 * card present, card data input mode, cardholder authentication method, cardholder authentication
 * entity, card data output capability, terminal output capability, PIN capture capability,
 * terminal operator (one character each) and terminal type (two).
 */
public class PosDataCode
{
	private static final int LENGTH = 15;
	/**
	 * Positions 0 to 12 hold the one-character subfields, and positions 13 and 14 hold the
	 * terminal type.
	 */
	private final char[] data;

	public PosDataCode(String value) throws XFieldUnableToConstruct
	{
		if (value == null || value.length() != LENGTH || !Validator.isValidAn(value))
		{
			throw new XFieldUnableToConstruct("PosDataCode(String)", value);
		}
		data = value.toCharArray();
	}

	public PosDataCode(String card_data_input_capability, String cardholder_auth_capability, String card_capture_capability,
		String operating_environment, String cardholder_present, String card_present, String card_data_input_mode,
		String cardholder_auth_method, String cardholder_auth_entity, String card_data_output_capability,
		String terminal_output_capability, String pin_capture_capability, String terminal_operator, String terminal_type)
		throws XFieldUnableToConstruct
	{
		// The parts are joined and then checked only as a whole, so their lengths must add up to
		// 15; the size of each part is not checked on its own.
		this(card_data_input_capability + cardholder_auth_capability + card_capture_capability + operating_environment
			+ cardholder_present + card_present + card_data_input_mode + cardholder_auth_method + cardholder_auth_entity
			+ card_data_output_capability + terminal_output_capability + pin_capture_capability + terminal_operator + terminal_type);
	}

	/**
	 * Each call builds a new String, so a caller cannot change the array through a returned value.
	 */
	private String get(int pos, int len)
	{
		return new String(data, pos, len);
	}

	private void put(int pos, int len, String name, String value) throws XFieldUnableToPutSubfield
	{
		// The check runs before getChars, so a rejected value leaves the array untouched. For
		// example, putTerminalType("22") passes and copies its two characters into positions 13
		// and 14.
		if (value == null || value.length() != len || !Validator.isValidAn(value))
		{
			throw new XFieldUnableToPutSubfield(this, name, value);
		}
		value.getChars(0, len, data, pos);
	}

	public String getCardDataInputCapability()
	{
		return get(0, 1);
	}

	public String getCardholderAuthCapability()
	{
		return get(1, 1);
	}

	public String getCardCaptureCapability()
	{
		return get(2, 1);
	}

	public String getOperatingEnvironment()
	{
		return get(3, 1);
	}

	public String getCardholderPresent()
	{
		return get(4, 1);
	}

	public void putCardholderPresent(String value) throws XFieldUnableToPutSubfield
	{
		put(4, 1, "CardholderPresent", value);
	}

	public String getCardPresent()
	{
		return get(5, 1);
	}

	public String getCardDataInputMode()
	{
		return get(6, 1);
	}

	public String getCardholderAuthMethod()
	{
		return get(7, 1);
	}

	public String getCardholderAuthEntity()
	{
		return get(8, 1);
	}

	public String getCardDataOutputCapability()
	{
		return get(9, 1);
	}

	public String getTerminalOutputCapability()
	{
		return get(10, 1);
	}

	public String getPinCaptureCapability()
	{
		return get(11, 1);
	}

	public String getTerminalOperator()
	{
		return get(12, 1);
	}

	public String getTerminalType()
	{
		return get(13, 2);
	}

	public void putTerminalType(String value) throws XFieldUnableToPutSubfield
	{
		put(13, 2, "TerminalType", value);
	}

	public String toString()
	{
		return new String(data);
	}

	/** Values of the card data input capability. */
	public static class CardDataInputCapability
	{
		/**
		 * One-character values for the subfield at position 0.
		 */
		public static final String _0_UNKNOWN = "0";
		public static final String _1_MANUAL = "1";
		public static final String _2_MAGNETIC_STRIPE = "2";
		public static final String _5_ICC = "5";
	}
}
