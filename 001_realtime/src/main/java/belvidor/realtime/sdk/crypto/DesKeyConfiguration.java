package belvidor.realtime.sdk.crypto;

/**
 * Represents the configuration of a DES key.
 */
public class DesKeyConfiguration extends KeyConfiguration {

	/**
	 * Creates an empty DesKeyConfiguration.
	 * 
	 * @param name the unique name of this DES key.
	 */
	public DesKeyConfiguration(String name) {

		// Only the name is set here; length, type, domain, parity and the other settings are left
		// to their superclass defaults or later setter calls.
		super(name);
	}

	/**
	 * Creates a new DesKeyConfiguration.
	 * 
	 * @param name                the unique name of this DES key.
	 * @param parent_name         the name of the key's parent, or null if no parent is desired.
	 * @param length              the length of the DES key.
	 * @param type                the type of the DES key.
	 * @param domain              the domain of the DES key.
	 * @param parity              the parity type of the DES key.
	 * @param pin_block_format    the PIN block format the DES key secures, or null if the key does not secure PIN data.
	 * @param variant             the DES variant scheme being used, or null if no variant scheme is to be used.
	 * @param hsm_type            the HSM on which to create the key, or null to use the default.
	 * @param pin_scheme_name     the name of the IBM pin scheme that the key uses.
	 * @param is_volatile         whether the key is to created in the HSM as a volatile key, meaning that it will not be stored within the program's key storage.
	 */
	public DesKeyConfiguration(String name,
							   String parent_name,
							   DesKeyLength length,
		                       DesKeyType type,
		                       DesKeyDomain domain,
		                       Parity parity,
		                       PinBlockFormat pin_block_format,
		                       DesKeyVariant variant,
		                       HsmType hsm_type,
		                       String pin_scheme_name,
		                       boolean is_volatile) {

		// Delegates with storage scheme 0 and null custom class name and additional data, so all
		// overloads end in the full constructor and share its variant and transport-format
		// ordering.
		this(name,
		     parent_name,
		     length,
		     type,
		     domain,
		     parity,
		     pin_block_format,
		     variant,
		     hsm_type,
		     pin_scheme_name,
		     is_volatile,
		     0,
		     null,
		     null);
	}

	/**
	 * Creates a new DesKeyConfiguration.
	 * 
	 * @param name                the unique name of this DES key.
	 * @param parent_name         the name of the key's parent, or null if no parent is desired.
	 * @param length              the length of the DES key.
	 * @param type                the type of the DES key.
	 * @param domain              the domain of the DES key.
	 * @param parity              the parity type of the DES key.
	 * @param pin_block_format    the PIN block format the DES key secures, or null if the key does not secure PIN data.
	 * @param variant             the DES variant scheme being used, or null if no variant scheme is to be used.
	 * @param hsm_type            the HSM on which to create the key, or null to use the default.
	 * @param pin_scheme_name     the name of the IBM pin scheme that the key uses.
	 * @param is_volatile         whether the key is to created in the HSM as a volatile key, meaning that it will not be stored within the program's key storage.
	 * @param storage_scheme      the identifier that determines the manner in which the key value and any other sensitive data specific to the key is encrypted before being persisted to key storage.
	 */
	public DesKeyConfiguration(String name,
							   String parent_name,
							   DesKeyLength length,
		                       DesKeyType type,
		                       DesKeyDomain domain,
		                       Parity parity,
		                       PinBlockFormat pin_block_format,
		                       DesKeyVariant variant,
		                       HsmType hsm_type,
		                       String pin_scheme_name,
		                       boolean is_volatile,
		                       int storage_scheme) {

		// Same as the shorter overload, but keeps the given storage scheme; custom class name and
		// additional data stay null.
		this(name,
		     parent_name,
		     length,
		     type,
		     domain,
		     parity,
		     pin_block_format,
		     variant,
		     hsm_type,
		     pin_scheme_name,
		     is_volatile,
		     storage_scheme,
		     null,
		     null);
	}

	/**
	 * Creates a new DesKeyConfiguration.
	 * 
	 * @param name                        the unique name of this DES key.
	 * @param parent_name                 the name of the key's parent, or null if no parent is desired.
	 * @param length                      the length of the DES key.
	 * @param type                        the type of the DES key.
	 * @param domain                      the domain of the DES key.
	 * @param parity                      the parity type of the DES key.
	 * @param pin_block_format            the PIN block format the DES key secures, or null if the key does not secure PIN data.
	 * @param variant                     the DES variant scheme being used, or null if no variant scheme is to be used.
	 * @param hsm_type                    the HSM on which to create the key, or null to use the default.
	 * @param pin_scheme_name             the name of the IBM pin scheme that the key uses.
	 * @param is_volatile                 whether the key is to created in the HSM as a volatile key, meaning that it will not be stored within the program's key storage.
	 * @param storage_scheme              the identifier that determines the manner in which the key value and any other sensitive data specific to the key is encrypted before being persisted to key storage.
	 * @param custom_class_unique_name    a string that encapsulates any cryptography-related attributes passed to the custom class when using a custom class to generate the key's check value.
	 * @param additional_data             any miscellaneous data associated with the key.
	 */
	public DesKeyConfiguration(String name,
							   String parent_name,
							   DesKeyLength length,
		                       DesKeyType type,
		                       DesKeyDomain domain,
		                       Parity parity,
		                       PinBlockFormat pin_block_format,
		                       DesKeyVariant variant,
		                       HsmType hsm_type,
		                       String pin_scheme_name,
		                       boolean is_volatile,
		                       int storage_scheme,
		                       String custom_class_unique_name,
		                       String additional_data) {

		// Key-specific info defaults to 0 here.
		this(name,
		     parent_name,
		     length,
		     type,
		     domain,
		     parity,
		     pin_block_format,
		     variant,
		     hsm_type,
		     pin_scheme_name,
		     is_volatile,
		     storage_scheme,
		     custom_class_unique_name,
		     additional_data,
		     0);
	}

	/**
	 * Creates a new DesKeyConfiguration.
	 * 
	 * @param name                        the unique name of this DES key.
	 * @param parent_name                 the name of the key's parent, or null if no parent is desired.
	 * @param length                      the length of the DES key.
	 * @param type                        the type of the DES key.
	 * @param domain                      the domain of the DES key.
	 * @param parity                      the parity type of the DES key.
	 * @param pin_block_format            the PIN block format the DES key secures, or null if the key does not secure PIN data.
	 * @param variant                     the DES variant scheme being used, or null if no variant scheme is to be used.
	 * @param hsm_type                    the HSM on which to create the key, or null to use the default.
	 * @param pin_scheme_name             the name of the IBM pin scheme that the key uses.
	 * @param is_volatile                 whether the key is to created in the HSM as a volatile key, meaning that it will not be stored within the program's key storage.
	 * @param storage_scheme              the identifier that determines the manner in which the key value and any other sensitive data specific to the key is encrypted before being persisted to key storage.
	 * @param custom_class_unique_name    a string that encapsulates any cryptography-related attributes passed to the custom class when using a custom class to generate the key's check value.
	 * @param additional_data             any miscellaneous data associated with the key.
	 * @param key_specific_info           details specific to the key type.
	 */
	public DesKeyConfiguration(String name,
							   String parent_name,
							   DesKeyLength length,
		                       DesKeyType type,
		                       DesKeyDomain domain,
		                       Parity parity,
		                       PinBlockFormat pin_block_format,
		                       DesKeyVariant variant,
		                       HsmType hsm_type,
		                       String pin_scheme_name,
		                       boolean is_volatile,
		                       int storage_scheme,
		                       String custom_class_unique_name,
		                       String additional_data,
		                       int key_specific_info) {

		// Extended data defaults to null and is handed on to the superclass constructor.
		this(name,
		     parent_name,
		     length,
		     type,
		     domain,
		     parity,
		     pin_block_format,
		     variant,
		     hsm_type,
		     pin_scheme_name,
		     is_volatile,
		     storage_scheme,
		     custom_class_unique_name,
		     additional_data,
		     key_specific_info,
		     null);
	}

	/**
	 * Creates a new DesKeyConfiguration.
	 * 
	 * @param name                        the unique name of this DES key.
	 * @param parent_name                 the name of the key's parent, or null if no parent is desired.
	 * @param length                      the length of the DES key.
	 * @param type                        the type of the DES key.
	 * @param domain                      the domain of the DES key.
	 * @param parity                      the parity type of the DES key.
	 * @param pin_block_format            the PIN block format the DES key secures, or null if the key does not secure PIN data.
	 * @param variant                     the DES variant scheme being used, or null if no variant scheme is to be used.
	 * @param hsm_type                    the HSM on which to create the key, or null to use the default.
	 * @param pin_scheme_name             the name of the IBM pin scheme that the key uses.
	 * @param is_volatile                 whether the key is to created in the HSM as a volatile key, meaning that it will not be stored within the program's key storage.
	 * @param storage_scheme              the identifier that determines the manner in which the key value and any other sensitive data specific to the key is encrypted before being persisted to key storage.
	 * @param custom_class_unique_name    a string that encapsulates any cryptography-related attributes passed to the custom class when using a custom class to generate the key's check value.
	 * @param additional_data             any miscellaneous data associated with the key.
	 * @param key_specific_info           details specific to the key type.
	 * @param extended_data               any miscellaneous data that is to be persisted separately.
	 */
	public DesKeyConfiguration(String name,
							   String parent_name,
							   DesKeyLength length,
		                       DesKeyType type,
		                       DesKeyDomain domain,
		                       Parity parity,
		                       PinBlockFormat pin_block_format,
		                       DesKeyVariant variant,
		                       HsmType hsm_type,
		                       String pin_scheme_name,
		                       boolean is_volatile,
		                       int storage_scheme,
		                       String custom_class_unique_name,
		                       String additional_data,
		                       int key_specific_info,
		                       DesKeyExtendedData extended_data) {

		// A null transport format means the variant argument is applied as given.
		this(name,
		     parent_name,
		     length,
		     type,
		     domain,
		     parity,
		     pin_block_format,
		     variant,
		     hsm_type,
		     pin_scheme_name,
		     is_volatile,
		     storage_scheme,
		     custom_class_unique_name,
		     additional_data,
		     key_specific_info,
		     extended_data,
		     null);
	}

	/**
	 * Creates a new DesKeyConfiguration.
	 * 
	 * @param name                        the unique name of this DES key.
	 * @param parent_name                 the name of the key's parent, or null if no parent is desired.
	 * @param length                      the length of the DES key.
	 * @param type                        the type of the DES key.
	 * @param domain                      the domain of the DES key.
	 * @param parity                      the parity type of the DES key.
	 * @param pin_block_format            the PIN block format the DES key secures, or null if the key does not secure PIN data.
	 * @param variant                     the DES variant scheme being used, or null if no variant scheme is to be used.
	 * @param hsm_type                    the HSM on which to create the key, or null to use the default.
	 * @param pin_scheme_name             the name of the IBM pin scheme that the key uses.
	 * @param is_volatile                 whether the key is to created in the HSM as a volatile key, meaning that it will not be stored within the program's key storage.
	 * @param storage_scheme              the identifier that determines the manner in which the key value and any other sensitive data specific to the key is encrypted before being persisted to key storage.
	 * @param custom_class_unique_name    a string that encapsulates any cryptography-related attributes passed to the custom class when using a custom class to generate the key's check value.
	 * @param additional_data             any miscellaneous data associated with the key.
	 * @param key_specific_info           details specific to the key type.
	 * @param extended_data               any miscellaneous data that is to be persisted separately.
	 * @param transport_format            the format of any keys which are transported TO this key in encrypted form. Transport format takes precedence over variant when determining the method for decrypting keys transported to this key.
	 */
	public DesKeyConfiguration(String name,
							   String parent_name,
							   DesKeyLength length,
		                       DesKeyType type,
		                       DesKeyDomain domain,
		                       Parity parity,
		                       PinBlockFormat pin_block_format,
		                       DesKeyVariant variant,
		                       HsmType hsm_type,
		                       String pin_scheme_name,
		                       boolean is_volatile,
		                       int storage_scheme,
		                       String custom_class_unique_name,
		                       String additional_data,
		                       int key_specific_info,
		                       DesKeyExtendedData extended_data,
		                       DesKeyTransportFormat transport_format) {

		// The superclass is given the hierarchy, HSM, volatility and extended data first, before
		// the DES-specific setters run.
		super(name, parent_name, hsm_type, is_volatile, extended_data);

		setLength(length);
		setType(type);
		setDomain(domain);
		setParity(parity);

		setPinBlockFormat(pin_block_format);

		// The variant argument is applied only when no transport format is given; otherwise
		// setTransportFormat at the end derives the variant and the variant argument is ignored,
		// which is how transport format takes precedence over variant.
		if (transport_format == null) {

			setVariant(variant);
		}

		setIbmPinSchemeName(pin_scheme_name);
		setStorageScheme(storage_scheme);
		setCustomClassUniqueName(custom_class_unique_name);
		setAdditionalData(additional_data);
		setKeyTypeSpecificInfo(key_specific_info);
		// This must stay after setVariant, because a non-null transport format overwrites the
		// variant. If it were moved earlier, an explicit variant could silently replace the one
		// implied by the transport format.
		setTransportFormat(transport_format);
	}

	/**
	 * Sets the variant type.
	 * 
	 * @param variant the variant type, or null for no variant.
	 */
	public void setVariant(DesKeyVariant variant) {

		// Null is normalised to NONE, so getVariant never returns null once a variant has been set
		// through this class.
		this.variant = (variant == null ? DesKeyVariant.NONE : variant);
	}

	/**
	 * Sets the variant type.
	 * 
	 * @param variant the variant type, or null for no variant.
	 */
	@Override
	public void setVariant(KeyVariant variant) {

		// The cast throws ClassCastException for a non-null variant that is not a DesKeyVariant;
		// null passes the cast and becomes NONE.
		setVariant((DesKeyVariant) variant);
	}

	/**
	 * Specifies the manner in which the HSM transfers keys that are transported TO this key into recoverable storage.
	 * A non-null transport format also sets the matching variant.
	 * 
	 * @param transport_format the DES wrapping key target format, or null otherwise.
	 */
	public void setTransportFormat(DesKeyTransportFormat transport_format) {

		// The format is stored in the superclass first, so getTransportFormat reflects the new
		// value even when the variant derivation below changes nothing.
		super.setTransportFormat(transport_format);

		// A null transport format leaves the current variant untouched, so clearing the format
		// afterwards does not reset a variant that an earlier non-null format set.
		if (transport_format != null) {

			// RACAL_VARIANT maps to the RACAL variant and ATALLA_VARIANT to the ATALLA variant.
			// Every other non-null format forces NONE, overwriting any variant set before, so a
			// newly added format value gets NONE unless a branch is added for it here.
			if (DesKeyTransportFormat.RACAL_VARIANT.equals(transport_format)) {

				setVariant(DesKeyVariant.RACAL);

			} else if (DesKeyTransportFormat.ATALLA_VARIANT.equals(transport_format)) {

				setVariant(DesKeyVariant.ATALLA);

			} else {

				setVariant(DesKeyVariant.NONE);
			}
		}
	}

	/**
	 * Specifies the manner in which the HSM transfers keys that are transported TO this key into recoverable storage.
	 * 
	 * @param transport_format the DES wrapping key target format, or null otherwise.
	 */
	@Override
	public void setTransportFormat(KeyTransportFormat transport_format) {

		// The cast throws ClassCastException for a non-null format that is not a
		// DesKeyTransportFormat; null passes the cast and only clears the stored format, keeping
		// the current variant.
		setTransportFormat((DesKeyTransportFormat) transport_format);
	}

	/**
	 * Creates a copy of the DesKeyConfiguration, but with a new key name.
	 * 
	 * @param key_name the new name of the key configuration.
	 * @return a copy of the key configuration, but with a new key name.
	 */
	@Override
	public DesKeyConfiguration copy(String key_name) {

		// The cast assumes the superclass copy returns an object of this runtime class; if it
		// built a plain KeyConfiguration, this would throw ClassCastException.
		return (DesKeyConfiguration) super.copy(key_name);
	}

	/**
	 * Gets the domain of the DES key.
	 * 
	 * @return the domain of the DES key.
	 */
	@Override
	public DesKeyDomain getDomain() {

		// The cast holds only while the domain stored in the superclass was set through this class
		// as a DesKeyDomain.
		return (DesKeyDomain) super.getDomain();
	}

	/**
	 * Gets any miscellaneous data that is to be persisted separately.
	 * 
	 * @return extended data
	 */
	@Override
	public DesKeyExtendedData getExtendedData() {

		// The cast holds only while the extended data passed to the superclass was a
		// DesKeyExtendedData, as the full constructor guarantees.
		return (DesKeyExtendedData) super.getExtendedData();
	}

	/**
	 * Gets the length of the DES key.
	 * 
	 * @return the length of the DES key.
	 */
	@Override
	public DesKeyLength getLength() {

		// The cast holds only while the stored length is a DesKeyLength.
		return (DesKeyLength) super.getLength();
	}

	/**
	 * Gets the manner in which the HSM transfers keys that are transported TO this key into recoverable storage.
	 * 
	 * @return the DES wrapping key target format, or null otherwise.
	 */
	@Override
	public DesKeyTransportFormat getTransportFormat() {

		// Returns null when no transport format was given, since the full constructor stores null
		// as it is.
		return (DesKeyTransportFormat) super.getTransportFormat();
	}

	/**
	 * Gets the type of the DES key.
	 * 
	 * @return the type of the DES key.
	 */
	@Override
	public DesKeyType getType() {

		// The cast holds only while the stored type is a DesKeyType.
		return (DesKeyType) super.getType();
	}

	/**
	 * Gets the variant type.
	 * 
	 * @return the variant type.
	 */
	@Override
	public DesKeyVariant getVariant() {

		// With no transport format, this is the constructor's variant argument, or NONE if it was
		// null. With a transport format, it is the variant derived from that format.
		return (DesKeyVariant) super.getVariant();
	}
}
