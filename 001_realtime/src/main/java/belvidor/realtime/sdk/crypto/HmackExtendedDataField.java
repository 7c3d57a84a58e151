/*
 * Defines named constants for the Hmack extended data fields. Each constant is built by passing
 * its field name string to the EnumType constructor, and that string is its value.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Enumeration of known Hmack field names
 * 
 * @see EnumType
 */ 
public class HmackExtendedDataField extends EnumType {

    /**
     * Every field name shares the "Hmack:" prefix followed by the field itself, such as
     * "Hmack:HashAlgorithm" or "Hmack:KeyLength".
     */
    public static final HmackExtendedDataField HMACK_HASH_ALGORITHM = new HmackExtendedDataField("Hmack:HashAlgorithm");

    public static final HmackExtendedDataField HMACK_KEY_LENGTH = new HmackExtendedDataField("Hmack:KeyLength");
    
    public static final HmackExtendedDataField HMACK_KEY_USAGE = new HmackExtendedDataField("Hmack:KeyUsage");

    public static final HmackExtendedDataField HMACK_TRANSPORT_FORMAT = new HmackExtendedDataField("Hmack:TransportFormat");

    public static final HmackExtendedDataField HMACK_STORE_AS_KEY_BLOCK = new HmackExtendedDataField("Hmack:StoreAsKeyBlockFormat");

    public static final HmackExtendedDataField HMACK_KEY_BLOCK_HEADER = new HmackExtendedDataField("Hmack:KeyBlockHeader");

    /**
     * @param fieldName the name of the extended data field
     */
    protected HmackExtendedDataField(String fieldName)
    {
        super(fieldName);
    }
    
}
