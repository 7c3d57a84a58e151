package belvidor.realtime.sdk.node;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.AppProcessor;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.TraceIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.events.IntegrationDriverConnectedToRemote;
import belvidor.realtime.sdk.eventrecorder.events.IntegrationDriverConnectedToTranmgrSink;
import belvidor.realtime.sdk.eventrecorder.events.IntegrationDriverConnectedToTranmgrSource;
import belvidor.realtime.sdk.eventrecorder.events.IntegrationDriverDisconnectedFromRemote;
import belvidor.realtime.sdk.eventrecorder.events.IntegrationDriverDisconnectedFromTranmgrSink;
import belvidor.realtime.sdk.eventrecorder.events.IntegrationDriverDisconnectedFromTranmgrSource;
import belvidor.realtime.sdk.eventrecorder.events.NodeMessageIntegrationDriverTo;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Wraps one integration driver as a node in a doubly linked pipeline. Each container holds the
 * driver, its configuration, the timers it has started and a per-thread re-entry counter. Calls
 * travel between containers through next and previous. Which way a call goes depends on the
 * message type and on whether this container is a source pipeline component.
 */
class IntegrationDriverContainer
{
   //
   // The actual integration driver.
   //
   protected AIntegrationDriver           integration_driver      = null;

   //
   // Information about this integration driver.
   //
   protected IntegrationDriverInfo        integration_driver_info = null;

   //
   // References to the next and previous integration driver containers in the pipeline.
   //
   protected IntegrationDriverContainer   next                    = null;
   protected IntegrationDriverContainer   previous                = null;

   //
   // Indicates if the integration driver should be traced.
   //
   protected boolean                      trace_integration_driver = false;

   //
   // Contains the set of timers started by this integration driver and not yet
   // stopped.
   //
   protected Set<TimerID>                 integration_driver_timers   = Collections.synchronizedSet(new HashSet<TimerID>());

   //
   // This object tracks the call depth per thread and ensures that the integration
   // driver stack depth does not exceed a particular size.
   //
   protected FunctionCallStack            function_call_stack      = new FunctionCallStack();

   protected IntegrationDriverContainer(IntegrationDriverInfo integration_driver_info)
   {
      this.integration_driver_info = integration_driver_info;
   }

   /**
    * Loads the driver class through the thread's context class loader and creates it with its
    * no-argument constructor. Containers are initialised in order along next. If one throws, the
    * ones after it are not initialised and keep a null driver.
    */
   protected void init(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // Instantiate the integration driver.
      //
      Class integration_driver_class = Thread.currentThread().getContextClassLoader().loadClass(integration_driver_info.classname);
      Object integration_driver_temp = integration_driver_class.newInstance();

      // Rejects a class that is not an AIntegrationDriver before any driver method is called.
      if (!(integration_driver_temp instanceof AIntegrationDriver))
         throw new XNotSubclassOfAIntegrationDriver(integration_driver_info.classname);
      this.integration_driver = (AIntegrationDriver) integration_driver_temp;
      
      //
      // Register the election contexts (in case this driver elects a master).
      //
      this.integration_driver.registerElectionContexts(node_application);

      //
      // Pass the parameters to the integration driver.
      //
      this.integration_driver.init(node_application,
                                  integration_driver_info.integration_driver_parameters,
                                  integration_driver_info.custom_class_parameters,
                                  integration_driver_info.name);

      //
      // Recursively initialize the other integration drivers.
      //
      if (this.next != null)
         this.next.init(node_application);

   }

   /**
    * Closes drivers in order along next. A container whose driver was never created returns before
    * recursing, so containers after it are not reached through this call.
    */
   protected void close(AIntegrationDriverEnvironment node_application)
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (integration_driver == null)
         return;

      integration_driver.close(node_application);

      //
      // Recursively close the other integration drivers.
      //
      if (this.next != null)
         this.next.close(node_application);
   }

   IntegrationDriverInfo getIntegrationDriverInfo() { return integration_driver_info; }

   void setIntegrationDriverInfo(IntegrationDriverInfo integration_driver_info) { this.integration_driver_info = integration_driver_info; }

   protected Iso8583Post getOfflineRspToTranmgr(AInterchangeDriverEnvironment interchange, AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
   {
      return delegatedGetOfflineRspToTranmgr(interchange, node_application, msg);
   }

   protected Iso8583Post getOfflineRspToTranmgr(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
   {
      return delegatedGetOfflineRspToTranmgr(null, node_application, msg);
   }

   /**
    * The offline response walks backwards through previous toward the Transaction Manager. Each
    * driver may replace msg, and the returned value is what the next one sees. With no driver
    * loaded the message is returned unchanged, and the walk back stops here.
    */
   private Iso8583Post delegatedGetOfflineRspToTranmgr(AInterchangeDriverEnvironment interchange, AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
   {
      if (this.integration_driver == null)
         return msg;

      // A non-null interchange selects the interchange overload of the driver call; otherwise the
      // node application overload is used.
      if (interchange != null)
         msg = integration_driver.getOfflineRspToTranmgr(interchange, msg);
      else
         msg = integration_driver.getOfflineRspToTranmgr(node_application, msg);
 
      //
      // Trace the message being sent towards the Transaction Manager.
      //
      String message_destination = null;
      // The first container has no previous and sends straight to the Transaction Manager; others
      // hand back to their predecessor.
      if (previous == null)
         // Sending to Transaction Manager directly
         message_destination = "Transaction Manager";
      else
         // Sending back down the pipeline
         message_destination = previous.integration_driver_info.name;
      if (message_destination != null && 
          trace_integration_driver)
      {
         node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg.getMsgType()) },
                                                                         new Object[]  {msg,
                                                                                        message_destination,
                                                                                        integration_driver_info.name} ));
      }
      
      if (previous != null)
         msg = previous.getOfflineRspToTranmgr(interchange, node_application, msg);

      return msg;
   }

   protected Action processMsgFromTranMgr(Iso8583Post msg,
                                          AIntegrationDriverEnvironment node_application) throws Exception
   {
      // retrieve distributed context from the iso bitmap (if it exists)
      // and set it in the DistributedTraceContextManager
      if (msg.getPrivField(60) != null)
         DistributedTraceContextManager.setTraceId(msg.getDistributedContext());
      
      // Pushed before the null-driver check, so the finally pop always has a matching push.
      function_call_stack.push();
      try
      {
         if (integration_driver == null)
            return null;

         Action action = null;
         // A source pipeline component gets the source-node callback and any other component the
         // sink-node callback.
         if (integration_driver_info.source_pipeline_component)
            action = integration_driver.processMessageFromTranmgrSourceNode(node_application, msg);
         else
            action = integration_driver.processMessageFromTranmgrSinkNode(node_application, msg);

         // Timers are normalised and registered before the null check. A null action skips this,
         // because recordTimers returns at once.
         recordTimers(action, node_application);

         if (action == null)
            return null;

         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);

         // Merge the transaction manager and remote actions into a single action to return.
         return IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      finally
      {
         function_call_stack.pop();
      }
   }

   protected Action processMsgFromRemote(Iso8583Post msg,
                                         AIntegrationDriverEnvironment node_application) throws Exception
   {
      // No original message is passed, so messages forwarded to neighbours receive null as
      // orig_msg.
      return processMsgFromRemote(msg, null, node_application);
   }

   protected Action processMsgFromRemote(Iso8583Post msg,
                                         IMessage orig_msg,
                                         AIntegrationDriverEnvironment node_application) throws Exception
   {
      function_call_stack.push();
      try
      {
         if (integration_driver == null)
            return null;
   
         Action action = integration_driver.processMsgFromRemote(node_application, msg, orig_msg);
         
         recordTimers(action, node_application);

         if (action == null)
            return null;

         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, orig_msg, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         return IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      finally
      {
         function_call_stack.pop();
      }
   }

   void processTimerStopped(String timer_name, TimerID timer_id)
   {
      function_call_stack.push();
      try
      {
         if (this.integration_driver == null)
            return;

         // Removal matches by name only. Stopping a timer this driver never registered is treated
         // as a software failure.
         boolean removed = integration_driver_timers.remove(timer_id);
         if (removed == false)
            throw new XSoftwareFailure("The timer " + timer_name + " wasn't started by integration driver " + integration_driver_info.name + ".");
      }
      finally
      {
         function_call_stack.pop();
      }
   }

   protected Action processTimerExpired(String timer_name,
                                        Object echo_data,
                                        AIntegrationDriverEnvironment node_application) throws Exception
   {
      function_call_stack.push();
      try
      {
         if (integration_driver == null)
            return null;

         // The echo data must be the TimerID created in recordTimers; anything else fails the cast
         // with ClassCastException.
         TimerID timer_id = (TimerID) echo_data;

         // An expired timer leaves the set before the driver is called, so the driver may restart
         // the same name within processTimeout.
         boolean removed = integration_driver_timers.remove(timer_id);
         if (removed == false)
            throw new XSoftwareFailure("The timer " + timer_name + " wasn't started by integration driver " + integration_driver_info.name + ".");

         // The driver sees its original timer name and echo data, not the name with the unique key
         // appended.
         Action action = integration_driver.processTimeout(node_application, timer_id.original_name, timer_id.echo_data);
         
         recordTimers(action, node_application);

         if (action == null)
            return null;

         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         return IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      finally
      {
         function_call_stack.pop();
      }
   }

   protected Action processUserEvent(Object user_ref,
                                     AIntegrationDriverEnvironment node_application) throws Exception
   {
      function_call_stack.push();
      try
      {
         if (integration_driver == null)
            return null;

         Action action = integration_driver.processUserEvent(node_application, user_ref);
         
         recordTimers(action, node_application);

         if (action == null)
            return null;

         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         return IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      finally
      {
         function_call_stack.pop();
      }
   }

   /**
    * The order matches init: election contexts are registered again, then new parameters are
    * passed, then the next container is resynced. A null driver stops the chain here.
    */
   protected void processResync(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return;
      
      //
      // Re-register the election contexts (in case this driver elects a master).
      //
      integration_driver.registerElectionContexts(node_application);

      //
      // Pass the parameters to the integration driver.
      //
      integration_driver.processResyncCommand(node_application, 
                                              integration_driver_info.integration_driver_parameters,
                                              integration_driver_info.custom_class_parameters);

      //
      // Resync the next integration driver.
      //
      if (this.next != null)
         this.next.processResync(node_application);
   }

   /**
    * Get commands act on this driver alone, do not recurse and are not depth-counted.
    */
   protected String processGetCommand(String param,
                                      AIntegrationDriverEnvironment node_application) throws Exception
   {
      if (this.integration_driver == null)
         return null;

      return integration_driver.processGetCommand(node_application, param);
   }

   /**
    * Set commands are not depth-counted, but the resulting action is routed through the pipeline
    * like any other driver action.
    */
   protected Action processSetCommand(String param,
                                      String value,
                                      AIntegrationDriverEnvironment node_application) throws Exception
   {
      if (this.integration_driver == null)
         return null;

      Action action = integration_driver.processSetCommand(node_application, param, value);
      
      recordTimers(action, node_application);

      if (action == null)
         return null;

      // Process the actions destined for the transaction manager and for the remote destination.
      Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
      Action action_to_remote = handleMsgsToRemote(action, node_application);
      
      //
      // Add any active/active messages to be sent to partner.
      //
      IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
      
      // Merge the transaction manager and remote actions into a single action to return.
      return IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
   }

   /**
    * The driver is told about the connection before it is asked for offline messages. The
    * neighbour in the flow direction is notified next, and this driver's action is routed
    * afterwards. In the merged result this driver's action comes first and the pipeline's action
    * second.
    */
   protected Action processConnectedToRemote(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Trace the fact that the integration driver connected to the remote end
      //
      node_application.recordEvent(new IntegrationDriverConnectedToRemote( new Object[] {integration_driver_info.name, node_application.getName()} ));

      //
      // First inform this integration of the fact that it connected to the remote end
      //
      this.integration_driver.processConnectedToRemote(node_application);

      //
      // Then pass in the offline messages under this context
      //
      Action action = this.integration_driver.processRemoteConnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      // Source components pass the event along next, other components along previous. The event
      // therefore moves away from the Transaction Manager side in both cases.
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processConnectedToRemote(node_application);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processConnectedToRemote(node_application);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      // mergeActions receives either argument possibly null, for example when the driver returns
      // no action or no neighbour exists.
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }

   /**
    * Same order as the connect case: notify, collect the offline messages that need error replies,
    * pass the event on, then route this driver's action.
    */
   protected Action processDisconnectedFromRemote(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Trace the fact that the integration driver disconnected from the remote end
      //
      node_application.recordEvent(new IntegrationDriverDisconnectedFromRemote( new Object[] {integration_driver_info.name, node_application.getName()} ));

      //
      // First inform this integration driver that the connection to the remote end was lost
      //
      this.integration_driver.processDisconnectedFromRemote(node_application);

      //
      // Then inform this integration driver what offline messages have to be replied to with an error.
      //
      Action action = this.integration_driver.processRemoteDisconnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processDisconnectedFromRemote(node_application);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processDisconnectedFromRemote(node_application);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }

   /**
    * Source-node connection events always move along next, whatever this container's role.
    */
   protected Action processConnectedToTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Trace the fact that the integration driver connected to the Transaction Manager source node
      //
      node_application.recordEvent(new IntegrationDriverConnectedToTranmgrSource( new Object[] {integration_driver_info.name, node_application.getName()} ));

      //
      // First inform this integration of the fact that it connected to the Transaction Manager source node
      //
      this.integration_driver.processConnectedToTranmgrSourceNode(node_application);

      //
      // Then pass in the offline messages under this context
      //
      Action action = this.integration_driver.processTranmgrSourceNodeConnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Go down the pipeline.
      //
      Action pipeline_action = null;
      if (next != null)
         pipeline_action = next.processConnectedToTranmgrSourceNode(node_application);

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }

      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }

   /**
    * Same as the source-node connect case, in the opposite sense: notify, collect offline messages
    * needing error replies, then go along next.
    */
   protected Action processDisconnectedFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Trace the fact that the integration driver disconnected from the Transaction Manager source node
      //
      node_application.recordEvent(new IntegrationDriverDisconnectedFromTranmgrSource( new Object[] {integration_driver_info.name, node_application.getName()} ));

      //
      // First inform this integration driver that the connection to the Transaction Manager source node was lost
      //
      this.integration_driver.processDisconnectedFromTranmgrSourceNode(node_application);

      //
      // Then inform this integration driver what offline messages have to be replied to with an error.
      //
      Action action = this.integration_driver.processTranmgrSourceNodeDisconnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Go down the pipeline.
      //
      Action pipeline_action = null;
      if (next != null)
         pipeline_action = next.processDisconnectedFromTranmgrSourceNode(node_application);

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }

      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }

   /**
    * Sink-node connection events always move along previous.
    */
   protected Action processConnectedToTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Trace the fact that the integration driver connected to the Transaction Manager sink node
      //
      node_application.recordEvent(new IntegrationDriverConnectedToTranmgrSink( new Object[] {integration_driver_info.name, node_application.getName()} ));

      //
      // First inform this integration of the fact that it connected to the Transaction Manager sink node
      //
      this.integration_driver.processConnectedToTranmgrSinkNode(node_application);

      //
      // Then pass in the offline messages under this context
      //
      Action action = this.integration_driver.processTranmgrSinkNodeConnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Go up the pipeline.
      //
      Action pipeline_action = null;
      if (previous != null)
         pipeline_action = previous.processConnectedToTranmgrSinkNode(node_application);

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }

      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }

   /**
    * Sink-node disconnection also moves along previous, with this driver's action routed after the
    * neighbour's.
    */
   protected Action processDisconnectedFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Trace the fact that the integration driver disconnected from the Transaction Manager sink node
      //
      node_application.recordEvent(new IntegrationDriverDisconnectedFromTranmgrSink( new Object[] {integration_driver_info.name, node_application.getName()} ));

      //
      // First inform this integration driver that the connection to the Transaction Manager sink node was lost
      //
      this.integration_driver.processDisconnectedFromTranmgrSinkNode(node_application);

      //
      // Then inform this integration driver what offline messages have to be replied to with an error.
      //
      Action action = this.integration_driver.processTranmgrSinkNodeDisconnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Go up the pipeline.
      //
      Action pipeline_action = null;
      if (previous != null)
         pipeline_action = previous.processDisconnectedFromTranmgrSinkNode(node_application);

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }

      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   
   
   /**
    * Partner events carry no message and follow the same role-based direction as remote connection
    * events.
    */
   protected Action processActiveActivePartnerConnected(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // First inform this integration of the fact that it connected to the partner
      //
      Action action = this.integration_driver.processActiveActivePartnerConnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActivePartnerConnected(node_application);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActivePartnerConnected(node_application);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected Action processActiveActivePartnerDisconnected(AIntegrationDriverEnvironment node_application) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // First inform this integration of the fact that it disconnected from the partner
      //
      Action action = this.integration_driver.processActiveActivePartnerDisconnected(node_application);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActivePartnerDisconnected(node_application);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActivePartnerDisconnected(node_application);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   /**
    * Each container builds its own message from the raw bytes, while the incoming msg is what is
    * passed on to the neighbour.
    */
   protected Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Create the active/active message to pass to the driver.
      //
      ActiveActiveMessage aa_msg = newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id);
      
      //
      // Pass the active/active message to this integration driver.
      //
      Action action = this.integration_driver.processActiveActiveOnlineMsgFromPartner(node_application, aa_msg);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActiveOnlineMsgFromPartner(node_application, msg_data, msg, entity_id);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActiveOnlineMsgFromPartner(node_application, msg_data, msg, entity_id);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected Action processActiveActiveOnlineRspFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Create the active/active message to pass to the driver.
      //
      ActiveActiveMessage aa_msg = newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id);
      
      //
      // Pass the active/active response to this integration driver.
      //
      Action action = this.integration_driver.processActiveActiveOnlineRspFromPartner(node_application, aa_msg);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActiveOnlineRspFromPartner(node_application, msg_data, msg, entity_id);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActiveOnlineRspFromPartner(node_application, msg_data, msg, entity_id);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected Action processActiveActiveOnlineMsgToPartnerTimeout(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Create the active/active message to pass to the driver.
      //
      ActiveActiveMessage aa_msg = newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id);
      
      //
      // Inform this integration driver that the message to the partner timed out.
      //
      Action action = this.integration_driver.processActiveActiveOnlineMsgToPartnerTimeout(node_application, aa_msg);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActiveOnlineMsgToPartnerTimeout(node_application, msg_data, aa_msg, entity_id);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActiveOnlineMsgToPartnerTimeout(node_application, msg_data, aa_msg, entity_id);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected Action handleActiveActiveFailureSendingOnlineMsgToPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Create the active/active message to pass to the driver.
      //
      ActiveActiveMessage aa_msg = newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id);
      
      //
      // Inform this integration driver that sending the message to the partner failed.
      //
      Action action = this.integration_driver.handleActiveActiveFailureSendingOnlineMsgToPartner(node_application, aa_msg);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.handleActiveActiveFailureSendingOnlineMsgToPartner(node_application, msg_data, aa_msg, entity_id);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.handleActiveActiveFailureSendingOnlineMsgToPartner(node_application, msg_data, aa_msg, entity_id);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected Action processActiveActiveSafMsgFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Create the active/active message to pass to the driver.
      //
      ActiveActiveMessage aa_msg = newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id);
      
      //
      // Pass the active/active SAF message to this integration driver.
      //
      Action action = this.integration_driver.processActiveActiveSafMsgFromPartner(node_application, aa_msg);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActiveSafMsgFromPartner(node_application, msg_data, aa_msg, entity_id);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActiveSafMsgFromPartner(node_application, msg_data, aa_msg, entity_id);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected Action processActiveActiveSafRspFromPartner(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Create the active/active message to pass to the driver.
      //
      ActiveActiveMessage aa_msg = newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id);
      
      //
      // Pass the active/active SAF response to this integration driver.
      //
      Action action = this.integration_driver.processActiveActiveSafRspFromPartner(node_application, aa_msg);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActiveSafRspFromPartner(node_application, msg_data, aa_msg, entity_id);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActiveSafRspFromPartner(node_application, msg_data, aa_msg, entity_id);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected Action processActiveActiveSafMsgToPartnerAbort(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception
   {
      //
      // If this integration driver was never instantiated, return immediately.
      //
      if (this.integration_driver == null)
         return null;

      //
      // Create the active/active message to pass to the driver.
      //
      ActiveActiveMessage aa_msg = newIntegrationDriverActiveActiveMsg(node_application, msg_data, msg, entity_id);
      
      //
      // Inform this integration driver that the SAF message to the partner was aborted.
      //
      Action action = this.integration_driver.processActiveActiveSafMsgToPartnerAbort(node_application, aa_msg);
      
      recordTimers(action, node_application);

      //
      // Determine what the next integration driver should do next.
      //
      Action pipeline_action = null;
      if (this.integration_driver_info.source_pipeline_component)
      {
         //
         // Down the pipeline.
         //
         if (next != null)
            pipeline_action = next.processActiveActiveSafMsgToPartnerAbort(node_application, msg_data, aa_msg, entity_id);
      }
      else
      {
         //
         // Up the pipeline.
         //
         if (previous != null)
            pipeline_action = previous.processActiveActiveSafMsgToPartnerAbort(node_application, msg_data, aa_msg, entity_id);
      }

      if (action != null)
      {
         // Process the actions destined for the transaction manager and for the remote destination.
         Action action_to_tranmgr = handleMsgsToTranMgr(action, node_application);
         Action action_to_remote = handleMsgsToRemote(action, node_application);
         
         //
         // Add any active/active messages to be sent to partner.
         //
         IntegrationDriverManager.addActiveActiveMsgs(action_to_remote, action);
         
         // Merge the transaction manager and remote actions into a single action to return.
         action = IntegrationDriverManager.mergeActions(action_to_tranmgr, action_to_remote);
      }
      
      return IntegrationDriverManager.mergeActions(action, pipeline_action);
   }
   
   protected void enableTrace(boolean recurse) throws Exception
   {
      // Trace flags only spread forward along next. Containers before this one keep their setting.
      this.trace_integration_driver = true;

      if (recurse)
      {
         if (this.next != null)
            this.next.enableTrace(true);
      }
   }
   
   protected void disableTrace(boolean recurse) throws Exception
   {
      this.trace_integration_driver = false;

      if (recurse)
      {
         if (this.next != null)
            this.next.disableTrace(true);
      }
   }

   protected IntegrationDriverContainer getIntegrationDriverContainerForTimer(TimerID timer_id) throws Exception
   {
      // A null id matches no container.
      if (timer_id == null)
         return null;

      // The search runs forward along next only, and ids match by owning container and name, so
      // the container that started the timer is found.
      if (integration_driver_timers.contains(timer_id))
         return this;

      if (this.next == null)
         return null;

      return this.next.getIntegrationDriverContainerForTimer(timer_id);
   }

   protected IntegrationDriverContainer getIntegrationDriverContainerForIntegrationDriver(AIntegrationDriver integration_driver) throws Exception
   {
      if (integration_driver == null)
         return null;

      // Compares by reference, so only the exact driver instance matches.
      if(integration_driver == this.integration_driver)
         return this;

      if (this.next == null)
         return null;

      return this.next.getIntegrationDriverContainerForIntegrationDriver(integration_driver);
   }
   
   protected Action handleMsgsToTranMgr(Action action,
                                        AIntegrationDriverEnvironment node_application) throws Exception
   {
      return handleMsgsToTranMgr(action, null, node_application);
   }

   /**
    * Splits the driver's tranmgr-bound messages by type. Source-node message types from a source
    * component go down through next, or to the Transaction Manager at the end of the chain. Other
    * types from a non-source component go back through previous, or to the Transaction Manager at
    * the start of the chain. The remaining cases go straight to the Transaction Manager result.
    */
   protected Action handleMsgsToTranMgr(Action action,
                                        IMessage orig_msg,
                                        AIntegrationDriverEnvironment node_application) throws Exception
   {
      Action result_action = new Action();
      // Timers are copied into the result first so they survive the split into tranmgr and remote
      // actions. The same timers are copied in handleMsgsToRemote; mergeActions later combines the
      // two results.
      result_action = IntegrationDriverManager.mergeTimers(result_action, action);
      Action pipeline_action = null;

      Vector msgs_to_tranmgr = action.getMsgToTranmgr();
      if (msgs_to_tranmgr != null)
      {
         Integer   participant_id   = integration_driver_info.participant_id;
         // The participant name is looked up only when there are messages, and only for tracing.
         String    participant_name = AppProcessor.getAppConfig(ParticipantCfgManager.class).getParticipantName(participant_id);
         TraceIdContext distributedTraceContext = null;
         // Read once before the loop. A trace id set by a neighbour during recursion is not picked
         // up for this container's later trace events.
         distributedTraceContext = DistributedTraceContextManager.getTraceIdContext();

         for (int n = 0; n < msgs_to_tranmgr.size(); n++)
         {
            Iso8583Post msg_to_tm = (Iso8583Post) msgs_to_tranmgr.elementAt(n);
	         if (Iso8583Post.MsgType.isSourceNodeMsgType(msg_to_tm.getMsgType()) )
	         {      
               // if a trace id exists add into the iso message
	            if (DistributedTraceContextManager.getTraceId() != null)
	               msg_to_tm.putPrivField(60, DistributedTraceContextManager.getMsgStringFromContext());                
               
               if (integration_driver_info.source_pipeline_component)
               {
                  //
                  // Down the pipeline.
                  //
                  if (this.next != null)
                  {
                     //
                     // Trace the message being sent from one integration driver to the next.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_tm.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_tm,
                                                                                                        next.integration_driver_info.name,
                                                                                                        integration_driver_info.name} ));
                     }
                     // The neighbour treats the message as coming from the remote side, and its
                     // routed result is merged into this result.
                     pipeline_action = next.processMsgFromRemote(msg_to_tm, orig_msg, node_application);
                     result_action = IntegrationDriverManager.mergeActions(result_action, pipeline_action);
                  }
                  else
                  {
                     //
                     // Trace the message being sent towards the Transaction Manager.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_tm.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_tm,
                                                                                                       "Transaction Manager",
                                                                                                       integration_driver_info.name} ));
                     }
                     result_action.putMsgToTranmgr(msg_to_tm);
                  }
               }
               else
                  result_action.putMsgToTranmgr(msg_to_tm);
            }
            else
            {
               if(!this.integration_driver_info.source_pipeline_component)
               {
                  //
                  // Up the pipeline.
                  //
                  if (this.previous != null)
                  {
                     //
                     // Trace the message being sent back up the pipeline.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_tm.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_tm,
                                                                                                       previous.integration_driver_info.name,
                                                                                                       integration_driver_info.name} ));
                     }
                     pipeline_action = previous.processMsgFromRemote(msg_to_tm, orig_msg, node_application);
                     result_action = IntegrationDriverManager.mergeActions(result_action, pipeline_action);
                  }
                  else
                  {
                     //
                     // Trace the message being sent towards the Transaction Manager.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_tm.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_tm, 
                                                                                                       "Transaction Manager",
                                                                                                       integration_driver_info.name} ));
                     }
                     result_action.putMsgToTranmgr(msg_to_tm);
                  }
               }
               else
                  result_action.putMsgToTranmgr(msg_to_tm);
            }
         }
      }

      return result_action;
   }

   /**
    * Mirror of handleMsgsToTranMgr for remote-bound messages. Source-node types from a source
    * component go out to the remote at once. From other components they go along next into
    * processMsgFromTranMgr. Other types from a non-source component go out at once; from a source
    * component they go along previous.
    */
   protected Action handleMsgsToRemote(Action action,
                                       AIntegrationDriverEnvironment node_application) throws Exception
   {
      Action result_action = new Action();
      result_action = IntegrationDriverManager.mergeTimers(result_action, action);
      Action pipeline_action = null;

      Vector msgs_to_remote = action.getMsgToRemote();
      if (msgs_to_remote != null)
      {
         TraceIdContext distributedTraceContext = null;
         distributedTraceContext = DistributedTraceContextManager.getTraceIdContext();
         
         Integer participant_id   = integration_driver_info.participant_id;
         String  participant_name = AppProcessor.getAppConfig(ParticipantCfgManager.class).getParticipantName(participant_id);

         for (int n = 0; n < msgs_to_remote.size(); n++)
         {
            Iso8583Post msg_to_remote = (Iso8583Post) msgs_to_remote.elementAt(n);
	         if (Iso8583Post.MsgType.isSourceNodeMsgType(msg_to_remote.getMsgType()) )
	         {
               if (integration_driver_info.source_pipeline_component)
               {
                  //
                  // Trace the message being sent down towards the source node.
                  //
                  if (this.trace_integration_driver)
                  {
                     node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                     new ParticipantNameContext(participant_name, participant_id),
                                                                                                     distributedTraceContext},
                                                                                     new Object[]  {msg_to_remote, 
                                                                                                    node_application.getName(),
                                                                                                    integration_driver_info.name} ));
                  }
                  result_action.putMsgToRemote(msg_to_remote);
               }
               else
               {
                  //
                  // Trace the message arriving from the Transaction Manager.
                  //
                  if (previous == null)
                  {
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_remote, integration_driver_info.name, "Transaction Manager"}));
                     }
                  }
                  
                  if (next != null)
                  {
                     //
                     // Trace the message being sent from one integration driver to the next.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_remote, 
                                                                                                       next.integration_driver_info.name,
                                                                                                       integration_driver_info.name} ));
                     }
                     // Re-enters through processMsgFromTranMgr, which reads field 60 and pushes
                     // the neighbour's depth counter.
                     pipeline_action = next.processMsgFromTranMgr(msg_to_remote, node_application);
                     result_action = IntegrationDriverManager.mergeActions(result_action, pipeline_action);
                  }
                  else
                  {
                     //
                     // Trace the message being sent towards the remote interchange.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_remote, node_application.getName(), integration_driver_info.name}));
                     }
                     result_action.putMsgToRemote(msg_to_remote);
                  }
               }
            }
            else
            {
               if(!this.integration_driver_info.source_pipeline_component)
               {
                  //
                  // Trace the message being sent towards the Remote Interchange.
                  //
                  if (this.trace_integration_driver)
                  {
                     node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                      new ParticipantNameContext(participant_name, participant_id),
                                                                                                      distributedTraceContext},
                                                                                     new Object[]  {msg_to_remote, 
                                                                                                    node_application.getName(),
                                                                                                    integration_driver_info.name} ));
                  }
                  result_action.putMsgToRemote(msg_to_remote);
               }
               else
               {
                  //
                  // Trace the message arriving from the Transaction Manager.
                  //
                  if (next == null)
                  {
                     if (this.trace_integration_driver)
                     {
                         // This trace event carries no distributed trace context, unlike the
                         // others in this method.
                         node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                         new ParticipantNameContext(participant_name, participant_id)},
                                                                                         new Object[]  {msg_to_remote, integration_driver_info.name, "Transaction Manager"}));
                     }
                  }

                  if (previous != null)
                  {
                     //
                     // Trace the message being sent from one integration driver to the next.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_remote, 
                                                                                                       previous.integration_driver_info.name,
                                                                                                       integration_driver_info.name} ));
                     }
                     pipeline_action = previous.processMsgFromTranMgr(msg_to_remote, node_application);
                     result_action = IntegrationDriverManager.mergeActions(result_action, pipeline_action);
                  }
                  else
                  {
                     //
                     // Trace the message being sent toward the remote interchange.
                     //
                     if (this.trace_integration_driver)
                     {
                        node_application.recordEvent(new NodeMessageIntegrationDriverTo(new AContext[] {new MessageContext(msg_to_remote.getMsgType()),
                                                                                                        new ParticipantNameContext(participant_name, participant_id),
                                                                                                        distributedTraceContext},
                                                                                        new Object[]  {msg_to_remote, 
                                                                                                       node_application.getName(),
                                                                                                       integration_driver_info.name} ));
                     }
                     result_action.putMsgToRemote(msg_to_remote);
                  }
               }
            }
         }
      }

      return result_action;
   }

   protected Action recordTimers(Action action, AIntegrationDriverEnvironment node_application) throws Exception
   {
      // A null action passes through unchanged, so callers can call this before their own null
      // check.
      if (action == null)
         return action;

      // A null timer vector means the driver asked for no timers, and the action is returned
      // unchanged.
      Vector timers = action.getTimerAction();
      if (timers == null)
         return action;
      
      //
      // Iterate through the timers a first time to normalise them, so that there is only 
      // one timer action per timer name. Later actions for the same timer overwrite 
      // earlier ones.
      //
      action.clearTimerAction();
      // A LinkedHashMap keeps each name at the position of its first appearance and holds the
      // value of its last one. For example START A, START B, STOP A gives A→STOP, B→START, in that
      // order.
      LinkedHashMap<String, Action.Timer> timer_action_map = new LinkedHashMap<String, Action.Timer>();
      for (Object timer_obj : timers)
      {
         Action.Timer timer = (Action.Timer) timer_obj;
         timer_action_map.put(timer.getName(), timer);
      }

      //
      // Iterate through the timers a second time and register with the application any timers which 
      // have been started. Also, the user-supplied echo data is stored in an inner object and returned 
      // to the caller if the timer expires.
      //
      Collection<Action.Timer> normalized_timers = timer_action_map.values();      
      for (Action.Timer timer : normalized_timers)
         // Is it a stop timer?
         if (timer.getAction().equals(Action.Timer.STOP) == false)
         {
            Object echo_data = timer.getEchoData();

            TimerID timer_id = new TimerID(echo_data, timer.getName(), node_application.getParticipantId());
    
            // The node-level timer name gets the driver's unique key appended as "name (key)".
            // Equal names used by different drivers therefore stay apart. The TimerID becomes the
            // echo data, so expiry can be routed back to this container and the original name
            // restored.
            action.putTimerAction(new Action.Timer(timer.getName() + " (" + this.integration_driver_info.getUniqueKey() + ")", timer.getAction(), timer_id));

            //
            // Register the timer with this instance of the integration driver.
            //      
            integration_driver_timers.remove(timer_id);
            integration_driver_timers.add(timer_id);
         }
         else
            action.putTimerAction(new Action.Timer(timer.getName() + " (" + this.integration_driver_info.getUniqueKey() + ")", timer.getAction(), timer.getEchoData()));
      
      return action;
   }
   
   /**
    * Builds the driver's view of a partner message. A null result is a software failure. The
    * entity id is only checked when the caller supplied one and the driver has a handler for the
    * message. The driver's entity id must then be non-null and equal to the caller's.
    */
   protected ActiveActiveMessage newIntegrationDriverActiveActiveMsg(AIntegrationDriverEnvironment node_application, byte[] msg_data, ActiveActiveMessage msg, String entity_id) throws Exception 
   {
      //
      // Create a new active/active message.
      //
      ActiveActiveMessage aa_msg = integration_driver.newActiveActiveMsgFromPartner(msg_data, msg);
      if (aa_msg == null)
         throw new XSoftwareFailure("The newActiveActiveMsgFromPartner method of integration driver '" + integration_driver_info.name + "' returned a null active/active message.");
      
      //
      // If the driver has an active/active message handler, ensure it extracts the same entity ID as what the 
      // node driver extracted.
      //
      if (entity_id != null && integration_driver.hasActiveActiveMsgHandler(node_application, aa_msg) == true)
      {
         //
         // Extract the entity ID. It should be the same as what was passed in.
         //
         String nid_entity_id = integration_driver.getActiveActiveEntityId(aa_msg);
         if (nid_entity_id == null)
            throw new XSoftwareFailure("Integration driver '" + integration_driver_info.name + "' extracted a null entity ID from the active/active message, while the associated node driver extracted an entity ID of '" + entity_id + "'.");
         
         if (nid_entity_id.equals(entity_id) == false)
            throw new XSoftwareFailure("Integration driver '" + integration_driver_info.name + "' extracted an entity ID of '" + nid_entity_id + "' from the active/active message, while the associated node driver extracted an entity ID of '" + entity_id + "'.");
      }
      
      return aa_msg;
   }
   
   /**
    * This class tracks the call depth per thread and ensures that the integration
    * driver stack depth does not exceed a particular size.
    *
    */
   protected class FunctionCallStack
   {
      /**
       * The map is keyed by thread, so concurrent threads keep separate depths. Hashtable
       * synchronises each get and put. The counter belongs to this container only, so it counts
       * re-entry into the same driver, such as messages bouncing between neighbouring containers.
       */
      private Hashtable<Thread, Integer> stack = new Hashtable<Thread, Integer>();

      /**
       * Allowed nesting per thread for this container. The 31st nested push without a pop throws.
       */
      protected int             stack_depth_threshold = 30;

      protected void push()
      {
         Thread current_thread = Thread.currentThread();
         Integer stack_depth = stack.get(current_thread);

         // The first entry on a thread starts at depth 1.
         if (stack_depth == null)
            stack_depth = new Integer(1);
         else
            stack_depth = new Integer(stack_depth.intValue() + 1);

         if (stack_depth.intValue() > stack_depth_threshold)
         {
            // The thread's entry is dropped before throwing. The enclosing frames' pop calls in
            // their finally blocks then find no entry and return without changing anything, and
            // the next call on this thread starts again at depth 1.
            stack.remove(current_thread);           
            throw new XSoftwareFailure("Exceeded maximum iteration count (" + stack_depth_threshold + ") in integration driver, " + integration_driver_info.name + ". Possible infinite loop.");
         }

         stack.put(current_thread, stack_depth);
      }

      protected void pop()
      {
         Thread current_thread = Thread.currentThread();
         Integer stack_depth = stack.get(current_thread);

         // Nothing to pop for this thread.
         if (stack_depth == null)
            return;

         // The entry is removed at depth 1 rather than stored as 0, so threads that have left this
         // container leave nothing in the table.
         if (stack_depth.intValue() <= 1)
            stack.remove(current_thread);
         else
         {   
            stack_depth = new Integer(stack_depth.intValue() - 1);
    
            stack.put(current_thread, stack_depth);
         }      
      }

   }
   
   /**
    * This class contains a timer reference, which consists of the timer's echo data and
    * original name. It is used by the Node to recognise a timer which has been intercepted
    * by the integration driver.
    *
    */
   protected class TimerID
   {
      public Object echo_data        = null;
      public String original_name    = "";
      public Integer participant_id  = null;

      /**
       * Leaves participant_id null. Equality does not depend on it.
       */
      public TimerID(Object echo_data, String original_name)
      {
         this(echo_data, original_name, null);
      }

      public TimerID(Object echo_data, String original_name, Integer participant_id)
      {
         this.echo_data       = echo_data;
         this.original_name   = original_name;
         this.participant_id  = participant_id;
      }

      private IntegrationDriverContainer owner()
      {
         return IntegrationDriverContainer.this;
      }

      @Override
      public boolean equals(Object other)
      {
         if (!(other instanceof TimerID))
            return false;

         TimerID other_id = (TimerID)other;

         // Equality uses the owning container and the original timer name. Echo data and
         // participant id are ignored, so two timers started by this driver under the same name
         // count as one entry in integration_driver_timers.
         return owner() == other_id.owner() && original_name.equals(other_id.original_name);
      }

      @Override
      public int hashCode()
      {
         // Matches equals(): the hash is built from the name alone, so a TimerID with different
         // echo data still finds the stored entry.
         return original_name.hashCode();
      }
   }
}
