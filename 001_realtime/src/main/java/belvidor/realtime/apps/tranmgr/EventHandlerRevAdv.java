/*
 * Processes an incoming reversal advice through the fixed pipeline in processTran. It copies the
 * message's ISO 8583 fields onto the Tran record and fills the gaps from the original transaction
 * being reversed. It then checks that the reversal is allowed, converts amounts between source,
 * transaction and sink currencies, and nets fees and amount impacts against the original.
 * Depending on whether the original request is still in state 1 and which notifications apply,
 * respond either queues a reversal to the sink node, sends control-node notifications, or stores
 * the reversal in a final state, and it always answers the source. State passes between steps
 * through tran.db (persisted columns) and tran.mem (the original transaction, nodes and queues).
 * The inner handler classes give the base class reversal-specific exception handling and currency
 * conversion.
 */
package belvidor.realtime.apps.tranmgr;

import java.util.Enumeration;
import java.util.List;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.currency.XCurrencyNotFound;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;

class EventHandlerRevAdv extends EventHandlerAdvReqMessage
{
	/**
	 * Runs the reversal-advice pipeline in a fixed order. The original transaction is retrieved
	 * before anything reads it, and source conversion runs before routing and sink setup. Fee
	 * netting comes after sink conversion, so the sink fee fields it subtracts from are already
	 * filled. When performExtProcBeforeRespond reports that extended processing took over,
	 * forcePost and respond are skipped, but injectIfNecessary still runs.
	 */
	public void processTran (TranmgrMsg msg, Tran tran) throws Exception
	{
        try
        {
            initTraceFlags   (msg, tran);
            copyFieldsFromMsgToTran (msg, tran);
            initOtherDbFields
                             (tran);
            // The helpers in this class that read tran.mem.getOriginalTran() return early or skip
            // their work when it is null, so an orphaned reversal passes through them unchanged.
            retrieveOriginalTranInfo (tran);
            // Sets cash amounts from this message first. copyFieldsFromOriginalTran later replaces
            // amount_cash_requested for cash-back transactions and always replaces
            // amount_cash_approved with the original's values.
            updateCashAmounts(tran);
            validateTranInfo (tran, msg);
            validateReversalAttempt(tran);
            copyFieldsFromOriginalTran (msg, tran);
            completeTranInitialization(tran);
            initSourceNodeInfo
                             (msg, tran);
            convertCurrencyFromSource (msg, tran);
            selectRoute      (tran);
            initOriginalTranInfo (msg, tran);
            initSinkNodeInfo (msg, tran);
            validateTrack2   (tran);
            initCardAndAccountInfo (tran);
            initTransmitCounter (tran);
            convertCurrencyToSink (tran);
		    updateAmountsUsingOriginalTran(tran);  // adjust fees and amount impacts against the original
            // Captured once and passed to respond, because updateInFlightOriginalTran moves the
            // original out of state 1, after which isOriginalRequestInFlight would return false.
            boolean original_req_in_flight = isOriginalRequestInFlight(tran);
            if (original_req_in_flight)
            {
                updateInFlightOriginalTran(tran);
            }
            // A true result means extended processing handles the rest, so no forced post or
            // response is produced on this path.
            boolean vas_ext_proc_performed = performExtProcBeforeRespond(msg, tran);
            if (!vas_ext_proc_performed)
            {
                // forcePost runs before respond. A decline that forcePost rethrows leaves
                // processTran before respond, so no advice response is sent.
                forcePost(msg, tran);
                respond(tran, original_req_in_flight);
            }
            injectIfNecessary(msg, tran);
        }
        catch (XCurrencyNotFound e)
        {
            // An unknown currency turns the incoming message itself into the reply: its type
            // becomes 1072, field 39 is set to "96" and private field 25 is cleared before it goes
            // back toward the source.
            EventRecorder.recordEvent (e.getEventRecord());
            msg.putMsgType (1072);
            msg.putField   (39,    "96");
            msg.clearPrivField (25);
            tran.setTraceMsgTypeSource(msg.getMsgType());
            sendToSourceNodeOrNotifyAuthorizer (tran, msg);
        }
        catch (XTmReversalInvalidCompletionExpected e)
        {
            // An original that still expects a completion cannot be reversed; the event is only
            // recorded, and this handler sends no response to the source.
            EventRecorder.recordEvent (e.getEventRecord());
        }
	}

    protected TranmgrMsg buildOnlineMsg (Tran tran) throws Exception
    {
        // The outgoing online message is built from the Tran record, so it reflects every field
        // the pipeline has filled, not just what the incoming message held.
        return tran.getRevAdv (true);
    }

//  -----------------------------------------------------------------------------------------------------------------------
//  METHODS TO POPULATE TRAN RELATED OBJECT
//  -----------------------------------------------------------------------------------------------------------------------
	
	protected void copyFieldsFromMsgToTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		// Loads tran.db from the incoming message's ISO fields and private fields. Absent values
		// are stored as returned here, and copyFieldsFromOriginalTran later backfills many of the
		// null ones from the original.
		ReplacementAmounts replacement_amounts = null;

        tran.db.msg_type                      = msg.getMsgType();
        tran.db.msg_class                     = msg.getMsgClass();
        replacement_amounts                   = msg.getReplacementAmounts();
        tran.db.pan                           = msg.getField      (2);
        tran.db.putProcessingCode             (msg.getField       (3));
        tran.db.amount_tran_requested         = msg.getFieldAsDouble (4);
        tran.db.gmt_date_time                 = msg.getField      (7);
        tran.db.source_node_sys_trace         = msg.getField      (11);
        tran.db.time_local                    = msg.getField      (12);
        tran.db.date_local                    = msg.getField      (13);
        tran.db.expiry_date                   = msg.getField      (14);
        tran.db.merchant_type                 = msg.getField      (18);
        tran.db.pos_entry_mode                = msg.getField      (22);
        tran.db.card_seq_nr                   = msg.getField      (23);
        tran.db.pos_condition_code            = msg.getField      (25);
        // The field 28 fee is stored negated, so 1.50 in the message becomes -1.50. Outside an
        // incremental-auth chain, copyFieldsFromOriginalTran later replaces it with the original's
        // fee.
        tran.db.fee_tran_original             = msg.getSignedAmount (28) * -1.0;
        tran.db.fee_tran_proc                 = msg.getSignedAmount (30);
        tran.db.acquiring_inst                = msg.getField      (32);
        tran.db.forwarding_inst               = msg.getField      (33);
        tran.db.track2                        = msg.getField      (35);
        tran.db.ret_ref_no                    = msg.getField      (37);
        tran.db.auth_id_rsp                   = msg.getField      (38);
        tran.db.rsp_code_rev                  = msg.getField      (39);
        // rsp_code_req_rsp keeps the raw field 39, which may be null and is defaulted later in
        // copyFieldsFromOriginalTran. rsp_code_rev defaults to "60" when field 39 is absent.
        tran.db.rsp_code_req_rsp              = tran.db.rsp_code_rev;
        if (tran.db.rsp_code_rev == null)
            tran.db.rsp_code_rev              = "60";
        tran.db.service_restriction_code      = msg.getField      (40);
        tran.db.card_acceptor_term_id         = msg.getField      (41);
        tran.db.card_acceptor_id_code         = msg.getField      (42);
        tran.db.card_acceptor_name_loc        = msg.getField      (43);
        tran.db.track1                        = msg.getField      (45);
        tran.db.currency_code_tran            = msg.getField      (49);
        tran.mem.additional_amounts           = msg.getAdditionalAmounts();
        // approved_amount starts at Double.MIN_VALUE and stays there when there are no additional
        // amounts. While it holds that value, the requested amount from field 4 becomes the
        // approved amount. Otherwise the additional amount of type "53" in the transaction
        // currency is used.
        if (tran.msg.isIncrementalAuth())
        {
            double approved_amount = Double.MIN_VALUE;
            if (tran.mem.additional_amounts != null)
                approved_amount = tran.mem.getAdditionalAmount(null, "53", tran.db.currency_code_tran);
            if (approved_amount != Double.MIN_VALUE)
                tran.db.amount_tran_approved  = approved_amount;
            else
                tran.db.amount_tran_approved  = tran.db.amount_tran_requested;
        }
        tran.db.msg_reason_code_rev           = msg.getField      (56);
        // Without field 56, the reason code depends on the replacement amounts. A non-zero
        // replacement transaction amount, such as 25.00, gives "4004"; no replacement amounts or
        // an amount of 0.0 gives "4001".
        if (tran.db.msg_reason_code_rev == null)
        {
            if ( replacement_amounts != null
                 && replacement_amounts.getTranAmountAsDouble() != 0.0 )
            {
                 tran.db.msg_reason_code_rev = "4004";
            }
            else
                tran.db.msg_reason_code_rev = "4001";
        }
        tran.db.authorizing_inst              = msg.getField      (58);
        tran.db.source_node_echo_data         = msg.getField      (59);
        tran.db.extended_payment_code         = msg.getField      (67);
        tran.db.source_node_original_data     = msg.getField      (90);
        tran.db.payee                         = msg.getField      (98);
        tran.db.receiving_inst                = msg.getField      (100);
        tran.db.account_id_1                  = msg.getField      (102);
        tran.db.account_id_2                  = msg.getField      (103);
        tran.db.pos_data_code                 = msg.getField      (123);

        tran.db.source_node_key               = msg.getPrivField  (2);
        tran.db.pos_data                      = msg.getPrivField  (4);
        tran.db.service_station_data          = msg.getPrivField  (5);
        tran.db.putAuthProfile                (msg.getPrivField   (6));
        tran.db.check_data                    = msg.getPrivField  (7);
        tran.db.source_node_retention_data    = msg.getPrivField  (8);
        tran.db.source_node_additional_data   = msg.getPrivField  (9);
        tran.db.source_node_original_key      = msg.getPrivField  (11);
        tran.db.terminal_owner                = msg.getPrivField  (12);
        tran.db.pos_geographic_data            = msg.getPrivField  (13);
        tran.db.sponsor_bank                  = msg.getPrivField  (14);
        tran.db.bank_details                  = msg.getPrivField  (19);
        tran.db.orig_auth_date_settle_req     = msg.getPrivField  (20);
        tran.db.structured_data_req           = msg.getPrivField  (22);
        tran.db.icc_data_req                  = msg.getPrivField  (25);
        tran.db.source_node_original_node     = msg.getPrivField  (26);
        tran.db.card_verification_result      = msg.getPrivField  (27);
        tran.db.extended_tran_type            = msg.getPrivField  (33);
        tran.db.putAccountTypeQualifiers      (msg.getPrivField   (34));
        tran.db.acquirer_network_id           = msg.getPrivField  (35);
        tran.db.customer_id                   = msg.getPrivField  (36);
        tran.db.extended_response_code_rev    = msg.getPrivField  (37);
        tran.db.tran_reference                = msg.getPrivField  (40);
        tran.db.originating_remote_address    = msg.getPrivField  (41);
        tran.db.putCardAcceptorAdditionalData (msg.getPrivField   (49));
        tran.db.card_application_profile	  = msg.getPrivField  (50);
        tran.db.extended_auth_id_rsp		= msg.getPrivField	(51);
        tran.db.card_acceptor_terminal_group_id = msg.getPrivField  (54);
        // Unlike its neighbours, the correlation id goes through getNonEmptyData instead of being
        // stored exactly as read.
        tran.db.correlation_id                = getNonEmptyData    (msg.getPrivField (58));
        tran.db.payment_token_identifier      = msg.getPrivField  (59);
        tran.db.trace_id                      = msg.getTraceId();

        // Replacement amounts carry the reversal's remaining final amount and net fee. Without
        // them both are 0.0, and isPartialReversal reads an amount_tran_final of 0.0 as a full
        // reversal.
        if (replacement_amounts != null)
        {
            tran.db.amount_tran_final         = replacement_amounts.getTranAmountAsDouble();
            tran.db.fee_tran_net              = replacement_amounts.getTranFeeAsDouble();
        }
        else
        {
            tran.db.amount_tran_final         = 0.0;
            tran.db.fee_tran_net              = 0.0;
        }
	}

    /**
     * Backfills the reversal from the original transaction in three ways. Some fields are copied
     * only when the reversal left them null. Some are always overwritten with the original's
     * value. Some depend on whether the message set a given ISO field (4, 11, 30, 31). The only
     * exception comes from copyDCCCurrencyConvInfoFromOriginal.
     */
    private void copyFieldsFromOriginalTran (TranmgrMsg msg, Tran tran) throws XTmInvalidFinancialCompletion
    {
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran == null)
          return;

        tran.db.stand_in                 = 0;
        
        tran.db.from_account             = original_tran.db.from_account;
        tran.db.to_account               = original_tran.db.to_account;
        
        // Keep the requested amount from the message when field 4 is present.
        if (!msg.isFieldSet(4)) 
        	tran.db.amount_tran_requested          = original_tran.db.amount_tran_requested;
        if (tran.db.gmt_date_time == null)              tran.db.gmt_date_time          = original_tran.db.gmt_date_time;
        // Without field 11, the original's trace number is used both as the source trace and as
        // sink_node_rev_sys_trace. When field 11 is present, sink_node_rev_sys_trace is not set
        // here.
        if (!msg.isFieldSet(11))
        {
            tran.db.source_node_sys_trace   = original_tran.db.source_node_sys_trace;
            tran.db.sink_node_rev_sys_trace = tran.db.source_node_sys_trace;
        }
        if (tran.db.pos_entry_mode == null)             tran.db.pos_entry_mode         = original_tran.db.pos_entry_mode;
        if (tran.db.pos_condition_code == null)         tran.db.pos_condition_code     = original_tran.db.pos_condition_code;
        if (tran.db.card_acceptor_term_id == null)      tran.db.card_acceptor_term_id  = original_tran.db.card_acceptor_term_id;
        if (tran.db.card_acceptor_id_code == null)      tran.db.card_acceptor_id_code  = original_tran.db.card_acceptor_id_code;
        if (tran.db.card_acceptor_name_loc == null)     tran.db.card_acceptor_name_loc = original_tran.db.card_acceptor_name_loc;
        if (tran.db.card_acceptor_phone_nr == null)     tran.db.card_acceptor_phone_nr = original_tran.db.card_acceptor_phone_nr;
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
        if (tran.db.card_acceptor_tax_id == null)       tran.db.card_acceptor_tax_id = original_tran.db.card_acceptor_tax_id;
        if (tran.db.card_acceptor_partner_id == null)   tran.db.card_acceptor_partner_id = original_tran.db.card_acceptor_partner_id;
        if (tran.db.card_acceptor_service_location_city == null)   
			                                            tran.db.card_acceptor_service_location_city = original_tran.db.card_acceptor_service_location_city;
        if (tran.db.card_acceptor_service_location_country_subdiv_code == null) 
            										tran.db.card_acceptor_service_location_country_subdiv_code = original_tran.db.card_acceptor_service_location_country_subdiv_code;
        if (tran.db.card_acceptor_service_location_country_code == null) 
			                                            tran.db.card_acceptor_service_location_country_code = original_tran.db.card_acceptor_service_location_country_code;
        if (tran.db.card_acceptor_service_location_postal_code == null) 
                										tran.db.card_acceptor_service_location_postal_code = original_tran.db.card_acceptor_service_location_postal_code;
        if (tran.db.currency_code_tran == null)         tran.db.currency_code_tran     = original_tran.db.currency_code_tran;
        // These are always taken from the original, replacing what fields 12, 13 and 123 supplied.
        // The source-node conversion data then matches the original's, which the source currency
        // conversion relies on.
        tran.db.time_local                     = original_tran.db.time_local;
        tran.db.date_local                     = original_tran.db.date_local;
        tran.db.pos_data_code                  = original_tran.db.pos_data_code;
        tran.db.source_node_amount_requested   = original_tran.db.source_node_amount_requested;
        tran.db.source_node_conversion_rate    = original_tran.db.source_node_conversion_rate;
        tran.db.source_node_date_conversion    = original_tran.db.source_node_date_conversion;
        tran.db.source_node_currency_code      = original_tran.db.source_node_currency_code;
        if (tran.db.merchant_type == null)              tran.db.merchant_type          = original_tran.db.merchant_type;
        if (tran.db.card_seq_nr == null)                tran.db.card_seq_nr            = original_tran.db.card_seq_nr;
        if (tran.db.acquiring_inst == null)             tran.db.acquiring_inst         = original_tran.db.acquiring_inst;
        if (tran.db.extended_payment_code == null)      tran.db.extended_payment_code  = original_tran.db.extended_payment_code;
        if (tran.db.payee == null)                      tran.db.payee                  = original_tran.db.payee;
        if (tran.db.account_id_1 == null)               tran.db.account_id_1           = original_tran.db.account_id_1;
        if (tran.db.account_id_2 == null)               tran.db.account_id_2           = original_tran.db.account_id_2;
        if (tran.db.check_data == null)                 tran.db.check_data             = original_tran.db.check_data;
        if (tran.db.terminal_owner == null)             tran.db.terminal_owner         = original_tran.db.terminal_owner;
        if (tran.db.pos_geographic_data == null)         tran.db.pos_geographic_data     = original_tran.db.pos_geographic_data;
        if (tran.db.sponsor_bank == null)               tran.db.sponsor_bank           = original_tran.db.sponsor_bank;
        if (tran.db.address_verification_data == null)  tran.db.address_verification_data = original_tran.db.address_verification_data;
        if (tran.db.bank_details == null)               tran.db.bank_details           = original_tran.db.bank_details;
        if (tran.db.payee_name_and_address == null)     tran.db.payee_name_and_address = original_tran.db.payee_name_and_address;

        // For cash-back this replaces the cash requested that updateCashAmounts derived from the
        // message's additional amounts.
        if (tran.isGoodsAndServicesWithCashBack())
            tran.db.amount_cash_requested      = original_tran.db.amount_cash_requested;

        // do not overwrite during inc auth chain
        if (!tran.isIncAuthChainIndicated())
        {
            // Inside an incremental-auth chain, the approved amount and original fee keep the
            // values set earlier from this message. Otherwise the original's approved amounts and
            // original fees replace them.
            tran.db.amount_tran_approved       = original_tran.db.amount_tran_approved;
            tran.db.source_node_amount_approved = original_tran.db.source_node_amount_approved;
            tran.db.sink_node_amount_approved  = original_tran.db.sink_node_amount_approved;
            tran.db.fee_tran_original           = original_tran.db.fee_tran_original;
            tran.db.source_node_fee_original    = original_tran.db.source_node_fee_original;
            tran.db.sink_node_fee_original      = original_tran.db.sink_node_fee_original;
        }
        // Cash approved always comes from the original, while cash requested only does so for
        // cash-back transactions.
        tran.db.amount_cash_approved       = original_tran.db.amount_cash_approved;
        tran.db.source_node_cash_approved  = original_tran.db.source_node_cash_approved;
        tran.db.sink_node_cash_approved    = original_tran.db.sink_node_cash_approved;
        
        tran.db.draft_capture              = original_tran.db.draft_capture;

        tran.db.dcc_status_code            = original_tran.db.dcc_status_code;
        if (tran.db.icc_data_req == null)   tran.db.icc_data_req = original_tran.db.icc_data_req;
        
        // Active Active Local Redirect passthrough
        HashtableMessage active_active_data = null;
        // Becomes true when the reversal's structured data held nothing but active-active and
        // token entries. The reversal then falls back to the original's structured data and
        // carries the active-active data across into it.
        boolean aa_with_no_structured_data = false;
        if (tran.db.structured_data_req != null)
        {
            StructuredData structured_data = new StructuredData();
            try
            {
                // Any parse or removal failure is ignored. The flag then stays false, so the
                // reversal keeps its own structured data string unchanged.
                structured_data.fromMsgString(tran.db.structured_data_req);
                active_active_data = structured_data.getActiveActiveData();
                if (active_active_data != null)
                {
                    // The removals act only on this local parsed copy; tran.db.structured_data_req
                    // is not modified in this block.
                    structured_data.remove("Belvidor:ActiveActive");
                    structured_data.remove("Belvidor:ActiveActiveData");
                    structured_data.remove("Belvidor:Token:Card");
                    structured_data.remove("Belvidor:Token:Transaction");
                    if (structured_data.isEmpty())
                        aa_with_no_structured_data = true;
                }
            } catch (Exception e)
            {
                // Ignore
            }
        }

        // Entered when the reversal brought no structured data, or only the active-active entries
        // removed above.
        if (tran.db.structured_data_req == null || aa_with_no_structured_data)
        {
            // Fall back to the original's structured data, cleaned of request-only entries.
        	StructuredData structured_data = null;
        	try
        	{
        	    if (original_tran.db.structured_data_req != null)
        	    {
        	        structured_data = new StructuredData();
        	        structured_data.fromMsgString(original_tran.db.structured_data_req);

        	        // Active Active Local Redirect pass through
        	        if (active_active_data != null)
        	        {
        	            // The reversal's active-active entries are put first and the original's
        	            // second. For a type name present in both, the original's value is the one
        	            // put last.
        	            HashtableMessage merged_aa_data = new HashtableMessage();
        	            Enumeration enumTypeNames = active_active_data.getTypeNames();
        	            while (enumTypeNames.hasMoreElements())
        	            {
        	                String type = (String) enumTypeNames.nextElement();
        	                merged_aa_data.put(type, active_active_data.get(type));
        	            }
        	            HashtableMessage orig_active_active_data = structured_data.getActiveActiveData();
        	            if (orig_active_active_data != null)
        	            {
        	                enumTypeNames = orig_active_active_data.getTypeNames();
        	                while (enumTypeNames.hasMoreElements())
        	                {
        	                    String type = (String) enumTypeNames.nextElement();
        	                    merged_aa_data.put(type, orig_active_active_data.get(type));
        	                }
        	            }
        	            structured_data.putActiveActiveData(merged_aa_data);
        	        }

                    // The output of toMsgString(false) is parsed back in, which is how the code
                    // rebuilds the data without the persist-until-authorized entries.
                    if (structured_data.containsPersistUntilAuthorizedTypes())
                    {
                        String sd_excl_pua_entries = structured_data.toMsgString(false);
                        structured_data.fromMsgString(sd_excl_pua_entries);
                    }

                    // Entries tied to the original request are removed: incremental-auth data,
                    // source MTI and risk analysis. The track 2 indicator is also cleared when the
                    // setting is off or field 35 is present. It is kept only when the setting is
                    // on and the reversal carries no track 2.
                    if (structured_data.get("IncAuth") != null)
                        structured_data.remove("IncAuth");
                    if (structured_data.getSrcMTI() != null)
                        structured_data.putSrcMTI(null);
                    if (!SystemProperties.shouldTranMgrSetTrack2Indicator() || msg.getField(35) != null) 
                    	structured_data.putTrack2Indicator(null);

                    if (structured_data.getTrnRiskAnalysis() != null)
                    	structured_data.remove("Belvidor:TrnRiskAnalysis");

        	        // When nothing remains, null is stored rather than an empty structured data
        	        // string.
        	        if (structured_data.isEmpty())
        	            tran.db.structured_data_req = null;
        	        else
        	            tran.db.structured_data_req = structured_data.toMsgString();  // Only persist db, not mem.
        	    }
        	    else
        	    {
                    if (tran.db.structured_data_req == null)
                        tran.db.structured_data_req = original_tran.db.structured_data_req;
        	    }
        	}
        	catch (Exception e)
        	{
        	    // On any failure the original's structured data string is copied as is, including
        	    // the entries this block would have removed.
        	    tran.db.structured_data_req = original_tran.db.structured_data_req;
        	}
        }

        // Runs after the structured data merge, so the DCC conversion info is edited into the
        // final structured data string.
        copyDCCCurrencyConvInfoFromOriginal(tran, original_tran);
        
        if (tran.db.source_node_additional_data == null)
            tran.db.source_node_additional_data = original_tran.db.source_node_additional_data;

        if (tran.db.track1 == null)
            tran.db.track1 = original_tran.db.track1;
        
        // Without field 30, the processing fee is the negation of the original's, so 2.00 becomes
        // -2.00. Field 31 does the same for the source-node processing fee.
        if (!msg.isFieldSet(30))
            tran.db.fee_tran_proc = -original_tran.db.fee_tran_proc;
        if (!msg.isFieldSet(31))
            tran.db.source_node_fee_proc = -original_tran.db.source_node_fee_proc;
        if (tran.db.payer_account == null)
            tran.db.payer_account = original_tran.db.payer_account;
        
        tran.db.sink_node_echo_data = original_tran.db.sink_node_echo_data;
        
        // The request-response code falls back in order: field 39 from this message, then the
        // original's code, then "91".
        if (tran.db.rsp_code_req_rsp == null)
        {
            if (original_tran.db.rsp_code_req_rsp != null)
                tran.db.rsp_code_req_rsp = original_tran.db.rsp_code_req_rsp;
            else
                tran.db.rsp_code_req_rsp = "91";
        }
    }
    
    /**
     * Applies only when the original accepted a DCC offer. Any conversion info in the reversal's
     * structured data is replaced with the original's. A missing provider routing id, or any
     * failure while copying, becomes XTmInvalidFinancialCompletion, which ends the pipeline.
     */
    private void copyDCCCurrencyConvInfoFromOriginal(Tran tran, Tran original_tran) throws XTmInvalidFinancialCompletion
    {
        if (original_tran.isAcceptedDCCOffer())
        {
            if (original_tran.mem.dcc_provider_routing_id == null)
                throw new XTmInvalidFinancialCompletion(tran, original_tran, "This reversal is not a valid financial completion for an accepted DCC offer, "+
                                                            "as the original message did not contain a DCC Provider Routing ID.");
            
            try
            {
                // Get structured data on tran
                StructuredData structured_data = tran.db.getStructuredDataReqInstance();
                if (structured_data == null)
                    structured_data = new StructuredData();
                
                // Replace any conversion info already present with the original's
                if (structured_data.get("Belvidor:CurrencyConvInfo") != null)
                    structured_data.remove("Belvidor:CurrencyConvInfo");
                
                // Get structured data on original tran
                if (original_tran.db.structured_data_req != null)
                {
                    StructuredData orig_structured_data = original_tran.db.getStructuredDataReqInstance();
                    // If the original's data has no conversion info, the reversal ends up with
                    // none, because any existing entry was already removed above.
                    CurrencyConvInfo currency_conv_info = orig_structured_data.getCurrencyConvInfo();
                    if (currency_conv_info != null)
                        structured_data.putCurrencyConvInfo(currency_conv_info);
                }
                
                if (structured_data.isEmpty())
                    tran.db.structured_data_req = null;
                else
                    tran.db.structured_data_req = structured_data.toMsgString();
            }
            catch (Exception e)
            {
                throw new XTmInvalidFinancialCompletion(tran, original_tran, "This reversal is not a valid financial completion for an accepted DCC offer, "+
                                                            "as the currency conversion info from the original transaction could not be copied to the reversal.");
            }
        }
    }

	/**
	 * For cash-back, all three cash amounts come from additional amount type "40" in the
	 * transaction currency. For tran type "01", requested and final cash mirror the transaction
	 * amounts, while cash approved is not set here. tran_type must be non-null at this point.
	 */
	private void updateCashAmounts(Tran tran) throws Exception
    {
        if (tran.isGoodsAndServicesWithCashBack())
        {
            tran.db.amount_cash_requested = tran.mem.getAdditionalAmount(null, "40", tran.db.currency_code_tran);
            tran.db.amount_cash_approved = tran.db.amount_cash_requested;
            tran.db.amount_cash_final = tran.db.amount_cash_requested;
        }
        // if it's a 01 (cash), then set the cash amounts to the tran amounts
        if (tran.db.tran_type.equals("01"))
        {
            tran.db.amount_cash_requested = tran.db.amount_tran_requested;
            tran.db.amount_cash_final = tran.db.amount_tran_final;
        }
    }
	
    /**
     * Nets the reversal's fees against earlier fees and computes signed amount impacts. Outside an
     * incremental-auth chain it subtracts the original's net fees; inside one it subtracts this
     * transaction's original fees. Example: a replacement net fee of 0.50 minus an original net
     * fee of 1.50 gives -1.00.
     */
    private void updateAmountsUsingOriginalTran(Tran tran) throws Exception
    {
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran == null)
          return;
        
        // The net fee is adjusted by the original fee.
        if (!tran.isIncAuthChainIndicated())
        {
            tran.db.fee_tran_net =
                      tran.db.fee_tran_net - getFeeToSubtract(original_tran.db.fee_tran_net);
            tran.db.source_node_fee_net =
                      tran.db.source_node_fee_net - getFeeToSubtract(original_tran.db.source_node_fee_net);
            tran.db.sink_node_fee_net =
                      tran.db.sink_node_fee_net - getFeeToSubtract(original_tran.db.sink_node_fee_net);
        }
        else
        {
            tran.db.fee_tran_net = tran.db.fee_tran_net - getFeeToSubtract(tran.db.fee_tran_original);
            tran.db.source_node_fee_net = tran.db.source_node_fee_net - getFeeToSubtract(tran.db.source_node_fee_original);
            tran.db.sink_node_fee_net = tran.db.sink_node_fee_net - getFeeToSubtract(tran.db.sink_node_fee_original);
        }
        
        // Amount impacts default to zero.
        tran.db.amount_tran_impact = 0.0d;
        tran.db.source_node_amount_impact = 0.0d;
        tran.db.sink_node_amount_impact = 0.0d;
        
        /*Adjusting amounts in the reversal based on the msg classes and tran types.*/
        if (original_tran.db.msg_class == 2 )
        {
        	//If the reversal tran type is a credit, 51 or 53 then increment the tran_final amount.     
        	if ( Iso8583.TranType.isCredit(tran.db.tran_type) || "51".equals(tran.db.tran_type) ||
        	        "53".equals(tran.db.tran_type) )
            {        		
        		// For credits and types 51 and 53, the impact is the reversal's final amount minus
        		// the original's. Example: original final 100.00, reversal final 40.00, impact
        		// -60.00.
        		tran.db.amount_tran_impact = tran.db.amount_tran_final - original_tran.db.amount_tran_final;
                tran.db.source_node_amount_impact = tran.db.source_node_amount_final - original_tran.db.source_node_amount_final;
                // The sink-node impact is filled only when a conceptual sink-node advice is
                // required; otherwise it stays 0.0.
                if (tran.isConceptualSinkNodeAdvRequired())
                    tran.db.sink_node_amount_impact = tran.db.sink_node_amount_final - original_tran.db.sink_node_amount_impact;
            }
            else if (( Iso8583.TranType.isDebit(tran.db.tran_type) || "50".equals(tran.db.tran_type) ) &&
                            !tran.db.tran_type.equals("04"))
            {
                // For debits and type 50, but not "04", the sign is flipped. The same 100.00 to
                // 40.00 reversal gives an impact of +60.00.
                tran.db.amount_tran_impact = -(tran.db.amount_tran_final - original_tran.db.amount_tran_final);
                tran.db.source_node_amount_impact = -(tran.db.source_node_amount_final - original_tran.db.source_node_amount_final);
                if (tran.isConceptualSinkNodeAdvRequired())
                    tran.db.sink_node_amount_impact = -(tran.db.sink_node_amount_final + original_tran.db.sink_node_amount_impact);
            }
        }
    }

    /**
     * Used for every fee subtraction in updateAmountsUsingOriginalTran.
     * getFeeToSubtract(Double.MIN_VALUE) returns 0, so nothing is subtracted, and
     * getFeeToSubtract(1.25) returns 1.25.
     */
    double getFeeToSubtract(double original_fee)
    {
        // Double.MIN_VALUE marks an unset fee.
        if (original_fee == Double.MIN_VALUE)
            return 0;
        else
            return original_fee;
    }
    
    /**
     * Checks run in order and the first failure throws: the message type must be reversible, no
     * completion may be expected, a partial reversal has preconditions, and a partial reversal of
     * an accepted DCC offer is refused. Example: an original of type 513 with completion indicator
     * 1 raises XTmReversalInvalidCompletionExpected, which processTran only records.
     */
    private void validateReversalAttempt(Tran tran) throws Exception
    {
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran == null)
          return;
        int orig_msg_type  = original_tran.db.msg_type;
        String orig_tran_type = original_tran.db.tran_type;
        
        if (!isMessageReversible(orig_msg_type, orig_tran_type))
          throw new XTmReversalInvalid(tran, orig_msg_type, "Transaction has invalid message type.");
        
        // cannot reverse an original financial request when a completion is expected
        int completion_ind = tran.mem.source_node.getCompletionIndicator();
        // Applies only to originals of type 512 or 513 whose source node reports completion
        // indicator 0 or 1. Other indicator values let the reversal continue.
        boolean invalid_reversal_completion_expected =
            (orig_msg_type==513 ||orig_msg_type==512) && 
            (completion_ind == 0 ||
             completion_ind == 1);
        if (invalid_reversal_completion_expected)
            throw new XTmReversalInvalidCompletionExpected (tran, orig_msg_type, tran.db.source_node, completion_ind, tran.msg);
        
        if (Iso8583Post.MsgType.isRequestRequest(original_tran.db.msg_type) && isPartialReversal(tran))
        {
        	/**
        	 * The original tran can only be partially reversed if:
        	 *  - the original request is no longer in flight (and)
        	 *  - the response code is successful (or)
        	 *  - inc auth is indicated and the partial reversal was sent by the acquirer
        	 */
        	boolean is_original_tran_complete_to_source = (1 != original_tran.db.state);
            // State 1 is the same in-flight test used by isOriginalRequestInFlight, so a partial
            // reversal of an original still waiting for its response is refused.
            if (!is_original_tran_complete_to_source)
            {
                throw new XTmReversalInvalid(tran);
            }
            // A null response code counts as unsuccessful. That case is allowed only when the
            // reversal is an incremental-auth chain partial reversal.
            boolean is_original_tran_successful = (null != original_tran.db.rsp_code_req_rsp && 
                                                     Iso8583Post.RspCode.isApprove(original_tran.db.rsp_code_req_rsp));
            if (!is_original_tran_successful &&
            	!tran.isIncAuthChainPartialReversal(original_tran))
        	{
        		throw new XTmReversalInvalid(tran);
        	}
        }
        
        // No partial cancellations for accepted DCC offers
        if (isPartialReversal(tran) && original_tran.isAcceptedDCCOffer())
            throw new XTmInvalidFinancialCompletion(tran, original_tran,
                                                        "Cannot process a partial reversal for an original transaction that contained an accepted DCC offer.");
    }

    /**
     * Only the twelve message types listed return true; tran_type is not consulted.
     */
    private boolean isMessageReversible (int msg_type, String tran_type) 
    {
    	switch (msg_type)
    	{
    	   case 256 : 
    	   case 257 :
    	   case 288 :
    	   case 289 :
    	   case 512 :
    	   case 513 : 
           case 544 :
           case 545 :
           case 1536 :
           case 1537 :
           case 1568 :
           case 1569 :
    	      return true;
    		  
    	   default :
    	      return false;
    	}
    }
    
    /**
     * A repeat or duplicate of this reversal is answered with a response built from the stored
     * Tran.
     */
    protected TranmgrMsg getRepeatDuplicateRspMsg (Tran tran) throws Exception
    {
        return tran.getRevAdvRsp();
    }
    
    
//  -----------------------------------------------------------------------------------------------------------------------
//  REVERSAL METHODS
//  -----------------------------------------------------------------------------------------------------------------------
    protected boolean isOriginalRequestInFlight(Tran tran)
    {
        // True only when an original exists and is in state 1. A missing original counts as not in
        // flight.
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran != null && original_tran.db.state == 1)
            return true;
        else
            return false;
    }

    private void updateInFlightOriginalTran(Tran tran) throws Exception
    {
        // Stops the original's sink-node timer and closes the original out. Its state becomes 98
        // when draft capture and message class are both 2, and 99 otherwise. The response codes
        // are set to "91", and the result is written to the transaction cache straight away.
        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran == null)
            return;

        original_tran.mem.sink_node.stopTimer(original_tran);

        if (original_tran.db.draft_capture == 2 &&
                    original_tran.db.msg_class == 2)
          original_tran.db.state = 98;
        else
          original_tran.db.state = 99;

        original_tran.db.rsp_code_req_rsp = "91";
        original_tran.db.rsp_code_rev     = "91";
        original_tran.db.rsp_code_cmp     = "91";
        original_tran.db.auth_reason      = "3";
        original_tran.db.auth_type        = "1";
        original_tran.db.authorizing_inst = tran.mem.sink_node.getAuthorizingInst();
        original_tran.db.stand_in         = 0;
        Config.tran_cache.update          (original_tran);
    }

    /**
     * Chooses the outcome. If the original is in flight and late online responses should be
     * reversed, the original is marked for a conceptual timeout reversal. If the original is in
     * flight for any other reason, or a reversal is required, the reversal is queued to the sink
     * in state 4. Otherwise the reversal either goes to control nodes in state 97 or is stored in
     * state 98 or 99. The response to the source is always sent last.
     */
    protected void respond (Tran tran, boolean original_req_in_flight) throws Exception
    {
        boolean update_original_tran           = false;
        boolean update_original_tran_cancelled = false;
        boolean insert_rev_tran                = false;
        tran.setTraceMsgTypeSource(1072);
        tran.mem.source_node.updateReconEntityInfo(tran, tran.msg);

        Tran original_tran = tran.mem.getOriginalTran();
        // With an original, the control nodes come from those tied to the original. Without one,
        // they are this transaction's own.
        List<SinkNode> control_nodes = null;
        if (original_tran != null)
            control_nodes = tran.getControlNodesToBeNotifiedOfReversal(original_tran);
        else
            control_nodes = tran.getControlNodesToBeNotified();
        if (control_nodes != null)
        {
            tran.indicateControlNodeNotifications(control_nodes);
        }

        boolean actual_reversal_sent = false;
        if (original_req_in_flight || tran.isReversalRequiredForOriginalTran())
        {
            // original_tran is non-null whenever original_req_in_flight is true, because
            // isOriginalRequestInFlight requires an original.
            if (original_req_in_flight && original_tran.shouldReverseLateOnlineResponses())
            {
                // the reversal received is treated as a conceptual timeout reversal
                original_tran.indicateConceptualTimeoutReversal();
                original_tran.setCancellationState(tran, false);
                // The conceptual-timeout path leaves actual_reversal_sent false, so the block
                // below also runs for this reversal.
                update_original_tran = true;
            }
            else
            {
                tran.db.state = 4;
                tran.indicateSinkNodeReversal();
                if (original_tran != null)
                    update_original_tran_cancelled |= original_tran.setCancellationState(tran, false);

                if (tran.shouldSendEarlyControlNodeNotifications())
                {
                    tran.sendEarlyControlNodeNotifications();
                }
                // The queued reversal is not inserted into the cache here, because insert_rev_tran
                // stays false on this path.
                tran.mem.sfwd_queue.append (tran);
                actual_reversal_sent = true;
            }
        }
        if (!actual_reversal_sent)
        {
            if (tran.isConceptualSinkNodeAdvRequired())
            {
                tran.indicateSinkNodeReversal();
                if (original_tran != null)
                    update_original_tran_cancelled |= original_tran.setCancellationState(tran, false);
            }
            if (tran.isControlNodeNotificationsIndicated())
            {
                // When control-node notifications are pending, the reversal is left in state 97
                // and not inserted into the cache here.
                tran.db.state = 97;
                tran.sendControlNodeNotifications();
            }
            else
            {
                // The final state follows the same rule as updateInFlightOriginalTran: 98 when the
                // original's draft capture and message class are both 2, otherwise 99. It is 99
                // when there is no original.
                if (original_tran != null && 
                            original_tran.db.draft_capture == 2 &&
                                original_tran.db.msg_class == 2)
                  tran.db.state = 98;
                else
                  tran.db.state = 99;
                insert_rev_tran = true;
            }
        }

        // A cancellation change alone updates the original only when the reversal is not being
        // inserted. The conceptual-timeout path always updates it.
        if (update_original_tran || (update_original_tran_cancelled && !insert_rev_tran))
            Config.tran_cache.update (original_tran);
        if (insert_rev_tran)
            Config.tran_cache.insert (tran);
        sendToSourceNodeOrNotifyAuthorizer (tran, tran.getRevAdvRsp());
    }
    
    protected boolean isOriginalTranMandatory(Tran tran)
    {
    	// Reversals without an original tran are allowed for active-active local redirects
    	return !isActiveActiveLocalRedirectSet(tran);
    }

    private boolean isActiveActiveLocalRedirectSet(Tran tran)
    {
        StructuredData struct_data = null;
        try
        {
            // A structured data parse failure is ignored and treated as not being a local
            // redirect.
            struct_data = tran.db.getStructuredDataReqInstance();
        }
        catch (XSoftwareFailure failure)
        {
            // Ignore.
        }
        if (struct_data != null && struct_data.isActiveActiveLocalRedirectMessage())
            return true;
        else
            return false;
    }
    
    protected void validateTranInfo (Tran tran, TranmgrMsg msg) throws Exception
    {
        // Throws only when all four conditions hold: the transaction is neither a financial nor a
        // non-financial completion, it is not card based, and no receiving institution came in
        // field 100.
        if (    !tran.isTranFinancialCompletion() &&
                !tran.isTranNonFinancialCompletion() &&
                !isCardBasedTransaction(tran) &&
                tran.db.receiving_inst == null )
        {
            throw new XTmIncompleteCardOrAccountBasedTran1 (tran.mem.source_node, msg, tran);
        }
    }

    protected void initSinkNodeInfo (TranmgrMsg msg, Tran tran) throws Exception
    {
        // Sets the sink node's institution codes, reconciliation checks and data, authorizer, and
        // surcharges in that order. The server id is set only when the sink node asks for it in
        // the switch key.
        tran.mem.sink_node.setTranInstIdCodes (tran);
        tran.mem.sink_node.validateSinkFieldsForRecon(tran, msg);
        tran.mem.sink_node.setReconEntityInfo(tran, msg);
        tran.mem.sink_node.setAuthorizer      (tran);
        Config.surcharge_state_mgr.setSurcharges(tran);
        if (tran.mem.sink_node.shouldSendServerIDInSwitchKey())
            tran.db.server_id = Config.server_id_manager.getServerID();
    }
    protected void initOriginalTranInfo (TranmgrMsg msg, Tran tran) throws Exception
    {
        // After the base class setup, the original's in-memory POS entry mode replaces the
        // reversal's. A reversal without an original must already carry a POS entry mode and a POS
        // data code; otherwise XTmInvalidOrphanedReversal names field 22 or 123.
        super.initOriginalTranInfo(msg, tran);

        Tran original_tran = tran.mem.getOriginalTran();
        if (original_tran != null)
        {
            tran.mem.pos_entry_mode = original_tran.mem.pos_entry_mode;
        }
        
        if (original_tran == null)
        {
            if (tran.mem.pos_entry_mode == null)
                throw new XTmInvalidOrphanedReversal (tran, 22);
            if (tran.mem.pos_data_code == null)
                throw new XTmInvalidOrphanedReversal (tran, 123);
        }
    }
    
    protected void forcePost (TranmgrMsg msg, Tran tran) throws Exception
    {
        // A decline from the authorizer is swallowed unless the sink node's auth capability is 2.
        // In that case it propagates and no advice response is sent.
        try
        {
            tran.mem.authorizer.postAdvice(tran.getAuthorizingTranProxy(), msg);
        } catch (XTmDeclineTran e)
        {
            if (tran.mem.sink_node.getAuthCapability() == 2)
            {
                throw e;    // Do not proceed to respond by sending advice_rsp
            }
        }
    }

    protected EventHandlerRequestMessage.ProcessingExceptionHandler getProcessingExceptionHandler()
    {
        // These factories make the base class use this class's reversal-specific exception
        // handling and currency conversion handlers.
        return new EventHandlerRevAdv.ProcessingExceptionHandler();
    }

    protected EventHandlerRequestMessage.ConvertCurrencyToSinkAmountsHandler newConvertCurrencyToSinkAmountsHandler()
    {
        return new EventHandlerRevAdv.ConvertCurrencyToSinkAmountsHandler();
    }

    protected EventHandlerRequestMessage.ConvertCurrencyFromSourceAmountsHandler newConvertCurrencyFromSourceAmountsHandler()
    {
        return new EventHandlerRevAdv.ConvertCurrencyFromSourceAmountsHandler();
    }

    private boolean isPartialReversal(Tran tran)
    {
        // Example: no replacement amounts leaves amount_tran_final at 0.0, which counts as a full
        // reversal. A value of 40.00 counts as partial.
        return tran.db.amount_tran_final > 0.0;
    }
    
    class ProcessingExceptionHandler extends EventHandlerAdvReqMessage.ProcessingExceptionHandler
    {
        /**
         * For active-active local redirects, Belvidor exceptions are wrapped as invalid orphaned
         * reversals before the common handling.
         */
        protected void process(TranmgrMsg msg, Tran tran, Node node, Throwable e1) throws Exception
        {
            // tran can be null here, so it is checked before reading its structured data.
            // Exceptions that are not XBelvidor pass through unwrapped.
            if (tran != null && EventHandlerRevAdv.this.isActiveActiveLocalRedirectSet(tran) && e1 instanceof XBelvidor)
                e1 = new XTmInvalidOrphanedReversal (tran, e1);
            super.process(msg, tran, node, e1);
        }

        protected TranmgrMsg getRspMsg (Tran tran) throws Exception
        {
            return tran.getRevAdvRsp();
        }
        
        protected void setMsgReasonCodeForDeclinedReq(Tran tran) throws Exception
        {
            if (tran.db.msg_reason_code_rev == null)
                tran.db.msg_reason_code_rev = "4001";
        }

        protected void appendSinkNodeAdviceForDeclinedReq (Tran tran) throws Exception
        {
            // A declined reversal is still queued to the sink node in state 4. Before queueing,
            // its reversal trace is set, the reason code is defaulted, and early control-node
            // notifications are sent if required.
            tran.db.state = 4;
            tran.mem.sink_node.setRevSysTrace(tran);
            this.setMsgReasonCodeForDeclinedReq(tran);
           if (tran.shouldSendEarlyControlNodeNotifications())
           {
               tran.sendEarlyControlNodeNotifications();
           }
            tran.mem.sfwd_queue.append (tran);
        }
    }
    
    class ConvertCurrencyToSinkAmountsHandler extends EventHandlerRequestMessage.ConvertCurrencyToSinkAmountsHandler
    {
        public void convertCurrency(Tran tran) throws Exception
        {
            // When the original has message class 6 and no transaction currency is known, sink
            // conversion is skipped and all sink amount fields keep their current values.
            Tran original_tran = tran.mem.getOriginalTran();
            if (original_tran != null && 
                original_tran.db.msg_class == 6 &&
                tran.db.currency_code_tran == null)
            {
                return;
            }
            else
                super.convertCurrency(tran);
        }
        
        // use the source amounts supplied by the source node 
        protected void copyFromSourceAmounts (Tran tran) throws Exception
        {
            tran.db.sink_node_conversion_rate   = tran.db.source_node_conversion_rate;
            tran.db.sink_node_date_conversion   = tran.db.source_node_date_conversion;

            tran.db.sink_node_amount_requested  = tran.db.source_node_amount_requested;
            // Approved is copied only inside an incremental-auth chain. Otherwise the sink
            // approved amount keeps the original's value set in copyFieldsFromOriginalTran.
            if (tran.isIncAuthChainIndicated())
                tran.db.sink_node_amount_approved   = tran.db.source_node_amount_approved;

            tran.db.sink_node_amount_final      = tran.db.source_node_amount_final;
            tran.db.sink_node_cash_requested    = tran.db.source_node_cash_requested;
            tran.db.sink_node_cash_final        = tran.db.source_node_cash_final;

            tran.db.sink_node_fee_original      = tran.db.source_node_fee_original;
            tran.db.sink_node_fee_net           = tran.db.source_node_fee_net;
            tran.db.sink_node_fee_proc          = tran.db.source_node_fee_proc;
        }

        protected void convertUsingSourceAmounts(Tran tran) throws Exception
        {
            // Derives one source-to-sink rate from all the source amounts and converts each of
            // them. The approved amount is included only inside an incremental-auth chain.
            Currency source_currency = new Currency (tran.db.source_node_currency_code);
            Currency sink_currency   = new Currency (tran.db.sink_node_currency_code);
            boolean is_inc_auth = tran.isIncAuthChainIndicated();

            double rate;
            if (!is_inc_auth)
            {
                rate = source_currency.getRate(sink_currency,
                        tran.db.source_node_amount_requested, tran.db.source_node_amount_final,
                        tran.db.source_node_cash_requested, tran.db.source_node_cash_final,
                        tran.db.source_node_fee_original, tran.db.source_node_fee_net, tran.db.source_node_fee_proc);
            }
            else
            {
                rate = source_currency.getRate(sink_currency,
                        tran.db.source_node_amount_requested, tran.db.source_node_amount_final,
                        tran.db.source_node_amount_approved,
                        tran.db.source_node_cash_requested, tran.db.source_node_cash_final,
                        tran.db.source_node_fee_original, tran.db.source_node_fee_net, tran.db.source_node_fee_proc);
            }

            tran.db.sink_node_date_conversion   = tran.getConversionDate();
            tran.db.sink_node_amount_requested  = Currency.convert(tran.db.source_node_amount_requested, rate);
            if (is_inc_auth)
                tran.db.sink_node_amount_approved  = Currency.convert(tran.db.source_node_amount_approved, rate);
            tran.db.sink_node_amount_final      = Currency.convert(tran.db.source_node_amount_final, rate);
            tran.db.sink_node_cash_requested    = Currency.convert(tran.db.source_node_cash_requested, rate);
            tran.db.sink_node_cash_final        = Currency.convert(tran.db.source_node_cash_final, rate);
            tran.db.sink_node_fee_original      = Currency.convert(tran.db.source_node_fee_original, rate);
            tran.db.sink_node_fee_net           = Currency.convert(tran.db.source_node_fee_net, rate);
            tran.db.sink_node_fee_proc          = Currency.convert(tran.db.source_node_fee_proc, rate);

            // rate between the tran currency and the sink currency
            double settlement_rate;
            // The stored sink conversion rate is not the source-to-sink rate. It is the ratio of
            // the sink amount to the transaction amount, using final amounts when the sink final
            // is non-zero and requested amounts otherwise. Example: sink final 92.00 over
            // transaction final 100.00 gives 0.92, which is then passed through Currency.getRate.
            if (tran.db.sink_node_amount_final != 0.0)
                settlement_rate = tran.db.sink_node_amount_final / tran.db.amount_tran_final;
            else
            if (tran.db.sink_node_amount_requested != 0.0)
                settlement_rate = tran.db.sink_node_amount_requested / tran.db.amount_tran_requested;
            else
                settlement_rate = 0.0;

            tran.db.sink_node_conversion_rate = Currency.getRate(settlement_rate);
        }

        protected void convertUsingTranAmounts(Tran tran) throws Exception
        {
            // Converts directly from the transaction currency, so the stored conversion rate is
            // the same rate used for every amount. The approved amount is included only inside an
            // incremental-auth chain.
            Currency tran_currency = new Currency (tran.db.currency_code_tran);
            Currency sink_currency = new Currency (tran.db.sink_node_currency_code);
            boolean is_inc_auth = tran.isIncAuthChainIndicated();

            double rate;
            if (!is_inc_auth)
            {
                rate = tran_currency.getRate(sink_currency,
                        tran.db.amount_tran_requested, tran.db.amount_tran_final,
                        tran.db.amount_cash_requested, tran.db.amount_cash_final,
                        tran.db.fee_tran_original, tran.db.fee_tran_net, tran.db.fee_tran_proc);
            }
            else
            {
                rate = tran_currency.getRate(sink_currency,
                        tran.db.amount_tran_requested, tran.db.amount_tran_final,
                        tran.db.amount_tran_approved,
                        tran.db.amount_cash_requested, tran.db.amount_cash_final,
                        tran.db.fee_tran_original, tran.db.fee_tran_net, tran.db.fee_tran_proc);
            }

            tran.db.sink_node_conversion_rate = Currency.getRate(rate);
            tran.db.sink_node_date_conversion   = tran.getConversionDate();
            tran.db.sink_node_amount_requested  = Currency.convert(tran.db.amount_tran_requested, rate);
            if (is_inc_auth)
                tran.db.sink_node_amount_approved   = Currency.convert(tran.db.amount_tran_approved, rate);
            tran.db.sink_node_amount_final      = Currency.convert(tran.db.amount_tran_final, rate);
            tran.db.sink_node_cash_requested    = Currency.convert(tran.db.amount_cash_requested, rate);
            tran.db.sink_node_cash_final        = Currency.convert(tran.db.amount_cash_final, rate);
            tran.db.sink_node_fee_original      = Currency.convert(tran.db.fee_tran_original, rate);
            tran.db.sink_node_fee_net           = Currency.convert(tran.db.fee_tran_net, rate);
            tran.db.sink_node_fee_proc          = Currency.convert(tran.db.fee_tran_proc, rate);
        }

        protected void copyFromTranAmounts(Tran tran) throws Exception
        {
            // Used when no conversion applies: the sink currency equals the transaction currency,
            // amounts are copied one to one, and the conversion date comes from date_local. The
            // sink impact mirrors the source impact only when a conceptual sink-node advice is
            // required.
            tran.db.sink_node_currency_code     = tran.db.currency_code_tran;
            tran.db.sink_node_date_conversion   = tran.db.date_local;
            tran.db.sink_node_conversion_rate   = "61000000";
            
            tran.db.sink_node_amount_requested  = tran.db.amount_tran_requested;
            tran.db.sink_node_amount_approved   = tran.db.amount_tran_approved;
            tran.db.sink_node_amount_final      = tran.db.amount_tran_final;
            tran.db.sink_node_cash_requested    = tran.db.amount_cash_requested;
            tran.db.sink_node_cash_approved     = tran.db.amount_cash_approved;
            tran.db.sink_node_cash_final        = tran.db.amount_cash_final;
            tran.db.sink_node_fee_original      = tran.db.fee_tran_original;
            tran.db.sink_node_fee_net           = tran.db.fee_tran_net;
            tran.db.sink_node_fee_proc          = tran.db.fee_tran_proc;
            if (tran.isConceptualSinkNodeAdvRequired())
                tran.db.sink_node_amount_impact = tran.db.source_node_amount_impact;
            else
                tran.db.sink_node_amount_impact = 0.0d;
        }
    }
    
    class ConvertCurrencyFromSourceAmountsHandler extends EventHandlerRequestMessage.ConvertCurrencyFromSourceAmountsHandler
    {  
        public void convertCurrency(TranmgrMsg msg, Tran tran) throws Exception
        {
            // The same message class 6 with no currency skip applies here, leaving the source
            // amounts untouched. Otherwise the reversal reuses the original's source conversion
            // rate, date and currency, so both are converted at the same rate.
            Tran original_tran = tran.mem.getOriginalTran();
            if (original_tran != null)
            {
                if (original_tran.db.msg_class == 6 &&
                    tran.db.currency_code_tran == null)
                {
                    return;
                }
                
                tran.db.source_node_conversion_rate = original_tran.db.source_node_conversion_rate;
                tran.db.source_node_date_conversion = original_tran.db.source_node_date_conversion;
                tran.db.source_node_currency_code   = original_tran.db.source_node_currency_code;
                // for incremental auths these amounts come from the current tran, not the original
                if (msg.isIncrementalAuth())
                {
                    // For an incremental auth, the requested, approved and original fee amounts
                    // come from this transaction, converted at the original's rate. Otherwise the
                    // requested amounts and the source net fee are copied from the original.
                    double rate = Currency.getRate(tran.db.source_node_conversion_rate);
                    tran.db.source_node_amount_requested = Currency.convert(tran.db.amount_tran_requested, rate);
                    tran.db.source_node_amount_approved = Currency.convert(tran.db.amount_tran_approved, rate);
                    tran.db.source_node_fee_original = Currency.convert(tran.db.fee_tran_original, rate);
                }
                else
                {
                    tran.db.amount_tran_requested = original_tran.db.amount_tran_requested;
                    tran.db.source_node_amount_requested = original_tran.db.source_node_amount_requested;
                    tran.db.source_node_fee_net = original_tran.db.source_node_fee_net;
                }
                tran.db.source_node_cash_requested  = original_tran.db.source_node_cash_requested;
            }

            // When the source node converts currency, the processing fee is converted from the
            // transaction currency to the node's currency. Otherwise field 31 is used if present.
            // Without field 31 or field 50, the transaction-currency fee is copied. With field 50
            // but no field 31, the value set earlier is kept, such as the negated original fee.
            if (tran.mem.source_node.shouldConvertCurrency())
            {
                String currency_code_node = tran.mem.source_node.getCurrencyCode(tran);
                Currency tran_currency = new Currency(tran.db.currency_code_tran);
                Currency source_currency = new Currency(currency_code_node);
                double rate = tran_currency.getRate(source_currency, tran.db.fee_tran_proc);
                tran.db.source_node_fee_proc = Currency.convert(tran.db.fee_tran_proc, rate);
            }
            else
            {
                // Use proc fee value from message (if present), because it could differ from original tran
                if (msg.isFieldSet(31))
                    tran.db.source_node_fee_proc = msg.getSignedAmount(31);
                else
                if (!msg.isFieldSet(50))
                    tran.db.source_node_fee_proc = tran.db.fee_tran_proc;
            }
            
            // The final amount and net fee are converted only when a conversion rate is known.
            // Without one, they keep their earlier values.
            if (tran.db.source_node_conversion_rate != null)
            {
                double rate = Currency.getRate(tran.db.source_node_conversion_rate);
                tran.db.source_node_amount_final = Currency.convert(tran.db.amount_tran_final, rate);
                tran.db.source_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);
            }
            // Cash for tran type "01" mirrors the source final amount. For cash-back it comes from
            // additional amount type "40" in the source-node currency, which overrides the cash
            // requested copied from the original above.
            if (tran.db.tran_type.equals("01"))
                tran.db.source_node_cash_final = tran.db.source_node_amount_final;
            else
            if (tran.isGoodsAndServicesWithCashBack())
            {
                tran.db.source_node_cash_requested = tran.mem.getAdditionalAmount(null, "40", tran.db.source_node_currency_code);
                tran.db.source_node_cash_final = tran.db.source_node_cash_requested;
            }
        }
    }
}
