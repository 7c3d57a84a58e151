package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.AKey;
import belvidor.realtime.sdk.crypto.AKeyContents;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.DesKeyContents;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.ICryptoConnection;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoCommsFailure;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.crypto.XInvalidConfigData;
import belvidor.realtime.sdk.crypto.XKeyStorageSchemeError;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * Common HSM exchange and key validation logic for Atalla key implementations.
 */
public class AAtallaKeyImpl
{
	/**
	 * Sends the Atalla request message to the HSM and returns the Atalla HSM's 
	 * response message.
	 * @param  keyIn
	 * @param  req
	 * @param  hsmEndpoint
	 * @return the Atalla HSM's response message
	 */	
	protected AtallaResponse sendAndReceive(
		AKey     keyIn, 
		AtallaRequest req, 
		ICryptoConnection hsmEndpoint
	) throws XCrypto {
		return sendAndReceive(keyIn, req, hsmEndpoint, "<unknown>");
	}

	/**
	 * Sends the Atalla request message to the HSM and returns the Atalla HSM's 
	 * response message.
	 * @param  genericKeyIn
	 * @param  request
	 * @param  hsmEndpoint
	 * @param  operation
	 * @return the Atalla HSM's response message
	 */
	protected AtallaResponse sendAndReceive(
		AKey genericKeyIn, 
		AtallaRequest request, 
		ICryptoConnection hsmEndpoint, 
		String operation
	) throws XCrypto {

		AtallaResponse response = null;
		// This stays true until the response object exists, so a stream error is flagged as
		// happening either while building or sending the request, or while parsing the reply.
		boolean constructing = true;
		String requestCmd;
		try {
			requestCmd = request.getCommand();

			// Put the hsm request msg command code relative to timeouts in the
			// thread context
			ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_COMMAND_CODE,requestCmd);

			int timeout = CryptoManager.getHsmCommandTimeoutValue(
					AtallaMsgFactory.getCommandTimeCategory(requestCmd),HsmType.ATALLA);

			long timestampSend = System.currentTimeMillis();
			// The timeout is chosen by the command's time category, for example a slow
			// key-generation category against a fast translation category.
			byte responseBytes[] = hsmEndpoint.sendAndReceive(request.toMsg(), timeout);
			long timestampRecv = System.currentTimeMillis();

			// The elapsed time is cast to int; only a round trip longer than about 24 days could
			// overflow.
			int sendReceiveDelta = (int)(timestampRecv - timestampSend);

			// Only successful round trips report their time; a comms failure reports a timeout
			// instead and does not record a duration.
			genericKeyIn.notifyOperationCompleted(sendReceiveDelta);

			response = new AtallaResponse();

			constructing = false;
			response.fromMsg(responseBytes);
		} catch (XStreamBase e) {
			throw new XCryptoMessageFailure(e, constructing);
		} catch (XCryptoCommsFailure e) {
			   // The key is told about the timeout before the failure is rethrown unchanged to the
			   // caller.
			   genericKeyIn.notifyOperationTimedOut();	
			   throw e; // Rethrows to callers try/catch block
		}

		// Retrieve the response command from the response message       
		String rspCmd = response.getCommand();                              

		// Look for an error from the HSM.
		// Type must be set to 00 if there was no error
		if ("00".equals(rspCmd)) {                              	
			// A response command of "00" is the HSM error reply. Inside it, an "Error type" of
			// "00" means no error, and any other value becomes a command failure.
			String errorCode =  response.getField("Error type");       
			if (!"00".equals(errorCode)) {
				XAtallaCommandFailure x = new XAtallaCommandFailure(
						requestCmd, 
                                     errorCode,                                  
						response.getField("Error field nr"), 
						response.getField("Error detail")                     
						); 
				x.setOperation(operation);
				throw x;                                                             
			}                                                                    
		}  

		String expectedResponseCode = AtallaMsg.Command.getRspCommand(requestCmd);
		// An error reply whose type is "00" still falls through to here and fails, unless "00" is
		// also the expected response code.
		if (!rspCmd.equals(expectedResponseCode)) {
				throw new XCryptoCommsFailure(
					"Unexpected response (shown below) for command code " 
					+ requestCmd + " during operation " + operation 
					+ "\nResponse" + response + "\nExpected Rsp Code: "
					+ expectedResponseCode + "\nActual Rsp Code: " + rspCmd);
		}                                         
		return response;                              
	}


	/**
	 * Ensures that the des key contents are valid according to the following criteria:
	 *  <ol>
	 *   <li>This key is not null.</li>
	 *   <li>This key is an Atalla des key.</li>
	 *   <li>This key is supported by the current HSM msg spec.</li>
	 *  </ol>
	 *  This method is called before processing operations on Atalla keys.
	 *
	 *  @param  key_contents    The contents or description of the key.
	 *  @param  method_name		The name of the method that will be using this
	 *							key.
	 *  @param  parameter_name	The name of the parameter that is being verified.
	 */
	protected void verifyDesKeyContents(
		DesKeyContents key_contents, 
		String method_name, 
		String parameter_name
	) throws XCrypto {
		// This passes a null operation, so any storage scheme error will carry no operation name.
		verifyDesKeyContents(
			key_contents, method_name, parameter_name, null
		);
	}


	/**
	 * Ensures that the des key contents are valid according to the following criteria:
	 *  <ol>
	 *   <li>This key is not null.</li>
	 *   <li>This key is an Atalla des key.</li>
	 *   <li>This key is supported by the current HSM msg spec.</li>
	 *  </ol>
	 *  This method is called before processing operations on Atalla keys.
	 *
	 *  @param  key_contents    The contents or description of the key.
	 *  @param  method_name		The name of the method that will be using this
	 *							key.
	 *  @param  parameter_name	The name of the parameter that is being verified.
	 *  @param  operation		The operation being performed with the key.
	 */
	protected void verifyDesKeyContents(
		DesKeyContents key_contents, 
		String method_name, 
		String parameter_name, 
		String operation
	) throws XInvalidConfigData, XKeyStorageSchemeError {
		// Determine whether supplied KeyContents is null 
		if(key_contents == null) {
			String class_name = getClass().getName();
			// The parameter is overwritten so that the XInvalidParameter message holds the fully
			// qualified class.method name.
			method_name = class_name + "." + method_name;
			throw new XInvalidParameter(
				method_name, parameter_name, null
			);
		}
		// Determine whether supplied KeyContents is non-Atalla    
		if(key_contents.getHsmType() != HsmType.ATALLA) {
			throw new XInvalidConfigData(
				key_contents.getName(),
				"HSM type",
				key_contents.getHsmType().getValue(), /*HSM type*/
				HsmType.ATALLA.toString()             /*expected HSM type*/
			);
		}

		// Determine whether the msg format supports the key scheme specified.
		if(key_contents.getStorageScheme() != 1 && AtallaMsg.shouldUseAtallaKeyBlocks()) {
			throw new XKeyStorageSchemeError(
				key_contents.getName(),
				Integer.toString(key_contents.getStorageScheme()),
				Integer.toString(1),
				operation,
				"The Atalla NSP HSM device is configured to make use of the Atalla"
				+" Key Block format but the key storage scheme is not configured"
				+" to indicate that this format is used for this key."
			);			
		}

		// Determine whether the msg format supports the key scheme specified.
		if(key_contents.getStorageScheme() == 1 && !AtallaMsg.shouldUseAtallaKeyBlocks()) {
			// The expected value is null because any scheme other than 1 would be acceptable here.
			throw new XKeyStorageSchemeError(
				key_contents.getName(),
				Integer.toString(1),
				null,
				operation,
				"The Atalla NSP HSM device is not configured to make use of the Atalla"
				+" Key Block format but the key storage scheme is configured"
				+" to indicate that this format is used for this key."
			);			
		}
	}



	/**
	 * Ensures that the keys contents are valid according to the following criteria:
	 *  <ol>
	 *   <li>This key is not null.</li>
	 *   <li>This key is an Atalla key.</li>
	 *   <li>The key storage scheme field of this key corresponds to AKB or Variant key usage</li>
	 *  </ol>
	 *  This method is called before processing operations on Atalla keys.
	 *
	 *  @param  keyContents		The contents or description of the key.
	 *  @param  methodName		The name of the method that will be using this key.
	 *  @param  parameterName	The name of the parameter that is being verified.
	 *  @param  operation		The operation being performed with the key.
	 *  @param  isAKB			Whether an AKB key is to be used.
	 */
	protected void verifyGenericKeyContents(
		AKeyContents keyContents, 
		String methodName, 
		String parameterName, 
		String operation,
		boolean isAKB
	) throws XInvalidConfigData, XKeyStorageSchemeError {

		// Determine whether supplied KeyContents is null
		if(keyContents == null) {
			String className = getClass().getName();
			methodName = className + "." + methodName;
			throw new XInvalidParameter(
				methodName, parameterName, null
			);
		}

		// Determine whether supplied KeyContents is non-Atalla    
		if(keyContents.getHsmType() != HsmType.ATALLA) {
			throw new XInvalidConfigData(
				keyContents.getName(),
				"HSM type",
				keyContents.getHsmType().getValue(), /*HSM type*/
				HsmType.ATALLA.toString()             /*expected HSM type*/
			);
		}

		//Determine if Key is appropriate for KeyBlock
		if (!isAKB && AtallaMsg.shouldUseAtallaKeyBlocks()) {
			throw new XKeyStorageSchemeError(
				keyContents.getName(),
				Integer.toString(0),
				Integer.toString(1),
				operation,
				"The Atalla NSP HSM device is configured to make use of the Atalla"
				+ " Key Block format but the key storage scheme is not configured"
				+ " to indicate that this format is used for this key.");
		}

		// Determine if Key is AKB and is it possible to use AKB
		if (isAKB && !AtallaMsg.shouldUseAtallaKeyBlocks()) {
			throw new XKeyStorageSchemeError(
				keyContents.getName(),
				Integer.toString(1),
				null,
				operation,
				"The Atalla NSP HSM device is not configured to make use of the Atalla"
				+ " Key Block format but the key storage scheme is configured"
				+ " to indicate that this format is used for this key.");
		}

	}


}
