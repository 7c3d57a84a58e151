package belvidor.realtime.irp.xml.recurringpaymentdetail;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * belvidor.realtime.irp.xml.recurringpaymentdetail package.
 * <p>
 * An ObjectFactory allows you to programmatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in
 * this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * The empty namespace URI gives these four element names no namespace, which matches the "{}"
	 * references in the RecurringPaymentDetail schema.
	 */
	private final static QName _RecurringCycle_QNAME = new QName("", "RecurringCycle");
	private final static QName _RecurringType_QNAME = new QName("", "RecurringType");
	private final static QName _RecurringIteration_QNAME = new QName("", "RecurringIteration");
	private final static QName _RecurringTenure_QNAME = new QName("", "RecurringTenure");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
	 * belvidor.realtime.irp.xml.recurringpaymentdetail
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link RecurringPaymentDetail }
	 * 
	 */
	public RecurringPaymentDetail createRecurringPaymentDetail() {
		// Returns a new instance with all four fields null, so no child element is written until a
		// value is set.
		return new RecurringPaymentDetail();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "RecurringCycle")
	public JAXBElement<String> createRecurringCycle(String value) {
		// The null scope makes this a global element declaration, and the value is wrapped without
		// any check, so a null value is accepted.
		return new JAXBElement<String>(_RecurringCycle_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "RecurringType")
	public JAXBElement<String> createRecurringType(String value) {
		// The QName has to match the name in @XmlElementDecl, or the element is registered under
		// one name and built under another.
		return new JAXBElement<String>(_RecurringType_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "RecurringIteration")
	public JAXBElement<String> createRecurringIteration(String value) {
		return new JAXBElement<String>(_RecurringIteration_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "RecurringTenure")
	public JAXBElement<String> createRecurringTenure(String value) {
		return new JAXBElement<String>(_RecurringTenure_QNAME, String.class, null, value);
	}

}
