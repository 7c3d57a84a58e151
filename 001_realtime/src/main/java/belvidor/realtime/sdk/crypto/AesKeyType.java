/*
 * Defines the fixed AES key types as shared constants, each with a label, a numeric code string
 * and a description, and maps a given value back to one of them.
 */
package belvidor.realtime.sdk.crypto;

/**
 * The type of an AES symmetric key.
 */
public class AesKeyType extends KeyType {
    public static final AesKeyType INVALID = new AesKeyType("INVALID", String.valueOf(-1), "Unknown Key");
    public static final AesKeyType CUSTOM = new AesKeyType("CUSTOM", String.valueOf(100), "Custom Key");
    public static final AesKeyType BDK = new AesKeyType("AES-BDK", String.valueOf(6), "AES Base Derivation Key");
    public static final AesKeyType KEK = new AesKeyType("AES-KEK", String.valueOf(0), "Exchange Key");
    public static final AesKeyType DEK = new AesKeyType("AES-DEK", String.valueOf(10), "Data Encryption Key");
    public static final AesKeyType KWP = new AesKeyType("AES-KWP", String.valueOf(2), "PIN Working Key");

    protected AesKeyType(String value, String name, String desc) {
        super(value, name, desc);
    }

    /**
     * When the base helper finds no match it returns null, and this method turns that into
     * INVALID, so it never returns null.
     */
    public static AesKeyType getFromValue(String value) {
        AesKeyType element = (AesKeyType) getFromIntegerValueWithFallback(AesKeyType.class, value);

        if (element == null) {
            return INVALID;
        } else {
            return element;
        }
    }
}
