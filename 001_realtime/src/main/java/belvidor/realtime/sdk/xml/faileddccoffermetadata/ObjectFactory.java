package belvidor.realtime.sdk.xml.faileddccoffermetadata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the belvidor.realtime.sdk.xml.faileddccoffermetadata
 * package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace means the element is matched by its local name alone, so a
     * namespace-qualified element will not bind.
     */
    private final static QName _FailedDCCOfferMetaData_QNAME = new QName("", "FailedDCCOfferMetaData");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.sdk.xml.faileddccoffermetadata
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FailedDCCOfferMetaData }
     *
     */
    public FailedDCCOfferMetaData createFailedDCCOfferMetaData() {
        // This gives only the bare type, with no element name, because the class has no
        // @XmlRootElement.
        return new FailedDCCOfferMetaData();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FailedDCCOfferMetaData }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "FailedDCCOfferMetaData")
    public JAXBElement<FailedDCCOfferMetaData> createFailedDCCOfferMetaData(FailedDCCOfferMetaData value) {
        // Wrap an instance in this element so it can be marshalled as a top-level document; the
        // null scope marks it as a global declaration.
        return new JAXBElement<FailedDCCOfferMetaData>(_FailedDCCOfferMetaData_QNAME, FailedDCCOfferMetaData.class, null, value);
    }
}
