package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Information about a promotion applied to a purchase.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="AppliedPromotionAmount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PromotionCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PromotionDescription" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PromotionNumber" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PromotionType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PromotionData")
public class PromotionData {

    @XmlAttribute(name = "AppliedPromotionAmount")
    protected String appliedPromotionAmount;
    /**
     * PromotionCode is free text. An absent attribute unmarshals to null rather than an empty
     * string.
     */
    @XmlAttribute(name = "PromotionCode")
    protected String promotionCode;
    @XmlAttribute(name = "PromotionDescription")
    protected String promotionDescription;
    @XmlAttribute(name = "PromotionNumber")
    protected String promotionNumber;
    /**
     * PromotionType is stored only as text, and nothing here restricts it to known values.
     */
    @XmlAttribute(name = "PromotionType")
    protected String promotionType;

    /**
     * Gets the value of the appliedPromotionAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppliedPromotionAmount() {
        // The amount stays as the unparsed string from the XML, and no numeric check is done.
        return appliedPromotionAmount;
    }

    /**
     * Sets the value of the appliedPromotionAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppliedPromotionAmount(String value) {
        // A null value omits AppliedPromotionAmount from the output.
        this.appliedPromotionAmount = value;
    }

    /**
     * Gets the value of the promotionCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Sets the value of the promotionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionCode(String value) {
        this.promotionCode = value;
    }

    /**
     * Gets the value of the promotionDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionDescription() {
        return promotionDescription;
    }

    /**
     * Sets the value of the promotionDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionDescription(String value) {
        this.promotionDescription = value;
    }

    /**
     * Gets the value of the promotionNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionNumber() {
        // PromotionNumber is kept as text, so leading zeros are preserved on round trip.
        return promotionNumber;
    }

    /**
     * Sets the value of the promotionNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionNumber(String value) {
        this.promotionNumber = value;
    }

    /**
     * Gets the value of the promotionType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionType() {
        return promotionType;
    }

    /**
     * Sets the value of the promotionType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionType(String value) {
        // Replaces any earlier value. Setting null removes the attribute when marshalling.
        this.promotionType = value;
    }

}
