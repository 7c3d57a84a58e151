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
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XBitmapBase;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToAddSubfield;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToPutSubfield;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileLineNumbersProcessed;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileProcessingCompleted;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileReadError;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileRenamedFailed;
import belvidor.realtime.visabase12.eventrecorder.events.IncomingFileRenamedSuccess;
import belvidor.realtime.visabase12.eventrecorder.events.IncompleteTransaction;
import belvidor.realtime.visabase12.eventrecorder.events.NoFileTrailer;
import belvidor.realtime.visabase12.eventrecorder.events.UnexpectedFileTermination;
import belvidor.realtime.visabase12.eventrecorder.events.UnsupportedRecordType;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.visabase12.eventrecorder.events.InvalidPan;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorNameLocation;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmount;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmounts;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.DisputeDetail;
import java.util.Enumeration;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.StructuredIccData;
import belvidor.realtime.sdk.xml.iccdata.IccData;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;
import belvidor.realtime.visabase12.eventrecorder.events.Base2InvalidIad;
import belvidor.realtime.visabase12.eventrecorder.events.Base2InvalidIssuerScriptResults;
import belvidor.realtime.irp.util.CountryHelper;
import belvidor.realtime.irp.util.CountryInfo;
import belvidor.realtime.irp.util.CurrencyHelper;
import belvidor.realtime.irp.util.CurrencyInfo;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.extract.XExtractTranNotFound;
import belvidor.realtime.sdk.message.FieldSensitizerPan;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.AmountFormat;

public class VisaBase2Incoming {

	/* used to pad strings */
	private static final String _3_ZEROES = Pack.resize( "", 3, '0', true );
	private static final String _4_ZEROES = Pack.resize( "", 4, '0', true );
	private static final String _5_ZEROES = Pack.resize( "", 5, '0', true );
	private static final String _6_ZEROES = Pack.resize( "", 6, '0', true );
	private static final String _9_ZEROES = Pack.resize( "", 9, '0', true );
	private static final String _12_ZEROES = Pack.resize( "", 12, '0', true );

	public static Long INCOMING_FILE_TIMEOUT;

	private static Hashtable valid_tc_types = new Hashtable(); // valid tran codes tcr0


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

	// Transaction timer delay in milliseconds
	private static final Long TRAN_TIMEOUT_DELAY = new Long(30000L);
	private static final String _8_ZEROES = Pack.resize("", 8, '0', true);
	private static final String _15_ZEROES = Pack.resize("", 15, '0', true);
 private static final String _11_ZEROES = Pack.resize("", 11, '0', true);
 private static final String _40_ZEROES = Pack.resize("", 40, '0', true);
	private final static String	_4_SPACES						= Pack.resize("", 4, ' ', true);
	private static final String	_6_SPACES						= Pack.resize("", 6, ' ', true);	
	
	private static final String _2_ZEROES = Pack.resize("", 2, '0', true);
    final static private String _10_ZEROES = Pack.resize ("", 10, '0', true);
    final static private String _1_SPACE = " ";
    final static private String _3_SPACES = Pack.resize ("", 3, ' ', true);

    public static final String _BUSINESS_FORMAT_CODE_SD = "SD";
    public static final String _BUSINESS_FORMAT_CODE_SP = "SP";
    private static final Integer RECON_TIMEOUT_DELAY = new Integer(30000);


    public static final String DEFAULT_ADJUSTMENT_PROC_CODE = "930000";
    public static final String DEFAULT_POS_DATA_CODE = "000010000000200";

    private static final String FILE_TIMEOUT = "belvidor.visabase2.file_timeout";

    /**
     * Registers the handled TC codes. The repeated 15, 16 and 17 entries only overwrite
     * themselves.
     */
    static
    {
        // the transaction code types that are handled
        valid_tc_types.put ("5", "");
        valid_tc_types.put ("6", "");
        valid_tc_types.put ("7", "");
        valid_tc_types.put ("10", "");
        valid_tc_types.put ("15", "");
        valid_tc_types.put ("16", "");
        valid_tc_types.put ("17", "");
        valid_tc_types.put ("20", "");
        valid_tc_types.put ("25", "");
        valid_tc_types.put ("26", "");
        valid_tc_types.put ("27", "");
        valid_tc_types.put ("15", "");
        valid_tc_types.put ("16", "");
        valid_tc_types.put ("17", "");
        valid_tc_types.put ("35", "");
        valid_tc_types.put ("36", "");
        valid_tc_types.put ("37", "");
        valid_tc_types.put ("48", "");
        valid_tc_types.put ("50", "");
        valid_tc_types.put ("52", "");

        // Get the file timeout property - in milliseconds
        if (System.getProperty (FILE_TIMEOUT) == null)
        {
            INCOMING_FILE_TIMEOUT = new Long (30 * 1000); // the default is 30 seconds.
        }
        else
        {
            // The property is parsed as milliseconds. A non-numeric value throws
            // NumberFormatException during class initialisation.
            INCOMING_FILE_TIMEOUT = new Long (System.getProperty (FILE_TIMEOUT));
        }
    }

	public VisaBase2Incoming() {
		// The object built here is discarded, so this instance keeps every field at its default
		// and interchange_context stays null.
		new VisaBase2Incoming(null, null, null, null, null, null, 0);
	}

	public VisaBase2Incoming(AInterchangeDriverEnvironment interchange, VisaBase12 online_handle,
	        String visabase2_file_timer, String visabase2_tran_timer, String visabase2_recon_timer, String data_dir,
	        int max_tran_timeouts) {
		// The interchange's name also keys the event context; the no-argument constructor passes
		// no interchange, and then has no name.
		this.interchange = (interchange == null) ? null : interchange.getName();
		this.interchange_context = new InterchangeContext(this.interchange);
		this.online_handle = online_handle;
		this.i_interchange = interchange;
		this.visabase2_file_timer = visabase2_file_timer;
		this.visabase2_tran_timer = visabase2_tran_timer;
		this.visabase2_recon_timer = visabase2_recon_timer;

		// File names are appended directly to data_dir, so it must end in the file separator; a
		// null data_dir (the no-argument constructor's) stays null.
		if (data_dir != null && !data_dir.endsWith(File.separator)) {
			data_dir += File.separator;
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
		if (!data_dir.endsWith(File.separator)) {
			data_dir += File.separator;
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

	// ---------------------------------------------------------------------------------------------
	private Action getNextTran() throws Exception
	{
		String tc_str = null;

		boolean tran_read = false;
		boolean record_0_read_failed = false;
		String line = null;

		try 
		{
			String tcr_number = null;
			int tc_int_prev = 0;
			boolean continue_processing = true;

			// Get next transaction
			while(continue_processing)
			{
				// Blank lines and lines starting with a space are skipped; readLine returns null
				// at end of file, so the equals call then throws and the outer catch treats it as
				// an unexpected file end.
				do
				{
					line = readTcrLineFromFile();
				} while(line.equals("") || line.substring(0, 1).equals(" "));

				is_original_credit = false;
				line_number++;
				if(line_number % 500 == 0)
				{
					recordEvent(
						new IncomingFileLineNumbersProcessed(
							new String[] {Integer.toString(line_number)}));
				}
				tc_int_prev = tc_int;
				tc_str = line.substring(0, 2);
				if(isNumeric(tc_str))
				{
					tc_int = Integer.parseInt(tc_str);
				}
				// Non-numeric transaction code
				else
				{
					tc_int = 0;
				}

				// Codes 90, 91 and 92 are file-level records (header, pre-trailer marker,
				// trailer); every other code is a transaction component record whose TCR number is
				// the fourth character.
				if(tc_int != 90 && tc_int != 91 && tc_int != 92)
				{
					wait_for_trailer = false;

					tcr_number = line.substring(3, 4);
					if(tcr_number.equals("0"))
					{
						if( ! tcr0_read)
						{
							tcr0_str = line;
							tcr0_read = true;
							continue;
						}
						// New tcr0 found while the previous transaction is still pending
						else
						{
							// Set before handleNextTran so that, if it throws a parse exception,
							// the catch block keeps this new TCR0 as the start of the next
							// transaction instead of dropping it.
							record_0_read_failed = true;

							// tc_int_prev is used because tc_int already holds the code of the new
							// TCR0, while the pending transaction belongs to the previous record.
							boolean tran_processing_compl = handleNextTran(tc_int_prev);

							// Now if necessary (after all other tcrs have been read)
							if(
								tcr9_read 
								&& (tc_int_prev == 1 || tc_int_prev == 2 || tc_int_prev == 3) 
								)
							{
								Tcr9ForReturn tcr9 = new Tcr9ForReturn();
								tcr9.fromMsg(tcr9_str);		
								tcr9ToMsg(tcr9);

								tcr9_read = false;							
							}

							// Make the new record the current transaction
							tcr0_str = line;
							tcr0_read = true;
							record_0_read_failed = false;
							
							if(tran_processing_compl)
							{
								// Lets reset
								tcr1_read = false;
								tcr3_read = false;
								tcr4_read = false;
								tcr5_read = false;
								tcr7_read = false;
								tcr9_read = false;

								retrieved_persisted_data = false;

								tran_read = true;
								continue_processing = false;
							}

							continue;
						}
					}
					else if(tcr_number.equals("1"))
					{
						// A repeated TCR number within one transaction is logged as incomplete,
						// and the later line overwrites the earlier one.
						if(tcr1_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						// A TCR1 that arrives before any TCR0 is dropped silently; TCR3, TCR4 and
						// TCR5 likewise need both TCR0 and TCR1.
						if(tcr0_read)
						{
							// Don't process it unless tcr0 has been read
							tcr1_str = line;
							tcr1_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("3"))
					{

						if(tcr3_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						if(tcr0_read && tcr1_read)
						{
							tcr3_str = line;
							tcr3_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("4"))
					{

						if(tcr4_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						if(tcr0_read && tcr1_read)
						{
							tcr4_str = line;
							tcr4_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("5"))
					{

						if(tcr5_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}
						if(tcr0_read && tcr1_read)
						{
							tcr5_str = line;
							tcr5_read = true;
						}
						continue;
					}
					else if(tcr_number.equals("7"))
					{

						if(tcr7_read)
						{
							logIncompleteIncomingTransactionError(tc_str, line_number, line);
						}

						if(tcr0_read)
						{
							tcr7_str = line;
							tcr7_read = true;
						}
						continue;					
					}
					else if(tcr_number.equals("9"))
					{
						// TCR9 has no ordering check and no duplicate check; the last one read
						// wins.
						tcr9_str = line;
						tcr9_read = true;
						continue;
					}
					else
					{
						recordEvent(
							new UnsupportedRecordType(
								new String[] {tcr_number,Integer.toString(line_number)}));
					}
				}
				else if(tc_int == 90) // File header
				{
					finished_processing         = false;
					terminate_processing        = false;
					file_header                 = true;

					no_of_fin_trans             = _12_ZEROES;
					no_of_trans                 = _9_ZEROES;
					// Fixed-column header fields, for example columns 2 to 7 hold the
					// six-character processing BIN.
					String processing_bin       = line.substring( 2,  8);
					String process_date         = line.substring( 8, 13);
					String settle_date          = line.substring(19, 23);
					String subfile_id           = line.substring(76, 79);

					dbRecordInFile(processing_bin, process_date, settle_date, subfile_id);
					
					file_logged_in_db = true;
				}
				else
				{
					// A 91 or 92 record flushes any pending transaction first; the loop then
					// returns that transaction, and the marker or trailer line itself is not
					// handled until the next call reads a new line.
					if(tcr0_read)
					{
						// Current transaction complete
						// Set next up as current transaction
						boolean tran_processing_compl = handleNextTran(tc_int_prev);

						if(tran_processing_compl)
						{
							tcr0_read = false;
							tcr1_read = false;
							tcr3_read = false;
							tcr4_read = false;
							tcr5_read = false;
							tcr7_read = false;
							tcr9_read = false;

							retrieved_persisted_data = false;

							tran_read = true;
							continue_processing = false;

							// Next tran is current tran
							continue;
						}
					}
					if(tc_int == 91) // Wait for the file trailer
					{
						wait_for_trailer = true;
					}
					else if(tc_int == 92) // File trailer
					{
						// Trailer counts are kept as fixed-width strings (12 and 9 digits) for the
						// incoming-files update, matching the zero defaults.
						no_of_fin_trans  = line.substring(30, 42);
						no_of_trans      = line.substring(74, 83);

						file_header = false;
						wait_for_trailer = false;

						finished_processing = true;
						tran_read = false;
						continue_processing = false;
					}
				}
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			tran_read = false;
			// Can return records if existent or parsable
			if(
				(e instanceof XStreamBase)
				|| (e instanceof XBitmapBase)
				|| (e instanceof XFieldUnableToPutSubfield)
				|| (e instanceof XFieldUnableToAddSubfield)
				|| (e instanceof XFieldUnableToConstruct)
				)
			{
				String transaction_records = null;

				// If tcr0_read is false, later += calls start from null and produce text beginning
				// with "null".
				if(tcr0_read)
				{
					transaction_records = tcr0_str;
				}
				if(tcr1_read)
				{
					transaction_records += tcr1_str;
				}
				if(tcr3_read)
				{
					transaction_records += tcr3_str;
				}
				if(tcr4_read)
				{
					transaction_records += tcr4_str;
				}
				if(tcr5_read)
				{
					transaction_records += tcr5_str;
				}
				if(tcr7_read)
				{
					transaction_records += tcr7_str;
				}

				dbRecordException(tc_str, transaction_records, null);

				if(record_0_read_failed)
				{
					tcr0_str = line;
					tcr0_read = true;
				}
				else
				{
					tcr0_read = false;
				}

				tcr1_read = false;
				tcr3_read = false;
				tcr4_read = false;
				tcr5_read = false;
				tcr7_read = false;
				tcr9_read = false;

				retrieved_persisted_data = false;

				tran_read = false;

				recordEvent(e);
				throw e;
			}
			else // Abort everything
			{
				// Any other exception, including end of file, stops the whole file.
				terminate_processing = true;

				// Reaching the end while a 91 marker was seen but no 92 trailer followed is
				// reported as a missing trailer.
				if(wait_for_trailer) // The file trailer was still expected
				{
					recordEvent(new NoFileTrailer());
				}
				else
				{
					wait_for_trailer = true;

					if(e instanceof XErrorReadingTCRFromIncomingFile)
					{
						recordEvent(((XErrorReadingTCRFromIncomingFile) e).getEventRecord());
					}
					else
					{
						recordEvent(
							new UnexpectedFileTermination(
								new String[] {Integer.toString(line_number)}));
					}
				}
			}
		} 
		finally 					// Finished processing either with a message read or not.
		{
			// The finally block always supplies the result: a transaction, end-of-file handling,
			// termination, or a recursive read of the next record.
			Action action = new Action(null, null, null, null);

			if(tran_read)
			{
				// Each transaction sent to the transaction manager restarts a 30 000 ms
				// transaction timer.
				action.putTimerAction(createTimer(visabase2_tran_timer, TRAN_TIMEOUT_DELAY));

				StructuredData structured_data = msg.getStructuredData();
				if(structured_data == null)
				{
					structured_data = new StructuredData();
				}	

				if(this.adjustment_component_set) 
				{
					AnsOutputStream xml_msg = new AnsOutputStream(255);
					XmlObjectFactory.toXml(xml_msg, this.adj_component);
					String adj_component_string = xml_msg.toString();
					structured_data.put("AdjustmentComponent", adj_component_string);
				}

				if(this.base2_set)
				{
					structured_data = constructBaseIIStructuredData(this.base2, structured_data);
					constructOriginalTranRef(this.base2);
				}

				// Structured data is written back only when something was added, so an existing
				// value is left untouched otherwise.
				if(this.adjustment_component_set || this.base2_set)
				{
					msg.putStructuredData(structured_data);
				}

				// Must always do
				adjustForOCT();

				// Finally process message after all exception handling
				action.putMsgToTranmgr(msg);

				this.systems_trace_audit = msg.getField(11);
				this.switch_key          = msg.getPrivField(2);
				// Keep track of unmatched trans
				if(
					544 == msg.getMsgType() // Online tran advice (0x220)
					&& msg.isPrivFieldSet(11) == false
					)
				{
					unmatched_trans.append(this.switch_key + ", ");
				}
			}
			else if(this.finished_processing)
			{
				// Close files after all messages have been processed
				closeFiles();

				action.putTimerAction(createTimer(visabase2_tran_timer, Action.Timer.STOP));
				action.putTimerAction(
					createTimer(visabase2_file_timer, INCOMING_FILE_TIMEOUT));

				createReconciliationAdvice();
				action.putMsgToTranmgr(msg);
			}
			else if(this.terminate_processing)
			{
				terminateFileProcessing();

				action.putTimerAction(createTimer(visabase2_tran_timer, Action.Timer.STOP));
				action.putTimerAction(
					createTimer(visabase2_file_timer, INCOMING_FILE_TIMEOUT));
			}
			else
			{
				// Get next transaction
				action = getNextTran();
			}

			return action;
		}
	}

	// ---------------------------------------------------------------------------------------------
	private Action.Timer createTimer(String name, Long timeout) 
	{
		return new Action.Timer(name, timeout, null);
	}

	// ---------------------------------------------------------------------------------------------
	private boolean openFiles() throws IOException
	{
		boolean success = false;

		// The input file name is fixed per interchange, so only one incoming file per interchange
		// can be waiting at a time.
		input_name = 
			data_dir 
			+ interchange
			+ "_incoming.dat";

		try
		{
			File file = new File(input_name);
			if(file.exists())
			{
				in_file = 
					new LineNumberReader(
						new InputStreamReader(new FileInputStream(file), "ISO8859_1"));

				// Counters are reset only when the file exists; a false return leaves in_file and
				// line_number as they were.
				line_number = 0;
				file_logged_in_db = false;

				success = true;
			}
		}
		catch(IOException e)
		{
			recordEvent(
				new IncomingFileReadError(
					new AContext[] {
						new InterchangeContext(interchange),
						new ExceptionContext(e)},
					new String[] { input_name } ));
		}

		return success; 
	}

	// ---------------------------------------------------------------------------------------------
	private void logIncompleteIncomingTransactionError(String tc_str, int line_number, String line)
	{
		recordEvent(
			new IncompleteTransaction(new String[] {Integer.toString(line_number)}));

		try
		{
			dbRecordException(tc_str, line, null);
		} 
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	// ---------------------------------------------------------------------------------------------
	private String readTcrLineFromFile() throws IOException
	{
		return in_file.readLine();
	}

	// ---------------------------------------------------------------------------------------------
	private void closeFiles() throws Exception
	{
		in_file.close();
	}

	// ---------------------------------------------------------------------------------------------
	private void completeFileProcessing() throws Exception
	{
		// Rename input file
		String file_name = 
			data_dir 
			+ interchange 
			+ "_incoming.dat";

		// File id is padded to three characters, for example id "7" gives
		// "<interchange>_inc_007.dat"; an existing file of that name is deleted first.
		String file_renamed = 
			data_dir 
			+ interchange
			+ "_inc_" 
			+ Pack.resize(file_id_str, 3, '0', false) 
			+ ".dat";

		File file = new File(file_name);

		boolean file_rename_success = false;

		if(file.exists())
		{
			File new_filename = new File(file_renamed);
			if(new_filename.exists())
			{
				new_filename.delete();
			}
			file_rename_success = file.renameTo(new_filename);
			
			// The file totals are written to the database only if the input file still exists,
			// whatever the rename result.
			dbUpdateincomingFiles(no_of_fin_trans, no_of_trans);
		}

		// Log details about unmatched operations
		String unmatched_trans_str = unmatched_trans.toString();
		// Removes the trailing ", " added after each switch key, for example "K1, K2, " becomes
		// "K1, K2".
		if(unmatched_trans_str.length() > 2)
		{
			unmatched_trans_str = unmatched_trans_str.substring(0, unmatched_trans_str.length() - 2);
		}
		else
		{
			unmatched_trans_str = "none";
		}
		recordEvent(
			new IncomingFileProcessingCompleted(
				new String[] {
					file_name, 
					Integer.toString(no_of_tran_advices),
					Integer.toString(no_of_admin_advices), 
					Integer.toString(no_of_recon_advices), 
					Integer.toString(no_of_unsupported_txns), 
					unmatched_trans_str}));

		if(file_rename_success)
		{
			recordEvent(
				new IncomingFileRenamedSuccess(
					new String[] {file_name, file_renamed}));
		}
		else
		{
			recordEvent(
				new IncomingFileRenamedFailed(
					new String[] {file_name, file_renamed}));
		}
	}

	// ---------------------------------------------------------------------------------------------
	private void terminateFileProcessing() throws Exception
	{
		closeFiles();

		// A failed file is moved to a name ending in ".dat.err" so it is not picked up again as
		// the incoming file; the rename result is not checked.
		File file = 
			new File(data_dir 
				+ interchange 
				+ "_incoming.dat");
		if(file.exists())
		{
			File new_filename = 
				new File(data_dir 
					+ interchange
					+ "_inc_" 
					+ Pack.resize(file_id_str, 3, '0', false) 
					+ ".dat.err");

			if(new_filename.exists())
			{
				new_filename.delete();
			}
			file.renameTo(new_filename);
		}
	}

	// ---------------------------------------------------------------------------------------------
	private void dbRecordException(String transaction_code, String transaction_records, String system_trace_audit_nr) 
									throws SQLException
	{
		String query_in_exception = "{call visabase12_in_exception (?,?,?,?)}";

		Connection cn = null;
		CallableStatement stmt = null;

		try 
		{
			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareCall(query_in_exception);

			// Exceptions are tied to the file id recorded when the header was logged, so rows
			// written before a header carry the previous or initial id.
			stmt.setInt(1, this.file_id);
			stmt.setString(2, transaction_code);
			stmt.setString(3, transaction_records);
			stmt.setString(4, system_trace_audit_nr);

			stmt.executeUpdate();	

			JdbcManager.commit(cn, stmt);
		}
		finally 
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

    /**
     * Commit header record to the database, then retrieve the file id, putting the value
       in the file_id variable
       
     * @param processing_bin First 6 digits of the ACI.
     * @param process_date Date the file was processed.
     * @param settle_date Date the transactions on the file settle.
     * @param subfile_id Used to identify the specific work performed by a party on behalf of another.
    
     */
    private void dbRecordInFile(String processing_bin, String process_date, String settle_date, String subfile_id) throws SQLException
    {
        String query_in_file                    = "{call visabase12_in_file (?,?,?,?)}";
        Connection cn                           = null;
        CallableStatement stmt                  = null;
        ResultSet rs                            = null;
        
        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query_in_file);
            
            stmt.setString(1, processing_bin);              //Processing Bin
            stmt.setString(2, process_date);                //Process date
            stmt.setString(3, settle_date);                 //Settle date
            stmt.setString(4, subfile_id);
            
            // The procedure returns the new file id as a result set. If no row comes back, file_id
            // falls to 0 and later updates are made against id 0.
            rs = stmt.executeQuery();
            //retrieve the File ID which is in a result set
            if(rs.next())
                this.file_id = rs.getInt(1);
            else
                this.file_id = 0;
            
            // The string form is kept alongside the int so both always describe the same file.
            this.file_id_str = Integer.toString(this.file_id);
            JdbcManager.commit(cn, stmt, rs);
        }
        finally
        {
            // The cleanup runs on both success and failure, so the connection is released even
            // when the call throws.
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }
    
    
    private void dbUpdateincomingFiles(String no_of_fin_trans, String no_of_trans) throws SQLException
    {
        String query_in_update                    = "{call visabase12_in_update (?,?,?)}";
        Connection cn                           = null;
        CallableStatement stmt                  = null;
        
        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall(query_in_update);
            
            
            // This relies on dbRecordInFile having run first to set file_id; otherwise the update
            // targets id 0.
            stmt.setInt(1, file_id);                //File ID
            stmt.setString(2, no_of_fin_trans);     //number of financial transactions
            stmt.setString(3, no_of_trans);         //number of transactions
            stmt.executeUpdate();
            JdbcManager.commit(cn, stmt);
        }
        finally
        {
            JdbcManager.cleanup(cn, stmt);
        }
    }
    
    
  
    /**
     * Check for numeric
     * @param test_str Placeholder for test variable.
     */
    private static boolean isNumeric(String test_str)
    {
        // Null counts as numeric. An empty string also returns true, because the loop never runs.
        if (test_str == null)
           return true;                                            //just an empty string
         
        char[] test_char        = test_str.toCharArray();
        boolean is_numeric      = true;
         
        for(int i = 0, len = test_char.length; is_numeric && i < len; i++)
        {
          if (!Character.isDigit(test_char[i]))
              is_numeric = false;
        }
        return(is_numeric);                                 
    }
    
    /**
    * Converts a settlement date given as MMDD to YDDD.
    * @return the settlement date as YDDD.
    */
    public static String getYDDD(String settlement_date)
    {
        DateTime date = new DateTime();
          
        int current_yyyy            = Integer.parseInt(date.get("yyyy"));
        int current_mm              = Integer.parseInt(date.get("MM"));
        int current_dd              = Integer.parseInt(date.get("dd"));
          
        int settlement_mm           = Integer.parseInt(settlement_date.substring(0,2));
        int settlement_dd           = Integer.parseInt(settlement_date.substring(2)); 

        // A settlement date later in the calendar than today cannot be in the current year, so it
        // is taken as last year; e.g. on 15 March, "1220" is read as 20 December of the previous
        // year, while "0315" stays in the current year.
        int settlement_yyyy         = (settlement_mm > current_mm || (settlement_mm == current_mm && settlement_dd > current_dd)) ? current_yyyy - 1 : current_yyyy;
          
        // convert MMDD to YDDD
        Calendar calendar                   = new GregorianCalendar(settlement_yyyy, settlement_mm-1, settlement_dd);
        java.util.Date settle_date          = calendar.getTime();
        DateTime settlement_date_time       = new DateTime(0, settle_date);
        String settlement_days              = settlement_date_time.get("DDD");
          
        // Only the last digit of the year is kept; e.g. settlement year 2023 and day of year 354
        // give "3354". The day part comes from the DDD pattern, as formatted by DateTime.
        return Integer.toString(settlement_yyyy%10) + settlement_days;
     }
    
    
    
     /**
       * Function to create a PosDataCode object to insert into the Transaction object
       * @param pos_entry_mode
       * @param cardholder_id_method
       * @param terminal_type
       * @return PosDataCode
       */
     private PosDataCode createPosDataCode(String pos_entry_mode, String cardholder_id_method, String terminal_type) throws Exception
        { 
            String card_data_input_capability   = null;    //pos 
            String card_data_input_mode         = null;    //pos 
            String card_data_output_capability  = null;    //pos 
            
            // An empty or blank entry mode maps every card data field to "0". Any other value must
            // parse as an integer, or parseInt throws NumberFormatException.
            if(pos_entry_mode == null || pos_entry_mode.trim().equals(""))
            {
                card_data_input_capability = "0";
                card_data_input_mode = "0";
                card_data_output_capability = "0";
            }
            else
            {
                int pos_entry_mode_int = Integer.parseInt(pos_entry_mode);
                
                switch(pos_entry_mode_int)
                {
                    case 0:  //merchant terminal, PAN entry unspecified
                        card_data_input_capability = "1"; //manual only
                        card_data_input_mode = "1"; //manual
                        card_data_output_capability = "0";  //none
                        break;
                        
                    case 1:  //cardholder-activated terminal (CAT)- magstripe
                        card_data_input_capability = "6";  // mag stripe
                        card_data_input_mode ="6";        //mag stripe
                        card_data_output_capability= "0"; //none
                        break;
                        
                    case 2: //merchant terminal with telephone or keyed entry
                        card_data_input_capability = "2"; //keyed entry only
                        card_data_input_mode = "2"; //manual
                        card_data_output_capability = "2";  //display
                        break;
                        
                    case 3: //merchant terminal with bar code reader and keyed entry
                        card_data_input_capability = "3"; //bar code
                        card_data_input_mode = "3"; //bar code
                        card_data_output_capability = "1";  //display
                        break;
                        
                    case 4: //automated terminal with optical code reader and keyed entry
                        card_data_input_capability = "4"; //manual keyboard and OCR capability
                        card_data_input_mode = "4"; //OCR
                        card_data_output_capability = "1";  //display
                        break;
                        
                    case 7: //chip card
                        card_data_input_capability = "A"; //chip
                        card_data_input_mode = "7"; //ICC
                        card_data_output_capability = "0"; //none
                        break;
                    
                    case 5:  //PAN unable to be read (PAN key-entered)
                    case 95: //PAN auto-entered via magnetic stripe with unaltered contents; CVV cannot be validated
                    case 96: //error condition (chip card or technical)
                        card_data_input_capability = "0";  //unknown
                        card_data_input_mode = "0"; //unspecified
                        card_data_output_capability = "0";  //none
                        break;
                        
                    case 6: //merchant terminal; credential on file
                    case 90: //PAN auto-entered via magnetic stripe
                        card_data_input_capability = "2";   //keyed entry
                        card_data_input_mode = "2"; //manual
                        card_data_output_capability = "2";  //display
                        break;
                        
                    case 91://PAN auto-entered via contactless M/Chip 
                        card_data_input_capability = "B";  //contactless M/Chip
                        card_data_input_mode = "8";  //contactless
                        card_data_output_capability = "2"; //display
                        break;
                        
                    default:
                        card_data_input_capability = "0";  //unknown
                        card_data_input_mode = "0"; //unspecified
                        card_data_output_capability = "0";  //none
                        break;
                }
            }
            
        /*
         *Is cardholder present at transaction?
         *Is card permanently captured by the terminal?
         *Card input mode: how was the card number entered?
         *Cardholder authentication method : how was the cardholder's identity verified?
         *Cardholder authentication entity: who verified the cardholder?
         *Terminal data: card capture capabilities
         *Terminal data: operating environment
         *Terminal data: cardholder presence at transaction
         *Terminal data: card capture device
         *Terminal data: card data input mode
         *Terminal data: cardholder authentication method
         *Terminal data: cardholder authentication entity (who verified him)
         *Terminal data: card data output capabilities
         *Terminal data: terminal data output capabilities
         *Terminal data: PIN capture capabilities
         */
        String cardholder_auth_capability   = null;   //pos 
        String operating_environment        = null;   //pos 
        String cardholder_present           = null;   //pos 
        String card_present                 = null;   //pos 
        String cardholder_auth_method       = null;   //pos 
        String cardholder_auth_entity       = null;   //pos 
        String pin_capture_capability       = null;   //pos 
        String terminal_operator            = null;
            
        
        // Only a single space is treated as "not supplied". A value outside 1 to 4 leaves these
        // fields null, so the PosDataCode constructor may fail and surface as
        // XFieldUnableToConstruct. A null method throws NullPointerException here, before that
        // handler is reached.
        if(cardholder_id_method.equals(" "))  
        {
            cardholder_auth_capability  = "6"; //no electronic capability (not related to mag stripe)
            operating_environment       = "1"; //attended
            cardholder_present          = "0"; //present
            card_present                = "0"; //card not present
            cardholder_auth_method      = "0"; //not authenticated 
            cardholder_auth_entity      = "0"; //not authenticated
            pin_capture_capability      = "1"; //capable of capturing PINs, but PIN entry was not used
            terminal_operator           = "2";  //debit/credit POS terminal owned and operated by merchant
        }
        else
        {
            // An empty string, or a code with padding other than a single space, throws
            // NumberFormatException here.
            int cardholder_id_method_int = Integer.parseInt(cardholder_id_method);
            
            switch(cardholder_id_method_int)
            {
                case 1:  //PIN
                    cardholder_auth_capability  = "2"; //PIN only ( this vaue is valid even if a signature is also requested)
                    operating_environment       = "1"; //attended
                    cardholder_present          = "0"; //present
                    card_present                = "0"; //card not present
                    cardholder_auth_method      = "2"; //offline pin
                    cardholder_auth_entity      = "4"; //terminal
                    pin_capture_capability      = "0"; //no PIN
                    terminal_operator           = "1";  //unattended cardholder-activated debit/credit POS terminal
                    break;
                    
                case 2:  //signature (not supported by ext table)
                    cardholder_auth_capability  = "1"; //signature
                    operating_environment       = "1"; //attended
                    cardholder_present          = "0"; //present
                    card_present                = "0"; //card not present
                    cardholder_auth_method      = "1"; //manual signature verification
                    cardholder_auth_entity      = "2"; //merchant
                    pin_capture_capability      = "1"; //capable of capturing PINs, but PIN entry was not used
                    terminal_operator           = "1";  //unattended cardholder-activated debit/credit POS terminal
                    break;
                    
                case 3:  //cardholder identification data not supplied by card acceptor (no electronic capability) not valid for token (use 6 or 0)
                    cardholder_auth_capability  = "6"; //none
                    operating_environment       = "2"; //unattended
                    cardholder_present          = "0"; //present
                    card_present                = "0"; //card not present
                    cardholder_auth_method      = "0"; //not authenticated 
                    cardholder_auth_entity      = "0"; //not authenticated 
                    pin_capture_capability      = "0"; //none
                    terminal_operator           = "0"; //not used
                    break;
                    
                case 4://card id not required by card acceptor not valid for token (use 6 or 0). use 6
                    cardholder_auth_capability  = "6"; //no electronic capability (not related to mag stripe)
                    operating_environment       = "1"; //attended
                    cardholder_present          = "2"; //not present, standing authorization
                    card_present                = "1"; //card present
                    cardholder_auth_method      = "0"; //not authenticated 
                    cardholder_auth_entity      = "0"; //not authenticated 
                    pin_capture_capability      = "1"; //capable of capturing PINs, but PIN entry was not used
                    terminal_operator           = "1";  //unattended cardholder-activated debit/credit POS terminal
                    break;
            }
        }
        /*In V2 POS data codes come across the wire as this
         *
         Terminal/Device Type (A or M)
        Terminal Class Code (01) or (nn)*/
        
        String card_capture_capability          = "0"; 
        String terminal_output_capability       = "0";
        // A missing terminal type defaults to "01", a debit/credit POS terminal.
        if (terminal_type==null)
            terminal_type="01";   //debit/credit POS terminal (default for source node)
        
        try {
            return new PosDataCode(   card_data_input_capability,
                                      cardholder_auth_capability, 
                                      card_capture_capability, 
                                      operating_environment, 
                                      cardholder_present, 
                                      card_present, 
                                      card_data_input_mode, 
                                      cardholder_auth_method, 
                                      cardholder_auth_entity, 
                                      card_data_output_capability, 
                                      terminal_output_capability,
                                      pin_capture_capability,
                                      terminal_operator,
                                      terminal_type);
        } catch (NullPointerException exception) {
            // The NullPointerException is rethrown as a field construction error, with the
            // original exception kept as its cause.
            XFieldUnableToConstruct constr_ex = new XFieldUnableToConstruct ("PosDataCode(String,String,String,String,String,String,String,String,String,String,String,String,String,String)", new byte[0]);
            constr_ex.initCause(exception);
            throw constr_ex;
        }
      } //createPosDataCode()
    
    /*
     * Function to verify that a PAN is Luhn compliant
     */
    private boolean passLuhnCheck(String check_str)
        {
            // Callers must pass only the real PAN digits. Any trailing padding would be treated as
            // the check digit and the check would fail.
            int nb          = check_str.length() - 1;
            byte check[]    = belvidor.realtime.sdk.util.convert.Transform.getData(check_str);
            boolean even    = false;
            int sum         = 0;

            // The loop starts one position left of the check digit and walks leftwards, so the
            // rightmost payload digit is the first to be doubled.
            for (int i = nb - 1, digit; i != -1; i--)
            {
                digit   = check[i] - '0';
                if (even)
                    sum += digit;
                else
                    sum += 2 * digit % 10 + digit / 5;

                even = !even;
            }

            int     check_digit;
            if ((sum % 10) == 0)
                check_digit = 0;
            else
                check_digit = 10 - sum % 10;

            // The last character is the check digit and must equal the value that brings the sum
            // up to a multiple of ten; e.g. a sum of 67 needs check digit 3.
            return (check_digit == check[nb] - '0');
        }
    
    /*
     * Function to get the PAN (unpadded) from a string of numbers (padded PAN);
     * an all-zero PAN is returned as given
     * @return String containing PAN
     */
    public String getFeesPanFromString(String padded_pan, String stan) throws Exception
    {
        // An all-zero PAN skips the BIN lookup and the Luhn check. Without this it would fail the
        // lookup and be logged as invalid.
        if(isZeroPan(padded_pan))
            return padded_pan;
        return getPanFromString(padded_pan, stan);
    }
    
    private String getPanFromString(String padded_pan, String stan) throws Exception
    {
        // The BIN cache is reloaded only on a miss, so a BIN added since the last load is found on
        // the second lookup without reloading for every PAN.
        Integer pan_length = getPanLengthUsingPaddedPan(padded_pan);
        if(pan_length == null)
        {
            initCpBinsHashtable();
            pan_length = getPanLengthUsingPaddedPan(padded_pan);
        }
        
        // A missing or zero length and a Luhn failure are handled the same way: an exception row
        // is recorded, an InvalidPan event is raised, and null is returned, so callers must handle
        // null.
        if(pan_length == null || pan_length.intValue() == 0 || ! passLuhnCheck(padded_pan.substring(0,pan_length.intValue())))
        {
            this.dbRecordException(null, null, stan);
            recordEvent(new InvalidPan(new AContext [] {new PanContext(padded_pan)}));
            return null;
        }
        
        return padded_pan.substring(0,pan_length.intValue());
    }
    
    private Integer getPanLengthUsingPaddedPan(String padded_pan) throws Exception
    {
        String bins_string = null;
        Integer pan_length = null;
        
        //only want to probe the high-order 13 digits
        int bin_max_length = 13;
        // A padded PAN shorter than 13 digits is probed over its full length, which keeps
        // substring within range.
        if(padded_pan.length() < bin_max_length)
            bin_max_length = padded_pan.length();
        
        // The longest prefix is tried first, so a more specific BIN entry takes precedence over a
        // shorter one that also matches.
        for(int i=bin_max_length; i>0; i--)
        {
            bins_string = padded_pan.substring(0,i);
            // Prefixes of 6 digits or fewer are looked up as they stand. Longer prefixes are
            // looked up encrypted with an "E" marker, so the cache keys must be built the same
            // way.
            if(are_bins_encrypted && i > 6)
            {
                bins_string = getSecurityManager().encryptPan(bins_string);
                bins_string = ("E" + bins_string);
            }

            pan_length = (Integer) cp_bins.get(bins_string);
            if(pan_length != null)
                break;
        }
        
        return pan_length;
    }
    
    /**
     * Check if number is zero pan
     * @param padded_pan PAN.
     */
    public boolean isZeroPan(String padded_pan)
    {
        // An empty string has no non-zero characters, so it counts as a zero PAN.
        for(int i=0; i<padded_pan.length(); i++)
        {
            if(padded_pan.charAt(i) != '0')
                return false;
        }
        return true;
    }
    
    //given a date in YDDD, convert it to MMDD
    private static String getMMDDfromYDDD(String yddd)
    {
        //initialize a date to find how to interpret the given date
        DateTime now = new DateTime();
        String now_year = now.get("yyyy");
        String given_year_last = yddd.substring(0,1);
        
        //a year digit less than 5 behind the current one is taken as past, otherwise as future
        int now_year_int = Integer.parseInt(now_year)%10;
        int yddd_year_int = Integer.parseInt(given_year_last);
        // Distance in years from the given year digit back to the current one, modulo 10; e.g.
        // current digit 3 and given digit 8 give (3 + 10 - 8) % 10 = 5, so the digit is taken as
        // five years ahead rather than five years back.
        int past_future_y = ((now_year_int + 10) - yddd_year_int)%10;
        int year_first_three = Integer.parseInt(now_year.substring(0,3));
        
        // A distance of 0 to 4 means the date lies in the past. If the digit is larger than the
        // current one, that past year falls in the previous decade, so the decade prefix is
        // lowered by one.
        if(past_future_y < 5)
        {
            //if the YDDD given is greater than the current year, its in the last decade
            if(yddd_year_int > now_year_int)
                year_first_three--;
        }
        else
        {
            //if the YDDD given is less than the current year, its in next decade
            if(yddd_year_int < now_year_int)
                year_first_three++;
        }
        
        //construct a date with the YDDD given; day 001 is January 1st
        int given_year = (year_first_three*10 + yddd_year_int);
        // Day 001 maps to January 1st, hence the minus one. Adding the days through the calendar
        // lets day 060 land on 29 February or 1 March depending on whether the year is a leap
        // year.
        Calendar calendar = new GregorianCalendar(given_year, 0, 1);
        calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(yddd.substring(1)) - 1);
        Date given_date = calendar.getTime();
        DateTime given_date_time = new DateTime(0, given_date);
        
        return given_date_time.get("MMdd");
    }

	// construct an msg from a TCR 0 structure
	private void tcr0ToMsg(Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
			// MESSAGE TYPE: 0x422 for a reversal, else 0x220
			String tran_code = tcr0.getField(Tcr0.Field.TRANSACTION_CODE);
			// Throws NumberFormatException on a non-numeric code. The generic catch below turns
			// that into XErrorReadingTCRFromIncomingFile.
			int tran_code_int = Integer.parseInt(tran_code);
			int msg_type;
			// Decimal form of the hex message type. 1058 is 0x422 and 544 is 0x220.
			if (reversal)
				msg_type = 1058;
			else
				msg_type = 544;
			msg.putMsgType(msg_type);

			// PROCESSING CODE
			String tran_type = null; // Position 1-2
			// Codes not listed here leave tran_type null.
			if (tran_code_int == 5 || tran_code_int == 15)
				tran_type = "00"; // Purchase
			else if (tran_code_int == 6 || tran_code_int == 16)
				tran_type = "20"; // Refund
			else if (tran_code_int == 7 || tran_code_int == 17)
				tran_type = "01"; // Cash Disbursement
			else if (tran_code_int == 25 || tran_code_int == 27 || tran_code_int == 35 || tran_code_int == 37)
				tran_type = "22"; // Payment Transaction
			else if (tran_code_int == 26 || tran_code_int == 36)
				tran_type = "02"; // Reversal of payment
			// Only the transaction type varies. The account types are always "00".
			ProcessingCode processing_code = new ProcessingCode(tran_type, // Position
																			// 1-2
					"00", // Position 3-4
					"00"); // Position 5-6
			msg.putProcessingCode(processing_code);

			// PRIMARY ACCOUNT NUMBER
			msg.putField(2, getPanFromString(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0
					.getField(Tcr0.Field.FILM_LOCATOR)));

			// RETENTION DATA: FLOOR LIMIT IND
			retention_data.putField(RetentionData.Field.FLOOR_LIMIT_IND, tcr0.getField(Tcr0.Field.FLOOR_LIMIT_IND));

			// RETENTION DATA: CRB EXCEPTION
			retention_data.putField(RetentionData.Field.CRB_EXCEPTION, tcr0.getField(Tcr0.Field.CRB_EXCEPTION));

			// RETENTION DATA: PCAS IND
			retention_data.putField(RetentionData.Field.PCAS_IND, tcr0.getField(Tcr0.Field.PCAS_IND));

			// ACQUIRER INSTITUTION ID CODE
			msg.putField(32, tcr0.getField(Tcr0.Field.BIN));

			// SETTLEMENT DATE
			msg.putField(15, tcr0.getField(Tcr0.Field.DATE));

			// RETENTION DATA: ACQUIRER BUSS ID
			retention_data.putField(RetentionData.Field.ACQUIRER_BUSS_ID, tcr0
					.getField(Tcr0.Field.ACQUIRER_BUSS_ID));

			// PURCHASE DATE
			msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));

			// DESTINATION AMOUNT
			String destination_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			if (isNumeric(destination_amount) && (destination_amount != null))
			{
				msg.putField(5, destination_amount);
			}

			// DESTINATION CURRENCY CODE
			currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			if (isNumeric(currency_code) && (currency_code != null))
			{
				msg.putField(5, destination_amount);
				msg.putField(50, currency_code);
			}

			// amount fields for the transaction manager
			constructAmountTransactionToTranmgr(tcr0, msg);

			// SOURCE CURRENCY CODE
			msg.putField(49, tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));

			// MERCHANT TYPE or MERCHANT CATEGORY CODE
			msg.putField(18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE));

			// POS GEOGRAPHIC DATA
			String postal_service_code = tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE);
			// The zip code is trimmed, then padded or cut with '0' to exactly 9 characters, the
			// length later joined to the country for the Base II POS geo data.
			postal_service_code = Pack.resize(postal_service_code.trim(), 9, '0', false);
			// Throws if the field is shorter than 2 characters. The first two characters are the
			// alpha country code, which is converted to a numeric code below.
			String merchant_country_code = tcr0.getField(Tcr0.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
			String country = null;
			if (merchant_country_code != null)
				country = getNumericCountryCode(merchant_country_code);
			PosGeographicData pos_geographic_data = new PosGeographicData(null, // ignore
																				// in
																				// incoming
																				// message
					null, // ignore in incoming message
					postal_service_code, // MERCHANT_ZIP_CODE
					country); // MERCHANT_COUNTRY_CODE
			msg.putPosGeographicData(pos_geographic_data);

			// RETENTION DATA: REQ PAYMENT SERVICE
			retention_data.putField(RetentionData.Field.REQ_PAYMENT_SERVICE, tcr0
					.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));

			// RETENTION DATA: USAGE CODE
			retention_data.putField(RetentionData.Field.USAGE_CODE, tcr0.getField(Tcr0.Field.USAGE_CODE));

			// RETENTION DATA: AUTH CHARACTERISTICS
			retention_data.putField(RetentionData.Field.AUTH_CHARACTERISTICS, tcr0
					.getField(Tcr0.Field.AUTH_CHARACTERISTICS));

			// AUTHORISATION IDENTIFICATION RESPONSE
			msg.putField(38, tcr0.getField(Tcr0.Field.AUTH_CODE));

			// RETENTION DATA: INTL FEE IND
			retention_data.putField(RetentionData.Field.INTL_FEE_IND, tcr0.getField(Tcr0.Field.INTL_FEE_IND));

			// CONVERSION DATE
			String date = tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE);
			// The central processing date is converted here, but field 16 is overwritten further
			// down with the MMDD form.
			date = getYDDD(date);
			msg.putField(16, date);

			// RETENTION DATA: REIMBURSEMENT ATTR
			retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0
					.getField(Tcr0.Field.REIMBURSEMENT_ATTR));

			// look up the persisted incoming file data of the original
			// transaction
			String persisted_data_string = retrievePersistentIncomingFileData(tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER),
					msg.getField(4), null, null, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE), tcr0
							.getField(Tcr0.Field.BIN), tcr0.getField(Tcr0.Field.AUTH_CODE), tcr0
							.getField(Tcr0.Field.PURCHASE_DATE), online_handle.station_id);

			String terminal_type = null;
			PersistentIncomingFileData persisted_data = null;
			// When no persisted record exists, terminal_type stays null and the persisted service
			// restriction code and switch key steps are skipped.
			if (persisted_data_string != null)
			{
				persisted_data = new PersistentIncomingFileData();
				persisted_data.fromMsg(persisted_data_string);
				terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);

				retrieved_persisted_data = true;
			}

			// POS DATA CODE
			String pos_entry_mode_str = tcr0.getField(Tcr0.Field.POS_ENTRY_MODE);
			String cardholder_id_method = tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
			PosDataCode pos_data_code = createPosDataCode(pos_entry_mode_str, cardholder_id_method, terminal_type);
			msg.putPosDataCode(pos_data_code);

			// POS ENTRY MODE
			String pan_entry_mode = null;
			// Only the blank check trims the value. The mapped codes must match exactly, and any
			// other value is passed through unchanged.
			if (pos_entry_mode_str.trim().equals(""))
				pan_entry_mode = "00";
			else if (pos_entry_mode_str.equals("06"))
				pan_entry_mode = "02";
			else if (pos_entry_mode_str.equals("96"))
				pan_entry_mode = "01";
			else if (pos_entry_mode_str.equals("10"))
				pan_entry_mode = "82";
			else
				pan_entry_mode = pos_entry_mode_str;
			PosEntryMode pos_entry_mode = new PosEntryMode(pan_entry_mode, // Position
																			// 1
					"0"); // Position 2
			msg.putPosEntryMode(pos_entry_mode);

			// TRANSMISSION DATE AND TIME
			DateTime transmission_date = new DateTime(0);
			msg.putField(7, transmission_date.get("MMddHHmmss"));

			// FIELD 9: CONVERSION RATE RECONCILIATION
			msg.putField(9, _8_ZEROES);

			// SYSTEM TRACE AUDIT NUMBER
			String film_locator = tcr0.getField(Tcr0.Field.FILM_LOCATOR);
			// The film locator is sized to the 6 digits of the system trace audit number.
			film_locator = Pack.resize(film_locator, 6, '0', false);
			msg.putField(11, film_locator);

			// TIME, LOCAL TRANSACTION
			msg.putField(12, _6_ZEROES);

			// SETTLEMENT DATE
			msg.putField(15, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.DATE)));

			// conversion date
			msg.putField(16, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE)));

			// MESSAGE REASON CODE
			if (tran_code_int == 5 || tran_code_int == 6 || tran_code_int == 7) // purchases/cash
																				// disb
																				// refunds
			{
				String reason_code = tcr0.getField(Tcr0.Field.REASON_CODE);
				if (reason_code.equals("00"))
					msg.putField(25, "00");
				else
					msg.putField(25, "13");
			}
			else if (tran_code_int == 15 || tran_code_int == 16 || tran_code_int == 17)
				msg.putField(25, "17");
			else if (tran_code_int == 25 || tran_code_int == 26 || tran_code_int == 27 || tran_code_int == 35
					|| tran_code_int == 36 || tran_code_int == 37)
				msg.putField(25, "00");

			// RETRIEVAL REFERENCE NUMBER
			msg.putField(37, tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));

			// SERVICERESTRICTION CODE
			String service_restriction_code = null;
			if (retrieved_persisted_data == true)
				service_restriction_code = persisted_data
						.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE);
			msg.putField(40, service_restriction_code);

			// CARD ACCEPTOR TRANSMISSION NAME / LOCATION
			String merchant_name = tcr0.getField(Tcr0.Field.MERCHANT_NAME);
			String merchant_city = tcr0.getField(Tcr0.Field.MERCHANT_CITY);
			// Throws if the state code field is shorter than 2 characters.
			String merchant_state_code = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE).substring(0, 2);
			CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation(merchant_name, merchant_city,
					merchant_state_code, merchant_country_code);
			msg.putCardAcceptorNameLocation(ca_name_location);

			// TERMINAL ID
			msg.putField(41, _8_ZEROES);

			// CARD ACCEPTOR IDENTIFICATION CODE
			msg.putField(42, _15_ZEROES);

			// FIELD 56
			if (reversal) // 0400
				msg.putField(56, "1000");
			else
				// 0200
				msg.putField(56, "4001");

			// PRIVATE DATA
			// FIELD 2: SWITCH KEY
			String str_line_number = String.valueOf(line_number % 100000);
			str_line_number = Pack.resize(str_line_number, 5, '0', false);
			// The switch key is the tran code, BIN, date, film locator, line number and central
			// processing date. tcr9ToMsg relies on the tran code being its first two characters.
			msg.putPrivField(2, tran_code + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE)
					+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + str_line_number
					+ tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));

			// STRUCTURED DATA: QR IDENTIFIER
			constructStructuredDataQRIdentifier(msg, tcr0);

			if (persisted_data != null)
			{
				String original_switch_key = persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY);

				// need to create the structured data string now
				if (online_handle.switch_incremental_auths.containsKey(original_switch_key) == true)
				{
					// need to retrieve the last switch key
					Iso8583Base1 base1 = new Iso8583Base1();
					original_switch_key = InterchangeHelper.getLastMatchingIncremental(original_switch_key, base1,
							online_handle.switch_incremental_auths, false);

					// STRUCTURED DATA: INCREMENTAL AUTHORISATIONS
					StructuredData structured_data = InterchangeHelper.constructStructuredDataIncrementalToTranmgr(msg);
					msg.putStructuredData(structured_data);
				}

				// PRIVATE DATA
				// FIELD 11: SWITCH KEY: Store VISANET original switch key here
				msg.putPrivField(11, original_switch_key);

				// PRIVATE DATA
				// FIELD 26: SOURCE NODE
				// Store VISANET Prev Source Node here, when applicable
				if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE) == true)
				{
					msg.putPrivField(26, persisted_data
							.getField(PersistentIncomingFileData.Field.SOURCE_NODE));
				}
			}

			// BASE II COMPONENT
			base2_set = true;
			// The 9-character zip code followed by the numeric country code.
			base2.setPOSGeoData(postal_service_code + country);
			base2.setReqPaymentService(tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));
			base2.setIntFeeInd(tcr0.getField(Tcr0.Field.INTL_FEE_IND));
			base2.setReimbursementAttr(tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));

			// ADJUSTMENT COMPONENT
			adjustment_component_set = true;
			// The acquirer reference number is built from format code, BIN, date, film locator and
			// check digit, in that order.
			adj_component.setAcquirerRefNr(tcr0.getField(Tcr0.Field.FORMAT_CODE)
					+ tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE)
					+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
			adj_component.setAuthIdRsp(tcr0.getField(Tcr0.Field.AUTH_CODE));
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch (Exception e)
		{
			// Any other failure, such as a bad number or a short substring, is reported against
			// the current file line.
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(
					interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

	// construct a stripped-down 0620 chargeback msg from a TCR 0 structure
	private void tcr0ToMsg0620(Tcr0 tcr0) throws Exception
	{
		try
		{
			// MESSAGE TYPE: 0x620
			msg.putMsgType(1568);

			// Private field 40 is cleared only on a runtime framework of version 5.3 or later.
			if (InterchangeHelper.isRtfw5_3orGreater() == true)
				msg.clearPrivField(40);

			// FIELD 16
			msg.clearField(16);

			// FIELD 20
			msg.clearField(20);

			// FIELD 38
			msg.clearField(38);

			// FIELD 40
			msg.clearField(40);

			// FIELD 67
			msg.clearField(67);

			// PRIVATE DATA
			// FIELD 8
			msg.clearPrivField(8);

			// PRIVATE DATA
			// FIELD 11
			msg.clearPrivField(11);

			// PRIVATE DATA
			// FIELD 26
			msg.clearPrivField(26);

			// PRIVATE DATA
			// FIELD 33
			msg.putPrivField(33, "4103");

			// FIELD 56
			String reason_code = tcr0.getField(Tcr0.Field.REASON_CODE);
			// The reason code is padded with '0' to the 4 characters of field 56. For example,
			// "30" becomes 4 characters with two added zeros.
			msg.putField(56, Pack.resize(reason_code, 4, '0', false));

			// PROCESSING CODE
			ProcessingCode processing_code = msg.getProcessingCode();
			// Only positions 1-2 change. The account types from the original processing code are
			// kept.
			processing_code.putTranType("93"); // Position 1 - 2
			msg.putProcessingCode(processing_code);
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}

	// construct a stripped-down 0620 fast funds chargeback msg from a TCR 0
	// structure
	private void tcr0ToMsg0620FastFunds(Tcr0 tcr0) throws Exception
	{
		try
		{
			// FIELD 16
			msg.clearField(16);

			// FIELD 20
			msg.clearField(20);

			// FIELD 67
			msg.clearField(67);

			// PRIVATE DATA
			// FIELD 8
			msg.clearPrivField(8);

			// PRIVATE DATA
			// FIELD 26
			msg.clearPrivField(26);

			// MESSAGE TYPE
			msg.putMsgType(1568);

			// PROCESSING CODE
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putTranType("91"); // Position 1 - 2
			msg.putProcessingCode(processing_code);
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}

	// construct an msg from a TCR 9 structure
	private void tcr9ToMsg(Tcr9ForReturn tcr9) throws Exception
	{
		try
		{
			// MESSAGE TYPE: 0x620
			msg.putMsgType(1568);

			// PRIVATE DATA - SUB-ADVICE CODE (33)
			msg.putPrivField(33, "4109"); // Return

			// PROCESSING CODE
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putTranType("93");
			msg.putProcessingCode(processing_code);

			// PRIVATE DATA: SWITCH KEY (2)
			// the tran code at the start of the switch key is replaced by
			// that of the return
			String switch_key = msg.getPrivField(2);
			String tc_return = tcr9.getField(Tcr9ForReturn.Field.TRANSACTION_CODE);
			// This needs private field 2 to be set with at least 2 characters. For example,
			// "05..." with return code "06" becomes "06...".
			switch_key = tc_return + switch_key.substring(2);
			msg.putPrivField(2, switch_key);

			// REJECT CODES
			String return_code = tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_1)
					+ " " + tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_2) + " "
					+ tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_3) + " "
					+ tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_4) + " "
					+ tcr9.getField(Tcr9ForReturn.Field.RETURN_REASON_CODE_5) + " ";
			switch_key = tc_return + switch_key;

			// The five reason codes are joined with spaces, then stripped and padded with spaces
			// to a multiple of 4 characters. For example, a length of 6 is padded to 8.
			return_code = Pack.strip(return_code, ' ', true, 4);
			int length = return_code.length();
			if (length % 4 != 0)
				return_code = Pack.resize(return_code, length + (4 - (length % 4)), ' ', true);

			int tc = Integer.parseInt(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE));
			// This needs tcr0_str to hold the TCR 0 line, at least 147 characters long. The single
			// character at index 146 takes part in the representment check, and a representment
			// adds the suffix "2" to the matching code.
			if (is0620Representment(tc, tcr0_str.substring(146, 147)))
				adj_component.setMatching(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE) + "2");
			else
				adj_component.setMatching(tcr9.getField(Tcr9ForReturn.Field.ORIGINAL_TRANSACTION_CODE));

			adj_component.setRejectCodes(return_code);
			adjustment_component_set = true;
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
	}
//	----------------------------------------------------------------------------------------------------

	private void tcr0ToMsgChargeback (Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
				String tran_code = tcr0.getField(Tcr0.Field.TRANSACTION_CODE);
				// A transaction code that is not numeric throws here and ends up as a read error
				// for this line.
				int tran_code_int = Integer.parseInt(tran_code);
				
				// 6. msg type
				int msg_type = 1568;
				msg.putMsgType (msg_type);

				// 7. 3 field DE03s should have the following
				msg.putField(3, "930000");

				// 8. 3 priv field DE33 should have the following
				if (!reversal)
					msg.putPrivField(33, "4101");
				else
					msg.putPrivField(33, "4102");

				// 9. field DE2: PAN
				msg.putField(2, getPanFromString (tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0.Field.FILM_LOCATOR)));
				
				// 10. field DE4: Transaction amount
				String source_amount = tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
				if (isNumeric(source_amount) && source_amount != null)
					constructAmountTransactionToTranmgr(tcr0, msg);
		
				// 11. field DE49: Currency code, transaction
					currency_code = tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE);
				if (isNumeric(currency_code) && currency_code != null)
					msg.putField(49, currency_code); 
				
				// 12. field DE5: Settlement amount
				String settle_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
				if (settle_amount!=null && isNumeric(settle_amount))
					constructAmountSettlementTransactionToTranmgr(tcr0, msg);
			
				// 13. field DE50: Currency code, settlement
				String settle_amount_currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
				if (settle_amount_currency_code!=null && isNumeric(settle_amount_currency_code))
					msg.putField(50, settle_amount_currency_code);
				
				// 14. field DE7: Transmission date and time
				DateTime transmission_date = new DateTime();
				msg.putField (7, transmission_date.get("MMddHHmmss"));
						
				// 15. field DE 11: Trace ID
				String film_locator = Pack.resize (tcr0.getField(Tcr0.Field.FILM_LOCATOR), 6, '0', false);
				msg.putField (11, film_locator);

				// 16. field DE12: Time local
				msg.putField (12, _6_ZEROES);
				
				// 17. field DE13: Date local
				msg.putField (13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));
		
				// 18. field DE18: Merchant category code
				msg.putField (18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE)); 
		
				// 19. field DE25: Point of service condition code
				if (!reversal)
					msg.putField (25, "17");
				else
					msg.putField (25, "00");
						
				// 20. field DE32: Acquiring institution ID
				msg.putField (32, tcr0.getField(Tcr0.Field.BIN));
				
				// 21. field DE37: RRN
				msg.putField (37, tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));
		
				// 22. field DE41: ID of Acceptor
				msg.putField (41, _8_ZEROES);

			    // 23. field DE42: Card Acceptor ID Code
				msg.putField (42, _15_ZEROES);
	
				// 24. field DE43: Card Acceptor Name Location
				String merchant_name		= tcr0.getField(Tcr0.Field.MERCHANT_NAME);
				String merchant_city		= tcr0.getField(Tcr0.Field.MERCHANT_CITY);
				// substring(0, 2) throws on a state or country code shorter than two characters.
				// The whole record is then reported as a read error.
				String merchant_state_code  = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE).substring(0, 2);
				String merchant_country_code = tcr0.getField(Tcr0.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
				CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation (merchant_name, merchant_city, 
						merchant_state_code, merchant_country_code);
				msg.putCardAcceptorNameLocation(ca_name_location);
				
				// 25. field DE56: Original Data Elements
				msg.putField (56, Pack.resize (tcr0.getField(Tcr0.Field.REASON_CODE), 4, '0', false));

				// 26. field DE22/DE17: POS Data Code
				String pos_entry_mode_str = tcr0.getField(Tcr0.Field.POS_ENTRY_MODE);
				String cardholder_id_method = tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
	            PosDataCode pos_data_code = createPosDataCode (pos_entry_mode_str, cardholder_id_method, null);
				msg.putPosDataCode(pos_data_code);

				// 27. field DE40: Service Restriction Code
				String service_restriction_code = null;
				msg.putField (40, service_restriction_code);
	
				// 28. field DE22/DE17: POS Entry Mode	
				String pan_entry_mode;
				// Maps the file's POS entry mode: blank becomes "00", "06" becomes "02", "96"
				// becomes "01", and any other value passes through unchanged. A null entry mode
				// throws on trim().
				if (pos_entry_mode_str.trim().equals(""))
					pan_entry_mode = "00";
				else if (pos_entry_mode_str.equals("06"))
					pan_entry_mode = "02";
				else if (pos_entry_mode_str.equals("96"))
					pan_entry_mode = "01";
				else 
					pan_entry_mode = pos_entry_mode_str;
				PosEntryMode pos_entry_mode = new PosEntryMode (pan_entry_mode, "0");
				msg.putPosEntryMode(pos_entry_mode);			

				// 29. field DE59: POS Geographic Data		
				String postal_service_code = Pack.resize(tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
				
				String country = null;
				if (merchant_country_code != null)
				{
					country = getNumericCountryCode (merchant_country_code);
				}
				PosGeographicData pos_geographic_data = new PosGeographicData (
						null, null, postal_service_code, country);  
				msg.putPosGeographicData (pos_geographic_data);
	
			    // 30. field DE14: Acquirer Business ID
				msg.putPrivField (14, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
		
				// 31. adjustment component: transaction type of the processing code
				String tran_type = null;
				// Only transaction codes 15, 16, 17, 35, 36 and 37 have a mapped transaction type.
				// The result is followed by "0000" to form the six-character processing code.
				if (tran_code_int == 15 || tran_code_int == 35)
				{
					tran_type = "00";
				}
				else if (tran_code_int == 16)
				{
					tran_type = "20";
				}
				else if (tran_code_int == 17 || tran_code_int == 37)
				{
					tran_type = "01";
				}
				else if (tran_code_int == 36)
				{
					tran_type = "22";
				}
				adjustment_component_set = true; 
				adj_component.setProcessingCode(tran_type + "00" + "00");
				adj_component.setRetrievalDocumentCode (tcr0.getField(Tcr0.Field.REASON_CODE));
				// The acquirer reference number joins format code, BIN, date, film locator and
				// check digit in that order.
				adj_component.setAcquirerRefNr (tcr0.getField(Tcr0.Field.FORMAT_CODE) + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR) + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
				adj_component.setOriginatorInstitutionId(tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));
	
				// 32. priv field DE2: TC01 message data
				String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
				// Private DE2 joins transaction code, BIN, date, film locator, the 5-digit line
				// number and central processing date, in that order.
				msg.putPrivField(2, tran_code + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) 
						+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + str_line_number + tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));	
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch (Exception e)
		{
			// Any other failure, such as a parse error, a too-short substring or a null field, is
			// wrapped with the current line number so the bad record in the file can be found. The
			// original exception is kept as the cause.
			XErrorReadingTCRFromIncomingFile read_error = 
				new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

//	----------------------------------------------------------------------------------------------------
//	private methods
//	----------------------------------------------------------------------------------------------------

	private Iso8583Post constructAmountTransactionToTranmgr (Tcr0 tcr0, Iso8583Post msg) throws Exception
	{
		// When the currency code resolves, the amount is adjusted to that currency. Otherwise the
		// raw file amount is copied as it is. DE5 is handled the same way below.
		String currency_code = getCurrencyCode(tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
		if (currency_code != null)
		{
			String amount_transaction	= tcr0.getField(Tcr0.Field.SOURCE_AMOUNT);
			msg.putField (4, adjustToTargetCurrency(amount_transaction, currency_code));
		} else {
			msg.putField (4, tcr0.getField(Tcr0.Field.SOURCE_AMOUNT));
		}
		return msg;
	}

	private Iso8583Post constructAmountSettlementTransactionToTranmgr (Tcr0 tcr0, Iso8583Post msg) throws Exception
	{
		String currency_code = getCurrencyCode(tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE));
		if (currency_code != null)
		{
			String amount_transaction	= tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			msg.putField (5, adjustToTargetCurrency(amount_transaction, currency_code));
		} else {
			msg.putField (5, tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT));
		}
		return msg;
	}
	

	private Iso8583Post constructAmountSettlementTransactionToTranmgr (Tcr0ForFees tcr0, Iso8583Post msg) throws Exception
	{
		String currency_code = getCurrencyCode(tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE));
		if (currency_code != null)
		{
			String amount_transaction	= tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			msg.putField (5, adjustToTargetCurrency(amount_transaction, currency_code));
		} else {
			msg.putField (5, tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT));
		}
		return msg;
	}
	

//	----------------------------------------------------------------------------------------------------
//	ONLY TC01
//	----------------------------------------------------------------------------------------------------

	public void tcr0ForTc01Msg(Tcr0 tcr0, boolean reversal) throws Exception
	{
		try
		{
			// 1. msg type
			msg.putMsgType (1568);

			// 2. priv field DE33 should have the following:
			msg.putPrivField(33, "4109");
		
			// 3. transaction code
			String tran_code = tcr0.getField(Tcr0.Field.TRANSACTION_CODE);
			int tran_code_int = Integer.parseInt(tran_code);
			String tran_type = null;
			tran_type = "93";
			ProcessingCode processing_code = new ProcessingCode (tran_type, "00", "00");
			msg.putProcessingCode (processing_code);

			// 4. account number
			msg.putField(2, getPanFromString (tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0.Field.FILM_LOCATOR)));

			// 5. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.FLOOR_LIMIT_IND, tcr0.getField(Tcr0.Field.FLOOR_LIMIT_IND));
			retention_data.putField(RetentionData.Field.CRB_EXCEPTION, tcr0.getField(Tcr0.Field.CRB_EXCEPTION));
			retention_data.putField(RetentionData.Field.PCAS_IND, tcr0.getField(Tcr0.Field.PCAS_IND));

			// 5. acquiring instition id code
			msg.putField(32, tcr0.getField(Tcr0.Field.BIN));

			// 6. capture date
			msg.putField(15, tcr0.getField(Tcr0.Field.DATE));

			// 6a. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.ACQUIRER_BUSS_ID, tcr0.getField(Tcr0.Field.ACQUIRER_BUSS_ID));

			// 7. purchase date via getNonZeroDateInMMdd
			msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0.Field.PURCHASE_DATE)));

			// 8. Settlement Amount
			String destination_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
			if (isNumeric(destination_amount) && destination_amount != null) 		
				msg.putField (5, destination_amount);

			// 9. Currency Code Settlement
			currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
			if (isNumeric(currency_code) && currency_code != null) 
			{
				msg.putField (5, destination_amount);
				msg.putField (50, currency_code);
			}

			// 10. Amount transaction
			constructAmountTransactionToTranmgr(tcr0, msg);

			// 11. field 49 - Currency code, transaction
			msg.putField (49, tcr0.getField(Tcr0.Field.SOURCE_CURRENCY_CODE));
		
			// 12. field DE18: Merchant category code
			msg.putField (18, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE));

			// 13. field DE59: POS Geographic Data
			String postal_service_code = Pack.resize(tcr0.getField(Tcr0.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
			String merchant_country_code = tcr0.getField(Tcr0.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
			String country = null;
			if (merchant_country_code != null)
			{
				country = getNumericCountryCode (merchant_country_code);
			}
			PosGeographicData pos_geographic_data = new PosGeographicData (
					null, null, postal_service_code, country);  
			msg.putPosGeographicData (pos_geographic_data);
	
			// 14. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.REQ_PAYMENT_SERVICE, tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));

			// 15. persits field DE60
			retention_data.putField(RetentionData.Field.USAGE_CODE, tcr0.getField(Tcr0.Field.USAGE_CODE));
			retention_data.putField(RetentionData.Field.AUTH_CHARACTERISTICS, tcr0.getField(Tcr0.Field.AUTH_CHARACTERISTICS));
			
			// 16. field DE38: Approval Code
			msg.putField (38, tcr0.getField(Tcr0.Field.AUTH_CODE));

			// 17. persist field DE60 (part x)
			retention_data.putField(RetentionData.Field.INTL_FEE_IND, tcr0.getField(Tcr0.Field.INTL_FEE_IND));

			// 18. field DE16: Yddd scale capture date
			String date = getYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));
			// DE16 is overwritten at step 34 with the MMDD form of the same date.
			msg.putField (16, date);

			// 19. persisting fields under DE60
			retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));

			// 20. retrieve persistent record
			String persisted_data_string    = retrievePersistentIncomingFileData (tcr0.getField(Tcr0.Field.ACCOUNT_NUMBER), msg.getField(4), null,
					null, tcr0.getField(Tcr0.Field.MERCHANT_CATEGORY_CODE), tcr0.getField(Tcr0.Field.BIN), tcr0.getField(Tcr0.Field.AUTH_CODE)
					, tcr0.getField(Tcr0.Field.PURCHASE_DATE), online_handle.station_id);
			String terminal_type = null; 
			PersistentIncomingFileData persisted_data = null;
			if (persisted_data_string != null)
			{
				persisted_data = new PersistentIncomingFileData ();
				persisted_data.fromMsg (persisted_data_string);
				terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);
				retrieved_persisted_data = true;
			}

			// 27. field DE60 (part II)
			String pos_entry_mode_str = tcr0.getField(Tcr0.Field.POS_ENTRY_MODE);
			String cardholder_id_method = tcr0.getField(Tcr0.Field.CARDHOLDER_ID_METHOD);
			// terminal_type comes from the persisted record, so the POS data code differs
			// depending on whether one was found.
			PosDataCode pos_data_code = createPosDataCode (pos_entry_mode_str, cardholder_id_method, terminal_type);
			msg.putPosDataCode (pos_data_code);
			
			// 28. field DE22/DE17: POS Entry Mode	
			String pan_entry_mode;
			// Uses the same entry-mode mapping as the chargeback path. Keep the two in step.
			if (pos_entry_mode_str.trim().equals(""))
				pan_entry_mode = "00";
			else if (pos_entry_mode_str.equals("06"))
				pan_entry_mode = "02";
			else if (pos_entry_mode_str.equals("96"))
				pan_entry_mode = "01";
			else 
				pan_entry_mode = pos_entry_mode_str;
			PosEntryMode pos_entry_mode = new PosEntryMode (pan_entry_mode, "0");
			msg.putPosEntryMode(pos_entry_mode);			

			// 29. field DE7: Transmission date and time
			DateTime transmission_date = new DateTime(0);
			msg.putField (7, transmission_date.get("MMddHHmmss"));

			// 30. field DE9: Conversion rate, defaulted to zeroes
			msg.putField(9, _8_ZEROES);
			
			// 31. field 11 - TRACE ID
			String film_locator = Pack.resize (tcr0.getField(Tcr0.Field.FILM_LOCATOR), 6, '0', false);
			msg.putField (11, film_locator);

			// 32. field DE12: Time local
			msg.putField (12, _6_ZEROES);
			
			// 33. field DE15: Date of settlement
			msg.putField (15, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.DATE)));

			// 34. field DE16: MMDD scale capture date
			msg.putField (16, getMMDDfromYDDD(tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE)));

			// 35. field DE25: Point of service condition code
			if (tran_code_int == 5 || tran_code_int == 6 || tran_code_int == 7)
			{
				String reason_code = tcr0.getField(Tcr0.Field.REASON_CODE);
				// A null reason code throws here for codes 5 to 7.
				if (reason_code.equals("00"))
					msg.putField (25, "00");
				else 
					msg.putField (25, "13");
			}
			else if (tran_code_int == 15 || tran_code_int == 16 || tran_code_int == 17) 
			{
				msg.putField (25, "17");
			}
			else if (tran_code_int == 25 || tran_code_int == 26 || tran_code_int == 27 || tran_code_int == 35 || tran_code_int == 36 || tran_code_int == 37) 
			{
				msg.putField (25, "00");
			}
		
			// 36. field DE32: Acquiring institution ID
			// THIS WAS SET ABOVE
			
			// 37. field DE37: RRN
			msg.putField (37, tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR).substring(3));
	
			// 38. field DE40: Service Restriction Code
			String service_restriction_code = null;
			// DE40 is only taken from a persisted record. Otherwise it is written as null.
			if (retrieved_persisted_data)
				service_restriction_code = persisted_data.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE);
			msg.putField (40, service_restriction_code);

		    // 39. field DE43: Card Acceptor Name Location
			String merchant_name		= tcr0.getField(Tcr0.Field.MERCHANT_NAME);
			String merchant_city		= tcr0.getField(Tcr0.Field.MERCHANT_CITY);
			String merchant_state_code  = tcr0.getField(Tcr0.Field.MERCHANT_STATE_CODE).substring(0, 2);
			// merchant_country_code set in 13-POS Geographic Data above
    		CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation (merchant_name, merchant_city, 
					merchant_state_code, merchant_country_code);
			msg.putCardAcceptorNameLocation(ca_name_location);

			// 40. field DE41: ID of Acceptor
			msg.putField (41, _8_ZEROES);

			// 41. field DE42: Card Acceptor ID Code
			msg.putField (42, _15_ZEROES);
		
			// 42. field DE56: Original Data Elements
			if (reversal)
				msg.putField (56, "1000");
			else
				msg.putField (56, "4001");

			// 43. priv field DE2: TC01 message data
			String str_line_number = Pack.resize(String.valueOf(line_number % 100000), 5, '0', false);
			msg.putPrivField(2, tran_code + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) 
					+ tcr0.getField(Tcr0.Field.FILM_LOCATOR) + str_line_number + tcr0.getField(Tcr0.Field.CENTRAL_PROC_DATE));

			// 44. update persist data	
			if (persisted_data != null)
			{
				// The stored switch key goes to private DE11. The source node is only copied when
				// the stored record has it.
				msg.putPrivField(11, persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY));
				if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE))
					msg.putPrivField(26, persisted_data.getField(PersistentIncomingFileData.Field.SOURCE_NODE));
			}
			
			/***********************************************************************************************************/
			/* Base2 */
			
			base2_set = true;
			// The POS geographic data is the 9-character postal code followed by the numeric
			// country code.
			base2.setPOSGeoData(postal_service_code + country);
			base2.setReqPaymentService(tcr0.getField(Tcr0.Field.REQ_PAYMENT_SERVICE));
			base2.setIntFeeInd (tcr0.getField(Tcr0.Field.INTL_FEE_IND));
			base2.setReimbursementAttr (tcr0.getField(Tcr0.Field.REIMBURSEMENT_ATTR));
			
			/***********************************************************************************************************/
			/* AdjustmentComponent */
			
			adjustment_component_set = true;
			// Same acquirer reference layout as the chargeback path: format code, BIN, date, film
			// locator, check digit.
			adj_component.setAcquirerRefNr (tcr0.getField(Tcr0.Field.FORMAT_CODE) + tcr0.getField(Tcr0.Field.BIN) + tcr0.getField(Tcr0.Field.DATE) + tcr0.getField(Tcr0.Field.FILM_LOCATOR) + tcr0.getField(Tcr0.Field.CHECK_DIGIT));
		}
		catch (XStreamBase xsb)
		{
			throw xsb;
		}
		catch (XBitmapBase xbb)
		{
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}
		catch (Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = 
				new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 0);
			read_error.initCause(e);
			throw read_error;
		}
	}

//--------------------------------- Incoming reformats for fin_tran_type codes ---------------------------------
      
  /**
  * Sets the fields of the belvidor message from a fee collection TCR 0.
  * @param tcr0  - the TCR 0 from which to take the details
  * @throws Exception
 */
 private void tcr0ForFeesToMsg(Tcr0ForFees tcr0) throws Exception
 {
     try
     {
           int msg_type = 1568;

           msg.putMsgType(msg_type);

           // processing code
           msg.putField(3, "930000");

           msg.putField(4, tcr0.getField(Tcr0ForFees.Field.SOURCE_AMOUNT));
           
           // Set event type
           if("10".equals(tcr0.getField(Tcr0ForFees.Field.TRANSACTION_CODE)))
             msg.putPrivField(33, "4105");
           else
             msg.putPrivField(33, "4106");

           // transmission date time from the system clock
           DateTime date_time = new DateTime(0);
           msg.putField(7, date_time.get("MMddHHmmss"));

           // set stan
           msg.putField(11, tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6));

           //generate dummy pan extension if field not set
           if(Validator.isValidN(tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER_EXTENSION)))
             msg.putField(2, getFeesPanFromString((tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER)+ tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER_EXTENSION)),tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6)));
           else
             msg.putField(2, getFeesPanFromString((tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER) + "000"),tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6)));


           String settle_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
           if(settle_amount != null)
           {
             if(isNumeric(settle_amount))
               constructAmountSettlementTransactionToTranmgr(tcr0, msg);
           }

           //field12 fake it because we don't have, it
           msg.putField(12, _6_ZEROES);

           msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0ForFees.Field.EVENT_DATE)));

           msg.putField(22, "000");

           msg.putField(25, "00");

           msg.putField(33, tcr0.getField(Tcr0ForFees.Field.SOURCE_BIN));

           //set field37 as there is no field in the incoming record containing field 37
           msg.putField(37, tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,12));

           msg.putField(41, _8_ZEROES);

           msg.putField(42, _15_ZEROES);
               
           msg.putField(43, _40_ZEROES);

           msg.putField(49, tcr0.getField(Tcr0ForFees.Field.SOURCE_CURRENCY_CODE));

           String settle_amount_currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
           if(settle_amount_currency_code != null)
           {
               if(isNumeric(settle_amount_currency_code))
               {
                  msg.putField(50, settle_amount_currency_code);
               }
           }

           msg.putField(56, tcr0.getField(Tcr0ForFees.Field.REASON_CODE));

           msg.putField(100, tcr0.getField(Tcr0ForTc50.Field.DESTINATION_BIN));

           msg.putField(123, "000010000000200");

           // set priv 2 2 field
           msg.putPrivField(2, tcr0.getField(Tcr0ForTc50.Field.TRANSACTION_CODE) +
                               tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN) +
                               date_time.get("MMDDhhmmssSS")
                           );
           
           base2_set = true;
           base2.setSetmtFlag(tcr0.getField(Tcr0ForFees.Field.SETTLEMENT_FLAG));
           base2.setReimbursementAttr(tcr0.getField(Tcr0ForFees.Field.REIMBURSEMENT_ATTR));
           
           adjustment_component_set = true;
           adj_component.setMessageText(tcr0.getField(Tcr0ForFees.Field.TEXT));
           adj_component.setFeeCollectionControlNr(tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER));

           retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc50.Field.REIMBURSEMENT_ATTR));
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
 }

//--------------------------------------

 /**
  * Sets the fields of the belvidor message from a TC 48 TCR 0; records not in format 2 are skipped.
  * @param tcr0tc48  - the TCR 0 from which to take the details
  * @param reversal  - whether the record is a reversal
  * @throws Exception
  */
  private void tcr0ForTc48ToMsg(Tcr0ForTc48 tcr0tc48, boolean reversal) throws Exception
  {
      try
      {
           // if not format 2, then skip this record
           String format_code = tcr0tc48.getField(Tcr0ForTc48.Field.FORMAT_CODE);

           if (!(format_code.equals("2")))
             return;

           msg.putMsgType(1568);

           DateTime transmission_date = new DateTime(0);

           msg.putField(2, getPanFromString(tcr0tc48.getField(Tcr0ForTc48.Field.ACCOUNT_NUMBER), transmission_date.get("hhmmss")));

          // Processing Code
           msg.putProcessingCode(new ProcessingCode("91", "00", "00"));  // fake this because we did not get any processing code from visa
           msg.putField(4, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_AMOUNT));

           // the date fields are taken from the system clock
           msg.putField(7,     transmission_date.get("MMddHHmmss"));
           msg.putField(11, transmission_date.get("hhmmss"));
           msg.putField(12, transmission_date.get("HHmmss"));
           msg.putField(13, transmission_date.get("MMdd"));
           msg.putField(18, tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_CATEGORY_CODE));

           String pan_entry_mode = tcr0tc48.getField(Tcr0ForTc48.Field.POS_ENTRY_MODE);

           pan_entry_mode = pan_entry_mode.trim();

           if (pan_entry_mode.equals(""))      // pan entry mode "" maps to "00"
             pan_entry_mode = "00";
           else if (pan_entry_mode.equals("06"))  // pan entry mode "06" maps to "02"
             pan_entry_mode = "02";
           else if (pan_entry_mode.equals("96"))     // pan entry mode "96" maps to "01"
             pan_entry_mode = "01";

           msg.putPosEntryMode(new PosEntryMode(pan_entry_mode, "0"));

           msg.putField(23, "000");

           msg.putField(25, "00");      // fake this as no origin. in incm file

           msg.putField(32, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN));
           msg.putField(37, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN) + tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID).substring(0,6));
           msg.putField(41, tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID));
           msg.putField(42, tcr0tc48.getField(Tcr0ForTc48.Field.CARD_ACCEPTOR_ID));

           msg.putCardAcceptorNameLocation(new CardAcceptorNameLocation(
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_NAME),
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_CITY),
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_STATE_CODE).substring(0, 2),
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_COUNTRY_CODE).substring(0, 2))
                                          );

           msg.putField(49, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_CURRENCY_CODE));

           msg.putField(56, "4001");      // fixed value

           msg.putPosDataCode(createPosDataCode(pan_entry_mode, " " ,null));

            // set priv 2 2 field
           msg.putPrivField(2,
            tcr0tc48.getField(Tcr0ForTc48.Field.TRANSACTION_CODE)
            + tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN)
            + transmission_date.get("MMddhhmmss")
            + tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID)
            );

           String postal_service_code = tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_ZIP_CODE).trim();
           postal_service_code = Pack.resize(postal_service_code, 9, '0', false);
           String country = null;

           String merchant_country_code = tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
           if(merchant_country_code != null)
             country = getNumericCountryCode(merchant_country_code);

           PosGeographicData pos_geographic_data = new PosGeographicData(null, null, postal_service_code, country);
           msg.putPosGeographicData(pos_geographic_data);

           // create, initialize and put struct data
           String network_id = tcr0tc48.getField(Tcr0ForTc48.Field.NETWORK_ID);
           if(network_id != null)
           {
             StructuredData struct_data = new StructuredData();
             struct_data.put("NETWORK_ID", network_id);
             msg.putStructuredData(struct_data);
           }
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
  }

 /**
  * Sets the fields of the belvidor message from a TC 50 TCR 0.
  * @param tcr0  - the TCR 0 from which to take the details
  * @throws Exception
  */
 private void tcr0ForTc50ToMsg(Tcr0ForTc50 tcr0) throws Exception
 {
     try
     {
           int msg_type = 1568;

           msg.putMsgType(msg_type);

           // processing code
           msg.putField(3, "930000");

           // Set event type
           msg.putPrivField(33, "4107");

           // transmission date time from the system clock
           DateTime date_time = new DateTime(0);
           msg.putField(7, date_time.get("MMddHHmmss"));

           // field 12 from the system time
           msg.putField(12, date_time.get("HHmmss"));

           // field 13 from the system date
           msg.putField(13, date_time.get("MMdd"));

           // set stan
           msg.putField(11, date_time.get("hhmmss"));

           msg.putField(22, "000");

           msg.putField(25, "00");

           msg.putField(33, tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN));

           msg.putField(41, _8_ZEROES);

           msg.putField(42, _15_ZEROES);

           msg.putField(43, _40_ZEROES);

           msg.putField(100, tcr0.getField(Tcr0ForTc50.Field.DESTINATION_BIN));

           msg.putField(123, "000010000000200");

           // set priv 2 2 field
           msg.putPrivField(2, tcr0.getField(Tcr0ForTc50.Field.TRANSACTION_CODE) +
                               tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN) +
                               date_time.get("MMDDhhmmssSS")
                           );

           adjustment_component_set = true;

           adj_component.setMessageText(tcr0.getField(Tcr0ForTc50.Field.TEXT));
           
           base2_set = true;
           base2.setReimbursementAttr(tcr0.getField(Tcr0ForFees.Field.REIMBURSEMENT_ATTR));
           
           retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc50.Field.REIMBURSEMENT_ATTR));
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
 }

 /**
  * Sets the fields of the belvidor message from a TC 52 TCR 0.
  * @param tcr0  - the TCR 0 from which to take the details
  * @throws Exception
  */
   private void tcr0ForTc52ToMsg(Tcr0ForTc52 tcr0) throws Exception
   {
       try
       {
           int msg_type = 1568;

           msg.putMsgType(msg_type);

           // processing code
           msg.putField(3, "930000");

           // Set event type
           msg.putPrivField(33, "4100");

           // Set pan
           msg.putField(2, getPanFromString(tcr0.getField(Tcr0ForTc52.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR)));

           // Set amount
           String source_amount = tcr0.getField(Tcr0ForTc52.Field.TRAN_AMOUNT);

           if(isNumeric(source_amount))
           {
               if(source_amount != null)
                 msg.putField(4, source_amount);
           }

           // Set currency code
           currency_code = tcr0.getField(Tcr0ForTc52.Field.TRAN_CURRENCY_CODE);
           if(isNumeric(currency_code))
           {
               if(currency_code != null)
                 msg.putField(49, currency_code);
           }

           DateTime date_time = new DateTime(0);

           // set field 7
           msg.putField(7, date_time.get("MMddHHmmss"));

           // set field 12 to system time
           msg.putField(12, date_time.get("HHmmss"));

           // set field 13 from the purchase date
           msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0ForTc52.Field.PURCHASE_DATE)));

           //  set field 11 - the film locator resized to 6 digits
           String film_locator = tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR);

           film_locator = Pack.resize(film_locator, 6, '0', false);
           msg.putField(11, film_locator);

           msg.putField(18, tcr0.getField(Tcr0ForTc52.Field.MERCHANT_CATEGORY_CODE));

           msg.putField(22, "000");
           msg.putField(25, "00");
           msg.putField(32, tcr0.getField(Tcr0ForTc52.Field.BIN));

           // set field 37 only when the film locator is not all zeroes
           film_locator = tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR); // get film for next conditional test
           if(!(_11_ZEROES.equals(film_locator)))
             msg.putField(37, tcr0.getField(Tcr0ForTc52.Field.DATE) + tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR).substring(3));

           msg.putField(41, _8_ZEROES);

           msg.putField(42, _15_ZEROES);

           // build name/location
           String merchant_name = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_NAME);
           String merchant_city = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_CITY);
           String merchant_state_code = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_STATE_CODE).substring(0, 2);
           String merchant_country_code = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
           CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation(merchant_name, merchant_city, merchant_state_code, merchant_country_code);
           msg.putCardAcceptorNameLocation(ca_name_location);

           // Set reason code
           msg.putField(56, Pack.resize(tcr0.getField(Tcr0ForTc52.Field.REQUEST_REASON_CODE), 4, '0', false));

           msg.putField(123, "000010000000200");

           // build POS geographic data
           String postal_service_code = Pack.resize(tcr0.getField(Tcr0ForTc52.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
           String country = null;
           if(merchant_country_code != null)
             country = getNumericCountryCode(merchant_country_code);

           PosGeographicData pos_geographic_data = new PosGeographicData(null, null, postal_service_code, country);
           msg.putPosGeographicData(pos_geographic_data);

           // set acquirer business id
           msg.putPrivField(14, tcr0.getField(Tcr0ForTc52.Field.ACQ_BUSINESS_ID));

           // set priv 2 2 field
           String str_line_number = String.valueOf(line_number % 100000);
           str_line_number = Pack.resize(str_line_number, 5, '0', false); // record number kept to 5 digits

           msg.putPrivField(2,
           tcr0.getField(Tcr0ForTc52.Field.TRANSACTION_CODE) // incoming file transaction code
           + tcr0.getField(Tcr0ForTc52.Field.BIN)
           + tcr0.getField(Tcr0ForTc52.Field.DATE)
           + tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR)
           + str_line_number                                  // record number
           + tcr0.getField(Tcr0ForTc52.Field.CENTRAL_PROCESSING_DATE)
           );

           adjustment_component_set = true;

           adj_component.setRetrievalDocumentCode(tcr0.getField(Tcr0ForTc52.Field.REQUEST_REASON_CODE));

           adj_component.setAcquirerRefNr(tcr0.getField(Tcr0ForTc52.Field.FORMAT_CODE) +
                                          tcr0.getField(Tcr0ForTc52.Field.BIN) +
                                          tcr0.getField(Tcr0ForTc52.Field.DATE) +
                                          tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR) +
                                          tcr0.getField(Tcr0ForTc52.Field.CHECK_DIGIT)
                                      );
           adj_component.setIssuerRefNr(tcr0.getField(Tcr0ForTc52.Field.ISSUER_CONTROL_NO));

           adj_component.setOriginatorInstitutionId(tcr0.getField(Tcr0ForTc52.Field.ACQ_BUSINESS_ID));

           retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc52.Field.REIMBURSEMENT_ATTR));
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
   }

	//**********************************************************************************************
	//***** TCR1 file to msg
	//**********************************************************************************************

	private void tcr1ToMsg(Tcr1 tcr1, boolean is_chargeback)
		throws	XBelvidor
	{
		try
		{
			//*****	TCR1 -> RetentionData
			//*********************************
			retention_data.putField(RetentionData.Field.MEMBER_MSG,						tcr1.getField(Tcr1.Field.MEMBER_MSG));
			retention_data.putField(RetentionData.Field.SPECIAL_COND_IND_1,				tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_1));
			retention_data.putField(RetentionData.Field.SPECIAL_COND_IND_2,				tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_2));


			//*****	TCR1 -> msg
			//*********************************
			msg.putField(42, tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_ID_CODE));
				
			msg.putField(41, tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_TERM_ID));

			retention_data.putField(RetentionData.Field.MAIL_TEL_IND,					tcr1.getField(Tcr1.Field.MAIL_TEL_IND));

			retention_data.putField(RetentionData.Field.SP_CHARGE_BACK_IND,				tcr1.getField(Tcr1.Field.SP_CHARGE_BACK_IND));


			//*****	PosDataCode -> msg
			//*********************************
			PosDataCode pos_data_code = msg.getPosDataCode();
			String cardholder_activated_term = tcr1.getField(Tcr1.Field.CARDHOLDER_ACTIVATED_TERM);

			// Set default PosDataCode if the PosDataCode is null
			if (pos_data_code == null)
			{

				// The default POS data code is used only when the message has none; the terminal
				// type is then 02 for cardholder activated value "2", else 01.
				pos_data_code = new PosDataCode("000010000000200");

				if (cardholder_activated_term.equals("2"))
					pos_data_code.putTerminalType("02");
				else
					pos_data_code.putTerminalType("01");
			}	

			// The persisted lookup runs at most once per incoming record; a successful hit can
			// overwrite the terminal type just defaulted from the cardholder activated terminal
			// field, and also sets field 40 and private fields 11 and 26.
			if (!retrieved_persisted_data)
			{
				// The lookup keys on PAN, amount, terminal id, card acceptor id and acquiring
				// institution, so fields 2, 4 and 32 must already be in msg before this method
				// runs.
				String persisted_data_string = retrievePersistentIncomingFileData(
							msg.getField(2),									// pan
							msg.getField(4),									// amount
							tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_TERM_ID),	// card_acceptor_term_id
							tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_ID_CODE),	// card_acceptor_id_code
							null,												// merchant_category_code 
							msg.getField(32),									// acquiring_inst_id_code
							null,												// auth_id
							null,												// purchase_date
							online_handle.station_id							// station_id
							);

				
				if (persisted_data_string != null)
				{
					PersistentIncomingFileData	persisted_data = new PersistentIncomingFileData();

					persisted_data.fromMsg(persisted_data_string);
					String terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);
					if (terminal_type != null)
						pos_data_code.putTerminalType(terminal_type);

					msg.putField(40, persisted_data.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE));
					msg.putPrivField(11, persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY));

					if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE))
						msg.putPrivField(26, persisted_data.getField(PersistentIncomingFileData.Field.SOURCE_NODE));
				}
			}

			String pos_environment = tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
			// Recurring ("R") marks the cardholder as not present; this is set after the persisted
			// terminal type so both edits land in the one putPosDataCode below.
			if ("R".equals(pos_environment))
				pos_data_code.putCardholderPresent("4"); // Cardholder 'not present', recurring transaction

			msg.putPosDataCode(pos_data_code);


			//*****	More TCR1 -> RetentionData
			//*********************************
			retention_data.putField(RetentionData.Field.AVS_RESP_CODE,					tcr1.getField(Tcr1.Field.AVS_RESP_CODE));

			retention_data.putField(RetentionData.Field.PURCHASE_ID_FORMAT,				tcr1.getField(Tcr1.Field.PURCHASE_ID_FORMAT));

			//*****	ProcessingCode -> msg
			//*********************************
			String atm_account_selection = tcr1.getField(Tcr1.Field.ATM_ACCOUNT_SELECTION);
			// A blank account selection becomes "0", so the from-account is always two characters,
			// e.g. "1" gives "10" and " " gives "00".
			if (" ".equals(atm_account_selection))
				atm_account_selection = "0";
			
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putFromAccount(atm_account_selection + "0");
			msg.putProcessingCode(processing_code);


			//*****	TCR1 -> msg
			//*********************************
			String installment_pmt_count = tcr1.getField(Tcr1.Field.INSTALLMENT_PMT_COUNT);
			// Blank or "00" means no installment count; equals is called before the null check, so
			// a null count throws and is wrapped as a TCR1 read error.
			if (!installment_pmt_count.equals("  ")&& !installment_pmt_count.equals("00"))
			{
				if (installment_pmt_count != null  && Validator.isValidN(installment_pmt_count))
					msg.putField(67, installment_pmt_count);
			}

			retention_data.putField(RetentionData.Field.PURCHASE_ID,					tcr1.getField(Tcr1.Field.PURCHASE_ID));


			//*****	TCR1 -> AdditionalAmount 
			//*********************************
			String cash_back = tcr1.getField(Tcr1.Field.CASH_BACK);
			
			if (cash_back != null)
			{
				// Cash back is recorded as amount type 40, credit sign, in the currency of field
				// 49, against the same account as the processing code.
				AdditionalAmount additional_amount = new AdditionalAmount(atm_account_selection + "0",
																		  "40",
																		  msg.getField(49),
																		  "C",
																		  cash_back);

				AdditionalAmounts additional_amounts = new AdditionalAmounts();

				additional_amounts.addAdditionalAmount(additional_amount);
				msg.putAdditionalAmounts(additional_amounts);

				// Transaction type 00 becomes 09 when cash back is present
				ProcessingCode proc_code = msg.getProcessingCode();
				// This changes the processing code object read from msg but never calls
				// putProcessingCode again, unlike the account update above.
				if (proc_code != null && "00".equals(proc_code.getTranType()))
					proc_code.putTranType("09");
			}

			//*****	Adj component -> msg
			//*********************************
			adjustment_component_set = true;
			String chargeback_ref_nr = tcr1.getField(Tcr1.Field.CHARGE_BACK_REF);

			if (is_chargeback)
			{
				adj_component.setMessageText(tcr1.getField(Tcr1.Field.MEMBER_MSG));

				String doc_ind = tcr1.getField(Tcr1.Field.DOC_IND);
				if (!" ".equals(doc_ind))
					adj_component.setDocumentationIndicator(doc_ind);

				String pos_env = tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
				if (!" ".equals(pos_env))
					adj_component.setPosEnvironment(pos_env);

				// An all-zero reference counts as absent and is not copied to Base II.
				if (chargeback_ref_nr != null && !_4_ZEROES.equals(chargeback_ref_nr))
					base2.setChargebackRefNr(chargeback_ref_nr);
			}
				
			if (VisaBase12.compliance_level >= 17001)
			{		
				// Only at compliance level 17001 or above: a TCR1 this check accepts has its
				// chargeback reference blanked to six spaces and its documentation indicator set
				// to a space, and this overrides any values set in the chargeback branch above.
				if (Base2ToPostFields.isValidVCRTransaction(tcr1))
				{
					base2.setChargebackRefNr(_6_SPACES);
					adj_component.setDocumentationIndicator(" ");
					
				}	
			}
			
			base2_set = true;
			
			//*****	TCR1 -> Base2
			//*********************************
			base2.setAVSRspCode(tcr1.getField(Tcr1.Field.AVS_RESP_CODE));
			base2.setAuthSourceCode(tcr1.getField(Tcr1.Field.AUTH_SOURCE_CODE));
			StructuredData structured_data 	= 	new StructuredData();
			Boolean write_token_data 		= 	false;
			Boolean write_struct_data 		= 	false;
			
			String value					=	null;
			
			// Start from the existing structured data, if any, so keys added here merge with it
			// instead of replacing it.
			if (msg.isPrivFieldSet(22))
				structured_data = msg.getStructuredData(); 
			
			//Place the Fee Program Indicator into structured data privatefield22 
			String	fee_program_indicator	= 	tcr1.getField(Tcr1.Field.FEE_PROGRAM_INDICATOR);
			// Three spaces means no fee program indicator.
			if(!"   ".equals(fee_program_indicator))
			{
				structured_data.put("FEE_PROGRAM_INDICATOR", fee_program_indicator);
				write_struct_data = true;
			}
			
			
			//*****	TCR1 -> Token Data
			//Add business format code to token data
			value	=	tcr1.getField(Tcr1.Field.BUSINESS_FORMAT_CODE);
			if(value != null)
			{
				token_data.setBussinessFormatCode(value);
				write_token_data = true;

			}
			//*****	TCR1 -> Token Data
			//Add Token assurance level to token data
			value	=	tcr1.getField(Tcr1.Field.TOKEN_ASSURANCE_LEVEL);
			
			if(value != null)
			{
				token_data.setTokenAssuranceLevel(value);
				write_token_data = true;

			}
			
			//Add pos environment to structured data
			String	pos_env	= tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
			if(null != pos_env && pos_env.trim().length() != 0)
			{
				structured_data.put("PosEnvironment", pos_env);
				write_struct_data = true;
			}
			
			//Add special condition indicator if 9 or 7 to structured data
			String	sp_cond_ind	= tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_2);
			// Only special condition indicator values 9 and 7 are kept in structured data; any
			// other value is dropped.
			if("9".equals(sp_cond_ind))
			{
				structured_data.put("SPECIAL_CONDITION_INDICATOR", sp_cond_ind);
				write_struct_data = true;
			}
			else if("7".equals(sp_cond_ind))
			{
				structured_data.put("SPECIAL_CONDITION_INDICATOR", sp_cond_ind);
				write_struct_data = true;
			}
			//Add purchase identifier to structured data
			String	purchase_id	= tcr1.getField(Tcr1.Field.PURCHASE_ID);
			if(null != purchase_id && purchase_id.trim().length() != 0)
			{
				structured_data.put("Purchase_Identifier", purchase_id);
				write_struct_data = true;
			}

			
			//write the different sections that relate to structured data
			if(write_token_data)
			{
				AnsOutputStream	xml_msg	= new AnsOutputStream(255);
				
				// To generate the XML
				XmlObjectFactory.toXml(xml_msg, token_data);
				
				// Put it into StructuredData
				structured_data.put("TokenData", xml_msg.toString());
				structured_data.setSensitive("TokenData", true);
				msg.putStructuredData(structured_data);
			}
			
			String	member_msg_text = tcr1.getField(Tcr1.Field.MEMBER_MSG);

			//payment facilitator and sub merchant ids are taken from the member message text
			if( member_msg_text!=null && member_msg_text.length() > 25)
			{
				// Fixed offsets: characters 0-10 (11 chars) become the payment facilitator id and
				// 11-25 (15 chars) the sub merchant id. The length check above guarantees at least
				// 26 characters, so neither substring can run past the end.
				String payment_facilitator_id = member_msg_text.substring(0, 11);
				String sub_merchant_id = member_msg_text.substring(11, 26);

				if (!payment_facilitator_id.trim().equals("")) {
					structured_data.put("PAYMENT_FACILITATOR_ID", payment_facilitator_id);
					write_struct_data = true;
				}
				if (!sub_merchant_id.trim().equals("")) {
					structured_data.put("SUB_MERCHANT_ID", sub_merchant_id);
					write_struct_data = true;
				}
			}


			String	conversion_date	= tcr1.getField(Tcr1.Field.CONVERSION_DATE);
			if(null != conversion_date && conversion_date.trim().length() != 0)
			{
				// A conversion date is stored only when it is non-blank and numeric.
				if(isNumeric(conversion_date))
				{
					structured_data.put("016_DATE_CONV", conversion_date);
					write_struct_data = true;
				}	
			}
			
			if(write_struct_data)	
				msg.putStructuredData(structured_data);

			
		}

		catch (XStreamBase xsb)
		{
			throw xsb;
		}

		catch (XBitmapBase xbb)
		{
			throw xbb;
		}

		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}

		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}

		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}

		catch (Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 1);
			read_error.initCause(e);
			throw read_error;
		}
	}

	//**********************************************************************************************
	//***** TCR3 file to msg
	//**********************************************************************************************

	private void tcr3ToMsg(Tcr3 tcr3, Tcr0 tcr0)
		throws	XBelvidor
	{
		// A code qualifier of "1" gives transaction type 10; any other value is treated as an
		// original credit and sets is_original_credit. Nothing changes when the message has no
		// processing code.
		try
		{
		//*****	TCR0 -> msg
		//*********************************
		
		ProcessingCode pc = msg.getProcessingCode();
		if (pc != null)
		{
			if("1".equals(tcr0.getField(Tcr0.Field.CODE_QUALIFIER)))
			{
				pc.putTranType("10");
			}
			else 
			{	
				//Original credit transaction type
				pc.putTranType(tranmgr_tran_type_for_octs);
				is_original_credit	= true;
			}
			msg.putProcessingCode(pc);
				
		}

		//*****	TCR3 -> Base2
		//*********************************
		base2_set	=	true;
		
		base2.setBusinessFormatCode	(tcr3.getField("business format code"));
		base2.setBusinessAppIid		(tcr3.getField("business app id"));
		base2.setSourceOfFunds		(tcr3.getField("source of funds"));
		
		base2.setPaymentReversalReasonCode(tcr3.getField("payment reversal reason code"));
		
		
		//*****	TCR3 -> Base2 
		//*********************************
		base2.setSenderReferenceNumber(tcr3.getField("sender reference number"));
		base2.setSenderAccountNumber(tcr3.getField("sender account number"));
		base2.setSenderName(tcr3.getField("sender name"));
		base2.setSenderAddress(tcr3.getField("sender address"));
		base2.setSenderCity(tcr3.getField("sender city"));
		base2.setSenderState(tcr3.getField("sender state"));
		base2.setSenderCountry(tcr3.getField("sender country"));
		
		String fastFundsInd = tcr3.getField("fast funds indicator");
		
		
		// A null fast funds field throws here and is wrapped as a read error; any case of "y"
		// gives "Y", anything else gives "N".
		if (fastFundsInd.toUpperCase().equals("Y"))
		{
			base2.setFastFundsIndicator("Y");
		}
		else
		{
			base2.setFastFundsIndicator("N");
		}
		
		
		}
		catch (Exception e)
		{
			// Errors here are reported as TCR 4 even though this method reads TCR 3.
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
            read_error.initCause(e);
            throw read_error;
		}
	}

	//**********************************************************************************************
	//***** TCR4 file to msg
	//**********************************************************************************************

	private void tcr4ToMsg(Tcr4 tcr4)
		throws	XBelvidor
	{
		try
		{
			//*****	TCR4 -> RetentionData
			//*********************************
			retention_data.putField(RetentionData.Field.DEBIT_PRODUCT_CODE,		tcr4.getField(Tcr4.Field.DEBIT_PRODUCT_CODE));
		}
		catch (Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
            read_error.initCause(e);
            throw read_error;
		}
	}

	//**********************************************************************************************
	//***** TCR4 Dispute Detail file to msg
	//**********************************************************************************************
	private void tcr4DisputeDetailToMsg(Tcr4DisputeDetail tcr4dispute)
			throws XBelvidor 
	{
		try
		{
			// Both helpers update the shared adj_component and msg fields in place, and the
			// results are assigned back to them.
			adj_component =	constructAdjustmentComponentFieldsFromTcr4(adj_component,tcr4dispute);
			msg= constructMsgResonCodeFromTcr4DisputeDetail(msg,tcr4dispute);	
		}
		catch(Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
            read_error.initCause(e);
            throw read_error;
		}		
	}
	
	//*******************************************************************************************
	//***** TCR4 Supplemental Financial Data to msg
	//*******************************************************************************************
	private void tcr4FinDataToMsg (Tcr4SupplementalFinData	tcr4FinData)
	throws XBelvidor
	{
		try
		{
			msg	= constructTokenDataSuppFinFromTcr4(msg, tcr4FinData,token_data);
			msg			=	constructStructuredDataFinFromTcr4(msg, tcr4FinData);
			
		}
		catch(Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context,line_number,4);
			read_error.initCause(e);
			throw read_error;
		}
	}
	
	//*******************************************************************************************
	//***** TCR4 Supplemental Financial Promotion Data to msg
	//*******************************************************************************************
	
	private void tcr4FinPromoDataToMsg(Tcr4SupplementalFinPromotionData tcr4FinPromoData)
	throws XBelvidor
	{
		try
		{
			msg = constructTokenDataSuppFinPromoFromTcr4(msg,tcr4FinPromoData,token_data);
			msg = constructStructuredDataFinPromoFromTcr4(msg,tcr4FinPromoData);
			
		}
		catch(Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error	= new XErrorReadingTCRFromIncomingFile(interchange_context,line_number,4);
			read_error.initCause(e);
			throw read_error;
		}
	}
	
	//*******************************************************************************************
	//***** Construct Adjustment component  from TCR4 file to msg
	//*******************************************************************************************
	private AdjustmentComponent	constructAdjustmentComponentFieldsFromTcr4	(	AdjustmentComponent				adj_component,
																				Tcr4DisputeDetail				tcr4dispute)
	throws	XFieldUnableToConstruct,
	XBelvidor
	{
				
		// A dispute detail is attached only when at least one of these fields is non-null, so an
		// all-null record leaves the adjustment component unchanged.
		String dispute_condition	= tcr4dispute.getField(Tcr4DisputeDetail.Field.DISPUTE_CONDITION);
		String vrol_fin_id			= tcr4dispute.getField(Tcr4DisputeDetail.Field.FINANCIAL_ID);
		String vrol_case_no			= tcr4dispute.getField(Tcr4DisputeDetail.Field.CASE_NUMBER);
		String vrol_bundle_case_no	= tcr4dispute.getField(Tcr4DisputeDetail.Field.BUNDLE_CASE_NUMBER);
		String vrol_client_case_no	= tcr4dispute.getField(Tcr4DisputeDetail.Field.CLIENT_CASE_NUMBER);
		String dispute_status		= tcr4dispute.getField(Tcr4DisputeDetail.Field.DISPUTE_STATUS);
		boolean is_dispute_detail_set = false;
		
		DisputeDetail dispute_detail = new DisputeDetail();

		// building up the adj component, only if the fields are set in the incoming file
		if (dispute_condition != null)
		{
			dispute_detail.setDisputeCondition(dispute_condition);
			is_dispute_detail_set = true;
		}

		if (vrol_fin_id != null)
		{
			dispute_detail.setVROLFinID(vrol_fin_id);
			is_dispute_detail_set = true;
		}

		if (vrol_case_no != null)
		{
			dispute_detail.setVROLCaseNo(vrol_case_no);
			is_dispute_detail_set = true;
		}
		
		if (vrol_bundle_case_no != null)
		{
			dispute_detail.setVROLBundleCaseNo(vrol_bundle_case_no);
			is_dispute_detail_set = true;
		}

		if (vrol_client_case_no != null)
		{
			dispute_detail.setClientCaseNo(vrol_client_case_no);
			is_dispute_detail_set = true;
		}		
				
		if (dispute_status != null)
		{
			dispute_detail.setDisputeStatus(dispute_status);
			is_dispute_detail_set = true;
		}		

		if (is_dispute_detail_set)
			adj_component.setDisputeDetail(dispute_detail);
	
		return adj_component;

	}
	
	
	//*******************************************************************************************	
	//***** Construct Message Reason Code from TCR4  file to msg
	//*******************************************************************************************
	private Iso8583Post	constructMsgResonCodeFromTcr4DisputeDetail(	Iso8583Post				msg, 
																	Tcr4DisputeDetail 		tcr4dispute)
	throws	XFieldUnableToConstruct,
	XBelvidor
	{
		
		//*****	TCR4 -> msg
		//*********************************
		String message_reason_code = tcr4dispute.getField(Tcr4DisputeDetail.Field.MESSAGE_REASON_CODE);		
		// Four spaces means no reason code; a null reason code throws and is wrapped by the
		// caller.
		if (!message_reason_code.equals(_4_SPACES))
			msg.putField(56, message_reason_code);
			
		return msg;
		
	}	
	
	//*******************************************************************************
	//Construct token data & PAR details from Tcr4 to Token Data
	//*******************************************************************************
	private Iso8583Post	constructTokenDataSuppFinFromTcr4(	Iso8583Post					msg,
															Tcr4SupplementalFinData 	tcr4FinData, 
															TokenData					token_data)
	throws XBelvidor, IOException, XXmlValidationFailed
	{
		StructuredData structured_data 	= 	new StructuredData();
		String tokenRequestorId=null;
		String paymentAccountRef=null;
		Boolean write =false;
		
		// Existing structured data is merged in, so a token data update does not drop keys already
		// written for the message.
		if (msg.isPrivFieldSet(22))
			structured_data = msg.getStructuredData();
		
		//*****	TCR4 -> Token Data
		tokenRequestorId 		= 	tcr4FinData.getField(Tcr4SupplementalFinData.Field.TOKEN_REQUESTOR_ID);		
		paymentAccountRef		=	tcr4FinData.getField(Tcr4SupplementalFinData.Field.PAYMENT_ACCOUNT_REFERENCE);

		if(tokenRequestorId != null)	
		{
			//put data in token_data
			token_data.setTokenRequestorID(tokenRequestorId);
			
			write = true;
		}		
		if (paymentAccountRef != null)
		{
			token_data.setPaymentAccRef(paymentAccountRef);
			
			
			write = true;
		}
		
		if (write)
		{
			// The whole token_data object is written again, so values set from earlier TCRs, such
			// as the business format code and assurance level, are kept in the new XML.
			AnsOutputStream	xml_msg	= new AnsOutputStream(255);
			
			// To generate the XML
			XmlObjectFactory.toXml(xml_msg, token_data);
			
			// Put it into StructuredData
			structured_data.put("TokenData", xml_msg.toString());
			structured_data.setSensitive("TokenData", true);
			msg.putStructuredData(structured_data);
		}	
		
		
		return msg;
		
		
	}	

	
	/**
	 * Merges token requestor id and payment account reference from TCR 4 into the TokenData XML in
	 * structured data, keeping any structured data already in private field 22. The message is
	 * changed only when at least one of the two values is present.
	 */
	private Iso8583Post constructTokenDataSuppFinPromoFromTcr4(Iso8583Post msg_fin_promo, Tcr4SupplementalFinPromotionData tcr4_fin_promo_data, TokenData token_data) throws XBelvidor,IOException,XXmlValidationFailed
	{
		StructuredData struct_data   = new StructuredData();
		String         tokenreq_id  = null;
		String         payacc_ref   = null;
		Boolean	       write_token  = false;

		//
		// Structured Data
		//
	
		if (msg_fin_promo.isPrivFieldSet(22)) 
		{
			struct_data = msg_fin_promo.getStructuredData ();
		}
		
		tokenreq_id  = tcr4_fin_promo_data.getField(Tcr4SupplementalFinPromotionData.Field.TOKEN_REQUESTOR_ID);
		payacc_ref   = tcr4_fin_promo_data.getField(Tcr4SupplementalFinPromotionData.Field.PAYMENT_ACCOUNT_REFERENCE);		
		
		if (tokenreq_id != null)
		{
			token_data.setTokenRequestorID(tokenreq_id);
			write_token = true;			
		}

        if (payacc_ref != null)
        {
           	token_data.setPaymentAccRef(payacc_ref);
           	write_token = true;
        }
		
        // The token_data object is shared with TCR 5 handling, so values set there before or after
        // are serialized together into the same "TokenData" entry.
        if (write_token)
        {
        	// write the Token Data as XML and add it to the structured data
        	AnsOutputStream xml_msg = new AnsOutputStream(255);
			XmlObjectFactory.toXml(xml_msg, token_data);
			struct_data.put("TokenData", xml_msg.toString());			
			// Identify TokenData as Sensitive
			struct_data.setSensitive("TokenData", true);

			msg_fin_promo.putStructuredData(struct_data);			
        }
		return msg_fin_promo;		
	}	
	
	
	
	private Iso8583Post constructStructuredDataFinPromoFromTcr4 (Iso8583Post msg_fin_promo, Tcr4SupplementalFinPromotionData tcr4_fin_promo_data) throws XBelvidor
	{
		StructuredData      struct_data          = null;
		String      		msg_reason_code  	= null;	
		
		msg_reason_code = tcr4_fin_promo_data.getField(Tcr4SupplementalFinPromotionData.Field.MESSAGE_REASON_CODE);

		// Message reason code is copied into structured data only for deferred authorization;
		// other codes leave the message untouched.
		if (SmsPrivateUse.MsgReasonCode._5206_DEFERRED_AUTHORIZATION.equals(msg_reason_code))
		{
            if (msg_fin_promo.isPrivFieldSet(22))
            {
	            struct_data = msg_fin_promo.getStructuredData();
            } 
            else
            {
	            struct_data = new StructuredData();
            }

            struct_data.put  ("MessageReasonCode", msg_reason_code);
            msg_fin_promo.putStructuredData   (struct_data);				
        }
		
		return msg_fin_promo;
	}	
	
	private Iso8583Post constructStructuredDataFinFromTcr4 (Iso8583Post msg_fin, Tcr4SupplementalFinData tcr4_fin_data) throws XBelvidor
	{
		StructuredData      struct_data          = null;		
		String				msg_reason_code      = null;			
				
		msg_reason_code = tcr4_fin_data.getField(Tcr4SupplementalFinData.Field.MESSAGE_REASON_CODE);

		if (SmsPrivateUse.MsgReasonCode._5206_DEFERRED_AUTHORIZATION.equals(msg_reason_code))
		{
            // Add the message reason code to the structured data
            if (msg_fin.isPrivFieldSet(22))
            {
	            struct_data = msg_fin.getStructuredData();
            }
            else
            {
	            struct_data = new StructuredData();
            }
            
            struct_data.put  ("MessageReasonCode", msg_reason_code);
            msg_fin.putStructuredData   (struct_data);			
		}	

		return msg_fin;
	}	
	
	/**
	 * The debit product code is written to private field 35; any failure is reported as a TCR 4
	 * read error for the current line.
	 */
	private void tcr4ForTc52ToMsg (Tcr4 tcr4) throws XBelvidor
	{
		try 
		{
			msg.putPrivField(35, tcr4.getField (Tcr4.Field.DEBIT_PRODUCT_CODE));
		} 
		catch (Exception e) 
		{ 
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 4);
			read_error.initCause(e);
			throw read_error;
		}
	}

	private void tcr5ToMsg (Tcr5 tcr5) throws XBelvidor
	{
		try
		{
			retention_data.putField (RetentionData.Field.TRANSACTION_ID,
					                 tcr5.getField (Tcr5.Field.TRANSACTION_ID));
			retention_data.putField (RetentionData.Field.MULTIPLE_CLEARING_SEQ,
					                 tcr5.getField (Tcr5.Field.MULTIPLE_CLEARING_SEQ));			
	
			// Set before the BaseII fields are filled, so it is true even if a later setter fails
			// and the exception is converted to a read error.
			base2_set = true;
	
			base2.setTranId             (tcr5.getField (Tcr5.Field.TRANSACTION_ID));
			base2.setMultiClearingSeqNr (tcr5.getField (Tcr5.Field.MULTIPLE_CLEARING_SEQ));
			base2.setAddDataIndicator   (tcr5.getField (Tcr5.Field.ADD_DATA_INDICATOR));
			base2.setAuthRspCode        (tcr5.getField (Tcr5.Field.AUTH_RESP_CODE));
			base2.setMarketSpecAuth     (tcr5.getField (Tcr5.Field.MARKET_AUTH_DATA));
			
			constructSettlementConversionRateToTranMgr(tcr5);
			
			// Token PAN and spend qualified indicator are only mapped for non-Europe products.
			if (!VisaBase12.is_europe_product)
			{
				StructuredData      struct_data          = new StructuredData(); 
				Boolean	            write_token          = false;
				String				value                = null;
				
				if (msg.isPrivFieldSet(22))
				{
					struct_data = msg.getStructuredData ();
				}
				
				value = tcr5.getField (Tcr5.Field.TOKEN_PAN);
				
				if (value != null)
				{
					token_data.setToken(value);
					write_token = true;			
				}
		
		        if (write_token)
		        {
		        	// write the Token PAN as XML and add it to the structured data
		        	AnsOutputStream xml_msg = new AnsOutputStream(255);
					XmlObjectFactory.toXml(xml_msg, token_data);
					struct_data.put("TokenData", xml_msg.toString());			
					// Identify TokenData as Sensitive
					struct_data.setSensitive("TokenData", true);
		
					msg.putStructuredData(struct_data);			
		        }
				
				String network_id = tcr5.getField (Tcr5.Field.SPEND_QUALIFIED_INDICATOR);				
				// A blank spend qualified indicator is ignored; when present it is added to the
				// same structured data that may already hold the token data.
				if (network_id != null && network_id.trim().length() != 0)
				{
					struct_data.put("SPEND_QUALIFIED_INDICATOR", network_id);
					msg.putStructuredData(struct_data);
				}				

			}
		}
		catch  (Exception e) 
		{ 
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 5);
			read_error.initCause(e);
			throw read_error;
		}

	}

	private void tcr7ToMsg (Tcr7 tcr7, String auth_resp_code) throws XBelvidor
	{
		try
		{
			IccRequest icc_request       = new IccRequest();
			String     amount_authorized = msg.getField(4);
			// Amount authorized is left-padded with '0' to 12 characters to fill the fixed-length
			// ICC amount.
			icc_request.setAmountAuthorized(Pack.resize(amount_authorized, 12, '0', false));
			String     tran_curr_code    = msg.getField(49);
			icc_request.setTransactionCurrencyCode(tran_curr_code);

			if(auth_resp_code != null && !auth_resp_code.trim().equals("")) 
			{	
				icc_request.setAuthorizationResponseCode(auth_resp_code);
			}	    	

			msg.putField(23, tcr7.getField(Tcr7.Field.CARD_SEQUENCE_NUMBER));
			icc_request.setTransactionDate(tcr7.getField (Tcr7.Field.TERMINAL_TRANSACTION_DATE));

			if (tcr7.isFieldSet(Tcr7.Field.TERMINAL_CAPABILITY_PROFILE) 
					&& !tcr7.getField (Tcr7.Field.TERMINAL_CAPABILITY_PROFILE).trim().equals(""))
			{
				icc_request.setTerminalCapabilities(tcr7.getField (Tcr7.Field.TERMINAL_CAPABILITY_PROFILE));
			}

			icc_request.setTerminalCountryCode          (tcr7.getField (Tcr7.Field.TERMINAL_COUNTRY_CODE));
			icc_request.setUnpredictableNumber          (tcr7.getField (Tcr7.Field.UNPREDICTABLE_NUMBER));
			icc_request.setApplicationTransactionCounter(tcr7.getField (Tcr7.Field.APPLICATION_TRANSACTION_COUNTER));
			icc_request.setApplicationInterchangeProfile(tcr7.getField (Tcr7.Field.APPLICATION_INTERCHANGE_PROFILE));
			icc_request.setCryptogram                   (tcr7.getField (Tcr7.Field.CRYPTOGRAM));

			String iad = new String();
			String lli = "06";
			String dki = tcr7.getField (Tcr7.Field.DERIVATION_KEY_INDEX);
			String cvn = tcr7.getField (Tcr7.Field.CRYPTOGRAM_VERSION);
			String cvr = tcr7.getField (Tcr7.Field.CARD_VERIFICATION_RESULTS); 

			// The IAD is built as the length indicator "06" followed by derivation key index,
			// cryptogram version and card verification results; if all three parts are empty the
			// result is just "06" and is not stored.
			iad = lli + dki + cvn + cvr;

			// When validation is enabled, an empty or all-zero part or a non-hex IAD records an
			// event, marks the PAN entry mode as "02" and returns without attaching any ICC data,
			// so the message carries on as a non-chip transaction.
			if (doIadValidation () && 
					(dki.trim().equals("") || 
							cvn.trim ().equals ("") || cvn.equals(_2_ZEROES) ||
							cvr.trim ().equals ("") || cvr.equals(_8_ZEROES) ||					 
							!Validator.isValidHex (iad))) 
			{
				recordEvent (new Base2InvalidIad (new String [] { msg.getPrivField(2) }));

				PosEntryMode current_pos_entry_mode = msg.getPosEntryMode();

				if (current_pos_entry_mode != null)
				{
					current_pos_entry_mode.putPanEntryMode("02");
					msg.putPosEntryMode(current_pos_entry_mode);				
				}

				// Returning here skips the structured ICC data entirely; field 23 and the POS
				// entry mode change have already been written to the message.
				return;
			}

			if (!iad.trim().equals("06"))
			{
				icc_request.setIssuerApplicationData (iad);
			}

			icc_request.setTerminalVerificationResult   (tcr7.getField (Tcr7.Field.TERMINAL_VERIFICATION_RESULTS));

			String base2_issuer_script_results = tcr7.getField (Tcr7.Field.ISSUER_SCRIPT_1_RESULTS);
			// move the last two characters to the front
			String issuer_script_results = base2_issuer_script_results.substring(8,10) + base2_issuer_script_results.substring(0,8); 

			// issuer_script_results can never be null here, because it is built by concatenation;
			// the loop only stores the value when some character is neither a space nor '0', so a
			// field of blanks or zeroes leaves the ICC request without script results.
			if (issuer_script_results != null)
			{
				for (int i = 0; i < issuer_script_results.length(); i++)
				{
					if (issuer_script_results.charAt(i) != ' ' && issuer_script_results.charAt(i) != '0')
					{
						icc_request.setIssuerScriptResults(issuer_script_results);
						break;
					}
				}
			}

			// Hex validation runs only when script results were stored above, so blank or all-zero
			// script fields are never reported.
			if (icc_request.getIssuerScriptResults() != null &&
					doIssuerScriptResultsValidation () && 
					!Validator.isValidHex (issuer_script_results)) 
			{
				recordEvent (new Base2InvalidIssuerScriptResults (new String [] { msg.getPrivField(2) }));

				PosEntryMode current_pos_entry_mode = msg.getPosEntryMode();

				if (current_pos_entry_mode != null)
				{
					current_pos_entry_mode.putPanEntryMode("02");
					msg.putPosEntryMode(current_pos_entry_mode);				
				}

				return;
			}

			icc_request.setTransactionType  (tcr7.getField (Tcr7.Field.TRANSACTION_TYPE));
			
			if (tcr7.isFieldSet(Tcr7.Field.FORM_FACTOR_INDICATOR))
			{
				String form_factor_ind  = tcr7.getField (Tcr7.Field.FORM_FACTOR_INDICATOR);
				if (!form_factor_ind.trim().equals("")) icc_request.setFormFactorIndicator(form_factor_ind);
			}

			IccData icc_data = new IccData();
			icc_data.setIccRequest (icc_request);

			StructuredIccData struct_icc_data = new StructuredIccData(icc_data);
			msg.putStructuredIccData (struct_icc_data);
		}
		catch (XStreamBase xsb) {
			throw xsb;
		}
		catch (XBitmapBase xbb) {
			throw xbb;
		}
		catch (XFieldUnableToPutSubfield xfp) {
			throw xfp;
		}
		catch (XFieldUnableToAddSubfield xfa) {
			throw xfa;
		}
		catch (XFieldUnableToConstruct xfc) {
			throw xfc;
		}
		catch (Exception e) 
		{ 
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile (interchange_context, line_number, 7);
			read_error.initCause(e);
			throw read_error;
		}
	}
	
	/**
	 * Returns null when the PAN or amount is missing, since every key needs both.
	 */
	private String retrievePersistentIncomingFileData (	String pan,
            											String amount,             
														String card_acceptor_terminal_id, 
														String card_acceptor_id_code,
														String merchant_category_code, 
														String acquiring_inst_id_code,
														String auth_id,
														String purchase_date,
														String station_id) 
	{
		if (pan == null || amount == null)
		{
			return null;
		}
		
		String data = null;
		
		// Matching tries the most specific key first and stops at the first hit; each lookup
		// removes the stored record, so a record can match only one incoming transaction. An auth
		// id of all zeroes or all spaces counts as absent.
		if (VisaBase12.doDatelessMinMatching() && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
		{
			// The transaction's own station id is tried first, then every known station id, each
			// left-padded with '0' to 6 hex digits and converted to binary before building the
			// key.
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMinDateless (pan, auth_id, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMinDateless (pan, auth_id, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}			
		}
		else if (VisaBase12.doMinBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
		{
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMin (pan, purchase_date, auth_id, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyMin (pan, purchase_date, auth_id, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
        }
		
		if (VisaBase12.doAuthIdBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
        {
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyAuthId (pan, amount, merchant_category_code, acquiring_inst_id_code, auth_id, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKeyAuthId (pan, amount, merchant_category_code, acquiring_inst_id_code, auth_id, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
		}
		
		// The merchant category code key is preferred; terminal and card acceptor ids are only
		// used when it is null, and with neither available the lookup gives up without trying the
		// legacy keys.
		if (merchant_category_code != null)
		{		
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, merchant_category_code, acquiring_inst_id_code, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, merchant_category_code, acquiring_inst_id_code, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
		}
		else if (card_acceptor_terminal_id != null && card_acceptor_id_code != null)
		{          		
			data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, acquiring_inst_id_code, station_id));
			if (data != null) return data;
			if (online_handle.getStationIds() != null)
			{
				Enumeration hash_elements = online_handle.getStationIds();
				while (hash_elements.hasMoreElements()) {					
					String station_id_temp = (String) hash_elements.nextElement();
					data = online_handle.removePersistentIncomingFileData (VisaBase12.buildDBKey (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, acquiring_inst_id_code, Transform.fromHexToBin(Pack.resize(station_id_temp, 6, '0', true))));
					if (data != null) return data;
				}
			}
		}
		else
		{                                   		
			return null;  //not enough satisfactory data to match
        }   	
	
                
		// Legacy keys, which carry no station id, are tried only after every station-based key has
		// failed.
		if (data == null)
		{
			data = retrievePersistentIncomingFileDataLegacy (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, merchant_category_code, 
  					                                         acquiring_inst_id_code, auth_id, purchase_date);		
		}		
					
		return data;
		
	}

	/**
	 * Same order of keys as the station-based lookup, but using the legacy key builders and store.
	 */
	private String retrievePersistentIncomingFileDataLegacy ( String pan,
															  String amount,             
															  String card_acceptor_terminal_id, 
															  String card_acceptor_id_code,
															  String merchant_category_code, 
															  String acquiring_inst_id_code,
															  String auth_id,
															  String purchase_date) 
	{		
		if (pan == null || amount == null)
		{
			return null;
		}	
		
		String data = null;
		// Without braces only the removal depends on the condition; the null check below always
		// runs, and returns early whenever an earlier lookup found data.
		if (VisaBase12.doMinBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
            data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyMinLegacy (pan, purchase_date, auth_id));
            if (data != null) return data;
		
        if (VisaBase12.doAuthIdBase2Matching () && auth_id != null && !auth_id.equals(_6_ZEROES) && !auth_id.equals(_6_SPACES))
        	data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyAuthIdLegacy  (pan, amount, merchant_category_code, acquiring_inst_id_code, auth_id));
            if (data != null) return data;
		
		if (merchant_category_code != null)
			data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyLegacy (pan, amount, merchant_category_code, acquiring_inst_id_code));
		else if (card_acceptor_terminal_id != null && card_acceptor_id_code != null)
			data = online_handle.removePersistentIncomingFileDataLegacy (VisaBase12.buildDBKeyLegacy (pan, amount, card_acceptor_terminal_id, card_acceptor_id_code, acquiring_inst_id_code));
		else
			return null;  //not enough satisfactory data to match
	
		return data;
	}
	
	private boolean doIssuerScriptResultsValidation ()
	{
		// The system property is read once and cached; later changes to it are ignored for the
		// life of this object.
		if (do_issuer_script_results_validation == null)
		{
			do_issuer_script_results_validation = new Boolean (Boolean.getBoolean ("belvidor.visabase2.do_issuer_script_results_validation"));
		}

		return do_issuer_script_results_validation.booleanValue ();
	}
	
	private boolean doIadValidation ()
	{
		// Cached on first use like the script results flag; an unset property means no IAD
		// validation.
		if (do_iad_validation == null)
		{
			do_iad_validation = new Boolean (Boolean.getBoolean ("belvidor.visabase2.do_iad_validation"));
		}

		return do_iad_validation.booleanValue ();
	}
	protected void recordEvent (Throwable throwable)
	{
		recordEvent (EventRecorder.constructEventRecord  ( throwable ));
	}

    /**
     * Record an event.
     * <p>
     * An interchange context is added before recording the event (unless the event passed-in
     * already has an interchange context attached).
     */
    protected void recordEvent (AEventRecord event)
    {
        // A context that is already attached is kept and not replaced.
        if (event.getContext (InterchangeContext.class) == null)
        {
            event.addContext (interchange_context);
        }

        EventRecorder.recordEvent (event);
    }



    /**
     * initialise the cp_bins table.
     */
    private void initCpBinsHashtable() throws SQLException
    {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        String bin = null;
        Integer pan_length = null;

        try
        {
            cn = JdbcManager.getDefaultConnection ();
            stmt = cn.prepareCall("select bin, pan_length from cp_bins ORDER BY bin DESC");
            rs = stmt.executeQuery();

            // The first row is read separately so that the encryption check runs only once.
            // Because of the descending sort, this is the highest-sorting bin, and a leading "E"
            // marks every bin as encrypted. An empty result leaves the table unchanged.
            if (rs != null && rs.next())
            {
                bin = rs.getString (1);
                pan_length = rs.getInt (2);
                // Duplicate bins overwrite the earlier entry. A NULL pan_length is stored as 0
                // because getInt returns 0 for SQL NULL.
                cp_bins.put (bin, pan_length);

                if (bin != null && bin.startsWith("E"))
                {
                    are_bins_encrypted = true;
                }

                while (rs.next())
                {
                    bin = rs.getString(1);
                    pan_length = rs.getInt(2);
                    cp_bins.put(bin, pan_length);
                }
            }
            // Commits before cleanup. Cleanup in the finally block runs whether or not the query
            // succeeds.
            JdbcManager.commit (cn, stmt, rs);
        }
        finally
        {
            JdbcManager.cleanup (cn, stmt, rs);
        }
    }


    protected String adjustToTargetCurrency (String amount, String target_currency_code)
    {
        // The input amount is assumed to always carry 2 implied decimals. Example: "12345" to a
        // 3-decimal currency becomes "123450", and to a 0-decimal currency it becomes "123".
        // Truncation drops digits without rounding. An unknown currency counts as 0 decimals, so 2
        // digits are cut, and an amount shorter than the cut throws.
        int nr_decimals_input = 2;
        int nr_decimals_output = getCurrencyNumberOfDecimals (target_currency_code);

        String adjusted_amount = amount;
        if (nr_decimals_input != nr_decimals_output)
        {
            int size_diff = Math.abs (nr_decimals_output - nr_decimals_input);

            if (nr_decimals_input < nr_decimals_output)
            {
                adjusted_amount = amount + Pack.resize ("", size_diff, '0', true);
            }
            else
            {
                adjusted_amount = adjusted_amount.substring (0,
                        amount.length() - size_diff);
            }
        }
        return adjusted_amount;
    }


    /**
     * Construct the original tran ref derived from the incoming message.
     */
    private void constructOriginalTranRef (BaseII base2) throws Exception
    {
        // only add the original tran ref to a 0220 message
        if(InterchangeHelper.isRtfw5_3orGreater() && msg.getMsgType() == 544)
        {
            String pan = msg.getField(2);
            String tid = base2.getTranId();
            if(pan != null && tid != null)
            {
                HashtableMessage tran_ref = new HashtableMessage();
                // The reference is the PAN zero-padded to 19 characters plus the transaction id
                // padded to 15, hashed, and then cut to its first 32 characters. The hash output
                // must be at least 32 characters long.
                String ref = Pack.resize(pan, 19, '0', true) + Pack.resize(tid, 15, '0', true);
                ref = VisaBase12.security_manager.hashToString(ref);
                tran_ref.put("O0", ref.substring(0, 32));
                msg.putPrivField(40, tran_ref.toMsgString());
            }
        }
    }



    /**
     * Constructs a conversion rate
     * Make from source to base rate and from base to dest rate
     * <p>
     * @param tcr5 the TCR5
     * @throws XBelvidor
     * @throws XStreamBase
     */
    private void constructSettlementConversionRateToTranMgr (Tcr5 tcr5)
            throws XBelvidor, XStreamBase
    {
        String source_to_base_exchange_rate = tcr5.getField (Tcr5.Field.SOURCE_TO_BASE_EXCHANGE_RATE);
        String base_to_dest_exchange_rate = tcr5.getField (Tcr5.Field.BASE_TO_DEST_EXCHANGE_RATE);

        //Default values, uses same currency if none exist.
        double source_to_base_rate = 1;
        double base_to_dest_rate = 1;

        //Exchange rates were defined, use the values to compute the exchange rate
        if (source_to_base_exchange_rate != null)
        {
            // The first two characters are a power-of-ten exponent and the rest is the mantissa.
            // Example: "041234567" gives 1234567 / 10^4 = 123.4567. A value shorter than two
            // characters throws here.
            source_to_base_rate = AmountFormat.toLong (source_to_base_exchange_rate.substring (2));
            //The first 2 digits represent the exponent.
            int displacement = Integer.parseInt (source_to_base_exchange_rate.substring (0, 2));
            source_to_base_rate /= (Math.pow (10, displacement));

            // sanity check
            if (source_to_base_rate == 0)
            {
                // A zero rate would make the division below yield zero or infinity, so it falls
                // back to 1, meaning no conversion.
                source_to_base_rate = 1;
            }
        }

        if (base_to_dest_exchange_rate != null)
        {
            base_to_dest_rate = AmountFormat.toLong (base_to_dest_exchange_rate.substring (2));
            //Exponent
            int displacement = Integer.parseInt (base_to_dest_exchange_rate.substring (0, 2));
            base_to_dest_rate /= (Math.pow (10, displacement));

            // sanity check
            if (base_to_dest_rate == 0)
            {
                // Guards the division by base_to_dest_rate below, which would otherwise divide by
                // zero.
                base_to_dest_rate = 1;
            }
        }

        // Form the final exchange rate and make it 7 digits long or less
        double source_to_dest_rate = (source_to_base_rate / base_to_dest_rate)
                * computeRateMultiplier();

        // Scales the rate up by 10 until it has seven integer digits (at least 1000000) or the
        // displacement reaches 9; the displacement becomes the leading digit of field 9. Example:
        // 0.85 becomes 8500000 with displacement 7, giving "78500000" after rounding.
        int displacement;
        // 9_999_999.9999999 => max_precision = 7
        for (displacement = 0; (source_to_dest_rate < 1000000) &&
                (displacement < 9); displacement++, source_to_dest_rate *= 10) {}


        // round to nearest
        String rate = AmountFormat.toString ((source_to_dest_rate + 0.5), 7);
        // field 9: settlement conversion rate
        msg.putField (9,
                String.valueOf (displacement) + rate);
    }


    /**
     * Computes the rate multiplier based on the source currency exponent and
     * the destination currency exponent.
     *
     * @return double
     * @throws XBelvidor
     */
    private double computeRateMultiplier()throws XBelvidor
    {
        // Stays at 1 when tcr0_str is null or either currency field is missing, so the rate passes
        // through unscaled.
        double rate_multiplier = 1;

        // The multiplier should only be used if tcr0 is present for the
        // incoming transaction
        if (tcr0_str != null)
        {
            Tcr0 tcr0 = new Tcr0();
            tcr0.fromMsg (tcr0_str);

            String source_currency = tcr0.getField (Tcr0.Field.SOURCE_CURRENCY_CODE);
            String destination_currency = tcr0.getField (Tcr0.Field.DESTINATION_CURRENCY_CODE);

            if (source_currency != null && destination_currency != null)
            {
                int source_decimal = getCurrencyNumberOfDecimals (source_currency);
                int dest_decimal = getCurrencyNumberOfDecimals (destination_currency);

                //pow represents the power of 10 the final rate should be adjusted by
                int pow = dest_decimal - source_decimal;
                // Shifts the rate by the difference in currency exponents. Example: a source with
                // 2 decimals and a destination with 0 decimals gives 10^-2. An unknown currency
                // counts as 0 decimals.
                rate_multiplier = Math.pow (10f, pow);
            }
        }

        return rate_multiplier;
    }


    /**
     * @param date the date to check
     * @return date in MMdd, or the MMdd of DateTime(0) if the date is null or all zeroes
     */
    private String getNonZeroDateInMMdd(String date)
    {
        // Returns the date unchanged unless it is null or made only of zeros, in which case the
        // MMdd of DateTime(0) is used. The format of the input is not checked.
        return date != null && !"".equals(Pack.strip (date, '0', true, 0)) ? date :
            new DateTime(0).get("MMdd");
    }


    /**
     * Class that defines the allowable values for PAN entry mode.
     */
    protected static class PanEntryMode
    {
        protected final static String _06_TRACK_1_READ = "06";
        protected final static String _96_STORED_VALUE_FROM_PRE_REGISTERED_CHECKOUT_SERVICE =
            "96";

        protected final static String _82_POS_AUTO_ENTRY_VIA_SERVER = "82";
    }


    /**
     * Class that defines the extended transaction types that come from files.
     */
    protected static class ExtendedTranType
    {
        protected final static String _4100_RETRIEVAL_REQUEST = "4100";
        protected final static String _4101_CHARGEBACK = "4101";
        protected final static String _4102_CHARGEBACK_REVERSAL = "4102";
        protected final static String _4103_REPRESENTMENT = "4103";
        protected final static String _4104_ARBITRATION_CHARGEBACK = "4104";
        protected final static String _4105_FEE_COLLECTION = "4105";
        protected final static String _4106_FUNDS_DISBURSEMENT = "4106";
        protected final static String _4107_TEXT_MSG = "4107";
        protected final static String _4108_RETRIEVAL_CONFIRMATION = "4108";
        protected final static String _4109_REJECT = "4109";
    }


    /**
     * All transaction codes used by the software.
     */
    protected static class TransactionCode
    {
        protected final static int _50_ADJUSTMENT_ADVICE_TEXT = 50;
        protected final static int _52_RETRIEVAL_REQUEST = 52;

        protected final static int _15_CHARGEBACK = 15;
        protected final static int _16_CHARGEBACK = 16;
        protected final static int _17_CHARGEBACK = 17;
        protected final static int _35_CHARGEBACK_REVERSAL = 35;
        protected final static int _36_CHARGEBACK_REVERSAL = 36;
        protected final static int _37_CHARGEBACK_REVERSAL = 37;
    }


    /**
     * Class to define all dates in Visa interchange file
     */
    public final static class DateFormat
    {
        public final static String yyMMddHHmmss = "yyMMddHHmmss";
        public final static String MMddHHmmss = "MMddHHmmss";
        public final static String MMdd = "MMdd";
        public final static String HHmmss = "HHmmss";
        public final static String MMDDhhmmssSS = "MMDDhhmmssSS";
    }


    /**
     * Construct data in BaseII XML format.
     *
     * @param base2 the BaseII object
     * @param structured_data the current structured data
     * @return the (modified) structured data
     */
    private StructuredData constructBaseIIStructuredData (BaseII base2,
          StructuredData structured_data) throws Exception
    {
        if (base2 == null)
        {
            return structured_data;
        }

        // The clear copy is always written, even if empty. The sensitive copy exists only when a
        // sender PAN is present.
        BaseII base2_clear = getBaseIIClear (base2);
        BaseII base2_sensitive = getBaseIISensitive (base2);

        AnsOutputStream xml_msg = new AnsOutputStream (255);

        // if null then create a new one
        if (structured_data == null)
        {
            structured_data = new StructuredData();
        }

        // Clear data - may be empty
        XmlObjectFactory.toXml (xml_msg, base2_clear);
        String base2_string = xml_msg.toString();
        structured_data.put ("BaseII", base2_string);

        // Sensitive data - may be null
        if (base2_sensitive != null)
        {
            xml_msg = new AnsOutputStream (255);
            XmlObjectFactory.toXml (xml_msg, base2_sensitive);
            base2_string = xml_msg.toString();
            structured_data.put ("BaseII_Secure", base2_string);
        }

        return (structured_data);
    }


    /**
     * Sets the structured data QR_Identifier value.
     *
     * @param msg the incoming advice message
     * @param tcr0 the tcr0
     *
     */
    private void constructStructuredDataQRIdentifier (Iso8583Post msg, Tcr0 tcr0)
        throws Exception
    {
        StructuredData struct_data = msg.getStructuredData();
        String code = null;

        if (struct_data == null)
        {
            struct_data = new StructuredData();
        }

        // the QR Identifier is only set for transaction codes 5 and 6 when the
        // POS terminal capability is "3"
        String tc_Str = tcr0.getField (Tcr0.Field.TRANSACTION_CODE);

        if (tc_Str != null)
        {
             // Drops the first character of the two-digit code, so "05" and "06" become "5" and
             // "6". A value like "15" becomes "5" as well, and an empty value throws.
             code = tc_Str.substring(1);
        }
        if (code != null && ("5".equals (code) || "6".equals (code)))
        {
            String pos_term_capab = tcr0.getField (Tcr0.Field.POS_TERM_CAPAB);
            if (pos_term_capab != null &&
                  pos_term_capab.trim().length() != 0 && "3".equals (pos_term_capab))
            {
                struct_data.put ("QR_Identifier", pos_term_capab);
                // Structured data is written back only when the QR identifier is set. A newly
                // created empty StructuredData is otherwise discarded.
                msg.putStructuredData (struct_data);
            }
        }
    }


    /**
     * Get non sensitive Base II data.
     *
     * @param base2 the BaseII object to be trimmed
     * @return the clear data
     * @throws Exception
     */
    private BaseII getBaseIIClear (BaseII base2) throws Exception
    {
        BaseII base2_clear = new BaseII();

        base2_clear.setPOSGeoData (base2.getPOSGeoData());
        base2_clear.setReqPaymentService (base2.getReqPaymentService());
        base2_clear.setIntFeeInd (base2.getIntFeeInd());
        base2_clear.setReimbursementAttr (base2.getReimbursementAttr());
        base2_clear.setAVSRspCode (base2.getAVSRspCode());
        base2_clear.setAuthSourceCode (base2.getAuthSourceCode());
        base2_clear.setChargebackRefNr (base2.getChargebackRefNr());
        base2_clear.setBusinessFormatCode (base2.getBusinessFormatCode());
        base2_clear.setBusinessAppIid (base2.getBusinessAppIid());
        base2_clear.setSourceOfFunds (base2.getSourceOfFunds());
        base2_clear.setPaymentReversalReasonCode (base2.getPaymentReversalReasonCode());
        base2_clear.setSenderReferenceNumber (base2.getSenderReferenceNumber());
        base2_clear.setSenderName (base2.getSenderName());
        base2_clear.setSenderAddress (base2.getSenderAddress());
        base2_clear.setSenderCity (base2.getSenderCity());
        base2_clear.setSenderState (base2.getSenderState());
        base2_clear.setSenderCountry (base2.getSenderCountry());
        base2_clear.setFastFundsIndicator (base2.getFastFundsIndicator());
        base2_clear.setTranId (base2.getTranId());
        base2_clear.setMultiClearingSeqNr (base2.getMultiClearingSeqNr());
        base2_clear.setAddDataIndicator (base2.getAddDataIndicator());
        base2_clear.setAuthRspCode (base2.getAuthRspCode());
        base2_clear.setMarketSpecAuth (base2.getMarketSpecAuth());

        return (base2_clear);
    }


    /**
     * Get sensitive Base II data.
     *
     * @param base2 the base II object
     * @return the sensitive data
     * @throws Exception
     */
    private BaseII getBaseIISensitive (BaseII base2) throws Exception
    {
        BaseII base2_sensitized = new BaseII();
        boolean fields_set = false;

        // Sender PAN
        String pan = base2.getSenderAccountNumber();

        if (pan != null)
        {
            // The sender PAN is stored masked, never in full, under "BaseII_Secure".
            pan = FieldSensitizerPan.maskOutPan (pan);
            base2_sensitized.setSenderAccountNumber (pan);
            fields_set = true;
        }

        // if any fields were set - return them else return null
        if (fields_set)
        {
            return (base2_sensitized);
        }
        else
        {
            return (null);
        }
    }


    /**
     * Updates the processing code (and, where needed, the message type) of
     * incoming original credit 0220 messages when fast funds OCTs are enabled.
     *
     * @throws SQLException, an exception from getOriginalTranMessageType
     */
    private void adjustForOCT() throws SQLException, Exception
    {
        // Does nothing unless fast funds OCTs are enabled, and then only for 0220 messages with
        // field 3 set that are original credits.
        if (!fast_funds_octs_enabled)
        {
            return;
        }
        // 0220 message with field 3 (processing code) set
        if (msg.getMsgType() == 544 &&
              msg.isFieldSet (3))
        {
           ProcessingCode pc = msg.getProcessingCode();

           if(!is_original_credit)
           {
               return;
           }


           // private field 11: original switch key
           if (msg.isPrivFieldSet (11))
           {
                //Find the original tran and see if tran origin 0100
                String source_node = msg.getPrivField (26);
                String original_key = msg.getPrivField (11);

                // If the original transaction was a 0100 (256), the processing code becomes the
                // configured OCT tran type. Otherwise, or when the lookup is disabled, the message
                // becomes a 0620 (1568) with tran type 91.
                if(!fast_funds_tran_lookup_disabled && getOriginalTranMessageType(source_node, original_key)
                    == 256)
                {
                   pc.putTranType(tranmgr_tran_type_for_octs);
                }else{
                   // 0620 message
                   msg.putMsgType(1568);
                   pc.putTranType("91");
                }
            }
            else
            {
                //it didnt have pFld 11, let it come in full
                pc.putTranType (tranmgr_tran_type_for_octs);
            }

            // ProcessingCode is changed on a local copy, so it must be written back for the change
            // to reach the message.
            msg.putProcessingCode(pc);
            return;
        }
    }


    /**
     * Get the message type of the original transaction from tran mgr.
     *
     * @param source_node_name the source node of the original transaction
     * @param original_switch_key the switch key of the the original transaction
     * @return the original transaction's message type
     * @throws XExtractTranNotFound, an exception from the tran mgr extract if the tran was not found
     * @throws SQLException, an Exception from the tran mgr extract if there was an internal error
     */
    private int getOriginalTranMessageType (String source_node_name, String original_switch_key)
        throws XExtractTranNotFound, SQLException, Exception
    {
        return VisaBase12.getTranMessageType(source_node_name, original_switch_key);
    }


    /**
     * OCR is for Original Credit
     * FF is for Fast Funds Indicator
     */
    private static boolean isFastFundsOcr (Tcr0 tcr0)
    {
        // Both fields must be set. The method is true only when the two fields concatenate to
        // exactly "IP", for example "I" followed by "P".
        if (tcr0.isFieldSet (Tcr0.Field.REQ_PAYMENT_SERVICE) &&
              tcr0.isFieldSet (Tcr0.Field.RESERVED))
        {
            String s = tcr0.getField (Tcr0.Field.REQ_PAYMENT_SERVICE) +
                  tcr0.getField (Tcr0.Field.RESERVED);

            return "IP".equals (s);
        }
        return false;
    }


    /**
     * Gets the Security Manager, initialising it if necessary.
     *
     * @return SecurityManager the Security Manager
     * @throws Exception
     */
    private static belvidor.realtime.sdk.ipc.SecurityManager getSecurityManager()
        throws Exception
    {
        // Created lazily once and then shared across all instances. Unsynchronised, so concurrent
        // first calls may each construct one.
        if (security_manager == null)
        {
            try
            {
                security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
            }
            catch (Exception e)
            {
                throw new XSoftwareFailure ("Could not connect to the Security Manager.", e);
            }
        }

        return security_manager;
    }


    /**
     * Get the numeric country code for an alpha-2 country code.
     *
     * @param country_code the alpha-2 country code
     * @return the numeric country code
     */
    private static String getNumericCountryCode (String country_code)
    {
        String country = null;
        CountryInfo country_info = CountryHelper.getCountryInfoByCodeAlpha2 (country_code);

        if (country_info != null)
        {
            country = country_info.getCodeNumeric();
        }

        if (country != null)
        {
            // Left-pads the numeric country code with zeros to 3 characters, for example "36"
            // becomes "036". Returns null for an unknown alpha-2 code.
            country = Pack.resize (country, 3, '0', false);
        }

        return country;
    }


    /**
     * Get the number of decimals for a currency.
     *
     * @param currency_code the currency code
     * @return the number of decimals
     */
    private static int getCurrencyNumberOfDecimals (String currency_code)
    {
        int nr_decimals_str = 0;
        CurrencyInfo currency_info = CurrencyHelper.getCurrencyInfoByAlphaCode (currency_code);

        // An unknown currency yields 0 decimals rather than an error, and callers scale amounts
        // with that value.
        if (currency_info != null)
        {
            nr_decimals_str = currency_info.getNumberOfDecimals();
        }

        return nr_decimals_str;
    }


    /**
     * Get the currency code for a currency.
     *
     * @param currency_code the alphabetic currency code
     * @return the currency code
     */
    private static String getCurrencyCode (String currency_code)
    {
        CurrencyInfo currency_info = CurrencyHelper.getCurrencyInfoByAlphaCode (currency_code);

        if (currency_info != null)
        {
            return currency_info.getCurrencyCode();
        }

        return null;
    }


}
