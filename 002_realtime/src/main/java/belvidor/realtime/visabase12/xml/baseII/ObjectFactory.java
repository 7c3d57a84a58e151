/*
 * Serves as the JAXB registry for the BaseII package. JAXB finds it through @XmlRegistry and calls
 * createBaseII to get an empty BaseII when unmarshalling. The remaining thirteen methods each wrap
 * one string in a JAXBElement whose name comes from one of the static QName constants. Each of
 * those names also appears as an @XmlElement name on a BaseII field. BaseII has thirty-nine such
 * fields, so only some of them get a standalone element factory here.
 */
package belvidor.realtime.visabase12.xml.baseII;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _TranId_QNAME = new QName("", "TranId");
    private final static QName _AuthSourceCode_QNAME = new QName("", "AuthSourceCode");
    private final static QName _ReqPaymentService_QNAME = new QName("", "ReqPaymentService");
    private final static QName _IntFeeInd_QNAME = new QName("", "IntFeeInd");
    private final static QName _ChargebackRefNr_QNAME = new QName("", "ChargebackRefNr");
    private final static QName _ReimbursementAttr_QNAME = new QName("", "ReimbursementAttr");
    private final static QName _POSGeoData_QNAME = new QName("", "POSGeoData");
    private final static QName _MarketSpecAuth_QNAME = new QName("", "MarketSpecAuth");
    private final static QName _AuthRspCode_QNAME = new QName("", "AuthRspCode");
    private final static QName _SetmtFlag_QNAME = new QName("", "SetmtFlag");
    private final static QName _AddDataIndicator_QNAME = new QName("", "AddDataIndicator");
    private final static QName _AVSRspCode_QNAME = new QName("", "AVSRspCode");
    private final static QName _MultiClearingSeqNr_QNAME = new QName("", "MultiClearingSeqNr");

    /**
     * Returns a new BaseII with every field null. JAXB fills the fields from whichever optional
     * child elements are present in the input.
     */
    public BaseII createBaseII() {
        return new BaseII();
    }

    @XmlElementDecl(namespace = "", name = "TranId")
    public JAXBElement<String> createTranId(String value) {
        // The null scope makes TranId a global element declaration. The value is stored as given,
        // so createTranId("123") later marshals as a TranId element holding 123.
        return new JAXBElement<String>(_TranId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AuthSourceCode")
    public JAXBElement<String> createAuthSourceCode(String value) {
        return new JAXBElement<String>(_AuthSourceCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReqPaymentService")
    public JAXBElement<String> createReqPaymentService(String value) {
        return new JAXBElement<String>(_ReqPaymentService_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "IntFeeInd")
    public JAXBElement<String> createIntFeeInd(String value) {
        return new JAXBElement<String>(_IntFeeInd_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ChargebackRefNr")
    public JAXBElement<String> createChargebackRefNr(String value) {
        return new JAXBElement<String>(_ChargebackRefNr_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReimbursementAttr")
    public JAXBElement<String> createReimbursementAttr(String value) {
        return new JAXBElement<String>(_ReimbursementAttr_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "POSGeoData")
    public JAXBElement<String> createPOSGeoData(String value) {
        // The element name here is POSGeoData, while the matching BaseII field is posGeoData. The
        // QName, not the Java name, decides the XML tag.
        return new JAXBElement<String>(_POSGeoData_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "MarketSpecAuth")
    public JAXBElement<String> createMarketSpecAuth(String value) {
        return new JAXBElement<String>(_MarketSpecAuth_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AuthRspCode")
    public JAXBElement<String> createAuthRspCode(String value) {
        return new JAXBElement<String>(_AuthRspCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "SetmtFlag")
    public JAXBElement<String> createSetmtFlag(String value) {
        return new JAXBElement<String>(_SetmtFlag_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AddDataIndicator")
    public JAXBElement<String> createAddDataIndicator(String value) {
        return new JAXBElement<String>(_AddDataIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AVSRspCode")
    public JAXBElement<String> createAVSRspCode(String value) {
        // This follows the same pattern, using the all-caps AVSRspCode name that matches BaseII's
        // avsRspCode field.
        return new JAXBElement<String>(_AVSRspCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "MultiClearingSeqNr")
    public JAXBElement<String> createMultiClearingSeqNr(String value) {
        // This is the last global string element declared in this registry. It wraps the value
        // under the MultiClearingSeqNr name.
        return new JAXBElement<String>(_MultiClearingSeqNr_QNAME, String.class, null, value);
    }

}
