package belvidor.realtime.sdk.eventrecorder.scribes;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * Told by the support strategy of each event it has logged to the support framework.
 */
public interface ISupportFrameworkScribeListener
{
	/**
	 * Called once for each event, after it has been logged to the support framework.
	 */
	void supportEventLogged(AEventRecord event);
}
