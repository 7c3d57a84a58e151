package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.util.Queue;

/**
 * Environment made available to a POS entity emulator driver by its interchange: the transaction
 * manager sink node it talks to, its key, the active/active partner and event recording.
 */
public abstract class APosEntityEmulatorEnvironment
{
	/**
	 * These accessors describe the interchange that hosts the driver.
	 */
	public abstract String getName();

	public abstract Queue getQueue();

	public abstract String getUserParameter();

	/**
	 * @return The participant the interchange is for, null if it is not multi-tenant.
	 */
	public abstract Integer getParticipantId();

	/**
	 * Generates a new KWP for the sink node.
	 */
	public abstract void generateSinkNodeKwp() throws Exception;

	/**
	 * Loads a new KWP for the sink node.
	 *
	 * @return true if it was loaded.
	 */
	public abstract boolean loadSinkNodeKwp(String kwp_data, String check_digits) throws Exception;

	/**
	 * This and getSinkNodeIKwp give the same sink node KWP, first as a DES key, then through the
	 * IKwp interface.
	 */
	public abstract DesKwp getSinkNodeKwp() throws Exception;

	public abstract IKwp getSinkNodeIKwp() throws Exception;

	public abstract boolean isConnectedToTranmgr();

	public abstract boolean isActiveActive();

	public abstract boolean isConnectedToActiveActivePartner();

	/**
	 * status_condition and status are what appear in the node's status.
	 */
	public abstract void updateStatus(int status_condition, String status) throws Exception;

	public abstract String getSinkNodeName();

	public abstract void registerElectionContext(String election_context);

	/**
	 * Asks about a context registered through registerElectionContext. If the election has not yet
	 * settled, this throws XLeadershipElectionPending instead of answering.
	 */
	public abstract boolean isElectedLeader(String election_context) throws XLeadershipElectionPending;

	public abstract void relinquishLeadership(String election_context);

	public abstract void recordEvent(Throwable e);

	public abstract void recordEvent(AEventRecord event);
}
