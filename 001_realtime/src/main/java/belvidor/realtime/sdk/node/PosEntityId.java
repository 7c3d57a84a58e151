package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;

/**
 * The id of a POS entity (terminal) as a POS entity processor keys it. In a multi-tenant
 * environment the participant is part of the key (ParticipantPosEntityId).
 */
public class PosEntityId
{
	/** The terminal id. */
	protected String id;

	public PosEntityId(String id)
	{
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * @return The context that names this POS entity in events; tracing follows the processor's
	 *         default.
	 */
	public PosEntityIdContext getPosEntityIdContext()
	{
		PosEntityIdContext context = new PosEntityIdContext(id, null);
		context.setPepIsTracing(PosEntityProcessor.should_trace_by_default);
		return context;
	}

	@Override
	public boolean equals(Object o)
	{
		// Only the terminal id is compared, so any subclass instance with the same id passes this
		// test too.
		if (!(o instanceof PosEntityId))
			return false;
		String other = ((PosEntityId)o).id;
		// Two ids that are both null compare equal, and hashCode gives them 0, which keeps equals
		// and hashCode consistent for hash keys.
		return id == null ? other == null : id.equals(other);
	}

	@Override
	public int hashCode()
	{
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public String toString()
	{
		// Returns null when the terminal id is null.
		return id;
	}
}
