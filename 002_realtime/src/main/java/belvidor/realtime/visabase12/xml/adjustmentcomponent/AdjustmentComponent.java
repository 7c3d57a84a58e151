package belvidor.realtime.visabase12.xml.adjustmentcomponent;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "originalAmounts",
    "partialAmounts",
    "settleAmounts",
    "processingCode",
    "retrievalDocumentCode",
    "acquirerRefNr",
    "issuerRefNr",
    "feeCollectionControlNr",
    "documentationIndicator",
    "messageText",
    "fulfillmentDocumentCode",
    "masterCardFunctionCode",
    "destinationInstitutionId",
    "originatorInstitutionId",
    "additionalData",
    "dateAction",
    "originalRetrievalReason",
    "acquiringInstIdCode",
    "acquiringInstCountryCode",
    "forwardingInstIdCode",
    "forwardingInstCountryCode",
    "receivingInstCountryCode",
    "receivingInstIdCode",
    "authIdRsp",
    "role",
    "msgId",
    "rejectFields",
    "rejectCodes",
    "matching",
    "correction",
    "previousPostTranID",
    "posEnvironment",
    "disputeDetail"
})
@XmlRootElement(name = "AdjustmentComponent")
public class AdjustmentComponent {

    // Field access is used, so these annotations, not the getters, define the XML element names.
    // All elements here are optional; null fields are left out when marshalling.
    @XmlElement(name = "OriginalAmounts")
    protected OriginalAmounts originalAmounts;
    @XmlElement(name = "PartialAmounts")
    protected PartialAmounts partialAmounts;
    // Element order on output follows propOrder in the class annotation, not the order of these
    // field declarations. Adding a field requires adding its name to propOrder as well.
    @XmlElement(name = "SettleAmounts")
    protected SettleAmounts settleAmounts;
    @XmlElement(name = "ProcessingCode")
    protected String processingCode;
    @XmlElement(name = "RetrievalDocumentCode")
    protected String retrievalDocumentCode;
    @XmlElement(name = "AcquirerRefNr")
    protected String acquirerRefNr;
    @XmlElement(name = "IssuerRefNr")
    protected String issuerRefNr;
    @XmlElement(name = "FeeCollectionControlNr")
    protected String feeCollectionControlNr;
    @XmlElement(name = "DocumentationIndicator")
    protected String documentationIndicator;
    @XmlElement(name = "MessageText")
    protected String messageText;
    @XmlElement(name = "FulfillmentDocumentCode")
    protected String fulfillmentDocumentCode;
    // Element name keeps the capital C in "MasterCard"; it must match the incoming XML exactly.
    @XmlElement(name = "MasterCardFunctionCode")
    protected String masterCardFunctionCode;
    @XmlElement(name = "DestinationInstitutionId")
    protected String destinationInstitutionId;
    @XmlElement(name = "OriginatorInstitutionId")
    protected String originatorInstitutionId;
    @XmlElement(name = "AdditionalData")
    protected String additionalData;
    @XmlElement(name = "DateAction")
    protected String dateAction;
    @XmlElement(name = "OriginalRetrievalReason")
    protected String originalRetrievalReason;
    @XmlElement(name = "AcquiringInstIdCode")
    protected String acquiringInstIdCode;
    @XmlElement(name = "AcquiringInstCountryCode")
    protected String acquiringInstCountryCode;
    @XmlElement(name = "ForwardingInstIdCode")
    protected String forwardingInstIdCode;
    @XmlElement(name = "ForwardingInstCountryCode")
    protected String forwardingInstCountryCode;
    @XmlElement(name = "ReceivingInstCountryCode")
    protected String receivingInstCountryCode;
    @XmlElement(name = "ReceivingInstIdCode")
    protected String receivingInstIdCode;
    @XmlElement(name = "AuthIdRsp")
    protected String authIdRsp;
    @XmlElement(name = "Role")
    protected String role;
    @XmlElement(name = "MsgId")
    protected String msgId;
    @XmlElement(name = "RejectFields")
    protected String rejectFields;
    @XmlElement(name = "RejectCodes")
    protected String rejectCodes;
    @XmlElement(name = "Matching")
    protected String matching;
    @XmlElement(name = "Correction")
    protected String correction;
    // The field name is listed in propOrder with the same capitalisation, "previousPostTranID".
    // Renaming one without the other breaks the JAXB binding.
    @XmlElement(name = "PreviousPostTranID")
    protected String previousPostTranID;
    @XmlElement(name = "PosEnvironment")
    protected String posEnvironment;
    // Nested element. Its own children are all required, so when present it must be complete to be
    // valid against the schema.
    @XmlElement(name = "DisputeDetail")
    protected DisputeDetail disputeDetail;

    /**
     * Gets the value of the originalAmounts property.
     * 
     * @return
     *     possible object is
     *     {@link OriginalAmounts }
     *     
     */
    public OriginalAmounts getOriginalAmounts() {
        return originalAmounts;
    }

    /**
     * Sets the value of the originalAmounts property.
     * 
     * @param value
     *     allowed object is
     *     {@link OriginalAmounts }
     *     
     */
    public void setOriginalAmounts(OriginalAmounts value) {
        this.originalAmounts = value;
    }

    /**
     * Gets the value of the partialAmounts property.
     * 
     * @return
     *     possible object is
     *     {@link PartialAmounts }
     *     
     */
    public PartialAmounts getPartialAmounts() {
        return partialAmounts;
    }

    /**
     * Sets the value of the partialAmounts property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartialAmounts }
     *     
     */
    public void setPartialAmounts(PartialAmounts value) {
        this.partialAmounts = value;
    }

    /**
     * Gets the value of the settleAmounts property.
     * 
     * @return
     *     possible object is
     *     {@link SettleAmounts }
     *     
     */
    public SettleAmounts getSettleAmounts() {
        return settleAmounts;
    }

    /**
     * Sets the value of the settleAmounts property.
     * 
     * @param value
     *     allowed object is
     *     {@link SettleAmounts }
     *     
     */
    public void setSettleAmounts(SettleAmounts value) {
        this.settleAmounts = value;
    }

    /**
     * Gets the value of the processingCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProcessingCode() {
        return processingCode;
    }

    /**
     * Sets the value of the processingCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProcessingCode(String value) {
        this.processingCode = value;
    }

    /**
     * Gets the value of the retrievalDocumentCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRetrievalDocumentCode() {
        return retrievalDocumentCode;
    }

    /**
     * Sets the value of the retrievalDocumentCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRetrievalDocumentCode(String value) {
        this.retrievalDocumentCode = value;
    }

    /**
     * Gets the value of the acquirerRefNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAcquirerRefNr() {
        return acquirerRefNr;
    }

    /**
     * Sets the value of the acquirerRefNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAcquirerRefNr(String value) {
        this.acquirerRefNr = value;
    }

    /**
     * Gets the value of the issuerRefNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIssuerRefNr() {
        return issuerRefNr;
    }

    /**
     * Sets the value of the issuerRefNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIssuerRefNr(String value) {
        this.issuerRefNr = value;
    }

    /**
     * Gets the value of the feeCollectionControlNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFeeCollectionControlNr() {
        return feeCollectionControlNr;
    }

    /**
     * Sets the value of the feeCollectionControlNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFeeCollectionControlNr(String value) {
        this.feeCollectionControlNr = value;
    }

    /**
     * Gets the value of the documentationIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentationIndicator() {
        return documentationIndicator;
    }

    /**
     * Sets the value of the documentationIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentationIndicator(String value) {
        this.documentationIndicator = value;
    }

    /**
     * Gets the value of the messageText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     * Sets the value of the messageText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessageText(String value) {
        this.messageText = value;
    }

    /**
     * Gets the value of the fulfillmentDocumentCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFulfillmentDocumentCode() {
        return fulfillmentDocumentCode;
    }

    /**
     * Sets the value of the fulfillmentDocumentCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFulfillmentDocumentCode(String value) {
        this.fulfillmentDocumentCode = value;
    }

    /**
     * Gets the value of the masterCardFunctionCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMasterCardFunctionCode() {
        return masterCardFunctionCode;
    }

    /**
     * Sets the value of the masterCardFunctionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMasterCardFunctionCode(String value) {
        this.masterCardFunctionCode = value;
    }

    /**
     * Gets the value of the destinationInstitutionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDestinationInstitutionId() {
        return destinationInstitutionId;
    }

    /**
     * Sets the value of the destinationInstitutionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDestinationInstitutionId(String value) {
        this.destinationInstitutionId = value;
    }

    /**
     * Gets the value of the originatorInstitutionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginatorInstitutionId() {
        return originatorInstitutionId;
    }

    /**
     * Sets the value of the originatorInstitutionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginatorInstitutionId(String value) {
        this.originatorInstitutionId = value;
    }

    /**
     * Gets the value of the additionalData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * Sets the value of the additionalData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdditionalData(String value) {
        this.additionalData = value;
    }

    /**
     * Gets the value of the dateAction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDateAction() {
        return dateAction;
    }

    /**
     * Sets the value of the dateAction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDateAction(String value) {
        this.dateAction = value;
    }

    /**
     * Gets the value of the originalRetrievalReason property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalRetrievalReason() {
        return originalRetrievalReason;
    }

    /**
     * Sets the value of the originalRetrievalReason property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalRetrievalReason(String value) {
        this.originalRetrievalReason = value;
    }

    /**
     * Gets the value of the acquiringInstIdCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAcquiringInstIdCode() {
        return acquiringInstIdCode;
    }

    /**
     * Sets the value of the acquiringInstIdCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAcquiringInstIdCode(String value) {
        this.acquiringInstIdCode = value;
    }

    /**
     * Gets the value of the acquiringInstCountryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAcquiringInstCountryCode() {
        return acquiringInstCountryCode;
    }

    /**
     * Sets the value of the acquiringInstCountryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAcquiringInstCountryCode(String value) {
        this.acquiringInstCountryCode = value;
    }

    /**
     * Gets the value of the forwardingInstIdCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getForwardingInstIdCode() {
        return forwardingInstIdCode;
    }

    /**
     * Sets the value of the forwardingInstIdCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setForwardingInstIdCode(String value) {
        this.forwardingInstIdCode = value;
    }

    /**
     * Gets the value of the forwardingInstCountryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getForwardingInstCountryCode() {
        return forwardingInstCountryCode;
    }

    /**
     * Sets the value of the forwardingInstCountryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setForwardingInstCountryCode(String value) {
        this.forwardingInstCountryCode = value;
    }

    /**
     * Gets the value of the receivingInstCountryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReceivingInstCountryCode() {
        return receivingInstCountryCode;
    }

    /**
     * Sets the value of the receivingInstCountryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReceivingInstCountryCode(String value) {
        this.receivingInstCountryCode = value;
    }

    /**
     * Gets the value of the receivingInstIdCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReceivingInstIdCode() {
        return receivingInstIdCode;
    }

    /**
     * Sets the value of the receivingInstIdCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReceivingInstIdCode(String value) {
        this.receivingInstIdCode = value;
    }

    /**
     * Gets the value of the authIdRsp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAuthIdRsp() {
        return authIdRsp;
    }

    /**
     * Sets the value of the authIdRsp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAuthIdRsp(String value) {
        this.authIdRsp = value;
    }

    /**
     * Gets the value of the role property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRole() {
        return role;
    }

    /**
     * Sets the value of the role property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRole(String value) {
        this.role = value;
    }

    /**
     * Gets the value of the msgId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsgId() {
        return msgId;
    }

    /**
     * Sets the value of the msgId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsgId(String value) {
        this.msgId = value;
    }

    /**
     * Gets the value of the rejectFields property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRejectFields() {
        return rejectFields;
    }

    /**
     * Sets the value of the rejectFields property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRejectFields(String value) {
        this.rejectFields = value;
    }

    /**
     * Gets the value of the rejectCodes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRejectCodes() {
        return rejectCodes;
    }

    /**
     * Sets the value of the rejectCodes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRejectCodes(String value) {
        this.rejectCodes = value;
    }

    /**
     * Gets the value of the matching property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatching() {
        return matching;
    }

    /**
     * Sets the value of the matching property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatching(String value) {
        this.matching = value;
    }

    /**
     * Gets the value of the correction property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorrection() {
        return correction;
    }

    /**
     * Sets the value of the correction property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorrection(String value) {
        this.correction = value;
    }

    /**
     * Gets the value of the previousPostTranID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreviousPostTranID() {
        return previousPostTranID;
    }

    /**
     * Sets the value of the previousPostTranID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreviousPostTranID(String value) {
        this.previousPostTranID = value;
    }

    /**
     * Gets the value of the posEnvironment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPosEnvironment() {
        return posEnvironment;
    }

    /**
     * Sets the value of the posEnvironment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPosEnvironment(String value) {
        this.posEnvironment = value;
    }

    /**
     * Gets the value of the disputeDetail property.
     * 
     * @return
     *     possible object is
     *     {@link DisputeDetail }
     *     
     */
    public DisputeDetail getDisputeDetail() {
        return disputeDetail;
    }

    /**
     * Sets the value of the disputeDetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisputeDetail }
     *     
     */
    public void setDisputeDetail(DisputeDetail value) {
        this.disputeDetail = value;
    }

}
