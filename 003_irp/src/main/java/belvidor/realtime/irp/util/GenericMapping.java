/*
 * Caches, from the database table named at construction, one two-way map per lookup key between a
 * remote value and a tm value, so each can be translated into the other. loadMappings must run
 * before the getters find anything, and it clears and refills the cache from the first three
 * columns of every row. Both lookups return null when either argument is null, the key is unknown,
 * or the value has no partner.
 */
package belvidor.realtime.irp.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.BidirectionalHashtable;

public class GenericMapping
{
    /**
     * Maps each lookup_key to a BidirectionalHashtable whose keys are remote values and whose
     * values are tm values.
     */
    private Hashtable   mappings = new Hashtable();
    private String      table_name;

    public
    GenericMapping(String table_name)
    throws SQLException
    {
        // Only stores the name; no database access happens until loadMappings.
        this.table_name=table_name;
    }

    public
    void loadMappings()
    throws SQLException
    {
        Connection          cn          =null;
        CallableStatement   stmt        =null;
        ResultSet           rs          =null;

        try
        {
            // Cleared first so a reload drops keys that left the table; if the query then fails,
            // the cache stays empty.
            mappings.clear();
            cn          =JdbcManager.getDefaultConnection();

            // Columns are read by position, so the table's first three columns must be lookup key,
            // remote value and tm value in that order; the table name is concatenated into the
            // statement.
            stmt        =cn.prepareCall("SELECT * FROM " + table_name + " ORDER BY lookup_key, remote_value, tm_value");
            rs          =stmt.executeQuery();

            BidirectionalHashtable network_to_tm_mapping            =null ;

            while (rs.next())
            {
                String lookup_key   =rs.getString(1);
                String network_value=rs.getString(2);
                String tm_value     =rs.getString(3);

                // Rows sharing a key share one map, e.g. rows (K,A,1) and (K,B,2) give one map
                // under K holding A to 1 and B to 2; a null lookup_key makes containsKey throw
                // NullPointerException.
                if(mappings.containsKey(lookup_key))
                    network_to_tm_mapping=(BidirectionalHashtable)mappings.get(lookup_key);
                else
                {
                    network_to_tm_mapping= new BidirectionalHashtable();
                    mappings.put(lookup_key,network_to_tm_mapping);
                }

                network_to_tm_mapping.put(network_value,tm_value);
            }
        }
        finally
        {
            // Releases the connection, statement and result set even when reading fails, while the
            // SQLException still reaches the caller.
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    public
    String getRemoteValueToTMValue(String lookup_key,String remote_value)
    {
        if(lookup_key != null && remote_value != null)
        {
            BidirectionalHashtable    remote_and_tm_mapping = (BidirectionalHashtable)mappings.get(lookup_key);

            if( remote_and_tm_mapping != null )
            {
                // getValue maps remote to tm; getTMValueToRemoteValue uses getKey for the reverse
                // direction.
                return (String)remote_and_tm_mapping.getValue(remote_value);
            }
        }
        return null;
    }

    public
    String getTMValueToRemoteValue(String lookup_key,String tm_value)
    {
        if(lookup_key != null && tm_value != null)
        {
            BidirectionalHashtable    remote_and_tm_mapping     =(BidirectionalHashtable)mappings.get(lookup_key);

            if( remote_and_tm_mapping != null )
            {
                return (String)remote_and_tm_mapping.getKey(tm_value);
            }
        }
        return null;
    }
}
