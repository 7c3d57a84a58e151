package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Class to manage the handling of active/active linked messages
 * 
 */
class ActiveActiveLinkedMsgHandler extends AActiveActiveMsgHandler 
{
    // active/active message type handled by this class
    public static final int MSG_TYPE_0020_LINKED_MSG = 0x0020;

    private static final String DISALLOW_LOCAL_ORPHAN_FIN_PARAMETER = "DISALLOW_LOCAL_ORPHAN_FIN";
    private static final String DISALLOW_LOCAL_ORPHAN_REV_PARAMETER = "DISALLOW_LOCAL_ORPHAN_REV";
    private static final String DISALLOW_LOCAL_ORPHAN_ADMIN_PARAMETER = "DISALLOW_LOCAL_ORPHAN_ADMIN";
    private static final String _1_ON = "1";

    private static final int REDIRECT_CACHE_TIMEOUT = 5 * 60 * 1000; // 5 minutes

    /**
     * map used to record details about requests processed
     * locally (that are going to be redirected)
     */
    private TimedHashtable redirected_msg_cache = new TimedHashtable(REDIRECT_CACHE_TIMEOUT);

    public ActiveActiveLinkedMsgHandler()
    {
        CollectionRegistry.getInstance().registerCollection("ActiveActiveLinkedMsgHandler.aa_msg_details_cache",
                                                            aa_msg_details_cache);
    }

    @Override
    public int getHandledMsgType()
    {
        return MSG_TYPE_0020_LINKED_MSG;
    }

    @Override
    public boolean processIncomingSourceNodeMsg(SourceNode source_node, TranmgrMsg msg) throws Exception
    {
        // check if we need an active/active strategy 
        // (check for an available tranmgr active link)
        ActiveLink tranmgr_active_link = TransactionManager.getPrimaryActiveLink();
        // Without a primary active link no active/active strategy applies and every message is
        // left to normal local processing.
        if (tranmgr_active_link == null)
        {
            return false;
        }

        String original_key = msg.getPrivField(11);
        String tran_reference_string = null;
        boolean should_prioritize_tran_references = true;
        String transaction_reference = msg.getPrivField(40);
        TransactionReference tr = new TransactionReference();
        if (transaction_reference != null)
        {
            tr.fromMsgString(transaction_reference);
            tran_reference_string = tr.getOriginalReferences();
            should_prioritize_tran_references = tr.areOriginalReferencesPrioritized();
        }

        // only requests that refer to an original transaction are handled
        if (!Iso8583.MsgType.isRequest(msg.getMsgType()))
        {
            return false;
        }

        // With neither a key in field 11 nor original references there is nothing to match
        // against, so the request stays local.
        if ((original_key == null) && (tran_reference_string == null))
        {
            return false;
        }

        String source_node_name = source_node.getNodeName();
        String original_source_node_name = msg.getPrivField(26);
        // Field 26 replaces the receiving node name only when it names a source node this instance
        // knows, so the lookup below is done against that node's cached transactions.
        if (null != original_source_node_name && null != Config.source_node_mgr.get(original_source_node_name))
        {
            source_node_name = original_source_node_name;
        }
        String orig_tran_source_switch_key = Config.tran_cache.getOriginalTranSourceSwitchKey(source_node_name,
                                                                                              original_key,
                                                                                              tran_reference_string,
                                                                                              should_prioritize_tran_references);
        if (orig_tran_source_switch_key != null)
        {
            Tran original_tran;
            // Assumes the cache returns a transaction whenever it returned a source switch key for
            // the same lookup; a null here would fail on the state check below.
            original_tran = Config.tran_cache.getWithSourceNodeKey(source_node_name,
                                                                   orig_tran_source_switch_key,
                                                                   tran_reference_string,
                                                                   should_prioritize_tran_references);

            // Only a stored original in state 105 is redirected to the partner, and only while the
            // link is connected; any other state, or a disconnected link, keeps the request local
            // with field 11 rewritten to the local switch key.
            if ((original_tran.db.state != 105) 
                || (original_tran.db.state == 105)
                    && !tranmgr_active_link.isConnected())
            {
                // modify the original references with our original sys trace audit nr
                msg.putPrivField(11, orig_tran_source_switch_key);

                // process the message locally
                return false;
            }
        }

        // send the message over the tranmgr link
        ActiveActiveMessage aa_msg = buildMsgToPartner(source_node, msg);

        if (tranmgr_active_link.isConnected())
        {
            recordTranmgrMsgToActiveActivePartner(source_node, null, msg, tranmgr_active_link.getActiveLinkSeqNr());
            sendOnlineRequest(aa_msg, tranmgr_active_link);
        }
        else
        {
            // When the link is down the request is not lost: advices go to store-and-forward with
            // an approval back to the source, other requests get declined with 91.
            processUndeliverableTranmgrActiveActiveMsg(aa_msg, msg, source_node);
        }

        return true;
    }

    @Override
    public boolean processOutgoingSourceNodeMsg(SourceNode source_node, Tran tran, TranmgrMsg msg) throws Exception
    {
        ActiveLink tranmgr_active_link = TransactionManager.getPrimaryActiveLink();
        if (tranmgr_active_link == null)
        {
            return false;
        }

        if (!Iso8583.MsgType.isResponse(msg.getMsgType()))
        {
            return false; // we only process responses
        }

        // first lookup if message was redirected
        String switch_key = msg.getPrivField(2);
        // The cache entry is removed on lookup, so each redirected request moves its stored
        // message to state 103 once; a later response with the same key falls through to the
        // partner path.
        ActiveActiveMessage original_aa_msg = (ActiveActiveMessage) redirected_msg_cache.remove(getUniqueKey(source_node,
                                                                                               switch_key));
        // A redirected request already came from a partner, so its local response only advances
        // the stored SAF message and is never sent back out.
        if (original_aa_msg != null)
        {
            // select correct link to be used
            tranmgr_active_link = getLinkWithPriority(original_aa_msg.getLinkPriority());

            // move the stored message to its new state
            tranmgr_active_link.moveToNewState(original_aa_msg.getMessageNr(), original_aa_msg.getField(7), 103);

            // skip sending the OUT message to partner
            return true;
        }

        // Details exist only for requests received from a partner; a missing entry means this
        // response belongs to a locally originated request and is sent to the physical node.
        ActiveActiveMsgDetails aa_msg_details = (ActiveActiveMsgDetails) aa_msg_details_cache.remove(msg.getPrivField(2));

        if (aa_msg_details == null)
        {
            return false;
        }

        // select correct link to be used
        tranmgr_active_link = getLinkWithPriority(aa_msg_details.link_priority);

        // remove the active active specific msg elements
        // from the tranmgr msg
        setTranmgrMsgActiveActiveStatus(msg, false);

        // wrap the tranmgr message
        ActiveActiveMessage aa_msg = new ActiveActiveMessage();
        aa_msg.putMsgType(MSG_TYPE_0020_LINKED_MSG);
        aa_msg.putTranmgrMessage(msg);

        // required to "find" the request
        aa_msg.putMessageNr(aa_msg_details.message_nr);
       
        // Indicate that this is a response message
        aa_msg.setResponseStatus(true);

        // required to "route" the response
        aa_msg.putField(7, aa_msg_details.originating_node);

        // field contains the orig request msg
        if (isUsingMultipleLinks(source_node))
        {
            aa_msg.putOriginalReqMessage(aa_msg_details.orig_req_msg);
        }

        if (aa_msg_details.is_saf_msg)
        {
            aa_msg.setStoreAndForwardStatus(true);
        }

        if (tranmgr_active_link.isConnected())
        {
            recordTranmgrMsgToActiveActivePartner(source_node, tran, msg, tranmgr_active_link.getActiveLinkSeqNr());
            sendOnlineRequest(aa_msg, tranmgr_active_link);

            if(tran != null)
            {
                source_node.getPerfMonNodeInstance().updateMessageSent(tran, msg);
                source_node.getPerfMonNodeInstance().updateDispatchRate();
            }
            
            // skip sending the OUT message to physical node
            return true; // skip send processing
        }

        // unable to send the online request
        return true; // skip send processing
    }

    @Override
    public void processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage msg) throws Exception
    {
        processActiveActiveMsgFromPartner(msg);
    }

    @Override
    public void processActiveActiveOnlineRspFromPartner(ActiveActiveMessage msg) throws Exception
    {
        SourceNode source_node = getSourceNodeFromActiveActiveMsg(msg);
        TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(msg, source_node, false);

        recordTranmgrMsgFromActiveActivePartner(source_node, tranmgr_msg, getLinkSeqNrDesc(msg));

        ActiveLink next_available_link = getNextLinkForOnlineMsg(msg);

        // should we repeat the failed transactions to the next partner
        boolean has_orig_req_msg = msg.isFieldSet(19);
		// A request is repeated only when the partner answered 25, the original request came back
		// in field 19, and a link with the next priority exists.
		boolean further_processing = isRecordNotFound(tranmgr_msg) && has_orig_req_msg
				&& (next_available_link != null);
				
        if (further_processing)
        {
            // create processing msg to try with next link in chain
            String tranmgr_msg_data = msg.getField(19);
            byte[] data = Transform.getData(tranmgr_msg_data);

            TranmgrMsg orig_tranmgr_msg = new TranmgrMsg();

            orig_tranmgr_msg.fromMsg(data);

            ActiveActiveMessage aa_msg_to_repeat = buildMsgToPartner(source_node, orig_tranmgr_msg);

            // next node is the last configured node, set last partner flag
            if(isLastConfiguredLink(next_available_link))
            {
                // Field 17 set to 1 tells the last partner in the chain to process the request
                // itself instead of answering 25 again.
                aa_msg_to_repeat.putField(17, String.valueOf(1));
            }

            // request that could not be delivered, need to move it to SAF (as SAF specific message) 
            if (!next_available_link.isConnected())
            {

                // MUST keep the link seq number, as thats what SAF is based on
                // only move onto this link...
                aa_msg_to_repeat.putLinkSequenceNumber(next_available_link.getActiveLinkPriority());

                processUndeliverableTranmgrActiveActiveMsg(aa_msg_to_repeat, orig_tranmgr_msg, source_node);
                return;
            }
            else
            {
                recordTranmgrMsgToActiveActivePartner(source_node, null, orig_tranmgr_msg, next_available_link.getActiveLinkSeqNr());
                next_available_link.sendOnlineRequest(aa_msg_to_repeat);
            }
        }
        else
        {
            // unwrap the TranmgrMsg component, send it to the sourceNode
            source_node.send(null, tranmgr_msg, false);
        }
    }

    @Override
    public void processActiveActiveOnlineMsgToPartnerTimeout(ActiveActiveMessage msg) throws Exception
    {
        SourceNode source_node = getSourceNodeFromActiveActiveMsg(msg);
        TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(msg, source_node, true);

        recordTranmgrMsgToActiveActivePartnerTimeout(source_node, tranmgr_msg, getLinkSeqNrDesc(msg));
        // A timed-out request is handled like one that could not be delivered: advices are stored
        // and forwarded, requests are declined.
        processUndeliverableTranmgrActiveActiveMsg(msg, tranmgr_msg, source_node);
    }

    @Override
    public void processActiveActiveSafMsgFromPartner(ActiveActiveMessage msg) throws Exception
    {
        processActiveActiveMsgFromPartner(msg);
    }

    @Override
    public void processActiveActiveSafRspFromPartner(ActiveActiveMessage msg) throws Exception
    {
        SourceNode source_node = getSourceNodeFromActiveActiveMsg(msg);
        TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(msg, source_node, false);

        recordTranmgrMsgFromActiveActivePartner(source_node, tranmgr_msg, getLinkSeqNrDesc(msg));

        ActiveLink next_available_link = getNextLinkForOnlineMsg(msg);

        // should we repeat the failed transactions to the next partner
        boolean has_orig_req_msg = msg.isFieldSet(19);
		// Same repeat rule as for online responses, but the repeat always goes through
		// store-and-forward on the next link, with no connection check.
		boolean further_processing = isRecordNotFound(tranmgr_msg) && has_orig_req_msg
				&& (next_available_link != null);
		
        if (further_processing)
        {
            // create processing msg to try with next link in chain
            String tranmgr_msg_data = msg.getField(19);
            byte[] data = Transform.getData(tranmgr_msg_data);

            TranmgrMsg orig_tranmgr_msg = new TranmgrMsg();

            orig_tranmgr_msg.fromMsg(data);

            ActiveActiveMessage aa_msg_to_repeat = buildMsgToPartner(source_node, orig_tranmgr_msg);

            // MUST keep the link seq number, as thats what SAF is based on
            // only move onto this link...
            aa_msg_to_repeat.putLinkSequenceNumber(next_available_link.getActiveLinkPriority());

            // next node is the last configured node, set last partner flag
            if(isLastConfiguredLink(next_available_link))
            {			
                aa_msg_to_repeat.putField(17, String.valueOf(1));
            }	

            // The original request is rebuilt from field 19 for the outgoing message, while the
            // log entry uses the received response message.
            recordTranmgrMsgSafToActiveActivePartner(source_node, null, tranmgr_msg, next_available_link.getActiveLinkSeqNr());
            aa_msg_to_repeat.setSafRequiresResponse(true);
            sendStoreAndForwardRequest(aa_msg_to_repeat, next_available_link);
        }
    }

    @Override
    public boolean processActiveActiveSafMsgLocalRedirect(ActiveActiveMessage msg) throws Exception
    {
        // unwrap the TranmgrMsg component
        SourceNode source_node = getSourceNodeFromActiveActiveMsg(msg);
        TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(msg, source_node, true);

        ActiveLink active_link = TransactionManager.getPrimaryActiveLink();

        // A partner-bound SAF message is processed locally only when a primary link exists and the
        // message class is not disallowed by its link properties.
        if (active_link != null && shouldProcessLocalRedirect(tranmgr_msg))
        {
            // mark the request as a local redirect in order to skip
            // the A/A strategy when re-processing the msg causing a 'loop'

            StructuredData struct_data = tranmgr_msg.getStructuredData();

            if (struct_data == null)
            {
                // this is done in case the original request does not
                // contain structured data
                struct_data = new StructuredData();
            }
            // The local-redirect marker lets the re-processed request skip the active/active
            // strategy, which would otherwise send it back to the partner in a loop.
            struct_data.setActiveActiveLocalRedirectMessage();
            tranmgr_msg.putStructuredData(struct_data);

            // get the switch key from the tranmgr msg
            String switch_key = tranmgr_msg.getPrivField(2);

            // record the original request message
            redirected_msg_cache.put(getUniqueKey(source_node, switch_key), msg);

            // The originating-server mark is cleared so the request is treated as a local one.
            clearTranmgrMsgOriginatingServer(tranmgr_msg);

            // process the message locally
            App.getQueue().append(new ActiveActiveMsgEvent(source_node, tranmgr_msg, tranmgr_msg.toMsg(), msg));

            return true;
        }

        return false;
    }
	
    /**
     * Same lookup as in the incoming request path, but here only a state other than 105 counts as
     * found, whatever the link status; on a match field 11 is rewritten to the local key.
     */
    private boolean doesOriginalTranExistInDb(SourceNode source_node, TranmgrMsg msg) throws Exception
    {
        String original_key = msg.getPrivField(11);
        String tran_reference_string = null;
        boolean should_prioritize_tran_references = true;
        String transaction_reference = msg.getPrivField(40);
        TransactionReference tr = new TransactionReference();
        if (transaction_reference != null)
        {
            tr.fromMsgString(transaction_reference);
            tran_reference_string = tr.getOriginalReferences();
            should_prioritize_tran_references = tr.areOriginalReferencesPrioritized();
        }

        String source_node_name = source_node.getNodeName();
        String original_source_node_name = msg.getPrivField(26);
        if (null != original_source_node_name && null != Config.source_node_mgr.get(original_source_node_name))
        {
            source_node_name = original_source_node_name;
        }
        String orig_tran_source_switch_key = Config.tran_cache.getOriginalTranSourceSwitchKey(source_node_name,
                                                                                              original_key,
                                                                                              tran_reference_string,
                                                                                              should_prioritize_tran_references);
        if (orig_tran_source_switch_key != null)
        {
            Tran original_tran = Config.tran_cache.getWithSourceNodeKey(source_node_name,
                                                                        orig_tran_source_switch_key,
                                                                        tran_reference_string,
                                                                        should_prioritize_tran_references);

            if (original_tran.db.state != 105)
            {
                // modify the original references with our original sys trace audit nr
                msg.putPrivField(11, orig_tran_source_switch_key);
				
                return true;
            }
        }
		
        return false;
    }

    /**
     * Stamps the tranmgr message as originating here and puts the source node name in field 7 so
     * the partner can route it.
     */
    private ActiveActiveMessage buildMsgToPartner(Node source_node, TranmgrMsg msg) throws XBelvidor
    {
        ActiveActiveMessage aa_msg = new ActiveActiveMessage();

        aa_msg.putMsgType(MSG_TYPE_0020_LINKED_MSG);

        // mark which tranmgr generated the message
        setTranmgrMsgTMOriginatingServer(msg);

        aa_msg.putTranmgrMessage(msg);

        // required to "route" the request
        aa_msg.putField(7, source_node.getNodeName());

        return aa_msg;
    }

    private boolean isUsingMultipleLinks(Node source_node)
    {
        return TransactionManager.hasMultipleActiveLinks()
                && ParticipantProperties.allowMultiActiveLinkProcessing(source_node.getParticipantId());
    }

    private boolean isLastConfiguredLink(ActiveLink link)
    {
        // Assumes the list is non-empty and ordered with the last configured link at the end;
        // links are compared by priority only.
        ActiveLink last_active_link_configured = TransactionManager.getActiveLinks().get(TransactionManager.getActiveLinks().size() - 1);

        if(last_active_link_configured.getActiveLinkPriority() == link.getActiveLinkPriority())
        {
            return true;
        }
        return false;
    }

    private ActiveLink getNextLinkForOnlineMsg(ActiveActiveMessage msg) throws XBelvidor
    {
        // by default return null, preventing any repetitions
        // only when more than one link is configured and the participant
        // allows multi link processing we can check for repetitions
        if(TransactionManager.getActiveLinks() != null && TransactionManager.getActiveLinks().size() != 1)
        {
            SourceNode source_node = getSourceNodeFromActiveActiveMsg(msg);
			
            if (!ParticipantProperties.allowMultiActiveLinkProcessing(source_node.getParticipantId()))
            {
                return null;
            }
			
            int last_known_priority = msg.getLinkPriority();

            // Priority 0 marks the primary link in the single-link sense, so there is no next link
            // to try.
            if (last_known_priority == 0)
            {
                return null; //there aren't any additional links
            }

            // Links are chained by consecutive priorities: a message last sent on priority 2 tries
            // priority 3, and a gap in numbering ends the chain.
            int next_priority = last_known_priority + 1;

            ActiveLink next_link_to_use
					= TransactionManager.getActiveLinks().stream()
										 .filter((link) -> (link.getActiveLinkPriority() == next_priority))
										 .findFirst()
										 .orElse(null);
												
            return next_link_to_use;
        }
		
		return null;
    }

    private ActiveLink getLinkWithPriority(int priority)
    {
        // Priority 0 maps to the primary link; any other value must match a configured link or
        // this throws.
        if (priority == 0)
        {
            return TransactionManager.getPrimaryActiveLink();
        }

        for (ActiveLink link_to_try: TransactionManager.getActiveLinks())
        {
            if (link_to_try.getActiveLinkPriority() == priority)
            {
                return link_to_try;
            }
        }

        throw new XSoftwareFailure("No link with priority '" + priority + "' configured");
    }

    private boolean isRecordNotFound(TranmgrMsg tranmgr_msg) throws XBelvidor
    {
        if (Iso8583.MsgType.isResponse(tranmgr_msg.getMsgType()))
        {
            String rsp_code = tranmgr_msg.getField(39);
            // 25: unable to locate record
            return "25".equals(rsp_code);
        }

        return false;
    }

    private boolean shouldProcessLocalRedirect(TranmgrMsg tranmgr_msg)
    {
		// Classes 1 and 2 share the financial setting, 4 uses the reversal setting and 6 the admin
		// setting; any other class is never redirected locally.
		switch (tranmgr_msg.getMsgClass())
        {
            case 1:
            case 2:
                if (shouldProcessFinLocalRedirect())
                {
                    return true;
                }
                break;
            case 4:
                if (shouldProcessRevLocalRedirect())
                {
                    return true;
                }
                break;
            case 6:
                if (shouldProcessAdminLocalRedirect())
                {
                    return true;
                }
                break;
        }

        return false;
    }

    private boolean shouldProcessFinLocalRedirect()
    {
        ActiveLink active_link = TransactionManager.getPrimaryActiveLink();
        if (active_link != null)
        {
            String disallow_local_orphan_fin = active_link.getActiveActiveProperty(DISALLOW_LOCAL_ORPHAN_FIN_PARAMETER);
            if (disallow_local_orphan_fin != null)
            {
                // Only the exact value 1 disallows the redirect; a missing property or any other
                // value allows it.
                return !disallow_local_orphan_fin.equals(_1_ON);
            }
        }

        return true;
    }

    private boolean shouldProcessRevLocalRedirect()
    {
        ActiveLink active_link = TransactionManager.getPrimaryActiveLink();
        if (active_link != null)
        {
            String disallow_local_orphan_rev = active_link.getActiveActiveProperty(DISALLOW_LOCAL_ORPHAN_REV_PARAMETER);
            if (disallow_local_orphan_rev != null)
            {
                return !disallow_local_orphan_rev.equals(_1_ON);
            }
        }

        return true;
    }

    private boolean shouldProcessAdminLocalRedirect()
    {
        ActiveLink active_link = TransactionManager.getPrimaryActiveLink();
        if (active_link != null)
        {
            String disallow_local_orphan_admin = active_link.getActiveActiveProperty(DISALLOW_LOCAL_ORPHAN_ADMIN_PARAMETER);
            if (disallow_local_orphan_admin != null)
            {
                return !disallow_local_orphan_admin.equals(_1_ON);
            }
        }

        return true;
    }

    private void processUndeliverableTranmgrActiveActiveMsg(ActiveActiveMessage aa_msg, TranmgrMsg tranmgr_msg, SourceNode source_node) throws Exception
    {
        // Advices are accepted toward the source with 00 and kept on SAF for the partner; plain
        // requests are declined with 91 because they cannot be delivered later.
        if (Iso8583.MsgType.isRequestAdvice(tranmgr_msg.getMsgType()))
        {
            // This tranmgr msg could not be delivered,
            // place it on the SAF of the link with the message's priority
            ActiveLink tranmgr_active_link = getLinkWithPriority(aa_msg.getLinkPriority());
            recordTranmgrMsgSafToActiveActivePartner(source_node, null, tranmgr_msg, tranmgr_active_link.getActiveLinkSeqNr());
            aa_msg.setSafRequiresResponse(true);
            // The SAF request asks for a response so the partner's answer comes back through the
            // SAF response handler.
            sendStoreAndForwardRequest(aa_msg, tranmgr_active_link);

            // update the 'tranmgr_msg' object in order to send changes
            // to the source node
            // (before, the object contained the REQUEST msg.  
            // now, we convert the object to contain a RESPONSE msg)
            tranmgr_msg.setMessageType(tranmgr_msg.getResponseMessageType());
            tranmgr_msg.putField(39, "00");
            if (tranmgr_msg.getMsgClass() == 4)
            {
                // For reversals field 54 is cleared in the approval sent back to the source.
                tranmgr_msg.clearField(54);
            }
            source_node.send(null, tranmgr_msg, false);
        }
        else
        {
            // update the 'tranmgr_msg' object in order to send changes
            // to the source node
            // (before, the object contained the REQUEST msg. 
            // now, we convert the object to contain a RESPONSE msg)
            tranmgr_msg.setMessageType(tranmgr_msg.getResponseMessageType());
            tranmgr_msg.putField(39, "91");
            source_node.recordDeclinedTransTrendEvent(null, tranmgr_msg);
            source_node.send(null, tranmgr_msg, false);
        }
    }

    private void processActiveActiveMsgFromPartner(ActiveActiveMessage msg) throws Exception
    {
        SourceNode source_node = getSourceNodeFromActiveActiveMsg(msg);
        TranmgrMsg tranmgr_msg = getTranmgrMsgFromActiveActiveMsg(msg, source_node, true);

        recordTranmgrMsgFromActiveActivePartner(source_node, tranmgr_msg, getLinkSeqNrDesc(msg));

        // store a copy of the tranmgr message for inclusion
        // in the response msg (if any)
        aa_msg_details_cache.put(tranmgr_msg.getPrivField(2), new ActiveActiveMsgDetails(source_node.getNodeName(), 
                                                                                             msg.getMessageNr(),
                                                                                             msg.isStoreAndForwardMessage(),
                                                                                             msg.getLinkPriority(),
                                                                                             (TranmgrMsg)tranmgr_msg.clone()));

        // The request is processed here when multi-link is off for this participant or not
        // configured, when this is the last partner, or when the original is found locally;
        // otherwise it is answered 25 at once so the sender can try the next link.
        boolean will_process_locally = !ParticipantProperties.allowMultiActiveLinkProcessing(source_node.getParticipantId())
                || !TransactionManager.hasMultipleActiveLinks()
                || msg.isLastPartnerInChain()
                || doesOriginalTranExistInDb(source_node, tranmgr_msg);
        if (will_process_locally)
        {

            // mark the message as an active/active message
            setTranmgrMsgActiveActiveStatus(tranmgr_msg, true);

            // processing locally
            // Append an active active event
            // for processing by the back end service
            App.getQueue().append(new ActiveActiveMsgEvent(source_node, tranmgr_msg, tranmgr_msg.toMsg(), msg));
        }
        else
        {
            tranmgr_msg.putMsgType(Iso8583.MsgType.getResponse(tranmgr_msg.getMsgType()));
            tranmgr_msg.putField(39, "25");
            // The 25 response goes through the outgoing path, which removes the cached details
            // just stored and sends it to the partner.
            processOutgoingSourceNodeMsg(source_node, null, tranmgr_msg);
        }
    }

    // inner class used to record the details that
    // are required in order to correctly populate
    // the response object that will be sent to the partner
    private static class ActiveActiveMsgDetails
    {
        public String originating_node;
        public long message_nr;
        public boolean is_saf_msg;
        public int link_priority;
        public Iso8583Post orig_req_msg;

        public ActiveActiveMsgDetails(String originating_node, long message_nr, boolean is_saf_msg, int link_priority, Iso8583Post orig_req_msg)
        {
            this.originating_node = originating_node;
            this.message_nr = message_nr;
            this.is_saf_msg = is_saf_msg;
            this.link_priority = link_priority;
            this.orig_req_msg = orig_req_msg;
        }
    }
}
