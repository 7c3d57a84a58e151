package belvidor.realtime.sdk.xml.purchasingcarddata;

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
 * Field access: JAXB writes into the list fields directly and reads them directly, so the lazy
 * list creation in the getters does not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "taxAmount", "itemizedDiscount", "timeInfo", "additionalData" })
@XmlRootElement(name = "LineItem")
public class LineItem {

    // Each list maps to repeated child elements. Null or empty both produce no child elements on
    // output.
    @XmlElement(name = "TaxAmount")
    protected List<TaxAmount> taxAmount;
    // Holds zero or more ItemizedDiscount children in document order. Duplicates are kept as
    // separate entries.
    @XmlElement(name = "ItemizedDiscount")
    protected List<ItemizedDiscount> itemizedDiscount;
    // TimeInfo children are kept in the order they appear in the XML.
    @XmlElement(name = "TimeInfo")
    protected List<TimeInfo> timeInfo;
    // AdditionalData children are kept in the order they appear in the XML.
    @XmlElement(name = "AdditionalData")
    protected List<AdditionalData> additionalData;
    // The attributes below are all anySimpleType Strings, so amounts, quantities and exponents
    // arrive unparsed and unchecked.
    @XmlAttribute(name = "ItemNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String itemNumber;
    @XmlAttribute(name = "ProductCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String productCode;
    @XmlAttribute(name = "CustomerCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerCode;
    @XmlAttribute(name = "CommodityCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String commodityCode;
    @XmlAttribute(name = "VatReferenceNr")
    @XmlSchemaType(name = "anySimpleType")
    protected String vatReferenceNr;
    @XmlAttribute(name = "Description")
    @XmlSchemaType(name = "anySimpleType")
    protected String description;
    // Quantity and QuantityExponent are separate text values. The class never combines them, so
    // any scaling is left to callers.
    @XmlAttribute(name = "Quantity")
    @XmlSchemaType(name = "anySimpleType")
    protected String quantity;
    @XmlAttribute(name = "QuantityExponent")
    @XmlSchemaType(name = "anySimpleType")
    protected String quantityExponent;
    @XmlAttribute(name = "UnitOfMeasure")
    @XmlSchemaType(name = "anySimpleType")
    protected String unitOfMeasure;
    // UnitPrice, NetUnitPrice and UnitPriceExponent are stored independently. No relation between
    // them is enforced here.
    @XmlAttribute(name = "UnitPrice")
    @XmlSchemaType(name = "anySimpleType")
    protected String unitPrice;
    @XmlAttribute(name = "NetUnitPrice")
    @XmlSchemaType(name = "anySimpleType")
    protected String netUnitPrice;
    @XmlAttribute(name = "UnitPriceExponent")
    @XmlSchemaType(name = "anySimpleType")
    protected String unitPriceExponent;
    // Discount, DiscountRate, DiscountAmount and DiscountAmountSign are independent attributes,
    // and itemized discounts live in the list above. This class does not reconcile them.
    @XmlAttribute(name = "Discount")
    @XmlSchemaType(name = "anySimpleType")
    protected String discount;
    @XmlAttribute(name = "DiscountRate")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountRate;
    @XmlAttribute(name = "DiscountAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountAmount;
    // TotalAmount is not computed from quantity and price. It holds only what was received or set.
    @XmlAttribute(name = "TotalAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String totalAmount;
    @XmlAttribute(name = "TotalAmountType")
    @XmlSchemaType(name = "anySimpleType")
    protected String totalAmountType;
    @XmlAttribute(name = "SupplyType")
    @XmlSchemaType(name = "anySimpleType")
    protected String supplyType;
    // Sign is kept as raw text, and no sign is applied to any amount by this class.
    @XmlAttribute(name = "Sign")
    @XmlSchemaType(name = "anySimpleType")
    protected String sign;
    // PrivateData passes through opaque. Nothing here interprets or limits it.
    @XmlAttribute(name = "PrivateData")
    @XmlSchemaType(name = "anySimpleType")
    protected String privateData;
    @XmlAttribute(name = "InvoiceDiscountTreatment")
    @XmlSchemaType(name = "anySimpleType")
    protected String invoiceDiscountTreatment;
    @XmlAttribute(name = "DiscountAmountSign")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountAmountSign;
    @XmlAttribute(name = "LineItemDetailIndicator")
    @XmlSchemaType(name = "anySimpleType")
    protected String lineItemDetailIndicator;
    @XmlAttribute(name = "ProductCodeType")
    @XmlSchemaType(name = "anySimpleType")
    protected String productCodeType;
    @XmlAttribute(name = "ActionCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String actionCode;
    // The Original fields keep values apart from the current UnitPrice and Quantity. Setting one
    // never updates the other.
    @XmlAttribute(name = "OriginalUnitPrice")
    @XmlSchemaType(name = "anySimpleType")
    protected String originalUnitPrice;
    @XmlAttribute(name = "OriginalQuantity")
    @XmlSchemaType(name = "anySimpleType")
    protected String originalQuantity;
    @XmlAttribute(name = "OriginalQuantityExponent")
    @XmlSchemaType(name = "anySimpleType")
    protected String originalQuantityExponent;
    @XmlAttribute(name = "ClassificationCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String classificationCode;
    @XmlAttribute(name = "CategoryCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String categoryCode;
    @XmlAttribute(name = "SubCategoryCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String subCategoryCode;
    @XmlAttribute(name = "QuantityOfPackageMeasure")
    @XmlSchemaType(name = "anySimpleType")
    protected String quantityOfPackageMeasure;
    @XmlAttribute(name = "LimitedSpendEligibilityFlag")
    @XmlSchemaType(name = "anySimpleType")
    protected String limitedSpendEligibilityFlag;
    @XmlAttribute(name = "AmountPaidByProcessor")
    @XmlSchemaType(name = "anySimpleType")
    protected String amountPaidByProcessor;
    // PurseId and PurseType are plain text with no link to any purse object in this package.
    @XmlAttribute(name = "PurseId")
    @XmlSchemaType(name = "anySimpleType")
    protected String purseId;
    @XmlAttribute(name = "PurseType")
    @XmlSchemaType(name = "anySimpleType")
    protected String purseType;

    /**
     * Gets the value of the taxAmount property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the taxAmount property.
     * </p>
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTaxAmount().add(newItem);
     * </pre>
     * 
     * </p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TaxAmount }
     * 
     * 
     */
    public List<TaxAmount> getTaxAmount() {
        // Creates the list on first access, so callers always get a non-null list. Merely calling
        // the getter does not add any element to the output.
        if (taxAmount == null) {
            taxAmount = new ArrayList<TaxAmount>();
        }
        // Returns the live list rather than a copy. Adding to or removing from it changes what is
        // marshalled.
        return this.taxAmount;
    }

    /**
     * Gets the value of the itemizedDiscount property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the itemizedDiscount property.
     * </p>
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getItemizedDiscount().add(newItem);
     * </pre>
     * 
     * </p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ItemizedDiscount }
     * 
     * 
     */
    public List<ItemizedDiscount> getItemizedDiscount() {
        // Lazy creation keeps the field null until used. Null and empty marshal the same way, with
        // no ItemizedDiscount elements.
        if (itemizedDiscount == null) {
            itemizedDiscount = new ArrayList<ItemizedDiscount>();
        }
        // The live list is returned, so edits made by the caller go straight into the output
        // document.
        return this.itemizedDiscount;
    }

    /**
     * Gets the value of the timeInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the timeInfo property.
     * </p>
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTimeInfo().add(newItem);
     * </pre>
     * 
     * </p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TimeInfo }
     * 
     * 
     */
    public List<TimeInfo> getTimeInfo() {
        // Guarantees a non-null list for callers, even when no TimeInfo element was present in the
        // XML.
        if (timeInfo == null) {
            timeInfo = new ArrayList<TimeInfo>();
        }
        // The caller shares this list. There is no setter, so replacement must happen through
        // clear and add.
        return this.timeInfo;
    }

    /**
     * Gets the value of the additionalData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the additionalData property.
     * </p>
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAdditionalData().add(newItem);
     * </pre>
     * 
     * </p>
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AdditionalData }
     * 
     * 
     */
    public List<AdditionalData> getAdditionalData() {
        // Ensures callers never see null, even when the XML had no AdditionalData children.
        if (additionalData == null) {
            additionalData = new ArrayList<AdditionalData>();
        }
        // The live list is returned. Concurrent modification by several threads is not guarded.
        return this.additionalData;
    }

    /**
     * Gets the value of the itemNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getItemNumber() {
        return itemNumber;
    }

    /**
     * Sets the value of the itemNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setItemNumber(String value) {
        this.itemNumber = value;
    }

    /**
     * Gets the value of the productCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Sets the value of the productCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setProductCode(String value) {
        this.productCode = value;
    }

    /**
     * Gets the value of the customerCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * Sets the value of the customerCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCustomerCode(String value) {
        this.customerCode = value;
    }

    /**
     * Gets the value of the commodityCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCommodityCode() {
        return commodityCode;
    }

    /**
     * Sets the value of the commodityCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCommodityCode(String value) {
        this.commodityCode = value;
    }

    /**
     * Gets the value of the vatReferenceNr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVatReferenceNr() {
        return vatReferenceNr;
    }

    /**
     * Sets the value of the vatReferenceNr property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVatReferenceNr(String value) {
        this.vatReferenceNr = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getQuantity() {
        // Quantity text is returned as is. Callers must apply QuantityExponent themselves when
        // scaling.
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setQuantity(String value) {
        this.quantity = value;
    }

    /**
     * Gets the value of the quantityExponent property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getQuantityExponent() {
        return quantityExponent;
    }

    /**
     * Sets the value of the quantityExponent property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setQuantityExponent(String value) {
        this.quantityExponent = value;
    }

    /**
     * Gets the value of the unitOfMeasure property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    /**
     * Sets the value of the unitOfMeasure property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUnitOfMeasure(String value) {
        this.unitOfMeasure = value;
    }

    /**
     * Gets the value of the unitPrice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnitPrice() {
        // UnitPrice text is returned unscaled. UnitPriceExponent is a separate value.
        return unitPrice;
    }

    /**
     * Sets the value of the unitPrice property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUnitPrice(String value) {
        this.unitPrice = value;
    }

    /**
     * Gets the value of the netUnitPrice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNetUnitPrice() {
        return netUnitPrice;
    }

    /**
     * Sets the value of the netUnitPrice property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNetUnitPrice(String value) {
        this.netUnitPrice = value;
    }

    /**
     * Gets the value of the unitPriceExponent property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUnitPriceExponent() {
        return unitPriceExponent;
    }

    /**
     * Sets the value of the unitPriceExponent property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setUnitPriceExponent(String value) {
        this.unitPriceExponent = value;
    }

    /**
     * Gets the value of the discount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscount() {
        return discount;
    }

    /**
     * Sets the value of the discount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscount(String value) {
        this.discount = value;
    }

    /**
     * Gets the value of the discountRate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountRate() {
        return discountRate;
    }

    /**
     * Sets the value of the discountRate property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountRate(String value) {
        this.discountRate = value;
    }

    /**
     * Gets the value of the discountAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Sets the value of the discountAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountAmount(String value) {
        this.discountAmount = value;
    }

    /**
     * Gets the value of the totalAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalAmount() {
        // Returns only the stored text. Nothing is derived from quantity, price or discounts.
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalAmount(String value) {
        this.totalAmount = value;
    }

    /**
     * Gets the value of the totalAmountType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalAmountType() {
        return totalAmountType;
    }

    /**
     * Sets the value of the totalAmountType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalAmountType(String value) {
        this.totalAmountType = value;
    }

    /**
     * Gets the value of the supplyType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSupplyType() {
        return supplyType;
    }

    /**
     * Sets the value of the supplyType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSupplyType(String value) {
        this.supplyType = value;
    }

    /**
     * Gets the value of the sign property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSign() {
        return sign;
    }

    /**
     * Sets the value of the sign property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSign(String value) {
        this.sign = value;
    }

    /**
     * Gets the value of the privateData property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPrivateData() {
        // PrivateData is returned exactly as received, or null if absent.
        return privateData;
    }

    /**
     * Sets the value of the privateData property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPrivateData(String value) {
        this.privateData = value;
    }

    /**
     * Gets the value of the invoiceDiscountTreatment property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInvoiceDiscountTreatment() {
        return invoiceDiscountTreatment;
    }

    /**
     * Sets the value of the invoiceDiscountTreatment property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInvoiceDiscountTreatment(String value) {
        this.invoiceDiscountTreatment = value;
    }

    /**
     * Gets the value of the discountAmountSign property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDiscountAmountSign() {
        return discountAmountSign;
    }

    /**
     * Sets the value of the discountAmountSign property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDiscountAmountSign(String value) {
        this.discountAmountSign = value;
    }

    /**
     * Gets the value of the lineItemDetailIndicator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLineItemDetailIndicator() {
        return lineItemDetailIndicator;
    }

    /**
     * Sets the value of the lineItemDetailIndicator property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLineItemDetailIndicator(String value) {
        this.lineItemDetailIndicator = value;
    }

    /**
     * Gets the value of the productCodeType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProductCodeType() {
        return productCodeType;
    }

    /**
     * Sets the value of the productCodeType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setProductCodeType(String value) {
        this.productCodeType = value;
    }

    /**
     * Gets the value of the actionCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * Sets the value of the actionCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setActionCode(String value) {
        this.actionCode = value;
    }

    /**
     * Gets the value of the originalUnitPrice property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    /**
     * Sets the value of the originalUnitPrice property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOriginalUnitPrice(String value) {
        this.originalUnitPrice = value;
    }

    /**
     * Gets the value of the originalQuantity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalQuantity() {
        return originalQuantity;
    }

    /**
     * Sets the value of the originalQuantity property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOriginalQuantity(String value) {
        this.originalQuantity = value;
    }

    /**
     * Gets the value of the originalQuantityExponent property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalQuantityExponent() {
        return originalQuantityExponent;
    }

    /**
     * Sets the value of the originalQuantityExponent property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOriginalQuantityExponent(String value) {
        this.originalQuantityExponent = value;
    }

    /**
     * Gets the value of the classificationCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getClassificationCode() {
        return classificationCode;
    }

    /**
     * Sets the value of the classificationCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setClassificationCode(String value) {
        this.classificationCode = value;
    }

    /**
     * Gets the value of the categoryCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Sets the value of the categoryCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCategoryCode(String value) {
        this.categoryCode = value;
    }

    /**
     * Gets the value of the subCategoryCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    /**
     * Sets the value of the subCategoryCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSubCategoryCode(String value) {
        this.subCategoryCode = value;
    }

    /**
     * Gets the value of the quantityOfPackageMeasure property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getQuantityOfPackageMeasure() {
        return quantityOfPackageMeasure;
    }

    /**
     * Sets the value of the quantityOfPackageMeasure property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setQuantityOfPackageMeasure(String value) {
        this.quantityOfPackageMeasure = value;
    }

    /**
     * Gets the value of the limitedSpendEligibilityFlag property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLimitedSpendEligibilityFlag() {
        return limitedSpendEligibilityFlag;
    }

    /**
     * Sets the value of the limitedSpendEligibilityFlag property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLimitedSpendEligibilityFlag(String value) {
        this.limitedSpendEligibilityFlag = value;
    }

    /**
     * Gets the value of the amountPaidByProcessor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAmountPaidByProcessor() {
        return amountPaidByProcessor;
    }

    /**
     * Sets the value of the amountPaidByProcessor property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAmountPaidByProcessor(String value) {
        this.amountPaidByProcessor = value;
    }

    /**
     * Gets the value of the purseId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPurseId() {
        return purseId;
    }

    /**
     * Sets the value of the purseId property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPurseId(String value) {
        this.purseId = value;
    }

    /**
     * Gets the value of the purseType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPurseType() {
        return purseType;
    }

    /**
     * Sets the value of the purseType property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPurseType(String value) {
        this.purseType = value;
    }
}
