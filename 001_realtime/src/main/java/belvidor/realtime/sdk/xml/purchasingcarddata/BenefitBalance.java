package belvidor.realtime.sdk.xml.purchasingcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the getters and setters are
 * skipped during marshalling and unmarshalling. Any logic added to them would not run for XML
 * input or output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BenefitBalance")
public class BenefitBalance {

    /**
     * Every attribute is typed anySimpleType and held as a String. No numeric or format check
     * happens on read, and the text is kept exactly as it appears in the XML.
     */
    @XmlAttribute(name = "OrdinalNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String ordinalNumber;
    @XmlAttribute(name = "ProgramCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String programCode;
    @XmlAttribute(name = "ProgramName")
    @XmlSchemaType(name = "anySimpleType")
    protected String programName;
    @XmlAttribute(name = "PromotionCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String promotionCode;
    @XmlAttribute(name = "BalanceUnit")
    @XmlSchemaType(name = "anySimpleType")
    protected String balanceUnit;
    /**
     * Balance stays a String, so callers must parse it themselves. An absent attribute gives null
     * here, not zero.
     */
    @XmlAttribute(name = "Balance")
    @XmlSchemaType(name = "anySimpleType")
    protected String balance;
    @XmlAttribute(name = "PromotionName")
    @XmlSchemaType(name = "anySimpleType")
    protected String promotionName;

    /**
     * Gets the value of the ordinalNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOrdinalNumber() {
        // Returns null when the OrdinalNumber attribute was absent from the XML or never set.
        return ordinalNumber;
    }

    /**
     * Sets the value of the ordinalNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOrdinalNumber(String value) {
        // Setting null makes the marshaller leave the OrdinalNumber attribute out entirely, rather
        // than writing an empty value.
        this.ordinalNumber = value;
    }

    /**
     * Gets the value of the programCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * Sets the value of the programCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setProgramCode(String value) {
        this.programCode = value;
    }

    /**
     * Gets the value of the programName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProgramName() {
        return programName;
    }

    /**
     * Sets the value of the programName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setProgramName(String value) {
        this.programName = value;
    }

    /**
     * Gets the value of the promotionCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Sets the value of the promotionCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPromotionCode(String value) {
        this.promotionCode = value;
    }

    /**
     * Gets the value of the balanceUnit property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBalanceUnit() {
        return balanceUnit;
    }

    /**
     * Sets the value of the balanceUnit property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBalanceUnit(String value) {
        this.balanceUnit = value;
    }

    /**
     * Gets the value of the balance property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBalance() {
        // No parsing is done here. Whatever text came in the Balance attribute is returned
        // unchanged, or null if the attribute was absent.
        return balance;
    }

    /**
     * Sets the value of the balance property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBalance(String value) {
        // Any string is accepted. Nothing here checks that it is numeric before it is written back
        // out as the Balance attribute.
        this.balance = value;
    }

    /**
     * Gets the value of the promotionName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPromotionName() {
        return promotionName;
    }

    /**
     * Sets the value of the promotionName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPromotionName(String value) {
        this.promotionName = value;
    }
}
