/*
 * Turns a column's JDBC type into DDL text and moves its values between rows and Java objects.
 * toTypeString asks JdbcManager for the default database platform on each call, since DB2 spells
 * some types differently. Reads give Long, Integer, byte[] or String by type, with SQL NULL as
 * null.
 */
package belvidor.realtime.sdk.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * A column of a backing table: its name, its {@link java.sql.Types} type, its size (for the
 * character and binary types) and whether it may hold NULL.
 */
class Column
{
	public String	name;
	public int		type;
	public int		size;
	public boolean	nullable;

	Column(String name, int type, int size, boolean nullable)
	{
		this.name = name;
		this.type = type;
		this.size = size;
		this.nullable = nullable;
	}

	/**
	 * @return the type as the default database's DDL writes it, e.g. "VARCHAR(40)".
	 */
	String toTypeString()
	{
		JdbcManager.DatabasePlatform db_platform = null;
		try
		{
			db_platform = JdbcManager.getDefaultDatabasePlatform();
		}
		catch (SQLException e)
		{
			// A platform lookup failure becomes an unchecked failure, so callers building DDL need
			// not handle SQLException.
			throw new XSoftwareFailure("Unsupported database platform", e);
		}
		boolean is_db2 = db_platform == JdbcManager.DatabasePlatform.DB2LUW || db_platform == JdbcManager.DatabasePlatform.DB2400;
		switch (type)
		{
			case Types.BIGINT		: return "BIGINT";
			case Types.INTEGER		: return is_db2 ? "INTEGER" : "INT";
			case Types.CHAR			: return "CHAR(" + size + ")";
			case Types.VARCHAR		: return "VARCHAR(" + size + ")";
			// On DB2 a BINARY of size 16 is written as "CHARACTER(16) FOR BIT DATA", elsewhere as
			// "BINARY(16)".
			case Types.BINARY		: return is_db2 ? "CHARACTER(" + size + ") FOR BIT DATA" : "BINARY(" + size + ")";
			case Types.VARBINARY	: return is_db2 ? "VARCHAR(" + size + ") FOR BIT DATA" : "VARBINARY(" + size + ")";
		}
		// Any type not listed above, such as Types.DATE, cannot appear in a backing table.
		throw new XSoftwareFailure("Unexpected type: " + type);
	}

	void bindRowEntry(PreparedStatement stmt, int index, Object value) throws SQLException
	{
		if (value == null)
		{
			stmt.setNull(index, type);
		}
		else
		{
			stmt.setObject(index, value, type);
		}
	}

	Object getRowEntry(ResultSet rs, int index) throws SQLException
	{
		switch (type)
		{
			case Types.BIGINT		:
				long l = rs.getLong(index);
				// getLong gives 0 for NULL, so wasNull is what tells a stored 0 from NULL.
				return rs.wasNull() ? null : Long.valueOf(l);
			case Types.INTEGER		:
				int i = rs.getInt(index);
				return rs.wasNull() ? null : Integer.valueOf(i);
			case Types.BINARY		:
			case Types.VARBINARY	: return rs.getBytes(index);
		}
		// CHAR, VARCHAR and any unlisted type are read as text.
		return rs.getString(index);
	}
}
