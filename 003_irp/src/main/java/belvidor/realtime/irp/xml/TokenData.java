package belvidor.realtime.irp.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB binds the annotated fields directly and bypasses the getters and setters,
 * so logic added to an accessor is not run during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lastFourDigits",
    "accountStatus",
    "token",
    "tokenAssuranceLevel",
    "tokenRequestorID",
    "tokenExpiryDate",
    "tokenPOSDataCode",
    "chipTransactionIndicator",
    "accountRange",
    "bussinessFormatCode",
    "pan",
    "panExpiryDate",
    "correlationID",
    "paymentAccRef",
    "accountNumberIndicator",
    "tokenType",
    "panReferenceID",
    "tokenReferenceID",
    "tokenServiceProvider",
    "tokenStorageType",
    "cryptogramValidationId",
    "accountRegulated",
    "tokenOriginNetwork",
    "tokenLookupID",
    "activationCode",
    "activationCodeExpiryDate",
    "activationMethod",
    "tokenVerificationIndicator",
    "quickResponseCode",
    "accountStatusResults",
    "tokenExpiryResults",
    "domainRestrictionResult",
    "tokenProvisionDate",
    "tokenAssuranceData",
    "tokenSequenceNumber",
    "productCode",
    "tokenScore",
    "boundDeviceIndex",
    "tokenUserIdentifier",
    "tokenUserApplicationType",
    "tokenAuthenticationFactorA",
    "tokenAuthenticationFactorB",
    "tokenAuthenticationAmount",
    "tspValidationResults",
    "cumulativeTransactionValue",
    "counterpartyMaskedPAN",
    "counterpartyName",
    "tokenSubTag"
})
@XmlRootElement(name = "TokenData")
public class TokenData {

    // Each element name here is matched exactly and case-sensitively against the XML; renaming the
    // Java field is harmless, but changing the name attribute changes the wire format and makes
    // existing documents fail to populate the field.
    @XmlElement(name = "LastFourDigits")
    protected String lastFourDigits;
    // Every value other than the sub-tag list is held as a plain String with no format checks, so
    // dates, amounts, indicators and scores arrive exactly as written in the XML and any parsing
    // or range checking is left to callers.
    @XmlElement(name = "AccountStatus")
    protected String accountStatus;
    @XmlElement(name = "Token")
    protected String token;
    @XmlElement(name = "TokenAssuranceLevel")
    protected String tokenAssuranceLevel;
    @XmlElement(name = "TokenRequestorID")
    protected String tokenRequestorID;
    @XmlElement(name = "TokenExpiryDate")
    protected String tokenExpiryDate;
    @XmlElement(name = "TokenPOSDataCode")
    protected String tokenPOSDataCode;
    @XmlElement(name = "ChipTransactionIndicator")
    protected String chipTransactionIndicator;
    @XmlElement(name = "AccountRange")
    protected String accountRange;
    // The element name spelling must be kept as it stands, because it has to match the XML
    // exactly; correcting it on one side only would stop the value binding.
    @XmlElement(name = "BussinessFormatCode")
    protected String bussinessFormatCode;
    // The getters and setters for this field and a few others use upper-case names such as getPAN,
    // while propOrder still lists the lower-case field name; with FIELD access propOrder must name
    // the field, so renaming only the accessor is safe but renaming the field requires updating
    // propOrder too.
    @XmlElement(name = "PAN")
    protected String pan;
    @XmlElement(name = "PANExpiryDate")
    protected String panExpiryDate;
    @XmlElement(name = "CorrelationID")
    protected String correlationID;
    @XmlElement(name = "PaymentAccRef")
    protected String paymentAccRef;
    @XmlElement(name = "AccountNumberIndicator")
    protected String accountNumberIndicator;
    @XmlElement(name = "TokenType")
    protected String tokenType;
    @XmlElement(name = "PANReferenceID")
    protected String panReferenceID;
    @XmlElement(name = "TokenReferenceID")
    protected String tokenReferenceID;
    @XmlElement(name = "TokenServiceProvider")
    protected String tokenServiceProvider;
    @XmlElement(name = "TokenStorageType")
    protected String tokenStorageType;
    @XmlElement(name = "CryptogramValidationId")
    protected String cryptogramValidationId;
    @XmlElement(name = "AccountRegulated")
    protected String accountRegulated;
    @XmlElement(name = "TokenOriginNetwork")
    protected String tokenOriginNetwork;
    @XmlElement(name = "TokenLookupID")
    protected String tokenLookupID;
    @XmlElement(name = "ActivationCode")
    protected String activationCode;
    @XmlElement(name = "ActivationCodeExpiryDate")
    protected String activationCodeExpiryDate;
    @XmlElement(name = "ActivationMethod")
    protected String activationMethod;
    @XmlElement(name = "TokenVerificationIndicator")
    protected String tokenVerificationIndicator;
    @XmlElement(name = "QuickResponseCode")
    protected String quickResponseCode;
    @XmlElement(name = "AccountStatusResults")
    protected String accountStatusResults;
    @XmlElement(name = "TokenExpiryResults")
    protected String tokenExpiryResults;
    @XmlElement(name = "DomainRestrictionResult")
    protected String domainRestrictionResult;
    @XmlElement(name = "TokenProvisionDate")
    protected String tokenProvisionDate;
    @XmlElement(name = "TokenAssuranceData")
    protected String tokenAssuranceData;
    @XmlElement(name = "TokenSequenceNumber")
    protected String tokenSequenceNumber;
    @XmlElement(name = "ProductCode")
    protected String productCode;
    @XmlElement(name = "TokenScore")
    protected String tokenScore;
    @XmlElement(name = "BoundDeviceIndex")
    protected String boundDeviceIndex;
    @XmlElement(name = "TokenUserIdentifier")
    protected String tokenUserIdentifier;
    @XmlElement(name = "TokenUserApplicationType")
    protected String tokenUserApplicationType;
    @XmlElement(name = "TokenAuthenticationFactorA")
    protected String tokenAuthenticationFactorA;
    @XmlElement(name = "TokenAuthenticationFactorB")
    protected String tokenAuthenticationFactorB;
    @XmlElement(name = "TokenAuthenticationAmount")
    protected String tokenAuthenticationAmount;
    // The Java field name starts with lower-case tsp while the element is TSPValidationResults;
    // the propOrder entry must keep the field name, not the element name.
    @XmlElement(name = "TSPValidationResults")
    protected String tspValidationResults;
    @XmlElement(name = "CumulativeTransactionValue")
    protected String cumulativeTransactionValue;
    @XmlElement(name = "CounterpartyMaskedPAN")
    protected String counterpartyMaskedPAN;
    @XmlElement(name = "CounterpartyName")
    protected String counterpartyName;
    // Marked required, yet the getter still returns an empty list when no TokenSubTag element was
    // present, so readers cannot tell an absent element from an empty one; marshalling an empty
    // list writes no TokenSubTag elements at all.
    @XmlElement(name = "TokenSubTag", required = true)
    protected List<TokenSubTag> tokenSubTag;

    /**
     * Gets the value of the lastFourDigits property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLastFourDigits() {
        return lastFourDigits;
    }

    /**
     * Sets the value of the lastFourDigits property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLastFourDigits(String value) {
        this.lastFourDigits = value;
    }

    /**
     * Gets the value of the accountStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountStatus() {
        return accountStatus;
    }

    /**
     * Sets the value of the accountStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountStatus(String value) {
        this.accountStatus = value;
    }

    /**
     * Gets the value of the token property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToken(String value) {
        this.token = value;
    }

    /**
     * Gets the value of the tokenAssuranceLevel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenAssuranceLevel() {
        return tokenAssuranceLevel;
    }

    /**
     * Sets the value of the tokenAssuranceLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenAssuranceLevel(String value) {
        this.tokenAssuranceLevel = value;
    }

    /**
     * Gets the value of the tokenRequestorID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenRequestorID() {
        return tokenRequestorID;
    }

    /**
     * Sets the value of the tokenRequestorID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenRequestorID(String value) {
        this.tokenRequestorID = value;
    }

    /**
     * Gets the value of the tokenExpiryDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenExpiryDate() {
        return tokenExpiryDate;
    }

    /**
     * Sets the value of the tokenExpiryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenExpiryDate(String value) {
        this.tokenExpiryDate = value;
    }

    /**
     * Gets the value of the tokenPOSDataCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenPOSDataCode() {
        return tokenPOSDataCode;
    }

    /**
     * Sets the value of the tokenPOSDataCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenPOSDataCode(String value) {
        this.tokenPOSDataCode = value;
    }

    /**
     * Gets the value of the chipTransactionIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChipTransactionIndicator() {
        return chipTransactionIndicator;
    }

    /**
     * Sets the value of the chipTransactionIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChipTransactionIndicator(String value) {
        this.chipTransactionIndicator = value;
    }

    /**
     * Gets the value of the accountRange property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountRange() {
        return accountRange;
    }

    /**
     * Sets the value of the accountRange property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountRange(String value) {
        this.accountRange = value;
    }

    /**
     * Gets the value of the bussinessFormatCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBussinessFormatCode() {
        return bussinessFormatCode;
    }

    /**
     * Sets the value of the bussinessFormatCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBussinessFormatCode(String value) {
        this.bussinessFormatCode = value;
    }

    /**
     * Gets the value of the pan property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPAN() {
        return pan;
    }

    /**
     * Sets the value of the pan property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPAN(String value) {
        this.pan = value;
    }

    /**
     * Gets the value of the panExpiryDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPANExpiryDate() {
        return panExpiryDate;
    }

    /**
     * Sets the value of the panExpiryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPANExpiryDate(String value) {
        this.panExpiryDate = value;
    }

    /**
     * Gets the value of the correlationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorrelationID() {
        return correlationID;
    }

    /**
     * Sets the value of the correlationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorrelationID(String value) {
        this.correlationID = value;
    }

    /**
     * Gets the value of the paymentAccRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaymentAccRef() {
        return paymentAccRef;
    }

    /**
     * Sets the value of the paymentAccRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaymentAccRef(String value) {
        this.paymentAccRef = value;
    }

    /**
     * Gets the value of the accountNumberIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountNumberIndicator() {
        return accountNumberIndicator;
    }

    /**
     * Sets the value of the accountNumberIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountNumberIndicator(String value) {
        this.accountNumberIndicator = value;
    }

    /**
     * Gets the value of the tokenType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenType() {
        return tokenType;
    }

    /**
     * Sets the value of the tokenType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenType(String value) {
        this.tokenType = value;
    }

    /**
     * Gets the value of the panReferenceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPANReferenceID() {
        return panReferenceID;
    }

    /**
     * Sets the value of the panReferenceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPANReferenceID(String value) {
        this.panReferenceID = value;
    }

    /**
     * Gets the value of the tokenReferenceID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenReferenceID() {
        return tokenReferenceID;
    }

    /**
     * Sets the value of the tokenReferenceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenReferenceID(String value) {
        this.tokenReferenceID = value;
    }

    /**
     * Gets the value of the tokenServiceProvider property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    /**
     * Sets the value of the tokenServiceProvider property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenServiceProvider(String value) {
        this.tokenServiceProvider = value;
    }

    /**
     * Gets the value of the tokenStorageType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenStorageType() {
        return tokenStorageType;
    }

    /**
     * Sets the value of the tokenStorageType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenStorageType(String value) {
        this.tokenStorageType = value;
    }

    /**
     * Gets the value of the cryptogramValidationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCryptogramValidationId() {
        return cryptogramValidationId;
    }

    /**
     * Sets the value of the cryptogramValidationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCryptogramValidationId(String value) {
        this.cryptogramValidationId = value;
    }

    /**
     * Gets the value of the accountRegulated property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountRegulated() {
        return accountRegulated;
    }

    /**
     * Sets the value of the accountRegulated property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountRegulated(String value) {
        this.accountRegulated = value;
    }

    /**
     * Gets the value of the tokenOriginNetwork property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenOriginNetwork() {
        return tokenOriginNetwork;
    }

    /**
     * Sets the value of the tokenOriginNetwork property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenOriginNetwork(String value) {
        this.tokenOriginNetwork = value;
    }

    /**
     * Gets the value of the tokenLookupID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenLookupID() {
        return tokenLookupID;
    }

    /**
     * Sets the value of the tokenLookupID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenLookupID(String value) {
        this.tokenLookupID = value;
    }

    /**
     * Gets the value of the activationCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivationCode() {
        return activationCode;
    }

    /**
     * Sets the value of the activationCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivationCode(String value) {
        this.activationCode = value;
    }

    /**
     * Gets the value of the activationCodeExpiryDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivationCodeExpiryDate() {
        return activationCodeExpiryDate;
    }

    /**
     * Sets the value of the activationCodeExpiryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivationCodeExpiryDate(String value) {
        this.activationCodeExpiryDate = value;
    }

    /**
     * Gets the value of the activationMethod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActivationMethod() {
        return activationMethod;
    }

    /**
     * Sets the value of the activationMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActivationMethod(String value) {
        this.activationMethod = value;
    }

    /**
     * Gets the value of the tokenVerificationIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenVerificationIndicator() {
        return tokenVerificationIndicator;
    }

    /**
     * Sets the value of the tokenVerificationIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenVerificationIndicator(String value) {
        this.tokenVerificationIndicator = value;
    }

    /**
     * Gets the value of the quickResponseCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuickResponseCode() {
        return quickResponseCode;
    }

    /**
     * Sets the value of the quickResponseCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuickResponseCode(String value) {
        this.quickResponseCode = value;
    }

    /**
     * Gets the value of the accountStatusResults property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountStatusResults() {
        return accountStatusResults;
    }

    /**
     * Sets the value of the accountStatusResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountStatusResults(String value) {
        this.accountStatusResults = value;
    }

    /**
     * Gets the value of the tokenExpiryResults property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenExpiryResults() {
        return tokenExpiryResults;
    }

    /**
     * Sets the value of the tokenExpiryResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenExpiryResults(String value) {
        this.tokenExpiryResults = value;
    }

    /**
     * Gets the value of the domainRestrictionResult property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDomainRestrictionResult() {
        return domainRestrictionResult;
    }

    /**
     * Sets the value of the domainRestrictionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDomainRestrictionResult(String value) {
        this.domainRestrictionResult = value;
    }

    /**
     * Gets the value of the tokenProvisionDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenProvisionDate() {
        return tokenProvisionDate;
    }

    /**
     * Sets the value of the tokenProvisionDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenProvisionDate(String value) {
        this.tokenProvisionDate = value;
    }

    /**
     * Gets the value of the tokenAssuranceData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenAssuranceData() {
        return tokenAssuranceData;
    }

    /**
     * Sets the value of the tokenAssuranceData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenAssuranceData(String value) {
        this.tokenAssuranceData = value;
    }

    /**
     * Gets the value of the tokenSequenceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenSequenceNumber() {
        return tokenSequenceNumber;
    }

    /**
     * Sets the value of the tokenSequenceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenSequenceNumber(String value) {
        this.tokenSequenceNumber = value;
    }

    /**
     * Gets the value of the productCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Sets the value of the productCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductCode(String value) {
        this.productCode = value;
    }

    /**
     * Gets the value of the tokenScore property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenScore() {
        return tokenScore;
    }

    /**
     * Sets the value of the tokenScore property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenScore(String value) {
        this.tokenScore = value;
    }

    /**
     * Gets the value of the boundDeviceIndex property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBoundDeviceIndex() {
        return boundDeviceIndex;
    }

    /**
     * Sets the value of the boundDeviceIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBoundDeviceIndex(String value) {
        this.boundDeviceIndex = value;
    }

    /**
     * Gets the value of the tokenUserIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenUserIdentifier() {
        return tokenUserIdentifier;
    }

    /**
     * Sets the value of the tokenUserIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenUserIdentifier(String value) {
        this.tokenUserIdentifier = value;
    }

    /**
     * Gets the value of the tokenUserApplicationType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenUserApplicationType() {
        return tokenUserApplicationType;
    }

    /**
     * Sets the value of the tokenUserApplicationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenUserApplicationType(String value) {
        this.tokenUserApplicationType = value;
    }

    /**
     * Gets the value of the tokenAuthenticationFactorA property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenAuthenticationFactorA() {
        return tokenAuthenticationFactorA;
    }

    /**
     * Sets the value of the tokenAuthenticationFactorA property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenAuthenticationFactorA(String value) {
        this.tokenAuthenticationFactorA = value;
    }

    /**
     * Gets the value of the tokenAuthenticationFactorB property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenAuthenticationFactorB() {
        return tokenAuthenticationFactorB;
    }

    /**
     * Sets the value of the tokenAuthenticationFactorB property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenAuthenticationFactorB(String value) {
        this.tokenAuthenticationFactorB = value;
    }

    /**
     * Gets the value of the tokenAuthenticationAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTokenAuthenticationAmount() {
        return tokenAuthenticationAmount;
    }

    /**
     * Sets the value of the tokenAuthenticationAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTokenAuthenticationAmount(String value) {
        this.tokenAuthenticationAmount = value;
    }

    /**
     * Gets the value of the tspValidationResults property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTSPValidationResults() {
        return tspValidationResults;
    }

    /**
     * Sets the value of the tspValidationResults property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTSPValidationResults(String value) {
        this.tspValidationResults = value;
    }

    /**
     * Gets the value of the cumulativeTransactionValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCumulativeTransactionValue() {
        return cumulativeTransactionValue;
    }

    /**
     * Sets the value of the cumulativeTransactionValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCumulativeTransactionValue(String value) {
        this.cumulativeTransactionValue = value;
    }

    /**
     * Gets the value of the counterpartyMaskedPAN property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCounterpartyMaskedPAN() {
        return counterpartyMaskedPAN;
    }

    /**
     * Sets the value of the counterpartyMaskedPAN property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCounterpartyMaskedPAN(String value) {
        this.counterpartyMaskedPAN = value;
    }

    /**
     * Gets the value of the counterpartyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCounterpartyName() {
        return counterpartyName;
    }

    /**
     * Sets the value of the counterpartyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCounterpartyName(String value) {
        this.counterpartyName = value;
    }

    /**
     * Gets the value of the tokenSubTag property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tokenSubTag property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTokenSubTag().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TokenSubTag }
     * 
     * 
     */
    public List<TokenSubTag> getTokenSubTag() {
        // The list is created on first access rather than at construction, so an instance that was
        // never read from and never unmarshalled with TokenSubTag elements holds null here; code
        // inside this class must go through this getter rather than the field to avoid a null
        // list.
        if (tokenSubTag == null) {
            // A mutable ArrayList is needed because callers add entries through the returned
            // reference; an immutable empty list would make getTokenSubTag().add(item) throw.
            tokenSubTag = new ArrayList<TokenSubTag>();
        }
        // The same list instance is returned on every call, so entries added by one caller are
        // seen by every later caller and by marshalling.
        return this.tokenSubTag;
    }

}
