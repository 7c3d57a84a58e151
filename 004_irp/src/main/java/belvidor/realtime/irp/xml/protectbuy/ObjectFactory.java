package belvidor.realtime.irp.xml.protectbuy;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the belvidor.realtime.irp.xml.protectbuy package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SecondFactorAuthenticationCode_QNAME = new QName("", "SecondFactorAuthenticationCode");
    /**
     * The local part must match the element name in the schema exactly, including case.
     * "CAVVValue" is a different name from "CavvValue".
     */
    private final static QName _CAVVValue_QNAME = new QName("", "CAVVValue");
    private final static QName _UnpredictableNumber_QNAME = new QName("", "UnpredictableNumber");
    private final static QName _CAVVKeyIndicator_QNAME = new QName("", "CAVVKeyIndicator");
    private final static QName _AuthenticationTrackingNumber_QNAME = new QName("", "AuthenticationTrackingNumber");
    private final static QName _AuthenticationActionResultsCode_QNAME = new QName("", "AuthenticationActionResultsCode");
    private final static QName _VersionAction_QNAME = new QName("", "VersionAction");
    /**
     * The QName local parts here are the XML element names, such as "ATC". They are not the Java
     * field names in ProtectBuy, such as "atc".
     */
    private final static QName _ATC_QNAME = new QName("", "ATC");
    private final static QName _CDCVMType_QNAME = new QName("", "CDCVMType");
    private final static QName _AuthenticationAction_QNAME = new QName("", "AuthenticationAction");
    private final static QName _CVV2Output_QNAME = new QName("", "CVV2Output");
    private final static QName _OriginalUnpredictableNumber_QNAME = new QName("", "OriginalUnpredictableNumber");
    private final static QName _IPAddress_QNAME = new QName("", "IPAddress");
    /**
     * These constants are static and immutable, so one instance serves every JAXBElement this
     * factory creates.
     */
    private final static QName _AuthenticationType_QNAME = new QName("", "AuthenticationType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.irp.xml.protectbuy
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ProtectBuy }
     * 
     */
    public ProtectBuy createProtectBuy() {
        // Returns an empty ProtectBuy in which all fourteen string properties are null until they
        // are set.
        return new ProtectBuy();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "SecondFactorAuthenticationCode")
    public JAXBElement<String> createSecondFactorAuthenticationCode(String value) {
        // The declared type is String.class and the scope is null, which makes this a global
        // element declaration. A null value still produces a JAXBElement wrapper.
        return new JAXBElement<String>(_SecondFactorAuthenticationCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CAVVValue")
    public JAXBElement<String> createCAVVValue(String value) {
        // Wraps the value under the CAVVValue name. The string is passed through as it is, without
        // trimming or validation.
        return new JAXBElement<String>(_CAVVValue_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "UnpredictableNumber")
    public JAXBElement<String> createUnpredictableNumber(String value) {
        // The same wrapping pattern applies. The element name comes only from the QName constant,
        // not from the method name.
        return new JAXBElement<String>(_UnpredictableNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CAVVKeyIndicator")
    public JAXBElement<String> createCAVVKeyIndicator(String value) {
        // If the element name changes, the QName constant, the @XmlElementDecl name and the
        // @XmlElement name in ProtectBuy must all change together.
        return new JAXBElement<String>(_CAVVKeyIndicator_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AuthenticationTrackingNumber")
    public JAXBElement<String> createAuthenticationTrackingNumber(String value) {
        // Returns a new wrapper on every call. The value is held by reference.
        return new JAXBElement<String>(_AuthenticationTrackingNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AuthenticationActionResultsCode")
    public JAXBElement<String> createAuthenticationActionResultsCode(String value) {
        // Uses the same empty namespace as every other declaration in this registry.
        return new JAXBElement<String>(_AuthenticationActionResultsCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "VersionAction")
    public JAXBElement<String> createVersionAction(String value) {
        // Wraps VersionAction as a global String element.
        return new JAXBElement<String>(_VersionAction_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "ATC")
    public JAXBElement<String> createATC(String value) {
        // The element name is the upper-case "ATC". The field in ProtectBuy is lower-case "atc"
        // and is mapped through @XmlElement.
        return new JAXBElement<String>(_ATC_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CDCVMType")
    public JAXBElement<String> createCDCVMType(String value) {
        // Wraps CDCVMType. The case must match the schema element name.
        return new JAXBElement<String>(_CDCVMType_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AuthenticationAction")
    public JAXBElement<String> createAuthenticationAction(String value) {
        // Wraps AuthenticationAction. This is a separate element from
        // AuthenticationActionResultsCode.
        return new JAXBElement<String>(_AuthenticationAction_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "CVV2Output")
    public JAXBElement<String> createCVV2Output(String value) {
        // Wraps CVV2Output as a String.
        return new JAXBElement<String>(_CVV2Output_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "OriginalUnpredictableNumber")
    public JAXBElement<String> createOriginalUnpredictableNumber(String value) {
        // Wraps OriginalUnpredictableNumber. This is a separate element from UnpredictableNumber.
        return new JAXBElement<String>(_OriginalUnpredictableNumber_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "IPAddress")
    public JAXBElement<String> createIPAddress(String value) {
        // Wraps IPAddress as a plain string. No address format is checked.
        return new JAXBElement<String>(_IPAddress_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "AuthenticationType")
    public JAXBElement<String> createAuthenticationType(String value) {
        // AuthenticationType comes first in ProtectBuy's element sequence, but the order of the
        // factory methods here has no effect on output order.
        return new JAXBElement<String>(_AuthenticationType_QNAME, String.class, null, value);
    }

}
