/*
 * Acts as the JAXB registry for the ClearingResponseData package: it creates empty
 * ClearingResponseData objects and declares each of that class's ten child elements as a global
 * element holding a string. Each create method wraps a value in a JAXBElement under a shared,
 * precomputed QName, so a single field can be marshalled or unmarshalled on its own, outside the
 * ClearingResponseData root. JAXB reads the @XmlElementDecl annotations when a context is built
 * from this class or its package.
 */
package belvidor.realtime.irp.xml.clearingresponsedata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private static final QName _AppliedAuthorizationCharacteristicsIndicator_QNAME       = new QName("",
            "AppliedAuthorizationCharacteristicsIndicator");
    private static final QName _AppliedProductPlatformCode_QNAME                          = new QName("",
            "AppliedProductPlatformCode");
    private static final QName _AmountCashback_QNAME                                      = new QName("",
            "AmountCashback");
    private static final QName _AppliedMarketSpecificDataIdentifier_QNAME                 = new QName("",
            "AppliedMarketSpecificDataIdentifier");
    private static final QName _AppliedECommercePaymentIndicator_QNAME                    = new QName("",
            "AppliedECommercePaymentIndicator");
    private static final QName _CurrencyCodeTransaction_QNAME                             = new QName("",
            "CurrencyCodeTransaction");
    private static final QName _PANEntryMode_QNAME                                        = new QName("",
            "PANEntryMode");
    private static final QName _AppliedMerchantCategoryCodes_QNAME                        = new QName("",
            "AppliedMerchantCategoryCodes");
    private static final QName _AccountFundingSource_QNAME                                = new QName("",
            "AccountFundingSource");
    private static final QName _CardholderIDMethod_QNAME                                  = new QName("",
            "CardholderIDMethod");

    /**
     * JAXB may create the registry by reflection, so it keeps a public no-argument constructor.
     */
    public ObjectFactory() {
    }

    public ClearingResponseData createClearingResponseData() {
        return new ClearingResponseData();
    }

    /**
     * Declares AppliedAuthorizationCharacteristicsIndicator as a global element. The null scope
     * passed to JAXBElement marks it as global rather than local to a type, and String.class fixes
     * the declared type used when marshalling.
     */
    @XmlElementDecl(namespace = "", name = "AppliedAuthorizationCharacteristicsIndicator")
    public JAXBElement<String> createAppliedAuthorizationCharacteristicsIndicator(String value) {
        return new JAXBElement<String>(_AppliedAuthorizationCharacteristicsIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AppliedProductPlatformCode")
    public JAXBElement<String> createAppliedProductPlatformCode(String value) {
        return new JAXBElement<String>(_AppliedProductPlatformCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountCashback")
    public JAXBElement<String> createAmountCashback(String value) {
        // For example, createAmountCashback("5.00") yields an element named AmountCashback whose
        // getValue() returns "5.00"; passing null gives an element whose isNil() is true.
        return new JAXBElement<String>(_AmountCashback_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AppliedMarketSpecificDataIdentifier")
    public JAXBElement<String> createAppliedMarketSpecificDataIdentifier(String value) {
        return new JAXBElement<String>(_AppliedMarketSpecificDataIdentifier_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AppliedECommercePaymentIndicator")
    public JAXBElement<String> createAppliedECommercePaymentIndicator(String value) {
        return new JAXBElement<String>(_AppliedECommercePaymentIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CurrencyCodeTransaction")
    public JAXBElement<String> createCurrencyCodeTransaction(String value) {
        return new JAXBElement<String>(_CurrencyCodeTransaction_QNAME, String.class, null, value);
    }

    /**
     * The QName spelling PANEntryMode must match the element name used by ClearingResponseData,
     * not its field name panEntryMode.
     */
    @XmlElementDecl(namespace = "", name = "PANEntryMode")
    public JAXBElement<String> createPANEntryMode(String value) {
        return new JAXBElement<String>(_PANEntryMode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AppliedMerchantCategoryCodes")
    public JAXBElement<String> createAppliedMerchantCategoryCodes(String value) {
        return new JAXBElement<String>(_AppliedMerchantCategoryCodes_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AccountFundingSource")
    public JAXBElement<String> createAccountFundingSource(String value) {
        return new JAXBElement<String>(_AccountFundingSource_QNAME, String.class, null, value);
    }

    /**
     * Like the other element factories here, it stores the value as given, with no trimming or
     * format check.
     */
    @XmlElementDecl(namespace = "", name = "CardholderIDMethod")
    public JAXBElement<String> createCardholderIDMethod(String value) {
        return new JAXBElement<String>(_CardholderIDMethod_QNAME, String.class, null, value);
    }

}
