package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TranInfoContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrExternalProcessingIneligible;
import belvidor.realtime.sdk.extract.ExternalProcessingTranState;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The class to contain methods for Value Added Service Pre-Authorization request processing.
 * 
 * 
 */
public class ExternalProcessingPreAuthValueAddedServiceHelper extends AExternalProcessingHelper {
    public static class VolatileData {
        /** Key to extract the Funding Card Pan from Volatile Data dictionary */
        public static final String FUNDING_PAN = "FundingPan";

        /** Key to extract the Funding Card Expiry Date from Volatile Data dictionary */
        public static final String FUNDING_EXPIRY_DATE = "FundingExpiryDate";
    }

    public static final String USE_ORIG_PAN_IN_ADV = "belvidor.tranmgr.vas.use_original_pan_for_advice";

    /**
     * The constructor.
     * 
     * @param ceh The event handler cache.
     */
    public ExternalProcessingPreAuthValueAddedServiceHelper(EventHandlerCache ceh) {
        super(ceh);
    }

    public ExternalProcessingPreAuthValueAddedServiceHelper() {
        super();
    }

    /**
     * Constructs a message for checking eligibility at the external processing node.
     * 
     * @param ct The customer transaction.
     * @param ept The external processing transaction.
     * @return The TranmgrMsg object.
     * @throws Exception The exception.
     */
    @Override
    protected TranmgrMsg buildOnlineMessage(Tran ct, Tran ept) throws Exception {
        TranmgrMsg extProcMsg = null;

        // PIN translation from source to sink happens before the online message is built so the
        // message carries the sink PIN block.
        if (shouldProcessPin(ept)) {
            performPinTranslationSourceToSink(ept);
        }

        if (Iso8583.MsgType.isRequestAdvice(ct.db.getMsgType())) {
            EventHandlerCache.AEventHandlerAdvAdapter advAdapter = getAdviceEventHandlerAdapter(ct);
            extProcMsg = advAdapter.buildOnlineMsg(ept);
        } else {
            EventHandlerCache.AEventHandlerReqAdapter reqAdapter = getRequestEventHandlerAdapter(ct);
            extProcMsg = reqAdapter.buildOnlineMsg(ept);
        }

        // Linked transactions reuse the original VAS tran number as switch key in private field
        // 11.
        if (ct.isLinkedTransaction()) {
            populateOrigVasMsgSwitchKey(ct, extProcMsg);
        }

        return extProcMsg;
    }

    private void populateOrigVasMsgSwitchKey(Tran ct, TranmgrMsg extProcMsg) throws Exception {
        if (null != ct.mem.getOriginalTran()
                && null != ct.mem.getOriginalTran().db.getExternalProcessingInfo()
                && null != ct.mem.getOriginalTran().db.getExternalProcessingInfo()
                        .getLastExternalProcessingTranState()) {
            ExternalProcessingTranState extProcessingTranState = ct.mem.getOriginalTran().db
                    .getExternalProcessingInfo().getLastExternalProcessingTranState();

            // Only reuse the original tran number when the original's last external processing
            // went to this same processing type, so a key from another service is never carried
            // over.
            if (null != extProcessingTranState
                    && getExternalProcessingType().getUniqueName().equals(
                            extProcessingTranState.getProcessingType())) {
                String tranNrStr = String.valueOf(extProcessingTranState.getTranNr());
                // The switch key keeps the length the adapter built: the original VAS tran number
                // is zero-padded to that width, e.g. 4711 in a 12-char field becomes 000000004711.
                int origSwitchKeyLen = extProcMsg.getPrivField(11).length();
                extProcMsg.putPrivField(11, Pack.resize(tranNrStr, origSwitchKeyLen,
                        '0', false));
            }
        }
    }

    /**
     * Returns the external processing type.
     * 
     * @return The external processing type.
     */
    @Override
    protected SinkNode.EExternalProcessingType getExternalProcessingType() {
        return SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES;
    }

    /**
     * This method will continue the customer tran with the external processing tran.
     * 
     * @param ct The customer transaction.
     * @param ept The external processing transaction.
     * @throws Exception The exception.
     */
    @Override
    protected void continueCustomerTran(Tran ct, Tran ept) throws Exception {
        // Clearing the suspended flag lets the customer tran proceed with normal processing.
        ct.db.suspended = false;

        // Update 3D_Secure_Result
        if ((ept.db.getMsgType() == 256 || ept.db.getMsgType() == 512)
                && null != ept.db.secure_3d_result && !"".equals(ept.db.secure_3d_result)) {
            ct.db.secure_3d_result = ept.db.secure_3d_result;
            ct.msg.putPrivField(30, ept.db.secure_3d_result);
        }

        StructuredData structDataCust = ct.db.getStructuredDataReqInstance();
        StructuredData structDataCustOrig = null;
        if (ct.isLinkedTransaction()) {
            structDataCustOrig = ct.mem.getOriginalTran().db.getStructuredDataReqInstance();
        }
        // Defaults to true: linked advices fall back to the original PAN unless the property turns
        // this off.
        boolean isOrigPanInAdvice = SystemProperties.getAsBoolean(USE_ORIG_PAN_IN_ADV, true);

        // Update the Funding PAN at Customer Node
        if (null != structDataCust || null != structDataCustOrig) {
            String panToken = ct.db.pan;

            String panFunding = ept.mem.getVolatileData(VolatileData.FUNDING_PAN);
            String expDateFunding = ept.mem.getVolatileData(VolatileData.FUNDING_EXPIRY_DATE);

            // A funding PAN that differs from the token PAN means the VAS node swapped the card;
            // this branch swaps it into the customer tran.
            if (null != panFunding && !panToken.equals(panFunding)) {
                // The swap needs both funding PAN and expiry date plus a token entry in the
                // customer structured data, otherwise nothing is replaced.
                if (null != panFunding && null != expDateFunding && null != structDataCust
                        && null != structDataCust.get("Belvidor:Token:Transaction")) {
                    // First time scenario
                    // Replacing the Pan with Funding Pan in Customer DB and MEM levels
                    structDataCust.setSensitive("Belvidor:Token:Transaction", true);
                    structDataCust.setPersist("Belvidor:Token:Transaction", true);
                    ct.db.structured_data_req = structDataCust.toMsgString();
                    ct.msg.putStructuredData(structDataCust);

                    // updating the funding pan and expiry date
                    updateFundingPanAndExpDate(ct, panFunding, expDateFunding);

                    // For auth and full financial
                    if (ept.db.getMsgType() == 256
                            || ept.db.getMsgType() == 512) {
                        // The PIN block arrived under the sink node key and is tied to the token
                        // PAN, so it is re-translated to the source key using the funding PAN.
                        if (null != ept.mem.sink_node_pin_data) {
                            String sourceNodePinData = performPinTranslationSinkToSource(ept, panFunding);
                            if (null != sourceNodePinData) {
                                ct.mem.source_node_pin_data = Transform.fromHexToBin(sourceNodePinData);
                            }
                        }

                        if (null != ept.mem.getCVV2()) {
                            ct.mem.setCVV2(ept.mem.getCVV2());
                        }
                    }
                }
            } else if (Iso8583.MsgType.isRequestAdvice(ct.db.getMsgType())
                    && Iso8583Post.RspCode.isSwitchInoperative(ept.db.rsp_code_req_rsp) && ct.isLinkedTransaction()
                    && isOrigPanInAdvice) {
                String panOrigTran = ct.mem.getOriginalTran().db.pan;
                String expDateOrigTran = ct.mem.getOriginalTran().db.expiry_date;
                updateFundingPanAndExpDate(ct, panOrigTran, expDateOrigTran);

                // Use the funding pan of the original transaction for advices.
                if (null == structDataCust) {
                    // create the structured data for advice if structured data was not present for
                    // advice message
                    structDataCust = new StructuredData();
                }

                // The token entry is copied from the original only when the advice lacks one, so
                // repeat passes leave it untouched.
                if (null == structDataCust.get("Belvidor:Token:Transaction")) {
                    // first time around only
                    structDataCust.copyStructuredDataKey(structDataCustOrig, "Belvidor:Token:Transaction");
                    ct.db.structured_data_req = structDataCust.toMsgString();
                    ct.msg.putStructuredData(structDataCust);
                }

            } else if (null != structDataCust && null != structDataCust.get("Belvidor:Token:Transaction")) {
                structDataCust.remove("Belvidor:Token:Transaction");
                ct.db.structured_data_req = structDataCust.toMsgString();
                ct.msg.putStructuredData(structDataCust);
            }
        }

        if (Iso8583.MsgType.isRequestAdvice(ct.db.getMsgType())) {
            EventHandlerCache.AEventHandlerAdvAdapter advAdapter = getAdviceEventHandlerAdapter(ct);

            // When the switch at the value added services processing node is inoperative and the
            // original PAN is not used for advices, the linked advice message is declined.
            if (Iso8583Post.RspCode.isSwitchInoperative(ept.db.rsp_code_req_rsp) && !isOrigPanInAdvice
                    && ct.isLinkedTransaction()) {
                throw new XTmDeclineVasAdviceTimeout(
                        ct,
                        "96",
                        " 96-System malfunction. Original Transaction has completed successfully at Value Added Services processing node. "
                                + "But linked advice message was timeout at Value Added Services processing node. Hence declining Advice message");
            }

            // Reversal advices are force posted first, then answered according to whether the
            // original request is still in flight.
            if (1056 == ct.db.getMsgType()) {
                // force post the reversal advice
                ((EventHandlerCache.EventHandlerRevAdvAdapter) advAdapter).forcePost(ct.msg, ct);
                // check if there is need to buffer the incoming reversal
                boolean originalReqInFlight = ((EventHandlerCache.EventHandlerRevAdvAdapter) advAdapter)
                        .isOriginalRequestInFlight(ct);
                ((EventHandlerCache.EventHandlerRevAdvAdapter) advAdapter).respond(ct, originalReqInFlight);
            } else {
                advAdapter.postAdvice(ct.msg, ct);
                // Respond back to the EXTSYS.
                advAdapter.respond(ct);
            }
        } else {
            EventHandlerCache.AEventHandlerReqAdapter reqAdapter = getRequestEventHandlerAdapter(ct);
            reqAdapter.authorizeOrSendOnline(ct.msg, ct);
        }
    }

    /**
     * Track 2 is cleared because it still holds the token PAN and would contradict the new PAN in
     * field 2.
     */
    private void updateFundingPanAndExpDate(Tran ct, String panFunding, String expDateFunding) throws Exception {
        // Override the token PAN with funding PAN
        ct.db.pan = panFunding;
        ct.db.track2 = null;
        ct.msg.clearField(Iso8583.Bit._035_TRACK_2_DATA);

        // Encrypt and assign funding PAN if TM configured for encryption
        if (null != Config.encryption_manager) {
            ct.db.pan_encrypted = Config.encryption_manager.encryptPan(panFunding);
            ct.db.pan_reference = Config.encryption_manager.getPanReference(panFunding,
                    EncryptionManager.DigestAlgorithm.HMAC_SHA256);
        }

        ct.db.expiry_date = expDateFunding;
        ct.msg.putField(Iso8583.Bit._002_PAN, panFunding);
        ct.msg.putField(Iso8583.Bit._014_DATE_EXPIRATION, expDateFunding);
    }

    /**
     * Returns the request adapter for initial postings.
     * 
     * @param ct The customer transaction.
     * @return The request adapter.
     * @throws XEventHandlerNotFound The exception.
     */
    @Override
    protected EventHandlerCache.AEventHandlerReqAdapter getRequestEventHandlerAdapter(Tran ct)
            throws XEventHandlerNotFound {
        EventHandlerCache eventHandlerCache = getEventHandlerCache();

        int msgType = ct.db.getMsgType();

        // Maps request message types to adapters; any other type throws XEventHandlerNotFound.
        switch (msgType) {
            case 256:
                return eventHandlerCache.getAuthReqAdapter();

            case 512:
                return eventHandlerCache.getTranReqAdapter();

            case 1024:
                return eventHandlerCache.getRevReqAdapter();
        }

        throw new XEventHandlerNotFound(msgType);
    }

    /**
     * Returns the advice adapter for the customer tran.
     * 
     * @param ct The customer tran.
     * @return The advice adapter.
     * @throws XEventHandlerNotFound The exception.
     */
    protected EventHandlerCache.AEventHandlerAdvAdapter getAdviceEventHandlerAdapter(Tran ct)
            throws XEventHandlerNotFound {
        EventHandlerCache eventHandlerCache = getEventHandlerCache();

        int msgType = ct.db.getMsgType();

        switch (msgType) {
            case 288:
                return eventHandlerCache.getAuthAdvAdapter();

            case 544:
                return eventHandlerCache.getTranAdvAdapter();

            case 1056:
                return eventHandlerCache.getRevAdvAdapter();
        }

        throw new XEventHandlerNotFound(msgType);
    }

    /**
     * Retrieves the response event handler adapter.
     * 
     * @param ct The customer transaction.
     * @return The response adapter.
     * @throws XEventHandlerNotFound The exception.
     */
    @Override
    protected EventHandlerCache.AEventHandlerReqRspAdapter getResponseEventHandlerAdapter(Tran ct)
            throws XEventHandlerNotFound {
        EventHandlerCache eventHandlerCache = getEventHandlerCache();

        int msgClass = ct.db.getMsgClass();

        // Selected by message class rather than type, so requests and their repeats share one
        // adapter.
        switch (msgClass) {
            case 1:
                return eventHandlerCache.getAuthReqRspAdapter();

            case 2:
                return eventHandlerCache.getTranReqRspAdapter();

            case 4:
                return eventHandlerCache.getRevReqRspAdapter();
        }

        throw new XEventHandlerNotFound(msgClass);
    }

    /**
     * Returns the appropriate Event Handler Adapter.
     * 
     * @param ct The customer transaction.
     * @return The advice adapter for advices, otherwise the request adapter.
     * @throws XEventHandlerNotFound The exception.
     */
    @Override
    public EventHandlerCache.AEventHandlerAdapter getEventHandlerAdapter(Tran ct) throws XEventHandlerNotFound {
        if (Iso8583.MsgType.isRequestAdvice(ct.db.getMsgType())) {
            return getAdviceEventHandlerAdapter(ct);
        }

        return getRequestEventHandlerAdapter(ct);
    }

    @Override
    public Node getCustomerNode(Tran ct) {
        return ct.mem.source_node;
    }

    /**
     * Determines if the transaction is eligible for value added services external processing.
     * 
     * @param tran The transaction being routed.
     * @return Returns true if eligible, else false.
     */
    @Override
    protected boolean isEligible(Tran tran) {
        // Requests, advices and their repeats (odd codes) for auth, financial and reversal classes
        // are eligible; all others are not.
        switch (tran.db.getMsgType()) {
            case 256:
            case 257:
            case 288:
            case 289:
            case 512:
            case 513:
            case 544:
            case 545:
            case 1024:
            case 1025:
            case 1056:
            case 1057:
                try {
                    // Structured data is parsed only to validate it; a parse failure records an
                    // event and makes the tran ineligible.
                    if (tran.db.structured_data_req != null) {
                        StructuredData structuredData = new StructuredData();
                        structuredData.fromMsgString(tran.db.structured_data_req);
                    } // else no structured data in message
                    return true;
                } catch (XHashtableMessageDataInconsistent e) {
                    EventRecorder.recordEvent(new TranmgrExternalProcessingIneligible(new AContext[] {
                            new TranInfoContext(tran.getTranProxy()), new ExceptionContext(e) }, new String[] {
                            getExternalProcessingType().getUniqueName(), "Structured Data is malformed" }));
                }
        }
        return false;
    }

    private boolean shouldProcessPin(Tran tran) throws Exception {
        return Config.crypto_pin_mgr.shouldProcessPin(tran);
    }

    private void performPinTranslationSourceToSink(Tran tran) throws Exception {
        int pinProcessingType = getSinkNodePinProcessingType(tran);

        // Only types 0 (pass through) and 1 (translate) are handled; anything else fails the
        // transaction.
        switch (pinProcessingType) {
            case 0:
                // No PIN processing at the sink node: the source PIN block is passed on unchanged.
                tran.mem.sink_node_pin_data = tran.mem.source_node_pin_data;
                break;

            case 1:
                translatePinFromSourceToSink(tran);
                break;

            default:
                // All other PIN processing types are not supported.
                throw new XSoftwareFailure(
                        "Invalid PIN processing type for Value Added Service External processing Transaction.");
        }
    }

    private int getSinkNodePinProcessingType(Tran tran) {
        return tran.mem.sink_node.getPinProcessingType();
    }

    private void translatePinFromSourceToSink(Tran tran) throws Exception {
        if (getSinkNodePinProcessingType(tran) == 1) {
            Config.crypto_pin_mgr.translatePin(tran);
        }
    }

    private String performPinTranslationSinkToSource(Tran tran, String panFunding) throws Exception {

        DesKwp sourceNodeKey = null;

        DesKwp sinkNodeKey = null;

        String translatedPinblock = null;

        try {
            String pinKeyName = tran.mem.sink_node.getPinKeyName();
            // Without a sink PIN key name or key, no translation is done and null leaves the
            // customer PIN data unchanged.
            if (null == pinKeyName) {
                return null;
            }
            sinkNodeKey = Config.crypto_cfg_manager.getKwp(pinKeyName);
            if (null == sinkNodeKey) {
                return null;
            }

            sourceNodeKey = tran.mem.source_node.getKwp();

            translatedPinblock = sinkNodeKey.translatePin(Transform.fromBinToHex(tran.mem.sink_node_pin_data),
                    sourceNodeKey, panFunding);

        } catch (XPinLengthError e) {
            throw new XTmPinLengthInvalid(tran);
        } catch (Exception e) {
            throw (XTmCryptoTranslatePinFailed) new XTmCryptoTranslatePinFailed(tran).initCause(e);
        } finally {
            // The sink key is closed on every path, including early returns and failures.
            if (sinkNodeKey != null) {
                sinkNodeKey.close();
                sinkNodeKey = null;
            }

        }

        return translatedPinblock;
    }

}
