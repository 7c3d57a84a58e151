package belvidor.realtime.irp.sdk;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import belvidor.realtime.irp.eventrecorder.events.InvalidTableName;
import belvidor.realtime.irp.util.EnvironmentInfo;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Describes the backing table of a lazy cache.  Table names are prefixed
 * with "lc_".
 * 
 * <P> Table will be composed of:
 * <UL>
 * 		<LI> a specifiable key column, which may be hashed
 * 		<LI> an insert time
 * 		<LI> one or more data columns, which may be encrypted
 * </UL>
 */
public class LazyCacheBackingTableDescription
{
	
	/**
	 * Every physical table name carries this prefix, while the base name keeps the validated name
	 * without it.
	 */
	private static final String TABLE_PREFIX            = "lc_";
	
	private boolean             has_been_validated      = false;
	private String              name;
	private String              base_name; //no prefix
	
	//column descriptions for the key, the insert time and the data
	private Column              key;
	private Column              insert_time;
	private Column[]            data;
	
	//Security Manager stuff
	private static  Enum enum_HMAC_SHA1= null;
	private static belvidor.realtime.sdk.ipc.SecurityManager security_manager = null;
	//Look up the HMAC_SHA1 digest algorithm by name.
	static 
	{
		for (belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm digest_algorithm : belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm.values()) 
		{
			if (digest_algorithm.name().equals("HMAC_SHA1")) 
			{
				//Security manager stuff
				enum_HMAC_SHA1 = digest_algorithm;
				break;
			}
		}
	}

	
	/**
	 * The name is cleaned before prefixing, so the 27 character limit applies to the base name
	 * only; the insert time column is always present.
	 */
	public  LazyCacheBackingTableDescription(String name)
	{
		name = validateTableName(name);
		base_name = name;
		this.name = TABLE_PREFIX + name;
		insert_time = new Column("insert_time", Types.BIGINT, 0, false, 0);
	}
	
    public void setKey(String name, int type)
    {
    	setKey(name, type, 0);
    }

    public void setKey(String name, int type, int size)
    {
    	setKey(name, type, size, false);
    }

    /**
     * Only one key may be set, and only before validate(); modifier 3 marks a hashed key, which
     * checkKeyHash hashes.
     */
    public void setKey(String name, int type, int size, boolean hashed)
    {
		if(has_been_validated)
		{
			throw new XSoftwareFailure("setKey() may not be called at this point");
		}
		if(key != null)
		{
			throw new XSoftwareFailure("Key has already been specified");
		}
		Column.validateName(name);
		int modifier = hashed ? 3 : 0;
		key          = new Column(name, type, size, false, modifier);
    }
  

    public void addColumn(String name, int type, boolean nullable)
    {
        addColumn(name, type, 0, nullable, false);
    }

    public void addColumn(String name, int type, int size, boolean nullable)
    {
        addColumn(name, type, size, nullable, false);
    }

    public void addColumn(String name, int type, boolean nullable, boolean encrypted)
    {
        addColumn(name, type, 0, nullable, encrypted);
    }
    
    /**
     * Columns may only be added before validate(); modifier 2 marks an encrypted column, and each
     * call grows the array by one keeping insertion order.
     */
    public void addColumn(String name, int type, int size, boolean nullable, boolean encrypted)
    {
		if(has_been_validated)
		{
			throw new XSoftwareFailure("addColumn() may not be called at this point");
		}
		Column.validateName(name);
		int   modifier = encrypted ? 2 : 0;
		Column col = new Column(name, type, size, nullable, modifier);
		if(data == null)
		{
			data = new Column[]{col};
		}
		else
		{
			Column[] temp = new Column[data.length+1];
			System.arraycopy(data,0,temp,0,data.length);
			temp[data.length] = col;
			data = temp;
		}
    }
    
	public String getTableName()
	{
		return name;
	}

	public String getBaseTableName()
	{
		return base_name;
	}
	
	/**
	 * Locks the description: after this, setKey and addColumn throw, and getNumDataColumns can
	 * rely on data being non-null.
	 */
	void validate()
	{
		if(key == null)
		{
			throw new XSoftwareFailure("No key specified for table " + name);
		}
		if(data == null)
		{
			throw new XSoftwareFailure("No columns specified for table " + name);
		}
		has_been_validated = true;
	}
	
	int getNumDataColumns()
	{
		return data.length;
	}
	
	/**
	 * returns an array with a fixed number of three items.
	 * 1] the key (not CaselessHashtable)
	 * 2] the insert_time;
	 * 3] data 	as Object if 	only a single data column exists
	 * 				a CaselessHashtable if more than one column exists
	 *              a CaselessHashtable should be enough and cloning 
	 *              should be avoided.  (Only accessors of the table can access, and are resposible for not corrupting data)
	 */
	Object[] getRow(ResultSet rs) throws SQLException
	{
		// Result set order is fixed: column 1 is the key, 2 the insert time, data from column 3
		// onward.
		boolean         is_multicolumn = getNumDataColumns()>1;
		Object          return_data    = null;
		CaselessHashtable data_values  = null;
		
		if(is_multicolumn)
		{
			data_values = new CaselessHashtable();
			return_data = data_values;
		}
		Object key_value = key.getRowEntry(rs, 1);
		Long   insert_time  = new Long(rs.getLong(2));
		
		if(is_multicolumn)
		{
			for(int i=0; i<data.length; i++)
			{
				Object rs_value = data[i].getRowEntry(rs, i+3);
				// Null data values are left out of the table, so a missing entry means a null
				// column.
				if(rs_value != null)
				{
					data_values.put(data[i].name, rs_value);
				}
			}
		}
		else
		{
			return_data = data[0].getRowEntry(rs, 3);
		}
		return new Object[]{key_value, insert_time, return_data};
	}
	
	
    /**
     * Each of these characters is stripped from table names, with one event recorded per character
     * kind found.
     */
    protected static final char[] INVALID_CHARS = { ' ', '\'', '.', '"', '-', '+','\\' ,'/'};
    
    /**
     * Null names fail outright; otherwise characters are removed first and the result is cut to 27
     * characters, so a 30 character name keeps its first 27.
     */
    private static String validateTableName(String name)
    {
    	//if table name contains invalid characters, record an event and remove invalid chars
        String corrected_table_name = null;
        if ( name == null ) 
        {
        	throw new XSoftwareFailure( "Invalid table name: [" + name + "] The name provided is null." );
        }
        
        for ( int i=0; i<INVALID_CHARS.length; i++ ) 
        {
            if ( name.indexOf( INVALID_CHARS[i] ) >= 0 ) 
            {
                EventRecorder.recordEvent( new InvalidTableName( new AContext[] { new InterchangeContext( name ) }, new Object[] { "Invalid table name: [" + name + "] : Name contains invalid character: " + INVALID_CHARS[i] } ) );
                name = name.replace( String.valueOf( INVALID_CHARS[i] ), "" );
            }
        }

        //if table name is longer than allowed then record an event and truncate it
        int MSSQL_MAX_TABLE_NAME_LENGTH = 32 - 5;
        if ( name.length() > MSSQL_MAX_TABLE_NAME_LENGTH ) 
        {
            corrected_table_name = name.substring( 0, MSSQL_MAX_TABLE_NAME_LENGTH );
            EventRecorder.recordEvent( new InvalidTableName( new AContext[] { new InterchangeContext( name ) }, new Object[] { "Invalid table name: [" + name + "] : Table name is longer than " + MSSQL_MAX_TABLE_NAME_LENGTH + " characters. Corrected table name:[" + corrected_table_name + "]" } ) );
            name = corrected_table_name;
        }

        return name;
    }


	Column getKey()
	{
		return key;
	}
	
	Column getInsertTime()
	{
		return insert_time;
	}
	
	Column[] getData()
	{
		return data;
	}
	
	Column getDataElement(int index)
	{
		return data[index];
	}

	/**
	 * Get an instance of the Security Manager. Perform a lazy instantiation of the Security Manager.
	 * 
	 * @return the shared Security Manager
	 */
	static synchronized belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager() 
	{
		if (security_manager == null) 
		{
			try 
			{
				security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
			}
			catch (Exception ex) 
			{
				throw new XSoftwareFailure("Could not connect to the Security Manager.", ex);
			}
		}
		return security_manager;
	}

	
	/**
	 * Check whether key value needs hashing and return the hashed value
	 * if necessary.
	 * 
	 * @param key_value
	 * @return the key value, hashed if the key column requires it
	 */
	Object checkKeyHash(Object key_value) 
	{
		return checkKeyHash(key_value, false);
	}

	
	/**
	 * Check whether key value needs hashing and return the hashed value
	 * if necessary.
	 * 
	 * @param key_value
	 * @param is_salted
	 * @return the key value, hashed if the key column requires it
	 */
	Object checkKeyHash(Object key_value, boolean is_salted) 
	{
		// Modifiers 1 and 3 both mean the key is hashed; any other key value is returned
		// unchanged.
		if ((key.modifier != 1) && (key.modifier != 3)) 
		{
			return key_value; // Nothing to do.
		}
		if (!(key_value instanceof String)) 
		{
			throw new XSoftwareFailure("Key type needs to be String if hashing is to be performed");
		}
		try 
		{
			// Salted HMAC_SHA1 is used only when asked for and available in the environment;
			// otherwise the plain hash is used.
			if (is_salted && EnvironmentInfo.isSaltedHashAvailable()) 
			{
				key_value = getSecurityManager().hashToString((String) key_value, (belvidor.realtime.sdk.ipc.SecurityManager.DigestAlgorithm) enum_HMAC_SHA1, false);
			}
			else 
			{
				key_value = getSecurityManager().hashToString((String) key_value);
			}
		}
		catch (Exception ex) 
		{
			throw new XSoftwareFailure("Failed to calculate hash for the key.", ex);
		}
		return key_value;
	}
	
	
	String[] generateTSQL()
	{
		SQLServerBackingTableImpl impl = new SQLServerBackingTableImpl(this);
		return impl.generateSQL();
	}
	
	public static void main(String[] args)
	{
		try
		{
			String name = "N-P+U-L'S-E/109_sdc 0\\1.23\"4.5'678901234567890";
			name = validateTableName(name);
			System.out.print(name);
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
	
}
