/*
 * Holds the settings that describe a key, including length, type, domain, parity, PIN block
 * format, variant, storage scheme and transport format. The name, parent, HSM type, volatility and
 * extended data are kept by the base class. The full constructor passes each value through a
 * setter, so a null length, type or parity throws XInvalidParameter. copy rebuilds a new
 * configuration from the current fields under another name.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.XInvalidParameter;

public class KeyConfiguration extends AKeyConfiguration {

	/**
	 * Never null once set by setParity; the two shorter constructors leave it null, as they do
	 * every object field here.
	 */
	protected Parity parity;
	protected KeyLength length;
	protected KeyType type;
	protected KeyDomain domain;
	protected PinBlockFormat pin_block_format;
	/**
	 * Stays null when the full constructor is given a non-null transport format.
	 */
	protected KeyVariant variant;
	protected String ibm_pin_scheme_name;
	/**
	 * Zero unless set; the shorter constructors never assign it.
	 */
	protected int storage_scheme;
	protected String custom_class_unique_name;
	protected String additional_data;
	protected int key_type_specific_info;
	/**
	 * When non-null at construction, it suppresses the variant.
	 */
	protected KeyTransportFormat transport_format;

	/**
	 * Creates a new empty instance.
	 */
	public KeyConfiguration(String name) {
		// Leaves all fields of this class at their defaults: null references and zero ints.
		super(name);
	}

	/**
	 * Creates a new empty instance.
	 */
	public KeyConfiguration(String name, String parent_name, HsmType hsm_type, boolean is_volatile, KeyExtendedData extended_data) {
		super(name, parent_name, hsm_type, is_volatile, extended_data);
	}

	/**
	 * Creates a new KeyConfiguration from the supplied arguments.
	 */
	public KeyConfiguration(String name, String parent_name, KeyLength l, KeyType t, KeyDomain d,
							Parity p, PinBlockFormat pin_format, KeyVariant v, HsmType hsm_type,
							String ibm_pin_scheme_name, boolean is_volatile, int storage_scheme,
							String custom_class_unique_name, String additional_data, int key_type_specific_info,
							KeyExtendedData extended_data, KeyTransportFormat key_transport_format) {
		// The base class takes the shared attributes first; each setter then validates its own
		// field.
		super(name, parent_name, hsm_type, is_volatile, extended_data);
		setLength(l);
		setType(t);
		setDomain(d);
		setParity(p);
		setPinBlockFormat(pin_format);
		// The variant is stored only when no transport format is given, so a non-null format with
		// any v leaves variant null.
		if (key_transport_format==null) {
			setVariant(v);
		}
		setIbmPinSchemeName(ibm_pin_scheme_name);
		setStorageScheme(storage_scheme);
		setCustomClassUniqueName(custom_class_unique_name);
		setAdditionalData(additional_data);
		setKeyTypeSpecificInfo(key_type_specific_info);
		setTransportFormat(key_transport_format);
	}

	//
	// self methods
	//

	/**
	 * Creates a copy (clone) of this configuration with the passed in name.
	 */
	public AKeyConfiguration copy(String copy_name) {
		// Goes through the full constructor, so copying a configuration built with a shorter
		// constructor throws XInvalidParameter because length is null. A variant later set with
		// setVariant is not copied while transport_format is non-null.
		return new KeyConfiguration(copy_name, getParentName(), length, type, domain, parity, pin_block_format,
					variant, getHsmType(), ibm_pin_scheme_name, isVolatile(), storage_scheme,
					custom_class_unique_name, additional_data, key_type_specific_info,
					getExtendedData(), transport_format);
	}

	//
	// accessors
	//

	public KeyLength getLength() {
		return length;
	}
	public KeyType getType() {
		return type;
	}
	public Parity getParity() {
		return parity;
	}
	public PinBlockFormat getPinBlockFormat() {
		return pin_block_format;
	}
	public KeyDomain getDomain() {
		return domain;
	}
	public KeyVariant getVariant() {
		return variant;
	}
	public String getIbmPinSchemeName() {
		return ibm_pin_scheme_name;
	}
	public int getStorageScheme() {
		return storage_scheme;
	}
	public String getCustomClassUniqueName() {
		return custom_class_unique_name;
	}
	public String getAdditionalData() {
		return additional_data;
	}
	public int getKeyTypeSpecificInfo() {
		return key_type_specific_info;
	}
	public KeyExtendedData getExtendedData() {
		// The cast holds for values given to this class's constructors and setExtendedData
		// overloads, which accept only KeyExtendedData.
		return (KeyExtendedData)super.getExtendedData();
	}
	/**
	 * Gets the format in which this key should be sent out to terminals.
	 */
	public KeyTransportFormat getTransportFormat() {
		return transport_format;
	}

	//
	// mutators
	//

	public void setLength(KeyLength l) {
		// Null is rejected so that length can be relied on once assigned.
		if (l==null) {
			throw new XInvalidParameter("setLength", "length", "null");
		}
		length = l;
	}
	public void setPinBlockFormat(PinBlockFormat pin_format) {
		pin_block_format = pin_format;
	}
	public void setParity(Parity p) {
		if (p==null) {
			throw new XInvalidParameter("setParity", "parity", "null");
		}
		parity = p;
	}
	/**
	 * No null check, unlike length, type and parity.
	 */
	public void setDomain(KeyDomain d) {
		domain = d;
	}
	/**
	 * No null check, and it may be called even when a transport format is set.
	 */
	public void setVariant(KeyVariant v) {
		variant = v;
	}
	public void setType(KeyType t) {
		if (t==null) {
			throw new XInvalidParameter("setKeyType", "type", "null");
		}
		type = t;
	}
	/**
	 * Has the same effect as setLength; only the method name reported in the exception differs.
	 */
	public void setKeyLength(KeyLength l) {
		if (l==null) {
			throw new XInvalidParameter("setKeyLength", "length", "null");
		}
		length = l;
	}
	public void setIbmPinSchemeName(String ibm_pin_scheme_name) {
		this.ibm_pin_scheme_name = ibm_pin_scheme_name;
	}
	public void setStorageScheme(int storage_scheme) {
		this.storage_scheme = storage_scheme;
	}
	public void setCustomClassUniqueName(String custom_class_unique_name) {
		this.custom_class_unique_name = custom_class_unique_name;
	}
	public void setAdditionalData(String additional_data) {
		this.additional_data = additional_data;
	}
	public void setKeyTypeSpecificInfo(int key_type_specific_info) {
		this.key_type_specific_info = key_type_specific_info;
	}
	/**
	 * Chosen at compile time when the argument's static type is KeyExtendedData, so no runtime
	 * check is needed.
	 */
	public void setExtendedData(KeyExtendedData extended_data) {
		super.setExtendedData(extended_data);
	}
	/**
	 * Reached when the static type is HashtableMessage; it stores the value only if it is a
	 * KeyExtendedData and throws XInvalidParameter otherwise, including for null.
	 */
	public void setExtendedData(HashtableMessage extended_data) {
		if (extended_data instanceof KeyExtendedData) {
			super.setExtendedData(extended_data);
		}
		else {
			throw new XInvalidParameter("extended_data", "setExtendedData", "Not an instance of KeyExtendedData");
		}
	}
	/**
	 * Sets the format in which this key should be sent out to terminals.
	 *
	 * @param format The transport format.
	 */
	public void setTransportFormat(KeyTransportFormat format) {
		// No null check; null means no transport format.
		this.transport_format = format;
	}
}
