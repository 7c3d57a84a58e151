package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * <b>Note:</b>
 * It is assumed that no string has null as a value (NOT "null" as a String, but rather,
 * the Java value NULL), so if this is set, it is regarded as a null field, and not sent in
 * the message. If it is <code>null</code> and mandatory, it may cause an <code>InvalidMsgException</code>.
 */
public final class CryptogramCodeData extends StreamMessage
{

	/**
	 * This single layout is built once and shared by every instance.
	 */
	private static StreamFormatterContainer cryptogram_code = null;

	public CryptogramCodeData()
	{
		// The total length of 10 must equal the 8-byte cryptogram plus the 2-byte response code
		// defined below.
		super( 10, cryptogram_code );
	}

	/////////////////////////////////////////////////////////////////////////////
	// Static initialisation
	//
	static
	{
		cryptogram_code = new StreamFormatterContainer( );
		StreamFormatterFieldFixed cryptogram = new StreamFormatterFieldFixed( Field.CRYPTOGRAM, FieldFormatter.getNone(), Validator.getNone(), 8 );
		StreamFormatterFieldFixed response_code = new StreamFormatterFieldFixed( Field.RESPONSE_CODE, FieldFormatter.getEbcdic(), Validator.getNone(), 2 );

		// The order in which fields are added is their order on the wire.
		cryptogram_code.add( cryptogram );
		cryptogram_code.add( response_code );
	}

	/**
	 * Holds the names of the fields in this <code>StreamMessage</code>.
	 * These values may be used to get the associated <code>StreamField</code> object.
	 */
	public static final class Field
	{
		public static final String CRYPTOGRAM = new String( "Cryptogram" );
		public static final String RESPONSE_CODE = new String( "Response Code" );
	}

}
