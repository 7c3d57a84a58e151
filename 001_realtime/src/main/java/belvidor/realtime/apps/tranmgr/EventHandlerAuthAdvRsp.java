/*
 * Processes an advice response against its stored transaction. A sink-unavailable reply is handed
 * off and returns at once. An approved reply copies response fields, fills and converts the
 * sink-node amounts, updates reconciliation info, posts to the authorizer, sets the next state and
 * finishes approved handling. Any other reply takes the decline path. The inner handler fills the
 * sink-node amounts either from the message or, in copyFromTranAmounts, from the transaction's own
 * amounts.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;

/**
  Handles <DI>Authorization Advice Response messages</DI> from the Sink Node.
  <BR>
**/
class EventHandlerAuthAdvRsp extends EventHandlerAdvRspMessage
{
	protected void processTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		initTraceFlags (msg, tran);

		// The early return skips notifyAdviceResponseProcessed, so only the approved and declined
		// paths reach it.
		if (isSinkNodeUnavailableMsg (msg, tran))
		{
			handleSinkNodeUnavailableMsg (msg, tran);
			return;
		}
		else if (isApprovedTransaction (msg, tran))
		{
			copyFieldsFromMsgToTran (msg, tran);
			completeTranInitialization (tran);
			convertCurrencyFromSink (msg, tran);
			updateReconEntityInfo (msg, tran);
			authorizerPostAdviceResponse (msg, tran); 
			// The state is set before handleApprovedAdvice runs, so that step sees the new state.
			moveTranIntoNextState (msg, tran);
			handleApprovedAdvice (msg, tran);
		}
		else
		{
			handleDeclinedAdvice (msg, tran);
		}			
		notifyAdviceResponseProcessed (msg, tran);
	}


	/**
	 * Empty body: an advice response with no matching transaction is ignored.
	 */
	protected void handleTranNotFound (String switch_key, Node node, TranmgrMsg msg)
			throws Exception
	{
	}


	protected void copyFieldsFromMsgToTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		if (msg.isFieldSet (59))
			tran.db.sink_node_echo_data = msg.getField (59);
		
		// Unlike its neighbours, this is assigned without an isPrivFieldSet check, so it replaces
		// any earlier retention data.
		tran.db.sink_node_retention_data = msg.getPrivField (8);
		
		if (msg.isPrivFieldSet (20))
			tran.db.orig_auth_date_settle_rsp = msg.getPrivField (20);

		// Structured data is merged into the stored value rather than replacing it.
		tran.db.structured_data_rsp = mergeStructuredData (tran.db.structured_data_rsp, msg.getPrivField (22));
	
		if (msg.isPrivFieldSet (30) == true)
		{
			String secure_3d_result_rsp = msg.getPrivField (30);
			// The previous 3-D Secure result is kept only when the response differs; an equal
			// value leaves both fields untouched.
			if (! secure_3d_result_rsp.equals (tran.db.secure_3d_result))
			{
				tran.db.original_secure_3d_result = tran.db.secure_3d_result;
				tran.db.secure_3d_result = secure_3d_result_rsp;
			}
		}

		// Correlation and trace ids are filled only when still null, so the first value recorded
		// wins.
		if (msg.isPrivFieldSet (58) == true && tran.db.correlation_id == null)
			tran.db.correlation_id = getNonEmptyData (msg.getPrivField (58)) ;
	
		if (msg.isPrivFieldSet (60) == true && tran.db.trace_id == null)
			tran.db.trace_id = msg.getTraceId();
					
		
	}		


	protected boolean isValidResponse (Node node, TranmgrMsg msg, Tran tran) throws Exception
	{
		return super.isValidResponse (node, msg, tran, 5, 288);
	}


	protected EventHandlerResponseMessage.ConvertCurrencyFromSinkAmountsHandler newConvertCurrencyFromSinkAmountsHandler () 
	{
		return new EventHandlerAuthAdvRsp.ConvertCurrencyFromSinkAmountsHandler ();
	}



	class ConvertCurrencyFromSinkAmountsHandler extends EventHandlerResponseMessage.ConvertCurrencyFromSinkAmountsHandler
	{
		/**
		 * For example, with field 5 at 100.0 and no replacement amounts, requested, final and
		 * approved all become 100.0. With a replacement settlement amount of 80.0, final and
		 * approved become 80.0 while requested stays 100.0. When tran_type is "01", the cash
		 * requested and approved values are 100.0 and cash final is 80.0.
		 */
		protected void copyFromMessage (TranmgrMsg msg, Tran tran) throws Exception
		{
			ReplacementAmounts replacement_amounts = null;
			replacement_amounts = msg.getReplacementAmounts();

			tran.db.sink_node_amount_requested = msg.getFieldAsDouble (5);
			
			if (replacement_amounts == null)
				tran.db.sink_node_amount_final = tran.db.sink_node_amount_requested;
		
			if (tran.db.tran_type.equals ("01"))
			{ 
				tran.db.sink_node_cash_requested = tran.db.sink_node_amount_requested;
				tran.db.sink_node_cash_approved = tran.db.sink_node_cash_requested;
				if (replacement_amounts == null)
					tran.db.sink_node_cash_final = tran.db.sink_node_cash_requested;
			}
				
			tran.db.sink_node_conversion_rate		= msg.getField (9);
			tran.db.sink_node_date_conversion 		= msg.getField (16);
			tran.db.sink_node_fee_original			= msg.getSignedAmount (29); 
			// The net fee starts equal to the original fee.
			tran.db.sink_node_fee_net				= tran.db.sink_node_fee_original;
			tran.db.sink_node_fee_proc				= msg.getSignedAmount (31);
			
			tran.db.sink_node_currency_code 		= msg.getField (50);
						
			tran.mem.additional_amounts				= msg.getAdditionalAmounts(); 
			
			if (tran.isGoodsAndServicesWithCashBack())
			{
				// Cash values come from additional amount "40" in the sink currency. With no
				// currency code, the cash values set earlier stay as they are.
				if (tran.db.sink_node_currency_code != null)
				{
					tran.db.sink_node_cash_requested = 
						tran.mem.getAdditionalAmount (
							null, 
							"40",
							tran.db.sink_node_currency_code);
					tran.db.sink_node_cash_approved = tran.db.sink_node_cash_requested;	
				}

				if (replacement_amounts == null)
				{
					tran.db.sink_node_cash_final = tran.db.sink_node_cash_requested;
				}
			}
			
			// This runs last so the replacement settlement amount overrides the final amounts set
			// above.
			if (replacement_amounts != null)
			{
				tran.db.sink_node_amount_final = Double.valueOf (replacement_amounts.getSettlementAmount());
				if (tran.db.tran_type.equals ("01"))
				{
					tran.db.sink_node_cash_final = tran.db.sink_node_amount_final;
				}
			}
			
			// The approved amount always mirrors the final amount.
			tran.db.sink_node_amount_approved = tran.db.sink_node_amount_final; 
			
		}


		protected void copyFromTranAmounts (Tran tran) throws Exception
		{
			tran.db.sink_node_currency_code 		= tran.db.currency_code_tran;
			tran.db.sink_node_date_conversion 		= tran.db.date_local;
			tran.db.sink_node_conversion_rate		= "61000000";	//default conversion rate of 1.0, exponent 6.
			tran.db.sink_node_amount_requested 		= tran.db.amount_tran_requested;
			tran.db.sink_node_amount_approved 		= tran.db.amount_tran_approved;
			tran.db.sink_node_amount_final 			= tran.db.amount_tran_final;
			tran.db.sink_node_cash_requested 		= tran.db.amount_cash_requested;
			tran.db.sink_node_cash_approved 		= tran.db.amount_cash_approved;
			tran.db.sink_node_cash_final 			= tran.db.amount_cash_final;
			tran.db.sink_node_fee_original			= tran.db.fee_tran_original;
			tran.db.sink_node_fee_net				= tran.db.fee_tran_net;
			tran.db.sink_node_fee_proc				= tran.db.fee_tran_proc;
		}
	}


	protected void updateReconEntityInfo (TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.mem.sink_node.updateReconEntityInfo (tran, msg);
	}


	protected void moveTranIntoNextState (TranmgrMsg msg, Tran tran) throws Exception
	{
		// State 97 while control-node notifications are incomplete, 99 otherwise.
		if (tran.hasIncompleteControlNodeNotifications())
		{
			tran.db.state = 97;
		}
		else
		{
			tran.db.state = 99;
		}
	}	
} // EventHandlerAuthAdvRsp
