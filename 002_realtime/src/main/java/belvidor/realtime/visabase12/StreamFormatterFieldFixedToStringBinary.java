package belvidor.realtime.visabase12;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.util.convert.Transform;

/** 
 * Extends the belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed class by 
 *    providing a toString method which describes the field's binary value 
 *    in hex, as contained in the fields parameter of the toString method.
 */ 

public class StreamFormatterFieldFixedToStringBinary extends StreamFormatterFieldFixed
{
	/**
	 * Kept so toString can find this field's value in the fields table under the same name given
	 * to the superclass.
	 */
	protected String protected_field_name;

	public StreamFormatterFieldFixedToStringBinary (String field_name, IValidator validator, int field_len)  
	{
		super( field_name, validator, field_len );	 
		protected_field_name = field_name;
	}
 

	public String toString (String pre_str, Hashtable fields)   
	{
		// A missing entry yields null, which falls back to the superclass description below.
		Field field = (Field)fields.get (protected_field_name);
		
		// only extract if there is something to extract,
		if (field != null)
		{			
			//get the result of describeStructure()...
			String desc = describeStructure (pre_str);
	
			//remove a trailing new line char....
			if (desc.endsWith ("\n"))
				desc = desc.substring(0, desc.length()-1);
	
			// describe the binary data as hex...
			Field hacked_field = new Field(Transform.fromBinDataToHexData(field.data));
			// The bytes are shown as hex so binary content prints readably; the newline stripped
			// above keeps the name and value on one line.
			String temp =  desc + " = " +describeData  (hacked_field);
	
			// add a newline to signify end of element...
			return temp + "\n";
		}

		// not present so just return superclass's standard description
		return super.toString (pre_str, fields);
	}
}
