/*
 * Models the SMS private-use field as a bitmap message: a bitmap formatter at index 0 heads a
 * table of per-bit formatters that BitmapMessage uses for each sub-field. The table is built once
 * in a static block and shared by every instance. The constructor sets the "063." prefix for bit
 * numbers. The nested Bit class gives the bit numbers that index the table. The other nested
 * classes list string codes allowed in single sub-fields, many under two or more alias names.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.BitmapMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;

public class SmsPrivateUse extends BitmapMessage implements IMessage	
{
	/**
	 * Indexed by bit number and shared by every instance, so a change to any entry affects all of
	 * them.
	 */
	private static Formatter[] sms_private_use_formatters = null;

	static 
	{ 
		// Runs once at class load, before any constructor, so the constructor always receives a
		// filled table.
		sms_private_use_formatters = createFormatters ();
	}

	/** Construct an empty SMS private use field. */
	public SmsPrivateUse ()
	{
		super (sms_private_use_formatters);
		// Inherited bit-number prefix, set to "063.", the data element whose sub-field values the
		// nested classes below list.
		_bit_nr_prefix = "063.";
	}

	/**
	 * @return a string representation of the SMS private use field.
	 */
	public String toString()
	{
		// Only one trailing newline is removed, so "a\n\n" becomes "a\n"; a null from the
		// superclass is returned as is.
		String result = super.toString();
		 // remove the '\n' character at the end
		if ((result != null) && (result.endsWith("\n")))
			result = result.substring(0, (result.length() - 1));

		return result;
	}  

	/** Convenience factory method to build the SmsPrivateUse formatters. */
	public static Formatter[] createFormatters ()
	{
	  // Indexes 0 to 24: index 0 holds the bitmap, indexes 17, 22 and 24 stay null, and every
	  // other index is the bit number of its sub-field, so no bit above 24 can be described.
	  Formatter[] formatters = new Formatter[25];

	  // Index 0 describes the bitmap itself, with no length formatter and no validation; it is the
	  // only entry built with getBitmap.
	  formatters[0] = 
				new Formatter(   LengthFormatter.getNone ()
									, FieldFormatter.getBitmap (FieldFormatter.getNone (), 3, false)
									, Validator.getNone () );

	  // Bits 1 to 4 share one shape: fixed length 4, BCD-encoded, numeric only, which fits
	  // four-digit codes such as "0002" from NetworkIdCode or "9020" from SwitchReasonCode.
	  formatters[1] = 
				new Formatter(   LengthFormatter.getFixed (4)
									, FieldFormatter.getBcd ()
									, Validator.getN () );

	  // Bit 2, the pre-auth time limit, takes the same four-digit numeric shape as the code fields
	  // around it.
	  formatters[2] = 
				new Formatter(   LengthFormatter.getFixed (4)
									, FieldFormatter.getBcd ()
									, Validator.getN () );

	  formatters[3] = 
				new Formatter(   LengthFormatter.getFixed (4)
									, FieldFormatter.getBcd ()
									, Validator.getN () );

	  formatters[4] = 
				new Formatter(   LengthFormatter.getFixed (4)
									, FieldFormatter.getBcd ()
									, Validator.getN () );

	  // From here, BCD entries (bits 5, 8, 13, 16, 18 and 20) carry numeric data and EBCDIC
	  // entries carry ANS text, each at its own fixed length.
	  formatters[5] = 
				new Formatter(   LengthFormatter.getFixed (6)
									, FieldFormatter.getBcd ()
									, Validator.getN () );

	  // Bit 6 is seven ANS characters in EBCDIC.
	  formatters[6] = 
				new Formatter(   LengthFormatter.getFixed (7)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );

	  // Bit 7 is the only fixed entry with neither an encoding formatter nor a validator.
	  formatters[7] = 
				new Formatter(  LengthFormatter.getFixed (8)
									, FieldFormatter.getNone()
									, Validator.getNone());

	  formatters[8] = 
				new Formatter(   LengthFormatter.getFixed (8)
									, FieldFormatter.getBcd ()
									, Validator.getN () );

	  // Bits 9, 10, 12 and 14 are the long EBCDIC text fields, at 14, 13, 30 and 36.
	  formatters[9] = 
				new Formatter(   LengthFormatter.getFixed (14)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );

	  formatters[10] = 
				new Formatter(   LengthFormatter.getFixed (13)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );

	  // Bit 11 holds one ANS character, such as the "B" or "C" reimbursement attributes returned
	  // by PrePS2000RA.
	  formatters[11] = 
				new Formatter(   LengthFormatter.getFixed (1)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );

	  formatters[12] = 
				new Formatter(   LengthFormatter.getFixed (30)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );

	  // Bits 13 and 16 repeat bit 5's six-digit BCD shape.
	  formatters[13] = 
				new Formatter(   LengthFormatter.getFixed (6)
									, FieldFormatter.getBcd ()
									, Validator.getN () );

	  formatters[14] = 
				new Formatter(   LengthFormatter.getFixed (36)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );

	  formatters[15] = 
				new Formatter(   LengthFormatter.getFixed (9)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );
	  formatters[16] = 
				new Formatter(   LengthFormatter.getFixed (6)
									, FieldFormatter.getBcd ()
									, Validator.getN () );
	  
	  // Bit 17 has no formatter, and neither do bits 22 and 24, which are never assigned.
	  formatters[17] = 
				null; 
	  
	  // Bits 18 and 20 each hold a single BCD digit.
	  formatters[18] = 
				new Formatter(   LengthFormatter.getFixed (1)
									, FieldFormatter.getBcd ()
									, Validator.getN () );
	  // Bit 19 is three ANS characters, the width of the FeeProgramIndicators values "SA1" and
	  // three spaces.
	  formatters[19] = 
				new Formatter(   LengthFormatter.getFixed (3)
									, FieldFormatter.getEbcdic ()
									, Validator.getAns () );
	  
	  formatters[20] = 
				new Formatter(   LengthFormatter.getFixed (1)
									, FieldFormatter.getBcd ()
									, Validator.getN () );
	  
	  // Bit 21 validates one ANS character but, unlike the EBCDIC text entries, uses no field
	  // encoding.
	  formatters[21] = 
				new Formatter(   LengthFormatter.getFixed (1)
									, FieldFormatter.getNone ()
									, Validator.getAns () );
		
      //Field 23	
		formatters[Bit._23_PRODUCT_ID] = 
			 new Formatter(LengthFormatter.getFixed(2),
							   FieldFormatter.getEbcdic(),
							   Validator.getAns());
		
      // Each call allocates a new array, so a caller may replace entries in it without touching
      // the table held in sms_private_use_formatters.
      return formatters;
	}

	/// <summary>Bit numbers within the SmsPrivateUSe bitmap.</summary>
   public static class Bit
   {
		/**
		 * Each bit has a numbered constant and a plain alias with the same value, used as indexes
		 * into the formatter table; for example, NETWORK_ID_CODE = 1 selects formatters[1].
		 */
		public static final int _01_NETWORK_ID_CODE = 1;

		public static final int NETWORK_ID_CODE = _01_NETWORK_ID_CODE;

		
		public static final int _02_PRE_AUTH_TIME_LIMIT = 2;
		
		public static final int PRE_AUTH_TIME_LIMIT = _02_PRE_AUTH_TIME_LIMIT;
		

		public static final int _03_MSG_REASON_CODE = 3;
		
		public static final int MSG_REASON_CODE = _03_MSG_REASON_CODE;
		

		public static final int _04_SWITCH_REASON_CODE = 4;

		
		public static final int SWITCH_REASON_CODE = _04_SWITCH_REASON_CODE;
		

		public static final int _05_PLUS_PMC = 5;
		
		public static final int PLUS_PMC = _05_PLUS_PMC;
		

		public static final int _06_CHARGEBACK_REDUCTION = 6;

		
		public static final int CHARGEBACK_REDUCTION = _06_CHARGEBACK_REDUCTION;
		

		public static final int _07_NETWORK_FLAGS = 7;

		
		public static final int NETWORK_FLAGS = _07_NETWORK_FLAGS;
		

		public static final int _08_ACQ_BUSINESS_ID = 8;

		
		public static final int ACQ_BUSINESS_ID = _08_ACQ_BUSINESS_ID;
		

		public static final int _09_FRAUD_DATA = 9;

		
		public static final int FRAUD_DATA = _09_FRAUD_DATA;
		

		public static final int _10_GATEWAY_MERCHANT_DATA = 10;

		
		public static final int GATEWAY_MERCHANT_DATA = _10_GATEWAY_MERCHANT_DATA;
		

		public static final int _11_REIMBURSEMENT_ATTRIBUTE = 11;

		
		public static final int REIMBURSEMENT_ATTRIBUTE = _11_REIMBURSEMENT_ATTRIBUTE;
		

		public static final int _12_SHARING_GROUP_CODE = 12;

		
		public static final int SHARING_GROUP_CODE = _12_SHARING_GROUP_CODE;
		

		public static final int _13_DEC_POS_INDIC = 13;

		
		public static final int DEC_POS_INDIC = _13_DEC_POS_INDIC;
		

		/**
		 * Bits 14 to 18 and 20 have placeholder names only, yet all but 17 still have formatters.
		 */
		public static final int _14_NOT_SPECIFIED = 14;

		
		public static final int _15_NOT_SPECIFIED = 15;

		
		public static final int _16_NOT_SPECIFIED = 16;


		public static final int _17_NOT_SPECIFIED = 17;
		

		public static final int _18_NOT_SPECIFIED = 18;
		

		public static final int _19_FEE_PROGRAM_INDIC = 19;

		
		public static final int FEE_PROGRAM_INDIC = _19_FEE_PROGRAM_INDIC;
		

		public static final int _20_NOT_SPECIFIED = 20;


		/**
		 * Bit 21 is defined the other way round: the plain name holds the value and
		 * _21_NOT_SPECIFIED aliases it.
		 */
		public static final int NOT_SPECIFIED_FIELD_21 = 21;
		

		public static final int _21_NOT_SPECIFIED = NOT_SPECIFIED_FIELD_21;
		
		
		/**
		 * No constant exists for bit 22; bit 23 is the only one createFormatters uses by name.
		 */
		public static final int _23_PRODUCT_ID = 23;

		/**
		 * Package-private constructor; the constants are static, so no instance is needed.
		 */
		Bit() {}
   }

   /** Permissible values in sub-field 1 of DE 63. */
   public static class NetworkIdCode
   {
      /**
       * Several names share each code: "0000" has three and "0002" has five. Each is built with
       * new String, so the names are distinct objects and must be compared with equals, not ==.
       */
      public static final String PRIORITY = new String("0000");
      public static final String _0000_PRIORITY = new String("0000");
      public static final String _0000_VISA_DETERMINED = new String("0000");
      public static final String NETWORK_MANAGEMENT = new String("0002");
      public static final String _0002_NETWORK_MANAGEMENT = new String("0002");
      public static final String CHECK = new String("0002");
      public static final String _0002_CHECK = new String("0002");
      public static final String _0002_VISA = new String("0002");
      public static final String INTERLINK = new String("0003");
      public static final String _0003_INTERLINK = new String("0003");
      public static final String PLUS = new String("0004");
      public static final String _0004_PLUS = new String("0004");
   }

   /** Permissible values in sub-field 3 of DE 63. */
   public static class MsgReasonCode
   {
      /**
       * Names mostly come in pairs, plain and code-prefixed, with the same value; some, such as
       * 2107 and 2503, have only the prefixed form.
       */
      public static final String FEE_COLLECTION_FROM_ACQUIRER = new String("0130");
      public static final String _0130_FEE_COLLECTION_FROM_ACQUIRER = new String("0130");
      public static final String SUBST_DRAFT_FEES = new String("0170");
      public static final String _0170_SUBST_DRAFT_FEES = new String("0170");
      /**
       * Two meanings share 2002 (wrong amount, ATM misdispense), and likewise 2502, so a received
       * code cannot be mapped back to a single name.
       */
      public static final String WRONG_AMOUNT = new String("2002");
      public static final String _2002_WRONG_AMOUNT = new String("2002");
      public static final String ATM_MISDISPENSE = new String("2002");
      public static final String _2002_ATM_MISDISPENSE = new String("2002");
      public static final String BACKROOM_CORRECTION = new String("2004");
      public static final String _2004_BACKROOM_CORRECTION = new String("2004");
      public static final String CORRECTION = new String("2005");
      public static final String _2005_CORRECTION = new String("2005");
      public static final String STAND_ALONE_ADJUSTMENT = new String("2007");
      public static final String _2007_STAND_ALONE_ADJUSTMENT = new String("2007");
      public static final String MERCHANDISE_RETURN = new String("2010");
      public static final String _2010_MERCHANDISE_RETURN = new String("2010");
      public static final String DISPUTE_CHARGEBACK = new String("2020");
      public static final String _2020_DISPUTE_CHARGEBACK = new String("2020");
      public static final String BELOW_FLOOR_LIMIT = new String("2103");
      public static final String _2107_TRANSACTION_COMPLETED_SUCCESSFULLY = new String("2107");
      public static final String _2103_BELOW_FLOOR_LIMIT = new String("2103");
      /**
       * The floor-limit codes are far apart: 2103 for below and 0072 for over.
       */
      public static final String OVER_FLOOR_LIMIT = new String("0072");
      public static final String _0072_OVER_FLOOR_LIMIT = new String("0072");
      public static final String NEGATIVE_ACC = new String("0059");
      public static final String _0059_NEGATIVE_ACC = new String("0059");
      public static final String ADJUSTMENT_ISSUED = new String("2481");
      public static final String _2481_ADJUSTMENT_ISSUED = new String("2481");
      public static final String TRAN_VOIDED_BY_CUST = new String("2501");
      public static final String _2501_TRAN_VOIDED_BY_CUST = new String("2501");
      public static final String TRAN_NOT_COMPLETED = new String("2502");
      public static final String _2502_TRAN_NOT_COMPLETED = new String("2502");
      public static final String ATM_MALFUNCTIONED = new String("2502");
      public static final String _2502_ATM_MALFUNCTIONED = new String("2502");
      public static final String _2503_NO_CONFIRMATION_OF_POS = new String("2503");
      public static final String _2504_PARTIAL_DISPENSE_BY_ATM = new String("2504");
      public static final String VISA_CASH = new String("0400");
      public static final String _0400_VISA_CASH = new String("0400");
      public static final String CLEARING_OF_AUTH_TRAN = new String("2105");
      public static final String _2105_CLEARING_OF_AUTH_TRAN = new String("2105");
      public static final String STANDARD_OF_AUTH_ADVICES_TRAN = new String("2104");
      public static final String _2104_STANDARD_OF_AUTH_ADV_TRAN = new String("2104");
      /**
       * From here only code-prefixed names are given, grouped by leading digits: 37xx token and
       * device events, 39xx follow-up authorizations, 5206, then 96xx rejects and failures.
       */
      public static final String _3700_TOKEN_CREATE                                                         = new String("3700");
      public static final String _3701_TOKEN_DEACTIVATE                                                     = new String("3701");
      public static final String _3702_TOKEN_SUSPEND                                                        = new String("3702");
      public static final String _3703_TOKEN_RESUME                                                         = new String("3703");
      public static final String _3711_DEVICE_PROVISIONING_RESULT                                           = new String("3711");
      public static final String _3712_OTP_VERIFICATION_RESULT                                              = new String("3712");
      public static final String _3713_CALL_CENTER_ACTIVATION                                               = new String("3713");
      public static final String _3714_MOBILE_BANK_APP_ACTIVATION                                           = new String("3714");
      public static final String _3715_REPLENISHMENT_CONFIRMATION_OF_LIMITED_USE_KEYS                      = new String("3715");
      public static final String _3716_TOKENIZATION_EXCEPTION_EVENT                                         = new String("3716");
      public static final String _3717_3DS_BROWSER_ACTIVATION                                               = new String("3717");
      public static final String _3720_PAN_EXPIRY_UPDATE                                                    = new String("3720");
      public static final String _3721_PAN_UPDATE                                                           = new String("3721");
      public static final String _3730_DEVICE_PROVISIONING_UPDATE_RESULT                                    = new String("3730");
      public static final String _3740_DEVICE_BINDING                                                       = new String("3740");
      public static final String _3741_DEVICE_BINDING_RESULTS                                               = new String("3741");
      public static final String _3742_OTP_VERIFICATION_RESULT_DEVICE_BINDING                               = new String("3742");
      public static final String _3743_CALL_CENTER_STEP_UP_DEVICE_BINDING                                   = new String("3743");
      public static final String _3744_MOBILE_BANKING_APP_STEP_UP_DEVICE_BINDING                            = new String("3744");
      public static final String _3745_DEVICE_BINDING_REMOVED                                               = new String("3745");
      public static final String _3748_3DS_BROWSER_STEP_UP_DEVICE_BINDING                                   = new String("3748");
      public static final String _3751_CARDHOLDER_VERIFICATION_RESULT                                       = new String("3751");
      public static final String _3752_OTP_VERIFICATION_RESULT_CARDHOLDER_VERIFICATION                      = new String("3752");
      public static final String _3753_CALL_CENTER_STEP_UP_CARDHOLDER_VERIFICATION                          = new String("3753");
      public static final String _3754_MOBILE_BANKING_APP_STEP_UP_CARDHOLDER_VERIFICATION                   = new String("3754");
      public static final String _3755_3DS_BROWSER_STEP_UP_CARDHOLDER_VERIFICATION                          = new String("3755");
      public static final String _3900_INCREMENTAL_AUTHORIZATION                                            = new String("3900");
      public static final String _3901_RESUBMISSION                                                         = new String("3901");
      public static final String _3902_DELAYED_CHARGES                                                      = new String("3902");
      public static final String _3903_REAUTHORIZATION                                                      = new String("3903");
      public static final String _3904_NO_SHOW                                                              = new String("3904");
      public static final String _3905_ACCOUNT_TOP_UP                                                       = new String("3905");
      public static final String _3906_AFD_COMPLETION_ADVICE                                                = new String("3906");
      public static final String _5206_DEFERRED_AUTHORIZATION                                               = new String("5206");
      public static final String _9600_MESSAGE_REJECT                                                       = new String("9600");
      public static final String _9601_DISPENSE_FAILURE                                                     = new String("9601");
      public static final String _9602_PRINT_FAILURE                                                        = new String("9602");
      public static final String _9603_CARD_RETAINED                                                        = new String("9603");     
   }

   /** Permissible values in sub-field 4 of DE 63. */
   public static class SwitchReasonCode
   {
      /**
       * All values are four digits starting with 9, matching the fixed four-digit BCD formatter of
       * bit 4.
       */
      public static final String ISS_SIGNED_OFF = new String("9001");
      public static final String _9001_ISS_SIGNED_OFF = new String("9001");
      public static final String ISS_SIGNED_OFF_SWITCH = new String("9002");
      public static final String _9002_ISS_SIGNED_OFF_SWITCH = new String("9002");
      public static final String ISS_LINE_DOWN = new String("9011");
      public static final String _9011_ISS_LINE_DOWN = new String("9011");
      public static final String ISS_RSP_TIMED_OUT = new String("9020");
      public static final String _9020_ISS_RSP_TIMED_OUT = new String("9020");
      public static final String _9038_MERCH_RETURN_AUTH_PROCESSED = new String("9038");
      public static final String PIN_VERIFICATION_ERROR = new String("9041");
      public static final String _9041_PIN_VERIFICATION_ERROR = new String("9041");
      public static final String SWITCH_UNABLE_TO_TRANSLATE_PIN = new String("9045");
      public static final String _9045_SWITCH_UNABLE_TO_TRANSLATE_PIN = new String("9045");
      public static final String INTERNAL_SYS_OR_OTHER_ERROR = new String("9102");
      public static final String _9102_INTERNAL_SYS_OR_OTHER_ERROR = new String("9102");
      public static final String UNABLE_TO_DELIVER_APPROV_TO_ACQ = new String("9103");
      public static final String _9103_UNABLE_TO_DELIVER_APPROV_TO_ACQ = new String("9103");
      /**
       * 9221 has both forms; 9047 and 9229, like 9038, have only the prefixed form.
       */
      public static final String _9221_PAYMENT_FRAUD_DISRUPTION                  = new String("9221");
      public static final String PAYMENT_FRAUD_DISRUPTION                        = new String("9221");
      public static final String _9047_DECLINED_BY_REAL_TIME_DECISIONING         = new String("9047");
      public static final String _9229_DECLINED_DUE_TO_DOMESTIC_REGULATIONS      = new String("9229");    
   }

	/**
	 * Values for bit 19, each exactly three characters to match its fixed length.
	 */
	public static class FeeProgramIndicators
	{
		/**
		 * Unlike the other tables these are literals, so they are interned, but compare them with
		 * equals like the rest.
		 */
		public static final String _SPACES = "   "; 
		public static final String _SA1 = "SA1";
	}   
   
}
