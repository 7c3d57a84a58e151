/*
 * Describes a stored AES key by its configuration, its encrypted values and its check data, and
 * converts those fields to and from the integer and string codes kept in the database. The
 * name-only constructor builds a configuration that holds just the name and then calls retrieve.
 * Each longer constructor fills its missing trailing arguments with null or 0 and delegates to the
 * twenty-argument one. That constructor builds the full configuration, rejects a non-volatile name
 * that retrieve can already find, and then sets the key values. The package-private map methods
 * override base-class hooks and translate stored codes into AES lengths, types, domains and
 * variants, and back.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * This class represents all the attributes describing a symmetric AES key, including its encrypted value. Objects of
 * this class are user-friendly descriptions of persisted AES keys.
 */
public class AesKeyContents extends KeyContents {
    /**
     * Throwing here means no instance can be made without a name, even from inside the class.
     */
    private AesKeyContents() {
        throw new XSoftwareFailure("Constructor AesKeyContents(void) should not be called.");
    }

    /**
     * Loads an existing key by name: a null name is rejected before any lookup, and whatever
     * XCrypto retrieve throws is passed to the caller.
     */
    public AesKeyContents(String name) throws XCrypto {
        super();
        if (name == null) {
            throw new XInvalidParameter("AesKeyContents", "name", "null");
        }

        config = new AesKeyConfiguration(name);
        retrieve(name);
    }

    /**
     * Because this form always passes is_volatile as false, it throws XKeyAlreadyExists when
     * retrieve can already find a key with this name.
     */
    public AesKeyContents(String name, KeyLength length, AesKeyType type, Parity parity, HsmType hsm_type) throws XKeyAlreadyExists {
        // parent_name, value_under_ksk, value_under_parent, check_digits, check_value, domain, pin_block_format = null
        // not volatile, variant is NONE, storage_scheme = 0
        // key type-specific info = 0
        // extended data, custom class unique name, additional data, transport format = null
        this(name, null, null, null, null, null, length, type, parity, null, null, false, hsm_type, KeyVariant.NONE, 0,
                null, null, 0, null);
    }

    public AesKeyContents(String name, String parent_name, String value_under_ksk, String value_under_parent, String check_digits,
                          String check_value, KeyLength length, AesKeyType type, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
                          boolean is_volatile, HsmType hsm_type, KeyVariant variant) throws XKeyAlreadyExists {
        // storage scheme = 0
        // key type-specific info is 0
        // extended data, custom class unique name, additional data, transport format = null
        this(name, parent_name, value_under_ksk, value_under_parent, check_digits, check_value, length, type, parity,
                domain, pin_block_format, is_volatile, hsm_type, variant, 0, null, null, 0, null);
    }

    public AesKeyContents(String name, String parent_name, String value_under_ksk, String value_under_parent, String check_digits,
                          String check_value, KeyLength length, AesKeyType type, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
                          boolean is_volatile, HsmType hsm_type, KeyVariant variant, int storage_scheme, int key_type_specific_info)
                    throws XKeyAlreadyExists {
        // custom class unique name = null
        // additional data = null
        // extended data = null
        // transport format = null
        this(name, parent_name, value_under_ksk, value_under_parent, check_digits, check_value, length, type, parity,
                domain, pin_block_format, is_volatile, hsm_type, variant, storage_scheme, null, null, key_type_specific_info, null);
    }

    public AesKeyContents(String name, String parent_name, String value_under_ksk, String value_under_parent, String check_digits,
                          String check_value, KeyLength length, AesKeyType type, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
                          boolean is_volatile, HsmType hsm_type, KeyVariant variant, int storage_scheme) throws XKeyAlreadyExists {
        // custom class unique name, additional data = null
        // key type-specific info is 0
        // extended data = null
        // transport format = null
        this(name, parent_name, value_under_ksk, value_under_parent, check_digits, check_value, length, type, parity,
                domain, pin_block_format, is_volatile, hsm_type, variant, storage_scheme, null, null, 0, null);
    }

    public AesKeyContents(String name, String parent_name, String value_under_ksk, String value_under_parent, String check_digits,
                          String check_value, KeyLength length, AesKeyType type, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
                          boolean is_volatile, HsmType hsm_type, KeyVariant variant, int storage_scheme, String custom_class_unique_name,
                          String additional_data) throws XKeyAlreadyExists {
        // key type-specific info is 0
        // extended data = null
        // transport format = null
        this(name, parent_name, value_under_ksk, value_under_parent, check_digits, check_value, length, type, parity,
                domain, pin_block_format, is_volatile, hsm_type, variant, storage_scheme, custom_class_unique_name, additional_data, 0, null);
    }

    public AesKeyContents(String name, String parent_name, String value_under_ksk, String value_under_parent, String check_digits,
                          String check_value, KeyLength length, AesKeyType type, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
                          boolean is_volatile, HsmType hsm_type, KeyVariant variant, int storage_scheme, String custom_class_unique_name,
                          String additional_data, int key_type_specific_info) throws XKeyAlreadyExists {
        // extended data = null
        // transport format = null
        this(name, parent_name, value_under_ksk, value_under_parent, check_digits, check_value, length, type, parity,
                domain, pin_block_format, is_volatile, hsm_type, variant, storage_scheme, custom_class_unique_name, additional_data,
                key_type_specific_info, null);
    }

    public AesKeyContents(String name, String parent_name, String value_under_ksk, String value_under_parent, String check_digits,
                          String check_value, KeyLength length, AesKeyType type, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
                          boolean is_volatile, HsmType hsm_type, KeyVariant variant, int storage_scheme, String custom_class_unique_name,
                          String additional_data, int key_type_specific_info, KeyExtendedData extended_data) throws XKeyAlreadyExists {
        // transport format = null
        this(name, parent_name, value_under_ksk, value_under_parent, check_digits, check_value, length, type, parity,
                domain, pin_block_format, is_volatile, hsm_type, variant, storage_scheme, custom_class_unique_name, additional_data,
                key_type_specific_info, extended_data, null);
    }

    /**
     * Every other constructor except the name-only one ends here, so the null-name check, the
     * duplicate check and the value setters run for each new key built from explicit fields.
     */
    public AesKeyContents(String name, String parent_name, String value_under_ksk, String value_under_parent, String check_digits,
                          String check_value, KeyLength length, AesKeyType type, Parity parity, KeyDomain domain, PinBlockFormat pin_block_format,
                          boolean is_volatile, HsmType hsm_type, KeyVariant variant, int storage_scheme, String custom_class_unique_name,
                          String additional_data, int key_type_specific_info, KeyExtendedData extended_data,
                          KeyTransportFormat transport_format) throws XKeyAlreadyExists {

        if (name == null) {
            throw new XInvalidParameter("AesKeyContents", "name", "null");
        }

        // The PIN scheme name is always passed as null, because this constructor has no parameter
        // for it.
        config = new AesKeyConfiguration(name, parent_name, length, type, domain, parity, pin_block_format, variant,
                hsm_type, null, is_volatile,
                storage_scheme, custom_class_unique_name, additional_data, key_type_specific_info, extended_data,
                transport_format);

        // A successful retrieve means the name already exists, so XKeyAlreadyExists is thrown. If
        // that exception is caught as an XCrypto, the instanceof test rethrows it. Any other
        // XCrypto from retrieve is swallowed and construction goes on. Volatile keys skip the
        // lookup entirely.
        if (!is_volatile) {
            try {
                retrieve(name);
                throw new XKeyAlreadyExists(name);
            } catch (XCrypto x) {
                if (x instanceof XKeyAlreadyExists) {
                    throw (XKeyAlreadyExists) x;
                }
            }
        }

        // The values are set only after config exists and the duplicate check has passed.
        setValueUnderKsk(value_under_ksk);
        setValueUnderParent(value_under_parent);
        setCheckDigits(check_digits);
        setCheckValue(check_value);
    }

    /**
     * The no-argument form passes true, so a key with an empty parent is accepted here.
     */
    @Override
    public AesKeyContents getParentKeyContents() throws XCrypto {
        return (AesKeyContents) super.getParentKeyContents(true);
    }

    @Override
    public AesKeyContents getParentKeyContents(boolean empty_parent_allowed) throws XCrypto {
        return (AesKeyContents) super.getParentKeyContents(empty_parent_allowed);
    }

    /**
     * Every AES contents object answers true, whatever its type or domain.
     */
    @Override
    public boolean shouldExportAndImportKeysUsingKeyblocks() {
        return true;
    }

    /**
     * Builds the copy through the full constructor under the new name. If it is not volatile and
     * that name already exists, XKeyAlreadyExists is thrown. Extended data is rebuilt from its
     * message string, so the copy gets a separate KeyExtendedData object; null extended data stays
     * null.
     */
    public AesKeyContents copy(String name) throws XCrypto {
        KeyExtendedData extended_data = getExtendedData();
        KeyExtendedData copy_extended_data = null;

        if (extended_data != null) {
            copy_extended_data = new KeyExtendedData();
            copy_extended_data.fromMsgString(extended_data.toMsgString());
        }

        return new AesKeyContents(name, getParentName(), getValueUnderKsk(), valueUnderParent, checkDigits,
                checkValue, getLength(), getType(), getParity(), getDomain(),
                getPinBlockFormat(), isVolatile(), getHsmType(), getVariantType(), getStorageScheme(),
                getCustomClassUniqueName(), getAdditionalData(),
                getKeyTypeSpecificInfo(), copy_extended_data, getTransportFormat());
    }

    public AesKeyType getType() {
        return (AesKeyType) super.getType();
    }

    /**
     * A null argument fails the instanceof test, so it is rejected with XInvalidParameter just
     * like any other non-KeyExtendedData message.
     */
    public void setExtendedData(HashtableMessage extended_data) {
        if (extended_data instanceof KeyExtendedData) {
            super.setExtendedData((KeyExtendedData) extended_data);
        } else {
            throw new XInvalidParameter("setExtendedData", "extended_data", "Not an instance of KeyExtendedData");
        }

    }

    protected KeyExtendedData newExtendedData() {
        return new KeyExtendedData();
    }

    /**
     * The parent is loaded through the name-only constructor, so it must already be stored under
     * parent_name.
     */
    @Override
    protected AesKeyContents createParentContents(String parent_name) throws XCrypto {
        return new AesKeyContents(parent_name);
    }

    /*
     * package-private
     */@Override
    KeyDomain mapToDomainFromDb(int sub_type, int key_type) {
        // For key_type 0, 1 or 2, sub_type 1 gives TERMINAL and every other sub_type gives ZONE.
        // For 10 and 100, only 1 and 0 map to a domain and any other sub_type gives NONE. Any
        // other key_type gives NONE. Example: key_type 2 with sub_type 5 gives ZONE, while
        // key_type 10 with sub_type 5 gives NONE.
        switch (key_type) {
        case 0:
        case 1:
        case 2:
            if (sub_type == 1) {
                return KeyDomain.TERMINAL;
            } else {
                return KeyDomain.ZONE;
            }
        case 10:
            if (sub_type == 1) {
                return KeyDomain.TERMINAL;

            } else if (sub_type == 0) {
                return KeyDomain.ZONE;
            } else {
                return KeyDomain.NONE;
            }
        case 100: // custom
            if (sub_type == 1) {
                return KeyDomain.TERMINAL;
            } else if (sub_type == 0) {
                return KeyDomain.ZONE;
            } else {
                return KeyDomain.NONE;
            }
        default:
            return KeyDomain.NONE;
        }
    }

    /*
     * package-private
     */@Override
    int mapFromDomainToDb(KeyDomain domain) {
        // Only TERMINAL is stored as 1; ZONE, NONE and any other domain are all stored as 0. So a
        // NONE domain written for key_type 10 reads back as ZONE.
        if (domain == KeyDomain.ZONE) {
            return 0;
        } else if (domain == KeyDomain.TERMINAL) {
            return 1;
        } else {
            return 0;
        }
    }

    /*
     * package-private
     */@Override
    KeyLength mapToLengthFromDb(int length) throws XCrypto {
        // Stored length codes 3, 4 and 5 map to AES_128, AES_192 and AES_256; any other code
        // throws XInvalidParameter.
        switch (length) {
        case 3:
            return KeyLength.AES_128;
        case 4:
            return KeyLength.AES_192;
        case 5:
            return KeyLength.AES_256;
        default:
            throw new XInvalidParameter("mapToLengthFromDb", "length", Integer.toString(length));
        }
    }

    /*
     * package-private
     */@Override
    int mapFromLengthToDb(KeyLength length) {
        // This is the inverse of mapToLengthFromDb. A length that is not one of the three AES
        // lengths throws XInvalidParameter instead of being stored.
        if (length == KeyLength.AES_128) {
            return 3;
        } else if (length == KeyLength.AES_192) {
            return 4;
        } else if (length == KeyLength.AES_256) {
            return 5;
        } else {
            throw new XInvalidParameter("mapFromLengthToDb", "length", length.toString());
        }
    }

    /*
     * package-private
     */@Override
    AesKeyType mapToTypeFromDb(int type) {
        // These codes match the numeric strings in AesKeyType's constants. INVALID has no code
        // here, so an unknown stored type throws instead of becoming INVALID.
        switch (type) {
        case 6:
            return AesKeyType.BDK;
        case 10:
            return AesKeyType.DEK;
        case 0:
            return AesKeyType.KEK;
        case 2:
            return AesKeyType.KWP;
        case 100:
            return AesKeyType.CUSTOM;
        default:
            throw new XInvalidParameter("mapToTypeFromDb", "type", Integer.toString(type));
        }
    }

    /*
     * package-private
     */@Override
    int mapFromTypeToDb(KeyType type) {
        // Compares by reference against the AesKeyType singletons, so INVALID or any non-AES
        // KeyType throws XInvalidParameter.
        if (type == AesKeyType.BDK) {
            return 6;
        } else if (type == AesKeyType.DEK) {
            return 10;
        } else if (type == AesKeyType.KEK) {
            return 0;
        } else if (type == AesKeyType.KWP) {
            return 2;
        } else if (type == AesKeyType.CUSTOM) {
            return 100;
        } else {
            throw new XInvalidParameter("mapFromTypeToDb", "type", type.toString());
        }
    }

    /*
     * package-private
     */@Override
    String mapToKeyFromDb(String db_key, int db_is_empty, int db_storage_scheme, HsmType hsm_type, KeyLength length) {
        // Returns the stored key only when the empty flag is exactly 0 and isNullField does not
        // flag it; otherwise it returns null. The storage scheme, HSM type and length arguments
        // are not used in this decision.
        return (db_is_empty == 0) && !isNullField(db_key) ? db_key : null;
    }

    /*
     * package-private
     */@Override
    KeyExtendedData mapToExtendedDataFromDb(String extended_data) {
        // A null column yields an empty KeyExtendedData, not null, so callers always get an
        // object.
        if (extended_data == null) {
            return new KeyExtendedData();
        }

        KeyExtendedData des_key_extended_data = new KeyExtendedData();

        try {
            des_key_extended_data.fromMsgString(extended_data);
            return des_key_extended_data;
        } catch (XHashtableMessageDataInconsistent caught) {
            // The error carries the raw stored string, so the unparseable value can be seen in the
            // failure.
            throw new XInvalidParameter("mapToExtendedDataFromDb", "extended_data", extended_data);
        }
    }

    /*
     * package-private
     */@Override
    KeyVariant getNoneVariant() {
        // AES keys use NONE as their no-variant value, the same one the constructors use by
        // default.
        return KeyVariant.NONE;
    }

    /*
     * package-private
     */@Override
    KeyTransportFormat mapToTransportFormatFromDb(String transportFormat) {
        return KeyTransportFormat.getFromValue(transportFormat);
    }

    /*
     * package-private
     */@Override
    KeyVariant mapToVariantTypeFromDb(String variantType) {
        return KeyVariant.getFromValue(variantType);
    }
}
