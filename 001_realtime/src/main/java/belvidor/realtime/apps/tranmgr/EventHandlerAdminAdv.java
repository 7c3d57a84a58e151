package belvidor.realtime.apps.tranmgr;

import java.util.List;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.Iso8583;

//------------------------------------------------------------------------------------------------
//    Class :
//		EventHandlerAdminAdv
//
//	Description :
//		This class implements EventHandler functionality (business logic) associated with Administrative
//		Messages received from a Source Node.
//------------------------------------------------------------------------------------------------
class EventHandlerAdminAdv extends EventHandlerAdvReqMessage
{
	//**************************************************************************************
	// Overriding Template Methods
	//**************************************************************************************
	@Override
	protected void processTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		// Init trace flags
		initTraceFlags (msg, tran);

		// Copy fields from message to tran
		copyFieldsFromMsgToTran (msg, tran);

		// Initialize some fields
		initOtherDbFields (tran);

		// Get orig tran from cache, with information added and initialized appropriately. Store a link to it.
		retrieveOriginalTranInfo (tran);

		// Validate tran
		validateTranInfo (tran, msg);

		// Complete the initialization of the tran
		completeTranInitialization (tran);

		// Init source node info
		initSourceNodeInfo (msg, tran);

		// If "dead end" adv, respond to the source node now and stop here.
		if (isDeadEndMessage (tran))
		{
			// Notify the source node that we have processed the advice, and do not do anything with it.
			// No further processing is required.
			respondToDeadEndMessage (tran);
			// Dead end advices skip routing and sink node setup, so no sink node fields are used
			// after this point.
			return;
		}

		// route the transaction to the relevant sink destination
		selectRoute (tran);

		// Init original tran info
		initOriginalTranInfo (msg, tran);

		// Init sink node info
		initSinkNodeInfo (msg, tran);

		// track 2 validation
		validateTrack2 (tran);

		initCardAndAccountInfo (tran);

		// Init transmit counter
		initTransmitCounter (tran);

		// Post advice to authorizing node
		postAdvice (msg, tran);

		// Respond & commit
		respond (tran);

		// Runs after the response has been sent and the tran handed off.
		injectIfNecessary(msg, tran);
	}

	protected void copyFieldsFromMsgToTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		// copy the message fields to the tran object
		tran.db.msg_type = msg.getMsgType();
		tran.db.msg_class = msg.getMsgClass();
		tran.db.pan = msg.getField (2);
		tran.db.putProcessingCode (msg.getField (3));
		tran.db.amount_tran_requested = msg.getAmount (4);
		if (msg.isFieldSet (5))
			tran.db.source_node_amount_requested = msg.getAmount (5);
		tran.db.gmt_date_time = msg.getField (7);
		tran.db.source_node_conversion_rate = msg.getField (9);
		tran.db.source_node_sys_trace = msg.getField (11);
		tran.db.time_local = msg.getField (12);
		tran.db.date_local = msg.getField (13);
		tran.db.expiry_date = msg.getField (14);
		tran.db.merchant_type = msg.getField (18);
		tran.db.pos_entry_mode = msg.getField (22);
		tran.db.card_seq_nr = msg.getField (23);
		tran.db.pos_condition_code = msg.getField (25);
		tran.db.fee_tran_original = msg.getSignedFieldAsDouble (28);
		if (msg.isFieldSet (29))
			tran.db.source_node_fee_original = msg.getSignedAmount (29);
		tran.db.acquiring_inst = msg.getField (32);
		tran.db.forwarding_inst = msg.getField (33);
		tran.db.track2 = msg.getField (35);
		tran.db.ret_ref_no = msg.getField (37);
		tran.db.auth_id_rsp = msg.getField (38);
		tran.db.rsp_code_req_rsp = msg.getField (39);
		// A missing response code is treated as approved ("00"), which the hotcard check in
		// postAdvice relies on.
		if (tran.db.rsp_code_req_rsp == null)
			tran.db.rsp_code_req_rsp = "00";
		tran.db.service_restriction_code = msg.getField (40);
		tran.db.card_acceptor_term_id = msg.getField (41);
		tran.db.card_acceptor_id_code = msg.getField (42);
		tran.db.card_acceptor_name_loc = msg.getField (43);
		tran.db.additional_rsp_data = msg.getField (44);
		tran.db.track1 = msg.getField (45);
		tran.db.currency_code_tran = msg.getField (49);
		tran.db.source_node_currency_code = msg.getField (50);
		tran.mem.additional_amounts	= msg.getAdditionalAmounts();
		tran.db.msg_reason_code_adv = msg.getField (56);
		tran.db.source_node_echo_data	= msg.getField (59);
		tran.db.source_node_original_data = msg.getField (90);
		tran.mem.source_node_security_info	= msg.getField (53);
		tran.db.receiving_inst = msg.getField (100);
		tran.db.account_id_1 = msg.getField (102);
		tran.db.pos_data_code = msg.getField (123);
		tran.db.source_node_key = msg.getPrivField (2);
		tran.db.pos_data = msg.getPrivField (4);
		tran.db.source_node_retention_data = msg.getPrivField (8);
		tran.db.source_node_additional_data = msg.getPrivField (9);
		tran.db.source_node_original_key = msg.getPrivField (11);
		tran.db.source_node_original_node = msg.getPrivField (26);
		tran.db.terminal_owner = msg.getPrivField (12);
		tran.db.pos_geographic_data = msg.getPrivField (13);
		tran.db.sponsor_bank = msg.getPrivField (14);
		tran.db.structured_data_req = msg.getPrivField (22);
		tran.db.payee_name_and_address = msg.getPrivField (23);
		tran.db.icc_data_req = msg.getPrivField (25);
		tran.db.card_verification_result = msg.getPrivField (27);
		tran.db.extended_tran_type = msg.getPrivField (33);
		tran.db.putAccountTypeQualifiers (msg.getPrivField (34));
		tran.db.acquirer_network_id = msg.getPrivField (35);
		tran.db.customer_id = msg.getPrivField (36);
		tran.db.extended_response_code_req_rsp = msg.getPrivField (37);
		tran.db.tran_reference = msg.getPrivField (40);
		tran.db.originating_remote_address = msg.getPrivField (41);
		tran.db.putCardAcceptorAdditionalData (msg.getPrivField (49));
		tran.db.extended_auth_id_rsp = msg.getPrivField (51);
		tran.db.payment_token_identifier = msg.getPrivField (59);

		// get amount cash requested from the additional amounts.
		tran.db.amount_cash_requested = tran.mem.getAdditionalAmount (null,
			"40", tran.db.currency_code_tran);

		// reset amounts that were not specified.
		tran.db.amount_tran_requested = (tran.db.amount_tran_requested == Double.MIN_VALUE) ? 0 : tran.db.amount_tran_requested;
		tran.db.amount_cash_requested = (tran.db.amount_cash_requested == Double.MIN_VALUE) ? 0 : tran.db.amount_cash_requested;

		// initialize amounts approved and final. We use the requested amounts (assume approved is as asked).
		tran.db.amount_tran_approved = tran.db.amount_tran_requested;
		tran.db.amount_tran_final = tran.db.amount_tran_requested;
		tran.db.amount_cash_approved = tran.db.amount_cash_requested;
		tran.db.amount_cash_final = tran.db.amount_cash_requested;

		// initialize net fee and source node amounts from the original / requested values.
		tran.db.fee_tran_net = tran.db.fee_tran_original;
		tran.db.source_node_amount_approved = tran.db.source_node_amount_requested;
		tran.db.source_node_amount_final = tran.db.source_node_amount_requested;
		tran.db.source_node_fee_net = tran.db.source_node_fee_original;

		tran.db.trace_id = msg.getTraceId();
	}

	protected void respondToDeadEndMessage (Tran tran) throws Exception
	{
		// Send the response to the source node
		tran.setTraceMsgTypeSource (1584);
		// State 99 is written before the cache insert so a dead end advice is stored as complete.
		tran.db.state = 99;

		// insert into tran cache
		Config.tran_cache.insert (tran);

		// Send the request response to the source node
		sendToSourceNodeOrNotifyAuthorizer (tran, tran.getAdminAdvRsp());
	}

	@Override
	protected void initOriginalTranInfo (TranmgrMsg msg, Tran tran) throws Exception
	{
		// default
		super.initOriginalTranInfo (msg, tran);

		// Get authprofile from the message if:
		// 1) the orig tran has auth reason "3" and auth type "1" OR
		// 2) orig tran not found
		Tran orig_tran = tran.mem.getOriginalTran();
		// The auth profile is taken from the message only when the original tran was not found, or
		// has auth reason "3" with auth type "1".
		if ((orig_tran != null
				&& orig_tran.db.auth_reason.equals ("3")
				&& orig_tran.db.auth_type.equals ("1")) ||
			 orig_tran == null
		   )
		{
			if (msg.isPrivFieldSet (6))
				tran.db.putAuthProfile (msg.getPrivField (6));
			else
			{
				// no auth profile supplied: reset auth reason and type
				tran.db.auth_reason = "0";
				tran.db.auth_type = "0";
			}
		}
	}

	protected void postAdvice (TranmgrMsg msg, Tran tran) throws Exception
	{
		// post the advice to the authorizer
		tran.mem.authorizer.postAdvice (tran.getAuthorizingTranProxy(), msg);

		// post a hotcard transaction if neccessary
		if (Iso8583.RspCode.isApprove (tran.db.rsp_code_req_rsp) && tran.isHotcardUpdate())
		{
			HotcardNotification hotcard_notification	= new HotcardNotification (tran);
			hotcard_notification.performNotification (tran.db.source_node);
		}	
	}

	protected void respond (Tran tran) throws Exception
	{
		// update recon info
		tran.mem.source_node.updateReconEntityInfo (tran, tran.msg);

		// Send the response to the source node
		tran.setTraceMsgTypeSource (1584);

		// background node notification
		List<SinkNode> control_nodes = tran.getControlNodesToBeNotified();
		// Control node notifications are marked as pending first; branches B and C depend on that
		// mark.
		if (control_nodes != null)
			tran.indicateControlNodeNotifications (control_nodes);

		// determine whether the advice must be forwarded
		if (isAdviceRequired (tran))
		{
			// A) Send to sink node - forward tran to sink node
			tran.db.state = 5;

			// Log sink node advice trace
			tran.mem.sink_node.setAdvSysTrace (tran);

			// start background node notifications w/ early notification
			if (tran.shouldSendEarlyControlNodeNotifications())
				tran.sendEarlyControlNodeNotifications();

			// forward tran to sink node
			tran.mem.sfwd_queue.append (tran);
		}
		else if (tran.isControlNodeNotificationsIndicated())
		{
			// B) no forward + send notifications now
			tran.db.state = 97;
			tran.sendControlNodeNotifications();
		}
		else
		{
			// C) no forward + no notifications = complete.
			if (tran.db.draft_capture == 2)
				tran.db.state = 98;
			else
				tran.db.state = 99;

			// insert into tran cache
			Config.tran_cache.insert (tran);
		}

		// Send to source node or notify authorizing node
		sendToSourceNodeOrNotifyAuthorizer (tran, tran.getAdminAdvRsp());
	}

	@Override
	protected EventHandlerRequestMessage.ProcessingExceptionHandler getProcessingExceptionHandler()
	{
		return new ProcessingExceptionHandler();
	}

	@Override
	protected TranmgrMsg getRepeatDuplicateRspMsg (Tran tran) throws Exception
	{
		return tran.getAdminAdvRsp();
	}

	private boolean isDeadEndMessage (Tran tran)
	{
		// Tran type "93" is a dead end advice.
		if (tran.db.tran_type.equals ("93"))
			return true;
		else
			return false;
	}

	private boolean isAdviceRequired (Tran tran) throws Exception
	{
		// draft capture flag 2 needs no advice, unless online PDC admin advices are required
		if (!isOnlinePdcAdminAdviceRequired (tran) && tran.db.draft_capture == 2)
		{
			return false;
		}

		// a sink node with auth capability 2 that needs no notification for full auths gets no advice
		if (tran.mem.sink_node.getAuthCapability() == 2
			&& !tran.mem.sink_node.shouldNotifyForFullAuth())
		{
			return false;
		}
		else
			return true;
	}

	private boolean isOnlinePdcAdminAdviceRequired (Tran tran)
	{
		// The Tran Mgr can be configured to always send administrative advice messages
		// (and their repeats), even when their "Draft Capture Flag" is set.
		return SystemProperties.getTranMgrOnlinePdcAdminAdvices() &&
			   (tran.db.msg_type == 1568 || tran.db.msg_type == 1569);
	}


	//**************************************************************************************
	// Inner Class ProcessingExceptionHandler
	//**************************************************************************************
	class ProcessingExceptionHandler extends EventHandlerAdvReqMessage.ProcessingExceptionHandler
	{
		@Override
		protected TranmgrMsg getRspMsg (Tran tran) throws Exception
		{
			return tran.getAdminAdvRsp();
		}

		@Override
		protected void setMsgReasonCodeForDeclinedReq (Tran tran) throws Exception
		{
			// An advice reason code that is already set is kept.
			if (tran.db.msg_reason_code_adv == null)
			{
				// determine the advice reason code (notification or unspecified)
				if (tran.mem.sink_node.getAuthCapability() == 2
					&& tran.mem.sink_node.shouldNotifyForFullAuth())
					tran.db.msg_reason_code_adv = "1003";
				else
					tran.db.msg_reason_code_adv = "4001";
			}
		}

		@Override
		protected void appendSinkNodeAdviceForDeclinedReq (Tran tran) throws Exception
		{
			tran.db.stand_in = 1;
			tran.db.state = 5;

			// Log sink node advice trace
			tran.mem.sink_node.setAdvSysTrace (tran);

			// Set advice reason code
			setMsgReasonCodeForDeclinedReq (tran);

			// start background node notifications w/ early notification
			if (tran.shouldSendEarlyControlNodeNotifications())
				tran.sendEarlyControlNodeNotifications();

			// forward tran to sink node
			tran.mem.sfwd_queue.append (tran);
		}
	}
}
