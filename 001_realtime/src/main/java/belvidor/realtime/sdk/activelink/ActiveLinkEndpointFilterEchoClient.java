package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkEchoTestPartnerDisconnecting;
import belvidor.realtime.sdk.ipc.EndpointFilterEchoClient;

/**
 * Echo test client of the server side of an active link: a partner that stops answering the echo
 * test is reported as an active link partner that is disconnecting.
 */
public class ActiveLinkEndpointFilterEchoClient extends EndpointFilterEchoClient
{
	@Override
	protected void reportDisconnection()
	{
		// The event names the SAP and the endpoint of the partner that stopped answering the echo
		// test.
		EventRecorder.recordEvent(new ActiveLinkEchoTestPartnerDisconnecting
								  (new AContext[]{new SapContext(sap), new EndpointContext(endpoint)}));
	}
}
