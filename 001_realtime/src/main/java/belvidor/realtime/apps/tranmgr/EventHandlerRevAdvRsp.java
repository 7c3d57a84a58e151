/*
 * Handles the sink node's response to a reversal advice for a transaction that already exists.
 * processTran drives the work. A sink-unavailable response is handled and processing stops there.
 * An approved response copies echo, retention and tracing fields, converts sink amounts through
 * the nested handler, updates reconciliation data, posts to the authorizer, sets the next state
 * and runs the approved path. Any other response goes to the declined path. Both the approved and
 * declined paths end by signalling that the advice response was processed.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Handles 'reversal advice response' messages.
 */
class EventHandlerRevAdvRsp extends EventHandlerAdvRspMessage {

    protected void processTran(TranmgrMsg msg, Tran tran) throws Exception {
        initTraceFlags(msg, tran);

        // This could be a response indicating that we're unable to send the reversal advice
        // to the sink node.
        if (isSinkNodeUnavailableMsg(msg, tran)) {
            // Returning here skips the approve/decline split, so notifyAdviceResponseProcessed is
            // not called for this response.
            handleSinkNodeUnavailableMsg(msg, tran);
            return;
        }

        if (isApprovedTransaction(msg, tran)) {
            copyFieldsFromMsgToTran(msg, tran);

            completeTranInitialization(tran);

            convertCurrencyFromSink(msg, tran);

            updateReconEntityInfo(msg, tran);

            authorizerPostAdviceResponse(msg, tran);

            // The state is set only after the authorizer has been told of the response, so an
            // exception while posting leaves the state as it was.
            moveTranIntoNextState(msg, tran);

            handleApprovedAdvice(msg, tran);
        } else {
            handleDeclinedAdvice(msg, tran);
        }

        notifyAdviceResponseProcessed(msg, tran);
    }

    /**
     * A reversal advice response with no matching transaction is dropped; nothing is recorded or
     * forwarded.
     */
    protected void handleTranNotFound(String tran_nr, Node sink_node, TranmgrMsg rev_adv_rsp) throws Exception {
        // NOP - can't handle this
    }

    protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception {
        if (msg.isFieldSet(59)) {
            tran.db.sink_node_echo_data = msg.getField(59);
        }

        tran.db.sink_node_retention_data = msg.getPrivField(8);
        if (msg.isPrivFieldSet(20)) {
            tran.db.orig_auth_date_settle_rsp = msg.getPrivField(20);
        }

        // Unlike the other fields, structured response data is merged into what the transaction
        // already holds rather than replaced.
        tran.db.structured_data_rsp = mergeStructuredData(tran.db.structured_data_rsp, msg.getPrivField(22));

        // Correlation and trace ids are filled only while still null, so a value from an earlier
        // message is kept.
        if (msg.isPrivFieldSet(58) && tran.db.correlation_id == null) {
            tran.db.correlation_id = getNonEmptyData(msg.getPrivField(58));
        }

        if (msg.isPrivFieldSet(60) && tran.db.trace_id == null) {
            tran.db.trace_id = msg.getTraceId();
        }
    }

    protected boolean isValidResponse(Node source_node, TranmgrMsg msg, Tran tran) throws Exception {
        // Delegates to the shared check with 4 and 0x0420, the ISO 8583 reversal advice message
        // type.
        return super.isValidResponse(source_node, msg, tran, 4, 0x0420);
    }

    class ConvertCurrencyFromSinkAmountsHandler extends EventHandlerResponseMessage.ConvertCurrencyFromSinkAmountsHandler {
        @Override
        protected void copyFromMessage(TranmgrMsg msg, Tran tran) throws Exception {
            ReplacementAmounts replacement_amounts = null;
            // Local copy of the stored sink fee; the net fee below is measured against it unless
            // field 29 replaces it.
            double sink_fee_original = tran.db.sink_node_fee_original;
            tran.db.sink_node_amount_requested = msg.getFieldAsDouble(5);
            if (tran.db.tran_type.equals("01"))
                tran.db.sink_node_cash_requested = tran.db.sink_node_amount_requested;

            tran.db.sink_node_conversion_rate = msg.getField(9);
            tran.db.sink_node_date_conversion = msg.getField(16);

            tran.db.sink_node_fee_proc = msg.getSignedAmount(31);
            tran.db.sink_node_currency_code = msg.getField(50);

            // When field 29 is set and the system property allows it, the stored original fee
            // becomes the negated field value, the net fee becomes its positive, and the local
            // copy takes the raw value: a field value of 150 gives stored original -150, net 150
            // and local 150.
            if (msg.isFieldSet(29) && SystemProperties.shouldUpdateSinkNodeOriginalFeeAmountFromReversalAdviceResponse()) {
                tran.db.sink_node_fee_original = -msg.getSignedAmount(29);
                tran.db.sink_node_fee_net = -tran.db.sink_node_fee_original;
                sink_fee_original = msg.getSignedAmount(29);
            }

            tran.mem.additional_amounts = msg.getAdditionalAmounts();
            if (tran.isGoodsAndServicesWithCashBack() && tran.db.sink_node_currency_code != null) {
                tran.db.sink_node_cash_final = tran.mem.getAdditionalAmount(null, 
                                                                            "40", 
                                                                            tran.db.sink_node_currency_code);
            }

            // With replacement amounts, the net fee is the final fee minus the local original (100
            // - 150 = -50 in the example above). Without them, the sink final and cash final
            // amounts are zeroed.
            replacement_amounts = msg.getReplacementAmounts();
            if (replacement_amounts != null) {
                tran.db.sink_node_amount_final = replacement_amounts.getSettlementAmountAsDouble();
                if (tran.db.tran_type.equals("01"))
                    tran.db.sink_node_cash_final = tran.db.sink_node_amount_final;

                double sink_fee_final = replacement_amounts.getSettlementFeeAsDouble();
                tran.db.sink_node_fee_net = sink_fee_final - sink_fee_original;
            }
            else {
                tran.db.sink_node_amount_final = 0;
                tran.db.sink_node_cash_final = 0;
            }
        }

        /**
         * Mirrors every tran-currency amount, fee and date into the sink fields one for one, with
         * a fixed rate string, so the sink figures equal the tran figures.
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

    protected EventHandlerResponseMessage.ConvertCurrencyFromSinkAmountsHandler newConvertCurrencyFromSinkAmountsHandler() {
        return new ConvertCurrencyFromSinkAmountsHandler();
    }

    protected void convertCurrencyFromSink(TranmgrMsg msg, Tran tran) throws Exception {
        super.convertCurrencyFromSink(msg, tran);

        Tran original_tran = tran.mem.getOriginalTran();
        // The impact set by the base conversion is left alone when there is no original or the
        // reversal is of the timeout or overage kind. Otherwise it is reset to 0 and recomputed
        // only for an original of message class 2.
        if (original_tran == null || isTmReversalForConceptualTimeout(tran) || isTmReversalForAuthOverage(tran))
            return;

        tran.db.sink_node_amount_impact = 0;

        if (original_tran.db.msg_class == 2) {
            // credit type reversal
            if (Iso8583.TranType.isCredit(tran.db.tran_type) || "51".equals(tran.db.tran_type)
                    || "53".equals(tran.db.tran_type)) {
                // Credit-type reversal: final minus the original's impact, e.g. final 30 against
                // an original impact of 100 gives -70.
                tran.db.sink_node_amount_impact = tran.db.sink_node_amount_final
                        - original_tran.db.sink_node_amount_impact;
            }
            // debit type reversal
            else if (Iso8583.TranType.isDebit(tran.db.tran_type) || "50".equals(tran.db.tran_type)) {
                // Debit-type reversal, except tran type 04, which keeps 0: the negated sum, e.g.
                // final 30 with an original impact of -100 gives -(30 - 100) = 70.
                if (!tran.db.tran_type.equals("04"))
                    tran.db.sink_node_amount_impact = -(tran.db.sink_node_amount_final + original_tran.db.sink_node_amount_impact);
            }
        }
    }

    protected boolean isApprovedTransaction(TranmgrMsg msg, Tran tran) throws Exception {
        String rsp_code = msg.getField(39);
        // Only response codes 00 and 25 count as approved; every other code takes the declined
        // path.
        if (!rsp_code.equals("00") && !rsp_code.equals("25"))
            return false;
        return true;
    }

    protected void updateReconEntityInfo(TranmgrMsg msg, Tran tran) throws Exception {
        tran.mem.sink_node.updateReconEntityInfo(tran, msg);
    }

    protected void moveTranIntoNextState(TranmgrMsg msg, Tran tran) throws Exception {
        if (tran.isSinkNodeAdviceIndicated()) {
            // When an advice to the sink is indicated, the transaction must be message class 1 or
            // 2; any other class fails hard.
            if (tran.db.msg_class != 1 && tran.db.msg_class != 2)
                throw new XSoftwareFailure("Only either a 0120 or a 0220 can be sent to the sink node!");

            // For draft capture 2 with class 2, pending control-node notifications give 97 and
            // none give 98; every other case gives 5.
            if (tran.db.draft_capture == 2 && tran.db.msg_class == 2) {
                if (tran.hasIncompleteControlNodeNotifications())
                    tran.db.state = 97;
                else
                    tran.db.state = 98;
            } else {
                tran.db.state = 5;
            }
        }
        else {
            // With no sink advice indicated, pending control-node notifications always give 97,
            // before draft capture is looked at.
            if (tran.hasIncompleteControlNodeNotifications())
                tran.db.state = 97;
            else {
                if (tran.db.draft_capture == 2) {
                    Tran tran_being_reversed = null;

                    // For a class-4 transaction the reversed record is the original, which may be
                    // null; a null original, like any non-class-1 record, leads to state 98.
                    if (tran.db.msg_class == 4)
                        tran_being_reversed = tran.mem.getOriginalTran();
                    else
                        tran_being_reversed = tran;

                    if (tran_being_reversed != null && tran_being_reversed.db.msg_class == 1)
                        tran.db.state = 99;
                    else
                        tran.db.state = 98;
                } else
                    tran.db.state = 99;
            }
        }
    }

    // 0220/0221 reversal carrying a pre-auth amount for the overage
    private boolean isTmReversalForAuthOverage(Tran tran) {
        // Only a strictly positive pre-auth amount counts, so zero never marks an overage
        // reversal.
        boolean has_pre_auth_amount_for_overage = tran.db.amount_tran_pre_auth > 0;

        return (tran.db.msg_type == 0x0220 || tran.db.msg_type == 0x0221)
                && has_pre_auth_amount_for_overage;
    }

    private boolean isTmReversalForConceptualTimeout(Tran tran) {
        // The raw request data is checked for null before its parsed instance is asked.
        return tran.db.getStructuredDataReq() != null && tran.db.getStructuredDataReqInstance().isTmTimeoutRev();
    }
}
