/*
 * Builds a SinkNode for each row of tm_sink_nodes when a configuration is loaded, and carries the
 * running nodes over to the new configuration when it is activated. loadConfiguration reads all
 * names and closes the JDBC resources before it constructs and validates the nodes, using the
 * crypto, EMV scheme and issuer authorizer data of the same new configuration set.
 * activateConfiguration starts nodes that are new, lets each surviving node take over its old
 * instance, and closes nodes that are gone. activate publishes the table through getConfigData and
 * the CollectionRegistry.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import belvidor.realtime.apps.tranmgr.authorizers.IssuerAuthorizersFactory;
import belvidor.realtime.apps.tranmgr.emv.EmvSchemeFactory;
import belvidor.realtime.sdk.crypto.CryptoCfg;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.convert.Compare;

/**
 * The sink nodes of the Transaction Manager (table tm_sink_nodes). A new configuration starts the sink
 * nodes that are new, lets the nodes that stay take over the connections and queues of their old
 * instances, and closes the nodes that are gone.
 */
class SinkNodeManager extends ConfigManager.AConfig
{
   private ConfigData config_data = null;

   public SinkNodeManager()
   {
      super( ConfigData.class );
   }

   /**
    * @return the configured sink node with the name, or null
    */
   public SinkNode get( String name )
   {
      // Unlike getNodes and getNrNodes, this does not check config_data, so it throws
      // NullPointerException before the first activation. It also throws for a null name.
      return config_data.get( name );
   }

   public Enumeration getNodes()
   {
      // Before the first activation there is no table, so this gives null and getNrNodes gives 0.
      if( config_data == null )
      {
         return null;
      }
      return config_data.getNodes();
   }

   public int getNrNodes()
   {
      if( config_data == null )
      {
         return 0;
      }
      return config_data.getNrNodes();
   }

   public boolean hasActiveActiveNode()
   {
      return config_data != null && config_data.has_active_active_node;
   }

   public boolean isExternalProcessingNode( String name )
   {
      return config_data.isExternalProcessingNode( name );
   }

   /**
    * Whether data is desensitized when no sink node says otherwise (the system setting).
    */
   public boolean shouldDesensitizeData()
   {
      return SystemProperties.shouldDesensitizeTranData();
   }

   /**
    * Reads the sink node with the name from the database, whether or not it is configured in memory.
    *
    * @return the sink node, or null if the database has no sink node with the name
    */
   public SinkNode getNodeFromDB( String name ) throws Exception
   {
      // Builds a new, unstarted SinkNode that is not put into the table; it is not the instance
      // held in memory.
      return config_data.loadNode( name );
   }

   /**
    * Writes the connection and store-and-forward state of the sink nodes to the database.
    */
   public void updateStatus()
   {
      config_data.updateStatus();
   }

   ConfigData getConfigData()
   {
      return config_data;
   }

   @Override
   public void activate( ConfigManager.AConfigData new_config_data )
   {
      config_data = (ConfigData)new_config_data;
      // The table is registered under this fixed name, and each activation registers the new one.
      CollectionRegistry.getInstance().registerCollection( "SinkNodeManager.sink_nodes", config_data.sink_nodes );
   }

   @Override
   public ConfigManager.AConfigData createNewConfigData() throws Exception
   {
      return new ConfigData();
   }

   @Override
   protected void registerDependencies( ConfigManager manager )
   {
      manager.register( CryptoManager.getStaticConfiguration() );
      // the sink nodes connect through the node SAP when they are activated
      manager.register( new NodeSapManager() );
      manager.register( new EmvSchemeFactory() );
      manager.register( new IssuerAuthorizersFactory() );
      manager.register( new SinkNodeFieldMapperManager() );
   }

   public static class ConfigData extends ConfigManager.AConfigData
   {
      private CaselessHashtable sink_nodes = new CaselessHashtable();
      private boolean has_active_active_node = false;
      private EmvSchemeFactory.ConfigData emv_scheme_factory = null;
      private IssuerAuthorizersFactory.ConfigData issuer_authorizers_factory = null;
      private CryptoCfg crypto_cfg = null;

      @Override
      public void loadConfiguration( ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config ) throws Exception
      {
         crypto_cfg = (CryptoCfg)new_config.getConfig( Config.crypto_cfg_manager.getKey() );
         emv_scheme_factory = (EmvSchemeFactory.ConfigData)new_config.getConfig( EmvSchemeFactory.ConfigData.class );
         issuer_authorizers_factory = (IssuerAuthorizersFactory.ConfigData)new_config.getConfig( IssuerAuthorizersFactory.ConfigData.class );

         // Names are collected first, so the connection is released before any SinkNode is built.
         List<String> node_names = new ArrayList<String>();
         Connection cn = null;
         PreparedStatement stmt = null;
         ResultSet rs = null;
         try
         {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement( "SELECT node FROM tm_sink_nodes" );
            rs = stmt.executeQuery();
            while( rs.next() )
            {
               node_names.add( rs.getString( 1 ) );
            }
            JdbcManager.commit( cn, stmt, rs );
         }
         finally
         {
            JdbcManager.cleanup( cn, stmt, rs );
         }

         // Recomputed on each load: it is true when at least one node is active/active.
         has_active_active_node = false;
         for( String node_name : node_names )
         {
            SinkNode node = newSinkNode( node_name );
            // A node that fails validation throws before it is put into the table.
            node.validateConfiguration();
            // The table ignores case, so names that differ only in case leave just the last one
            // read.
            sink_nodes.put( node_name, node );
            if( node.isActiveActive() )
            {
               has_active_active_node = true;
            }
         }
      }

      private SinkNode newSinkNode( String node_name ) throws Exception
      {
         return new SinkNode( node_name, App.getQueue(), emv_scheme_factory, issuer_authorizers_factory, crypto_cfg );
      }

      SinkNode loadNode( String node_name ) throws Exception
      {
         Connection cn = null;
         PreparedStatement stmt = null;
         ResultSet rs = null;
         boolean exists = false;
         try
         {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement( "SELECT node FROM tm_sink_nodes WHERE node = ?" );
            stmt.setString( 1, node_name );
            rs = stmt.executeQuery();
            // A single matching row is enough for the node to exist.
            exists = rs.next();
            JdbcManager.commit( cn, stmt, rs );
         }
         finally
         {
            JdbcManager.cleanup( cn, stmt, rs );
         }
         return exists ? newSinkNode( node_name ) : null;
      }

      @Override
      public EventRecordBag activateConfiguration( ConfigManager.ConfigSet old_config, ConfigManager.ConfigSet new_config )
      {
         // On the first activation there is no old configuration, so the empty table makes every
         // new node start.
         CaselessHashtable old_sink_nodes = new CaselessHashtable();
         if( old_config != null )
         {
            old_sink_nodes = ((ConfigData)old_config.getConfig( Config.sink_node_mgr.getKey() )).sink_nodes;
         }

         Enumeration new_nodes = sink_nodes.elements();
         while( new_nodes.hasMoreElements() )
         {
            SinkNode new_node = (SinkNode)new_nodes.nextElement();
            SinkNode old_node = (SinkNode)old_sink_nodes.get( new_node.getNodeName() );
            if( old_node == null )
            {
               new_node.start();
            }
            else
            {
               boolean reset_node_conn = !Compare.areEqualObjects( new_node.getIpAddress(), old_node.getIpAddress() )
                  || !Compare.areEqualObjects( new_node.getPortString(), old_node.getPortString() );
               new_node.hijack( old_node, reset_node_conn );
            }
         }

         Enumeration old_nodes = old_sink_nodes.elements();
         while( old_nodes.hasMoreElements() )
         {
            SinkNode old_node = (SinkNode)old_nodes.nextElement();
            // Only nodes whose name is missing from the new table are closed, because survivors
            // were already taken over above.
            if( sink_nodes.get( old_node.getNodeName() ) == null )
            {
               old_node.close();
            }
         }
         // Activation reports no events.
         return null;
      }

      public SinkNode get( String name )
      {
         // A null name fails here rather than inside the table.
         if( name == null )
            throw new NullPointerException();
         return (SinkNode)sink_nodes.get( name );
      }

      public Enumeration getNodes()
      {
         return sink_nodes.elements();
      }

      public int getNrNodes()
      {
         return sink_nodes.size();
      }

      public boolean isExternalProcessingNode( String name )
      {
         // A null name gives false instead of the NullPointerException that get would throw.
         SinkNode node = (name == null) ? null : get( name );
         return node != null && node.getType() == SinkNode.ESinkNodeType.EXTERNAL_PROCESSING;
      }

      public boolean performsExternalProcessingType( String name, SinkNode.EExternalProcessingType type )
      {
         // The type is compared only once the node is known to do external processing, so get
         // cannot return null here.
         return isExternalProcessingNode( name ) && get( name ).getExternalProcessingType() == type;
      }

      public void updateStatus()
      {
         // the status of all nodes goes to the database in one list, the way the source nodes' does
         SourceNodeManager.ConfigData status = new SourceNodeManager.ConfigData();
         List<Node> nodes = new ArrayList<Node>();
         StringBuilder node_str = new StringBuilder();
         StringBuilder connected_str = new StringBuilder();
         StringBuilder safq_size_str = new StringBuilder();
         Enumeration e = sink_nodes.elements();
         while( e.hasMoreElements() )
         {
            Node node = (Node)e.nextElement();
            String name = node.getNodeName();
            String safq_size = Integer.toString( node.getStoreAndForwardQueue().getCurrentSize() );
            // Each name is length-prefixed: the number of digits of the length, the length, then
            // the name. For example, "ABC" becomes "13ABC".
            node_str.append( Integer.toString( name.length() ).length() ).append( name.length() ).append( name );
            // Queue sizes use the same encoding: a size of 250 becomes "13250", and 0 becomes
            // "110".
            safq_size_str.append( Integer.toString( safq_size.length() ).length() ).append( safq_size.length() ).append( safq_size );
            // One digit per node, in the same order as the names, with 1 for connected.
            connected_str.append( node.isConnected() ? 1 : 0 );
            nodes.add( node );
         }
         // With no sink nodes, nothing is written to the database.
         if( !nodes.isEmpty() )
         {
            status.updateNodeListStatus( node_str.toString(), connected_str.toString(), safq_size_str.toString(), nodes );
         }
      }
   }
}
