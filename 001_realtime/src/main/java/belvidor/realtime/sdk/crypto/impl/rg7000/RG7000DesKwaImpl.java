/*
 * Runs MAC-key operations for zone and terminal authentication keys: loading, exporting,
 * generating, MAC generation and MAC verification. Each operation builds an RG7000Request, sends
 * it over the supplied connection and writes results back into the key's DesKeyContents. Public
 * entry points choose a zone or terminal path from the key's domain, its parent's domain, its
 * length and its key-type-specific info. Most paths first test isUsingRg7000CompatibilityMode and
 * the storage scheme. Outside compatibility mode, or for TKB-format keys, they defer to inherited
 * RG7000DesKeyImpl logic or to the generic M6 MAC command; otherwise they issue a legacy command.
 * Every request is passed to processResponseAndErrorCode before any response field is read.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyLengthSet;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKwaImpl;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyDomainError;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * MAC-key specialisation of RG7000DesKeyImpl. It routes zone keys (ZAK) and terminal keys (TAK) to
 * separate command sequences.
 */
public class RG7000DesKwaImpl extends RG7000DesKeyImpl implements IDesKwaImpl
{
	@Override
	public void loadEncrypted(String key_under_parent, String check_digits, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		// The supplied value is checked against the key before any parent checks or HSM traffic.
		verifyValueUnderParent(contents, key_under_parent);
		failIfParentIncompatibleWithHsmConfig(contents, "Import/Load Encrypted Value");

		DesKeyContents parent_contents = contents.getParentKeyContents(false);
		// Encrypted loading is refused under a terminal-domain parent. The error names ZONE as the
		// expected parent domain.
		if (parent_contents.getDomain() == DesKeyDomain.TERMINAL)
		{
			throw new XKeyDomainError(parent_contents.getName(), parent_contents.getDomain(), DesKeyDomain.ZONE, "load encrypted");
		}
		// Past this point the parent is not TERMINAL. A zone key takes the ZAK translation, and
		// any other domain takes the TAK translation.
		if (contents.getDomain() == DesKeyDomain.ZONE)
		{
			loadEncryptedZak(key_under_parent, check_digits, key, connection);
		}
		else
		{
			loadEncryptedTak(key_under_parent, check_digits, key, connection);
		}
	}

	@Override
	public String exportUnderParent(DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		failIfParentIncompatibleWithHsmConfig(contents, "Export Under Parent Key");
		DesKeyContents parent_contents = contents.getParentKeyContents(false);
		DesKeyDomain parent_domain = parent_contents.getDomain();
		// A zone key may be exported only under a zone parent. A non-zone key goes to the
		// terminal-KEK export when its parent is terminal, and to the inherited export otherwise.
		if (contents.getDomain() == DesKeyDomain.ZONE)
		{
			if (parent_domain != DesKeyDomain.ZONE)
			{
				throw new XKeyDomainError(parent_domain, DesKeyDomain.ZONE);
			}
			return super.exportUnderParent(key, connection);
		}
		else
		{
			if (parent_contents.getDomain() == DesKeyDomain.TERMINAL)
			{
				return exportTakUnderTmk(key, connection);
			}
			return super.exportUnderParent(key, connection);
		}
	}
	
	@Override
	public void generate(DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();		
		failIfParentIncompatibleWithHsmConfig(contents, "Generate random value for key");

		// The ZAK/TAK generators run only when the key has a parent in its own domain. The null
		// check short-circuits, so getParentKeyContents is never called for a parentless key. A
		// key whose domain differs from its parent's uses the inherited generate.
		if (contents.getParentName() == null || contents.getDomain() != contents.getParentKeyContents().getDomain())
		{
			super.generate(key, connection);
		}
		else if (contents.getDomain() == DesKeyDomain.TERMINAL)
		{
			generateTak(key, connection);
		}
		else
		{
			generateZak(key, connection);
		}
	}

	/**
	 * Builds a single-block M6 request with ISO 9797 padding method 1. Callers choose the size,
	 * algorithm and input format. The returned MAC is cut to the configured MAC length in hex
	 * digits.
	 */
	private String generateMAC(byte[] msg, DesKey key, String mac_size, String mac_algorithm, String input_format_flag, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);

		String key_type = null;
		// The key-type code follows the same rule in generateMAC and verifyMAC. TKB storage gives
		// "FFF", a terminal key gives "003", and anything else gives "008". For non-TKB keys this
		// matches getRG7000KeyType.
		if (USE_TKB_FORMAT == contents.getStorageScheme())
		{
			key_type = "FFF";
		}
		else if (contents.getDomain() == DesKeyDomain.TERMINAL)
		{
			key_type = "003";
		}
		else
		{
			key_type = "008";
		}

		String key_under_lmk = getKeyUnderLmk(contents);
		String message_block = Transform.getString(msg);
		// In hex-encoded mode the raw message is converted to hex text before sending. Only
		// authenticate's double-length path uses this mode.
		if (input_format_flag.equals(FormatFlag._1_HEX_ENCODED_BINARY))
		{
			message_block = Transform.fromBinToHex(message_block);
		}

		RG7000Request req = new RG7000Request(CommandCode.M6_GENERATE_MAC);
		req.putField(FieldName.MODE_FLAG, MacModeFlag._0_SINGLE_BLOCK);
		req.putField(FieldName.INPUT_FORMAT_FLAG, input_format_flag);
		req.putField(FieldName.MAC_SIZE, mac_size);
		req.putField(FieldName.MAC_ALGORITHM, mac_algorithm);
		req.putField(FieldName.PADDING_METHOD, PaddingMethod._1_ISO9797_PADDING_1);
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.KEY, key_under_lmk);
		req.putField(FieldName.MESSAGE, message_block);
		// The header is mac_size resized to the message header length with '0' fill.
		req.putField(FieldName.MESSAGE_HEADER, Pack.resize(mac_size, RG7000Msg.getMsgHeaderLength(), '0', false));

		RG7000Response rsp = sendAndReceive(key, req, connection);

		processResponseAndErrorCode(req, rsp, contents);

		// A response MAC at or below the configured length is returned whole. A longer one is cut
		// to that length. For example, a 16-digit MAC with a configured 4-byte length returns its
		// first 8 digits.
		if (rsp.getField(FieldName.MAC).length() <= getDesMacLengthInDigits())
		{
			return rsp.getField(FieldName.MAC);
		}
		return rsp.getField(FieldName.MAC).substring(0, getDesMacLengthInDigits());
	}

	@Override
	public boolean verifyMAC(byte[] msg, DesKey key, String mac, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);

		String key_type = null;
		if (USE_TKB_FORMAT == contents.getStorageScheme())
		{
			key_type = "FFF";
		}
		else if (contents.getDomain() == DesKeyDomain.TERMINAL)
		{
			key_type = "003";
		}
		else
		{
			key_type = "008";
		}

		String key_under_lmk = getKeyUnderLmk(contents);
		String message_block = Transform.getString(msg);

		int mac_len = mac.length();
		// The check rejects fewer than 8 digits or any non-hex character. Because of the || it
		// runs before any HSM traffic.
		if (mac_len < 8 || !Validator.isValidHex(mac))
		{
			throw new XInvalidData(contents.getName(), "MAC", "the MAC must consist of at least 8 HEX digits", "MAC Verification");
		}

		String mac_size = "";
		// Only 8 or 16 digits are sent, and any excess is dropped. For example, a 20-digit MAC
		// sends its first 16 digits with size "1". A 12-digit MAC sends its first 8 with size "0".
		if (mac_len >= 16)
		{
			mac_size = MacSize._1_16_HEX;
			mac = mac.substring(0, 16);
		}
		else
		{
			mac_size = MacSize._0_8_HEX;
			mac = mac.substring(0, 8);
		}

		String mac_algorithm = "";
		// This uses the same test as authenticate and getKeyUsage. Any non-single key whose
		// specific info is not 2 uses ISO 9797 algorithm 3. Single-length keys, and keys with info
		// 2, use algorithm 1.
		if (contents.getLength() != DesKeyLength.SINGLE && contents.getKeyTypeSpecificInfo() != 2)
		{
			mac_algorithm = MacAlgorithm._3_ISO9797_3;
		}
		else
		{
			mac_algorithm = MacAlgorithm._1_ISO9797_1;
		}

		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.M8_VERIFY_MAC);
		req.putField(FieldName.MODE_FLAG, MacModeFlag._0_SINGLE_BLOCK);
		req.putField(FieldName.INPUT_FORMAT_FLAG, FormatFlag._0_BINARY);
		req.putField(FieldName.MAC_SIZE, mac_size);
		req.putField(FieldName.MAC_ALGORITHM, mac_algorithm);
		req.putField(FieldName.PADDING_METHOD, PaddingMethod._1_ISO9797_PADDING_1);
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.KEY, key_under_lmk);
		req.putField(FieldName.MESSAGE, message_block);
		req.putField(FieldName.MAC, mac);
		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);

		// The result is true only when the response error code equals the no-errors value.
		return rsp.getField(FieldName.ERROR_CODE).equals(ErrorCode._00_NO_ERRORS.getValue());
	}

	@Override
	public String authenticate(byte[] msg, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		// Single-length keys, and keys whose specific info is 2, go to the TAK or ZAK path by
		// domain. Everything else must be double length: a triple-length key with other info is
		// rejected here.
		if (contents.getLength() == DesKeyLength.SINGLE || contents.getKeyTypeSpecificInfo() == 2)
		{
			if (contents.getDomain() == DesKeyDomain.TERMINAL)
			{
				return authenticateWithTak(msg, key, connection);
			}
			else
			{
				return authenticateWithZak(msg, key, connection);
			}
		}
		else if (contents.getLength() != DesKeyLength.DOUBLE)
		{
			throw new XKeyLengthError(contents.getName(), contents.getLength(), DesKeyLengthSet.ONLY_DOUBLE ,"Authenticate message");
		}

		// Double-length keys outside compatibility mode, or stored as TKB, use M6. M6 is called
		// with a 16-hex-digit MAC, algorithm 3 and a hex-encoded message.
		if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			return generateMAC(msg, key, MacSize._1_16_HEX, MacAlgorithm._3_ISO9797_3, FormatFlag._1_HEX_ENCODED_BINARY, connection);
		}

		// The legacy MS request sends a single block. Key type "0" is for a terminal key and "1"
		// for any other key.
		String message_block_number = "0";
		String key_type = null;
		if (contents.getDomain() == DesKeyDomain.TERMINAL)
		{
			key_type = "0";
		}
		else
		{
			key_type = "1";
		}
		String key_length = "1";
		String message_type = "1";
		String key_under_lmk = getKeyUnderLmk(contents);
		// The message goes as hex text, while its length is the byte count written in uppercase
		// hex. For example, 300 bytes gives "12C" before it is resized to four characters with
		// '0'.
		String message_block = Transform.getString(Transform.fromBinDataToHexData(msg));
		String message_length = Long.toString(msg.length, 16).toUpperCase();
		 
		message_length = Pack.resize(message_length, 4, '0', false);
		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.MS_GENERATE_MAC_ANSI_X919);
		req.putField(FieldName.MESSAGE_BLOCK_NUMBER, message_block_number);
		req.putField(FieldName.KEY_TYPE_MS, key_type);
		req.putField(FieldName.KEY_LENGTH, key_length);
		req.putField(FieldName.MESSAGE_TYPE, message_type);
		req.putField(FieldName.KEY, key_under_lmk);
		req.putField(FieldName.MESSAGE_LENGTH, message_length);
		req.putField(FieldName.MESSAGE_BLOCK, message_block);

		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);
		// Only the leading configured number of MAC digits is returned from the MAB field.
		return rsp.getField(FieldName.MAB).substring(0, getDesMacLengthInDigits());
	}

	/**
	 * The key and connection are ignored. The limit is the shared, lazily read static value.
	 */
	@Override
	public int maxDataSize(DesKey key, ICryptoConnection connection)
	{
		return RG7000DesKwaImpl.maxDataSize();
	}

	/**
	 * Single-length variants delegate unchanged to the general TAK and ZAK methods. Subclasses can
	 * override them separately.
	 */
	protected String authenticateWithSingleLengthTak(byte[] msg, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		return authenticateWithTak(msg, key, connection);
	}

	protected String authenticateWithTak(byte[] msg, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		// Outside compatibility mode, or for TKB storage, M6 is used with an 8-digit size,
		// algorithm 1 and binary input.
		if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			return generateMAC(msg, key, MacSize._0_8_HEX, MacAlgorithm._1_ISO9797_1, FormatFlag._0_BINARY, connection);
		}

		// The legacy MA command takes the stored value under the key-storage key, prefixed with
		// the LMK scheme indicator for its length. The raw message goes as data.
		String tak = contents.getValueUnderKsk();
		tak = prependKeySchemeLmkIndicator(tak, contents.getLength());

		RG7000Request req = new RG7000Request(CommandCode.MA_GENERATE_MAC);
		req.putField(FieldName.TAK, tak);
		req.putField(FieldName.DATA, Transform.getString(msg));

		 RG7000Response rsp = sendAndReceive(key, req, connection);

		processResponseAndErrorCode(req, rsp, contents);

		return rsp.getField(FieldName.MAC).substring(0, getDesMacLengthInDigits());
	}

	protected String authenticateWithSingleLengthZak(byte[] msg, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		return authenticateWithZak(msg, key, connection);
	}

	protected String authenticateWithZak(byte[] msg, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		
		// The EM/ETX scan runs before the mode check, so it also applies when the M6 path is taken
		// later.
		if (!RG7000Msg.isMessageBlockTreatedAsBinary())
		{
			// EM and ETX are rejected unless the message block is treated as binary
			verifyEmAndEtxNotPresent(msg);
		}
		// This fallback uses M6 with a 16-digit size and algorithm 1, unlike the TAK path, which
		// uses 8 digits.
		if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			return generateMAC(msg, key, MacSize._1_16_HEX, MacAlgorithm._1_ISO9797_1, FormatFlag._0_BINARY, connection);
		}

		String message_block_number = "0";
		String message_block = Transform.getString(msg);
		// The length is given as hex and resized to three characters. For example, 255 bytes gives
		// "FF".
		String message_length = Long.toString(msg.length, 16).toUpperCase();
 
		message_length = Pack.resize(message_length, 3, '0', false);
		String zak = contents.getValueUnderKsk();
		zak = prependKeySchemeLmkIndicator(zak, contents.getLength());

		RG7000Request req = new RG7000Request(CommandCode.MQ_GENERATE_MAC_LARGE_MESSAGE);
		req.putField(FieldName.MESSAGE_BLOCK_NUMBER, message_block_number);
		req.putField(FieldName.ZAK, zak);
		req.putField(FieldName.MESSAGE_LENGTH, message_length);
		req.putField(FieldName.MESSAGE_BLOCK, message_block);

		RG7000Response rsp = sendAndReceive(key, req, connection);

		processResponseAndErrorCode(req, rsp, contents);

		return rsp.getField(FieldName.MAB).substring(0, getDesMacLengthInDigits());
	}

	protected void loadEncryptedZak(String key_under_parent, String check_digits, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		DesKeyContents parent_contents = contents.getParentKeyContents(false);
		// Compatibility-mode ZAKs are translated from ZMK to LMK with the FK command. In all other
		// cases the inherited loadEncrypted runs instead.
		if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			super.loadEncrypted(key_under_parent, check_digits, key, connection);
			return;
		}

		String zmk = getKeyUnderLmk(parent_contents);
		String zak_under_zmk = prependKeySchemeZmkIndicator(key_under_parent, contents);
		DesKeyLength length = contents.getLength();

		RG7000Request req = new RG7000Request(CommandCode.FK_TRANSLATE_ZEK_ZAK_FROM_ZMK_LMK);
		req.putField(FieldName.FLAG, "1");
		req.putField(FieldName.ZMK, zmk);
		req.putField(FieldName.ZAK, zak_under_zmk);
		
		// The variant comes from the key's contents and is applied to the request before the
		// optional scheme fields are added.
		req.setAtallaVariant(contents, getAtallaVariant(contents));
		
		// Only SINGLE and DOUBLE keys get the delimiter and scheme fields. The LMK scheme is fixed
		// at "0".
		if (length == DesKeyLength.DOUBLE || length == DesKeyLength.SINGLE)
		{
			req.putField(FieldName.DELIMITER, ";");
			req.putField(FieldName.KEY_SCHEME_ZMK, getKeySchemeZmk(contents));
			req.putField(FieldName.KEY_SCHEME_LMK, "0");
			req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");
		}
		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);
		
		String check_value = rsp.getField(FieldName.CHECK_VALUE);
		// Check digits are compared before anything is written. A mismatch therefore leaves
		// contents unchanged, provided verifyCheckDigits throws on failure.
		verifyCheckDigits(check_digits, check_value, contents.getName());
	
		String zak = rsp.getField(FieldName.ZAK);
		zak = removeKeySchemeIndicator(zak);
	
		// Only the LMK-encrypted value and the check digits are stored. Unlike loadEncryptedTak,
		// the value under the parent is not recorded here.
		contents.setValueUnderKsk(zak);
		contents.setCheckDigits(check_value);
	}

	protected void loadEncryptedTak(String key_under_parent, String check_digits, DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			super.loadEncrypted(key_under_parent, check_digits, key, connection);
			return;
		}

		String zmk = getKeyUnderLmk(contents.getParentKeyContents(false));
		String tak_under_zmk = prependKeySchemeZmkIndicator(key_under_parent, contents);
		
        DesKeyLength length = contents.getLength();
		
		RG7000Request req = new RG7000Request(CommandCode.MI_TRANSLATE_TAK_FROM_ZMK_TO_LMK);
            req.putField(FieldName.ZMK, zmk);
            req.putField(FieldName.TAK, tak_under_zmk);
            req.setAtallaVariant(contents, getAtallaVariant(contents));  
            // For TAKs the optional scheme fields go with DOUBLE or TRIPLE length. The LMK scheme
            // is derived from the length.
            if (length == DesKeyLength.DOUBLE || length == DesKeyLength.TRIPLE)
			{
	            req.putField(FieldName.DELIMITER, ";");
	            req.putField(FieldName.KEY_SCHEME_ZMK, getKeySchemeZmk(contents));
	            req.putField(FieldName.KEY_SCHEME_LMK, getKeySchemeLmk(length));
	            req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");
			}

            RG7000Response rsp = sendAndReceive(key, req, connection);
            
			processResponseAndErrorCode(req, rsp, contents);

            String tak = rsp.getField(FieldName.TAK);
            tak = removeKeySchemeIndicator(tak);
            
            // The TAK response carries its check value under KEY_CHECK_VALUE, not CHECK_VALUE as
            // for ZAK.
            String check_value = rsp.getField(FieldName.KEY_CHECK_VALUE);
            verifyCheckDigits(check_digits, check_value, contents.getName());
            
            contents.setValueUnderKsk(tak);
            // The value under the parent is stored as supplied by the caller, not as returned by
            // the HSM.
            contents.setValueUnderParent(key_under_parent);
            contents.setCheckDigits(check_value);
	}

	protected String exportTakUnderZmk(DesKey key, ICryptoConnection connection) throws XCrypto
	{
		return super.exportUnderParent(key, connection);
	}

	protected String exportTakUnderTmk(DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();

		// Keys of this variant type fail before any mode check, even in modes where the inherited
		// export would otherwise be used.
		if (contents.getVariantType() == DesKeyVariant.ATALLA)
		{
			throw XCryptoHsmFailure.getOperationNotSupported("Export with Atalla variant under terminal KEK");
		}
		else if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			return super.exportUnderParent(key, connection);
		}
		String key_under_lmk = getKeyUnderLmk(contents);
		String tmk = getKeyUnderLmk(contents.getParentKeyContents(false));

		// AG translates the TAK from LMK to TMK encryption. The key-scheme indicator is stripped
		// from the returned value.
		RG7000Request req = new RG7000Request(CommandCode.AG_TRANSLATE_TAK_FROM_LMK_TMK);
		req.putField(FieldName.TMK, tmk);
		req.putField(FieldName.TAK, key_under_lmk);
		req.setTmkOptionalTranslateDataFields(contents);
		RG7000Response rsp = sendAndReceive(key, req, connection);

		processResponseAndErrorCode(req, rsp, contents);

		return removeKeySchemeIndicator(rsp.getField(FieldName.TAK));
	}

	protected String exportZakUnderZmk(DesKey key, ICryptoConnection connection) throws XCrypto
	{
		return super.exportUnderParent(key, connection);
	}

	protected void generateZak(DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			super.generate(key, connection);
			return;
		}

		String zmk = getKeyUnderLmk(contents.getParentKeyContents(false));

		// FI with flag "1" produces the ZAK twice: once under the ZMK for transmission and once
		// under the LMK for storage.
		RG7000Request req = new RG7000Request(CommandCode.FI_GENERATE_ZEK_ZAK);
		req.putField(FieldName.FLAG, "1");
		req.putField(FieldName.ZMK, zmk);
		req.setAtallaVariant(contents, getAtallaVariant(contents)); 
		req.setOptionalGenerateDataFields(contents);

		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);

		String zak_under_zmk = rsp.getField(FieldName.ZAK_FOR_TRANSMISSION);
		zak_under_zmk = removeKeySchemeIndicator(zak_under_zmk);
		
        String zak_under_lmk = rsp.getField(FieldName.ZAK_FOR_STORAGE);
        zak_under_lmk = removeKeySchemeIndicator(zak_under_lmk);
        
        // The storage copy becomes the value under the key-storage key, and the transmission copy
        // becomes the value under the parent. Check digits come straight from the response.
        contents.setValueUnderKsk(zak_under_lmk);
        contents.setValueUnderParent(zak_under_zmk);
        contents.setCheckDigits(rsp.getField(FieldName.CHECK_VALUE));
    }

	protected void generateTak(DesKey key, ICryptoConnection connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();

		if (!isUsingRg7000CompatibilityMode() || contents.getStorageScheme() == USE_TKB_FORMAT)
		{
			super.generate(key, connection);
			return;
		}

		DesKeyContents parent_contents = contents.getParentKeyContents(false);
		String tmk = getKeyUnderLmk(parent_contents);
		RG7000Request req = new RG7000Request();

		req.putField(FieldName.COMMAND_CODE, CommandCode.HA_GENERATE_TAK);
		req.putField(FieldName.TMK, tmk);
		req.setAtallaVariant(contents, getAtallaVariant(contents));
		req.setTmkOptionalGenerateDataFields(contents); 

		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);

		String tak_under_tmk = rsp.getField(FieldName.TAK_UNDER_TMK);
		tak_under_tmk = removeKeySchemeIndicator(tak_under_tmk);

		String tak_under_lmk = rsp.getField(FieldName.TAK_UNDER_LMK);
		tak_under_lmk = removeKeySchemeIndicator(tak_under_lmk);
		
		contents.setValueUnderKsk(tak_under_lmk);
		contents.setValueUnderParent(tak_under_tmk);
		// Check digits are not read from the HA response. They are set by a separate
		// generateCheckDigits call once both new values are on contents.
		generateCheckDigits(key, connection);
	}

	protected void verifyEmAndEtxNotPresent(byte[] msg) throws XCrypto
	{
		for (int i = 0; i < msg.length; i++)
		{
			// 0x03 and 0x19 are the ASCII ETX and EM control characters. Any single occurrence
			// rejects the whole message.
			if (msg[i] == 0x03 || msg[i] == 0x19)
			{
				throw new XInvalidData(null, "msg", "ASCII End of Message or End of Text characters in MAC block.", "authenticate");
			}
		}
	}

	/**
	 * -1 marks the value as not yet read. It is shared by all instances.
	 */
	private static int max_msg_length = -1;

	protected static int maxDataSize()
	{
		// The HSM property is parsed on first use, with "4096" passed as the default. If parsing
		// fails the event is recorded, -1 is returned and the read is retried on the next call.
		if (max_msg_length == -1)
		{
			try
			{
				max_msg_length = Integer.parseInt(RG7000Msg.getHsmProperty("max_msg_length", "4096"));
			}
			catch (NumberFormatException e)
			{
                EventRecorder.recordEvent(e);
			}
		}
		return max_msg_length;
	}

	protected static int getDesMacLengthInDigits()
	{
		// The configured MAC length is in bytes, and each byte is two hex digits. For example, 4
		// gives 8 digits.
		return SystemProperties.getDesMacLength() * 2;
	}

	@Override
	protected String getRG7000KeyType(DesKey key) throws XCrypto
	{
		// Zone keys map to "008" and all other domains to "003".
		if (key.getContents().getDomain() == DesKeyDomain.ZONE)
		{
			return "008";
		}
		else
		{
			return "003";
		}
	}

	/**
	 * Reports key block support unconditionally.
	 */
	@Override
	public boolean supportsThalesKeyBlocks()
	{
		return true;
	}

	@Override
	protected String getKeyUsage(DesKey key) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		int key_type_specific_info = contents.getKeyTypeSpecificInfo();
		
		// The key usage is "M3" for non-single keys with specific info other than 2, matching the
		// ISO 9797 algorithm 3 choice in verifyMAC. Otherwise it is "M1".
		if(!DesKeyLength.SINGLE.equals(contents.getLength()) && key_type_specific_info != 2)
		{
			return "M3";
		}
		return "M1";
	}

	/**
	 * Mode flag codes sent in MODE_FLAG. Only single-block mode is sent by this class.
	 */
	static class MacModeFlag
	{
		static final String _0_SINGLE_BLOCK = "0";
		static final String _1_FIRST_BLOCK = "1";
		static final String _2_MIDDLE_BLOCK = "2";
		static final String _3_LAST_BLOCK = "3";

	}

	/**
	 * Input format codes. They tell the HSM whether MESSAGE holds raw bytes or hex text.
	 */
	static class FormatFlag
	{
		static final String _0_BINARY = "0";
		static final String _1_HEX_ENCODED_BINARY = "1";
		static final String _2_TEXT = "2";
	}

	/**
	 * MAC size codes: "0" requests 8 hex digits and "1" requests 16.
	 */
	static class MacSize
	{
		static final String _0_8_HEX = "0";
		static final String _1_16_HEX = "1";
	}

	/**
	 * MAC algorithm codes. ISO 9797 algorithm 3 is used for double-length keys and algorithm 1
	 * otherwise.
	 */
	static class MacAlgorithm
	{
		static final String _1_ISO9797_1 = "1";
		static final String _3_ISO9797_3 = "3";
		static final String _5_CBC_MAC = "5";
		static final String _6_CMAC = "6";
	}

	/**
	 * Padding method codes. Every MAC request here sends ISO 9797 padding method 1.
	 */
	static class PaddingMethod
	{
		static final String _0_NO_PADDING = "0";
		static final String _1_ISO9797_PADDING_1 = "1";
		static final String _2_ISO9797_PADDING_2 = "2";
		static final String _3_ISO9797_PADDING_3 = "3";
		static final String _4_AES_CMAC_PADDING = "4";
	}
}
