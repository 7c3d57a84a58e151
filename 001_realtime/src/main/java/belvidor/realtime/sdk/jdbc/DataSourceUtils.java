/*
 * Runs a data source maintenance tool over the bindings held in a JNDI naming context, either as
 * an interactive numbered menu on standard input or driven by command line flags. main loads
 * system properties from the database, then execute backs up the .bindings file and either loops
 * over the menu or runs the first matching Option. Listing, deleting, testing, re-keying and
 * converting jTDS sources all read the bindings through one lazily created InitialContext and
 * write changes through DataSourceBinder. The Option and Parameter enums forward every flag query
 * to a FlagImpl, which finds a flag by its short or long name and turns its value into a 1-based
 * selection number.
 */
package belvidor.realtime.sdk.jdbc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.sql.DataSource;

import net.sourceforge.jtds.jdbcx.JtdsDataSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.util.CommandLineArgs;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XInvalidCommandlineArg;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * A command line utility for data source maintenance.
 */
public class DataSourceUtils
{
	/**
	 * One reader over standard input serves every prompt and is also handed to DataSourceCreator,
	 * so buffered input is never spread across two readers.
	 */
	private BufferedReader reader = new BufferedReader (new InputStreamReader (System.in));
	/**
	 * Cached naming context, built on first use by getInitialContext and reused by every later
	 * lookup.
	 */
	private Context initial_context = null;
	/**
	 * Returned by displayOptions when the extra Cancel entry is picked; real selections start at
	 * 1, so -1 cannot clash with one.
	 */
	private final int CANCEL = -1;
	/**
	 * Returned by getDataSource(String) instead of a name when the user cancels or listing fails;
	 * callers check it with equals before doing anything.
	 */
	private final String CANCEL_STRING = "";

	/**
	 * Private, so instances are created only by main.
	 */
	private DataSourceUtils ()
	{
	}

	/**
	 * Command line flags are tested in a fixed order (HELP, LIST, CREATE, DELETE, REFRESH,
	 * GENERATE, SWITCH, TEST), so only the first match runs; passing both -l and -d only lists.
	 * XInvalidArgumentException shows just its message, while any other Throwable prints a stack
	 * trace.
	 */
	public void execute (String[] arguments_arr)
	{
		try
		{
			CommandLineArgs arguments = new CommandLineArgs (arguments_arr);

			// Runs before any operation, even help, so each run copies an existing .bindings file
			// before anything can change it.
			backupBindings ();

			// No command line options, start menu
			boolean use_menu = (arguments.getNumberOfNamedArgs () + arguments.getNumberOfUnnamedArgs ()) == 0;
			
			if (use_menu)
			{
				printHeader ();
				
				// The loop ends only through System.exit in option 6 or an exception reaching the
				// catch blocks; a cancelled sub-operation simply comes back here for the next
				// choice.
				while (true)
				{
					// displayOptions keeps asking until the input is between 1 and 6, so the
					// default branch below has nothing to handle.
					int operation = getOperation ();

					switch (operation)
					{
						case 1: listDataSource(); break;
						case 2: createDataSource(); break;
						case 3: deleteDataSource(); break;
						case 4: refreshDataSourceBindingsKey(); break;
						// A null argument tells the switch routine to ask about encryption at the
						// console instead of reading -cryp.
						case 5: switchAllJtdsDataSourcesToMicrosoftDataSource(null); break;
						case 6: System.exit(0); break;
						default: 
					}
				}
			}

			// Command line options... not using menu
			if (Option.HELP.containedIn (arguments))
			{
				printHeader ();
				displayHelp();
			}
			else if (Option.LIST.containedIn (arguments))
			{
				// getDataSources throws if any binding is not a DataSource, and the outer catch
				// then prints the stack trace, so nothing is listed.
				Hashtable<String, DataSource> datasources = getDataSources ();
				Set<String> datasource_names = datasources.keySet ();

				for (String datasource_name: datasource_names)
				{
					printDatasourceDetails (datasource_name);
				}
			}
			else if (Option.CREATE.containedIn (arguments))
			{
				// The command line create path gets the parsed arguments and also the shared
				// reader.
				DataSourceCreator.create (reader, arguments);
			}
			else if (Option.DELETE.containedIn (arguments))
			{
				// Turns the -dsn value into a name: a known default name maps to selections 1 to
				// 4, and any other value is selection 5 and is used as given.
				String datasource_name = getDataSource (arguments);
				
				try
				{
					unbindDataSource (datasource_name);
				}
				catch (NamingException e)
				{
					// Only naming failures from the unbind are caught here; the message names the
					// data source that was asked for.
					printError ("Unable to delete data source \"" + datasource_name + "\"", e);
				}
			}
			else if (Option.REFRESH.containedIn (arguments))
			{
				refreshDataSourceBindingsKey ();
			}
			else if (Option.GENERATE.containedIn (arguments))
			{
				// false asks storeBindingsKey not to overwrite an existing key; only the refresh
				// path passes true.
				generateDataSourceBindingsKey (false);
				System.out.println (" Generated data source bindings key successfully.");
			}
			else if (Option.SWITCH.containedIn (arguments))
			{
				switchAllJtdsDataSourcesToMicrosoftDataSource(arguments);
			}
			else if (Option.TEST.containedIn (arguments))
			{
			    // testDataSources prints each failure itself; a false result ends the process with
			    // status 1, while success prints a summary and returns normally.
			    boolean success = testDataSources();
			    if (success){
			        printSeparator();
			        System.out.println (" Data sources tested successfully.");
			    }
			    else{
			        System.exit(1);
			    }
				
			}
			else
			{
				System.out.println ("Unrecognized option.");
				displayHelp();
			}
		}
		catch (XInvalidArgumentException arg_ex)
		{
			// Missing or invalid flag values surface here from FlagImpl, and only the message is
			// shown.
			System.out.println (arg_ex.getMessage());
		}
		catch (Throwable e)
		{
			e.printStackTrace ();
		}
	}

	/**
	 * Prints every Option and then every Parameter in enum declaration order through
	 * FlagImpl.printHelp, followed by two example invocations.
	 */
	void displayHelp()
	{
		System.out.println();
		System.out.println ("Options:");
		for (Option option: Option.values())
		{
			option.printHelp();
		}

		System.out.println();
		System.out.println ("Parameters:");
		for (Parameter parameter: Parameter.values())
		{
			parameter.printHelp();
		}

		System.out.println();
		System.out.println ("Examples:");
		int SHORT_LEN = 10;
		int DESC_LEN = 70;
		String INDENT = StringUtils.repeat(" ", SHORT_LEN);
		System.out.println();
		printIndented("postjava belvidor.realtime.sdk.jdbc.DataSourceUtils " +
									   "-c -dsn:realtime -dbn:realtime -plt:sqlserver -vsql:microsoft -svr:db-server.example -cryp:y");

		System.out.println();
		printIndented("postjava belvidor.realtime.sdk.jdbc.DataSourceUtils " +
									   "-d -dsn:realtime");
	}

	/**
	 * Word-wraps the text at 70 columns with WordUtils, then prints each line after a 10-space
	 * indent, resized to 70 characters by Pack.resize with space as the fill. A long example
	 * command is broken at spaces into several indented lines.
	 */
	private void printIndented(String text)
	{
		int SHORT_LEN = 10;
		int DESC_LEN = 70;

		String INDENT = StringUtils.repeat(" ", SHORT_LEN);

		String[] lines = WordUtils.wrap(text, DESC_LEN).split(Pattern.quote("\n"));
		for (int i=0; i<lines.length; i++)
		{
			String line = INDENT + Pack.resize(lines[i].trim(), DESC_LEN, ' ', true);
			System.out.println(line);
		}
	}

	/**
	 * Copies <bindings dir>/.bindings to .bindings.backup.yyyyMMdd.HHmmss in the same directory.
	 * If the file does not exist, nothing happens. An I/O failure only prints a warning, so the
	 * chosen operation still runs. Two runs in the same second produce the same backup name, and
	 * the later copy replaces the earlier one.
	 */
	@SuppressWarnings("resource")
	protected void backupBindings ()
	{
		try
		{
			File bindings_file = new File (Shell.joinPaths (JdbcManager.getDataSourceBindings(), (".bindings")));

			if (bindings_file.exists())
			{
				FileInputStream bindings = null;
				FileOutputStream backup = null;
				try
				{
					bindings = new FileInputStream(bindings_file);
					String backup_file_name = Shell.joinPaths (JdbcManager.getDataSourceBindings(),
															   ".bindings.backup." + new DateTime().get ("yyyyMMdd.HHmmss"));

					backup = new FileOutputStream(backup_file_name);

					// read returns -1 at end of file and otherwise the number of bytes filled, so
					// writing only i bytes keeps leftover bytes from the previous pass out of the
					// copy.
					byte[] buf = new byte[1024];
					int i = 0;
					while ((i = bindings.read(buf)) != -1)
					{
						backup.write(buf, 0, i);
					}
				}
				finally
				{
					// Each stream is closed on its own and close errors are swallowed, so a
					// failure closing the input still lets the backup stream be closed.
					if (bindings != null) { try { bindings.close(); }
					catch (IOException e) {} bindings = null; }

					if (backup != null) { try { backup.close(); }
					catch (IOException e) {} backup = null; }
				}
			}
		}
		catch (IOException e)
		{
			// The IOException is dropped and only this warning is shown.
			printError("WARNING: The .bindings file has not been backed up.");
		}
		return;
	}

	/**
	 * Menu option 1: shows the details of one chosen source; cancelling, or a failed listing,
	 * yields CANCEL_STRING and nothing is printed.
	 */
	protected void listDataSource ()
	{
		String datasource_name = getDataSource (" Select the data source to display:");

		if (!datasource_name.equals (CANCEL_STRING))
		{
			printDatasourceDetails (datasource_name);
		}
	}

	protected void createDataSource ()
	{
		// Interactive create: DataSourceCreator gets only the shared reader and no parsed
		// arguments.
		DataSourceCreator.create (reader);
	}

	/**
	 * Menu option 3 shares unbindDataSource with the -d flag but gets the name from a numbered
	 * prompt.
	 */
	protected void deleteDataSource ()
	{
		String datasource_name = getDataSource (" Select the data source to delete:");

		if (!datasource_name.equals (CANCEL_STRING))
		{
			try
			{
				unbindDataSource (datasource_name);
			}
			catch (NamingException e)
			{
				printError ("Unable to delete data source \"" + datasource_name + "\"", e);
			}
		}
	}

	/**
	 * Deletes a source together with its "_raw" partner: for "realtime" the partner is
	 * "realtime_raw", and for "realtime_raw" it is "realtime". The partner is removed first, and
	 * only when the named source itself exists. A NamingException from the binder goes to the
	 * caller, which prints it.
	 */
	void unbindDataSource (String datasource_name) throws NamingException
	{
		DataSourceBinder datasource_binder = DataSourceBinder.getInstance();
		String linked_datasource;
		if (datasource_name.endsWith("_raw"))
		{
			// Should pass "realtime"
			linked_datasource = datasource_name.substring (0, datasource_name.length() - "_raw".length());
		}
		else
		{
			// Should pass "realtime_raw"
			linked_datasource = datasource_name + "_raw";
		}
		if (existsDataSource (datasource_name))
		{
			if (existsDataSource(linked_datasource))
			{
				// Remove the linked data source as well
				datasource_binder.unbindDataSource (linked_datasource);
			}
			datasource_binder.unbindDataSource (datasource_name);
			System.out.println(" Data source deleted successfully.");
		}
		else
		{
			System.out.println(" Data source '" + datasource_name + "' does not exist.");
		}
	}

	/**
	 * Shows the names from getDataSources as numbered choices plus Cancel, then maps the 1-based
	 * choice back to an array index. With three sources, entering 2 returns names[1] and entering
	 * 4 cancels. The order comes from the Hashtable key set and is not sorted.
	 */
	protected String getDataSource(String message)
	{
		Hashtable<String, DataSource> datasources = null;
		try
		{
			datasources = getDataSources ();
		}
		catch (Exception e)
		{
			printError (e.getMessage());
			return CANCEL_STRING;
		}

		// The array is built once, so the numbers shown and the index used on return refer to the
		// same order.
		String[] datasource_names = datasources.keySet().toArray(new String[datasources.size()]);
		// Prompt user to select a data source
		int selection = displayOptions (message, datasource_names, true);

		if (selection == CANCEL)
		{
			return CANCEL_STRING;
		}

		return datasource_names[selection-1];
	}

	/**
	 * Resolves -dsn through getAsSelection, which compares values ignoring case. "-dsn:realtime"
	 * gives selection 1 and returns the REALTIME default name. A value that matches no default
	 * gives selection 5, and the raw string is returned.
	 */
	String getDataSource (CommandLineArgs arguments)
	{
		Integer datasource_selection = Parameter.DATA_SOURCE_NAME.getAsSelection (arguments);
		String datasource_name = null;

		switch(datasource_selection)
		{
			case  1: datasource_name = DataSourceCreator.DefaultDataSource.REALTIME.getDataSource(); break;
			case  2: datasource_name = DataSourceCreator.DefaultDataSource.POSTCARD.getDataSource(); break;
			case  3: datasource_name = DataSourceCreator.DefaultDataSource.OFFICE.getDataSource(); break;
			case  4: datasource_name = DataSourceCreator.DefaultDataSource.TOKENSERVER.getDataSource(); break;
			case  5: datasource_name = Parameter.DATA_SOURCE_NAME.getAsString (arguments); break;
			default: break;
		}
		return datasource_name;
	}

	/**
	 * Any NamingException from the lookup, not only a missing name, counts as "does not exist".
	 */
	protected boolean existsDataSource(String datasource_name)
	{
		Context initial_context = getInitialContext();
		try
		{
			initial_context.lookup (datasource_name);
			return true;
		}
		catch (NamingException e)
		{
			return false;
		}
	}

	/**
	 * A six-entry menu with no Cancel; its numbering matches the switch in execute, so reordering
	 * these entries means changing that switch too.
	 */
	protected int getOperation()
	{
		int selection = displayOptions(" Choose the data source operation to perform:",
									   new String[]{
											  "List data sources",
											  "Create a new data source",
											  "Delete a data source",
											  "Refresh data source bindings key",
											  "Update all jTDS data sources to use the Microsoft driver for database connections",
									          "Exit"},
										   false);
		return selection;
	}

	/**
	 * Builds a name-to-DataSource map from each binding in the root context. Each binding object
	 * is cast to the framework's own jndi Binding to get its name, then looked up again. A single
	 * binding that is not a DataSource aborts the whole listing, and naming errors are wrapped as
	 * "Unable to retrieve data sources.".
	 */
	protected Hashtable<String, DataSource> getDataSources() throws Exception
	{
		Hashtable<String, DataSource>datasources = new Hashtable<String, DataSource>();

		try
		{
			Context initial_context = getInitialContext();
			NamingEnumeration<Binding> binding_list = initial_context.listBindings("");

			while (binding_list.hasMoreElements())
			{
				belvidor.realtime.sdk.xml.jndi.Binding binding = (belvidor.realtime.sdk.xml.jndi.Binding)binding_list.next().getObject();
				String datasource_name = binding.getName();
				// The second lookup returns the bound object itself; the listing entry only
				// supplies the name.
				Object o = initial_context.lookup (datasource_name);

				if (o instanceof DataSource)
				{
					DataSource datasource = (DataSource)o;
					datasources.put(datasource_name, datasource);
				}
				else
				{
					throw new Exception("\"" + datasource_name + "\" does not represent a javax.sql.DataSource object binding.");
				}
			}
			return datasources;
		}
		catch (NamingException e)
		{
			throw new Exception ("Unable to retrieve data sources.", e);
		}
	}

	/**
	 * Re-keys the bindings: all sources are first read into memory under the current key, then
	 * unbound, then a new key is stored with overwrite, then each source is bound again from the
	 * map so it is written under the new key. The map is the only copy passed back to
	 * bindDataSource, so reading has to come before unbinding.
	 */
	protected void refreshDataSourceBindingsKey()
	{
		printSeparator();

		Hashtable<String, DataSource> datasources = null;

		try
		{
			try
			{
				datasources = getDataSources();
			}
			catch (Exception e)
			{
				// A listing failure returns before anything is unbound, so the bindings and the
				// key stay as they were.
				printError (" Unable to retrieve data sources.", e);
				return;
			}

			for (String datasource_name: datasources.keySet())
			{
				DataSourceBinder.getInstance().unbindDataSource(datasource_name);
			}

			generateDataSourceBindingsKey(true);

			for (String datasource_name: datasources.keySet())
			{
				DataSourceBinder.getInstance().bindDataSource(datasource_name, datasources.get(datasource_name));
			}

			System.out.println(" Data source bindings key was refreshed successfully.");
		}
		catch (Exception e)
		{
			printError (" Unable to refresh data source bindings key.", e);
		}
	}

	/**
	 * Replaces each JtdsDataSource binding with a Microsoft SQL Server data source that keeps the
	 * same description, server, port, database and credentials, and uses the chosen encryption
	 * setting. A failure on one source is printed and the loop goes on. The last line compares the
	 * two counts, e.g. "2 out of 3" when one conversion failed.
	 */
	protected void switchAllJtdsDataSourcesToMicrosoftDataSource(CommandLineArgs commandArgs)
	{
		boolean encrypt_connections = false ;
		int count_switched_data_sources = 0;
		int count_jtds_data_sources = 0;

		try
		{
		    // Fails with XSoftwareFailure before any lookup if the jTDS classes are absent, since
		    // the instanceof test and getters below need them.
		    Class.forName ("net.sourceforge.jtds.jdbcx.JtdsDataSource");
		}
		catch (ClassNotFoundException e)
		{
			throw new XSoftwareFailure ("The required jTDS.jar is not on the classpath");

		}

		// The menu path (null arguments) asks Y/N at the console; the command line path reads
		// -cryp, where Y is selection 1, N is 2 and N is the default.
		if (commandArgs == null){
		        printSeparator();
                encrypt_connections = readInputAsYesNo("Encrypt Connections?");

		} else {
		    Integer selection = Parameter.ENCRYPT_CONNECTIONS.getAsSelection (commandArgs);
    
		    if (selection != null)
            {
                // Only selection 1 (Y) turns encryption on.
                encrypt_connections = Integer.valueOf(1).equals(selection);
            }
		}
    
		try
		{
			// Sources that are not jTDS are skipped and counted in neither total.
			for (String dataSourceName: getDataSources().keySet())
			{
			    String server = null;
			    String database = null;
			    String username = null;
			    String password = null;
			    String description = null;
			    
			    try
		        {
			        Context initial_context = getInitialContext();
    				Object o = initial_context.lookup (dataSourceName);	
    				if (o instanceof JtdsDataSource)
    				{
    				    // Counted before conversion, so the total includes sources whose
    				    // conversion then fails.
    				    count_jtds_data_sources++;
    				    JtdsDataSource datasource = (JtdsDataSource)o;
    					server = datasource.getServerName();
    					int port = datasource.getPortNumber();
    					database = datasource.getDatabaseName();
    					username = datasource.getUser();
    					password = datasource.getPassword();
    					description = datasource.getDescription();
    					
    					
                        DataSource new_datasource = DataSourceFactory.getMicrosoftSQLServerDataSource
                                (description, server, port, database, username, password, encrypt_connections);
                        // rebind replaces the binding under the same name, so later lookups of
                        // this name return the Microsoft data source.
                        DataSourceBinder.getInstance().rebindDataSource(dataSourceName, new_datasource);
                        printDatasourceDetails(dataSourceName);
                        count_switched_data_sources++;
                    }
		        }
			    catch(Exception e)
		        {
                    printError("An error occured while processing data source " + dataSourceName + ".", e);
                }					
			}
		}
		catch (Exception e)
		{
			printError ("An error occured while retrieving the data sources", e);
		}
        printSeparator();
        System.out.println (count_switched_data_sources + " out of " + count_jtds_data_sources + " jtds datasource(s) switched to Microsoft.");
	}

	/**
	 * Initialises the IAIK provider through KeyStoreManager, then asks that provider for a DESede
	 * (triple DES) key generator. The new key goes to KeyStoreManager together with the overwrite
	 * flag. A missing provider or algorithm is thrown to the caller.
	 */
	void generateDataSourceBindingsKey(boolean overwrite) throws Exception
	{
		KeyStoreManager.initialiseDefaultProvider();

		KeyGenerator keyGen = KeyGenerator.getInstance ("DESede", "IAIK");

 	    SecretKey key = keyGen.generateKey();

 	    // Stores the newly generated data source bindings key. The overwrite
 	    // flag is set when the bindings key is being refreshed.
 	    KeyStoreManager.storeBindingsKey (key, overwrite);
	}

	/**
	 * Opens and closes one connection for each data source. A failed connection prints its stack
	 * trace and makes result false, but testing goes on, so every failing source appears in one
	 * run. Listing or lookup NamingExceptions are thrown to the caller.
	 */
	boolean testDataSources() throws Exception
	{
	    boolean result = true;
	    Hashtable<String, DataSource> datasources = getDataSources();
	    Set<String> datasource_names = datasources.keySet (); 
            for (String datasource_name: datasource_names)
            {
                Context initial_context = getInitialContext();
                Object o = initial_context.lookup (datasource_name);
                
                printSeparator();
                System.out.println(String.format(" Checking datasource: %s",   datasource_name));
                if (o instanceof DataSource)
                {   
                    DataSource datasource = (DataSource)o;
                    Connection cn = null;
                    try{ 
                        cn = datasource.getConnection();
                        System.out.println(" Successfully connected.");
                    }
                    catch (Exception ex)
                    {
                        // Once false, result stays false for the remaining sources.
                        result &= false;
                        ex.printStackTrace( );
                    }
                    finally{
                        // Only a connection that was actually opened is closed; an SQLException
                        // from close is thrown out of the method.
                        if (cn != null){
                            cn.close();
                            
                        }
                    }                
                }


            }
            return result;
	}

	/**
	 * Builds the context from JdbcManager's environment on the first call. On a NamingException it
	 * prints the error and exits with status 1, so callers never get null back.
	 */
	protected Context getInitialContext()
	{
		if (initial_context == null)
		{
			try
			{
				initial_context = new InitialContext(JdbcManager.getContextEnvironment());
			}
			catch (NamingException e)
			{
				printErrorAndExit("Failed to retrieve data source .bindings file.", e);
			}
		}
		return initial_context;
	}

	private void printHeader()
	{
		System.out.println();
		System.out.println("=============================================================================");
		System.out.println(" Belvidor Realtime Framework DataSource Maintenance Utility");
		System.out.println("=============================================================================");
		System.out.println();
	}

	private void printSeparator()
	{
		System.out.println();
		System.out.println(" ---------------------------------------------------------------------------");
		System.out.println();
	}

	/**
	 * Prints one block of details. Configured settings come from DataSourceContainer without a
	 * connection. Driver name, platform and schema come from the metadata of a live connection.
	 * Platform, vendor, schema and MAC address are left out when null, while server and port print
	 * even as null. A connection failure prints an error, but the configured details are still
	 * shown.
	 */
	private void printDatasourceDetails(String datasource_name)
	{
		printSeparator ();

		Connection cn = null;
		String platform = null;
		String vendor = null;
		String schema = null;
		String server = null;
		String port = null;
		String database = null;
		String username = null;
		Short security_mechanism = null;
		Short encryption_algorithm = null;
		Boolean encrypt_connections = null;
		String mac_address = null;
		try
		{
			Context initial_context = getInitialContext();
			Object o = initial_context.lookup (datasource_name);

			if (o instanceof DataSource)
			{
				try
				{
					DataSource datasource = (DataSource)o;

					// The container's values are read before connecting, so they are known even if
					// the connection below fails.
					DataSourceContainer datasource_container = new DataSourceContainer (
							DataSourceUtils.class.getSimpleName(),
							datasource_name,
							datasource);

					server = datasource_container.getServer ();
					port = datasource_container.getPort ();
					database = datasource_container.getDatabase ();
					username = datasource_container.getUsername ();
					security_mechanism = datasource_container.getSecurityMechanism();
					encryption_algorithm = datasource_container.getEncryptionAglorithm();
					encrypt_connections = datasource_container.shouldEncryptConnections();
					mac_address = datasource_container.getMACAddress ();

					try
					{
						// The finally block closes the connection even when a metadata call
						// throws.
						cn = new TransparentConnectionProxy (datasource.getConnection ());
						
						DatabaseMetaDataAdapter db_meta_data = new DatabaseMetaDataAdapter(cn.getMetaData());
						
						vendor = db_meta_data.getDriverName();
						// For an unsupported product the driver name is still shown, and platform
						// and schema both get the same message naming the product, or "Unknown"
						// when the name is null or cannot be read.
						if (db_meta_data.isDatabaseProductSupported()){	
							try{
								platform = db_meta_data.getDatabasePlatform().toString();
							}
							catch (SQLException e){
				                platform = "Error: Could not determine platform.";
							}
							try{
								schema = db_meta_data.getCurrentSchema ();
							}
							catch (SQLException e){
				                schema = "Error: Could not determine schema.";
				            }
						}
						else{
							//Connection was establish but the database is not supported
							String db_product_name  = "Unknown";
							try{
								db_product_name = db_meta_data.getDatabaseProductName();
								if (db_product_name == null){
									db_product_name = "Unknown";
								}
							}
							catch(SQLException ex){
								//ignore, it is likely already set to Unknown.
							}
							String unsuported_msg = String.format("Error: Unsupported database product '%s'", db_product_name);
							platform = unsuported_msg;
							schema = unsuported_msg;
						}
					}
					finally
					{
						if (cn != null)
						{
							cn.close ();
						}
					}
				}
				catch (SQLException e)
				{
					printError ("An error occurred while retrieving details for data source " + datasource_name + ". Some of the details may not be displayed." +
							"The cause is [" + e.getCause() + "]", e);
				}

				System.out.println(" DataSource Details ... ");
				System.out.println();
				System.out.println("   Name .................. : " + datasource_name);
				System.out.println("   Class ................. : " + o.getClass ());
				if (platform != null)
					System.out.println("   Platform .............. : " + platform);
				if (vendor != null)
					System.out.println("   Vendor ................ : " + vendor);
				System.out.println();
				System.out.println("   Server ................ : " + server);
				System.out.println("   Port .................. : " + port);
				if (schema != null)
					System.out.println("   Schema ................ : " + schema);
				System.out.println("   Database .............. : " + database);

				// A null username is shown as trusted authentication, and any other value as
				// database authentication.
				if (username != null)
				{
					System.out.println("   Authentication ........ : Database");
					System.out.println("   Username .............. : " + username);						
				}
				else
				{
					System.out.println("   Authentication ........ : Trusted");
				}

				if (security_mechanism != null)
				{
					System.out.println("   Security Mechanism .... : " + 
							IBMDB2UniversalDriverStrategy.ESecurityMechanism.getDescriptionOf(security_mechanism));
	
					// The encryption algorithm line appears only when the security mechanism
					// equals ENCRYPTED_CREDENTIALS.
					if (encryption_algorithm != null && 
							(security_mechanism.equals(IBMDB2UniversalDriverStrategy.ESecurityMechanism.ENCRYPTED_CREDENTIALS.getShortValue())))
					{
						System.out.println("   Encryption Algorithm .. : " + 
								IBMDB2UniversalDriverStrategy.EEncryptionAlgorithm.getDescriptionOf(encryption_algorithm));
					}
				}
				
				// A null from shouldEncryptConnections means the setting is not supported, so the
				// message names the platform and vendor found earlier; both print as "null" if
				// connecting failed.
				String encrypt_connections_str = "Not supported on " + platform + " with " + vendor;
				if (encrypt_connections != null)
				{
					encrypt_connections_str = "No";
					if (Boolean.valueOf(true).equals(encrypt_connections))
					{
						encrypt_connections_str = "Yes";
					}
				}
				
				System.out.println("   Encrypt connections ... : " + encrypt_connections_str);

				if (mac_address != null)
				{
					System.out.println("   MAC Address ........... : " + mac_address);
				}
			}
			else
			{
				printError ("Unable to retrieve data source " + datasource_name + ".");
			}
		}
		catch (NamingException e)
		{
			printError ("Unable to retrieve data source " + datasource_name + ".", e);
		}
	}

	/**
	 * Prints options 1..n, plus n+1 for Cancel when requested, and reads until the input is in
	 * range. With three options and Cancel, 1 to 4 are accepted and 4 returns CANCEL.
	 */
	private int displayOptions(String msg, String[] options, Boolean with_cancel)
	{
		printSeparator();
		System.out.println(msg);

		System.out.println();

		System.out.println(" Available options:");
		System.out.println();
		for (int i=0; i<options.length; i++)
		{
			System.out.println("  " + (i+1) + ". " + options[i]);
		}

		int options_length = options.length;

		if (with_cancel)
		{
			System.out.println();
			System.out.println("  " + (options_length+1) + ". Cancel");
			options_length++;
		}

		System.out.println();

		int selection = readInputAsInt("Enter selection");

		// Out-of-range numbers repeat the prompt with the allowed range, e.g. "Enter selection (1
		// - 4)".
		while (selection < 1 || selection > options_length)
		{
			selection = readInputAsInt("Enter selection (1 - " + options_length + ")");
		}

		if (with_cancel && selection == options_length)
		{
			return CANCEL;
		}
		return selection;
	}

	/**
	 * Exits with status 1 after printing, so it never returns to the caller.
	 */
	private void printErrorAndExit(String msg, Exception e)
	{
		printError(msg, e);
		System.exit(1);
	}

	private void printError (String msg)
	{
		System.out.println(" " + msg);
	}

	/**
	 * Prints the message, the exception's toString and its full stack trace.
	 */
	private void printError (String msg, Exception e)
	{
		System.out.println(" " + msg);
		System.out.println("  " + e);
		e.printStackTrace ();
	}

	/**
	 * Returns null on IOException; readLine also returns null at end of input.
	 */
	private String readInputAsString(String prompt)
	{
		System.out.print(" " + prompt + ": ");
		try
		{
			return reader.readLine();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * Asks again until Integer.valueOf parses the reply. The marker is added to the prompt only
	 * once, so "Enter selection" becomes "Enter selection (integer required)" and grows no
	 * further.
	 */
	private int readInputAsInt(String prompt)
	{
		boolean success = false;
		int value = 0;

		while (!success)
		{
			try
			{
				value = Integer.valueOf (readInputAsString(prompt));
				success = true;
			}
			catch (NumberFormatException e)
			{
				if(!prompt.endsWith("(integer required)"))
				{
					prompt = prompt + " (integer required)";
				}
			}
		}
		return value;
	}

	/**
	 * Repeats until the reply, trimmed and ignoring case, is Y or N.
	 */
	private boolean readInputAsYesNo(String prompt)
	{
    	String value;
    	
    	while (true)
    	{
    	    value = readInputAsString(prompt + " (Y/N)").trim();
    	    if (value.equalsIgnoreCase("Y")){
    	        return true;
    	    }
    	    else if (value.equalsIgnoreCase("N")){
    	        return false;
    	    }
            //invalid input, repeat loop
    	}
	}

	/**
	 * Command line options selecting the operation to perform.
	 */
	enum Option implements IFlag
	{
		/**
		 * Declaration order sets the order of help output; execute tests the options in its own
		 * explicit order.
		 */
		HELP("?", "help", "Displays the command line utility usage information."),
		LIST("l", "list", "Lists the data sources."),
		CREATE("c", "create", "Creates a data source with trusted authentication."),
		DELETE("d", "delete", "Deletes a data source."),
		REFRESH("r", "refresh", "Generates a new cryptographic key and re-encrypt the contents of the bindings file."),
		GENERATE("g", "generate", "Generate the data source bindings key without overwriting the existing key, if any."),
		SWITCH("s", "switch", "switch all jtds data source to microsoft data sources"),
		TEST("t", "test", "Test that connections can be established with all data sources.");

		/**
		 * Each constant forwards every call to its own FlagImpl, which has no selection values or
		 * default.
		 */
		FlagImpl impl = null;

		Option(String short_name, String long_name, String description)
		{
			impl = new FlagImpl(short_name, long_name, description);
		}

		@Override
		public boolean containedIn(CommandLineArgs arguments)
		{
			return impl.containedIn(arguments);
		}

		@Override
		public String getAsString(CommandLineArgs arguments)
		{
			return impl.getAsString(arguments);
		}

		@Override
		public Integer getAsInteger(CommandLineArgs arguments)
		{
			return impl.getAsInteger(arguments);
		}

		@Override
		public Integer getAsSelection(CommandLineArgs arguments)
		{
			return impl.getAsSelection(arguments);
		}

		@Override
		public void printHelp()
		{
			impl.printHelp();
		}
	}

	/**
	 * Command line parameters used by the options.
	 */
	enum Parameter implements IFlag
	{
		/**
		 * Selection numbers follow this array: REALTIME 1, POSTCARD 2, OFFICE 3, TOKENSERVER 4,
		 * custom 5. getDataSource(CommandLineArgs) switches on exactly these numbers, so the two
		 * must change together.
		 */
		DATA_SOURCE_NAME("dsn", "data_source_name",
				"The selection for the data source name; or a custom data source name.",
				new String[]{DataSourceCreator.DefaultDataSource.REALTIME.getDataSource(),
				DataSourceCreator.DefaultDataSource.POSTCARD.getDataSource(),
				DataSourceCreator.DefaultDataSource.OFFICE.getDataSource(),
				DataSourceCreator.DefaultDataSource.TOKENSERVER.getDataSource()}, null, true),
		PLATFORM("plt", "platform", "The selection for the database platform.", new String[]{"SQLSERVER", "DB2"},
				"SQLSERVER", false),
		DATABASE_NAME("dbn", "database_name", "The selection for the database name; or a custom database name.",
				new String[]{DataSourceCreator.DefaultDataSource.REALTIME.getDatabase(),
				DataSourceCreator.DefaultDataSource.POSTCARD.getDatabase(),
				DataSourceCreator.DefaultDataSource.OFFICE.getDatabase(),
				DataSourceCreator.DefaultDataSource.TOKENSERVER.getDataSource()}, null, true),
		SCHEMA_NAME("sch", "schema_name",
				"The selection for the schema name for DB2 data sources; or a custom schema name.",
				new String[]{DataSourceCreator.DefaultDataSource.REALTIME.getSchema(),
				DataSourceCreator.DefaultDataSource.POSTCARD.getSchema(),
				DataSourceCreator.DefaultDataSource.OFFICE.getSchema(),
				DataSourceCreator.DefaultDataSource.TOKENSERVER.getSchema()}, null, true),
		SERVER_NAME("svr", "server_name", "The selection for the server name; or a custom server name.",
				new String[]{"LOCALHOST"}, "LOCALHOST", true),
		SERVER_PORT("prt", "server_port", "The selection for the server port; or a custom server port.",
				new String[]{"DEFAULT"}, "DEFAULT", true),
		/**
		 * No selection values and no default, so getAsString throws a missing-argument error when
		 * the flag is absent.
		 */
		DESCRIPTION("dsc", "description", "A description of the data source, if not a default data source."),
		VENDOR_SQL("vsql", "vendor_sql",
				"The selection for SQL Server vendor. JTDS is only avlible if the following system property is active: belvidor.jdbc.allow_legacy_datasources ",
				new String[]{"JTDS", "MICROSOFT"}, "MICROSOFT", false),
		VENDOR_DB2("vdb2", "vendor_db2", "The selection for DB2 vendor.", new String[]{"IBM"}, "IBM", false),
		IBM_SECURITY("ibms", "ibm_security_mechanism",
				"The selection for the IBM DB2 database login security mechanism.", new String[]{"ENCRYPTED", "CLEAR"},
				null, false),
		IBM_ENCRYPTION_ALGORITHM("ibmea", "ibm_encryption_algorithm",
				"The selection for the encryption algorithm used by the IBM DB2 security mechanism.",
				new String[]{"AES"}, null, false),
		/**
		 * Y is selection 1 and N is selection 2; the switch routine treats only 1 as enabling
		 * encryption.
		 */
		ENCRYPT_CONNECTIONS("cryp", "encrypt_connections", "Enables or disables database connection encryption.",
				new String[]{"Y", "N"}, "N", false),
		MAC_ADDRESS("ma", "mac_address",
				"The hardware address of the network interface. Only applicable to the jTDS driver.",
				new String[]{"IGNORE", "AUTO"}, "IGNORE", true);

		FlagImpl impl = null;

		Parameter(String short_name, String long_name, String description, String[] selection_options,
				String selection_default, boolean allow_custom)
		{
			impl = new FlagImpl(short_name, long_name, description, selection_options, selection_default, allow_custom);
		}

		Parameter(String short_name, String long_name, String description)
		{
			impl = new FlagImpl(short_name, long_name, description);
		}

		@Override
		public boolean containedIn(CommandLineArgs arguments)
		{
			return impl.containedIn(arguments);
		}

		@Override
		public String getAsString(CommandLineArgs arguments)
		{
			return impl.getAsString(arguments);
		}

		@Override
		public Integer getAsInteger(CommandLineArgs arguments)
		{
			return impl.getAsInteger(arguments);
		}

		@Override
		public Integer getAsSelection(CommandLineArgs arguments)
		{
			return impl.getAsSelection(arguments);
		}

		@Override
		public void printHelp()
		{
			impl.printHelp();
		}
	}

	/**
	 * Shared implementation of a command line flag with optional selection values.
	 */
	static class FlagImpl implements IFlag
	{
		private String short_name;
		private String long_name;
		private String description;
		private List<String> selection_options;
		private String selection_default;
		private boolean allow_custom;

		/**
		 * Names are normalised, the short name to lower case and the long name to upper case;
		 * flags made this way have an empty option list, no default and no custom values.
		 */
		public FlagImpl(String short_name, String long_name, String description)
		{
			this.short_name = short_name.toLowerCase();
			this.long_name = long_name.toUpperCase();
			this.description = description;
			selection_options = new ArrayList<String>();
			selection_default = null;
			allow_custom = false;
		}

		/**
		 * Options and default are uppercased and trimmed so getAsSelection can compare them with
		 * an uppercased, trimmed value.
		 */
		public FlagImpl(String short_name, String long_name, String description, String[] selection_options,
				String default_selection, boolean allow_custom)
		{
			this(short_name, long_name, description);
			for (String value: selection_options)
			{
				this.selection_options.add(value.toUpperCase().trim());
			}
			if (default_selection != null)
			{
				selection_default = default_selection.toUpperCase().trim();
			}
			this.allow_custom = allow_custom;
		}

		/**
		 * True when either name appears as a named or an unnamed argument; null arguments mean the
		 * flag is absent.
		 */
		@Override
		public boolean containedIn(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return false;
			}
			return arguments.containsNamedArg(short_name) || arguments.containsNamedArg(long_name)
					|| arguments.containsUnnamedArg(short_name) || arguments.containsUnnamedArg(long_name);
		}

		/**
		 * Tries the short-named value, then the long-named value, then the default. With none of
		 * them it throws XInvalidArgumentException "Missing argument: ...", which execute prints.
		 * A CommandLineArgs parse error becomes XInvalidInput with the original as cause.
		 */
		@Override
		public String getAsString(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return null;
			}
			try
			{
				if (arguments.containsNamedArg(short_name))
				{
					return arguments.getNamedArgAsString(short_name, null);
				}
				if (arguments.containsNamedArg(long_name))
				{
					return arguments.getNamedArgAsString(long_name, null);
				}
				if (selection_default != null)
				{
					return selection_default;
				}
			}
			catch (XInvalidCommandlineArg ex_1)
			{
				XInvalidInput ex_2 = new XInvalidInput("Invalid arguments");
				ex_2.initCause(ex_1);
				throw ex_2;
			}
			throw new XInvalidArgumentException("Missing argument: " + getShortDetail());
		}

		/**
		 * Same lookup order as getAsString but with no default to fall back on, so an absent flag
		 * always throws a missing-argument error.
		 */
		@Override
		public Integer getAsInteger(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return null;
			}
			String validation_error_str = "Invalid value: " + getShortDetail();
			try
			{
				if (arguments.containsNamedArg(short_name))
				{
					return arguments.getNamedArgAsInt(short_name, validation_error_str);
				}
				if (arguments.containsNamedArg(long_name))
				{
					return arguments.getNamedArgAsInt(long_name, validation_error_str);
				}
			}
			catch (XInvalidCommandlineArg ex_1)
			{
				XInvalidInput ex_2 = new XInvalidInput("Invalid arguments");
				ex_2.initCause(ex_1);
				throw ex_2;
			}
			throw new XInvalidArgumentException("Missing argument: " + getShortDetail());
		}

		// Returns the 1-based index of the chosen option, or one past the options for a custom value
		@Override
		public Integer getAsSelection(CommandLineArgs arguments)
		{
			if (arguments == null)
			{
				return null;
			}
			// For "-plt:db2" the key is "DB2" at index 1, so 2 is returned; "-plt:oracle" is not
			// listed, and PLATFORM allows no custom value, so it throws with the valid values.
			String key = getAsString(arguments).toUpperCase().trim();
			int index = selection_options.indexOf(key);
			if (index != -1)
			{
				return index + 1;
			}
			if (allow_custom)
			{
				// For DATA_SOURCE_NAME, with four options, any custom name gives 5.
				return selection_options.size() + 1;
			}
			throw new XInvalidArgumentException("Invalid selection: " + getShortDetail());
		}

		/**
		 * Prints "   -short" padded to 10 columns, followed by the first wrapped line of "LONG:
		 * description". Further lines are indented 10 spaces, then come the valid values and the
		 * default when present.
		 */
		@Override
		public void printHelp()
		{
			int SHORT_LEN = 10;
			int DESC_LEN = 70;
			String INDENT = StringUtils.repeat(" ", SHORT_LEN);
			String short_padded = Pack.resize("   -" + short_name, SHORT_LEN, ' ', true);
			String[] lines = WordUtils.wrap(long_name.toUpperCase() + ": " + description, DESC_LEN).split(Pattern.quote("\n"));
			System.out.println();
			System.out.println(short_padded + lines[0]);
			if (lines.length > 0)
			{
				for (int i=1; i<lines.length; i++)
				{
					String line = INDENT + Pack.resize(lines[i].trim(), DESC_LEN, ' ', true);
					System.out.println(line);
				}
			}
			String valid_values = getValidValuesList();
			if (valid_values != null)
			{
				System.out.println(INDENT + "Valid values: " + valid_values);
			}
			if (selection_default != null)
			{
				System.out.println(INDENT + "Default value: " + selection_default);
			}
		}

		/**
		 * For ENCRYPT_CONNECTIONS this gives "'cryp' (ENCRYPT_CONNECTIONS). Valid values: Y, N".
		 */
		public String getShortDetail()
		{
			StringBuilder values_str = new StringBuilder();
			values_str.append("'" + short_name + "' (" + long_name + ").");
			String valid_values = getValidValuesList();
			if (valid_values != null)
			{
				values_str.append(" Valid values: " + valid_values);
			}
			return values_str.toString();
		}

		/**
		 * Returns null when there are no options, so callers skip the valid-values text;
		 * SERVER_NAME gives "LOCALHOST or <CUSTOM>".
		 */
		public String getValidValuesList()
		{
			StringBuilder values_str = new StringBuilder();
			Iterator<String> options = selection_options.iterator();
			if (!options.hasNext())
			{
				return null;
			}
			while (options.hasNext())
			{
				String key = options.next();
				values_str.append(key);
				if (options.hasNext())
				{
					values_str.append(", ");
				}
			}
			if (allow_custom)
			{
				values_str.append(" or <CUSTOM>");
			}
			return values_str.toString();
		}
	}

	/**
	 * Unchecked, so FlagImpl can throw it from the IFlag methods without declaring it; execute
	 * catches it and prints only the message.
	 */
	static class XInvalidArgumentException extends RuntimeException
	{
		public XInvalidArgumentException(String message)
		{
			super(message);
		}
	}

	/**
	 * Loads system properties from the database first. A SQLException is printed, with an extra
	 * hint when isRootCauseMissingJTDSJarOrNtlmauthDll matches, and execution continues either
	 * way.
	 */
	public static void main(String[] arguments_arr)
	{
		try
		{
			SystemProperties.loadFromDatabase("Transaction Manager", true);
		}
		catch (SQLException e)
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
			if (isRootCauseMissingJTDSJarOrNtlmauthDll(e))
			{
				System.out.println("A jTDS datasource is configured, but the required resources are not available");
				System.out.println("Please consult the 'jTDS Datasources' Realtime Framework User Guide page for more information. ");
			}
		}
		DataSourceUtils utility = new DataSourceUtils();
		utility.execute(arguments_arr);
	}

	/**
	 * Matches either of two cases: the message mentions the native SSPI library not being loaded,
	 * or the cause is a NamingException whose root cause is an XSoftwareFailure carrying the jTDS
	 * classpath message.
	 */
	private static boolean isRootCauseMissingJTDSJarOrNtlmauthDll(SQLException e)
	{
		if (e.getMessage().contains("SSO Failed: Native SSPI library not loaded"))
		{
			return true;
		}
		Throwable cause = e.getCause();
		if (cause != null && cause instanceof NamingException)
		{
			Throwable rootException = ((NamingException) cause).getRootCause();
			if (rootException != null && rootException instanceof XSoftwareFailure && ((XSoftwareFailure) rootException)
					.getMessage().contains("A jTDS datasource is configured but the jTDS.jar is not on the classpath"))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Common contract that lets Option and Parameter forward every call to a FlagImpl.
	 */
	interface IFlag
	{
		boolean containedIn(CommandLineArgs arguments);

		String getAsString(CommandLineArgs arguments);

		Integer getAsInteger(CommandLineArgs arguments);

		Integer getAsSelection(CommandLineArgs arguments);

		void printHelp();
	}
}
