package belvidor.realtime.irp.nid.panhashnid;

import java.util.StringTokenizer;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * XPan Hashing Integration Driver Iso8583 Post Field.
 */
public class Iso8583PostField
    {
    /**
     * Creates an iso8583 field object.
     *
     * @param       field_id <i>Iso8583Post</i> field identifier.
     * @see         Iso8583Post field id list
     * @see         StructuredData predefined structured data fields
     */
    public Iso8583PostField (
        String      field_id)
        throws IllegalArgumentException
        {
        // A blank id is rejected here, so field_id is never null or blank after construction.
        if (field_id == null || field_id.trim().length() == 0)
            throw new IllegalArgumentException ("Null or blank field ID");

        // Splits the id on dots, e.g. "127.22.CardToken" gives field 127, field_priv 22, and the
        // name from offset 3 + 2 + 2 = 7, "CardToken". A private number is read only for field
        // 127, and a name only for private field 22. Any other trailing tokens are ignored, so
        // "2.5" gives field 2.
        StringTokenizer st = new StringTokenizer (field_id, ".");
        try
            {
            // parse the field number
            if (st.hasMoreElements())
                field = Integer.parseInt (st.nextToken ());
            // parse the private field number
            if (st.hasMoreElements() && field == 127)
                field_priv = Integer.parseInt (st.nextToken ());
            }
        catch (NumberFormatException e)
            {
            // A non-numeric field or private-field token becomes an IllegalArgumentException, so
            // callers catch only one exception type.
            throw new IllegalArgumentException("Invalid field ID");
            }
        // parse the structured data field name
        if (st.hasMoreElements() && field_priv == 22)
            field_struct_data = field_id.substring (
                String.valueOf (field).length () + String.valueOf (field_priv).length () + 2);

        this.field_id = field_id;
        }


    /**
     * Gets the field id.
     */
    public String getID ()
        {
        return field_id;
        }


    /**
     * True if this "field" is actually a structured data field.
     */
    public boolean isStructuredData ()
        {
        // Matches the whole structured data field as well as any named entry inside it.
        return field_id.equals (FieldID.STRUCTURED_DATA) ||
            field_id.startsWith (FieldID.STRUCTURED_DATA_PREFIX);
        }

    /**
     * Gets the specified field from the specified message.
     * <p>
     * <i>Example</i><br>
     * <pre>
     *   Iso8583PostField  payer_nid = new Iso8583PostField ("102");
     *
     *   String payer_nid_value = payer_nid.getField (msg);
     * </pre>
     *
     * @param       msg The msg.
     * @return      The specified field.
     * @throws      XBelvidor if data is present but invalid.
     */
    public String getField (
        Iso8583Post msg)
        throws XBelvidor
        {
        // The null field id "0" reads as absent for any message.
        if (msg == null || FieldID.NULL.equals (field_id))
            return null;

        // Precedence is structured data name, then private field, then plain field. The first one
        // that was parsed decides which part of the message is read.
        if (field_struct_data != null)
            {
            StructuredData struct_data = msg.getStructuredData ();
            if (struct_data != null)
                return struct_data.get (field_struct_data);
            else
                return null;
            }
        else if (field_priv > 0)
            return msg.getPrivField (field_priv);
        else if (field > 0)
            return msg.getField (field);

        // Reached only when no field number above 0 was parsed, e.g. "127.0".
        return null;
        }


    /**
     * Sets the specified field to the specified value in the specified message.
     */
    public void setField (
        Iso8583Post msg,
        String      value)
        throws XBelvidor
        {
        // Writing to the null field id "0" is silently ignored.
        if (msg == null || FieldID.NULL.equals (field_id))
            return;

        if (field_struct_data != null)
            {
            StructuredData struct_data = msg.getStructuredData ();
            // A structured data block is created only when there is a value to store. Removing
            // from a message without one leaves the message untouched.
            if (struct_data == null && value != null)
                // Create a new instance
               struct_data = new StructuredData();

            // The block is written back after every change, so a removal is stored even when it
            // leaves the block empty.
            if (struct_data != null)
                {
                // Even if the value is null, we process this - it won't have any impact
                // if struct_data is blank
                if (value != null)
                    struct_data.put (field_struct_data, value);
                else
                    struct_data.remove(field_struct_data);

                // Always put the field
                msg.putStructuredData (struct_data);
                }
            }
        else if (field_priv > 0)
            msg.putPrivField(field_priv, value);
        else if (field > 0)
            msg.putField(field, value);
        }


    // --------------------------------------------------- private data -----------------------------------------------------

    private int         field = 0;
    private int         field_priv = 0;
    /**
     * Non-null only for ids of the form "127.22.<name>". This makes getField and setField work on
     * the structured data entry.
     */
    private String      field_struct_data = null;

    private final String field_id;


    // --- Field Identifiers ---
    public class FieldID
        {
        // ----------------------------------------------- public constants -----------------------------------------------

        /**
         * The null field id.
         */
        public static final String NULL = "0";


        /**
         * The card number (pan) field id.
         */
        public static final String PAN = "2";

        /**
         * The Card expiry date field id.
         */
        public static final String CARD_EXPIRY_DATE = "14";


        /**
         * The structured data field id.
         *
         * @see     #STRUCTURED_DATA_PREFIX
         */
        public static final String STRUCTURED_DATA = "127.22";

        /**
         * The structured data field id prefix.
         * Just append structured data name to this
         * prefix to get the field id.
         *
         * @see     #STRUCTURED_DATA
         */
        public static final String STRUCTURED_DATA_PREFIX = "127.22.";
        }
    }
