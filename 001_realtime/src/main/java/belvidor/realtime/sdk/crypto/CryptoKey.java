/*
 * Abstract base for generic keys that passes its cryptographic work (generating a value, loading
 * clear or encrypted values, exporting under the parent, check digits, re-encryption under a new
 * key block KSK) to the IKeyImpl held in impl, handing over itself and getConnection() on each
 * call. Key attributes such as type, domain, variant and parity are read from the KeyContents
 * returned by getContents(). Copying writes every attribute of this key's contents into the
 * target's contents and then calls update on the target. Operation completion and timeout events
 * go to listeners on the static CryptoCfgManager. The nested KeyOperation class maps operation
 * names to integer ordinals through one static table.
 */
package belvidor.realtime.sdk.crypto;

import java.util.Hashtable;

import belvidor.realtime.sdk.crypto.impl.rg7000.ARG7000KeyImpl;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Common abstract superclass for all Real Time SDK cryptographic keys.
 * 
 */
public abstract class CryptoKey<T extends AKey> extends AKey implements IKey {
	// FIELDS.
	/** The implementation class for this key instance. */
	protected IKeyImpl<T> impl;

	// CONSTRUCTORS.
	/**
	 * Creates a cryptographic key object. Should be called from subclasses.
	 */
	protected CryptoKey() {
		// impl stays null until a subclass calls init(impl); closeKey and every delegating method
		// dereference impl, so init must run before any of them.
		impl = null;
	}

	/**
	 * Creates a cryptographic key object. Should be called from subclasses.
	 * 
	 * @param impl
	 *            implementation class for this key object
	 */
	protected CryptoKey(IKeyImpl<T> impl) throws XCrypto {
		// Only impl is set here; no contents are loaded, so verifyParentDomain is not run by this
		// constructor.
		init(impl);
	}

	/**
	 * Creates a cryptographic key object. Should be called from subclasses.
	 * 
	 * @param impl
	 *            implementation class for this key object
	 * @param key_contents
	 *            Information to initialise this key
	 * 
	 * @throws XCrypto
	 *             Thrown if the key contents cannot be used to initialise this key
	 */
	protected CryptoKey(IKeyImpl<T> impl, KeyContents key_contents) throws XCrypto {
		// verifyParentDomain runs inside this constructor through init(KeyContents), and Java
		// invokes the subclass override before the subclass's own field initializers have run.
		init(impl, key_contents);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void notifyOperationCompleted(int elapsedTimeMillis) {
		// The configuration manager is fetched from CryptoManager on every call, and its listeners
		// receive this key as the source together with the elapsed time.
		CryptoCfgManager crypto_cfg_manager = CryptoManager.getStaticConfiguration();

		crypto_cfg_manager.notifyOperationCompletedListeners(this, elapsedTimeMillis);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void notifyOperationTimedOut() {
		CryptoCfgManager crypto_cfg_manager = CryptoManager.getStaticConfiguration();

		crypto_cfg_manager.notifyOperationTimeoutListeners(this);
	}

    public void clear() throws XCrypto {
		clear(false);
	}

	@Override
    public T copy(String copyName) throws XCrypto {
		// Passes false for isCopyVolatile, so a copy made through this overload is not requested
		// as volatile.
		return copy(copyName, false);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void copy(AKey copy) throws XCrypto {
		super.copy(copy);
	}

	@SuppressWarnings("unchecked")
	@Override
    public T copy(String copyName, boolean isCopyVolatile) throws XCrypto {
		// Unchecked cast. The superclass must return an instance of the subclass type, otherwise
		// the ClassCastException appears at the caller's assignment to T.
		return (T) super.copy(copyName, isCopyVolatile);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void copy(IKey copy, boolean shouldMigrate) throws XCrypto {
		// Routes to copy(AKey, boolean) below. An IKey that is not an AKey fails here with
		// ClassCastException.
		copy((AKey) copy, shouldMigrate);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void copy(IKey copy) throws XCrypto {
		// Same route as above, with migration turned off.
		copy((AKey) copy, false);
	}

	@Override
    public KeyType getType() {
		// Every attribute getter in this class reads from the current contents, so it reflects
		// whatever setContents or init last supplied.
		return getContents().getType();
	}

	/**
	 * Raw cast of impl, with this key and its connection passed to the implementation, the same
	 * pattern used by every delegating method below.
	 */
	@Override
    public void encryptUnderNewKeyblockKsk() throws XCrypto {
		((IKeyImpl) impl).encryptUnderNewKeyblockKsk(this, getConnection());
	}

    public KeyVariant getVariantType() {
		return getContents().getVariantType();
	}

	@Override
    public KeyContents getContents() {
		// Narrows the base contents to KeyContents; a contents object of any other AKeyContents
		// type would fail with ClassCastException here.
		return (KeyContents) super.getContents();
	}

	@Override
    public void calculateCheckDigits() throws XCrypto {
		((IKeyImpl) impl).calculateCheckDigits(this, getConnection());
	}

    public KeyDomain getDomain() {
		return getContents().getDomain();
	}

	@Override
    public void copy(AKey copy, boolean should_migrate) throws XCrypto {
		// Rejects a null target before any contents are read, so nothing in the target is changed.
		verifyParameterNotNull("copy", "copy", copy);

		// The setters write straight into the target's contents object; nothing is persisted until
		// copy.update at the end of the method.
		KeyContents copy_contents = (KeyContents) copy.getContents();
		KeyContents this_contents = getContents();

		copy_contents.setCheckDigits(this_contents.getCheckDigits());
		copy_contents.setCheckValue(this_contents.getCheckValue());
		copy_contents.setDomain(this_contents.getDomain());
		copy_contents.setHsmType(this_contents.getHsmType());
		copy_contents.setKeyLength(this_contents.getLength());
		copy_contents.setParentName(this_contents.getParentName());
		copy_contents.setParity(this_contents.getParity());
		copy_contents.setPinBlockFormat(this_contents.getPinBlockFormat());
		copy_contents.setValueUnderKsk(this_contents.getValueUnderKsk());
		copy_contents.setValueUnderParent(this_contents.getValueUnderParent());
		copy_contents.setVariantType(this_contents.getVariantType());
		copy_contents.setStorageScheme(this_contents.getStorageScheme());
		copy_contents.setAdditionalData(this_contents.getAdditionalData());
		copy_contents.setCustomClassUniqueName(this_contents.getCustomClassUniqueName());
		copy_contents.setKeyTypeSpecificInfo(this_contents.getKeyTypeSpecificInfo());
		copy_contents.setKeyType(this_contents.getType());
		copy_contents.setTransportFormat(this_contents.getTransportFormat());
		copy_contents.setPersistKeyContentsLastUpdatedFromAAPartner(this_contents.getPersistKeyContentsLastUpdatedFromAAPartner());

		// Extended data is cloned by serialising it to a message string and parsing that string
		// into a fresh object from newExtendedData, so the two keys never share one mutable
		// instance.
		KeyExtendedData extended_data = this_contents.getExtendedData();
		KeyExtendedData copy_extended_data = null;

		if (extended_data != null) {
			copy_extended_data = newExtendedData();
			copy_extended_data.fromMsgString(extended_data.toMsgString());
		}

		// When the source has no extended data this sets null, which clears any extended data the
		// target already had.
		copy_contents.setExtendedData(copy_extended_data);

		// The volatile flag is only ever set here, never cleared, so a target that was already
		// volatile stays volatile even when this key is not.
		if (this_contents.isVolatile()) {
			copy_contents.setVolatile();
		}

		// Commits the overwritten contents. should_migrate is passed through unchanged.
		copy.update(should_migrate);
	}

    public Parity getParity() throws XCrypto {
		return getContents().getParity();
	}

	/**
	 * Additional key type specific information.
	 * 
	 * @return key type specific info value
	 */
	public int getKeyTypeSpecificInfo() {
		return getContents().getKeyTypeSpecificInfo();
	}

	public KeyLength getKeyLength() {
		return getContents().getLength();
	}

	@Override
	public String getCheckDigits() {
		return getContents().getCheckDigits();
	}

	public KeyTransportFormat getTransportFormat() {
		return getContents().getTransportFormat();
	}

	/**
	 * Creates a new KeyExtendedData object.
	 * 
	 * @return the new KeyExtendedData object.
	 */
	protected abstract KeyExtendedData newExtendedData();

	/**
	 * Fails on a null implementation before assigning it, so impl is never replaced by null
	 * through this path.
	 */
	protected void init(IKeyImpl<T> impl) {
		verifyParameterNotNull("init", "impl", impl);
		this.impl = impl;
	}

	protected void init(IKeyImpl<T> impl, KeyContents key_contents) throws XCrypto {
		init(impl);
		init(key_contents);
	}

	/**
	 * The parent domain check runs only after the superclass has taken the contents; a subclass
	 * signals an invalid parent by throwing XCrypto.
	 */
	protected void init(KeyContents keyContents) throws XCrypto {
		super.init(keyContents);
		verifyParentDomain();
	}

	@Override
	protected void closeKey() throws XCrypto {
		// Closing is delegated entirely to the implementation; with impl still null this throws
		// NullPointerException.
		impl.close();
	}

	@Override
	protected AKey createKey(AKeyContents keyContents) throws XCrypto {
		// Any subclass that needs createKey must override it. This version throws an unchecked
		// exception rather than XCrypto.
		throw new UnsupportedOperationException("Method must be implemented on this subclass");
	}

	@Override
	protected String exportKeyUnderParent() throws XCrypto {
		return ((IKeyImpl) impl).exportUnderParent(this, getConnection());
	}

	@Override
	protected void generateKey() throws XCrypto {
		((IKeyImpl) impl).generate(this, getConnection());
	}

	@Override
	protected boolean mustExport(String key_value_under_parent) {

		// Defaults to false, so a non-null value under the parent is re-exported only in the
		// Atalla case below.
		boolean must_export = false;

		if (key_value_under_parent == null) {
			must_export = true;

		} else if (getContents().getHsmType() == HsmType.ATALLA && getContents().usesKeyBlocks() && !getContents().shouldExportAndImportKeysUsingKeyblocks()
				&& key_value_under_parent.indexOf(",") != -1) {
			// Special Atalla key block case: a comma separated value that is not exchanged as a key block.
			must_export = true;
		}

		// Example: with HSM type ATALLA, key blocks in use and key-block exchange off, the value
		// "A,B" yields true and "AB" yields false. A null value yields true for any HSM.
		return must_export;
	}

	@Override
	protected void loadClearKey(String keyInClear, String checkDigits) throws XCrypto {
		((IKeyImpl) impl).loadClear(keyInClear, checkDigits, this, getConnection());
	}

	@Override
	protected void loadEncryptedKey(String keyUnderParent, String checkDigits) throws XCrypto {
		((IKeyImpl) impl).loadEncrypted(keyUnderParent, checkDigits, this, getConnection());
	}

	@Override
	public boolean supportsThalesKeyBlocks() {
		// Only ARG7000KeyImpl implementations are asked about Thales key blocks. Any other
		// implementation, and a null impl (instanceof is false for null), yields false.
		if (impl instanceof ARG7000KeyImpl) {
			return ((ARG7000KeyImpl) impl).supportsThalesKeyBlocks();
		} else {
			return false;
		}
	}

	/**
	 * Verifies that a valid parent exists for the new key
	 * 
	 * @throws XCrypto
	 *             if invalid parent
	 */
	protected abstract void verifyParentDomain() throws XCrypto;

	/**
	 * Narrows the parameter to KeyContents, which keeps the cast in getContents valid for contents
	 * set this way.
	 */
	protected void setContents(KeyContents contents) {
		super.setContents(contents);
	}

	/**
	 * Key operation constants.
	 */
	public static class KeyOperation {

		/**
		 * These strings serve both as display text and as the keys of ordinal_mapper. IMPORT_KEY
		 * and LOAD_ENCRYPTED are the same string, so they are a single map key.
		 */
		public final static String LOAD_CLEAR_VALUE = "Load an Unencrypted Value";
		public final static String IMPORT_KEY = "Import/Load Encrypted Value";
		public final static String LOAD_ENCRYPTED = "Import/Load Encrypted Value";
		public final static String EXPORT_UNDER_PARENT = "Export Under Parent Key";
		public final static String GENERATE_RANDOM = "Generate random value for key";
		public final static String ENCRYPT_UNDER_NEW_KSK = "Translate to encryption under new Key Storage Key";
		/**
		 * ENCRYPT_UNDER_NEW_KEYBLOCK_KSK, AUTHENTICATE_AND_DECRYPT, TRANSLATE_BDK_TO_BDK,
		 * GENERATE_ARPC through VERIFY_MAC, GENERATE_CSC and VERIFY_CSC get no entry in
		 * ordinal_mapper, so looking up their ordinal throws XSoftwareFailure.
		 */
		public final static String ENCRYPT_UNDER_NEW_KEYBLOCK_KSK = "Translate to encryption under new key block Key Storage Key";
		public final static String AUTHENTICATE_AND_DECRYPT = "Authenticate and decrypt";
		public final static String GENERATE_VISA_PIN = "Generate Visa PIN";
		public final static String VERIFY_VISA_PIN = "VISA PIN verification";
		public final static String VERIFY_IBM_PIN = "IBM PIN verification";
		public final static String GENERATE_PVV = "Generate PVV(Visa)";
		public final static String GENERATE_IBM_PIN = "Generate IBM PIN";
		public final static String GENERATE_IBM_PIN_OFFSET = "Generate IBM PIN Offset";
		public final static String TRANSLATE_DUKPT_PIN = "Translate Dukpt Pin With Derived Ipek";
		public final static String TRANSLATE_BDK_TO_BDK = "Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)";
		public final static String GENERATE_CVV = "Generate CVV(Visa)";
		public final static String VERIFY_CVV = "Verify CVV(Visa)";
		public final static String AUTHENTICATE_MESSAGE = "Message authentication (MAC)";
		public final static String TRANSLATE_PIN = "PIN Translation";
		public final static String GENERATE_ARPC = "Generate ARPC";
		public final static String VERIFY_ARQC = "Verify ARQC";
		public final static String CALCULATE_INTEGRITY_VALUE = "Calculate Integrity Value";
		public final static String TRANSLATE_EMV_PIN = " EMV PIN Translation";
		public final static String VALIDATE_TRANSACTION_REQUEST = "Validate Transaction Request";
		public final static String GENERATE_TRANSACTION_RESPONSE = "Generate Transaction Response";
		public final static String CALCULATE_CHECK_DIGITS = "Calculate check digits";
		public final static String VERIFY_MAC = "Verify MAC";
		public final static String TRANSLATE_UNDER_PARENT_NO_VARIANT = "Translate to encryption under parent not using variant.";
		public final static String TRANSLATE_UNDER_PARENT_USING_VARIANT = "Translate to encryption under parent using specific variant.";
		public final static String GENERATE_CSC = "Generate CSC";
		public final static String VERIFY_CSC = "Verify CSC";

		/**
		 * The table is filled once by the static initializer and only read afterwards. Hashtable
		 * also serialises the concurrent reads.
		 */
		private static Hashtable<String, Integer> ordinal_mapper = new Hashtable<String, Integer>();

		static {
			ordinal_mapper.put(KeyOperation.LOAD_CLEAR_VALUE, new Integer(OrdinalValue.LOAD_CLEAR_VALUE_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.IMPORT_KEY, new Integer(OrdinalValue.IMPORT_KEY_ORDINAL_VALUE));
			// Same key and same ordinal 2 as the previous put, so this put replaces an equal
			// value. The table ends up with 18 entries from 19 puts.
			ordinal_mapper.put(KeyOperation.LOAD_ENCRYPTED, new Integer(OrdinalValue.LOAD_ENCRYPTED_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.EXPORT_UNDER_PARENT, new Integer(OrdinalValue.EXPORT_UNDER_PARENT_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.GENERATE_RANDOM, new Integer(OrdinalValue.GENERATE_RANDOM_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.ENCRYPT_UNDER_NEW_KSK, new Integer(OrdinalValue.ENCRYPT_UNDER_NEW_KSK_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.GENERATE_VISA_PIN, new Integer(OrdinalValue.GENERATE_VISA_PIN_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.VERIFY_VISA_PIN, new Integer(OrdinalValue.VERIFY_VISA_PIN_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.VERIFY_IBM_PIN, new Integer(OrdinalValue.VERIFY_IBM_PIN_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.GENERATE_PVV, new Integer(OrdinalValue.GENERATE_PVV_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.GENERATE_IBM_PIN, new Integer(OrdinalValue.GENERATE_IBM_PIN_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.GENERATE_IBM_PIN_OFFSET, new Integer(OrdinalValue.GENERATE_IBM_PIN_OFFSET_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.TRANSLATE_DUKPT_PIN, new Integer(OrdinalValue.TRANSLATE_DUKPT_PIN_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.GENERATE_CVV, new Integer(OrdinalValue.GENERATE_CVV_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.VERIFY_CVV, new Integer(OrdinalValue.VERIFY_CVV_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.AUTHENTICATE_MESSAGE, new Integer(OrdinalValue.AUTHENTICATE_MESSAGE_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.TRANSLATE_PIN, new Integer(OrdinalValue.TRANSLATE_PIN_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.TRANSLATE_UNDER_PARENT_NO_VARIANT, new Integer(OrdinalValue.TRANSLATE_UNDER_PARENT_NO_VARIANT_ORDINAL_VALUE));
			ordinal_mapper.put(KeyOperation.TRANSLATE_UNDER_PARENT_USING_VARIANT, new Integer(OrdinalValue.TRANSLATE_UNDER_PARENT_USING_VARIANT_ORDINAL_VALUE));
		}

		/**
		 * Ordinal values of the key operations. These must be kept in synch with their String fields.
		 */
		public static class OrdinalValue {
			/**
			 * Ordinals are not contiguous: 3, 7, 8, 18, 19 and 22 to 29 are unused, and 2 is
			 * shared. The round trip between names and ordinals works only while these numbers
			 * match the puts above.
			 */
			public final static int LOAD_CLEAR_VALUE_ORDINAL_VALUE = 1;
			public final static int IMPORT_KEY_ORDINAL_VALUE = 2;
			public final static int LOAD_ENCRYPTED_ORDINAL_VALUE = 2;
			public final static int EXPORT_UNDER_PARENT_ORDINAL_VALUE = 4;
			public final static int GENERATE_RANDOM_ORDINAL_VALUE = 5;
			public final static int ENCRYPT_UNDER_NEW_KSK_ORDINAL_VALUE = 6;
			public final static int GENERATE_VISA_PIN_ORDINAL_VALUE = 9;
			public final static int VERIFY_VISA_PIN_ORDINAL_VALUE = 10;
			public final static int VERIFY_IBM_PIN_ORDINAL_VALUE = 11;
			public final static int GENERATE_PVV_ORDINAL_VALUE = 12;
			public final static int GENERATE_IBM_PIN_ORDINAL_VALUE = 13;
			public final static int GENERATE_IBM_PIN_OFFSET_ORDINAL_VALUE = 14;
			public final static int TRANSLATE_DUKPT_PIN_ORDINAL_VALUE = 15;
			public final static int GENERATE_CVV_ORDINAL_VALUE = 16;
			public final static int VERIFY_CVV_ORDINAL_VALUE = 17;
			public final static int AUTHENTICATE_MESSAGE_ORDINAL_VALUE = 20;
			public final static int TRANSLATE_PIN_ORDINAL_VALUE = 21;
			public final static int TRANSLATE_UNDER_PARENT_NO_VARIANT_ORDINAL_VALUE = 30;
			public final static int TRANSLATE_UNDER_PARENT_USING_VARIANT_ORDINAL_VALUE = 31;
		}

		/**
		 * Maps a key operation name to its ordinal value.
		 * 
		 * @param key_operation
		 *            the name of the key operation
		 * 
		 * @return the key operation's ordinal value if any
		 */
		public static int getOrdinalValueForKeyOperation(String key_operation) {
			// Example: "Generate CVV(Visa)" gives 16. An unlisted name throws the unchecked
			// XSoftwareFailure, and a null name makes Hashtable.get throw NullPointerException.
			Integer ret_value = ordinal_mapper.get(key_operation);
			if (ret_value == null) {
				throw new XSoftwareFailure("A call to DesKey.KeyOperation.getOrdinalValueForKeyOperation() was made for an unknown operation ['" + key_operation
						+ "']");
			}

			// Auto-unboxes the Integer; the null case has already been rejected above.
			return ret_value;
		}

		/**
		 * Maps an ordinal value to its key operation name.
		 * 
		 * @param ordinal_value
		 *            the ordinal value of the key operation
		 * 
		 * @return the key operation if any corresponding to the ordinal value
		 */
		public static String getKeyOperationFromOrdinalValue(int ordinal_value) {
			Integer value;
			// Linear scan over the 18 entries. Example: 21 returns "PIN Translation", and 2
			// returns "Import/Load Encrypted Value", the string shared by IMPORT_KEY and
			// LOAD_ENCRYPTED.
			for (String key : ordinal_mapper.keySet()) {
				value = ordinal_mapper.get(key);
				if (value.intValue() == ordinal_value)
					return key;
			}

			// Reached for any ordinal with no entry, for example 0, 3 or 22.
			throw new XSoftwareFailure("A call to DesKey.KeyOperation.getKeyOperationFromOrdinalValue() was made with an unknown ordinal value ['"
					+ ordinal_value + "']");
		}
	}
}
