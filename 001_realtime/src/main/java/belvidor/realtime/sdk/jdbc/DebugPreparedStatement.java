/*
 * Wraps a prepared statement so that the values bound with setDouble, setLong, setInt, setString
 * and setTimestamp are written to the given debug stream, one tab-indented line per call, before
 * the parent proxy binds them. The three parameterless execute methods write the stack trace of
 * any SQLException to the same stream and rethrow it, so a failure shows right after the parameter
 * lines that led to it. Setters not overridden here bind without writing anything.
 */
package belvidor.realtime.sdk.jdbc;

import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * A PreparedStatement that writes its parameters, and the failures, to the JDBC debug stream.
 */
class DebugPreparedStatement extends TransparentPreparedStatementProxy
{
	
	/** The PrintStream. */
	private PrintStream debug_ps;
	
    /**
     * Creates a new DebugPreparedStatement instance.
     * 
     * @param connection The owning connection.
     * @param stmt  the wrapped CallableStatement
     * @param debug_ps  the PrintStream
     */
    public DebugPreparedStatement(Connection connection, PreparedStatement stmt, PrintStream debug_ps)
	{
        // debug_ps must not be null, because every override below writes to it without a check.
        super(connection,stmt);
        this.debug_ps = debug_ps;
	}	

	/* (non-Javadoc)
	 * @see belvidor.realtime.sdk.jdbc.TransparentPreparedStatementProxy#execute()
	 */
	public boolean execute() throws SQLException
	{
	    try
	    {
	        return super.execute();
	    }
	    catch(SQLException e)
	    {
	        // Printing and then rethrowing the same exception leaves the caller's own error
	        // handling unchanged; nothing is written when the call succeeds.
	        e.printStackTrace(debug_ps);
	        throw e;
	    }
	}
	
	/* (non-Javadoc)
	 * @see belvidor.realtime.sdk.jdbc.TransparentPreparedStatementProxy#executeQuery()
	 */
	public ResultSet executeQuery() throws SQLException
	{
	    try
	    {
			return super.executeQuery();
	    }
	    catch(SQLException e)
	    {
	        e.printStackTrace(debug_ps);
	        throw e;
	    }
	}
	
	/* (non-Javadoc)
	 * @see belvidor.realtime.sdk.jdbc.TransparentPreparedStatementProxy#executeUpdate()
	 */
	public int executeUpdate() throws SQLException
	{
	    try
	    {
			return super.executeUpdate();
	    }
	    catch(SQLException e)
	    {
	        e.printStackTrace(debug_ps);
	        throw e;
	    }
	}

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.TransparentPreparedStatementProxy#setDouble(int, double)
	 */
	public void setDouble(int parameterIndex, double value) throws SQLException
	{
		// Written before binding, so the line appears even if the parent's setter then throws; for
		// example setDouble(2, 1.5) writes a tab followed by setDouble(2, 1.5).
		debug_ps.println("\tsetDouble(" + parameterIndex + ", " + value + ")");
		
		super.setDouble(parameterIndex, value);
	}
	
	/* (non-Javadoc)
	 * @see belvidor.realtime.sdk.jdbc.TransparentPreparedStatementProxy#setLong(int, long)
	 */
	public void setLong(int parameterIndex, long value) throws SQLException
	{
		debug_ps.println("\tsetLong(" + parameterIndex + ", " + value + ")");
		
		super.setLong(parameterIndex, value);
	}
	
	/* (non-Javadoc)
	 * @see belvidor.realtime.sdk.jdbc.TransparentPreparedStatementProxy#setInt(int, int)
	 */
	public void setInt(int parameterIndex, int value) throws SQLException
	{
		debug_ps.println("\tsetInt(" + parameterIndex + ", " + value + ")");
		
		super.setInt(parameterIndex, value);
    }

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.TransparentPreparedStatementProxy#setString(int, java.lang.String)
     */
    public void setString(int parameterIndex, String value) throws SQLException
    {
        // A null value is printed bare while other strings go in double quotes, so a null
        // parameter can be told apart from the four-character string null.
        if (value == null)
        {
            debug_ps.println("\tsetString(" + parameterIndex + ", null)");
        }
        else
        {
            debug_ps.println("\tsetString(" + parameterIndex + ", \"" + value + "\")");
        }
        
        super.setString(parameterIndex, value);
    }
    
	public void setTimestamp(int parameterIndex, Timestamp value) throws SQLException
	{
		if (value == null)
		{
			debug_ps.println("\tsetTimestamp(" + parameterIndex + ", null)");
		}
		else
		{
			// The timestamp is printed through Timestamp.toString, inside quotes like a string.
			debug_ps.println("\tsetTimestamp(" + parameterIndex + ", \"" + value + "\")");
		}
		
		super.setTimestamp(parameterIndex, value);
	}
}
