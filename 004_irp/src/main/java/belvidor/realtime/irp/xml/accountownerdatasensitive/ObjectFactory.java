/*
 * Gives JAXB a registry of creation methods for this package: plain constructors for the two bean
 * classes, and one element declaration per child element of AccountOwnerDataSensitive. Each
 * declaration method wraps a value in a JAXBElement paired with a fixed QName, so a single field
 * value can be marshalled or unmarshalled as a standalone element outside its parent. The QName
 * constants are built once at class load and shared by every call. Each constant must match the
 * name in its XmlElementDecl, because JAXB reads the annotation while the constant is what ends up
 * on the created element.
 */
package belvidor.realtime.irp.xml.accountownerdatasensitive;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

	/**
	 * JAXB finds this class through the XmlRegistry annotation when a context is built for this
	 * package or for a class in it, and reads the XmlElementDecl methods to learn the declared
	 * elements.
	 */
	@XmlRegistry
	public class ObjectFactory {

		/**
		 * These constants use the same namespace argument as the XmlElementDecl annotations, and
		 * the same local names as the XmlElement names in the bean classes. A mismatch would give
		 * a wrapped element a different name from the declared one.
		 */
		private final static QName _PrimaryAccountCountryOfBirth_QNAME = new QName(
				"", "PrimaryAccountCountryOfBirth");
		private final static QName _CountrySubdivisionCodeMinor_QNAME = new QName(
				"", "CountrySubdivisionCodeMinor");
		private final static QName _SecondaryAccountFirstName_QNAME = new QName(
				"", "SecondaryAccountFirstName");
		private final static QName _SecondaryAccountClassification_QNAME = new QName(
				"", "SecondaryAccountClassification");
		private final static QName _PrimaryAccountFirstName_QNAME = new QName(
				"", "PrimaryAccountFirstName");
		private final static QName _NameAuthenticationResults_QNAME = new QName(
				"", "NameAuthenticationResults");
		private final static QName _PrimaryAccountOccupation_QNAME = new QName(
				"", "PrimaryAccountOccupation");
		private final static QName _PrimaryAccountEmail_QNAME = new QName("",
				"PrimaryAccountEmail");
		private final static QName _SecondaryAccountLastName_QNAME = new QName(
				"", "SecondaryAccountLastName");
		private final static QName _CityName_QNAME = new QName("", "CityName");
		private final static QName _PrimaryAccountDOB_QNAME = new QName("",
				"PrimaryAccountDOB");
		private final static QName _PrimaryAccountMiddleName_QNAME = new QName(
				"", "PrimaryAccountMiddleName");
		private final static QName _NameAuthenticationRequired_QNAME = new QName(
				"", "NameAuthenticationRequired");
		private final static QName _PrimaryAccountClassification_QNAME = new QName(
				"", "PrimaryAccountClassification");
		private final static QName _PrimaryAccountSequenceNo_QNAME = new QName(
				"", "PrimaryAccountSequenceNo");
		private final static QName _PrimaryAccountMobilePhone_QNAME = new QName(
				"", "PrimaryAccountMobilePhone");
		private final static QName _PrimaryAccountNationality_QNAME = new QName(
				"", "PrimaryAccountNationality");
		private final static QName _AddressLine1_QNAME = new QName("",
				"AddressLine1");
		private final static QName _PrimaryAccountHomePhone_QNAME = new QName(
				"", "PrimaryAccountHomePhone");
		private final static QName _SecondaryAccountMiddleName_QNAME = new QName(
				"", "SecondaryAccountMiddleName");
		private final static QName _CountrySubdivisionCodeMajor_QNAME = new QName(
				"", "CountrySubdivisionCodeMajor");
		private final static QName _CountryCode_QNAME = new QName("",
				"CountryCode");
		private final static QName _PrimaryAccountLastName_QNAME = new QName(
				"", "PrimaryAccountLastName");
		private final static QName _SecondaryAccountSequenceNo_QNAME = new QName(
				"", "SecondaryAccountSequenceNo");

		/**
		 * Returns a new record with every field null, the same as calling the constructor
		 * directly.
		 */
		public AccountOwnerDataSensitive createAccountOwnerDataSensitive() {
			return new AccountOwnerDataSensitive();
		}

		/**
		 * This no-argument overload builds the bean. The one-argument overload of the same name
		 * further down instead wraps an existing bean in a JAXBElement.
		 */
		public NameAuthenticationResults createNameAuthenticationResults() {
			return new NameAuthenticationResults();
		}

		/**
		 * A null scope makes the declaration global, so the JAXBElement is not tied to any
		 * enclosing type. String.class as the declared type means the value is written as plain
		 * text content. For example, createPrimaryAccountCountryOfBirth(v) yields an element named
		 * PrimaryAccountCountryOfBirth whose content is v.
		 */
		@XmlElementDecl(namespace = "", name = "PrimaryAccountCountryOfBirth")
		public JAXBElement<String> createPrimaryAccountCountryOfBirth(
				String value) {
			return new JAXBElement<String>(
					_PrimaryAccountCountryOfBirth_QNAME, String.class, null,
					value);
		}

		@XmlElementDecl(namespace = "", name = "CountrySubdivisionCodeMinor")
		public JAXBElement<String> createCountrySubdivisionCodeMinor(
				String value) {
			return new JAXBElement<String>(_CountrySubdivisionCodeMinor_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "SecondaryAccountFirstName")
		public JAXBElement<String> createSecondaryAccountFirstName(String value) {
			return new JAXBElement<String>(_SecondaryAccountFirstName_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "SecondaryAccountClassification")
		public JAXBElement<String> createSecondaryAccountClassification(
				String value) {
			return new JAXBElement<String>(
					_SecondaryAccountClassification_QNAME, String.class, null,
					value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountFirstName")
		public JAXBElement<String> createPrimaryAccountFirstName(String value) {
			return new JAXBElement<String>(_PrimaryAccountFirstName_QNAME,
					String.class, null, value);
		}

		/**
		 * Wraps a NameAuthenticationResults bean so it can be marshalled by itself. The bean class
		 * has no root-element annotation, so this wrapper is what gives it an element name outside
		 * AccountOwnerDataSensitive.
		 */
		@XmlElementDecl(namespace = "", name = "NameAuthenticationResults")
		public JAXBElement<NameAuthenticationResults> createNameAuthenticationResults(
				NameAuthenticationResults value) {
			return new JAXBElement<NameAuthenticationResults>(
					_NameAuthenticationResults_QNAME,
					NameAuthenticationResults.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountOccupation")
		public JAXBElement<String> createPrimaryAccountOccupation(String value) {
			return new JAXBElement<String>(_PrimaryAccountOccupation_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountEmail")
		public JAXBElement<String> createPrimaryAccountEmail(String value) {
			return new JAXBElement<String>(_PrimaryAccountEmail_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "SecondaryAccountLastName")
		public JAXBElement<String> createSecondaryAccountLastName(String value) {
			return new JAXBElement<String>(_SecondaryAccountLastName_QNAME,
					String.class, null, value);
		}

		/**
		 * Same pattern as the methods above. Only the constant and the annotation name change
		 * between these methods, and the two must stay in step.
		 */
		@XmlElementDecl(namespace = "", name = "CityName")
		public JAXBElement<String> createCityName(String value) {
			return new JAXBElement<String>(_CityName_QNAME, String.class, null,
					value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountDOB")
		public JAXBElement<String> createPrimaryAccountDOB(String value) {
			return new JAXBElement<String>(_PrimaryAccountDOB_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountMiddleName")
		public JAXBElement<String> createPrimaryAccountMiddleName(String value) {
			return new JAXBElement<String>(_PrimaryAccountMiddleName_QNAME,
					String.class, null, value);
		}

		/**
		 * NameAuthenticationRequired is declared as text here, matching the String field in
		 * AccountOwnerDataSensitive, so the wrapper accepts any string.
		 */
		@XmlElementDecl(namespace = "", name = "NameAuthenticationRequired")
		public JAXBElement<String> createNameAuthenticationRequired(String value) {
			return new JAXBElement<String>(_NameAuthenticationRequired_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountClassification")
		public JAXBElement<String> createPrimaryAccountClassification(
				String value) {
			return new JAXBElement<String>(
					_PrimaryAccountClassification_QNAME, String.class, null,
					value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountSequenceNo")
		public JAXBElement<String> createPrimaryAccountSequenceNo(String value) {
			return new JAXBElement<String>(_PrimaryAccountSequenceNo_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountMobilePhone")
		public JAXBElement<String> createPrimaryAccountMobilePhone(String value) {
			return new JAXBElement<String>(_PrimaryAccountMobilePhone_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountNationality")
		public JAXBElement<String> createPrimaryAccountNationality(String value) {
			return new JAXBElement<String>(_PrimaryAccountNationality_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "AddressLine1")
		public JAXBElement<String> createAddressLine1(String value) {
			return new JAXBElement<String>(_AddressLine1_QNAME, String.class,
					null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountHomePhone")
		public JAXBElement<String> createPrimaryAccountHomePhone(String value) {
			return new JAXBElement<String>(_PrimaryAccountHomePhone_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "SecondaryAccountMiddleName")
		public JAXBElement<String> createSecondaryAccountMiddleName(String value) {
			return new JAXBElement<String>(_SecondaryAccountMiddleName_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "CountrySubdivisionCodeMajor")
		public JAXBElement<String> createCountrySubdivisionCodeMajor(
				String value) {
			return new JAXBElement<String>(_CountrySubdivisionCodeMajor_QNAME,
					String.class, null, value);
		}

		@XmlElementDecl(namespace = "", name = "CountryCode")
		public JAXBElement<String> createCountryCode(String value) {
			return new JAXBElement<String>(_CountryCode_QNAME, String.class,
					null, value);
		}

		@XmlElementDecl(namespace = "", name = "PrimaryAccountLastName")
		public JAXBElement<String> createPrimaryAccountLastName(String value) {
			return new JAXBElement<String>(_PrimaryAccountLastName_QNAME,
					String.class, null, value);
		}

		/**
		 * Last declaration. Any child element added to AccountOwnerDataSensitive needs its own
		 * QName constant and a method of this shape before it can be used as a standalone element.
		 */
		@XmlElementDecl(namespace = "", name = "SecondaryAccountSequenceNo")
		public JAXBElement<String> createSecondaryAccountSequenceNo(
				String value) {
			return new JAXBElement<String>(_SecondaryAccountSequenceNo_QNAME,
					String.class, null, value);
		}
	}
