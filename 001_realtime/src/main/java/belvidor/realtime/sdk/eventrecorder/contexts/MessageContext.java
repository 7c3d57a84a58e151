package belvidor.realtime.sdk.eventrecorder.contexts;

import belvidor.realtime.sdk.eventrecorder.AContext;

/**
 * The type of the message an event is about, as the four hex digits of the message type
 * (0x200 shows as "0200"), or as a driver names the type of a remote message.
 */
public class MessageContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final int msg_type;
	private final String msg_type_text;

	public MessageContext(int msg_type)
	{
		this.msg_type = msg_type;
		// Upper-case hex padded to four digits: 0x810 gives "0810"; a negative type gives eight
		// digits.
		this.msg_type_text = String.format("%04X", msg_type);
	}

	/**
	 * @param msg_type The type of a remote message as its driver names it.
	 */
	public MessageContext(String msg_type)
	{
		// -1 marks a type known only by name; getMsgType then returns -1.
		this.msg_type = -1;
		this.msg_type_text = msg_type;
	}

	public int getMsgType()
	{
		return msg_type;
	}

	@Override
	public String toParameterString()
	{
		return msg_type_text;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equality uses the text only, so a numeric type and a name with the same text are equal.
		return obj instanceof MessageContext && java.util.Objects.equals(((MessageContext)obj).msg_type_text, msg_type_text);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hashCode(msg_type_text);
	}
}
