/*
 * Defines the fixed-length 168-byte layout of a TCR 9 return record and parses such records. A
 * static initializer builds one formatter per field and chains them in byte order into a single
 * container. Every instance shares that container through the superclass constructor. Each new
 * record starts with the code qualifier and component sequence preset. fromMsg pads short input
 * with spaces up to the full record size before passing it to the inherited parser, and tags any
 * parse error with this class name.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 * Each instance is sized by MAX_SIZE and formatted by the shared stream container built in the
 * static initializer below.
 */
public class Tcr9ForReturn extends StreamMessage
{
	/**
	 * Built once when the class loads and passed to the superclass by every constructor call; the
	 * per-field formatters below are the same objects that are added to it.
	 */
	protected static IStreamFormatter stream;
	
	protected static IStreamFormatter	transaction_code;
	protected static IStreamFormatter	code_qualifier;
	protected static IStreamFormatter	component_sequence;
	protected static IStreamFormatter destination_bin;
	protected static IStreamFormatter source_bin;
	protected static IStreamFormatter orginal_tran_code;
	protected static IStreamFormatter orginal_tran_code_qualifier;
	protected static IStreamFormatter original_trans_comp_sequence;
	protected static IStreamFormatter source_batch_date;
	protected static IStreamFormatter source_batch_number;
	protected static IStreamFormatter item_seq_number;
	protected static IStreamFormatter return_reason_code_1;
	protected static IStreamFormatter original_source_amount;
	protected static IStreamFormatter original_source_currency_code;
	protected static IStreamFormatter original_settlement_flag;
	protected static IStreamFormatter crs_return_flag;
	protected static IStreamFormatter return_reason_code_2;
	protected static IStreamFormatter return_reason_code_3;
	protected static IStreamFormatter return_reason_code_4;
	protected static IStreamFormatter return_reason_code_5;
	protected static IStreamFormatter reserved;
	
	/**
	 * Runs once before any instance exists, so stream is already set when the constructor passes
	 * it up.
	 */
	static 
	{
		StreamFormatterContainer msg = new StreamFormatterContainer();
		
		/***************************************************************************************************************************/
			// tcr 9
		/***************************************************************************************************************************/
		// From Byte 1 to Byte 2 : Transaction Code
		// Byte 3 : Transaction Code Qualifier
		// Byte 4 : Component Sequence Number
		// From Byte 5 to Byte 10 : Destination BIN
    	// From Byte 11 to byte 16 : Source BIN
    	// From Byte 17 to byte 18 : Original Transaction Code (Transaction Code of original message which is being returned)
    	// Byte 19 : Original transaction Code Qualifier
    	// Byte 20 : Original Transaction Component Sequence Number
    	// From Byte 21 to Byte 25 : Source Batch Date
    	// From Byte 26 to Byte 31 :  Source Batch Number
    	// From Byte 32 to Byte 35 : Item Sequence Number
    	// From Byte 36 to Byte 38 : Return Reason Code 1
    	// From Byte 39 to Byte 50 : Original Source Amount
    	// From Byte 51 to Byte 53 : Original Source Currency Code
    	// Byte 54 : Original Settlement Flag
    	// Byte 55 : CRS Return Flag
    	// From Byte 56 to Byte 58 : Return Reason Code 2 
    	// From Byte 59 to Byte 61 : Return Reason Code 3
    	// From Byte 62 to Byte 64 : Return Reason Code 4
    	// From Byte 65 to Byte 67 : Return Reason Code 5
    	// From Byte 68 to Byte 168 : Reserved (space filled)

		
		transaction_code = new StreamFormatterFieldFixed(Field.TRANSACTION_CODE, Validator.getN(), 2);
		// Each formatter pairs a Field name with a validator and a fixed width. The widths add up
		// as 2+1+1+6+6+2+1+1+5+6+4+3+12+3+1+1+3+3+3+3+101 = 168, which must stay equal to MAX_SIZE
		// if any width changes.
		code_qualifier = new StreamFormatterFieldFixed(Field.CODE_QUALIFIER, Validator.getN(), 1);
		component_sequence = new StreamFormatterFieldFixed(Field.COMPONENT_SEQUENCE, Validator.getN(), 1);
    	destination_bin = new StreamFormatterFieldFixed(Field.DESTINATION_BIN,Validator.getN(), 6);
    	source_bin = new StreamFormatterFieldFixed(Field.SOURCE_BIN, Validator.getN(), 6);
    	// The three original-transaction fields use getAns, while the matching leading fields at
    	// bytes 1 to 4 use getN.
    	orginal_tran_code = new StreamFormatterFieldFixed(Field.ORIGINAL_TRANSACTION_CODE, Validator.getAns(), 2);
    	orginal_tran_code_qualifier = new StreamFormatterFieldFixed(Field.ORIGINAL_TRANS_CODE_QUALIFIER, Validator.getAns(), 1);
    	original_trans_comp_sequence = new StreamFormatterFieldFixed(Field.ORIGINAL_TRANS_COMPONENT_SEQUENCE, Validator.getAns(), 1);
    	source_batch_date = new StreamFormatterFieldFixed(Field.SOURCE_BATCH_DATE, Validator.getN(), 5);
    	// Source batch number and item sequence number are the only fields validated with getNs.
    	source_batch_number = new StreamFormatterFieldFixed(Field.SOURCE_BATCH_NUMBER, Validator.getNs(), 6);
    	item_seq_number = new StreamFormatterFieldFixed(Field.ITEM_SEQ_NUMBER, Validator.getNs(), 4);
		return_reason_code_1 = new StreamFormatterFieldFixed(Field.RETURN_REASON_CODE_1, Validator.getAns(), 3); 
    	original_source_amount = new StreamFormatterFieldFixed(Field.ORIGINAL_SOURCE_AMOUNT, Validator.getN(), 12);
    	original_source_currency_code = new StreamFormatterFieldFixed(Field.ORIGINAL_SOURCE_CURRENCY_CODE, Validator.getN(), 3);
    	original_settlement_flag = new StreamFormatterFieldFixed(Field.ORIGINAL_SETTLEMENT_FLAG, Validator.getAns(), 1);
    	crs_return_flag = new StreamFormatterFieldFixed(Field.CRS_RETURN_FLAG, Validator.getAns(), 1);
		return_reason_code_2 = new StreamFormatterFieldFixed(Field.RETURN_REASON_CODE_2, Validator.getAns(), 3);
		return_reason_code_3 = new StreamFormatterFieldFixed(Field.RETURN_REASON_CODE_3, Validator.getAns(), 3);
		return_reason_code_4 = new StreamFormatterFieldFixed(Field.RETURN_REASON_CODE_4, Validator.getAns(), 3);
		return_reason_code_5 = new StreamFormatterFieldFixed(Field.RETURN_REASON_CODE_5, Validator.getAns(), 3);	
		// The reserved field covers bytes 68 to 168, which is 101 bytes. It is the only formatter
		// built with the extra arguments: a space character and two true flags.
		reserved = new StreamFormatterFieldFixed(Field.RESERVED, Validator.getAns(), 101, ' ', true, true);
		
		// The order of these calls follows the byte positions listed above, so moving a line would
		// put that field at the wrong position in the record.
		msg.add(transaction_code);
		msg.add(code_qualifier);
		msg.add(component_sequence);
		msg.add(destination_bin);
		msg.add(source_bin);
		msg.add(orginal_tran_code);
		msg.add(orginal_tran_code_qualifier);		
		msg.add(original_trans_comp_sequence);
		msg.add(source_batch_date);
		msg.add(source_batch_number);
		msg.add(item_seq_number);
		msg.add(return_reason_code_1);
		msg.add(original_source_amount);
		msg.add(original_source_currency_code);
		msg.add(original_settlement_flag);
		msg.add(crs_return_flag);
		msg.add(return_reason_code_2);
		msg.add(return_reason_code_3);
		msg.add(return_reason_code_4);
		msg.add(return_reason_code_5);
		msg.add(reserved);
		stream = msg;
	}
	
	/**
	 * The constructor's putField calls and the formatters above both refer to fields through these
	 * same constants.
	 */
	public static class Field 
	{
		public static final String	TRANSACTION_CODE = new String("transaction code");
		public static final String	CODE_QUALIFIER  = new String("code qualifier");
		public static final String	COMPONENT_SEQUENCE = new String("component sequence");
		public static final String	DESTINATION_BIN = new String("destination bin");
		public static final String	SOURCE_BIN = new String("source bin");
		public static final String 	ORIGINAL_TRANSACTION_CODE = new String("original transaction code");
		public static final String  ORIGINAL_TRANS_CODE_QUALIFIER = new String("original transaction code qualifier");
		public static final String  ORIGINAL_TRANS_COMPONENT_SEQUENCE = new String("original transaction component sequence");
		public static final String  SOURCE_BATCH_DATE = new String("source batch date");
		public static final String	SOURCE_BATCH_NUMBER = new String("source batch number");
		public static final String	ITEM_SEQ_NUMBER = new String("item sequence number");
		public static final String  RETURN_REASON_CODE_1 = new String("return reason code 1");
		public static final String  ORIGINAL_SOURCE_AMOUNT = new String("original source amount");
		public static final String  ORIGINAL_SOURCE_CURRENCY_CODE = new String("original source currency code");
		public static final String  ORIGINAL_SETTLEMENT_FLAG = new String("original settlement flag");
		public static final String  CRS_RETURN_FLAG = new String("crs return flag");
		public static final String  RETURN_REASON_CODE_2 = new String("return reason code 2");
		public static final String  RETURN_REASON_CODE_3 = new String("return reason code 3");
		public static final String  RETURN_REASON_CODE_4 = new String("return reason code 4");
		public static final String  RETURN_REASON_CODE_5 = new String("return reason code 5");
		public static final String  RESERVED = new String("reserved");
	}	
	
	/**
	 * Full record length: the constructor passes it as the message size, and fromMsg pads short
	 * input up to it.
	 */
	static final int MAX_SIZE = 168;
	static final byte FS = 45;
	/**
	 * ASCII space, used as the fill byte when fromMsg pads a short record.
	 */
	static final byte SPACE = 32; 
	
	public Tcr9ForReturn()
	{
		super(MAX_SIZE, stream); 
		// Every new record starts with code qualifier 0 and component sequence 9 already set;
		// callers fill in the remaining fields.
		putField(Field.CODE_QUALIFIER, "0");
		putField(Field.COMPONENT_SEQUENCE, "9");
	}
	
	
	/**
	 * Parses one record starting at offset and returns the superclass result. Input with fewer
	 * than MAX_SIZE bytes after offset is accepted: the missing tail is treated as spaces rather
	 * than rejected.
	 */
	public int fromMsg(byte[] msg, int offset) throws XStreamBase
	{
		if (msg.length - offset < MAX_SIZE)
		{
			// pad the record after the offset with spaces up to the full record size
			byte[] correct_length_msg = new byte[offset + MAX_SIZE];
			// The padded buffer holds offset + MAX_SIZE bytes. The whole source is copied,
			// including anything before offset, so the same offset still points at the record
			// start. Example: length 100 and offset 10 give a 178-byte buffer, with 90 record
			// bytes present and 78 spaces needed.
			System.arraycopy(msg, 0, correct_length_msg, 0, msg.length);
			int nr_of_spaces_to_add = (MAX_SIZE - (msg.length - offset));
			
			// Spaces fill the indices from msg.length up to offset + MAX_SIZE - 1; in the example
			// that is 100 through 177, exactly the end of the buffer.
			for (int i = 0; i < nr_of_spaces_to_add; i++)
			{
				correct_length_msg[msg.length + i] = SPACE;
			}
			try 
			{
				return super.fromMsg(correct_length_msg, offset);
			}
			catch (XStreamBase xsb)
			{
				// The event detail at index 0 is overwritten with this class's name before
				// rethrowing, so the error names the record type that failed; full-length input
				// below gets the same handling.
				xsb.getEventRecord().setDetail(0, getClass().getName());
				throw xsb;
			}
		}
		
		try 
		{
			// Input that already has at least MAX_SIZE bytes after offset is parsed in place,
			// without copying.
			return super.fromMsg(msg, offset);
		}
		catch (XStreamBase xsb)
		{
			xsb.getEventRecord().setDetail(0, getClass().getName());
			throw xsb;
		}
	}
	
	/**
	 * Prints the structure of a fresh record, which has only the two preset fields set.
	 */
	public static void main(String[] args)
	{
		Tcr9ForReturn tcr9 = new Tcr9ForReturn();
		System.out.println (tcr9.describeStructure());
		
	}
}
