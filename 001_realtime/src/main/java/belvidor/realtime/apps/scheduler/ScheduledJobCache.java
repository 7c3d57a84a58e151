/*
 * Keeps scheduled job definitions in a database through stored procedures and mirrors them in an
 * in-memory table keyed by job name. Adds and deletes call the database first and change the table
 * only after the commit, so a failing call leaves the table as it was. A single lookup tries the
 * table before the database, while a full load clears and refills it. Before each add or delete,
 * procedure metadata is checked to decide whether the username and user type go along as two extra
 * audit arguments. The data source name, when set, picks the connection, schema and platform;
 * otherwise the defaults are used.
 */
package belvidor.realtime.apps.scheduler;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.jdbc.JdbcManager.DatabasePlatform;
import belvidor.realtime.sdk.util.CollectionRegistry;

/**
 * A basic implementation of the scheduled job cache that stores meta-data
 * associated with scheduled jobs on the database.
 */
public class ScheduledJobCache 
extends AScheduledJobCache
{
	/**
	 * Keyed by the name each definition reports, so adding the same name again replaces the
	 * earlier entry; Hashtable accepts no null keys or values.
	 */
	private Hashtable<String, ScheduledJobDefn> job_cache = new Hashtable<String, ScheduledJobDefn>();
	/**
	 * Null sends every database lookup to the default connection, schema and platform.
	 */
	private String data_source;

	/**
	 * Sent as an audit argument only when the update procedure declares it; user_type stays 0
	 * until set.
	 */
	private String username = "<unknown>";
	private int user_type;
	
	private static final String SCHEDULED_JOBS_UPD = "scheduled_jobs_upd";
	private static final String SCHEDULED_JOBS_REMOVE = "scheduled_jobs_remove";
	
	private static final String AUDIT_PARAM = "username";

	/**
	 * Default constructor.
	 */
	public ScheduledJobCache()
	{
		// Registers this live table under a fixed name with the shared registry.
		CollectionRegistry.getInstance().registerMap("ScheduledJobCache.job_cache", this.job_cache);
	}

	/**
	 * @see AScheduledJobCache#addScheduledJob(belvidor.realtime.apps.scheduler.ScheduledJobDefn)
	 */
	@Override
	public void addScheduledJob(final ScheduledJobDefn scheduled_job) 
	throws XSchedulerException
	{
		Connection cn = null;
		CallableStatement stmt = null;

		try
		{   
			cn = this.getConnection ();
			
			// The check opens its own connection while this method's connection is already open.
			boolean supports_auditing = this.supportsUserAuditing();
			
			// With auditing the call text is "{call scheduled_jobs_upd(?,?,?,?,?,?,?,?,?)}" with
			// nine placeholders; without it, seven.
			stmt = cn.prepareCall ("{call " + SCHEDULED_JOBS_UPD + "(?,?,?,?,?,?,?" + (supports_auditing ? ",?,?)}" : ")}"));
			stmt.setString (1, scheduled_job.getName());
			stmt.setString (2, scheduled_job.getDisplayName());
			// Flags are stored as 1 for true and 0 for false.
			stmt.setInt (3, (scheduled_job.isEnabled() ? 1 : 0));
			stmt.setInt (4, (scheduled_job.isMonitored() ? 1 : 0));
			stmt.setString (5, scheduled_job.getCustomJobRunner());
			stmt.setString (6, scheduled_job.getUiPlugin());
			// The whole definition travels as XML in a CLOB; loads rebuild each job from this text
			// alone.
			stmt.setObject (7, scheduled_job.toXml(), Types.CLOB);
			
			if (supports_auditing)
			{
				stmt.setString (8, this.username);
				stmt.setInt (9, this.user_type);
			}
			
			stmt.executeUpdate ();
			// The cache is written only after the commit, so if any step above throws, the table
			// keeps its old entry.
			JdbcManager.commit(cn, stmt);
						
			// Add to cache
			this.job_cache.put(scheduled_job.getName(), scheduled_job);
		}
		catch (Exception e)
		{
			// Any failure, including SQLException or an error from toXml, is wrapped in
			// XSchedulerException.
			throw new XSchedulerException(e);
		}
		finally
		{
			// Connection and statement are released on every path; a cleanup failure is thrown
			// from finally and so replaces any exception raised in the try.
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				throw new XSchedulerException(e);
			}
		}
	}

	/**
	 * @see AScheduledJobCache#deleteScheduledJob(belvidor.realtime.apps.scheduler.ScheduledJobDefn)
	 */
	@Override
	public void deleteScheduledJob(final ScheduledJobDefn scheduled_job) 
	throws XSchedulerException
	{
		Connection cn = null;
		CallableStatement stmt = null;

		final String job_name = scheduled_job.getName();
		
		// The check reads the update procedure's parameters, and the remove call follows the same
		// answer.
		boolean supports_auditing = this.supportsUserAuditing();

		try
		{   
			cn = this.getConnection ();
			// With auditing this gives "{call scheduled_jobs_remove(?,?,?)}", otherwise "{call
			// scheduled_jobs_remove(?)}".
			stmt = cn.prepareCall ("{call " + SCHEDULED_JOBS_REMOVE + "(?" + (supports_auditing ? ",?,?)}" : ")}"));
			stmt.setString (1, job_name);
			if (supports_auditing)
			{
				stmt.setString (2, this.username);
				stmt.setInt (3, this.user_type);
			}
			
			stmt.executeUpdate ();
			JdbcManager.commit(cn, stmt);
						
			// Remove from cache.
			this.job_cache.remove(scheduled_job.getName());
		}
		catch (Exception e)
		{
			throw new XSchedulerException(e);
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				throw new XSchedulerException(e);
			}
		}
	}

	/**
	 * Clears the cache.
	 */
	public void flush()
	{
		// Only the in-memory table is emptied; the database rows stay and are read again by the
		// next load.
		this.job_cache.clear();
	}

	/**
	 * @return String
	 */
	public String getDataSource()
	{
		return data_source;
	}

	/**
	 * @return String
	 */
	public String getUsername()
	{
		return this.username;
	}
	
	/**
	 * @return int
	 */
	public int getUserType()
	{
		return this.user_type;
	}

	/**
	 * @param data_source
	 */
	public void setDataSource (final String data_source)
	{
		this.data_source = data_source;
	}

	/**
	 * @param username
	 */
	public void setUsername(String username)
	{
		this.username = username;
	}
	
	/**
	 * @param user_type
	 */
	public void setUserType(final int user_type)
	{
		this.user_type = user_type;
	}

	/**
	 * @see AScheduledJobCache#updateScheduledJob(belvidor.realtime.apps.scheduler.ScheduledJobDefn)
	 */
	@Override
	public void updateScheduledJob(final ScheduledJobDefn scheduled_job) 
	throws XSchedulerException
	{
		// Insert and update share one stored procedure, so an update is the same call and cache
		// write as an add.
		this.addScheduledJob (scheduled_job);
	}
	
	/**
	 * @see AScheduledJobCache#loadScheduledJob(String job_name)
	 */
	@Override
	public ScheduledJobDefn loadScheduledJob (final String job_name)
	throws XSchedulerException
	{
		// Returns before touching the table, since Hashtable.get throws on a null key.
		if (job_name == null)
		{
			return null;
		}
		
		// Does the cache contain the specified scheduled job?
		ScheduledJobDefn scheduled_job = this.job_cache.get(job_name);
		// A hit returns the cached instance without any database call.
		if (scheduled_job != null)
		{
			return scheduled_job;
		}
		
		CallableStatement stmt = null;
		Connection cn = null;
		
		try
		{   
			if (job_name != null)
			{
				cn = this.getConnection();
				stmt = cn.prepareCall ("{call scheduled_jobs_get_job_data(?)}");
				stmt.setString (1, job_name);
			}
			// The procedure yields the job's XML in column 1, and only the first row is read.
			ResultSet rs = stmt.executeQuery ();
			if (rs.next())
			{
				scheduled_job = new ScheduledJobDefn ();
				// The entry is keyed by the name parsed from the XML, not by job_name, so if they
				// differ, later lookups by job_name miss the table.
				scheduled_job.fromXml(rs.getString(1)); 
				
				// Add to cache
				this.job_cache.put(scheduled_job.getName(), scheduled_job);
			}
			JdbcManager.commit(cn, stmt);
					
			// Null when no row came back; misses are not cached, so every later call for that name
			// queries again.
			return scheduled_job;
		}
		catch (Exception e)
		{
			throw new XSchedulerException(e);
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				throw new XSchedulerException(e);
			}
		}
	}	
	
	/**
	 * @see AScheduledJobCache#loadScheduledJobs()
	 */
	@Override
	public List <ScheduledJobDefn> loadScheduledJobs ()
	throws XSchedulerException
	{
		List <ScheduledJobDefn> scheduled_jobs = new ArrayList <ScheduledJobDefn> ();
		
		CallableStatement stmt = null;
		Connection cn = null;
		
		try
		{   
			cn = this.getConnection();
			stmt = cn.prepareCall ("{call scheduled_jobs_get_jobs_data}");
			ResultSet rs = stmt.executeQuery ();
			
			// Cleared only after the query has run, so a failed connection or call keeps the old
			// entries; if parsing a row throws, only the rows before it remain cached.
			this.job_cache.clear();
			
			while (rs.next())
			{
				ScheduledJobDefn scheduled_job = new ScheduledJobDefn ();
				scheduled_job.fromXml(rs.getString(1)); 
				
				// Add to cache
				this.job_cache.put(scheduled_job.getName(), scheduled_job);
				
				// Add to list of scheduled jobs to return.
				scheduled_jobs.add(scheduled_job); 
			}
			// The list holds jobs in result-set order and shares its instances with the cache.
			JdbcManager.commit(cn, stmt);
					
			return scheduled_jobs;
		}
		catch (Exception e)
		{
			throw new XSchedulerException(e);
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				throw new XSchedulerException(e);
			}
		}
	}
	
	/**
	 * Returns the connection based on the data source property.
	 * 
	 * @return
	 * 
	 * @throws SQLException
	 */
	private Connection getConnection ()
	throws SQLException
	{
		Connection cn = null;
		
		// The same null test picks the schema and platform below, so all three come from one
		// source.
		if (this.data_source != null)
		{
			cn = JdbcManager.getConnection(this.data_source);
		}
		else
		{
			cn = JdbcManager.getDefaultConnection();
		}
		
		return cn;
	}
	
	/**
	 * Returns the current schema based on the data source property.
	 */
	private String getCurrentSchema ()
	throws SQLException
	{
		if (this.data_source != null)
		{
			return JdbcManager.getCurrentSchema(this.data_source);
		}
		else
		{
			return JdbcManager.getDefaultCurrentSchema();
		}
	}
	
	/**
	 * Returns the database platform based on the data source property.
	 */
	private DatabasePlatform getDatabasePlatform ()
	throws SQLException
	{
		if (this.data_source != null)
		{
			return JdbcManager.getDatabasePlatform(this.data_source);
		}
		else
		{
			return JdbcManager.getDefaultDatabasePlatform();
		}
	}
	
	/**
	 * Checks whether the update procedure takes the audit parameters.
	 * 
	 * @return boolean
	 */
	private boolean supportsUserAuditing()
	{
		Connection cn = null;
		ResultSet rs = null;
		// Starts true so that only a search which completes and finds no rows turns auditing off.
		boolean supports_auditing = true;
		
		try
		{
			cn = this.getConnection();
			String current_schema = this.getCurrentSchema();
			
			DatabasePlatform database_platform = this.getDatabasePlatform();
			
			String proc_name = null;
			String param_name = null;
			
			// The SQL Server lookup uses the procedure name as written and the parameter name
			// "@username".
			if (database_platform.equals(DatabasePlatform.SQL_SERVER))
			{
				proc_name = SCHEDULED_JOBS_UPD;
				param_name = "@" + AUDIT_PARAM;
			}
			
			// The DB2 LUW lookup uses "SCHEDULED_JOBS_UPD" and the parameter "V_USERNAME", both
			// upper case.
			if (database_platform.equals(DatabasePlatform.DB2LUW))
			{
				proc_name = SCHEDULED_JOBS_UPD.toUpperCase();
				param_name = "V_" + AUDIT_PARAM.toUpperCase();
			}
			
			DatabaseMetaData metadata = cn.getMetaData();
			// A null catalog tells JDBC not to narrow the search by catalog; any returned row
			// means the procedure declares the audit parameter.
			rs = metadata.getProcedureColumns(null, current_schema, proc_name, param_name);
			if (!rs.next())
			{
				supports_auditing = false;
			}
			
		}
		catch (Exception e)
		{
			// Assume auditing is supported if the check fails.
			return true;
		}
		finally
		{
			try
			{
				JdbcManager.cleanup(cn, null, rs);
			}
			catch (SQLException e)
			{
				// Ignore.
			}
		}
		
		// True when the search found at least one matching parameter row.
		return supports_auditing;
	}
	
}
