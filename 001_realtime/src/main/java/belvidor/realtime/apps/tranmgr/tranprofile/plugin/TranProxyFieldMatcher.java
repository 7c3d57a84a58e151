package belvidor.realtime.apps.tranmgr.tranprofile.plugin;

import belvidor.realtime.apps.tranmgr.tranprofile.TranProxyFieldRetriever;
import belvidor.realtime.apps.tranmgr.tranprofile.TranmgrFieldMatcherPlugin;
import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.rules.FieldValue;
import belvidor.realtime.sdk.rules.MatchContext;
import belvidor.realtime.sdk.rules.XFieldMatchParamsInvalid;
import belvidor.realtime.sdk.rules.XFieldMatchingFailure;
import belvidor.realtime.sdk.rules.xml.FieldMatchParams;
import belvidor.realtime.sdk.util.Parameters;

/**
 * Implements the <code>FieldMatcherPlugin</code> interface for <code>TranProxy</code> data.
 * 
 */
public class TranProxyFieldMatcher extends TranmgrFieldMatcherPlugin {
    // = Private constants =====================================================

    /**
     * Error message prefix for this plugin
     */
    private static String ERROR_PREFIX_PLUGIN = "TranProxyFieldMatcher Parameter Error: ";

    // === PUBLIC STATIC ENUM =================================================
    /**
     * Enumeration of transaction field ids.
     */
    public enum ETranField {
        // ==== ENUM VALUES ==================================================
        CUSTOMER_ID("CustomerId"), 
        ACCOUNT_ID_1("AccountId1"), 
        ACCOUNT_ID_2("AccountId2"), 
        ORIGINAL_SETTLE_DATE_DIFFERS("OriginalSettleDateDiffers"), 
        ORIGINAL_MSG_TYPE("OriginalMsgType"), 
        MSG_TYPE("MsgType"), 
        MSG_CLASS("MsgClass"), 
        TRAN_TYPE("TranType"), 
        EXTENDED_TRAN_TYPE("ExtendedTranType"), 
        RESPONSE_CODE("RspCodeReqRsp"), 
        ABORT_RESPONSE_CODE("AbortRspCode"), 
        EXTERNAL_PROCESSING("ExternalProcessingType"), 
        IS_RESUBMIT("IsResubmit"), 
        /**
         * The string value differs from the constant name, so configuration must use the string
         * form.
         */
        IS_CUSTOMER_DCC_TRAN("isLinkedToDCCExternalProcessingTran"), 
        ROUTING_AID("RoutingAID"), 
        TERMINAL_TYPE("TerminalType");

        private ETranField(String value) {
            m_value = value;
        }

        /**
         * Retrieve a string representation of this value
         * 
         */
        public String getValue() {
            return m_value;
        }

        /**
         * Retrieve the enum value for the provided string, if any
         * 
         */
        public static ETranField get(String value) {
            // Matching ignores case, so "customerid" and "CustomerId" both resolve to CUSTOMER_ID.
            for (ETranField v : values())
                if (v.getValue().equalsIgnoreCase(value))
                    return v;
            // A null return means the string names no known field; callers must check for it.
            return null;
        }

        // == PRIVATE ========================================================
        private String m_value = null;
    }

    // = Protected methods =====================================================
    /**
     * Retrieves the value of the field identified by the match parameters from the transaction proxy held in the
     * <code>TransactionData</code> of <code>matchContext</code>.
     * 
     * @param matchContext
     *        a <code>MatchContext<TransactionData></code> instance to which the match parameters are to apply.
     * @param p
     *        the <code>FieldMatchParams</code> that defines the field to be retrieved from the <code>TransactionData</code> contained in
     *        <code>matchContext</code>.
     * @throws XFieldMatchingFailure
     *         if the field value cannot be retrieved for the given <code>FieldMatchParams</code>.
     */
    @Override
    protected FieldValue retrieveFieldValue(MatchContext<TransactionData> matchContext, FieldMatchParams p) throws XFieldMatchingFailure {
        // Validate parameters.
        Parameters.requireNonNull(matchContext, "matchContext");
        Parameters.requireNonNull(p, "parameters");

        // Null arguments are rejected before this point, so only the contained transaction data
        // needs its own check.
        final TransactionData td = matchContext.getMatchData();
        if (td == null)
            throw new IllegalArgumentException("Argument 'matchContext' must contain a non-null reference to a TransactionData instance.");

        // A missing transaction proxy is reported as a caller error, not wrapped as a matching
        // failure.
        if (td.getTransactionProxy() == null)
            throw new IllegalArgumentException("Argument 'transactionData' must contain a non-null reference to an AuthorizingTranProxy instance.");

        final String fieldId = p.getFieldID();

        // Retrieve the desired field value.
        try {
            // Every exception from retrieval, unchecked ones included, is wrapped in
            // XFieldMatchingFailure below, while the argument checks above throw unwrapped.
            TranProxyFieldRetriever fieldRetriever = TranProxyFieldRetriever.getInstance();
            return fieldRetriever.getFieldFromTransactionProxy(td.getTransactionProxy(), fieldId);
        } catch (Exception ex) {
            throw new XFieldMatchingFailure(ex);
        }
    }

    // Validates the provided parameters.
    @Override
    public void validateParams(FieldMatchParams p) throws XFieldMatchParamsInvalid {
        // Validate that the Field ID parameter is present and non-null.
        validateFieldIdParameter(p, ERROR_PREFIX_PLUGIN);

        // Validate that the Field ID parameter specifies a field valid in this context.
        validateTransactionFieldId(p);

        // Validate Subfield Offset and Length parameters, if present.
        validateSubfieldParameters(p, ERROR_PREFIX_PLUGIN);

        // Validate Target and TargetFieldId parameters, if present.
        validateTargetParameters(p, ERROR_PREFIX_PLUGIN);
    }

    // = Validation methods ====================================================

    /**
     * Verifies that the Field ID specified by the parameters is a field known to the <code>TranProxyFieldRetriever</code>.
     */
    void validateTransactionFieldId(FieldMatchParams p) throws XFieldMatchParamsInvalid {
        final String fieldId = p.getFieldID();
        // Validation checks the field id against TranProxyFieldRetriever.ETranField, not the
        // nested ETranField of this class, so the two lists must stay in step for a validated id
        // to be retrievable.
        if (TranProxyFieldRetriever.ETranField.get(fieldId) == null)
            throw new XFieldMatchParamsInvalid(ERROR_PREFIX_PLUGIN + "'FieldID' value '" + fieldId + "' is invalid.");
    }

}
