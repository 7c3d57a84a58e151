/*
 * Holds the acquiring institutions read from table tm_acquirers, keyed by acquirer id.
 * loadConfiguration fills a fresh ConfigData from every row of the table, and activate makes that
 * set the one get reads.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The acquiring institutions (table tm_acquirers), by acquiring institution id.
 */
class AcquirerManager extends ConfigManager.AConfig
{
   private ConfigData config_data = null;

   public AcquirerManager()
   {
      super( ConfigData.class );
   }

   /**
    * @return the acquirer with the id, or null
    */
   public Acquirer get( String acquirer_id )
   {
      // A null id gives null without a lookup; config_data starts null, so get relies on activate
      // having run first.
      return (acquirer_id == null) ? null : config_data.acquirers.get( acquirer_id );
   }

   @Override
   protected void activate( ConfigManager.AConfigData new_config_data )
   {
      config_data = (ConfigData)new_config_data;
   }

   @Override
   protected ConfigManager.AConfigData createNewConfigData() throws Exception
   {
      return new ConfigData();
   }

   public static class ConfigData extends ConfigManager.AConfigData
   {
      private CaselessHashtable<Acquirer> acquirers = new CaselessHashtable<Acquirer>();

      @Override
      public void loadConfiguration( ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config ) throws Exception
      {
         Connection cn = null;
         PreparedStatement stmt = null;
         ResultSet rs = null;
         try
         {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement( "SELECT acquirer, currency_code FROM tm_acquirers" );
            rs = stmt.executeQuery();
            while( rs.next() )
            {
               // Column 1 is the acquirer id and column 2 its currency code, in the order of the
               // SELECT.
               Acquirer acquirer = new Acquirer( rs.getString( 1 ), rs.getString( 2 ) );
               acquirers.put( acquirer.getAcquirerId(), acquirer );
            }
            // The read is committed on success, and the finally block releases the connection,
            // statement and result set even when the query throws.
            JdbcManager.commit( cn, stmt, rs );
         }
         finally
         {
            JdbcManager.cleanup( cn, stmt, rs );
         }
      }
   }
}
