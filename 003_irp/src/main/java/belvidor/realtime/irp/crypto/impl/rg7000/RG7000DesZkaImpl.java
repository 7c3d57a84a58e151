/*
 * Builds an A0 generate-key request in derive mode for a ZKA master key, sends it to the HSM and
 * turns the checked reply into a GenaratedSessionKeyDetails. generateZkaSessionKey fills an
 * RG7000ZKARequest and calls sendAndReceive to send it and parse the reply. It then calls
 * processResponseAndErrorCode before it reads any result field. The key type decides the key
 * scheme and the master key type. Whether a random number is supplied decides the ZKA option.
 */
package belvidor.realtime.irp.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.DesKeyLength;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.impl.rg7000.CommandCode;
import belvidor.realtime.sdk.crypto.impl.rg7000.FieldName;
import belvidor.realtime.sdk.crypto.impl.rg7000.KeyScheme;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000DesKeyImpl;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000Msg;
import belvidor.realtime.sdk.crypto.impl.rg7000.RG7000MsgFactory;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 *	ZKA implementation to support RG7000 HSM.
 */
public class RG7000DesZkaImpl extends RG7000DesKeyImpl
{

	public final static int	USE_TKB_FORMAT	= 2;
	public static final String FFF_KEY_TYPE_NOT_APPLICABLE = "FFF";
	/**
	 * Scheme sent instead of the length-based LMK scheme when the key type is
	 * FFF_KEY_TYPE_NOT_APPLICABLE; KeySchemeThalesKeyBlock wraps this literal scheme value so it
	 * can go where a KeyScheme is expected.
	 */
	public static final KeySchemeThalesKeyBlock THALES_KEY_BLOCK = new KeySchemeThalesKeyBlock ("S");
	
	public static final String A_MODE_DERIVE_KEY = "A";
	public static final String _1_DERIVE_KEY_MODE = "1";
	
	public static final String _607_ZKA_MASTER_KEY_TYPE = "607";

	public static class KeySchemeThalesKeyBlock extends KeyScheme
	{
		protected KeySchemeThalesKeyBlock (String key_scheme)
		{
			super (key_scheme);
		}
	}

	public GenaratedSessionKeyDetails generateZkaSessionKey (DesZka desZka, String key_type, String provided_random_number) throws XStreamBase, XCrypto
	{
		RG7000ZKARequest request = new RG7000ZKARequest ();

		request.putField (FieldName.MESSAGE_HEADER.value, RG7000Msg.DEFAULT_MESSAGE_HEADER);
		request.putField (FieldName.COMMAND_CODE.value, CommandCode.A0_GENERATE_KEY.value);
		request.putField (FieldName.MODE.value, A_MODE_DERIVE_KEY);
		request.putField (RG7000ZKARequest.ZKAFieldName.DERIVE_KEY_MODE.value, _1_DERIVE_KEY_MODE);

		KeyScheme key_scheme_lmk = null;
		String master_key_type = null;

		DesKeyContents contents = desZka.getContents ();
		DesKeyLength key_length = contents.getLength ();
		
		// Example: key_type "FFF" sends THALES_KEY_BLOCK with master key type "FFF"; any other key
		// type, such as "001", sends the scheme getKeySchemeLmk picks for this key's length, with
		// master key type "607".
		if (FFF_KEY_TYPE_NOT_APPLICABLE.equals(key_type))
		{
			key_scheme_lmk = THALES_KEY_BLOCK;
			master_key_type = RG7000DesZkaImpl.FFF_KEY_TYPE_NOT_APPLICABLE;
		}
		else
		{
			key_scheme_lmk = getKeySchemeLmk (key_length);
			master_key_type = _607_ZKA_MASTER_KEY_TYPE;
		}

		request.putField (FieldName.KEY_TYPE.value, key_type);
		request.putField (FieldName.KEY_SCHEME_LMK.value, key_scheme_lmk.value);
		request.putField (RG7000ZKARequest.ZKAFieldName.ZKA_MASTER_KEY_TYPE.value, master_key_type);
		// The ZKA master key field carries this DesZka's own key under the LMK.
		request.putField (RG7000ZKARequest.ZKAFieldName.ZKA_MASTER_KEY.value, getKeyUnderLmk (desZka.getContents ()));
		
		// A supplied random number selects option 0 and is written into the request; null selects
		// option 1, so the request's option case emits no random number field.
		if (provided_random_number != null) 
		{
			request.putField (RG7000ZKARequest.ZKAFieldName.ZKA_OPTION.value, RG7000ZKARequest.ZKAOption._0_GEN_KEY_WITH_PROVIDED_RANDOM_NO);
			request.putField (RG7000ZKARequest.ZKAFieldName.RANDOM_NUMBER.value, provided_random_number);	
		} 
		
		else
		{
			request.putField (RG7000ZKARequest.ZKAFieldName.ZKA_OPTION.value, RG7000ZKARequest.ZKAOption._1_GEN_KEY_WITH_NEW_RANDOM_NO);
		}
	

		RG7000ZKAResponse rsp = sendAndReceive (request);
		GenaratedSessionKeyDetails genarated_session_details = new GenaratedSessionKeyDetails ();
		

		// Runs after the exchange and before any response field is read, so the response and error
		// codes are checked before the key, check value or random number are used.
		processResponseAndErrorCode (request, rsp, contents);

		// The random number is copied only when the caller supplied none and the reply carries the
		// field; with a caller-supplied number the result's random number stays null.
		if (provided_random_number == null && rsp.isFieldSet (RG7000ZKAResponse.ZKAFieldName.RANDOM_NUMBER.value))
			genarated_session_details.setRandomNumber(rsp.getField (RG7000ZKAResponse.ZKAFieldName.RANDOM_NUMBER.value));
		
		// The key is stored after removeKeySchemeIndicator, so callers receive it without that
		// indicator.
		genarated_session_details.setKeyUnderLMK (removeKeySchemeIndicator(rsp.getField (FieldName.KEY_UNDER_LMK.value)));
		genarated_session_details.setCheckDigits (rsp.getField (FieldName.KEY_CHECK_VALUE.value));
		
		return genarated_session_details;
	}

	/**
	 * Gets the HSM connection from the static crypto configuration. It sends the serialized
	 * request with the timeout set for the command's time category and parses the reply bytes into
	 * an RG7000ZKAResponse. XStreamBase from serializing or sending becomes XCryptoMessageFailure
	 * with true, XStreamBase from parsing becomes XCryptoMessageFailure with false, and
	 * XCryptoCommsFailure is rethrown unchanged.
	 */
	public RG7000ZKAResponse sendAndReceive (RG7000ZKARequest req) throws XCrypto
	{
		CryptoCfgManager crypto_cfg_manager = CryptoManager.getStaticConfiguration ();
		ICryptoConnection connection = crypto_cfg_manager.getConnectionToHsmService ();

		RG7000ZKAResponse rsp = new RG7000ZKAResponse ();
		byte[] rsp_bytes = null;

		String req_cmd = req.getCommand ();
		int timeout = CryptoManager.getHsmCommandTimeoutValue (RG7000MsgFactory.getCommandTimeCategory (req_cmd));

		try
		{
			rsp_bytes = connection.sendAndReceive (req.toMsg (), timeout);
		} catch (XStreamBase e)
		{
			throw new XCryptoMessageFailure (e, true);
		} catch (XCryptoCommsFailure e)
		{
			throw e;
		}

		try
		{
			rsp.fromMsg (rsp_bytes);
		} catch (XStreamBase e)
		{
			throw new XCryptoMessageFailure (e, false);
		}

		return rsp;
	}
	
	/**
	 * The response command code is checked against the request's command code first, and the error
	 * code after it; the key contents are passed along for the error check.
	 */
	protected void processResponseAndErrorCode (RG7000ZKARequest req, RG7000ZKAResponse rsp, DesKeyContents contents) throws XCrypto
	{
		processResponseCode (req.getCommandCode (), rsp.getRspCommandCode ());
		processErrorCode (req.getCommandCode (), rsp.getErrorCode (), contents);
	}
	
}
