/*
 * Sends the JDK's javax.net.ssl logger output to a debug stream from Shell, keyed by the
 * belvidor.ipc.ssl.mina.debug_file setting. initMinaTlsDebugLogger installs one handler and one
 * filter on that logger, and only on its first successful call. From then on, log() and the TLS
 * layer write through the same path: the filter drops payload dumps, the formatter adds a
 * timestamp and thread label, and the handler flushes after each record. Before initialisation, or
 * when Shell gives no stream, log() does nothing.
 */
package belvidor.realtime.sdk.ipc;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.management.ThreadInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Filter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.Threads;

public class MinaTlsDebugLogging {
    /**
     * Stays null until a debug stream was found. It is both the "enabled" flag for log() and the
     * guard that keeps repeat init calls from adding a second handler.
     */
    private static Logger logger = null;
    
    /**
     * javax.net.ssl logging into the configured debug stream
     */
    public static void initMinaTlsDebugLogger() {
        try{
           PrintStream debug_stream = Shell.getDebugStream("belvidor.ipc.ssl.mina.debug_file");
            if (debug_stream != null) {
                if (logger == null) {
                    Handler stream_handler = new DebugStreamHandler(debug_stream);
                    stream_handler.setLevel(Level.FINE);
                    logger = Logger.getLogger("javax.net.ssl"); 
                    logger.setLevel(Level.FINE);
                    logger.addHandler(stream_handler);
                    // The filter is set on the logger itself, so it rejects records before any
                    // handler sees them.
                    logger.setFilter(new DebugFilter());
                }
            }
        } catch (IOException e) {
            // An IOException from opening the stream is only recorded; logging then stays
            // disabled.
            EventRecorder.recordEvent(e);
        }
    }
    
    /**
     * Logs at INFO, which passes the FINE level set on both the logger and the handler.
     */
    public static void log(String message) {
        if (logger != null) {logger.log(Level.INFO, message); }
    }
    
    private static class DebugStreamHandler extends StreamHandler {
        public DebugStreamHandler(OutputStream debug_stream) {
            super(debug_stream, new DebugFormatter());
        }

        public synchronized void publish(LogRecord record) {
            super.publish(record);
            // Flushing after every record makes each line reach the stream at once instead of
            // waiting in the handler's buffer.
            flush();
        }
    }
    
    
    private static class DebugFilter implements Filter {
        
        /**
         * Drops records that begin with Raw, Plaintext or Padded plaintext, and READ:/WRITE:
         * records that mention application_data. Every other record passes.
         */
        public boolean isLoggable(LogRecord record) {
            String message = record.getMessage();
            if (message.startsWith("Raw ") 
                    || message.startsWith("Plaintext ")
                    || message.startsWith("Padded plaintext") 
                    || ((message.startsWith("WRITE:")&& message.contains("application_data")))
                    || (message.startsWith("READ:") && message.contains("application_data"))) {
                return false;
            }
            
            return true;
        }
    }
    
    
    private static class DebugFormatter extends Formatter{
      SimpleDateFormat timestamp_format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
      
      /**
       * Synchronized because the shared SimpleDateFormat is not thread-safe.
       */
      public synchronized String format(LogRecord record){
          Date now = new Date();
          String thread = "TID=" + record.getThreadID();
         
          try {
              ThreadInfo threadInfo  = Threads.getThreadInfo(record.getThreadID());
              if (threadInfo !=null) {
                  // If the lookup succeeds for thread 42 named "main", the label becomes "main,
                  // TID=42". Any failure is swallowed and the label stays "TID=42".
                  thread = threadInfo.getThreadName() + ", " + thread;
              }
          } catch (Throwable ignored) {}

          String param_string = "";
          if (record.getParameters()!=null) {
              Object[] p = record.getParameters();
              for (int i=0; i<p.length; i++) {
                  // Each log parameter is appended on its own line after the formatted message.
                  param_string += p[i]+System.lineSeparator();
              }
              
          }
          
          return "[" + timestamp_format.format(now) + " (" + thread + ")" + "] " 
          + formatMessage(record) + System.lineSeparator()+ param_string;
      }
  }
}
