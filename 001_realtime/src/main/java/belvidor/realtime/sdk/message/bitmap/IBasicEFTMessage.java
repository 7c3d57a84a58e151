package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A financial message whose type and outcome can be read without knowing its format.
 */
public interface IBasicEFTMessage
{
	/** The message type, e.g. 0x0210. */
	public int getISO8583MessageType() throws XBelvidor;

	/** True if this is a response that approves the request. */
	public boolean isApprovedResponse() throws XBelvidor;
}
