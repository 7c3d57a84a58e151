/*
 * Reads and writes a key serial number field whose length is not fixed but is worked out from a
 * descriptor field that must already be in the fields table. Both fromMsg and toMsg first call
 * getKsnLength and store the result in field_len, which structString later prints. As a result,
 * the descriptor must be extracted or set before this formatter runs in either direction. Reading
 * pulls the bytes through the field formatter, stores the Field under field_name and then
 * validates it. Writing checks that the field is present, valid and of the right length before
 * packing it.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.message.stream.XStreamLogicFailure;
import belvidor.realtime.sdk.message.stream.XStreamUnableToConstruct;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class RG7000StreamFormatterKsn implements IStreamFormatter {

    private String field_name;
    private String descriptor_field_name;

    private IFieldFormatter field_formatter = FieldFormatter.getNone();
    private IValidator validator = null;
    /**
     * Holds the length from the most recent fromMsg or toMsg call, so a description produced
     * before either call shows zero.
     */
    private int field_len = 0;

    /**
     * Creates a new RG7000StreamFormatterKsn whose length is derived from the
     * key serial number descriptor held in the field FieldName.KSN_DESCRIPTOR.
     */
    public RG7000StreamFormatterKsn(String field_name, IValidator validator) {
        this(field_name, FieldName.KSN_DESCRIPTOR.getValue(), validator);
    }

    /**
     * Creates a new RG7000StreamFormatterKsn whose length is derived from the
     * key serial number descriptor held in the given descriptor field.
     */
    public RG7000StreamFormatterKsn(String field_name, String descriptor_field, IValidator validator) {
        this.field_name = field_name;
        this.descriptor_field_name = descriptor_field;
        this.validator = validator;
    }

    @Override
    public String describeStructure(String pre_str) {
        return pre_str + structString() + "\n";
    }

    @Override
    public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase {

        // The length is recomputed on every extraction, because each message can carry a different
        // descriptor.
        field_len = getKsnLength(fields);
        Field field = new Field(field_len);
        
        // Compares the packed length, not the character count, against the remaining buffer, so a
        // truncated message fails here rather than inside the formatter.
        if (offset + field_formatter.getFieldLength(field_len) > in_msg.length) {
            throw new XStreamUnableToExtract(in_msg, offset, describeStructure(""));
        }

        try {
            offset = field_formatter.fromMsg(in_msg, offset, field_len, field);
        }
        catch (XFormatFailure x) {
            throw new XStreamUnableToExtract(in_msg, offset, structString());
        }

        // Hashtable.put returns the previous entry, so a non-null result means the name was
        // already filled; the new field has still replaced it in the table.
        if (fields.put(field_name, field) != null) {
            throw new XStreamLogicFailure(this, "Duplicate field found: '" + field_name + "'");
        }

        // Validation runs after the field is stored, so a field that fails validation is still
        // left in the table when the exception is thrown.
        if (field.data != null && validator != null && !validator.isValid(field)) {
            throw new XStreamUnableToExtract(in_msg, offset, toString("", fields));
        }

        return offset;
    }

    @Override
    public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names) {
        valid_field_names.put(field_name, this);
    }

    @Override
    public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase {

        field_len = getKsnLength(fields);

        Field field = (Field) fields.get(field_name);
        if (field == null || field.data == null) {
            throw new XStreamLogicFailure(this, "Fixed field not set: '" + field_name + "'");
        }

        if (validator != null && !validator.isValid(field)) {
            throw new XStreamUnableToConstruct(toString("", fields));
        }

        // Encoded lengths are compared rather than raw lengths, so any data length that packs to
        // the same size as field_len is accepted.
        if (field_formatter.getFieldLength(field.data.length) != field_formatter.getFieldLength(field_len)) {
            throw new XStreamLogicFailure(this, "Fixed field '" + field_name + "' has an invalid data length.  The specified length of this field is " + field_len + ", but the actual length of the data is " + field.data.length);
        }

        try {
            offset = field_formatter.toMsg(field, out_msg_buf, offset);
        }
        catch (XFormatFailure x) {
            throw new XStreamUnableToConstruct(toString("", fields));
        }

        return offset;
    }

    @Override
    public String toString(String pre_str, Hashtable fields) {
        String descr = structString();
        Field field = (Field) fields.get(field_name);

        String temp = pre_str + descr + " = ";
        // A validator whose description starts with "b" causes the data to be shown as hex inside
        // brackets; otherwise it is shown as quoted text.
        if (field == null || field.data == null) {
            temp += "<not set>";
        }
        else if (validator != null && validator.describe().startsWith("b")) {
            temp += "*[" + Transform.fromBinToHex(Transform.getString(field.data)) + "]";
        }
        else {
            temp += "'" + Transform.getString(field.data) + "'";
        }
        return temp + "\n";
    }

    // Calculates the KSN length using the additional info contained in the supplied KSN descriptor
    private int getKsnLength(Hashtable fields) throws XStreamLogicFailure {
        Field ksn_descriptor_fld = (Field) fields.get(descriptor_field_name);
        
        // A missing descriptor is a logic failure rather than an extraction failure, because it
        // means the stream layout puts the descriptor after this field.
        if(ksn_descriptor_fld == null) {
            throw new XStreamLogicFailure(this, descriptor_field_name + " not set.");
        }
        
        String ksn_descriptor = Transform.getString(ksn_descriptor_fld.data);
        
        // This check must come before the digit sum, since "000" would otherwise sum to 5 and fail
        // the range check below.
        if("000".equals(ksn_descriptor)) {
            return 24; // descriptor "000" means a fixed 24 character KSN
        }
        
        int identifiers_length = 0;
        int ksn_length = 0;
        // Only the first three characters are read. A shorter descriptor raises an index
        // exception, and a non-hex character raises a NumberFormatException; neither is wrapped.
        // For example, "A05" gives 10+0+5 = 15, then 20 in total.
        for (int i=0; i<3; i++) {
            identifiers_length += Integer.parseInt(String.valueOf(ksn_descriptor.charAt(i)), 16); // sum the hex values
        }
        ksn_length = identifiers_length + 5; // add the 5 transaction counter digits
        
        // A sum of 7 through 15 passes; for example, "FF0" gives 30+5 = 35 and is rejected.
        if (ksn_length < 12 || ksn_length > 20) {
            throw new XStreamLogicFailure(this, "The key serial number descriptor (" + ksn_descriptor + ") describes a key serial number of length " + ksn_length + " (" + identifiers_length + " base derivation key, sub-key and device identifier characters + 5 transaction counter digits). Valid key serial number lengths are between 12 to 20 hex characters.");
        }

        return ksn_length;
    }
    
    /**
     * Create a description of the structure of this RG7000StreamFormatterKsn.
     */
    private String structString() {
        String ret_str = "[";
        if (field_formatter != null) {
            ret_str += Pack.resize(field_formatter.describePacking(), 11, ' ', true);
        }
        else {
            ret_str += "Fixed      ";
        }
        if (validator != null) {
            ret_str += validator.describe();
        }
        else {
            ret_str += "    ";
        }
        // Pads the current field_len to a width of three with '0'.
        ret_str += Pack.resize("" + field_len, 3, '0', true) + " ";
        ret_str += "M] : '" + field_name + "'";
        
        return ret_str;
    }

}
