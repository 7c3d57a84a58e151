package belvidor.realtime.irp.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The class for the BenefitBalance data component
 * 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="Balance" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="BalanceUnit" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OrdinalNumber" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ProgramCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ProgramName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PromotionCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PromotionName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BenefitBalance")
public class BenefitBalance {

    @XmlAttribute(name = "Balance")
    protected String balance;
    /**
     * The BalanceUnit attribute is kept as free text and is not tied to Balance.
     */
    @XmlAttribute(name = "BalanceUnit")
    protected String balanceUnit;
    /**
     * OrdinalNumber is a string, so "10" sorts before "9" unless a caller parses it.
     */
    @XmlAttribute(name = "OrdinalNumber")
    protected String ordinalNumber;
    /**
     * Holds the ProgramCode attribute as a string.
     */
    @XmlAttribute(name = "ProgramCode")
    protected String programCode;
    /**
     * Holds the ProgramName attribute as a string.
     */
    @XmlAttribute(name = "ProgramName")
    protected String programName;
    /**
     * Holds the PromotionCode attribute as a string.
     */
    @XmlAttribute(name = "PromotionCode")
    protected String promotionCode;
    /**
     * Holds the PromotionName attribute as a string.
     */
    @XmlAttribute(name = "PromotionName")
    protected String promotionName;

    /**
     * Gets the value of the balance property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBalance() {
        // The balance stays as text exactly as received. A value such as "12.50" is never parsed
        // here, so callers must handle malformed numbers themselves.
        return balance;
    }

    /**
     * Sets the value of the balance property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBalance(String value) {
        // Passing null removes the Balance attribute from the output.
        this.balance = value;
    }

    /**
     * Gets the value of the balanceUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBalanceUnit() {
        // Returns null when the attribute was absent.
        return balanceUnit;
    }

    /**
     * Sets the value of the balanceUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBalanceUnit(String value) {
        // Passing null removes the BalanceUnit attribute.
        this.balanceUnit = value;
    }

    /**
     * Gets the value of the ordinalNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOrdinalNumber() {
        // Returns the raw string, or null.
        return ordinalNumber;
    }

    /**
     * Sets the value of the ordinalNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrdinalNumber(String value) {
        // Passing null removes the OrdinalNumber attribute.
        this.ordinalNumber = value;
    }

    /**
     * Gets the value of the programCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProgramCode() {
        // Returns null when the attribute was absent.
        return programCode;
    }

    /**
     * Sets the value of the programCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProgramCode(String value) {
        // Passing null removes the ProgramCode attribute.
        this.programCode = value;
    }

    /**
     * Gets the value of the programName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProgramName() {
        // Returns null when the attribute was absent.
        return programName;
    }

    /**
     * Sets the value of the programName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProgramName(String value) {
        // Passing null removes the ProgramName attribute.
        this.programName = value;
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
        // Returns null when the attribute was absent.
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
        // Passing null removes the PromotionCode attribute.
        this.promotionCode = value;
    }

    /**
     * Gets the value of the promotionName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPromotionName() {
        // Returns null when the attribute was absent.
        return promotionName;
    }

    /**
     * Sets the value of the promotionName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPromotionName(String value) {
        // Passing null removes the PromotionName attribute.
        this.promotionName = value;
    }

}
