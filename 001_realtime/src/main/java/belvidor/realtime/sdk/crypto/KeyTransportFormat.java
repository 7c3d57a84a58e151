package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * KeyTransportFormat class represent the available options for the symmetric key transport formats.
 */
@SuppressWarnings("serial")
public class KeyTransportFormat extends EnumType {

    public static final KeyTransportFormat TR_31_2018_CMAC = new KeyTransportFormat("TR-31 2018 - CMAC");
    public static final KeyTransportFormat INVALID = new KeyTransportFormat("INVALID");

    /**
     * Creates a new instance.
     *
     * @param value the user-friendly representation of this entry.
     */
    protected KeyTransportFormat(String value) {
        super(value);
    }

    /**
     * Gets the enum value represented by the specified value.
     * @param value the string representation of the enum value.
     */
    public static KeyTransportFormat getFromValue(String value) {
        // An unknown value gives INVALID, never null.
        KeyTransportFormat element = (KeyTransportFormat)
            getFromValue(KeyTransportFormat.class, value);
        if (element == null) {
            return INVALID;
        }
        return element;
    }

    /**
     * Are we using TR-31?
     */
    public boolean isTR31() {
        if (TR_31_2018_CMAC.equals(this)) {
            return true;
        }
        return false;
    }
}
