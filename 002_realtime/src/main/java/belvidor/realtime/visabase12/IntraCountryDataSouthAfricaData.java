/*
 * Describes South Africa intra-country data as a bitmap message. A static formatter table, indexed
 * by bit number, tells BitmapMessage how to read and write each field, and every instance shares
 * that table. Only the bitmap at index 0 and the budget field at bit 1 have formatters.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.BitmapMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.util.convert.Transform;

public final class IntraCountryDataSouthAfricaData extends BitmapMessage implements IMessage
{                                      
    //=========================================================================================
    // Create a bitmap of South Africa intra country data.
    //=========================================================================================
    public IntraCountryDataSouthAfricaData()
    {
        // Hands the shared static table to the superclass, so every instance uses the same field
        // formats.
        super( m_vhik_formatters );
    }

    public static Formatter[] createFormatters()                                  
    {
        // Sized for 14 entries, but only entries 0 and 1 are filled below; the rest stay null.
        Formatter[] formatters = new Formatter[14];

       //=====================================================================================
        // Bitmap.
        //=====================================================================================
        formatters[0]  = new Formatter(
                LengthFormatter.getNone(),
                FieldFormatter.getBitmap( FieldFormatter.getNone(), 2, false ),
                Validator.getNone() );

        //////////////////////////////////////////////////////////////////////////////////////
        // Define the format for each bit that can appear in the bitmap.
        //////////////////////////////////////////////////////////////////////////////////////

        //=====================================================================================
        // Budget.
        //=====================================================================================
        formatters[Bit._01_BUDGET] = new Formatter(
                LengthFormatter.getFixed( 2 ),
                FieldFormatter.getEbcdic(),
                Validator.getN());

        return formatters;
    }

    // Constants that define each bit's position in the bitmap.
    public static class Bit
    {
        /**
         * The bit number is also the index into the formatter array, so putField(1, ...) is
         * formatted by formatters[1].
         */
        public static final int _01_BUDGET                      = 1;
        Bit() {}
    }

    /**
     * Java runs static initialisers in textual order, so the block below runs after this null
     * assignment. Moving the block above this line would let the null overwrite the built table.
     */
    private static Formatter[] m_vhik_formatters = null;
    static { m_vhik_formatters = IntraCountryDataSouthAfricaData.createFormatters(); }

    
    public static void main(String[] args)
    {
        try
        {
            IntraCountryDataSouthAfricaData icd_sa = new IntraCountryDataSouthAfricaData();
            // "00" is two digits, matching the budget field's fixed length of 2 and its N
            // validator.
            icd_sa.putField(Bit._01_BUDGET, "00");
            // toMsg gives the bitmap message, which Transform.getString turns into text for
            // printing.
            System.out.println(Transform.getString(icd_sa.toMsg()));
            
        } catch (Exception e)
        {
            System.out.println(e);
        }
        
    }
}
