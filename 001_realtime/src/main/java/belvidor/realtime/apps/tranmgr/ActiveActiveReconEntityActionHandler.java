/*
 * Replicates terminal reconciliation-entity add, delete and dynamic-add commands between
 * active/active Transaction Manager partners, using message type 0x0022 for both requests and
 * responses. A local NodeReconEntityEvent becomes an extended-data request that names the sink
 * node, card acceptor and terminal. It is sent online, or as store-and-forward when the link is
 * down. On the partner, online and SAF copies are decoded by operation and applied to the sink
 * node's ReconEntity, or straight to the database when that sink node is not configured there, and
 * a response is returned if the link is connected. A timeout toward the partner records an event
 * and requeues the request as store-and-forward.
 */
package belvidor.realtime.apps.tranmgr;

import java.time.Instant;
import java.util.Date;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ReconEntityInfoContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrReconEntityActionToActiveActivePartnerTimeout;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessageExtendedData;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.XIllegalState;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XBelvidor;

public class ActiveActiveReconEntityActionHandler extends AActiveActiveMsgHandler
{
    public static final int MSG_TYPE_0022_TERM_RECON_ENTITY_COMMAND_REQ_MSG = 0x0022;

    public ActiveActiveReconEntityActionHandler()
    {
         // Registers the aa_msg_details_cache collection in the process-wide CollectionRegistry
         // under this fixed name; it runs in the constructor, so each new instance registers
         // again.
         CollectionRegistry.getInstance().registerCollection("ActiveActiveTerminalReconEntityCommandHandler.aa_msg_details_cache", aa_msg_details_cache);
    }

    @Override
    public int getHandledMsgType()
    {
        // Responses built by constructRspMessage reuse this same type, so a reply is told apart
        // from a request by its response status flag, not by its type.
        return MSG_TYPE_0022_TERM_RECON_ENTITY_COMMAND_REQ_MSG;
    }

    @Override
    public boolean processActiveActiveUserEvent(ActiveLinkEvent.AActiveLinkUserEvent event) throws Exception
    {
        // Without a primary link the event is reported as not handled (false), and nothing is sent
        // or queued.
        ActiveLink tranmgrActiveLink = TransactionManager.getPrimaryActiveLink(); // must check to see if the Transaction Manager is active
        if(tranmgrActiveLink == null)
        {
            return false; // do nothing
        }

        // check the type of event
        if(!(event instanceof NodeReconEntityEvent))
        {
            return false; // other user event types not supported
        }

        NodeReconEntityEvent nodeReconEvent = (NodeReconEntityEvent) event;

        // The extended data carries everything the partner needs to replay the operation; field 7
        // below only holds a combined key.
        ActiveActiveMessageExtendedData aaExtData = constructExtendedDataReq(nodeReconEvent);

        ActiveActiveMessage aaMsg = new ActiveActiveMessage();
        aaMsg.putMsgType(MSG_TYPE_0022_TERM_RECON_ENTITY_COMMAND_REQ_MSG);
        aaMsg.putExtendedData(aaExtData);

        // For example sink node "SN1", card acceptor "CA9" and terminal "T01" give "SN1_CA9_T01";
        // constructRspMessage copies field 7 back, so the reply carries the same key.
        String entityIdKey = nodeReconEvent.sink_node
            + "_"
            + nodeReconEvent.card_acceptor_id
            + "_"
            + nodeReconEvent.terminal_id;

        aaMsg.putField(7, entityIdKey);

        // A disconnected link does not lose the command: it is queued as store-and-forward and
        // flagged as needing a response from the partner.
        if(tranmgrActiveLink.isConnected())
        {
            tranmgrActiveLink.sendOnlineRequest(aaMsg);
        }
        else
        {
            aaMsg.setStoreAndForwardStatus(true);
            aaMsg.setSafRequiresResponse(true);
            tranmgrActiveLink.sendStoreAndForwardRequest(aaMsg);
        }

        // True is returned for both the online and the queued path, because either way the event
        // has been turned into a partner message.
        return true; // message processed
    }


    @Override
    public void processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage msg) throws Exception
    {
        // Online and store-and-forward copies share one routine; the response only differs in
        // mirroring the request's SAF flag.
        processActiveActiveMsgFromPartner(msg);
    }

    @Override
    public void processActiveActiveOnlineMsgToPartnerTimeout(ActiveActiveMessage msg) throws Exception
    {
        // The identifiers are read back from the request's own extended data, since the timed-out
        // message is the original request.
        ActiveActiveMessageExtendedData extDataReq = msg.getExtendedData();

        String sinkNode = extDataReq.get(ExtendedDataField.SINK_NODE);
        String cardAcceptorId = extDataReq.get(ExtendedDataField.CARD_ACCEPTOR_ID);
        String terminalId = extDataReq.get(ExtendedDataField.TERMINAL_ID);
        String operation = extDataReq.get(ExtendedDataField.OPERATION);

        // A sink node that is not configured comes back null, and then no event is recorded.
        SinkNode node = Config.sink_node_mgr.get(sinkNode);

        // record event
        if (node != null)
        {
            recordTranmgrMsgToActiveActivePartnerTimeout(node, cardAcceptorId, terminalId, operation);
        }

        // The requeue happens whether or not the timeout event was recorded, so an unconfigured
        // sink node still gets its command retried as store-and-forward.
        processUndeliverableReconEntityActionActiveActiveMsg(msg);
    }


    @Override
    public void processActiveActiveSafMsgFromPartner(ActiveActiveMessage msg) throws Exception
    {
        processActiveActiveMsgFromPartner(msg);
    }

    /**
     * The three identifiers are always set, but OPERATION, RECON_ID and SETTLEMENT_DATE are only
     * set for the three subtypes below. Any other subtype reaches the partner with no operation,
     * where the dispatch throws XInvalidInput. The settlement date travels as its toString() text
     * and must be in a form that Instant.parse accepts on the receiving side.
     */
    private ActiveActiveMessageExtendedData constructExtendedDataReq(NodeReconEntityEvent event)
    {
        ActiveActiveMessageExtendedData aaExtData = new ActiveActiveMessageExtendedData();
        aaExtData.put(ExtendedDataField.SINK_NODE, event.sink_node);
        aaExtData.put(ExtendedDataField.CARD_ACCEPTOR_ID, event.card_acceptor_id);
        aaExtData.put(ExtendedDataField.TERMINAL_ID, event.terminal_id);

        if (event instanceof NodeReconEntityAddEvent)
        {
            NodeReconEntityAddEvent reconEntityAddEvent = (NodeReconEntityAddEvent)event;
            aaExtData.put(ExtendedDataField.RECON_ID, reconEntityAddEvent.recon_id);
            aaExtData.put(ExtendedDataField.SETTLEMENT_DATE, reconEntityAddEvent.settlement_date_time.toString());
            aaExtData.put(ExtendedDataField.OPERATION, ReconEntityOperation.ADD);
        }
        else if (event instanceof NodeReconEntityDeleteEvent)
        {
            aaExtData.put(ExtendedDataField.OPERATION, ReconEntityOperation.DELETE);
        }
        else if (event instanceof NodeReconEntityDynamicAddEvent)
        {
            NodeReconEntityDynamicAddEvent reconEntityDynamicAddEvent = (NodeReconEntityDynamicAddEvent)event;
            aaExtData.put(ExtendedDataField.RECON_ID, reconEntityDynamicAddEvent.recon_id);
            aaExtData.put(ExtendedDataField.SETTLEMENT_DATE, reconEntityDynamicAddEvent.settlement_date_time.toString());
            aaExtData.put(ExtendedDataField.OPERATION, ReconEntityOperation.DYNAMIC_ADD);
        }

        return aaExtData;
    }

    /**
     * Applies a partner's command locally and acknowledges it. Every failure, whether a bad recon
     * ID, an unparsable date, failed sink-node validation or an unknown operation, is caught below
     * and recorded. In those cases no response is sent, because the response is only built after
     * the operation succeeds.
     */
    private void processActiveActiveMsgFromPartner(ActiveActiveMessage msg)
    {
        ActiveLink tranmgrActiveLink = TransactionManager.getPrimaryActiveLink();
        if(tranmgrActiveLink == null)
        {
            return; // Transaction Manager is not active, throw away partner message
        }

        try
        {
            ActiveActiveMessageExtendedData extDataReq = msg.getExtendedData();

            String sinkNode = extDataReq.get(ExtendedDataField.SINK_NODE);
            String cardAcceptorId = extDataReq.get(ExtendedDataField.CARD_ACCEPTOR_ID);
            String terminalId = extDataReq.get(ExtendedDataField.TERMINAL_ID);
            String operation = extDataReq.get(ExtendedDataField.OPERATION);

            // Operation names are matched case-insensitively; a missing operation (null) matches
            // none of them and falls to the throw below.
            if(ReconEntityOperation.ADD.equalsIgnoreCase(operation))
            {
                String reconId = extDataReq.get(ExtendedDataField.RECON_ID);
                String settlementDateInstant = extDataReq.get(ExtendedDataField.SETTLEMENT_DATE);
                // Instant.parse throws on malformed text before any entity is touched; the catch
                // below records it.
                Instant settlementDate = Instant.parse(settlementDateInstant);

                addTerminalReconEntity(
                        sinkNode,
                        cardAcceptorId,
                        terminalId,
                        reconId,
                        settlementDate);
            }
            else if (ReconEntityOperation.DELETE.equalsIgnoreCase(operation))
            {
                deleteTerminalReconEntity(
                        sinkNode,
                        cardAcceptorId,
                        terminalId);
            }
            else if (ReconEntityOperation.DYNAMIC_ADD.equalsIgnoreCase(operation))
            {
                String reconId = extDataReq.get(ExtendedDataField.RECON_ID);
                String settlementDateInstant = extDataReq.get(ExtendedDataField.SETTLEMENT_DATE);
                Instant settlementDate = Instant.parse(settlementDateInstant);

                addDynamicTerminalReconEntity(
                        sinkNode,
                        cardAcceptorId,
                        terminalId,
                        reconId,
                        settlementDate);
            }
            else
            {
                // Thrown inside the try so it is recorded by the catch below instead of escaping
                // to the caller.
                throw new XInvalidInput("Unsupported active/active settlement entity operation: " + operation);
            }

            // The response is only sent online; if the link has dropped by now no acknowledgement
            // is queued.
            ActiveActiveMessage aaMsgRsp = constructRspMessage(msg);

            if (tranmgrActiveLink.isConnected())
            {
                tranmgrActiveLink.sendOnlineRequest(aaMsgRsp);
            }
        }
        catch (Throwable t)
        {
            EventRecorder.recordEvent(t);
        }
    }

    /**
     * Builds the acknowledgement from the request. Fields 5, 7 and 14 are copied unchanged, with
     * field 7 holding the sink-node/card-acceptor/terminal key set by the sender. The SAF flag is
     * only set when the request itself arrived as store-and-forward.
     */
    private ActiveActiveMessage constructRspMessage(ActiveActiveMessage msg) throws XBelvidor
    {
        ActiveActiveMessage aaMsgRsp = new ActiveActiveMessage();

        aaMsgRsp.putMsgType(MSG_TYPE_0022_TERM_RECON_ENTITY_COMMAND_REQ_MSG);
        aaMsgRsp.setResponseStatus(true);

        if(msg.isStoreAndForwardMessage())
        {
            aaMsgRsp.setStoreAndForwardStatus(true);
        }

        // Copy the following fields from the request message
        aaMsgRsp.copyFieldFrom(5, msg);
        aaMsgRsp.copyFieldFrom(7, msg);
        aaMsgRsp.copyFieldFrom(14, msg);

        return aaMsgRsp;
    }

    /**
     * Checks run in order and the first failure throws XIllegalState naming the node, which aborts
     * the whole partner command. The acquirer check only applies when the node is a SinkNode; each
     * caller here passes one.
     */
    private void validateSinkNode(Node node)
    {
        if (node instanceof SinkNode && !((SinkNode)node).isAcquirer())
        {
            throw new XIllegalState(
                    "The sink node ["
                    + node.getNodeName()
                    + "] is not an acquirer sink node.");
        }

        // 0 denotes TERMINAL reconciliation granularity
        if (node.getReconGranularity() != 0)
        {
            throw new XIllegalState(
                    "The sink node ["
                    + node.getNodeName()
                    + "] does not have TERMINAL reconciliation granularity configured.");
        }

        if (!node.useCyclicSchedule())
        {
            throw new XIllegalState(
                    "The sink node ["
                    + node.getNodeName()
                    + "] is not configured to use cyclic reconcilliation ID as the batch management scheme.");
        }
    }

    /**
     * Long.valueOf runs before the node lookup, so a non-numeric recon ID throws even when the
     * sink node is not configured here. The entity is read from the database rather than the
     * node's cache, so the cache is refreshed from stored state. Without a configured node the
     * entity is written straight to the database as MANUALLY_CREATED.
     */
    private void addTerminalReconEntity(
            String sinkNode,
            String cardAcceptorId,
            String terminalId,
            String reconId,
            Instant settlementDate) throws Exception
    {
        SinkNode node = Config.sink_node_mgr.get(sinkNode);
        Long reconciliationId = Long.valueOf(reconId);
        Date settlementDateTime = Date.from(settlementDate);

        if (node != null)
        {
            validateSinkNode(node);

            // Cache keys use "card acceptor:terminal", for example "CA9:T01", unlike the
            // underscore-joined key sent in field 7.
            String key = cardAcceptorId + ":" + terminalId;

            ReconEntity reconEntity = node.getTerminalReconEntityFromDB(cardAcceptorId, terminalId);

            // No stored entity means a first add: a new MANUALLY_CREATED entity with the given
            // settlement time and recon ID is cached.
            if (reconEntity == null)
            {
                reconEntity = new ReconEntity(
                        node,
                        cardAcceptorId,
                        terminalId,
                        settlementDateTime,
                        ReconEntity.EEntityState.MANUALLY_CREATED,
                        reconciliationId);
                node.cacheReconEntity(key, reconEntity);
            }
            else
            {
                // States other than the three listed leave the entity untouched and not re-cached.
                switch (reconEntity.getState())
                {
                case DEFAULT:
                case MANUALLY_CREATED:
                    // entity state stays as is, only refresh the cache
                    node.cacheReconEntity(key, reconEntity);
                    break;
                case DELETED:
                    // A deleted entity is re-enabled by opening a batch only if none is open,
                    // passing the settlement time for both date arguments; an already open batch
                    // is kept as is.
                    if (!reconEntity.isCurrentBatchOpen())
                    {
                        reconEntity.createBatch(
                                settlementDateTime,
                                settlementDateTime,
                                reconciliationId);
                    }

                    reconEntity.updateEntityState(ReconEntity.EEntityState.MANUALLY_CREATED);
                    node.cacheReconEntity(key, reconEntity);
                    break;
                }
            }
        }
        else
        {
            ReconEntity.createTermEntityInDB(
                    sinkNode,
                    cardAcceptorId,
                    terminalId,
                    settlementDateTime,
                    ReconEntity.EEntityState.MANUALLY_CREATED,
                    reconciliationId);
        }
    }

    /**
     * Deletion is a state change, not a removal: an existing entity is marked DELETED and
     * re-cached. A repeated delete of an already deleted entity does nothing. Without a configured
     * sink node the state is updated directly in the database.
     */
    private void deleteTerminalReconEntity(
            String sinkNode,
            String cardAcceptorId,
            String terminalId) throws Exception
    {
        SinkNode node = Config.sink_node_mgr.get(sinkNode);
        if (node != null)
        {
            validateSinkNode(node);

            String key = cardAcceptorId + ":" + terminalId;

            ReconEntity reconEntity = node.getTerminalReconEntityFromDB(cardAcceptorId, terminalId);
            // Nothing stored for this terminal, so any cached entry under the key is dropped to
            // keep the cache in line with the database.
            if (reconEntity == null)
            {
                node.uncacheReconEntity(key);
            }
            else
            {
                if (!reconEntity.isDeleted())
                {
                    reconEntity.updateEntityState(ReconEntity.EEntityState.DELETED);
                    node.cacheReconEntity(key, reconEntity);
                }
            }
        }
        else
        {
            ReconEntity.updateTermEntityStateInDB(
                    sinkNode,
                    cardAcceptorId,
                    terminalId,
                    ReconEntity.EEntityState.DELETED);
        }
    }

    /**
     * Unlike addTerminalReconEntity, the entity is fetched with getTerminalReconEntity rather than
     * from the database, and a new one starts in DEFAULT state. An existing entity keeps its state
     * and is not re-cached. At most a new batch is opened for it.
     */
    private void addDynamicTerminalReconEntity(
            String sinkNode,
            String cardAcceptorId,
            String terminalId,
            String reconId,
            Instant settlementDate) throws Exception
    {
        SinkNode node = Config.sink_node_mgr.get(sinkNode);
        Long reconciliationId = Long.valueOf(reconId);
        Date settlementDateTime = Date.from(settlementDate);

        if (node != null)
        {
            validateSinkNode(node);

            String key = cardAcceptorId + ":" + terminalId;

            ReconEntity reconEntity = node.getTerminalReconEntity(cardAcceptorId, terminalId);

            if (reconEntity == null)
            {
                reconEntity = new ReconEntity(
                        node,
                        cardAcceptorId,
                        terminalId,
                        settlementDateTime,
                        ReconEntity.EEntityState.DEFAULT,
                        reconciliationId);
                node.cacheReconEntity(key, reconEntity);
            }
            else
            {
                // An open batch is left alone; a new batch is only considered when no batch is
                // currently open.
                if (!reconEntity.isCurrentBatchOpen())
                {
                    boolean shouldCreateBatch = true;

                    // The new batch is skipped when the latest closed batch already has this recon
                    // ID or a higher one. For example, closed 41 with incoming 42 opens a batch,
                    // while incoming 41 or 40 does not.
                    Batch closedBatch = reconEntity.getCurrentBatch(ReconEntity.BatchPredicate.BATCH_CLOSED);
                    if (closedBatch != null)
                    {
                        Long currentBatchReconId = closedBatch.getReconciliationID();
                        if (currentBatchReconId == null)
                        {
                            // treat a missing reconciliation ID as the lowest possible value
                            currentBatchReconId = Long.MIN_VALUE;
                        }

                        if (currentBatchReconId >= reconciliationId)
                        {
                            shouldCreateBatch = false;
                        }
                    }

                    if (shouldCreateBatch)
                    {
                        reconEntity.createBatch(
                                settlementDateTime,
                                settlementDateTime,
                                reconciliationId);
                    }
                }
            }
        }
        else
        {
            ReconEntity.createTermEntityInDB(
                    sinkNode,
                    cardAcceptorId,
                    terminalId,
                    settlementDateTime,
                    ReconEntity.EEntityState.DEFAULT,
                    reconciliationId);
        }
    }

    /**
     * Requeues the timed-out request as store-and-forward needing a response, using the inherited
     * sendStoreAndForwardRequest; with no primary link the message is dropped.
     */
    private void processUndeliverableReconEntityActionActiveActiveMsg(ActiveActiveMessage aaMsg) throws Exception
    {
        ActiveLink tranmgrActiveLink = TransactionManager.getPrimaryActiveLink(); // must check to see if the Transaction Manager is active
        if(tranmgrActiveLink != null)
        {
            aaMsg.setStoreAndForwardStatus(true);
            aaMsg.setSafRequiresResponse(true);
            sendStoreAndForwardRequest(aaMsg, tranmgrActiveLink);
        }
    }

    /**
     * The participant name is resolved from the node's participant ID and shared by the
     * card-acceptor and terminal contexts. The operation text is the event's only parameter, and
     * the application context carries App.getName().
     */
    private static void recordTranmgrMsgToActiveActivePartnerTimeout(
        Node node,
        String cardAcceptorId,
        String terminalId,
        String operation)
    {
        String participantName = Config.participant_config_manager.getParticipantName(node.getParticipantId());
        AEventRecord eventRecord =
            new TranmgrReconEntityActionToActiveActivePartnerTimeout(
                new AContext[] { new ApplicationContext(App.getName()) },
                new Object[] { operation });
        CardAcceptorContext cardAcceptorContext = new CardAcceptorContext(cardAcceptorId, participantName);
        TerminalContext termContext = new TerminalContext(terminalId, participantName);
        ReconEntityInfoContext reconEntityInfoContext = new ReconEntityInfoContext(
            null,
            new NodeContext(node.getNodeName()),
            cardAcceptorContext,
            termContext);
        eventRecord.addContext(reconEntityInfoContext);
        EventRecorder.recordEvent(eventRecord);
    }

    /**
     * Key names for the extended data; both partners must use the same strings, since the receiver
     * reads back exactly these keys.
     */
    private static class ExtendedDataField
    {
        private static final String SINK_NODE = "sink_node";
        private static final String CARD_ACCEPTOR_ID = "card_acceptor_id";
        private static final String TERMINAL_ID = "terminal_id";
        private static final String RECON_ID = "recon_id";
        private static final String SETTLEMENT_DATE = "settle_date";
        private static final String OPERATION = "operation";
    }

    /**
     * Operation values written by the sender; on receipt they are compared case-insensitively.
     */
    private static class ReconEntityOperation
    {
        private static final String ADD = "ADD";
        private static final String DELETE = "DELETE";
        private static final String DYNAMIC_ADD = "DYNAMIC_ADD";
    }
}
