/*
 * Answers the base class's catalog questions for DB2 with parameterised queries on the SYSCAT
 * views, limited to the current schema, and builds DB2's index DDL.
 */
package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.SQLException;

/**
 * The catalog queries and DDL of DB2 (LUW), in the current schema.
 */
class DB2DatabaseMetaDataHelper extends ADatabaseMetaDataHelper
{
	DB2DatabaseMetaDataHelper(String datasource)
	{
		super(datasource);
	}

	public boolean doesConstraintExist(String constraint, String table) throws SQLException
	{
		// UPPER(?) matches names as SYSCAT stores unquoted ones, and the UNION lets an index count
		// as a constraint; the four parameters bind constraint, table, constraint, table in order.
		return catalogHasRow("SELECT 1 FROM SYSCAT.TABCONST WHERE CONSTNAME = UPPER(?) AND TABNAME = UPPER(?) AND TABSCHEMA = CURRENT_SCHEMA "
			+ "UNION SELECT 1 FROM SYSCAT.INDEXES WHERE INDNAME = UPPER(?) AND TABNAME = UPPER(?) AND TABSCHEMA = CURRENT_SCHEMA",
			constraint, table, constraint, table);
	}

	public boolean doesTriggerExist(String trigger) throws SQLException
	{
		return catalogHasRow("SELECT 1 FROM SYSCAT.TRIGGERS WHERE TRIGNAME = UPPER(?) AND TRIGSCHEMA = CURRENT_SCHEMA", trigger);
	}

	public String getCheckConstraintDefn(String table, String constraint) throws SQLException
	{
		// Wraps the stored TEXT, e.g. "amount > 0" gives "CHECK (amount > 0)".
		return "CHECK (" + catalogValue("SELECT TEXT FROM SYSCAT.CHECKS WHERE CONSTNAME = UPPER(?) AND TABNAME = UPPER(?) AND TABSCHEMA = CURRENT_SCHEMA",
			constraint, table) + ")";
	}

	public String getDropIndexStatement(String table, String index)
	{
		// The statement names only the index, e.g. IX1 gives "DROP INDEX IX1".
		return "DROP INDEX " + index;
	}

	public String getRenameIndexStatement(String table, String old_index, String new_index)
	{
		return "RENAME INDEX " + old_index + " TO " + new_index;
	}
}
