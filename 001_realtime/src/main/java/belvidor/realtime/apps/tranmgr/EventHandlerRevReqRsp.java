/*
 * Processes the sink's response to a reversal request and answers the source. processTran copies
 * the response fields onto the transaction and, on a decline, restores the original's final
 * amounts. It then converts the amounts to the sink currency and then the source currency,
 * recomputes the amount impacts against the original, posts to the authorizer and responds. The
 * nested handler replaces the base currency-conversion handler and restores the original's sink
 * amounts on a decline. respond marks the original as cancelled, sets the reversal state depending
 * on control-node notifications, refreshes the transaction cache, and finally sends the reversal
 * response or notifies the authorizer.
 */
package belvidor.realtime.apps.tranmgr;

import java.util.List;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;

/**
 * Handles 'reversal request response' messages.
 */
class EventHandlerRevReqRsp extends EventHandlerReqRspMessage {

    protected void processTran(TranmgrMsg msg, Tran tran) throws Exception {
        try {
            initTraceFlags(msg, tran);
            copyFieldsFromMsgToTran(msg, tran);
            completeTranInitialization(tran);

            // The decline check reads the response code that copyFieldsFromMsgToTran has just
            // stored, so it has to come after that call.
            if (Iso8583.RspCode.isDecline(tran.db.rsp_code_req_rsp))
                reverseFinalTranAmounts(tran);

            updateReconEntityInfo(msg, tran);

            // A sink-unavailable response does not stop processing here; conversion, posting and
            // the response still follow.
            if (isSinkNodeUnavailableMsg(msg, tran))
                handleSinkNodeUnavailableMsg(msg, tran);

            convertCurrencyFromSink(msg, tran);
            // Source conversion reads the sink figures set by the previous call, so these two
            // calls must stay in this order.
            convertCurrencyToSource(tran);

            // Impacts are computed after both conversions so they use the final tran, source and
            // sink amounts.
            updateAmountsUsingOriginalTran(tran);

            postAndRespond(msg, tran);
        } catch (XTmDeclineTran ex) {
            EventRecorder.recordEvent(ex.getEventRecord());

            respond(msg, tran);
        }
    }

    public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception {
        // Posting is skipped when the offline-auth type is 2; the response is sent in every case.
        if (tran.mem.type_of_offline_auth_performed != 2) {
            postRequestResponse(msg, tran);
        }

        respond(msg, tran);
    }

    protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception {
        tran.db.updateProcessingCodeReceivedInResponse(msg.getField(3));

        if (msg.isFieldSet(30)) {
            tran.db.fee_tran_proc = msg.getSignedAmount(30);
        }

        if (msg.isFieldSet(38)) {
            tran.db.auth_id_rsp = msg.getField(38);
        }
        tran.db.rsp_code_req_rsp = msg.getField(39);

        tran.populateCardAcceptorNameLocationFromResponse(msg);

        // store the reversed response code in rsp_code_rev too
        tran.db.rsp_code_rev = tran.db.rsp_code_req_rsp;

        tran.db.additional_rsp_data = msg.getField(44);

        // The additional amounts are kept in memory because the cashback lookup further down reads
        // them.
        tran.mem.additional_amounts = msg.getAdditionalAmounts();
        if (tran.shouldStoreHostBalances()) {
            tran.setHostBalances(tran.mem.additional_amounts);
        }

        tran.db.authorizing_inst = msg.getField(58);

        if (msg.isFieldSet(59))
            tran.db.sink_node_echo_data = msg.getField(59);

        if (msg.isFieldSet(102)) {
            tran.db.account_id_1 = msg.getField(102);
        }

        if (msg.isFieldSet(103))
            tran.db.account_id_2 = msg.getField(103);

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

        tran.db.structured_data_rsp = msg.getPrivField(22);

        if (msg.isPrivFieldSet(30)) {
            String secure_3d_result_rsp = msg.getPrivField(30);
            // The previous value is saved only when the response differs, so repeating the same
            // result never overwrites the saved original.
            if (!secure_3d_result_rsp.equals(tran.db.secure_3d_result)) {
                tran.db.original_secure_3d_result = tran.db.secure_3d_result;
                tran.db.secure_3d_result = secure_3d_result_rsp;
            }
        }

        tran.db.issuer_network_id = msg.getPrivField(31);

        if (msg.isPrivFieldSet(27)) {
            tran.db.card_verification_result = msg.getPrivField(27);
        }

        if (msg.isPrivFieldSet(33)) {
            tran.db.extended_tran_type = msg.getPrivField(33);
        }
        tran.db.extended_response_code_req_rsp = msg.getPrivField(37);
        // The extended code is mirrored into the reversal field, in the same way as the response
        // code above.
        tran.db.extended_response_code_rev = tran.db.extended_response_code_req_rsp;

        if (msg.isPrivFieldSet(25)) {
            tran.setResponseIccData(msg.getPrivField(25));
        }

        if (msg.isPrivFieldSet(51)) {
            tran.db.extended_auth_id_rsp = msg.getPrivField(51);
        }

        if (msg.isPrivFieldSet(58) && tran.db.correlation_id == null) {
            tran.db.correlation_id = getNonEmptyData(msg.getPrivField(58));
        }

        if (msg.isPrivFieldSet(60) && tran.db.trace_id == null) {
            tran.db.trace_id = msg.getTraceId();
        }

        // The cash final amount is taken from the type 40 additional amount in the tran currency,
        // but only when that entry exists; otherwise it keeps its value.
        if (tran.isGoodsAndServicesWithCashBack() && tran.mem.containsAdditionalAmount(null, 
                                                                                       "40", 
                                                                                       tran.db.currency_code_tran))
            tran.db.amount_cash_final = tran.mem.getAdditionalAmount(null, 
                                                                     "40", 
                                                                     tran.db.currency_code_tran);

        ReplacementAmounts replacement_amounts = msg.getReplacementAmounts();
        // Net fee is the replacement fee minus the original fee, e.g. 2.50 against 1.00 gives
        // 1.50. Without replacement amounts, the final amount and net fee stay as they were.
        if (replacement_amounts != null) {
            tran.db.amount_tran_final = replacement_amounts.getTranAmountAsDouble();
            double tran_fee_final = replacement_amounts.getTranFeeAsDouble();
            tran.db.fee_tran_net = tran_fee_final - tran.db.fee_tran_original;
        }

        // This step runs last, so for tran type 01 the cash final always equals the final amount
        // just set, overriding any cashback value above.
        if (tran.db.tran_type.equals("01"))
            tran.db.amount_cash_final = tran.db.amount_tran_final;
    }

    protected void reverseFinalTranAmounts(Tran tran) {
        // the original tran may not be available
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran == null)
            return;

        // On a decline the final amounts revert to the original's and the net fee is zeroed; with
        // no original, nothing changes.
        tran.db.amount_tran_final = original_tran.db.amount_tran_final;
        tran.db.amount_cash_final = original_tran.db.amount_cash_final;

        tran.db.fee_tran_net = 0;
    }

    /**
     * The sink final amounts are taken from the original, and the sink net fee is cleared.
     */
    protected void reverseFinalSinkAmounts(Tran tran) {
        // the original tran may not be available
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran == null)
            return;

        tran.db.sink_node_amount_final = original_tran.db.sink_node_amount_final;
        tran.db.sink_node_cash_final = original_tran.db.sink_node_cash_final;

        tran.db.sink_node_fee_net = 0;
    }

    protected boolean isValidResponse(Node source_node, TranmgrMsg msg, Tran tran) throws Exception {
        // Delegates to the shared check with 1 and 0x400, the ISO 8583 reversal request message
        // type.
        return super.isValidResponse(source_node, msg, tran, 1, 0x400);
    }

    class ConvertCurrencyFromSinkAmountsHandler extends EventHandlerResponseMessage.ConvertCurrencyFromSinkAmountsHandler {
        @Override
        protected void convertFromTranAmounts(Tran tran) throws Exception {
            // Converts only the final amounts and fees, using the rate already stored for the
            // sink; requested and approved amounts are not touched.
            double rate = Currency.getRate(tran.db.sink_node_conversion_rate);

            tran.db.sink_node_amount_final = Currency.convert(tran.db.amount_tran_final, rate);
            tran.db.sink_node_cash_final = Currency.convert(tran.db.amount_cash_final, rate);
            tran.db.sink_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);
            tran.db.sink_node_fee_proc = Currency.convert(tran.db.fee_tran_proc, rate);
        }

        @Override
        protected void copyFromMessage(TranmgrMsg msg, Tran tran) throws Exception {
            // a declined reversal restores the sink amounts of the original tran
            if (tran.db.rsp_code_req_rsp != null && Iso8583.RspCode.isDecline(tran.db.rsp_code_req_rsp)) {
                reverseFinalSinkAmounts(tran);
                return;
            }

            tran.db.sink_node_amount_requested = msg.getFieldAsDouble(5);

            if (tran.db.tran_type.equals("01")) {
                tran.db.sink_node_cash_requested = tran.db.sink_node_amount_requested;
            }

            tran.db.sink_node_conversion_rate = msg.getField(9);
            tran.db.sink_node_date_conversion = msg.getField(16);

            tran.db.sink_node_fee_proc = msg.getSignedAmount(31);
            tran.db.sink_node_currency_code = msg.getField(50);

            tran.mem.additional_amounts = msg.getAdditionalAmounts();
            if (tran.isGoodsAndServicesWithCashBack() && tran.db.sink_node_currency_code != null)
                tran.db.sink_node_cash_final = tran.mem.getAdditionalAmount(null, 
                                                                            "40", 
                                                                            tran.db.sink_node_currency_code);

            ReplacementAmounts replacement_amounts = msg.getReplacementAmounts();
            // The net fee is measured against the stored sink original fee: a settlement fee of 3
            // against an original of 2 gives 1. Without replacement amounts, both sink finals are
            // zeroed.
            if (replacement_amounts != null) {
                tran.db.sink_node_amount_final = replacement_amounts.getSettlementAmountAsDouble();

                if (tran.db.tran_type.equals("01"))
                    tran.db.sink_node_cash_final = tran.db.sink_node_amount_final;

                double sink_fee_final = replacement_amounts.getSettlementFeeAsDouble();
                tran.db.sink_node_fee_net = sink_fee_final - tran.db.sink_node_fee_original;
            }
            else {
                tran.db.sink_node_amount_final = 0;
                tran.db.sink_node_cash_final = 0;
            }
        }

        /**
         * Mirrors every tran-currency amount, fee and date into the sink fields one for one, with
         * a fixed rate string.
         */
        protected void copyFromTranAmounts(Tran tran) throws Exception {
            tran.db.sink_node_currency_code = tran.db.currency_code_tran;
            tran.db.sink_node_date_conversion = tran.db.date_local;
            tran.db.sink_node_conversion_rate = "61000000";

            tran.db.sink_node_amount_requested = tran.db.amount_tran_requested;
            tran.db.sink_node_amount_approved = tran.db.amount_tran_approved;
            tran.db.sink_node_amount_final = tran.db.amount_tran_final;

            tran.db.sink_node_cash_requested = tran.db.amount_cash_requested;
            tran.db.sink_node_cash_approved = tran.db.amount_cash_approved;
            tran.db.sink_node_cash_final = tran.db.amount_cash_final;

            tran.db.sink_node_fee_original = tran.db.fee_tran_original;
            tran.db.sink_node_fee_net = tran.db.fee_tran_net;
            tran.db.sink_node_fee_proc = tran.db.fee_tran_proc;
        }
    }

    /**
     * Hands this class's handler to the base conversion in place of the default one.
     */
    protected EventHandlerResponseMessage.ConvertCurrencyFromSinkAmountsHandler newConvertCurrencyFromSinkAmountsHandler() {
        return new ConvertCurrencyFromSinkAmountsHandler();
    }

    private void updateAmountsUsingOriginalTran(Tran tran) {
        Tran original_tran = tran.mem.getOriginalTran();
        // With no original, the impacts keep whatever values they already had.
        if (original_tran == null)
            return;

        tran.db.amount_tran_impact = 0;
        tran.db.source_node_amount_impact = 0;
        tran.db.sink_node_amount_impact = 0;
        // All three impacts are reset to 0 and recomputed only for an original of message class 2.
        if (original_tran.db.msg_class == 2) {
            // credit type reversal
            if (Iso8583.TranType.isCredit(tran.db.tran_type) || "51".equals(tran.db.tran_type)
                    || "53".equals(tran.db.tran_type)) {
                // Credit-type reversal: final minus the original's final, e.g. 40 against 100
                // gives -60.
                tran.db.amount_tran_impact = tran.db.amount_tran_final - original_tran.db.amount_tran_final;
                tran.db.source_node_amount_impact = tran.db.source_node_amount_final
                        - original_tran.db.source_node_amount_final;
                tran.db.sink_node_amount_impact = tran.db.sink_node_amount_final - original_tran.db.sink_node_amount_final;
            }
            // debit type reversal
            else if (Iso8583.TranType.isDebit(tran.db.tran_type) || "50".equals(tran.db.tran_type)) {
                // Debit-type reversal, except tran type 04, which keeps 0: the same difference
                // negated, so 40 against 100 gives 60.
                if (!tran.db.tran_type.equals("04")) {
                    tran.db.amount_tran_impact = -(tran.db.amount_tran_final - original_tran.db.amount_tran_final);
                    tran.db.source_node_amount_impact = -(tran.db.source_node_amount_final - original_tran.db.source_node_amount_final);
                    tran.db.sink_node_amount_impact = -(tran.db.sink_node_amount_final - original_tran.db.sink_node_amount_final);
                }
            }
        }
    }

    protected void convertCurrencyToSource(Tran tran) throws Exception {
        // With no source currency, the source figures are left untouched.
        if (tran.db.source_node_currency_code == null)
            return;

        // Same currency: the sink figures and rate are copied as they are, with no conversion.
        if (tran.db.source_node_currency_code.equals(tran.db.sink_node_currency_code)) {
            tran.db.source_node_conversion_rate = tran.db.sink_node_conversion_rate;

            tran.db.source_node_amount_final = tran.db.sink_node_amount_final;
            tran.db.source_node_cash_final = tran.db.sink_node_cash_final;
            tran.db.source_node_fee_net = tran.db.sink_node_fee_net;
            tran.db.source_node_fee_proc = tran.db.sink_node_fee_proc;
        } else {
            // Different currency: the tran-currency amounts are converted with the source rate,
            // not taken from the sink figures.
            double rate = Currency.getRate(tran.db.source_node_conversion_rate);

            tran.db.source_node_amount_final = Currency.convert(tran.db.amount_tran_final, rate);
            tran.db.source_node_cash_final = Currency.convert(tran.db.amount_cash_final, rate);

            tran.db.source_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);
			tran.db.source_node_fee_proc = Currency.convert(tran.db.fee_tran_proc, rate);
		}
	}

    protected void performOfflineAuthorization(TranmgrMsg msg, Tran tran) throws Exception {
        tran.mem.authorizer.authorizeRequestOffline(tran.getAuthorizingTranProxy(), msg, true);
    }

    protected void postRequestResponse(TranmgrMsg msg, Tran tran) throws Exception {
        try {
            // No exception leaves this method; a decline is recorded and undone through
            // reverseDecline, so postAndRespond still reaches respond.
            tran.mem.authorizer.postRequestResponse(tran.getAuthorizingTranProxy(), msg);
        } catch (Throwable ex) {
            EventRecorder.recordEvent(ex);

            if (ex instanceof XTmDeclineTran) {
                XTmDeclineTran xe = (XTmDeclineTran) ex;
                xe.reverseDecline();
            }
        }
    }

    protected void respond(TranmgrMsg msg, Tran tran) throws Exception {
        boolean update_original_tran = false;
        boolean update_rev_tran = false;
        // 0x0410 is the ISO 8583 reversal request response type.
        tran.setTraceMsgTypeSource(0x0410);
        tran.initCardAndAddressVerificationResults();

        // update the original tran
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran != null)
            update_original_tran |= original_tran.setCancellationState(tran, true);

        // figure out if we have to notify some control nodes
        List<SinkNode> control_nodes = tran.getControlNodesToBeNotifiedOfReversal(original_tran);
        if (control_nodes != null) {
            // With control nodes to notify, the state becomes 97 and update_rev_tran stays false,
            // so this transaction is not written to the cache below.
            tran.indicateControlNodeNotifications(control_nodes);

            tran.db.rsp_code_rev = tran.db.rsp_code_req_rsp;
            tran.db.msg_reason_code_rev = "1003";

            tran.db.state = 97;
            tran.sendControlNodeNotifications();
        } else {
            // update rev state
            if (original_tran != null && original_tran.db.draft_capture == 2
                    && original_tran.db.msg_class == 2)
                tran.db.state = 98;
            else
                tran.db.state = 99;

            update_rev_tran = true;
        }

        //
        // .) if we modified only the original tran
        // -> call tran cache update
        //
        // .) if we modified only the rev tran
        // -> call tran cache update
        //
        // .) if we modified both trans
        // -> do NOT call update on the original tran
        //

        if (update_original_tran && !update_rev_tran)
            Config.tran_cache.update(original_tran);

        if (update_rev_tran)
            Config.tran_cache.update(tran);

        // Runs on every path, after the cache updates.
        sendToSourceNodeOrNotifyAuthorizer(tran, tran.getRevReqRsp());
    }
}
