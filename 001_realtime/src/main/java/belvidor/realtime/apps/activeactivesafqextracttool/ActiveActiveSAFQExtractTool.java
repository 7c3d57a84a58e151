/*
 * Command-line tool that writes the messages of one entity's active/active queue to a file, one
 * line per message, and in the two process modes then marks them as externally processed. run
 * calls processArguments, which parses the options, resolves the queue id through a stored
 * procedure and opens the file. It then calls printParams and extractActiveActiveSAFQMessages, and
 * closeExtractFile runs in a finally block. The parsed options live in instance fields that the
 * database methods read, so queue_id must be resolved before message numbers are fetched or
 * marked. main exits with status 1 on any exception and 0 otherwise.
 */
package belvidor.realtime.apps.activeactivesafqextracttool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import belvidor.realtime.sdk.extract.ActiveActiveMessageData;
import belvidor.realtime.sdk.extract.ActiveActiveSAFQExtract;
import belvidor.realtime.sdk.installfw.helpers.FileHelper;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Active/active Store-and-Forward Queue Extract Tool. Usage: ActiveActiveSAFQExtractTool -mode <mode> -entity <entity_name> -filename
 * <file_path> [-options] Where <mode> is one of the following: EXTRACT_PENDING - This mode extracts undelivered messages from the queue.
 * EXTRACT_ABORTED - This mode extracts aborted messages from the queue. EXTRACT_AND_PROCESS_PENDING - This mode extracts undelivered
 * messages from the queue and marks these as distributed (i.e. external processed). EXTRACT_AND_PROCESS_ABORTED - This mode extracts
 * aborted messages from the queue and marks these as distributed (i.e. external processed). EXTRACT_PROCESSED - This mode extracts
 * messages that have been marked as distributed (i.e. external processed) from the queue. Examples: 1) Extract and process undelivered
 * messages: ActiveActiveSAFQExtractTool -mode EXTRACT_AND_PROCESS_PENDING -entity interchange-west -filename
 * /data/extracts/pending_messages.txt 2) Extract undelivered messages without processing them: ActiveActiveSAFQExtractTool -mode
 * EXTRACT_PENDING -entity interchange-west -filename /data/extracts/pending_messages.txt 3) Extract processed messages:
 * ActiveActiveSAFQExtractTool -mode EXTRACT_PROCESSED -entity interchange-west -filename /data/extracts/processed_messages.txt
 */
public class ActiveActiveSAFQExtractTool
{
    /**
     * Stays System.out until processArguments opens the file, which lets closeExtractFile tell
     * whether there is a file to close.
     */
    private PrintStream extract_output_stream = System.out;
    private File        extract_file          = null;
    private ExtractMode mode                  = null;
    private String      entity_name           = null;
    private QueueType   queue_type            = QueueType.SAFQ;
    /**
     * -1 means no queue was found; set by getQueueId and checked in processArguments before the
     * file is opened.
     */
    private int         queue_id              = -1;
    /**
     * Sent to aa_get_q_id together with the entity and queue name; the usage text calls it the
     * active link instance priority.
     */
    private int         priority              = 1;
    private boolean     debug                 = false;

    /**
     * State value sent to aa_get_msg_nrs for both pending modes, in place of an actual message
     * state.
     */
    private final static int EXTRACT_PENDING_INDICATOR = -1;

    /**
     * Constant names are the accepted -mode values, matched case-insensitively by upper-casing;
     * the descriptions appear in the usage text and the debug output.
     */
    protected enum ExtractMode
    {
        EXTRACT_PENDING("extracts pending (undelivered) queue messages"),
        EXTRACT_ABORTED("extracts aborted queue messages"),
        EXTRACT_AND_PROCESS_PENDING("extracts pending queue messages and marks them as externally processed"),
        EXTRACT_AND_PROCESS_ABORTED("extracts aborted queue messages and marks them as externally processed"),
        EXTRACT_PROCESSED("extracts externally processed queue messages");

        private ExtractMode(String description)
        {
            this.description = description;
        }

        public String getDescription()
        {
            return description;
        }

        private String description;
    }

    /**
     * Chooses the queue name that getQueueName sends to the database; SAFQ is the default when
     * -queue_type is not given.
     */
    protected enum QueueType
    {
        SAFQ("the normal store-and-forward active/active queue (default)"),
        STATE("the state update store-and-forward active/active queue");

        private QueueType(String description)
        {
            this.description = description;
        }

        public String getDescription()
        {
            return description;
        }

        private String description;
    }

    /**
     * Wraps valueOf's failure in XInvalidArgumentException so main prints only the message, with
     * valueOf's own text appended.
     */
    protected void processModeArg(String mode) throws Exception
    {
        try
        {
            this.mode = ExtractMode.valueOf(mode.toUpperCase());
        }
        catch (IllegalArgumentException ex)
        {
            throw new XInvalidArgumentException("Invalid mode '" + mode + "' specified. " + ex.getMessage());
        }
    }

    protected void processQueueTypeArg(String queue_type) throws Exception
    {
        try
        {
            this.queue_type = QueueType.valueOf(queue_type.toUpperCase());
        }
        catch (IllegalArgumentException ex)
        {
            throw new XInvalidArgumentException("Invalid queue type '" + queue_type + "' specified. " + ex.getMessage());
        }
    }

    /**
     * Any type other than STATE maps to "Store-and-Forward".
     */
    protected String getQueueName()
    {
        if (QueueType.STATE == queue_type)
        {
            return "State Update";
        }
        else
        {
            return "Store-and-Forward";
        }
    }

    /**
     * EXTRACT_ABORTED and EXTRACT_AND_PROCESS_ABORTED give 100, EXTRACT_PROCESSED gives 102, and
     * both pending modes give the pending indicator.
     */
    protected int getMessageState()
    {
        if ((ExtractMode.EXTRACT_ABORTED == mode) || (ExtractMode.EXTRACT_AND_PROCESS_ABORTED == mode))
        {
            // aborted message state
            return 100;
        }
        else if (mode == ExtractMode.EXTRACT_PROCESSED)
        {
            // externally processed message state
            return 102;
        }
        else
        {
            return EXTRACT_PENDING_INDICATOR;
        }
    }

    /**
     * Processes the arguments. If the '-help' or '-?' argument is passed in, the usage details are printed and function returns.
     * 
     * @return true if processing is to continue, false if no further processing is required (eg. -help)
     * @exception Exception if the arguments are incorrect or insufficient.
     */
    protected boolean processArguments(String[] args) throws Exception
    {
        // The first pass reads the extract file name before the other arguments are read. The
        // file is opened (and an existing one emptied) only once all arguments are valid; run
        // closes it in its finally block.
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];

            if (arg.equals("-filename"))
            {
                try
                {
                    // The argument is made absolute and then normalised, so a relative name is
                    // resolved before the file is opened.
                    FileHelper helper = FileHelper.getInstance();
                    // Throws ArrayIndexOutOfBoundsException when -filename is the last argument,
                    // which the catch reports as a missing filename.
                    extract_file = helper.normalize(FileHelper.getInstance().getAbsolutePath(args[++i]));
                }
                catch (ArrayIndexOutOfBoundsException ex)
                {
                    // Cleared so that no partly set file survives the error.
                    extract_file = null;
                    throw new XInvalidArgumentException("No filename specified for the \"-filename\" argument.");
                }
            }
        }

        // Second pass: each option that takes a value advances i past it, so the value is not read
        // as an option; for example "-mode extract_pending" sets EXTRACT_PENDING. Tokens that do
        // not start with "-" are silently skipped.
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];

            if (arg.equals("-filename"))
            {
                // Argument was already handled above.
                i++;
            }
            else if ((arg.equals("-help")) || (arg.equals("-?")))
            {
                // Help is acted on only when it is reached before an argument error; it returns
                // before the queue lookup and before the file is opened.
                printUsage();
                return false;
            }
            else if (arg.equals("-mode"))
            {
                processModeArg(args[++i]);
            }
            else if (arg.equals("-entity"))
            {
                entity_name = args[++i];
            }
            else if (arg.equals("-priority"))
            {
                // A non-numeric value throws NumberFormatException, which is not an
                // XInvalidArgumentException, so run prints its message to standard error and main
                // prints a stack trace.
                priority = Integer.parseInt(args[++i]);
            }
            else if (arg.equals("-queue_type"))
            {
                processQueueTypeArg(args[++i]);
            }
            else if (arg.equals("-debug"))
            {
                debug = true;
            }
            else if (arg.startsWith("-"))
            {
                throw new XInvalidArgumentException("Unknown argument: " + arg);
            }
        }

        // The database is queried here, before the checks below, using whatever entity, queue type
        // and priority were parsed.
        queue_id = getQueueId();

        // The order of these checks decides which single error is reported when several arguments
        // are missing.
        if (mode == null)
        {
            throw new XInvalidArgumentException("No mode argument specified.");
        }
        else if (entity_name == null)
        {
            throw new XInvalidArgumentException("No entity argument specified.");
        }
        else if (extract_file == null)
        {
            throw new XInvalidArgumentException("No filename argument specified.");
        }
        else if (queue_id == -1)
        {
            throw new XInvalidArgumentException("The entity " + entity_name + " does not have a " + queue_type.toString() + " queue.");
        }

        try
        {
            // FileOutputStream empties an existing file, which is why this happens only after
            // every check has passed.
            extract_output_stream = new PrintStream(new FileOutputStream(extract_file));
        }
        catch (IOException ex)
        {
            // Cleared so that no file is reported for a stream that failed to open.
            extract_file = null;
            throw new Exception("Error occurred while opening extract file.");
        }

        return true;
    }

    protected void printParams()
    {
        // Parameters and the extract format are printed only with -debug.
        if (!debug)
        {
            return;
        }

        System.out.println("Active/active Store-and-Forward Queue Extract application started with the following parameters:");

        System.out.println("\tMode:\t\t" + mode.toString() + " (" + mode.getDescription() + ")");
        System.out.println("\tEntity:\t\t" + entity_name);
        System.out.println("\tPriority:\t\t" + priority);
        System.out.println("\tFilename:\t" + extract_file);
        System.out.println("\tQueue Type:\t" + queue_type.toString() + " (" + queue_type.getDescription() + ")");
        System.out.println("\tDebug:\t\t" + debug);

        System.out.println("");
        System.out.println("Extract format:");
        // Describes the field layout that formatLine writes.
        System.out.println("<message_nr>,<queue_id>,<state>,<entity_id>,<msg_type>,<ext_msg_type>,<last_updated>,<retry_count>"
                + ",<length_of_length><length><data>");
    }

    protected void printMessage(String message)
    {
        if ((message != null) && (extract_output_stream != null))
        {
            extract_output_stream.println(message);
        }
    }

    /**
     * Only the message goes to standard error; an exception with a null message prints nothing
     * here.
     */
    protected void printMessage(Exception ex)
    {
        String message = ex.getMessage();

        if (message != null)
        {
            System.err.println(message);
        }
    }

    protected void printUsage()
    {
        String line_separator = System.getProperty("line.separator");
        String two_tabs = "\t\t";
        int nr_tabs = 2;
        StringBuffer buffer = new StringBuffer();

        buffer.append("Usage: ActiveActiveSAFQExtractTool -mode <mode> -entity <entity_name> -filename <file_name> [-options]"
                + line_separator);
        buffer.append(line_separator);

        buffer.append("where <mode> is one of:" + line_separator);
        for (ExtractMode extract_mode : ExtractMode.values())
        {
            nr_tabs = 2;
            // Names longer than 21 characters get one tab instead of two to keep descriptions
            // roughly aligned; for example EXTRACT_AND_PROCESS_PENDING (27 characters) gets one
            // tab and EXTRACT_PENDING (15) gets two.
            if (extract_mode.toString().length() > 21)
            {
                nr_tabs = 1;
            }
            buffer.append("  " + extract_mode.toString() + two_tabs.substring(0, nr_tabs) + extract_mode.getDescription()
                    + line_separator);
        }
        buffer.append("and <entity_name>          indicates the name of the entity whose queue messages will be extracted"
                + line_separator);
        buffer.append("and <file_name>            indicates the path and filename of the file where the extract will be written to"
                + line_separator);
        buffer.append("and options include:" + line_separator);
        buffer.append("  -help, -?                prints this message and exits" + line_separator);
        buffer.append("  -queue_type <queue_type> indicates one of the queue types below" + line_separator);
        buffer.append("  -priority <priority_nr>  indicates the priority of the active link instance (defaults to 1)"
                + line_separator);
        buffer.append("  -debug                   enables debug output" + line_separator);

        buffer.append("and <queue_type> is one of:" + line_separator);
        for (QueueType queue_type : QueueType.values())
        {
            nr_tabs = 2;
            if (queue_type.toString().length() > 21)
            {
                nr_tabs = 1;
            }
            buffer.append("  " + queue_type.toString() + two_tabs.substring(0, nr_tabs) + queue_type.getDescription()
                    + line_separator);
        }

        System.out.println(buffer.toString());
    }

    protected void closeExtractFile()
    {
        // Leaves System.out open when no file was opened, for example after -help or a failed
        // argument check.
        if (extract_output_stream != System.out)
        {
            extract_output_stream.close();
        }
    }

    /**
     * The local queue_id hides the field; the result is the first column of the first row, or -1
     * when the procedure returns no row. The commit happens only on success, and the cleanup in
     * finally runs either way.
     */
    protected int getQueueId() throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        int queue_id = -1;

        try
        {
            cn = JdbcManager.getDefaultConnection();

            stmt = cn.prepareCall("{call aa_get_q_id(?,?,?)}");
            stmt.setString(1, entity_name);
            stmt.setString(2, getQueueName());
            stmt.setInt(3, priority);
            rs = stmt.executeQuery();

            if (rs.next())
            {
                queue_id = rs.getInt(1);
            }
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return queue_id;
    }

    protected void setExternallyProcessed(Vector<Long> message_nrs) throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        String query = null;

        // Only the two process modes pick a procedure; the other modes return before a connection
        // is taken.
        if (ExtractMode.EXTRACT_AND_PROCESS_PENDING == mode)
        {
            query = "{call aa_set_msg_pending_processed(?,?)}";
        }
        else if (ExtractMode.EXTRACT_AND_PROCESS_ABORTED == mode)
        {
            query = "{call aa_set_msg_aborted_processed(?,?)}";
        }
        else
        {
            return;
        }

        try
        {
            cn = JdbcManager.getDefaultConnection();

            // One prepared call is reused with new parameters for each message, and the commit
            // comes once, after the last update.
            stmt = cn.prepareCall(query);
            // only the messages that were extracted
            for (Long message_nr : message_nrs)
            {
                stmt.setInt(1, queue_id);
                stmt.setLong(2, message_nr.longValue());
                stmt.executeUpdate();
            }
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    /**
     * Collects every number before any message is fetched, so the numbers form a snapshot in the
     * order the procedure returns them.
     */
    protected Enumeration<Long> getMessageNumbers() throws Exception
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        Vector<Long> message_nrs = new Vector<Long>();

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call aa_get_msg_nrs(?,?)}");
            stmt.setInt(1, queue_id);
            // The state selects which messages are listed; see getMessageState for how each mode
            // maps to it.
            stmt.setInt(2, getMessageState());
            rs = stmt.executeQuery();

            while (rs.next())
            {
                Long message_nr = new Long(rs.getLong(1));
                message_nrs.addElement(message_nr);
            }
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return (message_nrs.elements());
    }

    /**
     * The data is the text from Transform's binary-to-hex conversion, written after its length and
     * the digit count of that length. For example 12 characters of data give "2", "12", then the
     * data; empty or null data gives "10".
     */
    protected String formatLine(ActiveActiveMessageData aa_msg_data) throws Exception
    {
        String field_separator = ",";
        StringBuffer buffer = new StringBuffer();
        String data = "";

        if ((aa_msg_data.getMessageData() != null) && (aa_msg_data.getMessageData().length > 0))
        {
            data = Transform.getString(Transform.fromBinDataToHexData(aa_msg_data.getMessageData()));
        }
        String data_length = String.valueOf(data.length());

        buffer.append(aa_msg_data.getMessageNr());
        buffer.append(field_separator);
        buffer.append(aa_msg_data.getQueueId());
        buffer.append(field_separator);
        buffer.append(aa_msg_data.getState());
        buffer.append(field_separator);
        buffer.append(aa_msg_data.getEntityId());
        buffer.append(field_separator);
        buffer.append(aa_msg_data.getMessageType());
        buffer.append(field_separator);
        buffer.append(aa_msg_data.getExtendedMessageType());
        buffer.append(field_separator);
        // The timestamp carries month, day and time only, with no year.
        buffer.append(aa_msg_data.getLastUpdated().get("MMddHHmmss"));
        buffer.append(field_separator);
        buffer.append(aa_msg_data.getRetryCount());
        buffer.append(field_separator);
        buffer.append(data_length.length());
        buffer.append(data_length);
        buffer.append(data);

        return buffer.toString();
    }

    public void extractActiveActiveSAFQMessages() throws Exception
    {
        ActiveActiveMessageData aa_msg_data = null;
        Enumeration<Long> message_nrs = null;
        Vector<Long> extracted_nrs = new Vector<Long>();

        message_nrs = getMessageNumbers();

        while (message_nrs.hasMoreElements())
        {
            Long message_nr = message_nrs.nextElement();
            // One lookup per number, so a failure partway leaves earlier lines already written to
            // the file.
            aa_msg_data = ActiveActiveSAFQExtract.getMessage(message_nr.longValue(), queue_id);
            printMessage(formatLine(aa_msg_data));
            extracted_nrs.addElement(message_nr);
        }

        // Messages are marked as processed only after every message has been written. A failure
        // during extraction leaves them unmarked. Only the extracted messages are marked, so
        // messages added to the queue after the numbers were read stay for a later extract.
        if ((ExtractMode.EXTRACT_AND_PROCESS_PENDING == mode) || (ExtractMode.EXTRACT_AND_PROCESS_ABORTED == mode))
        {
            setExternallyProcessed(extracted_nrs);
        }
    }

    /**
     * Argument errors are rethrown without printing, so main prints only their message; other
     * exceptions print their message to standard error before main prints the stack trace.
     */
    public void run(String[] args) throws Exception
    {
        try
        {
            // If 'processArguments' returns 'false', the user required help.
            // In this case, we don't want to process anything.
            if (processArguments(args) == false)
            {
                return;
            }

            printParams();
            extractActiveActiveSAFQMessages();

            System.out.println("Extract completed.");
        }
        catch (XInvalidArgumentException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            printMessage(e);
            throw e;
        }
        finally
        {
            // Runs on success, on help and on failure alike, so an opened extract file is always
            // closed.
            closeExtractFile();
        }
    }

    /**
     * Marks usage errors so that main and run can tell them apart from runtime failures; it is an
     * inner class, so it is created through a tool instance.
     */
    protected class XInvalidArgumentException extends Exception
    {
        XInvalidArgumentException(String msg)
        {
            super(msg);
        }
    }

    /**
     * This is the main method.
     * 
     * @param args[] command line arguments.
     */
    public static void main(String args[])
    {
        ActiveActiveSAFQExtractTool extract_tool = null;

        try
        {
            extract_tool = new ActiveActiveSAFQExtractTool();
            extract_tool.run(args);
        }
        catch (XInvalidArgumentException e)
        {
            System.out.println(e.getMessage());
            // Usage errors exit with status 1 after printing only their message.
            System.exit(1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.exit(1);
        }
        // Reached only when run returns normally, including after -help.
        System.exit(0);
    }
}
