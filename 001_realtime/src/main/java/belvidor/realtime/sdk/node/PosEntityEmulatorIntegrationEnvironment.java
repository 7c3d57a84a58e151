/*
 * Lets the integration drivers in a POS entity emulator interchange's pipelines reach that
 * interchange's emulator environment. The constructor takes the interchange's proxy once. Every
 * other method except getSourceNodeName passes its arguments to that proxy and returns its answer
 * unchanged, so names, active-active state, leadership elections, event recording and the
 * participant id all come from that one object.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * What a POS entity emulator interchange offers the integration drivers of its pipelines: its own
 * emulator environment.
 */
class PosEntityEmulatorIntegrationEnvironment extends AIntegrationDriverEnvironment
{
	/**
	 * Fixed at construction. If a later call to getInterchangeProxy returns a different object,
	 * this wrapper does not pick it up.
	 */
	private final APosEntityEmulatorEnvironment environment;

	PosEntityEmulatorIntegrationEnvironment(PosEntityEmulatorInterchange interchange)
	{
		// Assumes the interchange already has its proxy when this is built; the result is stored
		// as is, with no null check.
		this.environment = interchange.getInterchangeProxy();
	}

	@Override
	public String getName()
	{
		return environment.getName();
	}

	/**
	 * @return null: an emulator talks to a sink node only.
	 */
	@Override
	public String getSourceNodeName()
	{
		return null;
	}

	@Override
	public String getSinkNodeName()
	{
		return environment.getSinkNodeName();
	}

	@Override
	public boolean isActiveActive()
	{
		return environment.isActiveActive();
	}

	@Override
	public boolean isConnectedToActiveActivePartner()
	{
		return environment.isConnectedToActiveActivePartner();
	}

	@Override
	public void registerElectionContext(String context_name)
	{
		environment.registerElectionContext(context_name);
	}

	@Override
	public boolean isElectedLeader(String context_name) throws XLeadershipElectionPending
	{
		return environment.isElectedLeader(context_name);
	}

	@Override
	public void relinquishLeadership(String context_name)
	{
		environment.relinquishLeadership(context_name);
	}

	@Override
	public void recordEvent(Throwable exc)
	{
		environment.recordEvent(exc);
	}

	@Override
	public void recordEvent(AEventRecord event)
	{
		environment.recordEvent(event);
	}

	@Override
	public Integer getParticipantId()
	{
		return environment.getParticipantId();
	}
}
