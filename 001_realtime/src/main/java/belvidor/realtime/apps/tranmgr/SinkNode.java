package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import belvidor.realtime.apps.tranmgr.authorizers.AAuthorizerIssuer;
import belvidor.realtime.apps.tranmgr.authorizers.AuthorizerAcquirer;
import belvidor.realtime.apps.tranmgr.authorizers.AuthorizerConfiguration;
import belvidor.realtime.apps.tranmgr.authorizers.IssuerAuthorizersFactory;
import belvidor.realtime.apps.tranmgr.emv.AEmvScheme;
import belvidor.realtime.apps.tranmgr.emv.EmvSchemeFactory;
import belvidor.realtime.sdk.crypto.CryptoCfg;
import belvidor.realtime.sdk.crypto.DesKvc;
import belvidor.realtime.sdk.crypto.DesKvpIbm;
import belvidor.realtime.sdk.crypto.DesKvpVisaGroup;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.env.LicenseInspector;
import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.SinkNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.AcquiringInstitutionIDCodeMismatch;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrBatchuploadConfigurationError;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidRoute;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidRouteConfiguration;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XInputParameterError;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;

/*
 * This class models a sink node.
 * 
 */
public final class SinkNode extends Node {
    // --------------------------------------------------------------------------

    private PerfMonSinkNodeInstance sink_perfmon = null;

    // --------------------------------------------------------------------------

    // Sink details
    private ESinkNodeType sink_node_type;
    private EExternalProcessingType external_processing_type;
    private String default_acquiring_inst_id_code; // default acquirer
    
    private String forwarding_inst_id_code; // default forwarder
    private String authorizing_inst_id_code; // default authorizer

    protected int authorization_capability; // SinkNode.AuthCapability

    private int card_info_processing; // SinkNode.CardProcessing
    private int pin_processing; // SinkNode.PinProcessing
    private int pin_verify_method; // SinkNode.PinVerifyMethod

    private int sfwd_transmit_limit;
    private int transmit_limit;

    private int main_draft_capture = -1;
    private int authorizer_type; // SinkNode.AuthorizerType

    private boolean allocate_sys_trace_audit_no;
    private boolean decline_hotcards;
    private boolean flush_store_forward;
    private boolean notify_pin_failure;
    private boolean pin_code_on_file;
    private AAuthorizer authorizer;
    private boolean is_default_iss_node;
    private boolean should_route_to_source;
    private boolean should_map_icc_to_magstripe = false;
    private AEmvScheme emv_scheme = null;
    private String issuer_name = null;
    private boolean can_connect_to_issuer = false;
    private boolean should_decline_invalid_AVS = false;
    private boolean should_decline_invalid_CVV2 = false;
    private boolean dont_reverse_inflight_trans = false;
    private boolean dont_reverse_declined_trans = false;
    private boolean reverse_late_online_responses = false;
    private boolean reverse_on_timeout = false;
    private boolean desensitize_data = false;
    private boolean advice_track1_required = true;
    private boolean advice_orig_track2_required = true;
    private boolean advise_declined_or_zero_value_trans;
    private boolean advise_declined_or_zero_value_emv_trans;
    private boolean advise_inquiry_trans;
    private boolean notify_acq_file_update = false;
    private boolean notify_early_for_advices = false;
    private boolean notify_for_aborted_advices = false;
    private boolean do_not_repeat_completed_notifications = false;
    private boolean allow_out_of_order_safq_delivery = false;
    private boolean use_settle_curr_for_partial_app = false;
    private boolean allow_orphaned_reversals = false;
    private boolean allow_standin_for_budget_transactions = false;
    private boolean auto_rev_auth_overage = false;
    private boolean reuse_mapping_on_linked_trans = false;

    /** Pin velocity limits */
    private Date pin_clear_timestamp = null;
    private Timer pin_clear_timer = null;
    private String pin_clear_timer_ref = "TmEndOfDayTimer";
    private int max_pin_tries = -1;
    private int pickup_if_pin_exceeded = -1;

    /** Tracks number of failed PIN tries */
    private PinVelocity pinvelocity = null;

    /** IBM PIN verification key */
    private DesKvpIbm kvp_ibm_key = null;

    /** Visa PIN verification key */
    private DesKvpVisaGroup kvp_visa_key = null;

    /** holds exception thrown on crypto configuration */
    private Exception crypto_config_error_exception = null;

    private String cvv_key_name = null;

    private DesKvc cvv_key = null;

    private SinkNodeFieldMapper sink_node_field_mapper = null;

    private SinkNodeContext context = null;

    private ActiveActiveManager tm_aa_mgr = null;

    private boolean decline_referred_trans;

    private boolean decline_error_timeout_trans;

    private String dcc_bin_list_group = null;

    private boolean send_server_id_in_switch_key;

    private int timeout_period_recon_advice;

    private int recon_advice_transmit_limit;

    private boolean populate_validate_acquirer_id;

    private boolean decline_rev_cancelled_trans = false;

    private boolean decline_rev_closed_batch_trans = false;

    private boolean allow_recon_on_demand;

    private boolean always_send_fail_decl_rev_msg;

    private boolean update_ca_name_loc_from_rsps;

    private boolean disable_track2_cross_validation;

    private Integer extended_retention_period = null;

    /**
     * Constructor.
     * 
     * @param name
     *            Name of the SQ.
     * @param tm_worker_pool_q
     *            The queue servicing worker threads.
     * @param emv_scheme_factory
     *            The EMV authentication scheme factory.
     * @param issuer_authorizers_factory
     *            The issuer authorizer factory.
     * @param crypto_config
     *            The CryptoCfg instance.
     * @throws Exception
     */
    public SinkNode(String name, Queue tm_worker_pool_q,
            EmvSchemeFactory.ConfigData emv_scheme_factory,
            IssuerAuthorizersFactory.ConfigData issuer_authorizers_factory,
            CryptoCfg crypto_config) throws Exception {
        // Order matters: the database load uses getNodeName and the event context, so the base
        // node must exist first; crypto setup then reads pin_processing, pin_verify_method and
        // cvv_key_name, which are only set by getSinkNodeFromDataBase.
        super(name, tm_worker_pool_q);
        tm_aa_mgr = TransactionManager.getActiveActiveManager();
        context = new SinkNodeContext(name);
        getSinkNodeFromDataBase(emv_scheme_factory,
                issuer_authorizers_factory, crypto_config);

        // set up the PIN verification keys and the CVV key; a failure is
        // recorded and rethrown when a key is requested
        crypto_config_error_exception = null;
        // A crypto failure does not stop construction. The exception is kept and rethrown by
        // getKvpIbm, getKvpVisa and getCvvKey, so only transactions that need a key fail.
        try {
            setupCryptoKeys(crypto_config);
        } catch (Exception e) {
            AEventRecord event_record = EventRecorder
                    .constructEventRecord(e);
            event_record.addContext(getAsContext());
            EventRecorder.recordEvent(event_record);
            this.crypto_config_error_exception = e;
        }
    }

    /**
     * Function to setup crypto keys during initialization of the SinkNode.
     * 
     * @exception XCrypto
     *                Error with encryption of the key.
     */
    private void setupCryptoKeys(CryptoCfg crypto_cfg) throws XCrypto {
        // pin processing
        String pin_key_name = getPinKeyName();
        // Without a PIN key name, no PIN key is loaded whatever the processing type, so neither
        // kvp_ibm_key nor kvp_visa_key is set.
        if (pin_key_name != null) {
            switch (getPinProcessingType()) {
            case PinProcessing.NONE:
                // no processing
                break;
            case PinProcessing.TRANSLATE:
                // no verification key needed
                break;
            // Only VERIFY loads a key, and only the one matching the verify method: IBM (0) or
            // VISA (1). Any other method value is a configuration failure.
            case PinProcessing.VERIFY:
                switch (getPinVerificationMethod()) {
                case PinVerifyMethod.IBM:
                    kvp_ibm_key = crypto_cfg.getKvpIbm(pin_key_name);
                    break;
                case PinVerifyMethod.VISA:
                    kvp_visa_key = crypto_cfg.getKvpVisaGroup(pin_key_name);
                    break;
                default:
                    throw new XSoftwareFailure(
                            "PIN verification method was not set to either IBM or Visa "
                                    + "for Sink Node '" + getNodeName()
                                    + "'. Value: "
                                    + getPinVerificationMethod());
                }
                break;
            // A PIN processing value other than 0, 1 or 2 fails here, but only when a PIN key name
            // is configured.
            default:
                throw new XSoftwareFailure(
                        "PIN processing type was not set to TRANSLATE or VERIFY "
                                + "for Sink Node '" + getNodeName()
                                + "'. Value: " + getPinProcessingType());
            }
        }

        // cvv processing
        if (cvv_key_name != null) {
            // cvv_key_name was already blanked to null when it was empty or whitespace, so this
            // only runs for a real name.
            cvv_key = crypto_cfg.getKvc(cvv_key_name);
        }
    }

    /**
     * Called after all SQ's in the TM has been loaded, all the hijack data
     * copied and just before the TM starts to process messages. Note: cannot be
     * called in the constructor as some functions might depend on a TM that is
     * fully loaded up.
     */
    @Override
    public void init() {
        // PinVelocity is created here rather than in the constructor. A hijacked node's
        // copyHijackedInformation then replaces it with the old instance, which keeps the
        // failed-try counts.
        super.init();

        setPinVelocity(new PinVelocity());
        startPinVelocityClearTimer();
    }

    /**
     * Hijack the destination node and copy extended information from it.
     * 
     * @param old_node
     *            Old instance of this node.
     */
    @Override
    protected void copyHijackedInformation(Node old_node,
            boolean reset_node_conn) {
        super.copyHijackedInformation(old_node, reset_node_conn);

        // copy information peculiar to sink node.
        SinkNode old_sink = (SinkNode) old_node;
        // The old node's timer must stop before its PinVelocity is taken over; otherwise both
        // nodes could reset the same counters on their own schedules.
        old_sink.stopPinVelocityClearTimer();
        setPinVelocity(old_sink.pinvelocity);
        startPinVelocityClearTimer();

        // close old sink crypto keys
        ((SinkNode) old_node).closeCryptoKeys();
    }

    /**
     * Sets the pinvelocity instance and its parameters.
     * 
     * @param pinvelocity -
     *            The pin velocity instance to use.
     */
    private void setPinVelocity(PinVelocity pinvelocity) {
        // set pin velocity so that it knows how many tries to allow
        this.pinvelocity = pinvelocity;
        // Every PinVelocity, new or inherited, gets this node's current limits, so a changed
        // max_pin_tries takes effect after a hijack.
        this.pinvelocity.updateParameters(max_pin_tries,
                pickup_if_pin_exceeded);

        // give the DummyPosbal authorizer a reference to the pinvelocity object
        if (authorizer instanceof AuthorizerDummyPosbal) {
            ((AuthorizerDummyPosbal) authorizer).setPinVelocity(pinvelocity);
        }
    }

    /**
     * Returns the IBM PIN verification key.
     * 
     * @return DesKvpIbm instance
     * 
     * @exception Exception
     *                If an error occurred during the crypto configuration
     */
    public DesKvpIbm getKvpIbm() throws Exception {
        // A null key alone is not an error, because the node may not verify PINs. It only throws
        // when crypto setup failed, so callers must still handle a null return.
        if (this.kvp_ibm_key == null && crypto_config_error_exception != null)
            throw crypto_config_error_exception;

        return this.kvp_ibm_key;
    }

    /**
     * Returns the Visa PIN verification key.
     * 
     * @return DesKvpVisaGroup instance
     * 
     * @exception Exception
     *                If an error occurred during the crypto configuration
     */
    public DesKvpVisaGroup getKvpVisa() throws Exception {
        if (this.kvp_visa_key == null && crypto_config_error_exception != null)
            throw crypto_config_error_exception;

        return this.kvp_visa_key;
    }

    /**
     * Close the Node safely. This function should only be called if the Node is
     * no longer referred to by any other object.
     * 
     */
    @Override
    public synchronized void close() {
        // stop timer
        stopPinVelocityClearTimer();

        // close pin velocity
        if (pinvelocity != null)
            pinvelocity.close();

        // close crypto
        closeCryptoKeys();

        // call super class
        super.close();
    }

    /**
     * Close all the crypto key instances.
     * 
     */
    private void closeCryptoKeys() {
        // Each key is set to null after closing, so a second call (from close after a hijack) does
        // not close it twice.
        if (kvp_ibm_key != null) {
            kvp_ibm_key.close();
            kvp_ibm_key = null;
        }

        if (kvp_visa_key != null) {
            kvp_visa_key.close();
            kvp_visa_key = null;
        }

        if (cvv_key != null) {
            cvv_key.close();
            cvv_key = null;
        }
    }

    /**
     * Sets emv_scheme and should_map_icc_to_magstripe together so the two always agree. Acquirers
     * never map ICC data and never have a scheme. A DummyPosbal issuer maps ICC data only when a
     * scheme name is set and the scheme loads. Other issuers take the database flag and have no
     * scheme.
     */
    private void configureEmvAuthentication(
            EmvSchemeFactory.ConfigData emv_scheme_factory, boolean is_acquirer,
            boolean db_should_map_icc_to_magstripe, String emv_scheme_name,
            String emv_cak, CryptoCfg crypto_config) throws Exception {
        // Map ICC data to magstripe just for issuer when using emv scheme.
        if (is_acquirer) {
            should_map_icc_to_magstripe = false;
            emv_scheme = null;
        } else {
            // issuer_name is non-null here: configureAsIssuer checks it before calling this
            // method.
            if (issuer_name.equals("DummyPosbal")) {
                // EMV scheme is only set up when a scheme name is configured.
                if (emv_scheme_name == null
                        || emv_scheme_name.trim().length() == 0) {
                    should_map_icc_to_magstripe = false;
                    emv_scheme = null;
                } else {
                    try {
                        emv_scheme = emv_scheme_factory
                                .getNewEmvScheme(emv_scheme_name,
                                        emv_cak, crypto_config);
                        should_map_icc_to_magstripe = db_should_map_icc_to_magstripe;
                    } catch (Exception e) {
                        // On failure, both fields are reset before rethrowing, so a partly built
                        // scheme is never left with mapping switched on.
                        emv_scheme = null;
                        should_map_icc_to_magstripe = false;
                        throw e;
                    }
                }
            } else {
                should_map_icc_to_magstripe = db_should_map_icc_to_magstripe;
            }
        }
    }

    /**
     * Reads one row from tm_sink_node_get by 1-based column number. The column order of the
     * procedure and these indexes must change together. Boolean-like columns are read as ints and
     * turned into flags further down.
     */
    private void getSinkNodeFromDataBase(EmvSchemeFactory.ConfigData emv_scheme_factory_config,
            IssuerAuthorizersFactory.ConfigData issuer_authorizers_factory_config,
            CryptoCfg crypto_config) throws Exception {
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;

        try {
            cn = JdbcManager.getDefaultConnection();
            // load sink node information
            stmt = cn.prepareCall("{call tm_sink_node_get (?)}");
            stmt.setString(1, getNodeName());
            rs = stmt.executeQuery();

            // could not retrieve information
            if (!rs.next())
                throw new XSoftwareFailure(
                        "Could not read information for sink node " + getNodeName() + " from database.");

            // read the information
            transmit_limit = rs.getInt(1);
            default_acquiring_inst_id_code = rs.getString(2);
            forwarding_inst_id_code = rs.getString(3);
            authorizing_inst_id_code = rs.getString(4);
            pin_processing = rs.getInt(5);
            pin_verify_method = rs.getInt(6);
            int notify_pin_failure_i = rs.getInt(7);
            int advise_zero_values_i = rs.getInt(8);
            int allocate_sys_trace_audit_no_i = rs.getInt(9);
            int flush_store_forward_i = rs.getInt(10);
            authorization_capability = rs.getInt(11);
            int decline_hotcards_i = rs.getInt(12);
            int pin_code_on_file_i = rs.getInt(13);
            cvv_key_name = rs.getString(14);

            // set key name to null if empty string to prevent processing
            if (cvv_key_name != null && cvv_key_name.trim().length() == 0) {
                cvv_key_name = null;
            }

            // set up card processing
            card_info_processing = rs.getInt(15);
            // set up authorizer type
            authorizer_type = rs.getInt(16);
            // wasNull refers to the last column read, so this check must come directly after
            // getInt(16). getInt returns 0 for a SQL null, and 0 is ISSUER, so without this check
            // a null would mean issuer.
            if (rs.wasNull()) {
                // default to acquirer if nothing specified
                authorizer_type = AuthorizerType.ACQUIRER;
            }
            sfwd_transmit_limit = rs.getInt(17);
            // -1 stands for no store-and-forward transmit limit. It is also the fallback for the
            // recon advice limit further down.
            if (rs.wasNull()) {
                // no limit
                sfwd_transmit_limit = -1;
            }

            int default_iss_i = rs.getInt(18);
            int should_route_to_source_i = rs.getInt(19);

            this.max_pin_tries = rs.getInt(20);
            this.pickup_if_pin_exceeded = rs.getInt(21);

            // a null value for pickup_if_pin_exceeded means no action
            if (rs.wasNull())
                this.pickup_if_pin_exceeded = -1;
            this.pin_clear_timestamp = rs.getTimestamp(22);

            boolean db_should_map_icc_to_magstripe = rs.getInt(23) != 0;
            String emv_scheme_name = rs.getString(24);
            String emv_cak = rs.getString(25);

            // Load up issuer name.
            issuer_name = rs.getString(26);

            // whether to decline transactions with an invalid CVV2
            int should_decline_invalid_CVV2_i = rs.getInt(27);

            // whether to decline transactions with an invalid AVS result
            int should_decline_invalid_AVS_i = rs.getInt(28);

            // the issuer can be connected to if an IP address is configured
            String ip_address = rs.getString(29);
            // Any non-null IP address, even an empty one, counts as connectable.
            // shouldNotifyForFullAuth and shouldConnectToRemote depend on this flag.
            this.can_connect_to_issuer = ip_address != null;

            int dont_rev_inflight_trans_int = rs.getInt(30);
            // Can throw when both reverse-late-online-response and reverse-on-timeout bits are
            // set, which stops the load.
            setReverseInflightTranOptionsFromBitmask(dont_rev_inflight_trans_int);

            this.desensitize_data = rs.getInt(31) != 0;
            this.advice_track1_required = rs.getInt(32) != 0;
            this.advice_orig_track2_required = rs.getInt(33) != 0;
            this.notify_acq_file_update = rs.getInt(34) != 0;
            this.notify_early_for_advices = rs.getInt(35) != 0;
            this.allow_orphaned_reversals = rs.getInt(36) != 0;
            this.advise_declined_or_zero_value_emv_trans = rs.getInt(37) != 0;

            int allow_standin_for_budget_transactions_i = rs.getInt(38);
            int auto_rev_auth_overage_i = rs.getInt(39);
            int reuse_mapping_on_linked_trans_i = rs.getInt(40);

            sink_node_type = ESinkNodeType.getFromDbValue(rs.getInt(41));

            // Load up external processing details
            this.external_processing_type = null;
            // Columns 42 to 44 and 46 are only read for external processing nodes; for other nodes
            // those fields stay unset. Column 45 is read for every node.
            if (sink_node_type == ESinkNodeType.EXTERNAL_PROCESSING) {
                this.external_processing_type = EExternalProcessingType
                        .getFromUniqueName(rs.getString(42));
                this.decline_referred_trans = rs.getBoolean(43);
                this.decline_error_timeout_trans = rs.getBoolean(44);
                this.dcc_bin_list_group = rs.getString(46);
            }

            int participant_id = rs.getInt(45);
            // participant_id keeps its inherited value when the column is null, so a null never
            // overwrites it with 0.
            if (!rs.wasNull())
                this.participant_id = participant_id;

            // Load send_server_id_in_switch_key flag value
            this.send_server_id_in_switch_key = rs.getBoolean(47);

            // The unit indicator (column 50) is read before column 48 because the conversion needs
            // both values.
            int timeout_period_unit_indicator = rs.getInt(50);
            int timeout_period_recon_advice_db = rs.getInt(48);
            // This fallback reads the advice timeout through getTimeoutPeriodAdvice, so that value
            // must already be loaded when this runs.
            if (timeout_period_recon_advice_db == 0) {
                // 0 means not configured; use the advice timeout period
                timeout_period_recon_advice = getTimeoutPeriodAdvice();
            } else {
                timeout_period_recon_advice = convertTimeoutValueInDbToMs(
                        timeout_period_recon_advice_db,
                        timeout_period_unit_indicator);
            }
            recon_advice_transmit_limit = rs.getInt(49);
            // A null recon advice limit falls back to sfwd_transmit_limit, which may itself be -1
            // (no limit).
            if (rs.wasNull())
                recon_advice_transmit_limit = getSfwdTransmitLimit();

            this.populate_validate_acquirer_id = rs.getBoolean(51);

            int decline_rev_cancelled_trans_i = rs.getInt(52);
            if (rs.wasNull())
                decline_rev_cancelled_trans_i = 0;

            int decline_rev_clsd_batch_trans_i = rs.getInt(53);
            if (rs.wasNull())
                decline_rev_clsd_batch_trans_i = 0;

            this.allow_recon_on_demand = rs.getBoolean(54);

            this.always_send_fail_decl_rev_msg = rs.getBoolean(55);

            this.update_ca_name_loc_from_rsps = rs.getInt(56) != 0;

            this.disable_track2_cross_validation = rs.getBoolean(57);

            int ext_ret_period = rs.getInt(58);
            // 0 and SQL null both come back as 0, so a zero retention period cannot be told apart
            // from none. Both give null.
            if (ext_ret_period == 0) {
                // zero indicates null value
                this.extended_retention_period = null;
            } else {
                this.extended_retention_period = ext_ret_period;
            }
            int notify_for_aborted_advices_i = rs.getInt(59);
            this.notify_for_aborted_advices = notify_for_aborted_advices_i != 0;

            int do_not_repeat_completed_notifications_i = rs.getInt(60);
            this.do_not_repeat_completed_notifications = do_not_repeat_completed_notifications_i != 0;

            int allow_out_of_order_delivery_i = rs.getInt(61);
            this.allow_out_of_order_safq_delivery = allow_out_of_order_delivery_i != 0;

            int partial_approval_in_settlement_curr_i = rs.getInt(62);
            this.use_settle_curr_for_partial_app = partial_approval_in_settlement_curr_i != 0;

            // setup boolean variables
            this.notify_pin_failure = notify_pin_failure_i != 0;
            // Column 8 is a bitmask. Bit 1 advises declined or zero-value transactions and bit 2
            // advises inquiries. For example, 3 sets both and 2 sets only inquiries.
            this.advise_declined_or_zero_value_trans = (advise_zero_values_i & 1) != 0;
            this.advise_inquiry_trans = (advise_zero_values_i & 2) != 0;
            this.allocate_sys_trace_audit_no = allocate_sys_trace_audit_no_i != 0;
            this.flush_store_forward = flush_store_forward_i != 0;
            this.decline_hotcards = decline_hotcards_i != 0;
            this.pin_code_on_file = pin_code_on_file_i != 0;
            this.is_default_iss_node = default_iss_i != 0;
            this.should_route_to_source = should_route_to_source_i != 0;
            this.should_decline_invalid_AVS = should_decline_invalid_AVS_i != 0;
            this.should_decline_invalid_CVV2 = should_decline_invalid_CVV2_i != 0;

            this.allow_standin_for_budget_transactions = allow_standin_for_budget_transactions_i != 0;
            this.auto_rev_auth_overage = auto_rev_auth_overage_i != 0;
            this.reuse_mapping_on_linked_trans = reuse_mapping_on_linked_trans_i != 0;

            this.decline_rev_cancelled_trans = decline_rev_cancelled_trans_i != 0;
            this.decline_rev_closed_batch_trans = decline_rev_clsd_batch_trans_i != 0;
            // authorizer type and its additionals
            if (isAcquirer()) {
                configureAsAcquirer();
            } else if (isIssuer()) {
                configureAsIssuer(issuer_authorizers_factory_config,
                        emv_scheme_factory_config,
                        db_should_map_icc_to_magstripe, emv_scheme_name,
                        emv_cak, crypto_config);
            } else if (isCheckProcessor()) {
                configureAsCheckProcessor();
            } else {
                throw new XSoftwareFailure(
                        "Unrecognized authorizer type [" + authorizer_type
                                + "]");
            }

            // set sink node (card acceptor processing)
            sink_node_field_mapper = new SinkNodeFieldMapper(getNodeName(),
                    default_acquiring_inst_id_code);

            // initDraftCapture opens its own connection, so it runs after this one is committed
            // and cleaned up.
            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        initDraftCapture();
    }

    /**
     * Set the 'dont-reverse-inflight...' options
     * 
     * @param rev_inflight_trans_bitmask
     */
    private void setReverseInflightTranOptionsFromBitmask(
            int rev_inflight_trans_bitmask) throws Exception {
        // IN_FLIGHT_AND_DECLINED (2) sets both don't-reverse flags. For example, mask 2 sets both,
        // mask 1 only in-flight, mask 4 only declined, and mask 5 both.
        this.dont_reverse_inflight_trans = (rev_inflight_trans_bitmask
                & TranReversalOptions.DONT_REVERSE_IN_FLIGHT) == TranReversalOptions.DONT_REVERSE_IN_FLIGHT
                || (rev_inflight_trans_bitmask
                        & TranReversalOptions.DONT_REVERSE_IN_FLIGHT_AND_DECLINED) == TranReversalOptions.DONT_REVERSE_IN_FLIGHT_AND_DECLINED;

        this.dont_reverse_declined_trans = (rev_inflight_trans_bitmask
                & TranReversalOptions.DONT_REVERSE_DECLINED) == TranReversalOptions.DONT_REVERSE_DECLINED
                || (rev_inflight_trans_bitmask
                        & TranReversalOptions.DONT_REVERSE_IN_FLIGHT_AND_DECLINED) == TranReversalOptions.DONT_REVERSE_IN_FLIGHT_AND_DECLINED;

        this.reverse_late_online_responses = (rev_inflight_trans_bitmask
                & TranReversalOptions.REVERSE_LATE_ONLINE_RSP) == TranReversalOptions.REVERSE_LATE_ONLINE_RSP;

        this.reverse_on_timeout = (rev_inflight_trans_bitmask
                & TranReversalOptions.REVERSE_ON_TIMEOUT) == TranReversalOptions.REVERSE_ON_TIMEOUT;

        // Reverse on timeout and late-online-response options are mutually
        // exclusive.
        if (this.reverse_late_online_responses && this.reverse_on_timeout)
            throw new XTmInvalidDontReverseInFlightTransactionsConfig(this,
                    "The Reverse Late Online Response and Reverse on Timeout."); //$NON-NLS-1$
    }

    /**
     * Configure this node as an acquirer.
     * 
     */
    private void configureAsAcquirer() throws Exception {
        authorizer = new AuthorizerAcquirer(authorization_capability);
        authorizer.init(null, getAuthorizerConfiguration());
    }

    /**
     * Configure this node as an check processor.
     * 
     */
    private void configureAsCheckProcessor() throws Exception {
        // we use a custom class from the CUSTOM CLASS SOURCE
        ACustomClassSource custom_class_source = CustomClassSourceFactory
                .getCustomClassSource("CHECK AUTHORIZER");

        // get the one custom class with category CHECK AUTHORIZER
        Hashtable check_processors = custom_class_source
                .getAllCustomClassesByUniqueName();
        // Exactly one CHECK AUTHORIZER custom class must be registered, because the code picks it
        // by taking whichever key comes first.
        if (check_processors.size() != 1) {
            throw new XSoftwareFailure(
                    "Error: there should be exactly one custom class " + "with category "
                            + "CHECK AUTHORIZER" + ".  ["
                            + check_processors.size() + "] were found.");
        }

        CustomClass c = (CustomClass) check_processors
                .get(check_processors.keys().nextElement());
        Class clazz = c.getClassDefinition();
        String params = c.getParameters();

        // The class must have a public no-argument constructor and extend AAuthorizer, or this
        // throws.
        AAuthorizer auth = (AAuthorizer) clazz.newInstance();
        authorizer = auth;
        authorizer.init(params, getAuthorizerConfiguration());
    }

    /**
     * Configure this sink-node as an issuer.
     * 
     */
    private void configureAsIssuer(
            IssuerAuthorizersFactory.ConfigData issuer_authorizers_factory_config,
            EmvSchemeFactory.ConfigData emv_scheme_factory_config, boolean db_should_map_icc_to_magstripe,
            String emv_scheme_name, String emv_cak, CryptoCfg crypto_config)
            throws Exception {
        // get the authorizer and initialize it.
        if (issuer_name == null)
            throw new XSoftwareFailure(
                    "Issuer services sink node " + getNodeName() + " has no configured issuer");

        // DummyPosbal is built locally with the database capability. Any other issuer name comes
        // from the factory, which supplies its own capability.
        if (issuer_name.equals("DummyPosbal"))
            authorizer = new AuthorizerDummyPosbal(authorization_capability);
        else {
            AAuthorizerIssuer acm = issuer_authorizers_factory_config
                    .getAuthorizer(issuer_name);
            authorizer = acm;
        }

        // take the authorization capability from the authorizer
        authorization_capability = getAuthCapability();

        // authorizer_type is ISSUER on this path, so the acquirer argument is always false here.
        configureEmvAuthentication(emv_scheme_factory_config,
                authorizer_type == AuthorizerType.ACQUIRER, db_should_map_icc_to_magstripe,
                emv_scheme_name, emv_cak, crypto_config);
        // init runs last so that the configuration carries the capability taken from the
        // authorizer.
        authorizer.init(null, getAuthorizerConfiguration());
    }

    private AuthorizerConfiguration getAuthorizerConfiguration() {
        return new AuthorizerConfiguration(authorizer_type,
                authorization_capability, getNodeName(), issuer_name,
                card_info_processing, pin_processing, pin_verify_method,
                getPinKeyName());
    }

    /**
     * Initialize master draft capture member
     * 
     * @exception Exception
     *                Various exceptions
     */
    private void initDraftCapture() throws Exception {
        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int draft_check = -1;

        // get the main draft capture
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement(
                    "SELECT totals_group, routing_group, draft_capture FROM tm_routes WHERE node = ?");
            stmt.setString(1, getNodeName());
            rs = stmt.executeQuery();

            // the first route gives the main draft capture; the remaining
            // routes are checked against it
            if (rs.next()) {
                String totals_group = rs.getString(1);
                String routing_group = rs.getString(2);
                this.main_draft_capture = rs.getInt(3);
                while (rs.next()) {
                    totals_group = rs.getString(1);
                    routing_group = rs.getString(2);
                    draft_check = rs.getInt(3);
                    // A bad combination is recorded as an event and loading goes on. It does not
                    // stop the node.
                    if (!Route.DraftCapture.validCombination(draft_check,
                            main_draft_capture)) {
                        String[] detail = { totals_group, routing_group,
                                Route.DraftCapture.getString(draft_check),
                                Route.DraftCapture.getString(main_draft_capture) };
                        AEventRecord event_record = new TranmgrInvalidRoute(
                                new AContext[] { getAsContext() }, detail);
                        EventRecorder.recordEvent(event_record);
                    }
                }
            }

            JdbcManager.commit(cn, stmt, rs);
        } finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }

        // send event if the Sink Node is configured for batch-upload draft
        // capture
        // but auto-settle is not set to notify
        if (hasBatchUploadDraftCapture()
                && !shouldNotifyAutoSettle()) {
            AEventRecord event_record = new TranmgrBatchuploadConfigurationError(
                    new AContext[] { getAsContext() });
            EventRecorder.recordEvent(event_record);
        }
    }

    /**
     * Returns the next system trace/ STAN
     * 
     * @param tran
     *            the transaction
     * @return the "next" STAN
     * @throws Exception
     */
    private String getNextSysTrace(Tran tran) throws Exception {
        String stan = null;
        // With allocation off, the source node's STAN is passed on unchanged, so the request,
        // reversal and advice STANs are all the same.
        if (allocate_sys_trace_audit_no) {
            stan = getReconEntity(tran, null).getNextSysTraceNumber();
        } else {
            stan = tran.db.source_node_sys_trace;
        }
        return stan;
    }

    /**
     * Sets the sink_node_req_sys_trace field in Tran.DBInfo
     * 
     * @param tran
     * @throws Exception
     */
    public void setReqSysTrace(Tran tran) throws Exception {
        tran.db.sink_node_req_sys_trace = getNextSysTrace(tran);
    }

    /**
     * Sets the sink_node_rev_sys_trace in Tran.DBInfo
     * 
     * @param tran
     * @throws Exception
     */
    public void setRevSysTrace(Tran tran) throws Exception {
        tran.db.sink_node_rev_sys_trace = getNextSysTrace(tran);
    }

    /**
     * Sets the sink_node_adv_sys_trace in Tran.DBInfo
     * 
     * @param tran
     * @throws Exception
     */
    public void setAdvSysTrace(Tran tran) throws Exception {
        tran.db.sink_node_adv_sys_trace = getNextSysTrace(tran);
    }

    /**
     * @return true iff node's draft capture is 'batch-upload';
     *         <code>false</code> otherwise.
     */
    public boolean hasBatchUploadDraftCapture() {
        // Value 3 of main_draft_capture is taken as batch-upload; -1 (no routes) is never
        // batch-upload.
        return (main_draft_capture == 3);
    }

    /**
     * @return the authorization capability set for this node
     */
    public final int getAuthCapability() throws Exception {
        // Asks the authorizer each time, so it throws NullPointerException if called before an
        // authorizer is configured.
        return authorizer.getAuthCapability();
    }

    /**
     * @return the authorizing institution ID code
     */
    public final String getAuthorizingInst() {
        return authorizing_inst_id_code;
    }

    /**
     * @return the name of the integrated account services issuer. Will return
     *         null if there is none configured
     */
    public final String getIssuerName() {
        return issuer_name;
    }

    /**
     * @return is configured to map ICC data to magstripe. <code>true</code> if
     *         configured, <code>false</code> otherwise.
     */
    public boolean shouldMapIccToMagstripe() {
        return should_map_icc_to_magstripe;
    }

    /**
     * @return The configured EMV scheme instance. null is returned if there is
     *         no EMV scheme conifgured for this sink node.
     */
    public AEmvScheme getEmvScheme() {
        return emv_scheme;
    }

    public Integer getExtendedRetentionPeriod() {
        return this.extended_retention_period;
    }

    public boolean isEmvAuthConfigured() {
        return emv_scheme != null;
    }

    /**
     * Set institution ID codes which are NODE specific fields in Tran.DBInfo
     * 
     * @param tran
     *            the Transaction
     * 
     */
    public void setTranInstIdCodes(Tran tran) {
        // if the forwarding inst is configured for the node, overwrite it.
        if (this.forwarding_inst_id_code != null) {
            tran.db.sink_node_forwarding_inst = this.forwarding_inst_id_code;
        } else {
            tran.db.sink_node_forwarding_inst = tran.db.forwarding_inst;
        }

        // set dcc acquiring inst
        /*
         * If belvidor.tranmgr.use_dcc_specific_mapped_ids and
         * tran.isAcceptedDCCOffer() then: Use the dcc offer's acquiring
         * institution id code if it is configured and adjust the mapped Card
         * Aceptor Term Id and Card Adceptor Id if they are configured in the
         * DCC Offer. Else: Perform normal mapped of the acquiring institution
         * id codes etc.
         */
        Integer participant_id = (tran.mem.participant_id == null) ? -1
                : tran.mem.participant_id;

        boolean shouldUseDCCSpecificMappedIds = ParticipantProperties.getAsBoolean(
                "belvidor.tranmgr.use_dcc_specific_mapped_ids", //$NON-NLS-1$
                SystemProperties.shouldUseDCCSpecificMappedIds(),
                participant_id);

        if (shouldUseDCCSpecificMappedIds && tran.isAcceptedDCCOffer()) {

            try {
                // Without structured request data, this returns with none of the sink-node mapping
                // fields set, including the acquirer. getAcquiringInst fills in the acquirer later
                // if it is still null.
                if (tran.db.structured_data_req == null)
                    return;

                // Extract structured data from raw message string
                StructuredData structured_data = tran.db.getStructuredDataReqInstance();

                // Get DCC payment information
                CurrencyConvInfo currency_conv_info = structured_data
                        .getCurrencyConvInfo();

                // Override mapped IDs if dcc specific information is set
                if (currency_conv_info != null) {
                    String dcc_acquirer_id = currency_conv_info.getDccAcqId();
                    String dcc_terminal_id = currency_conv_info.getDccTermId();
                    String dcc_card_acceptor_id = currency_conv_info
                            .getDccCardAccptrId();

                    if (dcc_acquirer_id != null)
                        tran.db.sink_node_acquiring_inst = dcc_acquirer_id;
                    else
                        tran.db.sink_node_acquiring_inst = tran.db.acquiring_inst;

                    if (dcc_terminal_id != null) {
                        // Pack.resize fits the id to the 8-character field. An id longer than 8
                        // characters is also kept whole in the extended field.
                        tran.db.sink_node_card_acceptor_term_id = Pack
                                .resize(dcc_terminal_id, 8, ' ', true);

                        // Populate extended_card_acceptor_term_id if DCC term
                        // id is greater than 8 chars
                        if (dcc_terminal_id.length() > 8)
                            tran.db.extended_card_acceptor_term_id = dcc_terminal_id;
                    } else
                        tran.db.sink_node_card_acceptor_term_id = tran.db.card_acceptor_term_id;

                    if (dcc_card_acceptor_id != null) {
                        // Same rule as the terminal id, with a width of 15 characters.
                        tran.db.sink_node_card_acceptor_id = Pack
                                .resize(dcc_card_acceptor_id, 15, ' ', true);

                        // Populate extended_card_acceptor_id also if DCC
                        // merchant id is greater than 15 chars
                        if (dcc_card_acceptor_id.length() > 15)
                            tran.db.extended_card_acceptor_id = dcc_card_acceptor_id;
                    } else
                        tran.db.sink_node_card_acceptor_id = tran.db.card_acceptor_id_code;
                }
            } catch (XFormatFailure e) {
                throw new XSoftwareFailure(e);
            }

        } else if (tran.mem.getOriginalTran() != null
                && reuse_mapping_on_linked_trans) {
            // Linked transactions - reuse the original transaction's mapping
            Tran original_tran = tran.mem.getOriginalTran();
            tran.db.sink_node_acquiring_inst = original_tran.db.sink_node_acquiring_inst;
            tran.db.sink_node_card_acceptor_id = original_tran.db.sink_node_card_acceptor_id;
            tran.db.sink_node_card_acceptor_term_id = original_tran.db.sink_node_card_acceptor_term_id;
            tran.db.extended_card_acceptor_id = original_tran.db.extended_card_acceptor_id;
            tran.db.extended_card_acceptor_term_id = original_tran.db.extended_card_acceptor_term_id;
            HashtableMessage mapped_tags = original_tran.db.sink_node_mapped_sd_tags;
            StructuredData original_struct_data = original_tran.db.getStructuredDataReqInstance();
            if (original_struct_data != null && mapped_tags != null) {
                StructuredData struct_data = tran.db.getStructuredDataReqInstance();
                if (struct_data == null) {
                    struct_data = new StructuredData();
                }
                // Looping through the original mapped tags. Copy the
                // corresponding
                // tags if they are not overwriting existing tags unless
                // configured
                // to overwrite
                Enumeration en_mapped_tags = mapped_tags.getTypeNames();
                while (en_mapped_tags.hasMoreElements()) {
                    String key = (String) en_mapped_tags.nextElement();
                    // if the tag is absent from the transaction or may be
                    // overwritten, then proceed with copying the tag
                    if (struct_data.get(key) == null ||
                            SystemProperties.shouldOverwriteSinkMappingSdTags()) {
                        struct_data.copyTypeWithMetaData(key, original_struct_data);
                    }
                }
                tran.db.structured_data_req = struct_data.toMsgString();
            }
        } else {
            // All six mapping steps use the same lookup result, so the sink fields come from one
            // consistent mapping.
            SinkNodeFieldMapperManager.ConfigData.MappedFields mapped_fields = sink_node_field_mapper
                    .getMappedFields(tran.db.card_acceptor_id_code,
                            tran.db.network_id_actual,
                            tran.db.card_acceptor_term_id,
                            tran.db.merchant_type, getPanEntryModeFromTran(tran));
            setAcquiringInstIdCode(tran, mapped_fields);
            setCardAcceptorTermId(tran, mapped_fields);
            setCardAcceptorIdCode(tran, mapped_fields);
            setExtendedCardAcceptorTermId(tran, mapped_fields);
            setExtendedCardAcceptorIdCode(tran, mapped_fields);
            setMappedSdTags(tran, mapped_fields);
        }
    }

    /**
     * Set the acquirer id in tran using the card acceptor id
     * 
     */
    private void setAcquiringInstIdCode(Tran tran,
            SinkNodeFieldMapperManager.ConfigData.MappedFields mapped_fields) {
        String configured_acqr_inst_id_code = mapped_fields
                .getAcquiringInstitutionIdCode();

        String source_msg_acqr_ins_id_code = tran.db.acquiring_inst;

        // perform acquiring id validation if required
        if (shouldPopulateValidateAcqrID()) {
            // When validation is on, a null source id keeps the configured id, which may also be
            // null. A mismatch is recorded and the source id wins.
            if (source_msg_acqr_ins_id_code != null
                    && !source_msg_acqr_ins_id_code
                            .equals(configured_acqr_inst_id_code)) {
                // Acquirer Institution Id Code mismatch. Log event and use
                // the id from the source message
                AEventRecord event_record = new AcquiringInstitutionIDCodeMismatch(
                        new String[] { source_msg_acqr_ins_id_code,
                                configured_acqr_inst_id_code });
                EventRecorder.recordEvent(event_record);
                configured_acqr_inst_id_code = source_msg_acqr_ins_id_code;
            }
        } else {
            // The configured or captured ID is used when configured or captured
            // is populated If not, the incoming acqr id is used to populate it.
            if (configured_acqr_inst_id_code == null) {
                configured_acqr_inst_id_code = source_msg_acqr_ins_id_code;
            }
        }

        // set it back in tran
        tran.db.sink_node_acquiring_inst = configured_acqr_inst_id_code;
    }

    /**
     * Set the acquirer id in tran using the card acceptor id
     * 
     * @param tran
     *            the transaction
     */
    private void setAcquiringInstIdCode(Tran tran) {
        // Same rules as the overload above. This one looks up the configured id itself and is used
        // when getAcquiringInst finds no id yet.
        String configured_acqr_inst_id_code = getConfiguredAcquiringInstIdCode(
                tran);

        String source_msg_acqr_ins_id_code = tran.db.acquiring_inst;

        // Perform acquiring ID validation if required
        if (shouldPopulateValidateAcqrID()) {
            if (source_msg_acqr_ins_id_code != null
                    && !source_msg_acqr_ins_id_code
                            .equals(configured_acqr_inst_id_code)) {
                // Acquirer Institution Id Code mismatch. Log event and use
                // the id from the source message
                AEventRecord event_record = new AcquiringInstitutionIDCodeMismatch(
                        new String[] { source_msg_acqr_ins_id_code,
                                configured_acqr_inst_id_code });
                EventRecorder.recordEvent(event_record);
                configured_acqr_inst_id_code = source_msg_acqr_ins_id_code;
            }
        } else {
            // The configured or captured ID is used when configured or captured
            // is populated If not, the incoming acqr id is used to populate it.
            if (configured_acqr_inst_id_code == null) {
                configured_acqr_inst_id_code = source_msg_acqr_ins_id_code;
            }
        }

        // set it back in tran
        tran.db.sink_node_acquiring_inst = configured_acqr_inst_id_code;
    }

    /**
     * Set the Card Acceptor Identification code transaction
     * 
     * @param tran
     *            the transaction
     */
    protected void setCardAcceptorIdCode(Tran tran, SinkNodeFieldMapperManager.ConfigData.MappedFields mapped_fields) {
        if (mapped_fields.getMappedCardAcceptorIdCode() != null)
            tran.db.sink_node_card_acceptor_id = Pack.resize(mapped_fields.getMappedCardAcceptorIdCode(),
                    15, ' ', true);
        else
            tran.db.sink_node_card_acceptor_id = tran.db.card_acceptor_id_code;
    }

    /**
     * Set the Card Acceptor Terminal Id in transaction
     * 
     * @param tran
     *            the transaction
     */
    protected void setCardAcceptorTermId(Tran tran, SinkNodeFieldMapperManager.ConfigData.MappedFields mapped_fields) {
        if (mapped_fields.getMappedTerminalId() != null)
            tran.db.sink_node_card_acceptor_term_id = Pack.resize(
                    mapped_fields.getMappedTerminalId(),
                    8, ' ', true);
        else
            tran.db.sink_node_card_acceptor_term_id = tran.db.card_acceptor_term_id;
    }

    /**
     * Set extended Card Acceptor Identification code transaction
     * 
     * @param tran
     *            the transaction
     */
    protected void setExtendedCardAcceptorIdCode(
            Tran tran, SinkNodeFieldMapperManager.ConfigData.MappedFields mapped_fields) {
        String mapped_card_acceptor_id = mapped_fields
                .getMappedCardAcceptorIdCode();
        // The extended field is only written, never cleared, so a value set earlier stays when the
        // mapped id is short.
        if (mapped_card_acceptor_id != null
                && (mapped_card_acceptor_id.length() > 15)) {
            tran.db.extended_card_acceptor_id = mapped_card_acceptor_id;
        }
    }

    /**
     * 
     * Set extended Card Acceptor Terminal Id in transaction
     * 
     * @param tran
     *            the transaction
     */
    protected void setExtendedCardAcceptorTermId(
            Tran tran, SinkNodeFieldMapperManager.ConfigData.MappedFields mapped_fields) {
        String mapped_terminal_id = mapped_fields.getMappedTerminalId();
        if (mapped_terminal_id != null
                && (mapped_terminal_id.length() > 8)) {
            tran.db.extended_card_acceptor_term_id = mapped_terminal_id;
        }
    }

    /**
     * Set the authorizing institution id as configured for this node
     * 
     * @param tran
     *            the transaction
     * 
     */
    public final void setAuthorizingInstIdCode(Tran tran) {
        tran.db.authorizing_inst = authorizing_inst_id_code;
    }

    /**
     * Sets the tran.db.sink_node_mapped_sd_tags.
     * 
     * @param tran
     *            the Transaction
     * 
     */
    protected void setMappedSdTags(
            Tran tran, SinkNodeFieldMapperManager.ConfigData.MappedFields mapped_fields) {
        Map<String, String> mapped_structured_data = null;
        mapped_structured_data = mapped_fields.getMappedSdTags();

        if (mapped_structured_data != null) {
            StructuredData struct_data = tran.db
                    .getStructuredDataReqInstance();
            if (struct_data == null) {
                struct_data = new StructuredData();
            }

            HashtableMessage mapped_tags = tran.db.sink_node_mapped_sd_tags;
            if (mapped_tags == null) {
                mapped_tags = new HashtableMessage();
            }
            Iterator<String> i = mapped_structured_data.keySet().iterator();
            while (i.hasNext()) {
                String key = i.next();
                // With overwriting off, existing tags are recorded as NOT_OVERWRITTEN ("0") and
                // left alone. New or replaced tags are recorded as OVERWRITTEN ("1").
                if (struct_data.get(key) != null
                        && !SystemProperties.shouldOverwriteSinkMappingSdTags()) {
                    // Existing tag overwriting restricted. Not-overwritten
                    mapped_tags.put(key,
                            SinkMappingSdTags.NOT_OVERWRITTEN);
                    continue;
                }
                struct_data.put(key, mapped_structured_data.get(key));
                // Overwritten or is a Newly added tag
                mapped_tags.put(key, SinkMappingSdTags.OVERWRITTEN);
            }
            // structured_data_req is rewritten even when every tag was skipped.
            tran.db.structured_data_req = struct_data.toMsgString();
            tran.db.sink_node_mapped_sd_tags = mapped_tags;
        }
    }

    /**
     * Sets the authorizer in tran.mem.authorizer.
     * 
     * @param tran
     *            the Transaction
     */
    public final void setAuthorizer(Tran tran) {
        tran.mem.authorizer = authorizer;
    }

    /**
     * Gets the instance of the authorizer for this sink node.
     * 
     * @return AAuthorizer instance
     */
    final AAuthorizer getAuthorizer() {
        return authorizer;
    }

    /**
     * @return the name of the CVV key
     */
    public final String getCvvKeyName() {
        return this.cvv_key_name;
    }

    /**
     * @return DesKvc instance created from the CVV key's name
     */
    public final DesKvc getCvvKey() throws Exception {
        if (cvv_key == null && crypto_config_error_exception != null)
            throw crypto_config_error_exception;

        return cvv_key;
    }

    /**
     * @return a boolean to indicate whether or not the configured acquiring
     *         institution Id code must be validated against the source message.
     */
    public final boolean shouldPopulateValidateAcqrID() {
        return populate_validate_acquirer_id;
    }

    /**
     * @return the pin processing set for this sink
     */
    public final int getPinProcessingType() {
        return pin_processing;
    }

    /**
     * @return the pin verification method set for this sink
     */
    public final int getPinVerificationMethod() {
        return pin_verify_method;
    }

    /**
     * @return the store-and-forward transmit limit set for this sink-node
     */
    @Override
    public int getSfwdTransmitLimit() {
        return sfwd_transmit_limit;
    }

    /**
     * @return the transmit limit set for this sink-node
     */
    public final int getTransmitLimit() {
        return transmit_limit;
    }

    /**
     * @return card info processing value
     */
    public final int getCardProcessing() {
        return card_info_processing;
    }

    /**
     * Get the configured acquiring institution id code.
     * 
     * @param tran
     *            the transaction
     * @return the configured acquiring institution id code. <code>null</code>
     *         if one cannot be configured.
     */
    private String getConfiguredAcquiringInstIdCode(Tran tran) {
        String acquiring_inst_id_code = sink_node_field_mapper
                .getAcquiringInstitutionIdCode(tran.db.card_acceptor_id_code,
                        tran.db.network_id_actual,
                        tran.db.card_acceptor_term_id,
                        tran.db.merchant_type, getPanEntryModeFromTran(tran));

        return acquiring_inst_id_code;
    }

    /**
     * @return Sink node type: Authorization or external processing
     */
    public final ESinkNodeType getType() {
        return sink_node_type;
    }

    /**
     * @return the DCC bin list group for this sink-node.
     */
    public final String getDCCBinListGroup() {
        return this.dcc_bin_list_group;
    }

    /**
     * @return external processing object
     */
    public final EExternalProcessingType getExternalProcessingType() {
        return external_processing_type;
    }

    /**
     * Get the timeout period, in ms, for recon advices sent to this node
     * 
     * @return the timeout period, in ms, for advices sent to this node.
     */
    @Override
    public final int getTimeoutPeriodReconAdvice() {
        return this.timeout_period_recon_advice;
    }

    /**
     * Get the retry limit for recon advices sent to this node.
     * 
     * @return the retry limit for recon advices sent to this node.
     */
    @Override
    public final int getReconAdviceTransmitLimit() {
        return this.recon_advice_transmit_limit;
    }

    /**
     * Returns true iff the Sink Node instance is an Acquirer.
     * 
     * @return <code>true</code> iff the service is acquirer services;
     *         <code>false</code> otherwise.
     */
    public final boolean isAcquirer() {
        return authorizer_type == AuthorizerType.ACQUIRER;
    }

    /**
     * Returns true iff the Sink Node instance is an Issuer.
     * 
     * @return <code>true</code> iff the service is Issuer services;
     *         <code>false</code> otherwise.
     */
    public final boolean isIssuer() {
        return authorizer_type == AuthorizerType.ISSUER;
    }

    /**
     * Returns <code>true</code> iff the Sink Node instance is a Check
     * Processor.
     * 
     * @return <code>true</code> iff the sink node is a check-processor;
     *         <code>false</code> otherwise.
     */
    public final boolean isCheckProcessor() {
        return this.authorizer_type == AuthorizerType.CHECK_PROCESSOR;
    }

    /**
     * @return authorizer_type for this sinknode
     */
    public final int getAuthorizerType() {
        return authorizer_type;
    }

    /**
     * check whether this sinknode is connected and available for sending a
     * message.
     * 
     * @return <code>true</code> iff the Sink Node is available;
     *         <code>false</code> otherwise.
     * @throws Exception
     */
    public final boolean isAvailable(Tran tran) throws Exception {
        // Order matters: a disconnected node is never available, and a node that does not flush
        // store-and-forward ignores its queue.
        if (!isConnected())
            return false;

        // SAF is disabled
        if (!flush_store_forward)
            return true;

        if (tran.mem.sfwd_queue.isEmpty())
            return true;

        // node-level reconciliation: can't send new transactions
        // just yet
        if (getReconGranularity() == 3)
            return false;

        // not available while the tran is reserved or has a terminal slot on
        // the store-and-forward queue
        return !(tran.mem.sfwd_queue.isTranReserved(tran) || tran.mem.sfwd_queue.hasTerminalSlot(tran));
    }

    /**
     * @return <code>true</code> is service is the default issuer.
     *         <code>false</code> is not.
     */
    public final boolean isDefaultIssuer() {
        return this.is_default_iss_node;
    }

    /**
     * @return <code>true</code> if PIN code is on file;
     *         <code>false</code> otherwise.
     */
    public final boolean isPinCodeOnFile() {
        return this.pin_code_on_file;
    }

    /**
     * @return <code>true</code> if node is configured to notify declined and
     *         zero value transactions; <code>false</code> otherwise.
     */
    public final boolean shouldAdviseDeclinedOrZeroValueTrans() {
        return this.advise_declined_or_zero_value_trans;
    }

    /**
     * @return <code>true</code> if node is configured to notify declined EMV
     *         transactions; <code>false</code> otherwise.
     */
    public final boolean shouldAdviseDeclinedOrZeroValueEMVTrans() {
        return this.advise_declined_or_zero_value_emv_trans;
    }

    /**
     * @return <code>true</code> if inquiry transactions must trigger
     *         transaction delivery notifications. <code>false</code> otherwise.
     */
    public final boolean shouldAdviseInquiryTrans() {
        return this.advise_inquiry_trans;
    }

    /**
     * @return <code>true</code> if node is configured to allocate system
     *         trace/audit numbers <code>false</code> otherwise.
     */
    public final boolean shouldAllocSysTrace() {
        return this.allocate_sys_trace_audit_no;
    }

    /**
     * @return <code>true</code> iff the node configuration is to allow manual
     *         recon on demand
     */
    public final boolean shouldAllowReconOnDemand() {
        return this.allow_recon_on_demand;
    }

    /**
     * @return <code>true</code> iff the node configuration is to always send
     *         failure and decline reversal messages
     */
    public final boolean alwaysSendFailureAndDeclineReversalMsgs() {
        return this.always_send_fail_decl_rev_msg;
    }

    /**
     * Should pass message to source node.
     * 
     * @return <code>true</code> if the message must be send to the source node;
     *         <code>false</code> otherwise.
     */
    public boolean shouldRouteToSource() {
        return should_route_to_source;
    }

    public boolean disableTrack2CrossValidation() {
        return this.disable_track2_cross_validation;
    }

    /**
     * Must the message be converted if there is a currency difference.
     * 
     * @return <code>true</code> if message must be converted;
     *         <code>false</code> otherwise.
     */
    @Override
    boolean shouldConvertCurrency() {
        // Only internally authorised FULL issuers convert currency here. A FULL issuer that can
        // connect to the real issuer falls through to the base rule.
        if (this.isIssuer()
                && this.authorization_capability == AuthCapability.FULL
                && !this.shouldNotifyForFullAuth()) {
            // fully authorized internally, not by a connected issuer
            return true;
        } else if (this.isCheckProcessor()
                && this.authorization_capability == AuthCapability.FULL) {
            return true;
        } else
            return super.shouldConvertCurrency();
    }

    /**
     * @return <code>true</code> if the sink-node must decline hot-card
     *         transactions.
     */
    public final boolean shouldDeclineHotcards() {
        return this.decline_hotcards;
    }

    /**
     * @return <code>true</code> if the sink-node must decline referred/challeged
     *         transactions.
     */
    public final boolean shouldDeclineReferredTrans() {
        return decline_referred_trans;
    }

    /**
     * @return <code>true</code> if the sink-node must decline transactions when
     *         risk analysis results are not returned.
     */
    public final boolean shouldDeclineOnAbsentRiskAnalysisResults() {
        return decline_error_timeout_trans;
    }

    /**
     * @return <code>true</code> if the sink-node must decline transactions if
     *         the AVS code is invalid.
     */
    public final boolean shouldDeclineInvalidAVS() {
        return should_decline_invalid_AVS;
    }

    /**
     * @return <code>true</code> if the sink-node must decline transactions if
     *         the CVV2 code is invalid.
     */
    public final boolean shouldDeclineInvalidCVV2() {
        return should_decline_invalid_CVV2;
    }

    /**
     * @return <code>true</code> if the sink-node must decline reversals for
     *         cancelled transactions.
     */
    public final boolean shouldDeclineRevForCancelledTrans() {
        return decline_rev_cancelled_trans;
    }

    /**
     * @return <code>true</code> if the sink-node must decline reversals for
     *         transactions that occurred in a closed batch.
     */
    public final boolean shouldDeclineRevForTransInClosedBatch() {
        return decline_rev_closed_batch_trans;
    }

    /**
     * @return the flush store-and-forward setting of this sink-node.
     */
    public final boolean shouldFlushStoreAndForward() {
        return this.flush_store_forward;
    }

    /**
     * Should the issuer account related info be processed.
     * 
     * @return <code>true</code> when the node is configured to process issuer
     *         account data; <code>false</code> otherwise.
     */
    public boolean shouldProcessIssuerAccountInfo() {
        if (this.isAcquirer()) {
            return false;
        } else if (this.isIssuer()) {
            return this.card_info_processing == CardProcessing.FULL
                    || this.authorization_capability == AuthCapability.FULL;
        } else if (this.isCheckProcessor()) {
            throw new XSoftwareFailure(
                    "Method not supported for a Check Processor sink node");
        } else {
            throw new XSoftwareFailure(
                    "Unrecognised acquirer [" + authorizer_type + "]");
        }
    }

    /**
     * @return <code>true</code> if account info should be validated with the
     *         issuer; <code>false</code> otherwise.
     */
    public boolean shouldValidateIssuerAccountInfo() {
        if (this.isAcquirer()) {
            return false;
        } else if (this.isIssuer()) {
            return this.card_info_processing == CardProcessing.VALIDATION_ONLY
                    || this.card_info_processing == CardProcessing.FULL
                    || this.authorization_capability == AuthCapability.FULL;
        } else if (this.isCheckProcessor()) {
            throw new XSoftwareFailure(
                    "Method not supported for a Check Processor sink node");
        } else {
            throw new XSoftwareFailure(
                    "Unrecognised acquirer [" + authorizer_type + "]");
        }
    }

    /**
     * @return <code>true</code> if the sink-node shoud notify the acquirer of
     *         any file update
     */
    public final boolean shouldNotifyAcquirerFileUpdate() {
        return this.notify_acq_file_update;
    }

    /**
     * @return <code>true</code> if the sink-node must notify early for advices
     */
    public final boolean shouldNotifyEarlyForAdvices() {
        return this.notify_early_for_advices;
    }

    /*
     * Should this sink node notify for declined advices.
     * 
     * @return {@code true} if the node is configured to notify for aborted
     * advices. {@code false} otherwise.
     */
    public final boolean shouldNotifyForDeclinedAdvices() {
        return this.notify_for_aborted_advices;
    }

    /*
     * Check whether completed notifications can be repeated.
     * 
     * @return {@code true} unless the node is configured not to repeat
     * completed notifications.
     */
    public final boolean shouldSendRepeatNotifications() {
        return !this.do_not_repeat_completed_notifications;
    }

    /*
     * Whether safq messages may be delivered out-of-order.
     * 
     * @return {@code true} if out-of-order delivery is configured.
     */
    @Override
    public boolean allowOutOfOrderSafDelivery() {
        return allow_out_of_order_safq_delivery;
    }

    /*
     * Whether use settlement currency for partial transaction approval or not
     */
    public boolean useSettlementCurrencyForPartialApproval() {
        return use_settle_curr_for_partial_app;
    }

    /**
     * @return <code>true</code> iff node is configured to notify pin failure
     */
    public final boolean shouldNotifyPinFailure() {
        return this.notify_pin_failure;
    }

    /**
     * Should forward all incoming financial transactions messages to the
     * issuer.
     * 
     * @return true when the authorisation capability is FULL and the issuer can
     *         be connected to
     */
    public boolean shouldNotifyForFullAuth() {
        return this.authorization_capability == AuthCapability.FULL
                && this.can_connect_to_issuer;
    }

    /*
     * Whether to reverse incomplete or timed-out transactions
     */
    @Override
    public boolean shouldReverseInflightTrans() {
        return !dont_reverse_inflight_trans;
    }

    @Override
    public boolean shouldReverseDeclinedTrans() {
        return !dont_reverse_declined_trans;
    }

    public boolean shouldReverseLateOnlineResponses() {
        return reverse_late_online_responses;
    }

    @Override
    public boolean shouldReverseOnTimeout() {
        return reverse_on_timeout;
    }

    /**
     * Should the TM desensitize certain data fields like Track 1, Track 2,
     * Track 3 and Pin block. The PCI compliance license can override this.
     * 
     * @return <code>true</code> if the TM is configured to desensitize data;
     *         <code>false</code> otherwise.
     */
    public boolean shouldDesensitizeData() {
        // The PCI licence can only switch desensitising on, never off.
        if (!desensitize_data &&
                LicenseInspector.doesLicenseEnforcePCICompliance())
            return true;
        return desensitize_data;
    }

    /**
     * Should the issuer card info be validated.
     * 
     * @return <code>true</code> if Should be validated; <code>false</code>
     *         otherwise.
     */
    public boolean shouldValidateIssuerCardInfo() {
        if (this.isAcquirer())
            return false;
        else if (this.isIssuer())
            return this.card_info_processing == CardProcessing.VALIDATION_ONLY
                    || this.card_info_processing == CardProcessing.FULL
                    || this.authorization_capability == AuthCapability.FULL;
        else if (this.isCheckProcessor())
            throw new XSoftwareFailure(
                    "Method not supported for a Check Processor sink node");
        else
            throw new XSoftwareFailure(
                    "Unrecognised acquirer [" + authorizer_type + "]");
    }

    /*
     * Should this message be dead-ended, provided its not for a control node.
     * The structured data of the message must mark it as dead-end.
     * 
     * @return true iff message should be dead ended.
     * 
     * @throws XBelvidor
     */
    @Override
    boolean shouldDeadEndMessage(Tran tran, TranmgrMsg msg)
            throws XBelvidor {
        // A control node or a missing tran is never dead-ended. Errors while reading structured
        // data also count as not dead-ended.
        if (tran == null || tran.isControlNode(getNodeName()))
            return false;

        try {
            StructuredData structured_data = msg.getStructuredData();
            if (structured_data == null)
                return false;
            else
                return structured_data.isDeadEndMessage();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @return true iff the node should connect to the remote entity
     */
    @Override
    protected boolean shouldConnectToRemote() {
        if (this.isIssuer()) {
            // A DummyPosbal or unnamed issuer only connects when it does not fully authorise
            // itself. Other issuers connect if an address was configured.
            if (this.issuer_name == null
                    || this.issuer_name.equals("DummyPosbal"))
                return this.authorization_capability != AuthCapability.FULL;

            return this.can_connect_to_issuer;
        } else if (this.isCheckProcessor())
            return this.authorization_capability != AuthCapability.FULL;
        else
            return super.shouldConnectToRemote();
    }

    public boolean shouldAllowOrphanedReversals() {
        return this.allow_orphaned_reversals;
    }

    public boolean shouldAllowStandinForBudgetTransactions() {
        return this.allow_standin_for_budget_transactions;
    }

    public boolean shouldAutoReverseAuthorizationOverage() {
        return this.auto_rev_auth_overage;
    }

    public final boolean shouldSendServerIDInSwitchKey() {
        return send_server_id_in_switch_key;
    }

    /**
     * @return a boolean to indicate whether or not the system must update card
     *         acceptor name/locations in the DB from issuer responses.
     */
    public final boolean shouldUpdateCardAcceptorNameLocFromResponses() {
        return update_ca_name_loc_from_rsps;
    }

    /**
     * Get the acquirer institution ID for the transaction mapped for this.
     * 
     * @param tran
     *            the transaction.
     * @return the mapped acquirer
     */
    String getMappedAquiringInstId(Tran tran) {
        String acquiring_inst_id = sink_node_field_mapper
                .getAcquiringInstitutionIdCode(tran.db.card_acceptor_id_code,
                        tran.db.network_id_actual,
                        tran.db.card_acceptor_term_id,
                        tran.db.merchant_type, getPanEntryModeFromTran(tran));
        return acquiring_inst_id;
    }

    /**
     * Get the card acceptor id code for the transaction as mapped by this sink.
     * 
     * @param tran
     *            the transaction
     * @return the card acceptor id code mapped by this sink, or the
     *         transaction's card acceptor if not mapped.
     */
    String getMappedCardAcceptorId(Tran tran) {
        String card_acceptor_id_code = sink_node_field_mapper
                .getMappedCardAcceptorIdCode(tran.db.card_acceptor_id_code,
                        tran.db.network_id_actual,
                        tran.db.card_acceptor_term_id,
                        tran.db.merchant_type, getPanEntryModeFromTran(tran));

        if (card_acceptor_id_code == null)
            return getCardAcceptor(tran);
        else
            return card_acceptor_id_code;
    }

    /**
     * Get the terminal id code for the transaction as mapped by this sink.
     * 
     * @param tran
     *            the transaction
     * @return the terminal id code mapped by this sink, or the transaction's
     *         terminal id if not mapped.
     */
    String getMappedTerminalId(Tran tran) {
        String card_acceptor_terminal_id_code = sink_node_field_mapper
                .getMappedTerminalId(tran.db.card_acceptor_id_code,
                        tran.db.network_id_actual,
                        tran.db.card_acceptor_term_id, tran.db.merchant_type,
                        getPanEntryModeFromTran(tran));

        if (card_acceptor_terminal_id_code == null)
            return getTerminalId(tran);
        else
            return card_acceptor_terminal_id_code;
    }

    /**
     * @see Node#getAcquiringInst(Tran)
     */
    @Override
    protected String getAcquiringInst(Tran tran) {
        // The acquirer mapping is filled in lazily and cached on the tran, so later calls return
        // the stored value even if the mapping has since changed.
        if (tran.db.sink_node_acquiring_inst == null)
            setAcquiringInstIdCode(tran);

        return tran.db.sink_node_acquiring_inst;
    }

    /**
     * @see Node#getCardAcceptor(Tran)
     */
    @Override
    protected String getCardAcceptor(Tran tran) {
        if (tran.db.sink_node_card_acceptor_id != null)
            return tran.db.sink_node_card_acceptor_id;

        return tran.db.card_acceptor_id_code;
    }

    /**
     * @see Node#getTerminalId(Tran)
     */
    @Override
    protected String getTerminalId(Tran tran) {
        if (tran.db.sink_node_card_acceptor_term_id != null)
            return tran.db.sink_node_card_acceptor_term_id;
        return tran.db.card_acceptor_term_id;
    }

    /**
     * @see Node#setReconEntityInfo(Tran, TranmgrMsg)
     */
    @Override
    void setReconEntityInfo(Tran tran, TranmgrMsg msg) throws Exception {
        if (tran.mem.sink_node == null)
            return; // no sink node activity for this tran

        // Sink-node message types mean the transaction is entering through this node, so it is
        // settled as a source. All others are settled on the sink side.
        if (Iso8583.MsgType.isSinkNodeMsgType(tran.db.msg_type))
            setReconEntityInfoSourceNode(tran, msg);
        else
            setReconEntityInfoSinkNode(tran);
    }

    /**
     * Set reconciliation information for this <code>Tran</code> when it has
     * left the source node.
     * 
     * @param tran
     * @throws Exception
     */
    private void setReconEntityInfoSinkNode(Tran tran) throws Exception {
        ReconEntity recon_entity = getReconEntity(tran, null);
        tran.db.sink_node_settlement_entity = recon_entity.getId();
        Batch batch = null;

        // source node date_settlement to be used for batch
        if (useSourceBusinessDate()) {
            if (tran.mem.source_node == null) {
                batch = recon_entity.getCurrentBatchIfOpen();
                if (batch == null) {
                    batch = recon_entity.createBatch();
                }
                // Without a source node there is no source settlement date to follow, so the
                // current batch (created if needed) is used.
                tran.db.sink_node_date_settlement = batch
                        .getSettlementDateAsString();
            } else {
                Timestamp source_node_batch_settlement_date;
                String source_node_date_settlement;

                // Get timestamp and string representation from tran db unless
                // its a timeout reversal
                StructuredData struct_data = tran.db
                        .getStructuredDataReqInstance();
                // TM timeout reversals take the source node's current batch, not the stored source
                // date.
                if (struct_data != null
                        && struct_data.isTmTimeoutRev()) {
                    // get timestamp and date_settlement from the source
                    // node's current batch

                    ReconEntity src_recon_entity = tran.mem.source_node.getReconEntity(tran, null);
                    Batch source_recon_entity_batch = src_recon_entity
                            .getCurrentBatchIfOpen();

                    if (source_recon_entity_batch == null) {
                        source_recon_entity_batch = src_recon_entity
                                .createBatch();
                    }

                    source_node_batch_settlement_date = source_recon_entity_batch
                            .getSettlementDateAsTimestamp();
                    source_node_date_settlement = source_recon_entity_batch
                            .getSettlementDateAsString();
                } else {
                    // get timestamp and date_settlement
                    // from tran db
                    source_node_batch_settlement_date = tran.db.source_node_batch_settlement_date;
                    source_node_date_settlement = tran.db.source_node_date_settlement;
                }

                // look up the batch for the source node's settlement date
                batch = recon_entity.getBatchByDateSettlement(
                        new DateTime(source_node_batch_settlement_date)
                                .get("MMdd"));
                // the batch retrieved cannot be closed
                if (batch.isClosed())
                    throw new XSoftwareFailure("ReconEntity"
                            + ".getBatchByDateSettlement(String) has "
                            + "returned a closed batch. It is not"
                            + " possible to assign a transaction to a closed batch.");
                tran.db.sink_node_date_settlement = source_node_date_settlement;
            }
        } else {
            // use TM business date
            batch = recon_entity.getCurrentBatchIfOpen();
            if (batch == null) {
                batch = recon_entity.createBatch();
            }
            tran.db.sink_node_date_settlement = batch
                    .getSettlementDateAsString();

            // Reconciliation ID
            Long reconciliation_id = batch.getReconciliationID();
            if (reconciliation_id != null) {
                tran.db.sink_node_recon_id = reconciliation_id
                        .toString();
            }

            // Cyclic Schedule info
            if (tran.mem.sink_node != null) {
                if (tran.mem.sink_node.useCyclicSchedule()) {
                    // additional totals category from the configured batch
                    // total flags
                    int batch_flags = tran.mem.sink_node
                            .getBatchTotalFlags();
                    String terminal_group = null;
                    String card_app_profile = null;
                    String currency = null;

                    if ((batch_flags & AddTotalsCatOptions.CURRENCY) == AddTotalsCatOptions.CURRENCY) {
                        currency = tran.db.currency_code_tran;
                    }
                    if ((batch_flags & AddTotalsCatOptions.CARD_APP_PROFILE) == AddTotalsCatOptions.CARD_APP_PROFILE) {
                        card_app_profile = tran.db.card_application_profile;
                    }
                    if ((batch_flags & AddTotalsCatOptions.TERMINAL_GROUP) == AddTotalsCatOptions.TERMINAL_GROUP) {
                        // reversals use the original transaction's terminal
                        // group
                        if (tran.db.msg_class == 4
                                && tran.mem.getOriginalTran() != null)
                            terminal_group = tran.mem.getOriginalTran().db.card_acceptor_terminal_group_id;
                        else
                            terminal_group = tran.db.card_acceptor_terminal_group_id;
                    }

                    tran.db.sink_node_additional_totals_category_id = Config.additional_totals_category_manager
                            .getCategoryId(terminal_group, card_app_profile,
                                    currency);
                }
            }
        }

        tran.db.sink_node_batch = batch.getNr();
        tran.db.sink_node_batch_settlement_date = batch
                .getSettlementDateAsTimestamp();
        // Always flagged as an exception here. updateReconEntityInfoSinkNode recomputes the flag
        // against the current batch.
        tran.db.sink_node_batch_exception = true;

        // set the currency code for the corresponding tran
        tran.db.sink_node_currency_code = tran.mem.sink_node.getCurrencyCode(tran);

    }

    /**
     * Set reconciliation information for this <code>Tran</code> as it enters it,
     * by the source node.
     * 
     * @param tran
     * @param msg
     * @throws Exception
     */
    private void setReconEntityInfoSourceNode(Tran tran,
            TranmgrMsg msg) throws Exception {
        ReconEntity recon_entity = getReconEntity(tran, msg);
        String date_settlement_in_msg = null;
        if (msg != null) {
            // date settlement (field 15) from the message
            date_settlement_in_msg = msg.getField(15);
        }

        Batch batch = null;
        if (useExternalBusinessDate()
                && (date_settlement_in_msg != null)) {
            // use the date settlement from the message
            batch = recon_entity
                    .getBatchByDateSettlement(date_settlement_in_msg);
            // the batch retrieved cannot be closed
            if (batch.isClosed())
                throw new XSoftwareFailure("ReconEntity.getBatchByDateSettlement(String) has "
                        + "returned a closed batch. It is not possible to assign a transaction to a closed batch.");
            tran.db.source_node_date_settlement = date_settlement_in_msg;
        } else {
            // use the current batch
            batch = recon_entity.getCurrentBatchIfOpen();
            if (batch == null) {
                batch = recon_entity.createBatch();
            }
            tran.db.source_node_date_settlement = batch
                    .getSettlementDateAsString();
        }

        tran.db.source_node_settlement_entity = recon_entity.getId();
        tran.db.source_node_batch = batch.getNr();
        tran.db.source_node_batch_settlement_date = batch
                .getSettlementDateAsTimestamp();
        tran.db.source_node_batch_exception = true;
    }

    /**
     * Reset the reconciliation information for the tran.
     * 
     * @param tran
     *            the tran to set the reconentity info for
     * @throws Exception
     *             thrown if there is a problem obtaining the reconciliation
     *             entity or the batch number
     */
    @Override
    void updateReconEntityInfo(Tran tran, TranmgrMsg msg) throws Exception {
        if (Iso8583.MsgType.isSinkNodeMsgType(tran.db.msg_type))
            updateReconEntityInfoSourceNode(tran);
        else
            updateReconEntityInfoSinkNode(tran, msg);
    }

    /**
     * Refresh the recon entity information for a transaction being forwarded to
     * sink node.
     * 
     * @param tran
     *            the transaction to process
     * @param msg
     *            the {@link TranmgrMsg}
     * @throws Exception
     *             thrown on error
     */
    private void updateReconEntityInfoSinkNode(Tran tran,
            TranmgrMsg msg) throws Exception {
        ReconEntity recon_entity = getReconEntity(tran, msg);
        String date_settlement_in_msg = null;
        if (msg != null) {
            // date settlement (field 15) from the message
            date_settlement_in_msg = msg.getField(15);
        }

        Batch batch = null;
        if (useExternalBusinessDate()
                && (date_settlement_in_msg != null)) {

            // use the date settlement from the message
            batch = recon_entity
                    .getBatchByDateSettlement(date_settlement_in_msg);
            // the batch retrieved cannot be closed
            if (batch.isClosed())
                throw new XSoftwareFailure("ReconEntity.getBatchByDateSettlement(String) has "
                        + "returned a closed batch. It is not possible to assign a transaction to a closed batch.");
            tran.db.sink_node_batch = batch.getNr();
            tran.db.sink_node_date_settlement = date_settlement_in_msg;
            tran.db.sink_node_batch_settlement_date = batch
                    .getSettlementDateAsTimestamp();
        }

        // Set whether or not the batch was replaced above: true whenever the tran's batch is not
        // the recon entity's current batch.
        tran.db.sink_node_batch_exception = recon_entity.getCurrentBatchNr() != tran.db.sink_node_batch;
    }

    /**
     * Refresh the recon entity information for a transaction moving into the
     * source node to be processed.
     * 
     * @param tran
     *            the transaction to process
     * @throws Exception
     *             thrown on error
     */
    private void updateReconEntityInfoSourceNode(Tran tran) throws Exception {
        // batch exception when the tran is not in the current batch
        ReconEntity recon_entity = getReconEntity(tran, null);
        tran.db.source_node_batch_exception = recon_entity.getCurrentBatchNr() != tran.db.source_node_batch;
    }

    void validateSinkFieldsForRecon(Tran tran,
            TranmgrMsg msg) throws XTmDeclineTran {
        // Validate the source and sink completion indicator combination
        if (tran.db.draft_capture == 0
                && (tran.mem.source_node
                        .getCompletionIndicator() == 2
                        && tran.mem.sink_node
                                .getCompletionIndicator() != 2
                        || tran.mem.sink_node
                                .getCompletionIndicator() == 0
                                && tran.mem.source_node
                                        .getCompletionIndicator() != 0)) {
            String[] detail = {
                    Node.ReconGranularity
                            .getString(tran.mem.source_node
                                    .getReconGranularity()),
                    Node.CmpInd
                            .getString(tran.mem.source_node
                                    .getCompletionIndicator()),
                    Node.ReconGranularity
                            .getString(tran.mem.sink_node
                                    .getReconGranularity()),
                    Node.CmpInd
                            .getString(tran.mem.sink_node
                                    .getCompletionIndicator()) };
            throw new XTmDeclineTran(tran, "92",
                    TranmgrInvalidRouteConfiguration.class, detail);
        }

        // Validate recon granularity fields
        int g = tran.mem.sink_node.getReconGranularity();
        // Granularity 0 needs fields 41 and 42, 1 needs field 42, 2 needs an acquirer id, and 3
        // needs nothing.
        switch (g) {
        case 0:
            if (tran.db.card_acceptor_term_id == null)
                throw new XTmRoutingFieldNotPresent(tran, 41);
            if (tran.db.card_acceptor_id_code == null)
                throw new XTmRoutingFieldNotPresent(tran, 42);
            break;
        case 1:
            if (tran.db.card_acceptor_id_code == null)
                throw new XTmRoutingFieldNotPresent(tran, 42);
            break;
        case 2:
            if (tran.mem.sink_node
                    .getAcquiringInst(tran) == null)
                throw new XTmReconGranularityNoAcquirerId(
                        tran, tran.mem.sink_node
                                .getNodeName());
            break;
        case 3:
            // there is no granularity when it is only node level
            break;
        default:
            throw new XSoftwareFailure(
                    "Invalid recon"
                            + "granularity for tran "
                            + tran.db.tran_nr);
        }
    }

    /**
     * Stops the timer to clear PIN velocity data.
     * 
     */
    private synchronized void stopPinVelocityClearTimer() {
        if (pin_clear_timer != null) {
            pin_clear_timer.stop();
            pin_clear_timer = null;
        }
    }

    /**
     * Starts the timer to clear PIN velocity data.
     * 
     */
    private synchronized void startPinVelocityClearTimer() {
        // Acquirers keep no PIN velocity timer.
        if (isAcquirer())
            return;

        // kill old timer
        stopPinVelocityClearTimer();

        int hour_of_expire;
        int minute_of_expire;
        int second_of_expire;

        // expire at midnight if not set
        if (pin_clear_timestamp == null) {
            hour_of_expire = 0;
            minute_of_expire = 0;
            second_of_expire = 0;
        } else {
            // Only the time of day is used. For example, a stored 02:30:00 makes the counters
            // clear every day at 02:30.
            hour_of_expire = pin_clear_timestamp.getHours();
            minute_of_expire = pin_clear_timestamp.getMinutes();
            second_of_expire = pin_clear_timestamp.getSeconds();
        }
        long millis_till_timer_expires;
        try {
            millis_till_timer_expires = DateTime.getNumMillisUntilNextOccurance(hour_of_expire,
                    minute_of_expire, second_of_expire);
        } catch (XInputParameterError e) {
            // The hour, minute and second come from a valid Date, so a parameter error here is
            // treated as a software failure.
            throw new XSoftwareFailure();
        }

        // create and run a timer
        pin_clear_timer = new Timer(getQueue(), millis_till_timer_expires,
                new TimerUser(getNodeName(), pin_clear_timer_ref));
    }

    /**
     * Process a timer event for this node.
     * 
     * @param timer_event
     *            The timer event.
     */
    @Override
    protected void processTimerExpired(belvidor.realtime.sdk.util.Timer.Event timer_event) {
        // based on timer's reference do the appropriate action
        Object user_ref = timer_event.user_ref;
        if (user_ref instanceof TimerUser) {
            // its a node timer event
            TimerUser user = (TimerUser) user_ref;
            // Each expiry resets the PIN tries and schedules the next one, so the clear repeats
            // daily until the timer is stopped.
            if (pin_clear_timer_ref.equals(user.getTimerName())) {
                // reset the pin tries to zero
                pinvelocity.resetPinTries();

                // schedule the next clear
                startPinVelocityClearTimer();
            } else
                super.processTimerExpired(timer_event);
        } else
            super.processTimerExpired(timer_event);
    }

    // -------------------------------------------------------------------------
    // Perfmon methods
    // -------------------------------------------------------------------------

    public void updateLateResponseReceived(Tran tran, TranmgrMsg msg) {
        sink_perfmon.updateLateResponseReceived(tran, msg);
    }

    /**
     * Initialize the perfmon class for use.
     */
    @Override
    protected PerfMonNodeInstance initPerfMon() {
        // register node and store reference
        sink_perfmon = PerfMonManager.registerSinkNode(this);
        return sink_perfmon;
    }

    /**
     * Copy perfmon instance from the old node.
     * 
     * @param old_node
     *            The old node instance.
     */
    @Override
    protected void copyPerfMonInstance(Node old_node) {
        // The perfmon instance moves to the new node with the hijack, so counters carry over.
        sink_perfmon = ((SinkNode) old_node).sink_perfmon;
    }

    /**
     * @return a reference to the context data to be used in creating new
     *         instances of belvidor.realtime.sdk.eventrecorder.AEventRecord
     */
    @Override
    protected AContext getAsContext() {
        return context;
    }

    public boolean shouldTrack1BeStored() {
        // A PCI-enforcing licence always stops storage, whatever the node setting.
        return this.advice_track1_required && !LicenseInspector.doesLicenseEnforcePCICompliance();
    }

    public boolean shouldOriginalTrack2BeStored() {
        return this.advice_orig_track2_required && !LicenseInspector.doesLicenseEnforcePCICompliance();
    }

    @Override
    protected boolean doActiveActiveOnOutgoingMsg(Tran tran,
            TranmgrMsg msg) throws XBelvidor {
        return tm_aa_mgr.processOutgoingSinkNodeMsg(this, tran, msg);
    }

    /**
     * @param tran
     * @return pan entry mode from tran mem, or null if the tran mem or its
     *         pos entry mode is null
     */
    private String getPanEntryModeFromTran(Tran tran) {
        if (tran.mem == null) {
            return null;
        }
        if (tran.mem.pos_entry_mode == null) {
            return null;
        }
        return tran.mem.pos_entry_mode.getPanEntryMode();
    }

    // -------------------------------------------------------------------------
    // ----------------------------- Nested types ------------------------------
    // -------------------------------------------------------------------------
    public enum ESinkNodeType {
        AUTHORIZATION("Transaction authorization"), EXTERNAL_PROCESSING(
                "External processing");

        private String description = null;

        private ESinkNodeType(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        /**
         * @param sink_node_type_db
         *            the sink node type value from the database.
         * @return the ESinkNodeType for the specified value.
         */
        private static ESinkNodeType getFromDbValue(int sink_node_type_db) {
            // Database values: 0 is AUTHORIZATION and 1 is EXTERNAL_PROCESSING. Anything else
            // stops the node load.
            switch (sink_node_type_db) {
            case 0:
                return AUTHORIZATION;
            case 1:
                return EXTERNAL_PROCESSING;
            default:
                throw new XSoftwareFailure(
                        "Unrecognized sink node type (" + sink_node_type_db + ")");
            }
        }
    }

    public enum EExternalProcessingType {
        RISK_ANALYSIS("RiskAnalysis", "RA"), POST_AUTH_RISK_ANALYSIS(
                "PostAuthRiskAnalysis", "PARA"), DYNAMIC_CURRENCY_CONVERSION(
                        "DynamicCurrencyConversion", "DCC"), VALUE_ADDED_SERVICES(
                                "ValueAddedServices", "VAS");

        private String unique_name = null;
        private String unique_code = null;

        EExternalProcessingType(String unique_name, String unique_code) {
            this.unique_name = unique_name;
            this.unique_code = unique_code;
        }

        public String getUniqueName() {
            return this.unique_name;
        }

        public String getUniqueCode() {
            return this.unique_code;
        }

        static EExternalProcessingType getFromUniqueName(
                String unique_name) {
            // The match is exact and case-sensitive on the unique name; a null name always throws.
            for (EExternalProcessingType t : values()) {
                if (t.getUniqueName().equals(unique_name)) {
                    return t;
                }
            }
            throw new XSoftwareFailure("Unrecognized external processing type with " + "unique name '"
                    + unique_name + "'.");
        }
    }

    /**
     * Type of authorizer services for the sink node.
     * 
     */
    public static class AuthorizerType {
        /** the supported authorization type */
        public static final int ISSUER = 0;

        public static final int ACQUIRER = 1;

        public static final int CHECK_PROCESSOR = 2;
    }

    /**
     * Sink node authorization capabilities.
     * 
     */
    public static class AuthCapability {
        /** generate a local reply with current stand in limit balance available */
        public static final int BALANCES_STAND_IN = 1;

        /** send message to the actual configured issuer */
        public static final int FULL = 2;

        public static final int NONE = 3;

        /** generate a local reply with velocities */
        public static final int VELOCITIES_STAND_IN = 4;
    }

    public static class CardProcessing {
        public static final int NONE = 0;

        public static final int VALIDATION_ONLY = 1;

        public static final int FULL = 2;
    }

    /**
     * Types of PIN processing operations.
     * 
     */
    public static class PinProcessing {
        public static final int NONE = 0;

        public static final int TRANSLATE = 1;

        public static final int VERIFY = 2;
    }

    /**
     * Types of PIN verification methods
     */
    public static class PinVerifyMethod {
        public static final int IBM = 0;

        public static final int VISA = 1;
    }

    public static class TranReversalOptions {
        public static final int DONT_REVERSE_IN_FLIGHT = 1;

        public static final int DONT_REVERSE_IN_FLIGHT_AND_DECLINED = 2;

        public static final int DONT_REVERSE_DECLINED = 4;

        public static final int REVERSE_LATE_ONLINE_RSP = 8;

        public static final int REVERSE_ON_TIMEOUT = 16;
    }

    public static class SinkMappingSdTags {
        public static final String NOT_OVERWRITTEN = "0";

        public static final String OVERWRITTEN = "1";
    }

    public static class AddTotalsCatOptions {
        public static final int CURRENCY = 1;

        public static final int CARD_APP_PROFILE = 2;

        public static final int TERMINAL_GROUP = 4;
    }
}
