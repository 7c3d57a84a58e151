package belvidor.realtime.apps.tranmgr;

import java.sql.Date;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrOnDemandCutoverError;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.cutoverdata.CutoverData;

/**
 * Handles an acquirer reconciliation request by answering at once with the totals of the matching
 * batch; the request is never forwarded online.
 */
class EventHandlerAcquirerReconReq extends EventHandlerReqReqMessage
{
	@Override
	protected void processTran (TranmgrMsg msg, Tran tran) throws Exception
	{
		initTraceFlags (msg, tran);
		copyFieldsFromMsgToTran (msg, tran);

		// Resolves the batch from the settlement date in the request, or from the current batch,
		// before the response is built.
		respond (tran);
	}

	// respond. Always completes successfully (except if response could not be sent).
	// in:
	// - tran : local tran mem
	// - node : sender of request
	// - batch : batch object (ususally current batch)
	// - date_settlement : date on which totals should be reported
	protected void
	respond (Tran tran, Node node, Batch batch, String date_settlement) throws Exception
	{
		TranmgrMsg send_msg = new TranmgrMsg();

		// Set request response message type
		if (tran.msg.getMsgType() != 1282 &&
		    tran.msg.getMsgType() != 1283)
		{
			send_msg.putMsgType(1296);
		}
		else
		{
			send_msg.putMsgType(1298);
		}
		// add common fields from recon request to response
		send_msg.copyFieldFrom (7, tran.msg);	//transmission date/time
		send_msg.copyFieldFrom (11, tran.msg);	// system trace audit nr
		send_msg.copyFieldFrom (12, tran.msg);
		send_msg.copyFieldFrom (13, tran.msg);
		send_msg.copyFieldFrom (15, tran.msg);	 // settlement date
		send_msg.copyFieldFrom (32, tran.msg);	 // acquiring institution id
		send_msg.copyFieldFrom (41, tran.msg);	 // card acceptor term id
		send_msg.copyFieldFrom (42, tran.msg);	 // card acceptor id code
		// When the request carries no currency code, the node's own currency code is used so the
		// response always has field 50.
		if (tran.msg.getField (50) == null)
			send_msg.putField (50, node.getCurrencyCode (tran));
		else
			send_msg.copyFieldFrom (50, tran.msg);	 // currency code
		send_msg.copyFieldFrom (59, tran.msg);
		send_msg.copyFieldFrom (127, tran.msg);	 // private data

		// An on demand request for ISO 20022 totals is declined with response code "06", and an
		// event is recorded, even when a batch exists.
		if (isRequestForIso20022Totals (tran.msg))
		{
			// on demand request for totals is not supported
			send_msg.putField (39, "06");
			send_msg.putField (66, "3");
			send_msg.putPrivField (37, "5000");
			EventRecorder.recordEvent (new TranmgrOnDemandCutoverError (
				new AContext[] {node.getAsContext()},
				new String[] {"Not available", "On Demand request for Totals not supported."}));
		}
		else if (batch == null)
		{
			// batch not found
			send_msg.putField (39, "25");
		}
		else
		{
			// get totals from batch object
			BatchTotals totals = batch.getTotals();

			// Response code "00" is sent only when a batch was found; a missing batch gives "25".
			send_msg.putField (39, "00");
			// Update (returned) settlement date to be same as requested
			send_msg.putField (15, date_settlement);

			// When the batch has no settlement code, "0" is sent in field 66.
			if(batch.getSettlementCode() != null)
				send_msg.putField (66, batch.getSettlementCode());
			else
				send_msg.putField(66, "0");

			send_msg.putAmount (74, 		totals.getNrCredits());
			send_msg.putAmount (75, 	totals.getNrCreditsDueToReversals());
			send_msg.putAmount (76, 		totals.getNrDebits());
			send_msg.putAmount (77, 	totals.getNrDebitsDueToReversals());
			send_msg.putAmount (78, 	totals.getNrTransfers());
			send_msg.putAmount (79, totals.getNrTransfersReversals());
			send_msg.putAmount (80, 	totals.getNrInquiries());
			send_msg.putAmount (81,totals.getNrAuthorizations());
			send_msg.putAmount (82,  totals.getAmountOfCreditProcessingFees());
			send_msg.putAmount (83,  totals.getAmountOfCreditTransactionFees());
			send_msg.putAmount (84,   totals.getAmountOfDebitProcessingFees());
			send_msg.putAmount (85,   totals.getAmountOfDebitTransactionFees());
			send_msg.putSettleAmount(86, 		totals.getAmountOfCredits());
			send_msg.putSettleAmount(87, 	totals.getAmountOfCreditsDueToReversals());
			send_msg.putSettleAmount(88, 		totals.getAmountOfDebits());
			send_msg.putSettleAmount(89, 	totals.getAmountOfDebitsDueToReversals());
			// Payment counts go in fields 118 and 119 as strings, converted from doubles to a
			// width of 10.
			send_msg.putField (118, Convert.fromDoubleToString(totals.getNrPayments(), 10));
			send_msg.putField (119, Convert.fromDoubleToString(totals.getNrPaymentsDueToReversals(), 10));
			// The net amount is written with a sign because the net reconciliation amount can be
			// negative.
			send_msg.putSignedSettleAmount (97, totals.getNetReconciliationAmount());
		}

		// send response
		node.send (tran, send_msg);
	}

	//**************************************************************************************
	// Helper Methods
	//**************************************************************************************

	// validate node
	@Override
	protected void validateNode (Node node, TranmgrMsg msg)
	{
		// allow anything
	}

	// create a tran mem
	@Override
	protected Tran createTran (Node node, TranmgrMsg msg) throws Exception
	{
		// The node that sent the request becomes the tran's source node or its sink node; getNode
		// reads the link back in the same order.
		Tran tran = new Tran();
		tran.msg = msg;

		// link to nodes
		if (node instanceof SourceNode)
			tran.mem.source_node = (SourceNode) node;
		else
			tran.mem.sink_node = (SinkNode) node;

		return tran;
	}

	// copies the fields from message to tran
	protected void copyFieldsFromMsgToTran (TranmgrMsg msg, Tran tran)
		throws Exception
	{
		tran.db.msg_type = msg.getMsgType();
		tran.db.msg_class	= msg.getMsgClass();
		tran.db.acquiring_inst = msg.getField(32);
		tran.db.card_acceptor_term_id = msg.getField(41);
		tran.db.card_acceptor_id_code = msg.getField(42);
		// The sink node copies mirror the acquirer fields because this request has no separate
		// sink side.
		tran.db.sink_node_acquiring_inst = tran.db.acquiring_inst;
		tran.db.sink_node_card_acceptor_id = tran.db.card_acceptor_id_code;

		tran.db.originating_remote_address = msg.getPrivField(41);
		tran.db.sink_node_card_acceptor_term_id = tran.db.card_acceptor_term_id;
	}

	// EventHandler class common functionality override / specialization
	//**************************************************************************************
	@Override
	protected void respond (Tran tran) throws Exception
	{
		// Both values stay null when the batch lookup throws XBatchNotFound; the response then
		// carries code "25".
		String date_settlement	= null;
		Batch batch 			= null;

		// get the node of this request
		Node node = getNode (tran);

		// get the recon entity relevant to this tran
		ReconEntity recon_entity = node.getReconEntity (tran, tran.msg);

		// get batch
		try
		{
			date_settlement = tran.msg.getField(15);
			if (date_settlement != null)
			{
				// get batch
				String yyyy_mm_dd = DateTime.getYYYY (DateTime.getYY (date_settlement.substring (0, 2))) + date_settlement;
				DateTime d = new DateTime ("yyyyMMdd", yyyy_mm_dd);
				Date date = d.toSqlDate();
				batch = recon_entity.getBatchBySettlementDate (date);
			}
			else
			{
				// get current batch
				Batch current_batch = recon_entity.getCurrentBatchIfOpen();
				// When no batch is open, one is created, so a request without a settlement date
				// always resolves to a batch.
				if (current_batch == null)
					current_batch = recon_entity.createBatch();

				// get batch
				Date date = new DateTime (current_batch.getSettlementDate()).toSqlDate();
				batch = recon_entity.getBatchBySettlementDate (date);

				// adjust date_settlement
				date_settlement = batch.getSettlementDateAsString();
			}
		}
		catch (XBatchNotFound xb) {}

		respond (tran, node, batch, date_settlement);
	}

	@Override
	protected TranmgrMsg buildOnlineMsg (Tran tran) throws Exception
	{
		// Reconciliation requests are answered locally only; building an online message always
		// fails.
		throw new XSoftwareFailure ("An 0500 can not be sent 'online'");
	}


	// helper methods
	//**************************************************************************************
	// get the node that send this reconciliation request
	private Node getNode (Tran tran)
	{
		if (tran.mem.source_node != null)
			return tran.mem.source_node;
		else
			return tran.mem.sink_node;
	}

	// determine if request should be treated as "On Demand" request for ISO 20022 settlement totals,
	// i.e. if the structured data contains cutover data with on demand info.
	private boolean isRequestForIso20022Totals (TranmgrMsg msg) throws XBelvidor, XXmlValidationFailed
	{
		// A request counts as on demand only when it carries cutover data with on demand info.
		CutoverData cutover_data = msg.getNonNullStructuredData().getCutoverData();

		if (cutover_data != null)
		{
			CutoverData.OnDemandInfo ondemand_info = cutover_data.getOnDemandInfo();
			return ondemand_info != null;
		}

		return false;
	}

}
