/*
 * Wraps a participant ID, storing -1 when no ID is given, and supplies text, equality and hashing
 * based on that ID.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import java.util.Objects;

import belvidor.realtime.sdk.eventrecorder.AContext;

public class ParticipantIdContext extends AContext
{
    protected Integer participantId = null;

    /**
     * Both constructors store this in place of null, so toParameterString yields "-1" when no ID
     * was given.
     */
    public static final Integer nullParticipantId = -1;

    public ParticipantIdContext ()
    {
        participantId = nullParticipantId;
    }
    
    public ParticipantIdContext (Integer participantId) 
    {
        this.participantId = nullParticipantId;
        if (participantId != null)
            this.participantId = participantId; 
    }

    @Override
	public String toParameterString()
    {
    	return String.valueOf(participantId);
    }

	@Override
	public boolean equals(Object other)
	{
        if (other == null || !(other.getClass().isInstance(this))) 
        {
            return false;
        }
        // Integer.equals compares by value, so IDs outside the small boxed-integer cache, such as
        // 1000, still match.
        if (participantId == null) 
        {
            if ( ((ParticipantIdContext) other).participantId != null){
                return false;
            }
        }
        else if (!participantId.equals((((ParticipantIdContext) other).participantId))){
            return false;
        }
        return true;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same single field that equals compares, so equal objects get equal hashes.
		return Objects.hash(participantId);
	}

    public Integer getParticipantId() 
    {
        return this.participantId;
    }
}
