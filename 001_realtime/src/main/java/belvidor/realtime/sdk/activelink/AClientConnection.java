package belvidor.realtime.sdk.activelink;

import java.util.Date;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ActiveLinkContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageFromActiveActivePartner;
import belvidor.realtime.sdk.eventrecorder.events.ActiveLinkMessageToActiveActivePartner;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;

/**
 * Client connections pick up where the {@link AConnection} class leaves off. Most notably
 * they implement the online protocol specifics for client/server connections.
 * 
 */
public abstract class AClientConnection extends AConnection {
    
    
    /* -- Variables -- */
        
    private TimedHashtable rsp_handlers = null;
    /**
     * Both start at -1 and are set by initId when the connection is opened.
     */
    private  long current_id = -1L;
    private  long last_time_update = -1L;
    /**
     * Status updates sent since the last status update response; reset to 0 by a type 3 response
     * or a reconnect.
     */
    private int status_update_messages_sent = 0;
    private StatusUpdateSend status_update_send = null;
    /**
     * Milliseconds; 0 or less stops open() from creating the keep-alive timer.
     */
    private int status_update_interval;
    private int status_update_disconnect_threshold;
    
    /**
     * Guards both in-flight counts so perfmon always receives the sum of one consistent pair.
     */
    private Object in_flight_counter_mutex = new Object();
    
    
    //SAF messages
    private int saf_queue_in_flight = 0;
    private int state_queue_in_flight = 0;
    
    /* -- Constructors -- */
    
    /**
     * This constructor should only really be used by derivatives of the {@link AClientConnection} class.
     * 
     * @param owner
     *                     to indicate an owner of this AClientConnection object (ie the port service)
     * @param queue
     *                     to enqueue events on
     * @param parser
     *                     to use to manipulate active link messages
     * @param perfmon_instance
     *                     instance
     */
    public AClientConnection(String owner, Queue queue, ALinkMessageParser parser, IActiveLinkPerfMonInstance perfmon_instance, 
    		ActiveLinkConfigManager.ClientConnectionConfiguration configuration) {
        super(owner, queue, parser, perfmon_instance, configuration);
        // E.g. a configured value of 30 gives 30000.
        status_update_interval = SystemProperties.getActiveLinkStatusUpdateInterval() * 1000;        // Seconds converted to ms
        status_update_disconnect_threshold = SystemProperties.getActiveLinkStatusUpdateDisconnectThreshold();
    }
    
    /* -- Public methods -- */
    
    /**
     * Returns true if connection is up, otherwise false.
     */
    @Override
    public abstract boolean isConnected();
    
    /**
     * Reconnects the connection.
     */
    protected abstract void reconnect() throws Exception;
    
    /**
     * Send a message across the connection.
     */
    protected abstract void send(ActiveActiveMessage msg) throws Exception;
    
    /**
     * This method adds an active link SAF request to to the SAF queue which will be processed by the connection.
     */
    public abstract void storeAndForward(ActiveActiveMessage active_msg) throws Exception;
    
    /**
     * Informs AAA for a SAF messsage that the message is completed, and (if it was a reversal) that its original message
     * is completed.
     */
    protected abstract void safMessageCompleted(ActiveActiveMessage response) throws Exception;
    
    /**
     * Records the number of messages in flight for the given queue and reports the total to perfmon.
     */

    void updateSAFQueueInflight(int num_in_flight, EQueueTypes queue_type) {
        
            // Each call replaces the count for one queue only; an unrecognised queue type changes
            // neither count but the sum is still reported.
            synchronized (in_flight_counter_mutex) {
                if (EQueueTypes.SAF_QUEUE == queue_type) {
                    saf_queue_in_flight = num_in_flight;
                } else if (EQueueTypes.STATE_QUEUE == queue_type) {
                    state_queue_in_flight = num_in_flight;
                }
                perfmon_instance.updateSafMessagesInFlight(saf_queue_in_flight + state_queue_in_flight);
            }
        
    }

    /**
     * Sends an active link online request message across the connection.
     * 
     * @param msg
     *                     msg to send.
     * @param echo_data
     *                     data to add to the response. See ActiveLinkEvent.OnlineResponseMessage.
     * @param timeout_period
     *                     timeout period to associate with this request before timing out
     */
    public void sendOnline(ActiveActiveMessage msg, Object echo_data, Object timeout_data, long timeout_period) throws Exception {
        // When disconnected the message is dropped silently: no id, no handler, no trace and no
        // perfmon update.
        if (!isConnected()) {
            return;
        }
        // If field 5 is already set, no handler is registered, so a response to this message is
        // not matched and no timeout event is produced.
        if (!msg.isFieldSet(5)) {
            // just set the message number if it isn't already set
            long id = nextId();
            msg.putMessageNr(id);
            HandlerContainer container = new HandlerContainer();
            container.echo_data = echo_data;
            container.timeout_data = timeout_data;
            container.original_message = msg;
            container.original_msg_data = msg.toMsg();
            // The entry leaves the table either through a matching response or on expiry, which
            // processEvent turns into an OnlineRequestTimeout.
            rsp_handlers.put(new Long(id), container, timeout_period);
        }
        send(msg);
        
        if (shouldTraceMessage(msg))
        {
	        ActiveLinkMessageToActiveActivePartner event_record = new ActiveLinkMessageToActiveActivePartner(
	        		new AContext[] { 
	        			new ActiveLinkContext(getOwner()), 
	        			new ApplicationContext(App.getName()),
	        			new MessageContext(msg.getMsgType())
	        			},
	        		new Object[] { msg, msg.getMessageDesc(), getActiveLinkConnSeqNr() });
	        
	        event_record.setData(msg.getBinaryEventData());
	        EventRecorder.recordEvent(event_record);
        }
	        
        // Decremented again when the response is matched or the request times out.
        perfmon_instance.incrementOnlineMessagesInFlight();
        perfmon_instance.updateOnlineMessageSent();
    }
    
    /**
     * Processes an active link event.
     * 
     * @return ActiveLinkEvent
     */
    @Override
	public ActiveLinkEvent processEvent(Object event) throws Exception {
        // ignore any event object which isn't ours/which belongs to someone else
        if (event instanceof TimedHashtable.Element) {
            Object value = ((TimedHashtable.Element) event).value;
            if (value instanceof HandlerContainer) {
                HandlerContainer handlers = (HandlerContainer) value;
                // Only containers created by this connection count; other elements are passed on
                // to the base class.
                if (handlers.getMyOwner() == this) {
                    perfmon_instance.decrementOnlineMessagesInFlight();
                    return new ActiveLinkEvent.OnlineRequestTimeout(
                                    handlers.original_message,
                                    handlers.original_msg_data,
                                    handlers.timeout_data,
                                    getOwner());
                }
            }
        }
        // let the base class handle timer events
        return super.processEvent(event);
    }
    
    /**
     * @see AConnection#open()
     */
    @Override
	public void open() {
        super.open();
        // Created here, so sendOnline and response handling need open() first. Opening again
        // replaces the table and earlier pending handlers are no longer matched.
        this.rsp_handlers = new TimedHashtable<Long, HandlerContainer>(getQueue(), 0L);
        initId();
        
        // Associate the keep alive timer with the connection
        if (status_update_interval > 0) {
            // Each StatusUpdateSend fires once; onTimeout creates the next one.
            status_update_send = new StatusUpdateSend();
        }
    }
    
    /**
     * @see AConnection#close()
     */
    @Override
	public void close() {
        try {
            super.close();
        } finally {
            // In finally so the keep-alive timer is stopped even when the base close throws.
            if (status_update_send != null) {
                status_update_send.stopTimer();
            }
        }
    }
    
    public IActiveLinkPerfMonInstance getPerfmonInstance(){
    	return this.perfmon_instance;
    }
    
    /**
     * Returns connection priority description
     * 
     * @return connection priority description
     */
    public String getConnectionPriortyDesc() {
        return "PRIORTY " + priority;
    }
    
    
    /**
     * Processes a response from the server connection.
     * 
     * @param response
     *                 msg to process
     */
    @Deprecated
    public void processResponseFromServerConnection(ActiveActiveMessage response) throws Exception {
            
    	// Type 3 responses only reset the status update counter and get no further processing.
    	if (processResponseToLinkStatusUpdate(response))
            return;
    	if (response.isStoreAndForwardMessage())	
    		processResponseToSafMessageFromServerConnection(null,response);
    	else
    		processResponseToOnlineMessageFromServerConnection(null,response);
    }
	
    /**
     * Processes a response from the server connection.
     * 
     * @param response_event
     */
	public void processResponseFromServerConnection(ActiveLinkEvent.OnlineResponseMessage response_event) throws Exception {
		
		ActiveActiveMessage response = response_event.getLinkMessage();
		
		if (processResponseToLinkStatusUpdate(response))
            return;

		processResponseToOnlineMessageFromServerConnection(response_event,response_event.getLinkMessage());		
	}

	/**
     * Processes a response from the server connection.
     * 
     * @param response_event
     */
    public void processStoreAndForwardResponseFromServerConnection(ActiveLinkEvent.StoreAndForwardResponse response_event) throws Exception {
        ActiveActiveMessage response = response_event.getLinkMessage();

        if (processResponseToLinkStatusUpdate(response)) {
            return;
        }

        processResponseToSafMessageFromServerConnection(response_event, response_event.getLinkMessage());
    }
	
	private boolean processResponseToLinkStatusUpdate(ActiveActiveMessage response) throws Exception
	{
	    // Type 3 is the link status update message that StatusUpdateSend sends.
	    if (response.getMsgType() == 3) {
            status_update_messages_sent = 0;
            return true;
        }
	    
	    return false;
	}

	private void processResponseToOnlineMessageFromServerConnection(ActiveLinkEvent.OnlineResponseMessage response_event,ActiveActiveMessage response) throws Exception 
	{
		// Matched by message number; a response arriving after its timeout, or with no registered
		// request, finds no entry and is ignored.
		HandlerContainer handler_container = (HandlerContainer) rsp_handlers.remove(new Long(response.getMessageNr()));
        if (handler_container != null) {
            if (response_event != null)
            	response_event.setOriginalMessage(handler_container.original_message);
            perfmon_instance.decrementOnlineMessagesInFlight();
            perfmon_instance.updateOnlineResponseReceived(Timing.timeMillis() - handler_container.sys_time_when_added);
        } 	
	}
    
    private void processResponseToSafMessageFromServerConnection(ActiveLinkEvent.StoreAndForwardResponse response_event, ActiveActiveMessage response) throws Exception {
        safMessageCompleted(response);
    }
	
	
    /**
     * Processes a response from the partner. Link status update responses reset the status update counter, and responses
     * matching a pending request produce an online response event. Note: This method does not process timer events (ie
     * response timeouts or perfmon events).
     * 
     * @return ActiveLinkEvent
     */
	protected ActiveLinkEvent processResponse(ActiveActiveMessage response, byte[] msg_data) throws Exception {

        // Same status update check as processResponseToLinkStatusUpdate, but the event is returned
        // to the caller.
        if (response.getMsgType() == 3) {
            status_update_messages_sent = 0;
            return ActiveLinkEvent.IMPLEMENTATION_EVENT;
        }
        HandlerContainer handlers = (HandlerContainer) rsp_handlers.remove(new Long(response.getMessageNr()));
        if (handlers != null) {
            perfmon_instance.decrementOnlineMessagesInFlight();
            perfmon_instance.updateOnlineResponseReceived(Timing.timeMillis() - handlers.sys_time_when_added);
            
            if (shouldTraceMessage(response))
            {
	            ActiveLinkMessageFromActiveActivePartner event_record = new ActiveLinkMessageFromActiveActivePartner(
	            		new AContext[] { 
	            			new ActiveLinkContext(getOwner()), 
	            			new ApplicationContext(App.getName()),
	            			new MessageContext(response.getMsgType())
	            			},
	            		new Object[] { response, response.getMessageDesc(), getActiveLinkConnSeqNr() });
	            
	            event_record.setData(response.getBinaryEventData());
	            EventRecorder.recordEvent(event_record);
            }
            
            // echo_data and the original message given to sendOnline are handed back with the
            // response.
            return new ActiveLinkEvent.OnlineResponseMessage(response, msg_data, handlers.echo_data, handlers.original_message, getOwner());
        }
        // this response did not match up with a pending request
        //
        // drop non matched response messages
        return ActiveLinkEvent.IMPLEMENTATION_EVENT;
    }

    
    /**
     * Generate an ActiveLink message id. Thread safe method.
     * 
     * @return the next message id suitable for sending out a ActiveLink message
     */
    private synchronized long nextId() {
        // Synchronized so the rebase and the increment happen atomically for the timer and the
        // senders.
        updateCurrrentIdWithTime();
        return current_id++;
    }

    /**
     * Rebases the current id on the current time once more than a second has passed since the last update.
     */
    private void updateCurrrentIdWithTime() {
        // Must only be called while holding this object's lock, as nextId does.
        long now = System.currentTimeMillis();
        if (now - last_time_update > 1000L) {
            // A 14-digit seconds timestamp times 10000 gives an 18-digit value, below
            // Long.MAX_VALUE (about 9.2e18), leaving room for 10000 ids per second.
            current_id = Long.parseLong(new DateTime(new Date(now)).get("yyyyMMddHHmmss")) * 10000;
            last_time_update = now;
        }
    }

    /**
     * This should be called when first initializing ActiveLink
     */
    private void initId() {
        long now = System.currentTimeMillis();
        // The 17-digit millisecond timestamp times 10 lands in the same scale as the seconds
        // rebase: seconds times 10000 plus milliseconds times 10.
        current_id = Long.parseLong(new DateTime(new Date(now)).get("yyyyMMddHHmmssSSS")) * 10L;
        last_time_update = now;
    }
    
    /**
     * Contains all handlers for a particular request
     */
    private class HandlerContainer {

        /** sys time when we added this item into the collection */
        private long sys_time_when_added = Timing.timeMillis();

        /** Data to attach to response */
        private Object echo_data;

        /** Data to attach to the timeout event */
        private Object timeout_data;

        /** Original message */
        private ActiveActiveMessage original_message;

        /** Original message data */
        private byte[] original_msg_data;

        /**
         * Lets processEvent tell whether an expired element belongs to this connection.
         */
        private AClientConnection getMyOwner() {
            return AClientConnection.this;
        }
    }
    
    /**
     * Sends link status update messages to the partner at regular intervals
     */
    private class StatusUpdateSend extends ATimerEventHandler {
        
        public StatusUpdateSend() {
            // Fires once after status_update_interval milliseconds.
            super(getQueue(), status_update_interval);
        }
        
        @Override
		public AConnection getOwner() {
            return AClientConnection.this;
        }
        
        @Override
		public ActiveLinkEvent onTimeout(Timer.Event event) throws Exception{
            try {
                if (isConnected()) {
                    // A threshold of 0 or less disables reconnecting. With a threshold of N, the
                    // reconnect happens on the timeout after N+1 updates went unanswered.
                    if (status_update_disconnect_threshold > 0 && status_update_messages_sent > status_update_disconnect_threshold) {
                        status_update_messages_sent = 0;
                        reconnect();                             
                        return ActiveLinkEvent.IMPLEMENTATION_EVENT;
                    }
                    ActiveActiveMessage msg = getParser().newMsg();
                    msg.putMsgType(3);
                    msg.setResponseStatus(false);
                    msg.setStateUpdateStatus(true);
                    // Status updates draw from the same id sequence but register no handler; their
                    // responses are recognised by type 3.
                    msg.putMessageNr(nextId());
                    // outgoing SAF and state queue sizes
                    msg.putField(11, Integer.toString(perfmon_instance.getOutgoingSafQueueSize()));
                    msg.putField(12, Integer.toString(perfmon_instance.getOutgoingStateQueueSize()));
                    send(msg);
                    status_update_messages_sent++;
                }
            } finally {
                // In finally so the next update is always scheduled, also when disconnected, after
                // a reconnect, or when send throws.
                status_update_send = new StatusUpdateSend();
            }
            
            return ActiveLinkEvent.IMPLEMENTATION_EVENT;
        }
    }
    
    
    enum EQueueTypes {
        
        SAF_QUEUE("SAF Queue"),
        
        STATE_QUEUE("State Queue");

        private String name;
        
        EQueueTypes(String name) {
            this.name = name;
        }

        String getName() {
            return this.name;
        }
    }
}
