package belvidor.realtime.apps.tranmgr;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.extract.ATranProxy;
import belvidor.realtime.sdk.extract.TranProxyImpl;
import belvidor.realtime.sdk.message.bitmap.AccountTypeQualifiers;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmount;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmounts;
import belvidor.realtime.sdk.message.bitmap.AdditionalPosDataCode;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorAdditionalData;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorNameLocation;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;
import belvidor.realtime.sdk.message.bitmap.OriginalDataElements;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.rules.MatchResult;
import belvidor.realtime.sdk.util.IResource;
import belvidor.realtime.sdk.util.Processor;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.iccdata.IccData;

/**
 * A transaction in flight in the Transaction Manager: what is stored in the database (db), what
 * is only held in memory while the transaction is processed (mem) and the message that is being
 * processed (msg). The messages to the sink node, the control nodes and the source node are built
 * from the database fields, so that a transaction read back from the database (for example to
 * store and forward an advice) can be sent again.
 */
class Tran implements IResource
{
	//-------------------- states and reasons -------------------------------------------------

	/** The states of a transaction (see ATranProxy.State), with the Transaction Manager's groupings. */
	static class State extends ATranProxy.State
	{
		/** Whether the transaction waits in a store-and-forward queue for an advice response. */
		static boolean isSfwdState (int state)
		{
			// These are the three states in which a store-and-forward queue is still waiting for
			// the sink node's answer.
			return state == _004_WF_REV_ADV_RSP || state == _005_WF_ADV_RSP || state == _006_WF_RECONCILE_ADV_RSP;
		}
	}

	/** Why a transaction or a notification was aborted (db.abort_reason). */
	static class AbortReason
	{
		/**
		 * These values are stored in db.abort_reason, so renumbering them changes the meaning of
		 * stored transactions. Values 7 to 9 are unused.
		 */
		static final int COULD_NOT_ALLOC_RESOURCES		= 0;
		static final int SFWD_RSP_ERROR					= 1;
		static final int ABORTED_BY_OPERATOR			= 2;
		static final int AGED_AND_INCOMPLETE			= 3;
		static final int SFWD_UNDELIVERABLE				= 4;
		static final int ADV_DECLINED_BY_TM				= 5;
		static final int SFWD_UNDELIVERABLE_NO_REV		= 6;
		static final int DECLINED_BY_TM					= 10;

		/** The reason number, a hyphen and a description, for example "2-Aborted by operator". */
		static String getDescription (int abort_reason)
		{
			// A reason with no description still shows its number. For example, 7 gives
			// "7-<undefined>" and 10 gives "10-Declined by Transaction Manager".
			String desc = abort_reason + "-";
			switch (abort_reason)
			{
				case COULD_NOT_ALLOC_RESOURCES:		return desc + "Could not allocate resources";
				case SFWD_RSP_ERROR:				return desc + "Store and forward response error";
				case ABORTED_BY_OPERATOR:			return desc + "Aborted by operator";
				case AGED_AND_INCOMPLETE:			return desc + "Aged and incomplete";
				case SFWD_UNDELIVERABLE:			return desc + "Store and forward undeliverable";
				case ADV_DECLINED_BY_TM:			return desc + "Advice declined by Transaction Manager";
				case SFWD_UNDELIVERABLE_NO_REV:		return desc + "Store and forward undeliverable, not reversed";
				case DECLINED_BY_TM:				return desc + "Declined by Transaction Manager";
				default:							return desc + "<undefined>";
			}
		}
	}

	//-------------------- database fields ----------------------------------------------------

	/**
	 * The database fields of the transaction, with the updates the event handlers make from the
	 * messages they receive.
	 */
	static class Db extends TranProxyImpl
	{
		/** Track 2 and track 1 as stored: masked when the sensitive data is not kept. */
		String desensitized_track2 = null;
		String desensitized_track1 = null;

		/**
		 * These overrides change no behaviour. Redeclaring a protected setter here makes it
		 * callable from the whole tranmgr package.
		 */
		@Override
		protected void putProcessingCode (String processing_code) throws Exception
		{
			super.putProcessingCode (processing_code);
		}

		@Override
		protected void putAuthProfile (String auth_profile) throws Exception
		{
			super.putAuthProfile (auth_profile);
		}

		@Override
		protected void putAccountTypeQualifiers (String account_type_qualifiers) throws Exception
		{
			super.putAccountTypeQualifiers (account_type_qualifiers);
		}

		@Override
		protected void putCardAcceptorAdditionalDataFromTLV (String card_acceptor_additional_data_tlv)
		{
			super.putCardAcceptorAdditionalDataFromTLV (card_acceptor_additional_data_tlv);
		}

		//-------------------- ATranProxy's setters, open to the Transaction Manager's package

		@Override
		protected void putSourceNodeName (String source_node_name)
		{
			super.putSourceNodeName (source_node_name);
		}

		@Override
		protected void putSinkNodeName (String sink_node_name)
		{
			super.putSinkNodeName (sink_node_name);
		}

		@Override
		protected void putBankDetails (String bank_details)
		{
			super.putBankDetails (bank_details);
		}

		@Override
		protected void putTrack1 (String track1)
		{
			super.putTrack1 (track1);
		}

		@Override
		protected void putTrack2 (Track2 track2)
		{
			super.putTrack2 (track2);
		}

		@Override
		protected void putTrack2 (String track2)
		{
			super.putTrack2 (track2);
		}

		@Override
		protected void putPan (String pan)
		{
			super.putPan (pan);
		}

		@Override
		protected void putPanReference (String pan_reference)
		{
			super.putPanReference (pan_reference);
		}

		@Override
		protected void putPanEncrypted (String pan_encrypted)
		{
			super.putPanEncrypted (pan_encrypted);
		}

		@Override
		protected void putExpiryDate (String expiry_date)
		{
			super.putExpiryDate (expiry_date);
		}

		@Override
		protected void putProcessingCode (ProcessingCode processing_code)
		{
			super.putProcessingCode (processing_code);
		}

		@Override
		protected void putAmountTranRequested (double amount_tran_requested)
		{
			super.putAmountTranRequested (amount_tran_requested);
		}

		@Override
		protected void putAmountTranFinal (double amount_tran_final)
		{
			super.putAmountTranFinal (amount_tran_final);
		}

		@Override
		protected void putAmountTranApproved (double amount_tran_approved)
		{
			super.putAmountTranApproved (amount_tran_approved);
		}

		@Override
		protected void putAmountTranImpact (double amount_tran_impact)
		{
			super.putAmountTranImpact (amount_tran_impact);
		}

		@Override
		protected void putAmountCashRequested (double amount_cash_requested)
		{
			super.putAmountCashRequested (amount_cash_requested);
		}

		@Override
		protected void putAmountCashFinal (double amount_cash_final)
		{
			super.putAmountCashFinal (amount_cash_final);
		}

		@Override
		protected void putAmountCashApproved (double amount_cash_approved)
		{
			super.putAmountCashApproved (amount_cash_approved);
		}

		@Override
		protected void putAmountAvailable (double amount_available)
		{
			super.putAmountAvailable (amount_available);
		}

		@Override
		protected void putLedgerBalance (double ledger_balance)
		{
			super.putLedgerBalance (ledger_balance);
		}

		@Override
		protected void putTranNr (long tran_nr)
		{
			super.putTranNr (tran_nr);
		}

		@Override
		protected void putTranNrNext (long tran_nr_next)
		{
			super.putTranNrNext (tran_nr_next);
		}

		@Override
		protected void putExtendedPaymentCode (String extended_payment_code)
		{
			super.putExtendedPaymentCode (extended_payment_code);
		}

		@Override
		protected void putTranNrPrev (long tran_nr_prev)
		{
			super.putTranNrPrev (tran_nr_prev);
		}

		@Override
		protected void putAuthIdRsp (String auth_id_rsp)
		{
			super.putAuthIdRsp (auth_id_rsp);
		}

		@Override
		protected void putRspCodeReqRsp (String rsp_code_req_rsp)
		{
			super.putRspCodeReqRsp (rsp_code_req_rsp);
		}

		@Override
		protected void putControlNodeName (String control_node_name)
		{
			super.putControlNodeName (control_node_name);
		}

		@Override
		protected void putRspCodeCmp (String rsp_code_cmp)
		{
			super.putRspCodeCmp (rsp_code_cmp);
		}

		@Override
		protected void putRspCodeRev (String rsp_code_rev)
		{
			super.putRspCodeRev (rsp_code_rev);
		}

		@Override
		protected void putExtendedResponseCodeReqRsp (String extended_response_code_req_rsp)
		{
			super.putExtendedResponseCodeReqRsp (extended_response_code_req_rsp);
		}

		@Override
		protected void putExtendedResponseCodeRev (String extended_response_code_rev)
		{
			super.putExtendedResponseCodeRev (extended_response_code_rev);
		}

		@Override
		protected void putExtendedResponseCodeAbort (String extended_response_code_abort)
		{
			super.putExtendedResponseCodeAbort (extended_response_code_abort);
		}

		@Override
		protected void putMerchantType (String merchant_type)
		{
			super.putMerchantType (merchant_type);
		}

		@Override
		protected void putPosEntryMode (PosEntryMode pos_entry_mode)
		{
			super.putPosEntryMode (pos_entry_mode);
		}

		@Override
		protected void putPosEntryMode (String pos_entry_mode)
		{
			super.putPosEntryMode (pos_entry_mode);
		}

		@Override
		protected void putPosConditionCode (String pos_condition_code)
		{
			super.putPosConditionCode (pos_condition_code);
		}

		@Override
		protected void putSinkNodeReqSysTrace (String sink_node_req_sys_trace)
		{
			super.putSinkNodeReqSysTrace (sink_node_req_sys_trace);
		}

		@Override
		protected void putSinkNodeAdvSysTrace (String sink_node_adv_sys_trace)
		{
			super.putSinkNodeAdvSysTrace (sink_node_adv_sys_trace);
		}

		@Override
		protected void putSinkNodeRevSysTrace (String sink_node_rev_sys_trace)
		{
			super.putSinkNodeRevSysTrace (sink_node_rev_sys_trace);
		}

		@Override
		protected void putTimeLocal (String time_local)
		{
			super.putTimeLocal (time_local);
		}

		@Override
		protected void putDateLocal (String date_local)
		{
			super.putDateLocal (date_local);
		}

		@Override
		protected void putRetrievalRefNr (String retrieval_ref_nr)
		{
			super.putRetrievalRefNr (retrieval_ref_nr);
		}

		@Override
		protected void putRecordId (String record_id)
		{
			super.putRecordId (record_id);
		}

		@Override
		protected void putCardAcceptorTermId (String card_acceptor_term_id)
		{
			super.putCardAcceptorTermId (card_acceptor_term_id);
		}

		@Override
		protected void putExtendedCardAcceptorTermId (String extended_card_acceptor_term_id)
		{
			super.putExtendedCardAcceptorTermId (extended_card_acceptor_term_id);
		}

		@Override
		protected void putCardAcceptorIdCode (String card_acceptor_id_code)
		{
			super.putCardAcceptorIdCode (card_acceptor_id_code);
		}

		@Override
		protected void putExtendedCardAcceptorId (String extended_card_acceptor_id)
		{
			super.putExtendedCardAcceptorId (extended_card_acceptor_id);
		}

		@Override
		protected void putCardAcceptorNameLocation (String card_acceptor_name_location)
		{
			super.putCardAcceptorNameLocation (card_acceptor_name_location);
		}

		@Override
		protected void putCardSeqNr (String card_seq_nr)
		{
			super.putCardSeqNr (card_seq_nr);
		}

		@Override
		protected void putCardProduct (String card_product)
		{
			super.putCardProduct (card_product);
		}

		@Override
		protected void putOriginalNode (String original_node)
		{
			super.putOriginalNode (original_node);
		}

		@Override
		protected void putAuthType (String auth_type)
		{
			super.putAuthType (auth_type);
		}

		@Override
		protected void putAuthReason (String auth_reason)
		{
			super.putAuthReason (auth_reason);
		}

		@Override
		protected void putAuthLifeCycle (String auth_life_cycle)
		{
			super.putAuthLifeCycle (auth_life_cycle);
		}

		@Override
		protected void putAuthorizingInst (String authorizing_inst)
		{
			super.putAuthorizingInst (authorizing_inst);
		}

		@Override
		protected void putAuthProfile (AuthProfile auth_profile)
		{
			super.putAuthProfile (auth_profile);
		}

		@Override
		protected void putReceivingInst (String receiving_inst)
		{
			super.putReceivingInst (receiving_inst);
		}

		@Override
		protected void putAdditionalRspData (String additional_rsp_data)
		{
			super.putAdditionalRspData (additional_rsp_data);
		}

		@Override
		protected void putFeeTran (double fee_tran)
		{
			super.putFeeTran (fee_tran);
		}

		@Override
		protected void putFeeTranProc (double fee_tran_proc)
		{
			super.putFeeTranProc (fee_tran_proc);
		}

		@Override
		protected void putFeeTranOriginal (double fee_tran_original)
		{
			super.putFeeTranOriginal (fee_tran_original);
		}

		@Override
		protected void putCurrencyCodeTran (String currency_code_tran)
		{
			super.putCurrencyCodeTran (currency_code_tran);
		}

		@Override
		protected void putSourceNodeConversionRate (String source_node_conversion_rate)
		{
			super.putSourceNodeConversionRate (source_node_conversion_rate);
		}

		@Override
		protected void putSourceNodeCurrencyCode (String source_node_currency_code)
		{
			super.putSourceNodeCurrencyCode (source_node_currency_code);
		}

		@Override
		protected void putSourceNodeAmountRequested (double source_node_amount_requested)
		{
			super.putSourceNodeAmountRequested (source_node_amount_requested);
		}

		@Override
		protected void putSourceNodeAmountFinal (double source_node_amount_final)
		{
			super.putSourceNodeAmountFinal (source_node_amount_final);
		}

		@Override
		protected void putSourceNodeAmountApproved (double source_node_amount_approved)
		{
			super.putSourceNodeAmountApproved (source_node_amount_approved);
		}

		@Override
		protected void putSourceNodeAmountImpact (double source_node_amount_impact)
		{
			super.putSourceNodeAmountImpact (source_node_amount_impact);
		}

		@Override
		protected void putSourceNodeCashRequested (double source_node_cash_requested)
		{
			super.putSourceNodeCashRequested (source_node_cash_requested);
		}

		@Override
		protected void putSourceNodeCashFinal (double source_node_cash_final)
		{
			super.putSourceNodeCashFinal (source_node_cash_final);
		}

		@Override
		protected void putSourceNodeCashApproved (double source_node_cash_approved)
		{
			super.putSourceNodeCashApproved (source_node_cash_approved);
		}

		@Override
		protected void putSinkNodeAmountRequested (double sink_node_amount_requested)
		{
			super.putSinkNodeAmountRequested (sink_node_amount_requested);
		}

		@Override
		protected void putSinkNodeAmountFinal (double sink_node_amount_final)
		{
			super.putSinkNodeAmountFinal (sink_node_amount_final);
		}

		@Override
		protected void putSinkNodeAmountApproved (double sink_node_amount_approved)
		{
			super.putSinkNodeAmountApproved (sink_node_amount_approved);
		}

		@Override
		protected void putSinkNodeAmountImpact (double sink_node_amount_impact)
		{
			super.putSinkNodeAmountImpact (sink_node_amount_impact);
		}

		@Override
		protected void putSinkNodeCashRequested (double sink_node_cash_requested)
		{
			super.putSinkNodeCashRequested (sink_node_cash_requested);
		}

		@Override
		protected void putSinkNodeCashFinal (double sink_node_cash_final)
		{
			super.putSinkNodeCashFinal (sink_node_cash_final);
		}

		@Override
		protected void putSinkNodeCashApproved (double sink_node_cash_approved)
		{
			super.putSinkNodeCashApproved (sink_node_cash_approved);
		}

		@Override
		protected void putSinkNodeBatch (int sink_node_batch)
		{
			super.putSinkNodeBatch (sink_node_batch);
		}

		@Override
		protected void putSinkNodeReconciliationEntity (int sink_node_reconciliation_entity)
		{
			super.putSinkNodeReconciliationEntity (sink_node_reconciliation_entity);
		}

		@Override
		protected void putSinkNodeBatchException (boolean sink_node_batch_exception)
		{
			super.putSinkNodeBatchException (sink_node_batch_exception);
		}

		@Override
		protected void putSinkNodeConversionRate (String sink_node_conversion_rate)
		{
			super.putSinkNodeConversionRate (sink_node_conversion_rate);
		}

		@Override
		protected void putSinkNodeDateConversion (String sink_node_date_conversion)
		{
			super.putSinkNodeDateConversion (sink_node_date_conversion);
		}

		@Override
		protected void putSinkNodeDateSettlement (String sink_node_date_settlement)
		{
			super.putSinkNodeDateSettlement (sink_node_date_settlement);
		}

		@Override
		protected void putSinkNodeEchoData (String sink_node_echo_data)
		{
			super.putSinkNodeEchoData (sink_node_echo_data);
		}

		@Override
		protected void putSinkNodeForwardingInst (String sink_node_forwarding_inst)
		{
			super.putSinkNodeForwardingInst (sink_node_forwarding_inst);
		}

		@Override
		protected void putSinkNodeAcquiringInst (String sink_node_acquiring_inst)
		{
			super.putSinkNodeAcquiringInst (sink_node_acquiring_inst);
		}

		@Override
		protected void putSinkNodeRetentionData (String sink_node_retention_data)
		{
			super.putSinkNodeRetentionData (sink_node_retention_data);
		}

		@Override
		protected void putSinkNodeCardAcceptorIdCode (String sink_node_card_acceptor_id_code)
		{
			super.putSinkNodeCardAcceptorIdCode (sink_node_card_acceptor_id_code);
		}

		@Override
		protected void putSinkNodeCardAcceptorTermId (String sink_node_card_acceptor_term_id)
		{
			super.putSinkNodeCardAcceptorTermId (sink_node_card_acceptor_term_id);
		}

		@Override
		protected void putSinkNodeCurrencyCode (String sink_node_currency_code)
		{
			super.putSinkNodeCurrencyCode (sink_node_currency_code);
		}

		@Override
		protected void putSinkNodeFee (double sink_node_fee)
		{
			super.putSinkNodeFee (sink_node_fee);
		}

		@Override
		protected void putSinkNodeFeeProc (double sink_node_fee_proc)
		{
			super.putSinkNodeFeeProc (sink_node_fee_proc);
		}

		@Override
		protected void putSinkNodeFeeOriginal (double sink_node_fee_original)
		{
			super.putSinkNodeFeeOriginal (sink_node_fee_original);
		}

		@Override
		protected void putSinkNodeOriginalData (String sink_node_original_data)
		{
			super.putSinkNodeOriginalData (sink_node_original_data);
		}

		@Override
		protected void putSourceNodeSysTrace (String source_node_sys_trace)
		{
			super.putSourceNodeSysTrace (source_node_sys_trace);
		}

		@Override
		protected void putSourceNodeBatch (int source_node_batch)
		{
			super.putSourceNodeBatch (source_node_batch);
		}

		@Override
		protected void putSourceNodeReconciliationEntity (int source_node_reconciliation_entity)
		{
			super.putSourceNodeReconciliationEntity (source_node_reconciliation_entity);
		}

		@Override
		protected void putSourceNodeDateConversion (String source_node_date_conversion)
		{
			super.putSourceNodeDateConversion (source_node_date_conversion);
		}

		@Override
		protected void putSourceNodeDateSettlement (String source_node_date_settlement)
		{
			super.putSourceNodeDateSettlement (source_node_date_settlement);
		}

		@Override
		protected void putSourceNodeEchoData (String source_node_echo_data)
		{
			super.putSourceNodeEchoData (source_node_echo_data);
		}

		@Override
		protected void putSourceNodeForwardingInst (String source_node_forwarding_inst)
		{
			super.putSourceNodeForwardingInst (source_node_forwarding_inst);
		}

		@Override
		protected void putSourceNodeAcquiringInst (String source_node_acquiring_inst)
		{
			super.putSourceNodeAcquiringInst (source_node_acquiring_inst);
		}

		@Override
		protected void putSourceNodeRetentionData (String source_node_retention_data)
		{
			super.putSourceNodeRetentionData (source_node_retention_data);
		}

		@Override
		protected void putSourceNodeFee (double source_node_fee)
		{
			super.putSourceNodeFee (source_node_fee);
		}

		@Override
		protected void putSourceNodeFeeProc (double source_node_fee_proc)
		{
			super.putSourceNodeFeeProc (source_node_fee_proc);
		}

		@Override
		protected void putSourceNodeFeeOriginal (double source_node_fee_original)
		{
			super.putSourceNodeFeeOriginal (source_node_fee_original);
		}

		@Override
		protected void putSourceNodeBatchException (boolean source_node_batch_exception)
		{
			super.putSourceNodeBatchException (source_node_batch_exception);
		}

		@Override
		protected void putSourceNodeOriginalData (String source_node_original_data)
		{
			super.putSourceNodeOriginalData (source_node_original_data);
		}

		@Override
		protected void putSourceNodeAdditionalData (String source_node_additional_data)
		{
			super.putSourceNodeAdditionalData (source_node_additional_data);
		}

		@Override
		protected void putSourceNodeKey (String source_node_key)
		{
			super.putSourceNodeKey (source_node_key);
		}

		@Override
		protected void putSourceNodeOriginalKey (String source_node_original_key)
		{
			super.putSourceNodeOriginalKey (source_node_original_key);
		}

		@Override
		protected void putMsgReasonCodeReqIn (String msg_reason_code_req_in)
		{
			super.putMsgReasonCodeReqIn (msg_reason_code_req_in);
		}

		@Override
		protected void putInReqTimestamp (Timestamp in_req_timestamp)
		{
			super.putInReqTimestamp (in_req_timestamp);
		}

		@Override
		protected void putInReqRspTimeStamp (Timestamp in_req_rsp_time_stamp)
		{
			super.putInReqRspTimeStamp (in_req_rsp_time_stamp);
		}

		@Override
		protected void putMsgReasonCodeReqOut (String msg_reason_code_req_out)
		{
			super.putMsgReasonCodeReqOut (msg_reason_code_req_out);
		}

		@Override
		protected void putOutReqTimestamp (Timestamp out_req_timestamp)
		{
			super.putOutReqTimestamp (out_req_timestamp);
		}

		@Override
		protected void putOutReqRspTimestamp (Timestamp out_req_rsp_timestamp)
		{
			super.putOutReqRspTimestamp (out_req_rsp_timestamp);
		}

		@Override
		protected void putMsgReasonCodeRev (String msg_reason_code_rev)
		{
			super.putMsgReasonCodeRev (msg_reason_code_rev);
		}

		@Override
		protected void putInRevTimeStamp (Timestamp in_rev_time_stamp)
		{
			super.putInRevTimeStamp (in_rev_time_stamp);
		}

		@Override
		protected void putInRevRspTimeStamp (Timestamp in_rev_rsp_time_stamp)
		{
			super.putInRevRspTimeStamp (in_rev_rsp_time_stamp);
		}

		@Override
		protected void putOutRevTimestamp (Timestamp out_rev_timestamp)
		{
			super.putOutRevTimestamp (out_rev_timestamp);
		}

		@Override
		protected void putOutRevRspTimestamp (Timestamp out_rev_rsp_timestamp)
		{
			super.putOutRevRspTimestamp (out_rev_rsp_timestamp);
		}

		@Override
		protected void putInCmpTimeStamp (Timestamp in_cmp_time_stamp)
		{
			super.putInCmpTimeStamp (in_cmp_time_stamp);
		}

		@Override
		protected void putInCmpRspTimeStamp (Timestamp in_cmp_rsp_time_stamp)
		{
			super.putInCmpRspTimeStamp (in_cmp_rsp_time_stamp);
		}

		@Override
		protected void putOutCmpTimestamp (Timestamp out_cmp_timestamp)
		{
			super.putOutCmpTimestamp (out_cmp_timestamp);
		}

		@Override
		protected void putOutCmpRspTimestamp (Timestamp out_cmp_rsp_timestamp)
		{
			super.putOutCmpRspTimestamp (out_cmp_rsp_timestamp);
		}

		@Override
		protected void putInAdvTimeStamp (Timestamp in_adv_time_stamp)
		{
			super.putInAdvTimeStamp (in_adv_time_stamp);
		}

		@Override
		protected void putInAdvRspTimeStamp (Timestamp in_adv_rsp_time_stamp)
		{
			super.putInAdvRspTimeStamp (in_adv_rsp_time_stamp);
		}

		@Override
		protected void putOutAdvTimestamp (Timestamp out_adv_timestamp)
		{
			super.putOutAdvTimestamp (out_adv_timestamp);
		}

		@Override
		protected void putOutAdvRspTimestamp (Timestamp out_adv_rsp_timestamp)
		{
			super.putOutAdvRspTimestamp (out_adv_rsp_timestamp);
		}

		@Override
		protected void putMsgReasonCodeAdv (String msg_reason_code_adv)
		{
			super.putMsgReasonCodeAdv (msg_reason_code_adv);
		}

		@Override
		protected void putInReconAdvTimeStamp (Timestamp in_recon_adv_time_stamp)
		{
			super.putInReconAdvTimeStamp (in_recon_adv_time_stamp);
		}

		@Override
		protected void putOutReconAdvTimestamp (Timestamp out_recon_adv_timestamp)
		{
			super.putOutReconAdvTimestamp (out_recon_adv_timestamp);
		}

		@Override
		protected void putInReconAdvRspTimeStamp (Timestamp in_recon_adv_rsp_time_stamp)
		{
			super.putInReconAdvRspTimeStamp (in_recon_adv_rsp_time_stamp);
		}

		@Override
		protected void putOutReconAdvRspTimestamp (Timestamp out_recon_adv_rsp_timestamp)
		{
			super.putOutReconAdvRspTimestamp (out_recon_adv_rsp_timestamp);
		}

		@Override
		protected void putInNotifyAdvRspTimeStamp (Timestamp in_notify_adv_rsp_time_stamp)
		{
			super.putInNotifyAdvRspTimeStamp (in_notify_adv_rsp_time_stamp);
		}

		@Override
		protected void putOutNotifyAdvTimestamp (Timestamp out_notify_adv_timestamp)
		{
			super.putOutNotifyAdvTimestamp (out_notify_adv_timestamp);
		}

		@Override
		protected void putInActivAdvTimeStamp (Timestamp in_activ_adv_time_stamp)
		{
			super.putInActivAdvTimeStamp (in_activ_adv_time_stamp);
		}

		@Override
		protected void putInActivAdvRspTimeStamp (Timestamp in_activ_adv_rsp_time_stamp)
		{
			super.putInActivAdvRspTimeStamp (in_activ_adv_rsp_time_stamp);
		}

		@Override
		protected void putOutActivAdvTimestamp (Timestamp out_activ_adv_timestamp)
		{
			super.putOutActivAdvTimestamp (out_activ_adv_timestamp);
		}

		@Override
		protected void putOutActivAdvRspTimestamp (Timestamp out_activ_adv_rsp_timestamp)
		{
			super.putOutActivAdvRspTimestamp (out_activ_adv_rsp_timestamp);
		}

		@Override
		protected void putUserReserved1 (String user_reserved1)
		{
			super.putUserReserved1 (user_reserved1);
		}

		@Override
		protected void putTerminalOwner (String terminal_owner)
		{
			super.putTerminalOwner (terminal_owner);
		}

		@Override
		protected void putMsgType (int msg_type)
		{
			super.putMsgType (msg_type);
		}

		@Override
		protected void putMsgClass (int msg_class)
		{
			super.putMsgClass (msg_class);
		}

		@Override
		protected void putState (int state)
		{
			super.putState (state);
		}

		@Override
		protected void putStandIn (int stand_in)
		{
			super.putStandIn (stand_in);
		}

		@Override
		protected void putDraftCapture (int draft_capture)
		{
			super.putDraftCapture (draft_capture);
		}

		@Override
		protected void putCardAcceptorAdditionalData (CardAcceptorAdditionalData card_acceptor_additional_data) throws XBelvidor
		{
			super.putCardAcceptorAdditionalData (card_acceptor_additional_data);
		}

		@Override
		protected void putCardAcceptorAdditionalData (String card_acceptor_additional_data) throws XBelvidor
		{
			super.putCardAcceptorAdditionalData (card_acceptor_additional_data);
		}

		@Override
		protected void putPosData (String pos_data)
		{
			super.putPosData (pos_data);
		}

		@Override
		protected void putServiceRestrictionCode (ServiceRestrictionCode service_restriction_code)
		{
			super.putServiceRestrictionCode (service_restriction_code);
		}

		@Override
		protected void putServiceRestrictionCode (String service_restriction_code)
		{
			super.putServiceRestrictionCode (service_restriction_code);
		}

		@Override
		protected void putSponsorBank (String sponsor_bank)
		{
			super.putSponsorBank (sponsor_bank);
		}

		@Override
		protected void putCheckData (String check_data)
		{
			super.putCheckData (check_data);
		}

		@Override
		protected void putAbortReason (int abort_reason)
		{
			super.putAbortReason (abort_reason);
		}

		@Override
		protected void putAbortState (int abort_state)
		{
			super.putAbortState (abort_state);
		}

		@Override
		protected void putAbortTime (Timestamp abort_time)
		{
			super.putAbortTime (abort_time);
		}

		@Override
		protected void putAbortRspCode (String abort_rsp_code)
		{
			super.putAbortRspCode (abort_rsp_code);
		}

		@Override
		protected void putStructuredDataRsp (String structured_data_rsp)
		{
			super.putStructuredDataRsp (structured_data_rsp);
		}

		@Override
		protected void put3dSecureResult (String secure_3d_result)
		{
			super.put3dSecureResult (secure_3d_result);
		}

		@Override
		protected void putTranType (String tran_type)
		{
			super.putTranType (tran_type);
		}

		@Override
		protected void putTotalsGroup (String totals_group)
		{
			super.putTotalsGroup (totals_group);
		}

		@Override
		protected void putPosDataCode (PosDataCode pos_data_code)
		{
			super.putPosDataCode (pos_data_code);
		}

		@Override
		protected void putPosDataCode (String pos_data_code)
		{
			super.putPosDataCode (pos_data_code);
		}

		@Override
		protected void putPayee (String payee)
		{
			super.putPayee (payee);
		}

		@Override
		protected void putPayeeNameAndAddress (String payee_name_and_address)
		{
			super.putPayeeNameAndAddress (payee_name_and_address);
		}

		@Override
		protected void putPayerAccount (String payer_account)
		{
			super.putPayerAccount (payer_account);
		}

		@Override
		protected void putPosGeographicData (PosGeographicData pos_geographic_data)
		{
			super.putPosGeographicData (pos_geographic_data);
		}

		@Override
		protected void putPosGeographicData (String pos_geographic_data)
		{
			super.putPosGeographicData (pos_geographic_data);
		}

		@Override
		protected void putGmtDateTime (String gmt_date_time)
		{
			super.putGmtDateTime (gmt_date_time);
		}

		@Override
		protected void putCustomerId (String customer_id)
		{
			super.putCustomerId (customer_id);
		}

		@Override
		protected void putAdditionalPosDataCode (AdditionalPosDataCode additional_pos_data_code)
		{
			super.putAdditionalPosDataCode (additional_pos_data_code);
		}

		@Override
		protected void putAdditionalPosDataCode (String additional_pos_data_code)
		{
			super.putAdditionalPosDataCode (additional_pos_data_code);
		}

		@Override
		protected void putPosPinCaptureCode (String pos_pin_capture_code)
		{
			super.putPosPinCaptureCode (pos_pin_capture_code);
		}

		@Override
		protected void putStructuredDataReq (String structured_data_req)
		{
			super.putStructuredDataReq (structured_data_req);
		}

		@Override
		protected void putAuthIdRspLength (String auth_id_rsp_length)
		{
			super.putAuthIdRspLength (auth_id_rsp_length);
		}

		@Override
		protected void putServiceStationData (String service_station_data)
		{
			super.putServiceStationData (service_station_data);
		}

		@Override
		protected void putOriginatorAuthorizerSettlementDateReq (String originator_authorizer_settlement_date_req)
		{
			super.putOriginatorAuthorizerSettlementDateReq (originator_authorizer_settlement_date_req);
		}

		@Override
		protected void putOriginatorAuthorizerSettlementDateRsp (String originator_authorizer_settlement_date_rsp)
		{
			super.putOriginatorAuthorizerSettlementDateRsp (originator_authorizer_settlement_date_rsp);
		}

		@Override
		protected void putAddressVerificationData (String address_verification_data)
		{
			super.putAddressVerificationData (address_verification_data);
		}

		@Override
		protected void putCardVerificationResult (String card_verification_result)
		{
			super.putCardVerificationResult (card_verification_result);
		}

		@Override
		protected void putAddressVerificationResult (String address_verification_result)
		{
			super.putAddressVerificationResult (address_verification_result);
		}

		@Override
		protected void putAccountId1 (String account_id_1)
		{
			super.putAccountId1 (account_id_1);
		}

		@Override
		protected void putAccountId2 (String account_id_2)
		{
			super.putAccountId2 (account_id_2);
		}

		@Override
		protected void putIssuerNetworkId (String issuer_network_id)
		{
			super.putIssuerNetworkId (issuer_network_id);
		}

		@Override
		protected void putFromAccount (String from_account)
		{
			super.putFromAccount (from_account);
		}

		@Override
		protected void putToAccount (String to_account)
		{
			super.putToAccount (to_account);
		}

		@Override
		protected void putFileUpdateCode (String file_update_code)
		{
			super.putFileUpdateCode (file_update_code);
		}

		@Override
		protected void putFileUpdateName (String file_update_name)
		{
			super.putFileUpdateName (file_update_name);
		}

		@Override
		protected void putAccountTypeQualifiers (AccountTypeQualifiers account_type_qualifiers)
		{
			super.putAccountTypeQualifiers (account_type_qualifiers);
		}

		@Override
		protected void putUcafData (String ucaf_data)
		{
			super.putUcafData (ucaf_data);
		}

		@Override
		protected void putExtendedTranType (String extended_tran_type)
		{
			super.putExtendedTranType (extended_tran_type);
		}

		@Override
		protected void putAcquirerNetworkId (String acquirer_network_id)
		{
			super.putAcquirerNetworkId (acquirer_network_id);
		}

		@Override
		protected void putNotificationTrans (ArrayList<NotificationTran> notification_trans)
		{
			super.putNotificationTrans (notification_trans);
		}

		@Override
		protected void putIccDataReq (String icc_data_req)
		{
			super.putIccDataReq (icc_data_req);
		}

		@Override
		protected void putIccDataReq (IccData icc_data_req) throws Exception
		{
			super.putIccDataReq (icc_data_req);
		}

		@Override
		protected void putIccDataRsp (String icc_data_rsp) throws Exception
		{
			super.putIccDataRsp (icc_data_rsp);
		}

		@Override
		protected void putIccDataRsp (IccData icc_data_rsp) throws Exception
		{
			super.putIccDataRsp (icc_data_rsp);
		}

		/**
		 * A response carries the processing code under which the sink node authorized the
		 * transaction; it replaces the requested one when it is present.
		 */
		void updateProcessingCodeReceivedInResponse (String processing_code) throws Exception
		{
			// A response without a processing code keeps the requested one.
			if (processing_code != null)
			{
				putProcessingCode (processing_code);
			}
		}

		/**
		 * A response carries the authorization profile under which the sink node authorized the
		 * transaction; it replaces the requested one when it is present.
		 */
		void updateAuthProfileReceivedInResponse (String auth_profile) throws Exception
		{
			// A response without an authorization profile keeps the requested one.
			if (auth_profile != null)
			{
				putAuthProfile (auth_profile);
			}
		}

		/**
		 * The response code under which an issuer file update is held: the response code of the
		 * request, or 00 when there is none.
		 */
		String getHoldResponseCode ()
		{
			return (rsp_code_req_rsp == null) ? "00" : rsp_code_req_rsp;
		}

		/**
		 * Whether the transaction was authorized, so that the persist-until-authorized structured
		 * data may be dropped when it is stored.
		 */
		boolean isAuthorizedForPeristUntilAuth ()
		{
			// A transaction with no response code counts as not authorized.
			return rsp_code_req_rsp != null && Iso8583.RspCode.isApprove (rsp_code_req_rsp);
		}

		/** Track 2 and track 1 rebuilt from what was stored. */
		void reconstituteTracks ()
		{
			// This replaces track2 and track1 with values rebuilt from the stored forms. It must
			// run after the desensitized fields have been read back.
			track2 = reconstituteTrack2 (desensitized_track2);
			track1 = reconstituteTrack1 (desensitized_track1);
		}
	}

	//-------------------- memory fields ------------------------------------------------------

	/** The fields held in memory while the transaction is processed; none of them is stored. */
	class Mem
	{
		SourceNode					source_node = null;
		SinkNode					sink_node = null;
		StoreAndForwardQueue		sfwd_queue = null;
		CardAcceptor				card_acceptor = null;
		AAuthorizer					authorizer = null;
		SinkNode					control_node = null;
		List<SinkNode>				control_nodes = null;
		Integer						participant_id = null;
		String						card_set = null;
		String						limits_class = null;
		String						routing_group = null;
		String						dcc_provider_routing_id = null;
		MatchResult					tran_profile_routing_result = null;
		AdditionalAmounts			additional_amounts = null;
		String						additional_data = null;
		String						cardholder_info = null;
		String						american_express_cid = null;
		String						validation_data = null;
		String						ucaf_data_rsp = null;
		String						masked_pan = null;
		String						source_node_pin_data = null;
		String						source_node_security_info = null;
		String						sink_node_pin_data = null;
		String						sink_node_additional_data = null;
		PosEntryMode				pos_entry_mode = null;
		PosDataCode					pos_data_code = null;
		ServiceRestrictionCode		service_restriction_code = null;
		/**
		 * -1 means the original's number is not yet known. retrieveOriginalTranInfo sets it.
		 */
		long						source_node_original_tran_nr = -1;
		int							original_state = 0;
		int							in_flight_counter = 0;
		int							type_of_local_auth_attempted = 0;
		int							type_of_offline_auth_performed = 0;
		/** The point of the external processing pipeline a resumed transaction has passed (0: none). */
		int							ext_proc_pipeline_state = 0;
		boolean						is_foreign = false;
		boolean						is_repeat_msg = false;
		boolean						is_injected = false;
		boolean						standin_allowed = false;
		boolean						original_tran_used_dpan = false;

		/** The message types the transaction was last received and sent as (0 when not). */
		int							trace_msg_type_in = 0;
		int							trace_msg_type_source = 0;
		int							trace_msg_type_sink = 0;
		Map<String, Integer>		trace_msg_type_control_node_sink = new HashMap<String, Integer> ();

		private Tran				original_tran = null;
		private boolean				original_tran_looked_up = false;
		private String				cvv2 = null;
		private Map<String, String>	volatile_data = null;

		/** Initialises the memory fields from the database fields, keeping the original transaction. */
		void init ()
		{
			init (true);
		}

		/**
		 * Initialises the memory fields from the database fields (once they are all set): the
		 * source, sink and control nodes named there and the sink node's store-and-forward queue.
		 * The original transaction is kept when asked (it was looked up already), else it is
		 * looked up again when needed.
		 */
		void init (boolean keep_original_tran)
		{
			// A name that is not configured leaves the field as it was. On a repeated init, that
			// can be the node found earlier.
			if (db.source_node != null && Config.source_node_mgr != null && Config.source_node_mgr.get (db.source_node) != null)
			{
				source_node = Config.source_node_mgr.get (db.source_node);
			}
			if (db.sink_node != null && Config.sink_node_mgr != null && Config.sink_node_mgr.get (db.sink_node) != null)
			{
				sink_node = Config.sink_node_mgr.get (db.sink_node);
				// The queue is set only together with the sink node. Without a configured sink
				// node, it keeps its earlier value.
				sfwd_queue = sink_node.getStoreAndForwardQueue ();
			}
			String control_node_name = db.getControlNodeName ();
			if (control_node_name != null && Config.sink_node_mgr != null && Config.sink_node_mgr.get (control_node_name) != null)
			{
				control_node = Config.sink_node_mgr.get (control_node_name);
			}
			// Clearing the flag forces the next getOriginalTran to look the original up again.
			if (!keep_original_tran)
			{
				original_tran = null;
				original_tran_looked_up = false;
			}
		}

		void clearTraceFlags ()
		{
			trace_msg_type_in = 0;
			trace_msg_type_source = 0;
			trace_msg_type_sink = 0;
			trace_msg_type_control_node_sink.clear ();
		}

		/**
		 * The original of the transaction: the transaction of its source node with the source
		 * node original key (private field 11), looked up once; null when there is none.
		 */
		Tran getOriginalTran ()
		{
			// The flag is set before the lookup, so a missing original is looked up only once.
			// Without a transaction cache nothing is marked, and the lookup is tried again on the
			// next call.
			if (original_tran == null && !original_tran_looked_up && db.source_node_original_key != null
				&& Config.tran_cache != null)
			{
				original_tran_looked_up = true;
				try
				{
					original_tran = Config.tran_cache.getWithSourceNodeKey (db.source_node, db.source_node_original_key);
				}
				catch (XTmTranNotFound e)
				{
					original_tran = null;
				}
				catch (Exception e)
				{
					// The flag is already set at this point, so after this failure later calls
					// return null without another lookup.
					throw new XSoftwareFailure ("Could not load the original of transaction " + db.tran_nr, e);
				}
			}
			return original_tran;
		}

		void setOriginalTran (Tran original_tran)
		{
			// This does not set original_tran_looked_up. Setting null before any lookup lets
			// getOriginalTran look the original up later.
			this.original_tran = original_tran;
		}

		String getCVV2 ()
		{
			return cvv2;
		}

		void setCVV2 (String cvv2)
		{
			this.cvv2 = cvv2;
		}

		/** Data that lives only as long as the transaction is processed, by name. */
		void putVolatileData (String name, String value)
		{
			// The map is created on the first put, so a transaction that never uses volatile data
			// does not allocate one.
			if (volatile_data == null)
			{
				volatile_data = new HashMap<String, String> ();
			}
			volatile_data.put (name, value);
		}

		String getVolatileData (String name)
		{
			return (volatile_data == null) ? null : volatile_data.get (name);
		}

		/**
		 * Whether the additional amounts (field 54) hold an amount of the type in the currency
		 * (a null account type matches any account).
		 */
		boolean containsAdditionalAmount (String account_type, String amount_type, String currency) throws XFieldUnableToConstruct
		{
			return additional_amounts != null
				&& additional_amounts.searchAdditionalAmount (account_type, amount_type, currency) != null;
		}

		/**
		 * The additional amount of the type in the currency, negative for a debit; Double.MIN_VALUE
		 * when there is none.
		 */
		double getAdditionalAmount (String account_type, String amount_type, String currency) throws XFieldUnableToConstruct
		{
			if (additional_amounts == null)
			{
				// Callers compare against Double.MIN_VALUE to tell "no such amount" from a real
				// value. putAmount leaves such an amount out.
				return Double.MIN_VALUE;
			}
			AdditionalAmount amount = additional_amounts.searchAdditionalAmount (account_type, amount_type, currency);
			if (amount == null)
			{
				return Double.MIN_VALUE;
			}
			// The amount string is parsed as a plain number, and a debit sign turns it negative.
			// For example, "000000001500" with the debit sign gives -1500.0.
			double value = Double.parseDouble (amount.getAmount ());
			return Iso8583.Sign.DEBIT.equals (amount.getSign ()) ? -value : value;
		}
	}

	//-------------------- feature flags ------------------------------------------------------

	/** The feature flags of the transaction, kept as bits in db.feature_flags. */
	class FeatureFlags
	{
		void putFeatureFlag (FeatureFlag flag, boolean value)
		{
			// This sets or clears the flag's bits and leaves the other bits alone. Example: with
			// flags 0b0101, setting 0b0010 gives 0b0111, and clearing 0b0100 gives 0b0001.
			db.feature_flags = value ? (db.feature_flags | flag.getValue ()) : (db.feature_flags & ~flag.getValue ());
		}

		boolean isFeatureFlagSet (FeatureFlag flag)
		{
			// If a flag has several bits, the flag counts as set when any one of them is set.
			return (db.feature_flags & flag.getValue ()) != 0;
		}

		/** Whether the transaction is synchronized to the active/active partner. */
		boolean shouldAASynchronizeTran ()
		{
			return isFeatureFlagSet (FeatureFlag._1_MESSAGE_SYNCING);
		}
	}

	/** Masks the tracks before the transaction is stored and restores them after it is read. */
	class SensitiveDataHandler
	{
		void processBeforeStoring ()
		{
			desensitize ();
		}

		void processAfterRetrieval ()
		{
			db.reconstituteTracks ();
		}
	}

	/** What the locking of the transaction looks like at a moment, for the operator. */
	static class TranLockingInfoSnapshot
	{
		final long		tran_nr;
		final int		state;
		final int		in_flight_counter;
		final Date		taken;

		TranLockingInfoSnapshot (long tran_nr, int state, int in_flight_counter)
		{
			this.tran_nr = tran_nr;
			this.state = state;
			this.in_flight_counter = in_flight_counter;
			// The time is taken when the snapshot is built, not when it is printed.
			this.taken = new Date ();
		}

		@Override
		public String toString ()
		{
			return "tran_nr=" + tran_nr + ", state=" + State.getDescription (state) + ", in-flight count=" + in_flight_counter + ", at " + taken;
		}
	}

	//-------------------- fields -------------------------------------------------------------

	Db						db = new Db ();
	/**
	 * Mem is an inner class and reads db through this Tran. If db is replaced, Mem's lookups see
	 * the new one.
	 */
	Mem						mem = new Mem ();
	/**
	 * msg can be null, for example on a transaction that has no message attached.
	 * isIncAuthChainIndicated checks for this.
	 */
	TranmgrMsg				msg = null;
	final FeatureFlags		feature_flags = new FeatureFlags ();
	final SensitiveDataHandler sdh = new SensitiveDataHandler ();

	/** The messages last sent to each control node, by node name. */
	final Hashtable<String, TranmgrMsg> control_node_msgs = new Hashtable<String, TranmgrMsg> ();

	private boolean				inserted = false;
	private int					transmit_counter = 0;
	/**
	 * Until one of the initTransmitCounter methods runs, a message is sent once and not
	 * retransmitted.
	 */
	private int					max_transmissions = 1;
	private String				response_icc_data = null;

	//-------------------- identity -----------------------------------------------------------

	long getTranNr ()
	{
		return db.tran_nr;
	}

	ATranProxy getTranProxy ()
	{
		return db;
	}

	AuthorizingTranProxy getAuthorizingTranProxy ()
	{
		return new AuthorizingTranProxy (this);
	}

	/** The key under which the sink node knows the transaction: its number. */
	String getSinkNodeSwitchKey ()
	{
		// The switch key is the transaction number in decimal with no padding.
		return String.valueOf (db.tran_nr);
	}

	/** A short description of the transaction for the operator. */
	String getStatus ()
	{
		return "tran_nr=" + db.tran_nr + ", msg_type=" + Iso8583.MsgType.toString (db.msg_type) 
			+ ", state=" + State.getDescription (db.state) + ", source_node=" + db.source_node 
			+ ", sink_node=" + db.sink_node + ", in-flight count=" + mem.in_flight_counter;
	}

	TranLockingInfoSnapshot getLockingInfoSnapshot ()
	{
		return new TranLockingInfoSnapshot (db.tran_nr, db.state, mem.in_flight_counter);
	}

	/** The number, zero-padded on the left to at least the length. */
	String convertLongToString (long value, int length)
	{
		return Pack.resize (Long.toString (value), length, '0', false);
	}

	/**
	 * The retrieval reference number: the one received, else the last 12 digits of the
	 * transaction number.
	 */
	String getRetrievalReferenceNumber ()
	{
		if (db.ret_ref_no != null)
		{
			return db.ret_ref_no;
		}
		// For example, 42 gives "000000000042". A 13-digit number such as 1234567890123 is cut to
		// its last 12 digits, "234567890123".
		String ret_ref_no = convertLongToString (db.tran_nr, 12);
		return ret_ref_no.substring (ret_ref_no.length () - 12);
	}

	/** Today's date as the conversion date (MMdd). */
	String getConversionDate ()
	{
		// A new SimpleDateFormat is created on each call because the class is not thread-safe. The
		// JVM's time zone applies, so 5 March gives "0305".
		return new SimpleDateFormat ("MMdd").format (new Date ());
	}

	//-------------------- insertion and in-flight counting -----------------------------------

	boolean hasBeenInserted ()
	{
		return inserted;
	}

	void markAsInserted ()
	{
		inserted = true;
	}

	synchronized void incInFlightCounter ()
	{
		mem.in_flight_counter++;
	}

	synchronized void decInFlightCounter ()
	{
		// The counter never goes below zero. An extra decrement is ignored.
		if (mem.in_flight_counter > 0)
		{
			mem.in_flight_counter--;
		}
	}

	//-------------------- exclusive lock ------------------------------------------------------

	/** Held by the processor thread that works on the transaction until its event is done. */
	private final ReentrantLock exclusive_lock = new ReentrantLock ();

	/**
	 * Takes the exclusive lock on the transaction for the calling processor thread; the thread
	 * holds the transaction as a resource and gives it back when its event is done. A thread that
	 * holds no resources (not a processor) takes no lock.
	 * 
	 * @throws XTmTranExclusiveLockTimeout when another thread holds the lock longer than the
	 *         transaction lock timeout
	 */
	void lock ()
	{
		// A thread that already holds the lock returns at once. The hold count therefore stays at
		// one, and the transaction is added as a resource only once.
		if (!Processor.isResourceThread () || exclusive_lock.isHeldByCurrentThread ())
		{
			return;
		}
		// the property the Transaction Manager registers (resyncable), else the SDK's setting
		long timeout = SystemProperties.getAsLong ("belvidor.tranmgr.transaction_lock_timeout",
			SystemProperties.getTranMgrTransactionLockTimeout ());
		try
		{
			// The timeout is in milliseconds. It is read on every lock, so a changed property
			// applies to the next lock.
			if (!exclusive_lock.tryLock (timeout, TimeUnit.MILLISECONDS))
			{
				throw new XTmTranExclusiveLockTimeout (this, timeout);
			}
		}
		catch (InterruptedException e)
		{
			// The interrupt flag is restored so that the caller can still see the interruption.
			// The lock is not held in this case.
			Thread.currentThread ().interrupt ();
			throw new XTmTranExclusiveLockTimeout (this, timeout);
		}
		// The transaction becomes a resource only once the lock is held. The processor gives it
		// back through release when the event is done.
		Processor.addResource (this);
	}

	/** Gives back the exclusive lock, if the calling thread holds it. */
	public void release ()
	{
		// All holds of the calling thread are dropped, however many there are. Another thread's
		// hold is never touched.
		while (exclusive_lock.isHeldByCurrentThread ())
		{
			exclusive_lock.unlock ();
		}
	}

	//-------------------- transmission -------------------------------------------------------

	/** A request is sent as many times as the sink node's transmit limit allows. */
	void initTransmitCounterForRequest ()
	{
		// The first send counts as a transmission. With a limit of 3, shouldRetransmit allows two
		// more sends, three in all.
		transmit_counter = 1;
		max_transmissions = (mem.sink_node == null) ? 1 : mem.sink_node.getTransmitLimit ();
	}

	/** An advice is sent as many times as the sink node's store-and-forward transmit limit allows (-1: no limit). */
	void initTransmitCounterForAdvice ()
	{
		transmit_counter = 1;
		max_transmissions = (mem.sink_node == null) ? 1 : mem.sink_node.getSfwdTransmitLimit ();
	}

	void incTransmitCounter ()
	{
		transmit_counter++;
	}

	/** Whether the message may be sent again after a timeout. */
	boolean shouldRetransmit ()
	{
		// A negative limit always allows another send. A limit of 0 or 1 allows none after the
		// first.
		return max_transmissions < 0 || transmit_counter < max_transmissions;
	}

	boolean isFirstAdviceDeliveryAttempt ()
	{
		// stampTime sets these columns when the message goes out. No stamp means no advice,
		// reversal or reconciliation advice was sent yet.
		return db.out_adv == null && db.out_rev == null && db.out_recon_adv == null;
	}

	boolean isFirstControlNodeNotificationDeliveryAttempt (String control_node_name)
	{
		// buildNotification records the message, and abortNotificationTran removes it, so the next
		// delivery after an abort counts as a first attempt.
		return !control_node_msgs.containsKey (control_node_name);
	}

	//-------------------- trace flags ----------------------------------------------------------

	void setTraceMsgTypeIn (int msg_type)
	{
		mem.trace_msg_type_in = msg_type;
		stampTime (msg_type, true);
	}

	void setTraceMsgTypeSource (int msg_type)
	{
		mem.trace_msg_type_source = msg_type;
		stampTime (msg_type, false);
	}

	void setTraceMsgTypeSink (int msg_type)
	{
		mem.trace_msg_type_sink = msg_type;
		stampTime (msg_type, false);
	}

	int getTraceMsgTypeSink ()
	{
		return mem.trace_msg_type_sink;
	}

	void setTraceMsgTypeControlNodeSink (int msg_type, String control_node_name)
	{
		mem.trace_msg_type_control_node_sink.put (control_node_name, Integer.valueOf (msg_type));
		stampTime (msg_type, false);
	}

	/**
	 * Stamps the time a message of the type is received (in) or sent in its column: in_req,
	 * in_req_rsp, out_req, out_req_rsp, and likewise for completions (0202), advices, reversals
	 * (class 4), reconciliation advices (class 5) and control node notifications (0x9...).
	 */
	private void stampTime (int msg_type, boolean in)
	{
		Timestamp now = new Timestamp (System.currentTimeMillis ());
		int msg_class = Iso8583.MsgClass.get (msg_type);
		int original_msg_type = Iso8583.MsgType.getOriginalMsgType (msg_type);
		// The tests run in this order, so a 0x9000-range type is a notification before its class
		// is checked, and a reversal is a reversal before the completion check. For example,
		// 0x0420 sent gives "out_rev", and 0x0202 sent gives "out_cmp".
		String leg = ((msg_type & 0xF000) == 0x9000) ? "notify_adv"
			: (msg_class == Iso8583.MsgClass._4_REVERSAL) ? "rev"
			: (msg_class == Iso8583.MsgClass._5_RECONCILIATION) ? "recon_adv"
			: (original_msg_type == 0x0202) ? "cmp"
			: Iso8583.MsgType.isRequestAdvice (original_msg_type) ? "adv" : "req";
		// Responses get the "_rsp" suffix. Combinations with no column, such as "in_notify_adv",
		// reach default and stamp nothing.
		switch ((in ? "in_" : "out_") + leg + (Iso8583.MsgType.isResponse (msg_type) ? "_rsp" : ""))
		{
			case "in_req":				db.in_req = now; break;
			case "in_req_rsp":			db.in_req_rsp = now; break;
			case "out_req":				db.out_req = now; break;
			case "out_req_rsp":			db.out_req_rsp = now; break;
			case "in_cmp":				db.in_cmp = now; break;
			case "in_cmp_rsp":			db.in_cmp_rsp = now; break;
			case "out_cmp":				db.out_cmp = now; break;
			case "out_cmp_rsp":			db.out_cmp_rsp = now; break;
			case "in_adv":				db.in_adv = now; break;
			case "in_adv_rsp":			db.in_adv_rsp = now; break;
			case "out_adv":				db.out_adv = now; break;
			case "out_adv_rsp":			db.out_adv_rsp = now; break;
			case "in_rev":				db.in_rev = now; break;
			case "in_rev_rsp":			db.in_rev_rsp = now; break;
			case "out_rev":				db.out_rev = now; break;
			case "out_rev_rsp":			db.out_rev_rsp = now; break;
			case "in_recon_adv":		db.in_recon_adv = now; break;
			case "in_recon_adv_rsp":	db.in_recon_adv_rsp = now; break;
			case "out_recon_adv":		db.out_recon_adv = now; break;
			case "out_recon_adv_rsp":	db.out_recon_adv_rsp = now; break;
			case "in_notify_adv_rsp":	db.in_notify_adv_rsp = now; break;
			case "out_notify_adv":		db.out_notify_adv = now; break;
			default:					break;
		}
	}

	//-------------------- kinds of transactions ----------------------------------------------

	/** Goods and services with cash back: transaction type 09. */
	boolean isGoodsAndServicesWithCashBack ()
	{
		return "09".equals (db.tran_type);
	}

	/** Whether the transaction belongs to an incremental authorization chain. */
	boolean isIncAuthChainIndicated ()
	{
		StructuredData structured_data = db.getStructuredDataReqInstance ();
		try
		{
			// Either the current message or the stored request structured data is enough. The
			// message is checked first.
			return (msg != null && msg.isIncrementalAuth ())
				|| (structured_data != null && structured_data.isIncrementalAuthMessage ());
		}
		catch (XBelvidor e)
		{
			// Unreadable structured data in the message fails as it does on the stored request.
			throw new XSoftwareFailure (e);
		}
	}

	/**
	 * Whether the reversal reverses part of an incremental authorization chain: the original is
	 * in a chain and the reversal leaves an amount.
	 */
	boolean isIncAuthChainPartialReversal (Tran original_tran)
	{
		// A reversal that leaves a non-zero final amount is partial. One that leaves zero is full
		// and does not count here.
		return original_tran != null && original_tran.isIncAuthChainIndicated () && db.amount_tran_final != 0.0;
	}

	private int originalMsgType ()
	{
		Tran original_tran = mem.getOriginalTran ();
		// -1 matches no message type, so a transaction with no original is never a completion.
		return (original_tran == null) ? -1 : original_tran.db.msg_type;
	}

	/** A financial completion (0x220 after an 0x100) of the original authorization. */
	boolean isTranFinancialCompletion ()
	{
		// The mask drops the last digit and the top digit, so a repeat such as 0x0221 still counts
		// as 0x0220.
		return (db.msg_type & 0xFF0) == Iso8583.MsgType._0220_TRAN_ADV && originalMsgType () == Iso8583.MsgType._0100_AUTH_REQ;
	}

	/** A non-financial completion (0x120 after an 0x100) of the original authorization. */
	boolean isTranNonFinancialCompletion ()
	{
		return (db.msg_type & 0xFF0) == Iso8583.MsgType._0120_AUTH_ADV && originalMsgType () == Iso8583.MsgType._0100_AUTH_REQ;
	}

	/**
	 * The cardholder accepted a DCC offer: the request's structured data carries the currency
	 * conversion information (Belvidor:CurrencyConvInfo).
	 */
	boolean isAcceptedDCCOffer ()
	{
		StructuredData structured_data = db.getStructuredDataReqInstance ();
		return structured_data != null && structured_data.get (StructuredData.RecordType.CURRENCY_CONV_INFO) != null;
	}

	/** An issuer file update that changes the hot card list (file name "HOTCARD"). */
	boolean isHotcardUpdate ()
	{
		// Spaces around the name and its case do not matter, so " hotcard " matches.
		return db.file_update_name != null && db.file_update_name.trim ().equalsIgnoreCase ("HOTCARD");
	}

	/** A reversal that gives back the part of an authorization that was not used. */
	boolean isAuthorizationOverageReversal ()
	{
		return "4005".equals (db.msg_reason_code_rev);
	}

	boolean isCancelled ()
	{
		return db.cancellation_state == ATranProxy.CancellationState.CANCELLED;
	}

	/** A transaction linked to another one (for example through external processing). */
	boolean isLinkedTransaction ()
	{
		// A linking number of 0 means the transaction is not linked.
		return db.linking_tran_nr != 0;
	}

	boolean isResubmittedAdvice ()
	{
		return db.resubmit_adv_original_tran_nr != null;
	}

	/** The original transaction must itself be reversed at the sink node when the original's sink received it. */
	boolean isReversalRequiredForOriginalTran ()
	{
		Tran original_tran = mem.getOriginalTran ();
		// The original's out_req stamp shows that its request was sent to the sink node.
		return original_tran != null && original_tran.db.out_req != null;
	}

	/** An advice was sent to the sink node for this transaction already. */
	boolean wasAdviceSentForTran ()
	{
		// Only advice and reversal stamps count here. A reconciliation advice does not.
		return db.out_adv != null || db.out_rev != null;
	}

	/** The message was injected (not received from a node): its answer goes back to the injector. */
	boolean shouldInjectMessage ()
	{
		return mem.is_injected;
	}

	/** The response carries host balances (ledger 01 or available 02 amounts in field 54). */
	boolean shouldStoreHostBalances () throws XFieldUnableToConstruct
	{
		// A null account type matches any account. Either a ledger or an available amount is
		// enough.
		return mem.containsAdditionalAmount (null, "01", null) || mem.containsAdditionalAmount (null, "02", null);
	}

	boolean shouldReverseLateOnlineResponses ()
	{
		return mem.sink_node != null && mem.sink_node.shouldReverseLateOnlineResponses ();
	}

	/** A new transaction is linked into the chain of its original (tran_nr_prev/next). */
	boolean shouldAppendToDbNextPrevTranChain ()
	{
		return mem.getOriginalTran () != null;
	}

	//-------------------- sink node advice and reversal indications --------------------------

	/** A declined request is still advised to the sink node when the sink node asks for it. */
	boolean isSinkNodeAdviceRequiredForDeclinedReq ()
	{
		return mem.sink_node != null && mem.sink_node.shouldAdviseDeclinedOrZeroValueTrans ();
	}

	/** An advice is to go to the sink node: it has its sink node system trace number (a reversal has its own). */
	boolean isSinkNodeAdviceIndicated ()
	{
		return db.sink_node_adv_sys_trace != null;
	}

	/**
	 * The sink node is to receive a reversal of the transaction: it gets its sink node reversal
	 * system trace number, and the original data elements (field 90) of the request the sink node
	 * had (the original's, or the transaction's own for a reversal of a late response).
	 */
	void indicateSinkNodeReversal () throws Exception
	{
		// This requires mem.sink_node to be set. The reversal trace number is assigned before
		// field 90 is built.
		mem.sink_node.setRevSysTrace (this);
		// For a message of class 4, the reversed request is the original. Otherwise it is this
		// transaction, as in the reversal of a late response.
		Tran reversed = ((db.msg_type & 0xF00) == 0x400) ? mem.getOriginalTran () : this;
		// Without the reversed request's sink trace and transmission time, field 90 keeps its
		// current value.
		if (reversed != null && reversed.db.sink_node_req_sys_trace != null && reversed.db.gmt_date_time != null)
		{
			// The acquiring and forwarding institutions fall back to the transaction's own values
			// when no sink node values were set.
			db.sink_node_original_data = new OriginalDataElements (reversed.db.msg_type, reversed.db.sink_node_req_sys_trace,
				reversed.db.gmt_date_time, (reversed.db.sink_node_acquiring_inst != null) ? reversed.db.sink_node_acquiring_inst : reversed.db.acquiring_inst,
				(reversed.db.sink_node_forwarding_inst != null) ? reversed.db.sink_node_forwarding_inst : reversed.db.forwarding_inst).toString ();
		}
	}

	/** A reversal is queued because the sink node's response came too late (conceptual timeout). */
	void indicateConceptualTimeoutReversal ()
	{
		db.conceptual_timeout_rev_indicated = true;
		// With both flags set, isConceptualSinkNodeAdvRequired stays false until
		// rev_queued_for_conceptual_timeout is cleared while the reversal is still indicated.
		db.rev_queued_for_conceptual_timeout = true;
	}

	/** The advice that a conceptual timeout needs is sent to the sink node when it asks for it. */
	boolean isConceptualSinkNodeAdvRequired ()
	{
		return db.conceptual_timeout_rev_indicated && !db.rev_queued_for_conceptual_timeout;
	}

	void markOriginalTranCompleted ()
	{
		Tran original_tran = mem.getOriginalTran ();
		if (original_tran != null)
		{
			// This marks the cached original in memory. Nothing happens when there is no original.
			original_tran.db.completion_state = 1;
		}
	}

	/**
	 * Records on this (original) transaction whether the reversal cancels it: a full reversal
	 * cancels it, a partial one does not; a reversal request (approval_required) cancels only
	 * when it was approved.
	 * 
	 * @return whether the cancellation state changed
	 */
	boolean setCancellationState (Tran reversal, boolean approval_required)
	{
		// When approval is not required, the reversal counts as approved. When it is required, a
		// missing response code means not approved.
		boolean approved = !approval_required 
			|| (reversal.db.rsp_code_req_rsp != null && Iso8583.RspCode.isApprove (reversal.db.rsp_code_req_rsp));
		// Only an approved reversal with a final amount of 0.0 cancels the original. A final
		// amount of 25.0 leaves it not cancelled, even if it was cancelled before.
		int cancellation_state = (approved && reversal.db.amount_tran_final == 0.0) 
			? ATranProxy.CancellationState.CANCELLED : ATranProxy.CancellationState.NOT_CANCELLED;
		boolean changed = db.cancellation_state != cancellation_state;
		db.cancellation_state = cancellation_state;
		return changed;
	}

	//-------------------- control node notifications -----------------------------------------

	/** Whether the named node is one of the control nodes of the transaction. */
	boolean isControlNode (String node_name)
	{
		return getNotificationTran (node_name) != null;
	}

	/** The notification of the named control node, or null. */
	NotificationTran getNotificationTran (String control_node_name)
	{
		if (db.notification_trans == null || control_node_name == null)
		{
			return null;
		}
		for (NotificationTran notification : db.notification_trans)
		{
			// Names are compared exactly, including case. The first match wins.
			if (control_node_name.equals (notification.getControlNodeName ()))
			{
				return notification;
			}
		}
		return null;
	}

	/** The control nodes are to be notified of the transaction. */
	void indicateControlNodeNotifications (List<SinkNode> control_nodes)
	{
		mem.control_nodes = control_nodes;
		// This replaces any earlier list, and every notification starts idle. With an empty node
		// list, no notifications are indicated.
		db.notification_trans = new ArrayList<NotificationTran> ();
		for (SinkNode control_node : control_nodes)
		{
			db.notification_trans.add (new NotificationTran (control_node.getNodeName (), State._000_IDLE));
		}
	}

	boolean isControlNodeNotificationsIndicated ()
	{
		return db.notification_trans != null && !db.notification_trans.isEmpty ();
	}

	/** Control nodes hear of a declined request only when the sink node asks for it. */
	boolean isControlNodeNotificationRequiredForDeclinedReq ()
	{
		return mem.sink_node != null && mem.sink_node.shouldNotifyForDeclinedAdvices ();
	}

	List<SinkNode> getControlNodesToBeNotified () throws Exception
	{
		// A new empty list is returned when there are no control nodes, so callers never get null.
		return (mem.control_nodes == null) ? new ArrayList<SinkNode> () : mem.control_nodes;
	}

	List<SinkNode> getControlNodesToBeNotifiedOfDeclinedReq () throws Exception
	{
		return isControlNodeNotificationRequiredForDeclinedReq () ? getControlNodesToBeNotified () : new ArrayList<SinkNode> ();
	}

	/** A reversal goes to the control nodes that were notified of its original. */
	List<SinkNode> getControlNodesToBeNotifiedOfReversal (Tran original_tran) throws Exception
	{
		List<SinkNode> control_nodes = new ArrayList<SinkNode> ();
		if (original_tran == null || original_tran.db.notification_trans == null)
		{
			return control_nodes;
		}
		for (NotificationTran notification : original_tran.db.notification_trans)
		{
			// Control nodes that are no longer configured are skipped.
			SinkNode control_node = Config.sink_node_mgr.get (notification.getControlNodeName ());
			if (control_node != null)
			{
				control_nodes.add (control_node);
			}
		}
		return control_nodes;
	}

	StoreAndForwardQueue getControlNodeStoreAndForwardQueue (String control_node_name)
	{
		SinkNode control_node = Config.sink_node_mgr.get (control_node_name);
		return (control_node == null) ? null : control_node.getStoreAndForwardQueue ();
	}

	/** Some control node has not answered its notification yet. */
	boolean hasIncompleteControlNodeNotifications ()
	{
		if (db.notification_trans == null)
		{
			return false;
		}
		for (NotificationTran notification : db.notification_trans)
		{
			if (!State.isFinalState (notification.getState ()))
			{
				return true;
			}
		}
		return false;
	}

	/** Some control node notification has not been sent yet. */
	boolean hasUnsentControlNodeNotifications ()
	{
		if (db.notification_trans == null)
		{
			return false;
		}
		for (NotificationTran notification : db.notification_trans)
		{
			if (notification.getState () == State._000_IDLE)
			{
				return true;
			}
		}
		return false;
	}

	/** Notifications go out before the sink node's response when the sink node asks for it. */
	boolean shouldSendEarlyControlNodeNotifications ()
	{
		return mem.sink_node != null && mem.sink_node.shouldNotifyEarlyForAdvices () 
			&& hasUnsentControlNodeNotifications ();
	}

	void sendEarlyControlNodeNotifications () throws Exception
	{
		sendControlNodeNotifications ();
	}

	/** Queues the unsent notifications at the control nodes' store-and-forward queues. */
	void sendControlNodeNotifications () throws Exception
	{
		if (db.notification_trans == null)
		{
			return;
		}
		for (NotificationTran notification : db.notification_trans)
		{
			// Only idle notifications are queued, so calling this again does not queue a
			// notification twice.
			if (notification.getState () != State._000_IDLE)
			{
				continue;
			}
			StoreAndForwardQueue sfwd_queue = getControlNodeStoreAndForwardQueue (notification.getControlNodeName ());
			// A control node that is no longer configured has no queue. Its notification stays
			// idle and is picked up by a later call.
			if (sfwd_queue != null)
			{
				// The state is set before the append, so the notification is already marked as
				// waiting once the queue holds the transaction.
				notification.setState (State._097_WF_NOTIFICATION_RSP);
				sfwd_queue.append (this);
			}
		}
		if (hasIncompleteControlNodeNotifications ())
		{
			// When every notification is final, the transaction's state is left unchanged.
			db.state = State._097_WF_NOTIFICATION_RSP;
		}
	}

	/**
	 * Aborts the notification of the named control node, with the reason and, when given, the
	 * response codes.
	 */
	void abortNotificationTran (String control_node_name, int abort_reason, String rsp_code, String ext_rsp_code)
	{
		NotificationTran notification = getNotificationTran (control_node_name);
		if (notification == null)
		{
			return;
		}
		notification.abort (abort_reason);
		notification.setState (State._100_ERROR);
		if (rsp_code != null)
		{
			// The response codes are kept on the transaction, not on the notification. The last
			// abort that gives them wins.
			db.abort_rsp_code = rsp_code;
		}
		if (ext_rsp_code != null)
		{
			db.extended_response_code_abort = ext_rsp_code;
		}
		// With its message gone, the next notification to this node counts as a first delivery
		// attempt.
		control_node_msgs.remove (control_node_name);
	}

	//-------------------- original transaction -----------------------------------------------

	/** Remembers the state of the transaction as read, before it is changed. */
	void initOriginalTranInfo ()
	{
		mem.original_state = db.state;
	}

	/** Takes over what the transaction needs from its original. */
	void retrieveOriginalTranInfo () throws XTmOriginalTranNotFound
	{
		Tran original_tran = mem.getOriginalTran ();
		if (original_tran == null)
		{
			// The original is required only when a source node original key was given. Without a
			// key, there is nothing to take over.
			if (db.source_node_original_key != null)
			{
				throw new XTmOriginalTranNotFound (this);
			}
			return;
		}
		mem.source_node_original_tran_nr = original_tran.db.tran_nr;
		// Values the transaction already has win over those of the original.
		if (mem.dcc_provider_routing_id == null)
		{
			mem.dcc_provider_routing_id = original_tran.mem.dcc_provider_routing_id;
		}
		if (mem.participant_id == null)
		{
			mem.participant_id = original_tran.mem.participant_id;
		}
	}

	//-------------------- field initialisation -----------------------------------------------

	/** Database fields derived from others once the request is in. */
	void initOtherDbFields () throws Exception
	{
		ProcessingCode processing_code = db.getProcessingCode ();
		// The transaction type comes from the processing code only when no type was set.
		if (processing_code != null && db.tran_type == null)
		{
			db.tran_type = processing_code.getTranType ();
		}
		if (mem.card_acceptor != null && db.merchant_type == null)
		{
			db.merchant_type = mem.card_acceptor.getMerchantType ();
		}
		// The parsed forms in memory are rebuilt from the stored strings. A field with no stored
		// string keeps its current parsed form.
		if (db.pos_entry_mode != null)
		{
			mem.pos_entry_mode = new PosEntryMode (db.pos_entry_mode);
		}
		if (db.pos_data_code != null)
		{
			mem.pos_data_code = new PosDataCode (db.pos_data_code);
		}
		if (db.service_restriction_code != null)
		{
			mem.service_restriction_code = new ServiceRestrictionCode (db.service_restriction_code);
		}
	}

	/** The track 2 indicator follows from whether track 2 data came with the request. */
	void initTrack2Indicator ()
	{
		// This must run while the request's track 2 is still present.
		db.track2_absent_when_removed = (db.track2 == null);
	}

	/** Track 2 must carry the PAN of the transaction. */
	void validateTrack2 () throws Exception
	{
		if (db.track2 == null)
		{
			return;
		}
		Track2 track2 = new Track2 (db.track2);
		if (db.pan == null)
		{
			// A missing PAN is taken from track 2. A PAN that differs from track 2's declines the
			// transaction with response code 14.
			db.pan = track2.getPan ();
		}
		else if (!db.pan.equals (track2.getPan ()))
		{
			throw new XTmDeclineTran (this, "14");
		}
	}

	/**
	 * Card and address verification results only answer data that came with the request: a
	 * result without its data is cleared before the response.
	 */
	void initCardAndAddressVerificationResults ()
	{
		// The card verification result stays if any of CVV2, track 2 or ICC data came with the
		// request.
		if (mem.getCVV2 () == null && db.track2 == null && db.icc_data_req == null)
		{
			db.card_verification_result = null;
		}
		if (db.address_verification_data == null)
		{
			db.address_verification_result = null;
		}
	}

	/** The card acceptor name and location from the response replace those of the request. */
	void populateCardAcceptorNameLocationFromResponse (TranmgrMsg rsp_msg) throws XBelvidor
	{
		String name_location = rsp_msg.getField (43);
		if (name_location != null)
		{
			// The request's value is saved first. A second response with field 43 would overwrite
			// it with the first response's value.
			db.original_card_acceptor_name_location = db.card_acceptor_name_loc;
			db.card_acceptor_name_loc = new CardAcceptorNameLocation (name_location).toString ();
		}
	}

	/** The ICC data that the sink node answered with (private field 25). */
	void setResponseIccData (String icc_data)
	{
		response_icc_data = icc_data;
	}

	String getResponseIccDataString ()
	{
		return response_icc_data;
	}

	/** The host balances (field 54) are kept with the transaction. */
	void setHostBalances (AdditionalAmounts additional_amounts)
	{
		mem.additional_amounts = additional_amounts;
		if (additional_amounts != null)
		{
			// A null argument clears the amounts in memory but leaves db.additional_rsp_data as it
			// was.
			db.additional_rsp_data = additional_amounts.toString ();
		}
	}

	/** The request structured data, an empty one when there is none. */
	StructuredData getNonNullStructuredDataReqInstance () throws XBelvidor
	{
		StructuredData structured_data = db.getStructuredDataReqInstance ();
		return (structured_data == null) ? new StructuredData () : structured_data;
	}

	//-------------------- amounts ------------------------------------------------------------

	/** The transaction has no effect on balances. */
	void zeroImpactAmounts ()
	{
		db.amount_tran_impact = 0.0;
		db.source_node_amount_impact = 0.0;
		db.sink_node_amount_impact = 0.0;
	}

	/** Nothing was approved: final amounts and net fees are zero. */
	void zeroFinalAmountsAndNetFees ()
	{
		db.amount_tran_final = 0.0;
		db.amount_cash_final = 0.0;
		db.fee_tran_net = 0.0;
		db.source_node_amount_final = 0.0;
		db.source_node_cash_final = 0.0;
		db.source_node_fee_net = 0.0;
		db.sink_node_amount_final = 0.0;
		db.sink_node_cash_final = 0.0;
		db.sink_node_fee_net = 0.0;
	}

	/**
	 * When the response carries a settlement amount (field 5) in the sink node's currency, the
	 * approved amounts in that currency are taken from it.
	 * 
	 * @return whether the amounts were updated
	 */
	boolean useSettlementCurrencyToUpdateTranAmounts (TranmgrMsg rsp_msg) throws XBelvidor
	{
		// Field 5 is used only when the response's currency (field 50) equals the sink node's
		// currency. Otherwise nothing changes.
		if (!rsp_msg.isFieldSet (5) || db.sink_node_currency_code == null 
			|| !db.sink_node_currency_code.equals (rsp_msg.getField (50)))
		{
			return false;
		}
		// Only the sink node's approved amount is replaced. The other amounts stay.
		db.sink_node_amount_approved = rsp_msg.getFieldAsDouble (5);
		return true;
	}

	//-------------------- messages -----------------------------------------------------------

	TranmgrMsg getAuthReq (boolean is_original) throws Exception			{ return buildSinkMsg (Iso8583.MsgType._0100_AUTH_REQ, is_original); }
	/**
	 * With is_original false, buildSinkMsg sends the type plus one, the repeat. For example,
	 * 0x0200 becomes 0x0201.
	 */
	TranmgrMsg getAuthAdv (boolean is_original) throws Exception			{ return buildSinkMsg (Iso8583.MsgType._0120_AUTH_ADV, is_original); }
	TranmgrMsg getTranReq (boolean is_original) throws Exception			{ return buildSinkMsg (Iso8583.MsgType._0200_TRAN_REQ, is_original); }
	TranmgrMsg getTranAdv (boolean is_original) throws Exception			{ return buildSinkMsg (Iso8583.MsgType._0220_TRAN_ADV, is_original); }
	TranmgrMsg getTranCompletion (boolean is_original) throws Exception		{ return buildSinkMsg (0x0202, is_original); }
	TranmgrMsg getRevReq (boolean is_original) throws Exception				{ return buildSinkMsg (Iso8583.MsgType._0400_ACQUIRER_REV_REQ, is_original); }
	TranmgrMsg getRevAdv (boolean is_original) throws Exception				{ return buildSinkMsg (Iso8583.MsgType._0420_ACQUIRER_REV_ADV, is_original); }
	TranmgrMsg getAdminReq (boolean is_original) throws Exception			{ return buildSinkMsg (0x0600, is_original); }
	TranmgrMsg getAdminAdv (boolean is_original) throws Exception			{ return buildSinkMsg (0x0620, is_original); }
	TranmgrMsg getNwrkMngReq (boolean is_original) throws Exception			{ return buildSinkMsg (Iso8583.MsgType._0800_NWRK_MNG_REQ, is_original); }
	TranmgrMsg getAcquirerFileUpdateReq (boolean is_original) throws Exception	{ return buildSinkMsg (0x0300, is_original); }
	TranmgrMsg getAcquirerFileUpdateAdv (boolean is_original) throws Exception	{ return buildSinkMsg (0x0320, is_original); }
	TranmgrMsg getIssuerFileUpdateAdv (boolean is_original) throws Exception	{ return buildSinkMsg (0x0322, is_original); }
	TranmgrMsg getAcqFileUpdateNotification (boolean is_original) throws Exception	{ return buildSinkMsg (0x0340, is_original); }

	/**
	 * The reconciliation advice to the node; with the totals of its batch (the batch that was cut
	 * over, read from the database) when asked for.
	 */
	TranmgrMsg getAcquirerReconAdv (boolean is_original, boolean with_totals, Node node) throws Exception
	{
		TranmgrMsg recon_msg = buildSinkMsg (0x0520, is_original);
		if (with_totals)
		{
			// The totals come from the source node's batch recorded on the transaction.
			new Batch (db.source_node_settlement_entity, db.source_node_batch).getTotals ().putBatchTotals (recon_msg);
		}
		else
		{
			// Without totals, the ISO 8583 reconciliation amount and count fields (74 to 89, and
			// 97) are removed.
			for (int field_nr = 74; field_nr <= 89; field_nr++)
			{
				recon_msg.clearField (field_nr);
			}
			recon_msg.clearField (97);
		}
		return recon_msg;
	}

	TranmgrMsg getAuthNotification (boolean is_original, String control_node_name) throws Exception		{ return buildNotification (0x0140, is_original, control_node_name); }
	TranmgrMsg getTranNotification (boolean is_original, String control_node_name) throws Exception		{ return buildNotification (0x0240, is_original, control_node_name); }
	TranmgrMsg getRevNotification (boolean is_original, String control_node_name) throws Exception		{ return buildNotification (0x0440, is_original, control_node_name); }
	TranmgrMsg getAdminNotification (boolean is_original, String control_node_name) throws Exception	{ return buildNotification (0x0640, is_original, control_node_name); }

	TranmgrMsg getAuthReqRsp () throws Exception			{ return buildSourceRsp (Iso8583.MsgType._0110_AUTH_REQ_RSP); }
	TranmgrMsg getTranReqRsp () throws Exception			{ return buildSourceRsp (Iso8583.MsgType._0210_TRAN_REQ_RSP); }
	TranmgrMsg getRevReqRsp () throws Exception				{ return buildSourceRsp (Iso8583.MsgType._0410_ACQUIRER_REV_REQ_RSP); }
	TranmgrMsg getRevAdvRsp () throws Exception				{ return buildSourceRsp (Iso8583.MsgType._0430_ACQUIRER_REV_ADV_RSP); }
	TranmgrMsg getAdminAdvRsp () throws Exception			{ return buildSourceRsp (0x0630); }
	TranmgrMsg getAuthAdvRsp () throws Exception			{ return buildSourceRsp (Iso8583.MsgType._0130_AUTH_ADV_RSP); }
	TranmgrMsg getTranAdvRsp () throws Exception			{ return buildSourceRsp (Iso8583.MsgType._0230_TRAN_ADV_RSP); }
	TranmgrMsg getTranCmpRsp () throws Exception			{ return buildSourceRsp (0x0212); }
	TranmgrMsg getAdminReqRsp () throws Exception			{ return buildSourceRsp (0x0610); }
	TranmgrMsg getAcquirerFileUpdateReqRsp () throws Exception	{ return buildSourceRsp (0x0310); }
	TranmgrMsg getAcquirerFileUpdateAdvRsp () throws Exception	{ return buildSourceRsp (0x0330); }
	TranmgrMsg getNwrkMngReqRsp () throws Exception			{ return buildSourceRsp (Iso8583.MsgType._0810_NWRK_MNG_REQ_RSP); }
	TranmgrMsg getAcquirerReconAdvRsp () throws Exception	{ return buildSourceRsp (0x0530); }

	/** The response to the sink node's issuer file update advice. */
	TranmgrMsg getIssuerFileUpdateAdvRsp () throws Exception
	{
		// The response is always sent as an original.
		TranmgrMsg rsp_msg = buildSinkMsg (0x0332, true);
		rsp_msg.putField (39, db.getHoldResponseCode ());
		return rsp_msg;
	}

	/**
	 * The message of the type to the sink node, built from the database fields: amounts in the
	 * transaction currency and, where converted, in the sink node's currency; the switch key is
	 * the transaction number. A message that is not the original is sent as a repeat.
	 */
	private TranmgrMsg buildSinkMsg (int msg_type, boolean is_original) throws Exception
	{
		TranmgrMsg out = new TranmgrMsg ();
		// msg_type itself stays the base type, so the class tests below treat a repeat like its
		// original.
		out.putMsgType (is_original ? msg_type : msg_type + 1);
		putCommonFields (out);

		putAmount (out, 4, db.amount_tran_requested);
		// Fields 5, 9, 16 and 50 are sent only when the sink node's currency is set and differs
		// from the transaction currency. Otherwise field 4 alone carries the amount.
		if (db.sink_node_currency_code != null && !db.sink_node_currency_code.equals (db.currency_code_tran))
		{
			putAmount (out, 5, db.sink_node_amount_requested);
			putString (out, 9, db.sink_node_conversion_rate);
			putString (out, 16, db.sink_node_date_conversion);
			putString (out, 50, db.sink_node_currency_code);
		}
		putString (out, 11, sinkTrace (msg_type));
		putString (out, 15, db.sink_node_date_settlement);
		putString (out, 32, (db.sink_node_acquiring_inst != null) ? db.sink_node_acquiring_inst : db.acquiring_inst);
		putString (out, 33, (db.sink_node_forwarding_inst != null) ? db.sink_node_forwarding_inst : db.forwarding_inst);
		putString (out, 52, mem.sink_node_pin_data);
		putString (out, 59, db.sink_node_echo_data);
		putString (out, 90, db.sink_node_original_data);
		// Advices and reversals carry the authorization result. A reversal takes its own response
		// code and reason code.
		if (Iso8583.MsgType.isRequestAdvice (msg_type) || (msg_type & 0xF00) == 0x400)
		{
			putString (out, 38, db.auth_id_rsp);
			putString (out, 39, ((msg_type & 0xF00) == 0x400) ? db.rsp_code_rev : db.rsp_code_req_rsp);
			putString (out, 56, ((msg_type & 0xF00) == 0x400) ? db.msg_reason_code_rev : db.msg_reason_code_adv);
		}
		else
		{
			putString (out, 56, db.msg_reason_code_req_out);
		}
		// The switch key is always set, unlike the optional fields that putPriv skips when null.
		out.putPrivField (2, getSinkNodeSwitchKey ());
		putPriv (out, 8, db.sink_node_retention_data);
		putPriv (out, 9, mem.sink_node_additional_data);
		putPriv (out, 22, db.structured_data_req);
		return out;
	}

	/** A notification to the control node: the sink node message, marked with the control node's key. */
	private TranmgrMsg buildNotification (int msg_type, boolean is_original, String control_node_name) throws Exception
	{
		TranmgrMsg notification = buildSinkMsg (msg_type, is_original);
		// A notification always carries the request's response code in field 39, whatever
		// buildSinkMsg put there.
		notification.putField (39, db.rsp_code_req_rsp);
		// This records the last message per control node, so
		// isFirstControlNodeNotificationDeliveryAttempt becomes false for that node.
		control_node_msgs.put (control_node_name, notification);
		return notification;
	}

	/**
	 * The response of the type to the source node, built from the database fields: amounts in
	 * the source node's currency where converted, the source node's key and trace, and the
	 * response code of the transaction.
	 */
	private TranmgrMsg buildSourceRsp (int msg_type) throws Exception
	{
		TranmgrMsg out = new TranmgrMsg ();
		out.putMsgType (msg_type);
		putCommonFields (out);

		putAmount (out, 4, db.amount_tran_requested);
		if (db.source_node_currency_code != null && !db.source_node_currency_code.equals (db.currency_code_tran))
		{
			putAmount (out, 5, db.source_node_amount_requested);
			putString (out, 9, db.source_node_conversion_rate);
			putString (out, 16, db.source_node_date_conversion);
			putString (out, 50, db.source_node_currency_code);
		}
		putString (out, 11, db.source_node_sys_trace);
		putString (out, 15, db.source_node_date_settlement);
		putString (out, 32, db.acquiring_inst);
		putString (out, 33, db.forwarding_inst);
		putString (out, 37, getRetrievalReferenceNumber ());
		// The source node's own authorization ID takes precedence over the sink node's.
		putString (out, 38, (db.source_node_auth_id_rsp != null) ? db.source_node_auth_id_rsp : db.auth_id_rsp);
		putString (out, 39, ((msg_type & 0xF00) == 0x400) ? db.rsp_code_rev : db.rsp_code_req_rsp);
		putString (out, 59, db.source_node_echo_data);
		putString (out, 90, db.source_node_original_data);
		if (mem.additional_amounts != null)
		{
			// Only the host balances held in memory are sent. db.additional_rsp_data is not read
			// here.
			out.putField (54, mem.additional_amounts.toString ());
		}
		// The source node's own key goes back in private field 2, where the sink message carries
		// the transaction number.
		out.putPrivField (2, db.source_node_key);
		putPriv (out, 8, db.source_node_retention_data);
		putPriv (out, 9, db.source_node_additional_data);
		putPriv (out, 22, db.structured_data_rsp);
		putPriv (out, 25, response_icc_data);
		return out;
	}

	/** The fields that messages to either side carry the same. */
	private void putCommonFields (TranmgrMsg out) throws Exception
	{
		// Fields whose value is null are left out of the message. Nothing is sent empty.
		putString (out, 2, db.pan);
		ProcessingCode processing_code = db.getProcessingCode ();
		if (processing_code != null)
		{
			out.putProcessingCode (processing_code);
		}
		putString (out, 7, db.gmt_date_time);
		putString (out, 12, db.time_local);
		putString (out, 13, db.date_local);
		putString (out, 14, db.expiry_date);
		putString (out, 18, db.merchant_type);
		putString (out, 22, db.pos_entry_mode);
		putString (out, 23, db.card_seq_nr);
		putString (out, 25, db.pos_condition_code);
		putString (out, 26, db.pos_pin_capture_code);
		putString (out, 27, db.auth_id_rsp_length);
		putString (out, 35, db.track2);
		putString (out, 40, db.service_restriction_code);
		putString (out, 41, db.card_acceptor_term_id);
		putString (out, 42, db.card_acceptor_id_code);
		putString (out, 43, db.card_acceptor_name_loc);
		putString (out, 45, db.track1);
		putString (out, 48, mem.additional_data);
		putString (out, 49, db.currency_code_tran);
		putString (out, 67, db.extended_payment_code);
		putString (out, 98, db.payee);
		putString (out, 100, db.receiving_inst);
		putString (out, 102, db.account_id_1);
		putString (out, 103, db.account_id_2);
		putString (out, 123, db.pos_data_code);

		putPriv (out, 4, db.pos_data);
		putPriv (out, 5, db.service_station_data);
		// The authorization profile is sent only when both its type and its reason are set. It is
		// built by joining the two strings.
		if (db.auth_type != null && db.auth_reason != null)
		{
			out.putAuthProfile (new AuthProfile (db.auth_type + db.auth_reason));
		}
		putPriv (out, 7, db.check_data);
		// CVV2 is held only in memory, so a transaction read back from the database sends none.
		putPriv (out, 10, mem.getCVV2 ());
		putPriv (out, 11, db.source_node_original_key);
		putPriv (out, 12, db.terminal_owner);
		putPriv (out, 13, db.pos_geographic_data);
		putPriv (out, 14, db.sponsor_bank);
		putPriv (out, 15, db.address_verification_data);
		putPriv (out, 16, db.address_verification_result);
		putPriv (out, 17, mem.cardholder_info);
		putPriv (out, 18, mem.validation_data);
		putPriv (out, 19, db.bank_details);
		putPriv (out, 20, db.orig_auth_date_settle_req);
		putPriv (out, 23, db.payee_name_and_address);
		putPriv (out, 24, db.payer_account);
		putPriv (out, 26, db.source_node_original_node);
		putPriv (out, 27, db.card_verification_result);
		putPriv (out, 28, mem.american_express_cid);
		putPriv (out, 29, db.secure_3d_data);
		putPriv (out, 30, db.secure_3d_result);
		putPriv (out, 33, db.extended_tran_type);
		putPriv (out, 35, db.acquirer_network_id);
		putPriv (out, 36, db.customer_id);
		putPriv (out, 40, db.tran_reference);
		putPriv (out, 41, db.originating_remote_address);
		putPriv (out, 50, db.card_application_profile);
		putPriv (out, 51, db.extended_auth_id_rsp);
		putPriv (out, 54, db.card_acceptor_terminal_group_id);
		putPriv (out, 58, db.correlation_id);
		putPriv (out, 59, db.payment_token_identifier);
		// The distributed context goes out only when the transaction has a trace ID.
		if (db.trace_id != null)
		{
			out.putDistributedContext (db.getDistributedContext ());
		}
	}

	/** The system trace number the sink node knows the message under. */
	private String sinkTrace (int msg_type)
	{
		// A reversal uses its own trace number once one is assigned, and otherwise the request's.
		// An advice follows the same rule with its advice trace number.
		if ((msg_type & 0xF00) == 0x400)
		{
			return (db.sink_node_rev_sys_trace != null) ? db.sink_node_rev_sys_trace : db.sink_node_req_sys_trace;
		}
		if (Iso8583.MsgType.isRequestAdvice (msg_type))
		{
			return (db.sink_node_adv_sys_trace != null) ? db.sink_node_adv_sys_trace : db.sink_node_req_sys_trace;
		}
		return db.sink_node_req_sys_trace;
	}

	private static void putString (TranmgrMsg out, int field_nr, String value) throws XBelvidor
	{
		if (value != null)
		{
			out.putField (field_nr, value);
		}
	}

	private static void putPriv (TranmgrMsg out, int priv_field_nr, String value) throws XBelvidor
	{
		if (value != null)
		{
			out.putPrivField (priv_field_nr, value);
		}
	}

	/** A 12-digit amount; an amount that is not known (Double.MIN_VALUE) is left out. */
	private static void putAmount (TranmgrMsg out, int field_nr, double amount) throws XBelvidor
	{
		if (amount != Double.MIN_VALUE)
		{
			// The sign is dropped and the value is rounded to a whole number. For example, 1500.0
			// becomes "000000001500", and -25.5 becomes "000000000026".
			out.putField (field_nr, Pack.resize (Long.toString (Math.round (Math.abs (amount))), 12, '0', false));
		}
	}

	/** Masks the tracks for storage unless the tracks are kept in the clear. */
	private void desensitize ()
	{
		// Without a PAN, or with one shorter than 11 digits, the tracks are stored as they are.
		db.desensitized_track2 = mask (db.track2, db.pan);
		db.desensitized_track1 = mask (db.track1, db.pan);
	}

	/** The track with the PAN digits after the first six and before the last four masked. */
	private static String mask (String track, String pan)
	{
		// A PAN of 11 digits is the shortest one that leaves a digit to mask between the first six
		// and the last four.
		if (track == null || pan == null || pan.length () < 11)
		{
			return track;
		}
		// Only the first occurrence of the PAN is masked. A track that does not contain the PAN is
		// kept unchanged.
		int start = track.indexOf (pan);
		if (start == -1)
		{
			return track;
		}
		StringBuilder masked = new StringBuilder (track);
		// For example, the PAN "1234567890123456" at position 0 becomes "123456******3456", with
		// positions 6 to 11 masked.
		for (int i = start + 6; i < start + pan.length () - 4; i++)
		{
			masked.setCharAt (i, '*');
		}
		return masked.toString ();
	}
}
