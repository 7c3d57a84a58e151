package belvidor.realtime.irp.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Provides simple lookups to return information about countries of the world. <p>
 * 
 * Provides support for conversion between country these country coding schemes:
 * 
 *     Name, 2 character alphabetic, 3 character alphabetic and numeric
 * 
 * <p>
 * The D.B. tm_countries table is read and stored in a static hashtable on startup.
 */
public class CountryHelper {

   /** 
    * 
    * Static lookup table that maps a country coding scheme value to an instance
    * of a {@link CountryInfo} object.
    * 
    * We have m x CountryInfo objects inserted n x times into the hash table, where n is the number of
    * distinct ways to refer to the country (2/3 alphas and numeric and country name). 
    * 
    */
   private static Hashtable<String, CountryInfo> country_lookup_table = new Hashtable<String, CountryInfo>();

   /**
    * 
    * Load our static lookup table on class loading.
    *
    */
   static {

      Connection cn = null;
      Statement stmt = null;
      ResultSet rs = null;
      
      try {

         // get a connection.
         cn = JdbcManager.getDefaultConnection();

         // read all the countries.
         stmt = cn.createStatement();
         // This runs once, when the class loads. Countries added to the table afterwards are not
         // seen until the class is loaded again.
         rs = stmt.executeQuery("select name, code_alpha_2, code_alpha_3, code_numeric from tm_countries");

         // for every row in our result set.
         while (rs.next()) {

            CountryInfo country = new CountryInfo();

            String name = rs.getString(1);
            String code_alpha_2 = rs.getString(2);
            String code_alpha_3 = rs.getString(3);
            String code_numeric = rs.getString(4);

            // make sure we zero prepend to 3 characters.
            if (code_numeric != null) {
               // Numeric codes are left-padded to three characters so that lookups by code match.
               // For example, "36" becomes "036".
               code_numeric = Pack.resize(code_numeric, 3, '0', false);
            }
            
            // set the information in our object.
            country.setName(name);
            country.setCodeAlpha2(code_alpha_2);
            country.setCodeAlpha3(code_alpha_3);
            country.setCodeNumeric(code_numeric);

            // add the object in our hashtable under each of the scheme values.
            if (code_numeric != null) {
               // All codes share one table, so a value that appears under more than one scheme
               // keeps whichever row and scheme was put last.
               country_lookup_table.put(code_numeric, country);
            }            
            if (code_alpha_2 != null) {
               country_lookup_table.put(code_alpha_2, country);
            }
            if (code_alpha_3 != null) {
               country_lookup_table.put(code_alpha_3, country);
            }
            if (name != null) {
               // Names are stored in lowercase so that name lookups ignore case.
               country_lookup_table.put(name.toLowerCase(), country);
            }
         }

         // commit and cleanup.
         JdbcManager.commit(cn, stmt, rs);

      }
      catch (Exception e) {
         // A load failure is recorded and not rethrown. Every lookup then returns null instead of
         // failing.
         EventRecorder.recordEvent(e);
       }
      finally {
         try {
            JdbcManager.cleanup(cn, stmt, rs);
         } 
         catch (SQLException sqle) {
         }
      }
   }

   /**
    * 
    * Returns the country information for the given two character alpha coding
    * scheme code.
    * 
    * <p>Null is returned if no such country is found.
    * 
    * @param code_alpha_2 the two character alpha coding scheme code
    * @return the CountryInfo instance associated with this country
    */
   public static CountryInfo getCountryInfoByCodeAlpha2(String code_alpha_2) {

      // A null code throws, because Hashtable does not accept null keys.
      return country_lookup_table.get(code_alpha_2);
   }

   /**
    * 
    * Returns the country information for the given three character alpha coding
    * scheme code.
    * 
    * <p>Null is returned if no such country is found.
    * 
    * @param code_alpha_3 the three character alpha coding scheme code
    * @return the CountryInfo instance associated with this country
    */
   public static CountryInfo getCountryInfoByCodeAlpha3(String code_alpha_3) {

      return country_lookup_table.get(code_alpha_3);
   }

   /**
    * 
    * Returns the country information for the given numeric coding scheme code.
    * 
    * <p>Null is returned if no such country is found.
    * 
    * @param code_numeric the numeric coding scheme code, zero prepended to 3 characters
    * @return the CountryInfo instance associated with this country
    */
   public static CountryInfo getCountryInfoByCodeNumeric(String code_numeric) {

      // The caller must pass the code already padded to three characters.
      return country_lookup_table.get(code_numeric);
   }

   /**
    * 
    * Returns the country information for the given country name.
    * 
    * <p>Null is returned if no such country is found and the name is not case sensitive. 
    * 
    * @param name the country's name
    * @return the CountryInfo instance associated with this country
    */
   public static CountryInfo getCountryInfoByName(String name) {

      // get our name to lowercase.
      return country_lookup_table.get(name.toLowerCase());
   }
}
