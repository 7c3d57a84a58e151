package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToConstruct;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This stream formatter is used to extract and assemble a Full PKI encrypted
 * key block from/into the appropriate field in a message.
 */
public class RG7000KeyBlockPkiKeyStreamFormatter implements IStreamFormatter
{
	private String field_name;
	
	
	public RG7000KeyBlockPkiKeyStreamFormatter(FieldName field_name)
	{
		this.field_name = field_name.getValue();
	}
	
	
	public String describeStructure(String pre_str)
	{
		return pre_str + structureString() + "\n";
	}

	
	//fields is a Hashtable(String name, Field field_value).
	//Returns the position of the in_msg byte[] from which further extractions
	//can be processed. If an exception occurs the fields table is still valid
	//for all successfully extracted values prior to the exception occurring.
	public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
	{
		// Six bytes must remain: the key scheme tag, the following byte and the 4 length digits.
		if (in_msg.length - offset < 6)
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		
		//
		// Need to make sure the key block is actually what we think it will be.
		//
		String key_scheme = new String(in_msg, offset, 1); 
		// Anything that does not start with the key block scheme tag is rejected rather than
		// copied.
		if (KeyScheme.THALES_KEY_BLOCK.equals(key_scheme) == false)
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		
		//
		// The key block length is the 4 digits following the key scheme tag and
		// the next byte. It is incremented by 1 to include the key scheme tag.
		//
		String kb_length = new String(in_msg, offset+2, 4);
		if (!Validator.isValidN(kb_length))
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		
		// For length digits "0096", 97 bytes starting at the scheme tag are copied and the
		// returned offset moves by 97.
		int field_length = Integer.parseInt(kb_length) + 1;
		// This check also guarantees the copy below never reads past the end of in_msg.
		if (in_msg.length - offset < field_length)
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		
		byte[] field_bytes = new byte[field_length];
		System.arraycopy(in_msg, offset, field_bytes, 0, field_bytes.length);
		
		Field field = new Field(field_bytes);
		fields.put(field_name, field);
		
		return offset+field_length;
	}
	
	
	//valid_names is a Hashtable(String display_name, String variable_name)
	//If a static field has a repeat_name it should be null and not added to the
	//valid_repeat_names Hashtable
	public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
	{
		valid_field_names.put(field_name, field_name);
	}
	
	
	//fields is a Hashtable(String variable_name, Field field_value).
	//Returns the offset value which points to the next byte_position which can
	//be set.
	public int toMsg(Hashtable fields, byte[] out_buf, int offset) throws XStreamBase
	{
		Field field = (Field)fields.get(field_name);
		// Only presence, a minimum of 6 bytes and the scheme tag are checked. The length digits
		// inside the data are not compared with its actual size.
		if (validateField(field) == false)
		{
			throw new XStreamUnableToConstruct(toString("error", fields));
		}
		
		if (out_buf.length - offset < field.data.length)
		{
			throw new XStreamUnableToConstruct(toString("error", fields));
		}

		System.arraycopy(field.data, 0, out_buf, offset, field.data.length);
		
		return offset + field.data.length;
	}
	

	//fields is a Hashtable(String variable_name, Field field_value).
	public String toString(String pre_str, Hashtable fields)
	{
		Field field = (Field)fields.get(field_name);
		
		if (field == null || field.data == null)
		{
			field = new Field("<not set>".getBytes());
		}
		
		// Data is shown as hex, since the key block may hold binary bytes.
		return pre_str + structureString() + " = '" + Transform.fromBinToHex(Transform.getString(field.data)) + "'\n";
	}
	
	
	private boolean validateField(Field field)
	{
		if (field == null || field.data == null)
		{
			return false;
		}
		
		//
		// Full PKI field is too short.
		//
		if (field.data.length < 6)
		{
			return false;
		}
		
		//
		// Need to make sure the key block is actually what we think it will be.
		//
		String key_scheme = new String(field.data, 0, 1); 
		if (KeyScheme.THALES_KEY_BLOCK.equals(key_scheme) == false)
		{
			return false;
		}
		
		return true;
	}

	
	private String structureString()
	{
		return "['S'+b..9999  M] : '" + field_name + "'";
	}

}
