package belvidor.realtime.irp.xml.debtrepayment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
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
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Recipient_Last_Name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Recipient_Postal_Code" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Recipient_Date_of_Birth" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="Recipient_Account_Number" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;any processContents='lax'/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "recipientLastName", "recipientPostalCode", "recipientDateOfBirth", "recipientAccountNumber", "any" })
@XmlRootElement(name = "DebtRepayment")
public class DebtRepayment {

    // The required flag shapes schema generation and validation only; unmarshalling without a
    // schema still leaves the field null when the element is missing.
    @XmlElement(name = "Recipient_Last_Name", required = true)
    protected String recipientLastName;
    
    // Like the other fields, this is held as text, so any postal code format is kept as received.
    @XmlElement(name = "Recipient_Postal_Code", required = true)
    protected String recipientPostalCode;
    
    // Stored as a String, so no date format is checked or converted here.
    @XmlElement(name = "Recipient_Date_of_Birth", required = true)
    protected String recipientDateOfBirth;
    
    // Kept as text, so leading zeros in the account number survive the round trip.
    @XmlElement(name = "Recipient_Account_Number", required = true)
    protected String recipientAccountNumber;
    
    // Lax any: JAXB unmarshals elements it knows into bound objects, and keeps unknown ones as DOM
    // Elements, in document order after the four named elements.
    @XmlAnyElement(lax = true)
    protected List<Object> any;

    /**
     * Gets the value of the recipientLastName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecipientLastName() {
        return recipientLastName;
    }

    /**
     * Sets the value of the recipientLastName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecipientLastName(String value) {
        this.recipientLastName = value;
    }

    /**
     * Gets the value of the recipientPostalCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecipientPostalCode() {
        return recipientPostalCode;
    }

    /**
     * Sets the value of the recipientPostalCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecipientPostalCode(String value) {
        this.recipientPostalCode = value;
    }

    /**
     * Gets the value of the recipientDateOfBirth property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecipientDateOfBirth() {
        return recipientDateOfBirth;
    }

    /**
     * Sets the value of the recipientDateOfBirth property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecipientDateOfBirth(String value) {
        this.recipientDateOfBirth = value;
    }

    /**
     * Gets the value of the recipientAccountNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecipientAccountNumber() {
        return recipientAccountNumber;
    }

    /**
     * Sets the value of the recipientAccountNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecipientAccountNumber(String value) {
        this.recipientAccountNumber = value;
    }

    /**
     * Gets the value of the any property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Object }
     * 
     * 
     */
    public List<Object> getAny() {
        // The list is created lazily on first access, so callers never get null; the field stays
        // null until then, and an untouched list marshals nothing.
        if (any == null) {
            any = new ArrayList<Object>();
        }
        return this.any;
    }

}
