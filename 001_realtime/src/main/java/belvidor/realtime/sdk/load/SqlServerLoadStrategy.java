package belvidor.realtime.sdk.load;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.ADriverStrategy;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.OsPipe;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * A concrete {@link belvidor.realtime.sdk.load.BulkLoader.LoadStrategy bulk load strategy}
 * for Microsoft SQL Server.
 * <p>This strategy utilises Microsoft's BCP load utility, by default
 * with the TABLOCK hint.
 */
class SqlServerLoadStrategy implements BulkLoader.LoadStrategy
{
	// ------------------------------------------------------------------------
	// Private fields
	// ------------------------------------------------------------------------

	private static final String TRACE_FILE_EXT = ".trace";

	private static final String ERROR_FILE_EXT = ".error";

	/** name of the datasource to load into. */
	private String datasource;

	/* stores the name of the most recent trace file created */
	private String trace_file_name;

	/* stores the name of the most recent error file created */
	private String error_file_name;

	/** Constructor. */
	SqlServerLoadStrategy (String datasource)
	{
		this.datasource = datasource;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void load (String file_name, String table_name, char column_delimiter, BulkLoader.TimestampFormat timestamp_format)
		throws XBulkLoadFailure
	{
		/* implementation does not use timestamp_format argument */

		this.load(file_name, table_name, column_delimiter);
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	@Override
	public void load (String file_name, String table_name, char column_delimiter)
		throws XBulkLoadFailure
	{
		/* confirm load file exists */
		if ( new File(file_name).exists() == false )
		{
			throw new XBulkLoadFailure(
				"Bulk load file [" + file_name + "] not found."
				, new FileNotFoundException(file_name));
		}

		// The trace and error file names are kept in fields after load so getErrorStream can open
		// them; for file "a.dat" they are "a.dat.trace" and "a.dat.error".
		this.trace_file_name = file_name + TRACE_FILE_EXT;
		this.error_file_name = file_name + ERROR_FILE_EXT;

		//execute bcp
		String server = this.getDatabaseServer();
		String database = this.getDatabaseName();
		String port = this.getDatabasePort();
		List cmd_list = new ArrayList();
		if (Shell.isWindows())
			cmd_list.add("bcp.exe");
		else
			cmd_list.add("bcp");
		// The table is qualified with the current catalog and the dbo schema, for example
		// "mydb.dbo.tbl".
		cmd_list.add(database + ".dbo." + table_name);
		cmd_list.add("in");
		cmd_list.add(file_name);
		/* the -o option is only used on Windows; elsewhere stdout is
		 * written to the trace file below
		 */
		if (Shell.isWindows())
		{
			cmd_list.add("-o");
			cmd_list.add(this.trace_file_name);
		}
		cmd_list.add("-e");
		cmd_list.add(this.error_file_name);
		cmd_list.add("-c");
		// The delimiter is attached to the flag with no space, so a tab delimiter gives "-t"
		// followed by a tab character.
		cmd_list.add("-t" + column_delimiter);
		cmd_list.add("-S");
		// With a port the server argument becomes "host, port", for example "srv, 1433".
		if ( port == null )
			cmd_list.add(server);
		else
			cmd_list.add(server + ", " + port);


		cmd_list.add("-h");
		String hints = SystemProperties.getAsString("belvidor.load.sql_server_load_hints", "TABLOCK");
		hints = hints.trim();
		// Only on Windows are the hints wrapped in double quotes, for example "\"TABLOCK\"".
		if (Shell.isWindows())
			cmd_list.add("\"" + hints + "\"");
		else
			cmd_list.add(hints);

		String username = null;
		String password = null;
		try
		{
			if ( datasource.equals(JdbcManager.getDefaultDataSourceName()) )
			{
				username = JdbcManager.getDefaultUsername();
				password = JdbcManager.getDefaultPassword();
			}
			else if ( datasource.equals(JdbcManager.getRealtimeDataSourceName()) )
			{
				username = JdbcManager.getRealtimeUsername();
				password = JdbcManager.getRealtimePassword();
			}
			else
			{
				username = JdbcManager.getUsername(datasource);
				password = JdbcManager.getPassword(datasource);
			}
		}
		catch (SQLException e)
		{
			throw new XBulkLoadFailure("Unable to retrieve username and password", e);
		}

		// no username means a trusted connection
		if ( username == null )
			cmd_list.add("-T");
		else
		{
			cmd_list.add("-U");
			cmd_list.add(username);
			// No -P: the argument list is visible to other local users, so bcp prompts for the
			// password, which is written to its input below.
		}

		String[] cmd = (String[])cmd_list.toArray(new String[0]);

		OsPipe pipe = null;

		try
		{
			pipe = new OsPipe(cmd);
		}
		catch (Exception e)
		{
			throw new XBulkLoadFailure("Failed to execute [" + cmd[0] + "]", e);
		}

		if ( username != null )
		{
			try
			{
				OutputStream os = pipe.getOutputStream();
				if ( password != null )
					os.write((password + System.lineSeparator()).getBytes());
				os.close();
			}
			catch (IOException e)
			{
				throw new XBulkLoadFailure("Unable to pass the password to [" + cmd[0] + "]", e);
			}
		}

		// read from pipe until EOF received
		InputStream is = pipe.getInputStream();
    	// On Windows stdout goes to the trace file through -o, so the pipe is only drained until
    	// end of stream so the process does not block on a full pipe.
    	if ( Shell.isWindows() ) {
    		int ch = 0;
    		while (ch != -1)
    		{
    			try
    			{
    				ch = is.read();
    			}
    			catch (IOException e)
    			{
    				throw new XBulkLoadFailure("Unable to read stdout", e);
    			}
    		}
    	} else {
    		// read from pipe and write to file, until stdout closes
			BufferedWriter file_writer = null;
			try
			{
				file_writer = new BufferedWriter(new FileWriter(trace_file_name));

				String line = pipe.readline();
				while (line != null) {
				    // readline output is written without line separators, so the trace file holds
				    // all lines joined together.
				    file_writer.write(line);
				    line = pipe.readline();
				}
    		}
			catch (Exception e) {
				throw new XBulkLoadFailure("Unable to read stdout", e);
			} finally {
        		try {
        			if ( file_writer != null ) {
            			file_writer.flush();
            			file_writer.close();
        			}
        		} catch (IOException e) {
        			throw new XBulkLoadFailure("Error occured while closing the file_writer stream", e);
        		}
        	}
		}

    	// close the OsPipe, wait for process to die
		try
    	{
    		// The pipe is closed only after stdout has been fully read, so the process has
    		// finished writing before its output files are inspected.
    		pipe.close();
    	}
    	catch (Exception e)
    	{
    		throw new XBulkLoadFailure("Error waiting for " + cmd[0] + " to terminate", e);
    	}

		//first evaluate the error file -- if it's got anything, it's bad
		String error_msg = null;

		File error_file = new File(this.error_file_name);
		// Any content in the error file counts as a failure, even when bcp itself exited normally;
		// its first line becomes the message.
		if( error_file.exists() && error_file.length() > 0) {
			error_msg = this.extractMessage(null, this.error_file_name);
			throw new XBulkLoadFailure("The following error ["
					+ error_msg
					+ "] occurred during loading. Details can be found by examining file "
					+ this.error_file_name, new IOException(error_msg + ": " + this.error_file_name));
		} else {

			//always null it, as we have no errors
			this.error_file_name = null;

			File trace_file = new File(this.trace_file_name);
			if( trace_file.exists() && trace_file.length() > 0) {
				// Only trace lines beginning with "Error = " or containing "unknown option" are
				// treated as failures; other trace output is ignored.
				error_msg = this.extractMessage(Pattern.compile("(^Error = |unknown option)"), this.trace_file_name);
				if( error_msg != null) {

					// A timeout is reported with SQL state S1T00 so callers can tell it apart from
					// other load errors.
					if(error_msg.toLowerCase().indexOf("timeout expired") != -1) {
						// bcp timeout
						throw new XBulkLoadFailure("A BCP timeout occurred. Details can be found by examining file "
								+ this.trace_file_name,
								new SQLException("BCP timeout: " + this.trace_file_name, "S1T00"));
					} else {
						throw new XBulkLoadFailure("The following error ["
								+ error_msg
								+ "] occurred during loading. Details can be found by examining file "
								+ this.trace_file_name, new SQLException(error_msg + ": " + this.trace_file_name));
					}
				}
			}

			// After a clean load both names are null, so getErrorStream returns null.
			this.trace_file_name = null;
		}
	}

	@Override
	public InputStream getErrorStream() throws IOException
	{
		// The error file takes precedence over the trace file; null is returned when neither name
		// is set or neither file exists.
		if ( this.error_file_name != null )
		{
			File error_file = new File(this.error_file_name);
			if ( error_file.exists() )
				return new FileInputStream(this.error_file_name);
		}

		if ( this.trace_file_name != null )
		{
			File trace_file = new File(this.trace_file_name);
			if ( trace_file.exists() )
				return new FileInputStream(this.trace_file_name);
		}

		return null;
	}

	/**
	 * Scan through the specified file and extract the contents of the first line that matches
	 * @param pattern pattern to match, or null to match the first line
	 * @param filename filename to search
	 * @return the first line of the file that matches the specified pattern, or null if none
	 * @throws XBulkLoadFailure
	 */
	private String extractMessage(Pattern pattern, String filename)
    	throws XBulkLoadFailure {
        String line;
        BufferedReader in = null;
		try
		{
			in = new BufferedReader(new InputStreamReader(new FileInputStream(filename)));
			// With a null pattern the loop stops after the first line; an empty file yields null.
			do {
				 line = in.readLine( );
			} while( (line != null) && (pattern != null) && (!pattern.matcher(line).find()) );
		}
		catch (FileNotFoundException e)
		{
			throw new XBulkLoadFailure("Failed to open file [" + filename  +"]", e);
		}
		catch (IOException e)
		{
			throw new XBulkLoadFailure("Failed to read a line in file [" + filename  +"]", e);
		}
		finally
		{
			if ( in != null )
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					// ignore close failure
				}
			}
		}

		return line;
	}

	/**
	 * Returns database name for the specified datasource
	 * as the current catalog reported by {@link JdbcManager}
	 *
	 */
	private String getDatabaseName()
		throws XBulkLoadFailure
	{
		String database_name = null;
		try
		{
			database_name = JdbcManager.getCurrentCatalog(this.datasource);
		}
		catch (SQLException e)
		{
			throw new XBulkLoadFailure("Unable to determine database name for datasource [" + datasource + "]", e);
		}

		return database_name;
	}

	/**
	 * Returns server name for the specified datasource
	 * by calling <code>"SELECT @@SERVERNAME"</code> on a connection
	 * from the datasource
	 *
	 */
	private String getDatabaseServer()
		throws XBulkLoadFailure
	{
		ResultSet rs = null;
		Connection cn = null;
		Statement stmt = null;
		String server_name = null;

		try
		{
			cn = JdbcManager.getConnection(datasource);
			stmt = cn.createStatement();
			rs = stmt.executeQuery("SELECT @@SERVERNAME");
			if ( rs.next() )
				server_name = rs.getString(1);
			// A missing or null server name is raised unchecked as XSoftwareFailure and is not
			// wrapped in XBulkLoadFailure.
			if ( server_name == null )
				throw new XSoftwareFailure("Failed to determine server name for datasource: " + datasource);
			JdbcManager.commit(cn, stmt);
		}
		catch (SQLException e)
		{
			throw new XBulkLoadFailure("Failed to determine  the servername for datasource [" + datasource + "]", e);
		}
		finally
		{
			try
			{
				// Cleanup runs even on failure; an exception thrown here replaces any exception
				// already in flight.
				JdbcManager.cleanup(cn, stmt);
			}
			catch (SQLException e)
			{
				throw new XBulkLoadFailure("Database connection cleanup failed", e);
			}
		}

		return server_name;
	}

	private String getDatabasePort()
		throws XBulkLoadFailure
	{
		String port = null;
		// The port is only looked up when the system settings ask for it; otherwise null makes the
		// server be passed without a port.
		if ( !SystemProperties.shouldIncludeServerPort() )
			return port;

		try
		{
			ADriverStrategy driver_strategy = JdbcManager.getDriverStrategy(this.datasource);
			port = driver_strategy.getPort();
		}
		catch (SQLException e)
		{
			throw new XBulkLoadFailure("Unable to determine database port for datasource [" + datasource + "]", e);
		}

		return port;
	}

}
