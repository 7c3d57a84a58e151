package belvidor.realtime.apps.tranmgr;

/**
 * A configured route: the sink node (or the sink node group, of which the first signed on node is taken)
 * that a transaction goes to, and how its drafts are captured.
 */
class Route
{
	private SinkNode						sink_node = null;
	private SinkNodeGroupManager.SinkNodeGroup	sink_node_group = null;
	private int								draft_capture = DraftCapture.SINGLE_MESSAGE;

	Route (SinkNode sink_node, SinkNodeGroupManager.SinkNodeGroup sink_node_group, int draft_capture)
	{
		this.sink_node = sink_node;
		this.sink_node_group = sink_node_group;
		this.draft_capture = draft_capture;
	}

	/**
	 * @return the sink node of the route; for a sink node group, its first signed on node (its first node
	 *         when none is signed on)
	 */
	SinkNode getSinkNode ()
	{
		if (sink_node != null)
		{
			return sink_node;
		}
		// create guarantees that the group is set whenever the sink node is not.
		return sink_node_group.selectSinkNode ();
	}

	int getDraftCapture ()
	{
		return draft_capture;
	}

	/**
	 * Creates the route of a route table row: exactly one of the sink node and the sink node group must be
	 * given, and it must be configured.
	 * 
	 * @param description the row, for the error
	 * @throws XTmRouteConfigError if the row names no sink node or group, both, or one that is not configured
	 */
	static Route create (SinkNodeManager.ConfigData sink_nodes, SinkNodeGroupManager.ConfigData sink_node_groups,
		String sink_node_name, String sink_node_group_name, int draft_capture, String description) throws XTmRouteConfigError
	{
		// A blank name counts as no name.
		if (sink_node_name != null && sink_node_name.trim ().length () == 0)
		{
			sink_node_name = null;
		}
		if (sink_node_group_name != null && sink_node_group_name.trim ().length () == 0)
		{
			sink_node_group_name = null;
		}
		// Both names given, or neither, is an error.
		if ((sink_node_name == null) == (sink_node_group_name == null))
		{
			throw new XTmRouteConfigError (description + " must name either a sink node or a sink node group.");
		}
		if (sink_node_name != null)
		{
			SinkNode sink_node = sink_nodes.get (sink_node_name);
			if (sink_node == null)
			{
				throw new XTmRouteConfigError (description + " names the sink node '" + sink_node_name + "', which is not configured.");
			}
			return new Route (sink_node, null, draft_capture);
		}
		SinkNodeGroupManager.SinkNodeGroup group = sink_node_groups.get (sink_node_group_name);
		// An empty group is refused, so selectSinkNode always has a node to return.
		if (group == null || group.isEmpty ())
		{
			throw new XTmRouteConfigError (description + " names the sink node group '" + sink_node_group_name
				+ "', which is not configured or has no sink nodes.");
		}
		return new Route (null, group, draft_capture);
	}

	@Override
	public String toString ()
	{
		return (sink_node != null ? sink_node.getNodeName () : "group " + sink_node_group.getName ()) + " ("
			+ DraftCapture.getString (draft_capture) + ")";
	}

	/**
	 * Who captures the drafts of the transactions on a route. With single message capture the sink node
	 * gets the transaction request (0200); otherwise an authorization request (0100) that a completion
	 * follows. Batch upload is a property of the sink node: all its routes must have it or none.
	 */
	static class DraftCapture
	{
		static final int	SINGLE_MESSAGE = 0;
		static final int	DUAL_MESSAGE = 1;
		static final int	DUAL_MESSAGE_SINK_COMPLETION = 2;
		static final int	BATCH_UPLOAD = 3;

		/**
		 * @return whether a route of the sink node with draft capture <code>draft_capture</code> can go with
		 *         its main draft capture
		 */
		static boolean validCombination (int draft_capture, int main_draft_capture)
		{
			// For example, dual message with a single message main capture is valid. Batch upload
			// with single message is not. Batch upload with batch upload is valid.
			return draft_capture == main_draft_capture
				|| (draft_capture != BATCH_UPLOAD && main_draft_capture != BATCH_UPLOAD);
		}

		static String getString (int draft_capture)
		{
			switch (draft_capture)
			{
			case SINGLE_MESSAGE:
				return "Single message";
			case DUAL_MESSAGE:
				return "Dual message";
			case DUAL_MESSAGE_SINK_COMPLETION:
				return "Dual message, completed by the sink node";
			case BATCH_UPLOAD:
				return "Batch upload";
			default:
				return "Unknown (" + draft_capture + ")";
			}
		}
	}
}
