package belvidor.realtime.sdk.message.bitmap;

/**
 * Extended data of an Active/Active message (field 14): named values.
 */
public class ActiveActiveMessageExtendedData extends HashtableMessage
{
	/**
	 * The key is taken from ExtendedData.RecordType, so both use one name for this value.
	 */
	private static final String ORIGINATING_REMOTE_ADDRESS = ExtendedData.RecordType.ORIGINATING_REMOTE_ADDRESS;

	public ActiveActiveMessageExtendedData()
	{
	}

	/**
	 * The address of the remote connection the message's request came in on, or null.
	 */
	public String getOriginatingRemoteAddress()
	{
		return get(ORIGINATING_REMOTE_ADDRESS);
	}

	/**
	 * Sets the address of the remote connection the request came in on; null removes it.
	 */
	public void putOriginatingRemoteAddress(String originating_remote_address)
	{
		put(ORIGINATING_REMOTE_ADDRESS, originating_remote_address);
	}
}
