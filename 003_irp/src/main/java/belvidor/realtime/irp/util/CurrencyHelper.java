/*
 * Loads every row of tm_currencies once, when the class is first initialized, into one shared
 * table of CurrencyInfo objects that the three static lookups read. Each row is indexed under its
 * numeric code, its alpha code and its lower-cased name, so all three keys reach the same object.
 * If the query fails, the error is recorded and the table stays empty or partly filled, so lookups
 * then return null.
 */
package belvidor.realtime.irp.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;

public class CurrencyHelper
{
    /**
     * Numeric codes, alpha codes and lower-cased names share one key space, so if a value of one
     * kind equals a value of another kind, the later put replaces the earlier entry.
     */
    private static Hashtable<String, CurrencyInfo> currency_lookup_table = new Hashtable<String, CurrencyInfo>();

    static
    {
        Connection        cn = null;
        Statement         stmt = null;
        ResultSet         rs = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.createStatement();
            rs = stmt.executeQuery("select name, alpha_code, currency_code, nr_decimals from tm_currencies");
            while (rs.next())
            {
                CurrencyInfo currency = new CurrencyInfo();
                String name = rs.getString(1);
                String alpha_code = rs.getString(2);
                String currency_code = rs.getString(3);

                currency.setName(name);
                currency.setAlphaCode(alpha_code);
                currency.setCurrencyCode(currency_code);
                currency.setNumberOfDecimals(rs.getInt(4));

                // Hashtable.put throws NullPointerException on a null key, so a null column just
                // gives that row no entry under that key.
                if (currency_code != null)
                    currency_lookup_table.put(currency_code, currency);
                if (alpha_code != null)
                    currency_lookup_table.put(alpha_code, currency);
                // Names are stored lower-cased so getCurrencyInfoByName ignores case, e.g. "Euro"
                // and "EURO" both become key "euro".
                if (name != null)
                    currency_lookup_table.put(name.toLowerCase(), currency);
            }
            JdbcManager.commit(cn, stmt, rs);
        }
        catch (Exception e)
        {
            EventRecorder.recordEvent(e);
        }
        finally
        {
            // Cleanup runs whether or not loading succeeded, and a failure while closing is
            // ignored so class initialization still completes.
            try
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
            catch (SQLException e)
            {
            }
        }
    }

    public static CurrencyInfo getCurrencyInfoByAlphaCode(String alpha_code)
    {
        // Returns null for an unknown code; a null argument throws NullPointerException from
        // Hashtable.get.
        return(currency_lookup_table.get(alpha_code));
    }

    public static CurrencyInfo getCurrencyInfoByCodeNumeric(String currency_code)
    {
        return(currency_lookup_table.get(currency_code));
    }

    public static CurrencyInfo getCurrencyInfoByName(String name)
    {
        // Lower-cases the argument to match how names were stored; a null name throws
        // NullPointerException.
        return(currency_lookup_table.get(name.toLowerCase()));
    }
}
