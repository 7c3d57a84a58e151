package belvidor.realtime.apps.tranmgr;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.UIFunctionNoSinkNodeFound;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.cardmanagementupdatedata.CardManagementUpdateData;
import belvidor.realtime.sdk.xml.cardmanagementupdateload.CardManagementUpdateLoad;

/**
 * This is a simple function handler for Card Management Update load / data.
 * Function type 2 is card management update load and 3 is card management update data
 */
public class CardManagementUpdateUIFunctionHandler extends AUIFunctionHandler
{
    /**
     * Default constructor.
     */
    public CardManagementUpdateUIFunctionHandler()
    {
        // handle function types 2,3
        super(2, 3);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // 
    // Overrides for AUIFunctionHandler
    // 
    // /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * This function handler processes UI Functions which are associated with a specified <em>issuer_name</em>.<br>
     * <br>
     * 1)&nbsp;&nbsp;&nbsp;If the function has no issuer name, the validation failure is recorded and
     * processing stops.<br>
     * 2)&nbsp;&nbsp;&nbsp;If <em>no</em> matching sink nodes are found for the
     * issuer, an event is recorded and processing stops.<br>
     * 3)&nbsp;&nbsp;&nbsp;Otherwise, unless card management notifications are disabled, a new message is
     * constructed for each control node associated with the issuer's sink nodes and added to that
     * control node's store-and-forward queue.
     * 
     * @param uifc
     *            a <code>UIFunctionContainer</code> wrapping the <code>UIFunction</code> instance which is to be
     *            processed
     * @throws Exception
     *             if an unhandled exception occurs
     */
    public void process(UIFunctionContainer uifc) throws Exception
    {
        // The setting is read before validation. It only takes effect after a sink node for the
        // issuer has been found, so outcomes 1 and 3 can still occur while it is set.
        boolean noSinkNotification = SystemProperties.getTranMgrUiFunctionsCardManagementNoSinkNotification();

        // ////////////////////////////////
        // validate the function to process
        // ////////////////////////////////

        try
        {
            validateUIFunction(uifc);
        }
        catch (XUIFunctionHandlerValidationFailed validation_exception)
        {
            EventRecorder.recordEvent(EventRecorder.constructEventRecord(validation_exception));

            uifc.setProcessingOutcome(1);
            return;

        } // catch (XUIFunctionHandlerValidationFailed
        // validation_exception)

        // ////////////////////////////////
        // find matching Tran-Mgr sink nodes for the specified function
        // ////////////////////////////////

        List<SinkNode> issuer_sink_nodes = new ArrayList();
        // Sink node issuer names are compared with the function's issuer name without regard to
        // case. Sink nodes that have no issuer name never match.
        Enumeration<SinkNode> tm_sink_nodes = Config.sink_node_mgr.getNodes();
        while (tm_sink_nodes.hasMoreElements())
        {
            SinkNode sink_node = tm_sink_nodes.nextElement();

            String sink_node_issuer_name = sink_node.getIssuerName();
            if (sink_node_issuer_name != null
                && sink_node_issuer_name.equalsIgnoreCase(uifc.getIssuerName()))
            {
                issuer_sink_nodes.add(sink_node);
            }
        } // while (more sink nodes)

        if (issuer_sink_nodes.size() == 0)
        {
            // log no sink found
            AEventRecord event_record = new UIFunctionNoSinkNodeFound();
            event_record.setDetail(0, String.valueOf(uifc.getFunctionNr()));
            event_record.setDetail(1, uifc.getIssuerName());
            EventRecorder.recordEvent(event_record);

            uifc.setProcessingOutcome(3);

            return;

        } // if (issuer_sink_nodes.size() == 0)

        // The issuer has sink nodes but notifications are switched off. The function is reported
        // with the same outcome as a successful run, and nothing is queued.
        if (noSinkNotification)
        {
            uifc.setProcessingOutcome(2);

            return;
        }

        // ////////////////////////////////
        // keep track of associated control nodes
        // ////////////////////////////////

        HashMap<SinkNode, SinkNode> sink_control_node_map = getAssociatedControlNodes(issuer_sink_nodes);

        Tran forward_notification = null;
        // ////////////////////////////////
        // create a new Tran and add it to the control node(s)
        // store-and-forward queue(s)
        // ////////////////////////////////

        // create a request Tran for each control node

        for (SinkNode issuer_control_node : sink_control_node_map.keySet())
        {
            try
            {
                // forward_notification is reset at the start of each iteration, so the finally
                // block only releases the Tran constructed in this iteration.
                forward_notification = null;
                forward_notification = constructCardManagementUpdateNotification(uifc, issuer_control_node,
                                                                                 sink_control_node_map.get(issuer_control_node));
                // The Tran is appended to its queue and then released in the finally block below.
                forward_notification.mem.sfwd_queue.append(forward_notification);
            }
            finally
            {
                if (forward_notification != null)
                {
                    forward_notification.release();
                }
            }

        } // for (SinkNode issuer_control_node : sink_control_node_map.keySet())

        uifc.setProcessingOutcome(2);

    } // process

    /**
     * The specified <code>UIFunction</code> must have associated with it a valid <em>issuer name</em> to be
     * considered as valid for processing by this handler.
     * 
     * @param uifc
     *            the <code>UIFunctionContainer</code> instance to validate
     * @throws XUIFunctionHandlerValidationFailed
     *             if some aspect of <code>uifc</code> fails validation
     */
    private void validateUIFunction(UIFunctionContainer uifc)
        throws XUIFunctionHandlerValidationFailed
    {
        if (uifc.getIssuerName() == null)
        {
            throw new XUIFunctionHandlerValidationFailed(uifc.getFunctionNr(), "Issuer name is not set");
        }
    }

    private Tran constructCardManagementUpdateNotification(UIFunctionContainer uifc, SinkNode control_node, SinkNode sink_node)
        throws Exception
    {
        Tran notify_tran = null;
        String function_nr_s = String.valueOf(uifc.getFunctionNr());

        // The source_node_key is set to the day in the year, function number and node name
        String diy = new DateTime().get("DDD");
        // The key is made of the day of the year, the function number and the node name, for
        // example "045:123:NodeA". It is cut to 32 characters.
        String source_node_key = new StringBuffer().append(diy).append(":").append(function_nr_s).append(":").append(control_node.getNodeName()).toString();
        if (source_node_key.length() > 32)
        {
            source_node_key = source_node_key.substring(0, 32);
        }

        String source_node_name = "";

        notify_tran = Config.tran_cache.createNewTran(source_node_name, source_node_key, control_node.getParticipantId());

        // use the correct recon entity
        ReconEntity recon_ent = control_node.getReconEntity(notify_tran, null);

        // set the PAN element
        String pan = uifc.getPan();
        // getPan must not return null here, because trim is called on it directly. A blank PAN
        // leaves the PAN field on the transaction unset.
        if (pan.trim().length() > 0)
        {
            notify_tran.db.pan = pan;
        }

        // set advice routing group sys_trace
        if (control_node.shouldAllocSysTrace())
        {
            notify_tran.db.sink_node_adv_sys_trace = recon_ent.getNextSysTraceNumber();
        }
        else
        {
            // When no system trace number is allocated, the function number is padded with zeros
            // to 6 digits, for example 123 becomes "000123".
            notify_tran.db.sink_node_adv_sys_trace = Pack.resize(function_nr_s, 6, '0', false);
        }

        notify_tran.db.source_node_sys_trace = notify_tran.db.sink_node_adv_sys_trace;

        // set GMT time and local time
        String gmt_date_time = new DateTime(0).get("MMddHHmmss");
        notify_tran.db.gmt_date_time = gmt_date_time;

        DateTime date_logged = new DateTime(uifc.getDateLogged());
        notify_tran.db.time_local = date_logged.get("HHmmss");
        notify_tran.db.date_local = date_logged.get("MMdd");

        // set the expiry date
        notify_tran.db.expiry_date = uifc.getExpiryDate();

        // set the settlement date
        Batch batch = recon_ent.getCurrentBatchIfOpen();
        if (batch == null)
        {
            // A batch is created here only when none is open. The settlement date set here is
            // overwritten further down from the batch that matches sink_node_batch.
            batch = recon_ent.createBatch();
        }
        notify_tran.db.sink_node_date_settlement = batch.getSettlementDateAsString();

        // set the sequence number
        notify_tran.db.card_seq_nr = uifc.getSeqNr();

        // set the institution codes
        control_node.setTranInstIdCodes(notify_tran);

        // set the retrieval reference number
        notify_tran.db.ret_ref_no = Pack.resize(function_nr_s, 12, '0', false);

        // set the reversal response code
        notify_tran.db.rsp_code_rev = "00";

        // set default terminal and card acceptor id codes
        notify_tran.db.card_acceptor_term_id = "00000000";
        notify_tran.db.card_acceptor_id_code = "000000000000000";

        // /////////////////////////
        // Tran-Mgr specific data
        // /////////////////////////

        notify_tran.db.file_update_code = "2";

        notify_tran.db.file_update_name = "CARD_MANAGEMENT";

        // UI Function data may be encrypted with a ',1' as the last token
        String function_data_str = uifc.getData();

        boolean encrypted = false;
        // A trailing ",1" marks the payload as encrypted, so "INST,<xml>,1" becomes "INST,<xml>"
        // with the flag set. The flag is tested before the split so that the marker is not
        // included in the data.
        if (function_data_str.endsWith(",1"))
        {
            encrypted = true;
            function_data_str = function_data_str.substring(0, function_data_str.length() - 2); // remove the ',1' token
        }

        // A limit of 2 keeps any commas in the XML inside the second element. Data that contains
        // no comma leaves only one element, and reading function_data[1] then throws.
        String[] function_data = function_data_str.split(",", 2);

        notify_tran.db.receiving_inst = function_data[0];
        notify_tran.db.source_node = null;
        notify_tran.db.sink_node = control_node.getNodeName();
        notify_tran.db.totals_group = null;

        // Place the data in a StructuredData structure.
        StructuredData struct_data = new StructuredData();
        String user_domain = uifc.getUserDomain();
        String user_id = uifc.getUserId();
        if (user_domain != null && user_id != null)
        {
            struct_data.put("Belvidor:UserDomain", user_domain);
            struct_data.put("Belvidor:UserID", user_id);
        }

        String data = function_data[1];
        if (encrypted)
        {
            data = Config.encryption_manager.decrypt(data);
        }

        // Place the card management update element in a StructuredData structure.
        if (uifc.getFunctionType() == 2)
        {
            // Parse the XML to the object
            CardManagementUpdateLoad cmul = (CardManagementUpdateLoad) XmlObjectFactory.fromXml(CardManagementUpdateLoad.class, data);
            struct_data.putCardManagementUpdateLoadResponse(cmul);

        }
        else if (uifc.getFunctionType() == 3)
        {
            // Parse the XML to the object
            CardManagementUpdateData cmud = (CardManagementUpdateData) XmlObjectFactory.fromXml(CardManagementUpdateData.class, data);
            struct_data.putCardManagementUpdateDataRequest(cmud);

        }
        else
        {
            // Not a supported function type thus we throw an error
            throw new XSoftwareFailure("Invalid function type ("
                + uifc.getFunctionType()
                + ") specified for CardManagementUpdateUIFunctionHandler");
        }

        // Each branch above either stores its object or throws. An unsupported function type
        // therefore never reaches this point.
        notify_tran.db.structured_data_req = struct_data.toMsgString();

        // set the recon entity name
        notify_tran.db.sink_node_settlement_entity = recon_ent.getId();

        // set the batch number on the request message
        notify_tran.db.sink_node_batch = recon_ent.getCurrentBatchNr();

        Batch recon_batch = recon_ent.getBatchByBatchNr(notify_tran.db.sink_node_batch);
        notify_tran.db.sink_node_date_settlement = recon_batch.getSettlementDateAsString();
        notify_tran.db.sink_node_batch_settlement_date = recon_batch.getSettlementDateAsTimestamp();

        // set the transaction state
        notify_tran.db.state = 97;

        // set the message class and message type
        notify_tran.db.msg_class = 3;
        // The state, class and type have to be set before initOtherDbFields, which derives further
        // fields from msg_type and the control node.
        notify_tran.db.msg_type = 37664;

        // Set the advice to be sent out to the control node
        notify_tran.db.control_node = control_node.getNodeName();

        // Update the other DB fields to account for the change in msg_type and control node
        notify_tran.initOtherDbFields();

        // check that the track II data is valid
        notify_tran.validateTrack2();

        // The memory view is initialised after all the database fields are set, so it reflects the
        // final values. That includes mem.control_node, which is used below.
        notify_tran.mem.init(true);

        // indicate the result of control node to sink node mapping, one sink
        // node
        ArrayList<SinkNode> control_nodes = new ArrayList();
        control_nodes.add(notify_tran.mem.control_node);
        notify_tran.indicateControlNodeNotifications(control_nodes);
        // The notification created for the control node is given the same state, 97, as the
        // transaction.
        notify_tran.getNotificationTran(notify_tran.db.sink_node).setState(97);

        if (sink_node.shouldSendServerIDInSwitchKey())
            notify_tran.db.server_id = Config.server_id_manager.getServerID();

        return notify_tran;
    }

    /**
     * Determines the control nodes associated with the specified sink nodes which form an issuers' configuration.<br>
     * <br>
     * <strong>Note:</strong> If more than one sink node for an issuer is configured for the same
     * control node, only the first of these mappings will be held in the returned <code>HashMap</code>.
     * 
     * @param issuer_sink_nodes
     *            the sink nodes which represent an issuers' Belvidor configuration.
     * @return <code>HashMap</code> (key = control node; value = <code>SinkNode</code>) mapping each associated
     *         control node to one of the specified <code>issuer_sink_nodes</code>; empty if no associated
     *         control nodes are found
     */
    private HashMap<SinkNode, SinkNode> getAssociatedControlNodes(List<SinkNode> issuer_sink_nodes)
    {
        HashMap<SinkNode, SinkNode> ctrl_node_sink_node_map = new HashMap();
        for (SinkNode issuer_sink_node : issuer_sink_nodes)
        {
            List<ControlNode> sink_node_control_nodes = Config.control_node_mgr.getControlNodes(null, issuer_sink_node);
            for (ControlNode control_node : sink_node_control_nodes)
            {
                // get the SinkNode instance for the control node
                SinkNode control_sink_node = Config.sink_node_mgr.get(control_node.getName());

                // Only the first issuer sink node that maps to a control node is kept. Later sink
                // nodes for the same control node are ignored, so each control node gets one
                // notification.
                if (!ctrl_node_sink_node_map.containsKey(control_sink_node))
                {
                    ctrl_node_sink_node_map.put(control_sink_node, issuer_sink_node);
                }
            }
        } // for (issuer_sink_node : issuer_sink_nodes)

        return ctrl_node_sink_node_map;

    } // getAssociatedControlNodes

}
