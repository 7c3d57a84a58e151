package belvidor.realtime.sdk.xml.fleetdata;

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
 * The three repeating child elements are written in this order, followed by all the attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "prompt",
    "additionalPrompts",
    "fleetBatchData"
})
@XmlRootElement(name = "FleetData")
public class FleetData {

    // Prompt is a bound type in this package. Each repeated element adds one entry to the list.
    @XmlElement(name = "Prompt")
    protected List<Prompt> prompt;
    // These entries are separate AdditionalPrompts elements, each one carrying its values as
    // attributes.
    @XmlElement(name = "AdditionalPrompts")
    protected List<AdditionalPrompts> additionalPrompts;
    // FleetBatchData can repeat even though it is also declared as a root element on its own.
    @XmlElement(name = "FleetBatchData")
    protected List<FleetBatchData> fleetBatchData;
    // Every scalar below is an optional attribute kept as raw text; absent attributes are null and
    // are left out on output.
    @XmlAttribute(name = "OilBrandName")
    @XmlSchemaType(name = "anySimpleType")
    protected String oilBrandName;
    @XmlAttribute(name = "ServiceType")
    @XmlSchemaType(name = "anySimpleType")
    protected String serviceType;
    @XmlAttribute(name = "VehicleUsage")
    @XmlSchemaType(name = "anySimpleType")
    protected String vehicleUsage;
    @XmlAttribute(name = "Odometer")
    @XmlSchemaType(name = "anySimpleType")
    protected String odometer;
    @XmlAttribute(name = "VehicleReg")
    @XmlSchemaType(name = "anySimpleType")
    protected String vehicleReg;
    @XmlAttribute(name = "DriverId")
    @XmlSchemaType(name = "anySimpleType")
    protected String driverId;
    @XmlAttribute(name = "PromptCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String promptCode;
    @XmlAttribute(name = "RestrictionCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String restrictionCode;
    @XmlAttribute(name = "PrivateData")
    @XmlSchemaType(name = "anySimpleType")
    protected String privateData;
    @XmlAttribute(name = "PurchaseType")
    @XmlSchemaType(name = "anySimpleType")
    protected String purchaseType;
    // This is stored as text, not as a boolean, and whatever value arrives is passed through.
    @XmlAttribute(name = "PromptForOdometer")
    @XmlSchemaType(name = "anySimpleType")
    protected String promptForOdometer;
    @XmlAttribute(name = "ReceiptText")
    @XmlSchemaType(name = "anySimpleType")
    protected String receiptText;
    @XmlAttribute(name = "PrintPricePerGallon")
    @XmlSchemaType(name = "anySimpleType")
    protected String printPricePerGallon;
    // All of the maximum amounts are unparsed strings, with no scale or currency applied here.
    @XmlAttribute(name = "MaximumAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumAmount;
    @XmlAttribute(name = "MaximumOilAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumOilAmount;
    @XmlAttribute(name = "MaximumPartsAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumPartsAmount;
    @XmlAttribute(name = "MaximumMiscellaneousAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumMiscellaneousAmount;
    // Units for the charging values are not fixed by this class; each one is carried as the raw
    // attribute text.
    @XmlAttribute(name = "ChargingPowerOutputCapacity")
    @XmlSchemaType(name = "anySimpleType")
    protected String chargingPowerOutputCapacity;
    @XmlAttribute(name = "ChargingReasonCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String chargingReasonCode;
    @XmlAttribute(name = "EstimatedKmOrMilesAdded")
    @XmlSchemaType(name = "anySimpleType")
    protected String estimatedKmOrMilesAdded;
    @XmlAttribute(name = "CarbonFootprintAvoidance")
    @XmlSchemaType(name = "anySimpleType")
    protected String carbonFootprintAvoidance;
    @XmlAttribute(name = "EstimatedVehicleKmOrMilesAvailable")
    @XmlSchemaType(name = "anySimpleType")
    protected String estimatedVehicleKmOrMilesAvailable;
    @XmlAttribute(name = "MaximumPowerDispensed")
    @XmlSchemaType(name = "anySimpleType")
    protected String maximumPowerDispensed;
    @XmlAttribute(name = "ChargingConnectorType")
    @XmlSchemaType(name = "anySimpleType")
    protected String chargingConnectorType;

    /**
     * Gets the value of the prompt property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the prompt property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getPrompt().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Prompt }
     *
     *
     */
    public List<Prompt> getPrompt() {
        // The list is created on first access so callers can add entries straight away. A list
        // that stays empty produces no Prompt elements.
        if (prompt == null) {
            prompt = new ArrayList<>();
        }
        return this.prompt;
    }
    /**
     * Gets the value of the additionalPrompts property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the additionalPrompts property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getAdditionalPrompts().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AdditionalPrompts }
     *
     *
     */
    public List<AdditionalPrompts> getAdditionalPrompts() {
        // This list is also created lazily, so reading it has the side effect of setting the
        // field.
        if (additionalPrompts == null) {
            additionalPrompts = new ArrayList<AdditionalPrompts>();
        }
        return this.additionalPrompts;
    }
    /**
     * Gets the value of the fleetBatchData property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fleetBatchData property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getFleetBatchData().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FleetBatchData }
     *
     *
     */
    public List<FleetBatchData> getFleetBatchData() {
        // The list returned is the live field, and any change to it is marshalled.
        if (fleetBatchData == null) {
            fleetBatchData = new ArrayList<FleetBatchData>();
        }
        return this.fleetBatchData;
    }

    /**
     * Gets the value of the oilBrandName property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getOilBrandName() {
        return oilBrandName;
    }

    /**
     * Sets the value of the oilBrandName property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setOilBrandName(String value) {
        this.oilBrandName = value;
    }

    /**
     * Gets the value of the serviceType property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Sets the value of the serviceType property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setServiceType(String value) {
        this.serviceType = value;
    }

    /**
     * Gets the value of the vehicleUsage property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getVehicleUsage() {
        return vehicleUsage;
    }

    /**
     * Sets the value of the vehicleUsage property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setVehicleUsage(String value) {
        this.vehicleUsage = value;
    }

    /**
     * Gets the value of the odometer property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getOdometer() {
        return odometer;
    }

    /**
     * Sets the value of the odometer property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setOdometer(String value) {
        this.odometer = value;
    }

    /**
     * Gets the value of the vehicleReg property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getVehicleReg() {
        return vehicleReg;
    }

    /**
     * Sets the value of the vehicleReg property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setVehicleReg(String value) {
        this.vehicleReg = value;
    }

    /**
     * Gets the value of the driverId property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getDriverId() {
        return driverId;
    }

    /**
     * Sets the value of the driverId property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setDriverId(String value) {
        this.driverId = value;
    }

    /**
     * Gets the value of the promptCode property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getPromptCode() {
        return promptCode;
    }

    /**
     * Sets the value of the promptCode property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setPromptCode(String value) {
        this.promptCode = value;
    }

    /**
     * Gets the value of the restrictionCode property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getRestrictionCode() {
        return restrictionCode;
    }

    /**
     * Sets the value of the restrictionCode property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setRestrictionCode(String value) {
        this.restrictionCode = value;
    }

    /**
     * Gets the value of the privateData property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getPrivateData() {
        return privateData;
    }

    /**
     * Sets the value of the privateData property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setPrivateData(String value) {
        this.privateData = value;
    }

    /**
     * Gets the value of the purchaseType property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getPurchaseType() {
        return purchaseType;
    }

    /**
     * Sets the value of the purchaseType property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setPurchaseType(String value) {
        this.purchaseType = value;
    }

    /**
     * Gets the value of the promptForOdometer property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getPromptForOdometer() {
        return promptForOdometer;
    }

    /**
     * Sets the value of the promptForOdometer property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setPromptForOdometer(String value) {
        this.promptForOdometer = value;
    }

    /**
     * Gets the value of the receiptText property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getReceiptText() {
        return receiptText;
    }

    /**
     * Sets the value of the receiptText property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setReceiptText(String value) {
        this.receiptText = value;
    }

    /**
     * Gets the value of the printPricePerGallon property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getPrintPricePerGallon() {
        return printPricePerGallon;
    }

    /**
     * Sets the value of the printPricePerGallon property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setPrintPricePerGallon(String value) {
        this.printPricePerGallon = value;
    }

    /**
     * Gets the value of the maximumAmount property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getMaximumAmount() {
        return maximumAmount;
    }

    /**
     * Sets the value of the maximumAmount property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setMaximumAmount(String value) {
        this.maximumAmount = value;
    }

    /**
     * Gets the value of the maximumOilAmount property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getMaximumOilAmount() {
        return maximumOilAmount;
    }

    /**
     * Sets the value of the maximumOilAmount property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setMaximumOilAmount(String value) {
        this.maximumOilAmount = value;
    }

    /**
     * Gets the value of the maximumPartsAmount property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getMaximumPartsAmount() {
        return maximumPartsAmount;
    }

    /**
     * Sets the value of the maximumPartsAmount property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setMaximumPartsAmount(String value) {
        this.maximumPartsAmount = value;
    }

    /**
     * Gets the value of the maximumMiscellaneousAmount property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getMaximumMiscellaneousAmount() {
        return maximumMiscellaneousAmount;
    }

    /**
     * Sets the value of the maximumMiscellaneousAmount property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setMaximumMiscellaneousAmount(String value) {
        this.maximumMiscellaneousAmount = value;
    }

    /**
     * Gets the value of the chargingPowerOutputCapacity property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getChargingPowerOutputCapacity() {
        return chargingPowerOutputCapacity;
    }

    /**
     * Sets the value of the chargingPowerOutputCapacity property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setChargingPowerOutputCapacity(String value) {
        this.chargingPowerOutputCapacity = value;
    }

    /**
     * Gets the value of the chargingReasonCode property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getChargingReasonCode() {
        return chargingReasonCode;
    }

    /**
     * Sets the value of the chargingReasonCode property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setChargingReasonCode(String value) {
        this.chargingReasonCode = value;
    }

    /**
     * Gets the value of the estimatedKmOrMilesAdded property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getEstimatedKmOrMilesAdded() {
        return estimatedKmOrMilesAdded;
    }

    /**
     * Sets the value of the estimatedKmOrMilesAdded property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setEstimatedKmOrMilesAdded(String value) {
        this.estimatedKmOrMilesAdded = value;
    }

    /**
     * Gets the value of the carbonFootprintAvoidance property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCarbonFootprintAvoidance() {
        return carbonFootprintAvoidance;
    }

    /**
     * Sets the value of the carbonFootprintAvoidance property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCarbonFootprintAvoidance(String value) {
        this.carbonFootprintAvoidance = value;
    }

    /**
     * Gets the value of the estimatedVehicleKmOrMilesAvailable property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getEstimatedVehicleKmOrMilesAvailable() {
        return estimatedVehicleKmOrMilesAvailable;
    }

    /**
     * Sets the value of the estimatedVehicleKmOrMilesAvailable property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setEstimatedVehicleKmOrMilesAvailable(String value) {
        this.estimatedVehicleKmOrMilesAvailable = value;
    }

    /**
     * Gets the value of the maximumPowerDispensed property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getMaximumPowerDispensed() {
        return maximumPowerDispensed;
    }

    /**
     * Sets the value of the maximumPowerDispensed property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setMaximumPowerDispensed(String value) {
        this.maximumPowerDispensed = value;
    }

    /**
     * Gets the value of the chargingConnectorType property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getChargingConnectorType() {
        return chargingConnectorType;
    }

    /**
     * Sets the value of the chargingConnectorType property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setChargingConnectorType(String value) {
        this.chargingConnectorType = value;
    }
}
