package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.GenericKey;
import belvidor.realtime.sdk.crypto.GenericKeyContents;
import belvidor.realtime.sdk.crypto.HmackExtendedDataField;
import belvidor.realtime.sdk.crypto.HmackHashAlgorithm;
import belvidor.realtime.sdk.crypto.HmackTransportFormat;
import belvidor.realtime.sdk.crypto.HmackUsage;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IHmackImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XKeyStorageSchemeError;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The scheme specific implementation for an HMACK key on the RG7000. This class
 * contains the thales specific operations on an HMACK key.
 * 
 */
public class RG7000HmackImpl extends RG7000GenericKeyImpl implements IHmackImpl {

	public static final String THALES_HMAC_KEY_FORMAT = "00";

	public static final String THALES_HMAC_KEY_FORMAT_FOR_TKB = "04"; // Thales Key Block

	public static final String MESSAGE_DELIMITER = ";";
	public static final String MESSAGE_DELIMITER2 = "#";

	@Override
	public void encryptUnderNewKsk(GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {
		// Get the contents of the key being translated.
		AKeyContents keyContents = key.getContents();

		// Key currently under old LMK.
		String hmacUnderOldLmk = keyContents.getValueUnderKsk();

		// Construct the LY command to carry out the translation. Here we
		// re-encrypt the key (under the new lmk).
		RG7000Request reqMsg = new RG7000Request(CommandCode.LY_TRANSLATE_HMAC_FROM_OLD_TO_NEW_LMK);

		// This commands requires these HMACK key formats to be thales specific.
		reqMsg.putField(FieldName.HMAC_KEY_INPUT_FORMAT, THALES_HMAC_KEY_FORMAT);
		reqMsg.putField(FieldName.HMAC_KEY_OUTPUT_FORMAT, THALES_HMAC_KEY_FORMAT);

		// Give the request the EHMACK under old lmk.
		reqMsg.putField(FieldName.HMAC_KEY_UNDER_LMK, Transform.fromHexToBin(hmacUnderOldLmk));

		// Send and receive the response (includes error handling).
		RG7000Response rspMsg = sendAndReceive(key, reqMsg, cryptoConnection);

		processResponseAndErrorCode(reqMsg, rspMsg, keyContents);

		// Now get the hmack encrypted under new lmk.
		String hmackUnderNewLmk = Transform.fromBinToHex(rspMsg.getField(FieldName.HMAC_KEY_UNDER_LMK));

		// Update the value under key stored on the crypto engine.
		keyContents.setValueUnderKsk(hmackUnderNewLmk);

	}

	@Override
	public void encryptUnderNewKeyblockKsk(GenericKey key, ICryptoConnection connection) throws XCrypto {

		// Get the contents of the key being translated.
		GenericKeyContents contents = key.getContents();

		// Determine if key is stored as a Thales Key block
		boolean isTKB = getHmacStoreAsKeyBlock(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));

		// Orignal key is either ANSI or TKB format.
		String hmacUnderOldLmk = Transform.fromHexToBin(contents.getValueUnderKsk());
		// Defaults to the ANSI input format. It is replaced below when the key is held as a Thales
		// key block.
		String inputFormat = THALES_HMAC_KEY_FORMAT; // ANSI key specifier

		// If tkb format, we should use the correct specifier.
		if (isTKB) {
			inputFormat = THALES_HMAC_KEY_FORMAT_FOR_TKB;
			// A key block is sent as the stored text, unchanged. Only the ANSI form is converted
			// from hex to binary, so the assignment on the line above is overwritten here.
			hmacUnderOldLmk = contents.getValueUnderKsk();
		}

		// Work out the hash algorithm and usage for the TKB.
		String keyHashIdUsage = getHashIdKeyUsageMsgValue(HmackHashAlgorithm.getFromValue(contents
				.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value)));
		String keyModeOfUse = getHmacModeOfUseMsgValue(HmackUsage.getFromValue(contents
				.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_USAGE.value)));

		// This request always produces a key block, whatever the input format. So the block header
		// fields set below (usage, algorithm, mode of use, version, exportability, optional
		// blocks, LMK id) are sent on every call, not only when the key is already a block.
		RG7000Request reqMsg = new RG7000Request(CommandCode.LY_TRANSLATE_HMAC_FROM_OLD_TO_NEW_LMK); // LY

		// Input key format
		reqMsg.putField(FieldName.HMAC_KEY_INPUT_FORMAT, inputFormat);

		// Output key format is always a Thales key block
		reqMsg.putField(FieldName.HMAC_KEY_OUTPUT_FORMAT, "04");

		if (isTKB) {
			// "FFFF" goes in the length field only for key block input, always paired with input
			// format "04". The ANSI path sends no length here.
			reqMsg.putField(FieldName.HMAC_KEY_LENGTH, "FFFF");
		}

		reqMsg.putField(FieldName.HMAC_KEY_UNDER_LMK, hmacUnderOldLmk);

		// LMK Information - this may be used by the TKB.
		reqMsg.putField(FieldName.LMK_ID_DELIMITER, "%");
		// The LMK id is left-padded with '0' to two characters, so an id of 3 is sent as "03".
		reqMsg.putField(FieldName.LMK_IDENTIFIER.value,
				Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));
		reqMsg.setField(FieldName.DELIMITER2.value, MESSAGE_DELIMITER2);
		reqMsg.setField(FieldName.KEY_USAGE.value, keyHashIdUsage);
		// The algorithm is fixed at "H0" for every hash choice. The hash is carried in the key
		// usage value instead, e.g. SHA-256 maps to "63".
		reqMsg.setField(FieldName.ALGORITHM.value, "H0");
		reqMsg.setField(FieldName.MODE_OF_USE.value, keyModeOfUse);
		reqMsg.setField(FieldName.KEY_VERSION_NUMBER.value, "00");
		reqMsg.setField(FieldName.EXPORTABILITY.value, "S");
		reqMsg.setField(FieldName.NR_OPTIONAL_BLOCKS.value, "00");

		// Send and receive the response (includes error handling).
		RG7000Response rspMsg = sendAndReceive(key, reqMsg, connection);

		// This must run before the response field is read. Otherwise an error response would be
		// stored as the key value.
		processResponseAndErrorCode(reqMsg, rspMsg, contents);

		// Now get the hmack under new lmk
		String hmackUnderNewLmk = rspMsg.getField(FieldName.HMAC_KEY_UNDER_LMK);

		// Update the value under key stored on the crypto engine.
		contents.setValueUnderKsk(hmackUnderNewLmk);

		// If the key was not a thales key block, it has now been changed to one.
		// Set the storage of the key to Thales key block.
		if (!isTKB) {
			// From here on the stored flag says TRUE, so later generateHmac, verifyHmac and
			// exportUnderParent calls take their key block branches. They send the new value as
			// text instead of converting it from hex to binary.
			contents.setConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value, "TRUE");
		}
	}

	@Override
	public String exportUnderParent(GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {

		// Get the contents of the key to export.
		GenericKeyContents contents = key.getContents();

		// Get the contents of the parent key we are exporting under.
		DesKeyContents parentContents = contents.getParentDesKeyContents();

		// Get the LMK-encrypted value of the parent key.
		String parentUnderLmk = RG7000DesKeyImpl.getKeyUnderLmk(parentContents);

		// Get the key under LMK for the key (key being exported).
		String keyUnderLmk = contents.getValueUnderKsk();

		// Transport format used for the export.
		String hmackTransportFormat = getHmackTransportFormat(HmackTransportFormat.getFromValue(contents
				.getConfigExtendedDataField(HmackExtendedDataField.HMACK_TRANSPORT_FORMAT.value)));

		// Determine if key is stored a TKB.
		boolean isTKB = getHmacStoreAsKeyBlock(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));

		// If the key has a parent, check that the storage scheme of
		// the key being exported and the parent key is compatible.
		if (contents.getParentName() != null) {
			// The check runs only when a parent name is set. A key without one goes straight to
			// the command with whatever getParentDesKeyContents returned.
			failIfIncompatibleStorageSchemes(isTKB, contents.getName(), parentContents, "Import/Load Encrypted Value");
		}

		// Encrypting hmack under zmk to export the hmack.
		RG7000Request reqMsg = new RG7000Request(CommandCode.LW_EXPORT_HMAC_UNDER_ZMK);

		// Parent key under LMK.
		reqMsg.putField(FieldName.ZMK, parentUnderLmk);

		// Key used as the hmac key is in ansi or thales key block format depending
		// on the storage of the key on crypto engine.
		if (isTKB) {
			reqMsg.putField(FieldName.HMAC_KEY_INPUT_FORMAT, THALES_HMAC_KEY_FORMAT_FOR_TKB);
		} else {
			reqMsg.putField(FieldName.HMAC_KEY_INPUT_FORMAT, THALES_HMAC_KEY_FORMAT);
		}

		// The export transport that will be used.
		reqMsg.putField(FieldName.TRANSPORT_FORMAT, hmackTransportFormat);

		// Construct the correct input key in the message. Use a thales key block,
		// if the hmack key is stored as a tkb.
		if (isTKB) {
			// Set the length of the input key.
			reqMsg.setField(FieldName.HMAC_KEY_LENGTH.value, "FFFF");

			// Hmac key as the key block under LMK.
			reqMsg.putField(FieldName.HMAC_KEY_UNDER_LMK, keyUnderLmk);

			// The delimiter and exportability fields are added only for key block input. The ANSI
			// branch sends neither.
			reqMsg.putField(FieldName.DELIMITER2, "&");

			// Set the exportability of the key.
			reqMsg.putField(FieldName.EXPORTABILITY, "N");

		} else {
			// An ANSI key format which is under the LMK.
			reqMsg.putField(FieldName.HMAC_KEY_UNDER_LMK, Transform.fromHexToBin(keyUnderLmk));

		}

		// Send and receive the response (includes error handling).
		RG7000Response rspMsg = sendAndReceive(key, reqMsg, cryptoConnection);

		processResponseAndErrorCode(reqMsg, rspMsg, contents);

		// Set on both branches below, so it is never null when stored.
		String hmackUnderParent = null;

		// Depending on key type, parse the field out into a format suitable for
		// the crypto engine.
		if (isTKB) {
			// A key block comes back as text and is stored unchanged. The ANSI form comes back in
			// binary and is stored as hex, matching how loadEncrypted and generate store values.
			hmackUnderParent = rspMsg.getField(FieldName.HMAC_KEY_UNDER_ZMK);
		} else {
			hmackUnderParent = Transform.fromBinToHex(rspMsg.getField(FieldName.HMAC_KEY_UNDER_ZMK));
		}

		// Store the exported value.
		contents.setValueUnderParent(hmackUnderParent);

		// The value is also kept with setValueUnderParent, so the returned string and the stored
		// one are the same.
		return hmackUnderParent;
	}

	@Override
	public void generate(GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {

		// Get the contents of the key being generated.
		GenericKeyContents contents = key.getContents();

		// Sent as is to the HSM. For key block generation it is the only size input, since hash
		// and usage go in as "FF".
		String keyLength = contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_LENGTH.value);

		// Determine if key is to be stored as a TKB.
		Boolean isTKB = getHmacStoreAsKeyBlock(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));

		RG7000Request reqMsg = new RG7000Request(CommandCode.L0_GENERATE_HMAC_SECRET_KEY);
		reqMsg.setField(FieldName.HMAC_KEY_LENGTH.value, keyLength);

		// The generate command could return an ansi key or keyblock.
		// Depending on the storage of this key, include the necessary
		// details in the command.
		if (isTKB) {
			String keyHashIdUsage = getHashIdKeyUsageMsgValue(HmackHashAlgorithm.getFromValue(contents
					.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value)));
			String keyModeOfUse = getHmacModeOfUseMsgValue(HmackUsage.getFromValue(contents
					.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_USAGE.value)));

			// With a key block, hash id and usage are "FF" here. The real hash and usage travel in
			// the block header fields (key usage and mode of use) set below.
			reqMsg.setField(FieldName.HASH_ID.value, "FF");
			reqMsg.setField(FieldName.HMAC_KEY_USAGE.value, "FF");
			reqMsg.setField(FieldName.HMAC_KEY_INPUT_FORMAT.value, THALES_HMAC_KEY_FORMAT_FOR_TKB);

			// LMK Information - this may be used by the TKB.
			reqMsg.setField(FieldName.DELIMITER.value, "%");
			reqMsg.setField(FieldName.DELIMITER2.value, MESSAGE_DELIMITER2);
			reqMsg.setField(FieldName.KEY_USAGE.value, keyHashIdUsage);
			reqMsg.setField(FieldName.ALGORITHM.value, "H0");
			reqMsg.setField(FieldName.MODE_OF_USE.value, keyModeOfUse);
			reqMsg.setField(FieldName.KEY_VERSION_NUMBER.value, "00");
			reqMsg.setField(FieldName.EXPORTABILITY.value, "S");
			reqMsg.setField(FieldName.NR_OPTIONAL_BLOCKS.value, "00");
			// Padded to two characters, the same way as in encryptUnderNewKeyblockKsk.
			reqMsg.setField(FieldName.LMK_IDENTIFIER.value,
					Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));

		} else {
			String hashAlgorithm = getHashIdMsgValue(HmackHashAlgorithm.getFromValue(contents
					.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value)));

			String keyUsage = getHmacUsageMsgValue(HmackUsage.getFromValue(contents
					.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_USAGE.value)));

			reqMsg.setField(FieldName.HASH_ID.value, hashAlgorithm);
			reqMsg.setField(FieldName.HMAC_KEY_USAGE.value, keyUsage);
			reqMsg.setField(FieldName.HMAC_KEY_INPUT_FORMAT.value, THALES_HMAC_KEY_FORMAT);
		}

		// Send and receive the response.
		RG7000Response rspMsg = sendAndReceive(key, reqMsg, cryptoConnection);

		// This must precede reading the key field, as in the other operations.
		processResponseAndErrorCode(reqMsg, rspMsg, contents);

		String hmackUnderKsk = null;

		// The parsing must follow the same isTKB decision used to build the request. A key block
		// is text, an ANSI key is binary and is turned into hex.
		if (isTKB) {
			hmackUnderKsk = rspMsg.getField(FieldName.HMAC_KEY_UNDER_LMK);
		} else {
			hmackUnderKsk = Transform.fromBinToHex(rspMsg.getField(FieldName.HMAC_KEY_UNDER_LMK));
		}

		// Store the value under key returned by the HSM.
		key.getContents().setValueUnderKsk(hmackUnderKsk);
	}

	/**
	 * The caller supplies the key under the parent as hex for ANSI, or as the block text for a key
	 * block. Both are stored unchanged as the value under parent.
	 */
	@Override
	public void loadEncrypted(String keyUnderParent, String checkDigits, GenericKey key, ICryptoConnection cryptoConnection)
			throws XCrypto {

		// Get the contents of the key being loaded (imported).
		GenericKeyContents contents = key.getContents();

		// Get the contents of the parent key we are importing under.
		DesKeyContents zmkParentContents = contents.getParentDesKeyContents();

		// Get the LMK-encrypted value of the parent key.
		String zmkUnderLmk = RG7000DesKeyImpl.getKeyUnderLmk(zmkParentContents);

		// Transport format used for the import.
		String hmackTransportFormat = getHmackTransportFormat(HmackTransportFormat.getFromValue(contents
				.getConfigExtendedDataField(HmackExtendedDataField.HMACK_TRANSPORT_FORMAT.value)));

		// Determine if we should import the key as a TKB.
		boolean isTKB = getHmacStoreAsKeyBlock(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));

		// If the key has a parent, check that the storage scheme of
		// the key being imported and the parent key is compatible.
		if (contents.getParentName() != null) {
			failIfIncompatibleStorageSchemes(isTKB, contents.getName(), zmkParentContents, "Import/Load Encrypted Value");
		}

		// Importing the hmack key encrypted under zmk to load same hmack.
		RG7000Request reqMsg = new RG7000Request(CommandCode.LU_IMPORT_HMAC_UNDER_ZMK); // LU

		// Parent key under LMK.
		reqMsg.putField(FieldName.ZMK, zmkUnderLmk);

		// Construct the correct input key in the message. Import a thales key block,
		// if the hmack key is stored as a thales key block.
		if (isTKB) {
			// Key block import sends "FFFF" as the length and the block as given. ANSI import
			// sends the binary key followed by the ";" delimiter.
			reqMsg.putField(FieldName.HMAC_KEY_LENGTH.value, "FFFF");
			reqMsg.putField(FieldName.HMAC_KEY_UNDER_ZMK, keyUnderParent);
		} else {
			// The key provided under ZMK is a hexadecimal string. Convert it
			// to binary for the command.
			reqMsg.putField(FieldName.HMAC_KEY_UNDER_ZMK, Transform.fromHexToBin(keyUnderParent));

			reqMsg.putField(FieldName.DELIMITER, MESSAGE_DELIMITER);
		}

		// The import transport to be used.
		reqMsg.putField(FieldName.TRANSPORT_FORMAT, hmackTransportFormat);

		// Only ANSI import sends hash id, usage and length. A key block carries them itself, as
		// the comment below says.
		if (isTKB) {
			// Key length is determined from the TKB.
			reqMsg.putField(FieldName.HMAC_KEY_INPUT_FORMAT, THALES_HMAC_KEY_FORMAT_FOR_TKB);
		} else {
			String hashAlgorithm = getHashIdMsgValue(HmackHashAlgorithm.getFromValue(key.getContents()
					.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value)));
			String hmacKeyUsage = getHmacUsageMsgValue(HmackUsage.getFromValue(key.getContents().getConfigExtendedDataField(
					HmackExtendedDataField.HMACK_KEY_USAGE.value)));
			// Sent unvalidated from configuration, as in generate.
			String hmackKeyLength = contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_KEY_LENGTH.value);

			// If the key is to be stored as an ansi key format, the key details
			// must be provided in the command.
			reqMsg.putField(FieldName.HMAC_KEY_INPUT_FORMAT, THALES_HMAC_KEY_FORMAT);

			reqMsg.putField(FieldName.HASH_ID, hashAlgorithm);

			reqMsg.putField(FieldName.HMAC_KEY_USAGE, hmacKeyUsage);

			reqMsg.putField(FieldName.HMAC_KEY_LENGTH, hmackKeyLength);

		}

		// Send and receive the response (includes error handling).
		RG7000Response rspMsg = sendAndReceive(key, reqMsg, cryptoConnection);

		processResponseAndErrorCode(reqMsg, rspMsg, contents);

		String hmackUnderLmk = null;

		// Depending on key type, parse the field out into a format suitable for
		// the HSM.
		if (isTKB) {
			hmackUnderLmk = rspMsg.getField(FieldName.HMAC_KEY_UNDER_LMK);
		} else {
			hmackUnderLmk = Transform.fromBinToHex(rspMsg.getField(FieldName.HMAC_KEY_UNDER_LMK));
		}

		// Store the imported values on the crypto engine.
		contents.setValueUnderParent(keyUnderParent);
		// The value under parent is stored only after the response passes error processing, so a
		// failed import leaves both values untouched.
		contents.setValueUnderKsk(hmackUnderLmk);

	}

	@Override
	public byte[] generateHmac(byte[] data, GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {

		// With no explicit length, the full digest size for the configured hash is requested, e.g.
		// 32 bytes for SHA-256.
		String hashAlgoStr = key.getContents().getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value);

		HmackHashAlgorithm hashAlgorithm = HmackHashAlgorithm.getFromValue(hashAlgoStr);

		// Get the default mac length in bytes
		int maxHmackLength = getMaxHmackLength(hashAlgorithm);

		// The length-taking overload builds and sends the command.
		return generateHmac(data, maxHmackLength, key, cryptoConnection);
	}

	@Override
	public byte[] generateHmac(byte[] data, int hmackLength, GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {

		// Get the contents of the key used to generate the hmac.
		GenericKeyContents contents = key.getContents();

		// Determine if key is stored as a Thales Key block
		boolean isTKB = getHmacStoreAsKeyBlock(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));

		// Computed for ANSI keys. It is replaced by "FF" below for key blocks, where the hash
		// comes from the block.
		String hashAlgorithm = getHashIdMsgValue(HmackHashAlgorithm.getFromValue(contents
				.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value)));

		// HMACK key under LMK in binary format and ansi key format.
		String hmacKey = Transform.fromHexToBin(contents.getValueUnderKsk());
		// ANSI is the default. The key block branch overrides format, key value and hash id
		// together, and these must stay in step.
		String inputFormat = THALES_HMAC_KEY_FORMAT;

		// If tkb format, we should use the correct specifiers.
		if (isTKB) {
			inputFormat = THALES_HMAC_KEY_FORMAT_FOR_TKB;
			hmacKey = contents.getValueUnderKsk();
			// "FF" is sent as the hash id whenever the key is a block, the same value generate
			// uses.
			hashAlgorithm = "FF";
		}

		RG7000Request reqMsg = new RG7000Request(CommandCode.LQ_GENERATE_HMAC_ON_DATA_BLOCK);

		reqMsg.setField(FieldName.HASH_ID.value, hashAlgorithm);

		// The length is sent as a decimal string, e.g. 20 becomes "20". No check is made against
		// the algorithm's maximum.
		reqMsg.setField(FieldName.HMAC_LENGTH.value, String.valueOf(hmackLength));

		reqMsg.setField(FieldName.HMAC_KEY_INPUT_FORMAT.value, inputFormat);

		// If tkb based, set the length of the tkb
		if (isTKB) {
			reqMsg.setField(FieldName.HMAC_KEY_LENGTH.value, "FFFF");
		}

		reqMsg.setField(FieldName.HMAC_KEY_UNDER_LMK.value, hmacKey);

		if (!isTKB) {
			// The ";" delimiter follows the key only for ANSI keys. A key block request carries
			// the "FFFF" length instead.
			reqMsg.setField(FieldName.DELIMITER.value, MESSAGE_DELIMITER);
		}

		// The data is turned into a string with Transform.getString, and the returned HMAC is
		// turned back with Transform.getData. The two conversions must stay symmetric.
		reqMsg.setField(FieldName.HMAC_DATA.value, Transform.getString(data));

		// Send and receive the response (includes error handling).
		RG7000Response rspMsg = sendAndReceive(key, reqMsg, cryptoConnection);

		processResponseAndErrorCode(reqMsg, rspMsg, contents);

		String hmackStr = rspMsg.getField(FieldName.HMAC);
		return Transform.getData(hmackStr);
	}

	@Override
	public boolean verifyHmac(byte[] data, byte[] hmac, GenericKey key, ICryptoConnection cryptoConnection) throws XCrypto {

		// Get the contents of the key used to verify the hmac.
		GenericKeyContents contents = key.getContents();

		// Determine if key is stored as a Thales Key block
		boolean isTKB = getHmacStoreAsKeyBlock(contents.getConfigExtendedDataField(HmackExtendedDataField.HMACK_STORE_AS_KEY_BLOCK.value));

		String hashAlgorithm = getHashIdMsgValue(HmackHashAlgorithm.getFromValue(contents
				.getConfigExtendedDataField(HmackExtendedDataField.HMACK_HASH_ALGORITHM.value)));

		// HMACK key under LMK in binary format and ansi key format.
		String hmacKey = Transform.fromHexToBin(contents.getValueUnderKsk());
		String inputFormat = THALES_HMAC_KEY_FORMAT;

		// If tkb format, we should use the correct specifiers.
		if (isTKB) {
			inputFormat = THALES_HMAC_KEY_FORMAT_FOR_TKB;
			hmacKey = contents.getValueUnderKsk();
			// This must match the value generateHmac sends for key blocks, or verification would
			// differ from generation.
			hashAlgorithm = "FF";
		}

		RG7000Request reqMsg = new RG7000Request(CommandCode.LS_VERIFY_HMAC_ON_DATA_BLOCK);

		reqMsg.setField(FieldName.HASH_ID.value, hashAlgorithm);

		// The HMAC is placed before the key fields, unlike generateHmac, where the length takes
		// this position.
		reqMsg.setField(FieldName.HMAC.value, Transform.getString(hmac));

		reqMsg.setField(FieldName.HMAC_KEY_INPUT_FORMAT.value, inputFormat);

		// If tkb based, set the length of the tkb
		if (isTKB) {
			reqMsg.setField(FieldName.HMAC_KEY_LENGTH.value, "FFFF");
		}

		reqMsg.setField(FieldName.HMAC_KEY_UNDER_LMK.value, hmacKey);

		if (!isTKB) {
			reqMsg.setField(FieldName.DELIMITER.value, MESSAGE_DELIMITER);
		}

		reqMsg.setField(FieldName.HMAC_DATA.value, Transform.getString(data));

		// Send and receive the response (includes error handling).
		RG7000Response rspMsg = sendAndReceive(key, reqMsg, cryptoConnection);

		// Failing to verify hmac results in an error response, so handle this
		// slightly differently than we might if we expected this to succeed.
		if (rspMsg.getErrorCode() == ErrorCode._01_VERIFICATION_FAILURE) {
			return false;
		} else {
			// If the response does not have the expected code, 01, check
			// for all possible error codes and throw exceptions as necessary.
			processResponseAndErrorCode(reqMsg, rspMsg, contents);
		}

		return true;
	}

	/**
	 * This is a symmetric check: the key and its parent must both use the key block scheme, or
	 * both not use it. The error names the scheme the key would need: key block when only the key
	 * uses it, key scheme when only the parent does.
	 */
	protected static void failIfIncompatibleStorageSchemes(boolean keyUnderParentIsTkb, String keyUnderParentName,
			DesKeyContents parent, String operation_description) throws XCrypto {

		// The parent is read without a null check, so callers run this only when a parent name is
		// set.
		if (keyUnderParentIsTkb && parent.getStorageScheme() != RG7000DesKeyImpl.USE_TKB_FORMAT) {
			StringBuffer sb = new StringBuffer();
			sb.append("Storage scheme incompatibility.");
			sb.append(" Key '" + keyUnderParentName + "' uses the Thales key block format, but the key '" + parent.getName()
					+ "' does not.");

			throw new XKeyStorageSchemeError(keyUnderParentName, Integer.toString(RG7000DesKeyImpl.USE_TKB_FORMAT), null,
					operation_description, sb.toString());

		} else if (!keyUnderParentIsTkb && parent.getStorageScheme() == RG7000DesKeyImpl.USE_TKB_FORMAT) {
			StringBuffer sb = new StringBuffer();
			sb.append("Storage scheme incompatibility.");
			sb.append(" Key '" + parent.getName() + "' uses the Thales key block format, but the key '" + keyUnderParentName
					+ "' does not.");
			throw new XKeyStorageSchemeError(keyUnderParentName, Integer.toString(RG7000DesKeyImpl.USE_KEY_SCHEME), null,
					operation_description, sb.toString());
		}
	}

	/**
	 * These values are digest sizes in bytes: SHA-1 20, SHA-224 28, SHA-256 32, SHA-384 48,
	 * SHA-512 64. Any other value throws a configuration error.
	 */
	protected int getMaxHmackLength(HmackHashAlgorithm hashAlgorithm) throws XCrypto {
		if (HmackHashAlgorithm.SHA_1.equals(hashAlgorithm)) {
			return 20;
		} else if (HmackHashAlgorithm.SHA_224.equals(hashAlgorithm)) {
			return 28;
		} else if (HmackHashAlgorithm.SHA_256.equals(hashAlgorithm)) {
			return 32;
		} else if (HmackHashAlgorithm.SHA_384.equals(hashAlgorithm)) {
			return 48;
		} else if (HmackHashAlgorithm.SHA_512.equals(hashAlgorithm)) {
			return 64;
		}
		// Reached for an unmatched algorithm. A null algorithm fails on the .value access instead.
		throw new XCryptoConfigError("Invalid hash algorithm specified for HMACK generation:" + hashAlgorithm.value);
	}

	/**
	 * Get the thales specific value for HMAC algorithm from the configured value
	 * for the algorithm.
	 * 
	 * @param hashAlgorithm {@link HmackHashAlgorithm} for the command
	 * @return algorithm String for the command
	 * @throws XCryptoConfigError if the algorithm is not recognised
	 */
	protected String getHashIdMsgValue(HmackHashAlgorithm hashAlgorithm) throws XCrypto {
		if (HmackHashAlgorithm.SHA_1.equals(hashAlgorithm)) {
			return "01";
		} else if (HmackHashAlgorithm.SHA_224.equals(hashAlgorithm)) {
			return "05";
		} else if (HmackHashAlgorithm.SHA_256.equals(hashAlgorithm)) {
			return "06";
		} else if (HmackHashAlgorithm.SHA_384.equals(hashAlgorithm)) {
			return "07";
		} else if (HmackHashAlgorithm.SHA_512.equals(hashAlgorithm)) {
			return "08";
		}
		throw new XCryptoConfigError("Invalid hash algorithm specified for HMACK generation:" + hashAlgorithm.value);
	}

	/**
	 * This gives the key block usage code per hash, used only when building block headers.
	 * getHashIdMsgValue gives the plain hash id for ANSI commands.
	 */
	protected String getHashIdKeyUsageMsgValue(HmackHashAlgorithm hashAlgorithm) throws XCrypto {

		if (HmackHashAlgorithm.SHA_1.equals(hashAlgorithm)) {
			return "61";
		} else if (HmackHashAlgorithm.SHA_224.equals(hashAlgorithm)) {
			return "62";
		} else if (HmackHashAlgorithm.SHA_256.equals(hashAlgorithm)) {
			return "63";
		} else if (HmackHashAlgorithm.SHA_384.equals(hashAlgorithm)) {
			return "64";
		} else if (HmackHashAlgorithm.SHA_512.equals(hashAlgorithm)) {
			return "65";
		}
		throw new XCryptoConfigError("Invalid hash algorithm specified for HMACK generation:" + hashAlgorithm.value);
	}

	/**
	 * Get the thales specific value for HMAC usage from the configured value for
	 * the usage.
	 * 
	 * @param hmackUsage {@link HmackUsage} for the command
	 * @return usage String for the command
	 * @throws XCryptoConfigError if the usage is not recognised
	 */
	protected String getHmacUsageMsgValue(HmackUsage hmackUsage) throws XCrypto {
		if (HmackUsage.GENERATE.equals(hmackUsage)) {
			return "01";
		} else if (HmackUsage.VERIFY.equals(hmackUsage)) {
			return "02";
		} else if (HmackUsage.GENERATE_AND_VERIFY.equals(hmackUsage)) {
			return "03";
		}
		throw new XCryptoConfigError("Invalid HMACK usage specified" + hmackUsage.value);
	}

	/**
	 * This gives the one-letter mode of use for key block headers. getHmacUsageMsgValue gives the
	 * two-digit usage for ANSI commands, built from the same configured usage.
	 */
	protected String getHmacModeOfUseMsgValue(HmackUsage hmackModeOfUse) throws XCrypto {
		if (HmackUsage.GENERATE.equals(hmackModeOfUse)) {
			return "G";
		} else if (HmackUsage.VERIFY.equals(hmackModeOfUse)) {
			return "V";
		} else if (HmackUsage.GENERATE_AND_VERIFY.equals(hmackModeOfUse)) {
			return "C";
		}
		throw new XCryptoConfigError("Invalid HMACK usage specified" + hmackModeOfUse.value);
	}

	/**
	 * "TRUE" and "FALSE" match in any case, and a missing value means false. Any other text is
	 * treated as a configuration error rather than defaulting.
	 */
	protected Boolean getHmacStoreAsKeyBlock(String storeAsKeyBlockString) throws XCrypto {
		if ("TRUE".equalsIgnoreCase(storeAsKeyBlockString)) {
			return true;
		} else if ("FALSE".equalsIgnoreCase(storeAsKeyBlockString)) {
			return false;
		} else if (storeAsKeyBlockString == null) {
			return false;
		}

		throw new XCryptoConfigError("Invalid HMACK Use Key block value specified: " + storeAsKeyBlockString);
	}

	/**
	 * The transport code must be valid on both export and import. An unmatched value throws before
	 * any command is sent.
	 */
	protected String getHmackTransportFormat(HmackTransportFormat hmackTransportFormat) throws XCrypto {
		if (HmackTransportFormat.PKCS11_ECB.equals(hmackTransportFormat)) {
			return "01";
		} else if (HmackTransportFormat.PKCS11_CBC.equals(hmackTransportFormat)) {
			return "02";
		} else if (HmackTransportFormat.X9_17.equals(hmackTransportFormat)) {
			return "03";
		} else if (HmackTransportFormat.THALLES_KEY_BLOCK.equals(hmackTransportFormat)) {
			return "04";
		}
		throw new XCryptoConfigError("Invalid HMACK transport specified" + hmackTransportFormat.value);
	}
}
