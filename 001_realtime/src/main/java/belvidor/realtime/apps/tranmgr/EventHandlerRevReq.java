package belvidor.realtime.apps.tranmgr;

import java.util.Enumeration;
import java.util.List;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.currency.XCurrencyNotFound;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDuplicateTransaction;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;

class EventHandlerRevReq extends EventHandlerReqReqMessage {
  /*
   * @see belvidor.realtime.apps.tranmgr.EventHandlerReqReqMessage#
   * processTran(belvidor.realtime.apps.tranmgr.TranmgrMsg,
   * belvidor.realtime.apps.tranmgr.Tran)
   */
  @Override
  public void processTran(TranmgrMsg msg, Tran tran) throws Exception {
    // The order matters: the original must be retrieved before validation, the original's fields
    // copied before routing and currency conversion, and the sink node known before the
    // cancellation check and the conversion to sink amounts. Impact amounts are computed only
    // after the sink amounts exist.
    try {
      initTraceFlags(msg, tran);
      copyFieldsFromMsgToTran(msg, tran);
      initOtherDbFields(tran);
      retrieveOriginalTranInfo(tran);
      updateCashAmounts(tran);
      validateTranInfo(tran, msg);
      validateReversalAttempt(tran);
      copyFieldsFromOriginalTran(msg, tran);
      completeTranInitialization(tran);
      initSourceNodeInfo(msg, tran);
      convertCurrencyFromSource(msg, tran);
      selectRoute(tran);
      initOriginalTranInfo(msg, tran);
      initSinkNodeInfo(msg, tran);
      validateTrack2(tran);
      validateCancellationAttempt(tran);
      initCardAndAccountInfo(tran);
      initTransmitCounter(tran);
      convertCurrencyToSink(tran);
      updateAmountsUsingOriginalTran(tran);
      authorizeOrSendOnline(msg, tran);
    } catch (XCurrencyNotFound e) {
      handleXCurrencyNotFound(e, tran, msg);
    } catch (XTmReversalInvalidCompletionExpected e) {
      EventRecorder.recordEvent(e.getEventRecord());
    }
  }

  /**
   * Runs any external processing due before authorization, then authorizes the
   * reversal locally or injects it / sends it online.
   */
  public void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception {
    try {
      boolean authorized_locally = false;
      // Evaluated before any external processing or local authorization, because local
      // authorization can change the original's state (updateInFlightOriginalTran sets it to 98 or
      // 99).
      boolean original_req_in_flight = isOriginalRequestInFlight(tran);

      // If external processing starts, processing stops here and resumes later through the
      // pipeline state, which is checked against 700.
      if (performExtProcBeforeAuthorization(msg, tran))
        return;

      if (shouldAttemptLocalAuth(tran))
        authorized_locally = attemptLocalAuthorization(msg, tran, original_req_in_flight);
      else if (shouldContinueLocalAuth(tran))
        authorized_locally = continueLocalAuthorizationOfResumedTran(msg, tran);

      if (authorized_locally) {
        // the reversal was authorized locally, so inject or respond
        if (tran.shouldInjectMessage())
          inject(msg, tran);
        else
          respond(tran, original_req_in_flight);
      } else
        // reversal not authorized locally, so inject or send online
        injectOrSendOnline(msg, tran);
    } catch (XCurrencyNotFound e) {
      handleXCurrencyNotFound(e, tran, msg);
    } catch (XTmExternalProcessingRequired external_processing_required) {
      // Processing required at stage 800 is started here and the reversal resumes after it, so
      // nothing is sent now.
      performExternalProcessing(msg, tran, tran.mem.source_node,
          external_processing_required.getExternalProcessingTypeEnum(), 800,
          external_processing_required);
      return;
    }
  }

  /**
   * Invokes the external processing that is due before authorization, unless
   * the transaction state is already past that point of the pipeline.
   *
   * @return {@code true} if external processing was started; {@code false}
   *         otherwise.
   */
  private boolean performExtProcBeforeAuthorization(TranmgrMsg msg, Tran tran) throws Exception {
    // Once the resumed transaction has passed stage 700, value added services must not be started
    // a second time.
    if (isTranStatePastExternalProcessingPipeline(tran, 700))
      return false;

    // value added services
    if (performExtProcBeforeAuthVAS(msg, tran))
      return true;

    // nothing to do
    return false;
  }

  /**
   * Starts value added services external processing if it is configured, has
   * not been performed yet and the transaction is eligible for it.
   *
   * @return {@code true} if external processing was started; {@code false}
   *         otherwise.
   */
  private boolean performExtProcBeforeAuthVAS(final TranmgrMsg msg, final Tran tran) throws Exception {
    if (!isExternalProcessingConfigured(tran, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES))
      return false;

    if (hasExternalProcessingBeenPerformed(tran, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES))
      return false;

    if (isEligibleForExternalProcessing(tran, SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES)) {
      performExternalProcessing(msg, tran, tran.mem.source_node,
          SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES, 700, null);
      return true;
    } else
      return false;
  }

  /**
   * Handles an
   * {@link belvidor.realtime.sdk.currency.XCurrencyNotFound XCurrencyNotFound}
   * exception thrown while processing the reversal transaction. The event is
   * recorded and the message is returned with response code 96.
   *
   * @param cnfe
   *          An {@link belvidor.realtime.sdk.currency.XCurrencyNotFound
   *          XCurrencyNotFound} exception encapsulating information about the
   *          error.
   * @param tran
   *          Holds the details of the transaction being processed.
   * @param msg
   *          The received message.
   */
  private void handleXCurrencyNotFound(XCurrencyNotFound cnfe, Tran tran, TranmgrMsg msg) throws Exception {
    EventRecorder.recordEvent(cnfe.getEventRecord());

    // Message type 1040 with response code 96 turns the request into a reversal response for a
    // system error. Private field 25 is cleared so the request's ICC data is not echoed back.
    msg.putMsgType(1040);
    msg.putField(39, "96");
    msg.clearPrivField(25);
    tran.setTraceMsgTypeSource(msg.getMsgType());
    sendToSourceNodeOrNotifyAuthorizer(tran, msg);
  }

  /**
   * Copies the fields that were received in a reversal request message into
   * the transaction record.
   */
  protected void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception {
    // Fields absent from the message are stored as null here. copyFieldsFromOriginalTran later
    // fills many of those nulls from the original, so a null here means "not received", not
    // "empty".
    tran.db.msg_type = msg.getMsgType();
    tran.db.msg_class = msg.getMsgClass();
    tran.db.pan = msg.getField(2);
    tran.db.putProcessingCode(msg.getField(3));
    tran.db.amount_tran_requested = msg.getAmount(4);

    tran.db.gmt_date_time = msg.getField(7);
    tran.db.source_node_sys_trace = msg.getField(11);

    // The sink node request trace starts equal to the source trace; copyFieldsFromOriginalTran
    // keeps the two in step when field 11 is absent.
    tran.db.sink_node_req_sys_trace = tran.db.source_node_sys_trace;
    tran.db.time_local = msg.getField(12);
    tran.db.date_local = msg.getField(13);
    tran.db.expiry_date = msg.getField(14);

    tran.db.merchant_type = msg.getField(18);
    tran.db.pos_entry_mode = msg.getField(22);
    tran.db.card_seq_nr = msg.getField(23);
    tran.db.pos_condition_code = msg.getField(25);
    tran.db.pos_pin_capture_code = msg.getField(26);
    tran.db.auth_id_rsp_length = msg.getField(27);
    // Field 28 is negated so that the original fee is held with the opposite sign to the one
    // received; for example a signed amount of 150 is stored as -150.0. Note that
    // copyFieldsFromOriginalTran overwrites this outside incremental auth chains.
    tran.db.fee_tran_original = (msg.getSignedAmount(28)) * -1.0;
    tran.db.fee_tran_proc = (msg.getSignedAmount(30));
    tran.db.acquiring_inst = msg.getField(32);
    tran.db.forwarding_inst = msg.getField(33);
    tran.db.track2 = msg.getField(35);
    tran.db.ret_ref_no = msg.getField(37);
    tran.db.auth_id_rsp = msg.getField(38);
    tran.db.rsp_code_rev = msg.getField(39);
    tran.db.service_restriction_code = msg.getField(40);
    tran.db.card_acceptor_term_id = msg.getField(41);
    tran.db.card_acceptor_id_code = msg.getField(42);
    tran.db.card_acceptor_name_loc = msg.getField(43);
    tran.db.track1 = msg.getField(45);
    tran.db.currency_code_tran = msg.getField(49);
    tran.mem.source_node_pin_data = msg.getField(52);
    tran.mem.source_node_security_info = msg.getField(53);
    tran.mem.additional_amounts = msg.getAdditionalAmounts();

    if (tran.msg.isIncrementalAuth()) {
      // Double.MIN_VALUE marks "no approved amount found in the additional amounts"; only when a
      // type 53 additional amount is present does it replace the requested amount as the approved
      // amount.
      double approved_amount = Double.MIN_VALUE;
      if (tran.mem.additional_amounts != null) {
        approved_amount = tran.mem.getAdditionalAmount(null, "53", tran.db.currency_code_tran);
      }

      if (approved_amount != Double.MIN_VALUE) {
        tran.db.amount_tran_approved = approved_amount;
      } else {
        tran.db.amount_tran_approved = tran.db.amount_tran_requested;
      }
    }

    tran.db.msg_reason_code_req_in = msg.getField(56);
    tran.db.source_node_echo_data = msg.getField(59);
    tran.db.extended_payment_code = msg.getField(67);
    tran.db.source_node_original_data = msg.getField(90);
    tran.db.payee = msg.getField(98);
    tran.db.receiving_inst = msg.getField(100);
    tran.db.account_id_1 = msg.getField(102);
    tran.db.account_id_2 = msg.getField(103);
    tran.db.pos_data_code = msg.getField(123);

    // Private fields
    tran.db.source_node_key = msg.getPrivField(2);
    tran.db.pos_data = msg.getPrivField(4);
    tran.db.service_station_data = msg.getPrivField(5);
    tran.db.putAuthProfile(msg.getPrivField(6));
    tran.db.check_data = msg.getPrivField(7);
    tran.db.source_node_retention_data = msg.getPrivField(8);
    tran.db.source_node_additional_data = msg.getPrivField(9);
    tran.mem.setCVV2(msg.getPrivField(10));
    tran.db.source_node_original_key = msg.getPrivField(11);
    tran.db.terminal_owner = msg.getPrivField(12);
    tran.db.pos_geographic_data = msg.getPrivField(13);
    tran.db.sponsor_bank = msg.getPrivField(14);
    tran.db.address_verification_data = msg.getPrivField(15);
    tran.db.address_verification_result = msg.getPrivField(16);
    tran.mem.validation_data = msg.getPrivField(18);
    tran.db.bank_details = msg.getPrivField(19);
    tran.db.orig_auth_date_settle_req = msg.getPrivField(20);
    tran.db.structured_data_req = msg.getPrivField(22);
    tran.db.payee_name_and_address = msg.getPrivField(23);
    tran.db.payer_account = msg.getPrivField(24);
    tran.db.icc_data_req = msg.getPrivField(25);
    tran.db.source_node_original_node = msg.getPrivField(26);
    tran.db.card_verification_result = msg.getPrivField(27);
    tran.mem.american_express_cid = msg.getPrivField(28);
    tran.db.secure_3d_data = msg.getPrivField(29);
    tran.db.secure_3d_result = msg.getPrivField(30);
    tran.db.extended_tran_type = msg.getPrivField(33);
    tran.db.putAccountTypeQualifiers(msg.getPrivField(34));
    tran.db.acquirer_network_id = msg.getPrivField(35);
    tran.db.customer_id = msg.getPrivField(36);
    tran.db.tran_reference = msg.getPrivField(40);
    tran.db.originating_remote_address = msg.getPrivField(41);
    tran.db.putCardAcceptorAdditionalData(msg.getPrivField(49));
    tran.db.card_application_profile = msg.getPrivField(50);
    tran.db.extended_auth_id_rsp = msg.getPrivField(51);
    tran.db.card_acceptor_terminal_group_id = msg.getPrivField(54);
    // An empty correlation id is normalised through getNonEmptyData before it is stored.
    tran.db.correlation_id = getNonEmptyData(msg.getPrivField(58));
    tran.db.payment_token_identifier = msg.getPrivField(59);

    tran.db.trace_id = msg.getTraceId();

    // Replacement amounts
    ReplacementAmounts replacement_amounts = msg.getReplacementAmounts();

    // Without replacement amounts the final amount and net fee are zero, which makes the reversal
    // a full reversal (see isPartialReversal).
    if (replacement_amounts != null) {
      tran.db.amount_tran_final = replacement_amounts.getTranAmountAsDouble();
      tran.db.fee_tran_net = replacement_amounts.getTranFeeAsDouble();
    } else {
      tran.db.amount_tran_final = 0.0;
      tran.db.fee_tran_net = 0.0;
    }
  }

  /**
   * Copies the fields that cannot be obtained from the request message, but
   * from an original transaction. This information is stored in a transaction
   * record in the transaction cache.
   */
  private void copyFieldsFromOriginalTran(TranmgrMsg msg, Tran tran) throws XTmInvalidFinancialCompletion {
    // The original is mandatory (isOriginalTranMandatory), but this method still returns if it is
    // null.
    Tran original_tran = tran.mem.getOriginalTran();

    if (original_tran == null)
      return;

    // Initialise fields with values from the original transaction
    if (!msg.isFieldSet(4))
      tran.db.amount_tran_requested = original_tran.db.amount_tran_requested;
    // Most fields fall back to the original only when null, so values from the reversal win. Local
    // time and date, POS data code and source node currency data are always taken from the
    // original.
    if (tran.db.gmt_date_time == null)
      tran.db.gmt_date_time = original_tran.db.gmt_date_time;

    // The presence of field 11 is tested rather than null, and the sink trace is realigned to the
    // copied source trace.
    if (!msg.isFieldSet(11)) {
      tran.db.source_node_sys_trace = original_tran.db.source_node_sys_trace;
      tran.db.sink_node_req_sys_trace = tran.db.source_node_sys_trace;
    }

    if (tran.db.pos_entry_mode == null)
      tran.db.pos_entry_mode = original_tran.db.pos_entry_mode;
    if (tran.db.pos_condition_code == null)
      tran.db.pos_condition_code = original_tran.db.pos_condition_code;

    if (tran.db.card_acceptor_term_id == null)
      tran.db.card_acceptor_term_id = original_tran.db.card_acceptor_term_id;
    if (tran.db.card_acceptor_id_code == null)
      tran.db.card_acceptor_id_code = original_tran.db.card_acceptor_id_code;
    if (tran.db.card_acceptor_name_loc == null)
      tran.db.card_acceptor_name_loc = original_tran.db.card_acceptor_name_loc;
    if (tran.db.card_acceptor_phone_nr == null)
      tran.db.card_acceptor_phone_nr = original_tran.db.card_acceptor_phone_nr;
    if (tran.db.card_acceptor_street_address == null)
      tran.db.card_acceptor_street_address = original_tran.db.card_acceptor_street_address;
    if (tran.db.card_acceptor_retailer_phone_nr == null)
      tran.db.card_acceptor_retailer_phone_nr = original_tran.db.card_acceptor_retailer_phone_nr;
    if (tran.db.card_acceptor_country_subdiv_code == null)
      tran.db.card_acceptor_country_subdiv_code = original_tran.db.card_acceptor_country_subdiv_code;
    if (tran.db.card_acceptor_url == null)
      tran.db.card_acceptor_url = original_tran.db.card_acceptor_url;
    if (tran.db.card_acceptor_customer_service_phone_nr == null)
      tran.db.card_acceptor_customer_service_phone_nr = original_tran.db.card_acceptor_customer_service_phone_nr;
    if (tran.db.card_acceptor_additional_contact_info == null)
      tran.db.card_acceptor_additional_contact_info = original_tran.db.card_acceptor_additional_contact_info;
    if (tran.db.card_acceptor_tax_id == null)
      tran.db.card_acceptor_tax_id = original_tran.db.card_acceptor_tax_id;
    if (tran.db.card_acceptor_partner_id == null)
      tran.db.card_acceptor_partner_id = original_tran.db.card_acceptor_partner_id;
    if (tran.db.card_acceptor_service_location_city == null)
      tran.db.card_acceptor_service_location_city = original_tran.db.card_acceptor_service_location_city;
    if (tran.db.card_acceptor_service_location_country_subdiv_code == null)
      tran.db.card_acceptor_service_location_country_subdiv_code = original_tran.db.card_acceptor_service_location_country_subdiv_code;
    if (tran.db.card_acceptor_service_location_country_code == null)
      tran.db.card_acceptor_service_location_country_code = original_tran.db.card_acceptor_service_location_country_code;
    if (tran.db.card_acceptor_service_location_postal_code == null)
      tran.db.card_acceptor_service_location_postal_code = original_tran.db.card_acceptor_service_location_postal_code;

    if (tran.db.currency_code_tran == null)
      tran.db.currency_code_tran = original_tran.db.currency_code_tran;
    tran.db.time_local = original_tran.db.time_local;
    tran.db.date_local = original_tran.db.date_local;
    tran.db.pos_data_code = original_tran.db.pos_data_code;

    // Source node amount and currency information comes from the original
    tran.db.source_node_amount_requested = original_tran.db.source_node_amount_requested;
    tran.db.source_node_conversion_rate = original_tran.db.source_node_conversion_rate;
    tran.db.source_node_date_conversion = original_tran.db.source_node_date_conversion;
    tran.db.source_node_currency_code = original_tran.db.source_node_currency_code;

    if (tran.db.merchant_type == null)
      tran.db.merchant_type = original_tran.db.merchant_type;

    if (tran.db.card_seq_nr == null)
      tran.db.card_seq_nr = original_tran.db.card_seq_nr;

    // If the acquiring institution was not received, use the acquiring
    // institution from the original transaction
    if (tran.db.acquiring_inst == null)
      tran.db.acquiring_inst = original_tran.db.acquiring_inst;

    // If the extended payment code is not received, use the value of the
    // original transaction
    if (tran.db.extended_payment_code == null)
      tran.db.extended_payment_code = original_tran.db.extended_payment_code;

    // If the payee is not received, use the value of the original
    // transaction
    if (tran.db.payee == null)
      tran.db.payee = original_tran.db.payee;

    // If account id 1 is not received, use the value of the original
    // transaction
    if (tran.db.account_id_1 == null)
      tran.db.account_id_1 = original_tran.db.account_id_1;

    // If account id 2 is not received, use the value of the original
    // transaction
    if (tran.db.account_id_2 == null)
      tran.db.account_id_2 = original_tran.db.account_id_2;

    if (tran.db.check_data == null)
      tran.db.check_data = original_tran.db.check_data;
    if (tran.db.terminal_owner == null)
      tran.db.terminal_owner = original_tran.db.terminal_owner;
    if (tran.db.pos_geographic_data == null)
      tran.db.pos_geographic_data = original_tran.db.pos_geographic_data;
    if (tran.db.sponsor_bank == null)
      tran.db.sponsor_bank = original_tran.db.sponsor_bank;
    if (tran.db.address_verification_data == null)
      tran.db.address_verification_data = original_tran.db.address_verification_data;

    // The following private fields are copied across from the original
    // transaction if they are not supplied in the reversal

    if (tran.db.bank_details == null)
      tran.db.bank_details = original_tran.db.bank_details;
    if (tran.db.payee_name_and_address == null)
      tran.db.payee_name_and_address = original_tran.db.payee_name_and_address;

    if (tran.isGoodsAndServicesWithCashBack())
      tran.db.amount_cash_requested = original_tran.db.amount_cash_requested;

    // Inside an incremental auth chain the approved amounts and original fees stay as built from
    // the message. Cash approved amounts are always copied, because a purchase with cash back that
    // follows incremental auths still needs them from the original.
    if (!tran.isIncAuthChainIndicated()) {
      // copy all amounts, except the amount_cash_XXX fields have to be
      // done outside this if statement as a purchase with CB that is
      // preceeded with one or more incremental auths, needs to take the
      // amount_cash_XXX fields from the original
      tran.db.amount_tran_approved = original_tran.db.amount_tran_approved;
      tran.db.source_node_amount_approved = original_tran.db.source_node_amount_approved;
      tran.db.sink_node_amount_approved = original_tran.db.sink_node_amount_approved;

      tran.db.fee_tran_original = original_tran.db.fee_tran_original;
      tran.db.source_node_fee_original = original_tran.db.source_node_fee_original;
      tran.db.sink_node_fee_original = original_tran.db.sink_node_fee_original;
    }
    tran.db.amount_cash_approved = original_tran.db.amount_cash_approved;
    tran.db.source_node_cash_approved = original_tran.db.source_node_cash_approved;
    tran.db.sink_node_cash_approved = original_tran.db.sink_node_cash_approved;

    tran.db.draft_capture = original_tran.db.draft_capture;
    tran.db.dcc_status_code = original_tran.db.dcc_status_code;
    if (tran.db.icc_data_req == null)
      tran.db.icc_data_req = original_tran.db.icc_data_req;

    // active-active
    HashtableMessage active_active_data = null;

    boolean aa_with_no_structured_data = false;
    // If the received structured data cannot be parsed, the exception is swallowed: active-active
    // data stays null and the original's structured data is not merged.
    if (tran.db.structured_data_req != null) { // we've received structured data
      StructuredData structured_data = new StructuredData();

      try {
        // set structured data received in request
        structured_data.fromMsgString(tran.db.structured_data_req);
        // get received active-active data
        active_active_data = structured_data.getActiveActiveData();

        if (active_active_data != null) {
          // Active-active and token entries are removed only to test whether anything else was
          // received. If only those were present, the original's structured data is used with the
          // received active-active data merged in.
          structured_data.remove("Belvidor:ActiveActive");
          structured_data.remove("Belvidor:ActiveActiveData");
          structured_data.remove("Belvidor:Token:Card");
          structured_data.remove("Belvidor:Token:Transaction");

          // do we still have other structured data
          if (structured_data.isEmpty())
            aa_with_no_structured_data = true;
        }
      } catch (Exception e) {
      }
    }

    // Only use the path of the original if we haven't received structured data
    // OR we've recieved only active active data
    if ((tran.db.structured_data_req == null) || (aa_with_no_structured_data)) {
      StructuredData structured_data = null;

      try {
        if (original_tran.db.structured_data_req != null) {
          structured_data = new StructuredData();
          // set structured data from original tran
          structured_data.fromMsgString(original_tran.db.structured_data_req);

          // active-active => merge received active-active data and original
          // active-active data; original entries are put last and win on
          // duplicate types
          if (active_active_data != null) {
            // create a new holding area
            HashtableMessage merged_aa_data = new HashtableMessage();

            // put received active-active data in first
            Enumeration enumTypeNames = active_active_data.getTypeNames();

            while (enumTypeNames.hasMoreElements()) {
              String type = (String) enumTypeNames.nextElement();
              merged_aa_data.put(type, active_active_data.get(type));
            }

            // add original active-active data to holding area
            HashtableMessage orig_active_active_data = structured_data.getActiveActiveData();

            if (orig_active_active_data != null) {
              enumTypeNames = orig_active_active_data.getTypeNames();

              while (enumTypeNames.hasMoreElements()) {
                String type = (String) enumTypeNames.nextElement();
                merged_aa_data.put(type, orig_active_active_data.get(type));
              }
            }

            structured_data.putActiveActiveData(merged_aa_data);
          }

          // Entries of the persist-until-authorized types are dropped by re-serialising without
          // them and parsing the result back.
          if (structured_data.containsPersistUntilAuthorizedTypes()) {
            String sd_excl_pua_entries = structured_data.toMsgString(false);
            structured_data.fromMsgString(sd_excl_pua_entries);
          }

          // Incremental auth, source MTI, track 2 indicator and risk analysis entries from the
          // original are not carried into the reversal.
          if (structured_data.get("IncAuth") != null)
            structured_data.remove("IncAuth");

          if (structured_data.getSrcMTI() != null)
            structured_data.putSrcMTI(null);

          // The track 2 indicator is cleared unless the system property asks for it and the
          // reversal has no track 2 of its own.
          if (!SystemProperties.shouldTranMgrSetTrack2Indicator() || msg.getField(35) != null)
            structured_data.putTrack2Indicator(null);

          if (structured_data.getTrnRiskAnalysis() != null)
            structured_data.remove("Belvidor:TrnRiskAnalysis");

          if (structured_data.isEmpty())
            tran.db.structured_data_req = null;
          else
            tran.db.structured_data_req = structured_data.toMsgString();
        } else if (tran.db.structured_data_req == null) {
          tran.db.structured_data_req = original_tran.db.structured_data_req;
        }
      } catch (Exception e) {
        tran.db.structured_data_req = original_tran.db.structured_data_req;
      }
    }

    // This must run after the structured data merge, because it rewrites the same
    // structured_data_req.
    copyDCCCurrencyConvInfoFromOriginal(tran, original_tran);

    if (tran.db.source_node_additional_data == null)
      tran.db.source_node_additional_data = original_tran.db.source_node_additional_data;
    if (tran.db.track1 == null)
      tran.db.track1 = original_tran.db.track1;

    // Fees not received in fields 30 or 31 are taken from the original with the sign flipped. For
    // example an original processing fee of 2.50 becomes -2.50.
    if (!msg.isFieldSet(30))
      // reverse fee proc value with opposite sign
      tran.db.fee_tran_proc = -original_tran.db.fee_tran_proc;

    if (!msg.isFieldSet(31))
      // reverse fee source node proc value with opposite sign
      tran.db.source_node_fee_proc = -original_tran.db.source_node_fee_proc;

    tran.db.sink_node_echo_data = original_tran.db.sink_node_echo_data;
  }

  /**
   * When the original transaction contained an accepted DCC offer, replaces
   * any Currency Conversion Info in the reversal's structured data with the
   * Currency Conversion Info from the original transaction's structured data.
   *
   * @param tran
   *          Contains information about the reversal transaction.
   * @param original_tran
   *          Contains information about the original transaction.
   *
   * @throws XTmInvalidFinancialCompletion
   *           Thrown if the original transaction has no DCC Provider Routing
   *           ID, or if the Currency Conversion Info could not be copied.
   */
  private void copyDCCCurrencyConvInfoFromOriginal(Tran tran, Tran original_tran) throws XTmInvalidFinancialCompletion {

    // An accepted DCC offer always uses the original's conversion info; any received value is
    // removed so the original's value replaces it.
    if (original_tran.isAcceptedDCCOffer()) {

      // Without the original's DCC provider routing id the reversal is rejected as an invalid
      // financial completion.
      if (original_tran.mem.dcc_provider_routing_id == null)
        throw new XTmInvalidFinancialCompletion(tran, original_tran,
            "This reversal is not a valid financial completion for an accepted DCC offer, as the original message did not contain a DCC Provider Routing ID.");

      try {
        StructuredData structured_data = tran.db.getStructuredDataReqInstance();

        if (structured_data == null)
          structured_data = new StructuredData();

        // Remove the Currency Conversion info from any
        // received structured data
        if (structured_data.get("Belvidor:CurrencyConvInfo") != null)
          structured_data.remove("Belvidor:CurrencyConvInfo");

        // Insert the Currency Conversion info from the
        // original transaction
        if (original_tran.db.structured_data_req != null) {
          StructuredData orig_structured_data = original_tran.db.getStructuredDataReqInstance();
          CurrencyConvInfo currency_conv_info = orig_structured_data.getCurrencyConvInfo();

          if (currency_conv_info != null)
            structured_data.putCurrencyConvInfo(currency_conv_info);
        }

        if (structured_data.isEmpty())
          tran.db.structured_data_req = null;
        else
          tran.db.structured_data_req = structured_data.toMsgString();

      } catch (Exception e) {
        throw new XTmInvalidFinancialCompletion(tran, original_tran,
            "This reversal is not a valid financial completion for an accepted DCC offer, as the currency conversion info from the original transaction could not be copied to the reversal.");
      }

    }

  }

  private void updateCashAmounts(Tran tran) throws Exception {
    // Cash back takes the cash amount from additional amount type 40. Transaction type 01 treats
    // the whole transaction amount as cash. This runs before copyFieldsFromOriginalTran, which may
    // then override amount_cash_requested for cash back.
    if (tran.isGoodsAndServicesWithCashBack()) {
      tran.db.amount_cash_requested = tran.mem.getAdditionalAmount(null, "40", tran.db.currency_code_tran);
      tran.db.amount_cash_approved = tran.db.amount_cash_requested;
      tran.db.amount_cash_final = tran.db.amount_cash_requested;
    }

    // This assumes tran_type has already been set by putProcessingCode; a null tran_type would
    // throw here.
    if (tran.db.tran_type.equals("01")) {
      tran.db.amount_cash_requested = tran.db.amount_tran_requested;
      tran.db.amount_cash_final = tran.db.amount_tran_final;
    }
  }

  /**
   * Updates the net fees and the amount 'impact' of the reversal, based on the
   * original transaction.
   * <p>
   * The impact is only set when the original transaction has message class 2.
   * For credit transactions and transaction types 51 and 53, the impact is the
   * final amount of the reversal minus the final amount of the original; for
   * debit transactions and transaction type 50 (but not 04) it is the negative
   * of that. Otherwise the impact stays zero.
   *
   * @param tran
   *          Contains information about the transaction.
   */
  private void updateAmountsUsingOriginalTran(Tran tran) {
    Tran original_tran = tran.mem.getOriginalTran();

    if (original_tran == null)
      return;

    if (!tran.isIncAuthChainIndicated()) {
      // Outside incremental auth chains the original's net fee is subtracted; inside a chain the
      // reversal's own original fee fields are used instead.
      tran.db.fee_tran_net = tran.db.fee_tran_net - getFeeToSubtract(original_tran.db.fee_tran_net);
      tran.db.source_node_fee_net = tran.db.source_node_fee_net
          - getFeeToSubtract(original_tran.db.source_node_fee_net);
      tran.db.sink_node_fee_net = tran.db.sink_node_fee_net - getFeeToSubtract(original_tran.db.sink_node_fee_net);
    } else {
      tran.db.fee_tran_net = tran.db.fee_tran_net - getFeeToSubtract(tran.db.fee_tran_original);
      tran.db.source_node_fee_net = tran.db.source_node_fee_net - getFeeToSubtract(tran.db.source_node_fee_original);
      tran.db.sink_node_fee_net = tran.db.sink_node_fee_net - getFeeToSubtract(tran.db.sink_node_fee_original);
    }

    // the 'impact' on the balances defaults to zero
    tran.db.amount_tran_impact = 0.0;
    tran.db.source_node_amount_impact = 0.0;
    tran.db.sink_node_amount_impact = 0.0;

    // Example for a debit with an original final of 100 and a reversal final of 30: the impact is
    // -(30 - 100) = 70. For a credit it would be -70.
    if (original_tran.db.msg_class == 2) {
      if (Iso8583.TranType.isCredit(tran.db.tran_type) || "51".equals(tran.db.tran_type)
          || "53".equals(tran.db.tran_type)) {
        tran.db.amount_tran_impact = (tran.db.amount_tran_final - original_tran.db.amount_tran_final);
        tran.db.source_node_amount_impact = (tran.db.source_node_amount_final - original_tran.db.source_node_amount_final);
        tran.db.sink_node_amount_impact = (tran.db.sink_node_amount_final - original_tran.db.sink_node_amount_final);
      } else if (Iso8583.TranType.isDebit(tran.db.tran_type) || "50".equals(tran.db.tran_type)) {
        // Type 04 keeps a zero impact even though it is a debit.
        if (!tran.db.tran_type.equals("04")) {
          tran.db.amount_tran_impact = -(tran.db.amount_tran_final - original_tran.db.amount_tran_final);
          tran.db.source_node_amount_impact = -(tran.db.source_node_amount_final - original_tran.db.source_node_amount_final);
          tran.db.sink_node_amount_impact = -(tran.db.sink_node_amount_final - original_tran.db.sink_node_amount_final);
        }
      }
    }
  }

  /**
   * Returns the value held in original_fee if it contains a value; otherwise
   * {@code 0.0} is returned.
   *
   * @param original_fee
   *          Alternative fee.
   *
   * @return Fee to subtract; if there is one.
   */
  private double getFeeToSubtract(double original_fee) {
    // Double.MIN_VALUE is the smallest positive double, not a negative number; it is used here as
    // the "no fee present" marker, so that marker counts as zero in the net fee subtraction
    // instead of being subtracted as a tiny value.
    if (original_fee == Double.MIN_VALUE)
      return 0.0;
    else
      return original_fee;
  }

  @Override
  protected boolean isOriginalTranMandatory() {
    return true;
  }

  @Override
  protected void validateTranInfo(Tran tran, TranmgrMsg msg) throws Exception {
    // A transaction that is neither a completion nor card based must
    // contain a receiving institution

    if (!(tran.isTranFinancialCompletion() || tran.isTranNonFinancialCompletion()) && !isCardBasedTransaction(tran))
      if (tran.db.receiving_inst == null)
        throw new XTmIncompleteCardOrAccountBasedTran1(tran.mem.source_node, msg, tran);
  }

  @Override
  protected void initTransmitCounter(Tran tran) {
    tran.initTransmitCounterForRequest();
  }

  /**
   * Validates that a reversal attempt on the transaction being processed is
   * acceptable.
   * <p>
   * The reversal attempt is only acceptable if the original transaction's
   * message type and transaction type can be reversed, no completion is
   * expected instead, a partial reversal of a request is for a completed and
   * approved original, and a partial reversal is not for an accepted DCC offer.
   *
   * @param tran
   *          Contains information about the transaction.
   *
   * @throws XTmReversalInvalid
   *           Thrown if the reversal attempt on the transaction failed.
   */
  private void validateReversalAttempt(Tran tran) throws Exception {
    Tran original_tran = tran.mem.getOriginalTran();
    // getOriginalTran is assumed non-null from here on; the original is mandatory for reversals.
    int orig_msg_type = original_tran.db.msg_type;
    String orig_tran_type = original_tran.db.tran_type;

    if (!isMessageReversible(orig_msg_type, orig_tran_type))
      throw new XTmReversalInvalid(tran, orig_msg_type, "Transaction has invalid message type.");

    int completion_ind = tran.mem.source_node.getCompletionIndicator();
    // Originals of types 512/513 from a source with completion indicator 0 or 1 expect a
    // completion, not a reversal.
    boolean invalid_reversal_completion_expected = ((orig_msg_type == 513 || orig_msg_type == 512)
        && (completion_ind == 0 || completion_ind == 1));

    if (invalid_reversal_completion_expected)
      throw new XTmReversalInvalidCompletionExpected(tran, orig_msg_type, tran.db.source_node, completion_ind,
          tran.msg);

    if (Iso8583Post.MsgType.isRequestRequest(original_tran.db.msg_type) && isPartialReversal(tran)) {
      // state 1 means the original request is still in flight
      boolean is_original_tran_complete_to_source = (1 != original_tran.db.state);

      if (!is_original_tran_complete_to_source)
        throw new XTmReversalInvalid(tran);

      boolean is_original_tran_successful = ((null != original_tran.db.rsp_code_req_rsp)
          && Iso8583Post.RspCode.isApprove(original_tran.db.rsp_code_req_rsp));

      if (!is_original_tran_successful)
        throw new XTmReversalInvalid(tran);
    }

    if (isPartialReversal(tran) && original_tran.isAcceptedDCCOffer())
      throw new XTmInvalidFinancialCompletion(tran, original_tran,
          "Cannot process a partial reversal for an original transaction that contained an accepted DCC offer.");

  }

  /**
   * For a full reversal, declines the reversal if the sink node is configured
   * to decline reversals of already cancelled transactions and the original is
   * cancelled, or to decline reversals of transactions in a closed batch and
   * the original's batch is closed.
   */
  private void validateCancellationAttempt(Tran tran) throws Exception {
    final SinkNode sink_node = tran.mem.sink_node;

    // The cancelled and closed-batch checks apply only to full reversals; decline code 05 carries
    // reason 9198 or 9197.
    if (!isPartialReversal(tran)) {// full reversal
      final Tran original_tran = tran.mem.getOriginalTran();
      final int orig_msg_type = original_tran.db.msg_type;

      if (sink_node.shouldDeclineRevForCancelledTrans() && original_tran.isCancelled())
        throw new XTmReversalInvalid(tran, orig_msg_type, "05", "9198", "Original transaction has already been cancelled.");

      if (sink_node.shouldDeclineRevForTransInClosedBatch()) {
        final ReconEntity recon_entity = sink_node.getReconEntity(original_tran, null);
        int batch_nr = original_tran.db.sink_node_batch;
        // getBatchByBatchNr is assumed to return a batch; a null batch would fail on isClosed.
        Batch batch = recon_entity.getBatchByBatchNr(batch_nr);

        if (batch.isClosed())
          throw new XTmReversalInvalid(tran, orig_msg_type, "05", "9197", "Original transaction belongs to a closed batch.");
      }
    }
  }

  /**
   * Checks if the type of message in an original transaction is the correct
   * type to be reversed. Also, checks whether the original transaction type is
   * in the range of types that can be reversed.
   *
   * @param msg_type
   *          Type of the original message.
   * @param tran_type
   *          Type of transaction.
   *
   * @return {@code true} if the original message can be reversed; {@code false}
   *         otherwise.
   */
  private boolean isMessageReversible(int msg_type, String tran_type) {
    if (msg_type == 256 || msg_type == 257 || msg_type == 288 || msg_type == 289 || msg_type == 512
        || msg_type == 513 || msg_type == 544 || msg_type == 545 || msg_type == 1536 || msg_type == 1537
        || msg_type == 1568 || msg_type == 1569) {
      // parseInt throws on a non-numeric transaction type. Types 00-59 and 90-99 are accepted; for
      // example 60 is rejected.
      int val = Integer.parseInt(tran_type);
      if (val >= 0 && val <= 59 || val >= 90 && val <= 99)
        return true;
    }

    return false;
  }

  /**
   * In addition to the information processed by the overridden method, copies
   * the original transaction's POS entry mode.
   *
   * @param tran
   *          Contains information about the transaction.
   */
  @Override
  protected void initOriginalTranInfo(TranmgrMsg msg, Tran tran) throws Exception {
    super.initOriginalTranInfo(msg, tran);

    Tran original_tran = tran.mem.getOriginalTran();
    tran.mem.pos_entry_mode = original_tran.mem.pos_entry_mode;
  }

  /**
   * Returns indication whether an original transaction is in flight or not.
   *
   * @param tran
   *          Contains information about the transaction.
   *
   * @return {@code true} if the original transaction is in flight; {@code false}
   *         otherwise.
   */
  private boolean isOriginalRequestInFlight(Tran tran) {
    Tran original_tran = tran.mem.getOriginalTran();
    // Is the original transaction request in flight?
    if (original_tran.db.state == 1)
      return true;

    return false;
  }

  @Override
  protected TranmgrMsg buildOnlineMsg(final Tran tran) throws Exception {
    return tran.getRevReq(true);
  }

  /**
   * Updates the original transaction that the reversal is for, when the reverse
   * is authorized locally.
   * <p>
   * The original transaction's timer is stopped and it is marked as no longer
   * in flight, with response code 91.
   *
   * @param tran
   *          Contains information about the transaction.
   */
  private void updateInFlightOriginalTran(Tran tran) throws Exception {
    Tran original_tran = tran.mem.getOriginalTran();

    original_tran.mem.sink_node.stopTimer(original_tran);
    // An original with draft capture 2 and message class 2 goes to state 98, otherwise to 99. All
    // response codes become 91 and the original is marked as no longer in flight.
    if (original_tran.db.draft_capture == 2 && original_tran.db.msg_class == 2)
      original_tran.db.state = 98;
    else
      original_tran.db.state = 99;
    original_tran.db.rsp_code_req_rsp = "91";

    original_tran.db.rsp_code_rev = "91";
    original_tran.db.rsp_code_cmp = "91";
    original_tran.db.auth_reason = "3";
    original_tran.db.auth_type = "1";
    original_tran.db.authorizing_inst = tran.mem.sink_node.getAuthorizingInst();
    original_tran.db.stand_in = 0;

    Config.tran_cache.update(original_tran);
  }

  /**
   * Indicates whether the reversal should be forced (posted as an advice)
   * instead of being authorized. This is the case when:
   * <ul>
   * <li>the original request is in flight and the sink node does not reverse
   * in flight transactions;
   * <li>an advice was sent for the original and stand-in is allowed;
   * <li>the original is a 544/545 message type with draft capture 2.
   * </ul>
   *
   * @param tran
   *          Contains information about the transaction.
   * @param original_req_in_flight
   *          Indicates whether the original request is in flight.
   *
   * @return {@code true} if the transaction should be forced to be posted;
   *         {@code false} otherwise.
   */
  protected boolean shouldForcePost(Tran tran, boolean original_req_in_flight) throws Exception {
    Tran original_tran = tran.mem.getOriginalTran();

    // If the original is still in flight and the sink does not reverse in-flight transactions, the
    // reversal is forced as an advice.
    if (original_req_in_flight && !tran.mem.sink_node.shouldReverseInflightTrans())
      return true;

    // an advice that has already been sent for the original still needs to
    // be reversed
    if (original_tran.wasAdviceSentForTran() && tran.mem.standin_allowed)
      return true;

    if (((original_tran.db.msg_type == 544) || (original_tran.db.msg_type == 545))
        && (original_tran.db.draft_capture == 2))
      return true;

    return false;
  }

  /**
   * Attempts to authorize the reversal transaction locally.
   *
   * @param tran
   *          Contains information about the transaction.
   *
   * @return {@code true} if the transaction was successfully authorized; and
   *         {@code false} otherwise.
   */
  protected boolean attemptLocalAuthorization(TranmgrMsg msg, Tran tran, boolean original_req_in_flight) throws Exception {
    // Initialise values for this request
    tran.db.stand_in = 0;
    tran.db.auth_reason = "0";
    tran.db.auth_type = "0";

    // Request reason code
    if (tran.db.msg_reason_code_req_in == null)
      tran.db.msg_reason_code_req_out = "1510";
    else
      tran.db.msg_reason_code_req_out = tran.db.msg_reason_code_req_in;

    // A forced post is approved with 00. Reason code 4004 is used when there is a final amount
    // (partial) and 4001 for a full reversal.
    if (shouldForcePost(tran, original_req_in_flight)) {
      tran.mem.standin_allowed = true;

      tran.db.rsp_code_req_rsp = "00";

      if (tran.db.rsp_code_rev == null)
        tran.db.rsp_code_rev = "60";

      if (tran.db.source_node_amount_final != 0.0)
        tran.db.msg_reason_code_rev = "4004";
      else
        tran.db.msg_reason_code_rev = "4001";

      tran.mem.authorizer.postAdvice(tran.getAuthorizingTranProxy(), msg);
      return true;
    } else if (!canSendOnline(tran)) {
      // Not able to be sent online - use offline authorizer
      tran.mem.type_of_local_auth_attempted = 2;
      tran.mem.authorizer.authorizeRequestOffline(tran.getAuthorizingTranProxy(), msg, false);
      return true;
    } else { // Send online to the Authorizer
      tran.mem.type_of_local_auth_attempted = 1;

      // A false result means the authorizer did not handle the message, and the reversal is then
      // injected or sent online.
      if (tran.mem.authorizer.authorizeRequestOnline(tran.getAuthorizingTranProxy(), msg)) {
        return true;
      }

      // Authorizer did not handle message
      return false;
    }
  }

  /*
   * @see
   * belvidor.realtime.apps.tranmgr.EventHandlerRequestMessage#respond(belvidor
   * .realtime.apps.tranmgr.Tran)
   */
  @Override
  protected void respond(Tran tran) throws Exception {
    // Reversals must use the overload that takes the in-flight flag; this one always throws.
    throw new XSoftwareFailure("Unimplemented");
  }

  /**
   * Completes a locally authorized reversal: sets the reversal's state, queues
   * a sink node reversal or sends control node notifications where needed,
   * updates the original's cancellation state, stores the reversal and
   * responds to the source node.
   *
   * @param tran
   *          Contains information about the transaction.
   * @param original_req_in_flight
   *          Indicates whether the original request is in flight or not.
   *
   * @throws Exception
   *           Exception.
   */
  private void respond(Tran tran, boolean original_req_in_flight) throws Exception {
    boolean insert_update_rev_tran = false;

    tran.setTraceMsgTypeSource(1040);

    // regardless of where the transaction is going, we need to initialise
    // the card and address verification result fields
    tran.initCardAndAddressVerificationResults();

    Tran original_tran = tran.mem.getOriginalTran();
    List<SinkNode> control_nodes = tran.getControlNodesToBeNotifiedOfReversal(original_tran);

    if (control_nodes != null) {
      // initialise the Set of control nodes to be notified
      tran.indicateControlNodeNotifications(control_nodes);
    }

    // Sink reversal is queued only when approved. Declined reversals, and those with nothing to
    // reverse at the sink, are stored directly.
    if (original_req_in_flight || tran.isReversalRequiredForOriginalTran()) {
      if (Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp)) {
        if (original_req_in_flight)
          updateInFlightOriginalTran(tran);

        if (tran.db.rsp_code_rev == null)
          tran.db.rsp_code_rev = tran.db.rsp_code_req_rsp;

        tran.db.state = 4;

        tran.indicateSinkNodeReversal(); // need to reverse this
                                         // transaction at the sink node

        if (tran.shouldSendEarlyControlNodeNotifications())
          tran.sendEarlyControlNodeNotifications();

        // A reversal queued on the store and forward queue is not inserted here, and the original
        // is not updated here either.
        tran.mem.sfwd_queue.append(tran);
      } else {
        // The reversal was declined
        if (original_tran != null && original_tran.db.draft_capture == 2
            && original_tran.db.msg_class == 2)
          tran.db.state = 98;
        else
          tran.db.state = 99;

        insert_update_rev_tran = true;
      }
    } else {
      // No original needs to be reversed at the sink node

      if (tran.isConceptualSinkNodeAdvRequired())
        tran.indicateSinkNodeReversal();

      if (tran.isControlNodeNotificationsIndicated()) {
        if (tran.db.rsp_code_rev == null)
          tran.db.rsp_code_rev = tran.db.rsp_code_req_rsp;

        tran.db.state = 97;

        tran.sendControlNodeNotifications();
      } else {
        if (original_tran != null && original_tran.db.draft_capture == 2
            && original_tran.db.msg_class == 2) {
          tran.indicateSinkNodeReversal();

          tran.db.state = 98;
        } else
          tran.db.state = 99;

        insert_update_rev_tran = true;
      }
    }

    // transition the original transaction cancellation state
    boolean update_original_tran = original_tran.setCancellationState(tran, true);

    if (update_original_tran) {
      // The original is updated only when the reversal itself is not being stored here; it is
      // assumed that storing the reversal also persists the original's cancellation state.
      if (!insert_update_rev_tran)
        Config.tran_cache.update(original_tran);
    }

    if (insert_update_rev_tran) {
      if (!tran.hasBeenInserted())
        Config.tran_cache.insert(tran);
      else
        Config.tran_cache.update(tran);
    }

    sendToSourceNodeOrNotifyAuthorizer(tran, tran.getRevReqRsp());
  }

  /*
   * @see belvidor.realtime.apps.tranmgr.EventHandlerRequestMessage#
   * getProcessingExceptionHandler()
   */
  @Override
  protected EventHandlerRequestMessage.ProcessingExceptionHandler getProcessingExceptionHandler() {
    return new EventHandlerRevReq.ProcessingExceptionHandler();
  }

  /*
   * @see belvidor.realtime.apps.tranmgr.
   * EventHandlerRequestMessage#newConvertCurrencyToSinkAmountsHandler()
   */
  @Override
  protected EventHandlerRequestMessage.ConvertCurrencyToSinkAmountsHandler newConvertCurrencyToSinkAmountsHandler() {
    return new EventHandlerRevReq.ConvertCurrencyToSinkAmountsHandler();
  }

  /*
   * @see belvidor.realtime.apps.tranmgr.
   * EventHandlerRequestMessage#newConvertCurrencyFromSourceAmountsHandler()
   */
  @Override
  protected EventHandlerRequestMessage.ConvertCurrencyFromSourceAmountsHandler newConvertCurrencyFromSourceAmountsHandler() {
    return new EventHandlerRevReq.ConvertCurrencyFromSourceAmountsHandler();
  }

  /*
   * @see
   * belvidor.realtime.apps.tranmgr.EventHandlerRequestMessage#handleRepeatDuplicate
   * (belvidor.realtime.apps.tranmgr.Node,
   * belvidor.realtime.apps.tranmgr.Tran,
   * belvidor.realtime.apps.tranmgr.TranmgrMsg,
   * belvidor.realtime.apps.tranmgr.XTmDuplicateTran)
   */
  @Override
  protected void handleRepeatDuplicate(Node node, Tran orig_tran, TranmgrMsg repeat_msg, XTmDuplicateTran e)
      throws Exception {
    if (node.respondToDuplicateMessages()) {
      // Respond with the original's response, marked as a duplicate (94)
      TranmgrMsg response_msg = orig_tran.getRevReqRsp();

      // The original response code moves to private field 39 and field 39 becomes 94. The echo
      // data, track data and remote address are taken from the repeat message, not the stored one.
      response_msg.putPrivField(39, response_msg.getField(39));
      response_msg.putField(39, "94");

      // Preserve the following values from the duplicate message
      response_msg.putField(59, repeat_msg.getField(59));
      response_msg.putField(35, repeat_msg.getField(35));
      response_msg.putField(45, repeat_msg.getField(45));
      response_msg.putPrivField(41, repeat_msg.getPrivField(41));

      String key = repeat_msg.getPrivField(2);

      TranmgrDuplicateTransaction event_record = new TranmgrDuplicateTransaction(
          new AContext[] { new ApplicationContext(App.getName()), new MessageContext(repeat_msg.getMsgType()),
              node.getAsContext(), new TransactionContext(orig_tran.db), new ExceptionContext(e) },
          new Object[] { key, repeat_msg });
      event_record.setData(repeat_msg.getBinaryEventData());

      EventRecorder.recordEvent(event_record);

      sendToSourceNodeOrNotifyAuthorizer(orig_tran, response_msg, node);
    } else
      super.handleRepeatDuplicate(node, orig_tran, repeat_msg, e);
  }

  /**
   * A reversal with a non-zero final amount is a partial reversal.
   */
  private boolean isPartialReversal(Tran tran) {
    // Partial means the reversal carries a replacement (final) amount above zero; a zero or
    // missing replacement amount makes it a full reversal, so a negative final amount also counts
    // as full.
    return tran.db.amount_tran_final > 0.0;
  }

  // -------------------------------------------------------------------------------------
  // Inner types
  // -------------------------------------------------------------------------------------

  class ProcessingExceptionHandler extends EventHandlerReqReqMessage.ProcessingExceptionHandler {
    // ------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------

    ProcessingExceptionHandler() {
    }

    // ------------------------------------------------------------
    // 'Overrides'
    // ------------------------------------------------------------

    @Override
    protected void setMsgReasonCodeForDeclinedReq(final Tran tran) throws Exception {
      if (tran.db.msg_reason_code_rev == null)
        tran.db.msg_reason_code_rev = "4001";
    }

    @Override
    protected void appendSinkNodeAdviceForDeclinedReq(final Tran tran) throws Exception {
      // A declined reversal still goes to the sink as an advice in state 4, with a reversal trace
      // number and reason code 4001 if none is set.
      tran.db.state = 4;
      tran.mem.sink_node.setRevSysTrace(tran);
      setMsgReasonCodeForDeclinedReq(tran);

      if (tran.shouldSendEarlyControlNodeNotifications())
        tran.sendEarlyControlNodeNotifications();

      tran.mem.sfwd_queue.append(tran);
    }

    @Override
    protected void respondToSourceNode(TranmgrMsg msg, Tran tran, Node node, int rsp_msg_type) throws Exception {
      TranmgrMsg rsp_msg = tran.getRevReqRsp();

      // If no response can be built, nothing is sent.
      if (rsp_msg == null)
        return;

      // send response back to source node or Authorizer
      if (node instanceof SourceNode)
        EventHandlerRevReq.this.sendToSourceNodeOrNotifyAuthorizer(tran, rsp_msg, node);
      else
        node.send(tran, rsp_msg);
    }
  }

  class ConvertCurrencyToSinkAmountsHandler extends EventHandlerRequestMessage.ConvertCurrencyToSinkAmountsHandler {
    // ------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------

    ConvertCurrencyToSinkAmountsHandler() {
    }

    // ------------------------------------------------------------
    // 'Overrides'
    // ------------------------------------------------------------

    @Override
    protected void copyFromSourceAmounts(final Tran tran) throws Exception {
      // If no conversion will be done, simply copy the source
      // amounts across
      tran.db.sink_node_conversion_rate = tran.db.source_node_conversion_rate;
      tran.db.sink_node_date_conversion = tran.db.source_node_date_conversion;
      tran.db.sink_node_amount_requested = tran.db.source_node_amount_requested;

      // Amount approved is only copied for incremental auth chains
      if (tran.isIncAuthChainIndicated())
        tran.db.sink_node_amount_approved = tran.db.source_node_amount_approved;

      tran.db.sink_node_amount_final = tran.db.source_node_amount_final;
      tran.db.sink_node_cash_requested = tran.db.source_node_cash_requested;
      tran.db.sink_node_cash_final = tran.db.source_node_cash_final;

      // Net fee for the sink node
      tran.db.sink_node_fee_net = tran.db.source_node_fee_net;

      // Processing fee for the sink node
      tran.db.sink_node_fee_proc = tran.db.source_node_fee_proc;
    }

    @Override
    protected void convertUsingSourceAmounts(final Tran tran) throws Exception {
      Currency source_currency = new Currency(tran.db.source_node_currency_code);
      Currency sink_currency = new Currency(tran.db.sink_node_currency_code);

      double rate = 0.0;
      boolean is_inc_auth = tran.isIncAuthChainIndicated();

      if (!is_inc_auth)
        // determine the applicable currency conversion rate
        rate = source_currency.getRate(sink_currency, tran.db.source_node_amount_requested,
            tran.db.source_node_amount_final, tran.db.source_node_cash_requested, tran.db.source_node_cash_final,
            tran.db.source_node_fee_net, tran.db.source_node_fee_proc);
      else
        rate = source_currency.getRate(sink_currency, tran.db.source_node_amount_requested,
            tran.db.source_node_amount_final, tran.db.source_node_amount_approved, tran.db.source_node_cash_requested,
            tran.db.source_node_cash_final, tran.db.source_node_fee_net, tran.db.source_node_fee_proc);

      // save the date of the conversion
      tran.db.sink_node_date_conversion = tran.getConversionDate();

      // apply the conversion rate to the source node amounts
      tran.db.sink_node_amount_requested = Currency.convert(tran.db.source_node_amount_requested, rate);

      // Amount approved is only converted for incremental auth chains
      if (is_inc_auth)
        tran.db.sink_node_amount_approved = Currency.convert(tran.db.source_node_amount_approved, rate);

      tran.db.sink_node_amount_final = Currency.convert(tran.db.source_node_amount_final, rate);
      tran.db.sink_node_cash_requested = Currency.convert(tran.db.source_node_cash_requested, rate);
      tran.db.sink_node_cash_final = Currency.convert(tran.db.source_node_cash_final, rate);

      // Net fee for the sink node
      tran.db.sink_node_fee_net = Currency.convert(tran.db.source_node_fee_net, rate);

      // Processing fee for the sink node
      tran.db.sink_node_fee_proc = Currency.convert(tran.db.source_node_fee_proc, rate);

      // the sink node conversion rate is stored relative to the transaction
      // amounts: final amounts if set, otherwise requested amounts
      double settlement_rate = 0.0;

      // The stored rate is relative to transaction amounts. For example a sink final of 200
      // against a transaction final of 100 gives a rate of 2.0. This assumes the transaction
      // amount is non-zero whenever the sink amount is.
      if (tran.db.sink_node_amount_final != 0.0)
        settlement_rate = tran.db.sink_node_amount_final / tran.db.amount_tran_final;
      else if (tran.db.sink_node_amount_requested != 0.0)
        settlement_rate = tran.db.sink_node_amount_requested / tran.db.amount_tran_requested;
      else
        settlement_rate = 0.0;

      tran.db.sink_node_conversion_rate = Currency.getRate(settlement_rate);
    }

    @Override
    protected void convertUsingTranAmounts(final Tran tran) throws Exception {
      Currency tran_currency = new Currency(tran.db.currency_code_tran);
      Currency sink_currency = new Currency(tran.db.sink_node_currency_code);

      double rate = 0.0;
      boolean is_inc_auth = tran.isIncAuthChainIndicated();

      if (!is_inc_auth)
        // determine the applicable currency conversion rate
        rate = tran_currency.getRate(sink_currency, tran.db.amount_tran_requested, tran.db.amount_tran_final,
            tran.db.amount_cash_requested, tran.db.amount_cash_final, tran.db.fee_tran_net, tran.db.fee_tran_proc);
      else
        rate = tran_currency.getRate(sink_currency, tran.db.amount_tran_requested, tran.db.amount_tran_final,
            tran.db.amount_tran_approved, tran.db.amount_cash_requested, tran.db.amount_cash_final,
            tran.db.fee_tran_net, tran.db.fee_tran_proc);

      // save the currency exchange rate and date of the conversion
      tran.db.sink_node_conversion_rate = Currency.getRate(rate);
      tran.db.sink_node_date_conversion = tran.getConversionDate();

      // apply the conversion rate
      tran.db.sink_node_amount_requested = Currency.convert(tran.db.amount_tran_requested, rate);

      // Amount approved is only converted for incremental auth chains
      if (is_inc_auth)
        tran.db.sink_node_amount_approved = Currency.convert(tran.db.amount_tran_approved, rate);

      tran.db.sink_node_amount_final = Currency.convert(tran.db.amount_tran_final, rate);
      tran.db.sink_node_cash_requested = Currency.convert(tran.db.amount_cash_requested, rate);
      tran.db.sink_node_cash_final = Currency.convert(tran.db.amount_cash_final, rate);

      // Net fee for the sink node
      tran.db.sink_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);

      // Processing fee for the sink node
      tran.db.sink_node_fee_proc = Currency.convert(tran.db.fee_tran_proc, rate);
    }
  }

  class ConvertCurrencyFromSourceAmountsHandler
      extends EventHandlerRequestMessage.ConvertCurrencyFromSourceAmountsHandler {
    // ------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------

    ConvertCurrencyFromSourceAmountsHandler() {
    }

    // ------------------------------------------------------------
    // 'Overrides'
    // ------------------------------------------------------------

    /*
     * @see
     * belvidor.realtime.apps.tranmgr.EventHandlerRequestMessage.
     * ConvertCurrencyFromSourceAmountsHandler#convertCurrency(belvidor.realtime.
     * apps.tranmgr.TranmgrMsg , belvidor.realtime.apps.tranmgr.Tran)
     */
    @Override
    public void convertCurrency(TranmgrMsg msg, Tran tran) throws Exception {
      // Source node conversion information is taken from the original
      // transaction, if there is one
      Tran original_tran = tran.mem.getOriginalTran();

      if (original_tran != null) {
        tran.db.source_node_conversion_rate = original_tran.db.source_node_conversion_rate;
        tran.db.source_node_date_conversion = original_tran.db.source_node_date_conversion;
        tran.db.source_node_currency_code = original_tran.db.source_node_currency_code;

        // Incremental auths convert their own amounts with the original's rate; other reversals
        // take the requested amounts and net fee straight from the original.
        if (msg.isIncrementalAuth()) {
          // convert the tran amounts using the original's conversion rate
          double rate = Currency.getRate(tran.db.source_node_conversion_rate);

          tran.db.source_node_amount_requested = Currency.convert(tran.db.amount_tran_requested, rate);
          tran.db.source_node_amount_approved = Currency.convert(tran.db.amount_tran_approved, rate);
          tran.db.source_node_fee_original = Currency.convert(tran.db.fee_tran_original, rate);
        } else {
          tran.db.amount_tran_requested = original_tran.db.amount_tran_requested;

          // Reversal amounts are derived from the original
          // transactions amounts
          tran.db.source_node_amount_requested = original_tran.db.source_node_amount_requested;
          tran.db.source_node_fee_net = original_tran.db.source_node_fee_net;
        }

        tran.db.source_node_cash_requested = original_tran.db.source_node_cash_requested;
      }

      // determine the source node processing fee
      if (tran.mem.source_node.shouldConvertCurrency()) {
        String currency_code_node = tran.mem.source_node.getCurrencyCode(tran);

        Currency tran_currency = new Currency(tran.db.currency_code_tran);
        Currency source_currency = new Currency(currency_code_node);

        double rate = tran_currency.getRate(source_currency, tran.db.fee_tran_proc);
        tran.db.source_node_fee_proc = Currency.convert(tran.db.fee_tran_proc, rate);
      } else if (msg.isFieldSet(31))
        tran.db.source_node_fee_proc = msg.getSignedAmount(31);
      else if (!msg.isFieldSet(50))
        tran.db.source_node_fee_proc = tran.db.fee_tran_proc;

      // A null conversion rate indicates that no currency conversion is
      // necessary
      if (tran.db.source_node_conversion_rate != null) {
        double rate = Currency.getRate(tran.db.source_node_conversion_rate);
        tran.db.source_node_amount_final = Currency.convert(tran.db.amount_tran_final, rate);
        tran.db.source_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);
      }

      // Type 01 cash final equals the converted final amount; cash back reads additional amount
      // type 40 in the source node currency.
      if (tran.db.tran_type.equals("01"))
        tran.db.source_node_cash_final = tran.db.source_node_amount_final;
      else if (tran.isGoodsAndServicesWithCashBack()) {
        tran.db.source_node_cash_requested = tran.mem.getAdditionalAmount(null, "40",
            tran.db.source_node_currency_code);
        tran.db.source_node_cash_final = tran.db.source_node_cash_requested;
      }
    }
  }
}
