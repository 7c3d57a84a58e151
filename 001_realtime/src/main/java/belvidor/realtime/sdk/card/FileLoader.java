package belvidor.realtime.sdk.card;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.LoaderInvalidFormat;
import belvidor.realtime.sdk.eventrecorder.events.LoaderNoDataDownloaded;
import belvidor.realtime.sdk.eventrecorder.events.LoaderStatisticsFullFiles;
import belvidor.realtime.sdk.eventrecorder.events.LoaderTextFileInvalidFormat;
import belvidor.realtime.sdk.eventrecorder.events.LoaderTextFileNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.LoaderTextFileNotProcessedWarning;
import belvidor.realtime.sdk.eventrecorder.events.LoaderUseBackup;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.SQLUtility;
import belvidor.realtime.sdk.load.BulkLoader;
import belvidor.realtime.sdk.load.XBulkLoadFailure;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.OsPipe;

/**
 * Loads the per-institution text files named after file_prefix into one merged working file, then
 * bulk loads that file into the table whose suffix the database hands back. One instance keeps its
 * state across a loadData call, so it is not meant for concurrent use.
 */
public class FileLoader
{
    protected String        sub_system;
    protected String        file_prefix;
    protected String        table_prefix;
    protected String        table_suffix;
    protected String        institution;
    protected String        root_dir;
    protected String        working_dir;
    protected String        native_dir;

    protected FileOutputStream writer;
    protected String        writer_filename;

    //To be fully loaded
    protected Vector        vector = null;

    protected boolean  use_backup;

    protected long          nr_before = 0;
    protected long          nr_after = 0;
    protected long          table_rows = 0;

    /**
     * <p>
     * This constructor requires the following inputs:
     * <ul>
     *  <li> The root directory for all file transfers.
     *  <li> The Vector of institution names from
     *       which data should be copied into the
     *       database.
     *  <li> The subsystem name eg 'RTCARD'.
     *  <li> The common name of files that will be
     *       given to the various institutions to
     *       load information into the database.
     *  <li> The common database table prefix of
     *       tables that will be loaded eg 'card_range'.
     *  <li> A boolean indicting whether to use a
     *       backup text file. (best choice is likely
     *       to have this true)
     * </ul>
     * <p><b>Example:</b><br>
     *
     * This will copy all files of the
     * type 'range.txt', (the actual files can have a
     * different prefix eg pref_range.txt)
     * from the 'institutions' directory into database
     * tables starting with the name 'card_range'.
     * Usually, the table name will be card_range_abc,
     * where abc is a unique value. It works as follows:
     * The system will check the 'card_range' field
     * of the table 'table_names' and find the table
     * eg 'card_range_abc'. Data from all known
     * files will then be loaded into that table
     * ('card_range_abc'). All of the files
     * from all the institutions are stored in
     * a 'working' file called ranges.txt in the
     * 'working' directory eg
     * @msgc /usr/local/eftrouter/working/ranges.txt.
     * assuming that 'msgc' is the name of the
     * Card Management system.
     *
     * <p><b>Example:</b><br>
     * In this example, all files will start with the
     * prefix pref.
     * <pre>
     * {@code
     *  FileLoader card = new FileLoader("/usr/local/eftrouter/institutions",
     *                         inst_names, "RTCARD", "pref", "card_range", true);
     *  card.loadData(true);
     *
     * }
     * </pre>
     *
     */
    public FileLoader(String root_dir, Vector vector,
        String sub_system, String file_prefix, String table_prefix,
        boolean use_backup)
    {
        // With the short constructor the working directory is the root directory, so getTextFile
        // never copies the source files and validates them in place.
        this(root_dir, vector, sub_system, file_prefix, table_prefix,
            use_backup, root_dir, "");
    }

    /**
     * <p>
     * This constructor allows the advanced programmer to
     * provide the name of the directory where you can
     * you can copy all files to.
     * </p>
     * @see belvidor.realtime.sdk.card.FileLoader
     *  #FileLoader(String root_dir, Vector vector, String sub_system,
     *  String file_prefix, String table_prefix, boolean use_backup)
     */
    public FileLoader(String root_dir, Vector vector,
        String sub_system, String file_prefix, String table_prefix,
        boolean use_backup, String working_dir, String native_dir)
    {
        this.root_dir = root_dir;
        this.vector = vector;
        this.sub_system = sub_system;
        this.file_prefix = file_prefix;
        this.table_prefix = table_prefix;
        this.use_backup = use_backup;
        this.working_dir = working_dir;
        this.native_dir = native_dir;
        // The merged output always takes the name file_prefix plus ".txt" in working_dir, which is
        // the same name copyIntoDatabase rebuilds from dir and prefix.
        writer_filename = file_prefix + ".txt";
        writer = null;
    }
    /**
     * <p>
     * Returns the name of the main database table
     * being loaded.
     * @return String The name of the table.
     */
    public String getTableName()
    {
        return table_prefix;
    }
    /**
     * Returns true if the table is not empty.
     */
    public boolean isCrucial()
    {
        try
        {
            // A COUNT(*) failure inside tableRows gives -1, not an exception, so a failed count
            // also counts as crucial here.
            return tableRows(table_prefix) != 0;
        }
        catch(Exception e)
        {
            EventRecorder.recordEvent(e);
            // If the count itself throws, the table is treated as crucial, so an empty input file
            // stops the load rather than emptying live data.
            return true;
        }
    }
    /**
     * <p>
     * Gets statistics about the loaded table and
     * adds them to the vector.
     * @param Vector The vector to add the information to.
     */
    public void getStats(java.util.Vector list)
    {
        String[] log_parameters
            = new String[]{table_prefix, String.valueOf(nr_before),
                String.valueOf(nr_after)};

        list.addElement(new LoaderStatisticsFullFiles(log_parameters));
    }

    protected static long tableRows(String table)
        throws Exception
    {
        java.sql.Connection cn = null;
        java.sql.PreparedStatement stmt = null;
        java.sql.ResultSet rs = null;
        int entries = 0;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement(
                "SELECT COUNT(*) FROM " + table);
            rs = stmt.executeQuery();
            // COUNT(*) always returns exactly one row, so the result of next() is not checked.
            rs.next();
            entries = rs.getInt(1);
            JdbcManager.commit(cn, stmt, rs);
        }
        catch(Exception e)
        {
            System.out.println(e);
            EventRecorder.recordEvent(e);
            // The -1 result flows into nr_before and into comparisons in copyIntoDatabase, where
            // it never equals a real row count.
            return -1;
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        return entries;
    }
    /**
     * <p>
     * Loads all known data.
     *
     * Throws an exception if a file to be loaded
     * is empty and the table currently holds data.
     *
     * @see belvidor.realtime.sdk.card.FileLoader
     * #loadData(boolean throwException)
     */
    public java.util.Vector loadData()
        throws Exception
    {
        // Whether an empty file is fatal is decided by the current contents of the table.
        return loadData(isCrucial());
    }

    /**
     *
     * <p>
     * Loads all the data.
     *
     * @param boolean Throw exception if a file is
     * empty.
     * @return Vector Valid institution names that
     * were loaded.
     *
     * @see belvidor.realtime.sdk.card.FileLoader
     *  #loadData()
     */
    public java.util.Vector loadData(boolean exception_on_error)
        throws Exception
    {
        // The count comes from table_prefix, while the load goes into table_prefix plus the
        // returned suffix, so the before and after figures may describe different tables.
        nr_before = tableRows(table_prefix);
        int nr_institutions = 0;
        java.util.Vector new_vector = new java.util.Vector();

        System.out.println("\nLoading data for table " + table_prefix
            + " ...");
        // Opening the stream truncates any merged file left from an earlier run, so data from a
        // failed earlier run is never appended to.
        writer = new FileOutputStream(Shell.joinPaths(working_dir,
            writer_filename));
        //process all the desired institutions
        String text_file;
        for(int i = 0; i < vector.size(); i++)
        {
            institution = (String)vector.elementAt(i);
            System.out.println("\n  Processing data for institution: "
                + institution);
            text_file = getTextFile(institution);
            // Null means neither the main file nor, when use_backup is set, the "old" backup
            // passed validation. Such an institution is skipped and is not counted.
            if(text_file == null) //not found and cannot use backup
            {
                System.out.println("\n    " + file_prefix
                    + " not found.");
            }
            else // file found
            {
                // text_file can point into the "old" subdirectory when the backup was chosen.
                if(fileIsEmpty(text_file))
                {
                    System.out.println("\n\t"
                        + text_file
                        + " file empty (or non-existent).");
                    String[] log_parameters = new String[]{file_prefix,
                        institution};
                    if(exception_on_error)
                    {
                        EventRecorder.recordEvent(
                            new LoaderTextFileNotProcessed(
                                log_parameters));
                        // The writer is left open on this path and the partly merged file is not
                        // cleaned up.
                        throw new Exception(text_file
                            + " : File is empty. \n\tStopped loading "
                            + sub_system + ".");
                    }
                    else
                    {
                        EventRecorder.recordEvent(
                            new LoaderTextFileNotProcessedWarning(
                                log_parameters));
                    }
                }
                else
                {
                    //file found and not empty
                    System.out.println("\n\t" + file_prefix
                        + " file found at \n\t    " + "[" +
                        text_file + "]");

                    try
                    {
                        appendFile(text_file);
                    }
                    catch(Exception e)
                    {
                        // The merged file is closed and handed to cleanUp before the exception is
                        // rethrown, so a half-written file with PANs is not left behind.
                        writer.close();
                        cleanUp(Shell.joinPaths(working_dir,
                            writer_filename));
                        throw e;
                    }
                }
                // An institution with an empty file still counts when exception_on_error is false.
                // It appears in the returned list even though it added no rows.
                nr_institutions++;

                new_vector.addElement(institution);
            }
        }
        writer.close();
        //load data into database
        if(nr_institutions > 0)
        {
            // A nonzero count does not guarantee the merged file has rows. copyIntoDatabase
            // returns early when the file is empty and leaves the table untouched.
            copyIntoDatabase(table_prefix, working_dir,
                file_prefix);
        }
        else
        {
            EventRecorder.recordEvent(
                new LoaderNoDataDownloaded(new String[]{table_prefix}));
        }

        cleanUp(Shell.joinPaths(working_dir, writer_filename));
        // table_rows is only refreshed by copyIntoDatabase. When nothing was loaded, nr_after
        // keeps the value from the previous run on this instance, or 0.
        nr_after = table_rows;

        return new_vector;
    }
    /**
    * Checks whether the line should be processed,
    * default: do nothing.
    */
    protected boolean shouldProcessLine(String institution)
    {
        // Returning false selects the raw byte copy in appendFile. Subclasses return true to have
        // each line passed through processLine.
        return false;
    }
    /**
     * Merges input files.
     */
    protected void appendFile(String file_name)
        throws Exception
    {
        if(shouldProcessLine(institution))
        {
            BufferedReader br = new BufferedReader(new FileReader(file_name));
            // The outer loop runs at most once in practice, because the inner loop reads until end
            // of file.
            while(br.ready())
            {
                String
                    line = br.readLine(),
                    new_line = "",
                    clear_pan_str = "",
                    encrypted_pan_str = "";

                while(line != null)
                {
                    // Blank lines are dropped so they add no empty rows to the bulk load, which
                    // would also upset the row count check.
                    if(line.equals(""))
                    {
                        line = br.readLine();
                        continue;
                    }
                    new_line = processLine(line, institution);
                    new_line += System.lineSeparator();
                    // The platform default charset is used both here and for the line separator.
                    byte[] buf = new_line.getBytes();
                    writer.write(buf, 0, buf.length);
                    line = br.readLine();
                }
            }
            br.close();
        }
        else
        {
            try (FileInputStream reader = new FileInputStream(file_name))
            {
                // Files are copied in chunks of 1,000,000 bytes. Only the len bytes actually read
                // are written, so a short last read adds no padding.
                int buff_size = 1000000;
                byte[] buf = new byte[buff_size];
                int len = reader.read(buf, 0, buf.length);
                
                int last = '\n';
                while(len != -1)
                {
                    writer.write(buf, 0, len);
                    if(len > 0)
                    {
                        last = buf[len - 1];
                    }
                    len = reader.read(buf, 0, buf.length);
                }
                if(last != '\n')
                {
                    byte[] eol = System.lineSeparator().getBytes();
                    writer.write(eol, 0, eol.length);
                }
            }
            
        }
    }
    /**
    * This function is called by on each line in the text file
    * to edit the line before loading.
    * By default, edits nothing.
    */
    protected String processLine(String line, String institution)
        throws Exception
    {
        return line;
    }

    /**
     * Counts lines by running the external wc, or gwc.exe on Windows, and parses its output. Any
     * failure gives -1.
     */
    protected long fileRows(String filename)
    {
        String std_out = "", std_err = "";

        try
        {
            String word_counter = null;
            if(Shell.isWindows())
            {
                word_counter = "gwc.exe";
            }
            else
            {
                word_counter = "wc";
            }

            OsPipe pipe = new OsPipe(word_counter, filename);

            OsPipe.StreamGobbler outputGobbler = new OsPipe.StreamGobbler(
                pipe.getInputStream());
            OsPipe.StreamGobbler errorGobbler = new OsPipe.StreamGobbler(
                pipe.getErrorStream());

            errorGobbler.start();
            // The first output line is taken through the pipe before the gobblers drain the rest.
            // wc prints a single line such as "  42 file.txt", which gives 42.
            String line = pipe.readline();
            outputGobbler.start();
            pipe.close();

            std_out = outputGobbler.getBuffer();
            std_err = errorGobbler.getBuffer();

            if(pipe.exitValue() != 0)
            {
                System.out.println("\n\t" + std_out);

                System.out.println("\n\t" + std_err);
                throw new Exception(word_counter
                    + " failed!");
            }

            // The line count is the first space-delimited token
            int start;
            // Leading spaces are skipped, then the count runs up to the next space. Output with no
            // space after the number throws and yields -1.
            for(start = 0; line.charAt(start) == ' '; start++)
            {
            }
            int end;
            for(end = start; line.charAt(end) != ' '; end++)
            {
            }
            return Integer.parseInt(line.substring(start, end));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Checks that dir/prefix.txt exists and that every line matches the row layout for the
     * realtime database platform. An issue date, if present, must also be a real calendar date.
     */
    protected boolean isValidFile(String dir, String prefix)
        throws SQLException, IOException
    {
        String filename = Shell.joinPaths(dir, prefix + ".txt");
        if(!(new File(filename).exists()))
        {
            System.out.println("\tFile not present [" + filename
                + "]");
            return false;
        }

        String regex = null;
        JdbcManager.DatabasePlatform db =
            JdbcManager.getRealtimeDatabasePlatform();
        if ( db.equals(JdbcManager.DatabasePlatform.SQL_SERVER) )
        {
            String sep = ",";
            regex =
                // Hashed card: hex number of any length (min 1)
                "^[0-9A-F]+" + sep +

                // PAN Seq: 2 alpha-numeric
                "[\\d\\w]{2}" + sep +

                // Issuer: 0-6 alpha-numeric or space
                "[\\d\\w ]{0,6}" + sep +

                // BIN: 0-3 digits
                "\\d{0,3}?" + sep +

                // Profile: 0-25 ASCII characters
                "\\p{ASCII}{0,25}?" + sep +

                // issue_date: empty or 8 digits
                "(\\d{8})?" +

                "$";
        }
        else if ( db.equals(JdbcManager.DatabasePlatform.DB2400) )
        {
            // On DB2400 each field is quoted, so the separator is "," including the quote marks.
            // The | alternatives let a single space stand for an empty field.
            String sep = "\",\"";
            regex =
                // Hashed card: hex number of any length (min 1)
                "^[0-9A-F]+" + sep +

                // PAN Seq: 2 alpha-numeric
                "[\\d\\w]{2}" + sep +

                // Issuer: 0-6 alpha-numeric or space
                "[\\d\\w ]{0,6}" + sep +

                // BIN: 0-3 digits
                "(?:\\d{0,3}| )" + sep +

                // Profile: 0-25 ASCII characters
                "(?:\\p{ASCII}{0,25}| )" + sep +

                // issue_date: empty or 8 digits
                "(?:(\\d{8})| )\"" +

                "$";
        }
        else if ( db.equals(JdbcManager.DatabasePlatform.DB2LUW) )
        {
            String sep = ",";
            regex =
                // Hashed card: hex number of any length (min 1)
                "^[0-9A-F]+" + sep +

                // PAN Seq: 2 alpha-numeric
                "[\\d\\w]{2}" + sep +

                // Profile: Either empty string or 1-6 alpha-numeric
                "[\\d\\w ]{0,6}" + sep +

                // BIN: 0-3 digits or NIL
                "(?:\\d{0,3}|NIL)" + sep +

                // Issuer: 0-25 ASCII characters
                "\\p{ASCII}{0,25}?" + sep +

                // issue_date: empty string or 8 digits
                "(\\d{8})?" +

                "$";
        }
        else if ( db.equals(JdbcManager.DatabasePlatform.ORACLE) )
        {
            throw new RuntimeException("Unsupported platform: " +
                db);
        }
        else
        {
            throw new RuntimeException("Unsupported platform: " +
                db);
        }

        Pattern p = Pattern.compile(regex);

        String line;
        BufferedReader read_file
            = new BufferedReader(new FileReader(filename));

        line = read_file.readLine();
        Matcher   matcher = null;
        while(line != null)
        {
            matcher = p.matcher(line);
            // find() is used, not matches(). The ^ and $ anchors make each pattern cover the
            // whole line.
            if(!matcher.find())
            {
                System.out.println("\tInvalid line ["
                    + line.trim() + "]");
                // institution is the field set by loadData, not a parameter, so the event names
                // whichever institution is being processed.
                String[] temp = new String[]{prefix, institution};
                EventRecorder.recordEvent(
                    new LoaderTextFileInvalidFormat(temp));
                read_file.close();
                return false;
            }

            // Each pattern has one capturing group, the issue date; it is null when the date is
            // empty.
            if(matcher.groupCount() == 1)
            {
                boolean valid_date = true;
                String date = matcher.group(1);
                if(date != null)
                {
                    DateTime d = null;

                    try
                    {
                        d = new DateTime("yyyyMMdd", date);
                    }
                    catch(ParseException e)
                    {
                        valid_date = false;
                    }

                    // Reject dates that were rolled over, e.g. 20010230
                    if(d != null)
                    {
                        String converted_month = d.get("MM");
                        String converted_day = d.get("dd");
                        String source_month = date.substring(4, 6);
                        // The substrings assume the capture is 8 digits, as yyyyMMdd gives month
                        // at 4 to 6 and day at 6 to 8.
                        String source_day = date.substring(6);

                        // A lenient parse turns 20010230 into 2 March. Month 03 and day 02 do not
                        // match 02 and 30, so the date is rejected.
                        if(!converted_day.equals(source_day)
                            || !converted_month.equals(source_month))
                            valid_date = false;
                    }

                    if(!valid_date)
                    {
                        System.out.println(
                            "\tInvalid date on line ["
                            + line.trim() + "]");
                        String[] temp = new String[]{prefix, institution};
                        EventRecorder.recordEvent(
                            new LoaderTextFileInvalidFormat(temp));
                        read_file.close();
                        return false;
                    }
                }
            }

            line = read_file.readLine();
        }

        read_file.close();

        return true;
    }

    /**
     * Empties the target table and bulk loads the merged file into it. Throws when the table row
     * count differs from the file line count, so duplicates rejected by the table, or a bad line,
     * stop the load.
     */
    protected boolean copyIntoDatabase(String table_name, String dir,
        String prefix)
        throws Exception
    {
        String filename_to_bcp = Shell.joinPaths(dir, prefix + ".txt");
        long file_rows = 0;
        try
        {
            // The suffix comes from the table_prefix_get_new_table procedure, so the load goes
            // into the table that procedure names, not table_name itself.
            table_suffix = getTableSuffix();
            String table = table_name + "_" + table_suffix;

            if(fileIsEmpty(filename_to_bcp))
            {
                // An empty merged file leaves the existing rows in place and returns true without
                // recounting.
                return true;
            }

            JdbcManager.DatabasePlatform platform =
                JdbcManager.getDefaultDatabasePlatform();

            String sanitized_table = SQLUtility.sanitizeIdentifier(platform, table);

            // All rows are deleted before the bulk load. A later mismatch leaves the table partly
            // loaded or empty, not restored.
            execSql("DELETE FROM " + sanitized_table);

            BulkLoader bl = null;

            try
            {
                bl = new BulkLoader(filename_to_bcp, sanitized_table, ',');

                bl.load();
            }
            catch(XBulkLoadFailure e)
            {
                // A bulk load failure is only recorded. The count comparison below then decides
                // whether the load fails.
                Exception ioe = bl.getLoadException();

                if (ioe instanceof java.io.IOException)
                {
                    String[] detail = new String[]{prefix,
                        institution,
                        e.getMessage()};
                        EventRecorder.recordEvent(
                            new LoaderTextFileInvalidFormat(detail));
                }
                else
                {
                    EventRecorder.recordEvent(e);
                }
            }

            // An exception thrown before this line is passed on to the caller, so table_rows is
            // only compared once it has been counted here.
            table_rows = tableRows(sanitized_table);

            file_rows = fileRows(filename_to_bcp);
            // A -1 from either count never equals a real count, so a failed count ends in the
            // exception below.
            if(table_rows == file_rows)
            {
                return true;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            throw e;
        }

        if(table_rows != file_rows)
        {
            String[] log_parameters = new String[]{table_name,
                filename_to_bcp,
                Long.toString(file_rows),
                Long.toString(table_rows)};
            EventRecorder.recordEvent(
                new LoaderInvalidFormat(log_parameters));
            throw new Exception("The number of records in the text file "
                + filename_to_bcp +
                "(" + file_rows + ")" +
                " is different from the actual number" +
                " of records loaded in " + table_name +
                "(" + table_rows + ")."+
                " Amongst others, this may indicate that there are" +
                " duplicate records in the text file.");
        }
        return false;
    }

    public static boolean fileIsEmpty(String filename)
    {
        File f = null;
        BufferedReader read_file = null;
        long file_length = 0;

        if(filename == null)
        {
            return true;
        }

        f = new File(filename);
        // new File never returns null, so this branch is never taken.
        if(f == null)
        {
            return true;
        }
        file_length = f.length();
        if(file_length == 0)
        {
            return true;
        }

        try
        {
            read_file = new BufferedReader(new FileReader(f));
            String line = null;
            while(read_file.ready())
            {
                line = read_file.readLine();
                // Any non-whitespace character on any line makes the file non-empty. A file of
                // only spaces and newlines counts as empty.
                for(int i = 0; i < line.length(); i++)
                {
                    if(!Character.isWhitespace(line.charAt(i)))
                    {
                        return false;
                    }
                }
            }

            return true;
        }
        catch(FileNotFoundException e1)
        {
            // Unreadable or vanished files count as empty. In loadData they then follow the
            // empty-file path.
            return true;
        }
        catch(IOException ioe)
        {
            return true;
        }
        finally
        {
            if(read_file != null)
            {
                try
                {
                    read_file.close();
                }
                catch(Exception e)
                {
                    EventRecorder.recordEvent(e);
                }
            }

        }
    }

    /**
     * Calls table_prefix_get_new_table and returns the last value in the first column of its
     * result set, or null if it returns no rows.
     */
    protected String getTableSuffix()
        throws Exception
    {
        String result = null;
        java.sql.ResultSet rs = null;
        java.sql.Connection cn = null;

        java.sql.CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call "
                + table_prefix + "_get_new_table}");
            rs = stmt.executeQuery();
            while(rs.next())
            {
                result = rs.getString(1);
            }
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
        return result;
    }
    /**
     * Check if the file is in the depository format
     * This check is run before bulk loading the file
     */
    protected String getTextFile(String institution)
        throws Exception
    {
        String dir_name = getSourceDirName(institution);
        String working_dir_name = getWorkingDirName(institution);
        String data_file_name = file_prefix + ".txt";

        File data_file = new File(dir_name, data_file_name);

        // Copy the source file into the working directory
        if(!root_dir.equals(working_dir) && data_file.exists())
        {
            Shell.copyFile(data_file, new File(working_dir_name,
                data_file_name), null);
        }

        if(isValidFile(working_dir_name, file_prefix))
        {
            // Validation reads the working directory, but the returned path points at the source
            // directory, which appendFile then reads.
            return Shell.joinPaths(dir_name, data_file_name);
        }
        else
        {
            if(use_backup)
            {
                dir_name = Shell.joinPaths(dir_name, "old");
                working_dir_name = Shell.joinPaths(working_dir_name, "old");
                data_file = new File(dir_name, data_file_name);

                // Copy the backup file into the working directory
                if(!root_dir.equals(working_dir)
                    && data_file.exists())
                {
                    Shell.copyFile(data_file, new File(working_dir_name,
                        data_file_name), null);
                }

                // The backup is validated in the source "old" directory, not in its working copy.
                if(isValidFile(dir_name, file_prefix))
                {
                    EventRecorder.recordEvent(new LoaderUseBackup());
                    return Shell.joinPaths(dir_name, data_file_name);
                }
            }
        }

        return null;
    }
    /**
     * Working directory name for an institution
     */
    protected String getWorkingDirName(String institution)
    {
        return Shell.joinPaths(working_dir, institution);
    }
    /**
     * Source directory name for an institution
     */
    protected String getSourceDirName(String institution)
    {
        return Shell.joinPaths(root_dir, institution);
    }
    /**
     * Called by loadData to delete any needed files.
     */
    protected void cleanUp(String filename)
    {
        return;
    }
    /**
     * Releases any resources held by the loader.
     */
    public void close()
    {
        return;
    }
    /**
     * Executes a stored procedure delete command and returns true when it has successfully
     * deleted the data.
     */
    public boolean execSql(String command)
        throws Exception
    {
        return execSql(command, false);
    }
    /**
     * Executes a stored procedure delete command and returns true when it has successfully
     * deleted the data.
     */
    public boolean execSql(String command, boolean log_errors)
        throws Exception
    {
        // The flag starts true so the loop runs at least once. It stays true only while deadlocks
        // keep occurring, so the retries have no limit.
        boolean deadlock = true;

        java.sql.Connection cn = null;
        java.sql.CallableStatement stmt = null;

        while(deadlock)
        {
            cn = null;
            stmt = null;
            try
            {
                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareCall(command);
                stmt.execute();
                JdbcManager.commit(cn, stmt);
                deadlock = false;
            }
            catch(Throwable e)
            {
                e.printStackTrace();

                if(e instanceof java.sql.SQLException
                    && JdbcManager.getDefaultSQLExceptionHandler().isDeadlockException((java.sql.SQLException) e))
                {
                    // Retry after a deadlock
                    Thread.sleep(200);
                }
                else
                {
                    if(log_errors)
                    {
                        EventRecorder.recordEvent(e);
                    }

                    // Errors other than deadlocks return false without throwing, so callers such
                    // as copyIntoDatabase carry on.
                    return false;
                }
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt);
            }
        }

        return true;
    }
}
