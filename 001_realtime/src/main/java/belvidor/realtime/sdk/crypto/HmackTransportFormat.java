/*
 * Names the HMAC key transport formats as EnumType constants and maps a string value back to one
 * of them. Unknown values map to the INVALID constant instead of null.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Enumeration of HMAC key transport formats
 */
public class HmackTransportFormat extends EnumType   {

    public static HmackTransportFormat PKCS11_ECB  = new HmackTransportFormat("PKCS#11_ECB");
    
    public static HmackTransportFormat PKCS11_CBC  = new HmackTransportFormat("PKCS#11_CBC");    
    
    public static HmackTransportFormat X9_17  = new HmackTransportFormat("X9.17");
    
    public static HmackTransportFormat THALLES_KEY_BLOCK  = new HmackTransportFormat("Thales Key Block");    
    
    public static final HmackTransportFormat ATALLA_VARIANT = new HmackTransportFormat("Atalla Variant");
    
    
    public static final HmackTransportFormat ATALLA_KEY_BLOCK = new HmackTransportFormat("Atalla Key Block");
    
    /**
     * A constant of its own that getFromValue hands back whenever the EnumType lookup finds no
     * match.
     */
    public static HmackTransportFormat INVALID  = new HmackTransportFormat("INVALID");    

    protected HmackTransportFormat(String value) {
        super(value);
    }
    
    /**
     * Returns the transport format for the given value, or INVALID if the value is unknown.
     */
    public static HmackTransportFormat getFromValue(String value) {
        HmackTransportFormat element = (HmackTransportFormat) EnumType.getFromValue(HmackTransportFormat.class, value);
        // If EnumType.getFromValue yields null, for example for a string that matches none of the
        // values above, INVALID is returned in its place.
        if (element == null) {
            return INVALID;
        }
        return element;
    }    
    
}
