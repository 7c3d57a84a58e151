package belvidor.realtime.apps.systeminfo.infocollection.helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import belvidor.realtime.apps.systeminfo.enums.ERealtimeAppInstallType;
import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.env.Shell;

/**
 * Information that several SystemInfo collectors and report generators
 * share: the host name, the report date, and how the Realtime Framework is
 * installed on this machine.
 *
 */
public class InfoCollectionHelper
{
    /** The name of the Realtime Framework in the application registry. */
    public static final String REALTIME_FRAMEWORK_APP_NAME = "Realtime Framework";

    /** The format of the report date. */
    public static final String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";

    /** The single instance. */
    private static InfoCollectionHelper instance = null;

    // public methods --------------------------------------------------------

    /**
     * Returns the single instance of the helper.
     * 
     * @return The helper.
     */
    public static synchronized InfoCollectionHelper getInstance()
    {
        // The method is synchronized so that two threads calling it at the same time cannot each
        // create an instance.
        if(instance == null)
        {
            instance = new InfoCollectionHelper();
        }
        return instance;
    }

    /**
     * Returns the name of this machine.
     * 
     * @return The host name, or "localhost" if it cannot be resolved.
     */
    public String getHostName()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch(UnknownHostException e)
        {
            // The fallback means the report always has a computer name, even when the local name
            // does not resolve.
            return "localhost";
        }
    }

    /**
     * Returns the current date and time as shown in the report headings.
     * 
     * @return The date string, in the format DATE_FORMAT.
     */
    public String getDateString()
    {
        // A new formatter on each call, because SimpleDateFormat keeps state while formatting and
        // must not be shared between threads. The format gives day-month-year with a 24-hour
        // clock.
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    /**
     * Returns how the Realtime Framework is installed on this machine, from
     * the install type of its application registry entry.
     * 
     * @return The install type, or null if the Realtime Framework is not
     *          registered or its install type is unknown.
     */
    public ERealtimeAppInstallType getRealtimeInstallationType()
    {
        ApplicationRegistry.ApplicationDefn app_defn = getRealtimeApplicationDefn();
        if(app_defn == null)
        {
            return null;
        }
        return ERealtimeAppInstallType.fromInstallType(app_defn.getInstallType());
    }

    /**
     * Returns whether the Realtime database is on this machine or a remote
     * one, from the application registry entry of the Realtime Framework.
     * 
     * @return The database server type, or null if it is not registered.
     */
    public ApplicationRegistry.EDatabaseServerType getRealtimeDatabaseServerType()
    {
        ApplicationRegistry.ApplicationDefn app_defn = getRealtimeApplicationDefn();
        if(app_defn == null)
        {
            return null;
        }
        return app_defn.getDatabaseServerType();
    }

    // private methods -------------------------------------------------------

    /**
     * @return The application registry entry of the Realtime Framework, or
     *          null if there is none.
     */
    private ApplicationRegistry.ApplicationDefn getRealtimeApplicationDefn()
    {
        return Shell.getApplicationRegistry().getApplicationDefn(
              REALTIME_FRAMEWORK_APP_NAME);
    }

    // inner classes ---------------------------------------------------------

    /**
     * Reads an output stream of a child process on its own thread, so the
     * process cannot stall on a full pipe, and keeps the lines read.
     */
    public static class ProcessStreamConsumer extends Thread
    {
        /** The stream read. */
        private InputStream stream;

        /** The lines read. */
        private ArrayList<String> output_lines = new ArrayList<String>();

        /** The error that ended the reading, if any. */
        private IOException io_exception = null;

        /** Whether the stream has been read to its end (or to an error). */
        private volatile boolean is_complete = false;

        public ProcessStreamConsumer(InputStream stream)
        {
            this.stream = stream;
            // As a daemon, a reader still blocked on an unfinished process does not keep the JVM
            // running.
            setDaemon(true);
        }

        @Override
        public void run()
        {
            // The try-with-resources closes the stream both at its end and on an error. Bytes are
            // decoded with the platform default charset.
            try(BufferedReader reader = new BufferedReader(
                  new InputStreamReader(stream)))
            {
                String line;
                while((line = reader.readLine()) != null)
                {
                    // Reads of the lines may happen from another thread while this one is still
                    // adding, so both sides lock the list.
                    synchronized(output_lines)
                    {
                        output_lines.add(line);
                    }
                }
            }
            catch(IOException e)
            {
                // The exception is stored before is_complete is set. The volatile write then makes
                // it visible to any thread that sees isComplete() return true.
                io_exception = e;
            }
            finally
            {
                // This is set in finally, so the flag also becomes true when reading ends with an
                // error.
                is_complete = true;
            }
        }

        public boolean isComplete()
        {
            return is_complete;
        }

        public IOException getIOException()
        {
            return io_exception;
        }

        public ArrayList<String> getOutputLines()
        {
            synchronized(output_lines)
            {
                // A copy, so the caller can iterate it while the reader keeps adding lines.
                return new ArrayList<String>(output_lines);
            }
        }

        /**
         * @return The lines read, each ended by a line separator.
         */
        public String getOutput()
        {
            StringBuilder output = new StringBuilder();
            for(String line : getOutputLines())
            {
                // Every line gets a separator, the last one included: the single line "a" gives
                // "a" plus one separator. No lines give an empty string.
                output.append(line).append(Shell.getLineSeparator());
            }
            return output.toString();
        }
    }
}
