package belvidor.realtime.sdk.card;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.security.Key;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Vector;

import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.LoaderSqlError;
import belvidor.realtime.sdk.eventrecorder.events.LoaderTextFileInvalidFormat;
import belvidor.realtime.sdk.eventrecorder.events.LoaderTextFileNotProcessedWarning;
import belvidor.realtime.sdk.ipc.CryptoAlgorithm;
import belvidor.realtime.sdk.ipc.XCannotConnectToCMS;
import belvidor.realtime.sdk.ipc.XEncryptionKeyError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;

/**
  * Base class to be used as a super class for all incremental loaders.
  *
  */
public class IncrementalLoader
{
	/**
    * for debugging purposes
    *
    */
	boolean display_sql    = false;

	/**
    * for debugging purposes
    *
    */
	boolean display_status = true;

	/**
    * for debugging purposes
    *
    */
	boolean checked        = false;

	/**
    * Array containing how many fields each table has
    */
	public int[]    FIELD_COUNT;

	/**
    * Array containing the names of the different tables to be updated. Eg.:
    *
    * <PRE>
    * private static final String[]   TABLE_NAME            = { "institution", "exptrl2", "exptrl3" };
    * </PRE>
    */
	public String[] TABLE_NAME;

	/**
    * Array containing the names of the files the different tables are loaded from. Eg.:
    *
    * <PRE>
    * private static final String[]   FILE_NAME             = { "inst", "aers", "excp63" };
    * </PRE>
    */
	public String[] FILE_NAME;

	/**
    * Array that defines if quotes should be placed around fields in update statement.
    * This is used together with FIELD_COUNT.
    *
    * <PRE>
    * private static final boolean[][][] FIELD_QUOTES       = { { {false, false, false, false} },
                                                                 { {false, true,  true,  true } },
                                                                 { {false, true,  false, false} } };
    *</PRE>
    */
	public boolean[][]    FIELD_QUOTES;

	/**
    * Array defining tables that must be attempt to be updated before the main
    * table. This is table dependent. These dependent tables must have the
    * same primary key(s) as the main table. This is used together with TABLE_NAME.
    *
    * <PRE>
    * -- first field must always be the same number as the first index
    * private static final int[][]    DEPENDENCIES          = { { 0, 1 } ,
                                                                { 1 },
                                                                { 2 } } };
    * </PRE>
    */
	public int[][]        DEPENDENCIES;

	/**
    * Array containing the (ordered) list of fields that must be updated.
    * This is table dependent. This is used together with FIELD_COUNT and
    * TABLE_NAME.
    *
    * <PRE>
    * // input file names and field names need not be the some
    * private  final  String[][]      FIELD_NAMES           = { { "inst_id" , "name" , "locational_data" , "region" },
                                                                { "action_id" ,
                                                                  "actn_prfl_nr" ,
                                                                  "num_of_pos_nwd_dates" ,
                                                                  "dtf_rprd" ,
                                                                  "d_or_w" },
                                                                { "action_id",
                                                                  "actn_prfl_nr" } };
    * </PRE>
    */
	public  String[][]    FIELD_NAMES;

	/**
    * Array containing the data types for each field that must be updated.
    * This is table dependent. This is used together with FIELD_COUNT and
    * TABLE_NAME.
    *
	* All FIELD_TYPES must extend <code>FieldDefinition</code> class
    */
	public FieldDefinition[][]    FIELD_TYPES;

	/**
    * Array containing the fields that represent the primary key for each table.
    * This is table dependent. This is used together with FIELD_COUNT and
    * TABLE_NAME.
    *
    * <PRE>
    * // positions of the fields in FIELD_NAMES describe the primary keys
    * // do not use ARRAY_TYPE field here - the name of the column in the database is needed
    * private static final int[][]    PRIMARY_KEYS          = { { 0 } ,
                                                                { 0 , 1 } ,
                                                                { 0 , 1 } } };
    * </PRE>
    */
	public int[][]        PRIMARY_KEYS;

	/**
    *  Array giving information about the ENCRYPTED_FIELDS and for each table.
    *  Array will be initialised to null if left not initialized, in this case no fields will be encrypted.
    *
	*  <pre>
	*  ENCRYPTED_FIELDS = {{0,1,2,3,4},null,null};
	*  HASHED_FIELDS = 	{{5},{3},{2}};
	*  </pre>
	* First table fields 0,1,2,3,4 will be encrypted and first table field 5 will be hashed.
	*
    */
    public int[][] ENCRYPTED_FIELDS = null;

	/**
    *  Array giving information about the HASHED_FIELDS and for each table.
    *  Array will be initialised to null if left not initialized, in this case no fields will be hashed.
    *
	*  <pre>
	*  ENCRYPTED_FIELDS = {{0,1,2,3,4},null,null};
	*  HASHED_FIELDS = 	{{5},{3},{2}};
	*  </pre>
	* First table fields 0,1,2,3,4 will be encrypted and first table field 5 will be hashed.
	*
    */
    public int[][] HASHED_FIELDS = null;

   /**
    *
    * Statistics for programs using this class
    *
    */
	private Vector            stats                 = new  Vector();

    /**
     * The participant the loaded data belongs to.
     */
	protected int 				 participant_id;

   /**
    * Path and file name where records are loaded from.
    */
    private String            location              = null;

    /**
    * A description of the communications node/act institution being loaded.
    */
    private String            node_description      = null;


	private String sub_system = null;


   /**
    * Sets the location of the file to be loaded.
    * @param                    file location
    */
    public void setLocation(String new_location)
    {
        this.location = new_location;
    }

    /**
    * Sets the node desciption.
    * @param                    node description
    */
    public void setInstitution(String new_node_description)
    {
        this.node_description = new_node_description;
    }

   /**
    * Returns the file location.
    */
    public String getLocation()
    {
        return location;
    }

	Connection cn = null;

	private boolean should_protect_data = true;

	private belvidor.realtime.sdk.ipc.SecurityManager security_manager = null;

	private int		nr_of_operations_before_commit = SystemProperties.getNumberOfCardLoaderOperatiosnBeforeCommit();
	private int		back_down_period_millisecond = SystemProperties.getDelayBetweenCardLoadingBatches();


	/**
	 * Default constructor
	 * @param sub_system should the encryption key for that sub system be taken
	 * @throws XEncryptionKeyError when the current encryption key cannot be obtained
	 */
	protected IncrementalLoader(String sub_system) throws Exception
	{
		// Protection defaults to on, so this constructor requires a current encryption key to be
		// obtainable.
		this(sub_system, true);
	}

	/**
	 *
	 * @param should_protect_data
	 * @param sub_system
	 * @throws XEncryptionKeyError when the current encryption key cannot be obtained
	 */
	protected IncrementalLoader(String sub_system, boolean should_protect_data) throws Exception
	{
		// The connection is opened before anything else; a failed connect is only recorded and
		// leaves cn null, so later statements fail rather than this constructor.
		connectToDatabase();

		this.sub_system = sub_system;

		this.should_protect_data = should_protect_data;

		try
		{
			// The security manager is created even when protection is off, because encryption,
			// hashing and hot card key lookup all go through it.
			this.security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
			if (this.should_protect_data)
			{
				// Fetching the current key here makes a missing key fail at construction rather
				// than part way through a file.
				this.security_manager.getCurrentKey();
			}
		}
		catch (XEncryptionKeyError e)
		{
			throw e;
		}
		
	}
	
    /**
     * Checks if it is a primary key
     *
     * @param  table table position in array
     * @param  field as position in array definition
     * @return  true/false
     */
	private boolean isPrimaryKey(int table,int field)
	{
		// Linear scan over the key positions of one table; tables have few keys, so this is called
		// per field without cost concern.
		for(int cnt = 0; cnt < PRIMARY_KEYS[table].length; cnt++)
		{
			if(PRIMARY_KEYS[table][cnt] == field)
			{
			 return(true);
			}
		}

		return(false);
	}

    /**
     * Deletes an entry from all dependent tables
     *
     * @param  table table position in array
     * @param  field_value values for all fields in defintion
     * @return  true if successful
     * @exception  Throws exceptions if table update fails
     */
	private boolean deleteEntry(int table, String[] field_value) throws Exception
	{
		PreparedStatement      cmd = null;
		int                   rows = 0;
		int 						field_type;

		// The same key values are applied to every dependent table, which is why dependents must
		// share the main table's primary key columns.
		for(int dependents = 0; dependents < DEPENDENCIES[table].length; dependents++)
		{
			StringBuffer         SQLCommand = new StringBuffer("DELETE FROM " +
																TABLE_NAME[DEPENDENCIES[table][dependents]] +
																" WHERE ");

			for(int cnt = 0; cnt < PRIMARY_KEYS[table].length; cnt++)
			{
				if(cnt > 0)
					SQLCommand.append(" AND ");

				SQLCommand.append(FIELD_NAMES[table][PRIMARY_KEYS[table][cnt]]);

				// An empty value for a nullable key column matches rows whose key is NULL, since
				// "= ?" with NULL never matches.
				if (field_value[PRIMARY_KEYS[table][cnt]].length() == 0
						&& FIELD_TYPES[table][PRIMARY_KEYS[table][cnt]].isNullable())
				{
					SQLCommand.append(" IS NULL");
				}
				else
				{
					SQLCommand.append(" = ?");
				}
			}

			if(display_sql)
				System.out.println(SQLCommand);

			cmd = cn.prepareStatement(SQLCommand.toString());

			// JDBC parameters are 1-based, and cnt only advances for keys that got a "?" in the
			// WHERE clause, keeping indexes aligned with placeholders.
			int cnt = 1;
			String            cur;

			for(int i = 0; i < PRIMARY_KEYS[table].length; i++)
			{
				cur        = field_value[PRIMARY_KEYS[table][i]];
				field_type = FIELD_TYPES[table][PRIMARY_KEYS[table][i]].type;

				// empty nullable keys are matched with IS NULL and get no parameter
				if(cur.length() != 0
					|| !FIELD_TYPES[table][PRIMARY_KEYS[table][i]].isNullable())
				{
					if (!FIELD_TYPES[table][PRIMARY_KEYS[table][i]].bindParameter(cnt, cur, cmd))
					{
						if(cur.length() == 0)
							throw new XSoftwareFailure("Attempt to set non-nullable field " + FIELD_NAMES[table][PRIMARY_KEYS[table][i]]+ " to null");
						cmd.setObject(cnt, cur,  field_type);
					}
					cnt++;
				}
			}

			try
			{
				rows = cmd.executeUpdate();
			}
			catch(SQLException e)
			{
				EventRecorder.recordEvent(e);
				throw new Exception(SQLCommand.toString(), e);
			}
			finally
			{
				if (cmd != null) cmd.close();
			}
		}

		// Only the row count of the last dependent table decides the result; earlier tables may
		// have deleted nothing.
		if(rows == 0)
		{
			 return false;
		}

		return(true);
	}

    /**
     * Inserts an entry in a table.
     *
     * @param  table table position in array
     * @param  field_value values for all fields in defintion
     * @return  true if successful
     * @exception  Throws exceptions if table update fails
     */
	private boolean insertEntry(int table,String[] field_value) throws Exception
	{
		PreparedStatement      cmd = null;
	
		// An insert is tried as an update first, so an 'I' line for an existing key overwrites its
		// non-empty fields instead of failing on a duplicate key.
		if(updateEntry(table,field_value))
		{
			return true;
		}
		else
		{
			// No column list is given, so FIELD_NAMES order and FIELD_COUNT must match the table's
			// full column order exactly.
			StringBuffer SQLCommand = new StringBuffer("INSERT INTO " + TABLE_NAME[table] + " VALUES (");

			for(int cnt = 0; cnt < FIELD_COUNT[table]; cnt++)
			{
				if(cnt > 0)
					SQLCommand.append(",");

				SQLCommand.append("?");
			}
			SQLCommand.append(")");

			if(display_sql)
				System.out.println(SQLCommand);

			cmd = cn.prepareStatement(SQLCommand.toString());

			int field_type;
			String cur;

			for(int i = 0; i < FIELD_COUNT[table]; i++)
			{
				field_type = FIELD_TYPES[table][i].type;
				cur        = field_value[i];

				if(cur.length() == 0)
				{
					// This bindParameter overload has no index; a subclass overriding it must know
					// the target position some other way.
					if(!FIELD_TYPES[table][i].bindParameter(null, cmd))
					{
						
						cmd.setNull(i + 1, field_type);
					}
				}
				else
				{
					 
					if(!FIELD_TYPES[table][i].bindParameter(cur, cmd))
					{
						cmd.setObject(i+1, cur, field_type);
					}
				}
			}

			try
			{

				int nr_rows_affected = cmd.executeUpdate();
				if(nr_rows_affected != 0)
				{
					return true;
				}

				return false;
			}
			catch(SQLException e)
			{
				EventRecorder.recordEvent(e);
				throw new Exception(SQLCommand.toString(), e);
			}
			finally
			{
				if (cmd != null) cmd.close();
			}
		}
	}

    /**
     * Updates new entry in a database
     *
     * @param  table table position in array
     * @param  field_value values for all fields in defintion
     * @return  true if successful
     * @exception  Throws exceptions if table update fails
     */
	private boolean updateEntry(int table, String[] field_value) throws Exception
	{
		PreparedStatement      cmd = null;

		StringBuffer SQLCommand = new StringBuffer("UPDATE " + TABLE_NAME[table] + " SET ");

		boolean               not_first = false;

		for(int cnt = 0; cnt < FIELD_COUNT[table]; cnt++)
		{
			// Empty fields and key fields are left out of SET, so an update never clears a column
			// and never changes a key.
			if(field_value[cnt] != null
					&& field_value[cnt].length() != 0
					&& !isPrimaryKey(table, cnt))
			{
				if(not_first)
					SQLCommand.append("," + FIELD_NAMES[table][cnt] + " = ");
				else
				{
					SQLCommand.append(FIELD_NAMES[table][cnt] + " = ");
					not_first = true;
				}

				SQLCommand.append("? ");
			}
		}

		// If every non-key field is empty, the first key column is assigned to itself so the
		// statement stays valid SQL.
		if(!not_first)
			SQLCommand.append(FIELD_NAMES[table][PRIMARY_KEYS[table][0]] + " = " + FIELD_NAMES[table][PRIMARY_KEYS[table][0]]);
		SQLCommand.append(" WHERE ");

		for(int cnt = 0; cnt < PRIMARY_KEYS[table].length; cnt++)
		{
			if(cnt > 0)
				SQLCommand.append(" AND ");

			if (field_value[PRIMARY_KEYS[table][cnt]].length() == 0
					&& FIELD_TYPES[table][PRIMARY_KEYS[table][cnt]].isNullable())
			{
				SQLCommand.append(FIELD_NAMES[table][PRIMARY_KEYS[table][cnt]] + " IS NULL");
			}
			else
			{
				SQLCommand.append(FIELD_NAMES[table][PRIMARY_KEYS[table][cnt]] + " = ? ");
			}
		}

		if(display_sql)
			System.out.println(SQLCommand);

		cmd = cn.prepareStatement(SQLCommand.toString());

		int cnt = 1,field_type;
		String cur;

		for(int i = 0; i < FIELD_COUNT[table]; i++)
		{
			if(field_value[i].length() != 0 && !isPrimaryKey(table,i))
			{
				field_type = FIELD_TYPES[table][i].type;
				cur        = field_value[i];
				// This branch cannot run, because the enclosing check already skips empty values.
				if(cur.length() == 0
							&& FIELD_TYPES[table][i].isNullable())
				{
					cmd.setNull(cnt,field_type);
				}
				else
				{
					if (!FIELD_TYPES[table][i].bindParameter(cnt, cur, cmd))
					{
						cmd.setObject(cnt,cur,field_type);
					}
				}
				cnt++;
			}
		}

		// Key parameters follow the SET parameters, matching the order the placeholders were
		// appended.
		for(int i = 0; i < PRIMARY_KEYS[table].length; i++)
		{
			field_type = FIELD_TYPES[table][PRIMARY_KEYS[table][i]].type;
			cur        = field_value[PRIMARY_KEYS[table][i]];

			if(cur.length()!=0 || !FIELD_TYPES[table][PRIMARY_KEYS[table][i]].isNullable())
			{
			   if (!FIELD_TYPES[table][PRIMARY_KEYS[table][i]].bindParameter(cnt, cur, cmd))
			   {
					if(cur.length() == 0)
						throw new XSoftwareFailure("Attempt to set non-nullable field " + FIELD_NAMES[table][PRIMARY_KEYS[table][i]]+ " to null");
					cmd.setObject(cnt, cur,  field_type);
			   }
			   // As in deleteEntry, cnt only advances for keys that got a placeholder.
			   cnt++;
			}
		}

		try
		{
			int nr_rows_affected = cmd.executeUpdate();
			if(nr_rows_affected != 0)
			{
				return true;
			}

			return false;
		}
		catch(SQLException e)
		{
			EventRecorder.recordEvent(e);
			throw new Exception(SQLCommand.toString(), e);
		}
		finally
		{
			if (cmd != null) cmd.close();
		}
	}


	public class Statistics
	{
		long nr_updated = 0;
		long nr_deleted = 0;
		long nr_inserted = 0;

	} // end class Statistics

    /**
     * Backups incremental files - by renaming .txt file to .backup
     *
     * @return boolean - true, if successful
     */
	public boolean backupIncrementalFiles()
	{
		// Nothing is renamed unless all table arrays agree in length.
		if(checkVariables())
		{
			System.out.println("\nRenaming incremental files ( .txt => .backup )... \n");
			for(int table = 0; table < FIELD_COUNT.length; table++)
			{
				if(FileLoader.fileIsEmpty(location + FILE_NAME[table] + ".txt") == false)
				{
					String my_location = location + FILE_NAME[table] + ".txt";
					String new_location = location + FILE_NAME[table] + ".backup";


					if(display_status)
						System.out.println(my_location);

					File file = new File(new_location);

					// An old .backup is removed first because renameTo can fail when the target
					// exists; both delete and rename results are ignored.
					if(file.isFile())
						file.delete();

					File data_file = new File(my_location);
					data_file.renameTo(new File(new_location));
				}
			}
			return true;
		}

		return false;
	}

    /**
     * Checks if variables are correct
     *
     * @return  true if successful
     */
	private boolean checkVariables()
	{
		// Only array lengths are compared; FIELD_TYPES, FIELD_COUNT values and per-table key
		// indexes are not checked.
		if( true
				&& ( (FIELD_COUNT.length == TABLE_NAME.length)
					&&  (TABLE_NAME.length  == FILE_NAME.length) )
				&& ( (FILE_NAME.length == FIELD_QUOTES.length) &&
					 (FIELD_QUOTES.length == DEPENDENCIES.length) )
				&& ( (DEPENDENCIES.length == FIELD_NAMES.length) &&
					 (FIELD_NAMES.length == PRIMARY_KEYS.length) ) )
		{
			return true;

		}
		else
		{
			System.out.println("ERROR in variables ... unable to continue");
			EventRecorder.recordEvent(new XSoftwareFailure());
			return false;
		}
	}

    /**
     * Handels table updates
     *
     * @param  table table position in array
     * @return  true if successful
     * @exception  Throws exception if table update fails
     */
	protected boolean handleTable(int table) throws Exception
	{
		BufferedReader        source_file;
		String                line;
		char                  ch;
		long                  nr_updated = 0, nr_inserted = 0, nr_deleted = 0;

		if(checkVariables())
		{
			String my_location = location + FILE_NAME[table] + ".txt";

			if(display_status)
				System.out.println("Processing " + my_location + " ... ");

			try
			{
				if(FileLoader.fileIsEmpty(my_location))
				{
					System.out.println("\t File is empty (or non-existant). No update done.");

					String[] log_parameters = { location + FILE_NAME[table], node_description};

					EventRecorder.recordEvent(new LoaderTextFileNotProcessedWarning(log_parameters));

					return false;
				}
				else
				{
					source_file = new BufferedReader(new FileReader(my_location));
					line        = null;
				}
			}
			catch(FileNotFoundException e)
			{
				System.out.println("Error : " + e);

				String[] log_parameters = { location + FILE_NAME[table], node_description };

				EventRecorder.recordEvent(new LoaderTextFileNotProcessedWarning(log_parameters));

				return false;
			}

			try
			{
				String[]              field_values = new  String[FIELD_COUNT[table]];
				char[]                cur_field_val = new  char[100];
				int                   cur_field_num = 0, char_counter = 0;
				String                current_value;
				FieldDefinition field_def;

				while(source_file.ready())
				{

					// yield handler
					if((nr_inserted + nr_deleted + nr_updated) % nr_of_operations_before_commit == 0)
					{
						cn.commit();
						try
						{
							Thread.sleep(back_down_period_millisecond);
						}
						catch(InterruptedException ex)
						{

						}
					}

					// Guarantee that fields with constant values will not be missing from the .txt file
					// Set default values from FIELD_TYPES
					for (int i=0; i<FIELD_COUNT[table]; i++)
					{
						field_def = FIELD_TYPES[table][i];
						field_values[i] = "";

						if (field_def.getConstantValue() != null)
							field_values[i] = field_def.getConstantValue();
					}


					// Fields not present in a shorter line stay empty, as they are reset above.
					line = source_file.readLine();

					cur_field_num = 0;
					char_counter  = 0;


					// Parsing starts at index 2, skipping the action code and its separator, e.g.
					// "I,12,ABC" gives fields "12" and "ABC".
					for(int cnt = 2; cnt < line.length(); cnt++)
					{
						// The buffer holds 100 characters per field; a longer field throws
						// ArrayIndexOutOfBoundsException. Commas cannot be escaped.
						cur_field_val[char_counter] = line.charAt(cnt);

						if(cur_field_val[char_counter] == ',')
						{
							current_value = new String(cur_field_val, 0, char_counter);

							//hot card specific handling for clear pan
							if (FIELD_NAMES[table][cur_field_num].equalsIgnoreCase("pan"))
							{
								current_value = getClearPan(current_value, participant_id); // will validate the PAN to make sure only numeric values
							}

							field_values[cur_field_num] = current_value;

							char_counter = 0;
							cur_field_num++;
						}
						else
						{
							char_counter++;
						}
					}

					// The last field has no trailing comma, so it is stored after the loop.
					current_value = new String(cur_field_val, 0, char_counter);

					//hot card specific handling for clear pan
					if (FIELD_NAMES[table][cur_field_num].equalsIgnoreCase("pan"))
					{
						current_value = getClearPan(current_value, participant_id); // will validate the PAN to make sure only numeric values
					}

					field_values[cur_field_num] = current_value;

					// check to see what needs to be encrypted
					handleEncryptedFields(table, field_values);
					// check to see what needs to be hashed
					handleHashedFields(table, field_values);

					ch = line.charAt(0);

					switch(ch)
					{
						case 'I' :
							insertEntry(table, field_values);
							nr_inserted++;
							break;

						case 'U' :
							// The update result is ignored; an 'U' line for a missing row is still
							// counted as updated.
							updateEntry(table, field_values);
							nr_updated++;
							break;

						case 'D' :
							deleteEntry(table, field_values);
							nr_deleted++;
							break;

						default :
							System.out.println("Invalid format --> " + ch);

							String[] log_parameters = { my_location, node_description };

							EventRecorder.recordEvent(new LoaderTextFileInvalidFormat(log_parameters));

							// This exception is caught below and reported as an SQL error, with
							// the file left open and earlier operations possibly committed.
							throw new Exception("Invalid formatted file.");
					}
				}

				source_file.close();
			}
			catch(IOException e)
			{
				System.out.println("Error : " + e);
				EventRecorder.recordEvent(e);
				return false;
			}
			catch(Exception e)
			{
				// Every non-IO failure, including parse and crypto errors, is logged as
				// LoaderSqlError and rethrown.
				String[] log_parameters = { e.getMessage(), line, my_location, node_description };
				EventRecorder.recordEvent(new LoaderSqlError(log_parameters));
				throw new Exception("SQL error occurred", e);
			}

			String[] log_parameters = { TABLE_NAME[table], node_description, String.valueOf(nr_inserted), String.valueOf(nr_deleted), String.valueOf(nr_updated)};

			// Each entry is {table, node, inserted, deleted, updated} as strings.
			stats.addElement(log_parameters);

			return true;
		}
		else
		{
			System.out.println("Setup problem !!!! Variables invalid !!!");

			return false;
		}
	}

	/**
     * Encrypts table values
     *
     * @param  table table position in array
     * @param  field_values values for fields
     * @exception  Throws exception if table update fails
     */
	protected void handleEncryptedFields(int table, String[] field_values) throws XEncryptionKeyError
	{
		if (this.ENCRYPTED_FIELDS != null && ENCRYPTED_FIELDS[table] != null)
		{
			int [] encrypted_fields = ENCRYPTED_FIELDS[table];
			String encrypted_field_value = "";

			for (int i=0; i<encrypted_fields.length; i++)
			{
				encrypted_field_value = encryptField(table, encrypted_fields[i], field_values[encrypted_fields[i]]);
				field_values[encrypted_fields[i]] = encrypted_field_value;
			}
		}
	}

	/**
     * Hashes table values
     *
     * @param  table table position in array
     * @param  field_values values for fields
     * @exception  Throws exception if table update fails
     */
	protected void handleHashedFields(int table, String[] field_values) throws Exception
	{
		if (this.HASHED_FIELDS != null && HASHED_FIELDS[table] != null)
		{
			int [] hashed_fields = HASHED_FIELDS[table];
			String hashed_field_value = "";

			for (int i=0; i<hashed_fields.length; i++)
			{
				hashed_field_value = hashField(field_values[hashed_fields[i]]);
				field_values[hashed_fields[i]] = hashed_field_value;
			}
		}
	}

	/**
	 * Encrypts a field value. PAN fields are encrypted as a PAN.
	 *
	 * @param table table position in array
	 * @param encrypted_field field position in array definition
	 * @param field_value data value that needs to be encrypted
	 * @return the encrypted value
	 * @exception XEncryptionKeyError if the value cannot be encrypted
	 */
	protected String encryptField(int table, int encrypted_field,
			String field_value) throws XEncryptionKeyError
	{
		// The column name, not the type, decides whether PAN-specific encryption is used.
		if(this.FIELD_NAMES[table][encrypted_field].equalsIgnoreCase("pan"))
		{
			return security_manager.encryptPan(field_value);
		}
		else
		{
			return this.security_manager.encrypt(field_value);
		}
	}

	/**
	 * Hashes table values
	 *
	 * @param field_value - data value that need to be hashed
	 * @exception  Throws exception if table update fails
	 */
	protected String hashField(String field_value) throws Exception
	{
		// Hashing always uses HMAC-SHA256 through the security manager.
		return security_manager.hashToString(field_value, belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.HMAC_SHA256);
	}

	/**
     * Returns statistics for updates
     *
     * @return statistics for updates
     */
	public Vector getStats()
	{
		return(stats);
	}

	/**
     * Sets default connection to database
     *
     * @return  true if successful
     */
	private boolean connectToDatabase()
    {
		try
		{
			cn = JdbcManager.getDefaultConnection();
			return true;
		}
		catch (SQLException e)
		{
			System.out.println("ERROR: " + e);
			EventRecorder.recordEvent(e);
			return false;
		}
    }

    private void disconnectDatabase() throws SQLException
    {
		try
		{
			// The final commit failure is only recorded so the connection is still cleaned up.
			JdbcManager.commit(cn);	
		} catch (SQLException e)
		{
			EventRecorder.recordEvent(e);
		} finally
		{
			JdbcManager.cleanup(cn);			
		}
    }

	/**
	 * Gets clear-text PAN from current PAN
	 * @param current_pan
	 * @param participant_id
	 * @return String that represents the clear PAN
	 * @throws XEncryptionKeyError if the PAN cannot be converted to a clear text PAN
	 */
	private String getClearPan(String current_pan, int participant_id) throws XEncryptionKeyError
	{
		// With no configured key the value is taken as clear text and only validated.
		Key enc_hotcard_key = getFileEncKeyForParticipant(participant_id);
		if (enc_hotcard_key != null)
		{
			// the data in the file is encrypted.
			byte[] encrypted_pan_from_file_in_hex_data = Transform.getData(current_pan);
			byte[] encrypted_pan_from_file_in_bin = Transform.fromHexDataToBinData(encrypted_pan_from_file_in_hex_data);
			try
			{
				current_pan = Transform.getString(CryptoAlgorithm.getInstance().decryptWithPadding(encrypted_pan_from_file_in_bin, enc_hotcard_key));
			}
			catch(Exception e)
			{
				throw new XEncryptionKeyError("Unable to decrypted PAN", e);
			}
		}

		// Validation runs on the result of decryption as well, so a wrong key is reported as a
		// non-numeric PAN.
		if(!Validator.getN().isValid(new Field(Transform.getData(current_pan))))
		{
			throw new XSoftwareFailure("The PAN contains non-numeric values");
		}

		return current_pan;
	}

	/**
	 * Gets the Encryption key used to decrypt the file for this participant from the config
	 * @param participant_id
	 * @return the encryption key to be used to decrypt the file (as configured). Null is returned when no enc key has been configured
	 * @throws XCannotConnectToCMS  when cannot connect to CMS
	 */
	private Key getFileEncKeyForParticipant(int participant_id) throws XCannotConnectToCMS
	{
		//using default properties (first) for single db sdks
		String enc_hotcard_key = SystemProperties.getAsString("belvidor.realtime.sdk.card.loader.hotcard_file_enc_key", null);

		//then using multi db properties overriding default, as they may differ for different participants
		enc_hotcard_key = ParticipantProperties.getAsString("belvidor.realtime.sdk.card.loader.hotcard_file_enc_key", enc_hotcard_key, participant_id);
			
		// The participant setting overrides the system default; null at both levels means the file
		// is not encrypted.
		if(enc_hotcard_key == null) return null;
			
	    return getSecurityManager().getKey(enc_hotcard_key);
	}

	/**
	 * Closes class and makes sure all the members are disposed off correctly
	 */
	public void close() throws Exception
	{
		disconnectDatabase();
		// Setting the manager to null makes a second close skip the dispose call.
		if(this.security_manager != null) this.security_manager.dispose();
		this.security_manager = null;
	}

	protected boolean shouldProtectData()
	{
		return this.should_protect_data;
	}

	protected belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager()
	{
		return this.security_manager;
	}

	/*
	 * Extend this to accomodate custom field types that needs to be bound
	 */
	public static class FieldDefinition
	{
		private int type;

		public FieldDefinition(int type)
		{
			this.type = type;
		}

		//override this to handle custom ones...
		public boolean bindParameter(String param, PreparedStatement stmt) throws SQLException
		{
			// Returning false tells the caller to fall back to setNull or setObject with the
			// stored SQL type.
			return false;
		}

		//override this to handle custom ones...
		public boolean bindParameter( int index, String param, PreparedStatement stmt) throws SQLException
		{
			return false;
		}

		public boolean isNullable()
		{
			// Nullable by default, so empty key values are matched with IS NULL unless a subclass
			// overrides this.
			return true;
		}

		public String getConstantValue()
		{
			return null;
		}
	}

} // END class IncrementalLoader
