/*
 * Plugs dynamic currency conversion into the generic external-processing flow by overriding the
 * hooks of AExternalProcessingHelper. isEligible screens a customer tran in two steps. First it
 * checks that the request structured data can be parsed. Then it compares the cardholder currency
 * from a DCC BIN entry with the tran currency and records the decision as an event.
 * updateExternalProcessingTran turns the copied tran into a 1536 admin card rate request.
 * continueCustomerTran then resumes the customer tran, marking DCC as allowed but unavailable, and
 * either declines it or passes it to the request adapter chosen by message class. Eligibility,
 * request building and continuation all share the card rate request test (class 6 with extended
 * type "3040").
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.card.DCCBin;
import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.BinContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TranInfoContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrDCCScreeningResult;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrExternalProcessingIneligible;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.message.bitmap.DCCStatusCode;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.faileddccoffermetadata.FailedDCCOfferMetaData;

public class ExternalProcessingDCCHelper extends AExternalProcessingHelper
{
    /**
     * Format templates for the screening event text. The first two take ten arguments, the third
     * nine and the last six, matching the argument lists in recordBinScreeningDecision, so adding
     * or removing a placeholder needs a matching change there.
     */
    private static final String SCREENING_MESSAGE_BIN_ELIGIBLE                      = "Transaction %s (PAN: %s, Source Node: %s, Source Node Key: %s) is eligible for DCC because the BIN configuration indicates that the cardholder account currency (%s) does not match the currency of the source of the transaction (%s). Matched currency BIN configuration from the BIN lists in group %s - BIN list: %s, BIN: %s, PAN length: %s";
    private static final String SCREENING_MESSAGE_BIN_NOT_ELIGIBLE                  = "Transaction %s (PAN: %s, Source Node: %s, Source Node Key: %s) is not eligible for DCC because the BIN configuration indicates that the cardholder account currency (%s) matches the currency of the source of the transaction (%s). Matched currency BIN configuration from the BIN lists in group %s - BIN list: %s, BIN: %s, PAN length: %s";
    private static final String SCREENING_MESSAGE_BIN_NOT_ELIGIBLE_CURRENCY_UNKNOWN = "Transaction %s (PAN: %s, Source Node: %s, Source Node Key: %s) is not eligible for DCC because the BIN configuration indicates that the cardholder account currency is unknown. It is assumed to match the currency of the source of the transaction (%s). Matched currency BIN configuration from the BIN lists in group %s - BIN list: %s, BIN: %s, PAN length: %s";
    private static final String SCREENING_MESSAGE_NO_MATCHING_BIN_CONFIG           = "Transaction %s (PAN: %s, Source Node: %s, Source Node Key: %s) is eligible for DCC because the cardholder account currency cannot be determined to compare it to the currency of the source of the transaction (%s). There is no matching currency BIN configuration in the BIN lists in group %s.";

    /**
     * Passes the handler cache to the base class, where getEventHandlerCache later reads it to
     * pick request and response adapters.
     */
    public ExternalProcessingDCCHelper(EventHandlerCache eventHandlerCache)
    {
        super(eventHandlerCache);
    }

    // default constructor
    public ExternalProcessingDCCHelper()
    {
    }

    /**
     * The online message is the admin request of the external processing tran, which by then
     * carries the card rate request fields set in updateExternalProcessingTran.
     */
    @Override
    protected TranmgrMsg buildOnlineMessage(Tran customerTran, Tran extProcTran) throws Exception
    {
        return extProcTran.getAdminReq(true);
    }

    /**
     * Resumes the customer tran once external processing is done. The status code and failed offer
     * metadata are written before the decline branch, so they are set on the tran whichever way it
     * ends.
     */
    @Override
    protected void continueCustomerTran(Tran customerTran, Tran extProcTran) throws Exception
    {
        // unsuspend the tran
        customerTran.db.suspended = false;
        
        // update the tran response with the fdco metadata and the dcc status code
        updateCustomerTranResponseNoDCCAvailable(customerTran, extProcTran);

        // if this was a dcc card rate request we need to decline the tran, using the
        // external processing response code if it indicates the switch is inoperative
        if (tranIsCardRateRequest(customerTran))
        {
            // The response code of the external processing tran is kept only when it signals
            // switch inoperative. Any other code, and a null code, becomes "05".
            String rspCode = extProcTran.db.getRspCodeReqRsp();
            if (rspCode == null || !Iso8583.RspCode.isSwitchInoperative(rspCode))
            {
                rspCode = "05";
            }

            // The decline is thrown rather than returned, so the normal authorisation below never
            // runs for a card rate request.
            throw new XTmDeclineTran(customerTran, rspCode);
        }

        // allow the tran to be authorised normally
        EventHandlerCache.AEventHandlerReqAdapter reqAdapter = getRequestEventHandlerAdapter(customerTran);

        // Hands the original customer message to the request adapter picked by its message class;
        // for example, class 1 goes to the auth adapter.
        reqAdapter.authorizeOrSendOnline(customerTran.msg, customerTran);
    }

    /**
     * The status code, with allowed "Y" and available "N", is stored both as a string on the db
     * record and on the outgoing message, so both copies must change together.
     */
    private void updateCustomerTranResponseNoDCCAvailable(Tran tran, Tran extProcTran) throws Exception
    {
        updateCustomerTranWithFDCCOMetaData(tran, extProcTran);

        DCCStatusCode dccStatusCode = new DCCStatusCode();

        dccStatusCode.setDCCAllowed("Y");
        dccStatusCode.setDCCAvailable("N");

        tran.db.dcc_status_code = dccStatusCode.toString();
        tran.msg.putDCCStatusCode(dccStatusCode);
    }

    /**
     * Builds failed DCC offer metadata from the ids the external processing tran was sent with.
     * The per-participant property falls back to the system-wide setting, and a null participant
     * id is looked up as -1.
     */
    private void updateCustomerTranWithFDCCOMetaData(Tran customerTran, Tran extProcTran) throws Exception
    {
        FailedDCCOfferMetaData metaData = new FailedDCCOfferMetaData();

        Integer participantId = extProcTran.mem.participant_id;
        if (participantId ==  null)
        {
            participantId = -1;
        }
        
        boolean shouldUseDCCSpecificMappedIds = ParticipantProperties.getAsBoolean("belvidor.tranmgr.use_dcc_specific_mapped_ids",
                                                                                   SystemProperties.shouldUseDCCSpecificMappedIds(), 
                                                                                   participantId);
        
        // The extended card acceptor id and terminal id take priority over the sink node values.
        // Each falls back to the sink node field only when the extended one is null.
        if (shouldUseDCCSpecificMappedIds)
        {
            metaData.setDccAcqId(extProcTran.db.sink_node_acquiring_inst);
            if (extProcTran.db.extended_card_acceptor_id == null)
            {
                metaData.setDccCardAccptrId(extProcTran.db.sink_node_card_acceptor_id);
            }
            else
            {
                metaData.setDccCardAccptrId(extProcTran.db.extended_card_acceptor_id);
            }
            if (extProcTran.db.extended_card_acceptor_term_id == null)
            {
                metaData.setDccTermId(extProcTran.db.sink_node_card_acceptor_term_id);
            }
            else
            {
                metaData.setDccTermId(extProcTran.db.extended_card_acceptor_term_id);
            }
        }

        // The response structured data is only touched when at least one of the three ids is
        // non-null, so an empty metadata block is never added.
        boolean isAnyNotNull = isAnyNotNull(metaData.getDccAcqId(), metaData.getDccCardAccptrId(), metaData.getDccTermId());
        if(isAnyNotNull)
        {
            // Existing response structured data is reused so its other entries are kept; a new one
            // is made only when the tran has none. The result is written to the db field as a
            // string and also set on the message.
            StructuredData    structDataCust = customerTran.db.getStructuredDataRspInstance();
            
            if(structDataCust == null)
            {
                structDataCust = new StructuredData();
            }

            structDataCust.putFailedDCCOfferMetaData(metaData);          
            customerTran.db.structured_data_rsp = structDataCust.toMsgString();

            // add the failed dcc offer meta data to the customer tran message
            customerTran.msg.putStructuredData(structDataCust); 
        }
    }

    /**
     * Rewrites the copied tran as a 1536 class 6 request with tran type "91" and extended type
     * "3040", exactly the pair tranIsCardRateRequest tests for.
     */
    @Override
    protected void updateExternalProcessingTran(Tran customerTran, Tran extProcTran)
    {
        // send the external processing tran as a 1536 dcc card rate request
        extProcTran.db.msg_type = 1536;
        extProcTran.db.msg_class = 6;
        extProcTran.db.tran_type = "91";
        extProcTran.db.extended_tran_type = "3040";

        // clear the sink node fields 
        extProcTran.db.sink_node_acquiring_inst = null;
        extProcTran.db.sink_node_card_acceptor_id = null;
        extProcTran.db.sink_node_card_acceptor_term_id = null;

        // clear the extended card acceptor fields
        extProcTran.db.extended_card_acceptor_id = null;
        extProcTran.db.extended_card_acceptor_term_id = null;

        // let the sink node set the institution id codes on the tran
        extProcTran.mem.sink_node.setTranInstIdCodes(extProcTran);

        StructuredData structData = extProcTran.db.getStructuredDataReqInstance();
        
        // create a new structured data if it does not exist
        if(structData == null)
        {
            structData = new StructuredData();
        }
        else
        {
           // An existing currency conversion entry is removed from the copied request structured
           // data before it is sent on.
           structData.remove("Belvidor:CurrencyConvInfo");
        }

        // Card rate requests from the customer get no related transaction type; any other tran
        // gets the customer's tran type added. A format failure is rethrown as XSoftwareFailure
        // because this method declares no checked exceptions.
        if (!tranIsCardRateRequest(customerTran))
        {

            // copy "related transaction type" from the customer tran to the external processing tran

            try 
            {
                structData.putRelatedTransactionType(customerTran.db.tran_type);
            }
            catch (XFormatFailure e) 
            {
                throw new XSoftwareFailure(e);
            }
        }
        
        // The updated structured data is written back as a string; without this step the changes
        // made above would not reach the tran.
        extProcTran.db.structured_data_req = structData.toMsgString();
    }

    @Override
    protected SinkNode.EExternalProcessingType getExternalProcessingType()
    {
        return SinkNode.EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION;
    }

    /**
     * Picks the request adapter by message class: 1 gives auth, 6 gives admin and 2 gives tran.
     * Any other class throws XEventHandlerNotFound, and the response variant below uses the same
     * mapping.
     */
    @Override
    protected EventHandlerCache.AEventHandlerReqAdapter getRequestEventHandlerAdapter(Tran tran) throws XEventHandlerNotFound
    {
        EventHandlerCache eventHandlerCache = getEventHandlerCache();
        int msgClass = tran.db.getMsgClass();

        switch (msgClass)
        {
            case 1:
                return eventHandlerCache.getAuthReqAdapter();

            case 6:
                return eventHandlerCache.getAdminReqAdapter();

            case 2:
                return eventHandlerCache.getTranReqAdapter();

            default:
                throw new XEventHandlerNotFound(msgClass);
        }
    }

    @Override
    protected EventHandlerCache.AEventHandlerReqRspAdapter getResponseEventHandlerAdapter(Tran tran) throws XEventHandlerNotFound
    {
        EventHandlerCache eventHandlerCache = getEventHandlerCache();
        int msgClass = tran.db.getMsgClass();

        switch (msgClass)
        {
            case 1:
                return eventHandlerCache.getAuthReqRspAdapter();

            case 6:
                return eventHandlerCache.getAdminReqRspAdapter();

            case 2:
                return eventHandlerCache.getTranReqRspAdapter();

            default:
                throw new XEventHandlerNotFound(msgClass);
        }
    }

    /**
     * Callers get the request adapter for the customer tran, chosen by its message class.
     */
    @Override
    public EventHandlerCache.AEventHandlerAdapter getEventHandlerAdapter(Tran customerTran) throws XEventHandlerNotFound
    {
        return getRequestEventHandlerAdapter(customerTran);
    }

    /**
     * The customer node is the source node the tran came from.
     */
    @Override
    public Node getCustomerNode(Tran customerTran)
    {
        return customerTran.mem.source_node;
    }

    /**
     * Returns false only in two cases: the request structured data of a non card rate request is
     * malformed, or a matching BIN entry rules DCC out. Every other tran is eligible.
     */
    @Override
    protected boolean isEligible(Tran tran)
    {
        /* the tran is not eligible if its request structured data cannot be parsed
         */
        if (!tranIsCardRateRequest(tran))
        {
            try
            {
                // The parse result is not used. It only checks that the data and its Belvidor TM
                // part can be read, so malformed data makes the tran ineligible instead of failing
                // later.
                if (tran.db.structured_data_req != null)
                {
                    StructuredData structuredData = new StructuredData();
                    structuredData.fromMsgString(tran.db.structured_data_req);
                    structuredData.getBelvidorTMData();
                }
            }
            catch (Exception e)
            {
                // Records why the tran is ineligible, together with the parse exception, tagged
                // with the unique name of the DCC processing type.
                EventRecorder.recordEvent(new TranmgrExternalProcessingIneligible(
                        new AContext[] { 
                                new TranInfoContext(tran.getTranProxy()), 
                                new ExceptionContext(e) },
                        new String[] { 
                                getExternalProcessingType().getUniqueName(), 
                                "Structured Data is malformed" }));
                return false;
            }
        }
        
        // The BIN list group comes from the external processing sink node. With no group, the tran
        // is eligible and no screening event is recorded.
        ExternalProcessingNode extProcNode = getExternalProcessingNode(tran);
        SinkNode extProcSinkNode = extProcNode.getExternalProcessingNode();

        String binListGroup = extProcSinkNode.getDCCBinListGroup();
        
        if (binListGroup == null)
        {
            // no bin list group specified for this node, so the tran is eligible by default
            return true;
        }

        // A missing BIN entry or a null tran currency leaves the tran eligible, while a BIN entry
        // without a currency makes it ineligible. Otherwise both codes go through
        // convertToNumericCode before comparing, and equal results make it ineligible.
        boolean isTranEligible = true;
        DCCBin bin = Config.dcc_bin_config_mgr.getBin(tran.db.pan, binListGroup);
        if (bin != null && tran.db.currency_code_tran != null)
        {
            String dccBinCurrencyCode = bin.getCurrencyCode();
            if (dccBinCurrencyCode != null)
            {
                String dccBinNumericCurrencyCode = Config.currency_config_mgr.convertToNumericCode(dccBinCurrencyCode);
                String tranNumericCurrencyCode = Config.currency_config_mgr.convertToNumericCode(tran.db.currency_code_tran);
                if (dccBinNumericCurrencyCode.equals(tranNumericCurrencyCode))
                {
                    isTranEligible = false;
                }
            }
            else
            {
                isTranEligible = false;
            }
        }
        
        // The decision is recorded for every tran that reached BIN screening, whether eligible or
        // not.
        recordBinScreeningDecision(tran, binListGroup, bin, isTranEligible);
        
        return isTranEligible;
    }

    /**
     * A card rate request is an admin class 6 message with extended tran type "3040".
     * updateExternalProcessingTran sets exactly this pair on the external tran.
     */
    private boolean tranIsCardRateRequest(Tran tran)
    {
        return 6 == tran.db.msg_class
                && "3040".equals(tran.db.extended_tran_type);
    }

    /**
     * Chooses one of four templates: eligible with a BIN entry, not eligible with a known BIN
     * currency, not eligible with an unknown BIN currency, or no BIN entry at all. The PAN and BIN
     * text is desensitised when the system property asks for it.
     */
    private void recordBinScreeningDecision(Tran tran, String binListGroup, DCCBin bin, boolean isTranEligible)
    {
        String message = null;
        
        boolean desensitizeEventData = SystemProperties.shouldDesensitizeEventData();
        
        PanContext panContext = new PanContext(tran.db.pan);
        if (bin != null)
        {
            BinContext binContext = new BinContext(bin.getBin());
            String currencyCodeStr = bin.getCurrencyCode();
            if (isTranEligible)
            {
                message = String.format(SCREENING_MESSAGE_BIN_ELIGIBLE, Long.valueOf(tran.db.tran_nr), 
                                                                        panContext.toParameterString(desensitizeEventData), 
                                                                        tran.db.source_node, 
                                                                        tran.db.source_node_key,
                                                                        currencyCodeStr, 
                                                                        tran.db.currency_code_tran, 
                                                                        binListGroup,
                                                                        bin.getBinListName(),
                                                                        binContext.toParameterString(desensitizeEventData),
                                                                        Integer.valueOf(bin.getPanLength()));
            }
            else
            {
                // it is not eligible because we found a matching currency and it equals the tran currency
                // OR
                // if there is no currency for the bin...but it is not eligible because it is assumed
                // that the PAN currency equals the source tran currency
                if (currencyCodeStr != null)
                {
                    message = String.format(SCREENING_MESSAGE_BIN_NOT_ELIGIBLE, Long.valueOf(tran.db.tran_nr), 
                                                                                panContext.toParameterString(desensitizeEventData), 
                                                                                tran.db.source_node, 
                                                                                tran.db.source_node_key,
                                                                                currencyCodeStr, 
                                                                                tran.db.currency_code_tran, 
                                                                                binListGroup,
                                                                                bin.getBinListName(),
                                                                                binContext.toParameterString(desensitizeEventData),
                                                                                Integer.valueOf(bin.getPanLength()));
                }
                else
                {
                    message = String.format(SCREENING_MESSAGE_BIN_NOT_ELIGIBLE_CURRENCY_UNKNOWN, Long.valueOf(tran.db.tran_nr), 
                                                                                                  panContext.toParameterString(desensitizeEventData), 
                                                                                                  tran.db.source_node, 
                                                                                                  tran.db.source_node_key,
                                                                                                  tran.db.currency_code_tran, 
                                                                                                  binListGroup,
                                                                                                  bin.getBinListName(),
                                                                                                  binContext.toParameterString(desensitizeEventData),
                                                                                                  Integer.valueOf(bin.getPanLength()));
                }
            }
        }
        else
        {
            message = String.format(SCREENING_MESSAGE_NO_MATCHING_BIN_CONFIG, Long.valueOf(tran.db.tran_nr), 
                                                                               panContext.toParameterString(desensitizeEventData), 
                                                                               tran.db.source_node, 
                                                                               tran.db.source_node_key,
                                                                               tran.db.currency_code_tran, 
                                                                               binListGroup);
        }
        
        // The event carries the tran number, the screening type "BIN" and the formatted text.
        EventRecorder.recordEvent(new TranmgrDCCScreeningResult(new Object[] { Long.valueOf(tran.db.tran_nr), "BIN", message}));
    }

    /**
     * Returns true as soon as one argument is non-null; with no arguments, or only nulls, it
     * returns false.
     */
    private static boolean isAnyNotNull(Object... params)
    {
        for (Object o : params)
        {
            if (o != null)
            {
                return true;
            }
        }
        return false;
    }
}
