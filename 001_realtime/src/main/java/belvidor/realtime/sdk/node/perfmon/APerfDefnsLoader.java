package belvidor.realtime.sdk.node.perfmon;

/**
 * Base of a component's performance definitions loader; the component's perfmon package extends it
 * under the name PerfDefnsLoader.
 */
public abstract class APerfDefnsLoader
{
}
