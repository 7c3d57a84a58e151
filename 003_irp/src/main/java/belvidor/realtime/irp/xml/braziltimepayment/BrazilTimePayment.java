package belvidor.realtime.irp.xml.braziltimepayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="InstallmentTransactionType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NumberOfInstallments" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="InstallmentDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "installmentTransactionType", "numberOfInstallments", "installmentDate" })
@XmlRootElement(name = "BrazilTimePayment")
public class BrazilTimePayment {

    // With FIELD access, JAXB binds these fields directly, so renaming a field is safe only if the
    // propOrder entry is renamed too; the element name comes from the annotation.
    @XmlElement(name = "InstallmentTransactionType")
    protected String installmentTransactionType;
    
    // Kept as a String, so a value such as "03" keeps its leading zero, and no parsing error is
    // raised for non-numeric text.
    @XmlElement(name = "NumberOfInstallments")
    protected String numberOfInstallments;
    
    // All three elements are optional; an absent element leaves the field null, and a null field
    // is left out when marshalling.
    @XmlElement(name = "InstallmentDate")
    protected String installmentDate;

    /**
     * Gets the value of the installmentTransactionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstallmentTransactionType() {
        // Returns null when the InstallmentTransactionType element was absent from the input.
        return installmentTransactionType;
    }

    /**
     * Sets the value of the installmentTransactionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstallmentTransactionType(String value) {
        this.installmentTransactionType = value;
    }

    /**
     * Gets the value of the numberOfInstallments property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumberOfInstallments() {
        return numberOfInstallments;
    }

    /**
     * Sets the value of the numberOfInstallments property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumberOfInstallments(String value) {
        this.numberOfInstallments = value;
    }

    /**
     * Gets the value of the installmentDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstallmentDate() {
        return installmentDate;
    }

    /**
     * Sets the value of the installmentDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstallmentDate(String value) {
        this.installmentDate = value;
    }

}
