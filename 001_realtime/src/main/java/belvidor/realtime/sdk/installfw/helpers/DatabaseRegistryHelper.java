package belvidor.realtime.sdk.installfw.helpers;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import belvidor.realtime.sdk.installfw.core.Project;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * The database registry of a data source: the revisions of the applications installed in its database
 * (<tt>dbr_application_versions</tt>: application, instance_name, revision, version, state), the database objects
 * each revision created or changed (<tt>dbr_application_objects</tt>: application, instance_name, revision,
 * object_type, object_name, rollback_step, uninstall_step) and the SQL that undoes them, in numbered steps of
 * statements of fragments (<tt>dbr_sql_fragments</tt>: application, instance_name, revision, step_nr, stmt_nr,
 * fragment_nr, fragment).
 * <p>
 * An install begins a new revision ({@link #getInstallHandler}); the objects, steps and SQL added afterwards belong
 * to it.
 */
public class DatabaseRegistryHelper
{
	/** The state of a revision being installed. */
	public static final String STATE_INSTALLING = "INSTALLING";
	/** The state of an installed revision. */
	public static final String STATE_ACTIVE = "ACTIVE";
	/** The state of a revision being rolled back. */
	public static final String STATE_ROLLING_BACK = "ROLLING BACK";

	/**
	 * One helper per data source name, shared by all callers. Application, instance name, revision
	 * and the step counters are fields of it. The latest handler request decides which application
	 * the later calls work on.
	 */
	private static Hashtable<String, DatabaseRegistryHelper> instances = new Hashtable<String, DatabaseRegistryHelper>();

	private String datasource;
	private Project project = null;
	private String application = null;
	private String instance_name = null;
	private int revision = 0;
	/**
	 * Step, statement and fragment counters are held in memory only, and only beginInstall resets
	 * them.
	 */
	private int last_step_nr = 0;
	private Hashtable<Integer, Integer> last_stmt_nrs = new Hashtable<Integer, Integer>();
	private Hashtable<String, Integer> last_fragment_nrs = new Hashtable<String, Integer>();

	private DatabaseRegistryHelper(String datasource)
	{
		this.datasource = datasource;
	}

	/**
	 * @param datasource the data source
	 * @return the registry of the data source
	 */
	public static synchronized DatabaseRegistryHelper getInstance(String datasource)
	{
		DatabaseRegistryHelper helper = instances.get(datasource);
		if (helper == null)
		{
			helper = new DatabaseRegistryHelper(datasource);
			instances.put(datasource, helper);
		}
		return helper;
	}

	public void setProject(Project project)
	{
		this.project = project;
	}

	/**
	 * Flags the begin of an install of an application version.
	 */
	public class InstallHandler
	{
		private String version;
		private boolean allow_duplicate_install;

		InstallHandler(String version, boolean allow_duplicate_install)
		{
			this.version = version;
			this.allow_duplicate_install = allow_duplicate_install;
		}

		/**
		 * Begin a new revision of the application, in the state {@link DatabaseRegistryHelper#STATE_INSTALLING}.
		 * 
		 * @throws SQLException if the version is installed already (and duplicates are not allowed), or on a
		 *             database failure
		 */
		public void beginInstall() throws SQLException
		{
			// Only ACTIVE rows block. An earlier revision of the same version left INSTALLING or
			// ROLLING BACK does not.
			if (!allow_duplicate_install && queryInt("SELECT COUNT(*) FROM dbr_application_versions WHERE application = ? "
				+ "AND instance_name = ? AND version = ? AND state = '" + STATE_ACTIVE + "'", version) > 0)
			{
				throw new SQLException("Version \"" + version + "\" of \"" + application + "\" (" + instance_name
					+ ") is installed already.");
			}
			// Revisions count from 1 per application and instance. For example, existing revisions
			// 1 to 3 give 4. COALESCE makes an empty registry give 0 + 1 = 1.
			revision = queryInt("SELECT COALESCE(MAX(revision), 0) FROM dbr_application_versions WHERE application = ? "
				+ "AND instance_name = ?") + 1;
			// The counters are reset before the insert, so the steps, statements and fragments of
			// the new revision each start at 1.
			last_step_nr = 0;
			last_stmt_nrs.clear();
			last_fragment_nrs.clear();
			update("INSERT INTO dbr_application_versions (application, instance_name, revision, version, state) "
				+ "VALUES (?, ?, ?, ?, ?)", application, instance_name, revision, version, STATE_INSTALLING);
			log("Began the install of revision " + revision + " (version " + version + ").");
		}
	}

	/**
	 * Flags the begin of a rollback of an application version.
	 */
	public class RollbackHandler
	{
		private String version;
		private boolean allow_duplicate_rollback;

		RollbackHandler(String version, boolean allow_duplicate_rollback)
		{
			this.version = version;
			this.allow_duplicate_rollback = allow_duplicate_rollback;
		}

		/**
		 * Put the latest active revision of the version into the state
		 * {@link DatabaseRegistryHelper#STATE_ROLLING_BACK}.
		 * 
		 * @throws SQLException if no active revision of the version exists (unless a repeated rollback is allowed),
		 *             or on a database failure
		 */
		public void beginRollback() throws SQLException
		{
			// This is the latest ACTIVE revision of this version. 0 means none exists, since
			// revisions start at 1.
			revision = queryInt("SELECT COALESCE(MAX(revision), 0) FROM dbr_application_versions WHERE application = ? "
				+ "AND instance_name = ? AND version = ? AND state = '" + STATE_ACTIVE + "'", version);
			if (revision == 0)
			{
				// With repeated rollbacks allowed, a missing revision is only logged. The revision
				// field is then left at 0 for whatever is added afterwards.
				if (allow_duplicate_rollback)
				{
					log("No active revision of version " + version + " to roll back.");
					return;
				}
				throw new SQLException("No active revision of version \"" + version + "\" of \"" + application + "\" ("
					+ instance_name + ") exists.");
			}
			update("UPDATE dbr_application_versions SET state = ? WHERE application = ? AND instance_name = ? AND revision = ?",
				STATE_ROLLING_BACK, application, instance_name, revision);
			log("Began the rollback of revision " + revision + " (version " + version + ").");
		}
	}

	/**
	 * Sets the application and instance name used by every later query and insert of this data
	 * source's helper.
	 */
	public InstallHandler getInstallHandler(String application, String instance_name, String version,
		boolean allow_duplicate_install)
	{
		this.application = application;
		this.instance_name = instance_name;
		return new InstallHandler(version, allow_duplicate_install);
	}

	public RollbackHandler getRollbackHandler(String application, String instance_name, String version,
		boolean allow_duplicate_rollback)
	{
		this.application = application;
		this.instance_name = instance_name;
		return new RollbackHandler(version, allow_duplicate_rollback);
	}

	/**
	 * @return whether the application has an active revision besides the one being installed
	 */
	public boolean hasActiveRevisions() throws SQLException
	{
		// A revision begun by beginInstall is INSTALLING, so it is not counted here.
		return queryInt("SELECT COUNT(*) FROM dbr_application_versions WHERE application = ? AND instance_name = ? "
			+ "AND state = '" + STATE_ACTIVE + "'") > 0;
	}

	/**
	 * @return the number of a new step of the current revision
	 */
	public synchronized int getNextStepNumber()
	{
		// Synchronized so that concurrent callers never get the same step number.
		return ++last_step_nr;
	}

	/**
	 * @param step_nr a step
	 * @return the number of a new statement of the step
	 */
	public synchronized int addSQLStatement(int step_nr)
	{
		// Statement numbers count from 1 within each step. For example, two calls for step 2 give
		// 1, then 2.
		Integer last = last_stmt_nrs.get(step_nr);
		int stmt_nr = (last == null) ? 1 : last + 1;
		last_stmt_nrs.put(step_nr, stmt_nr);
		return stmt_nr;
	}

	/**
	 * Add a fragment of SQL to a statement of a step of the current revision.
	 */
	public synchronized void addSQLFragment(int step_nr, int stmt_nr, String fragment) throws SQLException
	{
		// The key is "step.stmt", for example "2.1". Fragments are numbered 1, 2, ... in call
		// order. A number is used up even if its insert fails.
		String key = step_nr + "." + stmt_nr;
		Integer last = last_fragment_nrs.get(key);
		int fragment_nr = (last == null) ? 1 : last + 1;
		last_fragment_nrs.put(key, fragment_nr);
		update("INSERT INTO dbr_sql_fragments (application, instance_name, revision, step_nr, stmt_nr, fragment_nr, fragment) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?)", application, instance_name, revision, step_nr, stmt_nr, fragment_nr, fragment);
	}

	/**
	 * Record a database object of the current revision, with the steps that undo it on rollback and uninstall (-1
	 * for none).
	 */
	public void addObject(String object_type, String object_name, int rollback_step_nr, int uninstall_step_nr)
		throws SQLException
	{
		// Recorded under the current revision, which is 0 if no install or rollback has set it.
		update("INSERT INTO dbr_application_objects (application, instance_name, revision, object_type, object_name, "
			+ "rollback_step, uninstall_step) VALUES (?, ?, ?, ?, ?, ?, ?)", application, instance_name, revision,
			object_type, object_name, rollback_step_nr, uninstall_step_nr);
	}

	/**
	 * Execute a statement on the data source.
	 */
	public void executeSQL(String sql) throws SQLException
	{
		// Each call takes its own connection and commits its statement alone. It is never part of
		// a larger transaction.
		Connection cn = JdbcManager.getConnection(datasource);
		Statement stmt = null;
		try
		{
			stmt = cn.createStatement();
			stmt.execute(sql);
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
		// Logged only after the statement succeeded.
		log("Executed: " + sql);
	}

	/**
	 * Execute the lines of one statement on the data source.
	 */
	public void executeSQLLines(String[] lines) throws SQLException
	{
		// The lines are joined with newlines and run as one statement, not one statement per line.
		executeSQL(String.join("\n", lines));
	}

	/**
	 * Query an integer with the application and instance name as the first parameters, then the values given.
	 */
	private int queryInt(String sql, Object... values) throws SQLException
	{
		Connection cn = JdbcManager.getConnection(datasource);
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = cn.prepareStatement(sql);
			// Parameters 1 and 2 are always the application and instance name, so every query must
			// place those two placeholders first. The given values fill from 3 onward.
			stmt.setString(1, application);
			stmt.setString(2, instance_name);
			for (int i = 0; i < values.length; i++)
			{
				stmt.setObject(i + 3, values[i]);
			}
			rs = stmt.executeQuery();
			// A query that returns no row gives 0.
			int value = rs.next() ? rs.getInt(1) : 0;
			JdbcManager.commit(cn, stmt, rs);
			return value;
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt, rs);
		}
	}

	private void update(String sql, Object... values) throws SQLException
	{
		Connection cn = JdbcManager.getConnection(datasource);
		PreparedStatement stmt = null;
		try
		{
			stmt = cn.prepareStatement(sql);
			for (int i = 0; i < values.length; i++)
			{
				stmt.setObject(i + 1, values[i]);
			}
			stmt.executeUpdate();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	private void log(String message)
	{
		if (project != null)
		{
			// 4 is Status.VERBOSE, so these entries appear only at the highest log level.
			project.log("Database registry of \"" + datasource + "\": " + message, 4);
		}
	}
}
