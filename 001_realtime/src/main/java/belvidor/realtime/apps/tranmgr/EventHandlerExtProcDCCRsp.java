package belvidor.realtime.apps.tranmgr;

import java.net.URL;
import java.util.Enumeration;

import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.NodeContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrExternalProcessingCurrencyConversionInfoInvalid;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.message.bitmap.DCCStatusCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;

/**
 * This class concerns itself with the processing needed to be done once a
 * response to a Dynamic Currency Conversion request is received from an
 * external processing host.
 * 
 * The following is done during the processing of the DCC request response:
 * <ul>
 * <li>the customer transaction is loaded and validated.</li>
 * <li>the currency conversion info, if any, is retrieved from the structured
 * data response of the external processing transaction; invalid data is
 * recorded as an event.</li>
 * <li>the external processing transaction is completed.</li>
 * <li>if currency conversion info is present, the customer transaction is
 * updated with it and with the DCC status code, and a DCC offer is sent in
 * the response to the customer transaction.</li>
 * <li>otherwise the customer transaction is continued.</li>
 * </ul>
 * 
 * @see AEventHandlerExtProcReq#processTran(TranmgrMsg, Tran)
 */
public class EventHandlerExtProcDCCRsp extends AEventHandlerExtProcRsp {
    /**
     * The XSD URL is resolved once per class and shared by every instance.
     */
    private static URL CURRENCY_CONV_INFO_XSD = null;

    protected EventHandlerExtProcDCCRsp() {
        super();

        // The null check here is unsynchronized, but the loader repeats it under the class lock. A
        // racing second caller gets null back and assigns it.
        if (CURRENCY_CONV_INFO_XSD == null) {
            CURRENCY_CONV_INFO_XSD = loadCurrencyConvInfoXsd();
        }
    }

    /**
     * Completes the processing of the external processing request response.
     * 
     * If no CurrencyConvInfo object is present in the response (message field
     * <code>structured_data_rsp</code>) the customer tran is continued. If the
     * DCC data is present, the customer transaction is updated with a DCC
     * offer and responded to.
     * 
     * @throws Exception
     *             if a serious error occurs while processing this request.
     */
    @Override
    protected void processTran(TranmgrMsg msg, Tran ext_proc_tran) throws Exception {
        // Declared outside the try so the handlers below can still complete the external
        // processing transaction when loading the customer transaction fails.
        Tran cust_tran = null;

        try {
            initTraceFlags(msg, ext_proc_tran);
            copyFieldsFromMsgToTran(msg, ext_proc_tran);
            cust_tran = loadCustomerTran(ext_proc_tran);
            validateCustomerTran(cust_tran, ext_proc_tran);

            completeTranInitialization(ext_proc_tran);
            // The external processing transaction is only a vehicle for the DCC request, so its
            // final and impact amounts are zeroed.
            zeroFinalAndImpactAmounts(ext_proc_tran);
            updateReconEntityInfo(msg, ext_proc_tran);

            // retrieve the currency conversion info, if any, from the response
            CurrencyConvInfo cci = validateDCCDataAndRetrieveCurrencyConvInfo(ext_proc_tran);

            // regardless of the DCC response data being present, the EP tran is
            // completed
            completeExternalProcessingTran(ext_proc_tran);

            updateExternalProcessingInfo(cust_tran, ext_proc_tran);

            // if the dcc response data is present we offer the DCC
            if (cci != null) {
                // PART-1 - update the cci with the correct 'Acquiring
                // Institution ID Code', card acceptor ID, and terminal ID.
                Integer participant_id = ext_proc_tran.mem.participant_id;

                if (participant_id == null) {
                    // -1 selects the default participant properties when no participant is known.
                    participant_id = -1; // Get default properties by passing
                                         // in -1
                }

                boolean shouldUseDCCSpecificMappedIds = ParticipantProperties.getAsBoolean(
                        "belvidor.tranmgr.use_dcc_specific_mapped_ids",
                        SystemProperties.shouldUseDCCSpecificMappedIds(), participant_id);

                if (shouldUseDCCSpecificMappedIds) {
                    cci.setDccAcqId(ext_proc_tran.db.sink_node_acquiring_inst);

                    // An extended card acceptor or terminal id takes precedence over the sink
                    // node's id.
                    if (ext_proc_tran.db.extended_card_acceptor_id == null) {
                        cci.setDccCardAccptrId(ext_proc_tran.db.sink_node_card_acceptor_id);
                    } else {
                        cci.setDccCardAccptrId(ext_proc_tran.db.extended_card_acceptor_id);
                    }

                    if (ext_proc_tran.db.extended_card_acceptor_term_id == null) {
                        cci.setDccTermId(ext_proc_tran.db.sink_node_card_acceptor_term_id);
                    } else {
                        cci.setDccTermId(ext_proc_tran.db.extended_card_acceptor_term_id);
                    }
                }

                // PART-2 - update the Customer Tran (original transaction)
                // with currency conversion info, structured data EP tran
                // Tags and DCC status code, then respond to it
                updateCustomerTranWithDCCOffer(cust_tran, cci);
                updateCustomerTranWithExternalProcessingTran(cust_tran, ext_proc_tran);

                // mark the customer transaction as not suspended
                cust_tran.db.suspended = false;

                // only message class 6 receives the DCC offer; others are
                // declined
                int msgClass = cust_tran.db.getMsgClass();
                if (msgClass == 6) {
                    cust_tran.db.rsp_code_req_rsp = "00";
                    cust_tran.db.stand_in = 1;
                    cust_tran.db.auth_reason = "0";
                    cust_tran.db.auth_type = "0";

                    AExternalProcessingHelper extProcHelper = getExternalProcessingHelper();
                    extProcHelper.getRequestEventHandlerAdapter(cust_tran).respond(cust_tran);
                } else {
                    // The decline is thrown so that the customer transaction's handler can build
                    // the response.
                    throw new XTmDeclineTran(cust_tran, "70");
                }
            } else {
                continueCustomerTran(cust_tran, ext_proc_tran);
            }
        } catch (XTmCustomerTranNotFound e) {
            EventRecorder.recordEvent(e);
            completeExternalProcessingTran(ext_proc_tran);
        } catch (XTmCustomerTranCouldNotBeLoaded e) {
            EventRecorder.recordEvent(e);
            completeExternalProcessingTran(ext_proc_tran);
        } catch (XTmCustomerTranUnexpectedState e) {
            EventRecorder.recordEvent(e);
            completeExternalProcessingTran(ext_proc_tran);
        } catch (XTmCustomerTranCannotResume e) {
            // completes both ext proc and customer transactions
            EventRecorder.recordEvent(e);
            completeExternalProcessingTran(ext_proc_tran);
            completeUnresumableCustomerTran(e);
        }
    } // end processTran(...)

    /**
     * Validate and retrieve the CurrencyConvInfo object from the extended proc
     * transaction. If the data is invalid, an event is recorded and null is
     * returned.
     * 
     * @return a valid CurrencyConvInfo object from the external proc
     *         transaction or null if none is present or it is invalid.
     */
    protected CurrencyConvInfo validateDCCDataAndRetrieveCurrencyConvInfo(Tran ext_proc_tran) {
        CurrencyConvInfo cci = null;
        try {
            StructuredData structDataExtProc = ext_proc_tran.db.getStructuredDataRspInstance();
            if (structDataExtProc != null) {
                cci = structDataExtProc.getCurrencyConvInfo();
            }
        } catch (XFormatFailure e) {
            recordCurrencyConvInfoInvalid(ext_proc_tran, e);
        } catch (XSoftwareFailure e) {
            recordCurrencyConvInfoInvalid(ext_proc_tran, e);
        }

        return cci;
    }

    protected void updateCustomerTranWithDCCOffer(Tran cust_tran, CurrencyConvInfo cci) throws Exception {
        StructuredData structDataCust = cust_tran.db.getStructuredDataRspInstance();
        if (structDataCust == null) {
            structDataCust = new StructuredData();
        }

        // Currency names are filled in before the info is stored, so both the stored data and the
        // message carry them.
        Config.currency_config_mgr.setCurrConvInfoCurrencyNames(cci);
        structDataCust.putCurrencyConvInfo(cci);
        // The database copy and the outgoing message are both updated so that they stay in step.
        cust_tran.db.structured_data_rsp = structDataCust.toMsgString();
        cust_tran.msg.putStructuredData(structDataCust);

        DCCStatusCode dccStatusCode = new DCCStatusCode();
        dccStatusCode.setDCCAllowed("Y");
        dccStatusCode.setDCCAvailable("Y");

        cust_tran.db.dcc_status_code = dccStatusCode.toString();
        cust_tran.msg.putDCCStatusCode(dccStatusCode);
    }

    /*
     * Merges the EP transaction's structured data into the customer
     * transaction's structured data, keeping tags already present on the
     * customer transaction.
     */
    protected void updateCustomerTranWithExternalProcessingTran(Tran cust_tran, Tran ext_proc_tran) throws Exception {
        StructuredData structDataCust = cust_tran.db.getStructuredDataRspInstance();
        if (structDataCust == null) {
            structDataCust = new StructuredData();
        }
        StructuredData structDataExtProc = ext_proc_tran.db.getStructuredDataRspInstance();
        if (structDataExtProc == null) {
            structDataExtProc = new StructuredData();
        }

        Enumeration structDataExtProcTags = structDataExtProc.getTypeNames();
        while (structDataExtProcTags.hasMoreElements()) {
            String key = (String) structDataExtProcTags.nextElement();
            // Existing customer tags win; only tags the customer transaction lacks are copied from
            // the external processing transaction.
            if (structDataCust.get(key) == null) {
                structDataCust.put(key, structDataExtProc.get(key));
            }
        }

        // if structDataCust is empty, nothing is updated
        if (!structDataCust.isEmpty()) {
            cust_tran.db.structured_data_rsp = structDataCust.toMsgString();
            cust_tran.msg.putStructuredData(structDataCust);
        }
    }

    protected void recordCurrencyConvInfoInvalid(Tran ext_proc_tran, Exception ex) {
        EventRecorder.recordEvent(new TranmgrExternalProcessingCurrencyConversionInfoInvalid(new AContext[] {
            new NodeContext(ext_proc_tran.db.sink_node), new ExceptionContext(ex)
        }, new String[] {
            Long.toString(ext_proc_tran.db.customer_tran_nr), Long.toString(ext_proc_tran.db.tran_nr)
        }));
    }

    @Override
    protected SinkNode.EExternalProcessingType getExternalProcessingType() {
        return SinkNode.EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION;
    }

    private static synchronized URL loadCurrencyConvInfoXsd() {
        URL url = null;

        // Repeated under the lock so that only the first caller loads the resource; later callers
        // get null.
        if (CURRENCY_CONV_INFO_XSD == null) {
            String resourceName = "/belvidor/realtime/sdk/xml/currencyconvinfo/CurrencyConvInfo.xsd";
            url = EventHandlerExtProcDCCRsp.class.getResource(resourceName);
            if (url == null) {
                // A missing schema resource is a packaging error and fails construction.
                throw new XSoftwareFailure("Cannot load resource " + "[" + resourceName + "]");
            }
        }

        return url;
    }
} // end class EventHandlerExtProcDCCRsp
