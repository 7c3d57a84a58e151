package belvidor.realtime.sdk.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Describes the database table behind a {@link PersistentTimedHashtable}: a key column, the
 * expiry_time column (milliseconds, BIGINT) every backing table has, and one or more data columns
 * in the order they are added.
 */
public class BackingTableDescription
{
	private String		name;
	private Column		key;
	/**
	 * Every backing table has this column, second in each select. getRow reads it by position with
	 * getLong, so a NULL there comes back as 0.
	 */
	private Column		expiry_time = new Column("expiry_time", Types.BIGINT, 0, false);
	private Column[]	data = new Column[0];

	public BackingTableDescription(String name)
	{
		this.name = name;
	}

	public void setKey(String name, int type, int size)
	{
		// Only one key is allowed. A second call fails rather than replacing the first.
		if (key != null)
		{
			throw new XSoftwareFailure("Key has already been specified");
		}
		key = new Column(name, type, size, false);
	}

	public void addColumn(String name, int type, int size, boolean nullable)
	{
		// Grows the array by one on each call, keeping the order in which columns were added.
		// getRow relies on that order, reading the data columns from position 3 on.
		Column[] temp = new Column[data.length + 1];
		System.arraycopy(data, 0, temp, 0, data.length);
		temp[data.length] = new Column(name, type, size, nullable);
		data = temp;
	}

	public String getTableName()
	{
		return name;
	}

	/**
	 * Reads a row selected in the column order key, expiry_time, data...
	 *
	 * @return { key, expiry time (Long), value }: the value of the one data column, or a
	 *         CaselessHashtable of column name to value (NULL columns left out) when there are more.
	 */
	Object[] getRow(ResultSet rs) throws SQLException
	{
		Object value = null;
		if (data.length == 1)
		{
			// With a single data column, the value is returned bare rather than in a table.
			value = data[0].getRowEntry(rs, 3);
		}
		else
		{
			CaselessHashtable<Object> values = new CaselessHashtable<Object>();
			for (int i = 0; i < data.length; i++)
			{
				Object column_value = data[i].getRowEntry(rs, i + 3);
				if (column_value != null)
				{
					values.put(data[i].name, column_value);
				}
			}
			value = values;
		}
		// setKey must have been called first, or key is null here.
		return new Object[] { key.getRowEntry(rs, 1), Long.valueOf(rs.getLong(2)), value };
	}

	Column getKey() { return key; }
	Column getExpiryTime() { return expiry_time; }
	Column[] getData() { return data; }
}
