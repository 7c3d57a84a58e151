package belvidor.realtime.sdk.installfw.helpers.databaseregistry;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.typedefs.DataSource;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Reads the catalog of a data source's database (through the JDBC database metadata, and platform queries where it
 * has no answer) and builds the DDL that recreates, drops or renames its constraints and indexes. A subclass gives
 * the platform's SQL.
 */
public abstract class ADatabaseMetaDataHelper
{
	/** The data source. */
	protected String datasource;

	protected ADatabaseMetaDataHelper(String datasource)
	{
		this.datasource = datasource;
	}

	/**
	 * @param datasource the name of a data source (SQL Server or DB2)
	 * @return the helper for the data source's platform
	 * @throws InstallException if the platform cannot be determined
	 */
	public static ADatabaseMetaDataHelper getInstance(String datasource)
	{
		try
		{
			// Every platform other than SQL Server gets the DB2 helper.
			if (JdbcManager.getDatabasePlatform(datasource).toString().equals(JdbcManager.DatabasePlatform.SQL_SERVER.toString()))
			{
				return new SqlServerDatabaseMetaDataHelper(datasource);
			}
			return new DB2DatabaseMetaDataHelper(datasource);
		}
		catch (SQLException e)
		{
			throw new InstallException("Unable to determine the database platform of the datasource \"" + datasource + "\".", 1, e);
		}
	}

	/**
	 * @param datasource a data source definition
	 * @return the helper for the data source's platform
	 */
	public static ADatabaseMetaDataHelper getInstance(DataSource datasource)
	{
		return getInstance(datasource.getName());
	}

	/** @return whether the named constraint (or index) of the table exists */
	public abstract boolean doesConstraintExist(String constraint, String table) throws SQLException;

	/** @return whether the named trigger exists */
	public abstract boolean doesTriggerExist(String trigger) throws SQLException;

	/** @return the definition (e.g. <tt>CHECK (amount &gt; 0)</tt>) of a check constraint */
	public abstract String getCheckConstraintDefn(String table, String constraint) throws SQLException;

	/** @return the statement that drops an index */
	public abstract String getDropIndexStatement(String table, String index);

	/** @return the statement that renames an index */
	public abstract String getRenameIndexStatement(String table, String old_index, String new_index);

	/**
	 * A null catalog and schema match every schema. The name is a JDBC search pattern, so '_' and
	 * '%' in it act as wildcards.
	 */
	public boolean doesTableExist(String table) throws SQLException
	{
		return hasRow(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getTables(null, null, identifier(md, table), new String[] { "TABLE" });
			}
		});
	}

	public boolean doesViewExist(String view) throws SQLException
	{
		return hasRow(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getTables(null, null, identifier(md, view), new String[] { "VIEW" });
			}
		});
	}

	public boolean doesColumnExist(String table, String column) throws SQLException
	{
		return hasRow(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getColumns(null, null, identifier(md, table), identifier(md, column));
			}
		});
	}

	public boolean doesProcedureExist(String procedure) throws SQLException
	{
		return hasRow(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getProcedures(null, null, identifier(md, procedure));
			}
		});
	}

	public boolean doesFunctionExist(String function) throws SQLException
	{
		return hasRow(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getFunctions(null, null, identifier(md, function));
			}
		});
	}

	/**
	 * @param sql a query
	 * @return whether it returns a row
	 * @throws SQLException on a database failure
	 */
	public boolean exists(String sql) throws SQLException
	{
		// Runs the SQL as given, without parameters, on a connection of its own.
		Connection cn = JdbcManager.getConnection(datasource);
		PreparedStatement stmt = null;
		try
		{
			stmt = cn.prepareStatement(sql);
			ResultSet rs = stmt.executeQuery();
			boolean exists = rs.next();
			JdbcManager.commit(cn, stmt, rs);
			return exists;
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	public String getCreateConstraintStatement(String table, String constraint, String definition)
	{
		return "ALTER TABLE " + table + " ADD CONSTRAINT " + constraint + " " + definition;
	}

	public String getDropConstraintStatement(String table, String constraint)
	{
		return "ALTER TABLE " + table + " DROP CONSTRAINT " + constraint;
	}

	/** @return the definition (<tt>PRIMARY KEY (columns)</tt>) of the table's primary key */
	public String getPrimaryKeyDefn(String table, String primary_key) throws SQLException
	{
		Map<Integer, String> columns = new TreeMap<Integer, String>();
		for (Object[] row : rows(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getPrimaryKeys(null, null, identifier(md, table));
			}
		}, "KEY_SEQ", "COLUMN_NAME"))
		{
			columns.put(((Number) row[0]).intValue(), (String) row[1]);
		}
		return "PRIMARY KEY (" + String.join(", ", columns.values()) + ")";
	}

	/** @return the definition (<tt>UNIQUE (columns)</tt>) of a unique constraint */
	public String getUniqueConstraintDefn(String table, String constraint) throws SQLException
	{
		return "UNIQUE (" + String.join(", ", getIndexColumns(table, constraint)) + ")";
	}

	/** @return the definition (<tt>FOREIGN KEY (columns) REFERENCES table (columns)</tt>) of a foreign key */
	public String getForeignKeyDefn(String table, String foreign_key) throws SQLException
	{
		List<String> fk_columns = new ArrayList<String>();
		List<String> pk_columns = new ArrayList<String>();
		String pk_table = null;
		// JDBC orders imported keys by referenced table and KEY_SEQ, so the two column lists pair
		// up in key order.
		for (Object[] row : rows(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getImportedKeys(null, null, identifier(md, table));
			}
		}, "FK_NAME", "PKTABLE_NAME", "PKCOLUMN_NAME", "FKCOLUMN_NAME"))
		{
			// Foreign key names are compared without regard to case.
			if (foreign_key.equalsIgnoreCase((String) row[0]))
			{
				pk_table = (String) row[1];
				pk_columns.add((String) row[2]);
				fk_columns.add((String) row[3]);
			}
		}
		return "FOREIGN KEY (" + String.join(", ", fk_columns) + ") REFERENCES " + pk_table + " ("
			+ String.join(", ", pk_columns) + ")";
	}

	/**
	 * @return the foreign keys that refer to the table's key, as referring table to foreign key name
	 */
	public Map<String, String> getRelatedForeignKeys(String table, String key) throws SQLException
	{
		Map<String, String> foreign_keys = new LinkedHashMap<String, String>();
		for (Object[] row : rows(new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getExportedKeys(null, null, identifier(md, table));
			}
		}, "PK_NAME", "FKTABLE_NAME", "FK_NAME"))
		{
			// A driver may report no PK_NAME; such a row is taken as referring to the key.
			if (row[0] == null || key.equalsIgnoreCase((String) row[0]))
			{
				// The map is keyed by referring table, so of two foreign keys from one table only
				// the last one read is kept.
				foreign_keys.put((String) row[1], (String) row[2]);
			}
		}
		return foreign_keys;
	}

	/** @return the statement that creates the index as it is now */
	public String getCreateIndexStatement(String table, String index) throws SQLException
	{
		boolean unique = false;
		// The unique flag=false asks for all indexes, not only unique ones. Statistic rows have a
		// null INDEX_NAME and never match.
		for (Object[] row : rows(indexInfo(table), "INDEX_NAME", "NON_UNIQUE"))
		{
			if (index.equalsIgnoreCase((String) row[0]))
			{
				// Drivers report NON_UNIQUE as a Boolean or as a number; both true and 1 mean not
				// unique.
				unique = !Boolean.TRUE.equals(row[1]) && !Integer.valueOf(1).equals(row[1]);
			}
		}
		// An index that is not found gives a non-unique statement with no columns.
		return "CREATE " + (unique ? "UNIQUE " : "") + "INDEX " + index + " ON " + table + " ("
			+ String.join(", ", getIndexColumns(table, index)) + ")";
	}

	/**
	 * A query of the JDBC database metadata.
	 */
	protected interface MetaDataQuery
	{
		public ResultSet query(DatabaseMetaData md) throws SQLException;
	}

	/**
	 * @return the name as the catalog stores it (upper or lower case, if the database folds unquoted names)
	 */
	protected static String identifier(DatabaseMetaData md, String name) throws SQLException
	{
		// Unquoted names are folded the way the catalog stores them, so a name given in any case
		// matches.
		if (md.storesUpperCaseIdentifiers())
		{
			return name.toUpperCase();
		}
		return md.storesLowerCaseIdentifiers() ? name.toLowerCase() : name;
	}

	private List<String> getIndexColumns(String table, String index) throws SQLException
	{
		Map<Integer, String> columns = new TreeMap<Integer, String>();
		for (Object[] row : rows(indexInfo(table), "INDEX_NAME", "ORDINAL_POSITION", "COLUMN_NAME"))
		{
			if (index.equalsIgnoreCase((String) row[0]))
			{
				// The columns are sorted by ORDINAL_POSITION, so multi-column indexes keep their
				// column order.
				columns.put(((Number) row[1]).intValue(), (String) row[2]);
			}
		}
		return new ArrayList<String>(columns.values());
	}

	private MetaDataQuery indexInfo(String table)
	{
		return new MetaDataQuery()
		{
			public ResultSet query(DatabaseMetaData md) throws SQLException
			{
				return md.getIndexInfo(null, null, identifier(md, table), false, false);
			}
		};
	}

	private boolean hasRow(MetaDataQuery query) throws SQLException
	{
		// No columns are read; only the count of rows matters.
		return !rows(query).isEmpty();
	}

	/**
	 * @return the rows of a metadata query, with the named columns
	 */
	protected List<Object[]> rows(MetaDataQuery query, String... columns) throws SQLException
	{
		List<Object[]> rows = new ArrayList<Object[]>();
		Connection cn = JdbcManager.getConnection(datasource);
		try
		{
			// The whole result is copied into arrays before the connection is released, so the
			// rows stay usable after it is closed.
			ResultSet rs = query.query(cn.getMetaData());
			while (rs.next())
			{
				Object[] row = new Object[columns.length];
				for (int i = 0; i < columns.length; i++)
				{
					// row[i] holds the i-th requested column, and callers index the row by that
					// order.
					row[i] = rs.getObject(columns[i]);
				}
				rows.add(row);
			}
			rs.close();
			JdbcManager.commit(cn);
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
		return rows;
	}

	/**
	 * @return whether a catalog query with one string parameter per value returns a row
	 */
	protected boolean catalogHasRow(String sql, String... values) throws SQLException
	{
		return catalogValue(sql, values) != null;
	}

	/**
	 * @return the first column of the first row of a catalog query with one string parameter per value, or null
	 */
	protected String catalogValue(String sql, String... values) throws SQLException
	{
		Connection cn = JdbcManager.getConnection(datasource);
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = cn.prepareStatement(sql);
			for (int i = 0; i < values.length; i++)
			{
				// One string parameter is bound per value, in order.
				stmt.setString(i + 1, values[i]);
			}
			rs = stmt.executeQuery();
			// A row whose first column is SQL NULL yields the text "null", not null, so
			// catalogHasRow counts it as found.
			String value = rs.next() ? String.valueOf(rs.getObject(1)) : null;
			JdbcManager.commit(cn, stmt, rs);
			return value;
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}
}
