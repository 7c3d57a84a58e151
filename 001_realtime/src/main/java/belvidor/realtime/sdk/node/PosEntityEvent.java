package belvidor.realtime.sdk.node;

/**
 * represents an Object received or to be sent out to the network on a POS Entity
 *
 */
public class PosEntityEvent 
{ 

	/**
	 * the ID of the POS entity involved in the connection
	 */
	private String pos_entity_id;

	/**
	 * the ID of the participant, may be null
	 */
	private Integer participant_id = null;

	/**
	 * an object which is sent out to or received from the network
	 */
	private Object object;
	
	/**
	 * trace ID used in distributed tracing context
	 * may be null if no distributed tracing context is used
	 */
	private String trace_id = null;

    /**
     * Creates an event and obtains the participant id from the current thread.
     * 
     * If the calling thread is a {@link PosEntityProcessor}, the participant id is taken from its
     * current source node, or left null if there is none. Otherwise the participant id is null.
     * 
	 * @param pos_entity_id the ID of the POS entity
	 * @param object the object sent out to or received from the network
     */
    public PosEntityEvent(String pos_entity_id, Object object) {
    	this.pos_entity_id = pos_entity_id;
    	this.object = object;
    	// The trace id is read when the event is created, so it reflects the tracing context of
    	// the creating thread, or null if there is none.
    	this.trace_id = DistributedTraceContextManager.getTraceId();
    	
    	// first check if calling thread is a PosEntityProcessor
    	Thread thread = Thread.currentThread();    	
    	// Only a PosEntityProcessor thread has a current source node; on any other thread the
    	// participant id stays null.
    	if (thread instanceof PosEntityProcessor) {
    		PosEntityProcessor pep = (PosEntityProcessor)thread;
    		APosEntityEnvironment current_source_node_info = pep.getCurrentSourceNode();
    		
    		if (current_source_node_info != null) {
        		participant_id = current_source_node_info.getParticipantId();	    			
    		} else {
    			participant_id = null;
    		}
    	}   
    }
    
	/**
	 * constructor
	 * 
	 * @param pos_entity_id the ID of the POS entity
	 * @param participant_id the ID of the participant
	 * @param object the object sent out to or received from the network
	 */
	public PosEntityEvent(String pos_entity_id, Integer participant_id, Object object) {
		this.pos_entity_id = pos_entity_id;
	    this.participant_id = participant_id;
		this.object = object;
    	this.trace_id = DistributedTraceContextManager.getTraceId();
	}
	
	/**
	 * @return the ID of the POS entity involved in the connection
	 */
	public final String getPosEntityId() {
		return pos_entity_id;
	}
	
	/**
	 * @return the ID of the participant
	 */
	public final Integer getParticipantId() {
		return participant_id;
	}
	
	/**
	 * @return an object which is sent out to or received from the network
	 */
	public final Object getObject() {
		return object;
	}
	
	/**
	 * @return the POS entity ID object built from the entity ID and participant ID
	 */
	PosEntityId getPosEntityIdObject() {
		// Builds a new id object on every call from the stored entity and participant ids; a null
		// participant id is passed through.
		return PosEntityProcessor.createPosEntityId(pos_entity_id, participant_id);
	}
	
	public String getTraceId() {
		return trace_id;
	}
	
	@Override
	public String toString() 
	{
		// If an object is present, the string is only the object's text. The entity and
		// participant ids appear only when the object is null, and then the text shows
		// object=[null].
		if (object != null) {
			return object.toString();
		}	else {
			return "PosEntityEvent object=[" + object + "] pos_entity_id=[" + pos_entity_id + "] participant_id=[" + participant_id + "]";	
		}
	}
}
