/*
 * Adapts the generic endpoint filter echo server for ActiveLink. The connected notification is
 * held back until the first echo test response has been processed. Echo responses are sent with
 * the prepared echo_test_rsp_msg, and a disconnection is recorded as an
 * ActiveLinkEchoTestPartnerDisconnecting event with the SAP and endpoint as context.
 */
package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkEchoTestPartnerDisconnecting;
import belvidor.realtime.sdk.ipc.EndpointFilterEchoServer;

public class ActiveLinkEndpointFilterEchoServer extends EndpointFilterEchoServer
{
	private boolean connect_event_required = false;

	//=============================================================================================

	@Override
	public void connectedEvent()
	{
		// Only marks the notification as pending; the superclass's connected event is raised
		// later, in processEchoTestResponse.
		connect_event_required = true;
	}

	@Override
	protected void processEchoTestResponse()
	{
		super.processEchoTestResponse();

		// the connected event is deferred until the first echo test response is processed
		if (connect_event_required)
		{
			// Cleared before notifying, so later echo responses do not repeat the connected event.
			connect_event_required = false;
			super.connectedEvent();
		}
	}

	@Override
	protected void sendEchoResponseMessage()
	{
		send(echo_test_rsp_msg);
	}

	@Override
	protected void reportDisconnection()
	{
		EventRecorder.recordEvent(new ActiveLinkEchoTestPartnerDisconnecting
								  (new AContext[]{new SapContext(sap), new EndpointContext(endpoint)}));
	}
}
