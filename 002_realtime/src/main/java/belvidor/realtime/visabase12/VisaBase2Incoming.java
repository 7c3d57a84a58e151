package belvidor.realtime.visabase12;

import java.io.LineNumberReader;
import java.io.Writer;
import java.sql.SQLException;
import java.util.Hashtable;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AInterchangeDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.visabase12.eventrecorder.events.MaxTranTimeouts;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.AdjustmentComponent;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

public class VisaBase2Incoming {

	/* used to pad strings */
	private static final String _3_ZEROES = Pack.resize( "", 3, '0', true );
	private static final String _4_ZEROES = Pack.resize( "", 4, '0', true );
	private static final String _5_ZEROES = Pack.resize( "", 5, '0', true );
	private static final String _6_ZEROES = Pack.resize( "", 6, '0', true );
	private static final String _9_ZEROES = Pack.resize( "", 9, '0', true );
	private static final String _12_ZEROES = Pack.resize( "", 12, '0', true );

	public static Long INCOMING_FILE_TIMEOUT;

	private static Hashtable valid_tc_types; // valid tran codes tcr0


	private String interchange;

	private InterchangeContext interchange_context;

	private VisaBase12 online_handle; /* the handle on the online object */

	private AInterchangeDriverEnvironment i_interchange;

	private String visabase2_file_timer;

	private String visabase2_tran_timer;

	private String visabase2_recon_timer;


	private String input_name = null;

	private String output_name = null;

	private LineNumberReader in_file = null;

	private Writer out_file = null;

	private final String NEW_LINE = "\r\n";

	private RetentionData retention_data = null;

	private AdjustmentComponent adj_component = null;

	private BaseII base2 = null;    // contains BASEII tag and details

	private int line_no = 0;  //counts the lines in the file

	private String file_id_str = null;

	private int file_id = 0; //the file id transacted with the database table visabase2files

	private Iso8583Post msg;

	private String currency_code = null;

	private String data_dir = null; 

	// make sure that tran request and response matches!
	private String systems_trace_audit = null;

	private String switch_key = null;

	// detect if any transactions has timed out
	private int max_tran_timeouts = 50;

	private int tran_timeouts = 0;

	// cp_bins read in from database
	private static Hashtable cp_bins = new Hashtable();

	private Boolean do_iad_validation;


	private Boolean do_issuer_script_results_validation;

	private TokenData token_data = null;

	private static String tranmgr_tran_type_for_octs = "25";

	private static boolean fast_funds_octs_enabled = false;

	private static boolean fast_funds_tran_lookup_disabled = false;

	private static boolean are_bins_encrypted = false;

	private static belvidor.realtime.sdk.ipc.SecurityManager security_manager = null;

	////////////// MUST CLEAR EACH NEW RECORD ///////////////////

	String tcr0_str = null;

	String tcr1_str = null;

	String tcr3_str = null;

	String tcr4_str = null;

	String tcr5_str = null;

	String tcr7_str = null;

	String tcr9_str = null;

	boolean tcr0_read = false;

	boolean tcr1_read = false;

	boolean tcr3_read = false;

	boolean tcr4_read = false;

	boolean tcr5_read = false;

	boolean tcr7_read = false;

	boolean tcr9_read = false;

	int tc_int = 0;

	int line_number = 0;

	////////////////////////////////////////////

	String no_of_fin_trans = _12_ZEROES;

	String no_of_trans = _9_ZEROES;

	boolean file_header = false;

	boolean file_logged_in_db = false;

	boolean wait_for_trailer = false;

	// needs to finish processing all advices before updating the file to a done status and writing
	// files
	boolean finished_processing = false;

	// skip current file
	boolean terminate_processing = false;


	boolean retrieved_persisted_data = false;

	boolean adjustment_component_set = false;

	boolean base2_set = false;


	boolean is_original_credit = false;

	// defined to be able to write to text files the results of the processing
	int no_of_tran_advices = 0;

	int no_of_admin_advices = 0;

	int no_of_recon_advices = 0;

	int no_of_unsupported_txns = 0;

	// transactions sent but not received response for
	StringBuffer unmatched_trans = new StringBuffer();


	private static final String SPACE = " ";

	private static final String _E_BIN_ENCRYPTION_PREFIX = "E";

	public VisaBase2Incoming() {
		// The object built here is discarded, so this instance keeps every field at its default
		// and interchange_context stays null.
		new VisaBase2Incoming(null, null, null, null, null, null, 0);
	}

	public VisaBase2Incoming(AInterchangeDriverEnvironment interchange, VisaBase12 online_handle,
	        String visabase2_file_timer, String visabase2_tran_timer, String visabase2_recon_timer, String data_dir,
	        int max_tran_timeouts) {
		// interchange must not be null; its name also keys the event context.
		this.interchange = interchange.getName();
		this.interchange_context = new InterchangeContext(this.interchange);
		this.online_handle = online_handle;
		this.i_interchange = interchange;
		this.visabase2_file_timer = visabase2_file_timer;
		this.visabase2_tran_timer = visabase2_tran_timer;
		this.visabase2_recon_timer = visabase2_recon_timer;

		// File names are appended directly to data_dir, so it must end in a backslash; a null
		// data_dir throws here.
		if (!data_dir.endsWith("\\")) {
			data_dir += "\\";
		}

		this.data_dir = data_dir;
		this.max_tran_timeouts = max_tran_timeouts;

		// A database failure loading the card-present BINs is only recorded, so the object is
		// still built with whatever cp_bins held before.
		try {
			initCpBinsHashtable();
		} catch (SQLException e) {
			recordEvent(e);
		}
	}


	public Action processFileTimerExpired() throws Exception {

		// dest can't collect, has no right to a file timer expiry
		if (!i_interchange.isSourceNode()) {
			return new Action(null, null, null, null);
		}

		// if no file could be opened then reschedule the file timer
		if (!openFiles()) {
			return new Action(null, null, null, createTimer(this.visabase2_file_timer, INCOMING_FILE_TIMEOUT));
		}

		// reset to restart processing file
		this.no_of_tran_advices = 0;
		this.no_of_admin_advices = 0;
		this.no_of_recon_advices = 0;
		this.no_of_unsupported_txns = 0;

		this.tran_timeouts = 0;
		this.unmatched_trans = new StringBuffer();
		this.finished_processing = false;

		// at the time of processing a file these values should be set
		VisaBase2Incoming.tranmgr_tran_type_for_octs = VisaBase12.getTranManagerTranTypeForOcts();
		VisaBase2Incoming.fast_funds_octs_enabled = VisaBase12.isFastFundsOctsEnabled();
		VisaBase2Incoming.fast_funds_tran_lookup_disabled = VisaBase12.isFastFundsTranLookupDisabled();

		// get advice #1 from file
		return getNextTran();
	}

	public void processResync(String data_dir, int max_tran_timeouts) {
		if (!data_dir.endsWith("\\")) {
			data_dir += "\\";
		}

		this.data_dir = data_dir;
		this.max_tran_timeouts = max_tran_timeouts;
	}

	public String getDataDir() {
		return data_dir;
	}

	public int getMaxNrTranTimeout() {
		return max_tran_timeouts;
	}

	public Action processReconTimerExpired() throws Exception {

		// too many transactions timeouts, close file
		if ((++this.tran_timeouts) >= this.max_tran_timeouts) {
			closeFiles();

			recordEvent(new MaxTranTimeouts());

		} else {
			// Below the limit the timeout is logged against the trace number of the message last
			// built; msg must already be set or this throws.
			dbRecordException(null, null, this.msg.getField(11));
		}

		// instruct interchange driver to disregard message
		return new Action(null, null, null, null);
	}

	public Action processTranTimerExpired() throws Exception {
		// Unlike the recon timer, this closes only once the count exceeds the limit, then marks
		// processing finished so no further record is read.
		if ((++this.tran_timeouts) > this.max_tran_timeouts) {
			closeFiles();

			recordEvent(new MaxTranTimeouts());

			this.finished_processing = true;

		} else {
			dbRecordException(null, null, this.msg.getField(11));
		}

		// instruct interchange driver to disregard message and at the same time process the next tran (if
		// any), or set a file timeout.
		if (finished_processing) {
			return new Action(null, null, null, null);
		}

		// After a logged timeout processing moves on to the next record rather than resending the
		// one that timed out.
		return getNextTran();
	}

	public Action processTranAdvRspFromTranmgr(Iso8583Post ret_msg) throws Exception {
		// Counted before matching, so stale responses with another switch key still raise the
		// advice total.
		this.no_of_tran_advices++;

		// Responses are matched on switch key; switch_key must have been set by an earlier send or
		// this throws.
		if (!this.switch_key.equals(ret_msg.getPrivField(2))) // private field 2 is the switch key
		{
			// disregard message
			return new Action(null, null, null, null);
		}

		// if processing finished then do not process tran records anymore
		if (finished_processing) {
			return new Action(null, null, null, null);
		}

		return getNextTran();
	}

	public Action processAdminAdvRspFromTranmgr(Iso8583Post ret_msg) throws Exception {
		// Counted before matching, so unmatched responses are included in the total.
		this.no_of_admin_advices++;

		// Admin advices are matched on field 11 instead of the switch key; systems_trace_audit
		// must be set first.
		if (!this.systems_trace_audit.equals(ret_msg.getField(11))) // system trace audit nr is used for message
		// matching
		{
			// disregard message
			return new Action(null, null, null, null);
		}

		// if processing finished then do not process tran records anymore
		if (finished_processing) {
			return new Action(null, null, null, null);
		}

		return getNextTran();
	}

	public Action processAcquirerReconAdvRspFromTranmgr() throws Exception {
		this.no_of_recon_advices++;

		// close files, write log file, update database
		completeFileProcessing();

		// set recon timer to stop
		Action.Timer recon_timer = new Action.Timer(this.visabase2_recon_timer, Action.Timer.STOP, null);

		return new Action(null, null, null, recon_timer);
	}

	private void createReconciliationAdvice() throws Exception  {
		this.msg = new Iso8583Post();
		// The same timestamp feeds fields 7, 11, 13 and the switch key, so they agree within one
		// advice.
		DateTime date = new DateTime(0);
		this.msg.putMsgType(1312);
		this.msg.putField(7, date.get("MMddHHmmss"));
		// Trace number comes from the hh-mm-ss clock time, so two advices built in the same second
		// share a field 11.
		this.msg.putField(11, date.get("hhmmss"));
		this.msg.putField(12, _6_ZEROES);
		this.msg.putField(13, date.get("MMdd"));

		// currency code supplied then if numeric
		if (isNumeric(this.currency_code) && (this.currency_code != null)) {
			this.msg.putField(50, this.currency_code);
		}

		// Switch key is the interchange name followed by the formatted time; the pattern letters
		// here differ in case from field 7.
		this.msg.putPrivField(2, this.interchange+date.get("MMDDhhmmss"));
	}

	/**
	 * Builds the message for the records read for the previous transaction.
	 * 
	 * @return boolean true if a message has been built that is to be handled further
	 */
	private boolean handleNextTran(int tc_int_prev) throws Exception {
		this.msg = new Iso8583Post();
		this.retention_data = new RetentionData();
		this.adj_component = new AdjustmentComponent();
		this.base2 = new BaseII();
		this.adjustment_component_set = false;
		this.base2_set = false;
		this.token_data = new TokenData();

		Tcr0 tcr0 = new Tcr0();

		Tcr0ForTc48 tcr0_tc48 = new Tcr0ForTc48();

		Tcr0ForTc50 tcr0_tc50 = new Tcr0ForTc50();

		Tcr0ForFees tcr0_fees = new Tcr0ForFees();

		Tcr0ForTc52 tcr0_tc52 = new Tcr0ForTc52();

		Tcr1 tcr1 = new Tcr1();

		Tcr3 tcr3 = new Tcr3();

		Tcr4 tcr4 = new Tcr4();
		Tcr4SupplementalFinData tcr4FinData = new Tcr4SupplementalFinData();
		Tcr4SupplementalFinPromotionData tcr4FinPromoData = new Tcr4SupplementalFinPromotionData();
		Tcr4DisputeDetail tcr4dispute = new Tcr4DisputeDetail();

		Tcr5 tcr5 = new Tcr5();

		Tcr7 tcr7 = new Tcr7();

		// Without a file header the file is logged once with default zero-filled identifiers;
		// file_logged_in_db stops a repeat for later records.
		if (this.file_header == true || this.file_logged_in_db == true) {
		} else
		{
			dbRecordInFile(_6_ZEROES, _5_ZEROES, _4_ZEROES, _3_ZEROES); // using default values

			// so as not to repeat if we encounter more than one file header
			this.file_logged_in_db = true;
		}

		// tcr 9 with tc 1, 2 or 3: the tran code is taken from the tcr9
		if (this.tcr9_read && (tc_int_prev == 1 || tc_int_prev == 2 || tc_int_prev == 3)) {
			String tc_replace = this.tcr9_str.substring(16, 18);
			int tc_int_prev_temp = Integer.parseInt(tc_replace);

			this.tcr0_str = (tc_replace + this.tcr0_str.substring(2));

			tc_int_prev = tc_int_prev_temp;
		}

		// Fees
		if (tc_int_prev == 10 || tc_int_prev == 20) {
			tcr0_fees.fromMsg(this.tcr0_str);
			tcr0ForFeesToMsg(tcr0_fees);
			return true;
		}

		// TC 48
		if (tc_int_prev == 48) {
			tcr0_tc48.fromMsg(this.tcr0_str);

			tcr0ForTc48ToMsg(tcr0_tc48, false);

			// tcr7 present, mapped with the tc48 auth response code
			if (this.tcr7_read) {
				tcr7.fromMsg(this.tcr7_str);
				tcr7ToMsg(tcr7, tcr0_tc48.getField(Tcr0ForTc48.Field.AUTH_RESP_CODE));
			}

			return true;
		}

		// TC 50
		if (tc_int_prev == 50) {
			tcr0_tc50.fromMsg(this.tcr0_str);

			tcr0ForTc50ToMsg(tcr0_tc50);

			return true;
		}

		// TC 52
		if (tc_int_prev == 52) {
			tcr0_tc52.fromMsg(this.tcr0_str);

			tcr0ForTc52ToMsg(tcr0_tc52);

			if (this.tcr4_read) {
				tcr4.fromMsg(this.tcr4_str);
				tcr4ForTc52ToMsg(tcr4);
			}

			return true;
			// processing of Tc52 is finished
		}

		// process record if it is a supported transaction
		if (!isSupportedTran(tc_int_prev)) {
			this.no_of_unsupported_txns++;

			this.tcr0_read = false;
			this.tcr1_read = false;
			this.tcr3_read = false;
			this.tcr4_read = false;
			this.tcr5_read = false;
			this.tcr7_read = false;
			this.tcr9_read = false;
			this.retrieved_persisted_data = false;

			return false;
		}

		boolean is_chargeback = (isChargeback(tc_int_prev) || isChargebackReversal(tc_int_prev));

		tcr0.fromMsg(this.tcr0_str);

		if (isChargeback(tc_int_prev)) {
			tcr0ToMsgChargeback(tcr0, false);
		} else if (isChargebackReversal(tc_int_prev)) {
			tcr0ToMsgChargeback(tcr0, true);
		} else if (this.tcr9_read) {
			tcr0ForTc01Msg(tcr0, false);
		} else {
			tcr0ToMsg(tcr0, false);
		}

		// a needed field was not received, ignore previous trans
		if (this.msg.getField(2) == null) // Field 2 is PAN
		{
			this.tcr0_read = false;
			this.tcr1_read = false;
			this.tcr3_read = false;
			this.tcr4_read = false;
			this.tcr5_read = false;
			this.tcr7_read = false;
			this.tcr9_read = false;
			this.retrieved_persisted_data = false;

			return false;
		}

		// tcr0 + tcr1 are provided
		if (this.tcr1_read) {
			tcr1.fromMsg(this.tcr1_str);
			tcr1ToMsg(tcr1, is_chargeback);
		}

		// add tcr3 data when the code qualifier is 1 or 2
		if (this.tcr3_read && ("2".equals(tcr0.getField(Tcr0.Field.CODE_QUALIFIER)) || "1".equals(tcr0.getField(Tcr0.Field.CODE_QUALIFIER)))) {
			tcr3.fromMsg(this.tcr3_str);
			tcr3ToMsg(tcr3, tcr0);
		}

		if (this.tcr4_read) {
			boolean tcr4_sd_set = false;

			// On usage code 9 a TCR4 that is neither SD nor SP is read as dispute detail;
			// tcr4_sd_set then keeps the general TCR4 mapping below from overwriting it.
			if ("9".equals(tcr0.getField(Tcr0.Field.USAGE_CODE)) && !"SD".equals(this.tcr4_str.substring(14, 16)) && !"SP".equals(this.tcr4_str.substring(14, 16))) {
				tcr4dispute.fromMsg(this.tcr4_str);
				tcr4DisputeDetailToMsg(tcr4dispute);
				tcr4_sd_set = true;
			}

			// supplemental financial data
			if ("SD".equals(this.tcr4_str.substring(14, 16))) {
				tcr4FinData.fromMsg(this.tcr4_str);
				tcr4FinDataToMsg(tcr4FinData);

				tcr4_sd_set = true;
			}

			else if ("SP".equals(this.tcr4_str.substring(14, 16))) {
				// SP promotion data is skipped for TC 07, 17, 27 and 37.
				if (tc_int_prev == 7 || tc_int_prev == 17 || tc_int_prev == 27 || tc_int_prev == 37) {
					// promotion data is not mapped for TC 07/17/27/37
				} else {
					tcr4FinPromoData.fromMsg(this.tcr4_str);
					tcr4FinPromoDataToMsg(tcr4FinPromoData);

					tcr4_sd_set = true;
				}
			}

			else {
				// otherwise map the general tcr4 data, unless dispute detail was mapped above
				if ( !tcr4_sd_set ) {
					tcr4.fromMsg(this.tcr4_str);
					tcr4ToMsg(tcr4);
				}
			}
		}

		if (this.tcr5_read) {
			tcr5.fromMsg(this.tcr5_str);
			tcr5ToMsg(tcr5);
		}


		if (this.tcr7_read) {
			tcr7.fromMsg(this.tcr7_str);
			// The TCR7 mapping uses the TCR5 authorisation response code when a TCR5 was read,
			// otherwise null.
			if (this.tcr5_read)
			tcr7ToMsg(tcr7, tcr5.getField(Tcr5.Field.AUTH_RESP_CODE));
			else
			tcr7ToMsg(tcr7, null);
		}



		// MAP TYPES OF CHARGEBACK REPRESENTMENTS
		if (is0620Representment(tc_int_prev, tcr0.getField(Tcr0.Field.USAGE_CODE))) {
			tcr0ToMsg0620(tcr0);
		} else if (isFastFundsOcr(tcr0)) {
			tcr0ToMsg0620FastFunds(tcr0);
		}
		// END MAP TYPES OF CHARGEBACK

		// ALL PROCESSING FINISHED, SO RESET VALUES
		if (tc_int_prev == 5 || tc_int_prev == 6 || tc_int_prev == 7 || tc_int_prev == 25 || tc_int_prev == 26 || tc_int_prev == 27) {
			// these are all messages that involves calling the tranmanager
			return true;
		}

		if (isChargeback(tc_int_prev) || isChargebackReversal(tc_int_prev)) {
			return true;
		}

		this.tcr0_read = false;
		this.tcr1_read = false;
		this.tcr3_read = false;
		this.tcr4_read = false;
		this.tcr5_read = false;
		this.tcr7_read = false;
		this.tcr9_read = false;
		this.retrieved_persisted_data = false;
		this.adjustment_component_set = false;

		return false;
	}

	private boolean is0620Representment(int tc, String usage) {
		// True only for TC 5, 6 or 7 with usage code 2 or 9.
		if ((tc == 5 || tc == 6 || tc == 7) && ("2".equals(usage) || "9".equals(usage))) {
		} else {
			return false;
		}

		return true;
	}

	private boolean isChargeback(int tc) {
		// Chargebacks are TC 15, 16 and 17.
		if (tc != 15 && tc != 16 && tc != 17) {
			return false;
		}

		return true;
	}

	private boolean isChargebackReversal(int tc) {
		// Chargeback reversals are TC 35, 36 and 37.
		if (tc != 35 && tc != 36 && tc != 37) {
			return false;
		}
		return true;
	}

	private boolean isSupportedTran(int tc) {
		// Keys are decimal strings with no leading zero, e.g. "5", not "05"; valid_tc_types must
		// be loaded before use.
		return valid_tc_types.containsKey(Integer.toString(tc));
	}


}
