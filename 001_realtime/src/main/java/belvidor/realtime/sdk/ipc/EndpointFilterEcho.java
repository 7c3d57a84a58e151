package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.convert.Transform;

/** This is an abstract class that handles echo messages used for 
* polling a node to see if it is still up.  This should not be used
* directly, but through one of its subclasses:
* {@link EndpointFilterEchoClient} and {@link EndpointFilterEchoServer}. 
*/
abstract class EndpointFilterEcho
extends EndpointFilter
implements TimedHashtable.IUser
{
	//_____________________________________ Constant Data _____________________________________

	/** The prefix to check for before attempting to parse the message string in the echo response */
	protected static final String STATUS_INFO_PREFIX = "STAT";

	//_____________________________________ Internal Methods ___________________________________

	/** Constructor */
	public EndpointFilterEcho()
	{
		// polling_table is static, so every echo filter instance registers with the same table.
		polling_table.register(this);
	}

	/**
	* Closes the filter.
	* <br>In this method we cancel polling of the endpoint.
	*/
	public void close()
	{
		super.close();
		polling_table.deregister(this);
	}

	/**
	* Detects an endpoint "disconnection".
	* <br>In this method we cancel the endpoint polling.
	*/
	public void disconnectedEvent(Throwable exception)
	{
		polling_table.deregister(this);
		setState(State.DISCONNECTED);
		super.disconnectedEvent(exception);
	}

	/** 
	* Sends an echo test message to prompt the other node for a response.
	* This should only be called as a result of a period polling of the
	* node.
	*/
	protected void sendEchoMessage()
	{
		try
		{
			// Called from the polling path, outside the filter's own calls, so it takes the
			// communications lock itself. The state is set to SENT_ECHO_TEST only after the send
			// returns.
			if (acquireCommunicationsLock()) 
			{
				synchronized(mutex) 
				{
					send(echo_test_msg);
					setState(EndpointFilterEcho.State.SENT_ECHO_TEST);
				}
			}
		}
		finally
		{
			releaseCommunicationsLock();
		}
	}

	/**
	 * Sends an echo response to the node that originated an echo message.
	 */
	protected void sendEchoResponseMessage()
	{
		send(echo_test_rsp_msg);
	}

	/**
	 * Sends an echo response to the node that originated the legacy echo message.
	 * <br>The echo response header replaces the request header and any
	 * additional data is returned as received.
	 */
	protected void sendLegacyEchoResponseMessage(byte[] data)
	{
		try
		{
			// The first 4 bytes are overwritten with the response header and the rest is copied
			// unchanged. For example, "0000ABC" becomes "0010ABC". getMessageType returns a legacy
			// type only when data is longer than 4 bytes. Failures are recorded, not thrown.
			int hdr_len = echo_test_rsp_msg.length;
			byte[] data_copy = new byte[data.length];

			System.arraycopy(echo_test_rsp_msg, 0, data_copy, 0, hdr_len);
			System.arraycopy(data, hdr_len, data_copy, hdr_len, data.length - hdr_len);
			send(data_copy);
		}
		catch (Throwable e)
		{
			EventRecorder.recordEvent(e);
		}
	}

	/**
	* Checks to see if the data received is an echo message. 
	* <br>There are two standard byte[] that constitute an "echo" message.
	* The two are "0000" and "0010" for echo "request" and its response
	* respectively.
	* <br>Legacy echo messages start with the same bytes but carry
	* additional data.
	* <br>Lastly an echo response message may carry additional application
	* status data after the "STAT" prefix.  This is only recognised if the
	* respective system property is set.
	* @param data A byte[] containing the data received.
	* @return An integer representing the status of the received data.  This
	* value can one of the following:
	*<ul>
	* <li>EndpointFilterEcho.MessageType.NORMAL contrary to the 
	*	rest which indicate some type of echo message.
	* <li>EndpointFilterEcho.MessageType.ECHO_TEST signifying an
	*	echo test request message was received
	* <li>EndpointFilterEcho.MessageType.ECHO_TEST_RESPONSE signifying 
	*	an echo test response message was received
	* <li>EndpointFilterEcho.MessageType.LEGACY_ECHO_TEST signifying 
	*	a legacy echo test request message was received
	* <li>EndpointFilterEcho.MessageType.LEGACY_ECHO_TEST_RESPONSE
	*	signifying a legacy echo test response message was received
	* <li>EndpointFilterEcho.MessageType.ECHO_TEST_RESPONSE_WITH_STATUS
	*	signifying an echo test response message with additional
	*	information was received 
	*</ul>
	*/
	protected int getMessageType(byte[] data)
	{
		// Check that bytes 0, 1 and 3 match the echo test message
		// (byte 2 distinguishes a request from a response)
		if(data.length < echo_test_msg.length || data[0] != echo_test_msg[0] || data[1] != echo_test_msg[1] || data[3] != echo_test_msg[3])
		{
			return MessageType.NORMAL;
		}
	
		if(data[2] == echo_test_msg[2])
		{
			if(data.length > echo_test_msg.length)
			{
				return MessageType.LEGACY_ECHO_TEST;
			}
			else
			{
				return MessageType.ECHO_TEST;
			}
		}
		else
		{
			if(data.length > echo_test_rsp_msg.length)
			{
				// With the status property on, "0010STAT..." is a status response. Any other
				// longer response counts as legacy.
				String data_recvd = Transform.getString(data).substring(echo_test_rsp_msg.length);

				if (SystemProperties.shouldIncludeAppStatusInEchoRsp() && data_recvd.startsWith(STATUS_INFO_PREFIX))
				{
					return MessageType.ECHO_TEST_RESPONSE_WITH_STATUS;
				}

				return MessageType.LEGACY_ECHO_TEST_RESPONSE;					
			}
			else
			{
				return MessageType.ECHO_TEST_RESPONSE;
			}
		}
	}

	/** Sets the state variable */
	protected void setState(int filter_state)
	{
		this.filter_state = filter_state;
	}

	/** 
	* Sends an echo message and puts itself in a timed Hashtable 
	* awaiting the timer to fire off.  This method is used 
	* repeatedly in interval of the polling timer.
	*/
	protected void activatePollTimer()
	{
		sendEchoMessage();

		// The key is built once from the class name and SAP description. processElementTimeout
		// accepts only elements with this key.
		if(polling_table_key == null)
		{
			polling_table_key = getClass().getName() + ":" + sap.getDescription();
		}
		// Re-arms polling. The entry times out after polling_period and calls
		// processElementTimeout.
		polling_table.put(polling_table_key, EndpointFilterEcho.class);
	}

	/**
	* Reports that the other node has stopped responding to echo messages 
	* and has been disconnected.
	*/
	abstract protected void reportDisconnection();
	
	//_____________________________________ Interface Methods _________________________________

	/**
	* Processes timers that have expired.
	* <br>This method is called only when the polling timer has fired.  If the node is deemed to be disconnected
	* an event will be generated signifying that the node has "disappeared".
	*/
	public void processElementTimeout(TimedHashtable.Element element)
	{
		// be sure we're only processing elements created by this class
		if(!element.key.equals(polling_table_key))
		{
			// The table is shared by all echo filters, so elements of other instances arrive here
			// too.
			return;
		}
		
		try
		{ 
			if(acquireCommunicationsLock())
			{
				synchronized(mutex)
				{
					// The state still being SENT_ECHO_TEST means no response came since the last
					// echo. With a limit of 2, the link closes at the second consecutive poll
					// without a response.
					if(filter_state == State.SENT_ECHO_TEST)
					{
						// we haven't received an echo test response, increment our
						// timeout counter
						num_echo_test_response_timeouts++;

						// if we've had two successive timeouts
						if(num_echo_test_response_timeouts >= MAX_ECHO_TEST_RETRY_ATTEMPTS)
						{
							// close the link and inform the node that the other side has disconnected
							close();
							reportDisconnection();
							// disconnectedEvent sets the state to DISCONNECTED, so the check below
							// does not start another poll.
							disconnectedEvent(null);

							// reset counter
							num_echo_test_response_timeouts = 0;
						}
					}
					else if(filter_state == State.RECEIVED_ECHO_TEST_RESPONSE)
					{
						// reset our timeout counter
						num_echo_test_response_timeouts = 0;
					}				
				}
			}
		}
		finally
		{
			releaseCommunicationsLock();
		}

		// we're in a connected state, start a new timer
		if(filter_state != State.DISCONNECTED)
		{
			activatePollTimer();
		}
	}

	//_____________________________________ Inner Classes ___________________________________

	/** State of the filter. */
	protected static class State
	{
		/* package */ static final int DISCONNECTED                	= 0;
		/* package */ static final int SENT_ECHO_TEST              	= 1;
		/* package */ static final int RECEIVED_ECHO_TEST_RESPONSE 	= 2;

		/* package */static protected String toString(int state)
		{
			switch(state)
			{
				case DISCONNECTED:                	return("DISCONNECTED");
				case SENT_ECHO_TEST:                return("SENT_ECHO_TEST");
				case RECEIVED_ECHO_TEST_RESPONSE: 	return("RECEIVED_ECHO_TEST_RESPONSE");
				default:							return("UNKNOWN: " + state);
			}
		}
	}

	/** Used to dictate which type of message is received or being sent */
	protected static class MessageType
	{
		/* package */ static final int NORMAL = 0;
		/* package */ static final int ECHO_TEST = 1;
		/* package */ static final int ECHO_TEST_RESPONSE = 2;
		/* package */ static final int LEGACY_ECHO_TEST = 3;
		/* package */ static final int LEGACY_ECHO_TEST_RESPONSE = 4;
		/* package */ static final int ECHO_TEST_RESPONSE_WITH_STATUS = 5;
	}

	//_____________________________________ Internal Data ____________________________________

	/** The current state of the filter.  This should be one of the values described in EndpointFilterEcho.State. */
	private int filter_state = State.DISCONNECTED;

	/** The TimedHashtable key we're using for this filter instance to poll this node */
	private String polling_table_key;

	/** The number of times we have timed out waiting for an echo test response */
	/* package */ int num_echo_test_response_timeouts = 0;

	/** The polling period used for all the filters, taken from the system properties. 
	*/
	private static int polling_period = -1;

	/** Collection of polled nodes.  This collection is checked periodically to determine if
	* nodes have disconnected. */
	private static TimedHashtable polling_table;

	/** A constant for the echo test message ("0000") sent from a node in order to 
	* verify the other node is still responding.*/
	private static final byte[] echo_test_msg = {0x30, 0x30, 0x30, 0x30};     

	/** A constant for the echo test response message ("0010").*/
	protected static final byte[] echo_test_rsp_msg = {0x30, 0x30, 0x31, 0x30};

	/** The number of times we will try before deciding that the other node has
	* stopped responding and its better to close the link.  This constant will
	* be used to detect whether if there has been consecutive failures to pick up
	* an echo test response messsage.
	*/
	private static final int MAX_ECHO_TEST_RETRY_ATTEMPTS = 2;

	/** Initializes the TimedHashtable and the polling_period from the system properties.
	*/
	static
	{
		// Read once, when the class loads. All echo filters share this period and table.
		polling_period = SystemProperties.getEchoFilterPollPeriod();
		polling_table = new TimedHashtable(polling_period);
	}
}
