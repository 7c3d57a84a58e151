package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

/**
 * Classifies SQLExceptions by SQL state and, for duplicate and foreign-key checks, by vendor error
 * code for the realtime database platform.
 */
public class SQLExceptionHandler
{
	/**
	 * Package-private constructor, so instances can only be created within this package.
	 */
	SQLExceptionHandler()
	{
	}

	/**
	 * Check if a SQLException indicates a Deadlock.
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates a
	 * Deadlock; otherwise <code>false</code>.
	 */
	public boolean isDeadlockException(SQLException sqle)
	{
		// The whole getNextException chain is searched, so a deadlock state on any chained
		// exception counts, not only on the first one.
		return testChainForSQLState(sqle, new String[] { SQLState._40001_SERIALIZATION_FAILURE });
	}

	/**
	 * Check if an SQLException indicates an integrity constraint violation.
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates an
	 * integrity constraint violation; otherwise <code>false</code>.
	 */
	public boolean isIntegrityConstraintException(SQLException sqle)
	{
		// Object already exists and object does not exist states are matched here too, so a caller
		// can get true for more than key violations.
		return testChainForSQLState(sqle, new String[] {
			SQLState._S0000_COULD_NOT_CREATE_CONSTRAINT, SQLState._S0001_OBJECT_ALREADY_EXISTS,
			SQLState._S0002_OBJECT_DOES_NOT_EXIST, SQLState._23000_INTEGRITY_CONSTRAINT_VIOLATION });
	}

	/**
	 * Check if an SQLException indicates a timeout.
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates a
	 * timeout; otherwise <code>false</code>.
	 */
	public boolean isTimeoutException(SQLException sqle)
	{
		return testChainForSQLState(sqle, new String[] { SQLState._S1T00_QUERY_TIMEOUT_EXPIRED });
	}

	/**
	 * Check if an SQLException indicates a missing table/procedure, i.e. the
	 * user has accessed to object that does not or no longer exists.
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates a
	 * missing table/procedure; otherwise <code>false</code>.
	 */
	public boolean isMissingObjectException(SQLException sqle)
	{
		// HY000 is a general error state, so any chained exception carrying it reports a missing
		// object whatever its real cause.
		return testChainForSQLState(sqle, new String[] {
			SQLState._37000_OBJECT_NOT_FOUND, SQLState._S0002_OBJECT_DOES_NOT_EXIST,
			SQLState._S0005_OBJECT_DOES_NOT_EXIST, SQLState._S0062_PROCEDURE_DOES_NOT_EXIST,
			SQLState._42S02_BASE_TABLE_OR_VIEW_NOT_FOUND, SQLState._HY000_GENERAL_ERROR });
	}

	/**
	 * Check if an SQLException indicates a connection problem. A typical
	 * example is <code>SQL State 08S01</code> which is "Communication link
	 * failure" in the MS SQL Server implementation.
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates a
	 * connection problem; otherwise <code>false</code>.
	 */
	public boolean isConnectionException(SQLException sqle)
	{
		// The constant named 08004 holds the state "08006", so a literal 08004 state is not
		// matched here.
		return testChainForSQLState(sqle, new String[] {
			SQLState._08S01_NETWORK_PROBLEM, SQLState._08000_CONNECTION_EXCEPTION,
			SQLState._08001_CONNECTION_NOT_ESTABLISHED, SQLState._08003_CONNECTION_DOES_NOT_EXIST,
			SQLState._08004_CONNECTION_FAILURE, SQLState._HYT00_TIMEOUT });
	}

	/**
	 * Check if an SQLException indicates a DB2 Reorg Pending state. Returns
	 * false by default.
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates a
	 * DB2 Reorg Pending state; otherwise <code>false</code>.
	 */
	public boolean isTableReorgPendingException(SQLException sqle)
	{
		// Always false here; a platform-specific subclass may override this to detect the state.
		return false;
	}

	/**
	 * Check if an SQLException involves trying to add/create an object that
	 * already exists.
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates an
	 * attempt to add/create an object that already exists; otherwise
	 * <code>false</code>.
	 */
	public static boolean isDuplicateObjectException(SQLException sqle) throws SQLException
	{
		// The platform is looked up on every call from the realtime data source, not taken from
		// this instance; that is why the method can be static.
		JdbcManager.DatabasePlatform platform = JdbcManager.getDatabasePlatform(JdbcManager
			.getRealtimeDataSourceName());
		String sql_state = sqle.getSQLState();
		// Error codes are compared as decimal strings, so DB2 codes need their minus sign, for
		// example -803 becomes "-803".
		String error_code = String.valueOf(sqle.getErrorCode());

		if (JdbcManager.DatabasePlatform.SQL_SERVER.equals(platform))
		{
			// Only the first exception in the chain is examined, unlike testChainForSQLState.
			if (SQLState._23000.equals(sql_state)
				&& (SQLServerErrorCode._2601_DUPLICATE_EXCEPTION_PRIMARY_KEY.equals(error_code) || SQLServerErrorCode._2627_DUPLICATE_EXCEPTION_UNIQUE_INDEXES
					.equals(error_code)))
			{
				return true;
			}
		}
		else if (JdbcManager.DatabasePlatform.DB2LUW.equals(platform)
			&& SQLState._23505_DB2_DUPLICATE.equals(sql_state)
			&& DB2ErrorCode._803.equals(error_code))
		{
			return true;
		}

		return false;
	}

	/**
	 * Check if an SQLException involves trying to delete/alter an object that
	 * has one or more dependencies or trying to add/update an object which has
	 * invalid reference(s).
	 * 
	 * @param sqle The <code>SQLException</code> instance to test.
	 * @return <code>true</code> if the <code>SQLException</code> indicates an
	 * attempt to delete/alter an object which has one or more dependencies or
	 * which has invalid references; otherwise <code>false</code>.
	 */
	public static boolean isForeignKeyConstraintException(SQLException sqle) throws SQLException
	{
		JdbcManager.DatabasePlatform platform = JdbcManager.getDatabasePlatform(JdbcManager
			.getRealtimeDataSourceName());
		String sql_state = sqle.getSQLState();
		String error_code = String.valueOf(sqle.getErrorCode());

		if (JdbcManager.DatabasePlatform.SQL_SERVER.equals(platform))
		{
			if (SQLState._23000.equals(sql_state)
				&& SQLServerErrorCode._547_REFERENCE_CONSTRAINT.equals(error_code))
			{
				return true;
			}
		}
		else if (JdbcManager.DatabasePlatform.DB2LUW.equals(platform)
			&& ((SQLState._23511_DB2_REFERENCE.equals(sql_state) && DB2ErrorCode._543_CHECK_CONSTRAINT
				.equals(error_code)) || (SQLState._23504_DB2_REFERENCE.equals(sql_state) && DB2ErrorCode._532_CHECK_CONSTRAINT
				.equals(error_code))))
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns true if any exception in the chain has a SQL state exactly equal to one of the given
	 * states. A null state never matches, and a null sql_exception gives false.
	 */
	protected boolean testChainForSQLState(SQLException sql_exception, String[] sql_states)
	{
		SQLException current_sql_exception = sql_exception;

		while (current_sql_exception != null)
		{
			for (int i = 0; i < sql_states.length; i++)
			{
				if (sql_states[i].equals(current_sql_exception.getSQLState()))
				{
					return true;
				}
			}

			current_sql_exception = current_sql_exception.getNextException();
		}

		return false;
	}

	/**
	 * Same as testChainForSQLState but matches by prefix, so a class such as "08" matches "08S01".
	 * Exceptions with a null state are skipped.
	 */
	protected boolean testChainForSQLStateClass(SQLException sql_exception, String[] sql_state_classes)
	{
		SQLException current_sql_exception = sql_exception;

		while (current_sql_exception != null)
		{
			String exception_sql_state = current_sql_exception.getSQLState();

			for (int i = 0; i < sql_state_classes.length; i++)
			{
				if (exception_sql_state != null && exception_sql_state.startsWith(sql_state_classes[i]))
				{
					return true;
				}
			}

			current_sql_exception = current_sql_exception.getNextException();
		}

		return false;
	}

	/**
	 * The public constants are only reachable inside this class because the nested class is
	 * private.
	 */
	private static class SQLState
	{
		public final static String _23000_INTEGRITY_CONSTRAINT_VIOLATION = "23000";
		public final static String _37000_OBJECT_NOT_FOUND = "37000";
		public final static String _40001_SERIALIZATION_FAILURE = "40001";
		public final static String _S0000_COULD_NOT_CREATE_CONSTRAINT = "S0000";
		public final static String _S0001_OBJECT_ALREADY_EXISTS = "S0001";
		public final static String _S0002_OBJECT_DOES_NOT_EXIST = "S0002";
		public final static String _S0005_OBJECT_DOES_NOT_EXIST = "S0005";
		public final static String _S0062_PROCEDURE_DOES_NOT_EXIST = "S0062";
		public final static String _S1T00_QUERY_TIMEOUT_EXPIRED = "S1T00";
		public final static String _42S02_BASE_TABLE_OR_VIEW_NOT_FOUND = "42S02";
		public final static String _HY000_GENERAL_ERROR = "HY000";
		public final static String _08S01_NETWORK_PROBLEM = "08S01";
		public final static String _08000_CONNECTION_EXCEPTION = "08000";
		public final static String _08001_CONNECTION_NOT_ESTABLISHED = "08001";
		public final static String _08003_CONNECTION_DOES_NOT_EXIST = "08003";
		/**
		 * The value is "08006", not the 08004 that the name suggests; isConnectionException
		 * matches this value.
		 */
		public final static String _08004_CONNECTION_FAILURE = "08006";
		public final static String _HYT00_TIMEOUT = "HYT00";

		// Non-generic SQL States.

		private final static String _23000 = "23000";

		// DB2 SQL States.

		private final static String _23505_DB2_DUPLICATE = "23505";
		private final static String _23504_DB2_REFERENCE = "23504";
		private final static String _23511_DB2_REFERENCE = "23511";
	}

	private class SQLServerErrorCode
	{
		private final static String _2601_DUPLICATE_EXCEPTION_PRIMARY_KEY = "2601";
		private final static String _2627_DUPLICATE_EXCEPTION_UNIQUE_INDEXES = "2627";
		private final static String _547_REFERENCE_CONSTRAINT = "547";
	}

	private class DB2ErrorCode
	{
		/**
		 * DB2 reports error codes as negative numbers, so the strings keep the sign.
		 */
		private final static String _803 = "-803";
		private final static String _543_CHECK_CONSTRAINT = "-543";
		private final static String _532_CHECK_CONSTRAINT = "-532";
	}
}
