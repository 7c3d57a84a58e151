package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when there is no connection on which a message for a POS entity can be sent.
 */
public class XNodeNoEndpointForPosEntity extends XBelvidor
{
	private final String pos_entity_id;


	/**
	 * The POS entity id is quoted in the message; nothing else is kept.
	 */
	public XNodeNoEndpointForPosEntity(String pos_entity_id)
	{
		super();
		this.pos_entity_id = pos_entity_id;
	}

	@Override
	public String getMessage()
	{
		return "There is no connection for the POS entity '" + pos_entity_id + "'.";
	}
}
