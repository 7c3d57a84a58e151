package belvidor.realtime.visabase12.xml.baseII;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ChargebackRefNr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TranId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MultiClearingSeqNr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MultiClearingSeqCnt" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AddDataIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SetmtFlag" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ReimbursementAttr" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="POSGeoData" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ReqPaymentService" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="IntFeeInd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthSourceCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AVSRspCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MarketSpecAuth" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthRspCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BusinessFormatCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BusinessAppIid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SourceOfFunds" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PaymentReversalReasonCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SenderReferenceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SenderAccountNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SenderName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SenderAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SenderCity" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SenderState" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SenderCountry" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FastFundsIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthCharIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FloorLimitIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SourceAmount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DestinationAmount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="SourceCurrency" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DestinationCurrency" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MerchantZipCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MerchantStateCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="POSEntryMode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthorizedAmount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AuthorizedCurrencyCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AgentUniqueId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MailTelIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "chargebackRefNr", "tranId", "multiClearingSeqNr", "multiClearingSeqCnt",
        "addDataIndicator", "setmtFlag", "reimbursementAttr", "posGeoData", "reqPaymentService", "intFeeInd",
        "authSourceCode", "avsRspCode", "marketSpecAuth", "authRspCode", "businessFormatCode", "businessAppIid",
        "sourceOfFunds", "paymentReversalReasonCode", "senderReferenceNumber", "senderAccountNumber", "senderName",
        "senderAddress", "senderCity", "senderState", "senderCountry", "fastFundsIndicator", "authCharIndicator",
        "floorLimitIndicator", "sourceAmount", "destinationAmount", "sourceCurrency", "destinationCurrency",
        "merchantZipCode", "merchantStateCode", "posEntryMode", "authorizedAmount", "authorizedCurrencyCode",
        "agentUniqueId", "mailTelIndicator" })
@XmlRootElement(name = "BaseII")
public class BaseII {

    // Field access binds every field directly; all 39 elements are optional and any of them may be
    // null after unmarshalling.
    @XmlElement(name = "ChargebackRefNr")
    protected String chargebackRefNr;
    // Field names must match the propOrder entries exactly, or building the JAXB context fails.
    @XmlElement(name = "TranId")
    protected String tranId;
    // Kept as a string with no numeric parsing, so leading zeros survive a round trip.
    @XmlElement(name = "MultiClearingSeqNr")
    protected String multiClearingSeqNr;
    // Not checked against MultiClearingSeqNr; the class keeps no relation between the two.
    @XmlElement(name = "MultiClearingSeqCnt")
    protected String multiClearingSeqCnt;
    @XmlElement(name = "AddDataIndicator")
    protected String addDataIndicator;
    @XmlElement(name = "SetmtFlag")
    protected String setmtFlag;
    @XmlElement(name = "ReimbursementAttr")
    protected String reimbursementAttr;
    // Here the field name is posGeoData while the element name is POSGeoData; the annotation, not
    // the field name, sets the XML name.
    @XmlElement(name = "POSGeoData")
    protected String posGeoData;
    @XmlElement(name = "ReqPaymentService")
    protected String reqPaymentService;
    @XmlElement(name = "IntFeeInd")
    protected String intFeeInd;
    @XmlElement(name = "AuthSourceCode")
    protected String authSourceCode;
    // The field is avsRspCode, but the element and its accessors use AVSRspCode.
    @XmlElement(name = "AVSRspCode")
    protected String avsRspCode;
    @XmlElement(name = "MarketSpecAuth")
    protected String marketSpecAuth;
    @XmlElement(name = "AuthRspCode")
    protected String authRspCode;
    @XmlElement(name = "BusinessFormatCode")
    protected String businessFormatCode;
    // The name and the element are spelt BusinessAppIid, with two i's; changing either side breaks
    // the match with existing documents.
    @XmlElement(name = "BusinessAppIid")
    protected String businessAppIid;
    @XmlElement(name = "SourceOfFunds")
    protected String sourceOfFunds;
    @XmlElement(name = "PaymentReversalReasonCode")
    protected String paymentReversalReasonCode;
    @XmlElement(name = "SenderReferenceNumber")
    protected String senderReferenceNumber;
    // Held as an unmasked plain string and marshalled as given.
    @XmlElement(name = "SenderAccountNumber")
    protected String senderAccountNumber;
    @XmlElement(name = "SenderName")
    protected String senderName;
    @XmlElement(name = "SenderAddress")
    protected String senderAddress;
    @XmlElement(name = "SenderCity")
    protected String senderCity;
    @XmlElement(name = "SenderState")
    protected String senderState;
    @XmlElement(name = "SenderCountry")
    protected String senderCountry;
    @XmlElement(name = "FastFundsIndicator")
    protected String fastFundsIndicator;
    @XmlElement(name = "AuthCharIndicator")
    protected String authCharIndicator;
    @XmlElement(name = "FloorLimitIndicator")
    protected String floorLimitIndicator;
    // Amounts stay as strings; no decimal scale or currency check is applied here.
    @XmlElement(name = "SourceAmount")
    protected String sourceAmount;
    @XmlElement(name = "DestinationAmount")
    protected String destinationAmount;
    // Not checked against SourceAmount or any list of currency codes.
    @XmlElement(name = "SourceCurrency")
    protected String sourceCurrency;
    @XmlElement(name = "DestinationCurrency")
    protected String destinationCurrency;
    @XmlElement(name = "MerchantZipCode")
    protected String merchantZipCode;
    @XmlElement(name = "MerchantStateCode")
    protected String merchantStateCode;
    // The element is POSEntryMode, while the propOrder and field name are posEntryMode.
    @XmlElement(name = "POSEntryMode")
    protected String posEntryMode;
    // Kept as a string, unrelated by this class to SourceAmount or DestinationAmount.
    @XmlElement(name = "AuthorizedAmount")
    protected String authorizedAmount;
    @XmlElement(name = "AuthorizedCurrencyCode")
    protected String authorizedCurrencyCode;
    @XmlElement(name = "AgentUniqueId")
    protected String agentUniqueId;
    // The last entry in propOrder, so it is always written last.
    @XmlElement(name = "MailTelIndicator")
    protected String mailTelIndicator;

    /**
     * Gets the value of the chargebackRefNr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getChargebackRefNr() {
        // Null when the element was absent from the input.
        return chargebackRefNr;
    }

    /**
     * Sets the value of the chargebackRefNr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setChargebackRefNr(String value) {
        // Null removes the element from the next marshalled document.
        this.chargebackRefNr = value;
    }

    /**
     * Gets the value of the tranId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTranId() {
        return tranId;
    }

    /**
     * Sets the value of the tranId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTranId(String value) {
        this.tranId = value;
    }

    /**
     * Gets the value of the multiClearingSeqNr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMultiClearingSeqNr() {
        return multiClearingSeqNr;
    }

    /**
     * Sets the value of the multiClearingSeqNr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMultiClearingSeqNr(String value) {
        this.multiClearingSeqNr = value;
    }

    /**
     * Gets the value of the multiClearingSeqCnt property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMultiClearingSeqCnt() {
        return multiClearingSeqCnt;
    }

    /**
     * Sets the value of the multiClearingSeqCnt property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMultiClearingSeqCnt(String value) {
        this.multiClearingSeqCnt = value;
    }

    /**
     * Gets the value of the addDataIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAddDataIndicator() {
        return addDataIndicator;
    }

    /**
     * Sets the value of the addDataIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAddDataIndicator(String value) {
        this.addDataIndicator = value;
    }

    /**
     * Gets the value of the setmtFlag property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSetmtFlag() {
        return setmtFlag;
    }

    /**
     * Sets the value of the setmtFlag property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSetmtFlag(String value) {
        this.setmtFlag = value;
    }

    /**
     * Gets the value of the reimbursementAttr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReimbursementAttr() {
        return reimbursementAttr;
    }

    /**
     * Sets the value of the reimbursementAttr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReimbursementAttr(String value) {
        this.reimbursementAttr = value;
    }

    /**
     * Gets the value of the posGeoData property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPOSGeoData() {
        // The accessor uses the element's capitalisation, while the field it reads is posGeoData.
        return posGeoData;
    }

    /**
     * Sets the value of the posGeoData property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPOSGeoData(String value) {
        this.posGeoData = value;
    }

    /**
     * Gets the value of the reqPaymentService property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReqPaymentService() {
        return reqPaymentService;
    }

    /**
     * Sets the value of the reqPaymentService property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReqPaymentService(String value) {
        this.reqPaymentService = value;
    }

    /**
     * Gets the value of the intFeeInd property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIntFeeInd() {
        return intFeeInd;
    }

    /**
     * Sets the value of the intFeeInd property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIntFeeInd(String value) {
        this.intFeeInd = value;
    }

    /**
     * Gets the value of the authSourceCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAuthSourceCode() {
        return authSourceCode;
    }

    /**
     * Sets the value of the authSourceCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAuthSourceCode(String value) {
        this.authSourceCode = value;
    }

    /**
     * Gets the value of the avsRspCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAVSRspCode() {
        // The accessor follows the element name AVSRspCode rather than the field name.
        return avsRspCode;
    }

    /**
     * Sets the value of the avsRspCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAVSRspCode(String value) {
        this.avsRspCode = value;
    }

    /**
     * Gets the value of the marketSpecAuth property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMarketSpecAuth() {
        return marketSpecAuth;
    }

    /**
     * Sets the value of the marketSpecAuth property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMarketSpecAuth(String value) {
        this.marketSpecAuth = value;
    }

    /**
     * Gets the value of the authRspCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAuthRspCode() {
        return authRspCode;
    }

    /**
     * Sets the value of the authRspCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAuthRspCode(String value) {
        this.authRspCode = value;
    }

    /**
     * Gets the value of the businessFormatCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBusinessFormatCode() {
        return businessFormatCode;
    }

    /**
     * Sets the value of the businessFormatCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBusinessFormatCode(String value) {
        this.businessFormatCode = value;
    }

    /**
     * Gets the value of the businessAppIid property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBusinessAppIid() {
        // Keeps the same two-i spelling as the element.
        return businessAppIid;
    }

    /**
     * Sets the value of the businessAppIid property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBusinessAppIid(String value) {
        this.businessAppIid = value;
    }

    /**
     * Gets the value of the sourceOfFunds property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSourceOfFunds() {
        return sourceOfFunds;
    }

    /**
     * Sets the value of the sourceOfFunds property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSourceOfFunds(String value) {
        this.sourceOfFunds = value;
    }

    /**
     * Gets the value of the paymentReversalReasonCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPaymentReversalReasonCode() {
        return paymentReversalReasonCode;
    }

    /**
     * Sets the value of the paymentReversalReasonCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPaymentReversalReasonCode(String value) {
        this.paymentReversalReasonCode = value;
    }

    /**
     * Gets the value of the senderReferenceNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderReferenceNumber() {
        return senderReferenceNumber;
    }

    /**
     * Sets the value of the senderReferenceNumber property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSenderReferenceNumber(String value) {
        this.senderReferenceNumber = value;
    }

    /**
     * Gets the value of the senderAccountNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderAccountNumber() {
        // Returns the stored string exactly as received.
        return senderAccountNumber;
    }

    /**
     * Sets the value of the senderAccountNumber property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSenderAccountNumber(String value) {
        this.senderAccountNumber = value;
    }

    /**
     * Gets the value of the senderName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderName() {
        return senderName;
    }

    /**
     * Sets the value of the senderName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSenderName(String value) {
        this.senderName = value;
    }

    /**
     * Gets the value of the senderAddress property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderAddress() {
        return senderAddress;
    }

    /**
     * Sets the value of the senderAddress property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSenderAddress(String value) {
        this.senderAddress = value;
    }

    /**
     * Gets the value of the senderCity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderCity() {
        return senderCity;
    }

    /**
     * Sets the value of the senderCity property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSenderCity(String value) {
        this.senderCity = value;
    }

    /**
     * Gets the value of the senderState property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderState() {
        return senderState;
    }

    /**
     * Sets the value of the senderState property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSenderState(String value) {
        this.senderState = value;
    }

    /**
     * Gets the value of the senderCountry property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSenderCountry() {
        return senderCountry;
    }

    /**
     * Sets the value of the senderCountry property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSenderCountry(String value) {
        this.senderCountry = value;
    }

    /**
     * Gets the value of the fastFundsIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFastFundsIndicator() {
        return fastFundsIndicator;
    }

    /**
     * Sets the value of the fastFundsIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFastFundsIndicator(String value) {
        this.fastFundsIndicator = value;
    }

    /**
     * Gets the value of the authCharIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAuthCharIndicator() {
        return authCharIndicator;
    }

    /**
     * Sets the value of the authCharIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAuthCharIndicator(String value) {
        this.authCharIndicator = value;
    }

    /**
     * Gets the value of the floorLimitIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFloorLimitIndicator() {
        return floorLimitIndicator;
    }

    /**
     * Sets the value of the floorLimitIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFloorLimitIndicator(String value) {
        this.floorLimitIndicator = value;
    }

    /**
     * Gets the value of the sourceAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSourceAmount() {
        // Returns the text unparsed; callers must convert it and handle null themselves.
        return sourceAmount;
    }

    /**
     * Sets the value of the sourceAmount property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSourceAmount(String value) {
        this.sourceAmount = value;
    }

    /**
     * Gets the value of the destinationAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDestinationAmount() {
        return destinationAmount;
    }

    /**
     * Sets the value of the destinationAmount property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDestinationAmount(String value) {
        this.destinationAmount = value;
    }

    /**
     * Gets the value of the sourceCurrency property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSourceCurrency() {
        return sourceCurrency;
    }

    /**
     * Sets the value of the sourceCurrency property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSourceCurrency(String value) {
        this.sourceCurrency = value;
    }

    /**
     * Gets the value of the destinationCurrency property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDestinationCurrency() {
        return destinationCurrency;
    }

    /**
     * Sets the value of the destinationCurrency property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDestinationCurrency(String value) {
        this.destinationCurrency = value;
    }

    /**
     * Gets the value of the merchantZipCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMerchantZipCode() {
        return merchantZipCode;
    }

    /**
     * Sets the value of the merchantZipCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMerchantZipCode(String value) {
        this.merchantZipCode = value;
    }

    /**
     * Gets the value of the merchantStateCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMerchantStateCode() {
        return merchantStateCode;
    }

    /**
     * Sets the value of the merchantStateCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMerchantStateCode(String value) {
        this.merchantStateCode = value;
    }

    /**
     * Gets the value of the posEntryMode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPOSEntryMode() {
        // The accessor is named after the element, not the field posEntryMode.
        return posEntryMode;
    }

    /**
     * Sets the value of the posEntryMode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPOSEntryMode(String value) {
        this.posEntryMode = value;
    }

    /**
     * Gets the value of the authorizedAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAuthorizedAmount() {
        return authorizedAmount;
    }

    /**
     * Sets the value of the authorizedAmount property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAuthorizedAmount(String value) {
        this.authorizedAmount = value;
    }

    /**
     * Gets the value of the authorizedCurrencyCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAuthorizedCurrencyCode() {
        return authorizedCurrencyCode;
    }

    /**
     * Sets the value of the authorizedCurrencyCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAuthorizedCurrencyCode(String value) {
        this.authorizedCurrencyCode = value;
    }

    /**
     * Gets the value of the agentUniqueId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAgentUniqueId() {
        return agentUniqueId;
    }

    /**
     * Sets the value of the agentUniqueId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAgentUniqueId(String value) {
        this.agentUniqueId = value;
    }

    /**
     * Gets the value of the mailTelIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMailTelIndicator() {
        return mailTelIndicator;
    }

    /**
     * Sets the value of the mailTelIndicator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMailTelIndicator(String value) {
        this.mailTelIndicator = value;
    }

}
