package belvidor.realtime.sdk.database;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.DebugOutputFile;

/**
 * Writes a one-off text report of database session, lock and SQL text information produced by the
 * util_get_locking_info procedure. Nothing is written unless recordLockingInfo is called and the
 * output file opens without error.
 */
public class DatabaseLockingInfo
{
	// data members
	private DebugOutputFile file = null;
	private String directory = null;
	private String filename = null;

	// constants
	private static String DATABASE_LOCKING_FILENAME_POSTFIX = "_610_database_locking";
	private static String DATABASE_LOCKING_FILENAME_EXTENSION = ".txt";
	
	// methods
	public DatabaseLockingInfo()
	{
		this(null);
	}
	
	public DatabaseLockingInfo(String extra_filename_info)
	{
		// The default location is the realtime bin folder under the Belvidor directory. Spaces in
		// the application name become underscores, so an application named "My App" with extra
		// info "x" gives "My_App_610_database_locking_x.txt".
		directory = Shell.joinPaths(Shell.getBelvidorDirectory(), "realtime", "bin");
		filename = "App";
		
		if (App.getName() != null)
			filename = App.getName().replace(' ', '_');
		
		// build file name
		filename += DATABASE_LOCKING_FILENAME_POSTFIX;
		if (extra_filename_info != null)
			filename = filename + "_" + extra_filename_info;
		filename = filename + DATABASE_LOCKING_FILENAME_EXTENSION;
	}
	
	/**
	 * The directory and file name are used exactly as given, with no postfix or extension added.
	 */
	public DatabaseLockingInfo(String directory, String filename)
	{
		// class member
		this.directory = directory;
		this.filename = filename;
	}
	
	private boolean init()
	{
		// The output file is only opened here, so until init succeeds writeData does nothing and
		// errors cannot be written anywhere.
		file = new DebugOutputFile(true, true, App.getName(), directory, filename, false);
		
		// problem with file creation ?
		if (file.checkError() != null)
			return false;

		return true;
	}
	
	public void recordLockingInfo()
	{
		// set up
		if (!init())
			return;
		
		// record data
		recordData();
	}
	
	/**
	 * A null exception writes only the summary line. Otherwise the message and every stack frame
	 * are added to the file and the exception is also sent to the event recorder.
	 */
	private void handleError(String desc, Exception ex)
	{
		// summary of error
		writeData(desc);
		
		if (ex != null)
		{
			// error description 
			writeData(ex.getMessage());
			
			// stack back trace 
			StackTraceElement[] elements = ex.getStackTrace();
			if (elements != null && elements.length > 0)
			{
				writeData("\n\n");
				writeData("Stack back trace:");
				for (int j=0; j<elements.length; j++)
				{
					StackTraceElement e = elements[j];
					writeData(" " + e.toString());
				}
			}

			// write to the event recorder
			EventRecorder.recordEvent(ex);
		}
	}
	
	/**
	 * The procedure must return its result sets in this order: session rows, optionally lock rows,
	 * then any number of SQL text sets. Each section is read by fixed column position, so changing
	 * the procedure's column order breaks the report.
	 */
	private void recordData()
	{
		Connection cn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
		String query = "{CALL util_get_locking_info}";
		boolean has_result = false; 
		
		Map<Long, Long> spid_blockers = new TreeMap<Long, Long>();
		StringBuilder sb = new StringBuilder();
	
		try
		{
			// initialisation
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall(query);
			stmt.setQueryTimeout(60);

			// execute the procedure
			has_result = stmt.execute();


			if (!has_result) 
			{ 
				handleError("No resultset was returned while attempting to retrieve the locking information. ", null); 
				// Commits and returns early because there is nothing to report. The finally block
				// still releases the connection.
				JdbcManager.commit(cn, stmt, rs);
				return;
			}
			
			// sp_who2 results --------------------
			writeData("sp_who2");
			writeData("=======");
			writeData("SPID, Status, Login, HostName, BlkBy, DBName, Command, CPUTime, DiskIO, LastBatch, ProgramName, SPID, RequestID");
			
			rs = stmt.getResultSet();
			while (rs.next())
			{
				sb = new StringBuilder();
				String spid = rs.getString(1);
				sb.append(formatS(spid)); sb.append(", ");
				sb.append(formatS(rs.getString(2))); sb.append(", ");
				sb.append(formatS(rs.getString(3))); sb.append(", ");
				sb.append(formatS(rs.getString(4))); sb.append(", ");
				String blk_by = rs.getString(5); sb.append(formatS(blk_by)); sb.append(", ");
				sb.append(formatS(rs.getString(6))); sb.append(", ");
				sb.append(formatS(rs.getString(7))); sb.append(", ");
				sb.append(formatS(rs.getString(8))); sb.append(", ");
				sb.append(formatS(rs.getString(9))); sb.append(", ");
				sb.append(formatS(rs.getString(10))); sb.append(", ");
				sb.append(formatS(rs.getString(11))); sb.append(", ");
				sb.append(formatS(rs.getString(12))); sb.append(", ");
				sb.append(formatS(rs.getString(13))); 

				// A blocker of null or "." means the session is not blocked. Any other non-numeric
				// SPID or BlkBy value throws NumberFormatException, which is not a SQLException
				// and so skips handleError.
				if (blk_by == null || blk_by.trim().equals("."))
					spid_blockers.put(Long.parseLong(spid.trim()), null);
				else
					spid_blockers.put(Long.parseLong(spid.trim()), Long.parseLong(blk_by.trim()));

				writeData(sb.toString());
			}

			// sp_who2 blocked chains ---------------
			writeData("");
			writeData("SPID block chains");
			writeData("=================");
			writeData("SPID -> (blocked by)");
			
			// The TreeMap keeps the chains in ascending SPID order. Only blocked sessions start a
			// chain.
			for (Map.Entry<Long, Long> spid : spid_blockers.entrySet())
			{
				if (spid.getValue() != null)
					writeData(buildSPIDBlockChainString(spid.getKey(), spid_blockers));
			}

			// sp_lock2 results ---------------------------------
			boolean more = stmt.getMoreResults();
			if (more)
				rs = stmt.getResultSet();
			boolean text_pending = more && rs.getMetaData().getColumnCount() < 12;
			if (more && !text_pending)
			{
				writeData("");
				writeData("sp_lock2");
				writeData("========");
				writeData("SPID, LoginName, HostName, DBID, DbName, Object ID, Object Name, IndId, Object Type, Resource, Lock Type, Status");
				
				while (rs.next())
				{
					sb = new StringBuilder();
					sb.append(formatS(rs.getString(1))); sb.append(", ");
					sb.append(formatS(rs.getString(2))); sb.append(", ");
					sb.append(formatS(rs.getString(3))); sb.append(", ");
					// All twelve values are written, to line up with the twelve-name header above.
					sb.append(formatS(rs.getString(4))); sb.append(", ");
					sb.append(formatS(rs.getString(5))); sb.append(", ");
					sb.append(formatS(rs.getString(6))); sb.append(", ");
					sb.append(formatS(rs.getString(7))); sb.append(", ");
					sb.append(formatS(rs.getString(8))); sb.append(", ");
					sb.append(formatS(rs.getString(9))); sb.append(", ");
					sb.append(formatS(rs.getString(10))); sb.append(", ");
					sb.append(formatS(rs.getString(11))); sb.append(", ");
					sb.append(formatS(rs.getString(12))); 
					
					writeData(sb.toString());
				}
			}

			
			// sql text ----------------------------------
			
			// mark a new section - ensure consistency on output file
			writeData("");
			writeData("util_get_sql_text");
			writeData("=================");
			writeData("SPID, objectid, text");
			
			// Every result set after the lock rows is treated as SQL text. If the lock set is
			// missing, the set read by the check above is kept as the first text set.
			while (text_pending || stmt.getMoreResults())
			{
				if (!text_pending)
					rs = stmt.getResultSet();
				text_pending = false;
				while (rs.next())
				{
					sb = new StringBuilder();
					sb.append(formatS(rs.getString(1))); sb.append(", ");
					sb.append(formatS(rs.getString(2))); sb.append(", ");
					sb.append(formatS(rs.getString(3))); 
					
					writeData(sb.toString());
					writeData("");
				}
			}
		
			JdbcManager.commit(cn, stmt, rs);
		
		} catch (SQLException ex)
		{
			handleError("An error has occurred while attempting to record the locking information. ", ex);
		} finally 
		{
			try
			{
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException ex)
			{
				handleError("An error occurred while freeing up database resources. ", ex);
			}
		}
	}

	private String formatS(String s)
	{
		if (s == null)
			return "null";
		
		return s.trim();
	}
	
	private void writeData(String data)
	{
		if (file != null)
			file.writeLine(data);
	}

	// The specified collection will map SPIDs as key values to the SPID that blocks it as a value.
	//
	// E.g. spid_blockers.put(1, 2);
	// 		spid_blockers.put(2, 3);
	// 		spid_blockers.put(3, 1);
	//
	// Indicates that SPID 1 is blocked by SPID 2, SPID 2 is blocked by SPID 3 and SPID 3 is in turn blocked by
	// SPID 1, indicating that there is some kind of deadlock situation.
	static String buildSPIDBlockChainString(Long spid, Map<Long, Long> spid_blockers)
	{
		List<String> chain = new ArrayList<String>();
		buildSPIDBlockChain(spid, spid_blockers, chain);
		return String.join(" -> ", chain);
	}

	// Recursively build the blocked chain of SPIDS for the specified SPID.
	private static void buildSPIDBlockChain(Long spid, Map<Long, Long> spid_blockers, List<String> chain)
	{
		// A blocker that is missing from the map simply ends the chain. The contains check stops
		// the recursion at the first repeated SPID, so the depth is never more than the number of
		// sessions. For 1->2, 2->3, 3->1 the output is "1 -> 2 -> 3 -> 1 (deadlocked)".
		Long blocker_spid = spid_blockers.get(spid);
		chain.add(Long.toString(spid));

		if (blocker_spid != null)
		{

			// Is the SPID already in the list indicating a deadlock situation?
			if (chain.contains(Long.toString(blocker_spid)))
			{
				chain.add(blocker_spid + " (deadlocked)");
			}
			else
				buildSPIDBlockChain(blocker_spid, spid_blockers, chain);
		}

	}
	
	// driver
	public static void main(String[] args)
	{
		DatabaseLockingInfo info = new DatabaseLockingInfo();
		
		try
		{
			info.recordLockingInfo();
		} catch (Exception e)
		{
			System.out.println("exception");
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		
		System.exit(0);
	}
}
