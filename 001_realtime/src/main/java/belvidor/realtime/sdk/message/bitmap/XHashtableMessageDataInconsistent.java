package belvidor.realtime.sdk.message.bitmap;

/**
 * Thrown when the string form of a {@link HashtableMessage} is malformed.
 */
public class XHashtableMessageDataInconsistent extends RuntimeException
{
	/**
	 * This is unchecked, so callers parsing the string form need not declare it.
	 */
	public XHashtableMessageDataInconsistent(String description)
	{
		super(description);
	}
}
