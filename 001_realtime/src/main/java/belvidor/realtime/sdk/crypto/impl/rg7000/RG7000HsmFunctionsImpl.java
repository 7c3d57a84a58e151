/*
 * Implements RG7000 HSM functions: loading weak (excluded) PINs, plus shared helpers for sending a
 * request and checking its reply. loadWeakPins validates the PINs and groups them by length, then
 * loadWeakPinTable sends one BM_LOAD_EXCLUDED_PIN_TABLE request per group. Each request goes
 * through sendAndReceive, which records the command code in the thread's match data, sends with a
 * command-specific timeout and parses the reply. processRspCommandAndErrorCode then checks that
 * the reply matches the sent command and maps device error codes to exception types.
 */
package belvidor.realtime.sdk.crypto.impl.rg7000;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.crypto.AHsmFunctionsImpl;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.HsmFunctions;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Has RG7000 specific implementations for some HSM functions.
 */
public class RG7000HsmFunctionsImpl extends AHsmFunctionsImpl
{
	@Override
	public void loadWeakPins(HsmFunctions hsm_functions, String[] weak_pins, ICryptoConnection hsm_connection) throws XCrypto
	{
		//
		// Divide the PINs up according to their length.  And validate all at 
		// the same time.
		//
		Hashtable pins_by_length = new Hashtable();
		// Every PIN is validated in this first pass, so one invalid PIN throws before any request
		// reaches the device; an empty array sends nothing.
		for (int i=0; i < weak_pins.length; i++)
		{
			if (isValidWeakPin(weak_pins[i]) == false)
			{
				throw new XInvalidData("(not applicable)", "Excluded PIN Table", "a single PIN must consist of 4 to 12 numeric digits", "Load weak PINs");
			}

			int pin_length = weak_pins[i].length();
			// The lookup boxes with new Integer while put autoboxes the int; both are equal
			// Integer keys, so they match. Example: "1234", "0000", "123456" yield 4 -> [1234,
			// 0000] and 6 -> [123456].
			Vector pins_vector = (Vector) pins_by_length.get(new Integer(pin_length));
			if (pins_vector == null)
			{
				pins_vector = new Vector();
				pins_by_length.put(pin_length, pins_vector);
			}
			pins_vector.add(weak_pins[i]);
		}

		//
		// Send the groups of weak PINs to the device.
		//
		Enumeration keys = pins_by_length.keys();
		// Hashtable enumeration order is unspecified, so groups may be sent in any order, and a
		// failure in a later group leaves earlier groups already loaded.
		while (keys.hasMoreElements())
		{
			int pin_length = ((Integer)keys.nextElement()).intValue();
			Vector pins_vector = (Vector) pins_by_length.get(pin_length);
			String[] pins_array = (String []) pins_vector.toArray(new String[pins_vector.size()]);
			loadWeakPinTable(hsm_functions, pins_array, pin_length, hsm_connection);
		}
	}

	/**
	 * Sends the array of weak PINs to the device.
	 * The weak PINs need to be of the same length.
	 * @param 'weak_pins' is the array of weak PINs. 
	 * @param 'pin_length' is the length of each weak PIN (must be
	 *         the same for all) 
	 */
	private void loadWeakPinTable(HsmFunctions hsm_functions, String[] weak_pins, int pin_length, ICryptoConnection hsm_connection) throws XCrypto
	{
		int pin_count = weak_pins.length;
		// The count is sent as a two-character field, so at most 99 PINs are allowed; the limit
		// applies per length group, not to the whole input.
		if (pin_count > 99)
		{
			throw new XInvalidData("(not applicable)", "Excluded PIN Count", "the PIN count may not be more than 99", "Load weak PINs");
		}

		RG7000Request req = new RG7000Request(CommandCode.BM_LOAD_EXCLUDED_PIN_TABLE);
		// Count and length are each sized to two characters with '0' padding, e.g. 7 PINs of
		// length 4 give "07" and "04".
		req.putField(FieldName.EXCLUDED_PIN_COUNT.value, Pack.resize(Integer.toString(pin_count), 2, '0', false));
		req.putField(FieldName.EXCLUDED_PIN_LENGTH.value, Pack.resize(Integer.toString(pin_length), 2, '0', false));
		StringBuffer pins_strbuf = new StringBuffer();
		// PINs are concatenated with no separator, so the device can only split them by the single
		// pin_length, which is why each table holds PINs of one length.
		for (int i=0; i < pin_count; i++)
		{
			pins_strbuf.append(weak_pins[i]);
		}
		req.putField(FieldName.EXCLUDED_PIN_TABLE.value, pins_strbuf.toString());
		RG7000Response rsp = sendAndReceive(hsm_functions, req, hsm_connection);
		processRspCommandAndErrorCode(req, rsp);
	}

	protected RG7000Response sendAndReceive(HsmFunctions hsm_functions, RG7000Request req, ICryptoConnection connection) throws XCrypto
	{
		// 
		// Send the request message and wait for the response.
		//
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_COMMAND_CODE, req.getCommand());
		byte[] rsp_bytes = null;
		// The timeout comes from the command's time category, looked up under the RACAL HSM type.
		int timeout = CryptoManager.getHsmCommandTimeoutValue(RG7000MsgFactory.getCommandTimeCategory(req.getCommand()), HsmType.RACAL);
		try
		{
			rsp_bytes = connection.sendAndReceive(req.toMsg(), timeout);
		}
		catch (XStreamBase e)
		{
			// A send or receive failure is wrapped with true, whereas a failure to parse the reply
			// below is wrapped with false.
			throw new XCryptoMessageFailure(e, true);
		}

		//
		// Extract required data from the raw response message.
		//
		RG7000Response rsp = new RG7000Response();
		try
		{
			rsp.fromMsg(rsp_bytes);
		}
		catch (XStreamBase e)
		{
			throw new XCryptoMessageFailure(e, false);
		}

		return rsp;
	}

	protected void processRspCommandAndErrorCode(RG7000Request req, RG7000Response rsp) throws XCrypto 
	{
		processRspCommandCode(req.getCommandCode(), rsp.getRspCommandCode());
		processErrorCode(req.getCommandCode(), rsp.getErrorCode());
	}

	protected void processRspCommandCode(CommandCode command_code, RspCommandCode rsp_command_code) throws XCryptoImplError
	{
		// The reply must carry the response code paired with the sent command; any other value
		// means the reply belongs to a different request.
		if (rsp_command_code != command_code.getRspCommandCode())
		{
			throw new XCryptoImplError("A response command code (" + rsp_command_code + ") that does not match the sent command code (" + command_code + ") was received.", HsmType.RACAL);
		}
	}

	protected void processErrorCode(CommandCode command_code, ErrorCode error_code) throws XCrypto
	{
		// Code 01 returns normally, so a caller that must detect a failed verification has to read
		// the response's error code itself.
		if (error_code == ErrorCode._00_NO_ERRORS || error_code == ErrorCode._01_VERIFICATION_FAILURE)
		{
			//
			// '00' and '01' are not treated as errors here.
			//
		}
		else if (error_code == ErrorCode._15_INVALID_INPUT_DATA)
		{
			throw new XCryptoImplError("The HSM received invalid data in the request message.", HsmType.RACAL);
		}
		else if (error_code == ErrorCode._17_NOT_IN_AUTHORIZED_STATE)
		{
			throw XCryptoHsmFailure.getOperationNotAuthorized(command_code.value);
		}
		else if (error_code == ErrorCode._33_LMK_CHANGE_STORAGE_CORRUPTED ||
			 error_code == ErrorCode._40_INVALID_FIRMWARE_CHECKSUM)
		{
			throw XCryptoHsmFailure.getInternalHsmFailure(null, command_code.value, error_code.getValue(), "An internal HSM error occurred.");
		}
		else if (error_code == ErrorCode._41_INTERNAL_ERROR)
		{
			throw XCryptoHsmFailure.getInternalHsmFailure(null, command_code.value, error_code.getValue(), "An internal HSM error occurred: File storage error");
		}
		else if (error_code == ErrorCode._98_TIMEOUT_FAILURE)
		{
			// Codes 98 and 99 are raised as communication failures rather than HSM or
			// implementation errors.
			throw new XCryptoCommsFailure("The request was sent to the device, but no response was received.");
		}
		else if (error_code == ErrorCode._99_CAPACITY_FAILURE)
		{
			throw new XCryptoCommsFailure("The request timed out while waiting to be serviced.  " + "The HSM may have reached its processing capacity.");
		}
		else
		{
			// Any code not listed above, including ones added to ErrorCode later, ends up here as
			// an implementation error.
			throw new XCryptoImplError("The HSM responded to request with the error code: " + error_code.value +
									   ".  The command code in the request was: " + command_code + ".", HsmType.RACAL);
		}
	}
}
