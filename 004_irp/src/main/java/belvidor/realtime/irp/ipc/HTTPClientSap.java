/*
 * Sap subclass adding nothing: its only constructor forwards description, queue and user reference
 * to Sap.
 */
package belvidor.realtime.irp.ipc;

import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.util.Queue;

public class HTTPClientSap extends Sap
{
   public HTTPClientSap(String description, Queue event_q, Object user_ref) throws Exception 
   {
      super(description, event_q, user_ref);
   }
}
