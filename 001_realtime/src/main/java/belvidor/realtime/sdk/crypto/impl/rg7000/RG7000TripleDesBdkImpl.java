package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.security.MessageDigest;
import java.util.Arrays;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.EEncryptionMode;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyDomain;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoMacAuthenticationFailed;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XPossibleKeySyncError;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * RACAL's implementation for a double or triple length DUKPT base derivation
 * key. RG7000TripleDesBdkImpl is an extension of RG7000DesBdkImpl. See
 * {@link RG7000DesBdkImpl} documentation for a general discussion of DES keys.
 */
public class RG7000TripleDesBdkImpl extends RG7000DesBdkImpl {

	/**
	 * This is also the default for the authenticate override in RG7000TripleDesCustomBdkImpl.
	 */
	private static final String DEFAULT_KSN_DESCRIPTOR_605 = "605";

	// Length in bytes of the MAC returned by authenticate(), i.e. the 8 byte
	// RG7000 MAC trimmed to 4 bytes.
	private static final int MIN_MAC_LENGTH = 4;

	/**
	 * Translates a PIN block encrypted under a VISA Derived Unique Key Per
	 * Transaction (DUKPT) key, derived from the supplied BDK and key serial
	 * number, to encryption under the supplied zone PIN key.
	 * 
	 * @param key_serial_nr
	 *            the key serial number used to derive the transaction key
	 *            from the Base Derivation Key (BDK).
	 * @param encrypted_pin_block
	 *            the encrypted PIN block
	 * @param kwp
	 *            the zone key under which the PIN block is re-encrypted.
	 * @param pan
	 *            the Primary Account Number
	 * @param source_bdk
	 *            the BDK
	 * @param crypto_connection
	 *            the session in use for this operation
	 * 
	 * @return the encrypted PIN block that has been translated
	 * @throws XCrypto
	 *             when there is a problem in the cryptographic subsystem
	 * @throws XPossibleKeySyncError
	 *             when the HSM reports a key parity, PIN block or PIN length
	 *             error, which may be caused by an invalid PIN block or the
	 *             wrong key being used for the translation.
	 */
	@Override
	public String translateDukptPinWithDerivedIpek(String key_serial_nr, String encrypted_pin_block, IKey kwp,
			String pan, IKey source_bdk, ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {

		KeyContents kwp_contents = kwp.getContents();
		DesKeyContents bdk_contents = ((DesKeyContents) source_bdk.getContents());

		verifyKeyContents(bdk_contents);
		verifyKeyContents(kwp_contents);

		validateDesKeyLength(bdk_contents, "Translate Dukpt Pin With Derived Ipek");
		ensureSameStorageSchemes(kwp_contents, bdk_contents, "Translate Dukpt Pin With Derived Ipek");

		// The destination key must not be a terminal key, because the PIN is re-encrypted for a
		// zone.
		if (kwp_contents.getDomain().isTerminal()) {
			throw new XKeyDomainError(kwp_contents.getName(), kwp_contents.getDomain(), KeyDomain.ZONE,
					"Translate Dukpt Pin With Derived Ipek");
		}

		// Get ZPK
		String zpk = getKeyUnderLmkFromContents(kwp_contents);

		// Get KSN descriptor
		String ksn_descriptor = getKSNDescriptor(bdk_contents);
		// A BDK with no configured KSN descriptor uses the default "605".
		if (ksn_descriptor == null) {
			ksn_descriptor = DEFAULT_KSN_DESCRIPTOR_605;
		}

		// Format the PIN block.
		String source_pin_block_format = SourcePINFormat.ANSI_X9_8_FORMAT_0;
		String destination_pin_block_format = getRG7000PinBlockFormat(kwp_contents.getPinBlockFormat());

		// The PAN is only reformatted for a DES zone PIN key; an AES key keeps the PAN as given
		// and is flagged in the request header instead.
		if (kwp.isDesKey()) {
			pan = formatPan(pan, '0');
		}

		// Build the command
		RG7000Request req = new RG7000Request(CommandCode.G0_TRANSLATE_PIN_FROM_BDK_ZPK_3DES_DUKPT);

		if (kwp.isAesKey()) {
			indicateAesKeyInHeader(req);
		}

		// With no key scheme the BDK value under the KSK is sent; any other scheme replaces it
		// with the value taken from getKeyUnderLmk.
		String key_under_lmk = bdk_contents.getValueUnderKsk();
		if (bdk_contents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME) {
			key_under_lmk = getKeyUnderLmk(bdk_contents);
		}
		req.putField(FieldName.BDK, key_under_lmk);
		req.putField(FieldName.ZPK, zpk);
		req.putField(FieldName.KSN_DESCRIPTOR, ksn_descriptor);
		req.putField(FieldName.KEY_SERIAL_NUMBER, key_serial_nr);
		req.putField(FieldName.SOURCE_ENCRYPTED_BLOCK, encrypted_pin_block);
		req.putField(FieldName.SOURCE_PIN_BLOCK_FORMAT, source_pin_block_format);
		req.putField(FieldName.DESTINATION_PIN_BLOCK_FORMAT, destination_pin_block_format);
		req.putField(FieldName.ACCOUNT_NUMBER, pan);

		// Send the command
		RG7000Response rsp = sendAndReceive((AKey) source_bdk, req, crypto_connection);

		// Handle the response
		try {
			// Parity, PIN block and PIN length errors are rethrown as possible key sync errors,
			// since the wrong derived key gives the same result as a bad PIN block. The command
			// and error code are kept for diagnosis.
			processResponseAndErrorCode(req, rsp, bdk_contents);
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

		return rsp.getField(FieldName.ENCRYPTED_PIN);
	}

	/**
	 * Translates a PIN block encrypted under a VISA Derived Unique Key Per
	 * Transaction (DUKPT) key, derived from the supplied BDK and key serial
	 * number, to encryption under the supplied zone PIN key.
	 * 
	 * @param key_serial_nr
	 *            the key serial number used to derive the transaction key
	 *            from the Base Derivation Key (BDK).
	 * @param encrypted_pin_block
	 *            the encrypted PIN block
	 * @param kwp
	 *            the zone key under which the PIN block is re-encrypted.
	 * @param pan
	 *            the Primary Account Number
	 * @param bdk
	 *            the BDK
	 * @param crypto_connection
	 *            the session in use for this operation
	 * 
	 * @return the encrypted PIN block that has been translated
	 * 
	 * @throws XCrypto
	 *             when there is a problem in the cryptographic subsystem
	 * @throws XPossibleKeySyncError
	 *             when the HSM reports a key parity, PIN block or PIN length
	 *             error, which may be caused by an invalid PIN block or the
	 *             wrong key being used for the translation.
	 */
	@Override
	public String translateDukptPinWithDerivedIpek(String key_serial_nr, String encrypted_pin_block, DesKey kwp,
			String pan, DesKey bdk, ICryptoConnection crypto_connection) throws XCrypto, XPossibleKeySyncError {
		return translateDukptPinWithDerivedIpek(key_serial_nr, encrypted_pin_block, (IKey) kwp, pan, (IKey) bdk,
				crypto_connection);
	}

	/**
	 * Generates a MAC over a message using a key derived from the BDK and the
	 * key serial number (DUKPT).
	 * 
	 * @param key_serial_nr
	 *            the key serial number used to derive the transaction key
	 *            from the Base Derivation Key (BDK).
	 * @param msg
	 *            the data block
	 * @param bdk
	 *            the BDK
	 * @param crypto_connection
	 *            the session in use for this operation
	 * 
	 * @return the generated MAC
	 * 
	 * @throws XCrypto
	 *             when there is a problem in the cryptographic subsystem
	 */
	@Override
	public String authenticate(String key_serial_nr, byte[] msg, DesKey bdk, ICryptoConnection crypto_connection)
			throws XCrypto {

		DesKeyContents bdk_contents = bdk.getContents();

		verifyDesKeyContents(bdk_contents);

		String ksn_descriptor = getKSNDescriptor(bdk_contents);
		if (ksn_descriptor == null) {
			ksn_descriptor = DEFAULT_KSN_DESCRIPTOR_605;
		}

		String mac_8_byte = generate8ByteMac(ksn_descriptor, key_serial_nr, msg, bdk, crypto_connection);
		// The HSM returns the MAC as hex, so the first 8 characters are the first 4 bytes. For
		// example, a 16 character MAB of "1A2B3C4D5E6F7081" becomes "1A2B3C4D".
		return mac_8_byte.substring(0, 8); // RG7000 gives us the 8 byte MAC -
											// trim that to 4 bytes
	}

	/**
	 * Authenticates and then decrypts data.
	 * 
	 * @param key_serial_nr
	 *            the current key serial number of the BDK
	 * @param encrypted_data
	 *            the data block encrypted with the IPEK of the appropriate
	 *            transaction
	 * @param init_vector
	 *            a value that is required to initialize certain encryption
	 *            mechanisms
	 * @param expected_mac
	 *            This is usually the first four bytes of the MAC included in
	 *            the transaction being processed.
	 * @param data_for_mac_calculation
	 *            the data to be authenticated
	 * @param encrypt_mode
	 *            the type of encryption mechanism
	 * @param bdk
	 *            the BDK being used to make the IPEK
	 * @param crypto_connection
	 *            the session in use for this operation
	 * 
	 * @return the decrypted data
	 * @throws XCryptoMacAuthenticationFailed
	 *             if the MAC authentication is bad
	 * @throws XInvalidData
	 *             when any of the arguments are invalid
	 * @throws XCrypto
	 *             when there is a problem (cryptography triggered) with the
	 *             operation and the caller needs to step in to resolve this
	 *             issue
	 */
	@Override
	public byte[] authenticateAndDecrypt(String key_serial_nr, byte[] encrypted_data, byte[] init_vector,
			byte[] expected_mac, byte[] data_for_mac_calculation, EEncryptionMode encrypt_mode, DesKey bdk,
			ICryptoConnection crypto_connection) throws XCrypto {

		String operation = "Authenticate and decrypt";

		DesKeyContents bdk_contents = bdk.getContents();

		if (expected_mac == null)
			throw new XInvalidData(bdk_contents.getName(), "expected MAC", "the expected MAC is null", operation);

		String calculated_mac = authenticate(key_serial_nr, data_for_mac_calculation, bdk, crypto_connection);
		byte[] mac_bytes = Transform.getData(Transform.fromHexToBin(calculated_mac));

		// Compare only as many bytes as both MACs hold, so a 4 byte expected MAC is checked
		// against the first 4 bytes of the calculated one and a longer one is cut to the
		// calculated length.
		int mac_length = Math.min(mac_bytes.length, expected_mac.length);

		// Reject an empty expected MAC, and one shorter than MIN_MAC_LENGTH unless the calculated
		// MAC is itself shorter. For example, a 4 byte calculated MAC and a 2 byte expected MAC
		// give mac_length 2, which is below 4, so the MAC fails.
		if (mac_length == 0 || mac_length < Math.min(mac_bytes.length, MIN_MAC_LENGTH)) {
			throw new XCryptoMacAuthenticationFailed(null, bdk, operation);
		}

		byte[] source_mac = Arrays.copyOf(mac_bytes, mac_length);
		byte[] target_mac = Arrays.copyOf(expected_mac, mac_length);
		// MessageDigest.isEqual compares the arrays in time that does not depend on where the
		// first mismatch lies.
		if (!MessageDigest.isEqual(source_mac, target_mac)) {
			throw new XCryptoMacAuthenticationFailed(null, bdk, operation);
		}

		// Decryption only runs after the MAC has matched, so no clear data is returned for a
		// message that fails authentication.
		byte[] clear_data = decrypt(key_serial_nr, encrypted_data, bdk, encrypt_mode, init_vector, crypto_connection);

		return clear_data;
	}

	/*---------------------
	 * DATA BLOCK METHODS
	 -------------------*/

	/**
	 * Encrypt a data block using a double/triple length data protection key
	 * containing VISA DUKPT keys.
	 * 
	 * @param key_serial_nr
	 *            the key serial number (KSN)
	 * @param data
	 *            the data block to encrypt. Length must be a multiple of 8.
	 * @param bdk
	 *            the BDK
	 * @param mode
	 *            the mode of encryption (ECB, CBC, CFB8 or CFB64)
	 * @param init_vector
	 *            the initialisation vector (IV)
	 * @param crypto_connection
	 *            the session in use for this operation
	 * 
	 * @return the encrypted data block
	 * @throws XCrypto
	 *             when there is a problem in the cryptographic subsystem
	 */
	@Override
	public byte[] encrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode mode, byte[] init_vector,
			ICryptoConnection crypto_connection) throws XCrypto {

		// Data block length is limited to 32000 chars
		// for details please refer to RG7000 programmer's manual - command $M0
		// - 'Encrypt data block'
		if (data != null && data.length != 0) {
			// The HSM accepts at most 32000 characters in a data block, so longer blocks are
			// rejected before a request is built.
			if (data.length > 32000) {
				String msg = "The data block specified for encryption has length (" + data.length + ")"
						+ " which exceeds the maximum length supported by the " + HsmType.RACAL.getValue() + " HSM.";
				throw new XCryptoImplError(msg, HsmType.RACAL);
			}
		} else {
			throw new XInvalidData(bdk.getName(), "data", "no data was supplied or the data block was empty",
					"Encrypt data block with double-length derived key (VISA DUKPT)");
		}

		// A null or empty block has already been rejected above, so data is non-null from here on.
		if (data.length % 8 != 0) {
			throw new XInvalidData(bdk.getName(), "data",
					"data block length (" + data.length + ") not a multiple of 8 as required by HSM "
							+ HsmType.RACAL,
					"Encrypt data block with double-length derived key (VISA DUKPT)");
		}

		DesKeyContents bdk_contents = bdk.getContents();
		verifyDesKeyContents(bdk_contents);

		String key_under_lmk = bdk_contents.getValueUnderKsk();
		if (bdk_contents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME) {
			key_under_lmk = getKeyUnderLmk(bdk_contents);
		}

		// Set encryption mode flag
		String mode_flag = null;
		switch (mode) {
		case ECB:
			mode_flag = "00";
			break;
		case CBC:
			mode_flag = "01";
			break;
		case CFB8:
			mode_flag = "02";
			break;
		case CFB64:
			mode_flag = "03";
			break;
		default:
			throw new XInvalidData(bdk.getName(), "mode",
					"the specified encryption mode flag is not supported by the " + HsmType.RACAL + " HSM",
					"Encrypt data block with double length derived key (VISA DUKPT)");
		}

		String input_format_flag = "0";
		String output_format_flag = "0";

		// Set key type
		String key_type = null;
		// Keys stored in TKB format use key type "FFF" in place of a BDK-1/-2/-4 key type code.
		if (RG7000KeyImpl.USE_TKB_FORMAT == bdk_contents.getStorageScheme()) {
			key_type = "FFF";
		} else {
			// Determine if specified bdk is BDK-1, -2 or -4.
			BdkType bdk_type = getBdkType(bdk);

			if (bdk_type.isBdk2()) {
				key_type = KeyType._609_BDK_2_UNIDIRECTIONAL;
			} else if (bdk_type.isBdk4()) {
				key_type = KeyType._909_BDK_4_UNIDIRECTIONAL;
			} else { // default to BDK-1
				key_type = KeyType._009_BDK_1_BIDIRECTIONAL;
			}
		}

		String ksn_descriptor = getKSNDescriptor(bdk_contents);
		if (ksn_descriptor == null) {
			ksn_descriptor = DEFAULT_KSN_DESCRIPTOR_605;
		}

		// Convert the data into character form
		String message_data = Transform.getString(data);

		// Build message
		RG7000Request req = new RG7000Request(CommandCode.M0_ENCRYPT_DATA_BLOCK);
		req.putField(FieldName.MODE_FLAG, mode_flag);
		req.putField(FieldName.INPUT_FORMAT_FLAG, input_format_flag);
		req.putField(FieldName.OUTPUT_FORMAT_FLAG, output_format_flag);
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.KEY, key_under_lmk);
		req.putField(FieldName.KSN_DESCRIPTOR, ksn_descriptor);
		req.putField(FieldName.KEY_SERIAL_NUMBER, key_serial_nr);
		req.putField(FieldName.MESSAGE, message_data);
		req.putField(FieldName.MESSAGE_HEADER, Pack.resize(mode_flag, RG7000Msg.getMsgHeaderLength(), '0', false));
		// This compares references rather than contents. It works because mode_flag is only ever
		// assigned one of the literal constants above, so ECB yields the same interned "00".
		if ("00" != mode_flag) // IV only valid if not in ECB mode
		{
			// The IV is supplied in character format
			req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(init_vector)));
		}

		// Send the command
		RG7000Response rsp = sendAndReceive(bdk, req, crypto_connection);

		// Handle response
		processResponseAndErrorCode(req, rsp, bdk_contents);
		return Transform.getData(rsp.getField(FieldName.ENCRYPTED_MESSAGE));
	}

	/**
	 * Decrypt a data block using a double/triple length data protection key
	 * containing DUKPT keys.
	 * 
	 * @param key_serial_nr
	 *            the key serial number (KSN)
	 * @param data
	 *            the data block to decrypt. Length must be a multiple of 8.
	 * @param bdk
	 *            the BDK
	 * @param mode
	 *            the mode of decryption (ECB, CBC, CFB8 or CFB64)
	 * @param init_vector
	 *            the initialisation vector (IV)
	 * @param crypto_connection
	 *            the session in use for this operation
	 * 
	 * @return the decrypted data block
	 * @throws XCrypto
	 *             when there is a problem in the cryptographic subsystem
	 */
	@Override
	public byte[] decrypt(String key_serial_nr, byte[] data, DesKey bdk, EEncryptionMode mode, byte[] init_vector,
			ICryptoConnection crypto_connection) throws XCrypto {

		// Data block length is limited to 32000 chars
		// for details please refer to RG7000 programmer's manual - command $M2 -
		// 'Decrypt data block'
		if (data != null && data.length != 0) {
			if (data.length > 32000) {
				String msg = "The data block specified for encryption has length (" + data.length + ")"
						+ " which exceeds the maximum length supported by the " + HsmType.RACAL.getValue() + " HSM.";
				throw new XCryptoImplError(msg, HsmType.RACAL);
			}
		} else {
			throw new XInvalidData(bdk.getName(), "data", "no data was supplied or an empty data block",
					"Decrypt data block with double-length derived key (VISA DUKPT)");
		}

		if (data.length % 8 != 0) {
			throw new XInvalidData(bdk.getName(), "data",
					"data block length (" + data.length + ") not a multiple of 8 as required by HSM "
							+ HsmType.RACAL,
					"Decrypt data block with double-length derived key (VISA DUKPT)");
		}

		DesKeyContents bdk_contents = bdk.getContents();
		verifyDesKeyContents(bdk_contents);

		String key_under_lmk = bdk_contents.getValueUnderKsk();
		if (bdk_contents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME) {
			key_under_lmk = getKeyUnderLmk(bdk_contents);
		}

		// Set encryption mode flag
		String mode_flag = null;
		switch (mode) {
		case ECB:
			mode_flag = "00";
			break;
		case CBC:
			mode_flag = "01";
			break;
		case CFB8:
			mode_flag = "02";
			break;
		case CFB64:
			mode_flag = "03";
			break;
		default:
			// Unlike encrypt, an unsupported mode does not throw here; mode_flag stays null and is
			// sent as is.
			break;
		}

		String input_format_flag = "0";
		String output_format_flag = "0";

		// Set key type
		String key_type = null;
		if (RG7000KeyImpl.USE_TKB_FORMAT == bdk_contents.getStorageScheme()) {
			key_type = "FFF";
		} else {
			// Determine if specified bdk is BDK-1, -2 or -4.
			BdkType bdk_type = getBdkType(bdk);

			if (bdk_type.isBdk2()) {
				key_type = KeyType._609_BDK_2_UNIDIRECTIONAL;
			} else if (bdk_type.isBdk4()) {
				key_type = KeyType._909_BDK_4_UNIDIRECTIONAL;
			} else { // default to BDK-1
				key_type = KeyType._009_BDK_1_BIDIRECTIONAL;
			}
		}

		String ksn_descriptor = getKSNDescriptor(bdk_contents);
		if (ksn_descriptor == null) {
			ksn_descriptor = DEFAULT_KSN_DESCRIPTOR_605;
		}

		// Convert the data into character form
		String message_data = Transform.getString(data);

		// Build message
		RG7000Request req = new RG7000Request(CommandCode.M2_DECRYPT_DATA_BLOCK);
		req.putField(FieldName.MODE_FLAG, mode_flag);
		req.putField(FieldName.INPUT_FORMAT_FLAG, input_format_flag);
		req.putField(FieldName.OUTPUT_FORMAT_FLAG, output_format_flag);
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.KEY, key_under_lmk);
		req.putField(FieldName.KSN_DESCRIPTOR, ksn_descriptor);
		req.putField(FieldName.KEY_SERIAL_NUMBER, key_serial_nr);
		req.putField(FieldName.ENCRYPTED_MESSAGE, message_data);
		// In decrypt an unmatched mode leaves mode_flag null, so the comparison is true and an IV
		// field is still added.
		if ("00" != mode_flag) // IV only valid if not in ECB mode
		{
			// The IV is supplied in character format
			req.putField(FieldName.IV, Transform.getString(Transform.fromBinDataToHexData(init_vector)));
		}
		// The header is the mode flag left-padded with '0' to the message header length. For
		// example, CBC with a 4 character header gives "0001".
		req.putField(FieldName.MESSAGE_HEADER, Pack.resize(mode_flag, RG7000Msg.getMsgHeaderLength(), '0', false));
		// Send the command
		RG7000Response rsp = sendAndReceive(bdk, req, crypto_connection);

		processResponseAndErrorCode(req, rsp, bdk_contents);
		return Transform.getData(rsp.getField(FieldName.DECRYPTED_MESSAGE));
	}

	/*------------------------
	 * HELPER METHODS
	 -----------------------*/

	@Override
	/* package */void validateDesKeyLength(DesKeyContents des_key_contents, String message) throws XCrypto {

		// A BDK of this type must be double or triple length; only single length is rejected.
		if (des_key_contents.getLength() == DesKeyLength.SINGLE) {
			throw new XKeyLengthError(des_key_contents.getName(), des_key_contents.getLength(),
					DesKeyLengthSet.DOUBLE_OR_TRIPLE, message);
		}
	}

	/**
	 * Pads the data with the pad character up to the next multiple of the pad
	 * boundary. Null, empty or already aligned data is returned unchanged.
	 */
	protected static String padData(String data, int pad_boundary, char pad_char) {
		if (data != null && data.length() != 0) {
			// diff equals pad_boundary when the length is already aligned. For example, length 13
			// with boundary 8 gives diff 3 and a padded length of 16, while length 16 gives diff
			// 8, which is returned unchanged.
			int diff = pad_boundary - data.length() % pad_boundary;
			if (diff == pad_boundary) {
				return data;
			}
			return Pack.resize(data, data.length() + diff, pad_char, true);
		}
		return data;
	}

	/**
	 * Verifies a MAC over a message using a key derived from the BDK and the
	 * key serial number (DUKPT).
	 * 
	 * @param key_serial_nr
	 *            the key serial number (KSN)
	 * @param msg
	 *            the data block
	 * @param bdk
	 *            the BDK
	 * @param expected_mac
	 *            the MAC to verify
	 * @param crypto_connection
	 *            the session in use for this operation
	 * 
	 * @return true if the HSM reports no errors
	 * @throws XCrypto
	 *             when there is a problem in the cryptographic subsystem
	 */
	public boolean verifyMac(String key_serial_nr, byte[] msg, DesKey bdk, String expected_mac,
			ICryptoConnection crypto_connection) throws XCrypto {

		DesKeyContents bdk_contents = bdk.getContents();
		verifyDesKeyContents(bdk_contents);

		if (expected_mac == null) {
			throw new XInvalidData(bdk_contents.getName(), "expected MAC", "the expected MAC is null", "Verify MAC");
		}

		String ksn_descriptor = getKSNDescriptor(bdk_contents);
		if (ksn_descriptor == null) {
			ksn_descriptor = DEFAULT_KSN_DESCRIPTOR_605;
		}

		String key_under_lmk = bdk_contents.getValueUnderKsk();
		if (bdk_contents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME) {
			key_under_lmk = getKeyUnderLmk(bdk_contents);
		}

		// The message is padded with NUL characters to a multiple of 8 before it is sent, so
		// callers may pass data of any length.
		String message_data = padData(Transform.getString(msg), 8, '\0');

		BdkType bdk_type = getBdkType(bdk);
		// For a BDK type that is not BDK-1, -2 or -4 this returns null, and that null is placed in
		// the header and in the MAC mode field.
		String mac_mode = getMacModeVerify(bdk_type);

		// Build message
		RG7000Request req = new RG7000Request(CommandCode.GW_GENERATE_MAC_3DES_DUKPT);
		req.putField(FieldName.MESSAGE_HEADER, Pack.resize(mac_mode, RG7000Msg.getMsgHeaderLength(), '0', false));
		req.putField(FieldName.MAC_MODE, mac_mode);
		req.putField(FieldName.MAC_METHOD, "1");
		req.putField(FieldName.BDK, key_under_lmk);
		req.putField(FieldName.KSN_DESCRIPTOR, ksn_descriptor);
		req.putField(FieldName.KEY_SERIAL_NUMBER, key_serial_nr);
		req.putField(FieldName.MAB, expected_mac);
		req.putField(FieldName.MESSAGE_BLOCK, message_data);

		// Send the command
		RG7000Response rsp = sendAndReceive(bdk, req, crypto_connection);

		processResponseAndErrorCode(req, rsp, bdk_contents);
		String error_code = rsp.getField(FieldName.ERROR_CODE);
		// processResponseAndErrorCode throws on HSM errors, so this comparison can only be false
		// for a response code that it lets through.
		return ErrorCode._00_NO_ERRORS == ErrorCode.getFromValue(error_code);
	}

	/**
	 * @return the MAC mode used to verify a MAC for the given BDK type, or null
	 *         if the type is not BDK-1, -2 or -4
	 */
	protected String getMacModeVerify(BdkType bdk_type) {
		if (bdk_type.isBdk1()) {
			return MacMode._2_.value;
		}
		if (bdk_type.isBdk2()) {
			return MacMode._B_.value;
		}
		if (bdk_type.isBdk4()) {
			return MacMode._H_.value;
		}
		return null;
	}

	/**
	 * @return the MAC mode used to generate a MAC for the given BDK type,
	 *         defaulting to the BDK-1 mode
	 */
	protected String getMacModeGenerate(BdkType bdk_type) {
		if (bdk_type.isBdk1()) {
			return MacMode._4_.value;
		}
		if (bdk_type.isBdk2()) {
			return MacMode._D_.value;
		}
		if (bdk_type.isBdk4()) {
			return MacMode._J_.value;
		}
		// Unlike the verify mode, generation never returns null; an unrecognised BDK type falls
		// back to the BDK-1 mode.
		return MacMode._4_.value;
	}

	/**
	 * Generates the full 8 byte MAC over a message using a key derived from
	 * the BDK and the key serial number.
	 * 
	 * @return the MAC as returned by the HSM
	 * @throws XCrypto
	 *             when there is a problem in the cryptographic subsystem
	 */
	protected String generate8ByteMac(String ksn_descriptor, String key_serial_nr, byte[] msg, DesKey bdk,
			ICryptoConnection crypto_connection) throws XCrypto {

		DesKeyContents bdk_contents = bdk.getContents();
		verifyDesKeyContents(bdk_contents);

		String key_under_lmk = bdk_contents.getValueUnderKsk();
		if (bdk_contents.getStorageScheme() != RG7000DesKeyImpl.NO_KEY_SCHEME) {
			key_under_lmk = getKeyUnderLmk(bdk_contents);
		}

		BdkType bdk_type = getBdkType(bdk);
		String mac_mode = getMacModeGenerate(bdk_type);

		String message_data = padData(Transform.getString(msg), 8, '\0');

		// Build message
		RG7000Request req = new RG7000Request(CommandCode.GW_GENERATE_MAC_3DES_DUKPT);
		req.putField(FieldName.MESSAGE_HEADER, Pack.resize(mac_mode, RG7000Msg.getMsgHeaderLength(), '0', false));
		req.putField(FieldName.MAC_MODE, mac_mode);
		req.putField(FieldName.MAC_METHOD, "1");
		req.putField(FieldName.BDK, key_under_lmk);
		req.putField(FieldName.KSN_DESCRIPTOR, ksn_descriptor);
		req.putField(FieldName.KEY_SERIAL_NUMBER, key_serial_nr);
		req.putField(FieldName.MESSAGE_BLOCK, message_data);

		// Send the command
		RG7000Response rsp = sendAndReceive(bdk, req, crypto_connection);

		processResponseAndErrorCode(req, rsp, bdk_contents);
		return rsp.getField(FieldName.MAB);
	}

	/* package */static class EncryptionModeFlag extends RG7000KeyImpl.EncryptionModeFlag {
	}

	/* package */static class FormatFlag extends RG7000KeyImpl.FormatFlag {
	}

	/* package */static class SourcePINFormat {

		/**
		 * The source PIN block is always treated as ANSI X9.8 format 0.
		 */
		static final String ANSI_X9_8_FORMAT_0 = "01";
	}

	/* package */static class KeyType {
		static final String _009_BDK_1_BIDIRECTIONAL = "009";
		static final String _609_BDK_2_UNIDIRECTIONAL = "609";
		static final String _909_BDK_4_UNIDIRECTIONAL = "909";
	}

}
