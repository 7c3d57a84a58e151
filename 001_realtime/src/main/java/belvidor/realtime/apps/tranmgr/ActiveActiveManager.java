/*
 * Routes transaction-manager node traffic and active-link partner events to a fixed set of
 * active/active message handlers. Node messages from active/active nodes go to every handler, and
 * the results are ORed into a "diverted" flag for the caller. Partner events are dispatched by
 * event subclass, then to each handler whose handled message type matches the link message, after
 * that handler re-parses the raw data into its own message class. Failures are caught and written
 * to the event recorder rather than propagated, so a faulty handler cannot break the caller's
 * message flow.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;

class ActiveActiveManager
{
  /**
   * Handlers are consulted in this array order for every node message and every matching partner
   * event, so adding a handler here enrols it in all dispatch paths.
   */
  private AActiveActiveMsgHandler[] aa_msg_handlers =
    new AActiveActiveMsgHandler[] { new ActiveActiveLinkedMsgHandler(),
                                    new ActiveActiveIssuerFileUpdateAdviceHandler(),
                                    new ActiveActiveBatchCutoverHandler(),
                                    new ActiveActiveReconEntityActionHandler(),
                                    new ActiveActiveMsgSyncHandler()
                                  };
  
  /**
   * Returns true if at least one handler claimed the message, and false at once for nodes not in
   * active/active mode.
   */
  public boolean processIncomingNodeMsg(Node node, TranmgrMsg msg)
  {
    boolean diverted = false;
    
    if (node.isActiveActive() == false) { return false; }
    
    try
    {
      // Every node that is not a SourceNode is treated as a SinkNode.
      if (node instanceof SourceNode)
      {
        SourceNode source_node = (SourceNode)node;
        for (int i = 0; i < aa_msg_handlers.length; ++i)
        {
          // The loop does not stop at the first claim, so each handler still sees the message even
          // after another has diverted it.
          if (aa_msg_handlers[i].processIncomingSourceNodeMsg(source_node, msg)) { diverted = true; }
        }
      }
      else
      {
        SinkNode sink_node = (SinkNode)node;
        for (int i = 0; i < aa_msg_handlers.length; ++i)
        {
          if (aa_msg_handlers[i].processIncomingSinkNodeMsg(sink_node, msg)) { diverted = true; }
        }          
      }
    }
    catch (Throwable e)
    {
       // If a handler throws, later handlers are skipped, but any diversion already set by earlier
       // handlers is still returned.
       recordNodeMsgProcessingException(node, null, msg, e);
    }
    
    return diverted;
  }
   
  /**
   * Same OR-over-all-handlers rule as the incoming path, with the transaction passed along so
   * handlers can inspect its state.
   */
  public boolean processOutgoingSourceNodeMsg(SourceNode source_node, Tran tran, TranmgrMsg msg)
  {
    boolean diverted = false;
    
    if (source_node.isActiveActive() == false) { return false; }
    
    try
    {
      for (int i = 0; i < aa_msg_handlers.length; ++i)
      {
        if (aa_msg_handlers[i].processOutgoingSourceNodeMsg(source_node, tran, msg)) { diverted = true; }
      }
    }
    catch (Throwable e)
    {
      // The transaction is passed so the recorded event can carry a transaction context.
      recordNodeMsgProcessingException(source_node, tran, msg, e);
    }
    
    return diverted;
  }

  public boolean processOutgoingSinkNodeMsg(SinkNode sink_node, Tran tran, TranmgrMsg msg)
  {
    boolean diverted = false;
    
    if (sink_node.isActiveActive() == false) { return false; }
    
    try
    {
      for (int i = 0; i < aa_msg_handlers.length; ++i)
      {
        if (aa_msg_handlers[i].processOutgoingSinkNodeMsg(sink_node, tran, msg)) { diverted = true; }        
      }
    }
    catch (Throwable e)
    {
      recordNodeMsgProcessingException(sink_node, tran, msg, e);
    }
    
    return diverted;
  }
  
  /**
   * Event subclasses not listed below are ignored, and every exception from a handler is recorded,
   * never thrown to the active link.
   */
  public void processActiveLinkEvent(ActiveLinkEvent active_link_event)
  {
    try  
    {
      if (active_link_event instanceof ActiveLinkEvent.OnlineRequestMessage)
      {
        processActiveActiveOnlineMsgFromPartner((ActiveLinkEvent.OnlineRequestMessage)active_link_event);
      }
      else if (active_link_event instanceof ActiveLinkEvent.OnlineResponseMessage)
      {
        processActiveActiveOnlineRspFromPartner((ActiveLinkEvent.OnlineResponseMessage)active_link_event);
      }
      else if (active_link_event instanceof ActiveLinkEvent.OnlineRequestTimeout)
      {
        processActiveActiveOnlineMsgToPartnerTimeout((ActiveLinkEvent.OnlineRequestTimeout)active_link_event);
      }
      else if (active_link_event instanceof ActiveLinkEvent.StoreAndForwardResponse)
      {
        ActiveLinkEvent.StoreAndForwardResponse saf_rsp_event = (ActiveLinkEvent.StoreAndForwardResponse)active_link_event;
        processActiveActiveSafRspFromPartner(saf_rsp_event);
      }
      else if (active_link_event instanceof ActiveLinkEvent.StoreAndForwardMessage)
      {
        ActiveLinkEvent.StoreAndForwardMessage saf_msg_event = (ActiveLinkEvent.StoreAndForwardMessage)active_link_event;
        processActiveActiveSafMsgFromPartner(saf_msg_event);        
        // The store-and-forward message is acknowledged only after processing returns normally; if
        // processing throws, the catch below skips the acknowledgement.
        saf_msg_event.getAcknowledgeAction().performAction();
      }
      else if (active_link_event instanceof ActiveLinkEvent.StoreAndForwardMessageAborted)
      {
        processActiveActiveSafMsgToPartnerAbort((ActiveLinkEvent.StoreAndForwardMessageAborted)active_link_event);
      }
      else if (active_link_event instanceof ActiveLinkEvent.StoreAndForwardMessageLocalRedirect)
      {
        processActiveActiveSafMsgLocalRedirect((ActiveLinkEvent.StoreAndForwardMessageLocalRedirect)active_link_event);
      }
      else if (active_link_event instanceof ActiveLinkEvent.AActiveLinkUserEvent)
      {
        processActiveActiveUserEvent((ActiveLinkEvent.AActiveLinkUserEvent)active_link_event);
      }
    }
    catch (Throwable e)
    {
      EventRecorder.recordEvent(e);
    }
  }
  
  /**
   * For each handler whose type matches, the generic link message is replaced with that handler's
   * typed parse of the raw bytes before the handler receives it.
   */
  private void processActiveActiveOnlineMsgFromPartner(ActiveLinkEvent.OnlineRequestMessage event) throws Exception
  {
    ActiveActiveMessage aa_msg = event.getLinkMessage();
    int aa_msg_type = aa_msg.getMsgType();
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      if (aa_msg_handlers[i].getHandledMsgType() == aa_msg_type)
      {
        aa_msg = aa_msg_handlers[i].newActiveActiveMsgFromPartner(event.getLinkMessageData(), aa_msg);
        aa_msg_handlers[i].processActiveActiveOnlineMsgFromPartner(aa_msg);
      }
    }
  }
  
  private void processActiveActiveOnlineRspFromPartner(ActiveLinkEvent.OnlineResponseMessage event) throws Exception
  {
    ActiveActiveMessage aa_msg = event.getLinkMessage();
    int aa_msg_type = aa_msg.getMsgType();
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      if (aa_msg_handlers[i].getHandledMsgType() == aa_msg_type)
      {
        aa_msg = aa_msg_handlers[i].newActiveActiveMsgFromPartner(event.getLinkMessageData(), aa_msg);
        aa_msg_handlers[i].processActiveActiveOnlineRspFromPartner(aa_msg);
      }
    }
  }

  /**
   * Timeouts have no partner reply, so the typed message is rebuilt from the original request's
   * data.
   */
  private void processActiveActiveOnlineMsgToPartnerTimeout(ActiveLinkEvent.OnlineRequestTimeout event) throws Exception
  {
    ActiveActiveMessage aa_msg = event.getOriginalMessage();
    int aa_msg_type = aa_msg.getMsgType();
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      if (aa_msg_handlers[i].getHandledMsgType() == aa_msg_type)
      {
        aa_msg = aa_msg_handlers[i].newActiveActiveMsgFromPartner(event.getOriginalMessageData(), aa_msg);
        aa_msg_handlers[i].processActiveActiveOnlineMsgToPartnerTimeout(aa_msg);
      }
    }    
  }
  
  private void processActiveActiveSafMsgFromPartner(ActiveLinkEvent.StoreAndForwardMessage event) throws Exception
  {
    ActiveActiveMessage aa_msg = event.getLinkMessage();
    int aa_msg_type = aa_msg.getMsgType();
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      if (aa_msg_handlers[i].getHandledMsgType() == aa_msg_type)
      {
        aa_msg = aa_msg_handlers[i].newActiveActiveMsgFromPartner(event.getLinkMessageData(), aa_msg);
        aa_msg_handlers[i].processActiveActiveSafMsgFromPartner(aa_msg);
      }
    }
  }
  
  private void processActiveActiveSafRspFromPartner(ActiveLinkEvent.StoreAndForwardResponse event) throws Exception
  {
    ActiveActiveMessage aa_msg = event.getLinkMessage();
    int aa_msg_type = aa_msg.getMsgType();
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      if (aa_msg_handlers[i].getHandledMsgType() == aa_msg_type)
      {
        aa_msg = aa_msg_handlers[i].newActiveActiveMsgFromPartner(event.getLinkMessageData(), aa_msg);
        aa_msg_handlers[i].processActiveActiveSafRspFromPartner(aa_msg);
      }
    }
  }
  
  /**
   * As with timeouts, an aborted store-and-forward message is rebuilt from the original message
   * data.
   */
  private void processActiveActiveSafMsgToPartnerAbort(ActiveLinkEvent.StoreAndForwardMessageAborted event) throws Exception
  {
    ActiveActiveMessage aa_msg = event.getOriginalMessage();
    int aa_msg_type = aa_msg.getMsgType();
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      if (aa_msg_handlers[i].getHandledMsgType() == aa_msg_type)
      {
        aa_msg = aa_msg_handlers[i].newActiveActiveMsgFromPartner(event.getOriginalMessageData(), aa_msg);
        aa_msg_handlers[i].processActiveActiveSafMsgToPartnerAbort(aa_msg);
      }
    }
  }
  
  /**
   * Broadcast to all handlers regardless of message type; each handler decides for itself whether
   * the completed advice concerns it.
   */
  public void processNodeAdvCompleted(Node sink_node, String card_acceptor, String term_id)
  {
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    { 
      aa_msg_handlers[i].processNodeAdvCompleted(sink_node, card_acceptor, term_id);     
    }
  }
  
  public void processNotifyNodeAdvCompleted(Tran tran)
  {
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    { 
      aa_msg_handlers[i].processNotifyNodeAdvCompleted(tran);     
    }
  }
  
  /**
   * Does nothing when no active links are configured, since there would be no link whose state
   * could be updated.
   */
  private void processActiveActiveSafMsgLocalRedirect(ActiveLinkEvent.StoreAndForwardMessageLocalRedirect event) throws Exception
  {
    if (TransactionManager.getActiveLinks() == null) { return; }  
    
    boolean diverted = false;
    
    ActiveActiveMessage aa_msg = event.getLinkMessage();
    int aa_msg_type = aa_msg.getMsgType();
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      if (aa_msg_handlers[i].getHandledMsgType() == aa_msg_type)
      {
        aa_msg = aa_msg_handlers[i].newActiveActiveMsgFromPartner(event.getLinkMessageData(), aa_msg);
        if (aa_msg_handlers[i].processActiveActiveSafMsgLocalRedirect(aa_msg)) { diverted = true; }
      }
    }
    
    // When no handler claims the redirected message, its entry on the associated link is moved to
    // state 51, keyed by message number and field 7.
    if (!diverted) { getAssociatedActiveLink(aa_msg).moveToNewState(aa_msg.getMessageNr(), aa_msg.getField(7), 51); }
  }
  
  /**
   * Picks the first configured link whose priority equals the message's link priority, e.g. links
   * with priorities 1 and 2 and a message with priority 3 fall back to the primary link.
   */
  private ActiveLink getAssociatedActiveLink(ActiveActiveMessage aa_msg)
  {
    int link_priority = aa_msg.getLinkPriority();
    
    for (ActiveLink link : TransactionManager.getActiveLinks())
    {
      if (link.getActiveLinkPriority() == link_priority) { return link; }
    }
    
    return TransactionManager.getPrimaryActiveLink();
  }
  
  private void processActiveActiveUserEvent(ActiveLinkEvent.AActiveLinkUserEvent event) throws Exception
  {
    if (TransactionManager.getActiveLinks() == null) { return; }  
    
    for (int i = 0; i < aa_msg_handlers.length; ++i) 
    {
      aa_msg_handlers[i].processActiveActiveUserEvent(event);
    }
  }
  
  /**
   * Builds an event record from the throwable, then adds message, transaction and node context
   * only when that argument is non-null and the record does not already hold that context type, so
   * contexts carried by the exception are kept.
   */
  static void recordNodeMsgProcessingException(Node node, Tran tran, TranmgrMsg msg, Throwable e)
  {
    AEventRecord event_record = EventRecorder.constructEventRecord(e);
    
    if ((msg != null) && (event_record.getContext(MessageContext.class) == null))
    {
      event_record.addContext(new MessageContext(msg.getMsgType()));
    }    
    
    if ((tran != null) && (event_record.getContext(TransactionContext.class) == null))
    {
      event_record.addContext(new TransactionContext(tran.db));
    }
    
    if ((node != null) && (event_record.getContext(NodeContext.class) == null))
    {
      event_record.addContext(node.getAsContext());
    }
    
    // Binary message data is attached only if the record has none yet.
    if ((event_record.getData() == null) && (msg != null))
    {
      event_record.setData(msg.getBinaryEventData());
    }
    
    EventRecorder.recordEvent(event_record);
  }
}
