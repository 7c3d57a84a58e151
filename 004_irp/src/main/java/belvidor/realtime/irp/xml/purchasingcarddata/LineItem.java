package belvidor.realtime.irp.xml.purchasingcarddata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Detailed information about a single line item.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="TaxAmount" maxOccurs="unbounded"/>
 *         &lt;element ref="ItemizedDiscount" maxOccurs="unbounded"/>
 *         &lt;element ref="TimeInfo" maxOccurs="unbounded"/>
 *         &lt;element ref="AdditionalData" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="ActionCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="AmountPaidByProcessor" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CategoryCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ClassificationCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CommodityCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="CustomerCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Discount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountAmount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountAmountSign" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="DiscountRate" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="InvoiceDiscountTreatment" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ItemNumber" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="LimitedSpendEligibilityFlag" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="LineItemDetailIndicator" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="NetUnitPrice" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OriginalQuantity" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OriginalQuantityExponent" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="OriginalUnitPrice" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PrivateData" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ProductCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ProductCodeType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PurseId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="PurseType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Quantity" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="QuantityExponent" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="QuantityOfPackageMeasure" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Sign" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SubCategoryCode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="SupplyType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="TotalAmount" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="TotalAmountType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="UnitOfMeasure" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="UnitPrice" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="UnitPriceExponent" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="VatReferenceNr" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "taxAmount",
    "itemizedDiscount",
    "timeInfo",
    "additionalData"
})
@XmlRootElement(name = "LineItem")
public class LineItem {

    // With field access, JAXB reads and writes these fields directly and never calls the getters
    // or setters. propOrder fixes the output order to TaxAmount, ItemizedDiscount, TimeInfo, then
    // AdditionalData. Reordering these fields or renaming them without updating propOrder changes
    // the element sequence or breaks the binding.
    @XmlElement(name = "TaxAmount", required = true)
    protected List<TaxAmount> taxAmount;
    // required = true only affects schema generation. When unmarshalling, a missing
    // ItemizedDiscount element is not rejected; the field simply stays null until the getter
    // creates an empty list.
    @XmlElement(name = "ItemizedDiscount", required = true)
    protected List<ItemizedDiscount> itemizedDiscount;
    // Each repeated TimeInfo element in the XML becomes one entry in this list, in document order.
    // With maxOccurs unbounded, the size of the list has no upper limit.
    @XmlElement(name = "TimeInfo", required = true)
    protected List<TimeInfo> timeInfo;
    // An empty or null list writes no AdditionalData elements, so an empty list and a null field
    // produce the same XML output.
    @XmlElement(name = "AdditionalData", required = true)
    protected List<AdditionalData> additionalData;
    // Every attribute is bound as a plain String, so JAXB does no numeric or format checking. An
    // absent attribute leaves the field null, and a null field writes no attribute on output.
    @XmlAttribute(name = "ActionCode")
    protected String actionCode;
    @XmlAttribute(name = "AmountPaidByProcessor")
    protected String amountPaidByProcessor;
    @XmlAttribute(name = "CategoryCode")
    protected String categoryCode;
    @XmlAttribute(name = "ClassificationCode")
    protected String classificationCode;
    @XmlAttribute(name = "CommodityCode")
    protected String commodityCode;
    @XmlAttribute(name = "CustomerCode")
    protected String customerCode;
    @XmlAttribute(name = "Description")
    protected String description;
    @XmlAttribute(name = "Discount")
    protected String discount;
    // The amount and its sign are separate attributes. Callers that combine them must read
    // DiscountAmountSign themselves, because nothing in this class links the two values.
    @XmlAttribute(name = "DiscountAmount")
    protected String discountAmount;
    @XmlAttribute(name = "DiscountAmountSign")
    protected String discountAmountSign;
    @XmlAttribute(name = "DiscountRate")
    protected String discountRate;
    @XmlAttribute(name = "InvoiceDiscountTreatment")
    protected String invoiceDiscountTreatment;
    @XmlAttribute(name = "ItemNumber")
    protected String itemNumber;
    @XmlAttribute(name = "LimitedSpendEligibilityFlag")
    protected String limitedSpendEligibilityFlag;
    @XmlAttribute(name = "LineItemDetailIndicator")
    protected String lineItemDetailIndicator;
    @XmlAttribute(name = "NetUnitPrice")
    protected String netUnitPrice;
    @XmlAttribute(name = "OriginalQuantity")
    protected String originalQuantity;
    // Only the raw exponent text is stored. Any scaling of OriginalQuantity by this exponent
    // happens outside this class and is not checked against it here.
    @XmlAttribute(name = "OriginalQuantityExponent")
    protected String originalQuantityExponent;
    @XmlAttribute(name = "OriginalUnitPrice")
    protected String originalUnitPrice;
    @XmlAttribute(name = "PrivateData")
    protected String privateData;
    @XmlAttribute(name = "ProductCode")
    protected String productCode;
    @XmlAttribute(name = "ProductCodeType")
    protected String productCodeType;
    @XmlAttribute(name = "PurseId")
    protected String purseId;
    @XmlAttribute(name = "PurseType")
    protected String purseType;
    // Quantity is kept as text, not a number. A value such as "12.5" or "0012" round-trips
    // unchanged, and no rounding or validation is applied.
    @XmlAttribute(name = "Quantity")
    protected String quantity;
    // QuantityExponent is stored separately from Quantity. Both must be set together by callers,
    // since neither setter touches the other field.
    @XmlAttribute(name = "QuantityExponent")
    protected String quantityExponent;
    @XmlAttribute(name = "QuantityOfPackageMeasure")
    protected String quantityOfPackageMeasure;
    // Sign applies to this line item's amounts, but it is only stored as text and never applied by
    // this class.
    @XmlAttribute(name = "Sign")
    protected String sign;
    @XmlAttribute(name = "SubCategoryCode")
    protected String subCategoryCode;
    @XmlAttribute(name = "SupplyType")
    protected String supplyType;
    // TotalAmount is not derived from Quantity, UnitPrice or the discounts here. Whatever string
    // is set is what gets written.
    @XmlAttribute(name = "TotalAmount")
    protected String totalAmount;
    @XmlAttribute(name = "TotalAmountType")
    protected String totalAmountType;
    @XmlAttribute(name = "UnitOfMeasure")
    protected String unitOfMeasure;
    @XmlAttribute(name = "UnitPrice")
    protected String unitPrice;
    // UnitPriceExponent is stored independently of UnitPrice, so keeping the pair consistent is
    // the caller's job.
    @XmlAttribute(name = "UnitPriceExponent")
    protected String unitPriceExponent;
    @XmlAttribute(name = "VatReferenceNr")
    protected String vatReferenceNr;

    /**
     * Gets the value of the taxAmount property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taxAmount property.</p>
     *
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaxAmount().add(newItem);
     * </pre>
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link TaxAmount }
     * 
     * 
     */
    public List<TaxAmount> getTaxAmount() {
        // The list is created on first access, so this getter never returns null even when the XML
        // carried no TaxAmount elements. Calling it on an object that had none still leaves an
        // empty list behind, which writes nothing on output.
        if (taxAmount == null) {
            taxAmount = new ArrayList<TaxAmount>();
        }
        // This returns the live field, not a copy. Adding to or clearing the returned list changes
        // what is marshalled, which is why there is no setter.
        return this.taxAmount;
    }

    /**
     * Gets the value of the itemizedDiscount property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the itemizedDiscount property.</p>
     *
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItemizedDiscount().add(newItem);
     * </pre>
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link ItemizedDiscount }
     * 
     * 
     */
    public List<ItemizedDiscount> getItemizedDiscount() {
        // Lazy creation here means a null field and an empty list both mean "no ItemizedDiscount
        // elements". Code that checks the field directly, rather than through this getter, must
        // handle both cases.
        if (itemizedDiscount == null) {
            itemizedDiscount = new ArrayList<ItemizedDiscount>();
        }
        // Changes to the returned list are seen by every holder of the reference, including later
        // marshalling of this LineItem.
        return this.itemizedDiscount;
    }

    /**
     * Gets the value of the timeInfo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the timeInfo property.</p>
     *
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTimeInfo().add(newItem);
     * </pre>
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link TimeInfo }
     * 
     * 
     */
    public List<TimeInfo> getTimeInfo() {
        // This getter is not synchronized. Two threads making the first call at the same time can
        // each create a list, and one of the lists may be lost.
        if (timeInfo == null) {
            timeInfo = new ArrayList<TimeInfo>();
        }
        // The same list instance is returned on every call once it has been created.
        return this.timeInfo;
    }

    /**
     * Gets the value of the additionalData property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the additionalData property.</p>
     *
     * 
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAdditionalData().add(newItem);
     * </pre>
     *
     * 
     * Objects of the following type(s) are allowed in the list
     * {@link AdditionalData }
     * 
     * 
     */
    public List<AdditionalData> getAdditionalData() {
        // As with the other repeated elements, the getter guarantees a non-null result by creating
        // an empty ArrayList when none exists.
        if (additionalData == null) {
            additionalData = new ArrayList<AdditionalData>();
        }
        // Removing items from this list drops the matching AdditionalData elements from the next
        // marshalled output.
        return this.additionalData;
    }

    /**
     * Gets the value of the actionCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActionCode() {
        // Returns null when the ActionCode attribute was absent in the parsed XML or was never
        // set.
        return actionCode;
    }

    /**
     * Sets the value of the actionCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionCode(String value) {
        // Setting null removes the ActionCode attribute from the marshalled output. An empty
        // string still writes the attribute with an empty value.
        this.actionCode = value;
    }

    /**
     * Gets the value of the amountPaidByProcessor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAmountPaidByProcessor() {
        return amountPaidByProcessor;
    }

    /**
     * Sets the value of the amountPaidByProcessor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAmountPaidByProcessor(String value) {
        this.amountPaidByProcessor = value;
    }

    /**
     * Gets the value of the categoryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    /**
     * Sets the value of the categoryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCategoryCode(String value) {
        this.categoryCode = value;
    }

    /**
     * Gets the value of the classificationCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClassificationCode() {
        return classificationCode;
    }

    /**
     * Sets the value of the classificationCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClassificationCode(String value) {
        this.classificationCode = value;
    }

    /**
     * Gets the value of the commodityCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCommodityCode() {
        return commodityCode;
    }

    /**
     * Sets the value of the commodityCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCommodityCode(String value) {
        this.commodityCode = value;
    }

    /**
     * Gets the value of the customerCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * Sets the value of the customerCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerCode(String value) {
        this.customerCode = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the discount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscount() {
        // Discount is independent of DiscountAmount and DiscountRate. Setting one never clears or
        // updates the others.
        return discount;
    }

    /**
     * Sets the value of the discount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscount(String value) {
        this.discount = value;
    }

    /**
     * Gets the value of the discountAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Sets the value of the discountAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountAmount(String value) {
        this.discountAmount = value;
    }

    /**
     * Gets the value of the discountAmountSign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountAmountSign() {
        return discountAmountSign;
    }

    /**
     * Sets the value of the discountAmountSign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountAmountSign(String value) {
        this.discountAmountSign = value;
    }

    /**
     * Gets the value of the discountRate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDiscountRate() {
        return discountRate;
    }

    /**
     * Sets the value of the discountRate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDiscountRate(String value) {
        this.discountRate = value;
    }

    /**
     * Gets the value of the invoiceDiscountTreatment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceDiscountTreatment() {
        return invoiceDiscountTreatment;
    }

    /**
     * Sets the value of the invoiceDiscountTreatment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceDiscountTreatment(String value) {
        this.invoiceDiscountTreatment = value;
    }

    /**
     * Gets the value of the itemNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getItemNumber() {
        // ItemNumber is plain text, so no uniqueness or ordering among line items is enforced
        // here.
        return itemNumber;
    }

    /**
     * Sets the value of the itemNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setItemNumber(String value) {
        this.itemNumber = value;
    }

    /**
     * Gets the value of the limitedSpendEligibilityFlag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLimitedSpendEligibilityFlag() {
        return limitedSpendEligibilityFlag;
    }

    /**
     * Sets the value of the limitedSpendEligibilityFlag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLimitedSpendEligibilityFlag(String value) {
        this.limitedSpendEligibilityFlag = value;
    }

    /**
     * Gets the value of the lineItemDetailIndicator property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLineItemDetailIndicator() {
        return lineItemDetailIndicator;
    }

    /**
     * Sets the value of the lineItemDetailIndicator property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLineItemDetailIndicator(String value) {
        this.lineItemDetailIndicator = value;
    }

    /**
     * Gets the value of the netUnitPrice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNetUnitPrice() {
        return netUnitPrice;
    }

    /**
     * Sets the value of the netUnitPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNetUnitPrice(String value) {
        this.netUnitPrice = value;
    }

    /**
     * Gets the value of the originalQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalQuantity() {
        return originalQuantity;
    }

    /**
     * Sets the value of the originalQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalQuantity(String value) {
        this.originalQuantity = value;
    }

    /**
     * Gets the value of the originalQuantityExponent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalQuantityExponent() {
        return originalQuantityExponent;
    }

    /**
     * Sets the value of the originalQuantityExponent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalQuantityExponent(String value) {
        this.originalQuantityExponent = value;
    }

    /**
     * Gets the value of the originalUnitPrice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOriginalUnitPrice() {
        return originalUnitPrice;
    }

    /**
     * Sets the value of the originalUnitPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOriginalUnitPrice(String value) {
        this.originalUnitPrice = value;
    }

    /**
     * Gets the value of the privateData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrivateData() {
        // PrivateData is carried as opaque text and is written back exactly as it was set.
        return privateData;
    }

    /**
     * Sets the value of the privateData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrivateData(String value) {
        this.privateData = value;
    }

    /**
     * Gets the value of the productCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * Sets the value of the productCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductCode(String value) {
        this.productCode = value;
    }

    /**
     * Gets the value of the productCodeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductCodeType() {
        return productCodeType;
    }

    /**
     * Sets the value of the productCodeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductCodeType(String value) {
        this.productCodeType = value;
    }

    /**
     * Gets the value of the purseId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurseId() {
        return purseId;
    }

    /**
     * Sets the value of the purseId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurseId(String value) {
        this.purseId = value;
    }

    /**
     * Gets the value of the purseType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPurseType() {
        return purseType;
    }

    /**
     * Sets the value of the purseType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPurseType(String value) {
        this.purseType = value;
    }

    /**
     * Gets the value of the quantity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuantity() {
        // The value comes back exactly as parsed, including leading zeros or spaces, because no
        // conversion is done.
        return quantity;
    }

    /**
     * Sets the value of the quantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuantity(String value) {
        // No validation is done, so any string, including a non-numeric one, is accepted and
        // written out.
        this.quantity = value;
    }

    /**
     * Gets the value of the quantityExponent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuantityExponent() {
        return quantityExponent;
    }

    /**
     * Sets the value of the quantityExponent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuantityExponent(String value) {
        this.quantityExponent = value;
    }

    /**
     * Gets the value of the quantityOfPackageMeasure property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuantityOfPackageMeasure() {
        return quantityOfPackageMeasure;
    }

    /**
     * Sets the value of the quantityOfPackageMeasure property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuantityOfPackageMeasure(String value) {
        this.quantityOfPackageMeasure = value;
    }

    /**
     * Gets the value of the sign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSign() {
        return sign;
    }

    /**
     * Sets the value of the sign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSign(String value) {
        this.sign = value;
    }

    /**
     * Gets the value of the subCategoryCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubCategoryCode() {
        return subCategoryCode;
    }

    /**
     * Sets the value of the subCategoryCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubCategoryCode(String value) {
        this.subCategoryCode = value;
    }

    /**
     * Gets the value of the supplyType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSupplyType() {
        return supplyType;
    }

    /**
     * Sets the value of the supplyType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSupplyType(String value) {
        this.supplyType = value;
    }

    /**
     * Gets the value of the totalAmount property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotalAmount() {
        // Returns the stored text as it is. It is never recomputed from the line's other fields.
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotalAmount(String value) {
        // null omits the TotalAmount attribute from the output.
        this.totalAmount = value;
    }

    /**
     * Gets the value of the totalAmountType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTotalAmountType() {
        return totalAmountType;
    }

    /**
     * Sets the value of the totalAmountType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTotalAmountType(String value) {
        this.totalAmountType = value;
    }

    /**
     * Gets the value of the unitOfMeasure property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    /**
     * Sets the value of the unitOfMeasure property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitOfMeasure(String value) {
        this.unitOfMeasure = value;
    }

    /**
     * Gets the value of the unitPrice property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * Sets the value of the unitPrice property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitPrice(String value) {
        this.unitPrice = value;
    }

    /**
     * Gets the value of the unitPriceExponent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUnitPriceExponent() {
        // Returns null when the exponent attribute was absent. Callers must decide their own
        // default in that case.
        return unitPriceExponent;
    }

    /**
     * Sets the value of the unitPriceExponent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUnitPriceExponent(String value) {
        this.unitPriceExponent = value;
    }

    /**
     * Gets the value of the vatReferenceNr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVatReferenceNr() {
        return vatReferenceNr;
    }

    /**
     * Sets the value of the vatReferenceNr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVatReferenceNr(String value) {
        // Setting null drops the VatReferenceNr attribute on marshalling.
        this.vatReferenceNr = value;
    }

}
