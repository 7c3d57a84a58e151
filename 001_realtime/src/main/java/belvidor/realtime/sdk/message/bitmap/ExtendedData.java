package belvidor.realtime.sdk.message.bitmap;

import belvidor.realtime.sdk.extract.ATranProxy;
import belvidor.realtime.sdk.extract.ExternalProcessingInfo;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;

/**
 * Represents additional data associated with a transaction that are not part of
 * the ISO 8583 specification.
 */
public class ExtendedData extends HashtableMessage {
    /**
     * Gets the Additional POS Data Code.
     * 
     * @return Additional POS Data Code
     */
    public String getAdditionalPosDataCode() {
        String additional_pos_data_code = get(RecordType.ADDITIONAL_POS_DATA_CODE);

        // Both branches return the same value, so this getter behaves exactly like get(): an
        // absent record gives null.
        if (additional_pos_data_code == null) {
            return null;
        } else {
            return additional_pos_data_code;
        }
    }

    /**
     * Gets the Extended Response Code provided in the response for the
     * request/repeat.
     * 
     * @return the Extended Response Code provided in the response for the
     *         request/repeat
     */
    public String getExtendedResponseCodeReqRsp() {
        String extended_response_code = get(RecordType.EXTENDED_RESPONSE_CODE_REQ_RSP);

        if (extended_response_code == null) {
            return null;
        } else {
            return extended_response_code;
        }
    }

    /**
     * Gets the Extended Response Code provided in the response for the
     * reversal/reversal repeat.
     * 
     * @return the Extended Response Code provided in the response for the
     *         reversal/reversal repeat
     */
    public String getExtendedResponseCodeRev() {
        String extended_response_code = get(RecordType.EXTENDED_RESPONSE_CODE_REV);

        if (extended_response_code == null) {
            return null;
        } else {
            return extended_response_code;
        }
    }

    /**
     * Gets the Extended Response Code provided in the response for the
     * abort/abort repeat.
     * 
     * @return the Extended Response Code provided in the response for the
     *         abort/abort repeat
     */
    public String getExtendedResponseCodeAbort() {
        String extended_response_code = get(RecordType.EXTENDED_RESPONSE_CODE_ABORT);

        if (extended_response_code == null) {
            return null;
        } else {
            return extended_response_code;
        }
    }

    /**
     * This getter returns null when no notifications have been stored.
     */
    public String getControlNodeNotifications() {
        return get(RecordType.CONTROL_NODE_NOTIFICATIONS);
    }

    /**
     * Gets the CVV/iCVV authorization availability.
     * 
     * @return CVV/iCVV authorization availability.
     */
    public ATranProxy.ECVVAuthAvailability getCVVAuthAvailability() {
        return fromCVVAtAuthValue(get(RecordType.CVV_AVAILABLE_DURING_AUTH));
    }

    /**
     * Gets the CVV2 authorization availability.
     * 
     * @return CVV2 authorization availability.
     */
    public ATranProxy.ECVVAuthAvailability getCVV2AuthAvailability() {
        return fromCVVAtAuthValue(get(RecordType.CVV2_AVAILABLE_DURING_AUTH));
    }

    /**
     * Gets the Transaction Reference.
     * 
     * @return the Transaction Reference
     */
    public String getTransactionReference() {
        String transaction_reference = get(RecordType.TRANSACTION_REFERENCE);

        // An absent record gives null; no default value is substituted.
        if (transaction_reference == null) {
            return null;
        } else {
            return transaction_reference;
        }
    }

    /**
     * Gets the Late-Response Code element id 39 provided in the late response
     * for a transaction that received a conceptual timeout.
     * 
     * @return Late-Response Code element id 39 provided in the late response
     *         for a transaction that received a conceptual timeout.
     */
    public String getLateResponseCode() {
        return get(RecordType.LATE_RESPONSE_CODE);
    }

    /**
     * Gets the late-response Echo-Data element id 48 provided in the late
     * response for a transaction that received a conceptual timeout.
     * 
     * @return late-response Echo-Data element id 48 provided in the late
     *         response for a transaction that received a conceptual timeout.
     */
    public String getLateEchoData() {
        return get(RecordType.LATE_ECHO_DATA);
    }

    /**
     * Gets the late-response Auth-ID-Rsp element id 38 provided in the late
     * response for a transaction that received a conceptual timeout.
     * 
     * @return late-response Auth-ID-Rsp element id 38 provided in the late
     *         response for a transaction that received a conceptual timeout.
     */
    public String getLateAuthIDRsp() {
        return get(RecordType.LATE_AUTH_ID_RSP);
    }

    /**
     * Gets the late-response Extended-Auth-ID-Rsp element id 127.23 provided in
     * the late response for a transaction that received a conceptual timeout.
     * 
     * @return late-response Extended-Auth-ID-Rsp element id 127.23 provided in
     *         the late response for a transaction that received a conceptual
     *         timeout.
     */
    public String getLateExtendedAuthIDRsp() {
        return get(RecordType.LATE_EXTENDED_AUTH_ID_RSP);
    }

    /**
     * Gets a Boolean indicating whether a reversal was indicated on timeout
     * 
     * @return Boolean indicating whether a reversal was indicated on timeout
     */
    public boolean getConceptualTimeoutRevIndicated() {
        // A null or any text other than a case-insensitive "true" unboxes to false, so an absent
        // record and an explicit "false" read the same.
        return new Boolean(get(RecordType.CONCEPTUAL_TIMEOUT_REV_INDICATED));
    }

    /**
     * Gets a Boolean indicating whether the reversal that was indicated, was
     * sent / queued to send.
     * 
     * @return Boolean indicating whether the reversal that was indicated, was
     *         sent / queued to send.
     */
    public boolean getRevQueuedForConceptualTimeout() {
        // This getter has the same parsing as getConceptualTimeoutRevIndicated: only a
        // case-insensitive "true" yields true, and absence yields false.
        return new Boolean(get(RecordType.REV_QUEUED_FOR_CONCEPTUAL_TIMEOUT));
    }

    /**
     * Gets the remote address of the host that originally issued the
     * transaction.
     * 
     * @return the remote address of the host that originally issued the
     *         transaction.
     */
    public String getOriginatingRemoteAddress() {
        return get(RecordType.ORIGINATING_REMOTE_ADDRESS);
    }

    /**
     * Gets a boolean indicating whether track 2 was absent when the card was
     * removed.
     * 
     * @return a boolean indicating whether track 2 was absent when the card was
     *         removed
     */
    public boolean getTrack2AbsentWhenRemoved() {
        // Only a case-insensitive "true" yields true. An unset record reads as false.
        return new Boolean(get(RecordType.TRACK2_ABSENT_WHEN_REMOVED));
    }

    /**
     * Gets the Network Id Max.
     * 
     * @return Network Id Max
     */
    public String getNetworkIdMax() {
        String network_id = get(RecordType.NETWORK_ID_MAX);

        return network_id;
    }

    /**
     * Gets the Network Id Min.
     * 
     * @return Network Id Min
     */
    public String getNetworkIdMin() {
        String network_id = get(RecordType.NETWORK_ID_MIN);

        return network_id;
    }

    /**
     * Gets the Network Program Id Max.
     * 
     * @return Network Program Id Max
     */
    public String getNetworkProgramIdMax() {
        String network_program_id = get(RecordType.NETWORK_PROGRAM_ID_MAX);

        return network_program_id;
    }

    /**
     * Gets the Network Program Id Min.
     * 
     * @return Network Program Id Min
     */
    public String getNetworkProgramIdMin() {
        String network_program_id = get(RecordType.NETWORK_PROGRAM_ID_MIN);

        return network_program_id;
    }

    /**
     * Gets the Network Fee Max.
     * 
     * @return Network Fee Max
     */
    public double getNetworkFeeMax() {
        String network_fee = get(RecordType.NETWORK_FEE_MAX);

        if ((network_fee == null) || network_fee.trim().isEmpty()) {
            // Double.MIN_VALUE is the smallest positive double (about 4.9E-324), not a negative
            // number. Callers must compare against it exactly to detect an absent fee, because it
            // is greater than a stored fee of 0.0.
            return Double.MIN_VALUE;
        } else {
            // Input that is neither blank nor numeric makes parseDouble throw
            // NumberFormatException. Surrounding whitespace is accepted by parseDouble.
            return Double.parseDouble(network_fee);
        }
    }

    /**
     * Gets the Network Fee Min.
     * 
     * @return Network Fee Min
     */
    public double getNetworkFeeMin() {
        String network_fee = get(RecordType.NETWORK_FEE_MIN);

        if ((network_fee == null) || network_fee.trim().isEmpty()) {
            // This getter has the same absent-value rule as getNetworkFeeMax: null or blank
            // returns Double.MIN_VALUE rather than 0.
            return Double.MIN_VALUE;
        } else {
            return Double.parseDouble(network_fee);
        }
    }

    /**
     * Gets the FromAccountType Converted.
     * 
     * @return FromAccountType Converted
     */
    public String getFromAccountTypeConverted() {
        String account_type = get(RecordType.FROM_ACCOUNT_TYPE_CONVERTED);

        return account_type;
    }

    /**
     * Gets the ToAccountType Converted.
     * 
     * @return ToAccountType Converted
     */
    public String getToAccountTypeConverted() {
        String account_type = get(RecordType.TO_ACCOUNT_TYPE_CONVERTED);

        return account_type;
    }

    /**
     * Gets the CardHolderAuthMethod Converted.
     * 
     * @return CardHolderAuthMethod Converted
     */
    public String getCardHolderAuthMethodConverted() {
        String card_holder_auth_method = get(RecordType.CARD_HOLDER_AUTH_METHOD_CONVERTED);

        return card_holder_auth_method;
    }

    /**
     * Gets the original transaction number of a resubmitted advice.
     * 
     * @return original transaction number of a resubmitted advice
     */
    public String getResubmitAdvOriginalTranNr() {
        String resubmit_adv_original_tran_nr = get(RecordType.RESUBMIT_ADV_ORIGINAL_TRAN_NR);

        return resubmit_adv_original_tran_nr;
    }

    /**
     * Gets the external processing information.
     * 
     * @return Object encapsulating the external processing information.
     * @throws XXmlValidationFailed
     *             in the event that an error is encountered whilst validating
     *             the internally stored external processing XML.
     */
    public ExternalProcessingInfo getExternalProcessingInfo() throws XXmlValidationFailed {
        String xmlString = get(RecordType.EXTERNAL_PROCESSING_INFO);

        if (xmlString != null) {
            // The XML is parsed and validated on every call, which can throw XXmlValidationFailed.
            // The result is a new object each time.
            return new ExternalProcessingInfo(xmlString);
        } else {
            return null;
        }
    }

    /**
     * Gets any SD values that were added and mapped by the Sink Node.
     * 
     * @return any SD values that were added and mapped by the Sink Node.
     */
    public HashtableMessage getSinkNodeMappedSdTags() {
        String snknode_mapped_sd_tags = get(RecordType.SINK_NODE_MAPPED_SD_TAGS);

        if (snknode_mapped_sd_tags == null) {
            return null;
        } else {
            HashtableMessage mapped_sd_tags = new HashtableMessage();
            // The stored text is expected in the same format that toMsgString writes in
            // putSinkNodeMappedSdTags.
            mapped_sd_tags.fromMsgString(snknode_mapped_sd_tags);
            return mapped_sd_tags;
        }
    }

    /**
     * Gets the server ID string.
     */
    public String getServerID() {
        return get(RecordType.SERVER_ID);
    }

    /**
     * Gets the card acceptor terminal group ID.
     * 
     * @return the card acceptor terminal group ID.
     */
    public String getCardAcceptorTerminalGroupID() {
        return get(RecordType.CARD_ACCEPTOR_TERMINAL_GROUP_ID);
    }

    /**
     * Gets the card application profile.
     * 
     * @return the card application profile.
     */
    public String getCardApplicationProfile() {
        return get(RecordType.CARD_APPLICATION_PROFILE);
    }

    /**
     * Gets the original card acceptor name and location.
     * 
     * @return the original card acceptor name and location.
     */
    public String getOriginalCardAcceptorNameLocation() {
        return get(RecordType.ORIGINAL_CARD_ACCEPTOR_NAME_LOCATION);
    }

    /**
     * Gets the source authorizing institution.
     * 
     * @return the source authorizing institution.
     */
    public String getSourceAuthorizingInst() {
        return get(RecordType.SOURCE_AUTHORIZING_INSTITUTION);
    }

    /**
     * Gets the source authorization id response.
     * 
     * @return the source authorization id response.
     */
    public String getSourceAuthIdRsp() {
        return get(RecordType.SOURCE_AUTH_ID_RSP);
    }

    /**
     * Gets the source extended authorization id response.
     * 
     * @return the source extended authorization id response.
     */
    public String getSourceExtendedAuthIdRsp() {
        return get(RecordType.SOURCE_EXTENDED_AUTH_ID_RSP);
    }

    /**
     * Gets the source receiving institution id.
     * 
     * @return the source receiving institution id.
     */
    public String getSourceReceivingInstitutionId() {
        return get(RecordType.SOURCE_RECEIVING_INSTITUTION_ID);
    }

    /**
     * Gets the source retrieval reference number.
     * 
     * @return the source retrieval reference number.
     */
    public String getSourceRetrievalReferenceNr() {
        return get(RecordType.SOURCE_RETRIEVAL_REF_NR);
    }

    /**
     * Sets the Additional POS Data Code.
     * 
     * @param additional_pos_data_code
     *            Additional POS Data Code
     */
    @SuppressWarnings("unchecked")
    public void putAdditionalPosDataCode(String additional_pos_data_code) {
        put(RecordType.ADDITIONAL_POS_DATA_CODE, additional_pos_data_code);
    }

    /**
     * Sets the Extended Response Code provided in the response for the
     * request/repeat.
     * 
     * @param extended_response_code
     *            the Extended Response Code provided in the response for the
     *            request/repeat
     */
    @SuppressWarnings("unchecked")
    public void putExtendedResponseCodeReqRsp(String extended_response_code) {
        put(RecordType.EXTENDED_RESPONSE_CODE_REQ_RSP, extended_response_code);
    }

    /**
     * Sets the Extended Response Code provided in the response for the
     * reversal/reversal repeat.
     * 
     * @param extended_response_code
     *            the Extended Response Code provided in the response for the
     *            reversal/reversal repeat
     */
    @SuppressWarnings("unchecked")
    public void putExtendedResponseCodeRev(String extended_response_code) {
        put(RecordType.EXTENDED_RESPONSE_CODE_REV, extended_response_code);
    }

    /**
     * Sets the Extended Response Code provided in the response for the
     * abort/abort repeat.
     * 
     * @param extended_response_code
     *            the Extended Response Code provided in the response for the
     *            abort/abort repeat
     */
    @SuppressWarnings("unchecked")
    public void putExtendedResponseCodeAbort(String extended_response_code) {
        put(RecordType.EXTENDED_RESPONSE_CODE_ABORT, extended_response_code);
    }

    /**
     * Sets the control node notifications.
     * 
     * @param control_node_notifications
     *            the control node notifications
     */
    @SuppressWarnings("unchecked")
    public void putControlNodeNotifications(String control_node_notifications) {
        put(RecordType.CONTROL_NODE_NOTIFICATIONS, control_node_notifications);
    }

    /**
     * Sets the Transaction Reference.
     * 
     * @param transaction_reference
     *            the Transaction Reference
     */
    @SuppressWarnings("unchecked")
    public void putTransactionReference(String transaction_reference) {
        put(RecordType.TRANSACTION_REFERENCE, transaction_reference);
    }

    /**
     * Sets the Late-Response Code element id 39 provided in the late response
     * for a transaction that received a conceptual timeout.
     * 
     * @param response_code
     *            Late-Response Code element id 39 provided in the late response
     *            for a transaction that received a conceptual timeout.
     */
    @SuppressWarnings("unchecked")
    public void putLateResponseCode(String response_code) {
        put(RecordType.LATE_RESPONSE_CODE, response_code);
    }

    /**
     * Sets the late-response Echo-Data element id 48 provided in the late
     * response for a transaction that received a conceptual timeout.
     * 
     * @param echo_data
     *            late-response Echo-Data element id 48 provided in the late
     *            response for a transaction that received a conceptual
     *            timeout.
     */
    @SuppressWarnings("unchecked")
    public void putLateEchoData(String echo_data) {
        put(RecordType.LATE_ECHO_DATA, echo_data);
    }

    /**
     * Sets the late-response Auth-ID-Rsp element id 38 provided in the late
     * response for a transaction that received a conceptual timeout.
     * 
     * @param auth_id_rsp
     *            late-response Auth-ID-Rsp element id 38 provided in the late
     *            response for a transaction that received a conceptual
     *            timeout.
     */
    @SuppressWarnings("unchecked")
    public void putLateAuthIDRsp(String auth_id_rsp) {
        put(RecordType.LATE_AUTH_ID_RSP, auth_id_rsp);
    }

    /**
     * Sets the late-response Extended-Auth-ID-Rsp element id 127.23 provided in
     * the late response for a transaction that received a conceptual timeout.
     * 
     * @param extended_auth_id_rsp
     *            late-response Extended-Auth-ID-Rsp element id 127.23 provided
     *            in the late response for a transaction that received a
     *            conceptual timeout.
     */
    @SuppressWarnings("unchecked")
    public void putLateExtendedAuthIDRsp(String extended_auth_id_rsp) {
        put(RecordType.LATE_EXTENDED_AUTH_ID_RSP, extended_auth_id_rsp);
    }

    /**
     * Sets the remote address of the host that originally issued the
     * transaction.
     * 
     * @param originating_remote_address
     *            the remote address of the host that originally issued the
     *            transaction.
     */
    @SuppressWarnings("unchecked")
    public void putOriginatingRemoteAddress(String originating_remote_address) {
        put(RecordType.ORIGINATING_REMOTE_ADDRESS, originating_remote_address);
    }

    /**
     * Sets a Boolean indicating whether a reversal was indicated on timeout
     * 
     * @param rev_indicated
     *            a Boolean indicating whether a reversal was indicated on
     *            timeout
     */
    @SuppressWarnings("unchecked")
    public void putConceptualTimeoutRevIndicated(boolean rev_indicated) {
        // The value is stored as the text "true" or "false" so that the Boolean-parsing getter
        // reads it back unchanged.
        put(RecordType.CONCEPTUAL_TIMEOUT_REV_INDICATED, Boolean.toString(rev_indicated));
    }

    /**
     * Sets a Boolean indicating whether the reversal that was indicated, was
     * sent / queued to send.
     * 
     * @param rev_sent
     *            a Boolean indicating whether the reversal that was indicated,
     *            was sent / queued to send.
     */
    @SuppressWarnings("unchecked")
    public void putRevQueuedForConceptualTimeout(boolean rev_sent) {
        // This setter stores the same "true"/"false" text that getRevQueuedForConceptualTimeout
        // parses.
        put(RecordType.REV_QUEUED_FOR_CONCEPTUAL_TIMEOUT, Boolean.toString(rev_sent));
    }

    /**
     * Sets a boolean indicating whether track 2 was absent when the card was
     * removed
     * 
     * @param was_absent
     *            a boolean indicating whether track 2 was absent when the card
     *            was removed
     */
    @SuppressWarnings("unchecked")
    public void putTrack2AbsentWhenRemoved(boolean was_absent) {
        // This setter stores the same "true"/"false" text that getTrack2AbsentWhenRemoved parses.
        put(RecordType.TRACK2_ABSENT_WHEN_REMOVED, Boolean.toString(was_absent));
    }

    /**
     * Sets the CVV/iCVV authorization availability.
     * 
     * @param cvv_auth_availability
     *            CVV/iCVV authorization availability.
     */
    @SuppressWarnings("unchecked")
    public void putCVVAuthAvailability(ATranProxy.ECVVAuthAvailability cvv_auth_availability) {
        // The stored value is "1", "0" or null, as produced by toCVVAtAuthValue. Storing
        // UNKNOWN_OR_NOT_APPLICABLE still reads back as UNKNOWN_OR_NOT_APPLICABLE.
        put(RecordType.CVV_AVAILABLE_DURING_AUTH, toCVVAtAuthValue(cvv_auth_availability));
    }

    /**
     * Sets the CVV2 authorization availability.
     * 
     * @param cvv2_auth_availability
     *            CVV2 authorization availability.
     */
    @SuppressWarnings("unchecked")
    public void putCVV2AuthAvailability(ATranProxy.ECVVAuthAvailability cvv2_auth_availability) {
        // CVV2 uses the same "1"/"0"/null encoding as CVV, but under its own record key.
        put(RecordType.CVV2_AVAILABLE_DURING_AUTH, toCVVAtAuthValue(cvv2_auth_availability));
    }

    /**
     * Sets any SD values that were added and mapped by the Sink Node.
     * 
     * @param mapped_sd_tags
     *            any SD values that were added and mapped by the Sink Node.
     */
    @SuppressWarnings("unchecked")
    public void putSinkNodeMappedSdTags(HashtableMessage mapped_sd_tags) {
        String snknode_mapped_sd_tags = null;

        // A null or empty table is stored as null rather than as a serialized empty string.
        // getSinkNodeMappedSdTags therefore returns null for both, not an empty table.
        if ((mapped_sd_tags != null) && !mapped_sd_tags.isEmpty()) {
            snknode_mapped_sd_tags = mapped_sd_tags.toMsgString();
        }

        put(RecordType.SINK_NODE_MAPPED_SD_TAGS, snknode_mapped_sd_tags);
    }

    /**
     * Converts from an ECVVAuthAvailability value to the stored value
     * indicating CVV availability.
     * 
     * @param auth_availability
     *            ECVVAuthAvailability value
     * @return stored value indicating CVV availability.
     */
    private String toCVVAtAuthValue(ATranProxy.ECVVAuthAvailability auth_availability) {
        if (auth_availability == null) {
            return null;
        } else {
            // Only two enum values have a stored code ("1" and "0"). UNKNOWN_OR_NOT_APPLICABLE and
            // any other constant map to null, so the record value becomes null.
            switch (auth_availability) {
                case AVAILABLE_DURING_AUTH:
                    return "1";
                case NOT_AVAILABLE_DURING_AUTH:
                    return "0";
                case UNKNOWN_OR_NOT_APPLICABLE:
                    return null;
                default:
                    return null;
            }
        }
    }

    /**
     * Converts from the stored value indicating CVV availability to an
     * ECVVAuthAvailability value.
     * 
     * @param auth_availability_indicator
     *            stored value indicating CVV availability.
     * @return ECVVAuthAvailability value
     */
    private ATranProxy.ECVVAuthAvailability fromCVVAtAuthValue(String auth_availability_indicator) {
        // This is the inverse of toCVVAtAuthValue. Null and any text other than exactly "1" or "0"
        // (including " 1" or "01") read as UNKNOWN_OR_NOT_APPLICABLE, so the getter never returns
        // null.
        if (auth_availability_indicator == null) {
            return ATranProxy.ECVVAuthAvailability.UNKNOWN_OR_NOT_APPLICABLE;
        } else if (auth_availability_indicator.equals("1")) {
            return ATranProxy.ECVVAuthAvailability.AVAILABLE_DURING_AUTH;
        } else if (auth_availability_indicator.equals("0")) {
            return ATranProxy.ECVVAuthAvailability.NOT_AVAILABLE_DURING_AUTH;
        } else {
            return ATranProxy.ECVVAuthAvailability.UNKNOWN_OR_NOT_APPLICABLE;
        }
    }

    /**
     * Sets the Network Id Max.
     * 
     * @param network_id
     *            Network Id Max
     */
    @SuppressWarnings("unchecked")
    public void putNetworkIdMax(String network_id) {
        put(RecordType.NETWORK_ID_MAX, network_id);
    }

    /**
     * Sets the Network Id Min.
     * 
     * @param network_id
     *            Network Id Min
     */
    @SuppressWarnings("unchecked")
    public void putNetworkIdMin(String network_id) {
        put(RecordType.NETWORK_ID_MIN, network_id);
    }

    /**
     * Sets the Network Program Id Max.
     * 
     * @param network_program_id
     *            Network Program Id Max
     */
    @SuppressWarnings("unchecked")
    public void putNetworkProgramIdMax(String network_program_id) {
        put(RecordType.NETWORK_PROGRAM_ID_MAX, network_program_id);
    }

    /**
     * Sets the Network Program Id Min.
     * 
     * @param network_program_id
     *            Network Program Id Min
     */
    @SuppressWarnings("unchecked")
    public void putNetworkProgramIdMin(String network_program_id) {
        put(RecordType.NETWORK_PROGRAM_ID_MIN, network_program_id);
    }

    /**
     * Every fee write goes through this method, so a stored fee is never null. A fee of 0 reads
     * back as 0.0, which is distinct from an absent fee.
     */
    @SuppressWarnings("unchecked")
    private void putNetworkFee(String fee_type, double fee_value) {
        String value = null;

        // values that are zero to four decimal places are stored as "0.0000"
        if (((long) (fee_value * Math.pow(10, 4))) != 0) {
            // Double.toString is not fixed-point: 12.5 is stored as "12.5" and 0.0005 as "5.0E-4".
            // Only the zero case gets four decimal places, and getNetworkFeeMin/Max read either
            // form back with Double.parseDouble.
            value = Double.toString(fee_value);
        } else {
            value = "0.0000";
        }

        put(fee_type, value);
    }

    /**
     * Sets the Network Fee Max.
     * 
     * @param network_fee
     *            Network Fee Max
     */
    public void putNetworkFeeMax(double network_fee) {
        putNetworkFee(RecordType.NETWORK_FEE_MAX, network_fee);
    }

    /**
     * Sets the Network Fee Min.
     * 
     * @param network_fee
     *            Network Fee Min
     */
    public void putNetworkFeeMin(double network_fee) {
        putNetworkFee(RecordType.NETWORK_FEE_MIN, network_fee);
    }

    /**
     * Sets the FromAccountType Converted.
     * 
     * @param account_type
     *            FromAccountType Converted
     */
    @SuppressWarnings("unchecked")
    public void putFromAccountTypeConverted(String account_type) {
        put(RecordType.FROM_ACCOUNT_TYPE_CONVERTED, account_type);
    }

    /**
     * Sets the ToAccountType Converted.
     * 
     * @param account_type
     *            ToAccountType Converted
     */
    @SuppressWarnings("unchecked")
    public void putToAccountTypeConverted(String account_type) {
        put(RecordType.TO_ACCOUNT_TYPE_CONVERTED, account_type);
    }

    /**
     * Sets the CardHolderAuthMethod Converted.
     * 
     * @param card_holder_auth_method
     *            CardHolderAuthMethod Converted
     */
    @SuppressWarnings("unchecked")
    public void putCardHolderAuthMethodConverted(String card_holder_auth_method) {
        put(RecordType.CARD_HOLDER_AUTH_METHOD_CONVERTED, card_holder_auth_method);
    }

    /**
     * Sets the original transaction number of a resubmitted advice.
     * 
     * @param resubmit_adv_original_tran_nr
     *            original transaction number of a resubmitted advice
     */
    @SuppressWarnings("unchecked")
    public void putResubmitAdvOriginalTranNr(String resubmit_adv_original_tran_nr) {
        put(RecordType.RESUBMIT_ADV_ORIGINAL_TRAN_NR, resubmit_adv_original_tran_nr);
    }

    /**
     * Sets the server ID string.
     * 
     * @param server_id
     *            the server ID string.
     */
    @SuppressWarnings("unchecked")
    public void putServerID(String server_id) {
        put(RecordType.SERVER_ID, server_id);
    }

    /**
     * Sets the external processing information.
     * 
     * @param external_processing_info
     *            Object encapsulating the external processing information.
     * @throws XXmlValidationFailed
     *             in the event that an error is encountered whilst converting
     *             the external processing information to XML.
     */
    @SuppressWarnings("unchecked")
    public void putExternalProcessingInfo(ExternalProcessingInfo external_processing_info)
            throws XXmlValidationFailed {
        String xmlString = null;

        // A null argument stores null, which makes getExternalProcessingInfo return null.
        if (external_processing_info != null) {
            // toXmlString runs before put, so a conversion failure throws before the existing
            // stored value is replaced.
            xmlString = external_processing_info.toXmlString();
        }

        put(RecordType.EXTERNAL_PROCESSING_INFO, xmlString);
    }

    /**
     * Sets the card acceptor terminal group ID.
     * 
     * @param card_acceptor_terminal_group_id
     *            the card acceptor terminal group ID.
     */
    @SuppressWarnings("unchecked")
    public void putCardAcceptorTerminalGroupID(String card_acceptor_terminal_group_id) {
        put(RecordType.CARD_ACCEPTOR_TERMINAL_GROUP_ID, card_acceptor_terminal_group_id);
    }

    /**
     * Sets the card application profile.
     * 
     * @param card_application_profile
     *            the card application profile.
     */
    @SuppressWarnings("unchecked")
    public void putCardApplicationProfile(String card_application_profile) {
        put(RecordType.CARD_APPLICATION_PROFILE, card_application_profile);
    }

    /**
     * Sets the original card acceptor name and location.
     * 
     * @param card_acceptor_name_location
     *            the original card acceptor name and location.
     */
    @SuppressWarnings("unchecked")
    public void putOriginalCardAcceptorNameLocation(String card_acceptor_name_location) {
        put(RecordType.ORIGINAL_CARD_ACCEPTOR_NAME_LOCATION, card_acceptor_name_location);
    }

    /**
     * Sets the source authorizing institution.
     * 
     * @param source_authorizing_inst
     *            the source authorizing institution.
     */
    @SuppressWarnings("unchecked")
    public void putSourceAuthorizingInst(String source_authorizing_inst) {
        put(RecordType.SOURCE_AUTHORIZING_INSTITUTION, source_authorizing_inst);
    }

    /**
     * Sets the source authorization id response.
     * 
     * @param source_auth_id_rsp
     *            the source authorization id response.
     */
    @SuppressWarnings("unchecked")
    public void putSourceAuthIdRsp(String source_auth_id_rsp) {
        put(RecordType.SOURCE_AUTH_ID_RSP, source_auth_id_rsp);
    }

    /**
     * Sets the extended source authorization id response.
     * 
     * @param source_extended_auth_id_rsp
     *            the source extended authorization id response.
     */
    public void putSourceExtendedAuthIdRsp(String source_extended_auth_id_rsp) {
        // This setter carries no @SuppressWarnings annotation, unlike the other put methods. Its
        // behaviour matches them.
        put(RecordType.SOURCE_EXTENDED_AUTH_ID_RSP, source_extended_auth_id_rsp);
    }

    /**
     * Sets the source receiving institution id.
     * 
     * @param source_receiving_inst
     *            the source receiving institution id.
     */
    @SuppressWarnings("unchecked")
    public void putSourceReceivingInstitutionId(String source_receiving_inst) {
        put(RecordType.SOURCE_RECEIVING_INSTITUTION_ID, source_receiving_inst);
    }

    /**
     * Sets the source retrieval reference number.
     * 
     * @param retrieval_reference_number
     *            the source retrieval reference number.
     */
    @SuppressWarnings("unchecked")
    public void putSourceRetrievalReferenceNr(String retrieval_reference_number) {
        put(RecordType.SOURCE_RETRIEVAL_REF_NR, retrieval_reference_number);
    }

    /**
     * These are the keys under which each value is stored in the underlying table. Every key ends
     * with ':'. Changing a key's text orphans any value that was stored under the old key.
     */
    public static class RecordType {
        /**
         * The three extended response codes share the 127.37 prefix and are told apart by the
         * suffix: ReqRsp, Rev or Abort.
         */
        public static final String EXTENDED_RESPONSE_CODE_REQ_RSP = "127.37ReqRsp:";
        public static final String EXTENDED_RESPONSE_CODE_REV = "127.37Rev:";
        public static final String EXTENDED_RESPONSE_CODE_ABORT = "127.37Abort:";
        public static final String ADDITIONAL_POS_DATA_CODE = "127.38:";
        public static final String CONTROL_NODE_NOTIFICATIONS = "Notifications:";
        public static final String TRANSACTION_REFERENCE = "127.40:";
        public static final String LATE_RESPONSE_CODE = "LateRspCode:";
        public static final String LATE_ECHO_DATA = "LateEchoData:";
        public static final String LATE_AUTH_ID_RSP = "LateAuthIDRsp:";
        public static final String LATE_EXTENDED_AUTH_ID_RSP = "LateExtendedAuthIDRsp:";
        public static final String ORIGINATING_REMOTE_ADDRESS = "127.41:";
        public static final String CONCEPTUAL_TIMEOUT_REV_INDICATED = "ConceptualTimeoutRevIndicated:";
        public static final String REV_QUEUED_FOR_CONCEPTUAL_TIMEOUT = "RevQueuedForConceptualTimeout:";
        public static final String TRACK2_ABSENT_WHEN_REMOVED = "Track2AbsentWhenRemoved:";
        public static final String CVV_AVAILABLE_DURING_AUTH = "CVVAtAuth:";
        public static final String CVV2_AVAILABLE_DURING_AUTH = "CVV2AtAuth:";
        public static final String NETWORK_ID_MAX = "NetworkIdMax:";
        public static final String NETWORK_ID_MIN = "NetworkIdMin:";
        public static final String NETWORK_PROGRAM_ID_MAX = "NetworkProgramIdMax:";
        public static final String NETWORK_PROGRAM_ID_MIN = "NetworkProgramIdMin:";
        public static final String NETWORK_FEE_MAX = "NetworkFeeMax:";
        public static final String NETWORK_FEE_MIN = "NetworkFeeMin:";
        public static final String FROM_ACCOUNT_TYPE_CONVERTED = "FromAccountTypeConverted:";
        public static final String TO_ACCOUNT_TYPE_CONVERTED = "ToAccountTypeConverted:";
        public static final String CARD_HOLDER_AUTH_METHOD_CONVERTED = "CardHolderAuthMethodConverted:";
        public static final String SINK_NODE_MAPPED_SD_TAGS = "SinkNodeMappedSDTags:";
        public static final String RESUBMIT_ADV_ORIGINAL_TRAN_NR = "ResubmitAdvOriginalTranNr:";
        public static final String EXTERNAL_PROCESSING_INFO = "ExtProcInfo:";
        public static final String SERVER_ID = "ServerID:";
        public static final String CARD_ACCEPTOR_TERMINAL_GROUP_ID = "CardAcceptorTerminalGroupID:";
        public static final String CARD_APPLICATION_PROFILE = "CardApplicationProfile:";
        /**
         * This key's text omits "Original", which the constant name includes. Stored data depends
         * on the text as written here.
         */
        public static final String ORIGINAL_CARD_ACCEPTOR_NAME_LOCATION = "CardAcceptorNameLocation:";
        public static final String SOURCE_AUTHORIZING_INSTITUTION = "SourceAuthorizingInst:";
        public static final String SOURCE_AUTH_ID_RSP = "SourceAuthIdRsp:";
        public static final String SOURCE_EXTENDED_AUTH_ID_RSP = "SourceExtendedAuthIdRsp:";
        public static final String SOURCE_RECEIVING_INSTITUTION_ID = "SourceReceivingInstId:";
        public static final String SOURCE_RETRIEVAL_REF_NR = "SourceRetrievalReferenceNr:";
    }
}
