package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Error codes returned by the RG7000 (Thales) HSM in its responses. "98" and "99" are never sent
 * by the HSM: the message factory answers with them on a timeout or a capacity error.
 */
public class ErrorCode extends EnumType
{
	/**
	 * Responses are compared with these constants by identity (==), so each code must have a
	 * single element.
	 */
	public static final ErrorCode _00_NO_ERRORS = new ErrorCode("00");
	public static final ErrorCode _01_VERIFICATION_FAILURE = new ErrorCode("01");
	public static final ErrorCode _02_INVALID_KEY_LENGTH_FOR_OP = new ErrorCode("02");
	public static final ErrorCode _04_INVALID_KEY_TYPE = new ErrorCode("04");
	public static final ErrorCode _05_INVALID_KEY_LENGTH_FLAG = new ErrorCode("05");
	public static final ErrorCode _10_SOURCE_KEY_PARITY_ERROR = new ErrorCode("10");
	public static final ErrorCode _11_DESTINATION_KEY_PARITY_ERROR = new ErrorCode("11");
	public static final ErrorCode _13_MASTER_KEY_PARITY_ERROR = new ErrorCode("13");
	public static final ErrorCode _15_INVALID_INPUT_DATA = new ErrorCode("15");
	public static final ErrorCode _17_NOT_IN_AUTHORIZED_STATE = new ErrorCode("17");
	public static final ErrorCode _22_INVALID_ACCOUNT_NUMBER = new ErrorCode("22");
	public static final ErrorCode _27_INCOMPATIBLE_KEY_LENGTH = new ErrorCode("27");
	public static final ErrorCode _28_INVALID_KEY_TYPE = new ErrorCode("28");
	public static final ErrorCode _29_KEY_FUNCTION_NOT_PERMITTED = new ErrorCode("29");
	public static final ErrorCode _33_LMK_CHANGE_STORAGE_CORRUPTED = new ErrorCode("33");
	public static final ErrorCode _40_INVALID_FIRMWARE_CHECKSUM = new ErrorCode("40");
	public static final ErrorCode _41_INTERNAL_ERROR = new ErrorCode("41");
	public static final ErrorCode _42_DES_FAILURE = new ErrorCode("42");
	public static final ErrorCode _47_ALGORITHM_NOT_LICENSED = new ErrorCode("47");
	public static final ErrorCode _67_COMMAND_NOT_LICENSED = new ErrorCode("67");
	public static final ErrorCode _68_COMMAND_HAS_BEEN_DISABLED = new ErrorCode("68");
	public static final ErrorCode _69_PIN_BLOCK_FORMAT_DISABLED = new ErrorCode("69");
	public static final ErrorCode _81_PIN_LEN_MISMATCH = new ErrorCode("81");
	public static final ErrorCode _86_PIN_IN_EXCLUDED_PIN_TABLE = new ErrorCode("86");
	public static final ErrorCode _88_ZERO_PIN_BLOCK = new ErrorCode("88");
	public static final ErrorCode _98_TIMEOUT_FAILURE = new ErrorCode("98");
	public static final ErrorCode _99_CAPACITY_FAILURE = new ErrorCode("99");
	public static final ErrorCode _B8_INVALID_OLD_VALUE = new ErrorCode("B8");
	public static final ErrorCode _B9_INVALID_NEW_VALUE = new ErrorCode("B9");

	protected ErrorCode(String value)
	{
		super(value);
	}

	/**
	 * Returns the element with the value. A code that has no constant of its own is added as a new
	 * element, so that every code the HSM returns has one element that identity comparisons and
	 * error messages can use.
	 */
	public static ErrorCode getFromValue(String value)
	{
		// The lookup and the creation run under one lock on the class, so two threads meeting the
		// same unknown code cannot race between the two steps.
		synchronized (ErrorCode.class)
		{
			ErrorCode element = (ErrorCode) getFromValue(ErrorCode.class, value);
			// A null value gives null, not an element.
			if (element == null && value != null)
			{
				element = new ErrorCode(value);
			}
			return element;
		}
	}

	/**
	 * Returns the bare code, for example "B8", so error messages show what the HSM sent.
	 */
	public String toString()
	{
		return getValue();
	}
}
