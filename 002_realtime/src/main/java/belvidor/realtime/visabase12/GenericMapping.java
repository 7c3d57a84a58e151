package belvidor.realtime.visabase12;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.BidirectionalHashtable;

/**
 *  GenericMapping is a generic component for mapping values
 *  to and from transaction manager from a database.       
 * 
 */  
public class GenericMapping                                
{                                                             
    //==[ Private ]================================================================
    private Hashtable mappings = new Hashtable();
    /**
     * Concatenated directly into the SELECT statement, so it must be a plain table name with the
     * columns lookup_key, remote_value and tm_value.
     */
    private String    table_name;
    
    //==[ Constructors ]===========================================================
    /**
     *  Creates a new instance of GenericMapping
     *  where:<br> 
     *  generic_table_name = the name of the database table where the map will be built from. <br>
     *  <br> e.g. Country Map contains data like : <br> 
     *  "lookup_key", "ISO Alpha Country Code" -> "tm_iso_alpha_country_code" <br> 
     * <br><br>
     * <br> SQL to create a map table (e.g. country map): <br>
     * <ul>
     *   <li><i>CREATE TABLE country_map (lookup_key char(10), remote_value char(100), tm_value char(100));</i> 
     *   <li><i>INSERT INTO country_map VALUES ('ISO Country Code', '710', 'ZA');</i>
     * </ul> 
     *              
     */
    GenericMapping(String 
    generic_table_name)
    {
        table_name = generic_table_name;
    }

    //==[ Public ]=================================================================
    /**
     *  Retrieves the from and to attributes of the table 
     *  received from the database.
     *      
     *  @throws SQLException if fetching data from data source 
     *  fails.
     */
    public void loadMappings() throws SQLException
    {        
        // Held outside the try block so the finally block can release whatever was opened, even if
        // a later step throws.
        Connection cn=null;
        CallableStatement stmt=null;
        ResultSet rs=null;
       
        try
        {
            // Cleared first so each load replaces the earlier mappings rather than adding to them.
            // If the query then fails, the map stays empty until the next successful load.
            mappings.clear();
                      
            cn=JdbcManager.getDefaultConnection();
            stmt=cn.prepareCall("SELECT lookup_key, remote_value, tm_value"
            + " FROM "+table_name+" ORDER BY lookup_key, remote_value, tm_value");
            rs=stmt.executeQuery();
                
            // One bidirectional table per lookup key. Rows with the same key are collected into
            // the same table.
            BidirectionalHashtable remote_and_tm_mapping=null;
                    
            while (rs.next())
            {                
                String lookup_key  = rs.getString(1); 
                String remote_value = rs.getString(2); 
                String tm_value     = rs.getString(3);
                                   
                if (mappings.containsKey(lookup_key))        
                {
                    remote_and_tm_mapping = (BidirectionalHashtable)mappings.get(lookup_key);        
                } else
                {
                    remote_and_tm_mapping = new BidirectionalHashtable();
                    mappings.put(lookup_key, remote_and_tm_mapping);                    
                }
                // If a later row repeats a remote value or tm value under the same key, how the
                // bidirectional table resolves the clash decides which pair is kept.
                remote_and_tm_mapping.put(remote_value, tm_value);                       
            }
            // The query only reads, but the connection still goes through the manager's commit
            // before cleanup.
            JdbcManager.commit(cn, stmt, rs);
        } finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     *  Map the 'remote' value to a standard TM value using the 
     *  data in the generic mapping table. <br>
     *  e.g. country code 710 -> country code ZA. <br>
     *  
     *  @param lookup_key the category lookup key to perform the 
     *  map on. e.g. country code, currency code, reject code, 
     *  source type, etc. <br>
     *  
     *  @param remote_value the remote value that will be translated 
     *  if present in the map.<br>
     *  
     *  @return the related tm_value (if the remote value is found 
     *  in this map).<br>
     */    
    public String getRemoteValueToTMValue(String lookup_key, String remote_value)
    {
        // A null key or value is treated as "no mapping" rather than raising an error.
        if ((lookup_key == null) ||(remote_value == null)) return null; 
               
        BidirectionalHashtable remote_and_tm_mapping = (BidirectionalHashtable)mappings.get(
            lookup_key);
        
        if (remote_and_tm_mapping != null)
        {
            // Returns null when the key category exists but this remote value does not.
            return (String)remote_and_tm_mapping.getValue(remote_value);
        }
        return null;                         
    }

    /**
     *  Map the standard TM value to a 'remote' value using the 
     *  data in the generic mapping table. <br>
     *  e.g. country code ZA -> country code 710. <br> 
     *  
     *  @param lookup_key the category lookup key to perform the 
     *  map on. e.g. country code, currency code, reject code, 
     *  source type, etc.<br>
     *  
     *  @param tm_value the TM standard value that will be translated 
     *  if present in the map.<br>
     *  
     *  @return the related remote_value (if the tm value is found 
     *  in this map).<br>
     */        
    public String getTMValueToRemoteValue(String lookup_key, String tm_value)
    {
        // Same null handling as the forward lookup.
        if ((lookup_key == null) ||(tm_value == null)) return null; 
               
        BidirectionalHashtable remote_and_tm_mapping = (BidirectionalHashtable)mappings.get(
            lookup_key);
        
        if (remote_and_tm_mapping != null)
        {
            // Reverse lookup: finds the remote value whose mapped tm value equals the one given.
            return (String)remote_and_tm_mapping.getKey(tm_value);
        }
        return null;       
    }
}
