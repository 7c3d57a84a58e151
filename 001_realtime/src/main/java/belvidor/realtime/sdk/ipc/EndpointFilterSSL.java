package belvidor.realtime.sdk.ipc;

import iaik.security.ssl.SSLContext;
import iaik.security.ssl.SSLServerContext;
import iaik.security.ssl.SSLTransport;
import iaik.security.ssl.SSLTransportSpi;
import iaik.security.ssl.Session;
import iaik.x509.X509ExtensionInitException;
import iaik.x509.extensions.BasicConstraints;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcNetworkCommunicationsLockSslStaleFilter;
import belvidor.realtime.sdk.eventrecorder.events.SslHandshakeTerminated;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Endpoint filter that negotiates an SSL connection with the remote peer.
 */
class EndpointFilterSSL extends EndpointFilter 
{
   private boolean ssl_connected = false;
   private boolean endpoint_connected = false;
   private SSLTransport ssl_transport = null;
   private SSLTransportThread ssl_transport_thread = null;
   private SSLContext ssl_context = null; 
   private ByteArrayInputStream receive_stream = null;
   private ByteArrayOutputStream send_stream = null; 
   private Throwable disconnect_exception = null; //if disconnect exception observed while in disconnect method
   private Thread acquiring_thread = null;

   //----------------------------------------------------------------------------
   //
   // Constructor
   //
   //----------------------------------------------------------------------------
   public EndpointFilterSSL() 
   {
      super();
      receive_stream = new ByteArrayInputStream();
      send_stream = new ByteArrayOutputStream();
   }

   //----------------------------------------------------------------------------
   //
   // Send and handle events
   //
   //----------------------------------------------------------------------------
  
   /**
    * send input stream to ssl output stream
    */
   public void send(byte[] data) 
   {
      // Both flags must be set; before the handshake finishes, ssl_output is still null in the
      // transport thread.
      if ((!endpoint_connected) || (!ssl_connected)) 
      {
         //write on closed ssl output stream will throw exception 
         //let's not even try
         return;
      }

      try
      {
         // The write encrypts the data and ends in ByteArrayOutputStream, which takes the
         // communications lock itself.
         ssl_transport_thread.write(data);
      }
      catch(IOException e) {/* Should be received by data event!!*/}
   }
     
      
   /**
    * Notify this filter of a connect event from the filter below.
    */
   public void connectedEvent() 
   {
      endpoint_connected = true;
      // Reset at each connect; send drops data until the handshake on the new transport succeeds.
      ssl_connected = false;
      
      try
      {
         ssl_context = SSLManager.getSSLContext(sap);
      }
      catch(XSSLContextRetrievalTimeout e)
      {
         // Failing to get the context is reported as a disconnect carrying the timeout; a null
         // context is reported with no cause.
         notifyFilterStackOfDisconnectedEvent(e);   
         return;
      }
      
      if (ssl_context == null)
      {
         notifyFilterStackOfDisconnectedEvent(null);
         return;
      }
      
      try
      {
         //start out ssl transport on a fresh receive stream
         receive_stream = new ByteArrayInputStream();
         ssl_transport = 
            new SSLTransport(
                  new ByteArrayStreamTransport(
                     receive_stream, send_stream, ssl_context, endpoint.getRemoteAddress()));

         //open transport (negotiate ssl) in separate thread
         ssl_transport_thread = new SSLTransportThread();
         // The handshake blocks on reads of receive_stream that dataEvent feeds, so it must not
         // run on the thread that delivers data events.
         ssl_transport_thread.start();
      }
      catch(IOException e)
      {
         notifyFilterStackOfDisconnectedEvent(e);
      }
   }
      
    
   /**
    * dataEvent
    * put encrypted data on receive stream 
    * this will be picked up by the ssl transport thread which will decrypt it
    */
   public void dataEvent(byte[] data) 
   {
      // Encrypted bytes are queued for the SSL transport; nothing is decrypted on this thread.
      receive_stream.appendBytes(data);
   }
   
   
   /**
    * Notify this filter of a disconnected event from the filter below.
    */
   public void disconnectedEvent(Throwable exception) 
   {
      // Kept so that the transport thread's finally block can pass the original cause up with its
      // disconnect event.
      disconnect_exception = exception; //stored off for use after lock acquired
      endpoint_connected = false;

      //If this thread is acquiring the endpoint's communications lock, 
      //execute on this thread
      if(Thread.currentThread().equals(acquiring_thread))
      {
         super.disconnectedEvent(exception);
      }
      //Otherwise let the transport thread handle the disconnect by
      //closing its receive stream
      else if(ssl_transport_thread != null)
      { 
         // Closing the receive stream makes the transport thread's read return end of stream; the
         // thread then sends the disconnect itself and cleans up in its finally block.
         ssl_transport_thread.closeSSLRecieveStream();
      }
      else
      {
         // No transport thread exists, for example when the handshake was never started, so
         // cleanup and notification run on this thread.
         notifyFilterStackOfDisconnectedEvent(exception);
      }
   }
   
   
   /**
    * Notify filter stack of disconnected event, this method ensures proper cleanup
    */
   protected void notifyFilterStackOfDisconnectedEvent(Throwable exception)
   {
      cleanupConnection();
      super.disconnectedEvent(exception);
   }
   
   
   //----------------------------------------------------------------------------
   //
   // Close method
   //
   //----------------------------------------------------------------------------
   
   /**
    * Notify this filter of a close.
    */
   public void close() 
   {   
      // Cleanup runs before super.close so the SSL session is removed and the transport thread
      // stopped while the filter is still wired up.
      cleanupConnection();
      super.close();
      endpoint_connected = false;
   }

   
   /**
    * Cleans up the connection threads, sessions and streams
    */
   private void cleanupConnection()
   {
      if (ssl_transport_thread != null)
      {
         // The cached session is removed only when a transport thread exists, that is, only when a
         // handshake was started.
         SSLManager.removeSSLSession(sap,  endpoint);
         ssl_transport_thread.close(); //closes ssl input stream which unblocks read
         // Nulled so that a later cleanup or disconnect does not act on the stopped thread again.
         ssl_transport_thread = null;
      }
   }
   

   //----------------------------------------------------------------------------
   //
   // Acquire and release locks
   //
   //----------------------------------------------------------------------------
   
   /**
    * Overridden to store off initiating thread.
    */
   @Override
   protected boolean acquireCommunicationsLock()
   {
      try
      {
         // Records the thread taking the lock so that disconnectedEvent, if it runs on that same
         // thread, finishes the disconnect inline instead of handing it to the transport thread.
         acquiring_thread = Thread.currentThread();
         return super.acquireCommunicationsLock();
      }
      finally
      {
         // Cleared in finally whether the acquire succeeds or throws, so a later event on this
         // thread is not taken for one raised during acquisition.
         acquiring_thread = null;
      }
   }

   
   /** 
    * Overridden to store off initiating thread.
    */
   @Override
   protected boolean acquireCommunicationsLock(boolean should_cleanup, boolean is_long_acquisition)
   {
      try
      {
         acquiring_thread = Thread.currentThread();
         return super.acquireCommunicationsLock(should_cleanup, is_long_acquisition);
      }
      finally
      {
         acquiring_thread = null;
      }
   }
   
   
   /**
    * Overridden because ssl needs some special treatment to ensure
    * the use of this code doesn't leave ssl in an uninitialized state
    */
   @Override
   public void notifyCloseStale()
   {
      // Nothing to do if the stream is already closed or no thread exists; this keeps the stale
      // event from being logged more than once for the same stream.
      if (receive_stream.closed || ssl_transport_thread == null)
      {
         return;
      }
      
      //closes ssl receive stream which
      //unblocks ssl transport threads read
      ssl_transport_thread.closeSSLRecieveStream();
      
      //log that this condition occured
      EventRecorder.recordEvent(
            new IpcNetworkCommunicationsLockSslStaleFilter(
                  new AContext[] {new SapContext(sap)},
                  new String[] {getThreadDetails(ssl_transport_thread), getThreadDetails(Thread.currentThread())}));
   }
   

   
   /**
    * Return string representation of specified thread
    */
   private String getThreadDetails(Thread thread)
   {
      if (thread == null)
      {
         return "[unknown]";
      }

      String detail = "Thread name: " + thread.getName(); 
      
      // A thread that has finished can return an empty trace, in which case only the name is
      // given.
      StackTraceElement[] elements = thread.getStackTrace();
      if(elements != null && elements.length > 0)
      {
         detail = detail + "\n\nStack back trace:\n"; 
         for(int j=0; j<elements.length; j++) 
         {
            detail = detail + " " + elements[j].toString() + "\n";
         }
      }
      
      // trim removes the final newline of the trace.
      return detail.trim();
   }
   
   
   //----------------------------------------------------------------------------
   //
   // Child Thread Class
   //
   //----------------------------------------------------------------------------
   /**
    * SSLTransportThread
    * Opens the ssl connection and does the ssl handshake
    * If handshake succeeds SSLTransportThread sends event-receiver
    * a connect event else it sends a disconnect(exception) event
    * 
    */
   private class SSLTransportThread extends Thread 
   {
      private static final String LINE_SEP = "--------------------------------------------------------------------------------";
      private static final String INDENT_STR = "   ";
      private static final String DEBUG_HANDSHAKE_STARTING = "Handshake starting (Application: %s; SAP: %s; Endpoint remote address: %s)";
      private static final String DEBUG_SESSION_CREATED = "Session created (Application: %s; SAP: %s; Endpoint remote address: %s)";
      
      private InputStream  ssl_input = null;
      private OutputStream ssl_output = null;
      private boolean      closed = false; //set when close seen
      private boolean      debugging = false;
      
      
      public SSLTransportThread()
      {
         super("SSLTransportThread - " + sap.getDescription() + " (" + endpoint.getRemoteAddress() + ")");
         // Set as daemon so a blocked handshake or read does not keep the JVM running.
         setDaemon(true);
      }
      
      

      /*
       * Sends the specified data out the ssl socket.
       */
      public void write(byte[] data) throws IOException
      {
         ssl_output.write(data);
      }
      
      
      /**
       * Passes decrypted data to the receive filter.
       */
      public void dataEvent(byte[] data)
      {
         try
         {
            //check comms unlocked, then lock
            if (acquireCommunicationsLock())
            {
               synchronized(mutex) //lock receive_filter from site changes
               {
                  receive_filter.dataEvent(data);
               }
            }
         }
         finally
         {
            releaseCommunicationsLock();
         }
      }

      /**
       * connectEvent
       */
      public void connectEvent()
      { 
         try
         {
            //acquire comms lock
            if (acquireCommunicationsLock())
            {
               synchronized(mutex) //lock receive_filter from site changes
               {
                  receive_filter.connectedEvent();
               }
            }
         }
         finally
         {
            releaseCommunicationsLock();
         }
      }

      
      /**
       * disconnectEvent
       */
      public void disconnectEvent(boolean must_close)
      {
         disconnectEvent(must_close, null);
      }
      
      
      public void disconnectEvent(boolean must_close, Throwable cause)
      {
         // Only the first of disconnectEvent or close runs; the closed flag is what later lets
         // run's read loop end.
         if (closed)
         {
            return; //already disconnected so ignore this event
         }
         closed = true;

         //interrupt blocking thread to release
         SSLManager.releaseThreads(sap);
         
         //allow reads to return empty
         if (ssl_transport_thread != null)
         {  
            ssl_transport_thread.closeSSLRecieveStream();
         }
         
         try
         {
            //check comms unlocked, then lock
            if (acquireCommunicationsLock())
            {
               synchronized(mutex) //lock receive_filter from site changes
               {
                  //notifyFilterStackOfDisconnectedEvent will call super.disconnectedEvent
                  notifyFilterStackOfDisconnectedEvent(cause);
                  // The client side also closes the filter after a failed handshake; the read loop
                  // ending after a good connect passes false.
                  if (must_close)
                  {
                     EndpointFilterSSL.this.close();
                  }
               }
            }
         }
         finally
         {
            releaseCommunicationsLock();
         }
      }
      
      
      /**
       * Close receive stream
       */
      protected void closeSSLRecieveStream()
      {
         receive_stream.close();
      }
      
      
      /**
       * close
       * This method stops the thread and closes stream but does not send any events!!
       */
      public void close()
      {
         if (closed)
         {
            return; //already disconnected so ignore this event
         }
         // Unlike disconnectEvent, no disconnect event goes up the stack here; the filter is just
         // closed.
         closed = true;

         //interrupt blocking thread to release
         SSLManager.releaseThreads(sap);
         
         //allow reads to return empty
         closeSSLRecieveStream();
         
         try
         {
            //check comms unlocked, then lock
            if (acquireCommunicationsLock())
            {
               synchronized(mutex) //lock receive_filter from site changes
               {
                  // EndpointFilterSSL.close calls cleanupConnection, which calls this close again;
                  // the closed flag set above makes that nested call return at once.
                  EndpointFilterSSL.this.close();
               }
            }
         }
         finally
         {
            releaseCommunicationsLock();
         }
      }
       
   
      private void cleanUpTransport()
      {
         try
         {
            //closes all streams and sockets
            ssl_transport.close();
         }
         catch(IOException e)
         {
            EventRecorder.recordEvent(e);
         }
      }
   
      
      /**
       * run
       *  method that:
       *    o  negotiates the ssl session
       *        if handshake fails we call disconnect(ipc exception)
       *    o  waits on the ssl input stream and passes on decrypted data
       */
      @Override
      public void run() 
      {
         // A failure ends a server endpoint with a plain close and a client endpoint with a
         // disconnect event plus close; every failure branch below follows this rule.
         boolean is_server = EndpointFilterSSL.this.sap instanceof ServerSap; 
         try
         {
            try
            {
               //-------------------------------------------------------------------------------------------
               // Capture debug output, if enabled
               //-------------------------------------------------------------------------------------------
               try 
               {
                  PrintStream debug_stream = Shell.getDebugStream("belvidor.ipc.ssl.debug_file");
                  if (debug_stream != null)
                  {
                     DebugWriter writer = new DebugWriter(debug_stream, EndpointFilterSSL.this.sap.getDescription(), EndpointFilterSSL.this.endpoint.getRemoteAddress()); 
                     // The debug writer has to be set before the streams are fetched below, since
                     // the handshake runs then, so its output is captured.
                     EndpointFilterSSL.this.ssl_transport.setDebugStream(writer);
                     debugging = true;
                  }
                  else
                  {
                     debugging = false;
                  }
               }
               catch (IOException e)
               {
                  debugging = false;
                  EventRecorder.recordEvent(e);
               }
               
               //-------------------------------------------------------------------------------------------    
               // Dump SSL Context info to debug output
               //-------------------------------------------------------------------------------------------
               debugSSLContextInfo();
               
               
               // The handshake runs while the streams are fetched; an IOException here means the
               // negotiation failed.
               ssl_input  = EndpointFilterSSL.this.ssl_transport.getInputStream();
               ssl_output = EndpointFilterSSL.this.ssl_transport.getOutputStream(); 
            }
            catch(IOException e)
            {
               EventRecorder.recordEvent(
                     new SslHandshakeTerminated(
                           new AContext[] {
                                 new SapContext(sap),
                                 new EndpointContext(endpoint),
                           },
                           new String[] {e.getMessage()}
                     ));
               if (is_server)
               {
                  close();
               }
               else
               {
                  disconnectEvent(true, e);
               }
               // This return still runs the outer finally, which cleans up the transport;
               // ssl_connected is still false, so no second disconnect is sent.
               return;
            }
            
            
            /*
             * At this point the ssl handshake is successful
             * Below: check certificate in handshake is trusted
             *        set ssl connected to true
             *        notify control filter of connected event
             *        start monitoring ssl input stream for ep decrypted data
             */
            
            //Cache the session created
            Session ssl_session = EndpointFilterSSL.this.ssl_transport.getSession();
            // The session is cached before the peer is checked; if the check fails,
            // cleanupConnection removes it again through close.
            SSLManager.setSSLSession(sap, endpoint, new SSLManager.Session(ssl_session));
            
            //-------------------------------------------------------------------------------------------
            // Write session info to debug output
            //-------------------------------------------------------------------------------------------
            debugSessionCreatedInfo(ssl_session);
            
            /*
             * Check peer certificate
             */
            X509Certificate[] peer_cert_chain = ssl_session.getPeerCertificateChain();
            if (peer_cert_chain != null)
            {
               int leaf_cert_index = -1;
               BasicConstraints cert_ba = null;
               
               // The leaf is the first certificate that has no BasicConstraints extension or is
               // not a CA. A certificate whose extension cannot be parsed is skipped, so a chain
               // made up only of such certificates has no leaf.
               for (int i=0; i<peer_cert_chain.length; i++)
               {
                  try
                  {
                     cert_ba = (BasicConstraints) ((iaik.x509.X509Certificate)peer_cert_chain[i]).getExtension(BasicConstraints.oid);
                     if (cert_ba == null || !cert_ba.ca())
                     {
                        leaf_cert_index = i;
                        break;
                     }
                  }
                  catch (X509ExtensionInitException e)
                  {
                     /* Check next cert in the chain */
                  }
               }
               String err_msg = null;
               
               if (leaf_cert_index < 0)
               {
                  err_msg = "Unable to determine remote peer's certificate. No leaf (i.e. non-CA) certificate was provided.";
               }
               else if (!SSLManager.doesSapTrustCertificate(sap, peer_cert_chain[leaf_cert_index]))
               {
                  // Element numbers in messages start at 1, so the first certificate in the chain
                  // is element 1.
                  err_msg = "The remote entity did not provide a trusted certificate. Element " + (leaf_cert_index+1) + 
                            " was determined to be the leaf certificate but it did not match the serial number and signature of any of the trusted external certificates configured for the SAP.";
               }
               
               if (err_msg != null)
               {
                  //Dump the received certs
                  StringBuffer sb = new StringBuffer(err_msg);
                  sb.append("\r\n\r\n");
                  sb.append("The certificate chain provided in the handshake consisted of the following certificates:\r\n");
                  for (int i=0; i<peer_cert_chain.length; i++)
                  {
                     // An extension that fails to parse here throws and is caught by the outer
                     // catch, which logs it and ends the thread without sending the handshake
                     // event.
                     BasicConstraints cert_bc = (BasicConstraints) ((iaik.x509.X509Certificate)peer_cert_chain[i]).getExtension(BasicConstraints.oid);
                     sb.append("====[ Element "+(i+1)+" ]=================================\r\n");
                     sb.append(peer_cert_chain[i]);
                     if (cert_bc != null)
                     {
                        sb.append(cert_bc);
                     }
                     sb.append("\r\n");
                  }
                  err_msg = sb.toString();
                  
                  AEventRecord event = new SslHandshakeTerminated(
                        new AContext[] {new SapContext(sap), new EndpointContext(endpoint)},
                        new String[] {err_msg});

                  debugEvent(event);
                  EventRecorder.recordEvent(event);

                  if (is_server)
                  {
                     close();
                  }
                  else
                  {
                     disconnectEvent(true);
                  }

                  return;
               }
            }
            else if (!SSLManager.doesSapTrustCertificate(sap, null))
            {
               AEventRecord event = new SslHandshakeTerminated(
                     new AContext[] {new SapContext(sap), new EndpointContext(endpoint)},
                     new String[] {"The remote entity did not provide a certificate."});

               debugEvent(event);
               EventRecorder.recordEvent(event);

               if (is_server)
               {
                  close();
               }
               else
               {
                  disconnectEvent(true);
               }

               return;
            }
            
            
            //-----------------------------------------------------------
            //update status then monitor incoming data and send events! 
            //-----------------------------------------------------------
            
            ssl_connected = true; //ssl complete!
               
            //notify receive filters of connect event
            connectEvent();
            
            // declare data array here for efficiency
            byte data[] = new byte[32768]; //input array for waiting on ssl input stream
            boolean eof = false;
            
            while (!eof && !closed)
            { 
               try
               {
                  //the below will block until data is received!
                  //this is why disconnectEvent & close closes the ssl_input stream
                  int read = ssl_input.read(data, 0, data.length);
                  // A read of 0 still sends an event with an empty array; only -1 ends the loop.
                  if ( read >= 0 )
                  {
                     byte[] clear_data = new byte[read];
                     System.arraycopy(data, 0, clear_data, 0, clear_data.length);
                     dataEvent(clear_data); //copy before handing off to called
                  }
                  else
                  {
                     //end of stream, stop reading
                     eof = true;
                  }
               }
               catch(IOException e)
               {
                  //read failed, stop reading
                  eof = true;
               }
            }
         }
         catch (Throwable e)
         {
            // Errors seen after close, such as reads failing on a closed stream, are not logged.
            if (!closed)
            {
               EventRecorder.recordEvent(e);
            }
         }
         finally
         {
            //send disconnect only if connect has been sent
            if (ssl_connected){
               // A disconnect is sent only if connect was sent, keeping connect and disconnect
               // events paired for the filters above.
               disconnectEvent(false, disconnect_exception); //notify of disconnect event, if close called do not call close
            }
            
            //close the transport object and its streams
            cleanUpTransport();
            
            ssl_connected = false;
         }
      }
      
      
      /**
       * Outputs the specified event recorded via the {@link EventRecorder}
       * to the debug stream.
       * @param event The {@link AEventRecord} instance to be debugged as an error record 
       */
      private void debugEvent(AEventRecord event)
      {
         if (!debugging)
         {
            return;
         }
         // The low word of the event ID is padded with zeros to 5 digits, so 42 prints as 00042.
         String event_id = Pack.resize(String.valueOf(AEventRecord.getLowWord(event.getEventId())), 5, '0', false);
         String event_title = event.getFormattedTitle();
         String event_description = event.getFormattedMessage(); 
            
         debug(
               "Belvidor event ID " + event_id + " : " +  
               event_title + System.lineSeparator() + 
               event_description);
      }

      
      /**
       * Logs output showing details of the SSL context used for the handshake
       * session.
       */
      private void debugSSLContextInfo()
      {
         if (!debugging)
         {
            return;
         }
         
         StringWriter buffer = new StringWriter();
         PrintWriter writer = new PrintWriter(buffer);
         
         writer.println();
         writer.println(LINE_SEP);
         writer.println(String.format(DEBUG_HANDSHAKE_STARTING, App.getName(), EndpointFilterSSL.this.sap.getDescription(), EndpointFilterSSL.this.endpoint.getRemoteAddress()));
         writer.println("SSL context:");
         try 
         {
            String ssl_context_str = EndpointFilterSSL.this.ssl_context.toString();
            String[] ssl_context_lines = ssl_context_str.split("\n");
            for (String line : ssl_context_lines) 
            {
               writer.println(INDENT_STR + line);
            }
         } 
         catch (Exception e) 
         {
            writer.println("Error occured while obtaining SSL context: \n "+e.getMessage());
         }
         writer.println(LINE_SEP);
         
         debug(buffer.toString());
      }

      
      /**
       * Logs output showing details of the SSL session created by the
       * handshake.
       */
      private void debugSessionCreatedInfo(Session ssl_session)
      {
         if (!debugging)
         {
            return;
         }
         
         StringWriter buffer = new StringWriter();
         PrintWriter writer = new PrintWriter(buffer);
         
         writer.println();
         writer.println(LINE_SEP);
         String session_info = String.format(DEBUG_SESSION_CREATED, App.getName(), EndpointFilterSSL.this.sap.getDescription(), EndpointFilterSSL.this.endpoint.getRemoteAddress());
         writer.println(session_info);
         writer.println("Session info:");
         String ssl_session_str = ssl_session.toString();
         String[] ssl_session_lines = ssl_session_str.split("\n");
         for (String line : ssl_session_lines) 
         {
            writer.println(INDENT_STR + line);
         }
         writer.println(LINE_SEP);
         
         debug(buffer.toString());
      }

      
      /**
       * Sends the specified message string to the debug output stream.
       * @param str The value to be logged
       */
      private void debug(String str)
      {
         if (!debugging)
         {
            return;
         }
         
         EndpointFilterSSL.this.ssl_transport.debug(str);
      }
      
   } // endof SSLTransportThread....
   
   // ----------------------------------------------------------------------------
   // Debug writer class
   // ----------------------------------------------------------------------------
   private static class DebugWriter extends PrintWriter
   {
      private static final String LINE_START = "[%s (%s;%s)] ";
      
      private String sap_name;
      private String endpoint_remote_address;
      private SimpleDateFormat timestamp_format = null;
      
      //----------------------------------------------------------------------------
      //
      // Constructors
      //
      //----------------------------------------------------------------------------
      public DebugWriter(PrintStream stream, String sap_name, String endpoint_remote_address)
      {
         // Autoflush is on, so each println is written out straight away.
         super(stream, true);
         this.sap_name = sap_name;
         this.endpoint_remote_address = endpoint_remote_address;
         // SimpleDateFormat is not thread-safe; each writer has its own instance.
         this.timestamp_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
      }
      
      //----------------------------------------------------------------------------
      //
      // Public methods
      //
      //----------------------------------------------------------------------------
      
      @Override
      public void println(String line)
      {
         Date now = new Date();
         String decorated_line = 
                String.format(
                    LINE_START + line, 
                    timestamp_format.format(now),
                    this.sap_name,
                    this.endpoint_remote_address);
            
         super.println(decorated_line);
      }
   }
   
   
   // ----------------------------------------------------------------------------
   // byte array parent transport class
   // ----------------------------------------------------------------------------
   private static class ByteArrayStreamTransport extends SSLTransportSpi 
   {
      private ByteArrayInputStream in = null;
      private ByteArrayOutputStream out = null;
      private String remote_host = null; 
      
      
      public ByteArrayStreamTransport(ByteArrayInputStream in, 
                                         ByteArrayOutputStream out, 
                                         SSLContext context,
                                         String remote_address) 
      {
         // The spi acts as client unless it was given a server context, so which side starts the
         // handshake follows the context from SSLManager.
         super(context, (context instanceof SSLServerContext) ? false : true);
         this.in = in;
         this.out = out;
         
         // The remote address may carry a port after a comma; only the host part is given as the
         // peer name. Checking > 0 means a leading comma keeps the whole string.
         if (remote_address != null && remote_address.indexOf(',') > 0)
         {
            //eg remote addr = 203.0.113.10,2705
            remote_host = remote_address.substring(0, remote_address.indexOf(','));
         }
         else
         {
            remote_host = remote_address;
         }
      }

      
      protected InputStream engineGetInputStream() throws IOException 
      {
         return in;
      }

      
      protected OutputStream engineGetOutputStream() throws IOException 
      {
         return out;
      }

      
      protected void engineClose() throws IOException 
      {
         in.close();
         out.close();
      }

      
      protected String engineGetRemotePeerName() 
      {
         return remote_host;
      }
   }
   
   
   // ----------------------------------------------------------------------------
   // byte array input stream class
   // ----------------------------------------------------------------------------
   private class ByteArrayInputStream extends InputStream
   {
      byte[] data = new byte[0];
      boolean closed = false;

      
      public synchronized int read() 
      {
         if (closed && data.length == 0) //end of stream!
         {
            return -1;
         }
         
         if (data.length == 0) //wait on data
         {
            try 
            {
               // Only one wait is done: a wakeup from close with no data returns -1, and a wakeup
               // from appendBytes always leaves data, so the code below never sees an empty array.
               wait();
               if (closed && data.length == 0) //end of stream!
               {
                  return -1;
               }
               //seen data fall through
            } 
            catch (InterruptedException e)
            {
               return -1;
            }
         }
         
         //if reached, already have some data
         byte[] temp = new byte[data.length - 1];
         // Masked to 0..255 so a byte of 0xFF comes back as 255, not -1, which would read as end
         // of stream.
         int return_byte = data[0] & 0xFF;
         System.arraycopy(data, 1, temp, 0, temp.length );
         data = temp;
         
         return return_byte;
      }
      
      
      public synchronized int read(byte[] buffer) 
      {
         return read(buffer, 0, buffer.length);
      }
      

      public synchronized int read(byte[] buffer, int offset, int max_length)
      {
         // Bytes still buffered after close are handed out before -1 is returned, so data already
         // received is not dropped.
         if(closed && data.length == 0) //end of stream!
         {
            return -1;
         }
         
         if(data.length == 0) //wait on data
         {
            try{
               // The only wakeups come from close and appendBytes, both under this monitor; a
               // close with nothing buffered ends the stream, otherwise the buffered bytes are
               // handed out first.
               wait();

               if(closed && data.length == 0) //end of stream!
               {
                  return -1;
               }
               //seen data fall through
            }catch(InterruptedException e){
               // An interrupt, such as one raised by releaseThreads, is reported as end of stream
               // so the SSL layer stops reading.
               return -1;
            }
         }
         
         // Returns at most what is buffered, never blocking for the full max_length; with 10 bytes
         // buffered and max_length 32768, 10 bytes come back and the buffer empties.
         int ret_length = max_length < data.length ? max_length : data.length;
         
         //if reached, already have some data
         System.arraycopy(data, 0, buffer, offset, ret_length);
         
         byte[] temp = new byte[data.length - ret_length];
         System.arraycopy(data, ret_length, temp, 0, temp.length );
         data = temp;
         
         return ret_length;
      }
      
      
      public synchronized int available() 
      {
         return data.length;
      }

      
      public synchronized void close() 
      {
         // notifyAll wakes any reader blocked in wait so it can return -1; this is how close and
         // disconnect unblock the transport thread.
         closed = true;
         notifyAll();
      }
      
      
      public synchronized void appendBytes(byte[] new_data) 
      {
         // Grows by copying into a new array each time; the buffer has no upper bound, and it only
         // shrinks as reads take bytes out.
         byte[] temp = new byte[data.length + new_data.length];
         System.arraycopy(data, 0, temp, 0, data.length);
         System.arraycopy(new_data, 0, temp, data.length, new_data.length);
         data = temp;
         // Wakes a reader waiting on an empty buffer.
         notifyAll();
      }
   }
   
   
   // ----------------------------------------------------------------------------
   // byte array output stream class
   // ----------------------------------------------------------------------------
   private class ByteArrayOutputStream extends OutputStream
   {
      byte[] data = new byte[0];


      public void write(int b) 
      {
         try
         {
            // Encrypted bytes from the SSL layer go straight to the filter below under the
            // communications lock; if the lock is not got, the bytes are dropped without notice.
            if (acquireCommunicationsLock(false, false))
            {
               synchronized(mutex) //lock send_filter from site changes
               {
                  send_filter.send( new byte[]{ (byte) b } );
               }
            }
         }
         finally
         {
            // Released in finally even when acquisition failed, the same pattern used in every
            // lock block in this file.
            releaseCommunicationsLock();
         }
      }
      
      
      public void write(byte[] new_data) 
      {
         write(new_data, 0, new_data.length);
      }

      
      public void write(byte[] new_data, int offset, int length) 
      {   
         try
         {
            if (acquireCommunicationsLock(false, false))
            {
               synchronized(mutex) //lock send_filter from site changes
               {
                  // Copies only the offset..offset+length slice, because send takes a whole array.
                  byte[] send_bytes = new byte[length];
                  System.arraycopy(new_data, offset, send_bytes, 0, length);
                  send_filter.send( send_bytes );
               }
            }
         }
         finally
         {
            releaseCommunicationsLock();
         }
      }
   }

}
