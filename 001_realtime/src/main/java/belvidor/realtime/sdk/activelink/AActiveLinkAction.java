package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * Something the application does later for a message from the partner, such as replying to it or
 * acknowledging it.
 */
public abstract class AActiveLinkAction
{
	/**
	 * @return The event to record about the action, null if there is none.
	 */
	public abstract AEventRecord performAction() throws Exception;
}
