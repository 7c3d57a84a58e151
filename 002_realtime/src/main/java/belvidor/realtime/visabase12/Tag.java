/*
 * Finds where a BER-TLV encoded EMV tag identifier starts and ends in raw data and returns its
 * bytes, and looks up the data format of a fixed set of tags. getTagFromData checks the first byte
 * with singleByte and each following byte with lastByte to work out how many bytes the tag
 * occupies, then copies them out through Pack and Transform. A shared static Hashtable, filled
 * once when the class loads, maps EMVTagID strings to Format codes for getFormat. getFormat finds
 * an entry only when its argument equals one of the EMVTagID strings, which are built with
 * Transform.fromHexToBin.
 */
package belvidor.realtime.visabase12;

import java.util.Hashtable;

import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Utility to extract EMV tag from data.
 */
public class Tag
{
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private Tag()
    {
    }

	/**
	 * Get tag values from EMV data.
	 * 
	 * @param tagged_data tagged data
	 * @param pos the position from which to start extracting the tag 
	 * @return tag
	 */
    public static String getTagFromData(byte tagged_data[], int pos)
    {  
        // Returns null for null data or a start position past the last byte, so callers must check
        // for null before using the result.
        if ((tagged_data == null) || (pos > (tagged_data.length - 1)))
            return null;
                                                                                        
        // The first byte at pos always belongs to the tag.
        int length = 1;
        // When the low five bits of the first byte are all set, the tag continues into the
        // following bytes.
        if (!singleByte(tagged_data[pos]))
        {
            // Steps over continuation bytes, which have the high bit set, and stops at the first
            // byte with the high bit clear or at the end of the array. For 5F 81 05 at pos 0, byte
            // 0x81 has the high bit set, so length becomes 2. Byte 0x05 has it clear, so the loop
            // stops.
            while ((tagged_data.length > pos+length) && (!lastByte(tagged_data[pos+length])))
            {
                length++;
            }
            // Adds the byte that ended the loop. In the 5F 81 05 example this makes the length 3.
            // For 9F 02 the loop never runs, so the length goes from 1 to 2.
            length++;   // just count last byte
        }
                
        // Catches a tag cut off at the end of the data. For data {0x9F} at pos 0, the loop test 1
        // > 1 fails, length becomes 2, and 1 < 2 gives null. The same happens when the last byte
        // still has its high bit set.
        if (tagged_data.length < pos + length)
            return null;
                                                        
        // Copies exactly length bytes starting at pos and converts them to a String. For data 9F
        // 02 06 at pos 0 the result holds the two bytes 9F 02.
        return(Transform.getString(Pack.getData(tagged_data, pos, length)));
    }
    
    /**
     * Get the format of the tag field. Eg. n, b, an, var, cn
     * 
     * @param tag tag
     * @return format of tag
     */
    public static String getFormat(String tag)
    { 
        // Hashtable.get returns null for any tag not in the table, and throws NullPointerException
        // for a null tag. Only the eleven tags added in the static block below have an entry, and
        // all of them map to Format.NUMERIC.
        return((String)format_ht.get(tag));
    }
    
    /**
     * Tag is only a single byte
     * 
     * @param tag_1st_byte first byte of the tag
     * @return true if only one byte
     */
    protected static boolean singleByte(byte tag_1st_byte)
    {
        // The byte is promoted to int before masking, so a negative byte still tests correctly.
        // 0x5A & 0x1F = 0x1A, which means a single-byte tag. 0x9F & 0x1F = 0x1F, which means more
        // tag bytes follow.
        return((tag_1st_byte & 0x1F) != 0x1F);  // 0x1F for 5 bits
    }
                    
    /**
     * This is the last byte of the tag
     * @param tag_byte tag byte
     * @return true if the high bit is not set, i.e. no further tag bytes follow
     */
    protected static boolean lastByte(byte tag_byte)
    {
        // The mask reads only bit 7 of the promoted value. For 0x81 the result is 0x80, so the
        // byte is not the last. For 0x02 the result is 0, so it is the last.
        return((tag_byte & 0x80) != 0x80); 
    }

	/**
	 * Standard EMV data fields with format.
	 */
    private static Hashtable format_ht = new Hashtable();

    /**
     * Must stay after the declaration of format_ht. Static initializers run in textual order, so
     * the table has to exist before it is filled. Reading EMVTagID here triggers that class's
     * initialization, which runs every Transform.fromHexToBin call.
     */
    static 
    {
        // Each key is the binary tag string from EMVTagID. getFormat can only match a caller's tag
        // if that tag is built the same way.
        format_ht.put(EMVTagID._5F24_APPLICATION_EXPIRY_DATE,       Format.NUMERIC);
        format_ht.put(EMVTagID._5F25_APPLICATION_EFFECTIVE_DATE,    Format.NUMERIC);
        format_ht.put(EMVTagID._5F2A_TRANSACTION_CURRENCY_CODE,     Format.NUMERIC);
        format_ht.put(EMVTagID._5F28_ISSUER_COUNTRY_CODE,           Format.NUMERIC);
        format_ht.put(EMVTagID._5F30_SERVICE_CODE,                  Format.NUMERIC);
        format_ht.put(EMVTagID._9F02_AMOUNT_AUTHORIZED_NUMERIC,     Format.NUMERIC);
        format_ht.put(EMVTagID._9F03_AMOUNT_OTHER_NUMERIC,          Format.NUMERIC);
        format_ht.put(EMVTagID._9F15_MERCHANT_CATEGORY_CODE,        Format.NUMERIC);
        format_ht.put(EMVTagID._9F1A_TERMINAL_COUNTRY_CODE,         Format.NUMERIC);
        format_ht.put(EMVTagID._9F39_POS_ENTRY_MODE,                Format.NUMERIC);
        format_ht.put(EMVTagID._9F42_APPLICATION_CURRENCY_CODE,     Format.NUMERIC);
    }

    /**
     * Define IDs for tags.
     */
    public static class EMVTagID
    {
        /**
         * Each constant is computed at class initialization from its hex text, so it is not a
         * compile-time constant. The constants have package access only, even though the nested
         * class is public.
         */
        static final String _4F_APPLICATION_IDENTIFIER                      = Transform.fromHexToBin("4F");
        static final String _50_APPLICATION_LABEL                           = Transform.fromHexToBin("50");
        static final String _57_TRACK2_EQUIVALENT_DATA                      = Transform.fromHexToBin("57");
        static final String _5A_APPLICATION_PAN                             = Transform.fromHexToBin("5A");
        static final String _5F20_CARDHOLDER_NAME                           = Transform.fromHexToBin("5F20");
        static final String _5F24_APPLICATION_EXPIRY_DATE                   = Transform.fromHexToBin("5F24");
        static final String _5F25_APPLICATION_EFFECTIVE_DATE                = Transform.fromHexToBin("5F25");
        static final String _5F2A_TRANSACTION_CURRENCY_CODE                 = Transform.fromHexToBin("5F2A");
        static final String _5F28_ISSUER_COUNTRY_CODE                       = Transform.fromHexToBin("5F28");
        static final String _5F30_SERVICE_CODE                              = Transform.fromHexToBin("5F30");
        static final String _5F34_APPLICATION_PAN_SEQ_NR                    = Transform.fromHexToBin("5F34");
        static final String _6F_FCI_TEMPLATE                                = Transform.fromHexToBin("6F");
        static final String _70_AEF_DATA_TEMPLATE                           = Transform.fromHexToBin("70");
        static final String _71_ISSUER_SCRIPT_TEMPLATE_1                    = Transform.fromHexToBin("71");
        static final String _72_ISSUER_SCRIPT_TEMPLATE_2                    = Transform.fromHexToBin("72");
        static final String _77_RSP_MSG_TEMPLATE_FORMAT_2                   = Transform.fromHexToBin("77");
        static final String _80_RSP_MSG_TEMPLATE_FORMAT_1                   = Transform.fromHexToBin("80");
        static final String _82_APPLICATION_INTERCHANGE_PROFILE             = Transform.fromHexToBin("82");
        static final String _83_COMMAND_TEMPLATE                            = Transform.fromHexToBin("83");
        static final String _84_DF_NAME                                     = Transform.fromHexToBin("84");
        static final String _87_APPLICATION_PRIORITY_INDICATOR              = Transform.fromHexToBin("87");
        static final String _89_AUTHORISATION_CODE                          = Transform.fromHexToBin("89");
        static final String _8A_AUTHORIZATION_RESPONSE_CODE                 = Transform.fromHexToBin("8A");
        static final String _8C_CDOL1                                       = Transform.fromHexToBin("8C");
        static final String _8D_CDOL2                                       = Transform.fromHexToBin("8D");
        static final String _8E_CVM_LIST                                    = Transform.fromHexToBin("8E");
        static final String _8F_CA_PUBLIC_KEY_INDEX                         = Transform.fromHexToBin("8F");
        static final String _90_ISSUER_PUBLIC_KEY_CERTIFICATE               = Transform.fromHexToBin("90");
        static final String _91_ISSUER_AUTHENTICATION_DATA                  = Transform.fromHexToBin("91");
        static final String _92_ISSUER_PUBLIC_KEY_REMAINDER                 = Transform.fromHexToBin("92");
        static final String _93_SIGNED_STATIC_APPLICATION_DATA              = Transform.fromHexToBin("93");
        static final String _94_APPLICATION_FILE_LOCATOR                    = Transform.fromHexToBin("94");
        static final String _95_TERMINAL_VERIFICATION_RESULTS               = Transform.fromHexToBin("95");
        static final String _9A_TRANSACTION_DATE                            = Transform.fromHexToBin("9A");
        static final String _9B_TRANSACTION_STATUS_INFORMATION              = Transform.fromHexToBin("9B");
        static final String _9C_TRANSACTION_TYPE                            = Transform.fromHexToBin("9C");
        /**
         * Two-byte tags such as 9F02 begin with a byte whose low five bits are all set, so
         * getTagFromData reads them as multi-byte.
         */
        static final String _9F02_AMOUNT_AUTHORIZED_NUMERIC                 = Transform.fromHexToBin("9F02");
        static final String _9F03_AMOUNT_OTHER_NUMERIC                      = Transform.fromHexToBin("9F03");
        static final String _9F06_APPLICATION_IDENTIFIER                    = Transform.fromHexToBin("9F06");
        static final String _9F07_APPLICATION_USAGE_CONTROL                 = Transform.fromHexToBin("9F07");
        static final String _9F08_APPLICATION_VERSION_NR_ICC                = Transform.fromHexToBin("9F08");
        static final String _9F09_TERM_APPLICATION_VERSION_NR               = Transform.fromHexToBin("9F09");
        static final String _9F0D_ISSUER_ACTION_CODE_DEFAULT                = Transform.fromHexToBin("9F0D");
        static final String _9F0E_ISSUER_ACTION_CODE_DENIAL                 = Transform.fromHexToBin("9F0E");
        static final String _9F0F_ISSUER_ACTION_CODE_ONLINE                 = Transform.fromHexToBin("9F0F");
        static final String _9F10_ISSUER_APPLICATION_DATA                   = Transform.fromHexToBin("9F10");
        static final String _9F13_LAST_ONLINE_ATC_REGISTER                  = Transform.fromHexToBin("9F13");
        static final String _9F14_LOWER_CONSEC_OFFLINE_LIMIT                = Transform.fromHexToBin("9F14");
        static final String _9F15_MERCHANT_CATEGORY_CODE                    = Transform.fromHexToBin("9F15");
        static final String _9F17_PIN_TRY_COUNTER                           = Transform.fromHexToBin("9F17");
        static final String _9F1A_TERMINAL_COUNTRY_CODE                     = Transform.fromHexToBin("9F1A");
        static final String _9F1B_TERMINAL_FLOOR_LIMIT                      = Transform.fromHexToBin("9F1B");
        static final String _9F1C_TERMINAL_IDENTIFICATION                   = Transform.fromHexToBin("9F1C");
        static final String _9F1E_IFD_SERIAL_NUMBER                         = Transform.fromHexToBin("9F1E");
        static final String _9F20_TRACK_2_DISCRETIONARY_DATA                = Transform.fromHexToBin("9F20");
        static final String _9F21_TRANSACTION_TIME                          = Transform.fromHexToBin("9F21");
        static final String _9F23_UPPER_CONSEC_OFFLINE_LIMIT                = Transform.fromHexToBin("9F23");
        static final String _9F26_APPLICATION_CRYPTOGRAM                    = Transform.fromHexToBin("9F26");
        static final String _9F27_CRYPTOGRAM_INFORMATION_DATA               = Transform.fromHexToBin("9F27");
        static final String _9F2D_ICC_PIN_ENCR_PUB_KY_CERT                  = Transform.fromHexToBin("9F2D");
        static final String _9F2E_ICC_PIN_ENCR_PUB_KEY_EXPONENT             = Transform.fromHexToBin("9F2E");
        static final String _9F2F_ICC_PIN_ENCR_PUB_KEY_REMAINDER            = Transform.fromHexToBin("9F2F");
        static final String _9F32_ISSUER_PUBLIC_KEY_EXPONENT                = Transform.fromHexToBin("9F32");
        static final String _9F33_TERMINAL_CAPABILITIES                     = Transform.fromHexToBin("9F33");
        static final String _9F34_CVM_RESULTS                               = Transform.fromHexToBin("9F34");
        static final String _9F35_TERMINAL_TYPE                             = Transform.fromHexToBin("9F35");
        static final String _9F36_APPLICATION_TRANSACTION_COUNTER           = Transform.fromHexToBin("9F36");
        /**
         * The declaration order here is not numeric and does not matter. The constants are only
         * referenced by name, never iterated.
         */
        static final String _9F7C_CUSTOMER_EXCLUSIVE_DATA                   = Transform.fromHexToBin("9F7C");
        static final String _9F6E_FORM_FACTOR_INDICATOR                     = Transform.fromHexToBin("9F6E");
        static final String _9F37_UNPREDICTABLE_NUMBER                      = Transform.fromHexToBin("9F37");
        static final String _9F38_PDOL                                      = Transform.fromHexToBin("9F38");
        static final String _9F39_POS_ENTRY_MODE                            = Transform.fromHexToBin("9F39");
        static final String _9F40_ADD_TERMINAL_CAPABILITIES                 = Transform.fromHexToBin("9F40");
        static final String _9F41_TRANSACTION_SEQUENCE_COUNTER              = Transform.fromHexToBin("9F41");
        static final String _9F42_APPLICATION_CURRENCY_CODE                 = Transform.fromHexToBin("9F42");
        static final String _9F44_APPLICATION_CURRENCY_EXPONENT             = Transform.fromHexToBin("9F44");       
        static final String _9F45_DATA_AUTHENTICATION_CODE                  = Transform.fromHexToBin("9F45");
        static final String _9F46_ICC_PUBLIC_KEY_CERTIFICATE                = Transform.fromHexToBin("9F46");
        static final String _9F47_ICC_PUBLIC_KEY_EXPONENT                   = Transform.fromHexToBin("9F47");
        static final String _9F48_ICC_PUBLIC_KEY_REMAINDER                  = Transform.fromHexToBin("9F48");
        static final String _9F53_TRANSACTION_CATEGORY_CODE                 = Transform.fromHexToBin("9F53");
        static final String _9F5B_ISSUER_SCRIPT_RESULTS                     = Transform.fromHexToBin("9F5B");
        static final String _A5_FCI_PROPRIETARY_TEMPLATE                    = Transform.fromHexToBin("A5");
        /**
         * C0 has its low five bits clear, so singleByte treats it as a one-byte tag.
         */
        static final String _C0_SECONDARY_PIN_BLOCK                         = Transform.fromHexToBin("C0");
    }

    /**
     * define formats for the tag
     */
    public static class Format
    {
        /**
         * These are the strings getFormat can return. Only NUMERIC is used by the table in this
         * class. Like the EMVTagID constants, they have package access only.
         */
        static final String NUMERIC             = "n";
        static final String BINARY              = "b";
        static final String ALPHANUMERIC        = "an";
        static final String NONE                = "var";
        static final String COMPRESSED_NUMERIC  = "cn";
    }
}
