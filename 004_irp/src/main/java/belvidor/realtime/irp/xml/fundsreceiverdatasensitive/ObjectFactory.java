package belvidor.realtime.irp.xml.fundsreceiverdatasensitive;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The registry declares each child element as a standalone global element as well, so each one can
 * be marshalled on its own as a JAXBElement.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * An empty namespace URI puts these elements in no namespace, matching the namespace = "" used
     * in each XmlElementDecl below.
     */
    private static final QName _TaxpayerIDNumber_QNAME = new QName("", "TaxpayerIDNumber");
    private static final QName _WalletIDNumber_QNAME = new QName("", "WalletIDNumber");
    private static final QName _TaxRegistrationReasonCode_QNAME = new QName("", "TaxRegistrationReasonCode");
    private static final QName _WalletOperatorTaxpayerIDNumber_QNAME = new QName("", "WalletOperatorTaxpayerIDNumber");
    private static final QName _MobileTopupPhoneNumber_QNAME = new QName("", "MobileTopupPhoneNumber");
    private static final QName _WalletOperatorTaxRegistrationReasonCode_QNAME = new QName("", "WalletOperatorTaxRegistrationReasonCode");

    /**
     * Create an instance of {@link FundsReceiverDataSensitive }
     *
     */
    public FundsReceiverDataSensitive createFundsReceiverDataSensitive() {
        return new FundsReceiverDataSensitive();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}
     *
     */
    @XmlElementDecl(namespace = "", name = "TaxpayerIDNumber")
    public JAXBElement<String> createTaxpayerIDNumber(String value) {
        // The null scope marks the element as global rather than local to an enclosing type; a
        // null value gives an element with no text content.
        return new JAXBElement<>(_TaxpayerIDNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}
     *
     */
    @XmlElementDecl(namespace = "", name = "WalletIDNumber")
    public JAXBElement<String> createWalletIDNumber(String value) {
        return new JAXBElement<>(_WalletIDNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}
     *
     */
    @XmlElementDecl(namespace = "", name = "TaxRegistrationReasonCode")
    public JAXBElement<String> createTaxRegistrationReasonCode(String value) {
        return new JAXBElement<>(_TaxRegistrationReasonCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}
     *
     */
    @XmlElementDecl(namespace = "", name = "WalletOperatorTaxpayerIDNumber")
    public JAXBElement<String> createWalletOperatorTaxpayerIDNumber(String value) {
        return new JAXBElement<>(_WalletOperatorTaxpayerIDNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}
     *
     */
    @XmlElementDecl(namespace = "", name = "MobileTopupPhoneNumber")
    public JAXBElement<String> createMobileTopupPhoneNumber(String value) {
        return new JAXBElement<>(_MobileTopupPhoneNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code
     * >}
     *
     */
    @XmlElementDecl(namespace = "", name = "WalletOperatorTaxRegistrationReasonCode")
    public JAXBElement<String> createWalletOperatorTaxRegistrationReasonCode(String value) {
        return new JAXBElement<>(_WalletOperatorTaxRegistrationReasonCode_QNAME, String.class, null, value);
    }

}
