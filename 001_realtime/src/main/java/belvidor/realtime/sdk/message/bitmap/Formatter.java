package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.AFieldSensitizer;
import belvidor.realtime.sdk.message.AFieldStorageSensitizer;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldSensitizer;
import belvidor.realtime.sdk.message.FieldStorageSensitizer;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.ILengthFormatter;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.Int;
import belvidor.realtime.sdk.message.XFieldDataFormatFailure;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class does the work of assembling and disassembling a field, given the 
 * length formatter, field data formatter, and validator for the field.
 */

public class Formatter
{
	/**
	 * The length formatter used in this Formatter
	 */
	protected ILengthFormatter length_form 
            = null;
	/**
	 * The field data formatter for this formatter
	 */
	private IFieldFormatter field_form 
             = null;
	/**
	 * The validator for this formatter
	 */
	protected IValidator validator     
            = null;
	/**
	 * The field sensitizer for this formatter
	 */
	private AFieldSensitizer field_sensitizer = null;
	/** 
	 * Used for describing this formatter   
	 */
	protected String description       
            = null;
        
	/**
	 * The storage sensitizer for this formatter
	 */
    private AFieldStorageSensitizer field_storage_sensitizer = null;
    
	/**
	 * Constructor.
	 * 
	 *
	 * 
	 * @param length_form    length formatter to use in this formatter.
	 * @param field_form     data Formatter to use in this formatter.
	 * @param validator      Validator to use in this Formatter.
	 */
	public Formatter (  ILengthFormatter length_form
	                  , IFieldFormatter field_form
                          , IValidator validator
                          )
	{
            // Uses FieldSensitizer.getNone() for logging and FieldStorageSensitizer.getNone() for
            // storage, so the sensitizer fields are never null through this path.
            this(length_form, field_form, validator, FieldSensitizer.getNone());
	}

	/**
	 * Constructor.
	 * 
	 *
	 * 
	 * @param length_form    length formatter to use in this formatter.
	 * @param field_form     data Formatter to use in this formatter.
	 * @param validator      Validator to use in this Formatter.
     * @param field_sensitizer  Sensitizer to use on the field
	 */
	public Formatter (  ILengthFormatter length_form
	                  , IFieldFormatter field_form
                          , IValidator validator
                          , AFieldSensitizer field_sensitizer
                          )
	{
            this(length_form, field_form, validator, field_sensitizer, FieldStorageSensitizer.getNone());
	}

	
    /**
     * Constructor.
     * 
     *
     * 
     * @param length_form    length formatter to use in this formatter.
     * @param field_form     data Formatter to use in this formatter.
     * @param validator      Validator to use in this Formatter.
     * @param field_sensitizer  Sensitizer to use on the field
     * @param field_storage_sensitizer  Sensitizer to use on the field before storage
     */
    public Formatter (  ILengthFormatter length_form
                      , IFieldFormatter field_form
                      , IValidator validator
                      , AFieldSensitizer field_sensitizer
                      , AFieldStorageSensitizer field_storage_sensitizer
                      )
    {
        this.length_form = length_form;
        this.field_form = field_form;
        this.validator = validator;
        this.field_sensitizer = field_sensitizer;
        this.field_storage_sensitizer = field_storage_sensitizer;
    }

	/**
	 *  A utility method for checking the correctness of the field data 
	 * by checking the length and validating the field data.
	 * 
	 * @param in_field  field to check. 
	 * 
	 * @throws XFieldDataFormatFailure If check fails.
	 *
	 */
	public void checkField(Field in_field) throws XFormatFailure
	{
            // The length check runs first, so the validator never sees data whose length is out of
            // range.
            if (length_form.checkLength(in_field.data.length) == true)
            {
                if (validator.isValid(in_field) == true)
                {
                    return;
                }
            }

            // Reached when either check fails; the exception does not say which one.
            throw new XFieldDataFormatFailure();
	}

	/**
	 * Provide a brief description of the length format used by this formatter.
	 */
	public String describePacking()
	{
            // The fixed widths of 7, 7, 20 and 5 keep descriptions of different formatters aligned
            // in columns.
            return "[" 
                    + Pack.resize(length_form.describePacking(), 7, ' ', true) 
                    + " " 
                    + Pack.resize(length_form.describeFormat(),  7, ' ', true) 
                    + "] - [" 
                    + Pack.resize(field_form.describePacking(),   20, ' ', true) 
                    + " "
                    + validator.describe()
                    + Pack.resize(length_form.describeLen(), 5, ' ', false) 
                    + "]"
                    ;
	}

	/**
	 * Provide a brief description of the format used by this formatter.
	 */
	public String describeType()
	{
        // Built once and cached, so later changes to the formatters or the validator are not
        // reflected.
        if (description == null)
        {
            description =  Pack.resize(length_form.describeFormat(), 7, ' ', true) 
                            + validator.describe()
                            + Pack.resize(length_form.describeLen(), 5, ' ', false)
                            ;
        }
		
		return description;
	}

	/**
	 * Provide a description of the field data where asterisks (*) surround the field 
	 * data if the data is binary.
	 */
	public String describeData(Field field)
	{
        String data = " [" + getDataAsString(field)+"] ";
        // For binary data the brackets are prefixed with an asterisk. Example: " [AB] " becomes "
        // *[AB] ".
        if (isBinary())
            data = " *" + data.trim() + " ";
        
        return data;
	}

	/**
	 * 
	 * @param field
	 * @return a string representation of the data of the given field after 
	 * sensitizing it for transaction tracking logs as per the {@link AFieldSensitizer}
	 * configured for this formatter.  The field may be a binary field which is converted into
	 * a hexadecimal string
	 */
    public String getDataAsString(Field field)
    {
        
        String data = null;
        // With desensitising on, the sensitizer decides what is shown. Otherwise the raw bytes are
        // shown, hex-encoded for binary fields.
        if (SystemProperties.shouldDesensitizeEventData())
        {
            data = field_sensitizer.getSensitizedDataString(field, isBinary());
        }
        else
        {
            data = Transform.getString(field.data); 
            if (isBinary())
                data = Transform.fromBinToHex(data);
        }
        return data;
    }
	
    /**
     * @param field
     * @param out_msg_buf
     * @param offset
     * @return  current position after data Formatted
     * @throws XFormatFailure if error occurs while running parse
     */
	public int toMsg (Field field, byte [] out_msg_buf, int offset) throws XFormatFailure
	{
		try
		{
            // The length prefix is written before the data; the returned offset then points at the
            // first data byte.
            offset = length_form.toMsg(field.data.length, out_msg_buf, offset);
            
            // The offsets cover the data only, not the length prefix.
            int field_start_offset = offset;
            offset = field_form.toMsg(field, out_msg_buf, offset);            
            if (field != null)
            {
                field.setStartOffset(field_start_offset);
                field.setEndOffset(offset);
                // Marks the field using the logging sensitizer, not the storage one.
                field.setSensitive(isSensitive());
            }
		}
		catch (Throwable e)
		{
            throw new XFormatFailure();
		}
        
		return offset;
	}

	/**
	 * Get the length which this format would have if formatted disassembled to a message buffer.
	 * Note: That the length of the field can vary if DataFormatter defines variable-width 
	 * data fields.
	 */
	public int getLength(Field field)
	{
        // Total bytes are the fixed length-prefix size plus the formatted data size. Example: a
        // 3-byte prefix and 10 data bytes give 13.
        return (  length_form.getFormatLength()
                + field_form.getFieldLength(field.data.length)
               );
	}
	
	/**
	 * @return true if field type is binary
	 */
	public boolean isBinary()
	{
	    // Binary fields are recognised only by the validator description starting with a lowercase
	    // "b".
	    return validator.describe().startsWith("b");
	}
	
	/**
	 * @return true if field is sensitive
	 */
	public boolean isSensitive()
	{
	    return field_sensitizer.isSensitive();
	}

	/**
	 * 
	 * @param in_msg
	 * @param offset
	 * @param field
	 * @return current position after data deFormatted
	 * @throws XFormatFailure if error occurs while running parse
	 * @throws XFieldDataFormatFailure if check fails.
	 */
	public int fromMsg (byte [] in_msg, int offset, Field field) 
	throws XFormatFailure
        , XFieldDataFormatFailure            
	{        
	    try
	    {
            Int field_length = new Int();
            // Reads the length prefix into field_length, which is passed on to read exactly that
            // much data.
            offset = length_form.fromMsg(in_msg, offset, field_length);
            
            int field_start_offset = offset;
            offset = field_form.fromMsg(in_msg, offset, field_length.data, field);            
            if (field != null)
            {
                field.setStartOffset(field_start_offset);
                field.setEndOffset(offset);
                field.setSensitive(isSensitive());
            }
	    }
	    catch (Throwable e)
	    {
	        throw new XFormatFailure();
	    }
        
	    // Outside the try block, so a validation failure keeps its XFieldDataFormatFailure type
	    // instead of being wrapped.
	    checkField(field); // notice, if any kind of check fails then XFieldDataFormatFailure is thrown from here

	    return offset;
	}

	/**
	 * Sensitizes the given field for storage as per the {@link AFieldStorageSensitizer} 
	 * configured for this formatter, excluding transient data.
	 * 
	 * @param field
	 * @return the given field sensitized for storage
	 * @throws Exception if for some reason we couldn't sensitize the field.
	 */
	public Field sensitizeForStorage(Field field) throws Exception
	{
	    // Transient data is excluded by default.
	    return sensitizeForStorage(field, false);
	}
	
    /**
     * Sensitizes the given field for storage as per the {@link AFieldStorageSensitizer} 
     * configured for this formatter.
     * 
     * @param field
     * @param include_transient_data - if true, we handle transient data.  Otherwise we do not handle
     * transient data.
     * @return the given field sensitized for storage
     * @throws Exception if for some reason we couldn't sensitize the field.
     */
    public Field sensitizeForStorage(Field field, boolean include_transient_data) throws Exception
    {
        return field_storage_sensitizer.sensitize(field, include_transient_data);
    }

    /**
     * @return true if the field should be sensitized before storing into storage
     */
    public boolean isSensitiveForStorage()
    {
        return field_storage_sensitizer.isSensitive();
        
    }

    /**
     * @return the length_form
     */
    public ILengthFormatter getLengthFormatter()
    {
        return length_form;
    }

    /**
     * @return the field_form
     */
    IFieldFormatter getFieldFormatter()
    {
        return field_form;
    }

}
