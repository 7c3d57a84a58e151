/*
 * Holds one account-owner record as a flat set of text values plus one nested name-check result,
 * which JAXB maps to and from an AccountOwnerDataSensitive XML element. JAXB reads and writes the
 * fields directly, so the getters and setters serve application code only and play no part in
 * binding. An unmarshaller fills the fields from child elements. A marshaller writes them back in
 * the fixed propOrder sequence and skips any that are null. NameAuthenticationResults in the same
 * package supplies the one nested element, and ObjectFactory in this package creates instances of
 * both classes.
 */
package belvidor.realtime.irp.xml.accountownerdatasensitive;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

	/**
	 * FIELD access binds the protected fields themselves, so renaming a getter has no effect on
	 * the XML. Each field carries an explicit element name, so renaming a field keeps its element
	 * name, but the matching propOrder entry must be renamed with it. propOrder entries are field
	 * names, not element names, and must list every bound field, or creating the JAXBContext
	 * fails. The empty type name makes this an anonymous type that exists only as the root element
	 * declared below.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "addressLine1", "cityName",
			"countrySubdivisionCodeMinor", "countrySubdivisionCodeMajor",
			"countryCode", "primaryAccountFirstName",
			"primaryAccountMiddleName", "primaryAccountLastName",
			"primaryAccountHomePhone", "primaryAccountMobilePhone",
			"primaryAccountSequenceNo", "primaryAccountClassification",
			"primaryAccountNationality", "primaryAccountCountryOfBirth",
			"primaryAccountOccupation", "primaryAccountDOB",
			"primaryAccountEmail", "secondaryAccountFirstName",
			"secondaryAccountMiddleName", "secondaryAccountLastName",
			"secondaryAccountSequenceNo", "secondaryAccountClassification",
			"nameAuthenticationRequired", "nameAuthenticationResults" })
	@XmlRootElement(name = "AccountOwnerDataSensitive")
	public class AccountOwnerDataSensitive {

		// Every value below is optional text. A missing child element leaves its field null, and a
		// null field is left out when marshalling, so callers must treat null as absent rather
		// than as empty.
		@XmlElement(name = "AddressLine1")
		protected String addressLine1;
		@XmlElement(name = "CityName")
		protected String cityName;
		@XmlElement(name = "CountrySubdivisionCodeMinor")
		protected String countrySubdivisionCodeMinor;
		@XmlElement(name = "CountrySubdivisionCodeMajor")
		protected String countrySubdivisionCodeMajor;
		@XmlElement(name = "CountryCode")
		protected String countryCode;
		@XmlElement(name = "PrimaryAccountFirstName")
		protected String primaryAccountFirstName;
		@XmlElement(name = "PrimaryAccountMiddleName")
		protected String primaryAccountMiddleName;
		@XmlElement(name = "PrimaryAccountLastName")
		protected String primaryAccountLastName;
		@XmlElement(name = "PrimaryAccountHomePhone")
		protected String primaryAccountHomePhone;
		@XmlElement(name = "PrimaryAccountMobilePhone")
		protected String primaryAccountMobilePhone;
		// Held as a string, so leading zeros survive a round trip and no numeric range is
		// enforced.
		@XmlElement(name = "PrimaryAccountSequenceNo")
		protected String primaryAccountSequenceNo;
		@XmlElement(name = "PrimaryAccountClassification")
		protected String primaryAccountClassification;
		@XmlElement(name = "PrimaryAccountNationality")
		protected String primaryAccountNationality;
		@XmlElement(name = "PrimaryAccountCountryOfBirth")
		protected String primaryAccountCountryOfBirth;
		@XmlElement(name = "PrimaryAccountOccupation")
		protected String primaryAccountOccupation;
		// The PrimaryAccountDOB text is kept as a plain string, so it arrives and leaves in
		// whatever format the XML carries, with no parsing or checking here.
		@XmlElement(name = "PrimaryAccountDOB")
		protected String primaryAccountDOB;
		@XmlElement(name = "PrimaryAccountEmail")
		protected String primaryAccountEmail;
		@XmlElement(name = "SecondaryAccountFirstName")
		protected String secondaryAccountFirstName;
		@XmlElement(name = "SecondaryAccountMiddleName")
		protected String secondaryAccountMiddleName;
		@XmlElement(name = "SecondaryAccountLastName")
		protected String secondaryAccountLastName;
		@XmlElement(name = "SecondaryAccountSequenceNo")
		protected String secondaryAccountSequenceNo;
		@XmlElement(name = "SecondaryAccountClassification")
		protected String secondaryAccountClassification;
		// A string rather than a boolean, so any text is accepted and callers decide which values
		// count as required.
		@XmlElement(name = "NameAuthenticationRequired")
		protected String nameAuthenticationRequired;
		// The only structured child. It is bound through the NameAuthenticationResults mapping and
		// stays null when the element is absent.
		@XmlElement(name = "NameAuthenticationResults")
		protected NameAuthenticationResults nameAuthenticationResults;

		// The accessors below only read or replace a field. They do no validation or trimming, and
		// JAXB bypasses them entirely because of FIELD access.
		public String getAddressLine1() {
			return addressLine1;
		}

		public void setAddressLine1(String value) {
			this.addressLine1 = value;
		}

		public String getCityName() {
			return cityName;
		}

		public void setCityName(String value) {
			this.cityName = value;
		}

		public String getCountrySubdivisionCodeMinor() {
			return countrySubdivisionCodeMinor;
		}

		public void setCountrySubdivisionCodeMinor(String value) {
			this.countrySubdivisionCodeMinor = value;
		}

		public String getCountrySubdivisionCodeMajor() {
			return countrySubdivisionCodeMajor;
		}

		public void setCountrySubdivisionCodeMajor(String value) {
			this.countrySubdivisionCodeMajor = value;
		}

		public String getCountryCode() {
			return countryCode;
		}

		public void setCountryCode(String value) {
			this.countryCode = value;
		}

		public String getPrimaryAccountFirstName() {
			return primaryAccountFirstName;
		}

		public void setPrimaryAccountFirstName(String value) {
			this.primaryAccountFirstName = value;
		}

		public String getPrimaryAccountMiddleName() {
			return primaryAccountMiddleName;
		}

		public void setPrimaryAccountMiddleName(String value) {
			this.primaryAccountMiddleName = value;
		}

		public String getPrimaryAccountLastName() {
			return primaryAccountLastName;
		}

		public void setPrimaryAccountLastName(String value) {
			this.primaryAccountLastName = value;
		}

		public String getPrimaryAccountHomePhone() {
			return primaryAccountHomePhone;
		}

		public void setPrimaryAccountHomePhone(String value) {
			this.primaryAccountHomePhone = value;
		}

		public String getPrimaryAccountMobilePhone() {
			return primaryAccountMobilePhone;
		}

		public void setPrimaryAccountMobilePhone(String value) {
			this.primaryAccountMobilePhone = value;
		}

		public String getPrimaryAccountSequenceNo() {
			return primaryAccountSequenceNo;
		}

		public void setPrimaryAccountSequenceNo(String value) {
			this.primaryAccountSequenceNo = value;
		}

		public String getPrimaryAccountClassification() {
			return primaryAccountClassification;
		}

		public void setPrimaryAccountClassification(String value) {
			this.primaryAccountClassification = value;
		}

		public String getPrimaryAccountNationality() {
			return primaryAccountNationality;
		}

		public void setPrimaryAccountNationality(String value) {
			this.primaryAccountNationality = value;
		}

		public String getPrimaryAccountCountryOfBirth() {
			return primaryAccountCountryOfBirth;
		}

		public void setPrimaryAccountCountryOfBirth(String value) {
			this.primaryAccountCountryOfBirth = value;
		}

		public String getPrimaryAccountOccupation() {
			return primaryAccountOccupation;
		}

		public void setPrimaryAccountOccupation(String value) {
			this.primaryAccountOccupation = value;
		}

		public String getPrimaryAccountDOB() {
			return primaryAccountDOB;
		}

		public void setPrimaryAccountDOB(String value) {
			this.primaryAccountDOB = value;
		}

		public String getPrimaryAccountEmail() {
			return primaryAccountEmail;
		}

		public void setPrimaryAccountEmail(String value) {
			this.primaryAccountEmail = value;
		}

		public String getSecondaryAccountFirstName() {
			return secondaryAccountFirstName;
		}

		public void setSecondaryAccountFirstName(String value) {
			this.secondaryAccountFirstName = value;
		}

		public String getSecondaryAccountMiddleName() {
			return secondaryAccountMiddleName;
		}

		public void setSecondaryAccountMiddleName(String value) {
			this.secondaryAccountMiddleName = value;
		}

		public String getSecondaryAccountLastName() {
			return secondaryAccountLastName;
		}

		public void setSecondaryAccountLastName(String value) {
			this.secondaryAccountLastName = value;
		}

		public String getSecondaryAccountSequenceNo() {
			return secondaryAccountSequenceNo;
		}

		public void setSecondaryAccountSequenceNo(String value) {
			this.secondaryAccountSequenceNo = value;
		}

		public String getSecondaryAccountClassification() {
			return secondaryAccountClassification;
		}

		public void setSecondaryAccountClassification(String value) {
			this.secondaryAccountClassification = value;
		}

		public String getNameAuthenticationRequired() {
			return nameAuthenticationRequired;
		}

		public void setNameAuthenticationRequired(String value) {
			this.nameAuthenticationRequired = value;
		}

		// Returns the stored object itself, so changes made through it show up in this record and
		// in any later marshalling.
		public NameAuthenticationResults getNameAuthenticationResults() {
			return nameAuthenticationResults;
		}

		// Passing null drops the nested element from marshalled output.
		public void setNameAuthenticationResults(NameAuthenticationResults value) {
			this.nameAuthenticationResults = value;
		}
	}
