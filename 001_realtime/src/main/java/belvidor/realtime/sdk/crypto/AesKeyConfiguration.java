package belvidor.realtime.sdk.crypto;

/**
 * This class represents the AES key configuration attributes that are suitable for modification.
 */
public class AesKeyConfiguration extends KeyConfiguration {
    public AesKeyConfiguration(String name) {
        super(name);
    }

    public AesKeyConfiguration(String name, String parent_name, KeyLength length, AesKeyType type, KeyDomain domain, Parity parity,
                               PinBlockFormat pin_block_format, KeyVariant variant, HsmType hsm_type, String pin_scheme_name, boolean is_volatile,
                               int storage_scheme, String custom_class_unique_name, String additional_data, int key_type_specific_info,
                               KeyExtendedData extended_data, KeyTransportFormat transport_format) {
        super(name, parent_name, length, type, domain, parity, pin_block_format, variant, hsm_type, pin_scheme_name,
                is_volatile, storage_scheme, custom_class_unique_name, additional_data, key_type_specific_info, extended_data, transport_format);
    }

    /**
     Sets the transport format. Note that this clears the key variant at set time.
     */
    @Override
    public void setTransportFormat(KeyTransportFormat transport_format) {
        // The variant is cleared after the format is set, so a variant set earlier is lost
        // whenever the transport format changes.
        super.setTransportFormat(transport_format);
        //Clear the key variant.
        super.setVariant(KeyVariant.NONE);
    }

    public AesKeyConfiguration copy(String name) {
        // Safe cast only while the base copy keeps the runtime class of this configuration.
        return (AesKeyConfiguration)super.copy(name);
    }

    public AesKeyType getType() {
        return (AesKeyType)super.getType();
    }
}
