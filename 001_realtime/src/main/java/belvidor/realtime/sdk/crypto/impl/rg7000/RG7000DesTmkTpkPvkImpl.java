package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XKeyDomainError;

/**
 * Terminal Key algorithm implementations
 */
public class RG7000DesTmkTpkPvkImpl extends RG7000DesKeyImpl {

	/**
	 * Imports the encrypted value of this key. The supplied value should be
	 * under the {@link Key}'s parent key, which should be a zone master
	 * key. This method will also verify the check digits.
	 * 
	 * @param key_under_parent
	 *            the key's value under its parent.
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
	 *             if the key's parent is a terminal master key.
	 */
	@Override
	public void loadEncrypted(String key_under_parent, String check_digits, DesKey key, ICryptoConnection connection) throws XCrypto {
		DesKeyContents contents = key.getContents();
		verifyValueUnderParent(contents, key_under_parent);

		DesKeyContents parent_contents = contents.getParentKeyContents(false);
		// A terminal parent is rejected before any HSM request. Only a zone parent can wrap the
		// imported value.
		if (parent_contents.getDomain() == DesKeyDomain.TERMINAL)
			throw new XKeyDomainError(DesKeyDomain.TERMINAL, DesKeyDomain.ZONE);

		// The check digits are filled in by loadEncryptedUnderZmk through this buffer. The
		// contents are only updated after verifyCheckDigits passes.
		StringBuffer returned_check_digits = new StringBuffer();
		String parent_cryptogram = getKeyUnderLmk(parent_contents);
		DesKeyDomain parent_domain = parent_contents.getDomain();

		// If we are dealing with an Atalla variant, then we need to supply
		// the Atalla variant to the HSM.
		String atalla_variant = null;

		// The Atalla variant is sent only for keys whose variant type is ATALLA. For other keys it
		// stays null and the field is left out.
		if (contents.getVariantType() == DesKeyVariant.ATALLA)
			atalla_variant = this.getAtallaVariant(contents);

		String key_under_zmk = prependKeySchemeZmkIndicator(key_under_parent, contents);
		String key_under_lmk = this.loadEncryptedUnderZmk(key, key_under_zmk, parent_cryptogram, parent_domain, atalla_variant, contents.getVariantType(), returned_check_digits, connection);

		this.verifyCheckDigits(check_digits, returned_check_digits.toString(), contents.getName());

		contents.setValueUnderKsk(key_under_lmk);
		contents.setValueUnderParent(key_under_parent);
		contents.setCheckDigits(returned_check_digits.toString());
	}

	/**
	 * Exports this key under its parent key.
	 * 
	 * @param key
	 *            the key that is to be exported under its parent key.
	 * @param connection
	 *            the {@link ICryptoConnection} to use for this operation.
	 * @return the key's exported value under its parent key.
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
		DesKeyContents parent_contents = contents.getParentKeyContents(false);

		// If the parent is a terminal key, then export
		// this key under TMK, else export under ZMK.
		if (parent_contents.getDomain() == DesKeyDomain.TERMINAL)
			return exportUnderTmk(key, contents.getValueUnderKsk(), contents.getLength(), contents.getType(), contents.getVariantType(), contents.getStorageScheme(), parent_contents, connection);
		else
			return exportUnderZmk(key, contents.getValueUnderKsk(), contents.getLength(), contents.getType(), contents.getVariantType(), parent_contents, connection);
	}

	/**
	 * Generates a random value for the specified key in this {@link Key}'s
	 * parent zone key (ZMK) or parent terminal key (TMK).
	 * 
	 * @param key
	 *            the key whose value is to be generated.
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

		if (contents.getParentName() == null) {
			super.generate(key, connection);
			return;
		}

		DesKeyContents parent_contents = contents.getParentKeyContents(false);

		// HC is used only for a terminal parent, in compatibility mode, without key type 002
		// separation and without key block storage. Every other case falls back to the generic
		// generate.
		if (parent_contents.getDomain() != DesKeyDomain.TERMINAL || RG7000DesKeyImpl.enforceKeyType002Separation() || !RG7000DesKeyImpl.isUsingRg7000CompatibilityMode()
				|| contents.getStorageScheme() == RG7000DesKeyImpl.USE_TKB_FORMAT) {
			super.generate(key, connection);
			return;
		}

		// The parent terminal master key under the LMK
		String current_key = prependKeySchemeLmkIndicator(parent_contents.getValueUnderKsk(), parent_contents.getLength());
		DesKeyLength length = contents.getLength();

		// Prepare request and send data to HSM for processing
		RG7000Request req = new RG7000Request();

		req.putField(FieldName.COMMAND_CODE, CommandCode.HC_GENERATE_TMK_TPK_PVK);
		req.putField(FieldName.CURRENT_TMK_TPK_PVK, current_key);

		// Double and Triple length keys
		if (length == DesKeyLength.DOUBLE || length == DesKeyLength.TRIPLE) {
			req.putField(FieldName.DELIMITER, ";");
			req.putField(FieldName.KEY_SCHEME_TMK, getKeySchemeZmk(contents));
			req.putField(FieldName.KEY_SCHEME_LMK, getKeySchemeLmk(length));
			req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");
		}
		RG7000Response rsp = this.sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);

		String new_key_under_current = removeKeySchemeIndicator(rsp.getField(FieldName.NEW_KEY_UNDER_THE_CURRENT_KEY));
		String new_key_under_lmk = removeKeySchemeIndicator(rsp.getField(FieldName.NEW_KEY_UNDER_LMK));

		contents.setValueUnderKsk(new_key_under_lmk);
		contents.setValueUnderParent(new_key_under_current);

		// HC returns no check value here, so the check digits are computed afterwards with a
		// separate HSM call.
		this.generateCheckDigits(key, connection);
	}

	/**
	 * This method is for internal use (import a key under a ZMK within HSM).
	 */
	protected String loadEncryptedUnderZmk(DesKey key, String key_under_parent, String parent_under_lmk, DesKeyDomain parent_key_domain, String atalla_variant, DesKeyVariant variant,
			StringBuffer out_check_digits, ICryptoConnection connection) throws XCrypto {

		// Only zone master keys are supported as the parent.
		if (parent_key_domain == DesKeyDomain.TERMINAL)
			throw new XKeyDomainError(DesKeyDomain.TERMINAL, DesKeyDomain.ZONE);

		// Only use FC code for KWP keys when we are in RG7000 compatible mode
		// without key type 002 separation and not stored as key blocks
		DesKeyContents contents = key.getContents();
		// FC is used only when all four conditions hold: a KWP key, no key block storage,
		// compatibility mode, and no key type 002 separation.
		if (key.getType() == DesKeyType.KWP && contents.getStorageScheme() != RG7000DesKeyImpl.USE_TKB_FORMAT && RG7000DesKeyImpl.isUsingRg7000CompatibilityMode()
				&& !RG7000DesKeyImpl.enforceKeyType002Separation()) {
			// get the length of the key
			// to decide whether we need to specify
			// key schemes
			DesKeyLength length = key.getKeyLength();

			// Prepare request and send data to HSM for processing
			RG7000Request req = new RG7000Request(CommandCode.FC_TRANSLATE_TMK_TPK_PVK_FROM_ZMK_LMK);
			req.putField(FieldName.ZMK, parent_under_lmk);
			req.putField(FieldName.TMK_TPK_PVK, key_under_parent);

			if (atalla_variant != null)
				req.putField(FieldName.ATALLA_VARIANT, atalla_variant);

			// Double and Triple length keys
			if (length == DesKeyLength.DOUBLE || length == DesKeyLength.TRIPLE) {
				req.putField(FieldName.DELIMITER, ";");
				req.putField(FieldName.KEY_SCHEME_ZMK, getKeySchemeZmk(length, variant));
				req.putField(FieldName.KEY_SCHEME_LMK, getKeySchemeLmk(length));
				req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");
			}

			RG7000Response rsp = this.sendAndReceive(key, req, connection);
			this.processResponseAndErrorCode(req, rsp);
			String key_under_lmk = rsp.getField(FieldName.TMK_TPK_PVK);
			String returned_check_digits = rsp.getField(FieldName.KEY_CHECK_VALUE);
			out_check_digits.append(returned_check_digits);
			return removeKeySchemeIndicator(key_under_lmk);

		} else {
			// Otherwise remove the key scheme before loading.
			key_under_parent = removeKeySchemeIndicator(key_under_parent);
			// Null check digits are passed so no check happens here. The caller verifies the
			// returned digits afterwards and only then sets the contents, so the values that
			// this load sets are put back.
			String value_under_ksk = contents.getValueUnderKsk();
			String value_under_parent = contents.getValueUnderParent();
			String check_digits = contents.getCheckDigits();
			super.loadEncrypted(key_under_parent, null, key, connection);
			out_check_digits.append(key.getCheckDigits());
			String key_under_lmk = key.getValueUnderKsk();
			contents.setValueUnderKsk(value_under_ksk);
			contents.setValueUnderParent(value_under_parent);
			contents.setCheckDigits(check_digits);
			return key_under_lmk;
		}
	}

	/**
	 * This method is for internal use (export within HSM).
	 */
	protected String exportUnderZmk(DesKey key, String value_under_ksk, DesKeyLength key_length, DesKeyType key_type, DesKeyVariant variant, DesKeyContents parent_contents,
			ICryptoConnection connection) throws XCrypto {
		return super.exportUnderParent(key, connection);
	}

	/**
	 * This method is for internal use (export within HSM).
	 */
	protected String exportUnderTmk(DesKey key, String value_under_ksk, DesKeyLength key_length, DesKeyType key_type, DesKeyVariant variant, int key_storage_scheme,
			DesKeyContents parent_contents, ICryptoConnection connection) throws XCrypto {

		// Atalla variant keys are refused under a TMK before any mode check, so they fail even on
		// the fallback path.
		if (variant == DesKeyVariant.ATALLA)
			throw XCryptoHsmFailure.getOperationNotSupported("Export with Atalla variant under terminal KEK");

		// Only use the AE command in RG7000 compatibility mode without key
		// type 002 separation and when not stored as key blocks.
		if (RG7000DesKeyImpl.enforceKeyType002Separation() || !RG7000DesKeyImpl.isUsingRg7000CompatibilityMode() || key.getContents().getStorageScheme() == RG7000DesKeyImpl.USE_TKB_FORMAT)
			return super.exportUnderParent(key, connection);

		String parent = getKeyUnderLmk(parent_contents);
		String key_under_ksk = prependKeySchemeLmkIndicator(value_under_ksk, key_length);

		// Prepare request and send data to HSM for processing
		RG7000Request req = new RG7000Request(CommandCode.AE_TRANSLATE_TMK_TPK_PVK_FROM_LMK_TMK);

		req.putField(FieldName.CURRENT_TMK_TPK_PVK, parent);
		req.putField(FieldName.STORED_TMK_TPK_PVK, key_under_ksk);

		// Double and Triple length keys
		if (key_length == DesKeyLength.DOUBLE || key_length == DesKeyLength.TRIPLE) {
			KeyScheme key_scheme_zmk = getKeySchemeZmk(key_length, variant);
			req.putField(FieldName.DELIMITER, ";");
			req.putField(FieldName.KEY_SCHEME_TMK, key_scheme_zmk.toString());
			// The LMK key scheme is fixed at "0" here, unlike the load and generate paths, which
			// derive it from the key length.
			req.putField(FieldName.KEY_SCHEME_LMK, "0");
			req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");
		}

		RG7000Response rsp = this.sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp);
		return removeKeySchemeIndicator(rsp.getField(FieldName.STORED_KEY_UNDER_THE_CURRENT_KEY));
	}

	/**
	 * @see IDesKeyImpl#supportsThalesKeyBlocks()
	 */
	@Override
	public boolean supportsThalesKeyBlocks() {
		return true;
	}
}
