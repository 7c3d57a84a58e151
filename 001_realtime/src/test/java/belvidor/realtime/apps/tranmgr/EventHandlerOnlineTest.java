package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * A response from a sink node whose currency is not the transaction's: the sink node's amounts and
 * net fee are converted at the sink node's rate.
 */
class EventHandlerOnlineTest
{
	@Test
	void theSinkNetFeeIsConvertedLikeTheSinkAmounts() throws Exception
	{
		Tran tran = new Tran();
		tran.db.currency_code_tran = "840";
		tran.db.sink_node_currency_code = "978";
		// 2.000000
		tran.db.sink_node_conversion_rate = "62000000";
		tran.db.amount_tran_approved = 10000;
		tran.db.amount_cash_approved = 0;
		tran.db.fee_tran_net = 150;

		new EventHandlerOnlineTran().convertCurrencyFromSink(null, tran);

		// 10000 at the rate of 2.000000 gives 20000.
		assertEquals(20000.0, tran.db.sink_node_amount_final);
		// The net fee takes the same rate: 150 becomes 300.
		assertEquals(300.0, tran.db.sink_node_fee_net);
	}
}
