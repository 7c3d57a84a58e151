package belvidor.realtime.sdk.env;

import java.io.File;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EndpointContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.AppCommandInvalid;
import belvidor.realtime.sdk.eventrecorder.events.AppCommandReceived;
import belvidor.realtime.sdk.eventrecorder.events.DebugOutputFileNotCreated;
import belvidor.realtime.sdk.ipc.IEndpoint;
import belvidor.realtime.sdk.util.DebugOutputFile;
import belvidor.realtime.sdk.util.Mutex;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.Threads;

/**
 * Used to response to commands which are sent to all Processors.
 */
public class MonitoringProcessor extends Processor {

	public static class DebugCommands {
		public static final String THREAD_INFO = "DEBUG THREADINFO";
	}
	
	private static Mutex mutex = new Mutex();
	
	/**
	 * Constructor
	 */
	public MonitoringProcessor() {
		super(null, true /* Uses shared resources */);
	}

	/**
	 * Processes a command event.
	 * 
	 * @param event The event (command) to process
	 * @return false if the command was unknown or could not be processed
	 */
	@Override
	protected boolean processEvent(Object event) {

		// The cast runs before the instanceof test, so any other event type fails here with a
		// ClassCastException.
		IEndpoint cmd_ep = ((Command.Event)event).getEndpoint();
	
		if (event instanceof Command.Event)
		{
			Command.Event cmd_event = (Command.Event)event;
			
			String cmd_event_rcvd = cmd_event.getCommandData();
			
			// Treat underscores as spaces
			if (cmd_event_rcvd.contains("_"))
			{
				cmd_event_rcvd = cmd_event_rcvd.replace('_', ' ');
			}
			
			//If the command is DEBUG THREADINFO - then call the processDebugThreadInfo method
			if (cmd_event_rcvd.equalsIgnoreCase(DebugCommands.THREAD_INFO))
			{
				return processDebugThreadInfo(event, cmd_ep);
			}
			else
			{
				
				/* The invalid command is not echoed back; a fixed response is sent instead
				 */
				
				String invalid_rsp = "UNKNOWN COMMAND";
				
				// Event describing the invalid command
				AEventRecord cmd_recv_event = new AppCommandInvalid(
						new AContext[]{ 
								new ApplicationContext(((Command.Event)event).getAppName()),
								new EndpointContext(cmd_ep)
						},
						new String[]{ ((Command.Event)event).getCommandData() }
					);
				
				// The reply is sent before the event is recorded and the endpoint closed, so the
				// caller gets an answer even if recording fails.
				cmd_ep.send(invalid_rsp);
				// Detail 1 holds the response text, after the original command data passed to the
				// constructor.
				cmd_recv_event.setDetail(1, invalid_rsp);

				// Record event
				EventRecorder.recordEvent(cmd_recv_event);
				
				// Close the endpoint
				cmd_ep.close();
				
				return false;
			}
		}
		// Only reached for non-command events, which count as handled.
		return true;
	}
	
	/** 
	 * Writes the thread information of the service to a file in the log directory
	 * and responds to the caller with the file location.
	 * 
	 * @param event the command received of type event to retrieve the data from
	 * @param cmd_ep the endpoint used to respond to the command
	 * @return returns true if successfully able to create a thread information file and appropriate messages to the caller otherwise returns false.
	 */
	private boolean processDebugThreadInfo(Object event, IEndpoint cmd_ep) {
		long this_thread_enter = System.currentTimeMillis();
		String cmd_rsp = "";
		int processing_time = 0;
		String cmd_str = ((Command.Event)event).getCommandData();
		String file_path = "";
		// A time-stamped name keeps repeated dumps from overwriting each other.
		String file_name = DebugOutputFile.getTimeStampedOutputFileName("thread_info_dump");
		
		file_path =  Shell.joinPaths(Shell.getBelvidorDirectory(),  "log", file_name);
		
		//Event describing the received command
		AEventRecord cmd_recv_event = new AppCommandReceived(
				new AContext[]{ 
						new ApplicationContext(((Command.Event)event).getAppName()),
						new EndpointContext(cmd_ep)
				},
				new String[]{cmd_str}
			);
		try
		{
			String dir = Shell.joinPaths(Shell.getBelvidorDirectory(), "log");
			File file = new File(dir);
			// The missing log directory is turned into an exception so that it goes through the
			// same event recording and error reply below.
			if (!file.isDirectory()) {
				throw new Exception(String.format(
						"The '%s' directory does not exist.", dir));
			}
			
			Threads.writeServiceThreadInfoToFile(file_path);
			// The duration covers writing the dump but not the deadlock check or sending the
			// reply.
			processing_time = (int) (System.currentTimeMillis() - this_thread_enter);
			if(Threads.haveDeadlockedThreads())
			{
				cmd_rsp = "The debug thread information has been saved to: " + file_path + "\n Deadlocks have been detected";
			}
			else
			{
				cmd_rsp = "The debug thread information has been saved to: " + file_path;
			}
			
			respondToCommand(cmd_rsp, cmd_ep, cmd_recv_event, processing_time);
			
			return true;
		}
		catch (Exception e)
		{
			// The duration is measured again because the failure may happen before the first
			// measurement.
			processing_time = (int) (System.currentTimeMillis() - this_thread_enter);
			//Record a DebugOutputFileNotCreated event if Thread information file could not be created
			EventRecorder.recordEvent(
					new DebugOutputFileNotCreated(
						new AContext[]{new ExceptionContext(e)}, 
						new Object[]{file_path}
					)
				);
			
			cmd_rsp = "An error occurred and the command could not be processed";
			respondToCommand(cmd_rsp, cmd_ep, cmd_recv_event, processing_time);
			return false;
		}
	}
	
	
	/**
	 * Sends the response to the command endpoint, records the command event and closes the endpoint.
	 * 
	 * @param command_response Response that should be sent to the command endpoint
	 * @param cmd_ep the command's communication endpoint
	 * @param cmd_event used record the response event to the command executed 
	 * @param duration The time it takes for the command to be processed
	 */
	private void respondToCommand(String command_response, IEndpoint cmd_ep, AEventRecord cmd_event, int duration)
	{
		cmd_ep.send(command_response);		
		cmd_event.setDetail(1, command_response);
		// Detail 2 holds the processing time in milliseconds as text.
		cmd_event.setDetail(2, "" + duration);
		EventRecorder.recordEvent(cmd_event);
		
		// Close the communication endpoint 
		cmd_ep.close();
	}

	/**
	 * Processes events from the queue until a null event is received.
	 */
	@Override
	public void run()
	{
		if (useResources())
		{
			Processor.registerResourceThread();
		}
		try
		{
			while (true)
			{
				// The current event is cleared before blocking so that nothing stale is reported
				// while waiting.
				setCurrentEvent(null);

				// Execute
				try
				{
					setCurrentEvent(getQueue().next());
					setCurrentEventTimestamp(System.currentTimeMillis());
					
					// A null from the queue is the stop signal; the outer finally still
					// deregisters the thread.
					if (getCurrentEvent() == null)
					{
						return;
					}
					else
					{

						// Acquire Shared resources
						if (useResources())
						{
							// The mutex is held as a shared lock per event, and releaseResources
							// in the finally block frees it even when processing throws.
							Processor.addResource(mutex);
							mutex.getSharedLock();
						}
					}
					processEvent(getCurrentEvent());

					
				}
				catch (Throwable e) 
				{
					// Failures are recorded and the loop goes on, so one bad command does not stop
					// the processor.
					try { EventRecorder.recordEvent(e); } 
					catch (Throwable x) { reportError("Failed to record event", x); }
				}
				finally
				{

					// Release Shared resources
					try
					{
						if (useResources())
						{
							Processor.releaseResources();
						}
					}
					catch  (Throwable e) 
					{
						try { EventRecorder.recordEvent(e); } 
						catch (Throwable t) { reportError("Failed to record event", t); }
					}
				}
				
			}
			
		}
		finally
		{
			if (useResources())
			{
				Processor.deregisterResourceThread();
			}
		}
	}
	
	/**
	 * Determines whether a command is handled by this processor. Underscores are treated as spaces.
	 * 
	 * @param command The command that is to be evaluated
	 * @return whether it is a monitoring processor command (true) or if it isn't (false)
	 */
	public boolean isMonitoringProcessorCommand(String command)
	{
		if(command != null)
		{
			String formatted_string= command;
			// Same underscore-to-space rule as processEvent, so both agree on what counts as a
			// thread-info command.
			formatted_string = formatted_string.replaceAll("_", " ");
		
			return 	DebugCommands.THREAD_INFO.equalsIgnoreCase(formatted_string);
		}
		
		return false;
	}

	

}
