package belvidor.realtime.irp.ipc;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.node.ASapFactory;
import belvidor.realtime.sdk.node.NodeConnectionConfiguration;
import belvidor.realtime.sdk.node.NodeSapConfiguration;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * The SAP factory for creating SAPs that use four-byte, big-endian length message framing.
 * <p>
 * <table border="1" width="100%">
 * <tbody>
 * <tr><td>TCPKeepAlivesEnabled</td><td>Advanced configuration parameter; default is false. Turn on the keepAlives flag on the Socket so that inactive connections are released when OS network configuration permits this.</td></tr>
 * <tr><td>AsyncEnabled</td><td>Advanced Configuration parameter; default is false. Indicates if asynchronous IO is used to send messages on this SAP or not</td></tr>
 * </tbody>
 * </table>
 * </p>
 */
public class QuadByteBigEndianLengthSapFactory extends ASapFactory 
{

   /**
    * Creates a client SAP that uses four-byte big-endian message length formatting to 
    * format messages
    * 
    * @param sapConfig the configuration to use to create the SAP
    * @param q the queue to handle the events on
    * @param userRef the "user reference" object that the SAP will manage 
    *                   (see {@link Sap#Sap(String, Queue, Object)})
    * @return the newly created SAP
    * @throws Exception
    */
   @Override
   public Sap createClientSap(NodeSapConfiguration sapConfig, Queue q, Object userRef)
            throws Exception
   {
      // Rejected before anything is created, so a mismatched configuration never produces a SAP.
      if (!sapConfig.isClient())
      {
         throw new XSoftwareFailure("SAP configuration is not for a client SAP");
      }

      try
      {
         Config config = new Config(sapConfig.getAddress(), sapConfig.getSetupData());
         QuadByteBigEndianLengthSap sap;

         // An empty address creates a client SAP without a fixed host and port.
         if (config.isAddressEmpty())
         {
            sap = new QuadByteBigEndianLengthSap(sapConfig.getSapName(), q, userRef, 
                     config.isAsyncEnabled(), config.isTcpKeepAlivesEnabled());
         }
         else
         {
            sap = new QuadByteBigEndianLengthSap(sapConfig.getSapName(), q, userRef, 
                     config.getHostname(), config.getPort(), config.isAsyncEnabled(), 
                     config.isTcpKeepAlivesEnabled());
         }

         return sap;
      }
      catch (Exception ex)
      {
         // Wraps any parse or construction failure with the address and setup data, keeping the
         // original exception as the cause.
         XSoftwareFailure newEx = new XSoftwareFailure(
                  "Error creating client sap with SAP Config Address of: " +
                   sapConfig.getAddress() + " and setup data of " + 
                   sapConfig.getSetupData());
         newEx.initCause(ex);
         throw newEx;
      }

   }

   /**
    * Creates a server SAP that uses four-byte big-endian message length formatting to 
    * format messages
    * 
    * @param sapConfig the configuration to use to create the SAP
    * @param q the queue to handle the events on
    * @param userReference the "user reference" object that the SAP will manage 
    *                   (see {@link Sap#Sap(String, Queue, Object)})
    * @return the newly created SAP
    * @throws Exception
    */
   @Override
   public Sap createServerSap(NodeSapConfiguration sapConfig, Queue q, Object userReference)
            throws Exception
   {
      // A server SAP needs a configuration that is not marked as a client.
      if (sapConfig.isClient())
      {
         throw new XSoftwareFailure("SAP configuration is not for a server SAP");
      }

      try
      {
         Config config = new Config(sapConfig.getAddress(), sapConfig.getSetupData());

         Sap sap = new QuadByteBigEndianLengthServerSap(sapConfig.getSapName(), q, 
                  userReference,
                  sapConfig.isIPSecure(), sapConfig.getMaxNumberOfConnectionsAllowed(),
                  config.getHostname(), config.getPort(), config.isAsyncEnabled(), 
                  config.isTcpKeepAlivesEnabled());

         return sap;
      }
      catch (Exception ex)
      {
         XSoftwareFailure newEx = new XSoftwareFailure(
                  "Error creating server sap with SAP Config Address of: " + 
                  sapConfig.getAddress() + " and setup data of " + 
                  sapConfig.getSetupData());
         newEx.initCause(ex);
         throw newEx;
      }
   }

   /**
    * Gets an endpoint for sending messages to
    * 
    * @param sap the SAP to send the messages on
    * @param connectionConfig the connection configuration
    * @return the endpoint, or null if the connection address could not be processed
    */
   @Override
   public IClientEndpoint getEndpoint(Sap sap, NodeConnectionConfiguration connectionConfig)
   {
      try
      {
         // Only the address is parsed; connection setup data is ignored here.
         Config config = new Config(connectionConfig.getAddress());

         // The SAP must have been created by this factory; any other type fails the cast and falls
         // through to the catch below.
         return ((QuadByteBigEndianLengthSap) sap).getEndpoint(config.getHostname(), 
                  config.getPort());
      }
      catch (Exception e)
      {
         // Failures are recorded as an event rather than thrown, and the caller gets null.
         XSoftwareFailure newEx = new XSoftwareFailure(
                  "Error while processing Connection Config Address: " + 
                  connectionConfig.getAddress());
         newEx.initCause(e);
         EventRecorder.recordEvent(newEx);
         return null;
      }
   }
   
   /**
    * Allows a endpoint
    * 
    * @param sap the SAP that the endpoint was created on
    * @param connectionConfig the connection configuration
    */
   @Override
   public void allowEndpoint(Sap sap, NodeConnectionConfiguration connectionConfig)
   {
      // nothing to do
   }

   /**
    * Configuration parser for the Four Byte Big Endian Length SAP Factory
    */
   public static class Config
   {
      /** Is TCP Keep Alives Enabled */
      private boolean isTcpKeepAlivesEnabled = false;
      /** Is Async Enabled */
      private boolean isAsyncEnabled = false;
      /** Is the Address Empty */
      private boolean isAddressEmpty = false;
      /** The hostname */
      private String hostname = null;
      /** The port number */
      private int port = -1;

      /** The character that seperates a name=value pair */
      private static final char PARAM_NAME_VALUE_SEP = '=';
      /** the character that seperates configurations */
      private static final char PARAM_SEP = ',';

      /** the TCP Keep Alives Enabled Parameter Name */
      private static final String TCP_KEEP_ALIVES_ENABLED_PARAM_NAME = "TCPKeepAlivesEnabled";
      /** The Async Enabled Parameter Name */
      private static final String ASYNC_ENABLED_PARAM_NAME = "AsyncEnabled";

      /**
       * Constructor
       * 
       * @param address the address string from the SAP Configuration
       * @param setupDataString the setup data string from the SAP Configuration
       */
      public Config(String address, String setupDataString) throws Exception
      {
         // Null and "" both count as empty; whitespace-only text does not.
         if ((address == null) || isStringEmpty(address))
         {
            isAddressEmpty = true;
         }
         else
         {
            // The address has the form "host,port" and is split at the first comma: "hostA,5000"
            // gives hostname "hostA" and port 5000.
            int splitIndex = address.indexOf(',');
            hostname = address.substring(0, splitIndex);
            String portString = address.substring(splitIndex + 1, address.length());
            // A port that is not decimal digits throws NumberFormatException, which the factory
            // methods wrap.
            port = Integer.valueOf(portString, 10);
         }

         if ((setupDataString == null) || isStringEmpty(setupDataString))
         {
            return;
         }

         String[] splitSetupData = Pack.split(setupDataString, PARAM_SEP);
         // The first comma-separated field is skipped: "x,AsyncEnabled=true" only sets
         // AsyncEnabled.
         splitSetupData = copyStringArrayRange(splitSetupData, 1,
                  splitSetupData.length);

         for (int i = 0; i < splitSetupData.length; i++)
         {
            String nameValueString = splitSetupData[i];
            String nameValueTuple[] = Pack.split(nameValueString, PARAM_NAME_VALUE_SEP);
            String name = nameValueTuple[0];
            String value = nameValueTuple[1];

            // Names are matched case-sensitively, and any name other than these two throws.
            if (TCP_KEEP_ALIVES_ENABLED_PARAM_NAME.equals(name))
            {
               // Only "true", in any letter case, gives true; any other value gives false.
               isTcpKeepAlivesEnabled = Boolean.parseBoolean(value);
            }
            else if (ASYNC_ENABLED_PARAM_NAME.equals(name))
            {
               isAsyncEnabled = Boolean.parseBoolean(value);
            }
            else
            {
               throw new Exception("'"
                        + name + "' is not a valid parameter name.");
            }
         }
      }

      /**
       * Constructor
       * 
       * @param address the address string from the SAP Configuration
       */
      public Config(String address) throws Exception
      {
         this(address, null);
      }

      /** 
       * Checks if the address was empty
       * 
       * @return true if the address was empty
       */
      public boolean isAddressEmpty()
      {
         return isAddressEmpty;
      }

      /** 
       * Gets the hostname
       * 
       * @return the hostname
       */
      public String getHostname()
      {
         return hostname;
      }

      /** 
       * Gets the port
       * 
       * @return the port
       */
      public int getPort()
      {
         return port;
      }

      /** 
       * Checks if the "Keep Alives Enabled" was enabled
       * 
       * @return true if "Keep Alives Enabled" was enabled
       */
      public boolean isTcpKeepAlivesEnabled()
      {
         return isTcpKeepAlivesEnabled;
      }

      /** 
       * Checks if Async was Enabled
       * 
       * @return true if Async was enabled
       */
      public boolean isAsyncEnabled()
      {
         return isAsyncEnabled;
      }

      /** 
       * Checks if the given string was empty
       * 
       * @param string the string to check for emptiness
       * @return true if the string was empty
       */
      private boolean isStringEmpty(String string)
      {
         return "".equals(string);
      }

      /**
       * Copies a part of the given array of Strings
       * 
       * @param source the source to copy
       * @param startIndex the start index
       * @param endIndex the end index
       * @return the new array
       */
      private String[] copyStringArrayRange(String[] source, int startIndex,
               int endIndex)
      {
         // The result holds endIndex minus startIndex elements; start is inclusive and end is
         // exclusive.
         String returnValue[] = new String[endIndex - startIndex];
         int j = 0;

         for (int i = startIndex; i < endIndex; i++)
         {
            returnValue[j] = source[i];
            j++;
         }

         return returnValue;
      }
   }
}
