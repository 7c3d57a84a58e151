package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.util.Queue;

/**
 * Environment made available to a POS entity driver by the POS entity processor: the transaction
 * manager source node it talks to, its key, the active/active partner and event recording.
 */
public abstract class APosEntityEnvironment
{
	/**
	 * @return The name of the terminal application.
	 */
	public abstract String getName();

	/**
	 * @return The event queue of the processor.
	 */
	public abstract Queue getQueue();

	/**
	 * @return The custom user parameter configured for the terminal application.
	 */
	public abstract String getUserParameter();

	/**
	 * @return The participant the environment is for, null if it is not multi-tenant.
	 */
	public Integer getParticipantId()
	{
		// This is the only member with a body. Unless it is overridden, the environment is not
		// multi-tenant.
		return null;
	}

	/**
	 * @return The KWP shared with the source node, as a DES key.
	 */
	public abstract DesKwp getSourceNodeKwp() throws Exception;

	/**
	 * @return The KWP shared with the source node.
	 */
	public abstract IKwp getSourceNodeIKwp() throws Exception;

	/**
	 * Loads a new KWP for the source node.
	 *
	 * @return true if it was loaded.
	 */
	public abstract boolean loadSourceNodeKwp(String kwp_data, String check_digits) throws Exception;

	/**
	 * Reports whether messages can currently reach the transaction manager. Drivers are told of a
	 * loss through processUpstreamConnectivityLoss.
	 */
	public abstract boolean isConnectedToTranmgr();

	public abstract boolean isActiveActive();

	public abstract boolean isConnectedToActiveActivePartner();

	public abstract void updateStatus(int status_condition, String status) throws Exception;

	public abstract String getSourceNodeName();

	public abstract void registerElectionContext(String election_context);

	/**
	 * The context must be one the driver registered in registerElectionContexts. Throws
	 * XLeadershipElectionPending while the election is undecided.
	 */
	public abstract boolean isElectedLeader(String election_context) throws XLeadershipElectionPending;

	public abstract void relinquishLeadership(String election_context);

	/**
	 * Use this overload to record a failure, and the other to record a prepared event.
	 */
	public abstract void recordEvent(Throwable t);

	public abstract void recordEvent(AEventRecord e);
}
