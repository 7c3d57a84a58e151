/*
 * Runs schema changes and checks on the default JDBC connection in two dialects: SQL Server
 * through its sp_rename procedure, and otherwise plain DDL in DB2 form. renameTable and
 * renameColumn ask isSQLServer which form to use, so any platform other than SQL Server gets the
 * DB2 statements. Each method opens its own connection, commits, and releases the connection and
 * statement in a finally block, so a failing statement still frees them while the SQLException
 * reaches the caller.
 */
package belvidor.realtime.irp.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import belvidor.realtime.sdk.jdbc.DatabaseMetaDataAdapter;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * This class provides helper functionality specific to databases.
 *
 */
public class DatabaseHelper
{
    /**
     * Called again by every renameTable and renameColumn call to pick the dialect.
     */
    public static boolean isSQLServer()
    {
        JdbcManager.DatabasePlatform db_platform = null;

        try
        {
            db_platform = JdbcManager.getDefaultDatabasePlatform();
        }
        catch (SQLException e)
        {
            // The exception gets a cause but is not rethrown; control falls through with
            // db_platform still null, so the method returns false.
            e.initCause(new RuntimeException("Unsupported database platform"));
        }
        return(db_platform == JdbcManager.DatabasePlatform.SQL_SERVER);
    }

    public static void renameTableSQLServer(String old_name, String new_name)
            throws SQLException
    {
        Connection        cn = null;
        CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            // With two arguments sp_rename takes the current table name and the new one.
            stmt = cn.prepareCall("{call sp_rename(?,?)}");
            stmt.setString(1, old_name);
            stmt.setString(2, new_name);
            stmt.executeUpdate();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    public static void renameTableDB2(String old_name, String new_name)
            throws SQLException
    {
        Connection        cn = null;
        Statement         stmt = null;

        try
        {
            // Names go into the statement text exactly as passed, e.g. old_name "A" and new_name
            // "B" give "RENAME TABLE A TO B".
            String query = "RENAME TABLE " + old_name + " TO " + new_name;

            cn = JdbcManager.getDefaultConnection();
            stmt = cn.createStatement();
            stmt.executeUpdate(query);
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    public static void renameColumnSQLServer(String table_name,
                                             String old_name, String new_name)
            throws SQLException
    {
        Connection        cn = null;
        CallableStatement stmt = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call sp_rename(?,?,?)}");
            // sp_rename takes the column as table.column, e.g. "ORDERS.AMT", and the third
            // argument "COLUMN" marks the object as a column rather than a table.
            stmt.setString(1, table_name + "." + old_name);
            stmt.setString(2, new_name);
            stmt.setString(3, "COLUMN");
            stmt.executeUpdate();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    public static void renameColumnDB2(String table_name,
                                       String old_name, String new_name)
            throws SQLException
    {
        Connection        cn = null;
        Statement         stmt = null;

        try
        {
            // e.g. table "T", old_name "A" and new_name "B" give "ALTER TABLE T RENAME COLUMN A TO
            // B".
            String query = "ALTER TABLE " + table_name + " RENAME COLUMN " +
                           old_name + " TO " + new_name;

            cn = JdbcManager.getDefaultConnection();
            stmt = cn.createStatement();
            stmt.executeUpdate(query);
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    public static void renameColumn(String table_name,
                                    String old_name, String new_name)
            throws SQLException
    {
        // Any platform other than SQL Server, including one whose detection threw, takes the DB2
        // form.
        if (isSQLServer())
            renameColumnSQLServer(table_name, old_name, new_name);
        else
            renameColumnDB2(table_name, old_name, new_name);
    }

    public static void renameTable(String old_name, String new_name)
            throws SQLException
    {
        if (isSQLServer())
            renameTableSQLServer(old_name, new_name);
        else
            renameTableDB2(old_name, new_name);
    }

    public static void dropProcedure(String procedure_name)
            throws SQLException
    {
        Connection        cn = null;
        Statement         stmt = null;

        try
        {
            // Runs the same statement on every platform; only the procedure name is appended.
            String query = "DROP PROCEDURE " + procedure_name;

            cn = JdbcManager.getDefaultConnection();
            stmt = cn.createStatement();
            stmt.executeUpdate(query);
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }

    public static boolean tableExists(String table_name)
            throws SQLException
    {
        Connection        cn = null;
        boolean exists = false;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            // DatabaseMetaDataAdapter performs the check over this connection's metadata; the
            // commit and the cleanup in finally end the connection's use before the result is
            // returned.
            exists = new DatabaseMetaDataAdapter(cn.getMetaData()).doesTableExist(table_name);
            JdbcManager.commit(cn);
        }
        finally
        {
            JdbcManager.cleanup(cn);
        }
        return(exists);
    }
}
