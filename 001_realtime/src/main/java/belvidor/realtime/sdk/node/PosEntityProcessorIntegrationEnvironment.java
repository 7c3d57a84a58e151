package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * What a POS entity processor offers the integration drivers of its pipeline: the environment of
 * the source node it currently works for. The environment is taken when this object is made, so
 * it stays the same while one event is processed.
 */
public class PosEntityProcessorIntegrationEnvironment extends AIntegrationDriverEnvironment
{
	/**
	 * Fixed when this object is made. A later change of the processor's current source node is not
	 * seen through this object.
	 */
	private final APosEntityEnvironment environment;

	PosEntityProcessorIntegrationEnvironment(PosEntityProcessor processor)
	{
		this.environment = processor.getCurrentSourceNode();
	}

	/**
	 * The environment of the participant's source node (the default source node for a participant
	 * without one), which becomes the processor's current source node.
	 */
	PosEntityProcessorIntegrationEnvironment(PosEntityProcessor processor, Integer participant_id)
	{
		// This has to run before getCurrentSourceNode. Otherwise the environment taken would be
		// the source node of whichever participant the processor worked for last.
		processor.initSourceNodeInfo(participant_id);
		this.environment = processor.getCurrentSourceNode();
	}

	@Override
	public String getName()
	{
		return environment.getName();
	}

	@Override
	public String getSourceNodeName()
	{
		return environment.getSourceNodeName();
	}

	/**
	 * @return null: a POS entity processor talks to source nodes only.
	 */
	@Override
	public String getSinkNodeName()
	{
		// A processor has no sink node, so drivers must allow for a null name here.
		return null;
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
		// XLeadershipElectionPending from the source node passes through unchanged.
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
