package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesKeyImpl;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * The contents of a DES key, together with the mapping of the DES key attributes to and from their database values.
 */
public class DesKeyContents extends KeyContents {
  /**
   * Not used.
   */
  private DesKeyContents() {
    // Always throws, so callers must use one of the public constructors, each of which requires a
    // key name.
    throw new XSoftwareFailure("Constructor DesKeyContents(void) should not be called.");
  }

  /**
   * Use this constructor if the contents of a key have to be retrieved from database. Must pass in key name only
   * (immutable and unique).
   * <p>
   * Since this constructor only retrieves an existing key, it never throws an exception that indicates the key already
   * exists.
   * 
   * @param name the unique name of the key.
   * @throws XCrypto if the key could not be retrieved.
   */
  public DesKeyContents(String name) throws XCrypto {
    // Validate creation parameters
    if (name == null) {
      // A null name is rejected before any configuration is built or any database lookup is
      // attempted.
      throw new XInvalidParameter("DesKeyContents", "name", "null");
    }

    // Generate the key configuration based on the minimum information available.
    config = new DesKeyConfiguration(name);

    // Retrieve the key contents from database.
    retrieve(name);
  }

  /**
   * Creates the contents of a new, non-volatile key without a parent, key values or check digits. The variant is set to
   * NONE.
   * 
   * @param name                  the unique name of the key.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(String name, DesKeyLength length, DesKeyType type, Parity parity, HsmType hsm_type)
      throws XKeyAlreadyExists {
    // Delegates with every optional attribute null or zero and volatility false, so the full
    // constructor still checks the database for an existing key of this name.
    this(
        name, // name
        null, // parent_name
        null, // value_under_ksk
        null, // value_under_parent
        null, // check_digits
        null, // check_value
        length, // length
        type, // type
        parity, // parity
        null, // domain
        null, // pin block format
        /* volatile */ false, // is_volatile
        hsm_type, // hsm_type
        DesKeyVariant.NONE, // variant
        0, // storage scheme
        null,
        null, // class and additional data
        0, // key type specific info
        null); // extended data
  }

  /**
   * Creates the contents of a new key.
   * 
   * @param name                  the unique name of the key.
   * @param parent_name           the (immutable) name of the parent key under which this key should be ciphered.
   * @param value_under_ksk       the key value encrypted under the key specific key
   * @param value_under_parent    the key value encrypted under parent key (optional)
   * @param check_digits          the check digits for this key on the HSM.
   * @param check_value           the new check_value field.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param domain                the domain of the key.
   * @param pin_block_format      the PIN block format.
   * @param is_volatile           whether this is a non-persistent key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @param variant               the variant for this key.
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(
      String name,
      String parent_name,
      String value_under_ksk,
      String value_under_parent,
      String check_digits,
      String check_value,
      DesKeyLength length,
      DesKeyType type,
      Parity parity,
      DesKeyDomain domain,
      PinBlockFormat pin_block_format,
      boolean is_volatile,
      HsmType hsm_type,
      DesKeyVariant variant)
      throws XKeyAlreadyExists {
    // Storage scheme and key type specific info default to 0; custom class, additional data,
    // extended data and transport format default to null.
    this(
        name,
        parent_name,
        value_under_ksk,
        value_under_parent,
        check_digits,
        check_value,
        length,
        type,
        parity,
        domain,
        pin_block_format,
        is_volatile,
        hsm_type,
        variant,
        /* storage_scheme */ 0,
        /* custom_class_unique_name */ null,
        /* additional_data */ null,
        0,
        null);
  }

  /**
   * Creates the contents of a new key.
   * 
   * @param name                  the unique name of the key.
   * @param parent_name           the (immutable) name of the parent key under which this key should be ciphered.
   * @param value_under_ksk       the key value encrypted under the key specific key
   * @param value_under_parent    the key value encrypted under parent key (optional)
   * @param check_digits          the check digits for this key on the HSM.
   * @param check_value           the new check_value field.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param domain                the domain of the key.
   * @param pin_block_format      the PIN block format.
   * @param is_volatile           whether this is a non-persistent key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @param variant               the variant for this key.
   * @param storage_scheme        Hsm specific key storage scheme to use
   * @param key_type_specific_info    specific information about the key.
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(
      String name,
      String parent_name,
      String value_under_ksk,
      String value_under_parent,
      String check_digits,
      String check_value,
      DesKeyLength length,
      DesKeyType type,
      Parity parity,
      DesKeyDomain domain,
      PinBlockFormat pin_block_format,
      boolean is_volatile,
      HsmType hsm_type,
      DesKeyVariant variant,
      int storage_scheme,
      int key_type_specific_info)
      throws XKeyAlreadyExists {
    // Same as the shorter overloads, but passes the caller's key type specific info through
    // instead of 0.
    this(
        name,
        parent_name,
        value_under_ksk,
        value_under_parent,
        check_digits,
        check_value,
        length,
        type,
        parity,
        domain,
        pin_block_format,
        is_volatile,
        hsm_type,
        variant,
        storage_scheme,
        /* custom_class_unique_name */ null,
        /* additional_data          */ null,
        key_type_specific_info,
        null);
  }

  /**
   * Creates the contents of a new key.
   * 
   * @param name                  the unique name of the key.
   * @param parent_name           the (immutable) name of the parent key under which this key should be ciphered.
   * @param value_under_ksk       the key value encrypted under the key specific key
   * @param value_under_parent    the key value encrypted under parent key (optional)
   * @param check_digits          the check digits for this key on the HSM.
   * @param check_value           the new check_value field.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param domain                the domain of the key.
   * @param pin_block_format      the PIN block format.
   * @param is_volatile           whether this is a non-persistent key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @param variant               the variant for this key.
   * @param storage_scheme        Hsm specific key storage scheme to use
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(
      String name,
      String parent_name,
      String value_under_ksk,
      String value_under_parent,
      String check_digits,
      String check_value,
      DesKeyLength length,
      DesKeyType type,
      Parity parity,
      DesKeyDomain domain,
      PinBlockFormat pin_block_format,
      boolean is_volatile,
      HsmType hsm_type,
      DesKeyVariant variant,
      int storage_scheme)
      throws XKeyAlreadyExists {
    // Passes the caller's storage scheme through; every other extra attribute gets the same null
    // or 0 default as the shorter overloads.
    this(
        name,
        parent_name,
        value_under_ksk,
        value_under_parent,
        check_digits,
        check_value,
        length,
        type,
        parity,
        domain,
        pin_block_format,
        is_volatile,
        hsm_type,
        variant,
        storage_scheme,
        /* custom_class_unique_name */ null,
        /* additional_data          */ null,
        0,
        null);
  }

  /**
   * Creates the contents of a new key.
   * 
   * @param name                  the unique name of the key.
   * @param parent_name           the (immutable) name of the parent key under which this key should be ciphered.
   * @param value_under_ksk       the key value encrypted under the key specific key
   * @param value_under_parent    the key value encrypted under parent key (optional)
   * @param check_digits          the check digits for this key on the HSM.
   * @param check_value           the new check_value field.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param domain                the domain of the key.
   * @param pin_block_format      the PIN block format.
   * @param is_volatile           whether this is a non-persistent key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @param variant               the variant for this key.
   * @param storage_scheme        Hsm specific key storage scheme to use
   * @param custom_class_unique_name   unique name of key value driven custom class
   *                                   or <code>null</code>
   * @param additional_data       Additional data, the details of which is
   *                                   understood by the custom class implementation.
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(
      String name,
      String parent_name,
      String value_under_ksk,
      String value_under_parent,
      String check_digits,
      String check_value,
      DesKeyLength length,
      DesKeyType type,
      Parity parity,
      DesKeyDomain domain,
      PinBlockFormat pin_block_format,
      boolean is_volatile,
      HsmType hsm_type,
      DesKeyVariant variant,
      int storage_scheme,
      String custom_class_unique_name,
      String additional_data)
      throws XKeyAlreadyExists {
    // Only key type specific info (0) and extended data (null) are defaulted here.
    this(
        name,
        parent_name,
        value_under_ksk,
        value_under_parent,
        check_digits,
        check_value,
        length,
        type,
        parity,
        domain,
        pin_block_format,
        is_volatile,
        hsm_type,
        variant,
        storage_scheme,
        custom_class_unique_name,
        additional_data,
        0,
        null);
  }

  /**
   * Creates the contents of a new key.
   *
   * @param name                  the unique name of the key.
   * @param parent_name           the (immutable) name of the parent key under which this key should be ciphered.
   * @param value_under_ksk       the key value encrypted under the key specific key
   * @param value_under_parent    the key value encrypted under parent key (optional)
   * @param check_digits          the check digits for this key on the HSM.
   * @param check_value           the new check_value field.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param domain                the domain of the key.
   * @param pin_block_format      the PIN block format.
   * @param is_volatile           whether this is a non-persistent key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @param variant               the variant for this key.
   * @param storage_scheme        Hsm specific key storage scheme to use
   * @param custom_class_unique_name   unique name of key value driven custom class
   *                                   or <code>null</code>
   * @param additional_data       Additional data, the details of which is
   *                                   understood by the custom class implementation.
   * @param key_type_specific_info    specific information about the key.
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(
      String name,
      String parent_name,
      String value_under_ksk,
      String value_under_parent,
      String check_digits,
      String check_value,
      DesKeyLength length,
      DesKeyType type,
      Parity parity,
      DesKeyDomain domain,
      PinBlockFormat pin_block_format,
      boolean is_volatile,
      HsmType hsm_type,
      DesKeyVariant variant,
      int storage_scheme,
      String custom_class_unique_name,
      String additional_data,
      int key_type_specific_info)
      throws XKeyAlreadyExists {
    // Extended data defaults to null.
    this(
        name,
        parent_name,
        value_under_ksk,
        value_under_parent,
        check_digits,
        check_value,
        length,
        type,
        parity,
        domain,
        pin_block_format,
        is_volatile,
        hsm_type,
        variant,
        storage_scheme,
        custom_class_unique_name,
        additional_data,
        key_type_specific_info,
        null);
  }

  /**
   * Creates the contents of a new key.
   *
   * @param name                  the unique name of the key.
   * @param parent_name           the (immutable) name of the parent key under which this key should be ciphered.
   * @param value_under_ksk       the key value encrypted under the key specific key
   * @param value_under_parent    the key value encrypted under parent key (optional)
   * @param check_digits          the check digits for this key on the HSM.
   * @param check_value           the new check_value field.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param domain                the domain of the key.
   * @param pin_block_format      the PIN block format.
   * @param is_volatile           whether this is a non-persistent key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @param variant               the variant for this key.
   * @param storage_scheme        Hsm specific key storage scheme to use
   * @param custom_class_unique_name   unique name of key value driven custom class
   *                                   or <code>null</code>
   * @param additional_data       Additional data, the details of which is
   *                                   understood by the custom class implementation.
   * @param key_type_specific_info    specific information about the key.
   * @param extended_data         the extended data of the key.
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(
      String name,
      String parent_name,
      String value_under_ksk,
      String value_under_parent,
      String check_digits,
      String check_value,
      DesKeyLength length,
      DesKeyType type,
      Parity parity,
      DesKeyDomain domain,
      PinBlockFormat pin_block_format,
      boolean is_volatile,
      HsmType hsm_type,
      DesKeyVariant variant,
      int storage_scheme,
      String custom_class_unique_name,
      String additional_data,
      int key_type_specific_info,
      DesKeyExtendedData extended_data)
      throws XKeyAlreadyExists {
    // Transport format defaults to null, which makes shouldExportAndImportKeysUsingKeyblocks
    // return false unless DesKeyTransportFormat.isTR31 treats null otherwise.
    this(
        name,
        parent_name,
        value_under_ksk,
        value_under_parent,
        check_digits,
        check_value,
        length,
        type,
        parity,
        domain,
        pin_block_format,
        is_volatile,
        hsm_type,
        variant,
        storage_scheme,
        custom_class_unique_name,
        additional_data,
        key_type_specific_info,
        extended_data,
        null);
  }

  /**
   * Creates the contents of a new key.
   *
   * @param name                  the unique name of the key.
   * @param parent_name           the (immutable) name of the parent key under which this key should be ciphered.
   * @param value_under_ksk       the key value encrypted under the key specific key
   * @param value_under_parent    the key value encrypted under parent key (optional)
   * @param check_digits          the check digits for this key on the HSM.
   * @param check_value           the new check_value field.
   * @param length                length of key.
   * @param type                  Type of the key.
   * @param parity                Parity of the key.
   * @param domain                the domain of the key.
   * @param pin_block_format      the PIN block format.
   * @param is_volatile           whether this is a non-persistent key.
   * @param hsm_type              the HSM type on which the key is intended to be used
   * @param variant               the variant for this key.
   * @param storage_scheme        Hsm specific key storage scheme to use
   * @param custom_class_unique_name   unique name of key value driven custom class
   *                                   or <code>null</code>
   * @param additional_data       Additional data, the details of which is
   *                                   understood by the custom class implementation.
   * @param key_type_specific_info    specific information about the key.
   * @param extended_data         the extended data of the key.
   * @param transport_format      the transport format of the key.
   * @throws XKeyAlreadyExists    if the key already exists.
   */
  public DesKeyContents(
      String name,
      String parent_name,
      String value_under_ksk,
      String value_under_parent,
      String check_digits,
      String check_value,
      DesKeyLength length,
      DesKeyType type,
      Parity parity,
      DesKeyDomain domain,
      PinBlockFormat pin_block_format,
      boolean is_volatile,
      HsmType hsm_type,
      DesKeyVariant variant,
      int storage_scheme,
      String custom_class_unique_name,
      String additional_data,
      int key_type_specific_info,
      DesKeyExtendedData extended_data,
      DesKeyTransportFormat transport_format)
      throws XKeyAlreadyExists {

    // Validate creation parameters
    if (name == null) {
      // All constructor overloads end here, so this is the single null check for names of new
      // keys.
      throw new XInvalidParameter("DesKeyContents", "name", "null");
    }


    // Generate the key configuration
    //
    config = new DesKeyConfiguration(
        name,
        parent_name,
        length,
        type,
        domain,
        parity,
        pin_block_format,
        variant,
        hsm_type,
        null,
        is_volatile,
        storage_scheme,
        custom_class_unique_name,
        additional_data,
        key_type_specific_info,
        extended_data,
        transport_format);

    // Does the key already exists, only do if is not a volatile key.
    if (!is_volatile) {
      // A successful retrieve means the name is already stored, so it is turned into
      // XKeyAlreadyExists. Any other XCrypto from the lookup is swallowed and read as "no such
      // key", so creation goes ahead.
      try {
        retrieve(name);
        throw new XKeyAlreadyExists(name);
      } catch (XCrypto e) {
        // Both the XKeyAlreadyExists thrown just above and one thrown by retrieve itself are
        // rethrown. Every other crypto error is dropped on purpose.
        if (e instanceof XKeyAlreadyExists) {
          throw (XKeyAlreadyExists)e;
        }

      }
    }

    // This is a new key, and the first set of the key/cryptogram
    // is being done.
    setValueUnderKsk(value_under_ksk);
    // The values are set only after the existence check, so a rejected duplicate never overwrites
    // the values that retrieve loaded into this object.
    setValueUnderParent(value_under_parent);
    setCheckDigits(check_digits);
    setCheckValue(check_value);
  }


  /**
   * Indicates whether the key can and should be exported and imported using keyblocks
   *
   * @return  True if keyblocks should be used, false otherwise.
   */
  @Override
  public boolean shouldExportAndImportKeysUsingKeyblocks() {
    // Keyblocks are used only when both conditions hold: the HSM is RACAL or ATALLA, and the
    // transport format is TR-31. Any other HSM type returns false even if the format is TR-31.
    return (
           ((getHsmType() == HsmType.RACAL) ||  (getHsmType() == HsmType.ATALLA))
                        &&
           (DesKeyTransportFormat.isTR31(getTransportFormat())) );
  }

  /**
   * Sets the Key Variant Type.
   * <p>
   * A <code>null</code> variant is replaced by {@link DesKeyVariant#NONE}.
   *
   * @param variant  the variant
   */
  public void setVariantType(DesKeyVariant variant) {
    // Verify.
    if (variant == null) {
      // Replacing null here means getVariantType never returns null after going through this
      // setter.
      variant = DesKeyVariant.NONE;
    }

    // Set the variant.
    super.setVariantType(variant);
  }

  /**
   * Sets the Extended Data.
   *
   * @param extended_data the extended data, must be a {@link DesKeyExtendedData}
   */
  @Override
  public void setExtendedData(HashtableMessage extended_data) {
    // Verify it
    if (!(extended_data instanceof DesKeyExtendedData)) {
      // Rejects null as well, since instanceof is false for null.
      throw new XInvalidParameter("setExtendedData", "extended_data",
          "Not an instance of DesKeyExtendedData");
    }

    // The cast selects the DesKeyExtendedData overload; without it this call would recurse into
    // itself.
    setExtendedData((DesKeyExtendedData)extended_data);
  }


  /**
   * Sets the Transport format for the Key.
   *
   * @param format the transport format
   */
  public void setTransportFormat(DesKeyTransportFormat format) {
    super.setTransportFormat(format);
  }

  /**
   * Sets the length of the key.
   *
   * @param length  length of the key.
   */
  public void setKeyLength(DesKeyLength length) {
    super.setKeyLength(length);
  }

  /**
   * Sets the Extended Data.
   *
   * @param extended_data the extended data
   */
  public void setExtendedData(DesKeyExtendedData extended_data) {
    super.setExtendedData(extended_data);
  }


  /**
   * Sets the Key Domain.
   *
   * @param domain new key domain.
   */
  public void setDomain(DesKeyDomain domain) {
    super.setDomain(domain);
  }


  /**
   * Sets the Key Type.
   *
   * @param type  the new key type
   */
  public void setKeyType(DesKeyType type) {
    super.setKeyType(type);
  } 


  /**
   * Returns the {@link DesKeyContents} of the parent key, allowing an empty parent.
   *
   * @return  the {@link DesKeyContents} of the parent key
   * @throws XCrypto if the parent was not found or some other error occurred
   */
  @Override
  public DesKeyContents getParentKeyContents() throws XCrypto {
    // Passing true means a key without a parent does not raise an error.
    return (DesKeyContents)super.getParentKeyContents(true);
  }

  /**
   * Returns the {@link DesKeyContents} of the parent key.
   * 
   * @param empty_parent_allowed whether an empty parent key is allowed.
   * @return the parent key contents.
   * @throws XCrypto if the parent was not found or some other error occurred
   */
  @Override
  public DesKeyContents getParentKeyContents(boolean empty_parent_allowed) throws XCrypto {
    return (DesKeyContents)super.getParentKeyContents(empty_parent_allowed);
  }

  /**
   * Create a {@link DesKeyContents} for the given key name.
   * @param key unique name of key
   * @return    parent key contents.
   * @throws XCrypto if some error occurred
   */
  @Override
  protected AKeyContents createParentContents(String key) throws XCrypto {
    // Loads the parent from the database by name, so XCrypto is thrown if no parent with that name
    // is stored.
    return new DesKeyContents(key);
  }

  // //////////////////////////////// Object methods /////////////////////////////////

  /**
   * Create a {@link DesKeyContents} with the given new name as this key but the same values.
   * @param name          new name
   * @return              {@link DesKeyContents} with the new name.
   * @throws XCrypto      if some error occurred.
   */
  @Override
  public DesKeyContents copy(String name) throws XCrypto {
    // The extended data is deep-copied through its message-string form, so the copy and this key
    // do not share one mutable instance.
    DesKeyExtendedData extended_data = getExtendedData();
    DesKeyExtendedData copy_extended_data = null;
    if (extended_data != null) {
      copy_extended_data = new DesKeyExtendedData();
      copy_extended_data.fromMsgString(extended_data.toMsgString());
    }
    // Goes through the full constructor, so a non-volatile copy fails with XKeyAlreadyExists when
    // the new name is already stored.
    return new DesKeyContents(
        name, // new name
        getParentName(), // original parent name
        getValueUnderKsk(), // original value key
        valueUnderParent, // original value parent
        checkDigits, // original check digits
        checkValue, // original check value
        getLength(), // original length
        getType(), // original type
        getParity(), // original parity
        getDomain(), // original domain
        getPinBlockFormat(), // original pin block format
        isVolatile(), // original volatility
        getHsmType(), // original HSM type
        getVariantType(),
        getStorageScheme(),
        getCustomClassUniqueName(),
        getAdditionalData(),
        getKeyTypeSpecificInfo(),
        copy_extended_data,
        getTransportFormat());
  }

  // //////////////////////////////////////////////////////////////////////////////////
  // Overridden methods
  // //////////////////////////////////////////////////////////////////////////////////

  /**
   * Returns the {@link DesKeyConfiguration} of the key.
   * 
   * @return  key configuration
   */
  @Override
  protected DesKeyConfiguration getConfig() {
    return (DesKeyConfiguration)super.getConfig();
  }

  /**
   * Returns the {@link DesKeyDomain} of the key.
   * 
   * @return  the domain
   */
  @Override
  public DesKeyDomain getDomain() {
    return (DesKeyDomain)super.getDomain();
  }

  /**
   * Returns the extended data of the key.
   * 
   * @return  the extended data
   */
  @Override
  public DesKeyExtendedData getExtendedData() {
    return (DesKeyExtendedData)super.getExtendedData();
  }

  /**
   * Returns the {@link DesKeyLength} of the key.
   * 
   * @return  the length of the key.
   */
  @Override
  public DesKeyLength getLength() {
    return (DesKeyLength)super.getLength();
  }

  /**
   * Returns the {@link DesKeyTransportFormat} of the key.
   * 
   * @return  the transport format of the key.
   */
  @Override
  public DesKeyTransportFormat getTransportFormat() {
    return (DesKeyTransportFormat)super.getTransportFormat();
  }
  
  /**
   * Returns the {@link DesKeyType} of the key.
   * 
   * @return  the type of the key.
   */
  @Override
  public DesKeyType getType() {
    return (DesKeyType)super.getType();
  }

  /**
   * Get the Variant Type.
   * 
   * @return DesKeyVariant  the variant type
   */
  @Override
  public DesKeyVariant getVariantType() {
    return (DesKeyVariant)super.getVariantType();
  }

  // //////////////////////////////////////////////////////////////////////////////////
  //
  // Mapping key attributes to and from database values
  //
  // //////////////////////////////////////////////////////////////////////////////////

  /**
   * Maps database key domain value to a {@link DesKeyDomain}.
   * 
   * @param sub_type  key subtype
   * @param key_type  key type
   * @return          key domain
   */
  static DesKeyDomain mapDomainFromDb(int sub_type, int key_type) {
    DesKeyDomain domain = DesKeyDomain.NONE;

    // Only KEK, KWA, KWP (0-2), DEK (10) and CUSTOM (100) carry a domain. Every other type code
    // maps to NONE.
    switch (key_type) {
      // KEK, KWA and KWP
      case 0:
      // For these three types any sub_type other than 1 counts as ZONE, including values that are
      // neither 0 nor 1.
      case 1:
      case 2:
        if (sub_type == 1) {
          domain = DesKeyDomain.TERMINAL;
        } else {
          domain = DesKeyDomain.ZONE;
        }
        break;
      // DEK
      case 10:
        // Unlike the KEK, KWA and KWP cases, an unknown sub_type maps to NONE here, not ZONE.
        if (sub_type == 1) {
          domain = DesKeyDomain.TERMINAL;
        } else if (sub_type == 0) {
          domain = DesKeyDomain.ZONE;
        } else {
          domain = DesKeyDomain.NONE;
        }
        break;
      // CUSTOM
      case 100:
        if (sub_type == 1) {
          domain = DesKeyDomain.TERMINAL;
        } else if (sub_type == 0) {
          domain = DesKeyDomain.ZONE;
        } else {
          domain = DesKeyDomain.NONE;
        }
        break;
      default:
        domain = DesKeyDomain.NONE;
        break;
    }
    return domain;
  }

  /**
   * Maps {@link DesKeyDomain} value to a database key domain. Anything other than a terminal domain maps to the zone
   * value.
   * 
   * @param domain the domain
   * @return       database key domain value
   */
  static int mapDomainToDb(DesKeyDomain domain) {
    // NONE, INVALID and null all map to 0, so reading back a key of type 0-2 gives ZONE, not the
    // original value.
    int zone_type = 0;

    if (domain == DesKeyDomain.ZONE) {
      zone_type = 0;
    } else if (domain == DesKeyDomain.TERMINAL) {
      zone_type = 1;
    } else {
      zone_type = 0;
    }

    return zone_type;
  }

  /**
   * Maps database key length value to a {@link DesKeyLength}.
   * 
   * @param length    database length value
   * @return          {@link DesKeyLength}
   * @throws XCrypto  if an invalid length is specified
   */
  static DesKeyLength mapLengthFromDb(int length) throws XCrypto {
    // The database codes differ from the usual order: 0 is DOUBLE and 1 is SINGLE. These must
    // match mapLengthToDb.
    switch (length) {
      case 0:
        return DesKeyLength.DOUBLE;
      case 1:
        return DesKeyLength.SINGLE;
      case 2:
        return DesKeyLength.TRIPLE;
      default:
        throw new XInvalidParameter("mapLengthFromDb", "length", Integer.toString(length));
    }
  }

  /**
   * Maps {@link DesKeyLength} to a database key length value.
   * 
   * @param length the key length
   * @return database length value
   */
  static int mapLengthToDb(DesKeyLength length) {
    // Inverse of mapLengthFromDb. A null length fails with NullPointerException at
    // length.toString() below, not with XInvalidParameter.
    if (length == DesKeyLength.SINGLE) {
      return 1;
    } else if (length == DesKeyLength.DOUBLE) {
      return 0;
    } else if (length == DesKeyLength.TRIPLE) {
      return 2;
    } else {
      throw new XInvalidParameter("mapLengthNewToOld", "length", length.toString());
    }
  }

  /**
   * Maps database key type value to a {@link DesKeyType}.
   * 
   * @param type                    database type value
   * @return                        the key type
   * @throws XInvalidParameter      if the specified type is not a valid
   *                                key type
   */
  public static DesKeyType mapTypeFromDb(int type) throws XCrypto {
    // Code 4 is not assigned, and both 4 and any unlisted code throw. This table and mapTypeToDb
    // must stay in step.
    switch (type) {
      case 0:
        return DesKeyType.KEK;
      case 1:
        return DesKeyType.KWA;
      case 2:
        return DesKeyType.KWP;
      case 3:
        return DesKeyType.KVP;
      case 5:
        return DesKeyType.KVC;
      case 6:
        return DesKeyType.BDK;
      case 7:
        return DesKeyType.CAK;
      case 8:
        return DesKeyType.EMK;
      case 9:
        return DesKeyType.ECK;
      case 10:
        return DesKeyType.DEK;
      case 100:
        return DesKeyType.CUSTOM;

      default :
        throw new XInvalidParameter("mapTypeFromDb", "type", Integer.toString(type));
    }
  }

  /**
   * Maps {@link DesKeyType} to a database key type value.
   * 
   * @param type the type
   * @return     database key type value
   */
  static int mapTypeToDb(DesKeyType type) {
    // Checked in a different order from the codes, but each type maps to the same number
    // mapTypeFromDb reads back; for example KWP is 2.
    if (type == DesKeyType.KEK) {
      return 0;
    } else if (type == DesKeyType.KWP) {
      return 2;
    } else if (type == DesKeyType.KWA) {
      return 1;
    } else if (type == DesKeyType.KVP) {
      return 3;
    } else if (type == DesKeyType.KVC) {
      return 5;
    } else if (type == DesKeyType.BDK) {
      return 6;
    } else if (type == DesKeyType.CAK) {
      return 7;
    } else if (type == DesKeyType.CUSTOM) {
      return 100;
    } else if (type == DesKeyType.EMK) {
      return 8;
    } else if (type == DesKeyType.ECK) {
      return 9;
    } else if (type == DesKeyType.DEK) {
      return 10;
    } else {
      throw new XInvalidParameter("mapTypeToDb", "type", type.toString());
    }
  }

  /**
   * Maps database value to a {@link PinBlockFormat}.
   * 
   * @param pin_block_format  database value of pin block format
   * @return                  the pin block format
   * @throws XCrypto if the pin block format is invalid
   */
  static PinBlockFormat mapPinBlockFormatFromDb(int pin_block_format) throws XCrypto {

    // Codes 0-13 are contiguous and mirror mapPinBlockFormatToDb.
    switch (pin_block_format) {
      case 0:
        return PinBlockFormat.NONE;
      case 1:
        return PinBlockFormat.ANSI_X98;
      case 2:
        return PinBlockFormat.ISO_1;
      case 3:
        return PinBlockFormat.VISA_2;
      case 4:
        return PinBlockFormat.VISA_3;
      case 5:
        return PinBlockFormat.VISA_4;
      case 6:
        return PinBlockFormat.IBM_4704;
      case 7:
        return PinBlockFormat.IBM_3621;
      case 8:
        return PinBlockFormat.OEM_1;
      case 9:
        return PinBlockFormat.ECI_2;
      case 10:
        return PinBlockFormat.ECI_3;
      case 11:
        return PinBlockFormat.DOCUTEL_1;
      case 12:
        return PinBlockFormat.DOCUTEL_3;
      case 13:
        return PinBlockFormat.AS2805_3_FORMAT_8;
      default :
        throw new XInvalidParameter("mapPinBlockFormatFromDb", "pin_block_format",
            Integer.toString(pin_block_format));
    }
  }

  /**
   * Maps {@link PinBlockFormat} to a database pin block format value.
   * 
   * @param pin_block_format  pin block format
   * @return                  database pin block format value
   */
  static int mapPinBlockFormatToDb(PinBlockFormat pin_block_format) {
    // A null format is stored as 0, the same as NONE, so it reads back as NONE.
    if ((pin_block_format == null) || (pin_block_format == PinBlockFormat.NONE)) {
      return 0;
    }

    if (pin_block_format == PinBlockFormat.ANSI_X98) {
      return 1;
    } else if (pin_block_format == PinBlockFormat.ISO_1) {
      return 2;
    } else if (pin_block_format == PinBlockFormat.VISA_2) {
      return 3;
    } else if (pin_block_format == PinBlockFormat.VISA_3) {
      return 4;
    } else if (pin_block_format == PinBlockFormat.VISA_4) {
      return 5;
    } else if (pin_block_format == PinBlockFormat.IBM_4704) {
      return 6;
    } else if (pin_block_format == PinBlockFormat.IBM_3621) {
      return 7;
    } else if (pin_block_format == PinBlockFormat.OEM_1) {
      return 8;
    } else if (pin_block_format == PinBlockFormat.ECI_2) {
      return 9;
    } else if (pin_block_format == PinBlockFormat.ECI_3) {
      return 10;
    } else if (pin_block_format == PinBlockFormat.DOCUTEL_1) {
      return 11;
    } else if (pin_block_format == PinBlockFormat.DOCUTEL_3) {
      return 12;
    } else if (pin_block_format == PinBlockFormat.AS2805_3_FORMAT_8) {
      return 13;
    } else {
      throw new XInvalidParameter("mapPinBlockFormatToDb", "pin_block_format", pin_block_format.toString());
    }
  }


  /**
   * Maps database key check value to a check value.
   * 
   * @param db_check_value    database value of key check value
   * @return                  check value
   */
  static String mapCheckValueFromDb(String db_check_value) {
    // The result is null whenever the database field counts as a null field by isNullField.
    if (isNullField(db_check_value)) {
      return null;
    } else {
      return db_check_value;
    }
  }

  /**
   * Maps check values to a database key check value.
   * 
   * @param  check_value  check_value
   * @return              database key check value field (default value is an
   *                      empty String).
   */
  static String mapCheckValueToDb(String check_value) {
    // Written as an empty string, whereas missing check digits are written as a single blank.
    return (check_value == null) ? "" : check_value;
  }

  /**
   * Maps database key to an internal key. Returns null if the key is flagged as empty or is a null field.
   * <p>
   * Keys longer than their length requires are resized, unless stored in an Atalla storage scheme 1 or Racal TKB
   * format.
   * 
   * @param db_key            the key
   * @param db_is_empty       database empty flag.
   * @param db_storage_scheme database storage scheme.
   * @param hsm_type          the HSM type.
   * @param length            the length of the key.
   * @return the internal key
   */
  static String mapKeyFromDb(
      String db_key,
      int db_is_empty,
      int db_storage_scheme,
      HsmType hsm_type,
      DesKeyLength length) {
    // If hsm type is Atalla with storage scheme 1, or Racal with the TKB
    // storage scheme, then no resizing is done.
    //
    if (
        !((hsm_type == HsmType.ATALLA && db_storage_scheme == 1)
        || (hsm_type == HsmType.RACAL
        && db_storage_scheme == RG7000DesKeyImpl.USE_TKB_FORMAT))) {
      // Stored values longer than needed are cut down: for example a 48-character value for a
      // SINGLE key becomes 16 characters. TRIPLE keys are never resized. db_key must be non-null
      // here, or length() throws before the null-field check below.
      if ((length == DesKeyLength.SINGLE) && (db_key.length() > 16)) {
        // Resize to the length of a single length key.
        db_key = Pack.resize(db_key, 16, '0', true);
      } else if ((length == DesKeyLength.DOUBLE) && (db_key.length() > 32)) {
        // Resize to the length of a double length key.
        db_key = Pack.resize(db_key, 32, '0', true);
      }
    }

    // The empty flag is checked after resizing, so a flagged key returns null whatever its stored
    // value.
    if ((db_is_empty != 0) || isNullField(db_key)) {
      return null;
    } else {
      return db_key;
    }
  }

  /**
   * Maps database value an internal key check digits.
   * 
   * @param db_check_digits   database value of key check digits
   * @return                  the check digits
   */
  static String mapCheckDigitsFromDb(String db_check_digits) {
    if (isNullField(db_check_digits)) {
      return null;
    } else {
      return db_check_digits;
    }
  }

  /**
   * Maps check digits to a database key check digits.
   * 
   * @param  check_digits  check digits
   * @return               database key check digits field (default value is a
   *                       blank String).
   */
  static String mapCheckDigitsToDb(String check_digits) {
    // A single blank is the stored form of missing check digits, unlike check values, which use an
    // empty string.
    return (check_digits == null) ? " " : check_digits;
  }

  /**
   * Maps a key parity from the database to a {@link Parity}.
   * 
   * @param parity    database parity value
   * @return          {@link Parity}
   * @throws XCrypto  if the parity is invalid
   */
  static Parity mapParityFromDb(int parity) throws XCrypto {
    // The database order is ODD=0, EVEN=1, NONE=2, which must match mapParityToDb.
    switch (parity) {
      case 0:
        return Parity.ODD;
      case 1:
        return Parity.EVEN;
      case 2:
        return Parity.NONE;
      default :
        throw new XInvalidParameter("mapParityFromDb", "parity", Integer.toString(parity));
    }
  }

  /**
   * Map key parity to a database parity value.
   * 
   * @param parity current {@link Parity} of the key
   * @return       database version of the key parity
   */
  static int mapParityToDb(Parity parity) {
    if (parity == Parity.NONE) {
      return 2;
    } else if (parity == Parity.ODD) {
      return 0;
    } else if (parity == Parity.EVEN) {
      return 1;
    } else {
      throw new XInvalidParameter("mapParityToDb", "parity", parity.toString());
    }
  }

  /**
   * Maps the extended data from the database to an extended data instance.
   * 
   * @param extended_data the extended data record
   * @return              the extended data, empty if the record is <code>null</code>
   */
  static DesKeyExtendedData mapExtendedDataFromDb(String extended_data) {
    // A null record gives an empty instance rather than null, so callers can always read the
    // extended data without a null check.
    if (extended_data == null) {
      return new DesKeyExtendedData();
    } else {
      DesKeyExtendedData des_key_extended_data = new DesKeyExtendedData();

      try {
        des_key_extended_data.fromMsgString(extended_data);
        return des_key_extended_data;
      } catch (XHashtableMessageDataInconsistent e) {
        // The parse failure becomes an unchecked XInvalidParameter carrying the raw record.
        throw new XInvalidParameter("mapExtendedDataFromDb", "extended_data", extended_data);
      }
    }
  }

  /**
   * Maps the extended data from an instance to a field in the database.
   * 
   * @param des_key_extended_data the extended data
   * @return                      the database field, <code>null</code> if there is no extended data
   */
  static String mapExtendedDataToDb(DesKeyExtendedData des_key_extended_data) {
    // Empty extended data is stored as null, so on reading it comes back as an empty instance, not
    // null.
    if (des_key_extended_data == null || des_key_extended_data.isEmpty()) {
      return null;
    } else {
      try {
        return des_key_extended_data.toMsgString();
      } catch (XSoftwareFailure e) {
        throw new XInvalidParameter("mapExtendedDataToDb", "extended_data", "<malformed extended data>");
      }
    }
  }

  // //////////////////////////////////////////////////////////////////////////
  // //
  // Override methods in {@link KeyContents}
  // //
  // //////////////////////////////////////////////////////////////////////////

  /**
   * Instantiates a new extended data.
   */
  @Override
  protected KeyExtendedData newExtendedData() {
    return new DesKeyExtendedData();
  }

  /**
   * Call {@link DesKeyContents#mapDomainFromDb}.
   * @param sub_type  key subtype
   * @param key_type  key type
   * @return          key domain
   */
  @Override
  DesKeyDomain mapToDomainFromDb(int sub_type, int key_type) {
    return mapDomainFromDb(sub_type, key_type);
  }

  /**
   * Call {@link DesKeyContents#mapDomainToDb}.
   * @param domain  the key domain
   * @return        db version of the domain
   */
  @Override
  int mapFromDomainToDb(KeyDomain domain) {
    return mapDomainToDb((DesKeyDomain)domain);
  }

  /**
   * Call {@link DesKeyContents#mapLengthFromDb}.
   * @param length    database length value
   * @return          {@link KeyLength}
   * @throws XCrypto  if an invalid length is specified
   */
  @Override
  DesKeyLength mapToLengthFromDb(int length) throws XCrypto {
    return mapLengthFromDb(length);
  }

  /**
   * Call {@link DesKeyContents#mapLengthToDb}.
   * @param length  KEY length
   * @return        database length value
   */
  @Override
  int mapFromLengthToDb(KeyLength length) {
    return mapLengthToDb((DesKeyLength)length);
  }

  /**
   * Call {@link DesKeyContents#mapTypeFromDb}.
   * @param   type database type value
   * @return       the key type
   */
  @Override
  DesKeyType mapToTypeFromDb(int type) {
    try {
      return mapTypeFromDb(type);
    } catch (XCrypto e) {
      // This override cannot throw XCrypto, so an unknown type code surfaces as the unchecked
      // XSoftwareFailure.
      throw new XSoftwareFailure(e);
    }
  }

  /**
   * Call {@link DesKeyContents#mapTypeToDb}.
   * @param   type key type.
   * @return       database version of the key type.
   */
  @Override
  int mapFromTypeToDb(KeyType type) {
    return mapTypeToDb((DesKeyType)type);
  }

  /**
   * Call {@link DesKeyContents#mapKeyFromDb}.
   * @param db_key            the key
   * @param db_is_empty       database empty flag.
   * @param db_storage_scheme database storage scheme.
   * @param hsm_type          the HSM type.
   * @param length            the length of the key.
   * @return the internal key
   */
  @Override
  String mapToKeyFromDb(
      String db_key,
      int db_is_empty,
      int db_storage_scheme,
      HsmType hsm_type,
      KeyLength length) {
    return mapKeyFromDb(
        db_key,
        db_is_empty,
        db_storage_scheme,
        hsm_type,
        (DesKeyLength)length);
  }

  /**
   * Call {@link DesKeyContents#mapExtendedDataFromDb}.
   * @param extended_data key extended data in string form.
   * @return              key extended data in usable form.
   */
  @Override
  DesKeyExtendedData mapToExtendedDataFromDb(String extended_data) {
    return mapExtendedDataFromDb(extended_data);
  }

  /**
   * Returns the NONE variant for DES keys.
   */
  @Override
  DesKeyVariant getNoneVariant() {
    return DesKeyVariant.NONE;
  }

  /**
   * Maps the database value of the transport format to a {@link DesKeyTransportFormat}.
   * @param db database value of the key transport format.
   * @return  key transport format.
   */
  @Override
  DesKeyTransportFormat mapToTransportFormatFromDb(String db) {
    // Unlike the other mappers, this one leaves unknown values to getFromValue rather than
    // throwing here.
    return DesKeyTransportFormat.getFromValue(db);
  }

  /**
   * Maps the database value of the variant to a {@link DesKeyVariant}.
   * @param db    database value of the key variant.
   * @return      the key variant.
   */
  @Override
  DesKeyVariant mapToVariantTypeFromDb(String db) {
    return DesKeyVariant.getFromValue(db);
  }
}
