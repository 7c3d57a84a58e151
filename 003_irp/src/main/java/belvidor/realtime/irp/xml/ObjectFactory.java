/*
 * Supplies JAXB with the type and element mappings for this package: two factories that return
 * fresh TokenSubTag and TokenData objects, and one factory per unqualified global element that
 * wraps a String in a JAXBElement. Each element name is built once, at class load, as a private
 * static final QName, and the matching factory reuses that QName so the name written on
 * marshalling matches the one its @XmlElementDecl announces. The class holds no instance state, so
 * its methods may be called in any order and from any instance. JAXB reads the declarations
 * through the @XmlRegistry marker when a JAXBContext is built over this package or class.
 */
package belvidor.realtime.irp.xml;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes every element here unqualified: for example, createPAN("abc")
     * marshals as <PAN>abc</PAN> with no prefix or xmlns, and only an unqualified PAN element
     * binds back on reading.
     */
    private final static QName _PAN_QNAME = new QName("", "PAN");
    /**
     * QName compares on namespace URI and local part, so this name is equal to the one the
     * annotation on createToken builds from namespace "" and name "Token".
     */
    private final static QName _Token_QNAME = new QName("", "Token");
    private final static QName _TokenExpiryDate_QNAME = new QName("", "TokenExpiryDate");
    private final static QName _TokenType_QNAME = new QName("", "TokenType");
    private final static QName _PANExpiryDate_QNAME = new QName("", "PANExpiryDate");
    /**
     * Each constant is final and immutable, so one instance is shared by every JAXBElement its
     * factory creates without risk of one element's name changing another's.
     */
    private final static QName _QuickResponseCode_QNAME = new QName("", "QuickResponseCode");
    private final static QName _TokenProvisionDate_QNAME = new QName("", "TokenProvisionDate");
    private final static QName _TokenAssuranceLevel_QNAME = new QName("", "TokenAssuranceLevel");
    private final static QName _ChipTransactionIndicator_QNAME = new QName("", "ChipTransactionIndicator");
    private final static QName _TokenStorageType_QNAME = new QName("", "TokenStorageType");
    private final static QName _PaymentAccRef_QNAME = new QName("", "PaymentAccRef");
    private final static QName _TokenAuthenticationFactorB_QNAME = new QName("", "TokenAuthenticationFactorB");
    private final static QName _ActivationMethod_QNAME = new QName("", "ActivationMethod");
    /**
     * The local part must match the XML element name exactly, including case;
     * "accountStatusResults" in a document would not bind to this declaration.
     */
    private final static QName _AccountStatusResults_QNAME = new QName("", "AccountStatusResults");
    private final static QName _DomainRestrictionResult_QNAME = new QName("", "DomainRestrictionResult");
    private final static QName _PANReferenceID_QNAME = new QName("", "PANReferenceID");
    private final static QName _TokenAuthenticationAmount_QNAME = new QName("", "TokenAuthenticationAmount");
    private final static QName _TokenLookupID_QNAME = new QName("", "TokenLookupID");
    private final static QName _TokenAssuranceData_QNAME = new QName("", "TokenAssuranceData");
    private final static QName _TokenOriginNetwork_QNAME = new QName("", "TokenOriginNetwork");
    private final static QName _AccountRegulated_QNAME = new QName("", "AccountRegulated");
    private final static QName _TokenRequestorID_QNAME = new QName("", "TokenRequestorID");
    private final static QName _TokenAuthenticationFactorA_QNAME = new QName("", "TokenAuthenticationFactorA");
    private final static QName _TokenExpiryResults_QNAME = new QName("", "TokenExpiryResults");
    private final static QName _TokenUserApplicationType_QNAME = new QName("", "TokenUserApplicationType");
    private final static QName _TokenReferenceID_QNAME = new QName("", "TokenReferenceID");
    /**
     * AccountStatus and AccountStatusResults are separate names and separate constants; JAXB
     * matches on the whole local part, never a prefix.
     */
    private final static QName _AccountStatus_QNAME = new QName("", "AccountStatus");
    private final static QName _CounterpartyMaskedPAN_QNAME = new QName("", "CounterpartyMaskedPAN");
    private final static QName _AccountNumberIndicator_QNAME = new QName("", "AccountNumberIndicator");
    private final static QName _CumulativeTransactionValue_QNAME = new QName("", "CumulativeTransactionValue");
    /**
     * The local part is spelled BussinessFormatCode, and the annotation on
     * createBussinessFormatCode uses the same spelling; the two must be changed together or the
     * factory and its declaration stop naming the same element.
     */
    private final static QName _BussinessFormatCode_QNAME = new QName("", "BussinessFormatCode");
    private final static QName _CorrelationID_QNAME = new QName("", "CorrelationID");
    private final static QName _TokenServiceProvider_QNAME = new QName("", "TokenServiceProvider");
    private final static QName _AccountRange_QNAME = new QName("", "AccountRange");
    private final static QName _BoundDeviceIndex_QNAME = new QName("", "BoundDeviceIndex");
    private final static QName _TokenUserIdentifier_QNAME = new QName("", "TokenUserIdentifier");
    private final static QName _CounterpartyName_QNAME = new QName("", "CounterpartyName");
    private final static QName _TokenPOSDataCode_QNAME = new QName("", "TokenPOSDataCode");
    private final static QName _TokenVerificationIndicator_QNAME = new QName("", "TokenVerificationIndicator");
    private final static QName _TokenScore_QNAME = new QName("", "TokenScore");
    /**
     * Mixed case as written, CryptogramValidationId, distinct from the ID suffix used by
     * CorrelationID and TokenLookupID; each string must keep the exact case the documents use.
     */
    private final static QName _CryptogramValidationId_QNAME = new QName("", "CryptogramValidationId");
    private final static QName _TokenSequenceNumber_QNAME = new QName("", "TokenSequenceNumber");
    private final static QName _LastFourDigits_QNAME = new QName("", "LastFourDigits");
    private final static QName _ActivationCodeExpiryDate_QNAME = new QName("", "ActivationCodeExpiryDate");
    private final static QName _ActivationCode_QNAME = new QName("", "ActivationCode");
    private final static QName _TSPValidationResults_QNAME = new QName("", "TSPValidationResults");
    /**
     * Last of the element names; every constant from PAN down to here is used by exactly one
     * create method below.
     */
    private final static QName _ProductCode_QNAME = new QName("", "ProductCode");

    /**
     * Public no-argument constructor, so JAXB and callers can create the registry reflectively; it
     * sets nothing because every field is static.
     */
    public ObjectFactory() {
    }

    /**
     * Returns a new, unset TokenSubTag on each call; the registry keeps no reference to it, so the
     * caller owns the object.
     */
    public TokenSubTag createTokenSubTag() {
        return new TokenSubTag();
    }

    /**
     * Returns a new, unset TokenData on each call, the same way as createTokenSubTag, for code
     * that builds a document before marshalling.
     */
    public TokenData createTokenData() {
        return new TokenData();
    }

    /**
     * The namespace and name here must equal the _PAN_QNAME parts; JAXB uses this annotation to
     * map an incoming PAN element to a String value.
     */
    @XmlElementDecl(namespace = "", name = "PAN")
    public JAXBElement<String> createPAN(String value) {
        // Arguments are element name, declared value type, scope and value; a null scope makes the
        // element global rather than local to one class, and a null value makes isNil() on the
        // result report true.
        return new JAXBElement<String>(_PAN_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "Token")
    public JAXBElement<String> createToken(String value) {
        // Wraps the string as-is: no trimming, length check or format check happens here, so an
        // empty string yields an empty Token element.
        return new JAXBElement<String>(_Token_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenExpiryDate")
    public JAXBElement<String> createTokenExpiryDate(String value) {
        // The expiry date travels as a plain String, so whatever text is passed is written
        // unchanged; no date parsing or validation takes place in this factory.
        return new JAXBElement<String>(_TokenExpiryDate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenType")
    public JAXBElement<String> createTokenType(String value) {
        return new JAXBElement<String>(_TokenType_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "PANExpiryDate")
    public JAXBElement<String> createPANExpiryDate(String value) {
        return new JAXBElement<String>(_PANExpiryDate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "QuickResponseCode")
    public JAXBElement<String> createQuickResponseCode(String value) {
        // A new JAXBElement is created per call, so two calls with the same value give two
        // distinct objects that share only the QName constant.
        return new JAXBElement<String>(_QuickResponseCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenProvisionDate")
    public JAXBElement<String> createTokenProvisionDate(String value) {
        return new JAXBElement<String>(_TokenProvisionDate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenAssuranceLevel")
    public JAXBElement<String> createTokenAssuranceLevel(String value) {
        return new JAXBElement<String>(_TokenAssuranceLevel_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ChipTransactionIndicator")
    public JAXBElement<String> createChipTransactionIndicator(String value) {
        // ChipTransactionIndicator is carried as text like every other element here; the registry
        // imposes no allowed set of indicator values.
        return new JAXBElement<String>(_ChipTransactionIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenStorageType")
    public JAXBElement<String> createTokenStorageType(String value) {
        return new JAXBElement<String>(_TokenStorageType_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "PaymentAccRef")
    public JAXBElement<String> createPaymentAccRef(String value) {
        return new JAXBElement<String>(_PaymentAccRef_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenAuthenticationFactorB")
    public JAXBElement<String> createTokenAuthenticationFactorB(String value) {
        return new JAXBElement<String>(_TokenAuthenticationFactorB_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ActivationMethod")
    public JAXBElement<String> createActivationMethod(String value) {
        return new JAXBElement<String>(_ActivationMethod_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AccountStatusResults")
    public JAXBElement<String> createAccountStatusResults(String value) {
        // The declared type is String.class, so on reading, the element's text content becomes the
        // String value without conversion.
        return new JAXBElement<String>(_AccountStatusResults_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DomainRestrictionResult")
    public JAXBElement<String> createDomainRestrictionResult(String value) {
        return new JAXBElement<String>(_DomainRestrictionResult_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "PANReferenceID")
    public JAXBElement<String> createPANReferenceID(String value) {
        return new JAXBElement<String>(_PANReferenceID_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenAuthenticationAmount")
    public JAXBElement<String> createTokenAuthenticationAmount(String value) {
        // Even the amount is held as a String; any numeric meaning, such as decimal places, is
        // left to the code that reads the value.
        return new JAXBElement<String>(_TokenAuthenticationAmount_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenLookupID")
    public JAXBElement<String> createTokenLookupID(String value) {
        return new JAXBElement<String>(_TokenLookupID_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenAssuranceData")
    public JAXBElement<String> createTokenAssuranceData(String value) {
        return new JAXBElement<String>(_TokenAssuranceData_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenOriginNetwork")
    public JAXBElement<String> createTokenOriginNetwork(String value) {
        return new JAXBElement<String>(_TokenOriginNetwork_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AccountRegulated")
    public JAXBElement<String> createAccountRegulated(String value) {
        // AccountRegulated is a String, not a Boolean, so the exact text in the document is kept
        // rather than mapped to true or false.
        return new JAXBElement<String>(_AccountRegulated_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenRequestorID")
    public JAXBElement<String> createTokenRequestorID(String value) {
        return new JAXBElement<String>(_TokenRequestorID_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenAuthenticationFactorA")
    public JAXBElement<String> createTokenAuthenticationFactorA(String value) {
        return new JAXBElement<String>(_TokenAuthenticationFactorA_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenExpiryResults")
    public JAXBElement<String> createTokenExpiryResults(String value) {
        return new JAXBElement<String>(_TokenExpiryResults_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenUserApplicationType")
    public JAXBElement<String> createTokenUserApplicationType(String value) {
        return new JAXBElement<String>(_TokenUserApplicationType_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenReferenceID")
    public JAXBElement<String> createTokenReferenceID(String value) {
        // Uses _TokenReferenceID_QNAME, which differs from _PANReferenceID_QNAME only in its local
        // part; a swapped constant would silently write the wrong element name.
        return new JAXBElement<String>(_TokenReferenceID_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AccountStatus")
    public JAXBElement<String> createAccountStatus(String value) {
        return new JAXBElement<String>(_AccountStatus_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CounterpartyMaskedPAN")
    public JAXBElement<String> createCounterpartyMaskedPAN(String value) {
        return new JAXBElement<String>(_CounterpartyMaskedPAN_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AccountNumberIndicator")
    public JAXBElement<String> createAccountNumberIndicator(String value) {
        return new JAXBElement<String>(_AccountNumberIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CumulativeTransactionValue")
    public JAXBElement<String> createCumulativeTransactionValue(String value) {
        // Cumulative values pass through as text, so very long digit strings cannot overflow here;
        // any numeric limit applies only where the string is parsed.
        return new JAXBElement<String>(_CumulativeTransactionValue_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "BussinessFormatCode")
    public JAXBElement<String> createBussinessFormatCode(String value) {
        // Reuses the constant with the BussinessFormatCode spelling, so the element written
        // matches the annotation above it.
        return new JAXBElement<String>(_BussinessFormatCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CorrelationID")
    public JAXBElement<String> createCorrelationID(String value) {
        return new JAXBElement<String>(_CorrelationID_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenServiceProvider")
    public JAXBElement<String> createTokenServiceProvider(String value) {
        return new JAXBElement<String>(_TokenServiceProvider_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AccountRange")
    public JAXBElement<String> createAccountRange(String value) {
        return new JAXBElement<String>(_AccountRange_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "BoundDeviceIndex")
    public JAXBElement<String> createBoundDeviceIndex(String value) {
        // BoundDeviceIndex is a String as well; no index range or numeric check is applied by the
        // registry.
        return new JAXBElement<String>(_BoundDeviceIndex_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenUserIdentifier")
    public JAXBElement<String> createTokenUserIdentifier(String value) {
        return new JAXBElement<String>(_TokenUserIdentifier_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CounterpartyName")
    public JAXBElement<String> createCounterpartyName(String value) {
        return new JAXBElement<String>(_CounterpartyName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenPOSDataCode")
    public JAXBElement<String> createTokenPOSDataCode(String value) {
        return new JAXBElement<String>(_TokenPOSDataCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenVerificationIndicator")
    public JAXBElement<String> createTokenVerificationIndicator(String value) {
        // Every wrapper follows one pattern: fixed QName, String.class, null scope and the
        // caller's value, so adding an element means a new constant plus one annotated method
        // using it.
        return new JAXBElement<String>(_TokenVerificationIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenScore")
    public JAXBElement<String> createTokenScore(String value) {
        return new JAXBElement<String>(_TokenScore_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CryptogramValidationId")
    public JAXBElement<String> createCryptogramValidationId(String value) {
        // The annotation name must match _CryptogramValidationId_QNAME exactly, including the
        // lower-case d at the end.
        return new JAXBElement<String>(_CryptogramValidationId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TokenSequenceNumber")
    public JAXBElement<String> createTokenSequenceNumber(String value) {
        return new JAXBElement<String>(_TokenSequenceNumber_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "LastFourDigits")
    public JAXBElement<String> createLastFourDigits(String value) {
        // LastFourDigits is not limited to four characters here; the value is stored whatever its
        // length.
        return new JAXBElement<String>(_LastFourDigits_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ActivationCodeExpiryDate")
    public JAXBElement<String> createActivationCodeExpiryDate(String value) {
        return new JAXBElement<String>(_ActivationCodeExpiryDate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ActivationCode")
    public JAXBElement<String> createActivationCode(String value) {
        // The activation code is placed in the element unchanged; nothing in this factory masks or
        // alters it before marshalling.
        return new JAXBElement<String>(_ActivationCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TSPValidationResults")
    public JAXBElement<String> createTSPValidationResults(String value) {
        return new JAXBElement<String>(_TSPValidationResults_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ProductCode")
    public JAXBElement<String> createProductCode(String value) {
        // Last element factory; like the others it returns a JAXBElement whose isNil() reports
        // true when value is null, and it never returns null itself.
        return new JAXBElement<String>(_ProductCode_QNAME, String.class, null, value);
    }

}
