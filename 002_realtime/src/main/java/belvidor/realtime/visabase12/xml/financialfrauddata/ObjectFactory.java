/*
 * Builds FinancialFraudData beans and wraps single strings as the no-namespace elements DOB,
 * MaskedPAN, LastName and PostCode, so that a JAXB context over this package maps each name to
 * String content. The only state is the shared QName constants.
 */
package belvidor.realtime.visabase12.xml.financialfrauddata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _DOB_QNAME = new QName("", "DOB");
    private final static QName _MaskedPAN_QNAME = new QName("", "MaskedPAN");
    private final static QName _LastName_QNAME = new QName("", "LastName");
    private final static QName _PostCode_QNAME = new QName("", "PostCode");

    public FinancialFraudData createFinancialFraudData() {
        return new FinancialFraudData();
    }


    @XmlElementDecl(namespace = "", name = "DOB")
    public JAXBElement<String> createDOB(String value) {
        // A null scope makes the element global. The value is stored as given, so null is not
        // rejected.
        return new JAXBElement<String>(_DOB_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "MaskedPAN")
    public JAXBElement<String> createMaskedPAN(String value) {
        return new JAXBElement<String>(_MaskedPAN_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "LastName")
    public JAXBElement<String> createLastName(String value) {
        return new JAXBElement<String>(_LastName_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "PostCode")
    public JAXBElement<String> createPostCode(String value) {
        return new JAXBElement<String>(_PostCode_QNAME, String.class, null, value);
    }

}
