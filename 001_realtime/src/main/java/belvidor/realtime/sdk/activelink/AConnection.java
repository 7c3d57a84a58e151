package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * AConnection class is a base class for all connections.
 * 
 */
public abstract class AConnection {

    
    /* -- Variables -- */
    
    private String owner;
    private Queue queue;
    private ALinkMessageParser parser;
    private ActiveLinkConfigManager.AConnectionConfiguration config;
    
    protected IActiveLinkPerfMonInstance perfmon_instance = null;
    /**
     * Stays 0 unless a subclass sets it; used to describe the connection in text.
     */
    protected int priority;
    
    
    /* -- Constructors -- */
    
    /**
     * This constructor should only really be used by derivatives of the {@link AConnection} class.
     * 
     * @param owner
     *                                 to indicate an owner of this AConnection object (ie the port service)
     * @param queue
     *                                 to enqueue events on
     * @param parser
     *                                 to use to manipulate active link messages
     * @param perfmon_instance
     *                                 instance
     */
    AConnection (String owner,
            Queue queue,
            ALinkMessageParser parser, 
            IActiveLinkPerfMonInstance perfmon_instance, 
            ActiveLinkConfigManager.AConnectionConfiguration configuration) {
        
        // Only owner is checked; queue, parser, perfmon instance and configuration may be null.
        if (owner == null) {
        	throw new XInvalidInput("Method parameter 'owner' may not be null.");
        }
		this.owner = owner;
		this.queue = queue;	
		this.parser = parser;
		this.perfmon_instance = perfmon_instance;
        this.config = configuration;
    }
    
    
    /* -- Public methods -- */
    
    /**
     * Returns true if connection is connected to its partner, false otherwise.
     * 
     * @return true if connected, false otherwise.
     */
    public abstract boolean isConnected();
    
    
    /**
     * Closes the connection.
     */
    public void close() {
    }
    
    
    /**
     * Opens the connection.
     */
    public void open() {
    }
    
    
    /**
     * Retrieves the active link perfmon instance associated with this connection
     * 
     * @return IActiveLinkPerfMonInstance
     */
    public IActiveLinkPerfMonInstance getPerfInstance() {
    	return perfmon_instance;
    }
    
    
    /**
     * Returns the queue that the events are picked up from.
     * 
     * @return Queue
     */
    public Queue getQueue() {
    	return queue;
    }
    
    
    /**
     * Gets the owner of the connection object.
     * 
     * @return String
     */
    public String getOwner() {
    	return owner;
    }
    
    
    /**
     * Processes an ActiveLink event.
     * 
     * @return ActiveLinkEvent
     */
    public ActiveLinkEvent processEvent(Object event) throws Exception {
     
        // ignore any event object which isn't ours/which belongs to someone else
        if (event instanceof Timer.Event) {
        	Timer.Event timer_event = (Timer.Event)event;
            // Only events whose handler is owned by this connection are dispatched; handlers of
            // other connections are left alone.
            if (timer_event.user_ref instanceof ATimerEventHandler) {
                ATimerEventHandler handler = (ATimerEventHandler) timer_event.user_ref;
                if (handler.getOwner() == this) {
                    return handler.handle(timer_event);
                }
            }
        }
        
        // null tells the caller this connection did not handle the event.
        return null;
    }    
    
    /**
     * Resynchronise this AConnection to take changes in configuration.
     * The configuration changes are contained in the new AConnectionConfiguration object
     * passed in. The base implementation does nothing.
     */
    public void resync(ActiveLinkConfigManager.AConnectionConfiguration new_config) throws Exception {
        // Subclasses can issue more specific resync actions
    }
    
    
    /**
     * Sets an ActiveLink performance instance.
     * 
     * @param perfmon_instance
     *                                instance
     */
    public void setPerfInstance(IActiveLinkPerfMonInstance perfmon_instance) {
    	// Subclasses read the perfmon_instance field directly, so a replacement takes effect on
    	// its next use.
    	this.perfmon_instance = perfmon_instance;
    }

    
    /**
     * Returns a description of this connection's priority, used to identify the connection in traced messages.
     * 
     * @return String
     */
    public String getActiveLinkConnSeqNr() {
    	return "(priority " + priority + ")";
    }
    
    
    /* -- Protected methods -- */
    
    
    /**
     * Get a reference to the configuration for this connection.
     * 
     * @return object contining configuration relevant to this connection only.
     */
    protected ActiveLinkConfigManager.AConnectionConfiguration getConfiguration() {
        return this.config;
    }
    
    
    /**
     * Set the configuration for this connection.
     * 
     * @param config
     *                                the new configuration
     */
    protected void setConfiguration(ActiveLinkConfigManager.AConnectionConfiguration config) {
        this.config = config;
    }
    
    
    /**
     * Gets the message parser to be used with the ActiveLink protocol.
     * 
     * @return ALinkMessageParser
     */
    protected ALinkMessageParser getParser() {
    	return parser;
    }
    
    /**
     * True if the specified message should be traced to the event recorder, false otherwise
     * 
     * @param message   Active Active message
     * @return          true of false
     * 
     * @exception       XBelvidor Thrown when parsing the message   
     */
    protected boolean shouldTraceMessage(ActiveActiveMessage message) throws XBelvidor {

        // Status updates (type 3) are never traced; leadership election messages are traced only
        // when the system property enables it.
        return (    message.getMsgType() != 3 && 
                  ( SystemProperties.shouldTraceLeadershipElection() || 
                          ! ActiveActiveLeadershipElectionMsg.isLeadershipElectionMsg(message.getMsgType())));
    }
}
