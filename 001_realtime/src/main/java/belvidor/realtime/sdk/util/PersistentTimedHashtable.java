package belvidor.realtime.sdk.util;

import java.sql.SQLException;
import java.util.Enumeration;

/**
 * A {@link TimedHashtable} whose elements are kept in a database backing table as well, so that
 * they outlive a restart: a put writes the element's row (key, expiry time, data), a remove or an
 * expiry deletes it, and a new table loads the rows that have not expired yet (and deletes the
 * others). The value of a table with one data column is that column's value; with several it is a
 * CaselessHashtable of column name to value.
 */
public class PersistentTimedHashtable implements TimedHashtable.IPackageUser
{
	private TimedHashtable<Object, Object> table;
	private ABackingTableImpl backing_table;

	/**
	 * @param backing_table_desc the backing table; it is created in the default database if missing.
	 * @param expiry_time the lifetime in milliseconds of an element.
	 */
	public PersistentTimedHashtable(BackingTableDescription backing_table_desc, long expiry_time) throws SQLException
	{
		table = new TimedHashtable<Object, Object>(expiry_time);
		backing_table = ABackingTableImpl.create(backing_table_desc);
		backing_table.createDatabaseObjectsIfMissing();
		long now = System.currentTimeMillis();
		for (Object[] row : backing_table.selectAll())
		{
			// Row layout: key, absolute expiry time in milliseconds as a Long, data.
			long row_expiry_time = ((Long)row[1]).longValue();
			if (row_expiry_time <= now)
			{
				backing_table.delete(row[0]);
			}
			else
			{
				// The remaining lifetime is given, e.g. a row expiring 5000 ms from now is loaded
				// with 5000.
				table.put(row[0], row[2], row_expiry_time - now);
			}
		}
		// Registered after the rows are loaded; from here on every expiry deletes its row.
		table.register((TimedHashtable.IPackageUser)this);
	}

	public Object get(Object key)
	{
		return table.get(key);
	}

	public Enumeration keys()
	{
		return table.keys();
	}

	/**
	 * Stores the value in memory and in the backing table; it expires after the table's lifetime.
	 *
	 * @return the value the key had, or null
	 */
	public synchronized Object put(Object key, Object value) throws SQLException
	{
		// Checked before put(), since afterwards the key is always present; it decides between an
		// update and an insert of the row.
		boolean is_update = table.containsKey(key);
		Object old_value = table.put(key, value);
		if (is_update)
		{
			// The expiry is read back from the table, so the row keeps the same time as memory.
			backing_table.update(key, value, table.getTimeOfExpiry(key));
		}
		else
		{
			backing_table.insert(key, value, table.getTimeOfExpiry(key));
		}
		return old_value;
	}

	/**
	 * @return the value the key had, or null
	 */
	public synchronized Object remove(Object key) throws SQLException
	{
		// Only a key that was present has a row to delete.
		boolean is_present = table.containsKey(key);
		Object value = table.remove(key);
		if (is_present)
		{
			backing_table.delete(key);
		}
		return value;
	}

	/**
	 * An expired element leaves the backing table too.
	 */
	public void notifyExpiry(TimedHashtable.Element expired_element)
	{
		try
		{
			// A failed delete is only recorded. The row stays until the next construction, which
			// deletes it as expired.
			backing_table.delete(expired_element.key);
		}
		catch (SQLException e)
		{
			belvidor.realtime.sdk.eventrecorder.EventRecorder.recordEvent(e);
		}
	}
}
