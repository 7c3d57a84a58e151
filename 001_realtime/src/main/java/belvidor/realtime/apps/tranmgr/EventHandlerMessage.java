/*
 * Forms the base of tranmgr message handling. processMsg sets the distributed trace id from the
 * message, then process has the subclass validate the node and create the Tran. If the message
 * carried no trace id, process falls back to the one stored with the tran, then calls processTran.
 * Any Throwable is recorded and passed to handleProcessingException, which does nothing here,
 * along with the tran if one was created. Subclasses call completeTranInitialization after copying
 * message fields. It fills defaults, pads address verification data and applies network token card
 * details, and it initializes tran.mem last.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeDataContext;
import belvidor.realtime.sdk.eventrecorder.events.StructDataFormatError;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.node.DistributedTraceContextManager;
import belvidor.realtime.sdk.util.Convert;

abstract class EventHandlerMessage extends EventHandler {
	// =========================================================================
	// PUBLIC METHODS
	// =========================================================================

	public final void processMsg(Node node, TranmgrMsg msg) {

		if(msg.getDistributedContext() != null) {
			DistributedTraceContextManager.setTraceId(msg.getDistributedContext());
		}
		// A one-element array lets process hand the created tran back, so the catch can pass it on
		// even when processTran throws. It stays null if creation failed.
		Tran [] tran_pointer = {null};
		try {
			process(node, msg, tran_pointer);
		} catch (Throwable e) {

			recordProcessingException(msg, tran_pointer[0], node, e);
			handleProcessingException (msg, tran_pointer[0], node, e);
		}
	}

	protected void process(Node node, TranmgrMsg msg, Tran [] tran_pointer) throws Exception {

		Tran tran = initTran(node, msg);
		// A null tran means there is nothing to process, so processTran is not called.
		if (tran == null) {
			return; // no tran to process
		}
		if(DistributedTraceContextManager.getTraceId() == null) { // fall back to the trace context stored with the tran
			DistributedTraceContextManager.setTraceId(tran.db.getDistributedContext());
		}
		tran_pointer[0] = tran;
		processTran (msg, tran);
	}

	protected Tran initTran(Node node, TranmgrMsg msg) throws Exception {
		validateNode (node, msg);
		return createTran (node, msg);
	}

	protected void completeTranInitialization(Tran tran) throws Exception {

		// A missing retrieval reference number is built from tran_nr, keeping only the last 12
		// characters if the converted string is longer. For example, "12345678901234" becomes
		// "345678901234".
		if (tran.db.ret_ref_no == null)
		{
			String ret_ref_no = tran.convertLongToString(tran.db.tran_nr, 12);
			 if (ret_ref_no.length() > 12) {
				 ret_ref_no = ret_ref_no.substring(ret_ref_no.length() - 12);
			 }
			 tran.db.ret_ref_no = ret_ref_no;
		}

		if (tran.db.address_verification_data != null) {
			// Data shorter than 9 characters is resized to 9 with spaces, and lengths 10 to 28 are
			// resized to 29. Lengths of exactly 9, or 29 and above, are left alone.
			if (tran.db.address_verification_data.length() < 9) {
				tran.db.address_verification_data = Convert.resize(tran.db.address_verification_data, 9, ' ', true);
			} else if (tran.db.address_verification_data.length() > 9 && tran.db.address_verification_data.length() < 29) {
				tran.db.address_verification_data = Convert.resize(tran.db.address_verification_data, 29, ' ', true);
			}
		}

		if(SystemProperties.shouldTranMgrSetTrack2Indicator()){
			tran.initTrack2Indicator();
		}
		// Card details are replaced before mem.init, so the memory state is set up from the final
		// pan and expiry date.
		replaceCardDetailsForNetworkTokenization(tran);

		tran.mem.init();
	}

	protected abstract void processTran(TranmgrMsg msg, Tran tran) throws Exception;

	protected abstract void validateNode(Node node, TranmgrMsg msg);

	protected abstract Tran createTran(Node node, TranmgrMsg msg) throws Exception;

	protected void initTraceFlags(TranmgrMsg msg, Tran tran) {
		// Flags left from earlier processing are cleared before the incoming message type is
		// traced.
		tran.mem.clearTraceFlags();
		int msg_type = msg.getMsgType();
		tran.setTraceMsgTypeIn(msg_type);
	}

	protected void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable e) {
		AEventRecord event_record = EventRecorder.constructEventRecord(e);
		recordEvent (event_record, tran, msg, node);
	}

	protected void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable e) {
	}

	protected void applyFeatureFlags(Tran tran) throws Exception {

		// Turns on the message-syncing feature flag when the active-active sync handler says this
		// tran from its source node should be synchronized.
		if(ActiveActiveMsgSyncHandler.shouldSynchronize(tran.mem.source_node,  tran)) {
			tran.feature_flags.putFeatureFlag(FeatureFlag._1_MESSAGE_SYNCING, true);
		}
	}

	// ============================================
	// Network Tokenisation specific methods
	// ============================================

	/**
	 * Replace the pan and expiry date with dpan and dpan expiry date. For completions,
	 * remove the network token tags unless the original transaction used the dpan.
	 *
	 * @param tran  The tran to replace the card details for.
	 */

	private void replaceCardDetailsForNetworkTokenization(Tran tran) throws Exception {
		try {

			//remove unused SD tags from messages and update SD tag for completion messages
			if (tran.isTranFinancialCompletion()) {
				// Completions never replace card details. Their token tags are stripped only when
				// the original tran did not use the DPAN, and the request structured data becomes
				// null if nothing is left.
				if (!tran.mem.original_tran_used_dpan) {
					StructuredData sd = tran.getNonNullStructuredDataReqInstance();
					sd.remove("Belvidor:Token:Network");
					sd.remove("Belvidor:Token:NetworkTran:DPan");
					sd.remove("Belvidor:Token:NetworkTran:DPanExp");
					sd.remove("Belvidor:Token:NetworkTran:TokenID");
					sd.remove("Belvidor:Token:NetworkTran:TokenCryptogram");
					sd.remove("Belvidor:Token:NetworkTran:TokenExpiryDate");
					if(sd.isEmpty()) {
						tran.db.structured_data_req = null;
					} else {
						tran.db.structured_data_req = sd.toMsgString();
					}
				}
				return;
			}

			StructuredData sd = tran.getNonNullStructuredDataReqInstance();

			String dpan = sd.get("Belvidor:Token:NetworkTran:DPan");
			String dpan_expiry = sd.get("Belvidor:Token:NetworkTran:DPanExp");

			// Replacement needs a create or update token tag plus both a DPAN and a DPAN expiry.
			boolean replace_card_details = (sd.get("CreateNetworkTranToken") != null|| sd.get("UpdateNetworkTranToken")!=null) && dpan != null && dpan_expiry != null;

			if(replace_card_details) {
				tran.db.pan = dpan;
				// DPanExp is read as month then year and stored as year then month; for example,
				// "1227" becomes "2712".
				String month = dpan_expiry.substring(0, 2);
				String year = dpan_expiry.substring(2);
				tran.db.expiry_date = year + month;
			}
			// A token cryptogram is marked to persist until the tran is authorized, and the
			// request structured data is saved again with that mark.
			if (sd.get("Belvidor:Token:NetworkTran:TokenCryptogram")!=null) {
				sd.setPersistUntilAuthorized("Belvidor:Token:NetworkTran:TokenCryptogram",true);
				tran.db.structured_data_req = sd.toMsgString();
			}
		} catch (XHashtableMessageDataInconsistent e) {
			// Malformed structured data is recorded as a format error rather than rethrown, so
			// initialization carries on.
			EventRecorder.recordEvent(new StructDataFormatError(
					new AContext[]{
							new NodeDataContext(tran.db.structured_data_req)
					},
					new String[]{
							"Network Tokenization data could not be determined due to malformed structured data."
					}
			));
		}
	}
}
