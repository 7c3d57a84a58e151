package belvidor.realtime.irp.xml.realtimesubstantiation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="RealtimeSubstantiationIndicator" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="HealthcareAmount" maxOccurs="unbounded"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="AccountType" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="CurrencyCode" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="AmountSign" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="Amount" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                 &lt;/sequence&gt;
 *                 &lt;attribute name="amount_type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "realtimeSubstantiationIndicator", "healthcareAmount" })
@XmlRootElement(name = "RealtimeSubstantiation")
public class RealtimeSubstantiation
{

	// required = true only marks the element as mandatory in generated schema; JAXB does not
	// reject a null value here when marshalling or unmarshalling.
	@XmlElement(name = "RealtimeSubstantiationIndicator", required = true)
	protected String realtimeSubstantiationIndicator;
	// Each HealthcareAmount entry becomes one repeated HealthcareAmount element, in list order;
	// the schema expects at least one.
	@XmlElement(name = "HealthcareAmount", required = true)
	protected List<HealthcareAmount> healthcareAmount;

	/**
	 * Gets the value of the realtimeSubstantiationIndicator property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRealtimeSubstantiationIndicator() {
		// Returns null until set or unmarshalled, because the field has no default.
		return realtimeSubstantiationIndicator;
	}

	/**
	 * Sets the value of the realtimeSubstantiationIndicator property.
	 * 
	 * @param value
	 *             allowed object is {@link String }
	 * 
	 */
	public void setRealtimeSubstantiationIndicator(String value) {
		this.realtimeSubstantiationIndicator = value;
	}

	/**
	 * Gets the value of the healthcareAmount property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the healthcareAmount property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getHealthcareAmount().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link RealtimeSubstantiation.HealthcareAmount }
	 * 
	 * 
	 * @return the healthcareAmount property.
	 */
	public List<HealthcareAmount> getHealthcareAmount() {
		// The list is created on first access, so a fresh object returns an empty list rather than
		// null. A list that is still empty writes no HealthcareAmount element at all.
		if (healthcareAmount == null) {
			healthcareAmount = new ArrayList<HealthcareAmount>();
		}
		// The caller gets the field itself, so adding, removing or clearing entries changes what
		// is marshalled.
		return this.healthcareAmount;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="AccountType" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *         &lt;element name="CurrencyCode" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *         &lt;element name="AmountSign" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *         &lt;element name="Amount" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *       &lt;/sequence&gt;
	 *       &lt;attribute name="amount_type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "accountType", "currencyCode", "amountSign", "amount" })
	public static class HealthcareAmount
	{

		// The four child elements are written in the propOrder sequence: AccountType,
		// CurrencyCode, AmountSign, Amount.
		@XmlElement(name = "AccountType", required = true)
		protected String accountType;
		@XmlElement(name = "CurrencyCode", required = true)
		protected String currencyCode;
		@XmlElement(name = "AmountSign", required = true)
		protected String amountSign;
		// The amount is kept as text and the sign as a separate element, so no numeric parsing or
		// rounding takes place in this class.
		@XmlElement(name = "Amount", required = true)
		protected String amount;
		// amount_type is an XML attribute on HealthcareAmount, not a child element, so it sits
		// outside the propOrder sequence.
		@XmlAttribute(name = "amount_type", required = true)
		protected String amountType;

		/**
		 * Gets the value of the accountType property.
		 * 
		 * @return
		 * 			possible object is {@link String }
		 * 
		 */
		public String getAccountType() {
			return accountType;
		}

		/**
		 * Sets the value of the accountType property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setAccountType(String value) {
			this.accountType = value;
		}

		/**
		 * Gets the value of the currencyCode property.
		 * 
		 * @return
		 * 			possible object is {@link String }
		 * 
		 */
		public String getCurrencyCode() {
			return currencyCode;
		}

		/**
		 * Sets the value of the currencyCode property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setCurrencyCode(String value) {
			this.currencyCode = value;
		}

		/**
		 * Gets the value of the amountSign property.
		 * 
		 * @return
		 * 			possible object is {@link String }
		 * 
		 */
		public String getAmountSign() {
			return amountSign;
		}

		/**
		 * Sets the value of the amountSign property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setAmountSign(String value) {
			this.amountSign = value;
		}

		/**
		 * Gets the value of the amount property.
		 * 
		 * @return
		 * 			possible object is {@link String }
		 * 
		 */
		public String getAmount() {
			return amount;
		}

		/**
		 * Sets the value of the amount property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setAmount(String value) {
			this.amount = value;
		}

		/**
		 * Gets the value of the amountType property.
		 * 
		 * @return
		 * 			possible object is {@link String }
		 * 
		 */
		public String getAmountType() {
			return amountType;
		}

		/**
		 * Sets the value of the amountType property.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setAmountType(String value) {
			this.amountType = value;
		}

	}

}
