package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * Private class that represents a language.
 *
 */
class Language
{
   /**
    * A language code.
    */
   private String      code;
   
   /**
    * Server language id.
    */
   private byte        id;
   
   /**
    * These ids are fixed values that must match the server language ids stored in the database.
    */
   public static final byte Id_ENGLISH    = 0;
   public static final byte Id_AFRIKAANS  = 1;
   public static final byte Id_SPANISH    = 2;
   public static final byte Id_FRENCH     = 3;
   public static final byte Id_GERMAN     = 4;
   public static final byte Id_DUTCH      = 5;
   
   /** 
    * Creates an instance of Language. This method should never be called! It
    * should be called by the refresh() method only. Languages can only be added
    * to the database, never changed or deleted.
    * 
    * @param  code Language code.
    * @param  id   Language id.
    */
   private Language(String code, byte id)
   {
      this.code = code;
      this.id   = id;
   }
   
   /**
    * Returns the language code.
    * 
    * @return The language code.
    */
   String getLanguageCode()
   {
      return code;
   }
   
   /**
    * Returns a CaselessHashTable containing all languages.
    * 
    * @param  cn Connection.
    * @exception SQLException if the refresh fails.
    * 
    * @return A CaselessHashTable containing all languages.
    */
   static CaselessHashtable refresh(Connection cn) throws SQLException
   {
      CallableStatement   stmt = null;
      ResultSet           rs   = null;
      CaselessHashtable   language_table = new CaselessHashtable();
      
      try
      {
         // Only the first result set is read; column 1 is the code and column 2 the id.
         stmt = cn.prepareCall("{call cp_get_languages}");
      
         if (stmt.execute())
         {
            rs = stmt.getResultSet();
      
            while (rs.next())
            {
               String language = rs.getString(1);
               // Keys are caseless, so codes differing only in case replace each other; the id is
               // narrowed to a byte.
               language_table.put(language, new Language(language, (byte)rs.getInt(2)));
            }
         }
         
         // When the call returns no result set the table is empty, not null.
         return language_table;
      }
      finally
      {
         if (rs != null)
         {
            rs.close();
         }
         if (stmt != null)
         {
            stmt.close();
         }
      }
   }
}
