/*
 * Maps card acceptor identifiers to acquiring institution names kept in the
 * visabase12_cps_aq_inst_map table, with a Hashtable cache in front of it. refreshTable replaces
 * the table contents from a text file of one delimited id/name pair per line, then renames the
 * file to mark success or failure and records an event. getAcqInstName answers from the cache and
 * falls back to one database query per unknown id, caching misses as well as hits. The
 * table_in_use flag is set from a row count and by each refresh, and it switches lookups off when
 * the table is empty.
 */
package belvidor.realtime.visabase12;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.visabase12.eventrecorder.events.CpsFileEmpty;
import belvidor.realtime.visabase12.eventrecorder.events.CpsSuccessfulRefresh;

public class AcqInstNameList {
    public AcqInstNameList() {
        try
        {
            // If the database check fails the event is recorded, the table counts as not in use
            // and the cache stays empty until a refresh.
            table_in_use = checkTableInUse();
            cached_names = new Hashtable();
        }
        catch(Exception e)
        { EventRecorder.recordEvent(e); }
    }
    /**
     * Reports the flag from the last constructor run or refresh, not a fresh database count.
     */
    public boolean isTableInUse() { return table_in_use; }
    //
    //  file_name.dat       : update the name list from the name list file
    //  file_name.yyy       : name list file has been successfully updated
    //  file_name_err.yyy   : errors occurred when updating the name list file
    //
    public void refreshTable(String file_name) throws Exception {
        File      file                = new File(file_name);
        String    new_file_name       = null;
        Enumeration e                 = null;
        int       no_records_updated  = 0;

        // The flag is recounted first, so a missing file still reflects the current table.
        table_in_use = checkTableInUse();

        // Without a file the table is left alone; only the cache is dropped, so names are read
        // again from the database.
        if(!file.exists())
        {
            // file doesn't exist
            if(table_in_use)
            {
                cached_names.clear();
            }
        }
        else if(file.length() == 0L)
        {
            // file is empty
            clearNameList();
            // An empty file empties the table and cache and turns lookups off, and the file is
            // renamed with the success suffix.
            new_file_name = renameFile(file_name,true); // rename to yyy
            table_in_use = false;
            EventRecorder.recordEvent(new CpsFileEmpty(new String[] {file_name, new_file_name})); // write a log to
                // the log file
        }
        else
        {
                // file contains data
                e = loadRecords(file_name);
                // All lines are read before the table is emptied, so a read failure leaves the old
                // table intact.
                clearNameList();
                no_records_updated = saveRecords(e,file_name);
                // Lookups are enabled only if at least one row was inserted.
                if(no_records_updated>0)
                    table_in_use = true;
                else
                    table_in_use = false;
                }
    }
    /** Returns the acquiring institution name associated with the
     * card_acceptor_id parameter.
     *
     * @param card_acceptor_id The card acceptor identifier for which the
     * corresponding acquiring institution name is required.
     *
     * @return  The name associated with the card_acceptor_id key.
     * The method only returns a name if the corresponding acq_inst_name exists
     * in the database explicitly. The method returns null if:
     * 1. The visabase12_cps_aq_inst_map table is not in use
     * 2. No record exists for the card acceptor id. Defaulting is not applied.
     *
     * @exception java.lang.Exception
     */
    public String getAcqInstName(String card_acceptor_id) throws Exception {
        String value = null;

        // While the table is not in use, lookups return null without touching the cache or
        // database.
        if(!table_in_use)
            return null;
        if(cached_names.containsKey(card_acceptor_id))
        {
            value = (String)cached_names.get(card_acceptor_id);
            // The NOT_IN_DB marker records an earlier miss, so a repeated unknown id gives null
            // without another query.
            if(value.equals(NOT_IN_DB))
            {
                value = null;
            }
        }
        else
        {
            value = loadFromDB(card_acceptor_id);
        }
        return value;
    }
    private String loadFromDB(String card_acceptor_id) throws Exception {
        Connection      cn          = null;
        CallableStatement  stmt        = null;
        ResultSet       rs          = null;
        String          sql         = null;
        String          value       = null;

        try
        {
            // Each lookup opens its own connection, and the finally block commits and cleans it up
            // even when the query throws.
            cn = JdbcManager.getDefaultConnection();
            sql = "select acq_inst_name from visabase12_cps_aq_inst_map where card_acceptor_id = ?";
            stmt = cn.prepareCall(sql);
            stmt.setString(1,card_acceptor_id);
            rs = stmt.executeQuery();
            if(rs.next())
            {
                // The name is resized to 15 characters with space fill before caching, so a
                // 9-character name comes back with 6 added spaces.
                value = Pack.resize(rs.getString(1), 15, ' ', true);
                cached_names.put(card_acceptor_id,value);
            }
            else
            {
                // remember that the id is not in the database
                cached_names.put(card_acceptor_id,NOT_IN_DB);
                value = null;
            }
        }
        finally
        { 
            JdbcManager.commit(cn, stmt, rs);
            JdbcManager.cleanup(cn, stmt, rs); 
        }
        return value;
    }
    private boolean checkTableInUse() throws Exception {
        Connection          cn      = null;
        PreparedStatement   stmt    = null;
        ResultSet           rs      = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            // Any row in the table makes it count as in use; an empty result or a zero count means
            // not in use.
            stmt = cn.prepareStatement("select count(card_acceptor_id) from visabase12_cps_aq_inst_map");
            rs = stmt.executeQuery();
            if(!rs.next())
            {
                return false;
            }
            else
            {
                if(rs.getInt(1) == 0)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
        }
        finally
        {
            JdbcManager.commit(cn, stmt, rs);
            JdbcManager.cleanup(cn, stmt, rs );
        }
    }
    private Enumeration loadRecords(String file_name) throws Exception {
        Vector lines = new Vector();
        String line = null;
        // Each line of the file, read with the platform default charset, becomes one element in
        // file order.
        BufferedReader br = new BufferedReader(new FileReader(file_name));

        line = br.readLine();
        while( line != null )
        {
            lines.addElement(line);
            line = br.readLine();
        }
        br.close();
        return lines.elements();
    }
    /**
     * Deletes every row and commits. A failure is recorded as an event rather than thrown, and the
     * cache is cleared in either case.
     */
    private void clearNameList() throws Exception {
        Connection      cn = null;
        CallableStatement  stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("delete from visabase12_cps_aq_inst_map");
            stmt.executeUpdate();
            JdbcManager.commit(cn, stmt);
        }
        catch(Exception e)
        {
            EventRecorder.recordEvent(e);
        }
        finally
        { JdbcManager.cleanup(cn, stmt); }

        cached_names.clear();
    }
    private int saveRecords(Enumeration e, String file_name) throws Exception {
        String card_acceptor_id     = null;
        String acq_inst_name        = null;
        String new_file_name        = null;
        Connection cn               = null;
        PreparedStatement stmt      = null;
        int no_records_updated      = 0;
        int record_no               = 0;
        String line                 = null;
        int delimiter_pos           = 0;

        try
        {
            // All inserts go through this one connection and are committed together after the last
            // line.
            cn = JdbcManager.getDefaultConnection();

            while( e.hasMoreElements() )
            {
                
                record_no++;
                line = (String)e.nextElement();

                // The delimiter is the text Transform.fromHexToBin builds from "BB". The id is
                // everything before its first occurrence, and the name starts one character after
                // it. A line without the delimiter leaves both variables as they were before.
                delimiter_pos = line.indexOf(Transform.fromHexToBin("BB"));

                if(delimiter_pos>=0)
                {
                    card_acceptor_id     = line.substring(0,delimiter_pos);
                    acq_inst_name        = line.substring(delimiter_pos+1);
                }

                // An invalid line empties the table, turns lookups off, renames the file with the
                // _err suffix and throws with the 1-based line number.
                if(!validateFields(card_acceptor_id,acq_inst_name))
                {
                    clearNameList();
                    table_in_use = false;
                    new_file_name = renameFile(file_name,false); // rename to _err.yyy
                    throw new XCpsFormatError(file_name,record_no,new_file_name);
                }

                // A new statement is prepared for each line; the one held at the end is the one
                // committed and cleaned up.
                stmt = cn.prepareStatement(
                        "insert into visabase12_cps_aq_inst_map(card_acceptor_id,acq_inst_name) values(?,?)");
                stmt.setString(1,card_acceptor_id);
                stmt.setString(2,acq_inst_name);
                stmt.executeUpdate();
                no_records_updated ++;
            }

            JdbcManager.commit(cn, stmt);
        }
        catch(SQLException exception)
        {

            String message = exception.getMessage();

            // A duplicate id is recognised only by KEY_VIOLATION appearing in the driver's
            // message, and it gets the _err rename. Any other SQL error empties the table and is
            // rethrown with the file left in place.
            if(message.indexOf(KEY_VIOLATION) >= 0)
            {
                JdbcManager.commit(cn, stmt);
                clearNameList();
                table_in_use = false;
                new_file_name = renameFile(file_name,false); // rename to _err.yyy
                throw new XCpsDuplicateKey(file_name,record_no,new_file_name);
            }
            else
            {
                clearNameList();
                table_in_use = false;
                throw exception;
            }
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }

        // Reached only when every line was inserted: the file gets the success suffix and the
        // event logs the row count.
        new_file_name = renameFile(file_name,true);
        EventRecorder.recordEvent(new CpsSuccessfulRefresh(new String[] {
            file_name, String.valueOf(no_records_updated),new_file_name})); // write a log to
            // the log file
        return no_records_updated;
        }
    /**
     * The id must be exactly 15 ans characters and the name 1 to 15 ans characters; for example, a
     * 14-character id fails the whole file.
     */
    private boolean validateFields(
            String card_acceptor_id,
            String acq_inst_name) throws Exception {
        //  card_acceptor_id      (ans 15)
        if(card_acceptor_id == null || !Validator.isValidAns(card_acceptor_id) || card_acceptor_id.length() != 15)
            return false;
        //  acquiring_inst_name   (ans .. 15)
        if(acq_inst_name == null || !Validator.isValidAns(acq_inst_name) ||
                acq_inst_name.length() == 0 || acq_inst_name.length() > 15)
            return false;

        return true;
        }
    /**
     * The new name keeps the text before the first "." and adds either "." or "_err." plus the
     * value of new DateTime().get("DDD"). A name with no "." throws from substring, and any file
     * already at the new name is deleted first.
     */
    private String renameFile(String file_name, boolean result) throws Exception {
        String new_file_name = null;

        new_file_name = file_name.substring(0,file_name.indexOf("."));
        if(result)
            new_file_name = new_file_name+"."+(new DateTime()).get("DDD");
        else
            new_file_name = new_file_name+"_err."+(new DateTime()).get("DDD");
        (new File(new_file_name)).delete();
        (new File(file_name)).renameTo(new File(new_file_name));
        return new_file_name;
    }
    /**
     * Package-visible flag gating getAcqInstName; it is true only when the table held rows at the
     * last check or refresh.
     */
    boolean             table_in_use = false;
    /**
     * Maps a card acceptor id to its padded name, or to NOT_IN_DB for ids the database lacks. It
     * is emptied by clearNameList and, while the table is in use, when the refresh file is
     * missing.
     */
    Hashtable           cached_names = new Hashtable();
    private static String  NOT_IN_DB       = "^^^";
    /**
     * Text searched for in an SQLException message to tell a duplicate card acceptor id from other
     * insert errors.
     */
    private static String  KEY_VIOLATION   = "Violation of PRIMARY KEY constraint";
}
