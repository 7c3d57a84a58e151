package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * An HSM message factory that is responsible for creating HSM messages to send to
 * and from the HSM. Must be used to generate and parse HSM request and response
 * messages.
 * <p>
 * The methods that take an additional <code>HsmType hsm_type</code> argument
 * delegate by default to their counterparts without it, and may be overridden
 * to provide functionality specific to an HSM type.
 * </p> 
 */
public abstract class AHsmMsgFactory
{
	/**
	 * Time category constants. 
	 * <p>
	 * Each HSM message is categorised into one of three timeout categories,
	 * chosen according to the estimated processing time for the command:
	 * <ul>
	 * <li><code>SHORT</code> Category for simple commands.</li>
	 * <li><code>LONG</code> Category for complex commands.</li>
	 * <li><code>MANUAL</code> Command is handled manually.</li>
	 * </ul>
	 */
	public static class TimeCategory
	{
		/** Simple HSM operations */
		public static final int SHORT = 0;
		/** More complex HSM operations */
		public static final int LONG = 1;
		/** HSM operations that are handled manually */
	    public static final int MANUAL = 2;
	}

	
	/** 
	 * Returns an IHsmMessage object from a byte array that represents an HSM request.
	 * 
	 * @param request A byte array containing the request message
	 * @return An IHsmMessage instance representing this request. 
	 * @throws XBelvidor Thrown if there is a problem parsing the request
	 */
	abstract public IHsmMessage newRequest( byte[] request ) throws XBelvidor;
	/**
	 * Returns an IHsmMessage object from a byte array that represents an HSM request.
	 * This method is similar to {@link #newRequest(byte[])}, but can provide specific
	 * functionality for the supplied HSM type.
	 * <p>
	 * By default, this method simply calls {@link #newRequest(byte[])}, but this behaviour 
	 * may be overridden to provide for different HSM types.
	 * </p>
	 * 
	 * @param request A byte array containing the request message
	 * @param hsm_type The HSM type
	 * @return An IHsmMessage instance representing this request. 
	 * @throws XBelvidor Thrown if there is a problem parsing the request
	 */
	public IHsmMessage newRequest( byte[] request, HsmType hsm_type ) throws XBelvidor {
		// Default ignores hsm_type, so a subclass that only implements the abstract form behaves
		// the same for every HSM type.
		return newRequest( request );
	}

	/** 
	 * Returns an IHsmMessage object from a byte array that represents an HSM response.
	 * 
	 * @param response A byte array containing the response message
	 * @return An IHsmMessage instance representing this response. 
	 * @throws XBelvidor Thrown if there is a problem parsing the response
	 */
	abstract public IHsmMessage newResponse( byte[] response ) throws XBelvidor;
	/**
	 * Returns an IHsmMessage object from a byte array that represents an HSM response.
	 * This method is similar to {@link #newResponse(byte[])}, but can provide specific
	 * functionality for the supplied HSM type.
	 * <p>
	 * By default, this method simply calls {@link #newResponse(byte[])}, but this behaviour 
	 * may be overridden to provide for different HSM types.
	 * </p>
	 * 
	 * @param response A byte array containing the response message
	 * @param hsm_type The HSM type
	 * @return An IHsmMessage instance representing this response.
	 * @throws XBelvidor Thrown if there is a problem parsing the response
	 */
	public IHsmMessage newResponse( byte[] response, HsmType hsm_type ) throws XBelvidor {
		return newResponse( response );
	}

	/**
	 * Returns the response message for the request as a byte array. By default this is
	 * the result of {@link IHsmMessage#toMsg()} on the response.
	 *
	 * @param response the message object to convert to array
	 * @param original_request the request the response belongs to
	 *        
	 * @return a byte array representing the supplied message
	 * @throws XBelvidor if the message is not well-formed for the factory
	 */
	public byte[] getResponseData( IHsmMessage response, IHsmMessage original_request ) throws XBelvidor {
		// original_request is unused by default; overrides may need it to shape the response
		// bytes.
		return response.toMsg();
	}

	/**
	 * Returns the request message as a byte array for trace purposes.
	 *
	 * @param original_request the request message
	 *        
	 * @return a byte array representing the supplied message
	 * @throws XBelvidor if the message is not well-formed for the factory
	 */
	public byte[] getRequestTraceData( IHsmMessage original_request ) throws XBelvidor {
		// Trace data reuses the response encoding with the request standing in for both arguments,
		// so an override of getResponseData also changes the trace output.
		return getResponseData( original_request, original_request );
	}

	/**
	 * Returns an Hsm timeout message response object for the given request. 
	 * 
	 * @param request The request message
	 * @return A corresponding Hsm timeout message object
	 * @throws XBelvidor Thrown when there is a problem parsing the request message
	 */
	abstract public IHsmMessage newTimeoutResponse( IHsmMessage request ) throws XBelvidor;
	/**
	 * Returns an Hsm timeout message response object for the given request. 
	 * This method is similar to {@link #newTimeoutResponse(IHsmMessage)}, but can provide specific
	 * functionality for the supplied HSM type.
	 * <p>
	 * By default, this method simply calls {@link #newTimeoutResponse(IHsmMessage)}, but this behaviour 
	 * may be overridden to provide for different HSM types.
	 * </p>
	 * 
	 * @param request The request message
	 * @param hsm_type The HSM type
	 * @return A corresponding Hsm timeout message object
	 * @throws XBelvidor Thrown when there is a problem parsing the request message
	 */
	public IHsmMessage newTimeoutResponse( IHsmMessage request, HsmType hsm_type ) throws XBelvidor {
		// Default ignores hsm_type and builds the same timeout response for all HSM types.
		return newTimeoutResponse( request );
	}

	/**
	 * Returns an Hsm message response object indicating HSM capacity exhaustion. 
	 * 
	 * @param request The request message
	 * @return A corresponding Hsm capacity error message object
	 * @throws XBelvidor Thrown when there is a problem parsing the request message
	 */
	abstract public IHsmMessage newCapacityErrorResponse( IHsmMessage request ) throws XBelvidor;
	/**
	 * Returns an Hsm message response object indicating HSM capacity exhaustion. 
	 * This method is similar to {@link #newCapacityErrorResponse(IHsmMessage)}, but 
	 * can provide specific functionality for the supplied HSM type.
	 * <p>
	 * By default, this method simply calls {@link #newCapacityErrorResponse(IHsmMessage)}, but this behaviour 
	 * may be overridden to provide for different HSM types.
	 * </p> 
	 * @param request The request message
	 * @param hsm_type The HSM type
	 * @return A corresponding Hsm capacity error message object
	 * @throws XBelvidor Thrown when there is a problem parsing the request message
	 */
	public IHsmMessage newCapacityErrorResponse( IHsmMessage request, HsmType hsm_type ) throws XBelvidor {
		// Default ignores hsm_type.
		return newCapacityErrorResponse( request );
	}

	/** 
	 * Returns a poll request IHsmMessage object. This message is sent to the 
	 * HSM to check that the HSM is healthy.
	 * 
	 * @return A poll request IHsmMessage object
	 * @throws XBelvidor Thrown if there is an error creating the message
	 */
	abstract public IHsmMessage newPollRequest() throws XBelvidor;
	/** 
	 * Returns a poll request IHsmMessage object. This message is sent to the 
	 * HSM to check that the HSM is healthy.
	 * This method is similar to {@link #newPollRequest()}, but can provide specific
	 * functionality for the supplied HSM type.
	 * <p>
	 * By default, this method simply calls {@link #newPollRequest()}, but this behaviour 
	 * may be overridden to provide for different HSM types.
	 * 
	 * @param hsm_type The HSM type
	 * @return A poll request IHsmMessage object
	 * @throws XBelvidor Thrown if there is an error creating the message
	 */
	public IHsmMessage newPollRequest( HsmType hsm_type ) throws XBelvidor {
		// Default ignores hsm_type and returns the generic poll request.
		return newPollRequest();
	}

	/**
     * Returns a detailed IHsmMessage object from a byte array that represents an HSM request.
     *
     * @param request A byte array containing the request message
     * @return An IHsmMessage instance representing this request.
     */
	abstract public IHsmMessage newDetailedRequest( byte[] request ) throws XBelvidor;

    /**
     * Returns a detailed IHsmMessage object from a byte array that represents an HSM request.
     * By default, this method simply calls {@link #newDetailedRequest(byte[])}.
     *
     * @param request A byte array containing the request message
     * @param hsm_type The HSM type
     * @return An IHsmMessage instance representing this request.
     */
	public IHsmMessage newDetailedRequest( byte[] request, HsmType hsm_type ) throws XBelvidor {
		return newDetailedRequest( request );
	}

    /**
     * Returns a detailed IHsmMessage object from a byte array that represents an HSM response.
     *
     * @param response A byte array containing the response message
     * @return An IHsmMessage instance representing this response.
     */
	abstract public IHsmMessage newDetailedResponse( byte[] response ) throws XBelvidor;

    /**
     * Returns a detailed IHsmMessage object from a byte array that represents an HSM response.
     * By default, this method simply calls {@link #newDetailedResponse(byte[])}.
     *
     * @param response A byte array containing the response message
     * @param hsm_type The HSM type
     * @return An IHsmMessage instance representing this response.
     */
	public IHsmMessage newDetailedResponse( byte[] response, HsmType hsm_type ) throws XBelvidor {
		return newDetailedResponse( response );
	}

    /**
     * Checks if an HSM response is from a successful setup request.
     * 
     * @param response An IHsmMessage instance that you expect to be a response to a setup request
     * @return Returns true if the response is to a successful setup request, otherwise false.
     */
	abstract public boolean isSuccessfulSetupResponse( IHsmMessage response );

    /**
     * Checks if an HSM response is from a successful poll request.
     * 
     * @param response An IHsmMessage instance that you expect to be a response to a poll request
     * @return Returns true if the response is to a successful poll request, otherwise false.
     */
	abstract public boolean isSuccessfulPollResponse( IHsmMessage response );    

	/**
	 * Returns the key that links the response message to its request.
	 * 
	 * @return The key for the response message
	 * @param response The response message
	 * @throws XBelvidor Thrown if there is a problem parsing the response
	 */
	abstract public String getKey( IHsmMessage response ) throws XBelvidor;

    /**
     * Sets a tracking key in the request message.
     *
     * @param request The request message in which to set the tracking key
     * @return The key that was set
     * @throws XBelvidor Thrown if there is a problem parsing the request
     */
    abstract public String setKey( IHsmMessage request ) throws XBelvidor;

	/**
     * Indicates if this response is one of several responses to a request.
     * 
     * @param response The HSM response message
     * @return true if more responses are expected; false by default
     */
    public boolean isMultiPartResponse( IHsmMessage response ) throws XBelvidor {
        // By default every response is treated as the only one for its request.
        return false;
    }

    /**
	 * Returns the category according to the estimated command time for the given request message.
	 * 
	 * @param request The request message
	 * @return An integer representing the appropriate category
	 * @throws XBelvidor Thrown when there was a problem parsing the request
	 */
	abstract public int getCommandTimeCategory( IHsmMessage request ) throws XBelvidor;
}
