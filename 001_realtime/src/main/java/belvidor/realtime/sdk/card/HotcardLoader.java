package belvidor.realtime.sdk.card;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import belvidor.realtime.Version;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.ApplicationSupportStrategy;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.LoaderFailed;
import belvidor.realtime.sdk.eventrecorder.events.LoaderStatisticsIncrementalFiles;
import belvidor.realtime.sdk.eventrecorder.events.LoaderSucceeded;
import belvidor.realtime.sdk.eventrecorder.scribes.EventLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.SupportFrameworkScribe;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.PropertyExpander;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Command-line loader for one job. It tries incremental hotcard files first and falls back to a
 * full table reload if there are no incremental jobs.
 */
public class HotcardLoader
{
	private String						job_name;
	/**
	 * Holds LoaderStatisticsIncrementalFiles records gathered from each institution's incremental
	 * run. logStatistics() drains it.
	 */
	private Vector						stats			= new Vector();
	private String						working_dir;
	private String						native_dir;
	private final static AContext			app_context		= new ApplicationContext("Hotcard Loader");	
	public static final String			COMPLETE_FILE_TAG	= "HOTCARDS_FULL";
	public static final String			PARTIAL_FILE_TAG	= "HOTCARDS_PARTIAL";
	
	/**
	 * The constructor already queries the database for the catalog and server names, so it can
	 * throw before init() runs.
	 */
	HotcardLoader (String job_name) throws SQLException
	{
		// Initialise object
		// -----------------
		this.job_name = job_name;
		
		// Print intro message
		// -------------------
		System.out.println ("");
		System.out.println ("Hotcard Loader " + Version.version);
		System.out.println ("");
		System.out.println ("   Database : " + getDatabaseName());
		System.out.println ("   Server   : " + getDatabaseServer());
	} //HotcardLoader()

	/**
	 * Reads working_dir and native_dir for the job from tm_loaders_loads. If the job has no row,
	 * working_dir is null and loadCompleteFiles falls back to the destination path.
	 */
	private void init() throws SQLException
	{
		Connection cn 			= null;
		PreparedStatement stmt	= null;
		ResultSet rs 			= null;
		
		try
		{		
			// Get a DB connection
			// -------------------
			cn = JdbcManager.getDefaultConnection ();
		
			// Prepare SQL Statement.
			// ----------------------
			stmt = cn.prepareStatement ("SELECT working_dir, native_dir FROM tm_loaders_loads WHERE job_name = ?");
			stmt.setString (1, job_name);

			// run the query
			// -------------
			rs = stmt.executeQuery ();
											
			if(rs .next ())
			{
				working_dir = rs.getString (1);
				native_dir = rs.getString (2);
			}
			else
			{
				working_dir = null;
				// native_dir is "" rather than null when the job row is missing.
				native_dir = "";
			}
			// Commit
			// ------
			JdbcManager.commit (cn, stmt, rs);
		} //try
		
		finally
		{
			// Release the connection.
			// -----------------------
			try 
			{
				// Cleanup failures are only recorded as events, so an exception from the try block
				// is not replaced by one from cleanup.
				JdbcManager.cleanup (cn, stmt, rs);
			} //try
	
			catch (SQLException e) 
			{ 
				recordEvent(EventRecorder.constructEventRecord(e));
			} //catch
		} //finally
	}	
	
	/** Log statistics
	 */
	private void logStatistics()
	{
		// Records and removes from the front, so events are emitted in the order they were
		// collected and the vector ends empty.
		while (stats.size() != 0)
		{
			recordEvent ((AEventRecord)stats.elementAt(0));
			stats.removeElementAt(0);
		}
	} //logStatistics()

	private void retrieveStatistics(IncrementalLoader loader)
	{
		Vector loader_stats = loader.getStats();
		while (loader_stats.size() != 0)
		{
			// Each loader statistic is a String[]. Moving the statistics empties the loader's
			// vector, so a second call will not duplicate them.
			stats.addElement(new LoaderStatisticsIncrementalFiles((String[])loader_stats.elementAt(0)));
			loader_stats.removeElementAt(0);
		}
		
	}
	
	/** Load incremental card files.
	 * 
	 * @return TRUE on success; FALSE otherwise.
	 */
	private boolean loadIncrementalFiles () throws Exception
	{
		List<HotcardLoadConfig> load_jobs			= new ArrayList<HotcardLoadConfig>();
		File destination						= null;
		Connection cn 			= null;
		PreparedStatement stmt	= null;
		ResultSet rs 			= null;
		
		try
		{
			// Get any download jobs
			// -------------------
			cn = JdbcManager.getDefaultConnection ();
		
			// Prepare SQL Statement.
			// ----------------------
			stmt = cn.prepareStatement ("SELECT institution, local_dir, participant_id, profile FROM tm_loaders_downloads WHERE job_type='" + PARTIAL_FILE_TAG + "'");

			// run the query
			// -------------
			rs = stmt.executeQuery ();
											
			while(rs .next ())
			{
				String inst = rs.getString (1);
				String local_dir = rs.getString (2);
				int participant_id = rs.getInt(3);
				String profile = rs.getString(4);

				// Expand download job
				local_dir = expandString(local_dir);
				String part_institution = getParticipantInstitutionIdentifier(inst, participant_id);
	
				// Add download jobs
				load_jobs.add(new HotcardLoadConfig(inst, local_dir, participant_id, profile));
				
				// Make sure all institutions are delivered to the same location 
				// since only the first institution will be used.
				if(destination == null)
				{
					destination = new File(local_dir);
				}
				else if(!destination.getPath().equalsIgnoreCase(new File(local_dir).getPath()))
				{
					// Paths are compared case-insensitively after File normalisation. Any mismatch
					// aborts the whole job scan.
					throw new RuntimeException("Found a different local_dir [" + local_dir + "] for download job from institution [" + inst +
							"].  All download jobs of type [" + PARTIAL_FILE_TAG + "] must have the same local_dir");
				}
				
				// Ensure that the job's configuration is correct
				if(SystemProperties.isMultiTenantEnvironment() && participant_id == -1)
				{
					// Multi-tenant systems need a participant ID on every job, and single-tenant
					// systems must have -1. Either mismatch throws.
					throw new RuntimeException("This system has been configured as a multi-tenant environment, but the download job for " + part_institution +
							" does not have a participant ID. Please reconfigure this job with a participant ID.");
				}
				if(!SystemProperties.isMultiTenantEnvironment() && participant_id != -1)
				{
					throw new RuntimeException("This system is not configured as a multi-tenant environment, but the download job for " + part_institution +
							" has a participant ID configured. Please reconfigure this job without a participant ID.");
				}
			}
			// Commit
			// ------
			JdbcManager.commit (cn, stmt, rs);
							
		} //try
		
		catch (Throwable e)
		{
			// Record the error and treat it as no jobs found
			recordEvent(EventRecorder.constructEventRecord(e));
			// Any failure while reading jobs, including the configuration checks above, is
			// recorded and then treated like "no jobs". main then falls through to a full load.
			load_jobs = null;
		} //catch
		
		finally
		{
			// Release the connection.
			// -----------------------
			try 
			{
				JdbcManager.cleanup (cn, stmt, rs);
			} //try
	
			catch (SQLException e) 
			{ 
				recordEvent(EventRecorder.constructEventRecord(e));
			} //catch
		} //finally

		// do we have jobs?
		if(load_jobs == null || load_jobs.size() <= 0)
		{
			System.out.println("Nothing done ... ");
			return false;
		}
		
		HotcardLoaderIncremental update = null;
		
		try
		{			
			// One incremental handler is reused for all institutions and reconfigured on each
			// pass. Its statistics are drained after each institution.
			update = new HotcardLoaderIncremental(SystemProperties.shouldProtectHotcardPans());	
			
			for (HotcardLoadConfig load_job: load_jobs)
			{
				String part_institution = getParticipantInstitutionIdentifier(load_job.institution, load_job.participant_id);
				
				System.out.println("\nProcessing incremental data for institution --> " + part_institution + "\n");
				
				String dir = getSourceDir(destination, load_job.institution, load_job.participant_id);
					
				// Initialise loaded files parser
				// ------------------------------
				update.setLocation (dir);
				update.setInstitution(part_institution);
				update.setParticipantId(load_job.participant_id);				
				update.setProfile(load_job.profile);
				
				System.out.println(part_institution);
				
				// Load the data for this institution
				// ----------------------------------
				if (! update.handleHotcards())
				{
					System.out.println ("\nFailed!!\n");
					// A failed institution ends the process at once with exit code 1. Earlier
					// institutions stay loaded, and no statistics are logged.
					System.exit (1);
				} // if
	
				retrieveStatistics(update);
				
			} //for
			
		} //try
		catch (Throwable e )
		{
			System.out.println ("Error occurred, unable to continue!");
			e.printStackTrace ();
			System.exit (1);
		} //catch
		finally
		{
			// The finally block still runs if System.exit throws. update is null only if the
			// constructor failed.
			update.close();
		} //finally

		return true;

	} //loadIncrementalFiles ()

	/**
	 * Example: destination /data, institution BANK, participant 7 gives /data/BANK/7/ in
	 * multi-tenant mode and /data/BANK/ otherwise. The trailing "" adds the final separator.
	 */
	private String getSourceDir (File destination, String institution, int participant_id)
	throws	IOException
	{
		if(SystemProperties.isMultiTenantEnvironment())
			return Shell.joinPaths (destination.getCanonicalPath(), institution, Integer.toString(participant_id), "");
		else
			return Shell.joinPaths (destination.getCanonicalPath(), institution, "");
	}
	
	/** Load complete card files.
	 * 
	 * @return TRUE on success; FALSE otherwise.
	 */
	private boolean loadCompleteFiles ()
	{
		System.out.println("\nProcessing full data.");
		System.out.println("");

		// Keyed by the participant-qualified name, so duplicate institution/participant rows
		// collapse to one entry, while part_institutions keeps both.
		Map<String,HotcardLoadConfig>			load_jobs			= new HashMap<String,HotcardLoadConfig> ();
		Vector<String> 						part_institutions	= new Vector<String>();
		File 								destination			= null;
		Connection 							cn 					= null;
		PreparedStatement 					stmt				= null;
		ResultSet 							rs 					= null;
		
		try
		{
			// Get any download jobs
			// -------------------
			cn = JdbcManager.getDefaultConnection ();
		
			// Prepare SQL Statement.
			// ----------------------
			stmt = cn.prepareStatement ("SELECT institution, local_dir, participant_id, profile FROM tm_loaders_downloads WHERE job_type='" + COMPLETE_FILE_TAG + "'");

			// run the query
			// -------------
			rs = stmt.executeQuery ();
											
			while(rs .next ())
			{
				String inst 				= rs.getString (1);
				String local_dir 			= rs.getString (2);
				int participant_id 			= rs.getInt(3);
				String profile 				= rs.getString(4);
				String part_institution 	= getParticipantInstitutionIdentifier(inst, participant_id);
	
				// Expand download job
				local_dir = expandString(local_dir);
				load_jobs.put(part_institution, new HotcardLoadConfig(inst, local_dir, participant_id, profile));
				
				// Add download jobs
				part_institutions.addElement(part_institution);
				
				// Make sure all institutions are delivered to the same location 
				// since only the first institution will be used.
				if(destination == null)
				{
					destination = new File(local_dir);
				}
				else if(!destination.getPath().equalsIgnoreCase(new File(local_dir).getPath()))
				{
					throw new RuntimeException("Found a different local_dir [" + local_dir + "] for download job from institution [" + inst +
							"].  All download jobs of type [" + COMPLETE_FILE_TAG + "] must have the same local_dir");
				}
				
				// Ensure that the job's configuration is correct
				if(SystemProperties.isMultiTenantEnvironment() && participant_id == -1)
				{
					throw new RuntimeException("This system has been configured as a multi-tenant environment, but the download job for " + part_institution +
							" does not have a participant ID. Please reconfigure this job with a participant ID.");
				}
				if(!SystemProperties.isMultiTenantEnvironment() && participant_id != -1)
				{
					throw new RuntimeException("This system is not configured as a multi-tenant environment, but the download job for " + part_institution +
							" has a participant ID configured. Please reconfigure this job without a participant ID.");
				}
			}
			// Commit
			// ------
			JdbcManager.commit (cn, stmt, rs);
							
		} //try
		
		catch (Throwable e)
		{
			// Record the error and treat it as no jobs found
			recordEvent(EventRecorder.constructEventRecord(e));
			part_institutions = null;
			load_jobs = null;
		} //catch
		
		finally
		{
			// Release the connection.
			// -----------------------
			try 
			{
				JdbcManager.cleanup (cn, stmt, rs);
			} //try
	
			catch (SQLException e) 
			{ 
				recordEvent(EventRecorder.constructEventRecord(e));
			} //catch
		} //finally

		// do we have jobs?
		if(part_institutions == null || part_institutions.size() <= 0)
		{
			System.out.println("Nothing done ... ");
			return false;
		}
		
	    FileLoader loader = null;
	    Vector loaded = new Vector();
	    
		try
		{			
			// Check the working dir (from the Database)
			if (working_dir == null)
			{
				// Only reached when the job has no tm_loaders_loads row. The fallback stays in the
				// field for later use.
				working_dir = destination.getCanonicalPath();
			} // if			
			// Instantiate the loader			
			loader = new FullHotcardLoader (destination.getCanonicalPath(), part_institutions, "Hotcards", "Hotcards", "tm_hotcards", true, working_dir, native_dir, load_jobs);
								
			// Loads the files
			loaded = loader.loadData(false);
			
			// An empty result means nothing was loaded, so the table switch is skipped and the
			// process exits with code 1.
			if(loaded.size() == 0)
			{
				System.out.println ("Unable to continue ... aborting execution!!");
				System.exit (1);			
			}
			
			System.out.println ("\nSwitching tables ...");

			// Switch-over the tables
			if(! loader.execSql("{call tm_hotcards_switch}", true))
			{
				System.out.println ("Unable to switch tables ... aborting execution!!");
				System.exit (1);
			}	

			System.out.println ("\nCleaning shadow table ...");

			// Clean the shadow table
			if(! loader.execSql("{call tm_hotcards_clean_shadow_table}", true))
			{
				System.out.println ("Unable to clean shadow table ... this should be resolved during the next full load.");
			}
			
		} //try
		
		catch (Throwable e )
		{
			System.out.println ("Error occurred, unable to continue!");
			e.printStackTrace ();
			System.exit (1);		
		} //catch
		finally
		{
			loader.close();
		}
		
		return true;
		
	} //loadCompleteFiles ()
	

	/**
	 * Example: institution BANK with participant 7 gives "BANK/7" in multi-tenant mode and "BANK"
	 * otherwise. Used for messages and as the full-load map key.
	 */
	private String getParticipantInstitutionIdentifier (String inst, int participant_id)
	{
		if(SystemProperties.isMultiTenantEnvironment())
			return inst + "/" + participant_id;
		else
			return inst;
	}
	
	/**
	 * Expands supported properties
	 * 
	 * @param input The string to expand
	 * @return The expanded string
	 */
	private String expandString(String input)
	{
		// A null local_dir throws NullPointerException here. That is caught by the job-scan catch
		// and treated as "no jobs".
		if(input.equals(""))
			return input;
		
		PropertyExpander expander = PropertyExpander.getInstance();
		// Sets belvidor.dir on the shared expander before each expansion, so paths can reference
		// the installation directory.
		expander.setProperty("belvidor.dir", Shell.getBelvidorDirectory());
		
		return expander.expandString(input);
	}
	
	/**Get the current database name
	 */	
	private String getDatabaseName()
		throws SQLException
	{
		return JdbcManager.getDefaultCurrentCatalog ();
	}
	
	/** Get the server associated with the current database
	 */		
	private String getDatabaseServer()
	throws SQLException
	{
		// Currently only support for MS SQL Server
		if(JdbcManager.getDefaultDatabasePlatform() != JdbcManager.DatabasePlatform.SQL_SERVER)
			return "N/A";		
					
		// Variable declarations
		// ---------------------
		ResultSet			rs			= null;
		Connection 			cn			= null;	
		Statement 			stmt		= null;
		String 				server_name;

		try
		{	
			// Get a connection to the default datasource.
			// -------------------------------------------
			cn = JdbcManager.getDefaultConnection();

			// Create a Statement.
			// -------------------
			stmt = cn.createStatement ();

			// @@SERVERNAME is specific to SQL Server, which is why other platforms return "N/A"
			// above.
			rs = stmt.executeQuery ("SELECT @@SERVERNAME");

			if (rs.next ())
			{
				server_name = rs.getString(1);
			}
			else
			{
				throw new XSoftwareFailure ("Failed to determine server name for datasource: " + JdbcManager.getDefaultDataSourceName());
			}	
			
			JdbcManager.commit (cn, stmt);
		} //try
	
		finally
		{
			JdbcManager.cleanup (cn, stmt);
		} //finally
		
		return server_name;
	
	}
	
	/**
	 * Every event this class records carries the "Hotcard Loader" application context.
	 */
	private static void recordEvent(AEventRecord event)
	{
		event.addContext(app_context);
		EventRecorder.recordEvent(event);			
	}

	public static void main(String[] args)
	{
		// Check args
		if(args.length != 1)
		{
			System.out.println("Usage : HotcardLoader <job_name>");
			// Failure: Run unsuccessful
			System.exit(1);
		}
		
		// Initialise the Event Recorder
		App.setName("Hotcard Loader");		// events without a context are logged for this application
		EventRecorder.register(new EventLogScribe("Hotcard Loader"));
		EventRecorder.register(new SupportFrameworkScribe(new ApplicationSupportStrategy()));		

		try
		{
			// A failure loading properties is only recorded, and the run continues with whatever
			// properties are already in effect.
			SystemProperties.loadFromDatabase("Transaction Manager", true);
			ParticipantProperties.loadFromDatabase("Transaction Manager");
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			EventRecorder.recordEvent(e);		
		}
		
		HotcardLoader hotcard_loader = null;

		try
		{
			// If construction or init fails, the process exits with code 1, so hotcard_loader is
			// never null below.
			hotcard_loader = new HotcardLoader(args[0]);			
			hotcard_loader.init();
		}
		catch(SQLException e)
		{
			e.printStackTrace();			
			recordEvent(new LoaderFailed());		
			System.exit(1);
		}

		boolean success = false;

		try
		{
			// Load the incremental files (if any)
			success = hotcard_loader.loadIncrementalFiles ();
			
			// If incremental hotcards was unsuccessful, we try to load the full file
			if(!success)
				success = hotcard_loader.loadCompleteFiles();			
		}
		catch(Exception e)
		{
			e.printStackTrace();			
			recordEvent(new LoaderFailed());	
			System.exit(1);
		}		
		
		// Statistics are logged before the success or failure event, and only when no step has
		// already exited the process.
		hotcard_loader.logStatistics();

		if(success)
		{
			System.out.println("Success !");
			recordEvent(new LoaderSucceeded());	
			System.exit(0);
		}
		else
		{
			System.out.println("Failure !");
			recordEvent(new LoaderFailed());
			System.exit(1);			
		}
		
	}
	
	/**
	 * One row from tm_loaders_downloads, with local_dir already expanded. participant_id is -1
	 * when single-tenant.
	 */
	static class HotcardLoadConfig
	{
		String institution;
		String local_dir;
		int participant_id;
		String profile;
				
		public HotcardLoadConfig (String institution, String local_dir, int participant_id, String profile)
		{
			this.institution = institution;
			this.local_dir = local_dir;
			this.participant_id = participant_id;
			this.profile = profile;
		}
	}
} //class HotcardLoader
