/*
 * Packs and unpacks a bitmap-driven composite field whose subfields carry the "126." prefix, by
 * handing BitmapMessage one table of per-subfield formatters built at class load. Each table slot
 * is indexed by a Bit constant and pairs a length rule, an encoding and a validator. Slot 0 holds
 * the 8-byte bitmap that marks which slots are present. PosEnvironment and
 * UniqueAccountResultConstants hold values to compare against subfields 13 and 18, and main runs a
 * sample hex buffer through fromMsg and prints it.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.BitmapMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class is used to unpack and pack the Visa Private Use Fields
 * (field 126).
 * 
 */
public final class VisaPrivateUseFields extends BitmapMessage implements
		IMessage
{

	/**
	 * Shared by every instance and filled by the static block, which runs before any constructor,
	 * so instances never receive null.
	 */
	private static Formatter[] visa_private_use_fields_formatters = null;
	static
	{
		visa_private_use_fields_formatters = createFormatters();
	}

	public VisaPrivateUseFields()
	{
		super(visa_private_use_fields_formatters);
		// Set after super() so it replaces any value the base constructor assigned.
		this._bit_nr_prefix = "126.";
	}

	public String toString()
	{
		String result = super.toString();

		// Only one trailing newline is removed, and a null result from the base class is returned
		// unchanged.
		if (result != null && result.endsWith("\n"))
		{
			// strip out the new line character added to the
			// BitMapMessage.tostring
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	public static Formatter[] createFormatters()
	{
		// 22 slots cover indices 0 to 21, the highest Bit constant; slots given no formatter (1 to
		// 4, 11, 14 to 17) stay null.
		Formatter[] formatters = new Formatter[22];
		formatters[0] = new Formatter(LengthFormatter.getNone(),
				FieldFormatter.getBitmap(FieldFormatter.getNone(), 8, false),
				Validator.getNone());
		
		formatters[Bit._05_VISA_MERCHANT_IDENTIFIER] = new Formatter(
				LengthFormatter.getFixed(8), FieldFormatter.getEbcdic(),
				Validator.getAn());
		
		// Subfields 6 to 9 are taken as raw bytes of fixed length (17, 17, 20 and 20) with no
		// encoding and no validation.
		formatters[Bit._06_VSEC_CARDHOLDER_CERT_SERIAL_NO] = new Formatter(
				LengthFormatter.getFixed(17),
				FieldFormatter.getNone(), 
				Validator.getNone());
		
		formatters[Bit._07_VSEC_MERCHANT_CERT_SERIAL_NO] = new Formatter(
				LengthFormatter.getFixed(17),
				FieldFormatter.getNone(), 
				Validator.getNone());
		
		formatters[Bit._08_VSEC_TRAN_ID] = new Formatter(
				LengthFormatter.getFixed(20),
				FieldFormatter.getNone(), 
				Validator.getNone());
		
		formatters[Bit._09_VSEC_TRANSSTAIN_VALUE] = new Formatter(
				LengthFormatter.getFixed(20),
				FieldFormatter.getNone(),
				Validator.getNone());
		
		// This is the only slot given a sensitizer, FieldSensitizer.getAll(), applied to its
		// 6-byte value.
		formatters[Bit._10_CVV2_AND_AMEX_CID] = new Formatter(
				LengthFormatter.getFixed(6),
				FieldFormatter.getEbcdic(),
				Validator.getAns(),
				FieldSensitizer.getAll());
		
		formatters[Bit._12_SERVICE_DEVEL_INDIC] = new Formatter(
				LengthFormatter.getFixed(3), 
				FieldFormatter.getNone(),
				Validator.getNone());
		
		
		formatters[Bit._13_POS_ENVIRONMENT] = new Formatter(
				LengthFormatter.getFixed(1),
				FieldFormatter.getEbcdic(),
				Validator.getAn());
		
		// Length comes from LengthFormatter.getVarBinary(12) rather than a fixed size; its first
		// byte can be compared with UniqueAccountResultConstants.
		formatters[Bit._18_UNIQUE_ACCOUNT_RESULT] = new Formatter(
				LengthFormatter.getVarBinary(12),
				FieldFormatter.getEbcdic(),
				Validator.getNone());
		
		formatters[Bit._19_DCC_INDICATOR] = new Formatter(
				LengthFormatter.getFixed(1), 
				FieldFormatter.getEbcdic(),
				Validator.getAns());
		
		formatters[Bit._20_ADD_AUTH_METHOD] = new Formatter(
				LengthFormatter.getFixed(1), 
				FieldFormatter.getEbcdic(),
				Validator.getAn());
		
		formatters[Bit._21_ADD_AUTH_REASON_CODE] = new Formatter(
				LengthFormatter.getFixed(2), 
				FieldFormatter.getEbcdic(),
				Validator.getAn());
		return formatters;

	}

	public static class Bit
	{
		public static final int _05_VISA_MERCHANT_IDENTIFIER = 5;
		public static final int _06_VSEC_CARDHOLDER_CERT_SERIAL_NO = 6;
		public static final int _07_VSEC_MERCHANT_CERT_SERIAL_NO = 7;
		public static final int _08_VSEC_TRAN_ID = 8;
		public static final int _09_VSEC_TRANSSTAIN_VALUE = 9;
		public static final int _10_CVV2_AND_AMEX_CID = 10;
		public static final int _12_SERVICE_DEVEL_INDIC = 12;
		public static final int _13_POS_ENVIRONMENT = 13;
		public static final int _18_UNIQUE_ACCOUNT_RESULT = 18;
		public static final int _19_DCC_INDICATOR = 19;
		public static final int _20_ADD_AUTH_METHOD = 20;
		public static final int _21_ADD_AUTH_REASON_CODE = 21;
		
		/**
		 * Package-private, so only code in this package can create an instance; the constants are
		 * read statically.
		 */
		Bit()
		{
		}
	}
	/**
	 * Values for subfield 13, each a single character to match its fixed length of 1.
	 */
	public static final class PosEnvironment
	{
		public static final String RECURRING = "R";
		public static final String CREDENTIAL_ON_FILE = "C";
		public static final String INSTALLMENT_PAYMT_IND = "I";
		
	}

	/**
	 * Values of the first byte of DE 126.18 (unique account result).
	 */
	public static final class UniqueAccountResultConstants
	{
		/** Usage 11: the result follows in fixed binary, not ans. */
		public static final String _11_FIXED_BINARY = Transform.fromHexToBin("11");
	}

	public static void main(String[] args)
	{
		VisaPrivateUseFields visa_private_use_fields = new VisaPrivateUseFields();

		try
		{
			// fromMsg parses the binary form produced by Transform.fromHexToBin; any failure is
			// printed, not rethrown.
			visa_private_use_fields.fromMsg(Transform
					.fromHexToBin("00005800000000000B81F900F0F1000000000000F0F1F0F1"));
			System.out.println(visa_private_use_fields);
			
			
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
