package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamUnableToConstruct;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Extracts and assembles an encrypted key whose length is told by its key scheme tag
 * ({@link KeyScheme#getKeyLength(byte[], int)}): 'U'/'X' + 32, 'T'/'Y' + 48, a key block ('S', 'R')
 * by its length digits, 16 hex digits for an untagged key. The tag is kept with the key.
 */
public class RG7000KeyStreamFormatter implements IStreamFormatter
{
	private String field_name;
	
	
	public RG7000KeyStreamFormatter(FieldName field_name)
	{
		this.field_name = field_name.getValue();
	}
	
	
	public String describeStructure(String pre_str)
	{
		return pre_str + structureString() + "\n";
	}

	
	//fields is a Hashtable(String name, Field field_value).
	//Returns the position of the in_msg byte[] from which further extractions
	//can be processed.
	public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
	{
		// An offset at or past the end gives -1, so a truncated message throws below instead of
		// indexing out of bounds.
		int field_length = (offset < in_msg.length) ? KeyScheme.getKeyLength(in_msg, offset) : -1;
		// A non-numeric key block length and too few remaining bytes both fail extraction. For
		// example, a 'U' tag needs 33 bytes from offset.
		if (field_length < 0 || in_msg.length - offset < field_length)
		{
			throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
		}
		
		byte[] field_bytes = new byte[field_length];
		System.arraycopy(in_msg, offset, field_bytes, 0, field_bytes.length);
		fields.put(field_name, new Field(field_bytes));
		
		return offset + field_length;
	}
	
	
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
		// The key is written as it is, its scheme tag in front.
		if (field == null || field.data == null || out_buf.length - offset < field.data.length)
		{
			// The bytes are not checked against the key scheme and are written as they are. Only a
			// missing field, or one longer than the space left, throws.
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
			// Used for display only, so fields is not changed.
			field = new Field("<not set>".getBytes());
		}
		
		return pre_str + structureString() + " = '" + Transform.getString(field.data) + "'\n";
	}
	
	
	private String structureString()
	{
		return "[Key scheme ans 999 M] : '" + field_name + "'";
	}
}
