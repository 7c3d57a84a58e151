package belvidor.realtime.irp.util;

import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Provides functionality to convert TLV (Tag, Length, Value) data to and from a message String.
 * 
 *
 */
public class Tlv extends Hashtable<String, String>
{
	private static final long serialVersionUID = 1L;

	/** Number of chars to use for tag names. */	
	private int tag_name_length = DefaultLength.TAG_NAME;
	
	/** Number of chars to use for the length field. */
	private int tag_value_length_indicator = DefaultLength.LENGTH_INDICATOR;

	/** Do we allow duplicate tag fields in the message
	 * When putting fields in we have to incorporate the multiples. */
	private boolean allow_duplicate_tags = false;

	private String field_nr_for_error_reporting = "NA"; 
	
	/** Is each field's TL portion expressed in hex format?
	 * Otherwise (default) in decimal numeric format. */
	private boolean is_hex_length = false;
	
	/**
	 * Never assigned in this class, so errors are raised with a null context.
	 */
	private InterchangeContext interchange_context;
	
	/*
	 * CONSTRUCTORS
	 */
	
	/** Create a TLV Processor using a default tag name and length indicator length of 2, and duplicate tags not allowed.  */
	public Tlv()
	{
		// This constructor reports errors with "N/A" rather than the field's default "NA".
		this( DefaultLength.TAG_NAME,    // tag_name_length
				 DefaultLength.LENGTH_INDICATOR,    // length
				"N/A", // field_nr_for_error_reporting,
				 false, // allow_multi_tags
				 false);  // Length is by default not hex

	}
	
	/**
	 * @param field_nr Field for error reporting should an error recorded object be thrown.
	 * @param allow_multi_tags Allow multiple tags of the same name in the message?
	 * @param is_length_hex Length of the value specified in HEX (else numeric)?
	 */
	public Tlv(String field_nr, boolean allow_multi_tags, boolean is_length_hex)
	{
		this(
				DefaultLength.TAG_NAME,
				DefaultLength.LENGTH_INDICATOR,
				field_nr,
				allow_multi_tags,
				is_length_hex);
	}
	
	
	/**
	 * @param field_nr_for_error_reporting Field for error reporting should an error recorded object be thrown.
	 * @param is_length_hex Length of the value specified in HEX (else numeric)?
	 */
	public Tlv(String field_nr_for_error_reporting,
				 boolean is_length_hex)
	{
		this(
				DefaultLength.TAG_NAME,
				DefaultLength.LENGTH_INDICATOR,
				field_nr_for_error_reporting,
				 false, // allow_multi_tags
				 is_length_hex );

	}
	
	/**
	 * @param in_tag_name_length Size of the tag name fields.
	 * @param in_tag_value_length_indicator Length of the length indicator.
	 * @param field_nr_for_error_reporting Field for error reporting should an error recorded object be thrown.
	 * @param is_length_hex Length of the value specified in HEX (else numeric)?
	 */
	public Tlv(int in_tag_name_length,
			     int in_tag_value_length_indicator,
				 			String 			field_nr_for_error_reporting,
				 			boolean is_length_hex )
	{
		this( in_tag_name_length, in_tag_value_length_indicator, field_nr_for_error_reporting, false, is_length_hex );
	}
	
	/**
	 * Construct with:
	 *
	 * @param in_tag_name_length Size of the tag name fields.
	 * @param in_tag_value_length_indicator Length of the length indicatior.
	 * @param in_field_nr Field for error reporting should an error recorded object be thrown.
	 * @param in_allow_multi_tags Allow multiple tags of the same name in the message?
	 * @param is_hex Length of the value specified in HEX (else numeric)?
	 */
	public Tlv( int in_tag_name_length,
		    int in_tag_value_length_indicator,
		   		String 			in_field_nr,
		   		boolean in_allow_multi_tags,
		   		boolean is_hex )
	{
		// Ensure the HashTable is empty
		clear();
		// The setters below can change these later; a change between fromMsg and toMsgString
		// alters how the same table is encoded.
		tag_name_length = in_tag_name_length;
		tag_value_length_indicator = in_tag_value_length_indicator;
		field_nr_for_error_reporting = in_field_nr;
		allow_duplicate_tags = in_allow_multi_tags;
		is_hex_length = is_hex;
	}

	/*
	 * PUBLIC METHODS
	 */
	
	
	/**
	 * Reads in a Tag Length Value Field containing TLV fields and fills this table with the key (Tag),
	 * value pairs.
	 * 
	 * @param data_str String containing a TLV encoded field.
	 * @throws XBelvidor XErrorExtractingTlvField thrown when the TLV data cannot be extracted from the message.
	 */
	public void fromMsg(String data_str) throws XBelvidor
	{
		// Ensure the HashTable is empty
		clear();
		
		String tag = null;
		String value = null;
		// Indicator within data string which is currently being processed.
		int curr_field_pos;
		
		int pos = 0;
		while(pos < data_str.length() )
		{
			// Each pass consumes exactly one tag, length indicator and value; pos only moves
			// forward, so the loop ends once the data is used up.
			curr_field_pos = pos;
			
			// Retrieve the field tag; a tail shorter than a tag name is taken whole, and its missing
			// length indicator is reported below as an unpacking failure.
			tag = data_str.substring(curr_field_pos, Math.min(curr_field_pos + tag_name_length, data_str.length()) );
			// Adjust the index on the TLV field to point to the start of the Length indicator.
			curr_field_pos += tag_name_length;
			
			// What is the length of the field?
			int length = -1;
			String length_str = null;
			try
			{
				length_str = data_str.substring(
						curr_field_pos, curr_field_pos + tag_value_length_indicator );
				
				// In hex mode the indicator counts bytes while the value is held as hex text, two
				// chars per byte, so "0A" means 10 bytes and 20 chars are read; in decimal mode
				// "10" means 10 chars.
				if ( is_hex_length ) length = Integer.parseInt( length_str, 16 ) * 2;
				else 							   length = Integer.parseInt( length_str );
				
				curr_field_pos += tag_value_length_indicator;
				
				// Any substring past the end of data_str, or an unparsable length, is caught below
				// and reported as one unpacking failure, so a truncated last field fails the whole
				// parse.
				value = data_str.substring(curr_field_pos, curr_field_pos + length );
				
				curr_field_pos += length;
			}
			catch ( Exception ex )
			{
				throw new XErrorExtractingTlvField(
						interchange_context,
						"Unpacking failure. Possible causes include: The data does not adhere to the TLV (Tag Length " +
						"Value) format. The tag or length indicator has an incorrect length. The length of the value " +
						"does not match the length as defined by the length indicator. ",
						field_nr_for_error_reporting,
						tag);
			}
			
			// When duplicates are allowed, a repeated tag still overwrites the earlier value in
			// the table, so only the last occurrence is kept.
			if ( ! allow_duplicate_tags && (get(tag) != null) )
			{
				// A duplicate tag that is not allowed is being processed.
				throw new XErrorExtractingTlvField(
													interchange_context,
													"A duplicate tag has been identified in the TLV data.",
													field_nr_for_error_reporting,
													tag
													);
			}
			else
			{
				// Add the field to the tlv structure
				put(tag, value);
			}
			
			// Move on to the next field in the TLV field.
			pos = curr_field_pos;
		}
	}

	/**
	 * Add a value String to the object. The Tag will be used as a key to identify the value in the object.
	 * 
	 * @param tag Tag with which the String must be mapped.
	 * @param value Data to be mapped to the Tag.
	 */
	public void putHexValue(String tag, String value)
	{
		if ( value != null )
		{
			// The value is stored as hex text so toMsgString and the hex length rule see two chars
			// per byte; a null value leaves any existing entry untouched.
			put(tag, Transform.fromBinToHex(value) );
		}
	}

	
	/**
	 * Add a value String to the object (in HEX). The Tag will be used as a key to identify the value in the object.
	 * 
	 * @param tag Tag with which the String must be mapped.
	 * @param value Data (human readable) to be mapped to the Tag in Hex.
	 */
	public void putHexEbcdic(String tag, String value)
	{
		if ( value != null )
		{
			// Converted to EBCDIC before hex encoding; getHexEbcdicValue reverses both steps.
			put(tag, Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value)));
		}
	}

	
	/**
	 * Get an EBCDIC value (in HEX)
	 * The Tag is used as a key to retrieves a value.
	 * 
	 * @param tag Tag with which the String is mapped.
	 * @return Returns the value mapped to the key Tag. Returns null if no value was mapped to that key.
	 */
	public String getHexEbcdicValue(String tag)
	{
		String value = getHexValue( tag );
		
		if ( value != null ) return Transform.fromEbcdicToAscii(value);
		else 							 return null;
	}
	
	
	/**
	 * Get a value. The Tag is used as a key to retrieves a value.
	 * 
	 * @param tag Tag with which the String is mapped.
	 * @return Returns the value mapped to the key Tag. Returns null if no value was mapped to that key.
	 */
	public String getHexValue(String tag)
	{
		Object value = this.get( tag );
		
		// Assumes the stored value is hex text, as written by putHexValue or putHexEbcdic.
		if ( value != null ) return Transform.fromHexToBin(value.toString());
		else 							 return null;
	}
	
	/**
	 * Get a value. The Tag is used as a key to retrieves a value.
	 * 
	 * @param tag Tag with which the String is mapped.
	 * @return Returns the value mapped to the key Tag. Returns null if no value was mapped to that key.
	 */
	public String get(String tag)
	{
		// Narrows the return type to String so callers need no cast; absent tags give null.
		if ( super.get(tag) != null )
		{
			return super.get(tag);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Convert this table back to a String containing the TLV fields.
	 * 
	 * @return String containing the table data encoded in the TLV format.
	 */
	public String toMsgString()
	{
		StringBuffer result = new StringBuffer(255);
		
		// Iterate over all keys
		for (String tag : keySet())
		{
			String value = this.get( tag );
			
			// Add the tag and length to the result
			result.append(tag);

			String length;
			// Mirrors the hex rule in fromMsg: 20 hex chars give a length of 10, written "A". An
			// odd-length value loses its last char from the count and will not parse back the
			// same.
			if ( is_hex_length ) length = Integer.toHexString( value.length() / 2 ).toUpperCase();
			else 						     length = Integer.toString( value.length() );
			
			
			// A length needing more digits than tag_value_length_indicator cannot fit the field,
			// so values must stay within the indicator's range, e.g. at most 99 chars with two
			// decimal digits.
			result.append( Pack.resize(length, tag_value_length_indicator, '0', false) );
			
			// Add the value
			result.append( value );
		}

		return result.toString();
	}
	
	
	/***************************
	 * Setter/Getter Methods   *
	 ***************************/
	/** Set the number of chars to use for tag names. */
	public void setTagNameLength(int in_tag_name_length)
	{	tag_name_length = in_tag_name_length;
				
	}
	
	/** Set the number of chars to use for the length field. */
	public void setTagValueLength(int in_tag_value_length_indicator)
	{			tag_value_length_indicator = in_tag_value_length_indicator;
	
			
	}
	
	/** Do we allow duplicate tag fields in the message
	 * When putting fields in we have to incorporate the multiples. */
	public void setAllowDuplicateTags(boolean in_allow_duplicate_tags)
	{			allow_duplicate_tags = in_allow_duplicate_tags;
				
	}
	
	/** Is each field's TL portion expressed in hex format?
	 * Otherwise (default) in decimal numeric format. */
	public void setLenghtAsHex(boolean in_is_hex_length)
	{	is_hex_length = in_is_hex_length;
				
	}
	
	
	/*
	 * INNER CLASSES
	 */
	
	
	public static class DefaultLength
	{
		/**
		 * Two chars for the tag and two for the length suit values up to 99 chars in decimal mode,
		 * or 255 bytes in hex mode.
		 */
		public static final int TAG_NAME = 2;
		public static final int LENGTH_INDICATOR = 2;
	}
}
