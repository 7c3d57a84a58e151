/*
 * Carries the outcome of a name check as five text values, which JAXB binds as children of a
 * NameAuthenticationResults element in propOrder sequence: the request result, then the full-name,
 * last-name, middle-name and first-name decisions. The class has a named type but no root-element
 * annotation, so it is read and written either nested inside AccountOwnerDataSensitive or wrapped
 * in a JAXBElement from ObjectFactory. Fields are bound directly, and each stays null when its
 * element is missing.
 */
package belvidor.realtime.irp.xml.accountownerdatasensitive;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "NameAuthenticationResults", propOrder = { "accountNameRequestResult",
			"fullNameAccountMatchDecision", "lastNameMatchDecision", "middleNameMatchDecision",
			"firstNameMatchDecision" })
	public class NameAuthenticationResults {

		// Decision values are free text, and nothing here restricts them to a fixed set.
		@XmlElement(name = "AccountNameRequestResult")
		protected String accountNameRequestResult;
		@XmlElement(name = "FullNameAccountMatchDecision")
		protected String fullNameAccountMatchDecision;
		@XmlElement(name = "LastNameMatchDecision")
		protected String lastNameMatchDecision;
		@XmlElement(name = "MiddleNameMatchDecision")
		protected String middleNameMatchDecision;
		@XmlElement(name = "FirstNameMatchDecision")
		protected String firstNameMatchDecision;

		public String getAccountNameRequestResult() {
			return accountNameRequestResult;
		}

		public void setAccountNameRequestResult(String value) {
			this.accountNameRequestResult = value;
		}

		public String getFullNameAccountMatchDecision() {
			return fullNameAccountMatchDecision;
		}

		public void setFullNameAccountMatchDecision(String value) {
			this.fullNameAccountMatchDecision = value;
		}

		public String getLastNameMatchDecision() {
			return lastNameMatchDecision;
		}

		public void setLastNameMatchDecision(String value) {
			this.lastNameMatchDecision = value;
		}

		public String getMiddleNameMatchDecision() {
			return middleNameMatchDecision;
		}

		public void setMiddleNameMatchDecision(String value) {
			this.middleNameMatchDecision = value;
		}

		public String getFirstNameMatchDecision() {
			return firstNameMatchDecision;
		}

		public void setFirstNameMatchDecision(String value) {
			this.firstNameMatchDecision = value;
		}
	}
