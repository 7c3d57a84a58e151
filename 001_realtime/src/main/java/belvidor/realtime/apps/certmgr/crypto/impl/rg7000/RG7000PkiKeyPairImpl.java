/*
 * Generates a public/private key pair on a hardware security module and stores the returned key
 * material in the key pair's hardware contents. generate maps the optional key pair usage in the
 * extended data to a key type code and builds a key pair generation request. When key block LMK
 * configuration is active it appends LMK and key block fields. It then sends the request through
 * sendAndReceive and validates the reply with processResponseAndErrorCode before saving the
 * private and public key data. The static sendAndReceive and processResponseCode helpers and the
 * protected processErrorCode can be reused by subclasses.
 */
package belvidor.realtime.apps.certmgr.crypto.impl.rg7000;

import belvidor.realtime.apps.certmgr.crypto.IPkiKeyPairImpl;
import belvidor.realtime.apps.certmgr.crypto.PkiKeyPair;
import belvidor.realtime.sdk.crypto.APkiKeyPairConfig;
import belvidor.realtime.sdk.crypto.APkiKeyPairContents;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.PkiHardwareKeyPairContents;
import belvidor.realtime.sdk.crypto.PkiHardwareKeyPairExtendedData;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.crypto.impl.rg7000.CommandCode;
import belvidor.realtime.sdk.crypto.impl.rg7000.ErrorCode;
import belvidor.realtime.sdk.crypto.impl.rg7000.FieldName;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Msg;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000MsgFactory;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000PkiKeyPairCryptoValues;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Request;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Response;
import belvidor.realtime.sdk.crypto.impl.rg7000.RspCommandCode;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.eventrecorder.contexts.CryptoPkiKeyPairContext;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * See interface for description
 */
public class RG7000PkiKeyPairImpl implements IPkiKeyPairImpl
{
	/**
	 * The key pair must already carry hardware contents with an HSM connection and a config giving
	 * the key length. On success the serialized key values are written back into those hardware
	 * contents, so the method returns nothing and reports every failure as an XCrypto subtype.
	 */
	@Override
	public void generate (PkiKeyPair key_pair) throws XCrypto
	{
		// Is RG7000 key block lmk config?

		boolean keyblock_lmk_id_config = RG7000Msg.isThalesKeyBlockLmkIdConfigured ();

		// connection to hsm

		ICryptoConnection crypto_connection = key_pair.getHardwareKeyPairContents ().getConnectionToHsmService ();

		APkiKeyPairContents key_pair_contents = key_pair.getContents ();

		APkiKeyPairConfig key_pair_config = key_pair_contents.getConfig ();

		// prepare request parameters

		PkiHardwareKeyPairContents hw_key_pair_contents = key_pair.getHardwareKeyPairContents ();
		PkiHardwareKeyPairExtendedData extended_data = hw_key_pair_contents.getExtendedData ();

		// The default is used when there is no extended data, or when it has no usage entry, so
		// such key pairs are generated as signature and key management keys.
		String key_type = KeyType._2_BOTH_SIGNATURE_AND_KEY_MANAGEMENT;

		if (extended_data != null)
		{
			String key_pair_usage = extended_data.get (ExtendedDataKeys.KEY_PAIR_USAGE);

			if (key_pair_usage != null)
			{
				// Usage "1" maps to key type "2" and usage "2" maps to key type "4". Any other
				// stored value, such as "3", fails with XInvalidConfigData naming the certificate
				// alias and the two accepted values.
				switch (key_pair_usage)
				{
					case KeyPairUsageValues._1_SIGNATURE_AND_KEY_MANAGEMENT:
						key_type = KeyType._2_BOTH_SIGNATURE_AND_KEY_MANAGEMENT;
						break;

					case KeyPairUsageValues._2_DATA_ENCRYPTION_DECRYPTION:
						key_type = KeyType._4_DATA_ENCRYPTION_DECRYPTION;
						break;

					default:
						throw new XInvalidConfigData (key_pair_contents.getCertificateAlias (), "extended_data:" + ExtendedDataKeys.KEY_PAIR_USAGE,
								key_pair_usage, KeyPairUsageValues._1_SIGNATURE_AND_KEY_MANAGEMENT + " or " +
										KeyPairUsageValues._2_DATA_ENCRYPTION_DECRYPTION);
				}
			}
		}

		// format request msg

		RG7000Request req = new RG7000Request (CommandCode.EI_GENERATE_PUBLIC_PRIVATE_PAIR);

		req.putField (FieldName.KEY_TYPE_EI, key_type);
		// The key length is sent as text sized to four characters with '0' fill. A length of 2048
		// already fills all four.
		req.putField (FieldName.MODULUS_LENGTH, Pack.resize (String.valueOf (key_pair_config.getKeyLength ()), 4, '0', false));
		// The public key is always requested in encoding "02". The unsigned encoding "01" is
		// declared below but never sent.
		req.putField (FieldName.PUBLIC_KEY_ENCODING, PublicKeyEncoding._02_ASN1_DER_2S_COMPLEMENT);

		// Without key block configuration the request carries only the key type, modulus length
		// and encoding fields.
		if (keyblock_lmk_id_config)
		{
			req.putField (FieldName.LMK_ID_DELIMITER, "%");
			// The configured LMK identifier is rendered as two characters with '0' fill.
			req.putField (FieldName.LMK_IDENTIFIER, Pack.resize (Integer.toString (RG7000Msg.getThalesKeyBlockLmkId ()), 2, '0', false));
			req.putField (FieldName.DELIMITER, "#");
			req.putField (FieldName.KEY_VERSION_NUMBER, "00");
			req.putField (FieldName.NR_OPTIONAL_BLOCKS, "00");
		}

		// send request msg and get response msg

		RG7000Response rsp = sendAndReceive (key_pair, req, crypto_connection);

		// check for errors

		processResponseAndErrorCode (key_pair, "Generate a Public/Private Key Pair", req, rsp, key_pair_contents);

		// squirrel returned data in a format readable by us

		RG7000PkiKeyPairCryptoValues key_pair_crypto_values = new RG7000PkiKeyPairCryptoValues ();

		// Both response fields are copied into a crypto values holder so they can be serialized
		// together by toMsgString.
		key_pair_crypto_values.putPrivateKey (rsp.getField (FieldName.PRIVATE_KEY_DATA));
		key_pair_crypto_values.putPublicKey (rsp.getField (FieldName.PUBLIC_KEY));

		// store the key pair data in the hardware key pair contents

		key_pair.getHardwareKeyPairContents ().setCryptoValues (key_pair_crypto_values.toMsgString (), key_pair_config.getKeyLength ());

		// add extended data if is key block

		if (keyblock_lmk_id_config)
		{
			// Extended data is null here when the key pair had none at all. A new object is
			// created so the storage scheme can still be recorded.
			if (extended_data == null)
			{
				extended_data = new PkiHardwareKeyPairExtendedData ();
			}
			
			// "TKB" marks the private key as stored under the key block scheme. It is only set
			// when the request carried the key block fields.
			extended_data.putPrivateKeyStorageScheme ("TKB");
			key_pair.getHardwareKeyPairContents ().setExtendedData (extended_data);
		}
	}

	/**
	 * Does nothing, because this class keeps no state between calls. The connection is fetched
	 * from the key pair on each generate.
	 */
	@Override
	public void close () throws XCrypto
	{
		
	}

	/**
	 * Always true, because key generation here only happens through the HSM connection.
	 */
	@Override
	public boolean isHardwareBased ()
	{
		return true;
	}

	/**
	 * The command code is recorded in the thread's match data, and a timeout is looked up from the
	 * command's time category for this HSM type. Stream errors while building the request become
	 * XCryptoMessageFailure flagged as request (true). Stream errors while parsing the reply are
	 * flagged false. Comms failures propagate unchanged.
	 */
	protected static RG7000Response sendAndReceive (PkiKeyPair key_pair, RG7000Request req, ICryptoConnection connection) throws XCrypto
	{
		RG7000Response rsp = new RG7000Response ();
		byte [] rsp_bytes = null;

		// get hsm command value for logging purposes

		String req_cmd = req.getCommand ();

		// This is recorded before sending, so it is present in the thread context even if the send
		// then fails.
		ThreadContextMatchData.getInstance ().putMatchField (SupportedMatchingFields.HSM_COMMAND_CODE, req_cmd);

		int timeout = CryptoManager.getHsmCommandTimeoutValue (RG7000MsgFactory.getCommandTimeCategory (req_cmd), HsmType.RACAL);

		try
		{
			rsp_bytes = connection.sendAndReceive (req.toMsg (), timeout);
		}
		catch (XStreamBase cme)
		{
			// failure occurred in message - not com failure

			throw new XCryptoMessageFailure (cme, true); // true = request
		}
		catch (XCryptoCommsFailure ce)
		{
			// Comms failures are rethrown as they are, so callers can tell connection problems
			// apart from message format problems.
			throw ce;
		}

		try
		{
			// This step is reached only if sendAndReceive returned bytes. Any parse problem is
			// reported as a response-side message failure.
			rsp.fromMsg (rsp_bytes);
			return rsp;
		}
		catch (XStreamBase cme)
		{
			// failure occurred in message - not com failure

			throw new XCryptoMessageFailure (cme, false); // false = NOT request
		}
	}

	/**
	 * The response code must be exactly the one the command code defines as its reply. Any other
	 * reply, for example one belonging to a different command, raises XCryptoImplError.
	 */
	protected static void processResponseCode (CommandCode command_code, RspCommandCode rsp_code) throws XCrypto
	{
		if (rsp_code != command_code.getRspCommandCode ())
		{
			String msg = "A response code (" + rsp_code.toString () + ") that did not match the command code (" + command_code + ") was received.";

			throw new XCryptoImplError (msg, HsmType.RACAL);
		}
	}

	/**
	 * Error codes 00 and 01 return normally, so a verification failure (01) is not raised here.
	 * Every other code maps to a specific XCrypto subtype, and unrecognized codes fall through to
	 * a generic XCryptoImplError that quotes the code.
	 */
	protected void processErrorCode (PkiKeyPair kp, String operation, CommandCode command_code, ErrorCode error_code) throws XCrypto
	{
		if ((error_code == ErrorCode._00_NO_ERRORS) || (error_code == ErrorCode._01_VERIFICATION_FAILURE))
		{
			// ok
		}
		else
		{
			// The context name is built only on the error path. It labels key length, parity, PAN
			// and key type errors.
			String name = new CryptoPkiKeyPairContext (kp).getName ();

			if (error_code == ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP)
			{
				throw new XKeyLengthError (name);
			}
			else if (error_code == ErrorCode._04_INVALID_KEY_TYPE)
			{
				throw new XCryptoImplError ("An invalid HSM specific key type code was sent in a request message to the HSM.", HsmType.RACAL);
			}
			else if (error_code == ErrorCode._05_INVALID_KEY_LENGTH_FLAG)
			{
				throw new XCryptoImplError ("The HSM specific key length indicator was invalid.", HsmType.RACAL);
			}
			else if (error_code == ErrorCode._10_SOURCE_KEY_PARITY_ERROR)
			{
				throw new XKeyParityError (name, null, "The parity of the source key was invalid.");
			}
			else if (error_code == ErrorCode._11_DESTINATION_KEY_PARITY_ERROR)
			{
				throw new XKeyParityError (name, null, "The parity of the destination key was invalid.");
			}
			else if (error_code == ErrorCode._13_MASTER_KEY_PARITY_ERROR)
			{
				// A master key parity error is attributed to "Master Key" rather than to this key
				// pair's name.
				throw new XKeyParityError ("Master Key", null, "The HSM's master key parity error.");
			}
			else if (error_code == ErrorCode._15_INVALID_INPUT_DATA)
			{
				throw new XCryptoImplError ("The HSM received invalid data in the request message.", HsmType.RACAL);
			}
			else if (error_code == ErrorCode._17_NOT_IN_AUTHORIZED_STATE)
			{
			    // This stays null when no command code is given, and the not-authorized failure is
			    // then built without one.
			    String operation_code = null;
			    
			    // If there's a command code include information about the command so it can be traced back to an event somewhere
			    
			    if (command_code != null)
			    {
			        operation_code = command_code.value;
			    }
				throw XCryptoHsmFailure.getOperationNotAuthorized (operation_code);
			}
			else if (error_code == ErrorCode._22_INVALID_ACCOUNT_NUMBER)
			{
				throw new XInvalidData (name, "PAN", "The PAN was invalid.", null);
			}
			else if (error_code == ErrorCode._27_INCOMPATIBLE_KEY_LENGTH)
			{
				throw new XKeyLengthError (name);
			}
			else if (error_code == ErrorCode._28_INVALID_KEY_TYPE)
			{
				// Neither the expected nor the actual key type is known from the error code, so
				// both are passed as null.
				throw new XKeyTypeError (name, (String) null, (String) null);
			}
			else if (error_code == ErrorCode._29_KEY_FUNCTION_NOT_PERMITTED)
			{
				throw new XCryptoImplError ("The function is not permitted on the key.", HsmType.RACAL);
			}
			else if ((error_code == ErrorCode._33_LMK_CHANGE_STORAGE_CORRUPTED) || (error_code == ErrorCode._40_INVALID_FIRMWARE_CHECKSUM)
					|| (error_code == ErrorCode._41_INTERNAL_ERROR) || (error_code == ErrorCode._42_DES_FAILURE))
			{
				// All four of these codes are reported as one internal HSM failure, carrying both
				// the command code value and the error code value.
				throw XCryptoHsmFailure.getInternalHsmFailure (null, command_code.value, error_code.getValue (),
						"An internal HSM error occurred.");
			}
			else if (error_code == ErrorCode._99_CAPACITY_FAILURE)
			{
				// Codes 99 and 98 are raised as comms failures rather than implementation errors,
				// so they are handled like connection problems.
				throw new XCryptoCommsFailure ("the request timed out while waiting to be serviced, the HSM may have reached its processing capacity");
			}
			else if (error_code == ErrorCode._98_TIMEOUT_FAILURE)
			{
				throw new XCryptoCommsFailure ("The request was sent to the device, but no response was received.");
			}
			else
			{
				// default

				String msg = "The HSM responded to request with the error code: " + error_code.value + ". The command code in the request was " + command_code + ".";				throw new XCryptoImplError (msg, HsmType.RACAL);
			}
		}
	}

	/**
	 * The response code is checked first, so a reply to the wrong command is reported as that
	 * mismatch even if it also carries an error code.
	 */
	protected void processResponseAndErrorCode (PkiKeyPair kp, String operation, RG7000Request req, RG7000Response rsp) throws XCrypto
	{
		processResponseCode (req.getCommandCode (), rsp.getRspCommandCode ());
		processErrorCode (kp, operation, req.getCommandCode (), rsp.getErrorCode ());
	}

	/**
	 * generate calls this variant. It runs the same two checks, in the same order, as the
	 * four-argument form.
	 */
	protected void processResponseAndErrorCode (PkiKeyPair kp, String operation, RG7000Request req, RG7000Response rsp, APkiKeyPairContents contents) throws XCrypto
	{
		processResponseCode (req.getCommandCode (), rsp.getRspCommandCode ());
		processErrorCode (kp, operation, req.getCommandCode (), rsp.getErrorCode ());
	}

	/**
	 * These are the key type codes placed in the KEY_TYPE_EI field. generate only selects "2" or
	 * "4".
	 */
	private static class KeyType
	{
		private final static String _2_BOTH_SIGNATURE_AND_KEY_MANAGEMENT = "2";
		private final static String _4_DATA_ENCRYPTION_DECRYPTION = "4";
		private final static String _0_SIGNATURE_ONLY = "0";
		private final static String _1_KEY_MANAGEMENT_ONLY = "1";
	}

	/**
	 * These are the public key encoding codes for the PUBLIC_KEY_ENCODING field.
	 */
	private static class PublicKeyEncoding
	{
		private final static String _01_ASN1_DER_UNSIGNED = "01";
		private final static String _02_ASN1_DER_2S_COMPLEMENT = "02";
	}

	/**
	 * Keys for name value pairs to be stored with an object of
	 * PkiHardwareKeyPairExtendedData in CryptoPkiHardwareKeyPairContent
	 * table.
	 * 
	 */
	public static class ExtendedDataKeys
	{
		/** Value is 1 or 2. 1 means the key pair can
		 * generate signatures and/or do key management and 2 means the key pair
		 * can do data encryption and decryption. See
		 * {@link KeyPairUsageValues}. 
		 */
		public final static String KEY_PAIR_USAGE = "key_pair_usage";
	}

	/**
	 * Values for {@link ExtendedDataKeys#KEY_PAIR_USAGE} See
	 * {@link ExtendedDataKeys#KEY_PAIR_USAGE}
	 * 
	 */
	public static class KeyPairUsageValues
	{
		/**
		 * Signature and key management.
		 */
		public final static String _1_SIGNATURE_AND_KEY_MANAGEMENT = "1";

		/**
		 * Data encryption and decryption.
		 */
		public final static String _2_DATA_ENCRYPTION_DECRYPTION = "2";
	}
}
