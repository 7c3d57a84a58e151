package belvidor.realtime.irp.ipc;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * A thread that reads the authorizer's HTTP response and passes it on to the SAP
 */
class HTTPClientReceiverThread extends Thread
{
   /** The Sap of the thread to execute the transaction */
   private Sap sap = null;
   /** The Endpoint  of the thread to execute the transaction */
   private IEndpoint endpoint = null;
   /* connection the authorizer's response is read from */
   private HttpURLConnection httpUrlConnection = null;

   /**
    * Constructor
    */
   HTTPClientReceiverThread(Sap sap, IEndpoint endpoint, HttpURLConnection httpUrlConnection)
   {
      // set the daemon flag
      setDaemon(true);
      // The endpoint is passed with every data event so that the SAP can link the reply to this
      // connection.
      this.sap = sap;
      this.endpoint = endpoint;
      this.httpUrlConnection = httpUrlConnection;
   }

   /**
    * Reads the response and sends it as a data event on the SAP.
    */
   @Override
   public void run()
   {
      BufferedReader br = null;
      try
      {
      	 //Look for response from the authorizer/ Responder
         if (200 == httpUrlConnection.getResponseCode())
         {
            StringBuffer sb = new StringBuffer();
            br = new BufferedReader(new InputStreamReader(
                  (httpUrlConnection.getInputStream())));

            String line;
            while ((line = br.readLine()) != null)
            {
               // readLine removes line breaks, so a reply split across several lines becomes one
               // hex string.
               sb.append(line);
            }
          
            //Send response to SAP for further processing.  
            if (sb.toString().trim().length() > 0)
            {
               // The body is expected to be hex text and is decoded back to binary, mirroring the
               // encoding in HTTPClientEndpoint.send.
               sap.sendDataEvent(endpoint, Transform.getData(Transform.fromHexToBin(sb.toString())));
            }
            br.close();
         }
      }
      catch (Exception e)
      {
         // record the event
         HTTPClientEndpoint.recordEvent (e);
      }
      finally 
      {
         // Closes the reader on every path, including after an exception; a second close after the
         // one above is harmless.
         if(br != null) {
             try {
                br.close();
             } catch (Exception ex) {
                // ignore
             }
         } 
      }
   }

}
