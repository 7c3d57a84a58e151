package belvidor.realtime.apps.tranmgr.tranprofile;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import belvidor.realtime.apps.tranmgr.AuthorizingTranProxy;
import belvidor.realtime.apps.tranmgr.SinkNode;
import belvidor.realtime.sdk.eventrecorder.contexts.AccountIdContext;
import belvidor.realtime.sdk.extract.ExternalProcessingInfo;
import belvidor.realtime.sdk.extract.ExternalProcessingTranState;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.iccdata.IccData;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;

/**
 * This class is used to extract field values from a TranProxy objects using TranMgr classes
 * and methods.
 */
public class TranProxyFieldRetriever {

    /**
     * Settlement date format from tranData values.
     */
    private static String SETTLEMENT_DATE_FORMAT = "yyyyMMdd";

    /**
     * A static instance of this class.
     */
    private static TranProxyFieldRetriever retriever = null;
    
    /**
     * Return a new or cached instance of this class.
     * 
     * @return instance of this class.
     */
    public static TranProxyFieldRetriever getInstance() {
        
        // The instance is created lazily without synchronization, so concurrent first calls may
        // each create their own instance; the class holds no state, so any instance behaves the
        // same.
        if (retriever == null) {
            retriever = new TranProxyFieldRetriever();
        }
        
        return retriever;
    }
    
    /**
     * Private constructor to prevent calling outside of getInstance().
     */
    private TranProxyFieldRetriever() {
        
    }

    /**
     * @param tran theTranProxy to extract field value from.
     * @param field the field from which to extract the value.
     * @return Field value in {@link FieldValue} object or null if the field was not found.
     */
    public FieldValue getFieldFromTransactionProxy(AuthorizingTranProxy tran, String field)
            throws XBelvidor,
            ParseException {

        if(tran == null) {
            return null;
        }
        String clearValue = null;
        String desensitizedValue = null;

        // An unrecognised field name makes ETranField.get return null, and such a field is
        // reported as absent by returning null.
        ETranField tranField = ETranField.get(field);
        if (tranField == null) {
            return null;
        }
        switch (tranField) {
        case CUSTOMER_ID:
            clearValue = tran.getCustomerId();
            break;
        case ACCOUNT_ID_1:
            clearValue = tran.getAccountId1();
            // Account IDs carry a separate desensitized form for display; the clear value is still
            // the one used for matching.
            if (clearValue != null) {
                AccountIdContext accIdContext = new AccountIdContext(clearValue);
                desensitizedValue = accIdContext.toParameterString(true);
            }
            break;
        case ACCOUNT_ID_2:
            clearValue = tran.getAccountId2();
            if (clearValue != null) {
                AccountIdContext accIdContext = new AccountIdContext(clearValue);
                desensitizedValue = accIdContext.toParameterString(true);
            }
            break;

        // A null result, meaning either settlement date is missing, leaves clearValue null, so the
        // field counts as absent.
        case ORIGINAL_SETTLE_DATE_DIFFERS:
            Boolean settlementDatesDiffer = null;

            settlementDatesDiffer = settlementDatesDiffer(tran);
            if (settlementDatesDiffer != null) {
                clearValue = settlementDatesDiffer.toString();
            }
            break;

        case ORIGINAL_MSG_TYPE:
            int originalTranMsgType = tran.getOriginalTranMsgType();
            // The original message type uses -1 as "not set", while the current message type below
            // uses 0.
            if (originalTranMsgType != -1) {
                clearValue = Iso8583Post.MsgType.toString(originalTranMsgType);
            }
            break;

        case MSG_TYPE:
            int msgType = tran.getMsgType();
            if (msgType != 0) {
                clearValue = Iso8583Post.MsgType.toString(msgType);
            }
            break;

        case MSG_CLASS:
            int msgClass = tran.getMsgClass();
            // The class is rendered as at least two hex digits with a leading zero, e.g. 5 becomes
            // "05" and 10 becomes "0a".
            if (msgClass > 0) {
                clearValue = Pack.resize(Integer.toHexString(msgClass), 2, '0', false);
            }
            break;

        case TRAN_TYPE:
            clearValue = tran.getTranType();
            break;

        case EXTENDED_TRAN_TYPE:
            clearValue = tran.getExtendedTranType();
            break;

        case MERCHANT_TYPE:
            clearValue = tran.getMerchantType();
            break;

        case RESPONSE_CODE:
            clearValue = tran.getRspCodeReqRsp();
            break;

        case ABORT_RESPONSE_CODE:
            clearValue = tran.getAbortRspCode();
            break;

        case EXTERNAL_PROCESSING:
            clearValue = tran.getExternalProcessingType();
            break;

        case IS_RESUBMIT:
            Boolean isResubmit = tran.isResubmittedAdvice();
            // Calling toString on the result assumes the resubmit flag is never null.
            clearValue = isResubmit.toString();
            break;

        case IS_CUSTOMER_DCC_TRAN:
            Boolean isLinkedToDCCExternalProcessingTran = isLinkedToDCCExternalProcessingTran(tran);
            clearValue = isLinkedToDCCExternalProcessingTran.toString();
            break;

        case ROUTING_AID:
            clearValue = getRoutingAid(tran);
            break;

        case TERMINAL_TYPE:
            clearValue = tran.getTerminalType();
            break;

        case SINK_NODE:
            clearValue = getSinkNodeName(tran);
            break;

        case SOURCE_NODE:
            clearValue = getSourceNodeName(tran);
            break;


        case APPROVAL_STATUS:
            clearValue = getApprovalStatus(tran);
            break;

        case TERMINAL_OWNER:
            clearValue = tran.getTerminalOwner();
            break;

        case PARTICIPANT_ID:
            // getParticipantId is called again in the else branch, so both calls are expected to
            // return the same object.
            if (tran.getParticipantId() == null){
                clearValue = null; 
            } else {
                clearValue = tran.getParticipantId().toString();
            }
            break;

        default:
            // Fields that don't match, return method will return null.
            break;
        }

        // Any field that resolves to null, including every unmatched name, is reported as absent
        // by returning null instead of an empty FieldValue.
        if(clearValue == null) {
            return null;
        }

        // Fields with no sensitive form use the clear value for both the clear and desensitized
        // views.
        if(desensitizedValue == null) {
            desensitizedValue = clearValue;
        }

        FieldValue fieldValue = new FieldValue(clearValue, desensitizedValue);

        return fieldValue;
    }

    /**
     * @param tran theTranProxy to extract field value from.
     * @param field the field from which to extract the value.
     * @return The desensitized field value or null if the field was not found.
     */
    public String getDesensitizedValue(AuthorizingTranProxy tran, String field)
            throws XBelvidor,
            ParseException {
        
        FieldValue fieldValue = getFieldFromTransactionProxy(tran, field);
        
        if (fieldValue != null) {
            return fieldValue.getDesensitized();
        }
        
        return null;
    }

    /**
     * Checks tran to determine if it is tied to any external processing
     * transactions that are DCC. DCC transactions are determined by their
     * processing type.
     *
     * @return true if linked to a DCC external processing transaction, otherwise false.
     */
    private static boolean isLinkedToDCCExternalProcessingTran(AuthorizingTranProxy tran) {
        if (tran == null) {
            return false;
        }

        ExternalProcessingInfo epi = tran.getExternalProcessingInfo();
        if (epi != null) {
            List<ExternalProcessingTranState> epts = epi.getExternalProcessingTransactions();
            // This loop assumes getExternalProcessingTransactions never returns null when the info
            // object is present.
            for (ExternalProcessingTranState ept : epts) {
                // Processing types are compared without regard to case.
                if (SinkNode.EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION.getUniqueName()
                        .equalsIgnoreCase(ept.getProcessingType())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the routing aid from the request message.
     *
     * @param authTranProxy Transaction to search for the routing AID.
     * @return Routing AID from request message or null if none was found.
     * @throws XBelvidor
     */
    private static String getRoutingAid(AuthorizingTranProxy authTranProxy) throws XBelvidor {

        boolean aidRoutingRequired = authTranProxy.isAidRoutingRequired();
        // The AID is reported only for transactions that need AID routing; otherwise the field is
        // absent.
        if (!aidRoutingRequired) {
            return null;
        }

        // Get request ICC data
        IccData iccData = authTranProxy.getRequestIccData();
        if (iccData == null) {
            return null;
        }

        IccRequest iccRequest = iccData.getIccRequest();
        if (iccRequest == null) {
            return null;
        }

        String aid = iccRequest.getApplicationIdentifier();
        if (aid == null) {
            return null;
        }

        // Resize the AID to 32 characters, padding with '0'.
        return Pack.resize(aid, 32, '0', true);
    }

    /**
     * Returns the name of Sink node that has the route to process given tran.
     *
     * @param authTranProxy represents the transaction.
     * @return Name of Sink node that has the route to process given tran.
     */
    private static String getSinkNodeName(AuthorizingTranProxy authTranProxy) {
        if ((authTranProxy != null) && (authTranProxy.getSinkNode() != null)) {
            return authTranProxy.getSinkNode().getNodeName();
        }
        else {
            return null;
        }
    }

    /**
     * Returns the name of Source node of given tran.
     *
     * @param authTranProxy represents the transaction.
     * @return Name of Source node of given tran.
     */
    private static String getSourceNodeName(AuthorizingTranProxy authTranProxy) {
        if (authTranProxy != null) {
            return authTranProxy.getSourceNodeName();
        }
        else {
            return null;
        }
    }

    /**
     * Returns the approval status of the given transaction.
     *
     * @param authTranProxy Transaction to determine the approval status for.
     * @return Approval status of the transaction.
     */
    private static String getApprovalStatus(AuthorizingTranProxy authTranProxy) {
        if (authTranProxy == null) {
            return null;
        }

        int msgType = authTranProxy.getMsgType();
        // Message types 1056 and 1057, together with message classes 5 and 8, have no approval
        // status, so the field is absent for them.
        boolean isReversalAdvise = (msgType == 1056) || (msgType == 1057);

        int msgClass = authTranProxy.getMsgClass();

        if (isReversalAdvise || (msgClass == 5) || (msgClass == 8)) {
            return null;
        }

        String responseCode = authTranProxy.getRspCodeReqRsp();
        if (responseCode == null) {
            return null;
        }

        // Any response code that isApprove rejects is reported as "declined".
        return Iso8583.RspCode.isApprove(responseCode) ? ApprovalStatus.APPROVED : ApprovalStatus.DECLINED;
    }

    /**
     * Checks if original and current tran settlement dates differ
     *
     * @param tran Transaction to use for date comparison
     * @return True if settlement dates differ, false if they are the same and
     *         null if the original settlement date information is not avaialble
     * @throws ParseException
     */
    private static Boolean settlementDatesDiffer(AuthorizingTranProxy tran) throws ParseException {
        if (tran == null) {
            return null;
        }

        String sinkNodeDateSettlementCurrent = tran.getSinkNodeDateSettlement();
        String sinkNodeDateSettlementOriginal = tran.getOriginalTranSinkNodeDateSettlement();

        if (sinkNodeDateSettlementCurrent == null || sinkNodeDateSettlementOriginal == null) {
            return null;
        }

        // Both dates are parsed with the yyyyMMdd pattern after being expanded by
        // DateTime.getYYYYMMDD.
        DateTime currentTranSettlementDate = new DateTime(SETTLEMENT_DATE_FORMAT,
                DateTime.getYYYYMMDD(sinkNodeDateSettlementCurrent));

        DateTime originalTranSettlementDate = new DateTime(SETTLEMENT_DATE_FORMAT,
                DateTime.getYYYYMMDD(sinkNodeDateSettlementOriginal));

        Calendar current = Calendar.getInstance();
        current.setTime(currentTranSettlementDate.toDate());
        Calendar original = Calendar.getInstance();
        original.setTime(originalTranSettlementDate.toDate());

        // Calendar.equals also compares time zone and leniency settings, but both calendars come
        // from getInstance, so only the parsed dates differ.
        boolean settlementDatesEqual = current.equals(original);

        return new Boolean(!settlementDatesEqual);
    }

    /**
     * A collection of strings that represent fields of the Transaction Proxy and
     * additional fields that can be used in filter matching.
     */
    public static enum ETranField {
        CUSTOMER_ID("CustomerId"),
        ACCOUNT_ID_1("AccountId1"),
        ACCOUNT_ID_2("AccountId2"),
        ORIGINAL_SETTLE_DATE_DIFFERS("OriginalSettleDateDiffers"),
        ORIGINAL_MSG_TYPE("OriginalMsgType"),
        MSG_TYPE("MsgType"),
        MSG_CLASS("MsgClass"),
        TRAN_TYPE("TranType"),
        EXTENDED_TRAN_TYPE("ExtendedTranType"),
        MERCHANT_TYPE("MerchantType"),
        RESPONSE_CODE("RspCodeReqRsp"),
        ABORT_RESPONSE_CODE("AbortRspCode"),
        EXTERNAL_PROCESSING("ExternalProcessingType"),
        IS_RESUBMIT("IsResubmit"),
        /**
         * This lookup key starts with a lower-case letter, unlike the others, but because matching
         * is case-insensitive that makes no difference.
         */
        IS_CUSTOMER_DCC_TRAN("isLinkedToDCCExternalProcessingTran"),
        ROUTING_AID("RoutingAID"),
        TERMINAL_TYPE("TerminalType"),
        SINK_NODE("SinkNode"),
        APPROVAL_STATUS("ApprovalStatus"),
        TERMINAL_OWNER("TerminalOwner"),
        SOURCE_NODE("SourceNode"),
        PARTICIPANT_ID("ParticipantId");

        private String value = null;

        ETranField(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Return value of enum for passed in string.
         *
         * @param value of enum to lookup.
         * @return enum value.
         */
        public static ETranField get(String value) {
            for (ETranField enumValue : values()) {
                // Matching is case-insensitive, and a null argument never matches, so get returns
                // null for it.
                if (enumValue.getValue().equalsIgnoreCase(value)) {
                    return enumValue;
                }
            }
            return null;
        }
    }

    /**
     * These values are the only ones produced for the ApprovalStatus field.
     */
    static final class ApprovalStatus {
        static final String APPROVED = "approved";
        static final String DECLINED = "declined";
    }

}
