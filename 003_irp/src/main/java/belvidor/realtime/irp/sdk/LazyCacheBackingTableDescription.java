package belvidor.realtime.irp.sdk;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.irp.eventrecorder.events.InvalidTableName;
import belvidor.realtime.irp.util.EnvironmentInfo;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class LazyCacheBackingTableDescription
{
	/**
	 * Every backing table name carries this prefix, so the stored name is up to 3 characters
	 * longer than the validated base name.
	 */
	private static final String TABLE_PREFIX = "lc_";
	
	private String         name;
	private String         base_name;
	private Column         key;
	private Column         insert_time;
	private Column[]       data;
	private boolean        has_been_validated = false;
	/**
	 * The algorithm is looked up by name, so this stays null if DigestAlgorithm has no HMAC_SHA1
	 * constant; checkKeyHash then passes null as the algorithm.
	 */
	private static Enum enum_HMAC_SHA1 = null;
	private static SecurityManager security_manager = null;

	//
	// Characters that are not allowed in table names
	//
	protected static final char INVALID_CHARS[] = { ' ', '\'', '.', '"', '-', '+', '\\', '/' };

	static
	{
		for ( DigestAlgorithm da : DigestAlgorithm.values() )
		{
			if ( da.name().equals("HMAC_SHA1") )
			{
				enum_HMAC_SHA1 = da;
				break;
			}
		}
	}

	/**
	 * Constructor specifying the name of the table.
	 *
	 * @param name The name of the table being created.
	 */
	public LazyCacheBackingTableDescription ( String name )
	{
		// check the table name conforms to rules
		name = validateTableName (name);
		//save the name of the table
		base_name = name;
		// add the TABLE_PREFIX to whatever table name is creates
		this.name = TABLE_PREFIX + name;
		//Always create the insert_time column for each backing table
		insert_time = new Column( "insert_time", Types.BIGINT, 0, false, 0);
	}

	/**
	 * Defines the key of the table. This must be done before the description is validated.
	 *
	 * @param name Column name of the primary key used in the table.
	 * @param type Type of the key. It must be one of the
	 *        type outlined in {@link java.sql.Types}.
	 */
	public void setKey ( String name, int type )
	{
		setKey( name, type, 0 );
	}
	
	/**
	 * Define the key of the table. This must be done before the description is validated.
	 *
	 * @param name Column name of the primary key used in the table
	 * @param type Type of the key. It must be one of the
	 *        type outlined in {@link java.sql.Types}.
	 * @param size Size of the key data.
	 */
	public void setKey ( String name, int type, int size )
	{
		setKey( name, type, size, false );
	}

	/**
	 * Sets the hashed key. This must be done before the description is validated.
	 *
	 * @param name Column name of the primary key used in the table
	 * @param type Type of the key. It must be one of the
	 *        type outlined in {@link java.sql.Types}.
	 * @param size Size of the key data.
	 * @param hashed If TRUE will hash the key value and store them instead.
	 */
	public void setKey ( String name, int type, int size, boolean hashed )
	{
		if (has_been_validated)
		{	
			throw new XSoftwareFailure ("setKey() may not be called at this point");
		}
		if (key != null)
		{
			throw new XSoftwareFailure ("Key has already been specified");
		}

		Column.validateName(name);
		// modifier 3 marks a hashed key
		int modifier = (hashed ? 3 : 0);

		// The key column is never nullable.
		key = new Column( name, type, size, false, modifier );
	}
	
	/**
	 * Defines a new column in the backing table for the LazyCache object.
	 *
	 * @param name Name of the data field.
	 * @param type Type of the data field. It must be one of the
	 *   type outlined in {@link java.sql.Types}.
	 * @param nullable If data is allowed to be nullable.
	 */
	public void addColumn(String name, int type, boolean nullable)
	{
		addColumn(name, type, 0, nullable, false);
	}

	/**
	 * Defines a new column in the backing table for the LazyCache object.
	 *
	 * @param name Name of the data field.
	 * @param type Type of the data field. It must be one of the
	 *   type outlined in {@link java.sql.Types}.
	 * @param size Size of the data field being defined.
	 * @param nullable If data is allowed to be nullable.
	 */
	public void addColumn(String name, int type, int size, boolean nullable)
	{
		addColumn(name, type, size, nullable, false);
	}

	/**
	 * Defines a new encrypted column in the backing table for the LazyCache object.
	 *
	 * @param name Name of the data field.
	 * @param type Type of the data field. It must be one of the
	 *   type outlined in {@link java.sql.Types}.
	 * @param nullable If data is allowed to be nullable.
	 * @param encrypted If data needs to be encrypted when it is stored.
	 */
	public void addColumn(String name, int type, boolean nullable, boolean encrypted)
	{
		addColumn(name, type, 0, nullable, encrypted);
	}

	/**
	 * Defines a new column in the backing table for the LazyCache object.
	 *
	 * @param name Name of the data field.
	 * @param type Type of the data field. It must be one of the
	 *   type outlined in {@link java.sql.Types}.
	 * @param size Size of the data field being defined.
	 * @param nullable If data is allowed to be nullable.
	 * @param encrypted If data needs to be encrypted when it is stored.
	 */
	public void addColumn(String name, int type, int size, boolean nullable, boolean encrypted)
	{
		if( has_been_validated )
		{
			throw new XSoftwareFailure("addColumn() may not be called at this point");
		}

		Column.validateName(name);

		// modifier 2 marks an encrypted column
		int modifier = (encrypted ? 2 : 0);

		Column col = new Column( name, type, size, nullable, modifier );

		// Columns are stored in the order they are added, and getRow reads data column i from
		// result set position i+3.
		if( data == null )
		{
			data = new Column[] { col };
		}
		else
		{
			Column[] temp = new Column[ data.length+1 ];
			System.arraycopy( data, 0, temp, 0, data.length );
			temp[data.length] = col;
			data = temp;
		}
	}

	/**
	 * Returns the name of the table being described by this object.
	 *
	 * @return String with the name of the table.
	 */
	public String getTableName()
	{
		return name;
	}

	/**
	 * Get the table name without the lc_ prefix applied.
	 *
	 * @return String containing the base table name.
	 */
	public String getBaseTableName()
	{
		return base_name;
	}

	/**
	 * Checks to see if all required fields have been populated and that the table definition is valid.
	 * It will also finalise / armour the definition.
	 */
	void validate()
	{
		if( key == null )
		{
			throw new XSoftwareFailure("No key specified for table " + name);
		}
		// At least one data column is required, because getNumDataColumns and getRow both index
		// into the data array.
		if( data == null )
		{
			throw new XSoftwareFailure("No columns specified for table " + name);
		}

		//All is fine
		has_been_validated = true;
	}

	/**
	 * Returns the number of columns in this lazy cache description.
	 *
	 * @return int The number of columns.
	 */
	int getNumDataColumns()
	{
		// This throws a NullPointerException if called before any column has been added.
		return data.length;
	}

	/**
	 * Extract the data from the ResultSet and package into one of:
	 * 1. Object[] {key, time, <Object value>} for single.
	 * 2. Object[] {key, time, <CaselessHashtable value>} for multi-column.
	 */
	Object[] getRow( ResultSet rs ) throws SQLException
	{
		boolean is_multicolumn = (getNumDataColumns() > 1);
		Object return_data = null;
		CaselessHashtable data_values = null;

		if( is_multicolumn)
		{
			data_values = new CaselessHashtable();
			return_data = data_values;
		}

		Object key_value = key.getRowEntry(rs, 1);
		Long insert_time = new Long( rs.getLong(2) );

		if( is_multicolumn )
		{
			//go through all columns and add to CaselessHashtable
			for( int i=0; i<data.length; i++)
			{
				Object rs_value = data[i].getRowEntry(rs, i+3);
				// Null values are left out of the hashtable, so a missing name means the column
				// was NULL.
				if( rs_value != null )
				{
					data_values.put( data[i].name, rs_value );
				}
			}
		}
		else
		{
			return_data = data[0].getRowEntry(rs, 3);
		}

		return new Object[] {key_value, insert_time, return_data};
	}

	/**
	 * Validates and corrects a table name. A null name throws an exception.
	 *
	 * 1. Removes invalid characters, recording an InvalidTableName event for each one found.
	 * 2. If the name is longer than 27 chars, truncates it to 27 chars and
	 * records an InvalidTableName event.
	 * 3. Returns the corrected name.
	 */
	private static String validateTableName (String name)
	{
		if (name == null)
		{
			throw new XSoftwareFailure ("Invalid table name: [" + name +"] The name provided is null.");
		}

		for (int i = 0; i < INVALID_CHARS.length; i++)
		{
			if (name.indexOf(INVALID_CHARS[i]) >= 0)
			{
				// The event below records the name after this character has been removed, not the
				// original input.
				name = name.replace(String.valueOf(INVALID_CHARS[i]), "");
				EventRecorder.recordEvent (new InvalidTableName(new AContext[] {new InterchangeContext(name)},
						new Object[] {"Invalid table name: [" + name +"]" + " : Name contains invalid character: " + INVALID_CHARS[i]}));
			}
		}

		// Truncating to 27 characters keeps the prefixed name at no more than 30 characters. Two
		// long names with the same first 27 characters map to the same table.
		if (name.length() > 27)
		{
			name = name.substring (0, 27);
			EventRecorder.recordEvent (new InvalidTableName(new AContext[] {new InterchangeContext(name)},
					new Object[] {"Invalid table name: [" + name +"]" + " : Table name is longer than " +
							27 + " characters"}));
		}

		return name;
	}

	Column getKey() { return key; }
	Column getInsertTime() { return insert_time; }
	Column[] getData() { return data; }
	Column getDataElement(int index) { return data[index]; }

	static synchronized SecurityManager getSecurityManager()
	{
		// The security manager is created once and then shared by all descriptions; the
		// synchronized static method keeps concurrent first callers from each creating one.
		if( security_manager == null )
		{
			try
			{
				security_manager = new SecurityManager();
			}
			catch ( Exception e )
			{
			 	throw new XSoftwareFailure( "Could not connect to the Security Manager.", e );
			}
		}
		return security_manager;
	}

	Object checkKeyHash( Object key_value )
	{
		return checkKeyHash (key_value, false);
	}

	/**
	 * Hashes Key data if necessary.
	 */
	Object checkKeyHash( Object key_value, boolean is_salted )
	{
		// A key without a hashing modifier is returned unchanged, so the salted and unsalted
		// lookups use the same key and the cutover second lookup just repeats the first.
		if( key.modifier != 1 && key.modifier != 3 )
		{
			//No hashing needed
			return key_value;
		}
		if( !(key_value instanceof String) )
		{
			throw new XSoftwareFailure( "Key type needs to be String if hashing is to be performed" );
		}
		try
		{
			// generate a salted hash
			if (is_salted && EnvironmentInfo.isSaltedHashAvailable ())
			{
				key_value = getSecurityManager().hashToString( (String) key_value, (DigestAlgorithm) enum_HMAC_SHA1, false );
			}
			// generate an old style unsalted hash
			else
			{
				key_value = getSecurityManager().hashToString( (String) key_value );
			}
		}
		catch( Exception e )
		{
			throw new XSoftwareFailure ("Failed to calculate hash for the key.", e);
		}
		return key_value;
	}

	/**
	 * Returns the Transact-SQL DDL statements that will construct the table.
	 */
	String[] generateTSQL()
	{
		SQLServerBackingTableImpl impl = new SQLServerBackingTableImpl( this );

		return impl.generateSQL();
	}

	public static void main(String args[])
    {
        try
        {
            String name = "N-P+U-L'S-E/109_sdc 0\\1.23\"4.5'678901234567890";
            name = LazyCacheBackingTableDescription.validateTableName (name);
            System.out.print (name);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

}
