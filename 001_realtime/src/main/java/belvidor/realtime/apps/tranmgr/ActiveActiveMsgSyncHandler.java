/*
 * Keeps completed transactions in step with the active/active partner. On the sending side, a
 * final-state transaction flagged for synchronization is serialized into field 60 of a type-96
 * sync message. That message is sent store-and-forward over the primary active link, either when
 * the source node's outgoing message is processed or when a node advice completes. On the
 * receiving side, the field is bound back into a Tran, which is linked to and cancels its original
 * where one exists, inserted into the transaction cache and recorded as a partner-message event.
 * shouldSynchronize is the per-transaction decision, and the send paths read it back through the
 * transaction's feature flag.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageFromActiveActivePartner;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.BitmapMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.rules.MatchResult;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class ActiveActiveMsgSyncHandler extends AActiveActiveMsgHandler
{
  public ActiveActiveMsgSyncHandler()
  {
    super();
  }
  
  /**
   * Needs a primary link and an active/active source node. A transaction with an original inherits
   * the original's sync flag, so follow-ups match it. Otherwise only non-repeat transactions on
   * nodes that sync completed transactions, and that match a sync profile, qualify.
   */
  public static boolean shouldSynchronize(SourceNode sourceNode, Tran tran) throws Exception
  {
    ActiveLink activeLink = TransactionManager.getPrimaryActiveLink();
    if(activeLink == null)
    {
      return false;
    }
    
    if(sourceNode == null || sourceNode.isActiveActive() == false)
    {
      return false;
    }
    
    Tran originalTran = tran.mem.getOriginalTran();
    if(originalTran!=null)
    {
      return originalTran.feature_flags.shouldAASynchronizeTran();
    }

    if(sourceNode.shouldSyncCompletedTransactions() && tran.mem.is_repeat_msg == false)
    {
      return doesMatchTranProfile(tran);
    }
    
    return false;
  }
  
  /**
   * Always returns false: synchronization is a side effect and never diverts the message from
   * normal processing.
   */
  public boolean processOutgoingSourceNodeMsg(SourceNode source_node, Tran tran, TranmgrMsg msg) throws Exception
  {
    ActiveLink activeLink = TransactionManager.getPrimaryActiveLink();
    if(activeLink == null)
    {
      return false;
    }
    
    int msg_type = msg.getMsgType();
    
    // Transactions whose abort_reason is non-zero are not sent.
    if(tran.db.abort_reason != 0)
    {
      return false;
    }
    
    // Only transactions in a final state are sent.
    if(!Tran.State.isFinalState(tran.db.state) && Iso8583.MsgType.isAdviceResponse(msg_type))
    {
      return false;
    }
    
    if(!Tran.State.isFinalState(tran.db.state)) 
    {
      return false;
    }
    
    if(tran.feature_flags.shouldAASynchronizeTran() == false)
    {
      return false;
    }
    
    ActiveActiveMsgSyncMsg aaReqMsg = buildActiveActiveMsg(source_node, tran);    
    sendStoreAndForwardRequest(aaReqMsg, activeLink);
    return false;
  }
  
  /**
   * Exceptions are caught and recorded so a failed sync cannot disturb the advice-completion
   * caller.
   */
  public void processNotifyNodeAdvCompleted(Tran tran)
  {
    try
    {
      ActiveLink activeLink = TransactionManager.getPrimaryActiveLink();
      if(activeLink == null)
      {
        return;
      }
      
      if(!Tran.State.isFinalState(tran.db.state))
      {
        return;
      }    
      
      if(tran.feature_flags.shouldAASynchronizeTran() == false)
      {
        return;
      }
      
      // No node is passed here, so the transaction's own source node supplies field 7 and the
      // entity key.
      SourceNode sourceNode = tran.mem.source_node;
      
      ActiveActiveMsgSyncMsg aaReqMsg = buildActiveActiveMsg(sourceNode, tran);    
      sendStoreAndForwardRequest(aaReqMsg, activeLink);
    }
    catch (Exception e)
    {
      EventRecorder.recordEvent(new XSoftwareFailure("Unable to synchronize completed advice", e));
    }
  }
  
  /**
   * Receiving side: the typed message was produced by newActiveActiveMsgFromPartner, so the cast
   * holds for messages routed by type 96.
   */
  public void processActiveActiveSafMsgFromPartner(ActiveActiveMessage aaMsg) throws Exception
  {
    ActiveActiveMsgSyncMsg aaMsgSyncMsg = (ActiveActiveMsgSyncMsg)aaMsg;
    SourceNode node = AActiveActiveMsgHandler.getSourceNodeFromActiveActiveMsg(aaMsg); 

    // get sync tran field
    byte [] bitMapTran = aaMsgSyncMsg.getAASyncMessageField();
    if(bitMapTran == null)
    {
      throw new XSoftwareFailure("Synchronized message (field 60) is missing from the active/active message.");
    }
    
    // write the tran
    TranDbMessage serialization = new TranDbMessage();
    // The serialized transaction is bound under the participant of the node named in the partner
    // message.
    Tran tran = serialization.bindBitmapMessageToTran(bitMapTran, node.getParticipantId());
    tran.mem.init(true);

    tran.db.state = 105;
    
    Tran originalTran = null;
    // Only when linking_tran_nr_prev is not -1 is the original looked up; if it is absent,
    // XMsgSyncOriginalNotFound is thrown before anything is cached.
    if(tran.db.linking_tran_nr_prev != -1)
    {
      originalTran = tran.mem.getOriginalTran();
      if(originalTran == null)
      {
        throw new XMsgSyncOriginalNotFound(node, tran, aaMsg.getLinkPriority()); 
      }
      setCancellationState(tran, originalTran);
      tran.markOriginalTranCompleted();
    }
    
    tran.initOriginalTranInfo();
    
    // Caching happens after linking and original-info setup, so the cached transaction already
    // reflects its original.
    Config.tran_cache.insert(tran);
    String participant_name = Config.participant_config_manager.getParticipantName(node.getParticipantId());
    
    AEventRecord event_record = new TranmgrMessageFromActiveActivePartner(
                                      new AContext[] { new ApplicationContext(App.getName()),
                                                       new MessageContext(aaMsg.getMsgType()),
                                                       node.getAsContext(),
                                                       new ParticipantNameContext(participant_name, node.getParticipantId())
                                      }, 
                                      new Object[] {aaMsg, getLinkSeqNrDesc(aaMsg) });
    event_record.setData(aaMsg.getBinaryEventData());
    // Terminal (field 41) and card acceptor (field 42) contexts are added for the participant so
    // the event can be filtered by them.
    String term_id = aaMsg.getField(41);
    TerminalIdContext.initEventRecordContext(event_record, term_id, participant_name);
    String card_acceptor_id = aaMsg.getField(42);
    CardAcceptorContext.initEventRecordContext(event_record, card_acceptor_id, participant_name);
    event_record.addContext(new TransactionContext(tran.db));
    
    EventRecorder.recordEvent(event_record);
  }
   
  /**
   * The incoming generic message is not used; the sync message is parsed fresh from the raw bytes.
   */
  public ActiveActiveMessage newActiveActiveMsgFromPartner(byte [] msg_data, ActiveActiveMessage msg) throws Exception
  {
    ActiveActiveMsgSyncMsg aaMsgSyncMsg = new ActiveActiveMsgSyncMsg();
    aaMsgSyncMsg.fromMsg(msg_data);
    return aaMsgSyncMsg;
  }
  
  public int getHandledMsgType() { return ActiveActiveMsgSyncMsg.MsgType._0060_MSG_SYNC; } 
  
  /**
   * Returns false when no sync profiles are configured; otherwise any non-null match result counts
   * as a match.
   */
  private static boolean doesMatchTranProfile(Tran tran)
  {
    if(Config.active_active_sync_matching_manager.hasProfiles() == false)
    {
      return false;
    }
    
    AuthorizingTranProxy tranProxy = tran.getAuthorizingTranProxy();
    TransactionData transactionData = new TransactionData(tranProxy);
    MatchResult result = Config.active_active_sync_matching_manager.matchesProfile(transactionData);
    
    return (result != null);
  }     
  
  /**
   * The message is built with no response status and no SAF response required. Field 7 holds the
   * node name, field 20 the entity override key, and field 60 the bitmap-serialized transaction.
   */
  private ActiveActiveMsgSyncMsg buildActiveActiveMsg(Node node, Tran tran) throws Exception
  {
    ActiveActiveMsgSyncMsg aaMsgSyncMsg = new ActiveActiveMsgSyncMsg();
    aaMsgSyncMsg.setResponseStatus(false);
    aaMsgSyncMsg.setSafRequiresResponse(false); // On the advice sync, we don't expect a response    
   
    aaMsgSyncMsg.putMsgType(ActiveActiveMsgSyncMsg.MsgType._0060_MSG_SYNC);
    aaMsgSyncMsg.putField(7, node.getNodeName());
    aaMsgSyncMsg.putField(20, getEntityOverrideKey(tran));
    
    TranDbMessage serialization = new TranDbMessage();
    BitmapMessage tranBitmap = serialization.bindTranToBitmapMessage(tran);
    aaMsgSyncMsg.putAASyncMessageField(tranBitmap.toMsg());
    
    return aaMsgSyncMsg;
  }
    
  /**
   * Message type 1024 passes true and type 1056 passes false to the original's cancellation state;
   * any other type leaves the original unchanged.
   */
  private void setCancellationState(Tran tran, Tran originalTran) throws Exception
  { 
    if(tran.db.getMsgType() == 1024)
    {
      originalTran.setCancellationState(tran, true);
    }
    else if(tran.db.getMsgType() == 1056)
    {
      originalTran.setCancellationState(tran, false);
    }
  }
  
  /**
   * Builds node:terminal:acceptor, e.g. "NODE1:T001:M123", from the transaction's own source node;
   * a null terminal or acceptor id concatenates as "null".
   */
  private String getEntityOverrideKey(Tran tran)
  {
    String terminal_id = tran.db.card_acceptor_term_id;
    String card_acceptor_id = tran.db.card_acceptor_id_code;
    return tran.mem.source_node.getNodeName()+":"+terminal_id+":"+card_acceptor_id;
  }
  
  /**
   * SDK-side handler that only knows how to parse raw data into a sync message, using the same
   * parse as the outer handler.
   */
  public static class MsgHandler extends belvidor.realtime.sdk.node.AActiveActiveMsgHandler
  {
    public ActiveActiveMessage newActiveActiveMsgFromPartner(byte [] msg_data, ActiveActiveMessage msg) throws Exception
    {
      ActiveActiveMsgSyncMsg aaMsgSyncMsg = new ActiveActiveMsgSyncMsg();
      aaMsgSyncMsg.fromMsg(msg_data);
      return aaMsgSyncMsg;
    }
  }
}
