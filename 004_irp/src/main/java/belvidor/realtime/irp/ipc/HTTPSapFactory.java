/*
 * Factory for HTTP SAPs: client SAPs are HTTPClientSap instances named from the SAP configuration,
 * and each getEndpoint call builds a new HTTPClientEndpoint, which announces itself to the SAP
 * while it is constructed.
 */
package belvidor.realtime.irp.ipc;

import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.node.ASapFactory;
import belvidor.realtime.sdk.node.NodeConnectionConfiguration;
import belvidor.realtime.sdk.node.NodeSapConfiguration;
import belvidor.realtime.sdk.util.Queue;

public class HTTPSapFactory extends ASapFactory
{
   public Sap createClientSap(NodeSapConfiguration sap_config, Queue q, Object user_ref)
         throws Exception 
   {      
      return new HTTPClientSap(sap_config.getSapName(), q, user_ref);
   }

   /**
    * Callers receive null rather than an exception.
    */
   public Sap createServerSap(NodeSapConfiguration sap_config, Queue q, Object user_ref) 
         throws Exception 
   {
      // server SAPs are not supported
      return null;
   }

   public void allowEndpoint(Sap sap, NodeConnectionConfiguration connConfig)
   {
      // current implementation is a do nothing
   }

   /**
    * Endpoints are never reused; each one takes the next id from the shared counter.
    */
   public IClientEndpoint getEndpoint(Sap sap, NodeConnectionConfiguration connConfig)
   {      
      return new HTTPClientEndpoint(sap, connConfig);
   }
}
