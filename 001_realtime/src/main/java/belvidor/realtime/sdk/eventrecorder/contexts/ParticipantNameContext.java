/*
 * Extends the participant ID context with a name, defaulting the name to "Unknown" and the ID to
 * -1, and requires callers of the two-argument constructor to give both or neither. The text form
 * is "id (name)", and equality checks the name here and then the ID through the parent.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import java.util.Objects;

import belvidor.realtime.sdk.util.XInvalidInput;

public class ParticipantNameContext extends ParticipantIdContext 
{
    private String participantName = null;

    public static final String nullParticipantName = "Unknown";

    // convenience constructor for instances where there is no participant ID
    public ParticipantNameContext (String participantName) 
    {
        // super() sets the ID to -1, and the branch below never leaves the name null.
        super();
        if (participantName == null)
            this.participantName = nullParticipantName; 
        else
            this.participantName = participantName;
    }
    
    public ParticipantNameContext (String participantName, Integer participantId) 
    {
        this(participantName);
        // The one-argument constructor has already run by this point; giving exactly one of the
        // two values, e.g. ("Alpha", null), throws XInvalidInput, so past this check both are set
        // or both are null.
        if ((participantName == null && participantId != null) ||
            (participantName != null && participantId == null))
        {
            throw new XInvalidInput("Both participantName and participantID parameters should " +
                    			"either be populated or should be NULL.");
        }
        // A null ID only reaches here together with a null name, giving ID -1 and name "Unknown",
        // which prints as "-1 (Unknown)".
        if (participantId == null)
            this.participantId = nullParticipantId; 
        else
            this.participantId = participantId;
    }

    public String getParticipantName() 
    {
        return this.participantName;
    }

    @Override
	public String toParameterString()
    {
    	return participantId + " (" + participantName + ")"; 
    }

	@Override
	public boolean equals(Object other)
	{
        if (other == null || !(other.getClass().isInstance(this)) || !(other instanceof ParticipantNameContext)) 
        {
            return false;
        }
        if (participantName == null) 
        {
            if ( ((ParticipantNameContext) other).participantName != null){
                return false;
            }
        }
        else if (!participantName.equals((((ParticipantNameContext) other).participantName))){
            return false;
        }
        if (!super.equals(other))
        {
            return false;
        }
        return true;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(participantName, participantId);
	}
}
