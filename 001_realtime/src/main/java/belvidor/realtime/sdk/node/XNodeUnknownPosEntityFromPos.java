/*
 * Reports a message from a terminal that is not configured, naming its id, its participant when
 * known and the remote address of the endpoint it came on.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when a terminal that is not configured sends a message.
 */
public class XNodeUnknownPosEntityFromPos extends XBelvidor
{
	private final Object pos_entity_id;
	private final String participant_name;
	private final IEndpoint endpoint;

	public XNodeUnknownPosEntityFromPos(Object pos_entity_id, String participant_name, IEndpoint endpoint)
	{
		super();
		this.pos_entity_id = pos_entity_id;
		this.participant_name = participant_name;
		this.endpoint = endpoint;
	}

	@Override
	public String getMessage()
	{
		// A null participant drops its clause, and a null endpoint prints the address as null.
		return "The unknown POS entity '" + pos_entity_id + "'" + (participant_name == null ? "" : " of participant '" + participant_name + "'")
			+ " sent a message from " + (endpoint == null ? null : endpoint.getRemoteAddress()) + ".";
	}
}
