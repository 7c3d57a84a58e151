package belvidor.realtime.sdk.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * One purse entry, held as a list item of PurchasingCardData. All values are raw attribute text,
 * and fields for attributes that were absent stay null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PurseData")
public class PurseData {

    @XmlAttribute(name = "PurseId")
    @XmlSchemaType(name = "anySimpleType")
    protected String purseId;
    @XmlAttribute(name = "Description")
    @XmlSchemaType(name = "anySimpleType")
    protected String description;
    /**
     * Balance and Sign are separate attributes, so the signed balance is found only by combining
     * the two strings.
     */
    @XmlAttribute(name = "Balance")
    @XmlSchemaType(name = "anySimpleType")
    protected String balance;
    @XmlAttribute(name = "Sign")
    @XmlSchemaType(name = "anySimpleType")
    protected String sign;
    /**
     * Kept as the unparsed text of the AmountAuthorized attribute, so numeric handling and
     * validation belong to the caller.
     */
    @XmlAttribute(name = "AmountAuthorized")
    @XmlSchemaType(name = "anySimpleType")
    protected String amountAuthorized;
    @XmlAttribute(name = "ResponseCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String responseCode;

    /**
     * Gets the value of the purseId property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPurseId() {
        return purseId;
    }

    /**
     * Sets the value of the purseId property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPurseId(String value) {
        this.purseId = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the balance property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getBalance() {
        return balance;
    }

    /**
     * Sets the value of the balance property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setBalance(String value) {
        this.balance = value;
    }

    /**
     * Gets the value of the sign property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getSign() {
        return sign;
    }

    /**
     * Sets the value of the sign property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setSign(String value) {
        this.sign = value;
    }

    /**
     * Gets the value of the amountAuthorized property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getAmountAuthorized() {
        return amountAuthorized;
    }

    /**
     * Sets the value of the amountAuthorized property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setAmountAuthorized(String value) {
        this.amountAuthorized = value;
    }

    /**
     * Gets the value of the responseCode property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the value of the responseCode property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setResponseCode(String value) {
        this.responseCode = value;
    }

}
