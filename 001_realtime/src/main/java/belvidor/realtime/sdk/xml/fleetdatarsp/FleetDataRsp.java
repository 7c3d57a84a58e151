package belvidor.realtime.sdk.xml.fleetdatarsp;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "restriction" })
@XmlRootElement(name = "FleetDataRsp")
public class FleetDataRsp {

    // Each Restriction child element becomes one entry in this list, in document order. propOrder
    // lists only this property because it is the only element, and all other members are
    // attributes.
    @XmlElement(name = "Restriction")
    protected List<Restriction> restriction;
    // All settings below are attributes of FleetDataRsp and are held as untyped strings, so a flag
    // or limit is never validated when it is bound.
    @XmlAttribute(name = "PromptForOdometer")
    @XmlSchemaType(name = "anySimpleType")
    protected String promptForOdometer;
    @XmlAttribute(name = "PrintPricePerGallon")
    @XmlSchemaType(name = "anySimpleType")
    protected String printPricePerGallon;
    // This limit is text, not a number, so comparisons against a purchase amount need explicit
    // parsing by the caller.
    @XmlAttribute(name = "MaximumPurchaseAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumPurchaseAmount;
    @XmlAttribute(name = "MaximumOilAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumOilAmount;
    @XmlAttribute(name = "MaximumPartsAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumPartsAmount;
    @XmlAttribute(name = "MaximumAmountOther")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumAmountOther;
    @XmlAttribute(name = "HostBasedPurchaseRestriction")
    @XmlSchemaType(name = "anySimpleType")
    protected String hostBasedPurchaseRestriction;

    /**
     * Gets the value of the restriction property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the restriction property.
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRestriction().add(newItem);
     * </pre>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Restriction }
     * 
     * 
     */
    public List<Restriction> getRestriction() {
        // The list is created on first access, so this getter never returns null even when the XML
        // had no Restriction elements.
        if (restriction == null) {
            restriction = new ArrayList<Restriction>();
        }
        // This returns the live list, so adding to it changes what is marshalled. There is no
        // setter, and the list is replaced only by clearing it and adding items again.
        return this.restriction;
    }

    /**
     * Gets the value of the promptForOdometer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPromptForOdometer() {
        return promptForOdometer;
    }

    /**
     * Sets the value of the promptForOdometer property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPromptForOdometer(String value) {
        this.promptForOdometer = value;
    }

    /**
     * Gets the value of the printPricePerGallon property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPrintPricePerGallon() {
        return printPricePerGallon;
    }

    /**
     * Sets the value of the printPricePerGallon property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPrintPricePerGallon(String value) {
        this.printPricePerGallon = value;
    }

    /**
     * Gets the value of the maximumPurchaseAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMaximumPurchaseAmount() {
        return maximumPurchaseAmount;
    }

    /**
     * Sets the value of the maximumPurchaseAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMaximumPurchaseAmount(String value) {
        this.maximumPurchaseAmount = value;
    }

    /**
     * Gets the value of the maximumOilAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMaximumOilAmount() {
        return maximumOilAmount;
    }

    /**
     * Sets the value of the maximumOilAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMaximumOilAmount(String value) {
        this.maximumOilAmount = value;
    }

    /**
     * Gets the value of the maximumPartsAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMaximumPartsAmount() {
        return maximumPartsAmount;
    }

    /**
     * Sets the value of the maximumPartsAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMaximumPartsAmount(String value) {
        this.maximumPartsAmount = value;
    }

    /**
     * Gets the value of the maximumAmountOther property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMaximumAmountOther() {
        return maximumAmountOther;
    }

    /**
     * Sets the value of the maximumAmountOther property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMaximumAmountOther(String value) {
        this.maximumAmountOther = value;
    }

    /**
     * Gets the value of the hostBasedPurchaseRestriction property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHostBasedPurchaseRestriction() {
        return hostBasedPurchaseRestriction;
    }

    /**
     * Sets the value of the hostBasedPurchaseRestriction property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setHostBasedPurchaseRestriction(String value) {
        this.hostBasedPurchaseRestriction = value;
    }

}
