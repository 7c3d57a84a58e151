package belvidor.realtime.sdk.node;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringJoiner;
import java.util.Vector;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.events.ConnectionMovedToNormalState;
import belvidor.realtime.sdk.eventrecorder.events.ConnectionMovedToSuspectState;
import belvidor.realtime.sdk.eventrecorder.events.SuspectConnectionDetectionEnabled;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.ipc.TcpServerSapNode;
import belvidor.realtime.sdk.ipc.XFailedToRegisterSap;
import belvidor.realtime.sdk.ipc.XSSLNotSupported;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XAbstractMethodCalled;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Package level interface extended by Interchange Driver classes for use by
 * nodes.Node.
 */
public abstract class AInterchange
{
    //----------------------------------------------------------------------
    // Private or protected
    //----------------------------------------------------------------------

    protected static final int Type_CLIENT = 0;
    protected static final int Type_SERVER = 1;
    
    /**
     * Application context added to events recorded through
     * {@link #recordEvent(AEventRecord)} when the event has none.
     */
    protected ApplicationContext app_context = null;

    /**
     * Interchange context added to events recorded through
     * {@link #recordEvent(AEventRecord)} when the event has none.
     */
    protected InterchangeContext interchange_context = null;


    // to keep track of the transaction request to the external switch
    private TimedHashtable<String, ASuspectStateEntity> switch_keys_to_suspect_entity = null;
    /**
     * Zero keeps suspect detection off unless the extended data gives a positive value.
     */
    protected int suspect_detection_failure_threshold = 0;
    // Default number of overlooked attempts before an entity is tested again.
    protected int suspect_overlook_threshold = 100;

    /** Used to hold the node specific configuration */
    protected InterchangeConfiguration interchange_config  = null;

    /**
     * Holds details of a timer: the owning interchange, the timer name and
     * the echo data.
     */
    public class TimerUser
    {
        protected AInterchange interchange = null;
        protected String timer_name = null;
        protected Object echo_data = null;

        /**
         * @belvidor.javadoc
         * 
         * @param interchange
         * @param timer_name
         * @param echo_data     
         */
        public TimerUser(AInterchange interchange, String timer_name, Object echo_data)
        {
            this.interchange = interchange;
            this.timer_name = timer_name;
            this.echo_data = echo_data;
        }

        /**
         * @belvidor.javadoc
         * 
         * @return NA  
         */
        public AInterchange getInterchange()
        {
            return this.interchange;
        }

        /**
         * @belvidor.javadoc
         * 
         * @return NA  
         */
        public String getTimerName()
        {
            return this.timer_name;
        }

        /**
         * @belvidor.javadoc
         * 
         * @return NA  
         */
        public Object getEchoData()
        {
            return this.echo_data;
        }

        /**
         * @belvidor.javadoc
         * 
         * @param timer_name     
         */
        public void putTimerName(String timer_name)
        {
            this.timer_name = timer_name;
        }

        /**
         * @belvidor.javadoc
         * 
         * @param echo_data     
         */
        public void putEchoData(Object echo_data)
        {
            this.echo_data = echo_data;
        }
    }


    //----------------------------------------------------------------------
    // Initialization
    //----------------------------------------------------------------------

    /**
     * Must be overridden. Called by the node to initialize the interchange.
     * 
     * @param name
     *            The name of the interchange.
     * @param config_data
     *            Configuration data which is specific to this interchange.
     * @param event_q
     *            The main event queue of the node, with which endpoints can
     *            register.
     * 
     * @throws Exception
     *             If initialization fails.
     * 
     * @belvidor.realtime.internal
     */
    protected abstract void init(String name, String config_data, Queue event_q) throws Exception;

    
    //----------------------------------------------------------------------
    // Shutdown
    //----------------------------------------------------------------------

    /**
     * Closes the interchange.
     * 
     * @throws Exception
     */
    protected abstract void close() throws Exception;


    //----------------------------------------------------------------------
    // Endpoint event handling
    //----------------------------------------------------------------------

    /**
     * Called by the node when an endpoint connects.
     * 
     * @param e
     *     
     * @throws Exception
     *             Handle this exception in a similar fashion to 
     *             {@link #processEndpointData}.
     */
    protected abstract void processEndpointConnected(Sap.ConnectEvent e) throws Exception;


    /**
     * Called by the node when an {@link Sap.DataEvent}
     * occurs.
     * 
     * @param e
     *      
     * @throws Exception
     */
    protected abstract void processEndpointData(Sap.DataEvent e) throws Exception;


    /**
     * The method will called by the node if the endpoint disconnects.
     *
     * @param e
     *
     * @throws Exception
     */
    protected abstract void processEndpointDisconnected(Sap.DisconnectEvent e) throws Exception;


    /**
     * Called by the node if an {@link Sap.ErrorEvent}
     * occurs. The default implementation rethrows the exception carried by
     * the event, wrapping it in an {@link XSoftwareFailure} if it is not an
     * {@link Exception}.
     * 
     * @param e
     *      
     * 
     * @throws Exception
     */
    protected void processEndpointError(Sap.ErrorEvent e) throws Exception
    {
        // Checked exceptions and runtime exceptions are rethrown as they are. Errors and other
        // Throwables are wrapped, because this method may only throw Exception.
        if (e.exception instanceof Exception)
        {
            throw (Exception) e.exception;
        }
        else
        {
            throw new XSoftwareFailure(e.exception);
        }
    }

    /**
     * @belvidor.javadoc
     * 
     * 
     * @param param A String containing parameters for the OPEN command.
     * @param endpoint A reference to the connected management interface
     * 				   initiating the command.
     * 
     * @throws Exception
     */
    public abstract void processOpenCommand(String param , IEndpoint endpoint) throws Exception;
    
    /**
     * @belvidor.javadoc
     * 
     * 
     * @param endpoint A reference to the connected management interface
     * 				initiating the command.
     * 
     * @throws Exception
     */
    public abstract void processCloseCommand(IEndpoint endpoint) throws Exception;

    /**
     * @belvidor.javadoc
     *
     * @param endpoint
     */
    final protected void processVersionCommand(IEndpoint endpoint) throws Exception
    {
        String      version_str = processVersionCommand();
        
        // The reply is the driver's version text followed by the concrete class name of the
        // driver.
        endpoint.send(version_str + " driven by " + this.getClass().getName());
    }
    
    /**
     * @belvidor.javadoc
     *
     * @return
     * @throws Exception
     */
    public abstract String processVersionCommand() throws Exception;


    /**
     * @belvidor.javadoc
     *
     * Passes the single parameter on to {@link #processTraceCommand(String[], IEndpoint)}.
     * 
     * @param param A String containing parameters for the TRACE command.
     *
     * @param endpoint A reference to the connected management interface
     * 				   initiating the command.
     */
    public void processTraceCommand(String param, IEndpoint endpoint) throws Exception
    {
        processTraceCommand(new String[] { param }, endpoint);
    }
 
    /**
     * @belvidor.javadoc
     *
     * @param param A String array containing parameters for the TRACE command.
     * @param endpoint A reference to the connected management interface
     * 				   initiating the command.
     *
     * @throws Exception
     */
    public void processTraceCommand(String[] param, IEndpoint endpoint) throws Exception
    {
        // Default implementation 
    }
    
    /**
     * Returns details describing the current interchange status.
     *
     * @return A description of the interchange or null if there is currently no information.
     *
     */
    public String getCurrentDetails()
    {
        // Default implementation
        return null;
    }
    
    /**
     * @belvidor.javadoc
     * 
     * 
     * @param param A String containing parameters for the AASfwd command.
     * @param endpoint A reference to the connected management interface
     * 				   initiating the command.
     *
     * @throws Exception
     */
    public void processAASfwdCommand(String param, IEndpoint endpoint) throws Exception
    {
        ActiveLink          active_link = getActiveLink();
        String              resp;

        // getActiveLink returns null by default, so a subclass must override it for the command to
        // do anything.
        if (active_link == null)
        {
            endpoint.send("Application is not configured for active/active.");
            return;
        }
        // The command word is matched case-insensitively. "?" is matched exactly.
        if (param.equalsIgnoreCase("START"))
        {
            active_link.startQueues();
            endpoint.send("OK");
        }
        else if (param.equalsIgnoreCase("STOP"))
        {
            active_link.stopQueues();
            endpoint.send("OK");
        }
        else if (param.equalsIgnoreCase("STATUS"))
        {
            resp = active_link.getQueuesStatus();
            endpoint.send(resp);
        }
        else if (param.equals("?"))
        {
            resp = active_link.isQueuesStopped();
            endpoint.send(resp);
        }
        else
        {
            endpoint.send("Invalid parameters.");
        }
    }

    /**
     * @belvidor.javadoc
     *
     * @param param A String array containing parameters for the AASfwd command;
     *              the command is at index 1 and the active link priority (or ALL) at index 2.
     * @param endpoint A reference to the connected management interface
     * 				   initiating the command.
     *
     * @throws Exception
     */
    public void processAASfwdCommand(String[] param, IEndpoint endpoint) throws Exception
    {
        if (getActiveLinks() == null)
        {
            endpoint.send("Application is not configured for active/active.");
            return;
        }

        // Expects at least three elements, with the command at index 1 and the target at index 2.
        // A shorter array throws ArrayIndexOutOfBoundsException.
        String command = param[1];
        String active_link_instance = param[2];
        ArrayList<ActiveLink> active_links = new ArrayList<>();

        if ("ALL".equalsIgnoreCase(active_link_instance))
        {
            active_links.addAll(getActiveLinks());
        }
        else
        {
            // A value that is neither ALL nor an integer throws NumberFormatException back to the
            // caller.
            int priority = Integer.parseInt(active_link_instance);

            // Only the first link with a matching priority is used, even if several share it.
            ActiveLink active_link = getActiveLinks().stream().filter(link -> link.getActiveLinkPriority() == priority).findFirst().orElse(null);
            if (active_link == null)
            {
                endpoint.send("No active link configured with priority '" + priority + "'");
                return;
            }
            active_links.add(active_link);
        }

        if (command.equalsIgnoreCase("START"))
        {
            for (ActiveLink link : active_links)
            {
                link.startQueues();
            }
            endpoint.send("OK");
        }
        else if (command.equalsIgnoreCase("STOP"))
        {
            active_links.forEach(link -> link.stopQueues());
            endpoint.send("OK");
        }
        else if (command.equalsIgnoreCase("STATUS"))
        {
            StringJoiner buf = new StringJoiner(System.lineSeparator());

            for (ActiveLink link : active_links)
            {
                buf.add(link.getQueuesStatus());
            }
            endpoint.send(buf.toString());
        }
        else if (command.equals("?"))
        {
            StringJoiner buf = new StringJoiner(System.lineSeparator());
            active_links.forEach(link -> buf.add(link.isQueuesStopped()));
            endpoint.send(buf.toString());
        }
        else
        {
            endpoint.send("Invalid parameters.");
        }
    }
    
    /**
     * @belvidor.javadoc
     * 
     * @param param
     * @param endpoint
     * @throws Exception
     */
    public void processAASfwdResubmitCommand(String param, IEndpoint endpoint) throws Exception
    {
        String[]    msg_nr_list = null;
        String      resp;

        if (getActiveLinks() == null)
        {
            endpoint.send("Application is not configured for active/active.");
            return;
        }
        
        // Each comma-separated number is handled on its own. One invalid entry does not stop the
        // rest, and each outcome gets its own line in the reply.
        msg_nr_list = Pack.split(param, ',');
        
        resp = "";
         
        for (int i = 0; i < msg_nr_list.length; i++)
        {
            String  msg_nr = msg_nr_list[i];
            
            if (Validator.isValidN(msg_nr))
            {
                boolean resubmitted = false;
                
                // The first link that accepts the message number ends the search, so a message is
                // resubmitted on at most one link.
                for (ActiveLink active_link : getActiveLinks())
                {
                    if (active_link.resubmitMessage(Long.parseLong(msg_nr)))
                    {
                        resubmitted = true;
                        break;
                    }
                }
                
                if (resubmitted)
                {
                    resp += "\nMessage " + msg_nr + " resubmitted.\n";
                }
                else
                {
                    resp += "\nMessage " + msg_nr + " failed to resubmit.\n";
                }
            }
            else
            {
                resp += "\nInvalid msg_nr '" + msg_nr + "'.\n";
            }
        }
        
        endpoint.send(resp);
    }

    /**
     * @belvidor.javadoc
     * 
     * @param param
     * @param endpoint
     * @throws Exception
     */
    public void processAASfwdAbortCommand(String param, IEndpoint endpoint) throws Exception
    {
        String[]    msg_nr_list = null;
        String      resp;

        if (getActiveLinks() == null)
        {
            endpoint.send("Application is not configured for active/active.");
            return;
        }
        
        msg_nr_list = Pack.split(param, ',');
        
        resp = "";
         
        for (int i = 0; i < msg_nr_list.length; i++)
        {
            String  msg_nr = msg_nr_list[i];
            
            if (Validator.isValidN(msg_nr))
            {
                boolean aborted = false;
                
                // The first link that accepts the message number ends the search, so a message is
                // aborted on at most one link.
                for (ActiveLink active_link : getActiveLinks())
                {
                    if (active_link.abortMessage(Long.parseLong(msg_nr)))
                    {
                        aborted = true;
                        break;
                    }
                }
                
                if (aborted)
                {
                    resp += "\nMessage " + msg_nr + " aborted.\n";
                }
                else
                {
                    resp += "\nMessage " + msg_nr + " failed to abort.\n";
                }
            }
            else
            {
                resp += "\nInvalid msg_nr '" + msg_nr + "'.\n";
            }
        }
        
        endpoint.send(resp);
    }
    
    /**
     * @belvidor.javadoc
     * 
     * 
     * @param command 
     * @param param
     * @param endpoint
     * @throws Exception
     */
    public void processSetCommand(String command, String param, IEndpoint endpoint) throws Exception
    {
        
    }
    
    /**
     * @belvidor.javadoc
     * 
     * 
     * @param param
     * @param endpoint
     * @throws Exception
     */
    public void processSetCommand(String[] param, IEndpoint endpoint) throws Exception
    {
        // An empty array is ignored. A single element is passed on as a command with an empty
        // parameter. Elements after the second are dropped.
        if (param.length == 0)
        {
            return;
        }
        
        if (param.length == 1)
        {
            processSetCommand(param[0], "", endpoint);
        }
        else
        {
            processSetCommand(param[0], param[1], endpoint);
        }
    }
    
    /**
     * @belvidor.javadoc
     * 
     * 
     * @param param
     * @param endpoint
     * @throws Exception
     */
    public void processGetCommand(String param, IEndpoint endpoint) throws Exception
    {
       
    }
    
    /**
     * @belvidor.javadoc
     * 
     * 
     * @param param
     * @param endpoint
     * @throws Exception
     */
    public void processGetCommand(String[] param, IEndpoint endpoint) throws Exception
    {
        // Only the first element is passed on, and an empty array is ignored.
        if (param.length == 0)
        {
            return;
        }
        
        processGetCommand(param[0], endpoint);
    }
    
    /**
     * Requested timer timeout handler.
     *
     * @param user_data The TimerUser object of the expired timer.
     */
    public abstract void processTimerExpired(TimerUser user_data);


    /**
     * Manager request to resynchronize the interchange.
     * 
     * @param endpoint A reference to the connected management interface initiating the command.
     *        
     * @throws Exception If anything goes wrong during the resynchronization.
     */
    public abstract void processResyncCommand(IEndpoint endpoint) throws Exception;
    

    /**
     * @belvidor.javadoc
     * 
     * @param user_ref
     *             the object passed with the user event.
     * @throws Exception
     */
    public void processUserEvent(Object user_ref) throws Exception
    {
        // default implementation
    }


    /**
     * If the interchange has been configured for active/active
     * this method will be invoked when a partner node has connected.
     * 
     * @param event
     *      
     * @throws Exception
     */
    public abstract void processActiveActivePartnerConnected(ActiveLinkEvent.ActiveLinkConnected event) throws Exception;
    
    /**
     * If the interchange has been configured for active/active
     * this method will be invoked when a partner node has disconnected.
     * 
     * @param event
     *      
     * @throws Exception
     */
    public abstract void processActiveActivePartnerDisconnected(ActiveLinkEvent.ActiveLinkDisconnected event) throws Exception;


    /**
     * If the interchange has been configured for active/active
     * this method will be invoked when an active/active on-line 
     * message (request) is received from a partner node.
     * 
     * @param event
     *      
     * @throws Exception
     */
    public abstract void processActiveActiveOnlineMsgFromPartner(ActiveLinkEvent.OnlineRequestMessage event) throws Exception;
    

    /**
     * If the interchange has been configured for active/active
     * this method will be invoked when an active/active on-line 
     * response message is received from a partner node.
     * 
     * @param event
     *      
     * @throws Exception
     */
    public abstract void processActiveActiveOnlineRspFromPartner(ActiveLinkEvent.OnlineResponseMessage event) throws Exception;
    
    
    /**
     * If the interchange has been configured for active/active
     * this method will be invoked if an active/active on-line 
     * message times out when waiting for response from partner node.
     * 
     * @param event
     *      
     * @throws Exception
     */
    public abstract void processActiveActiveOnlineMsgToPartnerTimeout(ActiveLinkEvent.OnlineRequestTimeout event) throws Exception;
    

    /**
     * If the interchange has been configured for active/active
     * this method will be invoked if an active/active store and forward 
     * message is received from partner node.
     * 
     * @param event
     *           
     * @throws Exception
     */
    public abstract void processActiveActiveSafMsgFromPartner(ActiveLinkEvent.StoreAndForwardMessage event) throws Exception;


    /**
     * If the interchange has been configured for active/active
     * this method will be invoked when an active/active store & forward 
     * response message is received from a partner node.
     * 
     * @param event
     *      
     * @throws Exception
     */
    public abstract void processActiveActiveSafRspFromPartner(ActiveLinkEvent.StoreAndForwardMessage event) throws Exception;


    /**
     * If the interchange has been configured for active/active
     * this method will be invoked when a store and forward message to partner 
     * was aborted.
     * 
     * @param event
     *      
     * @throws Exception
     */
    public abstract void processActiveActiveSafMsgToPartnerAbort(ActiveLinkEvent.StoreAndForwardMessageAborted event) throws Exception;
    
    
    
    //----------------------------------------------------------------------
    // Additions to support multiple "instances" of Active Active Link.
    //----------------------------------------------------------------------


    /**
     * @belvidor.javadoc
     * 
     * @param event
     * 
     * @throws Exception
     */
    public abstract void processActiveActivePartnerNotConnectedEvent(ActiveActivePartnerNotConnectedEvent event) throws Exception;
    
    
    /**
     * Holds information that can be used to generate a
     * "processActiveActivePartnerNotConnectedEvent" event.
     */
    public class ActiveActivePartnerNotConnectedEvent
    {        
        private String                          interchange_name = null;
        private belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage   msg = null;        
                
        public ActiveActivePartnerNotConnectedEvent(String interchange_name, ActiveActiveMessage msg)
        {
            this.interchange_name = interchange_name;
            this.msg = msg;
        }
        
        public String getInterchangeName()
        {
            return this.interchange_name;
        }
        
        public belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage getMessage()
        {
            return this.msg;
        }
    }
    
    /**
     * Handles an integration user event. The default implementation does nothing.
     * 
     * @param event
     * 
     * @throws Exception  
     *
     * @see IntegrationEvent 
     */
    protected void processIntegrationUserEvent(IntegrationEvent event) throws Exception
    {        
    }
    
    /**
     * Used to identify the interchange.
     * 
     * @return The interchange name.
     * 
     * @belvidor.realtime.internal
     */
    public abstract String getName();
    
    
    /**
     * Get the state of the interchange.
     * 
     * @return Status
     */
    protected abstract int getState();


    /**
     * Used to identify if the interchange supports a manager initiated resynchronize command.
     * 
     * @return True is a resync command is supported.
     */
    public abstract boolean supportsResyncCommand();


    /**
     * @belvidor.javadoc
     * 
     * @return NA  
     */
    protected boolean isFreeThreaded() throws Exception
    {
        // Default implementation
        
        return false;
    }
    
    /**
     * If 'active/active' has been configured for this
     * interchange then this method can be used to access the related link.
     * 
     * @return an active link instance.
     */
    protected ActiveLink getActiveLink()
    {
        return null; 
    }
    
    
    /**
     * Get the threshold to be used for suspect connection detection.
     * 
     * @return Threshold for suspect detection.
     */
    protected int getSuspectDetectionFailureThreshold()
    {
    	return this.suspect_detection_failure_threshold;
    }

    /**
     * @belvidor.javadoc
     *
     * Parses the suspect connection thresholds from the interchange extended data.
     */
    protected void parseExtendedData()
    {
        // A missing entry leaves the default in place. A non-numeric value throws
        // NumberFormatException out of this method. interchange_config must already be set before
        // this is called.
        String failure_threshold = this.interchange_config.getExtendedData().get(ExtendedDataRecordType.SUSPECT_DETECTION_FAILURE_THRESHOLD);
        if(failure_threshold != null)
        {
            this.suspect_detection_failure_threshold = Integer.parseInt(failure_threshold);
        }

        String overlook_threshold = this.interchange_config.getExtendedData().get(ExtendedDataRecordType.SUSPECT_OVERLOOK_THRESHOLD);
        if(overlook_threshold != null)
        {
            this.suspect_overlook_threshold = Integer.parseInt(overlook_threshold);
        }
    }


    //----------------------------------------------------------------------
    // Protected
    //----------------------------------------------------------------------

    /**
     * @belvidor.javadoc
     *
     *
     * @param exc
     */
    protected void recordEvent(Throwable exc)
    {
        recordEvent(EventRecorder.constructEventRecord(exc));
    }


    /**
     * @belvidor.javadoc
     *
     *
     * @param event
     */
    protected void recordEvent(AEventRecord event)
    {
        // Contexts are added only where the event has none, so contexts set by the caller take
        // precedence.
        if(event.getContext(ApplicationContext.class) == null)
            event.addContext(app_context);

        if(event.getContext(InterchangeContext.class) == null)
            event.addContext(interchange_context);

        EventRecorder.recordEvent(event);
    }

    /**
     * @belvidor.javadoc
     *
     * Registers a request reference for suspect connection detection.
     *
     * @param ref
     * @param wrapper
     */
    protected void addRefForSuspectDetection(String ref, ASuspectStateEntity wrapper)
    {
        if(!shouldPerformSuspectDetection())
        {
            return;
        }

        this.switch_keys_to_suspect_entity.put(ref, wrapper);
    }

    /**
     * @belvidor.javadoc
     *
     * Updates suspect connection detection from the messages to the transaction manager in the action.
     *
     * @param action
     *
     */
    protected void removeRefForSuspectDetection(Action action) throws XBelvidor
    {
        // Each message to the transaction manager settles the entity it references. A
        // switch-inoperative response code counts as a failure, and any other code, or no code at
        // all, counts as a success.
        if(!shouldPerformSuspectDetection() || action.getMsgToTranmgr() == null)
        {
            return;
        }
        else
        {
            Vector msgs_to_tm = action.getMsgToTranmgr();
            Iterator iterator = msgs_to_tm.iterator();
            while(iterator.hasNext())
            {
                Iso8583Post msg_to_tm = (Iso8583Post)iterator.next();
                if(msg_to_tm.getResponseCode() != null && Iso8583.RspCode.isSwitchInoperative(msg_to_tm.getResponseCode()))
                {
                    notifyTransactionFailure(msg_to_tm.getUniqueReference());
                }
                else
                {
                    notifyTransactionSuccess(msg_to_tm.getUniqueReference());
                }
            }
        }
    }

    /**
     * @belvidor.javadoc
     *
     *
     * @param originating_req_switch_key
     */
    protected void setOriginatingRequestSwitchKeyOnThread(String originating_req_switch_key)
    {
        Thread thread = Thread.currentThread();
        // The key is stored only when the current thread is an InterchangeProcessor. On any other
        // thread the call has no effect.
        if(thread instanceof InterchangeProcessor)
        {
            InterchangeProcessor ip = (InterchangeProcessor)thread;
            ip.setOriginatingRequestSwitchKey(originating_req_switch_key);
        }
    }


    /**
     * @belvidor.javadoc
     *
     *
     * @param unique_ref
     */
    private void notifyTransactionFailure(String unique_ref)
    {
        // The reference is removed before the entity is counted, so a reference already taken out
        // by a timeout or an earlier response is counted only once.
        AInterchange.ASuspectStateEntity entity = this.switch_keys_to_suspect_entity.remove(unique_ref);
        if(entity != null)
        {
            entity.increaseSuspectDetectionFailureCount();
        }
    }

    /**
     * @belvidor.javadoc
     *
     *
     * @param unique_ref
     */
    private void notifyTransactionSuccess(String unique_ref)
    {
        // A response for a reference that is no longer tracked, for example one that has already
        // timed out, is ignored. The failure counted by the timeout is therefore not reversed.
        AInterchange.ASuspectStateEntity entity = this.switch_keys_to_suspect_entity.remove(unique_ref);
        if(entity != null)
        {
            entity.resetSuspectDetectionFailureCount();
        }
    }

    protected int getSuspectDetectionOverlookThreshold()
    {
        return this.suspect_overlook_threshold;
    }

    /**
     * @belvidor.javadoc
     *
     *
     */
    protected void initSuspectConnectionDetection()
    {
        if(!shouldPerformSuspectDetection())
        {
            return;
        }
        // The suspect timeout is configured in seconds, and the table expects milliseconds. For
        // example, a setting of 30 gives 30000.
        int timeout = this.interchange_config.getSuspectTimeout() * 1000;
        // The table is only created when detection is on. The add and remove paths check
        // shouldPerformSuspectDetection first, so they never touch a null table.
        this.switch_keys_to_suspect_entity = new TimedHashtable<>(new NoRspReceivedTimerCallback(), timeout);
        recordEvent(new SuspectConnectionDetectionEnabled(new AContext[] {new ApplicationContext(App.getName())},new Object[] {this.interchange_config.getSuspectTimeout(), getSuspectDetectionFailureThreshold(), getSuspectDetectionOverlookThreshold()}));
    }

    /**
     * @belvidor.javadoc
     *
     *
     * @return
     */
    protected boolean shouldPerformSuspectDetection()
    {
        // The failure threshold doubles as the on/off switch. A value of 0, the default when no
        // extended data is given, disables detection.
        return getSuspectDetectionFailureThreshold() > 0;
    }

    /**
     * @belvidor.javadoc
     *
     *
     * @return
     */
    protected List<ActiveLink> getActiveLinks()
    {
        return null;
    }

    /**
     * @belvidor.javadoc
     *
     *
     */
    protected AContext getAsContext()
    {
        // Subclasses that are recorded as a context must override this. The base method always
        // throws.
        throw new XAbstractMethodCalled(AInterchange.class, this.getClass(), "getAsContext");
    }

    //----------------------------------------------------------------------
    // Interchange status/condition definitions
    //----------------------------------------------------------------------

    /**
     * Constants representing the state an interchange's status/condition.
     */
    public static class StatusCondition
    {
        public static final byte OK = 0;
        public static final byte CRITICAL = 1;
        public static final byte SUSPECT = 2;
    }


    //----------------------------------------------------------------------
    // Inner classes
    //----------------------------------------------------------------------

    /**
     * An entity tracked for suspect connection detection. It moves to the
     * suspect state once its successive failures exceed the failure threshold,
     * and back to the normal state when its failure count is reset.
     */

    protected abstract class ASuspectStateEntity
    {
        public int nr_of_successive_failures = 0;
        public int overlooked_count = 0;
        public SuspectDetectionState state = SuspectDetectionState.NORMAL;

        /**
         * @belvidor.javadoc
         *
         *
         */
        public void increaseSuspectDetectionFailureCount()
        {
            // The count keeps rising even while already suspect, so the value reported when the
            // entity moves to suspect is the count at that moment. With a threshold of 3, the
            // fourth successive failure is the first to trigger.
            this.nr_of_successive_failures++;
            // Failures up to and including the threshold are tolerated. Only the first failure
            // past it changes state. With a threshold of 0 suspect detection is off, so nothing
            // registers entities and this is never reached through the table.
            if(this.nr_of_successive_failures <= getSuspectDetectionFailureThreshold())
            {
                return;
            }
            else if(SuspectDetectionState.SUSPECT.equals(this.state))
            {
                // Already suspect, so no second event is recorded and the overlook count is left
                // as it stands.
                return;
            }
            this.state = SuspectDetectionState.SUSPECT;
            // The overlook count starts again at zero on entering suspect, so the entity is
            // skipped for the full overlook threshold before it is tested again.
            this.overlooked_count = 0;
            recordEvent(new ConnectionMovedToSuspectState(new String[]{getIdentifier(), (this.nr_of_successive_failures + "")}));
        }

        /**
         * @belvidor.javadoc
         *
         *
         */
        public void resetSuspectDetectionFailureCount()
        {
            // A success clears both counters, even when the entity was never suspect.
            resetOverlookCount();
            this.nr_of_successive_failures = 0;
            // The normal-state event is recorded only on an actual transition from suspect back to
            // normal.
            if(SuspectDetectionState.NORMAL.equals(this.state))
            {
                return;
            }
            this.state = SuspectDetectionState.NORMAL;
            recordEvent(new ConnectionMovedToNormalState(new String[]{getIdentifier()}));
        }

        /**
         * @belvidor.javadoc
         *
         *
         */
        public final boolean isSuspect()
        {
            return SuspectDetectionState.SUSPECT.equals(this.state);
        }

        /**
         * @belvidor.javadoc
         *
         *
         */
        public final void overlookEntity()
        {
            this.overlooked_count++;
        }

        /**
         * @belvidor.javadoc
         *
         *
         */
        public final void resetOverlookCount()
        {
            this.overlooked_count = 0;
        }

        /**
         * @belvidor.javadoc
         *
         *
         * @return
         */
        public final boolean shouldTestEntity()
        {
            // With the default threshold of 100, a suspect entity is tested again after it has
            // been overlooked 100 times. With a threshold of 0 or less, it is always tested.
            return this.overlooked_count >= getSuspectDetectionOverlookThreshold();
        }

        /**
         * @belvidor.javadoc
         *
         *
         * @return
         */
        public abstract String getIdentifier();
    }


    private enum SuspectDetectionState
    {
        NORMAL,
        SUSPECT;
    }

    /**
     * @belvidor.javadoc
     *
     * Counts a timed-out request as a failure of its entity.
     */
    private static class NoRspReceivedTimerCallback implements TimedHashtable.IUser
    {
        @Override
        public void processElementTimeout(TimedHashtable.Element element)
        {
            // A timed-out request means no response arrived in time, and this is counted the same
            // as a switch-inoperative response.
            if(element.value instanceof ASuspectStateEntity)
            {
                ASuspectStateEntity wrapper = (ASuspectStateEntity)element.value;
                wrapper.increaseSuspectDetectionFailureCount();
            }
        }
    }

    /**
     * @belvidor.javadoc
     *
     *
     */
    protected class InterchangeConfiguration extends NodeConfiguration
    {
        private  boolean disable_source_node_kwp = false;
        private  boolean disable_sink_node_kwp = false;


        /**
         * @belvidor.javadoc
         *
         *
         * @throws Exception
         */
        InterchangeConfiguration(String node_name) throws Exception
        {
            super(node_name);
        }

        /**
         * @belvidor.javadoc
         *
         *
         */
        protected void disableSourceNodeKwp()
        {
            this.disable_source_node_kwp = true;
        }

        /**
         * @belvidor.javadoc
         *
         *
         */
        protected void disableSinkNodeKwp()
        {
            this.disable_sink_node_kwp = true;
        }

        /**
         * @belvidor.javadoc
         *
         *
         * @return NA
         */
        public String getSourceKwpName()
        {
            // Once disabled, the source key name is reported as null, whatever the base
            // configuration holds.
            if (disable_source_node_kwp)
            {
                return null;
            }
            else
            {
                return super.getSourceKwpName();
            }
        }

        /**
         * @belvidor.javadoc
         *
         *
         * @return NA
         */
        public String getSinkKwpName()
        {
            // Once disabled, the sink key name is reported as null, whatever the base
            // configuration holds.
            if (disable_sink_node_kwp)
            {
                return null;
            }
            else
            {
                return super.getSinkKwpName();
            }
        }


        /**
         * @belvidor.javadoc
         *
         *
         * @return NA
         */
        public String getUserParameters()
        {
            return super.getUserParameters();
        }

        /**
         * @belvidor.javadoc
         *
         *
         * @return NA
         */
        public int getSupportTeam()
        {
            return super.getSupportTeam();
        }


        /**
         * Set the participant_id
         *
         */
        protected void initParticipantId(Integer source_participant_id, Integer sink_participant_id)
        {
            if (SystemProperties.isMultiTenantEnvironment())
            {
                // A source node takes the source participant id. A pure sink node takes the sink
                // participant id. The source is checked first, so it wins when both names are set.
                if (getTranMgrSourceNodeName() != null)
                {
                    this.participant_id = source_participant_id;
                }
                else if (getTranMgrSinkNodeName() != null)
                {
                    this.participant_id = sink_participant_id;
                }

                // The id is also published to the thread's match data only when one was chosen.
                if (this.participant_id != null)
                {
                    ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.PARTICIPANT_ID, String.valueOf(this.participant_id.intValue()));
                }
            }
        }
    }

    /**
     * @belvidor.javadoc
     *
     *
     */
    public static class ExtendedDataRecordType
    {
        public static final String SUSPECT_DETECTION_FAILURE_THRESHOLD = "interchange:suspect_conn_failure_threshold";
        public static final String SUSPECT_OVERLOOK_THRESHOLD = "interchange:suspect_conn_overlook_threshold";
    }


    /**
     * @belvidor.javadoc
     *
     * @param col_name The name of the column containing the attribute.
     * @param rs The ResultSet containing the database data for this node.
     * @param col_no The column number for this attribute.
     * @param table_name The query used to populate this attribute.
     * @throws SQLException
     * @throws XNodeDbElementNotPresent
     *
     * @belvidor.realtime.internal
     */
    protected void doMandatoryCheck(String col_name, ResultSet rs, int col_no, String table_name)
    throws SQLException, XNodeDbElementNotPresent
    {
        // Must be called right after reading column col_no from rs, because wasNull refers to the
        // last column read.
        if(rs.wasNull())
        {
            throw new XNodeDbElementNotPresent(col_name, table_name,String.valueOf(col_no));
        }
    }

    /**
     * @belvidor.realtime.internal
     *
     * This method will be used to create a TcpServer SAP node for the tranmgr_sap_node for the sink and source
     * nodes.
     * @param event_q The main event queue (for registering sources/sinks)
     * @param interchange_config The configuration
     * @param is_source_node true if source node
     * @throws XSSLNotSupported
     * @throws XFailedToRegisterSap
     */
    protected TcpServerSapNode createTranMgrSap(Queue event_q, InterchangeConfiguration interchange_config, boolean is_source_node) throws XSSLNotSupported, XFailedToRegisterSap
    {
        TcpServerSapNode tranmgr_sap_node = null;

        String node_type = null;
        int port;
        if (is_source_node)
        {
            node_type = ".source";
            port = interchange_config.getSourceNodePort();
        }
        else
        {
            node_type = ".sink";
            port = interchange_config.getSinkNodePort();
        }

        // The SAP name is the interchange name with ".source" or ".sink" appended, and it accepts
        // up to 10 clients.
        tranmgr_sap_node = new TcpServerSapNode(this.getName() + node_type, event_q, this, false, 10 /*max clients*/, port);

        // SSL is registered only when the transaction manager SAP has an SSL configuration.
        // Without one, the SAP stays plain TCP.
        if(interchange_config.getTranMgrSapSSLConfig() != null)
        {
            // apply ssl security
            SSLManager.register(tranmgr_sap_node, interchange_config.getTranMgrSapSSLConfig());
        }
        return tranmgr_sap_node;
    }
}
