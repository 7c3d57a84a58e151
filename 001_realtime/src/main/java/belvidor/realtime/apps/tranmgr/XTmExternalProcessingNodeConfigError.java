package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * A configuration error; the event record tells which.
 */
public class XTmExternalProcessingNodeConfigError extends XTmConfigError
{
	/**
	 * The caller builds the event record; this type only lets handlers tell it apart.
	 */
	XTmExternalProcessingNodeConfigError (AEventRecord event_record)
	{
		super (event_record);
	}
}
