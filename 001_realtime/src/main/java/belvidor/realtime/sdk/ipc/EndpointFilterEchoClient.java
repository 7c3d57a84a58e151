package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.env.AppStatus;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcEchoTestNodeDisconnecting;
import belvidor.realtime.sdk.util.convert.Transform;

/**
* This class provides support for the client side of a RPC session.<br>
* When an instance is started, it periodically sends an message to the 
* node on the server side asking for an echo response.<br>
* If there is more than two successive echo message that didn't generate a response,
* the system decides that the node has disappeared.  This class will then generate an
* IpcEchoTestNodeDisconnecting event and close the link. 
*/
public class EndpointFilterEchoClient
extends EndpointFilterEcho
{
    // _________________________________ Superclass Overrides ________________________________
    
    /**
    * Starts the heart beat.<br>
    * In this method we start the polling of the endpoint.<br>
    * The connection event is not forwarded yet; that is done by 
    * the dataEvent method on receiving an echo message.
    */
    public void connectedEvent()
    {
        try
        {   
            // Polling starts at once so the first echo goes out. The connection is reported only
            // after the peer answers with echo traffic.
            activatePollTimer();
        }
        finally
        {
            // Set in finally, so the flag is set even if activatePollTimer throws.
            connect_event_required = true;
        }
    }

    /**
    * Detects an endpoint "disconnection".<br>
    * In this method we close the filter if we are not connected yet.
    * The SDK doesn't need to know about a connection that was
    * never reported.
    */
    public void disconnectedEvent(Throwable exception)
    {
        // Before the connection has been reported, the link is only closed and no disconnect is
        // forwarded.
        if(connect_event_required)
        {
            super.close();
        }
        else
        {
            super.disconnectedEvent(exception);
        }
    }

    /**
    * Data arrived from the server.<br>
    * In this class, we react to an echo test response by setting the
    * current state of this node to RECEIVED_ECHO_TEST_RESPONSE and forwarding 
    * messages that don't represent incoming echo messages.
    * <br>When an echo test message from the Server side is received this node
    * instantly responds with the echo response message.
    */
    public void dataEvent(byte[] data)
    {
        switch(getMessageType(data))
        {
            case MessageType.ECHO_TEST:
            {   
                // Whichever echo message arrives first reports the connection, exactly once.
                if(connect_event_required)
                {
                    connect_event_required = false;
                    super.connectedEvent();
                }

                // The other side sent us an echo test message, response with
                // an echo response.
                sendEchoResponseMessage();
                break;
            }
            case MessageType.ECHO_TEST_RESPONSE:
            {
                if(connect_event_required)
                {
                    connect_event_required = false;
                    super.connectedEvent();
                }

                // The other side sent us an echo test response message just
                // set our state as received the response.
                super.setState(State.RECEIVED_ECHO_TEST_RESPONSE);
                break;
            }
            case MessageType.ECHO_TEST_RESPONSE_WITH_STATUS:
            {				
                if (SystemProperties.shouldIncludeAppStatusInEchoRsp())
                {
                    // remove the echo rsp message and the STAT prefix
                    int header_length = echo_test_rsp_msg.length + STATUS_INFO_PREFIX.length();
                    // header_length is 4 + 4 = 8, so "0010STATxyz" gives "xyz". An empty status is
                    // not passed to AppStatus.
                    String status_info = Transform.getString(data).substring(header_length);					
    
                    // if the status was provided in the message
                    if (status_info != null && !"".equals(status_info))
                    {
                        AppStatus.updateTmStatusFromEchoMessage(status_info);
                    }					
                }
    
                if(connect_event_required)
                {
                    connect_event_required = false;
                    super.connectedEvent();
                }                
				
                // The other side sent us an echo test response message just
                // set our state as received the response.
                super.setState(State.RECEIVED_ECHO_TEST_RESPONSE);
                break;
            }
            
            default:
            {
                // Any other data before the connection has been reported closes the link
                if(connect_event_required)
                {
                    close();
                }
                else
                {
                    super.dataEvent(data);
                }

                break;
            }
        }
    }

    // _________________________________ Sub-class Methods __________________________________

    /**
    * Reports that the RPC server has disappeared.<br>
    * A {@link IpcEchoTestNodeDisconnecting}
    * {@link belvidor.realtime.sdk.eventrecorder.RealtimeEvent RealtimeEvent} 
    * is generated and passed to the event recorder.
    */
    protected void reportDisconnection()
    {
        EventRecorder.recordEvent(new IpcEchoTestNodeDisconnecting(new AContext[] { new SapContext(sap), new EndpointContext(endpoint)}));
    }

    // _________________________________ Internal Data ____________
    
    /** Indicates that we haven't reported the connected event yet */
    private boolean connect_event_required = false;
}
