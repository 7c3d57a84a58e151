/*
 * Holds tag-length-value data as a table from each tag to a Vector of string values, and converts
 * it to and from a byte encoding with BER-style lengths. Strings carry raw bytes:
 * Transform.getData turns them into byte arrays and Transform.getString turns them back. fromMsg
 * clears the table and refills it through putField, so a tag seen twice keeps both values in
 * arrival order. toMsg walks the table and writes one tag, length and value for each stored value.
 * The put and get helpers wrap putField and get with hex, binary and EBCDIC conversions, and
 * getTlv parses a stored value as nested TLV data.
 */
package belvidor.realtime.visabase12;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class Tlv implements IMessage
{
    /**
     * Maps each tag string to a Vector of value strings. Every put path stores a Vector, and a tag
     * is present only once it has at least one value.
     */
    private Hashtable values_ht = new Hashtable();
    /**
     * The context and field name are passed into every unpacking error. Without a context from the
     * caller, the name VisaBase12 is used, and the field name defaults to N/A.
     */
    private InterchangeContext interchange_context = new InterchangeContext("VisaBase12");
    private String field_name_for_error_reporting = "N/A";

    private static final String START_MARKER = "[";
    private static final String END_MARKER = "]";
    private static final String DELIMITER = "\t";
    private static final String NEW_LINE = "\n";
    /**
     * Largest length written as a single byte; longer lengths use the 81 or 82 prefix forms built
     * in getLengthString.
     */
    private static final int _127_ONE_BYTE_LIMIT = 0x7f;
    private static final int _255_TWO_BYTES = 0xff;
    private static final String _81_ONE_BYTE_IN_LENGTH_FIELD = "81";
    private static final String _82_TWO_BYTES_IN_LENGTH_FIELD = "82";

    public Tlv()
    {
    }

    public Tlv(InterchangeContext interchange_context)
    {
        this.interchange_context = interchange_context;
    }

    public Tlv(InterchangeContext interchange_context, String field_name_for_error_reporting)
    {
        this.interchange_context = interchange_context;
        this.field_name_for_error_reporting = field_name_for_error_reporting;
    }

    /**
     * Parses a string of raw bytes as TLV data and throws if the encoding is malformed; getTlv
     * uses this to open nested values.
     */
    public Tlv(String data_str) throws XBelvidor
    {
        fromMsg(Transform.getData(data_str));
    }

    /**
     * Appends rather than replaces: a second call for the same tag adds another value, and a null
     * value is ignored without creating the tag.
     */
    public void putField(String tag, String value)
    {
        if (value != null)
        {
            Vector vals = (Vector) values_ht.get(tag);
            if (vals == null) {
                vals = new Vector();
                values_ht.put(tag, vals);
            }
            vals.addElement(value);
        }
    }

    /**
     * Copies each element of values into the tag's list, so later changes to the caller's Vector
     * do not affect this object; null or empty input leaves the tag absent.
     */
    public void putFields(String tag, Vector values)
    {
        if (values != null && !values.isEmpty())
        {
            Vector our_vals = (Vector) values_ht.get(tag);
            if (our_vals == null) {
                our_vals = new Vector();
                values_ht.put(tag, our_vals);
            }
            for (Enumeration enumeration = values.elements(); enumeration.hasMoreElements();)
            {
                our_vals.addElement(enumeration.nextElement());
            }
        }
    }

    /**
     * Stores the binary form of the hex string, so toMsg emits the bytes the hex denotes.
     */
    public void putHexToBin(String tag, String value)
    {

        if (value != null)
        {
            putField(tag, Transform.fromHexToBin(value));
        }
    }

    /**
     * Converts the ASCII value to EBCDIC first and then stores its hex form, so the stored text is
     * the hex spelling of the EBCDIC bytes.
     */
    public void putBinToHexAsciiToEbcdic(String tag, String value)
    {

        if (value != null)
        {
            putField(tag, Transform.fromBinToHex(Transform.fromAsciiToEbcdic(value)));
        }
    }

    public void putAsciiToEbcdic(String tag, String value)
    {

        if (value != null)
        {
            putField(tag, Transform.fromAsciiToEbcdic(value));
        }
    }

    @Deprecated
    public String getField(String tag)
    {
        // Returns only the first value for the tag, the same as get.
        Vector vals = (Vector) values_ht.get(tag);
        if (vals != null)
            return (String) vals.elementAt(0);
        return null;
    }

    /**
     * Returns a new Vector with the same elements, so callers can add or remove entries without
     * touching this table; returns null when the tag was never set.
     */
    public Vector getFields(String tag)
    {
        Vector our_vals = (Vector) values_ht.get(tag);
        if (our_vals == null)
            return null;

        Vector return_vals = new Vector();
        for (Enumeration enumeration = our_vals.elements(); enumeration.hasMoreElements();)
        {
            return_vals.addElement(enumeration.nextElement());
        }
        return return_vals;
    }

    /**
     * Returns the first stored value; later values for a repeated tag can be read only through
     * getFields.
     */
    public String get(String tag)
    {

        Vector vals = (Vector) values_ht.get(tag);
        if (vals != null)
        {
            return (String) vals.elementAt(0);
        }

        return null;
    }

    public String getEbcdicToAsciiValue(String tag)
    {

        Object value = get(tag);
        if (value != null)
        {
            return Transform.fromEbcdicToAscii(value.toString());
        }
        return null;
    }

    /**
     * Reverses the steps of putBinToHexAsciiToEbcdic: hex to binary first, then EBCDIC to ASCII.
     */
    public String getHexToBinEbcdicToAscii(String tag)
    {

        String value = getHexToBin(tag);
        if (value != null)
        {
            return Transform.fromEbcdicToAscii(value);
        }
        return null;
    }

    public String getHexToBin(String tag)
    {
        Object value = get(tag);

        if (value != null)
        {
            return Transform.fromHexToBin(value.toString());
        }

        return null;
    }

    public String getBinToHexValue(String tag)
    {

        Object value = get(tag);
        if (value != null)
        {
            return Transform.fromBinToHex(value.toString());
        }
        return null;
    }

    /**
     * Parses only the first value of the tag as nested TLV data; a malformed value throws from the
     * nested fromMsg.
     */
    public Tlv getTlv(String tag) throws XBelvidor
    {

        Vector vals = (Vector) values_ht.get(tag);
        if (vals != null)
        {
            return new Tlv((String) vals.elementAt(0));
        }
        return null;
    }

    /**
     * Tags come out in Hashtable enumeration order, not insertion order, while the values of one
     * tag keep their order. Returns null when nothing is stored.
     */
    public byte[] toMsg() throws XBelvidor
    {

        StringBuffer tlv_string = new StringBuffer(0xff);

        String tag;
        String value;
        Object object;
        int length;
        for (Enumeration en = values_ht.keys(); en.hasMoreElements();)
        {
            tag = (String) en.nextElement();
            object = values_ht.get(tag);
            if (object instanceof String)
            {
                value = (String) object;
                length = value.length();
                tlv_string.append(tag + getLengthString(length) + value);
            }
            else if (object instanceof Vector)
            {
                Enumeration v;
                Vector vector = (Vector) object;
                for (v = vector.elements(); v.hasMoreElements();)
                {

                    value = (String) v.nextElement();
                    length = value.length();
                    // Each value gets its own tag and length, so a tag with three values appears
                    // three times in the output.
                    tlv_string.append(tag + getLengthString(length) + value);
                }
            }
        }

        if (tlv_string != null && tlv_string.length() > 0)
        {
            return Transform.getData(tlv_string.toString());
        }
        return null;
    }

    public int fromMsg(byte[] data) throws XBelvidor
    {
        // Clears earlier contents first, so this replaces rather than merges. If an exception is
        // thrown, the table holds only the items parsed before the bad one.
        values_ht.clear();

        int pos = 0;
        String tag = null;
        int length = 0;
        String value = null;
        while (pos < data.length)
        {
            // A null tag means no tag could be read at pos, and it is reported as an unpacking
            // error.
            tag = Tag.getTagFromData(data, pos);
            String tag_str = Transform.fromBinToHex(tag);
            if (tag == null)
                throw new XUnableToUnpackTLVdata(interchange_context, data, "invalid data length", field_name_for_error_reporting + " Tag " + tag_str);
            // tag length
            pos += tag.length();
            // length
            if (pos + 1 > data.length) {
                // A tag at the very end of the data, with no length byte after it, fails here.
                throw new XUnableToUnpackTLVdata(interchange_context, data, "invalid data length", field_name_for_error_reporting + " Tag " + tag_str);
            }
            // signed byte, negative when the long length form is used
            length = data[pos++];
            // if one byte limit exceeded
            if (length < 0)
            {
                // Java bytes are signed, so a first length byte of 0x80 or more reads as negative
                // and selects the long form. Its low four bits give the count of following length
                // bytes: 0x81 gives one and 0x82 gives two.
                int len_length = length & 0x0F;
                // More than four length bytes, or fewer bytes left than announced, is rejected
                // before any are read.
                if (len_length > 4 || pos + len_length > data.length)
                    throw new XUnableToUnpackTLVdata(interchange_context, data, "invalid data length", field_name_for_error_reporting + " Tag " + tag_str);
                // 81 -> 1, 82 -> 2
                byte[] length_bytes = Pack.getData(data, pos, len_length);

                // Length bytes are combined big-endian as unsigned values: 0x82 0x01 0x2C gives (1
                // << 8) | 0x2C = 300, and pos moves past both bytes. A lone 0x80 gives a count of
                // zero and a length of 0.
                length = 0;
                for (int i = 0; i < len_length; i++)
                {
                    // 255 & data[i], is unsigned byte
                    length = ((length << 8) | (0xff & length_bytes[i]));
                    pos++;
                }
            }
            // value
            if (length < 0 || length > data.length - pos)
                throw new XUnableToUnpackTLVdata(interchange_context, data, "invalid data length", field_name_for_error_reporting + " Tag " + tag_str);
            // A four-byte length with its top bit set comes out negative and is rejected just
            // above, as is a length longer than the remaining data. The value is stored with
            // putField, so a repeated tag collects each value.
            value = Transform.getString(Pack.getData(data, pos, length));
            putField(tag, value);
            pos += length;
        }
        // On success pos equals data.length, because the loop stops only at the end of the data.
        return pos;
    }

    public Enumeration tags()
    {
        return values_ht.keys();
    }

    public boolean isEmpty()
    {
        return values_ht.isEmpty();
    }

    public int size()
    {
        // Counts distinct tags, not values; a tag holding several values counts once.
        return values_ht.size();
    }

    /**
     * True once the tag has at least one value, since empty lists are never stored.
     */
    public boolean isFieldSet(String tag)
    {

        Object vals = values_ht.get(tag);
        if (vals != null)
        {
            return true;
        }
        return false;
    }

    /**
     * Hex dump of the encoded bytes. If encoding throws, the event is recorded and an empty string
     * is returned instead of the exception being propagated.
     */
    public String toString()
    {

        String tlv_string = null;

        try
        {
            tlv_string = Transform.fromBinToHex(Transform.getString(toMsg()));
        }
        catch (XBelvidor e)
        {
            AEventRecord event = e.getEventRecord();
            EventRecorder.recordEvent(event);
            tlv_string = "";
        }

        return tlv_string;
    }

    public String toFormattedEbcdicString()
    {
        return toFormattedString(true);
    }

    public String toFormattedString()
    {
        return toFormattedString(false);
    }

    /**
     * Builds one line per value in the form [tag hex TAB length hex] TAB [value]. The length is
     * taken from the raw stored value before it is converted for display.
     */
    private String toFormattedString(boolean transform_from_ebcdic_to_ascii)
    {
        String tlv_string = new String();
        for (Enumeration en = values_ht.keys(); en.hasMoreElements();)
        {
            String tag = (String) en.nextElement();
            Vector vals = (Vector) values_ht.get(tag);

            Enumeration val_enum = vals.elements();
            while (val_enum.hasMoreElements())
            {
                String value = (String) val_enum.nextElement();
                int length = value.length();
                // With the flag set, the value is shown converted from EBCDIC to ASCII; otherwise
                // it is shown as hex.
                value = transform_from_ebcdic_to_ascii ? Transform.fromEbcdicToAscii(value) : Transform.fromBinToHex(value);
                tlv_string = tlv_string +
                        START_MARKER +
                        Transform.fromBinToHex(tag) + DELIMITER +
                        Transform.fromBinToHex(getLengthString(length)) +
                        END_MARKER +
                        DELIMITER + START_MARKER +
                        value + END_MARKER + NEW_LINE;
            }
        }
        return tlv_string;
    }

    /**
     * Builds the length prefix as a string of raw bytes. Up to 127 it is a single character with
     * that code. From 128 to 255 it is the byte 0x81 then one length byte, so 200 gives 0x81 0xC8.
     * Above 255 it is the byte 0x82 then the length as four hex digits turned into two bytes; for
     * example, 300 is 12c in hex.
     */
    private String getLengthString(int length)
    {
        // see ASN.1 BER
        String length_string;
        if (length > _127_ONE_BYTE_LIMIT)
        {
            if (length > _255_TWO_BYTES)
            {
                length_string = _82_TWO_BYTES_IN_LENGTH_FIELD + Pack.resize(Integer.toHexString(length), 4, '0', false);
            }
            else
            {
                length_string = _81_ONE_BYTE_IN_LENGTH_FIELD + Pack.resize(Integer.toHexString(length), 2, '0', false);
            }
            length_string = Transform.fromHexToBin(length_string);
        }
        else
        {
            // For length 5 this is the single byte 0x05.
            length_string = "" + (char) length;
        }
        return length_string;
    }

}
