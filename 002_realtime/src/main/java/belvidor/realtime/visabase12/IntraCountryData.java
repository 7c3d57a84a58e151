/*
 * Defines a two-field stream layout: a three-character country code followed by variable-length
 * data. Both are read and written through one formatter that a static block builds and every
 * instance shares. Callers set and read fields by the names in Field. main shows the call order:
 * putField for both fields, then toMsg, then reading the fields back.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamLogicFailure;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;

/**
 * IntraCountryData defines the configuration of the 
 * 2 fields the IntraCountryData consists of : country 
 * code and Data.
 *    
 * @see belvidor.realtime.sdk.message.stream.StreamMessage
 * @see belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar
 */
public class IntraCountryData extends StreamMessage
{
    //====[ Private ]=====================================================================================
    private static IStreamFormatter m_stream = null;
    /**
     * 3 characters of country code plus up to 252 of data gives 3 + 252 = 255.
     */
    private static final int MAX_SIZE = 255;
    
    //====[ Constructors ]================================================================================
   /**
     * Create an empty IntraCountryData object on which methods 
     * may be called.
     */
   public IntraCountryData()
   {
       // Class initialisation runs the static block before any constructor, so m_stream is already
       // set here.
       super(MAX_SIZE, m_stream);
   }
    
    //====[ Inner Classes ]===============================================================================
   /**
     * This class encapsulates the text strings that identify 
     * the fields of an IntraCountryData object.
     */
    public static class Field
    {
        /**
         * The tab characters are part of each key, so lookups must use these constants rather than
         * retyped text.
         */
        public static final String COUNTRY_CODE = "Country Code\t";
        public static final String DATA         = "Data\t\t";
    };

   /**
    *  This class encapsulates country codes
    */    
    public static class CountryCode
    {
        /**
         * Three characters long, the fixed width of COUNTRY_CODE, so it fills that field exactly.
         */
        public static final String _710_SOUTH_AFRICA = "710";    
    }
    
    //====[ static Initialization block ]=================================================================
    static
    {
        // Fixed at three characters, using the EBCDIC field formatter and the Ans validator.
        StreamFormatterFieldFixed country_code = 
            new StreamFormatterFieldFixed(Field.COUNTRY_CODE, 
                FieldFormatter.getEbcdic(), Validator.getAns(), 3);
        
        // Allows up to 252 characters of data, what MAX_SIZE leaves after the three-character
        // country code.
        StreamFormatterFieldVar data = 
            new StreamFormatterFieldVar(Field.DATA, 
                Validator.getNone(), 252, true);

        // Container order is wire order: the country code first, then the data.
        StreamFormatterContainer all_fields = new StreamFormatterContainer();
        all_fields.add(country_code);       
        all_fields.add(data);       
        m_stream = all_fields;        
    }

    //====[ Main ]=========================================================================================
    public static void main(String[] args)
    {
        IntraCountryData intra_country_data = new IntraCountryData();
        
        try
        {
            intra_country_data.putField(Field.COUNTRY_CODE, "710");
            intra_country_data.putField(Field.DATA, "05");
            
            // The result of toMsg is discarded; the call comes before toString and getField.
            intra_country_data.toMsg();            
            System.out.println(intra_country_data.toString());     

            System.out.println("Country code = " + intra_country_data.getField(Field.COUNTRY_CODE));            
            System.out.println("Data = " + intra_country_data.getField(Field.DATA));            
            
        } catch (XStreamLogicFailure e)
        {
            System.out.println("XStreamLogicFailure ");
            System.out.println(e);
        } catch (XStreamUnableToExtract e)
        {
            System.out.println("XStreamUnableToExtract");
            System.out.println(e);
        } catch (Exception e)
        {
            System.out.println("Exception");
            System.out.println(e);
        }
            
    }
}
