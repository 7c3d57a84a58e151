package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * A setting of the Transaction Manager is invalid; the event record tells which and why.
 */
public class XTmConfigError extends XBelvidor
{
	/**
	 * Subclasses build the event record, and it carries everything this exception says.
	 */
	public XTmConfigError (AEventRecord event_record)
	{
		super (event_record);
	}
}
