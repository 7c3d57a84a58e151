package belvidor.realtime.apps.tranmgr;

import java.util.List;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.message.bitmap.Iso8583;

/**
 * Processing shared by the request handlers and the request response handlers of transactions
 * authorized online (by a sink node) or locally: the amounts in the sink and source currencies,
 * and the final amounts, state and storage of the transaction before the source node is answered.
 */
abstract class EventHandlerOnline
{
	/** The response came from the sink node (the transaction went online). */
	static final int RSP_ONLINE = 2;

	/** The sink node's approved amounts: taken from the response, or converted at the sink rate. */
	void convertCurrencyFromSink(TranmgrMsg msg, Tran tran) throws Exception
	{
		// Defaults to the unconverted fee; only the conversion branch changes it.
		tran.db.sink_node_fee_net = tran.db.fee_tran_net;
		// With no sink currency, or the transaction currency, the amounts are taken as they are.
		if (tran.db.sink_node_currency_code == null || tran.db.sink_node_currency_code.equals(tran.db.currency_code_tran))
		{
			tran.db.sink_node_amount_approved = tran.db.amount_tran_approved;
			tran.db.sink_node_cash_approved = tran.db.amount_cash_approved;
		}
		else if (msg != null && msg.isFieldSet(5) && tran.mem.sink_node.shouldConvertCurrency() == false)
		{
			// Field 5 is taken as it is when the sink node wants no conversion; a missing cash
			// amount (Double.MIN_VALUE) becomes 0.0.
			tran.db.sink_node_amount_approved = msg.getFieldAsDouble(5);
			tran.db.sink_node_cash_approved = tran.mem.getAdditionalAmount(null, "40", tran.db.sink_node_currency_code);
			if (tran.db.sink_node_cash_approved == Double.MIN_VALUE)
			{
				tran.db.sink_node_cash_approved = 0.0;
			}
		}
		else
		{
			// One rate converts amount, cash and fee alike.
			double rate = Currency.getRate(tran.db.sink_node_conversion_rate);
			tran.db.sink_node_amount_approved = Currency.convert(tran.db.amount_tran_approved, rate);
			tran.db.sink_node_cash_approved = Currency.convert(tran.db.amount_cash_approved, rate);
			tran.db.sink_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);
		}
		tran.db.sink_node_amount_final = tran.db.sink_node_amount_approved;
		tran.db.sink_node_cash_final = tran.db.sink_node_cash_approved;
	}

	/** The source node's approved amounts, in its currency. */
	void convertCurrencyToSource(Tran tran) throws Exception
	{
		if (tran.db.source_node_currency_code == null || tran.db.source_node_currency_code.equals(tran.db.currency_code_tran))
		{
			tran.db.source_node_amount_approved = tran.db.amount_tran_approved;
			tran.db.source_node_cash_approved = tran.db.amount_cash_approved;
			tran.db.source_node_fee_net = tran.db.fee_tran_net;
		}
		else if (tran.db.source_node_currency_code.equals(tran.db.sink_node_currency_code))
		{
			// Same currency as the sink node: the sink rate and amounts are reused, so
			// convertCurrencyFromSink must run first.
			tran.db.source_node_conversion_rate = tran.db.sink_node_conversion_rate;
			tran.db.source_node_amount_approved = tran.db.sink_node_amount_approved;
			tran.db.source_node_cash_approved = tran.db.sink_node_cash_approved;
			tran.db.source_node_fee_net = tran.db.sink_node_fee_net;
		}
		else
		{
			double rate = Currency.getRate(tran.db.source_node_conversion_rate);
			tran.db.source_node_amount_approved = Currency.convert(tran.db.amount_tran_approved, rate);
			tran.db.source_node_cash_approved = Currency.convert(tran.db.amount_cash_approved, rate);
			tran.db.source_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);
		}
		tran.db.source_node_amount_final = tran.db.source_node_amount_approved;
		tran.db.source_node_cash_final = tran.db.source_node_cash_approved;
	}

	/**
	 * Sets the final amounts and the next state of an answered request, sends the control node
	 * notifications it needs and stores the transaction.
	 *
	 * @param response_source RSP_ONLINE when the sink node answered, otherwise the request was
	 *                        authorized locally
	 */
	void processBeforeResponding(Tran tran, int response_source) throws Exception
	{
		boolean approved = Iso8583.RspCode.isApprove(tran.db.rsp_code_req_rsp);
		if (approved)
		{
			tran.db.amount_tran_final = tran.db.amount_tran_approved;
			tran.db.amount_cash_final = tran.db.amount_cash_approved;
		}
		else
		{
			tran.zeroFinalAmountsAndNetFees();
		}
		initImpactAmounts(tran, approved);

		// A decline notifies a different set of control nodes.
		List<SinkNode> control_nodes = approved ? tran.getControlNodesToBeNotified() : tran.getControlNodesToBeNotifiedOfDeclinedReq();
		if (control_nodes != null && !control_nodes.isEmpty())
		{
			tran.indicateControlNodeNotifications(control_nodes);
		}

		// Notifications indicated earlier, for example by an advice, also count here, not only the
		// list above.
		if (tran.isControlNodeNotificationsIndicated())
		{
			tran.db.state = Tran.State._097_WF_NOTIFICATION_RSP;
			tran.sendControlNodeNotifications();
		}
		else
		{
			tran.db.state = getFinalState(tran, approved);
		}

		// A transaction already stored is updated; otherwise it is inserted.
		if (tran.hasBeenInserted())
		{
			Config.tran_cache.update(tran);
		}
		else
		{
			Config.tran_cache.insert(tran);
		}
	}

	/** The state an answered request ends in. */
	protected int getFinalState(Tran tran, boolean approved)
	{
		// Every answered request ends by default; EventHandlerOnlineTran lets an approved draft
		// capture wait for upload.
		return Tran.State._099_END;
	}

	/** What the transaction moves at the switch (0 when declined or not financial). */
	protected abstract void initImpactAmounts(Tran tran, boolean approved);
}
