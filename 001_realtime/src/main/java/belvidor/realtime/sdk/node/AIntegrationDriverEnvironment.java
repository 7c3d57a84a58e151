package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * What a node (interchange, POS entity processor, POS entity emulator) offers the integration
 * drivers of its pipeline.
 */
public abstract class AIntegrationDriverEnvironment
{
	/**
	 * @return The name of the node.
	 */
	public abstract String getName();

	/**
	 * @return The name of the transaction manager source node the node talks to, or null.
	 */
	public abstract String getSourceNodeName();

	/**
	 * @return The name of the transaction manager sink node the node talks to, or null.
	 */
	public abstract String getSinkNodeName();

	/**
	 * @return true if the node is configured for active/active.
	 */
	public abstract boolean isActiveActive();

	/**
	 * @return true if the node is connected to its active/active partner.
	 */
	public abstract boolean isConnectedToActiveActivePartner();

	/**
	 * Call from registerElectionContexts, which runs before init, so the context exists before
	 * isElectedLeader is asked.
	 */
	public abstract void registerElectionContext(String context_name);

	/**
	 * @return true if this side is the leader of the election context.
	 * @throws XLeadershipElectionPending while the election is still open.
	 */
	public abstract boolean isElectedLeader(String context_name) throws XLeadershipElectionPending;

	/**
	 * Gives up leadership of the named context only.
	 */
	public abstract void relinquishLeadership(String context_name);

	public abstract void recordEvent(Throwable exc);

	public abstract void recordEvent(AEventRecord event);

	/**
	 * @return The participant the node operates for, null if it is not multi-tenant.
	 */
	public Integer getParticipantId()
	{
		// Null by default. A multi-tenant node overrides this.
		return null;
	}
}
