package belvidor.realtime.sdk.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Database-specific processing of SQL statements.
 * <p>
 * On Microsoft SQL Server, stored procedure calls in JDBC "{call sp(1,2,3)}"
 * syntax are translated to Transact SQL EXEC syntax before execution. This
 * translation is in the form "EXEC stored_proc param1, param2,...paramN"
 */
class SafeStatement extends TransparentStatementProxy
{
	/**
	 * Constructor.
	 * 
	 * @param database_platform The database platform
	 * @param stmt The statement to which this object is related.
	 */
	public SafeStatement(JdbcManager.DatabasePlatform database_platform, Statement stmt)
	{
		// Creates the proxy with no connection, so no owning connection is passed to the
		// superclass.
		this(database_platform, null, stmt);
	}

	/**
	 * Constructor
	 * 
	 * @param database_platform The database platform
	 * @param conn The JDBC Connection.
	 * @param stmt The JDBC Statement.
	 */
	public SafeStatement(JdbcManager.DatabasePlatform database_platform, Connection conn,
		Statement stmt)
	{
		super(conn, stmt);
		// On Microsoft SQL Server the SQL passed in to the execute, executeQuery and
		// executeUpdate methods is translated from call syntax to EXEC syntax.
		this.translate_call_stmts = (database_platform == JdbcManager.DatabasePlatform.SQL_SERVER);
	}

	/**
	 * Consume any outstanding results before closing if result consumption
	 * has been enabled.
	 * 
	 * @throws SQLException
	 */
	public void close() throws SQLException
	{
		// Ignore the close call if it has already been called

		if (isClosed())
		{
			return;
		}

		if (SafeConnection.shouldConsumeResults())
		{
			// Drains outstanding results while the statement is still open, before marking it
			// closed.
			JdbcManager.consumeResults(this, true);
		}

		closed = true;
		super.close();
	}

	/**
	 * Report the statement as closed once close has been called, or if the
	 * underlying statement is closed.
	 * 
	 * @return boolean indicating whether or not the statement is closed
	 * @throws SQLException
	 */
	public boolean isClosed() throws SQLException
	{
		return closed || super.isClosed();
	}

	/**
	 * Execute a SQL statement, translating call syntax to EXEC syntax where
	 * required.
	 * 
	 * @param sql The SQL statement to execute
	 * @return true if the first result is a ResultSet
	 * @exception SQLException If the statement fails
	 */
	public boolean execute(String sql) throws SQLException
	{
		// Translate call syntax to EXEC syntax on MS SQL Server

		if (translate_call_stmts && sql.trim().startsWith("{"))
		{
			// Only SQL that starts with "{" once leading blanks are trimmed is translated; a null
			// sql throws NullPointerException here when translation is on.
			sql = translateCallToExec(sql);
		}

		return super.execute(sql);
	}

	/**
	 * Ensure that ResultSet objects are wrapped by instances of the
	 * SafeResultSet class.
	 * 
	 * @return The resultSet value
	 * @exception SQLException Description of the Exception
	 */
	public ResultSet getResultSet() throws SQLException
	{
		ResultSet rs = super.getResultSet();
		if (rs != null)
		{
			rs = new SafeResultSet(rs);
		}
		return rs;
	}

	/**
	 * Execute a SQL query, translating call syntax to EXEC syntax where
	 * required, and wrap the ResultSet in a SafeResultSet.
	 * 
	 * @param sql The SQL statement to execute
	 * @return The wrapped ResultSet
	 * @exception SQLException If the statement fails
	 */
	public ResultSet executeQuery(String sql) throws SQLException
	{
		// Translate call syntax to EXEC syntax on MS SQL Server

		if (translate_call_stmts && sql.trim().startsWith("{"))
		{
			sql = translateCallToExec(sql);
		}

		ResultSet rs = super.executeQuery(sql);
		if (rs != null)
		{
			rs = new SafeResultSet(rs);
		}

		return rs;
	}

	/**
	 * Execute a SQL update, translating call syntax to EXEC syntax where
	 * required.
	 * 
	 * @param sql The SQL statement to execute
	 * @return The update count
	 * @exception SQLException If the statement fails
	 */
	public int executeUpdate(String sql) throws SQLException
	{
		// Translate call syntax to EXEC syntax on MS SQL Server

		if (translate_call_stmts && sql.trim().startsWith("{"))
		{
			sql = translateCallToExec(sql);
		}

		return super.executeUpdate(sql);
	}

	/**
	 * @see TransparentStatementProxy#getMoreResults()
	 */
	public boolean getMoreResults() throws SQLException
	{
		if (isClosed())
		{
			return false;
		}
		return super.getMoreResults();
	}

	/**
	 * @see TransparentStatementProxy#getUpdateCount()
	 */
	public int getUpdateCount() throws SQLException
	{
		if (isClosed())
		{
			return -1;
		}
		return super.getUpdateCount();
	}

	/**
	 * Convert an SQL statement in the form "{call proc(p1, p2, ...)}" to "EXEC proc p1, p2"
	 * 
	 * @param sql The string to be translated.
	 * @return The converted statement.
	 */
	private String translateCallToExec(String sql)
	{
		// The pattern with brackets is tried first, so parameters keep their text: "{call p(1,
		// 2)}" becomes "EXEC p 1, 2".
		Matcher matcher = call_stmt_pattern.matcher(sql);
		if (matcher.find())
		{
			sql = "EXEC " + matcher.group(1) + " " + matcher.group(2);
		}
		else
		{
			// A call without parentheses, such as "{call p}", becomes "EXEC p"; SQL that matches
			// neither pattern is passed on unchanged.
			matcher = call_stmt_pattern_no_brackets.matcher(sql);
			if (matcher.find())
			{
				sql = "EXEC " + matcher.group(1);
			}
		}
		return sql;
	}

	/**
	 * Regex pattern for "{call ...(...)}" statements (brackets required)
	 */
	private final static Pattern call_stmt_pattern = Pattern
		.compile("\\{\\s*call\\s*(.*?)\\s*\\((.*?)\\)\\s*\\}", Pattern.DOTALL);

	/**
	 * Regex pattern for "{call ...}" statements (no brackets required)
	 */
	private final static Pattern call_stmt_pattern_no_brackets = Pattern.compile(
		"\\{\\s*call\\s*(.*?)\\s*\\}", Pattern.DOTALL);

	/**
	 * True if this statement was closed.
	 */
	private boolean closed = false;
	
	/**
	 * True if call statements should be translated to EXEC statements.
	 */
	private boolean translate_call_stmts;
}
