package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.card.CardResult;
import belvidor.realtime.sdk.card.PricingGroup;
import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;

/**
 * What routing reads of a transaction.
 */
class RouteTranProxy
{
	final Tran			tran;
	private CardResult	card_result = null;

	RouteTranProxy (Tran tran)
	{
		this.tran = tran;
	}

	/**
	 * @return the node the transaction came from: its source node, or for a message of a sink node that
	 *         is routed back to a source node, the sink node
	 */
	String getSourceNodeName ()
	{
		// The order matters. When both nodes are set in memory, the source node wins. The name
		// stored with the transaction is used only when neither node is set.
		if (tran.mem.source_node != null)
		{
			return tran.mem.source_node.getNodeName ();
		}
		if (tran.mem.sink_node != null)
		{
			return tran.mem.sink_node.getNodeName ();
		}
		return tran.db.source_node;
	}

	String getReceivingInstId ()
	{
		return tran.db.receiving_inst;
	}

	String getRoutingGroup ()
	{
		return tran.mem.routing_group;
	}

	String getDCCProviderRoutingId ()
	{
		return tran.mem.dcc_provider_routing_id;
	}

	String getTranType ()
	{
		return tran.db.tran_type;
	}

	String getExtendedTranType ()
	{
		return tran.db.extended_tran_type;
	}

	/** @return the message class, or null if the transaction has none */
	Integer getMsgClass ()
	{
		// A stored message class of 0 means none, so it becomes null rather than Integer 0.
		return (tran.db.msg_class == 0) ? null : Integer.valueOf (tran.db.msg_class);
	}

	String getMerchantType ()
	{
		return tran.db.merchant_type;
	}

	/** @return the PAN entry mode of the POS entry mode, or null if the transaction has none */
	String getPanEntryMode () throws XFieldUnableToConstruct
	{
		return (tran.db.pos_entry_mode == null) ? null : new PosEntryMode (tran.db.pos_entry_mode).getPanEntryMode ();
	}

	/** @return the (from) account type of the transaction, "00" (default) if it has none */
	String getAccountType ()
	{
		// A missing from account counts as "00". affectsDebitAccount treats "00" as debit.
		return (tran.db.from_account == null) ? "00" : tran.db.from_account;
	}

	/** Credit account (30). */
	boolean isCreditAccountType ()
	{
		return "30".equals (getAccountType ());
	}

	/** Savings (10) or cheque (20) account. */
	boolean isDebitAccountType ()
	{
		return "10".equals (getAccountType ()) || "20".equals (getAccountType ());
	}

	boolean affectsCreditAccount ()
	{
		return isCreditAccountType ();
	}

	/** A savings, cheque or default account. */
	boolean affectsDebitAccount ()
	{
		// Unlike isDebitAccountType, this also counts the default "00" as debit.
		return isDebitAccountType () || "00".equals (getAccountType ());
	}

	/**
	 * @return the card schemes of the card's BINs (looked up once)
	 */
	CardResult getCardResult ()
	{
		// This is built once, with the PAN, expiry date and account type as they are at first use.
		// Later changes to them are not seen through this proxy.
		if (card_result == null)
		{
			card_result = Config.cards_config_mgr.createCardResult (tran.db.pan, tran.db.expiry_date, getAccountType ());
		}
		return card_result;
	}

	/**
	 * @return the pricing group of the card acceptor, else that of the source node, or null
	 */
	PricingGroup getPricingGroup ()
	{
		// A card acceptor without its own pricing group falls back to the source node's pricing
		// group. With no source node, the result is null.
		if (tran.mem.card_acceptor != null && tran.mem.card_acceptor.getPricingGroup () != null)
		{
			return tran.mem.card_acceptor.getPricingGroup ();
		}
		return (tran.mem.source_node == null) ? null : tran.mem.source_node.getPricingGroup ();
	}

	double getAmountTranRequested ()
	{
		return tran.db.amount_tran_requested;
	}

	double getAmountCashRequested ()
	{
		return tran.db.amount_cash_requested;
	}

	double getSourceNodeAmountRequested ()
	{
		return tran.db.source_node_amount_requested;
	}

	double getSourceNodeCashRequested ()
	{
		return tran.db.source_node_cash_requested;
	}

	boolean isTranCurrencyInTargetCurrency (Currency target_currency)
	{
		// A missing currency on either side counts as no match, not as an error.
		return tran.db.currency_code_tran != null && target_currency != null
			&& target_currency.equals (new Currency (tran.db.currency_code_tran));
	}

	boolean isSourceNodeCurrencyInTargetCurrency (Currency target_currency)
	{
		return tran.db.source_node_currency_code != null && target_currency != null
			&& target_currency.equals (new Currency (tran.db.source_node_currency_code));
	}

	/**
	 * @return whether the transaction carries the currency of the pricing group rules
	 */
	boolean hasPricingGroupCurrency ()
	{
		Currency target_currency = belvidor.realtime.sdk.card.PricingGroupRule.getCurrencyCode ();
		// A match in either the transaction currency or the source node currency is enough.
		return isTranCurrencyInTargetCurrency (target_currency) || isSourceNodeCurrencyInTargetCurrency (target_currency);
	}

	@Override
	public String toString ()
	{
		return tran.toString ();
	}
}
