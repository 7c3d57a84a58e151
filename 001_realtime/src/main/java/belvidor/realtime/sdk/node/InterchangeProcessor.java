/*
 * Receives framework events and operator commands for a set of named interchanges and hands each
 * one to the interchange it belongs to. registerConfigurations builds the configuration managers
 * and registers them. loadConfiguration reads the interchange and driver class names, the tracing
 * settings and the performance counters, and wraps the processor queue in a QueueOrderingGateway.
 * processEvent routes each event to one interchange, or to all of them for integration events.
 * Before dispatch it enters the gateway under that interchange's name, unless the interchange is
 * free-threaded, and its finally block always exits the gateway, records the timing and clears the
 * per-event fields. processCommand parses text commands such as VERSION, TRACE, OPEN, CLOSE, SET,
 * GET, RESYNC and the AASFWD family, and answers on the endpoint that sent them.
 */
package belvidor.realtime.sdk.node;

import java.util.Enumeration;
import java.util.List;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkConfigManager;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.crypto.CryptoCfgManager;
import belvidor.realtime.sdk.crypto.CryptoManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.events.NodeCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.NodeEventNotProcessed;
import belvidor.realtime.sdk.eventrecorder.events.NodeResourceErrorClosing;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceNewCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceStatusCommandReceived;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.ipc.SSLCfgManager;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.DataEventOrderingQueue;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.QueueOrderingGateway;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.Timing;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Most configuration and tracing state is static and shared by every instance of this processor,
 * while the name of the interchange being handled and the remote address are kept per instance and
 * reset after each event.
 */
public final class InterchangeProcessor extends AppProcessor {


    // ******************************************************************************************************************
    // Class Data
    // ******************************************************************************************************************

    // interchange specific information
    private String interchange_name                          = null;
    /**
     * Set in loadConfiguration from application argument 3; passed to every interchange's init and
     * to PerfMonManager.initialize.
     */
    private static String driver_class_name                  = null;
    /**
     * Set in loadConfiguration from application argument 2; createNewInterchange loads this class,
     * so it must be set before any interchange is created.
     */
    private static String interchange_class_name             = null;

    // configuration managers
    private static SSLCfgManager ssl_cfg_mgr                 = null;
    /**
     * Holds the interchanges keyed by name; command handling, event dispatch and close all look
     * interchanges up here.
     */
    private static InterchangesConfigManager interchanges_mgr = null;
    /**
     * Stays null until registerConfigurations runs, which is why the static active link accessors
     * check it for null.
     */
    private static ActiveLinkConfigManager active_link_mgr   = null;
    private static CryptoCfgManager crypto_cfg_manager       = null;
    private static ParticipantCfgManager participant_cfg_mgr = null;

    // static logging data
    private static ApplicationContext app_context            = null;

    // application tracing fields
    private static int max_trace_files                       = 0;    // max nr of trace files for a trace on command

    // close state
    private final static Object CLOSE_MUTEX = new Object();
    /**
     * Guarded by CLOSE_MUTEX; being static, the first close on any instance sets it and every
     * later call returns at once.
     */
    private static boolean is_closed = false;

    /**
     * Switched by TRACE APP ON and OFF and reported by TRACE APP ?; CLEAR and NEW leave it
     * unchanged.
     */
    private static boolean app_tracing_on = false;  // used for trace command

    // queue ordering gateway
    private static QueueOrderingGateway interchange_gateway = null;

    // remote address of the connection the current event came from
    private String remote_connection_address = null;


    /**
     * Reference to the switch that sent the originating request, as a String.
     */
    private String originating_req_switch_key = null;



    /**
     * Fetches each manager from config_manager by handing it a fresh default instance, then
     * registers the results with AppProcessor under their class. All getConfig calls run before
     * any registration, so if one throws, none of the five is registered.
     */
    protected void registerConfigurations( final ConfigManager config_manager ) throws Exception {

        // register default configuration needed for this App
        ssl_cfg_mgr                     = (SSLCfgManager)config_manager.getConfig( new SSLCfgManager() );
        // The interchanges manager receives the application name and a reference to this
        // processor.
        interchanges_mgr                = (InterchangesConfigManager)config_manager.getConfig( new InterchangesConfigManager( App.getName(), this ) );
        // The interchange-specific active link manager is registered below under the base
        // ActiveLinkConfigManager class, so lookups by that base class find it.
        active_link_mgr                 = (ActiveLinkConfigManager)config_manager.getConfig( new InterchangeActiveLinkConfigManager( App.getName() ) );
        crypto_cfg_manager              = (CryptoCfgManager)config_manager.getConfig( CryptoManager.getStaticConfiguration() );
        participant_cfg_mgr             = (ParticipantCfgManager)config_manager.getConfig( new ParticipantCfgManager() );

        // Registration keys are the manager classes, so code elsewhere can fetch a manager by its
        // type.
        AppProcessor.registerAppConfiguration( SSLCfgManager.class, ssl_cfg_mgr );
        AppProcessor.registerAppConfiguration( InterchangesConfigManager.class, interchanges_mgr );
        AppProcessor.registerAppConfiguration( ActiveLinkConfigManager.class, active_link_mgr );
        AppProcessor.registerAppConfiguration( CryptoCfgManager.class, crypto_cfg_manager );
        AppProcessor.registerAppConfiguration( ParticipantCfgManager.class, participant_cfg_mgr );
    }


    /**
     * Returns at once once the processor is initialized, so the shared static fields below are
     * only assigned while it is not yet initialized.
     */
    protected void loadConfiguration() throws Exception {

        if( isInitialized() ) {
            return;
        }

        // application data
        app_context         = new ApplicationContext( App.getName() );

        // Positional application arguments: index 2 names the interchange implementation and index
        // 3 the driver class.
        interchange_class_name = App.getArg( 2 );
        driver_class_name = App.getArg( 3 );

        app_tracing_on = SystemProperties.shouldEnableTracingAtStartup();
        // Zero means TRACE ALL ON traces every interchange; any other value caps how many are
        // switched on.
        max_trace_files = SystemProperties.getMaxEntitiesToTrace();

        // initialize PerfMonManager
        PerfMonManager.initialize( PerfMonManager.NodeType.INTERCHANGE, driver_class_name );
        // The processor thread count is handed to PerfMonManager right after it is initialized
        // with the node type and driver class.
        PerfMonManager.setProcessorThreadCount( getThreadCount() );

        // The gateway wraps this processor's queue, and processEvent's finally block calls exit on
        // it for every event, so it must exist before events are processed.
        interchange_gateway = new QueueOrderingGateway( getQueue() );
    }

    
    /**
     * Deliberately empty; all setup happens in registerConfigurations and loadConfiguration.
     */
    protected synchronized void initialize() throws Exception {
    }


    // ******************************************************************************************************************
    // OVERRIDES INHERITED ABSTRACT METHODS
    // ******************************************************************************************************************

    protected boolean supportsResync() {
        // Reports that resync is not supported, yet a RESYNC command is still forwarded to the
        // named interchange.
        return false;
    }


    // ******************************************************************************************************************
    // INHERITED PUBLIC METHODS
    // ******************************************************************************************************************

    public void close() {

        // The check and the set happen under one lock, so only the first caller goes on to close
        // drivers; the closing itself runs outside the lock.
        synchronized( CLOSE_MUTEX ) {

            if( is_closed )
                return;

            is_closed = true;
        }

        // Declared outside the loop so the catch block can tag the error record with the
        // interchange that was being closed.
        AInterchange interchange = null;

        // close interchange drivers
        for( Enumeration enumeration = interchanges_mgr.getInterchanges().elements(); enumeration.hasMoreElements(); ) {

            try {
                interchange = (AInterchange)enumeration.nextElement();
                // A throw from one interchange is recorded as NodeResourceErrorClosing and the
                // loop moves on to the next, so one failing driver does not keep the others open.
                interchange.close();
            } catch( Throwable th ) {
                recordEvent( new NodeResourceErrorClosing( new AContext[] { new ExceptionContext( th ) } ), interchange );
            }
        }

        // close
        super.close();
    }


    /**
     * True when the interchanges manager holds no entries; processVersionCommand uses it to reject
     * VERSION.
     */
    protected boolean noInterchangeInstances() {
        return (interchanges_mgr.getInterchanges().isEmpty()) ? true : false;
    }


    /**
     * Creates a new instance of the configured interchange class
     */
    synchronized AInterchange createNewInterchange( String interchange_name ) throws Exception {
        // Loads the configured class through the thread context class loader and builds it with
        // newInstance, so the class needs an accessible no-argument constructor; a missing class
        // throws out of this method.
        Object x = Thread.currentThread().getContextClassLoader().loadClass( interchange_class_name ).newInstance();

        // Rejects any loaded class that is not an AInterchange with an XSoftwareFailure naming the
        // class.
        if( x instanceof AInterchange ) {

            AInterchange interchange = (AInterchange)x;
            // Each new interchange gets its name, the shared driver class name and this
            // processor's queue.
            interchange.init( interchange_name, driver_class_name, getQueue() );

            return interchange;
        } else {
            throw new XSoftwareFailure( interchange_class_name + " does not extend " + AInterchange.class.getName() );
        }
    }


    // ******************************************************************************************************************
    // OVERRIDING METHODS
    // ******************************************************************************************************************

    /**
     * Invoked by the Application framework
     * Overrides the method of implementation for a Queue
     */
    public Queue getNewProcessorQueue() {

        // Picks the queue type. With the shared interchange queue on, it uses
        // DataEventOrderingQueue when data events must wait behind connect events, otherwise a
        // plain Queue. Without it, more than one processor gives an InterchangeFairnessQueue sized
        // to the processor count; for example, 4 processors give InterchangeFairnessQueue(4). One
        // processor gets a plain Queue.
        if( SystemProperties.shouldUseSharedInterchangeQueue() ) {
            if( SystemProperties.shouldBlockDataEventsWhileProcessingConnectEvents() ) {
                return new DataEventOrderingQueue();
            }
            return new Queue();
        } else if( App.getProcessorCount() > 1 ) {
            return new InterchangeFairnessQueue( App.getProcessorCount() );
        }
        return new Queue();
    }


    /**
     * Invoked by the Application framework
     * Overrides the method of implementation for a Processor
     */
    protected void processCommand( String cmd, String[] parm, IEndpoint ep ) throws Exception {

        // Any Throwable from parsing or dispatch is caught at the end, recorded, and answered with
        // COULD NOT PROCESS COMMAND, so the caller always gets a reply.
        try {

            // Rebuilds the command line for the NodeCommandReceived record; for example, cmd TRACE
            // with parm [ALL, ON] is recorded as "TRACE ALL ON".
            String msg_str = cmd;

            if( parm != null ) {
                for( int i = 0; i < parm.length; i++ ) {
                    msg_str += (" " + parm[ i ]);
                }
            }

            recordEvent( new NodeCommandReceived( new AContext[] { new EndpointContext( ep ) },
                new String[] { msg_str } ) );

            // VERSION is the only command accepted without parameters; every other command with a
            // null parm gets NOT ENOUGH PARAMETERS.
            if( cmd.equalsIgnoreCase( "VERSION" ) ) {

                processVersionCommand( ep );

            } else if( parm != null ) {

                // Command example:
                //    TRACE ALL [ON|OFF]
                //
                if( cmd.equalsIgnoreCase( "TRACE" ) ) {

                    // TRACE needs a target and a switch. The targets ALL, APP and HSM are checked
                    // before the interchange lookup, so an interchange with one of those names
                    // cannot be traced on its own.
                    if( parm.length > 1 ) {

                        if( parm[ 0 ].equalsIgnoreCase( "ALL" ) ) {

                            processTraceAllCommand( parm[ 1 ], ep );

                        } else if( parm[ 0 ].equalsIgnoreCase( "APP" ) ) {

                            processTraceAppCommand( parm[ 1 ], ep );

                        } else if( parm[ 0 ].equalsIgnoreCase( "HSM" ) ) {

                            // HSM tracing is handled entirely by CryptoManager, which replies on
                            // ep itself.
                            CryptoManager.processTraceCommand( parm[ 1 ], ep );

                        } else {

                            // Any other first parameter is taken as an interchange name.
                            AInterchange interchange = interchanges_mgr.getInterchange( parm[ 0 ] );

                            if( interchange != null ) {

                                // Entering the gateway under the interchange name orders the trace
                                // change with the events of that interchange.
                                interchange_gateway.enter( interchange.getName() );

                                // With exactly two parameters the switch goes over as a single
                                // string. With more, the interchange name is dropped and the rest
                                // go as an array; for example, TRACE X1 ON LEVEL 3 passes [ON,
                                // LEVEL, 3].
                                if( parm.length == 2 ) {

                                    interchange.processTraceCommand( parm[ 1 ], ep );

                                } else {
                                    String[] params = new String[ parm.length - 1 ];    // new parm array
                                    System.arraycopy( parm, 1, params, 0, parm.length - 1 );

                                    interchange.processTraceCommand( params, ep );
                                }

                                // Leaves the gateway only after the interchange has handled the
                                // trace command.
                                interchange_gateway.exit();

                            } else {

                                // Interchange not found
                                ep.send( "UNKNOWN INTERCHANGE" );
                            }
                        }

                    } else
                        ep.send( "NOT ENOUGH PARAMETERS" );

                } else if( cmd.equalsIgnoreCase( "AASFWD" ) ) {

                    // The AASFWD commands are matched before the generic interchange lookup; they
                    // check their own parameter counts and do not enter the gateway.
                    processAASfwdCommand( parm, ep );

                } else if( cmd.equalsIgnoreCase( "AASFWDRESUBMIT" ) ) {

                    processAASfwdResubmitCommand( parm, ep );

                } else if( cmd.equalsIgnoreCase( "AASFWDABORT" ) ) {

                    processAASfwdAbortCommand( parm, ep );

                } else {

                    // For every other command parm[0] names the interchange. An empty parm array
                    // makes this index throw, which the outer catch answers with COULD NOT PROCESS
                    // COMMAND.
                    AInterchange interchange = interchanges_mgr.getInterchange( parm[ 0 ] );

                    if( interchange != null ) {

                        // The gateway is entered before the command is identified, so even an
                        // unknown command leads to the exit below.
                        interchange_gateway.enter( interchange.getName() );

                        if( cmd.equalsIgnoreCase( "OPEN" ) ) {

                            // grab optional parameter
                            String id = null;
                            // OPEN takes an optional second parameter as an id and passes null
                            // when it is absent.
                            if( parm.length >= 2 ) {
                                id = parm[ 1 ];
                            }

                            interchange.processOpenCommand( id, ep );

                        } else if( cmd.equalsIgnoreCase( "CLOSE" ) ) {

                            interchange.processCloseCommand( ep );

                        } else if( cmd.equalsIgnoreCase( "SET" ) ) {

                            // extract command parameters to pass to the interchange
                            if( parm.length > 1 ) {

                                // Copies the parameters after the interchange name; for example,
                                // SET X1 key value passes [key, value].
                                String[] parms = new String[ parm.length - 1 ];

                                for( int n = 1; n < parm.length; n++ ) {
                                    parms[ n - 1 ] = parm[ n ];
                                }

                                interchange.processSetCommand( parms, ep );

                            } else
                                ep.send( "NOT ENOUGH PARAMETERS" );

                        } else if( cmd.equalsIgnoreCase( "GET" ) ) {

                            // extract command parameters to pass to the interchange
                            if( parm.length > 1 ) {

                                // Same copy as SET; for example, GET X1 key passes [key].
                                String[] parms = new String[ parm.length - 1 ];

                                for( int n = 1; n < parm.length; n++ ) {
                                    parms[ n - 1 ] = parm[ n ];
                                }

                                interchange.processGetCommand( parms, ep );

                            } else
                                ep.send( "NOT ENOUGH PARAMETERS" );

                        } else if( cmd.equalsIgnoreCase( "RESYNC" ) ) {

                            // singleThreadApp runs before the resync, which enters the gateway
                            // under a fixed key while it is already held for this interchange.
                            singleThreadApp();
                            interchange.processResyncCommand( ep );

                        } else {
                            // An unknown command is answered while the gateway is still held; the
                            // exit below still runs.
                            ep.send( "UNKNOWN COMMAND" );
                        }

                        interchange_gateway.exit();

                    } else {

                        // No interchange by that name was found, so the gateway was never entered
                        // here.
                        ep.send( "UNKNOWN INTERCHANGE" );
                    }
                }
            } else
                ep.send( "NOT ENOUGH PARAMETERS" );

        } catch( Throwable th ) {

            // Records the raw Throwable through EventRecorder directly, without the interchange
            // context that this class's recordEvent adds.
            EventRecorder.recordEvent( th );
            ep.send( "COULD NOT PROCESS COMMAND" );
        }
    }


    /**
     * Invoked by the Application framework
     * Overrides the method of implementation for a Processor
     */
    protected boolean processEvent( Object event ) {

        // Start time for the processing duration measured in the finally block.
        long this_thread_enter = Timing.timeMillis();

        try {

            try {

                // The base class handles framework events first. When it claims an event, this
                // method returns true, but the finally block still runs.
                if( super.processEvent( event ) ) {

                    // Hand over InterchangeConfigManager to InterchangeFairnessQueue after
                    // the init event has been processed

                    if( event.getClass().getName().equals( "belvidor.realtime.sdk.env.InitEvent" ) ) {
                        // After the init event, the fairness queue is given the interchanges
                        // manager. The event is matched by class-name string rather than by
                        // instanceof.
                        if( getQueue() instanceof InterchangeFairnessQueue ) {
                            ((InterchangeFairnessQueue)getQueue()).setInterchangeConfigManager( interchanges_mgr );
                        }
                    }

                    return true;
                }

                // transport event

                if( event instanceof Sap.DataEvent ) {

                    // Each transport event is routed to the interchange stored as the SAP's user
                    // reference.
                    processEndpointData( (Sap.DataEvent)event );

                } else if( event instanceof Timer.Event ) {

                    Timer.Event timerEvent = (Timer.Event)event;

                    // The timer's trace id is set before dispatch so work done by the interchange
                    // carries it.
                    DistributedTraceContextManager.setTraceId( timerEvent.getTraceId() );

                    // user_ref must be an AInterchange.TimerUser, or processTimerExpired throws.
                    processTimerExpired( timerEvent.user_ref );

                } else if( event instanceof Sap.ConnectEvent ) {

                    processEndpointConnected( (Sap.ConnectEvent)event );

                } else if( event instanceof Sap.DisconnectEvent ) {

                    processEndpointDisconnected( (Sap.DisconnectEvent)event );

                } else if( event instanceof Sap.ErrorEvent ) {

                    processEndpointError( (Sap.ErrorEvent)event );

                } else if( event instanceof InterchangeEvent ) {

                    // InterchangeEvent targets one interchange, named by its proxy.
                    processUserEvent( (InterchangeEvent)event );

                } else if( event instanceof IntegrationEvent ) {

                    // IntegrationEvent is broadcast to every configured interchange.
                    processIntegrationUserEvent( (IntegrationEvent)event );

                } else if( event instanceof ActiveLinkEvent ) {

                    // Each ActiveLinkEvent subtype has its own handler, all resolving the
                    // interchange from the event owner.
                    if( event instanceof ActiveLinkEvent.ActiveLinkConnected ) {
                        processActiveActivePartnerConnected( (ActiveLinkEvent.ActiveLinkConnected)event );

                    } else if( event instanceof ActiveLinkEvent.ActiveLinkDisconnected ) {
                        processActiveActivePartnerDisconnected( (ActiveLinkEvent.ActiveLinkDisconnected)event );

                    } else if( event instanceof ActiveLinkEvent.OnlineRequestMessage ) {
                        processActiveActiveOnlineMsgFromPartner( (ActiveLinkEvent.OnlineRequestMessage)event );

                    } else if( event instanceof ActiveLinkEvent.OnlineResponseMessage ) {
                        processActiveActiveOnlineRspFromPartner( (ActiveLinkEvent.OnlineResponseMessage)event );

                    } else if( event instanceof ActiveLinkEvent.OnlineRequestTimeout ) {
                        processActiveActiveOnlineMsgToPartnerTimeout( (ActiveLinkEvent.OnlineRequestTimeout)event );

                    } else if( event instanceof ActiveLinkEvent.StoreAndForwardResponse ) {
                        // The store-and-forward response is only handed to the interchange; unlike
                        // a store-and-forward message, no acknowledgement is sent.
                        ActiveLinkEvent.StoreAndForwardResponse saf_rsp_event = (ActiveLinkEvent.StoreAndForwardResponse)event;
                        // Process the event

                        processActiveActiveSafRspFromPartner( saf_rsp_event );

                    } else if( event instanceof ActiveLinkEvent.StoreAndForwardMessage ) {
                        // The acknowledgement is performed only after processing returns normally;
                        // if processing throws, the catch below records the failure and no
                        // acknowledgement is sent.
                        ActiveLinkEvent.StoreAndForwardMessage saf_msg_event = (ActiveLinkEvent.StoreAndForwardMessage)event;
                        // Process the event
                        processActiveActiveSafMsgFromPartner( saf_msg_event );

                        // Send acknowledgement
                        saf_msg_event.getAcknowledgeAction().performAction();

                    } else if( event instanceof ActiveLinkEvent.StoreAndForwardMessageAborted ) {
                        processActiveActiveSafMsgToPartnerAbort( (ActiveLinkEvent.StoreAndForwardMessageAborted)event );

                    } else {
                        // An ActiveLinkEvent subtype not listed here is reported as not processed.
                        return false;
                    }

                } else if( event instanceof AInterchange.ActiveActivePartnerNotConnectedEvent ) {

                    // This event comes from AInterchange rather than the active link, and carries
                    // an interchange name instead of an owner.
                    processActiveActivePartnerNotConnectedEvent( (AInterchange.ActiveActivePartnerNotConnectedEvent)event );

                } else {

                    // Unrecognized event types return false; the finally block still runs.
                    return false;
                }

                return true;

            } catch( Throwable th ) {

                // A failure is recorded as NodeEventNotProcessed with the event class name; for
                // data events the raw payload is attached. True is returned so the failed event
                // still counts as consumed.
                AEventRecord event_record = new NodeEventNotProcessed( new AContext[] { new ExceptionContext( th ) },
                    new String[] { event.getClass().getName() } );
                if( event instanceof Sap.DataEvent ) {
                    event_record.setData( ((Sap.DataEvent)event).data );
                }
                recordEvent( event_record );
                return true;
            }

        } finally {

            // The dispatch helpers enter the gateway but never exit it, relying on this call. It
            // runs on every path, whether or not the gateway was entered for this event.
            interchange_gateway.exit();

            // Elapsed milliseconds, cast to int for both consumers; for example, an entry at 1000
            // and a finish at 1025 gives 25.
            long processing_time = Timing.timeMillis() - this_thread_enter;

            PerfMonManager.updateAverageEventProcessingTime( (int)processing_time );

            // The fairness queue is told which event finished and how long it took.
            if( getQueue() instanceof InterchangeFairnessQueue ) {
                ((InterchangeFairnessQueue)getQueue()).eventProcessed( event, (int)processing_time );
            }

            // Clears the per-event state so getCurrentDetails, getInterchangeContext and
            // getRemoteConnectionAddress do not report the previous event; the originating switch
            // key is not reset here.
            setRemoteConnectionAddress( null );
            interchange_name = null;
        }
    }


    /**
     * Invoked by the Application framework
     * Overrides the method of implementation for a Processor
     */
    protected void resyncCompleted() {

        // When a resync completes, the fairness queue is told to resync as well; other queue types
        // need nothing.
        if( getQueue() instanceof InterchangeFairnessQueue ) {
            ((InterchangeFairnessQueue)getQueue()).resync();
        }
    }


    /**
     * Invoked by the Application framework
     * Overrides the method of implementation for a Processor
     */
    protected final int getAppState() {
        // Returns a fixed state value for this application type.
        return 4;
    }


    /**
     * Before loadConfiguration has created the gateway this falls back to Processor.singleThread.
     * Once the gateway exists, it is entered under the fixed key EXLUSIVE_ACCESS_ID, which every
     * caller shares.
     */
    protected void singleThreadApp() {

        if( interchange_gateway == null ) {
            Processor.singleThread();
        } else {
            interchange_gateway.enter( "EXLUSIVE_ACCESS_ID" );
        }

    }

    protected ISupportFrameworkScribeListener getSupportFrameworkScribeListener() {
        // Returns a new PerfMonManager listener on each call.
        return new PerfMonManager.SupportFrameworkScribeListener();
    }


    /**
     * Describes the event currently being handled. It returns null when no interchange name is set
     * or the name is unknown. Otherwise the output is "IntName: X1\n" for interchange X1, followed
     * by that interchange's own details if it has any.
     */
    public String getCurrentDetails() {

        // get processing interchange
        String cur_interchange_name         = interchange_name;
        // Stays null when no event is being handled, which yields the early null return below.
        AInterchange cur_interchange                  = null;

        if( cur_interchange_name != null ) {
            cur_interchange = interchanges_mgr.getInterchange( cur_interchange_name );
        }

        if( cur_interchange == null )
            return null;

        StringBuffer current_detail = new StringBuffer();

        current_detail.append( "IntName: " + cur_interchange.getName() + "\n" );

        // A null detail string from the interchange leaves only the name line.
        String current_details = cur_interchange.getCurrentDetails();

        if( current_details != null ) {
            current_detail.append( current_details );
        }

        return current_detail.toString();
    }


    // ******************************************************************************************************************
    // PACKAGE FUNCTIONS
    // ******************************************************************************************************************

    public void setRemoteConnectionAddress( String conn ) {
        // Set by processUserEvent for the duration of one event and reset to null in
        // processEvent's finally block.
        remote_connection_address = conn;
    }


    public String getRemoteConnectionAddress() {
        return remote_connection_address;
    }


    /**
     * Package-visible and set by code outside this class; processEvent does not clear it between
     * events.
     */
    void setOriginatingRequestSwitchKey( String switch_key ) {
        this.originating_req_switch_key = switch_key;
    }


    String getOriginatingRequestSwitchKey() {
        return originating_req_switch_key;
    }


    // ******************************************************************************************************************
    // INTERNAL FUNCTIONS
    // ******************************************************************************************************************

    /**
     * Sap.Event methods
     */

    private final void processEndpointConnected( Sap.ConnectEvent event ) throws Exception {

        // The SAP's user reference must be an AInterchange. Any other value throws
        // XSoftwareFailure, which processEvent records as NodeEventNotProcessed.
        if( event.sap.getUserRef() instanceof AInterchange ) {

            AInterchange interchange = (AInterchange)event.sap.getUserRef();
            // The name is stored before dispatch so getInterchangeContext can tag records made
            // while this event is handled.
            interchange_name = interchange.getName();

            // A free-threaded interchange is called without the gateway. Any other interchange is
            // entered under its name and left in processEvent's finally block.
            if( interchange.isFreeThreaded() ) {
                interchange.processEndpointConnected( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processEndpointConnected( event );
            }

        } else
            throw new XSoftwareFailure( "Unknown connect event on sap " + event.sap.getDescription() );
    }


    /**
     * Same routing as connect events, for data from a connection.
     */
    private final void processEndpointData( Sap.DataEvent event ) throws Exception {

        if( event.sap.getUserRef() instanceof AInterchange ) {

            AInterchange interchange = (AInterchange)event.sap.getUserRef();
            interchange_name = interchange.getName();

            if( interchange.isFreeThreaded() ) {
                interchange.processEndpointData( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processEndpointData( event );
            }

        } else
            throw new XSoftwareFailure( "Unknown data event from sap " + event.sap.getDescription() );
    }


    /**
     * Same routing as connect events, for disconnects.
     */
    private final void processEndpointDisconnected( Sap.DisconnectEvent event ) throws Exception {

        if( event.sap.getUserRef() instanceof AInterchange ) {

            AInterchange interchange = (AInterchange)event.sap.getUserRef();
            interchange_name = interchange.getName();

            if( interchange.isFreeThreaded() ) {
                interchange.processEndpointDisconnected( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processEndpointDisconnected( event );
            }

        } else
            throw new XSoftwareFailure( "Unknown disconnect event on sap " + event.sap.getDescription() );
    }


    /**
     * Same routing as connect events, for endpoint errors.
     */
    private final void processEndpointError( Sap.ErrorEvent event ) throws Exception {

        if( event.sap.getUserRef() instanceof AInterchange ) {

            AInterchange interchange = (AInterchange)event.sap.getUserRef();
            interchange_name = interchange.getName();

            if( interchange.isFreeThreaded() ) {
                interchange.processEndpointError( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processEndpointError( event );
            }

        } else
            throw new XSoftwareFailure( "Unknown error event on sap " + event.sap.getDescription() );
    }


    /**
     * Timer.Event methods
     */

    private final void processTimerExpired( final Object user_ref ) throws Exception {

        // check user reference
        if( user_ref instanceof AInterchange.TimerUser ) {

            // The timer's user reference carries the interchange that started it.
            final AInterchange.TimerUser timer_user = (AInterchange.TimerUser)user_ref;
            final AInterchange interchange = timer_user.getInterchange();
            interchange_name = interchange.getName();

            if( interchange.isFreeThreaded() ) {
                interchange.processTimerExpired( timer_user );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processTimerExpired( timer_user );
            }

        } else
            throw new XSoftwareFailure( "Unknown timer event." );
    }


    /**
     * InterchangeEvent methods
     */

    private final void processUserEvent( final InterchangeEvent event ) throws Exception {

        // detect trace id
        DistributedTraceContextManager.setTraceId( event.getTraceId() );

        // The proxy's name is used to look up the real interchange. If the name is unknown, the
        // lookup yields null and the call on it below throws, which processEvent records.
        final AInterchangeDriverEnvironment interchange_proxy = event.getInterchangeProxy();

        interchange_name = interchange_proxy.getName();

        final AInterchange interchange = interchanges_mgr.getInterchange( interchange_name );

        // Kept only for this event; processEvent's finally block resets it to null.
        final String remote_connection_address = event.getRemoteConnectionAddress();
        setRemoteConnectionAddress( remote_connection_address );

        if( interchange.isFreeThreaded() ) {
            interchange.processUserEvent( event.getObject() );
        } else {
            interchange_gateway.enter( interchange.getName() );
            interchange.processUserEvent( event.getObject() );
        }
    }


    /**
     * IntegrationEvent methods
     */

    private final void processIntegrationUserEvent( final IntegrationEvent event ) throws Exception {

        // detect trace id
        DistributedTraceContextManager.setTraceId( event.getTraceId() );

        // dispatch to all interchanges
        for( Enumeration interchanges_enum = interchanges_mgr.getInterchanges().elements(); interchanges_enum.hasMoreElements(); ) {

            // The interchanges are visited in enumeration order. interchange_name ends as the last
            // one visited, and the gateway is entered once for each interchange that is not
            // free-threaded.
            final AInterchange interchange = (AInterchange)interchanges_enum.nextElement();
            interchange_name = interchange.getName();

            if( interchange.isFreeThreaded() ) {
                interchange.processIntegrationUserEvent( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processIntegrationUserEvent( event );
            }
        }
    }


    /**
     * VERSION is answered only by the first interchange in enumeration order. With none
     * configured, the XSoftwareFailure becomes COULD NOT PROCESS COMMAND in processCommand.
     */
    private final void processVersionCommand( final IEndpoint ep ) throws Exception {

        Enumeration e = interchanges_mgr.getInterchanges().elements();

        if( noInterchangeInstances() ) {
            throw new XSoftwareFailure( "VERSION command received but no interchanges have been configured for this interface" );
        } else {

            String version = ((AInterchange)e.nextElement()).processVersionCommand();
            ep.send( version );
        }
    }


    /**
     * An event whose owner names no interchange throws XSoftwareFailure. For a known owner, only
     * priority 1 is forwarded; other priorities are dropped without setting interchange_name.
     */
    private void processActiveActivePartnerConnected(
        ActiveLinkEvent.ActiveLinkConnected event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            // only connected events with priority 1 are passed on
            if( event.getPriority() == 1 ) {

                // Sets the instance field, which the local variable of the same name shadows, so
                // that event records get the interchange context.
                this.interchange_name = interchange_name;

                if( interchange.isFreeThreaded() ) {
                    interchange.processActiveActivePartnerConnected( event );
                } else {
                    interchange_gateway.enter( interchange.getName() );
                    interchange.processActiveActivePartnerConnected( event );
                }
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    /**
     * Same owner lookup and priority 1 filter as the connected handler, for partner disconnects.
     */
    private final void processActiveActivePartnerDisconnected(
        ActiveLinkEvent.ActiveLinkDisconnected event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            // only disconnected events with priority 1 are passed on
            if( event.getPriority() == 1 ) {

                this.interchange_name = interchange_name;

                if( interchange.isFreeThreaded() ) {
                    interchange.processActiveActivePartnerDisconnected( event );
                } else {
                    interchange_gateway.enter( interchange.getName() );
                    interchange.processActiveActivePartnerDisconnected( event );
                }
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    /**
     * Forwards every request from the partner for a known owner, with no priority filter.
     */
    private final void processActiveActiveOnlineMsgFromPartner(
        ActiveLinkEvent.OnlineRequestMessage event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            this.interchange_name = interchange_name;

            if( interchange.isFreeThreaded() ) {
                interchange.processActiveActiveOnlineMsgFromPartner( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processActiveActiveOnlineMsgFromPartner( event );
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    /**
     * Forwards a partner's online response to the owning interchange.
     */
    private final void processActiveActiveOnlineRspFromPartner(
        ActiveLinkEvent.OnlineResponseMessage event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            this.interchange_name = interchange_name;

            if( interchange.isFreeThreaded() ) {
                interchange.processActiveActiveOnlineRspFromPartner( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processActiveActiveOnlineRspFromPartner( event );
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    /**
     * Forwards a timeout on a request sent to the partner.
     */
    private final void processActiveActiveOnlineMsgToPartnerTimeout(
        ActiveLinkEvent.OnlineRequestTimeout event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            this.interchange_name = interchange_name;

            if( interchange.isFreeThreaded() ) {
                interchange.processActiveActiveOnlineMsgToPartnerTimeout( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processActiveActiveOnlineMsgToPartnerTimeout( event );
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    /**
     * Runs before processEvent performs the acknowledgement, so a throw here means no
     * acknowledgement is sent.
     */
    private final void processActiveActiveSafMsgFromPartner(
        ActiveLinkEvent.StoreAndForwardMessage event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            this.interchange_name = interchange_name;

            if( interchange.isFreeThreaded() ) {
                interchange.processActiveActiveSafMsgFromPartner( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processActiveActiveSafMsgFromPartner( event );
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    /**
     * Forwards a partner's store-and-forward response to the owning interchange.
     */
    private final void processActiveActiveSafRspFromPartner(
        ActiveLinkEvent.StoreAndForwardResponse event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            this.interchange_name = interchange_name;

            if( interchange.isFreeThreaded() ) {
                interchange.processActiveActiveSafRspFromPartner( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processActiveActiveSafRspFromPartner( event );
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }
    }


    /**
     * Forwards an abort of a store-and-forward message that was headed to the partner.
     */
    private final void processActiveActiveSafMsgToPartnerAbort(
        ActiveLinkEvent.StoreAndForwardMessageAborted event ) throws Exception {

        String interchange_name         = event.getOwner();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            this.interchange_name = interchange_name;

            if( interchange.isFreeThreaded() ) {
                interchange.processActiveActiveSafMsgToPartnerAbort( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processActiveActiveSafMsgToPartnerAbort( event );
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    private final void processActiveActivePartnerNotConnectedEvent(
        AInterchange.ActiveActivePartnerNotConnectedEvent event ) throws Exception {

        // The interchange is found by the name the event carries, not by an owner.
        String interchange_name         = event.getInterchangeName();
        AInterchange interchange        = interchanges_mgr.getInterchange( interchange_name );

        if( interchange != null ) {

            this.interchange_name = interchange_name;

            if( interchange.isFreeThreaded() ) {
                interchange.processActiveActivePartnerNotConnectedEvent( event );
            } else {
                interchange_gateway.enter( interchange.getName() );
                interchange.processActiveActivePartnerNotConnectedEvent( event );
            }
        } else {
            throw new XSoftwareFailure( "ActiveLink event references unknown interchange: " + interchange_name );
        }

    }


    // ******************************************************************************************************************
    // INTERNAL METHODS
    // ******************************************************************************************************************

    void recordEvent( final AEventRecord event ) {

        // Adds the context of the interchange being handled, if the record has none yet.
        // getInterchangeContext returns null when no event is in progress.
        if( event.getContext( InterchangeContext.class ) == null ) {
            event.addContext( getInterchangeContext() );
        }

        EventRecorder.recordEvent( event );
    }


    /**
     * Builds a new context on each call from the name of the interchange being handled.
     */
    public InterchangeContext getInterchangeContext() {
        if( interchange_name == null )
            return null;

        return new InterchangeContext( interchange_name );
    }


    /**
     * Records an event, tagging it with the context of the given interchange
     * if it has no interchange context yet.
     *
     * @param  event        a valid AEventRecord object.
     * @param  interchange  the interchange the event belongs to, may be null.
     */
    void recordEvent( final AEventRecord event, final AInterchange interchange ) {

        // Unlike the one-argument form, this uses the given interchange's own context. With a null
        // interchange the record is written without interchange context.
        if( interchange != null && event.getContext( InterchangeContext.class ) == null ) {
            event.addContext( interchange.getAsContext() );
        }

        EventRecorder.recordEvent( event );
    }


    /**
     * Returns the active link with the specified name, or null if no active link
     * configuration manager is available.
     *
     * @param  entity_name  name of the active link
     * @return              active link instance
     */
    public static ActiveLink getActiveLink( final String entity_name ) throws XBelvidor {
        // Static, so other code can reach active links without a processor reference; it returns
        // null before registerConfigurations has run.
        if( active_link_mgr == null )
            return null;

        return active_link_mgr.getActiveLink( entity_name );
    }


    /**
     * Returns the active links with the specified name, or null if no active link
     * configuration manager is available.
     */ 
    public static List<ActiveLink> getActiveLinks( final String entity_name ) throws XBelvidor {
        // Same null guard as getActiveLink, but returns every active link matching the name.
        if( active_link_mgr == null )
            return null;

        return active_link_mgr.getActiveLinks( entity_name );
    }


    /**
     * Remove an ActiveLink instance.
     *
     * @param    entity_name    the name of the ActiveLink instance.
     *
     * @return    false         if no active link configuration manager is available,
     *                          otherwise the result of the removal.
     */
    public static boolean removeActiveLink( final String entity_name ) {

        // Returns false before registerConfigurations has run; otherwise the manager's removal
        // result.
        if( active_link_mgr == null )
            return false;

        return active_link_mgr.removeActiveLink( entity_name );
    }


    // ******************************************************************************************************************
    // PROTECTED CLASSES
    // ******************************************************************************************************************

    @Deprecated
    protected static class InterchangeConfiguration {

        /**
         * Holds only an interchange name, set once by the constructor.
         */
        protected String interchange_name = null;


        public InterchangeConfiguration( final String interchange_name ) {

            this.interchange_name = interchange_name;
        }


        public String getInterchangeName() {

            return interchange_name;
        }
    }


    /**
     * Builds the reply in a CollatedEndpoint and sends it once at the end. For ON the reply is
     * each scribe line plus ";", then "Application: OK;", then "HSM: ", the CryptoManager output
     * and ";". When called from TRACE ALL, ep is itself a CollatedEndpoint, so this reply lands
     * inside the outer collection.
     */
    private void processTraceAppCommand( final String trace_switch, final IEndpoint ep ) {

        final CollatedEndpoint collated_ep = new CollatedEndpoint( ep );

        if( trace_switch.equalsIgnoreCase( "ON" ) ) {

            final TraceOnCommandReceived trace_on_event = new TraceOnCommandReceived(
                    new AContext[] { new EndpointContext( ep ) },
                    new String[] { "TRACE_APP_ON" } );

            // The event is recorded before the flag changes, and its scribe data is read after
            // recording.
            recordEvent( trace_on_event );
            app_tracing_on = true;
            trace_on_event.getReturnedScribeData().forEach(
                s -> collated_ep.send( s + ";" ));

            collated_ep.send( "Application: OK;" );

        } else if( trace_switch.equalsIgnoreCase( "OFF" ) ) {

            final TraceOffCommandReceived trace_off_event = new TraceOffCommandReceived(
                    new AContext[] { new EndpointContext( ep ) },
                    new String[] { "TRACE_APP_OFF" } );

            recordEvent( trace_off_event );
            // OFF clears the flag, but unlike ON and ? it relays no scribe data.
            app_tracing_on = false;

            collated_ep.send( "Application: OK;" );

        } else if( trace_switch.equalsIgnoreCase( "CLEAR" ) ) {

            final TraceClearCommandReceived trace_clear_event = new TraceClearCommandReceived(
                    new AContext[] { new EndpointContext( ep ) },
                    new String[] { "TRACE_APP_CLEAR" } );

            // CLEAR and NEW only record their event and acknowledge; the tracing flag is
            // unchanged.
            recordEvent( trace_clear_event );

            collated_ep.send( "Application: OK;" );

        } else if( trace_switch.equalsIgnoreCase( "NEW" ) ) {


            final TraceNewCommandReceived trace_new_event = new TraceNewCommandReceived(
                    new AContext[] { new EndpointContext( ep ) },
                    new String[] { "TRACE_APP_NEW" } );

            recordEvent( trace_new_event );

            collated_ep.send( "Application: OK;" );

        } else if( trace_switch.equalsIgnoreCase( "?" ) ) {

            final TraceStatusCommandReceived trace_status_command = new TraceStatusCommandReceived(
                    new AContext[] { new EndpointContext( ep ) } );

            recordEvent( trace_status_command );

            trace_status_command.getReturnedScribeData().forEach(
                s -> collated_ep.send( s + ";" ));

            // Reports the current flag as ON or OFF after any scribe status lines.
            collated_ep.send( "Application: " + ((app_tracing_on) ? "ON" : "OFF") + ";" );

        } else {
            // An unknown switch writes UNKNOWN PARAMETER to the collated endpoint and returns
            // before both the HSM section and the final ep.send.
            collated_ep.send( "UNKNOWN PARAMETER" );
            return;
        }

        // The HSM section always follows the application section and uses the same switch.
        collated_ep.send( "HSM: " );
        CryptoManager.processTraceCommand( trace_switch, collated_ep );
        collated_ep.send( ";" );

        // send the collated result on the given endpoint
        ep.send( collated_ep.getCollatedData() );
    }


    /**
     * Accepts two or three parameters. With two, only the second goes to the interchange. With
     * three, the whole array goes, interchange name included; for example, AASFWD X1 A B passes
     * [X1, A, B].
     */
    private void processAASfwdCommand( final String[] parm, final IEndpoint ep ) throws Exception {

        // Validate the number of parameters (must be 2 or 3)
        if( parm != null && (parm.length == 2 || parm.length == 3) ) {
            AInterchange interchange = interchanges_mgr.getInterchange( parm[ 0 ] );

            if( interchange != null ) {

                if( parm.length == 2 ) {
                    interchange.processAASfwdCommand( parm[ 1 ], ep );

                } else {
                    interchange.processAASfwdCommand( parm, ep );
                }

            } else
                ep.send( "UNKNOWN INTERCHANGE" );

        } else
            ep.send( "Invalid number of parameters." );
    }


    /**
     * Needs exactly the interchange name and one argument; any other count is answered with
     * "Invalid number of parameters.".
     */
    private void processAASfwdResubmitCommand( final String[] parm, final IEndpoint ep ) throws Exception {

        // Validate the number of parameters is 2
        if( parm != null && parm.length == 2 ) {
            AInterchange interchange = interchanges_mgr.getInterchange( parm[ 0 ] );

            if( interchange != null ) {
                interchange.processAASfwdResubmitCommand( parm[ 1 ], ep );

            } else
                ep.send( "UNKNOWN INTERCHANGE" );

        } else
            ep.send( "Invalid number of parameters." );
    }


    /**
     * Same parameter check as the resubmit command, then the interchange handles the abort.
     */
    private void processAASfwdAbortCommand( final String[] parm, final IEndpoint ep ) throws Exception {

        // Validate the number of parameters is 2
        if( parm != null && parm.length == 2 ) {
            AInterchange interchange = interchanges_mgr.getInterchange( parm[ 0 ] );

            if( interchange != null ) {
                interchange.processAASfwdAbortCommand( parm[ 1 ], ep );

            } else
                ep.send( "UNKNOWN INTERCHANGE" );

        } else
            ep.send( "Invalid number of parameters." );
    }


    /**
     * Traces each interchange under a "name: " label followed by ";", then the application and HSM
     * sections, and sends everything in one reply. The cap applies only to ON and only when
     * max_trace_files is non-zero. For example, with a cap of 2 and three interchanges, TRACE ALL
     * ON traces two, appends the cap message and skips the third.
     */
    private void processTraceAllCommand( final String trace_switch, final IEndpoint ep ) throws Exception {

        final CollatedEndpoint collated_ep = new CollatedEndpoint( ep );
        final boolean trace_on_cmd         = trace_switch.equalsIgnoreCase( "ON" );

        // iterate over all of the interchanges and collect the outcome per interchange

        Enumeration e = interchanges_mgr.getInterchanges().keys();
        int nr_trace_files = 0;

        // send trace switch to each interchange
        while( e.hasMoreElements() ) {

            // go to next available interchange
            String interchange_name = (String)e.nextElement();
            // Each key is looked up in the same manager it came from.
            AInterchange interchange = interchanges_mgr.getInterchange( interchange_name );

            collated_ep.send( interchange.getName() + ": " );    // Label with name of interchange

            interchange.processTraceCommand( trace_switch, collated_ep );

            collated_ep.send( ";" );
            // Every visited interchange is counted, but the cap is checked only for an ON command.
            nr_trace_files++;

            if( max_trace_files != 0 ) {
                if( trace_on_cmd && nr_trace_files >= max_trace_files ) {
                    collated_ep.send( "Trace file count capped at " + max_trace_files );
                    break;
                }
            }
        }

        // The application part writes into the same collated endpoint, so its final send adds to
        // this reply instead of going out separately.
        processTraceAppCommand( trace_switch, collated_ep );

        ep.send( collated_ep.getCollatedData() );
    }

}
