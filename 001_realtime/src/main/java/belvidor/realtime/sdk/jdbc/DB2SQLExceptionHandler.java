package belvidor.realtime.sdk.jdbc;

import java.sql.SQLException;

/**
 * The SQL exception handler of a DB2 data source: it knows the SQL states that DB2 gives for the
 * conditions the SDK reacts to.
 */
public class DB2SQLExceptionHandler extends SQLExceptionHandler
{
	@Override
	public boolean isDeadlockException(SQLException sqle)
	{
		// 40001: rolled back because of a deadlock or timeout (SQLCODE -911)
		return testChainForSQLState(sqle, new String[] { "40001" });
	}

	@Override
	public boolean isIntegrityConstraintException(SQLException sqle)
	{
		// Class 23 covers every integrity constraint violation, such as a duplicate key or a
		// broken foreign key.
		return testChainForSQLStateClass(sqle, new String[] { "23" });
	}

	@Override
	public boolean isTimeoutException(SQLException sqle)
	{
		// 57014: processing was cancelled as requested (query timeout)
		return testChainForSQLState(sqle, new String[] { "57014" });
	}

	@Override
	public boolean isMissingObjectException(SQLException sqle)
	{
		// 42704: undefined object name; 42884: no routine with that name and signature
		return testChainForSQLState(sqle, new String[] { "42704", "42884" });
	}

	@Override
	public boolean isConnectionException(SQLException sqle)
	{
		// Class 08 covers every connection exception state, whatever its last three characters.
		return testChainForSQLStateClass(sqle, new String[] { "08" });
	}

	@Override
	public boolean isTableReorgPendingException(SQLException sqle)
	{
		// 57016: the table is inactive, a REORG is pending (SQLCODE -668)
		return testChainForSQLState(sqle, new String[] { "57016" });
	}
}
