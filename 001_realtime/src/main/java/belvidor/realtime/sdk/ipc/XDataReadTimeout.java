/*
 * Exception for an endpoint that timed out waiting for data; instead of a message it carries an
 * event record.
 */
package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcTimeoutWaitingForData;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when an endpoint times out waiting for data.
 */
public class XDataReadTimeout extends XBelvidor
{
  /**
   * Class constructor.
   */
  public XDataReadTimeout(IEndpoint endpoint, Long waitingTime)
  {
    // The endpoint becomes the record's context and the waiting time its only parameter.
    AEventRecord event = new IpcTimeoutWaitingForData(
            new AContext[] { new EndpointContext(endpoint) },
            new Object[] { waitingTime } );
    super.setEventRecord(event);
  }
}
