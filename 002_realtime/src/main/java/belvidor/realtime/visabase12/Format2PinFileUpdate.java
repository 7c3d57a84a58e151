package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

/**
 * Class definition for the VISA Format 2 PIN Verification File Update Message.
 * 
 */
public class Format2PinFileUpdate extends StreamMessage
{
	/**
	 * Stream formatter for the message.
	 */
	protected static final IStreamFormatter stream;

	/**
	 * The fields are packed in the order they are added here: ALG_ID, then PVKI, then
	 * VERIFICATION_VAL.
	 */
	static
	{
		StreamFormatterContainer stream_fmt_container = new StreamFormatterContainer();

		// ALG_ID
		stream_fmt_container.add(new StreamFormatterFieldFixed(Field.ALG_ID, FieldFormatter.getEbcdic(), Validator.getAn(), 2));

		// PVKI
		stream_fmt_container.add(new StreamFormatterFieldFixed(Field.PVKI, FieldFormatter.getEbcdic(), Validator.getN(), 1));

		// value used for PIN verification
		stream_fmt_container.add(new StreamFormatterFieldFixed(Field.VERIFICATION_VAL, FieldFormatter.getEbcdic(), Validator.getAn(), 4));

		// The container is built once and shared by every instance.
		stream = stream_fmt_container;
	}

	/**
	 * Constructor.
	 */
	public Format2PinFileUpdate()
	{
		// The length 7 is the sum of the fixed fields: ALG_ID 2 + PVKI 1 + VERIFICATION_VAL 4.
		// Changing any field width requires changing this value.
		super(7, stream);
	}

	/**
	 * Stream field names.
	 */
	public static class Field
	{
		/**
		 * algorithm ID used.
		 */
		public static final String ALG_ID = "ALG_ID";

		/**
		 * PIN verification key index.
		 */
		public static final String PVKI = "PVKI";

		/**
		 * PVV or PIN Offset used for verification.
		 */
		public static final String VERIFICATION_VAL = "VERIFICATION_VAL";
	}

	/**
	 * Algorithm IDs used for PIN Verification.
	 */
	public static class AlgorithmId
	{
		/**
		 * Use PVV in Field VERIFICATION_VAL for verification.
		 */
		public static final String VISA_PVV_METHOD = "01";

		/**
		 * Use PIN Offset in Field VERIFICATION_VAL for verification.
		 */
		public static final String IBM_PIN_OFFSET = "04";

	}
}
