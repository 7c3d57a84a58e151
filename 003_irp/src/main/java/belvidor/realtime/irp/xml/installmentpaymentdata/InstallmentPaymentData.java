package belvidor.realtime.irp.xml.installmentpaymentdata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes these fields directly and never calls the getters or
 * setters. Logic added to an accessor is skipped during marshalling and unmarshalling. An unset
 * field is null and is left out of the XML, so a null here means "element absent", not "empty
 * element".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"totalInstallmentAmount", "installmentPaymentCurrency", "numberOfInstallments",
        "amountOfEachInstallment", "installmentPaymentNumber", "frequencyOfInstallments", "dateOfFirstInstallment",
        "totalAmountFunded", "percentOfAmountRequested", "totalExpenses", "percentOfTotalExpenses", "totalFees", "percentOfTotalFees",
        "totalTaxes", "percentOfTotalTaxes", "totalInsurance", "percentOfTotalInsurance", "totalOtherCosts",
        "percentOfTotalOtherCosts", "monthlyInterestRate", "annualInterestRate", "annualTotalCostOfFinancing", "installmentPaymentType",
        "amountOfFirstInstallment", "paymentOptions", "minimumNumberOfInstallments", "maximumNumberOfInstallments",
        "installmentGracePeriod", "installmentPaymentPlan", "installmentGracePeriodUnit", "commissionRate", "commissionSign",
        "commissionAmount", "installment", "totalAmountToMerchant", "percentOfTotalAmountToMerchant", "totalEffectiveCost",
        "percentOfTotalEffectiveCost", "totalAmountWithInterestAndTax", "installmentInterest", "purchaseInterestAmount", "surcharge",
        "tip", "planDescription", "totalRate", "totalAmountToThirdParties", "totalRecordPayment", "totalAmountCalculatedByIssuer",
        "percentOfTotalRate", "percentOfOtherExpenses", "percentOfSumOfRelatedExpense", "percentOfValueToSeller",
        "percentOfTotalTariff", "originalPurchaseAmount", "vatInstallmentInterest", "installmentRiskFee", "vatInstallmentRiskFee",
        "installmentIRFInd", "installmentSettlementInd", "deferredBillingDate", "acquirerSettlementDate", "irfFee", "vatirfFee",
        "promotionCode", "deferredSettleDate", "additionalCommissionRate", "bonus", "firstInstallmentCommissionFee", "periodicalCommissionFee"})
@XmlRootElement(name = "InstallmentPaymentData")
public class InstallmentPaymentData {

    // Every element name is given explicitly, so renaming a field does not change the XML. The
    // name in propOrder must still follow the field name. XML element names are case-sensitive,
    // and they differ from the field names in case, for example "VATIRFFee" against vatirfFee.
    @XmlElement(name = "TotalInstallmentAmount")
    protected String totalInstallmentAmount;
    @XmlElement(name = "InstallmentPaymentCurrency")
    protected String installmentPaymentCurrency;
    // The count is a string, so "12", "012" and " 12" are kept exactly as received and are never
    // treated as equal here. Anything that compares or does arithmetic with them has to normalise
    // them first.
    @XmlElement(name = "NumberOfInstallments")
    protected String numberOfInstallments;
    @XmlElement(name = "AmountOfEachInstallment")
    protected String amountOfEachInstallment;
    @XmlElement(name = "InstallmentPaymentNumber")
    protected String installmentPaymentNumber;
    @XmlElement(name = "FrequencyOfInstallments")
    protected String frequencyOfInstallments;
    // The date is held as text with no format imposed by this class. The same applies to every
    // other date field below. Reformatting it here would change the marshalled element.
    @XmlElement(name = "DateOfFirstInstallment")
    protected String dateOfFirstInstallment;
    @XmlElement(name = "TotalAmountFunded")
    protected String totalAmountFunded;
    @XmlElement(name = "PercentOfAmountRequested")
    protected String percentOfAmountRequested;
    @XmlElement(name = "TotalExpenses")
    protected String totalExpenses;
    @XmlElement(name = "PercentOfTotalExpenses")
    protected String percentOfTotalExpenses;
    @XmlElement(name = "TotalFees")
    protected String totalFees;
    @XmlElement(name = "PercentOfTotalFees")
    protected String percentOfTotalFees;
    @XmlElement(name = "TotalTaxes")
    protected String totalTaxes;
    @XmlElement(name = "PercentOfTotalTaxes")
    protected String percentOfTotalTaxes;
    @XmlElement(name = "TotalInsurance")
    protected String totalInsurance;
    @XmlElement(name = "PercentOfTotalInsurance")
    protected String percentOfTotalInsurance;
    @XmlElement(name = "TotalOtherCosts")
    protected String totalOtherCosts;
    @XmlElement(name = "PercentOfTotalOtherCosts")
    protected String percentOfTotalOtherCosts;
    @XmlElement(name = "MonthlyInterestRate")
    protected String monthlyInterestRate;
    @XmlElement(name = "AnnualInterestRate")
    protected String annualInterestRate;
    @XmlElement(name = "AnnualTotalCostOfFinancing")
    protected String annualTotalCostOfFinancing;
    // From here on, fields state required = false explicitly. That is already the default, so
    // these elements behave exactly like the ones above that have no flag: they are optional and
    // left out when null.
    @XmlElement(name = "InstallmentPaymentType", required = false)
    protected String installmentPaymentType;
    @XmlElement(name = "AmountOfFirstInstallment", required = false)
    protected String amountOfFirstInstallment;
    @XmlElement(name = "PaymentOptions", required = false)
    protected String paymentOptions;
    // The minimum and maximum counts are not checked against each other or against
    // NumberOfInstallments. A minimum larger than the maximum is stored as given.
    @XmlElement(name = "MinimumNumberOfInstallments", required = false)
    protected String minimumNumberOfInstallments;
    @XmlElement(name = "MaximumNumberOfInstallments", required = false)
    protected String maximumNumberOfInstallments;
    @XmlElement(name = "InstallmentGracePeriod", required = false)
    protected String installmentGracePeriod;
    @XmlElement(name = "InstallmentPaymentPlan", required = false)
    protected String installmentPaymentPlan;
    // This unit travels as a separate element from InstallmentGracePeriod, and the two are never
    // kept in step here. Setting one without the other yields an element whose meaning depends on
    // whatever the other holds.
    @XmlElement(name = "InstallmentGracePeriodUnit", required = false)
    protected String installmentGracePeriodUnit;
    @XmlElement(name = "CommissionRate", required = false)
    protected String commissionRate;
    // The sign is a separate string from CommissionAmount and is never applied to it here. Readers
    // of the amount must look at both.
    @XmlElement(name = "CommissionSign", required = false)
    protected String commissionSign;
    @XmlElement(name = "CommissionAmount", required = false)
    protected String commissionAmount;
    // required = true only marks the element as mandatory in a schema generated from this class.
    // Marshalling does not enforce it: an empty or null list produces no Installment element. JAXB
    // also fills this field directly during unmarshalling, one entry per Installment element in
    // document order.
    @XmlElement(name = "Installment", required = true)
    protected List<Installment> installment;
    @XmlElement(name = "TotalAmountToMerchant", required = false)
    protected String totalAmountToMerchant;
    @XmlElement(name = "PercentOfTotalAmountToMerchant", required = false)
    protected String percentOfTotalAmountToMerchant;
    @XmlElement(name = "TotalEffectiveCost", required = false)
    protected String totalEffectiveCost;
    @XmlElement(name = "PercentOfTotalEffectiveCost", required = false)
    protected String percentOfTotalEffectiveCost;
    @XmlElement(name = "TotalAmountWithInterestAndTax", required = false)
    protected String totalAmountWithInterestAndTax;
    @XmlElement(name = "InstallmentInterest", required = false)
    protected String installmentInterest;
    @XmlElement(name = "PurchaseInterestAmount", required = false)
    protected String purchaseInterestAmount;
    @XmlElement(name = "Surcharge", required = false)
    protected String surcharge;
    @XmlElement(name = "Tip", required = false)
    protected String tip;
    @XmlElement(name = "PlanDescription", required = false)
    protected String planDescription;
    @XmlElement(name = "TotalRate", required = false)
    protected String totalRate;
    @XmlElement(name = "TotalAmountToThirdParties", required = false)
    protected String totalAmountToThirdParties;
    @XmlElement(name = "TotalRecordPayment", required = false)
    protected String totalRecordPayment;
    @XmlElement(name = "TotalAmountCalculatedByIssuer", required = false)
    protected String totalAmountCalculatedByIssuer;
    @XmlElement(name = "PercentOfTotalRate", required = false)
    protected String percentOfTotalRate;
    @XmlElement(name = "PercentOfOtherExpenses", required = false)
    protected String percentOfOtherExpenses;
    @XmlElement(name = "PercentOfSumOfRelatedExpense", required = false)
    protected String percentOfSumOfRelatedExpense;
    @XmlElement(name = "PercentOfValueToSeller", required = false)
    protected String percentOfValueToSeller;
    @XmlElement(name = "PercentOfTotalTariff", required = false)
    protected String percentOfTotalTariff;
    @XmlElement(name = "OriginalPurchaseAmount", required = false)
    protected String originalPurchaseAmount;
    // The field name uses the lower-case "vat" prefix, but the accessors are
    // getVATInstallmentInterest and setVATInstallmentInterest. With field access the XML still
    // uses "VATInstallmentInterest". Bean-based tools that derive a property name from the
    // accessors will see a different name from the field.
    @XmlElement(name = "VATInstallmentInterest", required = false)
    protected String vatInstallmentInterest;
    @XmlElement(name = "InstallmentRiskFee", required = false)
    protected String installmentRiskFee;
    @XmlElement(name = "VATInstallmentRiskFee", required = false)
    protected String vatInstallmentRiskFee;
    @XmlElement(name = "InstallmentIRFInd", required = false)
    protected String installmentIRFInd;
    @XmlElement(name = "InstallmentSettlementInd", required = false)
    protected String installmentSettlementInd;
    @XmlElement(name = "DeferredBillingDate", required = false)
    protected String deferredBillingDate;
    @XmlElement(name = "AcquirerSettlementDate", required = false)
    protected String acquirerSettlementDate;
    // The XML name is "IRFFee" and the accessors are getIRFFee and setIRFFee, while the field is
    // irfFee. Because mapping goes through the field, changing the accessor names does not affect
    // the XML.
    @XmlElement(name = "IRFFee", required = false)
    protected String irfFee;
    // As with irfFee, the XML element "VATIRFFee" is tied to the field vatirfFee, not to
    // getVATIRFFee. propOrder must keep the field's spelling, "vatirfFee".
    @XmlElement(name = "VATIRFFee", required = false)
    protected String vatirfFee;
    @XmlElement(name = "PromotionCode", required = false)
    protected String promotionCode;
    @XmlElement(name = "DeferredSettleDate", required = false)
    protected String deferredSettleDate;
    @XmlElement(name = "AdditionalCommissionRate", required = false)
    protected String additionalCommissionRate;
    @XmlElement(name = "Bonus", required = false)
    protected String bonus;
    @XmlElement(name = "FirstInstallmentCommissionFee", required = false)
    protected String firstInstallmentCommissionFee;
    // This is the last element in propOrder. New fields must be added both here and to the
    // propOrder list at the position where their element should appear in the output.
    @XmlElement(name = "PeriodicalCommissionFee", required = false)
    protected String periodicalCommissionFee;

    /**
     * Gets the value of the totalInstallmentAmount property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalInstallmentAmount() {
        // This plain getter returns the stored reference and may be null when the element was
        // absent. The setters that follow store the value as given, null included; a null drops
        // the element on the next marshal.
        return totalInstallmentAmount;
    }

    /**
     * Sets the value of the totalInstallmentAmount property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalInstallmentAmount(String value) {
        // No trimming, validation or copying happens here. The String is stored as passed.
        this.totalInstallmentAmount = value;
    }

    /**
     * Gets the value of the installmentPaymentCurrency property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentPaymentCurrency() {
        return installmentPaymentCurrency;
    }

    /**
     * Sets the value of the installmentPaymentCurrency property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentPaymentCurrency(String value) {
        this.installmentPaymentCurrency = value;
    }

    /**
     * Gets the value of the numberOfInstallments property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumberOfInstallments() {
        return numberOfInstallments;
    }

    /**
     * Sets the value of the numberOfInstallments property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNumberOfInstallments(String value) {
        // Storing a new count does not resize or check the Installment list, so the count and the
        // number of Installment entries can disagree.
        this.numberOfInstallments = value;
    }

    /**
     * Gets the value of the amountOfEachInstallment property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAmountOfEachInstallment() {
        return amountOfEachInstallment;
    }

    /**
     * Sets the value of the amountOfEachInstallment property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAmountOfEachInstallment(String value) {
        // This value is independent of TotalInstallmentAmount and NumberOfInstallments. No product
        // or sum is checked when it is set.
        this.amountOfEachInstallment = value;
    }

    /**
     * Gets the value of the installmentPaymentNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentPaymentNumber() {
        return installmentPaymentNumber;
    }

    /**
     * Sets the value of the installmentPaymentNumber property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentPaymentNumber(String value) {
        this.installmentPaymentNumber = value;
    }

    /**
     * Gets the value of the frequencyOfInstallments property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFrequencyOfInstallments() {
        return frequencyOfInstallments;
    }

    /**
     * Sets the value of the frequencyOfInstallments property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFrequencyOfInstallments(String value) {
        this.frequencyOfInstallments = value;
    }

    /**
     * Gets the value of the dateOfFirstInstallment property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDateOfFirstInstallment() {
        return dateOfFirstInstallment;
    }

    /**
     * Sets the value of the dateOfFirstInstallment property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDateOfFirstInstallment(String value) {
        this.dateOfFirstInstallment = value;
    }

    /**
     * Gets the value of the totalAmountFunded property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalAmountFunded() {
        return totalAmountFunded;
    }

    /**
     * Sets the value of the totalAmountFunded property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalAmountFunded(String value) {
        this.totalAmountFunded = value;
    }

    /**
     * Gets the value of the percentOfAmountRequested property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfAmountRequested() {
        return percentOfAmountRequested;
    }

    /**
     * Sets the value of the percentOfAmountRequested property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfAmountRequested(String value) {
        this.percentOfAmountRequested = value;
    }

    /**
     * Gets the value of the totalExpenses property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalExpenses() {
        return totalExpenses;
    }

    /**
     * Sets the value of the totalExpenses property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalExpenses(String value) {
        // The totals and their percent fields are stored separately. Setting a total never updates
        // its percent, or the reverse, so callers keep the pairs consistent.
        this.totalExpenses = value;
    }

    /**
     * Gets the value of the percentOfTotalExpenses property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalExpenses() {
        return percentOfTotalExpenses;
    }

    /**
     * Sets the value of the percentOfTotalExpenses property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalExpenses(String value) {
        this.percentOfTotalExpenses = value;
    }

    /**
     * Gets the value of the totalFees property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalFees() {
        return totalFees;
    }

    /**
     * Sets the value of the totalFees property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalFees(String value) {
        this.totalFees = value;
    }

    /**
     * Gets the value of the percentOfTotalFees property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalFees() {
        return percentOfTotalFees;
    }

    /**
     * Sets the value of the percentOfTotalFees property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalFees(String value) {
        this.percentOfTotalFees = value;
    }

    /**
     * Gets the value of the totalTaxes property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalTaxes() {
        return totalTaxes;
    }

    /**
     * Sets the value of the totalTaxes property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalTaxes(String value) {
        this.totalTaxes = value;
    }

    /**
     * Gets the value of the percentOfTotalTaxes property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalTaxes() {
        return percentOfTotalTaxes;
    }

    /**
     * Sets the value of the percentOfTotalTaxes property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalTaxes(String value) {
        this.percentOfTotalTaxes = value;
    }

    /**
     * Gets the value of the totalInsurance property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalInsurance() {
        return totalInsurance;
    }

    /**
     * Sets the value of the totalInsurance property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalInsurance(String value) {
        this.totalInsurance = value;
    }

    /**
     * Gets the value of the percentOfTotalInsurance property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalInsurance() {
        return percentOfTotalInsurance;
    }

    /**
     * Sets the value of the percentOfTotalInsurance property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalInsurance(String value) {
        this.percentOfTotalInsurance = value;
    }

    /**
     * Gets the value of the totalOtherCosts property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalOtherCosts() {
        return totalOtherCosts;
    }

    /**
     * Sets the value of the totalOtherCosts property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalOtherCosts(String value) {
        this.totalOtherCosts = value;
    }

    /**
     * Gets the value of the percentOfTotalOtherCosts property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalOtherCosts() {
        return percentOfTotalOtherCosts;
    }

    /**
     * Sets the value of the percentOfTotalOtherCosts property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalOtherCosts(String value) {
        this.percentOfTotalOtherCosts = value;
    }

    /**
     * Gets the value of the MonthlyInterestRate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMonthlyInterestRate() {
        return monthlyInterestRate;
    }

    /**
     * Sets the value of the MonthlyInterestRate property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMonthlyInterestRate(String value) {
        // The monthly and annual rates are not derived from each other here. Each is whatever the
        // caller or the incoming XML supplied.
        this.monthlyInterestRate = value;
    }

    /**
     * Gets the value of the AnnualInterestRate property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnnualInterestRate() {
        return annualInterestRate;
    }

    /**
     * Sets the value of the AnnualInterestRate property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAnnualInterestRate(String value) {
        this.annualInterestRate = value;
    }

    /**
     * Gets the value of the AnnualTotalCostOfFinancing property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAnnualTotalCostOfFinancing() {
        return annualTotalCostOfFinancing;
    }

    /**
     * Sets the value of the AnnualTotalCostOfFinancing property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAnnualTotalCostOfFinancing(String value) {
        this.annualTotalCostOfFinancing = value;
    }

    /**
     * Gets the value of the <b>InstallmentPaymentType</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentPaymentType() {
        return installmentPaymentType;
    }

    /**
     * Sets the value of the <b>InstallmentPaymentType</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentPaymentType(String value) {
        this.installmentPaymentType = value;
    }

    /**
     * Gets the value of the <b>AmountOfFirstInstallment</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAmountOfFirstInstallment() {
        return amountOfFirstInstallment;
    }

    /**
     * Sets the value of the <b>AmountOfFirstInstallment</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAmountOfFirstInstallment(String value) {
        // The first-installment amount may differ from AmountOfEachInstallment, and nothing here
        // keeps the two consistent.
        this.amountOfFirstInstallment = value;
    }

    /**
     * Gets the value of the <b>PaymentOptions</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPaymentOptions() {
        return paymentOptions;
    }

    /**
     * Sets the value of the <b>PaymentOptions</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPaymentOptions(String value) {
        this.paymentOptions = value;
    }

    /**
     * Gets the value of the <b>MinimumNumberOfInstallments</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMinimumNumberOfInstallments() {
        return minimumNumberOfInstallments;
    }

    /**
     * Sets the value of the <b>MinimumNumberOfInstallments</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMinimumNumberOfInstallments(String value) {
        this.minimumNumberOfInstallments = value;
    }

    /**
     * Gets the value of the <b>MaximumNumberOfInstallments</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMaximumNumberOfInstallments() {
        return maximumNumberOfInstallments;
    }

    /**
     * Sets the value of the <b>MaximumNumberOfInstallments</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMaximumNumberOfInstallments(String value) {
        this.maximumNumberOfInstallments = value;
    }

    /**
     * Gets the value of the <b>InstallmentGracePeriod</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentGracePeriod() {
        return installmentGracePeriod;
    }

    /**
     * Sets the value of the <b>InstallmentGracePeriod</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentGracePeriod(String value) {
        this.installmentGracePeriod = value;
    }

    /**
     * Gets the value of the <b>InstallmentPaymentPlan</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentPaymentPlan() {
        return installmentPaymentPlan;
    }

    /**
     * Sets the value of the <b>InstallmentPaymentPlan</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentPaymentPlan(String value) {
        this.installmentPaymentPlan = value;
    }

    /**
     * Gets the value of the <b>InstallmentGracePeriodUnit</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentGracePeriodUnit() {
        return installmentGracePeriodUnit;
    }

    /**
     * Sets the value of the <b>InstallmentGracePeriodUnit</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentGracePeriodUnit(String value) {
        this.installmentGracePeriodUnit = value;
    }

    /**
     * Gets the value of the <b>CommissionRate</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCommissionRate() {
        return commissionRate;
    }

    /**
     * Sets the value of the <b>CommissionRate</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCommissionRate(String value) {
        this.commissionRate = value;
    }

    /**
     * Gets the value of the <b>CommissionSign</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCommissionSign() {
        return commissionSign;
    }

    /**
     * Sets the value of the <b>CommissionSign</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCommissionSign(String value) {
        this.commissionSign = value;
    }

    /**
     * Gets the value of the <b>CommissionAmount</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCommissionAmount() {
        return commissionAmount;
    }

    /**
     * Sets the value of the <b>CommissionAmount</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCommissionAmount(String value) {
        this.commissionAmount = value;
    }

    /**
     * Gets the value of the installment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
     * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the installment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getInstallment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Installment }
     * 
     * 
     */
    public List<Installment> getInstallment() {
        // The list is created lazily, so this getter never returns null, even when no Installment
        // element was read or none was ever added. The first call allocates and stores an empty
        // ArrayList, so calling the getter alone changes the object from null to empty. Both
        // states marshal to no Installment elements.
        if (installment == null) {
            installment = new ArrayList<>();
        }
        // This returns the stored list itself, not a copy. Callers add, remove and reorder entries
        // through it, and the stored Installment entries are marshalled in list order. There is no
        // setter, so replacing the list is done by clearing and refilling it.
        return installment;
    }

    /**
     * Gets the value of the totalAmountToMerchant property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalAmountToMerchant() {
        return totalAmountToMerchant;
    }

    /**
     * Sets the value of the totalAmountToMerchant property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalAmountToMerchant(String value) {
        this.totalAmountToMerchant = value;
    }

    /**
     * Gets the value of the percentOfTotalAmountToMerchant property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalAmountToMerchant() {
        return percentOfTotalAmountToMerchant;
    }

    /**
     * Sets the value of the percentOfTotalAmountToMerchant property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalAmountToMerchant(String value) {
        this.percentOfTotalAmountToMerchant = value;
    }


    /**
     * Gets the value of the totalEffectiveCost property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalEffectiveCost() {
        return totalEffectiveCost;
    }

    /**
     * Sets the value of the totalEffectiveCost property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalEffectiveCost(String value) {
        this.totalEffectiveCost = value;
    }

    /**
     * Gets the value of the percentOfTotalEffectiveCost property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalEffectiveCost() {
        return percentOfTotalEffectiveCost;
    }

    /**
     * Sets the value of the percentOfTotalEffectiveCost property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalEffectiveCost(String value) {
        this.percentOfTotalEffectiveCost = value;
    }

    /**
     * Gets the value of the <b>TotalAmountWithInterestAndTax</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalAmountWithInterestAndTax() {
        return totalAmountWithInterestAndTax;
    }

    /**
     * Sets the value of the <b>TotalAmountWithInterestAndTax</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalAmountWithInterestAndTax(String value) {
        this.totalAmountWithInterestAndTax = value;
    }

    /**
     * Gets the value of the <b>InstallmentInterest</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentInterest() {
        return installmentInterest;
    }

    /**
     * Sets the value of the <b>InstallmentInterest</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentInterest(String value) {
        this.installmentInterest = value;
    }

    /**
     * Gets the value of the <b>PurchaseInterestAmount</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPurchaseInterestAmount() {
        return purchaseInterestAmount;
    }

    /**
     * Sets the value of the <b>PurchaseInterestAmount</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPurchaseInterestAmount(String value) {
        this.purchaseInterestAmount = value;
    }

    /**
     * Gets the value of the <b>Surcharge</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSurcharge() {
        return surcharge;
    }

    /**
     * Sets the value of the <b>Surcharge</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSurcharge(String value) {
        // The surcharge and tip are carried as separate strings and are not added into any total
        // by this class.
        this.surcharge = value;
    }

    /**
     * Gets the value of the <b>tip</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTip() {
        return tip;
    }

    /**
     * Sets the value of the <b>tip</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTip(String value) {
        this.tip = value;
    }

    /**
     * Gets the value of the <b>PlanDescription</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPlanDescription() {
        return planDescription;
    }

    /**
     * Sets the value of the <b>PlanDescription</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPlanDescription(String value) {
        this.planDescription = value;
    }

    /**
     * Gets the value of the <b>TotalRate</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalRate() {
        return totalRate;
    }

    /**
     * Sets the value of the <b>TotalRate</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalRate(String value) {
        this.totalRate = value;
    }

    /**
     * Gets the value of the <b>TotalAmountToThirdParties</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalAmountToThirdParties() {
        return totalAmountToThirdParties;
    }

    /**
     * Sets the value of the <b>TotalAmountToThirdParties</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalAmountToThirdParties(String value) {
        this.totalAmountToThirdParties = value;
    }

    /**
     * Gets the value of the <b>TotalRecordPayment</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalRecordPayment() {
        return totalRecordPayment;
    }

    /**
     * Sets the value of the <b>TotalRecordPayment</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalRecordPayment(String value) {
        this.totalRecordPayment = value;
    }

    /**
     * Gets the value of the <b>TotalAmountCalculatedByIssuer</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTotalAmountCalculatedByIssuer() {
        return totalAmountCalculatedByIssuer;
    }

    /**
     * Sets the value of the <b>TotalAmountCalculatedByIssuer</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTotalAmountCalculatedByIssuer(String value) {
        this.totalAmountCalculatedByIssuer = value;
    }

    /**
     * Gets the value of the <b>PercentOfTotalRate</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalRate() {
        return percentOfTotalRate;
    }

    /**
     * Sets the value of the <b>PercentOfTotalRate</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalRate(String value) {
        this.percentOfTotalRate = value;
    }

    /**
     * Gets the value of the <b>PercentOfOtherExpenses</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfOtherExpenses() {
        return percentOfOtherExpenses;
    }

    /**
     * Sets the value of the <b>PercentOfOtherExpenses</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfOtherExpenses(String value) {
        this.percentOfOtherExpenses = value;
    }

    /**
     * Gets the value of the <b>PercentOfSumOfRelatedExpense</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfSumOfRelatedExpense() {
        return percentOfSumOfRelatedExpense;
    }

    /**
     * Sets the value of the <b>PercentOfSumOfRelatedExpense</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfSumOfRelatedExpense(String value) {
        this.percentOfSumOfRelatedExpense = value;
    }

    /**
     * Gets the value of the <b>PercentOfValueToSeller</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfValueToSeller() {
        return percentOfValueToSeller;
    }

    /**
     * Sets the value of the <b>PercentOfValueToSeller</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfValueToSeller(String value) {
        this.percentOfValueToSeller = value;
    }

    /**
     * Gets the value of the <b>PercentOfTotalTariff</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPercentOfTotalTariff() {
        return percentOfTotalTariff;
    }

    /**
     * Sets the value of the <b>PercentOfTotalTariff</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPercentOfTotalTariff(String value) {
        this.percentOfTotalTariff = value;
    }

    /**
     * Gets the value of the <b>OriginalPurchaseAmount</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalPurchaseAmount() {
        return originalPurchaseAmount;
    }

    /**
     * Sets the value of the <b>OriginalPurchaseAmount</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOriginalPurchaseAmount(String value) {
        // OriginalPurchaseAmount is stored independently of TotalInstallmentAmount. No
        // relationship between them is enforced.
        this.originalPurchaseAmount = value;
    }

    /**
     * Gets the value of the <b>VATInstallmentInterest</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVATInstallmentInterest() {
        return vatInstallmentInterest;
    }

    /**
     * Sets the value of the <b>VATInstallmentInterest</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVATInstallmentInterest(String value) {
        this.vatInstallmentInterest = value;
    }

    /**
     * Gets the value of the <b>InstallmentRiskFee</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentRiskFee() {
        return installmentRiskFee;
    }

    /**
     * Sets the value of the <b>InstallmentRiskFee</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentRiskFee(String value) {
        this.installmentRiskFee = value;
    }

    /**
     * Gets the value of the <b>VATInstallmentRiskFee</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVATInstallmentRiskFee() {
        return vatInstallmentRiskFee;
    }

    /**
     * Sets the value of the <b>VATInstallmentRiskFee</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVATInstallmentRiskFee(String value) {
        this.vatInstallmentRiskFee = value;
    }

    /**
     * Gets the value of the <b>InstallmentIRFInd</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentIRFInd() {
        return installmentIRFInd;
    }

    /**
     * Sets the value of the <b>InstallmentIRFInd</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentIRFInd(String value) {
        this.installmentIRFInd = value;
    }

    /**
     * Gets the value of the <b>InstallmentSettlementInd</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getInstallmentSettlementInd() {
        return installmentSettlementInd;
    }

    /**
     * Sets the value of the <b>InstallmentSettlementInd</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setInstallmentSettlementInd(String value) {
        this.installmentSettlementInd = value;
    }

    /**
     * Gets the value of the <b>DeferredBillingDate</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDeferredBillingDate() {
        return deferredBillingDate;
    }

    /**
     * Sets the value of the <b>DeferredBillingDate</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDeferredBillingDate(String value) {
        // Each date set here is stored as text exactly as given. No calendar check or comparison
        // with other dates takes place.
        this.deferredBillingDate = value;
    }

    /**
     * Gets the value of the <b>AcquirerSettlementDate</b> property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAcquirerSettlementDate() {
        return acquirerSettlementDate;
    }

    /**
     * Sets the value of the <b>AcquirerSettlementDate</b> property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAcquirerSettlementDate(String value) {
        // The acquirer settlement date and DeferredSettleDate are separate elements, and setting
        // one leaves the other unchanged.
        this.acquirerSettlementDate = value;
    }

    /**
     * Gets the value of the <b>IRFFee</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIRFFee() {
        return irfFee;
    }

    /**
     * Sets the value of the <b>IRFFee</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIRFFee(String value) {
        this.irfFee = value;
    }

    /**
     * Gets the value of the <b>VATIRFFee</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVATIRFFee() {
        return vatirfFee;
    }

    /**
     * Sets the value of the <b>VATIRFFee</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVATIRFFee(String value) {
        this.vatirfFee = value;
    }

    /**
     * Gets the value of the <b>PromotionCode</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPromotionCode() {
        return promotionCode;
    }

    /**
     * Sets the value of the <b>PromotionCode</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPromotionCode(String value) {
        // The promotion code is stored verbatim. Case and whitespace are kept as supplied.
        this.promotionCode = value;
    }

    /**
     * Gets the value of the <b>DeferredSettleDate</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDeferredSettleDate() {
        return deferredSettleDate;
    }

    /**
     * Sets the value of the <b>DeferredSettleDate</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setDeferredSettleDate(String value) {
        this.deferredSettleDate = value;
    }

    /**
     * Gets the value of the <b>AdditionalCommissionRate</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAdditionalCommissionRate() {
        return additionalCommissionRate;
    }

    /**
     * Sets the value of the <b>AdditionalCommissionRate</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAdditionalCommissionRate(String value) {
        this.additionalCommissionRate = value;
    }

    /**
     * Gets the value of the <b>Bonus</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBonus() {
        return bonus;
    }

    /**
     * Sets the value of the <b>Bonus</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setBonus(String value) {
        this.bonus = value;
    }

    /**
     * Gets the value of the <b>FirstInstallmentCommissionFee</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFirstInstallmentCommissionFee() {
        return firstInstallmentCommissionFee;
    }

    /**
     * Sets the value of the <b>FirstInstallmentCommissionFee</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFirstInstallmentCommissionFee(String value) {
        this.firstInstallmentCommissionFee = value;
    }

    /**
     * Gets the value of the <b>PeriodicalCommissionFee</b> property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPeriodicalCommissionFee() {
        return periodicalCommissionFee;
    }

    /**
     * Sets the value of the <b>PeriodicalCommissionFee</b> property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPeriodicalCommissionFee(String value) {
        this.periodicalCommissionFee = value;
    }




}
