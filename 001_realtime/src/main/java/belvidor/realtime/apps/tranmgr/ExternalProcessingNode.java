package belvidor.realtime.apps.tranmgr;

/**
 * One row of tm_ext_proc_nodes: the external processing node that performs a processing type for
 * transactions from a source node routed to a sink node.
 */
class ExternalProcessingNode
{
	private String ext_proc_node_name;
	private String source_node_name;
	private String sink_node_name;
	private SinkNode.EExternalProcessingType processing_type;
	private String tran_profile_name;

	ExternalProcessingNode(String ext_proc_node_name, String source_node_name, String sink_node_name,
			SinkNode.EExternalProcessingType processing_type, String tran_profile_name)
	{
		this.ext_proc_node_name = ext_proc_node_name;
		this.source_node_name = source_node_name;
		this.sink_node_name = sink_node_name;
		this.processing_type = processing_type;
		this.tran_profile_name = tran_profile_name;
	}

	public String getExternalProcessingNodeName()				{ return ext_proc_node_name; }
	public String getSourceNodeName()									{ return source_node_name; }
	public String getSinkNodeName()										{ return sink_node_name; }
	public SinkNode.EExternalProcessingType getProcessingType()	{ return processing_type; }
	public String getTranProfileName()									{ return tran_profile_name; }

	/** The active sink node that the external processing requests are sent to. */
	public SinkNode getExternalProcessingNode()
	{
		// Looked up by name on each call rather than held, so the result follows the current sink
		// node configuration.
		return Config.sink_node_mgr.get(ext_proc_node_name);
	}
}
