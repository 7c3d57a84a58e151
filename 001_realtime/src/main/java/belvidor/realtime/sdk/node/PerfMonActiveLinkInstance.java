package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.activelink.IActiveLinkPerfMonInstance;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * Base of the node's active link counter sets; the interface supplies the per-link totals.
 */
abstract class PerfMonActiveLinkInstance extends PerfMonInstance implements IActiveLinkPerfMonInstance
{
	/**
	 * The set stays closed until a subclass binds its counters and calls open().
	 */
	PerfMonActiveLinkInstance(PerfObject active_link_perf_object, String name)
	{
		super(active_link_perf_object, name);
	}
}
