/*
 * Registers with JAXB the RealtimeAccountUpdater root class and eleven global string elements, one
 * for each child field of that class, all in the empty namespace. A JAXBContext built on this
 * package reads the @XmlElementDecl methods to learn those element names. Callers use the create
 * methods to wrap a bare string so it can be marshalled as an element of its own. Each QName
 * constant below feeds exactly one create method, and its local name matches the @XmlElement name
 * of the same child in RealtimeAccountUpdater, so a standalone element and the nested child carry
 * the same tag.
 */
package belvidor.realtime.irp.xml.realtimeaccountupdater;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes every element unqualified, e.g. createErrorCode("E1") marshals
     * as <ErrorCode>E1</ErrorCode> with no prefix or xmlns attribute. Building the QNames once as
     * static constants lets every call reuse them.
     */
    private final static QName _AcquirerTokenSource_QNAME = new QName("", "AcquirerTokenSource");
    private final static QName _ReplacementAcquirerToken_QNAME = new QName("", "ReplacementAcquirerToken");
    private final static QName _AccountStatus_QNAME = new QName("", "AccountStatus");
    private final static QName _ReplacementPanUsageIndicator_QNAME = new QName("", "ReplacementPanUsageIndicator");
    private final static QName _ReplacementExpirationDate_QNAME = new QName("", "ReplacementExpirationDate");
    private final static QName _UpdateAccountInfo_QNAME = new QName("", "UpdateAccountInfo");
    private final static QName _ReplacementAcquirerTokenExpirationDate_QNAME = new QName("", "ReplacementAcquirerTokenExpirationDate");
    private final static QName _ReplacementOmniTokenExpirationDate_QNAME = new QName("", "ReplacementOmniTokenExpirationDate");
    private final static QName _ReplacementOmniToken_QNAME = new QName("", "ReplacementOmniToken");
    private final static QName _ErrorCode_QNAME = new QName("", "ErrorCode");
    private final static QName _ReplacementPAN_QNAME = new QName("", "ReplacementPAN");

    public ObjectFactory() {
    }

    /**
     * Returns an instance whose fields are all null; JAXB leaves null fields out when marshalling,
     * so an unfilled object yields only an empty <RealtimeAccountUpdater/>.
     */
    public RealtimeAccountUpdater createRealtimeAccountUpdater() {
        return new RealtimeAccountUpdater();
    }

    @XmlElementDecl(namespace = "", name = "AcquirerTokenSource")
    public JAXBElement<String> createAcquirerTokenSource(String value) {
        // The null scope declares the element as global rather than tied to a parent class, which
        // is what lets it stand as a document root.
        return new JAXBElement<String>(_AcquirerTokenSource_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReplacementAcquirerToken")
    public JAXBElement<String> createReplacementAcquirerToken(String value) {
        return new JAXBElement<String>(_ReplacementAcquirerToken_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AccountStatus")
    public JAXBElement<String> createAccountStatus(String value) {
        return new JAXBElement<String>(_AccountStatus_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReplacementPanUsageIndicator")
    public JAXBElement<String> createReplacementPanUsageIndicator(String value) {
        return new JAXBElement<String>(_ReplacementPanUsageIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReplacementExpirationDate")
    public JAXBElement<String> createReplacementExpirationDate(String value) {
        return new JAXBElement<String>(_ReplacementExpirationDate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "UpdateAccountInfo")
    public JAXBElement<String> createUpdateAccountInfo(String value) {
        // The string is wrapped unchanged, null included, with no trimming or format check.
        return new JAXBElement<String>(_UpdateAccountInfo_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReplacementAcquirerTokenExpirationDate")
    public JAXBElement<String> createReplacementAcquirerTokenExpirationDate(String value) {
        return new JAXBElement<String>(_ReplacementAcquirerTokenExpirationDate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReplacementOmniTokenExpirationDate")
    public JAXBElement<String> createReplacementOmniTokenExpirationDate(String value) {
        return new JAXBElement<String>(_ReplacementOmniTokenExpirationDate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReplacementOmniToken")
    public JAXBElement<String> createReplacementOmniToken(String value) {
        return new JAXBElement<String>(_ReplacementOmniToken_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ErrorCode")
    public JAXBElement<String> createErrorCode(String value) {
        return new JAXBElement<String>(_ErrorCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReplacementPAN")
    public JAXBElement<String> createReplacementPAN(String value) {
        // As with the other create methods, the returned wrapper holds the string exactly as
        // passed.
        return new JAXBElement<String>(_ReplacementPAN_QNAME, String.class, null, value);
    }
}
