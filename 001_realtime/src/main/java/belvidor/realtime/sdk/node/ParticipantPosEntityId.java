/*
 * Identifies a POS entity by its id together with a local participant id, and builds its trace
 * context from the participant configuration and trace settings held statically on
 * PosEntityProcessor. Equality checks the participant ids first and then defers to the superclass.
 */
package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;
import belvidor.realtime.sdk.util.Parameters;

/**
 * System wide POSEntity identity 
 * <p><b>Note:</b> This class overrides equals
 *
 */
class ParticipantPosEntityId extends PosEntityId
{
	/**
	 * Creates general system wide POSEntity identity
	 * @param posEntityId
	 * @param participantId must not be null
	 */	
	ParticipantPosEntityId(String posEntityId, Integer participantId)
	{
		super(posEntityId);
		// The constructor checks the participant id, but setParticipantId does not, so equals
		// still handles a null id.
		Parameters.requireNonNull(participantId, "participantId");
		this.participantId = participantId;
		
	}

	/**
	 * Local VM ID of participant
	 */
	protected Integer participantId = null;

	public Integer getParticipantId()
	{
		return participantId;
	}

	/**
	 * Sets Participant id
	 * @param participantId
	 */	
	public void setParticipantId(Integer participantId)
	{
		this.participantId = participantId;
	}

	
	@Override
	public PosEntityIdContext getPosEntityIdContext()
	{
		String participantName = PosEntityProcessor.participant_cfg_mgr.getParticipantName(participantId);
		if (participantName == null)
		{
			// For example, an id of 7 with no configured name gives "Participant ID 7".
			participantName = "Participant ID " + participantId;
		}
		PosEntityIdContext posEntityContext = new PosEntityIdContext(id, participantName);
		boolean pepIsTracing = !(PosEntityProcessor.disabled_trace_instances.contains(participantId));
		// Tracing is on only when the participant is not in the disabled set and tracing is on by
		// default.
		pepIsTracing = pepIsTracing && PosEntityProcessor.should_trace_by_default;
		posEntityContext.setPepIsTracing(pepIsTracing);
		return posEntityContext;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof ParticipantPosEntityId)
		{
			ParticipantPosEntityId participantPosEntity = (ParticipantPosEntityId)o;
			if (participantId == null)
			{
				if (participantPosEntity.getParticipantId() != null)
				{
					return false;
				}
			}
			else
			{
				if (!participantId.equals(participantPosEntity.getParticipantId()))
				{
					return false;
				}
			}
			
		}
		// Any other type of object is judged by the superclass alone.
		return super.equals(o);
	}
		

		
	public String toString()
	{
		// For example, participant 3 with id "T1" prints "3:T1".
		return participantId + ":" + id;
	}
	


	
}
