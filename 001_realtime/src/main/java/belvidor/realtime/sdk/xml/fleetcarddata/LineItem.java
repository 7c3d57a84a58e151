/*
 * Holds one fleet card line item as eighteen text fields: vehicle and driver details, followed by
 * the product, quantity, prices and values. JAXB binds the fields directly and writes them in
 * propOrder order. The class has no root element declaration, so XmlObjectFactory.toXml wraps it
 * in an element named LineItem. No value is parsed, checked or derived from another.
 */
package belvidor.realtime.sdk.xml.fleetcarddata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A fleet card line item: the vehicle and driver data and the product bought.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineItem", propOrder = {
    "oilBrandName",
    "serviceType",
    "vehicleReg",
    "vehicleUsage",
    "odometer",
    "driverId",
    "promptCode",
    "privateData",
    "productCode",
    "unitOfMeasure",
    "quantity",
    "qtyMinorUnit",
    "unitPriceIncTax",
    "unitPriceExTax",
    "discountAmount",
    "taxAmount",
    "itemValueIncTax",
    "itemValueExTax"
})
public class LineItem {

    @XmlElement(name = "OilBrandName")
    protected String oilBrandName;
    @XmlElement(name = "ServiceType")
    protected String serviceType;
    @XmlElement(name = "VehicleReg")
    protected String vehicleReg;
    @XmlElement(name = "VehicleUsage")
    protected String vehicleUsage;
    // Odometer is text, so no unit or range is applied to it.
    @XmlElement(name = "Odometer")
    protected String odometer;
    // DriverId and PromptCode are stored side by side, and no link between them is checked.
    @XmlElement(name = "DriverId")
    protected String driverId;
    @XmlElement(name = "PromptCode")
    protected String promptCode;
    // PrivateData is carried as opaque text and written back exactly as set.
    @XmlElement(name = "PrivateData")
    protected String privateData;
    @XmlElement(name = "ProductCode")
    protected String productCode;
    // UnitOfMeasure is free text; no list of units is enforced.
    @XmlElement(name = "UnitOfMeasure")
    protected String unitOfMeasure;
    // Quantity and QtyMinorUnit are two independent strings; nothing here combines them into one
    // number, so a caller doing so must parse both.
    @XmlElement(name = "Quantity")
    protected String quantity;
    @XmlElement(name = "QtyMinorUnit")
    protected String qtyMinorUnit;
    // The price and value fields come in pairs including and excluding tax, with DiscountAmount
    // and TaxAmount beside them. None is computed from the others, so the class keeps whatever
    // figures it is given, even if they disagree.
    @XmlElement(name = "UnitPriceIncTax")
    protected String unitPriceIncTax;
    @XmlElement(name = "UnitPriceExTax")
    protected String unitPriceExTax;
    @XmlElement(name = "DiscountAmount")
    protected String discountAmount;
    @XmlElement(name = "TaxAmount")
    protected String taxAmount;
    @XmlElement(name = "ItemValueIncTax")
    protected String itemValueIncTax;
    @XmlElement(name = "ItemValueExTax")
    protected String itemValueExTax;

    // Returns null when the OilBrandName element was absent; as with every getter here, JAXB does
    // not use it when writing.
    public String getOilBrandName() {
        return oilBrandName;
    }

    public void setOilBrandName(String value) {
        this.oilBrandName = value;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String value) {
        this.serviceType = value;
    }

    public String getVehicleReg() {
        return vehicleReg;
    }

    public void setVehicleReg(String value) {
        this.vehicleReg = value;
    }

    public String getVehicleUsage() {
        return vehicleUsage;
    }

    public void setVehicleUsage(String value) {
        this.vehicleUsage = value;
    }

    public String getOdometer() {
        return odometer;
    }

    public void setOdometer(String value) {
        this.odometer = value;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String value) {
        this.driverId = value;
    }

    public String getPromptCode() {
        return promptCode;
    }

    public void setPromptCode(String value) {
        this.promptCode = value;
    }

    public String getPrivateData() {
        return privateData;
    }

    public void setPrivateData(String value) {
        this.privateData = value;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String value) {
        this.productCode = value;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String value) {
        this.unitOfMeasure = value;
    }

    public String getQuantity() {
        return quantity;
    }

    // Stores the text unchanged; setting null drops the Quantity element from the output.
    public void setQuantity(String value) {
        this.quantity = value;
    }

    public String getQtyMinorUnit() {
        return qtyMinorUnit;
    }

    public void setQtyMinorUnit(String value) {
        this.qtyMinorUnit = value;
    }

    public String getUnitPriceIncTax() {
        return unitPriceIncTax;
    }

    public void setUnitPriceIncTax(String value) {
        this.unitPriceIncTax = value;
    }

    public String getUnitPriceExTax() {
        return unitPriceExTax;
    }

    public void setUnitPriceExTax(String value) {
        this.unitPriceExTax = value;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String value) {
        this.discountAmount = value;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String value) {
        this.taxAmount = value;
    }

    public String getItemValueIncTax() {
        return itemValueIncTax;
    }

    public void setItemValueIncTax(String value) {
        this.itemValueIncTax = value;
    }

    public String getItemValueExTax() {
        return itemValueExTax;
    }

    // ItemValueExTax is last in propOrder, so it is the final child written for each line item.
    public void setItemValueExTax(String value) {
        this.itemValueExTax = value;
    }
}
