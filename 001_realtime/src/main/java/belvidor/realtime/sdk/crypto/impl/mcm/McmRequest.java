package belvidor.realtime.sdk.crypto.impl.mcm;

/**
 * A request to the MCM (or TSM310) HSM: the message code, then the fields of its layout.
 */
public class McmRequest extends McmMsg
{
	/**
	 * No result code byte follows the message code in a request.
	 */
	protected boolean hasResultCode()
	{
		return false;
	}
}
