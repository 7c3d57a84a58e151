/*
 * Builds the SQL Server statements for a cache backing table and for three stored procedures that
 * do its inserts, updates and deletes, then runs them against the default connection.
 * createDatabaseObjects creates the table and its expiry index only when the table is missing, but
 * always drops and recreates the procedures. The construct*Statement methods return either whole
 * statements or string fragments, which are joined with stringArrayToString before execution. The
 * procedure parameter order fixed here must match the placeholder counts of the JDBC call strings
 * built by constructInsertStatement, constructUpdateStatement and constructDeleteStatement. Those
 * call strings are cached through the base class setters, so each is built once.
 */
package belvidor.realtime.irp.sdk;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import belvidor.realtime.sdk.jdbc.DatabaseMetaDataAdapter;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * MSSQL server backing table implementation. Table access goes through generated insert, update and delete procedures.
 */
class SQLServerBackingTableImpl extends ABackingTableImpl {

    /**
     * The name of the CREATE INSERT proc.
     */
    private String ins_proc_name;

    /**
     * The name of the CREATE UPDATE proc.
     */
    private String upd_proc_name;

    /**
     * The name of the CREATE DELETE proc.
     */
    private String del_proc_name;

    /**
     * Creates an instance of MSSQL server backing table implementation.
     * 
     * @param table_desc A user defined backing table descriptor.
     */
    SQLServerBackingTableImpl(LazyCacheBackingTableDescription table_desc) {

        // The three procedure names come from the table name plus a suffix. For a table CACHE_T
        // they are CACHE_T_ins, CACHE_T_upd and CACHE_T_del. procExists and the drop statements
        // look them up by these exact names.
        super(table_desc);

        // create the names of the procedures.
        this.ins_proc_name = table_desc.getTableName() + "_ins";
        this.upd_proc_name = table_desc.getTableName() + "_upd";
        this.del_proc_name = table_desc.getTableName() + "_del";
    }

    /**
     * Returns the CREATE TABLE as an ordered list of fragments that are joined before execution.
     * Column order is key, insert time, then the data columns. At least one data column is needed:
     * with an empty array j is -1 and data[j] throws ArrayIndexOutOfBoundsException.
     */
    String[] constructCreateTableStatement() {

        int j = 0;
        int i = 0;

        LazyCacheBackingTableDescription table_desc = getBackingTableDescription();

        ArrayList<String> buffer = new ArrayList<String>(20);

        String name = table_desc.getTableName();
        Column key = table_desc.getKey();
        Column insert_time = table_desc.getInsertTime();
        Column data[] = table_desc.getData();

        // construct the create table statement.
        buffer.add("CREATE TABLE " + name);
        buffer.add("(");

        // create the KEY column.
        buffer.add(key.name + " " + key.toTypeString());

        // SQLServer is fussy about CHAR and VARCHAR.
        // if the key column is CHAR/VARCHAR we use a case sensitive collation.
        if ((key.type == Types.CHAR) || (key.type == Types.VARCHAR)) {
            // The collation fragment has to come after the key type and before the NULL or NOT
            // NULL clause, which is why it is added as its own fragment at this point.
            buffer.add(" COLLATE SQL_Latin1_General_CP1_CS_AS");
        }

        // The key becomes the clustered primary key, so duplicate keys are rejected by the
        // database. The constraint name is built from the "pk_" prefix.
        buffer.add((key.nullable ? " NULL" : " NOT NULL") + " CONSTRAINT " + constructConstraintName("pk_") + " PRIMARY KEY CLUSTERED,");

        // create the INSERT TIME column in the table.
        buffer.add(insert_time.name + " " + insert_time.toTypeString() + (insert_time.nullable ? " NULL," : " NOT NULL,"));

        // create all the DATA columns in the table.
        for (i = 0, j = data.length - 1; i < j; i++) {
            // Every data column except the last gets a trailing comma, and the last one is written
            // after the loop without it. With 3 data columns the loop covers indexes 0 and 1, and
            // data[2] closes the list.
            buffer.add(data[i].name + " " + data[i].toTypeString() + (data[i].nullable ? " NULL," : " NOT NULL,"));
        }

        // j is data.length - 1 after the loop, so this is the last data column, written without a
        // comma before the closing parenthesis.
        buffer.add(data[j].name + " " + data[j].toTypeString() + (data[j].nullable ? " NULL" : " NOT NULL"));
        buffer.add(")");

        // return the statement.
        return buffer.toArray(new String[0]);
    }

    String constructTruncateStatement() {

        // TRUNCATE removes every row but keeps the table and the procedures in place.
        return "TRUNCATE TABLE " + getBackingTableDescription().getTableName();
    }

    String[] constructDropProcsStatement() {

        ArrayList<String> buffer = new ArrayList<String>();

        // Each DROP is guarded by a lookup in sysobjects by name, so running it when a procedure
        // does not exist raises no error. The empty fragments separate the three IF blocks.
        buffer.add("IF EXISTS (SELECT * FROM sysobjects WHERE name = '" + ins_proc_name + "')");
        buffer.add(" DROP PROCEDURE " + ins_proc_name);
        buffer.add("");
        buffer.add("IF EXISTS (SELECT * FROM sysobjects WHERE name = '" + upd_proc_name + "')");
        buffer.add("  DROP PROCEDURE " + upd_proc_name);
        buffer.add("");
        buffer.add("IF EXISTS (SELECT * FROM sysobjects WHERE name = '" + del_proc_name + "')");
        buffer.add("  DROP PROCEDURE " + del_proc_name);

        return buffer.toArray(new String[0]);
    }

    /**
     * Procedure parameters are declared in the order key, insert time, then data columns. This is
     * the order callers must bind values to the 2 + n placeholders from constructInsertStatement.
     */
    String[] constructCreateInsertProcStatement() {

        int j = 0;
        int i = 0;

        LazyCacheBackingTableDescription table_desc = getBackingTableDescription();

        ArrayList<String> buffer = new ArrayList<String>(20);

        String str = "";
        Column key = table_desc.getKey();
        Column insert_time = table_desc.getInsertTime();
        Column data[] = table_desc.getData();

        buffer.add("CREATE PROCEDURE " + ins_proc_name);
        buffer.add("@" + key.name + " " + key.toTypeString() + ",");
        buffer.add("@" + insert_time.name + " " + insert_time.toTypeString() + ",");

        for (i = 0, j = data.length - 1; i < j; i++) {
            buffer.add("@" + data[i].name + " " + data[i].toTypeString() + ",");
        }

        buffer.add("@" + data[j].name + " " + data[j].toTypeString());

        buffer.add("AS");
        buffer.add("BEGIN");

        // create the insert statement line.
        str = "INSERT INTO " + table_desc.getTableName() + " ";
        str = str + "(";
        // constructColumnList supplies the target column list. The VALUES list below is built in
        // the order key, insert time, data, so that list must use the same order.
        str = str + constructColumnList();
        str = str + ") VALUES (";
        str = str + "@" + key.name + ",";
        str = str + "@" + insert_time.name;

        for (i = 0; i < data.length; i++) {
            str = str + ",@" + data[i].name;
        }

        buffer.add(str);
        buffer.add(")");
        buffer.add("END");

        return buffer.toArray(new String[0]);
    }

    /**
     * Parameters here are insert time, then the data columns, with the key last, because the key
     * is only used in the WHERE clause. Callers binding to the placeholders from
     * constructUpdateStatement must follow this order.
     */
    String[] constructCreateUpdateProcStatement() {

        int i = 0;

        LazyCacheBackingTableDescription table_desc = getBackingTableDescription();

        ArrayList<String> buffer = new ArrayList<String>(20);

        String str = "";
        Column key = table_desc.getKey();
        Column insert_time = table_desc.getInsertTime();
        Column data[] = table_desc.getData();

        // create an update procedure statement.
        buffer.add("CREATE PROCEDURE " + upd_proc_name);
        buffer.add("@" + insert_time.name + " " + insert_time.toTypeString() + ",");

        for (i = 0; i < data.length; i++) {
            buffer.add("@" + data[i].name + " " + data[i].toTypeString() + ",");
        }

        buffer.add("@" + key.name + " " + key.toTypeString());

        buffer.add("AS");
        buffer.add("BEGIN");

        // create the update statement line.
        str = "UPDATE " + table_desc.getTableName() + " SET ";
        // The SET list assigns the insert time and every data column from its same-named
        // parameter. The key is never changed by an update.
        str = str + insert_time.name + "=@" + insert_time.name;

        for (i = 0; i < data.length; i++) {
            str = str + "," + data[i].name + "=@" + data[i].name;
        }

        str = str + " WHERE ";
        str = str + key.name + "=@" + key.name;

        buffer.add(str);
        buffer.add("END");

        return buffer.toArray(new String[0]);
    }

    /**
     * Takes only the key parameter and deletes the row whose key column equals it.
     */
    String[] constructCreateDeleteProcStatement() {

        LazyCacheBackingTableDescription table_desc = getBackingTableDescription();

        ArrayList<String> buffer = new ArrayList<String>(20);

        String str = "";
        Column key = table_desc.getKey();

        // create a delete procedure statement.
        buffer.add("CREATE PROCEDURE " + del_proc_name);
        buffer.add("@" + key.name + " " + key.toTypeString());
        buffer.add("AS");
        buffer.add("BEGIN");

        // create the delete statement line.
        str = "DELETE FROM ";
        str = str + table_desc.getTableName();
        str = str + " WHERE ";
        str = str + key.name;
        str = str + "=@";
        str = str + key.name;

        buffer.add(str);
        buffer.add("END");

        return buffer.toArray(new String[0]);
    }

    /**
     * Builds a JDBC escape call to the insert procedure with one placeholder each for the key and
     * insert time, plus one per data column. With 3 data columns and table T it gives "{call
     * T_ins(?,?,?,?,?)}". The result is stored through setInsertStmt, so later calls return the
     * cached string.
     */
    String constructInsertStatement() {

        String insert_stmt = getInsertStmt();

        if (insert_stmt != null) {
            return insert_stmt;
        }

        Column data[] = getBackingTableDescription().getData();
        StringBuffer sb = new StringBuffer();

        sb.append("{call ");
        sb.append(ins_proc_name);
        sb.append("(?,?");

        for (int i = 0; i < data.length; i++) {
            sb.append(",?");
        }

        sb.append(")}");

        insert_stmt = sb.toString();
        setInsertStmt(insert_stmt);
        return insert_stmt;
    }

    /**
     * Placeholder count is 1 for insert time, plus n for the data columns, plus 1 for the key.
     * With 3 data columns this is "{call T_upd(?,?,?,?,?)}", in the parameter order of the update
     * procedure.
     */
    String constructUpdateStatement() {

        String update_stmt = getUpdateStmt();

        if (update_stmt != null) {
            return update_stmt;
        }

        Column data[] = getBackingTableDescription().getData();
        StringBuffer sb = new StringBuffer();

        sb.append("{call ");
        sb.append(upd_proc_name);
        sb.append("(?");

        for (int i = 0; i < data.length; i++) {
            sb.append(",?");
        }

        sb.append(",?");
        sb.append(")}");

        update_stmt = sb.toString();
        setUpdateStmt(update_stmt);
        return update_stmt;
    }

    String constructDeleteStatement() {

        String delete_stmt = getDeleteStmt();

        if (delete_stmt != null) {
            return delete_stmt;
        }

        StringBuffer sb = new StringBuffer();

        sb.append("{call ");
        sb.append(del_proc_name);
        // One placeholder, bound to the key.
        sb.append("(?)}");

        delete_stmt = sb.toString();
        setDeleteStmt(delete_stmt);
        return delete_stmt;
    }

    /**
     * Produces a single ALTER COLUMN statement with the size in parentheses. For column NAME, type
     * VARCHAR and size 40 it gives "ALTER TABLE T ALTER COLUMN NAME VARCHAR (40)". The data type
     * is used as given.
     */
    String constructAlterTableColumnStatement(String column_name, String data_type, int new_size) throws XSoftwareFailure {

        LazyCacheBackingTableDescription table_desc = getBackingTableDescription();

        StringBuffer sb = new StringBuffer();

        sb.append("ALTER TABLE ");
        sb.append(table_desc.getTableName());
        sb.append(" ALTER COLUMN ");
        sb.append(column_name);
        sb.append(" ");
        sb.append(data_type);
        sb.append(" (");
        sb.append(new_size);
        sb.append(")");

        return sb.toString();
    }

    void createDatabaseObjects() throws SQLException {

        // if the table do not exist, create the table.
        if (!tableExists(getBackingTableDescription().getTableName())) {
            // The expiry index is created only together with a new table, so an existing table
            // keeps whatever index it already has.
            execPreparedStatement(stringArrayToString(constructCreateTableStatement()));
            execPreparedStatement(constructExpiryIndexStatement());
        }

        // create the procs.
        this.createProcs();
    }

    /**
     * Reports true only when the base class check and all three procedure checks pass. The &&
     * chain stops at the first procedure that is missing.
     */
    boolean databaseObjectsExist() throws SQLException {

        // check if the table exist.
        boolean table_exists = super.databaseObjectsExist();

        // check if the procs exists.
        boolean procs_exist = procExists(ins_proc_name) && procExists(upd_proc_name) && procExists(del_proc_name);

        // return the 'anding' of the result of running the table and the procs check.
        return table_exists && procs_exist;
    }

    /**
     * Opens a default connection, asks the database metadata whether the named procedure exists,
     * commits, and releases the connection in the finally block. The connection is released even
     * when the metadata call throws, and the SQLException still propagates.
     */
    boolean procExists(String proc_name) throws SQLException {

        Connection cn = null;
        boolean exists = false;

        try {
            cn = JdbcManager.getDefaultConnection();

            exists = new DatabaseMetaDataAdapter(cn.getMetaData()).doesProcedureExist(proc_name);

            // commit any changes and return.
            JdbcManager.commit(cn);
        }
        finally {
            JdbcManager.cleanup(cn);
        }

        // return the result.
        return exists;
    }

    /**
     * Creates the procs needed by the backing table implementation.
     */
    private void createProcs() throws SQLException {

        // drop the current procs, then re-create them.
        execPreparedStatement(stringArrayToString(constructDropProcsStatement()));
        // The drops run first because CREATE PROCEDURE fails when a procedure of that name already
        // exists. Recreating the procedures on every call keeps them in line with the current
        // column description.
        execPreparedStatement(stringArrayToString(constructCreateInsertProcStatement()));
        execPreparedStatement(stringArrayToString(constructCreateUpdateProcStatement()));
        execPreparedStatement(stringArrayToString(constructCreateDeleteProcStatement()));
    }

    /**
     * Generates SQL for the backing table and its insert, update and delete procs.
     * 
     * @return An array of SQL statements.
     */
    String[] generateSQL() {

        // Concatenates the table, insert procedure, update procedure and delete procedure
        // fragments in that order. Neither the drop statements nor the expiry index are included.
        String[] table = this.constructCreateTableStatement();
        String[] id = this.constructCreateInsertProcStatement();
        String[] ud = this.constructCreateUpdateProcStatement();
        String[] rd = this.constructCreateDeleteProcStatement();
        String[] generated = new String[table.length + id.length + ud.length + rd.length];

        System.arraycopy(table, 0, generated, 0, table.length);
        System.arraycopy(id, 0, generated, table.length, id.length);
        System.arraycopy(ud, 0, generated, table.length + id.length, ud.length);
        System.arraycopy(rd, 0, generated, table.length + id.length + ud.length, rd.length);

        return generated;
    }

    /*
     * Returns an integer indicating if this is an ORACLE implementation, DB2 implementation or an SQL.
     */
    int getServerType() {

        // Always SQL_SERVER, the constant from the base class that identifies this implementation.
        return SQL_SERVER;
    }
}
