/*
 * Wraps one in-flight Tran and exposes its fields through the ATranProxy accessor set. Each get
 * and put reads or writes the wrapped transaction at the moment of the call, so the proxy keeps no
 * copies of its own, and a change made through it is seen by any other code holding the same Tran.
 * Most accessors forward to tran.db, while the participant, the sink node, the original
 * transaction and the original state come from tran.mem. Writers are protected, so only subclasses
 * and classes of this package can call them, while readers are public. A few readers derive their
 * result from those fields (terminal type, external processing type, AID routing, original
 * transaction values) and return null or -1 when the input is absent.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.Timestamp;
import java.util.ArrayList;

import belvidor.realtime.sdk.extract.ATranProxy;
import belvidor.realtime.sdk.extract.ExternalProcessingInfo;
import belvidor.realtime.sdk.extract.ExternalProcessingTranState;
import belvidor.realtime.sdk.message.bitmap.AccountTypeQualifiers;
import belvidor.realtime.sdk.message.bitmap.AdditionalPosDataCode;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorAdditionalData;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.xml.iccdata.IccData;

/**
 * The view of a transaction in flight that the authorizers and the transaction profile rules
 * get: an ATranProxy whose fields are those of the transaction (read and written through).
 */
public class AuthorizingTranProxy extends ATranProxy
{
	/**
	 * The wrapped transaction. It is final, so one proxy serves one Tran for its whole life. It is
	 * package-private, so other classes of this package can also reach the transaction directly,
	 * past the proxy.
	 */
	final Tran tran;

	/**
	 * Package-private, so only code in this package can wrap a transaction. Nothing is checked or
	 * copied here: a null tran is accepted, but then every accessor throws NullPointerException on
	 * its first use.
	 */
	AuthorizingTranProxy (Tran tran)
	{
		this.tran = tran;
	}

	/**
	 * These three read tran.mem, the in-memory side of the transaction, while most accessors below
	 * read tran.db. The participant id is a boxed Integer, so a caller that unboxes it gets a
	 * NullPointerException when the field holds null.
	 */
	public Integer getParticipantId ()			{ return tran.mem.participant_id; }
	public SinkNode getSinkNode ()				{ return tran.mem.sink_node; }
	/**
	 * Passes the Tran's own answer through unchanged, so rules that read it through the proxy get
	 * the same result as code that asks the transaction directly.
	 */
	public boolean isResubmittedAdvice ()		{ return tran.isResubmittedAdvice (); }

	/**
	 * There is no caching in the proxy, so each call asks tran.db again.
	 */
	public StructuredData getStructuredDataReqInstance ()
	{
		return tran.db.getStructuredDataReqInstance ();
	}

	/**
	 * Calls the same tran.db method as getIccDataReq further down, but declares only XBelvidor.
	 * This compiles only because tran.db.getIccDataReq throws no broader checked exception, so a
	 * caller can catch XBelvidor here instead of Exception.
	 */
	public IccData getRequestIccData () throws XBelvidor
	{
		return tran.db.getIccDataReq ();
	}

	/**
	 * Returns the field itself and makes no copy, so a caller that changes the returned object
	 * changes the one the transaction holds. The result is null when the field is unset.
	 */
	public ExternalProcessingInfo getExternalProcessingInfo ()
	{
		return tran.db.external_processing_info;
	}

	/**
	 * The type of the external processing the transaction went through (the last one), or null.
	 */
	public String getExternalProcessingType ()
	{
		// Read once into a local, so the field is not read again for each check that follows.
		ExternalProcessingInfo info = tran.db.external_processing_info;
		// Any of three conditions means there is nothing to report: no info object, no transaction
		// list, or an empty list. Each returns null rather than throwing, so callers must treat
		// null as no external processing.
		if (info == null || info.getExternalProcessingTransactions () == null || info.getExternalProcessingTransactions ().isEmpty ())
		{
			return null;
		}
		// The last element is the one taken: with three entries, size () - 1 = 2 picks the third.
		// The list getter is called three times on this line and the one before, so the index
		// matches the element only if it returns the same list on every call.
		ExternalProcessingTranState last = info.getExternalProcessingTransactions ().get (info.getExternalProcessingTransactions ().size () - 1);
		// Only that last entry counts; earlier entries are ignored. If the last entry's processing
		// type is null, null is returned.
		return last.getProcessingType ();
	}

	/** The message type of the original transaction; -1 when there is none. */
	public int getOriginalTranMsgType ()
	{
		// Looked up on every call rather than stored in the proxy, so the result follows any
		// change to the original-transaction link in tran.mem.
		Tran original_tran = tran.mem.getOriginalTran ();
		// The value -1 stands for no original transaction, so callers must test for -1 before they
		// use the result as a message type. The value is read from the original's db field
		// directly, not through an accessor.
		return (original_tran == null) ? -1 : original_tran.db.msg_type;
	}

	public String getOriginalTranSinkNodeDateSettlement ()
	{
		// Same lookup as above, done again here because nothing is cached between calls.
		Tran original_tran = tran.mem.getOriginalTran ();
		// Returns null both when there is no original transaction and when the original has no
		// sink settlement date, so a caller cannot tell these two cases apart from the result.
		return (original_tran == null) ? null : original_tran.db.sink_node_date_settlement;
	}

	/** The terminal type: position 12 of the POS data code (field 123), or null. */
	public String getTerminalType ()
	{
		// Reads the raw string field of tran.db, not the parsed object that getPosDataCode
		// returns.
		String pos_data_code = tran.db.pos_data_code;
		// Position 12 counted from 1 is index 11. For the 15-character code ABCDEFGHIJKLMNO,
		// substring (11, 12) gives L. A code that is missing or shorter than 12 characters yields
		// null, so no StringIndexOutOfBoundsException reaches the caller.
		return (pos_data_code == null || pos_data_code.length () < 12) ? null : pos_data_code.substring (11, 12);
	}

	/**
	 * Whether the transaction must be routed per application identifier: a chip transaction
	 * (request ICC data) when routes per AID are configured.
	 */
	public boolean isAidRoutingRequired ()
	{
		// All three conditions must hold. They are checked left to right, so the static
		// Config.route_mgr is not dereferenced when it is null, and a transaction without request
		// ICC data never needs AID routing, whatever filters are configured. The raw icc_data_req
		// field is tested only for null, so any non-null value counts.
		return tran.db.icc_data_req != null && Config.route_mgr != null && Config.route_mgr.hasAidRoutingFilters ();
	}

	//-------------------- ATranProxy, delegated to the transaction's fields --------------------

	protected void putSourceNodeName (String source_node_name)
	{
		// Each put below writes through to tran.db at once, with no staging. If a rule throws
		// after a put, the value it already wrote stays in the transaction.
		tran.db.putSourceNodeName (source_node_name);
	}

	public String getSourceNodeName ()
	{
		// Each get reads tran.db at call time, so a value read before a put is stale after it.
		// Keep the proxy rather than copied values when later steps may change them.
		return tran.db.getSourceNodeName ();
	}

	protected void putSinkNodeName (String sink_node_name)
	{
		// The sink node name stored here is a field of tran.db. It is separate from the SinkNode
		// object that getSinkNode reads from tran.mem, and the proxy does not keep the two in
		// step.
		tran.db.putSinkNodeName (sink_node_name);
	}

	public String getSinkNodeName ()
	{
		return tran.db.getSinkNodeName ();
	}

	protected void putBankDetails (String bank_details)
	{
		// Bank details are stored and returned as one string, which the proxy passes through
		// without parsing.
		tran.db.putBankDetails (bank_details);
	}

	public String getBankDetails ()
	{
		return tran.db.getBankDetails ();
	}

	protected void putTrack1 (String track1)
	{
		// Track 1 has only a String form, while track 2 below has both a parsed and a text form.
		tran.db.putTrack1 (track1);
	}

	public String getTrack1 ()
	{
		return tran.db.getTrack1 ();
	}

	protected void putTrack2 (Track2 track2)
	{
		// The Track2 overload stores a parsed object, and the String overload below hands raw text
		// to tran.db. Neither declares a checked exception, unlike the String forms of the
		// processing code and the auth profile.
		tran.db.putTrack2 (track2);
	}

	protected void putTrack2 (String track2)
	{
		tran.db.putTrack2 (track2);
	}

	public Track2 getTrack2 ()
	{
		// getTrack2 and getTrack2AsString return the two views that tran.db gives of the track 2
		// data. Use the string form when only text is needed.
		return tran.db.getTrack2 ();
	}

	public String getTrack2AsString ()
	{
		return tran.db.getTrack2AsString ();
	}

	protected void putPan (String pan)
	{
		// Sets the clear PAN. AuthorizerDummyPosbal keys its PIN tries on getPan, so changing the
		// PAN here changes which card's count is checked and updated.
		tran.db.putPan (pan);
	}

	public String getPan ()
	{
		// A null result makes AuthorizerDummyPosbal skip both its PIN-tries check in
		// authorizeRequestOffline and its count update in postRequestResponse.
		return tran.db.getPan ();
	}

	protected void putPanReference (String pan_reference)
	{
		// The PAN reference, the encrypted PAN and the clear PAN each have their own writer. The
		// proxy itself links none of the three, so code that changes one must set the others it
		// needs.
		tran.db.putPanReference (pan_reference);
	}

	public String getPanReference ()
	{
		return tran.db.getPanReference ();
	}

	protected void putPanEncrypted (String pan_encrypted)
	{
		tran.db.putPanEncrypted (pan_encrypted);
	}

	public String getPanEncrypted ()
	{
		return tran.db.getPanEncrypted ();
	}

	protected void putExpiryDate (String expiry_date)
	{
		tran.db.putExpiryDate (expiry_date);
	}

	public String getExpiryDate ()
	{
		return tran.db.getExpiryDate ();
	}

	protected void putProcessingCode (ProcessingCode processing_code)
	{
		// The ProcessingCode overload declares no checked exception.
		tran.db.putProcessingCode (processing_code);
	}

	protected void putProcessingCode (String processing_code) throws Exception
	{
		// The String overload declares throws Exception, so converting the text in tran.db may
		// fail, and callers must handle that.
		tran.db.putProcessingCode (processing_code);
	}

	public ProcessingCode getProcessingCode ()
	{
		return tran.db.getProcessingCode ();
	}

	protected void putAmountTranRequested (double amount_tran_requested)
	{
		// Amounts are doubles passed through unchanged. The proxy does no rounding and no currency
		// scaling.
		tran.db.putAmountTranRequested (amount_tran_requested);
	}

	public double getAmountTranRequested ()
	{
		return tran.db.getAmountTranRequested ();
	}

	protected void putAmountTranFinal (double amount_tran_final)
	{
		// Requested, final, approved and impact amounts are separate fields. Writing one through
		// the proxy does not update the others.
		tran.db.putAmountTranFinal (amount_tran_final);
	}

	public double getAmountTranFinal ()
	{
		return tran.db.getAmountTranFinal ();
	}

	protected void putAmountTranApproved (double amount_tran_approved)
	{
		tran.db.putAmountTranApproved (amount_tran_approved);
	}

	public double getAmountTranApproved ()
	{
		return tran.db.getAmountTranApproved ();
	}

	protected void putAmountTranImpact (double amount_tran_impact)
	{
		tran.db.putAmountTranImpact (amount_tran_impact);
	}

	public double getAmountTranImpact ()
	{
		return tran.db.getAmountTranImpact ();
	}

	protected void putAmountCashRequested (double amount_cash_requested)
	{
		// Cash amounts follow the same four-way split as the transaction amounts above, and are
		// also written independently.
		tran.db.putAmountCashRequested (amount_cash_requested);
	}

	public double getAmountCashRequested ()
	{
		return tran.db.getAmountCashRequested ();
	}

	protected void putAmountCashFinal (double amount_cash_final)
	{
		tran.db.putAmountCashFinal (amount_cash_final);
	}

	public double getAmountCashFinal ()
	{
		return tran.db.getAmountCashFinal ();
	}

	protected void putAmountCashApproved (double amount_cash_approved)
	{
		tran.db.putAmountCashApproved (amount_cash_approved);
	}

	public double getAmountCashApproved ()
	{
		return tran.db.getAmountCashApproved ();
	}

	protected void putAmountAvailable (double amount_available)
	{
		// The available amount and the ledger balance are plain doubles, neither derived from the
		// amounts above by this proxy.
		tran.db.putAmountAvailable (amount_available);
	}

	public double getAmountAvailable ()
	{
		return tran.db.getAmountAvailable ();
	}

	protected void putLedgerBalance (double ledger_balance)
	{
		tran.db.putLedgerBalance (ledger_balance);
	}

	public double getLedgerBalance ()
	{
		return tran.db.getLedgerBalance ();
	}

	protected void putTranNr (long tran_nr)
	{
		// The current, next and previous transaction numbers are separate long fields, each
		// written independently. The proxy keeps no link between them.
		tran.db.putTranNr (tran_nr);
	}

	public long getTranNr ()
	{
		return tran.db.getTranNr ();
	}

	protected void putTranNrNext (long tran_nr_next)
	{
		tran.db.putTranNrNext (tran_nr_next);
	}

	public long getTranNrNext ()
	{
		return tran.db.getTranNrNext ();
	}

	protected void putExtendedPaymentCode (String extended_payment_code)
	{
		// The extended payment code sits between the next and previous transaction numbers, but it
		// is an unrelated string field.
		tran.db.putExtendedPaymentCode (extended_payment_code);
	}

	public String getExtendedPaymentCode ()
	{
		return tran.db.getExtendedPaymentCode ();
	}

	protected void putTranNrPrev (long tran_nr_prev)
	{
		tran.db.putTranNrPrev (tran_nr_prev);
	}

	public long getTranNrPrev ()
	{
		return tran.db.getTranNrPrev ();
	}

	protected void putAuthIdRsp (String auth_id_rsp)
	{
		// The authorization id response is stored as given. Its length is a separate string field,
		// set through putAuthIdRspLength.
		tran.db.putAuthIdRsp (auth_id_rsp);
	}

	public String getAuthIdRsp ()
	{
		return tran.db.getAuthIdRsp ();
	}

	protected void putRspCodeReqRsp (String rsp_code_req_rsp)
	{
		// Response codes for the request, completion and reversal are kept in separate fields.
		// AuthorizerDummyPosbal reads field 39 of the message, not these fields, when it counts
		// PIN tries.
		tran.db.putRspCodeReqRsp (rsp_code_req_rsp);
	}

	public String getRspCodeReqRsp ()
	{
		return tran.db.getRspCodeReqRsp ();
	}

	protected void putControlNodeName (String control_node_name)
	{
		tran.db.putControlNodeName (control_node_name);
	}

	public String getControlNodeName ()
	{
		return tran.db.getControlNodeName ();
	}

	protected void putRspCodeCmp (String rsp_code_cmp)
	{
		tran.db.putRspCodeCmp (rsp_code_cmp);
	}

	public String getRspCodeCmp ()
	{
		return tran.db.getRspCodeCmp ();
	}

	protected void putRspCodeRev (String rsp_code_rev)
	{
		tran.db.putRspCodeRev (rsp_code_rev);
	}

	public String getRspCodeRev ()
	{
		return tran.db.getRspCodeRev ();
	}

	protected void putExtendedResponseCodeReqRsp (String extended_response_code_req_rsp)
	{
		// Extended response codes exist for the request, reversal and abort, each in its own
		// field.
		tran.db.putExtendedResponseCodeReqRsp (extended_response_code_req_rsp);
	}

	public String getExtendedResponseCodeReqRsp ()
	{
		return tran.db.getExtendedResponseCodeReqRsp ();
	}

	protected void putExtendedResponseCodeRev (String extended_response_code_rev)
	{
		tran.db.putExtendedResponseCodeRev (extended_response_code_rev);
	}

	public String getExtendedResponseCodeRev ()
	{
		return tran.db.getExtendedResponseCodeRev ();
	}

	protected void putExtendedResponseCodeAbort (String extended_response_code_abort)
	{
		tran.db.putExtendedResponseCodeAbort (extended_response_code_abort);
	}

	public String getExtendedResponseCodeAbort ()
	{
		return tran.db.getExtendedResponseCodeAbort ();
	}

	protected void putMerchantType (String merchant_type)
	{
		// Merchant type, POS entry mode and POS condition code are independent fields.
		tran.db.putMerchantType (merchant_type);
	}

	public String getMerchantType ()
	{
		return tran.db.getMerchantType ();
	}

	protected void putPosEntryMode (PosEntryMode pos_entry_mode)
	{
		// The PosEntryMode overload stores a parsed object and the String overload raw text.
		// Neither declares a checked exception.
		tran.db.putPosEntryMode (pos_entry_mode);
	}

	protected void putPosEntryMode (String pos_entry_mode)
	{
		tran.db.putPosEntryMode (pos_entry_mode);
	}

	public PosEntryMode getPosEntryMode ()
	{
		// The parsed and text readers give two views of the same entry-mode data that tran.db
		// holds.
		return tran.db.getPosEntryMode ();
	}

	public String getPosEntryModeAsString ()
	{
		return tran.db.getPosEntryModeAsString ();
	}

	protected void putPosConditionCode (String pos_condition_code)
	{
		tran.db.putPosConditionCode (pos_condition_code);
	}

	public String getPosConditionCode ()
	{
		return tran.db.getPosConditionCode ();
	}

	protected void putSinkNodeReqSysTrace (String sink_node_req_sys_trace)
	{
		// Separate system trace numbers are kept for the request, advice and reversal sent to the
		// sink node. Setting one leaves the other two as they were.
		tran.db.putSinkNodeReqSysTrace (sink_node_req_sys_trace);
	}

	public String getSinkNodeReqSysTrace ()
	{
		return tran.db.getSinkNodeReqSysTrace ();
	}

	protected void putSinkNodeAdvSysTrace (String sink_node_adv_sys_trace)
	{
		tran.db.putSinkNodeAdvSysTrace (sink_node_adv_sys_trace);
	}

	public String getSinkNodeAdvSysTrace ()
	{
		return tran.db.getSinkNodeAdvSysTrace ();
	}

	protected void putSinkNodeRevSysTrace (String sink_node_rev_sys_trace)
	{
		tran.db.putSinkNodeRevSysTrace (sink_node_rev_sys_trace);
	}

	public String getSinkNodeRevSysTrace ()
	{
		return tran.db.getSinkNodeRevSysTrace ();
	}

	protected void putTimeLocal (String time_local)
	{
		// Local time and local date are separate string fields, and each needs its own put.
		tran.db.putTimeLocal (time_local);
	}

	public String getTimeLocal ()
	{
		return tran.db.getTimeLocal ();
	}

	public byte[] getTimestamp ()
	{
		// A reader only: this proxy has no writer for the timestamp bytes, so they cannot be
		// changed through it.
		return tran.db.getTimestamp ();
	}

	protected void putDateLocal (String date_local)
	{
		tran.db.putDateLocal (date_local);
	}

	public String getDateLocal ()
	{
		return tran.db.getDateLocal ();
	}

	public String getGmtDateTime ()
	{
		// The matching writer, putGmtDateTime, sits further down, next to the POS geographic data
		// accessors.
		return tran.db.getGmtDateTime ();
	}

	protected void putRetrievalRefNr (String retrieval_ref_nr)
	{
		// The retrieval reference number and the record id are independent string fields.
		tran.db.putRetrievalRefNr (retrieval_ref_nr);
	}

	public String getRetrievalRefNr ()
	{
		return tran.db.getRetrievalRefNr ();
	}

	protected void putRecordId (String record_id)
	{
		tran.db.putRecordId (record_id);
	}

	public String getRecordId ()
	{
		return tran.db.getRecordId ();
	}

	protected void putCardAcceptorTermId (String card_acceptor_term_id)
	{
		// Card acceptor terminal ids and card acceptor ids each have a plain and an extended
		// field. Neither is filled from the other here.
		tran.db.putCardAcceptorTermId (card_acceptor_term_id);
	}

	public String getCardAcceptorTermId ()
	{
		return tran.db.getCardAcceptorTermId ();
	}

	protected void putExtendedCardAcceptorTermId (String extended_card_acceptor_term_id)
	{
		tran.db.putExtendedCardAcceptorTermId (extended_card_acceptor_term_id);
	}

	public String getExtendedCardAcceptorTermId ()
	{
		return tran.db.getExtendedCardAcceptorTermId ();
	}

	protected void putCardAcceptorIdCode (String card_acceptor_id_code)
	{
		tran.db.putCardAcceptorIdCode (card_acceptor_id_code);
	}

	public String getCardAcceptorIdCode ()
	{
		return tran.db.getCardAcceptorIdCode ();
	}

	protected void putExtendedCardAcceptorId (String extended_card_acceptor_id)
	{
		tran.db.putExtendedCardAcceptorId (extended_card_acceptor_id);
	}

	public String getExtendedCardAcceptorId ()
	{
		return tran.db.getExtendedCardAcceptorId ();
	}

	protected void putCardAcceptorNameLocation (String card_acceptor_name_location)
	{
		tran.db.putCardAcceptorNameLocation (card_acceptor_name_location);
	}

	public String getCardAcceptorNameLocation ()
	{
		return tran.db.getCardAcceptorNameLocation ();
	}

	protected void putCardSeqNr (String card_seq_nr)
	{
		// Card sequence number and card product are passed through as strings.
		tran.db.putCardSeqNr (card_seq_nr);
	}

	public String getCardSeqNr ()
	{
		return tran.db.getCardSeqNr ();
	}

	protected void putCardProduct (String card_product)
	{
		tran.db.putCardProduct (card_product);
	}

	public String getCardProduct ()
	{
		return tran.db.getCardProduct ();
	}

	protected void putOriginalNode (String original_node)
	{
		// The original node is a field of this transaction. It is not looked up through
		// tran.mem.getOriginalTran as the original-transaction readers above are.
		tran.db.putOriginalNode (original_node);
	}

	public String getOriginalNode ()
	{
		return tran.db.getOriginalNode ();
	}

	protected void putAuthType (String auth_type)
	{
		// Auth type, reason and life cycle are separate string fields, written one at a time.
		tran.db.putAuthType (auth_type);
	}

	public String getAuthType ()
	{
		return tran.db.getAuthType ();
	}

	protected void putAuthReason (String auth_reason)
	{
		tran.db.putAuthReason (auth_reason);
	}

	public String getAuthReason ()
	{
		return tran.db.getAuthReason ();
	}

	protected void putAuthLifeCycle (String auth_life_cycle)
	{
		tran.db.putAuthLifeCycle (auth_life_cycle);
	}

	public String getAuthLifeCycle ()
	{
		return tran.db.getAuthLifeCycle ();
	}

	protected void putAuthorizingInst (String authorizing_inst)
	{
		tran.db.putAuthorizingInst (authorizing_inst);
	}

	public String getAuthorizingInst ()
	{
		return tran.db.getAuthorizingInst ();
	}

	protected void putAuthProfile (AuthProfile auth_profile)
	{
		// The AuthProfile overload declares no checked exception. The String overload below
		// declares throws Exception, so converting that text may fail.
		tran.db.putAuthProfile (auth_profile);
	}

	protected void putAuthProfile (String auth_profile) throws Exception
	{
		tran.db.putAuthProfile (auth_profile);
	}

	public AuthProfile getAuthProfile ()
	{
		return tran.db.getAuthProfile ();
	}

	protected void putReceivingInst (String receiving_inst)
	{
		// Receiving institution and additional response data are plain strings.
		tran.db.putReceivingInst (receiving_inst);
	}

	public String getReceivingInst ()
	{
		return tran.db.getReceivingInst ();
	}

	protected void putAdditionalRspData (String additional_rsp_data)
	{
		tran.db.putAdditionalRspData (additional_rsp_data);
	}

	public String getAdditionalRspData ()
	{
		return tran.db.getAdditionalRspData ();
	}

	protected void putFeeTran (double fee_tran)
	{
		// Fees are kept as three doubles: the fee, the processing fee and the original fee. Source
		// node and sink node fees below are separate again.
		tran.db.putFeeTran (fee_tran);
	}

	public double getFeeTran ()
	{
		return tran.db.getFeeTran ();
	}

	protected void putFeeTranProc (double fee_tran_proc)
	{
		tran.db.putFeeTranProc (fee_tran_proc);
	}

	public double getFeeTranProc ()
	{
		return tran.db.getFeeTranProc ();
	}

	protected void putFeeTranOriginal (double fee_tran_original)
	{
		tran.db.putFeeTranOriginal (fee_tran_original);
	}

	public double getFeeTranOriginal ()
	{
		return tran.db.getFeeTranOriginal ();
	}

	protected void putCurrencyCodeTran (String currency_code_tran)
	{
		// The transaction currency code is held apart from the source node and sink node currency
		// codes and rates.
		tran.db.putCurrencyCodeTran (currency_code_tran);
	}

	public String getCurrencyCodeTran ()
	{
		return tran.db.getCurrencyCodeTran ();
	}

	protected void putSourceNodeConversionRate (String source_node_conversion_rate)
	{
		// The source node conversion rate is held as a String, not a number, so callers parse it
		// themselves.
		tran.db.putSourceNodeConversionRate (source_node_conversion_rate);
	}

	public String getSourceNodeConversionRate ()
	{
		return tran.db.getSourceNodeConversionRate ();
	}

	protected void putSourceNodeCurrencyCode (String source_node_currency_code)
	{
		tran.db.putSourceNodeCurrencyCode (source_node_currency_code);
	}

	public String getSourceNodeCurrencyCode ()
	{
		return tran.db.getSourceNodeCurrencyCode ();
	}

	protected void putSourceNodeAmountRequested (double source_node_amount_requested)
	{
		// Source node amounts mirror the transaction amounts above with the same requested, final,
		// approved and impact split, but they are separate fields that this proxy never copies
		// from those.
		tran.db.putSourceNodeAmountRequested (source_node_amount_requested);
	}

	public double getSourceNodeAmountRequested ()
	{
		return tran.db.getSourceNodeAmountRequested ();
	}

	protected void putSourceNodeAmountFinal (double source_node_amount_final)
	{
		tran.db.putSourceNodeAmountFinal (source_node_amount_final);
	}

	public double getSourceNodeAmountFinal ()
	{
		return tran.db.getSourceNodeAmountFinal ();
	}

	protected void putSourceNodeAmountApproved (double source_node_amount_approved)
	{
		tran.db.putSourceNodeAmountApproved (source_node_amount_approved);
	}

	public double getSourceNodeAmountApproved ()
	{
		return tran.db.getSourceNodeAmountApproved ();
	}

	protected void putSourceNodeAmountImpact (double source_node_amount_impact)
	{
		tran.db.putSourceNodeAmountImpact (source_node_amount_impact);
	}

	public double getSourceNodeAmountImpact ()
	{
		return tran.db.getSourceNodeAmountImpact ();
	}

	protected void putSourceNodeCashRequested (double source_node_cash_requested)
	{
		tran.db.putSourceNodeCashRequested (source_node_cash_requested);
	}

	public double getSourceNodeCashRequested ()
	{
		return tran.db.getSourceNodeCashRequested ();
	}

	protected void putSourceNodeCashFinal (double source_node_cash_final)
	{
		tran.db.putSourceNodeCashFinal (source_node_cash_final);
	}

	public double getSourceNodeCashFinal ()
	{
		return tran.db.getSourceNodeCashFinal ();
	}

	protected void putSourceNodeCashApproved (double source_node_cash_approved)
	{
		tran.db.putSourceNodeCashApproved (source_node_cash_approved);
	}

	public double getSourceNodeCashApproved ()
	{
		return tran.db.getSourceNodeCashApproved ();
	}

	protected void putSinkNodeAmountRequested (double sink_node_amount_requested)
	{
		// Sink node amounts follow the same split again, as fields of their own.
		tran.db.putSinkNodeAmountRequested (sink_node_amount_requested);
	}

	public double getSinkNodeAmountRequested ()
	{
		return tran.db.getSinkNodeAmountRequested ();
	}

	protected void putSinkNodeAmountFinal (double sink_node_amount_final)
	{
		tran.db.putSinkNodeAmountFinal (sink_node_amount_final);
	}

	public double getSinkNodeAmountFinal ()
	{
		return tran.db.getSinkNodeAmountFinal ();
	}

	protected void putSinkNodeAmountApproved (double sink_node_amount_approved)
	{
		tran.db.putSinkNodeAmountApproved (sink_node_amount_approved);
	}

	public double getSinkNodeAmountApproved ()
	{
		return tran.db.getSinkNodeAmountApproved ();
	}

	protected void putSinkNodeAmountImpact (double sink_node_amount_impact)
	{
		tran.db.putSinkNodeAmountImpact (sink_node_amount_impact);
	}

	public double getSinkNodeAmountImpact ()
	{
		return tran.db.getSinkNodeAmountImpact ();
	}

	protected void putSinkNodeCashRequested (double sink_node_cash_requested)
	{
		tran.db.putSinkNodeCashRequested (sink_node_cash_requested);
	}

	public double getSinkNodeCashRequested ()
	{
		return tran.db.getSinkNodeCashRequested ();
	}

	protected void putSinkNodeCashFinal (double sink_node_cash_final)
	{
		tran.db.putSinkNodeCashFinal (sink_node_cash_final);
	}

	public double getSinkNodeCashFinal ()
	{
		return tran.db.getSinkNodeCashFinal ();
	}

	protected void putSinkNodeCashApproved (double sink_node_cash_approved)
	{
		tran.db.putSinkNodeCashApproved (sink_node_cash_approved);
	}

	public double getSinkNodeCashApproved ()
	{
		return tran.db.getSinkNodeCashApproved ();
	}

	protected void putSinkNodeBatch (int sink_node_batch)
	{
		// Batch and reconciliation entity are ints. A batch exception flag comes with them.
		tran.db.putSinkNodeBatch (sink_node_batch);
	}

	public int getSinkNodeBatch ()
	{
		return tran.db.getSinkNodeBatch ();
	}

	protected void putSinkNodeReconciliationEntity (int sink_node_reconciliation_entity)
	{
		tran.db.putSinkNodeReconciliationEntity (sink_node_reconciliation_entity);
	}

	public int getSinkNodeReconciliationEntity ()
	{
		return tran.db.getSinkNodeReconciliationEntity ();
	}

	protected void putSinkNodeBatchException (boolean sink_node_batch_exception)
	{
		tran.db.putSinkNodeBatchException (sink_node_batch_exception);
	}

	public boolean getSinkNodeBatchException ()
	{
		// Returns a boolean through a get name rather than an is name. The source node flag
		// further down does the same.
		return tran.db.getSinkNodeBatchException ();
	}

	protected void putSinkNodeConversionRate (String sink_node_conversion_rate)
	{
		// Sink node conversion rate, conversion date and settlement date are strings.
		// getOriginalTranSinkNodeDateSettlement reads the settlement date of the original
		// transaction instead of this one.
		tran.db.putSinkNodeConversionRate (sink_node_conversion_rate);
	}

	public String getSinkNodeConversionRate ()
	{
		return tran.db.getSinkNodeConversionRate ();
	}

	protected void putSinkNodeDateConversion (String sink_node_date_conversion)
	{
		tran.db.putSinkNodeDateConversion (sink_node_date_conversion);
	}

	public String getSinkNodeDateConversion ()
	{
		return tran.db.getSinkNodeDateConversion ();
	}

	protected void putSinkNodeDateSettlement (String sink_node_date_settlement)
	{
		tran.db.putSinkNodeDateSettlement (sink_node_date_settlement);
	}

	public String getSinkNodeDateSettlement ()
	{
		return tran.db.getSinkNodeDateSettlement ();
	}

	protected void putSinkNodeEchoData (String sink_node_echo_data)
	{
		// Echo, forwarding, acquiring and retention data of the sink node are opaque strings that
		// the proxy passes through.
		tran.db.putSinkNodeEchoData (sink_node_echo_data);
	}

	public String getSinkNodeEchoData ()
	{
		return tran.db.getSinkNodeEchoData ();
	}

	protected void putSinkNodeForwardingInst (String sink_node_forwarding_inst)
	{
		tran.db.putSinkNodeForwardingInst (sink_node_forwarding_inst);
	}

	public String getSinkNodeForwardingInst ()
	{
		return tran.db.getSinkNodeForwardingInst ();
	}

	protected void putSinkNodeAcquiringInst (String sink_node_acquiring_inst)
	{
		tran.db.putSinkNodeAcquiringInst (sink_node_acquiring_inst);
	}

	public String getSinkNodeAcquiringInst ()
	{
		return tran.db.getSinkNodeAcquiringInst ();
	}

	protected void putSinkNodeRetentionData (String sink_node_retention_data)
	{
		tran.db.putSinkNodeRetentionData (sink_node_retention_data);
	}

	public String getSinkNodeRetentionData ()
	{
		return tran.db.getSinkNodeRetentionData ();
	}

	protected void putSinkNodeCardAcceptorIdCode (String sink_node_card_acceptor_id_code)
	{
		// The sink node card acceptor id and terminal id are separate from the card acceptor
		// fields above.
		tran.db.putSinkNodeCardAcceptorIdCode (sink_node_card_acceptor_id_code);
	}

	public String getSinkNodeCardAcceptorIdCode ()
	{
		return tran.db.getSinkNodeCardAcceptorIdCode ();
	}

	protected void putSinkNodeCardAcceptorTermId (String sink_node_card_acceptor_term_id)
	{
		tran.db.putSinkNodeCardAcceptorTermId (sink_node_card_acceptor_term_id);
	}

	public String getSinkNodeCardAcceptorTermId ()
	{
		return tran.db.getSinkNodeCardAcceptorTermId ();
	}

	protected void putSinkNodeCurrencyCode (String sink_node_currency_code)
	{
		tran.db.putSinkNodeCurrencyCode (sink_node_currency_code);
	}

	public String getSinkNodeCurrencyCode ()
	{
		return tran.db.getSinkNodeCurrencyCode ();
	}

	protected void putSinkNodeFee (double sink_node_fee)
	{
		tran.db.putSinkNodeFee (sink_node_fee);
	}

	public double getSinkNodeFee ()
	{
		return tran.db.getSinkNodeFee ();
	}

	protected void putSinkNodeFeeProc (double sink_node_fee_proc)
	{
		tran.db.putSinkNodeFeeProc (sink_node_fee_proc);
	}

	public double getSinkNodeFeeProc ()
	{
		return tran.db.getSinkNodeFeeProc ();
	}

	protected void putSinkNodeFeeOriginal (double sink_node_fee_original)
	{
		tran.db.putSinkNodeFeeOriginal (sink_node_fee_original);
	}

	public double getSinkNodeFeeOriginal ()
	{
		return tran.db.getSinkNodeFeeOriginal ();
	}

	protected void putSinkNodeOriginalData (String sink_node_original_data)
	{
		tran.db.putSinkNodeOriginalData (sink_node_original_data);
	}

	public String getSinkNodeOriginalData ()
	{
		return tran.db.getSinkNodeOriginalData ();
	}

	protected void putSourceNodeSysTrace (String source_node_sys_trace)
	{
		// The source node has its own system trace, batch, reconciliation entity, dates, echo data
		// and fees, all written independently of the sink node fields.
		tran.db.putSourceNodeSysTrace (source_node_sys_trace);
	}

	public String getSourceNodeSysTrace ()
	{
		return tran.db.getSourceNodeSysTrace ();
	}

	protected void putSourceNodeBatch (int source_node_batch)
	{
		tran.db.putSourceNodeBatch (source_node_batch);
	}

	public int getSourceNodeBatch ()
	{
		return tran.db.getSourceNodeBatch ();
	}

	protected void putSourceNodeReconciliationEntity (int source_node_reconciliation_entity)
	{
		tran.db.putSourceNodeReconciliationEntity (source_node_reconciliation_entity);
	}

	public int getSourceNodeReconciliationEntity ()
	{
		return tran.db.getSourceNodeReconciliationEntity ();
	}

	protected void putSourceNodeDateConversion (String source_node_date_conversion)
	{
		tran.db.putSourceNodeDateConversion (source_node_date_conversion);
	}

	public String getSourceNodeDateConversion ()
	{
		return tran.db.getSourceNodeDateConversion ();
	}

	protected void putSourceNodeDateSettlement (String source_node_date_settlement)
	{
		tran.db.putSourceNodeDateSettlement (source_node_date_settlement);
	}

	public String getSourceNodeDateSettlement ()
	{
		return tran.db.getSourceNodeDateSettlement ();
	}

	protected void putSourceNodeEchoData (String source_node_echo_data)
	{
		tran.db.putSourceNodeEchoData (source_node_echo_data);
	}

	public String getSourceNodeEchoData ()
	{
		return tran.db.getSourceNodeEchoData ();
	}

	protected void putSourceNodeForwardingInst (String source_node_forwarding_inst)
	{
		tran.db.putSourceNodeForwardingInst (source_node_forwarding_inst);
	}

	public String getSourceNodeForwardingInst ()
	{
		return tran.db.getSourceNodeForwardingInst ();
	}

	protected void putSourceNodeAcquiringInst (String source_node_acquiring_inst)
	{
		tran.db.putSourceNodeAcquiringInst (source_node_acquiring_inst);
	}

	public String getSourceNodeAcquiringInst ()
	{
		return tran.db.getSourceNodeAcquiringInst ();
	}

	protected void putSourceNodeRetentionData (String source_node_retention_data)
	{
		tran.db.putSourceNodeRetentionData (source_node_retention_data);
	}

	public String getSourceNodeRetentionData ()
	{
		return tran.db.getSourceNodeRetentionData ();
	}

	protected void putSourceNodeFee (double source_node_fee)
	{
		tran.db.putSourceNodeFee (source_node_fee);
	}

	public double getSourceNodeFee ()
	{
		return tran.db.getSourceNodeFee ();
	}

	protected void putSourceNodeFeeProc (double source_node_fee_proc)
	{
		tran.db.putSourceNodeFeeProc (source_node_fee_proc);
	}

	public double getSourceNodeFeeProc ()
	{
		return tran.db.getSourceNodeFeeProc ();
	}

	protected void putSourceNodeFeeOriginal (double source_node_fee_original)
	{
		tran.db.putSourceNodeFeeOriginal (source_node_fee_original);
	}

	public double getSourceNodeFeeOriginal ()
	{
		return tran.db.getSourceNodeFeeOriginal ();
	}

	protected void putSourceNodeBatchException (boolean source_node_batch_exception)
	{
		tran.db.putSourceNodeBatchException (source_node_batch_exception);
	}

	public boolean getSourceNodeBatchException ()
	{
		return tran.db.getSourceNodeBatchException ();
	}

	protected void putSourceNodeOriginalData (String source_node_original_data)
	{
		tran.db.putSourceNodeOriginalData (source_node_original_data);
	}

	public String getSourceNodeOriginalData ()
	{
		return tran.db.getSourceNodeOriginalData ();
	}

	protected void putSourceNodeAdditionalData (String source_node_additional_data)
	{
		tran.db.putSourceNodeAdditionalData (source_node_additional_data);
	}

	public String getSourceNodeAdditionalData ()
	{
		return tran.db.getSourceNodeAdditionalData ();
	}

	protected void putSourceNodeKey (String source_node_key)
	{
		// The source node key and the source node original key are separate string fields.
		tran.db.putSourceNodeKey (source_node_key);
	}

	public String getSourceNodeKey ()
	{
		return tran.db.getSourceNodeKey ();
	}

	protected void putSourceNodeOriginalKey (String source_node_original_key)
	{
		tran.db.putSourceNodeOriginalKey (source_node_original_key);
	}

	public String getSourceNodeOriginalKey ()
	{
		return tran.db.getSourceNodeOriginalKey ();
	}

	protected void putMsgReasonCodeReqIn (String msg_reason_code_req_in)
	{
		// The message reason codes for incoming and outgoing requests, reversals and advices are
		// each kept in their own field.
		tran.db.putMsgReasonCodeReqIn (msg_reason_code_req_in);
	}

	public String getMsgReasonCodeReqIn ()
	{
		return tran.db.getMsgReasonCodeReqIn ();
	}

	protected void putInReqTimestamp (Timestamp in_req_timestamp)
	{
		// Request, reversal, completion, advice, reconciliation advice and activation advice each
		// have In and Out request and response timestamps. The names mix TimeStamp and Timestamp,
		// so callers must use each name exactly as written.
		tran.db.putInReqTimestamp (in_req_timestamp);
	}

	public Timestamp getInReqTimestamp ()
	{
		return tran.db.getInReqTimestamp ();
	}

	protected void putInReqRspTimeStamp (Timestamp in_req_rsp_time_stamp)
	{
		tran.db.putInReqRspTimeStamp (in_req_rsp_time_stamp);
	}

	public Timestamp getInReqRspTimeStamp ()
	{
		return tran.db.getInReqRspTimeStamp ();
	}

	protected void putMsgReasonCodeReqOut (String msg_reason_code_req_out)
	{
		tran.db.putMsgReasonCodeReqOut (msg_reason_code_req_out);
	}

	public String getMsgReasonCodeReqOut ()
	{
		return tran.db.getMsgReasonCodeReqOut ();
	}

	protected void putOutReqTimestamp (Timestamp out_req_timestamp)
	{
		tran.db.putOutReqTimestamp (out_req_timestamp);
	}

	public Timestamp getOutReqTimestamp ()
	{
		return tran.db.getOutReqTimestamp ();
	}

	protected void putOutReqRspTimestamp (Timestamp out_req_rsp_timestamp)
	{
		tran.db.putOutReqRspTimestamp (out_req_rsp_timestamp);
	}

	public Timestamp getOutReqRspTimestamp ()
	{
		return tran.db.getOutReqRspTimestamp ();
	}

	protected void putMsgReasonCodeRev (String msg_reason_code_rev)
	{
		tran.db.putMsgReasonCodeRev (msg_reason_code_rev);
	}

	public String getMsgReasonCodeRev ()
	{
		return tran.db.getMsgReasonCodeRev ();
	}

	protected void putInRevTimeStamp (Timestamp in_rev_time_stamp)
	{
		tran.db.putInRevTimeStamp (in_rev_time_stamp);
	}

	public Timestamp getInRevTimeStamp ()
	{
		return tran.db.getInRevTimeStamp ();
	}

	protected void putInRevRspTimeStamp (Timestamp in_rev_rsp_time_stamp)
	{
		tran.db.putInRevRspTimeStamp (in_rev_rsp_time_stamp);
	}

	public Timestamp getInRevRspTimeStamp ()
	{
		return tran.db.getInRevRspTimeStamp ();
	}

	protected void putOutRevTimestamp (Timestamp out_rev_timestamp)
	{
		tran.db.putOutRevTimestamp (out_rev_timestamp);
	}

	public Timestamp getOutRevTimestamp ()
	{
		return tran.db.getOutRevTimestamp ();
	}

	protected void putOutRevRspTimestamp (Timestamp out_rev_rsp_timestamp)
	{
		tran.db.putOutRevRspTimestamp (out_rev_rsp_timestamp);
	}

	public Timestamp getOutRevRspTimestamp ()
	{
		return tran.db.getOutRevRspTimestamp ();
	}

	protected void putInCmpTimeStamp (Timestamp in_cmp_time_stamp)
	{
		tran.db.putInCmpTimeStamp (in_cmp_time_stamp);
	}

	public Timestamp getInCmpTimeStamp ()
	{
		return tran.db.getInCmpTimeStamp ();
	}

	protected void putInCmpRspTimeStamp (Timestamp in_cmp_rsp_time_stamp)
	{
		tran.db.putInCmpRspTimeStamp (in_cmp_rsp_time_stamp);
	}

	public Timestamp getInCmpRspTimeStamp ()
	{
		return tran.db.getInCmpRspTimeStamp ();
	}

	protected void putOutCmpTimestamp (Timestamp out_cmp_timestamp)
	{
		tran.db.putOutCmpTimestamp (out_cmp_timestamp);
	}

	public Timestamp getOutCmpTimestamp ()
	{
		return tran.db.getOutCmpTimestamp ();
	}

	protected void putOutCmpRspTimestamp (Timestamp out_cmp_rsp_timestamp)
	{
		tran.db.putOutCmpRspTimestamp (out_cmp_rsp_timestamp);
	}

	public Timestamp getOutCmpRspTimestamp ()
	{
		return tran.db.getOutCmpRspTimestamp ();
	}

	protected void putInAdvTimeStamp (Timestamp in_adv_time_stamp)
	{
		tran.db.putInAdvTimeStamp (in_adv_time_stamp);
	}

	public Timestamp getInAdvTimeStamp ()
	{
		return tran.db.getInAdvTimeStamp ();
	}

	protected void putInAdvRspTimeStamp (Timestamp in_adv_rsp_time_stamp)
	{
		tran.db.putInAdvRspTimeStamp (in_adv_rsp_time_stamp);
	}

	public Timestamp getInAdvRspTimeStamp ()
	{
		return tran.db.getInAdvRspTimeStamp ();
	}

	protected void putOutAdvTimestamp (Timestamp out_adv_timestamp)
	{
		tran.db.putOutAdvTimestamp (out_adv_timestamp);
	}

	public Timestamp getOutAdvTimestamp ()
	{
		return tran.db.getOutAdvTimestamp ();
	}

	protected void putOutAdvRspTimestamp (Timestamp out_adv_rsp_timestamp)
	{
		tran.db.putOutAdvRspTimestamp (out_adv_rsp_timestamp);
	}

	public Timestamp getOutAdvRspTimestamp ()
	{
		return tran.db.getOutAdvRspTimestamp ();
	}

	protected void putMsgReasonCodeAdv (String msg_reason_code_adv)
	{
		tran.db.putMsgReasonCodeAdv (msg_reason_code_adv);
	}

	public String getMsgReasonCodeAdv ()
	{
		return tran.db.getMsgReasonCodeAdv ();
	}

	protected void putInReconAdvTimeStamp (Timestamp in_recon_adv_time_stamp)
	{
		tran.db.putInReconAdvTimeStamp (in_recon_adv_time_stamp);
	}

	public Timestamp getInReconAdvTimeStamp ()
	{
		return tran.db.getInReconAdvTimeStamp ();
	}

	protected void putOutReconAdvTimestamp (Timestamp out_recon_adv_timestamp)
	{
		tran.db.putOutReconAdvTimestamp (out_recon_adv_timestamp);
	}

	public Timestamp getOutReconAdvTimestamp ()
	{
		return tran.db.getOutReconAdvTimestamp ();
	}

	protected void putInReconAdvRspTimeStamp (Timestamp in_recon_adv_rsp_time_stamp)
	{
		tran.db.putInReconAdvRspTimeStamp (in_recon_adv_rsp_time_stamp);
	}

	public Timestamp getInReconAdvRspTimeStamp ()
	{
		return tran.db.getInReconAdvRspTimeStamp ();
	}

	protected void putOutReconAdvRspTimestamp (Timestamp out_recon_adv_rsp_timestamp)
	{
		tran.db.putOutReconAdvRspTimestamp (out_recon_adv_rsp_timestamp);
	}

	public Timestamp getOutReconAdvRspTimestamp ()
	{
		return tran.db.getOutReconAdvRspTimestamp ();
	}

	protected void putInNotifyAdvRspTimeStamp (Timestamp in_notify_adv_rsp_time_stamp)
	{
		// The notification advice set has only two of the four timestamps: the incoming response
		// and the outgoing advice.
		tran.db.putInNotifyAdvRspTimeStamp (in_notify_adv_rsp_time_stamp);
	}

	public Timestamp getInNotifyAdvRspTimeStamp ()
	{
		return tran.db.getInNotifyAdvRspTimeStamp ();
	}

	protected void putOutNotifyAdvTimestamp (Timestamp out_notify_adv_timestamp)
	{
		tran.db.putOutNotifyAdvTimestamp (out_notify_adv_timestamp);
	}

	public Timestamp getOutNotifyAdvTimestamp ()
	{
		return tran.db.getOutNotifyAdvTimestamp ();
	}

	protected void putInActivAdvTimeStamp (Timestamp in_activ_adv_time_stamp)
	{
		tran.db.putInActivAdvTimeStamp (in_activ_adv_time_stamp);
	}

	public Timestamp getInActivAdvTimeStamp ()
	{
		return tran.db.getInActivAdvTimeStamp ();
	}

	protected void putInActivAdvRspTimeStamp (Timestamp in_activ_adv_rsp_time_stamp)
	{
		tran.db.putInActivAdvRspTimeStamp (in_activ_adv_rsp_time_stamp);
	}

	public Timestamp getInActivAdvRspTimeStamp ()
	{
		return tran.db.getInActivAdvRspTimeStamp ();
	}

	protected void putOutActivAdvTimestamp (Timestamp out_activ_adv_timestamp)
	{
		tran.db.putOutActivAdvTimestamp (out_activ_adv_timestamp);
	}

	public Timestamp getOutActivAdvTimestamp ()
	{
		return tran.db.getOutActivAdvTimestamp ();
	}

	protected void putOutActivAdvRspTimestamp (Timestamp out_activ_adv_rsp_timestamp)
	{
		tran.db.putOutActivAdvRspTimestamp (out_activ_adv_rsp_timestamp);
	}

	public Timestamp getOutActivAdvRspTimestamp ()
	{
		return tran.db.getOutActivAdvRspTimestamp ();
	}

	protected void putUserReserved1 (String user_reserved1)
	{
		// User reserved data and terminal owner are plain strings.
		tran.db.putUserReserved1 (user_reserved1);
	}

	public String getUserReserved1 ()
	{
		return tran.db.getUserReserved1 ();
	}

	protected void putTerminalOwner (String terminal_owner)
	{
		tran.db.putTerminalOwner (terminal_owner);
	}

	public String getTerminalOwner ()
	{
		return tran.db.getTerminalOwner ();
	}

	protected void putMsgType (int msg_type)
	{
		// Writes this transaction's message type. getOriginalTranMsgType reads the original
		// transaction's type instead.
		tran.db.putMsgType (msg_type);
	}

	public int getMsgType ()
	{
		return tran.db.getMsgType ();
	}

	protected void putMsgClass (int msg_class)
	{
		// The message class is an int held apart from the message type, and the proxy keeps the
		// two in no relation.
		tran.db.putMsgClass (msg_class);
	}

	public int getMsgClass ()
	{
		return tran.db.getMsgClass ();
	}

	protected void putState (int state)
	{
		// Writing the state changes tran.db only. getOriginalState keeps reading
		// tran.mem.original_state, so comparing the two shows whether the state was changed.
		tran.db.putState (state);
	}

	public int getState ()
	{
		return tran.db.getState ();
	}

	/** The state the transaction had when it was read, before this event changed it. */
	public int getOriginalState ()
	{
		return tran.mem.original_state;
	}

	protected void putStandIn (int stand_in)
	{
		tran.db.putStandIn (stand_in);
	}

	public int getStandIn ()
	{
		return tran.db.getStandIn ();
	}

	protected void putDraftCapture (int draft_capture)
	{
		tran.db.putDraftCapture (draft_capture);
	}

	public int getDraftCapture ()
	{
		return tran.db.getDraftCapture ();
	}

	protected void putCardAcceptorAdditionalData (CardAcceptorAdditionalData card_acceptor_additional_data) throws Exception
	{
		// Three writers and no reader in this proxy. The object and String forms declare throws
		// Exception, while the TLV form declares none.
		tran.db.putCardAcceptorAdditionalData (card_acceptor_additional_data);
	}

	protected void putCardAcceptorAdditionalData (String card_acceptor_additional_data) throws Exception
	{
		tran.db.putCardAcceptorAdditionalData (card_acceptor_additional_data);
	}

	protected void putCardAcceptorAdditionalDataFromTLV (String card_acceptor_additional_data_tlv)
	{
		tran.db.putCardAcceptorAdditionalDataFromTLV (card_acceptor_additional_data_tlv);
	}

	protected void putPosData (String pos_data)
	{
		// POS data is a plain string, separate from the POS data code that getTerminalType reads.
		tran.db.putPosData (pos_data);
	}

	public String getPosData ()
	{
		return tran.db.getPosData ();
	}

	protected void putServiceRestrictionCode (ServiceRestrictionCode service_restriction_code)
	{
		// The ServiceRestrictionCode and String overloads declare no checked exception. Parsed and
		// text readers follow.
		tran.db.putServiceRestrictionCode (service_restriction_code);
	}

	protected void putServiceRestrictionCode (String service_restriction_code)
	{
		tran.db.putServiceRestrictionCode (service_restriction_code);
	}

	public ServiceRestrictionCode getServiceRestrictionCode ()
	{
		return tran.db.getServiceRestrictionCode ();
	}

	public String getServiceRestrictionCodeAsString ()
	{
		return tran.db.getServiceRestrictionCodeAsString ();
	}

	protected void putSponsorBank (String sponsor_bank)
	{
		// Sponsor bank and check data are plain strings.
		tran.db.putSponsorBank (sponsor_bank);
	}

	public String getSponsorBank ()
	{
		return tran.db.getSponsorBank ();
	}

	protected void putCheckData (String check_data)
	{
		tran.db.putCheckData (check_data);
	}

	public String getCheckData ()
	{
		return tran.db.getCheckData ();
	}

	protected void putAbortReason (int abort_reason)
	{
		// Abort reason and abort state are ints, the abort time is a Timestamp and the abort
		// response code is a String. The proxy fills none of them from another, so callers set
		// each one they need.
		tran.db.putAbortReason (abort_reason);
	}

	public int getAbortReason ()
	{
		return tran.db.getAbortReason ();
	}

	protected void putAbortState (int abort_state)
	{
		tran.db.putAbortState (abort_state);
	}

	public int getAbortState ()
	{
		return tran.db.getAbortState ();
	}

	protected void putAbortTime (Timestamp abort_time)
	{
		tran.db.putAbortTime (abort_time);
	}

	public Timestamp getAbortTime ()
	{
		return tran.db.getAbortTime ();
	}

	protected void putAbortRspCode (String abort_rsp_code)
	{
		tran.db.putAbortRspCode (abort_rsp_code);
	}

	public String getAbortRspCode ()
	{
		return tran.db.getAbortRspCode ();
	}

	protected void putStructuredDataRsp (String structured_data_rsp)
	{
		// The response structured data has one writer and two readers. The boolean overload passes
		// the masked flag on to tran.db.
		tran.db.putStructuredDataRsp (structured_data_rsp);
	}

	public String getStructuredDataRsp ()
	{
		return tran.db.getStructuredDataRsp ();
	}

	public String getStructuredDataRsp (boolean masked)
	{
		return tran.db.getStructuredDataRsp (masked);
	}

	protected void put3dSecureResult (String secure_3d_result)
	{
		// The 3-D Secure result, the transaction type and the totals group are plain strings.
		tran.db.put3dSecureResult (secure_3d_result);
	}

	public String get3dSecureResult ()
	{
		return tran.db.get3dSecureResult ();
	}

	protected void putTranType (String tran_type)
	{
		tran.db.putTranType (tran_type);
	}

	public String getTranType ()
	{
		return tran.db.getTranType ();
	}

	protected void putTotalsGroup (String totals_group)
	{
		tran.db.putTotalsGroup (totals_group);
	}

	public String getTotalsGroup ()
	{
		return tran.db.getTotalsGroup ();
	}

	protected void putPosDataCode (PosDataCode pos_data_code)
	{
		// The PosDataCode and String overloads declare no checked exception. getTerminalType reads
		// the raw pos_data_code field directly, rather than either reader here.
		tran.db.putPosDataCode (pos_data_code);
	}

	protected void putPosDataCode (String pos_data_code)
	{
		tran.db.putPosDataCode (pos_data_code);
	}

	public PosDataCode getPosDataCode ()
	{
		return tran.db.getPosDataCode ();
	}

	public String getPosDataCodeAsString ()
	{
		return tran.db.getPosDataCodeAsString ();
	}

	protected void putPayee (String payee)
	{
		// Payee, payee name and address, and payer account are separate string fields.
		tran.db.putPayee (payee);
	}

	public String getPayee ()
	{
		return tran.db.getPayee ();
	}

	protected void putPayeeNameAndAddress (String payee_name_and_address)
	{
		tran.db.putPayeeNameAndAddress (payee_name_and_address);
	}

	public String getPayeeNameAndAddress ()
	{
		return tran.db.getPayeeNameAndAddress ();
	}

	protected void putPayerAccount (String payer_account)
	{
		tran.db.putPayerAccount (payer_account);
	}

	public String getPayerAccount ()
	{
		return tran.db.getPayerAccount ();
	}

	protected void putPosGeographicData (PosGeographicData pos_geographic_data)
	{
		// The POS geographic data has a parsed overload and a text overload, with matching readers
		// below.
		tran.db.putPosGeographicData (pos_geographic_data);
	}

	protected void putPosGeographicData (String pos_geographic_data)
	{
		tran.db.putPosGeographicData (pos_geographic_data);
	}

	public PosGeographicData getPosGeographicData ()
	{
		return tran.db.getPosGeographicData ();
	}

	public String getPosGeographicDataAsString ()
	{
		return tran.db.getPosGeographicDataAsString ();
	}

	protected void putGmtDateTime (String gmt_date_time)
	{
		// The protected writer for the GMT date and time, whose reader appears further up.
		tran.db.putGmtDateTime (gmt_date_time);
	}

	protected void putCustomerId (String customer_id)
	{
		tran.db.putCustomerId (customer_id);
	}

	public String getCustomerId ()
	{
		return tran.db.getCustomerId ();
	}

	protected void putAdditionalPosDataCode (AdditionalPosDataCode additional_pos_data_code)
	{
		// The additional POS data code has a parsed overload and a text overload, neither
		// declaring a checked exception.
		tran.db.putAdditionalPosDataCode (additional_pos_data_code);
	}

	protected void putAdditionalPosDataCode (String additional_pos_data_code)
	{
		tran.db.putAdditionalPosDataCode (additional_pos_data_code);
	}

	public AdditionalPosDataCode getAdditionalPosDataCode ()
	{
		return tran.db.getAdditionalPosDataCode ();
	}

	public String getAdditionalPosDataCodeAsString ()
	{
		return tran.db.getAdditionalPosDataCodeAsString ();
	}

	protected void putPosPinCaptureCode (String pos_pin_capture_code)
	{
		tran.db.putPosPinCaptureCode (pos_pin_capture_code);
	}

	public String getPosPinCaptureCode ()
	{
		return tran.db.getPosPinCaptureCode ();
	}

	protected void putStructuredDataReq (String structured_data_req)
	{
		// The request structured data has one writer, and readers with and without the masked
		// flag. getStructuredDataReqInstance gives the object form.
		tran.db.putStructuredDataReq (structured_data_req);
	}

	public String getStructuredDataReq (boolean masked)
	{
		return tran.db.getStructuredDataReq (masked);
	}

	public String getStructuredDataReq ()
	{
		return tran.db.getStructuredDataReq ();
	}

	protected void putAuthIdRspLength (String auth_id_rsp_length)
	{
		tran.db.putAuthIdRspLength (auth_id_rsp_length);
	}

	public String getAuthIdRspLength ()
	{
		return tran.db.getAuthIdRspLength ();
	}

	protected void putServiceStationData (String service_station_data)
	{
		tran.db.putServiceStationData (service_station_data);
	}

	public String getServiceStationData ()
	{
		return tran.db.getServiceStationData ();
	}

	protected void putOriginatorAuthorizerSettlementDateReq (String originator_authorizer_settlement_date_req)
	{
		// The originator authorizer settlement dates are kept apart for the request and the
		// response.
		tran.db.putOriginatorAuthorizerSettlementDateReq (originator_authorizer_settlement_date_req);
	}

	public String getOriginatorAuthorizerSettlementDateReq ()
	{
		return tran.db.getOriginatorAuthorizerSettlementDateReq ();
	}

	protected void putOriginatorAuthorizerSettlementDateRsp (String originator_authorizer_settlement_date_rsp)
	{
		tran.db.putOriginatorAuthorizerSettlementDateRsp (originator_authorizer_settlement_date_rsp);
	}

	public String getOriginatorAuthorizerSettlementDateRsp ()
	{
		return tran.db.getOriginatorAuthorizerSettlementDateRsp ();
	}

	protected void putAddressVerificationData (String address_verification_data)
	{
		// Address verification data and its result, and the card verification result, are plain
		// strings.
		tran.db.putAddressVerificationData (address_verification_data);
	}

	public String getAddressVerificationData ()
	{
		return tran.db.getAddressVerificationData ();
	}

	protected void putCardVerificationResult (String card_verification_result)
	{
		tran.db.putCardVerificationResult (card_verification_result);
	}

	public String getCardVerificationResult ()
	{
		return tran.db.getCardVerificationResult ();
	}

	protected void putAddressVerificationResult (String address_verification_result)
	{
		tran.db.putAddressVerificationResult (address_verification_result);
	}

	public String getAddressVerificationResult ()
	{
		return tran.db.getAddressVerificationResult ();
	}

	protected void putAccountId1 (String account_id_1)
	{
		// Account ids, the from and to accounts and the issuer network id are independent strings.
		tran.db.putAccountId1 (account_id_1);
	}

	public String getAccountId1 ()
	{
		return tran.db.getAccountId1 ();
	}

	protected void putAccountId2 (String account_id_2)
	{
		tran.db.putAccountId2 (account_id_2);
	}

	public String getAccountId2 ()
	{
		return tran.db.getAccountId2 ();
	}

	protected void putIssuerNetworkId (String issuer_network_id)
	{
		tran.db.putIssuerNetworkId (issuer_network_id);
	}

	public String getIssuerNetworkId ()
	{
		return tran.db.getIssuerNetworkId ();
	}

	protected void putFromAccount (String from_account)
	{
		tran.db.putFromAccount (from_account);
	}

	public String getFromAccount ()
	{
		return tran.db.getFromAccount ();
	}

	protected void putToAccount (String to_account)
	{
		tran.db.putToAccount (to_account);
	}

	public String getToAccount ()
	{
		return tran.db.getToAccount ();
	}

	protected void putFileUpdateCode (String file_update_code)
	{
		// File update code and file update name are separate fields.
		tran.db.putFileUpdateCode (file_update_code);
	}

	public String getFileUpdateCode ()
	{
		return tran.db.getFileUpdateCode ();
	}

	protected void putFileUpdateName (String file_update_name)
	{
		tran.db.putFileUpdateName (file_update_name);
	}

	public String getFileUpdateName ()
	{
		return tran.db.getFileUpdateName ();
	}

	public TransactionReference getTranReference ()
	{
		// A reader only: this proxy has no writer for the transaction reference.
		return tran.db.getTranReference ();
	}

	public String getUcafData ()
	{
		return tran.db.getUcafData ();
	}

	public String getExtendedTranType ()
	{
		return tran.db.getExtendedTranType ();
	}

	protected void putAccountTypeQualifiers (String account_type_qualifiers) throws Exception
	{
		// The String overload declares throws Exception, because tran.db converts the text. The
		// AccountTypeQualifiers overload below declares none.
		tran.db.putAccountTypeQualifiers (account_type_qualifiers);
	}

	protected void putAccountTypeQualifiers (AccountTypeQualifiers account_type_qualifiers)
	{
		tran.db.putAccountTypeQualifiers (account_type_qualifiers);
	}

	protected void putUcafData (String ucaf_data)
	{
		tran.db.putUcafData (ucaf_data);
	}

	protected void putExtendedTranType (String extended_tran_type)
	{
		tran.db.putExtendedTranType (extended_tran_type);
	}

	public AccountTypeQualifiers getAccountTypeQualifiers ()
	{
		return tran.db.getAccountTypeQualifiers ();
	}

	public String getAcquirerNetworkId ()
	{
		return tran.db.getAcquirerNetworkId ();
	}

	protected void putAcquirerNetworkId (String acquirer_network_id)
	{
		tran.db.putAcquirerNetworkId (acquirer_network_id);
	}

	public ArrayList<NotificationTran> getNotificationTrans ()
	{
		// The list is passed through as is, and the proxy makes no copy in either direction.
		return tran.db.getNotificationTrans ();
	}

	protected void putNotificationTrans (ArrayList<NotificationTran> notification_trans)
	{
		tran.db.putNotificationTrans (notification_trans);
	}

	public IccData getIccDataReq () throws Exception
	{
		// Declares throws Exception, which is broader than getRequestIccData, although that method
		// calls the same tran.db method.
		return tran.db.getIccDataReq ();
	}

	public IccData getIccDataRsp () throws Exception
	{
		return tran.db.getIccDataRsp ();
	}

	protected void putIccDataReq (String icc_data_req)
	{
		// The String writer for request ICC data declares no checked exception, while the IccData
		// form and both response writers declare throws Exception.
		tran.db.putIccDataReq (icc_data_req);
	}

	protected void putIccDataReq (IccData icc_data_req) throws Exception
	{
		tran.db.putIccDataReq (icc_data_req);
	}

	protected void putIccDataRsp (String icc_data_rsp) throws Exception
	{
		tran.db.putIccDataRsp (icc_data_rsp);
	}

	protected void putIccDataRsp (IccData icc_data_rsp) throws Exception
	{
		tran.db.putIccDataRsp (icc_data_rsp);
	}

	public String getIccDataReqAsString ()
	{
		// Text forms of the request and response ICC data, declaring no checked exception, unlike
		// the parsed readers above.
		return tran.db.getIccDataReqAsString ();
	}

	public String getIccDataRspAsString ()
	{
		return tran.db.getIccDataRspAsString ();
	}

	public boolean isIccChipTransaction ()
	{
		// Delegates to tran.db. isAidRoutingRequired tests the raw icc_data_req field instead, so
		// the two checks are separate, and changing one does not change the other.
		return tran.db.isIccChipTransaction ();
	}
}
