/*
 * An exception whose constructor passes the given event record to EventRecorder.recordEvent each
 * time one is built.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.XBelvidor;

public class XInvalidDriverParameters extends XBelvidor
{
	public XInvalidDriverParameters(AEventRecord aer)
	{
		EventRecorder.recordEvent(aer);
	}
}
