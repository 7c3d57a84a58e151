/*
 * Serves as the JAXB registry for this package. JAXB finds the class through @XmlRegistry and
 * calls createBaseI and createProcessingCodeData to get empty instances when unmarshalling. The
 * other five methods wrap a bare string in a JAXBElement. Each one carries an element name that
 * matches a field of BaseI or ProcessingCodeData.
 */
package belvidor.realtime.visabase12.xml.baseI;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ToAccount_QNAME = new QName("", "ToAccount");
    private final static QName _FromAccount_QNAME = new QName("", "FromAccount");
    private final static QName _TransactionType_QNAME = new QName("", "TransactionType");
    private final static QName _ProgramId_QNAME = new QName("", "ProgramId");
    private final static QName _CardLevelResults_QNAME = new QName("", "CardLevelResults");

    public BaseI createBaseI() {
        return new BaseI();
    }

    public ProcessingCodeData createProcessingCodeData() {
        return new ProcessingCodeData();
    }

    @XmlElementDecl(namespace = "", name = "ToAccount")
    public JAXBElement<String> createToAccount(String value) {
        // Passing null as the scope makes the element global, not tied to an enclosing class. The
        // string goes in unchanged, so createToAccount("x") marshals as a ToAccount element with
        // text x.
        return new JAXBElement<String>(_ToAccount_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "FromAccount")
    public JAXBElement<String> createFromAccount(String value) {
        return new JAXBElement<String>(_FromAccount_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TransactionType")
    public JAXBElement<String> createTransactionType(String value) {
        return new JAXBElement<String>(_TransactionType_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ProgramId")
    public JAXBElement<String> createProgramId(String value) {
        return new JAXBElement<String>(_ProgramId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "CardLevelResults")
    public JAXBElement<String> createCardLevelResults(String value) {
        return new JAXBElement<String>(_CardLevelResults_QNAME, String.class, null, value);
    }

}
