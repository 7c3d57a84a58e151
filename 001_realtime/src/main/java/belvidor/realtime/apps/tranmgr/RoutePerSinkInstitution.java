package belvidor.realtime.apps.tranmgr;

/**
 * A route of a message from a sink node back to a source node, chosen by the receiving institution
 * (table tm_routes_by_sink_inst).
 */
class RoutePerSinkInstitution
{
	private String source_node_name;

	RoutePerSinkInstitution (String source_node_name)
	{
		this.source_node_name = source_node_name;
	}

	String getSourceNodeName ()
	{
		return source_node_name;
	}

	/**
	 * @return the source node of the route in the active configuration, or null if it has no such node
	 */
	SourceNode getSourceNode ()
	{
		// Only the name is held. The node is looked up by that name on every call, so the result
		// follows the configuration in force at that moment.
		return Config.source_node_mgr.get (source_node_name);
	}
}
