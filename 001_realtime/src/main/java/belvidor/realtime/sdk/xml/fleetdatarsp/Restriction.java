package belvidor.realtime.sdk.xml.fleetdatarsp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Restriction")
public class Restriction {

    /**
     * Every field in this class binds to an attribute of one Restriction element, and several
     * Restriction elements can appear under FleetDataRsp.
     */
    @XmlAttribute(name = "RestrictionCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String restrictionCode;
    /**
     * The amount, quantity and unit of measure are independent strings, and the code does not
     * require any of them to be present together with RestrictionCode.
     */
    @XmlAttribute(name = "RestrictionCodeAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String restrictionCodeAmount;
    @XmlAttribute(name = "RestrictionCodeQuantity")
    @XmlSchemaType(name = "anySimpleType")
    protected String restrictionCodeQuantity;
    /**
     * The unit is free text with no fixed list of allowed values in this class.
     */
    @XmlAttribute(name = "RestrictionCodeUnitOfMeasure")
    @XmlSchemaType(name = "anySimpleType")
    protected String restrictionCodeUnitOfMeasure;
    /**
     * This and the following limits are strings with no numeric checking, and an absent attribute
     * leaves the field null rather than zero.
     */
    @XmlAttribute(name = "CashLimit")
    @XmlSchemaType(name = "anySimpleType")
    protected String cashLimit;
    @XmlAttribute(name = "InvoiceTotalLimit")
    @XmlSchemaType(name = "anySimpleType")
    protected String invoiceTotalLimit;
    @XmlAttribute(name = "MiscellaneousTotalLimit")
    @XmlSchemaType(name = "anySimpleType")
    protected String miscellaneousTotalLimit;
    @XmlAttribute(name = "AdditiveTotalLimit")
    @XmlSchemaType(name = "anySimpleType")
    protected String additiveTotalLimit;
    @XmlAttribute(name = "RepairAmountLimit")
    @XmlSchemaType(name = "anySimpleType")
    protected String repairAmountLimit;
    /**
     * The customer name, city and state are separate attributes, so each can be present or absent
     * on its own.
     */
    @XmlAttribute(name = "CustomerName")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerName;
    @XmlAttribute(name = "CustomerCity")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerCity;
    @XmlAttribute(name = "CustomerState")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerState;

    /**
     * Gets the value of the restrictionCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRestrictionCode() {
        // Returns null when the RestrictionCode attribute was absent.
        return restrictionCode;
    }

    /**
     * Sets the value of the restrictionCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRestrictionCode(String value) {
        this.restrictionCode = value;
    }

    /**
     * Gets the value of the restrictionCodeAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRestrictionCodeAmount() {
        // Returns the attribute text exactly as received, for example "100.00", without converting
        // it to a number.
        return restrictionCodeAmount;
    }

    /**
     * Sets the value of the restrictionCodeAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRestrictionCodeAmount(String value) {
        this.restrictionCodeAmount = value;
    }

    /**
     * Gets the value of the restrictionCodeQuantity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRestrictionCodeQuantity() {
        return restrictionCodeQuantity;
    }

    /**
     * Sets the value of the restrictionCodeQuantity property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRestrictionCodeQuantity(String value) {
        this.restrictionCodeQuantity = value;
    }

    /**
     * Gets the value of the restrictionCodeUnitOfMeasure property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRestrictionCodeUnitOfMeasure() {
        return restrictionCodeUnitOfMeasure;
    }

    /**
     * Sets the value of the restrictionCodeUnitOfMeasure property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRestrictionCodeUnitOfMeasure(String value) {
        this.restrictionCodeUnitOfMeasure = value;
    }

    /**
     * Gets the value of the cashLimit property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCashLimit() {
        return cashLimit;
    }

    /**
     * Sets the value of the cashLimit property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCashLimit(String value) {
        this.cashLimit = value;
    }

    /**
     * Gets the value of the invoiceTotalLimit property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInvoiceTotalLimit() {
        return invoiceTotalLimit;
    }

    /**
     * Sets the value of the invoiceTotalLimit property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInvoiceTotalLimit(String value) {
        this.invoiceTotalLimit = value;
    }

    /**
     * Gets the value of the miscellaneousTotalLimit property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMiscellaneousTotalLimit() {
        return miscellaneousTotalLimit;
    }

    /**
     * Sets the value of the miscellaneousTotalLimit property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMiscellaneousTotalLimit(String value) {
        this.miscellaneousTotalLimit = value;
    }

    /**
     * Gets the value of the additiveTotalLimit property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAdditiveTotalLimit() {
        return additiveTotalLimit;
    }

    /**
     * Sets the value of the additiveTotalLimit property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAdditiveTotalLimit(String value) {
        this.additiveTotalLimit = value;
    }

    /**
     * Gets the value of the repairAmountLimit property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRepairAmountLimit() {
        return repairAmountLimit;
    }

    /**
     * Sets the value of the repairAmountLimit property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setRepairAmountLimit(String value) {
        this.repairAmountLimit = value;
    }

    /**
     * Gets the value of the customerName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Sets the value of the customerName property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomerName(String value) {
        this.customerName = value;
    }

    /**
     * Gets the value of the customerCity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerCity() {
        return customerCity;
    }

    /**
     * Sets the value of the customerCity property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomerCity(String value) {
        this.customerCity = value;
    }

    /**
     * Gets the value of the customerState property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerState() {
        return customerState;
    }

    /**
     * Sets the value of the customerState property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomerState(String value) {
        this.customerState = value;
    }

}
