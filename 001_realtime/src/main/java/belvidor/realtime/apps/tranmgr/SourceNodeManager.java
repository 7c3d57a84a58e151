package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import belvidor.realtime.sdk.card.CardsConfiguration;
import belvidor.realtime.sdk.crypto.CryptoCfg;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.eventrecorder.EventRecordBag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.convert.Compare;

class SourceNodeManager extends ConfigManager.AConfig
{
   // PUBLIC INTERFACE
   // ==========================================================================
   /**
    * Constructs a new SourceNodeManager object.
    */
   public SourceNodeManager()
   {
      super( ConfigData.class );
   }

   /**
    * Calls <code>updateStatus()</code> on source node config data.
    */
   public void updateStatus()
   {
      config_data.updateStatus();
   }

   /**
    * Finds and returns the node with the given node name from the configured nodes.
    *
    * @param name the name of the node to get.
    * @return a <code>Node</code> object representing the named node.
    * @throws NullPointerException is <code>name</code> is <code>null</code>.
    */
   public SourceNode get( String name )
   {
      return config_data.get( name );
   }

   /**
    * Returns an enumeration of SourceNodes managed by the SourceNodeManger.
    *
    * @return an enumeration containing all autonomous Nodes.
    */
   public Enumeration getNodes()
   {
      // Before the first activate, config_data is null. getNodes returns null, getNrNodes returns
      // 0 and hasActiveActiveNode returns false in that case. get, updateStatus and
      // getHotcardNotifiedSourceNodes do not check for this and would throw.
      if( config_data == null )
      {
         return null;
      }

      return config_data.getNodes();
   }

   /**
    * Returns the NrNOdes attribute 
    */
   public int getNrNodes()
   {
      if( config_data == null )
      {
         return 0;
      }

      return config_data.getNrNodes();
   }

   /**
    * Returns an enumeration of SourceNodes managed by the SourceNodeManger to be notified
    * when new card ranges have been loaded into the database.
    *
    * @return an enumeration containing all autonomous Nodes.
    */
   public Enumeration getHotcardNotifiedSourceNodes()
   {
      return config_data.getHotcardNotifiedSourceNodes();
   }

   /**
    * Returns true if there are source nodes configured to use the active active operation mode.
    *
    * @return true if there are source nodes configured to use the active active operation mode.
    */
   public boolean hasActiveActiveNode()
   {
      if( config_data == null )
      {
         return false;
      }
      return config_data.has_active_active_node;
   }

   // IMPLEMENTATION
   // ==========================================================================
   private ConfigData config_data = null;

   @Override
   public void activate( ConfigManager.AConfigData new_config_data )
   {
      // The registry is pointed at the new table each time a configuration is activated, so it
      // always exposes the current node set.
      config_data = (ConfigData)new_config_data;

      // register table models
      CollectionRegistry.getInstance().registerCollection("SourceNodeManager.source_nodes", config_data.source_nodes);
   }

   @Override
   public ConfigManager.AConfigData createNewConfigData() throws Exception
   {
      return new ConfigData();
   }

   @Override
   protected void registerDependencies( ConfigManager manager )
   {
      // These managers are registered as dependencies because loadConfiguration reads the crypto,
      // node SAP and server ID data from the same config set.
      manager.register( new SurchargeStateManager() );
      manager.register( CryptoManager.getStaticConfiguration() );
      manager.register( new NodeSapManager() );
      manager.register( new ServerIDManager() );
   }

   /**
    * The static data of this object.
    */
   public static class ConfigData extends ConfigManager.AConfigData
   {
      private CaselessHashtable source_nodes = new CaselessHashtable();
      private Vector hotcard_notified_sourcenodes = new Vector();
      private boolean has_active_active_node = false;

      public ConfigData()
      {
      }

      @Override
      @SuppressWarnings("all")
      public void loadConfiguration( ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config ) throws Exception
      {
         // access required objects from configuration set.
         Object properties_mgr_key = PropertiesManager.getInstance().getKey();
         PropertiesManager.ConfigData new_properties_mgr = (PropertiesManager.ConfigData)new_config.getConfig( properties_mgr_key );

         Object crypto_cfg_mgr_key = Config.crypto_cfg_manager.getKey();
         CryptoCfg new_crypto_cfg = (CryptoCfg)new_config.getConfig( crypto_cfg_mgr_key );

         Object server_id_key = Config.server_id_manager.getKey();
         ServerIDManager.ConfigData server_id_config = (ServerIDManager.ConfigData)new_config.getConfig( server_id_key );

         // retrieve cards configuration from preference object.
         Object cards_cfg_mgr_key = Config.cards_config_mgr.getKey();
         CardsConfigurationManager.ConfigData cards_config_data = (CardsConfigurationManager.ConfigData)new_config.getConfig( cards_cfg_mgr_key );
         CardsConfiguration cards_configuration = cards_config_data.getCardsConfiguration();

         // ----------------------------------------------------------------------
         // read node list from node table.
         // ----------------------------------------------------------------------
         Vector node_list = new Vector();

         {
            // retrieve DB connection from connection manager.
            Connection cn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try
            {
               cn = JdbcManager.getDefaultConnection();

               stmt = cn.prepareStatement( "SELECT node FROM tm_source_nodes" );
               
               rs = stmt.executeQuery();

               while( rs.next() == true )
               {
                  String node_name = rs.getString( 1 );
                  node_list.addElement( node_name );
               }

               // The node names are committed and read in full before any SourceNode is built, so
               // node construction happens after the cursor is released.
               JdbcManager.commit( cn, stmt, rs );
            }
            finally
            {
               JdbcManager.cleanup( cn, stmt, rs );
            }
         }

         // This flag is reset before scanning. If no loaded node is active-active, it stays false.
         has_active_active_node = false;

         // ----------------------------------------------------------------------
         // build a node configuration.
         // ----------------------------------------------------------------------
         Enumeration enumeration = node_list.elements();
         while( enumeration.hasMoreElements() )
         {
            String         node_name = (String)enumeration.nextElement();
            SourceNode     node      = new SourceNode( node_name, App.getQueue(), new_crypto_cfg, cards_configuration );

            // Validation runs before the node is added to any table, so an invalid node aborts the
            // whole load. Nodes already added by then stay only in this new, unactivated
            // ConfigData.
            node.validateConfiguration(); // throws an exception if there's invalid options

            // This check runs for every node. It fails when a node syncs completed transactions
            // while no server ID is set.
            this.validateActiveActiveSyncConfig( server_id_config.getServerID(), node );

            this.source_nodes.put( node_name, node );
            if( node.receiveHotCardNotifications() )
            {
               hotcard_notified_sourcenodes.addElement( node );
            }

            if( node.isActiveActive() )
            {
               has_active_active_node = true;
            }
         }
      }

      /**
       * This method applies the new source node set for this TRANMGR instance. The difference of the
       * existing source node set and the new one is performed. The following take place:
       * <ul>
       * <li>source nodes that are new in the source node set are started,
       * <li>source nodes that are missing in the new source node set are stopped,
       * <li>source nodes that reside in the old and the new source node set are assigned the new
       *      connection data.
       * </ul>
       *
       * @param new_config The new configuration.
       *
       * @return This method will always return null.
       */
      @Override
      public EventRecordBag activateConfiguration( ConfigManager.ConfigSet old_config, ConfigManager.ConfigSet new_config )
      {
         // Retrieve the old source node list to decide what source nodes to start/stop.
         CaselessHashtable         old_source_nodes;
         boolean                   node_sap_changed = false;
         NodeSapManager.ConfigData old_node_sap_cfg = null;
         NodeSapManager.ConfigData new_node_sap_cfg = (NodeSapManager.ConfigData)new_config.getConfig( Config.node_sap_manager.getKey() );

         if( old_config != null )
         {
            Object            source_mgr_key     = Config.source_node_mgr.getKey();
            ConfigData        old_source_node_mgr = (ConfigData)old_config.getConfig( source_mgr_key );

            old_source_nodes = old_source_node_mgr.source_nodes;
            old_node_sap_cfg = (NodeSapManager.ConfigData)old_config.getConfig( Config.node_sap_manager.getKey() );
            // The SAP values are compared by reference with !=, not with equals(). A SAP change
            // marks every carried-over node for a connection reset.
            node_sap_changed = ((new_node_sap_cfg.getSap() != old_node_sap_cfg.getSap()));

         }
         else
         {
            old_source_nodes = new CaselessHashtable();
         }

         // configure source nodes in new configuration.
         Enumeration new_nodes_enum = source_nodes.elements();
         while( new_nodes_enum.hasMoreElements() )
         {
            SourceNode new_node  = (SourceNode)new_nodes_enum.nextElement();
            String     node_name = new_node.getNodeName();
            SourceNode old_node  = (SourceNode)old_source_nodes.get( node_name );

            // A node missing from the old set is started fresh. When there is no old
            // configuration, as on first load, every node is started.
            if( old_node == null )
            {
               new_node.start();
            }
            else
            {
               // A node kept from the old set only has its connection reset when its address or
               // port string changes, or the SAP changes. Otherwise hijack takes over the old node
               // without resetting its connection.
               boolean node_conn_changed = (Compare.areEqualObjects( new_node.getIpAddress(), old_node.getIpAddress() ) == false) ||
                                           (Compare.areEqualObjects( new_node.getPortString(), old_node.getPortString() ) == false);
               boolean reset_node_conn = node_conn_changed || node_sap_changed;

               new_node.hijack( old_node, reset_node_conn );
            }
         }

         // remove source nodes from old configuration that do not exist in new configuration.
         Enumeration old_nodes_enum = old_source_nodes.elements();
         while( old_nodes_enum.hasMoreElements() )
         {
            SourceNode old_node   = (SourceNode)old_nodes_enum.nextElement();
            String     node_name = old_node.getNodeName();

            SourceNode new_node   = (SourceNode)source_nodes.get( node_name );

            if( new_node == null )
            {
               old_node.close();
            }
         }

         return null;
      }

      /**
       * Finds and returns the node with the given node name from the configured nodes.
       *
       * @param name the name of the node to get.
       * @return a <code>Node</code> object representing the named node.
       * @throws NullPointerException is <code>name</code> is <code>null</code>.
       */
      public SourceNode get( String name )
      {
         // Null is rejected explicitly rather than left to the caseless table lookup.
         if (name == null)
            throw new NullPointerException();
         return (SourceNode)source_nodes.get( name );
      }

      public Enumeration getNodes()
      {
         return source_nodes.elements();
      }
      
      public int getNrNodes()
      {
         return source_nodes.size();
      }
      
      /**
       * Returns an enumeration of SourceNodes managed by the SourceNodeManger to be notified
       * when new card ranges have been loaded into the database.
       *
       * @return an enumeration containing all autonomous Nodes.
       */
      public Enumeration getHotcardNotifiedSourceNodes()
      {
         return hotcard_notified_sourcenodes.elements();
      }

      public void updateStatus()
      {
         StringBuilder node_str = new StringBuilder();
         StringBuilder connected_str = new StringBuilder();
         StringBuilder safq_size_str = new StringBuilder();
         ArrayList<Node> nodes_to_update = new ArrayList<Node>();
         int len_len = 0;
         int len = 0;
         int len_safq_size = 0;
         int len_len_safq_size = 0;
         String node_name = null;
         String safq_size = null;

         Enumeration e = source_nodes.elements();
         while( e.hasMoreElements() )
         {
            Node node = (Node)e.nextElement();
            // Null entries are skipped, so the nodes list and the encoded strings stay aligned by
            // index.
            if( node != null )
            {
               node_name = node.getNodeName();
               len = node_name.length();
               len_len = Integer.toString( len ).length();

               safq_size = Integer.toString( node.getStoreAndForwardQueue().getCurrentSize() );
               len_safq_size = safq_size.length();
               len_len_safq_size = Integer.toString( len_safq_size ).length();

               // A batch is flushed before appending a node whose encoded entry would push either
               // the node list or the queue-size list past 8000 characters. The connected list is
               // one character per node, so it never needs its own check. The check runs before
               // the append, so a single entry is never split across two calls.
               if( (node_str.length() + 1 + len_len + len > 8000) || (safq_size_str.length() + 1 + len_len_safq_size + len_safq_size > 8000) )
               {
                  updateNodeListStatus( node_str.toString(), connected_str.toString(), safq_size_str.toString(), nodes_to_update );

                  node_str = new StringBuilder();
                  connected_str = new StringBuilder();
                  safq_size_str = new StringBuilder();
                  nodes_to_update.clear();
               }

               // Each name is encoded as the digit count of its length, then the length, then the
               // name. For example, "ATM01" becomes "15ATM01" and a twelve-character name gets the
               // prefix "212". This lets the entries be concatenated with no separator.
               node_str.append( len_len );
               node_str.append( len );
               node_str.append( node_name );

               // Queue sizes use the same length-of-length encoding as names. For example, a size
               // of 250 is written as "13250".
               safq_size_str.append( len_len_safq_size );
               safq_size_str.append( len_safq_size );
               safq_size_str.append( safq_size );

               if( node.isConnected() )
               {
                  connected_str.append( 1 );
               }
               else
               {
                  connected_str.append( 0 );
               }
               nodes_to_update.add( node );
            }
         }
         // A final call is made only for a batch that is not empty. With no nodes at all, no
         // database call is made.
         if( nodes_to_update.size() > 0 )
         {
            updateNodeListStatus( node_str.toString(), connected_str.toString(), safq_size_str.toString(), nodes_to_update );
         }
      }

      protected void updateNodeListStatus( String node_str, String connected_str, String safq_size_str, List<Node> nodes_to_update )
      {
         String signed_on_str = null;

         Connection cn = null;
         CallableStatement stmt = null;
         ResultSet rs = null;
         try
         {
            cn = JdbcManager.getDefaultConnection();
            // Auto-commit is enabled on this connection, so the procedure's update is not held
            // open in a transaction.
            cn.setAutoCommit( true );
            stmt = cn.prepareCall( "{call tm_nodes_update_refresh_list(?,?,?,?)}" );
            stmt.setString( 1, node_str );
            stmt.setString( 2, connected_str );
            stmt.setString( 3, safq_size_str );
            stmt.registerOutParameter( 4, java.sql.Types.VARCHAR );

            stmt.execute();

            signed_on_str = stmt.getString( 4 );

            // Each node's signed-on flag is set only after the call has been committed. Any
            // failure in the call is recorded as an event and leaves every node's flag as it was.
            JdbcManager.commit( cn, stmt, rs );

            for( int i = 0 ; i < nodes_to_update.size() ; i++ )
            {
               Node node = nodes_to_update.get( i );

               // The i-th character of the returned string is taken as the signed-on flag of the
               // i-th node in this batch. This relies on the procedure answering in the same order
               // as node_str was built.
               node.setSignedOn( signed_on_str.charAt( i ) == '1' );
            }
         }
         catch( Exception ex )
         {
            EventRecorder.recordEvent( ex );
         }
         finally
         {
            try
            {
               JdbcManager.cleanup( cn, stmt, rs );
            }
            catch( Exception ex )
            {
               EventRecorder.recordEvent( ex );
            }
         }
      }

      public void validateActiveActiveSyncConfig( String server_id, SourceNode node ) throws XTranmgrInvalidSourceNodeActiveActiveSyncConfigError
      {
         // if sync complete txns is enabled, server id must be set
         if ( node.shouldSyncCompletedTransactions() && server_id == null )
         {
            throw new XTranmgrInvalidSourceNodeActiveActiveSyncConfigError( node.getNodeName() );
         }
      }

   }
   // ==========================================================================
}

// END OF FILE
// ============================================================================
