/*
 * Registers with JAXB the RecurringPaymentDetail root class and fourteen global string elements,
 * one for each child field of that class, all in the empty namespace. Each QName constant feeds
 * exactly one create method, which wraps a plain string in a JAXBElement so the value can be
 * marshalled as a standalone element. Nothing here validates content: amounts, rates and
 * currencies are carried as text.
 */
package belvidor.realtime.irp.xml.recurringpaymentdetail;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _RecurringResponsibleEntity_QNAME = new QName("", "RecurringResponsibleEntity");
    private final static QName _RecurringMaximumPaymentAmount_QNAME = new QName("", "RecurringMaximumPaymentAmount");
    private final static QName _RecurringValidationFlag_QNAME = new QName("", "RecurringValidationFlag");
    private final static QName _RecurringAmountPaymentType_QNAME = new QName("", "RecurringAmountPaymentType");
    private final static QName _RecurringType_QNAME = new QName("", "RecurringType");
    private final static QName _RecurringIteration_QNAME = new QName("", "RecurringIteration");
    private final static QName _RecurringAmount_QNAME = new QName("", "RecurringAmount");
    private final static QName _RecurringValidationReference_QNAME = new QName("", "RecurringValidationReference");
    private final static QName _RecurringMemberDefinedData_QNAME = new QName("", "RecurringMemberDefinedData");
    private final static QName _RecurringTenure_QNAME = new QName("", "RecurringTenure");
    private final static QName _RecurringPaymentCurrency_QNAME = new QName("", "RecurringPaymentCurrency");
    private final static QName _RecurringUniqueId_QNAME = new QName("", "RecurringUniqueId");
    private final static QName _RecurringInterestRate_QNAME = new QName("", "RecurringInterestRate");
    private final static QName _RecurringCycle_QNAME = new QName("", "RecurringCycle");

    public ObjectFactory() {
    }

    /**
     * Gives a detail object with all fourteen fields null; marshalled as is, it produces an empty
     * <RecurringPaymentDetail/>.
     */
    public RecurringPaymentDetail createRecurringPaymentDetail() {
        return new RecurringPaymentDetail();
    }

    @XmlElementDecl(namespace = "", name = "RecurringResponsibleEntity")
    public JAXBElement<String> createRecurringResponsibleEntity(String value) {
        // A null scope marks the declaration as global, not tied to a parent class, which lets the
        // element stand as a document root.
        return new JAXBElement<String>(_RecurringResponsibleEntity_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringMaximumPaymentAmount")
    public JAXBElement<String> createRecurringMaximumPaymentAmount(String value) {
        return new JAXBElement<String>(_RecurringMaximumPaymentAmount_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringValidationFlag")
    public JAXBElement<String> createRecurringValidationFlag(String value) {
        return new JAXBElement<String>(_RecurringValidationFlag_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringAmountPaymentType")
    public JAXBElement<String> createRecurringAmountPaymentType(String value) {
        return new JAXBElement<String>(_RecurringAmountPaymentType_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringType")
    public JAXBElement<String> createRecurringType(String value) {
        return new JAXBElement<String>(_RecurringType_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringIteration")
    public JAXBElement<String> createRecurringIteration(String value) {
        return new JAXBElement<String>(_RecurringIteration_QNAME, String.class, null, value);
    }

    /**
     * The amount stays a string here, so a value such as "12.50" is written exactly as given, with
     * no rounding or decimal check.
     */
    @XmlElementDecl(namespace = "", name = "RecurringAmount")
    public JAXBElement<String> createRecurringAmount(String value) {
        return new JAXBElement<String>(_RecurringAmount_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringValidationReference")
    public JAXBElement<String> createRecurringValidationReference(String value) {
        return new JAXBElement<String>(_RecurringValidationReference_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringMemberDefinedData")
    public JAXBElement<String> createRecurringMemberDefinedData(String value) {
        return new JAXBElement<String>(_RecurringMemberDefinedData_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringTenure")
    public JAXBElement<String> createRecurringTenure(String value) {
        return new JAXBElement<String>(_RecurringTenure_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringPaymentCurrency")
    public JAXBElement<String> createRecurringPaymentCurrency(String value) {
        return new JAXBElement<String>(_RecurringPaymentCurrency_QNAME, String.class, null, value);
    }

    /**
     * No uniqueness is checked; the identifier is wrapped exactly as passed.
     */
    @XmlElementDecl(namespace = "", name = "RecurringUniqueId")
    public JAXBElement<String> createRecurringUniqueId(String value) {
        return new JAXBElement<String>(_RecurringUniqueId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringInterestRate")
    public JAXBElement<String> createRecurringInterestRate(String value) {
        return new JAXBElement<String>(_RecurringInterestRate_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RecurringCycle")
    public JAXBElement<String> createRecurringCycle(String value) {
        // Passing null yields a wrapper with no content; the factory does not reject it.
        return new JAXBElement<String>(_RecurringCycle_QNAME, String.class, null, value);
    }
}
