/*
 * Runs the sensitive-data migration for tm_trans once for each partition table listed in
 * tm_tv_partition_info, taken in ascending partition order. For each partition it first widens
 * pan_encrypted to VARCHAR(40) unless the catalog already reports that length, then runs the
 * inherited migration with partition_nr set, so getTableName resolves to that partition's table.
 * The migrated columns are pan_encrypted, structured_data_req and structured_data_rsp, each paired
 * with its own transformer. main builds the migrator, parses the arguments, validates and
 * migrates, and closes the shared security manager in a finally block.
 */
package belvidor.realtime.apps.tranmgr.datamigration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.datamigration.AMigrationListener;
import belvidor.realtime.sdk.datamigration.CmdLineSensitiveDataMigrationUtil;
import belvidor.realtime.sdk.datamigration.XDataMigrationException;
import belvidor.realtime.sdk.datamigration.XInvalidCommandLine;
import belvidor.realtime.sdk.datamigration.transformer.ATransformer;
import belvidor.realtime.sdk.datamigration.transformer.EncryptedHashtableMessageTransformer;
import belvidor.realtime.sdk.datamigration.transformer.EncryptedPanTransformer;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;

public class TransactionSensitiveDataMigrationUtil extends CmdLineSensitiveDataMigrationUtil
{
    /**
     * Partition currently being migrated, shared between the doMigration loop and the getTableName
     * override; while it is 0, getTableName returns the inherited name with no suffix.
     */
    private int partition_nr = 0;

    protected TransactionSensitiveDataMigrationUtil(String[] args) throws Exception
    {
        // The column names and transformers are matched by index: pan_encrypted uses
        // EncryptedPanTransformer, and each structured_data column gets its own
        // EncryptedHashtableMessageTransformer, all built from getSecurityManager().
        super
        (
            "tm_trans",
            "tran_nr",
            new String[] { "pan_encrypted", "structured_data_req", "structured_data_rsp" },
            new ATransformer[] 
            {
                new EncryptedPanTransformer(getSecurityManager()),
                new EncryptedHashtableMessageTransformer(getSecurityManager()),
                new EncryptedHashtableMessageTransformer(getSecurityManager())
            }
        );
    }

    @Override
    public void doMigration(AMigrationListener[] listeners) throws XDataMigrationException
    {
        Integer[] partition_nrs = null;
        
        try
        {
            // With no rows in tm_tv_partition_info the array is empty, the loop never runs and
            // nothing is migrated.
            partition_nrs = getTmTransPartitionNumbers();
                
            for (int i = 0; i < partition_nrs.length; i++)
            {
                // Set before the resize and the inherited pass so that getTableName names this
                // partition's table during the pass; after the loop it keeps the last partition's
                // value.
                partition_nr = partition_nrs[i];
                
                // Each partition's column is checked and, if needed, widened before that
                // partition's migration pass starts.
                updatePanEncryptedColumnLength(partition_nr);
                super.doMigration(listeners);
            }
        }
        catch (SQLException e)
        {
            // Only SQLExceptions from the partition lookup and the resize are wrapped here; an
            // XDataMigrationException from the inherited migration propagates unchanged.
            throw new XDataMigrationException(e);
        }
    }
    
    
    /**
     * Issues the ALTER only when the catalog check does not find length 40. SQL Server takes ALTER
     * COLUMN with the bare type, while the other branch uses the SET DATA TYPE form, and the
     * change is committed through JdbcManager before cleanup.
     */
    private void updatePanEncryptedColumnLength(int partition_nr) throws SQLException
    {
        // Return if the column length is correct.
        if (isPanEncryptedColumnLengthCorrect(partition_nr))
        {
            return;
        }
        
        System.out.println("The column length of 'pan_encrypted' for 'tm_trans_" + partition_nr 
                           + "' must be resized. This may take a while...");

        Connection cn = null;
        Statement stmt = null;
        
        try
        {
            JdbcManager.DatabasePlatform db_platform = JdbcManager.getDatabasePlatform(JdbcManager.getRealtimeDataSourceName());
            
            String qry;
            if (db_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
            {
                qry = "ALTER TABLE tm_trans_" + partition_nr + " ALTER COLUMN pan_encrypted VARCHAR(40)";
            }
            else
            {
                qry = "ALTER TABLE tm_trans_" + partition_nr + " ALTER COLUMN pan_encrypted SET DATA TYPE VARCHAR(40)";
            }
            
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            stmt.execute(qry);
            JdbcManager.commit(cn, stmt);
        }
        finally
    	{
            JdbcManager.cleanup(cn, stmt);
    	}
    }
    
    
    /**
     * Returns true only if the catalog query yields at least one row. A missing table or column
     * also yields false, so the caller then attempts the ALTER. The non-SQL Server branch reads
     * SYSCAT.COLUMNS, upper-cases both names and restricts the match to CURRENT_SCHEMA.
     */
    private boolean isPanEncryptedColumnLengthCorrect(int partition_nr) throws SQLException
    {
        Connection cn = null;
        Statement stmt = null;
        ResultSet rs = null;
        boolean is_length_correct = false;

        try
        {
            JdbcManager.DatabasePlatform db_platform = JdbcManager.getDatabasePlatform(JdbcManager.getRealtimeDataSourceName());

            String qry;
            if (db_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
            {
                qry = "SELECT 1 "
                    + "FROM information_schema.columns "
                    + "WHERE table_name = 'tm_trans_" + partition_nr + "' "
                    + "AND column_name = 'pan_encrypted' "
                    + "AND character_maximum_length = 40";
            }
            else
            {
                qry = "SELECT 1 "
                    + "FROM SYSCAT.COLUMNS "
                    + "WHERE COLNAME = UPPER('pan_encrypted') "
                    + "AND TABNAME = UPPER('tm_trans_" + partition_nr + "') "
                    + "AND TABSCHEMA = CURRENT_SCHEMA "
                    + "AND LENGTH = 40";
            }
            
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.createStatement();
            rs = stmt.executeQuery(qry);
            
            if (rs.next())
            {
                is_length_correct = true;
            }
            
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
        
        return is_length_correct;
    }
    
    
    /**
     * With partition_nr 5 this appends "_5" to the inherited table name; 0 or a negative value
     * returns the inherited name unchanged.
     */
    @Override
    public String getTableName()
    {
        if (partition_nr > 0)
        {
            return super.getTableName() + "_" + partition_nr;
        }
        
        return super.getTableName();
    }
    
    
    /**
     * Collects every partition_nr in ascending order, which fixes the order in which partitions
     * are migrated.
     */
    private Integer[] getTmTransPartitionNumbers() throws SQLException
    {
        List<Integer> partition_nrs = new ArrayList<Integer>();

        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            cn = JdbcManager.getRealtimeConnection();
            stmt = cn.prepareStatement("SELECT partition_nr FROM tm_tv_partition_info ORDER BY partition_nr ASC");
            rs = stmt.executeQuery();

            while(rs.next())
            {
                partition_nrs.add(rs.getInt(1));
            }

            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        return partition_nrs.toArray(new Integer[partition_nrs.size()]);
    }

    
    /**
     * Exits with status 1 on any failure. The two command-line exception types print only their
     * message, while anything else prints a stack trace.
     */
    public static void main(String[] args)
    {
        try
        {
            TransactionSensitiveDataMigrationUtil migrator = new TransactionSensitiveDataMigrationUtil(args);
            migrator.parseCommandLineArgs(args);
            migrator.performPreMigrationValidation();
            migrator.doMigration();
        } 
        catch (XInvalidCommandlineArg xicla)
        {
            System.out.println(xicla);
            System.exit(1);
        }
        catch (XInvalidCommandLine xicl)
        {
            System.out.println(xicl);
            System.exit(1);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            System.exit(1);
        }
        finally
        {
            // Closes the shared security manager from which the transformers obtained their
            // SecurityManager.
            CmdLineSensitiveDataMigrationUtil.closeSecurityManager();
        }
    }
}
