package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.authorizers.IssuerAuthorizersFactory;
import belvidor.realtime.apps.tranmgr.card.DCCBinConfigurationManager;
import belvidor.realtime.apps.tranmgr.emv.EmvSchemeFactory;
import belvidor.realtime.apps.tranmgr.tbp.TransactionCountManager;
import belvidor.realtime.apps.tranmgr.tranprofile.TranProfileManager;
import belvidor.realtime.sdk.activelink.ActiveLinkConfigManager;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.ipc.SSLCfgManager;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * Transaction Manager configuration information.
 */

public class Config
{
	/** holds configuration for acquirers. */
	public static AcquirerManager acquirer_mgr = null;
	
	/** holds configuration for card acceptors. */
	public static CardAcceptorManager card_acceptor_mgr = null;
	
	/** holds configuration for cards. */
	public static CardsConfigurationManager cards_config_mgr = null;
	
	/** holds configuration for currencies. */
	public static CurrencyConfigManager currency_config_mgr = null;
	
	/** Holds configuration for DCC configured bins. */
	public static DCCBinConfigurationManager dcc_bin_config_mgr = null;
	
	/** Holds DCC configuration information. */
	public static DCCConfigManager dcc_config_mgr = null;
	
	/** holds configuration for surcharges. */
	public static SurchargeStateManager surcharge_state_mgr = null;
	
	/** holds configuration for sink node mappings. */
	public static SinkNodeFieldMapperManager sink_node_field_mapper_mgr = null;
	
	/** holds Routing configuration information. */
	public static RouteManager route_mgr = null;
	
	/** holds source node configuration information. */
	public static SourceNodeManager source_node_mgr = null;
	
	/** holds sink node configuration information. */
	public static SinkNodeManager sink_node_mgr = null;
	
	/** holds sink node grouping configuration information. */
	public static SinkNodeGroupManager sink_node_grp_mgr = null;
	
	/** holds recon entity configuration information. */
	public static ReconEntityManager recon_entity_mgr = null;
	
	/** holds control node configuration information. */
	public static ControlNodeManager control_node_mgr = null;
	
	/** holds external processing node configuration information. */
	public static ExternalProcessingNodeManager external_proc_node_mgr = null;
	
	/** Holds transaction profile configuration information. */
	public static TranProfileManager tran_profile_mgr = null;
	
	/** Holds transaction count limit configuration information. */
	public static TransactionCountManager tran_count_mgr = null;
	
	/** The transaction cache. */
	public static TranCache tran_cache = null;
	
	/** PIN crypto services. */ 
	public static CryptoPinManager crypto_pin_mgr = null;
	
	/** EMV scheme factory. */
	public static EmvSchemeFactory emv_scheme_factory = null;
	
	/** Factory for IssuerAuthorizer instances. */
	public static IssuerAuthorizersFactory issuer_authorizers_factory = null;
	
	/** Configuration for crypto-module initialization. */
	public static CryptoCfgManager crypto_cfg_manager = null;
	
	/** Cutover configuration. */
	public static CutoverManager cutover_manager = null;
	
	/** Encryption-related configuration. */
	public static EncryptionManager encryption_manager = null;
	
	/** Contains the Config settings for the active-link environment. */
	public static ActiveLinkConfigManager active_link_config_manager = null;
	
	/** Config settings for SSL over Socket Connections. */
	public static SSLCfgManager ssl_config_manager = null;

	/** Participant Configuration. */
	public static ParticipantCfgManager participant_config_manager = null;
	
	/** Node SAP configuration. */
	public static NodeSapManager node_sap_manager = null;
	
	/** Server ID configuration. */
	public static ServerIDManager server_id_manager = null;

    /** Additional Totals Category configuration. */
    public static AdditionalTotalsCategoryManager additional_totals_category_manager = null;

    /** Hotcard profile matching configuration. */
    public static HotcardProfileMatchingManager hotcard_profile_matching_manager = null;
    /**
     * Extended retention matching configuration, fetched and registered in registerConfigurations.
     */
    public static ExtendedRetentionMatchingManager extended_retention_matching_manager = null;

    /**
     * Active-active sync matching configuration, fetched and registered in registerConfigurations.
     */
    public static ActiveActiveSyncMatchingManager active_active_sync_matching_manager = null;
	
	/**
	 * Gets a node by name, looking at sink nodes first and then source nodes.
	 * 
	 * @param p_name the name of the node
	 * @return the node, null if not found.
	 */
	public static Node getNodeByName(String p_name)
	{
		// Sink nodes take precedence, so a name used by both a sink and a source node resolves to
		// the sink node. Throws a NullPointerException if called before registerConfigurations has
		// set both managers.
		Node node = Config.sink_node_mgr.get(p_name);
		if (node == null)
		{
			// Falls back to source nodes only when no sink node has this name; the result is still
			// null if neither has it.
			node = Config.source_node_mgr.get(p_name);
		}
		return node;
	}
	
	/**
     * Performs services necessary to pre-fetch data prior to a decision to actually refresh.
	 */
    public static void prefetch() throws Exception
	{
	}

	/**
     * Performs the necessary refresh operations to activate
     * the active Config values if a refresh was detected and confirmed.
	 */
	public static void refresh() throws Exception
	{
		// Keep the previous cache so the new one can take over its state before the old one is
		// closed.
		TranCache old_tran_cache = Config.tran_cache; 
		TranCache new_tran_cache = new TranCache();
		// The new cache is activated from the old one before it is published, so readers of
		// Config.tran_cache never see a cache that has not been activated. On the first refresh
		// old_tran_cache is null.
		new_tran_cache.activate(old_tran_cache);
		// Publish the new cache only after activation succeeded; if activate throws, the old cache
		// stays in place and is not closed.
		Config.tran_cache = new_tran_cache;
		// Closing is skipped on the first refresh, when there was no earlier cache.
		if (old_tran_cache != null)
		{
			// The old cache is closed only after the new one is published, so the reference is
			// never left pointing at a closed cache.
			old_tran_cache.close();
		}
		// A fresh PIN crypto manager is created on every refresh, after the cache swap.
		Config.crypto_pin_mgr = new CryptoPinManager();
	}
	
	/**
	 * Registers configuration data with the ConfigManager
	 */
	static void registerConfigurations(ConfigManager config_manager)
	{
		// Each getConfig call passes a prototype instance and its result is cast and stored; the
		// returned object, not the prototype, is what the static field holds.
		ssl_config_manager = (SSLCfgManager)config_manager.getConfig(new SSLCfgManager());
		acquirer_mgr = (AcquirerManager)config_manager.getConfig(new AcquirerManager());
		// The route manager comes from a factory rather than a constructor, so the concrete type
		// may be a subclass of RouteManager.
		route_mgr = (RouteManager)config_manager.getConfig(RouteManagerFactory.getRouteManagerInstance());
		control_node_mgr = (ControlNodeManager)config_manager.getConfig(new ControlNodeManager());
		external_proc_node_mgr = (ExternalProcessingNodeManager)config_manager.getConfig(new ExternalProcessingNodeManager());
		cutover_manager = (CutoverManager)config_manager.getConfig(new CutoverManager());
		encryption_manager = (EncryptionManager)config_manager.getConfig(new EncryptionManager());
		active_link_config_manager = (ActiveLinkConfigManager)config_manager.getConfig(new ActiveLinkConfigManager());
		tran_count_mgr = (TransactionCountManager)config_manager.getConfig(new TransactionCountManager());
		dcc_bin_config_mgr = (DCCBinConfigurationManager)config_manager.getConfig(new DCCBinConfigurationManager());
		dcc_config_mgr = (DCCConfigManager)config_manager.getConfig(new DCCConfigManager());
		currency_config_mgr = (CurrencyConfigManager)config_manager.getConfig(new CurrencyConfigManager());	
		node_sap_manager = (NodeSapManager)config_manager.getConfig(new NodeSapManager());
		server_id_manager = (ServerIDManager)config_manager.getConfig(new ServerIDManager());
        additional_totals_category_manager = (AdditionalTotalsCategoryManager)config_manager.getConfig(new AdditionalTotalsCategoryManager());
        hotcard_profile_matching_manager = (HotcardProfileMatchingManager)config_manager.getConfig(new HotcardProfileMatchingManager());
        extended_retention_matching_manager = (ExtendedRetentionMatchingManager)config_manager.getConfig(new ExtendedRetentionMatchingManager());
        active_active_sync_matching_manager = (ActiveActiveSyncMatchingManager)config_manager.getConfig(new ActiveActiveSyncMatchingManager());

		// This first group is registered with AppProcessor only after all of its managers have
		// been fetched, so no registration sees a null field from this group.
		AppProcessor.registerAppConfiguration(SSLCfgManager.class, ssl_config_manager);
		AppProcessor.registerAppConfiguration(AcquirerManager.class, acquirer_mgr);
		AppProcessor.registerAppConfiguration(RouteManager.class, route_mgr);
		AppProcessor.registerAppConfiguration(ControlNodeManager.class, control_node_mgr);
		AppProcessor.registerAppConfiguration(ExternalProcessingNodeManager.class, external_proc_node_mgr);
		AppProcessor.registerAppConfiguration(CutoverManager.class, cutover_manager);
		AppProcessor.registerAppConfiguration(EncryptionManager.class, encryption_manager);
		AppProcessor.registerAppConfiguration(ActiveLinkConfigManager.class, active_link_config_manager);
		AppProcessor.registerAppConfiguration(TransactionCountManager.class, tran_count_mgr);
		AppProcessor.registerAppConfiguration(DCCBinConfigurationManager.class, dcc_bin_config_mgr);
		AppProcessor.registerAppConfiguration(DCCConfigManager.class, dcc_config_mgr);
		AppProcessor.registerAppConfiguration(CurrencyConfigManager.class, currency_config_mgr);		
		AppProcessor.registerAppConfiguration(NodeSapManager.class, node_sap_manager);
		AppProcessor.registerAppConfiguration(ServerIDManager.class, server_id_manager);
        AppProcessor.registerAppConfiguration(AdditionalTotalsCategoryManager.class, additional_totals_category_manager);
        AppProcessor.registerAppConfiguration(HotcardProfileMatchingManager.class, hotcard_profile_matching_manager);
        AppProcessor.registerAppConfiguration(ExtendedRetentionMatchingManager.class, extended_retention_matching_manager);
        AppProcessor.registerAppConfiguration(ActiveActiveSyncMatchingManager.class, active_active_sync_matching_manager);
		
		// This second group is fetched after the first group has been registered. Keep managers
		// that rely on the first group being registered in this group.
		cards_config_mgr = (CardsConfigurationManager)config_manager.getConfig(new CardsConfigurationManager());
		card_acceptor_mgr = (CardAcceptorManager)config_manager.getConfig(new CardAcceptorManager());
		surcharge_state_mgr = (SurchargeStateManager)config_manager.getConfig(new SurchargeStateManager());
		sink_node_field_mapper_mgr = (SinkNodeFieldMapperManager)config_manager.getConfig(new SinkNodeFieldMapperManager());
		emv_scheme_factory = (EmvSchemeFactory)config_manager.getConfig(new EmvSchemeFactory());
		
		issuer_authorizers_factory = (IssuerAuthorizersFactory)config_manager.getConfig(new IssuerAuthorizersFactory());
		
		// Download all the sink and source nodes into cache
		source_node_mgr = (SourceNodeManager)config_manager.getConfig(new SourceNodeManager());
		// sink_node_mgr must be set before getNodeByName or
		// ControlNodeManager.ConfigData.setControlNode are used, because both dereference it.
		sink_node_mgr = (SinkNodeManager)config_manager.getConfig(new SinkNodeManager());
		sink_node_grp_mgr = (SinkNodeGroupManager)config_manager.getConfig(new SinkNodeGroupManager());
	
		// Download all the recon entities into cache
		recon_entity_mgr = (ReconEntityManager)config_manager.getConfig(new ReconEntityManager());	
		
		// The crypto configuration is obtained from CryptoManager's static configuration instead
		// of a new instance.
		crypto_cfg_manager = (CryptoCfgManager) config_manager.getConfig(CryptoManager.getStaticConfiguration());
	
		tran_profile_mgr = (TranProfileManager)config_manager.getConfig(new TranProfileManager());
		
		participant_config_manager = (ParticipantCfgManager) config_manager.getConfig(new ParticipantCfgManager());
		
		// Registered under the class literal as key; a manager whose field is still null would be
		// registered as null.
		AppProcessor.registerAppConfiguration(CardsConfigurationManager.class, cards_config_mgr);
		AppProcessor.registerAppConfiguration(CardAcceptorManager.class, card_acceptor_mgr);
		AppProcessor.registerAppConfiguration(SurchargeStateManager.class, surcharge_state_mgr);
		AppProcessor.registerAppConfiguration(SinkNodeFieldMapperManager.class, sink_node_field_mapper_mgr);
		AppProcessor.registerAppConfiguration(EmvSchemeFactory.class, emv_scheme_factory);
		AppProcessor.registerAppConfiguration(IssuerAuthorizersFactory.class, issuer_authorizers_factory);
		AppProcessor.registerAppConfiguration(SourceNodeManager.class, source_node_mgr);
		AppProcessor.registerAppConfiguration(SinkNodeManager.class, sink_node_mgr);
		AppProcessor.registerAppConfiguration(SinkNodeGroupManager.class, sink_node_grp_mgr);
		AppProcessor.registerAppConfiguration(ReconEntityManager.class, recon_entity_mgr);
		AppProcessor.registerAppConfiguration(CryptoCfgManager.class, crypto_cfg_manager);
		AppProcessor.registerAppConfiguration(TranProfileManager.class, tran_profile_mgr);
		AppProcessor.registerAppConfiguration(ParticipantCfgManager.class, participant_config_manager);
	}
}
