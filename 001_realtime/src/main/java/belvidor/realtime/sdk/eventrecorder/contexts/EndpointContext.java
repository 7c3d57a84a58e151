package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.ANamedContext;
import belvidor.realtime.sdk.ipc.IEndpoint;

/**
 * The endpoint (connection) an event is about, by the endpoint's own description.
 */
public class EndpointContext extends ANamedContext
{
	private static final long serialVersionUID = 1L;

	public EndpointContext(IEndpoint endpoint)
	{
		// String.valueOf keeps a null endpoint from throwing; it is then named "null".
		super(String.valueOf(endpoint));
	}
}
