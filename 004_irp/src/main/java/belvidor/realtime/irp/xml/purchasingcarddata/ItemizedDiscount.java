package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for the ItemizedDiscount data component 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="Amount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountEligibility" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountLabel" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountPurseCount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountQuantity" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountTaxAmount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Rate" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ItemizedDiscount")
public class ItemizedDiscount {

    /**
     * All the values are string attributes, so amounts, quantities and rates are never parsed
     * here. A value such as "5.00" stays as text, and a null field writes no attribute.
     */
    @XmlAttribute(name = "Amount")
    protected String amount;
    /**
     * Holds the DiscountCode attribute as a string.
     */
    @XmlAttribute(name = "DiscountCode")
    protected String discountCode;
    /**
     * Holds the DiscountEligibility attribute as a string.
     */
    @XmlAttribute(name = "DiscountEligibility")
    protected String discountEligibility;
    /**
     * Holds the DiscountLabel attribute as a string.
     */
    @XmlAttribute(name = "DiscountLabel")
    protected String discountLabel;
    /**
     * DiscountPurseCount is a string, so it is not checked to be an integer.
     */
    @XmlAttribute(name = "DiscountPurseCount")
    protected String discountPurseCount;
    /**
     * DiscountQuantity is a string, so "1.5" and "abc" are both accepted.
     */
    @XmlAttribute(name = "DiscountQuantity")
    protected String discountQuantity;
    /**
     * DiscountTaxAmount is separate from Amount. Nothing links the two or sums them.
     */
    @XmlAttribute(name = "DiscountTaxAmount")
    protected String discountTaxAmount;
    /**
     * Holds the DiscountType attribute as a string.
     */
    @XmlAttribute(name = "DiscountType")
    protected String discountType;
    /**
     * Rate is free text. No scale or percentage form is applied here.
     */
    @XmlAttribute(name = "Rate")
    protected String rate;

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmount() {
        // Returns the raw Amount text, or null when it was absent. Callers have to deal with parse
        // failures themselves.
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmount(String value) {
        // Passing null removes the Amount attribute.
        this.amount = value;
    }

    /**
     * Gets the value of the discountCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountCode() {
        // Returns null when the attribute was absent.
        return discountCode;
    }

    /**
     * Sets the value of the discountCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountCode(String value) {
        // Passing null removes DiscountCode.
        this.discountCode = value;
    }

    /**
     * Gets the value of the discountEligibility property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountEligibility() {
        // Returns null when the attribute was absent.
        return discountEligibility;
    }

    /**
     * Sets the value of the discountEligibility property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountEligibility(String value) {
        // Passing null removes DiscountEligibility.
        this.discountEligibility = value;
    }

    /**
     * Gets the value of the discountLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountLabel() {
        // Returns null when the attribute was absent.
        return discountLabel;
    }

    /**
     * Sets the value of the discountLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountLabel(String value) {
        // Passing null removes DiscountLabel.
        this.discountLabel = value;
    }

    /**
     * Gets the value of the discountPurseCount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountPurseCount() {
        // Returns the count as text, or null.
        return discountPurseCount;
    }

    /**
     * Sets the value of the discountPurseCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountPurseCount(String value) {
        // Passing null removes DiscountPurseCount.
        this.discountPurseCount = value;
    }

    /**
     * Gets the value of the discountQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountQuantity() {
        // Returns the quantity as text, or null.
        return discountQuantity;
    }

    /**
     * Sets the value of the discountQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountQuantity(String value) {
        // Passing null removes DiscountQuantity.
        this.discountQuantity = value;
    }

    /**
     * Gets the value of the discountTaxAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountTaxAmount() {
        // Returns the tax amount as text, or null.
        return discountTaxAmount;
    }

    /**
     * Sets the value of the discountTaxAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountTaxAmount(String value) {
        // Passing null removes DiscountTaxAmount.
        this.discountTaxAmount = value;
    }

    /**
     * Gets the value of the discountType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountType() {
        // Returns null when the attribute was absent.
        return discountType;
    }

    /**
     * Sets the value of the discountType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountType(String value) {
        // Passing null removes DiscountType.
        this.discountType = value;
    }

    /**
     * Gets the value of the rate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRate() {
        // Returns the rate as text, or null.
        return rate;
    }

    /**
     * Sets the value of the rate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRate(String value) {
        // Passing null removes the Rate attribute.
        this.rate = value;
    }

}
