package belvidor.realtime.sdk.message.stream;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.ILengthFormatter;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.Int;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Used to format variable length fields in a stream (message) format.
 * The field's extent is given by a field separator, a length formatter
 * or the end of the message.
 */
public class StreamFormatterFieldVar extends AStreamFormatter
{
    private String field_name;
    private IValidator validator = null;
    private ILengthFormatter length_formatter = null;
    private int max_len = 0;
    private byte fs_char = 0;
    private boolean mandatory = false;
    private boolean use_fs = false;
    
    /**
     * An optional field name.  Set to null if not set.  Used to
     * describe field format separator field. 
     */
    private String fs_field_name;

    /**
     * Constructor used when field extends to the end of the message.
     * This is typically used to match field that contains an unknown
     * amount of data.
     * 
     * @param field_name - the name of the field
     * @param validator - example NumericValidator()
     * @param max_len - this is the limit of the field's length
     * @param mandatory - if true the field must be present, otherwise an
     *  exception is thrown
     */
    public StreamFormatterFieldVar(String field_name, IValidator validator, int max_len, boolean mandatory)
    {
        this.field_name = field_name;
        this.validator = validator;
        this.max_len = max_len;
        this.mandatory = mandatory;
        use_fs = false;
        setFieldSensitizer(field_name);
    }

    /**
     * Constructor used when field is delimited by field separator or the end of 
     * the message.  This is typically used to match field that contains an unknown
     * amount of data.  The addition of the field separator char.
     * 
     * @param field_name - the name of the field
     * @param validator - example NumericValidator()
     * @param max_len - this is the limit of the field's length
     * @param mandatory - if true the field must be present, otherwise an
     *  exception is thrown
     * @param fs_char - the char that is the field separator
     */
    public StreamFormatterFieldVar(String field_name, IValidator validator, int max_len, boolean mandatory, char fs_char)
    {
        this.field_name = field_name;
        this.validator = validator;
        this.max_len = max_len;
        this.mandatory = mandatory;
        this.fs_char = (byte) fs_char;
        use_fs = true;
        setFieldSensitizer(field_name);
    }

    /**
     * Constructor used when field is delimited by field separator or the end of 
     * the message.  This is typically used to match field that contains an unknown
     * amount of data.  The addition of the field separator char.
     * 
     * @param field_name - the name of the field
     * @param validator - example NumericValidator()
     * @param max_len - this is the limit of the field's length
     * @param mandatory - if true the field must be present, otherwise an
     *  exception is thrown
     * @param fs_char - the char that is the field seperator
     * @param fs_name - this is the field seperator name
     */
    public StreamFormatterFieldVar(String field_name, IValidator validator, int max_len, boolean mandatory, char fs_char, String fs_name)
    {
        this.field_name = field_name;
        this.validator = validator;
        this.max_len = max_len;
        this.mandatory = mandatory;
        this.fs_char = (byte) fs_char;
        use_fs = true;
        fs_field_name = fs_name;
        setFieldSensitizer(field_name);
    }

    /**
     * Constructor used when field's length is determined by the length_formatter.
     * 
     * @param field_name - the name of the field
     * @param validator - example NumericValidator()
     * @param length_formatter - ILengthFormatter ie. AsciiIntLengthFormatter(3) 
     *  where the 3 indicates the length of the number (for format and max len).
     * @param mandatory - if true the field must be present, otherwise an
     *  exception is thrown
     */
    public StreamFormatterFieldVar(String field_name, IValidator validator, ILengthFormatter length_formatter, boolean mandatory)
    {
        this.field_name = field_name;
        this.validator = validator;
        this.length_formatter = length_formatter;
        this.mandatory = mandatory;
        use_fs = false;
        setFieldSensitizer(field_name);
    }

    /**
     * Description of the field to config display.
     */
    public String describeStructure(String pre_str)
    {
        String return_string = pre_str + describeStruct() + "\n";
        if (fs_field_name != null)
        {
            return_string += pre_str + "[None     ans   001 O] : '" + fs_field_name + "' = [" + (char) fs_char + "]\n";
        }

        return return_string;
    }

    public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
    {
        int in_msg_len = in_msg.length;
        int start_offset = offset;
        int pos = offset;
        int field_len;
        
        //--------------------------------------------------
        // Establish the data's extent.
        //--------------------------------------------------
        if (use_fs)
        {
            while (pos < in_msg_len)
            {
                if (in_msg[pos] == fs_char)
                {
                    break;
                }
                pos++;
            }

            // The separator itself is not counted; with input "AB|C" at offset 0 and fs '|',
            // field_len is 2 and pos ends at 3, past the separator.
            field_len = pos - offset;

            // skip over the field separator if we reached it
            if ( (pos < in_msg_len) && (in_msg[pos] == fs_char) )
            {
                pos++;
            }
            // The limit is checked only after the scan, so a long field is read to its end before
            // being rejected.
            if (field_len > max_len)
            {
                throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
            }
        }
        else if (length_formatter != null)
        {
            //--- get the length ---
            try
            {
            // reconstruct an Int object from the data in order to
            // set the data accordingly.
            Int len = new Int();
            
            
            // The length formatter returns the position just after the length prefix; offset is
            // then moved past the prefix too, so it marks the first data byte and the copy below
            // starts there.
            pos = length_formatter.fromMsg(in_msg, pos, len);
            offset += length_formatter.getFormatLength();
            field_len = len.data;
            if ( (field_len < 0) || (field_len > in_msg_len - pos) )
            {
                throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
            }
            
            // pos now points to start of data
            pos += field_len;
            }
            catch (XFormatFailure e)
            {
                throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""), e);
            }
        }
        else
        {
            // With neither separator nor length formatter, the field takes every remaining byte of
            // the message.
            pos = in_msg_len;
            field_len = pos - offset;
            if (field_len > max_len)
            {
                throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
            }
        }
        
        // An empty optional field is still stored, with null data, so later lookups find the name
        // but no contents.
        Field field = new Field();

        //--------------------------------------------------
        // Empty field is OK as long it is not mandatory
        //--------------------------------------------------
        if (field_len == 0)
        {
            if (mandatory)
            {
                throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
            }
        }
        else
        {
            field.data = new byte[field_len];
            System.arraycopy(in_msg, offset, field.data, 0, field_len);
        }

        // Storing before validation means a failed validation still leaves the field in the table.
        if (fields.put(field_name, field) != null)
        {
            throw new XStreamLogicFailure(this, "Duplicate field found: '" + field_name + "'");
        }

        //--------------------------------------------------
        // validate the field using the IValidator interface
        //--------------------------------------------------
        if (shouldValidateContent(fields))
        {
            // Empty fields skip the validator, so a validator never sees null data.
            if (field.data != null)
            {
                if (validator != null)
                {
                    if (!validator.isValid(field))
                    {
                        throw new XStreamUnableToExtract(in_msg, offset, toString("", fields));
                    }
                }
            }
        }

        //--------------------------------------------------
        // Note the field's offsets
        //--------------------------------------------------
        field.setStartOffset(start_offset);
        // The end offset includes any separator or length prefix consumed, while the start offset
        // is where this formatter began.
        field.setEndOffset(pos);
        field.setSensitive(field_sensitizer.isSensitive());

        return pos;
    }

    public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
    {
        valid_field_names.put(field_name, this);
    }

    public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase
    {
        int start_offset = offset;
        Field field = (Field) fields.get(field_name);

        // A field present with null data is treated the same as an absent one.
        if ( (field != null) && (field.data != null) )
        {
            // validate the field using the IValidator
            if (shouldValidateContent(fields))
            {
                if (validator != null)
                {
                    if (!validator.isValid(field))
                    {
                        throw new XStreamUnableToConstruct(toString("", fields));
                    }
                }
            }

            int field_len = field.data.length;

            //--------------------------------------------------
            // write the field's length to the out_msg_buf
            //--------------------------------------------------
            if (length_formatter != null)
            {
                // validate the length
                if (!length_formatter.checkLength(field_len))
                {
                    throw new XStreamUnableToConstruct(toString("", fields));
                }

                try
                {
                    offset = length_formatter.toMsg(field_len, out_msg_buf, offset);
                }
                catch (XFormatFailure e)
                {
                    XStreamBase x = new XStreamUnableToConstruct(toString("", fields));
                    x.initCause(e);
                    throw x;
                }
            }
            else
            // there is no length formatter
            {
                // validate the length
                if (field_len > max_len)
                {
                    throw new XStreamUnableToConstruct(toString("", fields));
                }
            }

            //--------------------------------------------------
            // Write contents of field to the out_msg_buf
            //--------------------------------------------------
            StreamFormatterUtils.arraycopy(this, fields, field.data, 0, out_msg_buf, offset, field_len);
            offset += field_len;
        }
        else
        {
            if (mandatory)
            {
                throw new XStreamLogicFailure(this, "Mandatory field not set: '" + field_name + "'");
            }
        }

        //--------------------------------------------------
        // Add the fs character if there is one
        //--------------------------------------------------
        if (use_fs)
        {
            out_msg_buf[offset++] = fs_char;
        }

        //--------------------------------------------------
        // Note the field's offsets
        //--------------------------------------------------
        if (field != null)
        {
            field.setStartOffset(start_offset);
            field.setEndOffset(offset);
            field.setSensitive(field_sensitizer.isSensitive());
            field.setFieldStorageSensitizer(field_storage_sensitizer);
        }

        return offset;
    }

    public String toString(String pre_str, Hashtable fields)
    {
        Field field = (Field) fields.get(field_name);
        String temp = pre_str + describeStruct() + " = " + describeData(field) + "\n";

        if (fs_field_name != null)
        {
            temp += pre_str + "[None     ans   001 O] : '" + fs_field_name + "' = [" + (char) fs_char + "]\n";
        }

        return temp;
    }

    public boolean isBinary()
    {
        // A validator whose description starts with "b" marks the field as binary.
        return ( (validator != null) && (validator.describe().startsWith("b")) );
    }

    private String describeStruct()
    {
        String ret_str = "";

        if (use_fs)
        {
            // The separator is shown as two upper-case hex digits; a comma separator (0x2C) shows
            // as "[VAR:..0x2C ".
            ret_str += "[VAR:.." + "0x" + Pack.resize(Long.toString(fs_char, 16).toUpperCase(), 2, '0', false) + " ";
        }
        else if (length_formatter != null)
        {
            // The format description is padded to 11 characters so columns line up with the other
            // layouts.
            String temp = Pack.resize(length_formatter.describeFormat() + ":", 11, ' ', true);
            ret_str += "[" + temp;
        }
        else
        {
            ret_str += "[VAR:..ETX  ";
        }

        if (validator != null)
        {
            ret_str += validator.describe();
        }
        else
        {
            ret_str += "    ";
        }

        if (length_formatter != null)
        {
            String max_len = length_formatter.describeLen();
            // Only the last three characters of the length description are kept, and dots become
            // zeros, so a description ending in "..3" shows as "003".
            max_len = max_len.substring(max_len.length() - 3);
            max_len = max_len.replace('.', '0');
            ret_str += max_len + " ";
        }
        else
        {
            // Zero-padded to three digits, so max_len 25 shows as "025".
            ret_str += Pack.resize(Long.toString(max_len), 3, '0', false) + " ";
        }

        if (mandatory)
        {
            ret_str += "M";
        }
        else
        {
            ret_str += "O";
        }

        ret_str += "] : '" + field_name + "'";

        return ret_str;
    }
}
