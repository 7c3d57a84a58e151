/*
 * Describes a bitmap message whose bits are numbered under the "062." prefix. A formatter table
 * built once when the class initialises gives each bit number its fixed length, its EBCDIC or BCD
 * encoding and its validator, and every instance is constructed over that same table. Bit 17 can
 * also be read and written as a GatewayTransactionIdentifier, which is parsed lazily and cached
 * per instance, and storing a new one invalidates that cache first. Nested classes hold the bit
 * numbers and the code values for several subfields.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.BitmapMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This class is a variable length <code>BitmapMessage</code> 
 * class.  A <code>BitmapMessage</code> is one that has a bitmap as the 
 * first field element of the message. A bitmap is used to indicate 
 * which fields in the message are present. There is bit set for each field.
 *
 * <b>Note:</b>
 * It is assumed that no string has null as a value (NOT "null" as a String, but rather,
 * the Java value NULL), so if this is set, it is regarded as a null field, and not sent in
 * the message. If it is <code>null</code> and mandatory, it may cause an <code>InvalidMsgException</code>.
 * 
 */
public final class CustomPaymentService extends BitmapMessage implements IMessage
{
	/**
	 * Indexed by bit number and shared by all instances. It stays null until the static block at
	 * the end of the class assigns it, which happens during class initialisation, before any
	 * constructor can pass it to super.
	 */
	private static Formatter[] custom_payment_service_formatters = null;
	/**
	 * Parsed form of bit 17, built on the first successful get. putGatewayTransactionIdentifier
	 * clears it, so the next get re-parses whatever is then stored.
	 */
	private GatewayTransactionIdentifier gti = null;
	
	public CustomPaymentService()
	{
		super( custom_payment_service_formatters );
		// Assigned after super returns, so this value replaces anything the parent constructor put
		// in the inherited prefix field.
		_bit_nr_prefix = "062.";
	}
	
	@Override
	public String toString()
	{
		String result = super.toString();
		// Drops only one trailing newline, so "a\n\n" becomes "a\n". A null from the parent is
		// returned unchanged.
		if ( result != null && result.endsWith( "\n" ) ) {
			result = result.substring( 0, result.length() - 1 );
		}
		return result;
	}
	
	/**
	 * Returns null whenever bit 17 is absent, even if an object is cached. Otherwise the first
	 * call parses the field, and later calls return that same cached instance without reading the
	 * field again.
	 */
	public GatewayTransactionIdentifier getGatewayTransactionIdentifier()
	  throws XBelvidor
	{
		String data = new String();
		data = getField( Bit.MC_INTERCHANGE_COMPLICANCE );
		
		if ( data == null )
			return null;
		
		if ( gti == null)
		{
			gti = new GatewayTransactionIdentifier();
			gti.fromMsg( data );
		}
		return gti;
	}
	
	/**
	 * Clears the cache before anything else, so if toMsg throws, the field is left unchanged and
	 * the next get parses the old value again.
	 */
	public void putGatewayTransactionIdentifier( GatewayTransactionIdentifier value )
	  throws XBelvidor
	{
		gti = null;
		if (value == null)
		{
			// The cast picks the String overload. Per the class note, a null field is treated as
			// absent and is not sent.
			putField( Bit.MC_INTERCHANGE_COMPLICANCE, (String)null);
		}
		else
		{
			putField( Bit.MC_INTERCHANGE_COMPLICANCE, value.toMsg() );
		}
		
	}
	
	/**
	 * Holds 65 slots so that array indexes equal bit numbers 1 to 64, with slot 0 for the bitmap.
	 * Only bits 1 to 17 and 20 to 26 get a formatter. Slots 18, 19 and 27 to 64 stay null.
	 */
	public static Formatter[] createFormatters()
	{
		Formatter[] formatters  = new Formatter[ 65 ];

		// Slot 0 is the bitmap itself. It has no length prefix and no validation, unlike every
		// data bit below, which all use a fixed length.
		formatters[ 0 ] = new Formatter( LengthFormatter.getNone(), FieldFormatter.getBitmap( FieldFormatter.getNone(), 8, false ), Validator.getNone() );
		formatters[ 1 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getNone() );
		// The 15-digit transaction identifier is packed as BCD and must pass numeric validation.
		// The other BCD bits with the N validator follow the same pattern.
		formatters[ 2 ] = new Formatter( LengthFormatter.getFixed( 15 ), FieldFormatter.getBcd(), Validator.getN() );
		formatters[ 3 ] = new Formatter( LengthFormatter.getFixed( 4 ), FieldFormatter.getEbcdic(), Validator.getNone() );
		formatters[ 4 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getAns() );
		formatters[ 5 ] = new Formatter( LengthFormatter.getFixed( 2 ), FieldFormatter.getBcd(), Validator.getN() );
		formatters[ 6 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		formatters[ 7 ] = new Formatter( LengthFormatter.getFixed( 26 ), FieldFormatter.getEbcdic(), Validator.getNone() );
		formatters[ 8 ] = new Formatter( LengthFormatter.getFixed( 6 ), FieldFormatter.getBcd(), Validator.getN() );
		formatters[ 9 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		formatters[ 10 ] = new Formatter( LengthFormatter.getFixed( 6 ), FieldFormatter.getBcd(), Validator.getN() );
		formatters[ 11 ] = new Formatter( LengthFormatter.getFixed( 2 ), FieldFormatter.getBcd(), Validator.getN() );
		formatters[ 12 ] = new Formatter( LengthFormatter.getFixed( 2 ), FieldFormatter.getBcd(), Validator.getN() );
		formatters[ 13 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		formatters[ 14 ] = new Formatter( LengthFormatter.getFixed( 12 ), FieldFormatter.getBcd(), Validator.getN() );
		formatters[ 15 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		formatters[ 16 ] = new Formatter( LengthFormatter.getFixed( 2 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		// Bit 17 is the 15-character EBCDIC field that the gateway identifier methods read and
		// write.
		formatters[ 17 ] = new Formatter( LengthFormatter.getFixed( 15 ), FieldFormatter.getEbcdic(), Validator.getAns() );
		// Bit 20 pairs BCD packing with the ans validator, unlike the other BCD bits, which use N.
		formatters[ 20 ] = new Formatter( LengthFormatter.getFixed( 10 ), FieldFormatter.getBcd(), Validator.getAns() );
		formatters[ 21 ] = new Formatter( LengthFormatter.getFixed( 4 ), FieldFormatter.getEbcdic(), Validator.getAns() );
		formatters[ 22 ] = new Formatter( LengthFormatter.getFixed( 6 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		formatters[ 23 ] = new Formatter( LengthFormatter.getFixed( 2 ), FieldFormatter.getEbcdic(), Validator.getAns() );
		formatters[ 24 ] = new Formatter( LengthFormatter.getFixed( 6 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		formatters[ 25 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getAns() );
		formatters[ 26 ] = new Formatter( LengthFormatter.getFixed( 1 ), FieldFormatter.getEbcdic(), Validator.getAn() );
		return formatters;
	}
	
	static
	{
		custom_payment_service_formatters = createFormatters();
	}
	
	/**
	 * Convenience fields used to make the retrieval of data from the 
	 * message easier.  The Bit is just the bit number in 
	 * the message.
	 */
	public static class Bit
	{
		public static final int	     AUTH_CHAR_INDICATOR        = 1;
		public static final int	     TRANSACTION_ID             = 2;
		public static final int	     VALIDATION_CODE            = 3;
		public static final int	     MARKET_DATA_ID             = 4;
		public static final int	     DURATION                   = 5;
		public static final int	     PRES_PROPERTY_INDIC        = 6;
		public static final int	     PURCAHSE_ID                = 7;
		public static final int	     DATE_CHECK_IN_OUT          = 8;
		public static final int	     NO_SHOW_INDIC              = 9;
		public static final int	     EXTRA_CHARGES              = 10;
		public static final int	     MULTIPLE_CLEARING_SEQ_NR   = 11;
		public static final int	     MULTIPLE_CLEARING_SEQ_COUNT= 12;
		public static final int	     RESTRICTED_TICKET_INDIC    = 13;
		public static final int	     TOTAL_AMOUNT_AUTH          = 14;
		public static final int	     REQ_PAYMENT_SERVICE        = 15;
		public static final int	     CHARGEBACK_RIGHTS_INDIC    = 16;
		/**
		 * Its value must match slot 17 of the formatter table and is the bit used by the gateway
		 * identifier accessors.
		 */
		public static final int      MC_INTERCHANGE_COMPLICANCE = 17;
		/**
		 * Numbering jumps from 17 to 20, matching the gap left in the formatter table.
		 */
		public static final int      MERCHANT_VERIFICATION_VALUE = 20;
		public static final int	     ONLINE_RISK_ASSESSMENT_REASON_CODE = 21;
		public static final int	     ONLINE_RISK_ASSESSMENT_CONDITION_CODE = 22;
		public static final int	     CARD_LEVEL_RESULTS         = 23;
		public static final int	     PROGRAM_IDENTIFIER         = 24;
		public static final int	     SPEND_QUALIFIED_INDICATOR  = 25;
		public static final int	     ACCOUNT_STATUS             = 26;

		/**
		 * The package-private constructor keeps code outside this package from creating or
		 * extending Bit. Callers only read its constants.
		 */
		Bit()
		{
		}
	}

	/**
	 * Constants used for the Auth Char Indicator field
	 */
	public static final class AuthCharIndicator 
	{
		/**
		 * One-character values, which match the fixed length of 1 configured for bit 1.
		 */
		public static final String _N_DOES_NOT_QUALIFY							="N";
		public static final String _T_NOT_ELIGIBLE_FOR_CPS_PARTICIPATION ="T";
	}
	
	public static final class PurchaseIdentifier 
	{
		/**
		 * Each value is one character long.
		 */
		public static final String _1_ORDER_NUMBER ="1";
		public static final String _5_INVOICE_NUMBER ="5";
	}
	
	public static final class MarketSpecificDataIdentifier 
	{
		/**
		 * Each value is one character long, which fits the fixed length of 1 given to bit 4.
		 */
		public static final String _M_HEALTHCARE_MEDICAL ="M";
		public static final String _B_BILL_PAYMENT ="B";
		public static final String _X_EXTENDED_AUTHORIZATION ="X";
	}
	
	public static final class CardLevelResults 
	{
		/**
		 * Constants used to populate bit 62.23.
		 */
		public static final String _A__VISA_TRADITIONAL="A ";
		/**
		 * One-letter codes carry a trailing space, so each value fills the fixed length of 2
		 * configured for bit 23.
		 */
		public static final String _B__VISA_TRADITIONAL_REWARDS="B ";
		public static final String _C__VISA_SIGNATURE="C ";
		public static final String _D__VISA_INFINITE="D ";
		public static final String _E__RESERVED="E ";
		public static final String _F__RESERVED="F ";
		public static final String _G__VISA_BUSINESS_CARD="G ";
		public static final String _H__CLASSIC_VISA_CHECK_CARD_OR_PREPAID="H ";
		public static final String _I__VISA_COMMERCE="I ";
		public static final String _J__RESERVED="J ";
		public static final String _K__VISA_CORPORATE_CARD="K ";
		public static final String _L__RESERVED="L ";
		public static final String _M__MASTERCARD_EURO_OR_DINERS="M ";
		public static final String _N__PLATINUM_VISA_CHECK_CARD="N ";
		public static final String _O__RESERVED="O ";
		public static final String _P__GOLD_VISA_CHECK_CARD="P ";
		public static final String _Q__PRIVATE_LABEL="Q ";
		public static final String _R__PROPRIETARY_CARD="R ";
		public static final String _S__VISA_PURCHASING_CARD="S ";
		public static final String _T__RESERVED="T ";
		public static final String _U__VISA_TRAVELMONEY="U ";
		public static final String _W__RESERVED="W ";
		public static final String _X__RESERVED="X ";
		public static final String _Y__RESERVED="Y ";
		public static final String _Z__RESERVED="Z ";
		public static final String _0__RESERVED="0 ";
		public static final String _1__RESERVED="1 ";
		public static final String _2__RESERVED="2 ";
		public static final String _3__RESERVED="3 ";
		public static final String _4__RESERVED="4 ";
		public static final String _5__RESERVED="5 ";
		public static final String _6__RESERVED="6 ";
		public static final String _7__RESERVED="7 ";
		public static final String _8__RESERVED="8 ";
		public static final String _9__RESERVED="9 ";
		/**
		 * Two-letter codes use both positions of bit 23, so they need no padding.
		 */
		public static final String _G1_VISA_SIGNATURE_BUSINESS="G1";
		public static final String _G2_VISA_BUSINESS_CHECK_CARD="G2";
		public static final String _J1_GENERAL_PREPAID="J1";
		public static final String _J2_PREPAID_GIFT_CARD="J2";
		public static final String _J3_PREPAID_HEALTHCARE="J3";
		public static final String _S1_VISA_FLEET="S1";
		public static final String _S2_RESERVED="S2";
		public static final String _S3_RESERVED="S3";
		public static final String _V1_RESERVED="V1";
		public static final String _AX_AMERICAN_EXPRESS="AX";
		public static final String _DI_DISCOVER="DI";
	}
}
