/*
 * Registry for the VEAS binding: it yields empty VEAS roots and declares each of that record's
 * child elements as a standalone global element in no namespace. This lets a single value be
 * wrapped and marshalled as its own element.
 */
package belvidor.realtime.irp.xml.veas;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _AddAuthReasonCode_QNAME = new QName("", "AddAuthReasonCode");
    private final static QName _EVV_QNAME = new QName("", "EVV");
    private final static QName _AgentUniqueId_QNAME = new QName("", "AgentUniqueId");
    private final static QName _AddAuthMethod_QNAME = new QName("", "AddAuthMethod");
    private final static QName _UniqueAccountResult_QNAME = new QName("", "UniqueAccountResult");

    public ObjectFactory() {
    }

    public VEAS createVEAS() {
        return new VEAS();
    }

    @XmlElementDecl(namespace = "", name = "AddAuthReasonCode")
    public JAXBElement<String> createAddAuthReasonCode(String value) {
        // Scope null marks a global declaration, and String.class is the declared content type;
        // for example createAddAuthReasonCode("05") marshals as
        // <AddAuthReasonCode>05</AddAuthReasonCode>.
        return new JAXBElement<String>(_AddAuthReasonCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "EVV")
    public JAXBElement<String> createEVV(String value) {
        return new JAXBElement<String>(_EVV_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AgentUniqueId")
    public JAXBElement<String> createAgentUniqueId(String value) {
        return new JAXBElement<String>(_AgentUniqueId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AddAuthMethod")
    public JAXBElement<String> createAddAuthMethod(String value) {
        return new JAXBElement<String>(_AddAuthMethod_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "UniqueAccountResult")
    public JAXBElement<String> createUniqueAccountResult(String value) {
        return new JAXBElement<String>(_UniqueAccountResult_QNAME, String.class, null, value);
    }
}
