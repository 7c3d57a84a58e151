/*
 * Holds one persisted transaction record as a flat set of public fields, filled either from a JDBC
 * row by the package-private constructors or field by field through the protected put methods, and
 * read back through plain getters. The ResultSet constructor reads columns 1 to 214 by position.
 * It decrypts the PAN and payment token through a SecurityManager and unpacks the extended-data
 * column into a group of fields. It then restores masked track data from the PAN and builds parsed
 * handle objects for track 2 and several POS fields. Several encoded fields are kept both as a raw
 * string and as a parsed handle; getters build a missing handle lazily, and the string and object
 * put methods each update one or both halves of the pair. ICC request and response data are
 * converted between string and IccData form on demand, with a one-entry cache for each direction.
 */
package belvidor.realtime.sdk.extract;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import belvidor.realtime.apps.tranmgr.EConversionType;
import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.message.DistributedTraceContext;
import belvidor.realtime.sdk.message.bitmap.AccountTypeQualifiers;
import belvidor.realtime.sdk.message.bitmap.AdditionalPosDataCode;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorAdditionalData;
import belvidor.realtime.sdk.message.bitmap.DCCStatusCode;
import belvidor.realtime.sdk.message.bitmap.ExtendedData;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;
import belvidor.realtime.sdk.message.bitmap.NotificationTrans;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.StructuredIccData;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.iccdata.IccData;

/**
 * Public fields mirror the persisted columns, and most initial values below are overwritten by the
 * ResultSet constructor. Fields that constructor never reads keep their initial values unless a
 * put method or same-package code sets them: sink_node_batch_exception,
 * source_node_batch_exception, sink_node_retention_data, source_node_retention_data and the card
 * acceptor fields that the additional-data TLV leaves absent. Getters return the field instances
 * themselves, so a caller that changes a returned Timestamp, ArrayList or byte array changes this
 * record.
 */
public class TranProxyImpl extends ATranProxy {
	// ---------------------------------
	// 	V A R I A B L E S
	// ---------------------------------

	public int abort_reason = -1;
    public String abort_rsp_code = null;
	/**
	 * The initial values here, 100 for abort_state and -1 for abort_reason, hold only for
	 * instances built with the no-argument constructor; the ResultSet constructor overwrites both
	 * from columns 108 and 107, and getInt yields 0 when a column is SQL NULL.
	 */
	public int abort_state = 100;
	public Timestamp abort_time = null;
	public String account_id_1 = null;
	public String account_id_2 = null;
	public String acquiring_inst = null;
	public String additional_pos_data_code = null;
	public String additional_rsp_data = null;
	public String address_verification_data = null;
	public String address_verification_result = null;
	/**
	 * The amounts are primitive doubles, so an amount that was never set reads as 0.0. JDBC
	 * getDouble also returns 0.0 for SQL NULL, so after loading from a row a zero amount and a
	 * missing one look the same.
	 */
	public double amount_tran_requested = 0.0;
	public double amount_tran_approved = 0.0;
	public double amount_tran_final = 0.0;
	/**
	 * Boxed Double, unlike the other amounts. The ResultSet constructor fills it from a primitive
	 * getDouble on column 194, which autoboxes, so after loading it holds 0.0 rather than null
	 * when the column is SQL NULL.
	 */
	public Double amount_available = null;
	public double amount_cash_requested = 0.0;
	public double amount_cash_approved = 0.0;
	public double amount_cash_final = 0.0;
	public double amount_tran_pre_auth = 0.0;
	public String auth_id_rsp_length = null;
	public String auth_id_rsp = null;
	public String auth_life_cycle = null;
	/**
	 * auth_reason and auth_type together make up the AuthProfile. getAuthProfile builds one from
	 * these two strings, and putAuthProfile(AuthProfile) splits one back into them, so both must
	 * be changed together to keep the profile consistent.
	 */
	public String auth_reason = "0";
	public String auth_type = "0";
	public String authorizing_inst = null;
	public String bank_details = null;
	public String card_acceptor_id_code = null;
	public String card_acceptor_name_loc = null;
	public String card_acceptor_term_id = null;
	public String card_acceptor_phone_nr = null;
	public String card_acceptor_retailer_phone_nr = null;
	public String card_acceptor_street_address = null;
	public String card_acceptor_country_subdiv_code = null;
	public String card_acceptor_url = null;
	public String card_acceptor_customer_service_phone_nr = null;
	public String card_acceptor_additional_contact_info = null;
	public String card_acceptor_tax_id = null;
	public String card_acceptor_partner_id = null;
	public String card_acceptor_service_location_city = null;
	public String card_acceptor_service_location_country_subdiv_code = null;
	public String card_acceptor_service_location_country_code = null;
	public String card_acceptor_service_location_postal_code = null;
	public String card_product = null;
	public String card_application_profile = null;
	public String card_seq_nr = null;
	public String card_verification_result = null;
	public String check_data = null;
	public String dcc_status_code = null;
	/**
	 * Still filled from column 47 by the ResultSet constructor, which keeps the later positional
	 * column reads aligned.
	 */
	@Deprecated
	public String control_node = null;
	/**
	 * Set by the ResultSet constructor only when the extended-data column is non-null, by decoding
	 * the control-node notifications held there. When that column is null it keeps this null
	 * initializer, and the null branch of the constructor does not touch it.
	 */
	public ArrayList<NotificationTran> notification_trans = null;
	public String currency_code_tran = null;
	public String customer_id = null;
	/**
	 * Also the value the ResultSet constructor restores when the extended-data column is null.
	 * Otherwise both CVV availability fields come from the ExtendedData getters.
	 */
	public ECVVAuthAvailability cvv_auth_availability = ECVVAuthAvailability.UNKNOWN_OR_NOT_APPLICABLE;
    public ECVVAuthAvailability cvv2_auth_availability = ECVVAuthAvailability.UNKNOWN_OR_NOT_APPLICABLE;
	public String date_local = null;
	public int draft_capture = 0;
	/**
	 * -1 is also the value the ResultSet constructor assigns when column 200 is SQL NULL, so new
	 * and loaded records share the same empty value here.
	 */
	public int cancellation_state = -1;
    /**
     * 0 is also the value the ResultSet constructor assigns when column 202 is SQL NULL.
     */
    public int completion_state = 0;
	public String expiry_date = null;
	public String extended_card_acceptor_id = null;
	public String extended_card_acceptor_term_id = null;
	public String extended_response_code_req_rsp = null;
	public String extended_response_code_rev = null;
    public String extended_response_code_abort = null;
	public String extended_payment_code = null;
	/**
	 * Taken from the extended-data column when present, and reset to null when that column is
	 * null.
	 */
	public ExternalProcessingInfo external_processing_info = null;
	public double fee_tran_net = 0.0;
	public double fee_tran_original = 0.0;
	public double fee_tran_pre_auth = 0.0;
	public double fee_tran_proc = 0.0;
	public String file_update_code = null;
	public String file_update_name = null;
	public String forwarding_inst = null;
	public String from_account = null;
	public String gmt_date_time = null;
	/**
	 * Request ICC data is held as a string and parsed on demand by getIccDataReq. Response ICC
	 * data on the next line works the other way round: it is held parsed, and
	 * getIccDataRspAsString serialises it.
	 */
	public String icc_data_req = null;
	/**
	 * The ResultSet constructor parses column 152 into this object at the end of construction. The
	 * raw response string is never stored in a field; only the string cache used by
	 * getIccDataRspAsString holds a serialised copy.
	 */
	public IccData icc_data_rsp = null;
	/**
	 * Columns 110 to 122 fill these in_ timestamps and columns 123 to 135 the out_ ones below.
	 * getTimestamp returns null for SQL NULL, so any of them may be null after loading.
	 */
	public java.sql.Timestamp  in_activ_adv = null;
	public java.sql.Timestamp  in_activ_adv_rsp = null;
	public java.sql.Timestamp  in_adv = null;
	public java.sql.Timestamp  in_adv_rsp = null;
	public java.sql.Timestamp  in_cmp = null;
	public java.sql.Timestamp  in_cmp_rsp = null;
	public java.sql.Timestamp  in_notify_adv_rsp = null;
	public java.sql.Timestamp  in_recon_adv = null;
	public java.sql.Timestamp  in_recon_adv_rsp = null;
	public java.sql.Timestamp  in_req = null;
	public java.sql.Timestamp  in_req_rsp = null;
	public java.sql.Timestamp  in_rev = null;
	public java.sql.Timestamp  in_rev_rsp = null;
	/**
	 * Comes from the extended-data column; it is null when that column is null.
	 */
	public HashtableMessage sink_node_mapped_sd_tags = null;
	public String extended_auth_id_rsp = null;
    public String late_rsp_code = null;
    public String late_echo_data = null;
    public String server_id = null;
    public String late_auth_id_rsp = null;
    public String late_extended_auth_id_rsp = null;
    public String originating_remote_address = null;
    /**
     * These three booleans are read from the extended-data column and reset to false when that
     * column is null.
     */
    public boolean conceptual_timeout_rev_indicated = false;
    public boolean rev_queued_for_conceptual_timeout = false;
    public boolean track2_absent_when_removed = false;
    /**
     * Boxed like amount_available and filled the same way from a primitive getDouble (column 195),
     * so after loading it is 0.0 rather than null for SQL NULL.
     */
    public Double ledger_balance = null;
	public String merchant_type = null;
	public int msg_class = 0;
	public String msg_reason_code_adv = null;
	public String msg_reason_code_req_in = null;
	public String msg_reason_code_req_out = null;
	public String msg_reason_code_rev = null;
	public int msg_type = 0;
	public String source_node_original_node = null;
	public java.sql.Timestamp out_activ_adv = null;
	public java.sql.Timestamp out_activ_adv_rsp = null;
	public java.sql.Timestamp out_adv = null;
	public java.sql.Timestamp out_adv_rsp = null;
	public java.sql.Timestamp out_cmp = null;
	public java.sql.Timestamp out_cmp_rsp = null;
	public java.sql.Timestamp out_recon_adv = null;
	public java.sql.Timestamp out_recon_adv_rsp = null;
	public java.sql.Timestamp out_req = null;
	public java.sql.Timestamp out_req_rsp = null;
	public java.sql.Timestamp out_rev = null;
	public java.sql.Timestamp out_rev_rsp = null;
	public java.sql.Timestamp out_notify_adv = null;
	/**
	 * Holds the column 49 value unless pan_encrypted is non-null, in which case the ResultSet
	 * constructor replaces it with the decrypted PAN. reconstituteTrack2 reads this field, so the
	 * decrypted value must be in place before track 2 is restored.
	 */
	public String pan = null;
	public String pan_encrypted = null;
	public String pan_reference = null;
	public String payee = null;
	public String payee_name_and_address = null;
	public String payer_account = null;
	public String pos_condition_code = null;
	public String pos_data = null;
	public String pos_data_code = null;
	public String pos_entry_mode = null;
	public String pos_geographic_data = null;
	public String pos_pin_capture_code = null;
    public String card_acceptor_terminal_group_id = null;
	public String receiving_inst = null;
	public String record_id = null;
	public String resubmit_adv_original_tran_nr = null;
	public String ret_ref_no = null;
	public String rsp_code_cmp = null;
	public String rsp_code_req_rsp = null;
	public String rsp_code_rev = null;
	public String service_restriction_code = null;
	public String service_station_data = null;
	public String sink_node = null;
	public String sink_node_acquiring_inst = null;
	public String sink_node_adv_sys_trace = null;
	public double sink_node_amount_approved = 0.0;
	public double sink_node_amount_final = 0.0;
	public double sink_node_amount_requested = 0.0;
	public double sink_node_amount_tran_pre_auth = 0.0;
	/**
	 * -1 applies only to instances not built from a row; when column 32 is read, SQL NULL becomes
	 * 0 through getInt.
	 */
	public int sink_node_batch = -1;
	public boolean sink_node_batch_exception = false;
	public double sink_node_cash_approved = 0.0;
	public double sink_node_cash_final = 0.0;
	public double sink_node_cash_requested = 0.0;
	public String sink_node_conversion_rate = null;
	public String sink_node_currency_code = null;
	public String sink_node_date_conversion = null;
	public String sink_node_date_settlement = null;
	public String sink_node_echo_data = null;
	public double sink_node_fee_net = 0.0;
	public double sink_node_fee_original = 0.0;
	public double sink_node_fee_proc = 0.0;
	public double sink_node_fee_tran_pre_auth = 0.0;
	public String sink_node_forwarding_inst = null;
	public String sink_node_original_data = null;
	public String sink_node_recon_id = null;
	public String sink_node_req_sys_trace = null;
	public String sink_node_rev_sys_trace = null;
	public int sink_node_settlement_entity = -1;
	public String sink_node_card_acceptor_id = null;
	public String sink_node_card_acceptor_term_id = null;
	public int sink_node_additional_totals_category_id = -1;
	public String source_node = null;
	public String source_node_additional_data = null;
	public double source_node_amount_approved = 0.0;
	public double source_node_amount_final = 0.0;
	public double source_node_amount_requested = 0.0;
	public int source_node_batch = -1;
	public boolean source_node_batch_exception = false;
	public double source_node_cash_approved = 0.0;
	public double source_node_cash_final = 0.0;
	public double source_node_cash_requested = 0.0;
	public String source_node_conversion_rate = null;
	public String source_node_currency_code = null;
	public String source_node_date_conversion = null;
	public String source_node_date_settlement = null;
	public String source_node_echo_data = null;
	public double source_node_fee_net = 0.0;
	public double source_node_fee_original = 0.0;
	public double source_node_fee_proc = 0.0;
	public String source_node_key = null;
	public String source_node_original_data = null;
	public String source_node_original_key = null;
	public int source_node_settlement_entity = -1;
	public String source_node_sys_trace = null;
	public String source_node_authorizing_inst = null;
	public String source_node_auth_id_rsp = null;
	public String source_node_extended_auth_id_rsp = null;
	public String source_node_receiving_inst = null;
	public String source_node_ret_ref_nr = null;
	public String sponsor_bank = null;
	public int stand_in = 0;
	public int state = 0;
	public String structured_data_req = null;
	public String structured_data_rsp = null;
	public String terminal_owner = null;
	public String time_local = null;
	/**
	 * Not read from the result row; it keeps its null initializer unless the public field is
	 * assigned directly.
	 */
	public byte [] timestamp = null;
	public String to_account = null;
	/**
	 * Starts as an empty string here, but the ResultSet constructor overwrites it from column 48,
	 * and getString returns null for SQL NULL, so loaded records can have a null totals_group.
	 */
	public String totals_group = "";
	public String track1 = null;
	public String track2 = null;
	/**
	 * -1 covers records not yet loaded. After loading, tran_nr comes from column 1, and the
	 * neighbouring tran_nr_prev and tran_nr_next come from columns 138 and 139 through getLong,
	 * which yields 0 for SQL NULL.
	 */
	public long tran_nr = -1;
	public long tran_nr_next = -1;
	public long tran_nr_prev = -1;
	public String tran_type = null;
    public String tran_reference = null;
    public String user_reserved_1 = null;
    /**
     * The ResultSet constructor stores here the output of Transform.fromHexToBin applied to column
     * 204, not the column text itself. put3dSecureData stores its argument as given, without any
     * conversion.
     */
    public String secure_3d_data = null;
    public String secure_3d_result = null;
    public String original_secure_3d_result = null;
    public double source_node_amount_impact = 0.0;
    public double sink_node_amount_impact = 0.0;
    public double amount_tran_impact = 0.0;
    public String orig_auth_date_settle_req = null;
    public String orig_auth_date_settle_rsp = null;
    public String issuer_network_id = null;
    public String ucaf_data_req = null;
    public String extended_tran_type = null;
    public String from_account_type_qualifier = null;
    public String to_account_type_qualifier = null;
    public String acquirer_network_id = null;

    public java.sql.Timestamp source_node_batch_settlement_date = null;
    public java.sql.Timestamp sink_node_batch_settlement_date = null;
    
    /**
     * The _actual values come from row columns 183 to 185. The _max and _min values come from the
     * extended-data column and fall back to null or 0.0 when it is absent.
     */
    public String network_id_actual = null;
    public String network_id_max = null;
    public String network_id_min = null;
    public String network_program_id_actual = null;
    public String network_program_id_max = null;
    public String network_program_id_min = null;
    public double network_fee_actual = 0.0;
    public double network_fee_max = 0.0;
    public double network_fee_min = 0.0;
     
    /**
     * Loaded from the short in column 186 through EConversionType.constantForPersistedValue.
     * getShort yields 0 for SQL NULL, and that value is passed on unchanged.
     */
    public EConversionType credit_debit_conversion = EConversionType.NO_CONVERSION;
    public String from_account_type_converted = null;
    public String to_account_type_converted = null;
    public String card_holder_auth_method_converted = null;    
    public String original_card_acceptor_name_location = null;
    
    public boolean extended_retention_flag = false;
    public String correlation_id = null;
    
    /**
     * True only when column 190 holds exactly 1; every other value, including SQL NULL read as 0,
     * gives false.
     */
    public boolean suspended = false;
    
    public long customer_tran_nr = -1;
    
    public long external_tran_nr_next = -1;
    
    /**
     * Read from column 205 in encrypted form and decrypted with the SecurityManager passed to the
     * constructor. It stays null when the column is null.
     */
    public String payment_token_identifier = null;
    
    public String linking_server_id = null;
    
    public long linking_tran_nr = -1;
    
    public long linking_tran_nr_prev = -1;

    /**
     * Used with distributed tracing, indicates a distinct stream of activity.
     */
    public String trace_id = null;
    
    /**
     * Has no initializer, so it is 0 unless set from column 213 or assigned directly.
     */
    public int feature_flags;

    public String sink_node_retention_data = null;

    public String source_node_retention_data = null;
    
	// Other mutable fields kept here for convenience...

	PosDataCode pos_data_code_handle = null;
	/**
	 * These package-private handles cache parsed forms of the matching string fields. A null
	 * handle with a non-null string means either not parsed yet or parse failed; in both cases the
	 * lazy getters retry on each call. The string and handle of a pair are kept in step only by
	 * methods that set both.
	 */
	PosEntryMode pos_entry_mode_handle = null;
	PosGeographicData pos_geographic_data_handle = null;
	ServiceRestrictionCode service_restriction_code_handle = null;
	Track2 track2_handle = null;
	ExtendedData extended_data_handle = null;
	AdditionalPosDataCode additional_pos_data_code_handle = null;
    /**
     * Unlike the handles above, the ResultSet constructor does not build this one;
     * getTranReference parses tran_reference on first use.
     */
    TransactionReference tran_reference_handle = null;

	/**
	 * One-entry caches pairing a string with the IccData parsed from it or serialised into it.
	 * getIccDataReq and getIccDataRspAsString compare against them by reference identity, not
	 * equals.
	 */
	private String cached_icc_data_req_string = null;
	private IccData cached_icc_data_req_object = null;
	private String cached_icc_data_rsp_string = null;
	private IccData cached_icc_data_rsp_object = null;

	/**
	 * Created lazily by getSecurityManager and shared by every instance built through the
	 * one-argument ResultSet constructor.
	 */
	private static SecurityManager security_manager;

	// ---------------------------------
	// 	C O N S T R U C T O R S
	// ---------------------------------
	protected TranProxyImpl ()
	{
		
	}

	/**
	 * Populates all fields in the TranProxyImpl from the ResultSet.
	 */
	TranProxyImpl(ResultSet rs)
	throws
	  XExtractTranNotFound,
	  Exception
	{
		// Gets the shared SecurityManager before reading anything, so the first construction in
		// the process creates it. If that creation fails, the XSoftwareFailure surfaces before the
		// result set is touched.
		this(rs, getSecurityManager());
	}


	/**
	 * Reads only the next row of rs. The query behind rs must list its columns in exactly the
	 * order read below, because every read is positional and a single shifted column misassigns
	 * all later fields. The security_manager parameter shadows the static field, so the decryption
	 * calls in this constructor use the instance the caller passed in.
	 */
	TranProxyImpl(ResultSet rs, SecurityManager security_manager)
	throws
	  XExtractTranNotFound,
	  Exception
	{
	    // Holds the response ICC text only until the end of construction, when it is parsed into
	    // icc_data_rsp.
	    String icc_data_rsp_string_temp = null;
		// Advances to the first row. An empty result raises XExtractTranNotFound before any field
		// is touched, and any rows after the first are left unread.
		if (!rs.next ())
		{
			throw new XExtractTranNotFound ();
		}

		tran_nr = rs.getLong(1);
		state = rs.getInt(2);
		msg_class = rs.getInt (3);
		msg_type = rs.getInt (4);
		draft_capture = rs.getInt (5);
		stand_in = rs.getInt (6);
		source_node = rs.getString (7);
		source_node_key = rs.getString (8);
		source_node_sys_trace = rs.getString (9);
		source_node_settlement_entity = rs.getInt (10);
		source_node_batch = rs.getInt (11);
		source_node_date_settlement = rs.getString (12);
		source_node_amount_requested = rs.getDouble (13);
		source_node_amount_approved = rs.getDouble (14);
		source_node_amount_final = rs.getDouble (15);
		source_node_cash_requested = rs.getDouble (16);
		source_node_cash_approved = rs.getDouble (17);
		source_node_cash_final = rs.getDouble (18);
		source_node_fee_net = rs.getDouble (19);
		source_node_fee_proc = rs.getDouble (20);
		source_node_currency_code = rs.getString (21);
		source_node_conversion_rate = rs.getString (22);
		source_node_date_conversion = rs.getString (23);
		source_node_original_data = rs.getString (24);
		source_node_echo_data = rs.getString (25);
		source_node_additional_data = rs.getString (26);

		sink_node = rs.getString (27);
		sink_node_req_sys_trace = rs.getString (28);
		sink_node_rev_sys_trace = rs.getString (29);
		sink_node_adv_sys_trace = rs.getString (30);
		sink_node_settlement_entity = rs.getInt (31);
		sink_node_batch = rs.getInt (32);
		sink_node_date_settlement = rs.getString (33);
		sink_node_amount_requested = rs.getDouble (34);
		sink_node_amount_approved = rs.getDouble (35);
		sink_node_amount_final = rs.getDouble (36);
		sink_node_cash_requested = rs.getDouble (37);
		sink_node_cash_approved = rs.getDouble (38);
		sink_node_cash_final = rs.getDouble (39);
		sink_node_fee_net = rs.getDouble (40);
		sink_node_fee_proc = rs.getDouble (41);
		sink_node_currency_code = rs.getString (42);
		sink_node_conversion_rate = rs.getString (43);
		sink_node_date_conversion = rs.getString (44);
		sink_node_original_data = rs.getString (45);
		sink_node_echo_data = rs.getString (46);
		control_node = rs.getString (47);

		totals_group = rs.getString (48);
		pan = rs.getString (49);
		tran_type = rs.getString (50);
		from_account = rs.getString (51);
		to_account = rs.getString (52);
		amount_tran_requested = rs.getDouble (53);
		amount_tran_approved = rs.getDouble (54);
		amount_tran_final = rs.getDouble (55);
		amount_cash_requested = rs.getDouble (56);
		amount_cash_approved = rs.getDouble (57);
		amount_cash_final = rs.getDouble (58);
		gmt_date_time = rs.getString (59);
		time_local = rs.getString (60);
		date_local = rs.getString (61);
		expiry_date = rs.getString (62);
		merchant_type = rs.getString (63);
		pos_entry_mode = rs.getString (64);
		pos_condition_code = rs.getString (65);
		pos_pin_capture_code = rs.getString (66);
		auth_id_rsp_length = rs.getString (67);
		fee_tran_net = rs.getDouble (68);
		fee_tran_proc = rs.getDouble (69);
		acquiring_inst = rs.getString (70);
		forwarding_inst = rs.getString (71);
		// The stored track 2 may contain '*' mask characters; reconstituteTrack2 rebuilds it near
		// the end of this constructor, after pan and service_restriction_code are both final.
		track2 = rs.getString (72);
		ret_ref_no = rs.getString (73);
		auth_id_rsp = rs.getString (74);
		rsp_code_req_rsp = rs.getString (75);
		rsp_code_cmp = rs.getString (76);
		rsp_code_rev = rs.getString (77);
		service_restriction_code = rs.getString (78);
		card_acceptor_term_id = rs.getString (79);
		card_acceptor_id_code = rs.getString (80);
		card_acceptor_name_loc = rs.getString (81);
		additional_rsp_data = rs.getString (82);
		currency_code_tran = rs.getString (83);
		auth_life_cycle = rs.getString (84);
		authorizing_inst = rs.getString (85);
		extended_payment_code = rs.getString (86);
		payee = rs.getString (87);
		receiving_inst = rs.getString (88);
		account_id_1 = rs.getString (89);
		account_id_2 = rs.getString (90);
		pos_data_code = rs.getString (91);
		pos_data = rs.getString (92);
		auth_reason = rs.getString (93);
		auth_type = rs.getString (94);
		service_station_data = rs.getString (95);
		check_data = rs.getString (96);
		msg_reason_code_req_in = rs.getString (97);
		msg_reason_code_req_out = rs.getString (98);
		msg_reason_code_rev = rs.getString (99);
		msg_reason_code_adv = rs.getString (100);
		terminal_owner = rs.getString (101);
		pos_geographic_data = rs.getString (102);
		sponsor_bank = rs.getString (103);

		address_verification_data = rs.getString (104);
		address_verification_result = rs.getString (105);
		abort_time = rs.getTimestamp (106);
		abort_reason = rs.getInt (107);
		abort_state = rs.getInt (108);
		abort_rsp_code = rs.getString (109);
		in_req = rs.getTimestamp (110);
		in_req_rsp = rs.getTimestamp (111);
		in_cmp = rs.getTimestamp (112);
		in_cmp_rsp = rs.getTimestamp (113);
		in_adv = rs.getTimestamp (114);
		in_adv_rsp = rs.getTimestamp (115);
		in_rev = rs.getTimestamp (116);
		in_rev_rsp = rs.getTimestamp (117);
		in_recon_adv = rs.getTimestamp (118);
		in_recon_adv_rsp = rs.getTimestamp (119);
		in_activ_adv = rs.getTimestamp (120);
		in_activ_adv_rsp = rs.getTimestamp (121);
		in_notify_adv_rsp = rs.getTimestamp (122);
		out_req = rs.getTimestamp (123);
		out_req_rsp = rs.getTimestamp (124);
		out_cmp = rs.getTimestamp (125);
		out_cmp_rsp = rs.getTimestamp (126);
		out_adv = rs.getTimestamp (127);
		out_adv_rsp = rs.getTimestamp (128);
		out_rev = rs.getTimestamp (129);
		out_rev_rsp = rs.getTimestamp (130);
		out_recon_adv = rs.getTimestamp (131);
		out_recon_adv_rsp = rs.getTimestamp (132);
		out_activ_adv = rs.getTimestamp (133);
		out_activ_adv_rsp = rs.getTimestamp (134);
		out_notify_adv = rs.getTimestamp (135);
		user_reserved_1 = rs.getString (136);
		card_seq_nr = rs.getString (137);
		tran_nr_prev = rs.getLong (138);
		tran_nr_next = rs.getLong (139);
		sink_node_acquiring_inst = rs.getString (140);
		sink_node_forwarding_inst = rs.getString (141);
		fee_tran_original = rs.getDouble (142);
		source_node_fee_original = rs.getDouble (143);
		sink_node_fee_original = rs.getDouble (144);
		file_update_code = rs.getString (145);
		file_update_name = rs.getString (146);
		record_id = rs.getString (147);

		bank_details = rs.getString (148);
		payee_name_and_address = rs.getString (149);
		payer_account = rs.getString (150);
        // CLOB columns may be null.
		icc_data_req = convertClobtoString(rs.getClob (151));	
		icc_data_rsp_string_temp = convertClobtoString(rs.getClob (152));
		structured_data_req = convertClobtoString(rs.getClob (153));
		structured_data_rsp = convertClobtoString(rs.getClob (154));

		card_product = rs.getString (155);
		source_node_original_node = rs.getString (156);
		source_node_original_key = rs.getString (157);
		card_verification_result = rs.getString (158);
		secure_3d_result = rs.getString (159);
        track1 = rs.getString (160);
        sink_node_card_acceptor_id = rs.getString (161);
        extended_tran_type = rs.getString (162);
        source_node_amount_impact = rs.getDouble (163);
        sink_node_amount_impact = rs.getDouble (164);
        amount_tran_impact = rs.getDouble (165);
        orig_auth_date_settle_req = rs.getString (166);
        orig_auth_date_settle_rsp = rs.getString (167);
        issuer_network_id = rs.getString (168);
        ucaf_data_req = rs.getString (169);
        from_account_type_qualifier = rs.getString (170);
        to_account_type_qualifier = rs.getString (171);
        acquirer_network_id = rs.getString (172);
        source_node_batch_settlement_date =rs.getTimestamp (173);
        sink_node_batch_settlement_date =rs.getTimestamp (174);
        pan_encrypted = rs.getString (175);
        pan_reference = rs.getString (176);
	  // Decryption overwrites the plain PAN read from column 49. This must stay ahead of
	  // reconstituteTrack2, which copies pan into the restored track 2.
	  if (pan_encrypted != null)
	        pan = security_manager.decryptPan(pan_encrypted);
	  
        customer_id = rs.getString (177);
        // Held in a local until the branch below decides whether to unpack it. It is read here so
        // that the positional column sequence stays intact.
        String extended_data = rs.getString (178);
        amount_tran_pre_auth = rs.getDouble (179);
        sink_node_amount_tran_pre_auth = rs.getDouble (180);
        fee_tran_pre_auth = rs.getDouble (181);
        sink_node_fee_tran_pre_auth = rs.getDouble (182);
        
        network_id_actual = rs.getString (183);
        network_program_id_actual = rs.getString (184);
        network_fee_actual = rs.getDouble (185);
        credit_debit_conversion = EConversionType.constantForPersistedValue(rs.getShort (186));
        
        sink_node_card_acceptor_term_id = rs.getString (187);
        extended_card_acceptor_term_id = rs.getString (188);
        extended_card_acceptor_id = rs.getString (189);
        
        // Any value other than 1, including 0 for SQL NULL, maps to false.
        suspended = rs.getInt (190) == 1 ? true : false;
        customer_tran_nr = rs.getLong (191);
        external_tran_nr_next = rs.getLong (192);
        card_acceptor_phone_nr = rs.getString (193);
        
        // Primitive getDouble autoboxed into the Double fields, so SQL NULL yields 0.0 here and on
        // the next line, not null.
        amount_available = rs.getDouble (194);
        ledger_balance = rs.getDouble (195);
        dcc_status_code = rs.getString (196);
        extended_auth_id_rsp = rs.getString (197);

        sink_node_recon_id = rs.getString (198); 
        sink_node_additional_totals_category_id = rs.getInt (199);
        
        cancellation_state = rs.getInt (200);
        // wasNull reports on the most recent read, so it must come directly after getInt(200).
        // Inserting another column read in between would make it report on the wrong column.
        if (rs.wasNull()) 
        	cancellation_state = -1;
        
        correlation_id = rs.getString (201);

        completion_state = rs.getInt (202);
        // Same pattern for column 202, mapping SQL NULL to 0.
        if (rs.wasNull()) 
        	completion_state = 0;
        
        original_secure_3d_result = rs.getString (203);

        String encoded_secure_3d_data = rs.getString (204);
        // A null column leaves secure_3d_data at null; otherwise the hex text is converted before
        // storing.
        if (encoded_secure_3d_data != null)
        {
	        secure_3d_data = Transform.fromHexToBin(encoded_secure_3d_data);
		} 
        
        String payment_token_identifier_enc = rs.getString (205);
        
        // Only a non-null column is decrypted, so a record without a token keeps
        // payment_token_identifier null.
        if (payment_token_identifier_enc != null)
        {
        	payment_token_identifier = security_manager.decryptToString(payment_token_identifier_enc);

		} 
        
        // getBoolean yields false for SQL NULL.
        extended_retention_flag = rs.getBoolean (206);

        card_acceptor_retailer_phone_nr = rs.getString (207);
        
        card_acceptor_street_address = rs.getString (208);
      
        linking_server_id = rs.getString (209);

        // getLong yields 0 for SQL NULL here and on column 211, not the -1 initializer of these
        // fields.
        linking_tran_nr = rs.getLong (210);
        
        linking_tran_nr_prev = rs.getLong (211);

        trace_id = rs.getString (212);
        
        feature_flags = rs.getInt (213);

        String ca_additional_data_tlv = rs.getString (214);
        // Parses the card acceptor TLV from column 214. An XHashtableMessageDataInconsistent is
        // caught and dropped, so construction goes on with the card acceptor fields that were
        // assigned before the parse stopped, or left at null.
        try{putCardAcceptorAdditionalDataFromTLV(ca_additional_data_tlv);}catch(XHashtableMessageDataInconsistent e){}

        // Fields held in the extended data column
        if (extended_data == null)
        {
        	// A null column resets every extended-data field to its declared default. This branch
        	// and the else branch must list the same fields, so any new extended-data field has to
        	// be added to both. notification_trans is the only field set in the else branch and
        	// not here.
        	extended_data_handle = null;
			extended_response_code_req_rsp = null; 
			extended_response_code_rev = null; 
			extended_response_code_abort = null;
			additional_pos_data_code = null;
            tran_reference = null;
			late_rsp_code = null;
			late_echo_data = null;
			late_auth_id_rsp = null;
			late_extended_auth_id_rsp = null;
			originating_remote_address = null;
			conceptual_timeout_rev_indicated = false;
			rev_queued_for_conceptual_timeout = false; 
            track2_absent_when_removed = false;
			resubmit_adv_original_tran_nr = null;
			cvv_auth_availability = ECVVAuthAvailability.UNKNOWN_OR_NOT_APPLICABLE;
            cvv2_auth_availability = ECVVAuthAvailability.UNKNOWN_OR_NOT_APPLICABLE;
            network_id_max = null;
            network_id_min = null;
            network_program_id_max = null;
            network_program_id_min = null;
            network_fee_max = 0.0;
            network_fee_min = 0.0;
            from_account_type_converted = null;
            to_account_type_converted = null;
            card_holder_auth_method_converted = null;
            original_card_acceptor_name_location = null;
            sink_node_mapped_sd_tags = null;
            external_processing_info = null;
            card_acceptor_terminal_group_id = null;
            card_application_profile = null;
            server_id = null;
        }
        else
        {
            // Parsing failures from fromMsgString are not caught here; they propagate out of the
            // constructor, and no instance is produced.
            extended_data_handle = new ExtendedData ();
            extended_data_handle.fromMsgString (extended_data);

            extended_response_code_req_rsp = extended_data_handle.getExtendedResponseCodeReqRsp();
            extended_response_code_rev = extended_data_handle.getExtendedResponseCodeRev();
            extended_response_code_abort = extended_data_handle.getExtendedResponseCodeAbort();
            additional_pos_data_code = extended_data_handle.getAdditionalPosDataCode();
            // The control-node notification data is wrapped in NotificationTrans, and only its
            // transaction list is kept.
            NotificationTrans notification_trans = new NotificationTrans(extended_data_handle.getControlNodeNotifications());
            this.notification_trans = notification_trans.getTransactions();
            tran_reference = extended_data_handle.getTransactionReference();
            late_rsp_code = extended_data_handle.getLateResponseCode();
            late_echo_data = extended_data_handle.getLateEchoData();
            late_auth_id_rsp = extended_data_handle.getLateAuthIDRsp();
            late_extended_auth_id_rsp = extended_data_handle.getLateExtendedAuthIDRsp();
            originating_remote_address = extended_data_handle.getOriginatingRemoteAddress();
            conceptual_timeout_rev_indicated = extended_data_handle.getConceptualTimeoutRevIndicated();
            rev_queued_for_conceptual_timeout = extended_data_handle.getRevQueuedForConceptualTimeout();
            track2_absent_when_removed = extended_data_handle.getTrack2AbsentWhenRemoved();
            resubmit_adv_original_tran_nr = extended_data_handle.getResubmitAdvOriginalTranNr();
            
            cvv_auth_availability = extended_data_handle.getCVVAuthAvailability();
            cvv2_auth_availability = extended_data_handle.getCVV2AuthAvailability();
            
            network_id_max = extended_data_handle.getNetworkIdMax();
            network_id_min = extended_data_handle.getNetworkIdMin();
            network_program_id_max = extended_data_handle.getNetworkProgramIdMax();
            network_program_id_min = extended_data_handle.getNetworkProgramIdMin();
            network_fee_max = extended_data_handle.getNetworkFeeMax();
            network_fee_min = extended_data_handle.getNetworkFeeMin();
            
            from_account_type_converted = extended_data_handle.getFromAccountTypeConverted();
            to_account_type_converted = extended_data_handle.getToAccountTypeConverted();
            card_holder_auth_method_converted = extended_data_handle.getCardHolderAuthMethodConverted();
            original_card_acceptor_name_location = extended_data_handle.getOriginalCardAcceptorNameLocation();

            sink_node_mapped_sd_tags = extended_data_handle.getSinkNodeMappedSdTags();
            external_processing_info = extended_data_handle.getExternalProcessingInfo();
            card_acceptor_terminal_group_id = extended_data_handle.getCardAcceptorTerminalGroupID();
            card_application_profile = extended_data_handle.getCardApplicationProfile();
            server_id = extended_data_handle.getServerID();
        }


        // Track restoration runs after pan decryption and after service_restriction_code is read,
        // because reconstituteTrack2 copies both into the rebuilt track.
        track1 = reconstituteTrack1(track1);
		track2 = reconstituteTrack2(track2);
		// Handles are built eagerly here, and a parse failure propagates out of the constructor,
		// which declares Exception. The lazy getters catch the same failure instead.
		// additional_pos_data_code_handle and tran_reference_handle are not built here.
		track2_handle = (track2 == null) ? null :
            (new Track2(track2));
		pos_data_code_handle = (pos_data_code == null) ? null :
			(new PosDataCode(pos_data_code));
		pos_entry_mode_handle = (pos_entry_mode == null) ? null :
			(new PosEntryMode(pos_entry_mode));
		pos_geographic_data_handle = (pos_geographic_data == null) ? null :
			(new PosGeographicData(pos_geographic_data));
		service_restriction_code_handle = (service_restriction_code == null) ? null :
			(new ServiceRestrictionCode(service_restriction_code));
        // A null response column leaves icc_data_rsp null; otherwise the text is parsed through
        // StructuredIccData, and a parse error ends construction.
        if (icc_data_rsp_string_temp == null)
            icc_data_rsp = null;
        else
        {        
          StructuredIccData struct_icc_data = new StructuredIccData();
          struct_icc_data.fromMsgString( icc_data_rsp_string_temp );
          icc_data_rsp = struct_icc_data.getIccData();
         }

		return;
	}
	
	/**
	 * Track 1 cannot be rebuilt from its masked form. Any '*' makes the whole value null, and an
	 * unmasked value is returned unchanged. For example, "B123*^X" gives null and "B123^X" gives
	 * "B123^X".
	 */
	protected String reconstituteTrack1 (String desensitized_track1)
	{
		String full_track1 = null;
		
		if (desensitized_track1 == null || desensitized_track1.indexOf ('*') != -1) {
			full_track1 = null;
		} else {
			full_track1 = desensitized_track1;
		}
		
		return full_track1;
	}
	
	/**
	 * Rebuilds a masked track 2 from pan and service_restriction_code. With pan "123456" and
	 * stored "*=2512***", the leading '*' becomes the PAN, giving "123456=2512***". The character
	 * at PAN length, '=', is kept as the delimiter, and the text up to the next '*' (position 11),
	 * "2512", is appended. If service_restriction_code is "201", the result is "123456=2512201".
	 * Everything after that second mask is dropped.
	 */
	protected String reconstituteTrack2 (String desensitized_track2)
	{
		String full_track2;
		
		if (desensitized_track2 == null) {
			full_track2 = null;
		} else {
			// An unmasked value (no '*') is returned as stored.
			int first_mask_character = desensitized_track2.indexOf ('*');

			if (first_mask_character == -1) {
				full_track2 = desensitized_track2;
			} else {		
				// The rebuilt track always starts with the current pan, whatever the stored value
				// has in the PAN position.
				full_track2 = pan;

				// A single leading '*' stands for the whole PAN, so it is expanded here so that
				// later indexes line up with pan.length().
				if (desensitized_track2.charAt (0) == '*') {
					desensitized_track2 = pan + desensitized_track2.substring (1);
				}
				// If the stored value is no longer than the PAN, the result is just the PAN with
				// no delimiter.
				if (desensitized_track2.length() > pan.length()) {
					final int delimiter_index = pan.length();
					final char delimiter = desensitized_track2.charAt (delimiter_index);
					full_track2 += delimiter;
					if (desensitized_track2.length() > full_track2.length()) {
						// The search starts at the delimiter, so a '*' inside the data after the
						// PAN marks where the masked tail begins.
						final int second_mask_character = desensitized_track2.indexOf ('*', delimiter_index);
						if (second_mask_character == -1) {
							full_track2 += desensitized_track2.substring (delimiter_index + 1);
						} else {
							full_track2 += desensitized_track2.substring (delimiter_index + 1, second_mask_character);
							// When a second mask is found, the service restriction code is
							// appended in place of the masked tail; if that code is null, the
							// track ends at the mask.
							if (service_restriction_code != null) {
								full_track2 += service_restriction_code;
							}
						}
					}
				}
			}
		}			

		return full_track2;
	}

	// -----------------
	// Primary interface
	// -----------------

	public java.sql.Timestamp getAbortTime ()					{ return this.abort_time;					}
	/**
	 * The getters that follow return fields directly, with no copying or parsing; the parsed forms
	 * are provided by the separate lazy getters further down.
	 */
	public int getAbortReason ()								{ return this.abort_reason;					}
	public int getAbortState ()								{ return this.abort_state;					}
	public String getAbortRspCode ()							{ return this.abort_rsp_code;				}
	public String getAccountId1 ()								{ return this.account_id_1;					}
	public String getAccountId2 ()								{ return this.account_id_2;					}
	public String getAdditionalPosDataCodeAsString ()			{ return this.additional_pos_data_code;		}
	public String getAdditionalRspData ()						{ return this.additional_rsp_data;			}
	public String getAddressVerificationData ()				{ return this.address_verification_data;		}
	public String getAddressVerificationResult ()				{ return this.address_verification_result;	}
	/**
	 * Unboxes the Double field on each call.
	 */
	public double getAmountAvailable ()						{ return this.amount_available;				}
	public double getAmountTranApproved ()						{ return this.amount_tran_approved;			}
	public double getAmountTranFinal ()						{ return this.amount_tran_final;				}
    public double getAmountTranImpact ()                       { return this.amount_tran_impact;            }
	public double getAmountTranRequested ()					{ return this.amount_tran_requested;			}
    public double getAmountCashApproved ()						{ return this.amount_cash_approved;			}
	public double getAmountCashFinal ()                        { return this.amount_cash_final;             }
	public double getAmountCashRequested ()					{ return this.amount_cash_requested;			}
	public double getAmountTranPreAuthorization ()				{ return this.amount_tran_pre_auth;			} 
	public String getAuthIdRsp ()								{ return this.auth_id_rsp;					}
	public String getAuthIdRspLength () 						{ return this.auth_id_rsp_length;			}
	public String getAuthLifeCycle ()							{ return this.auth_life_cycle;				}
	public String getAuthReason ()								{ return this.auth_reason;					}
	public String getAuthType ()								{ return this.auth_type;						}
	public String getAuthorizingInst ()						{ return this.authorizing_inst;				}
	public String getBankDetails () 							{ return this.bank_details;					}
	public int getCancellationState ()                     {return this.cancellation_state; }
    public String getPaymentTokenIdentifier ()  {return payment_token_identifier;}
	public String getCardAcceptorIdCode ()						{ return this.card_acceptor_id_code;		}
	public String getCardAcceptorNameLocation ()				{ return this.card_acceptor_name_loc;		}
	public String getCardAcceptorTermId ()						{ return this.card_acceptor_term_id;		}
	public String getCardProduct ()							{ return this.card_product;           		}
    public String getCardApplicationProfile ()                 { return this.card_application_profile;            }        
	public String getCardSeqNr ()								{ return this.card_seq_nr;					}
	public String getCardVerificationResult ()					{ return this.card_verification_result;	}
	public String getCheckData ()								{ return this.check_data;					}
	@Deprecated
	public String getControlNodeName ()						{ return this.control_node;					}
    public ArrayList<NotificationTran> getNotificationTrans(){return notification_trans;}
	public String getCurrencyCodeTran ()						{ return this.currency_code_tran;			}
	public String getCustomerId()								{ return this.customer_id;					}
	/**
	 * Builds a fresh DCCStatusCode from the stored string on every call, so callers do not share
	 * an instance.
	 */
	public DCCStatusCode getDCCStatusCode()					
        { 
            if (dcc_status_code == null)
                return null;
            return new DCCStatusCode(dcc_status_code); 
        }
    public String getDCCStatusCodeAsString()                   { return this.dcc_status_code; }
    public ECVVAuthAvailability getCVVAuthAvailability()       { return this.cvv_auth_availability; }
    public ECVVAuthAvailability getCVV2AuthAvailability()      { return this.cvv2_auth_availability; }
	public String getDateLocal ()								{ return this.date_local;					}
	public int getDraftCapture ()								{ return this.draft_capture;					}
	public String getExpiryDate () 							{ return this.expiry_date;					}
	public String getExtendedAuthIDRsp () 	            		{ return this.extended_auth_id_rsp;			}
	public String getExtendedCardAcceptorId ()					{ return this.extended_card_acceptor_id;		}
	public String getExtendedCardAcceptorTermId ()				{ return this.extended_card_acceptor_term_id;}
	public String getExtendedPaymentCode () 					{ return this.extended_payment_code;			}
	public String getExtendedResponseCodeReqRsp ()				{ return extended_response_code_req_rsp;		}
	public String getExtendedResponseCodeRev ()					{ return extended_response_code_rev;			}
    public String getExtendedResponseCodeAbort ()              { return extended_response_code_abort;        }
    public ExternalProcessingInfo getExternalProcessingInfo () { return external_processing_info;        }
	public double getFeeTran ()								{ return this.fee_tran_net;					}
	public double getFeeTranOriginal ()						{ return this.fee_tran_original;				}
	public double getFeeTranPreAuthorization ()                { return this.fee_tran_pre_auth;    }
	public double getFeeTranProc ()							{ return this.fee_tran_proc;					}
	public String getFileUpdateCode ()							{ return this.file_update_code;				}
	public String getFileUpdateName ()							{ return this.file_update_name;				}
	public String getFromAccount ()							{ return this.from_account;					}
	public String getGmtDateTime ()							{ return this.gmt_date_time;					}
	public String getIccDataReqAsString ()						{ return this.icc_data_req;					}
	public IccData getIccDataRsp () 							{ return this.icc_data_rsp;					}
	public java.sql.Timestamp  getInReqTimestamp ()			{ return this.in_req;						}
	public java.sql.Timestamp  getInReqRspTimeStamp ()			{ return this.in_req_rsp;					}
	public java.sql.Timestamp  getInCmpTimeStamp ()			{ return this.in_cmp;						}
	public java.sql.Timestamp  getInCmpRspTimeStamp ()			{ return this.in_cmp_rsp;					}
	public java.sql.Timestamp  getInAdvTimeStamp ()			{ return this.in_adv;						}
	public java.sql.Timestamp  getInAdvRspTimeStamp ()			{ return this.in_adv_rsp;					}
	public java.sql.Timestamp  getInRevTimeStamp ()			{ return this.in_rev;						}
	public java.sql.Timestamp  getInRevRspTimeStamp ()			{ return this.in_rev_rsp;					}
	public java.sql.Timestamp  getInReconAdvTimeStamp () 		{ return this.in_recon_adv;					}
	public java.sql.Timestamp  getInReconAdvRspTimeStamp () 	{ return this.in_recon_adv_rsp;				}
	public java.sql.Timestamp  getInActivAdvTimeStamp ()		{ return this.in_activ_adv;					}
	public java.sql.Timestamp  getInActivAdvRspTimeStamp ()		{ return this.in_activ_adv_rsp;				}
	public java.sql.Timestamp  getInNotifyAdvRspTimeStamp ()   { return this.in_notify_adv_rsp;            }
    public String getLateRspCode () 			{ return this.late_rsp_code;           }
	public String getLateEchoData () 			{ return this.late_echo_data;           }
    public String getServerID () 				{ return this.server_id;                }
    public String getLateAuthIDRsp ()           { return this.late_auth_id_rsp;        }
    public String getLateExtendedAuthIDRsp ()   { return this.late_extended_auth_id_rsp; }
    public String getOriginatingRemoteAddress ()   { return this.originating_remote_address; }
    public boolean getConceptualTimeoutReversalIndicated ()   { return this.conceptual_timeout_rev_indicated; }
    public boolean getRevQueuedForConceptualTimeout () { return this.rev_queued_for_conceptual_timeout; }

    public double getLedgerBalance () { return this.ledger_balance;    }
	public String getMerchantType () 							{ return this.merchant_type;					}
	public int getMsgClass ()									{ return this.msg_class;						}
	public String getMsgReasonCodeAdv ()						{ return this.msg_reason_code_adv;			}
	public String getMsgReasonCodeReqIn ()	            		{ return this.msg_reason_code_req_in;			}
	public String getMsgReasonCodeReqOut ()	            	{ return this.msg_reason_code_req_out;		}
	public String getMsgReasonCodeRev () 						{ return this.msg_reason_code_rev;			}
	public int getMsgType ()									{ return this.msg_type;						}
	public String getOriginalNode ()							{ return this.source_node_original_node;		}
	public java.sql.Timestamp  getOutReqTimestamp ()			{ return this.out_req;						}
	public java.sql.Timestamp  getOutReqRspTimestamp ()		{ return this.out_req_rsp;					}
	public java.sql.Timestamp  getOutCmpTimestamp ()			{ return this.out_cmp;						}
	public java.sql.Timestamp  getOutCmpRspTimestamp ()		{ return this.out_cmp_rsp;					}
	public java.sql.Timestamp  getOutAdvTimestamp ()			{ return this.out_adv;						}
	public java.sql.Timestamp  getOutAdvRspTimestamp ()		{ return this.out_adv_rsp;					}
	public java.sql.Timestamp  getOutRevTimestamp ()			{ return this.out_rev;						}
	public java.sql.Timestamp  getOutRevRspTimestamp ()		{ return this.out_rev_rsp;					}
	public java.sql.Timestamp  getOutReconAdvTimestamp () 		{ return this.out_recon_adv;					}
	public java.sql.Timestamp  getOutReconAdvRspTimestamp ()	{ return this.out_recon_adv_rsp;				}
	public java.sql.Timestamp  getOutActivAdvTimestamp ()		{ return this.out_activ_adv;					}
	public java.sql.Timestamp  getOutActivAdvRspTimestamp ()	{ return this.out_activ_adv_rsp;				}
	public java.sql.Timestamp  getOutNotifyAdvTimestamp ()		{ return this.out_notify_adv;					}
	public String getPan ()									{ return this.pan;							}
	public String getPanEncrypted ()							{ return this.pan_encrypted;						}
	public String getPanReference ()							{ return this.pan_reference;						}
	public String getPayee ()									{ return this.payee;							}
	public String getPayeeNameAndAddress () 					{ return this.payee_name_and_address;		}
	public String getPayerAccount ()							{ return this.payer_account;					}
	public String getPosConditionCode ()						{ return this.pos_condition_code;			}
	public String getPosData () 								{ return this.pos_data;						}
	public String getPosDataCodeAsString ()						{ return this.pos_data_code;					}
	public String getPosEntryModeAsString ()		    		{ return this.pos_entry_mode;					}
	public String getPosGeographicDataAsString ()	    		{ return this.pos_geographic_data;			}
	public String getPosPinCaptureCode ()						{ return this.pos_pin_capture_code;			}
    public String getCardAcceptorTerminalGroupID () 			{ return this.card_acceptor_terminal_group_id;}
	public String getReceivingInst ()							{ return this.receiving_inst;					}
	public String getRecordId () 								{ return this.record_id;						}
	public String getResubmitAdvOriginalTranNr ()              { return this.resubmit_adv_original_tran_nr;  }
	public String getRetrievalRefNr ()							{ return this.ret_ref_no;						}
	public String getRspCodeCmp ()		            			{ return this.rsp_code_cmp;					}
	public String getRspCodeReqRsp ()	            			{ return this.rsp_code_req_rsp;				}
	public String getRspCodeRev () 							{ return this.rsp_code_rev;					}
	public String getServiceRestrictionCodeAsString ()			{ return this.service_restriction_code;		}
	public String getServiceStationData () 					{ return this.service_station_data;			}
	public String getSinkNodeAcquiringInst ()					{ return this.sink_node_acquiring_inst;		}
	public String getSinkNodeAdvSysTrace () 					{ return this.sink_node_adv_sys_trace;		}
	public double getSinkNodeAmountApproved ()					{ return this.sink_node_amount_approved;		}
	public double getSinkNodeAmountFinal () 					{ return this.sink_node_amount_final;		}
    public double getSinkNodeAmountImpact () 				{ return this.sink_node_amount_impact;       }
	public double getSinkNodeAmountRequested () 				{ return this.sink_node_amount_requested;	}
	public double getSinkNodeAmountTranPreAuthorization ()		{ return this.sink_node_amount_tran_pre_auth; }
	public int getSinkNodeBatch () 							{ return this.sink_node_batch;				}
	public boolean getSinkNodeBatchException () 				{ return this.sink_node_batch_exception;		}
	public double getSinkNodeCashApproved ()	            	{ return this.sink_node_cash_approved;		}
	public double getSinkNodeCashFinal ()	            		{ return this.sink_node_cash_final;			}
    public double getSinkNodeCashRequested ()	            	{ return this.sink_node_cash_requested;		}
	public String getSinkNodeConversionRate ()					{ return this.sink_node_conversion_rate;		}
	public String getSinkNodeCurrencyCode () 					{ return this.sink_node_currency_code;		}
	public String getSinkNodeDateConversion () 				{ return this.sink_node_date_conversion;		}
	public String getSinkNodeDateSettlement ()					{ return this.sink_node_date_settlement;		}
	public String getSinkNodeEchoData ()						{ return this.sink_node_echo_data;			}
	public double getSinkNodeFee () 							{ return this.sink_node_fee_net;				}
	public double getSinkNodeFeeProc () 						{ return this.sink_node_fee_proc;			}
	public double getSinkNodeFeeOriginal () 					{ return this.sink_node_fee_original;			}
	public double getSinkNodeFeeTranPreAuthorization ()        { return this.sink_node_fee_tran_pre_auth;}
    public String getSinkNodeForwardingInst ()					{ return this.sink_node_forwarding_inst;		}
	public String getSinkNodeName ()							{ return this.sink_node; 					}
	public String getSinkNodeOriginalData ()					{ return this.sink_node_original_data;		}
	public int getSinkNodeReconciliationEntity () 				{ return this.sink_node_settlement_entity;	}
	public String getSinkNodeReconciliationId () 				{ return this.sink_node_recon_id;            }
	public String getSinkNodeReqSysTrace () 					{ return this.sink_node_req_sys_trace;		}
	public String getSinkNodeRetentionData () 				    { return this.sink_node_retention_data;     }
	public String getSinkNodeRevSysTrace ()	            	{ return this.sink_node_rev_sys_trace;		}
	public String getSinkNodeCardAcceptorIdCode ()				{ return this.sink_node_card_acceptor_id;		}	
	public String getSinkNodeCardAcceptorTermId () 			{ return this.sink_node_card_acceptor_term_id;}	
	public int getSinkNodeAdditionalTotalsCategoryId ()        { return this.sink_node_additional_totals_category_id; }
    public HashtableMessage getSinkNodeMappedSdTags()			{ return this.sink_node_mapped_sd_tags; }
	/**
	 * The source-node acquiring accessor maps onto the unprefixed acquiring_inst field (column
	 * 70), as getSourceNodeForwardingInst does with forwarding_inst.
	 */
	public String getSourceNodeAcquiringInst ()				{ return this.acquiring_inst;					}
	public String getSourceNodeAdditionalData ()				{ return this.source_node_additional_data;	}
	public double getSourceNodeAmountApproved ()				{ return this.source_node_amount_approved;	}
	public double getSourceNodeAmountFinal ()					{ return this.source_node_amount_final;		}
    public double getSourceNodeAmountImpact ()                 { return this.source_node_amount_impact;     }
	public double getSourceNodeAmountRequested ()				{ return this.source_node_amount_requested;	}    
	public int getSourceNodeBatch ()							{ return this.source_node_batch;				}
	public boolean getSourceNodeBatchException ()				{ return this.source_node_batch_exception;	}
	public double getSourceNodeCashApproved ()	        		{ return this.source_node_cash_approved;		}
	public double getSourceNodeCashFinal ()		            { return this.source_node_cash_final;		}
	public double getSourceNodeCashRequested ()				{ return this.source_node_cash_requested;	}
	public String getSourceNodeConversionRate () 				{ return this.source_node_conversion_rate;	}
	public String getSourceNodeCurrencyCode () 				{ return this.source_node_currency_code;		}
	public String getSourceNodeDateConversion () 				{ return this.source_node_date_conversion;	}
	public String getSourceNodeDateSettlement ()				{ return this.source_node_date_settlement;	}
	public String getSourceNodeEchoData ()						{ return this.source_node_echo_data;			}
	public double getSourceNodeFee ()							{ return this.source_node_fee_net;			}
	public double getSourceNodeFeeProc ()						{ return this.source_node_fee_proc;			}
	public double getSourceNodeFeeOriginal ()					{ return this.source_node_fee_original;		}
	/**
	 * Returns the unprefixed forwarding_inst field from column 71.
	 */
	public String getSourceNodeForwardingInst ()				{ return forwarding_inst;					}
	public String getSourceNodeKey ()	            			{ return this.source_node_key; 				}
	public String getSourceNodeName ()	            			{ return this.source_node; 					}
	public String getSourceNodeOriginalData ()					{ return this.source_node_original_data; 	}
	public String getSourceNodeOriginalKey () 					{ return this.source_node_original_key; 		}
	public int getSourceNodeReconciliationEntity () 			{ return this.source_node_settlement_entity;	}
	public String getSourceNodeRetentionData () 			    { return this.source_node_retention_data; }
	public String getSourceNodeSysTrace ()						{ return this.source_node_sys_trace;			}
	public String getSponsorBank ()	            			{ return this.sponsor_bank;					}
	public int getStandIn ()	            					{ return this.stand_in;						}
	public int getState () 									{ return this.state;							}
	public String getStructuredDataReq () 						{ return this.structured_data_req;			}
	public String getStructuredDataRsp () 						{ return this.structured_data_rsp;			}
	
	/* (non-Javadoc)
	 * @see belvidor.realtime.sdk.extract.ATranProxy#getDistributedContext()
	 */
	public DistributedTraceContext getDistributedContext(){
	    // A new context is built on every call and carries only the trace id, which may be null.
	    DistributedTraceContext context = new DistributedTraceContext();
	    context.setTraceId(this.trace_id);
        return context;
    }


	/**
	 * Returns the request structured data. Unless include_persist_until_auth_types is set,
	 * persist-until-authorized types are left out.
	 */
	public String getStructuredDataReq (boolean include_persist_until_auth_types) {
		// Returns the stored string untouched whenever nothing needs removing. Parsing happens
		// only when persist-until-authorized types must be excluded, and re-serialising happens
		// only when some are present.
		if (structured_data_req == null) {
			return null;
		} else if (include_persist_until_auth_types == true) {
			return structured_data_req;
		} else {
			final StructuredData structured_data = new StructuredData();
			structured_data.fromMsgString (structured_data_req);
			if (structured_data.containsPersistUntilAuthorizedTypes() == false) {
				return structured_data_req;
			} else {
				// At this point the flag is always false, so the serialisation leaves those types
				// out.
				return structured_data.toMsgString (include_persist_until_auth_types);
			}
		}
	}

	/**
	 * Returns the response structured data. Unless include_persist_until_auth_types is set,
	 * persist-until-authorized types are left out.
	 */
	public String getStructuredDataRsp (boolean include_persist_until_auth_types) {
		// Mirrors the request variant for the response structured data: it returns null, returns
		// the raw string, or returns a re-serialised copy without persist-until-authorized types.
		if (structured_data_rsp == null) {
			return null;
		} else if (include_persist_until_auth_types == true) {
			return structured_data_rsp;
		} else {
			final StructuredData structured_data = new StructuredData();
			structured_data.fromMsgString (structured_data_rsp);
			if (structured_data.containsPersistUntilAuthorizedTypes() == false) {
				return structured_data_rsp;
			} else {
				// At this point the flag is always false, so the serialisation leaves those types
				// out.
				return structured_data.toMsgString (include_persist_until_auth_types);
			}
		}
	}

    public  java.sql.Timestamp getSourceNodeBatchSettlementDate () { return source_node_batch_settlement_date; }
    public  java.sql.Timestamp getSinkNodeBatchSettlementDate () { return sink_node_batch_settlement_date; }

	public String getTerminalOwner ()							{ return this.terminal_owner;					}
	public String getTimeLocal () 								{ return this.time_local;					}
	public byte[] getTimestamp ()								{ return timestamp;	    					}
	public String getToAccount ()             					{ return this.to_account;    				}
	public String getTotalsGroup () 							{ return totals_group;		    			}
	public String getTrack1 ()									{ return track1; 							}
	public String getTrack2AsString ()							{ return track2; 							}
    public boolean getTrack2AbsentWhenRemoved ()               { return track2_absent_when_removed; }
	public long getTranNr ()				    				{ return tran_nr;    						}
	public long getTranNrNext ()		            			{ return tran_nr_next;						}
	public long getTranNrPrev ()		            			{ return tran_nr_prev;						}
	public String getTranType ()								{ return tran_type; 							}
    public String getTranReferenceAsString() { return this.tran_reference; }
    public String getUserReserved1 ()							{ return user_reserved_1; 					}
    public String get3dSecureResult ()							{ return secure_3d_result; 					}
    public String get3dSecureData ()                           { return secure_3d_data;                    }
    public String getOriginal3dSecureResult ()							{ return original_secure_3d_result; 					}
    public String getOriginatorAuthorizerSettlementDateReq ()  { return orig_auth_date_settle_req;         }
    public String getOriginatorAuthorizerSettlementDateRsp ()  { return orig_auth_date_settle_rsp;         }
    public String getIssuerNetworkId ()                        { return issuer_network_id;                 }
    public String getUcafData ()                               { return ucaf_data_req;                     }
    public String getExtendedTranType ()                       { return extended_tran_type;                }
    public String getAcquirerNetworkId ()                      { return acquirer_network_id;               }
    
    
    public String getNetworkIdActual () {return network_id_actual;}
    public String getNetworkIdMax () {return network_id_max;}
    public String getNetworkIdMin ()  {return network_id_min;}
    
    public String getNetworkProgramIdActual () {return network_program_id_actual;}
    public String getNetworkProgramIdMax ()  {return network_program_id_max;}
    public String getNetworkProgramIdMin ()  {return network_program_id_min;}

    public double getNetworkFeeActual () {return network_fee_actual;}
    public double getNetworkFeeMax () {return network_fee_max;}
    public double getNetworkFeeMin ()  {return network_fee_min;}
    
    public EConversionType getCreditDebitConversionType() {return credit_debit_conversion;}

    public String getFromAccountTypeConverted() { return from_account_type_converted; }
    public String getToAccountTypeConverted() {return to_account_type_converted; }

    
    public String getCardHolderAuthMethodConverted() { return card_holder_auth_method_converted; }
    public String getOriginalCardAcceptorNameLocation() { return original_card_acceptor_name_location; }

	public boolean getSuspended () { return this.suspended; }
	public long getCustomerTranNr () { return this.customer_tran_nr; }
	public long getExternalTranNrNext () { return this.external_tran_nr_next; }
	
	public String getCorrelationId() { return this.correlation_id; }
	
	
	/**
	 * Reads the whole CLOB into a String in one call; a null Clob, which is what getClob returns
	 * for SQL NULL, yields null.
	 */
	private String convertClobtoString(Clob clob) throws SQLException
	{
	  if (clob == null) return null;  
	  
	  // Clob positions are 1-based, so the substring starts at 1 and spans the full length.
	  int len = (int)clob.length();
	  return clob.getSubString(1, len);
	}
	
	/**
	 * Reads a double column and returns null for SQL NULL instead of 0.0. wasNull must be checked
	 * right after getDouble on the same column.
	 */
	private Double getNullableDouble(ResultSet rs, int column_index) throws SQLException
	{
	    Double amount = rs.getDouble(column_index);
	    if (rs.wasNull())
	    {
	        amount = null;
	    }
	    return amount;
	}  
    // -----------------------------------
	// Mutable fields kept here for convenience
	// -----------------------------------

	/**
     * @return Track2 object (mutable) 
	 */
	public Track2 getTrack2 ()	
	{
		// Builds the handle on first use from track2. A failed parse leaves the handle null, so
		// every later call retries the parse; once built, the same mutable instance is returned
		// each time.
		if (track2_handle == null)
		{
			if (track2 == null)
				return null;

			try
			{
				track2_handle = new Track2 (track2);
			}
			// could not construct!!!
			catch (XFieldUnableToConstruct e)
			{
				// Do not record against track2_handle
			}
		}
		return track2_handle;
	}
	
	/**
     * @return ServiceRestrictionCode object (mutable) 
     */
	public ServiceRestrictionCode getServiceRestrictionCode ()	
	{
		// Same lazy pattern for the service restriction code. putServiceRestrictionCode(String)
		// does not clear an existing handle, so this keeps returning the earlier parsed object
		// after that call.
		if (service_restriction_code_handle == null)
		{
			if (service_restriction_code == null)
				return null;

			try
			{
				service_restriction_code_handle = new ServiceRestrictionCode ( service_restriction_code );
			}
			// could not construct!!!
			catch (XFieldUnableToConstruct e)
			{
				// Do not record against service_restriction_code_handle
			}
		}
		return service_restriction_code_handle;
	}

    /**
     * @return ProcessingCode object (mutable). Null if ProcessingCode could not be constructed. 
     */
	public ProcessingCode getProcessingCode ()	
	{
		// Not cached: a new ProcessingCode is built on every call from the three parts. Null is
		// returned when any part is null or when construction fails.
		if (tran_type == null || from_account == null || to_account == null)
			return null;

		try
		{
			return new ProcessingCode ( tran_type, from_account, to_account );
		}
		// could not construct!!!
		catch (XFieldUnableToConstruct e)
		{
		    // cause might be that one of tran_type, from account, to account is invalid
			return null;
		}
	}

	/**
     * @return PosDataCode object (immutable) 
     */
	public PosDataCode getPosDataCode ()	
	{
		// Lazy build from pos_data_code; a failure leaves the handle null for a retry on the next
		// call.
		if (pos_data_code_handle == null)
		{
			if (pos_data_code == null)
				return null;

			try
			{
				pos_data_code_handle = new PosDataCode ( pos_data_code );
			}
			// could not construct!!!
			catch (XFieldUnableToConstruct e)
			{
				// Do not record against pos_data_code_handle
			}
		}
		return pos_data_code_handle;
	}
	
    /**
     * Not built by the ResultSet constructor, so the first call parses additional_pos_data_code;
     * putAdditionalPosDataCode(String) sets both the string and this handle.
     */
    public AdditionalPosDataCode getAdditionalPosDataCode ()
    {
        if (additional_pos_data_code_handle == null)
        {
            if (additional_pos_data_code == null)
                return null;

            try
            {
                additional_pos_data_code_handle = new AdditionalPosDataCode(
                                                    additional_pos_data_code);
            }
            // could not construct!!!
            catch (XFieldUnableToConstruct e)
            {
                // Do not record against additional_pos_data_code_handle
            }
        }
        return additional_pos_data_code_handle;    
    }
    
    /**
     * @return TransactionReference object (immutable) 
     */
    public TransactionReference getTranReference ()
    {
        // The handle is assigned before parsing, so a failed fromMsgString must reset it to null.
        // Otherwise a half-filled TransactionReference would be cached and returned.
        if (tran_reference_handle == null)
        {
            if (tran_reference == null)
                return null;

            try
            {
                tran_reference_handle = new TransactionReference();
                tran_reference_handle.fromMsgString(this.tran_reference);
            }
            // could not construct!!!
            catch (XHashtableMessageDataInconsistent e)
            {
                // Do not record against tran_reference_handle
                tran_reference_handle = null;
            }
        }
        return tran_reference_handle;
    }
    
	/**
     * @return PosEntryMode object (immutable) 
     */
	public PosEntryMode getPosEntryMode ()	
	{
		// Lazy build from pos_entry_mode. putPosEntryMode(String) sets only the string, so an
		// already built handle keeps being returned after that call.
		if (pos_entry_mode_handle == null)
		{
			if (pos_entry_mode == null)
				return null;
			try
			{
				pos_entry_mode_handle = new PosEntryMode ( pos_entry_mode );
			}
			// could not construct!!!
			catch (XFieldUnableToConstruct e)
			{
				// Do not record against pos_entry_mode_handle
			}
		}
		return pos_entry_mode_handle;
	}
	
    /**
     * @return PosGeographicData object (immutable) 
     */
	public PosGeographicData getPosGeographicData ()	
	{
		// Lazy build from pos_geographic_data, with the same caveat as pos entry mode: the string
		// put method leaves an existing handle in place.
		if (pos_geographic_data_handle == null)
		{
			if (pos_geographic_data == null)
				return null;

			try
			{
				pos_geographic_data_handle = new PosGeographicData ( pos_geographic_data );
			}
			// could not construct!!!
			catch (XFieldUnableToConstruct e)
			{
				// Do not record against pos_geographic_data_handle
			}
		}
		return pos_geographic_data_handle;
	}

    /**
     * A null profile string leaves auth_reason and auth_type unchanged; otherwise the string is
     * parsed into an AuthProfile and split into the two fields.
     */
    protected void putAuthProfile(String auth_profile) throws Exception
    {
        if (auth_profile != null) {
            final AuthProfile profile = new AuthProfile (auth_profile);
            this.putAuthProfile (profile);
        }
    }

    /**
     * Built anew on each call from auth_reason and auth_type, which start as "0" and "0". A failed
     * construction returns null.
     */
    public AuthProfile getAuthProfile ()
	{
		try
		{
			return new AuthProfile (auth_reason, auth_type);
		}
		// could not construct!!!
		catch (XFieldUnableToConstruct e)
		{
			return null;
		}
	}
    
    /**
     * Combines the from and to qualifiers on each call; null is returned if AccountTypeQualifiers
     * rejects them.
     */
    public AccountTypeQualifiers getAccountTypeQualifiers ()
    {
        try
        {
            return new AccountTypeQualifiers (from_account_type_qualifier, to_account_type_qualifier);
        }
        // could not construct!!!
        catch (XFieldUnableToConstruct e)
        {
            return null;
        }
    }
	/**
	 * getIccDataReq
	 * 
	 * Parses the request ICC data and caches the result.
	 * 
	 * IccData extracted from db is MUTABLE!!!
     * 
     * @return IccData object 
	 */	
	public IccData getIccDataReq () throws XBelvidor
	{
		// Parsing happens only when the cache is empty or icc_data_req now refers to a different
		// String object. The check uses !=, so a new String with equal content still triggers a
		// re-parse. The cached object is shared by every caller.
		if (icc_data_req == null)
			return null;

		if (cached_icc_data_req_object == null ||
			cached_icc_data_req_string != icc_data_req)
		{
			final StructuredIccData struct_icc_data = new StructuredIccData ();
			struct_icc_data.fromMsgString (icc_data_req);
			cached_icc_data_req_object = struct_icc_data.getIccData ();
			cached_icc_data_req_string = icc_data_req;
		}

		return cached_icc_data_req_object;
	}
	
	public String getIccDataRspAsString ()
	{
		// Serialisation is cached against the identity of icc_data_rsp. Changes made inside the
		// same IccData object are not reflected until icc_data_rsp is replaced by another object.
		if (icc_data_rsp == null)
			return null; 

		if (cached_icc_data_rsp_string == null ||
			cached_icc_data_rsp_object != icc_data_rsp)
		{
			try
			{
				cached_icc_data_rsp_string = (new StructuredIccData (icc_data_rsp)).toMsgString (); 
				cached_icc_data_rsp_object = icc_data_rsp;
			}
			// Copy constructor should never throw
			catch (Exception e)
			{
				// Any failure while serialising is wrapped in the unchecked XSoftwareFailure, so
				// callers need not declare a checked exception.
				throw new XSoftwareFailure ("Error in TranProxyImpl.getIccDataRspAsString()", e);
			}
		}

		return cached_icc_data_rsp_string;
	}
	
	/**
     * getCardAcceptorAdditionalData
     * 
     * Builds the card acceptor additional data from the individual fields.
     * 
     * @return CardAcceptorAdditionalData object
     */
	public CardAcceptorAdditionalData getCardAcceptorAdditionalData () throws Exception
	{
		// Builds a new object on each call from the thirteen card acceptor fields, numbered 2 to
		// 14. putCardAcceptorAdditionalData(CardAcceptorAdditionalData) reads the same fields back
		// through typed getters.
		final CardAcceptorAdditionalData data = new CardAcceptorAdditionalData();
		
		data.putField (2, card_acceptor_phone_nr);		
		data.putField (3, card_acceptor_street_address);		
		data.putField (4, card_acceptor_retailer_phone_nr);		
		data.putField (5, card_acceptor_country_subdiv_code);
		data.putField (6, card_acceptor_url);		
		data.putField (7, card_acceptor_customer_service_phone_nr);
		data.putField (8, card_acceptor_additional_contact_info);	
		data.putField (9, card_acceptor_tax_id);		
		data.putField (10, card_acceptor_partner_id);
		data.putField (11, card_acceptor_service_location_city);
		data.putField (12, card_acceptor_service_location_country_subdiv_code);	
		data.putField (13, card_acceptor_service_location_country_code);
		data.putField (14, card_acceptor_service_location_postal_code);
		return  data;
	}

	// ============================================================
	// Put methods
	// ============================================================
	protected void putProcessingCode (final String processing_code) throws Exception
	{
		// A null string clears tran_type, from_account and to_account through the object overload.
		// An unparsable string throws from the ProcessingCode constructor before any field
		// changes.
		ProcessingCode code = null;
		if (processing_code != null) {
			code = new ProcessingCode (processing_code);
		}
		this.putProcessingCode(code);		
	}

	/**
	 * From here on most put methods are plain assignments with no validation; null, negative and
	 * out-of-range values are stored as given.
	 */
	protected void putAbortReason(final int abort_reason) {
		this.abort_reason = abort_reason;
	}

	protected void putAbortRspCode(final String abort_rsp_code) {
		this.abort_rsp_code = abort_rsp_code;
	}

	protected void putAbortState(final int abort_state) {
		this.abort_state = abort_state;
	}

	protected void putAbortTime(final Timestamp abort_time) {
		this.abort_time = abort_time;
	}

	protected void putAccountId1(final String account_id_1) {
		this.account_id_1 = account_id_1;
	}

	protected void putAccountId2(final String account_id_2) {
		this.account_id_2 = account_id_2;
	}

	/**
	 * Sets only the handle; additional_pos_data_code keeps its old string, so the string getter
	 * and the object getter can disagree until the string overload is called.
	 */
	protected void putAdditionalPosDataCode (final AdditionalPosDataCode additional_pos_data_code) {
		this.additional_pos_data_code_handle = additional_pos_data_code;
	}

	/**
	 * Keeps the string and handle in step: null clears both, and a string that fails to parse
	 * stores the string with a null handle.
	 */
	protected void putAdditionalPosDataCode (final String additional_pos_data_code) {
	    this.additional_pos_data_code = additional_pos_data_code;
	    try{
    		if (additional_pos_data_code == null)
			this.additional_pos_data_code_handle = null;
		else
			this.additional_pos_data_code_handle = new AdditionalPosDataCode (additional_pos_data_code);
		}
		catch (XFieldUnableToConstruct e) {
			this.additional_pos_data_code_handle = null;
		}
	}

	protected void putAdditionalRspData(final String additional_rsp_data) {
		this.additional_rsp_data = additional_rsp_data;
	}

	protected void putAddressVerificationData(final String address_verification_data) {
		this.address_verification_data = address_verification_data;
	}

	protected void putAddressVerificationResult(final String address_verification_result) {
		this.address_verification_result = address_verification_result;
	}

	/**
	 * Autoboxes into the Double field, so after this call amount_available is never null.
	 */
	protected void putAmountAvailable(final double amount_available) {
		this.amount_available = amount_available;
	}

	protected void putAmountCashApproved(final double amount_cash_approved) {
		this.amount_cash_approved = amount_cash_approved;
	}

	protected void putAmountCashFinal(final double amount_cash_final) {
		this.amount_cash_final = amount_cash_final;
	}

	protected void putAmountCashRequested(final double amount_cash_requested) {
		this.amount_cash_requested = amount_cash_requested;
	}

	protected void putAmountTranApproved(final double amount_tran_approved) {
		this.amount_tran_approved = amount_tran_approved;
	}

	protected void putAmountTranFinal(final double amount_tran_final) {
		this.amount_tran_final = amount_tran_final;
	}

	protected void putAmountTranImpact(final double amount_tran_impact) {
        this.amount_tran_impact = amount_tran_impact;
    }

	protected void putAmountTranPreAuthorization(final double amount_tran_pre_auth) {
		this.amount_tran_pre_auth = amount_tran_pre_auth;
	}

	protected void putAmountTranRequested(final double amount_tran_requested) {
		this.amount_tran_requested = amount_tran_requested;
	}

	protected void putAuthIdRsp(final String auth_id_rsp) {
		this.auth_id_rsp = auth_id_rsp;
	}

	protected void putAuthIdRspLength(final String auth_id_rsp_length) {
		this.auth_id_rsp_length = auth_id_rsp_length;
	}

	protected void putAuthLifeCycle(final String auth_life_cycle) {
		this.auth_life_cycle = auth_life_cycle;
	}

	protected void putAuthReason(final String auth_reason) {
		this.auth_reason = auth_reason;
	}

	protected void putAuthType(final String auth_type) {
		this.auth_type = auth_type;
	}

	protected void putAuthorizingInst(final String authorizing_inst) {
		this.authorizing_inst = authorizing_inst;
	}

	/**
	 * Splits the profile into the two string fields that getAuthProfile later recombines.
	 */
	protected void putAuthProfile(final AuthProfile auth_profile) {
	    this.auth_reason = auth_profile.getReason ();
	    this.auth_type = auth_profile.getType ();
	}

    /**
     * A null string leaves both qualifier fields unchanged; otherwise it is parsed and split by
     * the object overload.
     */
    protected void putAccountTypeQualifiers(String account_type_qualifiers) throws Exception
    {
        if (account_type_qualifiers != null) {
            final AccountTypeQualifiers qualifiers = new AccountTypeQualifiers (account_type_qualifiers);
            this.putAccountTypeQualifiers (qualifiers);
        }
    }
    
    /**
     * Overwrites both qualifier fields together, so they always come from one
     * AccountTypeQualifiers.
     */
    protected void putAccountTypeQualifiers(AccountTypeQualifiers account_type_qualifiers)
    {
        this.to_account_type_qualifier = account_type_qualifiers.getToAccountQualifier ();
        this.from_account_type_qualifier = account_type_qualifiers.getFromAccountQualifier ();
    }
	
	protected void putBankDetails (final String bank_details) {
		this.bank_details = bank_details;
	}
	
	protected void putCancellationState(final int cancellation_state) {
        this.cancellation_state = cancellation_state;
    }

    protected void putCardAcceptorIdCode (final String card_acceptor_id_code) {
		this.card_acceptor_id_code = card_acceptor_id_code;
	}

	protected void putCardAcceptorNameLocation (final String card_acceptor_name_loc) {
		this.card_acceptor_name_loc = card_acceptor_name_loc;
	}

	protected void putCardAcceptorTermId (final String card_acceptor_term_id) {
		this.card_acceptor_term_id = card_acceptor_term_id;
	}

	protected void putCardProduct(final String card_product) {
		this.card_product = card_product;
	}

    protected void putCardApplicationProfile(final String card_application_profile) {
        this.card_application_profile = card_application_profile;
    }

	protected void putCardSeqNr(final String card_seq_nr) {
		this.card_seq_nr = card_seq_nr;
	}

	protected void putCardVerificationResult (final String card_verification_result) {
		this.card_verification_result = card_verification_result;
	}

	protected void putCheckData (final String check_data)
	{
		this.check_data = check_data;
	}

	/**
	 * Kept for the deprecated control-node field; the ResultSet constructor fills the same field
	 * from column 47.
	 */
	@Deprecated
	protected void putControlNodeName (final String control_node)
	{
		this.control_node = control_node;
	}

    protected void putNotificationTrans (ArrayList<NotificationTran> notification_trans){
        this.notification_trans=notification_trans;
    }    

	protected void putCurrencyCodeTran (final String currency_code_tran)
	{
		this.currency_code_tran = currency_code_tran;
	}

	protected void putCustomerId (final String customer_id) {
    	this.customer_id = customer_id;
    }
    
	protected void putCVVAuthAvailability (ECVVAuthAvailability cvv_available) {
        this.cvv_auth_availability = cvv_available;
	}
    
    protected void putCVV2AuthAvailability (ECVVAuthAvailability cvv2_available) {
        this.cvv2_auth_availability = cvv2_available;
    }
	protected void putDateLocal (final String date_local) {
		this.date_local = date_local;
	}
	
	protected void putDCCStatusCode (final String dcc_status_code) {
	    this.dcc_status_code = dcc_status_code;
	}

    /**
     * Stores the toString form of the code; null clears the field. getDCCStatusCode rebuilds an
     * object from that string.
     */
    protected void putDCCStatusCode (final DCCStatusCode dcc_status_code) {
        if (dcc_status_code == null)
            this.dcc_status_code = null;
        else
            this.dcc_status_code = dcc_status_code.toString ();
    }
    
	protected void putDraftCapture (final int draft_capture) {
		this.draft_capture = draft_capture;
	}

	protected void putExpiryDate (final String expiry_date) {
		this.expiry_date = expiry_date;
	}

	protected void putExtendedAuthIDRsp (final String extended_auth_id_rsp) {
    	this.extended_auth_id_rsp = extended_auth_id_rsp;
    }
	protected void putExtendedCardAcceptorId (final String extended_card_acceptor_id) {
    	this.extended_card_acceptor_id = extended_card_acceptor_id;
    }
	protected void putExtendedCardAcceptorTermId (final String extended_card_acceptor_term_id) {
    	this.extended_card_acceptor_term_id = extended_card_acceptor_term_id;
    }
	
	protected void putExtendedPaymentCode (final String extended_payment_code) {
		this.extended_payment_code = extended_payment_code;
	}

    protected void putExtendedResponseCodeReqRsp (final String extended_response_code)
    {
        extended_response_code_req_rsp = extended_response_code;
    }

    protected void putExtendedResponseCodeRev (final String extended_response_code)
    {
        extended_response_code_rev = extended_response_code;
    }

    protected void putExtendedResponseCodeAbort (final String extended_response_code)
    {
        extended_response_code_abort = extended_response_code;
    }
    
    protected void putExternalProcessingInfo (ExternalProcessingInfo external_processing_info)
    {
        this.external_processing_info = external_processing_info;
    }    

	protected void putFeeTran (final double fee_tran) {
		this.fee_tran_net = fee_tran;
	}

	protected void putFeeTranOriginal (final double fee_tran_original) {
		this.fee_tran_original = fee_tran_original;
	}

	protected void putFeeTranPreAuthorization (final double fee_tran_pre_auth) {
		this.fee_tran_pre_auth = fee_tran_pre_auth;
	}
	
	protected void putFeeTranProc (final double fee_tran_proc) {
		this.fee_tran_proc = fee_tran_proc;
	}

	protected void putFileUpdateCode (final String file_update_code) {
		this.file_update_code = file_update_code;
	}

	protected void putFileUpdateName (final String file_update_name) {
		this.file_update_name = file_update_name;
	}

	protected void putFromAccount (final String from_account) {
		this.from_account = from_account;
	}

    protected void putGmtDateTime (final String gmt_date_time) {
        this.gmt_date_time = gmt_date_time;
    }

    /**
     * Stores the raw string. Because getIccDataReq compares by reference, this call makes the next
     * getIccDataReq re-parse whenever a different String is passed.
     */
    protected void putIccDataReq (final String icc_data_req) {
        this.icc_data_req = icc_data_req;
    }

    /**
     * Serialises the IccData at once, so later changes to the passed object do not reach
     * icc_data_req.
     */
    protected void putIccDataReq (final IccData icc_data_req) throws Exception {
        final StructuredIccData struct_icc_data = new StructuredIccData (icc_data_req);
        this.icc_data_req = struct_icc_data.toMsgString();
    }

    /**
     * Parses immediately; a parse error propagates, and icc_data_rsp keeps its previous value.
     */
    protected void putIccDataRsp (final String icc_data_rsp) throws Exception {
        final StructuredIccData struct_icc_data = new StructuredIccData ();
        struct_icc_data.fromMsgString (icc_data_rsp);
        this.icc_data_rsp = struct_icc_data.getIccData();
    }

    /**
     * Stores the reference as given. The next getIccDataRspAsString sees a different identity and
     * re-serialises.
     */
    protected void putIccDataRsp (final IccData icc_data_rsp) throws Exception {
        this.icc_data_rsp = icc_data_rsp;
    }

	protected void putInActivAdvRspTimeStamp (final Timestamp in_activ_adv_rsp) {
		this.in_activ_adv_rsp = in_activ_adv_rsp;
	}

	protected void putInActivAdvTimeStamp (final Timestamp in_activ_adv) {
		this.in_activ_adv = in_activ_adv;
	}

	protected void putInAdvRspTimeStamp (final Timestamp in_adv_rsp) {
		this.in_adv_rsp = in_adv_rsp;
	}

	protected void putInAdvTimeStamp (final Timestamp in_adv) {
		this.in_adv = in_adv;
	}

	protected void putInCmpRspTimeStamp (final Timestamp in_cmp_rsp) {
		this.in_cmp_rsp = in_cmp_rsp;
	}

	protected void putInCmpTimeStamp (final Timestamp in_cmp) {
		this.in_cmp = in_cmp;
	}

	protected void putInNotifyAdvRspTimeStamp (final Timestamp in_notify_adv_rsp) {
		this.in_notify_adv_rsp = in_notify_adv_rsp;
	}

	protected void putInReconAdvRspTimeStamp (final Timestamp in_recon_adv_rsp) {
		this.in_recon_adv_rsp = in_recon_adv_rsp;
	}

	protected void putInReconAdvTimeStamp (final Timestamp in_recon_adv) {
		this.in_recon_adv = in_recon_adv;
	}

	protected void putInReqRspTimeStamp (final Timestamp in_req_rsp) {
		this.in_req_rsp = in_req_rsp;
	}

	protected void putInReqTimestamp (final Timestamp in_req) {
		this.in_req = in_req;
	}

	protected void putInRevRspTimeStamp (final Timestamp in_rev_rsp) {
		this.in_rev_rsp = in_rev_rsp;
	}

	protected void putInRevTimeStamp (final Timestamp in_rev) {
		this.in_rev = in_rev;
	}

    /**
     * Autoboxes into the Double field, as putAmountAvailable does.
     */
    protected void putLedgerBalance (final double ledger_balance) {
        this.ledger_balance = ledger_balance;
    }

	protected void putMerchantType (final String merchant_type) {
		this.merchant_type = merchant_type;
	}

	protected void putMsgClass (final int msg_class) {
		this.msg_class = msg_class;
	}

	protected void putMsgReasonCodeAdv (final String msg_reason_code_adv) {
		this.msg_reason_code_adv = msg_reason_code_adv;
	}

	protected void putMsgReasonCodeReqIn(final String msg_reason_code_req_in) {
		this.msg_reason_code_req_in = msg_reason_code_req_in;
	}

	protected void putMsgReasonCodeReqOut(final String msg_reason_code_req_out) {
		this.msg_reason_code_req_out = msg_reason_code_req_out;
	}

	protected void putMsgReasonCodeRev (final String msg_reason_code_rev) {
		this.msg_reason_code_rev = msg_reason_code_rev;
	}

	protected void putMsgType (final int msg_type) {
		this.msg_type = msg_type;
	}

	protected void putOriginalNode (final String source_node_original_node) {
		this.source_node_original_node = source_node_original_node;
	}

	protected void putOutActivAdvRspTimestamp (final Timestamp out_activ_adv_rsp) {
		this.out_activ_adv_rsp = out_activ_adv_rsp;
	}

	protected void putOutActivAdvTimestamp (final Timestamp out_activ_adv) {
		this.out_activ_adv = out_activ_adv;
	}

	protected void putOutAdvRspTimestamp (final Timestamp out_adv_rsp) {
		this.out_adv_rsp = out_adv_rsp;
	}

	protected void putOutAdvTimestamp (final Timestamp out_adv) {
		this.out_adv = out_adv;
	}

	protected void putOutCmpRspTimestamp (final Timestamp out_cmp_rsp) {
		this.out_cmp_rsp = out_cmp_rsp;
	}

	protected void putOutCmpTimestamp (final Timestamp out_cmp) {
		this.out_cmp = out_cmp;
	}

	protected void putOutNotifyAdvTimestamp (final Timestamp out_notify_adv) {
		this.out_notify_adv = out_notify_adv;
	}

	protected void putOutReconAdvRspTimestamp (final Timestamp out_recon_adv_rsp) {
		this.out_recon_adv_rsp = out_recon_adv_rsp;
	}

	protected void putOutReconAdvTimestamp (final Timestamp out_recon_adv) {
		this.out_recon_adv = out_recon_adv;
	}

	protected void putOutReqRspTimestamp (final Timestamp out_req_rsp) {
		this.out_req_rsp = out_req_rsp;
	}

	protected void putOutReqTimestamp (final Timestamp out_req) {
		this.out_req = out_req;
	}

	protected void putOutRevRspTimestamp (final Timestamp out_rev_rsp) {
		this.out_rev_rsp = out_rev_rsp;
	}

	protected void putOutRevTimestamp (final Timestamp out_rev) {
		this.out_rev = out_rev;
	}

	protected void putPan (final String pan) {
		this.pan = pan;
	}

	protected void putPanEncrypted (final String pan_encrypted) {
		this.pan_encrypted = pan_encrypted;
	}

	protected void putPanReference (final String pan_reference) {
		this.pan_reference = pan_reference;
	}

	protected void putPayee (final String payee) {
		this.payee = payee;
	}

	protected void putPayeeNameAndAddress (final String payee_name_and_address) {
		this.payee_name_and_address = payee_name_and_address;
	}

	protected void putPayerAccount (final String payer_account) {
		this.payer_account = payer_account;
	}

	protected void putPosConditionCode (final String pos_condition_code) {
		this.pos_condition_code = pos_condition_code;
	}

	protected void putPosData (final String pos_data) {
		this.pos_data = pos_data;
	}

	/**
	 * Sets only the handle, leaving pos_data_code as it was.
	 */
	protected void putPosDataCode (final PosDataCode pos_data_code) {
		this.pos_data_code_handle = pos_data_code;
	}

	/**
	 * Sets the string and rebuilds the handle. If parsing fails the exception is dropped and the
	 * previous handle stays in place next to the new string.
	 */
	protected void putPosDataCode (final String pos_data_code)
	{
		this.pos_data_code = pos_data_code;
		try{
			if(pos_data_code == null)
				this.pos_data_code_handle = null;
			else
				this.pos_data_code_handle = new PosDataCode (pos_data_code);
		}
		catch(XFieldUnableToConstruct e) {}
	}

	/**
	 * Object and string forms are set by separate overloads here; neither updates the other half
	 * of the pair.
	 */
	protected void putPosEntryMode (final PosEntryMode pos_entry_mode) {
		this.pos_entry_mode_handle = pos_entry_mode;
	}

	/**
	 * Only the string changes; an existing handle stays, so getPosEntryMode returns the earlier
	 * parse.
	 */
	protected void putPosEntryMode (final String pos_entry_mode) {
		this.pos_entry_mode = pos_entry_mode;
	}

	/**
	 * Object overload sets only the handle.
	 */
	protected void putPosGeographicData (final PosGeographicData pos_geographic_data) {
		this.pos_geographic_data_handle = pos_geographic_data;
	}

	/**
	 * String overload sets only the string; an existing handle is left untouched.
	 */
	protected void putPosGeographicData (final String pos_geographic_data) {
		this.pos_geographic_data = pos_geographic_data;		
	}

	protected void putPosPinCaptureCode (final String pos_pin_capture_code)
	{
		this.pos_pin_capture_code = pos_pin_capture_code;
	}
	
	protected void putCardAcceptorTerminalGroupID (final String card_acceptor_terminal_group_id)
	{
		this.card_acceptor_terminal_group_id = card_acceptor_terminal_group_id;
	}

	/**
	 * A null code clears all three parts; otherwise each part is taken from the code, so they stay
	 * consistent with one another.
	 */
	protected void putProcessingCode (final ProcessingCode processing_code)
	{
		if ( processing_code == null )
		{
			tran_type = null;
			from_account = null;
			to_account = null;
		}
		else
		{
			tran_type = processing_code.getTranType();
			from_account = processing_code.getFromAccount();
			to_account = processing_code.getToAccount();
		}
	}

	protected void putReceivingInst (final String receiving_inst) {
		this.receiving_inst = receiving_inst;
	}

	protected void putRecordId (final String record_id) {
		this.record_id = record_id;
	}

        protected void putResubmitAdvOriginalTranNr (final String resubmit_adv_original_tran_nr) {
            this.resubmit_adv_original_tran_nr = resubmit_adv_original_tran_nr;
        }

        protected void putRetrievalRefNr (final String ret_ref_no) {
		this.ret_ref_no = ret_ref_no;
	}

	protected void putRspCodeCmp (final String rsp_code_cmp) {
		this.rsp_code_cmp = rsp_code_cmp;
	}

	protected void putRspCodeReqRsp (final String rsp_code_req_rsp) {
		this.rsp_code_req_rsp = rsp_code_req_rsp;
	}

	protected void putRspCodeRev (final String rsp_code_rev) {
		this.rsp_code_rev = rsp_code_rev;
	}

	/**
	 * Sets only the handle; the string field stays as it was.
	 */
	protected void putServiceRestrictionCode (final ServiceRestrictionCode service_restriction_code) {
		this.service_restriction_code_handle = service_restriction_code;
	}

	/**
	 * Sets only the string. Because reconstituteTrack2 reads this field, changing it before track
	 * rebuilding changes the restored track 2.
	 */
	protected void putServiceRestrictionCode (final String service_restriction_code) {
		this.service_restriction_code = service_restriction_code;
	}

	protected void putServiceStationData (final String service_station_data) {
		this.service_station_data = service_station_data;
	}

	protected void putSinkNodeAcquiringInst (final String sink_node_acquiring_inst) {
		this.sink_node_acquiring_inst = sink_node_acquiring_inst;
	}

	protected void putSinkNodeAdvSysTrace (final String sink_node_adv_sys_trace) {
		this.sink_node_adv_sys_trace = sink_node_adv_sys_trace;
	}

	protected void putSinkNodeAmountApproved (final double sink_node_amount_approved) {
		this.sink_node_amount_approved = sink_node_amount_approved;
	}

	protected void putSinkNodeAmountFinal (final double sink_node_amount_final) {
		this.sink_node_amount_final = sink_node_amount_final;
	}

    protected void putSinkNodeAmountImpact(final double sink_node_amount_impact) {
        this.sink_node_amount_impact = sink_node_amount_impact;
    }
    
	protected void putSinkNodeAmountTranPreAuthorization (final double sink_node_amount_tran_pre_auth) {
		this.sink_node_amount_tran_pre_auth = sink_node_amount_tran_pre_auth;
	}
	
	protected void putSinkNodeAmountRequested (final double sink_node_amount_requested) {
		this.sink_node_amount_requested = sink_node_amount_requested;
	}

	protected void putSinkNodeBatch (final int sink_node_batch) {
		this.sink_node_batch = sink_node_batch;
	}

	protected void putSinkNodeBatchException (final boolean sink_node_batch_exception) {
		this.sink_node_batch_exception = sink_node_batch_exception;
	}

	protected void putSinkNodeCashApproved (final double sink_node_cash_approved) {
		this.sink_node_cash_approved = sink_node_cash_approved;
	}

	protected void putSinkNodeCashFinal (final double sink_node_cash_final) {
		this.sink_node_cash_final = sink_node_cash_final;
	}

	protected void putSinkNodeCashRequested (final double sink_node_cash_requested) {
		this.sink_node_cash_requested = sink_node_cash_requested;
	}

	protected void putSinkNodeConversionRate (final String sink_node_conversion_rate) {
		this.sink_node_conversion_rate = sink_node_conversion_rate;
	}

	protected void putSinkNodeCurrencyCode (final String sink_node_currency_code) {
		this.sink_node_currency_code = sink_node_currency_code;
	}

	protected void putSinkNodeDateConversion (final String sink_node_date_conversion) {
		this.sink_node_date_conversion = sink_node_date_conversion;
	}

	protected void putSinkNodeDateSettlement (final String sink_node_date_settlement) {
		this.sink_node_date_settlement = sink_node_date_settlement;
	}

	protected void putSinkNodeEchoData (final String sink_node_echo_data) {
		this.sink_node_echo_data = sink_node_echo_data;
	}

	protected void putSinkNodeFee (final double sink_node_fee) {
		this.sink_node_fee_net = sink_node_fee;
	}

	protected void putSinkNodeFeeOriginal (final double sink_node_fee_original) {
		this.sink_node_fee_original = sink_node_fee_original;
	}

	protected void putSinkNodeFeeProc (final double sink_node_fee_proc) {
		this.sink_node_fee_proc = sink_node_fee_proc;
	}

	protected void putSinkNodeFeeTranPreAuthorization (final double sink_node_fee_tran_pre_auth) {
		this.sink_node_fee_tran_pre_auth = sink_node_fee_tran_pre_auth;
	}
	
	protected void putSinkNodeForwardingInst (final String sink_node_forwarding_inst) {
		this.sink_node_forwarding_inst = sink_node_forwarding_inst;
	}

	protected void putSinkNodeName (final String sink_node) {
		this.sink_node = sink_node;
	}

	protected void putSinkNodeOriginalData (final String sink_node_original_data) {
		this.sink_node_original_data = sink_node_original_data;
	}

	protected void putSinkNodeReconciliationEntity (final int sink_node_settlement_entity) {
		this.sink_node_settlement_entity = sink_node_settlement_entity;
	}

	protected void putSinkNodeReqSysTrace (final String sink_node_req_sys_trace) {
		this.sink_node_req_sys_trace = sink_node_req_sys_trace;
	}	
	
	protected void putSinkNodeRetentionData(final String sink_node_retention_data) {
		this.sink_node_retention_data = sink_node_retention_data;
	}

	protected void putSinkNodeRevSysTrace (final String sink_node_rev_sys_trace) {
		this.sink_node_rev_sys_trace = sink_node_rev_sys_trace;
	}

	protected void putSinkNodeCardAcceptorIdCode (final String sink_node_caid) {
		this.sink_node_card_acceptor_id = sink_node_caid;
	}

	protected void putSinkNodeCardAcceptorTermId (final String sink_node_card_acceptor_term_id) {
		this.sink_node_card_acceptor_term_id = sink_node_card_acceptor_term_id;
	}

	protected void putSinkNodeAdditionalTotalsCategoryId (final int sink_node_additional_totals_category_id) {
        this.sink_node_additional_totals_category_id = sink_node_additional_totals_category_id;
    }
	
    protected void putSinkNodeMappedSdTags (final HashtableMessage	sink_node_mapped_sd_tags) {
        this.sink_node_mapped_sd_tags = sink_node_mapped_sd_tags;
    }
    
	/**
	 * Writes the unprefixed acquiring_inst field, the same one getSourceNodeAcquiringInst returns.
	 */
	protected void putSourceNodeAcquiringInst (final String acquiring_inst) {
		this.acquiring_inst = acquiring_inst;
	}

	protected void putSourceNodeAdditionalData (final String source_node_additional_data) {
		this.source_node_additional_data = source_node_additional_data;
	}

	protected void putSourceNodeAmountApproved (final double source_node_amount_approved) {
		this.source_node_amount_approved = source_node_amount_approved;
	}
	
	protected void putSourceNodeAmountFinal (final double source_node_amount_final) {
		this.source_node_amount_final = source_node_amount_final;
	}

	protected void putSourceNodeAmountImpact (final double source_node_amount_impact) {
		this.source_node_amount_impact = source_node_amount_impact;
	}
	
	protected void putSourceNodeAmountRequested (final double source_node_amount_requested) {
		this.source_node_amount_requested = source_node_amount_requested;
	}

	protected void putSourceNodeBatch (final int source_node_batch) {
		this.source_node_batch = source_node_batch;
	}

	protected void putSourceNodeBatchException (final boolean source_node_batch_exception) {
		this.source_node_batch_exception = source_node_batch_exception;
	}

	protected void putSourceNodeCashApproved (final double source_node_cash_approved) {
		this.source_node_cash_approved = source_node_cash_approved;
	}

	protected void putSourceNodeCashFinal (final double source_node_cash_final) {
		this.source_node_cash_final = source_node_cash_final;
	}

	protected void putSourceNodeCashRequested (final double source_node_cash_requested) {
		this.source_node_cash_requested = source_node_cash_requested;
	}

	protected void putSourceNodeConversionRate (final String source_node_conversion_rate) {
		this.source_node_conversion_rate = source_node_conversion_rate;
	}

	protected void putSourceNodeCurrencyCode (final String source_node_currency_code) {
		this.source_node_currency_code = source_node_currency_code;
	}

	protected void putSourceNodeDateConversion (final String source_node_date_conversion) {
		this.source_node_date_conversion = source_node_date_conversion;
	}

	protected void putSourceNodeDateSettlement (final String source_node_date_settlement) {
		this.source_node_date_settlement = source_node_date_settlement;
	}

	protected void putSourceNodeEchoData (final String source_node_echo_data) {
		this.source_node_echo_data = source_node_echo_data;
	}

	protected void putSourceNodeFee (final double source_node_fee) {
		this.source_node_fee_net = source_node_fee;
	}

	protected void putSourceNodeFeeOriginal (final double source_node_fee_original) {
		this.source_node_fee_original = source_node_fee_original;
	}

	protected void putSourceNodeFeeProc (final double source_node_fee_proc) {
		this.source_node_fee_proc = source_node_fee_proc;
	}

	/**
	 * Writes the unprefixed forwarding_inst field, the same one getSourceNodeForwardingInst
	 * returns.
	 */
	protected void putSourceNodeForwardingInst (final String forwarding_inst) {
		this.forwarding_inst = forwarding_inst;
	}

	protected void putSourceNodeKey (final String source_node_key) {
		this.source_node_key = source_node_key;
	}

	protected void putSourceNodeName (final String source_node) {
		this.source_node = source_node;
	}

	protected void putSourceNodeOriginalData (final String source_node_original_data) {
		this.source_node_original_data = source_node_original_data;
	}

	protected void putSourceNodeOriginalKey (final String source_node_original_key) {
		this.source_node_original_key = source_node_original_key;
	}

	protected void putSourceNodeReconciliationEntity (final int source_node_settlement_entity) {
		this.source_node_settlement_entity = source_node_settlement_entity;
	}

	protected void putSourceNodeRetentionData(final String source_node_retention_data) {
		this.source_node_retention_data = source_node_retention_data;
	}

	protected void putSourceNodeSysTrace (final String source_node_sys_trace) {
		this.source_node_sys_trace = source_node_sys_trace;
	}

 	protected void putSponsorBank (final String sponsor_bank) {
		this.sponsor_bank = sponsor_bank;
	}

	protected void putStandIn (final int stand_in) {
		this.stand_in = stand_in;
	}

	protected void putState (final int state) {
		this.state = state;
	}

	protected void putStructuredDataReq (final String structured_data_req) {
		this.structured_data_req = structured_data_req;
	}

	protected void putStructuredDataRsp (final String structured_data_rsp) {
		this.structured_data_rsp = structured_data_rsp;
	}

	protected void putTerminalOwner (final String terminal_owner) {
		this.terminal_owner = terminal_owner;
	}

	protected void putTimeLocal (final String time_local) {
		this.time_local = time_local;
	}

	protected void putToAccount (final String to_account) {
		this.to_account = to_account;
	}

	protected void putTotalsGroup (final String totals_group) {
		this.totals_group = totals_group;
	}

	protected void putTrack1 (final String track1) {
		this.track1 = track1;
	}

	/**
	 * Sets the handle and the string from the same object, so the two stay consistent; null clears
	 * both.
	 */
	protected void putTrack2 (final Track2 track2) {
		this.track2_handle = track2;
		this.track2 = (track2 == null)? null: track2.toString();
	}

	/**
	 * Sets the string and rebuilds the handle. If parsing fails the exception is dropped and the
	 * previous handle remains next to the new string.
	 */
	protected void putTrack2 (final String track2) {
		this.track2 = track2;
		try {
			this.track2_handle = (track2 == null)? null: new Track2 (track2);
		}
		catch (XFieldUnableToConstruct e) {}
	}

	protected void putTranNr (final long tran_nr) {
		this.tran_nr = tran_nr;
	}

	protected void putTranNrNext (final long tran_nr_next) {
		this.tran_nr_next = tran_nr_next;
	}

    protected void putTranNrPrev (final long tran_nr_prev) {
        this.tran_nr_prev = tran_nr_prev;
    }

	protected void putTranType (final String tran_type) {
		this.tran_type = tran_type;
	}
	
	protected void putUserReserved1 (final String user_reserved_1) {
		this.user_reserved_1 = user_reserved_1;
	}    

    protected void put3dSecureResult (final String secure_3d_result) {
        this.secure_3d_result = secure_3d_result;
    }

    /**
     * Stores the value as given. The ResultSet constructor, by contrast, converts column 204 from
     * hex before storing it.
     */
    protected void put3dSecureData (final String secure_3d_data) {
        this.secure_3d_data = secure_3d_data;
    }
    
    protected void putOriginal3dSecureResult (final String original_secure_3d_result) {
        this.original_secure_3d_result = original_secure_3d_result;
    }      
    
    protected void putPaymentTokenIdentifier (final String payment_token_identifier) {
        this.payment_token_identifier = payment_token_identifier;
    }

    protected void putOriginatorAuthorizerSettlementDateReq (final String orig_auth_date_settle_req) {
        this.orig_auth_date_settle_req = orig_auth_date_settle_req;
    }
    
    protected void putOriginatorAuthorizerSettlementDateRsp (final String orig_auth_date_settle_rsp) {
        this.orig_auth_date_settle_rsp = orig_auth_date_settle_rsp;
    }
    
    protected void putIssuerNetworkId (final String issuer_network_id) {
        this.issuer_network_id = issuer_network_id;
    }
    
    protected void putUcafData (final String ucaf_data) {
        this.ucaf_data_req = ucaf_data;
    }
    
    protected void putExtendedTranType (final String extended_tran_type) {
        this.extended_tran_type = extended_tran_type;
    }
    
    protected void putAcquirerNetworkId (final String acquirer_network_id) {
        this.acquirer_network_id = acquirer_network_id;
    }

    protected void putSourceNodeBatchSettlementDate (final java.sql.Timestamp  source_node_batch_settlement_date) {
        this.source_node_batch_settlement_date = source_node_batch_settlement_date;
    }

    protected void putSinkNodeBatchSettlementDate (final java.sql.Timestamp  sink_node_batch_settlement_date) {
        this.sink_node_batch_settlement_date = sink_node_batch_settlement_date;
    }

    protected void putConceptualTimeoutReversalIndicated (final boolean conceptual_timeout_rev_indicated) {
        this.conceptual_timeout_rev_indicated = conceptual_timeout_rev_indicated;
    }

    protected void putRevQueuedForConceptualTimeout (final boolean rev_queued_for_conceptual_timeout) {
        this.rev_queued_for_conceptual_timeout = rev_queued_for_conceptual_timeout;
    }

    protected void putTrack2AbsentWhenRemoved ( final boolean track2_absent_when_removed ) {
        this.track2_absent_when_removed = track2_absent_when_removed;
    }
    
    protected void putNetworkIdActual(final String network_id) {network_id_actual = network_id;}
    protected void putNetworkIdMax(final String network_id) {network_id_max = network_id;}
    protected void putNetworkIdMin(final String  network_id) {network_id_min = network_id;}
    
    protected void putNetworkProgramIdActual(final String network_program_id) {network_program_id_actual = network_program_id;}
    protected void putNetworkProgramIdMax(final String network_program_id) {network_program_id_max = network_program_id;}
    protected void putNetworkProgramIdMin(final String network_program_id) {network_program_id_min = network_program_id;}

    protected void putNetworkFeeActual(final double network_fee) {network_fee_actual = network_fee;}
    protected void putNetworkFeeMax(final double network_fee) {network_fee_max = network_fee;}
    protected void putNetworkFeeMin(final double network_fee) {network_fee_min = network_fee;}
    
    protected void putCreditDebitConversionType(final EConversionType conversionType) { credit_debit_conversion = conversionType;}

    protected void putFromAccountTypeConverted(String account_type_converted) {
        this.from_account_type_converted = account_type_converted;
    }
    
    protected void putToAccountTypeConverted(String account_type_converted) {
        this.to_account_type_converted = account_type_converted;
    }
    
    protected void putCardHolderAuthMethodConverted(final String card_holder_auth_method_converted) { this.card_holder_auth_method_converted = card_holder_auth_method_converted;}    
    protected void putOriginalCardAcceptorNameLocation(final String original_card_acceptor_name_location) { this.original_card_acceptor_name_location = original_card_acceptor_name_location;}    

	protected void putSuspended(final boolean suspended) {this.suspended = suspended;} 
	protected void putCustomerTranNr(final long customer_tran_nr) {this.customer_tran_nr = customer_tran_nr;} 		
	protected void putExternalTranNrNext(final long external_tran_nr_next) {this.external_tran_nr_next = external_tran_nr_next;} 
	
    /**
     * Public, unlike most put methods, so code outside the package can set the reconciliation id.
     */
    public void putSinkNodeReconciliationId(String sink_node_reconcilation_id) {this.sink_node_recon_id = sink_node_reconcilation_id;} 	
	
    /**
     * Public and declared in the superclass, as is putTraceId below.
     */
    @Override
    public void putCorrelationId(String correlation_id) {this.correlation_id = correlation_id;}

    public void putTraceId(String trace_id) {this.trace_id = trace_id;}

    /**
     * A non-null object overwrites all thirteen card acceptor fields, including with nulls it does
     * not carry; a null argument clears all thirteen.
     */
    protected void putCardAcceptorAdditionalData (CardAcceptorAdditionalData card_acceptor_additional_data) throws XBelvidor
    {
        if (card_acceptor_additional_data != null)
        {
    		card_acceptor_phone_nr = card_acceptor_additional_data.getLocationTelephoneNumber();
    		card_acceptor_street_address = card_acceptor_additional_data.getStreetAddress();
    		card_acceptor_retailer_phone_nr = card_acceptor_additional_data.getRetailTelephoneNumber();
    		card_acceptor_country_subdiv_code = card_acceptor_additional_data.getCountrySubdivisionCode();
    		card_acceptor_url = card_acceptor_additional_data.getUrl();
    		card_acceptor_customer_service_phone_nr = card_acceptor_additional_data.getCustomerServicePhoneNumber();	
    		card_acceptor_additional_contact_info = card_acceptor_additional_data.getAdditionalContactInformation();		
    		card_acceptor_tax_id = card_acceptor_additional_data.getTaxId();
    		card_acceptor_partner_id = card_acceptor_additional_data.getPartnerIdCode();
    		card_acceptor_service_location_city = card_acceptor_additional_data.getServiceLocationCityName();
    		card_acceptor_service_location_country_subdiv_code = card_acceptor_additional_data.getServiceLocationCountrySubdivisionCode();
    		card_acceptor_service_location_country_code = card_acceptor_additional_data.getServiceLocationCountryCode();
    		card_acceptor_service_location_postal_code = card_acceptor_additional_data.getServiceLocationPostalCode();
        } 
        else
        {
    		card_acceptor_phone_nr = null;
    		card_acceptor_street_address = null;
    		card_acceptor_retailer_phone_nr = null;
    		card_acceptor_country_subdiv_code = null;
    		card_acceptor_url = null;
    		card_acceptor_customer_service_phone_nr = null;	
    		card_acceptor_additional_contact_info = null;		
    		card_acceptor_tax_id = null;
    		card_acceptor_partner_id = null;
    		card_acceptor_service_location_city = null;
    		card_acceptor_service_location_country_subdiv_code = null;
    		card_acceptor_service_location_country_code = null;
    		card_acceptor_service_location_postal_code = null;
        }
    }
    
    /**
     * An empty CardAcceptorAdditionalData is passed on even for a null string. The non-null branch
     * of the object overload then runs, and the fields take whatever an empty object's getters
     * return.
     */
    protected void putCardAcceptorAdditionalData (final String card_acceptor_additional_data) throws XBelvidor
    {
        final CardAcceptorAdditionalData data = new CardAcceptorAdditionalData();
        if (card_acceptor_additional_data != null)
        	data.fromMsg(card_acceptor_additional_data);
        putCardAcceptorAdditionalData(data);
    }
    
    /**
     * Reads only keys "5" to "14" of the TLV, leaving the phone number, street address and
     * retailer phone number fields (fields 2 to 4) as set from their own columns. A null argument
     * changes nothing.
     */
    protected void putCardAcceptorAdditionalDataFromTLV(String card_acceptor_additional_data_tlv)
    {
    	if (card_acceptor_additional_data_tlv != null)
    	{
    		HashtableMessage ca_additional_data = new HashtableMessage();
    		ca_additional_data.fromMsgString(card_acceptor_additional_data_tlv);
    		// Keys are decimal strings of the field numbers, matching the numbering used by
    		// getCardAcceptorAdditionalData.
    		card_acceptor_country_subdiv_code = ca_additional_data.get(Integer.toString(5));	
            card_acceptor_url = ca_additional_data.get(Integer.toString(6));	
            card_acceptor_customer_service_phone_nr = ca_additional_data.get(Integer.toString(7));	
            card_acceptor_additional_contact_info = ca_additional_data.get(Integer.toString(8));	
            card_acceptor_tax_id = ca_additional_data.get(Integer.toString(9));	
            card_acceptor_partner_id = ca_additional_data.get(Integer.toString(10));	
            card_acceptor_service_location_city = ca_additional_data.get(Integer.toString(11));	
            card_acceptor_service_location_country_subdiv_code = ca_additional_data.get(Integer.toString(12));	
            card_acceptor_service_location_country_code = ca_additional_data.get(Integer.toString(13));	
            card_acceptor_service_location_postal_code = ca_additional_data.get(Integer.toString(14));           
    	} 
 
    }
    
    /**
     * Synchronised so that concurrent first constructions create only one shared instance. A
     * failure leaves the field null, so the next call tries again.
     */
    private synchronized static SecurityManager getSecurityManager ()
    {
        if (security_manager == null)
        {
            try
            {
                security_manager = new SecurityManager();
            }
            catch (Exception e)
            {
                // Cannot continue ... this object is needed
                throw new XSoftwareFailure("Could not connect to security manager.", e);
            }
        }

        return security_manager;
    }

    /*
     * @return true if the PAN entry mode was ICC contact, contactless or CVV unreliable (05, 07, 95)
     * and request ICC data is present.
     */
    @Override
    public boolean isIccChipTransaction() {
        // All three flags stay false when there is no POS entry mode or its PAN entry mode is
        // null. The method then returns false whatever the ICC data holds.
        boolean pan_entry_mode_was_icc = false;
        boolean pan_entry_mode_icc_contactless = false;
        boolean pan_entry_mode_icc_cvv_unreliable = false;
        final PosEntryMode pos_entry_mode = getPosEntryMode();
        if (pos_entry_mode != null) {
            final String pan_entry_mode = pos_entry_mode.getPanEntryMode();
            if (pan_entry_mode != null) {
                pan_entry_mode_was_icc = pan_entry_mode.equals("05");
                pan_entry_mode_icc_contactless = pan_entry_mode.equals("07");
                pan_entry_mode_icc_cvv_unreliable = pan_entry_mode.equals("95");
            }
            // Both conditions are required: a matching entry mode without request ICC data still
            // returns false.
            if (pan_entry_mode_was_icc || pan_entry_mode_icc_contactless || pan_entry_mode_icc_cvv_unreliable) {
                final String icc_data_request = getIccDataReqAsString();
                if (icc_data_request != null) {
                    return true;
                }
            }
       }
       return false;
    }
    
    /**
     * @return true if the cardholder present code of the PosDataCode is 4 or if merchant type == 5968
     */
    @Override
    public boolean isVisaOrMasterCardRecurringTransaction() {
        final String _5968_DIRECT_MARKETING_OR_SUBSCRIPTION_MERCHANTS = "5968";
        final PosDataCode pdc = getPosDataCode();
        // && binds tighter than ||, so this reads as (pdc present and cardholder-present code "4")
        // or merchant type "5968". A null pdc or a null merchant type simply fails its own half,
        // since the literal-first equals calls accept null.
        if (pdc != null && "4".equals(pdc.getCardholderPresent()) ||
                _5968_DIRECT_MARKETING_OR_SUBSCRIPTION_MERCHANTS.equals(getMerchantType())) {
                return true;
        }
        return false;
    }
}
