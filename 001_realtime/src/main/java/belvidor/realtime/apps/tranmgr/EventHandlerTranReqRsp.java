/*
 * Handles a sink node's response to a transaction request. processTran copies the response into
 * the transaction, completes its set-up, applies DCC and reconciliation data, handles a
 * sink-unavailable reply, converts currency from the sink and then to the source, and finally
 * posts and responds. postAndRespond may instead start post-authorization risk analysis and stop
 * there. A late response leads either to an actual reversal or to a cache update, and then to a
 * recorded event. The two helper handlers built in the constructor are shared by all calls on an
 * instance.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.SQLException;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoreResponseMsg;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoredLateResponseSentRev;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Transaction request/response message event handler.
 */
class EventHandlerTranReqRsp extends EventHandlerReqRspMessage
{
 /*     ------------------------------------
    -----------------------------------------
    ------------- External API --------------
    -----------------------------------------
    ------------------------------------*/

 public void processTran(TranmgrMsg msg, Tran tran) throws Exception
 {
  initTraceFlags(msg, tran);

  copyFieldsFromMsgToTran(msg, tran);

  completeTranInitialization(tran);

  setDCCResponseData(tran);

  updateReconEntityInfo(msg, tran);

  if (isSinkNodeUnavailableMsg(msg, tran)) {
   handleSinkNodeUnavailableMsg(msg, tran);
  }

  // Conversion from the sink currency runs before conversion to the source currency, and both are
  // delegated to the online transaction handler.
  convertCurrencyFromSink(msg, tran);

  convertCurrencyToSource(tran);

  postAndRespond(msg, tran);
 }

 /**
  * Only an XTmDeclineTran leads to a reply to the source; other throwables are left alone here. A
  * failure while responding is recorded as an event, not rethrown.
  */
 protected void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable e)
 {
  if (e instanceof XTmDeclineTran) {
   try {
    respond(msg, tran);
   } catch (Exception e1) {
    EventRecorder.recordEvent(e1);
   }
  }
 }

 public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception
 {
  // if external processing was started, finish processing here
  if (performExtProcBeforeResponding(msg, tran)) {
   return;
  }

  // skip posting the response when this type of offline authorization was performed
  if (tran.mem.type_of_offline_auth_performed != 2) {
   postRequestResponse(msg, tran);
  }

  respond(msg, tran);
 }

 protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
 {
  // copy fields from received message to transaction object
  tran.db.updateProcessingCodeReceivedInResponse(msg.getField(3));

  // When the approved amounts were already set from the settlement currency, field 4 is not used;
  // the cash-back handling below then also takes the settlement-currency path.
  boolean is_tran_amount_updated_from_settle_curr = tran.useSettlementCurrencyToUpdateTranAmounts(msg);
  if (is_tran_amount_updated_from_settle_curr == false) {
   tran.db.amount_tran_approved = msg.getAmount(4);
  }

  // A present field 28 always ends up as the net fee, since the inner test only skips an
  // assignment of an equal value; an absent field 28 resets the net fee to the original fee.
  if (msg.isFieldSet(28)) {
   double fee_tran = msg.getSignedAmount(28);
   if (fee_tran != tran.db.fee_tran_net) {
    tran.db.fee_tran_net = fee_tran;
   }
  } else {
   tran.db.fee_tran_net = tran.db.fee_tran_original;
  }

  if (msg.isFieldSet(30)) {
   double proc_fee = msg.getSignedAmount(30);
   if (proc_fee != tran.db.fee_tran_proc) {
    tran.db.fee_tran_proc = proc_fee;
   }
  }

  // These fields are copied whether or not they are set, so an absent field replaces the earlier
  // value with whatever getField returns for it.
  tran.db.auth_id_rsp = msg.getField(38);
  tran.db.rsp_code_req_rsp = msg.getField(39);
  tran.populateCardAcceptorNameLocationFromResponse(msg);
  tran.db.additional_rsp_data = msg.getField(44);
  tran.db.authorizing_inst = msg.getField(58);
  if (msg.isFieldSet(59)) {
   tran.db.sink_node_echo_data = msg.getField(59);
  }
  if (msg.isFieldSet(102)) {
   tran.db.account_id_1 = msg.getField(102);
  }
  if (msg.isFieldSet(103)) {
   tran.db.account_id_2 = msg.getField(103);
  }

  // Additional amounts are always kept in memory, but they are stored as host balances only when
  // the transaction asks for it.
  tran.mem.additional_amounts = msg.getAdditionalAmounts();
  if (tran.shouldStoreHostBalances()) {
   tran.setHostBalances(tran.mem.additional_amounts);
  }

  tran.db.updateAuthProfileReceivedInResponse(msg.getPrivField(6));
  tran.db.sink_node_retention_data = msg.getPrivField(8);
  tran.mem.sink_node_additional_data = msg.getPrivField(9);
  if (msg.isPrivFieldSet(16)) {
   tran.db.address_verification_result = msg.getPrivField(16);
  }
  tran.mem.cardholder_info = msg.getPrivField(17);

  if (msg.isPrivFieldSet(20)) {
   tran.db.orig_auth_date_settle_rsp = msg.getPrivField(20);
  }

  // structured data received in original request and the response are additive to each other
  tran.db.structured_data_rsp = mergeStructuredData(tran.db.structured_data_rsp, msg.getPrivField(22));

  if (msg.isPrivFieldSet(30)) {
   String secure_3d_result_rsp = msg.getPrivField(30);
   // When the response carries a different 3-D Secure result, the previous value is kept in
   // original_secure_3d_result before it is overwritten.
   if (!secure_3d_result_rsp.equals(tran.db.secure_3d_result)) {
    tran.db.original_secure_3d_result = tran.db.secure_3d_result;
    tran.db.secure_3d_result = secure_3d_result_rsp;
   }
  }
  tran.db.issuer_network_id = msg.getPrivField(31);
  tran.mem.ucaf_data_rsp = msg.getPrivField(32);
  if (msg.isPrivFieldSet(27)) {
   tran.db.card_verification_result = msg.getPrivField(27);
  }
  if (msg.isPrivFieldSet(33)) {
   tran.db.extended_tran_type = msg.getPrivField(33);
  }
  if (msg.isPrivFieldSet(48)) {
   tran.db.dcc_status_code = msg.getPrivField(48);
  }
  tran.db.extended_response_code_req_rsp = msg.getPrivField(37);
  tran.db.extended_auth_id_rsp = msg.getPrivField(51);

  // Correlation and trace IDs are taken only from the first response that carries them; later
  // responses cannot replace them.
  if (msg.isPrivFieldSet(58) && tran.db.correlation_id == null) {
   // set correlation ID only once
   tran.db.correlation_id = getNonEmptyData(msg.getPrivField(58));
  }
  if (msg.isPrivFieldSet(60) && tran.db.trace_id == null) {
   tran.db.trace_id = msg.getTraceId();
  }

  if (msg.isPrivFieldSet(25)) {
   tran.setResponseIccData(msg.getPrivField(25));
  }
  tran.mem.additional_data = msg.getField(48);

  // Cash approved comes from amount type "40" in the additional amounts, and Double.MIN_VALUE
  // marks it as absent. For example, if the sink requested 50 in its currency and returned 50, the
  // requested cash in the transaction currency is reused; if it returned 30, that 30 is converted
  // with the sink conversion rate.
  if (tran.db.tran_type.equals("01")) {
   tran.db.amount_cash_approved = tran.db.amount_tran_approved;
  } else if (tran.isGoodsAndServicesWithCashBack()) {
   if (is_tran_amount_updated_from_settle_curr) {
    double cash_approved_settle_curr = tran.mem.getAdditionalAmount(null, "40", tran.db.sink_node_currency_code);
    if (cash_approved_settle_curr == Double.MIN_VALUE) {
     tran.db.amount_cash_approved = Double.MIN_VALUE;
    } else {
     double rate = Currency.getRate(tran.db.sink_node_conversion_rate);
     tran.db.amount_cash_approved = (cash_approved_settle_curr != tran.db.sink_node_cash_requested)
      ? Currency.convert(cash_approved_settle_curr, rate, true) : tran.db.amount_cash_requested;
    }
   } else {
    tran.db.amount_cash_approved = tran.mem.getAdditionalAmount(null, "40", tran.db.currency_code_tran);
   }
  }

  // For approvals, any amount still at the Double.MIN_VALUE sentinel falls back to the requested
  // amount. For example, if 100 is requested and 80 approved with no cash amount, the exception
  // below is thrown; if 100 is approved, the requested cash is used. Rejections zero the approved
  // amounts and the net fee.
  if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp)) {
   // approvals:
   if (tran.db.amount_tran_approved == Double.MIN_VALUE) {
    // approved transaction amount was not updated from the current response so take the requested transaction amount
    tran.db.amount_tran_approved = tran.db.amount_tran_requested;
   }
   if (tran.db.amount_cash_approved == Double.MIN_VALUE) {
    // approved transaction cash amount was not updated from the current response so take the requested cash amount
    if (tran.db.amount_tran_requested != tran.db.amount_tran_approved) {
     // partial approval, yet the approved transaction cash amount was never received. this is a software failure
     throw new XSoftwareFailure("The issuer partially approved the transaction, but the corrected approved transaction cash amount was never received.");
    }
    tran.db.amount_cash_approved = tran.db.amount_cash_requested;
   }
  } else {
   // rejections:
   tran.db.amount_tran_approved = 0.00D;
   tran.db.amount_cash_approved = 0.00D;
   tran.db.fee_tran_net = 0.00D;
  }
 }

 protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
 {
  return super.isValidResponse(node, msg, tran, 1, 512);
 }

 protected void convertCurrencyFromSink(TranmgrMsg msg, Tran tran) throws Exception
 {
  event_handler_online.convertCurrencyFromSink(msg, tran);
 }

 protected void convertCurrencyToSource(Tran tran) throws Exception
 {
  event_handler_online.convertCurrencyToSource(tran);
 }

 protected void performOfflineAuthorization(TranmgrMsg msg, Tran tran) throws Exception
 {
  tran.mem.authorizer.authorizeRequestOffline(tran.getAuthorizingTranProxy(), msg, true);
 }

 protected void postRequestResponse(TranmgrMsg msg, Tran tran) throws Exception
 {
  tran.mem.authorizer.postRequestResponse(tran.getAuthorizingTranProxy(), msg);
 }

 protected void respond(TranmgrMsg msg, Tran tran) throws Exception
 {
  // Before sending, the card and address verification results are initialized and the online
  // handler runs its pre-response step; the reply then goes to the source node or to the
  // authorizer.
  tran.setTraceMsgTypeSource(528);

  tran.initCardAndAddressVerificationResults();

  event_handler_online.processBeforeResponding(tran, 2);

  sendToSourceNodeOrNotifyAuthorizer(tran, tran.getTranReqRsp());
 }

 protected void processLateResponse(Tran tran, TranmgrMsg msg, Node node) throws Exception
 {
  // The transaction is updated with the late response first, so the reversal attempt and the
  // recorded state reflect it.
  updateTranWithLateResponse(tran, msg);

  // create actual reversal
  boolean rev_created = conceptual_timeout_rev_handler.createActualReversal(tran, (SinkNode) node);
  // When no reversal was created, the cache is updated here; an SQLException is only recorded, so
  // the sink notification and the event still happen.
  if (!rev_created) {
   try {
    Config.tran_cache.update(tran);
   } catch (SQLException e) {
    EventRecorder.recordEvent(e);
   }
  }

  // notify sink node that a late response was received
  if (node instanceof SinkNode) {
   ((SinkNode)node).updateLateResponseReceived(tran, msg);
  }

  // The event type shows whether a reversal was sent. Both events carry the node, message-type and
  // transaction contexts, the state as text and the raw message data.
  if (rev_created) {
   TranmgrIgnoredLateResponseSentRev event_record =
    new TranmgrIgnoredLateResponseSentRev
    (
      new AContext[]  {
       node.getAsContext(),
       new MessageContext(msg.getMsgType()),
       new TransactionContext(tran.db)
      }
      ,
      new String[]   {
       Integer.toString(tran.db.state)
      }
    );
   event_record.setData(msg.getBinaryEventData());
   EventRecorder.recordEvent(event_record);
  } else {
   TranmgrIgnoreResponseMsg event_record =
    new TranmgrIgnoreResponseMsg
    (
      new AContext[]  {
       node.getAsContext(),
       new MessageContext(msg.getMsgType()),
       new TransactionContext(tran.db)
      }
     ,
      new String[]   {
       Integer.toString(tran.db.state)
      }
    );
   event_record.setData(msg.getBinaryEventData());
   EventRecorder.recordEvent(event_record);
  }
 }

 /*     ------------------------------------
    -----------------------------------------
    ----------- Internal Methods ------------
    -----------------------------------------
    ------------------------------------*/

 private boolean performExtProcBeforeResponding(TranmgrMsg msg, Tran tran) throws Exception
 {
  // test if past external processing pipeline already
  if (isTranStatePastExternalProcessingPipeline(tran, 2900)) {
   // The state is already past the pipeline, so no external processing is started again.
   return false;
  }

  // iterate over the default external processing pipeline in the correct order
  if (performExtProcRiskAnalysis(msg, tran)) {
   return true;
  }

  return false;
 }

 /**
  * Returns true only when risk analysis is configured, not yet performed and the transaction is
  * eligible, and processing was then started with state 2900. Note that it passes tran.msg rather
  * than the msg argument.
  */
 private boolean performExtProcRiskAnalysis(TranmgrMsg msg, Tran tran) throws Exception
 {
  if (!isExternalProcessingConfigured(tran, SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS)) {
   return false;
  }
  if (hasExternalProcessingBeenPerformed(tran, SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS)) {
   return false;
  }
  if (isEligibleForExternalProcessing(tran, SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS)) {
   performExternalProcessing
    (
      tran.msg,
      tran,
      tran.mem.sink_node,
      SinkNode.EExternalProcessingType.POST_AUTH_RISK_ANALYSIS,
      2900,
      null
    );
   return true;
  }
  return false;
 }

 private void setDCCResponseData(Tran tran) throws Exception
 {
  // Response DCC data is set only when the cardholder accepted the DCC offer.
  if (tran.isAcceptedDCCOffer()) {
   Config.dcc_config_mgr.setResponseData(tran);
  }
 }

 /*     ------------------------------------
    -----------------------------------------
    --------------- Event data --------------
    -----------------------------------------
    ------------------------------------*/

 private EventHandlerOnline event_handler_online;
 /**
  * Creates the actual reversal when a late response arrives for a transaction.
  */
 private ConceptualTimeoutReversalHandler conceptual_timeout_rev_handler;

 /*     ------------------------------------
    -----------------------------------------
    ----------- Inititialization ------------
    -----------------------------------------
    ------------------------------------*/

 EventHandlerTranReqRsp()
 {
  // Each instance owns its own online transaction handler and reversal handler; every delegated
  // currency and pre-response step goes through the online handler.
  event_handler_online = new EventHandlerOnlineTran();
  conceptual_timeout_rev_handler = new ConceptualTimeoutReversalHandler();
 }
}
