package belvidor.realtime.sdk.util;

import java.sql.SQLException;

/**
 * A {@link TimedHashtable} whose elements are kept in a database backing table as well, so that
 * they outlive a restart: a put writes the element's row (key, expiry time, data), a remove or an
 * expiry deletes it, and a new table loads the rows that have not expired yet (and deletes the
 * others). The value of a table with one data column is that column's value; with several it is a
 * CaselessHashtable of column name to value.
 */
public class PersistentTimedHashtable extends TimedHashtable<Object, Object> implements TimedHashtable.IPackageUser
{
	private ABackingTableImpl backing_table;

	/**
	 * @param backing_table_desc the backing table; it is created in the default database if missing.
	 * @param expiry_time the lifetime in milliseconds of an element put without one.
	 */
	public PersistentTimedHashtable(BackingTableDescription backing_table_desc, long expiry_time) throws SQLException
	{
		super(expiry_time);
		backing_table = ABackingTableImpl.create(backing_table_desc);
		backing_table.createDatabaseObjectsIfMissing();
		long now = System.currentTimeMillis();
		for (Object[] row : backing_table.selectAll())
		{
			long row_expiry_time = ((Long)row[1]).longValue();
			if (row_expiry_time <= now)
			{
				backing_table.delete(row[0]);
			}
			else
			{
				super.put(row[0], row[2], row_expiry_time - now);
			}
		}
		register((IPackageUser)this);
	}

	public synchronized Object put(Object key, Object value, long item_expiry_duration)
	{
		boolean is_update = containsKey(key);
		Object old_value = super.put(key, value, item_expiry_duration);
		try
		{
			if (is_update)
			{
				backing_table.update(key, value, getTimeOfExpiry(key));
			}
			else
			{
				backing_table.insert(key, value, getTimeOfExpiry(key));
			}
		}
		catch (SQLException e)
		{
			throw new XSoftwareFailure("Could not store the element in " + backing_table.getBackingTableDescription().getTableName(), e);
		}
		return old_value;
	}

	public synchronized Object remove(Object key)
	{
		boolean is_present = containsKey(key);
		Object value = super.remove(key);
		if (is_present)
		{
			deleteRow(key);
		}
		return value;
	}

	/**
	 * An expired element leaves the backing table too.
	 */
	public void notifyExpiry(TimedHashtable.Element expired_element)
	{
		deleteRow(expired_element.key);
	}

	private void deleteRow(Object key)
	{
		try
		{
			backing_table.delete(key);
		}
		catch (SQLException e)
		{
			throw new XSoftwareFailure("Could not delete the element from " + backing_table.getBackingTableDescription().getTableName(), e);
		}
	}
}
