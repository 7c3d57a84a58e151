/*
 * Handles an issuer file update advice sent by a sink node. It fills a Tran from the message, then
 * takes settlement data either from a source node found by receiving institution or from the
 * source-side fields. HOTCARDS and CARD_MANAGEMENT updates are posted to the authorizer, and other
 * file names get response code "24". Unless routing fails and the method returns early,
 * processTran ends in respond, even after a caught exception. respond either queues the tran for
 * the source node with state 5 or caches it with state 99, may send a hotcard notification, and
 * then answers the sink. A duplicate is answered from the original tran's response.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDeclineRoutingErrorToSource;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateAdv;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateTransaction;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoreNodeMsg;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XSoftwareFailure;

class EventHandlerIssuerFileUpdateAdvice extends EventHandlerAdvReqMessage {

	@Override
	protected void processTran(TranmgrMsg msg, Tran tran) throws Exception {

		try {

			initTraceFlags(msg, tran);
			copyFieldsFromMsgToTran(msg, tran);
			completeTranInitialization(tran);
			tran.mem.sink_node.setReconEntityInfo(tran, msg);

			// Routing to a source node happens only when field 100 (receiving institution) is
			// present and the sink node allows routing to the source.
			if (tran.db.receiving_inst != null && tran.mem.sink_node.shouldRouteToSource()) {
				// If no source node matches the receiving institution, the sink is answered at
				// once with "92" and traced message type 803. The method returns before respond,
				// so the tran is neither queued nor cached.
				if (!Config.route_mgr.applyRoutePerSinkInstitution(tran)) {
					// could not resolve source node associated with sink
					// institution
					EventRecorder.recordEvent(new TranmgrDeclineRoutingErrorToSource(
							new AContext[] { tran.mem.sink_node.getAsContext(), new MessageContext(msg.getMsgType()), new TransactionContext(tran.db) }, new String[] { tran.db.receiving_inst }));
					tran.db.rsp_code_req_rsp = "92";
					tran.setTraceMsgTypeSink(803);
					tran.mem.sink_node.send(tran, tran.getIssuerFileUpdateAdvRsp());
					return;
				}
				tran.mem.source_node.setReconEntityInfo(tran, msg);

			} else {
				// With no source node involved, the sink settlement entity, batch and settlement
				// date mirror the values taken from the message for the source side.
				tran.db.sink_node_settlement_entity = tran.db.source_node_settlement_entity;
				tran.db.sink_node_batch = tran.db.source_node_batch;
				tran.db.sink_node_date_settlement = tran.db.source_node_date_settlement;
			}

			// Only these two file names reach the authorizer, with the authorizer chosen by the
			// sink node.
			if (tran.db.file_update_name.equals("HOTCARDS") || tran.db.file_update_name.equals("CARD_MANAGEMENT")) {
				tran.mem.sink_node.setAuthorizer(tran);
				tran.mem.authorizer.postAdviceFromSink(tran.getAuthorizingTranProxy(), msg);

			} else {
				tran.db.rsp_code_req_rsp = "24";
			}
		} catch (XTmDeclineTran e) {
			// log and ignore
			EventRecorder.recordEvent(e);
			// A decline is logged as an ignored node message keyed by private field 2, and the
			// decline's own response code becomes the reply code.
			EventRecorder.recordEvent(new TranmgrIgnoreNodeMsg(new AContext[] { tran.mem.sink_node.getAsContext(), new MessageContext(msg.getMsgType()), new TransactionContext(tran.db),
					new ExceptionContext(e) }, new String[] { msg.getPrivField(2) }
					));
			tran.db.rsp_code_req_rsp = e.getRspCode();

		} catch (Exception e) {
			EventRecorder.recordEvent(e);
			// Any other failure still gets an answer, carrying "29".
			tran.db.rsp_code_req_rsp = "29";
		}

		respond(tran);
	}

	// =========================================================================
	// PROTECTED METHODS
	// =========================================================================

	protected void respond(Tran tran) throws Exception {

		tran.setTraceMsgTypeSource(818);

		boolean is_active_active_msg = false;
		boolean is_0322_issuer_file_update = false;
		// The active-active marker is looked for only in message types 802 and 803. If the
		// structured data can't be parsed, the message counts as not active-active.
		if (tran.db.msg_type == 802 || tran.db.msg_type == 803) {
			is_0322_issuer_file_update = true;

			if (tran.db.structured_data_req != null) {
				StructuredData structured_data = new StructuredData();
				try {
					structured_data.fromMsgString(tran.db.structured_data_req);
					is_active_active_msg = structured_data.isActiveActiveMessage();
				} catch (XSoftwareFailure xsf) {
					// ignore
					is_active_active_msg = false;
				}
			}
		}

		// The tran is queued only when it is approved, has a receiving institution and is routed
		// to the source, and is not an active-active 802/803. For example, an approved 802 with
		// active-active structured data and a receiving institution takes the else branch and is
		// cached with state 99.
		if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp) && tran.db.receiving_inst != null && tran.mem.sink_node.shouldRouteToSource() && (!is_active_active_msg || !is_0322_issuer_file_update)) {
			tran.db.state = 5;
			tran.mem.sink_node.setAdvSysTrace(tran);
			// The queue is kept in mem.sfwd_queue as well as being appended to, so later handling
			// can reach it.
			tran.mem.sfwd_queue = tran.mem.source_node.getStoreAndForwardQueue();
			tran.mem.sfwd_queue.append(tran);

		} else {
			tran.db.state = 99;
			Config.tran_cache.insert(tran);
		}

		// The hotcard notification is sent only for approved hotcard updates that had no receiving
		// institution, so it is not sent for trans routed to a source node.
		if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp) && tran.db.receiving_inst == null && tran.isHotcardUpdate()) {
			HotcardNotification notification = new HotcardNotification(tran);
			notification.performNotification(null);

		}

		// The sink is answered after either branch above.
		tran.mem.sink_node.send(tran, tran.getIssuerFileUpdateAdvRsp());
	}

	@Override
	protected void validateNode(Node node, TranmgrMsg msg) {
		// Only a sink node may send this advice; any other node raises XTmNodeMsgTypeMismatch.
		if (!(node instanceof SinkNode)) {
			throw new XTmNodeMsgTypeMismatch(node, msg);
		}
	}

	protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception {
		tran.db.msg_type = msg.getMsgType();
		tran.db.msg_class = msg.getMsgClass();
		tran.db.pan = msg.getField(2);
		tran.db.gmt_date_time = msg.getField(7);
		tran.db.source_node_sys_trace = msg.getField(11);
		tran.db.time_local = msg.getField(12);
		tran.db.date_local = msg.getField(13);
		tran.db.expiry_date = msg.getField(14);
		tran.db.source_node_date_settlement = msg.getField(15);

		tran.db.card_seq_nr = msg.getField(23);
		tran.db.acquiring_inst = msg.getField(32);
		tran.db.forwarding_inst = msg.getField(33);
		tran.db.ret_ref_no = msg.getField(37);
		tran.db.rsp_code_rev = msg.getField(39);
		tran.db.card_acceptor_term_id = msg.getField(41);
		tran.db.card_acceptor_id_code = msg.getField(42);
		tran.db.card_acceptor_name_loc = msg.getField(43);
		tran.db.msg_reason_code_adv = msg.getField(56);
		tran.db.source_node_echo_data = msg.getField(59);
		tran.db.file_update_code = msg.getField(91);
		tran.db.receiving_inst = msg.getField(100);
		tran.db.file_update_name = msg.getField(101);

		tran.db.source_node_key = msg.getPrivField(2);
		tran.db.source_node_retention_data = msg.getPrivField(8);
		tran.db.source_node_additional_data = msg.getPrivField(9);
		tran.db.structured_data_req = msg.getPrivField(22);
		tran.db.extended_response_code_rev = msg.getPrivField(37);
		tran.db.originating_remote_address = msg.getPrivField(41);

		// The sink-side acquirer, card acceptor id and terminal id start out equal to the values
		// from the message.
		tran.db.sink_node_acquiring_inst = tran.db.acquiring_inst;
		tran.db.sink_node_card_acceptor_id = tran.db.card_acceptor_id_code;
		tran.db.sink_node_card_acceptor_term_id = tran.db.card_acceptor_term_id;

		// When the message has no field 39, the hold response code stored on the db record is used
		// instead.
		if (tran.db.rsp_code_rev == null) {
			tran.db.rsp_code_rev = getHoldResponseCode(tran);
		}
	}

	private String getHoldResponseCode(Tran tran) {

		if(tran.db.rsp_code_rev != null){
			return tran.db.rsp_code_rev;
		} else {
			return tran.db.getHoldResponseCode();
		}
	}

	@Override
	protected TranmgrMsg getRepeatDuplicateRspMsg(Tran tran) throws Exception {
		return tran.getIssuerFileUpdateAdvRsp();
	}

	@Override
	protected void handleRepeatDuplicate(Node node, Tran orig_tran, TranmgrMsg repeat_msg, XTmDuplicateTran e) throws Exception {

		// The reply is the original tran's response, with field 59 echo data taken from the
		// repeat.
		TranmgrMsg response_msg = orig_tran.getIssuerFileUpdateAdvRsp();
		response_msg.putField(59, repeat_msg.getField(59));
		// If the original response code is "91" or "96", private field 37 is set to "9196".
		if ("91".equals(response_msg.getResponseCode()) || "96".equals(response_msg.getResponseCode())) {

			response_msg.putPrivField(37, "9196");
		}
		// If the node wants replies to duplicates, the original code moves to private field 39,
		// field 39 becomes "94", and a duplicate transaction event is recorded. Otherwise field 39
		// is left alone and a duplicate advice event is recorded.
		if (node.respondToDuplicateMessages()) {

			response_msg.putPrivField(39, response_msg.getField(39));
			response_msg.putField(39, "94");
			response_msg.putPrivField(41, repeat_msg.getPrivField(41));

			String key = repeat_msg.getPrivField(2);
			TranmgrDuplicateTransaction event_record = new TranmgrDuplicateTransaction(
					new AContext[] { new ApplicationContext(App.getName()), new MessageContext(repeat_msg.getMsgType()), node.getAsContext(), new TransactionContext(orig_tran.db),
							new ExceptionContext(e) }, new Object[] { key, repeat_msg });
			event_record.setData(repeat_msg.getBinaryEventData());
			EventRecorder.recordEvent(event_record);

		} else {
			String key = repeat_msg.getPrivField(2);
			TranmgrDuplicateAdv event_record = new TranmgrDuplicateAdv(
					new AContext[] { new ApplicationContext(App.getName()), new MessageContext(repeat_msg.getMsgType()), node.getAsContext(), new TransactionContext(orig_tran.db),
							new ExceptionContext(e) }, new Object[] { key, repeat_msg });
			event_record.setData(repeat_msg.getBinaryEventData());
			EventRecorder.recordEvent(event_record);
		}
		// In both branches the response is passed on to sendToSourceNodeOrNotifyAuthorizer.
		sendToSourceNodeOrNotifyAuthorizer(orig_tran, response_msg, node);
	}

	// =========================================================================
	// INNER CLASSES
	// =========================================================================

	class ProcessingExceptionHandler extends EventHandlerAdvReqMessage.ProcessingExceptionHandler {

		@Override
		protected TranmgrMsg getRspMsg(Tran tran) throws Exception {
			return tran.getIssuerFileUpdateAdvRsp();
		}

		@Override
		protected boolean isSinkNodeAdviceRequiredForDeclinedReq(Tran tran) throws Exception {
			// For this message, a declined request never needs a sink-node advice.
			return false;
		}
	}
}
