package belvidor.realtime.apps.tranmgr;

import java.util.Enumeration;

/**
 * Tells the sink nodes that want to hear of acquirer file updates of an approved hotcard update:
 * each of them (except the node the update came from) is sent an acquirer file update
 * notification (0x340).
 */
class HotcardNotification
{
	private final Tran tran;

	HotcardNotification(Tran tran)
	{
		this.tran = tran;
	}

	/**
	 * @param originating_node_name the node the update came from (not notified), or null
	 */
	void performNotification(String originating_node_name) throws Exception
	{
		Enumeration<SinkNode> sink_nodes = Config.sink_node_mgr.getNodes();
		while (sink_nodes.hasMoreElements())
		{
			SinkNode sink_node = sink_nodes.nextElement();
			if (!sink_node.shouldNotifyAcquirerFileUpdate()
				|| sink_node.getNodeName().equalsIgnoreCase(originating_node_name))
			{
				continue;
			}
			// A fresh notification message is built for each node.
			sink_node.send(tran, tran.getAcqFileUpdateNotification(true));
		}
	}
}
