package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Base of the Transaction Manager's performance counter sets: the node runtime's counter set
 * (belvidor.realtime.sdk.node.PerfMonInstance) under the name the package's counter sets extend.
 */
abstract class PerfMonInstance extends belvidor.realtime.sdk.node.PerfMonInstance
{
	/**
	 * Passes the counter set definition and the instance name straight to the node runtime's
	 * counter set.
	 */
	PerfMonInstance (PerfObject perf_object, String name)
	{
		super (perf_object, name);
	}
}
