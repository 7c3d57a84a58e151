/*
 * TCP server SAP that differs from TcpRawServerSap only in the filter class it supplies; every
 * constructor argument is forwarded unchanged.
 */
package belvidor.realtime.irp.ipc;

import belvidor.realtime.sdk.ipc.TcpRawServerSap;
import belvidor.realtime.sdk.util.Queue;

public class QuadByteBigEndianLengthServerSap extends TcpRawServerSap
{
   /**
    * Static, so all instances hand the same one-element filter list to the superclass.
    */
   private static Class[] filter_classes=
   {
      EndpointFilterQuadByteBigEndianLength.class
   };

   public  QuadByteBigEndianLengthServerSap(
      String description, 
      Queue eventQueue, 
      Object userReference,
      boolean secure, 
      int max_nr_endpoints,
      String ipAddress,
      int localPortNumber,
      boolean isAsyncEnabled,
      boolean isTcpKeepAlivesEnabled)
   {
      super(description, eventQueue, userReference, secure, max_nr_endpoints, filter_classes, ipAddress, localPortNumber, isAsyncEnabled, isTcpKeepAlivesEnabled);
   }
}
