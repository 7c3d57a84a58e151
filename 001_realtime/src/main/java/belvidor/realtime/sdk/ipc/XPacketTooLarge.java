package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Thrown when data to send is larger than the framing of the connection allows.
 */
public class XPacketTooLarge extends XSoftwareFailure
{
	/**
	 * Carries only a message; no cause can be passed in.
	 */
	public XPacketTooLarge(String message)
	{
		super(message);
	}
}
