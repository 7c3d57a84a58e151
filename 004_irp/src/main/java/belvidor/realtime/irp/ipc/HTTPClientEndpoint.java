/*
 * Client endpoint that turns every outgoing message into a new HTTP POST to the configured base
 * URL plus IPPayments/inter/CardAuthorization.do. The payload is converted with
 * Transform.fromBinToHex into one form parameter, and extra headers come from the connection's
 * setup data. The constructor sends a connect event on the SAP and then reads the address and
 * setup data that send relies on. After the body is written, an HTTPClientReceiverThread takes the
 * open connection, reads the reply and posts it to the same SAP as a data event. Failures are
 * recorded through recordEvent, not thrown.
 */
package belvidor.realtime.irp.ipc;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.XPacketTooLarge;
import belvidor.realtime.sdk.node.NodeConnectionConfiguration;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

public class HTTPClientEndpoint implements IClientEndpoint
{
   private Sap sap = null;
   /**
    * Shared by all instances: every new endpoint raises it and keeps the value it reached as its own id.
    */
   private static int id = 0;
   /**
    * Number this instance took from the shared counter; returned by getId.
    */
   private final int endpointId;
   private String configured_url = null;
   private String setup_data = null;

   public HTTPClientEndpoint(Sap sap, NodeConnectionConfiguration connConfig)
   {
      this.sap = sap;
      id++;
      endpointId = id;

      // send endpoint connect
      sap.sendConnectEvent(this);

      // If reading the configuration throws, the error is recorded and both fields stay null, so
      // the endpoint is still built.
      try
      {
         configured_url = connConfig.getAddress();
         setup_data = connConfig.getSetupData();
      }
      catch (Exception e)
      {
         recordEvent(e);
      }
   }

   /**
    * Static so the receiver thread can use it too; each record gets the application name as
    * context and the OperationalIssue category on top of what constructEventRecord derives from
    * the exception.
    */
   public static void recordEvent(Exception e)
   {
      AEventRecord er = EventRecorder.constructEventRecord(e);
      er.addContext(new ApplicationContext(App.getName()));
      er.addCategory(OperationalIssue.getInstance());
      EventRecorder.recordEvent(er);
   }

   /**
    * Both connect and close do nothing, because send opens a fresh connection for each message.
    */
   public void connect()
   {
   }

   public void close()
   {
   }

   public int getId()
   {
      return endpointId;
   }

   @Override
   public String getRemoteAddress()
   {
      return configured_url;
   }

   public void send(String text) throws XPacketTooLarge
   {
      send(Transform.getData(text));
   }

   public void send(byte[] data) throws XPacketTooLarge
   {
      HttpURLConnection httpUrlConnection = null;
      URL url = null;
      String urlParameters = null;
      // Set JVM-wide on every send; it lets the JDK's HttpURLConnection accept restricted headers
      // set below, such as Host, Content-Length and Connection.
      System.setProperty("sun.net.http.allowRestrictedHeaders", "true");

      StringBuilder convert_tran_url = new StringBuilder();
      try
      {
         convert_tran_url.append(configured_url);
         convert_tran_url.append("/");
         convert_tran_url.append("IPPayments/inter/CardAuthorization.do");

      	url = new URL(convert_tran_url.toString());
         httpUrlConnection = (HttpURLConnection) url.openConnection();
      	
         // Parameters to send
         int msg_offset = 0;
         // With msg_offset 0 the whole array is copied; a null data array throws here and lands in
         // the catch below. The receiver thread applies fromHexToBin and getData to the reply, the
         // opposite conversions.
         urlParameters = "AuthorizationRequestParam=" + Transform.fromBinToHex(Transform.getString(Arrays.copyOfRange(data, msg_offset, data.length)));

         // Setup Requirement Headers 
         httpUrlConnection.setRequestProperty("POST",  "/IPPayments/inter/CardAuthorization.do HTTP/1.1");
         httpUrlConnection.setRequestProperty("Accept-Language", "en-us");
         httpUrlConnection.setRequestProperty("Content-Type", "plain/text");
         httpUrlConnection.setRequestProperty("User-Agent", "Application");
         httpUrlConnection.setRequestProperty("Host",  url.getHost() + (url.getPort() != -1 ? ":" + url.getPort() : ""));
         // Counts characters, which equals the bytes sent because writeBytes writes one byte per
         // character.
         httpUrlConnection.setRequestProperty("Content-Length", "" + urlParameters.length());
         httpUrlConnection.setRequestProperty("Cache-Control", "no-cache");
         httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
         // Populate optional SAP connection parameters for processor requirements
         boolean user_param_set = false;
         if (setup_data != null)
         {
            //optional input for retriving SAP configuration paramentes
            //origin,country,region,message,MerchNbr,RtInd
            String[] user_param;
         	user_param = Pack.split(setup_data,',');
            // Setup data such as a,b,c,d,e,f maps in order to the origin, country, region,
            // message, MerchNbr and RtInd headers; fields past the sixth are ignored, and fewer
            // than six sets none.
            if (user_param.length >= 6)
            {
               user_param_set = true;
               String origin = user_param[0];
               String country = user_param[1];
               String region = user_param[2];
               String message_type = user_param[3];
               String merchant_nbr = user_param[4];
               String ret_ind = user_param[5];
               httpUrlConnection.setRequestProperty("origin",  origin);
               httpUrlConnection.setRequestProperty("country",  country);
               httpUrlConnection.setRequestProperty("region",  region);
               httpUrlConnection.setRequestProperty("message",  message_type);
               httpUrlConnection.setRequestProperty("MerchNbr",  merchant_nbr);
               httpUrlConnection.setRequestProperty("RtInd",  ret_ind);
            }
         }   
         // Missing parameters are only recorded; the request is still sent.
         if (!user_param_set)
         {
            recordEvent(new Exception("Required SAP Connections params are not set. Please refer HTTP SAP Configuration"+ 
                                      " user guide."));
         }

         httpUrlConnection.setDoInput(true);
         httpUrlConnection.setDoOutput(true);
         httpUrlConnection.setUseCaches(false);
         httpUrlConnection.connect();
         	
         DataOutputStream data_opt_stream = null;
         data_opt_stream = new DataOutputStream(httpUrlConnection.getOutputStream ());
         data_opt_stream.writeBytes(urlParameters);
         		
         // Process response received from authorizer 
         Thread receiver_thread = new HTTPClientReceiverThread(sap, this, httpUrlConnection);
         // send returns without waiting, since the reply is read on the receiver thread.
         receiver_thread.start();
      }
      catch (Exception e)
      {
         recordEvent(e);
      }
   }
}
