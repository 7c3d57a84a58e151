/*
 * Describes a fixed-width 96-character record as an ordered list of seventeen field formatters and
 * exposes it as a StreamMessage. The static initializer builds one StreamFormatterContainer when
 * the class loads. Every instance then passes that shared container and the size limit to the
 * StreamMessage superclass, which works from them. Fields supplies the key each formatter is
 * registered under. Constants holds the value expected in the leading one-digit format-code field.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamMessage;

public class AcquirerTraceDataMCIPMFormatHelper extends StreamMessage 
{

    public static class Constants
    {
        /**
         * This is the value for the first field of the record, which the layout defines as one
         * numeric character wide.
         */
        public static final String FORMAT_CODE = "5"; 
    }
    

    /**
     * These are the keys each formatter below is created with, so changing a value here changes
     * the key that every caller uses for that field.
     */
    public static class Fields
    {
    	public static final String FORMAT_CODE                  = "FORMAT_CODE";                 
        public static final String ACQUIRER_REFERENCE_NUMBER    = "ACQUIRER_REFERENCE_NUMBER";   
        public static final String TERMINAL_TYPE                = "TERMINAL_TYPE";               
        public static final String ACQUIRER_INSTITUTION_ID      = "ACQUIRER_INSTITUTION_ID";     
        public static final String TRANSACTION_LIFE_CYCLE       = "TRANSACTION_LIFE_CYCLE";      
        public static final String BUSINESS_ACTIVITY            = "BUSINESS_ACTIVITY";           
        public static final String SETTLEMENT_INDICATOR         = "SETTLEMENT_INDICATOR";        
        /**
         * Code using this constant reads and writes the same key as code using the
         * MULTIPLE_CLEARING_SEQUENCE_COUNT literal.
         */
        public static final String INTERCHANGE_RATE_DESIGNATOR  = "MULTIPLE_CLEARING_SEQUENCE_COUNT"; //the field key is MULTIPLE_CLEARING_SEQUENCE_COUNT
        public static final String BUSINESS_DATE                = "BUSINESS_DATE";               
        public static final String PRODUCT_IDENTIFIER           = "PRODUCT_IDENTIFIER";          
        public static final String BUSINESS_CYCLE               = "BUSINESS_CYCLE";              
        public static final String SETTLEMENT_DATE              = "SETTLEMENT_DATE";             
        public static final String MASTERCARD_RATE_INDICATOR    = "MASTERCARD_RATE_INDICATOR";   
        public static final String SETTLEMENT_SERVICE_LEVEL_CODE= "SETTLEMENT_SERVICE_LEVEL_CODE";
        public static final String CURRENCY_CONVERSION_DATE     = "CURRENCY_CONVERSION_DATE";
        public static final String CURRENCY_CONVERSION_INDICATOR= "CURRENCY_CONVERSION_INDICATOR";
        public static final String MASTERCARD_ASSIGNED_INCENTIVE_IDENTIFIER = "MASTERCARD_ASSIGNED_INCENTIVE_IDENTIFIER";
    }
    
    ////////////////////////////////////////////////////////////////////////////////////////////
    
    private static final int MAX_SIZE = 96;
    
    private static StreamFormatterContainer stream;
    
    /**
     * The widths in the third argument sum to the record size:
     * 1+23+3+11+16+10+1+2+6+3+2+6+1+1+6+1+3 = 96, equal to MAX_SIZE. Changing, adding or removing
     * a width breaks that equality.
     */
    static
    {
		// Each formatter takes a key, a validator (N, An or Ans), a width, a character argument
		// and two flags. The character is '0' for all but four fields, which use ' '.
		IStreamFormatter     format_code                  = new StreamFormatterFieldFixed( Fields.FORMAT_CODE,                 Validator.getN(),   1, '0', true, false );
		// Width 23, occupying offsets 1 to 23, right after the format code.
		IStreamFormatter     acquirer_reference_number    = new StreamFormatterFieldFixed( Fields.ACQUIRER_REFERENCE_NUMBER,   Validator.getN(),  23, '0', false, false );
		IStreamFormatter     terminal_type                = new StreamFormatterFieldFixed( Fields.TERMINAL_TYPE,               Validator.getAns(),   3, '0', true, false );
		// This is the only formatter whose last flag is true.
		IStreamFormatter     acquirer_institution_id      = new StreamFormatterFieldFixed( Fields.ACQUIRER_INSTITUTION_ID,     Validator.getN(),  11, '0', false, true  );
		IStreamFormatter     transaction_life_cycle       = new StreamFormatterFieldFixed( Fields.TRANSACTION_LIFE_CYCLE,      Validator.getAns(),  16, '0', true, false );
		IStreamFormatter     business_activity            = new StreamFormatterFieldFixed( Fields.BUSINESS_ACTIVITY,           Validator.getAns(),  10, '0', true, false );
		IStreamFormatter     settlement_indicator         = new StreamFormatterFieldFixed( Fields.SETTLEMENT_INDICATOR,        Validator.getAns(),   1, '0', true, false );
		IStreamFormatter     interchange_rate_designator  = new StreamFormatterFieldFixed( Fields.INTERCHANGE_RATE_DESIGNATOR, Validator.getAns(),   2, ' ', true, false );
		IStreamFormatter     business_date                = new StreamFormatterFieldFixed( Fields.BUSINESS_DATE,               Validator.getN(),    6,'0', false, false );
		IStreamFormatter     product_identifier           = new StreamFormatterFieldFixed( Fields.PRODUCT_IDENTIFIER,          Validator.getAns(),  3, ' ', true, false );
		IStreamFormatter     business_cycle               = new StreamFormatterFieldFixed( Fields.BUSINESS_CYCLE,              Validator.getN(),    2,'0', false, false );
		IStreamFormatter     settlement_date              = new StreamFormatterFieldFixed( Fields.SETTLEMENT_DATE,             Validator.getN(),    6,'0', false, false );
		IStreamFormatter     mastercard_rate_indicator    = new StreamFormatterFieldFixed( Fields.MASTERCARD_RATE_INDICATOR,   Validator.getAns(),  1, ' ', false, false );
		IStreamFormatter     settlement_service_level_code= new StreamFormatterFieldFixed( Fields.SETTLEMENT_SERVICE_LEVEL_CODE,Validator.getN(),    1,'0', false, false );
		IStreamFormatter     currency_conversion_date     = new StreamFormatterFieldFixed( Fields.CURRENCY_CONVERSION_DATE,    Validator.getN(),    6, ' ', true, false );
		// This is the only field validated with An; every other field uses N or Ans.
		IStreamFormatter     curency_conversion_indicator = new StreamFormatterFieldFixed( Fields.CURRENCY_CONVERSION_INDICATOR,Validator.getAn() ,   1,'0', true, false );
		// The last field, occupying offsets 93 to 95 of the 96-character record.
		IStreamFormatter     mastercard_assigned_incentive_id = new StreamFormatterFieldFixed(Fields.MASTERCARD_ASSIGNED_INCENTIVE_IDENTIFIER, Validator.getN(),  3, '0', true, false );

        
        // Fields are added in record order, so each add call's position fixes the field's offset,
        // and moving a line shifts every field after it.
        stream = new StreamFormatterContainer();
	    stream.add( format_code                    );
	    stream.add( acquirer_reference_number      );
	    stream.add( terminal_type                  );
	    stream.add( acquirer_institution_id        );
	    stream.add( transaction_life_cycle         );
	    stream.add( business_activity              );
	    stream.add( settlement_indicator           );
	    stream.add( interchange_rate_designator    );
	    stream.add( business_date                  );
	    stream.add( product_identifier             );
	    stream.add( business_cycle                 );
	    stream.add( settlement_date                );
	    stream.add( mastercard_rate_indicator      );
	    stream.add( settlement_service_level_code  );
	    stream.add( currency_conversion_date       );
	    stream.add( curency_conversion_indicator   );
	    stream.add( mastercard_assigned_incentive_id );
    }
    
    /**
     * Every instance gets the same static layout; nothing here configures fields per instance.
     */
    public AcquirerTraceDataMCIPMFormatHelper()
    {
        super(MAX_SIZE, stream);
    }
}
