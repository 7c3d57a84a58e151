package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.extract.ExternalProcessingInfo;
import belvidor.realtime.sdk.extract.ExternalProcessingTranState;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.xml.iccdata.IccData;

/**
 * The view of a transaction in flight that the authorizers and the transaction profile rules
 * get: its fields, read from the transaction.
 */
public class AuthorizingTranProxy
{
	final Tran tran;

	AuthorizingTranProxy (Tran tran)
	{
		this.tran = tran;
	}

	public long getTranNr ()					{ return tran.db.tran_nr; }
	public int getMsgType ()					{ return tran.db.msg_type; }
	public int getMsgClass ()					{ return tran.db.msg_class; }
	public String getPan ()						{ return tran.db.pan; }
	public String getTranType ()				{ return tran.db.tran_type; }
	public String getExtendedTranType ()		{ return tran.db.extended_tran_type; }
	public String getMerchantType ()			{ return tran.db.merchant_type; }
	public String getTerminalOwner ()			{ return tran.db.terminal_owner; }
	public String getAccountId1 ()				{ return tran.db.account_id_1; }
	public String getAccountId2 ()				{ return tran.db.account_id_2; }
	public String getCustomerId ()				{ return tran.db.customer_id; }
	public String getRspCodeReqRsp ()			{ return tran.db.rsp_code_req_rsp; }
	public String getAbortRspCode ()			{ return tran.db.abort_rsp_code; }
	public String getSourceNodeName ()			{ return tran.db.source_node; }
	public String getSinkNodeDateSettlement ()	{ return tran.db.sink_node_date_settlement; }
	public Integer getParticipantId ()			{ return tran.mem.participant_id; }
	public SinkNode getSinkNode ()				{ return tran.mem.sink_node; }
	public boolean isResubmittedAdvice ()		{ return tran.isResubmittedAdvice (); }

	public StructuredData getStructuredDataReqInstance ()
	{
		return tran.db.getStructuredDataReqInstance ();
	}

	public IccData getRequestIccData () throws XBelvidor
	{
		return tran.db.getIccDataReq ();
	}

	public ExternalProcessingInfo getExternalProcessingInfo ()
	{
		return tran.db.external_processing_info;
	}

	/**
	 * The type of the external processing the transaction went through (the last one), or null.
	 */
	public String getExternalProcessingType ()
	{
		ExternalProcessingInfo info = tran.db.external_processing_info;
		if (info == null || info.getExternalProcessingTransactions () == null || info.getExternalProcessingTransactions ().isEmpty ())
		{
			return null;
		}
		ExternalProcessingTranState last = info.getExternalProcessingTransactions ().get (info.getExternalProcessingTransactions ().size () - 1);
		return last.getProcessingType ();
	}

	/** The message type of the original transaction; -1 when there is none. */
	public int getOriginalTranMsgType ()
	{
		Tran original_tran = tran.mem.getOriginalTran ();
		return (original_tran == null) ? -1 : original_tran.db.msg_type;
	}

	public String getOriginalTranSinkNodeDateSettlement ()
	{
		Tran original_tran = tran.mem.getOriginalTran ();
		return (original_tran == null) ? null : original_tran.db.sink_node_date_settlement;
	}

	/** The terminal type: position 12 of the POS data code (field 123), or null. */
	public String getTerminalType ()
	{
		String pos_data_code = tran.db.pos_data_code;
		return (pos_data_code == null || pos_data_code.length () < 12) ? null : pos_data_code.substring (11, 12);
	}

	/**
	 * Whether the transaction must be routed per application identifier: a chip transaction
	 * (request ICC data) when routes per AID are configured.
	 */
	public boolean isAidRoutingRequired ()
	{
		return tran.db.icc_data_req != null && Config.route_mgr != null && Config.route_mgr.hasAidRoutingFilters ();
	}
}
