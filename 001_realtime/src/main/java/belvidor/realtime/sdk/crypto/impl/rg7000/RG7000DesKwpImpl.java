package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKwpImpl;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * DES KWP support
 */
public class RG7000DesKwpImpl extends RG7000DesTmkTpkPvkImpl implements IDesKwpImpl {

	// Maximum PIN length passed to the HSM
	private static final String MAX_PIN_LENGTH = "12";

	// used to verify AES key contents
	private static RG7000AesKwpImpl aes_impl = new RG7000AesKwpImpl();

	// created to perform Des KWP operations
	private DummyImpl des_key_impl;

	/**
	 * Imports the encrypted value of this key. The supplied value should be
	 * under the {@link Key}'s parent key, which should be a zone master key.
	 * This method will also verify the check digits.
	 * 
	 * @param key_under_parent
	 *            the value of this key under its parent key.
	 * @param check_digits
	 *            the supplied check digits.
	 * @param connection
	 *            the {@link ICryptoConnection} to use for this operation.
	 * 
	 * @throws XCrypto
	 * @throws XCryptoHsmFailure
	 *             if the HSM returns an error condition or there is difficulty
	 *             communicating with the HSM.
	 * @throws XKeyParityError
	 *             if a parity error occurred on one (or more) of the
	 *             <i>encrypted</i> keys involved in this operation.
	 * @throws XSoftwareFailure
	 *             if a software error condition was encountered.
	 * @throws XKeyDomainError
	 *             if the key domain of the key's parent is not a zone master
	 *             key or a terminal master key.
	 */
	@Override
	public void loadEncrypted(String key_under_parent, String check_digits, DesKey key, ICryptoConnection connection) throws XCrypto {
		DesKeyContents contents = key.getContents();
		verifyValueUnderParent(contents, key_under_parent);

		// This runs before the terminal or zone branch, so every load path must pass the HSM
		// configuration check.
		failIfParentIncompatibleWithHsmConfig(contents, "Import/Load Encrypted Value");

		// If the key domain is a terminal, then load value under tmk
		if (contents.getDomain() == DesKeyDomain.TERMINAL) {
			super.loadEncrypted(key_under_parent, check_digits, key, connection);
			return;
		}

		DesKeyContents parent_contents = contents.getParentKeyContents(false);

		// Only support ZMK KWSs.
		if (parent_contents.getDomain() != DesKeyDomain.ZONE)
			throw new XKeyDomainError(parent_contents.getName(), parent_contents.getDomain(), DesKeyDomain.ZONE, "parent key in load encrypted zone KWP");

		// The FA command is used only in RG7000 compatibility mode with a non key block storage
		// scheme. Every other case goes to the plain DES implementation with the KWP key types.
		if (RG7000DesKeyImpl.isUsingRg7000CompatibilityMode() && contents.getStorageScheme() != RG7000DesKeyImpl.USE_TKB_FORMAT) {
			String zmk = getKeyUnderLmk(parent_contents);
			// FA expects the ZPK under the ZMK with a key scheme prefix. The scheme is stripped
			// again from the LMK value that is returned, before it is stored.
			String key_under_zmk = prependKeySchemeZmkIndicator(key_under_parent, contents);

			RG7000Request req = new RG7000Request(CommandCode.FA_TRANSLATE_ZPK_FROM_ZMK_LMK);
			req.putField(FieldName.ZMK, zmk);
			req.putField(FieldName.ZPK, key_under_zmk);
			req.setAtallaVariant(contents, this.getAtallaVariant(contents));
			req.setOptionalTranslateDataFields(contents);

			RG7000Response rsp = this.sendAndReceive(key, req, connection);
			this.processResponseAndErrorCode(req, rsp, contents);

			// The check digits are verified before any contents are changed, so a mismatch leaves
			// the key unchanged.
			String hsm_check_value = rsp.getField(FieldName.KEY_CHECK_VALUE);
			this.verifyCheckDigits(check_digits, hsm_check_value, contents.getName());

			String key_under_lmk = rsp.getField(FieldName.ZPK);
			contents.setValueUnderKsk(removeKeySchemeIndicator(key_under_lmk));
			contents.setValueUnderParent(key_under_parent);
			contents.setCheckDigits(hsm_check_value);
		} else
			this.getDummy().loadEncrypted(key_under_parent, check_digits, key, connection);
	}

	/**
	 * Exports this key under its parent key. If this key is a zone key,
	 * {@link #exportZpkUnderParent(DesKey, ICryptoConnection)} is invoked to
	 * perform the operation, otherwise
	 * {@link RG7000DesTmkTpkPvkImpl#exportUnderParent(DesKey, ICryptoConnection)}
	 * is used.
	 * 
	 * @param key
	 *            the key that is to be exported under its parent key.
	 * @param connection
	 *            the {@link ICryptoConnection} to use for this operation.
	 * @return the key's value under its parent.
	 * 
	 * @throws XCrypto
	 * @throws XKeyParityError
	 *             if a parity error occurred on one (or more) of the
	 *             <i>encrypted</i> keys involved in this operation.
	 * @throws XCryptoHsmFailure
	 *             if the HSM returns an error condition or there is difficulty
	 *             communicating with the HSM.
	 * @throws XSoftwareFailure
	 *             if a software error condition was encountered.
	 */
	@Override
	public String exportUnderParent(DesKey key, ICryptoConnection connection) throws XCrypto {
		DesKeyContents contents = key.getContents();

		failIfParentIncompatibleWithHsmConfig(contents, "Export Under Parent Key");

		if (contents.getDomain() == DesKeyDomain.ZONE)
			return this.exportZpkUnderParent(key, connection);
		else
			return super.exportUnderParent(key, connection);
	}

	/**
	 * Generates a random value for the specified key in this {@link Key}'s
	 * parent zone key or parent terminal key.
	 * 
	 * @param key
	 *            the key whose value is to be generate.
	 * @param connection
	 *            the {@link ICryptoConnection} to use for this operation.
	 * 
	 * @throws XCrypto
	 * @throws XCryptoHsmFailure
	 *             if the HSM returns an error condition or there is difficulty
	 *             communicating with the HSM.
	 * @throws XSoftwareFailure
	 *             if a software error condition was encountered.
	 */
	@Override
	public void generate(DesKey key, ICryptoConnection connection) throws XCrypto {
		DesKeyContents contents = key.getContents();

		failIfParentIncompatibleWithHsmConfig(contents, "Generate random value for key");

		if (contents.getDomain() == DesKeyDomain.TERMINAL)
			super.generate(key, connection);
		else
			this.generateZpk(key, connection);
	}

	/**
	 * <p>
	 * Accepts the destination key as a {@link DesKey}; it must be an
	 * {@link IKwp}.
	 * </p>
	 * 
	 * @see IDesKwpImpl#translatePin(String, DesKey, String, DesKey,
	 *      ICryptoConnection)
	 */
	@Override
	public String translatePin(String enc_pin_block, DesKey dst_kwp, String pan, DesKey key, ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError {
		// Anything that is not an IKwp is rejected with a plain XSoftwareFailure before any HSM
		// work is done.
		if (!(dst_kwp instanceof IKwp))
			throw new XSoftwareFailure();

		return this.translatePin(enc_pin_block, (IKwp) dst_kwp, pan, key, connection);
	}

	/**
	 * Translates an encrypted PIN block from the supplied {@link Key key}
	 * to the supplied destination key (dst_kwp).
	 * 
	 * @param enc_pin_block
	 *            the PIN block to be translated.
	 * @param dst_kwp
	 *            the destination KWP.
	 * @param pan
	 *            the PAN.
	 * @param key
	 *            the PIN encryption key.
	 * @param connection
	 *            the {@link ICryptoConnection} to use for this operation.
	 * @return the translated PIN block.
	 * 
	 * @throws XCrypto
	 * @throws XPossibleKeySyncError
	 *             if the HSM reports a key parity, PIN block or PIN length
	 *             error.
	 * @throws XCryptoHsmFailure
	 *             if the HSM returns an error condition or there is difficulty
	 *             communicating with the HSM.
	 * @throws XSoftwareFailure
	 *             if a software error condition was encountered.
	 * @throws XKeyDomainError
	 *             if the input arguments are not valid.
	 */
	@Override
	public String translatePin(String enc_pin_block, IKwp dst_kwp, String pan, DesKey key, ICryptoConnection connection) throws XCrypto, XPossibleKeySyncError {
		final String operation = "translate PIN";
		KeyContents dst_kwp_contents = dst_kwp.getContents();
		DesKeyContents contents = key.getContents();

		this.verifyDesKeyContents(contents);

		// If we specify AES, then we also have to verify source key and
		// destination key contain an AES key
		if (dst_kwp.isAesKey()) {
			aes_impl.verifyKeyContents(contents);
			aes_impl.verifyKeyContents(dst_kwp_contents);

			this.verifyLmkCompatibility(key, dst_kwp);

			// The destination's parent is checked only when a parent name is set.
			if (dst_kwp_contents.getParentName() != null)
				aes_impl.verifyKeyContents((KeyContents) dst_kwp_contents.getParentKeyContents());
		} else
			this.failIfIncompatibleStorageSchemes((DesKeyContents) dst_kwp_contents, contents, "PIN Translation");

		// cannot translate a PIN block to a PIN block protected by a
		// terminal master key.

		if (dst_kwp_contents.getDomain() == DesKeyDomain.TERMINAL)
			throw new XKeyDomainError(dst_kwp.getName(), DesKeyDomain.TERMINAL, DesKeyDomain.ZONE, operation);

		// For DES keys, format the PAN for Visa 4 if either key uses it,
		// otherwise pad it with '0'.
		if (dst_kwp.isDesKey()) {
			if (dst_kwp_contents.getPinBlockFormat() != PinBlockFormat.VISA_4 && contents.getPinBlockFormat() != PinBlockFormat.VISA_4)
				pan = this.formatPan(pan, '0');
			else
				pan = this.formatPan(pan, PinBlockFormat.VISA_4);
		}

		String src_pin_block_format = this.getRG7000PinBlockFormat(contents.getPinBlockFormat());
		String dst_pin_block_format = this.getRG7000PinBlockFormat(dst_kwp_contents.getPinBlockFormat());
		String maximum_pin_length = MAX_PIN_LENGTH;

		String src_kwp = this.getKeyUnderLmk(contents);
		String dst_kwp_str = null;

		if (dst_kwp.isAesKey())
			dst_kwp_str = RG7000AesKeyImpl.getKeyUnderLmk(dst_kwp_contents);
		else
			dst_kwp_str = this.getKeyUnderLmk((DesKeyContents) dst_kwp_contents);

		FieldName src_kwp_field = FieldName.SOURCE_ZPK;
		RG7000Request req = new RG7000Request(CommandCode.CC_TRANSLATE_PIN_FROM_ZPK_ZPK);

		// A terminal source key switches the request from CC to CA and sends the key in the source
		// TPK field. The destination is always sent in the destination ZPK field.
		if (contents.getDomain() == DesKeyDomain.TERMINAL) {
			req = new RG7000Request(CommandCode.CA_TRANSLATE_PIN_FROM_TPK_ZPK);
			src_kwp_field = FieldName.SOURCE_TPK;
		}

		// RG7000 requires to pass in the 'msg_header' field if you are
		// passing in an AES ZPK
		if (dst_kwp.isAesKey())
			req.putField(FieldName.MESSAGE_HEADER, Pack.resize("01", RG7000Msg.getMsgHeaderLength(), '0', false));

		req.putField(src_kwp_field, src_kwp);
		req.putField(FieldName.DESTINATION_ZPK, dst_kwp_str);
		req.putField(FieldName.MAXIMUM_PIN_LENGTH, maximum_pin_length);
		req.putField(FieldName.SOURCE_PIN_BLOCK, enc_pin_block);
		req.putField(FieldName.SOURCE_PIN_BLOCK_FORMAT, src_pin_block_format);
		req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, dst_pin_block_format);
		req.putField(FieldName.ACCOUNT_NUMBER, pan);

		RG7000Response rsp = this.sendAndReceive(key, req, connection);

		// Zero PIN block condition recovery
		ErrorCode error_code = rsp.getErrorCode();

		// A zero PIN block result (error 88) is returned as is, before the error check, so it
		// never raises XPossibleKeySyncError and the destination PIN block field is returned even
		// though the error code is not success.
		if (error_code == ErrorCode._88_ZERO_PIN_BLOCK)
			return rsp.getField(FieldName.DESTINATION_PIN_BLOCK);

		// Process normally
		try {
			this.processResponseAndErrorCode(req, rsp, contents);
		} catch (XKeyParityError x) {
			x.setOperation(operation);
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		} catch (XInvalidPinBlock x) {
			x.setOperation(operation);
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		} catch (XPinLengthError x) {
			throw new XPossibleKeySyncError(req.getCommand().toString(), rsp.getErrorCode().toString(), x);
		}

		return rsp.getField(FieldName.DESTINATION_PIN_BLOCK);
	}

	/**
	 * Zone KWP export always uses the plain DES path, whatever the compatibility mode is.
	 */
	String exportZpkUnderParent(DesKey key, ICryptoConnection connection) throws XCrypto {
		return this.getDummy().exportUnderParent(key, connection);
	}

	protected void generateZpk(DesKey key, ICryptoConnection connection) throws XCrypto {
		DesKeyContents contents = key.getContents();

		// Keys without a parent, or outside RG7000 compatibility mode, are
		// generated by the plain DES key implementation.
		if (RG7000DesKeyImpl.isUsingRg7000CompatibilityMode() && contents.getStorageScheme() != RG7000DesKeyImpl.USE_TKB_FORMAT && contents.getParentName() != null) {
			DesKeyContents parent_contents = contents.getParentKeyContents(false);
			String zmk = this.getKeyUnderLmk(parent_contents);

			RG7000Request req = new RG7000Request(CommandCode.IA_GENERATE_ZPK);
			req.putField(FieldName.ZMK, zmk);
			req.setAtallaVariant(contents, this.getAtallaVariant(contents));
			req.setOptionalGenerateDataFields(contents);

			RG7000Response rsp = sendAndReceive(key, req, connection);
			this.processResponseAndErrorCode(req, rsp, contents);

			// Both returned values have their key scheme prefix removed before they are stored,
			// matching the prefix-free form held in the key contents.
			String zpk_under_lmk = removeKeySchemeIndicator(rsp.getField(FieldName.ZPK_UNDER_LMK));
			String zpk_under_zmk = removeKeySchemeIndicator(rsp.getField(FieldName.ZPK_UNDER_ZMK));

			contents.setValueUnderKsk(zpk_under_lmk);
			contents.setValueUnderParent(zpk_under_zmk);
			contents.setCheckDigits(rsp.getField(FieldName.CHECK_VALUE));
		} else
			this.getDummy().generate(key, connection);
	}

	/*
	 * Overriding RG7000DesKeyImpl.getAtallaVariant to always return '1'.
	 */
	@Override
	protected String getAtallaVariant(DesKeyContents contents) {
		return "1";
	}

	@Override
	protected String getRG7000KeyType(DesKey key) throws XCrypto {
		String key_type = null;
		DesKeyContents contents = key.getContents();
		DesKeyType type = contents.getType();
		DesKeyDomain domain = contents.getDomain();

		// RTKS custom keys use their own non-zone type "90D" under key type 002 separation. Other
		// KWPs use "70D". Zone KWPs are always "001". This must stay identical to
		// DummyImpl.getRG7000KeyType.
		if (type == DesKeyType.CUSTOM && "CUSTOM DES KEY:RTKS".equals(contents.getCustomClassUniqueName())) {
			if (domain == DesKeyDomain.ZONE)
				key_type = "001";
			else if (enforceKeyType002Separation())
				key_type = "90D";
			else
				key_type = "002";
		} else {
			if (domain == DesKeyDomain.ZONE)
				key_type = "001";
			else if (enforceKeyType002Separation())
				key_type = "70D";
			else
				key_type = "002";
		}

		return key_type;
	}

	@Override
	protected String getKeyUsage(DesKey key) throws XCrypto {
		DesKeyContents contents = key.getContents();

		// Zone KWPs map to "72". Non-zone RTKS keys map to "73" and other KWPs to "71". This must
		// stay identical to DummyImpl.getKeyUsage.
		if (contents.getType() == DesKeyType.CUSTOM && "CUSTOM DES KEY:RTKS".equals(contents.getCustomClassUniqueName())) {
			if (contents.getDomain() == DesKeyDomain.ZONE)
				return "72";
			else
				return "73";
		} else {
			if (contents.getDomain() == DesKeyDomain.ZONE)
				return "72";
			else
				return "71";
		}
	}

	/*
	 * Synchronized so that des_key_impl is only created once.
	 */
	private synchronized DummyImpl getDummy() {
		// The lazy creation is guarded by the method lock, so concurrent callers share one
		// DummyImpl.
		if (this.des_key_impl == null)
			this.des_key_impl = new DummyImpl();

		return this.des_key_impl;
	}

	/*
	 * Plain RG7000DesKeyImpl behaviour with the KWP key types, key usages and
	 * Atalla variant.
	 */
	private class DummyImpl extends RG7000DesKeyImpl {

		@Override
		protected String getAtallaVariant(DesKeyContents contents) {
			return "1";
		}

		@Override
		protected String getRG7000KeyType(DesKey key) throws XCrypto {
			String key_type = null;
			DesKeyContents contents = key.getContents();
			DesKeyType type = contents.getType();
			DesKeyDomain domain = contents.getDomain();

			if (type == DesKeyType.CUSTOM && "CUSTOM DES KEY:RTKS".equals(contents.getCustomClassUniqueName())) {
				if (domain == DesKeyDomain.ZONE)
					key_type = "001";
				else if (RG7000DesKeyImpl.enforceKeyType002Separation())
					key_type = "90D";
				else
					key_type = "002";
			} else {
				if (domain == DesKeyDomain.ZONE)
					key_type = "001";
				else if (RG7000DesKeyImpl.enforceKeyType002Separation())
					key_type = "70D";
				else
					key_type = "002";
			}

			return key_type;
		}

		@Override
		protected String getKeyUsage(DesKey key) throws XCrypto {
			DesKeyContents contents = key.getContents();

			if (contents.getType() == DesKeyType.CUSTOM && "CUSTOM DES KEY:RTKS".equals(contents.getCustomClassUniqueName())) {
				if (contents.getDomain() == DesKeyDomain.ZONE)
					return "72";
				else
					return "73";
			} else {
				if (contents.getDomain() == DesKeyDomain.ZONE)
					return "72";
				else
					return "71";
			}
		}
	}
}
