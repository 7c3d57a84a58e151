package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import belvidor.realtime.apps.tranmgr.tranprofile.TranProfileManager;
import belvidor.realtime.apps.tranmgr.tranprofile.TranProxyFieldRetriever;
import belvidor.realtime.apps.tranmgr.tranprofile.plugin.TranProxyFieldMatcher;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclineRoutingErrorToSource;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.rules.Profile;
import belvidor.realtime.sdk.rules.ProfileFilter;
import belvidor.realtime.sdk.rules.ProfileFilterRule;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * Chooses the sink node of a transaction. A request goes, in this order, by the first transaction profile
 * it matches, by its DCC provider, by its receiving institution, and by its card (the best route of the
 * card's schemes); a transaction that no route takes is declined (92). A message from a sink node goes
 * back to the source node of its receiving institution.
 */
class RouteManager extends ConfigManager.AConfig
{
	private ConfigData config_data = null;

	public RouteManager ()
	{
		super (ConfigData.class);
	}

	/**
	 * Routes the transaction: sets its sink node and draft capture and, for a route by card, the card
	 * product, totals group and credit/debit conversion of the chosen card scheme.
	 * 
	 * @throws XTmDeclineTran if no route takes the transaction, or routing by card cannot choose
	 */
	public void applyRoute (Tran tran) throws Exception
	{
		// Read once, so the whole routing uses one configuration even if activate replaces it
		// meanwhile.
		RouteProvider routes = config_data.route_provider;
		RouteTranProxy route_tran_proxy = new RouteTranProxy (tran);

		// A transaction profile route comes first and hides all the others.
		Route route = routes.getRoutePerSourceTranProfile (route_tran_proxy);
		// The AID check runs whether or not a profile route was found, before the other routes are
		// tried.
		if (!SystemProperties.shouldDisableAidRouting ())
		{
			routes.validateAidRouting (route_tran_proxy);
		}
		if (route == null)
		{
			route = routes.getRoutePerSourceDCCProvider (route_tran_proxy);
		}
		if (route == null)
		{
			route = routes.getRoutePerSourceInstitution (route_tran_proxy);
		}
		// Routing by card needs a PAN. Without one, the transaction is declined if no earlier
		// route took it.
		if (route == null && tran.db.pan != null)
		{
			List<RouteCandidate> candidates = routes.getRouteQueryCandidates (route_tran_proxy);
			// May return null, in which case the transaction is declined below.
			RouteCandidate candidate = routes.getRoutePerSourceCard (route_tran_proxy, candidates);
			if (candidate != null)
			{
				route = candidate.getRoute ();
				tran.db.card_product = candidate.getCardScheme ().getCardProductName ();
				tran.db.totals_group = candidate.getTotalsGroup ().getTotalsGroupName ();
				tran.mem.is_foreign = candidate.getCardScheme ().isForeign ();
				tran.db.credit_debit_conversion = candidate.getConversionType ();
				// The converted from account type is "30" for debit to signature credit and "00"
				// for signature credit to pinless debit. Any other conversion leaves it as it was.
				if (candidate.getConversionType () == EConversionType.DEBIT_TO_SIGNATURE_CREDIT)
				{
					tran.db.from_account_type_converted = "30";
				}
				else if (candidate.getConversionType () == EConversionType.SIGNATURE_CREDIT_TO_PINLESS_DEBIT)
				{
					tran.db.from_account_type_converted = "00";
				}
			}
		}
		if (route == null)
		{
			// Every route missed: the source gets response code 92.
			throw new XTmDeclineTran (tran, "92", TranmgrDeclineRoutingErrorToSource.class,
				new Object[] {"No route is configured for the transaction (routing group " + tran.mem.routing_group + ")"});
		}
		// For a sink node group, the node is chosen now, at each routing.
		SinkNode sink_node = route.getSinkNode ();
		tran.mem.sink_node = sink_node;
		tran.mem.sfwd_queue = sink_node.getStoreAndForwardQueue ();
		tran.db.sink_node = sink_node.getNodeName ();
		tran.db.draft_capture = route.getDraftCapture ();
	}

	/**
	 * Routes a message of a sink node to the source node of its receiving institution.
	 * 
	 * @return whether a route to a configured source node was found (it is then the transaction's source
	 *         node)
	 */
	public boolean applyRoutePerSinkInstitution (Tran tran)
	{
		// False when there is no route or its source node is not configured. The transaction is
		// then left unchanged.
		RoutePerSinkInstitution route = config_data.route_provider.getRoutePerSinkInstitution (new RouteTranProxy (tran));
		SourceNode source_node = (route == null) ? null : route.getSourceNode ();
		if (source_node == null)
		{
			return false;
		}
		tran.mem.source_node = source_node;
		tran.db.source_node = source_node.getNodeName ();
		return true;
	}

	/**
	 * @return the route of the institution in the routing group, else in all routing groups, or null
	 */
	public Route getRoutePerSourceInstitution (String routing_group, String institution_id)
	{
		return config_data.route_provider.getRoutePerSourceInstitution (routing_group, institution_id);
	}

	/**
	 * @return whether a routed transaction profile has a rule on the AID (and AID routing is not switched
	 *         off), so that transactions with ICC data must be routed by it
	 */
	public boolean hasAidRoutingFilters ()
	{
		// False before the first configuration is activated.
		return config_data != null && config_data.has_aid_routing_filters && !SystemProperties.shouldDisableAidRouting ();
	}

	@Override
	protected void activate (ConfigManager.AConfigData new_config_data)
	{
		// Swaps the whole configuration at once; readers take the reference once.
		config_data = (ConfigData) new_config_data;
	}

	@Override
	protected ConfigManager.AConfigData createNewConfigData () throws Exception
	{
		return new ConfigData ();
	}

	@Override
	protected void registerDependencies (ConfigManager manager)
	{
		// loadConfiguration reads the sink node, sink node group and transaction profile
		// configurations of the same set, so they must be registered.
		manager.register (new CardsConfigurationManager ());
		manager.register (new SinkNodeManager ());
		manager.register (new SinkNodeGroupManager ());
		manager.register (new TranProfileManager ());
	}

	/**
	 * The kinds of routing, as the routing log names them.
	 */
	enum ERoutingType
	{
		CARD_TRAN ("Card"),
		ALCR ("Advanced Least Cost Routing"),
		TRAN_PROFILE ("Transaction profile");

		private String value;

		private ERoutingType (String value)
		{
			this.value = value;
		}

		String getValue ()
		{
			return value;
		}
	}

	public static class ConfigData extends ConfigManager.AConfigData
	{
		private RouteProvider	route_provider = new RouteProvider ();
		private boolean			has_aid_routing_filters = false;

		@Override
		public void loadConfiguration (ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
		{
			route_provider.load ((SinkNodeManager.ConfigData) new_config.getConfig (Config.sink_node_mgr.getKey ()),
				(SinkNodeGroupManager.ConfigData) new_config.getConfig (Config.sink_node_grp_mgr.getKey ()));
			TranProfileManager.ConfigData profiles = (TranProfileManager.ConfigData) new_config.getConfig (Config.tran_profile_mgr.getKey ());

			Connection cn = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
				cn = JdbcManager.getDefaultConnection ();
				stmt = cn.prepareStatement ("SELECT DISTINCT profile FROM tm_routes_by_tran_profile");
				rs = stmt.executeQuery ();
				// Stops at the first routed profile with an AID rule.
				while (rs.next () && !has_aid_routing_filters)
				{
					// A profile name with no configured profile is skipped.
					Profile profile = profiles.get (rs.getString (1));
					has_aid_routing_filters = profile != null && hasAidRoutingFilter (profile);
				}
				// Committed even though it only reads.
				JdbcManager.commit (cn, stmt, rs);
			}
			finally
			{
				// Runs on failure as well, so the connection and statement are always released.
				JdbcManager.cleanup (cn, stmt, rs);
			}
		}

		private static boolean hasAidRoutingFilter (Profile profile)
		{
			for (Iterator<ProfileFilter> filters = profile.getFilters (); filters.hasNext ();)
			{
				for (Iterator<ProfileFilterRule> rules = filters.next ().getRules (); rules.hasNext ();)
				{
					ProfileFilterRule rule = rules.next ();
					// Only transaction field rules on the routing AID count.
					if (rule.getFieldMatcherPlugin () instanceof TranProxyFieldMatcher
						&& TranProxyFieldRetriever.ETranField.get (rule.getFieldMatchParams ().getFieldID ()) == TranProxyFieldRetriever.ETranField.ROUTING_AID)
					{
						return true;
					}
				}
			}
			return false;
		}
	}
}
