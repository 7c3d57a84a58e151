package belvidor.realtime.sdk.xml.checkdata;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the package. 
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


	private final static QName _Zip_QNAME = new QName("", "Zip");
	private final static QName _MICRLineFormatCode_QNAME = new QName("",
			"MICRLineFormatCode");
	private final static QName _ClerkID_QNAME = new QName("", "ClerkID");
	private final static QName _Address_QNAME = new QName("", "Address");
	private final static QName _MICRSequenceNr_QNAME = new QName("",
			"MICRSequenceNr");
	private final static QName _TimeProcessed_QNAME = new QName("",
			"TimeProcessed");
	private final static QName _IDType_QNAME = new QName("", "IDType");
	private final static QName _MICRKeyedOrScanned_QNAME = new QName("",
			"MICRKeyedOrScanned");
	/**
	 * The QNames are static and final, so one instance of each is shared by every element this
	 * factory builds and by every factory instance.
	 */
	private final static QName _Name_QNAME = new QName("", "Name");
	private final static QName _TransitNrCheckDigit_QNAME = new QName("",
			"TransitNrCheckDigit");
	private final static QName _ServiceCharge_QNAME = new QName("",
			"ServiceCharge");
	private final static QName _TruncationTransactionID_QNAME = new QName("",
			"TruncationTransactionID");
	private final static QName _MiddleInitial_QNAME = new QName("",
			"MiddleInitial");
	private final static QName _IDCrossChecked_QNAME = new QName("",
			"IDCrossChecked");
	private final static QName _CheckIDCard_QNAME = new QName("", "CheckIDCard");
	private final static QName _IDNr_QNAME = new QName("", "IDNr");
	private final static QName _KeyedOrScanned_QNAME = new QName("",
			"KeyedOrScanned");
	private final static QName _DateOfBirth_QNAME = new QName("", "DateOfBirth");
	private final static QName _TruncationIndicator_QNAME = new QName("",
			"TruncationIndicator");
	private final static QName _CheckName_QNAME = new QName("", "CheckName");
	private final static QName _DenialNr_QNAME = new QName("", "DenialNr");
	private final static QName _FirstName_QNAME = new QName("", "FirstName");
	private final static QName _TransitNr_QNAME = new QName("", "TransitNr");
	private final static QName _StateCode_QNAME = new QName("", "StateCode");
	private final static QName _UnformattedMICR_QNAME = new QName("",
			"UnformattedMICR");
	private final static QName _City_QNAME = new QName("", "City");
	private final static QName _Initials_QNAME = new QName("", "Initials");
	private final static QName _ProprietaryResponseInfo_QNAME = new QName("",
			"ProprietaryResponseInfo");
	private final static QName _CheckIssueDate_QNAME = new QName("",
			"CheckIssueDate");
	private final static QName _ExpirationDate_QNAME = new QName("",
			"ExpirationDate");
	private final static QName _SettlementCode_QNAME = new QName("",
			"SettlementCode");
	private final static QName _DriversLicenseNr_QNAME = new QName("",
			"DriversLicenseNr");
	private final static QName _State_QNAME = new QName("", "State");
	private final static QName _CheckType_QNAME = new QName("", "CheckType");
	private final static QName _PhoneNumber_QNAME = new QName("", "PhoneNumber");
	private final static QName _SupervisorID_QNAME = new QName("",
			"SupervisorID");
	private final static QName _AccountNr_QNAME = new QName("", "AccountNr");
	private final static QName _LastName_QNAME = new QName("", "LastName");
	private final static QName _CheckNr_QNAME = new QName("", "CheckNr");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * belvidor.realtime.sdk.xml.checkdata
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link GenericID }
	 * 
	 */
	public GenericID createGenericID() {
		// The create methods for the types return fresh, empty instances on every call; no
		// instance is cached or shared, so callers may change what they receive freely.
		return new GenericID();
	}

	/**
	 * Create an instance of {@link Customer }
	 * 
	 */
	public Customer createCustomer() {
		return new Customer();
	}

	/**
	 * Create an instance of {@link FormattedMICR }
	 * 
	 */
	public FormattedMICR createFormattedMICR() {
		return new FormattedMICR();
	}

	/**
	 * Create an instance of {@link DriversLicense }
	 * 
	 */
	public DriversLicense createDriversLicense() {
		return new DriversLicense();
	}

	/**
	 * Create an instance of {@link CheckData }
	 * 
	 */
	public CheckData createCheckData() {
		// CheckData and CheckDataType both get a no-argument factory, so a JAXB context built from
		// this registry can create either by reflection-free lookup through this class.
		return new CheckData();
	}

	/**
	 * Create an instance of {@link CheckDataType }
	 * 
	 */
	public CheckDataType createCheckDataType() {
		return new CheckDataType();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Zip")
	public JAXBElement<String> createZip(String value) {
		// The third argument is the declared scope; null makes Zip a global element declaration
		// rather than one local to a particular enclosing type. The value is stored as given, so a
		// null value yields an element whose value is null.
		return new JAXBElement<String>(_Zip_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MICRLineFormatCode")
	public JAXBElement<String> createMICRLineFormatCode(String value) {
		// Every element in this factory is typed as String, so format rules such as length,
		// digits-only or code lists are not enforced here; any string, including an empty one, is
		// wrapped unchanged.
		return new JAXBElement<String>(_MICRLineFormatCode_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ClerkID")
	public JAXBElement<String> createClerkID(String value) {
		// All of these methods keep one shape: the shared QName, String.class as the declared
		// type, a null scope, then the caller's value; a new element added to the schema needs
		// both a QName constant and a method in this shape.
		return new JAXBElement<String>(_ClerkID_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Address")
	public JAXBElement<String> createAddress(String value) {
		return new JAXBElement<String>(_Address_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MICRSequenceNr")
	public JAXBElement<String> createMICRSequenceNr(String value) {
		return new JAXBElement<String>(_MICRSequenceNr_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TimeProcessed")
	public JAXBElement<String> createTimeProcessed(String value) {
		// The value is wrapped as a plain String, so no date or time parsing happens here and
		// whatever text is passed is written out as it stands.
		return new JAXBElement<String>(_TimeProcessed_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "IDType")
	public JAXBElement<String> createIDType(String value) {
		return new JAXBElement<String>(_IDType_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MICRKeyedOrScanned")
	public JAXBElement<String> createMICRKeyedOrScanned(String value) {
		return new JAXBElement<String>(_MICRKeyedOrScanned_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Name")
	public JAXBElement<String> createName(String value) {
		// Name is declared globally with a null scope, like every element here, so it is a
		// separate declaration from FirstName, LastName, MiddleInitial and Initials even where all
		// of them appear in the same document.
		return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TransitNrCheckDigit")
	public JAXBElement<String> createTransitNrCheckDigit(String value) {
		// The check digit is carried as text like the transit number itself; this method does not
		// compute it or compare it with TransitNr.
		return new JAXBElement<String>(_TransitNrCheckDigit_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ServiceCharge")
	public JAXBElement<String> createServiceCharge(String value) {
		// The charge is kept as a String, so no numeric conversion, rounding or currency handling
		// happens at this point.
		return new JAXBElement<String>(_ServiceCharge_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TruncationTransactionID")
	public JAXBElement<String> createTruncationTransactionID(String value) {
		return new JAXBElement<String>(_TruncationTransactionID_QNAME,
				String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "MiddleInitial")
	public JAXBElement<String> createMiddleInitial(String value) {
		return new JAXBElement<String>(_MiddleInitial_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "IDCrossChecked")
	public JAXBElement<String> createIDCrossChecked(String value) {
		return new JAXBElement<String>(_IDCrossChecked_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "CheckIDCard")
	public JAXBElement<String> createCheckIDCard(String value) {
		return new JAXBElement<String>(_CheckIDCard_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "IDNr")
	public JAXBElement<String> createIDNr(String value) {
		return new JAXBElement<String>(_IDNr_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "KeyedOrScanned")
	public JAXBElement<String> createKeyedOrScanned(String value) {
		return new JAXBElement<String>(_KeyedOrScanned_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "DateOfBirth")
	public JAXBElement<String> createDateOfBirth(String value) {
		// Dates in this factory, among them DateOfBirth, CheckIssueDate and ExpirationDate, are
		// plain strings, so their layout is whatever the caller supplies.
		return new JAXBElement<String>(_DateOfBirth_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TruncationIndicator")
	public JAXBElement<String> createTruncationIndicator(String value) {
		return new JAXBElement<String>(_TruncationIndicator_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "CheckName")
	public JAXBElement<String> createCheckName(String value) {
		return new JAXBElement<String>(_CheckName_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "DenialNr")
	public JAXBElement<String> createDenialNr(String value) {
		return new JAXBElement<String>(_DenialNr_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "FirstName")
	public JAXBElement<String> createFirstName(String value) {
		return new JAXBElement<String>(_FirstName_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "TransitNr")
	public JAXBElement<String> createTransitNr(String value) {
		return new JAXBElement<String>(_TransitNr_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "StateCode")
	public JAXBElement<String> createStateCode(String value) {
		return new JAXBElement<String>(_StateCode_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "UnformattedMICR")
	public JAXBElement<String> createUnformattedMICR(String value) {
		return new JAXBElement<String>(_UnformattedMICR_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "City")
	public JAXBElement<String> createCity(String value) {
		// Each call returns a new JAXBElement; the QName and declared type come from constants, so
		// only the value changes from one call to the next.
		return new JAXBElement<String>(_City_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Initials")
	public JAXBElement<String> createInitials(String value) {
		return new JAXBElement<String>(_Initials_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ProprietaryResponseInfo")
	public JAXBElement<String> createProprietaryResponseInfo(String value) {
		return new JAXBElement<String>(_ProprietaryResponseInfo_QNAME,
				String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "CheckIssueDate")
	public JAXBElement<String> createCheckIssueDate(String value) {
		return new JAXBElement<String>(_CheckIssueDate_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ExpirationDate")
	public JAXBElement<String> createExpirationDate(String value) {
		return new JAXBElement<String>(_ExpirationDate_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "SettlementCode")
	public JAXBElement<String> createSettlementCode(String value) {
		return new JAXBElement<String>(_SettlementCode_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "DriversLicenseNr")
	public JAXBElement<String> createDriversLicenseNr(String value) {
		return new JAXBElement<String>(_DriversLicenseNr_QNAME, String.class,
				null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "State")
	public JAXBElement<String> createState(String value) {
		// State and StateCode are separate elements with separate QNames; setting one does not set
		// the other.
		return new JAXBElement<String>(_State_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "CheckType")
	public JAXBElement<String> createCheckType(String value) {
		return new JAXBElement<String>(_CheckType_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "PhoneNumber")
	public JAXBElement<String> createPhoneNumber(String value) {
		return new JAXBElement<String>(_PhoneNumber_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "SupervisorID")
	public JAXBElement<String> createSupervisorID(String value) {
		return new JAXBElement<String>(_SupervisorID_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "AccountNr")
	public JAXBElement<String> createAccountNr(String value) {
		return new JAXBElement<String>(_AccountNr_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "LastName")
	public JAXBElement<String> createLastName(String value) {
		return new JAXBElement<String>(_LastName_QNAME, String.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "CheckNr")
	public JAXBElement<String> createCheckNr(String value) {
		// Because the scope is null here as everywhere else, CheckNr can be used as a root element
		// or inside any type whose content model permits it.
		return new JAXBElement<String>(_CheckNr_QNAME, String.class, null, value);
	}

}
