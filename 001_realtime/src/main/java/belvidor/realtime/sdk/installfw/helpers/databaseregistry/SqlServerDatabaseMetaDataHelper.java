/*
 * Answers the installer's catalog questions and builds index DDL for SQL Server. The existence
 * checks and the check-constraint definition go through the base class's parameterised catalog
 * queries. The drop and rename statements are only built as strings for the caller to run.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

/**
 * The catalog queries and DDL of SQL Server.
 */
class SqlServerDatabaseMetaDataHelper extends ADatabaseMetaDataHelper
{
	SqlServerDatabaseMetaDataHelper(String datasource)
	{
		super(datasource);
	}

	public boolean doesConstraintExist(String constraint, String table) throws SQLException
	{
		// Constraints such as primary keys live in sys.objects, but plain indexes live only in
		// sys.indexes, so the union also reports an index of that name. OBJECT_ID returns NULL for
		// an unknown table, which yields no row.
		return catalogHasRow("SELECT 1 FROM sys.objects WHERE name = ? AND parent_object_id = OBJECT_ID(?) "
			+ "UNION SELECT 1 FROM sys.indexes WHERE name = ? AND object_id = OBJECT_ID(?)", constraint, table, constraint, table);
	}

	public boolean doesTriggerExist(String trigger) throws SQLException
	{
		return catalogHasRow("SELECT 1 FROM sys.triggers WHERE name = ?", trigger);
	}

	public String getCheckConstraintDefn(String table, String constraint) throws SQLException
	{
		return "CHECK " + catalogValue("SELECT definition FROM sys.check_constraints WHERE name = ? AND parent_object_id = OBJECT_ID(?)",
			constraint, table);
	}

	public String getDropIndexStatement(String table, String index)
	{
		return "DROP INDEX " + index + " ON " + table;
	}

	public String getRenameIndexStatement(String table, String old_index, String new_index)
	{
		return "EXEC sp_rename '" + table + "." + old_index + "', '" + new_index + "', 'INDEX'";
	}
}
