package belvidor.realtime.irp.xml.recurringpaymentdetail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}RecurringType" minOccurs="0"/&gt;
 *         &lt;element ref="{}RecurringCycle" minOccurs="0"/&gt;
 *         &lt;element ref="{}RecurringTenure" minOccurs="0"/&gt;
 *         &lt;element ref="{}RecurringIteration" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "recurringType", "recurringCycle", "recurringTenure", "recurringIteration" })
@XmlRootElement(name = "RecurringPaymentDetail")
public class RecurringPaymentDetail
{

	// Every element here has minOccurs 0, so a null field is simply left out of the output.
	@XmlElement(name = "RecurringType")
	protected String recurringType;
	@XmlElement(name = "RecurringCycle")
	protected String recurringCycle;
	@XmlElement(name = "RecurringTenure")
	protected String recurringTenure;
	// The field order here does not affect the output; the order is taken from propOrder, with
	// Tenure before Iteration.
	@XmlElement(name = "RecurringIteration")
	protected String recurringIteration;

	/**
	 * Gets the value of the recurringType property.
	 * 
	 * @return
	 * 			possible object is {@link String }
	 * 
	 */
	public String getRecurringType() {
		// Returns null when RecurringType was absent from the input.
		return recurringType;
	}

	/**
	 * Sets the value of the recurringType property.
	 * 
	 * @param value
	 *           allowed object is {@link String }
	 * 
	 */
	public void setRecurringType(String value) {
		this.recurringType = value;
	}

	/**
	 * Gets the value of the recurringCycle property.
	 * 
	 * @return
	 * 			possible object is {@link String }
	 * 
	 */
	public String getRecurringCycle() {
		return recurringCycle;
	}

	/**
	 * Sets the value of the recurringCycle property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRecurringCycle(String value) {
		this.recurringCycle = value;
	}

	/**
	 * Gets the value of the recurringTenure property.
	 * 
	 * @return
	 * 			possible object is {@link String }
	 * 
	 */
	public String getRecurringTenure() {
		return recurringTenure;
	}

	/**
	 * Sets the value of the recurringTenure property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRecurringTenure(String value) {
		this.recurringTenure = value;
	}

	/**
	 * Gets the value of the recurringIteration property.
	 * 
	 * @return
	 * 			possible object is {@link String }
	 * 
	 */
	public String getRecurringIteration() {
		return recurringIteration;
	}

	/**
	 * Sets the value of the recurringIteration property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRecurringIteration(String value) {
		this.recurringIteration = value;
	}	
}
