package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.util.XAbstractMethodCalled;
import belvidor.realtime.sdk.crypto.AKeyContents;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyDomain;
import belvidor.realtime.sdk.crypto.DesKeyExtendedData;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyTransportFormat;
import belvidor.realtime.sdk.crypto.DesKeyType;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IKey;
import belvidor.realtime.sdk.crypto.IDesKeyImpl;
import belvidor.realtime.sdk.crypto.KeyContents;
import belvidor.realtime.sdk.crypto.KeyLength;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCheckDigitsFailure;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoConfigError;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyStorageSchemeError;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

public class RG7000DesKeyImpl 
extends RG7000KeyImpl<DesKey>
implements IDesKeyImpl
{
	/**
	 * These fields are not final, so reassigning them here would not change the base class values
	 * the methods compare against.
	 */
	public static int USE_KEY_SCHEME = RG7000KeyImpl.USE_KEY_SCHEME;
	public static int USE_TKB_FORMAT = RG7000KeyImpl.USE_TKB_FORMAT;
	public static int NO_KEY_SCHEME = RG7000KeyImpl.NO_KEY_SCHEME;

	@Deprecated
	public static final String FFF_KEY_TYPE_NOT_APPLICABLE = "FFF";

	public void loadClear(String key, DesKey k, ICryptoConnection connection) 
	throws XCrypto 
	{
		loadClear(key, null, k, connection);
	}

	@Override
	public void loadClear(String key, String checkDigits, DesKey k, ICryptoConnection connection) 
	throws XCrypto 
	{
		// Loading a clear key is never supported on this HSM, whatever the arguments.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, "Load clear key");
	}

	@Override
	public void loadEncrypted(String keyUnderZmk, String checkDigits, DesKey k, ICryptoConnection connection) 
	throws XCrypto 
	{
		DesKeyContents contents = k.getContents();
		verifyDesKeyContents(contents);
		verifyValueUnderParent(contents, keyUnderZmk);
		failIfTransportFormatNotSupported(contents, "Import/Load Encrypted Value");

		if(contents.getParentName() != null)
		{
			DesKeyContents kek_contents = contents.getParentKeyContents();
			failIfIncompatibleStorageSchemes(contents, kek_contents, "Import/Load Encrypted Value");
			failIfKekLengthIsInCompatibleWithHsmConfiguration(kek_contents, "Import/Load Encrypted Value");
		}

		// The value under the ZMK is given its scheme prefix for the HSM request, but the
		// unprefixed keyUnderZmk is what is stored as the value under parent.
		String key_under_zmk = prependKeySchemeZmkIndicator(keyUnderZmk, contents);
		String key_type = null;
		String key_scheme_lmk = null;

		// Thales key block storage uses key type "FFF" because the real usage is carried in the
		// header fields sent below.
		if(USE_TKB_FORMAT == contents.getStorageScheme())                   //key will be stored in the Thales Key Block format
		{
			key_type = "FFF";
			key_scheme_lmk = KeyScheme.THALES_KEY_BLOCK.getValue();
		}
		else
		{
			key_type = getRG7000KeyType(k);
			key_scheme_lmk = getKeySchemeLmk(contents.getLength()).getValue();
		}

		String zmk = getKeyUnderLmk(contents.getParentKeyContents(false));

		//build and send the request message
		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.A6_IMPORT_KEY);
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.ZMK, zmk);
		req.putField(FieldName.KEY_UNDER_ZMK, key_under_zmk);
		req.putField(FieldName.KEY_SCHEME_LMK, key_scheme_lmk);
		req.setAtallaVariant(contents, getAtallaVariant(contents));

		if(USE_TKB_FORMAT == contents.getStorageScheme())                   //key will be stored in the Thales Key Block format
		{
			req.putField(FieldName.LMK_ID_DELIMITER, "%");
			// The LMK id is zero-padded to two digits, so an id of 3 is sent as "03".
			req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));
			req.putField(FieldName.DELIMITER2, "#");
			String key_usage = getKeyUsage(k);
			req.putField(FieldName.KEY_USAGE, key_usage);
			// When importing from a TR-31 block, the mode of use, version and exportability come
			// from the block itself, so they are left out here.
			if(!contents.shouldExportAndImportKeysUsingKeyblocks())
			{
				req.putField(FieldName.MODE_OF_USE, getModeOfUse(contents, key_usage));
				req.putField(FieldName.KEY_VERSION_NUMBER, "00");
				req.putField(FieldName.EXPORTABILITY, getExportability(contents));
			}
			req.putField(FieldName.NR_OPTIONAL_BLOCKS, "00");
		}

		RG7000Response rsp = sendAndReceive(k, req, connection);
		processResponseAndErrorCode(req, rsp, contents);
		String key_under_lmk = rsp.getField(FieldName.KEY_UNDER_LMK);
		key_under_lmk = removeKeySchemeIndicator(key_under_lmk);
		String hsm_check_value = rsp.getField(FieldName.KEY_CHECK_VALUE);

		// Check digits are compared only when the caller supplied them. A mismatch throws before
		// any contents are updated, so a failed import leaves the key unchanged.
		verifyCheckDigits(checkDigits, hsm_check_value, contents.getName());              //verify check value

		contents.setValueUnderKsk(key_under_lmk);
		contents.setValueUnderParent(keyUnderZmk);
		contents.setCheckDigits(hsm_check_value);
	}
	
	@Override
	public String exportUnderParent(DesKey k, ICryptoConnection connection) 
	throws XCrypto 
	{
		DesKeyContents contents = k.getContents();
		verifyDesKeyContents(contents);
		failIfTransportFormatNotSupported(contents, "Export Under Parent Key");

		if(contents.getParentName() != null)
		{
			DesKeyContents kek_contents = contents.getParentKeyContents();
			failIfIncompatibleStorageSchemes(contents, kek_contents, "Export Under Parent Key");
			failIfKekLengthIsInCompatibleWithHsmConfiguration(kek_contents, "Export Under Parent Key");
			failIfKekNotSupported(kek_contents, CommandCode.A8_EXPORT_KEY.value, "Export Under Parent Key");
		}

		String key_type = null;
		if(USE_TKB_FORMAT == contents.getStorageScheme())                   //key will be stored in the Thales Key Block format
		{
			key_type = "FFF";
		}
		else
		{
			key_type = getRG7000KeyType(k);
		}

		String key_under_lmk = getKeyUnderLmk(contents);                   //the key under the LMK with its key scheme prepended
		DesKeyContents parent_contents = contents.getParentKeyContents(false);
		String zmk = getKeyUnderLmk(parent_contents);
		KeyScheme key_scheme_zmk = getKeySchemeZmk(contents);

		//build and send the request message
		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.A8_EXPORT_KEY);
		req.putField(FieldName.KEY_TYPE, key_type);
		// For a TMK parent stored without the key block format, the ZMK_TMK flag tells the HSM
		// that the parent is a TMK rather than a ZMK.
		if(parent_contents.getDomain() == DesKeyDomain.TERMINAL && USE_TKB_FORMAT != contents.getStorageScheme())
			//ZMK_TMK flag should only be used for TMKs that don't use the Thales key block format
		{
			req.putField(FieldName.DELIMITER, ";");
			req.putField(FieldName.ZMK_TMK_FLAG, "1");
		}
		req.putField(FieldName.ZMK, zmk);
		req.putField(FieldName.KEY_UNDER_LMK, key_under_lmk);
		req.putField(FieldName.KEY_SCHEME_ZMK, key_scheme_zmk);

		req.setAtallaVariant(contents, getAtallaVariant(contents));
		
		// The exportability override is sent only when it is non-empty. A mode-of-use override is
		// applied by first rewriting the key block header with a separate HSM call.
		if(contents.shouldExportAndImportKeysUsingKeyblocks())            //include extra fields for this format
		{
			req.putField(FieldName.DELIMITER4, "!");
			req.putField(FieldName.KEY_BLOCK_VERSION_ID, getKeyblockVersionId(contents.getTransportFormat()));
			
			DesKeyExtendedData extended_data = contents.getExtendedData();
			
			if(extended_data != null && extended_data.getTransportExportability() != null 
			&& !extended_data.getTransportExportability().isEmpty())      //the user wants modified exportability on this format
			{
				req.putField(FieldName.DELIMITER3, "&");
				req.putField(FieldName.MODIFIED_EXPORT_VALUE, extended_data.getTransportExportability());
			}
			if(extended_data != null && extended_data.getTransportModeOfUse() != null 
			&& !extended_data.getTransportModeOfUse().isEmpty())      //the user wants modified mode of use on this format
			{
				String modified_key = modifyKwpModeOfUse(k, connection, extended_data.getTransportModeOfUse());
				if (modified_key != null)
				{
					//modifyKwpModeOfUse() returns the key without its key scheme prefix, 
					//so re-add the prefix
					req.putField(FieldName.KEY_UNDER_LMK, "S" + modified_key);
				}
			}
		}

		RG7000Response rsp = sendAndReceive(k, req, connection);
		processResponseAndErrorCode(req, rsp, contents);
		return removeKeySchemeIndicator(rsp.getField(FieldName.KEY_UNDER_ZMK));
	}
	
	private static String modifyKwpModeOfUse(DesKey key, ICryptoConnection connection, String mode_of_use)
	throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		
		String old_mode_of_use = null;
		try
		{
			ThalesKeyBlockHeader header = new ThalesKeyBlockHeader();
			header.fromMsg(key.getContents().getValueUnderKsk());
			old_mode_of_use = header.getField("Mode Of Use");
		}
		catch(XStreamBase e)
		{
			EventRecorder.recordEvent(e);
		}
		// The current mode of use has to be read from the stored header, because the CS command
		// needs the old value to match. If the header cannot be parsed, no modification is
		// attempted.
		if (old_mode_of_use == null)
		{
			return null;         //cannot figure old mode of use so we cannot proceed
		}
	
		// getValueUnderKsk holds the key block without its scheme prefix. The Thales key block
		// indicator is put back so the HSM sees a complete key block.
		String keyUnderLmk = KeyScheme.THALES_KEY_BLOCK.getValue() + key.getValueUnderKsk();
		RG7000Request req = new RG7000Request(CommandCode.CS_MODIFY_KEY_BLOCK_HEADER);
		req.putField(FieldName.KEY, keyUnderLmk);
		req.putField(FieldName.CHANGE_FIELD, "1");
		req.putField(FieldName.CS_OLD_VALUE, old_mode_of_use);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.CS_NEW_VALUE, mode_of_use);
		req.putField(FieldName.LMK_ID_DELIMITER, "%");
		req.putField(FieldName.LMK_IDENTIFIER,
				Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));

		RG7000Response rsp = sendAndReceive(key, req, connection);
		ErrorCode errorCode = rsp.getErrorCode();
		// A rejected old or new mode of use is not treated as an error. Returning null lets the
		// export go ahead with the unmodified key under the LMK.
		if (errorCode == ErrorCode._B8_INVALID_OLD_VALUE 
		|| errorCode == ErrorCode._B9_INVALID_NEW_VALUE)
		{
			return null;         //the HSM rejected the old or new value so we cannot proceed
		}

		processResponseAndErrorCode(req, rsp, contents);
		// The returned key block still starts with its one-character scheme prefix. It is stripped
		// here, so the caller has to add "S" back before sending it on.
		String modifiedKeyUnderLmk = rsp.getField(FieldName.KEY).substring(1);
		return modifiedKeyUnderLmk;
	}

	@Override
	public void generate(DesKey k, ICryptoConnection connection) 
	throws XCrypto 
	{
		DesKeyContents contents = k.getContents();
		verifyDesKeyContents(contents);
		failIfTransportFormatNotSupported(contents, "Generate random value for key");

		if(contents.getParentName() != null)
		{
			DesKeyContents kek_contents = contents.getParentKeyContents();
			failIfIncompatibleStorageSchemes(contents, kek_contents, "Generate random value for key");
			failIfKekLengthIsInCompatibleWithHsmConfiguration(kek_contents, "Generate random value for key");
			failIfKekNotSupported(kek_contents, CommandCode.A0_GENERATE_KEY.value, "Generate random value for key");
		}

		//default to use an LMK to encrypt the key so mode is 0
		String mode = "0";          //default mode
		String key_type = null;
		KeyScheme key_scheme_lmk = null;
		DesKeyContents parent = null;
		String zmk = null;
		DesKeyLength key_length = contents.getLength();

		if(USE_TKB_FORMAT == contents.getStorageScheme())                   //key will be stored in the Thales Key Block format
		{
			key_type = "FFF";
			key_scheme_lmk = KeyScheme.THALES_KEY_BLOCK;
		}
		else
		{
			key_type = getRG7000KeyType(k);
			key_scheme_lmk = getKeySchemeLmk(key_length);
		}

		KeyScheme key_scheme_zmk = getKeySchemeZmk(contents);

		if(contents.getParentName() != null)
		{
			// In mode 1 the HSM returns the new key under the parent as well. That is refused for
			// a KEK whose domain is not TERMINAL and which has a parent.
			if (contents.getDomain() != DesKeyDomain.TERMINAL && contents.getType() == DesKeyType.KEK)
			{
				StringBuffer sb = new StringBuffer();
				sb.append("Cannot generate random value for a network KEK that has a parent KEK.");
				throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, sb.toString());
			}
			mode = "1";         //use zmk to encrypt
			parent = contents.getParentKeyContents(false);
			zmk = getKeyUnderLmk(parent);
		}

		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.A0_GENERATE_KEY);
		req.putField(FieldName.MODE, mode);
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.KEY_SCHEME_LMK, key_scheme_lmk);
		// parent is set only when mode is "1". The mode check must stay first so that
		// parent.getDomain() is never called on null.
		if(mode.equals("1") && USE_TKB_FORMAT != contents.getStorageScheme() && parent.getDomain() == DesKeyDomain.TERMINAL)
			//ZMK_TMK flag should only be used for TMKs that don't use the Thales key block format
		{
			req.putField(FieldName.DELIMITER, ";");
			req.putField(FieldName.ZMK_TMK_FLAG, "1");
		}
		if(mode.equals("1"))         //useZmk
		{
			req.putField(FieldName.ZMK, zmk);
			req.putField(FieldName.KEY_SCHEME_ZMK, key_scheme_zmk);
			req.setAtallaVariant(contents, getAtallaVariant(contents));
		}

		if(USE_TKB_FORMAT == contents.getStorageScheme())                   //key will be stored in the Thales Key Block format
		{
			req.putField(FieldName.LMK_ID_DELIMITER, "%");
			req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));
			req.putField(FieldName.DELIMITER2, "#");
			String key_usage = getKeyUsage(k);
			req.putField(FieldName.KEY_USAGE, key_usage);
			req.putField(FieldName.ALGORITHM, getAlgorithm(key_length));
			req.putField(FieldName.MODE_OF_USE, getModeOfUse(contents, key_usage));
			req.putField(FieldName.KEY_VERSION_NUMBER, "00");
			req.putField(FieldName.EXPORTABILITY, getExportability(contents));
			req.putField(FieldName.NR_OPTIONAL_BLOCKS, "00");
		}
		// TR-31 export fields are needed only when the key is also returned under a ZMK, which is
		// mode 1.
		if(mode.equals("1") && contents.shouldExportAndImportKeysUsingKeyblocks())            //include extra fields for this format
		{
			req.putField(FieldName.DELIMITER4, "!");
			req.putField(FieldName.KEY_BLOCK_VERSION_ID, getKeyblockVersionId(contents.getTransportFormat()));
		}

		RG7000Response rsp = sendAndReceive(k, req, connection);
		processResponseAndErrorCode(req, rsp, contents);

		String key_under_lmk = rsp.getField(FieldName.KEY_UNDER_LMK);
		String key_under_parent = rsp.getField(FieldName.KEY_UNDER_ZMK_A1);
		// KEY_UNDER_ZMK_A1 is present only in mode 1 responses. Without a parent the value under
		// parent ends up null.
		String key_under_zmk = (key_under_parent == null) 
		? null 
		: removeKeySchemeIndicator(key_under_parent);   //null if the response holds no key under the parent
		String check_digits = rsp.getField(FieldName.KEY_CHECK_VALUE);

		contents.setValueUnderKsk(removeKeySchemeIndicator(key_under_lmk));
		// A generated key is exported a second time when transport modifiers are set. The first A0
		// export carries no exportability or mode-of-use override, and exportUnderParent applies
		// them. setValueUnderKsk has to run first, because exportUnderParent reads the stored
		// value.
		if(key_under_zmk != null && hasTransportModifiers(contents.getExtendedData())) 
			//transport modifiers exist so export the key again
		{
			key_under_zmk = exportUnderParent(k, connection);
		}

		if(key_under_zmk != null)
		{
			contents.setValueUnderParent(key_under_zmk);
		}
		else                //no value of the key under a parent key
		{
			contents.setValueUnderParent(null);
		}

		contents.setCheckDigits(check_digits);
	}
	
	// returns true if the passed extended data has transport modifiers that require 
	// the key to be exported again with the modified values.
	private boolean hasTransportModifiers(DesKeyExtendedData extended_data)
	{
		if(extended_data == null)
		{
			return false;
		}
		
		String trans_mode_of_use = extended_data.getTransportModeOfUse();
		if(trans_mode_of_use != null && !trans_mode_of_use.trim().isEmpty())
		{
			return true;
		}
		
		String trans_exportibility = extended_data.getTransportExportability();
		if(trans_exportibility != null && !trans_exportibility.trim().isEmpty())
		{
			return true;
		}
		
		return false;
	}

	protected String generateCheckDigitsForSingleLengthKey(String value_under_ksk, DesKey key, ICryptoConnection connection) 
	throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents);
		
		String key_under_lmk = value_under_ksk;
		String key_length_field = null;
		String key_type = null;
		if(USE_TKB_FORMAT == contents.getStorageScheme())                   //key will be stored in the Thales Key Block format
		{
			// Key block values are checked through the configured length. Variant values are
			// checked by string length, where 16 hex characters means a single length key.
			if(!DesKeyLength.SINGLE.equals(contents.getLength()))           //key length should be single
			{
				throw new XCryptoConfigError("Key length passed to method generateCheckDigitsForSingleLengthKey() was not SINGLE.");
			}

			key_length_field = "F";                                 //length indicator for the Thales key block format
			key_type = "FFF";
			// The "S" prefix is added here, so value_under_ksk must arrive without a scheme
			// prefix.
			key_under_lmk = "S" + key_under_lmk;
		}
		else
		{
			if(value_under_ksk.length() != 16)
			{
				throw new XCryptoConfigError("Key length passed to method generateCheckDigitsForSingleLengthKey() was not SINGLE.");
			}

			key_length_field = "0";
			key_type = getRG7000KeyType(key);
		}

		RG7000Request req = new RG7000Request();
		req.putField(FieldName.COMMAND_CODE, CommandCode.BU_GENERATE_A_KEY_CHECK_VALUE);
		req.putField(FieldName.KEY_TYPE_CODE, "FF");
		req.putField(FieldName.KEY_LENGTH, key_length_field);
		req.putField(FieldName.KEY_UNDER_LMK, key_under_lmk);

		req.putField(FieldName.KEY_TYPE_DELIMITER, ";");
		req.putField(FieldName.KEY_TYPE, key_type);

		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.KEY_SCHEME_ZMK, "0");
		req.putField(FieldName.KEY_SCHEME_LMK, "0");
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "1");

		RG7000Response rsp = sendAndReceive(key, req, connection);
		processResponseAndErrorCode(req, rsp, contents);
		String checkdigits = rsp.getField(FieldName.KEY_CHECK_VALUE);
		return checkdigits;
	}

	@Override
	public void calculateCheckDigits(DesKey k, ICryptoConnection connection) 
	throws XCrypto 
	{
		generateCheckDigits(k, connection);
	}

	@Override
	public void close() 
	throws XCrypto 
	{
		//nothing to do
	}

	@Override
	public void encryptUnderNewKsk(DesKey k, ICryptoConnection crypto_connection)
	throws XCrypto 
	{
		DesKeyContents key_contents = k.getContents();
		String key_type = getRG7000KeyType(k);

		//format the key
		DesKeyLength length = key_contents.getLength();
		// Single length keys take no LMK scheme prefix. Double and triple length keys get the
		// variant indicator.
		String val_under_ksk = prependKeySchemeLmkIndicator(key_contents.getValueUnderKsk(), length);
		String key_length_code = getLength(length);
		String key_scheme_lmk = getKeySchemeLmk(length).toString();

		//build and send the request message
		RG7000Request req = new RG7000Request(CommandCode.BW_TRANSLATE_KEY_FROM_OLD_TO_NEW_LMK);
		req.putField(FieldName.KEY_TYPE_CODE, "FF");
		req.putField(FieldName.KEY_LENGTH, key_length_code);
		req.putField(FieldName.KEY, val_under_ksk);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.KEY_TYPE, key_type);
		req.putField(FieldName.DELIMITER2, ";");
		req.putField(FieldName.KEY_SCHEME_ZMK, "0");
		req.putField(FieldName.KEY_SCHEME_LMK, key_scheme_lmk);
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "0");

		RG7000Response rsp = sendAndReceive(k, req, crypto_connection);
		processResponseAndErrorCode(req, rsp, key_contents);

		String translated_key = rsp.getField(FieldName.KEY);
		translated_key = removeKeySchemeIndicator(translated_key);
		key_contents.setValueUnderKsk(translated_key);

		// Check digits are recomputed from the value translated under the new LMK.
		generateCheckDigits(k, crypto_connection);
	}
	
	@Override
	public void encryptUnderNewKeyblockKsk(DesKey k, ICryptoConnection crypto_connection)
	throws XCrypto 
	{
		DesKeyContents key_contents = k.getContents();

		//format the key
		DesKeyLength length = key_contents.getLength();
		String val_under_ksk = getKeyUnderLmk(k);
		
		String key_length_code = null;
		String key_type = null;
		if(USE_TKB_FORMAT == key_contents.getStorageScheme())                   //key will be stored in the Thales Key Block format
		{
			key_length_code = "F";                                  //length indicator for the Thales key block format
			key_type = "FFF";
		}
		else
		{
			key_length_code = getLength(length);
			key_type = getRG7000KeyType(k);
		}

		//build and send the request message
		RG7000Request req = new RG7000Request(CommandCode.BW_TRANSLATE_KEY_FROM_OLD_TO_NEW_LMK);
		req.putField(FieldName.KEY_TYPE_CODE, "FF");
		req.putField(FieldName.KEY_LENGTH, key_length_code);                    //key length set above
		req.putField(FieldName.KEY, val_under_ksk);
		req.putField(FieldName.DELIMITER, ";");
		req.putField(FieldName.KEY_TYPE, key_type);                             //key type set above
		req.putField(FieldName.DELIMITER2, ";");
		req.putField(FieldName.KEY_SCHEME_ZMK, "0");
		req.putField(FieldName.KEY_SCHEME_LMK, KeyScheme.THALES_KEY_BLOCK);
		req.putField(FieldName.KEY_CHECK_VALUE_TYPE, "0");
		req.putField(FieldName.LMK_ID_DELIMITER, "%");
		req.putField(FieldName.LMK_IDENTIFIER, Pack.resize(String.valueOf(RG7000Msg.getThalesKeyBlockLmkId()), 2, '0', false));
		// Keys not yet in key block format need a full header built for them. An existing key
		// block keeps its own header.
		if(USE_TKB_FORMAT != key_contents.getStorageScheme())                   //key block header fields for keys being converted to the Thales key block format
		{
			req.putField(FieldName.DELIMITER3, "#");
			String key_usage = getKeyUsage(k);
			req.putField(FieldName.KEY_USAGE, key_usage);
			req.putField(FieldName.MODE_OF_USE, getModeOfUse(key_contents, key_usage));
			req.putField(FieldName.KEY_VERSION_NUMBER, "00");
			req.putField(FieldName.EXPORTABILITY, "S");
			req.putField(FieldName.NR_OPTIONAL_BLOCKS, "00");               								//set the number of optional blocks to 00 so no other fields needed
		}

		RG7000Response rsp = sendAndReceive(k, req, crypto_connection);
		processResponseAndErrorCode(req, rsp, key_contents);

		String translated_key = rsp.getField(FieldName.KEY);
		translated_key = removeKeySchemeIndicator(translated_key);

		key_contents.setValueUnderKsk(translated_key);
		// The storage scheme is switched only after the HSM returns the translated key. Check
		// digits are then recomputed under the new key block LMK.
		key_contents.setStorageScheme(USE_TKB_FORMAT);
		
		generateCheckDigits(k, crypto_connection);
	}

	public static synchronized boolean enforceKeyType002Separation()
	{
		return RG7000KeyImpl.enforceKeyType002Separation();
	}

	public static synchronized boolean isUsingRg7000CompatibilityMode()
	{
		return RG7000KeyImpl.isUsingRg7000CompatibilityMode();
	}

	protected String getAlgorithm(DesKeyLength length)
	throws XCrypto
	{
		if(length == DesKeyLength.SINGLE)
		{
			return "D1";
		}
		else if (length == DesKeyLength.DOUBLE)
		{
			return "T2";
		}
		else if (length == DesKeyLength.TRIPLE)
		{
			return "T3";
		}
		else
		{
			String msg = "The key length " + length.getValue() + " is not supported by the " +
			HsmType.RACAL.getValue() + " HSM";
			throw new XCryptoImplError(msg, HsmType.RACAL);
		}
	}

	/**
	 * Helper method to map passed key's type and domain to a Racal key type value
	 */
	@Override
	protected String getRG7000KeyType(DesKey key)
	throws XCrypto 
	{
		DesKeyContents contents = key.getContents();
		DesKeyType type = contents.getType();
		DesKeyDomain domain = contents.getDomain();
		// KWP, RTKS custom keys and KEKs outside the ZONE domain map to their own key type codes
		// when 002 separation is enforced, and to shared code "002" otherwise.
		if(type == DesKeyType.KWP)
		{
			if(domain == DesKeyDomain.ZONE)
			{
				return "001";
			}
			else 
			{
				if(enforceKeyType002Separation())
				{
					return "70D";
				}
				else
				{
					return "002";
				}
			}
		}
		else if(type == DesKeyType.CUSTOM && "CUSTOM DES KEY:RTKS".equals(contents.getCustomClassUniqueName()))
		{
			if(domain == DesKeyDomain.ZONE)
			{
				return "001";
			}
			else 
			{
				if(enforceKeyType002Separation())
				{
					return "90D";
				}
				else 
				{
					return "002";
				}
			}
		}
		else if (type == DesKeyType.KVP)
		{
			return "002";
		}
		else if (type == DesKeyType.EMK)
		{
			return "209";
		}
		else if (type == DesKeyType.ECK)
		{
			return "309";
		}
		else if (type == DesKeyType.KEK)
		{
			if(domain == DesKeyDomain.ZONE)
			{
				return "000";
			}
			else 
			{
				if(enforceKeyType002Separation())
				{
					return "80D";
				}
				else
				{
					return "002";
				}
			}
		}
		else if (type == DesKeyType.BDK)
		{
			// we need to be able to differentiate between different kinds of BDKs 
			// so we adjust how we treat BDKs based on the 'bdkType' metadata field
			DesKeyExtendedData extended_data = contents.getExtendedData();
			// extended_data is dereferenced without a null check, so a BDK must carry extended
			// data. An unrecognised bdkType falls back to "009".
			String bdk_type_str = extended_data.getBdkType();
			RG7000DesBdkImpl.BdkType bdk_type = RG7000DesBdkImpl.BdkType.getFromValue(bdk_type_str);

			if(bdk_type == RG7000DesBdkImpl.BdkType.BDK_4)           
			{
				return "909";         // bdk4
			}
			else if(bdk_type == RG7000DesBdkImpl.BdkType.BDK_2)      
			{
				return "609";         // bdk2
			}
			else
			{
				return "009";
			}
		}
		else if (type == DesKeyType.CAK)
		{
			return "109";
		}
		else if (type == DesKeyType.KVC)
		{
			return "402";
		}
		else if (type == DesKeyType.KWA)
		{
			if(domain == DesKeyDomain.ZONE)
			{
				return "008";
			}
			else
			{
				return "003";
			}
		}
		else if (type == DesKeyType.IPEK)
		{
			return "302";
		}
		else if (type == DesKeyType.DEK)
		{
			if(domain == DesKeyDomain.ZONE)
			{
				return "00A";
			}
			else if(domain == DesKeyDomain.TERMINAL)            //tmk
			{
				return "30B";
			}
			else
			{
				return "00B";
			}
		}
		// Only types not matched above reach this point, so unmapped key types fail rather than
		// get a default.
		String msg = "The key type " + type.getValue() + " is not supported by the " + HsmType.RACAL.getValue() + " HSM.";
		throw new XCryptoImplError(msg, HsmType.RACAL);
	}

	/**
	 * Returns the key scheme indicator used to define the key-length of keys under Thales LMK. This needs to be prepended to key 
	 * before a DES operation can be performed on it.
	 */
	protected static KeyScheme getKeySchemeLmk(DesKeyLength length) throws XCrypto
	{
		if(length == DesKeyLength.SINGLE)
		{
			return KeyScheme.ANSI_SINGLE;
		}
		else if (length == DesKeyLength.DOUBLE)
		{
			return KeyScheme.VARIANT_DOUBLE;         //this type of key-scheme indicator is used for keys stored under an LMK
		}
		else if (length == DesKeyLength.TRIPLE)
		{
			return KeyScheme.VARIANT_TRIPLE;         //this type of key-scheme indicator is used for keys stored under an LMK
		}
		else
		{
			String msg = "The key length " + length.getValue() + " is not supported by the " +
			HsmType.RACAL.getValue() + " HSM";
			throw new XCryptoImplError(msg, HsmType.RACAL);
		}
	}

	/**
	 * Returns the key scheme indicator used to define the key-length of keys under other keys i.e. ZMKs or TMKs.
	 */
	protected static KeyScheme getKeySchemeZmk(DesKeyContents contents)
	throws XCrypto 
	{
		// A TR-31 transport format overrides the length-based ZMK scheme.
		if(contents.shouldExportAndImportKeysUsingKeyblocks())
		{
			return KeyScheme.TR_31_KEY_BLOCK;
		}
		return getKeySchemeZmk(contents.getLength(), contents.getVariantType());
	}

	/**
	 * Returns the key scheme indicator used to define the key-length of keys under other keys i.e. ZMKs or TMKs.
	 */
	protected static KeyScheme getKeySchemeZmk(DesKeyLength length, DesKeyVariant variant)
	throws XCrypto
	{
		// Under the RACAL variant, double and triple length keys under a ZMK use the variant
		// indicators. Other variants use the ANSI indicators.
		if(variant == DesKeyVariant.RACAL)
		{
			if(length == DesKeyLength.SINGLE)
			{
				return KeyScheme.ANSI_SINGLE;
			}
			else if (length == DesKeyLength.DOUBLE)
			{
				return KeyScheme.VARIANT_DOUBLE;
			}
			else if (length == DesKeyLength.TRIPLE)
			{
				return KeyScheme.VARIANT_TRIPLE;
			}
			else
			{
				String msg = "The key length " + length.getValue() + " is not supported by the " +
				HsmType.RACAL.getValue() + " HSM";
				throw new XCryptoImplError(msg, HsmType.RACAL);
			}
		}
		else
		{
			if(length == DesKeyLength.SINGLE)
			{
				return KeyScheme.ANSI_SINGLE;
			}
			else if (length == DesKeyLength.DOUBLE)
			{
				return KeyScheme.ANSI_DOUBLE;         //this type of key-scheme indicator is used for keys stored under a ZMK
			}
			else if (length == DesKeyLength.TRIPLE)
			{
				return KeyScheme.ANSI_TRIPLE;         //this type of key-scheme indicator is used for keys stored under a ZMK
			}
			else
			{
				String msg = "The key length " + length.getValue() + " is not supported by the " +
				HsmType.RACAL.getValue() + " HSM";
				throw new XCryptoImplError(msg, HsmType.RACAL);
			}
		}
	}


	/**
	 * Verifies the key contents, including that the key is of a supported hsm type
	 */
	protected void verifyDesKeyContents(DesKeyContents contents)
	throws XCrypto 
	{
		verifyKeyContents(contents);
	}

	@Deprecated
	protected static String getAtallaVariantValue(DesKeyContents contents) 
	{
		return getAtallaVariantValue(contents.getType(), contents.getDomain());
	}

	@Deprecated
	protected static String getAtallaVariantValue(DesKeyType key_type, DesKeyDomain domain)
	{
		if(key_type == DesKeyType.KWP)
		{
			return "1";
		}
		else if (key_type == DesKeyType.KVP)
		{
			return "4";
		}
		else if (key_type == DesKeyType.KEK)
		{
			if(domain == DesKeyDomain.TERMINAL)         //TMK domain
			{
				return "5";
			}
			else
			{
				return "0";
			}
		}
		else if (key_type == DesKeyType.BDK)
		{
			return "8";
		}
		else if (key_type == DesKeyType.CAK)
		{
			return "9";
		}
		else if (key_type == DesKeyType.KVC)
		{
			return "3";
		}
		else if (key_type == DesKeyType.KWA)
		{
			return "3";
		}
		else if (key_type == DesKeyType.EMK)
		{
			return "3";
		}
		else if (key_type == DesKeyType.ECK)
		{
			return "3";
		}
		else if (key_type == DesKeyType.DEK)
		{
			if(domain == DesKeyDomain.ZONE)
			{
				return "2";
			}
			else if (domain == DesKeyDomain.TERMINAL)
			{
				return "26";
			}
			else
			{
				return "0";
			}
		}
		// Any key type not listed here throws. There is no default variant.
		throw new XSoftwareFailure("Key type (" + key_type + " for which the Atalla variant is unknown!");
	}


	protected String getAtallaVariant(DesKeyContents contents)
	{
		return getAtallaVariant(contents.getType(), contents.getDomain());
	}

	protected String getAtallaVariant(DesKeyType key_type, DesKeyDomain domain)
	{
		return getAtallaVariantValue(key_type, domain);
	}

	protected static String prependKeySchemeLmkIndicator(String key_under_lmk, DesKeyLength key_length)
	throws XCrypto 
	{
		if(key_length == DesKeyLength.SINGLE)
		{
			//no prefix is required for single length keys encrypted under the Thales LMK
			return key_under_lmk;
		}
		else
		{
			return getKeySchemeLmk(key_length).getValue() + key_under_lmk;
		}
	}

	@Override
	protected void verifyKeyContents(KeyContents contents)
	throws XCrypto 
	{
		if(contents == null)
		{
			throw new XInvalidParameter("verifyDesKeyContents", "contents", "null");
		}

		HsmType hsm_type = contents.getHsmType();
		if(hsm_type != HsmType.RACAL)
		{
			throw new XInvalidConfigData(contents.getName(), "HSM type", hsm_type.getValue(), HsmType.RACAL.getValue());
		}

		// Key block storage needs the key block LMK id to be configured, since every key block
		// request sends that id.
		if(contents.getStorageScheme() == USE_TKB_FORMAT)    //the key storage scheme indicates that the Thales Key Block is to be used
		{
			if(!RG7000Msg.isThalesKeyBlockLmkIdConfigured())
			{
				throw new XKeyStorageSchemeError(
						contents.getName(), Integer.toString(USE_TKB_FORMAT), null, null, 
						"The key storage scheme is configured to indicate that the Thales Key Block format is used for this key. " + 
				"However, the HSM property thales_keyblock_lmk_id is not configured.");
			}
		}
	}

	/**
	 * Prepends a key scheme indicator to the key_under_zmk: the TR-31 key block indicator when keys are
	 * exported and imported using key blocks, otherwise the length indicator for all but single length keys.
	 * 
	 * @param key_under_zmk - the key stored under the ZMK to prepend a scheme indicator to
	 * @param contents - the contents of the key that might be stored under a ZMK
	 * @return - the key_under_zmk with the key scheme indicator prepended where one applies
	 * @throws XCrypto 
	 */
	protected static String prependKeySchemeZmkIndicator(String key_under_zmk, DesKeyContents contents)
	throws XCrypto 
	{
		DesKeyLength length = contents.getLength();
		// TR-31 blocks are prefixed whatever the key length, which is why this check comes before
		// the single length shortcut.
		if(contents.shouldExportAndImportKeysUsingKeyblocks()) //the format will be TR-31
		{
			return KeyScheme.TR_31_KEY_BLOCK.getValue() + key_under_zmk;
		}

		//prefix the key scheme on all but single length keys
		if(length == DesKeyLength.SINGLE)
		{
			return key_under_zmk;
		}
		else
		{
			return getKeySchemeZmk(length, contents.getVariantType()).getValue() + key_under_zmk;
		}
	}

	/**
	 * Returns the key for the passed key contents encrypted under the LMK with the key scheme indicator prefixed.
	 * 
	 * @param contents   the contents encapsulating the key for whose cryptogram under the HSM LMK is required
	 * @return           the key contents encrypted under the HSM LMK
	 */
	protected static String getKeyUnderLmk(DesKeyContents contents) 
	throws XCrypto 
	{
		//special case: a zone KEK without a key storage scheme is returned as stored
		if( contents.getType() == DesKeyType.KEK &&
				contents.getStorageScheme() == NO_KEY_SCHEME &&
				contents.getDomain() == DesKeyDomain.ZONE)
		{
			return contents.getValueUnderKsk();
		}

		if(contents.getStorageScheme() == USE_TKB_FORMAT)      //key will be stored in the Thales Key Block format
		{
			return KeyScheme.THALES_KEY_BLOCK.getValue() + contents.getValueUnderKsk();
		}

		return prependKeySchemeLmkIndicator(contents.getValueUnderKsk(), contents.getLength());
	}

	@Override
	protected String getKeyUnderLmk(DesKey key) 
	throws XCrypto 
	{
		return getKeyUnderLmk(key.getContents());
	}


	/**
	 * Removes the scheme indicator from a key.
	 * 
	 * @param key_string - the key string to remove the indicator from
	 * @return           - the key string with the indicator removed
	 * @throws XCrypto   - if the key string passed is not a valid DES key string
	 */
	protected String removeKeySchemeIndicator(String key_string) 
	throws XCrypto 
	{
		// verifyParameterNotNull is reached only for a null key_string. If it returns without
		// throwing, the startsWith call below raises a NullPointerException.
		if (key_string == null)
			verifyParameterNotNull("removeKeySchemeIndicator", "key_string", "null");

		// An "S" or "R" prefix is always stripped, whatever the length. Otherwise the length
		// decides: 17, 33 or 49 characters carry a one-character scheme prefix, and 16, 32 or 48
		// hex characters are a bare single, double or triple key. Any other length is rejected.
		if( key_string.startsWith("S") ||
			key_string.startsWith("R")
		)
		{
			return key_string.substring(1);         //remove the first char
		}
		else
		{
			int length = key_string.length();
			if( length == 17 || length == 33 || length == 49)
			{
				return key_string.substring(1);         //remove the first char
			}
			else if( length == 16 || length == 32 || length == 48)
			{
				return key_string;                      //no key prefix 
			}
			else
			{
				throw new XInvalidInput("removeKeySchemeIndicator() received a key string of invalid length.");
			}
		}
	}

	
	//supplied = the check-digits passed by the user as argument
	//returned = the check-digits received from the HSM
	protected void verifyCheckDigits(String supplied, String returned, String key_name) 
	throws XCrypto 
	{
		// Verification is skipped when either value is absent.
		if(supplied == null || returned == null) return;            //check digits have not been supplied

		// Twelve-character check values become two groups of 6 split by a space. For 32
		// characters, characters 0 to 5 and 16 to 21 are taken. An input of "0123456789AB" becomes
		// "012345 6789AB". Other lengths are passed on unchanged.
		if(supplied.length() == 12)
		{
			supplied = supplied.substring(0, 6) + " " + supplied.substring(6, 12);
		}
		if(returned.length() == 12)
		{
			returned = returned.substring(0, 6) + " " + returned.substring(6, 12);
		}

		if(supplied.length() == 32)
		{
			supplied = supplied.substring(0, 6) + " " + supplied.substring(16, 22);
		}
		if(returned.length() == 32)
		{
			returned = returned.substring(0, 6) + " " + returned.substring(16, 22);
		}

		CheckDigits cd_supplied = new CheckDigits(supplied);
		CheckDigits cd_returned = new CheckDigits(returned);

		if(!cd_supplied.isEquivalentTo(cd_returned))
		{
			throw new XCheckDigitsFailure(key_name, supplied, returned);
		}
	}


	/**
	 * The DES key implementations give the key usage of a DES key (getKeyUsage(DesKey)); calls with
	 * an IKey are passed on to it.
	 */
	@Override
	protected String getKeyUsage(IKey key) throws XCrypto
	{
		return getKeyUsage((DesKey) key);
	}

	/**
	 * Returns the RG7000 specific representation of the key's usage. This function must be
	 * overridden by the DES key implementations that use it.
	 */
	protected String getKeyUsage(DesKey key) throws XCrypto
	{
		throw new XAbstractMethodCalled(RG7000DesKeyImpl.class, this.getClass(), "getKeyUsage");
	}

	/**
	 * Verifies the value of the key under the parent key.
	 * - Verifies a non null key was supplied
	 * - Verifies the key_under_parent length corresponds to the configured length of the key to be loaded
	 *   (skipped when keys are exported and imported using key blocks)
	 *   
	 * @param key_contents        key_contents which will be used to get the expected length
	 * @param key_under_parent    the value of the key to be loaded, exported under the parent
	 * @throws XInvalidData
	 * @throws XKeyLengthError
	 */
	protected void verifyValueUnderParent(DesKeyContents key_contents, String key_under_parent) 
	throws XInvalidData, XKeyLengthError
	{
		if(key_under_parent == null)
		{
			throw new XInvalidParameter("verifyValueUnderParent", "key_under_parent", key_under_parent);
		}

		// Key block cryptograms do not follow the 16, 32 or 48 length rules, so the length checks
		// are skipped.
		if(key_contents.shouldExportAndImportKeysUsingKeyblocks())     //the format doesn't conform to the key length rules so we skip them
		{
			return;
		}

		DesKeyLength configured_length = key_contents.getLength();
		DesKeyLength cryptogram_length = DesKeyLength.getFromCryptogram(key_under_parent);

		// A length mismatch is reported before the INVALID check. An INVALID cryptogram only
		// reaches XKeyLengthError when the configured length is also INVALID.
		if(cryptogram_length != configured_length)
		{
			throw new XInvalidData(key_contents.getName(), "key under parent", "invalid cryptogram length", "<unknown>");
		}

		if(cryptogram_length == DesKeyLength.INVALID)
		{
			throw new XKeyLengthError(key_contents.getName(), cryptogram_length, null, "<unknown>");
		}
	}

	protected static void processErrorCode(CommandCode command_code, ErrorCode error_code, DesKeyContents contents)
	throws XCrypto 
	{
		processErrorCode(command_code, error_code, null, contents);
	}

	/**
	 * Processes the error code of a response. Key length errors ("02" and "27") are mapped to
	 * XKeyLengthError; all other errors are handled by the base key processing.
	 */
	protected static void processErrorCode(CommandCode command_code, ErrorCode error_code, PinBlockFormat pin_block_format, DesKeyContents contents)
	throws XCrypto
	{
		// Codes 00 and 01 never throw here, so callers must check for a verification failure
		// themselves.
		if( error_code != ErrorCode._00_NO_ERRORS && 
			error_code != ErrorCode._01_VERIFICATION_FAILURE
		) 
		{
			String name = null;
			DesKeyLength length = null;
			if(contents != null) 
			{
				name = contents.getName();
				length = contents.getLength();
				// A pin block format passed by the caller takes precedence over the one stored on
				// the key.
				if( pin_block_format == null)           //don't use the passed pin_block_format if it's not null
				{
					pin_block_format = contents.getPinBlockFormat();
				}
			}

			//=========================================================================================
			//map to a generic exception if applicable
			//=========================================================================================
			if(error_code == ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP)
			{
				throw new XKeyLengthError(name, length);
			}
			else if(error_code == ErrorCode._27_INCOMPATIBLE_KEY_LENGTH)
			{
				throw new XKeyLengthError(name, length);
			}
			
			// the base key processor takes care of the other error codes
			processErrorCode(command_code, error_code, pin_block_format, (AKeyContents) contents);
		}
	}

	protected static void processResponseAndErrorCode(RG7000Request req, RG7000Response rsp, DesKeyContents contents)
	throws XCrypto 
	{
		processResponseCode(req.getCommandCode(), rsp.getRspCommandCode());
		processErrorCode(req.getCommandCode(), rsp.getErrorCode(), contents);
	}

	protected static void processResponseAndErrorCode(RG7000Request req, RG7000Response rsp, PinBlockFormat pin_block_format, DesKeyContents contents)
	throws XCrypto 
	{
		processResponseCode(req.getCommandCode(), rsp.getRspCommandCode());
		processErrorCode(req.getCommandCode(), rsp.getErrorCode(), pin_block_format, contents);
	}

	protected String formatPan(String pan, char padding_char)
	{
		//remove the check digit and pad the pan
		pan = pan.substring(0, pan.length() - 1);
		pan = Pack.resize(pan, 12, padding_char, false);
		return pan;
	}

	protected String formatPan(String pan, PinBlockFormat pin_block_format)
	{
		//for the VISA 4 format, remove the check digit and resize to 18 characters padded with 'F'
		if(pin_block_format == PinBlockFormat.VISA_4)
		{
			// VISA 4 drops the last digit and resizes to 18 with 'F' padding. The AES format 4
			// passes the whole PAN through.
			pan = pan.substring(0, pan.length() - 1);
			return Pack.resize(pan, 18, 'F', false);
		}
		else if (pin_block_format == PinBlockFormat.ISO_9564_1_FORMAT_4_AES)
		{
			return pan;
		}
		else
		{
			return formatPan(pan, '0');
		}
	}
	
	protected void failIfParentIncompatibleWithHsmConfig(
		DesKeyContents contents_of_key_being_used,             //this is the key that the operation is going to be done on
		String operation_being_attempted) 
	throws XCrypto 
	{
		if(contents_of_key_being_used.getParentName() != null)
		{
			DesKeyContents kek_contents = contents_of_key_being_used.getParentKeyContents();
			failIfKekLengthIsInCompatibleWithHsmConfiguration(kek_contents, operation_being_attempted);
		}
	}

	protected void failIfKekLengthIsInCompatibleWithHsmConfiguration(
		DesKeyContents zmk_contents, 
		String         operation_description
	) throws XCrypto 
	{
		// TMKs are not checked against the HSM ZMK length setting.
		if(zmk_contents.getDomain() == DesKeyDomain.TERMINAL)
		{
			//in the tmk case the check below is not required
			return; 
		}
		
		//without a key scheme the key length is not prepended to the cryptogram, so the
		//passed zmk must be of the hsm configured length.
		DesKeyLength configured_length = RG7000Msg.getZmkLength();
		DesKeyLength actual_zmk_length = zmk_contents.getLength();
		
		//if keyscheme is used, length is amalgamated into the string
		if(zmk_contents.getStorageScheme() == USE_KEY_SCHEME)
		{
			if(actual_zmk_length.equals(DesKeyLength.SINGLE) && configured_length.equals(DesKeyLength.DOUBLE))
			{
				StringBuffer sb = new StringBuffer();
				sb.append(operation_description);
				sb.append(": " + "Single length ZMK but HSM configured for double length ZMKs.");
				throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, sb.toString());
			}
		}
		else if (zmk_contents.getStorageScheme() == NO_KEY_SCHEME)
		{
			// Without a key scheme, the ZMK length has to equal the HSM setting exactly.
			if(!configured_length.equals(actual_zmk_length))
			{
				StringBuffer sb = new StringBuffer();
				sb.append(operation_description);
				sb.append(": " + "No storage scheme, ZMK length (" + actual_zmk_length 
				+ ") mismatch with configured ZMK length on HSM (" + configured_length + ").");
				throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, sb.toString());
			}
		}
		else if(zmk_contents.getStorageScheme() == USE_TKB_FORMAT)		//no length check for the Thales key block format
		{
			return;
		}
		else
		{
			// Any storage scheme value other than the three known ones is a configuration error.
			StringBuffer sb = new StringBuffer();
			sb.append("The storage scheme indicator for key ");
			sb.append(zmk_contents.getName());
			sb.append(" has an invalid value of ");
			sb.append(zmk_contents.getStorageScheme());
			throw new XCryptoConfigError(sb.toString());
		}
	}
	
	protected static void failIfTransportFormatNotSupported(
			DesKeyContents key_contents, 
			String 		   operation_description
	) throws XCrypto
	{
		//tr31 only supported for the tkb storage scheme
		if( key_contents.getStorageScheme() != USE_TKB_FORMAT && 
		    DesKeyTransportFormat.isTR31(key_contents.getTransportFormat())
		){
			StringBuffer sb = new StringBuffer();
			sb.append(operation_description);
			sb.append(": " + "Use of a TR-31 transport format is not allowed for keys that don't use the Thales key block format.");
			throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, sb.toString());
		}
	}

	protected static void failIfIncompatibleStorageSchemes(
		DesKeyContents key1, 
		DesKeyContents key2, 
		String operation_description) 
	throws XCrypto 
	{
		// Both keys must agree: either both use the key block format or neither does. Both error
		// cases report key1 as the failing key.
		if( key1.getStorageScheme() == USE_TKB_FORMAT && 
			key2.getStorageScheme() != USE_TKB_FORMAT 
		){
			StringBuffer sb = new StringBuffer();
			sb.append("Storage scheme incompatibility.");
			sb.append(" Key '" + key1.getName() + "' uses the Thales key block format, but the key '" +
					key2.getName() + "' does not.");
			throw new XKeyStorageSchemeError(
					key1.getName(), Integer.toString(key1.getStorageScheme()), null, 
					operation_description, sb.toString());
		}

		if( key1.getStorageScheme() != USE_TKB_FORMAT && 
			key2.getStorageScheme() == USE_TKB_FORMAT 
		){
			StringBuffer sb = new StringBuffer();
			sb.append("Storage scheme incompatibility.");
			sb.append(" Key '" + key2.getName() + "' uses the Thales key block format, but the key '" +
					key1.getName() + "' does not.");
			throw new XKeyStorageSchemeError(
					key1.getName(), Integer.toString(key1.getStorageScheme()), null, 
					operation_description, sb.toString());
		}
	}
	
	protected static void failIfKekNotSupported(DesKeyContents kek_contents, String command, String operation_description)
	throws XCrypto 
	{
		// A legacy RG7000 in compatibility mode without 002 separation cannot use a variant-stored
		// TMK as the parent for this command.
		if( kek_contents.getDomain() == DesKeyDomain.TERMINAL && 
		!enforceKeyType002Separation()                          &&
		 isUsingRg7000CompatibilityMode()						&&
		 kek_contents.getStorageScheme() != USE_TKB_FORMAT
		)
		{
			StringBuffer sb = new StringBuffer();
			sb.append(operation_description);
			sb.append(": " + "TMK not supported for command " + command + " on a Legacy RG7000 HSM.");
			throw XCryptoHsmFailure.getOperationNotSupported(HsmType.RACAL, sb.toString());
		}
	}
	
	
	//if no exportability value is found in the extended data, S is returned
	protected String getExportability(DesKeyContents contents)
	{
		DesKeyExtendedData extended_data = contents.getExtendedData();
		String exportability = null;
		if(extended_data != null)
		{
			exportability = extended_data.getThalesExportability();
		}
		// Without extended data or a configured value, exportability defaults to "S".
		if(exportability == null)
		{
			return "S";
		}
		return exportability;
	}
	
	//returns null if the transport format has no key block version id
	protected String getKeyblockVersionId(DesKeyTransportFormat transport_format)
	{
		if(transport_format == DesKeyTransportFormat.TR_31_2005_CBC)
		{
			return "A";
		}
		if(transport_format == DesKeyTransportFormat.TR_31_2010_CMAC)
		{
			return "B";
		}
		if(transport_format == DesKeyTransportFormat.TR_31_2010_CBC)
		{
			return "C";
		}

		// Formats other than the three TR-31 ones give null, and a null version id is still put
		// into the request.
		return null;
	}

	protected String getLength(DesKeyLength length)
	{
		if(DesKeyLength.SINGLE.equals(length))
		{
			return "0";
		}
		else if(DesKeyLength.DOUBLE.equals(length))
		{
			return "1";
		}
		else if (DesKeyLength.TRIPLE.equals(length))
		{
			return "2";
		}
		// Lengths other than single, double and triple give null.
		return null;
	}
	
	@Override
	protected String getLength(KeyLength length)
	{
		return getLength((DesKeyLength) length);
	}
	
	protected String getModeOfUse(DesKeyContents contents, String key_usage)
	throws XCrypto 
	{
		DesKeyExtendedData extended_data = contents.getExtendedData();
		String mode_of_use = null;
		if(extended_data != null)
		{
			mode_of_use = extended_data.getThalesModeOfUse();
		}

		// The default mode of use is looked up by key usage. A usage with no entry throws rather
		// than sending an empty field.
		if(mode_of_use == null)			//if not found then return the defaults
		{
			mode_of_use = getDefaultModeOfUse(contents, key_usage);
		}
		return mode_of_use;
	}
	
	protected String getDefaultModeOfUse(DesKeyContents contents, String key_usage)
	throws XCrypto
	{
		String tkb_mode_of_use = default_tkb_mode_of_use.get(key_usage);
		if(tkb_mode_of_use == null)
		{
			throw new XCryptoImplError("No default mode of use found for the key " + contents.getName() + 
				" with key usage " + key_usage + ".", HsmType.RACAL);
		}
		return tkb_mode_of_use;
	}

	/****************************************
	 * deprecated methods delegating to ARG7000KeyImpl
	 *****************************************/
	@Deprecated
	protected static void processResponseCode(CommandCode commandCode, RspCommandCode rspCode)
	throws XCrypto
	{
		ARG7000KeyImpl.processResponseCode(commandCode, rspCode);
	}
	
	@Deprecated
	/**
	 * Processes the response and error codes of a response message.
	 * When Response and Error codes indicate a problem, an exception is thrown. 
	 */
	protected static void processResponseAndErrorCode(RG7000Request req, RG7000Response rsp)
	throws XCrypto 
	{
		ARG7000KeyImpl.processResponseAndErrorCode(req, rsp);
	}
	
	@Deprecated
	protected static RG7000Response sendAndReceive(DesKey key, RG7000Request req, ICryptoConnection connection)
	throws XCrypto
	{
		return ARG7000KeyImpl.sendAndReceive(key, req, connection);
	}

	/***********************
	 * nested classes
	 ***********************/

	public static class TKBKeyUsage
	extends RG7000KeyImpl.TKBKeyUsage {}

	public static class TKBModeOfUse
	extends RG7000KeyImpl.TKBModeOfUse {}

	public static class TKBExportability
	extends RG7000KeyImpl.TKBExportability {}

	public static class TKBAlgorithm
	extends RG7000KeyImpl.TKBAlgorithm {}
	
	public static class ThalesKeyType
	extends RG7000KeyImpl.ThalesKeyType {}
}
