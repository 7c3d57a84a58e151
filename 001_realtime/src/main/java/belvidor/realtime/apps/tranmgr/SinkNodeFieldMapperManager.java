package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The field mappings of the sink nodes (table tm_sink_node_field_map): per sink node, for the
 * transactions of a card acceptor, network, terminal, merchant type and PAN entry mode (an empty column
 * matches any value), the acquiring institution, card acceptor id, terminal id and structured data tags
 * that the sink node gets. Of the mappings that match a transaction the most specific (most columns
 * given) applies.
 */
class SinkNodeFieldMapperManager extends ConfigManager.AConfig
{
   /**
    * This is static: activate on any instance replaces the mappings seen by every caller of
    * getMappings.
    */
   private static ConfigData config_data = null;

   public SinkNodeFieldMapperManager()
   {
      super( ConfigData.class );
   }

   /**
    * @return the mappings of the sink node in the active configuration, or an empty list
    */
   static List<ConfigData.MappedFields> getMappings( String sink_node )
   {
      // Before the first activate there is no configuration, and every sink node gets an empty
      // list.
      List<ConfigData.MappedFields> list = (config_data == null) ? null : config_data.mappings.get( sink_node );
      // When the sink node has no mappings, this is a new empty list. Otherwise it is the stored
      // list itself, which callers must not change.
      return (list == null) ? new ArrayList<ConfigData.MappedFields>() : list;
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
      private CaselessHashtable<List<MappedFields>> mappings = new CaselessHashtable<List<MappedFields>>();

      @Override
      public void loadConfiguration( ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config ) throws Exception
      {
         Connection cn = null;
         PreparedStatement stmt = null;
         ResultSet rs = null;
         try
         {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement( "SELECT sink_node, card_acceptor_id, network_id, terminal_id, merchant_type, pan_entry_mode,"
               + " acquiring_inst_id, mapped_card_acceptor_id, mapped_terminal_id, mapped_sd_tags FROM tm_sink_node_field_map" );
            rs = stmt.executeQuery();
            while( rs.next() )
            {
               String sink_node = rs.getString( 1 );
               // The key order here must match the values array in
               // SinkNodeFieldMapper.getMappedFields, since match compares by index.
               MappedFields fields = new MappedFields( new String[] { rs.getString( 2 ), rs.getString( 3 ), rs.getString( 4 ),
                  rs.getString( 5 ), rs.getString( 6 ) }, rs.getString( 7 ), rs.getString( 8 ), rs.getString( 9 ), rs.getString( 10 ) );
               // Sink node names are grouped ignoring case.
               List<MappedFields> list = mappings.get( sink_node );
               if( list == null )
               {
                  list = new ArrayList<MappedFields>();
                  mappings.put( sink_node, list );
               }
               // There is no ORDER BY, so the order that breaks ties in specificity is whatever
               // order the database returns.
               list.add( fields );
            }
            JdbcManager.commit( cn, stmt, rs );
         }
         finally
         {
            JdbcManager.cleanup( cn, stmt, rs );
         }
      }

      /**
       * What a sink node gets for the transactions that a mapping matches (null where nothing is mapped).
       */
      public static class MappedFields
      {
         /**
          * Indexed as card acceptor, network, terminal, merchant type, PAN entry mode. A null or
          * blank key matches any value.
          */
         private String[] keys;
         private String acquiring_inst_id_code;
         private String card_acceptor_id_code;
         private String terminal_id;
         private Map<String, String> sd_tags = null;

         MappedFields( String[] keys, String acquiring_inst_id_code, String card_acceptor_id_code, String terminal_id,
            String sd_tags ) throws Exception
         {
            this.keys = keys;
            this.acquiring_inst_id_code = acquiring_inst_id_code;
            this.card_acceptor_id_code = card_acceptor_id_code;
            this.terminal_id = terminal_id;
            // A null or empty tag string leaves sd_tags null, not an empty map.
            if( sd_tags != null && sd_tags.length() > 0 )
            {
               HashtableMessage tags = new HashtableMessage();
               // A tag string that fails to parse throws, abandoning the whole configuration load.
               tags.fromMsgString( sd_tags );
               this.sd_tags = new HashMap<String, String>();
               for( Enumeration e = tags.getTypeNames(); e.hasMoreElements(); )
               {
                  String name = (String)e.nextElement();
                  this.sd_tags.put( name, tags.get( name ) );
               }
            }
         }

         /**
          * @return these fields with the acquiring institution given where they map none
          */
         MappedFields withDefaultAcquiringInst( String default_acquiring_inst_id_code ) throws Exception
         {
            // With its own acquirer, or with no default given, the same object is returned.
            // Otherwise a copy is made.
            if( acquiring_inst_id_code != null || default_acquiring_inst_id_code == null )
            {
               return this;
            }
            // Null tags skip a second parse. The copy then shares this object's tag map rather
            // than a copy of it.
            MappedFields fields = new MappedFields( keys, default_acquiring_inst_id_code, card_acceptor_id_code, terminal_id, null );
            fields.sd_tags = sd_tags;
            return fields;
         }

         /**
          * @return the number of key columns given, or -1 if the mapping does not match the values
          */
         int match( String[] values )
         {
            int specificity = 0;
            for( int i = 0; i < keys.length; i++ )
            {
               // A blank key matches any value and adds nothing to the specificity.
               if( keys[i] == null || keys[i].trim().length() == 0 )
               {
                  continue;
               }
               // The comparison trims both sides and respects case. values needs at least as many
               // entries as keys. For example, keys {"", "N1", " T7 ", null, null} against values
               // {"C", "N1", "T7", "5999", "05"} give 2.
               if( values[i] == null || !keys[i].trim().equals( values[i].trim() ) )
               {
                  return -1;
               }
               specificity++;
            }
            return specificity;
         }

         public String getAcquiringInstitutionIdCode()
         {
            return acquiring_inst_id_code;
         }

         public String getMappedCardAcceptorIdCode()
         {
            return card_acceptor_id_code;
         }

         public String getMappedTerminalId()
         {
            return terminal_id;
         }

         public Map<String, String> getMappedSdTags()
         {
            return sd_tags;
         }
      }
   }
}
