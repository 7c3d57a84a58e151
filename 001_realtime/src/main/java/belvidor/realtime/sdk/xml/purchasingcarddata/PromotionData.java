package belvidor.realtime.sdk.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by JAXB through its fields, not its getters, so renaming a field does not change the XML,
 * but changing an annotation's name does. Every value is an XML attribute kept as raw text, with
 * no parsing or range checks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PromotionData")
public class PromotionData {

    /**
     * Each field is null when its attribute was absent from the unmarshalled XML, and a null field
     * is left out when marshalling.
     */
    @XmlAttribute(name = "PromotionCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String promotionCode;
    @XmlAttribute(name = "PromotionNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String promotionNumber;
    @XmlAttribute(name = "PromotionType")
    @XmlSchemaType(name = "anySimpleType")
    protected String promotionType;
    /**
     * The amount is held as the text from the XML, so a caller must parse it and decide how to
     * handle empty or malformed values.
     */
    @XmlAttribute(name = "AppliedPromotionAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String appliedPromotionAmount;
    @XmlAttribute(name = "PromotionDescription")
    @XmlSchemaType(name = "anySimpleType")
    protected String promotionDescription;

    /**
     * Gets the value of the promotionCode property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Sets the value of the promotionCode property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPromotionCode(String value) {
        this.promotionCode = value;
    }

    /**
     * Gets the value of the promotionNumber property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPromotionNumber() {
        return promotionNumber;
    }

    /**
     * Sets the value of the promotionNumber property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPromotionNumber(String value) {
        this.promotionNumber = value;
    }

    /**
     * Gets the value of the promotionType property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPromotionType() {
        return promotionType;
    }

    /**
     * Sets the value of the promotionType property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPromotionType(String value) {
        this.promotionType = value;
    }

    /**
     * Gets the value of the appliedPromotionAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getAppliedPromotionAmount() {
        return appliedPromotionAmount;
    }

    /**
     * Sets the value of the appliedPromotionAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setAppliedPromotionAmount(String value) {
        this.appliedPromotionAmount = value;
    }

    /**
     * Gets the value of the promotionDescription property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPromotionDescription() {
        return promotionDescription;
    }

    /**
     * Sets the value of the promotionDescription property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPromotionDescription(String value) {
        this.promotionDescription = value;
    }

}
