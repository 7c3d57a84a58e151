/*
 * Keys and values looked up in ISO 8583 messages: wallet codes, structured data keys and a field
 * key.
 */
package belvidor.realtime.irp.nid.apmnid;

public class Iso8583Constants {
    /**
     * Compared with the DIGITAL_WALLET structured data value to choose the Apple or Google
     * strategy.
     */
    public static final String APPLE_PAY_WALLET = "103";
    public static final String GOOGLE_PAY_WALLET = "216";
    
    public static final String DECRYPT_ONLY = "DECRYPT_ONLY";
    
    public static final class StructuredData {
        public static final String APMToken = "APMToken";
        public static final String APMOperation = "APMToken.operation";
        
        public static final String APMCardNumberType = "APMToken.cardNumberType";
        
        public static final String APMCardNumberTypeDpan = "DPAN";
        public static final String APMCardNumberTypePan = "PAN";
        
        public static final String DIGITAL_WALLET = "DIGITAL_WALLET";
        
        public static final String ECI = "ECI";
        public static final String XID = "XID";
        public static final String TAVV = "TAVV";
    }
    
    public static final class Fields {
        /**
         * The field 127.2 value keys the response-leg cache, so a request and its response must
         * carry the same value to be matched.
         */
        public static final String FIELD_127_002 = "127.2";
    }
}
