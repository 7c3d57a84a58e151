/*
 * Exception that wraps a TranExtractNoMatchingTransFound event built from the extract's criteria.
 */
package belvidor.realtime.sdk.extract;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.TranExtractNoMatchingTransFound;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * No transaction matched the criteria of an extract.
 */
public class XExtractNoMatchingTrans extends XBelvidor
{
	/**
	 * The criteria of the extract.
	 */
	public XExtractNoMatchingTrans(String pan, String source_node, String card_acceptor_id_code, String terminal_id,
		String msg_types, String rsp_codes, Double amount, int amount_type, String acquirer_id, String tran_types)
	{
		// PAN, source node and card acceptor go in as contexts; the other criteria go in as
		// positional parameters, with amount_type boxed and four null slots before tran_types,
		// which puts tran_types at index 10.
		super(new TranExtractNoMatchingTransFound(
			new AContext[] { new PanContext(pan), new SourceNodeContext(source_node), new CardAcceptorContext(card_acceptor_id_code) },
			new Object[] { terminal_id, msg_types, rsp_codes, amount, Integer.valueOf(amount_type), acquirer_id, null, null,
				null, null, tran_types }));
	}

	private static final long serialVersionUID = 1L;
}
