package belvidor.realtime.apps.tranmgr;

import java.util.Enumeration;

import belvidor.realtime.sdk.currency.Currency;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrIgnoreResponseMsg;
import belvidor.realtime.sdk.message.bitmap.StructuredData;

/**
 * This class provides default processing for response messages: the transaction is found by the
 * switch key the Transaction Manager sent (private field 2), the response is checked against the
 * state and request of the transaction, and late or unexpected responses are ignored.
 */
abstract class EventHandlerResponseMessage extends EventHandlerMessage
{
	/**
	 * Created on first use and then reused by this handler instance.
	 */
	private ConvertCurrencyFromSinkAmountsHandler cached_from_sink_currency_handler = null;

	/** Responses are accepted from Sink Nodes only. */
	@Override
	protected void validateNode(Node node, TranmgrMsg msg)
	{
		// Any node other than a sink node fails with XTmNodeMsgTypeMismatch.
		if (node instanceof SinkNode == false)
		{
			throw new XTmNodeMsgTypeMismatch(node, msg);
		}
	}

	/**
	 * Reads the transaction the response belongs to. Null (nothing to process) when it is not
	 * found or the response is not the one the transaction waits for.
	 */
	@Override
	protected Tran createTran(Node node, TranmgrMsg msg) throws Exception
	{
		// Private field 2 carries the switch key the Transaction Manager sent with the request.
		String switch_key = msg.getPrivField(2);
		Tran tran = null;
		try
		{
			tran = Config.tran_cache.getWithSinkNodeKey(switch_key);
		}
		catch (XTmTranNotFound e)
		{
			// Returning null stops processing; the event is recorded and the hook is called first.
			EventRecorder.recordEvent(e);
			handleTranNotFound(switch_key, node, msg);
			return null;
		}

		if (!isValidResponse(node, msg, tran))
		{
			// A response that does not match is recorded as ignored, and the transaction is left
			// unchanged.
			processLateResponse(tran, msg, node);
			return null;
		}

		// Only a valid response replaces the transaction's message and stops the sink node's
		// timer.
		tran.msg = msg;
		notifyResponseReceived(tran);
		return tran;
	}

	/** Called when no transaction has the switch key of the response. */
	protected void handleTranNotFound(String switch_key, Node node, TranmgrMsg msg) throws Exception
	{
	}

	protected abstract boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception;

	/**
	 * A response is valid when the transaction waits in the given state for the response to a
	 * request of the given message type (a repeat counts as the request), sent to this node.
	 */
	protected boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran, int expected_state, int request_msg_type) throws Exception
	{
		if (tran.db.state != expected_state)
		{
			return false;
		}
		// Clearing the lowest bit makes a repeat count as its request: 0x0201 & ~0x1 = 0x0200, and
		// 0x0221 gives 0x0220.
		if ((tran.db.msg_type & ~0x1) != request_msg_type)
		{
			return false;
		}
		// A null node accepts the response. Otherwise the node must be a control node, or be named
		// as the sink or source node (case ignored).
		return node == null || tran.isControlNode(node.getNodeName())
			|| node.getNodeName().equalsIgnoreCase(tran.db.sink_node)
			|| node.getNodeName().equalsIgnoreCase(tran.db.source_node);
	}

	/** A response that the transaction no longer waits for is recorded and ignored. */
	protected void processLateResponse(Tran tran, TranmgrMsg msg, Node node) throws Exception
	{
		TranmgrIgnoreResponseMsg event_record = new TranmgrIgnoreResponseMsg(
			new AContext[] { node.getAsContext(), new MessageContext(msg.getMsgType()), new TransactionContext(tran.db) },
			new String[] { Integer.toString(tran.db.state) });
		event_record.setData(msg.getBinaryEventData());
		EventRecorder.recordEvent(event_record);
	}

	/** Stops the node's timer for the transaction. */
	protected void notifyResponseReceived(Tran tran) throws Exception
	{
		if (tran.mem.sink_node != null)
		{
			tran.mem.sink_node.notifyResponseReceived(tran);
		}
	}

	/** The sink node answered that it (or the issuer behind it) is unavailable. */
	protected boolean isSinkNodeUnavailableMsg(TranmgrMsg msg, Tran tran) throws Exception
	{
		// Only "91" in field 39 counts; calling equals on the literal gives false when the field
		// is null.
		return "91".equals(msg.getField(39));
	}

	protected abstract void handleSinkNodeUnavailableMsg(TranmgrMsg msg, Tran tran) throws Exception;

	protected void updateReconEntityInfo(TranmgrMsg msg, Tran tran) throws Exception
	{
		tran.mem.sink_node.updateReconEntityInfo(tran, msg);
	}

	protected void authorizerPostAdviceResponse(TranmgrMsg msg, Tran tran) throws Exception
	{
	}

	protected void notifyAdviceResponseProcessed(TranmgrMsg msg, Tran tran) throws Exception
	{
	}

	/** Adds the structured data types of the message that the transaction does not hold yet. */
	protected String mergeStructuredData(String tran_structured_data, String msg_structured_data)
	{
		// When one side is null the other is returned, so both null gives null.
		if (tran_structured_data == null)
		{
			return msg_structured_data;
		}
		if (msg_structured_data == null)
		{
			return tran_structured_data;
		}
		StructuredData tran_sd = new StructuredData();
		tran_sd.fromMsgString(tran_structured_data);
		StructuredData msg_sd = new StructuredData();
		msg_sd.fromMsgString(msg_structured_data);
		Enumeration enumeration = msg_sd.getTypeNames();
		while (enumeration.hasMoreElements())
		{
			String key = (String)enumeration.nextElement();
			// Types the transaction already holds win, and metadata entries are not copied as
			// types. With the transaction holding A and the message holding A and B, the result is
			// the transaction's A plus the message's B.
			if (tran_sd.get(key) == null && !tran_sd.isMetaData(key))
			{
				tran_sd.copyTypeWithMetaData(key, msg_sd);
			}
		}
		return tran_sd.toMsgString();
	}

	protected String getNonEmptyData(String data)
	{
		// Blank text counts as absent: "  " gives null.
		return (data == null || data.trim().length() == 0) ? null : data;
	}

	// =========================================================================
	// Currency conversion from the sink node's amounts
	// =========================================================================

	protected ConvertCurrencyFromSinkAmountsHandler newConvertCurrencyFromSinkAmountsHandler()
	{
		return new ConvertCurrencyFromSinkAmountsHandler();
	}

	protected ConvertCurrencyFromSinkAmountsHandler getConvertCurrencyFromSinkAmountsHandler()
	{
		if (cached_from_sink_currency_handler == null)
		{
			cached_from_sink_currency_handler = newConvertCurrencyFromSinkAmountsHandler();
		}
		return cached_from_sink_currency_handler;
	}

	protected void convertCurrencyFromSink(TranmgrMsg msg, Tran tran) throws Exception
	{
		getConvertCurrencyFromSinkAmountsHandler().convertCurrency(msg, tran);
	}

	/**
	 * This class provides default currency conversion from the sink node's amounts.
	 */
	protected class ConvertCurrencyFromSinkAmountsHandler
	{
		public void convertCurrency(TranmgrMsg msg, Tran tran) throws Exception
		{
			// The order sets precedence: the sink node's conversion flag first, then a missing
			// field 50, then the message's own amounts.
			if (tran.mem.sink_node.shouldConvertCurrency())
			{
				/* the sink node's amounts are the transaction amounts converted at its rate */
				convertFromTranAmounts(tran);
			}
			else if (!msg.isFieldSet(50))
			{
				/* no settlement currency, the sink amounts are the transaction amounts */
				copyFromTranAmounts(tran);
			}
			else
			{
				copyFromMessage(msg, tran);
			}
		}

		protected void convertFromTranAmounts(Tran tran) throws Exception
		{
			// One rate, taken from the stored conversion rate, is applied to all three amounts;
			// nothing is read from the message.
			double rate = Currency.getRate(tran.db.sink_node_conversion_rate);
			tran.db.sink_node_amount_final = Currency.convert(tran.db.amount_tran_final, rate);
			tran.db.sink_node_cash_final = Currency.convert(tran.db.amount_cash_final, rate);
			tran.db.sink_node_fee_net = Currency.convert(tran.db.fee_tran_net, rate);
		}

		protected void copyFromMessage(TranmgrMsg msg, Tran tran) throws Exception
		{
			tran.db.sink_node_currency_code = msg.getField(50);
			// Only fields present overwrite. Cash and fee amounts are not taken from the message
			// here and keep their earlier values.
			if (msg.isFieldSet(9))
			{
				tran.db.sink_node_conversion_rate = msg.getField(9);
			}
			if (msg.isFieldSet(16))
			{
				tran.db.sink_node_date_conversion = msg.getField(16);
			}
			if (msg.isFieldSet(5))
			{
				tran.db.sink_node_amount_final = msg.getFieldAsDouble(5);
			}
		}

		protected void copyFromTranAmounts(Tran tran) throws Exception
		{
			tran.db.sink_node_amount_final = tran.db.amount_tran_final;
			tran.db.sink_node_cash_final = tran.db.amount_cash_final;
			tran.db.sink_node_fee_net = tran.db.fee_tran_net;
		}
	}
}
