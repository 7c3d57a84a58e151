package belvidor.realtime.sdk.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB bypasses these accessors. Amount, Rate and the other fields are bound
 * straight from the attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ItemizedDiscount")
public class ItemizedDiscount {

    /**
     * Amount and Rate are Strings of type anySimpleType. No decimal parsing or range check
     * happens, so invalid numbers survive unmarshalling untouched.
     */
    @XmlAttribute(name = "Amount")
    @XmlSchemaType(name = "anySimpleType")
    protected String amount;
    @XmlAttribute(name = "Rate")
    @XmlSchemaType(name = "anySimpleType")
    protected String rate;
    @XmlAttribute(name = "DiscountCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountCode;
    @XmlAttribute(name = "DiscountLabel")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountLabel;
    /**
     * DiscountPurseCount and DiscountQuantity are counts held as text. A missing attribute gives
     * null, not zero.
     */
    @XmlAttribute(name = "DiscountPurseCount")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountPurseCount;
    @XmlAttribute(name = "DiscountType")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountType;
    /**
     * DiscountTaxAmount is independent of Amount. Nothing in this class keeps the two consistent.
     */
    @XmlAttribute(name = "DiscountTaxAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountTaxAmount;
    @XmlAttribute(name = "DiscountQuantity")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountQuantity;
    @XmlAttribute(name = "DiscountEligibility")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountEligibility;

    /**
     * Gets the value of the amount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAmount() {
        // The raw Amount text is returned. Callers must parse it and must handle null when the
        // attribute is absent.
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAmount(String value) {
        // Setting null drops the Amount attribute from output, and setting a non-numeric string is
        // not rejected.
        this.amount = value;
    }

    /**
     * Gets the value of the rate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRate() {
        // Rate is returned as received, with no scaling or percentage conversion applied.
        return rate;
    }

    /**
     * Sets the value of the rate property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRate(String value) {
        this.rate = value;
    }

    /**
     * Gets the value of the discountCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountCode() {
        return discountCode;
    }

    /**
     * Sets the value of the discountCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountCode(String value) {
        this.discountCode = value;
    }

    /**
     * Gets the value of the discountLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountLabel() {
        return discountLabel;
    }

    /**
     * Sets the value of the discountLabel property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountLabel(String value) {
        this.discountLabel = value;
    }

    /**
     * Gets the value of the discountPurseCount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountPurseCount() {
        return discountPurseCount;
    }

    /**
     * Sets the value of the discountPurseCount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountPurseCount(String value) {
        this.discountPurseCount = value;
    }

    /**
     * Gets the value of the discountType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountType() {
        return discountType;
    }

    /**
     * Sets the value of the discountType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountType(String value) {
        this.discountType = value;
    }

    /**
     * Gets the value of the discountTaxAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountTaxAmount() {
        return discountTaxAmount;
    }

    /**
     * Sets the value of the discountTaxAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountTaxAmount(String value) {
        this.discountTaxAmount = value;
    }

    /**
     * Gets the value of the discountQuantity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountQuantity() {
        return discountQuantity;
    }

    /**
     * Sets the value of the discountQuantity property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountQuantity(String value) {
        this.discountQuantity = value;
    }

    /**
     * Gets the value of the discountEligibility property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountEligibility() {
        // Returns null if DiscountEligibility was absent from the XML.
        return discountEligibility;
    }

    /**
     * Sets the value of the discountEligibility property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountEligibility(String value) {
        this.discountEligibility = value;
    }
}
