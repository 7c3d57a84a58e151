/*
 * Passes every call an integration driver makes on this environment straight to the interchange's
 * driver proxy, captured once when the environment is built. It keeps no state and adds no logic
 * of its own.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * What an Interchange offers the integration drivers of its pipelines: its own driver
 * environment.
 */
public class InterchangeIntegrationEnvironment extends AIntegrationDriverEnvironment
{
	/**
	 * Set once in the constructor; every method below reads from it.
	 */
	private final AInterchangeDriverEnvironment interchange;

	InterchangeIntegrationEnvironment(Interchange interchange)
	{
		// The proxy is fetched only here, so later calls keep using this same reference.
		this.interchange = interchange.getInterchangeProxy();
	}

	@Override
	public String getName()
	{
		return interchange.getName();
	}

	@Override
	public String getSourceNodeName()
	{
		return interchange.getSourceNodeName();
	}

	@Override
	public String getSinkNodeName()
	{
		return interchange.getSinkNodeName();
	}

	@Override
	public boolean isActiveActive()
	{
		return interchange.isActiveActive();
	}

	@Override
	public boolean isConnectedToActiveActivePartner()
	{
		return interchange.isConnectedToActiveActivePartner();
	}

	@Override
	public void registerElectionContext(String context_name)
	{
		interchange.registerElectionContext(context_name);
	}

	@Override
	public boolean isElectedLeader(String context_name) throws XLeadershipElectionPending
	{
		// Any XLeadershipElectionPending the proxy throws reaches the driver unchanged.
		return interchange.isElectedLeader(context_name);
	}

	@Override
	public void relinquishLeadership(String context_name)
	{
		interchange.relinquishLeadership(context_name);
	}

	@Override
	public void recordEvent(Throwable exc)
	{
		interchange.recordEvent(exc);
	}

	@Override
	public void recordEvent(AEventRecord event)
	{
		interchange.recordEvent(event);
	}

	@Override
	public Integer getParticipantId()
	{
		// Returns whatever the proxy gives, including null.
		return interchange.getParticipantId();
	}
}
