package belvidor.realtime.sdk.crypto.impl.mcm;

import belvidor.realtime.sdk.crypto.AHsmMsgFactory;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.crypto.HsmType;
import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
* Creates MCM requests and parsed responses.
* 
* <p>
* This class is partially synchronised and can safely be used by multiple
* threads.
*/
public class McmMsgFactory extends AHsmMsgFactory {
	
	/**
	* Constructs a blank MCM request.
	*	 
	* @return A blank McmRequest object.
	* 
	* @deprecated 
	* Request packing should be switched from static to dynamic.
	* 
	* @throws XCrypto
	* 	If the HsmType could not be retrieved.
	*/
	@Deprecated
	public static McmRequest newRequest() throws XCrypto {
		// Uses the HSM type from the static configuration, so the result follows whatever default
		// is configured.
		return newRequest(CryptoManager.getStaticConfiguration().getDefaultHsmType());
	}

	/**
	* Constructs a blank MCM request.
	*
	* @param hsm_type
	* 	The HSM type for the message.
	*	 
	* @return A blank McmRequest object.
	*  	
	* @throws XInvalidParameter
	* 	If the HsmType is not supported.
	*/
	public static McmRequest newRequest(HsmType hsm_type) {
		// MCM and TSM310 share the plain message layout. TSM410 wraps the same fields in an EDP
		// header.
		if (hsm_type == HsmType.MCM || hsm_type == HsmType.TSM310) {
			return new McmRequest();
		} 
		else if (hsm_type == HsmType.TSM410) {
			EdpMcmRequest req = new EdpMcmRequest();
			
			// MAGIC_VERSION  = EDF1
			// TARGET         = 10
			// FLAGS          = 01
			// ERROR          = FEED
			// TOKEN          = 00000000
			
			req.putField("MAGIC_VERSION", "EDF1");
			req.putField("TARGET", "10");
			req.putField("FLAGS", "01");
			req.putField("ERROR", "FEED");
			req.putField("TOKEN", "00000000");		

			return req;
		} 
		else {
			// Any other type is rejected here. A null hsm_type throws NullPointerException from
			// toString().
			throw new XInvalidParameter("newRequest", "hsm_type", 
				hsm_type.toString());
		}
	}
	
	/**
	* Constructs a blank MCM response.
	*	 
	* @return A blank McmResponse object.
	* 
	* @throws XCrypto
	* 	If the HsmType could not be retrieved.
	*/
	public static McmResponse newResponse() throws XCrypto {
		return newResponse(CryptoManager.getStaticConfiguration().getDefaultHsmType());
	}
	
	/**
	* Constructs a blank MCM response.
	*
	* @param hsm_type
	* 	The HSM type for the message.
	*	 
	* @return A blank McmResponse object.
	* 	
	* @throws XInvalidParameter
	* 	If the HsmType is not supported.
	*/
	public static McmResponse newResponse(HsmType hsm_type) {
		if (hsm_type == HsmType.MCM || hsm_type == HsmType.TSM310) {
			return new McmResponse();
			
		} 
		else if (hsm_type == HsmType.TSM410) {
			return new EdpMcmResponse();
		}
		else {
			throw new XInvalidParameter("newResponse", "hsm_type", 
				hsm_type.toString());
		}
	}
	
	// ----------------------------------------------------------
	// implementation of methods from super class
	// ----------------------------------------------------------	
	
	/**
	* Constructs a new simple request message based on the byte array 
	* passed, using the default HSM type.
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	* 
	* @param data
	* 	The byte array to use for this object. May be <code>null</code>.
	* 
	* @return
	* 	A new request message based on the byte array.
	*
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newRequest(byte[] data) throws XBelvidor {
		return newRequest(data, 
			CryptoManager.getStaticConfiguration().getDefaultHsmType());
	}
	
	/**
	* Constructs a new request message based on the byte array passed using
	* the specified {@link HsmType}.
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	* 
	* @param data
	* 	The byte array to use for this object. May be <code>null</code>.
	* 
	* @param hsm_type
	* 	The HSM type for the message.
	* 	
	* @return
	* 	A new request message based on the byte array.
	*
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newRequest(byte[] data, HsmType hsm_type) throws XBelvidor {
		IHsmMessage req;
		
		// Every type except TSM410 gets the plain simple layout here, with no rejection of unknown
		// types, unlike the static factory.
		if (hsm_type == HsmType.TSM410) {
			req = new SimpleEdpMcmRequest();
		}
		else {
			req = new SimpleMcmRequest();		
		}
		
		if (data != null) {
			req.fromMsg(data);
		}
				
		return req;
	}
	
	/**
	* Constructs a new simple response message based on the byte array 
	* passed, using the default HSM type.
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	* 
	* @param data
	*   The byte array to use for this object. May be <code>null</code>.
	* 
	* @return 
	*   A new response message based on the byte array.
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newResponse(byte[] data) throws XBelvidor {
		return newResponse(data, CryptoManager.getStaticConfiguration().getDefaultHsmType());
	}
	
	/**
	* Constructs a new simple response message based on the byte array 
	* passed.
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	* 
	* @param data
	* 	The byte array to use for this object. May be <code>null</code>.
	* 
	* @param hsm_type
	* 	The HSM type for the message.
	* 
	* @return
	* 	A new response message based on the byte array.
	* 	
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newResponse(byte[] data, HsmType hsm_type) throws XBelvidor {
		IHsmMessage rsp;
		
		if (hsm_type == HsmType.TSM410) {
			rsp = new SimpleEdpMcmResponse();
		}
		else {
			rsp = new SimpleMcmResponse();		
		}
		
		if (data != null) {
			rsp.fromMsg(data);
		}
				
		return rsp;
	}
	

	/**
	* Constructs a new request message based on the byte array passed.  
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param request
	*   The byte array to use for this object. May be <code>null</code>.
	* 
	* @return
	*   A new request message based on the byte array.
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newDetailedRequest(byte[] request) throws XBelvidor {
		return newDetailedRequest(request, 
			CryptoManager.getStaticConfiguration().getDefaultHsmType());
	}


	/**
	* Constructs a new request message based on the byte array passed using
	* the specified {@link HsmType}.  
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param request
	*   The byte array to use for this object. May be <code>null</code>.
	* 
	* @param hsm_type
	*   The HSM type for the message.
	* 
	* @return
	*   A new request message based on the byte array.
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newDetailedRequest(byte[] request, HsmType hsm_type) throws XBelvidor {
		McmRequest req = McmMsgFactory.newRequest(hsm_type);
		if (request != null) {
			req.fromMsg(request);
		}
				
		return req;
	}
	

	/**
	* Constructs a new response message based on the byte array passed.  
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param response
	*   The byte array to use for this object. May be <code>null</code>.
	* 
	* @return
	*   A new response message based on the byte array.
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newDetailedResponse(byte[] response) throws XBelvidor {
		// Uses the default HSM type, and unlike the other default overloads it reaches the static
		// factory directly.
		McmResponse rsp = McmMsgFactory.newResponse();
		
		if (response != null) {
			rsp.fromMsg(response);
		}
		
		return rsp;
	}
	
	
	/**
	* Constructs a new response message based on the byte array passed using
	* the specified {@link HsmType}.  
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param response
	*   The byte array to use for this object. May be <code>null</code>.
	* 
	* @param hsm_type
	*   The HSM type for the message.
	* 	
	* @return
	*   A new response message based on the byte array.
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newDetailedResponse(byte[] response, HsmType hsm_type) throws XBelvidor {
		McmResponse rsp = McmMsgFactory.newResponse(hsm_type);		
		
		if (response != null) {
			rsp.fromMsg(response);
		}
		
		return rsp;
	}
	
	
	/**
	* Constructs a new response <br>
	* indicating that the supplied request message timed out. 
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param request
	*   The request message which timed out.
	* 
	* @return
	*   A new response message indicating a timeout. 
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newTimeoutResponse(IHsmMessage request) throws XBelvidor {		
		// Error code 100 marks a timeout and 101 a capacity error. Both are built as a single byte
		// in the response code position.
		return newErrorResponse(request, (byte)Integer.parseInt("100"),
			CryptoManager.getStaticConfiguration().getDefaultHsmType());
	}
	
	/**
	* Constructs a new response <br>
	* indicating a capacity error for the supplied request message. 
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param request
	*   The request message that failed.
	* 
	* @return
	*   A new response message indicating a capacity error. 
	* 
	* @throws XBelvidor
	*/
    @Override
    public IHsmMessage newCapacityErrorResponse(IHsmMessage request) throws XBelvidor {       
    	return newErrorResponse(request, (byte)Integer.parseInt("101"),
    		CryptoManager.getStaticConfiguration().getDefaultHsmType());
    }
    
    @Override
    public IHsmMessage newCapacityErrorResponse(IHsmMessage request, HsmType hsm_type) throws XBelvidor {
		return newErrorResponse(request, (byte)Integer.parseInt("101"), hsm_type);
    }
	
	/**
	* Constructs a new response <br>
	* indicating that the supplied request message timed out. 
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param request
	*   The request message which timed out.
	* 
	* @param hsm_type
	*   The HSM type for the message.
	* 
	* @return
	*   A new response message indicating a timeout. 
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newTimeoutResponse(IHsmMessage request, HsmType hsm_type) throws XBelvidor {		
		return newErrorResponse(request, (byte)Integer.parseInt("100"), hsm_type);
	}

	
	/**
	* Constructs a new poll request using the default HSM type.  
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @return
	*   A new poll request message.
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newPollRequest() throws XBelvidor {
		return newPollRequest(
			CryptoManager.getStaticConfiguration().getDefaultHsmType());
	}
	
	/**
	* Constructs a new poll request.  
	* <p>
	* This class is partially synchronised and can safely be used by
	* multiple threads.
	*
	* @param hsm_type
	*   The HSM type for the message.
	* 
	* @return
	*   A new poll request message.
	* 
	* @throws XBelvidor
	*/
	@Override
	public IHsmMessage newPollRequest(HsmType hsm_type) throws XBelvidor {
		McmRequest req = newRequest(hsm_type);
		
		// Poll uses message code 055, and a good reply carries 056.
		req.putField("CRC 16", "0000");
		req.putField("Message Code", "055");
				
		return req;
	}

	/**
	* Returns whether the reply message maps to a successful result to
	* a poll message.
	* 
	* @param poll_rsp 	
	* 	The poll response message.
	* 
	* @return
	* 	<code>true</code> if the message maps to a successful result to
	* 	a poll message; <code>false</code> otherwise.
	*/
	@Override
	public boolean isSuccessfulPollResponse(IHsmMessage poll_rsp) {		
		if (isEdpMsg(poll_rsp)) {
			SimpleEdpMcmResponse rsp = (SimpleEdpMcmResponse)poll_rsp;
			
			String rsp_cmd = rsp.getCommand();			
			// For EDP, success needs both the 056 reply command and a successful response status.
			return "056".equals(rsp_cmd) && rsp.isSuccessfulResponse();
		}		
	
		byte[] rsp;
		
		try {
			rsp = poll_rsp.toMsg();
		} catch (XBelvidor x) {
			return false;
		}
		
		// 0,1: len
		// 2: msg_code, 3: resp_code
		//    [msg_code, resp_code] == [56, 0] is success
		//    [msg_code, resp_code] == [56, n] is not
		if (rsp.length > 3 
			&& rsp[2] == (byte)'8' 
			&& rsp[3] == (byte)0
		) {
			return true;
		}
		
		return false;
	}
	

	/**
	* Returns whether the reply message maps to a successful result to
	* a setup message.
	* 
	* @param rsp 	The setup response message.
	* 
	* @return
	*   <code>true</code> if the message maps to a successful result to
	*   a setup message; <code>false</code> otherwise.
	*/
	@Override
	public boolean isSuccessfulSetupResponse(IHsmMessage rsp) {
		if (isEdpMsg(rsp)) {
			SimpleEdpMcmResponse edp_rsp = (SimpleEdpMcmResponse)rsp;
			
			return edp_rsp.isSuccessfulResponse();
		}
		
		byte[] rsp_data;
		try {
			rsp_data = rsp.toMsg();
		} catch (XBelvidor x) {
			return false;
		}
		
		// 0,1: len
		// 2: msg_code, 3: resp_code
		//    [msg_code, resp_code] == [p1, 0] is success
		//    [msg_code, resp_code] == [p1, n] is not
		if (rsp_data.length > 3 && rsp_data[3] == (byte)0) {
			return true;
		}
		
		return false;		
	}
	
	/**
	* Returns the key associated with the HSM response message.
	* 
	* @param response 
	*   The HSM response message to base the key on.
	* 
	* @return
	*   The key string or null if the key could not be found. 
	* 
	* @throws XBelvidor
	*/
	@Override
	public String getKey(IHsmMessage response) throws XBelvidor {
		if (response == null) {
			throw new XInvalidParameter("getKey", "response", "null");	
		}
		
		// the get key method is only supported at the moment for edp messages
		if (!isEdpMsg(response)) {
			return null;
		}
		
		String key = null;
		byte[] echo_data = response.getEchoData();
		if (echo_data != null) {
			// The key is the hex text of the echo data, so it matches the value setKey returned
			// for the same request.
			key = Transform.getString(Transform.fromBinDataToHexData(echo_data));
		}
		
		return key;
	}
	
	/**
	* Sets the key of the HSM request message.
	* 
	* @param request 	
	* 	The HSM request message to set the key on.
	* 
	* @return
	* 	The key set on the request message or <code>null</code> 
	* 	if the key could not be set. 
	* 
	* @throws XBelvidor
	*/
	@Override
	public String setKey(IHsmMessage request) throws XBelvidor {
		if (request == null) {
			throw new XInvalidParameter("getKey", "response", "null");	
		}
		
		// the set key method is only supported at the moment for edp messages
		if (!isEdpMsg(request)) {
			return null;
		}
		
		// The echo data is a 4-byte counter, so keys repeat after 2^32 requests and are unique
		// only within that window.
		byte[] echo_data = EchoDataGenerator.generate4ByteUniqueId(); 
		request.setEchoData(echo_data);
		
		String key = Transform.getString(
			Transform.fromBinDataToHexData(echo_data));

		return key;
	}
	
	/**
	* An identifier for the time category that the command could be placed in
	* when monitoring response times. 0 is the default category and 2 is the
	* slow category.
	*	  
	* @param request 
	* 	The HSM request to get the category for.
	*  	 
	* @return 
	* 	An index for the response time category.
	*
	* @throws XBelvidor
	*/
	@Override
	public int getCommandTimeCategory(IHsmMessage request) throws XBelvidor {
		
		String cmd = request.getCommand();
		
		// "??" means the command could not be read, so it falls back to the default category.
		if (cmd != null && !cmd.equals("??")) {
			return getCommandTimeCategory(cmd);
		} 
		
		return 0;  
	}

	/**
	 * Commands 103 and 105 go in the slow category, 2. All others use category 0.
	 */
	public static int getCommandTimeCategory(String command) {
		if ("103".equals(command)
			|| "105".equals(command) 
		) { 
			return 2;
		} 
		
		return 0; 
	}
		
	private IHsmMessage newErrorResponse(IHsmMessage request, byte err_code, 
		HsmType hsm_type) throws XBelvidor {
		byte[] req = request.toMsg();
		byte rsp_cmd = 0;
		int edp_header_length = 0;
		
		byte[] rsp_data;

		// A TSM410 error reply copies the EDP header from the request so it still matches that
		// request. The request must therefore be at least as long as the header.
		if (hsm_type == HsmType.TSM410) {
			edp_header_length = EdpHeaderFormat.getMaxPackedLength();
			rsp_data = new byte[edp_header_length+4];
			
			System.arraycopy(req, 0, rsp_data, 0, edp_header_length);
		} 
		else {
			rsp_data = new byte[4];
		}

		// length(2), msg_code(1), response_code(1)
		// [msg_code, resp_code] == [msg_code+1, 0] is success
		// [msg_code, resp_code] = [msg_code+1, n] is not
		if (req != null && req.length > edp_header_length + 2) {
			// The reply code is the request code plus one. The pre-increment also changes the byte
			// array returned by toMsg.
			rsp_cmd = ++req[edp_header_length + 2]; 
		}  

		// A zero length prefix is written. If the request is too short to hold a code, the reply
		// code stays 0.
		rsp_data[edp_header_length + 0] = (byte)0;
		rsp_data[edp_header_length + 1] = (byte)0;
		rsp_data[edp_header_length + 2] = rsp_cmd;
		rsp_data[edp_header_length + 3] = err_code;
		
		// Parsed with hsm_type, so a TSM410 reply is parsed as EDP whatever the default type is.
		IHsmMessage rsp = this.newResponse(rsp_data, hsm_type);
		
		return rsp;
	}

	private static boolean isEdpMsg(IHsmMessage msg) {		
		if (msg instanceof EdpMcmRequest 
			|| msg instanceof EdpMcmResponse 
			|| msg instanceof SimpleEdpMcmMsg
		) {
			return true;
		}
		return false;
	}
	
	/**
	* A generator class to return incrementing numbers.  
	*/
	public static class EchoDataGenerator {
		
		private static int last_unique_id = 0;
		
		/**
		 * Synchronized so concurrent callers never get the same value. The int wraps to negative
		 * after 2^31 calls and is still encoded big-endian.
		 */
		public synchronized static byte[] generate4ByteUniqueId() {
			
			int unique_id = last_unique_id++;
			
			byte[] echo_data = new byte[4];
			echo_data[0] = (byte)((unique_id >> 24) & 0xFF);
			echo_data[1] = (byte)((unique_id >> 16) & 0xFF);
			echo_data[2] = (byte)((unique_id >> 8) & 0xFF);
			echo_data[3] = (byte)(unique_id & 0xFF);
			
			return echo_data;
		}
	}
}
