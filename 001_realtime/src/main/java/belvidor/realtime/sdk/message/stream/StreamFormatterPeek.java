/*
 * Picks which sub-formatter handles the next part of a stream message. When extracting, it
 * compares the bytes at a peek position, taken from the current offset or from the message end,
 * with one or more check values, and hands the same offset to the equal, not-equal or
 * outside-range formatter. When constructing or printing, it asks whether any of the named check
 * fields holds data and delegates to the set or not-set formatter. A branch left null is skipped,
 * and the offset comes back unchanged. getValidNames gathers names only from the three extraction
 * branches.
 */
package belvidor.realtime.sdk.message.stream;

import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * <p>Stream formatter that takes a lookahead at the message data (when extracting)
 * or checks whether fields are set (when constructing) to choose which formatter
 * to use next.
 */
public class StreamFormatterPeek implements IStreamFormatter
{
    /**
     * May be negative. With offset_from_message_end true and a value of -3, a 20-byte message is
     * peeked from index 17.
     */
    private int rel_offset;
    /**
     * Printable form of check_values built by the constructor, for example ('A','B'). It is used
     * in descriptions and log text.
     */
    private String check_value_str = "";
    /**
     * Tried in array order, and the first value that matches decides the branch.
     */
    private String[] check_values;
    private String[] check_field_names; // the field names checked in toMsg to choose a branch
    private String check_field_names_str = ""; // the printable list of the check_field_names(this is used for debugging and outputting to screen)
    /**
     * Each branch may be null, and choosing a null branch consumes nothing.
     */
    private IStreamFormatter if_outside_range;
    private IStreamFormatter if_equal;
    private IStreamFormatter if_not_equal;
    private IStreamFormatter if_set;
    private IStreamFormatter if_not_set;
    
    /**
     * true if rel_offset is taken relative to the end of the message,
     * false if it is taken relative to the current position.
     */
    private boolean offset_from_message_end;

    /**
     * Takes one check value and one check field name, and peeks relative to the current offset.
     */
    public StreamFormatterPeek(int rel_offset, String check_value, IStreamFormatter if_outside_range, IStreamFormatter if_equal,
            IStreamFormatter if_not_equal, String check_field_name, IStreamFormatter if_set, IStreamFormatter if_not_set)
    {
        this(rel_offset,
                check_value,
                if_outside_range,
                if_equal,
                if_not_equal,
                check_field_name,
                if_set,
                if_not_set,
                false);
    }

    /**
     * Takes one check value and several check field names, and peeks relative to the current
     * offset.
     */
    public StreamFormatterPeek(int rel_offset, String check_value, IStreamFormatter if_outside_range, IStreamFormatter if_equal,
            IStreamFormatter if_not_equal, String[] check_field_names, IStreamFormatter if_set, IStreamFormatter if_not_set)
    {
        this(rel_offset,
                new String[] { check_value },
                if_outside_range,
                if_equal,
                if_not_equal,
                check_field_names,
                if_set,
                if_not_set,
                false);
    }

    /**
     * Takes one check value and one field name, and lets the caller choose whether the peek is
     * taken from the message end.
     */
    public StreamFormatterPeek(int rel_offset, String check_value, IStreamFormatter if_outside_range, IStreamFormatter if_equal,
            IStreamFormatter if_not_equal, String check_field_name, IStreamFormatter if_set, IStreamFormatter if_not_set,
            boolean offset_from_message_end)
    {
        this(rel_offset,
                new String[] { check_value },
                if_outside_range,
                if_equal,
                if_not_equal,
                new String[] { check_field_name },
                if_set,
                if_not_set,
                offset_from_message_end);
    }

    public StreamFormatterPeek(int rel_offset, String check_value, IStreamFormatter if_outside_range, IStreamFormatter if_equal,
            IStreamFormatter if_not_equal, String[] check_field_names, IStreamFormatter if_set, IStreamFormatter if_not_set,
            boolean offset_from_message_end)
    {
        this(rel_offset, new String[] { check_value }, if_outside_range, if_equal, if_not_equal, check_field_names, if_set, if_not_set,
                offset_from_message_end);
    }

    /**
     * The other constructors all delegate here. Both arrays are read at index 0, so each needs at
     * least one element. For example, values {"A","B"} and names {"x","y"} give the strings
     * ('A','B') and x,y.
     */
    public StreamFormatterPeek(int rel_offset, String[] check_values, IStreamFormatter if_outside_range, IStreamFormatter if_equal,
            IStreamFormatter if_not_equal, String[] check_field_names, IStreamFormatter if_set, IStreamFormatter if_not_set,
            boolean offset_from_message_end)
    {
        this.rel_offset = rel_offset;
        this.check_values = check_values;

        StringBuilder sb = new StringBuilder();
        sb.append("('");
        sb.append(this.check_values[0]);
        for (int i = 1; i < this.check_values.length; i++)
        {
            sb.append("','");
            sb.append(this.check_values[i]);
        }
        sb.append("')");
        this.check_value_str = sb.toString();

        this.if_outside_range = if_outside_range;
        this.if_equal = if_equal;
        this.if_not_equal = if_not_equal;
        this.if_set = if_set;
        this.if_not_set = if_not_set;

        this.check_field_names = check_field_names;
        sb = new StringBuilder();
        sb.append(check_field_names[0]);
        for (int i = 1; i < check_field_names.length; i++)
        {
            sb.append("," + check_field_names[i]);
        }
        this.check_field_names_str = sb.toString();

        this.offset_from_message_end = offset_from_message_end;
    }

    /**
     * this is used to display the structure of the format that is loaded
     */
    public String describeStructure(String pre_str)
    {
        String from_msg_str = "[rel offset=" + rel_offset + " value(s)=" + check_value_str + "]";
        String to_msg_str = "[field names='" + check_field_names_str + "']";
        // Keyed by formatter, so a formatter shared by several branches is printed once, under all
        // of its branch labels. The print order follows Hashtable key enumeration, not the order
        // of the addStream calls.
        Hashtable streams = new Hashtable();

        addStream(streams, pre_str + "  fromMsg: outside range " + from_msg_str, if_outside_range);
        addStream(streams, pre_str + "  fromMsg: equals        " + from_msg_str, if_equal);
        addStream(streams, pre_str + "  fromMsg: not equal     " + from_msg_str, if_not_equal);
        addStream(streams, pre_str + "  toMsg:   any field set " + to_msg_str, if_set);
        addStream(streams, pre_str + "  toMsg:   no field set  " + to_msg_str, if_not_set);

        //--------------------------------------------------
        // Build up return value.
        //--------------------------------------------------
        String ret = pre_str + "PEEK:\r\n";

        Enumeration e = streams.keys();
        while (e.hasMoreElements())
        {
            IStreamFormatter stream = (IStreamFormatter) e.nextElement();
            String desc = (String) streams.get(stream);
            ret += desc;
            ret += stream.describeStructure(pre_str + "    ");
        }

        ret += pre_str + "END\n";

        return ret;
    }

    /**
     * Extracts the message using the formatter chosen by comparing the data
     * at the peek offset with the check values.
     */      
    public int fromMsg(byte[] in_msg, int offset, Hashtable fields) throws XStreamBase
    {
        int peek_offset;

        if (offset_from_message_end)
        {
            // A negative rel_offset counts back from the end: length 20 and rel_offset -2 peek at
            // the last two bytes.
            peek_offset = in_msg.length + rel_offset;
        }
        else
        {
            peek_offset = offset + rel_offset;
        }

        // remember the start so it can be restored for each check value
        int original_peek_offset = peek_offset;

        boolean len_outside_range = false;
        boolean is_equal = false;

        // loop for each check value
        for (int x = 0; x < check_values.length; x++)
        {
            // check for each value in the list of values to check for
            byte[] check_value = Transform.getData(check_values[x]);
            int check_len = check_value.length;
            // A value that would start before index 0 or run past the end is only marked out of
            // range, and the loop goes on to the next value. Example: length 10, peek at 8, value
            // "ABC" needs 11 bytes, so it is out of range.
            if ((peek_offset >= 0) && ((peek_offset + check_len) <= in_msg.length))
            {
                // the data equals the check value unless shown to be different below
                int i;
                // Advances peek_offset itself rather than indexing with i. After a full match it
                // points just past the matched bytes, and the log text reports that position.
                for (i = 0; i < check_len; i++)
                {
                    if (in_msg[peek_offset] != check_value[i])
                    {
                        break;
                    }
                    peek_offset++;
                }

                // Only a complete match reaches here. The delegate gets the original offset, so
                // the peeked bytes are not consumed by this class and must be read by if_equal.
                if (i == check_len)
                {
                    if (if_equal != null)
                    {
                        offset = StreamMessage.fromMsg("PEEK: value at offset " + peek_offset + " equals '" + check_value_str + "'",
                                                       if_equal,
                                                       in_msg,
                                                       offset,
                                                       fields);
                    }
                    // Records the match so the fallback branches below are skipped, even when
                    // if_equal is null.
                    is_equal = true;
                    break;
                }
                else
                {
                    // revert back to the initial position for the next check value
                    peek_offset = original_peek_offset;
                }
            }
            else
            {
                // peek_offset is not moved here, so later values still start from the original
                // position.
                len_outside_range = true;
            }
        } // end for each check_value

        if (!is_equal)
        {
            // Out of range wins over not equal. With values "A" and "ABC", two bytes left and a
            // first byte of 'B', "A" fails and "ABC" is out of range, so if_outside_range is used.
            if (len_outside_range)
            {
                if (if_outside_range != null)
                {
                    offset = StreamMessage.fromMsg("PEEK: value at offset " + peek_offset + " is outside range",
                                                   if_outside_range,
                                                   in_msg,
                                                   offset,
                                                   fields);
                }
            }
            else
            {
                if (if_not_equal != null)
                {
                    offset = StreamMessage.fromMsg("PEEK: value at offset " + peek_offset + " does not equal '" + check_value_str + "'",
                                                   if_not_equal,
                                                   in_msg,
                                                   offset,
                                                   fields);
                }
            }
        }

        // This is the offset returned by whichever delegate ran, or the incoming offset when the
        // chosen branch is null.
        return offset;
    }

    /**
     * Walks only the branches that fromMsg can take. Names reachable only through if_set or
     * if_not_set are not added here.
     */
    public void getValidNames(Hashtable valid_field_names, Hashtable valid_repeat_names)
    {
        if (if_outside_range != null)
        {
            if_outside_range.getValidNames(valid_field_names, valid_repeat_names);
        }

        if (if_equal != null)
        {
            if_equal.getValidNames(valid_field_names, valid_repeat_names);
        }

        if (if_not_equal != null)
        {
            if_not_equal.getValidNames(valid_field_names, valid_repeat_names);
        }
    }

    /**
     * Constructs the message using if_set when any of the check fields is set,
     * otherwise using if_not_set.
     */     
    public int toMsg(Hashtable fields, byte[] out_msg_buf, int offset) throws XStreamBase
    {
        int len = check_field_names.length;

        boolean any_set = false;
        for (int i = 0; i < len; i++)
        {
            // An absent key is treated the same as a Field with null data: it does not count as
            // set.
            Object field_object = fields.get(check_field_names[i]);
            if (field_object != null)
            {
                // Any non-Field value is rejected, such as a repeat structure stored under the
                // name, because only Field data can be tested for presence.
                if (!(field_object instanceof Field))
                {
                    String object_name = (field_object == null ? "<unknown>" : field_object.getClass().getName());
                    throw new XStreamLogicFailure(this,
                            "Illegal attempt to 'peek' a non-standard field:" + object_name
                                    + ".  Field of this type may not be 'peeked'.  Check that you are not trying to 'peek' a repeat field.");
                }
                // Ors across all names, so a single field with data is enough to pick if_set.
                any_set |= ((Field) field_object).data != null;
            }
        }

        if (any_set)
        {
            if (if_set != null)
            {
                return StreamMessage.toMsg("PEEK: one of " + check_field_names_str + " is set", if_set, fields, out_msg_buf, offset);
            }
        }
        else
        {
            if (if_not_set != null)
            {
                return StreamMessage.toMsg("PEEK: one of " + check_field_names_str + " is not set", if_not_set, fields, out_msg_buf, offset);
            }
        }

        // Reached when the chosen branch is null, so nothing is written and the offset is
        // unchanged.
        return offset;
    }

    /**
     * Applies the same any-field-set rule as toMsg, so the printed branch matches the one used for
     * construction. It returns an empty string when that branch is null.
     */
    public String toString(String pre_str, Hashtable fields)
    {
        int len = check_field_names.length;
        boolean any_set = false;
        for (int i = 0; i < len; i++)
        {
            Field field = (Field) fields.get(check_field_names[i]);
            any_set |= (field != null) && (field.data != null);
        }

        if (any_set)
        {
            if (if_set != null)
            {
                return if_set.toString(pre_str, fields);
            }
        }
        else
        {
            if (if_not_set != null)
            {
                return if_not_set.toString(pre_str, fields);
            }
        }

        return "";
    }

    /**
     * Null formatters are ignored. A repeat formatter gets the new label put in front of its
     * earlier labels with ",\n ", so a formatter used for both equals and not equal carries both
     * labels.
     */
    private static void addStream(Hashtable streams, String str, IStreamFormatter stream)
    {
        if (stream == null)
        {
            return;
        }

        String desc = (String) streams.get(stream);

        if (desc == null)
        {
            desc = str + ":\n";
        }
        else
        {
            desc = str + ",\n " + desc;
        }

        streams.put(stream, desc);
    }
}
