/*
 * Describes the fixed layout of a 15-character gateway transaction identifier as a stream message.
 * A static block builds one formatter container that every instance shares, and it reads or writes
 * four fixed-width fields in order. Callers reach the fields through the names in Field.
 * FinancialNetworkCode supplies three-character values sized to fit the network code field.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.util.convert.Pack;

public class GatewayTransactionIdentifier extends StreamMessage
{
    /**
     * Shared by all instances and set once by the static block below; the JVM runs that block when
     * the class is initialised, before any constructor can pass this formatter to the superclass.
     */
    private static IStreamFormatter   m_StreamFormatter =  null;
    /**
     * Matches the summed field widths: 4 for the date, 3 for the network code, 6 for the reference
     * number and 2 for the spaces, so 4 + 3 + 6 + 2 = 15.
     */
    private static final int MAX_SIZE = 15;

    static
    {      
        // The order of adds is the order on the wire, so reordering them shifts the offset of
        // every later field.
        StreamFormatterContainer stream_formatter_container = new StreamFormatterContainer();
        stream_formatter_container.add(new StreamFormatterFieldFixed(
                    Field.BANKNET_DATE, FieldFormatter.getNone(), Validator.getAn(), 4)); 
        stream_formatter_container.add(new StreamFormatterFieldFixed(
                    Field.FINANCIAL_NETWORK_CODE, FieldFormatter.getNone(), Validator.getAn(), 3)); 
        stream_formatter_container.add(new StreamFormatterFieldFixed(
                    Field.BANKNET_REF_NUM, FieldFormatter.getNone(), Validator.getAn(), 6)); 
        // Unlike the other three fields, this one has no validator or width; it takes a fixed
        // value built by padding an empty string with spaces to length 2.
        stream_formatter_container.add(new StreamFormatterFieldFixed(
                    Field.SPACES, Pack.resize("", 2, ' ', true))); 
        m_StreamFormatter = stream_formatter_container;       
    }

    public GatewayTransactionIdentifier()
    {
        // Every instance hands the same static formatter to the superclass, so no message gets its
        // own layout.
        super(MAX_SIZE, m_StreamFormatter);
    }
    
    //===[ Field Definitions ]====================================================   
    public static final class Field
    {
        /**
         * These strings are the keys given to the formatters above, so putting or getting a field
         * needs exactly this text.
         */
        public static final String BANKNET_DATE             = "Banknet Date";
        public static final String FINANCIAL_NETWORK_CODE   = "Financial Network Code";
        public static final String BANKNET_REF_NUM          = "Banknet Reference Number";
        public static final String SPACES                   = "Spaces";
    }
   /**
    * Each code is three characters, the width given to FINANCIAL_NETWORK_CODE, so any of them
    * fills that field exactly.
    */
   public static final class FinancialNetworkCode
    {
       public static final String MCB_MASTERCARD_BUSINESS_CORPORATE_CARD                    = "MCB";                  
       public static final String MCF_MASTERCARD_CORPORATE_FLEET_CARD                       = "MCF";                 
       public static final String MCP_MASTERCARD_CORPORATE_PURCHASING_CARD                  = "MCP";                   
       public static final String MIE_MASTERCARD_ELEC_COSNUMER_DEBIT_STUDENT_CARD           = "MIE";                
       public static final String MIS_MASTERCARD_DEBIT_STD_STUDENT_CARD                     = "MIS";                
       public static final String MID_MASTERCARD_DEBIT_UNEMBOSSED_STUDENT_CARD              = "MID";                
       public static final String MIP_MASTERCARD_DEBIT_PREPAID_STUDENT_CARD                 = "MIP";                
       public static final String MIA_MASTERCARD_UNEMBOSSED_PREPAID_STUDENT_CARD            = "MIA";                
       public static final String MIB_MASTERCARD_CREDIT_ELEC_STUDENT_CARD                   = "MIB";
       public static final String MIC_MASTERCARD_CREDIT_STD_STUDENT_CARD                    = "MIC";
       public static final String MIG_MASTERCARD_CREDIT_UNEMBOSSED_STUDENT_CARD             = "MIG";
       public static final String MIH_MASTERCARD_ELEC_CONSUMER_NON_US_STUDENT_CARD          = "MIH";
       public static final String MIJ_MASTERCARD_UNEMBOSSED_NON_US_STUDENT_CARD             = "MIJ";
       public static final String MIK_MASTERCARD_ELEC_CONSUMER_PREPAID_NON_US_STUDENT_CARD  = "MIK";
       public static final String MIL_MASTERCARD_UNEMBOSSED_PREPAID_NON_US_STUDENT_CARD     = "MIL";
       public static final String MSS_MAESTRO_STUDENT_CARD                                  = "MSS";
       public static final String MBK_MASTERCARD_BLACK                                      = "MBK";
       public static final String MPB_MASTERCARD_UK_PREFERRED_BUSINESSCARD                  = "MPB";
       public static final String MHH_HSA_NON_SUBSTANTIATED                                 = "MHH";
       public static final String MHS_HSA_SUBSTANTIATED                                     = "MHS";
       public static final String MJC_HEALTHCARE_CREDIT_NON_SUBSTANTIATED                   = "MJC";
       public static final String MHP_HEALTHCARE_PREPAID_NON_TAX                            = "MHP";
    }
}
