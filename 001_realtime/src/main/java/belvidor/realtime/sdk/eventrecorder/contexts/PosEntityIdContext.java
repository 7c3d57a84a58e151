/*
 * Identifies a point-of-sale entity by ID and an optional participant name, and carries a separate
 * mutable tracing flag that starts false.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

/**
 * This is an POS Entity ID Context
 */
@SuppressWarnings("serial")
public class PosEntityIdContext extends EntityContext
{
    private String id = null;
    private String participant_name = null;
    private boolean pep_is_tracing = false;
   
    public PosEntityIdContext (String id) 
    { 
		super(id);
		// Keeps its own copy of the ID, which getId and the name-bearing form of toParameterString
		// read.
		this.id = id;
	}

    public PosEntityIdContext (String id, 
							   String participant_name) 
    {
		this(id);
		this.participant_name = participant_name;
	}

    public String getId()
    {
    	return id;
    }

    public String getParticipantName()
    {
    	return participant_name;
    }

    public boolean isPepTracing()
    {
    	return pep_is_tracing;
    }

    public void setPepIsTracing(boolean pep_is_tracing)
    {
    	this.pep_is_tracing = pep_is_tracing;
    }
    
	@Override
	public String toParameterString()
	{
    	// With a name the text is "id (name)"; without one the parent EntityContext's text is
    	// returned instead.
    	if (participant_name != null)
    	{
    		return id + " (" + participant_name + ")";
    	}
    	else
    	{
        	return super.toParameterString();
    	}
	}
}
