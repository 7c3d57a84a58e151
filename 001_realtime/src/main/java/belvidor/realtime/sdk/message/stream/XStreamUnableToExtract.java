package belvidor.realtime.sdk.message.stream;

/**
 * Thrown when a stream message cannot be parsed from the data given.
 */
public class XStreamUnableToExtract extends XStreamBase
{
	private final int offset;

	public XStreamUnableToExtract(byte[] in_msg, int offset, String structure)
	{
		// A null buffer is reported as 0 bytes, so building the exception cannot itself fail on
		// it.
		super("Unable to extract at offset " + offset + " of " + ((in_msg == null) ? 0 : in_msg.length) + " bytes:\n" + structure);
		this.offset = offset;
	}

	public XStreamUnableToExtract(byte[] in_msg, int offset, String structure, Throwable cause)
	{
		this(in_msg, offset, structure);
		// The cause is attached after construction because the three-argument constructor takes
		// none.
		initCause(cause);
	}

	/**
	 * The offset at which the data could not be parsed.
	 */
	public int getOffset()
	{
		return offset;
	}
}
