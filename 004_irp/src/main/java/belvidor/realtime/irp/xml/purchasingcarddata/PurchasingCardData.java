/*
 * Binds the PurchasingCardData XML element to a Java object for JAXB. The object holds seven
 * repeating child-element lists and a flat set of string attributes. JAXB reads and writes the
 * fields directly, so the methods serve only Java callers. Lists are created on first get and
 * returned live, so callers add items to the returned list; there is no list setter. Every
 * attribute is kept as raw text, with no parsing, range check or cross-check between related
 * values.
 */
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
 * With field access, JAXB binds the fields by reflection and ignores the accessor methods, so
 * logic added to a getter or setter will not run during marshal or unmarshal. The empty type name
 * makes the type anonymous. propOrder fixes the write order: all LineItem elements first, then all
 * TaxAmount elements, and so on down to PromotionData. A new element field must be added to
 * propOrder, or JAXB rejects the class when its context is built.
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
public class PurchasingCardData
{
    // Each list holds every repeat of its child element in document order. required=true only
    // marks the element as mandatory in a schema generated from the class; JAXB does not check it
    // by itself. An input with no LineItem elements still unmarshals, and getLineItem then returns
    // an empty list.
    @XmlElement(name = "LineItem", required = true)
    protected List<LineItem> lineItem;
    @XmlElement(name = "TaxAmount", required = true)
    protected List<TaxAmount> taxAmount;
    @XmlElement(name = "Contact", required = true)
    protected List<Contact> contact;
    @XmlElement(name = "ItemizedDiscount", required = true)
    protected List<ItemizedDiscount> itemizedDiscount;
    @XmlElement(name = "PurseData", required = true)
    protected List<PurseData> purseData;
    @XmlElement(name = "BenefitBalance", required = true)
    protected List<BenefitBalance> benefitBalance;
    @XmlElement(name = "PromotionData", required = true)
    protected List<PromotionData> promotionData;
    // Each field maps to the XML attribute of the same name. A null field is left out when
    // marshalling, and an attribute missing from the input leaves its field null, so every String
    // getter below can return null. BenefitExpirationDate and BenefitExpirationTime are separate
    // strings and are never combined here.
    @XmlAttribute(name = "BenefitExpirationDate")
    protected String benefitExpirationDate;
    @XmlAttribute(name = "BenefitExpirationTime")
    protected String benefitExpirationTime;
    @XmlAttribute(name = "CardAcceptorRefNr")
    protected String cardAcceptorRefNr;
    @XmlAttribute(name = "CardAcceptorTaxId")
    protected String cardAcceptorTaxId;
    @XmlAttribute(name = "CardAcceptorVatNr")
    protected String cardAcceptorVatNr;
    @XmlAttribute(name = "CardType")
    protected String cardType;
    @XmlAttribute(name = "Comment")
    protected String comment;
    @XmlAttribute(name = "CommodityCode")
    protected String commodityCode;
    @XmlAttribute(name = "CorporationVatNr")
    protected String corporationVatNr;
    @XmlAttribute(name = "CustomerBillingCode")
    protected String customerBillingCode;
    @XmlAttribute(name = "CustomerCode")
    protected String customerCode;
    @XmlAttribute(name = "CustomerVatNr")
    protected String customerVatNr;
    @XmlAttribute(name = "Description")
    protected String description;
    // The amount text and its sign are stored in separate attributes, and nothing here applies one
    // to the other, so code reading a discount must read both fields.
    @XmlAttribute(name = "DiscountAmount")
    protected String discountAmount;
    @XmlAttribute(name = "DiscountAmountSign")
    protected String discountAmountSign;
    // Same split as the discount: DutyAmount and DutyAmountSign are set and read independently.
    @XmlAttribute(name = "DutyAmount")
    protected String dutyAmount;
    @XmlAttribute(name = "DutyAmountSign")
    protected String dutyAmountSign;
    @XmlAttribute(name = "FuelTaxExempt")
    protected String fuelTaxExempt;
    @XmlAttribute(name = "InvoiceDiscountTreatment")
    protected String invoiceDiscountTreatment;
    @XmlAttribute(name = "InvoiceNumber")
    protected String invoiceNumber;
    @XmlAttribute(name = "MerchantOrderNumber")
    protected String merchantOrderNumber;
    @XmlAttribute(name = "NonFuelTaxExempt")
    protected String nonFuelTaxExempt;
    // OrderDate and OrderTime are separate strings with no format check, so each must already be
    // in the form the receiver expects.
    @XmlAttribute(name = "OrderDate")
    protected String orderDate;
    @XmlAttribute(name = "OrderTime")
    protected String orderTime;
    @XmlAttribute(name = "ParticipantDiscountAmount")
    protected String participantDiscountAmount;
    @XmlAttribute(name = "PrivateData")
    protected String privateData;
    @XmlAttribute(name = "ProvincialSalesTaxRegistrationNr")
    protected String provincialSalesTaxRegistrationNr;
    @XmlAttribute(name = "PurchaseDate")
    protected String purchaseDate;
    @XmlAttribute(name = "PurchaseOrderNumber")
    protected String purchaseOrderNumber;
    // ShippingAmount follows the same amount-plus-separate-sign split as the discount and duty
    // fields.
    @XmlAttribute(name = "ShippingAmount")
    protected String shippingAmount;
    @XmlAttribute(name = "ShippingAmountSign")
    protected String shippingAmountSign;
    @XmlAttribute(name = "TaxCollected")
    protected String taxCollected;
    @XmlAttribute(name = "TaxExempt")
    protected String taxExempt;
    @XmlAttribute(name = "TaxTreatment")
    protected String taxTreatment;
    // The total fields are not derived from the LineItem list or from each other. Whatever strings
    // are set are written as given, so keeping totals consistent with the items is up to the
    // caller.
    @XmlAttribute(name = "TotalAmount")
    protected String totalAmount;
    @XmlAttribute(name = "TotalNetAmount")
    protected String totalNetAmount;
    @XmlAttribute(name = "TotalNetNonFuelAmount")
    protected String totalNetNonFuelAmount;
    @XmlAttribute(name = "TotalNonFuelAmount")
    protected String totalNonFuelAmount;
    
    // The list is created on the first call, so callers never see null. The method returns the
    // field itself, not a copy, which is how getLineItem().add(item) adds an item. For example,
    // new PurchasingCardData().getLineItem().size() returns 0 and leaves a non-null empty list in
    // the field.
    public List<LineItem> getLineItem () {
        if (lineItem == null) {
            lineItem = new ArrayList<LineItem>();
        }
        // After unmarshalling, this field holds the parsed elements, so clearing or changing the
        // returned list changes what a later marshal writes.
        return this.lineItem;
    }
    // This uses the same create-on-first-call, return-the-live-list pattern as getLineItem, and so
    // do the five list getters that follow.
    public List<TaxAmount> getTaxAmount () {
        if (taxAmount == null) {
            taxAmount = new ArrayList<TaxAmount>();
        }
        return this.taxAmount;
    }
    public List<Contact> getContact () {
        if (contact == null) {
            contact = new ArrayList<Contact>();
        }
        return this.contact;
    }
    public List<ItemizedDiscount> getItemizedDiscount () {
        if (itemizedDiscount == null) {
            itemizedDiscount = new ArrayList<ItemizedDiscount>();
        }
        return this.itemizedDiscount;
    }
    public List<PurseData> getPurseData () {
        if (purseData == null) {
            purseData = new ArrayList<PurseData>();
        }
        return this.purseData;
    }
    public List<BenefitBalance> getBenefitBalance () {
        if (benefitBalance == null) {
            benefitBalance = new ArrayList<BenefitBalance>();
        }
        return this.benefitBalance;
    }
    public List<PromotionData> getPromotionData () {
        if (promotionData == null) {
            promotionData = new ArrayList<PromotionData>();
        }
        return this.promotionData;
    }
    // From here on, each getter returns the stored string, possibly null. Each setter stores its
    // argument unchanged, with no trimming, validation or conversion.
    public String getBenefitExpirationDate () {
        return benefitExpirationDate;
    }
    public void setBenefitExpirationDate (String value) {
        this.benefitExpirationDate = value;
    }
    public String getBenefitExpirationTime () {
        return benefitExpirationTime;
    }
    public void setBenefitExpirationTime (String value) {
        this.benefitExpirationTime = value;
    }
    public String getCardAcceptorRefNr () {
        return cardAcceptorRefNr;
    }
    public void setCardAcceptorRefNr (String value) {
        this.cardAcceptorRefNr = value;
    }
    public String getCardAcceptorTaxId () {
        return cardAcceptorTaxId;
    }
    public void setCardAcceptorTaxId (String value) {
        this.cardAcceptorTaxId = value;
    }
    public String getCardAcceptorVatNr () {
        return cardAcceptorVatNr;
    }
    public void setCardAcceptorVatNr (String value) {
        this.cardAcceptorVatNr = value;
    }
    public String getCardType () {
        return cardType;
    }
    public void setCardType (String value) {
        this.cardType = value;
    }
    public String getComment () {
        return comment;
    }
    public void setComment (String value) {
        this.comment = value;
    }
    public String getCommodityCode () {
        return commodityCode;
    }
    public void setCommodityCode (String value) {
        this.commodityCode = value;
    }
    public String getCorporationVatNr () {
        return corporationVatNr;
    }
    public void setCorporationVatNr (String value) {
        this.corporationVatNr = value;
    }
    public String getCustomerBillingCode () {
        return customerBillingCode;
    }
    public void setCustomerBillingCode (String value) {
        this.customerBillingCode = value;
    }
    public String getCustomerCode () {
        return customerCode;
    }
    public void setCustomerCode (String value) {
        this.customerCode = value;
    }
    public String getCustomerVatNr () {
        return customerVatNr;
    }
    public void setCustomerVatNr (String value) {
        this.customerVatNr = value;
    }
    public String getDescription () {
        return description;
    }
    public void setDescription (String value) {
        this.description = value;
    }
    public String getDiscountAmount () {
        return discountAmount;
    }
    public void setDiscountAmount (String value) {
        this.discountAmount = value;
    }
    // The sign is returned exactly as received; interpreting it against getDiscountAmount is the
    // caller's job.
    public String getDiscountAmountSign () {
        return discountAmountSign;
    }
    public void setDiscountAmountSign (String value) {
        this.discountAmountSign = value;
    }
    public String getDutyAmount () {
        return dutyAmount;
    }
    public void setDutyAmount (String value) {
        this.dutyAmount = value;
    }
    public String getDutyAmountSign () {
        return dutyAmountSign;
    }
    public void setDutyAmountSign (String value) {
        this.dutyAmountSign = value;
    }
    public String getFuelTaxExempt () {
        return fuelTaxExempt;
    }
    public void setFuelTaxExempt (String value) {
        this.fuelTaxExempt = value;
    }
    public String getInvoiceDiscountTreatment () {
        return invoiceDiscountTreatment;
    }
    public void setInvoiceDiscountTreatment (String value) {
        this.invoiceDiscountTreatment = value;
    }
    public String getInvoiceNumber () {
        return invoiceNumber;
    }
    public void setInvoiceNumber (String value) {
        this.invoiceNumber = value;
    }
    public String getMerchantOrderNumber () {
        return merchantOrderNumber;
    }
    public void setMerchantOrderNumber (String value) {
        this.merchantOrderNumber = value;
    }
    public String getNonFuelTaxExempt () {
        return nonFuelTaxExempt;
    }
    public void setNonFuelTaxExempt (String value) {
        this.nonFuelTaxExempt = value;
    }
    public String getOrderDate () {
        return orderDate;
    }
    public void setOrderDate (String value) {
        this.orderDate = value;
    }
    public String getOrderTime () {
        return orderTime;
    }
    public void setOrderTime (String value) {
        this.orderTime = value;
    }
    public String getParticipantDiscountAmount () {
        return participantDiscountAmount;
    }
    public void setParticipantDiscountAmount (String value) {
        this.participantDiscountAmount = value;
    }
    public String getPrivateData () {
        return privateData;
    }
    public void setPrivateData (String value) {
        this.privateData = value;
    }
    public String getProvincialSalesTaxRegistrationNr () {
        return provincialSalesTaxRegistrationNr;
    }
    public void setProvincialSalesTaxRegistrationNr (String value) {
        this.provincialSalesTaxRegistrationNr = value;
    }
    public String getPurchaseDate () {
        return purchaseDate;
    }
    public void setPurchaseDate (String value) {
        this.purchaseDate = value;
    }
    public String getPurchaseOrderNumber () {
        return purchaseOrderNumber;
    }
    public void setPurchaseOrderNumber (String value) {
        this.purchaseOrderNumber = value;
    }
    public String getShippingAmount () {
        return shippingAmount;
    }
    public void setShippingAmount (String value) {
        this.shippingAmount = value;
    }
    public String getShippingAmountSign () {
        return shippingAmountSign;
    }
    public void setShippingAmountSign (String value) {
        this.shippingAmountSign = value;
    }
    public String getTaxCollected () {
        return taxCollected;
    }
    public void setTaxCollected (String value) {
        this.taxCollected = value;
    }
    public String getTaxExempt () {
        return taxExempt;
    }
    public void setTaxExempt (String value) {
        this.taxExempt = value;
    }
    public String getTaxTreatment () {
        return taxTreatment;
    }
    public void setTaxTreatment (String value) {
        this.taxTreatment = value;
    }
    public String getTotalAmount () {
        return totalAmount;
    }
    // Passing null omits the attribute on the next marshal, while an empty string is still written
    // as TotalAmount="".
    public void setTotalAmount (String value) {
        this.totalAmount = value;
    }
    public String getTotalNetAmount () {
        return totalNetAmount;
    }
    public void setTotalNetAmount (String value) {
        this.totalNetAmount = value;
    }
    public String getTotalNetNonFuelAmount () {
        return totalNetNonFuelAmount;
    }
    public void setTotalNetNonFuelAmount (String value) {
        this.totalNetNonFuelAmount = value;
    }
    public String getTotalNonFuelAmount () {
        return totalNonFuelAmount;
    }
    // Like every setter here, this replaces the previous value outright and does not touch any
    // other total.
    public void setTotalNonFuelAmount (String value) {
        this.totalNonFuelAmount = value;
    }
}
