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
 * Fields map directly to XML, with child elements in propOrder order followed by attributes.
 * Adding or renaming a list field requires a matching propOrder entry, or JAXB rejects the class
 * when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "lineItem",
    "taxAmount",
    "contact",
    "itemizedDiscount",
    "purseData",
    "benefitBalance",
    "promotionData"
})
@XmlRootElement(name = "PurchasingCardData")
public class PurchasingCardData {

    // Child element lists have no setter and stay null until first read through their getter, or
    // until JAXB fills them while unmarshalling.
    @XmlElement(name = "LineItem")
    protected List<LineItem> lineItem;
    @XmlElement(name = "TaxAmount")
    protected List<TaxAmount> taxAmount;
    @XmlElement(name = "Contact")
    protected List<Contact> contact;
    @XmlElement(name = "ItemizedDiscount")
    protected List<ItemizedDiscount> itemizedDiscount;
    @XmlElement(name = "PurseData")
    protected List<PurseData> purseData;
    @XmlElement(name = "BenefitBalance")
    protected List<BenefitBalance> benefitBalance;
    @XmlElement(name = "PromotionData")
    protected List<PromotionData> promotionData;
    // All attributes are plain strings with no format checking, so amounts, dates, flags and sign
    // fields reach callers exactly as written in the XML, or as null when absent.
    @XmlAttribute(name = "CustomerCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerCode;
    @XmlAttribute(name = "CardAcceptorTaxId")
    @XmlSchemaType(name = "anySimpleType")
    protected String cardAcceptorTaxId;
    @XmlAttribute(name = "CardAcceptorVatNr")
    @XmlSchemaType(name = "anySimpleType")
    protected String cardAcceptorVatNr;
    @XmlAttribute(name = "CardAcceptorRefNr")
    @XmlSchemaType(name = "anySimpleType")
    protected String cardAcceptorRefNr;
    @XmlAttribute(name = "CorporationVatNr")
    @XmlSchemaType(name = "anySimpleType")
    protected String corporationVatNr;
    @XmlAttribute(name = "CustomerVatNr")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerVatNr;
    @XmlAttribute(name = "MerchantOrderNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String merchantOrderNumber;
    @XmlAttribute(name = "InvoiceNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String invoiceNumber;
    @XmlAttribute(name = "OrderDate")
    @XmlSchemaType(name = "anySimpleType")
    protected String orderDate;
    @XmlAttribute(name = "OrderTime")
    @XmlSchemaType(name = "anySimpleType")
    protected String orderTime;
    @XmlAttribute(name = "PurchaseDate")
    @XmlSchemaType(name = "anySimpleType")
    protected String purchaseDate;
    @XmlAttribute(name = "CustomerBillingCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String customerBillingCode;
    @XmlAttribute(name = "PurchaseOrderNumber")
    @XmlSchemaType(name = "anySimpleType")
    protected String purchaseOrderNumber;
    @XmlAttribute(name = "TaxExempt")
    @XmlSchemaType(name = "anySimpleType")
    protected String taxExempt;
    @XmlAttribute(name = "FuelTaxExempt")
    @XmlSchemaType(name = "anySimpleType")
    protected String fuelTaxExempt;
    @XmlAttribute(name = "NonFuelTaxExempt")
    @XmlSchemaType(name = "anySimpleType")
    protected String nonFuelTaxExempt;
    @XmlAttribute(name = "CommodityCode")
    @XmlSchemaType(name = "anySimpleType")
    protected String commodityCode;
    @XmlAttribute(name = "Description")
    @XmlSchemaType(name = "anySimpleType")
    protected String description;
    // The amount fields that have a matching Sign attribute, such as discount, shipping and duty,
    // carry their sign separately. A caller must read both fields together to get the signed
    // value.
    @XmlAttribute(name = "DiscountAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountAmount;
    @XmlAttribute(name = "ParticipantDiscountAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String participantDiscountAmount;
    @XmlAttribute(name = "TotalNonFuelAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String totalNonFuelAmount;
    @XmlAttribute(name = "TotalNetNonFuelAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String totalNetNonFuelAmount;
    @XmlAttribute(name = "ShippingAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String shippingAmount;
    @XmlAttribute(name = "DutyAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String dutyAmount;
    @XmlAttribute(name = "TaxCollected")
    @XmlSchemaType(name = "anySimpleType")
    protected String taxCollected;
    @XmlAttribute(name = "TotalAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String totalAmount;
    @XmlAttribute(name = "TotalNetAmount")
    @XmlSchemaType(name = "anySimpleType")
    protected String totalNetAmount;
    @XmlAttribute(name = "Comment")
    @XmlSchemaType(name = "anySimpleType")
    protected String comment;
    @XmlAttribute(name = "PrivateData")
    @XmlSchemaType(name = "anySimpleType")
    protected String privateData;
    @XmlAttribute(name = "CardType")
    @XmlSchemaType(name = "anySimpleType")
    protected String cardType;
    @XmlAttribute(name = "InvoiceDiscountTreatment")
    @XmlSchemaType(name = "anySimpleType")
    protected String invoiceDiscountTreatment;
    @XmlAttribute(name = "TaxTreatment")
    @XmlSchemaType(name = "anySimpleType")
    protected String taxTreatment;
    @XmlAttribute(name = "DiscountAmountSign")
    @XmlSchemaType(name = "anySimpleType")
    protected String discountAmountSign;
    @XmlAttribute(name = "ShippingAmountSign")
    @XmlSchemaType(name = "anySimpleType")
    protected String shippingAmountSign;
    @XmlAttribute(name = "DutyAmountSign")
    @XmlSchemaType(name = "anySimpleType")
    protected String dutyAmountSign;
    @XmlAttribute(name = "ProvincialSalesTaxRegistrationNr")
    @XmlSchemaType(name = "anySimpleType")
    protected String provincialSalesTaxRegistrationNr;
    @XmlAttribute(name = "BenefitExpirationDate")
    @XmlSchemaType(name = "anySimpleType")
    protected String benefitExpirationDate;
    @XmlAttribute(name = "BenefitExpirationTime")
    @XmlSchemaType(name = "anySimpleType")
    protected String benefitExpirationTime;

    /**
     * Gets the value of the lineItem property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lineItem property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLineItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LineItem }
     * 
     * 
     */
    public List<LineItem> getLineItem() {
        // Lazy creation means this getter never returns null, and it returns the same live list
        // each time. Adding to the result therefore changes what is marshalled. An element that
        // was absent and one that was present but empty both show here as an empty list.
        if (lineItem == null) {
            lineItem = new ArrayList<>();
        }
        return this.lineItem;
    }

    /**
     * Gets the value of the taxAmount property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taxAmount property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaxAmount().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaxAmount }
     * 
     * 
     */
    public List<TaxAmount> getTaxAmount() {
        // Same lazy rule as the line items: the first call creates an empty list that later calls
        // return.
        if (taxAmount == null) {
            taxAmount = new ArrayList<>();
        }
        return this.taxAmount;
    }

    /**
     * Gets the value of the contact property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the contact property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContact().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Contact }
     * 
     * 
     */
    public List<Contact> getContact() {
        // Created on first access, so calling this getter alone leaves a non-null empty list in
        // the object.
        if (contact == null) {
            contact = new ArrayList<>();
        }
        return this.contact;
    }

    /**
     * Gets the value of the itemizedDiscount property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the itemizedDiscount property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getItemizedDiscount().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ItemizedDiscount }
     * 
     * 
     */
    public List<ItemizedDiscount> getItemizedDiscount() {
        // The returned list is the stored one, not a copy, so clearing it removes every
        // ItemizedDiscount element from the output.
        if (itemizedDiscount == null) {
            itemizedDiscount = new ArrayList<>();
        }
        return this.itemizedDiscount;
    }

    /**
     * Gets the value of the purseData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the purseData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPurseData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PurseData }
     * 
     * 
     */
    public List<PurseData> getPurseData() {
        // Lazy creation gives callers a list that is never null, even when no PurseData elements
        // were present.
        if (purseData == null) {
            purseData = new ArrayList<>();
        }
        return this.purseData;
    }

    /**
     * Gets the value of the benefitBalance property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the benefitBalance property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBenefitBalance().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BenefitBalance }
     * 
     * 
     */
    public List<BenefitBalance> getBenefitBalance() {
        // Same lazy rule as the other lists: an empty list is created once and then kept.
        if (benefitBalance == null) {
            benefitBalance = new ArrayList<>();
        }
        return this.benefitBalance;
    }

    /**
     * Gets the value of the promotionData property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the promotionData property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPromotionData().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PromotionData }
     * 
     * 
     */
    public List<PromotionData> getPromotionData() {
        // PromotionData entries are marshalled last among the child elements, following propOrder,
        // whatever order the caller adds them in.
        if (promotionData == null) {
            promotionData = new ArrayList<>();
        }
        return this.promotionData;
    }

    /**
     * Gets the value of the customerCode property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * Sets the value of the customerCode property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCustomerCode(String value) {
        this.customerCode = value;
    }

    /**
     * Gets the value of the cardAcceptorTaxId property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCardAcceptorTaxId() {
        return cardAcceptorTaxId;
    }

    /**
     * Sets the value of the cardAcceptorTaxId property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCardAcceptorTaxId(String value) {
        this.cardAcceptorTaxId = value;
    }

    /**
     * Gets the value of the cardAcceptorVatNr property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCardAcceptorVatNr() {
        return cardAcceptorVatNr;
    }

    /**
     * Sets the value of the cardAcceptorVatNr property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCardAcceptorVatNr(String value) {
        this.cardAcceptorVatNr = value;
    }

    /**
     * Gets the value of the cardAcceptorRefNr property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCardAcceptorRefNr() {
        return cardAcceptorRefNr;
    }

    /**
     * Sets the value of the cardAcceptorRefNr property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCardAcceptorRefNr(String value) {
        this.cardAcceptorRefNr = value;
    }

    /**
     * Gets the value of the corporationVatNr property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCorporationVatNr() {
        return corporationVatNr;
    }

    /**
     * Sets the value of the corporationVatNr property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCorporationVatNr(String value) {
        this.corporationVatNr = value;
    }

    /**
     * Gets the value of the customerVatNr property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCustomerVatNr() {
        return customerVatNr;
    }

    /**
     * Sets the value of the customerVatNr property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCustomerVatNr(String value) {
        this.customerVatNr = value;
    }

    /**
     * Gets the value of the merchantOrderNumber property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getMerchantOrderNumber() {
        return merchantOrderNumber;
    }

    /**
     * Sets the value of the merchantOrderNumber property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setMerchantOrderNumber(String value) {
        this.merchantOrderNumber = value;
    }

    /**
     * Gets the value of the invoiceNumber property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * Sets the value of the invoiceNumber property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setInvoiceNumber(String value) {
        this.invoiceNumber = value;
    }

    /**
     * Gets the value of the orderDate property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Sets the value of the orderDate property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setOrderDate(String value) {
        this.orderDate = value;
    }

    /**
     * Gets the value of the orderTime property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getOrderTime() {
        return orderTime;
    }

    /**
     * Sets the value of the orderTime property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setOrderTime(String value) {
        this.orderTime = value;
    }

    /**
     * Gets the value of the purchaseDate property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Sets the value of the purchaseDate property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPurchaseDate(String value) {
        this.purchaseDate = value;
    }

    /**
     * Gets the value of the customerBillingCode property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCustomerBillingCode() {
        return customerBillingCode;
    }

    /**
     * Sets the value of the customerBillingCode property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCustomerBillingCode(String value) {
        this.customerBillingCode = value;
    }

    /**
     * Gets the value of the purchaseOrderNumber property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    /**
     * Sets the value of the purchaseOrderNumber property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPurchaseOrderNumber(String value) {
        this.purchaseOrderNumber = value;
    }

    /**
     * Gets the value of the taxExempt property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTaxExempt() {
        return taxExempt;
    }

    /**
     * Sets the value of the taxExempt property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTaxExempt(String value) {
        this.taxExempt = value;
    }

    /**
     * Gets the value of the fuelTaxExempt property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getFuelTaxExempt() {
        return fuelTaxExempt;
    }

    /**
     * Sets the value of the fuelTaxExempt property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setFuelTaxExempt(String value) {
        this.fuelTaxExempt = value;
    }

    /**
     * Gets the value of the nonFuelTaxExempt property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getNonFuelTaxExempt() {
        return nonFuelTaxExempt;
    }

    /**
     * Sets the value of the nonFuelTaxExempt property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setNonFuelTaxExempt(String value) {
        this.nonFuelTaxExempt = value;
    }

    /**
     * Gets the value of the commodityCode property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCommodityCode() {
        return commodityCode;
    }

    /**
     * Sets the value of the commodityCode property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCommodityCode(String value) {
        this.commodityCode = value;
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
     * Gets the value of the discountAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Sets the value of the discountAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setDiscountAmount(String value) {
        this.discountAmount = value;
    }

    /**
     * Gets the value of the participantDiscountAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getParticipantDiscountAmount() {
        return participantDiscountAmount;
    }

    /**
     * Sets the value of the participantDiscountAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setParticipantDiscountAmount(String value) {
        this.participantDiscountAmount = value;
    }

    /**
     * Gets the value of the totalNonFuelAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTotalNonFuelAmount() {
        return totalNonFuelAmount;
    }

    /**
     * Sets the value of the totalNonFuelAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTotalNonFuelAmount(String value) {
        this.totalNonFuelAmount = value;
    }

    /**
     * Gets the value of the totalNetNonFuelAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTotalNetNonFuelAmount() {
        return totalNetNonFuelAmount;
    }

    /**
     * Sets the value of the totalNetNonFuelAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTotalNetNonFuelAmount(String value) {
        this.totalNetNonFuelAmount = value;
    }

    /**
     * Gets the value of the shippingAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getShippingAmount() {
        return shippingAmount;
    }

    /**
     * Sets the value of the shippingAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setShippingAmount(String value) {
        this.shippingAmount = value;
    }

    /**
     * Gets the value of the dutyAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getDutyAmount() {
        return dutyAmount;
    }

    /**
     * Sets the value of the dutyAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setDutyAmount(String value) {
        this.dutyAmount = value;
    }

    /**
     * Gets the value of the taxCollected property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTaxCollected() {
        return taxCollected;
    }

    /**
     * Sets the value of the taxCollected property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTaxCollected(String value) {
        this.taxCollected = value;
    }

    /**
     * Gets the value of the totalAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTotalAmount(String value) {
        this.totalAmount = value;
    }

    /**
     * Gets the value of the totalNetAmount property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTotalNetAmount() {
        return totalNetAmount;
    }

    /**
     * Sets the value of the totalNetAmount property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTotalNetAmount(String value) {
        this.totalNetAmount = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets the value of the privateData property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getPrivateData() {
        return privateData;
    }

    /**
     * Sets the value of the privateData property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setPrivateData(String value) {
        this.privateData = value;
    }

    /**
     * Gets the value of the cardType property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getCardType() {
        return cardType;
    }

    /**
     * Sets the value of the cardType property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setCardType(String value) {
        this.cardType = value;
    }

    /**
     * Gets the value of the invoiceDiscountTreatment property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getInvoiceDiscountTreatment() {
        return invoiceDiscountTreatment;
    }

    /**
     * Sets the value of the invoiceDiscountTreatment property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setInvoiceDiscountTreatment(String value) {
        this.invoiceDiscountTreatment = value;
    }

    /**
     * Gets the value of the taxTreatment property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getTaxTreatment() {
        return taxTreatment;
    }

    /**
     * Sets the value of the taxTreatment property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setTaxTreatment(String value) {
        this.taxTreatment = value;
    }

    /**
     * Gets the value of the discountAmountSign property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getDiscountAmountSign() {
        return discountAmountSign;
    }

    /**
     * Sets the value of the discountAmountSign property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setDiscountAmountSign(String value) {
        this.discountAmountSign = value;
    }

    /**
     * Gets the value of the shippingAmountSign property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getShippingAmountSign() {
        return shippingAmountSign;
    }

    /**
     * Sets the value of the shippingAmountSign property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setShippingAmountSign(String value) {
        this.shippingAmountSign = value;
    }

    /**
     * Gets the value of the dutyAmountSign property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getDutyAmountSign() {
        return dutyAmountSign;
    }

    /**
     * Sets the value of the dutyAmountSign property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setDutyAmountSign(String value) {
        this.dutyAmountSign = value;
    }

    /**
     * Gets the value of the provincialSalesTaxRegistrationNr property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getProvincialSalesTaxRegistrationNr() {
        return provincialSalesTaxRegistrationNr;
    }

    /**
     * Sets the value of the provincialSalesTaxRegistrationNr property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setProvincialSalesTaxRegistrationNr(String value) {
        this.provincialSalesTaxRegistrationNr = value;
    }

    /**
     * Gets the value of the benefitExpirationDate property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getBenefitExpirationDate() {
        return benefitExpirationDate;
    }

    /**
     * Sets the value of the benefitExpirationDate property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setBenefitExpirationDate(String value) {
        this.benefitExpirationDate = value;
    }

    /**
     * Gets the value of the benefitExpirationTime property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getBenefitExpirationTime() {
        return benefitExpirationTime;
    }

    /**
     * Sets the value of the benefitExpirationTime property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setBenefitExpirationTime(String value) {
        this.benefitExpirationTime = value;
    }

}
