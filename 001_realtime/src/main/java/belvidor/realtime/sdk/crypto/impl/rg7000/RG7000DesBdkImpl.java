package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.AesKeyContents;
import belvidor.realtime.sdk.crypto.DesBdk;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyExtendedData;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IBdkImpl;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesBdkImpl;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyExtendedData;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XKeyStorageSchemeError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.EnumType;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class RG7000DesBdkImpl extends RG7000DesKeyImpl implements IDesBdkImpl {
	static class SourcePINFormat extends IBdkImpl.PINFormat {
	}

	public static class DestinationKeyFlags extends IBdkImpl.DestinationKeyFlags {
	}

	public static class SourceKeyFlags extends IBdkImpl.SourceKeyFlags {
	}

	public static class MacMode extends RG7000KeyImpl.MacMode {
		public static final MacMode _1_ = new MacMode("1");
		public static final MacMode _2_ = new MacMode("2");
		public static final MacMode _3_ = new MacMode("3");
		public static final MacMode _4_ = new MacMode("4");
		public static final MacMode _5_ = new MacMode("5");
		public static final MacMode _6_ = new MacMode("6");
		public static final MacMode _A_ = new MacMode("A");
		public static final MacMode _B_ = new MacMode("B");
		public static final MacMode _C_ = new MacMode("C");
		public static final MacMode _D_ = new MacMode("D");
		public static final MacMode _E_ = new MacMode("E");
		public static final MacMode _F_ = new MacMode("F");
		public static final MacMode _G_ = new MacMode("G");
		public static final MacMode _H_ = new MacMode("H");
		public static final MacMode _I_ = new MacMode("I");
		public static final MacMode _J_ = new MacMode("J");
		public static final MacMode _K_ = new MacMode("K");
		public static final MacMode _L_ = new MacMode("L");
		public static final MacMode INVALID = new MacMode("INVALID");

		protected MacMode(String value) {
			super(value);
		}

		/**
		 * Unknown or null values map to INVALID rather than null, so callers never need a null
		 * check.
		 */
		public static MacMode getFromValue(String key) {
			MacMode element = (MacMode) EnumType.getFromValue(MacMode.class, key);
			if (element == null) {
				return INVALID;
			}
			return element;
		}

	}

	public static class BdkType extends RG7000KeyImpl.BdkType {
		public static final BdkType BDK_DEFAULT = new BdkType("0", "Default");
		public static final BdkType BDK_1 = new BdkType("1", "BDK-1");
		public static final BdkType BDK_2 = new BdkType("2", "BDK-2");
		public static final BdkType BDK_4 = new BdkType("4", "BDK-4");

		protected BdkType(String value, String name) {
			super(value, name);
		}

		@Override
		public boolean isBdk1() {
			return this.equals(BDK_1);
		}

		@Override
		public boolean isBdk2() {
			return this.equals(BDK_2);
		}

		@Override
		public boolean isBdk4() {
			return this.equals(BDK_4);
		}

		/**
		 * An unmatched value falls back to BDK_DEFAULT, which is neither BDK-1, BDK-2 nor BDK-4 in
		 * the type checks.
		 */
		public static BdkType getFromValue(String value) {
			BdkType element = (BdkType) EnumType.getFromValue(BdkType.class, value);
			if (element == null) {
				return BDK_DEFAULT;
			}
			return element;
		}
	}

	protected static final String DEFAULT_DES_KSN_DESCRIPTOR_605 = "605";

	private RG7000AesBdkImpl aes_impl = new RG7000AesBdkImpl();

	/**
	 * A double length BDK without a key storage scheme is already held under
	 * the LMK; all other keys are resolved by the super class.
	 */
	@Override
	protected String getKeyUnderLmk(DesKey key) throws XCrypto {
		// A double length BDK with no storage scheme keeps its LMK cryptogram in the value under
		// KSK field, so no lookup is needed; every other length or scheme goes to the super class.
		DesKeyContents contents = key.getContents();

		// Get the key under the LMK - BDK-1 key.
		if (!(DesKeyLength.DOUBLE.equals(contents.getLength()) && contents.getStorageScheme() == NO_KEY_SCHEME)) {
			return super.getKeyUnderLmk(key);
		}
		return contents.getValueUnderKsk();
	}

	/**
	 * @return always "8".
	 */
	@Override
	protected String getAtallaVariant(DesKeyContents contents) {
		// Atalla uses a "Key Variant", which is different from the normal. For
		// a BDK, this is "8".
		return "8";
	}

	/**
	 * @return the RG7000 key type, e.g. "009".
	 */
	@Override
	protected String getRG7000KeyType(DesKey key) throws XCrypto {
		// Any type other than BDK-4 or BDK-2, including BDK-1 and the default, maps to "009".
		BdkType bdk_type = getBdkType(key);
		if (bdk_type.isBdk4())
			return "909";
		else if (bdk_type.isBdk2())
			return "609";
		else
			return "009";
	}

	/**
	 * @see belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesKeyImpl#getKeyUsage(DesKey)
	 */
	@Override
	protected String getKeyUsage(DesKey key) throws XCrypto {
		// As with the key type, anything other than BDK-4 or BDK-2 falls through to "B0".
		BdkType bdk_type = getBdkType(key);
		if (bdk_type.isBdk4()) {
			return "43";
		} else if (bdk_type.isBdk2()) {
			return "41";
		} else {
			return "B0";
		}
	}

	/**
	 * BDK-2 maps to "~", BDK-4 to "!", and every other type, including BDK-1 and the default, to
	 * "*".
	 */
	protected String getDestinationKeyFlag(DesKey destination_bdk) {
		BdkType bdk_type = getBdkType(destination_bdk);
		if (bdk_type.isBdk2())
			return "~";
		if (bdk_type.isBdk4())
			return "!";
		return "*";

	}

	@Override
	public boolean supportsThalesKeyBlocks() {
		return true;
	}

	/**
	 * Determine the BDK type from the extended data of the key. Defaults to
	 * BDK-1 when no type is set.
	 */
	public BdkType getBdkType(DesKey bdk) {
		DesKeyContents contents = bdk.getContents();
		DesKeyExtendedData extended_data = contents.getExtendedData();
		if (extended_data == null) {
			return BdkType.BDK_1;
		}
		String bdk_type = extended_data.getBdkType();
		if (bdk_type == null) {
			return BdkType.BDK_1;
		}
		return BdkType.getFromValue(extended_data.getBdkType());
	}

	/*---------------------- ICryptoSubSystemImpl Method Implementations --------------------------*/

	/**
	 * Load the BDK under the KSK.
	 */
	@Override
	public void loadEncrypted(String key_under_parent, String check_digits, DesKey key, ICryptoConnection crypto_connection) throws XCrypto {
		// Get BDK contents
		DesKeyContents contents = key.getContents();

		// Verify the value under parent
		verifyValueUnderParent(contents, key_under_parent);

		// Validate that we can work with this key
		validateDesKeyLength(contents, "load encrypted");

		// Runs before the storage scheme branch, so remotely stored BDKs are held to the same type
		// and IPEK rule.
		if (!isBdkTypeValid(key)) {
			throw new XCryptoConfigError("BDK types 2/4 with a SINGLE length IPEK is not supported");
		}

		// A key with a storage scheme is loaded entirely by the super class; the translate command
		// below is used only for BDKs held locally under the KSK.
		if (contents.getStorageScheme() != NO_KEY_SCHEME) {
			// If a storage scheme exists then the BDK is stored remotely so
			// call the super method
			super.loadEncrypted(key_under_parent, check_digits, key, crypto_connection);
			return;
		}

		// Get the key cryptogram.
		String zmk_under_lmk = getKeyUnderLmk(contents.getParentKeyContents(false));

		// Setup request.
		RG7000Request req = new RG7000Request(CommandCode.DW_TRANSLATE_BDK_FROM_ZMK_LMK);
		req.putField(FieldName.ZMK, zmk_under_lmk);
		req.putField(FieldName.BDK, key_under_parent);

		// Set the Atalla variant
		req.setAtallaVariant(contents, getAtallaVariant(contents));

		// Send Request
		RG7000Response rsp = sendAndReceive(key, req, crypto_connection);

		// Process command
		processResponseAndErrorCode(req, rsp, contents);

		// Verify Key Check Value
		String hsm_check_digits = rsp.getField(FieldName.KEY_CHECK_VALUE);
		// The check digits are verified before any contents are written, so a mismatch leaves the
		// key contents unchanged.
		verifyCheckDigits(check_digits, hsm_check_digits, contents.getName());

		// The key scheme indicator is stripped so the stored value is the bare cryptogram that
		// later requests expect.
		String value_under_lmk = removeKeySchemeIndicator(rsp.getField(FieldName.BDK));
		contents.setValueUnderKsk(value_under_lmk);

		// Did everything succeed, set the contents
		contents.setValueUnderParent(key_under_parent);
		contents.setCheckDigits(hsm_check_digits);
	}

	/**
	 * Export the BDK under its parent ZMK.
	 */
	@Override
	public String exportUnderParent(DesKey key, ICryptoConnection crypto_connection) throws XCrypto {

		// Get BDK contents
		DesKeyContents contents = key.getContents();

		// Validate if we can continue
		validateDesKeyLength(contents, "export under parent");

		// Check BDK configuration
		if (!isBdkTypeValid(key))
			throw new XCryptoConfigError("BDK types 2/4 with a SINGLE length IPEK is not supported");

		// Get the ZMK
		DesKeyContents parent_contents = contents.getParentKeyContents(false);

		// Validate if we can continue
		if (parent_contents.getLength() != DesKeyLength.DOUBLE && parent_contents.getLength() != DesKeyLength.TRIPLE)
			throw new XKeyLengthError(parent_contents.getName(), parent_contents.getLength(), DesKeyLengthSet.DOUBLE_OR_TRIPLE, "export under parent");

		// Validate if we can continue
		if (parent_contents.getDomain() == DesKeyDomain.TERMINAL) {
			String name = parent_contents.getName();
			throw new XKeyDomainError(name, DesKeyDomain.TERMINAL, DesKeyDomain.ZONE, "Export Under Parent Key");
		}

		// If the BDK is stored remotely then call the super method
		if (contents.getStorageScheme() != NO_KEY_SCHEME) {
			return super.exportUnderParent(key, crypto_connection);
		}

		// Setup request
		RG7000Request req = new RG7000Request(CommandCode.DY_TRANSLATE_BDK_FROM_LMK_ZMK);

		// Get a cryptogram of the ZMK
		String zmk_under_lmk = getKeyUnderLmk(parent_contents);

		// Add fields
		req.putField(FieldName.ZMK, zmk_under_lmk);

		// Get the BDK under the LMK
		String key_under_lmk = contents.getValueUnderKsk();
		req.putField(FieldName.BDK, key_under_lmk);

		// Setup request
		req.setAtallaVariant(contents, getAtallaVariant(contents));
		// The delimiter must precede the key scheme and check value type fields for the HSM to
		// parse them.
		req.putField(FieldName.DELIMITER, ";");

		req.putField(FieldName.KEY_SCHEME_ZMK, getKeySchemeZmk(contents));
		req.putField(FieldName.KEY_SCHEME_LMK, "0");
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");

		// Send request and get response
		RG7000Response rsp = sendAndReceive(key, req, crypto_connection);

		// Process response and check us
		processResponseAndErrorCode(req, rsp, contents);

		// Get the key cryptogram
		String key_cryptogram_under_zmk = rsp.getField(FieldName.BDK);
		// The scheme indicator is removed so the caller gets only the cryptogram under the ZMK.
		key_cryptogram_under_zmk = removeKeySchemeIndicator(key_cryptogram_under_zmk);
		return key_cryptogram_under_zmk;
	}

	@Override
	public void generate(DesKey key, ICryptoConnection crypto_connection) throws XCrypto {
		// Get BDK contents
		DesKeyContents contents = key.getContents();

		// Validate that we can work with this key
		validateDesKeyLength(contents, "generate");

		if (!isBdkTypeValid(key))
			throw new XCryptoConfigError("BDK types 2/4 with a SINGLE length IPEK is not supported");

		// For remotely stored BDKs the parent, when one is named, must not be a terminal key; a
		// BDK with no parent skips this check.
		if (contents.getStorageScheme() != NO_KEY_SCHEME) {
			// If a storage scheme exists then the BDK is stored remotely so
			// call the super method
			if (contents.getParentName() != null) {
				if (contents.getParentKeyContents().getDomain() == DesKeyDomain.TERMINAL) {
					String name = contents.getParentKeyContents().getName();
					throw new XKeyDomainError(name, DesKeyDomain.TERMINAL, DesKeyDomain.ZONE, "Generate random value for key");
				}
			}
			super.generate(key, crypto_connection);
			return;
		}

		// Setup request
		RG7000Request req = new RG7000Request(CommandCode.BI_GENERATE_A_BASE_DERIVATION_KEY);

		// Make host command
		RG7000Response rsp = sendAndReceive(key, req, crypto_connection);

		// Process response and check us
		processResponseAndErrorCode(req, rsp, contents);

		// Get cryptogram
		String key_cryptogram_under_lmk = rsp.getField(FieldName.BDK);
		key_cryptogram_under_lmk = removeKeySchemeIndicator(key_cryptogram_under_lmk);
		// A freshly generated BDK has no parent cryptogram, so any earlier value under the parent
		// is cleared to avoid pairing it with the new key.
		contents.setValueUnderKsk(key_cryptogram_under_lmk);
		contents.setValueUnderParent(null);
	}

	/**
	 * Translate a DUKPT PIN block encrypted under a key derived from the BDK
	 * to a PIN block under the destination ZPK (command CI). The 605 KSN
	 * descriptor is used when the BDK does not specify one.
	 */
	@Override
	public String translateDukptPinWithDerivedIpek(String key_serial_nr, String encrypted_pin_block, DesKey kwp, String pan, DesKey bdk,
			ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {

		// Get bdk contents
		DesKeyContents kwp_contents = kwp.getContents();
		DesKeyContents bdk_contents = bdk.getContents();

		// Verify the contents
		verifyDesKeyContents(bdk_contents);
		// Both keys are verified before any length or domain checks read their contents.
		verifyDesKeyContents(kwp_contents);

		// Validate that we can work with this key
		validateDesKeyLength(bdk_contents, "Translate Dukpt Pin With Derived Ipek");

		if (!isBdkTypeValid(bdk))
			throw new XCryptoConfigError("BDK types 2/4 with a SINGLE length IPEK is not supported");

		// Validate if we can actually continue
		failIfIncompatibleStorageSchemes(kwp_contents, bdk_contents, "Translate Dukpt Pin With Derived Ipek");
		// The PIN is translated to a zone key, so a terminal domain destination key is rejected
		// before any HSM call.
		if (kwp_contents.getDomain() == DesKeyDomain.TERMINAL) {
			throw new XKeyDomainError(kwp_contents.getName(), kwp_contents.getDomain(), DesKeyDomain.ZONE, "Translate Dukpt Pin With Derived Ipek");
		}

		// Get the ZPK
		String zpk = getKeyUnderLmk(kwp_contents);

		// Get the KSN descriptor
		String ksn_descriptor = getKSNDescriptor(bdk_contents);
		// A BDK without extended data or without a descriptor uses "605".
		if (ksn_descriptor == null) {
			ksn_descriptor = DEFAULT_DES_KSN_DESCRIPTOR_605;
		}

		String destination_pin_block_format = getRG7000PinBlockFormat(kwp_contents.getPinBlockFormat());
		pan = formatPan(pan, '0');

		// GET REQUEST
		RG7000Request req = new RG7000Request(CommandCode.CI_TRANSLATE_PIN_FROM_BDK_ZPK);

		// Check storage scheme
		String key_under_lmk = bdk_contents.getValueUnderKsk();

		// A locally held BDK is sent as its value under the KSK; only a BDK with a storage scheme
		// is resolved through getKeyUnderLmk.
		if (bdk_contents.getStorageScheme() != NO_KEY_SCHEME) {
			key_under_lmk = getKeyUnderLmk(bdk_contents);
		}

		// Add fields
		req.putField(FieldName.BDK, key_under_lmk);
		req.putField(FieldName.ZPK, zpk);
		req.putField(FieldName.KSN_DESCRIPTOR, ksn_descriptor);

		req.putField(FieldName.KEY_SERIAL_NUMBER, key_serial_nr);
		req.putField(FieldName.SOURCE_ENCRYPTED_BLOCK, encrypted_pin_block);
		req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, destination_pin_block_format);
		req.putField(FieldName.ACCOUNT_NUMBER, pan);

		// Send request and get response
		RG7000Response rsp = sendAndReceive(bdk, req, crypto_connection);

		// Same rewrapping as the BDK to BDK translation: parity, invalid PIN block and PIN length
		// errors become possible key sync errors carrying the command and HSM error code.
		try {
			// Process response and check it
			processResponseAndErrorCode(req, rsp, bdk_contents);

			// Get field and return that
			return rsp.getField(FieldName.ENCRYPTED_PIN);
		} catch (XKeyParityError x) {
			x.setOperation("Translate Dukpt Pin With Derived Ipek");
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		} catch (XInvalidPinBlock x) {
			x.setOperation("Translate Dukpt Pin With Derived Ipek");
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		} catch (XPinLengthError x) {
			x.setOperation("Translate Dukpt Pin With Derived Ipek");
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		}
	}

	/**
	 * Translate a DUKPT PIN block from the source BDK to the destination BDK
	 * (command G0). The source BDK must be of type 1 or 2, the destination BDK
	 * of type 1, 2 or 4 and may be a DES or an AES key. The 605 KSN descriptor
	 * is used for DES BDKs that do not specify one.
	 */
	@Override
	public String translateBDKtoBDK(IKey source_bdk, String source_key_serial_nr, IKey destination_bdk, String destination_key_serial_nr,
			String encrypted_pin_block, String pan, ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {

		// the command works only for BDK type 1 or BDK type 2 at source, but
		// for any BDK type (1,2, or 4) at destination
		if (!(getBdkType(source_bdk).isBdk1() || getBdkType(source_bdk).isBdk2()))
			throw new XCryptoImplError("Source BDK is not BDK type 1 or BDK type 2.", HsmType.RACAL);

		if (!(getBdkType(destination_bdk).isBdk1() || getBdkType(destination_bdk).isBdk2() || getBdkType(destination_bdk).isBdk4()))
			throw new XCryptoImplError("Destination BDK is not BDK type 1, BDK type 2 or BDK type 4.", HsmType.RACAL);

		// Verify contents of source key & destination key
		KeyContents source_bdk_contents = source_bdk.getContents();
		KeyContents destination_bdk_contents = destination_bdk.getContents();

		verifyKeyContents(source_bdk_contents);
		verifyKeyContents(destination_bdk_contents);

		// Verify key types
		validateDesKeyLength((DesKeyContents) source_bdk_contents, "Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
		// An AES destination is length checked by the AES implementation, since the DES double
		// length rule does not apply to it.
		if (destination_bdk.isAesKey()) {
			aes_impl.validateKeyLength((AesKeyContents) destination_bdk_contents);
		} else {
			validateDesKeyLength((DesKeyContents) destination_bdk_contents, "Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
		}

		// Only the source BDK is checked against the single length IPEK rule here; the destination
		// is not.
		if (!isBdkTypeValid(source_bdk))
			throw new XCryptoConfigError("BDK types 2/4 with a SINGLE length IPEK is not supported");

		// Validate if we can actually continue
		ensureSameStorageSchemes(destination_bdk_contents, source_bdk_contents, "Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");

		// Get the cryptograms of the BDK's from the LMK. If the BDK is not
		// filed then the BDK is stored under the KSK.
		String source_key = source_bdk_contents.getValueUnderKsk();
		// A BDK with no storage scheme is held locally under the KSK, so its stored value is used
		// directly; otherwise the cryptogram comes from the filed or HSM storage.
		if (source_bdk_contents.getStorageScheme() != NO_KEY_SCHEME) {
			source_key = super.getKeyUnderLmkFromContents(source_bdk_contents);
		}

		// The key must be filed or on HSM before we can use the key
		if (destination_bdk_contents.getStorageScheme() == NO_KEY_SCHEME) {
			throw new XKeyStorageSchemeError(destination_bdk.getName(), Integer.toString(destination_bdk_contents.getStorageScheme()), null,
					"Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)",
					"Key " + destination_bdk.getName() + " does not have a Key storage Scheme.");
		}

		// Get cryptogram of destination key.
		String destination_key = super.getKeyUnderLmkFromContents(destination_bdk_contents);

		// Get the KSN descriptor
		String source_ksn_descriptor = getKSNDescriptor(source_bdk_contents);
		if (source_ksn_descriptor == null) {
			source_ksn_descriptor = DEFAULT_DES_KSN_DESCRIPTOR_605; // 605
		}

		String destination_ksn_descriptor = null;

		// An AES destination always uses the fixed "000" descriptor, and a BDK extended data
		// descriptor is ignored for it; DES destinations fall back to the 605 default when none is
		// set.
		if (destination_bdk.isAesKey()) {
			destination_ksn_descriptor = "000";
		} else {
			destination_ksn_descriptor = getKSNDescriptor(destination_bdk_contents);
			if (destination_ksn_descriptor == null) {
				destination_ksn_descriptor = DEFAULT_DES_KSN_DESCRIPTOR_605; // 605
			}
		}

		// The source block format is fixed at "01"; only an AES destination changes the
		// destination format, to "48".
		String source_pin_block_format = "01";
		String destination_pin_block_format = "01";

		if (destination_bdk.isAesKey()) {
			destination_pin_block_format = "48";
		}

		// The PAN is reformatted only for a DES destination; for an AES destination it is passed
		// as given.
		if (destination_bdk.isDesKey()) {
			pan = super.formatPan(pan, '0');
		}

		/****************** Get request object */
		RG7000Request req = new RG7000Request(CommandCode.G0_TRANSLATE_PIN_FROM_BDK_ZPK_3DES_DUKPT);

		// if the destination BDK is an AES key, we have to indicate this in the
		// header of the command

		if (destination_bdk.isAesKey()) {
			indicateAesKeyInHeader(req);
		}

		// if the source BDK is stored as ZMK(BDK) or Zone(BDK), we need to
		// specify this fact by including the \7E delimeter
		if ((source_bdk_contents.getStorageScheme() != USE_TKB_FORMAT) && getBdkType(source_bdk).isBdk2())
			req.putField(FieldName.SOURCE_KEY_FLAG, "~");

		// if the destination key is stored as ZMK(BDK) or Zone(BDK), we need to
		// specify this fact by including the approriate flag
		if (destination_bdk_contents.getStorageScheme() != USE_TKB_FORMAT)
			req.putField(FieldName.DESTINATION_KEY_FLAG, getDestinationKeyFlag(destination_bdk));

		// Create host command and send command to HSM
		req.putField(FieldName.BDK, source_key);
		req.putField(FieldName.DESTINATION_BDK, destination_key);
		req.putField(FieldName.KSN_DESCRIPTOR, source_ksn_descriptor);
		req.putField(FieldName.KEY_SERIAL_NUMBER, source_key_serial_nr);
		req.putField(FieldName.DESTINATION_KSN_DESCRIPTOR, destination_ksn_descriptor);
		req.putField(FieldName.DESTINATION_KEY_SERIAL_NUMBER, destination_key_serial_nr);
		req.putField(FieldName.SOURCE_ENCRYPTED_BLOCK, encrypted_pin_block);
		req.putField(FieldName.SOURCE_PIN_BLOCK_FORMAT, source_pin_block_format);
		req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, destination_pin_block_format);
		req.putField(FieldName.ACCOUNT_NUMBER, pan);

		// Send the request and get response
		RG7000Response rsp = sendAndReceive((AKey) source_bdk, req, crypto_connection);

		// Parity, PIN block and PIN length errors from the HSM are rethrown as possible key sync
		// errors, since a mismatched key serial number or derived key shows up as these errors;
		// the operation name is set first so the wrapped error reports it.
		try {

			// process response code
			processResponseAndErrorCode(req, rsp, source_bdk_contents);

			// Get field and return that
			return rsp.getField(FieldName.ENCRYPTED_PIN);
		} catch (XKeyParityError x) {
			x.setOperation("Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		} catch (XInvalidPinBlock x) {
			x.setOperation("Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		} catch (XPinLengthError x) {
			x.setOperation("Translate PIN from terminal DUKPT (BDK) to acquirer DUKPT (BDK)");
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		}

	} // end translateBDKtoBDK

	/**
	 * DES version of the above.
	 * 
	 */
	@Override
	public String translateBDKtoBDK(DesKey source_bdk, String source_key_serial_nr, DesKey destination_bdk, String destination_key_serial_nr, String encrypted_pin_block,
			String pan, ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {
		// Widening to IKey selects the general overload, so DES and mixed cases share one path.
		return translateBDKtoBDK((IKey) source_bdk, source_key_serial_nr, (IKey) destination_bdk, destination_key_serial_nr, encrypted_pin_block, pan, crypto_connection);
	}

	/*---------------------------- IDesBdkImpl Method Implementations -------------------------------------*/

	/**
	 * Authenticate MAC using DUKPT. Not supported on this HSM.
	 */
	@Override
	public String authenticate(String key_serial_nr, byte[] msg, DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto {
		// The MAC, encryption and decryption DUKPT operations always throw on this HSM; no request
		// is ever sent.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "Authenticate MAC with single-length derived key (VISA DUKPT)");

	} // end authenticate

	/**
	 * Verify MAC using DUKPT. Not supported on this HSM.
	 */
	@Override
	public boolean verifyMac(String key_serial_nr, byte[] msg, String expected_mac, DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto {
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "Authenticate MAC with single-length derived key (VISA DUKPT)");

	}

	/* Not supported on this HSM */
	@Override
	public byte[] authenticateAndDecrypt(String key_serial_nr, byte[] encrypted_data, byte[] init_vector, byte[] expected_mac, byte[] data_for_mac_calculation,
			EEncryptionMode encrypt_mode, DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto {

		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "Authenticate and decrypt with single-length derived key (VISA DUKPT)");
	}

	/* Not supported on this HSM */
	@Override
	public byte[] encrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection endpoint) throws XCrypto {

		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "Encrypt data block with single-length derived key (VISA DUKPT)");
	}

	/* Not supported on this HSM */
	@Override
	public byte[] decrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode encrypt_mode, byte[] init_vector, ICryptoConnection endpoint) throws XCrypto {

		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "Decrypt data block with single-length derived key (VISA DUKPT)");
	}

	/**
	 * Return the maximum amount of data in bytes that can be processed.
	 */
	@Override
	public int maxDataSize(DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto {
		// The limit is shared with the data encryption key implementation.
		return RG7000DesKwaImpl.maxDataSize();
	}

	/*--------------------------- Overriding Methods ---------------------------------*/

	protected String getKSNDescriptor(DesKeyContents key_contents) {
		DesKeyExtendedData extended_data = key_contents.getExtendedData();

		// If the extended data is not set then it means that we are using
		// the default KSN descriptor, this should not cause a error
		// if KSN descriptor is not found.
		if (extended_data == null) {
			return null;
		}
		String ksn_descriptor = extended_data.getKSNDescriptor();
		return ksn_descriptor;
	}

	/**
	 * @param des_key_contents
	 * @return false for a TRIPLE length BDK with a SINGLE length IPEK, true
	 *         otherwise
	 */
	private boolean isBdkIpekCombinationSupported(DesKeyContents des_key_contents) {
		// A TRIPLE length BDK with a SINGLE length IPEK is currently not
		// supported. All other combinations are fine.
		if (des_key_contents.getLength() == DesKeyLength.TRIPLE && des_key_contents.getKeyTypeSpecificInfo() == 1) {
			return false;
		}
		return true;
	}

	/**
	 * Validate key length. Only double length keys are accepted, then the
	 * rules in isBdkIpekCombinationSupported() are applied.
	 */
	void validateDesKeyLength(DesKeyContents des_key_contents, String message) throws XCrypto {

		// Only allow for double length keys
		if (des_key_contents.getLength() != DesKeyLength.DOUBLE) {
			throw new XKeyLengthError(des_key_contents.getName(), des_key_contents.getLength(), DesKeyLengthSet.ONLY_DOUBLE, message);
		}

		// If it is a triple length BDK with a single length IPEK then some
		// combinations are not supported.
		if (!isBdkIpekCombinationSupported(des_key_contents)) {
			throw new XCryptoConfigError("A TRIPLE length BDK with a SINGLE length IPEK is not supported");
		}
	}

	/**
	 * The single length IPEK flag is a key type specific info value of 1; it is allowed only with
	 * BDK-1 or the default type.
	 */
	private boolean isBdkTypeValid(DesKey des_key) {

		DesKeyContents contents = des_key.getContents();
		BdkType bdk_type = getBdkType(des_key);

		// If BDK type is 2 or 4 and single length IPEK is set then it is a
		// unsupported combination
		if ((bdk_type.isBdk2() || bdk_type.isBdk4()) && contents.getKeyTypeSpecificInfo() == 1) {
			return false;
		}
		return true;
	}

	@Override
	public String translateDukptPinWithDerivedIpek(String key_serial_nr, String encrypted_pin_block, IKey kwp, String pan, IKey bdk, ICryptoConnection crypto_connection)
			throws XCrypto, XPossibleKeySyncError {
		// Only DES keys are accepted; both are cast and passed to the DES overload.
		if (kwp.isAesKey() || bdk.isAesKey()) {
			throw new XSoftwareFailure("kwp/bdk may not be an AesKey");
		} else {
			return translateDukptPinWithDerivedIpek(key_serial_nr, encrypted_pin_block, (DesKey) kwp, pan, (DesBdk) bdk, crypto_connection);
		}
	}

	/**
	 * Same mapping as the DesKey overload, but typed for IKey so AES destinations can use it.
	 */
	protected String getDestinationKeyFlag(IKey destination_bdk) {
		RG7000KeyImpl.BdkType bdk_type = getBdkType(destination_bdk);
		if (bdk_type.isBdk2()) {
			return "~";
		}
		if (bdk_type.isBdk4())
			return "!";
		return "*";
	}

	protected String getKSNDescriptor(KeyContents key_contents) {
		KeyExtendedData extended_data = key_contents.getExtendedData();

		// If the extended data is not set then it means that we are using
		// the default KSN descriptor, this should not cause a error
		// if KSN descriptor is not found.
		if (extended_data == null) {
			return null;
		}
		String ksn_descriptor = extended_data.getKSNDescriptor();
		return ksn_descriptor;
	}

	/**
	 * Same defaulting as the DesKey version: missing extended data or type gives BDK-1.
	 */
	protected RG7000KeyImpl.BdkType getBdkType(IKey bdk) {
		KeyContents contents = bdk.getContents();
		KeyExtendedData extended_data = contents.getExtendedData();
		if (extended_data == null) {
			return RG7000KeyImpl.BdkType.BDK_1;
		}
		String bdk_type = extended_data.getBdkType();
		if (bdk_type == null) {
			return RG7000KeyImpl.BdkType.BDK_1;

		}
		return RG7000KeyImpl.BdkType.getFromValue(extended_data.getBdkType());
	}

	protected boolean isBdkTypeValid(IKey key) {
		KeyContents contents = key.getContents();
		RG7000KeyImpl.BdkType bdk_type = getBdkType(key);

		// If BDK type is 2 or 4 and single length IPEK is set then it is a
		// unsupported combination
		if (((bdk_type.isBdk2()) || (bdk_type.isBdk4())) && (contents.getKeyTypeSpecificInfo() == 1)) {
			return false;
		}
		return true;

	}
}
