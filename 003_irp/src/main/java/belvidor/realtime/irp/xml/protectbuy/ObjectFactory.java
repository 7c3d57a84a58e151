/*
 * Registers with JAXB the ProtectBuy root type and twelve String-valued global elements in no
 * namespace, one per ProtectBuy child element name. createProtectBuy returns a new, empty
 * ProtectBuy. Each other create method wraps its String argument in a JAXBElement named by a QName
 * constant built once in this class. These declarations let a JAXB context built from this package
 * read or write any of these values as a standalone element.
 */
package belvidor.realtime.irp.xml.protectbuy;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private static final QName _UnpredictableNumber_QNAME = new QName("",
			"UnpredictableNumber");
	private static final QName _ATC_QNAME = new QName("", "ATC");
	private static final QName _AuthenticationTrackingNumber_QNAME = new QName(
			"", "AuthenticationTrackingNumber");
	private static final QName _SecondFactorAuthenticationCode_QNAME = new QName(
			"", "SecondFactorAuthenticationCode");
	private static final QName _AuthenticationActionResultsCode_QNAME = new QName(
			"", "AuthenticationActionResultsCode");
	private static final QName _AuthenticationType_QNAME = new QName("",
			"AuthenticationType");
	private static final QName _AuthenticationAction_QNAME = new QName("",
			"AuthenticationAction");
	private static final QName _VersionAction_QNAME = new QName("",
			"VersionAction");
	private static final QName _CAVVValue_QNAME = new QName("", "CAVVValue");
	private static final QName _CVV2Output_QNAME = new QName("", "CVV2Output");
	private static final QName _IPAddress_QNAME = new QName("", "IPAddress");
	private static final QName _CAVVKeyIndicator_QNAME = new QName("",
			"CAVVKeyIndicator");

	/**
	 * A public no-argument constructor lets JAXB instantiate the registry itself.
	 */
	public ObjectFactory() {
	}

	/**
	 * Returns a new ProtectBuy with every field null; callers fill it through its setters.
	 */
	public ProtectBuy createProtectBuy() {
		return new ProtectBuy();
	}

	@XmlElementDecl(namespace = "", name = "UnpredictableNumber")
	public JAXBElement<String> createUnpredictableNumber(String value) {
		// A null scope marks a global declaration, and the type is fixed to String. The value is
		// stored as passed, so a null argument yields an element with a null value.
		return new JAXBElement<String>(_UnpredictableNumber_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "", name = "ATC")
	public JAXBElement<String> createATC(String value) {
		// Follows the same pattern with the ATC name; for input "0012" the result has name ATC and
		// value "0012".
		return new JAXBElement<String>(_ATC_QNAME, String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "AuthenticationTrackingNumber")
	public JAXBElement<String> createAuthenticationTrackingNumber(String value) {
		return new JAXBElement<String>(_AuthenticationTrackingNumber_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "SecondFactorAuthenticationCode")
	public JAXBElement<String> createSecondFactorAuthenticationCode(String value) {
		return new JAXBElement<String>(_SecondFactorAuthenticationCode_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "AuthenticationActionResultsCode")
	public JAXBElement<String> createAuthenticationActionResultsCode(
			String value) {
		return new JAXBElement<String>(_AuthenticationActionResultsCode_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "AuthenticationType")
	public JAXBElement<String> createAuthenticationType(String value) {
		return new JAXBElement<String>(_AuthenticationType_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "", name = "AuthenticationAction")
	public JAXBElement<String> createAuthenticationAction(String value) {
		return new JAXBElement<String>(_AuthenticationAction_QNAME,
				String.class, null, value);
	}

	@XmlElementDecl(namespace = "", name = "VersionAction")
	public JAXBElement<String> createVersionAction(String value) {
		return new JAXBElement<String>(_VersionAction_QNAME, String.class,
				null, value);
	}

	@XmlElementDecl(namespace = "", name = "CAVVValue")
	public JAXBElement<String> createCAVVValue(String value) {
		return new JAXBElement<String>(_CAVVValue_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "", name = "CVV2Output")
	public JAXBElement<String> createCVV2Output(String value) {
		return new JAXBElement<String>(_CVV2Output_QNAME, String.class, null,
				value);
	}

	@XmlElementDecl(namespace = "", name = "IPAddress")
	public JAXBElement<String> createIPAddress(String value) {
		return new JAXBElement<String>(_IPAddress_QNAME, String.class, null,
				value);
	}

	/**
	 * This is the last of the twelve wrappers. Adding an element means adding both a QName
	 * constant and a create method declared with the same name.
	 */
	@XmlElementDecl(namespace = "", name = "CAVVKeyIndicator")
	public JAXBElement<String> createCAVVKeyIndicator(String value) {
		return new JAXBElement<String>(_CAVVKeyIndicator_QNAME, String.class,
				null, value);
	}

}
