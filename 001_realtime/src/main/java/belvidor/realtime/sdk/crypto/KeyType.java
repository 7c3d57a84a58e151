/*
 * Wraps a symmetric key type as an EnumType entry with a value, a database value and a
 * description, and answers which family an instance belongs to by comparing it with the constants
 * of DesKeyType and AesKeyType.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.EnumType;

/**
 * Represents a generic symmetric key type.
 */
@SuppressWarnings("serial")
public class KeyType extends EnumType {
    /**
     * The three strings go straight to the EnumType constructor; it is protected, so instances
     * come from subclasses or this package.
     */
    protected KeyType(String value, String db_value, String desc) {
        super(value, db_value, desc);
    }

    public boolean isCustom() {
        return equals(DesKeyType.CUSTOM) || equals(AesKeyType.CUSTOM);
    }

    public boolean isKek() {
        return equals(DesKeyType.KEK) || equals(AesKeyType.KEK);
    }

    /**
     * This check and the ones below it, up to isEck, compare with a single DES constant, unlike
     * the paired DES/AES checks.
     */
    public boolean isKwa() {
        return equals(DesKeyType.KWA);
    }

    public boolean isKwp() {
        return equals(DesKeyType.KWP) || equals(AesKeyType.KWP);
    }

    public boolean isKvp() {
        return equals(DesKeyType.KVP);
    }

    public boolean isKst() {
        return equals(DesKeyType.KST);
    }

    public boolean isKvc() {
        return equals(DesKeyType.KVC);
    }

    public boolean isBdk() {
        return equals(DesKeyType.BDK) || equals(AesKeyType.BDK);
    }

    public boolean isCak() {
        return equals(DesKeyType.CAK);
    }

    public boolean isIPEK() {
        return equals(DesKeyType.IPEK);
    }

    public boolean isEmk() {
        return equals(DesKeyType.EMK);
    }

    public boolean isEck() {
        return equals(DesKeyType.ECK);
    }

    public boolean isDek() {
        return equals(DesKeyType.DEK) || equals(AesKeyType.DEK);
    }
}
