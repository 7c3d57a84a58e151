/*
 * Defines a 32-character switch key as a StreamMessage of five fixed-width fields, read and
 * written in order: a one-digit prefix, a PAN suffix, the card acceptor terminal ID, the retrieval
 * reference number and the system trace audit number. One static container, built at class load,
 * is shared by every instance.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

public final class SwitchKeySource extends StreamMessage
{
	//---------------------------------------------------------------------------------------------
	public static class Field
	{
		public static final String PREFIX               = new String ("Prefix");
		public static final String PAN_SUFFIX           = new String ("PAN Suffix");
		public static final String CARD_ACC_TERM_ID     = new String ("Card Acceptor Terminal ID");
		public static final String RET_REF_NR           = new String ("Retrieval Reference Nr");
		public static final String STAN                 = new String ("Systems Trace Audit Nr");
	}

	//---------------------------------------------------------------------------------------------
	// Static vars
	//
	private static StreamFormatterContainer switch_key;

	static
	{
		// The widths 1+5+8+12+6 sum to 32, matching MAX_SIZE, so changing any width also means
		// changing MAX_SIZE.
		StreamFormatterFieldFixed prefix			=  new StreamFormatterFieldFixed ( Field.PREFIX         , Validator.getN ()    , 1 );
		// The two text fields pass a space character and two flags to the formatter, while the
		// numeric fields use the shorter constructor.
		StreamFormatterFieldFixed pan_suffix		=  new StreamFormatterFieldFixed ( Field.PAN_SUFFIX     , Validator.getAn ()   , 5, ' ', true, true );
		StreamFormatterFieldFixed card_acc_term_id	=  new StreamFormatterFieldFixed ( Field.CARD_ACC_TERM_ID   , Validator.getAns ()  , 8, ' ', true, true );
		StreamFormatterFieldFixed ret_ref_nr		=  new StreamFormatterFieldFixed ( Field.RET_REF_NR     , Validator.getN ()    , 12 );
		StreamFormatterFieldFixed stan				=  new StreamFormatterFieldFixed ( Field.STAN           , Validator.getN ()    , 6 );

		// Add order sets wire order, so the prefix takes the first character and the trace number
		// the last six.
		switch_key = new StreamFormatterContainer ();
		switch_key.add ( prefix );
		switch_key.add ( pan_suffix );
		switch_key.add ( card_acc_term_id );
		switch_key.add ( ret_ref_nr );
		switch_key.add ( stan );
	}

	//---------------------------------------------------------------------------------------------
	private static final int MAX_SIZE = 32;

	//---------------------------------------------------------------------------------------------
	public SwitchKeySource ()
	{
		super (MAX_SIZE, switch_key);
	}
}
