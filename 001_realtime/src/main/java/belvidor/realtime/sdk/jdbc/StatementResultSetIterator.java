package belvidor.realtime.sdk.jdbc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Executes a statement and walks the result sets it gives, skipping the update counts between
 * them (a stored procedure on SQL Server reports the rows each of its statements touched).
 */
public class StatementResultSetIterator
{
	private final Statement stmt;

	/** Whether the statement's current result is a result set. */
	private boolean current_is_result_set;

	/** Whether the current result set has been handed out, so the next one is to be fetched. */
	private boolean consumed = false;

	/**
	 * Executes the prepared (or callable) statement.
	 */
	public StatementResultSetIterator(PreparedStatement stmt) throws SQLException
	{
		this.stmt = stmt;
		this.current_is_result_set = stmt.execute();
	}

	/**
	 * Executes the SQL on the statement.
	 */
	public StatementResultSetIterator(Statement stmt, String sql) throws SQLException
	{
		this.stmt = stmt;
		this.current_is_result_set = stmt.execute(sql);
	}

	/**
	 * @return true if another result set follows.
	 */
	public boolean hasMoreResultSets() throws SQLException
	{
		// Calling hasMoreResultSets again without nextResultSet in between does not advance.
		if (consumed)
		{
			consumed = false;
			// getMoreResults closes the current result set by default, so the caller must finish
			// reading it before asking for the next one.
			current_is_result_set = stmt.getMoreResults();
		}
		while (!current_is_result_set)
		{
			// JDBC signals the end of results with false from getMoreResults together with an
			// update count of -1.
			if (stmt.getUpdateCount() == -1)
				return false;
			current_is_result_set = stmt.getMoreResults();
		}
		return true;
	}

	/**
	 * @return The next result set, null if there is none.
	 */
	public ResultSet nextResultSet() throws SQLException
	{
		if (!hasMoreResultSets())
			return null;
		consumed = true;
		return stmt.getResultSet();
	}
}
