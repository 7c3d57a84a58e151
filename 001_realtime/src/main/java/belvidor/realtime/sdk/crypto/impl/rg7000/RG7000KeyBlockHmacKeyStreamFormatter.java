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
 * Copies a key block whose length is given by the 4 digits after its first byte. That length
 * covers the whole block from the first byte, and the data is kept and written unchanged.
 */
public class RG7000KeyBlockHmacKeyStreamFormatter implements IStreamFormatter
{
	private String field_name;
	
	
	public RG7000KeyBlockHmacKeyStreamFormatter(FieldName field_name)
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
		// Six bytes must remain so that the leading byte and the 4 length digits can be read.
		if (in_msg.length - offset < 6)
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		
		String kb_length = new String(in_msg, offset+1, 4);
		if (!Validator.isValidN(kb_length))
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		
		// The length counts from offset itself, with no extra byte added. For "0024", 24 bytes
		// starting at offset are copied, including the leading byte and the digits.
		int field_length = Integer.parseInt(kb_length);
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
		
		// No validation is done here; whatever bytes the field holds are written as they are.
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
		
		// Data is printed as text, not hex.
		return pre_str + structureString() + " = '" + Transform.getString(field.data) + "'\n";
	}
	
	
	private String structureString()
	{
		return "[None       ans 999 M] : '" + field_name + "'";
	}
}
