package belvidor.realtime.sdk.xml.iccdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IccRequest", propOrder = {
    
})
public class IccRequest {

    // Every value here is kept as the text found in the XML, with no parsing or checking of
    // length, format or range; a missing element leaves the field null.
    @XmlElement(name = "AmountAuthorized")
    protected String amountAuthorized;
    @XmlElement(name = "AmountOther")
    protected String amountOther;
    @XmlElement(name = "ApplicationIdentifier")
    protected String applicationIdentifier;
    @XmlElement(name = "ApplicationInterchangeProfile")
    protected String applicationInterchangeProfile;
    @XmlElement(name = "ApplicationTransactionCounter")
    protected String applicationTransactionCounter;
    @XmlElement(name = "ApplicationUsageControl")
    protected String applicationUsageControl;
    @XmlElement(name = "AuthorizationResponseCode")
    protected String authorizationResponseCode;
    @XmlElement(name = "CardAuthenticationReliabilityIndicator")
    protected String cardAuthenticationReliabilityIndicator;
    @XmlElement(name = "CardAuthenticationResultsCode")
    protected String cardAuthenticationResultsCode;
    @XmlElement(name = "ChipConditionCode")
    protected String chipConditionCode;
    // The cryptogram is held as the text from the XML, so any encoding of the bytes is left to the
    // caller.
    @XmlElement(name = "Cryptogram")
    protected String cryptogram;
    @XmlElement(name = "CryptogramInformationData")
    protected String cryptogramInformationData;
    @XmlElement(name = "CustomerExclusiveData")
    protected String customerExclusiveData;
    @XmlElement(name = "CvmList")
    protected String cvmList;
    @XmlElement(name = "CvmResults")
    protected String cvmResults;
    @XmlElement(name = "FormFactorIndicator")
    protected String formFactorIndicator;
    @XmlElement(name = "InterfaceDeviceSerialNumber")
    protected String interfaceDeviceSerialNumber;
    // This is the only member that is not a String; it binds to a nested IssuerActionCode element,
    // and is null when the element is absent.
    @XmlElement(name = "IssuerActionCode")
    protected IssuerActionCode issuerActionCode;
    @XmlElement(name = "IssuerApplicationData")
    protected String issuerApplicationData;
    @XmlElement(name = "IssuerScriptResults")
    protected String issuerScriptResults;
    @XmlElement(name = "ServiceCode")
    protected String serviceCode;
    @XmlElement(name = "TerminalApplicationVersionNumber")
    protected String terminalApplicationVersionNumber;
    @XmlElement(name = "TerminalCapabilities")
    protected String terminalCapabilities;
    @XmlElement(name = "TerminalCountryCode")
    protected String terminalCountryCode;
    @XmlElement(name = "TerminalType")
    protected String terminalType;
    @XmlElement(name = "TerminalVerificationResult")
    protected String terminalVerificationResult;
    @XmlElement(name = "TransactionCategoryCode")
    protected String transactionCategoryCode;
    @XmlElement(name = "TransactionCurrencyCode")
    protected String transactionCurrencyCode;
    @XmlElement(name = "TransactionDate")
    protected String transactionDate;
    @XmlElement(name = "TransactionSequenceCounter")
    protected String transactionSequenceCounter;
    @XmlElement(name = "TransactionType")
    protected String transactionType;
    // The empty propOrder above means JAXB accepts these elements in any order when reading, and
    // each may appear at most once.
    @XmlElement(name = "UnpredictableNumber")
    protected String unpredictableNumber;
    
    /**
     * Gets the value of the amountAuthorized property.
     */
    public String getAmountAuthorized() {
        // Returns null if the AmountAuthorized element was absent; there is no default amount.
        return amountAuthorized;
    }
    
    /**
     * Sets the value of the amountAuthorized property.
     * 
     */
    public void setAmountAuthorized(String value) {
        // Takes the value as given, so null removes the element from the next marshalled output
        // and no validation is done.
        this.amountAuthorized = value;
    }
    
    /**
     * Gets the value of the amountOther property.
     */
    public String getAmountOther() {
        return amountOther;
    }
    
    /**
     * Sets the value of the amountOther property.
     */
    public void setAmountOther(String value) {
        this.amountOther = value;
    }
    
    /**
     * Gets the value of the applicationIdentifier property.
     */
    public String getApplicationIdentifier() {
        return applicationIdentifier;
    }
    
    /**
     * Sets the value of the applicationIdentifier property.
     */
    public void setApplicationIdentifier(String value) {
        this.applicationIdentifier = value;
    }
    
    /**
     * Gets the value of the applicationInterchangeProfile property.
     */
    public String getApplicationInterchangeProfile() {
        return applicationInterchangeProfile;
    }
    
    /**
     * Sets the value of the applicationInterchangeProfile property.
     */
    public void setApplicationInterchangeProfile(String value) {
        this.applicationInterchangeProfile = value;
    }
    
    /**
     * Gets the value of the applicationTransactionCounter property.
     */
    public String getApplicationTransactionCounter() {
        return applicationTransactionCounter;
    }
    
    /**
     * Sets the value of the applicationTransactionCounter property.
     */
    public void setApplicationTransactionCounter(String value) {
        this.applicationTransactionCounter = value;
    }
    
    /**
     * Gets the value of the applicationUsageControl property.
     */
    public String getApplicationUsageControl() {
        return applicationUsageControl;
    }
    
    /**
     * Sets the value of the applicationUsageControl property.
     */
    public void setApplicationUsageControl(String value) {
        this.applicationUsageControl = value;
    }
    
    /**
     * Gets the value of the authorizationResponseCode property.
     */
    public String getAuthorizationResponseCode() {
        return authorizationResponseCode;
    }
    
    /**
     * Sets the value of the authorizationResponseCode property.
     */
    public void setAuthorizationResponseCode(String value) {
        this.authorizationResponseCode = value;
    }
    
    /**
     * Gets the value of the cardAuthenticationReliabilityIndicator property.
     */
    public String getCardAuthenticationReliabilityIndicator() {
        return cardAuthenticationReliabilityIndicator;
    }
    
    /**
     * Sets the value of the cardAuthenticationReliabilityIndicator property.
     */
    public void setCardAuthenticationReliabilityIndicator(String value) {
        this.cardAuthenticationReliabilityIndicator = value;
    }
    
    /**
     * Gets the value of the cardAuthenticationResultsCode property.
     */
    public String getCardAuthenticationResultsCode() {
        return cardAuthenticationResultsCode;
    }
    
    /**
     * Sets the value of the cardAuthenticationResultsCode property.
     */
    public void setCardAuthenticationResultsCode(String value) {
        this.cardAuthenticationResultsCode = value;
    }
    
    /**
     * Gets the value of the chipConditionCode property.
     */
    public String getChipConditionCode() {
        return chipConditionCode;
    }
    
    /**
     * Sets the value of the chipConditionCode property.
     */
    public void setChipConditionCode(String value) {
        this.chipConditionCode = value;
    }
    
    /**
     * Gets the value of the cryptogram property.
     */
    public String getCryptogram() {
        return cryptogram;
    }
    
    /**
     * Sets the value of the cryptogram property.
     */
    public void setCryptogram(String value) {
        this.cryptogram = value;
    }
    
    /**
     * Gets the value of the cryptogramInformationData property.
     */
    public String getCryptogramInformationData() {
        return cryptogramInformationData;
    }

    /**
     * Sets the value of the cryptogramInformationData property.
     */
    public void setCryptogramInformationData(String value) {
        this.cryptogramInformationData = value;
    }
    
    // Accessors for CustomerExclusiveData follow the same rule as the rest: the text is stored and
    // returned without change.
    public String getCustomerExclusiveData() {
        return customerExclusiveData;
    }

    public void setCustomerExclusiveData(String value) {
        this.customerExclusiveData = value;
    }

    /**
     * Gets the value of the cvmList property.
     */
    public String getCvmList() {
        return cvmList;
    }
    
    /**
     * Sets the value of the cvmList property.
     */
    public void setCvmList(String value) {
        this.cvmList = value;
    }
    
    /**
     * Gets the value of the cvmResults property.
     */
    public String getCvmResults() {
        return cvmResults;
    }
    
    /**
     * Sets the value of the cvmResults property.
     */
    public void setCvmResults(String value) {
        this.cvmResults = value;
    }
    
    /**
     * Gets the value of the formFactorIndicator property.
     */
    public String getFormFactorIndicator() {
        return formFactorIndicator;
    }
    
    /**
     * Sets the value of the formFactorIndicator property.
     */
    public void setFormFactorIndicator(String value) {
        this.formFactorIndicator = value;
    }
    
    /**
     * Gets the value of the interfaceDeviceSerialNumber property.
     */
    public String getInterfaceDeviceSerialNumber() {
        return interfaceDeviceSerialNumber;
    }
    
    /**
     * Sets the value of the interfaceDeviceSerialNumber property.
     */
    public void setInterfaceDeviceSerialNumber(String value) {
        this.interfaceDeviceSerialNumber = value;
    }
    
    /**
     * Gets the value of the issuerActionCode property.
     */
    public IssuerActionCode getIssuerActionCode() {
        // Returns the same object that is held, so changes made through it show up in this
        // request.
        return issuerActionCode;
    }
    
    /**
     * Sets the value of the issuerActionCode property.
     */
    public void setIssuerActionCode(IssuerActionCode value) {
        // The object is stored as given, not copied; later changes by the caller also change this
        // request.
        this.issuerActionCode = value;
    }
    
    /**
     * Gets the value of the issuerApplicationData property.
     */
    public String getIssuerApplicationData() {
        return issuerApplicationData;
    }
    
    /**
     * Sets the value of the issuerApplicationData property.
     */
    public void setIssuerApplicationData(String value) {
        this.issuerApplicationData = value;
    }
    
    /**
     * Gets the value of the issuerScriptResults property.
     * @return the issuerScriptResults
     */
    public String getIssuerScriptResults() {
        return issuerScriptResults;
    }
    
     /**
     * Sets the value of the issuerScriptResults property.
     */
    public void setIssuerScriptResults(String issuerScriptResults) {
        // The parameter shadows the field, so the this prefix is what makes the assignment reach
        // the field.
        this.issuerScriptResults = issuerScriptResults;
    }
    
    /**
     * Gets the value of the serviceCode property.
     */
    public String getServiceCode() {
        return serviceCode;
    }
    
    /**
     * Sets the value of the serviceCode property.
     */
    public void setServiceCode(String value) {
        this.serviceCode = value;
    }
    
    /**
     * Gets the value of the terminalApplicationVersionNumber property.
     */
    public String getTerminalApplicationVersionNumber() {
        return terminalApplicationVersionNumber;
    }
    
    /**
     * Sets the value of the terminalApplicationVersionNumber property.
     */
    public void setTerminalApplicationVersionNumber(String value) {
        this.terminalApplicationVersionNumber = value;
    }
    
    /**
     * Gets the value of the terminalCapabilities property.
     */
    public String getTerminalCapabilities() {
        return terminalCapabilities;
    }
    
    /**
     * Sets the value of the terminalCapabilities property.
     */
    public void setTerminalCapabilities(String value) {
        this.terminalCapabilities = value;
    }
    
    /**
     * Gets the value of the terminalCountryCode property.
     */
    public String getTerminalCountryCode() {
        return terminalCountryCode;
    }
    
    /**
     * Sets the value of the terminalCountryCode property.
     */
    public void setTerminalCountryCode(String value) {
        this.terminalCountryCode = value;
    }
    
    /**
     * Gets the value of the terminalType property.
     */
    public String getTerminalType() {
        return terminalType;
    }
    
    /**
     * Sets the value of the terminalType property.
     */
    public void setTerminalType(String value) {
        this.terminalType = value;
    }
    
    /**
     * Gets the value of the terminalVerificationResult property.
     */
    public String getTerminalVerificationResult() {
        return terminalVerificationResult;
    }
    
    /**
     * Sets the value of the terminalVerificationResult property.
     */
    public void setTerminalVerificationResult(String value) {
        this.terminalVerificationResult = value;
    }
    
    /**
     * Gets the value of the transactionCategoryCode property.
     */
    public String getTransactionCategoryCode() {
        return transactionCategoryCode;
    }
    
    /**
     * Sets the value of the transactionCategoryCode property.
     */
    public void setTransactionCategoryCode(String value) {
        this.transactionCategoryCode = value;
    }
    
    /**
     * Gets the value of the transactionCurrencyCode property.
     */
    public String getTransactionCurrencyCode() {
        return transactionCurrencyCode;
    }
    
    /**
     * Sets the value of the transactionCurrencyCode property.
     */
    public void setTransactionCurrencyCode(String value) {
        this.transactionCurrencyCode = value;
    }
    
    /**
     * Gets the value of the transactionDate property.
     */
    public String getTransactionDate() {
        return transactionDate;
    }
    
    /**
     * Sets the value of the transactionDate property.
     */
    public void setTransactionDate(String value) {
        this.transactionDate = value;
    }
    
    /**
     * Gets the value of the transactionSequenceCounter property.
     */
    public String getTransactionSequenceCounter() {
        return transactionSequenceCounter;
    }
    
    /**
     * Sets the value of the transactionSequenceCounter property.
     */
    public void setTransactionSequenceCounter(String value) {
        this.transactionSequenceCounter = value;
    }
    
    /**
     * Gets the value of the transactionType property.
     */
    public String getTransactionType() {
        return transactionType;
    }
    
    /**
     * Sets the value of the transactionType property.
     */
    public void setTransactionType(String value) {
        this.transactionType = value;
    }
    
    /**
     * Gets the value of the unpredictableNumber property.
     */
    public String getUnpredictableNumber() {
        // Returns the number exactly as it appeared in the XML, as text, with no conversion.
        return unpredictableNumber;
    }
    
    /**
     * Sets the value of the unpredictableNumber property.
     */
    public void setUnpredictableNumber(String value) {
        this.unpredictableNumber = value;
    }
    
}
