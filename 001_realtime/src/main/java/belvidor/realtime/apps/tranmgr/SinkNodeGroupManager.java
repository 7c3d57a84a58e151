/*
 * Loads the named groups of sink nodes from tm_sink_node_groups and their members from
 * tm_sink_node_groups_map into a case-insensitive table, and picks a node from a group when asked.
 * registerDependencies registers SinkNodeManager, whose data loadConfiguration reads from the same
 * new configuration set to resolve each member name. activate makes the loaded ConfigData the one
 * getConfigData returns.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The sink node groups that routes can name instead of a sink node (tables tm_sink_node_groups and
 * tm_sink_node_groups_map). A route to a group takes its first signed on sink node.
 */
class SinkNodeGroupManager extends ConfigManager.AConfig
{
   private ConfigData config_data = null;

   public SinkNodeGroupManager()
   {
      super( ConfigData.class );
   }

   ConfigData getConfigData()
   {
      return config_data;
   }

   @Override
   public void activate( ConfigManager.AConfigData new_config_data )
   {
      config_data = (ConfigData)new_config_data;
   }

   @Override
   public ConfigManager.AConfigData createNewConfigData() throws Exception
   {
      return new ConfigData();
   }

   @Override
   protected void registerDependencies( ConfigManager manager )
   {
      manager.register( new SinkNodeManager() );
   }

   public static class ConfigData extends ConfigManager.AConfigData
   {
      private CaselessHashtable<SinkNodeGroup> groups = new CaselessHashtable<SinkNodeGroup>();

      @Override
      public void loadConfiguration( ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config ) throws Exception
      {
         // Members are resolved against the sink nodes of the configuration being loaded, not the
         // current one, so a group can only hold nodes of that configuration.
         SinkNodeManager.ConfigData sink_nodes = (SinkNodeManager.ConfigData)new_config.getConfig( Config.sink_node_mgr.getKey() );
         Connection cn = null;
         PreparedStatement stmt = null;
         ResultSet rs = null;
         try
         {
            cn = JdbcManager.getDefaultConnection();
            // The outer join still yields one row, with a null sink_node, for a group without
            // members, so empty groups are created too. The ordering keeps each group's rows
            // together and its nodes in the database's name order.
            stmt = cn.prepareStatement( "SELECT a.sink_node_group, b.sink_node FROM tm_sink_node_groups a"
               + " LEFT OUTER JOIN tm_sink_node_groups_map b ON a.sink_node_group = b.sink_node_group"
               + " ORDER BY a.sink_node_group, b.sink_node" );
            rs = stmt.executeQuery();
            while( rs.next() )
            {
               String group_name = rs.getString( 1 );
               String node_name = rs.getString( 2 );
               // The table ignores case, so rows for "GRP" and "grp" end up in one group.
               SinkNodeGroup group = groups.get( group_name );
               if( group == null )
               {
                  group = new SinkNodeGroup( group_name );
                  groups.put( group_name, group );
               }
               // This check also keeps a null name away from the sink node lookup.
               if( node_name != null )
               {
                  SinkNode node = sink_nodes.get( node_name );
                  if( node == null )
                  {
                     // One unknown member fails the whole load; the finally block still releases
                     // the JDBC resources.
                     throw new XTmRouteConfigError( "The sink node group '" + group_name + "' holds the sink node '"
                        + node_name + "', which is not configured." );
                  }
                  group.nodes.add( node );
               }
            }
            JdbcManager.commit( cn, stmt, rs );
         }
         finally
         {
            JdbcManager.cleanup( cn, stmt, rs );
         }
      }

      public SinkNodeGroup get( String name )
      {
         // Lookup ignores case; an unknown name gives null.
         return groups.get( name );
      }
   }

   /**
    * A named list of sink nodes.
    */
   static class SinkNodeGroup
   {
      private String name;
      private List<SinkNode> nodes = new ArrayList<SinkNode>();

      SinkNodeGroup( String name )
      {
         this.name = name;
      }

      String getName()
      {
         return name;
      }

      boolean isEmpty()
      {
         return nodes.isEmpty();
      }

      /**
       * @return the first sink node of the group that is signed on, else its first node
       */
      SinkNode selectSinkNode()
      {
         for( SinkNode node : nodes )
         {
            if( node.isSignedOn() )
            {
               return node;
            }
         }
         // When no node is signed on, the first node in name order is used. On an empty group this
         // get throws IndexOutOfBoundsException, so callers can test isEmpty first.
         return nodes.get( 0 );
      }
   }
}
