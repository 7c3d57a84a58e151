/*
 * Supplies new FraudAlertData beans and eleven wrappers, each of which tags its string argument
 * with one fixed no-namespace element name such as AlertType or ResponseCode. A bean is marshalled
 * in the order set by its own propOrder, so the order of the constants and methods here has no
 * effect on output. No state is shared beyond the immutable QName constants.
 */
package belvidor.realtime.visabase12.xml.fraudalertdata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _MerchantLocation_QNAME = new QName("", "MerchantLocation");
    private final static QName _TransactionRiskScore_QNAME = new QName("", "TransactionRiskScore");
    private final static QName _AmountCardholderBilling_QNAME = new QName("", "AmountCardholderBilling");
    private final static QName _AlertType_QNAME = new QName("", "AlertType");
    private final static QName _AlertTypeIdentifier_QNAME = new QName("", "AlertTypeIdentifier");
    private final static QName _TransmissionDateAndTime_QNAME = new QName("", "TransmissionDateAndTime");
    private final static QName _ConversionRateCardholderBilling_QNAME = new QName("", "ConversionRateCardholderBilling");
    private final static QName _ResponseSourceReasonCode_QNAME = new QName("", "ResponseSourceReasonCode");
    private final static QName _AddressVerificationResultCode_QNAME = new QName("", "AddressVerificationResultCode");
    private final static QName _ResponseCode_QNAME = new QName("", "ResponseCode");
    private final static QName _CurrencyCodeCardholderBilling_QNAME = new QName("", "CurrencyCodeCardholderBilling");

    /**
     * Returns a new, empty bean on each call. Every field starts null, and null fields are left
     * out when the bean is marshalled.
     */
    public FraudAlertData createFraudAlertData() {
        return new FraudAlertData();
    }


    @XmlElementDecl(namespace = "", name = "MerchantLocation")
    public JAXBElement<String> createMerchantLocation(String value) {
        // A null scope marks a global element. For example, createMerchantLocation("abc") marshals
        // as <MerchantLocation>abc</MerchantLocation> with no namespace prefix.
        return new JAXBElement<String>(_MerchantLocation_QNAME, String.class, null, value);
    }
    @XmlElementDecl(namespace = "", name = "TransactionRiskScore")
    public JAXBElement<String> createTransactionRiskScore(String value) {
        return new JAXBElement<String>(_TransactionRiskScore_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AmountCardholderBilling")
    public JAXBElement<String> createAmountCardholderBilling(String value) {
        // The value stays text. Nothing parses or checks its format, so any string, including
        // null, passes through unchanged.
        return new JAXBElement<String>(_AmountCardholderBilling_QNAME, String.class, null, value);
    }
    @XmlElementDecl(namespace = "", name = "AlertType")
    public JAXBElement<String> createAlertType(String value) {
        return new JAXBElement<String>(_AlertType_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AlertTypeIdentifier")
    public JAXBElement<String> createAlertTypeIdentifier(String value) {
        return new JAXBElement<String>(_AlertTypeIdentifier_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TransmissionDateAndTime")
    public JAXBElement<String> createTransmissionDateAndTime(String value) {
        return new JAXBElement<String>(_TransmissionDateAndTime_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ConversionRateCardholderBilling")
    public JAXBElement<String> createConversionRateCardholderBilling(String value) {
        return new JAXBElement<String>(_ConversionRateCardholderBilling_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ResponseSourceReasonCode")
    public JAXBElement<String> createResponseSourceReasonCode(String value) {
        return new JAXBElement<String>(_ResponseSourceReasonCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AddressVerificationResultCode")
    public JAXBElement<String> createAddressVerificationResultCode(String value) {
        return new JAXBElement<String>(_AddressVerificationResultCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ResponseCode")
    public JAXBElement<String> createResponseCode(String value) {
        return new JAXBElement<String>(_ResponseCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CurrencyCodeCardholderBilling")
    public JAXBElement<String> createCurrencyCodeCardholderBilling(String value) {
        // This follows the same pattern as the other wrappers. A new element needs its QName
        // constant, an annotated method, and a field with the same name in FraudAlertData to be
        // read into the bean.
        return new JAXBElement<String>(_CurrencyCodeCardholderBilling_QNAME, String.class, null, value);
    }

}
