package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppStatus;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcEchoTestTranmgrDisconnecting;
import belvidor.realtime.sdk.eventrecorder.events.IpcLegacyEchoTestRequestReceived;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailure;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.convert.Transform;

/**
* This class provides support for the server side of a RPC session.<br>
* When an echo test message is first received from the client, it starts
* periodically sending messages to the node on the client side asking for
* an echo response.
*<br>
* If there is more than two successive echo message that didn't generate a response,<br>
* the system decides that the node has disappeared.  This class will then generate
* an IpcEchoTestTranmgrDisconnecting event and close the link. 
*
*/
public class EndpointFilterEchoServer
extends EndpointFilterEcho
{
    // __________________________________ Superclass Overrides _____________________________
    
    /**
    * Data arrived from the client 
    * <br>In this method we check to see whether if the message received
    *	is an echo messages.  If so we respond appropriately, forwarding
    *	otherwise.
    */
    public void dataEvent(byte[] data)
    {
        // ECHO_TEST_RESPONSE_WITH_STATUS has no case here, so it is forwarded to the application
        // as ordinary data.
        switch(getMessageType(data))
        {
            case MessageType.ECHO_TEST:
            {
                // Respond the echo_test message with an appropriate
                // response and start the endpoint polling.
                processEchoTestRequest();
                break;
            }
            case MessageType.ECHO_TEST_RESPONSE:
            {   
                // Receive the echo_test_response and set our state to
                // received a response.
                processEchoTestResponse();
                break;
            }
            case MessageType.LEGACY_ECHO_TEST:
            {   
                // Respond the legacy echo_test message with an appropriate
                // response.
                processLegacyEchoTestRequest(data);
                break;
            }               
            case MessageType.LEGACY_ECHO_TEST_RESPONSE:
            {
                // A server should never receive legacy echo test
                // response messages.
                processLegacyEchoTestResponse(data);
                break;
            }
            default:
            {
                super.dataEvent(data);
            }
        }
    }
    
    // _________________________________ Sub-class Methods __________________________________

    /**
    * Respond to an echo test message with a response.<br>
    * On the first request the polling of the RPC client is started.
    */
    protected void processEchoTestRequest()
    {
        sendEchoResponseMessage();
        // This class never resets polling_active, so later echo requests do not start a second
        // poll cycle on the shared table.
        if(!polling_active)
        {
            // initiate polling.
            polling_active = true;
            activatePollTimer();
        }
    }

    /**
    * Received an echo test response message.<br>
    * Here we set the EndpointFilterEcho.State.RECEIVED_ECHO_TEST_RESPONSE
    * state to show that we got the echo messages.
    */
    protected void processEchoTestResponse()
    {
        super.setState(State.RECEIVED_ECHO_TEST_RESPONSE);
    }

    /**
    * Reports that the RPC client has disappeared.
    * <br>A {@link IpcEchoTestTranmgrDisconnecting}
    * {@link belvidor.realtime.sdk.eventrecorder.RealtimeEvent RealtimeEvent}
    * is generated and passed to the event recorder.
    */
    protected void reportDisconnection()
    {
        EventRecorder.recordEvent(new IpcEchoTestTranmgrDisconnecting(new AContext[] 
            { new SapContext(sap), 
              new EndpointContext(endpoint)}));
    }
        
    /**
    * Processes a legacy echo test request message.<br>
    * The first time a legacy echo test request is received a warning is
    * written to the event recorder, then the echo response is sent.
    */
    private void processLegacyEchoTestRequest(byte[] data)
    {
        // legacy echo test messages will be handled by this node (server), but a warning
        // will be logged.
        if (!logged_legacy_warning)
        {
            EventRecorder.recordEvent(new IpcLegacyEchoTestRequestReceived(new AContext[] {new SapContext(sap), new EndpointContext(endpoint)}, data));
            // The warning is recorded once per filter instance. Every legacy request is still
            // answered.
            logged_legacy_warning = true;
        }

        // send echo test response
        sendLegacyEchoResponseMessage(data);
    }

    /**
    * Processes a legacy echo test response.<br>
    * If this part of the code is reached something is wrong with the client side,
    * so a software failure event is recorded.
    */
    private void processLegacyEchoTestResponse(byte[] data)
    {
        EventRecorder.recordEvent(
            new SoftwareFailure(
                new AContext[] 
                    { new SapContext(sap), 
                      new EndpointContext(endpoint)},
                new String[] 
                    {"EndpointFilterEchoServer received legacy echo test response"},
                data)
            ); 
    }

    /**
     * Sends an echo response to the node that originated the echo test message.
     */
    protected void sendEchoResponseMessage()
    {
        if(!SystemProperties.shouldIncludeAppStatusInEchoRsp())
        {
            send(echo_test_rsp_msg);
        }
        else
        {
            // Builds "0010" + "STAT" + the encoded application status. The client removes the
            // first 8 characters before passing the rest to AppStatus.
            StringBuffer sb_echo_test_rsp_msg = new StringBuffer(ECHO_TEST_RSP_MSG_STRING);
            sb_echo_test_rsp_msg.append(STATUS_INFO_PREFIX);

            HashtableMessage ht_msg = new HashtableMessage();
            ht_msg.put(App.getName(), AppStatus.getCurrentAppStatusString());
            sb_echo_test_rsp_msg.append(ht_msg.toMsgString());

            send(Transform.getData(sb_echo_test_rsp_msg.toString()));
        }
    }

    // __________________________________ Internal Data ____________________________________

    /** constant string version of the echo test response message */
    private static final String ECHO_TEST_RSP_MSG_STRING = Transform.getString(echo_test_rsp_msg);

    /** polling active */
    private boolean polling_active = false;

    /** A flag indicating whether this legacy warning has been logged */
    private boolean logged_legacy_warning=false;
}
