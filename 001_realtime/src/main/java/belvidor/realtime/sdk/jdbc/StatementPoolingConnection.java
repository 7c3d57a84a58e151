/*
 * Keeps one statement per exact SQL text, in separate maps for prepared and callable statements,
 * and hands the same object to every later request for that text on this connection. Each
 * statement is wrapped so that the user's close only clears its parameters and the statement stays
 * open. flush goes through the wrappers' closeStatement to really close them, then empties both
 * maps. The methods are synchronized on the connection, so two threads cannot both create and
 * store a statement for one SQL text.
 */
package belvidor.realtime.sdk.jdbc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * A pooled connection that keeps the statements prepared on it (by SQL text) for the next user of
 * the connection: closing such a statement only clears its parameters. flush() closes them all
 * when the pool closes the connection.
 */
class StatementPoolingConnection extends TransparentConnectionProxy
{
	private final Map<String, PreparedStatement> prepared_statements = new HashMap<String, PreparedStatement>();
	private final Map<String, CallableStatement> callable_statements = new HashMap<String, CallableStatement>();

	StatementPoolingConnection(Connection cn)
	{
		super(cn);
	}

	@Override
	public synchronized PreparedStatement prepareStatement(String sql) throws SQLException
	{
		PreparedStatement stmt = prepared_statements.get(sql);
		if (stmt == null)
		{
			// Only pooled wrappers go into the maps, which is what lets flush cast every value
			// back to its wrapper type.
			stmt = new PooledPreparedStatement(this, super.prepareStatement(sql));
			prepared_statements.put(sql, stmt);
		}
		return stmt;
	}

	@Override
	public synchronized CallableStatement prepareCall(String sql) throws SQLException
	{
		CallableStatement stmt = callable_statements.get(sql);
		if (stmt == null)
		{
			stmt = new PooledCallableStatement(this, super.prepareCall(sql));
			callable_statements.put(sql, stmt);
		}
		return stmt;
	}

	/**
	 * Closes every statement kept.
	 */
	public synchronized void flush() throws SQLException
	{
		for (PreparedStatement stmt : prepared_statements.values())
		{
			((PooledPreparedStatement)stmt).closeStatement();
		}
		for (CallableStatement stmt : callable_statements.values())
		{
			((PooledCallableStatement)stmt).closeStatement();
		}
		prepared_statements.clear();
		callable_statements.clear();
	}

	private static class PooledPreparedStatement extends TransparentPreparedStatementProxy
	{
		PooledPreparedStatement(Connection conn, PreparedStatement stmt)
		{
			super(conn, stmt);
		}

		@Override
		public void close() throws SQLException
		{
			// Clearing the bound values means the next user of this cached statement starts with
			// none set.
			clearParameters();
		}

		void closeStatement() throws SQLException
		{
			super.close();
		}
	}

	private static class PooledCallableStatement extends TransparentCallableStatementProxy
	{
		PooledCallableStatement(Connection conn, CallableStatement stmt)
		{
			super(conn, stmt);
		}

		@Override
		public void close() throws SQLException
		{
			clearParameters();
		}

		void closeStatement() throws SQLException
		{
			super.close();
		}
	}
}
