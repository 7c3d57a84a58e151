package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * No event handler is registered for the message type or class.
 */
class XEventHandlerNotFound extends XBelvidor
{
	private final String description;

	XEventHandlerNotFound (int msg_type_or_class)
	{
		// The type is printed in hex without a prefix, so message type 0x200 shows as "200".
		this.description = "No event handler for message type/class " + Integer.toHexString (msg_type_or_class);
	}

	@Override
	public String getMessage ()
	{
		return description;
	}
}
