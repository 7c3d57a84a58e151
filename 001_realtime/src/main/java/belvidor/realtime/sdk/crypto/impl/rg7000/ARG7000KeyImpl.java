package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.AKeyContents;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.PinBlockFormat;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoHsmFailure;
import belvidor.realtime.sdk.crypto.XCryptoImplError;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.XInvalidData;
import belvidor.realtime.sdk.crypto.XInvalidPinBlock;
import belvidor.realtime.sdk.crypto.XKeyLengthError;
import belvidor.realtime.sdk.crypto.XKeyParityError;
import belvidor.realtime.sdk.crypto.XKeyTypeError;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.crypto.XWeakPin;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.message.stream.XStreamBase;

/**
 * Base of the RG7000 (Thales) key implementations: sends a request to the HSM and turns the
 * response and error codes of the answer into the crypto exceptions.
 */
public abstract class ARG7000KeyImpl
{
	/**
	 * Sends the request to the HSM, reports the time taken (or the timeout) to the key and reads
	 * the response.
	 */
	protected static RG7000Response sendAndReceive(AKey key, RG7000Request req, ICryptoConnection connection) throws XCrypto
	{
		RG7000Response rsp = new RG7000Response();
		byte[] rsp_bytes = null;
		String req_cmd = req.getCommand();
		// The command code is recorded in the thread's match data before the send, so it is set
		// even when the send fails.
		ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_COMMAND_CODE, req_cmd);
		// Each command gets the timeout of its time category.
		int timeout = CryptoManager.getHsmCommandTimeoutValue(RG7000MsgFactory.getCommandTimeCategory(req_cmd), HsmType.RACAL);
		try
		{
			long timestamp_send = System.currentTimeMillis();
			rsp_bytes = connection.sendAndReceive(req.toMsg(), timeout);
			// Only a completed exchange is timed; the cast assumes it took under about 24 days.
			key.notifyOperationCompleted((int) (System.currentTimeMillis() - timestamp_send));
		}
		catch (XStreamBase e)
		{
			// The flag is true when the request could not be built and false when the response
			// could not be read.
			throw new XCryptoMessageFailure(e, true);
		}
		catch (XCryptoCommsFailure e)
		{
			// The key hears of the timeout, and the failure still goes to the caller.
			key.notifyOperationTimedOut();
			throw e;
		}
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

	/** Checks the response code and the error code of a response. */
	protected static void processResponseAndErrorCode(RG7000Request req, RG7000Response rsp) throws XCrypto
	{
		processResponseCode(req.getCommandCode(), rsp.getRspCommandCode());
		processErrorCode(req.getCommandCode(), rsp.getErrorCode(), null, null);
	}

	/** Checks the response code and the error code of a response to a request on a key. */
	protected static void processResponseAndErrorCode(RG7000Request req, RG7000Response rsp, AKeyContents contents) throws XCrypto
	{
		processResponseCode(req.getCommandCode(), rsp.getRspCommandCode());
		processErrorCode(req.getCommandCode(), rsp.getErrorCode(), null, contents);
	}

	/** The response code must be the one that answers the command. */
	protected static void processResponseCode(CommandCode command_code, RspCommandCode rsp_code) throws XCrypto
	{
		// The two codes are compared with !=, so they must be the same instance. A null command
		// code always fails.
		if (command_code == null || rsp_code != command_code.getRspCommandCode())
		{
			String msg = "A response code (" + rsp_code + ") that did not match the command code (" + command_code
				+ ") was received.";
			throw new XCryptoImplError(msg, HsmType.RACAL);
		}
	}

	/**
	 * Turns an error code other than "00" (no error) and "01" (verification failure, which the
	 * callers check themselves) into an exception.
	 *
	 * @param pin_block_format the format of the PIN block of the request, or null
	 * @param contents         the contents of the key of the request, or null
	 */
	protected static void processErrorCode(CommandCode command_code, ErrorCode error_code, PinBlockFormat pin_block_format,
			AKeyContents contents) throws XCrypto
	{
		// Verification failure is not raised here, so a caller that verifies must check for "01"
		// itself.
		if (error_code == ErrorCode._00_NO_ERRORS || error_code == ErrorCode._01_VERIFICATION_FAILURE)
		{
			return;
		}
		String name = contents == null ? "<unknown>" : contents.getName();
		String command = command_code == null ? "<unknown>" : command_code.value;
		String code = error_code == null ? "<none>" : error_code.getValue();
		if (error_code == ErrorCode._02_INVALID_KEY_LENGTH_FOR_OP || error_code == ErrorCode._27_INCOMPATIBLE_KEY_LENGTH)
		{
			throw new XKeyLengthError(name);
		}
		if (error_code == ErrorCode._04_INVALID_KEY_TYPE)
		{
			throw new XCryptoImplError("An invalid HSM specific key type code was sent in a request message to the HSM.", HsmType.RACAL);
		}
		if (error_code == ErrorCode._05_INVALID_KEY_LENGTH_FLAG)
		{
			throw new XCryptoImplError("The HSM specific key length indicator was invalid.", HsmType.RACAL);
		}
		if (error_code == ErrorCode._10_SOURCE_KEY_PARITY_ERROR)
		{
			throw new XKeyParityError(name, null, "The parity of the source key was invalid.");
		}
		if (error_code == ErrorCode._11_DESTINATION_KEY_PARITY_ERROR)
		{
			throw new XKeyParityError(name, null, "The parity of the destination key was invalid.");
		}
		if (error_code == ErrorCode._13_MASTER_KEY_PARITY_ERROR)
		{
			throw new XKeyParityError("Master Key", null, "The HSM's master key parity error.");
		}
		if (error_code == ErrorCode._15_INVALID_INPUT_DATA)
		{
			throw new XCryptoImplError("The HSM received invalid data in the request message.", HsmType.RACAL);
		}
		if (error_code == ErrorCode._17_NOT_IN_AUTHORIZED_STATE)
		{
			throw XCryptoHsmFailure.getOperationNotAuthorized(command);
		}
		if (error_code == ErrorCode._22_INVALID_ACCOUNT_NUMBER)
		{
			throw new XInvalidData(name, "PAN", "The PAN was invalid.", null);
		}
		if (error_code == ErrorCode._28_INVALID_KEY_TYPE)
		{
			throw new XKeyTypeError(name, (String) null, (String) null);
		}
		if (error_code == ErrorCode._29_KEY_FUNCTION_NOT_PERMITTED)
		{
			throw new XCryptoImplError("The function is not permitted on the key.", HsmType.RACAL);
		}
		if (error_code == ErrorCode._81_PIN_LEN_MISMATCH)
		{
			throw new XPinLengthError(name, "The PIN length does not match the PIN block.");
		}
		if (error_code == ErrorCode._86_PIN_IN_EXCLUDED_PIN_TABLE)
		{
			throw new XWeakPin(name, "PIN", command);
		}
		if (error_code == ErrorCode._88_ZERO_PIN_BLOCK)
		{
			throw new XInvalidPinBlock(name, pin_block_format, "The PIN block decrypted to zeros.");
		}
		// Capacity and timeout codes are raised as communication failures, like a lost connection.
		if (error_code == ErrorCode._99_CAPACITY_FAILURE)
		{
			throw new XCryptoCommsFailure("the request timed out while waiting to be serviced, the HSM may have reached its processing capacity");
		}
		if (error_code == ErrorCode._98_TIMEOUT_FAILURE)
		{
			throw new XCryptoCommsFailure("The request was sent to the device, but no response was received.");
		}
		if (error_code == ErrorCode._67_COMMAND_NOT_LICENSED)
		{
			// Here the key name is null when no contents were given, not "<unknown>".
			throw XCryptoHsmFailure.getInternalHsmFailure(contents == null ? null : name, command, code, "The command is not licensed.");
		}
		if (error_code == ErrorCode._68_COMMAND_HAS_BEEN_DISABLED)
		{
			throw XCryptoHsmFailure.getInternalHsmFailure(contents == null ? null : name, command, code, "The command has been disabled.");
		}
		if (error_code == ErrorCode._69_PIN_BLOCK_FORMAT_DISABLED)
		{
			throw XCryptoHsmFailure.getInternalHsmFailure(contents == null ? null : name, command, code, "The PIN block format has been disabled.");
		}
		// Any code without a branch of its own ends here.
		throw XCryptoHsmFailure.getInternalHsmFailure(contents == null ? null : name, command, code,
			"The HSM responded to the request with the error code " + code + ".");
	}

	/** True if the implementation can keep its keys as Thales key blocks. */
	public boolean supportsThalesKeyBlocks()
	{
		// True for this class; subclasses may override it.
		return true;
	}
}
