package belvidor.realtime.sdk.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import belvidor.realtime.sdk.jdbc.DatabaseMetaDataAdapter;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The database side of a {@link PersistentTimedHashtable}: creates its backing table in the default
 * database and reads, inserts, updates and deletes its rows (key, expiry_time, data...). A subclass
 * gives the platform's CREATE TABLE statement.
 */
abstract class ABackingTableImpl
{
	private BackingTableDescription backing_table_desc;

	ABackingTableImpl(BackingTableDescription backing_table_desc)
	{
		this.backing_table_desc = backing_table_desc;
	}

	/**
	 * @return the implementation for the default database. DB2GenericBackingTableImpl's statements
	 *         are plain SQL that the other platforms take as well.
	 */
	static ABackingTableImpl create(BackingTableDescription backing_table_desc)
	{
		return new DB2GenericBackingTableImpl(backing_table_desc);
	}

	/**
	 * @return the lines of the CREATE TABLE statement.
	 */
	abstract String[] constructCreateTableStatement();

	BackingTableDescription getBackingTableDescription()
	{
		return backing_table_desc;
	}

	/**
	 * Constraint names stay within 18 characters: a longer table name is cut and followed by up to
	 * 4 digits of its hash code.
	 */
	protected String constructConstraintName(String prefix)
	{
		String name = backing_table_desc.getTableName();
		if (name.length() < (18 - prefix.length()))
		{
			return prefix + name;
		}
		return prefix + name.substring(0, 14 - prefix.length()) + String.valueOf(Math.abs(name.hashCode() % 10000));
	}

	/**
	 * Creates the backing table and its index on the expiry time, unless the table exists.
	 */
	void createDatabaseObjectsIfMissing() throws SQLException
	{
		Connection cn = null;
		boolean exists = false;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			// The existence check is committed and its connection is released before any DDL runs.
			// Each DDL statement then runs on its own connection and commit.
			exists = new DatabaseMetaDataAdapter(cn.getMetaData()).doesTableExist(backing_table_desc.getTableName());
			JdbcManager.commit(cn);
		}
		finally
		{
			JdbcManager.cleanup(cn);
		}
		if (!exists)
		{
			execute(String.join("\n", constructCreateTableStatement()));
			// The index is on the expiry time column. Its name is cut by constructConstraintName,
			// so it stays within 18 characters.
			execute("CREATE INDEX " + constructConstraintName("idx1_") + " ON " + backing_table_desc.getTableName()
				+ " (" + backing_table_desc.getExpiryTime().name + ")");
		}
	}

	/**
	 * @return every row as { key, expiry time (Long), value } (see BackingTableDescription.getRow).
	 */
	ArrayList<Object[]> selectAll() throws SQLException
	{
		ArrayList<Object[]> rows = new ArrayList<Object[]>();
		Connection cn = null;
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.createStatement();
			// The columns are selected in the order given by constructColumnList, which is the
			// order getRow reads them.
			rs = stmt.executeQuery("SELECT " + constructColumnList() + " FROM " + backing_table_desc.getTableName());
			while (rs.next())
			{
				rows.add(backing_table_desc.getRow(rs));
			}
			JdbcManager.commit(cn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
		return rows;
	}

	void insert(Object key, Object value, long expiry_time) throws SQLException
	{
		Column[] data = backing_table_desc.getData();
		// The two fixed placeholders are the key and the expiry time. One more is added for each
		// data column.
		StringBuffer sb = new StringBuffer("INSERT INTO " + backing_table_desc.getTableName() + " (" + constructColumnList() + ") VALUES (?,?");
		for (int i = 0; i < data.length; i++)
		{
			sb.append(",?");
		}
		sb.append(")");
		executeUpdate(sb.toString(), key, value, expiry_time, true);
	}

	void update(Object key, Object value, long expiry_time) throws SQLException
	{
		Column[] data = backing_table_desc.getData();
		StringBuffer sb = new StringBuffer("UPDATE " + backing_table_desc.getTableName() + " SET " + backing_table_desc.getExpiryTime().name + "=?");
		for (int i = 0; i < data.length; i++)
		{
			sb.append("," + data[i].name + "=?");
		}
		// The key comes last in the SET/WHERE statement, which is why executeUpdate binds it after
		// the data columns.
		sb.append(" WHERE " + backing_table_desc.getKey().name + "=?");
		executeUpdate(sb.toString(), key, value, expiry_time, false);
	}

	void delete(Object key) throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement("DELETE FROM " + backing_table_desc.getTableName() + " WHERE " + backing_table_desc.getKey().name + "=?");
			backing_table_desc.getKey().bindRowEntry(stmt, 1, key);
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	/**
	 * @return "key,expiry_time,data[0],...,data[n]"
	 */
	private String constructColumnList()
	{
		StringBuffer sb = new StringBuffer(backing_table_desc.getKey().name + "," + backing_table_desc.getExpiryTime().name);
		Column[] data = backing_table_desc.getData();
		for (int i = 0; i < data.length; i++)
		{
			sb.append("," + data[i].name);
		}
		return sb.toString();
	}

	/**
	 * Runs an INSERT (key, expiry time, data...) or an UPDATE (expiry time, data..., key). The value
	 * of a table with several data columns is a CaselessHashtable of column name to value.
	 */
	private void executeUpdate(String query, Object key, Object value, long expiry_time, boolean key_first) throws SQLException
	{
		Column[] data = backing_table_desc.getData();
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(query);
			int bind_idx = 1;
			// The bind order must follow the SQL text. For an INSERT that is key, expiry, then
			// data. For an UPDATE it is expiry, data, then key.
			if (key_first)
			{
				backing_table_desc.getKey().bindRowEntry(stmt, bind_idx++, key);
			}
			stmt.setLong(bind_idx++, expiry_time);
			for (int i = 0; i < data.length; i++)
			{
				// With a single data column the value is bound as it is. With more than one, each
				// column's value is looked up by its column name.
				Object column_value = data.length == 1 ? value : ((CaselessHashtable)value).get(data[i].name);
				data[i].bindRowEntry(stmt, bind_idx++, column_value);
			}
			if (!key_first)
			{
				backing_table_desc.getKey().bindRowEntry(stmt, bind_idx++, key);
			}
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	private void execute(String query) throws SQLException
	{
		Connection cn = null;
		Statement stmt = null;
		try
		{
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
}
