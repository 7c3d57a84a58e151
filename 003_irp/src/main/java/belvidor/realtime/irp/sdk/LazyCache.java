package belvidor.realtime.irp.sdk;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Random;

import belvidor.realtime.irp.util.EnvironmentInfo;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XInvalidParameterType;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class LazyCache
{
	private TimedHashtable in_memory_lookup = null; 
	private long memory_expiry = 0;
	private long database_expiry = 0;
	// used to check if data can be exclusively fetched from memory after memory expiry 
	private long startup_time = System.currentTimeMillis();
	private boolean memory_re_add = false;
	private LazyCacheCleaner cleaner = null;
	private ABackingTableImpl db_table;
	private LazyCacheBackingTableDescription table_desc;
	private int hash_strategy;
	
	public static final int KEY_HASH = 0;
	public static final int KEY_SALTED_HASH = 1;
	// transitional state from KEY_HASH --> KEY_SALTED_HASH
	public static final int KEY_HASH_CUTOVER = 9;
	public static final int LOOKUP_TYPE_MEM_ONLY = 1;
	public static final int LOOKUP_TYPE_DB_ONLY = 2;
	public static final int LOOKUP_TYPE_BOTH = 3;
	public static final long ONE_MIN = 60000;
	public static final long FIFTEEN_MIN = ONE_MIN * 15;

	/**
	 * The LazyCache constructor.
	 *
	 * @param in_table_desc Refer to {@link LazyCacheBackingTableDescription} for more details.
	 * @param in_memory_expiry Expiry time in milliseconds for data in memory.
	 * @param in_database_expiry Expiry time in milliseconds for data in the database. Set to 0 to keep
	 *                           the data indefinitely.
	 *
	 * @exception SQLException On fail
	 */
	public LazyCache (LazyCacheBackingTableDescription in_table_desc, long in_memory_expiry, 
		long in_database_expiry) throws SQLException
	{
		// mark if it's a new table
		boolean is_new_table = false;

		// set expiries
		memory_expiry = in_memory_expiry;
		// A database expiry of 0 keeps rows indefinitely, so doMemoryOnlyOperation never skips
		// the database.
		database_expiry = in_database_expiry;
		
		// create a timed hashtable with given expiry
		in_memory_lookup = new TimedHashtable (memory_expiry);

		// save table description
		table_desc = in_table_desc;  

		// select the backing table implementation for the database platform
		setBackingTableImpl (table_desc);

		// does the table exist yet?
		if (!db_table.databaseObjectsExist())
		{
			// create database objects if table does not exist
			db_table.createDatabaseObjects();

			// set is_new_table flag to indication that this is a new table
			is_new_table = true;
		}

		// register the table and determine the hash strategy to use
		register (is_new_table, in_database_expiry);

		// start cleaner thread to delete expired records 
		// only if the db_expiry time is > 0
		if( in_database_expiry > 0)
		{
			// The cleaner deletes rows whose insert_time is at least in_database_expiry
			// milliseconds old; with a zero expiry no cleaner is started, so rows are never
			// removed by age.
			cleaner = new LazyCacheCleaner(table_desc.getTableName(), in_database_expiry);
			cleaner.start();
		}
	}

	private void setBackingTableImpl (LazyCacheBackingTableDescription db_table) throws SQLException
	{
		// Only SQL Server and the two DB2 platforms have a backing implementation; any other
		// platform fails construction before the table is checked or registered.
		JdbcManager.DatabasePlatform db_platform = JdbcManager.getDefaultDatabasePlatform();
		if (db_platform == JdbcManager.DatabasePlatform.SQL_SERVER)
		{
			this.db_table = new SQLServerBackingTableImpl(db_table);
		}
		else if (db_platform == JdbcManager.DatabasePlatform.DB2400 || 
				db_platform == JdbcManager.DatabasePlatform.DB2LUW)
		{
			this.db_table = new DB2GenericBackingTableImpl (db_table);
		}
		else
		{
			throw new XSoftwareFailure ("Unsupported Database platform [" + db_platform + "]");
		}
	}

	/**
	 * Registers the table in irp_lazycache_reg and determines the hash strategy.
	 * The strategy starts as KEY_SALTED_HASH if salted hashing is available, else KEY_HASH.
	 * If the table has not been registered yet, an existing table that would use
	 * KEY_SALTED_HASH is registered with KEY_HASH_CUTOVER instead.
	 * If the table is registered with KEY_HASH_CUTOVER, the strategy changes to
	 * KEY_SALTED_HASH once the database expiry has passed since registration,
	 * otherwise it stays KEY_HASH_CUTOVER.
	 * If the table is registered with KEY_HASH and salted hashing is now available, it is
	 * registered again with KEY_HASH_CUTOVER from now.
	 */
	private void register (boolean is_new_tbl, long in_database_expiry) throws SQLException
	{
		Connection cn = null;
		Statement stmt = null;
		int db_hash_strategy;
		long db_reg_timestamp;

		// check if salted hash is available, if yes use KEY_SALTED_HASH as the strategy to register
		// if no, use KEY_HASH
		hash_strategy = (EnvironmentInfo.isSaltedHashAvailable()) ? KEY_SALTED_HASH : KEY_HASH;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.createStatement();

			ResultSet rs = stmt.executeQuery ("SELECT hash_strategy, reg_timestamp " +
						" FROM irp_lazycache_reg" +
						" WHERE table_name = '" + table_desc.getTableName() + "'");

			// entry exists in db ?
			if (!rs.next())
			{
				// existing tables may contain entries stored with the unsalted hash,
				// so they go through the cutover strategy
				if (!is_new_tbl && ( hash_strategy == KEY_SALTED_HASH ))
				{
					// Rows already in an existing table may have been stored under the unsalted
					// hash, so lookups must try both hashes until those rows can have expired.
					hash_strategy = KEY_HASH_CUTOVER;
				}
				stmt.executeUpdate ("INSERT INTO irp_lazycache_reg (table_name, hash_strategy, reg_timestamp)" +
						" VALUES ('" + table_desc.getTableName() + "'," + hash_strategy + "," + 
						System.currentTimeMillis() + ")");
			}
			else
			{
				// entry exists use rs data, 1st col for hash strategy and 2nd for registration time
				db_hash_strategy = rs.getInt(1);
				db_reg_timestamp = rs.getLong(2);
				if (db_hash_strategy == KEY_HASH_CUTOVER)
				{
					// cutover period has exceeded
					if ( db_reg_timestamp + in_database_expiry < System.currentTimeMillis())
					{
						hash_strategy = KEY_SALTED_HASH;
						// The registry row is updated so other instances and later restarts also
						// leave cutover mode.
						stmt.executeUpdate ("UPDATE irp_lazycache_reg " +
							" SET hash_strategy = " + hash_strategy +
							" WHERE table_name = '" + table_desc.getTableName() + "'");
					}
					else
					{
						hash_strategy = KEY_HASH_CUTOVER;
					}
				}
				else if (db_hash_strategy == KEY_HASH && hash_strategy == KEY_SALTED_HASH)
				{
					// rows were stored with the unsalted hash, so a cutover period starts now
					hash_strategy = KEY_HASH_CUTOVER;
					try (PreparedStatement upd = cn.prepareStatement ("UPDATE irp_lazycache_reg " +
						" SET hash_strategy = ?, reg_timestamp = ? WHERE table_name = ?"))
					{
						upd.setInt (1, hash_strategy);
						upd.setLong (2, System.currentTimeMillis());
						upd.setString (3, table_desc.getTableName());
						upd.executeUpdate ();
					}
				}
			}
			rs.close();
			// The INSERT or UPDATE is only persisted by this commit; the cleanup in the finally
			// block runs whether or not it succeeds.
			JdbcManager.commit(cn, stmt);		
		}
		catch (SQLException e)
		{
			throw e;
		}
		finally
		{
			try
			{
				JdbcManager.cleanup (cn, stmt);
			}
			catch (SQLException e)
			{
				throw e;
			}
		}
	}

	/**
	 * Check if the lookup should be performed only in the memory.
	 */
	private boolean doMemoryOnlyOperation()
	{
		// when database expiry is set, memory expiry is not shorter than it and the memory
		// expiry time has elapsed since startup, the database is not consulted
		if (database_expiry > 0 && memory_expiry >= database_expiry)
		{
			// Example: with memory expiry 10 minutes and database expiry 5 minutes, after 10
			// minutes of uptime every row in the database is older than anything still in memory,
			// so a memory miss is final and the database is skipped.
			if ( System.currentTimeMillis() - startup_time > memory_expiry )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Clears the LazyCache including in-memory and database tables.
	 *
	 * @exception SQLException On fail
	 */
	public synchronized void clear () throws SQLException
	{
		in_memory_lookup.clear();
		db_table.clear();
	}

	/**
	 * Adds an entry to the in-memory lookup of the LazyCache.
	 *
	 * @param key Key for the entry.
	 * @param value Value for the entry.
	 * @param time_out Time out for the entry in memory.
	 */
	public synchronized Object put (Object key, Object value, long time_out)
	{
		Object return_data = null;
		// A memory expiry of 0 disables the in-memory table entirely; every put, get and contains
		// then goes only to the database.
		if (memory_expiry > 0)
		{
			// it is always a salted hash if its saved in memory
			return_data =  in_memory_lookup.put (table_desc.checkKeyHash (key, true), value, time_out);
		}
		return return_data;
	}

	/**
	 * Adds an entry to the LazyCache.
	 *
	 * @param key Key for the entry.
	 * @param value Value for the entry. In case of multicolumn tables, this value needs to be input as a {@link CaselessHashtable} type. 
	 *
	 * @exception SQLException On fail
	 */
	public synchronized Object put (Object key, Object value) throws SQLException
	{
		Object hashed_key = table_desc.checkKeyHash (key, true);
		Object return_data = null;

		if (memory_expiry > 0)
		{
			return_data = in_memory_lookup.put (hashed_key, value);
		}

		try
		{
			// The memory entry is written before the database insert, so if both database attempts
			// fail the value is still held in memory.
			insertDatabaseItem (hashed_key, value);
		}
		catch (SQLException e)
		{
			// is the key already there?
			if (!containsKey(key))
			{
				// it is not, so error must have been something else
				throw e;
			}

			// replace the existing entry
			removeDatabaseItemOnKey (key);
			insertDatabaseItem (hashed_key, value);
		}
		return return_data;
	}

	/**
	 * Insert item in database
	 */
	private synchronized void insertDatabaseItem (Object hashed_key, Object value) throws SQLException
	{
		// sanity checks for ensuring the correct set of data.
		if (table_desc.getNumDataColumns() > 1 && !(value instanceof CaselessHashtable))
		{
			// Multi-column tables need the values keyed by column name, and getRow returns them in
			// the same form.
			throw new XInvalidParameterType ("LazyCache.put()", "value", value.getClass(), CaselessHashtable.class);
		}

		// insert item in database
		try
		{
			db_table.insert (hashed_key, value, System.currentTimeMillis());
		}
		catch (SQLException e)
		{
			// The hashed key is chained onto the exception so the failing primary key appears in
			// the error.
			e.setNextException( new SQLException("The primary key associated with the SQL statement was '" + hashed_key + "'."));
			throw e;
		}
	}

	/**
	 * Set repopulation in memory hashtable on database fetch.
	 *
	 * @param request A flag indicating whether to repopulate in memory hash table on database fetch or not.
	 */
	public void repopulateMemoryLookupOnDatabaseFetch(boolean request)
	{
		memory_re_add = request;
	}

	/**
	 * Determine whether repopulation in memory hashtable on database fetch should be done or not.
	 *
	 * @return boolean A flag indicating whether repopulation in memory hashtable on database fetch should be done or not.
	 */	
	public boolean shouldAddToMemoryLookup()
	{
		return memory_re_add;
	}
	
	/**
	 * Removes database item based on the key
	 */
	private synchronized  void removeDatabaseItemOnKey (Object key) throws SQLException
	{
		// Remove(return) data
		Object hashed_key = table_desc.checkKeyHash (key, true);
		// During cutover the same key may exist under both the salted and the unsalted hash, so
		// both rows are removed before reinserting.
		db_table.remove(hashed_key);
		// if hash_strategy is KEY_HASH_CUTOVER then remove by using the unsalted hash
		if (hash_strategy == KEY_HASH_CUTOVER)
		{
			hashed_key = table_desc.checkKeyHash (key, false);
			db_table.remove(hashed_key);
		}		
	}

	/**
	 * Removes database entry based on the hashed_key
	 */
	private synchronized  void removeDatabaseItemOnHash (Object hashed_key) throws SQLException
	{
		db_table.remove(hashed_key);
	}

	/**
	 * This method does the actual remove.
	 */
	private synchronized Object remove (Object key, boolean is_salted) throws SQLException
	{
		Object return_value = null;
		// Remove(return) data
		Object hashed_key = table_desc.checkKeyHash (key, is_salted);

		// Data is either in memory or database
		if (memory_expiry > 0)
		{
			return_value = in_memory_lookup.remove(hashed_key);
		}
		if (return_value == null)
		{
			// When the key is not in memory, the old value is read from the database row for
			// this hash.
			return_value = db_table.get (hashed_key);
		}
		// The row for this hash is deleted whether or not a value was found, so stale database
		// rows do not outlive a remove.
		removeDatabaseItemOnHash (hashed_key);
		return return_value;
	}

	/**
	 * Removes data from the LazyCache related to the key.
	 *
	 * @param key Key for the entry.
	 *
	 * @exception SQLException On fail
	 *
	 * @return Object
	 */
	public synchronized Object remove (Object key) throws SQLException
	{
		Object return_value = remove(key, true);
		// remove data using unsalted hash when cutover period has not expired
		if (hash_strategy == KEY_HASH_CUTOVER)
		{
			// The unsalted row is removed too, even when a salted one was found, so an older value
			// does not come back once the salted row is gone.
			Object unsalted_value = remove(key, false);
			if (return_value == null)
			{
				return_value = unsalted_value;
			}
		}
		return return_value;
	}

	/**
	 * Does the actual get operation.
	 */
	private Object get (Object key, boolean is_salted) throws SQLException
	{
		Object return_value = null;
		Object hashed_key = table_desc.checkKeyHash (key, is_salted);
		
		// return data from what is available memory or db
		return_value = in_memory_lookup.get(hashed_key);
		// Memory is read even when memory expiry is 0; put never adds entries in that case, so the
		// memory lookup simply misses.
		if (return_value == null && !doMemoryOnlyOperation())
		{
			return_value = db_table.get (hashed_key);

			// repopulate the table
			if ( return_value != null && shouldAddToMemoryLookup() && memory_expiry > 0 )
			{
				// Entries reloaded from the database go back into memory under the hash they were
				// found with, which may be the unsalted one during cutover.
				in_memory_lookup.put(hashed_key, return_value);
			}
		}
		return return_value;
	}

	/**
	 * Returns value in the LazyCache related to the key.
	 * If expiry is set for a memory entry and it has expired, then it may return from
	 * database.
	 *
	 * @param key Key for the entry.
   	 *
	 * @exception SQLException On fail
	 *
	 * @return value
	 */
	public Object get (Object key) throws SQLException
	{
		Object return_value = get(key, true);
		if (return_value == null && hash_strategy == KEY_HASH_CUTOVER)
		{
			return_value = get(key, false);
		}
		return return_value;
	}

	/**
	 * Does the acutal contains operation.
	 */
	private boolean containsKey (Object key, boolean is_salted, int lookup_type) throws SQLException
	{
		boolean found = false;
		Object hashed_key = table_desc.checkKeyHash (key, is_salted);

		// check in memory
		if ( ((lookup_type == LOOKUP_TYPE_BOTH) || 
					(lookup_type == LOOKUP_TYPE_MEM_ONLY)) && 
					memory_expiry > 0)
		{
			found = in_memory_lookup.containsKey (hashed_key);
		}

		// check in db
		// if LOOKUP_TYPE_DB_ONLY then check to see if it is there in the db
		// if not in memory and LOOKUP_TYPE_BOTH then see if we can do db lookup
		// if LOOKUP_TYPE_MEM_ONLY then don't worry about checking db
		if ( (lookup_type == LOOKUP_TYPE_BOTH ) || (lookup_type == LOOKUP_TYPE_DB_ONLY) )
		{
			// LOOKUP_TYPE_DB_ONLY always queries the database. LOOKUP_TYPE_BOTH queries it only
			// after a memory miss and while memory-only mode is not active.
			if ( (!found && (!doMemoryOnlyOperation())) ||
				 	(lookup_type == LOOKUP_TYPE_DB_ONLY) )
			{
				found = db_table.contains (hashed_key);
			}
		}

		return found;
	}

	/**
	 * Checks if an item exists in the LazyCache.
	 *
	 * @param key Key for the entry.
	 * @param lookup_type should be one of: LOOKUP_TYPE_MEM_ONLY, LOOKUP_TYPE_DB_ONLY, LOOKUP_TYPE_BOTH.
	 *
	 * @exception SQLException On fail
	 *
	 * @return boolean result of lookup.
	 */
	public boolean containsKey (Object key, int lookup_type) throws SQLException
	{
		boolean found = containsKey (key, true, lookup_type);
		// use unsalted hash to look up when cutover period has not expired
		if ((!found) && (hash_strategy == KEY_HASH_CUTOVER))
		{
			found = containsKey(key, false, lookup_type);
		}
		return found;
	}

	/**
	 * Checks if an item exists in the LazyCache.
	 *
	 * @param key Key for the entry.
	 *
	 * @exception SQLException On fail
	 *
	 * @return boolean result of lookup.
	 */
	public boolean containsKey (Object key) throws SQLException
	{
		return containsKey (key, LazyCache.LOOKUP_TYPE_BOTH);
	}

	/**
	 * This thread internal class is started to clean the LazyCache backing table of expired data.
	 * 
	 */
	public class LazyCacheCleaner extends Thread 
	{
		private long cleaner_delay = ONE_MIN;
		private long expiry_time = 0;
		private String table_name = null;

		LazyCacheCleaner( String in_table_name, long in_expiry_time )
		{
			super();
			table_name = in_table_name;
			expiry_time = in_expiry_time;
		}

		/**
		 * Returns the cleaner delay for the LazyCache backing table.
		 * @return long The cleaner delay in milliseconds.
		 */		
		public long getCleanerDelay()
		{
			return (cleaner_delay);
		}

		/**
		 * Sets the cleaner delay for the LazyCache backing table.
		 * @param in_delay The new cleaner delay in milliseconds.
		 */				
		public void setCleanerDelay(long in_delay)
		{
			cleaner_delay = in_delay;
		}

		/**
		 * Returns the expiry time after which the data will be considered expired
		 * for the LazyCache backing table.
		 * @return long Expiry time in milliseconds.
		 */
		public long getExpiredTime()
		{
			// Rows inserted at or before this cutoff are deleted. Example: with an expiry of
			// 3600000 ms, rows older than one hour are removed.
			return (System.currentTimeMillis() - expiry_time);
		}

		/**
		 * Removes the expired data from the LazyCache backing table.
		 */
		public void removeExpiredData()
		{
			Connection cn = null;
			Statement stmt = null;

			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.createStatement();

				stmt.executeUpdate("DELETE FROM " + table_name + " WHERE insert_time <= " + getExpiredTime());
				JdbcManager.commit(cn, stmt);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				try
				{
					JdbcManager.cleanup (cn, stmt);
				}
				catch(SQLException e)
				{
					e.printStackTrace();
				}
			}
		}

		/**
		 * The thread's entry method which handles the run path for the LazyCacheCleaner thread.
		 */
		public void run()
		{
			// wait a fixed initial delay, then a random extra delay of 1 to 30 minutes
			try
			{
				// The startup delay plus a random 1 to 30 minutes spreads out the cleanup passes
				// of several instances that start at the same time.
				Thread.sleep(FIFTEEN_MIN);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}

			Random random = new Random (System.currentTimeMillis()); 
			try
			{
				// nextInt(30) returns 0 to 29, so the extra delay is 1 to 30 minutes.
				Thread.sleep((random.nextInt(30) + 1) * ONE_MIN);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}

			while (true)
			{
				// This loop never ends, and interrupts are only printed, so the thread stays alive
				// for the life of the process.
				removeExpiredData();
				
				// clear data after the cleaner delay
				try
				{
					Thread.sleep(getCleanerDelay());
				} 
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
