package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKey;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.DesKeyVariant;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.IDesKeyImpl;
import belvidor.realtime.sdk.crypto.Parity;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.crypto.XKeyEmpty;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * Common HSM exchange and key field values of the MCM (and TSM) DES key implementations. The MCM
 * holds its keys in key spaces: a key goes to the HSM as its cryptogram under the KSK with its
 * parity and the check value the HSM gave it, and the key space of its variant. Key management
 * (loads, generation, export) is done at the HSM's key pad; the key operations here only compute
 * check digits.
 */
public class McmDesKeyImpl implements IDesKeyImpl
{
	/*==========================================================================
	 * IDesKeyImpl interface
	 *=========================================================================*/

	public void loadClear(String clear_key, String check_digits, DesKey key, ICryptoConnection crypto_connection)
		throws XCrypto
	{
		// Key loads, generation, export and KSK translation are done at the key pad, so each of
		// these always throws.
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Load key in the clear");
	}

	public void loadEncrypted(String key_under_parent, String check_digits, DesKey key,
		ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Load key encrypted under its parent");
	}

	public String exportUnderParent(DesKey key, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Export key under its parent");
	}

	public void generate(DesKey key, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Generate key");
	}

	public void encryptUnderNewKsk(DesKey key, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Translate key to the new KSK");
	}

	public void encryptUnderNewKeyblockKsk(DesKey key, ICryptoConnection crypto_connection) throws XCrypto
	{
		throw XCryptoHsmFailure.getOperationNotSupported(HsmType.MCM, "Translate key to the new key block KSK");
	}

	public void close() throws XCrypto
	{
	}

	/** Computes the check digits of the key on the HSM and keeps them in the key. */
	public void calculateCheckDigits(DesKey key, ICryptoConnection crypto_connection) throws XCrypto
	{
		DesKeyContents contents = key.getContents();
		verifyDesKeyContents(contents, "Calculate check digits", "key");
		// A key with no cryptogram under the KSK has nothing to send. It is reported as empty
		// before any HSM exchange.
		if (contents.getValueUnderKsk() == null)
		{
			throw new XKeyEmpty(contents.getName());
		}
		// The HSM result replaces the check digits stored in the contents.
		contents.setCheckDigits(generateNewCheckDigits(contents, key, crypto_connection, contents.getValueUnderKsk(),
			contents.getCheckValue()));
	}

	/*==========================================================================
	 * MCM helpers
	 *=========================================================================*/

	/**
	 * Sends the request to the HSM and returns its response. A response whose result code is not
	 * "000" (or, on the TSM410, whose EDP header has an error) throws XMcmCommandFailure.
	 */
	public static McmResponse sendAndReceive(AKey key, McmRequest req, ICryptoConnection connection) throws XCrypto
	{
		HsmType hsm_type = key.getContents().getHsmType();
		String req_cmd = req.getCommand();
		// The command code is recorded before sending, so it is set even when the exchange fails.
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_COMMAND_CODE, req_cmd);
		// The timeout depends on the command's time category and on the HSM type.
		int timeout = CryptoManager.getHsmCommandTimeoutValue(McmMsgFactory.getCommandTimeCategory(req_cmd), hsm_type);
		byte[] rsp_bytes;
		try
		{
			// Only a completed exchange is timed. The elapsed milliseconds are narrowed to int.
			long timestamp_send = System.currentTimeMillis();
			rsp_bytes = connection.sendAndReceive(req.toMsg(), timeout);
			key.notifyOperationCompleted((int)(System.currentTimeMillis() - timestamp_send));
		}
		catch (XStreamBase e)
		{
			// The flag is true here, where the request was being built or sent. It is false below
			// for a response that could not be read.
			throw new XCryptoMessageFailure(e, true);
		}
		catch (XCryptoCommsFailure e)
		{
			// A communications failure is reported to the key as a timeout, then rethrown
			// unchanged.
			key.notifyOperationTimedOut();
			throw e;
		}
		McmResponse rsp = McmMsgFactory.newResponse(hsm_type);
		try
		{
			rsp.fromMsg(rsp_bytes);
		}
		catch (XStreamBase e)
		{
			throw new XCryptoMessageFailure(e, false);
		}
		if (!rsp.isSuccessfulResponse())
		{
			String result_code = rsp.getResultCode();
			// A failed response with result "000" means the EDP header's ERROR failed, so that
			// code is reported instead.
			throw new XMcmCommandFailure(req_cmd, "000".equals(result_code) ? rsp.getField("ERROR") : result_code);
		}
		return rsp;
	}

	/**
	 * Returns the check digits of a key (a zero block encrypted under it), given as its cryptogram
	 * under the KSK and its check value.
	 */
	public static String generateNewCheckDigits(DesKeyContents contents, DesKey key, ICryptoConnection connection,
		String key_under_ksk, String check_value) throws XCrypto
	{
		// A single-length key of 16 hex digits is padded with 16 zeros to 32 digits. Any other
		// length is sent as it is.
		if (contents.getLength() == DesKeyLength.SINGLE && key_under_ksk.length() == 16)
		{
			key_under_ksk = key_under_ksk + "0000000000000000";
		}
		McmRequest req = McmMsgFactory.newRequest(contents.getHsmType());
		req.putField(McmMsg.MESSAGE_CODE, "011");
		req.putField("Key space", getMcmKeySpaceId(contents.getVariantType()));
		req.putField("Key size", getMcmKeyLength(contents.getLength()));
		req.putField("Key under KSK", key_under_ksk);
		req.putField("Key parity", getMcmKeyParity(contents.getParity()));
		req.putField("Check value", check_value);
		return sendAndReceive(key, req, connection).getField("Check digits");
	}

	/** Checks that the contents are there and belong to a key of the MCM family of HSMs. */
	protected static void verifyDesKeyContents(DesKeyContents contents, String operation, String name) throws XCrypto
	{
		if (contents == null)
		{
			// Null contents fail as an invalid parameter before the HSM type is read.
			throw new XInvalidParameter(operation, name, "null");
		}
		HsmType hsm_type = contents.getHsmType();
		// MCM, TSM410 and TSM310 are all accepted, but the error names only MCM as the expected
		// value.
		if (hsm_type != HsmType.MCM && hsm_type != HsmType.TSM410 && hsm_type != HsmType.TSM310)
		{
			throw new XInvalidConfigData(contents.getName(), "HSM type", String.valueOf(hsm_type), HsmType.MCM.getValue());
		}
	}

	/** The key space that holds the keys of the variant; "0" (the default key space) if none is configured. */
	public static String getMcmKeySpaceId(DesKeyVariant variant)
	{
		// A null variant, or one with no configured key space, falls back to "0".
		String key_space = variant == null ? null : CryptoManager.getStaticConfiguration().getKeySpaceId(variant.getValue());
		return key_space == null ? "0" : key_space;
	}

	/** "1" odd, "2" even, "0" no parity. */
	public static String getMcmKeyParity(Parity parity)
	{
		if (parity == Parity.ODD)
		{
			return "1";
		}
		if (parity == Parity.EVEN)
		{
			return "2";
		}
		// NONE and null both give "0".
		return "0";
	}

	/** The MCM PIN block format code: the number of the format (its database value). */
	public static String getMcmPinBlockFormat(PinBlockFormat format)
	{
		// A null format gives "0".
		return format == null ? "0" : format.getDbValue();
	}

	/** "1" single, "2" double, "3" triple length. */
	public static String getMcmKeyLength(DesKeyLength length)
	{
		if (length == DesKeyLength.SINGLE)
		{
			return "1";
		}
		// Anything other than SINGLE or DOUBLE, including null, gives "3".
		return length == DesKeyLength.DOUBLE ? "2" : "3";
	}

	/** The MCM key type: the number of the DES key type (KEK 0, KWA 1, KWP 2, KVP 3 ... ECK 9), the variant slot of its key space. */
	public static String getMcmKeyType(DesKeyContents contents)
	{
		// contents and its type must not be null, because neither is checked.
		return contents.getType().getDbValue();
	}
}
