/*
 * Maps one TokenData XML element to a Java object through JAXB. Each simple child element is held
 * as a String, and the repeated TokenSubTag children are held as a list. Because access is by
 * field, JAXB reads and writes the protected fields directly when marshalling and unmarshalling.
 * The getters and setters serve only Java code that builds or inspects an instance. An
 * unmarshaller fills the fields from the element's children, callers read or change them, and a
 * marshaller writes them back in propOrder order. The only method with logic is the sub-tag
 * getter, which creates its list on first access.
 */
package belvidor.realtime.irp.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
    "paymentApplicationID",
    "tokenizationRecommendation",
    "tokenizationRecommendationVersion",
    "tokenizationReasonCode",
    "consumerIdentifier",
    "issuerProductConfigID",
    "finalTokenizationDecision",
    "finalTokenizationDecisionIndicator",
    "tAndCIdentifier",
    "tAndCDateAndTime",
    "numberOfActivationAttempts",
    "tokenizationEventIndicator",
    "tokenizationEventReasonCode",
    "eventRequestor",
    "counterpartyAccountNumber",
    "counterpartyDateofBirth",
    "counterpartyPlaceofBirth",
    "counterpartyAddress",
    "counterpartyCity",
    "counterpartyStateCode",
    "counterpartyPostalCode",
    "parUpdateIndicator",
    "originalTokenType",
    "paymentCredentialMerchantRelInd",
    "browserAutoFillIndicator",
    "tokenFormat",
    "coFToken",
    "coFTokenExpiryDate",
    "coFTokenFormat",
    "tokenUpdateChannel",
    "firstUseIndicator",
    "tokenSubTag"
})
@XmlRootElement(name = "TokenData")
public class TokenData {

    // Each String field maps one optional child element. An element absent from the input leaves
    // its field null, and a null field is left out of the output rather than written as an empty
    // element. Values stay raw text, so nothing is trimmed, length-checked or format-checked on
    // the way in or out.
    @XmlElement(name = "LastFourDigits")
    protected String lastFourDigits;
    // Kept as free text, so any status value in the input survives unchanged. Checking it needs
    // String comparison, since there is no enum or fixed set of allowed values.
    @XmlElement(name = "AccountStatus")
    protected String accountStatus;
    // Token and CoFToken are separate elements with separate fields, so setting one never changes
    // the other.
    @XmlElement(name = "Token")
    protected String token;
    @XmlElement(name = "TokenAssuranceLevel")
    protected String tokenAssuranceLevel;
    // Only the element named TokenRequestorID binds here. Letter case in element names must match
    // exactly for a value to reach this field.
    @XmlElement(name = "TokenRequestorID")
    protected String tokenRequestorID;
    // Dates such as this one, PANExpiryDate and TokenProvisionDate stay as strings, with no date
    // conversion. An input of any layout is stored and written back character for character.
    @XmlElement(name = "TokenExpiryDate")
    protected String tokenExpiryDate;
    @XmlElement(name = "TokenPOSDataCode")
    protected String tokenPOSDataCode;
    @XmlElement(name = "ChipTransactionIndicator")
    protected String chipTransactionIndicator;
    @XmlElement(name = "AccountRange")
    protected String accountRange;
    // The doubled s appears in both the field and the element name BussinessFormatCode. XML
    // spelled with one s would not fill this field.
    @XmlElement(name = "BussinessFormatCode")
    protected String bussinessFormatCode;
    // The field is lowercase pan, but the element is PAN and the accessors are getPAN and setPAN.
    // propOrder must use the field spelling.
    @XmlElement(name = "PAN")
    protected String pan;
    // PANExpiryDate, TokenExpiryDate and CoFTokenExpiryDate each have their own element, and
    // nothing here copies one into another.
    @XmlElement(name = "PANExpiryDate")
    protected String panExpiryDate;
    // Held exactly as received. Nothing in this class generates, checks or compares it.
    @XmlElement(name = "CorrelationID")
    protected String correlationID;
    @XmlElement(name = "PaymentAccRef")
    protected String paymentAccRef;
    @XmlElement(name = "AccountNumberIndicator")
    protected String accountNumberIndicator;
    // OriginalTokenType further down is a separate element. Changing this value does not record
    // the earlier one there, so callers that need both must set both.
    @XmlElement(name = "TokenType")
    protected String tokenType;
    // Bound to PANReferenceID. PARUpdateIndicator later on is a different element with its own
    // field.
    @XmlElement(name = "PANReferenceID")
    protected String panReferenceID;
    @XmlElement(name = "TokenReferenceID")
    protected String tokenReferenceID;
    @XmlElement(name = "TokenServiceProvider")
    protected String tokenServiceProvider;
    @XmlElement(name = "TokenStorageType")
    protected String tokenStorageType;
    // This name ends in Id where most neighbours end in ID, in the field, the element and the
    // accessors alike. XML must use this exact case to bind.
    @XmlElement(name = "CryptogramValidationId")
    protected String cryptogramValidationId;
    @XmlElement(name = "AccountRegulated")
    protected String accountRegulated;
    @XmlElement(name = "TokenOriginNetwork")
    protected String tokenOriginNetwork;
    @XmlElement(name = "TokenLookupID")
    protected String tokenLookupID;
    // ActivationCode, ActivationCodeExpiryDate and ActivationMethod are three independent strings.
    // Nothing ties their values together or checks one against another.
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
    // Although named a score, the value is a String. Ordering or arithmetic requires the caller to
    // parse it and deal with text that is not a number.
    @XmlElement(name = "TokenScore")
    protected String tokenScore;
    // Also kept as text, so "01" and "1" remain distinct values after a round trip through
    // unmarshal and marshal.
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
    // Amounts such as this one and CumulativeTransactionValue keep their exact text. "100.50" is
    // marshalled back as "100.50", with no rounding, scaling or currency handling.
    @XmlElement(name = "TokenAuthenticationAmount")
    protected String tokenAuthenticationAmount;
    // The field is tspValidationResults, while the element and accessors use TSP in capitals. Only
    // the field spelling matters to propOrder.
    @XmlElement(name = "TSPValidationResults")
    protected String tspValidationResults;
    @XmlElement(name = "CumulativeTransactionValue")
    protected String cumulativeTransactionValue;
    // Whatever text arrives is stored and written back as is. The class applies no masking or
    // formatting of its own.
    @XmlElement(name = "CounterpartyMaskedPAN")
    protected String counterpartyMaskedPAN;
    @XmlElement(name = "CounterpartyName")
    protected String counterpartyName;
    @XmlElement(name = "PaymentApplicationID")
    protected String paymentApplicationID;
    @XmlElement(name = "TokenizationRecommendation")
    protected String tokenizationRecommendation;
    @XmlElement(name = "TokenizationRecommendationVersion")
    protected String tokenizationRecommendationVersion;
    @XmlElement(name = "TokenizationReasonCode")
    protected String tokenizationReasonCode;
    @XmlElement(name = "ConsumerIdentifier")
    protected String consumerIdentifier;
    @XmlElement(name = "IssuerProductConfigID")
    protected String issuerProductConfigID;
    @XmlElement(name = "FinalTokenizationDecision")
    protected String finalTokenizationDecision;
    @XmlElement(name = "FinalTokenizationDecisionIndicator")
    protected String finalTokenizationDecisionIndicator;
    // The element names TAndC_Identifier and TAndC_DateAndTime contain an underscore that the
    // field names drop. The link between them rests entirely on these name attributes.
    @XmlElement(name = "TAndC_Identifier")
    protected String tAndCIdentifier;
    @XmlElement(name = "TAndC_DateAndTime")
    protected String tAndCDateAndTime;
    // A count stored as text: an input of "3" stays "3". Incrementing it means parsing, adding and
    // setting a new string.
    @XmlElement(name = "NumberOfActivationAttempts")
    protected String numberOfActivationAttempts;
    @XmlElement(name = "TokenizationEventIndicator")
    protected String tokenizationEventIndicator;
    @XmlElement(name = "TokenizationEventReasonCode")
    protected String tokenizationEventReasonCode;
    @XmlElement(name = "EventRequestor")
    protected String eventRequestor;
    // The counterparty fields from here through CounterpartyPostalCode are independent strings.
    // None is required, and any subset may be present or absent.
    @XmlElement(name = "CounterpartyAccountNumber")
    protected String counterpartyAccountNumber;
    // Dateof and Placeof use a lowercase o in both the field and element names. Input XML must
    // match that spelling to bind.
    @XmlElement(name = "CounterpartyDateofBirth")
    protected String counterpartyDateofBirth;
    @XmlElement(name = "CounterpartyPlaceofBirth")
    protected String counterpartyPlaceofBirth;
    @XmlElement(name = "CounterpartyAddress")
    protected String counterpartyAddress;
    @XmlElement(name = "CounterpartyCity")
    protected String counterpartyCity;
    @XmlElement(name = "CounterpartyStateCode")
    protected String counterpartyStateCode;
    @XmlElement(name = "CounterpartyPostalCode")
    protected String counterpartyPostalCode;
    @XmlElement(name = "PARUpdateIndicator")
    protected String parUpdateIndicator;
    // Independent of TokenType. No code here fills it automatically when the token type changes.
    @XmlElement(name = "OriginalTokenType")
    protected String originalTokenType;
    @XmlElement(name = "PaymentCredentialMerchantRelInd")
    protected String paymentCredentialMerchantRelInd;
    @XmlElement(name = "BrowserAutoFillIndicator")
    protected String browserAutoFillIndicator;
    @XmlElement(name = "TokenFormat")
    protected String tokenFormat;
    // CoFToken, CoFTokenExpiryDate and CoFTokenFormat mirror Token, TokenExpiryDate and
    // TokenFormat but are stored separately.
    @XmlElement(name = "CoFToken")
    protected String coFToken;
    @XmlElement(name = "CoFTokenExpiryDate")
    protected String coFTokenExpiryDate;
    @XmlElement(name = "CoFTokenFormat")
    protected String coFTokenFormat;
    @XmlElement(name = "TokenUpdateChannel")
    protected String tokenUpdateChannel;
    // This is the last String element in propOrder, so on output it comes just before any
    // TokenSubTag elements.
    @XmlElement(name = "FirstUseIndicator")
    protected String firstUseIndicator;
    // Holds zero or more TokenSubTag children in document order, and JAXB writes to this field
    // directly when unmarshalling. required=true marks the element as mandatory in a schema
    // generated from this class. The field can still be null until the getter first runs or
    // unmarshalling supplies entries.
    @XmlElement(name = "TokenSubTag", required = true)
    protected List<TokenSubTag> tokenSubTag;

    // Returns the stored text, or null when the element was absent. No default value is
    // substituted.
    public String getLastFourDigits() {
        return lastFourDigits;
    }

    // Accepts null, which clears the value so the element is omitted when marshalled. There is no
    // length check, so a value of three or five characters is stored as given.
    public void setLastFourDigits(String value) {
        this.lastFourDigits = value;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String value) {
        this.accountStatus = value;
    }

    // Returns the same String reference that was set or unmarshalled.
    public String getToken() {
        return token;
    }

    // Only the Token element is affected; the CoF token fields keep their own values.
    public void setToken(String value) {
        this.token = value;
    }

    public String getTokenAssuranceLevel() {
        return tokenAssuranceLevel;
    }

    public void setTokenAssuranceLevel(String value) {
        this.tokenAssuranceLevel = value;
    }

    // Returns null if the input had no TokenRequestorID element.
    public String getTokenRequestorID() {
        return tokenRequestorID;
    }

    public void setTokenRequestorID(String value) {
        this.tokenRequestorID = value;
    }

    public String getTokenExpiryDate() {
        return tokenExpiryDate;
    }

    // Stores any text, including an empty string. An empty string is marshalled as an empty
    // element, unlike null, which omits it.
    public void setTokenExpiryDate(String value) {
        this.tokenExpiryDate = value;
    }

    public String getTokenPOSDataCode() {
        return tokenPOSDataCode;
    }

    public void setTokenPOSDataCode(String value) {
        this.tokenPOSDataCode = value;
    }

    public String getChipTransactionIndicator() {
        return chipTransactionIndicator;
    }

    public void setChipTransactionIndicator(String value) {
        this.chipTransactionIndicator = value;
    }

    public String getAccountRange() {
        return accountRange;
    }

    public void setAccountRange(String value) {
        this.accountRange = value;
    }

    public String getBussinessFormatCode() {
        return bussinessFormatCode;
    }

    public void setBussinessFormatCode(String value) {
        this.bussinessFormatCode = value;
    }

    // Named in capitals to match the element, though JAXB itself does not use this method.
    public String getPAN() {
        return pan;
    }

    // Overwrites the pan field only. LastFourDigits and CounterpartyMaskedPAN are not derived from
    // it and are not updated.
    public void setPAN(String value) {
        this.pan = value;
    }

    public String getPANExpiryDate() {
        return panExpiryDate;
    }

    public void setPANExpiryDate(String value) {
        this.panExpiryDate = value;
    }

    public String getCorrelationID() {
        return correlationID;
    }

    public void setCorrelationID(String value) {
        this.correlationID = value;
    }

    public String getPaymentAccRef() {
        return paymentAccRef;
    }

    public void setPaymentAccRef(String value) {
        this.paymentAccRef = value;
    }

    public String getAccountNumberIndicator() {
        return accountNumberIndicator;
    }

    public void setAccountNumberIndicator(String value) {
        this.accountNumberIndicator = value;
    }

    // Returns null when the input had no TokenType element, so callers comparing it should guard
    // against null.
    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String value) {
        this.tokenType = value;
    }

    public String getPANReferenceID() {
        return panReferenceID;
    }

    public void setPANReferenceID(String value) {
        this.panReferenceID = value;
    }

    public String getTokenReferenceID() {
        return tokenReferenceID;
    }

    public void setTokenReferenceID(String value) {
        this.tokenReferenceID = value;
    }

    public String getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public void setTokenServiceProvider(String value) {
        this.tokenServiceProvider = value;
    }

    public String getTokenStorageType() {
        return tokenStorageType;
    }

    public void setTokenStorageType(String value) {
        this.tokenStorageType = value;
    }

    public String getCryptogramValidationId() {
        return cryptogramValidationId;
    }

    // The accessor keeps the Id spelling of its field.
    public void setCryptogramValidationId(String value) {
        this.cryptogramValidationId = value;
    }

    public String getAccountRegulated() {
        return accountRegulated;
    }

    public void setAccountRegulated(String value) {
        this.accountRegulated = value;
    }

    public String getTokenOriginNetwork() {
        return tokenOriginNetwork;
    }

    public void setTokenOriginNetwork(String value) {
        this.tokenOriginNetwork = value;
    }

    public String getTokenLookupID() {
        return tokenLookupID;
    }

    public void setTokenLookupID(String value) {
        this.tokenLookupID = value;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String value) {
        this.activationCode = value;
    }

    public String getActivationCodeExpiryDate() {
        return activationCodeExpiryDate;
    }

    public void setActivationCodeExpiryDate(String value) {
        this.activationCodeExpiryDate = value;
    }

    public String getActivationMethod() {
        return activationMethod;
    }

    public void setActivationMethod(String value) {
        this.activationMethod = value;
    }

    public String getTokenVerificationIndicator() {
        return tokenVerificationIndicator;
    }

    public void setTokenVerificationIndicator(String value) {
        this.tokenVerificationIndicator = value;
    }

    public String getQuickResponseCode() {
        return quickResponseCode;
    }

    public void setQuickResponseCode(String value) {
        this.quickResponseCode = value;
    }

    public String getAccountStatusResults() {
        return accountStatusResults;
    }

    public void setAccountStatusResults(String value) {
        this.accountStatusResults = value;
    }

    public String getTokenExpiryResults() {
        return tokenExpiryResults;
    }

    public void setTokenExpiryResults(String value) {
        this.tokenExpiryResults = value;
    }

    public String getDomainRestrictionResult() {
        return domainRestrictionResult;
    }

    public void setDomainRestrictionResult(String value) {
        this.domainRestrictionResult = value;
    }

    public String getTokenProvisionDate() {
        return tokenProvisionDate;
    }

    public void setTokenProvisionDate(String value) {
        this.tokenProvisionDate = value;
    }

    public String getTokenAssuranceData() {
        return tokenAssuranceData;
    }

    public void setTokenAssuranceData(String value) {
        this.tokenAssuranceData = value;
    }

    public String getTokenSequenceNumber() {
        return tokenSequenceNumber;
    }

    public void setTokenSequenceNumber(String value) {
        this.tokenSequenceNumber = value;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String value) {
        this.productCode = value;
    }

    // Returns the score text unparsed. For example, "85" comes back as the string "85", not a
    // number.
    public String getTokenScore() {
        return tokenScore;
    }

    public void setTokenScore(String value) {
        this.tokenScore = value;
    }

    public String getBoundDeviceIndex() {
        return boundDeviceIndex;
    }

    // Stores the index as given; leading zeros are preserved.
    public void setBoundDeviceIndex(String value) {
        this.boundDeviceIndex = value;
    }

    public String getTokenUserIdentifier() {
        return tokenUserIdentifier;
    }

    public void setTokenUserIdentifier(String value) {
        this.tokenUserIdentifier = value;
    }

    public String getTokenUserApplicationType() {
        return tokenUserApplicationType;
    }

    public void setTokenUserApplicationType(String value) {
        this.tokenUserApplicationType = value;
    }

    public String getTokenAuthenticationFactorA() {
        return tokenAuthenticationFactorA;
    }

    public void setTokenAuthenticationFactorA(String value) {
        this.tokenAuthenticationFactorA = value;
    }

    public String getTokenAuthenticationFactorB() {
        return tokenAuthenticationFactorB;
    }

    public void setTokenAuthenticationFactorB(String value) {
        this.tokenAuthenticationFactorB = value;
    }

    public String getTokenAuthenticationAmount() {
        return tokenAuthenticationAmount;
    }

    // No parsing happens, so an empty or non-numeric amount is accepted and written back
    // unchanged.
    public void setTokenAuthenticationAmount(String value) {
        this.tokenAuthenticationAmount = value;
    }

    public String getTSPValidationResults() {
        return tspValidationResults;
    }

    // Sets the field tspValidationResults despite the capitalised accessor name.
    public void setTSPValidationResults(String value) {
        this.tspValidationResults = value;
    }

    public String getCumulativeTransactionValue() {
        return cumulativeTransactionValue;
    }

    public void setCumulativeTransactionValue(String value) {
        this.cumulativeTransactionValue = value;
    }

    public String getCounterpartyMaskedPAN() {
        return counterpartyMaskedPAN;
    }

    public void setCounterpartyMaskedPAN(String value) {
        this.counterpartyMaskedPAN = value;
    }

    public String getCounterpartyName() {
        return counterpartyName;
    }

    public void setCounterpartyName(String value) {
        this.counterpartyName = value;
    }

    public String getPaymentApplicationID() {
        return paymentApplicationID;
    }

    public void setPaymentApplicationID(String value) {
        this.paymentApplicationID = value;
    }

    public String getTokenizationRecommendation() {
        return tokenizationRecommendation;
    }

    public void setTokenizationRecommendation(String value) {
        this.tokenizationRecommendation = value;
    }

    public String getTokenizationRecommendationVersion() {
        return tokenizationRecommendationVersion;
    }

    public void setTokenizationRecommendationVersion(String value) {
        this.tokenizationRecommendationVersion = value;
    }

    public String getTokenizationReasonCode() {
        return tokenizationReasonCode;
    }

    public void setTokenizationReasonCode(String value) {
        this.tokenizationReasonCode = value;
    }

    public String getConsumerIdentifier() {
        return consumerIdentifier;
    }

    public void setConsumerIdentifier(String value) {
        this.consumerIdentifier = value;
    }

    public String getIssuerProductConfigID() {
        return issuerProductConfigID;
    }

    public void setIssuerProductConfigID(String value) {
        this.issuerProductConfigID = value;
    }

    public String getFinalTokenizationDecision() {
        return finalTokenizationDecision;
    }

    public void setFinalTokenizationDecision(String value) {
        this.finalTokenizationDecision = value;
    }

    public String getFinalTokenizationDecisionIndicator() {
        return finalTokenizationDecisionIndicator;
    }

    public void setFinalTokenizationDecisionIndicator(String value) {
        this.finalTokenizationDecisionIndicator = value;
    }

    public String getTAndCIdentifier() {
        return tAndCIdentifier;
    }

    // Writes to the field that marshals as TAndC_Identifier.
    public void setTAndCIdentifier(String value) {
        this.tAndCIdentifier = value;
    }

    public String getTAndCDateAndTime() {
        return tAndCDateAndTime;
    }

    public void setTAndCDateAndTime(String value) {
        this.tAndCDateAndTime = value;
    }

    public String getNumberOfActivationAttempts() {
        return numberOfActivationAttempts;
    }

    // Callers pass the full new text. For example, moving from "2" to "3" means reading "2",
    // converting, adding one and passing "3".
    public void setNumberOfActivationAttempts(String value) {
        this.numberOfActivationAttempts = value;
    }

    public String getTokenizationEventIndicator() {
        return tokenizationEventIndicator;
    }

    public void setTokenizationEventIndicator(String value) {
        this.tokenizationEventIndicator = value;
    }

    public String getTokenizationEventReasonCode() {
        return tokenizationEventReasonCode;
    }

    public void setTokenizationEventReasonCode(String value) {
        this.tokenizationEventReasonCode = value;
    }

    public String getEventRequestor() {
        return eventRequestor;
    }

    public void setEventRequestor(String value) {
        this.eventRequestor = value;
    }

    public String getCounterpartyAccountNumber() {
        return counterpartyAccountNumber;
    }

    public void setCounterpartyAccountNumber(String value) {
        this.counterpartyAccountNumber = value;
    }

    public String getCounterpartyDateofBirth() {
        return counterpartyDateofBirth;
    }

    public void setCounterpartyDateofBirth(String value) {
        this.counterpartyDateofBirth = value;
    }

    public String getCounterpartyPlaceofBirth() {
        return counterpartyPlaceofBirth;
    }

    public void setCounterpartyPlaceofBirth(String value) {
        this.counterpartyPlaceofBirth = value;
    }

    public String getCounterpartyAddress() {
        return counterpartyAddress;
    }

    // Sets only the address line. City, state code and postal code need their own setters.
    public void setCounterpartyAddress(String value) {
        this.counterpartyAddress = value;
    }

    public String getCounterpartyCity() {
        return counterpartyCity;
    }

    public void setCounterpartyCity(String value) {
        this.counterpartyCity = value;
    }

    public String getCounterpartyStateCode() {
        return counterpartyStateCode;
    }

    public void setCounterpartyStateCode(String value) {
        this.counterpartyStateCode = value;
    }

    public String getCounterpartyPostalCode() {
        return counterpartyPostalCode;
    }

    public void setCounterpartyPostalCode(String value) {
        this.counterpartyPostalCode = value;
    }

    public String getPARUpdateIndicator() {
        return parUpdateIndicator;
    }

    // Writes the PARUpdateIndicator element, which is unrelated to PANReferenceID.
    public void setPARUpdateIndicator(String value) {
        this.parUpdateIndicator = value;
    }

    public String getOriginalTokenType() {
        return originalTokenType;
    }

    public void setOriginalTokenType(String value) {
        this.originalTokenType = value;
    }

    public String getPaymentCredentialMerchantRelInd() {
        return paymentCredentialMerchantRelInd;
    }

    public void setPaymentCredentialMerchantRelInd(String value) {
        this.paymentCredentialMerchantRelInd = value;
    }

    public String getBrowserAutoFillIndicator() {
        return browserAutoFillIndicator;
    }

    public void setBrowserAutoFillIndicator(String value) {
        this.browserAutoFillIndicator = value;
    }

    public String getTokenFormat() {
        return tokenFormat;
    }

    public void setTokenFormat(String value) {
        this.tokenFormat = value;
    }

    public String getCoFToken() {
        return coFToken;
    }

    // Leaves Token, TokenExpiryDate and TokenFormat untouched.
    public void setCoFToken(String value) {
        this.coFToken = value;
    }

    public String getCoFTokenExpiryDate() {
        return coFTokenExpiryDate;
    }

    public void setCoFTokenExpiryDate(String value) {
        this.coFTokenExpiryDate = value;
    }

    public String getCoFTokenFormat() {
        return coFTokenFormat;
    }

    public void setCoFTokenFormat(String value) {
        this.coFTokenFormat = value;
    }

    public String getTokenUpdateChannel() {
        return tokenUpdateChannel;
    }

    public void setTokenUpdateChannel(String value) {
        this.tokenUpdateChannel = value;
    }

    public String getFirstUseIndicator() {
        return firstUseIndicator;
    }

    // Accepts any text or null, like every other setter in this class.
    public void setFirstUseIndicator(String value) {
        this.firstUseIndicator = value;
    }

    // There is no setter for the sub-tag list. Callers add, remove or clear entries through the
    // list this method returns. An empty list marshals as no TokenSubTag elements at all.
    // Subclasses reading the protected field directly must handle null themselves.
    public List<TokenSubTag> getTokenSubTag() {
        // Creating the list only when the field is null keeps any list already supplied during
        // unmarshalling. Each later call returns that same list.
        if (tokenSubTag == null) {
            tokenSubTag = new ArrayList<TokenSubTag>();
        }
        // Returns the field itself, not a copy, so changes made through it are exactly what a
        // later marshal writes out.
        return this.tokenSubTag;
    }
}
