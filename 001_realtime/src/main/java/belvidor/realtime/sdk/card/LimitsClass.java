package belvidor.realtime.sdk.card;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.util.CaselessHashtable;

/**
 * Private class that represents a limits class.
 *
 */
class LimitsClass
{   
   /**
    * A limits class name.
    */
   private String      limits_class_name = "";
   
   /** 
    * Creates an instance of LimitsClass. It should be called by the refresh()
    * method only.
    * 
    * @param  limits_class_name Limits class name.
    */
   private LimitsClass(String limits_class_name)
   {
      this.limits_class_name = limits_class_name;
   }
   
   /**
    * Returns the limit class name.
    * 
    * @return The limit class name.
    */
   String getLimitsClassName()
   {
      return limits_class_name;
   }
   
   /**
    * Returns a CaselessHashTable containing all limits classes.
    * 
    * @param  cn Connection.
    * @exception SQLException if the refresh fails.
    * 
    * @return A CaselessHashTable containing all limits classes.
    */
   static CaselessHashtable refresh(Connection cn) throws SQLException
   {
      CallableStatement   stmt        = null;
      ResultSet           rs          = null;
      CaselessHashtable   limits_class_table = new CaselessHashtable();
      String              limits_class_name  = null;
      
      try
      {
         // The procedure is expected to return class names in column 1 of its first result set.
         stmt = cn.prepareCall("{call cp_get_limits_classes}");   
         
         if (stmt.execute())
         {
            rs = stmt.getResultSet();
      
            while (rs.next())
            {
               limits_class_name = rs.getString(1);
               // Names are keyed caselessly; a duplicate name differing only in case replaces the
               // earlier entry.
               limits_class_table.put(limits_class_name, new LimitsClass(limits_class_name));
            }
         }
         
         // An empty table is returned when the procedure yields no result set.
         return limits_class_table;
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
