package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AContext;

/**
 * The type of the message an event is about, as the four hex digits of the message type
 * (0x200 shows as "0200").
 */
public class MessageContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final int msg_type;

	public MessageContext(int msg_type)
	{
		this.msg_type = msg_type;
	}

	public int getMsgType()
	{
		return msg_type;
	}

	@Override
	public String toParameterString()
	{
		return String.format("%04X", msg_type);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof MessageContext && ((MessageContext)obj).msg_type == msg_type;
	}

	@Override
	public int hashCode()
	{
		return msg_type;
	}
}
