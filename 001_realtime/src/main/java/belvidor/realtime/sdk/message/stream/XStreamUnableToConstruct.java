package belvidor.realtime.sdk.message.stream;

/**
 * Thrown when a stream message cannot be packed.
 */
public class XStreamUnableToConstruct extends XStreamBase
{
	public XStreamUnableToConstruct(String message_description)
	{
		// The message description starts on a new line after a fixed heading.
		super("Unable to construct the message:\n" + message_description);
	}
}
