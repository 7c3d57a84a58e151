package belvidor.realtime.apps.scheduler;

import belvidor.realtime.sdk.AVersion;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.XMLCommand;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.AppCommandInvalid;
import belvidor.realtime.sdk.eventrecorder.events.AppCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.SchedulerCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.SchedulerEngineStateChanged;
import belvidor.realtime.sdk.eventrecorder.events.SchedulerInternalError;
import belvidor.realtime.sdk.eventrecorder.events.SchedulerInvalidJob;
import belvidor.realtime.sdk.eventrecorder.events.SchedulerXMLError;
import belvidor.realtime.sdk.eventrecorder.events.TraceClearCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOffCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.TraceOnCommandReceived;
import belvidor.realtime.sdk.ipc.CollatedEndpoint;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.convert.Format;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;

/**
 * Processor logic for events which arise in the Scheduler application.
 */
public class SchedulerProcessorLogic {
    /**
     * Scheduler manager instance to handle the requests of Scheduler clients.
     */
    private SchedulerManager job_manager;
    
    /**
     * A cache of all jobs currently scheduled in this scheduler system.
     */
    private ScheduledJobCache scheduled_job_cache;
	
	/**
	 * Indicates whether tracing is currently on or not.
	 */
    private boolean tracing_on = false;	
	
	/**
	 * The parent object.
	 */
    private Scheduler scheduler;	

	/**
	 * Queue containing all the events that we have to process.
	 */
    private Queue app_queue;
    
    
	/**
	 * Construct the object passing in a reference to the parent.
	 * 
	 * @param scheduler The parent object.
	 */
    public SchedulerProcessorLogic(Scheduler scheduler) {
    	// The queue is captured once here, so the parent must already have created its application
    	// queue when this constructor runs.
    	this.scheduler = scheduler;
    	app_queue = scheduler.getApplicationQueue();
    }

    /**
     * Initialize this processor.
     */
    public void initialize() throws Exception {
	    // initialize PerfMon
	    PerfMonManager.initialize();
	    // PerfMon has to be initialised before the thread count is recorded and before any event
	    // reports a processing time.
	    PerfMonManager.setProcessorThreadCount(scheduler.getThreadCount());
	    
        // create object to trigger initialization of the schedule engine
        getQueue().append(new InitSchedulerEvent());
	}

	/**
	 * Process an ascii command received at one of the ports.
	 * 
	 * @param cmd The ascii command.
	 * @param parm A string array of parameters for the command.
	 * @param ep The endpoint through which the command was received.
	 */
    public void processCommand(String cmd, String parm[], IEndpoint ep) {
        // Each response starts with a one-character code, "0" for success and anything else for
        // failure; that code is removed before the reply is sent.
        String rsp = ""; 
		long this_thread_enter = System.currentTimeMillis();
		try {
			if(cmd.equalsIgnoreCase("TRACE")) {
				rsp = processTraceCommand(parm, ep);
			} else if(cmd.equalsIgnoreCase("VERSION")) {
				rsp = processVersionCommand(parm);				
            } else if(cmd.equalsIgnoreCase("STATUS")) {
            	rsp = "0OK";
            } else if(cmd.equalsIgnoreCase("PAUSE")) {
                // PAUSE and RESUME rely on job_manager, which is only set once the queued
                // InitSchedulerEvent has run; an earlier call throws and is answered with the
                // generic failure.
                CommandResult result = job_manager.stopEngine();
                if(result.isOk()) {
                	rsp = "0" + result.getMessage(); 
                	EventRecorder.recordEvent(new SchedulerEngineStateChanged(new String[]{"PAUSED"}));
                } else {
                	rsp = "1" + result.getMessage();
                }
            } else if(cmd.equalsIgnoreCase("RESUME")) {
                CommandResult result = job_manager.startEngine();
                if(result.isOk()) {
                	rsp = "0" + result.getMessage(); 
                    EventRecorder.recordEvent(new SchedulerEngineStateChanged(new String[]{"STARTED"}));
                } else {
                	rsp = "1" + result.getMessage();
                }
            } else  {
				rsp = "1Unknown command."; /* default response */
			}
		} catch(Throwable e) {
			recordEvent(e);
			rsp = "1Command could not be processed.";
		}
		
		// Success is read from the prefix before it is stripped, because the stripped text alone
		// cannot tell success from failure.
		boolean success = rsp.startsWith("0");
		rsp = rsp.substring(1);
		
		// do logging		
		String formatted_cmd = cmd;
		if(parm != null) {
		    // Parameters are appended with single spaces only for the logged text; the command is
		    // dispatched on the original array.
		    for(int i = 0 ; i != parm.length ; i++) {
				formatted_cmd += " " + parm[i];
			}
		}
		// Example: if the command arrived at 1000 ms and reached this point at 1012 ms, the logged
		// processing time is 12.
		int processing_time = (int)(System.currentTimeMillis() - this_thread_enter);
		String detail[] = new String[]{formatted_cmd, rsp, "" + processing_time};
		AEventRecord event_record;
		if(success) {
			event_record = new AppCommandReceived(detail);
		} else {
			event_record = new AppCommandInvalid(detail);	
		}
		event_record.addContext(new ApplicationContext(App.getName()));
		event_record.addContext(new EndpointContext(ep));		
		recordEvent(event_record);
		
		// send response
		ep.send(rsp);  
    }

	/**
	 * Perform the required processing when an event is received through the
	 * main queue.
	 * 
	 * @param event The incoming event.
	 * @return True if the event was processed otherwise false.
	 */
    public boolean processEvent(Object event) {
		long this_thread_enter = System.currentTimeMillis();
		try {
			// Only the init event and XML command events are handled; anything else yields false
			// so the caller knows the event was not consumed.
			boolean ok = true;	
			
			if(event instanceof InitSchedulerEvent) {
				startEngine();
			} else if(event instanceof XMLCommand.Event) {
			    processXMLCommand((XMLCommand.Event)event);
			} else {
				ok = false;
			}			
			return ok;
		} finally {
		    /* update the average event processing time PerfMon variable */
			long processing_time = System.currentTimeMillis() - this_thread_enter;
			// The average is updated in the finally block so that events which throw are still
			// timed.
			PerfMonManager.updateAverageEventProcessingTime((int)processing_time);
		}
    }

	/**
	 * Prepare the application for shutdown.
	 */
    public void shutdown() {
        CommandResult result = job_manager.shutdownEngine();
        if(result.isOk()) {
            EventRecorder.recordEvent(new SchedulerEngineStateChanged(new String[]{"SHUTDOWN"}));
        }
    }
	
    protected Queue getQueue() {
		return app_queue;
	}
    
	protected void activateConfiguration() throws Exception {
	    // The cache is created only when the engine starts, so before that point activation has
	    // nothing to flush.
	    if(scheduled_job_cache != null) {
	        scheduled_job_cache.flush();
	    }
	}
	    
	private void processXMLCommand(XMLCommand.Event event) {
	    
	    String xml = event.getXMLMessage();
	    String username = event.getUsername();
	    int user_type = event.getUserType();
	    IEndpoint cmd_endpoint = event.getEndpoint();
	    	    
        // The result starts with code "01", so a failure before execute is reported as an error
        // unless a catch block sets another code.
        CommandResult result = new CommandResult("01", null, null);
	    String job_name = null;
	    
	    SchedulerCommandDefn command = null;
	    ASchedulerCommandRequest request = null;
	    try {
		    
	        command = new SchedulerCommandDefn();
	        command.fromXml(xml);
	        // The cast assumes that every parsed command is a request, which holds for each type
	        // fromXmlContainer creates.
	        request = (ASchedulerCommandRequest)command.getCommand();
	        
	        // The cache is told which user sent the request before execute runs, so changes made
	        // by this command can be attributed to that user.
	        scheduled_job_cache.setUsername(username);
	        scheduled_job_cache.setUserType(user_type);
	        
	        job_name = request.getJobName();
            result = (CommandResult)request.execute();
            
            if(!result.isOk()) {
                EventRecorder.recordEvent(new SchedulerInternalError(new String[]{result.getMessage()}));
            }	
        
		} catch(XXmlValidationFailed e) {
			result.setResponseCode("04");
			result.setMessage(e.getMessage());
			EventRecorder.recordEvent(new SchedulerXMLError(new AContext[]{new ExceptionContext(e)}, new String[]{e.getMessage()}));	
		} catch(XSchedulerException e) {
		    result.setResponseCode("01");
		    result.setMessage(e.getMessage());
	        EventRecorder.recordEvent(new SchedulerInvalidJob(new AContext[]{new ExceptionContext(e)}, new String[]{e.getMessage()}));
		} catch(Exception e) {
            result.setResponseCode("01");
		    result.setMessage("Command could not be processed.");
		    EventRecorder.recordEvent(e);
		}
		
		// The name of the command and of the job falls back to fixed text when parsing failed
		// before either was known.
		reportCommand((command == null || command.getCommand() == null) ? "Unknown" : command.getCommand().getName(), job_name == null ? "null" : job_name, xml, result.getMessage(), result.isOk(), cmd_endpoint);
		
		try {
		    // If the parse step threw before command was assigned, command is still non-null here
		    // because it is constructed first; the id may be null, though, when fromXml failed.
		    String id = command.getId(); // the response is a new command definition that keeps the request's ID
	        command = new SchedulerCommandDefn(result);
		    command.setId(id);
		    xml = command.toXmlResult();
		    
		    reportCommand("Scheduler Response", (job_name == null) ? "No job" : job_name, xml, result.getMessage(), result.isOk(), cmd_endpoint);
		    cmd_endpoint.send(xml);
		} catch(Exception e) {
            // A failure to render or send the reply is rethrown unchecked, so it escapes
            // processEvent.
            throw new RuntimeException("Unable to send response to request.", e);
		}
	}
	
    /**
     * Initializes the Quartz scheduling engine.
     */
    private void startEngine() {
	    try {
	        
	        // A new cache is created on every start, but SchedulerManager keeps whichever cache it
	        // received first, so after a second start this field and the manager's cache can
	        // differ.
	        scheduled_job_cache = new ScheduledJobCache();
            
	        QuartzEngineStrategy engine_strategy = new QuartzEngineStrategy();
	        // Quartz logging is initialised before getInstance, so output from the engine's start
	        // is forwarded.
	        QuartzLog4j.initialize();		//forward quartz logs to appender
	        job_manager = SchedulerManager.getInstance(engine_strategy, scheduled_job_cache);
        	CommandResult result = job_manager.startEngine();
        	
        	if(result.isOk()) {
                EventRecorder.recordEvent(new SchedulerEngineStateChanged(new String[]{"STARTED"}));                
            } 
    
        	// reset the status of all jobs and update the next run date of every scheduled job
	        ScheduledJobMonitor.getInstance().resetStatusForAllJobs();
	        ScheduledJobMonitor.getInstance().updateNextRunDateForAllJobs();

        } catch(Exception e) {
            recordEvent(e);
        }
    }
    
	/**
	 * Process a TRACE command.
	 * 
	 * @param param The parameters to the command.
	 * @param ep The endpoint to send the response to.
	 * @return The response, prefixed with the result code.
	 */
    private String processTraceCommand(String param[], IEndpoint ep) {
		if(param != null && param.length == 1) {
			// The collated endpoint gathers everything sent to it, so that the "?" reply can be
			// returned as one string instead of being sent directly to ep.
			CollatedEndpoint collated_ep = new CollatedEndpoint(ep);
			if(param[0].equalsIgnoreCase("ON")) {
				recordEvent(new TraceOnCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_ON"}));
				tracing_on = true;
				return "0OK";
			} else if (param[0].equalsIgnoreCase("OFF")) {
				recordEvent(new TraceOffCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_OFF"}));
				tracing_on = false;
				return "0OK";
            } else if (param[0].equalsIgnoreCase("CLEAR")) {
                recordEvent(new TraceClearCommandReceived(new AContext[]{new EndpointContext(ep)}, new String[]{"TRACE_CLEAR"}));
                return "0OK";
			} else if (param[0].equals("?")) {
							
				collated_ep.send(tracing_on ? "Application: ON;" : "Application: OFF;");
				return "0" + Transform.getString(collated_ep.getCollatedData());
			} else {
				return "1Invalid TRACE parameter.  Expected ['ON','OFF','CLEAR','?']";
			}
		} else {
			return "1Invalid number of parameters.  Expected ['ON','OFF','CLEAR','?']";
		}
	}
	
	/*
	 * process the VERSION command, returning a version String prefixed with a 1 character result code
	 */
	private final String processVersionCommand(String[] parm) {
        if (parm != null && parm.length == 1) {
            if (parm[0].equals("?")) {
                // The reply holds the platform version and the engine version on separate lines;
                // it needs job_manager, which is set only after the engine has started.
                return "0" + AVersion.getGlobalVersionString(true) + "\n" + job_manager.getEngineVersion();
            }
            else {
                return "1Invalid VERSION parameter.  Expected ['?']";
            }
        }
        else {
            return "1Invalid number of parameters.";
        }
	}
	
	/**
	 * Record the command as a SchedulerCommandReceived event.
	 * 
	 * @param command_type The name of the command.
	 * @param job_name The name of the job the command applies to.
	 * @param command_text The xml text of the command.
	 * @param rsp The response message.
	 * @param success Whether the command succeeded.
	 * @param ep The endpoint through which the command was received.
	 */
    private void reportCommand(String command_type, final String job_name, final String command_text, String rsp, boolean success, IEndpoint ep) {

        Object xml_command_text;
        try {
            
            // The XML is formatted only once, when this object is created; the wrapper simply
            // hands that text back from toString.
            xml_command_text = new Object() {
                private final String formatted_xml = Format.toXmlDump(command_text, "  ");
                
                public String toString() {
                    return formatted_xml;
                }
            };
            
        } catch(Exception e) {
            // If formatting throws, the raw XML text is logged instead, so reporting a command
            // never fails because of malformed XML.
            xml_command_text = command_text;
        }
		String formatted_cmd = command_type;
		Object detail[] = new Object[]{formatted_cmd, job_name, xml_command_text, rsp}; 
		AEventRecord event_record;
		event_record = new SchedulerCommandReceived(detail);
		event_record.addContext(new EndpointContext(ep));		
		event_record.addContext(new ApplicationContext(App.getName())); 
		recordEvent(event_record);
    }	    
    
	private void recordEvent(AEventRecord event) {		
                
        // An application context is added only when none is present, so callers that set one
        // already do not get a duplicate.
        if(event.getContext(ApplicationContext.class) == null) {
		    event.addContext(new ApplicationContext(App.getName()));
		}
        
		EventRecorder.recordEvent(event);
	}
	
	private void recordEvent(Throwable e) {
		recordEvent(EventRecorder.constructEventRecord(e));
	}

	/**
	 * Internal event queued to trigger the starting of the Quartz scheduler engine.
	 */
	private class InitSchedulerEvent {}
}
