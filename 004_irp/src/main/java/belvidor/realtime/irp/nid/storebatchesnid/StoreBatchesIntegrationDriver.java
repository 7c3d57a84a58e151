package belvidor.realtime.irp.nid.storebatchesnid;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import belvidor.realtime.irp.eventrecorder.events.StoreBatchesActiveActiveBulkSyncCompleted;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesActiveActiveBulkSyncInProgress;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesActiveActiveMessageFailure;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesActiveActiveModeChanged;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesActiveActiveSyncFailureIgnored;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesActiveActiveSyncFailureNotConnected;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesIntegrationDriverDeclinedReconAdv;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesIntegrationDriverDuplReconAdvMsg;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesIntegrationDriverInitialized;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesIntegrationDriverSettlementDateWarning;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesIntegrationDriverUnexpectedAAMessage;
import belvidor.realtime.irp.eventrecorder.events.StoreBatchesMessageDeclinedInsufficientBatchInformation;
import belvidor.realtime.irp.nid.storebatchesnid.addtotals.AddTotalsIso8583;
import belvidor.realtime.irp.nid.storebatchesnid.addtotals.AdditionalTotals;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.node.IntegrationEvent;
import belvidor.realtime.sdk.node.PosEntityProcessorIntegrationEnvironment;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class StoreBatchesIntegrationDriver extends AIntegrationDriver
{
    private final static HashSet<String> propertiesRegistered = new HashSet<>();

    private final static int _052_ADDITIONAL_TOTALS = 52;

    private final static String SYNCINFO_COMMAND = "SYNCINFO";

    /**
     * used by the driver to record events.
     */
    private StoreBatchesDriverEventLogger eventLogger;

    /**
     * Manages the stores and their batches.
     */
    private BatchManager batchManager;

    /**
     * This hashtable holds mappings of: &lt;Totals Group + Additional Grouping ID&gt; (key)
     * to &lt;Category&gt; (value) as defined in the IRP_CATEGORY_MAPPING table.
     */
    final HashMap<String, String> mappedCategories = new HashMap<String, String>();

    /**
     * The category mapping profile name
     */
    private String mappingProfileName;

    /**
     * contains settings specified in the NID User Parameters.
     */
    StoreBatchesDriverConfig driverConfig;

    private EMode currentMode;
    private boolean isActiveActive;

    protected static enum EMode
    {
        ONLINE, STANDALONE, DOWNTIME
    }

    private boolean proactivelySyncBatches;
    private String driverIdentifier;

    private RefreshActiveActiveModeThread refreshActiveActiveModeThread;
    boolean bulkUpdateRequired = false;
    boolean bulkUpdateInProgress = false;

    private Integer participantId;

    /**
     * true if logging of "no partner connection" failure events should be logged.
     */
    private boolean shouldLogNotConnectedAaFailures = true;

    /**
     * Stores the pending active/active bulk synchronization message.  If there are multiple requests in a row,
     * this value is updated, rather than sending additional messages to the active/active partner.
     */
    private final AtomicReference<ActiveActiveStoreBatchSyncMsg> pendingBulkSyncMsg = new AtomicReference<>();

    /**
     * Looked up reflectively, as the environment may not provide a getParticipantId() method.
     */
    private static Method getParticipantIdMethod;

    /**
     * Looking the method up once in a static block avoids repeating reflection on every init. A
     * missing method is expected and leaves the field null; any other failure is recorded but does
     * not stop class loading.
     */
    static
    {
        try
        {
            // the method may not exist in the environment, thus look it up in a try block.
            getParticipantIdMethod = AIntegrationDriverEnvironment.class.getDeclaredMethod("getParticipantId", null);
            getParticipantIdMethod.setAccessible(true);
        } catch (NoSuchMethodException e)
        {
            // ignored, the method is not available and remains null
        } catch (Exception e)
        {
            EventRecorder.recordEvent(e);
        }
    }

    //----------------------------------------------------------------------
    //    public methods
    //----------------------------------------------------------------------
    /**
     * Initialize the integration driver.
     * 
     * @param nodeApplication application environment interface
     * @param driverParameters parameter string as configured in the RTE GUI
     * @param customClassParams unused parameter
     * @throws Exception will result in node not being started (and the GUI reporting the error).
     */
    public void init(AIntegrationDriverEnvironment nodeApplication, String driverParameters, String customClassParams)
            throws Exception
    {
        driverIdentifier = "Store Batches NID on " + nodeApplication.getSourceNodeName();
        initializeConfig(nodeApplication, driverParameters);
    }

    /**
     * Executes the processResync command and thus re-initializes the integration driver.
     */
    @Override
    public void processResyncCommand(AIntegrationDriverEnvironment nodeApplication, String driverParameters,
            String customClassParameters) throws Exception
    {
        initializeConfig(nodeApplication, driverParameters);
    }

    /**
     * Initializes the driver configuration.
     *
     * @param nodeApplication environment in which the NID runs
     * @param driverParameters user parameters
     * @throws Exception if there was a configuration error
     */
    private void initializeConfig(AIntegrationDriverEnvironment nodeApplication, String driverParameters)
            throws
            Exception
    {
        // The participant ID is fetched only when reflection found the method. Otherwise it stays
        // null and the property name has no suffix.
        if (getParticipantIdMethod != null)
        {
            participantId = (Integer)getParticipantIdMethod.invoke(nodeApplication, null);
        }
        eventLogger = new StoreBatchesDriverEventLogger(nodeApplication);
        isActiveActive = nodeApplication.isActiveActive();

        // -1 stands in for the participant ID when the environment gives none.
        batchManager = new BatchManager(Optional.ofNullable(participantId).orElse(-1), eventLogger);

        // The source and sink node checks run after the event logger and batch manager are built,
        // so a misconfigured node still throws from here.
        if (nodeApplication.getSourceNodeName() == null)
        {
            throw new XStoreBatchesIntegrationDriverInitializationError("The Store Batches Integration Driver must be configured on a source node.");
        }
        if (nodeApplication.getSinkNodeName() != null)
        {
            throw new XStoreBatchesIntegrationDriverInitializationError("The Store Batches Integration Driver may not be configured on a sink node.");
        }

        // Parse the driver params
        driverConfig = new StoreBatchesDriverConfig();
        driverConfig.parseUserParams(nodeApplication, driverParameters);
        mappingProfileName = driverConfig.getMappingProfileName();
        initMappedCategories();

        String propertyName = buildPropertyName(participantId);
        // The static set makes each dynamic property register only once per JVM, even when several
        // driver instances or resyncs call this.
        if (propertiesRegistered.add(propertyName))
        {
            PropertiesManager.getInstance().registerDynamicProperty(propertyName, EMode.ONLINE.toString(),
                    new ActiveActiveModeValidator(), null);
        }

        if (propertiesRegistered.add(PROPERTY_REQUIRE_SYNC_IN_STANDALONE))
        {
            PropertiesManager.getInstance().registerDynamicProperty(PROPERTY_REQUIRE_SYNC_IN_STANDALONE,
                    Boolean.TRUE.toString(), new BooleanPropertyValidator(Boolean.TRUE.toString()), null);
        }

        // The old value is kept so that only a change from off to on forces a bulk sync. A resync
        // with the same setting does not trigger another.
        final boolean previousProactivelySyncBatches = proactivelySyncBatches;
        proactivelySyncBatches = driverConfig.shouldProactivelySyncBatches();

        // The mode is read before the thread decision below, which needs currentMode to decide
        // whether an ONLINE start requires a bulk update.
        refreshCurrentActiveActiveMode();

        // This lock is shared with processUserEvent, the bulk response handler and
        // refreshCurrentActiveActiveMode, which is synchronized. The flags and the thread field
        // change together.
        synchronized (this)
        {
            // On the online mode, if a bulk refresh is required, send a bulk update message to the partner
            if (isActiveActive && (refreshActiveActiveModeThread == null))
            {
                refreshActiveActiveModeThread = new RefreshActiveActiveModeThread(this, new IntegrationEvent(this, null));
                if (currentMode == EMode.ONLINE)
                {
                    // Starting in ONLINE mode asks for a bulk update, so the partner's batches are
                    // fetched before relying on local data.
                    bulkUpdateRequired = true;
                }
            }
            // Not required for active/active, but make sure we clean up the thread.
            else if (!isActiveActive && (refreshActiveActiveModeThread != null))
            {
                refreshActiveActiveModeThread.close();
                refreshActiveActiveModeThread = null;
            }

            // If proactive store batch synchronization was not configured in a previous initialization but is now,
            // trigger a bulk sync with the partner.
            if (!previousProactivelySyncBatches && proactivelySyncBatches)
            {
                bulkUpdateRequired = true;
            }
        }

        eventLogger.recordEvent(new StoreBatchesIntegrationDriverInitialized(new Object[]{driverParameters}));
    }

    /**
     * Determine if there is existing batch information for the terminal.
     * If not, the message will be declined. If so, insert the current batch nr.
     */
    @Override
    public Action processMsgFromRemote(AIntegrationDriverEnvironment env, Iso8583Post msg)
            throws
            Exception
    {
        // simply pass through responses
        if (Iso8583.MsgType.isResponse(msg.getMsgType()))
        {
            return new Action(msg, null, null, null);
        }

        String storeId = getStoreID(msg);
        Store store = batchManager.getStore(storeId);


        // Active/active checks run before any batch data is added. A decline here returns the
        // message without a batch number or settlement date.
        if (isActiveActive)
        {
            Action declinedResponse = shouldDeclineActiveActive(env, store, msg);
            if (declinedResponse != null)
            {
                return declinedResponse;
            }

            // See if the store does not exist, but should exist
            if (!isStandalone() && isReconMessageType(msg))
            {
                if (store == null)
                {
                    return requestStoreBatchFromPartner(storeId, msg, env);
                }

                if (store.isUnSynced())
                {
                    Batch currentBatch = batchManager.getCurrentBatch(storeId);
                    return syncStoreBatchWithPartner(storeId, msg, currentBatch, env);
                }
            }
        } else if (store == null && isReconMessageType(msg))
        {
            return decline(msg, "25",
                    "Cannot perform reconciliation for an unknown store. "
                            + "This application is not configured for active/active.");
        }

        // If this is not a 0500/0501, add the latest batch info.
        if (msg.getISO8583MessageType() != 1280
                && msg.getISO8583MessageType() != 1281)
        {
            Batch currentBatch = batchManager.getCurrentBatch(storeId);

            // Only plain transactions reach this block, that is, anything other than 0500/0501 or
            // 0520/0521.
            if (msg.getISO8583MessageType() != 1312
                    && msg.getISO8583MessageType() != 1313)
            {
                addRemoteBatchNrToMsg(msg, Integer.toString(currentBatch.getBatchNr()));
                addAdditionalGroupIdToMsg(msg, driverConfig);
                if (currentBatch.settlementDate != null)
                {
                    msg.putField(15, currentBatch.settlementDate.get("MMdd"));
                }

                // The store is read again because getCurrentBatch may have created it for a store
                // not seen before.
                store = batchManager.getStore(storeId);
                if (store == null)
                {
                    throw new XSoftwareFailure(
                            "A batch exists for store which is not known / managed by this NID. "
                                    + "Ensure that there is only one instance of this NID for each participant.");
                }

                // An unsynced store in online active/active mode does not pass its transaction
                // straight on. The message goes out inside a sync message, and the partner's
                // answer decides what happens next.
                if (isActiveActive && !isStandalone() && store.isUnSynced())
                {
                    return syncStoreBatchWithPartner(storeId, msg, currentBatch, env);
                }

                return new Action(msg, null, null, null);
            }

            // This is a 0520/0521: cut over the batch and send a 0500 to TM.
            boolean inBlackoutPeriod = batchManager.isStoreInCutoverBlackoutPeriod(storeId,
                    driverConfig.getReconBlackoutPeriod());
            int batchNrToTranmgr;

            if (inBlackoutPeriod)
            {
                batchNrToTranmgr = batchManager.getLastCutoverBatchNr(storeId);
            } else
            {
                batchNrToTranmgr = currentBatch.batchNr;
            }

            addRemoteBatchNrToMsg(msg, Integer.toString(batchNrToTranmgr));
            // Only a 0520 outside the blackout period moves the batch forward. A repeat advice is
            // logged and still forwarded to Transaction Manager.
            if (!inBlackoutPeriod)
            {
                // In active/active online mode, the cutover waits for the partner. The store is
                // unsynced and the message parked in a sync request, and the cutover happens in
                // processActiveActiveOnlineRspFromPartner after the reply.
                if (isActiveActive && !isStandalone())
                {
                    if (env.isConnectedToActiveActivePartner())
                    {
                        batchManager.unsyncStore(storeId);
                        return syncStoreBatchWithPartner(storeId, msg, currentBatch, env);
                    } else
                    {
                        return declineTranBatchUnsynced(msg,
                                "Cannot perform reconciliation when the active link is offline");
                    }
                }

                // A batch that has never had an approved transaction has no settlement date. The
                // batch number added above is removed again, so the decline does not carry it back
                // to the terminal.
                if (currentBatch.getSettlementDate() == null)
                {
                    removeRemoteBatchNrFromMsg(msg);
                    return decline(msg, "25",
                            "Cannot perform reconciliation for a store that has not yet" + " completed a transaction");
                }

                // The cutover is done before the 0500 is built, so later transactions go to the
                // new batch while Transaction Manager reconciles the old one.
                batchManager.cutoverBatch(currentBatch);
            } else
            {
                eventLogger.recordEvent(new StoreBatchesIntegrationDriverDuplReconAdvMsg(new Object[]{msg}));
            }

            return sendReconRequestToTmFor0520(msg, null);
        }

        // This is a 0500/0501 so just set the settlement date if it is not already set.
        String batchNr = getNonNullStructuredData(msg).get(StructuredDataTags.REMOTE_BATCH_NR);

        if (batchNr != null)
        {
            if (msg.getField(15) == null)
            {
                // No settlement date in the message, take it from the batch with the given batch nr.
                Date settlementDate = batchManager.getBatchSettlementDate(Integer.parseInt(batchNr),
                        storeId);

                if (settlementDate == null)
                {
                    // A null date means the given batch number has no known settlement date for
                    // this store, so a settlement day cannot be chosen.
                    return decline(msg, "25", "Cannot perform reconciliation for an unknown store.");
                }
                msg.putField(15, new DateTime(settlementDate).get("MMdd"));
            }
        } else
        {
            // No batch nr in the message, use the current batch information
            Batch currentBatch = batchManager.getCurrentBatch(storeId);

            if (currentBatch.settlementDate != null)
            {
                msg.putField(15, currentBatch.settlementDate.get("MMdd"));
            }

            addRemoteBatchNrToMsg(msg, Integer.toString(currentBatch.getBatchNr()));
        }

        return new Action(msg, null, null, null);
    }

    /**
     * <p>
     * returns a diagnostic message regarding the processing status of this integration driver. this command
     * is accessible through the RTM.
     * 
     * @param node_application the node application environment interface
     * @param param this command supports one of the following: "SYNCINFO"
     * @return the syncinfo in a string.
     * @throws Exception will result in failure to process a message returned to the sender via the RTM.
     */
    public String processGetCommand(AIntegrationDriverEnvironment node_application, String param)
            throws
            Exception
    {
        if (SYNCINFO_COMMAND.equalsIgnoreCase(param))
        {
            return batchManager.getStoresInfo();
        }

        return super.processGetCommand(node_application, param);
    }

    /**
     * <p>
     * Returns a non-null structured data.
     *
     * @param msg
     *            the msg from which to get its structured data
     * @return a non-null structured data object.
     */
    private static StructuredData getNonNullStructuredData(Iso8583Post msg)
    {
        StructuredData sd;

        sd = new StructuredData();

        // A fresh object is always returned, so callers must put it back with putStructuredData
        // for changes to reach the message.
        if (msg.isPrivFieldSet(22))
        {
            sd.fromMsgString(msg.getPrivField(22));
        }

        return sd;
    }

    /**
     * Amends responses from Transaction Manager with the store's batch information.
     */
    public Action processMessageFromTranmgrSourceNode(AIntegrationDriverEnvironment env, Iso8583Post msg)
            throws
            Exception
    {
        // Requests from Transaction Manager pass through untouched. Only responses are given batch
        // data.
        if (Iso8583.MsgType.isRequest(msg.getMsgType()))
        {
            return new Action(null, msg, null, null);
        }

        String storeId = getStoreID(msg);
        // getCurrentBatch is called for every response, including 0510s, before the message type
        // is checked.
        Batch batch = batchManager.getCurrentBatch(storeId);
        String batchNr = Integer.toString(batch.batchNr);
        boolean sendPostCreateTmCutoverBatchSyncMsgToPartner = false;
        boolean sendPostCreateFirstBatchSyncMsgToPartner = false;
        DateTime msgDateSettlement = null;

        if (msg.isFieldSet(15))
        {
            // DateTime.getYYYYMMDD is given the MMdd field 15 and returns a full date. That date
            // is parsed with the format shown.
            msgDateSettlement = new DateTime("yyyyMMdd", DateTime.getYYYYMMDD(msg.getField(15)));
        }

        /*
         * The 0510 must be handled differently, and so has an early exit from this block
         */
        if (msg.getISO8583MessageType() == 1296)
        {
            // The NID expects the RemoteBatchNr to be present in the response if present in the request
            final int reconBatchNr =
                    Optional.ofNullable(getNonNullStructuredData(msg).get(StructuredDataTags.REMOTE_BATCH_NR))
                            .map(Integer::parseInt)
                            .orElseThrow(() -> new XSoftwareFailure("RemoteBatchNr must be present in 0510 responses "
                                    + "from Transaction Manager if provided to "
                                    + "Transaction Manager in the 0500 request."));

            AddTotalsIso8583 addTotalsIso8583 = null;
            if (msg.isPrivFieldSet(_052_ADDITIONAL_TOTALS))
            {
                final AdditionalTotals addTotals = new AdditionalTotals();
                addTotals.fromMsgString(msg.getPrivField(_052_ADDITIONAL_TOTALS));
                addTotalsIso8583 = addTotals.getAdditionalTotalsIso8583();
            }

            /*
             * If the 0500 originated from a 0520, respond with a 0530.
             */
            StructuredData sd = getNonNullStructuredData(msg);
            String msgType = sd.get(StructuredDataTags.ORIG_MTI);
            // ORIG_MTI was set by sendReconRequestToTmFor0520. Only a 0500 built from a 0520 is
            // changed into a 0530, so the terminal gets the response type that matches its advice.
            if (msgType != null && msgType.equals(Iso8583Post.MsgType.toString(1312)))
            {
                msg.setMessageType(Iso8583Post.MsgType.toString(1328));
            } 

            // Without additional totals there is nothing to report for the store, so the 0510 is
            // declined with "91" rather than passed on with empty totals.
            if (addTotalsIso8583 != null)
            {
                addBatchTotals(msg, reconBatchNr, addTotalsIso8583);

                return new Action(null, msg, null, null);
            }

            // decline calls getResponseMessageType on a message that is already a response. The
            // code makes no other change to the message type.
            return decline(msg, "91", "Transaction Manager's active link is not connected and store totals could not be retrieved");
        }

        /*
         * These remaining case "fall through" to the next section, i.e. they do not need
         * to "exit early"
         */
        String tmRemoteBatch = getNonNullStructuredData(msg).get(StructuredDataTags.REMOTE_BATCH_NR);
        int tmRemoteBatchNr = -1;

        if (tmRemoteBatch != null)
        {
            tmRemoteBatchNr = Integer.parseInt(tmRemoteBatch);
            // Transaction Manager may report a higher batch number than the local one. The local
            // batch then jumps forward to Transaction Manager's number and is never moved
            // backwards; a lower number only changes the batch number written to the response.
            if (tmRemoteBatchNr > batch.getBatchNr())
            {
                // TM sent back a batch nr which is greater than the one in our system. In this scenario,
                // we must accept TM's batch nr and used it to advance the batch as well as record that
                // it happened.
                batch = batchManager.cutoverBatch(batch, msgDateSettlement, tmRemoteBatchNr);

                // send a sync to the partner NID to signal the batch advance.
                // sync here as to not conflict with other updates to the store while we're updating the DB
                // in the previous step. We also want to send the message to the partner after the cutover
                // takes place so that all transactions are captured in the new batch.
                batchManager.syncStore(storeId);
                sendPostCreateTmCutoverBatchSyncMsgToPartner = (isActiveActive && !isStandalone());
            }

            // Update the batch to the one that TM intended to send us messages for
            batchNr = tmRemoteBatch;
        }

        if (msgDateSettlement != null)
        {
            DateTime batchDateSettlement = batch.getSettlementDate();

            // store the response's settlement date in our database if we haven't already done so.
            if (batchDateSettlement == null)
            {
                batch.setSettlementDate(msgDateSettlement);
                batch.persist();

                // sync here as to not conflict with other updates to the store while we're updating the DB
                // in the previous step.
                batchManager.syncStore(storeId);
                sendPostCreateFirstBatchSyncMsgToPartner = (isActiveActive && !isStandalone());
            } else
            {
                String msgMMdd = msgDateSettlement.get("MMdd");
                String batchMMdd = batchDateSettlement.get("MMdd");
                // The rewrite applies only when Transaction Manager's batch number equals the
                // local one. When Transaction Manager sent no batch number, tmRemoteBatchNr is -1
                // and the date is left as it is.
                if ((tmRemoteBatchNr == batch.getBatchNr()) && !msgMMdd.equals(batchMMdd))
                {
                    /**
                     * In this case, the batch nr matches but the settlement date does not. Transaction Manager
                     * may have recorded the transaction under a later settlement date than the one the NID has
                     * for the batch. The settlement date is set to the one in the db to be able to push the
                     * reconciliation to the issuer.
                     */

                    if (doesTmAutoIncrementForMessageType(msg))
                    {
                        StoreBatchesIntegrationDriverSettlementDateWarning warningEvent =
                                new StoreBatchesIntegrationDriverSettlementDateWarning(
                                        new Object[] { batchMMdd, msgMMdd, "Transaction Manager", "different",
                                                batch.getStoreId(), batch.getBatchNr(),
                                                "The settlement date (field 15) in the response is being "
                                                        + "set to '" + batchMMdd + "', but may have "
                                                        + "been already recorded under the wrong settlement date in "
                                                        + "Transaction Manager" });
                        eventLogger.recordEvent(warningEvent);
                    }

                    msg.putField(15, batchMMdd);
                }
            }
        }

        addRemoteBatchNrToMsg(msg, batchNr);
        Action action = new Action(null, msg, null, null);
        // The partner sync is sent in the same Action as the response, so it is queued only after
        // the local batch change has been saved.
        if (sendPostCreateTmCutoverBatchSyncMsgToPartner || sendPostCreateFirstBatchSyncMsgToPartner)
        {
            if (env.isConnectedToActiveActivePartner())
            {
                action.putMsgToActiveActivePartner(getActiveActiveStoreBatchSyncMsg(storeId, null, batch, env));
            } else if (shouldLogNotConnectedAaFailures)
            {
                String batchDescription;
                if (sendPostCreateTmCutoverBatchSyncMsgToPartner)
                {
                    batchDescription = "batch created after the settlement date advanced";
                } else
                {
                    batchDescription = "first batch";
                }

                eventLogger.recordEvent(new StoreBatchesActiveActiveSyncFailureNotConnected(
                        new Object[] { storeId, batchNr, batchDescription }));
                shouldLogNotConnectedAaFailures = false;
            }
        }
        return action;
    }

    /**
     * Decline based on in-service/downtime, standalone, active link connection, and unsync status.  This method
     * should not be called if it is determined based on the message and batch information not to decline.
     *
     * @param env source node to sink node
     * @param store store based on the store ID in the message
     * @param msg request message to sink node
     * @return the decline {@code Action} or {@code null} if not declined based on active/active message status.
     * @throws XBelvidor if there is an internal error.
     */
    private Action shouldDeclineActiveActive(AIntegrationDriverEnvironment env, Store store, Iso8583Post msg)
            throws
            XBelvidor
    {
        // If the NID is in "down time", decline the message.
        if (isDowntime())
        {
            return decline(msg, "91",
                    "Cannot process message while in downtime mode.");
        }

        // Handle standalone mode or lack of active links
        if (isStandalone())
        {
            if (store == null && isReconMessageType(msg))
            {
                return decline(msg, "25",
                        "Cannot perform reconciliation for an unknown store. This NID"
                                + " is currently in standalone mode");
            }

            // Unsynced stores are declined in standalone mode only when the dynamic property is
            // true. It defaults to true, so turning it off lets such stores trade on local batch
            // data.
            if (store != null && store.isUnSynced() && requiresSyncInStandalone())
            {
                return declineTranBatchUnsynced(msg,
                        "Cannot process transactions for an unsynchronized store while the NID" + " is in standalone mode");
            }
        } else
        {
            // These checks apply only in online mode with the link down. With the link up, null is
            // returned and the caller syncs with the partner.
            if (!env.isConnectedToActiveActivePartner())
            {
                if (store == null && isReconMessageType(msg))
                {
                    return decline(msg, "25",
                            "Cannot perform reconciliation for an unknown " + "store while not connected to the " +
                                    "active/active partner");
                }

                if (store == null)
                {
                    return decline(msg, "91",
                            "Cannot process transactions for an unknown " + "store while not connected to the " +
                            "active/active partner");
                }

                if (store.isUnSynced() && isReconMessageType(msg))
                {
                    return declineTranBatchUnsynced(msg,
                            "Cannot perform reconciliation for an unsync'd store " + "while the active link is offline");
                }

                if (store.isUnSynced())
                {
                    return declineTranBatchUnsynced(msg,
                            "Cannot process transactions for an unsync'd store while " + "the active link is offline");

                }
            }
        }

        return null;
    }

    /**
     * @return true if unsynchronized stores must be declined while in standalone mode
     */
    private boolean requiresSyncInStandalone() {
        return SystemProperties.getAsBoolean(PROPERTY_REQUIRE_SYNC_IN_STANDALONE, true);
    }

    /**
     * @return true if the NID's is in standalone mode
     */
    private boolean isStandalone()
    {
        // Every call reads the dynamic property again, so a mode change takes effect on the next
        // message without waiting for the background thread.
        refreshCurrentActiveActiveMode();
        return currentMode == EMode.STANDALONE;
    }

    /**
     * @return true if the NID's is in down time
     */
    private boolean isDowntime() {
        refreshCurrentActiveActiveMode();
        return currentMode == EMode.DOWNTIME;
    }

    /**
     * Extracts the store ID from a message.  Returns the store ID if present in the message.
     *
     * @param msg the message from which to extract the store ID
     * @return the store ID
     * @throws XBelvidor if the store ID is not present in the message
     */
    private static String getStoreID(Iso8583Post msg) throws XBelvidor
    {
        return Optional.ofNullable(msg.getField(42))
                .orElseThrow(() -> new XSoftwareFailure("Required field DE42 not present in message"));
    }

    /**
     * Returns the entity ID if this NID is in an environment that has one otherwise returns null.
     *
     * @param env integration driver environment in which the NID runs
     * @return the entity ID if this NID is in an environment that has one otherwise returns null.
     */
    private String getEntityIdForAAMsg(AIntegrationDriverEnvironment env)
    {
        // this is a POS environment
        if (env instanceof PosEntityProcessorIntegrationEnvironment)
        {
            return eventLogger.getPosEntityId();
        } else // end of block where this is a POS environment
        {
            return null;
        }
    }

    /**
     * <p>
     * add the remote batch number to the message.
     *
     * @param msg                    request or advice to route
     * @param batchNr                the batch number to add
     * @throws XBelvidor if the structured data could not be set.
     */
    private static void addRemoteBatchNrToMsg(Iso8583Post msg, String batchNr) throws XBelvidor
    {
        StructuredData sd = getNonNullStructuredData(msg);
        sd.put(StructuredDataTags.REMOTE_BATCH_NR, batchNr);
        msg.putStructuredData(sd);
    }

    /**
     * <p>
     * remove the remote batch number from the message.
     *
     * @param msg                    request or advice
     * @throws XBelvidor if the structured data could not be set.
     */
    private static void removeRemoteBatchNrFromMsg(Iso8583Post msg)
            throws
            XBelvidor
    {
        StructuredData sd = getNonNullStructuredData(msg);

        if (sd.get(StructuredDataTags.REMOTE_BATCH_NR) != null)
        {
            sd.remove(StructuredDataTags.REMOTE_BATCH_NR);
            // An empty structured data block is replaced by null, so the message does not keep an
            // empty private field 22.
            if (sd.isEmpty())
            {
                sd = null;
            }

            msg.putStructuredData(sd);
        }
    }

    /**
     * Add the additional grouping identifier to the message.
     *
     * @param msg the approval or advice message from the host
     * @param driverConfig configuration, which may include the additional grouping identifier and associated mapping
     *                     rules
     * @throws XBelvidor if an error occurred setting the additional grouping identifier message data.
     */
    private static void addAdditionalGroupIdToMsg(Iso8583Post msg, StoreBatchesDriverConfig driverConfig)
            throws
            XBelvidor
    {
        if (driverConfig.shouldPopulatePinAdditionalGroupId())
        {
            // && binds tighter than ||, so the transaction counts as PIN-based when the cardholder
            // auth method is "1" or field 52 is set. Either one alone is enough.
            boolean pinBasedTransaction = (msg.getPosDataCode() != null) && "1"
                    .equals(msg.getPosDataCode().getCardholderAuthMethod()) || msg.isFieldSet(52);

            if (pinBasedTransaction)
            {
                StructuredData sd = getNonNullStructuredData(msg);
                sd.put(StructuredDataTags.ADDITIONAL_GROUPING_ID, "PIN");
                msg.putStructuredData(sd);
            }
        } else if (driverConfig.getAddGrpId() != null)
        {
            StoreBatchesDriverConfig.RuleKey key = driverConfig.getAddGrpRuleKey();
            List<String> values = driverConfig.getAddGrpRuleValues();

            switch (key)
            {
            case FROM_ACCOUNT_TYPE:
                if (msg.getProcessingCode() == null)
                {
                    return;
                }
                String accountType = msg.getProcessingCode().getFromAccount();

                if (values.contains(accountType))
                {
                    StructuredData sd = getNonNullStructuredData(msg);
                    sd.put(StructuredDataTags.ADDITIONAL_GROUPING_ID, driverConfig.getAddGrpId());
                    msg.putStructuredData(sd);
                }
            }
        }
    }

    /**
     * Sends a reconciliation (0500) request to Transaction Manager based on the original recon advice received by the NID.
     *
     * @param reconReqMsg the reconciliation message the NID received and is now forwarding to Transaction Manager as a 0500 request
     * @param aaMsg       active/active message to send to the active/active partner
     * @return the {@code Action} for a sending a request to Transaction Manager based on the original reconciliation request.
     * @throws XBelvidor if the message could not be forwarded to Transaction Manager
     */
    private Action sendReconRequestToTmFor0520(Iso8583Post reconReqMsg, ActiveActiveStoreBatchSyncMsg aaMsg)
            throws XBelvidor
    {
        StructuredData sd = getNonNullStructuredData(reconReqMsg);
        sd.put(StructuredDataTags.ORIG_MTI, Iso8583Post.MsgType.toString(1312));
        reconReqMsg.putStructuredData(sd);

        // The 0520 is sent to Transaction Manager as a 0500. ORIG_MTI lets the 0510 be turned back
        // into a 0530.
        reconReqMsg.putMsgType(1280);
        return new Action(reconReqMsg, null, aaMsg, null, null);
    }

    /**
     * Processes the given online active/active message from a partner.  If the message is not supported by this driver,
     * no action will be taken.
     *
     * @param node_application the integration driver environment
     * @param aaMsg            the online active/active message from the partner.
     * @return the action based on the given message, or {@code null} or an {@code Action} with sub-actions that do nothing
     * in order to specify no action should be taken.
     * @throws Exception if an error occurred processing the message
     */
    public Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment node_application,
            ActiveActiveMessage aaMsg)
            throws
            Exception
    {
        if (aaMsg.getMsgType() != ActiveActiveStoreBatchSyncMsg.MsgType._0c38_STORE_BATCHES_SYNC)
        {
            return null;
        }

        if (!(aaMsg instanceof ActiveActiveStoreBatchSyncMsg))
        {
            throw new XSoftwareFailure(
                    "Unexpected active/active message class: " + aaMsg.getClass() + " for " +
                            "message type: " + aaMsg.getMessageType() + ". Ensure" +
                            " that the StoreBatches active/active handler has been correctly registered."
            );
        }

        ActiveActiveStoreBatchSyncMsg msg = (ActiveActiveStoreBatchSyncMsg) aaMsg;

        Iso8583Post remoteMsg = msg.getTranmgrMessage();

        // A message with a store ID is a single-store sync or store request. Without one, only a
        // bulk request in field 63 "01" is answered.
        if (msg.isFieldSet(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID))
        {
            BatchData batchData = msg.getBatchData();
            String storeId = msg.getField(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID);
            Store store = batchManager.getStore(storeId);

            // If the partner includes a message, and it is a recon message, check if the store is expected to exist
            if (remoteMsg != null && isReconMessageType(remoteMsg) && store == null &&
                    batchData.getStoreBatchData(storeId) == null)
            {
                // Store does not exist and does not exist on the partner
                return sendBatchResponseToPartner(msg, storeId,
                        ActiveActiveStoreBatchSyncMsg.RspCode._04_UNKNOWN_STORE_FOR_RECON, remoteMsg, null);
            }

            // See if the partner sent information about the store
            BatchData.StoreBatchData storeBatchData = batchData.getStoreBatchData(storeId);

            Batch currentBatch = batchManager.getCurrentBatch(storeId);

            // The partner sent no data for the store. The reply depends on whether this side has a
            // settlement date: "02" sends this side's batch back, "03" says there is none yet.
            if (storeBatchData == null)
            {
                if (currentBatch.settlementDate != null)
                {
                    // Store exists but does not exist on the partner side
                    batchManager.syncStore(storeId);
                    return sendBatchResponseToPartner(msg, storeId, ActiveActiveStoreBatchSyncMsg.RspCode._02_UPDATE_BATCH_DATA,
                            remoteMsg, currentBatch);
                } else
                {
                    // Store exists but does not have a settlement date
                    batchManager.unsyncStore(storeId);
                    return sendBatchResponseToPartner(msg, storeId,
                            ActiveActiveStoreBatchSyncMsg.RspCode._03_FIRST_BATCH, remoteMsg, currentBatch);
                }
            }

            // Update the current batch nr and make the store unsynced
            batchManager.unsyncStore(storeId);

            BatchManager.EUpdateStatus updateStatus =
                    batchManager.updateBatchFromMessage(currentBatch, storeBatchData, storeId);

            switch (updateStatus)
            {
            case SUCCESS:
                // A sync carrying a reconciliation advice leaves the store unsynced here, since
                // the requester cuts over the batch after this reply.
                if (remoteMsg == null || !isReconAdviceMessageType(remoteMsg))
                {
                    batchManager.syncStore(storeId);
                }

                return sendBatchResponseToPartner(msg, storeId, ActiveActiveStoreBatchSyncMsg.RspCode._00_SUCCESSFUL,
                        remoteMsg, currentBatch);

            case UPDATE_REMOTE_BATCH:
                if (remoteMsg == null || !isReconAdviceMessageType(remoteMsg))
                {
                    batchManager.syncStore(storeId);
                }

                return sendBatchResponseToPartner(msg, storeId,
                        ActiveActiveStoreBatchSyncMsg.RspCode._02_UPDATE_BATCH_DATA, remoteMsg, currentBatch);

            case FAILURE:
                return sendBatchResponseToPartner(msg, storeId, ActiveActiveStoreBatchSyncMsg.RspCode._01_FAILED_TO_SYNC,
                        remoteMsg, currentBatch);
            }

        }

        // Field 63 "01" marks a request for all batches; getAllBatchesMsgReq sets it.
        if (ActiveActiveStoreBatchSyncMsg.Operation._01_BATCH_REQUEST.equals(msg.getField(ActiveActiveStoreBatchSyncMsg.Bit._063_OPERATION_CODE)))
        {
            return sendAllBatchesToPartner(msg);
        }

        return new Action();
    }

    /**
     * Processes the given online active/active response from a partner.  If the message is not supported by this driver,
     * no action will be taken.  After processing the message, the driver should optionally take action based on the
     * response message.
     *
     * @param env       integration driver environment
     * @param aaMsg     the online active/active response message from the partner.
     * @return the action based on the given message, or {@code null} or an {@code Action} with sub-actions that do nothing
     * in order to specify no action should be taken.
     * @throws Exception if an error occurred processing the message
     */
    public Action processActiveActiveOnlineRspFromPartner(AIntegrationDriverEnvironment env, ActiveActiveMessage aaMsg)
            throws
            Exception
    {
        if (aaMsg.getMsgType() != ActiveActiveStoreBatchSyncMsg.MsgType._0c38_STORE_BATCHES_SYNC)
        {
            return null;
        }

        ActiveActiveStoreBatchSyncMsg msg = (ActiveActiveStoreBatchSyncMsg)aaMsg;

        Iso8583Post remoteMsg = msg.getTranmgrMessage();
        String partnerResponse = msg.getField(ActiveActiveStoreBatchSyncMsg.Bit._062_RESPONSE_CODE);

        if (msg.isFieldSet(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID))
        {
            String storeId = msg.getField(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID);

            switch (partnerResponse)
            {
            case ActiveActiveStoreBatchSyncMsg.RspCode._00_SUCCESSFUL:
                batchManager.syncStore(storeId);
                break;

            case ActiveActiveStoreBatchSyncMsg.RspCode._01_FAILED_TO_SYNC:
                // A sync that carried no Transaction Manager message only announced a batch
                // created locally, so no transaction depends on it. Marking the store unsynced
                // here would make later transactions decline for no gain.
                if (wasPostCreationBatchSync(msg))
                {
                    // The failed sync announced a batch created without a transaction in flight; log and ignore it.
                    eventLogger.recordEvent(
                            new StoreBatchesActiveActiveSyncFailureIgnored(new Object[]{storeId, partnerResponse, msg}));
                } else
                {
                    batchManager.unsyncStore(storeId);
                }
                break;

            case ActiveActiveStoreBatchSyncMsg.RspCode._02_UPDATE_BATCH_DATA:
                updateStoreBatchData(msg, storeId, remoteMsg);
                break;


            case ActiveActiveStoreBatchSyncMsg.RspCode._03_FIRST_BATCH:
                // Do nothing, the partner's store has no settlement date yet
                break;

            // Code "04" means neither side knows the store. This return skips the remote-message
            // handling below, so a sync response carrying "04" must always include the Transaction
            // Manager message.
            case ActiveActiveStoreBatchSyncMsg.RspCode._04_UNKNOWN_STORE_FOR_RECON:
                return decline(remoteMsg, "25",
                        "Neither this server nor the active/active partner has a record of this store");

                // No response from the partner, or the message could not be sent to the partner.
            case ActiveActiveStoreBatchSyncMsg.RspCode._05_FAILED_TO_DELIVER:
            {
                Store store = batchManager.getStore(storeId);

                // With no answer from the partner there is no way to learn an unknown store's
                // batch. A reconciliation for it is declined, while other messages fall through to
                // the unsync handling below.
                if ((remoteMsg != null) && isReconMessageType(remoteMsg) && (store == null))
                {
                    return decline(remoteMsg, "25",
                            "Cannot perform reconciliation for an unknown store as no response was received from active/active " + "partner or " +
                                    "there was a failure to send the request to partner");
                }

                // This follows the same rule as code "01": a failed post-creation announcement is
                // logged and ignored rather than unsyncing the store.
                if (wasPostCreationBatchSync(msg))
                {
                    // The failed sync announced a batch created without a transaction in flight; log and ignore it.
                    eventLogger.recordEvent(
                            new StoreBatchesActiveActiveSyncFailureIgnored(new Object[]{storeId, partnerResponse, msg}));
                } else
                {
                    batchManager.unsyncStore(storeId);
                }
                break;
            }

            default:
                throw new XSoftwareFailure("Unknown active/active response code: " +
                        msg.getField(ActiveActiveStoreBatchSyncMsg.Bit._062_RESPONSE_CODE));
            }

            // If no message is provided with the response from the partner, it was
            // a response to a notification from this NID to the partner that information has changed.
            if (remoteMsg == null)
            {
                return new Action();
            }

            Store store = batchManager.getStore(storeId);

            // The partner's store has no settlement date yet, so forward the message unchanged.
            if (ActiveActiveStoreBatchSyncMsg.RspCode._03_FIRST_BATCH.equals(partnerResponse))
            {
                return new Action(remoteMsg, null, null, null);
            }

            // The store is looked up again after the response codes are applied. By this point
            // "00" has synced it and "01"/"05" may have unsynced it, so this check sees the new
            // state.
            if (store.isUnSynced())
            {
                return declineTranBatchUnsynced(remoteMsg,
                        "Unable to process transactions or reconciliation "
                                + "messages for an unsync'd store as the active/active partner "
                                + "sent no information about this store");
            }

            switch (remoteMsg.getMsgType())
            {
            // A 0520/0521 that waited for the partner sync is cut over only now, after the partner
            // confirmed the batch. This mirrors the direct path in processMsgFromRemote.
            case 1312:
            case 1313:
                Batch currentBatch;
                int batchNrToTranmgr;

                currentBatch = batchManager.getCurrentBatch(storeId);
                boolean inBlackoutPeriod = batchManager.isStoreInCutoverBlackoutPeriod(storeId,
                        driverConfig.getReconBlackoutPeriod());

                if (inBlackoutPeriod)
                {
                    batchNrToTranmgr = batchManager.getLastCutoverBatchNr(storeId);
                } else
                {
                    batchNrToTranmgr = currentBatch.batchNr;
                }

                addRemoteBatchNrToMsg(remoteMsg, Integer.toString(batchNrToTranmgr));
                Batch batchToSync = currentBatch;

                if (!inBlackoutPeriod)
                {
                    // The new batch from the cutover is the one announced to the partner. That way
                    // the partner moves to the same next batch number.
                    batchToSync = batchManager.cutoverBatch(currentBatch);
                }

                // Create the active/active message to inform the partner of the batch change.  Only provide the
                // active/active message, if connected to the partner; otherwise log an event once.
                ActiveActiveStoreBatchSyncMsg activeActiveSyncMsg = null;
                if (env.isConnectedToActiveActivePartner())
                {
                    activeActiveSyncMsg = getActiveActiveStoreBatchSyncMsg(storeId, null, batchToSync, env);
                } else
                {
                    if (shouldLogNotConnectedAaFailures)
                    {
                        eventLogger.recordEvent(new StoreBatchesActiveActiveSyncFailureNotConnected(new Object[]
                                { storeId, batchToSync.getBatchNr(), "batch created after receiving a 0520" }));
                        shouldLogNotConnectedAaFailures = false;
                    }
                }

                return sendReconRequestToTmFor0520(remoteMsg, activeActiveSyncMsg);
            }

            return new Action(remoteMsg, null, null, null);
        }

        // Handle bulk sync messages
        int syncCount = 0;

        // A response without field 61 is the reply to a bulk request. Field 60 may be absent, in
        // which case the count stays 0.
        if (msg.isFieldSet(ActiveActiveStoreBatchSyncMsg.Bit._060_BATCH_DATA))
        {
            BatchData batchData = BatchData.fromMsgString(msg.getField(ActiveActiveStoreBatchSyncMsg.Bit._060_BATCH_DATA));
            syncCount = batchManager.bulkUpdateBatchesFromMessage(batchData);
        }

        // Bulk initialization is done, allow the driver to proceed with operation
        synchronized (this)
        {
            bulkUpdateRequired = false;
            bulkUpdateInProgress = false;
        }

        // Log message
        eventLogger.recordEvent(new StoreBatchesActiveActiveBulkSyncCompleted(new Object[] { Integer.toString(syncCount) }));
        return new Action();
    }

    /**
     * Handles a timeout sending an online active/active message to a partner.  This invokes the handler directly.
     *
     * @param node_application the integration driver environment
     * @param msg              the online active/active message to the partner.
     * @return an {@code Action} object, allowed to have nothing
     * in order to specify no action should be taken.
     * @throws Exception if an error occurred handling the failure
     */
    public Action processActiveActiveOnlineMsgToPartnerTimeout(AIntegrationDriverEnvironment node_application,
            ActiveActiveMessage msg)
            throws
            Exception
    {
        return handleActiveActiveOnlineMsgDeliveryFailure(node_application, msg, "timeout");
    }

    /**
     * Called when a partner is connected.  This allows logging to be re-enabled after logging about failing due to no
     * connection.
     *
     * @param node_application the integration driver environment
     * @return the action based on the processing of this event, or {@code null} represents no action
     * @throws Exception if an error occurred processing the message
     */
    @Override
    public Action processActiveActivePartnerConnected(AIntegrationDriverEnvironment node_application) throws Exception
    {
        // reset the flag that allows logging due to lack of partner connection
        shouldLogNotConnectedAaFailures = true;
        return super.processActiveActivePartnerConnected(node_application);
    }

    /**
     * Handles the failure to send an online active/active message to a partner because the partner was disconnected when
     * attempting to send the message.  This invokes the handler directly.
     *
     * @param node_application the integration driver environment
     * @param msg              the online active/active message to the partner.
     * @return an {@code Action} object, allowed to have nothing
     * in order to specify no action should be taken.
     * @throws Exception if an error occurred handling the failure
     */
    public Action handleActiveActiveFailureSendingOnlineMsgToPartner(AIntegrationDriverEnvironment node_application,
            ActiveActiveMessage msg)
            throws
            Exception
    {
        return handleActiveActiveOnlineMsgDeliveryFailure(node_application, msg,
                "unable to send message" + " to partner, not connected");
    }

    /**
     * Handle the failure to deliver the give message to the partner NID.
     *
     * @param node_application environment in which the NID runs
     * @param msg              message being sent to the partner
     * @return the action to take based on a response of this failure scenario
     * @throws Exception if an error occurs creating the response
     */
    private Action handleActiveActiveOnlineMsgDeliveryFailure(AIntegrationDriverEnvironment node_application,
            ActiveActiveMessage msg, String cause)
            throws
            Exception
    {
        AEventRecord event_record =
                new StoreBatchesActiveActiveMessageFailure(new Object[]{msg.getMessageType(), cause}
                );

        // No response is generated on failure if the message we failed was itself a response.  However,
        // we want to log that we did not generate a response for this message.
        if (msg.isFieldSet(3))
        {
            // A failed message with field 3 set is treated as a response to the partner. No
            // response is built to answer a response, so the failure is only logged.
            event_record.setDetail(2, "[No message generated as failed message was a response to partner]");
            eventLogger.recordEvent(event_record);
            return new Action();
        }

        // If it is an attempt to bulk update the partner and it fails to reach the partner, the bulk update was
        // unsuccessful.
        if (!msg.isFieldSet(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID))
        {
            event_record.setDetail(2, "[No response message generated for failed bulk update attempt]");
            eventLogger.recordEvent(event_record);
            bulkUpdateInProgress = false;
            return new Action();
        }

        // Convert the message to a response
        msg.setResponseStatus(true);
        msg.putField(ActiveActiveStoreBatchSyncMsg.Bit._062_RESPONSE_CODE, ActiveActiveStoreBatchSyncMsg.RspCode._05_FAILED_TO_DELIVER);

        event_record.setData(msg.getBinaryEventData());
        event_record.setDetail(2, msg);
        eventLogger.recordEvent(event_record);

        // Process the response
        return processActiveActiveOnlineRspFromPartner(node_application, msg);
    }

    /**
     * Returns {@code true} if the given remote message is a reconciliation message.
     *
     * @param remoteMsg the message to check if it is a reconciliation message.
     * @return {@code true} if the given remote message is a reconciliation message, {@code false} otherwise.
     */
    private static boolean isReconMessageType(Iso8583Post remoteMsg)
    {
        return remoteMsg.getISO8583MessageType() == 1280 ||
                remoteMsg.getISO8583MessageType() == 1281
                || remoteMsg.getISO8583MessageType() == 1312
                || remoteMsg.getISO8583MessageType() == 1313;
    }

    /**
     * Returns {@code true} if the given remote message is a reconciliation advice message.
     *
     * @param remoteMsg message to do the check on
     * @return {@code true} if the given remote message is a reconciliation advice message, {@code false} otherwise.
     */
    private static boolean isReconAdviceMessageType(Iso8583Post remoteMsg)
    {
        return remoteMsg.getISO8583MessageType() == 1312
                || remoteMsg.getISO8583MessageType() == 1313
                // intercepted as we send 0520s as 0500s after modification
                || remoteMsg.getISO8583MessageType() == 1328;
    }

    /**
     * Returns {@code true} if Transaction Manager automatically increments batch for the message type.
     *
     * @param msg the message to check
     * @return {@code true} if Transaction Manager automatically increments batch for the message type.
     */
    private boolean doesTmAutoIncrementForMessageType(Iso8583Post msg)
    {
        switch (msg.getMsgClass())
        {
        case 1:
        case 2:
        case 4:
        case 6:
            return true;

        default:
            return false;
        }
    }

    /**
     * Returns {@code true} if the sync message carried no Transaction Manager message, i.e. it was sent to the
     * partner after a batch was created while processing a response from TM.
     *
     * @param msg message received from the partner
     * @return {@code true} if the sync message carried no Transaction Manager message.
     */
    private boolean wasPostCreationBatchSync(ActiveActiveStoreBatchSyncMsg msg) throws XBelvidor
    {
        return msg.getTranmgrMessage() == null;
    }

    /**
     * Updates the store's batch data based on the given active/active store batch data sync message and the remote
     * message.
     *
     * @param msg       active/active message
     * @param storeId   store ID
     * @param remoteMsg remote message to update with the store's batch data
     * @throws XBelvidor if an internal error occurs.
     */
    private void updateStoreBatchData(ActiveActiveStoreBatchSyncMsg msg, String storeId, Iso8583Post remoteMsg)
            throws
            XBelvidor, SQLException
    {
        BatchData batchData = msg.getBatchData();

        BatchData.StoreBatchData storeBatchData = Optional.ofNullable(
                batchData.getStoreBatchData(storeId))
                .orElseThrow(() -> new XSoftwareFailure(
                        "No information for store ID: '" + storeId + "' in batch data: " +
                                batchData.toMsgString()));

        Batch currentBatch = batchManager.getCurrentBatch(storeId);
        BatchManager.EUpdateStatus updateStatus = batchManager.updateBatchFromMessage(currentBatch, storeBatchData,
                storeId);

        switch (updateStatus)
        {
        case SUCCESS:
            batchManager.syncStore(storeId);

            // Put the updated batch information into the message
            currentBatch = batchManager.getCurrentBatch(storeId);

            addRemoteBatchNrToMsg(remoteMsg, Integer.toString(currentBatch.getBatchNr()));
            if (currentBatch.settlementDate != null)
            {
                remoteMsg.putField(15, currentBatch.settlementDate.get("MMdd"));
            }

            break;

        // This server's batch is already further along, so the partner's request to advance it is
        // ignored. The store is not marked synced in this case.
        case UPDATE_REMOTE_BATCH:
            // The partner requested that this store's batch be advanced, but this server's batch
            // is already further along than the partner's.  Log the event for the store.
            StoreBatchesIntegrationDriverUnexpectedAAMessage event =
                    new StoreBatchesIntegrationDriverUnexpectedAAMessage(new Object[]{"The active/active "
                            + "partner indicated that this server's batch needed to be advanced, but this server's"
                            + " batch has already been advanced further than the partner server. This batch "
                            + "advancing request is being ignored as it is unexpected", msg});
            eventLogger.recordEvent(event);
            break;

        case FAILURE:
            break;

        default:
            throw new XSoftwareFailure("Unhandled update status: " + updateStatus);
        }
    }

    private ActiveActiveStoreBatchSyncMsg getAllBatchesMsgReq(AIntegrationDriverEnvironment env)
            throws
            XBelvidor
    {
        ActiveActiveStoreBatchSyncMsg activeActiveMessage = new ActiveActiveStoreBatchSyncMsg();
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._007_ENTITY_ID, getEntityIdForAAMsg(env));
        activeActiveMessage.putMsgType(ActiveActiveStoreBatchSyncMsg.MsgType._0c38_STORE_BATCHES_SYNC);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._063_OPERATION_CODE, ActiveActiveStoreBatchSyncMsg.Operation._01_BATCH_REQUEST);
        activeActiveMessage.setStoreAndForwardStatus(false);
        return activeActiveMessage;
    }

    private Action sendAllBatchesToPartner(ActiveActiveStoreBatchSyncMsg activeActiveMessage)
            throws XBelvidor, SQLException
    {
        String batchesData;

        // The check and the claim of the pending slot happen under one lock. Two partner requests
        // therefore cannot both see an empty slot and both start a bulk read of all batches.
        synchronized (pendingBulkSyncMsg)
        {
            if (pendingBulkSyncMsg.get() != null)
            {
                // another sync is in progress, store this as the pending bulk sync message and ignore this request
                pendingBulkSyncMsg.set(activeActiveMessage);
                eventLogger.recordEvent(new StoreBatchesActiveActiveBulkSyncInProgress(new Object[]
                        { activeActiveMessage }));
                return new Action();
            }

            // allow processing of requests while the last bulk sync message received is sync'd
            pendingBulkSyncMsg.set(activeActiveMessage);
        }

        try
        {
            batchesData = batchManager.bulkGetBatchesData();
            // The pending message is read again after the slow bulk read. A request that arrived
            // meanwhile is answered with this data instead of the one this call started with.
            synchronized (pendingBulkSyncMsg)
            {
                // if another bulk sync request came in, ensure we use it
                activeActiveMessage = Optional.ofNullable(pendingBulkSyncMsg.get())
                        .orElse(activeActiveMessage);
                activeActiveMessage.setStoreAndForwardStatus(false);
                activeActiveMessage.setResponseStatus(true);
                activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._060_BATCH_DATA, batchesData);
                return new Action(null, null, activeActiveMessage, null, null);
            }
        } finally
        {
            // The slot is cleared on success and on failure, so the next bulk request is never
            // held back by an earlier one that threw.
            pendingBulkSyncMsg.set(null);
        }
    }

    /**
     * Returns an {@code Action} object representing the sync that needs to be performed on the partner server.
     *
     * @param storeId store ID for which the sync occurs
     * @param msg     transaction message, may be {@code null} if the message was an advice message
     * @param batch   batch to which the message applies.
     * @param env     integration driver environment
     * @return an {@code Action} object representing the sync that needs to be performed on the partner server, assuming
     * the current batch has been persisted to the database.
     * @throws XBelvidor if an internal error occurs.
     */
    private Action syncStoreBatchWithPartner(String storeId, Iso8583Post msg, Batch batch,
            AIntegrationDriverEnvironment env) throws
            XBelvidor
    {
        ActiveActiveStoreBatchSyncMsg activeActiveMessage = getActiveActiveStoreBatchSyncMsg(storeId, msg, batch, env);
        return new Action(null, null, activeActiveMessage, null, null);
    }

    /**
     * Returns an active/active message to sync a store's batch from the given msg.
     *
     * @param storeId store ID for which the sync occurs
     * @param msg     transaction message, may be {@code null} if the message was an advice message
     * @param batch   batch to which the message applies.
     * @param env     integration driver environment
     * @return an active/active message for syncing a store's batch on the partner server.
     * @throws XBelvidor if an internal error occurs.
     */
    private ActiveActiveStoreBatchSyncMsg getActiveActiveStoreBatchSyncMsg(String storeId, Iso8583Post msg,
            Batch batch, AIntegrationDriverEnvironment env) throws XBelvidor
    {
        ActiveActiveStoreBatchSyncMsg activeActiveMessage = new ActiveActiveStoreBatchSyncMsg();
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._007_ENTITY_ID, getEntityIdForAAMsg(env));
        activeActiveMessage.putMsgType(ActiveActiveStoreBatchSyncMsg.MsgType._0c38_STORE_BATCHES_SYNC);
        activeActiveMessage.setStoreAndForwardStatus(false);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID, storeId);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._060_BATCH_DATA, batchManager.getBatchData(batch));
        activeActiveMessage.putTranmgrMessage(msg);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._063_OPERATION_CODE, ActiveActiveStoreBatchSyncMsg.Operation._00_BATCH_SYNC);
        return activeActiveMessage;
    }

    /**
     * Request a store's batch data information from a partner NID.
     *
     * @param storeId store ID for the store
     * @param msg     request message which required the store initialization sync with the partner
     * @param env     integration driver environment
     * @return the action to request and process initial batch synchronization with the partner
     * @throws XBelvidor if an error occurs attemping the partner sync operation
     */
    private Action requestStoreBatchFromPartner(String storeId,
            Iso8583Post msg,
            AIntegrationDriverEnvironment env) throws
            XBelvidor
    {
        ActiveActiveStoreBatchSyncMsg activeActiveMessage = getActiveActiveStoreBatchSyncMsgReq(storeId, msg, env);
        return new Action(null, null, activeActiveMessage, null, null);
    }

    /**
     * Returns an active/active message to request a store's batch from a partner server.
     *
     * @param storeId store ID for which the sync occurs
     * @param msg     transaction message, may be {@code null} if the message was an advice message
     * @param env     integration driver environment
     * @return an active/active message for syncing a store's batch on the partner server.
     * @throws XBelvidor if an internal error occurs.
     */
    private ActiveActiveStoreBatchSyncMsg getActiveActiveStoreBatchSyncMsgReq(String storeId, Iso8583Post msg,
            AIntegrationDriverEnvironment env) throws XBelvidor
    {
        ActiveActiveStoreBatchSyncMsg activeActiveMessage = new ActiveActiveStoreBatchSyncMsg();
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._007_ENTITY_ID, getEntityIdForAAMsg(env));
        activeActiveMessage.putMsgType(ActiveActiveStoreBatchSyncMsg.MsgType._0c38_STORE_BATCHES_SYNC);
        activeActiveMessage.setStoreAndForwardStatus(false);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID, storeId);
        activeActiveMessage.putTranmgrMessage(msg);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._063_OPERATION_CODE, ActiveActiveStoreBatchSyncMsg.Operation._01_BATCH_REQUEST);
        return activeActiveMessage;
    }

    private Action sendBatchResponseToPartner(ActiveActiveStoreBatchSyncMsg activeActiveMessage, String storeId,
            String rspCode,
            Iso8583Post remoteMsg, Batch currentBatch) throws XBelvidor
    {
        activeActiveMessage.putMsgType(ActiveActiveStoreBatchSyncMsg.MsgType._0c38_STORE_BATCHES_SYNC);
        activeActiveMessage.setStoreAndForwardStatus(false);
        activeActiveMessage.setResponseStatus(true);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._062_RESPONSE_CODE, rspCode);
        activeActiveMessage.putTranmgrMessage(remoteMsg);
        activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._061_STORE_ID, storeId);
        if (currentBatch != null)
        {
            activeActiveMessage.putField(ActiveActiveStoreBatchSyncMsg.Bit._060_BATCH_DATA, batchManager.getBatchData(currentBatch));
        }

        Action action = new Action();
        action.putMsgToActiveActivePartner(activeActiveMessage);
        return action;
    }

    /**
     * This method declines a request message based on a supplied response code and reason.
     *
     * @param msg                the original request message
     * @param responseActionCode the associated DE39 response action code
     * @param errDetails         the reason for the decline
     * @return the declined action
     */
    private Action decline(Iso8583Post msg, final String responseActionCode, String errDetails) throws XBelvidor
    {
        // The response code is set before the type changes, so the logged event shows the declined
        // response.
        msg.putField(39, responseActionCode);
        msg.setMessageType(msg.getResponseMessageType());
        logDeclinedMessage(msg, errDetails);
        return new Action(null, msg, null, null);
    }

    /**
     * Declines the transaction, removes the remote batch field from the message,
     * then creates and records an event.
     *
     * @param msg
     *            the transaction to decline.
     * @param status
     *            the reason for the decline.
     * @return returns an Action to decline the message back to the source node.
     * @throws XBelvidor
     *             on error removing remote batch from message.
     */
    private Action declineTranBatchUnsynced(Iso8583Post msg, String status)
            throws
            XBelvidor
    {
        // The batch number and settlement date are both removed, so an unsynced store never
        // returns batch data that may be wrong.
        removeRemoteBatchNrFromMsg(msg);
        msg.clearField(15);
        msg.putMsgType(Iso8583Post.MsgType.getResponse((msg.getMsgType())));
        msg.putField(39, "91");
        logDeclinedMessage(msg, status);
        return new Action(null, msg, null, null);
    }

    /**
     * Creates and records the decline event.
     * 
     * @param msg
     *            the declined message.
     * @param status
     *            the reason for the decline.
     * @throws XBelvidor
     *             on failure to get the msg unique reference.
     */
    private void logDeclinedMessage(Iso8583Post msg, String status)
            throws
            XBelvidor
    {
        AEventRecord declEvent = null;

        if (isReconAdviceMessageType(msg))
        {
            declEvent =
                    new StoreBatchesIntegrationDriverDeclinedReconAdv(
                            new AContext[] { new ExceptionContext(new Exception("Exception for logging")) }, // context
                            new Object[] { msg.getUniqueReference(), status, msg }); // data
        } else
        {
            declEvent =
                    new StoreBatchesMessageDeclinedInsufficientBatchInformation(new AContext[] { new ExceptionContext(
                            new Exception("Exception for logging")) }, // context
                            new Object[] { msg.getUniqueReference(), status, msg, msg.getMessageType() }); // data
        }

        eventLogger.recordEvent(declEvent);
    }

    /**
     * Returns the category name for the specified Totals Group and Additional Group ID, as defined in the IRP_CATEGORY_MAPPING table.
     *
     * @param totalsGroup Totals Group
     * @param addGroupID Additional Group ID
     * @return the category name being mapped to.
     */
    private String getCategoryForTotalsGroupAndAdditionalGroupID(String totalsGroup, String addGroupID)
    {
        return mappedCategories.get(getCategoryKey(totalsGroup, addGroupID));
    }

    /**
     * Initializes the hash-map of mapped categories from the subscribed profile contained in the IRP_CATEGORY_MAPPING table.
     *
     * @throws SQLException if there was an error while initializing the category mapping list
     */
    private void initMappedCategories()
            throws
            SQLException
    {
        // Clear the existing mapped categories list
        mappedCategories.clear();

        Connection cn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareStatement("SELECT totals_group, additional_group_id, category_name FROM "
                    + "irp_category_mapping WHERE " + "profile_name = ?");

            stmt.setString(1, mappingProfileName);
            rs = stmt.executeQuery();

            while (rs.next())
            {
                String totalsGroup = rs.getString(1);
                String addGroupID = rs.getString(2);
                String categoryName = rs.getString(3);
                mappedCategories.put(getCategoryKey(totalsGroup, addGroupID), categoryName);
            }

            // The read is committed and the resources are released in finally, even if reading a
            // row throws.
            JdbcManager.commit(cn, stmt, rs);

        } finally
        {
            JdbcManager.cleanup(cn, stmt, rs);
        }
    }

    /**
     * Refreshes based on the set property the current active/active mode.
     */
    synchronized void refreshCurrentActiveActiveMode()
    {
        final String propertyName = buildPropertyName(participantId);
        // Defaults to ONLINE if the property is not set.
        String property = SystemProperties.getAsString(propertyName, EMode.ONLINE.toString());
        // EMode.valueOf throws on a property value that is not an enum name, so a bad value in the
        // dynamic property fails every call that refreshes the mode.
        EMode newMode = EMode.valueOf(property);

        // Mode changes set the bulk-update flag only when proactive sync and active/active are
        // both on. Otherwise the background thread never queues a bulk event.
        if (proactivelySyncBatches && isActiveActive)
        {
            if (EMode.DOWNTIME == newMode)
            {
                // On the downtime mode, don't send a bulk update message before transitioning back into online mode.
                bulkUpdateRequired = false;
            } else if ((EMode.ONLINE == newMode) && (EMode.DOWNTIME == currentMode))
            {
                // On the transition back from downtime mode, a bulk update message should be sent to the partner.
                bulkUpdateRequired = true;
            } else if (EMode.STANDALONE == newMode && EMode.STANDALONE != currentMode)
            {
                // To avoid batches jumping due to a sync while in STANDALONE mode, always full refresh non-sync'd
                // batches on transition into STANDALONE mode
                bulkUpdateRequired = true;
            }
        }

        // No event is logged on the first call, when currentMode is still null at initialization.
        if ((currentMode != null) && (currentMode != newMode))
        {
            eventLogger.recordEvent(new StoreBatchesActiveActiveModeChanged(new Object[] { propertyName,
                    currentMode.toString(), newMode.toString() }));
        }

        // currentMode is updated last, so the transition checks above compare the new mode with
        // the previous one.
        currentMode = newMode;
    }

    /**
     * Called when a user event is due to be processed.
     *
     * @param node_application the node application environment interface.
     * @param user_ref         the optional user reference.
     * @return the {@code Action} indicating what to do for this event.
     * @throws Exception if an error occurs processing the event.
     */
    public Action processUserEvent(AIntegrationDriverEnvironment node_application, java.lang.Object user_ref)
            throws
            Exception
    {
        synchronized (this)
        {
            // The user event is dropped when the link is down. bulkUpdateRequired stays true, so
            // the background thread keeps queueing it until the link returns.
            if (!proactivelySyncBatches || !node_application.isConnectedToActiveActivePartner())
            {
                // Ignore the event if proactive sync is not configured or the link is not connected.
                return new Action();
            }

            // This is a user event triggered for the purpose of performing bulk sync.
            bulkUpdateInProgress = true;
        }

        return new Action(null, null, getAllBatchesMsgReq(node_application), null, null);
    }

    /**
     * Add the batch totals information to the Recon message being sent to Transaction Manager for forwarding to Advice
     * Handler.
     *
     * @param msg                 the message to add the totals
     * @param batchNr             the remote batch number from the original 0500
     * @param addTotalsIso8583    the total to be added coming from TM
     * @throws Exception a total was not properly mapped to a category or a field had an incorrect format
     */
    private void addBatchTotals(Iso8583Post msg, int batchNr, AddTotalsIso8583 addTotalsIso8583)
            throws
            Exception
    {
        StructuredData sd = getNonNullStructuredData(msg);

        // Identify the different categories
        final Set<String> categories = new HashSet<String>(mappedCategories.values());
        for (String category : categories)
        {
            long purchaseCnt = 0;
            long purchaseAmt = 0;
            long refundCnt = 0;
            long refundAmt = 0;

            final List<AddTotalsIso8583.TotalGroup> totalGroups =
                    addTotalsIso8583.getTotalGroups().stream().filter(totalGroup ->
                    {
                        // A group counts only for the reconciled batch number, so totals from
                        // other batches in the same field are ignored.
                        return isCategoryMatch(totalGroup, category) && isBatchNrMatch(totalGroup, batchNr);
                    }).collect(Collectors.toList());

            for (AddTotalsIso8583.TotalGroup group : totalGroups)
            {
                // Missing counts or amounts count as 0 rather than failing the sum.
                purchaseCnt += Optional.ofNullable(group.getNrDebit()).orElse(0L);
                purchaseAmt += Optional.ofNullable(group.getAmountDebit()).orElse(0L);
                refundCnt += Optional.ofNullable(group.getNrCredit()).orElse(0L);
                refundAmt += Optional.ofNullable(group.getAmountCredit()).orElse(0L);
            }

            sd.put(category + "_" + StructuredDataTags.PURCHASE_CNT_SUFFIX, Long.toString(purchaseCnt));
            sd.put(category + "_" + StructuredDataTags.PURCHASE_AMT_SUFFIX, Long.toString(purchaseAmt));
            sd.put(category + "_" + StructuredDataTags.REFUND_CNT_SUFFIX, Long.toString(refundCnt));
            sd.put(category + "_" + StructuredDataTags.REFUND_AMT_SUFFIX, Long.toString(refundAmt));
        }
        msg.putStructuredData(sd);
    }

    private boolean isBatchNrMatch(AddTotalsIso8583.TotalGroup totalGroup, int batchNr)
    {
        return Integer.valueOf(batchNr).equals(totalGroup.getRemotebatchnr());
    }

    boolean isCategoryMatch(AddTotalsIso8583.TotalGroup totalGroup, String category)
    {
        String totalGroupCategory =
                getCategoryForTotalsGroupAndAdditionalGroupID(totalGroup.getTotalsGroup(),
                        totalGroup.getAdditionalGroupingId());

        // A group without a mapping for its exact additional grouping ID falls back to the
        // totals-group-only row. getCategoryKey turns the null into the text "NULL", so that row
        // is stored under additional_group_id NULL.
        if (totalGroupCategory == null)
        {
            totalGroupCategory =
                    getCategoryForTotalsGroupAndAdditionalGroupID(totalGroup.getTotalsGroup(), null);
        }

        return totalGroupCategory != null && totalGroupCategory.equals(category);
    }

    /**
     * Get the key to be used for the specified Totals Group and Additional Group ID.
     *
     * @param totalsGroup              total group
     * @param addGroupId               additional group ID
     * @return the key to be used to find and store a mapped category for a totals group and additional group ID
     */
    public static String getCategoryKey(String totalsGroup, String addGroupId)
    {
        // Keys are upper-cased so table values and message values match regardless of case. For
        // example, "pos" and "pin" give "POS:PIN".
        return (totalsGroup + ":" + addGroupId).toUpperCase();
    }

    /**
     * Returns the driver identifier.
     *
     * @return the driver identifier.
     */
    String getDriverIdentifier()
    {
        return driverIdentifier;
    }

    /*
     * Defining constants
     */
    /**
     * <p>
     * RTE defined name for this integration driver
     */
    public static final String INTEGRATION_DRIVER_NAME = "Store Batches Integration Driver";

    /**
     * <p>
     * Separator constant
     */
    private static final String _SEPARATOR = "_";

    // Dynamic Properties
    /**
     * Property used to control the mode of operation for active/active.
     */
    public final static String PROPERTY_ACTIVE_ACTIVE_MODE_PREFIX = "belvidor.irp.store_batches.active_active.mode";
    /**
     * The property is not tied to a participant, so all instances share one setting.
     */
    private static final String PROPERTY_REQUIRE_SYNC_IN_STANDALONE = "belvidor.irp.store_batches.active_active"
            + ".require_sync_in_standalone";

    protected static class StructuredDataTags
    {
        static final String REMOTE_BATCH_NR = "RemoteBatchNr";

        static final String PURCHASE_CNT_SUFFIX = "PurchaseCnt";
        static final String PURCHASE_AMT_SUFFIX = "PurchaseAmt";
        static final String REFUND_CNT_SUFFIX = "RefundCnt";
        static final String REFUND_AMT_SUFFIX = "RefundAmt";
        static final String ADDITIONAL_GROUPING_ID = "AdditionalGroupingId";
        /**
         * Original message type of a reconciliation advice that is sent to TM as a 0500, so that the
         * response can be returned as an advice response.
        */
        public static final String ORIG_MTI = "OrigMTI";
    }

    /**
     * Returns the name of the active/active mode property, qualified with the participant ID if known.
     *
     * @param participantId the participant ID, or {@code null} if it could not be retrieved
     * @return the property name.
     */
    public static String buildPropertyName(final Integer participantId)
    {
        // With a participant ID of 7, the name is
        // "belvidor.irp.store_batches.active_active.mode.7".
        String propertyName = PROPERTY_ACTIVE_ACTIVE_MODE_PREFIX;

        if (participantId != null)
        {
            propertyName = propertyName + "." + participantId;
        }
        return propertyName;
    }

    /**
     * Background thread that triggers a user event at a fixed interval based on the active/active state changes in order
     * to perform bulk synchronization.
     */
    private static class RefreshActiveActiveModeThread extends Thread
    {
        private StoreBatchesIntegrationDriver driver;
        private IntegrationEvent userEvent;
        private boolean active = true;

        /**
         * Constructs the thread with the driver for checking for changes and the user event to be generated.
         *
         * @param driver    the active/active driver for checking state transitions
         * @param userEvent the user event to append to issue a bulk update request to the partner
         */
        public RefreshActiveActiveModeThread(StoreBatchesIntegrationDriver driver, IntegrationEvent userEvent)
        {
            this.driver = driver;
            this.userEvent = userEvent;
            super.setName("RefreshActiveActiveModeThread:" + driver.getDriverIdentifier());
            // As a daemon thread it does not keep the JVM alive at shutdown.
            super.setDaemon(true);
            super.start();
        }

        /**
         * Wakeup every second and check for an active/active mode change.
         */
        @Override
        public void run()
        {
            // The thread polls once a second. close only clears the flag, so the loop may run one
            // more time after close before it ends.
            while (active)
            {
                try
                {
                    Thread.sleep(1000); // 1 second
                } catch (InterruptedException e)
                {
                    // No need to take action
                }
                driver.refreshCurrentActiveActiveMode();
                // The driver flags are read without the driver lock. A queued event is checked
                // again under the lock in processUserEvent.
                if (driver.proactivelySyncBatches && driver.bulkUpdateRequired && !driver.bulkUpdateInProgress)
                {
                    App.getQueue().append(userEvent);
                }
            }
        }

        /**
         * Closes this background thread.
         */
        public void close()
        {
            active = false;
        }
    }
}
