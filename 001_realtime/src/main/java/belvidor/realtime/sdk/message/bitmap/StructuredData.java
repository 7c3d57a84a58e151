package belvidor.realtime.sdk.message.bitmap;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.XmlValidationError;
import belvidor.realtime.sdk.ipc.Inet;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.cardmanagementupdatedata.CardManagementUpdateData;
import belvidor.realtime.sdk.xml.cardmanagementupdateload.CardManagementUpdateLoad;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;
import belvidor.realtime.sdk.xml.cutoverdata.CutoverData;
import belvidor.realtime.sdk.xml.electronicbenefittransfer.ElectronicBenefitTransfer;
import belvidor.realtime.sdk.xml.extendedposdata.ExtendedPosData;
import belvidor.realtime.sdk.xml.faileddccoffermetadata.FailedDCCOfferMetaData;
import belvidor.realtime.sdk.xml.fleetdata.FleetData;
import belvidor.realtime.sdk.xml.fleetdatarsp.FleetDataRsp;
import belvidor.realtime.sdk.xml.purchasingcarddata.PurchasingCardData;
import belvidor.realtime.sdk.xml.realtimesubstantiation.RealtimeSubstantiation;
import belvidor.realtime.sdk.xml.riskanalysis.TrnRiskAnalysis;
import belvidor.realtime.sdk.xml.statementdata.StatementData;
import belvidor.realtime.sdk.xml.tokensensitive.TokenSensitive;
import belvidor.realtime.sdk.xml.tokensensitive.TokenSensitiveData;

/**
 * Wrapper around ExtendedHashtableMessage to provide type-safe access to Belvidor reserved tags (this also prevents
 * developers from having to hard-code Strings). Please Note that this class is not thread-safe.
 * <p>
 * 
 * Record Types: <br>
 * Belvidor:StatementData <br>
 * Belvidor:CardManagementUpdateData <br>
 * Belvidor:LateRspCode <br>
 * Belvidor:TM <br>
 * Belvidor:TMTimeoutRev <br>
 * Belvidor:OrigTranSinkNodeDateSettlement <br>
 * Belvidor:ActiveActive <br>
 * Belvidor:ActiveActiveData <br>
 * Belvidor:ActiveActiveLocalRedirect <br>
 * Belvidor:TrnRiskAnalysis
 * 
 */
public class StructuredData extends ExtendedHashtableMessage {
    // Statics
    // ----------------------------------------------------------------------------------------------------------------
    public static class RecordType {
        public final static String STATEMENT_DATA = "Belvidor:StatementData";
        public final static String CARD_MANAGEMENT_UPDATE_DATA = "Belvidor:CardManagementUpdateData";
        public final static String CARD_MANAGEMENT_UPDATE_LOAD = "Belvidor:CardManagementUpdateLoad";
        public final static String CHECK_DATA = "Belvidor:CheckData";
        public final static String TRANSACTION_DESCRIPTION = "Belvidor:TransactionDescription";
        public final static String USER_DOMAIN = "Belvidor:UserDomain";
        public final static String USER_ID = "Belvidor:UserID";
        public final static String DEAD_END = "Belvidor:DeadEnd";
        public final static String ACTIVE_ACTIVE = "Belvidor:ActiveActive";
        public final static String ACTIVE_ACTIVE_DATA = "Belvidor:ActiveActiveData";
        public final static String ACTIVE_ACTIVE_LOCAL_REDIRECT = "Belvidor:ActiveActiveLocalRedirect";
        public final static String FLEET_DATA = "Belvidor:FleetData";
        public final static String FLEET_DATA_LEGACY = "FleetData";
        public final static String FLEET_DATA_RSP = "Belvidor:FleetDataRsp";
        public final static String FLEET_DATA_RSP_LEGACY = "FleetDataRsp";
        public final static String PURCHASING_CARD_DATA = "Belvidor:PurchasingCardData";
        public final static String PURCHASING_CARD_DATA_LEGACY = "PurchasingCardData";
        public final static String TM_TIMEOUT_REV = "Belvidor:TMTimeoutRev";
        // Indicates whether the advice is an incremental authorisation. When set to "I", the advice is an
        // incremental authorisation.
        public final static String INCREMENTAL_AUTH = "IncAuth";
        public final static String LATE_RESPONSE_CODE = "Belvidor:LateRspCode";
        public final static String ORIGINAL_TRAN_SINK_NODE_DATE_SETTLEMENT = "Belvidor:OrigTranSinkNodeDateSettlement";
        public final static String BELVIDOR_TM = "Belvidor:TM";
        public final static String TRN_RISK_ANALYSIS = "Belvidor:TrnRiskAnalysis";
        public final static String CURRENCY_CONV_INFO = "Belvidor:CurrencyConvInfo";
        public final static String ELECTRONIC_BENEFIT_TRANSFER = "Belvidor:ElectronicBenefitTransfer";
        public final static String REALTIME_SUBSTANTIATION = "Belvidor:RealtimeSubstantiation";
        public final static String EXTENDED_POS_DATA = "Belvidor:ExtendedPosData";
        public final static String TM_CARD_TOKEN = "Belvidor:Token:Card";
        public final static String TM_TRAN_TOKEN = "Belvidor:Token:Transaction";
        public final static String REALTIME_ACCOUNT_UPDATER = "RealtimeAccountUpdater";
        public final static String FAILED_DCC_OFFER_META_DATA = "Belvidor:FailedDCCOfferMetaData";
        public final static String TM_NETWORK_TOKEN = "Belvidor:Token:Network";
        public final static String TM_NETWORK_TRANSACTION_TOKEN_ID = "Belvidor:Token:NetworkTran:TokenID";
        public final static String TM_NETWORK_TRANSACTION_TOKEN_EXPIRY = "Belvidor:Token:NetworkTran:TokenExpiryDate";
        public final static String TM_NETWORK_TRANSACTION_TOKEN_DPAN = "Belvidor:Token:NetworkTran:DPan";
        public final static String TM_NETWORK_TRANSACTION_TOKEN_DPAN_EXPIRY_DATE = "Belvidor:Token:NetworkTran:DPanExp";
        public final static String TM_NETWORK_TRANSACTION_TOKEN_CRYPTOGRAM = "Belvidor:Token:NetworkTran:TokenCryptogram";
        public final static String CREATE_NETWORK_TRANSACTION_TOKEN = "CreateNetworkTranToken";
        public final static String UPDATE_NETWORK_TRANSACTION_TOKEN = "UpdateNetworkTranToken";


        // @see TokenDataFields
        public final static String TOKEN_DATA = "TokenData";

        /** @see TokenSensitiveFields */
        public final static String TOKEN_SENSITIVE = "TokenSensitive";
    }

    public static class TokenSensitiveFields {
        /** replacement PAN (F2) */
        public final static String REPLACEMENT_PAN = "ReplacementPAN";
        /** replacement expiry date (F14) */
        public final static String REPLACEMENT_EXPIRY_DATE = "ReplacementExpiryDate";
        /** replacement card seq nr (F23) */
        public final static String REPLACEMENT_CARD_SEQ_NR = "ReplacementCardSeqNr";
    }

    public static class TokenDataFields {
        /** original token (F35/F2) */
        public final static String TOKEN_ID = "TOK";
        /** token server id. */
        public final static String TOKEN_SERVER_ID = "SID";
        /** token set id. */
        public final static String TOKEN_SET_ID = "TSI";
        /** token set name. */
        public final static String TOKEN_SET_NAME = "TSN";
        /** token expiry date (F14 of token). */
        public final static String TOKEN_EXPIRY_DATE = "TED";
    }

    // Types
    // ----------------------------------------------------------------------------------------------------------------
    private enum EDeadEndType {
        BASIC("Basic");

        private String description;

        EDeadEndType(String description) {
            this.description = description;
        }

        public String toString() {
            return description;
        }
    }

    // Attributes
    // ----------------------------------------------------------------------------------------------------------------
    /** Member for holding cached active_active_data */
    private HashtableMessage active_active_data;

    /** Schema for validating card management update load messages */
    private static URL CARD_MANAGEMENT_UDPATE_LOAD_XSD;
    /** Schema for validating card management update data requests */
    private static URL CARD_MANAGEMENT_UDPATE_DATA_XSD;
    /** Schema for validating statement data messages */
    private static URL STATEMENT_DATA_XSD;
    /** Schema for validating currency conversion information */
    private static URL CURRENCY_CONV_INFO_XSD;
    /** Schema for validating cutover data schema */
    private static URL CUTOVER_DATA_XSD;
    /** Schema for validating failed dcc offer meta data */
    private static URL FAILED_DCC_OFFER_META_DATA_XSD;

    /** Thread safe Date Format for currency conversion information timestamp */
    private static final ThreadLocal<SimpleDateFormat> CURRENCY_CONV_INFO_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {

        protected SimpleDateFormat initialValue() {
            // Pattern is eight date digits, a literal T, then hours and minutes, for example
            // 20200131T09:05. Non-lenient parsing rejects out-of-range fields such as month 13 or
            // hour 25.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HH:mm");
            sdf.setLenient(false);
            return sdf;
        };
    };

    // Methods
    // ----------------------------------------------------------------------------------------------------------------
    public StructuredData() {

        this(null);
    }

    /**
     * Constructor; Instance of class StructuredData
     * 
     * @param encryption_provider
     *            - the encryption provider
     */
    public StructuredData(IEncryptionProvider encryption_provider) {

        super(encryption_provider);
        // Schemas are static and loaded by the first constructor that finds them null. The
        // system-property switches are read only while a schema is still unloaded; once loaded, it
        // is used by every later instance.
        if (CARD_MANAGEMENT_UDPATE_LOAD_XSD == null && SystemProperties.shouldXsdValidateCardLoad()) {
            CARD_MANAGEMENT_UDPATE_LOAD_XSD = loadXsdResource("/belvidor/realtime/sdk/xml/cardmanagementupdateload/CardManagementUpdateLoad.xsd");
        }
        if (CARD_MANAGEMENT_UDPATE_DATA_XSD == null && SystemProperties.shouldXsdValidateCardData()) {
            CARD_MANAGEMENT_UDPATE_DATA_XSD = loadXsdResource("/belvidor/realtime/sdk/xml/cardmanagementupdatedata/CardManagementUpdateData.xsd");
        }
        if (STATEMENT_DATA_XSD == null && SystemProperties.shouldXsdValidateStatementData()) {
            STATEMENT_DATA_XSD = loadXsdResource("/belvidor/realtime/sdk/xml/statementdata/StatementData.xsd");
        }
        // Currency conversion information validation is always on; it can't be explicitly disabled.
        if (CURRENCY_CONV_INFO_XSD == null) {
            CURRENCY_CONV_INFO_XSD = loadXsdResource("/belvidor/realtime/sdk/xml/currencyconvinfo/CurrencyConvInfo.xsd");
        }
        if (CUTOVER_DATA_XSD == null) {
            CUTOVER_DATA_XSD = loadXsdResource("/belvidor/realtime/sdk/xml/cutoverdata/CutoverData.xsd");
        }
        if (FAILED_DCC_OFFER_META_DATA_XSD == null) {
            FAILED_DCC_OFFER_META_DATA_XSD = loadXsdResource("/belvidor/realtime/sdk/xml/faileddccoffermetadata/FailedDCCOfferMetaData.xsd");
        }

    }

    /**
     * Override to ensure the cached Belvidor:ActiveActiveData is written back before it is read.
     */
    public String get(String type_name) {

        // The cached active/active message may have been changed in place by a caller after it was
        // last stored, so it is serialised back into the tag first; otherwise this read would
        // return stale text.
        if (active_active_data != null && RecordType.ACTIVE_ACTIVE_DATA.equals(type_name)) {
            // put flag 'active'
            putActiveActiveData(active_active_data);
        }

        return super.get(type_name);
    }

    /** @see #toString(String, String, boolean) */
    public String toMsgString() {

        // Serialise the cached active/active message back into its tag so the output reflects any
        // in-place changes made since it was last put.
        if (active_active_data != null) {
            // put flag 'active'
            putActiveActiveData(active_active_data);
        }

        return super.toMsgString();
    }

    /** @see #toString(String, String, boolean) */
    public String toString(String pre_string_key, String pre_string_value, boolean format_xml) {

        // Same write-back as in toMsgString, so the formatted output does not show stale
        // active/active data.
        if (active_active_data != null) {
            // put flag 'active'
            putActiveActiveData(active_active_data);
        }

        return super.toString(pre_string_key, pre_string_value, format_xml);
    }

    // Specific setters/getters for specific StructuredData tags
    // ----------------------------------------------------------------------------------------------------------------

    /**
     * get the "Belvidor:LateRspCode" from the structured data.
     */
    public String getLateResponseCode() {

        return get(RecordType.LATE_RESPONSE_CODE);
    }

    /**
     * Put "Belvidor:LateRspCode" into the structured data.
     */
    public void putLateResponseCode(String response_code) {

        put(RecordType.LATE_RESPONSE_CODE, response_code);
    }

    /**
     * get the original tran sink node settlement date from "Belvidor:OrigTranSinkNodeDateSettlement" in the structured
     * data.
     */
    public String getOriginalTranSinkNodeSettlementDate() {

        return get(RecordType.ORIGINAL_TRAN_SINK_NODE_DATE_SETTLEMENT);
    }

    /**
     * Put "Belvidor:OrigTranSinkNodeDateSettlement" into the structured data.
     */
    public void putOriginalTranSinkNodeSettlementDate(String sink_node_date_settlement) {

        put(RecordType.ORIGINAL_TRAN_SINK_NODE_DATE_SETTLEMENT, sink_node_date_settlement);
    }

    /**
     * Get the statement data request. If it is not found or if response data is found instead, then null is returned.
     * Invalid xml data is reported with an exception.
     */
    public StatementData getStatementDataRequest() throws Exception {

        StatementData s = getStatementData();
        // A statement holding a response but no request yields null here.
        if (s == null || s.getRequest() == null) {
            return null;
        }
        return s;
    }

    /**
     * Get the statement data response. If it is not found or if request data is found instead, then null is returned.
     * Invalid xml data is reported with an exception.
     */
    public StatementData getStatementDataResponse() throws Exception {

        StatementData s = getStatementData();
        // A statement holding a request but no response yields null here.
        if (s == null || s.getResponse() == null) {
            return null;
        }
        return s;
    }

    /**
     * Get the statement data from the structured data. If no Belvidor:StatementData tag is found, then null is
     * returned. If the Belvidor:StatementData tag is present, but cannot be decoded, an exception is thrown.
     */
    private StatementData getStatementData() throws XFormatFailure {

        // get xml
        String statement_str = super.get(RecordType.STATEMENT_DATA);
        if (statement_str == null) {
            return null;
        }

        // decode
        try {
            StatementData statement = (StatementData) XmlObjectFactory.fromXml(StatementData.class, statement_str,
                    STATEMENT_DATA_XSD);
            return statement;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + statement_str).initCause(e);
        }
    }

    /**
     * Put the statement data request into the structured data.
     */
    public void putStatementDataRequest(StatementData statement) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, statement);
        put(RecordType.STATEMENT_DATA, ansOutputStreamToString(ans_output));
    }

    /**
     * Put the statement data response into the structured data.
     */
    public void putStatementDataResponse(StatementData statement) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, statement);
        put(RecordType.STATEMENT_DATA, ansOutputStreamToString(ans_output));
    }

    /**
     * Helper method to obtain a String representation of an AnsOutputStream.
     */
    static String ansOutputStreamToString(AnsOutputStream ans_output) {

        try {
            // UTF-8 support is required on every Java platform, so the catch branch is not
            // expected to run.
            return new String(ans_output.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // this shouldn't ever happen, since all JVM's must support UTF-8
            return null;
        }
    }

    /**
     * Get the card management update data request. If it is not found, then null is returned. Invalid xml data is
     * reported with an exception.
     */
    public CardManagementUpdateData getCardManagementUpdateDataRequest() throws Exception {

        // get xml
        String request_str = super.get(RecordType.CARD_MANAGEMENT_UPDATE_DATA);
        if (request_str == null) {
            return null;
        }
        // decode
        try {
            CardManagementUpdateData request = (CardManagementUpdateData) XmlObjectFactory.fromXml(
                    CardManagementUpdateData.class, request_str, CARD_MANAGEMENT_UDPATE_DATA_XSD);
            return request;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + request_str).initCause(e);
        }
    }

    /**
     * Put the card management update data request into the structured data.
     */
    public void putCardManagementUpdateDataRequest(CardManagementUpdateData update) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, update);
        put(RecordType.CARD_MANAGEMENT_UPDATE_DATA, ansOutputStreamToString(ans_output));
    }

    /**
     * Get the card management update load request. If it is not found, then null is returned. Invalid xml data is
     * reported with an exception.
     */
    public CardManagementUpdateLoad getCardManagementUpdateLoadRequest() throws Exception {

        // get xml
        String request_str = super.get(RecordType.CARD_MANAGEMENT_UPDATE_LOAD);
        if (request_str == null) {
            return null;
        }
        // decode
        try {
            CardManagementUpdateLoad request = (CardManagementUpdateLoad) XmlObjectFactory.fromXml(
                    CardManagementUpdateLoad.class, request_str, CARD_MANAGEMENT_UDPATE_LOAD_XSD);
            return request;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + request_str).initCause(e);
        }
    }

    /**
     * Put the card management update load response into the structured data.
     */
    public void putCardManagementUpdateLoadResponse(CardManagementUpdateLoad response) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, response);
        put(RecordType.CARD_MANAGEMENT_UPDATE_LOAD, ansOutputStreamToString(ans_output));
    }

    
    public void putCheckData(belvidor.realtime.sdk.xml.checkdata.CheckData check_data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, check_data);
        put(RecordType.CHECK_DATA, ansOutputStreamToString(ans_output));
    }
    
    public belvidor.realtime.sdk.xml.checkdata.CheckData getCheckData() throws Exception {

        // get xml
        String  check_data = super.get(RecordType.CHECK_DATA);
        if (check_data == null) {
            return null;
        }
        // decode
        try{
            belvidor.realtime.sdk.xml.checkdata.CheckData request= (belvidor.realtime.sdk.xml.checkdata.CheckData) XmlObjectFactory.fromXml(
                    belvidor.realtime.sdk.xml.checkdata.CheckData.class, check_data);
            return request;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + check_data).initCause(e);
        }
    }

    /**
     * Determines the ActiveActive host of a transaction. NOTE: for Active/Active deployments only.
     * 
     * @return The host name of the ActiveActive host of the transaction.
     */
    public String getActiveActiveHost() {

        return super.get(RecordType.ACTIVE_ACTIVE);
    }

    /**
     * determine if a message is an active/active message. If the message returns true then it should be destined for
     * the specified host otherwise it should be destined for another host in the link group. NOTE: this method is only
     * relevant in Active/Active deployments with an external link group.
     */
    public boolean isActiveActiveMessage() {

        return super.get(RecordType.ACTIVE_ACTIVE) != null;
    }

    /**
     * determine if a message is active/active local redirect message.
     */
    public boolean isActiveActiveLocalRedirectMessage() {

        return super.get(RecordType.ACTIVE_ACTIVE_LOCAL_REDIRECT) != null;
    }

    /**
     * Mark this message for ActiveActive handling. NOTE: for Active/Active deployments only.
     */
    public void setActiveActiveMessage() {

        // The value is the local host name, which getActiveActiveHost reads back; presence alone
        // marks the message.
        put(RecordType.ACTIVE_ACTIVE, Inet.getLocalHostName());
    }

    /**
     * Mark this message as a local redirect message.
     */
    public void setActiveActiveLocalRedirectMessage() {

        // Only the presence of the tag is checked, so the value "1" is just a marker.
        put(RecordType.ACTIVE_ACTIVE_LOCAL_REDIRECT, "1");
    }
    
    /**
     * Get Token Sensitive - this will return all TokenSensitive data.
     * Although this is a public method - it is recommended that token data is accessed via a getX, putX method and that 
     * where possible the methods within this object are used to get and put token data.
     * <p>
     * TokenSensitive data represents information in a token request that is sensitive and should not be part of a 
     * normal message log.
     * @see TokenSensitiveFields
     * @throws XFormatFailure if this field contains invalid data that cannot be parsed.
     */
    public TokenSensitive getTokenSensitive() throws XFormatFailure {
        String data = get(RecordType.TOKEN_SENSITIVE);
        if (data == null){
            return null;
        }
        // Any failure while parsing, not only schema validation, is reported as XFormatFailure.
        try {
            TokenSensitive token_sensitive = (TokenSensitive)XmlObjectFactory.fromXml(TokenSensitive.class, data);
            return token_sensitive;
        } catch (Exception e){
            throw (XFormatFailure) new XFormatFailure(e.getMessage()).initCause(e);
        }
    }
    
    /**
     * get Token Sensitive value for specified key.
     * Although this is a public method - it is recommended that token data is accessed via a getX, putX method and that 
     * where possible the methods within this object are used to get and put token data.
     * @param key the tag id to get the value for
     * @return the value for the specified key
     * @throws XFormatFailure if the data in Token Sensitive cannot be parsed to fetch this key.
     * @see TokenSensitiveFields
     */
    public String getTokenSensitiveData(String key) throws XFormatFailure {

        TokenSensitive token_sensitive = getTokenSensitive();
        if (token_sensitive == null) { return null; }
        // Returns the value of the first entry whose tag id matches; later duplicates are never
        // reached.
        for (TokenSensitiveData token_sensitive_data : token_sensitive.getTokenSensitiveData()) {
            // The comparison calls equals on the stored tag id, so every stored entry must have a
            // non-null tag id.
            if (token_sensitive_data.getTagId().equals(key)) {
                return token_sensitive_data.getTagValue();
            }
        }
        return null;
    }
    
    
    /**
     * put Token Sensitive value for specified tag.
     * Although this is a public method - it is recommended that token data is accessed via a getX, putX method and that 
     * where possible the methods within this object are used to get and put token data.
     * @param tag the tag id to set; tag ids are defined in {@link TokenSensitiveFields}
     * @param value the value for the tag specified
     * @throws XFormatFailure 
     * @see TokenSensitiveFields
     */
    public void putTokenSensitiveData(String tag,String value) throws XFormatFailure{
        // An existing entry with the same tag has its value replaced; otherwise a new entry is
        // appended.
        TokenSensitive token_sensitive =  getTokenSensitive();
        if (token_sensitive == null) {
            token_sensitive = new TokenSensitive();
        }
        for (TokenSensitiveData existing : token_sensitive.getTokenSensitiveData()) {
            if (existing.getTagId().equals(tag)) {
                existing.setTagValue(value);
                putTokenSensitive(token_sensitive);
                return;
            }
        }
        TokenSensitiveData token_sensitive_data  = new TokenSensitiveData();
        token_sensitive_data.setTagId(tag);
        token_sensitive_data.setTagValue(value);
        token_sensitive.getTokenSensitiveData().add(token_sensitive_data);
        putTokenSensitive(token_sensitive);
        
    }

    /**
     * put Token Sensitive Data. 
     * Although this is a public method - it is recommended that token data is accessed via a getX, putX method and that 
     * where possible the methods within this object are used to get and put token data.
     * @param token_sensitive all sensitive data associated with a token
     * @see TokenSensitiveFields  
     * @throws XFormatFailure if the data cannot be written as XML
     */
    public void putTokenSensitive(TokenSensitive token_sensitive) throws XFormatFailure {

        // The tag is marked sensitive on every put, because put replaces the value and the whole
        // group must be kept out of normal message logs.
        try {
            // A null argument leaves the existing tag and its sensitive flag unchanged.
            if (token_sensitive != null) {
                AnsOutputStream ans_output = new AnsOutputStream(512);
                XmlObjectFactory.toXml(ans_output, token_sensitive);
                // put the new data, any old data is replaced
                put(RecordType.TOKEN_SENSITIVE, ansOutputStreamToString(ans_output));
                // indicate that this parameter in its entirety is sensitive
                setSensitive(RecordType.TOKEN_SENSITIVE,true);
            }
        } catch (Exception e) {
             throw (XFormatFailure) new XFormatFailure(e.getMessage()).initCause(e);
        }
    }

    /**
     * obtain the active_active data if it is present (the cached copy is returned if there is one).
     * 
     * @return the data
     */
    public HashtableMessage getActiveActiveData() throws XFormatFailure {

        // 1. return the cached copy if there is one
        if (active_active_data != null) {
            return active_active_data;
        }

        // 2. scan for sub-tag named 'active active data'
        String data = get(RecordType.ACTIVE_ACTIVE_DATA);
        if (data == null) {
            return null;
        }

        // 3. convert string back to hashtable message
        try {
            // Each call parses a new message from the tag text, so two calls without a put return
            // separate objects.
            HashtableMessage message = new HashtableMessage();
            message.fromMsgString(data);
            return message;
        } catch (Exception e) {
           throw (XFormatFailure) new XFormatFailure(e.getMessage()).initCause(e);
        }
    }

    /**
     * Get value of sub-tag in the 'active active' group tag ActiveActiveData (for easier access).
     */
    public String getActiveActiveData(String key) throws Exception {

        // Prefer the cached copy so that unsaved changes made to it are visible to this lookup.
        HashtableMessage message = null;
        if (active_active_data != null) {
            message = active_active_data;
        } else {
            message = getActiveActiveData();
        }

        if (message == null) {
            return null;
        }

        return message.get(key);
    }

    /**
     * Put value of sub-tag in the 'active active' group tag ActiveActiveData (for easier access).
     */
    public void putActiveActiveData(String key, String value) throws Exception {

        // Read, modify and store the whole group; a missing group starts empty, so the first key
        // creates the tag.
        HashtableMessage message = getActiveActiveData();
        if (message == null) {
            message = new HashtableMessage();
        }

        message.put(key, value);

        // Storing the message also makes it the cached copy, so later toString, toMsgString and
        // get calls write back any further changes made to it.
        putActiveActiveData(message);
    }

    /**
     * Put a message full of active/active data into the Belvidor:ActiveActiveData tag and remember it as the cached
     * copy.
     * 
     * @see #getActiveActiveData()
     */
    public void putActiveActiveData(HashtableMessage message) {

        // A null message stores a null value for the tag and clears the cache, so nothing is
        // written back afterwards.
        String data = null;

        if (message != null) {
            data = message.toMsgString();
        }

        // OK, we're going to put this message - remember that is 'active'
        put(RecordType.ACTIVE_ACTIVE_DATA, data);

        // and remember for toString
        active_active_data = message;
    }

    /**
     * set this message to record that it is a dead end message.
     */
    public void setDeadEndMessage() {

        // isDeadEndMessage checks only that the tag is present, not the stored type.
        put(RecordType.DEAD_END, EDeadEndType.BASIC.toString());
    }

    /**
     * determine if this message originated from a dead end responder
     */
    public boolean isDeadEndMessage() {

        return get(RecordType.DEAD_END) != null;
    }

    /**
     * get fleet data in the structured data.
     */
    public FleetData getFleetData() throws Exception {

        // get xml
        String data_str = super.get(RecordType.FLEET_DATA);
        // The prefixed key is checked first and the unprefixed legacy key second; putFleetData
        // only ever writes the prefixed key.
        if (data_str == null) {
            data_str = super.get(RecordType.FLEET_DATA_LEGACY);
            if (data_str == null) {
                // Fleet Data tag is missing
                return null;
            }
        }
        // decode
        try {
            FleetData data = (FleetData) XmlObjectFactory.fromXml(FleetData.class, data_str);
            return data;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + data_str).initCause(e);
        }
    }

    /**
     * get fleet data rsp in the structured data.
     */
    public FleetDataRsp getFleetDataRsp() throws Exception {

        // get xml
        String data_str = super.get(RecordType.FLEET_DATA_RSP);
        // The prefixed key is checked first and the unprefixed legacy key second; putFleetDataRsp
        // only ever writes the prefixed key.
        if (data_str == null) {
            data_str = super.get(RecordType.FLEET_DATA_RSP_LEGACY);
            if (data_str == null) {
                // Fleet Data Response tag is missing
                return null;
            }
        }
        // decode
        try {
            FleetDataRsp data = (FleetDataRsp) XmlObjectFactory.fromXml(FleetDataRsp.class, data_str);
            return data;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + data_str).initCause(e);
        }
    }

    /**
     * put fleet data in the structured data.
     */
    public void putFleetData(FleetData data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, data);
        put(RecordType.FLEET_DATA, ansOutputStreamToString(ans_output));
    }

    /**
     * put fleet data rsp in the structured data.
     */
    public void putFleetDataRsp(FleetDataRsp data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, data);
        put(RecordType.FLEET_DATA_RSP, ansOutputStreamToString(ans_output));
    }

    /**
     * get purchasing card data in the structured data.
     */
    public PurchasingCardData getPurchasingCardData() throws Exception {

        // get xml
        String data_str = super.get(RecordType.PURCHASING_CARD_DATA);
        // The prefixed key is checked first and the unprefixed legacy key second;
        // putPurchasingCardData only ever writes the prefixed key.
        if (data_str == null) {
            data_str = super.get(RecordType.PURCHASING_CARD_DATA_LEGACY);
            if (data_str == null) {
                return null;
            }
        }
        // decode
        try {
            PurchasingCardData data = (PurchasingCardData) XmlObjectFactory.fromXml(PurchasingCardData.class, data_str);
            return data;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + data_str).initCause(e);
        }
    }

    /**
     * put purchasing card data in the structured data.
     */
    public void putPurchasingCardData(PurchasingCardData data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, data);
        put(RecordType.PURCHASING_CARD_DATA, ansOutputStreamToString(ans_output));
    }

    /**
     * set replacement authorization indicator. Prepends 'R' to the authorization indicator in the TM object unless it
     * is already present.
     * 
     * @throws XFormatFailure
     */
    public void setReplacementAuthIndicator() throws XFormatFailure {

        // Example: null becomes "R", "X" becomes "RX", and any value already containing "R" is
        // left as it is.
        String authInd = getAuthIndicator();

        if (authInd == null) {
            authInd = "";
        } else if (authInd.contains("R")) {
            return;
        }

        putAuthIndicator("R" + authInd);
    }

    /**
     * determine if a message is a replacement authorization request.
     * 
     * @throws Exception
     */
    public boolean isReplacementAuth() throws Exception {

        String authInd = getAuthIndicator();

        if (authInd == null) {
            return false;
        }
        // Any "R" anywhere in the indicator counts, not only a leading one.
        return authInd.contains("R");
    }

    /**
     * put the authorization indicator value in the TM object
     * 
     * @throws XFormatFailure
     */
    public void putAuthIndicator(String value) throws XFormatFailure {

        putBelvidorTMData("AuthInd", value);
    }

    /* 
    * get the authorization indicator value
    * 
    * @return the value for authorization indicator, returned as is.
    * 
    * @throws XFormatFailure 
    */
    public String getAuthIndicator() throws XFormatFailure {

        String authInd = getBelvidorTMData("AuthInd");
        return authInd;
    }

    /**
     * put SCA indicator value in the TM object
     * 
     * @throws XFormatFailure
     */
    public void putScaIndicator(String value) throws XFormatFailure {

        putBelvidorTMData("ScaInd", value);
    }

    /**
     * get SCA indicator value
     * 
     * @throws XFormatFailure
     */
    public String getScaIndicator() throws XFormatFailure {

        String scaInd = getBelvidorTMData("ScaInd");
        return scaInd;
    }

    /**
     * set the Belvidor:TMTimeoutRev tag.
     */
    public void setTmTimeoutRev() {

        // Only the presence of the tag is checked by isTmTimeoutRev.
        put(RecordType.TM_TIMEOUT_REV, "1");
    }

    /**
     * determine whether the Belvidor:TMTimeoutRev tag is present.
     */
    public boolean isTmTimeoutRev() {

        return get(RecordType.TM_TIMEOUT_REV) != null;
    }

    /**
     * Set incremental authorization indicator. This tag is used to indicate if the advice message is incremental
     * authorization or not.
     */
    public void setIncrementalAuth() {

        put(RecordType.INCREMENTAL_AUTH, "I");
    }

    /**
     * determine whether the received message is incremental authorization advice message or not.
     */
    public boolean isIncrementalAuthMessage() {

        String inc_auth  = super.get(RecordType.INCREMENTAL_AUTH);

        // Only the exact value "I" counts; any other value present is treated as not incremental.
        if (inc_auth != null && inc_auth.equals("I")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routing indicator - so we know admin messages should be routed on their original destination
     */
    public void setRouteAdminToOriginalDestinationIndicator() throws XFormatFailure {

        putRoutingIndicator("1");
    }

    /**
     * determine if admin messages should be routed on their original destination
     * 
     * @return true if administration messages should be routed on their original destination.
     */
    public boolean shouldRouteAdminToOriginalDestination() throws Exception {

        String routeInd = getBelvidorTMData("RouteInd");

        // Only the exact value "1" counts as set.
        if (routeInd != null && routeInd.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * put the routing indicator to the TM object
     * 
     * @throws XFormatFailure
     */
    public void putRoutingIndicator(String value) throws XFormatFailure {

        putBelvidorTMData("RouteInd", value);
    }

    /**
     * put the completion indicator to the TM object
     * 
     * @throws XFormatFailure
     */
    public void putCompletionIndicator(String value) throws XFormatFailure {

        putBelvidorTMData("CompInd", value);
    }

    /**
     * get the routing indicator
     * 
     * @throws XFormatFailure
     */
    public String getRoutingIndicator() throws XFormatFailure {

        String routeInd = getBelvidorTMData("RouteInd");
        return routeInd;
    }

    /**
     * get the completion indicator
     * 
     * @throws XFormatFailure
     */
    public String getCompletionIndicator() throws XFormatFailure {

        return getBelvidorTMData("CompInd");
    }

    /**
     * get Belvidor:TM data object, or null if the tag is not present.
     * 
     * @throws XFormatFailure
     */
    public BelvidorTMData getBelvidorTMData() throws XFormatFailure {

        String belvidor_tm_str = get(RecordType.BELVIDOR_TM);
        if (belvidor_tm_str == null) {
            return null;
        }

        BelvidorTMData belvidor_tm_data = new BelvidorTMData(belvidor_tm_str);
        return belvidor_tm_data;
    }

    /**
     * get data from sub-tag in BelvidorTM group tag (for easier access).
     * 
     * @throws XFormatFailure
     */
    public String getBelvidorTMData(String key) throws XFormatFailure {

        BelvidorTMData belvidor_tm_data = getBelvidorTMData();
        if (belvidor_tm_data == null) {
            return null;
        }

        return belvidor_tm_data.get(key);
    }

    /**
     * put data from sub-tag in BelvidorTM group tag (for easier access).
     * 
     * @throws XFormatFailure
     */
    public void putBelvidorTMData(String key, String value) throws XFormatFailure {

        // Read, modify and store the whole Belvidor:TM group; a missing group starts empty so any
        // sub-tag can be added on its own.
        BelvidorTMData belvidor_tm_data = getBelvidorTMData();
        if (belvidor_tm_data == null) {
            belvidor_tm_data = new BelvidorTMData();
        }

        belvidor_tm_data.put(key, value);

        // if no more elements, remove otherwise put updated tag
        if (belvidor_tm_data.isEmpty()) {
            remove(RecordType.BELVIDOR_TM);
        } else {
            put(RecordType.BELVIDOR_TM, belvidor_tm_data.toMsgString());
        }
    }

    /**
     * Get Track 2 Indicator value from Belvidor:TM/T2Ind tag.
     */
    public Track2Indicator getTrack2Indicator() throws XFormatFailure {

        String t2_ind = getBelvidorTMData("T2Ind");
        // A Track2Indicator is returned even when T2Ind is absent, built from a null value.
        return new Track2Indicator(t2_ind);
    }

    /**
     * Set Track 2 Indicator in Belvidor:TM/T2Ind tag.
     */
    public void putTrack2Indicator(String value) throws XFormatFailure {

        putBelvidorTMData("T2Ind", value);
    }

    /**
     * get source MTI from Belvidor:TM/SrcMTI tag. SrcMTI is use to indicate source MTI value
     */
    public String getSrcMTI() throws XFormatFailure {

        String srcMTI = getBelvidorTMData("SrcMTI");
        return srcMTI;
    }

    /**
     * put source MTI. The SrcMTI is use to indicate the source MTI value
     */
    public void putSrcMTI(String value) throws XFormatFailure {

        putBelvidorTMData("SrcMTI", value);
    }

    /**
     * gets the extended pos data
     * 
     * @throws XFormatFailure
     */
    public ExtendedPosData getExtendedPosData() throws XFormatFailure {

        String data_str = super.get(RecordType.EXTENDED_POS_DATA);
        if (data_str == null) {
            return null;
        }

        try {
            ExtendedPosData data = (ExtendedPosData) XmlObjectFactory.fromXml(ExtendedPosData.class, data_str);
            return data;
        } catch (XXmlValidationFailed ex) {
            throw (XFormatFailure) new XFormatFailure("Belvidor:ExtendedPosData tag contained invalid XML: " + data_str)
                    .initCause(ex);
        }
    }

    /**
     * put extended pos data
     */
    public void putExtendedPosData(ExtendedPosData data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, data);
        put(RecordType.EXTENDED_POS_DATA, ansOutputStreamToString(ans_output));
    }

    /**
     * get failed DCC offer meta data
     * 
     * @return failed DCC meta data
     * @throws XFormatFailure
     *             thrown when poorly formatted data are delivered
     */
    public FailedDCCOfferMetaData getFailedDCCOfferMetaData() throws XFormatFailure {

        String data_str = super.get(RecordType.FAILED_DCC_OFFER_META_DATA);
        if (data_str == null) {
            return null;
        }

        try {
            FailedDCCOfferMetaData data = (FailedDCCOfferMetaData) XmlObjectFactory.fromXml(
                    FailedDCCOfferMetaData.class, data_str, FAILED_DCC_OFFER_META_DATA_XSD);
            return data;
        } catch (XXmlValidationFailed ex) {
            throw (XFormatFailure) new XFormatFailure("Belvidor:FailedDCCOfferMetaData tag contained invalid XML: "
                    + data_str).initCause(ex);
        }
    }

    /**
     * put failed DCC offer meta data
     * 
     * @param data
     *            - failed DCC meta data
     * @throws Exception
     *             thrown when poorly formatted data are delivered
     */
    public void putFailedDCCOfferMetaData(FailedDCCOfferMetaData data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        // Serialisation validates against the schema, so invalid data fails here instead of being
        // stored.
        XmlObjectFactory.toXml(ans_output, data, FAILED_DCC_OFFER_META_DATA_XSD);
        put(RecordType.FAILED_DCC_OFFER_META_DATA, ansOutputStreamToString(ans_output));
    }

    /**
     * Get data stored in Belvidor:TrnRiskAnalysis
     * 
     * @throws XFormatFailure
     */
    public TrnRiskAnalysis getTrnRiskAnalysis() throws XFormatFailure {

        String data_str = super.get(RecordType.TRN_RISK_ANALYSIS);
        if (data_str == null) {
            return null;
        }

        try {
            TrnRiskAnalysis data = (TrnRiskAnalysis) XmlObjectFactory.fromXml(TrnRiskAnalysis.class, data_str);
            return data;
        } catch (XXmlValidationFailed ex) {
            throw (XFormatFailure) new XFormatFailure("Belvidor:TrnRiskAnalysis tag contained invalid XML: " + data_str)
                    .initCause(ex);
        }
    }

    /**
     * Put data for Belvidor:TrnRiskAnalysis
     * 
     * @throws Exception
     */
    public void putTrnRiskAnalysis(TrnRiskAnalysis data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, data);
        put(RecordType.TRN_RISK_ANALYSIS, ansOutputStreamToString(ans_output));
    }

    /**
     * Get data stored in Belvidor:CurrencyConvInfo
     * 
     * @throws XFormatFailure
     */
    public CurrencyConvInfo getCurrencyConvInfo() throws XFormatFailure {

        String data_str = super.get(RecordType.CURRENCY_CONV_INFO);
        if (data_str == null) {
            return null;
        }

        try {
            CurrencyConvInfo data = (CurrencyConvInfo) XmlObjectFactory.fromXml(CurrencyConvInfo.class, data_str,
                    CURRENCY_CONV_INFO_XSD);
            // Validates timestamps
            validateCurrencyConvInfoDate(data.getTimestamp());
            validateCurrencyConvInfoDate(data.getExpTimestamp());
            return data;
        } catch (XXmlValidationFailed ex) {
            throw (XFormatFailure) new XFormatFailure("Belvidor:CurrencyConvInfo tag contained invalid XML: "
                    + data_str).initCause(ex);
        }
    }

    /**
     * Put data for Belvidor:CurrencyConvInfo
     * 
     * @throws Exception
     */
    public void putCurrencyConvInfo(CurrencyConvInfo data) throws Exception {

        // Validates timestamps
        validateCurrencyConvInfoDate(data.getTimestamp());
        validateCurrencyConvInfoDate(data.getExpTimestamp());

        AnsOutputStream ans_output = new AnsOutputStream(512);
        XmlObjectFactory.toXml(ans_output, data, CURRENCY_CONV_INFO_XSD);
        put(RecordType.CURRENCY_CONV_INFO, ansOutputStreamToString(ans_output));
    }

    /**
     * get Belvidor:TM/SplitSinkInd value.
     */
    public String getSplitSinkIndicator() throws XFormatFailure {

        return getBelvidorTMData("SplitSinkInd");
    }

    /**
     * put Belvidor:TM/SplitSinkInd value.
     */
    public void putSplitSinkIndicator(String value) throws XFormatFailure {

        putBelvidorTMData("SplitSinkInd", value);
    }

    /**
     * get Belvidor:TM/RelTT value, the Related Transaction Type. A present value must be a two-digit numeric string.
     * 
     * @throws XFormatFailure
     */
    public String getRelatedTransactionType() throws XFormatFailure {

        String related_transaction_type = getBelvidorTMData("RelTT");

        // A present value must be exactly two digits, for example "05"; "5" or "5A" is rejected.
        if (related_transaction_type != null
                && (related_transaction_type.length() != 2 || !Validator.isValidN(related_transaction_type))) {
            throw (new XFormatFailure("Invalid related transaction type value: " + related_transaction_type));
        }

        return related_transaction_type;
    }

    /**
     * put Belvidor:TM/RelTT value, the Related Transaction Type. A non-null value must be a two-digit numeric string.
     * 
     * @throws XFormatFailure
     */
    public void putRelatedTransactionType(String value) throws XFormatFailure {

        // Null skips the check and goes through to putBelvidorTMData as a null value.
        if (value != null && (value.length() != 2 || !Validator.isValidN(value))) {
            throw (new XFormatFailure("Invalid related transaction type value: " + value));
        }

        putBelvidorTMData("RelTT", value);
    }

    /**
     * Get Belvidor:TM/PmtFailType value, the Payment Failure Type. A present value must be "1" or "2".
     * 
     * @throws XFormatFailure
     */
    public String getPaymentFailureType() throws XFormatFailure {

        String payment_failure_type = getBelvidorTMData("PmtFailType");

        // Only "1" and "2" are accepted; an absent value returns null rather than failing.
        if (payment_failure_type != null && !"1".equals(payment_failure_type) && !"2".equals(payment_failure_type)) {
            throw (new XFormatFailure("Invalid payment failure type value: " + payment_failure_type));
        }

        return payment_failure_type;
    }

    /**
     * To put Payment Failure Type in Belvidor:TM/PmtFailType. A non-null value must be "1" or "2".
     * 
     * @throws XFormatFailure
     */
    public void putPaymentFailureType(String payment_failure_type) throws XFormatFailure {

        // Null skips the check and goes through to putBelvidorTMData as a null value.
        if (payment_failure_type != null && !"1".equals(payment_failure_type) && !"2".equals(payment_failure_type)) {
            throw (new XFormatFailure("Invalid payment failure type value: " + payment_failure_type));
        }

        putBelvidorTMData("PmtFailType", payment_failure_type);
    }

    /**
     * Gets the CutoverData parameter from the Belvidor:TM/CutoverData tag, or null if it is not present.
     */
    public CutoverData getCutoverData() throws XFormatFailure, XXmlValidationFailed {

        CutoverData.OnDemandInfo on_demand_info = null;
        String xml_string = getBelvidorTMData("CutoverData");

        if (xml_string != null) {
            // A validation failure here is thrown as XXmlValidationFailed, not wrapped in
            // XFormatFailure as in the other getters.
            return ((CutoverData) XmlObjectFactory.fromXml(CutoverData.class, xml_string));
        }

        return null;
    }

    /**
     * Puts the CutoverData parameter as Belvidor.TM/CutoverData tag.
     * 
     * @throws Exception
     */
    public void putCutoverData(CutoverData data) throws Exception {

        AnsOutputStream ans_output = new AnsOutputStream(512);
        // Validated against the cutover schema while writing, then stored as a sub-tag of
        // Belvidor:TM rather than as its own tag.
        XmlObjectFactory.toXml(ans_output, data, CUTOVER_DATA_XSD);
        putBelvidorTMData("CutoverData", ansOutputStreamToString(ans_output));
    }

    /**
     * get electronic benefit transfer data
     */
    public ElectronicBenefitTransfer getElectronicBenefitTransfer() throws Exception {

        // get xml
        String data_str = super.get(RecordType.ELECTRONIC_BENEFIT_TRANSFER);
        if (data_str == null) {
            return null;
        }
        // decode
        try {
            ElectronicBenefitTransfer data = (ElectronicBenefitTransfer) XmlObjectFactory.fromXml(
                    ElectronicBenefitTransfer.class, data_str);
            return data;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + data_str).initCause(e);
        }
    }

    /**
     * put electronic benefit transfer data
     */
    public void putElectronicBenefitTransfer(ElectronicBenefitTransfer data) throws Exception {

        try (AnsOutputStream ans_output = new AnsOutputStream(512)) {
            XmlObjectFactory.toXml(ans_output, data);
            put(RecordType.ELECTRONIC_BENEFIT_TRANSFER, ansOutputStreamToString(ans_output));
        }
    }

    /**
     * get realtime substantiation data
     */
    public RealtimeSubstantiation getRealtimeSubstantiation() throws Exception {

        // get xml
        String data_str = super.get(RecordType.REALTIME_SUBSTANTIATION);
        if (data_str == null) {
            return null;
        }
        // decode
        try {
            RealtimeSubstantiation data = (RealtimeSubstantiation) XmlObjectFactory.fromXml(
                    RealtimeSubstantiation.class, data_str);
            return data;
        } catch (XXmlValidationFailed e) {
            throw (XFormatFailure) new XFormatFailure("Received invalid XML:" + data_str).initCause(e);
        }
    }

    /**
     * put realtime substantiation data
     */
    public void putRealtimeSubstantiation(RealtimeSubstantiation data) throws Exception {

        try (AnsOutputStream ans_output = new AnsOutputStream(512)) {
            XmlObjectFactory.toXml(ans_output, data);
            put(RecordType.REALTIME_SUBSTANTIATION, ansOutputStreamToString(ans_output));
        }
    }

    /**
     * Helper method which copies the key from the original Structured Data to this Structured Data.
     * 
     * @param orig_struct_data
     *            the Structured Data to copy from.
     * @param key
     *            the tag to copy.
     */
    public void copyStructuredDataKey(StructuredData orig_struct_data, String key) {

        if (orig_struct_data == null) {
            return;
        }

        // The metadata, for example the sensitive flag, is copied along with the value, so a
        // sensitive tag stays sensitive in this message. A key missing from the source is put here
        // as null.
        put(key, orig_struct_data.get(key));
        MetaData orig_meta_data = orig_struct_data.getMetaData(key);
        putMetaData(key, orig_meta_data);
    }

    /**
     * put the foreign card indicator in Belvidor:TM/ForeignCard.
     */
    public void putForeignCard(String value) throws XFormatFailure {

        putBelvidorTMData("ForeignCard", value);
    }

    /**
     * Method to return a value added in putForeignCard.
     * 
     * @see #putForeignCard(String)
     */

    public String getForeignCard() throws XFormatFailure {

        return getBelvidorTMData("ForeignCard");

    }

    // Overrides
    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Override default meta data setting
     */
    protected boolean getDefaultMetaDataFlag(String type_name, MetaDataFlag flag) {

        // Both card management tags are sensitive by default; every other tag and flag falls
        // through to the inherited default.
        switch (flag) {
        case SENSITIVE:
            /*
             * Belvidor:CardManagementUpdateData and Belvidor:CardManagementUpdateLoad are always treated as
             * sensitive.
             */
            if (RecordType.CARD_MANAGEMENT_UPDATE_DATA.equals(type_name)
                    || RecordType.CARD_MANAGEMENT_UPDATE_LOAD.equals(type_name)) {
                return true;
            }
            break;
        }
        return super.getDefaultMetaDataFlag(type_name, flag);
    }

    // Internal
    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Validates a string with a <code>CurrencyConvInfo</code> timestamp
     * 
     * @throws XXmlValidationFailed
     *             if the string doesn't contain an valid encoded timestamp
     */
    private void validateCurrencyConvInfoDate(String date_string) throws XXmlValidationFailed {

        // An absent timestamp is accepted; only present values must match the pattern.
        if (date_string == null) {
            return;
        }

        // Parsing date
        SimpleDateFormat sdf = CURRENCY_CONV_INFO_DATE_FORMAT.get();
        try {
            // The parsed value is discarded; this call only checks the format.
            sdf.parse(date_string);
        } catch (ParseException e) {
            // The failure is recorded as an event before it is thrown, so it is logged even if the
            // caller swallows the exception.
            XXmlValidationFailed exception = new XXmlValidationFailed(e);
            String error_details = "XSD Validation Error : " + e.getMessage();
            XmlValidationError event = new XmlValidationError
                    (new String[]{CurrencyConvInfo.class.getName(), error_details});
            event.addContext(new ExceptionContext(exception));
            EventRecorder.recordEvent(event);
            throw (exception);
        }
    }

    /**
     * Locates an XML schema in the packaged resources.
     * 
     * @param resource_name
     *            the path to the resource
     * @return the URL of the xml schema
     */
    static URL loadXsdResource(String resource_name) {
        URL result = StructuredData.class.getResource(resource_name);
        // A missing packaged schema is treated as a software failure rather than silently skipping
        // validation.
        if (result == null) {
            throw(new XSoftwareFailure("Cannot load resource ["+resource_name+"]"));
        }
        return result;
    }
}
