package belvidor.realtime.irp.nid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;

import belvidor.realtime.irp.eventrecorder.events.HighAvailabilityIntegrationDriverConnectionRetry;
import belvidor.realtime.irp.eventrecorder.events.HighAvailabilityIntegrationDriverUnstableConnection;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Routes messages from the remote to the active-active partner once the main
 * host has returned too many unstable response codes.
 */
public class HighAvailabilityIntegrationDriver extends AIntegrationDriver {

    /**
     * used to map messages with either the main host or partner host
     */
    private TimedHashtable         mapping_table            = new TimedHashtable(60000);

    /**
     * used to indicate whether to send messages to the partner host
     */
    private boolean                send_messages_to_partner = false;

    /**
     * contains the response codes we need to look out for
     */
    private HashSet<String>        rsp_codes                = new HashSet<String>();

    /**
     * the timer for monitoring whether the main host link is ok
     */
    private static final String    ROUTING_TIMER            = "ROUTING_TIMER";

    /**
     * flag used with the mapping table to identify whether the main host has
     * sent the message
     */
    private static final String    OWN_MESSAGE              = "OWN";

    /**
     * flag used with the mapping table to identify whether the partner host has
     * sent the message
     */
    private static final String    PARTNER_MESSAGE          = "PARTNER";

    /**
     * the retry timer in milliseconds
     */
    private long                   retry_timer              = 300000;

    /**
     * partial user parameter to initialise the retry timer if different from
     * default
     */
    private static final String    timer_parameter          = "crt:";

    /**
     * used to keep count of number of bad response codes from the main host
     */
    private int                    bad_response_code_counter = 0;

    /**
     * the limit to which message transfer to partner will take place
     */
    private int                    response_code_limit      = 3;

    /**
     * partial user parameter to initialise the response_code_limit if different
     * from default
     */
    private static final String    bad_response_code_parameter = "crc:";

    /**
     * instance of the interchange
     */
    private InterchangeContext     interchange_context      = null;

    /**
     * partial user parameter to initialise the response lookup key
     */
    private static final String    rsp_lookup_key_parameter = "rlk:";

    /**
     * lookup key used to select the unstable response codes, null by default
     */
    private String                 rsp_lookup_key           = null;

    @Override
    public void init(final AIntegrationDriverEnvironment node_application, String integration_driver_parameters, String custom_class_parameters) throws Exception {
        this.interchange_context = new InterchangeContext(node_application.getName());
        // Parameters must be parsed before the query, because the lookup key chosen here selects
        // the rows read.
        initUserParam(integration_driver_parameters);
        // A database failure is only recorded, leaving the code set empty so no response ever
        // counts as unstable.
        dbGetUnstableRspCodes();
    }

    private void initUserParam(String user_parameters) {
        if (user_parameters != null) {
            // Parameters are space separated; prefixes match case-insensitively, values such as
            // "crt:30" give a 30000 ms retry timer.
            String[] parameters = user_parameters.split(" ");
            for (int i = 0; i < parameters.length; i++) {
                String parm = parameters[i];
                if ((parm.toLowerCase().startsWith(timer_parameter)) && (parm.length() > timer_parameter.length())) {
                    // A non-numeric value throws NumberFormatException out of init.
                    this.retry_timer = Long.valueOf(parm.substring(timer_parameter.length()));
                    this.retry_timer *= 1000;
                } else if ((parm.toLowerCase().startsWith(bad_response_code_parameter)) && (parm.length() > bad_response_code_parameter.length())) {
                    this.response_code_limit = Integer.valueOf(parm.substring(bad_response_code_parameter.length()));
                } else if ((parm.toLowerCase().startsWith(rsp_lookup_key_parameter)) && (parm.length() > rsp_lookup_key_parameter.length()) && !parm.substring(rsp_lookup_key_parameter.length()).toLowerCase().equals("null")) {
                    // The literal value "null" in any case keeps the key null, selecting rows
                    // whose lookup key is null.
                    this.rsp_lookup_key = parm.substring(rsp_lookup_key_parameter.length());
                }
            }
        }
    }

    /**
     * Please refer to `AIntegrationDriver` for a detailed explanation of this
     * method.
     *
     * @param node_application
     *            the calling entity
     * @param msg_from_remote
     *            incoming ISO message
     * @return translated MO
     */
    @Override
    public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_remote) throws XBelvidor {
        Action action = new Action();

        String switch_key = msg_from_remote.getPrivField(2);

        // Every remote message is recorded as own, so its response from Transaction Manager goes
        // back to this remote even if the request was handed to the partner.
        this.mapping_table.put(switch_key , OWN_MESSAGE);

        // Falls back to the local Transaction Manager when the partner is not connected, even
        // while failover is on.
        if (send_messages_to_partner && node_application.isActiveActive() && node_application.isConnectedToActiveActivePartner()) {        
        	ActiveActiveMessage msg = new ActiveActiveMessage();
        	msg.putMsgType(msg_from_remote.getMsgType());
        	msg.putTranmgrMessage(msg_from_remote);
        	action.putMsgToActiveActivePartner(msg);
        } else {
        	action.putMsgToTranmgr(msg_from_remote);
        }
        return action;
    }

    /**
     * This method is invoked when this node receives a fully deserialized
     * {@link ActiveActiveMessage} object from the ActiveActive partner node.
     *
     * @param node_application
     *            the calling entity
     * @param msg
     *            message received from the partner
     * @return Action
     * @throws XBelvidor
     */
    public Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg) throws XBelvidor {
        Action action = new Action();

        // Sink-node types from the partner are bound for this remote; their response codes are
        // counted against the partner host.
        if (Iso8583Post.MsgType.isSinkNodeMsgType(msg.getMsgType())) {
            Iso8583Post msg_to_remote = msg.getTranmgrMessage();

            setMsgToPartnerFlag(msg_to_remote, true, action);

            int msg_type = msg.getMsgType();
            msg_to_remote.putMsgType(msg_type);
            action.putMsgToRemote(msg_to_remote);

        } else {

            String switch_key = msg.getTranmgrMessage().getPrivField(2);
            // Marked as partner so the Transaction Manager response is returned to the partner,
            // not to this remote.
            this.mapping_table.put(switch_key , PARTNER_MESSAGE);

            Iso8583Post msg_to_tm = msg.getTranmgrMessage();

            int msg_type = msg.getMsgType();
            msg_to_tm.putMsgType(msg_type);
            action.putMsgToTranmgr(msg_to_tm);

        }

        return action;
    }

    /**
     * Please refer to `AIntegrationDriver` for a detailed explanation of this
     * method. Messages with an unknown switch key are discarded.
     *
     * @param node_application
     *            the calling entity
     * @param msg_from_tm
     *            message from Transaction Manager
     * @return translated MO
     */
    @Override
    public Action processMessageFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_tm) throws XBelvidor {
        Action action = new Action();

        String switch_key = msg_from_tm.getPrivField(2);
        
        // Responses whose switch key is unknown or expired after 60 seconds get an empty action
        // and are dropped.
        if (this.mapping_table.containsKey(switch_key) && OWN_MESSAGE.equals(this.mapping_table.get(switch_key))) {
            setMsgToPartnerFlag(msg_from_tm, false, action);
            action.putMsgToRemote(msg_from_tm);
        } else if (this.mapping_table.containsKey(switch_key) && PARTNER_MESSAGE.equals(this.mapping_table.get(switch_key)) && node_application.isActiveActive() && node_application.isConnectedToActiveActivePartner()) {        
        	ActiveActiveMessage msg = new ActiveActiveMessage();
        	msg.putMsgType(msg_from_tm.getMsgType());
        	msg.putTranmgrMessage(msg_from_tm);
        	action.putMsgToActiveActivePartner(msg);
        }
        return action;
    }

    /**
     * Used for monitoring ROUTING_TIMER; on expiry messages are routed to the
     * main host again.
     * 
     * @param node_application
     *            the calling entity
     * @param timer_name
     *            the timer name
     * @param echo_data
     *            user defined data
     * @return response action
     */
	public Action processTimeout(AIntegrationDriverEnvironment node_application,
			String timer_name, Object echo_data) {
        Action action = new Action();
        if(ROUTING_TIMER.equals(timer_name)) {
            // On expiry routing returns to the main host with a fresh count.
            this.send_messages_to_partner = false;
            this.bad_response_code_counter = 0;
            // The timer is stopped explicitly so it does not fire again.
            action.putTimerAction(new Action.Timer(ROUTING_TIMER , Action.Timer.STOP , null));
            EventRecorder.recordEvent(new HighAvailabilityIntegrationDriverConnectionRetry(new AContext[]{this.interchange_context}, new Object[]{retry_timer / 1000}));
        }
		return action;
	}
	
    /**
     * Retrieve the unstable response codes from the irp_haid_rsp_codes table.
     */
    private void dbGetUnstableRspCodes() throws SQLException {
        Connection cn           = null;
        PreparedStatement stmt  = null;
        ResultSet rs            = null;

        try {
            this.rsp_codes.clear();
            cn = JdbcManager.getDefaultConnection();
            if (this.rsp_lookup_key == null) {
                // SQL "= null" never matches, so the null key needs its own statement.
                stmt = cn.prepareStatement("select response_code from irp_haid_rsp_codes where response_lookup_key is null");
            } else {
                stmt = cn.prepareStatement("select response_code from irp_haid_rsp_codes where response_lookup_key = ?");
                stmt.setString(1, this.rsp_lookup_key);
            }
            rs = stmt.executeQuery();

            while (rs.next()) {
                String rsp_code = rs.getString(1);
                // rsp_codes belongs to this instance and is refilled on each initialisation.
                this.rsp_codes.add(rsp_code);
            }
        } catch (Exception e) {
            EventRecorder.recordEvent(e);
        }
        finally {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     * Determine whether to send the message to the main or the partner host.
     *
     * @param msg
     *            the message to monitor
     * @param is_msg_from_partner
     *            whether the message comes from the partner
     * @param action
     *            the action to add the routing timer to
     */
    private void  setMsgToPartnerFlag(Iso8583Post msg, boolean is_msg_from_partner, Action action) throws XBelvidor {
        // Counts consecutive unstable codes; any other response, or none, resets the count to
        // zero.
        if (msg.isFieldSet(39) && this.rsp_codes.contains(msg.getField(39))) {
            ++this.bad_response_code_counter;
            if (this.bad_response_code_counter >= this.response_code_limit) {
                // Main host failures turn partner routing on; partner failures turn it off,
                // routing back to main.
                this.send_messages_to_partner = !is_msg_from_partner;
                this.bad_response_code_counter = 0;

                // Main host failures start the retry timer so the main host is tried again;
                // partner failures stop it.
                Long action_timer = is_msg_from_partner ? Action.Timer.STOP : this.retry_timer;
                action.putTimerAction(new Action.Timer(ROUTING_TIMER, action_timer, null));

                String event_param_one = is_msg_from_partner ? "partner's" : "main";
                String event_param_two = is_msg_from_partner ? "main" : "partner's";
                EventRecorder.recordEvent(new HighAvailabilityIntegrationDriverUnstableConnection(new AContext[]{this.interchange_context}, new Object[]{this.response_code_limit, event_param_one, event_param_two}));
            }
        } else {
            this.bad_response_code_counter = 0;
        }
    }
}
