package belvidor.realtime.apps.tranmgr;

import java.util.HashMap;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.AcquirerContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityInfoContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCyclicActiveActiveDelayedReconAdvError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrCyclicActiveActiveReconAdvNotDelayed;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.BelvidorTMData;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/*
 * This class handles incoming as well as outgoing active/active batch cutover messages.
 */

class ActiveActiveBatchCutoverHandler extends AActiveActiveMsgHandler {

	///////////////////////////////////////////////////////////////////////
	////////////////////////// INSTANCE FIELDS ////////////////////////////
	///////////////////////////////////////////////////////////////////////

	// Batch cutover messages received from downstream are cached here
	// in order to be able to compare the totals sent from the local Transaction Manager
	// with the totals sent from the remote TM.
	private TimedHashtable orig_batch_cutover_msg_cache = new TimedHashtable(86400000); // 24 hours

	// Batch cutover responses received from the remote TM are cached here
	// and will be combined with the local TM's totals when the response arrives from
	// the local TM.
	private TimedHashtable partner_batch_cutover_rsp_cache = new TimedHashtable(86400000); // 24 hours

	private HashMap<String,Tran> delayed_cutovers = new HashMap<String, Tran>();

	public static final int MSG_TYPE_0021_BATCH_CUTOVER	= 0x21;	// Active/active message type for batch cutover messages

	private static final String TM_CONSOLIDATED_CUTOVER_NOTIFICATION = "TM:ConsolidatedCutoverNotif";	// active/active data tag

	///////////////////////////////////////////////////////////////////////
	//////////////////////////// CONSTRUCTOR //////////////////////////////
	///////////////////////////////////////////////////////////////////////

	public ActiveActiveBatchCutoverHandler() {
		CollectionRegistry.getInstance().registerCollection( "ActiveActiveBatchCutoverHandler.aa_msg_details_cache"        , aa_msg_details_cache        );
		CollectionRegistry.getInstance().registerCollection( "ActiveActiveBatchCutoverHandler.orig_batch_cutover_msg_cache" , orig_batch_cutover_msg_cache );		// key = node + switch key, data = TranmgrMsg that originated from downstream
		CollectionRegistry.getInstance().registerCollection( "ActiveActiveBatchCutoverHandler.partner_batch_cutover_rsp_cache", partner_batch_cutover_rsp_cache);	// key = node + switch key, data = TranmgrMsg (partner batch cutover response)
	}

	///////////////////////////////////////////////////////////////////////
	////////////////////// AActiveActiveMsgHandler ////////////////////////
	///////////////////////////////////////////////////////////////////////

	public int getHandledMsgType() {
		return MSG_TYPE_0021_BATCH_CUTOVER;
	}

	public boolean processIncomingSourceNodeMsg(SourceNode source_node, TranmgrMsg msg) throws Exception {
		return processIncomingNodeMsg(source_node, msg);
	}

	public boolean processOutgoingSourceNodeMsg(SourceNode source_node, Tran tran, TranmgrMsg msg) throws Exception {
		return processOutgoingNodeMsg(source_node, tran, msg);
	}

	public boolean processIncomingSinkNodeMsg(SinkNode sink_node, TranmgrMsg msg) throws Exception {
		return processIncomingNodeMsg(sink_node, msg);
	}

	public boolean processOutgoingSinkNodeMsg(SinkNode sink_node, Tran tran, TranmgrMsg msg) throws Exception {
		return processOutgoingNodeMsg(sink_node, tran, msg);
	}

	public void processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage msg) throws Exception {
		processActiveActiveMsgFromPartner(msg);
	}

	public void processActiveActiveOnlineRspFromPartner(ActiveActiveMessage msg) throws Exception {

		Node node           = getNodeFromActiveActiveMsg(msg);
		TranmgrMsg batch_cutover_rsp = getTranmgrMsgFromActiveActiveMsg(msg, node, false);
		recordTranmgrMsgFromActiveActivePartner(node, batch_cutover_rsp, getLinkSeqNrDesc(msg));

		String switch_key = batch_cutover_rsp.getPrivField(2);

		// Get the initial request received from downstream (from the cache)
		TranmgrMsg orig_batch_cutover_msg = (TranmgrMsg)orig_batch_cutover_msg_cache.get(getUniqueKey(node, switch_key));

		if (orig_batch_cutover_msg == null) {
			recordTranmgrNoRequestCachedForActiveActive(node, batch_cutover_rsp);
			return;
		}

		// If the original message received from downstream was an outgoing request, the partner's totals
		// are added to it and it is sent to its destination.
		if (isMessageOutgoingRequest(orig_batch_cutover_msg.getMsgType(), node)) {
			// The entry is removed before sending, so a late or duplicate partner response finds
			// no request and is only recorded.
			orig_batch_cutover_msg_cache.remove(getUniqueKey(node, switch_key));
			// Cyclic-schedule nodes merge only the additional totals in private field 52, not the
			// standard total fields.
			if(node.useCyclicSchedule()){
				addAdditionalTotals(batch_cutover_rsp, orig_batch_cutover_msg);
			}else{
				addBatchTotals(batch_cutover_rsp, orig_batch_cutover_msg); // this method alters the original message.
			}
			node.send(null, orig_batch_cutover_msg, false);
			return;
		}

		// Cache the response from the partner in order to add the totals to the response that will be
		// received from the local Transaction Manager.
		partner_batch_cutover_rsp_cache.put(getUniqueKey(node, switch_key), batch_cutover_rsp);

		// Send the original message to the local Transaction Manager.
		TranmgrMsg tranmgr_msg = orig_batch_cutover_msg;
		// The originating-server data is cleared so that the local TM does not treat the message
		// as coming from the partner.
		clearTranmgrMsgOriginatingServer(tranmgr_msg);		// Clear AA node info
		recordTranmgrReqToTranmgr(node, tranmgr_msg);		// Record message (for clarity)
		App.getQueue().append(new ActiveActiveMsgEvent(node, tranmgr_msg, tranmgr_msg.toMsg()));
	}

	public void processNodeAdvCompleted(Node sink_node, String card_acceptor_id, String terminal_id) {
		Tran recon_adv_rsp = null;
		try {
			String key = getDelayedReconAdvRspKey(sink_node.getNodeName(), card_acceptor_id, terminal_id);
			// An entry is removed before sending, so each delayed response is sent at most once.
			// If send throws, it is lost and only an event is recorded.
			recon_adv_rsp = delayed_cutovers.remove(key);
			if (recon_adv_rsp != null) {
				sink_node.send(recon_adv_rsp, recon_adv_rsp.getAcquirerReconAdvRsp());
			}
		} catch (Exception e) {
			// This step assumes recon_adv_rsp is non-null. An exception from
			// getDelayedReconAdvRspKey or remove would leave it null.
			ReconEntityInfoContext recon_entity_context = new ReconEntityInfoContext( 
					(recon_adv_rsp.db.acquiring_inst == null ? null : new AcquirerContext(recon_adv_rsp.db.acquiring_inst)),
					new NodeContext(sink_node.getNodeName()),
					new CardAcceptorContext(recon_adv_rsp.db.card_acceptor_id_code),
					new TerminalContext(recon_adv_rsp.db.card_acceptor_term_id) );

			TranmgrCyclicActiveActiveDelayedReconAdvError event = 
					new TranmgrCyclicActiveActiveDelayedReconAdvError(
							new AContext[]{ new TransactionContext(recon_adv_rsp.db.tran_nr),
									recon_entity_context,
									new ExceptionContext(e) },
									new Object[]{ recon_adv_rsp.db.sink_node_recon_id } );

			EventRecorder.recordEvent(event);
		}
	}

	public void processActiveActiveOnlineMsgToPartnerTimeout(ActiveActiveMessage msg) throws Exception {
		Node node   = getNodeFromActiveActiveMsg(msg);
		TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(msg, node, true);
		recordTranmgrMsgToActiveActivePartnerTimeout(node, tranmgr_msg, getLinkSeqNrDesc(msg));
		processUndeliverableTranmgrActiveActiveMsg(msg, tranmgr_msg, node);
	}

	public void processActiveActiveSafMsgFromPartner(ActiveActiveMessage msg) throws Exception {
		processActiveActiveMsgFromPartner(msg);
	}

	public void processActiveActiveSafRspFromPartner(ActiveActiveMessage msg) throws Exception {
		Node node        = getNodeFromActiveActiveMsg(msg);
		TranmgrMsg batch_cutover_rsp = getTranmgrMsgFromActiveActiveMsg(msg, node, false);
		recordTranmgrMsgFromActiveActivePartner(node, batch_cutover_rsp, getLinkSeqNrDesc(msg));
	}

	///////////////////////////////////////////////////////////////////////
	//////////////////////// PRIVATE METHODS //////////////////////////////
	///////////////////////////////////////////////////////////////////////

	private void processUndeliverableTranmgrActiveActiveMsg(ActiveActiveMessage aa_msg, TranmgrMsg tranmgr_msg, Node node) throws Exception {

		String switch_key = tranmgr_msg.getPrivField(2);

		// If the original message was an outgoing request, send it to the node without totals
		TranmgrMsg orig_msg = (TranmgrMsg)orig_batch_cutover_msg_cache.get(getUniqueKey(node, switch_key));
		// An outgoing request that could not be shared is sent downstream with its totals cleared,
		// so no partial totals are reported.
		if (orig_msg != null && isMessageOutgoingRequest(orig_msg.getMsgType(), node)) {
			orig_batch_cutover_msg_cache.remove(getUniqueKey(node, switch_key));
			clearBatchTotals(orig_msg);
			node.send(null, orig_msg, false);
			return;
		}
		// For request advices, store and forward the advice to the partner
		if (isRequestAdvice(tranmgr_msg.getMsgType())) {
			ActiveLink tranmgr_active_link = TransactionManager.getPrimaryActiveLink();
			if (tranmgr_active_link != null) {
				// The store-and-forward copy asks for a response, so the partner's totals can
				// still come back later through the SAF response path.
				aa_msg.setSafRequiresResponse(true);
				sendStoreAndForwardRequest(aa_msg, tranmgr_active_link);
				recordTranmgrMsgSafToActiveActivePartner(node, null, tranmgr_msg, tranmgr_active_link.getActiveLinkSeqNr());
			}

			// Send the batch cutover advice to the local Transaction Manager
			TranmgrMsg msg_to_local_tm;
			if (orig_msg != null) {
				msg_to_local_tm = orig_msg;
			} else {
				// The original advice is no longer cached
				EventRecorder.recordEvent(new SoftwareFailureDescription(new String[]{
						"Transaction Manager could not send an active/active message which contains a batch cutover advice to its active/active partner, due to" +
								" the active/active connection with its partner being down or a timeout occuring. However, the initial batch cutover advice originally" +
								" received by Transaction Manager is not in Transaction Manager's cache anymore. A batch cutover advice will still be sent to the local" +
								" Transaction Manager but without remote totals. If this error keeps recurring please contact your primary support provider." }));

				msg_to_local_tm = tranmgr_msg; // just going to send what we've got
			}

			clearTranmgrMsgOriginatingServer(msg_to_local_tm);	// Clear AA node info
			App.getQueue().append(new ActiveActiveMsgEvent(node, msg_to_local_tm, msg_to_local_tm.toMsg()));
			recordTranmgrReqToTranmgr(node, msg_to_local_tm);
		} else {
			// Non-advice requests are answered locally with code 91 and a response type, and their
			// cached original is dropped.
			orig_batch_cutover_msg_cache.remove(getUniqueKey(node, switch_key));
			tranmgr_msg.setMessageType(tranmgr_msg.getResponseMessageType());
			tranmgr_msg.putField(39, "91");
			node.recordDeclinedTransTrendEvent(null, tranmgr_msg);
			node.send(null, tranmgr_msg, false);
		}
	}

	private void processActiveActiveMsgFromPartner(ActiveActiveMessage msg) throws Exception {
		Node node           = getNodeFromActiveActiveMsg(msg);
		TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(msg, node, true);
		recordTranmgrMsgFromActiveActivePartner(node, tranmgr_msg, getLinkSeqNrDesc(msg));
		// Cache the message_nr and origin node name so that the response can be sent back correctly
		aa_msg_details_cache.put(getUniqueKey(node, tranmgr_msg.getPrivField(2)), new ActiveActiveMsgDetails(node.getNodeName(), msg.getMessageNr(), msg.isStoreAndForwardMessage()));
		setTranmgrMsgActiveActiveStatus(tranmgr_msg, true);
		App.getQueue().append(new ActiveActiveMsgEvent(node, tranmgr_msg, tranmgr_msg.toMsg()));
	}

	private boolean processIncomingNodeMsg(Node node, TranmgrMsg msg) throws Exception {

		// If there is no active active link, no need to process anything further.
		ActiveLink tranmgr_active_link = TransactionManager.getPrimaryActiveLink();
		if (tranmgr_active_link == null)
			return false;

		int msg_type = msg.getMsgType();

		// ONLY process incoming Batch Cutover Requests (message class 5)
		if (((msg.getMsgClass() == 5) && Iso8583.MsgType.isRequest(msg_type))) {

			// Cache the initial batch cutover request
			orig_batch_cutover_msg_cache.put(getUniqueKey(node, msg.getPrivField(2)), msg);

			// Create an active active message to send to our active active partner (Transaction Manager)
			TranmgrMsg tranmgr_msg_to_aa_partner = msg;
			setTranmgrMsgTMOriginatingServer(tranmgr_msg_to_aa_partner);

			// For request advices, send a copy without batch totals to the remote Transaction Manager.
			if (isRequestAdvice(msg_type)) {
				// Advices are cloned before their totals are cleared, so the cached original still
				// holds its local totals.
				tranmgr_msg_to_aa_partner = (TranmgrMsg)tranmgr_msg_to_aa_partner.clone();
				clearBatchTotals(tranmgr_msg_to_aa_partner);
				// Remove the cutover data, if present, so that it is not forwarded to the remote TM
				removeCutoverDataIfPresent(tranmgr_msg_to_aa_partner);
			}

			ActiveActiveMessage aa_msg = new ActiveActiveMessage();
			aa_msg.putMsgType(MSG_TYPE_0021_BATCH_CUTOVER);
			aa_msg.putTranmgrMessage(tranmgr_msg_to_aa_partner);
			aa_msg.putField(7, node.getNodeName());
			if (tranmgr_active_link.isConnected()) {
				// Send the message to our active active partner
				sendOnlineRequest(aa_msg, tranmgr_active_link);
				recordTranmgrMsgToActiveActivePartner(node, null, tranmgr_msg_to_aa_partner, tranmgr_active_link.getActiveLinkSeqNr());
			} else {
				// The original msg is not passed here, only the partner copy. Which message
				// reaches the local TM is decided from the cache inside.
				processUndeliverableTranmgrActiveActiveMsg(aa_msg, tranmgr_msg_to_aa_partner, node);
			}

			// Return true to indicate that the downstream message should not be sent
			return true;
		}
		return false;
	}

	private boolean processOutgoingNodeMsg(Node node, Tran tran, TranmgrMsg msg) throws Exception {

		// If there is no active active link, no need to process anything further.
		ActiveLink tranmgr_active_link = TransactionManager.getPrimaryActiveLink();
		if (tranmgr_active_link == null)
			return false;

		// ONLY process outgoing Consolidated Batch Cutover Requests
		if (msg.getMsgClass() == 5  && !Iso8583.MsgType.isResponse(msg.getMsgType())) {
			// When the link is down, the consolidated request goes out downstream at once, with
			// only local totals removed.
			if (node.sendConsolidatedNotifications()) {
				if (tranmgr_active_link.isConnected()) {
					return processBatchCutoverRequest(node, tran, msg, tranmgr_active_link);
				} else {
					clearBatchTotals(msg);
					return false;
				}
			}
		}

		// Outgoing Reconciliation Advice Responses
		if (msg.getMsgClass() == 5  && Iso8583.MsgType.isResponse(msg.getMsgType())) {
			// This runs even when the link is down; processBatchCutoverResponse checks the
			// connection itself before sending.
			return processBatchCutoverResponse(node, tran, msg, tranmgr_active_link);
		}

		return false;
	}

	private boolean processBatchCutoverResponse(Node node, Tran tran, TranmgrMsg msg, ActiveLink tranmgr_active_link) throws Exception {

		// Note there are three cases here
		// 1. A batch cutover response was received from downstream and must be forwarded to the
		// original aa_partner (update partner batch totals)
		// 2. A batch cutover response was received from the remote TM and must be sent downstream
		// 3. A batch cutover response was received from the local TM and must be forwarded to the remote TM

		// Check whether this is a case 1 response by checking for a cached message_nr and origin node name
		ActiveActiveMsgDetails aa_msg_details = (ActiveActiveMsgDetails)aa_msg_details_cache.remove(getUniqueKey(node, msg.getPrivField(2)));

		// A case 1 response is one the partner originated. Its saved details carry the partner's
		// message number and node name so that the response can be correlated on the partner side.
		if (aa_msg_details != null) {
			// This is a case 1 response
			if( shouldDelayReconAdvRsp(tran, node) ){
				delayReconAdvRsp(node, tran);
				aa_msg_details_cache.put(getUniqueKey(node, msg.getPrivField(2)), aa_msg_details);
				return true;
			}

			setTranmgrMsgActiveActiveStatus(msg, false);

			ActiveActiveMessage aa_msg = new ActiveActiveMessage();
			aa_msg.putMsgType(MSG_TYPE_0021_BATCH_CUTOVER);
			aa_msg.putTranmgrMessage(msg);
			aa_msg.putMessageNr(aa_msg_details.message_nr);
			aa_msg.setResponseStatus(true);
			aa_msg.putField(7, aa_msg_details.originating_node);
			if (aa_msg_details.is_saf_msg)
				aa_msg.setStoreAndForwardStatus(true);
			if (tranmgr_active_link.isConnected()) {
				// Send the message
				sendOnlineRequest(aa_msg, tranmgr_active_link);
				recordTranmgrMsgToActiveActivePartner(node, tran, msg, tranmgr_active_link.getActiveLinkSeqNr());

				// Update the performance counters of the node
				if (tran != null) {
					node.getPerfMonNodeInstance().updateMessageSent(tran, msg);
					node.getPerfMonNodeInstance().updateDispatchRate();
				}

				// Return true to indicate that the downstream message should not be sent
				return true;
			}
			// else return true to indicate that the downstream message should not be sent
			return true;
		}
		// Not a case 1 response
		String switch_key = msg.getPrivField(2);
		// Both caches are consumed here whatever the outcome, so a repeated response for the same
		// key is treated as case 2.
		TranmgrMsg orig_batch_cutover_msg = (TranmgrMsg)orig_batch_cutover_msg_cache.remove(getUniqueKey(node, switch_key));
		TranmgrMsg partner_batch_cutover_rsp  = (TranmgrMsg)partner_batch_cutover_rsp_cache.remove(getUniqueKey(node, switch_key));

		if ((orig_batch_cutover_msg == null) && (partner_batch_cutover_rsp == null)) {
			// This is a case 2 response - we aren't interested in these, so just return false
			return false;
		} else if (orig_batch_cutover_msg == null) {
			// The original batch cutover message is no longer cached
			throw new XSoftwareFailure("Batch cutover response received from the local active/active partner, yet the local active/active partner does not have the original batch cutover message from downstream in its cache.");
		}
		// This is a case 3 response
		recordTranmgrRspFromTranmgr(node, tran, msg);

		if (partner_batch_cutover_rsp == null) {
			// No response from the remote TM is cached, so the local response is sent without totals.
			clearBatchTotals(msg);
			// With no partner response cached, the response carries no totals and field 66 is
			// forced to "0".
			msg.putField(66, "0");
		} else if (!"3".equals(partner_batch_cutover_rsp.getField(66)) &&
				!"3".equals(msg.getField(66)) ) {
			// Add the totals of the remote TM and the local TM into the local TM's message
			addBatchTotals(partner_batch_cutover_rsp, msg);
			// The totals are not checked for message type 0x510
			if (msg.getMsgType() != 1296)
				msg.putField(66, checkBatchTotals(orig_batch_cutover_msg, msg));

		} else {
			clearBatchTotals(msg);
			msg.putField(66, "3");
		}

		return false;
	}

	private boolean processBatchCutoverRequest(Node node, Tran tran, TranmgrMsg msg, ActiveLink tranmgr_active_link) throws Exception {

		String switch_key = msg.getPrivField(2);
		TranmgrMsg orig_batch_cutover_msg = (TranmgrMsg)orig_batch_cutover_msg_cache.get(getUniqueKey(node, switch_key));
		// If a request is already cached for this key, it has already been forwarded to the
		// partner. A repeat is swallowed here, and true is still returned so nothing goes
		// downstream.
		if (orig_batch_cutover_msg == null) {
			// Cache the request
			orig_batch_cutover_msg_cache.put(getUniqueKey(node, switch_key), msg);
			// The partner gets a clone so that the cached msg keeps its totals, which are merged
			// when the partner's response arrives.
			TranmgrMsg tranmgr_msg_to_aa_partner = (TranmgrMsg)msg.clone();
			setTranmgrMsgTMOriginatingServer(tranmgr_msg_to_aa_partner);

			//flag this message as a consolidated batch cutover notification
			setConsolidatedCutoverNotificationIndicator(tranmgr_msg_to_aa_partner);

			int msg_type = tranmgr_msg_to_aa_partner.getMsgType();
			// Flipping bit value 2 turns a request type into its partner type and back; for
			// example 0x520 (1312) becomes 0x522 (1314). The partner therefore receives the
			// opposite direction's type, which lines up with the sink/source split in
			// isMessageOutgoingRequest.
			msg_type    ^= 2;
			tranmgr_msg_to_aa_partner.putMsgType(msg_type);

			clearBatchTotals(tranmgr_msg_to_aa_partner);

			ActiveActiveMessage aa_msg = new ActiveActiveMessage();
			aa_msg.putMsgType(MSG_TYPE_0021_BATCH_CUTOVER);
			aa_msg.putTranmgrMessage(tranmgr_msg_to_aa_partner);
			aa_msg.putField(7, node.getNodeName());

			if (tranmgr_active_link.isConnected()) {
				// Send the message to our active active partner
				sendOnlineRequest(aa_msg, tranmgr_active_link);
				recordTranmgrMsgToActiveActivePartner(node, null, tranmgr_msg_to_aa_partner, tranmgr_active_link.getActiveLinkSeqNr());
			} else {	
				processUndeliverableTranmgrActiveActiveMsg(aa_msg, msg, node);
			}
		}

		// Return true to indicate that the downstream message should not be sent
		return true;
	}

	private boolean shouldDelayReconAdvRsp(Tran recon_tran, Node node) {
		Tran tran_in_flight = null;
		try {

			// A response is held back only for a connected sink node on a cyclic schedule. The
			// in-flight transaction for the same terminal slot must also share the same sink node
			// recon id.
			if (!(node instanceof SinkNode)) return false;
			if (!(node.isConnected())) return false;
			if (!(node.useCyclicSchedule())) return false;
			if (recon_tran.db.sink_node_recon_id == null) return false;

			SinkNode sink_node = (SinkNode)node;

			Long tran_nr_in_flight = node.getStoreAndForwardQueue().getTranNrInFlightForTerminalSlot(recon_tran);

			if (tran_nr_in_flight == null) {
				return false;
			}

			// A cache miss makes tran_in_flight null, so the next line throws into the catch. That
			// records a not-delayed event and returns false.
			tran_in_flight = Config.tran_cache.getWithTranNr(tran_nr_in_flight);

			if (tran_in_flight.db.sink_node_recon_id == null) {
				return false;
			}

			if (!recon_tran.db.sink_node_recon_id.equals(tran_in_flight.db.sink_node_recon_id)) {
				return false;
			}
		} catch (Exception e) {
			ReconEntityInfoContext recon_entity_context = new ReconEntityInfoContext( 
					(recon_tran.db.acquiring_inst == null ? null : new AcquirerContext(recon_tran.db.acquiring_inst)),
					new NodeContext(node.getNodeName()),
					new CardAcceptorContext(recon_tran.db.card_acceptor_id_code),
					new TerminalContext(recon_tran.db.card_acceptor_term_id) );

			TranmgrCyclicActiveActiveReconAdvNotDelayed event = new TranmgrCyclicActiveActiveReconAdvNotDelayed(
					new AContext[]{ new TransactionContext(recon_tran.db.tran_nr),
							recon_entity_context,
							new ExceptionContext(e) },
							new Object[]{ recon_tran.db.sink_node_recon_id } );

			EventRecorder.recordEvent(event);

			return false;
		}

		return true;
	}

	/**
	 * These are the fields that addBatchTotals merges and checkBatchTotals compares, plus private
	 * field 52.
	 */
	private void clearBatchTotals(TranmgrMsg msg) {
		msg.clearField (74);
		msg.clearField (75);
		msg.clearField (76);
		msg.clearField (77);
		msg.clearField (78);
		msg.clearField (79);
		msg.clearField (80);
		msg.clearField (81);
		msg.clearField (82);
		msg.clearField (83);
		msg.clearField (84);
		msg.clearField (85);
		msg.clearField (86);
		msg.clearField (87);
		msg.clearField (88);
		msg.clearField (89);
		msg.clearField (97);		// Net settlement amount
		msg.clearField (118);
		msg.clearField (119);
		msg.clearPrivField(52);		// Additional batch totals
	}

	private void addBatchTotals(TranmgrMsg src_msg, TranmgrMsg dest_msg) throws XBelvidor {

		addBatchTotal(src_msg, dest_msg, 10, 74);
		addBatchTotal(src_msg, dest_msg, 10, 75);
		addBatchTotal(src_msg, dest_msg, 10, 76);
		addBatchTotal(src_msg, dest_msg, 10, 77);
		addBatchTotal(src_msg, dest_msg, 10, 78);
		addBatchTotal(src_msg, dest_msg, 10, 79);
		addBatchTotal(src_msg, dest_msg, 10, 80);
		addBatchTotal(src_msg, dest_msg, 10, 81);
		addBatchTotal(src_msg, dest_msg, 12, 82);
		addBatchTotal(src_msg, dest_msg, 12, 83);
		addBatchTotal(src_msg, dest_msg, 12, 84);
		addBatchTotal(src_msg, dest_msg, 12, 85);
		addBatchTotal(src_msg, dest_msg, 16, 86);
		addBatchTotal(src_msg, dest_msg, 16, 87);
		addBatchTotal(src_msg, dest_msg, 16, 88);
		addBatchTotal(src_msg, dest_msg, 16, 89);
		addBatchTotal(src_msg, dest_msg, 10, 118);
		addBatchTotal(src_msg, dest_msg, 10, 119);

		// The net settlement amount is a 'C' or 'D' sign followed by 16 digits
		String src_settle_amount = src_msg.getField(97);
		if (src_settle_amount != null) {
			String dest_settle_amount = dest_msg.getField(97);
			if (dest_settle_amount != null) {
				// Amounts are signed before adding, so a credit and a debit net off. For example
				// C0000000000000100 plus D0000000000000030 gives 70, written as C0000000000000070.
				// A net of zero is written with a D prefix.
				long settle_amount = settleAmountToLong(src_settle_amount) + settleAmountToLong(dest_settle_amount);
				String settle_amount_str = Pack.resize(Long.toString(Math.abs(settle_amount)), 16, '0', false);

				if (settle_amount > 0) {
					settle_amount_str = "C" + settle_amount_str;
				} else {
					settle_amount_str = "D" + settle_amount_str;
				}
				dest_msg.putField(97, settle_amount_str);
			} else {
				dest_msg.putField(97, src_settle_amount);
			}
		}
	}

	private void addAdditionalTotals(TranmgrMsg src_msg, TranmgrMsg dest_msg) throws Exception {
		if (src_msg.isPrivFieldSet(52)) {
			if (dest_msg.isPrivFieldSet(52)) {
				BatchAdditionalTotals leader_totals = BatchAdditionalTotals.extractBatchAdditionalTotals(dest_msg);
				BatchAdditionalTotals partners_totals = BatchAdditionalTotals.extractBatchAdditionalTotals(src_msg);
				leader_totals.mergeBatchAdditionalTotals(partners_totals);
				String msg_str = BatchAdditionalTotals.getTotalsMessageString(leader_totals);
				dest_msg.putPrivField(52, msg_str);
			} else {
				dest_msg.copyPrivFieldFrom(52, src_msg);
			}
		}
	}

	private void addBatchTotal(TranmgrMsg src_msg, TranmgrMsg dest_msg, int field_len, int field_nr) throws XBelvidor {
		if (src_msg.isFieldSet(field_nr)) {
			if (dest_msg.isFieldSet(field_nr)) {
				// The sum is left-padded with zeros to the field length. A sum longer than
				// field_len goes to Pack.resize unchanged in form, so field widths here (10, 12 or
				// 16) bound the totals that can be combined. A value that is not numeric throws
				// NumberFormatException.
				dest_msg.putField(field_nr, Pack.resize(Long.toString(Long.parseLong(src_msg.getField(field_nr)) + Long.parseLong(dest_msg.getField(field_nr))), field_len, '0', false));
			} else {
				dest_msg.copyFieldFrom(field_nr, src_msg);
			}
		}
	}

	private long settleAmountToLong(String settle_amount_str) {
		// Only a leading 'C' counts as positive; any other first character is read as a debit. The
		// string must hold at least one character followed by digits.
		if (settle_amount_str.charAt(0) == 'C') {
			return Long.parseLong(settle_amount_str.substring(1));
		} else {
			return -Long.parseLong(settle_amount_str.substring(1));
		}
	}

	private String checkBatchTotals(TranmgrMsg req, TranmgrMsg rsp) throws XBelvidor {

		// Check each batch total field only if it is set in both messages, otherwise consider it a match.
		if (batchTotalsEqual(req, rsp, 74)	&&
			batchTotalsEqual(req, rsp, 75)	&&
			batchTotalsEqual(req, rsp, 76)	&&
			batchTotalsEqual(req, rsp, 77)	&&
			batchTotalsEqual(req, rsp, 78)	&&
			batchTotalsEqual(req, rsp, 79)	&&
			batchTotalsEqual(req, rsp, 80)	&&
			batchTotalsEqual(req, rsp, 81)	&&
			batchTotalsEqual(req, rsp, 82)	&&
			batchTotalsEqual(req, rsp, 83)	&&
			batchTotalsEqual(req, rsp, 84)	&&
			batchTotalsEqual(req, rsp, 85)	&&
			batchTotalsEqual(req, rsp, 86)	&&
			batchTotalsEqual(req, rsp, 87)	&&
			batchTotalsEqual(req, rsp, 88)	&&
			batchTotalsEqual(req, rsp, 89)	&&
			batchTotalsEqual(req, rsp, 118)	&&
			batchTotalsEqual(req, rsp, 119)	&&
			netSettleAmountEqual(req, rsp))													// Net settle amount needs special handling
			return "1"; // All good, return settle ok
		else
			return "2"; // Batch totals mismatch
	}

	private boolean batchTotalsEqual(TranmgrMsg msg1, TranmgrMsg msg2, int field_nr) throws XBelvidor {

		// A total missing from either message counts as a match rather than a mismatch.
		if (!msg1.isFieldSet(field_nr) || !msg2.isFieldSet(field_nr))
			return true;		// At least one field was not set, so return true (its not a mismatch)
		return msg1.getField(field_nr).equals(msg2.getField(field_nr));
	}

	private boolean netSettleAmountEqual(TranmgrMsg msg1, TranmgrMsg msg2) throws XBelvidor {

		int field_nr = 97;

		if (!msg1.isFieldSet(field_nr) || !msg2.isFieldSet(field_nr))
			return true;		// At least one field was not set, so return true (its not a mismatch)

		if (msg1.getField(field_nr).equals(msg2.getField(field_nr)))
			return true;		// Both fields are equal

		// Zero with different signs is treated as equal, because addBatchTotals writes a zero net
		// as D while the other side may send C.
		if (msg1.getField(field_nr).equals("D0000000000000000") && msg2.getField(field_nr).equals("C0000000000000000"))
			return true;		// A zero amount may carry either sign

		if (msg1.getField(field_nr).equals("C0000000000000000") && msg2.getField(field_nr).equals("D0000000000000000"))
			return true;		// A zero amount may carry either sign

		return false;	// Both fields not equal
	}

	private boolean isRequestAdvice(int msg_type) {
		// Types whose 0xFF0 part equals 1280 (0x500, the 05x0 family) are left out here even when
		// the library calls them request advices. Only the other class 5 advices take the
		// store-and-forward path.
		return Iso8583.MsgType.isRequestAdvice(msg_type) && ((msg_type & 0xFF0) != 1280);
	}

	private boolean isMessageOutgoingRequest(int msg_type, Node node) {
		// 1312/1313 are 0x520/0x521 and 1314/1315 are 0x522/0x523. Which pair counts as an
		// outgoing request depends on whether the node is a sink or a source.
		return ( ( (node instanceof SinkNode)   && ( msg_type == 1312 || msg_type == 1313 ) ) ||
				( (node instanceof SourceNode) && ( msg_type == 1314 || msg_type == 1315 ) ) ) 
				? true : false;
	}

	private void setConsolidatedCutoverNotificationIndicator(TranmgrMsg msg) throws Exception {
		StructuredData structured_data = msg.getNonNullStructuredData();
		structured_data.putActiveActiveData( TM_CONSOLIDATED_CUTOVER_NOTIFICATION, "1" );	// meaning true
		msg.putStructuredData(structured_data);
	}	

	/**
	 * Any failure while reading the structured data is treated as "not a consolidated
	 * notification".
	 */
	public static boolean isConsolidatedCutoverNotificationFromPartner(TranmgrMsg msg) throws Exception {
		try {
			if (msg == null) return false;

			StructuredData structured_data = msg.getStructuredData();

			if (structured_data == null) return false;

			if (!structured_data.isActiveActiveMessage())  return false;

			String consolidated_notif_flag = structured_data.getActiveActiveData(TM_CONSOLIDATED_CUTOVER_NOTIFICATION);
			if (consolidated_notif_flag == null)    return false;

			return consolidated_notif_flag.equals("1");  // 1 means true

		} catch (Exception e) {
			return false;
		}

	}

	private void delayReconAdvRsp(Node sink_node, Tran tran){
		String key = getDelayedReconAdvRspKey(sink_node.getNodeName(), tran.db.card_acceptor_id_code, tran.db.card_acceptor_term_id);
		// Only one delayed response is kept per node, card acceptor and terminal; a later one
		// replaces it.
		delayed_cutovers.put(key, tran);
	}

	private void removeCutoverDataIfPresent(TranmgrMsg msg) {
		try{
			StructuredData structured_data = msg.getStructuredData();
			if (structured_data == null) return;

			BelvidorTMData tm_data = structured_data.getBelvidorTMData();
			if (tm_data == null) return;
			if (tm_data.get("CutoverData") != null ){
				structured_data.putBelvidorTMData("CutoverData", null);
			}
			// If removing the cutover data leaves the structured data empty, private field 22 is
			// cleared instead of being written back empty.
			if(structured_data.isEmpty()){
				msg.clearPrivField(22);
			}else{
				msg.putStructuredData(structured_data);
			}
		}catch(Exception e){
			//let it be sent anyway.
		}
	}

	private static String getDelayedReconAdvRspKey(String sink_node, String card_acceptor_id, String term_id) {
		return sink_node + ":" + card_acceptor_id + ":"	+ term_id;
	}

	///////////////////////////////////////////////////////////////////////
	/////////////////////////// PRIVATE CLASS /////////////////////////////
	///////////////////////////////////////////////////////////////////////

	private static class ActiveActiveMsgDetails {
		public ActiveActiveMsgDetails(String originating_node, long message_nr, boolean is_saf_msg) {
			this.originating_node = originating_node;
			this.message_nr       = message_nr;
			this.is_saf_msg = is_saf_msg;
		}
		public String  originating_node;
		public long    message_nr;
		public boolean is_saf_msg;
	}

}
