package belvidor.realtime.sdk.crypto.impl.mcm;

/**
 * A response of the MCM (or TSM310) HSM: the message code (the request's plus one), the result code
 * and, when the result code is "000", the fields of its layout.
 */
public class McmResponse extends McmMsg
{
	/**
	 * A result code byte follows the message code, and fields follow only after "000".
	 */
	protected boolean hasResultCode()
	{
		return true;
	}

	/** Whether the HSM carried the command out (result code "000"). */
	public boolean isSuccessfulResponse()
	{
		return "000".equals(getResultCode());
	}
}
