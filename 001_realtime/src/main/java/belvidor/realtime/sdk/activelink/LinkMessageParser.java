/*
 * Builds ActiveActiveMessage objects from raw partner data and works out which entity a message
 * belongs to. newMsg(byte[]) first parses the bytes generically. If a handler is registered for
 * the message's type, that handler then builds the final message from the same bytes and the
 * parsed message. determineEntityId prefers field 20 over field 7 and, in a multi-tenant
 * environment, prefixes the participant id.
 */
package belvidor.realtime.sdk.activelink;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.node.AActiveActiveMsgHandler;
import belvidor.realtime.sdk.util.XBelvidor;

public class LinkMessageParser extends ALinkMessageParser
{
	private Hashtable<String, AActiveActiveMsgHandler> aa_handlers = null;

	// =============================================================================================

	public LinkMessageParser(Hashtable<String, AActiveActiveMsgHandler> aa_handlers)
	{
		this.aa_handlers = aa_handlers;
	}

	// =============================================================================================

	@Override
	public String determineEntityId(ActiveActiveMessage msg) throws XBelvidor
	{
		String entity_id = msg.getField(7);

		// Field 20, if present, takes precedence over field 7.
		if (msg.getField(20) != null)
		{
			entity_id = msg.getField(20);
		}
		
		if (SystemProperties.isMultiTenantEnvironment())
		{
			Integer participant_id = msg.getParticipantId();
			// E.g. participant 12 and entity id ABC give 12:ABC; without a participant id the
			// plain entity id is returned.
			if (participant_id != null)
				entity_id = participant_id.toString() + ":" + entity_id;
		}
		
		return entity_id;
	}

	@Override
	public ActiveActiveMessage newMsg() throws XBelvidor
	{
		return new ActiveActiveMessage();
	}

	@Override
	public ActiveActiveMessage newMsg(byte[] data) throws XBelvidor
	{
		ActiveActiveMessage msg = new ActiveActiveMessage();
		msg.fromMsg(data);

		// With no handlers, a missing message type or no matching handler, the generically parsed
		// message is returned unchanged.
		if (aa_handlers == null || aa_handlers.size() == 0)
			return msg;

		// get message type
		String msg_type = msg.getMessageType();
		if (msg_type == null)
			return msg;

		// get handler for this msg type.
		AActiveActiveMsgHandler handler = aa_handlers.get(msg_type);
		if (handler == null)
			return msg;

		try
		{
			msg = handler.newActiveActiveMsgFromPartner(data, msg);
		}
		catch (XBelvidor e)
		{
			// An XBelvidor from the handler is rethrown as is, rather than being wrapped again by
			// the branch below.
			throw e;
		}
		catch (Exception e)
		{
			// Any other failure is wrapped in XBelvidor, with the original as its cause, to match
			// the declared throws clause.
			throw (XBelvidor)new XBelvidor().initCause(e);
		}

		return msg;
	}
}
