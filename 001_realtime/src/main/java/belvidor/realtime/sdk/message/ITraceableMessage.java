package belvidor.realtime.sdk.message;

/**
 * A message that can give the bytes it was last packed to or parsed from, for tracing.
 */
public interface ITraceableMessage extends IMessage
{
	/**
	 * Gives the bytes from the most recent toMsg or fromMsg call.
	 */
	public byte[] getBinaryData();
}
